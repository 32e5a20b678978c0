/*
 * Walks a view tree depth-first and, at every node, clears the callback of the background drawable
 * and removes ImageView drawables. cleanupView also removes each group's children after cleaning
 * them, except in AdapterViews. cleanupView1 leaves the hierarchy in place.
 */
package com.nordatra.golf.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Frees a screen's views when it is destroyed, so drawables don't keep the activity alive.
 */
public class CleanUpUtil {

    /** Detaches every drawable under view and empties its view groups. */
    public static void cleanupView(View view) {
        if (view == null) {
            return;
        }
        releaseDrawables(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are cleaned before removeAllViews, while getChildCount still counts them.
            for (int i = 0; i < group.getChildCount(); i++) {
                cleanupView(group.getChildAt(i));
            }
            // AdapterView throws on removeAllViews, so its children are cleaned but stay attached.
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }

    /** Detaches every drawable under view but leaves the view tree in place. */
    public static void cleanupView1(View view) {
        if (view == null) {
            return;
        }
        releaseDrawables(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                cleanupView1(group.getChildAt(i));
            }
        }
    }

    static void releaseDrawables(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            // Dropping the callback cuts the drawable's reference to the view, so a shared or
            // cached drawable no longer holds the screen.
            background.setCallback(null);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
            // Also detaches the drawable from the ImageView itself.
            imageView.setImageDrawable(null);
        }
    }
}
