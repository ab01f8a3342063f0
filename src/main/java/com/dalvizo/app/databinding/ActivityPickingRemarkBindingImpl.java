/*
 * Two-way binds the remark EditText to the pickRemark property of a PickRemarkDTO. setRemarkDTO
 * sets bit 0x1 and requests a rebind, and executeBindings writes pickRemark into the field
 * whenever 0x1 or 0x2 is set. The 0x2 pass from invalidateAll also attaches the watcher that
 * copies typed text back into the current DTO.
 */
package com.dalvizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvizo.app.BR;
import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.PickRemarkDTO;

public class ActivityPickingRemarkBindingImpl extends ActivityPickingRemarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // header_layout has an id but no bound expression, so it is collected by id into slot 2.
    sViewsWithIds.put(R.id.header_layout, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private InverseBindingListener remarkEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mRemarkDTO.pickRemark
            String remarkEdittextAndroidTextId = TextViewBindingAdapter.getTextString(remarkEdit);
            // mRemarkDTO
            PickRemarkDTO remarkDTO = mRemarkDTO;

            // Looks up mRemarkDTO at each change, so the text goes to whichever DTO is set now;
            // with none set, it is dropped.
            if ((remarkDTO != null)) {

                remarkDTO.setPickRemark(remarkEdittextAndroidTextId);
            }
        }
    };

  /**
   * Bit 0x1 marks a new DTO and 0x2 a full refresh that includes the watcher. The starting -1L is
   * replaced with 0x2 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ActivityPickingRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0, the remark field at 1 and the header at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityPickingRemarkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.EditText) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.remarkEdit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.remarkDTO is accepted. A value of another type passed for it throws
    // ClassCastException.
    boolean variableSet = true;
    // variable id of remarkDTO
    if (BR.remarkDTO == variableId) {
      setRemarkDTO((PickRemarkDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRemarkDTO(@Nullable PickRemarkDTO RemarkDTO) {
    this.mRemarkDTO = RemarkDTO;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.remarkDTO);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed under the lock, so a setter running meanwhile schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String remarkDTOPickRemark = null;
    PickRemarkDTO remarkDTO = mRemarkDTO;

    if ((dirtyFlags & 0x3L) != 0) {



                if (remarkDTO != null) {
                    // read remarkDTO.pickRemark
                    remarkDTOPickRemark = remarkDTO.getPickRemark();
                }
    }
    // For example, flags of 0x1 pass 0x1 & 0x3 and update the text, while 0x1 & 0x2 is zero, so
    // the watcher is not attached again.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, remarkDTOPickRemark);
    }
    if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkEditandroidTextAttrChanged);
        }
  }
}
