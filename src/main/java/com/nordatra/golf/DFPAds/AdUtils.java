/*
 * Builds a banner size whose width is the screen width in dp. Pixels are divided by density and
 * truncated, so 1080 px at density 3.0 gives 360 dp; the height is always 50 dp.
 */
package com.nordatra.golf.DFPAds;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * Ad sizes that depend on the device.
 */
public class AdUtils {
    private static final int BANNER_HEIGHT_DP = 50;

    /** A banner as wide as the screen. */
    public static AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return new AdSize(widthDp, BANNER_HEIGHT_DP);
    }
}
