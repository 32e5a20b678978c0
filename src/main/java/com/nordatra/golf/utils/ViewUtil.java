/*
 * Measures and lays out the view at an exact size, then draws it onto a new ARGB_8888 bitmap; the
 * view does not need to be attached.
 */
package com.nordatra.golf.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not on screen into a bitmap.
 */
public class ViewUtil {

    public static Bitmap getBitmapFromView(View view, int width, int height) {
        // Sizes below 1 become 1 because createBitmap throws on zero or negative dimensions; e.g.
        // (0, 200) gives a 1×200 bitmap.
        int w = Math.max(width, 1);
        int h = Math.max(height, 1);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // draw uses the bounds set here, so layout must follow measure before drawing.
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
