/*
 * Supplies the two order list fragments to ViewPager2, creating both up front and returning the
 * stored instance for each position.
 */
package com.dalvizo.app.ui.order;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * <p>
 * 订单列表 Adapter 管理
 * </p>
 */
public class OrderListAdapter extends FragmentStateAdapter {

   private static final int PAGE_PROCESSING = 0;
   private static final int PAGE_FINISHED = 1;

   /**
    * Keyed by page position, and getItemCount is its size. Adding a page means putting one more
    * entry here and a tab label in OrderListActivity.
    */
   private final SparseArray<Fragment> mFragments = new SparseArray<>();

   public OrderListAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
      mFragments.put(PAGE_PROCESSING, OrderProcessingFragment.newInstance());
      mFragments.put(PAGE_FINISHED, OrderFinishedFragment.newInstance());
   }

   @NonNull
   @Override
   public Fragment createFragment(int position) {
      return mFragments.get(position);
   }

   @Override
   public int getItemCount() {
      return mFragments.size();
   }

}
