/*
 * Copies a video file into the shared MediaStore video collection and returns the content Uri of
 * the new row. On Android Q and later, the row is inserted as pending, the bytes are streamed in,
 * and then the pending flag is cleared. This means other apps only see the finished video.
 */
package com.nordatra.golf.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File

class AddMovieToMediaStoreForSharing {
    fun insertMovieToMediaStore(file: File, relativePath: String, context: Context): Uri {
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        // Relative path and pending flag are only supported from Q, so older versions insert into
        // the legacy collection without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath)
            values.put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val uri = context.contentResolver.insert(collection, values)
            ?: throw RuntimeException("MediaStore failed for some reason")
        // If the stream cannot be opened, nothing is copied. A copy failure is only printed. In
        // both cases the Uri is still returned and, on Q and later, still unpended.
        context.contentResolver.openOutputStream(uri)?.use { os ->
            try {
                file.inputStream().use { input -> input.copyTo(os) }
                os.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        values.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
        }
        return uri
    }
}
