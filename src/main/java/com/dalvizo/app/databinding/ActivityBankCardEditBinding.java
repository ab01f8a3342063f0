/*
 * Declares the binding for the bank card edit layout. It exposes final references to the three
 * EditText fields, their labels and the header view, and it holds the BankCardSave variable that
 * the subclass copies into the fields. Every inflate and bind overload resolves through
 * ViewDataBinding with R.layout.activity_bank_card_edit, using the default component when none is
 * passed. Callers therefore get an instance of the implementing class without naming it.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.BankCardSave;

public abstract class ActivityBankCardEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final EditText bankEdit;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final EditText cardNoEdit;

  @NonNull
  public final TextView cardNoText;

  @NonNull
  public final View headerLayout;

  /**
   * The bound model, null until setBankCard runs; it is protected so the subclass setter can
   * assign it and read it when filling the fields.
   */
  @Bindable
  protected BankCardSave mBankCard;

  protected ActivityBankCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit, TextView accountText, EditText bankEdit, TextView bankText,
      EditText cardNoEdit, TextView cardNoText, View headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.accountText = accountText;
    this.bankEdit = bankEdit;
    this.bankText = bankText;
    this.cardNoEdit = cardNoEdit;
    this.cardNoText = cardNoText;
    this.headerLayout = headerLayout;
  }

  /**
   * Abstract because storing the model must also mark the binding dirty and schedule a rebind,
   * which the subclass does.
   */
  public abstract void setBankCard(@Nullable BankCardSave bankCard);

  @Nullable
  public BankCardSave getBankCard() {
    return mBankCard;
  }

  @NonNull
  public static ActivityBankCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankCardEditBinding>inflateInternal(inflater, R.layout.activity_bank_card_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityBankCardEditBinding>inflateInternal(inflater, R.layout.activity_bank_card_edit, null, false, component);
  }

  public static ActivityBankCardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankCardEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_bank_card_edit, because the result is cast to this type.
    return (ActivityBankCardEditBinding)bind(component, view, R.layout.activity_bank_card_edit);
  }
}
