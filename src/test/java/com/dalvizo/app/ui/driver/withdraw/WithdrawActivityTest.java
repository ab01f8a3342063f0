/*
 * Checks the driver's withdrawal history screen against a reset, signed-in backend. The list loads
 * its first page when the screen starts. Each row shows amount, status, apply time and auditor.
 * Scrolling to the end loads the rest, until the view model reports the last page.
 */
package com.dalvizo.app.ui.driver.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Before
    public void setUp() throws IOException {
        // Resetting before signing in gives every test the same seeded records and a fresh
        // session.
        Backend.reset();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /** The texts of a row: amount, status, apply time and auditor. */
    private static String row(RecyclerView list, int position) {
        // Scrolling first makes the row's view holder exist. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the next lines would then throw.
        list.scrollToPosition(position);
        Backend.idle();
        ViewGroup item = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder texts = new StringBuilder();
        // Only children 1, 2, 4 and 6 are read, each followed by '|'. A row with no auditor
        // therefore ends in '||', as the first expected value shows.
        for (int child : new int[]{1, 2, 4, 6}) texts.append(((TextView) item.getChildAt(child)).getText()).append('|');
        return texts.toString();
    }

    @Test
    public void listsTheRecordsAPageAtATimeWithTheirStatus() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        Backend.idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds 10 rows. Scrolling to the end adds the remaining 2, making 12, so
        // position 11 is the last record.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("200.00元|审核中|2025-06-02 10:15:00||", row(list, 0));
        Backend.scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("130.00元|已通过|2024-12-23 18:20:00|林晓燕|", row(list, 11));
        assertTrue(new ViewModelProvider(activity).get(WithdrawViewModel.class).isLastPage());
    }
}
