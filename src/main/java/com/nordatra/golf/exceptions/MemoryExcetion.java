/*
 * Not an exception type: its one static method just hands the view to CleanUpUtil.cleanupView.
 */
package com.nordatra.golf.exceptions;

import android.view.View;

import com.nordatra.golf.utils.CleanUpUtil;

/**
 * Releases the drawables of a view tree when its screen goes away, to keep memory low.
 */
public class MemoryExcetion {

    public static void unbindDrawables(View view) {
        CleanUpUtil.cleanupView(view);
    }
}
