/*
 * Connects a movie player to an AnalyticsPlugin session. startProcess must run first: it creates
 * the plugin from the config, sends viewer, custom, player, device and content-type data, then
 * opens the session with a callback object. The plugin polls that object for position, length,
 * URL, live state, size and playing state, read from a weakly held player. The handle methods
 * forward playback events, and all but the app-close handler return quietly while no plugin
 * exists. Completion, background entry and app close drop the plugin and reset the first-play
 * flag, so the next startProcess opens a fresh session; every public entry point is synchronized
 * on the instance.
 */
package jp.co.welnono.ulizaplayer.akamai;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import com.akamai.android.analytics.AnalyticsPlugin;
import com.akamai.android.analytics.EndReasonCodes;
import com.akamai.android.analytics.PluginCallBacks;

import java.lang.ref.WeakReference;

import jp.co.welnono.ulizaplayer.media.MoviePlayerInterface;
import jp.co.welnono.ulizaplayer.media.PlayerControlListenerHelper;
import jp.co.welnono.ulizaplayer.utility.Log;

public class MediaAnalyticsAdapter extends PlayerControlListenerHelper {
    private static final String TAG = "MediaAnalytics";

    /**
     * Reported for string values the adapter cannot supply, and in place of empty custom data
     * values.
     */
    private static final String _PLUGIN_DEFAULT_VALUE_STRING = "-";
    /**
     * Reported for numeric values the adapter cannot supply; the float and long callbacks return
     * it widened, as 0.
     */
    private static final int _PLUGIN_DEFAULT_VALUE_INT = 0;

    private final MediaAnalyticsConfig mConfig;
    private final Context mContext;
    private final Object mMedianAnalyticsLock = new Object();
    /**
     * Weak so the adapter does not keep the player alive; once the player is collected, the
     * callbacks fall back to defaults.
     */
    private WeakReference<MoviePlayerInterface> mMoviePlayerRef = null;
    /**
     * Non-null only from a successful startProcess until completion, background entry or app
     * close; the event handlers check it before forwarding.
     */
    private AnalyticsPlugin mMediaAnalyticsPlugin;
    /**
     * Makes handlePlay report a play on its first call and a resume on later calls; cleared
     * whenever the plugin is dropped.
     */
    private boolean mIsPlayedOnce = false;

    /**
     * Polled by the plugin after handleSessionInit; each method reads the current player and falls
     * back to defaults when the player is gone or reports non-positive values.
     */
    private final PluginCallBacks mPluginCallBacks = new PluginCallBacks() {
        // Cached length, fetched again only while non-positive; e.g. getDuration returns 0
        // (reported as 0), then 120000, which is kept and returned from then on, even across later
        // sessions, because this callbacks object is never replaced.
        int duration = 0;

        @Override
        public String serverIP() {
            return _PLUGIN_DEFAULT_VALUE_STRING;
        }

        @Override
        public float streamHeadPosition() {
            MoviePlayerInterface player = getMoviePlayer();
            if (player == null) {
                return _PLUGIN_DEFAULT_VALUE_INT;
            }
            int currentPosition = player.getCurrentPosition();
            // Non-positive positions, such as before the player has started, are reported as 0.
            if (currentPosition <= 0) {
                return _PLUGIN_DEFAULT_VALUE_INT;
            }
            return currentPosition;
        }

        @Override
        public float streamLength() {
            MoviePlayerInterface player = getMoviePlayer();
            if (player == null) {
                return _PLUGIN_DEFAULT_VALUE_INT;
            }
            if (duration <= 0) {
                duration = player.getDuration();
            }
            if (duration > 0) {
                return duration;
            } else {
                return _PLUGIN_DEFAULT_VALUE_INT;
            }
        }

        @Override
        public long bytesLoaded() {
            return _PLUGIN_DEFAULT_VALUE_INT;
        }

        @Override
        public String streamURL() {
            MoviePlayerInterface player = getMoviePlayer();
            if (player == null || player.getAsset() == null) {
                return _PLUGIN_DEFAULT_VALUE_STRING;
            }
            return player.getAsset().getPath();
        }

        @Override
        public boolean isLive() {
            MoviePlayerInterface player = getMoviePlayer();
            if (player == null) {
                return false;
            }
            // A duration of 0 or less counts as live, so content whose length is not yet known
            // also reports live.
            return player.getDuration() <= 0;
        }

        @Override
        public int droppedFrames() {
            return _PLUGIN_DEFAULT_VALUE_INT;
        }

        @Override
        public float getFps() {
            return _PLUGIN_DEFAULT_VALUE_INT;
        }

        @Override
        public String videoSize() {
            MoviePlayerInterface player = getMoviePlayer();
            if (player == null) {
                return _PLUGIN_DEFAULT_VALUE_STRING;
            }
            Point videoSize = player.getVideoSize();
            // A missing size or a zero side reports the placeholder; e.g. 1280 by 720 becomes
            // "1280x720".
            if (videoSize == null || videoSize.x <= 0 || videoSize.y <= 0) {
                return _PLUGIN_DEFAULT_VALUE_STRING;
            }
            return String.format("%dx%d", videoSize.x, videoSize.y);
        }

        @Override
        public boolean isPlaying() {
            MoviePlayerInterface player = getMoviePlayer();
            if (player == null) {
                return false;
            }
            return player.isPlaying();
        }

        @Override
        public float playBackRate() {
            return _PLUGIN_DEFAULT_VALUE_INT;
        }

        @Override
        public String viewSize() {
            return _PLUGIN_DEFAULT_VALUE_STRING;
        }
    };

