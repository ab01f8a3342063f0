/*
 * Compares two lists of typed photo entries for DiffUtil. Two entries are the same item when their
 * types are equal and their data's toString output matches.
 */
package com.dalvizo.app.ui.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvizo.app.ui.dto.OrderPictureData;
import com.dalvizo.app.utils.ObjectUtils;

import java.util.List;

public class PickPhotoDiffCallback extends DiffUtil.Callback {

    private final List<MultiData<OrderPictureData>> oldItems;
    private final List<MultiData<OrderPictureData>> newItems;

    public PickPhotoDiffCallback(List<MultiData<OrderPictureData>> oldItems,
                                 List<MultiData<OrderPictureData>> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MultiData<OrderPictureData> oldItem = oldItems.get(oldItemPosition);
        MultiData<OrderPictureData> newItem = newItems.get(newItemPosition);
        return (ObjectUtils.equals(oldItem.getType(), newItem.getType())) &&
                (ObjectUtils.equals(oldItem.getData().toString(), newItem.getData().toString()));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        // Always returning true means matched items are never reported as changed, so their rows
        // are not rebound.
        return true;
    }
}
