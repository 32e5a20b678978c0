/*
 * Loads the owner's photos from the local database 20 rows at a time and inserts a header entry
 * before each new year. It tracks which photos are selected, in two lists split by whether a photo
 * has a cloud thumbnail path. It also uploads the selected local photos one at a time through
 * PhotoService. The constructor reads the owner's server id and the saved auth token, builds the
 * PhotoService and registers itself as its listener. Upload, delete and sync results come back
 * through the listener callbacks, which pass them on to PhotoScoreInterface.
 */
package com.nordatra.golf.activity.photo_movie_score;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentManager;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterPhotoAlbum;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;

public class PhotoScorePresenter implements PhotoService.OnPhotoListener {

    private String TAG = PhotoScorePresenter.class.getName();
    Context context;
    private GolfDatabase mDb;
    private PhotoService photoService;
    public APIInterfaceImpl apiInterface;

    private PhotoScoreInterface photoScoreInterface;

    protected ArrayList<PhotoScoreObject> mlstData;
    protected ArrayList<PhotoScoreObject> mlstSelectedCloudData;
    protected ArrayList<PhotoScoreObject> mlstSelectedLocalData;
    protected ArrayList<PhotoScoreObject> mlstWaitingUpload;
    /**
     * Page size for each database query; getPhotoData uses it together with the count already
     * loaded as the offset.
     */
    public final int LIMIT = 20;
    private String userId = "";
    /**
     * Year of the last header emitted; it survives across pages, so a page that continues the same
     * year gets no second header, and only a refresh clears it.
     */
    private String curSectionYear = "";
    /**
     * Photo whose upload is in flight; uploadFinish removes this object from the queue, because
     * the upload callback's own argument is ignored.
     */
    private PhotoScoreObject currentObject;

