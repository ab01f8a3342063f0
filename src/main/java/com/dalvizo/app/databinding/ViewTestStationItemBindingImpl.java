/*
 * Binds a test station to its row in the same way as the order row. Two setters mark dirty bits
 * and request a rebind. executeBindings copies the station's name and address into titleText and
 * addressText. A click on the root layout hands the current station to the current listener
 * through mCallback3 and _internalCallbackOnClick. Here the text mask is 0x5 and the
 * click-listener mask is 0x4.
 */
package com.dalvizo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;

public class ViewTestStationItemBindingImpl extends ViewTestStationItemBinding implements com.dalvizo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only moreIcon has no expression, so it is the one view mapped by id, in slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more_icon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewTestStationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root in 0, titleText in 1, addressText in 2, moreIcon in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTestStationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags of the views found through them. moreIcon, found by id, is left
        // alone.
        this.addressText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dalvizo.app.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, which both masks in executeBindings include, so the first pass fills
        // both texts and attaches the click listener.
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
        // Here the station owns bit 0x1 and the callback 0x2, the reverse of the order row.
        if (BR.stationDTO == variableId) {
            setStationDTO((com.dalvizo.app.business.service.dto.TestStationDTO) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.dalvizo.app.ui.teststation.TestStationListAdapter.StationItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStationDTO(@Nullable com.dalvizo.app.business.service.dto.TestStationDTO StationDTO) {
        this.mStationDTO = StationDTO;
        synchronized(this) {
            // Example: setStationDTO(s) sets 0x1. 0x1 & 0x5 is nonzero, so both texts are
            // refreshed. 0x1 & 0x4 is zero, so the listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stationDTO);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.dalvizo.app.ui.teststation.TestStationListAdapter.StationItemListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so a new listener refreshes no view. Clicks read
            // mCallback at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a setter running during the pass
            // schedules a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvizo.app.business.service.dto.TestStationDTO stationDTO = mStationDTO;
        com.dalvizo.app.ui.teststation.TestStationListAdapter.StationItemListener callback = mCallback;
        java.lang.String stationDTOAddress = null;
        java.lang.String stationDTOName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null station leaves both strings null, and both TextViews receive null.
                if (stationDTO != null) {
                    // read stationDTO.address
                    stationDTOAddress = stationDTO.getAddress();
                    // read stationDTO.name
                    stationDTOName = stationDTO.getName();
                }
        }
        // Same mask as the read above, so the texts are written exactly when the values were read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, stationDTOAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stationDTOName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaches the one listener on the first bind. Later variable changes need no new
            // listener.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dalvizo.app.ui.teststation.TestStationListAdapter.StationItemListener callback = mCallback;
        // stationDTO
        com.dalvizo.app.business.service.dto.TestStationDTO stationDTO = mStationDTO;



        callbackJavaLangObjectNull = (callback) != (null);
        // With no listener set the click is ignored. The station is passed even when it is null.
        if (callbackJavaLangObjectNull) {




            // sourceId is not checked because mCallback3 is the only listener routed here.
            callback.itemOnClick(stationDTO);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stationDTO
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
