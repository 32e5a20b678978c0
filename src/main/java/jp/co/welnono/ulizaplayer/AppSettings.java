/*
 * Process-wide settings singleton built from an Android Context. createInstance must run first;
 * until then the static getters fall back to RemoteEnv values, true, or null. The constructor
 * resolves the launch URI scheme once, while download permission and save paths are re-read from
 * default SharedPreferences or the filesystem on every call. Two save-path lookups exist: one
 * honours a user-chosen path, the other probes storage roots from environment variables and fixed
 * candidates.
 */
package jp.co.welnono.ulizaplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;

import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;

public class AppSettings {

    private static final String TAG = AppSettings.class.getSimpleName();

    /**
     * Probed in this order, and only after the three storage environment variables yield no
     * existing path.
     */
    private static final String[] STORAGE_PATHS_CANDIDATE = new String[] {
            "/mnt/sdcard",
            "/sdcard",
    };

    /**
     * A count of megabytes; getSeekPreviewMaxMemory converts it to bytes.
     */
    private static final int SEEK_PREVIEW_MEMORY_PER_MB       = 16;

    /**
     * Read by every static getter; null until createInstance succeeds.
     */
    private static AppSettings sInstance;

    private final Context mContext;
    private String mLaunchPlayerScheme;

    /**
     * Builds the instance once and reuses it unless isForce is true, which replaces it with one
     * bound to the new context. The stack trace is logged to show which caller created it. If the
     * constructor throws, the assignment never happens and the previous instance stays in place.
     */
    public synchronized static AppSettings createInstance(Context context, boolean isForce) {
        if (sInstance == null || isForce) {
            Log.d(TAG, "createInstance: " + Arrays.toString(Thread.currentThread().getStackTrace()));
            sInstance = new AppSettings(context);
        }

        return sInstance;
    }

    private AppSettings(Context context) {
        mContext = context;

        // A scheme from app resources takes priority over the RemoteEnv default; throwing when
        // both are empty means a constructed instance always holds a non-empty scheme.
        mLaunchPlayerScheme = ResourceUtils.getString(context, "ulizaplayer.intent.LAUNCH_PLAYER_SCHEME");
        if (TextUtils.isEmpty(mLaunchPlayerScheme)) {
            mLaunchPlayerScheme = RemoteEnv.getLaunchUriScheme();
        }

        if (TextUtils.isEmpty(mLaunchPlayerScheme)) {
            throw new IllegalStateException("Player Launch Scheme is not specified");
        }
    }

    /**
     * Works before initialisation by going straight to RemoteEnv.
     */
    public static String getLaunchPlayerScheme() {
        if (sInstance == null) return RemoteEnv.getLaunchUriScheme();

        else                   return sInstance._getLaunchPlayerScheme();
    }

    private String _getLaunchPlayerScheme() {
        if (!TextUtils.isEmpty(mLaunchPlayerScheme)) return mLaunchPlayerScheme;
        else                                         return RemoteEnv.getLaunchUriScheme();
    }

    /**
     * With no instance or context, downloads over mobile networks are allowed; otherwise the
     * preference, whose key comes from a resource string, is read with
     * RemoteEnv.enableDownloadWhen3G() as its default.
     */
    public static boolean allowDownloadViaMobileNetwork() {
        if(sInstance != null && sInstance.mContext != null) {
            final SharedPreferences sharedPref =
                    PreferenceManager.getDefaultSharedPreferences(sInstance.mContext);

            return sharedPref.getBoolean(ResourceUtils.getString(sInstance.mContext,
                    "pref_key_allow_download_via_mobile_network"), RemoteEnv.enableDownloadWhen3G());

        } else {
            return true;
        }
    }

    public static String getSavePath() {
        if (sInstance == null) return null;

        else                   return sInstance._getSavePath();

    }

    /**
     * A user path is used only when its toggle preference is true and the stored path is
     * non-empty; otherwise the app-specific Movies directory is used, and the result is null when
     * getExternalFilesDir returns null.
     */
    private String _getSavePath() {
        if(mContext == null) {
            return null;
        }
        final SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(mContext);

        String path = null;

        if (sharedPref.getBoolean(mContext.getString(R.string.pref_key_use_specified_save), false)) {
            path = sharedPref.getString(mContext.getString(R.string.pref_key_specified_save_path), null);
        }

        if (TextUtils.isEmpty(path)) {
            Context context = mContext;

            File dirMovies =
                    context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);

            if (dirMovies != null) {
                path = dirMovies.getPath();
            }
        }

        return path;
    }

    public static String getCorrectSavePath() {
        if(sInstance == null) {
            return null;
        } else {
            return sInstance.getCorrectExternalDir();
        }
    }

    /**
     * Returns the first existing root among EXTERNAL_STORAGE, EXTERNAL_STORAGE2,
     * EXTERNAL_ALT_STORAGE and the fixed candidates, extended with the app's Movies path; only the
     * root is checked, not the final directory. For example, EXTERNAL_STORAGE=/storage/emulated/0
     * and package pkg give /storage/emulated/0/Android/data/pkg/files/Movies.
     */
    private String getCorrectExternalDir() {
        if(mContext == null) {
            return null;
        }
        String path;

        String externalStorage = System.getenv("EXTERNAL_STORAGE");
        if (externalStorage != null && isDirectoryExisting(externalStorage)) {
            path = String.format("%s/Android/data/%s/files/Movies", externalStorage,
                    mContext.getPackageName());
            Log.d(TAG, "getCorrectExternalDir : " + path);
            return path;
        }

        externalStorage = System.getenv("EXTERNAL_STORAGE2");
        if (externalStorage != null && isDirectoryExisting(externalStorage)) {
            path = String.format("%s/Android/data/%s/files/Movies", externalStorage,
                    mContext.getPackageName());
            Log.d(TAG, "getCorrectExternalDir : " + path);
            return path;
        }

        externalStorage = System.getenv("EXTERNAL_ALT_STORAGE");
        if (externalStorage != null && isDirectoryExisting(externalStorage)) {
            path = String.format("%s/Android/data/%s/files/Movies", externalStorage,
                    mContext.getPackageName());
            Log.d(TAG, "getCorrectExternalDir : " + path);
            return path;
        }

        for (int i = 0; i < STORAGE_PATHS_CANDIDATE.length; i++) {
            externalStorage = STORAGE_PATHS_CANDIDATE[i];
            if (externalStorage != null && isDirectoryExisting(externalStorage)) {
                path = String.format("%s/Android/data/%s/files/Movies", externalStorage,
                        mContext.getPackageName());
                Log.d(TAG, "getCorrectExternalDir : " + path);
                return path;
            }
        }
        Context context = mContext;

        if (TextUtils.isEmpty(externalStorage)) {
            File dirMovies =
                    context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);

            if (dirMovies != null) {
                externalStorage = dirMovies.getPath();
            }
        }

        return externalStorage;
    }

    /**
     * Any existing path counts, whether a file or a directory.
     */
    private boolean isDirectoryExisting(String path) {
        File dirPath = new File(path);
        boolean isPathValid = dirPath.exists();
        if(isPathValid) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 16 megabytes in bytes: 16 * 1024 * 1024 = 16,777,216.
     */
    public static int getSeekPreviewMaxMemory() {
        return SEEK_PREVIEW_MEMORY_PER_MB
                * 1024
                * 1024;
    }
}
