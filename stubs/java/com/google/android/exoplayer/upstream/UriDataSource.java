// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): a source of bytes addressed by a DataSpec.
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface UriDataSource {

    /** Opens the source; returns the number of bytes that can be read, or -1 if unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; returns -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    String getUri();
}
