// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): the parser a ManifestFetcher uses.
package com.google.android.exoplayer.upstream;

import java.io.IOException;
import java.io.InputStream;

public final class UriLoadable {

    private UriLoadable() {
    }

    public interface Parser<T> {
        T parse(String connectionUrl, InputStream inputStream) throws IOException;
    }
}
