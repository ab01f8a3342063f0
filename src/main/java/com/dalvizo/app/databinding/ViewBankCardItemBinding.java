/*
 * Declares the typed view holder for one bank card row: four public view fields, plus bindable
 * bankCard and callback variables whose setters the subclass implements. The static inflate and
 * bind methods resolve R.layout.view_bank_card_item through ViewDataBinding, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.ui.driver.bank.BankCardAdapter;

public abstract class ViewBankCardItemBinding extends ViewDataBinding {
  /**
   * Shows the card's account, as written by the subclass from bankCard.getAccount().
   */
  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final TextView cardNoText;

  /**
   * Has no binding expression; it is found by id only.
   */
  @NonNull
  public final ImageView moreImage;

  /**
   * Supplies the account, bank name and card number texts; null leaves all three texts null.
   */
  @Bindable
  protected BankCardDTO mBankCard;

  /**
   * Read when the row's inner layout is clicked and called with the current bankCard; a null
   * callback makes the click do nothing.
   */
  @Bindable
  protected BankCardAdapter.BankCardListener mCallback;

  /**
   * Views arrive already resolved. The subclass passes 0 for _localFieldCount because it observes
   * no fields.
   */
  protected ViewBankCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountText, TextView bankText, TextView cardNoText, ImageView moreImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.bankText = bankText;
    this.cardNoText = cardNoText;
    this.moreImage = moreImage;
  }

  /**
   * Implementations set a dirty bit and request a rebind, so the texts change on the next binding
   * pass.
   */
  public abstract void setBankCard(@Nullable BankCardDTO bankCard);

  @Nullable
  public BankCardDTO getBankCard() {
    return mBankCard;
  }

  /**
   * The value is read at click time, so changing it takes effect on the next click.
   */
  public abstract void setCallback(@Nullable BankCardAdapter.BankCardListener callback);

  @Nullable
  public BankCardAdapter.BankCardListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static ViewBankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; root may be null only if attachToRoot is
    // false.
    return ViewDataBinding.<ViewBankCardItemBinding>inflateInternal(inflater, R.layout.view_bank_card_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBankCardItemBinding>inflateInternal(inflater, R.layout.view_bank_card_item, null, false, component);
  }

  public static ViewBankCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBankCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_bank_card_item.
    return (ViewBankCardItemBinding)bind(component, view, R.layout.view_bank_card_item);
  }
}
