/*
 * Fetches an ad playlist, then downloads its ad breaks one at a time and holds the resulting ads
 * until the player pulls them by playback position. init starts the playlist loader, and its
 * result fills mAdBreakDataModel and fires onInitDone. The schedule methods copy pre-, mid- or
 * post-roll breaks from the model into mAdBreakDownloadQueue. startDownloadAdBreak then runs a
 * chain of AdBreakLoader runs, each popping one unplayed break and storing its ads in mAdStore as
 * TimedAd copies. Listener callbacks and each next loader start are sent as mHandler messages
 * rather than made inside the loader callbacks. pullAd hands out a stored ad whose break offset
 * matches the caller's Condition and marks that break played, so later downloads skip it.
 */
package jp.co.welnono.ulizaplayer.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.List;

import jp.co.welnono.ulizaplayer.ads.loader.AdBreakLoader;
import jp.co.welnono.ulizaplayer.ads.loader.AdPlaylistLoader;
import jp.co.welnono.ulizaplayer.loader.AdDebug;
import jp.co.welnono.ulizaplayer.loader.LoaderErrors;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.AdBreak;
import jp.co.welnono.videoads.IAdvertisingInfo;

/**
 * mHandler is created in onCreate, so startDownloadAdBreak, setListener and the loader callbacks
 * need onCreate to have run first.
 */
public class AdClientFragment extends Fragment implements AdClientInterface {

    protected static final String TAG = "AdClientFragment";

    public static final String KEY_PARAM = "_param";

    /**
     * Separate ids let isDownloadInProgress and cancel look up and stop the playlist loader and
     * the ad break loader independently.
     */
    private static final int LOADER_ID_ADPLAYLIST_LOADER = 1000;
    private static final int LOADER_ID_ADBREAK_LOADER = 1001;

    /**
     * Message codes for mHandler; handleMessage maps each code to one step of the download chain.
     */
    private static final int WHAT_NOTIFY_DOWNLOAD_AD = 1;
    private static final int WHAT_START_DOWNLOAD_ADBREAK = 2;
    private static final int WHAT_NOTIFY_DOWNLOAD_QUEUE_EMPTY = 3;

    private Context mContext;

    // components
    private AdBreakDataModel mAdBreakDataModel;
    /**
     * Held as a WeakReference, so the fragment does not keep the listener alive; once the listener
     * is collected, every notify method does nothing.
     */
    private WeakReference<AdClientListener> mListener;
    /**
     * Null when the attached activity does not implement AdControllerManagerInterface;
     * getAdvertisingInfo then hands null to both loaders.
     */
    private AdControllerManagerInterface mAdControllerManager;
    private Handler mHandler;

    // use component states
    private final AdBreakDownloadQueue mAdBreakDownloadQueue = new AdBreakDownloadQueue();
    /**
     * Downloaded ads waiting for pullAd; storeAd only adds TimedAd copies whose offset is in
     * seconds.
     */
    private final AdStore mAdStore = new AdStore();

    // internal states
    private AdClientInitParam mAdClientInitParam;
    /**
     * Set when the playlist loader finishes, even with a null result or playlist; only onCreate
     * clears it, so after a finished load init does nothing.
     */
    private boolean mAdPlaylistLoadDone;

    @Override
    public void onAttach(Activity activity) {
        Log.enter(TAG, "onAttach", "");
        super.onAttach(activity);
        mContext = activity;
        if (activity instanceof AdControllerManagerInterface) {
            mAdControllerManager = (AdControllerManagerInterface) activity;
        }
    }

    @Override
    public void onDetach() {
        Log.enter(TAG, "onDetach", "");
        mAdControllerManager = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.enter(TAG, "onCreate", "");
        super.onCreate(savedInstanceState);
        mHandler = new MyHandler(this);
        if (getArguments() != null && getArguments().containsKey(KEY_PARAM)) {
            Parcelable p = getArguments().getParcelable(KEY_PARAM);
            if (p instanceof AdClientInitParam) {
                mAdClientInitParam = (AdClientInitParam) p;
            }
        }

        AdBreakDataModel.AdBreakDataModelConfiguration amc = new AdBreakDataModel.AdBreakDataModelConfiguration();
        if (mAdClientInitParam != null) {
            // Without an init param, the mid-roll limit falls back to 1, the same default that
            // AdClientInitParam's no-arg constructor uses.
            amc.midrollMax = mAdClientInitParam.getMidrollMax();
        }
        else {
            amc.midrollMax = 1;
        }
        mAdBreakDataModel = new AdBreakDataModel(amc);
        mAdPlaylistLoadDone = false;
    }

