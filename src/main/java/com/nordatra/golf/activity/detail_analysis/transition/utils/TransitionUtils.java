/*
 * Holds chart color constants built from hex strings, and a helper that returns the first three
 * colors of the charting library's material palette.
 */
package com.nordatra.golf.activity.detail_analysis.transition.utils;

import android.graphics.Color;

import com.github.mikephil.charting.utils.ColorTemplate;

public class TransitionUtils {
    public static int rgb(String hex) {
        // Parses the hex digits after dropping the # and narrows the result to int. For example,
        // "#2ecc71" gives red 46, green 204 and blue 113; bits above the low 24 are masked away
        // and Color.rgb makes the color fully opaque.
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    public static final int[] MATERIAL_COLORS = {
            rgb("#2ecc71"),
            rgb("#f1c40f"),
            rgb("#e74c3c"),
            rgb("#3498db")
    };

    public static final int[] BAR_COLORS = {
            rgb("#87dcd2"),
            rgb("#0fbca6")
    };

    public static int[] getColors() {
        // only the first three material colors are used
        int colorCount = 3;

        int[] colors = new int[colorCount];

        // Copies from the charting library's ColorTemplate.MATERIAL_COLORS, not from this class's
        // MATERIAL_COLORS array.
        System.arraycopy(ColorTemplate.MATERIAL_COLORS, 0, colors, 0, colors.length);

        return colors;
    }

}
