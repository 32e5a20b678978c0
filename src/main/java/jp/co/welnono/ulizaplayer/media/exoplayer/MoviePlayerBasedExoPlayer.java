/*
 * Adapts a DemoPlayer built on ExoPlayer to MoviePlayerInterface, playing the path and content
 * type given by a MoviePlayerAsset. Callers set a SurfaceHolder and listeners, call prepare(),
 * wait for status 1004, then call start(), pause(), seekTo() or stop(), and finally release().
 * Player callbacks are turned into messages on mHandler, and handleMessage dispatches them. From
 * there, video-size polling, seek completion, end-of-play detection and a once-per-second monitor
 * drive the integer state in mCurrentState and post tracking events to the control listener.
 * mSeekOperation marks a seek in flight, and mDuration and mVideoSize gate most operations through
 * getDuration and isInPlaybackState.
 */
package jp.co.welnono.ulizaplayer.media.exoplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.accessibility.CaptioningManager;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.metadata.GeobMetadata;
import com.google.android.exoplayer.metadata.PrivMetadata;
import com.google.android.exoplayer.metadata.TxxxMetadata;
import com.google.android.exoplayer.text.CaptionStyleCompat;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.SubtitleLayout;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;

import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.media.IPlayerControlListener;
import jp.co.welnono.ulizaplayer.media.IPlayerStateChangedListener;
import jp.co.welnono.ulizaplayer.media.MoviePlayerInterface;
import jp.co.welnono.ulizaplayer.media.movieplayer.MoviePlayerAsset;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

/**
 * A {@link jp.co.welnono.ulizaplayer.media.MoviePlayerInterface} implementation using
 * {@link com.google.android.exoplayer.ExoPlayer}.
 */
public class MoviePlayerBasedExoPlayer implements MoviePlayerInterface {
    private static final String TAG = MoviePlayerBasedExoPlayer.class.getSimpleName();

    /**
     * Content-type codes returned by inferContentType, chosen by the file extensions below.
     */
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    /**
     * Matched with endsWith against either ".<fileExtension>" or the URI's last path segment.
     */
    private static final String EXT_DASH = ".mpd";
    private static final String EXT_SS = ".ism";
    private static final String EXT_HLS = ".m3u8";

    /**
     * Sentinel for a duration not yet accepted from the player; getDuration sends status 2002 when
     * mDuration first leaves this value.
     */
    private static final int DURATION_ILLEGAL = Integer.MIN_VALUE;
    /**
     * A duration of -1 reported by the player is accepted and cached. Because it is not positive,
     * position reads, seeking and pausing stay disabled while it holds.
     */
    private static final int DURATION_NOT_AVAILABLE = -1;

    // Internal Message identifiers
    private static final int WHAT_SEND_TRACKING = 1;
    /**
     * Message ids only need to be distinct; handleMessage dispatches each of them and ignores any
     * other id.
     */
    private static final int WHAT_MONITOR_PLAYING = 2;
    private static final int WHAT_SHOULD_START_SINCE_BUFFERING_START = 4;
    private static final int WHAT_WAIT_VIDEO_SIZE_AVAILABLE = 5;
    private static final int WHAT_ON_VIDEO_SIZE_AVAILABLE = 8;
    private static final int WHAT_ON_COMPLETION = 131313;
    private static final int WHAT_ON_SEEK_COMPLETION = 12112;

    /**
     * Base period of the playback monitor; onVideoSizeChanged also uses it as the delay before it
     * starts polling for a size.
     */
    private static final long PERIOD_MONITOR_PLAYING = 1 * 1000L;
    /**
     * Retry delay while waiting for a usable video size or for the player to reach STATE_READY.
     */
    private static final long PERIOD_WAITING_VIDEO_SIZE = 500L;

    /**
     * Seeks landing within this period (ms) before the end are pulled back by it,
     * scaled by the playback rate.
     */
    private static final int REWIND_PERIOD_IF_SEEK_END = 16000;

