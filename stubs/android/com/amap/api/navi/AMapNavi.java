// Stand-in for the AMap SDK navigator: a straight-line route whose remaining distance it reports.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    public static final int GPSNaviMode = 1;

    private static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private NaviLatLng start;
    private NaviLatLng end;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    /** Packs the five route preferences into one strategy number, one bit each. */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highway,
                               boolean multipleRoute) {
        return (congestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (cost ? 4 : 0) | (highway ? 8 : 0)
                | (multipleRoute ? 16 : 0);
    }

    /** Way points and strategy are ignored; the route runs straight from the first start to the first end. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        if (from.isEmpty() || to.isEmpty() || from.get(0) == null || to.get(0) == null) {
            return false;
        }
        start = from.get(0);
        end = to.get(0);
        post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(new int[]{1});
            }
        });
        return true;
    }

    /** Without a calculated route there is nothing to navigate and false is returned. */
    public boolean startNavi(int mode) {
        if (start == null) {
            return false;
        }
        NaviInfo info = new NaviInfo((int) CoordinateConverter.calculateLineDistance(
                new DPoint(start.getLatitude(), start.getLongitude()),
                new DPoint(end.getLatitude(), end.getLongitude())));
        post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onNaviInfoUpdate(info);
            }
        });
        return true;
    }

    public void stopNavi() {
        start = null;
        end = null;
    }

    /** Callbacks run later on the main looper and reach only listeners still added by then. */
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public synchronized void destroy() {
        stopNavi();
        listeners.clear();
        if (instance == this) {
            instance = null;
        }
    }
}