    @Override
    public void init() {
        // Skipped once the playlist is loaded or while any loader exists, so repeated calls never
        // restart a running load; after cancel stops an unfinished load, init starts a new one.
        if (!mAdPlaylistLoadDone && !isDownloadInProgress()) {
            getLoaderManager().restartLoader(LOADER_ID_ADPLAYLIST_LOADER, null, mAdPlaylistLoaderCb);
        }
    }

    @Override
    public boolean isInitDone() {
        return mAdPlaylistLoadDone;
    }

    @Override
    public boolean isInitializing() {
        if (mAdPlaylistLoadDone) {
            return false;
        }
        // True only between init and the playlist loader's onLoadFinished, which destroys the
        // loader; a cancelled load also reads false.
        return getLoaderManager().getLoader(LOADER_ID_ADPLAYLIST_LOADER) != null;
    }

    @Override
    public void resetAdBreakConsumeStatus(final Condition condition) {
        Log.enter(TAG, "resetAdBreakConsumeStatus", "");
        if (condition == null) {
            return;
        }
        // Unmarks breaks so they can be downloaded and pulled again. Only breaks with offsets in
        // seconds are tested; others keep their state. With a condition matching positions under
        // 60, a break at 30 is unmarked and one at 90 is not.
        mAdBreakDataModel.unmarkAdBreak(new AdBreakDataModel.Condition() {
            @Override
            public boolean evaluate(AdBreak adb) {
                Log.enter(TAG, "evaluate", "");
                AdBreak.TimeOffset to = adb.getTimeOffset();
                if (to != null && to.getType() == AdBreak.TimeOffset.Type.SECOND) {
                    return condition.evaluateWithPosition(to.getValue());
                }
                return false;
            }
        });
    }

    @Override
    public void clearDownloadAd(final Condition condition) {
        Log.enter(TAG, "clearDownloadAd", "");
        if (condition == null) {
            return;
        }
        // Removes every ad that is not a TimedAd or whose offset is not in seconds; a
        // seconds-based TimedAd is removed only when the condition accepts its offset.
        mAdStore.removeAds(new AdStore.Condition() {
            @Override
            public boolean evaluate(Ad ad) {
                Log.enter(TAG, "evaluate", "");
                if (ad instanceof TimedAd) {
                    TimedAd tad = (TimedAd) ad;
                    AdBreak.TimeOffset to = tad.timeOffset;
                    if (to.getType() == AdBreak.TimeOffset.Type.SECOND) {
                        return condition.evaluateWithPosition(to.getValue());
                    }
                    return true;
                }
                else {
                    return true;
                }
            }
        });
    }

    @Override
    public void clearDownloadQueue() {
        Log.enter(TAG, "clearDownloadQueue", "");
        mAdBreakDownloadQueue.clearQueue();
    }

    @Override
    public Ad pullAd(final Condition condition) {
        Log.enter(TAG, "pullAd", "");
        if (mAdStore.isEmpty()) {
            return null;
        }

        // The condition both selects and consumes. An ad at a matching offset whose break was
        // already played is removed from the store and rejected. A match from an unplayed break
        // marks that break played and is accepted. Ads at other offsets are rejected.
        final Ad timedAd = mAdStore.pullWithCondition(new AdStore.Condition() {
            @Override
            public boolean evaluate(Ad ad) {
                Log.enter(TAG, "evaluate", "");
                if (ad instanceof TimedAd) {
                    TimedAd timedAd = (TimedAd) ad;
                    AdBreak.TimeOffset to = timedAd.timeOffset;
                    if (to.getType() == AdBreak.TimeOffset.Type.SECOND) {
                        if (condition.evaluateWithPosition(to.getValue())) {
                            // adbreak which has been played is not available
                            final AdBreak adb = timedAd.originAdBreak;
                            if (mAdBreakDataModel.wasPlayedAlready(adb)) {
                                // clear the non-required ad
                                mAdStore.removeAds(new AdStore.Condition() {
                                    @Override
                                    public boolean evaluate(Ad arg) {
                                        Log.enter(TAG, "evaluate", "");
                                        if (arg == timedAd) {
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                return false;
                            }
                            else {
                                mAdBreakDataModel.markAdBreakHasBeenPlayer(adb);
                                return true;
                            }
                        }
                        else {
                            return false;
                        }
                    }
                    return false;
                }
                else {
                    return false;
                }
            }
        });
        return timedAd;
    }

    @Override
    public void setListener(AdClientListener listener) {
        Log.enter(TAG, "setListener", "");
        // Re-registering the listener already held is ignored, which also avoids a repeated
        // onInitDone.
        if (mListener != null && listener == mListener.get()) {
            return;
        }
        mListener = new WeakReference<>(listener);
        // A listener set after the playlist has loaded still gets onInitDone, posted to the
        // handler so it arrives after setListener returns.
        if (mAdPlaylistLoadDone) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.enter(TAG, "run", "");
                    notifyVmapLoadDone();
                }
            });
        }
    }

