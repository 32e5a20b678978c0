// Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves: moves and zooms a MapView.
package com.google.android.maps;

public final class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public int setZoom(int zoomLevel) {
        return mapView.setZoomLevel(zoomLevel);
    }

    public void setCenter(GeoPoint point) {
        mapView.setMapCenter(point);
    }
}
