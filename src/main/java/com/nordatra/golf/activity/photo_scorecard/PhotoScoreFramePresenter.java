/*
 * Reads one round and the first listed player's scorecard from the local database when
 * constructed. It then works out front-nine, back-nine and total scores plus putt counts, and
 * passes each hole's values to the view interface. Callers must run manipulatingData first and
 * updateDataView after it, because the totals are fields filled by that pass, and call destroy
 * last to close both cursors. It also loads and saves the user's photo display settings through
 * the API service and reports each result through the same interface.
 */
package com.nordatra.golf.activity.photo_scorecard;

import android.content.Context;
import android.content.SharedPreferences;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PhotoScoreFramePresenter {

    private Context context;
    private GolfDatabase mDb;
    private PhotoScoreFrameInterface scoreFrameInterface;
    public APIInterfaceImpl service;

    long mRoundId;
    private long mTeeId;
    private long mTeeExtras9Id;
    private long[] mPlayerIds;

    private int outScore;
    private int inScore;
    private int outPutt;
    private int inPutt;
    int totalScore;
    private final int OUT_POS = 10;
    private RoundCursor roundDtb;
    private ScoreCardCursor scoreCardDtb;
    private String authenToken;
    /**
     * Frame styles that always show par-relative symbols, whatever the user's setting.
     */
    public List<Constant.SHARE_TYPE> frameSymbolsList = Arrays.asList(
            Constant.SHARE_TYPE.PASTEL_COTTON,
            Constant.SHARE_TYPE.BOTANICAL,
            Constant.SHARE_TYPE.GJ_SIMPLE,
            Constant.SHARE_TYPE.BEST_SCORE,
            Constant.SHARE_TYPE.UNDER_90,
            Constant.SHARE_TYPE.UNDER_100,
            Constant.SHARE_TYPE.GOLF_FRIEND,
            Constant.SHARE_TYPE.BREAK_100,
            Constant.SHARE_TYPE.PINK_BALL,
            Constant.SHARE_TYPE.PINK_RIBBON);

    /**
     * The extras must hold a non-empty player_ids array, and only the first player's scorecard is
     * loaded. The auth token read from the default shared preferences is sent with both API calls.
     */
    public PhotoScoreFramePresenter(Context context, PhotoScoreFrameInterface scoreFrameInterface, Bundle extras) {
        this.context = context;
        this.scoreFrameInterface = scoreFrameInterface;
        this.service = GolfApplication.getService();

        mRoundId = extras.getLong("playing_round_id");
        mTeeId = extras.getLong("playing_tee_id");
        mTeeExtras9Id = extras.getLong("playing_tee_id_extras9");
        mPlayerIds = extras.getLongArray("player_ids");

        mDb = GolfDatabase.getInstance(context);
        roundDtb = mDb.getRoundWithId(mRoundId);
        scoreCardDtb = mDb.getScoreCard(mRoundId, mPlayerIds[0], mTeeId, mTeeExtras9Id);

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        authenToken = sharedpreferences.getString(context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
    }

    public void loadUserPhotoSetting() {
        // The app value is "android" followed by the version name. Errors are ignored, so
        // finishLoadPhotoAPISetting is called only after a successful load.
        service.getUserProfile(context, authenToken, "androidVERSION_NAME".replace("VERSION_NAME",
                GolfApplication.getVersionName()), new ServiceListener<User>() {
            @Override
            public void onPostExecute(User result) {
                scoreFrameInterface.finishLoadPhotoAPISetting(result.isDateDisplayPhotoSetting(), result.isCourseNameDisplayPhotoSetting(), result.isSymbolDisplayPhotoSetting());
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer errorCode) {
            }
        });
    }

    public void uploadUserPhotoSetting(boolean isDateDisPlayPhoto, boolean isCourseNameDisplayPhoto, boolean isSymbolDisplayPhoto) {
        HashMap<String, String> paramsApi = new HashMap<>();
        // Each boolean is sent as "1" or "0". score_notation is inverted, so showing symbols sends
        // "0".
        paramsApi.put("date_display", String.valueOf(isDateDisPlayPhoto ? 1 : 0));
        paramsApi.put("golf_course_name_display", String.valueOf(isCourseNameDisplayPhoto ? 1 : 0));
        paramsApi.put("score_notation", String.valueOf(isSymbolDisplayPhoto ? 0 : 1));
        paramsApi.put("auth_token", authenToken);
        paramsApi.put("app", "androidVERSION_NAME".replace("VERSION_NAME",
                GolfApplication.getVersionName()));
        if (paramsApi.size() <= 0)
            return;

        service.updateUserProfile(context, paramsApi, new ServiceListener<String>() {
            @Override
            public void onPostExecute(String result) {
                scoreFrameInterface.finishUploadPhotoAPISetting(true);
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer errorCode) {
                // Maps the error code to a readable message that only goes to the log; the view
                // just receives false.
                String msgError;
                if (errorCode == Constant.ErrorServer.ERROR_CONNECT) {
                    msgError = context.getString(R.string.no_internet_connectivity_msg);
                } else if (errorCode == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
                    msgError = context.getString(R.string.error_connect_timeout);
                } else if (errorCode == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT) {
                    msgError = context.getString(R.string.error_socket_timeout);
                } else if (errorCode == Constant.ErrorServer.ERROR_404) {
                    msgError = context.getString(R.string.network_erro_or_not_connet);
                } else if (errorCode == Constant.ErrorServer.ERROR_400) {
                    msgError = context.getString(R.string.error_400_request);
                } else if (errorCode == Constant.ErrorServer.ERROR_INTERNAL_SERVER) {
                    msgError = context.getString(R.string.error_internal_server);
                } else {
                    msgError = context.getString(R.string.error_general);
                }
                YgoLog.e("Upload PhotoScore Setting Error = " + msgError);

                scoreFrameInterface.finishUploadPhotoAPISetting(false);
            }

        });
    }

    boolean isHalfRound() {
        // A missing round counts as a full round.
        return roundDtb !=null && roundDtb.getIsHalfRound() == 1;
    }

    private int getPuttCount(long scoreId) {
        // Counts this hole's shot-detail rows whose club converts to "pt", and closes the cursor
        // before returning.
        ScoreDetailCursor scoreDetailCursor = mDb.getScoreDetailsByScoreId(scoreId);
        ClubConverter clubConverter = new ClubConverter(context);
        int countPut = 0;
        for (int i = 0; i < scoreDetailCursor.getCount(); i++) {
            scoreDetailCursor.moveToPosition(i);

            if (clubConverter.getValue(scoreDetailCursor.getClub()).equals("pt")) {
                countPut++;
            }
        }
        scoreDetailCursor.close();
        return countPut;
    }

    void manipulatingData(boolean isSymbolDisplayPhotoSetting, Constant.SHARE_TYPE thumb_style) {
        // Symbols are used when the user turns them on or the style is in frameSymbolsList;
        // otherwise raw scores are used.
        if (isSymbolDisplayPhotoSetting || frameSymbolsList.contains(thumb_style)) {
            manipulatingDataSymbol(thumb_style);
        } else manipulatingDataScore(thumb_style);
    }

    void manipulatingDataSymbol(Constant.SHARE_TYPE shareType) {
        // outScore is not reset here; only front-nine rows overwrite it.
        totalScore = outPutt = inPutt = 0;

        for (int i = 0; i < scoreCardDtb.getCount(); i++) {
            scoreCardDtb.moveToPosition(i);
            // Holes 1 to 9 become 0 to 8 and holes from 10 up keep their number, so the check
            // below separates the front nine from the back nine.
            int mPosHole = scoreCardDtb.getHoleNumber();
            if (mPosHole < 10)
                mPosHole = scoreCardDtb.getHoleNumber() - 1;

            // Getting total hole
            int holeShot = scoreCardDtb.getHoleScore();
            totalScore += holeShot;
            // Getting out
            if (mPosHole < 10) {
                // Because this holds the running total, outScore equals the front-nine sum only if
                // the rows for holes 1 to 9 come before all others.
                outScore = totalScore;
                outPutt += getPuttCount(scoreCardDtb.getScoreId());
            } else {
                inPutt += getPuttCount(scoreCardDtb.getScoreId());
            }

            int score = scoreCardDtb.getHoleScore();

            // An unplayed hole (score 0) adds nothing to the totals and sends no symbol.
            if (score != 0) {
                String symbol = "";
                int result = score - scoreCardDtb.getPar();
                // Differences from -2 to +2 map to fixed marks. Anything else is written as the
                // signed difference; for example, par 4 with 8 gives "+4" and par 5 with 2 gives
                // "-3".
                switch (result) {
                    case -2:
                        symbol = "\u25ce";
                        break;
                    case -1:
                        symbol = "\u25ef";
                        break;
                    case 0:
                        symbol = "\u2212";
                        break;
                    case 1:
                        symbol = "\u25b3";
                        break;
                    case 2:
                        symbol = "\u25a1";
                        break;
                    default:
                        symbol = result > 0 ? "+" + Integer.toString(result) : Integer.toString(result);
                }


                scoreFrameInterface.updateDataToFrame(shareType, i, scoreCardDtb.getPar(), score, symbol);
            }
        }

        // The back-nine score is the remainder; for example, a total of 92 with a front nine of 45
        // gives 47.
        inScore = totalScore - outScore;

        // For half rounds, the stored half totals replace the computed ones.
        if (roundDtb.getIsHalfRound() == 1) {
            manipulateHalfScore();
        }
    }

    /**
     * Builds the same totals as manipulatingDataSymbol, but passes on every row with its raw
     * score, including zero.
     */
    void manipulatingDataScore(Constant.SHARE_TYPE shareType) {
        totalScore = outPutt = inPutt = 0;

        for (int i = 0; i < scoreCardDtb.getCount(); i++) {
            scoreCardDtb.moveToPosition(i);
            int mPosHole = scoreCardDtb.getHoleNumber();
            if (mPosHole < 10)
                mPosHole = scoreCardDtb.getHoleNumber() - 1;

            // Getting total hole
            int holeShot = scoreCardDtb.getHoleScore();
            totalScore += holeShot;
            // Getting out
            if (mPosHole < 10) {
                outScore = totalScore;
                outPutt += getPuttCount(scoreCardDtb.getScoreId());
            } else {
                inPutt += getPuttCount(scoreCardDtb.getScoreId());
            }

            int score = scoreCardDtb.getHoleScore();

           scoreFrameInterface.updateDataScoreToFrame(shareType, i, scoreCardDtb.getPar(), score);
        }

        inScore = totalScore - outScore;

        if (roundDtb.getIsHalfRound() == 1) {
            manipulateHalfScore();
        }
    }

    private void manipulateHalfScore() {
        // Each half is read for the first player only, and a half with no row leaves the computed
        // value in place. The total is then rebuilt from the two halves; for example, out 44 and
        // in 48 give 92.
        HalfScoreCursor hfc = mDb.getHalfScore(mRoundId, "1-9", mPlayerIds[0]);
        if (hfc != null && hfc.moveToFirst())
            outScore = (int) hfc.getTotalShot();
        if (hfc != null)
            hfc.close();

        hfc = mDb.getHalfScore(mRoundId, "10-18", mPlayerIds[0]);
        if (hfc != null && hfc.moveToFirst())
            inScore = (int) hfc.getTotalShot();
        if (hfc != null)
            hfc.close();

        totalScore = inScore + outScore;
    }

    void updateDataView() {
        // Sends the fields from the last manipulating pass; if called before any pass, the scores
        // and putts are all zero.
        scoreFrameInterface.updateCommonDataToFrame(totalScore, inScore, outScore, outPutt, inPutt, roundDtb.getClubName(), roundDtb.getCourseName(), roundDtb.getCreated());
    }

    int getHoleQuantity() {
        // Row count of the scorecard cursor, or 0 when there is no scorecard.
        return scoreCardDtb != null ? scoreCardDtb.getCount() : 0;
    }

    void destroy() {
        // Once closed, the cursors can no longer be read by the manipulating passes or
        // updateDataView.
        if (scoreCardDtb != null) {
            scoreCardDtb.close();
        }

        if (roundDtb != null) {
            roundDtb.close();
        }
    }
}
