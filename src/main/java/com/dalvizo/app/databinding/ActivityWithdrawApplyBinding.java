/*
 * Declares the typed view holder for the withdraw-apply screen layout: public final fields expose
 * its views, and two bindable variables, cardShow and bankCardDTO, hold the data it renders. The
 * concrete subclass implements the setters, which store a value and schedule a rebind, while the
 * getters here simply read the protected fields. The static inflate and bind methods resolve
 * R.layout.activity_withdraw_apply through ViewDataBinding, so callers get an instance typed as
 * this class. The overloads without a component argument forward to
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.BankCardDTO;

public abstract class ActivityWithdrawApplyBinding extends ViewDataBinding {
  /**
   * Shown when cardShow is false or null: the subclass passes the negated flag to
   * BindingAdapters.showHide for this button.
   */
  @NonNull
  public final Button addCardBtn;

  @NonNull
  public final TextView bankCardText;

  @NonNull
  public final CardView bankCardView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankNameText;

  /**
   * Receives the opposite flag from addCardBtn, so it follows cardShow directly.
   */
  @NonNull
  public final ConstraintLayout cardSelectLayout;

  @NonNull
  public final TextView commissionAmountLabel;

  @NonNull
  public final TextView commissionAmountText;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final ImageView moreIcon;

  /**
   * No binding expression writes to this field; it is only located by id, so reading the entered
   * amount is left to the screen code.
   */
  @NonNull
  public final EditText withdrawAmountEdit;

  @NonNull
  public final TextView withdrawAmountLabel;

  @NonNull
  public final TextView withdrawLabel;

  @NonNull
  public final CardView withdrawLayout;

  /**
   * Nullable Boolean; the subclass unboxes null as false, which shows the add-card button and
   * hides the card selector.
   */
  @Bindable
  protected Boolean mCardShow;

  /**
   * A null DTO makes the subclass write null into both the bank name and card number texts.
   */
  @Bindable
  protected BankCardDTO mBankCardDTO;

  /**
   * Every view argument arrives already resolved from the layout. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ActivityWithdrawApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCardBtn, TextView bankCardText, CardView bankCardView, ImageView bankIcon,
      TextView bankNameText, ConstraintLayout cardSelectLayout, TextView commissionAmountLabel,
      TextView commissionAmountText, View headerLayout, ImageView moreIcon,
      EditText withdrawAmountEdit, TextView withdrawAmountLabel, TextView withdrawLabel,
      CardView withdrawLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardBtn = addCardBtn;
    this.bankCardText = bankCardText;
    this.bankCardView = bankCardView;
    this.bankIcon = bankIcon;
    this.bankNameText = bankNameText;
    this.cardSelectLayout = cardSelectLayout;
    this.commissionAmountLabel = commissionAmountLabel;
    this.commissionAmountText = commissionAmountText;
    this.headerLayout = headerLayout;
    this.moreIcon = moreIcon;
    this.withdrawAmountEdit = withdrawAmountEdit;
    this.withdrawAmountLabel = withdrawAmountLabel;
    this.withdrawLabel = withdrawLabel;
    this.withdrawLayout = withdrawLayout;
  }

  /**
   * Implementations must mark the value dirty and request a rebind, so views update on the next
   * binding pass rather than inside this call.
   */
  public abstract void setCardShow(@Nullable Boolean cardShow);

  @Nullable
  public Boolean getCardShow() {
    // Returns the last value set, without any pending rebind having been applied to the views yet.
    return mCardShow;
  }

  public abstract void setBankCardDTO(@Nullable BankCardDTO bankCardDTO);

  @Nullable
  public BankCardDTO getBankCardDTO() {
    return mBankCardDTO;
  }

  @NonNull
  public static ActivityWithdrawApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<ActivityWithdrawApplyBinding>inflateInternal(inflater, R.layout.activity_withdraw_apply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityWithdrawApplyBinding>inflateInternal(inflater, R.layout.activity_withdraw_apply, null, false, component);
  }

  public static ActivityWithdrawApplyBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_withdraw_apply instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout.
    return (ActivityWithdrawApplyBinding)bind(component, view, R.layout.activity_withdraw_apply);
  }
}
