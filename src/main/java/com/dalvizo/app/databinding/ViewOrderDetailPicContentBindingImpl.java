/*
 * Loads one order picture into pictureImage, using as its address the DTO's domain followed by its
 * picture path. setPictureDTO stores the DTO, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the bits and, if either was set, builds the
 * string and passes it to BindingAdapters.loadImageView.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;

public class ViewOrderDetailPicContentBindingImpl extends ViewOrderDetailPicContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both bound views are found by their binding tags and the layout has no
        // id-only views.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOrderDetailPicContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries: the root ConstraintLayout at index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOrderDetailPicContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pictureImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so a full rebind is bit 0x2 on its own.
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
        if (BR.pictureDTO == variableId) {
            setPictureDTO((com.dalvizo.app.business.service.dto.OrderPictureDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPictureDTO(@Nullable com.dalvizo.app.business.service.dto.OrderPictureDTO PictureDTO) {
        this.mPictureDTO = PictureDTO;
        synchronized(this) {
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
            // Taking and clearing the bits together under the lock keeps a setter call made during
            // the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvizo.app.business.service.dto.OrderPictureDTO pictureDTO = mPictureDTO;
        java.lang.String pictureDTODomain = null;
        java.lang.String pictureDTOPicturePath = null;
        java.lang.String pictureDTODomainPictureDTOPicturePath = null;

        // 0x3 is either the DTO bit or the full-rebind bit; with neither set, the image is left as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null DTO or a null part is joined as the text null. Domain D with path /p.jpg
                // gives D/p.jpg, while a null DTO gives nullnull.
                if (pictureDTO != null) {
                    // read pictureDTO.domain
                    pictureDTODomain = pictureDTO.getDomain();
                    // read pictureDTO.picturePath
                    pictureDTOPicturePath = pictureDTO.getPicturePath();
                }


                // read (pictureDTO.domain) + (pictureDTO.picturePath)
                pictureDTODomainPictureDTOPicturePath = (pictureDTODomain) + (pictureDTOPicturePath);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The joined string goes to loadImageView as is.
            com.dalvizo.app.views.BindingAdapters.loadImageView(this.pictureImage, pictureDTODomainPictureDTOPicturePath);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureDTO
        flag 1 (0x2L): null
    flag mapping end*/
}
