/*
 * Binds the label-only tile: the picture object supplies a string resource id that becomes the
 * label's text. With one variable, the dirty field uses 0x1 for the picture and 0x2 for a full
 * refresh. There is no click handling, so executeBindings is the whole path from data to view.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvizo.app.BR;

public class ViewOrderPickingPhotoItemBindingImpl extends ViewOrderPickingPhotoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewOrderPickingPhotoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root at 0 and label at 1. Both carry binding tags, so no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOrderPickingPhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit here is 0x2, the bit just above the single variable bit.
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
        // Any other id, including the callback id used by the other tiles, returns false.
        if (BR.pictureDTO == variableId) {
            setPictureDTO((com.dalvizo.app.ui.dto.OrderPictureData) variable);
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
            // Example: setPictureDTO(p) sets 0x1. Since 0x1 & 0x3 is nonzero, the next pass reads
            // p.getLabelResId() and puts that text on the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pictureDTO);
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
            // Copied and cleared under the lock, so a setter running meanwhile is handled by the
            // following pass.
            mDirtyFlags = 0;
        }
        com.dalvizo.app.ui.dto.OrderPictureData pictureDTO = mPictureDTO;
        int pictureDTOLabelResId = 0;

        // 0x3 covers a new picture or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pictureDTO != null) {
                    // read pictureDTO.labelResId
                    pictureDTOLabelResId = pictureDTO.getLabelResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload of setText treats its argument as a string resource id, not as a
            // number to show.
            this.labelText.setText(pictureDTOLabelResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureDTO
    flag mapping end*/
}
