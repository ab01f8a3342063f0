/*
 * Calls onLoadMore once when a RecyclerView scrolls its last item fully into view, and not again
 * until the adapter's item count changes. The count that last triggered a load is kept, so
 * repeated scroll events at the bottom don't request the same page twice.
 */
package com.dalvizo.app.views;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.utils.ObjectUtils;

/**
 * 加载更多
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLayoutManager;
    private int lastItemCount;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (mLayoutManager == null) {
            // Cached on the first scroll; the RecyclerView must use a LinearLayoutManager or this
            // cast fails.
            mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        int itemCount = mLayoutManager.getItemCount();
        int findLastCompletelyVisibleItemPosition =
                mLayoutManager.findLastCompletelyVisibleItemPosition();
        // Example: 20 items, position 19 fully visible and lastItemCount 0 fires once and stores
        // 20. It fires again only after the count becomes, say, 40. Because lastItemCount starts
        // at 0, an empty list never fires.
        if (!ObjectUtils.equals(lastItemCount, itemCount) && ObjectUtils.equals(findLastCompletelyVisibleItemPosition, itemCount - 1)) {
            lastItemCount = itemCount;
            //滑动到底部，加载更多数据
            this.onLoadMore();
        }
    }

    protected abstract void onLoadMore();

}
