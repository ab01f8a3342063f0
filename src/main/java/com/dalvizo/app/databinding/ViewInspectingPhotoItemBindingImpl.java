/*
 * Concrete binding for an inspection photo item. mapBindings fills 3 slots from binding tags: 0 is
 * the root layout, 1 is videoImage and 2 is the second image. Setters store a value, set one dirty
 * bit (callback 0x1, show 0x2, pictureData 0x4), notify listeners and request a rebind, and
 * invalidateAll sets 0x8. executeBindings applies only the blocks whose masks match those bits.
 * The two click listeners, with source ids 1 and 2, both route to _internalCallbackOnClick, which
 * calls onItemClick or onDeleteClick with the current pictureData.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;
import com.dalvizo.app.ui.dto.InspectingPhotoData;
import com.dalvizo.app.ui.order.inspecting.InspectingPhotoAdapter;
import com.dalvizo.app.views.BindingAdapters;

public class ViewInspectingPhotoItemBindingImpl extends ViewInspectingPhotoItemBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view here is found through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The second image, slot 2, whose visibility follows show and whose click triggers
     * onDeleteClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Source id 2, installed on mboundView2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 1, installed on videoImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewInspectingPhotoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, covering indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewInspectingPhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.videoImage.setTag(null);
        setRootTag(root);
        // Both listeners must exist before invalidateAll, because the first pass installs them.
        mCallback7 = new com.dalvizo.app.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits. 0x8 is part of masks 0xa and 0xc and is tested alone for
                // the listeners, so every block runs.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false.
        if (BR.callback == variableId) {
            setCallback((InspectingPhotoAdapter.OrderPhotoListener) variable);
        }
        else if (BR.show == variableId) {
            setShow((Boolean) variable);
        }
        else if (BR.pictureData == variableId) {
            setPictureData((InspectingPhotoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable InspectingPhotoAdapter.OrderPhotoListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No block tests bit 0x1, so this rebind changes no view; the callback is only read
            // when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable Boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }
    @Override
    public void setPictureData(@Nullable InspectingPhotoData PictureData) {
        this.mPictureData = PictureData;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xc, so a new pictureData reloads the photo without
            // touching visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pictureData);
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
            mDirtyFlags = 0;
        }
        com.dalvizo.app.ui.order.inspecting.InspectingPhotoAdapter.OrderPhotoListener callback = mCallback;
        java.lang.Boolean show = mShow;
        com.dalvizo.app.ui.dto.InspectingPhotoData pictureData = mPictureData;
        boolean androidxDatabindingViewDataBindingSafeUnboxShow = false;

        // Mask 0xa matches a show change (0x2) or a full invalidation (0x8); safeUnbox turns null
        // into false.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(show)
                androidxDatabindingViewDataBindingSafeUnboxShow = androidx.databinding.ViewDataBinding.safeUnbox(show);
        }
        // Listeners are installed only on a full invalidation, the same objects each time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback7);
            this.videoImage.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // For example, setShow(true) sets 0x2: 0x2 & 0xa is nonzero, so this block runs, while
            // 0x2 & 0xc is zero, so the photo is not reloaded.
            BindingAdapters.showHide(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxShow);
        }
        // Mask 0xc matches a pictureData change (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            com.dalvizo.app.views.BindingAdapters.loadInspectingPhoto(this.videoImage, pictureData);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from videoImage and 2 from mboundView2; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback
                com.dalvizo.app.ui.order.inspecting.InspectingPhotoAdapter.OrderPhotoListener callback = mCallback;
                // pictureData
                com.dalvizo.app.ui.dto.InspectingPhotoData pictureData = mPictureData;
                // callback != null
                boolean callbackJavaLangObjectNull1 = false;



                callbackJavaLangObjectNull1 = (callback) != (null);
                // A null callback makes the click do nothing; pictureData is passed even when it
                // is null.
                if (callbackJavaLangObjectNull1) {




                    callback.onItemClick(pictureData);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull2 = false;
                // callback
                com.dalvizo.app.ui.order.inspecting.InspectingPhotoAdapter.OrderPhotoListener callback1 = mCallback;
                // pictureData
                com.dalvizo.app.ui.dto.InspectingPhotoData pictureData1 = mPictureData;



                callbackJavaLangObjectNull2 = (callback1) != (null);
                // Same null rule as the item click, using values read at the moment of the click.
                if (callbackJavaLangObjectNull2) {




                    callback1.onDeleteClick(pictureData1);
                }
                break;
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): show
        flag 2 (0x4L): pictureData
        flag 3 (0x8L): null
    flag mapping end*/
}
