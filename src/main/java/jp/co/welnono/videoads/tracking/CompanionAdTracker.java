/*
 * Reports companion-ad events by firing the URIs of the companion's Tracking entries through an
 * ITrackingSender. The constructor indexes those trackings by event type and builds a macro
 * converter chain. A callback picks an event, and sendEvent passes every Tracking registered for
 * it to Tracking.send together with the sender, the playback info and that chain. Only onStart and
 * onOpenClickThroughUrl send anything; all other callbacks do nothing.
 */
package jp.co.welnono.videoads.tracking;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Companion;
import jp.co.welnono.videoads.IAdvertisingInfo;
import jp.co.welnono.videoads.tracking.Tracking.Event;
import jp.co.welnono.videoads.tracking.macro.AdvertisingIdMacroConverter;
import jp.co.welnono.videoads.tracking.macro.IMacroConverter;
import jp.co.welnono.videoads.tracking.macro.MacroConverterHandler;
import jp.co.welnono.videoads.tracking.macro.VastMacroConverter;

public class CompanionAdTracker implements IAdTracker {
    private static final String TAG = CompanionAdTracker.class.getSimpleName();

    /**
     * Trackings grouped by event type; because each group is a set, an entry equal to one already
     * present (same event and URI) is kept only once.
     */
    private Map<Tracking.Event, Set<Tracking>> mTrackingSenderMap;
    private final ITrackingSender mConnectionHandler;
    private MacroConverterHandler mMacroConverterHandler;

    /**
     * Throws IllegalArgumentException when the sender or the companion is null. The trackings are
     * indexed before the converter handler exists, which works because addTracking never touches
     * it.
     */
    public CompanionAdTracker(Context aContext, ITrackingSender aConnectionHandler, Companion ad) {
        mTrackingSenderMap = new HashMap<Tracking.Event, Set<Tracking>>();

        if (aConnectionHandler == null) {
            throw new IllegalArgumentException("HttpConnectionHandler must be set");
        }
        if (ad == null) {
            throw new IllegalArgumentException("Ad which have the LinearAd must be set");
        }

        mConnectionHandler = aConnectionHandler;

        this.addTracking(ad.getTrackingList());

        mMacroConverterHandler = new MacroConverterHandler(aContext);
        // The two default converters get priorities 1 and 2. registerMacroConverter adds more to
        // the same handler, and those apply to every later send.
        mMacroConverterHandler.register(new AdvertisingIdMacroConverter(aContext), 1);
        mMacroConverterHandler.register(new VastMacroConverter(aContext), 2);
    }

    public void registerMacroConverter(IMacroConverter aConverter, int aPriority) {
        mMacroConverterHandler.register(aConverter, aPriority);
    }

    /**
     * Can also be called after construction; null or empty input is ignored, and each entry goes
     * into the set for its own event type, which is created on first use.
     */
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
     * An event with no registered trackings sends nothing; otherwise each tracking decides for
     * itself, through its consume policy and isIgnoreSending, whether a request goes out.
     */
    private void sendEvent(Event aEvent, final IAdvertisingInfo aInfo) {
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
        // CreativeView has the Once policy, so repeated onStart calls stop sending it after one
        // successful send.
        sendEvent(Event.CreativeView, param);
    }

    @Override
    public void onPlaying(IAdvertisingInfo param) {
    }

    @Override
    public void onPause(IAdvertisingInfo param) {
    }

    @Override
    public void onResume(IAdvertisingInfo param) {
    }

    @Override
    public void onSkip(IAdvertisingInfo param) {
    }

    @Override
    public void onCompletion(IAdvertisingInfo param) {
    }

    @Override
    public void onError(IAdvertisingInfo param) {
    }

    @Override
    public void onConfigurationChanged(IAdvertisingInfo param) {
    }

    @Override
    public void onStop(IAdvertisingInfo param) {
    }

    @Override
    public void onOpenClickThroughUrl(IAdvertisingInfo param) {
        Log.enter(TAG, "onOpenClickThroughUrl", "");
        // CompanionClickTracking falls under the Never policy, so every click sends its URIs
        // again.
        sendEvent(Event.CompanionClickTracking, param);
    }
}
