/*
 * Binds the normal section header rows of the picking photo grid, passing each row's
 * OrderPictureData into a data-bound layout that renders it.
 */
package com.dalvizo.app.ui.order.picking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewOrderPickingPhotoItemBinding;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.dto.OrderPictureData;

/**
 * 图片类型标题
 */
public class PickingPhoto1ViewBinder extends ItemViewBinder<MultiData, PickingPhoto1ViewBinder.OrderPickingPhotoViewHolder> {

    @NonNull
    @Override
    public OrderPickingPhotoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewOrderPickingPhotoItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_order_picking_photo_item, parent, false);
        return new OrderPickingPhotoViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderPickingPhotoViewHolder holder, @NonNull MultiData item) {
        // The item's data is the label the view model built from a string resource.
        // executePendingBindings applies it now rather than on the next frame, so a recycled row
        // never shows the previous item's label.
        holder.mItemBinding.setPictureDTO((OrderPictureData) item.getData());
        holder.mItemBinding.executePendingBindings();
    }

    /**
     * Keeps the binding, so each bind sets data on it instead of looking views up again.
     */
    static class OrderPickingPhotoViewHolder extends RecyclerView.ViewHolder {
        ViewOrderPickingPhotoItemBinding mItemBinding;

        public OrderPickingPhotoViewHolder(ViewOrderPickingPhotoItemBinding itemBinding) {
            super(itemBinding.getRoot());
            mItemBinding = itemBinding;
        }

    }
}
