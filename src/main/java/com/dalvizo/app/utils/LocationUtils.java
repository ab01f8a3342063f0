/*
 * Supplies a default AMap location option and a fixed map coordinate.
 */
package com.dalvizo.app.utils;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;

/**
 * 定位工具辅助类
 */
public class LocationUtils {
    /**
     * 获取默认的locationOption
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // The interval is in milliseconds, so locating repeats every 10 seconds.
        mOption.setInterval(10000);
        return mOption;
    }

    /**
     * 福建省厦门市
     */
    public static final LatLng LATLNG = new LatLng(24.46, 118.10);
}
