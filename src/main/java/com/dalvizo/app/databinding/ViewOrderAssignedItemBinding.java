/*
 * Exposes every view of the view_order_assigned_item layout, meaning the label and value text
 * views plus the assign and refuse buttons, together with the order and listener bound to them. An
 * instance comes from an inflate or bind factory. Callers then supply an OrderDTO through setOrder
 * and an OrderAssignListener through setCallback. A subclass implements those setters to store the
 * values in mOrder and mCallback and refresh the views. The getters return whatever was last
 * stored, which is null until set.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.ui.order.AssignedOrderAdapter;

public abstract class ViewOrderAssignedItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null and is assigned once in the constructor, so the binding
   * keeps pointing at the same view instances for its whole life.
   */
  @NonNull
  public final Button assignBtn;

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

  @NonNull
  public final Button refuseBtn;

  /**
   * Order last given to setOrder. The subclass reads it both when filling the text views and when
   * either button is clicked.
   */
  @Bindable
  protected OrderDTO mOrder;

  /**
   * Listener last given to setCallback. While it is null, the shown subclass ignores button
   * clicks.
   */
  @Bindable
  protected AssignedOrderAdapter.OrderAssignListener mCallback;

  /**
   * Views are passed in alphabetical order of field name, not in layout order. Every parameter is
   * typed TextView or Button, so a subclass that swaps two text views still compiles but binds the
   * wrong view. Callers must keep exactly this order.
   */
  protected ViewOrderAssignedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button assignBtn, TextView orderAgentLabel, TextView orderAgentText, TextView orderNoLabel,
      TextView orderNoText, TextView orderOwnerNameLabel, TextView orderOwnerNameText,
      TextView orderOwnerPhoneLabel, TextView orderOwnerPhoneText, TextView orderPlateNumberLabel,
      TextView orderPlateNumberText, TextView orderRemarkLabel, TextView orderRemarkText,
      TextView orderTakeAddressLabel, TextView orderTakeAddressText, TextView orderTakeTimeLabel,
      TextView orderTakeTimeText, TextView ownerInfoLabel, Button refuseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignBtn = assignBtn;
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
    this.refuseBtn = refuseBtn;
  }

  /**
   * Abstract so that the subclass can record a dirty bit and schedule a rebind in addition to
   * storing the order.
   */
  public abstract void setOrder(@Nullable OrderDTO order);

  @Nullable
  public OrderDTO getOrder() {
    return mOrder;
  }

  public abstract void setCallback(@Nullable AssignedOrderAdapter.OrderAssignListener callback);

  @Nullable
  public AssignedOrderAdapter.OrderAssignListener getCallback() {
    return mCallback;
  }

  /**
   * Inflates view_order_assigned_item with the default binding component. When attachToRoot is
   * false, root only supplies layout parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static ViewOrderAssignedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the explicit component, together with the layout id, straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ViewOrderAssignedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderAssignedItemBinding>inflateInternal(inflater, R.layout.view_order_assigned_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout root gets no layout parameters from a container and
   * is not attached.
   */
  @NonNull
  public static ViewOrderAssignedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderAssignedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderAssignedItemBinding>inflateInternal(inflater, R.layout.view_order_assigned_item, null, false, component);
  }

  /**
   * Wraps a root view that was already inflated from view_order_assigned_item instead of inflating
   * it again.
   */
  public static ViewOrderAssignedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderAssignedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOrderAssignedItemBinding)bind(component, view, R.layout.view_order_assigned_item);
  }
}
