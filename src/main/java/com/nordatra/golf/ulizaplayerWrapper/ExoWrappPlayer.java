/*
 * Wraps an ExoPlayer and keeps a renderer-building state beside the player's own. prepare() moves
 * to building and asks the RendererBuilder for renderers; onRenderers hands them to the player and
 * marks them built; errors drop back to idle. getPlaybackState merges both states, and
 * maybeReportPlayerState sends listeners only real changes. The video surface is sent to the video
 * renderer as a message whenever the surface, the renderer or the backgrounded flag changes.
 */
package com.nordatra.golf.ulizaplayerWrapper;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.text.Cue;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player behind PlayView: an ExoPlayer whose renderers come from a RendererBuilder (built
 * when prepare() is called), with the surface given to the video renderer, listeners for state,
 * captions, metadata and internal errors, and the "backgrounded" flag (keep playing without a
 * surface). State changes reach the listeners on the thread that created the player.
 */
public class ExoWrappPlayer implements ExoPlayer.Listener {

    /** Builds the renderers of one stream and hands them to onRenderers (or onRenderersError). */
    public interface RendererBuilder {
        void buildRenderers(ExoWrappPlayer player);

        void cancel();
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthAspectRatio);
    }

    public interface InternalErrorListener {
        void onRendererInitializationError(Exception e);

        void onAudioTrackInitializationError(AudioTrack.InitializationException e);

        void onAudioTrackWriteError(AudioTrack.WriteException e);

        void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e);

        void onCryptoError(MediaCodec.CryptoException e);

        void onLoadError(int sourceId, IOException e);

        void onDrmSessionManagerError(Exception e);
    }

    public interface CaptionListener {
        void onCues(List<Cue> cues);
    }

    public interface Id3MetadataListener {
        void onId3Metadata(Map<String, Object> metadata);
    }

    /**
     * The renderer array has one slot per TYPE_* value, and each TYPE_* value is used as its
     * index.
     */
    public static final int RENDERER_COUNT = 4;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_METADATA = 3;
    /** Message to the video renderer: the Surface to draw on (null for none). */
    public static final int MSG_SET_SURFACE = 1;

    private static final int RENDERER_BUILDING_STATE_IDLE = 1;
    private static final int RENDERER_BUILDING_STATE_BUILDING = 2;
    private static final int RENDERER_BUILDING_STATE_BUILT = 3;

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player;
    private final Handler mainHandler;
    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified without
     * disturbing the loop.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * IDLE until prepare(), BUILDING until the builder answers, and BUILT after onRenderers;
     * onRenderersError, onPlayerError and release return it to IDLE.
     */
    private int rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
    /**
     * Last state sent to listeners, compared in maybeReportPlayerState to suppress repeats.
     */
    private int lastReportedPlaybackState = ExoPlayer.STATE_IDLE;
    private boolean lastReportedPlayWhenReady;
    private boolean backgrounded;
    private Surface surface;
    private TrackRenderer videoRenderer;
    private CaptionListener captionListener;
    private Id3MetadataListener id3MetadataListener;
    private InternalErrorListener internalErrorListener;

    public ExoWrappPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        // Four renderer slots, with 1000 ms of media buffered before playback starts and 5000 ms
        // buffered after a rebuffer.
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 1000, 5000);
        player.addListener(this);
        // Uses the creating thread's looper, or the main looper on a thread without one.
        mainHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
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

    public void setCaptionListener(CaptionListener listener) {
        captionListener = listener;
    }

    public void setMetadataListener(Id3MetadataListener listener) {
        id3MetadataListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        // Sent without waiting. Before renderers exist nothing is sent, and onRenderers pushes the
        // stored surface later.
        pushSurface(false);
    }

    public Surface getSurface() {
        return surface;
    }

    public void blockingClearSurface() {
        surface = null;
        // When a video renderer exists, this waits until it has taken the null surface, so the old
        // surface is no longer in use when the method returns.
        pushSurface(true);
    }

    public boolean getBackgrounded() {
        return backgrounded;
    }

    /** Backgrounded, playback goes on without drawing; back in front, the surface is given again. */
    public void setBackgrounded(boolean backgrounded) {
        // An unchanged flag sends nothing; a change sends null when backgrounded, or the stored
        // surface when back in front.
        if (this.backgrounded == backgrounded) return;
        this.backgrounded = backgrounded;
        pushSurface(false);
    }

    public void prepare() {
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT) {
            // Only a built player is stopped; an idle or still-building one has nothing playing.
            player.stop();
        }
        // A build still in progress is cancelled first, and videoRenderer is cleared so that no
        // surface goes to a renderer of the old stream.
        rendererBuilder.cancel();
        videoRenderer = null;
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILDING;
        // Reports PREPARING before the build starts, because the builder may answer at once or
        // later.
        maybeReportPlayerState();
        rendererBuilder.buildRenderers(this);
    }

    /** Called by the RendererBuilder with the renderers, indexed by TYPE_*; null entries are allowed. */
    public void onRenderers(TrackRenderer[] renderers) {
        TrackRenderer[] all = new TrackRenderer[RENDERER_COUNT];
        // Copies at most four entries into the type slots; a shorter array leaves the remaining
        // slots null.
        for (int i = 0; i < RENDERER_COUNT && i < renderers.length; i++) {
            all[i] = renderers[i];
        }
        int count = 0;
        for (TrackRenderer r : all) if (r != null) count++;
        TrackRenderer[] present = new TrackRenderer[count];
        int j = 0;
        // Packs the non-null renderers for the player: [video, audio, null, null] gives an array
        // of two.
        for (TrackRenderer r : all) if (r != null) present[j++] = r;
        videoRenderer = all[TYPE_VIDEO];
        // The surface message is queued before player.prepare, so the video renderer has its
        // target from the start.
        pushSurface(false);
        player.prepare(present);
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILT;
    }

    /** Called by the RendererBuilder when the stream cannot be opened. */
    public void onRenderersError(Exception e) {
        if (internalErrorListener != null) {
            // The internal listener hears first, then every playback listener gets onError.
            internalErrorListener.onRendererInitializationError(e);
        }
        for (Listener listener : listeners) {
            listener.onError(e);
        }
        // Back to IDLE, so getPlaybackState reports the player's own state again and the change is
        // sent.
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        maybeReportPlayerState();
    }

    /** For the RendererBuilder: a chunk or playlist could not be loaded. */
    public void onLoadError(int sourceId, IOException e) {
        if (internalErrorListener != null) {
            // Only the internal error listener is told; playback listeners get nothing.
            internalErrorListener.onLoadError(sourceId, e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void release() {
        rendererBuilder.cancel();
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        surface = null;
        player.release();
    }

    public int getPlaybackState() {
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILDING) {
            // While renderers are being built the player itself is still idle, so PREPARING is
            // reported instead.
            return ExoPlayer.STATE_PREPARING;
        }
        int playerState = player.getPlaybackState();
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT && playerState == ExoPlayer.STATE_IDLE) {
            // the player is being prepared again
            return ExoPlayer.STATE_PREPARING;
        }
        return playerState;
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

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        maybeReportPlayerState();
    }

    @Override
    public void onPlayerError(ExoPlaybackException exception) {
        // Dropping to IDLE means the next prepare() skips player.stop(); no state change is
        // reported here.
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        for (Listener listener : listeners) {
            listener.onError(exception);
        }
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    /** Captions and ID3 metadata from the renderers go on to their listeners. */
    public void onCues(List<Cue> cues) {
        // The cues are dropped when no caption listener is set.
        if (captionListener != null) captionListener.onCues(cues);
    }

    public void onId3Metadata(Map<String, Object> metadata) {
        if (id3MetadataListener != null) id3MetadataListener.onId3Metadata(metadata);
    }

    private void maybeReportPlayerState() {
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = getPlaybackState();
        // Sends only when either value has changed. The first prepare() moves from (false, IDLE)
        // to (false, PREPARING) and notifies once; a repeat with the same pair sends nothing.
        if (lastReportedPlayWhenReady != playWhenReady || lastReportedPlaybackState != playbackState) {
            for (Listener listener : listeners) {
                listener.onStateChanged(playWhenReady, playbackState);
            }
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedPlaybackState = playbackState;
        }
    }

    private void pushSurface(boolean blockForSurfacePush) {
        if (videoRenderer == null) return;
        // When backgrounded, null is sent, so the renderer stops drawing while the stored surface
        // is kept for coming back.
        Surface target = backgrounded ? null : surface;
        if (blockForSurfacePush) {
            // The blocking send waits until the renderer has handled the message; the other send
            // returns at once.
            player.blockingSendMessage(videoRenderer, MSG_SET_SURFACE, target);
        } else {
            player.sendMessage(videoRenderer, MSG_SET_SURFACE, target);
        }
    }
}
