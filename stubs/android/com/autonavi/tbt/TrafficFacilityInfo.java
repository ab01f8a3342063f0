// Stand-in for an AMap SDK traffic facility class; the app only names it in a callback.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
