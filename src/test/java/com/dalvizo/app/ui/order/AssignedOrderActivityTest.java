/*
 * Tests for the assigned-order list. The first page shows 10 orders, and scrolling to its last row
 * loads the remaining 2 and marks the list as on its last page. Accepting a row sets the server
 * status to accepted, opens that order's detail screen and removes the row. Refusing every row
 * leaves the empty text visible and the list gone. A second test shows that a pause and resume
 * reloads orders that were never paged in after the shown ones were all refused.
 */
package com.dalvizo.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AssignedOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position that is
     * not laid out, and idles after the click so the server call and list update have run before
     * any check.
     */
    private static void click(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        Backend.idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Backend.idle();
    }

    @Test
    public void pagesAcceptsAndRefusesUntilEmpty() {
        AssignedOrderActivity activity = Robolectric.buildActivity(AssignedOrderActivity.class).setup().get();
        Backend.idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        // Reaching position 9, the last of the first page, triggers the second page: 10 + 2 = 12
        // rows.
        list.scrollToPosition(9);
        Backend.idle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(new ViewModelProvider(activity).get(AssignedOrderViewModel.class).isLastPage());

        // Row 0 is order 1001; accepting it moves it out of the list, so 12 becomes 11.
        click(list, 0, R.id.assign_btn);
        assertEquals("accepted", Backend.SERVER.order("1001").get("status").getAsString());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("ORDER_ID"));
        assertEquals(11, list.getAdapter().getItemCount());

        // Position 0 is clicked every time because each refusal removes that row and the next
        // order slides into it; the eleventh click refuses 1012.
        for (int i = 11; i > 0; i--) {
            click(list, 0, R.id.refuse_btn);
        }
        assertEquals("refused", Backend.SERVER.order("1012").get("status").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void listShowsOrdersAgainAfterTheLastShownWasRefused() {
        ActivityController<AssignedOrderActivity> controller = Robolectric.buildActivity(AssignedOrderActivity.class).setup();
        Backend.idle();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // The list is never scrolled to its end here, so only the 10 first-page orders are refused
        // and 1011 and 1012 are never loaded.
        for (int i = 10; i > 0; i--) {
            click(list, 0, R.id.refuse_btn);
        }
        assertEquals(View.GONE, list.getVisibility());
        // The pause and resume makes the screen load again, and the two orders the first load
        // never reached now appear as two rows.
        controller.pause().resume();
        Backend.idle();
        assertEquals(2, list.getChildCount());
    }
}
