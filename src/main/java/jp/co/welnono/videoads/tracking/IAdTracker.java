/*
 * Playback callbacks an ad tracker receives; each carries the current IAdvertisingInfo, which the
 * trackings use for macro values and video positions.
 */
package jp.co.welnono.videoads.tracking;

import jp.co.welnono.videoads.IAdvertisingInfo;

public interface IAdTracker {
    void onStart(IAdvertisingInfo info);
    void onPlaying(IAdvertisingInfo info);
    void onStop(IAdvertisingInfo info);
    void onResume(IAdvertisingInfo info);
    void onPause(IAdvertisingInfo info);
    void onError(IAdvertisingInfo info);
    void onSkip(IAdvertisingInfo info);
    void onCompletion(IAdvertisingInfo info);
    void onConfigurationChanged(IAdvertisingInfo info);
    void onOpenClickThroughUrl(IAdvertisingInfo info);
}
