/*
 * Shows a paged list of orders in the assigned status and lets the user accept or refuse each one.
 * The view model holds the list as LiveData. The activity observes it, diffs each new list against
 * its own copy `mOrderList`, which the adapter reads by reference, and switches between the empty
 * text and the list. `onResume` reloads from the first page, and scrolling to the end asks for the
 * next page unless the view model reports the last page. Accept and refuse call the server through
 * the view model and then drop the order from the LiveData; accepting also opens that order's
 * detail screen.
 */
package com.dalvizo.app.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.diffutil.OrderDiffUtilCallback;
import com.dalvizo.app.ui.dto.BadgeCountEvent;
import com.dalvizo.app.ui.home.MainActivity;
import com.dalvizo.app.utils.ActivityManager;
import com.dalvizo.app.utils.Collections3;
import com.dalvizo.app.utils.DeviceUtils;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.views.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssignedOrderActivity extends BaseToolbarActivity {

    private TextView mEmptyText;
    private RecyclerView mRecyclerView;
    private List<OrderDTO> mOrderList;
    private AssignedOrderAdapter mOrderAdapter;
    private AssignedOrderViewModel mViewModel;

    /**
     * One listener is shared by every row. Each action shows the waiting dialog before its request
     * and dismisses it in the success callback.
     */
    private AssignedOrderAdapter.OrderAssignListener mAssignListener = new AssignedOrderAdapter.OrderAssignListener() {
        @Override
        public void accept(OrderDTO dto) {
            waitingShow();
            mDisposable.add(mViewModel.acceptOrder(dto.getId(), new BaseObserver<Void>(AssignedOrderActivity.this) {
                @Override
                public void onHandleSuccess(Void data, String message) {
                    waitingDismiss();
                    DialogUtils.showToast(AssignedOrderActivity.this, message);
                    // Removal goes through the view model rather than `mOrderList`, so the
                    // observer below recomputes the diff and dispatches the removal to the
                    // adapter.
                    mViewModel.removeOrder(dto);
                    // 打开详情
                    Intent intent = new Intent(AssignedOrderActivity.this, OrderDetailActivity.class);
                    // The detail screen receives the order id under the "ORDER_ID" key.
                    intent.putExtra("ORDER_ID", dto.getId());
                    startActivity(intent);
                }
            }));
        }

        @Override
        public void refuse(OrderDTO dto) {
            waitingShow();
            mDisposable.add(mViewModel.refuseOrder(dto.getId(), new BaseObserver<Void>(AssignedOrderActivity.this) {
                @Override
                public void onHandleSuccess(Void data, String message) {
                    waitingDismiss();
                    DialogUtils.showToast(AssignedOrderActivity.this, message);
                    mViewModel.removeOrder(dto);
                }
            }));
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_assigned_order);
        // The provider is scoped to this activity, so the paging state and loaded list survive
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(AssignedOrderViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitleText("派单提醒");
        mEmptyText = findViewById(R.id.empty_text);
        mRecyclerView = findViewById(R.id.recycler_view);
        // adapter
        mOrderList = new ArrayList<>();
        // The adapter keeps this exact list instance. The observer only clears and refills it and
        // never reassigns it, so the adapter always reads the current contents.
        mOrderAdapter = new AssignedOrderAdapter(mOrderList, mAssignListener);
        mRecyclerView.setAdapter(mOrderAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // `requestOrder(false)` makes the view model increment `pageNo`. This guard stops
                // it from asking beyond the last page.
                if (!mViewModel.isLastPage()) {
                    requestOrder(false);
                }
            }
        });
        mViewModel.getOrderData().observe(this, resultList -> {
            // A null result is treated the same as an empty one.
            if (ObjectUtils.isNull(resultList)) {
                resultList = new ArrayList<>();
            }
            if (Collections3.isEmpty(resultList)) {
                // DiffUtil is skipped on empty results, so the list is cleared and the whole
                // adapter is refreshed instead.
                mOrderList.clear();
                mOrderAdapter.notifyDataSetChanged();
                mEmptyText.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mEmptyText.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // 使用 DiffUtil 对数据进行比较后分发
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OrderDiffUtilCallback(mOrderList, resultList));
                // diffUtil 比较完成后 更新数据集
                mOrderList.clear();
                // The diff above was calculated from `mOrderList` before this refill. Swapping the
                // steps would leave nothing old to compare against. Dispatching only after the
                // refill makes the adapter's notifications match the new contents.
                mOrderList.addAll(resultList);
                diffResult.dispatchUpdatesTo(mOrderAdapter);
            }
        });
        // 移除右上角角标
        DeviceUtils.removeBadgeCount(this);
        // After the launcher badge is removed, subscribers to `BadgeCountEvent` are told to update
        // their own counts.
        EventBus.getDefault().post(new BadgeCountEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 0. For example, after pages 0 and 1 are loaded, returning
        // here resets `pageNo` to 0 and replaces the list with the first page.
        requestOrder(true);
    }

    @Override
    public void onBackPressed() {
        // If `ActivityManager` tracks no `MainActivity`, it is started before finishing, so
        // leaving this screen still lands on the main screen.
        if (!ActivityManager.getInstance().hasActivity(MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void customBackOnClick(View v) {
        if (!ActivityManager.getInstance().hasActivity(MainActivity.class)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    private void requestOrder(boolean isRefresh) {
        // The waiting dialog shown here is dismissed by the view model's success callback.
        waitingShow();
        mDisposable.add(mViewModel.requestOrder(isRefresh, this));
    }
}
