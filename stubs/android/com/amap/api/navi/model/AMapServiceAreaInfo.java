// Stand-in for an AMap SDK navigation model class; the app only names it in callbacks.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
