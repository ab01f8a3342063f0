/*
 * RecyclerView adapter for ongoing orders that binds each OrderDTO into a data-binding row. It
 * keeps the list object it was constructed with, so the owner edits that list and then sends
 * change notifications itself. OrderProcessingFragment does this with DiffUtil.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.databinding.ViewOrderProcessingItemBinding;

import java.util.List;

/**
 * <p>
 * 进行中订单 Adapter
 * </p>
 */
public class OrderProcessingAdapter extends RecyclerView.Adapter<OrderProcessingAdapter.OrderProcessingViewHolder> {

   /**
    * Shared with the owner. getItemCount and onBindViewHolder read it directly, so its contents
    * must match what the adapter has been notified of.
    */
   private final List<OrderDTO> dataList;
   private final OrderItemListener mItemListener;

   public OrderProcessingAdapter(List<OrderDTO> dataList, OrderItemListener listener) {
      this.dataList = dataList;
      mItemListener = listener;
   }

   @NonNull
   @Override
   public OrderProcessingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      ViewOrderProcessingItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.view_order_processing_item, parent, false);
      // The listener is the same for every row, so it is set once per holder rather than on each
      // bind.
      itemBinding.setCallback(mItemListener);
      return new OrderProcessingViewHolder(itemBinding);
   }

   @Override
   public void onBindViewHolder(@NonNull OrderProcessingViewHolder holder, int position) {
      // Position comes from RecyclerView and is within 0 to getItemCount minus one, as long as
      // notifications match the list.
      OrderDTO orderDTO = dataList.get(position);
      holder.mItemBinding.setOrder(orderDTO);
      holder.mItemBinding.executePendingBindings();
   }

   @Override
   public int getItemCount() {
      return dataList.size();
   }

   static class OrderProcessingViewHolder extends RecyclerView.ViewHolder {
      ViewOrderProcessingItemBinding mItemBinding;

      public OrderProcessingViewHolder(@NonNull ViewOrderProcessingItemBinding itemBinding) {
         super(itemBinding.getRoot());
         mItemBinding = itemBinding;
      }
   }

}
