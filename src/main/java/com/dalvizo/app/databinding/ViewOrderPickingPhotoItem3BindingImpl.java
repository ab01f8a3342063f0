/*
 * Binds the camera tile. The camera image only receives a click listener, and a click passes the
 * current picture type to the current listener. Setters raise dirty bits and request a rebind, but
 * executeBindings touches views only on a full refresh. Both values therefore take effect solely
 * through the click path, which reads the fields when the click occurs.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvizo.app.BR;

public class ViewOrderPickingPhotoItem3BindingImpl extends ViewOrderPickingPhotoItem3Binding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every bound view carries a binding tag. mapBindings puts the root
        // in slot 0 and the camera image in slot 1, two slots in all.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCameraClickListener;

    public ViewOrderPickingPhotoItem3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOrderPickingPhotoItem3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.cameraImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCameraClickListener = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is the only bit executeBindings tests, so
                // only it attaches the listener.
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
        // Any other id returns false and changes nothing.
        if (BR.picType == variableId) {
            setPicType((java.lang.Integer) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicType(@Nullable Integer PicType) {
        this.mPicType = PicType;
        synchronized(this) {
            // Example: setPicType(3) sets 0x1. Since 0x1 & 0x4 is 0, the next pass changes no view
            // and just clears the bit, and the new type reaches the listener on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picType);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setter racing this pass leaves its bit for
            // the following pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer picType = mPicType;
        com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener callback = mCallback;

        if ((dirtyFlags & 0x4L) != 0) {

            // The same listener object serves the binding's whole life, so attaching it on each
            // full refresh is enough.
            this.cameraImage.setOnClickListener(mCameraClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // picType
        java.lang.Integer picType = mPicType;
        // callback
        com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            // With no listener the click does nothing. A null picture type is passed on as null.
            callback.cameraOnClick(picType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picType
        flag 1 (0x2L): callback
    flag mapping end*/
}