    private void notifyVmapLoadDone() {
        AdClientListener listener = mListener != null ? mListener.get() : null;
        if (listener != null) {
            listener.onInitDone();
        }
    }

    private void notifyDownloadAd() {
        Log.enter(TAG, "notifyDownloadAd", "");
        AdClientListener listener = mListener != null ? mListener.get() : null;
        if (listener != null) {
            listener.onDownloadAd();
        }
    }

    private void notifyDownloadQueueEmpty() {
        Log.enter(TAG, "notifyDownloadQueueEmpty", "");
        AdClientListener listener = mListener != null ? mListener.get() : null;
        if (listener != null) {
            listener.onDownloadQueueEmpty();
        }
    }

    /**
     * Either loader existing counts as a download in progress; both callbacks destroy their loader
     * at the start of onLoadFinished, so this turns false once a result is delivered.
     */
    boolean isDownloadInProgress() {
        if (getLoaderManager().getLoader(LOADER_ID_ADPLAYLIST_LOADER) != null) {
            return true;
        }
        if (getLoaderManager().getLoader(LOADER_ID_ADBREAK_LOADER) != null) {
            return true;
        }
        return false;
    }

    @Override
    public void startDownloadAdBreak() {
        Log.d(TAG, "WHAT_START_DOWNLOAD_ADBREAK");
        // Starting through the handler means the loader always starts from handleMessage, the same
        // path onLoadFinished uses to chain to the next break.
        mHandler.sendEmptyMessage(WHAT_START_DOWNLOAD_ADBREAK);
    }

    private void _startDownloadAdBreak() {
        Log.enter(TAG, "_startDownloadAdBreak", "");
        // Only one loader runs at a time; a request made while the playlist or another break is
        // loading is dropped, not queued.
        if (isDownloadInProgress()) {
            return;
        }
        getLoaderManager().restartLoader(LOADER_ID_ADBREAK_LOADER, null, mAdBreakLoaderCb);
    }

    @Override
    public int downloadedAdCount() {
        return mAdStore.size();
    }

    @Override
    public int downloadQueueCount() {
        return mAdBreakDownloadQueue.size();
    }

    @Override
    public void schedulePostRollDownload() {
        Log.enter(TAG, "schedulePostRollDownload", "");
        mAdBreakDownloadQueue.addQueue(mAdBreakDataModel.getPostRolls());
    }

    @Override
    public void schedulePreRollDownload() {
        Log.enter(TAG, "schedulePreRollDownload", "");
        mAdBreakDownloadQueue.addQueue(mAdBreakDataModel.getPreRolls());
    }

    @Override
    public void scheduleMidRollDownloadWithPlayingPosition(int pos) {
        // The model picks the mid-rolls for the position and they are appended to the queue;
        // nothing downloads until startDownloadAdBreak.
        mAdBreakDownloadQueue.addQueue(mAdBreakDataModel.getMidRollsWithPlayingPosition(pos));
    }

    @Override
    public void scheduleMidRollDownloadWithSeekPosition(int pos) {
        Log.enter(TAG, "scheduleMidRollDownloadWithSeekPosition", "");
        mAdBreakDownloadQueue.addQueue(mAdBreakDataModel.getMidRollsWithSeekPosition(pos));
    }

    @Override
    public void onStop() {
        Log.enter(TAG, "onStop", "");
        if (mHandler != null) {
            // Pending messages are dropped before cancel so no queued restart or notification
            // fires after stop; downloads do not resume on their own afterwards.
            mHandler.removeCallbacksAndMessages(null);
        }
        cancel();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.enter(TAG, "onDestroy", "");
        // Empties the model, the queue and the store; the condition below accepts every ad, so all
        // stored ads are removed.
        mAdBreakDataModel.clear();
        mAdBreakDownloadQueue.clearQueue();
        mAdStore.removeAds(new AdStore.Condition() {
            @Override
            public boolean evaluate(Ad ad) {
                Log.enter(TAG, "evaluate", "");
                return true;
            }
        });
        super.onDestroy();
    }

