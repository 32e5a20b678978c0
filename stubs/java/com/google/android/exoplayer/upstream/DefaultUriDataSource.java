// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): reads http(s) URIs through
// HttpURLConnection (with the given User-Agent; errors as HttpDataSourceException), file and
// content URIs through the ContentResolver.
package com.google.android.exoplayer.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultUriDataSource implements HttpDataSource {

    private static final int TIMEOUT_MS = 8000;

    private final Context context;
    private final String userAgent;
    private DataSpec dataSpec;
    private HttpURLConnection connection;
    private InputStream in;

    public DefaultUriDataSource(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec spec) throws IOException {
        dataSpec = spec;
        String scheme = spec.uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            try {
                connection = (HttpURLConnection) new URL(spec.uri.toString()).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                if (spec.position != 0 || spec.length != -1) {
                    String range = "bytes=" + spec.position + "-"
                            + (spec.length == -1 ? "" : String.valueOf(spec.position + spec.length - 1));
                    connection.setRequestProperty("Range", range);
                }
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    throw new HttpDataSourceException("Response code: " + code, spec);
                }
                in = connection.getInputStream();
                return connection.getContentLengthLong();
            } catch (HttpDataSourceException e) {
                close();
                throw e;
            } catch (IOException e) {
                close();
                throw new HttpDataSourceException(e, spec);
            }
        }
        if (scheme == null || "file".equals(scheme)) {
            in = new FileInputStream(spec.uri.getPath());
        } else {
            in = context.getContentResolver().openInputStream(spec.uri);
        }
        if (in == null) {
            throw new IOException("Cannot open " + spec.uri);
        }
        // A stream shorter than position just ends this loop, and reading then starts early;
        // ExoPlayer's file source throws EOFException when it cannot skip that far.
        long skipped = 0;
        while (skipped < spec.position) {
            long n = in.skip(spec.position - skipped);
            if (n <= 0) {
                break;
            }
            skipped += n;
        }
        // For file and content URIs this returns the requested length as given, so -1 when none
        // was set. ExoPlayer's file source instead reports the bytes left in the file.
        return spec.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (in == null) {
            throw new IOException("Not opened");
        }
        return in.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        try {
            if (in != null) {
                in.close();
            }
        } finally {
            in = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }

    @Override
    public String getUri() {
        return dataSpec == null ? null : dataSpec.uri.toString();
    }
}
