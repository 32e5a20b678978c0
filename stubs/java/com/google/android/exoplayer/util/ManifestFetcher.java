// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): loads a manifest once
// on a background thread through the UriDataSource and parser, and reports it (or the error) on the
// given Looper's thread.
package com.google.android.exoplayer.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.upstream.UriLoadable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The parser is given manifestUri as its connection URL, unlike ExoPlayer r1, which passes the
 * data source's getUri, the URL actually read; each singleLoad starts its own thread.
 */
public class ManifestFetcher<T> {

    public interface ManifestCallback<T> {
        void onSingleManifest(T manifest);

        void onSingleManifestError(IOException e);
    }

    private final String manifestUri;
    private final UriDataSource uriDataSource;
    private final UriLoadable.Parser<T> parser;

    public ManifestFetcher(String manifestUri, UriDataSource uriDataSource, UriLoadable.Parser<T> parser) {
        this.manifestUri = manifestUri;
        this.uriDataSource = uriDataSource;
        this.parser = parser;
    }

    public void singleLoad(Looper callbackLooper, final ManifestCallback<T> callback) {
        final Handler handler = new Handler(callbackLooper);
        new Thread(() -> {
            try {
                final T manifest = load();
                handler.post(() -> callback.onSingleManifest(manifest));
            } catch (final IOException e) {
                handler.post(() -> callback.onSingleManifestError(e));
            }
        }, "ManifestFetcher").start();
    }

    private T load() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            uriDataSource.open(new DataSpec(Uri.parse(manifestUri)));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = uriDataSource.read(buffer, 0, buffer.length)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            uriDataSource.close();
        }
        return parser.parse(manifestUri, new ByteArrayInputStream(bytes.toByteArray()));
    }
}
