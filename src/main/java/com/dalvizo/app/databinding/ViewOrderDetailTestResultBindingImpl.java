/*
 * Implements the test-result binding with a dirty-flag word. setTestResult sets bit 0x1 and
 * schedules a rebind, and executeBindings later copies mTestResult into testResultText. The
 * constructor maps three views, clears their tags and calls invalidateAll, so the first pass
 * writes the text even if no value was ever set. Flag reads and writes happen under the instance
 * lock, while executeBindings works on a snapshot taken under that lock.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

public class ViewOrderDetailTestResultBindingImpl extends ViewOrderDetailTestResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label is located by id, at slot 2. Slot 0 is the root and slot 1 the result
        // text, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.test_result_label, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOrderDetailTestResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOrderDetailTestResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.testResultText.setTag(null);
        setRootTag(root);
        // Forces a full first pass so testResultText reflects mTestResult before anything is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending 0x1 bit is dropped because 0x2 alone
                // already makes executeBindings refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than testResult, so callers can tell the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.testResult == variableId) {
            setTestResult((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTestResult(@Nullable String TestResult) {
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // sees the new value.
        this.mTestResult = TestResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testResult);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass raise a fresh bit
            // and get its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String testResult = mTestResult;

        // 0x3 covers both bits. Flags 0x1 after setTestResult or 0x2 after invalidateAll both
        // reach setText, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testResultText, testResult);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testResult
        flag 1 (0x2L): null
    flag mapping end*/
}
