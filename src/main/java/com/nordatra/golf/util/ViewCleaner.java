/*
 * Each of the four methods passes its view to CleanUpUtil.cleanupView, which clears drawables,
 * empties view groups and returns at once for null.
 */
package com.nordatra.golf.util;

import android.view.View;

import com.nordatra.golf.utils.CleanUpUtil;

/**
 * Frees the views of a screen when it is destroyed (the older screens' name for
 * CleanUpUtil.cleanupView).
 */
public class ViewCleaner {

    public static void cleanUp(View view) {
        CleanUpUtil.cleanupView(view);
    }

    public static void clean(View view) {
        CleanUpUtil.cleanupView(view);
    }

    public static void cleanView(View view) {
        CleanUpUtil.cleanupView(view);
    }

    public static void cleanup(View view) {
        CleanUpUtil.cleanupView(view);
    }
}
