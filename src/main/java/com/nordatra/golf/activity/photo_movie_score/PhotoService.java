/*
 * Manages score photos across local files, a local database and a remote photo API. An upload runs
 * as a chain of callbacks: the full image is uploaded first, then its thumbnail, then the cloud
 * record, then the local database row. A failure after the image upload rolls back by deleting any
 * cloud files already uploaded. Deletion removes local-only photos directly, while cloud photos go
 * through an API request whose response decides which local rows to remove. Sync pages through
 * cloud photos and keeps the last update time in shared preferences. Results go to one static
 * listener, which setOnPhotoListener must set before uploadPhoto runs.
 */
package com.nordatra.golf.activity.photo_movie_score;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.network.UploadPhotoTask;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.ObPhotoItemListResponse;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.YgoLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoService {
    /**
     * Created only in setOnPhotoListener; uploadPhoto dereferences it, so that method must be
     * called first.
     */
    private UploadPhotoTask uploadTask;
    /**
     * The photo currently being uploaded; every step of the upload chain reads and updates it, so
     * only one upload should be in progress at a time.
     */
    private PhotoScoreObject currentObject;
    private static String TAG = PhotoService.class.getSimpleName() + "-golf";
    private GolfDatabase mDb = null;
    private Context mContext;
    /**
     * Static, so it is shared by every PhotoService instance, and the most recently set listener
     * receives all results.
     */
    private static OnPhotoListener listener;
    private String authToken;
    private APIInterfaceImpl service;

    /**
     * Each step of the upload chain starts the next from its success callback.
     */
    private UploadPhotoTask.OnUploadItemListener UploadItemListener = new UploadPhotoTask.OnUploadItemListener() {
        @Override
        public void onUploadImgResult(boolean isSuccess, String url) {
            if (isSuccess) {
                currentObject.setCloudImagePath(url);
                YgoLog.e("devuser upload img success = " + url);
                // The thumbnail is sent only after the image succeeds, so cloudImagePath is always
                // set by the time the thumbnail result arrives.
                uploadTask.uploadThumb(mContext, currentObject.getLocalThumbPath());
            } else {
                // Nothing has reached the cloud yet, so failure is reported without a rollback.
                listener.onUploadImgResult(false, currentObject);
            }
        }

        @Override
        public void onUploadThumbImgResult(boolean isSuccess, String url) {
            if (isSuccess) {
                currentObject.setCloudThumbPath(url);
                YgoLog.e("devuser upload thumb success = " + url);
                updateApi();
            } else {
                // The image is already in the cloud at this point, so the rollback deletes it
                // before reporting failure.
                rollback(authToken);
            }
        }

        // Sends currentObject with both cloud paths; the response JSON must contain "id" and
        // "updated_time" for the local row to be updated.
        private void updateApi() {
            service.updateCloudPhotoInfo(mContext, authToken, currentObject, new ServiceListener<ResponseBody>() {
                @Override
                public void onPostExecute(ResponseBody response) {
                    YgoLog.e("devuser update cloud api success ");
                    try {
                        JSONObject jsonObject = new JSONObject(response.string().toString());
                        YgoLog.e("devuser", "upload img success = " + jsonObject);
                        String id = jsonObject.getString("id");
                        long dbId = currentObject.getDbId();
                        long updateTime = jsonObject.getLong("updated_time");
                        updateLocalDb(id, dbId, updateTime);
                    } catch (JSONException | IOException e) {
                        YgoLog.e("devuser error update photo db ");
                    }
                }

                @Override
                public void onPreExecute() {

                }

                @Override
                public void onError(Constant.ErrorServer err) {
                    // Reads the outer authToken field explicitly, because this anonymous class is
                    // nested inside another one.
                    String authToken = PhotoService.this.authToken;
                    rollback(authToken);
                }
            });
        }


        // Stores the cloud id, both cloud paths and the server update time on row dbId, then
        // reports success with the updated object.
        private void updateLocalDb(String cloudId, long dbId, long updateTime) {
            currentObject.setPhotoId(cloudId);
            currentObject.setUpdateTime(updateTime);
            mDb.updateCloudImgAndId(currentObject.getCloudThumbPath(), currentObject.getCloudImagePath(), cloudId, dbId, updateTime);
            listener.onUploadImgResult(true, currentObject);
        }

        // Removes already uploaded files from the cloud and reports the failed upload
        private void rollback(String authToken) {
            // Clearing each path after requesting its deletion keeps the object passed to the
            // listener from pointing at removed files. The delete requests are not awaited;
            // failure is reported right away.
            if (currentObject.getCloudImagePath() != null && !currentObject.getCloudImagePath().isEmpty()) {
                deleteCloudPhoto(authToken, currentObject.getCloudImagePath());
                currentObject.setCloudImagePath("");
            }
            if (currentObject.getCloudThumbPath() != null && !currentObject.getCloudThumbPath().isEmpty()) {
                deleteCloudPhoto(authToken, currentObject.getCloudThumbPath());
                currentObject.setCloudThumbPath("");
            }
            listener.onUploadImgResult(false, currentObject);
        }

        // The outcome is only logged; rollback does not depend on it.
        private void deleteCloudPhoto(String authToken, final String photoUrl) {
            service.deletePhotoByUrl(mContext, authToken, photoUrl, new ServiceListener<ResponseBody>() {
                @Override
                public void onPostExecute(ResponseBody response) {
                    YgoLog.e("devuser", "rollback delete img: " + photoUrl);
                }

                @Override
                public void onPreExecute() {

                }

                @Override
                public void onError(Constant.ErrorServer err) {
                    YgoLog.e("devuser", " fail rollback delete img: " + photoUrl);
                    YgoLog.e("devuser", " fail rollback delete err: " + err.toString());
                }
            });
        }
    };
    /**
     * Page size for the sync request; a page of exactly this many items triggers a fetch of the
     * next page.
     */
    private int LIMIT_API = 50;
    /**
     * Zero-based page index that persists between calls and is reset only by a refresh.
     */
    private int PAGE_API = 0;

    public PhotoService(GolfDatabase mDb, Context mContext, String authToken, APIInterfaceImpl service) {
        this.mDb = mDb;
        this.mContext = mContext;
        this.authToken = authToken;
        this.service = service;
    }

    /**
     * A null listener is ignored. Otherwise any earlier upload task is detached and replaced, so
     * uploads started after this call use the new task.
     */
    public void setOnPhotoListener(OnPhotoListener _listener) {
        if (_listener == null) return;
        listener = _listener;
        if (uploadTask != null) {
            uploadTask.setOnUploadListener(null);
            uploadTask = null;
        }
        uploadTask = new UploadPhotoTask();
        uploadTask.setOnUploadListener(UploadItemListener);
    }

    public void uploadPhoto(PhotoScoreObject object) {
        currentObject = object;
        uploadTask.uploadImg(mContext, currentObject.getLocalImagePath());
    }

    /**
     * An empty cloud thumbnail path means the photo was never fully uploaded, so it is removed
     * only locally.
     */
    public void deletePhoto(PhotoScoreObject photoObj) {
        ArrayList<PhotoScoreObject> photoObjList = new ArrayList<>();
        photoObjList.add(photoObj);
        if (photoObj.getCloudThumbPath().isEmpty()) {
            deletePhotos(photoObjList, null);
        } else {
            deletePhotos(null, photoObjList);
        }
    }

    /**
     * Local deletion runs synchronously. The listener is told success immediately only when no
     * cloud list is given, including when both lists are null or empty. Otherwise the cloud
     * response reports the result.
     */
    public void deletePhotos(ArrayList<PhotoScoreObject> localImgList, ArrayList<PhotoScoreObject> cloudImgList) {
        if (localImgList != null && !localImgList.isEmpty()) {
            deleteLocalPhotos(localImgList);
        }
        if (cloudImgList != null && !cloudImgList.isEmpty()) {
            deleteCloudPhotos(getPhotoIdToDeleteCloud(cloudImgList));
        } else {
            listener.onDeleteImgFinish(true);
        }
    }


    /**
     * Joins the cloud ids with commas, for example "a", "b" and "c" become "a,b,c". An empty list
     * gives an empty string.
     */
    private String getPhotoIdToDeleteCloud(ArrayList<PhotoScoreObject> photoList) {
        String result = "";
        if (photoList.size() > 0) {
            for (int i = 0; i < photoList.size(); i++) {
                PhotoScoreObject t = photoList.get(i);
                if (i == 0) {
                    result = t.getPhotoId();
                } else {
                    result += "," + t.getPhotoId();
                }
            }
        }
        YgoLog.e(TAG, "getPhotoIdToDeleteCloud = " + result);
        return result;
    }

    /**
     * Accepts any photo list, not only cloud ones. Files are removed only when a local image path
     * is set, but every object's database row is deleted by dbId. For example, dbIds 7 and 9 give
     * deletePhotos(["7", "9"]).
     */
    private void deleteLocalPhotos(ArrayList<PhotoScoreObject> cloudImgList) {
        if (null != cloudImgList && cloudImgList.size() > 0) {
            String[] photoId = new String[cloudImgList.size()];
            for (int i = 0; i < cloudImgList.size(); i++) {
                PhotoScoreObject t = cloudImgList.get(i);
                if (!t.getLocalImagePath().isEmpty()) {
                    File file = new File(t.getLocalImagePath());
                    if (file.exists()) {
                        file.delete();
                    }
                    File localThumbFile = new File(t.getLocalThumbPath());
                    if (localThumbFile.exists()) {
                        localThumbFile.delete();
                    }
                }
                photoId[i] = t.getDbId() + "";
            }
            mDb.deletePhotos(photoId);
        }
    }

    /**
     * The server answers with the ids it missed and the ids it updated; only the updated ids are
     * removed locally.
     */
    private void deleteCloudPhotos(String photoId) {
        service.deletePhotoAlbumDetail(mContext, authToken, photoId, new ServiceListener<ResponseBody>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ResponseBody response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.string().toString());
                    JSONArray notUpdate = jsonObject.getJSONArray("photo_score_card_missed");
                    // Processing continues after this, so when the response parses the listener
                    // later also receives true. A partly missed deletion therefore produces a
                    // false call followed by a true call.
                    if (notUpdate != null && notUpdate.length() > 0) {
                        listener.onDeleteImgFinish(false);
                    }

                    JSONArray detailUpdateArray = jsonObject.getJSONArray("photo_score_card_updated");
                    if (detailUpdateArray != null && detailUpdateArray.length() > 0) {
                        String[] photoCloudIds = new String[detailUpdateArray.length()];
                        for (int i = 0; i < detailUpdateArray.length(); i++) {
                            photoCloudIds[i] = detailUpdateArray.getString(i) + "";
                        }
                        // Maps the cloud ids back to local rows so that their files and rows are
                        // removed as well.
                        ArrayList<PhotoScoreObject> listPhotoObject = mDb.getAllPhotoByPhotoCloudIds(photoCloudIds);
                        deleteLocalPhotos(listPhotoObject);
                    }
                    YgoLog.d("DELETE", response.toString());
                } catch (JSONException | IOException e) {
                    YgoLog.e(TAG, "delete photo response error: " + e.toString());
                    listener.onDeleteImgFinish(false);
                    return;
                }

                listener.onDeleteImgFinish(true);
            }

            @Override
            public void onError(Constant.ErrorServer err) {
                listener.onDeleteImgFinish(false);
            }
        });
    }

    public void getPhotosCloud(final String userId, boolean isRefresh) {
        // The dialog only informs the user; the request is still attempted without a network.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            DialogUtil.createDialogNotNetwork(mContext).show();
        }
        if (isRefresh) {
            // A refresh restarts paging but keeps the stored lastUpdate, so only photos changed
            // since then are fetched.
            PAGE_API = 0;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Uses the token saved in preferences rather than the authToken field.
        String AuthToken = prefs.getString(mContext.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        // Defaults to 0 when no sync has been stored yet.
        long lastUpdate = prefs.getLong(mContext.getString(R.string.last_time_update_photo), 0);
        try {
            service.getCloudPhotos(AuthToken, PAGE_API, LIMIT_API, lastUpdate, null, mContext,
                    new ServiceListener<ObPhotoItemListResponse>() {
                        @Override
                        public void onPreExecute() {

                        }

                        @Override
                        public void onPostExecute(ObPhotoItemListResponse s) {
                            // Cloud-deleted photos have their local files and row removed if they
                            // exist locally. Photos not yet stored locally are inserted under
                            // userId. Photos already stored locally are left unchanged.
                            for (PhotoScoreObject item : s.getList()) {
                                PhotoScoreObject obj = mDb.getPhotoByPhotoId(item.getPhotoId());
                                if (item.isDeleted()) {
                                    if (obj != null) {
                                        if (!obj.getLocalImagePath().isEmpty()) {
                                            File file = new File(obj.getLocalImagePath());
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            File localThumbFile = new File(obj.getLocalThumbPath());
                                            if (localThumbFile.exists()) {
                                                localThumbFile.delete();
                                            }
                                        }
                                        mDb.deletePhotoCloud(item.getPhotoId());
                                    }
                                } else {
                                    if (obj == null) {
                                        item.setUserId(userId);
                                        mDb.insertPhoto(item);
                                    }
                                }
                            }

                            // A full page means more photos may follow, so fetch the next page
                            if (s.getList().size() == LIMIT_API) {
                                // Recursion walks the pages. For example, 120 changed photos
                                // return 50, 50 and then 20 items, and only the third call saves
                                // the timestamp and reports completion.
                                PAGE_API++;
                                getPhotosCloud(userId, false);
                            } else {
                                // With exactly 100 photos, the third page is empty, so the stored
                                // time stays unchanged. The sync is still reported as finished.
                                if (!s.getList().isEmpty()) {
                                    try {
                                        // The saved time is the update time of the last item on
                                        // the final page.
                                        PhotoScoreObject lastUpdatedPhoto = s.getListItemlAtIndex(s.getList().size() - 1);
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putLong(mContext.getString(R.string.last_time_update_photo), lastUpdatedPhoto.getUpdateTime());
                                        // commit writes synchronously, so the timestamp is stored
                                        // before the listener is notified.
                                        editor.commit();
                                        YgoLog.d(TAG, "-last_time_update_photo: " + lastUpdatedPhoto.getUpdateTime());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                listener.onSyncPhotoFinish();
                            }

                            YgoLog.d(TAG, "-summary: " + s.toString());
                        }

                        @Override
                        public void onError(Constant.ErrorServer err) {
                            // Errors are only logged; onSyncPhotoFinish is not called and PAGE_API
                            // keeps its current value.
                            YgoLog.d(TAG, "-error: " + err.name());
                        }
                    });

        } catch (Exception e) {
            YgoLog.d(TAG, "-Exception: " + e.toString());
        }
    }


    /**
     * Callbacks from the upload chain, cloud sync and deletion. onDeleteImgFinish can fire more
     * than once for a single cloud deletion.
     */
    public interface OnPhotoListener {
        void onUploadImgResult(boolean isSuccess, PhotoScoreObject object);

        void onSyncPhotoFinish();

        void onDeleteImgFinish(boolean isSuccess);
    }
}
