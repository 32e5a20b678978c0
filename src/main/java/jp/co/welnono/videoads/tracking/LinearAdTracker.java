/*
 * Reports playback events of a linear ad by firing the URIs of its Tracking entries. The
 * constructor merges the ad-level event trackings and the linear creative's own trackings into one
 * map keyed by event type, and sets up a macro converter chain. Each callback maps to one or more
 * events, sent in a fixed order through sendEvent, which hands every Tracking for an event to
 * Tracking.send. Whether a request really goes out is decided per tracking, by its consume policy
 * and, for progress trackings, by the playback position.
 */
package jp.co.welnono.videoads.tracking;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.IAdvertisingInfo;
import jp.co.welnono.videoads.tracking.Tracking.Event;
import jp.co.welnono.videoads.tracking.macro.AdvertisingIdMacroConverter;
import jp.co.welnono.videoads.tracking.macro.IMacroConverter;
import jp.co.welnono.videoads.tracking.macro.MacroConverterHandler;
import jp.co.welnono.videoads.tracking.macro.VastMacroConverter;

public class LinearAdTracker implements IAdTracker {
    private static final String TAG = LinearAdTracker.class.getSimpleName();

    private Map<Tracking.Event, Set<Tracking>> mTrackingSenderMap;
    private final ITrackingSender mConnectionHandler;
    private MacroConverterHandler mMacroConverterHandler;

    public LinearAdTracker(Context aContext, ITrackingSender aConnectionHandler, Ad aAd) {
        mTrackingSenderMap = new HashMap<Tracking.Event, Set<Tracking>>();

        if (aConnectionHandler == null) {
            throw new IllegalArgumentException("HttpConnectionHandler must be set");
        }
        // Both the ad and its linear creative are required, since the linear creative's tracking
        // list is read a few lines below.
        if (aAd == null || aAd.getLinearAd() == null) {
            throw new IllegalArgumentException("Ad which have the LinearAd must be set");
        }

        mConnectionHandler = aConnectionHandler;

        // Both lists share one map, so an entry that appears in both with the same event and URI
        // is kept only once.
        this.addTracking(aAd.getEventTracking());
        this.addTracking(aAd.getLinearAd().getTrackingList());

        mMacroConverterHandler = new MacroConverterHandler(aContext);
        mMacroConverterHandler.register(new AdvertisingIdMacroConverter(aContext), 1);
        mMacroConverterHandler.register(new VastMacroConverter(aContext), 2);
    }

    public void registerMacroConverter(IMacroConverter aConverter, int aPriority) {
        mMacroConverterHandler.register(aConverter, aPriority);
    }

    public void addTracking(Collection<Tracking> aTrackings) {
        if (aTrackings == null || aTrackings.size() <= 0) {
            return;
        }

        Set<Tracking> set;
        for (final Tracking aTracking : aTrackings) {
            final Event type = aTracking.getEventType();
            if (mTrackingSenderMap.containsKey(type)) {
                set = mTrackingSenderMap.get(type);
            } else {
                set = new HashSet<Tracking>();
                mTrackingSenderMap.put(aTracking.getEventType(), set);
            }

            set.add(aTracking);
            Log.d(TAG, "Added Tracking: " + aTracking.toString());
        }
    }

    /**
     * Start trackings have the Once policy, so a second onStart would otherwise send nothing for
     * Start. Instead, once any Start tracking has gone out, the call is redirected to Resume,
     * whose policy is Never, so it fires every time. Example: start, leave, start again gives
     * Start, then Resume.
     */
    private void sendEvent(Event aEvent, final IAdvertisingInfo aInfo) {
        // A Start that has already been sent is reported as Resume
        if (aEvent == Event.Start && mTrackingSenderMap.containsKey(aEvent)) {
            final Set<Tracking> set = mTrackingSenderMap.get(aEvent);
            for (final Tracking tracking : set) {
                if (tracking.isSent()) {
                    sendEvent(Event.Resume, aInfo);
                    return;
                }
            }
        }

        if (!mTrackingSenderMap.containsKey(aEvent)) {
            return;
        }

        final Set<Tracking> set = mTrackingSenderMap.get(aEvent);
        for (final Tracking tracking : set) {
            tracking.send(mConnectionHandler, aInfo, mMacroConverterHandler);
        }
    }

    @Override
    public void onStart(IAdvertisingInfo param) {
        Log.enter(TAG, "onStart", "");
        // Sent in the order break start, impression, creative view, then start; the first three
        // are Once and are skipped on later calls.
        sendEvent(Event.AdBreakStart, param);
        sendEvent(Event.Impression, param);
        sendEvent(Event.CreativeView, param);
        sendEvent(Event.Start, param);
    }

    @Override
    public void onPlaying(IAdvertisingInfo param) {
        // Called repeatedly during playback. Each ProgressTracking compares its own offset with
        // the position in param and fires, at most once, when the position reaches that offset.
        sendEvent(Event.Progress, param);
        sendEvent(Event.FirstQuartile, param);
        sendEvent(Event.Midpoint, param);
        sendEvent(Event.ThirdQuartile, param);
    }

    @Override
    public void onStop(IAdvertisingInfo param) {
        Log.enter(TAG, "onStop", "");
        sendEvent(Event.CloseLinear, param);
    }

    @Override
    public void onResume(IAdvertisingInfo param) {
        Log.enter(TAG, "onResume", "");
        sendEvent(Event.Resume, param);
    }

    @Override
    public void onPause(IAdvertisingInfo param) {
        Log.enter(TAG, "onPause", "");
        sendEvent(Event.Pause, param);
    }

    @Override
    public void onError(IAdvertisingInfo param) {
        Log.enter(TAG, "onError", "");
        sendEvent(Event.Error, param);
    }

    @Override
    public void onSkip(IAdvertisingInfo param) {
        Log.enter(TAG, "onSkip", "");
        sendEvent(Event.Skip, param);
        // AdBreakEnd has the Once policy, so whichever of skip or completion comes first sends it,
        // and the other one does not.
        sendEvent(Event.AdBreakEnd, param);
    }

    @Override
    public void onCompletion(IAdvertisingInfo param) {
        Log.enter(TAG, "onCompletion", "");
        sendEvent(Event.Complete, param);
        sendEvent(Event.AdBreakEnd, param);
    }

    @Override
    public void onConfigurationChanged(IAdvertisingInfo param) {
        // Only logged; no event is sent.
        Log.enter(TAG, "onConfigurationChanged", "");
    }

    @Override
    public void onOpenClickThroughUrl(IAdvertisingInfo param) {
        Log.enter(TAG, "onOpenClickThroughUrl", "");
        sendEvent(Event.LinearVideoClickTracking, param);
    }

}
