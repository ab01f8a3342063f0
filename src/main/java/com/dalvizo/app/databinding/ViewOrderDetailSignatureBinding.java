/*
 * Holds the signature image, the signature label and the picturePath variable, plus the static
 * entry points that create a binding. The label has no bound value; only the image follows
 * picturePath. The setter and that update live in the subclass.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;

/**
 * Typed access to the view_order_detail_signature layout: the owner's signature image loaded from
 * the picturePath variable.
 */
public abstract class ViewOrderDetailSignatureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final TextView signatureLabel;

  /**
   * Holds the path as given; the subclass passes it to the image loader unchanged.
   */
  @Bindable
  protected String mPicturePath;

  protected ViewOrderDetailSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView signatureImage, TextView signatureLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signatureImage = signatureImage;
    this.signatureLabel = signatureLabel;
  }

  /**
   * The concrete setter schedules the image reload; writing mPicturePath directly does not.
   */
  public abstract void setPicturePath(@Nullable String picturePath);

  @Nullable
  public String getPicturePath() {
    return mPicturePath;
  }

  @NonNull
  public static ViewOrderDetailSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters for the new view and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailSignatureBinding>inflateInternal(inflater, R.layout.view_order_detail_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderDetailSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailSignatureBinding>inflateInternal(inflater, R.layout.view_order_detail_signature, null, false, component);
  }

  /**
   * Expects the root view of an inflated view_order_detail_signature layout.
   */
  public static ViewOrderDetailSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderDetailSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewOrderDetailSignatureBinding)bind(component, view, R.layout.view_order_detail_signature);
  }
}
