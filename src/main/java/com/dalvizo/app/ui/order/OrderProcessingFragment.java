/*
 * Shows the orders still in progress in a RecyclerView with load-more paging, and opens an order's
 * detail screen on tap. The view model holds the pages and paging state. The fragment observes its
 * LiveData, diffs each new list against mOrderList, copies it in and lets DiffUtil notify the
 * adapter. An OrderRefreshEvent only sets a flag, and the reload from page 0 happens at the next
 * onResume.
 */
package com.dalvizo.app.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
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
 * <p>
 * 正在进行的订单列表
 * </p>
 */
public class OrderProcessingFragment extends BaseFragment {

   /**
    * Set by onMessageEvent and cleared by onResume, so several events arriving while the fragment
    * is off screen cause a single reload.
    */
   private AtomicBoolean refreshStatus = new AtomicBoolean(false);
   private OrderProcessingViewModel mViewModel;
   private OrderProcessingAdapter mOrderAdapter;
   private List<OrderDTO> mOrderList;

   private final OrderItemListener mItemListener = new OrderItemListener() {
      @Override
      public void itemOnClick(OrderDTO dto) {
         //进入订单详情
         Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
         intent.putExtra("ORDER_ID", dto.getId());
         startActivity(intent);
      }
   };

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      mViewModel = new ViewModelProvider(this).get(OrderProcessingViewModel.class);
      View rootView = inflater.inflate(R.layout.fragment_order_processing, container, false);
      initialView(rootView);
      return rootView;
   }

   @Override
   public void onResume() {
      super.onResume();
      // The flag is cleared in the same step it is read, so a later resume without a new event
      // does not reload.
      if (refreshStatus.compareAndSet(true, false)) {
         requestOrder(true);
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Pairs with the register call in initialView, which runs from onCreateView.
      EventBus.getDefault().unregister(this);
   }

   private void initialView(View rootView) {
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
      recyclerView.addItemDecoration(itemDecoration);
      mOrderList = new ArrayList<>();
      mOrderAdapter = new OrderProcessingAdapter(mOrderList, mItemListener);
      recyclerView.setAdapter(mOrderAdapter);

      // Asks for the next page only while isLastPage is false, so scrolling to the end of a
      // complete list sends no request.
      recyclerView.addOnScrollListener(new OnLoadMoreListener() {
         @Override
         protected void onLoadMore() {
            if (!mViewModel.isLastPage()) {
               requestOrder(false);
            }
         }
      });

      mViewModel.getOrderData().observe(getViewLifecycleOwner(), dtoList -> {
         List<OrderDTO> newData = dtoList;
         // A null list is treated as empty, so the diff and addAll below do not fail.
         if (ObjectUtils.isNull(dtoList)) {
            newData = new ArrayList<>();
         }
         //两个对象比较，计算出差异
         final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OrderDiffUtilCallback(mOrderList, newData));
         mOrderList.clear();
         mOrderList.addAll(newData);

         diffResult.dispatchUpdatesTo(mOrderAdapter);
      });

      EventBus.getDefault().register(this);
      requestOrder(true);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(OrderRefreshEvent event) {
      refreshStatus.set(true);
   }

   private void requestOrder(boolean reset) {
      // Shows a waiting indicator. The view model's success callback dismisses it through the
      // activity.
      waitingShow();
      // The subscription goes into mDisposable so it can be disposed with the fragment. The cast
      // requires the host activity to be a BaseActivity.
      mDisposable.add(mViewModel.requestOrder(reset, (BaseActivity) getActivity()));
   }


   public static OrderProcessingFragment newInstance() {
      return new OrderProcessingFragment();
   }
}
