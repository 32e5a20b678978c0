/*
 * Draws a yellow line between two map points. The ends are projected to screen pixels on every
 * draw, so the line follows pans and zooms. Both points are fixed when the overlay is built.
 */
package com.nordatra.golf.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

/** A shot's flight: a line from where it was played to where the next one was. */
public class ShotLineOverlay extends Overlay {
    private final GeoPoint from;
    private final GeoPoint to;

    public ShotLineOverlay(GeoPoint from, GeoPoint to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // The shadow pass draws nothing, so the line appears once per frame.
        if (shadow) {
            return;
        }
        Point a = mapView.getProjection().toPixels(from, null);
        Point b = mapView.getProjection().toPixels(to, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        // Stroke width is 4 raw pixels, not scaled with density.
        paint.setStrokeWidth(4);
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
    }
}
