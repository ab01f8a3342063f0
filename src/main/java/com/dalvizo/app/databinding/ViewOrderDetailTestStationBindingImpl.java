/*
 * Implements the test-station binding. setOrderDTO marks bit 0x1, invalidateAll sets bit 0x2, and
 * either bit makes executeBindings read the name and address from the current DTO into
 * testStationText and addressText. The constructor maps four view slots, clears the bound views'
 * tags and requests a first full pass. Flags are guarded by the instance lock, and each pass
 * consumes a snapshot, so values set mid-pass trigger another rebind.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

public class ViewOrderDetailTestStationBindingImpl extends ViewOrderDetailTestStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label is the only view found by id, at slot 3. The root is slot 0, and the two
        // filled text views are slots 1 and 2.
        sViewsWithIds.put(R.id.test_station_label, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOrderDetailTestStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: indexes 0 to 3 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewOrderDetailTestStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes addressText, slot 3 testStationLabel and slot 1 testStationText. Changing
        // slot numbers means updating these casts and sViewsWithIds together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.addressText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.testStationText.setTag(null);
        setRootTag(root);
        // Ensures both text views are written from the current DTO before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since bit 0x2 alone already forces every binding to
                // refresh.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.orderDTO == variableId) {
            setOrderDTO((com.dalvizo.app.business.service.dto.OrderDetailDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderDTO(@Nullable com.dalvizo.app.business.service.dto.OrderDetailDTO OrderDTO) {
        // Stored before the dirty bit so the scheduled pass reads this value.
        this.mOrderDTO = OrderDTO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderDTO);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset together under the lock, so a concurrent setter's bit is not
            // lost.
            mDirtyFlags = 0;
        }
        com.dalvizo.app.business.service.dto.OrderDetailDTO orderDTO = mOrderDTO;
        java.lang.String testStationAddress = null;
        java.lang.String orderDTOTestStationName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null DTO both strings stay null, so both text views are given null rather
                // than keeping the previous order's values.
                if (orderDTO != null) {
                    // read orderDTO.testStationName
                    orderDTOTestStationName = orderDTO.getTestStationName();
                    // read orderDTO.testStationAddress
                    testStationAddress = orderDTO.getTestStationAddress();
                }
        }
        // Reading and writing are split into two checks on the same mask. Bit 0x1 or 0x2 both lead
        // to writing the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, testStationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testStationText, orderDTOTestStationName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDTO
        flag 1 (0x2L): null
    flag mapping end*/
}
