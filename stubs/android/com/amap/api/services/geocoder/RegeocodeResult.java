// Stand-in for the AMap SDK reverse geocoding result; the app only names it in a callback.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
