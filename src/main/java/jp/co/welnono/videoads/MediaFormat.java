/*
 * Maps a MIME type to a video container enum by exact, case-sensitive match. Null, empty or
 * unlisted strings, such as "video/MP4", give UNKNOWN, which MediaStream's validate() rejects.
 */
package jp.co.welnono.videoads;

import android.text.TextUtils;

public enum MediaFormat {
  UNKNOWN, AVI, MP4, OGG, WEB_M, QUICK_TIME, FLASH_VIDEO;

  public static MediaFormat fromString(String mimeType) {
    if (TextUtils.isEmpty(mimeType)) {
      return UNKNOWN;
    }

    if (mimeType.equals("video/avi")) {
      return AVI;
    } else if (mimeType.equals("video/mp4")) {
      return MP4;
    } else if (mimeType.equals("video/ogg")) {
      return OGG;
    } else if (mimeType.equals("video/webm")) {
      return WEB_M;
    } else if (mimeType.equals("video/quicktime")) {
      return QUICK_TIME;
    } else if (mimeType.equals("video/flv")) {
      return FLASH_VIDEO;
    } else {
      return UNKNOWN;
    }
  }
}
