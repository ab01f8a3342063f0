// Stand-in for the AMap SDK geocoder: no geocoding service here, so every search finds nothing.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class GeocodeSearch {

    /** Result code of every search here (1000 would mean success). */
    public static final int CODE_NO_SERVICE = 1900;

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        OnGeocodeSearchListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    target.onGeocodeSearched(new GeocodeResult(new ArrayList<>()), CODE_NO_SERVICE));
        }
    }
}
