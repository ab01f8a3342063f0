/*
 * Robolectric tests for the return leg of order 2005. The detail screen starts NavigateActivity
 * for a result. Tapping the arrival control marks the order returnActive and stores a
 * returningTrack whose first point is the saved location. The navigation screen then finishes with
 * result code 601, and feeding that code back changes the detail screen's operate label. The
 * second test checks that navigation will not start without a saved location, and which location
 * fixes end up in the track. Each test starts from a reset, signed-in Backend, so server records
 * never carry over between tests.
 */
package com.dalvizo.app.ui.navigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;

import com.amap.api.navi.model.NaviLatLng;
import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.dto.LatLngDTO;
import com.dalvizo.app.ui.order.OrderDetailActivity;
import com.dalvizo.app.utils.PreferencesUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReturnNavigationTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // Reset comes before signIn so the sign-in lands on fresh server state rather than one
        // left by an earlier test.
        Backend.reset();
        context = RuntimeEnvironment.getApplication();
        Backend.signIn(context);
    }

    @Test
    public void returnArriveActivatesAndDetailOffersSignature() {
        // This saved location is what NavigateActivity later uses as the start point; the first
        // test reads it back as returningTrack[0].
        PreferencesUtils.saveLatLng(context, new LatLngDTO(24.50, 118.17));
        Intent intent = new Intent(context, OrderDetailActivity.class).putExtra("ORDER_ID", "2005");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Backend.idle();
        Button operate = detail.findViewById(R.id.operate_btn);
        assertEquals("还车导航", operate.getText().toString());
        operate.performClick();
        // The detail screen starts navigation for a result, which is why the test can hand result
        // 601 back to it further down.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // Only the return navigation carries 3; the extra's default of 0 would show up if the
        // extra were missing.
        assertEquals(3, started.intent.getIntExtra("pick_navigation", 0));
        assertEquals(118.08, ((NaviLatLng) started.intent.getParcelableExtra("end_point")).getLongitude(), 1e-6);

        // The navigation screen is built from the very intent the detail screen sent, so it sees
        // the same order id, mode and end point.
        NavigateActivity navigate = Robolectric.buildActivity(NavigateActivity.class, started.intent).setup().get();
        Backend.idle();
        Backend.tap(navigate, "到达");
        Backend.idle();
        JsonObject saved = Backend.SERVER.order("2005");
        assertTrue(saved.get("returnActive").getAsBoolean());
        assertEquals(24.50, saved.getAsJsonArray("returningTrack").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-4);
        assertTrue(navigate.isFinishing());
        // 601 is the code the detail screen must receive for its label to advance.
        assertEquals(601, shadowOf(navigate).getResultCode());

        // Robolectric does not route a result between separately built activities, so the test
        // delivers it by hand.
        shadowOf(detail).receiveResult(started.intent, 601, null);
        Backend.idle();
        assertEquals("客户签名", operate.getText().toString());
    }

    /**
     * Pushes one GPS fix through the shadow LocationManager, then advances the main looper by
     * three seconds so the listener runs before the next fix arrives.
     */
    private void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Time and elapsed-realtime are set so the Location is complete; Android treats a fix
        // without them as incomplete.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void navigationNeedsSavedStartAndTracksFixesOverTenMetresApart() {
        Intent intent = new Intent(context, NavigateActivity.class).putExtra("pick_navigation", 3)
                .putExtra("ORDER_ID", "2005").putExtra("end_point", new NaviLatLng(24.461, 118.08));
        // Only create() runs: with no saved location the activity is expected to refuse in
        // onCreate with a toast and finish, before any later lifecycle step.
        NavigateActivity refused = Robolectric.buildActivity(NavigateActivity.class, intent).create().get();
        assertEquals("获取不到当前位置", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        PreferencesUtils.saveLatLng(context, new LatLngDTO(24.50, 118.17));
        // The same intent is reused; the only difference from the refused attempt is the saved
        // location.
        NavigateActivity navigate = Robolectric.buildActivity(NavigateActivity.class, intent).setup().get();
        Backend.idle();
        // Worked track: start 24.50 is kept. 24.5001 is about 11 m on, so it is kept. 24.50015 is
        // about 5.6 m from that, so it is dropped. 24.501 is about 94 m on, so it is kept. That
        // gives 3 points with 24.501 at index 2.
        fix(24.5001, 118.17);
        fix(24.50015, 118.17);
        fix(24.501, 118.17);
        Backend.tap(navigate, "到达");
        Backend.idle();
        JsonArray track = Backend.SERVER.order("2005").getAsJsonArray("returningTrack");
        assertEquals(3, track.size());
        assertEquals(24.501, track.get(2).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
    }
}
