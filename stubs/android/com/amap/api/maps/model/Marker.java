// Stand-in for the AMap SDK marker: keeps position, title and the attached object.
package com.amap.api.maps.model;

public class Marker {

    private LatLng position;
    private final String title;
    private Object object;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
