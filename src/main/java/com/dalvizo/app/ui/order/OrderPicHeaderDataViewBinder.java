/*
 * Renders a picture-section header row in a multi-type order detail list and hands clicks to a
 * listener supplied by the owner. The listener is set on the binding once, when a holder is
 * created. Each bind then only sets that row's OrderPicHeader.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewOrderDetailPicHeaderBinding;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.dto.OrderPicHeader;

/**
 * <p>
 * 预约行照一行展示 viewholer
 * </p>
 */
public class OrderPicHeaderDataViewBinder extends ItemViewBinder<MultiData, OrderPicHeaderDataViewBinder.OrderDetailPicHeaderViewHolder> {

   /**
    * Implemented by the list's owner to receive a header's modify action.
    */
   public interface OrderPicHeaderListener {
      void modifyOnClick(OrderPicHeader orderPicHeader);
   }

   private final OrderPicHeaderListener mHeaderListener;

   public OrderPicHeaderDataViewBinder(OrderPicHeaderListener headerListener) {
      mHeaderListener = headerListener;
   }

   @NonNull
   @Override
   public OrderDetailPicHeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
      ViewOrderDetailPicHeaderBinding picHeaderBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_order_detail_pic_header,
            viewGroup, false);
      // Set here rather than in onBindViewHolder because the same listener serves every row.
      picHeaderBinding.setCallback(mHeaderListener);

      return new OrderDetailPicHeaderViewHolder(picHeaderBinding);
   }

   @Override
   public void onBindViewHolder(@NonNull OrderDetailPicHeaderViewHolder orderDetailPicHeaderViewHolder, @NonNull MultiData dataMulti) {
      // The payload must be an OrderPicHeader, or the cast fails with ClassCastException.
      OrderPicHeader picHeader = (OrderPicHeader) dataMulti.getData();
      orderDetailPicHeaderViewHolder.mHeaderBinding.setPicHeader(picHeader);
      orderDetailPicHeaderViewHolder.mHeaderBinding.executePendingBindings();
   }

   /**
    * Holds the binding for reuse across binds.
    */
   static class OrderDetailPicHeaderViewHolder extends RecyclerView.ViewHolder {
      ViewOrderDetailPicHeaderBinding mHeaderBinding;

      public OrderDetailPicHeaderViewHolder(ViewOrderDetailPicHeaderBinding headerBinding) {
         super(headerBinding.getRoot());
         mHeaderBinding = headerBinding;
      }
   }
}
