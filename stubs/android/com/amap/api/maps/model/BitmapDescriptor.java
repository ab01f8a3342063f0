// Stand-in for the AMap SDK marker icon: only the solid colour its placeholder is shown in.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
