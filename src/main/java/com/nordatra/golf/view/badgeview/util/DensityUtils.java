/*
 * Converts dp and sp to pixels using the system Resources display metrics, which need no Context.
 */
package com.nordatra.golf.view.badgeview.util;

import android.content.res.Resources;

/** dp and sp conversions with the system display metrics. */
public class DensityUtils {
    /**
     * At density 2, 16 dp gives 32.0 pixels.
     */
    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** A text size of the design (sp) in pixels of this screen, for Paint.setTextSize. */
    public static float txtPxToSp(int size) {
        // Multiplies by scaledDensity, which also follows the user's font size setting.
        return size * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
