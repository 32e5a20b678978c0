/*
 * Prepares HLS playback by loading the playlist at the URL with a line-based parser. If the result
 * names a variant, load runs again on that variant's URI, carrying the master's resolution and the
 * same generation. The media playlist finally reached supplies the duration for
 * DemoPlayer.onRenderers. Cancel and superseded requests are filtered the same way as in the DASH
 * builder, through the canceled flag and the generation counter.
 */
package jp.co.welnono.ulizaplayer.media.exoplayer;

import android.content.Context;

import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.UriLoadable;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renderers for HLS: loads the playlist; a master playlist gives the first variant's resolution
 * and its media playlist, whose #EXTINF segment durations add up to the duration (none for a
 * live playlist without #EXT-X-ENDLIST).
 */
public class HlsRendererBuilder implements DemoPlayer.RendererBuilder {

    /**
     * Captures the width and height from a STREAM-INF attribute, for example RESOLUTION=1280x720
     * gives 1280 and 720.
     */
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    /**
     * Captures the number right after #EXTINF:, which may have a fraction, such as 9.009.
     */
    private static final Pattern EXTINF = Pattern.compile("#EXTINF:([\\d.]+)");

    static final class Playlist {
        /**
         * -1 stays when the playlist never ends, and DemoPlayer treats that as an unknown
         * duration.
         */
        long durationMs = -1;
        int width;
        int height;
        String variantUri;
    }

    static final class PlaylistParser implements UriLoadable.Parser<Playlist> {
        @Override
        public Playlist parse(String connectionUrl, InputStream inputStream) throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            Playlist playlist = new Playlist();
            double seconds = 0;
            boolean ended = false;
            boolean streamInf = false;
            String line;
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // The first line, after trimming, must start with #EXTM3U; a leading blank line
                // also fails this check.
                if (first && !line.startsWith("#EXTM3U")) {
                    throw new IOException("Not an HLS playlist: " + connectionUrl);
                }
                first = false;
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    Matcher m = RESOLUTION.matcher(line);
                    // Width and height are taken only while no variant URI has been chosen, so
                    // they come from the first STREAM-INF tag.
                    if (playlist.variantUri == null && m.find()) {
                        playlist.width = Integer.parseInt(m.group(1));
                        playlist.height = Integer.parseInt(m.group(2));
                    }
                    streamInf = true;
                } else if (line.startsWith("#EXTINF")) {
                    Matcher m = EXTINF.matcher(line);
                    if (m.find()) {
                        seconds += Double.parseDouble(m.group(1));
                    }
                } else if (line.startsWith("#EXT-X-ENDLIST")) {
                    ended = true;
                } else if (streamInf && !line.isEmpty() && !line.startsWith("#")) {
                    if (playlist.variantUri == null) {
                        playlist.variantUri = resolve(connectionUrl, line);
                    }
                    streamInf = false;
                }
            }
            // Still true only if the stream had no lines at all.
            if (first) {
                throw new IOException("Empty HLS playlist: " + connectionUrl);
            }
            // For example, segments of 10.0, 10.0 and 4.5 s followed by #EXT-X-ENDLIST give 24.5
            // s, or 24500 ms. Without ENDLIST the sum is discarded.
            if (ended) {
                playlist.durationMs = Math.round(seconds * 1000);
            }
            return playlist;
        }

        private static String resolve(String base, String ref) {
            return java.net.URI.create(base).resolve(ref).toString();
        }
    }

    private final Context context;
    private final String userAgent;
    private final String url;
    private volatile boolean canceled;
    private volatile int generation;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(final DemoPlayer player) {
        canceled = false;
        // The generation is taken once here, and every nested load for this request carries the
        // same value.
        load(player, url, 0, 0, ++generation);
    }

    private void load(final DemoPlayer player, final String uri, final int width, final int height,
            final int requestGeneration) {
        new ManifestFetcher<>(uri, new DefaultUriDataSource(context, userAgent), new PlaylistParser())
                .singleLoad(player.getMainHandler().getLooper(), new ManifestFetcher.ManifestCallback<Playlist>() {
                    @Override
                    public void onSingleManifest(Playlist playlist) {
                        if (canceled || requestGeneration != generation) {
                            return;
                        }
                        if (playlist.variantUri != null) {
                            // Goes one level deeper. A variant that is itself a master playlist
                            // would recurse again with its own resolution.
                            load(player, playlist.variantUri, playlist.width, playlist.height, requestGeneration);
                        } else {
                            // The URI reported is the media playlist's, not the master's.
                            player.onRenderers(playlist.durationMs, width, height, uri);
                        }
                    }

                    @Override
                    public void onSingleManifestError(IOException e) {
                        // Errors from any level of the chain reach the player only for the current
                        // request.
                        if (!canceled && requestGeneration == generation) {
                            player.onRenderersError(e);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
