package com.nordatra.golf.activity.score_input;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.detail_analysis.ScoreAnalysis;
import com.nordatra.golf.activity.score_card.ScoreCard;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.RoundDetailAPI;
import java.util.HashMap;

/**
 * Score input screen. Its tasks open the score card or the analysis for the current round.
 */
public class ScoreInputAct extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener {
    private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";
    private GolfDatabase mDb;
    private long mID;
    private long mRoundId;
    private String mCurRoundId;
    private String requestFromLive = null;
    private long[] mPlayerIds;
    private long mCourseId;
    private long mTeeId;
    private long mCourseIdExtras9;
    private long mTeeIdExtras9;
    private RoundCursor mRoundCursor;
    private boolean isClick = false;
    public static String extType;

    /**
     * Opens the score card for mRoundId, choosing the horizontal or vertical layout from
     * preferences, then closes this screen.
     */
    protected class CallScoreCardTask extends AsyncTask<String, Object, Integer> {
        private ProgressDialog mpPrDialog;
        private Context ctx;
        String roundId = "";
        boolean is9Hole = false;

        public CallScoreCardTask(Context ctx) {
            this.ctx = ctx;
            mpPrDialog = new ProgressDialog(this.ctx);
        }

        @Override
        protected Integer doInBackground(String... arg0) {
            GolfDatabase db = GolfDatabase.getInstance(ctx);

            RoundCursor round = db.getRoundForName(mRoundId);

            // A non-empty server id passed to this screen takes precedence over the one stored on
            // the local round.
            if (mCurRoundId != null && !mCurRoundId.equals("")) {
                roundId = mCurRoundId;
            } else {
                roundId = round.getYourGolfId();
            }

            HoleCursor holes = db.getTeeHoles(mTeeId, 0, 0);
            // A tee with nine or fewer holes, including none, is treated as a nine-hole round.
            if (holes.getCount() <= 9)
                is9Hole = true;
            else
                is9Hole = false;
            holes.close();

            Intent run = null;
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
            // If the preference was never set, the vertical card is used.
            boolean isPortrait = sharedPrefs.getBoolean(getString(R.string.score_card_portrait), true);
            if (!isPortrait) {
                run = new Intent(ScoreInputAct.this, ScoreCard.class);
            } else {
                run = new Intent(ScoreInputAct.this, ScoreCardVertical.class);
            }

            run.putExtra("playing_round_id", mRoundId);
            run.putExtra("player_ids", mPlayerIds);
            run.putExtra("playing_tee_id", mTeeId);
            run.putExtra("playing_tee_id_extras9", mTeeIdExtras9);

            run.putExtra("flag_hdcp", true);
            run.putExtra("round_id", roundId);
            run.putExtra("request_save_memo", "request_save_memo");
            run.putExtra("play_nine", is9Hole);

            run.putExtra("playing_course_id", mCourseId);
            run.putExtra("playing_course_id_extras9", mCourseIdExtras9);
            run.putExtra("yourgolf", extType);
            run.putExtra("parent_activity", "ScoreInputAct");

            run.putExtra("request_golf_from_live", requestFromLive);

            startActivity(run);
            // Finishing after startActivity removes this screen, so Back from the card skips it.
            ScoreInputAct.this.finish();

            return 1;
        }

        @Override
        protected void onPreExecute() {
            mpPrDialog.setIndeterminate(true);
            mpPrDialog.setMessage(getString(R.string.msg_now_loading));
            mpPrDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            // doInBackground always returns 1 here, so the dialog is always dismissed.
            if (result == 1) {
                mpPrDialog.dismiss();
            }
        }
    }

    /**
     * Downloads the round with the given server id, stores it locally, then opens the score card
     * from the local copy. Returns 1 when the round exists locally and 0 otherwise.
     */
    protected class CallCheckDataOnserverTask extends AsyncTask<String, Object, Integer> {
        private ProgressDialog mpPrDialog;
        private Context ctx;
        private String mCurrentRoundId;
        Intent intent;
        private RoundDetailAPI roundAPI;
        private int action = 0;
        private long courseId;
        private Long teeId;
        private long[] playerIds;
        private Long teeExtrasId;

        public CallCheckDataOnserverTask(Context ct,
                                         String mCurrentRoundId) {
            this.ctx = ct;
            mpPrDialog = new ProgressDialog(ctx);
            this.mCurrentRoundId = mCurrentRoundId;
        }

