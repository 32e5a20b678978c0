/*
 * A checked exception whose four constructors pass their message and cause straight to Exception.
 */
package jp.co.welnono.videoads;

public class UnsupportedException extends Exception {
  public UnsupportedException() {
  }

  public UnsupportedException(final String detailMessage, final Throwable throwable) {
    super(detailMessage, throwable);
  }

  public UnsupportedException(final String detailMessage) {
    super(detailMessage);
  }

  public UnsupportedException(final Throwable throwable) {
    super(throwable);
  }
}
