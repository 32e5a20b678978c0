/*
 * Resolves a Uri to a local path in up to three steps. A file Uri, or one without a scheme, gives
 * its own path. A content Uri is then asked for the media store data column. Failing that, the
 * content is streamed into a new file in the cache directory.
 */
package com.nordatra.golf.activity.movie_score_editor.widget.utils.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** File paths for picked or recorded media. */
public class FileUtils {

    /**
     * The file path of a file:// or content:// Uri: the media store's path when it gives one,
     * otherwise a copy of the content in the app's cache. Null when the content cannot be read.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A Uri without a scheme is taken as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The data column is used only when it names a file that exists. Otherwise control
                // falls through to the copy.
                if (column >= 0 && cursor.getString(column) != null && new File(cursor.getString(column)).exists()) {
                    return cursor.getString(column);
                }
            }
        } catch (Exception ignored) {
            // not a media store Uri: copy below
        }
        // The name carries the current time in milliseconds, so each call writes its own file in
        // the cache directory.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // A null stream from the resolver gives a null path.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while opening, reading or writing gives null.
            return null;
        }
    }
}
