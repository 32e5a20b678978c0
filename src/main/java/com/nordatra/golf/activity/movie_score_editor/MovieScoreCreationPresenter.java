/*
 * Reads the round and the first player's score card from GolfDatabase when constructed, then turns
 * them into frame calls on the view. manipulatingData walks the score card hole by hole, sending
 * each hole and summing the out and in totals and putts. updateDataView sends those totals
 * afterwards, so the two must be called in that order. loadUserMovieSetting and
 * uploadUserMovieSetting read and write the movie settings through the API service with the stored
 * auth token. destroy closes the two cursors opened in the constructor.
 */
package com.nordatra.golf.activity.movie_score_editor;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HalfScoreCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.YgoLog;

import java.util.HashMap;

/**
 * The data of the movie score screen: the first player's score card of the round in the extras
 * (playing_round_id, playing_tee_id, playing_tee_id_extras9, player_ids), its totals and putts,
 * and the user's movie settings (date, course name, score notation) on the server. Like the photo
 * score card frames, but with the movie settings.
 */
public class MovieScoreCreationPresenter {
    /**
     * appVersion replaces VERSION_NAME with GolfApplication's version name, giving "android"
     * followed by that name.
     */
    private static final String VERSION_APP = "androidVERSION_NAME";

    private final Context context;
    private final MovieScoreCreationInterface view;
    private final GolfDatabase mDb;
    private final APIInterfaceImpl service;
    private final String authToken;

    long mRoundId;
    private final long mTeeId;
    private final long mTeeExtras9Id;
    private final long[] mPlayerIds;

    /**
     * Filled by manipulatingData and read by updateDataView; outScore, inScore and the putt counts
     * work the same way.
     */
    int totalScore;
    private int outScore;
    private int inScore;
    private int outPutt;
    private int inPutt;
    private final RoundCursor roundDtb;
    private final ScoreCardCursor scoreCardDtb;

