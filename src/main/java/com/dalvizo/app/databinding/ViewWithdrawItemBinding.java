/*
 * Gives typed access to the views of the withdrawal row layout and holds its one layout variable,
 * the withdrawal application the row shows. Instances come from the static inflate and bind
 * methods, which pass the view_withdraw_item layout id to ViewDataBinding. setWithdrawDTO is left
 * abstract for a subclass. Unlike the order and station rows, this binding has no listener
 * variable.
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

import com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO;

@SuppressWarnings("unchecked")
public abstract class ViewWithdrawItemBinding extends ViewDataBinding {

    /**
     * Label and Text views come in pairs for amount, apply time, audit name and audit time.
     */
    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView applyTimeLabel;

    @NonNull
    public final TextView applyTimeText;

    @NonNull
    public final TextView auditNameLabel;

    @NonNull
    public final TextView auditNameText;

    @NonNull
    public final TextView auditTimeLabel;

    @NonNull
    public final TextView auditTimeText;

    /**
     * Holds the value last given to setWithdrawDTO. It is null until then, and getWithdrawDTO
     * returns it unchanged.
     */
    @Bindable
    protected DriverWithdrawApplyDTO mWithdrawDTO;

    /**
     * Views are stored in the order the parameters give them. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ViewWithdrawItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountLabel, TextView amountText, TextView applyTimeLabel, TextView applyTimeText, TextView auditNameLabel, TextView auditNameText, TextView auditTimeLabel, TextView auditTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLabel = amountLabel;
        this.amountText = amountText;
        this.applyTimeLabel = applyTimeLabel;
        this.applyTimeText = applyTimeText;
        this.auditNameLabel = auditNameLabel;
        this.auditNameText = auditNameText;
        this.auditTimeLabel = auditTimeLabel;
        this.auditTimeText = auditTimeText;
    }

    /**
     * @return The data for the {@code withdrawDTO} variable.
     */
    @Nullable
    public DriverWithdrawApplyDTO getWithdrawDTO() {
        return mWithdrawDTO;
    }

    /**
     * The only way to supply data to this row. A subclass must implement it.
     */
    public abstract void setWithdrawDTO(@Nullable DriverWithdrawApplyDTO withdrawDTO);

    @NonNull
    public static ViewWithdrawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWithdrawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewWithdrawItemBinding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_withdraw_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewWithdrawItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so no layout parameters come from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWithdrawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewWithdrawItemBinding>inflateInternal(inflater, com.dalvizo.app.R.layout.view_withdraw_item, null, false, bindingComponent);
    }

    @NonNull
    public static ViewWithdrawItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from view_withdraw_item instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWithdrawItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of view_withdraw_item.
        return (ViewWithdrawItemBinding)bind(bindingComponent, view, com.dalvizo.app.R.layout.view_withdraw_item);
    }
}
