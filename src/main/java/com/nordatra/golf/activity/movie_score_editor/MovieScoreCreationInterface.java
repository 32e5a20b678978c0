/*
 * The frame methods carry per-hole data, either as a symbol or as a number, plus the round totals.
 * The two finish methods report the result of reading and of saving the settings on the server.
 */
package com.nordatra.golf.activity.movie_score_editor;

import com.nordatra.golf.Constant;

/**
 * Callbacks through which MovieScoreCreationPresenter pushes the round's score card and the
 * user's movie settings to the movie score screen.
 */
public interface MovieScoreCreationInterface {

    /** index is the row of the score card; mark is the symbol of the score against par. */
    void updateDataToFrame(Constant.SHARE_TYPE shareType, int index, int par, int score, String mark);

    /**
     * The numeric form is sent for every row, including holes with a score of 0, whereas the
     * symbol form is sent only for non-zero scores.
     */
    void updateDataScoreToFrame(Constant.SHARE_TYPE shareType, int index, int par, int score);

    /**
     * The presenter passes inScore as totalScoreIN and outScore as totalScoreOUT, and roundDate is
     * the round's created value.
     */
    void updateCommonDataToFrame(int totalScore, int totalScoreIN, int totalScoreOUT, int putOUT, int putIN,
                                 String clubName, String courseName, long roundDate);

    void finishLoadMovieAPISetting(boolean isDisplayDate, boolean isDisplayCourseName, boolean isDisplaySym);

    void finishUploadMovieAPISetting(boolean isSuccess);
}
