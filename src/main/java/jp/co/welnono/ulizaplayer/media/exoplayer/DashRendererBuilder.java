/*
 * Prepares DASH playback from an MPD URL. buildRenderers loads the manifest once on the player's
 * handler looper. It then checks every period's adaptation sets for content protection; for
 * protected content it opens the DRM session manager, and it reports an error if the session is in
 * the error state. Otherwise it hands the manifest duration to DemoPlayer.onRenderers. The
 * canceled flag and the generation counter together make sure that only the latest, uncanceled
 * request reaches the player.
 */
package jp.co.welnono.ulizaplayer.media.exoplayer;

import android.content.Context;

import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.dash.mpd.Period;
import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;

/**
 * Renderers for DASH: loads the MPD for its duration; protected content opens the DRM session
 * manager (which, for Widevine, fetches the license) before the renderers are handed over.
 */
public class DashRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final DrmSessionManager drmSessionManager;
    /**
     * Set by cancel and cleared by each buildRenderers. It is volatile because it is read in the
     * callback on the handler's looper thread.
     */
    private volatile boolean canceled;
    /**
     * Each buildRenderers takes the next value. A callback whose captured value no longer matches
     * is stale: for example, a cancel followed by a rebuild resets canceled, but the first load
     * now holds 1 while generation is 2, so it is dropped.
     */
    private volatile int generation;

    public DashRendererBuilder(Context context, String userAgent, String url, DrmSessionManager drmSessionManager) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public void buildRenderers(final DemoPlayer player) {
        canceled = false;
        final int requestGeneration = ++generation;
        new ManifestFetcher<>(url, new DefaultUriDataSource(context, userAgent), new MediaPresentationDescriptionParser())
                .singleLoad(player.getMainHandler().getLooper(),
                        new ManifestFetcher.ManifestCallback<MediaPresentationDescription>() {
                            @Override
                            public void onSingleManifest(MediaPresentationDescription manifest) {
                                // Drops results of a canceled or superseded request, so the player
                                // never sees two onRenderers for one prepare.
                                if (canceled || requestGeneration != generation) {
                                    return;
                                }
                                if (isProtected(manifest)) {
                                    // Protected content cannot play without a session manager, so
                                    // this is reported as an error instead of going on.
                                    if (drmSessionManager == null) {
                                        player.onRenderersError(new IllegalStateException("Protected content without a DRM session manager"));
                                        return;
                                    }
                                    drmSessionManager.open(new DrmInitData.Mapped("video/mp4"));
                                    // Only a session that is already in the error state right
                                    // after open is reported here; any other state goes on to
                                    // onRenderers.
                                    if (drmSessionManager.getState() == DrmSessionManager.STATE_ERROR) {
                                        player.onRenderersError(drmSessionManager.getError());
                                        return;
                                    }
                                }
                                // Width and height are passed as 0, so DemoPlayer sends no
                                // video-size callback for DASH.
                                player.onRenderers(manifest.duration, 0, 0, url);
                            }

                            @Override
                            public void onSingleManifestError(IOException e) {
                                if (!canceled && requestGeneration == generation) {
                                    player.onRenderersError(e);
                                }
                            }
                        });
    }

    /**
     * True as soon as any adaptation set in any period has content protection; a manifest with no
     * periods counts as clear.
     */
    private static boolean isProtected(MediaPresentationDescription manifest) {
        for (int i = 0; i < manifest.getPeriodCount(); i++) {
            Period period = manifest.getPeriod(i);
            for (AdaptationSet set : period.adaptationSets) {
                if (set.hasContentProtection()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void cancel() {
        // Only the flag is set; an in-flight load still completes, and its callback then returns
        // early.
        canceled = true;
    }
}
