/*
 * Starts LocationForegroundService under Robolectric and checks its foreground notification and
 * which location fixes reach the server. Backend.locate feeds in one fix, and
 * Backend.SERVER.geoPoints() gives back the points the server received, in order. assertSent
 * compares that list with the expected points to within 1e-9 degrees. One test shows that fixes
 * stop being sent after destroy. The other shows that a fix is sent only when it lies more than 10
 * m from the last one sent.
 */
package com.dalvizo.app.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.dalvizo.app.Backend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LocationForegroundServiceTest {

    private ServiceController<LocationForegroundService> controller;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(RuntimeEnvironment.getApplication());
        // create() followed by startCommand with flags 0 and start id 1 stands in for a
        // startService call, so the foreground notification is already up when each test begins.
        controller = Robolectric.buildService(LocationForegroundService.class).create().startCommand(0, 1);
    }

    /**
     * The number of points sent must match exactly; each pair is compared as latitude, then
     * longitude.
     */
    private static void assertSent(double[]... points) {
        List<double[]> sent = Backend.SERVER.geoPoints();
        assertEquals(points.length, sent.size());
        for (int i = 0; i < points.length; i++) {
            assertEquals(points[i][0], sent.get(i)[0], 1e-9);
            assertEquals(points[i][1], sent.get(i)[1], 1e-9);
        }
    }

    @Test
    public void startShowsNotificationAndUploadsTheFirstFixUntilStopped() {
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("正在后台定位", shadowOf(notification).getContentTitle());
        assertFalse(shadowOf(controller.get()).isForegroundStopped());

        Backend.locate(24.48, 118.12);
        assertSent(new double[]{24.48, 118.12});
        // Once the service is destroyed, a later fix must not be uploaded, so the sent list still
        // holds only the first point.
        controller.destroy();
        Backend.locate(24.50, 118.15);
        assertSent(new double[]{24.48, 118.12});
    }

    @Test
    public void uploadsOnlyFixesMoreThan10mFromTheLastOneSent() {
        // 0.0001 degree of latitude is about 11.1 m.
        Backend.locate(24.48, 118.12);
        // The distance is measured from the last fix sent, not the last fix seen. At about 11.1 m
        // per 0.0001 degree, 24.48008 is about 8.9 m from 24.48 and is skipped. 24.48016 is about
        // 17.8 m away and is sent. 24.48024 is about 8.9 m from 24.48016 and is skipped. 24.48027
        // is about 12.2 m away and is sent.
        Backend.locate(24.48008, 118.12);
        Backend.locate(24.48016, 118.12);
        Backend.locate(24.48024, 118.12);
        Backend.locate(24.48027, 118.12);
        assertSent(new double[]{24.48, 118.12}, new double[]{24.48016, 118.12}, new double[]{24.48027, 118.12});
    }
}