    public PhotoScorePresenter(Context context, PhotoScoreInterface photoScoreInterface, APIInterfaceImpl apiInterface) {
        this.context = context;
        this.photoScoreInterface = photoScoreInterface;
        this.mDb = GolfDatabase.getInstance(this.context);
        this.apiInterface = apiInterface;
        // Owner id is fixed once here, so every later page and cloud fetch uses the same user.
        userId = mDb.getOwner().getServerId();
        mlstData = new ArrayList<>();
        mlstSelectedCloudData = new ArrayList<>();
        mlstSelectedLocalData = new ArrayList<>();
        mlstWaitingUpload = new ArrayList<>();

        SharedPreferences yourgolfShared = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Falls back to an empty token when none has been stored.
        String token = yourgolfShared.getString(this.context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        photoService = new PhotoService(mDb, this.context, token, apiInterface);
        photoService.setOnPhotoListener(this);
    }

    /**
     * Re-attaches this presenter after the screen comes back, since PhotoService reports results
     * only to the registered listener.
     */
    public void onResume() {
        photoService.setOnPhotoListener(PhotoScorePresenter.this);
    }

    /**
     * Drops the service as well as the listener, so no method that uses photoService may be called
     * after this.
     */
    public void onDestroy() {
        photoService.setOnPhotoListener(null);
        photoService = null;
    }

    public void getPhotosCloud(boolean showLoading) {
        photoService.getPhotosCloud(userId, showLoading);
    }

    /**
     * The offset counts only real photos, because mlstData never holds header entries; after two
     * full pages the next query starts at 40. Only the new page, with its headers, is sent to the
     * view. A refresh does not touch the upload queue.
     */
    public void getPhotoData(boolean isRefresh) {
        int position;
        if (isRefresh) {
            position = 0;
            mlstData = new ArrayList<>();
            mlstSelectedCloudData = new ArrayList<>();
            mlstSelectedLocalData = new ArrayList<>();
            curSectionYear = "";
        } else {
            position = mlstData.size();
        }

        ArrayList<PhotoScoreObject> lstResult = mDb.getAllPhotoByUserId(userId, LIMIT, position);
        mlstData.addAll(lstResult);
        photoScoreInterface.updatePhotoGridview(addSection(lstResult));
    }

    /**
     * With curSectionYear empty and photos dated years A, A, B, this returns header A, photo 1,
     * photo 2, header B, photo 3. A header stores its year in playDate through Long.parseLong, so
     * getYearFromDate must return digits only.
     */
    private ArrayList<PhotoScoreObject> addSection(ArrayList<PhotoScoreObject> listPhoto) {
        ArrayList<PhotoScoreObject> list = new ArrayList<>();
        for (PhotoScoreObject i : listPhoto) {

            String sectionYear = DateUtil.getYearFromDate(context, i.getPlayDate());
            if (!sectionYear.equalsIgnoreCase(curSectionYear)) {
                curSectionYear = sectionYear;
                PhotoScoreObject.Builder objectBuilder = PhotoScoreObject.newBuilder();
                objectBuilder.typeView(AdapterPhotoAlbum.TYPEVIEW.HEADER.ordinal());
                objectBuilder.playDate(Long.parseLong(sectionYear));

                list.add(objectBuilder.build());
            }
            list.add(i);
        }
        return list;
    }

    /**
     * Tapping the same photo a second time deselects it, because contains and remove match by
     * equals. An empty cloud thumbnail path sends the photo to the local list, which is the list
     * uploadPhotos uses. The path must not be null.
     */
    public void addSelectedPhoto(PhotoScoreObject obj) {
        if (obj.getCloudThumbPath().isEmpty()) {
            if (!mlstSelectedLocalData.isEmpty() && mlstSelectedLocalData.contains(obj)) {
                mlstSelectedLocalData.remove(obj);
            } else {
                mlstSelectedLocalData.add(obj);
            }
        } else {
            if (!mlstSelectedCloudData.isEmpty() && mlstSelectedCloudData.contains(obj)) {
                mlstSelectedCloudData.remove(obj);
            } else {
                mlstSelectedCloudData.add(obj);
            }
        }
    }

    public void clearSelectedPhoto() {
        mlstSelectedCloudData.clear();
        mlstSelectedLocalData.clear();
    }

    public int getSelectedCloudPhotoCount() {
        return mlstSelectedCloudData.size();
    }

    public int getSelectedLocalPhotoCount() {
        return mlstSelectedLocalData.size();
    }

    /**
     * Only local selections are queued. If there are none, nothing is uploaded and no finish
     * callback fires. The queue is drained from the end, so a selection of a, b, c uploads c
     * first, then b, then a.
     */
    public void uploadPhotos(FragmentManager fragmentManager) {
        if (mlstWaitingUpload.size() > 0) mlstWaitingUpload.clear();
        if(mlstSelectedLocalData!=null && mlstSelectedLocalData.size()>0) {
            for (PhotoScoreObject record : mlstSelectedLocalData) {
                mlstWaitingUpload.add(record);
            }
            if(mlstWaitingUpload.size()>0) {
                currentObject = mlstWaitingUpload.get(mlstWaitingUpload.size() - 1);
                // Only one upload starts here; each success callback starts the next one.
                photoService.uploadPhoto(currentObject);
            }else {
                uploadFinish(true);
            }
        }
    }

    public void deletePhotos() {
        photoService.deletePhotos(mlstSelectedLocalData, mlstSelectedCloudData);
    }

    /**
     * Ignores photoScoreObject and relies on currentObject to know which queued item finished.
     */
    @Override
    public void onUploadImgResult(boolean success, PhotoScoreObject photoScoreObject) {
        uploadFinish(success);
    }

    @Override
    public void onDeleteImgFinish(boolean success) {
        photoScoreInterface.deletePhotoFinish(success);
    }

    @Override
    public void onSyncPhotoFinish() {
        photoScoreInterface.syncPhotoFinish();
    }

    /**
     * On success it removes the finished item and uploads the new last element, and it reports
     * true once the queue is empty. Any failure stops the chain and reports false, leaving the
     * remaining items in the queue.
     */
    private void uploadFinish(boolean result){
        if(result) {
            if (this.mlstWaitingUpload.size() > 0) {
                this.mlstWaitingUpload.remove(currentObject);
                if (this.mlstWaitingUpload.size() > 0) {
                    YgoLog.e("devuser mlstWaitingUpload size = " + this.mlstWaitingUpload.size());
                    currentObject = this.mlstWaitingUpload.get(this.mlstWaitingUpload.size() - 1);
                    photoService.uploadPhoto(currentObject);
                }else{
                    photoScoreInterface.uploadPhotoFinish(true);
                }
            }
        }
        else {
            currentObject = null;
            photoScoreInterface.uploadPhotoFinish(false);
        }
    }
}
