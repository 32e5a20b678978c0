/*
 * A map Overlay whose draw paints, in screen pixels, a blue circle with its label for each
 * distance point around center, then a red bar rotated against the heading. points and distances
 * must have equal length and already be in screen coordinates; nothing here converts geo
 * positions, so the stored points do not follow the map when it pans until they are set again.
 */
package com.nordatra.golf.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The distance circles around the player's place (shown while the location is visible), with their
 * distances, and a north arrow turned by the compass heading.
 */
public class CompassOverlay extends Overlay {
    private PointF center;
    private ArrayList<PointF> points = new ArrayList<>();
    private ArrayList<Double> distances = new ArrayList<>();
    private float heading;
    private boolean locationVisible = true;

    public void setDistanceCircles(PointF center, ArrayList<PointF> points, ArrayList<Double> distances) {
        this.center = center;
        this.points = points;
        this.distances = distances;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setLocationVisible(boolean visible) {
        locationVisible = visible;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // Overlays get a shadow pass and a normal pass; everything is drawn only in the normal
        // pass.
        if (shadow) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);
        if (locationVisible && center != null) {
            paint.setStyle(Paint.Style.STROKE);
            for (int i = 0; i < points.size(); i++) {
                PointF p = points.get(i);
                // The radius is the pixel distance from center to the point, so point i lies on
                // its circle; e.g. center (100,100) and point (130,140) give radius 50.
                float radius = (float) Math.hypot(p.x - center.x, p.y - center.y);
                canvas.drawCircle(center.x, center.y, radius, paint);
                // The label sits at the top of the circle; "#0.#" keeps at most one decimal, e.g.
                // 150.0 shows as "150" and 87.46 as "87.5".
                canvas.drawText(new DecimalFormat("#0.#").format(distances.get(i)), center.x, center.y - radius, paint);
            }
        }
        // the north arrow, top right
        canvas.save();
        // Rotates by minus the heading around the arrow's pivot (40 px from the right and top
        // edges); facing east (90°) turns the bar 90° counter-clockwise so it points left, toward
        // north on screen.
        canvas.rotate(-heading, canvas.getWidth() - 40, 40);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        // A 6 px wide bar from y 15 to y 40, centred on the pivot's x, so it turns about its lower
        // end.
        canvas.drawRect(canvas.getWidth() - 43, 15, canvas.getWidth() - 37, 40, paint);
        // restore undoes the rotation, so later drawing on this canvas is unrotated.
        canvas.restore();
    }
}
