/*
 * Connects VideoTracker's player callbacks to a LinearAdTracker for one ad, passing each call the
 * same IAdvertisingInfo. The resulting tracking URLs are sent through the TrackingEventSender
 * service. mIsStoppedAlready latches on the first stop, completion or skip, and after that no
 * callback reaches the ad tracker. Playing notifications repeat through handler message 2, which
 * onPlaying re-arms and aligns to whole seconds of the player position.
 */
package jp.co.welnono.ulizaplayer.track;

import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.Map;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.IAdvertisingInfo;
import jp.co.welnono.videoads.tracking.ITrackingSender;
import jp.co.welnono.videoads.tracking.LinearAdTracker;
import jp.co.welnono.videoads.tracking.Tracking;

/**
 * VideoTrackerとLinearAdTrackerの橋渡しクラス
 */
public class LinearAdTrackerAdapter extends VideoTracker {
    protected static final String TAG = "LinearAdTrackerAdapter";

    /** playingイベントの送信間隔 */
    private static final int DELAY_PLAYING_INTERVAL_MSEC = 1000;

    private LinearAdTracker mAdTracker = null;
    private IAdvertisingInfo mAdvertisingInfo;


    /**
     * Only onStop, onComplete and onSkip set this, and nothing shown clears it again after
     * construction.
     */
    private boolean mIsStoppedAlready = false;

    public LinearAdTrackerAdapter(Context context, Ad ad, IAdvertisingInfo insertionInfo) {
        super(context);

        ITrackingSender sender = new ITrackingSender() {
            @Override
            public void send(String requestUrl, Map<String, String> trackingInfo, byte[] errorLog) {
                Log.enter(LinearAdTrackerAdapter.TAG, "send", "");
                Intent trackingIntent = new Intent(context, TrackingEventSender.class);
                trackingIntent.setAction("jp.co.welnono.ulizaplayer.action.TRACKING_EVNET_SEND");
                trackingIntent.putExtra("request_url", requestUrl);
                context.startService(trackingIntent);
            }
        };
        mAdTracker = new LinearAdTracker(context, sender, ad);
        mIsStoppedAlready = false;

        mAdvertisingInfo = insertionInfo;
    }

    public void addTracking(Collection<Tracking> trackingList) {
        mAdTracker.addTracking(trackingList);
    }


    @Override
    protected void onStart(int pos) {
        Log.enter(TAG, "onStart", "");

        handler.removeMessages(1);

        if (mIsStoppedAlready) {
            return;
        }

        if (mAdTracker != null) {
            // Position 0 is reported as a first start; any other position, negative included, is
            // reported as a resume.
            if (pos == 0) {
                mAdTracker.onStart(mAdvertisingInfo);

            } else {
                mAdTracker.onResume(mAdvertisingInfo);
            }
        }
        handler.sendEmptyMessageDelayed(2, DELAY_PLAYING_INTERVAL_MSEC);
    }

    @Override
    protected void onStop(int pos) {
        Log.enter(TAG, "onStop", "");

        // Messages are removed before the stopped check, so a repeated stop still cancels them,
        // but only the first stop reaches mAdTracker.onStop.
        handler.removeMessages(4);
        handler.removeMessages(2);

        if (mIsStoppedAlready) {
            return;
        }
        mIsStoppedAlready = true;

        if (mAdTracker != null) {
            mAdTracker.onStop(mAdvertisingInfo);
        }
    }

    @Override
    protected void onPlaying() {

        // playingの通知はDELAY_PLAYING_INTERVAL_MSEC周期で行う
        handler.removeMessages(2);

        // Returning here also leaves message 2 unscheduled, which ends the playing cycle.
        if (mIsStoppedAlready) {
            return;
        }
        if (mAdTracker != null) {
            mAdTracker.onPlaying(mAdvertisingInfo);
        }

        // 次timer設定.  現在の再生位置が1000msecの倍数から外れている場合は、次タイマーをキリのいい時間になるようにする
        int delayMsec = DELAY_PLAYING_INTERVAL_MSEC;
        // The delay is whatever remains until the next whole second. Position 2300 gives delta 300
        // and a delay of 700, position 3000 gives 1000, and a position of 0 or below keeps 1000.
        int pos = getPlayerCurrentPosition();
        if (pos > 0) {
            int delta = pos % DELAY_PLAYING_INTERVAL_MSEC;
            if (delta != 0) {
                delayMsec = DELAY_PLAYING_INTERVAL_MSEC - delta;
            }
        }
        handler.sendEmptyMessageDelayed(2, delayMsec);
    }

    @Override
    protected void onComplete(int pos) {
        Log.enter(TAG, "onCompletion", "");
        // Completion clears messages 2, 3, 4, 5 and 8 even when already stopped, so nothing
        // scheduled outlives it.
        handler.removeMessages(5);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(8);

        if (mIsStoppedAlready) {
            return;
        }
        mIsStoppedAlready = true;

        if (mAdTracker != null) {
            mAdTracker.onCompletion(mAdvertisingInfo);
        }
    }

    @Override
    protected void onPause(int pos) {
        Log.enter(TAG, "onPause", "");

        handler.removeMessages(2);
        handler.removeMessages(3);

        if (mIsStoppedAlready) {
            return;
        }

        if (mAdTracker != null) {
            mAdTracker.onPause(mAdvertisingInfo);
        }
    }

    @Override
    public void onSkip(int pos) {
        Log.enter(TAG, "onSkip", "");
        handler.removeMessages(5);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(8);

        if (mIsStoppedAlready) {
            return;
        }
        mIsStoppedAlready = true;
        if (mAdTracker != null) {
            mAdTracker.onSkip(mAdvertisingInfo);
        }
    }

    /**
     * pos and index are not used; the call depends only on the stopped flag and the ad tracker.
     */
    public void onOpenClickThroughUrl(int pos, int index) {
        if (mIsStoppedAlready) {
            return;
        }
        if (mAdTracker != null) {
            mAdTracker.onOpenClickThroughUrl(mAdvertisingInfo);
        }
    }
}
