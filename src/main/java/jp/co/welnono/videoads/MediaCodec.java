package jp.co.welnono.videoads;

/**
 * Only one constant exists, so every codec maps to UNKNOWN.
 */
public enum MediaCodec {
  UNKNOWN;

  public static MediaCodec fromString(String codec) {
    // codec strings are not parsed; always UNKNOWN
    return MediaCodec.UNKNOWN;
  }
}
