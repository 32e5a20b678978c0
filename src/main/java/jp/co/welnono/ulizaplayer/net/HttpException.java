/*
 * An IOException subtype for HTTP failures that, besides the usual message and cause forms, can be
 * built from a bare status code.
 */
package jp.co.welnono.ulizaplayer.net;

import java.io.IOException;

public class HttpException extends IOException {
    private static final long serialVersionUID = 2L;

    public HttpException() {
        super();
    }

    public HttpException(final String detailMessage) {
        super(detailMessage);
    }

    public HttpException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public HttpException(final Throwable cause) {
        super(cause);
    }

    public HttpException(final int statusCode) {
        // The code becomes the message, so 404 gives "HTTP StatusCode=404".
        this("HTTP StatusCode=" + statusCode);
    }
}
