/*
 * Loads a Five custom-layout ad into a FrameLayout and retries on failure. initFiveAds initializes
 * the SDK only when it is not yet initialized, turns sound off, sets test mode to match the debug
 * build, then posts a load to a Handler. loadFiveAds clears the container, creates an ad for the
 * slot and width, and adds it when the load callback fires. Errors repost the same runnable every
 * 5 seconds while retries remain, after which the container is hidden. destroy only cancels a
 * pending load.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.YgoLog;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.util.EnumSet;

public class LoadFive {
    Activity activity;
    private String slotId;
    /**
     * True once an ad view has been added; cleared by removeFiveAd and on errors.
     */
    private boolean isLoadedLive = false;
    /**
     * Width override; 0 or less falls back to the screen width.
     */
    private int widthAd = 0;
    private Context m_context;

    /**
     * Retries left; decremented on each error and never reset, so one instance retries at most
     * five times in total.
     */
    int reloadFiveAds = 5;

    private Handler fiveAdsHandler;
    private Runnable fiveAdsRunnable;

    public LoadFive(Context context, Activity m_activity) {
        this.m_context = context;
        this.activity = m_activity;
    }

    public LoadFive(Context context, Activity m_activity, String slotId) {
        this.m_context = context;
        this.activity = m_activity;
        this.slotId = slotId;
    }

    public void initFiveAds(final FrameLayout mFiveAdsView, int widthAd) {
        this.widthAd = widthAd;
        initFiveAds(mFiveAdsView);
    }

    public void initFiveAds(final FrameLayout mFiveAdsView) {
        FiveAdConfig config = new FiveAdConfig(Constant.FIVE_APP_ID);
        // create an EnumSet
        EnumSet<FiveAdFormat> formats = EnumSet.of(FiveAdFormat.W320_H180,
                FiveAdFormat.CUSTOM_LAYOUT);
        config.formats = formats;
        if (GolfApplication.isDebug()) {
            config.isTest = true;
        } else {
            config.isTest = false;
        }
        if (FiveAd.isInitialized() == false) {
            FiveAd.initialize(m_context, config);
        }
        FiveAd.getSingleton().enableSound(false);

        // Handler() binds to the calling thread's Looper, so initFiveAds must run on a thread that
        // has one, and every load runs there.
        fiveAdsHandler = new  Handler();
        fiveAdsRunnable = new Runnable() {
            @Override
            public void run() {
                loadFiveAds(mFiveAdsView);
            }
        };
        fiveAdsHandler.post(fiveAdsRunnable);
    }


    /**
     * With retries left, reposts the load after 5000 ms and keeps the container visible; at zero
     * it hides it. Example: the sixth error finds the counter at 0 and sets GONE.
     */
    private void retryInitFiveAd(FrameLayout mFiveAdsView) {
        // retry after 5 seconds
        if(reloadFiveAds > 0){
            reloadFiveAds--;
            fiveAdsHandler.postDelayed(fiveAdsRunnable, 5000);
            mFiveAdsView.setVisibility(View.VISIBLE);
        } else {
            mFiveAdsView.setVisibility(View.GONE);
        }
    }

    private int getWidthAd() {
        int widthOfScrren = ScreenUtil.getWidthOfScreen(m_context);
        if (widthAd > 0)
            return widthAd;
        return widthOfScrren;
    }

    public void loadFiveAds(final FrameLayout mFiveAdsView) {
        // Clearing a non-empty container resets isLoadedLive, so the early return below triggers
        // only when the flag is still set and the container is empty.
        removeFiveAd(mFiveAdsView);
        if (isLoadedLive) {
            return;
        }

        YgoLog.e("Five Ad", "five ads start Load");
        // A null or empty slotId falls back to Constant.FIVE_SLOT_ID.
        final FiveAdCustomLayout mCustomLayout = new FiveAdCustomLayout(m_context, slotId == null || slotId.isEmpty() ? Constant.FIVE_SLOT_ID : slotId, getWidthAd());
        mCustomLayout.setListener(new FiveAdListener() {
            @Override
            public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
                YgoLog.e("Five Ad", "five ads Load");
                // The view is attached only after a successful load.
                mFiveAdsView.addView(mCustomLayout);
                isLoadedLive = true;

            }

            @Override
            public void onFiveAdImpressionImage(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdReplay(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdClose(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdClick(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdResume(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdPause(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdStall(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdRecover(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdViewThrough(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdStart(FiveAdInterface fiveAdInterface) {
            }

            @Override
            public void onFiveAdError(FiveAdInterface fiveAdInterface, FiveAdListener.ErrorCode errorCode) {
                YgoLog.e("Five Ad", "five ads Load error");
                isLoadedLive = false;
                retryInitFiveAd(mFiveAdsView);
            }
        });
        mCustomLayout.loadAdAsync();
    }

    private void removeFiveAd(FrameLayout mFiveAdsView) {
        if (mFiveAdsView != null && mFiveAdsView.getChildCount() > 0) {
            isLoadedLive = false;
            mFiveAdsView.removeAllViews();
        }
    }

    public void destroy() {
        // Precondition: initFiveAds must have run, since the handler is created there; an ad
        // already shown stays in the container.
        fiveAdsHandler.removeCallbacks(fiveAdsRunnable);
    }
}
