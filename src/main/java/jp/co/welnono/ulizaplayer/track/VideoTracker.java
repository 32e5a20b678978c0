/*
 * Turns playback events into queued messages and dispatches them to overridable hooks. Each send
 * method posts a message whose what names the event and whose arg1 carries the duration value;
 * MyHandler later forwards it to handleMessage, which switches to the matching on* method. The
 * base hooks are empty, so a subclass supplies the behaviour. The player is held through a
 * WeakReference that setMoviePlayer must fill before sendStartEvent, and getPlayerCurrentPosition
 * reads from it.
 */
package jp.co.welnono.ulizaplayer.track;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import jp.co.welnono.ulizaplayer.media.MoviePlayerInterface;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

/**
 * ビデオトラッキングのユーティリティクラス.<br>
 * ビデオに関連するイベントのハンドリングを担う。
 *
 */
public class VideoTracker {

    protected static final String TAG = "ContentVideoTracker";

    /**
     * Message what codes, each mapped to one case in handleMessage; values outside 1 to 8 fall
     * through the switch and are ignored.
     */
    public static final int WHAT_SEND_START = 1;
    public static final int WHAT_SEND_PLAYING = 2;
    public static final int WHAT_SEND_PAUSE = 3;
    public static final int WHAT_SEND_STOP = 4;
    public static final int WHAT_SEND_COMPLETE = 5;
    public static final int WHAT_SEND_SEEK = 6;
    public static final int WHAT_SEND_ERROR = 7;
    public static final int WHAT_SEND_SKIP = 8;

    protected final Context context;

    /**
     * {@link MoviePlayerInterface} への弱参照
     *
     * @see #setMoviePlayer(MoviePlayerInterface)
     */
    protected WeakReference<MoviePlayerInterface> moviePlayerRef;

    /**
     * @see #sendStartEvent(int) {@link Message} を送るためのハンドラ
     */
    protected final Handler handler;


    /**
     * Create new instance.
     *
     * @param context
     */
    public VideoTracker(Context context) {
        this.context = context;
        this.handler = new MyHandler(this);
    }

    protected void handleMessage(Message msg) {
        // arg1 holds the value passed to the send method; the PLAYING case does not use it.
        int duration = msg.arg1;

        switch (msg.what) {
            case WHAT_SEND_START:
                onStart(duration);
                break;
            case WHAT_SEND_PAUSE:
                onPause(duration);
                break;
            case WHAT_SEND_STOP:
                onStop(duration);
                break;
            case WHAT_SEND_COMPLETE:
                onComplete(duration);
                break;
            case WHAT_SEND_SEEK:
                onSeek(duration);
                break;
            case WHAT_SEND_PLAYING:
                onPlaying();
                break;
            case WHAT_SEND_SKIP:
                onSkip(duration);
                break;
            case WHAT_SEND_ERROR:
                onError(msg.obj);
                break;
        }
    }


    /**
     * {@link MoviePlayerInterface} を {@linkplain WeakReference} で保持する.
     *
     * @param activity MoviePlayerInterface を実装する Activity
     * @see #sendStartEvent(int)
     */
    public void setMoviePlayer(MoviePlayerInterface activity) {
        // Replacing the reference drops the previous player; passing null makes getMoviePlayer
        // return null and sendStartEvent throw.
        this.moviePlayerRef = new WeakReference<>(activity);
    }

    /**
     * @return 現在の {@link MoviePlayerInterface} のインスタンスを返す
     */
    public MoviePlayerInterface getMoviePlayer() {
        return (moviePlayerRef != null ? moviePlayerRef.get() : null);
    }

    public int getPlayerCurrentPosition() {
        MoviePlayerInterface player = getMoviePlayer();

        // Returns 0 when no player has been set or the referenced player has been garbage
        // collected, so callers cannot tell that case from position zero.
        return (player != null ? player.getCurrentPosition() : 0);
    }


    /**
     * @param duration
     * @throws IllegalStateException {@link MoviePlayerInterface} を設定していない場合
     */
    public void sendStartEvent(int duration) throws IllegalStateException {
        // Only the start event checks for a player; the other send methods post their messages
        // with or without one.
        if (moviePlayerRef == null || moviePlayerRef.get() == null) {
            throw new IllegalStateException("Need to set MoviePlayerInterface in advance");
        }
        // obtainMessage takes a Message from the pool and sendToTarget queues it, so onStart runs
        // later, when the handler processes the queue, not within this call.
        handler.obtainMessage(WHAT_SEND_START, duration, 0).sendToTarget();
    }

    public void sendPauseEvent(int duration) {
        handler.obtainMessage(WHAT_SEND_PAUSE, duration, 0).sendToTarget();
    }

    public void sendStopEvent(int duration) {
        handler.obtainMessage(WHAT_SEND_STOP, duration, 0).sendToTarget();
    }

    public void sendCompleteEvent(int duration) {
        handler.obtainMessage(WHAT_SEND_COMPLETE, duration, 0).sendToTarget();
    }

    public void sendSeekEvent(int duration) {
        handler.obtainMessage(WHAT_SEND_SEEK, duration, 0).sendToTarget();
    }

    public void sendSkipEvent(int duration) {
        handler.obtainMessage(WHAT_SEND_SKIP, duration, 0).sendToTarget();
    }

    public void sendErrorEvent(Object tag, int duration) {
        // The tag travels in msg.obj and the duration in arg1, but onError receives only the tag.
        handler.obtainMessage(WHAT_SEND_ERROR, duration, 0, tag).sendToTarget();
    }


    /**
     * Empty hooks for subclasses to override; each receives the arg1 value sent with its event.
     */
    protected void onStart(int duration) {
    }

    protected void onPause(int duration) {
    }

    protected void onStop(int duration) {
    }

    protected void onComplete(int duration) {

    }

    protected void onSkip(int duration) {

    }

    protected void onSeek(int duration) {
    }

    protected void onPlaying() {

    }

    protected void onError(Object tag) {
    }


    /**
     * A static nested class holds no implicit reference to the outer tracker; it forwards each
     * message to ref.handleMessage.
     */
    private static class MyHandler extends WeakReferenceHandler<VideoTracker> {

        public MyHandler(VideoTracker ref) {
            super(ref);
        }

        @Override
        protected void handleMessage(Message msg, VideoTracker ref) {
            ref.handleMessage(msg);
        }
    }

}
