// Stand-in for the AMap SDK location fix: an Android Location that always carries error code 0.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return 0;
    }
}
