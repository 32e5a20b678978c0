/*
 * Copies a PNG or JPEG file into the shared MediaStore image collection and returns the new row's
 * content Uri, or null for other extensions. On Q and later the row stays pending until the bytes
 * are written, then the flag is cleared. The later steps match the video helper.
 */
package com.nordatra.golf.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File

class AddPhotoToMediaStoreForSharing {
    fun insertImageToMediaStore(file: File, relativePath: String, context: Context): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        // The extension match is case-sensitive, so "photo.PNG" or "a.gif" return null before any
        // MediaStore row is created.
        when (file.extension) {
            "png" ->
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            "jpg", "jpeg" ->
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            else -> return null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val uri = context.contentResolver.insert(collection, values)
            ?: throw RuntimeException("MediaStore failed for some reason")
        context.contentResolver.openOutputStream(uri)?.use { os ->
            try {
                // Reads the whole file into memory and writes it in one call. A failure is only
                // printed, so the Uri is still returned and unpended.
                os.write(file.readBytes())
                os.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        values.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
        }
        return uri
    }
}
