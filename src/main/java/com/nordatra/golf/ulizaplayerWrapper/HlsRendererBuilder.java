/*
 * Loads an HLS playlist on a background thread and sums its segment lengths into a duration in
 * microseconds. On the player's main handler, it then gives the player a renderer array holding a
 * video and an audio StreamRenderer of that length. loadDurationUs follows a master playlist down
 * to a media playlist. cancel sets a volatile flag that the posted runnables check, so a canceled
 * build delivers neither renderers nor an error. The background thread itself still runs to its
 * end after cancel.
 */
package com.nordatra.golf.ulizaplayerWrapper;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.TrackRenderer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Builds the renderers of an HLS stream: it loads the playlist (with the app's user agent, off the
 * main thread), takes the stream's length from its segments (#EXTINF), and hands the player a video
 * and an audio renderer of that length. A playlist that cannot be loaded or read is reported with
 * onRenderersError.
 */
public class HlsRendererBuilder implements ExoWrappPlayer.RendererBuilder {
    private final Context context;
    private final String userAgent;
    private final String url;
    /**
     * Written by buildRenderers and cancel and read inside runnables on the main handler; volatile
     * keeps the latest value visible across those threads.
     */
    private volatile boolean canceled;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(final ExoWrappPlayer player) {
        // Reset so the builder can run again after an earlier cancel; a cancel that comes before
        // the result is posted still wins, because the flag is read only when the runnable runs.
        canceled = false;
        final Handler handler = player.getMainHandler();
        new Thread(() -> {
            try {
                final long durationUs = loadDurationUs(url);
                handler.post(() -> {
                    if (canceled) return;
                    // Slots other than video and audio stay null; the array length is fixed by
                    // ExoWrappPlayer.RENDERER_COUNT.
                    TrackRenderer[] renderers = new TrackRenderer[ExoWrappPlayer.RENDERER_COUNT];
                    renderers[ExoWrappPlayer.TYPE_VIDEO] = new StreamRenderer(durationUs);
                    renderers[ExoWrappPlayer.TYPE_AUDIO] = new StreamRenderer(durationUs);
                    player.onRenderers(renderers);
                });
            } catch (final Exception e) {
                // Every failure reaches the player here on the main handler, including a
                // NumberFormatException from a malformed #EXTINF value.
                handler.post(() -> {
                    if (!canceled) player.onRenderersError(e);
                });
            }
        }, "hls-playlist").start();
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    /** The sum of the segment durations; a master playlist is followed to its first variant. */
    private long loadDurationUs(String playlistUrl) throws IOException {
        // At most three playlists are fetched, following variant links; a chain deeper than that
        // ends in the IOException below the loop.
        for (int depth = 0; depth < 3; depth++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(playlistUrl).openConnection();
            if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line = reader.readLine();
                if (line == null || !line.trim().startsWith("#EXTM3U")) {
                    throw new IOException("not an HLS playlist: " + playlistUrl);
                }
                double seconds = 0;
                String variant = null;
                boolean nextIsVariant = false;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // "#EXTINF:" is 8 characters, so substring(8) leaves e.g. "9.009,title" and
                    // the part before the comma is added; segments of 9.009, 9.009 and 3.5 give
                    // 21.518 s.
                    if (line.startsWith("#EXTINF:")) {
                        String value = line.substring(8);
                        int comma = value.indexOf(',');
                        seconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                    } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                        nextIsVariant = true;
                    } else if (nextIsVariant && !line.isEmpty() && !line.startsWith("#")) {
                        if (variant == null) variant = line;
                        nextIsVariant = false;
                    }
                }
                // A playlist with segments wins over its variants, and one with neither returns 0.
                // The cast truncates, so 21.518 s becomes 21518000 µs.
                if (seconds > 0 || variant == null) {
                    return (long) (seconds * 1000000L);
                }
                // A relative variant URI resolves against the current playlist: v1/prog.m3u8 under
                // a/master.m3u8 becomes a/v1/prog.m3u8, which the next pass loads.
                playlistUrl = new URL(new URL(playlistUrl), variant).toString();
            } finally {
                connection.disconnect();
            }
        }
        throw new IOException("no media playlist under " + url);
    }

    /** One track of the stream, of a known length. */
    private static final class StreamRenderer extends TrackRenderer {
        private final long durationUs;

        StreamRenderer(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        protected long getDurationUs() {
            return durationUs;
        }
    }
}
