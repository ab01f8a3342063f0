/*
 * Base type for the label-only tile. It holds one text view and a single bindable picture object,
 * with no listener. Static inflate and bind methods pass this tile's layout id to ViewDataBinding.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOrderPickingPhotoItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView labelText;
    // variables
    @Bindable
    protected com.dalvizo.app.ui.dto.OrderPictureData mPictureDTO;

    protected ViewOrderPickingPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
    public abstract void setPictureDTO(@Nullable com.dalvizo.app.ui.dto.OrderPictureData PictureDTO);
    @Nullable
    public com.dalvizo.app.ui.dto.OrderPictureData getPictureDTO() {
        return mPictureDTO;
    }
    @NonNull
    public static ViewOrderPickingPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderPickingPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to the parent; false uses the parent only for
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewOrderPickingPhotoItemBinding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_order_picking_photo_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewOrderPickingPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderPickingPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the layout root's parameters are dropped and the view is returned
        // detached.
        return androidx.databinding.ViewDataBinding.<ViewOrderPickingPhotoItemBinding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_order_picking_photo_item, null, false, component);
    }
    public static ViewOrderPickingPhotoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderPickingPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding built around the view, and the result is cast to this
        // type.
        return (ViewOrderPickingPhotoItemBinding)bind(component, view, com.dalvizo.app.R.layout.view_order_picking_photo_item);
    }
}
