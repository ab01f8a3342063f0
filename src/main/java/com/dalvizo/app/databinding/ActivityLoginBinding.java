/*
 * Abstract base for activity_login that holds the two EditText references and the LoginDTO
 * variable, with static factories that inflate or bind the layout. Each factory that takes no
 * component argument passes DataBindingUtil's default component to the deprecated overload. That
 * overload hands R.layout.activity_login to ViewDataBinding, which creates the concrete binding
 * through the registered mapper.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.ui.dto.LoginDTO;

/**
 * View references for activity_login plus a login variable. The concrete subclass supplies
 * setLogin.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final EditText pwdEdit;

  @Bindable
  protected LoginDTO mLogin;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mobileEdit, EditText pwdEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileEdit = mobileEdit;
    this.pwdEdit = pwdEdit;
  }

  public abstract void setLogin(@Nullable LoginDTO login);

  @Nullable
  public LoginDTO getLogin() {
    return mLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the inflated view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params derived from a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
