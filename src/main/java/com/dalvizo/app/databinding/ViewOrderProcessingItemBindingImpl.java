/*
 * Binds an order to the order-processing row. The constructor finds the views once and attaches
 * one click listener. Dirty bits cover the two variables plus one for the first bind. setOrder and
 * setCallback store the value, set a bit under the object lock and request a rebind.
 * executeBindings later takes and clears the bits and updates only the views those bits cover. A
 * click on the root layout goes through mCallback1 to _internalCallbackOnClick, which hands the
 * current order to the current listener.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

public class ViewOrderProcessingItemBindingImpl extends ViewOrderProcessingItemBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no expression to fixed slots 10 to 18 of the bindings array.
     * Slots 0 to 9 hold the root and the views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_no_label, 10);
        sViewsWithIds.put(R.id.order_agent_label, 11);
        sViewsWithIds.put(R.id.order_plate_number_label, 12);
        sViewsWithIds.put(R.id.order_take_time_label, 13);
        sViewsWithIds.put(R.id.order_take_address_label, 14);
        sViewsWithIds.put(R.id.owner_info_label, 15);
        sViewsWithIds.put(R.id.order_owner_name_label, 16);
        sViewsWithIds.put(R.id.order_owner_phone_label, 17);
        sViewsWithIds.put(R.id.order_remark_label, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Asks mapBindings for 19 slots, indices 0 to 18, filled from the root, the tagged views and
     * sViewsWithIds.
     */
    public ViewOrderProcessingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewOrderProcessingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, so the numbers are not in sequence:
        // orderAgentLabel is slot 11, matching its sViewsWithIds entry, and orderNoText is slot 1.
        // Passing 0 local fields means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the root and each Text view. The label views were found by id
        // and are not touched.
        this.mboundView0.setTag(null);
        this.orderAgentText.setTag(null);
        this.orderNoText.setTag(null);
        this.orderOwnerNameText.setTag(null);
        this.orderOwnerPhoneText.setTag(null);
        this.orderPlateNumberText.setTag(null);
        this.orderRemarkText.setTag(null);
        this.orderTakeAddressText.setTag(null);
        this.orderTakeTimeText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root so a later bind or lookup on that view gets the same
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the first executeBindings attaches it to
        // the root. This call also replaces the all-ones start value of mDirtyFlags with 0x4
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes every view, because executeBindings tests the
                // texts with mask 0x6 and the click listener with 0x4, and both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due. The lock keeps this read in step with the
            // setters and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable is not part of this layout.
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
        // A listener change sets bit 0x1, which neither mask in executeBindings includes, so no
        // view changes. Clicks still use the new listener because _internalCallbackOnClick reads
        // mCallback when it fires.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        // Schedules executeBindings rather than running it, so bits set by several setter calls
        // are handled in one pass.
        super.requestRebind();
    }
    public void setOrder(@Nullable com.dalvizo.app.business.service.dto.OrderDTO Order) {
        // Example: setOrder(o) sets bit 0x2. In the next pass 0x2 & 0x6 is nonzero, so all nine
        // Text views are refreshed from o. 0x2 & 0x4 is zero, so the click listener is not set
        // again.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvizo.app.ui.order.OrderItemListener callback = mCallback;
        // Reads both variables once into locals, so every view in this pass comes from the same
        // order.
        com.dalvizo.app.business.service.dto.OrderDTO order = mOrder;
        java.lang.String orderTakeAddress = null;
        java.util.Date orderTakeTime = null;
        java.lang.String orderOwnerPhone = null;
        java.lang.String orderAgentName = null;
        java.lang.String orderPlateNumber = null;
        java.lang.String orderRemark = null;
        java.lang.String orderNo = null;
        java.lang.String orderOwnerName = null;
        java.lang.String orderStatusName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null order every getter is skipped, and each Text view below receives
                // null.
                if (order != null) {
                    // read order.remark
                    orderRemark = order.getRemark();
                    // read order.takeAddress
                    orderTakeAddress = order.getTakeAddress();
                    // read order.statusName
                    orderStatusName = order.getStatusName();
                    // read order.takeTime
                    orderTakeTime = order.getTakeTime();
                    // read order.plateNumber
                    orderPlateNumber = order.getPlateNumber();
                    // read order.contactPhone
                    orderOwnerPhone = order.getContactPhone();
                    // read order.agentName
                    orderAgentName = order.getAgentName();
                    // read order.ownerName
                    orderOwnerName = order.getOwnerName();
                    // read order.no
                    orderNo = order.getNo();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the first bind or after invalidateAll. The same listener object serves
            // later variable changes because it reads mCallback and mOrder itself.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAgentText, orderAgentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderOwnerNameText, orderOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderOwnerPhoneText, orderOwnerPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPlateNumberText, orderPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderRemarkText, orderRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTakeAddressText, orderTakeAddress);
            // The take time is a Date, so it goes through the app's formatDateTime adapter instead
            // of setText.
            com.dalvizo.app.views.BindingAdapters.formatDateTime(this.orderTakeTimeText, orderTakeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderStatusName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dalvizo.app.ui.order.OrderItemListener callback = mCallback;
        // order
        com.dalvizo.app.business.service.dto.OrderDTO order = mOrder;



        // With no listener set the click does nothing. The order is passed even when it is null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            // sourceId is not checked because mCallback1, created with id 1, is the only listener
            // routed here.
            callback.itemOnClick(order);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
