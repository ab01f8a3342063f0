/*
 * Renders one picture row in a multi-type order detail list. onCreateViewHolder inflates the
 * data-binding layout once per holder, and onBindViewHolder sets the row's OrderPictureDTO on it.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderPictureDTO;
import com.dalvizo.app.databinding.ViewOrderDetailPicContentBinding;
import com.dalvizo.app.ui.diffutil.MultiData;

/**
 * <p>
 * 预约行照内容展示 viewholder
 * </p>
 */
public class OrderPicContentDataViewBinder extends ItemViewBinder<MultiData, OrderPicContentDataViewBinder.OrderPicContentViewHolder> {

   @NonNull
   @Override
   public OrderPicContentViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
      ViewOrderDetailPicContentBinding picContentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_order_detail_pic_content,
            viewGroup, false);
      return new OrderPicContentViewHolder(picContentBinding);
   }

   @Override
   public void onBindViewHolder(@NonNull OrderPicContentViewHolder picContentViewHolder, @NonNull MultiData dataMulti) {
      // The MultiData payload must be an OrderPictureDTO, or the cast throws ClassCastException.
      // executePendingBindings applies the value at once, so a recycled row does not keep showing
      // the earlier picture.
      picContentViewHolder.mPicBinding.setPictureDTO((OrderPictureDTO) dataMulti.getData());
      picContentViewHolder.mPicBinding.executePendingBindings();
   }

   /**
    * Keeps the binding so each bind reuses it instead of looking views up again.
    */
   static class OrderPicContentViewHolder extends RecyclerView.ViewHolder {
      ViewOrderDetailPicContentBinding mPicBinding;

      public OrderPicContentViewHolder(ViewOrderDetailPicContentBinding picContentBinding) {
         super(picContentBinding.getRoot());
         mPicBinding = picContentBinding;
      }
   }
}
