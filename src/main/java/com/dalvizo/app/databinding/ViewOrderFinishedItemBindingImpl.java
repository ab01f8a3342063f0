/*
 * Implements the finished-order item binding with three dirty bits: 0x1 callback, 0x2 order and
 * 0x4 full refresh. executeBindings copies the order's agent, number, address, take time and
 * status into the text views when 0x2 or 0x4 is set. It attaches one click listener to the inner
 * layout only on a full refresh. A click is routed through _internalCallbackOnClick, which reads
 * mCallback and mOrder at click time, so a later setCallback or setOrder takes effect without
 * reattaching the listener. Flags are read and cleared under the instance lock.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

public class ViewOrderFinishedItemBindingImpl extends ViewOrderFinishedItemBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Labels are found by id at slots 7 to 10. Slot 0 is the card, slot 1 the inner layout,
        // and slots 2 to 6 are the value views.
        sViewsWithIds.put(R.id.order_no_label, 7);
        sViewsWithIds.put(R.id.order_agent_label, 8);
        sViewsWithIds.put(R.id.order_take_time_label, 9);
        sViewsWithIds.put(R.id.order_take_address_label, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Single click wrapper that forwards to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ViewOrderFinishedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewOrderFinishedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 2 becomes orderNoText, slot 6 orderTakeAddressText and slot 3
        // testResultText. Slots and casts must change together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.orderAgentText.setTag(null);
        this.orderNoText.setTag(null);
        this.orderTakeAddressText.setTag(null);
        this.orderTakeTimeText.setTag(null);
        this.testResultText.setTag(null);
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first pass, which
        // sees 0x4, has a listener to attach.
        mCallback8 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4. It triggers both the text refresh (mask 0x6) and the listener
                // attachment (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // callback and order are the only ids accepted. Any other id returns false.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.dalvizo.app.ui.order.OrderItemListener) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.dalvizo.app.business.service.dto.OrderDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.dalvizo.app.ui.order.OrderItemListener Callback) {
        // Raises 0x1, but executeBindings has no work for 0x1 alone. The click handler simply
        // reads the new mCallback when a click happens.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.dalvizo.app.business.service.dto.OrderDTO Order) {
        // Bit 0x2 falls in mask 0x6, so the next pass rereads every order field.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvizo.app.ui.order.OrderItemListener callback = mCallback;
        com.dalvizo.app.business.service.dto.OrderDTO order = mOrder;
        java.lang.String agentName = null;
        java.lang.String testStatusName = null;
        java.util.Date takeTime = null;
        java.lang.String no = null;
        java.lang.String takeAddress = null;

        // 0x6 means order changed (0x2) or full refresh (0x4). For example, flags 0x1 after only
        // setCallback skip this block and leave the text untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null order leaves all five values null, so the views are cleared rather than
                // keeping stale data.
                if (order != null) {
                    // read order.agentName
                    agentName = order.getAgentName();
                    // read order.testStatusName
                    testStatusName = order.getTestStatusName();
                    // read order.takeTime
                    takeTime = order.getTakeTime();
                    // read order.no
                    no = order.getNo();
                    // read order.takeAddress
                    takeAddress = order.getTakeAddress();
                }
        }
        // Runs only on invalidateAll, so the same listener is attached once, not on every order
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAgentText, agentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, no);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTakeAddressText, takeAddress);
            // The Date is not converted to a string here. It goes to the app's formatDateTime
            // adapter for this view.
            com.dalvizo.app.views.BindingAdapters.formatDateTime(this.orderTakeTimeText, takeTime);
            // The order's test status name is what fills testResultText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testResultText, testStatusName);
        }
    }
    /**
     * sourceId is ignored because this binding creates only one listener, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dalvizo.app.business.service.dto.OrderDTO order = mOrder;
        com.dalvizo.app.ui.order.OrderItemListener callback = mCallback;
        boolean callbackJavaLangObjectNull = false;



        // A null callback makes the click a no-op. The order is passed as stored and may itself be
        // null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.itemOnClick(order);
        }
    }
    /**
     * All bits set initially, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