    /**
     * A single static cookie store shared by every instance, accepting cookies only from the
     * server that set them (CookiePolicy.ACCEPT_ORIGINAL_SERVER).
     */
    private static final CookieManager defaultCookieManager;
    static {
        defaultCookieManager = new CookieManager();
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    // Handler

    private static class MyHandler extends WeakReferenceHandler<MoviePlayerBasedExoPlayer> {

        /**
         * Forwards each delivered message to the target player's handleMessage, holding the player
         * through the WeakReferenceHandler base.
         */
        public MyHandler(MoviePlayerBasedExoPlayer target) {
            super(target);
        }

        @Override
        protected void handleMessage(Message msg, MoviePlayerBasedExoPlayer target) {
            target.handleMessage(msg);
        }
    };

    /**
     * All internal events pass through this handler, so completion, seek-completion, monitoring
     * and tracking run one at a time in queue order.
     */
    protected final Handler mHandler;

    private final DrmSessionManager mDrmSessionManager;

    /**
     * State codes as set in this class: 0 after stop, error or release, 1 after prepare, 2 once
     * prepared with a video size, 3 after start, 4 after pause, 5 after completion or skip.
     */
    protected int mCurrentState = 0;

    /**
     * Last position read from the player, or -1 before any read and after release.
     */
    protected int mCurrentPosition = DURATION_NOT_AVAILABLE;
    protected int mDuration = DURATION_ILLEGAL;
    /**
     * Set only by onVideoSizeChanged with positive dimensions; while null, isInPlaybackState and
     * getDuration refuse to work.
     */
    protected Point mVideoSize = null;

    private DemoPlayer player;
    private EventLogger eventLogger;
    /**
     * True after the player is created and after any error, so the next prepare() calls
     * player.prepare() again.
     */
    private boolean playerNeedsPrepare;

    private AspectRatioFrameLayout videoFrame;
    private SubtitleLayout subtitleLayout;

    protected SurfaceHolder mSurfaceHolder;

    protected int mSeekWhenPrepared = 0;

    protected Context mContext;

    private MoviePlayerAsset mMoviePlayerAsset = null;

    /**
     * Non-null from the moment seekTo issues a seek until onSeekCompletion, onError or release
     * clears it; isSeeking reads it.
     */
    private IPlayerStateChangedListener.SeekOperation mSeekOperation = null;

    // Listeners

    private WeakReference<IPlayerControlListener> mEventListener;

    /**
     * The listeners are held weakly, so callers must keep their own strong references or events
     * are silently dropped.
     */
    private WeakReference<IPlayerStateChangedListener> mStateListener;

    private WeakReference<ErrorListener> mErrorListener;

    public MoviePlayerBasedExoPlayer(Context context, MoviePlayerAsset asset) {
        // Same as the three-argument constructor with no DRM session manager, which only DASH
        // content receives.
        this(context, asset, null);
    }

    public MoviePlayerBasedExoPlayer(Context context, MoviePlayerAsset asset,
                                     DrmSessionManager drmSessionManager) {
        mMoviePlayerAsset = asset;
        mHandler = new MyHandler(this);

        mContext = context;
        mDrmSessionManager = drmSessionManager;

        // Installs the shared cookie manager as the process-wide default.
        if (CookieHandler.getDefault() != defaultCookieManager) {
            // The default handler is replaced only when it is not already this shared manager, so
            // several instances install it once.
            CookieHandler.setDefault(defaultCookieManager);
        }
    }

    /**
     * Requires a player and a known video size, and excludes states 0, 1 and 5. This means start,
     * pause, seek and skip do nothing until a video size has arrived.
     */
    protected boolean isInPlaybackState() {
        if (player == null || mVideoSize == null)
            return false;
        return (mCurrentState != 0
                && mCurrentState != 1
                && mCurrentState != 5);
    }

    @Override
    public void setPlayerStateListener(IPlayerStateChangedListener listener) {
        mStateListener = new WeakReference<IPlayerStateChangedListener>(listener);
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        mErrorListener = new WeakReference<ErrorListener>(listener);
    }

    /**
     * Wraps the what/extra/object triple into a PlayerStateInfo for the state listener; nothing is
     * sent if that listener has been collected.
     */
    private void notifyStatus(int w, int e, Object o) {
        IPlayerStateChangedListener listener = mStateListener.get();
        if (listener != null)
            listener.onStateChanged(this,
                    new IPlayerStateChangedListener.PlayerStateInfo(w, e, o));
    }

    /**
     * Reached through WHAT_ON_COMPLETION, posted both on ExoPlayer STATE_ENDED and when the
     * monitor sees the position reach the duration. The state-5 guard makes the tracking event 6
     * go out only once when both paths fire.
     */
    protected void onCompletion() {
        Log.enter(TAG, "onCompletion", "");
        // Drops any queued monitor tick, including one scheduled with zero delay right after the
        // completion message.
        mHandler.removeMessages(WHAT_MONITOR_PLAYING);
        if (mCurrentState != 5) {
            setState(5);
            Log.d(TAG, "WHAT_SEND_TRACKING");
            // Tracking positions are scaled by the playback rate: position 10000 ms at rate 1.5 is
            // sent as 15000.
            mHandler.obtainMessage(WHAT_SEND_TRACKING,
                    6,
                    (int)(getCurrentPosition() * getPlaybackRate())).sendToTarget();
        }
    }

    /**
     * Every state change also lets the asset copy state and position from this player through
     * updateStateFromPlayer.
     */
    protected void setState(int state) {
        mCurrentState = state;
        if (mMoviePlayerAsset != null) {
            mMoviePlayerAsset.updateStateFromPlayer(this);
            Log.d(TAG,
                    "Updated asset state: startPosition="
                            + mMoviePlayerAsset.getStartPosition()
                            + ", lastPlaybackPosition="
                            + mMoviePlayerAsset.getLastPlaybackPosition()
                            + ", lastPlaybackState="
                            + mMoviePlayerAsset.getLastPlaybackState());
        }
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#canPause()
     */
    @Override
    public boolean canPause() {
        Log.enter(TAG, "canPause", "");
        // The asset can forbid pausing; otherwise pausing needs a positive duration, so it is
        // refused while the duration is unknown or -1.
        if (mMoviePlayerAsset != null && !mMoviePlayerAsset.isAllowPause())
            return false;
        return getDuration() > 0;
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#canSeekBackward()
     */
    @Override
    public boolean canSeekBackward() {
        Log.enter(TAG, "canSeekBackward", "");
        // Seeking backward is refused if the asset forbids rewinding or the duration is not
        // positive.
        if (mMoviePlayerAsset != null && !mMoviePlayerAsset.isAllowSeekRewind())
            return false;
        return getDuration() > 0;
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#canSeekForward()
     */
    @Override
    public boolean canSeekForward() {
        Log.enter(TAG, "canSeekForward", "");
        // Seeking forward is refused if the asset forbids it or the duration is not positive.
        if (mMoviePlayerAsset != null && !mMoviePlayerAsset.isAllowSeekForward())
            return false;
        return getDuration() > 0;
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#getBufferPercentage()
     */
    @Override
    public int getBufferPercentage() {
        Log.enter(TAG, "getBufferPercentage", "");
        // Not supported
        return 0;
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#getCurrentPosition()
     */
    @Override
    public int getCurrentPosition() {
        // Without a positive duration the player is not queried; the last cached position is
        // returned, or -1 if it is not positive.
        if (getDuration() <= 0) {
            return mCurrentPosition > 0 ? mCurrentPosition : -1;
        }
        if (player != null)
            mCurrentPosition = (int)player.getCurrentPosition();
        return mCurrentPosition;
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#getDuration()
     */
    @Override
    public int getDuration() {
        // A positive cached duration is returned without asking the player again. Otherwise only a
        // positive value or -1 from the player is stored. For example, 0 from the player leaves
        // mDuration at DURATION_ILLEGAL, and that value is returned.
        if (player != null && isVideoSizeAvailable()) {
            if (mDuration > 0)
                return mDuration;
            int duration = (int)player.getDuration();
            if (duration > 0 || duration == DURATION_NOT_AVAILABLE) {
                // Status 2002 fires only on the first accepted value after a reset to
                // DURATION_ILLEGAL.
                if (mDuration == DURATION_ILLEGAL) {
                    notifyStatus(2002, 0, null);
                }
                mDuration = duration;
            }
            return mDuration;
        }
        // Losing the player or the video size resets the cache, so a later successful read
        // notifies 2002 again.
        mDuration = DURATION_ILLEGAL;
        return mDuration;
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#isPlaying()
     */
    @Override
    public boolean isPlaying() {
        // Reports the playWhenReady flag, so a player that is buffering with that flag set also
        // counts as playing.
        return player == null ? false : player.getPlayWhenReady();
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#pause()
     */
    @Override
    public void pause() {
        // Monitoring stops even if the player is not in a playback state.
        mHandler.removeMessages(WHAT_MONITOR_PLAYING);

        if (isInPlaybackState()) {
            try {
                // When already in state 4, no tracking event is sent and playWhenReady is not
                // touched, so repeated pause calls send tracking event 3 only once.
                if (mCurrentState != 4) {
                    Log.d(TAG, "WHAT_SEND_TRACKING");
                    mHandler.obtainMessage(WHAT_SEND_TRACKING,
                            3,
                            (int)(getCurrentPosition() * getPlaybackRate())).sendToTarget();
                    player.setPlayWhenReady(false);
                }
                setState(4);
            } catch (IllegalStateException e) {
                Log.d(TAG, "Failed to pause playback", e);
                setState(0);
                onError(e);
            }
        }
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#seekTo(int)
     */
    @Override
    public void seekTo(int pos) {
        Log.enter(TAG, "seekTo", "pos="+pos);
        // A second seek is ignored until the first completes. Both seek directions must be
        // allowed, whichever way this seek goes.
        if (isSeeking()) {
            Log.d(TAG, "Seek operation is running");
            return;
        }

        if (!canSeekBackward() || !canSeekForward()) {
            Log.d(TAG, "Unable to work backward/forward seeking");
            return;
        }

        mHandler.removeMessages(WHAT_MONITOR_PLAYING);

        if (isInPlaybackState()) {
            try {
                int duration = getDuration();
                int currentPosition = getCurrentPosition();
                // Targets within the last 16 s are pulled back by 16 s divided by the asset's
                // playback rate. With a duration of 100000 and pos 95000, rate 1.0 gives 84000 and
                // rate 2.0 gives 92000. Content of 16 s or less is never adjusted.
                if (duration > REWIND_PERIOD_IF_SEEK_END && pos >= (duration - REWIND_PERIOD_IF_SEEK_END)) {
                    pos = duration - (int)((double) REWIND_PERIOD_IF_SEEK_END / mMoviePlayerAsset.getPlaybackRate());
                }

                IPlayerStateChangedListener.SeekOperation seekOperation =
                        new IPlayerStateChangedListener.SeekOperation(currentPosition, pos, false);
                // Listeners get status 1005 with the origin and target before the player starts
                // seeking.
                notifyStatus(1005, 0, seekOperation);

                // Must be set before player.seekTo so demoPlayerListener treats the next
                // STATE_READY as the end of this seek.
                mSeekOperation = seekOperation;
                Log.d(TAG, "WHAT_SEEK_OPERATION");
                player.seekTo(pos);
            } catch (IllegalStateException e) {
                Log.d(TAG, "Failed to seek to " + pos, e);
                mSeekOperation = null;
                setState(0);
                onError(e);
            }
        }
    }

    /**
     * Runs from WHAT_ON_SEEK_COMPLETION. It re-reads the position, sends tracking event 5 and
     * status 1006 with a completed copy of the operation, and restarts monitoring if playback is
     * requested.
     */
    private void onSeekCompletion() {
        Log.enter(TAG, "onSeekCompletion", "");
        if (mSeekOperation == null) {
            Log.w(TAG, "SeekOperation has been released already");
            return;
        }

        int currentPosition = getCurrentPosition();
        Log.d(TAG, "Seek completely: currentPosition="+currentPosition);
        mMoviePlayerAsset.updateStateFromPlayer(this);

        IPlayerStateChangedListener.SeekOperation seekOperation = mSeekOperation;
        // Cleared before listeners are notified, so a listener that checks isSeeking or starts
        // another seek sees the previous one as finished.
        mSeekOperation = null;

        IPlayerStateChangedListener.SeekOperation completedSeekOperation =
                new IPlayerStateChangedListener.SeekOperation(seekOperation.from, seekOperation.to, true);

        mHandler.obtainMessage(WHAT_SEND_TRACKING,
                5,
                (int)(currentPosition * getPlaybackRate())).sendToTarget();

        notifyStatus(1006, 0, completedSeekOperation);

        // resume monitoring if necessary
        if (player != null && player.getPlayWhenReady()) {
            mHandler.removeMessages(WHAT_MONITOR_PLAYING);
            // The restart is aligned to the next whole second of position: 12300 ms gives a
            // remainder of 300 and a delay of 700 ms.
            long delayed = 1 * 1000L;
            if (currentPosition > 0) {
                long r = currentPosition % (1 * 1000L);
                if (r != 0)
                    delayed -= r;
            }
            mHandler.sendEmptyMessageDelayed(WHAT_MONITOR_PLAYING, delayed);
        }
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#isSeeking()
     */
    @Override
    public boolean isSeeking() {
        return mSeekOperation != null;
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#start()
     */
    @Override
    public void start() {
        // Sends tracking event 1 with the pre-start position and requests playback if not already
        // requested. It then enters state 3 and starts the monitor loop immediately.
        Log.enter(TAG, "start", "state="+mCurrentState);
        if (isInPlaybackState()) {
            try {
                Log.d(TAG, "WHAT_SEND_TRACKING");
                mHandler.obtainMessage(WHAT_SEND_TRACKING,
                        1,
                        (int)(getCurrentPosition() * getPlaybackRate())).sendToTarget();
                if (!isPlaying())
                    player.setPlayWhenReady(true);
                setState(3);
                mHandler.sendEmptyMessage(WHAT_MONITOR_PLAYING);
            } catch (IllegalStateException e) {
                Log.d(TAG, "Failed to start playback", e);
                setState(0);
                onError(e);
            }
        }
    }

    /**
     * Sets the holder's format to TRANSPARENT and then OPAQUE, ending opaque; any Throwable from
     * the holder is logged and ignored.
     */
    private void clearSurface() {
        Log.enter(TAG, "clearSurface", "");
        if (mSurfaceHolder != null) {
            try {
                mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
                mSurfaceHolder.setFormat(PixelFormat.OPAQUE);
            }
            catch (Throwable x) {
                Log.d(TAG, "Failed to reflesh holder", x);
            }
        }
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#stop()
     */
    @Override
    public void stop() {
        Log.enter(TAG, "stop", "");
        // Does nothing without a player or while ExoPlayer is idle. It turns off playWhenReady and
        // detaches the surface from the player before the holder's format is toggled.
        if (player != null && player.getPlaybackState() != ExoPlayer.STATE_IDLE) {
            player.setPlayWhenReady(false);
            player.blockingClearSurface();
            clearSurface();
            // Tracking event 2 is sent only when leaving a state other than 0 or 5; the position
            // is read after the state change.
            if (mCurrentState != 0
                    && mCurrentState != 5) {
                setState(0);
                Log.d(TAG, "WHAT_SEND_TRACKING");
                mHandler.obtainMessage(WHAT_SEND_TRACKING,
                        2,
                        (int)(getCurrentPosition() * getPlaybackRate())).sendToTarget();
            }
        }
    }

    @Override
    public void seekWithOffset(int offset) {
        // A zero offset does nothing; the permission checked depends on the sign of the offset.
        // The target is clamped to [0, duration]: position 5000 with offset -10000 gives 0.
        Log.enter(TAG, "seekWithOffset", "");
        if (offset > 0) {
            if (!canSeekForward())
                return;
        } else if (offset < 0) {
            if (!canSeekBackward())
                return;
        } else {
            return;
        }

        int currentPosition = getCurrentPosition();
        int duration = getDuration();
        if (duration <= 0) {
            Log.d(TAG, "Could not Seek since duration is unavailable (maybe, live content)");
            return;
        }
        int seekTo = currentPosition + offset;
        if (offset >= 0) {
            // A forward overshoot lands on the duration, and seekTo then pulls it back from the
            // end. With a duration of 100000 at rate 1, the seek lands at 84000.
            if (seekTo >= duration)
                seekTo = duration;
        } else {
            if (seekTo < 0)
                seekTo = 0;
        }

        seekTo(seekTo);
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#setVolume(float, float)
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        Log.enter(TAG, "setVolume", "");
    }

    /* (non-Javadoc)
     * @see jp.co.welnono.ulizaplayer.media.MoviePlayerInterface#getCurrentState()
     */
    @Override
    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Runs every internal message on the handler; ids not listed are ignored.
     */
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_MONITOR_PLAYING:
                monitorPlaying();
                break;
            case WHAT_WAIT_VIDEO_SIZE_AVAILABLE:
                waitVideoSizeAvailable();
                break;
            case WHAT_SHOULD_START_SINCE_BUFFERING_START:
                shouldStartSinceBufferingStart();
                break;
            case WHAT_ON_VIDEO_SIZE_AVAILABLE:
                onVideoSizeAvailable();
                break;
            case WHAT_ON_SEEK_COMPLETION:
                onSeekCompletion();
                break;
            case WHAT_ON_COMPLETION:
                onCompletion();
                break;
            case WHAT_SEND_TRACKING:
                sendTrackingEvent(msg);
                break;
            default:
                break;
        }
    }

    /**
     * arg1 carries the tracking event code and arg2 the rate-scaled position. A prebuilt
     * PlayerControlEvent in obj takes precedence, but the messages posted in this class set only
     * arg1 and arg2.
     */
    protected void sendTrackingEvent(Message msg) {
        IPlayerControlListener listener = mEventListener.get();
        if (listener != null) {
            if (msg.obj != null
                    && msg.obj instanceof IPlayerControlListener.PlayerControlEvent)
                listener.onEvent((IPlayerControlListener.PlayerControlEvent)msg.obj);
            else
                listener.onEvent(new IPlayerControlListener.PlayerControlEvent(msg.arg1, msg.arg2));
        }
    }

    /**
     * Polls until the video size becomes available, then posts
     * WHAT_ON_VIDEO_SIZE_AVAILABLE.
     *
     * @return true if the video size is already available
     */
    private boolean waitVideoSizeAvailable() {
        Log.enter(TAG, "waitVideoSizeAvailable", "");
        // Removing pending polls first keeps at most one poll queued, however many times polling
        // is triggered.
        mHandler.removeMessages(WHAT_WAIT_VIDEO_SIZE_AVAILABLE);
        if (player == null)
            return false;
        if (!isVideoSizeAvailable()) {
            Log.d(TAG, "WHAT_WAIT_VIDEO_SIZE_AVAILABLE");
            mHandler.sendEmptyMessageDelayed(WHAT_WAIT_VIDEO_SIZE_AVAILABLE,
                    PERIOD_WAITING_VIDEO_SIZE);
            return false;
        }

        mHandler.sendEmptyMessage(WHAT_ON_VIDEO_SIZE_AVAILABLE);
        return true;
    }

    /**
     * Continues only once ExoPlayer is STATE_READY; otherwise it falls back to size polling, which
     * comes back here every 500 ms until the player is ready.
     */
    public void onVideoSizeAvailable() {
        Log.enter(TAG, "onVideoSizeAvailable", "");
        if (player.getPlaybackState() == ExoPlayer.STATE_READY) {
            onPreparedAndVideoSizeAvailable();
        } else {
            mHandler.sendEmptyMessageDelayed(WHAT_WAIT_VIDEO_SIZE_AVAILABLE, PERIOD_WAITING_VIDEO_SIZE);
        }
    }

    /**
     * Moves state 1 to 2 only, but sends status 1004 on every call, including later size changes.
     */
    private void onPreparedAndVideoSizeAvailable() {
        Log.enter(TAG, "onPreparedAndVideoSizeAvailable", "");
        if (mCurrentState == 1)
            setState(2);
        notifyStatus(1004, 0, null);
    }

    private void shouldStartSinceBufferingStart() {
        Log.enter(TAG, "shouldStartSinceBufferingStart", "");
        if (!isInPlaybackState())
            return;
        // In state 3, turning playWhenReady off and on again re-issues the play request to the
        // player before status 1002 is sent.
        if (mCurrentState == 3) {
            player.setPlayWhenReady(false);
            player.setPlayWhenReady(true);
        }
        notifyStatus(1002, 0, null);
    }

    /**
     * One monitor tick: it refreshes the asset, detects the end of play and, while playing, sends
     * tracking event 4 and schedules the next tick. Ticks pause during a seek, because
     * onSeekCompletion restarts them, and stop once playback is not requested, until start() runs
     * again.
     */
    private void monitorPlaying() {
        if (player == null)
            return;

        if (mMoviePlayerAsset != null)
            mMoviePlayerAsset.updateStateFromPlayer(this);

        // Removing queued ticks keeps a single monitor loop even when start and onSeekCompletion
        // both post one.
        mHandler.removeMessages(WHAT_MONITOR_PLAYING);
        if (isSeeking())
            return;

        if (!isInPlaybackState()) {
            return;
        }

        int currentPosition = getCurrentPosition();
        int duration = getDuration();
        Log.v(TAG, "monitorPlaying: currentPosition=" + currentPosition + ", duration=" + duration);

        // completion monitoring
        if (currentPosition > 0 && duration > 0
                && currentPosition >= duration) {
            Log.v(TAG, "monitorPlaying: currentPosition over duration");
            mHandler.sendEmptyMessage(WHAT_ON_COMPLETION);
        }

        if (isPlaying()) {
            // sending stats
            mHandler.obtainMessage(WHAT_SEND_TRACKING,
                    4,
                    (int)(currentPosition * getPlaybackRate())).sendToTarget();

            // Continue monitoring
            long delayed = 1 * 1000L;
            if (currentPosition > 0 && duration > 0) {
                long remaining = duration - currentPosition;
                // The next tick waits for the remaining time or the next whole second, whichever
                // is smaller. Position 12300 with duration 100000 waits 700 ms, and position 99600
                // waits 400 ms.
                delayed = (remaining < (1 * 1000L)) ? remaining : (1 * 1000L) - currentPosition % (1 * 1000L);
            }
            mHandler.sendEmptyMessageDelayed(WHAT_MONITOR_PLAYING, delayed);
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        // The holder must be set before prepare(); release() clears it, so it must be set again
        // before another prepare.
        this.mSurfaceHolder = holder;
    }

    @Override
    public void skip() {
        Log.enter(TAG, "skip", "");
        // Like stop(), but it needs a playback state and ends in state 5 with tracking event 9
        // instead of state 0 with event 2.
        if (isInPlaybackState()) {
            player.setPlayWhenReady(false);
            player.blockingClearSurface();
            clearSurface();
            if (mCurrentState != 0
                    && mCurrentState != 5) {
                setState(5);
                Log.d(TAG, "WHAT_SEND_TRACKING");
                mHandler.obtainMessage(WHAT_SEND_TRACKING,
                        9,
                        (int)(getCurrentPosition() * getPlaybackRate())).sendToTarget();
            }
        }
    }

    /**
     * Both dimensions must be positive; onVideoSizeChanged never stores a zero size.
     */
    protected boolean isVideoSizeAvailable() {
        if (mVideoSize == null)
            return false;
        return (mVideoSize.x > 0 && mVideoSize.y > 0);
    }

    @Override
    public void setPlayerControlListener(IPlayerControlListener listener) {
        mEventListener = new WeakReference<IPlayerControlListener>(listener);
    }

    @Override
    public MoviePlayerAsset getAsset() {
        return mMoviePlayerAsset;
    }

    @Override
    public Point getVideoSize() {
        return mVideoSize;
    }

    @Override
    public double getPlaybackRate() {
        // Delegates to the asset, so every tracking computation needs a non-null asset.
        return mMoviePlayerAsset.getPlaybackRate();
    }

    // Internal methods
    private DemoPlayer.RendererBuilder getRendererBuilder() {
        // Chooses the renderer builder from the asset's content type. DASH gets the DRM session
        // manager and HLS its own builder; anything else is opened from the parsed URI.
        // WIDEVINE_WVM is rejected with an IllegalStateException that propagates out of prepare().
        String userAgent = Util.makeUserAgent(null);
        String contentUri = mMoviePlayerAsset.getPath();
        switch (mMoviePlayerAsset.getContentType()) {
            case DASH:
                return new DashRendererBuilder(mContext, userAgent, contentUri, mDrmSessionManager);
            case WIDEVINE_WVM:
                throw new IllegalStateException("Unsupported type: " + mMoviePlayerAsset.getContentType());
            case HLS:
                return new HlsRendererBuilder(mContext, userAgent, contentUri);
            default:
                return new ExtractorRendererBuilder(mContext, userAgent, Uri.parse(contentUri));
        }
    }

    @Override
    public int prepare() throws Exception {
        // Without a surface holder it reports an IllegalStateException through onError and returns
        // without creating a player. The player and its listeners are created once and reused by
        // later calls.
        Log.enter(TAG, "prepare", "asset="+mMoviePlayerAsset);
        if (mSurfaceHolder == null) {
            Log.e(TAG, "SurfaceHolder was not set yet");
            onError(new IllegalStateException("SurfaceHolder was not set"));
            return 0;
        }
        if (player == null) {
            player = new DemoPlayer(getRendererBuilder());
            player.addListener(demoPlayerListener);
            player.setCaptionListener(captionListener);
            player.setMetadataListener(metadataListener);
            // Seeking before prepare makes loading begin at the asset's saved start position.
            if (mMoviePlayerAsset.getStartPosition() > 0)
                player.seekTo(mMoviePlayerAsset.getStartPosition());
            playerNeedsPrepare = true;
            eventLogger = new EventLogger();

            eventLogger.startSession();
            player.addListener(eventLogger);
            player.setInfoListener(eventLogger);
            player.setInternalErrorListener(eventLogger);
        }
        // ExoPlayer's prepare runs only on first creation or after an error, so calling prepare()
        // again just re-attaches the surface.
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
        }

        player.setSurface(mSurfaceHolder.getSurface());
        // Playback stays off until start(); state 1 and status 1003 mean loading has begun but the
        // video is not yet ready.
        player.setPlayWhenReady(false);
        setState(1);
        notifyStatus(1003, 0, null);
        return 0;
    }

    @Override
    public void release() {
        Log.enter(TAG, "release", "state="+mCurrentState+", position="+mCurrentPosition);
        // Queued messages are dropped before the player is torn down. The tracking event posted
        // later by stop() is queued after this point and is still delivered.
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            // Listeners are removed first so state changes caused by stop() and release() do not
            // reach this object.
            player.removeListener(demoPlayerListener);
            if (eventLogger != null) {
                player.removeListener(eventLogger);
            }

            stop();
            player.release();
            player = null;
        }
        if (eventLogger != null) {
            eventLogger.endSession();
            eventLogger = null;
        }
        // Resetting the position, duration and size caches makes the next prepare() behave like
        // the first one, including a fresh 2002 notification.
        setState(0);
        mSeekOperation = null;
        mSurfaceHolder = null;
        mCurrentPosition = -1;
        mDuration = DURATION_ILLEGAL;
        mVideoSize = null;
    }

    protected void onError(final Exception e) {
        Log.enter(TAG, "onError", "");
        // All pending messages are dropped so no monitor, poll or seek completion runs after the
        // error. The flags set here make the next prepare() re-prepare the player.
        mHandler.removeCallbacksAndMessages(null);
        setState(0);
        mSeekOperation = null;
        playerNeedsPrepare = true;
        // The error listener is called from a posted Runnable, so it runs after the current
        // callback has finished; if no listener was ever set, nothing is reported.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ErrorListener listener = null;
                if (mErrorListener != null)
                    listener = mErrorListener.get();
                if (listener != null) {
                    listener.onError(MoviePlayerBasedExoPlayer.this, e);
                }
            }
        });
    }

    private final DemoPlayer.Listener demoPlayerListener = new DemoPlayer.Listener() {
        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            Log.enter(TAG, "DemoPlayer.Listener#onStateChanged", "playWhenReady="+playWhenReady+", playbackState="+playbackState);
            // ExoPlayer's ended state triggers completion through the handler rather than
            // directly.
            if (playbackState == ExoPlayer.STATE_ENDED) {
                mHandler.sendEmptyMessage(WHAT_ON_COMPLETION);
                return;
            }

            if (isSeeking()) {
                // A seek is complete once the player is ready again
                if (playbackState == ExoPlayer.STATE_READY
                        && !mHandler.hasMessages(WHAT_ON_SEEK_COMPLETION))
                    mHandler.sendEmptyMessage(WHAT_ON_SEEK_COMPLETION);
                return;
            }

            // Android 4.2 only: force playback when ready without a video size yet
            if (Build.VERSION.SDK_INT == 17) {
                if (playbackState == ExoPlayer.STATE_READY
                        && !isVideoSizeAvailable()
                        && !playWhenReady) {
                    player.setPlayWhenReady(true);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            MoviePlayerBasedExoPlayer.this.onError(e);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            Log.enter(TAG, "onVideoSizeChanged", "width=" + width + ", height=" + height);
            // Only positive sizes replace mVideoSize, and status 2001 is posted through the
            // handler. A zero size keeps the previous value.
            if (width > 0 && height > 0) {
                mVideoSize = new Point(width, height);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyStatus(2001, 0, null);
                    }
                });
            }
            // With no usable size yet, polling starts after 1000 ms; otherwise the chain goes
            // straight to onVideoSizeAvailable.
            if (!isVideoSizeAvailable())
                mHandler.sendEmptyMessageDelayed(WHAT_WAIT_VIDEO_SIZE_AVAILABLE,
                        PERIOD_MONITOR_PLAYING);
            else
                mHandler.sendEmptyMessage(WHAT_ON_VIDEO_SIZE_AVAILABLE);
        }
    };

    private final DemoPlayer.Id3MetadataListener metadataListener =
            new DemoPlayer.Id3MetadataListener() {
                @Override
                public void onId3Metadata(Map<String, Object> metadata) {
                    // Each entry's value is cast according to its key: TXXX, PRIV and GEOB frames
                    // log their fields, and any other key is logged by name only.
                    for (Map.Entry<String, Object> entry : metadata.entrySet()) {
                        if (TxxxMetadata.TYPE.equals(entry.getKey())) {
                            TxxxMetadata txxxMetadata = (TxxxMetadata) entry.getValue();
                            Log.v(TAG, String.format("ID3 TimedMetadata %s: description=%s, value=%s",
                                    TxxxMetadata.TYPE, txxxMetadata.description, txxxMetadata.value));
                        } else if (PrivMetadata.TYPE.equals(entry.getKey())) {
                            PrivMetadata privMetadata = (PrivMetadata) entry.getValue();
                            Log.v(TAG, String.format("ID3 TimedMetadata %s: owner=%s",
                                    PrivMetadata.TYPE, privMetadata.owner));
                        } else if (GeobMetadata.TYPE.equals(entry.getKey())) {
                            GeobMetadata geobMetadata = (GeobMetadata) entry.getValue();
                            Log.v(TAG, String.format("ID3 TimedMetadata %s: mimeType=%s, filename=%s, description=%s",
                                    GeobMetadata.TYPE, geobMetadata.mimeType, geobMetadata.filename,
                                    geobMetadata.description));
                        } else {
                            Log.v(TAG, String.format("ID3 TimedMetadata %s", entry.getKey()));
                        }
                    }
                }
            };

    private final DemoPlayer.CaptionListener captionListener =
            new DemoPlayer.CaptionListener() {
                @Override
                public void onCues(List<Cue> cues) {
                }

                // On KitKat (API 19) and later, the user's system caption style and font scale are
                // used; earlier versions use the defaults at scale 1.0.
                private void configureSubtitleView() {
                    CaptionStyleCompat captionStyle;
                    float captionFontScale;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        captionStyle = getUserCaptionStyleV19();
                        captionFontScale = getUserCaptionFontScaleV19();
                    } else {
                        captionStyle = CaptionStyleCompat.DEFAULT;
                        captionFontScale = 1.0f;
                    }
                    subtitleLayout.setStyle(captionStyle);
                    // The text size is a fraction of the view: scale 1.5 gives 1.5 × 0.0533 =
                    // 0.08.
                    subtitleLayout.setFractionalTextSize(captionFontScale * 0.0533f);
                }

                @TargetApi(Build.VERSION_CODES.KITKAT)
                private CaptionStyleCompat getUserCaptionStyleV19() {
                    // CaptioningManager exists only from API 19, hence the TargetApi marks and the
                    // version check in the caller.
                    CaptioningManager captioningManager =
                            (CaptioningManager)mContext.getSystemService(Context.CAPTIONING_SERVICE);
                    return CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
                }
                @TargetApi(Build.VERSION_CODES.KITKAT)
                private float getUserCaptionFontScaleV19() {
                    CaptioningManager captioningManager =
                            (CaptioningManager) mContext.getSystemService(Context.CAPTIONING_SERVICE);
                    return captioningManager.getFontScale();
                }
            };

    /**
     * A non-empty explicit extension wins and is matched as ".<ext>", so "m3u8" yields TYPE_HLS.
     * Otherwise the URI's last path segment is used, so ".../manifest.mpd" yields TYPE_DASH. A
     * null segment or an unmatched extension gives TYPE_OTHER.
     */
    private static int inferContentType(Uri uri, String fileExtension) {
        String lastPathSegment = !TextUtils.isEmpty(fileExtension) ? "." + fileExtension
                : uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return TYPE_OTHER;
        }
        if (lastPathSegment.endsWith(EXT_DASH)) {
            return TYPE_DASH;
        }
        if (lastPathSegment.endsWith(EXT_SS)) {
            return TYPE_SS;
        }
        if (lastPathSegment.endsWith(EXT_HLS)) {
            return TYPE_HLS;
        }
        return TYPE_OTHER;
    }

}
