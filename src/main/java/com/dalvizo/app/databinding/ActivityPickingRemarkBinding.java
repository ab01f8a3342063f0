/*
 * Abstract base for activity_picking_remark that holds the header view, the remark EditText and
 * the PickRemarkDTO variable, with static inflate and bind factories. Each factory that takes no
 * component argument passes DataBindingUtil's default component to the deprecated overload. That
 * overload hands R.layout.activity_picking_remark to ViewDataBinding.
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
import com.dalvizo.app.business.service.dto.PickRemarkDTO;

/**
 * View references for activity_picking_remark plus a remarkDTO variable. The concrete subclass
 * supplies setRemarkDTO.
 */
public abstract class ActivityPickingRemarkBinding extends ViewDataBinding {
  /**
   * headerLayout is typed as a plain View, so code that needs header-specific methods has to cast
   * it.
   */
  @NonNull
  public final View headerLayout;

  @NonNull
  public final EditText remarkEdit;

  @Bindable
  protected PickRemarkDTO mRemarkDTO;

  protected ActivityPickingRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerLayout, EditText remarkEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.remarkEdit = remarkEdit;
  }

  public abstract void setRemarkDTO(@Nullable PickRemarkDTO remarkDTO);

  @Nullable
  public PickRemarkDTO getRemarkDTO() {
    return mRemarkDTO;
  }

  @NonNull
  public static ActivityPickingRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the inflated view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickingRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPickingRemarkBinding>inflateInternal(inflater, R.layout.activity_picking_remark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickingRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickingRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params derived from a parent.
    return ViewDataBinding.<ActivityPickingRemarkBinding>inflateInternal(inflater, R.layout.activity_picking_remark, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityPickingRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickingRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPickingRemarkBinding)bind(component, view, R.layout.activity_picking_remark);
  }
}
