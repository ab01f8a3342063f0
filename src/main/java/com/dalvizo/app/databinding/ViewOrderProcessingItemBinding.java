/*
 * Gives typed access to the views of the order-processing row layout and holds its two layout
 * variables: the order shown and the OrderItemListener told of clicks. Callers get an instance
 * from the static inflate or bind methods, which pass the view_order_processing_item layout id to
 * ViewDataBinding. ViewOrderProcessingItemBindingImpl fills the view fields through the
 * constructor and implements the abstract setters. After that, setOrder and setCallback are the
 * way in, and the getters return whatever was last set.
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

import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.ui.order.OrderItemListener;

@SuppressWarnings("unchecked")
public abstract class ViewOrderProcessingItemBinding extends ViewDataBinding {

    /**
     * Views come as Label/Text pairs. The Text views receive order values on each rebind. The
     * Label views are only looked up by id and are never written by the binding.
     */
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
    public final TextView statusText;

    /**
     * The listener is read when a click happens, not copied into any view, so it may stay null
     * until setCallback runs.
     */
    @Bindable
    protected OrderItemListener mCallback;

    /**
     * The order whose fields fill the Text views. A null order leaves every text value null on the
     * next rebind.
     */
    @Bindable
    protected OrderDTO mOrder;

    /**
     * Views are stored in the order the parameters list them. _localFieldCount is the number of
     * observable fields tracked, and the Impl passes 0.
     */
    protected ViewOrderProcessingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView orderAgentLabel, TextView orderAgentText, TextView orderNoLabel, TextView orderNoText, TextView orderOwnerNameLabel, TextView orderOwnerNameText, TextView orderOwnerPhoneLabel, TextView orderOwnerPhoneText, TextView orderPlateNumberLabel, TextView orderPlateNumberText, TextView orderRemarkLabel, TextView orderRemarkText, TextView orderTakeAddressLabel, TextView orderTakeAddressText, TextView orderTakeTimeLabel, TextView orderTakeTimeText, TextView ownerInfoLabel, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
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
        this.statusText = statusText;
    }

    /**
     * @return The data for the {@code order} variable.
     */
    @Nullable
    public OrderDTO getOrder() {
        // Returns the stored reference as is. It is null before the first setOrder call.
        return mOrder;
    }

    /**
     * @return The data for the {@code callback} variable.
     */
    @Nullable
    public OrderItemListener getCallback() {
        return mCallback;
    }

    /**
     * The Impl stores the value, sets a dirty bit and requests a rebind rather than updating views
     * at once.
     */
    public abstract void setCallback(@Nullable OrderItemListener callback);

    public abstract void setOrder(@Nullable OrderDTO order);

    @NonNull
    public static ViewOrderProcessingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component. With attachToRoot false, root only
        // supplies layout parameters and the row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderProcessingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout resource and returns the binding created for
        // its root view.
        return ViewDataBinding.<ViewOrderProcessingItemBinding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_order_processing_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOrderProcessingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderProcessingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewOrderProcessingItemBinding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_order_processing_item, null, false, bindingComponent);
    }

    @NonNull
    public static ViewOrderProcessingItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOrderProcessingItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of view_order_processing_item.
        return (ViewOrderProcessingItemBinding)bind(bindingComponent, view, com.dalvizo.app.R.layout.view_order_processing_item);
    }
}
