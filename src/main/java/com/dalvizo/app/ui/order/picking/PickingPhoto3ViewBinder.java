/*
 * Shows an order picture row by its picture type only, using the view_order_picking_photo_item3
 * layout. The listener is attached once when a holder is created, and each bind passes just the
 * type taken from the item's OrderPictureData, not the whole object.
 */
package com.dalvizo.app.ui.order.picking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewOrderPickingPhotoItem3Binding;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.dto.OrderPictureData;

/**
 * Description: 按图片类型展示
 **/
public class PickingPhoto3ViewBinder extends ItemViewBinder<MultiData, PickingPhoto3ViewBinder.OrderPickingPhotoViewHolder> {

    /**
     * Shared by every row; set once per inflated binding, never on rebind.
     */
    private final OrderPickingPhotoListener mPhotoListener;

    public PickingPhoto3ViewBinder(OrderPickingPhotoListener photoListener) {
        this.mPhotoListener = photoListener;
    }

    @Override
    public OrderPickingPhotoViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewOrderPickingPhotoItem3Binding binding = DataBindingUtil.inflate(inflater, R.layout.view_order_picking_photo_item3, parent, false);
        binding.setCallback(this.mPhotoListener);
        return new OrderPickingPhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderPickingPhotoViewHolder holder, MultiData item) {
        // Throws ClassCastException if an item routed to this binder holds anything other than an
        // OrderPictureData.
        OrderPictureData pictureData = (OrderPictureData) item.getData();
        // Unlike the other picture binders, the layout receives only the type value, so any other
        // field of the picture is unavailable to it.
        holder.mItemBinding.setPicType(pictureData.getType());
        // Forces the type to appear immediately so a reused row does not show the old type for a
        // frame.
        holder.mItemBinding.executePendingBindings();
    }

    /**
     * Holder whose only state is the binding for the item3 layout.
     */
    static class OrderPickingPhotoViewHolder extends RecyclerView.ViewHolder {
        ViewOrderPickingPhotoItem3Binding mItemBinding;

        public OrderPickingPhotoViewHolder(ViewOrderPickingPhotoItem3Binding binding) {
            super(binding.getRoot());
            this.mItemBinding = binding;
        }
    }
}
