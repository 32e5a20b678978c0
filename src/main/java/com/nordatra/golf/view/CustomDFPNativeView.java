/*
 * Loads a Google Mobile Ads native ad for unitId and shows it in a view inflated from
 * custom_ads_dfp_native_view, replacing whatever the frame held. Each refreshAd builds a new
 * AdLoader. When the ad arrives, the previous NativeAd is destroyed, populateUnifiedNativeAdView
 * binds the new one to its assets, and the inflated view becomes the frame's only child. setUnitId
 * must be called before refreshAd. A listener passed to the two-argument refreshAd stays in use
 * for later single-argument calls.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class CustomDFPNativeView extends FrameLayout {
    private String unitId;
    private AdListener adListener;
    private Context context;
    /**
     * The ad currently shown, held so it can be destroyed when a newer one replaces it.
     */
    private NativeAd nativeAd;

    public CustomDFPNativeView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomDFPNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomDFPNativeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    private void init(final Context context, AttributeSet attrs) {
        this.context = context;
    }

    /**
     * heightParent is the space the whole ad may fill; zero or less skips media sizing and shows
     * the views as laid out.
     */
    public void refreshAd(final int heightParent) {
        AdLoader.Builder builder = new AdLoader.Builder(context, unitId);
        builder.forNativeAd(nativeAd -> {
            // Replace any previously loaded ad with the new one.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
            this.nativeAd = nativeAd;
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                    .inflate(R.layout.custom_ads_dfp_native_view, null);
            populateUnifiedNativeAdView(nativeAd, adView, heightParent);
            removeAllViews();
            addView(adView);
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Without a stored listener an empty AdListener is passed, so load events are simply
        // ignored.
        builder.withAdListener(adListener != null ? adListener : new AdListener() {
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void refreshAd(final int heightParent, AdListener adListener) {
        this.adListener = adListener;
        refreshAd(heightParent);
    }

    /**
     * Registers the body, call-to-action and advertiser text views with the NativeAdView, fills
     * them from the ad, then sizes the media view and binds the ad.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, final int heightParent) {
        // Set the media view.
        final MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Set other ad assets.
        final TextView bodyView = adView.findViewById(R.id.ad_body);
        final TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        final TextView adAdvertiser = (TextView) adView.findViewById(R.id.ad_advertiser);

        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setAdvertiserView(adAdvertiser);

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        final RelativeLayout rl = adView.findViewById(R.id.rlTextAd);
        adView.setMediaView(mediaView);
        // The text block's height is known only after layout, so the media height is set in a
        // one-shot global layout listener.
        if (heightParent > 0) {
            rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Only needed once: size the media view to the space left by the text block.
                    rl.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    adView.getMediaView().setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = adView.getMediaView().getLayoutParams();
                    // The media view gets what remains after the text block and twice the button
                    // padding; with heightParent 600, a 200px text block and 16px padding it is
                    // 600 - 200 - 32 = 368. The int cast applies to the dimension before it is
                    // doubled.
                    lp.height = heightParent - rl.getHeight() - (int) context.getResources().getDimension(R.dimen.btn_padding) * 2;
                    rl.setVisibility(View.VISIBLE);
                }
            });
        } else {
            adView.getMediaView().setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
        }

        // Images the media view adds are set to adjust their bounds, so they keep their aspect
        // ratio inside the computed height.
        mediaView.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // Binding the ad last registers it with a view whose asset views are already set.
        adView.setNativeAd(nativeAd);
    }

}
