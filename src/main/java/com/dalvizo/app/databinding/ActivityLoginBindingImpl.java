/*
 * Two-way binds the login screen's mobile and password fields to a LoginDTO. setLogin sets bit 0x1
 * and requests a rebind, and executeBindings pushes mobile and originPassword into the fields
 * whenever 0x1 or 0x2 is set. Only a pass with 0x2, which invalidateAll sets, attaches the text
 * watchers that write typed text back into the current DTO.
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
import com.dalvizo.app.ui.dto.LoginDTO;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Both are null because no extra views are collected by id, so every slot comes from views
    // marked for binding.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The password field feeds originPassword; the MD5 password is made from it at login.
   */
  private InverseBindingListener mobileEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLogin.mobile
            String mobileEdittextAndroidTextId = TextViewBindingAdapter.getTextString(mobileEdit);
            // mLogin
            LoginDTO login = mLogin;

            // The DTO is looked up at change time, so after setLogin the new object receives typed
            // text; while it is null, the input is discarded.
            if ((login != null)) {

                login.setMobile(mobileEdittextAndroidTextId);
            }
        }
    };
  private InverseBindingListener pwdEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLogin.originPassword
            String pwdEdittextAndroidTextId = TextViewBindingAdapter.getTextString(pwdEdit);
            // mLogin
            LoginDTO login = mLogin;

            if ((login != null)) {

                login.setOriginPassword(pwdEdittextAndroidTextId);
            }
        }
    };

  private long mDirtyFlags = -1L;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root layout at 0 and the two EditTexts at 1 and 2, matching the casts in
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mobileEdit.setTag(null);
    this.pwdEdit.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass attaches the watchers as well as filling the fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. Any pending 0x1 is still covered, because 0x2 also passes
        // the 0x3 test.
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
    // Accepts only BR.login; any other id returns false and leaves the binding unchanged.
    boolean variableSet = true;
    // variable id of login
    if (BR.login == variableId) {
      setLogin((LoginDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLogin(@Nullable LoginDTO Login) {
    // Assigned before the lock is taken, so the watcher listeners, which read mLogin directly,
    // switch to the new DTO at once.
    this.mLogin = Login;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.login);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and zeroes the flags in one locked step, so bits set during this pass trigger a later
    // rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String loginMobile = null;
    String loginOriginPassword = null;
    LoginDTO login = mLogin;

    if ((dirtyFlags & 0x3L) != 0) {



                if (login != null) {
                    // read login.mobile
                    loginMobile = login.getMobile();
                    // read login.originPassword
                    loginOriginPassword = login.getOriginPassword();
                }
    }
    // For example, flags of 0x1 from setLogin pass this 0x3 test and refresh both fields, but fail
    // the 0x2 test below, so the watchers are not added again.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEdit, loginMobile);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit, loginOriginPassword);
    }
    if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is supplied; the three plain text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdEditandroidTextAttrChanged);
        }
  }
}
