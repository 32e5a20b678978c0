/*
 * Callbacks through which the movie presenter hands grid pages to the view and reports sync,
 * upload and delete outcomes.
 */
package com.nordatra.golf.activity.photo_movie_score;

import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;

import java.util.ArrayList;

public interface MovieScoreInterface {
    void updateMovieGridview(ArrayList<MovieScoreObject> listData);
    void syncMovieFinish();
    void uploadMovieFinish(boolean result);
    void deleteMovieFinish(boolean result);
}
