/*
 * Narrows HttpException to the unauthorized case while keeping its message and cause forms.
 */
package jp.co.welnono.ulizaplayer.net;

public class HttpUnauthorizedException extends HttpException {
    private static final long serialVersionUID = 1L;

    public HttpUnauthorizedException() {
        // Passes 401 up, so the message reads "HTTP StatusCode=401".
        super(401);
    }

    public HttpUnauthorizedException(final String detailMessage) {
        super(detailMessage);
    }

    public HttpUnauthorizedException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public HttpUnauthorizedException(final Throwable cause) {
        super(cause);
    }
}
