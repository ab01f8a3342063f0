/*
 * Binds the picked-photo tile. The picture object goes to a photo-loading adapter for the photo
 * image, and clicks on a separate remove image pass that same picture to the listener. Setters
 * raise bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits
 * under the lock and reloads the photo only when the picture bit or the full-refresh bit is set.
 * The listener is never applied to a view; it is read at click time.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvizo.app.BR;

public class ViewOrderPickingPhotoItem4BindingImpl extends ViewOrderPickingPhotoItem4Binding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view carries a binding tag. mapBindings places the root at slot 0, the photo
        // at 1 and the remove image at 2, which matches the count of 3 below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView removeImage;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mRemoveClickListener;

    public ViewOrderPickingPhotoItem4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOrderPickingPhotoItem4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeImage = (android.widget.ImageView) bindings[2];
        this.removeImage.setTag(null);
        this.photoImage.setTag(null);
        setRootTag(root);
        // listeners
        mRemoveClickListener = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits. Both checks in executeBindings include it, so a
                // full refresh both attaches the remove listener and reloads the photo.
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
        if (BR.pictureDTO == variableId) {
            setPictureDTO((com.dalvizo.app.ui.dto.OrderPictureData) variable);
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
    public void setPictureDTO(@Nullable com.dalvizo.app.ui.dto.OrderPictureData PictureDTO) {
        this.mPictureDTO = PictureDTO;
        synchronized(this) {
            // Example: setPictureDTO(p) sets 0x1. Since 0x1 & 0x5 is nonzero, the next pass
            // reloads the photo. Since 0x1 & 0x4 is 0, the listener is not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pictureDTO);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x2 matches neither mask used in executeBindings, so changing the listener causes no
            // view work.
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
            // Snapshot and clear under the lock, so setters that run during this pass are handled
            // by the next one.
            mDirtyFlags = 0;
        }
        com.dalvizo.app.ui.dto.OrderPictureData pictureDTO = mPictureDTO;
        com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener callback = mCallback;

        if ((dirtyFlags & 0x4L) != 0) {

            this.removeImage.setOnClickListener(mRemoveClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null picture is handed to the adapter as null.
            com.dalvizo.app.views.BindingAdapters.loadPickingPhoto(this.photoImage, pictureDTO);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pictureDTO
        com.dalvizo.app.ui.dto.OrderPictureData pictureDTO = mPictureDTO;
        // callback
        com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            // The listener gets whatever picture the tile holds at click time, which may be null.
            // With no listener the click does nothing.
            callback.removeOnClick(pictureDTO);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureDTO
        flag 1 (0x2L): callback
    flag mapping end*/
}
