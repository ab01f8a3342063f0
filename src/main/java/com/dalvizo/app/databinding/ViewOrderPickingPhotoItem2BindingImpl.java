/*
 * Binds one photo-picking tile. A picture object drives the selected state of a no-scratch button,
 * and a listener object receives that button's clicks. Each setter stores its value, raises a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views they cover. Clicks reach _internalCallbackOnClick, which
 * reads both fields when the click happens, so a new listener works without any view update.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

public class ViewOrderPickingPhotoItem2BindingImpl extends ViewOrderPickingPhotoItem2Binding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The label carries no binding tag, so it is looked up by this view id and put in slot 2
        // of the array mapBindings fills. The root takes slot 0 and the button slot 1.
        sViewsWithIds.put(R.id.label_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mNoScratchClickListener;

    public ViewOrderPickingPhotoItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewOrderPickingPhotoItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.noScratchBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mNoScratchClickListener = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full-refresh bit beyond the two variable bits. It replaces the
                // current flags, and both checks in executeBindings include it, so the listener
                // and the button state are both redone.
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
            // The field is written before its bit is raised, so a pass that clears the bit reads
            // the new picture.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pictureDTO);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Example: only 0x2 is set. Since 0x2 & 0x5 and 0x2 & 0x4 are both 0, a new callback
            // alone changes no view, though hasPendingBindings stays true until the next pass
            // clears it.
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
            // Copy and clear under the lock. A setter running during this pass sets its bit on the
            // emptied field, so the next pass picks it up instead of losing it.
            mDirtyFlags = 0;
        }
        com.dalvizo.app.ui.dto.OrderPictureData pictureDTO = mPictureDTO;
        java.lang.Boolean pictureDTONoScratch = null;
        com.dalvizo.app.ui.order.picking.OrderPickingPhotoListener callback = mCallback;

        // 0x5 means a new picture or a full refresh. With no picture the Boolean stays null, and
        // that null goes to the adapter.
        if ((dirtyFlags & 0x5L) != 0) {



                if (pictureDTO != null) {
                    // read pictureDTO.noScratch
                    pictureDTONoScratch = pictureDTO.getNoScratch();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object lasts for the binding's life and reads the callback at click
            // time, so it is attached only on a full refresh.
            this.noScratchBtn.setOnClickListener(mNoScratchClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalvizo.app.views.BindingAdapters.resetBtnSelected(this.noScratchBtn, pictureDTONoScratch);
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




            // A null callback turns the click into a no-op. The picture, which may be null, is
            // passed exactly as read at the moment of the click.
            callback.toggleNoScratch(pictureDTO);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureDTO
        flag 1 (0x2L): callback
    flag mapping end*/
}