    public MovieScoreCreationPresenter(Context context, MovieScoreCreationInterface view, Bundle extras) {
        this.context = context;
        this.view = view;
        this.service = GolfApplication.getService();
        mRoundId = extras.getLong("playing_round_id");
        mTeeId = extras.getLong("playing_tee_id");
        mTeeExtras9Id = extras.getLong("playing_tee_id_extras9");
        mPlayerIds = extras.getLongArray("player_ids");
        mDb = GolfDatabase.getInstance(context);
        roundDtb = mDb.getRoundWithId(mRoundId);
        // Only the first player's card is loaded, so player_ids must hold at least one id.
        scoreCardDtb = mDb.getScoreCard(mRoundId, mPlayerIds[0], mTeeId, mTeeExtras9Id);
        authToken = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.yourgolf_account_auth_token_key), "");
    }

    private static String appVersion() {
        return VERSION_APP.replace("VERSION_NAME", GolfApplication.getVersionName());
    }

    /** The movie settings of the user's profile, to finishLoadMovieAPISetting; errors keep the screen's. */
    void loadUserMovieSetting() {
        service.getUserProfile(context, authToken, appVersion(), new ServiceListener<User>() {
            @Override
            public void onPostExecute(User user) {
                // Runs when the profile arrives and passes the three movie flags unchanged, in the
                // order date, course name, symbols.
                view.finishLoadMovieAPISetting(user.isDateDisplayMovieSetting(),
                        user.isCourseNameDisplayMovieSetting(), user.isSymbolDisplayMovieSetting());
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer errorCode) {
            }
        });
    }

    /** Saves the movie settings (score_notation_movie is 0 for symbols, 1 for numbers). */
    void uploadUserMovieSetting(boolean isDisplayDate, boolean isDisplayCourseName, boolean isDisplaySym) {
        HashMap<String, String> params = new HashMap<>();
        params.put("date_display_movie", isDisplayDate ? "1" : "0");
        params.put("golf_course_name_display_movie", isDisplayCourseName ? "1" : "0");
        // This one is inverted: isDisplaySym true sends "0" and false sends "1", while the other
        // two flags send "1" for true.
        params.put("score_notation_movie", isDisplaySym ? "0" : "1");
        params.put("auth_token", authToken);
        params.put("app", appVersion());
        service.updateUserProfile(context, params, new ServiceListener<String>() {
            @Override
            public void onPostExecute(String result) {
                view.finishUploadMovieAPISetting(true);
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer errorCode) {
                YgoLog.e("Upload MovieScore Setting Error = " + errorCode);
                // Failures are logged and reported as false; onPostExecute reports true whatever
                // the result string holds.
                view.finishUploadMovieAPISetting(false);
            }
        });
    }

    boolean isHalfRound() {
        // False when no round row was found.
        return roundDtb != null && roundDtb.getIsHalfRound() == 1;
    }

    int getHoleQuantity() {
        // 0 when no score card cursor exists.
        return scoreCardDtb != null ? scoreCardDtb.getCount() : 0;
    }

    private int getPuttCount(long scoreId) {
        ScoreDetailCursor details = mDb.getScoreDetailsByScoreId(scoreId);
        ClubConverter clubConverter = new ClubConverter(context);
        int putts = 0;
        // Each shot record whose club ClubConverter maps to "pt" adds one; the cursor is closed
        // before returning.
        for (int i = 0; i < details.getCount(); i++) {
            details.moveToPosition(i);
            if (clubConverter.getValue(details.getClub()).equals("pt")) {
                putts++;
            }
        }
        details.close();
        return putts;
    }

    /** The score of each hole to the frame, as a symbol against par or as the number. */
    void manipulatingData(boolean isSymbol, Constant.SHARE_TYPE shareType) {
        // The totals and putt counts restart at zero on each call, so the method can run more than
        // once.
        totalScore = outPutt = inPutt = 0;
        for (int i = 0; i < scoreCardDtb.getCount(); i++) {
            scoreCardDtb.moveToPosition(i);
            // Holes 1 to 9 count as out, and holes 10 onward as in.
            boolean front = scoreCardDtb.getHoleNumber() < 10;
            int score = scoreCardDtb.getHoleScore();
            totalScore += score;
            if (front) {
                // outScore is the running total at the latest out hole: with the out holes first,
                // 42 over the front and 45 over the back give outScore 42, totalScore 87 and
                // inScore 87 - 42 = 45.
                outScore = totalScore;
                outPutt += getPuttCount(scoreCardDtb.getScoreId());
            } else {
                inPutt += getPuttCount(scoreCardDtb.getScoreId());
            }
            // Numbers are sent for every hole; symbols are skipped for a score of 0.
            if (!isSymbol) {
                view.updateDataScoreToFrame(shareType, i, scoreCardDtb.getPar(), score);
            } else if (score != 0) {
                // The mark depends on score minus par: score 6 on par 4 gives 2, and score 8 on
                // par 4 gives "+4".
                view.updateDataToFrame(shareType, i, scoreCardDtb.getPar(), score, symbol(score - scoreCardDtb.getPar()));
            }
        }
        inScore = totalScore - outScore;
        // For a half round, the sums from the holes are replaced by the stored half totals.
        if (isHalfRound()) {
            manipulateHalfScore();
        }
    }

    /** Eagle, birdie, par, bogey, double bogey marks; other differences as signed numbers. */
    private static String symbol(int diff) {
        switch (diff) {
            case -2:
                return "\u25ce";
            case -1:
                return "\u25ef";
            case 0:
                return "\u2212";
            case 1:
                return "\u25b3";
            case 2:
                return "\u25a1";
            default:
                // Beyond the five marks, a difference of 3 becomes "+3" and -3 becomes "-3".
                return diff > 0 ? "+" + diff : Integer.toString(diff);
        }
    }

    private void manipulateHalfScore() {
        // Out and in come from the first player's "1-9" and "10-18" half scores; a missing or
        // empty cursor keeps the value built from the holes, and the total is then summed again.
        HalfScoreCursor half = mDb.getHalfScore(mRoundId, "1-9", mPlayerIds[0]);
        if (half != null && half.moveToFirst()) outScore = (int) half.getTotalShot();
        if (half != null) half.close();
        half = mDb.getHalfScore(mRoundId, "10-18", mPlayerIds[0]);
        if (half != null && half.moveToFirst()) inScore = (int) half.getTotalShot();
        if (half != null) half.close();
        totalScore = inScore + outScore;
    }

    /** Call after manipulatingData, so the totals are current. */
    void updateDataView() {
        // roundDtb must exist here; the arguments are the in score before the out score, then out
        // putts before in putts.
        view.updateCommonDataToFrame(totalScore, inScore, outScore, outPutt, inPutt,
                roundDtb.getClubName(), roundDtb.getCourseName(), roundDtb.getCreated());
    }

    void destroy() {
        // Closes both cursors, so no method that reads them may run afterwards.
        if (scoreCardDtb != null) scoreCardDtb.close();
        if (roundDtb != null) roundDtb.close();
    }
}
