/*
 * Manages one user's score movies across the device and the cloud. It uploads a movie and then its
 * thumbnail, registers them with the server, deletes movies locally or on the server, and pulls
 * cloud movies into the local database page by page. An upload is a callback chain: uploadMovie
 * sends the movie file, that result sends the thumbnail, and that result calls the server update
 * API. If a later step fails, rollback deletes whatever was already uploaded. The chain shares the
 * in-flight currentObject and reports through the static listener. setOnMovieListener must run
 * before uploadMovie, since only it creates the upload task.
 */
package com.nordatra.golf.activity.photo_movie_score;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.network.UploadMovieTask;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.ObMovieItemListResponse;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.YgoLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieService {
    /**
     * Static, so every instance shares it: the last non-null listener set on any instance receives
     * upload, delete and sync results from all instances.
     */
    private static OnMovieListener listener;
    private UploadMovieTask uploadTask;
    /**
     * The one movie being uploaded; each upload callback reads and changes it, so only one upload
     * may be in flight per instance at a time.
     */
    private MovieScoreObject currentObject;
    private Context mContext;
    private String authToken;
    private APIInterfaceImpl service;
    private static String TAG = MovieService.class.getSimpleName() + "-golf";
    private GolfDatabase mDb = null;

    /**
     * A null listener is ignored and leaves the current listener and upload task in place.
     */
    public void setOnMovieListener(OnMovieListener _listener) {

        if (_listener == null) {
            return;
        }
        listener = _listener;
        // The old task is detached before it is replaced, so late callbacks from an earlier upload
        // no longer reach this service.
        if (uploadTask != null) {
            uploadTask.setOnUploadListener(null);
            uploadTask = null;
        }
        uploadTask = new UploadMovieTask();
        uploadTask.setOnUploadListener(UploadItemListener);
    }

    /**
     * The upload task is not created here; uploadTask stays null until setOnMovieListener gets a
     * non-null listener.
     */
    public MovieService(GolfDatabase db, Context ctx, String authToken, APIInterfaceImpl service) {
        this.mDb = db;
        this.mContext = ctx;
        this.authToken = authToken;
        this.service = service;
    }

    // region UPLOAD_MOVIE TO CLOUD
    public void uploadMovie(MovieScoreObject movieScoreObject) {
        currentObject = movieScoreObject;
        // The movie file path is kept in the object's local image path field, which is why that
        // getter is used here.
        uploadTask.uploadMovie(mContext, movieScoreObject.getLocalImagePath());

    }

    /**
     * Receives the two upload results in order: the movie-file result starts the thumbnail upload,
     * and the thumbnail result starts the server update.
     */
    private UploadMovieTask.OnUploadItemListener UploadItemListener = new UploadMovieTask.OnUploadItemListener() {
        @Override
        public void onUploadMovieResult(boolean success, String photoUrl) {
            if (success) {
                currentObject.setCloudImagePath(photoUrl);

                YgoLog.e("upload img success = " + photoUrl);

                uploadTask.uploadThumb(mContext, currentObject.getLocalThumbPath());
            } else {
                // The movie file failed, so nothing is on the cloud yet and failure is reported
                // without a rollback.
                listener.onUploadVideoResult(false, currentObject);
            }
        }

        @Override
        public void onUploadThumbMovieResult(boolean success, String photoUrl) {
            if (success) {
                currentObject.setCloudThumbPath(photoUrl);

                YgoLog.e("upload thumb success = " + photoUrl);

                updateApi();
            } else {
                // The movie file is already on the cloud at this point, so rollback removes it
                // before reporting failure.
                rollback(authToken);
            }
        }

        // Sends both cloud URLs to the server; on success the server's id and update time are
        // written back locally.
        private void updateApi() {
            service.updateCloudMovieInfo(mContext, authToken, currentObject, new ServiceListener<ResponseBody>() {
                @Override
                public void onPostExecute(ResponseBody responseBody) {
                    YgoLog.e("update cloud api success ");
                    try {
                        // Update local database item photo
                        JSONObject json_item = new JSONObject(responseBody.string().toString());
                        YgoLog.e("upload img", "upload img success = " + json_item);
                        String photoid = json_item.getString("id");
                        long dbid = currentObject.getDbId();
                        long updatetime = json_item.getLong("updated_time");
                        updateLocalDb(photoid, dbid, updatetime);
                    } catch (JSONException | IOException e) {
                        YgoLog.e("error update movie db ");
                        //ignore error
                    }
                }

                @Override
                public void onError(Constant.ErrorServer errorServer) {
                    // The server refused the record, so both uploaded files are deleted again
                    // through rollback.
                    String token = authToken;
                    rollback(token);
                }

                @Override
                public void onPreExecute() {
                }

                // photoId here is the local database row id, while photoCloudId is the server id.
                // The object is updated first so the listener receives it with the server id and
                // time filled in.
                private void updateLocalDb(String photoCloudId, long photoId, long timeForSync) {
                    currentObject.setPhotoId(photoCloudId);
                    currentObject.setUpdateTime(timeForSync);

                    mDb.updateCloudImgAndId(currentObject.getCloudThumbPath(), currentObject.getCloudImagePath(), photoCloudId, photoId, timeForSync);

                    listener.onUploadVideoResult(true, currentObject);
                }
            });
        }

        // Deletes each cloud path that is non-null and non-empty and then clears it to "". The
        // deletes run without waiting, so failure is reported before they finish.
        private void rollback(String token) {
            String imgPath;

            if (currentObject.getCloudImagePath() != null && !currentObject.getCloudImagePath().isEmpty()) {
                imgPath = currentObject.getCloudImagePath();
                deleteCloudPhoto(token, imgPath);
                currentObject.setCloudImagePath("");
            }

            if (currentObject.getCloudThumbPath() != null && !currentObject.getCloudThumbPath().isEmpty()) {
                imgPath = currentObject.getCloudThumbPath();
                deleteCloudPhoto(token, imgPath);
                currentObject.setCloudThumbPath("");
            }

            listener.onUploadVideoResult(false, currentObject);
        }

        // Used only for rollback; a failed delete is logged and nothing is retried.
        private void deleteCloudPhoto(String token, String imgPath) {
            final String url = imgPath;
            service.deletePhotoByUrl(mContext, token, url, new ServiceListener<ResponseBody>() {
                @Override
                public void onPostExecute(ResponseBody responseBody) {
                    YgoLog.e("rollback", "rollback delete img: " + url);
                }

                @Override
                public void onError(Constant.ErrorServer errorServer) {
                    YgoLog.e("rollback delete", " fail rollback delete img: " + url);
                    YgoLog.e("rollback delete", " fail rollback delete err: " + errorServer.toString());
                }

                @Override
                public void onPreExecute() {
                }

            });

        }
    };
    // endregion

    // region DELETE MOVIE LOCAL OR CLOUD

    public void deleteMovie(MovieScoreObject movieScoreObject) {
        // Wraps the single movie in a list so the batch delete path can be reused.
        ArrayList<MovieScoreObject> moviesScoreObjectList = new ArrayList<>();
        moviesScoreObjectList.add(movieScoreObject);

        // no cloud thumb path => delete in local, otherwise delete on cloud
        if (movieScoreObject.getCloudThumbPath().isEmpty()) {
            deleteMovies(moviesScoreObjectList, null);
        } else {
            deleteMovies(null, moviesScoreObjectList);
        }

    }

    /**
     * @param local_photos will delete local photos
     * @param cloud_photos will delete on server
     */
    public void deleteMovies(ArrayList<MovieScoreObject> local_photos, ArrayList<MovieScoreObject> cloud_photos) {

        // Delete in local database
        if (local_photos != null && !local_photos.isEmpty())
            deleteLocalMovies(local_photos);

        // With no cloud movies the finish is reported at once, after any local deletion. Otherwise
        // the result comes later from the server callback.
        if (cloud_photos != null && !cloud_photos.isEmpty()) {
            //delete on server
            String photo_ids = getMovieIdToDeleteCloud(cloud_photos);
            deleteCloudPhotos(photo_ids);
        } else {
            listener.onDeleteVideoFinish(true);
        }
    }

    /**
     * Joins the server ids with commas, with no spaces. For example, ids "a1" and "b2" give
     * "a1,b2", and an empty list gives "".
     */
    private String getMovieIdToDeleteCloud(ArrayList<MovieScoreObject> cloud_photos) {
        String id_list = "";
        MovieScoreObject mp;
        for (int i = 0; i < cloud_photos.size(); i++) {
            mp = cloud_photos.get(i);
            if (i == 0) {
                id_list = mp.getPhotoId();
            } else {
                id_list += "," + mp.getPhotoId();
            }
        }
        YgoLog.e(TAG, "getPhotoIdToDeleteCloud = " + id_list);
        return id_list;
    }

    /**
     * The thumbnail file is deleted only when the image path is non-empty. Every movie's row is
     * still deleted by its local database id, turned into a string.
     */
    private void deleteLocalMovies(ArrayList<MovieScoreObject> local_photos) {
        if (local_photos != null && local_photos.size() > 0) {
            String[] photoList = new String[local_photos.size()];
            MovieScoreObject mp;

            for (int i = 0; i < local_photos.size(); i++) {
                mp = local_photos.get(i);

                if (!mp.getLocalImagePath().isEmpty()) {
                    File imgFileDelete = new File(mp.getLocalImagePath());
                    if (imgFileDelete.exists()) {
                        imgFileDelete.delete();
                    }
                    imgFileDelete = new File(mp.getLocalThumbPath());
                    if (imgFileDelete.exists()) {
                        imgFileDelete.delete();
                    }
                }

                photoList[i] = mp.getDbId() + "";
            }

            mDb.deletePhotos(photoList);
        }
    }

    /**
     * Sends the comma-separated server ids and reads two arrays from the reply. A missing array
     * key throws JSONException, which is reported as a failed delete.
     */
    private void deleteCloudPhotos(String photo_id_list) {
        service.deletePhotoAlbumDetail(mContext, authToken, photo_id_list, new ServiceListener<ResponseBody>() {

            @Override
            public void onPostExecute(ResponseBody responseBody) {
                ArrayList<MovieScoreObject> listDeleteUpdated;
                try {
                    JSONObject respJ = new JSONObject(responseBody.string().toString());
                    JSONArray idDeletedMissed = respJ.getJSONArray("photo_score_card_missed");
                    // When some ids were missed, the listener gets false here and, if parsing then
                    // succeeds, also gets true at the end.
                    if (idDeletedMissed != null && idDeletedMissed.length() > 0) {
                        // report that some ids could not be deleted
                        listener.onDeleteVideoFinish(false);
                    }

                    // delete local database follow api return id updated
                    JSONArray idPhotoCloudDel = respJ.getJSONArray("photo_score_card_updated");
                    if (idPhotoCloudDel != null && idPhotoCloudDel.length() > 0) {
                        String[] idInt = new String[idPhotoCloudDel.length()];
                        for (int ii = 0; ii < idPhotoCloudDel.length(); ii++) {

                            idInt[ii] = idPhotoCloudDel.getString(ii) + "";
                        }
                        // Only movies the server confirms as deleted are looked up by server id
                        // and removed locally, files and rows.
                        listDeleteUpdated = mDb.getAllMovieByPhotoCloudIds(idInt);
                        deleteLocalMovies(listDeleteUpdated);
                    }
                    YgoLog.d("DELETE", responseBody.toString());
                } catch (JSONException | IOException e) {
                    YgoLog.e(TAG, "delete movie response error: " + e.toString());
                    listener.onDeleteVideoFinish(false);
                    return;
                }

                listener.onDeleteVideoFinish(true);
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
                listener.onDeleteVideoFinish(false);
            }

            @Override
            public void onPreExecute() {
            }

        });
    }

    // endregion

    //region GET MOVIE CLOUD
    private int PAGE_API = 0;
    /**
     * Page size; a page that comes back exactly this full is taken to mean more pages follow.
     */
    private int LIMIT_API = 50;

    /**
     * The network check only shows a dialog; the request is still sent. The token comes from
     * shared preferences, not from the authToken field.
     */
    public void getMoviesCloud(final String user_id, boolean isRefresh) {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            DialogUtil.createDialogNotNetwork(mContext).show();
        }

        if (isRefresh) {
            PAGE_API = 0;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        String token = pref.getString(mContext.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        // The sync mark saved by the last completed sync, or 0 when none has been saved.
        long timeAPI = pref.getLong(mContext.getString(R.string.last_time_update_movie), 0);

        try {
            service.getCloudMovies(token, PAGE_API, LIMIT_API, timeAPI, "movie", mContext, new ServiceListener<ObMovieItemListResponse>() {
                @Override
                public void onPostExecute(ObMovieItemListResponse photoMediumResult) {
                    MovieScoreObject result;
                    PhotoScoreObject photoInDB;
                    File photoCard;

                    // Each cloud item marked deleted has its local files and row removed if it
                    // exists locally. A live item is inserted only if it is missing, so rows
                    // already stored are not updated.
                    for (MovieScoreObject movie : photoMediumResult.getList()) {
                        // check if the photoCloud exist in local or not, to create new
                        photoInDB = mDb.getPhotoByPhotoId(movie.getPhotoId());

                        if (movie.isDeleted()) {
                            if (photoInDB != null) {
                                if (!photoInDB.getLocalImagePath().isEmpty()) {
                                    photoCard = new File(photoInDB.getLocalImagePath());
                                    if (photoCard.exists()) {
                                        photoCard.delete();
                                    }
                                    photoCard = new File(photoInDB.getLocalThumbPath());
                                    if (photoCard.exists()) {
                                        photoCard.delete();
                                    }
                                }
                                mDb.deletePhotoCloud(movie.getPhotoId());
                            }
                        } else {
                            if (photoInDB == null) {
                                movie.setUserId(user_id);
                                mDb.insertMovie(movie);
                            }
                        }
                    }

                    // Example with 120 cloud movies: pages 0 and 1 return 50 each and recurse, and
                    // page 2 returns 20, which ends the sync. With exactly 100, page 2 returns
                    // none, no mark is saved, and the finish is still reported.
                    if (photoMediumResult.getList().size() == LIMIT_API) {
                        // run get photo API again
                        PAGE_API++;
                        getMoviesCloud(user_id, false);
                    } else {
                        // remember the update time of the last received item
                        if (!photoMediumResult.getList().isEmpty()) {
                            try {
                                // The last item of the final page supplies the new sync mark for
                                // the next call. Any failure here is printed and the finish is
                                // still reported.
                                result = photoMediumResult.getListItemlAtIndex(photoMediumResult.getList().size() - 1);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putLong(mContext.getString(R.string.last_time_update_movie), result.getUpdateTime());
                                editor.commit();
                                YgoLog.d(TAG, "-last_time_update_movie: " + result.getUpdateTime());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        listener.onSyncMovieFinish();
                    }

                    YgoLog.d(TAG, "-summary: " + photoMediumResult.toString());
                }

                @Override
                public void onError(Constant.ErrorServer errorServer) {
                    // Errors are only logged; onSyncMovieFinish is not called, so the listener
                    // hears nothing when a page fails.
                    YgoLog.d(TAG, "-error: " + errorServer.name());
                }

                @Override
                public void onPreExecute() {
                }
            });

        } catch (Exception e) {
            YgoLog.d(TAG, "-Exception: " + e.toString());
        }
    }


    public interface TaskDownloadDelegate {
        public void TaskDownloadResult(boolean result, MovieScoreObject movie, int index, GolfDatabase mDb);
    }

    /**
     * Callbacks for the three operations. Upload passes the movie object with its cloud fields as
     * they stand, and delete and sync report completion.
     */
    public interface OnMovieListener {
        public void onUploadVideoResult(boolean success, MovieScoreObject photoScoreObject);

        public void onDeleteVideoFinish(boolean success);

        public void onSyncMovieFinish();
    }

    //endregion
}
