/*
 * Checks whether a URL uses the https scheme and rewrites such a URL to plain http.
 */
package jp.co.welnono.ulizaplayer.net;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {

    public static boolean isUrlOverSsl(final String url) {
        return isUrlOverSsl(Uri.parse(url));
    }

    /**
     * True only when the parsed scheme equals "https"; an absent or empty scheme gives false.
     */
    public static boolean isUrlOverSsl(final Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException();
        }
        final String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        if ("https".equals(scheme)) {
            return true;
        }
        return false;
    }

    public static String fallbackURL(final String url) {
        if (!isUrlOverSsl(url)) {
            return url;
        }
        final Uri uri = Uri.parse(url);
        if ("https".equals(uri.getScheme())) {
            return uri.buildUpon().scheme("http").build().toString();
        }
        return url;
    }
}
