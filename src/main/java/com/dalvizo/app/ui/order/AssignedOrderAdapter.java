/*
 * A RecyclerView adapter that binds each `OrderDTO` to a data-binding row. At creation, every row
 * binding gets the same `OrderAssignListener` as its callback, and binding then sets only the
 * order, so the layout can call accept or refuse with the order it displays. The list is held by
 * reference, so the owner's in-place changes appear once it notifies the adapter.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.databinding.ViewOrderAssignedItemBinding;
import com.dalvizo.app.utils.Collections3;

import java.util.List;

public class AssignedOrderAdapter extends RecyclerView.Adapter<AssignedOrderAdapter.OrderAssignedViewHolder> {

    private final List<OrderDTO> dataList;
    private final OrderAssignListener mOrderListener;

    public AssignedOrderAdapter(List<OrderDTO> dataList, OrderAssignListener listener) {
        this.dataList = dataList;
        this.mOrderListener = listener;
    }

    @Override
    public OrderAssignedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewOrderAssignedItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_order_assigned_item, parent, false);
        itemBinding.setCallback(mOrderListener);
        return new OrderAssignedViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(OrderAssignedViewHolder holder, int position) {
        holder.mItemBinding.setOrder(dataList.get(position));
        // Bindings run immediately instead of at the next frame, so the row's views match the
        // order before RecyclerView measures it.
        holder.mItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return Collections3.isNotEmpty(dataList) ? dataList.size() : 0;
    }

    static class OrderAssignedViewHolder extends RecyclerView.ViewHolder {

        ViewOrderAssignedItemBinding mItemBinding;

        public OrderAssignedViewHolder(ViewOrderAssignedItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mItemBinding = itemBinding;
        }

    }

    public interface OrderAssignListener {
        void accept(OrderDTO order);
        void refuse(OrderDTO order);
    }
}
