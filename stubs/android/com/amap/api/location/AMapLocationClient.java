// Stand-in for the AMap SDK location client: relays GPS fixes from Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {

    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener relay = location -> {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        // Fixes come only from the GPS provider, in Android's WGS-84 coordinates. The AMap client
        // also uses network positioning and reports GCJ-02 coordinates within China.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, relay,
                Looper.getMainLooper());
    }

    public void stopLocation() {
        manager.removeUpdates(relay);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
