/*
 * Exercises the home screen of a signed-in driver. The tests cover the map following location
 * fixes and saving the last one, leaving with two back presses, and the side drawer showing the
 * driver and opening each item's screen. They also cover logout clearing stored user data and
 * exiting, and the receive-status button keeping the server, preferences and the foreground
 * location service in step. start keeps the controller so tearDown can close it. tap adds the
 * frame drawing that sliding views need.
 */
package com.dalvizo.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.DriverDTO;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.driver.WalletActivity;
import com.dalvizo.app.ui.dto.LatLngDTO;
import com.dalvizo.app.ui.login.WebViewActivity;
import com.dalvizo.app.ui.order.OrderListActivity;
import com.dalvizo.app.ui.service.LocationForegroundService;
import com.dalvizo.app.utils.LocationUtils;
import com.dalvizo.app.utils.PreferencesUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.ExitTrap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by start. It stays null in a test that never builds the activity, which is why
     * tearDown checks it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(app);
    }

    @After
    public void tearDown() {
        // Closing runs the activity through destruction so its listeners and services do not carry
        // into the next test.
        if (controller != null) controller.close();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.idle();
        return controller.get();
    }

    private static void tap(MainActivity activity, String text) {
        Backend.tap(activity, text);
        // Robolectric draws no frames: draw one after the animation time so sliding views settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing the decor view into a bitmap of its own size forces one draw pass at the settled
        // animation time.
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        Backend.idle();
    }

    /**
     * Asks the server through the app's own repository, rather than reading preferences, whether
     * the driver is receiving.
     */
    private static Boolean serverReceiveStatus() {
        // A one-element array lets the anonymous observer write the result, since it can only
        // capture effectively final locals.
        DriverDTO[] driver = new DriverDTO[1];
        ApiRepository.getInstance().myself(new BaseObserver<DriverDTO>() {
            @Override
            public void onHandleSuccess(DriverDTO data, String message) {
                driver[0] = data;
            }
        });
        Backend.idle();
        // If the observer never ran, driver[0] is still null and this line throws, failing the
        // test.
        return driver[0].getReceiveStatus();
    }

    private static void assertAt(double latitude, double longitude, LatLng point) {
        // A tolerance of 1e-6 degrees absorbs floating-point conversion in the map's coordinates.
        assertEquals(latitude, point.latitude, 1e-6);
        assertEquals(longitude, point.longitude, 1e-6);
    }

    @Test
    public void mapFollowsFixesAndBackTwiceLeaves() {
        MainActivity activity = start();
        MapView mapView = activity.findViewById(R.id.map_view);
        AMap map = mapView.getMap();
        // Before any fix, the camera sits on the default LocationUtils.LATLNG and no marker is
        // drawn.
        assertAt(LocationUtils.LATLNG.latitude, LocationUtils.LATLNG.longitude, map.getCameraPosition().target);
        assertTrue(map.getMarkers().isEmpty());

        Backend.locate(24.48, 118.12);
        assertAt(24.48, 118.12, map.getCameraPosition().target);
        assertEquals(1, map.getMarkers().size());
        LatLngDTO saved = PreferencesUtils.getLatLng(activity);
        assertEquals(24.48, saved.getLatitude(), 1e-5);
        assertEquals(118.12, saved.getLongitude(), 1e-5);
        // A second fix moves the existing marker and camera rather than adding a marker, so the
        // count stays at 1.
        Backend.locate(24.50, 118.15);
        assertEquals(1, map.getMarkers().size());
        assertAt(24.50, 118.15, map.getCameraPosition().target);
        assertAt(24.50, 118.15, map.getMarkers().get(0).getPosition());
        // Repeated fixes must not add views to the map view.
        assertEquals(1, mapView.getChildCount());

        // The first back press only shows the logout prompt. A second press finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.prompt_logout), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerShowsDriverAndItsItemsOpenTheirScreens() {
        MainActivity activity = start();
        tap(activity, "菜单");
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertEquals("陈志明", ((TextView) activity.findViewById(R.id.driver_name_text)).getText().toString());
        RecyclerView items = activity.findViewById(R.id.recycler_view);
        // The drawer list has exactly five items, in the order of titles below.
        assertEquals(5, items.getChildCount());
        int[] titles = {R.string.item_order, R.string.item_wallet, R.string.item_service, R.string.item_privacy, R.string.item_logout};
        for (int i = 0; i < 5; i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.title_text);
            assertEquals(activity.getString(titles[i]), title.getText().toString());
        }
        // A null entry marks the item that dials a phone number and is checked by intent action
        // and data instead of class. The fifth item, logout, is skipped because it exits; the next
        // test covers it.
        Class<?>[] screens = {OrderListActivity.class, WalletActivity.class, null, WebViewActivity.class};
        for (int i = 0; i < 4; i++) {
            items.getChildAt(i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null) {
                assertEquals(Intent.ACTION_DIAL, next.getAction());
                assertEquals("tel:0000-00000000", next.getDataString());
            } else {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void logoutFromDrawerClearsUserDataAndExits() {
        MainActivity activity = start();
        tap(activity, "菜单");
        View logout = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(4);
        // The click is expected to exit the process with status 0. ExitTrap.statusOf runs it and
        // reports that status, so the test keeps running afterwards.
        assertEquals(Integer.valueOf(0), ExitTrap.statusOf(logout::performClick));
        assertNull(PreferencesUtils.getToken(activity));
        assertNull(PreferencesUtils.getName(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void receiveStatusSwitchStartsAndStopsLocationService() {
        MainActivity activity = start();
        // Nothing may start the location service until the driver switches receiving on.
        assertNull(shadowOf(app).getNextStartedService());
        View button = activity.findViewById(R.id.receive_status_btn);
        assertFalse(button.isSelected());

        // The first click switches receiving on in three places: the button state, the stored
        // preference and the server. It also starts the foreground service.
        button.performClick();
        Backend.idle();
        assertTrue(button.isSelected());
        assertTrue(PreferencesUtils.getReceiveStatus(activity));
        assertTrue(serverReceiveStatus());
        assertEquals(LocationForegroundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The second click reverses each of those and stops the same service.
        button.performClick();
        Backend.idle();
        assertFalse(button.isSelected());
        assertFalse(PreferencesUtils.getReceiveStatus(activity));
        assertFalse(serverReceiveStatus());
        assertEquals(LocationForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void storedReceiveStatusOnRestartsLocationService() {
        // With receiving stored as on before start, the activity restores the selected state and
        // starts the service without any click.
        PreferencesUtils.saveReceiveStatus(app, true);
        MainActivity activity = start();
        assertTrue(activity.findViewById(R.id.receive_status_btn).isSelected());
        assertEquals(LocationForegroundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
