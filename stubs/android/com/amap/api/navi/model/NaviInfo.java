// Stand-in for the AMap SDK navigation progress: the remaining route distance in metres.
package com.amap.api.navi.model;

public class NaviInfo {

    private final int pathRetainDistance;

    public NaviInfo(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }
}
