/*
 * Declares the callbacks that drive a round history detail view: round info and score cards,
 * stroke averages, photo grids, club and affiliate text, analysis charts, dialogs and server or
 * system errors. Every method returns void, so an implementation only receives data and requests
 * through this interface.
 */
package com.nordatra.golf.activity.history_detail;

import android.content.Intent;
import android.util.SparseArray;

import com.nordatra.golf.Constant;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.domain.AgencyRequestObj;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.object.ObHistoryAnalysisAvgAPI;
import com.nordatra.golf.object.ObHistoryStaticYourGolfAPI;

import java.util.ArrayList;

public interface HistoryDetailInterface {
    void setDataTotal();
    void displayRoundInfo();
    /**
     * The SparseArray maps integer keys to memo text; displayRoundScoreCard is the variant without
     * memos.
     */
    void displayRoundScoreCardWithHoleMemo(RoundScoreCard roundScoreCard, SparseArray<String> holeMemoInPlay);
    void displayRoundScoreCard(RoundScoreCard roundScoreCard);
    void displayAvgStrokes(int teeId, float holeInOne, float eagle, float birdie, float par, float bogey, float doubleAndOver);
    void syncPhotosFinish();
    void activityBackPress();
    void updateRequestAgencyDate(AgencyRequestObj agencyRequestObj);
    void showCanceledAgencyRequestDialog();
    void setAbleClick(boolean able);
    void updatePhotoGridview(ArrayList<PhotoScoreObject> photoScoreObjectList, boolean photoNoNetwork, boolean isDelete);
    void updateClubInfo(String text);
    void updateClubAndRakutenInfo(String text, String textAffiliate);
    void startActivityListener(Intent intent);
    void updateShortAnalysis(ObHistoryStaticYourGolfAPI shortAnalysisData);
    void updateUserGnAvg(ObHistoryAnalysisAvgAPI obHistoryAnalysisAvgAPI);
    void showDialogRoundPause();
    void errorSystem(int typeMode);
    void finishAndProcess(Constant.ROUND_CHECK_STATUS id);
    void showPickerDialog(HistoryObj historyObj);
    void showRoundType(double roundType);
    void showWeatherDialog();

    void showAnalysis(AnalysisDetailV2 analysisDetailV2);
    /**
     * The three showAnalysis variants share their first five values: showAnalysisD adds the
     * fairway width after them, and showAnalysisE adds two shot error values after that.
     */
    void showAnalysisDPie(double pitchInFail, double putOutFail, double outPutFail, double penalty, double puttWalk);
    void showAnalysisD(double pitchInFail, double putOutFail, double outPutFail, double penalty, double puttWalk, double widthOfFAirway);
    void showAnalysisE(double pitchInFail, double putOutFail, double outPutFail, double penalty, double puttWalk, double widthOfFAirway, double errOfShotLong, double errOfShotLeftRight);

    void initView(HistoryObj historyObj, String textPeriod);

    void showErrorServerGolfDayCourse(Constant.ErrorServer errorServer);

    void showErrorServer(Constant.ErrorServer errorServer);
}
