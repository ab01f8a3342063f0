/*
 * Compares two lists of MultiData rows for RecyclerView's DiffUtil. A row keeps its place when the
 * old and new rows at the compared positions share a view type, and it is rebound unless both hold
 * the very same data object.
 */
package com.dalvizo.app.ui.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvizo.app.utils.ObjectUtils;

import java.util.List;

public class MultiDataDiffCallback extends DiffUtil.Callback {

    private final List<MultiData> oldItems;
    private final List<MultiData> newItems;

    public MultiDataDiffCallback(List<MultiData> oldItems, List<MultiData> newItems) {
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
        // Any two rows of one type count as the same item: old (type 1, A) and new (type 1, B)
        // match, and then their contents count as different.
        return ObjectUtils.equals(oldItems.get(oldItemPosition).getType(), newItems.get(newItemPosition).getType());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // 每次刷新都是新的数据对象，只有同一对象才不用重新绑定
        return oldItems.get(oldItemPosition).getData() == newItems.get(newItemPosition).getData();
    }
}
