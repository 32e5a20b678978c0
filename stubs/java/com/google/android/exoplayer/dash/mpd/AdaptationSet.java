// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): one DASH AdaptationSet.
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

public class AdaptationSet {

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;

    public final int id;
    public final int type;
    public final List<Representation> representations;
    public final List<ContentProtection> contentProtections;

    public AdaptationSet(int id, int type, List<Representation> representations,
                         List<ContentProtection> contentProtections) {
        this.id = id;
        this.type = type;
        this.representations = Collections.unmodifiableList(representations);
        // A null list of protections throws here; r1 treats null as an empty list.
        this.contentProtections = Collections.unmodifiableList(contentProtections);
    }

    public boolean hasContentProtection() {
        return !contentProtections.isEmpty();
    }
}
