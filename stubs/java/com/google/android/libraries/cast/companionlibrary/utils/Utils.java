// Stand-in for the Cast Companion Library (com.google.android.libraries.cast.companionlibrary), which no registry serves: packs a MediaInfo into a Bundle (content id, content and stream type, duration, title,
// subtitle and custom data as a JSON string).
package com.google.android.libraries.cast.companionlibrary.utils;

import android.os.Bundle;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;

public final class Utils {

    public static final String KEY_CONTENT_ID = "movie-urls";
    public static final String KEY_CONTENT_TYPE = "content-type";
    public static final String KEY_STREAM_TYPE = "stream-type";
    public static final String KEY_STREAM_DURATION = "stream-duration";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_CUSTOM_DATA = "custom-data";

    private Utils() {
    }

    public static Bundle mediaInfoToBundle(MediaInfo info) {
        if (info == null) {
            return null;
        }
        Bundle b = new Bundle();
        b.putString(KEY_CONTENT_ID, info.getContentId());
        b.putString(KEY_CONTENT_TYPE, info.getContentType());
        b.putInt(KEY_STREAM_TYPE, info.getStreamType());
        b.putLong(KEY_STREAM_DURATION, info.getStreamDuration());
        // Only title and subtitle are taken from the metadata here; the library's bundle also
        // carries the studio and the metadata's images.
        MediaMetadata md = info.getMetadata();
        if (md != null) {
            b.putString(KEY_TITLE, md.getString(MediaMetadata.KEY_TITLE));
            b.putString(KEY_SUBTITLE, md.getString(MediaMetadata.KEY_SUBTITLE));
        }
        if (info.getCustomData() != null) {
            b.putString(KEY_CUSTOM_DATA, info.getCustomData().toString());
        }
        return b;
    }
}
