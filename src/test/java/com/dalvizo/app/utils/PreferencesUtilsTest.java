/*
 * Checks PreferencesUtils' badge counter and saved position against the preferences of the
 * Robolectric application. The counter starts at 0, addBadgeCount returns the new value, and
 * clearUserData resets it. A saved position outlives clearUserData and is returned only when both
 * coordinates are above zero.
 */
package com.dalvizo.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dalvizo.app.ui.dto.LatLngDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void badgeCountStartsAtZeroCountsUpAndIsCleared() {
        assertEquals(0, PreferencesUtils.getBadgeCount(context));
        assertEquals(1, PreferencesUtils.addBadgeCount(context));
        assertEquals(2, PreferencesUtils.addBadgeCount(context));
        assertEquals(2, PreferencesUtils.getBadgeCount(context));
        PreferencesUtils.removeBadgeCount(context);
        assertEquals(0, PreferencesUtils.getBadgeCount(context));
        // Writing -3 straight under the "badge_count" key shows that a negative count reads as 0
        // and that adding counts on from 0 to 1.
        PreferencesUtils.saveValue(context, "badge_count", -3);
        assertEquals(0, PreferencesUtils.getBadgeCount(context));
        assertEquals(1, PreferencesUtils.addBadgeCount(context));
        PreferencesUtils.clearUserData(context);
        assertEquals(0, PreferencesUtils.getBadgeCount(context));
    }

    @Test
    public void positionIsKeptOnlyWhenBothCoordinatesArePositive() {
        assertNull(PreferencesUtils.getLatLng(context));
        PreferencesUtils.saveLatLng(context, new LatLngDTO(24.48, 118.12));
        // clearUserData resets the badge count but leaves the saved position in place, which reads
        // back within 1e-5.
        PreferencesUtils.clearUserData(context);
        LatLngDTO saved = PreferencesUtils.getLatLng(context);
        assertEquals(24.48, saved.getLatitude(), 1e-5);
        assertEquals(118.12, saved.getLongitude(), 1e-5);
        // After saving a southern latitude (-33.87) or a zero longitude, getLatLng must return
        // null.
        PreferencesUtils.saveLatLng(context, new LatLngDTO(-33.87, 151.21));
        assertNull(PreferencesUtils.getLatLng(context));
        PreferencesUtils.saveLatLng(context, new LatLngDTO(24.48, 0));
        assertNull(PreferencesUtils.getLatLng(context));
    }
}