    @Override
    public void cancel() {
        Log.enter(TAG, "cancel", "");
        stopLoader(LOADER_ID_ADBREAK_LOADER);
        stopLoader(LOADER_ID_ADPLAYLIST_LOADER);
    }

    /**
     * Absent loaders are skipped, so cancelling an idle fragment does nothing; stopLoading runs
     * before destroyLoader.
     */
    private void stopLoader(int loaderId) {
        Loader<?> loader = getLoaderManager().getLoader(loaderId);
        if (loader != null) {
            loader.stopLoading();
            getLoaderManager().destroyLoader(loaderId);
        }
    }

    private IAdvertisingInfo getAdvertisingInfo() {
        return mAdControllerManager != null ? mAdControllerManager.getAdvertisingInfo() : null;
    }

    /**
     * Only ads from breaks with offsets in seconds are stored; ads from other breaks, and a null
     * or empty list, are dropped.
     */
    private void storeAd(AdBreak adBreak, List<Ad> adlist) {
        // store ads
        if (adBreak != null
            && adBreak.getTimeOffset().getType() == AdBreak.TimeOffset.Type.SECOND) {
            if (adlist != null && !adlist.isEmpty()) {
                for (Ad ad : adlist) {
                    // copy the ad into a TimedAd through a parcel
                    final Parcel p = Parcel.obtain();
                    // Writing the ad and rewinding to position 0 lets the TimedAd constructor read
                    // the same fields back, giving a separate object that can also carry the break
                    // and its offset.
                    ad.writeToParcel(p, 1);
                    p.setDataPosition(0);
                    TimedAd tad = new TimedAd(p);
                    tad.originAdBreak = adBreak;
                    tad.timeOffset = adBreak.getTimeOffset();
                    // Orders by offset value, ascending: ads at 30 and 90 compare as 30 - 90 =
                    // -60, so the 30 ad comes first; equal offsets compare as 0.
                    mAdStore.stackAd(tad, new Comparator<Ad>() {
                        @Override
                        public int compare(Ad ad1, Ad ad2) {
                            Log.enter(TAG, "compare", "");
                            TimedAd tad1 = (TimedAd) ad1;
                            TimedAd tad2 = (TimedAd) ad2;
                            if (tad1.timeOffset.equals(tad2.timeOffset)) {
                                return 0;
                            }
                            return tad1.timeOffset.getValue() - tad2.timeOffset.getValue();
                        }
                    });
                }
            }
        }
    }

    /**
     * Pops until it finds an unplayed break or the queue runs out. For a queue of A (played) then
     * B, A is discarded and B is returned. When nothing is left, it also sends the queue-empty
     * message and returns null.
     */
    private AdBreak popAdBreak() {
        AdBreak adb;
        do {
            if (mAdBreakDownloadQueue.isEmpty()) {
                adb = null;
                break;
            }
            adb = mAdBreakDownloadQueue.popQueue();
        } while (mAdBreakDataModel.wasPlayedAlready(adb));
        if (adb == null) {
            Log.d(TAG, "WHAT_NOTIFY_DOWNLOAD_QUEUE_EMPTY");
            mHandler.sendEmptyMessage(WHAT_NOTIFY_DOWNLOAD_QUEUE_EMPTY);
            return null;
        }
        return adb;
    }

    /**
     * onLoadFinished destroys the loader first, marks the playlist loaded even when the result is
     * null, copies every break into the model, and only then notifies the listener.
     */
    private LoaderManager.LoaderCallbacks<AdPlaylistLoader.Result> mAdPlaylistLoaderCb
            = new LoaderManager.LoaderCallbacks<AdPlaylistLoader.Result>() {
        @NonNull
        @Override
        public Loader<AdPlaylistLoader.Result> onCreateLoader(int id, @Nullable Bundle args) {
            Log.enter(TAG, "onCreateLoader", "");
            return new AdPlaylistLoader(mContext, getAdvertisingInfo(), mAdClientInitParam);
        }

        @Override
        public void onLoadFinished(@NonNull Loader<AdPlaylistLoader.Result> loader
                                   , AdPlaylistLoader.Result result) {
            Log.enter(TAG, "onLoadFinished", "");
            getLoaderManager().destroyLoader(loader.getId());
            mAdPlaylistLoadDone = true;
            if (result != null) {
                if (result.playlist != null) {
                    for (AdBreak adb : result.playlist.allAdBreak()) {
                        mAdBreakDataModel.add(adb);
                    }
                }
            }
            notifyVmapLoadDone();
        }

        @Override
        public void onLoaderReset(@NonNull Loader<AdPlaylistLoader.Result> loader) {
            Log.enter(TAG, "onLoaderReset", "");
        }
    };

