/*
 * Pushes a finished round's results into Repro user-profile values and events, but only when the
 * selected player has a positive score on each of exactly 18 holes. The score card is loaded into
 * a GetScore, and its totals are written to the profile at once. Two GET requests to the
 * score-analysis endpoint, one all-time and one for the current UTC year, then run on a thread
 * pool. Their success listeners parse the response and write further profile values, and the
 * all-time listener also compares this round against the best and average scores.
 */
package com.nordatra.golf.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.nordatra.golf.Constant;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GetScore;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.parser.ScoreAnalysisParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.HttpResponse;

public class TrackingScoreUtils {
     /**
      * Does no network or Repro work when getScoreInfo returns null, which happens unless each of
      * the 18 holes has a score above zero.
      */
     public static void getUserScoreAnalysis(Context context, GolfDatabase mDb, long mSelectedPlayerID, long mRoundID, long mSelectedTeeID) {
        GetScore getScore = getScoreInfo(context, mDb, mSelectedPlayerID, mRoundID, mSelectedTeeID);
        if(getScore != null) {
            sendUserScoreInfoToRepro(context, getScore);
        }
    }

    /**
     * The card is queried twice because isAllHoleEntered closes its own cursor; the fresh cursor
     * fetched here is loaded into a GetScore, whose totals sendUserScoreInfoToRepro and the
     * all-time listener read later.
     */
    private static GetScore getScoreInfo(Context context, GolfDatabase mDb, long mSelectedPlayerID, long mRoundID, long mSelectedTeeID){

        GetScore getScore = null;
        if (isAllHoleEntered(mDb, mSelectedPlayerID, mRoundID, mSelectedTeeID)) {

            ScoreCardCursor scoreCardCursor = mDb.getScoreCard(mRoundID, mSelectedPlayerID, mSelectedTeeID, -1L);
            getScore = new GetScore(context, mDb);
            getScore.setScoreCardData(scoreCardCursor, 0);
        }
        return getScore;
    }

    /**
     * Returns true only when the cursor is non-null, has exactly 18 rows and each row's hole score
     * is above zero. A 9-hole card, a null cursor or the first hole scored 0 or less gives false,
     * and any cursor obtained is closed before returning.
     */
    public static boolean isAllHoleEntered(GolfDatabase mDb, long mSelectedPlayerID, long mRoundID, long mSelectedTeeID){
        boolean isAllHoleEntered = false;
        ScoreCardCursor scorecardCursor = mDb.getScoreCard(mRoundID, mSelectedPlayerID, mSelectedTeeID, -1L);
        //Only get ScoreCard when user have enter all 18 Holes
        if(scorecardCursor != null && scorecardCursor.getCount() == 18) {
            int holeScore;
            isAllHoleEntered = true;
            for (int i = 0; i < scorecardCursor.getCount(); i++) {
                scorecardCursor.moveToPosition(i);
                holeScore = scorecardCursor.getHoleScore();

                if (holeScore <= 0) {
                    isAllHoleEntered = false;
                    break;
                }
            }
        }
        if (scorecardCursor != null) {
            scorecardCursor.close();
        }
        return isAllHoleEntered;
    }

    /**
     * Chooses events by comparing this round with the all-time figures. With a best of 80 and an
     * average of 85.5, a score of 78 or 80 tracks UpdateBestScore and BelowAverageScore, because a
     * tie with the best counts. A score of 86 reaches the average and tracks AboveAverageScore,
     * and 83 tracks BelowAverageScore.
     */
    private static void trackingUserScoreRepro(int currentScore, int bestScore, float avgScore){
        if(currentScore <= bestScore){
            Repro.track("UpdateBestScore");
            Repro.track("BelowAverageScore");
        } else if (currentScore >= avgScore){
            Repro.track("AboveAverageScore");
        } else {
            Repro.track("BelowAverageScore");
        }
    }

