/*
 * Follows a pick-up from the order detail screen into navigation on a fixed 360×720 dp screen.
 * Operating order 2001 opens navigation, and simulated GPS fixes are fed in. Tapping arrive must
 * then mark the order as picking on the server. The track sent with it must hold the saved start
 * point plus only the fixes that moved far enough.
 */
package com.dalvizo.app.ui.navigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.dto.LatLngDTO;
import com.dalvizo.app.ui.order.OrderDetailActivity;
import com.dalvizo.app.utils.PreferencesUtils;
import com.google.gson.JsonArray;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class NavigateActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(app);
    }

    private void fix(double lat, double lng) {
        // Advances the main looper's clock by 11 s before each fix, so consecutive fixes are that
        // far apart in simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Both wall time and elapsed time are set so the fix carries current timestamps.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
        Backend.idle();
    }

    @Test
    public void pickUpNavigationRecordsTheTrackAndArrives() {
        // This saved point becomes the first track entry, as the later check on latitude 24.45
        // shows.
        PreferencesUtils.saveLatLng(app, new LatLngDTO(24.45, 118.08));
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("ORDER_ID", "2001");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Operating the order finishes the detail screen and starts navigation.
        Backend.idle();
        ((Button) detail.findViewById(R.id.operate_btn)).performClick();
        assertTrue(detail.isFinishing());

        NavigateActivity navigate = Robolectric.buildActivity(NavigateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        Backend.idle();
        fix(24.4560, 118.0850);
        fix(24.45604, 118.0850); // about 4 m on: not kept
        fix(24.4562, 118.0850); // about 22 m on: kept
        // The arrive button is the second child of the navigation view's parent.
        Button arrive = (Button) ((ViewGroup) navigate.findViewById(R.id.navi_view).getParent()).getChildAt(1);
        assertEquals("到达", arrive.getText().toString());
        arrive.performClick();
        Backend.idle();

        assertEquals("picking", Backend.SERVER.order("2001").get("status").getAsString());
        JsonArray track = Backend.SERVER.order("2001").getAsJsonArray("pickingTrack");
        // Three points: the saved start, the first fix and the 22 m fix. The 4 m fix was dropped.
        assertEquals(3, track.size());
        assertEquals(24.45, track.get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-5);
        // A tight tolerance shows the kept point is the exact fix, not a rounded or averaged one.
        assertEquals(24.4562, track.get(2).getAsJsonObject().get("latitude").getAsDouble(), 1e-7);
        // Arriving returns to the detail screen of the same order and closes navigation.
        Intent next = shadowOf(navigate).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("ORDER_ID"));
        assertTrue(navigate.isFinishing());
    }
}
