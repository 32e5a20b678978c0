// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): the base of the
// decoding renderers (the stand-in decodes nothing), with its decoder error type.
package com.google.android.exoplayer;

public abstract class MediaCodecTrackRenderer extends TrackRenderer {

    /**
     * r1's version also carries mimeType, secureDecoderRequired and diagnosticInfo.
     */
    public static class DecoderInitializationException extends Exception {

        public final String decoderName;

        public DecoderInitializationException(String message, Throwable cause, String decoderName) {
            super(message, cause);
            this.decoderName = decoderName;
        }
    }
}
