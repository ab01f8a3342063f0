/*
 * Holds one latitude and longitude pair as doubles. Both are set only by the constructor, and no
 * range is checked.
 */
package com.dalvizo.app.ui.dto;

/**
 * 经纬度
 */
public class LatLngDTO {

    private double latitude;

    private double longitude;

    public LatLngDTO(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
