// Stand-in for the Google Mobile Ads SDK v20+ API (no served version fits): initialisation does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Returns at once with no effect, whereas the SDK starts its initialisation here.
     */
    public static void initialize(Context context) {
    }
}
