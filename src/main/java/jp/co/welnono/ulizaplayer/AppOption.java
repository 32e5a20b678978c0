/*
 * Compile-time constants shared across the player: media types, the cast message namespace, timing
 * values in milliseconds, SSL fallback and playback switches, and numeric error codes, plus an
 * API-level check for DASH support.
 */
package jp.co.welnono.ulizaplayer;

import android.os.Build;

public class AppOption {

    public static final String WV_MIMETYPE = "video/wvm";

    public static final String LINEAR_AD_MEDIA_FORMAT = "MP4";

    public static final String CAST_RECEIVER_NAMESPACE =
            "urn:x-cast:jp.uliza.cast.mediaplayer";

    public static final int DEFAULT_MIDROLL_MAX_VALUE           = 1;

    public static final int MIDROLL_LOAD_OFFSET_MSEC             = 5000;

    public static final int DEFAULT_SEEK_OFFSET_IF_SEEK_END           = 16000;

    public static final int DEFAULT_TIMEOUT_MEDIA_CONTROLLER = 4000;

    public static final int VERSION_DASH_SUPPORT = Build.VERSION_CODES.KITKAT;

    public static final int WIDEVINE_PLAYBACK_SHORTEN_DURATION = 3000;

    public static final boolean ALLOW_PLAYLIST_DOWNLOAD_FALLBACK_WITH_NON_SSL     = true;

    public static final boolean ALLOW_STREAMING_FALLBACK_WITH_NON_SSL             = true;

    public static final boolean ALWAYS_START_PLAYBACK_IF_READY              = true;

    public static final boolean SHOW_PRIOR_COMPANION_AD_ONLY = false;

    /**
     * Error codes form one contiguous block from 12000 to 12007, one code per failure category.
     */
    public static final int internalError       = 12000;
    public static final int connectionError     = 12001;
    public static final int wvPlaybackError     = 12002;
    public static final int playbackError       = 12003;
    public static final int beaconError         = 12004;
    public static final int audioError          = 12005;
    public static final int playlistError       = 12006;
    public static final int externalDisplayError= 12007;

    /**
     * True from KitKat (API 19) upward, so a device at API 18 gets false and one at API 19 gets
     * true.
     */
    public static boolean isDashPlaybackSupported() {
        return android.os.Build.VERSION.SDK_INT >= VERSION_DASH_SUPPORT;
    }
}
