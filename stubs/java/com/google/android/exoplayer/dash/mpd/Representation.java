// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): one DASH Representation.
// getIndexUri is the resolved BaseURL of a single-segment representation (with the SegmentBase
// indexRange, if given), null when the representation has no BaseURL of its own chain.
package com.google.android.exoplayer.dash.mpd;

public class Representation {

    public final String id;
    public final String mimeType;
    public final int bandwidth;
    private final RangedUri indexUri;

    public Representation(String id, String mimeType, int bandwidth, RangedUri indexUri) {
        this.id = id;
        this.mimeType = mimeType;
        this.bandwidth = bandwidth;
        this.indexUri = indexUri;
    }

    public RangedUri getIndexUri() {
        return indexUri;
    }
}
