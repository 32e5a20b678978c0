/*
 * Callback contract for photo score screens: upload and delete results, sync completion, and a new
 * photo list for the grid.
 */
package com.nordatra.golf.activity.photo_movie_score;

import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;

import java.util.ArrayList;

public interface PhotoScoreInterface{
     void uploadPhotoFinish(boolean isSuss);
     void deletePhotoFinish(boolean isSuss);
     void syncPhotoFinish();
     void updatePhotoGridview(ArrayList<PhotoScoreObject> photoScoreObjects);
}
