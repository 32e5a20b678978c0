// Stand-in for the Google Mobile Ads SDK v20+ API (no served version fits): ad callbacks, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
