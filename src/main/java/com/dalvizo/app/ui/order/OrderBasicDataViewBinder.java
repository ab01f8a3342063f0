/*
 * An item binder from the multitype library for the basic-information row on the order detail
 * screen. The row's payload arrives inside `MultiData` and is cast to `OrderDetailDTO` at bind
 * time. Registering this binder for items with another payload would therefore throw
 * `ClassCastException`. At creation, each row binding gets the single `OrderBasicListener`, so the
 * layout can call `contactOwner`.
 */
package com.dalvizo.app.ui.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.databinding.ViewOrderDetailBasicItemBinding;
import com.dalvizo.app.ui.diffutil.MultiData;

public class OrderBasicDataViewBinder extends ItemViewBinder<MultiData, OrderBasicDataViewBinder.OrderDetailBasicViewHolder> {

    private final OrderBasicListener mBasicListener;

    public OrderBasicDataViewBinder(OrderBasicListener listener) {
        this.mBasicListener = listener;
    }

    @Override
    public OrderDetailBasicViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewOrderDetailBasicItemBinding basicItemBinding = DataBindingUtil.inflate(inflater, R.layout.view_order_detail_basic_item, parent, false);
        basicItemBinding.setCallback(mBasicListener);
        return new OrderDetailBasicViewHolder(basicItemBinding);
    }

    @Override
    public void onBindViewHolder(OrderDetailBasicViewHolder holder, MultiData item) {
        // The cast relies on the payload type matching this binder's registration.
        OrderDetailDTO orderDetailDTO = (OrderDetailDTO) item.getData();
        holder.mItemBinding.setOrder(orderDetailDTO);
        // Executing pending bindings immediately keeps the row's views in step with the order
        // before layout.
        holder.mItemBinding.executePendingBindings();
    }

    static class OrderDetailBasicViewHolder extends RecyclerView.ViewHolder {
        ViewOrderDetailBasicItemBinding mItemBinding;

        public OrderDetailBasicViewHolder(ViewOrderDetailBasicItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mItemBinding = itemBinding;
        }
    }

    public interface OrderBasicListener {
        void contactOwner();
    }
}
