/*
 * Holds the header text view, the modify button, and the picHeader and callback variables, plus
 * the static entry points that create a binding. The setters and every view update live in the
 * subclass. inflate builds a new view tree, bind attaches to an existing one, and the overloads
 * without a component use DataBindingUtil's default one.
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
import com.dalvizo.app.ui.dto.OrderPicHeader;
import com.dalvizo.app.ui.order.OrderPicHeaderDataViewBinder;

/**
 * Typed access to the view_order_detail_pic_header layout: the picHeader text and a modify button
 * that hands the header to the callback.
 */
public abstract class ViewOrderDetailPicHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button modifyBtn;

  /**
   * The subclass reads it both for the header text and as the argument passed to the callback on a
   * modify click.
   */
  @Bindable
  protected OrderPicHeader mPicHeader;

  /**
   * Read when the modify button is tapped, not when views are bound.
   */
  @Bindable
  protected OrderPicHeaderDataViewBinder.OrderPicHeaderListener mCallback;

  protected ViewOrderDetailPicHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, Button modifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.modifyBtn = modifyBtn;
  }

  /**
   * The concrete setter also schedules the text update; a direct field write does not.
   */
  public abstract void setPicHeader(@Nullable OrderPicHeader picHeader);

  @Nullable
  public OrderPicHeader getPicHeader() {
    return mPicHeader;
  }

  public abstract void setCallback(@Nullable OrderPicHeaderDataViewBinder.OrderPicHeaderListener callback);

  @Nullable
  public OrderPicHeaderDataViewBinder.OrderPicHeaderListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static ViewOrderDetailPicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies the new view's layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailPicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailPicHeaderBinding>inflateInternal(inflater, R.layout.view_order_detail_pic_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderDetailPicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailPicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailPicHeaderBinding>inflateInternal(inflater, R.layout.view_order_detail_pic_header, null, false, component);
  }

  /**
   * Expects the root view of an inflated view_order_detail_pic_header layout.
   */
  public static ViewOrderDetailPicHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderDetailPicHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewOrderDetailPicHeaderBinding)bind(component, view, R.layout.view_order_detail_pic_header);
  }
}
