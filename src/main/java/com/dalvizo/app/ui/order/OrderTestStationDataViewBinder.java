/*
 * Renders the basic order information row of a multi-type order detail list. The holder's
 * data-binding layout receives the whole OrderDetailDTO taken from the MultiData payload.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.databinding.ViewOrderDetailTestStationBinding;
import com.dalvizo.app.ui.diffutil.MultiData;

/**
 * <p>
 * 预约基础信息 viewholder
 * </p>
 */
public class OrderTestStationDataViewBinder extends ItemViewBinder<MultiData, OrderTestStationDataViewBinder.OrderTestStationViewHolder> {

   /**
    * Binds the order's test station row. The MultiData payload must be an OrderDetailDTO.
    */
   @NonNull
   @Override
   public OrderTestStationViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
      // Inflating through DataBindingUtil returns the layout's generated binding class together
      // with the view, and the holder wraps both.
      ViewOrderDetailTestStationBinding testStationBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_order_detail_test_station,
            viewGroup, false);
      return new OrderTestStationViewHolder(testStationBinding);
   }

   @Override
   public void onBindViewHolder(@NonNull OrderTestStationViewHolder orderTestStationViewHolder, @NonNull MultiData dataMulti) {
      // setOrderDTO passes the whole detail object to the layout. executePendingBindings applies
      // it now rather than at the next frame, so the row is filled before RecyclerView measures
      // it.
      orderTestStationViewHolder.mBinding.setOrderDTO((OrderDetailDTO) dataMulti.getData());
      orderTestStationViewHolder.mBinding.executePendingBindings();
   }

   /**
    * Keeps the binding so rebinding a recycled row needs no view lookups.
    */
   static class OrderTestStationViewHolder extends RecyclerView.ViewHolder {
      ViewOrderDetailTestStationBinding mBinding;

      public OrderTestStationViewHolder(ViewOrderDetailTestStationBinding testStationBinding) {
         super(testStationBinding.getRoot());
         mBinding = testStationBinding;
      }
   }
}