    /**
     * Throws so that every adapter is built with a context and a config.
     */
    private MediaAnalyticsAdapter() {
        throw new IllegalStateException("default constructor not supported");
    }

    /**
     * Null arguments throw IllegalStateException; the plugin itself is created later, in
     * startProcess.
     */
    public MediaAnalyticsAdapter(Context context, MediaAnalyticsConfig config) {
        if (context == null) {
            throw new IllegalStateException("Context must not be null");
        }
        if (config == null) {
            throw new IllegalStateException("config must not be null");
        }
        mContext = context;
        mConfig = config;
    }

    /**
     * Null both before startProcess has stored a reference and after the player has been
     * collected.
     */
    private MoviePlayerInterface getMoviePlayer() {
        if (mMoviePlayerRef != null) {
            return mMoviePlayerRef.get();
        } else {
            return null;
        }
    }

    /**
     * Without a config path, any existing plugin is dropped and the player is not stored. With a
     * path, the player reference is replaced on every call, even when a plugin already exists, so
     * a repeat call switches the polled player without opening a new session.
     */
    public synchronized void startProcess(MoviePlayerInterface moviePlayer) {
        logEnter("startProcess");
        if (TextUtils.isEmpty(mConfig.getConfigPath())) {
            logd("Cancel initializing AnalyticsPlugin since the configPath is empty");
            mMediaAnalyticsPlugin = null;
            return;
        }
        mMoviePlayerRef = new WeakReference<MoviePlayerInterface>(moviePlayer);
        if (mMediaAnalyticsPlugin != null) {
            logd("Cancel initializing AnalyticsPlugin since initialized already");
            return;
        }
        // Init Plugin
        if (!TextUtils.isEmpty(mConfig.getViewerId())) {
            logd("Set AnalyticsPlugin ViewerId: " + mConfig.getViewerId());
            AnalyticsPlugin.setViewerId(mConfig.getViewerId());
        }
        logd("Init AnalyticsPlugin with configPath: " + mConfig.getConfigPath());
        mMediaAnalyticsPlugin = new AnalyticsPlugin(mContext, mConfig.getConfigPath());
        // Every custom entry is forwarded, with null or empty values replaced by the placeholder.
        if (!mConfig.getCustomData().isEmpty()) {
            for (String key : mConfig.getCustomData().keySet()) {
                String value = mConfig.getCustomData().get(key);
                if (TextUtils.isEmpty(value)) {
                    value = _PLUGIN_DEFAULT_VALUE_STRING;
                }
                logd("Set AnalyticsPlugin setData: key=" + key + " value=" + value);
                mMediaAnalyticsPlugin.setData(key, value);
            }
        }
        if (!TextUtils.isEmpty(mConfig.getPlayerId())) {
            logd("Set AnalyticsPlugin PlayerId: " + mConfig.getPlayerId());
            mMediaAnalyticsPlugin.setData("playerId", mConfig.getPlayerId());
        }
        if (!TextUtils.isEmpty(mConfig.getUserAgent())) {
            logd("Set AnalyticsPlugin Device: " + mConfig.getUserAgent());
            mMediaAnalyticsPlugin.setData("device", mConfig.getUserAgent());
        }
        // Set ContentType
        if (mConfig.getContentType() != MediaAnalyticsConfig.ContentType.UNKNOWN) {
            logd("Set AnalyticsPlugin ContentType: " + mConfig.getContentType().toString());
            mMediaAnalyticsPlugin.setData("contentType", mConfig.getContentType().toString());
        }
        // Init ready.
        logd("Call AnalyticsPlugin handleSessionInit");
        // should be the last code block
        mMediaAnalyticsPlugin.handleSessionInit(mPluginCallBacks, false);
    }

