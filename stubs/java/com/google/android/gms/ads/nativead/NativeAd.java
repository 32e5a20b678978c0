// Stand-in for the Google Mobile Ads SDK v20+ API (no served version fits): a native ad (the stand-in loader never delivers one).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();
}
