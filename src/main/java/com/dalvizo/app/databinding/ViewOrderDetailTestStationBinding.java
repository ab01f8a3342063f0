/*
 * Wraps the test-station layout: three text views plus one bindable order-detail object, whose
 * station name and address a subclass shows. The object is stored in a protected field that only
 * the subclass setter writes. The inflate and bind overloads either take an explicit component or
 * pass DataBindingUtil.getDefaultComponent(), and all of them end in
 * view_order_detail_test_station.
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

public abstract class ViewOrderDetailTestStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView testStationLabel;

  @NonNull
  public final TextView testStationText;

  /**
   * Last object passed to setOrderDTO. It may be null, and getOrderDTO returns it unchanged.
   */
  @Bindable
  protected OrderDetailDTO mOrderDTO;

  /**
   * Parameters are in alphabetical field order, not layout order. A subclass must pass each view
   * to the matching slot.
   */
  protected ViewOrderDetailTestStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressText, TextView testStationLabel, TextView testStationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.testStationLabel = testStationLabel;
    this.testStationText = testStationText;
  }

  public abstract void setOrderDTO(@Nullable OrderDetailDTO orderDTO);

  @Nullable
  public OrderDetailDTO getOrderDTO() {
    return mOrderDTO;
  }

  @NonNull
  public static ViewOrderDetailTestStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailTestStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailTestStationBinding>inflateInternal(inflater, R.layout.view_order_detail_test_station, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderDetailTestStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailTestStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. Layout params that depend on a parent are not
    // resolved.
    return ViewDataBinding.<ViewOrderDetailTestStationBinding>inflateInternal(inflater, R.layout.view_order_detail_test_station, null, false, component);
  }

  public static ViewOrderDetailTestStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderDetailTestStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view whose layout is view_order_detail_test_station; otherwise the cast
    // cannot hold.
    return (ViewOrderDetailTestStationBinding)bind(component, view, R.layout.view_order_detail_test_station);
  }
}
