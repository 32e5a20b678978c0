/*
 * Callbacks through which the presenter passes per-hole values, round totals and names, and the
 * results of loading or saving the user's photo display settings, to the screen that draws the
 * frames.
 */
package com.nordatra.golf.activity.photo_scorecard;

import com.nordatra.golf.Constant;

public interface PhotoScoreFrameInterface {

    void updateDataToFrame(Constant.SHARE_TYPE shareType, int i, int par, int score, String symbol);
    void updateDataScoreToFrame(Constant.SHARE_TYPE shareType, int i, int par, int score);
    void updateCommonDataToFrame(int totalScore, int inScore, int outScore, int outPutt, int inPutt, String clubName, String courseName, long created);

    void finishLoadPhotoAPISetting(boolean date_display, boolean course_name, boolean score_notation);
    void finishUploadPhotoAPISetting(boolean isUploadSuccessfully);
}
