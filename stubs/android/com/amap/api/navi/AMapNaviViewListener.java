// Stand-in for the AMap SDK navigation view callbacks (the methods the app implements).
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onNaviViewShowMode(int mode);

    void onMapTypeChanged(int type);
}