    private static HttpTask createGetScoreAnalysisFullTask(Context context, final GetScore getScore){
        // No from or to parameter is set, so this request covers the whole history for round type
        // 1, unlike the this-year task.
        Uri.Builder builder = Uri.parse(Constant.URL_SCORE_ANALYSIS_V2).buildUpon()
                .appendQueryParameter("auth_token", Distance.getAuthTokenLogin(context))
                .appendQueryParameter("round_type", "1");

        HttpTask httpTask = new HttpTaskProducer(builder.toString()).produceTaskForGet();
        // On success, writes the all-time best, average score, average putts and round count to
        // the profile, then compares the saved round's mTotalStroke with them.
        httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    final AnalysisDetailV2 analysisDetailV2 = ScoreAnalysisParser
                            .parseAnalysisV2(response);

                    int bestScore = analysisDetailV2.getMinTotalShot();
                    float avgScore = analysisDetailV2.getAverageTotalScore();
                    float avgPutt = analysisDetailV2.getAveragePutts();
                    int totalRound = analysisDetailV2.getNumberOfRounds();

                    Repro.setIntUserProfile("BestScore",bestScore);
                    Repro.setDoubleUserProfile("AvgScore",avgScore);
                    Repro.setDoubleUserProfile("AvgPutt",avgPutt);
                    Repro.setIntUserProfile("TotalRounds",totalRound);

                    //tracking internal event
                    trackingUserScoreRepro(getScore.mTotalStroke, bestScore, avgScore);

                } catch (Exception e) {
                    // Any exception from parsing or the getters is logged and swallowed, so the
                    // profile keeps its earlier values and no comparison event is sent.
                    YgoLog.e("UserScoreRepro", "parse error on ScoreAnalysisParser", e);
                }
            }
        });
        return httpTask;
    }

    private static void sendUserScoreInfoToRepro(Context context, GetScore anlysysScore) {

        List<Task> tasks = new ArrayList<>();
        HttpTask getScoreAnalysisTask = createGetScoreAnalysisFullTask(context, anlysysScore);
        tasks.add(getScoreAnalysisTask);

        HttpTask getScoreAnalysisThisYearTask = createGetScoreAnalysisThisYearTask(context, anlysysScore);
        tasks.add(getScoreAnalysisThisYearTask);

        int totalStroke = anlysysScore.mTotalStroke;
        int totalPutt = anlysysScore.mTotalPutt;
        int totalPars = anlysysScore.mParScore;
        int totalBirdie = anlysysScore.mBirdieScore;

        // The round totals reach the profile right away, before either request has started.
        Repro.setIntUserProfile("SaveScore",totalStroke);
        Repro.setIntUserProfile("SavePutt",totalPutt);
        Repro.setIntUserProfile("Pars",totalPars);
        Repro.setIntUserProfile("Birdies",totalBirdie);

        // Both tasks go to one MultiTaskExecutor on AsyncTask.THREAD_POOL_EXECUTOR, so this method
        // returns without waiting for either response.
        MultiTaskExecutor multiTaskExecutor = new MultiTaskExecutor(tasks, tasks.size());
        multiTaskExecutor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static HttpTask createGetScoreAnalysisThisYearTask(Context context, final GetScore anlysysScore) {
        // from and to are the starts of this UTC year and the next, which bounds the request to
        // the current calendar year.
        int currentYear = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR);

        Uri.Builder parseBuilder = Uri.parse(Constant.URL_SCORE_ANALYSIS_V2).buildUpon()
                .appendQueryParameter("auth_token", Distance.getAuthTokenLogin(context))
                .appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(currentYear))
                .appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(currentYear + 1))
                .appendQueryParameter("round_type", "1");

        //thisYear
        HttpTask httpTask = new HttpTaskProducer(parseBuilder.toString()).produceTaskForGet();
        httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    final AnalysisDetailV2 analysisDetailV2 = ScoreAnalysisParser
                            .parseAnalysisV2(response);

                    double avgScore = analysisDetailV2.getAverageTotalScore();
                    double avgPutt = analysisDetailV2.getAveragePutts();
                    int totalRound = analysisDetailV2.getNumberOfRounds();

                    // The _ThisYear suffix keeps these keys beside the all-time AvgScore, AvgPutt
                    // and TotalRounds rather than over them, and this listener tracks no events.
                    Repro.setDoubleUserProfile("AvgScore_ThisYear", avgScore);
                    Repro.setDoubleUserProfile("AvgPutt_ThisYear", avgPutt);
                    Repro.setIntUserProfile("TotalRounds_ThisYear", totalRound);

                } catch (Exception e) {
                    YgoLog.e("UserScoreRepro", "parse error on ScoreAnalysisParser", e);
                }
            }
        });
        return httpTask;
    }

}
