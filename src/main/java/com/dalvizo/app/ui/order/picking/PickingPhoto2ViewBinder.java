/*
 * Renders a list item whose MultiData payload is an OrderPictureData, using the
 * view_order_picking_photo_item2 data-binding layout. onCreateViewHolder inflates the layout and
 * attaches the shared listener once per holder. onBindViewHolder only swaps the picture object, so
 * a recycled row keeps its callback.
 */
package com.dalvizo.app.ui.order.picking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewOrderPickingPhotoItem2Binding;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.dto.OrderPictureData;

/**
 * Description: 简单展示
 **/
public class PickingPhoto2ViewBinder extends ItemViewBinder<MultiData, PickingPhoto2ViewBinder.OrderPickingPhotoViewHolder> {

    /**
     * One listener instance is set as the callback on every binding this binder inflates.
     */
    private final OrderPickingPhotoListener mPhotoListener;

    public PickingPhoto2ViewBinder(OrderPickingPhotoListener photoListener) {
        this.mPhotoListener = photoListener;
    }

    @Override
    public OrderPickingPhotoViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewOrderPickingPhotoItem2Binding binding = DataBindingUtil.inflate(inflater, R.layout.view_order_picking_photo_item2, parent, false);
        binding.setCallback(this.mPhotoListener);
        return new OrderPickingPhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderPickingPhotoViewHolder holder, MultiData item) {
        // The cast assumes this binder is registered only for items carrying an OrderPictureData;
        // any other payload throws ClassCastException.
        OrderPictureData pictureData = (OrderPictureData) item.getData();
        holder.mItemBinding.setPictureDTO(pictureData);
        // Applies the new picture now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.mItemBinding.executePendingBindings();
    }

    /**
     * Keeps the generated binding so binding a row needs no view lookups.
     */
    static class OrderPickingPhotoViewHolder extends RecyclerView.ViewHolder {
        ViewOrderPickingPhotoItem2Binding mItemBinding;

        public OrderPickingPhotoViewHolder(ViewOrderPickingPhotoItem2Binding binding) {
            super(binding.getRoot());
            this.mItemBinding = binding;
        }
    }
}
