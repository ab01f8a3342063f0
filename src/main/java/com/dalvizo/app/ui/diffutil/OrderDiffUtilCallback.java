/*
 * Tells DiffUtil how two lists of orders differ. Rows are matched by order id, and a matched row
 * counts as unchanged when its status name and its test status name are both equal.
 */
package com.dalvizo.app.ui.diffutil;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.utils.ObjectUtils;

import java.util.List;

public class OrderDiffUtilCallback extends DiffUtil.Callback {

    private final List<OrderDTO> oldItems;
    private final List<OrderDTO> newItems;

    public OrderDiffUtilCallback(List<OrderDTO> oldItems, List<OrderDTO> newItems) {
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
        // Ids are compared null-safely, so two orders whose ids are both null count as the same
        // item.
        return ObjectUtils.equals(oldItems.get(oldItemPosition).getId(), newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        OrderDTO oldItem = oldItems.get(oldItemPosition);
        OrderDTO newItem = newItems.get(newItemPosition);
        // Only these two names are checked. A matched order whose other fields change is reported
        // as unchanged, so it is not rebound.
        return ObjectUtils.equals(oldItem.getStatusName(), newItem.getStatusName())
                && ObjectUtils.equals(oldItem.getTestStatusName(), newItem.getTestStatusName());
    }
}
