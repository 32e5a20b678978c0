/*
 * Builds the app's storage directories and writes files into them. Navigation images live under
 * internal files, per-user score card folders under external app files (falling back to internal
 * files when external storage is unavailable), and movie work files and shared default images
 * under the cache. The directory getters create the folder on every call and return its path even
 * if creation failed, only logging the failure. The bitmap writers create missing parents
 * themselves and throw instead.
 */
package com.nordatra.golf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the app keeps its files (navigation map images, photo and movie score cards, movie work
 * files) and how bitmaps are written there.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";
    private static final String NAVI_DIR = "navi";
    private static final String PHOTO_SCORE_DIR = "photo_score";
    private static final String MOVIE_SCORE_DIR = "movie_score";
    private static final String SHARE_ASSET_DIR = "share";
    private static final String PROVIDER_AUTHORITY = "com.nordatra.golf.provider";

    /**
     * Nests each name under parent in order, e.g. (base, "photo_score", "u1") gives
     * base/photo_score/u1. A mkdirs failure is only logged, so callers can get a path that does
     * not exist.
     */
    private static String dir(File parent, String... names) {
        File dir = parent;
        for (String name : names) {
            dir = new File(dir, name);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            YgoLog.e(TAG, "cannot make " + dir);
        }
        return dir.getAbsolutePath();
    }

    private static File externalFiles(Context context) {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; internal files is
        // used then, so the same user's folder can resolve to different roots depending on storage
        // state.
        return external != null ? external : context.getFilesDir();
    }

    // ---- Navigation map images

    public static String getNaviPhotoDir(Context context) {
        return dir(context.getFilesDir(), NAVI_DIR);
    }

    /**
     * Counts plain files only, so subfolders are skipped; a missing or unreadable folder
     * (listFiles returns null) gives 0.
     */
    public static int countNaviMapFile(Context context) {
        File[] files = new File(getNaviPhotoDir(context)).listFiles();
        int count = 0;
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Deletes the images of the last navigated course. */
    public static void clearNaviDir(Context context) {
        // Deletes only files directly in the folder, so subfolders and their contents stay. A
        // failed delete is logged and the loop goes on.
        File[] files = new File(getNaviPhotoDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.delete()) {
                    YgoLog.e(TAG, "cannot delete " + file);
                }
            }
        }
    }

    public static void createFileFromBitmapForNavi(Bitmap bitmap, String path, Context context) throws IOException {
        // PNG is lossless, so the quality argument 100 does not change the output.
        write(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    // ---- Score card photos and movies

    public static String getUserPhotoScoreDir(Context context, String userId) {
        // A null or empty userId maps to the shared "guest" folder.
        return dir(externalFiles(context), PHOTO_SCORE_DIR, orGuest(userId));
    }

    public static String getUserMovieScoreDir(Context context, String userId) {
        return dir(externalFiles(context), MOVIE_SCORE_DIR, orGuest(userId));
    }

    /** The work file a recorded movie is first converted to. */
    public static String getMovieTempPath(Context context) {
        // A fixed name, so each conversion overwrites the previous file, and two conversions
        // running at once would share it.
        return new File(context.getCacheDir(), "movie_temp.mp4").getAbsolutePath();
    }

    /** The work file of a movie with its score frame applied. */
    public static String getMovieTempFinalPath(Context context) {
        return new File(context.getCacheDir(), "movie_temp_final.mp4").getAbsolutePath();
    }

    /** Writes bitmap to path as JPEG. */
    public static void createFileFromBitmap(Bitmap bitmap, String path, Context context) throws IOException {
        // JPEG at quality 90, through the same writer as the PNG variant.
        write(bitmap, path, Bitmap.CompressFormat.JPEG, 90);
    }

    private static void write(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates missing parent folders. Unlike dir(), a failure here throws, so nothing is
        // written into a folder that does not exist.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        // try-with-resources closes the stream even when compress fails, and a false return from
        // compress becomes an IOException. The file has already been created by then and stays
        // behind.
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("cannot encode " + path);
            }
        }
    }

    /**
     * The image shared with a hole result when the user has none: the app's copy of imageName
     * (from assets/share), or null if the app has none.
     */
    public static Uri getDefaultImage(Context context, String imageName) {
        // FileProvider cannot hand out assets, so the asset is copied once into cache/share and
        // the Uri of the copy is returned; later calls reuse the copy.
        File file = new File(dir(context.getCacheDir(), SHARE_ASSET_DIR), imageName);
        if (!file.exists()) {
            try (InputStream in = context.getAssets().open(SHARE_ASSET_DIR + "/" + imageName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                YgoLog.d(TAG, "no default image " + imageName);
                return null;
            }
        }
        // The authority must match the app's declared provider and cache/share must be among its
        // shared paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, PROVIDER_AUTHORITY, file);
    }

    private static String orGuest(String userId) {
        return userId == null || userId.isEmpty() ? "guest" : userId;
    }
}
