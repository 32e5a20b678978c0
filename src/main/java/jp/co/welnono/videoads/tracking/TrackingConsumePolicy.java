/*
 * Decides how often a tracking may fire for its event. Once stops Tracking.send after the first
 * successful send, and Never means the tracking is never consumed and fires on every call. Every
 * event listed in the switch is Once. All other events, including Pause, Resume, Mute, Unknown and
 * the click trackings, fall to Never.
 */
package jp.co.welnono.videoads.tracking;

import jp.co.welnono.videoads.UnsupportedException;
import jp.co.welnono.videoads.tracking.Tracking.Event;

public enum TrackingConsumePolicy {
    Once,
    Never;

    public static TrackingConsumePolicy fromTrackingEvent(Event aEvent) throws UnsupportedException {
        switch (aEvent) {
        case CreativeView:
            return Once;
        case Start:
            return Once;
        case FirstQuartile:
            return Once;
        case Midpoint:
            return Once;
        case ThirdQuartile:
            return Once;
        case Complete:
            return Once;
        case Close:
            return Once;
        case CloseLinear:
            return Once;
        case Skip:
            return Once;
        case Progress:
            return Once;
        case Impression:
            return Once;
        case Error:
            return Once;
        case AcceptInvitation:
            return Once;
        case AcceptInvitationLinear:
            return Once;
        case AdBreakStart:
            return Once;
        case AdBreakEnd:
            return Once;
        default:
            return Never;
        }
    }

}
