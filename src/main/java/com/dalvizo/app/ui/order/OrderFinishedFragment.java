/*
 * Lists finished orders with paged loading and a deferred refresh. The first page is requested
 * when the view is created, and more pages are requested when scrolling reaches the end. The view
 * model's LiveData delivers each full list, which is diffed into the adapter's list. An
 * OrderRefreshEvent from EventBus only raises a flag, and the reload happens on the next onResume.
 * Tapping a row opens OrderDetailActivity for that order.
 */
package com.dalvizo.app.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.ui.BaseFragment;
import com.dalvizo.app.ui.diffutil.OrderDiffUtilCallback;
import com.dalvizo.app.ui.dto.OrderRefreshEvent;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.views.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已完成订单列表页面
 */
public class OrderFinishedFragment extends BaseFragment {

    private OrderFinishedViewModel mViewModel;

    /**
     * Set by onMessageEvent. compareAndSet in onResume clears it and reloads once, however many
     * events arrived while the fragment was away.
     */
    private AtomicBoolean refreshStatus = new AtomicBoolean(false);

    private OrderFinishedAdapter mOrderAdapter;
    private List<OrderDTO> mOrderList;

    private OrderItemListener mItemListener = new OrderItemListener() {
        @Override
        public void itemOnClick(OrderDTO order) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            // ORDER_ID is the extra key that OrderDetailActivity reads.
            intent.putExtra("ORDER_ID", order.getId());
            startActivity(intent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(OrderFinishedViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_order_finished, container, false);
        initialView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshStatus.compareAndSet(true, false)) {
            requestOrder(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initialView, which runs from onCreateView, so each view
        // registers once. EventBus throws if a subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    private void initialView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        mOrderList = new ArrayList<>();
        mOrderAdapter = new OrderFinishedAdapter(mOrderList, mItemListener);
        recyclerView.setAdapter(mOrderAdapter);

        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // Skips loading when the view model reports the last page; a scroll-driven request
                // passes refresh as false.
                if (!mViewModel.isLastPage()) {
                    requestOrder(false);
                }
            }
        });

        mViewModel.getOrderData().observe(getViewLifecycleOwner(), orderList -> {
            // A null list becomes empty, so the diff removes every row.
            if (ObjectUtils.isNull(orderList)) {
                orderList = new ArrayList<>();
            }
            // The diff reads the old rows, so it runs before mOrderList is cleared. The adapter
            // holds mOrderList itself, which is why the list is refilled in place.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new OrderDiffUtilCallback(mOrderList, orderList));
            mOrderList.clear();
            mOrderList.addAll(orderList);
            result.dispatchUpdatesTo(mOrderAdapter);
        });

        EventBus.getDefault().register(this);
        requestOrder(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderRefreshEvent event){
        refreshStatus.set(true);
    }

    /**
     * 已完成订单列表请求
     */
    private void requestOrder(boolean refresh) {
        waitingShow();
        // The host activity must be a BaseActivity; any other host throws ClassCastException at
        // this cast.
        mDisposable.add(mViewModel.requestOrder(refresh, (BaseActivity) getActivity()));
    }

    /**
     * 已完成订单列表页面
     */
    public static OrderFinishedFragment newInstance() {
        return new OrderFinishedFragment();
    }

}
