// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): a URI, with an optional byte range.
package com.google.android.exoplayer.dash.mpd;

public final class RangedUri {

    public final long start;
    public final long length;
    private final String uriString;

    public RangedUri(String uriString, long start, long length) {
        this.uriString = uriString;
        this.start = start;
        this.length = length;
    }

    public String getUriString() {
        return uriString;
    }
}
