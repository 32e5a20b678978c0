/*
 * Draws a red dot at a map point with a white text label beside it. The label joins shots, club
 * name and distance with spaces, once, in the constructor. The label is turned by the stored
 * heading about the dot. The heading must be updated through setHeading and the map redrawn for it
 * to take effect.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

/**
 * A shot on the map: a marker where it was played, labelled with its shot numbers ("1⇒2"), the club
 * and the distance to the next shot; the label stays upright as the map turns with the heading.
 */
public class ShotMarkerOverlay extends Overlay {
    private final GeoPoint point;
    private final String label;
    private float heading;

    public ShotMarkerOverlay(Context context, GeoPoint point, String distance, String clubName, String shots, int index) {
        this.point = point;
        // For example "1⇒2", "7i" and "150y" give "1⇒2 7i 150y".
        this.label = shots + " " + clubName + " " + distance;
    }

    /**
     * This only stores the value; the label turns at the next draw.
     */
    public void setHeading(float heading) {
        this.heading = heading;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        Point p = mapView.getProjection().toPixels(point, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        canvas.drawCircle(p.x, p.y, 6, paint);
        canvas.save();
        // Turns by +heading about the dot. Given the same heading RotateView uses, this undoes its
        // -heading turn and leaves the text upright.
        canvas.rotate(heading, p.x, p.y);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24);
        // The label sits 10 pixels right of and above the dot; the offset turns with the text.
        canvas.drawText(label, p.x + 10, p.y - 10, paint);
        canvas.restore();
    }
}
