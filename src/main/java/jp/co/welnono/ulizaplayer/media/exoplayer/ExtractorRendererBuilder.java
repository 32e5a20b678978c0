/*
 * Prepares a plain media file. It reports no duration and no size, and it answers synchronously,
 * so it has nothing to cancel.
 */
package jp.co.welnono.ulizaplayer.media.exoplayer;

import android.content.Context;
import android.net.Uri;

/**
 * Renderers for a plain media file (mp4 and the like, local or remote). The engine decodes
 * nothing, so the file's duration stays unknown until it is played.
 */
public class ExtractorRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        // -1 becomes an unknown duration in TimedTrackRenderer, and 0 × 0 suppresses the size
        // callback. The call happens inside buildRenderers itself.
        player.onRenderers(-1, 0, 0, uri.toString());
    }

    @Override
    public void cancel() {
    }
}
