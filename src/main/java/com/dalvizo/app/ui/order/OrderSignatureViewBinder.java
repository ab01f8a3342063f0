/*
 * Renders the signature row of a multi-type order detail list by setting the row's picture path
 * string on a data-binding layout.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewOrderDetailSignatureBinding;
import com.dalvizo.app.ui.diffutil.MultiData;

/**
 * <p>
 * 预约签字确认 viewholder
 * </p>
 */
public class OrderSignatureViewBinder extends ItemViewBinder<MultiData, OrderSignatureViewBinder.OrderSignatureViewHolder> {

   @NonNull
   @Override
   public OrderSignatureViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
      // Inflated with attachToParent false, because RecyclerView adds the row view to its parent
      // itself.
      ViewOrderDetailSignatureBinding signatureBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_order_detail_signature,
            viewGroup, false);
      return new OrderSignatureViewHolder(signatureBinding);
   }

   @Override
   public void onBindViewHolder(@NonNull OrderSignatureViewHolder holder, @NonNull MultiData dataMulti) {
      // The MultiData payload must be a String, or the cast throws. executePendingBindings applies
      // it immediately, so a recycled row shows the new signature at once.
      holder.mBinding.setPicturePath((String) dataMulti.getData());
      holder.mBinding.executePendingBindings();
   }

   /**
    * Keeps the binding for reuse by each bind.
    */
   static class OrderSignatureViewHolder extends RecyclerView.ViewHolder {
      ViewOrderDetailSignatureBinding mBinding;

      public OrderSignatureViewHolder(ViewOrderDetailSignatureBinding signatureBinding) {
         super(signatureBinding.getRoot());
         this.mBinding = signatureBinding;
      }
   }
}
