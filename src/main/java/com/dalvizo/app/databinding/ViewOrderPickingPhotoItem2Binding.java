/*
 * Wraps a photo-picking list item: a label, a button and two bindable values, a picture data
 * object and a photo listener. Both values live in protected fields written only by subclass
 * setters, and they are read back through plain getters. Every inflate and bind overload resolves
 * to view_order_picking_photo_item2. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it explicitly.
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
import com.dalvizo.app.ui.dto.OrderPictureData;
import com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener;

public abstract class ViewOrderPickingPhotoItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * Exposed as a Button rather than a TextView, so callers can treat it as a clickable control.
   */
  @NonNull
  public final Button noScratchBtn;

  /**
   * The picture data this item shows. It may be null, and getPictureDTO returns it unchanged.
   */
  @Bindable
  protected OrderPictureData mPictureDTO;

  /**
   * Listener for actions on this item. It may be null.
   */
  @Bindable
  protected OrderPickingPhotoListener mCallback;

  protected ViewOrderPickingPhotoItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, Button noScratchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.noScratchBtn = noScratchBtn;
  }

  /**
   * Abstract so that a subclass can record the change and schedule a rebind when the value is set.
   */
  public abstract void setPictureDTO(@Nullable OrderPictureData pictureDTO);

  /**
   * Independent of setPictureDTO. The two may be set in either order.
   */
  public abstract void setCallback(@Nullable OrderPickingPhotoListener callback);

  @Nullable
  public OrderPictureData getPictureDTO() {
    return mPictureDTO;
  }

  @Nullable
  public OrderPickingPhotoListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static ViewOrderPickingPhotoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot is ignored and the item is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderPickingPhotoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderPickingPhotoItem2Binding>inflateInternal(inflater, R.layout.view_order_picking_photo_item2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderPickingPhotoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderPickingPhotoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the item comes back detached for the caller to place.
    return ViewDataBinding.<ViewOrderPickingPhotoItem2Binding>inflateInternal(inflater, R.layout.view_order_picking_photo_item2, null, false, component);
  }

  public static ViewOrderPickingPhotoItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderPickingPhotoItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from view_order_picking_photo_item2, since the result is cast
    // to this type.
    return (ViewOrderPickingPhotoItem2Binding)bind(component, view, R.layout.view_order_picking_photo_item2);
  }
}
