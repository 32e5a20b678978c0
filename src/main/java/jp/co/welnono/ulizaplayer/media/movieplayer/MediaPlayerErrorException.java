/*
 * Checked exception that carries the what and extra integers of a media player error. Constructors
 * given no codes set both to Integer.MIN_VALUE, through WHAT_UNKNOWN and EXTRA_UNKNOWN, to mark
 * them unknown.
 */
package jp.co.welnono.ulizaplayer.media.movieplayer;

public class MediaPlayerErrorException extends Exception {
    public static final int WHAT_UNKNOWN = Integer.MIN_VALUE;
    public static final int EXTRA_UNKNOWN = Integer.MIN_VALUE;
    public final int what;
    public final int extra;

    public MediaPlayerErrorException() {
        this(WHAT_UNKNOWN, EXTRA_UNKNOWN);
    }
    /**
     * No message or cause is set here, so getMessage() returns null for this constructor.
     */
    public MediaPlayerErrorException(int what, int extra) {
        this.what = what;
        this.extra = extra;
    }
    public MediaPlayerErrorException(String detailMessage) {
        super(detailMessage);
        what = WHAT_UNKNOWN;
        extra = EXTRA_UNKNOWN;
    }
    public MediaPlayerErrorException(int what, int extra, String detailMessage) {
        super(detailMessage);
        this.what = what;
        this.extra = extra;
    }
    /**
     * The cause is kept for getCause(), but the codes are left unknown even if the cause holds
     * them.
     */
    public MediaPlayerErrorException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.what = WHAT_UNKNOWN;
        this.extra = EXTRA_UNKNOWN;
    }
    public MediaPlayerErrorException(Throwable throwable) {
        super(throwable);
        this.what = WHAT_UNKNOWN;
        this.extra = EXTRA_UNKNOWN;
    }
}
