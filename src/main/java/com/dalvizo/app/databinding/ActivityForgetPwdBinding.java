/*
 * Declares the binding for the activity_forget_pwd layout. It exposes final references to the code
 * button, the mobile, code, password and repeat-password fields and the header view, plus a
 * ForgetPwdDTO variable whose setter is left to a subclass. The inflate and bind helpers all pass
 * through ViewDataBinding with that layout id, filling in the default component when none is
 * given, in the same way as the bank card binding.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.ui.dto.ForgetPwdDTO;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button codeBtn;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final EditText repeatPwdEdit;

  /**
   * The bound model, null until setForgetPwd runs; it is protected so the implementing subclass
   * can store and read it.
   */
  @Bindable
  protected ForgetPwdDTO mForgetPwd;

  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button codeBtn, EditText codeEdit, View headerLayout, EditText mobileEdit, EditText pwdEdit,
      EditText repeatPwdEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeBtn = codeBtn;
    this.codeEdit = codeEdit;
    this.headerLayout = headerLayout;
    this.mobileEdit = mobileEdit;
    this.pwdEdit = pwdEdit;
    this.repeatPwdEdit = repeatPwdEdit;
  }

  /**
   * Abstract; the subclass decides how storing the value updates the views.
   */
  public abstract void setForgetPwd(@Nullable ForgetPwdDTO forgetPwd);

  @Nullable
  public ForgetPwdDTO getForgetPwd() {
    return mForgetPwd;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned view is detached and is created without parent layout
    // params.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_forget_pwd.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
