// Stand-in for the AMap SDK geocoding query (address, city); the stand-in geocoder never reads it.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    public GeocodeQuery(String locationName, String city) {
    }
}
