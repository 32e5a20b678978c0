/*
 * Callbacks the presenter uses to drive the profile screen: show and hide the progress dialog,
 * then push in the loaded profile, score summary, recent courses, round history and local photo
 * list.
 */
package com.nordatra.golf.activity.profile;

import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.domain.ListRounds;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.object.ShortAnalysis;

import java.util.ArrayList;

public interface ProfileInterface {

    void showDialog();
    void hideDialog();
    void showRoundHistory(ListRounds listRounds);

    void loadProfile(User user);

    void updateScoreAnalysis(ShortAnalysis shortAnalysis);

    void updateRecentCourses(RecentCourses recentCourses);

    void updatePhotoGridview(ArrayList<PhotoScoreObject> curList);

}
