// Stand-in for the AMap SDK map: keeps camera and markers; each marker is a small clickable square.
package com.amap.api.maps;

import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final int MARKERS_PER_ROW = 8;

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once here, unlike the AMap map, which animates the move.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        View view = new View(mapView.getContext());
        view.setBackgroundColor(options.getIcon() != null ? options.getIcon().getColor() : 0xFFE53935);
        view.setContentDescription(options.getTitle());
        view.setOnClickListener(v -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        int size = (int) (24 * mapView.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // Markers sit in a grid of eight per row, not at their positions as on an AMap map. At
        // density 2 the square size is 48, so the tenth marker (index 9) gets margins of 48 + 1 ×
        // 96 = 144 on both axes.
        params.leftMargin = size + markers.size() % MARKERS_PER_ROW * size * 2;
        params.topMargin = size + markers.size() / MARKERS_PER_ROW * size * 2;
        mapView.addView(view, params);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        mapView.removeAllViews();
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
