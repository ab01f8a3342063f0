/*
 * Concrete binding for view_left_item that copies an item's title and icon resource ids into the
 * views and turns a click on the root layout into a call to the listener with the current item.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Clicks do not
 * go through the flags: a listener object built in the constructor reports to
 * _internalCallbackOnClick, which reads mItem and mCallback at the moment of the click.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvizo.app.BR;

public class ViewLeftItemBindingImpl extends ViewLeftItemBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewLeftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots: slot 0 holds the root layout, slot 1 the icon and
        // slot 2 the title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLeftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tag that each bound view carried. setRootTag then stores this binding
        // on the root, so a later bind on that view can find it again.
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4. Both masks in
        // executeBindings test that bit, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any setter or invalidateAll has marked work that executeBindings has
        // not yet consumed.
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
        if (BR.item == variableId) {
            setItem((com.dalvizo.app.ui.dto.LeftItemDTO) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.dalvizo.app.ui.home.LeftListAdapter.LeftItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalvizo.app.ui.dto.LeftItemDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask of executeBindings, so a new item rewrites both
            // the icon and the title.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told about the change right away. The views themselves
        // change only when the requested rebind runs executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dalvizo.app.ui.home.LeftListAdapter.LeftItemListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so no view is touched. For example,
            // dirty 0x2 gives 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0. The new listener still takes
            // effect, because a click reads mCallback when it happens.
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
        // Copies and zeroes the flags under the lock. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvizo.app.ui.dto.LeftItemDTO item = mItem;
        int itemTitleId = 0;
        com.dalvizo.app.ui.home.LeftListAdapter.LeftItemListener callback = mCallback;
        int itemIconId = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.titleId
                itemTitleId = item.getTitleId();
                // read item.iconId
                itemIconId = item.getIconId();
            }
        }
        // Uses the same 0x5 mask as the read above, so the views are written only in a pass where
        // the ids were just read.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalvizo.app.views.BindingAdapters.setImageSrc(this.iconImage, itemIconId);
            this.titleText.setText(itemTitleId);
        }
        // None of the setters sets 0x4; only invalidateAll does. The click listener is therefore
        // attached on the first pass and is not re-set when the item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalvizo.app.ui.dto.LeftItemDTO item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dalvizo.app.ui.home.LeftListAdapter.LeftItemListener callback = mCallback;



        // A null listener turns the click into a no-op. The item is passed on as it is, even when
        // it is null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): click listener
    flag mapping end*/
}
