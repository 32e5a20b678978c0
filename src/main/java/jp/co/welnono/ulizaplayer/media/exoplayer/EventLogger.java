/*
 * Writes each player event to the Log utility, tagged with the milliseconds elapsed since
 * startSession. It listens on all three DemoPlayer channels: state and error changes, load
 * completion, and renderer initialization errors. startSession must be called first to set the
 * reference time, and endSession logs the final elapsed time.
 */
package jp.co.welnono.ulizaplayer.media.exoplayer;

import android.os.SystemClock;

import jp.co.welnono.ulizaplayer.utility.Log;

/** Logs the player's events of one playback session, with the time since the session started. */
public class EventLogger implements DemoPlayer.Listener, DemoPlayer.InfoListener, DemoPlayer.InternalErrorListener {

    private static final String TAG = "EventLogger";

    /**
     * Zero until startSession; events logged before then show time since boot.
     */
    private long sessionStartTimeMs;

    public void startSession() {
        sessionStartTimeMs = SystemClock.elapsedRealtime();
        Log.d(TAG, "start [0]");
    }

    public void endSession() {
        Log.d(TAG, "end [" + getSessionTimeString() + "]");
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int state) {
        Log.d(TAG, "state [" + getSessionTimeString() + ", " + playWhenReady + ", " + state + "]");
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "playerFailed [" + getSessionTimeString() + "] " + e);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.d(TAG, "videoSizeChanged [" + width + ", " + height + "]");
    }

    @Override
    public void onLoadCompleted(String uri, long durationMs, int width, int height) {
        Log.d(TAG, "loadEnd [" + getSessionTimeString() + ", " + uri + ", " + durationMs + "ms]");
    }

    @Override
    public void onRendererInitializationError(Exception e) {
        Log.e(TAG, "internalError [" + getSessionTimeString() + ", rendererInitError] " + e);
    }

    private String getSessionTimeString() {
        // Uses elapsedRealtime, which is monotonic, so changes to the wall clock do not distort
        // the offsets.
        return String.valueOf(SystemClock.elapsedRealtime() - sessionStartTimeMs);
    }
}
