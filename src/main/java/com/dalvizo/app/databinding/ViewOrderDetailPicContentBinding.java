/*
 * Holds the image view and the pictureDTO variable, and gives the static entry points that create
 * a binding, leaving the setter and every view update to a subclass. inflate builds a new view
 * tree from the layout, and bind attaches to a tree that already exists. The overloads without a
 * component use DataBindingUtil's default one.
 */
package com.dalvizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderPictureDTO;

/**
 * Typed access to the view_order_detail_pic_content layout: one picture of the order, loaded from
 * the pictureDTO variable's domain plus path.
 */
public abstract class ViewOrderDetailPicContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pictureImage;

  /**
   * Protected so the subclass setter can write it. Reading it through getPictureDTO never triggers
   * a rebind.
   */
  @Bindable
  protected OrderPictureDTO mPictureDTO;

  protected ViewOrderDetailPicContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pictureImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureImage = pictureImage;
  }

  /**
   * The concrete setter stores the value and schedules the image reload; assigning mPictureDTO
   * directly skips that.
   */
  public abstract void setPictureDTO(@Nullable OrderPictureDTO pictureDTO);

  @Nullable
  public OrderPictureDTO getPictureDTO() {
    return mPictureDTO;
  }

  @NonNull
  public static ViewOrderDetailPicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root is used only for the new view's layout parameters; with
    // true, the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailPicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailPicContentBinding>inflateInternal(inflater, R.layout.view_order_detail_pic_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderDetailPicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderDetailPicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderDetailPicContentBinding>inflateInternal(inflater, R.layout.view_order_detail_pic_content, null, false, component);
  }

  /**
   * Expects the root view of an already inflated view_order_detail_pic_content layout.
   */
  public static ViewOrderDetailPicContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderDetailPicContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewOrderDetailPicContentBinding)bind(component, view, R.layout.view_order_detail_pic_content);
  }
}
