/*
 * Declares the typed view holder for one inspection photo item: the public videoImage field, plus
 * bindable show, pictureData and callback variables whose setters the subclass implements. The
 * static inflate and bind methods resolve R.layout.view_inspecting_photo_item through
 * ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.ui.dto.InspectingPhotoData;
import com.dalvizo.app.ui.order.inspecting.InspectingPhotoAdapter;

public abstract class ViewInspectingPhotoItemBinding extends ViewDataBinding {
  /**
   * Receives pictureData through BindingAdapters.loadInspectingPhoto; clicking it calls
   * onItemClick.
   */
  @NonNull
  public final ImageView videoImage;

  /**
   * Visibility flag for the second image, whose click calls onDeleteClick; null is unboxed as
   * false.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * Passed, possibly null, both to the image loader and to each callback method.
   */
  @Bindable
  protected InspectingPhotoData mPictureData;

  /**
   * Read at click time by both click handlers; null makes both clicks do nothing.
   */
  @Bindable
  protected InspectingPhotoAdapter.OrderPhotoListener mCallback;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ViewInspectingPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoImage = videoImage;
  }

  /**
   * Implementations set a dirty bit and request a rebind, so visibility changes on the next
   * binding pass.
   */
  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  public abstract void setPictureData(@Nullable InspectingPhotoData pictureData);

  @Nullable
  public InspectingPhotoData getPictureData() {
    return mPictureData;
  }

  public abstract void setCallback(@Nullable InspectingPhotoAdapter.OrderPhotoListener callback);

  @Nullable
  public InspectingPhotoAdapter.OrderPhotoListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static ViewInspectingPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInspectingPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInspectingPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the item is added to root; root may be null only if attachToRoot
    // is false.
    return ViewDataBinding.<ViewInspectingPhotoItemBinding>inflateInternal(inflater, R.layout.view_inspecting_photo_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewInspectingPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewInspectingPhotoItemBinding>inflateInternal(inflater, R.layout.view_inspecting_photo_item, null, false, component);
  }

  public static ViewInspectingPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInspectingPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_inspecting_photo_item.
    return (ViewInspectingPhotoItemBinding)bind(component, view, R.layout.view_inspecting_photo_item);
  }
}
