/*
 * Binds finished orders into data-bound list rows that all share one click listener. The adapter
 * keeps the caller's list itself rather than a copy, so the owner changes that list and then
 * notifies the adapter. OrderFinishedFragment does this through a DiffUtil result.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.databinding.ViewOrderFinishedItemBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 已完成订单列表项
 */
public class OrderFinishedAdapter extends RecyclerView.Adapter<OrderFinishedAdapter.OrderFinishedViewHolder> {

    final private List<OrderDTO> dataList;
    final private OrderItemListener mItemListener;

    public OrderFinishedAdapter(List<OrderDTO> dataList, OrderItemListener itemListener) {
        this.dataList = dataList;
        this.mItemListener = itemListener;
    }

    @NotNull
    @Override
    public OrderFinishedViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The click listener is the same for every row, so it is set once per created holder
        // rather than on each bind.
        ViewOrderFinishedItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.view_order_finished_item, parent, false);
        itemBinding.setCallback(mItemListener);
        return new OrderFinishedViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull OrderFinishedViewHolder holder, int position) {
        holder.mItemBinding.setOrder(dataList.get(position));
        // executePendingBindings applies the new order during this bind instead of on the next
        // frame. Without it, a recycled row could briefly show the previous order's values.
        holder.mItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class OrderFinishedViewHolder extends RecyclerView.ViewHolder {
        ViewOrderFinishedItemBinding mItemBinding;
        public OrderFinishedViewHolder(ViewOrderFinishedItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mItemBinding = itemBinding;
        }
    }

}
