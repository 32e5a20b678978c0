/*
 * Saves a picture into the user's photo score directory as two JPEG files, a thumbnail and a
 * larger copy, then records both paths on the given object and stores it in the database. One
 * entry point scales from a file path and inserts a new row. The other scales from an in-memory
 * bitmap and updates the object's existing row.
 */
package com.nordatra.golf.activity.photo_movie_score.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.YgoLog;

import java.io.File;

public class PhotoScoreUtil {

    /**
     * Target sizes handed to the scaling helpers for the stored copy and for the thumbnail.
     */
    public static int OriginalPhotoSize = 1080;
    public static int ThumbPhotoSize = 400;
    private static String TAG = PhotoScoreUtil.class.getSimpleName() + "-golf";

    public static PhotoScoreObject savePhotoItem(Context mContext, String pathFile, GolfDatabase mDb, PhotoScoreObject photoObj) {
        try {
            String userDirPath = FileUtil.getUserPhotoScoreDir(mContext, photoObj.getUserId());

            // Both files share this millisecond stamp, so a thumbnail and its larger copy differ
            // only by the "_thumb" suffix.
            String timeStamp = System.currentTimeMillis() + "";
            File thumbnail = new File(userDirPath + File.separator + "and_album_" + timeStamp + "_thumb" + ".jpg");

            // The thumbnail is written first; if scaling or writing throws here, neither path is
            // set and the larger copy is skipped.
            Bitmap thumbbit = BitmapUtil.scaleDown(pathFile, ThumbPhotoSize, true);
            FileUtil.createFileFromBitmap(thumbbit, thumbnail.getPath(), mContext);
            photoObj.setLocalThumbPath(thumbnail.getAbsolutePath());
            YgoLog.e(TAG, "localThumbPath= " + thumbnail.getAbsolutePath());

            // Save original
            File photo = new File(userDirPath + File.separator + "and_album_" + timeStamp + ".jpg");
            Bitmap photobit = BitmapUtil.scaleDown(pathFile, OriginalPhotoSize, true);
            FileUtil.createFileFromBitmap(photobit, photo.getAbsolutePath(), mContext);
            photoObj.setLocalImagePath(photo.getAbsolutePath());
            YgoLog.e(TAG, "localPath= " + photo.getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the file steps threw, so the row is inserted with whichever paths were
        // set before the exception; the returned row id is stored back on the object.
        long insertId = mDb.insertPhoto(photoObj);
        photoObj.setDbId(insertId);
        return photoObj;
    }

    /**
     * Uses the same two-file layout as savePhotoItem, but scales from an already decoded bitmap.
     * The object's existing row is updated with the new local paths rather than inserted.
     */
    public static PhotoScoreObject saveCloudPhotoItem(Context mContext, Bitmap bitmaps, GolfDatabase mDb, PhotoScoreObject photoObj) {
        try {
            String userDirPath = FileUtil.getUserPhotoScoreDir(mContext, photoObj.getUserId());

            String timeStamp = System.currentTimeMillis() + "";
            File thumbnail = new File(userDirPath + File.separator + "and_album_" + timeStamp + "_thumb" + ".jpg");

            Bitmap thumbbit = BitmapUtil.scaleDownBimap(bitmaps, ThumbPhotoSize, true);
            FileUtil.createFileFromBitmap(thumbbit, thumbnail.getPath(), mContext);
            photoObj.setLocalThumbPath(thumbnail.getAbsolutePath());
            YgoLog.e(TAG, "localThumbPath= " + thumbnail.getAbsolutePath());

            // Save original
            File photo = new File(userDirPath + File.separator + "and_album_" + timeStamp + ".jpg");
            Bitmap photobit = BitmapUtil.scaleDownBimap(bitmaps, OriginalPhotoSize, true);
            FileUtil.createFileFromBitmap(photobit, photo.getAbsolutePath(), mContext);
            photoObj.setLocalImagePath(photo.getAbsolutePath());
            YgoLog.e(TAG, "localPath= " + photo.getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
        }
        mDb.updateLocalImgAndId(photoObj);
        return photoObj;
    }
}
