/*
 * Draws the player's last GPS fix as a dot on a MapView. enableMyLocation registers the overlay
 * for GPS updates, and it stays registered until disableMyLocation. Each fix is stored, passed to
 * onLocation and followed by a redraw. draw projects the stored point to pixels on every pass.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

/**
 * The player's place on the map, from the GPS while enabled: a dot at the last fix.
 */
public class LocationOverlay extends Overlay implements LocationListener {
    private final Context context;
    private final MapView mapView;
    /**
     * Null until the first fix arrives, and draw skips the dot until then.
     */
    private GeoPoint location;

    public LocationOverlay(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }

    public void enableMyLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A minimum time and distance of 0 mean every GPS update is delivered. The app needs
        // location permission here, or LocationManager throws SecurityException.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    public void disableMyLocation() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location fix) {
        // GeoPoint holds microdegrees as ints, so latitude 51.5 becomes 51500000. The cast drops
        // the fraction.
        location = new GeoPoint((int) (fix.getLatitude() * 1e6), (int) (fix.getLongitude() * 1e6));
        onLocation(location);
        // Forces a redraw so draw runs with the new point.
        mapView.invalidate();
    }

    /** Each new fix, for subclasses. */
    protected void onLocation(GeoPoint p) {
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // The shadow pass is skipped, so the dot is drawn once per frame.
        if (location == null || shadow) {
            return;
        }
        // Projecting on every draw keeps the dot in place as the map pans or zooms.
        Point p = mapView.getProjection().toPixels(location, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);
        // The radius is 8 raw pixels and does not scale with screen density.
        canvas.drawCircle(p.x, p.y, 8, paint);
    }
}
