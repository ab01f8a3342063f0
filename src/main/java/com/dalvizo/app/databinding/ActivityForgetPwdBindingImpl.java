/*
 * Keeps the forget-password screen's four edit fields and a ForgetPwdDTO in two-way sync. Setting
 * the DTO sets dirty bit 0x1 and requests a rebind, and executeBindings then copies code, mobile,
 * password and repeat password into the fields. A pass flagged with bit 0x2, which invalidateAll
 * sets, also attaches a text watcher to each field, and that watcher's listener writes typed text
 * back into whichever DTO is current. The dirty flags are read and cleared under a lock on the
 * binding.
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
import com.dalvizo.app.ui.dto.ForgetPwdDTO;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Views that have an id but no bound expression are placed by id into the listed slots of the
    // bindings array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are the four bound edit fields; the header and the code button follow.
    sViewsWithIds.put(R.id.header_layout, 5);
    sViewsWithIds.put(R.id.code_btn, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Fires on each text change in the code field and stores the text in the DTO that is current at
   * that moment. While no DTO is set, the text is dropped.
   */
  private InverseBindingListener codeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetPwd.code
            String codeEdittextAndroidTextId = TextViewBindingAdapter.getTextString(codeEdit);
            // mForgetPwd
            ForgetPwdDTO forgetPwd = mForgetPwd;

            if ((forgetPwd != null)) {

                forgetPwd.setCode(codeEdittextAndroidTextId);
            }
        }
    };
  /**
   * Same pattern, writing the mobile field's text through setMobile.
   */
  private InverseBindingListener mobileEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetPwd.mobile
            String mobileEdittextAndroidTextId = TextViewBindingAdapter.getTextString(mobileEdit);
            // mForgetPwd
            ForgetPwdDTO forgetPwd = mForgetPwd;

            if ((forgetPwd != null)) {

                forgetPwd.setMobile(mobileEdittextAndroidTextId);
            }
        }
    };
  /**
   * Same pattern for the password field, through setPassword.
   */
  private InverseBindingListener pwdEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetPwd.password
            String pwdEdittextAndroidTextId = TextViewBindingAdapter.getTextString(pwdEdit);
            // mForgetPwd
            ForgetPwdDTO forgetPwd = mForgetPwd;

            if ((forgetPwd != null)) {

                forgetPwd.setPassword(pwdEdittextAndroidTextId);
            }
        }
    };
  /**
   * Same pattern for the repeat field, through setRepeatPassword.
   */
  private InverseBindingListener repeatPwdEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mForgetPwd.repeatPassword
            String repeatPwdEdittextAndroidTextId = TextViewBindingAdapter.getTextString(repeatPwdEdit);
            // mForgetPwd
            ForgetPwdDTO forgetPwd = mForgetPwd;

            if ((forgetPwd != null)) {

                forgetPwd.setRepeatPassword(repeatPwdEdittextAndroidTextId);
            }
        }
    };

  /**
   * Bit 0x1 marks a new DTO and bit 0x2 a full refresh that includes the watchers. The starting
   * -1L is replaced with 0x2 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passes 7 as the slot count, one more than the highest index, 6, read in the private
    // constructor. Raising a slot index without raising this count would go past the end of the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.view.View) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        );
    // Clears the marker tags by which mapBindings found these views, which leaves the tags free
    // for other use.
    this.codeEdit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mobileEdit.setTag(null);
    this.pwdEdit.setTag(null);
    this.repeatPwdEdit.setTag(null);
    setRootTag(root);
    // Schedules the first pass with bit 0x2, so the fields are filled and the watchers attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Any pending 0x1 is still covered, because 0x2 also passes the
        // 0x3 test, so the DTO is read again.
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
    // variable id of forgetPwd
    if (BR.forgetPwd == variableId) {
      setForgetPwd((ForgetPwdDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setForgetPwd(@Nullable ForgetPwdDTO ForgetPwd) {
    // Assigned before the lock is taken. The watcher listeners read mForgetPwd directly, so text
    // typed from now on goes into the new DTO even before the rebind runs; with null, they update
    // nothing.
    this.mForgetPwd = ForgetPwd;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.forgetPwd);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags in one locked step, so a setter called during this pass sets
    // fresh bits and requests another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String forgetPwdCode = null;
    String forgetPwdMobile = null;
    String forgetPwdPassword = null;
    String forgetPwdRepeatPassword = null;
    ForgetPwdDTO forgetPwd = mForgetPwd;

    // Reads the four values only when the DTO changed or a full refresh is due; with a null DTO
    // all four stay null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (forgetPwd != null) {
                    // read forgetPwd.code
                    forgetPwdCode = forgetPwd.getCode();
                    // read forgetPwd.mobile
                    forgetPwdMobile = forgetPwd.getMobile();
                    // read forgetPwd.password
                    forgetPwdPassword = forgetPwd.getPassword();
                    // read forgetPwd.repeatPassword
                    forgetPwdRepeatPassword = forgetPwd.getRepeatPassword();
                }
    }
    // For example, after setForgetPwd the flags are 0x1. 0x1 & 0x3 is nonzero, so the text is
    // pushed, while 0x1 & 0x2 is zero, so the watchers from the first pass stay as they were.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, forgetPwdCode);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEdit, forgetPwdMobile);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit, forgetPwdPassword);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatPwdEdit, forgetPwdRepeatPassword);
    }
    // Only a pass carrying 0x2, as set by invalidateAll, attaches the watchers, and the first pass
    // after construction always carries it.
    if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatPwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatPwdEditandroidTextAttrChanged);
        }
  }
}
