// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): watches the audio output. The stand-in reports fixed capabilities: register() returns them and
// no change is ever reported.
package com.google.android.exoplayer.audio;

import android.content.Context;

public final class AudioCapabilitiesReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Listener listener;

    /**
     * context is ignored here; r1 uses it to listen for HDMI audio plug broadcasts.
     */
    public AudioCapabilitiesReceiver(Context context, Listener listener) {
        this.listener = listener;
    }

    public AudioCapabilities register() {
        return AudioCapabilities.DEFAULT;
    }

    public void unregister() {
    }
}
