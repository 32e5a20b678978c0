// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): the audio output's capabilities (plain PCM stereo here).
package com.google.android.exoplayer.audio;

/**
 * Has no supportsEncoding, unlike r1's.
 */
public final class AudioCapabilities {

    static final AudioCapabilities DEFAULT = new AudioCapabilities(2);

    private final int maxChannelCount;

    AudioCapabilities(int maxChannelCount) {
        this.maxChannelCount = maxChannelCount;
    }

    public int getMaxChannelCount() {
        return maxChannelCount;
    }
}
