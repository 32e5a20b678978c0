// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): one caption cue.
package com.google.android.exoplayer.text;

public class Cue {

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
