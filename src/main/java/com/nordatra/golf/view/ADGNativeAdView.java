package com.nordatra.golf.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.socdm.d.adgeneration.nativead.ADGNativeAd;

/** The container of one ADG native ad in the upload-finish dialog. */
public class ADGNativeAdView extends FrameLayout {
    private ADGNativeAd mNativeAd;

    public ADGNativeAdView(Context context) {
        super(context);
    }

    /** Takes the ad to show; the ad SDK draws its parts. */
    public void apply(ADGNativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    public ADGNativeAd getNativeAd() {
        return mNativeAd;
    }
}
