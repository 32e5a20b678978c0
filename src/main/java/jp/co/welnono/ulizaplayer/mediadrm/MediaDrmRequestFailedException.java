/*
 * Checked exception for failed DRM provisioning or license HTTP requests, with an optional cause.
 */
package jp.co.welnono.ulizaplayer.mediadrm;

public class MediaDrmRequestFailedException extends Exception {
    public MediaDrmRequestFailedException(String detailMessage) {
        super(detailMessage);
    }

    public MediaDrmRequestFailedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
