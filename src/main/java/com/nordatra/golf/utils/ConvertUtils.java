/*
 * Converts dp and sp to pixels using the display metrics of context and rounds to the nearest
 * pixel; 16 dp at density 2.625 gives 42 px.
 */
package com.nordatra.golf.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp sizes to pixels of the device's screen.
 */
public class ConvertUtils {

    public static int convertDpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * sp also follows the user's font scale, so the same value can give more pixels than the dp
     * form.
     */
    public static int spToPx(float sp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
