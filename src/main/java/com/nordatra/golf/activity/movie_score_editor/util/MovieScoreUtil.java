/*
 * Saves a picked video for a user. It scales one frame into a JPEG thumbnail in the user's movie
 * directory, starts an mp4 copy into the same directory, and inserts the object as a database row
 * that the copy's completion callback updates later. saveCloudPhotoItem only writes a photo
 * object's row back.
 */
package com.nordatra.golf.activity.movie_score_editor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.YgoLog;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.composer.Mp4Composer;

import java.io.File;

public class MovieScoreUtil {
    /**
     * Reads as "MovieScoreUtil-golf" in the log.
     */
    private static String TAG = MovieScoreUtil.class.getSimpleName()+"-golf";

    /**
     * A portrait 720 by 1280 frame, a 9:16 ratio; the thumb size below is half of it on each side.
     */
    public static int MovieSizeW = 720;
    public static int MovieSizeH = 1280;

    public static int MovieThumbSizeW = 360;
    public static int MovieThumbSizeH = 640;

    /**
     * Inserts no row if the try block throws, so nothing is stored without its thumb. The movie
     * path is set, on the object and its row, only once the copy is complete.
     */
    public static MovieScoreObject saveMovieItem(Context context, String pathFile, GolfDatabase mDb, MovieScoreObject movieObj) {
        try {
            //save local image + thumb
            String userDir = FileUtil.getUserMovieScoreDir(context, movieObj.getUserId());

            // One timestamp names both files, so a thumb and its movie share a stem: at clock
            // value 1234 they are and_album_1234_thumb.jpg and and_album_1234.mp4.
            String timeStamp = "" + System.currentTimeMillis();

            // thumbnail kind 2: full screen frame
            Bitmap thumbImage = ThumbnailUtils.createVideoThumbnail(pathFile, 2);
            // Scaling to exactly 360 by 640 stretches frames of any other ratio. If no frame could
            // be read, the thumbnail is null, this call throws, and the catch returns before any
            // insert.
            thumbImage = Bitmap.createScaledBitmap(thumbImage,MovieThumbSizeW,MovieThumbSizeH, true);

            File thumbfile = new File(userDir + File.separator + "and_album_" + timeStamp + "_thumb.jpg");
            FileUtil.createFileFromBitmap(thumbImage, thumbfile.getPath(), context);

            movieObj.setLocalThumbPath(thumbfile.getAbsolutePath());
            YgoLog.e(TAG,"localThumbPath= " + thumbfile.getAbsolutePath());

            File file = new File(userDir + File.separator + "and_album_" + timeStamp + ".mp4");

            // Only onCompleted changes movieObj: it sets the movie path and writes it to the row
            // (an update that finds no row yet leaves the path to the insert below).
            new Mp4Composer(pathFile,file.getAbsolutePath())
                    .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                    .listener(new Mp4Composer.Listener() {
                        @Override
                        public void onProgress(double progress) {
                            YgoLog.d(TAG, "on progress: " + progress);
                        }

                        @Override
                        public void onCompleted() {
                            YgoLog.d(TAG,"onCompleted");
                            movieObj.setLocalImagePath(file.getAbsolutePath());
                            mDb.updateLocalMovieAndId(movieObj);
                        }

                        @Override
                        public void onCanceled() {
                            YgoLog.d(TAG,"onCanceled");
                        }

                        @Override
                        public void onFailed(Exception exception) {
                            YgoLog.e(TAG,"onFailed: " + exception);
                        }

                        @Override
                        public void onCurrentWrittenVideoTime(long timeUs) {

                        }
                    })
                    .start();


            // start() returns before the copy is done, so this path may not exist yet when it is
            // logged.
            YgoLog.e(TAG,"localPath= " + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // Returned without a dbId. The thumb path is already set if the failure came after the
            // thumb was written.
            return movieObj;
        }
        // The row is written as the object stands now, normally before onCompleted has set a movie
        // path.
        long id = mDb.insertMovie(movieObj);
        movieObj.setDbId(id);
        return movieObj;
    }

    public static PhotoScoreObject saveCloudPhotoItem(Context context, Bitmap bmp, GolfDatabase mDb, PhotoScoreObject movieObj) {
        mDb.updateLocalImgAndId(movieObj);
        return movieObj;
    }
}
