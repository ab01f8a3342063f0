/*
 * Renders the photo grid cells through data binding and reports item taps and delete taps to a
 * single listener. Each update replaces the whole item list. The first list is inserted wholesale,
 * and later lists are diffed against the current one so that only changed cells are updated. Items
 * match when their type and id match, and their contents match when their picture paths match.
 */
package com.dalvizo.app.ui.order.inspecting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.databinding.ViewInspectingPhotoItemBinding;
import com.dalvizo.app.ui.dto.InspectingPhotoData;
import com.dalvizo.app.utils.Collections3;
import com.dalvizo.app.utils.ObjectUtils;

import java.util.List;

public class InspectingPhotoAdapter extends RecyclerView.Adapter<InspectingPhotoAdapter.OrderPhotoViewHolder> {

    /**
     * Null until the first resetPhotoList call. It holds the caller's list itself, not a copy.
     */
    private List<InspectingPhotoData> mDataList;
    private final OrderPhotoListener mPhotoListener;

    public interface OrderPhotoListener {
        /**
         * 选择照片
         */
        void onItemClick(InspectingPhotoData inspectingPhotoData);

        /**
         * 删除照片
         */
        void onDeleteClick(InspectingPhotoData inspectingPhotoData);
    }


    public InspectingPhotoAdapter(OrderPhotoListener onPhotoListener) {
        this.mPhotoListener = onPhotoListener;
    }

    @Override
    public OrderPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewInspectingPhotoItemBinding viewInspectingPhotoItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_inspecting_photo_item, parent, false);
        // The listener is attached once per created holder; rebinding only swaps the item data.
        viewInspectingPhotoItemBinding.setCallback(mPhotoListener);
        return new OrderPhotoViewHolder(viewInspectingPhotoItemBinding);
    }

    @Override
    public void onBindViewHolder(OrderPhotoViewHolder holder, int position) {
        InspectingPhotoData inspectingPhotoData = mDataList.get(position);
        holder.mItemBinding.setPictureData(inspectingPhotoData);
        // The show flag is true only for photo items (type 6) and false for the picker tile (type
        // 1).
        holder.mItemBinding.setShow(inspectingPhotoData.getType() == 6);
        // executePendingBindings applies the new values immediately rather than on the next frame,
        // so a recycled cell does not briefly show its previous item.
        holder.mItemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any list has been set.
        return Collections3.isNotEmpty(mDataList) ? mDataList.size() : 0;
    }

    static class OrderPhotoViewHolder extends RecyclerView.ViewHolder {
        ViewInspectingPhotoItemBinding mItemBinding;

        public OrderPhotoViewHolder(ViewInspectingPhotoItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mItemBinding = itemBinding;
        }
    }

    public void resetPhotoList(List<InspectingPhotoData> newItems) {
        if (mDataList == null) {
            mDataList = newItems;
            // There is no old list to diff against, so every item is reported as inserted.
            notifyItemRangeInserted(0, newItems.size());
        } else {
            // The callbacks read mDataList as the old list. It must stay unchanged until the diff
            // has been computed and dispatched, which is why it is replaced only afterwards.
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mDataList.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Same type and same id means the same item
                    InspectingPhotoData oldItem = mDataList.get(oldItemPosition);
                    InspectingPhotoData newItem = newItems.get(newItemPosition);
                    // A photo keeps its cell while its server id stays the same; an id missing
                    // from the new list is reported as a removal.
                    return ObjectUtils.equals(oldItem.getType(), newItem.getType()) && ObjectUtils.equals(oldItem.getId(), newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    InspectingPhotoData oldItem = mDataList.get(oldItemPosition);
                    InspectingPhotoData newItem = newItems.get(newItemPosition);
                    // Only the path is compared, so changes to other fields do not cause a rebind.
                    return ObjectUtils.equals(oldItem.getPicturePath(), newItem.getPicturePath());
                }
            }).dispatchUpdatesTo(this);
            mDataList = newItems;
        }
    }
}