    /**
     * Does nothing without a plugin or a live player.
     */
    public synchronized void handlePlay() {
        logEnter("startProcess");
        if (mMediaAnalyticsPlugin == null) {
            return;
        }
        MoviePlayerInterface player = getMoviePlayer();
        if (player == null) {
            return;
        }
        if (mIsPlayedOnce) {
            logd("Call AnalyticsPlugin handleResume");
            mMediaAnalyticsPlugin.handleResume(false);
            return;
        }
        // initial played
        int duration = player.getDuration();
        // Left out when the length is unknown or live; e.g. 90000 is sent as "90000".
        if (duration > 0) {
            mMediaAnalyticsPlugin.setData("contentLength", Long.toString(duration));
        }
        // trigger play
        logd("Call AnalyticsPlugin handlePlay");
        mMediaAnalyticsPlugin.handlePlay();
        // Set only after handlePlay has been called, so an early return leaves the next call still
        // counted as the first play.
        mIsPlayedOnce = true;
    }

    /**
     * Forwards the pause without changing the first-play flag.
     */
    public synchronized void handlePause() {
        logd("Enter handlePause");
        logEnter("Enter startProcess");
        if (mMediaAnalyticsPlugin == null) {
            return;
        }
        logd("Call AnalyticsPlugin handlePause");
        mMediaAnalyticsPlugin.handlePause();
    }

    /**
     * Reports a resume directly, regardless of whether handlePlay has run.
     */
    public synchronized void handleResume() {
        logd("Enter handleResume");
        logEnter("Enter startProcess");
        if (mMediaAnalyticsPlugin == null) {
            return;
        }
        logd("Call AnalyticsPlugin handleResume");
        mMediaAnalyticsPlugin.handleResume(false);
    }

    /**
     * Runs even without a plugin because the close call is static; afterwards startProcess creates
     * a new plugin.
     */
    public synchronized void handleStopByApplicationClosed() {
        logd("Enter handleStopByApplicationClosed");
        logd("Call AnalyticsPlugin handleApplicationClose");
        AnalyticsPlugin.handleApplicationClose();
        mMediaAnalyticsPlugin = null;
        mIsPlayedOnce = false;
    }

    /**
     * Ends the session and drops the plugin, so events after returning are ignored until
     * startProcess runs again.
     */
    public synchronized void handleStopByApplicationEnteredBackground() {
        logd("Enter handleStopByApplicationEnteredBackground");
        logEnter("Enter startProcess");
        if (mMediaAnalyticsPlugin == null) {
            return;
        }
        logd("Call AnalyticsPlugin handleEnterBackground");
        mMediaAnalyticsPlugin.handleEnterBackground();
        mMediaAnalyticsPlugin = null;
        mIsPlayedOnce = false;
    }

    /**
     * Reports a detected play end, then drops the plugin so later events are ignored until
     * startProcess.
     */
    public synchronized void handleCompletion() {
        logd("Enter handleCompletion");
        logEnter("Enter startProcess");
        if (mMediaAnalyticsPlugin == null) {
            return;
        }
        logd("Call AnalyticsPlugin handlePlayEnd");
        mMediaAnalyticsPlugin.handlePlayEnd(EndReasonCodes.Play_End_Detected.toString());
        mMediaAnalyticsPlugin = null;
        mIsPlayedOnce = false;
    }

    private void logd(final String message) {
        Log.d(TAG, message);
    }

    private void logEnter(final String methodName) {
        Log.enter(TAG, methodName, "");
    }

    /**
     * Passes the seek start position through unchanged.
     */
    public synchronized void handleSeekStart(final int seekFrom) {
        logd("Enter handleSeekStart: seekFrom=" + seekFrom);
        logEnter("Enter startProcess");
        if (mMediaAnalyticsPlugin == null) {
            return;
        }
        logd("Call AnalyticsPlugin handleSeekStart: seekFrom=" + seekFrom);
        mMediaAnalyticsPlugin.handleSeekStart(seekFrom);
    }

    /**
     * Passes the seek end position through unchanged.
     */
    public synchronized void handleSeekEnd(final int seekPosition) {
        logd("Enter handleSeekEnd: seekPosition=" + seekPosition);
        logEnter("Enter startProcess");
        if (mMediaAnalyticsPlugin == null) {
            return;
        }
        logd("Call AnalyticsPlugin handleSeekEnd: seekPosition=" + seekPosition);
        mMediaAnalyticsPlugin.handleSeekEnd(seekPosition);
    }
}
