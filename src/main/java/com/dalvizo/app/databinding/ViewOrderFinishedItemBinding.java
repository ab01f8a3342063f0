/*
 * Wraps the finished-order list item: nine text views, a bindable order and a bindable click
 * listener, each kept in a protected field written only by subclass setters. The label views are
 * only exposed; a subclass fills the value views from the order. The static inflate and bind
 * overloads supply DataBindingUtil.getDefaultComponent() when no component is given, and all of
 * them target view_order_finished_item.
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
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.ui.order.OrderItemListener;

public abstract class ViewOrderFinishedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderAgentLabel;

  @NonNull
  public final TextView orderAgentText;

  @NonNull
  public final TextView orderNoLabel;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderTakeAddressLabel;

  @NonNull
  public final TextView orderTakeAddressText;

  @NonNull
  public final TextView orderTakeTimeLabel;

  @NonNull
  public final TextView orderTakeTimeText;

  @NonNull
  public final TextView testResultText;

  /**
   * The order whose fields fill the value text views. It may be null.
   */
  @Bindable
  protected OrderDTO mOrder;

  /**
   * Listener invoked when the item is clicked. It may be null, in which case a click does nothing.
   */
  @Bindable
  protected OrderItemListener mCallback;

  /**
   * Views arrive in alphabetical field order. A subclass maps each from its own layout slot, so
   * the positions must line up.
   */
  protected ViewOrderFinishedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderAgentLabel, TextView orderAgentText, TextView orderNoLabel,
      TextView orderNoText, TextView orderTakeAddressLabel, TextView orderTakeAddressText,
      TextView orderTakeTimeLabel, TextView orderTakeTimeText, TextView testResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderAgentLabel = orderAgentLabel;
    this.orderAgentText = orderAgentText;
    this.orderNoLabel = orderNoLabel;
    this.orderNoText = orderNoText;
    this.orderTakeAddressLabel = orderTakeAddressLabel;
    this.orderTakeAddressText = orderTakeAddressText;
    this.orderTakeTimeLabel = orderTakeTimeLabel;
    this.orderTakeTimeText = orderTakeTimeText;
    this.testResultText = testResultText;
  }

  public abstract void setOrder(@Nullable OrderDTO order);

  /**
   * Setting the callback is separate from setting the order. Either can be set first.
   */
  public abstract void setCallback(@Nullable OrderItemListener callback);

  @Nullable
  public OrderDTO getOrder() {
    return mOrder;
  }

  @Nullable
  public OrderItemListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static ViewOrderFinishedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderFinishedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderFinishedItemBinding>inflateInternal(inflater, R.layout.view_order_finished_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderFinishedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderFinishedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation for callers that add getRoot() to a list cell or hierarchy themselves.
    return ViewDataBinding.<ViewOrderFinishedItemBinding>inflateInternal(inflater, R.layout.view_order_finished_item, null, false, component);
  }

  public static ViewOrderFinishedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderFinishedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view came from view_order_finished_item; a view from another layout fails the
    // cast.
    return (ViewOrderFinishedItemBinding)bind(component, view, R.layout.view_order_finished_item);
  }
}
