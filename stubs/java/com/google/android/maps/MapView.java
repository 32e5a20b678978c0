// Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves: a plain
// view with no map tiles. It keeps the center, zoom level (1..21) and satellite flag, fills its
// background (darker in satellite mode) and draws its overlays; its Projection places GeoPoints on
// screen with Web Mercator at the current zoom around the center.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ZoomButtonsController;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final int MIN_ZOOM = 1;
    private static final int MAX_ZOOM = 21;
    private static final double TILE_SIZE = 256;

    private final List<Overlay> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    private GeoPoint center = new GeoPoint(0, 0);
    private int zoomLevel = MIN_ZOOM;
    private boolean satellite;
    private boolean builtInZoomControls;
    private ZoomButtonsController zoomButtonsController;

    /**
     * The attributes need no apiKey here, while the library's MapView rejects a layout that leaves
     * it out.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public Projection getProjection() {
        return (in, out) -> {
            Point p = out != null ? out : new Point();
            double scale = TILE_SIZE * Math.pow(2, zoomLevel);
            p.x = (int) Math.round(worldX(in, scale) - worldX(center, scale) + getWidth() / 2.0);
            p.y = (int) Math.round(worldY(in, scale) - worldY(center, scale) + getHeight() / 2.0);
            return p;
        };
    }

    private static double worldX(GeoPoint g, double scale) {
        return (g.getLongitudeE6() / 1e6 + 180.0) / 360.0 * scale;
    }

    private static double worldY(GeoPoint g, double scale) {
        double lat = Math.toRadians(g.getLatitudeE6() / 1e6);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * scale;
    }

    public ZoomButtonsController getZoomButtonsController() {
        if (zoomButtonsController == null) {
            final android.widget.ZoomControls controls = new android.widget.ZoomControls(getContext());
            zoomButtonsController = new ZoomButtonsController(this) {
                @Override
                public android.view.View getZoomControls() {
                    return controls;
                }
            };
            zoomButtonsController.setOnZoomListener(new ZoomButtonsController.OnZoomListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                }

                @Override
                public void onZoom(boolean zoomIn) {
                    setZoomLevel(zoomLevel + (zoomIn ? 1 : -1));
                }
            });
        }
        return zoomButtonsController;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public boolean isSatellite() {
        return satellite;
    }

    public void setSatellite(boolean on) {
        satellite = on;
        invalidate();
    }

    public void setBuiltInZoomControls(boolean on) {
        // Only records the flag, and no zoom controls appear; the library shows its built-in zoom
        // controls when the map is touched.
        builtInZoomControls = on;
    }

    int setZoomLevel(int level) {
        zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
        invalidate();
        return zoomLevel;
    }

    void setMapCenter(GeoPoint point) {
        if (point != null) {
            center = point;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(satellite ? Color.rgb(40, 70, 40) : Color.rgb(200, 225, 190));
        for (Overlay overlay : new ArrayList<>(overlays)) {
            // Each overlay is drawn once, with shadow false; the library draws every overlay
            // twice, a shadow pass first, then the normal pass.
            overlay.draw(canvas, this, false);
        }
    }
}
