/*
 * Holds the label and value text views of the view_order_detail_basic_item layout together with an
 * OrderDetailDTO and an OrderBasicListener to bind to them. Every view field is a TextView; the
 * layout exposes no buttons. Callers get an instance from an inflate or bind factory and then call
 * setOrder and setCallback, which a subclass must implement. The getters return the values last
 * stored in mOrder and mCallback, which are null until set. How the views are filled from the
 * order is up to that subclass.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.ui.order.OrderBasicDataViewBinder;

public abstract class ViewOrderDetailBasicItemBinding extends ViewDataBinding {
  /**
   * All view fields are final and non-null and are assigned once in the constructor, so the
   * binding keeps referring to the same view instances for its whole life.
   */
  @NonNull
  public final TextView orderAgentLabel;

  @NonNull
  public final TextView orderAgentText;

  @NonNull
  public final TextView orderNoLabel;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderOwnerNameLabel;

  @NonNull
  public final TextView orderOwnerNameText;

  @NonNull
  public final TextView orderOwnerPhoneLabel;

  @NonNull
  public final TextView orderOwnerPhoneText;

  @NonNull
  public final TextView orderPlateNumberLabel;

  @NonNull
  public final TextView orderPlateNumberText;

  @NonNull
  public final TextView orderRemarkLabel;

  @NonNull
  public final TextView orderRemarkText;

  @NonNull
  public final TextView orderTakeAddressLabel;

  @NonNull
  public final TextView orderTakeAddressText;

  @NonNull
  public final TextView orderTakeTimeLabel;

  @NonNull
  public final TextView orderTakeTimeText;

  @NonNull
  public final TextView ownerInfoLabel;

  /**
   * Typed as OrderDetailDTO, which is a different type from the OrderDTO used by the
   * assigned-order item binding.
   */
  @Bindable
  protected OrderDetailDTO mOrder;

  /**
   * Listener type nested in OrderBasicDataViewBinder. Like mOrder, it is set through an abstract
   * setter that the subclass implements.
   */
  @Bindable
  protected OrderBasicDataViewBinder.OrderBasicListener mCallback;

  /**
   * Views are passed in alphabetical order of field name. All seventeen are TextView, so a
   * subclass that swaps two arguments still compiles but binds the wrong view.
   */
  protected ViewOrderDetailBasicItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderAgentLabel, TextView orderAgentText,
      TextView orderNoLabel, TextView orderNoText, TextView orderOwnerNameLabel,
      TextView orderOwnerNameText, TextView orderOwnerPhoneLabel, TextView orderOwnerPhoneText,
      TextView orderPlateNumberLabel, TextView orderPlateNumberText, TextView orderRemarkLabel,
      TextView orderRemarkText, TextView orderTakeAddressLabel, TextView orderTakeAddressText,
      TextView orderTakeTimeLabel, TextView orderTakeTimeText, TextView ownerInfoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderAgentLabel = orderAgentLabel;
    this.orderAgentText = orderAgentText;
    this.orderNoLabel = orderNoLabel;
    this.orderNoText = orderNoText;
    this.orderOwnerNameLabel = orderOwnerNameLabel;
    this.orderOwnerNameText = orderOwnerNameText;
    this.orderOwnerPhoneLabel = orderOwnerPhoneLabel;
    this.orderOwnerPhoneText = orderOwnerPhoneText;
    this.orderPlateNumberLabel = orderPlateNumberLabel;
    this.orderPlateNumberText = orderPlateNumberText;
    this.orderRemarkLabel = orderRemarkLabel;
    this.orderRemarkText = orderRemarkText;
    this.orderTakeAddressLabel = orderTakeAddressLabel;
    this.orderTakeAddressText = orderTakeAddressText;
    this.orderTakeTimeLabel = orderTakeTimeLabel;
    this.orderTakeTimeText = orderTakeTimeText;
    this.ownerInfoLabel = ownerInfoLabel;
  }

  /**
   * Abstract so that a subclass can mark its views dirty and schedule a rebind as well as storing
   * the order.
   */
  public abstract void setOrder(@Nullable OrderDetailDTO order);

  @Nullable
  public OrderDetailDTO getOrder() {
    return mOrder;
  }

  /**
   * Abstract for the same reason as setOrder. The stored listener is returned unchanged by
   * getCallback.
   */
  public abstract void setCallback(@Nullable OrderBasicDataViewBinder.OrderBasicListener callback);

  @Nullable
  public OrderBasicDataViewBinder.OrderBasicListener getCallback() {
    return mCallback;
  }

  /**
   * Inflates view_order_detail_basic_item with the default binding component. When attachToRoot is
   * false, root only supplies layout parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static ViewOrderDetailBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the explicit component, together with this layout's id, straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ViewOrderDetailBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailBasicItemBinding>inflateInternal(inflater, R.layout.view_order_detail_basic_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ViewOrderDetailBasicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component. It always inflates with a null parent and
   * attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ViewOrderDetailBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailBasicItemBinding>inflateInternal(inflater, R.layout.view_order_detail_basic_item, null, false, component);
  }

  /**
   * Wraps a root view that was already inflated from view_order_detail_basic_item instead of
   * inflating a new hierarchy.
   */
  public static ViewOrderDetailBasicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderDetailBasicItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewOrderDetailBasicItemBinding)bind(component, view, R.layout.view_order_detail_basic_item);
  }
}
