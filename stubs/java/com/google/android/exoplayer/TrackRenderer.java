// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): one track
// given to ExoPlayer.prepare. The stand-in engine renders nothing; it only asks each renderer for its
// duration (unknown by default) and delivers messages to it.
package com.google.android.exoplayer;

public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {

    public static final long UNKNOWN_TIME_US = -1;
    public static final long END_OF_TRACK_US = -3;

    /**
     * Abstract in r1, so there every renderer must report its duration.
     */
    protected long getDurationUs() {
        return UNKNOWN_TIME_US;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }
}
