/*
 * Receives ad error messages together with a numeric error code.
 */
package jp.co.welnono.ulizaplayer.ads;

public interface AdErrorHandler {
    int ERROR_COMPANION_CANNOT_DOWNLOAD = 11111;
    void sendError(String errorString, int errorCode);
}
