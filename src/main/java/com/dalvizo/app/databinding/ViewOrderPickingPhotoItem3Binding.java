/*
 * Base type for the camera tile binding. It holds the camera image view and two bindable values, a
 * picture type and a listener, and subclasses must supply their setters. Every static inflate and
 * bind method ends in ViewDataBinding, which either inflates the camera tile layout or wraps a
 * view already built from it. The overloads without a component pass DataBindingUtil's default
 * one.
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

public abstract class ViewOrderPickingPhotoItem3Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cameraImage;
    // variables
    @Bindable
    protected Integer mPicType;
    @Bindable
    protected com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener mCallback;

    protected ViewOrderPickingPhotoItem3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cameraImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraImage = cameraImage;
    }
    public abstract void setPicType(@Nullable Integer PicType);
    @Nullable
    public Integer getPicType() {
        return mPicType;
    }
    public abstract void setCallback(@Nullable com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener Callback);
    @Nullable
    public com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener getCallback() {
        return mCallback;
    }
    @NonNull
    public static ViewOrderPickingPhotoItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderPickingPhotoItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to the parent. When it is false the
        // parent only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewOrderPickingPhotoItem3Binding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_order_picking_photo_item3, root, attachToRoot, component);
    }
    @NonNull
    public static ViewOrderPickingPhotoItem3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderPickingPhotoItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout's own root layout parameters are not applied.
        return androidx.databinding.ViewDataBinding.<ViewOrderPickingPhotoItem3Binding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_order_picking_photo_item3, null, false, component);
    }
    public static ViewOrderPickingPhotoItem3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderPickingPhotoItem3Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build around the view, and the
        // result is cast to this type.
        return (ViewOrderPickingPhotoItem3Binding)bind(component, view, com.dalvizo.app.R.layout.view_order_picking_photo_item3);
    }
}
