// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): a parsed DASH manifest (its periods).
package com.google.android.exoplayer.dash.mpd;

import java.util.Collections;
import java.util.List;

public class MediaPresentationDescription {

    public final long duration;
    private final List<Period> periods;

    public MediaPresentationDescription(long duration, List<Period> periods) {
        this.duration = duration;
        this.periods = Collections.unmodifiableList(periods);
    }

    public final int getPeriodCount() {
        return periods.size();
    }

    public final Period getPeriod(int index) {
        return periods.get(index);
    }
}
