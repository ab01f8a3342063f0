// Stand-in for the AMap SDK location options: keeps the update interval in ms.
package com.amap.api.location;

public class AMapLocationClientOption {

    private long interval = 2000;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
