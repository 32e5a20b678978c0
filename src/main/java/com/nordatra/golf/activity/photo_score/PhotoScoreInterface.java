/*
 * Callbacks for photo-score work: sync completion, a refreshed photo list for a grid, and whether
 * an upload or a delete succeeded.
 */
package com.nordatra.golf.activity.photo_score;

import com.nordatra.golf.activity.photo_score.data.PhotoScoreObject;

import java.util.ArrayList;

public interface PhotoScoreInterface {
    void syncPhotoFinish();
    void updatePhotoGridview(ArrayList<PhotoScoreObject> listPhotoScore);
    void uploadPhotoFinish(boolean isUploadSuccess);
    void deletePhotoFinish(boolean isDeleteSuccess);

}
