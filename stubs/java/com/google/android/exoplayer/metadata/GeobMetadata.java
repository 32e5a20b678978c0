// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): an ID3 GEOB frame.
package com.google.android.exoplayer.metadata;

public final class GeobMetadata {

    public static final String TYPE = "GEOB";

    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobMetadata(String mimeType, String filename, String description, byte[] data) {
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }
}
