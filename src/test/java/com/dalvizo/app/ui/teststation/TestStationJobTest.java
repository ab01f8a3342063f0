/*
 * Follows order 2003 from its detail screen to a test station and on to arrival, by two routes:
 * the station list screen, and the map screen with its marker dialog. Setup resets Backend, signs
 * in and saves 24.49, 118.18 as the current position in preferences. That saved latitude comes
 * back as the first point of the inspecting track sent on arrival. Both routes hand
 * NavigateActivity an intent with pick_navigation 2, and each finishes the screen that started it.
 */
package com.dalvizo.app.ui.teststation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.navi.model.NaviLatLng;
import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.dto.LatLngDTO;
import com.dalvizo.app.ui.navigate.NavigateActivity;
import com.dalvizo.app.ui.order.OrderDetailActivity;
import com.dalvizo.app.utils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestStationJobTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        context = RuntimeEnvironment.getApplication();
        Backend.signIn(context);
        PreferencesUtils.saveLatLng(context, new LatLngDTO(24.49, 118.18));
    }

    private static Intent order(Context context, Class<?> screen, String id) {
        return new Intent(context, screen).putExtra("ORDER_ID", id);
    }

    @Test
    public void listStationNavigationArrivesAtInspecting() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, order(context, OrderDetailActivity.class, "2003")).setup().get();
        Backend.idle();
        Button operate = detail.findViewById(R.id.operate_btn);
        // For order 2003 the operate button reads "检测站导航" (test station navigation) and opens the
        // station list.
        assertEquals("检测站导航", operate.getText().toString());
        operate.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TestStationListActivity.class.getName(), next.getComponent().getClassName());

        TestStationListActivity list = Robolectric.buildActivity(TestStationListActivity.class, next).setup().get();
        Backend.idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The manual layout makes the list attach its rows: three stations are expected, with
        // "思明机动车检测中心" at index 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertEquals(3, rows.getChildCount());
        assertEquals("思明机动车检测中心", ((TextView) rows.getChildAt(1).findViewById(R.id.title_text)).getText().toString());
        rows.getChildAt(1).performClick();
        next = shadowOf(list).getNextStartedActivity();
        // Picking a station must pass pick_navigation 2 and the station position as a NaviLatLng
        // end point (latitude 24.478), and must finish the list screen.
        assertEquals(2, next.getIntExtra("pick_navigation", 0));
        assertEquals(24.478, ((NaviLatLng) next.getParcelableExtra("end_point")).getLatitude(), 1e-6);
        assertTrue(list.isFinishing());

        NavigateActivity navigate = Robolectric.buildActivity(NavigateActivity.class, next).setup().get();
        Backend.idle();
        // Tapping "到达" (arrived) must store status "inspecting" and testStationId "12" for the
        // station picked at row 1. The first point of inspectingTrack must carry the saved
        // latitude 24.49. The test then expects a return to the detail screen for 2003, with the
        // navigation screen finishing.
        Backend.tap(navigate, "到达");
        Backend.idle();
        JsonObject saved = Backend.SERVER.order("2003");
        assertEquals("inspecting", saved.get("status").getAsString());
        assertEquals("12", saved.get("testStationId").getAsString());
        assertEquals(24.49, saved.getAsJsonArray("inspectingTrack").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-4);
        next = shadowOf(navigate).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2003", next.getStringExtra("ORDER_ID"));
        assertTrue(navigate.isFinishing());
    }

    @Test
    public void mapMarkerDialogConfirmStartsNavigation() {
        TestStationActivity map = Robolectric.buildActivity(TestStationActivity.class, order(context, TestStationActivity.class, "2003")).setup().get();
        Backend.idle();
        MapView mapView = map.findViewById(R.id.map_view);
        // Three markers are expected. The marker is clicked through the MapView's child at index
        // 2, so the test relies on the markers being child views in that order.
        assertEquals(3, mapView.getMap().getMarkers().size());
        mapView.getChildAt(2).performClick();
        Backend.idle();
        // The dialog is found by its tag; its confirm button must start navigation with
        // TEST_STATION_ID 13 and ORDER_ID 2003, and the map screen must finish.
        DialogFragment dialog = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("DialogFragment:testStation");
        View view = dialog.requireView();
        assertEquals("集美机动车综合检测站", ((TextView) view.findViewById(R.id.test_station_text)).getText().toString());
        view.findViewById(R.id.confirm_btn).performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(NavigateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("pick_navigation", 0));
        assertEquals("13", next.getStringExtra("TEST_STATION_ID"));
        assertEquals("2003", next.getStringExtra("ORDER_ID"));
        assertTrue(map.isFinishing());
    }
}
