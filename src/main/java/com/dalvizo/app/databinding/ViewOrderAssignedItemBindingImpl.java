/*
 * Concrete binding for view_order_assigned_item that writes seven fields of an OrderDTO into the
 * value text views and routes the assign and refuse buttons to the listener. setOrder and
 * setCallback store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears the bits and rewrites only what changed. Button clicks bypass the flags: two
 * listener objects made in the constructor report to _internalCallbackOnClick with source id 1 or
 * 2, and it reads mOrder and mCallback at click time. The labels and the take-time text are found
 * by id only and are never written here.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

public class ViewOrderAssignedItemBindingImpl extends ViewOrderAssignedItemBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag get slots from 10 upward. The constructor
        // casts these same slots, so the two lists must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_no_label, 10);
        sViewsWithIds.put(R.id.order_agent_label, 11);
        sViewsWithIds.put(R.id.order_plate_number_label, 12);
        sViewsWithIds.put(R.id.order_take_time_label, 13);
        sViewsWithIds.put(R.id.order_take_time_text, 14);
        sViewsWithIds.put(R.id.order_take_address_label, 15);
        sViewsWithIds.put(R.id.owner_info_label, 16);
        sViewsWithIds.put(R.id.order_owner_name_label, 17);
        sViewsWithIds.put(R.id.order_owner_phone_label, 18);
        sViewsWithIds.put(R.id.order_remark_label, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ViewOrderAssignedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots. Slot 0 is the root layout, slots 1 to 9 hold the tagged views
        // written or wired here, and slots 10 to 19 come from sViewsWithIds. The size must be at
        // least one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewOrderAssignedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so the slot
        // numbers jump around. For example, orderAgentLabel is slot 11 while orderAgentText is
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[9]
            );
        // Only views in slots 0 to 9 have their lookup tags cleared. The id-only views in slots 10
        // to 19 are left untouched.
        this.assignBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderAgentText.setTag(null);
        this.orderNoText.setTag(null);
        this.orderOwnerNameText.setTag(null);
        this.orderOwnerPhoneText.setTag(null);
        this.orderPlateNumberText.setTag(null);
        this.orderRemarkText.setTag(null);
        this.orderTakeAddressText.setTag(null);
        this.refuseBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dalvizo.app.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value with 0x4, which both later masks test. The first
        // pass therefore attaches the buttons and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work until the next pass clears it. This includes
            // 0x1 from setCallback, which executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false and changes nothing for any id other than callback or order.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.dalvizo.app.ui.order.AssignedOrderAdapter.OrderAssignListener) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.dalvizo.app.business.service.dto.OrderDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dalvizo.app.ui.order.AssignedOrderAdapter.OrderAssignListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings. With only a new callback, dirty 0x1
            // gives 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0, so no view changes. Clicks pick the listener
            // up from mCallback directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.dalvizo.app.business.service.dto.OrderDTO Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so a new order rewrites all seven value text views.
            // When the order is null, each view receives null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass
        // leaves its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings start as null, so a null order sends null to every value view instead of
        // leaving the previous order's text in place.
        java.lang.String orderRemark = null;
        com.dalvizo.app.ui.order.AssignedOrderAdapter.OrderAssignListener callback = mCallback;
        com.dalvizo.app.business.service.dto.OrderDTO order = mOrder;
        java.lang.String orderAgentName = null;
        java.lang.String orderTakeAddress = null;
        java.lang.String orderOwnerName = null;
        java.lang.String orderPlateNumber = null;
        java.lang.String orderContactPhone = null;
        java.lang.String orderNo = null;

        if ((dirtyFlags & 0x6L) != 0) {


            if (order != null) {
                // read order.remark
                orderRemark = order.getRemark();
                // read order.takeAddress
                orderTakeAddress = order.getTakeAddress();
                // read order.plateNumber
                orderPlateNumber = order.getPlateNumber();
                // read order.contactPhone
                orderContactPhone = order.getContactPhone();
                // read order.agentName
                orderAgentName = order.getAgentName();
                // read order.ownerName
                orderOwnerName = order.getOwnerName();
                // read order.no
                orderNo = order.getNo();
            }
        }
        // Only 0x4, which comes from invalidateAll, attaches the button listeners. A change of
        // order or callback never re-sets them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.assignBtn.setOnClickListener(mCallback10);
            this.refuseBtn.setOnClickListener(mCallback11);
        }
        // Uses the same 0x6 mask as the reads above, so text is written only from freshly read
        // values. TextViewBindingAdapter.setText skips a view whose text already matches.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAgentText, orderAgentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderOwnerNameText, orderOwnerName);
            // The phone view shows the order's contactPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderOwnerPhoneText, orderContactPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPlateNumberText, orderPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderRemarkText, orderRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTakeAddressText, orderTakeAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalvizo.app.ui.order.AssignedOrderAdapter.OrderAssignListener callback = mCallback;
        com.dalvizo.app.business.service.dto.OrderDTO order = mOrder;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // Source id 1 comes from mCallback10 on assignBtn and calls accept. Source id 2 comes from
        // mCallback11 on refuseBtn and calls refuse. Any other id does nothing, and in every case
        // a null listener makes the click a no-op while the order is passed on even if null.
        switch(sourceId) {
            case 1: {
                // callback
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.accept(order);
                }
                break;
            }
            case 2: {
                // callback
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.refuse(order);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): order
        flag 2 (0x4L): click listeners
    flag mapping end*/
}
