/*
 * Shows an OrderPicHeader's text in headerText and, on a modify button click, hands the current
 * header to an OrderPicHeaderListener. Setters store their variable, mark its bit and request a
 * rebind. executeBindings takes and clears the bits, rewrites the text when the header bit or the
 * full-rebind bit is set, and attaches the click listener only on a full rebind. The click handler
 * reads both fields when the tap happens, so a changed callback reaches it without touching any
 * view.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;

/**
 * Dirty bits: 0x1 is picHeader, 0x2 is callback and 0x4 is a full rebind.
 */
public class ViewOrderDetailPicHeaderBindingImpl extends ViewOrderDetailPicHeaderBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views are found by binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewOrderDetailPicHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: the root at index 0, headerText at 1 and modifyBtn at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOrderDetailPicHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.headerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modifyBtn.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which does not check it because
        // there is one clickable view.
        mCallback4 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value. 0x4 alone passes both the 0x5 text test and
                // the 0x4 listener test.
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
        boolean variableSet = true;
        if (BR.picHeader == variableId) {
            setPicHeader((com.dalvizo.app.ui.dto.OrderPicHeader) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.dalvizo.app.ui.order.OrderPicHeaderDataViewBinder.OrderPicHeaderListener) variable);
        }
        else {
            // Unknown variable ids return false. A value of the wrong type throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicHeader(@Nullable com.dalvizo.app.ui.dto.OrderPicHeader PicHeader) {
        this.mPicHeader = PicHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picHeader);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dalvizo.app.ui.order.OrderPicHeaderDataViewBinder.OrderPicHeaderListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No view depends on this bit: executeBindings tests only 0x5 and 0x4, so a pass with
            // just 0x2 writes nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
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
            // Copying and clearing under the lock keeps bits set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvizo.app.ui.dto.OrderPicHeader picHeader = mPicHeader;
        java.lang.String picHeaderText = null;
        com.dalvizo.app.ui.order.OrderPicHeaderDataViewBinder.OrderPicHeaderListener callback = mCallback;

        // 0x5 is the header bit or the full-rebind bit. After setPicHeader alone the flags are
        // 0x1, and 0x1 & 0x5 = 1; after setCallback alone, 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null header leaves the text value null, and that null is still written to
                // headerText.
                if (picHeader != null) {
                    // read picHeader.text
                    picHeaderText = picHeader.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, picHeaderText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.modifyBtn.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // picHeader
        com.dalvizo.app.ui.dto.OrderPicHeader picHeader = mPicHeader;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dalvizo.app.ui.order.OrderPicHeaderDataViewBinder.OrderPicHeaderListener callback = mCallback;



        // A null callback makes the click do nothing. Otherwise the callback receives the header
        // current at tap time, which may be null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.modifyOnClick(picHeader);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): picHeader
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
