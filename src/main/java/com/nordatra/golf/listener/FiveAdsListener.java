/*
 * Adapts the Five ad SDK's listener interface to one named slot: load and error toggle the
 * container's visibility, and every other callback writes a log line tagged with the slot name.
 * Subclasses that override load or error should call super to keep that toggling.
 */
package com.nordatra.golf.listener;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.nordatra.golf.utils.YgoLog;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

/**
 * The Five ad callbacks of one ad slot: the slot's container is shown when the ad loads and hidden
 * when it fails; the other events are only logged with the slot's name. Subclasses add their own
 * handling to load and error.
 */
public class FiveAdsListener implements FiveAdListener {
    /**
     * One shared tag for all slots; the slot's name goes into each message to tell them apart.
     */
    private static final String TAG = "FiveAdsListener";
    /**
     * Kept for subclasses; no method of this class reads it.
     */
    protected final Activity activity;
    protected final String name;
    /**
     * May be null; the load and error callbacks then change no view.
     */
    protected final FrameLayout container;

    public FiveAdsListener(Activity activity, String name, FrameLayout container) {
        this.activity = activity;
        this.name = name;
        this.container = container;
    }

    @Override
    public void onFiveAdLoad(FiveAdInterface ad) {
        // Unlike the other callbacks, a load is not logged.
        if (container != null) container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFiveAdError(FiveAdInterface ad, ErrorCode errorCode) {
        YgoLog.d(TAG, name + ": error " + errorCode);
        // GONE rather than INVISIBLE, so the empty slot takes no space in the layout.
        if (container != null) container.setVisibility(View.GONE);
    }

    @Override
    public void onFiveAdClick(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": click");
    }

    @Override
    public void onFiveAdClose(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": close");
    }

    @Override
    public void onFiveAdStart(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": start");
    }

    @Override
    public void onFiveAdPause(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": pause");
    }

    @Override
    public void onFiveAdResume(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": resume");
    }

    @Override
    public void onFiveAdViewThrough(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": view through");
    }

    @Override
    public void onFiveAdReplay(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": replay");
    }

    @Override
    public void onFiveAdImpressionImage(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": impression");
    }

    @Override
    public void onFiveAdStall(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": stall");
    }

    @Override
    public void onFiveAdRecover(FiveAdInterface ad) {
        YgoLog.d(TAG, name + ": recover");
    }
}
