/*
 * Renders the test-result row of a multi-type order detail list. It sets a String result on a
 * data-binding layout that is inflated once per holder.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewOrderDetailTestResultBinding;
import com.dalvizo.app.ui.diffutil.MultiData;

/**
 * <p>
 * 检测结论展示 viewholder
 * </p>
 */
public class OrderTestResultViewBinder extends ItemViewBinder<MultiData, OrderTestResultViewBinder.OrderTestResultViewHolder> {

   @NonNull
   @Override
   public OrderTestResultViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
      // attachToParent is false because RecyclerView attaches the holder's view itself when it
      // lays out the row.
      ViewOrderDetailTestResultBinding testResultBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_order_detail_test_result,
            viewGroup, false);
      return new OrderTestResultViewHolder(testResultBinding);
   }

   @Override
   public void onBindViewHolder(@NonNull OrderTestResultViewHolder orderTestResultViewHolder, @NonNull MultiData dataMulti) {
      // The payload must be a String, and any other type makes the cast throw ClassCastException.
      // A null payload passes the cast and is set as null.
      orderTestResultViewHolder.mBinding.setTestResult((String) dataMulti.getData());
      orderTestResultViewHolder.mBinding.executePendingBindings();
   }

   /**
    * Holds the binding so binds reuse it.
    */
   static class OrderTestResultViewHolder extends RecyclerView.ViewHolder {
      ViewOrderDetailTestResultBinding mBinding;

      public OrderTestResultViewHolder(ViewOrderDetailTestResultBinding testResultBinding) {
         super(testResultBinding.getRoot());
         mBinding = testResultBinding;
      }
   }
}
