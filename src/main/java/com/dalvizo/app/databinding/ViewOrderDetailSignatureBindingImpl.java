/*
 * Loads the signature image from the picturePath string. setPicturePath stores the path, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears both bits
 * and calls BindingAdapters.loadImageView when either was set.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

public class ViewOrderDetailSignatureBindingImpl extends ViewOrderDetailSignatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The label has no bound expression, so it is found by its id and placed at index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signature_label, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOrderDetailSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: the root at 0, signatureImage at 1 and signatureLabel at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOrderDetailSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the image were found by tag, so only their tags are cleared; the label
        // was found by id.
        this.mboundView0.setTag(null);
        this.signatureImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value so the first pass loads the image once.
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
        if (BR.picturePath == variableId) {
            setPicturePath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicturePath(@Nullable String PicturePath) {
        this.mPicturePath = PicturePath;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picturePath);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock keeps a setter call made during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String picturePath = mPicturePath;

        // 0x3 is the path bit or the full-rebind bit; with neither set, the image is left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The path goes to loadImageView unchanged, null included.
            com.dalvizo.app.views.BindingAdapters.loadImageView(this.signatureImage, picturePath);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picturePath
        flag 1 (0x2L): null
    flag mapping end*/
}
