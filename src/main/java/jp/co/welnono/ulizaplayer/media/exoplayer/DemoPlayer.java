/*
 * Wraps an ExoPlayer engine whose single track is prepared from the duration that a
 * RendererBuilder reports. prepare cancels any pending build, tells listeners the state is
 * PREPARING and starts the builder. The builder answers on the main handler with onRenderers,
 * which prepares the engine, or with onRenderersError, which fans the error out.
 * rendererBuildingPending links the two halves: while it is set, getPlaybackState reports
 * PREPARING whatever the engine says. Engine state changes and errors are forwarded to the
 * Listener list; the single info and error listeners hear about load results.
 */
package jp.co.welnono.ulizaplayer.media.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.text.Cue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player MoviePlayerBasedExoPlayer drives: an ExoPlayer engine whose renderers come from a
 * {@link RendererBuilder} (DASH, HLS or a plain file). Until the builder has delivered them the
 * player reports STATE_PREPARING; a builder error is reported to the listeners.
 */
public class DemoPlayer implements ExoPlayer.Listener {

    /** Builds the renderers for one content and hands them to {@link #onRenderers}. */
    public interface RendererBuilder {
        /**
         * Must end in exactly one call to onRenderers or onRenderersError; if neither comes,
         * getPlaybackState keeps reporting PREPARING.
         */
        void buildRenderers(DemoPlayer player);

        /**
         * After this call, a build still in flight must not call back into the player; prepare and
         * release both rely on that.
         */
        void cancel();
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public interface InternalErrorListener {
        void onRendererInitializationError(Exception e);
    }

    public interface InfoListener {
        void onLoadCompleted(String uri, long durationMs, int width, int height);
    }

    public interface CaptionListener {
        void onCues(List<Cue> cues);
    }

    public interface Id3MetadataListener {
        void onId3Metadata(Map<String, Object> metadata);
    }

    /** A track whose only property the engine needs is its duration. */
    static class TimedTrackRenderer extends TrackRenderer {
        private final long durationUs;

        TimedTrackRenderer(long durationMs) {
            // A negative duration means unknown; otherwise milliseconds become microseconds, so
            // 2500 ms gives 2,500,000 µs.
            this.durationUs = durationMs < 0 ? UNKNOWN_TIME_US : durationMs * 1000;
        }

        @Override
        protected long getDurationUs() {
            return durationUs;
        }
    }

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player;
    private final Handler mainHandler;
    /**
     * Copy-on-write lets a listener add or remove listeners during a dispatch loop without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set from prepare until the builder answers, or until release.
     */
    private boolean rendererBuildingPending;
    private Surface surface;
    private CaptionListener captionListener;
    private Id3MetadataListener id3MetadataListener;
    private InternalErrorListener internalErrorListener;
    private InfoListener infoListener;

    public DemoPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        // In ExoPlayer's factory the arguments are the renderer count, the minimum buffer in
        // milliseconds and the minimum rebuffer in milliseconds.
        player = ExoPlayer.Factory.newInstance(2, 1000, 5000);
        player.addListener(this);
        // The handler uses the looper of the constructing thread, falling back to the main looper.
        // Builders load on this looper, so their callbacks run on that thread.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        mainHandler = new Handler(looper);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setInternalErrorListener(InternalErrorListener listener) {
        internalErrorListener = listener;
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setCaptionListener(CaptionListener listener) {
        captionListener = listener;
    }

    public void setMetadataListener(Id3MetadataListener listener) {
        id3MetadataListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface() {
        return surface;
    }

    public void blockingClearSurface() {
        surface = null;
    }

    public void prepare() {
        // A build still running for the previous prepare is canceled, so its late answer cannot
        // override the new one.
        if (rendererBuildingPending) {
            rendererBuilder.cancel();
        }
        rendererBuildingPending = true;
        // Listeners get PREPARING before the build starts. ExtractorRendererBuilder answers inside
        // buildRenderers, so this order keeps PREPARING ahead of the engine's own states.
        for (Listener l : listeners) {
            l.onStateChanged(player.getPlayWhenReady(), ExoPlayer.STATE_PREPARING);
        }
        rendererBuilder.buildRenderers(this);
    }

    /** Called by the builder (on the player's thread) with the content's duration and video size. */
    void onRenderers(long durationMs, int width, int height, String uri) {
        // Cleared first so that getPlaybackState reports the engine's state from now on.
        rendererBuildingPending = false;
        if (infoListener != null) {
            infoListener.onLoadCompleted(uri, durationMs, width, height);
        }
        // Only a known size is sent. DASH and plain files pass 0 × 0; HLS passes the master
        // playlist's RESOLUTION when it has one.
        if (width > 0 && height > 0) {
            for (Listener l : listeners) {
                l.onVideoSizeChanged(width, height, 0, 1f);
            }
        }
        player.prepare(new TimedTrackRenderer(durationMs));
    }

    /** Called by the builder (on the player's thread) when the content cannot be loaded. */
    void onRenderersError(Exception e) {
        // Cleared so the state is no longer held at PREPARING after the failure.
        rendererBuildingPending = false;
        if (internalErrorListener != null) {
            internalErrorListener.onRendererInitializationError(e);
        }
        for (Listener l : listeners) {
            l.onError(e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public int getPlaybackState() {
        // While a build is pending, the engine is not yet prepared, so its own state would be
        // misleading.
        if (rendererBuildingPending) {
            return ExoPlayer.STATE_PREPARING;
        }
        return player.getPlaybackState();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public void release() {
        // The builder is canceled before the engine is released, so a pending manifest load cannot
        // call prepare on a released engine.
        rendererBuilder.cancel();
        rendererBuildingPending = false;
        surface = null;
        player.release();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        for (Listener l : listeners) {
            l.onStateChanged(playWhenReady, state);
        }
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException exception) {
        for (Listener l : listeners) {
            l.onError(exception);
        }
    }
}
