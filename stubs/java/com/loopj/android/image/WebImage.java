// Stand-in for loopj's android-smart-image-view WebImage, which no registry serves: fetches the image at
// a URL through a plain HttpURLConnection and decodes it; null when it cannot.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebImage {

    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 10000;

    private final String url;

    public WebImage(String url) {
        this.url = url;
    }

    /**
     * context is ignored and nothing is cached, so each call fetches again; the library keeps
     * fetched images in a memory and disk cache that it builds from the context.
     */
    public Bitmap getBitmap(Context context) {
        if (url == null) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
