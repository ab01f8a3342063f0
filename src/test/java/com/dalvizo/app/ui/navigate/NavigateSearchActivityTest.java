/*
 * Opens the return-trip navigation screen for order 2006 without resetting or signing in to
 * Backend. It checks the toolbar title, and that the map starts on LocationUtils.LATLNG at zoom 17
 * with one marker. The map view must hold a single child view.
 */
package com.dalvizo.app.ui.navigate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dalvizo.app.R;
import com.dalvizo.app.utils.LocationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigateSearchActivityTest {

    @Test
    public void opensWithMapAndMarker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigateSearchActivity.class).putExtra("ORDER_ID", "2006");
        NavigateSearchActivity search = Robolectric.buildActivity(NavigateSearchActivity.class, intent).setup().get();
        assertEquals("返程导航", ((TextView) search.findViewById(R.id.toolbar_title)).getText().toString());
        MapView mapView = search.findViewById(R.id.map_view);
        AMap map = mapView.getMap();
        // Only the latitude of the camera target is compared, with a tolerance of 1e-9.
        assertEquals(LocationUtils.LATLNG.latitude, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(17, map.getCameraPosition().zoom, 1e-6);
        assertEquals(1, map.getMarkers().size());
        assertEquals(1, mapView.getChildCount());
    }
}
