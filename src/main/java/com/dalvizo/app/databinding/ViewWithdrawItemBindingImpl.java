/*
 * Binds one withdrawal application to a card view. The text views show the amount with a "元"
 * suffix, the status name and the auditor name, and the created and audited times go through
 * BindingAdapters.formatDateTime. The public constructor collects the layout's views into a
 * ten-slot array, and the private constructor passes them to the superclass and keeps the two
 * views it holds itself. Setting the DTO or calling invalidateAll sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then reads and clears those bits under the object lock and
 * writes the DTO's fields into the views.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO;

public class ViewWithdrawItemBindingImpl extends ViewWithdrawItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four label views have ids but no bound values, and this map puts them in slots 6 to
        // 9 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amount_label, 6);
        sViewsWithIds.put(R.id.apply_time_label, 7);
        sViewsWithIds.put(R.id.audit_name_label, 8);
        sViewsWithIds.put(R.id.audit_time_label, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    @NonNull
    private final android.widget.TextView statusText;

    public ViewWithdrawItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count: the root card in slot 0, the five bound text views in slots
        // 1 to 5, and the four labels in slots 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewWithdrawItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange handles none.
        // Each label (slots 6 to 9) is passed just before its value view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
        );
        // These views are now held in fields, so their tags are cleared and not read as binding
        // tags again.
        this.amountText.setTag(null);
        this.applyTimeText.setTag(null);
        this.auditNameText.setTag(null);
        this.auditTimeText.setTag(null);
        // The root card and the status text are held only by this class, not by the superclass.
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        // Bit 1 is set here so the first executeBindings writes every view even if no DTO has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but bit 1 alone passes the 0x3 mask in
            // executeBindings, so a pending DTO change is still bound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.withdrawDTO == variableId) {
            setWithdrawDTO((com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWithdrawDTO(@Nullable DriverWithdrawApplyDTO WithdrawDTO) {
        this.mWithdrawDTO = WithdrawDTO;
        synchronized (this) {
            // Bit 0 marks the DTO as changed, and the field above is written outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withdrawDTO);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during binding
        // marks a new pass and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String withdrawDTOGetWithdrawAmountYuan = null;
        java.lang.String withdrawDTOGetAuditedName = null;
        java.lang.String withdrawDTOGetStatusName = null;
        java.math.BigDecimal withdrawDTOGetWithdrawAmount = null;
        com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO withdrawDTO = mWithdrawDTO;
        java.util.Date withdrawDTOGetCreatedTime = null;
        java.util.Date withdrawDTOGetAuditedTime = null;

        // The 0x3 mask covers both the DTO bit and the invalidate bit, so either one causes every
        // field to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (withdrawDTO != null) {
                    // read withdrawDTO.withdrawAmount
                    withdrawDTOGetWithdrawAmount = withdrawDTO.getWithdrawAmount();
                    // read withdrawDTO.auditedName
                    withdrawDTOGetAuditedName = withdrawDTO.getAuditedName();
                    // read withdrawDTO.statusName
                    withdrawDTOGetStatusName = withdrawDTO.getStatusName();
                    // read withdrawDTO.createdTime
                    withdrawDTOGetCreatedTime = withdrawDTO.getCreatedTime();
                    // read withdrawDTO.auditedTime
                    withdrawDTOGetAuditedTime = withdrawDTO.getAuditedTime();
                }


                // read (withdrawDTO.withdrawAmount) + ("元")
                withdrawDTOGetWithdrawAmountYuan = (withdrawDTOGetWithdrawAmount) + ("元");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, withdrawDTOGetWithdrawAmountYuan);
            // The dates are handed to formatDateTime unformatted, and they are null when there is
            // no DTO.
            com.dalvizo.app.views.BindingAdapters.formatDateTime(this.applyTimeText, withdrawDTOGetCreatedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auditNameText, withdrawDTOGetAuditedName);
            com.dalvizo.app.views.BindingAdapters.formatDateTime(this.auditTimeText, withdrawDTOGetAuditedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, withdrawDTOGetStatusName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawDTO
        flag 1 (0x2L): null
    flag mapping end*/
}
