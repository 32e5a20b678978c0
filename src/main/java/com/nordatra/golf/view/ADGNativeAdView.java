/*
 * A FrameLayout holding a reference to the ad passed to apply; apply only stores it, adding no
 * child views and not redrawing.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.socdm.d.adgeneration.nativead.ADGNativeAd;

/**
 * The container a received native ad is shown in (upload-finish screen).
 */
public class ADGNativeAdView extends FrameLayout {

    private ADGNativeAd mNativeAd;

    public ADGNativeAdView(Context context) {
        super(context);
    }

    /** Takes the ad this view shows. */
    public void apply(ADGNativeAd nativeAd) {
        mNativeAd = nativeAd;
    }
}
