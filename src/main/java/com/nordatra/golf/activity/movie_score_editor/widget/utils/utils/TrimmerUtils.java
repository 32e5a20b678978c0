/*
 * Reads a video's length through MediaMetadataRetriever and converts the milliseconds to seconds.
 * It also formats seconds for display and maps each TrimType constant to an int code.
 */
package com.nordatra.golf.activity.movie_score_editor.widget.utils.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.Locale;

/** Helpers of the movie trimmer: durations in seconds, their display, the trim type's code. */
public class TrimmerUtils {

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatSeconds(float seconds) {
        // Fractions are dropped, so 59.9 shows "00:59".
        long total = (long) seconds;
        // 3725 s gives h 1, m 2, s 5, shown as "1:02:05". 125 s shows "02:05". Locale.US keeps
        // ASCII digits whatever the device locale.
        long h = total / 3600, m = (total % 3600) / 60, s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The video's length in seconds; 0 when it cannot be read. */
    public static float getDuration(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable source throws IllegalArgumentException, a RuntimeException, which the
            // catch turns into 0.
            retriever.setDataSource(context, videoUri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // 61500 ms gives 61.5. A non-numeric string throws NumberFormatException, also caught
            // and returned as 0.
            return ms == null ? 0 : Long.parseLong(ms) / 1000f;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Runs on every path. Its own exceptions are swallowed so they cannot replace the
                // value already being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** DEFAULT 0, FIXED_DURATION 1, MIN_DURATION 2, MIN_MAX_DURATION 3. */
    public static int getTrimType(TrimType trimType) {
        // A null trimType throws NullPointerException from the switch. DEFAULT and any unlisted
        // constant give 0.
        switch (trimType) {
            case FIXED_DURATION:
                return 1;
            case MIN_DURATION:
                return 2;
            case MIN_MAX_DURATION:
                return 3;
            default:
                return 0;
        }
    }
}
