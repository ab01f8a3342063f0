/*
 * Base type for the tile that shows a picked photo. It holds the photo image view and two bindable
 * values, a picture object and a listener, and leaves their setters to subclasses. Static inflate
 * and bind methods go through ViewDataBinding with this tile's layout id. Overloads lacking a
 * component use DataBindingUtil's default one.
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

public abstract class ViewOrderPickingPhotoItem4Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView photoImage;
    // variables
    @Bindable
    protected com.dalvizo.app.ui.dto.OrderPictureData mPictureDTO;
    @Bindable
    protected com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener mCallback;

    protected ViewOrderPickingPhotoItem4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImage = photoImage;
    }
    public abstract void setPictureDTO(@Nullable com.dalvizo.app.ui.dto.OrderPictureData PictureDTO);
    @Nullable
    public com.dalvizo.app.ui.dto.OrderPictureData getPictureDTO() {
        return mPictureDTO;
    }
    public abstract void setCallback(@Nullable com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener Callback);
    @Nullable
    public com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener getCallback() {
        return mCallback;
    }
    @NonNull
    public static ViewOrderPickingPhotoItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderPickingPhotoItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view joins the parent or only takes layout
        // parameters from it.
        return androidx.databinding.ViewDataBinding.<ViewOrderPickingPhotoItem4Binding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_order_picking_photo_item4, root, attachToRoot, component);
    }
    @NonNull
    public static ViewOrderPickingPhotoItem4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderPickingPhotoItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view comes back detached and without the layout root's parameters.
        return androidx.databinding.ViewDataBinding.<ViewOrderPickingPhotoItem4Binding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_order_picking_photo_item4, null, false, component);
    }
    public static ViewOrderPickingPhotoItem4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderPickingPhotoItem4Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding to build around the view, and the result is cast to
        // this type.
        return (ViewOrderPickingPhotoItem4Binding)bind(component, view, com.dalvizo.app.R.layout.view_order_picking_photo_item4);
    }
}
