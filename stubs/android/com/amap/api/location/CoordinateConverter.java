// Stand-in for the AMap SDK distance helper: great-circle (haversine) distance in metres.
package com.amap.api.location;

public class CoordinateConverter {

    private static final double EARTH_RADIUS_M = 6371008.8;

    /** Metres between two points; a null point throws NullPointerException. */
    public static float calculateLineDistance(DPoint from, DPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