    private LoaderManager.LoaderCallbacks<AdBreakLoader.Result> mAdBreakLoaderCb
        = new LoaderManager.LoaderCallbacks<AdBreakLoader.Result>() {
    @NonNull
    @Override
    public Loader<AdBreakLoader.Result> onCreateLoader(int id, @Nullable Bundle args) {
        Log.enter(TAG, "onCreateLoader", "");
        // The break is chosen when the loader is created, so queue order at that moment decides
        // what downloads; with nothing unplayed left, the loader gets a null break.
        final AdBreak adb = popAdBreak();
        if (adb != null) {
            AdDebug.log(mContext, "START: position=" + adb.getTimeOffset().getValue());
        }
        return new AdBreakLoader(mContext, getAdvertisingInfo(), adb);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<AdBreakLoader.Result> loader, AdBreakLoader.Result result) {
        Log.enter(TAG, "onLoadFinished", "");
        getLoaderManager().destroyLoader(loader.getId());
        // The break is read back from the loader because the popped value is not kept in a field.
        final AdBreak adb = ((AdBreakLoader) loader).getAdBreak();
        if (adb != null) {
            if (!result.adList.isEmpty()) {
                AdDebug.log(mContext, "COMPLETED: position=" + adb.getTimeOffset().getValue());
                storeAd(adb, result.adList);
            }
            else {
                AdDebug.log(mContext, "FAILED: position=" + adb.getTimeOffset().getValue()
                            + ", status=" + LoaderErrors.stringFromLoaderError(result.status));
                // A break that returned no ads is marked played, so popAdBreak and pullAd skip it
                // instead of retrying.
                mAdBreakDataModel.markAdBreakHasBeenPlayer(adb);
            }
        }
        // If any ad is stored the listener is told and the chain stops until startDownloadAdBreak
        // is called again; otherwise the next queued break starts, or the queue is reported empty.
        if (!mAdStore.isEmpty()) {
            Log.d(TAG, "WHAT_NOTIFY_DOWNLOAD_AD");
            mHandler.sendEmptyMessage(WHAT_NOTIFY_DOWNLOAD_AD);
        }
        else {
            if (!mAdBreakDownloadQueue.isEmpty()) {
                Log.d(TAG, "WHAT_START_DOWNLOAD_ADBREAK");
                mHandler.sendEmptyMessage(WHAT_START_DOWNLOAD_ADBREAK);
            }
            else {
                Log.d(TAG, "WHAT_NOTIFY_DOWNLOAD_QUEUE_EMPTY");
                mHandler.sendEmptyMessage(WHAT_NOTIFY_DOWNLOAD_QUEUE_EMPTY);
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<AdBreakLoader.Result> loader) {
        Log.enter(TAG, "onLoaderReset", "");
    }
};

    /**
     * Forwards each message, together with its target fragment, to the fragment's handleMessage.
     */
    private static class MyHandler extends WeakReferenceHandler<AdClientFragment> {
        public MyHandler(AdClientFragment target) {
            super(target);
        }

        @Override
        protected void handleMessage(@NonNull Message msg, @NonNull AdClientFragment target) {
            target.handleMessage(msg);
        }
    }

    /**
     * Codes other than the three constants are ignored.
     */
    protected void handleMessage(@NonNull final Message msg) {
        switch (msg.what) {
            case WHAT_NOTIFY_DOWNLOAD_AD:
                Log.enter(TAG, "handleMessage", "WHAT_NOTIFY_DOWNLOAD_AD");
                notifyDownloadAd();
                break;
            case WHAT_START_DOWNLOAD_ADBREAK:
                Log.enter(TAG, "handleMessage", "WHAT_START_DOWNLOAD_ADBREAK");
                _startDownloadAdBreak();
                break;
            case WHAT_NOTIFY_DOWNLOAD_QUEUE_EMPTY:
                Log.enter(TAG, "handleMessage", "WHAT_NOTIFY_DOWNLOAD_QUEUE_EMPTY");
                notifyDownloadQueueEmpty();
                break;
        }
    }

    /**
     * An Ad copy that also records its source break and that break's offset; storeAd sets both
     * after construction, and pullAd and clearDownloadAd read them.
     */
    private static class TimedAd extends Ad {
        AdBreak.TimeOffset timeOffset;
        AdBreak originAdBreak;

        public TimedAd(Parcel inparcel) {
            super(inparcel);
        }
    }
}
