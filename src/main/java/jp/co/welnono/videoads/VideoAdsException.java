/*
 * A checked exception that carries a numeric reason code along with its message and cause. Every
 * constructor leads into the three-argument one. That constructor keeps any explicit reason other
 * than REASON_UNDEFINED and otherwise derives one from the cause.
 */
package jp.co.welnono.videoads;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Common Exception.
 * 
 * 
 */
public class VideoAdsException extends Exception {

  private static final long serialVersionUID = 8389003549808144304L;

  public static final int REASON_UNDEFINED = 1000;

  public static final int REASON_XML_SYNTAX_ERROR = 1001;

  public static final int REASON_XML_SCHEMA_ERROR = 1002;

  public static final int REASON_UNKNOWN_IO_EXCEPTION = 1003;

  private final int mReason;

  public VideoAdsException() {
    this(null, null);
  }

  public VideoAdsException(final String detailMessage, final Throwable throwable) {
    this(detailMessage, throwable, REASON_UNDEFINED);
  }

  public VideoAdsException(final String detailMessage) {
    this(detailMessage, null);
  }

  public VideoAdsException(final Throwable throwable) {
    this(null, throwable);
  }

  public VideoAdsException(final String detailMessage, final int reason) {
    this(detailMessage, null, reason);
  }

  public VideoAdsException(final Throwable throwable, final int reason) {
    this(null, throwable, reason);
  }

  /**
   * Example: a message with an IOException cause and no explicit reason arrives here with
   * REASON_UNDEFINED and gets 1003. An XmlPullParserException cause gets 1001, and any other
   * cause, or none, stays at 1000.
   */
  public VideoAdsException(final String detailMessage, final Throwable throwable,
      final int reason) {
    super(detailMessage, throwable);
    if (reason != REASON_UNDEFINED) {
      mReason = reason;
    } else {
      if (throwable == null) {
        mReason = REASON_UNDEFINED;
      } else if (throwable instanceof XmlPullParserException) {
        mReason = REASON_XML_SYNTAX_ERROR;
      } else if (throwable instanceof IOException) {
        mReason = REASON_UNKNOWN_IO_EXCEPTION;
      } else {
        mReason = REASON_UNDEFINED;
      }
    }

  }

  public int getReason() {
    return mReason;
  }
}
