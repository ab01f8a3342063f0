// Stand-in for the AMap SDK icon factory: resource icons are red, default markers take their hue.
package com.amap.api.maps.model;

import android.graphics.Color;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(0xFFE53935);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
    }
}
