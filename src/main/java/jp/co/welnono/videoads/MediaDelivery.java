/*
 * Maps a delivery string to an enum by exact, case-sensitive match; null, empty or other strings
 * give UNKNOWN.
 */
package jp.co.welnono.videoads;

import android.text.TextUtils;

public enum MediaDelivery {
  UNKNOWN, STREAMING, PROGRESSIVE;

  public static MediaDelivery fromString(String delivery) {
    if (TextUtils.isEmpty(delivery)) {
      return UNKNOWN;
    }

    if (delivery.equals("progressive")) {
      return PROGRESSIVE;
    } else if (delivery.equals("streaming")) {
      return STREAMING;
    } else {
      return UNKNOWN;
    }
  }
}