        @Override
        protected void onPreExecute() {
            if (!mpPrDialog.isShowing()) {
                mpPrDialog.setIndeterminate(true);
                // Not cancelable, so the user cannot dismiss it while the download and insert run.
                mpPrDialog.setCancelable(false);
                mpPrDialog.setMessage(getString(R.string.msg_now_loading));
                mpPrDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... arg0) {

            roundAPI = new RoundDetailAPI();

            // Get data from web server,

            HashMap<String, Object> result = new HashMap<String, Object>();
            HashMap<String, String> dicParams = new HashMap<String, String>();
            dicParams.put("auth_token", Distance.getAuthTokenLogin(ctx));
            // The app parameter is "android" followed by the version name; a version name X gives
            // "androidX".
            dicParams.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));

            result = roundAPI.getSearchResult(dicParams, mCurrentRoundId);

            // A null result skips the insert but still falls through to the local lookup.
            if (result != null) {
                GetDataFromServer.InsertDataFromServer(mDb, mCurrentRoundId,
                        result);
            }

            // Check data from server in local
            mRoundCursor = mDb.getRoundsCusorByServerID(mCurrentRoundId.trim());

            if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                YgoLog.i(TAG, "CallCheckDataOnserverTask get data from local");
                mID = mRoundCursor.getId();
                playerIds = mDb.getPlayerIdsByRoundId(mID);

                // Re-queries by local id so the cursor holds the full round row for the course and
                // tee reads below.
                mRoundCursor = mDb.getRoundWithId(mID);

                courseId = mRoundCursor.getCourseId();
                teeId = mRoundCursor.getTeeId();
                teeExtrasId = mRoundCursor.getTeeExtras9Id();

                YgoLog.i(TAG, "CallCheckDataOnserverTask roundID=" + mID + "; courseId=" +  courseId);
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
                boolean isPortrait = sharedPrefs.getBoolean(getString(R.string.score_card_portrait), true);
                Intent intent;
                if (isPortrait)
                    intent = new Intent(ScoreInputAct.this, ScoreCardVertical.class);
                else
                    intent = new Intent(ScoreInputAct.this, ScoreCard.class);
                intent.putExtra("playing_round_id", mID);
                intent.putExtra("player_ids", playerIds);
                intent.putExtra("playing_tee_id", teeId);
                intent.putExtra("playing_tee_id_extras9", mTeeIdExtras9);
                intent.putExtra("round_id", mCurrentRoundId);
                // Same key as the put two lines above. The later put replaces that value, so the
                // receiver gets this round's own extras tee, not mTeeIdExtras9.
                intent.putExtra("playing_tee_id_extras9", teeExtrasId);
                intent.putExtra("request_save_memo", "request_save_memo");

                HoleCursor holes = mDb.getTeeHoles(teeId, 0, 0);
                if (holes.getCount() <= 9) {
                    intent.putExtra("play_nine", true);
                } else {
                    intent.putExtra("play_nine", false);
                }
                holes.close();

                mpPrDialog.dismiss();
                startActivity(intent);
                roundAPI = null;
                return 1;
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // On the success path the dialog was already dismissed in doInBackground, so the check
            // avoids a second dismiss.
            if (mpPrDialog.isShowing()) {
                mpPrDialog.dismiss();
            }

            if (result == 0) {
                // Only reached when doInBackground returned 0. On that path roundAPI is still set;
                // only the success path clears it.
                if (roundAPI.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
                    notifyMessage(R.string.yourgolf_account_update_e111);
                }
            }

            // isClick becomes true after every check, whether or not the round was found.
            isClick = true;
            roundAPI = null;
            super.onPostExecute(result);
        }
    }

    /**
     * Opens the analysis screen for the current round. Unlike the score card task, it leaves this
     * screen open.
     */
    private class CallAnalysisTask extends AsyncTask<String, Object, Integer> {
        private ProgressDialog mpPrDialog;
        private Context ctx;

        public CallAnalysisTask(Context ct) {
            this.ctx = ct;
            mpPrDialog = new ProgressDialog(ctx);
        }

        @Override
        protected Integer doInBackground(String... arg0) {
            Intent run = new Intent(ScoreInputAct.this, ScoreAnalysis.class);
            run.putExtra("playing_round_id", mRoundId);
            run.putExtra("player_ids", mPlayerIds);
            run.putExtra("playing_tee_id", mTeeId);
            run.putExtra("playing_tee_id_extras9", mTeeIdExtras9);

            startActivity(run);
            return 1;
        }

        @Override
        protected void onPreExecute() {
            mpPrDialog.setIndeterminate(true);
            mpPrDialog.setMessage(getString(R.string.msg_now_loading));
            mpPrDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result == 1) {
                mpPrDialog.dismiss();
            }
        }
    }

}
