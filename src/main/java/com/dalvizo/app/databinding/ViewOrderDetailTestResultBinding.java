/*
 * Wraps the test-result layout: it exposes its two text views, holds one bindable string, and
 * provides static ways to create a binding. The string is kept in a protected field that only a
 * subclass setter writes. Each inflate and bind entry point that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload, which takes an explicit
 * component, so every path reaches the same layout resource.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;

public abstract class ViewOrderDetailTestResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView testResultLabel;

  @NonNull
  public final TextView testResultText;

  /**
   * Holds whatever was last passed to setTestResult. getTestResult returns this field, not the
   * text shown, so edits made directly on testResultText are not reflected here.
   */
  @Bindable
  protected String mTestResult;

  protected ViewOrderDetailTestResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView testResultLabel, TextView testResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testResultLabel = testResultLabel;
    this.testResultText = testResultText;
  }

  public abstract void setTestResult(@Nullable String testResult);

  @Nullable
  public String getTestResult() {
    return mTestResult;
  }

  @NonNull
  public static ViewOrderDetailTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, LayoutInflater ignores attachToRoot and returns a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailTestResultBinding>inflateInternal(inflater, R.layout.view_order_detail_test_result, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderDetailTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the layout detached. The caller must add getRoot()
    // to a hierarchy itself.
    return ViewDataBinding.<ViewOrderDetailTestResultBinding>inflateInternal(inflater, R.layout.view_order_detail_test_result, null, false, component);
  }

  public static ViewOrderDetailTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderDetailTestResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_order_detail_test_result; bind looks the
    // binding up for that layout id.
    return (ViewOrderDetailTestResultBinding)bind(component, view, R.layout.view_order_detail_test_result);
  }
}
