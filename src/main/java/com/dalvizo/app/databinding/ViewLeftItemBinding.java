/*
 * Holds the two views of the view_left_item layout, an icon image and a title text, together with
 * the item and click listener bound to them. Callers get an instance from an inflate or bind
 * factory and then call setItem and setCallback. A subclass implements those setters: it stores
 * the values in mItem and mCallback and refreshes the views. The getters return whatever was last
 * stored, which is null until a setter runs.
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
import com.dalvizo.app.ui.dto.LeftItemDTO;
import com.dalvizo.app.ui.home.LeftListAdapter;

public abstract class ViewLeftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Last value given to setItem. The subclass reads it both when redrawing the views and when a
   * click is handled.
   */
  @Bindable
  protected LeftItemDTO mItem;

  @Bindable
  protected LeftListAdapter.LeftItemListener mCallback;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two views arrive
   * already located in the inflated layout and are kept for the life of the binding.
   */
  protected ViewLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable LeftItemDTO item);

  @Nullable
  public LeftItemDTO getItem() {
    return mItem;
  }

  public abstract void setCallback(@Nullable LeftListAdapter.LeftItemListener callback);

  @Nullable
  public LeftListAdapter.LeftItemListener getCallback() {
    return mCallback;
  }

  /**
   * Inflates view_left_item with the default binding component. When attachToRoot is false, root
   * only supplies layout parameters and the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static ViewLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLeftItemBinding>inflateInternal(inflater, R.layout.view_left_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root gets no layout parameters from any container and
   * is not attached anywhere.
   */
  @NonNull
  public static ViewLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLeftItemBinding>inflateInternal(inflater, R.layout.view_left_item, null, false, component);
  }

  /**
   * Wraps a root view that was already inflated from view_left_item instead of inflating a new
   * hierarchy.
   */
  public static ViewLeftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeftItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLeftItemBinding)bind(component, view, R.layout.view_left_item);
  }
}
