/*
 * Wraps a Google Mobile Ads banner AdView in the inflated ad container and reports results through
 * CustomDFPListener. The ad key, size and auto-load flag come from XML attributes read in init or
 * from setAdsInfo; with auto-load on, init starts loading at once. loadViewAds creates the AdView,
 * hides the container and requests an ad, and onAdLoaded moves the banner into the container and
 * shows it. reloadAd, resume, pause and destroy act on that AdView and do nothing before
 * loadViewAds has created it.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class CustomDFPView extends FrameLayout {
    private AdView mPublisherAdView;

    private AdSize adSize;
    private ViewGroup viewMain;
    private Context context;
    private String adKey;
    private boolean autoLoadAd = false;
    private CustomDFPListener dfpListener;

    public CustomDFPView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomDFPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomDFPView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void setDfpListener(CustomDFPListener dfpListener) {
        this.dfpListener = dfpListener;
    }

    private void init(final Context context, AttributeSet attrs) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_admob_fragment, this);
        viewMain = findViewById(R.id.ads_view_golf_movie);
        // Reads styleable index 2 as the ad key, 0 as the size name and 3 as the auto-load flag; a
        // missing string keeps the field as it was.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomDFPView);
        if (a != null) {
            if (a.getString(2) != null) {
                adKey = a.getString(2);
            }
            if (a.getString(0) != null) {
                String adSizeString = a.getString(0);
                // Only LEADERBOARD and BANNER, in any letter case, are recognised; any other name
                // leaves adSize null until setAdsInfo sets it.
                if (adSizeString.equalsIgnoreCase("LEADERBOARD")) {
                    adSize = AdSize.LEADERBOARD;
                } else if (adSizeString.equalsIgnoreCase("BANNER")) {
                    adSize = AdSize.BANNER;
                }

            }
            autoLoadAd = a.getBoolean(3, false);
        }

        if (Utils.isTablet(context)) {
            try {
                HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.ad_scrollview);
                // Returning true consumes every touch, so on tablets the ad strip cannot be
                // scrolled by the user; a missing or differently typed view is caught and only
                // printed.
                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs last so the container and the attribute values are ready; it depends on the XML
        // having supplied both the key and the size.
        if (autoLoadAd) {
            loadViewAds();
        }
    }

    public void setAdsInfo(String mAdsKey, AdSize mAdsize) {
        this.adKey = mAdsKey;
        adSize = mAdsize;
    }

    public void destroy() {
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }
    }

    /**
     * Each call creates a new AdView; setAdsInfo or the XML attributes must have set the key and
     * size before this runs.
     */
    public void loadViewAds() {
        mPublisherAdView = new AdView(context);
        mPublisherAdView.setAdSize(adSize);
        mPublisherAdView.setAdUnitId(adKey);
        // Tablets narrower than 1456 are scaled down in proportion on both axes, so a width of
        // 1092 gives 1092 / 1456 = 0.75; phones and wider tablets keep scale 1.
        if (Utils.isTablet(context) && ScreenUtil.getWidthOfScreen(context) < 1456) {
            float scaleRate = ScreenUtil.getWidthOfScreen(context) * 1.0f / 1456;
            mPublisherAdView.setScaleX(scaleRate);
            mPublisherAdView.setScaleY(scaleRate);
        }
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdRequestError) {
                super.onAdFailedToLoad(loadAdRequestError);
                YgoLog.d("dfp_debug", "girl ad err code = " + loadAdRequestError.getCode());
                // Hiding both views collapses the slot, so a failed banner takes no space.
                viewMain.setVisibility(GONE);
                mPublisherAdView.setVisibility(GONE);
                if (dfpListener != null) {
                    dfpListener.onError();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (viewMain.getChildCount() > 0) {
                    viewMain.removeAllViews();
                }

                // Phones get a full-width container with an 8dp bottom margin, while tablets keep
                // the container's existing layout params.
                if (!Utils.isTablet(context)) {
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, ConvertUtils.convertDpToPx(context, 8));
                    viewMain.setLayoutParams(params);
                }

                // The banner is detached first because a view that already has a parent cannot be
                // added to another ViewGroup.
                if (mPublisherAdView.getParent() != null) {
                    ((ViewGroup) mPublisherAdView.getParent()).removeView(mPublisherAdView);
                }
                viewMain.addView(mPublisherAdView);
                viewMain.setVisibility(VISIBLE);
                mPublisherAdView.setVisibility(View.VISIBLE);
                if (dfpListener != null) {
                    dfpListener.onSuccess();
                }
            }
        });

        viewMain.setVisibility(View.GONE);
        mPublisherAdView.setVisibility(View.GONE);

        AdRequest.Builder builder = new AdRequest.Builder();
        mPublisherAdView.loadAd(builder.build());
    }

    /**
     * Requests a fresh ad on the existing AdView, which keeps the listener set in loadViewAds; it
     * is a no-op until loadViewAds has run.
     */
    public void reloadAd() {
        if (mPublisherAdView == null) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        mPublisherAdView.loadAd(builder.build());
    }

    public void resume() {
        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }
    }

    public void pause() {
        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
    }

    public AdView getmPublisherAdView() {
        return mPublisherAdView;
    }

    public interface CustomDFPListener {
        // Listeners answer either onSuccess/onError or onAdLoaded/onAdFailedToLoad; the first pair
        // hands on to the second when not overridden.
        default void onSuccess() { onAdLoaded(); }

        default void onError() { onAdFailedToLoad(); }

        default void onAdLoaded() {}

        default void onAdFailedToLoad() {}
    }
}
