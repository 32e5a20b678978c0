/*
 * Wraps an Android MediaPlayer for one asset and runs its steps through a single Handler:
 * MediaPlayer callbacks and public calls queue numbered messages, and handleMessage sends each one
 * to a monitor or post-processing step. Preparation runs prepare, then onPrepared, then a wait for
 * a usable video size, then an optional resume seek to the asset's start position, and ends in
 * state 2 with status 1004. Playback commands are ignored until both a player and a video size
 * exist. While playing, a one-second monitor sends tracking events with positions scaled by the
 * playback rate, and it switches to 100 ms end checks near the end of the content. Backward seeks
 * are confirmed by a self-check runner that watches the position advance, and release must run
 * before prepare can run again.
 */
package jp.co.welnono.ulizaplayer.media.movieplayer;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

import jp.co.welnono.ulizaplayer.media.IPlayerControlListener;
import jp.co.welnono.ulizaplayer.media.IPlayerStateChangedListener;
import jp.co.welnono.ulizaplayer.media.MoviePlayerInterface;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

public class MoviePlayer implements MoviePlayerInterface, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Message codes for handleMessage. Each code maps to one private step, and several steps
     * remove their own pending code before they reschedule, so only one copy stays queued.
     */
    private static final int WHAT_SEND_TRACKING = 1;
    private static final int WHAT_MONITOR_PLAYING = 2;
    private static final int WHAT_POSTPROCESS_SEEK_COMPLETE = 3;
    private static final int WHAT_SHOULD_START_SINCE_BUFFERING_START = 4;
    private static final int WHAT_WAIT_VIDEO_SIZE_AVAILABLE = 5;
    private static final int WHAT_SEEK_OPERATION = 6;
    private static final int WHAT_MONITOR_POSITION_OVER_DURATION = 7;
    private static final int WHAT_ON_VIDEO_SIZE_AVAILABLE = 8;
    private static final int WHAT_ON_RESUME_COMPLETED = 9;
    private static final int WHAT_WAIT_RESUME_COMPLETED = 10;
    private static final int WHAT_RESUME = 11;
    private static final String TAG = "MoviePlayer";
    /**
     * Timing in milliseconds. The playing monitor ticks every 1000 ms and switches to 100 ms
     * checks within 5000 ms of the end. A seek issued while playing waits 1000 ms after pausing,
     * and seek post-processing follows onSeekComplete by 1000 ms.
     */
    private static final long PERIOD_MONITOR_PLAYING = 1000;
    private static final long PERIOD_MONITOR_POSITION_OVER_DURATION = 100;
    private static final long PERIOD_WAITING_VIDEO_SIZE = 500; //動画の大きさ取得できなかったとき、取得できるまで待つ時間
    private static final long PERIOD_SHOULD_START_AFTER_BUFFERING_START = 1500;
    private static final long PERIOD_POSTPROCESS_SEEK_COMPLETE = 1000;
    private static final long DELAY_SEEK_OPERATION = 1000;
    private static final long BOUNDARY_POSITION_MONITOR_PLAYING_ACCURATE = 5000;
    /**
     * A backward seek counts as failed when the position ends up 3000 ms or more past where the
     * seek started.
     */
    private static final long BOUNDARY_PERIOD_DECIDE_SEEK_REWIND_FAILED = 3000;
    /**
     * Seeks that land within 16000 ms of the end are pulled back, and the pullback is divided by
     * the playback rate. For example, duration 60000 at rate 2.0 gives 60000 - 8000 = 52000.
     */
    private static final int REWIND_PERIOD_IF_SEEK_END = 16000;
    /**
     * A backward seek check accepts the seek after the position has advanced this many times.
     */
    private static final int COUNT_UPDATING_POSITION_FOR_REWIND_COMPLETION = 5;
    /**
     * Resume confirmation polls every 100 ms and gives up after 50 counted polls.
     */
    private static final int MAX_LOOPS_CHECK_RESUME_DONE = 50;
    private static final long INTERVAL_RESUME_COMPLETION_MONITOR = 100;

    /**
     * DURATION_ILLEGAL means no duration has been read since construction or release. The value -1
     * is cached when MediaPlayer reports it, and getCurrentPosition also returns -1 when no
     * position is known.
     */
    private static final int DURATION_ILLEGAL = Integer.MIN_VALUE;
    private static final int DURATION_NOT_AVAILABLE = -1;

    // ===================================================
    // Class
    // ===================================================
    private static class MyHandler extends WeakReferenceHandler<MoviePlayer> {
        /**
         * Passes the player to WeakReferenceHandler and forwards each message it hands back,
         * together with that player, to handleMessage.
         */
        public MyHandler(final MoviePlayer fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(final Message msg, final MoviePlayer player) {
            player.handleMessage(msg);
        }
    }

    // ===================================================
    // Variable
    // ===================================================
    protected MediaPlayer mMediaPlayer = null;
    /**
     * State values set here: 0 by release, stop and onError; 1 by prepare; 2 when preparation
     * finishes; 3 by start and seekPostProcess; 4 by pause; 5 by onCompletion and skip.
     */
    protected int mCurrentState = 0;
    /**
     * Last position read from MediaPlayer. getCurrentPosition refreshes it only while a positive
     * duration is known, and otherwise falls back to it.
     */
    protected int mCurrentPosition = DURATION_NOT_AVAILABLE;
    protected int mDuration = DURATION_ILLEGAL;
    /**
     * Non-null only after MediaPlayer reported a positive width and height. isInPlaybackState
     * requires it, so start, pause, seek and stop do nothing before the size is known.
     */
    protected Point mVideoSize = null;
    protected SurfaceHolder mSurfaceHolder;
    /**
     * Resume target taken from the asset's start position in prepare. A positive value sends
     * preparation through resume, and 0 means no resume is pending.
     */
    protected int mSeekWhenPrepared = 0;
    protected final Handler mHandler;

    private final MoviePlayerAsset mMoviePlayerAsset;
    /**
     * Listeners are held through WeakReferences, so the caller must keep its own strong reference
     * for callbacks to keep arriving.
     */
    private WeakReference<IPlayerControlListener> mEventListener;
    private WeakReference<IPlayerStateChangedListener> mStateListener;
    private WeakReference<MoviePlayerInterface.ErrorListener> mErrorListener;
    /**
     * Non-null only while a backward seek is being confirmed by RewindCompletionCheckRunner.
     * During that time, monitorPlaying runs it on each tick instead of doing its normal work.
     */
    private Runnable mSeekCompletionRunner;
    /**
     * Created lazily by waitResumeCompleted for the current resume target and dropped by
     * onResumeCompleted.
     */
    ResumeCompletionRunner mResumeCompletionMonitor;

    /**
     * Non-null from seekPreProcess until seekPostProcess, onError or release. isSeeking reports
     * exactly this, and seekTo refuses new seeks in the meantime.
     */
    private IPlayerStateChangedListener.SeekOperation mCurrentSeekOperation;

    protected Context mContext;

    // ===================================================
    // Constructor
    // ===================================================
    public MoviePlayer(final Context context, final MoviePlayerAsset asset) {
        mMoviePlayerAsset = asset;
        mHandler = new MyHandler(this);
        mContext = context;
    }

    // ===================================================
    // Method (Override)
    // ===================================================
    @Override
    public void release() {
        Log.enter(TAG, "release", "state=" + this.mCurrentState + ", position=" + this.mCurrentPosition);
        // Clears the queue first so that no monitor or delayed seek step runs against a player
        // being torn down. stop can still queue its tracking event after this, and that event is
        // then delivered.
        this.mHandler.removeCallbacksAndMessages(null);
        if (this.mMediaPlayer != null) {
            Log.d(TAG, "Release MediaPlayer for " + this.mMoviePlayerAsset.getPath());
            this.stop();
            this.clearSurface();
            // Failures from reset and release are swallowed, and every cached value below returns
            // to its initial value so that prepare can run again.
            try {
                this.mMediaPlayer.reset();
                this.mMediaPlayer.release();
            } catch (final IllegalStateException e) {
                //nop
            }
            this.mMediaPlayer = null;
        }
        this.setState(0);
        this.mCurrentSeekOperation = null;
        this.mSurfaceHolder = null;
        this.mCurrentPosition = DURATION_NOT_AVAILABLE;
        this.mDuration = DURATION_ILLEGAL;
        this.mVideoSize = null;
    }

    protected boolean isInPlaybackState() {
        // True in states 2, 3 and 4 once a player and a video size exist. States 0, 1 and 5 are
        // excluded, so commands issued during preparation or after completion return early.
        return null != this.mMediaPlayer &&
                null != this.mVideoSize &&
                mCurrentState != 0 && mCurrentState != 1 && mCurrentState != 5;
    }

    @Override
    public void setPlayerStateListener(final IPlayerStateChangedListener listener) {
        // A null listener clears the reference instead of wrapping null.
        if (listener == null) {
            this.mStateListener = null;
            return;
        }
        this.mStateListener = new WeakReference<>(listener);
    }

    @Override
    public void setErrorListener(final MoviePlayerInterface.ErrorListener listener) {
        if (listener == null) {
            this.mErrorListener = null;
            return;
        }
        this.mErrorListener = new WeakReference<>(listener);
    }

    /**
     * Delivers a status code and optional payload synchronously to the state listener. Codes used
     * here are 1001 to 1006, 2001 and 2002, and nothing happens when the listener is unset or has
     * been collected.
     */
    private void notifyStatus(final int what, final int arg1, final Object object) {
        final IPlayerStateChangedListener listener = this.mStateListener != null ? this.mStateListener.get() : null;
        if (listener != null) {
            listener.onStateChanged(this, new IPlayerStateChangedListener.PlayerStateInfo(what, arg1, object));
        }
    }

    /**
     * Posted by monitorPlaying while a backward seek is confirmed. It compares the live position
     * with the position before the seek and with the seek target, and finishes by calling
     * onSeekCompletionBySelfCheck with success or failure.
     */
    private class RewindCompletionCheckRunner implements Runnable {
        final int mPositionBeforeSeek;
        final int mSeekPosition;
        int mLastPlaybackPositionUpdateCounter;
        /**
         * Starts at -1. seekPreProcess reads this value when a forward seek interrupts the check,
         * and reports it as failed if it is positive.
         */
        int mLastPlaybackPosition;
        final IPlayerStateChangedListener.SeekOperation mSeekOperation;

        RewindCompletionCheckRunner(final IPlayerStateChangedListener.SeekOperation operation) {
            this.mPositionBeforeSeek = operation.from;
            this.mSeekPosition = operation.to;
            this.mLastPlaybackPositionUpdateCounter = 0;
            this.mLastPlaybackPosition = -1;
            this.mSeekOperation = new IPlayerStateChangedListener.SeekOperation(operation);
        }

        private void logd(final String message) {
            Log.enter(TAG, "logd", message);
        }

        @Override
        public void run() {
            Log.enter(TAG, "run", "");
            // Without a positive start position, or with a negative target, there is nothing to
            // compare, so the seek is reported failed at once with position -1.
            if (this.mPositionBeforeSeek <= 0 || this.mSeekPosition < 0) {
                MoviePlayer.this.onSeekCompletionBySelfCheck(false, DURATION_NOT_AVAILABLE, this.mSeekOperation);
                return;
            }
            final int currentPosition = MoviePlayer.this.getCurrentPosition();
            Log.d(TAG, "currentPosition=" + currentPosition + " positionBeforeSeek=" + this.mPositionBeforeSeek + " seekPosition=" + this.mSeekPosition + " lastPlaybackPosition=" + this.mLastPlaybackPosition + " lastPlaybackPositionUpdateCounter=" + this.mLastPlaybackPositionUpdateCounter);
            // A negative reading means no position is known yet, so this run is skipped and the
            // next monitor tick tries again.
            if (currentPosition < 0) {
                return;
            }
            // A position at or past the old position means the seek has not taken effect. If it is
            // 3000 ms or more beyond, for example old 40000 and now 43000, the seek fails; a
            // smaller gap is tracked as progress.
            if (this.mPositionBeforeSeek <= currentPosition) {
                if (BOUNDARY_PERIOD_DECIDE_SEEK_REWIND_FAILED <= (currentPosition - this.mPositionBeforeSeek)) {
                    MoviePlayer.this.onSeekCompletionBySelfCheck(false, currentPosition, this.mSeekOperation);
                } else {
                    this.updatePositionAndCounter(currentPosition);
                }
            } else {
                // Position 0 is treated as not yet meaningful and is skipped.
                if (currentPosition == 0) {
                    return;
                }
                // Below the target, playback is still catching up to it, so only progress is
                // tracked.
                if (currentPosition < this.mSeekPosition) {
                    this.updatePositionAndCounter(currentPosition);
                    return;
                }
                // A position past the target on a second observation, with the counter already at
                // 1 or more, confirms the seek landed. The success report uses the target, not the
                // position read.
                if (currentPosition > this.mSeekPosition) {
                    if (this.mLastPlaybackPositionUpdateCounter >= 1) {
                        this.logd("COMPLETE because current position is greater than seek position");
                        MoviePlayer.this.onSeekCompletionBySelfCheck(true, this.mSeekPosition, this.mSeekOperation);
                        return;
                    }
                }
                // Otherwise this reading is recorded and counted if it is beyond the target. The
                // queued monitor tick then moves to the next whole second of playback; for
                // example, position 12345 gives 1000 - 345 = 655 ms. At 5 counts the check ends as
                // failed.
                this.mLastPlaybackPosition = currentPosition;
                if (this.mLastPlaybackPosition > this.mSeekPosition) {
                    ++this.mLastPlaybackPositionUpdateCounter;
                }
                if (this.mLastPlaybackPositionUpdateCounter < COUNT_UPDATING_POSITION_FOR_REWIND_COMPLETION) {
                    callNextLoopDelay((int) (PERIOD_MONITOR_PLAYING - currentPosition % PERIOD_MONITOR_PLAYING));
                } else {
                    this.logd("COMPLETE but seek failed since counter is greater than " + COUNT_UPDATING_POSITION_FOR_REWIND_COMPLETION);
                    MoviePlayer.this.onSeekCompletionBySelfCheck(false, currentPosition, this.mSeekOperation);
                }
            }
        }

        /**
         * Counts distinct forward steps of the position. A first reading or a backward jump
         * restarts the count, an unchanged reading is ignored, and each new higher reading adds
         * one.
         */
        private void updatePositionAndCounter(final int currentPosition) {
            Log.enter(TAG, "updatePositionAndCounter", "currentPosition=" + currentPosition);
            if (this.mLastPlaybackPosition <= 0 || this.mLastPlaybackPosition > currentPosition) {
                this.mLastPlaybackPosition = currentPosition;
                this.mLastPlaybackPositionUpdateCounter = 0;
                this.logd("RESET position and counter: position=" + this.mLastPlaybackPosition + " counter=" + this.mLastPlaybackPositionUpdateCounter);
                callNextLoopDelay((int) (PERIOD_MONITOR_PLAYING - currentPosition % PERIOD_MONITOR_PLAYING));
                return;
            }
            if (this.mLastPlaybackPosition == currentPosition) {
                return;
            }
            this.mLastPlaybackPosition = currentPosition;
            this.mLastPlaybackPositionUpdateCounter++;
            this.logd("UPDATE position and counter: position=" + this.mLastPlaybackPosition + " counter=" + this.mLastPlaybackPositionUpdateCounter);
            // After 5 steps the seek succeeds if playback is at most 1000 ms past the target, so
            // target 20000 accepts up to 21000. Otherwise it fails at the current position.
            if (this.mLastPlaybackPositionUpdateCounter >= COUNT_UPDATING_POSITION_FOR_REWIND_COMPLETION) {
                this.logd("COMPLETE since counter is greater than " + COUNT_UPDATING_POSITION_FOR_REWIND_COMPLETION);
                if (this.mLastPlaybackPosition <= this.mSeekPosition + PERIOD_MONITOR_PLAYING) {
                    MoviePlayer.this.onSeekCompletionBySelfCheck(true, this.mSeekPosition, this.mSeekOperation);
                } else {
                    MoviePlayer.this.onSeekCompletionBySelfCheck(false, currentPosition, this.mSeekOperation);
                }
            }
            // While the position is still below the target, the queued tick is brought forward to
            // 100 ms.
            if (this.mLastPlaybackPosition < this.mSeekPosition) {
                callNextLoopDelay((int) PERIOD_MONITOR_POSITION_OVER_DURATION);
            }
        }

        /**
         * Only moves a monitor tick that is already queued. If none is pending, nothing is
         * scheduled, so monitorPlaying keeps control of the timing.
         */
        public void callNextLoopDelay(final int time) {
            if (MoviePlayer.this.mHandler.hasMessages(WHAT_MONITOR_PLAYING)) {
                MoviePlayer.this.mHandler.removeMessages(WHAT_MONITOR_PLAYING);
                Log.d(TAG, "WHAT_MONITOR_PLAYING");
                MoviePlayer.this.mHandler.sendEmptyMessageDelayed(WHAT_MONITOR_PLAYING, time);
            }
        }
    }

    // ===================================================
    // Interface/Listener OVERRIDE
    // ===================================================
    @Override
    public void onCompletion(final MediaPlayer mp) {
        Log.enter(TAG, "onCompletion", "");
        // Reached both from MediaPlayer and from the end checks, which post it with the current
        // player. The one-second monitor is stopped so no progress events follow the end.
        this.mHandler.removeMessages(WHAT_MONITOR_PLAYING);
        final int position = mp.getCurrentPosition();
        if (position < 1) {
            mp.getDuration();
        }
        // The state-5 guard makes the completion tracking event, code 6, go out only once, even
        // when several paths report the end.
        if (mCurrentState != 5) {
            setState(5);
            Log.d(TAG, "WHAT_SEND_TRACKING");
            mHandler.obtainMessage(WHAT_SEND_TRACKING, 6, (int) (getCurrentPosition() * getPlaybackRate())).sendToTarget();
        }
    }

    @Override
    public void onSeekComplete(final MediaPlayer mp) {
        Log.enter(TAG, "onSeekComplete", "");
        Log.d(TAG, "mSeekWhenPrepared=" + mSeekWhenPrepared + ", mCurrentState=" + mCurrentState);
        // A positive resume target in state 1 means this seek came from resume. Playback is
        // restarted so that ResumeCompletionRunner can watch the position move, and normal seek
        // post-processing is skipped.
        if (mSeekWhenPrepared > 0 && mCurrentState == 1) {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (MoviePlayer.this.mMediaPlayer != null) {
                        MoviePlayer.this.mMediaPlayer.start();
                    }
                }
            });
            return;
        }
        // Post-processing is delayed 1000 ms and scheduled at most once, so repeated seek-complete
        // callbacks collapse into a single seekPostProcess.
        if (!this.mHandler.hasMessages(WHAT_POSTPROCESS_SEEK_COMPLETE)) {
            this.mHandler.sendEmptyMessageDelayed(WHAT_POSTPROCESS_SEEK_COMPLETE, PERIOD_POSTPROCESS_SEEK_COMPLETE);
        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        Log.enter(TAG, "onPrepared", "");
        // Preparation continues on the handler by waiting for a usable video size.
        this.mHandler.sendEmptyMessage(WHAT_WAIT_VIDEO_SIZE_AVAILABLE);
    }

    /**
     * Each state change is pushed to the asset right away, so the asset's stored playback state
     * follows the player. The asset is also refreshed on every monitor tick.
     */
    protected void setState(final int state) {
        this.mCurrentState = state;
        if (this.mMoviePlayerAsset != null) {
            this.mMoviePlayerAsset.updateStateFromPlayer(this);
            Log.d(TAG, "Updated asset state: startPosition=" + this.mMoviePlayerAsset.getStartPosition() + ", lastPlaybackPosition=" + this.mMoviePlayerAsset.getLastPlaybackPosition() + ", lastPlaybackState=" + this.mMoviePlayerAsset.mLastPlaybackState);
        }
    }

    @Override
    public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        Log.enter(TAG, "onInfo", "");
        // On buffering start, status 1001 is sent and a 1500 ms watchdog is armed again. Buffering
        // end or the first rendered frame sends 1002 and cancels the watchdog, and false is
        // returned in every case.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            this.notifyStatus(1001, 0, null);
            this.mHandler.removeMessages(WHAT_SHOULD_START_SINCE_BUFFERING_START);
            this.mHandler.sendEmptyMessageDelayed(WHAT_SHOULD_START_SINCE_BUFFERING_START, PERIOD_SHOULD_START_AFTER_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            this.notifyStatus(1002, 0, null);
            this.mHandler.removeMessages(WHAT_SHOULD_START_SINCE_BUFFERING_START);
        }
        return false;
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        Log.enter(TAG, "onError", "");
        Log.e(TAG, "MediaPlayer occurred error: what=" + what + ", extra=" + extra);
        final MediaPlayerErrorException e = new MediaPlayerErrorException(what, extra);
        // The error is passed on at the front of the queue, ahead of any pending monitor or seek
        // step. Returning true marks it as handled, so MediaPlayer does not go on to call
        // onCompletion.
        this.mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                MoviePlayer.this.onError(e);
            }
        });
        return true;
    }

    /**
     * Drops every queued message, resets to state 0 and ends any seek before calling the error
     * listener. mMediaPlayer stays set, so prepare throws until release is called.
     */
    protected void onError(final Exception e) {
        this.mHandler.removeCallbacksAndMessages(null);
        this.setState(0);
        this.mCurrentSeekOperation = null;
        final MoviePlayerInterface.ErrorListener listener = this.mErrorListener != null ? this.mErrorListener.get() : null;
        if (listener != null) {
            listener.onError(this, e);
        }
    }

    @Override
    public boolean canPause() {
        Log.enter(TAG, "canPause", "");
        // Asset permission is checked first. After that, pausing and seeking need a positive
        // duration, so a duration of -1 or one not yet read is refused.
        if (this.mMoviePlayerAsset != null && !this.mMoviePlayerAsset.isAllowPause()) {
            return false;
        }
        return this.getDuration() > 0;
    }

    @Override
    public boolean canSeekBackward() {
        Log.enter(TAG, "canSeekBackward", "");
        if (this.mMoviePlayerAsset != null && !this.mMoviePlayerAsset.isAllowSeekRewind()) {
            return false;
        }
        return this.getDuration() > 0;
    }

    @Override
    public boolean canSeekForward() {
        Log.enter(TAG, "canSeekForward", "");
        if (this.mMoviePlayerAsset != null && !this.mMoviePlayerAsset.isAllowSeekForward()) {
            return false;
        }
        return this.getDuration() > 0;
    }

    @Override
    public int getBufferPercentage() {
        Log.enter(TAG, "getBufferPercentage", "");
        // Always reports 0, and buffering updates from MediaPlayer are not recorded.
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // Without a positive duration the player is not queried. The last cached positive position
        // is returned instead, or -1 if there is none.
        if (this.getDuration() <= 0) {
            return this.mCurrentPosition > 0 ? this.mCurrentPosition : DURATION_NOT_AVAILABLE;
        }
        if (this.mMediaPlayer != null) {
            this.mCurrentPosition = this.mMediaPlayer.getCurrentPosition();
        }
        return this.mCurrentPosition;
    }

    @Override
    public int getDuration() {
        // Without a player, returns the cached value, which is DURATION_ILLEGAL until a duration
        // has been read.
        if (this.mMediaPlayer == null) {
            return this.mDuration != DURATION_ILLEGAL ? this.mDuration : DURATION_ILLEGAL;
        }
        // The player is asked for its duration only in states 2 to 4 with a video size, or while
        // it is actually playing. This is why the size wait and resume start playback during state
        // 1.
        if (this.isInPlaybackState() || this.mMediaPlayer.isPlaying()) {
            if (this.mDuration > 0) {
                return this.mDuration;
            }
            final int duration = this.mMediaPlayer.getDuration();
            // A positive value or exactly -1 is accepted and cached, and status 2002 is sent only
            // for the first value accepted after construction or release. A cached positive value
            // is returned without asking the player again, while a cached -1 is queried again on
            // each call.
            if (0 < duration || duration == DURATION_NOT_AVAILABLE) {
                Log.d(TAG, "duration available: " + duration);
                if (this.mDuration == DURATION_ILLEGAL) {
                    this.notifyStatus(2002, 0, null);
                }
                this.mDuration = duration;
            }
            return mDuration;
        }
        return this.mDuration != DURATION_ILLEGAL ? this.mDuration : DURATION_ILLEGAL;
    }

    @Override
    public boolean isPlaying() {
        if (this.mMediaPlayer == null) {
            return false;
        }
        // Requires both the playback state and the player's own flag, so a player running during
        // the size wait or resume in state 1 reports false.
        return this.isInPlaybackState() && this.mMediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        // The monitor is stopped even when the call is ignored. In state 4, no tracking event or
        // second pause is issued, but state 4 is set again.
        this.mHandler.removeMessages(WHAT_MONITOR_PLAYING);
        if (!this.isInPlaybackState()) {
            return;
        }
        try {
            if (4 != mCurrentState) {
                Log.d(TAG, "WHAT_SEND_TRACKING");
                mHandler.obtainMessage(WHAT_SEND_TRACKING, 3, (int) (getCurrentPosition() * getPlaybackRate())).sendToTarget();
                this.mMediaPlayer.pause();
            }
            this.setState(4);
        } catch (final IllegalStateException e) {
            Log.d(TAG, "Failed to pause playback", e);
            this.onError(e);
        }
    }

    @Override
    public void seekTo(final int pos) {
        Log.enter(TAG, "seekTo", "pos=" + pos);
        // A new seek is refused while one is in progress, and both seek directions must be allowed
        // whichever way this seek goes.
        if (this.isSeeking()) {
            Log.d(TAG, "Seek operation is running");
            return;
        }
        if (!this.canSeekBackward() || !this.canSeekForward()) {
            Log.d(TAG, "Unable to work backward/forward seeking");
            return;
        }
        this.mHandler.removeMessages(WHAT_MONITOR_PLAYING);
        if (!this.isInPlaybackState()) {
            return;
        }
        try {
            final int duration = this.getDuration();
            final int position = this.getCurrentPosition();
            // For example, with duration 60000, pos 50000 and rate 1.0: 60000 > 16000 and 50000 >=
            // 44000, so the seek goes to 44000. A pos of 30000 is kept as is.
            final int seekPosition = duration > REWIND_PERIOD_IF_SEEK_END && pos >= duration - REWIND_PERIOD_IF_SEEK_END ? duration - (int) (REWIND_PERIOD_IF_SEEK_END / this.mMoviePlayerAsset.getPlaybackRate()) : pos;
            final IPlayerStateChangedListener.SeekOperation operation = new IPlayerStateChangedListener.SeekOperation(position, seekPosition, false);
            // Marks the seek as active before the message is queued, so isSeeking is true
            // immediately.
            this.seekPreProcess(operation);
            Log.d(TAG, "WHAT_SEEK_OPERATION");
            final Message msg = this.mHandler.obtainMessage(WHAT_SEEK_OPERATION, operation);
            // A playing player is paused first and the seek waits 1000 ms, while a paused player
            // seeks on the next handler turn. seekPostProcess later restarts playback and the
            // monitor unless the state is 4.
            if (this.mMediaPlayer.isPlaying()) {
                this.mMediaPlayer.pause();
                this.mHandler.sendMessageDelayed(msg, DELAY_SEEK_OPERATION);
            } else {
                this.mHandler.sendMessageDelayed(msg, 0);
            }
        } catch (final IllegalStateException e) {
            Log.d(TAG, "Failed to seek to " + pos, e);
            // Clears any self-check runner before the error is reported.
            this.seekCancel();
            this.onError(e);
        }
    }

    @Override
    public void start() {
        Log.enter(TAG, "start", "state=" + this.mCurrentState);
        if (!this.isInPlaybackState()) {
            return;
        }
        try {
            Log.d(TAG, "WHAT_SEND_TRACKING");
            // Tracking code 1 is queued with the position before start, scaled by the rate. Then
            // state 3 is set and the monitor runs on the next handler turn.
            this.mHandler.obtainMessage(WHAT_SEND_TRACKING, 1, (int) (getCurrentPosition() * getPlaybackRate())).sendToTarget();
            if (!this.mMediaPlayer.isPlaying()) {
                this.mMediaPlayer.start();
            }
            this.setState(3);
            this.mHandler.sendEmptyMessage(WHAT_MONITOR_PLAYING);
        } catch (final IllegalStateException e) {
            Log.d(TAG, "Failed to start playback", e);
            this.onError(e);
        }
    }

    @Override
    public void stop() {
        Log.enter(TAG, "stop", "");
        // Cancels any backward-seek self-check and the monitor even when the call is ignored.
        // Tracking code 2 is skipped after completion, and state 0 then makes isInPlaybackState
        // false.
        this.seekCancel();
        this.mHandler.removeMessages(WHAT_MONITOR_PLAYING);
        if (!this.isInPlaybackState()) {
            return;
        }
        this.mMediaPlayer.stop();
        if (mCurrentState != 5) {
            Log.d(TAG, "WHAT_SEND_TRACKING");
            this.mHandler.obtainMessage(WHAT_SEND_TRACKING, 2, (int) (this.getCurrentPosition() * this.getPlaybackRate())).sendToTarget();
        }
        this.setState(0);
    }

    private void seekCancel() {
        //既存のシークを中断する
        final Runnable runner = this.mSeekCompletionRunner;
        // The field is cleared before the callback is removed, so monitorPlaying no longer treats
        // a self-check as active.
        this.mSeekCompletionRunner = null;
        this.mHandler.removeCallbacks(runner);
    }

    @Override
    public int prepare() throws Exception {
        Log.enter(TAG, "prepare", "asset=" + mMoviePlayerAsset);
        // Each MoviePlayer holds at most one MediaPlayer at a time, so release must run first.
        if (mMediaPlayer != null) {
            throw new IllegalStateException("MediaPlayer has not been released");
        }
        // Only a positive asset start position becomes the resume target. Otherwise
        // mSeekWhenPrepared keeps its current value, which is 0 on a new instance and after
        // onResumeCompleted.
        if (this.mMoviePlayerAsset.getStartPosition() > 0) {
            this.mSeekWhenPrepared = this.mMoviePlayerAsset.getStartPosition();
        }
        mMediaPlayer = new MediaPlayer();
        // The holder given to setSurfaceHolder before this call is attached here. A holder set
        // later is only stored in the field.
        mMediaPlayer.setDisplay(mSurfaceHolder);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        // Listeners are attached before prepareAsync so that its callbacks reach this object.
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this); //今は設定しているだけ
        mMediaPlayer.reset();
        mMediaPlayer.setDataSource(mContext, Uri.parse(mMoviePlayerAsset.getPath()));
        // Preparation completes asynchronously in onPrepared. Status 1003 is sent now, and 0 is
        // always returned.
        mMediaPlayer.prepareAsync();
        // 裏で再生準備をするため、StateはPreparing
        this.setState(1);
        this.notifyStatus(1003, 0, null);
        return 0;
    }

    @Override
    public void seekWithOffset(final int offset) {
        Log.enter(TAG, "seekWithOffset", "");
        // An offset of 0 does nothing. Positive offsets need forward permission and negative
        // offsets need backward permission.
        if (offset > 0) {
            if (!this.canSeekForward()) {
                return;
            }
        } else {
            if (offset >= 0) {
                return;
            }
            if (!this.canSeekBackward()) {
                return;
            }
        }
        final int currentPosition = this.getCurrentPosition();
        final int duration = this.getDuration();

        // A duration of -1, or one not yet read, blocks offset seeks.
        if (duration <= 0) {
            Log.d(TAG, "Could not Seek since duration is unavailable (maybe, live content)");
            return;
        }
        int newPosition;
        // The target is clamped to the range 0 to duration. For example, position 10000 with
        // offset -15000 gives 0. Position 55000 with +10000 on a 60000 duration gives 60000, which
        // seekTo then pulls back to 44000 at rate 1.0.
        if (offset >= 0) {
            newPosition = currentPosition + offset;
            if (newPosition >= duration) {
                newPosition = duration;
            }
        } else {
            newPosition = currentPosition + offset;
            if (newPosition < 0) {
                newPosition = 0;
            }
        }
        this.seekTo(newPosition);
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        Log.enter(TAG, "setVolume", "");
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public int getCurrentState() {
        return this.mCurrentState;
    }

    /**
     * Sends each queued step to its method. Codes outside 1 to 11 fall through and are ignored.
     */
    protected void handleMessage(final Message msg) {
        switch (msg.what) {
            case WHAT_SEND_TRACKING:
                this.sendTrackingEvent(msg);
                break;
            case WHAT_MONITOR_PLAYING:
                this.monitorPlaying();
                break;
            case WHAT_POSTPROCESS_SEEK_COMPLETE:
                this.seekPostProcess();
                break;
            case WHAT_SHOULD_START_SINCE_BUFFERING_START:
                this.shouldStartSinceBufferingStart();
                break;
            case WHAT_SEEK_OPERATION:
                this.seekWithMessage(msg);
                break;
            case WHAT_MONITOR_POSITION_OVER_DURATION:
                this.monitorPositionOverDuration();
                break;
            case WHAT_WAIT_VIDEO_SIZE_AVAILABLE:
                this.waitVideoSizeAvailable();
                break;
            case WHAT_ON_VIDEO_SIZE_AVAILABLE:
                this.onVideoSizeAvailable();
                break;
            case WHAT_ON_RESUME_COMPLETED:
                this.onResumeCompleted();
                break;
            case WHAT_WAIT_RESUME_COMPLETED:
                this.waitResumeCompleted();
                break;
            case WHAT_RESUME:
                this.resume();
                break;
        }
    }

    /**
     * Tracking events are queued rather than sent directly, so they leave in handler order. A
     * prebuilt event in obj wins; otherwise arg1 is the event code and arg2 the position already
     * multiplied by the playback rate. Without a live listener the event is dropped.
     */
    protected void sendTrackingEvent(final Message msg) {
        final IPlayerControlListener listener = this.mEventListener != null ? this.mEventListener.get() : null;
        if (listener == null) {
            return;
        }
        //eventは個別に作っているが送信はこのタイミングで行う
        if (msg.obj != null && msg.obj instanceof IPlayerControlListener.PlayerControlEvent) {
            listener.onEvent((IPlayerControlListener.PlayerControlEvent) msg.obj);
        } else {
            listener.onEvent(new IPlayerControlListener.PlayerControlEvent(msg.arg1, msg.arg2));
        }
    }

    /**
     * Records the seek and sends status 1005, then decides how completion will be confirmed. A
     * backward seek gets a new RewindCompletionCheckRunner; a forward seek first reports any
     * backward check that still holds a positive position as failed, then drops the runner.
     */
    private void seekPreProcess(final IPlayerStateChangedListener.SeekOperation seekOperation) {
        if (this.isSeeking()) return;
        this.mCurrentSeekOperation = seekOperation;
        this.notifyStatus(1005, 0, seekOperation);
        final Runnable runner = this.mSeekCompletionRunner;
        if (runner != null) {
            this.mHandler.removeCallbacks(runner);
        }
        final int positionBeforeSeek = seekOperation.from;
        final int seekPosition = seekOperation.to;
        Log.d(TAG, "seekPreProcess: seekPosition=" + seekPosition + ", positionBeforeSeek=" + positionBeforeSeek);
        // With no positive starting position, no new self-check is set up and any pending run of
        // the old runner has already been removed.
        if (positionBeforeSeek <= 0) {
            return;
        }
        if (positionBeforeSeek > seekPosition) {
            this.mSeekCompletionRunner = new RewindCompletionCheckRunner(seekOperation);
        } else if (positionBeforeSeek < seekPosition) {
            final Runnable runner2 = this.mSeekCompletionRunner;
            if (runner2 != null && runner2 instanceof RewindCompletionCheckRunner) {
                final int lastPlaybackPosition = ((RewindCompletionCheckRunner) runner2).mLastPlaybackPosition;
                if (lastPlaybackPosition > 0) {
                    this.onSeekCompletionBySelfCheck(false, lastPlaybackPosition, seekOperation);
                }
            }
            this.mSeekCompletionRunner = null;
        }
    }

    /**
     * Ends a self-checked seek. The runner is cleared and unscheduled, tracking code 5 goes out
     * with the given position scaled by the rate, and status 1006 carries the operation marked
     * with the result. mCurrentSeekOperation is left for seekPostProcess to clear.
     */
    public void onSeekCompletionBySelfCheck(final boolean result, final int positionAfterSeek, final IPlayerStateChangedListener.SeekOperation seekOperation) {
        Log.enter(TAG, "onSeekCompletionBySelfCheck", "success=" + result);
        final IPlayerStateChangedListener.SeekOperation arg = new IPlayerStateChangedListener.SeekOperation(seekOperation.from, seekOperation.to, true, result);
        final Runnable runner = this.mSeekCompletionRunner;
        if (runner != null) {
            this.mSeekCompletionRunner = null;
            this.mHandler.removeCallbacks(runner);
        }
        this.mSeekCompletionRunner = null;
        Log.d(TAG, "WHAT_SEND_TRACKING");
        this.mHandler.obtainMessage(WHAT_SEND_TRACKING, 5, (int) (positionAfterSeek * this.getPlaybackRate())).sendToTarget();
        this.notifyStatus(1006, 0, arg);
    }

    /**
     * Called 1000 ms after onSeekComplete, or directly when a seek cannot be issued. If a
     * self-check is still running, 1006 is sent with the third flag false and the runner reports
     * later; otherwise tracking code 5 and a completed 1006 are sent now. Without a seek in
     * progress, state 2 moves to 3.
     */
    private void seekPostProcess() {
        Log.enter(TAG, "seekPostProcess", "");
        if (this.mMediaPlayer == null) {
            return;
        }
        if (this.isSeeking()) {
            final IPlayerStateChangedListener.SeekOperation operation = this.mCurrentSeekOperation;
            this.mCurrentSeekOperation = null;
            if (mSeekCompletionRunner != null) {
                this.notifyStatus(1006, 0, new IPlayerStateChangedListener.SeekOperation(operation.from, operation.to, false));
            } else {
                final IPlayerStateChangedListener.SeekOperation arg = new IPlayerStateChangedListener.SeekOperation(operation.from, operation.to, true);
                final int currentPosition = this.getCurrentPosition();
                Log.d(TAG, "WHAT_SEND_TRACKING");
                mHandler.obtainMessage(WHAT_SEND_TRACKING, 5, (int) (currentPosition * getPlaybackRate())).sendToTarget();
                this.notifyStatus(1006, 0, arg);
            }
        } else if (mCurrentState == 2) {
            this.setState(3);
        }
        // Playback and the monitor restart unless the state is 4. A failure here is only logged.
        try {
            if (this.mCurrentState != 4) {
                this.mMediaPlayer.start();
                Log.d(TAG, "WHAT_MONITOR_PLAYING");
                this.mHandler.sendEmptyMessage(WHAT_MONITOR_PLAYING);
                Log.d(TAG, "Player started again from seekPostProcess");
            }
        } catch (final IllegalStateException e) {
            Log.d(TAG, "Failed to play after onSeekCompleted", e);
        }
    }

    @Override
    public boolean isSeeking() {
        return this.mCurrentSeekOperation != null;
    }

    protected void seekWithMessage(final Message msg) {
        Log.enter(TAG, "seekWithMessage", "");
        // Each path that does not reach MediaPlayer.seekTo closes the seek at once through
        // seekPostProcess. This includes a negative target and an IllegalStateException.
        if (this.getDuration() <= 0) {
            Log.d(TAG, "Ignore seek operation, duration is unavailable");
            this.seekPostProcess();
            return;
        }
        if (msg.obj == null || !(msg.obj instanceof IPlayerStateChangedListener.SeekOperation)) {
            this.seekPostProcess();
            return;
        }
        boolean seeking = false;
        try {
            final IPlayerStateChangedListener.SeekOperation operation = (IPlayerStateChangedListener.SeekOperation) msg.obj;
            if (operation.to >= 0) {
                mMediaPlayer.seekTo(operation.to);
                seeking = true;
            }
        } catch (final IllegalStateException e) {
            //seeking=false = seekPostProcess()
        } finally {
            if (!seeking) {
                this.seekPostProcess();
            }
        }
    }

    /**
     * Until MediaPlayer reports a positive size, playback is started so frames decode, and the
     * check repeats every 500 ms. Once a size is known, the player is paused and preparation
     * continues.
     */
    private boolean waitVideoSizeAvailable() {
        Log.enter(TAG, "waitVideoSizeAvailable", "");
        this.mHandler.removeMessages(WHAT_WAIT_VIDEO_SIZE_AVAILABLE);
        if (this.mMediaPlayer == null) {
            return false;
        }
        this.setVideoSize(mMediaPlayer);
        if (!this.isVideoSizeAvailable()) {
            if (!this.mMediaPlayer.isPlaying()) {
                this.mMediaPlayer.start();
            }
            Log.d(TAG, "WHAT_WAIT_VIDEO_SIZE_AVAILABLE");
            this.mHandler.sendEmptyMessageDelayed(WHAT_WAIT_VIDEO_SIZE_AVAILABLE, PERIOD_WAITING_VIDEO_SIZE);
            return false;
        }
        if (this.mMediaPlayer.isPlaying()) {
            this.mMediaPlayer.pause();
        }
        this.mHandler.sendEmptyMessage(WHAT_ON_VIDEO_SIZE_AVAILABLE);
        return true;
    }

    public void onVideoSizeAvailable() {
        Log.enter(TAG, "onVideoSizeAvailable", "");
        // A pending resume target takes the resume path; otherwise preparation finishes at once.
        if (this.mSeekWhenPrepared > 0) {
            this.mHandler.sendEmptyMessage(WHAT_RESUME);
        } else {
            this.onPreparedAndVideoSizeAvailable();
        }
    }

    /**
     * Moves state 1 to 2 and sends status 1004. Other states are kept, but 1004 is still sent.
     */
    private void onPreparedAndVideoSizeAvailable() {
        Log.enter(TAG, "onPreparedAndVideoSizeAvailable", "");
        if (this.mCurrentState == 1) {
            this.setState(2);
        }
        this.notifyStatus(1004, 0, null);
    }

    private void shouldStartSinceBufferingStart() {
        Log.enter(TAG, "shouldStartSinceBufferingStart", "");
        // Runs 1500 ms after buffering started if no buffering-end or render callback came. In
        // state 3 the player is paused and restarted, and status 1002 is sent in any playback
        // state.
        if (isInPlaybackState()) {
            if (mCurrentState == 3) {
                mMediaPlayer.pause();
                mMediaPlayer.start();
            }
            notifyStatus(1002, 0, null);
        }
    }

    /**
     * Pending ticks are removed before any rescheduling, so at most one monitor tick stays queued.
     */
    private void monitorPlaying() {
        if (this.mMediaPlayer == null) {
            return;
        }
        if (this.mMoviePlayerAsset != null) {
            this.mMoviePlayerAsset.updateStateFromPlayer(this);
        }
        // While a backward seek is being confirmed, the end check and progress events are
        // suspended. The runner is posted only while the player is actually playing, and ticks
        // continue every second.
        this.mHandler.removeMessages(WHAT_MONITOR_PLAYING);
        // update player behavior for seek completion (self check)
        if (this.mSeekCompletionRunner != null) {
            if (this.mMediaPlayer.isPlaying()) {
                this.mHandler.post(this.mSeekCompletionRunner);
            }
            Log.d(TAG, "WHAT_MONITOR_PLAYING");
            this.mHandler.sendEmptyMessageDelayed(WHAT_MONITOR_PLAYING, PERIOD_MONITOR_PLAYING);
            return;
        }
        // Outside states 2 to 4 the monitor stops, and start or seekPostProcess starts it again.
        if (!this.isInPlaybackState()) {
            return;
        }
        final int currentPosition = this.getCurrentPosition();
        final int duration = this.getDuration();
        Log.v(TAG, "monitorPlaying: currentPosition=" + currentPosition + ", duration=" + duration);
        if (this.isPlaying()) {
            // At the end, completion is posted and the monitor is not rescheduled; otherwise
            // tracking code 4 reports progress.
            if (this.isPositionReachEnd()) {
                Log.d(TAG, "Play till the end of content");
                this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.enter(TAG, "run", "");
                        if (MoviePlayer.this.mMediaPlayer == null) {
                            return;
                        }
                        MoviePlayer.this.onCompletion(MoviePlayer.this.mMediaPlayer);
                    }
                });
                return;
            }
            this.mHandler.obtainMessage(WHAT_SEND_TRACKING, 4, (int) (currentPosition * getPlaybackRate())).sendToTarget();
        }
        this.mHandler.sendEmptyMessageDelayed(WHAT_MONITOR_PLAYING, PERIOD_MONITOR_PLAYING);
        // Starts the fine end check if none is queued. That check reschedules itself only near the
        // end.
        if (!this.mHandler.hasMessages(WHAT_MONITOR_POSITION_OVER_DURATION)) {
            this.monitorPositionOverDuration();
        }
    }

    private void monitorPositionOverDuration() {
        this.mHandler.removeMessages(WHAT_MONITOR_POSITION_OVER_DURATION);
        if (this.isPositionReachEnd()) {
            Log.d(TAG, "Play till the end of content");
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.enter(TAG, "run", "");
                    if (MoviePlayer.this.mMediaPlayer == null) {
                        return;
                    }
                    MoviePlayer.this.onCompletion(MoviePlayer.this.mMediaPlayer);
                }
            });
            return;
        }
        if (this.mMediaPlayer == null) {
            return;
        }
        /* positionがdurationに近づいた時点で監視間隔を100ms単位に変更する */
        final int currentPosition = this.getCurrentPosition();
        final int duration = this.getDuration();
        // Within 5000 ms of the end, the next check is aligned to the next 100 ms step of
        // position. For example, 56730 in a 60000 duration is past 55000 and waits 100 - 30 = 70
        // ms. Earlier positions are left to the one-second monitor.
        if (currentPosition > 0 && duration > 0 && (long) currentPosition >= duration - BOUNDARY_POSITION_MONITOR_PLAYING_ACCURATE) {
            final long mod = currentPosition % PERIOD_MONITOR_POSITION_OVER_DURATION;
            long newPeriod = PERIOD_MONITOR_POSITION_OVER_DURATION - mod;
            if (newPeriod == 0) {
                newPeriod = PERIOD_MONITOR_POSITION_OVER_DURATION;
            }
            Log.d(TAG, "WHAT_MONITOR_POSITION_OVER_DURATION");
            this.mHandler.sendEmptyMessageDelayed(WHAT_MONITOR_POSITION_OVER_DURATION, newPeriod);
        }
    }

    /**
     * True within 100 ms of the end, for example at 59900 or later for a 60000 duration. A
     * duration or position that is not positive never counts as the end.
     */
    private boolean isPositionReachEnd() {
        if (this.mMediaPlayer == null) {
            return false;
        }
        final int currentPosition = this.getCurrentPosition();
        final int duration = this.getDuration();
        if (duration <= 0) {
            return false;
        }
        if (currentPosition <= 0) {
            return false;
        }
        return currentPosition >= duration - PERIOD_MONITOR_POSITION_OVER_DURATION;
    }

    @Override
    public void setSurfaceHolder(final SurfaceHolder surfaceHolder) {
        this.mSurfaceHolder = surfaceHolder;
    }

    /**
     * Works like stop, but ends in state 5 with tracking code 9, so a later onCompletion sends
     * nothing more.
     */
    @Override
    public void skip() {
        Log.enter(TAG, "skip", "");
        this.mHandler.removeMessages(WHAT_MONITOR_PLAYING);
        if (!this.isInPlaybackState()) {
            return;
        }
        this.mMediaPlayer.stop();
        if (this.mCurrentState != 5) {
            this.setState(5);
            Log.d(TAG, "WHAT_SEND_TRACKING");
            this.mHandler.obtainMessage(WHAT_SEND_TRACKING, 9, (int) (this.getCurrentPosition() * this.getPlaybackRate())).sendToTarget();
        }
    }

    @Override
    public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height) {
        // setVideoSize ignores zero sizes, so the last positive size is kept.
        Log.enter(TAG, "onVideoSizeChanged", "width=" + mp.getVideoWidth() + ", height=" + mp.getVideoHeight());
        this.setVideoSize(mp);
    }

    protected boolean isVideoSizeAvailable() {
        if (this.mVideoSize == null) {
            return false;
        }
        return this.mVideoSize.x > 0 && this.mVideoSize.y > 0;
    }

    /**
     * Only positive dimensions replace the size. Each accepted size sends status 2001, even when
     * the size is unchanged.
     */
    private void setVideoSize(final MediaPlayer mp) {
        if (mp == null) return;
        if (mp.getVideoWidth() <= 0 || mp.getVideoHeight() <= 0) return;
        this.mVideoSize = new Point(mp.getVideoWidth(), mp.getVideoHeight());
        this.notifyStatus(2001, 0, null);
    }

    @Override
    public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
        //nop
    }

    /**
     * A null listener is wrapped as well; its get returns null, which sendTrackingEvent treats as
     * no listener.
     */
    @Override
    public void setPlayerControlListener(final IPlayerControlListener listener) {
        this.mEventListener = new WeakReference<>(listener);
    }

    @Override
    public MoviePlayerAsset getAsset() {
        return this.mMoviePlayerAsset;
    }

    /**
     * Clears the surface by switching the holder's pixel format to transparent and back to opaque.
     * Any Throwable is caught and logged.
     */
    private void clearSurface() {
        Log.enter(TAG, "clearSurface", "");
        if (mSurfaceHolder != null) {
            try {
                mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
                mSurfaceHolder.setFormat(PixelFormat.OPAQUE);
            } catch (Throwable e) {
                Log.d(TAG, "Failed to reflesh holder", e);
            }
        }
    }

    @Override
    public Point getVideoSize() {
        return this.mVideoSize;
    }

    /**
     * Read from the asset on each call. Tracking positions are multiplied by it, and the seek-end
     * pullback and the resume tolerance also use it.
     */
    @Override
    public double getPlaybackRate() {
        return this.mMoviePlayerAsset.getPlaybackRate();
    }

    /**
     * Entered with a positive resume target after the video size is known, while still in state 1.
     */
    protected void resume() {
        Log.enter(TAG, "resume", "");
        final int resumePosition = mSeekWhenPrepared;
        try {
            if (mMediaPlayer == null) return;
            final int d = this.getDuration();
            //duration not available
            if (d == DURATION_ILLEGAL) {
                Log.d(TAG, "Pending resume because duration is not available yet");
                if (!this.mMediaPlayer.isPlaying()) {
                    this.mMediaPlayer.start();
                }
                this.mHandler.sendEmptyMessageDelayed(WHAT_RESUME, INTERVAL_RESUME_COMPLETION_MONITOR);
                return;
            }
            //duration=-1 when live or unknown.
            if (0 < d) {
                if (0 < mSeekWhenPrepared && d < mSeekWhenPrepared) {
                    Log.d(TAG, "Resume Position is greater than duration: resumePos=" + mSeekWhenPrepared + ", duration=" + d);
                    mSeekWhenPrepared = 0;
                }
            } else {
                Log.d(TAG, "Resume cancelled because the duration is not positive value: duration=" + d);
                mSeekWhenPrepared = 0;
            }
            // The seek runs in steps on the handler: playback starts, pauses on the next turn, and
            // 10 ms later seekTo is issued and confirmation polling begins. resumePosition holds
            // the target from entry, and each step checks that the player still exists.
            if (0 < mSeekWhenPrepared) {
                if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
                this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.w(TAG, "RESUME: preprocess");
                        if (MoviePlayer.this.mMediaPlayer == null) {
                            Log.w(TAG, "RESUME: cancelled preprocess since player is absent");
                            return;
                        }
                        MoviePlayer.this.mMediaPlayer.pause();
                        MoviePlayer.this.mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.w(TAG, "RESUME: execute seek");
                                if (MoviePlayer.this.mMediaPlayer == null) {
                                    Log.w(TAG, "RESUME: cancelled execute seek since player is absent");
                                    return;
                                }
                                MoviePlayer.this.mMediaPlayer.seekTo(resumePosition);
                                Log.w(TAG, "RESUME: executed seek, position=" + resumePosition);
                                MoviePlayer.this.mHandler.sendEmptyMessage(WHAT_WAIT_RESUME_COMPLETED);
                            }
                        }, 10);
                    }
                });
            } else {
                if (this.mCurrentState == 1004) {
                    this.start();
                } else {
                    this.onPreparedAndVideoSizeAvailable();
                }
            }
        } catch (final IllegalStateException e) {
            // An IllegalStateException from a direct player call in this method goes to onError;
            // the posted steps run outside this try.
            Log.d(TAG, "Failed to resume to " + this.mSeekWhenPrepared, e);
            this.onError(e);
        }
    }

    /**
     * Checks one reading per run. A position above the target, or below it by at most rate × 100
     * ms (for example 29950 for target 30000 at rate 1.0), completes the resume. Otherwise the run
     * counts positive readings and asks waitResumeCompleted to poll again.
     */
    private class ResumeCompletionRunner implements Runnable {
        final private int resumePosition;
        private int monitoringCounts = 0;

        ResumeCompletionRunner(final int resumePosition) {
            this.resumePosition = resumePosition;
        }

        @Override
        public void run() {
            Log.enter(TAG, "ResumeCompletionMonitor#run", "");
            if (MoviePlayer.this.mMediaPlayer == null) {
                return;
            }
            final int playerPosition = MoviePlayer.this.getCurrentPosition();
            Log.d(TAG, "checking resume completed: resumePosition=" + this.resumePosition + ", currentPosition=" + playerPosition);
            // A reading equal to the target is not treated as settled and is polled again.
            if (playerPosition != this.resumePosition) { //Seek成功直後ではないので、シーク完了チェック
                if (playerPosition > this.resumePosition) {
                    Log.d(TAG, "check1: current Position is greater than resumePosition");
                    MoviePlayer.this.mHandler.sendEmptyMessage(WHAT_ON_RESUME_COMPLETED);
                    return;
                }
                //ちゃんと設定されているかの確認
                final int diff = this.resumePosition - playerPosition;
                if (0 < diff && diff <= (int) (MoviePlayer.this.getPlaybackRate() * INTERVAL_RESUME_COMPLETION_MONITOR)) {
                    Log.d(TAG, "check2: current Position is greater than resumePosition");
                    MoviePlayer.this.mHandler.sendEmptyMessage(WHAT_ON_RESUME_COMPLETED);
                    return;
                }
            }
            // Readings of 0 are not counted toward the 50-poll limit.
            if (0 < playerPosition) {
                this.monitoringCounts++;
            }
            MoviePlayer.this.mHandler.sendEmptyMessage(WHAT_WAIT_RESUME_COMPLETED);
        }
    }

    /**
     * If the target was cleared in the meantime, preparation simply finishes. The runner is
     * created once per resume and reused, so its count builds up across polls. At 50 counted polls
     * the resume is abandoned and ended as if complete.
     */
    private void waitResumeCompleted() {
        Log.enter(TAG, "waitResumeCompleted", "");
        if (this.mSeekWhenPrepared <= 0) {
            Log.w(TAG, "Resume Posititon is not available. Not started the resume completion monitor");
            this.onPreparedAndVideoSizeAvailable();
            return;
        }
        if (this.mResumeCompletionMonitor == null) {
            this.mResumeCompletionMonitor = new ResumeCompletionRunner(mSeekWhenPrepared);
        }
        if (this.mResumeCompletionMonitor.monitoringCounts >= MAX_LOOPS_CHECK_RESUME_DONE) { //安全回せんなので、再開1回あたり5秒以上のポジション確認はしない
            Log.d(TAG, "monitoringCounts is over the max count, resume abandoned");
            this.mHandler.sendEmptyMessage(WHAT_ON_RESUME_COMPLETED);
            return;
        }
        this.mHandler.postDelayed(this.mResumeCompletionMonitor, INTERVAL_RESUME_COMPLETION_MONITOR);
    }

    /**
     * Leaves the player paused at the resumed position and clears the target, so later seek
     * callbacks are handled normally. It also cancels any pending poll and finishes preparation
     * with state 2 and status 1004.
     */
    protected void onResumeCompleted() {
        Log.enter(TAG, "onResumeCompleted", "");
        if (this.mMediaPlayer.isPlaying()) {
            //now player state is PAUSE.
            this.mMediaPlayer.pause();
        }
        this.mSeekWhenPrepared = 0;
        if (this.mResumeCompletionMonitor != null) {
            this.mHandler.removeCallbacks(this.mResumeCompletionMonitor);
            this.mResumeCompletionMonitor = null;
        }
        this.onPreparedAndVideoSizeAvailable();
    }
}
