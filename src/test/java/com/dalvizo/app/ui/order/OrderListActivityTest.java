/*
 * Tests for the two-tab order list hosted in a ViewPager2. The in-progress tab shows 6 orders and
 * the finished tab 10, growing to 12 once the list is scrolled to its end. Tapping a row opens
 * that order's detail screen. An OrderRefreshEvent posted on EventBus causes a reload, but the
 * in-progress count changes only once that tab is selected again. The tests also check paging over
 * 18 in-progress orders and that a tab rebuilds its rows after its fragment is detached and
 * attached.
 */
package com.dalvizo.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.dto.OrderRefreshEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class OrderListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    private static Fragment fragment(OrderListActivity activity, int position) {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which is the
        // position by default.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView page(OrderListActivity activity, int position) {
        return fragment(activity, position).requireView().findViewById(R.id.recycler_view);
    }

    /**
     * The result of the accept call is ignored; the change is read later from the server or the
     * list, after an idle.
     */
    private static void accept(String id) {
        ApiRepository.getInstance().acceptOrder(id, new BaseObserver<Void>() {
            @Override
            public void onHandleSuccess(Void data, String message) {
            }
        });
    }

    @Test
    public void tabsListPagedOrdersOpenTheDetailAndReloadAfterRefreshEvent() {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Backend.idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("进行中订单", tabs.getTabAt(0).getText().toString());
        assertEquals("已完成订单", tabs.getTabAt(1).getText().toString());
        assertEquals(6, page(activity, 0).getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        Backend.idle();
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView finished = page(activity, 1);
        assertEquals(10, finished.getAdapter().getItemCount());
        ((ViewGroup) finished.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", detail.getStringExtra("ORDER_ID"));
        Backend.scrollToEnd(finished);
        assertEquals(12, finished.getAdapter().getItemCount());
        assertTrue(new ViewModelProvider(fragment(activity, 1)).get(OrderFinishedViewModel.class).isLastPage());

        // After order 1001 is accepted and the refresh event is posted, the in-progress tab still
        // shows 6 while the finished tab is current; it shows 7 only after being selected.
        accept("1001");
        EventBus.getDefault().post(new OrderRefreshEvent());
        Backend.idle();
        assertEquals(6, page(activity, 0).getAdapter().getItemCount());
        tabs.getTabAt(0).select();
        Backend.idle();
        assertEquals(7, page(activity, 0).getAdapter().getItemCount());
    }

    @Test
    public void inProgressTabLoadsTheNextPageAtTheEndOnly() {
        // Accepting all 12 assigned orders raises the in-progress count from 6 to 18, which needs
        // two pages.
        for (int id = 1001; id <= 1012; id++) {
            accept(String.valueOf(id));
        }
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Backend.idle();
        RecyclerView list = page(activity, 0);
        assertEquals(10, list.getAdapter().getItemCount());
        // Reaching position 9 loads the second page: 10 + 8 = 18.
        list.scrollToPosition(9);
        Backend.idle();
        assertEquals(18, list.getAdapter().getItemCount());
        // At position 17 nothing more is loaded and the ViewModel reports the last page, so
        // reaching the end does not refetch.
        list.scrollToPosition(17);
        Backend.idle();
        assertEquals(18, list.getAdapter().getItemCount());
        assertTrue(new ViewModelProvider(fragment(activity, 0)).get(OrderProcessingViewModel.class).isLastPage());
    }

    @Test
    public void tabsBuildTheirViewsAgainWhileTheFragmentsStay() {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Backend.idle();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Backend.idle();
        for (int position = 0; position < 2; position++) {
            Fragment tab = fragment(activity, position);
            // Detach and attach with commitNow destroys and recreates each fragment's view while
            // the fragment and its ViewModel remain; the counts show the new views are filled
            // again.
            activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
            Backend.idle();
        }
        assertEquals(6, page(activity, 0).getAdapter().getItemCount());
        assertEquals(10, page(activity, 1).getAdapter().getItemCount());
    }
}
