/*
 * Sends JPush-style broadcasts titled "新订单" (new order) to the application while MainActivity is
 * open, then checks the badge. Two received notifications must show the badge with "2". An opened
 * notification must start AssignedOrderActivity, and setting that screen up clears the stored
 * count and hides MainActivity's badge. The broadcasts go through app.sendBroadcast, so the test
 * depends on the app having a receiver registered for these actions.
 */
package com.dalvizo.app.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.home.MainActivity;
import com.dalvizo.app.ui.order.AssignedOrderActivity;
import com.dalvizo.app.utils.PreferencesUtils;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(app);
    }

    /**
     * Every broadcast is followed by Backend.idle(), so the assertions after push can see its
     * effects.
     */
    private void push(String action) {
        app.sendBroadcast(new Intent(action).putExtra(JPushMessageReceiver.EXTRA_TITLE, "新订单"));
        Backend.idle();
    }

    @Test
    public void arrivingPushRaisesBadgeAndOpeningOneShowsAssignedOrdersWhichClearsIt() {
        // Closing the controllers at the end of each try block tears down the activities they
        // built.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            TextView badge = main.get().findViewById(R.id.badge_count_text);
            assertEquals(View.GONE, badge.getVisibility());
            push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED);
            push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED);
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals("2", badge.getText().toString());

            push(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED);
            // The opened notification starts its screen from the application context, so the
            // intent is read from shadowOf(app) rather than from an activity.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(AssignedOrderActivity.class.getName(), opened.getComponent().getClassName());
            try (ActivityController<AssignedOrderActivity> assigned = Robolectric.buildActivity(AssignedOrderActivity.class, opened).setup()) {
                Backend.idle();
                // Both checks come right after setup of the assigned-orders screen: the stored
                // count must be 0, and the badge of the MainActivity still open underneath must
                // already be hidden.
                assertEquals(0, PreferencesUtils.getBadgeCount(app));
                assertEquals(View.GONE, badge.getVisibility());
            }
        }
    }
}
