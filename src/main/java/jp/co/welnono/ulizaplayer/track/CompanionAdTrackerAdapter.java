/*
 * Wraps a Companion ad in the library's CompanionAdTracker and forwards start, click-through and
 * error notifications to it, each with the advertising info given at construction. Tracking
 * requests raised by the tracker go through an ITrackingSender that starts the TrackingEventSender
 * service and puts only the request URL into the intent.
 */
package jp.co.welnono.ulizaplayer.track;

import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.Map;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Companion;
import jp.co.welnono.videoads.IAdvertisingInfo;
import jp.co.welnono.videoads.tracking.AdsError;
import jp.co.welnono.videoads.tracking.CompanionAdTracker;
import jp.co.welnono.videoads.tracking.ITrackingSender;
import jp.co.welnono.videoads.tracking.Tracking;

public class CompanionAdTrackerAdapter {

    protected static final String TAG = CompanionAdTrackerAdapter.class.getSimpleName();

    // *********************************** Members  *********************************************
    private final Companion mCompanion; // Companion Ad

    // stateful tracker of progress events
    private CompanionAdTracker mAdTracker = null;

    private IAdvertisingInfo mAdvertisingInfo;
    private Context mContext;

    // *********************************** Methods  *********************************************

    /**
     * Constructor
     *
     * @param context 必須です
     * @param companion is the Companion Ad
     * @param adInfo is IAdvertisingInfo
     */
    public CompanionAdTrackerAdapter(Context context, final Companion companion, IAdvertisingInfo adInfo) {

        // The context is kept because the sender uses it to start the service whenever a request
        // is sent, which can be long after construction.
        if (context == null) {
            throw new IllegalArgumentException("context must be set");
        }
        mContext = context;

        mCompanion = companion;
        ITrackingSender sender = new ITrackingSender() {
            @Override
            public void send(String url, Map<String, String> headers, byte[] body) {
                Log.enter(TAG, "send", "");

                // Start a service
                Intent intent = new Intent(mContext, TrackingEventSender.class);
                intent.setAction("jp.co.welnono.ulizaplayer.action.TRACKING_EVNET_SEND");
                intent.putExtra("request_url", url);
                mContext.startService(intent);
            }
        };
        // The tracker is created here and never replaced, so after the constructor mAdTracker
        // stays set for the object's lifetime.
        mAdTracker = new CompanionAdTracker(context, sender, companion);
        mAdvertisingInfo = adInfo;
    }

    /**
     * Add the Tracking events
     *
     * @param trackings is a Tracking list to be added
     */
    public void addTracking(Collection<Tracking> trackings) {
        mAdTracker.addTracking(trackings);
    }

    public final Companion getCompanion() {
        return mCompanion;
    }


    /**
     * Notify an onStart event
     */
    public void onStart() {
        if (mAdTracker != null) {
            // Each notification passes the mAdvertisingInfo captured in the constructor, not a
            // value supplied by the caller.
            mAdTracker.onStart(mAdvertisingInfo);
        }
    }

    public void onOpenClickThroughUrl() {
        if (mAdTracker != null) {
            mAdTracker.onOpenClickThroughUrl(mAdvertisingInfo);
        }
    }

    /**
     * Notify to send error
     *
     * @param error AdsError を指定します。（Nullable）
     */
    public void onError(final AdsError error) {
        // Only mAdvertisingInfo reaches the tracker; the AdsError argument is not forwarded.
        if (mAdTracker != null) {
            mAdTracker.onError(mAdvertisingInfo);
        }
    }

}
