/*
 * Shows the order screen as two swipeable pages, a ViewPager2 driven by OrderListAdapter, with a
 * TabLayout kept in step by TabLayoutMediator.
 */
package com.dalvizo.app.ui.order;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.BaseToolbarActivity;

/**
 * <p>
 * 订单列表
 * </p>
 */
public class OrderListActivity extends BaseToolbarActivity {

   private TabLayout mTabLayout;
   private ViewPager2 mViewPager2;

   @Override
   protected void setContentView(Bundle savedInstanceState) {
      setContentView(R.layout.activity_order_list);
   }

   @Override
   protected void initContentView(Bundle savedInstanceState) {
      mTabLayout = findViewById(R.id.tab_layout);

      mViewPager2 = findViewById(R.id.view_pager);
      OrderListAdapter orderListAdapter = new OrderListAdapter(this);
      mViewPager2.setAdapter(orderListAdapter);

      setTitleText("订单");

      // The mediator asks for a label for each adapter position. Position 0 is the processing page
      // and 1 the finished page, matching the keys OrderListAdapter uses. attach needs the pager's
      // adapter to be set first.
      new TabLayoutMediator(mTabLayout, mViewPager2, (tab, position) -> {
         if (0 == position) {
            tab.setText("进行中订单");
         } else if (1 == position) {
            tab.setText("已完成订单");
         }
      }).attach();
   }
}
