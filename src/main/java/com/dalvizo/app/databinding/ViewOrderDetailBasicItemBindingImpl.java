/*
 * Binds an OrderDetailDTO into eight text views and sends taps on the owner phone text to an
 * OrderBasicListener. setOrder and setCallback store their value, set a dirty bit under the object
 * lock and ask for a rebind. executeBindings later takes and clears every bit at once and
 * refreshes only what those bits cover. A new order or a full invalidate re-reads all eight order
 * fields and rewrites every text, but a new callback alone changes no view, because the click
 * handler reads mCallback when the tap happens.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

/**
 * A tap on the owner's phone number calls the callback's contactOwner.
 */
public class ViewOrderDetailBasicItemBindingImpl extends ViewOrderDetailBasicItemBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indexes for the views that carry no bound expression, here the nine
     * labels.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The labels take slots 9 to 17, after the root and the eight bound texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_no_label, 9);
        sViewsWithIds.put(R.id.order_agent_label, 10);
        sViewsWithIds.put(R.id.order_plate_number_label, 11);
        sViewsWithIds.put(R.id.order_take_time_label, 12);
        sViewsWithIds.put(R.id.order_take_address_label, 13);
        sViewsWithIds.put(R.id.owner_info_label, 14);
        sViewsWithIds.put(R.id.order_owner_name_label, 15);
        sViewsWithIds.put(R.id.order_owner_phone_label, 16);
        sViewsWithIds.put(R.id.order_remark_label, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the view tree into an 18-entry array. Index 0 is the root
     * ConstraintLayout, the bound texts are found by their binding tags, and the labels are found
     * through sViewsWithIds.
     */
    public ViewOrderDetailBasicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewOrderDetailBasicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero means no observable fields are watched, which is why onFieldChange always returns
        // false. The view casts must follow the parameter order of the superclass constructor, not
        // index order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the eight bound texts.
        this.mboundView0.setTag(null);
        this.orderAgentText.setTag(null);
        this.orderNoText.setTag(null);
        this.orderOwnerNameText.setTag(null);
        this.orderOwnerPhoneText.setTag(null);
        this.orderPlateNumberText.setTag(null);
        this.orderRemarkText.setTag(null);
        this.orderTakeAddressText.setTag(null);
        this.orderTakeTimeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first pass writes
        // every text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone passes both the 0x6 text test and
                // the 0x4 listener test, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, for example from a setter called after the last pass, means a
            // pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // for callback or order throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.dalvizo.app.ui.order.OrderBasicDataViewBinder.OrderBasicListener) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.dalvizo.app.business.service.dto.OrderDetailDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dalvizo.app.ui.order.OrderBasicDataViewBinder.OrderBasicListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        // Several setter calls made before the pass merge their bits, so one executeBindings
        // covers them all.
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.dalvizo.app.business.service.dto.OrderDetailDTO Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the bits under the lock means a setter running during the pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderRemark = null;
        com.dalvizo.app.ui.order.OrderBasicDataViewBinder.OrderBasicListener callback = mCallback;
        com.dalvizo.app.business.service.dto.OrderDetailDTO order = mOrder;
        java.lang.String orderAgentName = null;
        java.lang.String orderTakeAddress = null;
        java.util.Date orderTakeTime = null;
        java.lang.String orderOwnerName = null;
        java.lang.String orderPlateNumber = null;
        java.lang.String orderContactPhone = null;
        java.lang.String orderNo = null;

        // 0x6 covers the order bit 0x2 and the full-rebind bit 0x4. After setOrder alone the flags
        // are 0x2, and 0x2 & 0x6 = 2, so the fields are read; after setCallback alone, 0x1 & 0x6 =
        // 0 and nothing is read.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null order every local stays null, and those nulls are still written to the
            // views below.
            if (order != null) {
                // read order.remark
                orderRemark = order.getRemark();
                // read order.takeAddress
                orderTakeAddress = order.getTakeAddress();
                // read order.takeTime
                orderTakeTime = order.getTakeTime();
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
        // The listener object never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.orderOwnerPhoneText.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAgentText, orderAgentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderOwnerNameText, orderOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderOwnerPhoneText, orderContactPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPlateNumberText, orderPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderRemarkText, orderRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTakeAddressText, orderTakeAddress);
            // The take time is a Date, so it goes through BindingAdapters.formatDateTime instead
            // of the text adapter.
            com.dalvizo.app.views.BindingAdapters.formatDateTime(this.orderTakeTimeText, orderTakeTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalvizo.app.ui.order.OrderBasicDataViewBinder.OrderBasicListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // mCallback is read at tap time, so a callback set after binding works without a rebind.
        // When the callback is null the tap does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.contactOwner();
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
