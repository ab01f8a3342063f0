/*
 * Binds an OrderPictureData from a MultiData item into the view_order_picking_photo_item4 layout.
 * Each new holder gets the shared listener as its binding callback at inflation; each bind then
 * hands the whole picture object to the layout and flushes it.
 */
package com.dalvizo.app.ui.order.picking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewOrderPickingPhotoItem4Binding;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.dto.OrderPictureData;

public class PickingPhoto4ViewBinder extends ItemViewBinder<MultiData, PickingPhoto4ViewBinder.OrderPickingPhotoViewHolder> {

    /**
     * Passed to every binding this binder creates, so all rows report to the same listener.
     */
    private final OrderPickingPhotoListener mPhotoListener;

    public PickingPhoto4ViewBinder(OrderPickingPhotoListener photoListener) {
        this.mPhotoListener = photoListener;
    }

    @Override
    public OrderPickingPhotoViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewOrderPickingPhotoItem4Binding binding = DataBindingUtil.inflate(inflater, R.layout.view_order_picking_photo_item4, parent, false);
        binding.setCallback(this.mPhotoListener);
        return new OrderPickingPhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderPickingPhotoViewHolder holder, MultiData item) {
        // Assumes the item's data is an OrderPictureData; a different type fails the cast at bind
        // time.
        OrderPictureData pictureData = (OrderPictureData) item.getData();
        holder.mItemBinding.setPictureDTO(pictureData);
        // Without this flush, a recycled row could show the previous picture until the next frame.
        holder.mItemBinding.executePendingBindings();
    }

    /**
     * Holds the item4 binding so bind calls can reach its setters directly.
     */
    static class OrderPickingPhotoViewHolder extends RecyclerView.ViewHolder {
        ViewOrderPickingPhotoItem4Binding mItemBinding;

        public OrderPickingPhotoViewHolder(ViewOrderPickingPhotoItem4Binding binding) {
            super(binding.getRoot());
            this.mItemBinding = binding;
        }
    }
}
