package com.nordatra.golf.activity.score_input;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.TempScoreCursor;
import com.nordatra.golf.db.TempScoreDetailCursor;
import com.nordatra.golf.db.TempScoreDetailNaviCursor;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.SendLiveScoreAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.nordatra.golf.web.YourGolfScoreUploadAPI_St2;
import io.repro.android.Repro;
import java.util.ArrayList;
import java.util.List;

public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ActivityInputScoreNew.class.getSimpleName();

    /**
     * Its size sets how many per-hole memo preferences are cleared.
     */
    List<HoleScoreModel> _holeScores = new ArrayList<>();
    public long mRoundId;
    public long mCourseExtras9Id;
    private Constant.UPLOAD_STATUS_CODE mOobgolfResult;
    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;
    GolfDatabase mDb;
    private SharedPreferences pref;
    private boolean isEditScoreHalfRound;
    private boolean mAllUploadFlg ;
    private boolean isUploadingScore = false;
    protected RoundClubSetInfo roundClubSet;
    /**
     * Uploads the round on a background thread. The result is handled one way when mAllUploadFlg
     * is set (combined with mOobgolfResult) and another way when it is not (dialogs, toasts and
     * follow-up uploads).
     */
    protected class SendYourGolfScoreTask extends AsyncTask<String, Object, UPLOAD_STATUS_CODE> {
        private YourGolfScoreUploadAPI_St2 apiCLient;
        private Context mContext;

        public SendYourGolfScoreTask(Context context) {
            this.mContext = context;
        }

        @Override
        protected UPLOAD_STATUS_CODE doInBackground(String...strings) {
            // clear add player share during upload to yourgolfAPI
            YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_NAME", "");
            YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_HDCP", "");
            clearHoleMemoSharedPref(_holeScores.size());

            // Stays null if the API client constructor or uploadScore throws; the exception is
            // only logged.
            UPLOAD_STATUS_CODE res = null;
            try {
                apiCLient = new YourGolfScoreUploadAPI_St2(mContext);
                res = apiCLient.uploadScore(mRoundId);
                if(res == UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS){
                    Repro.setStringUserProfile("Rakuten cooperation", "NONE");
                }
            }catch (Exception e){
                YgoLog.e(e);
            }
            return res;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // GetWebUserLicenseTask checks this flag so that its own loading indicator does not
            // clash with the upload animation.
            isUploadingScore = true;
            showGifUploadScore();
        }


        @Override
        protected void onPostExecute(UPLOAD_STATUS_CODE aLong) {
            super.onPostExecute(aLong);
            isUploadingScore = false;
            hideGifUploadScore();
            // The half-round edit mark is reset in both preferences and the database after every
            // upload attempt, success or not.
            if (isEditScoreHalfRound) {
                pref.edit().putBoolean("IS_EDIT_SCORE_HALF_ROUND", false).apply();
                mDb.updateScoreHalfRound(mRoundId, false);
            }

            if(mAllUploadFlg){
                // Stored so showResult can report it together with mOobgolfResult.
                mYourGolfResult = aLong;
                if(mYourGolfResult == UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                    // Temp tables are dropped only when Distance.GetPreferHistory is set, matching
                    // the branch in PauseNotSaveTask that relies on them.
                    if(Distance.GetPreferHistory(getBaseContext())) mDb.dropTempTables();
                    YgoSettings.putBoolean(ActivityInputScoreNew.this, "LIVE_PLAYING", false);
                    mDb.updateRoundPlaying(mRoundId, false); // false == no_playing

                    // Update DATA CACHE
                    mDb.updateCachePlayIng(IdPlaying, false);
                    YgoSettings.setPlayingHoleNumber(ActivityInputScoreNew.this, 0, false);
                    SetShareFer();
                    showDialogUploadSucess();
                }else{
                    // A failure is shown only once the other result is no longer NONE.
                    if(mOobgolfResult != UPLOAD_STATUS_CODE.NONE) showResult();
                }
            }else {
                // Only the four listed codes count as errors. Every other code, YOURGOLF_SUCCESS
                // included, falls through to the success branch.
                switch (aLong) {
                    case YOURGOLF_INVALID_TOKEN:
                        showDialog(16);
                        break;
                    case YOURGOLF_UNEXPECTED_ERROR:
                        Utils.ToastNoNetwork(mContext);
                        break;
                    case YOURGOLF_ERROR:
                        Utils.ToastNoNetwork(ActivityInputScoreNew.this);
                        break;
                    case YOURGOLF_NO_SETTINGS:
                        showDialog(15);
                        break;

                    //sucess
                    default:
                        Toast.makeText(ActivityInputScoreNew.this, R.string.send_success, Toast.LENGTH_LONG).show();
                        YgoSettings.setPlayingHoleNumber(ActivityInputScoreNew.this, 0, false);
                        try{
                            if (mDb != null) {
                                mDb = GolfDatabase.getInstance(ActivityInputScoreNew.this);
                            }

                            if(Distance.GetPreferHistory(getBaseContext())) {
                                mDb.dropTempTables();
                            }

                            if (mDb != null) {
                                mDb = GolfDatabase.getInstance(ActivityInputScoreNew.this);
                            }
                            // Disable the flag Live Playing
                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ActivityInputScoreNew.this);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putBoolean("LIVE_PLAYING", false);
                            editor.commit();
                            mDb.updateRoundPlaying(mRoundId, false); // false == no_playing

                            // Update DATA CACHE
                            mDb.updateCachePlayIng(IdPlaying, false);
                        }catch(Exception e){
                            YgoLog.e(e);
                        }

                        String memoText = PreferenceManager.
                                getDefaultSharedPreferences(ActivityInputScoreNew.this)
                                .getString("save_memo_text_key", "");
                        YgoLog.i(TAG, "Memo is ++++++"+memoText);
                        YgoLog.i(TAG, "Current Round Id is +++++++"+apiCLient.getRoundId());
                        SetShareFer();
                        // Without a server round id, the category is not saved and the memo upload
                        // is skipped.
                        if (apiCLient.getRoundId() != null) {
                            RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);
                            saveCategory(roundCursor.getCategory(), apiCLient.getRoundId());
                        }

                        if (memoText == null || memoText.equals("") || apiCLient.getRoundId() == null) {
                            // no memo to upload: refresh the license and score totals directly
                            new GetWebUserLicenseTask(ActivityInputScoreNew.this).execute();
                        } else {
                            // Runs only when a memo is saved and the server returned a round id.
                            new UpdateMemoToServer(apiCLient.getRoundId(), memoText).execute();
                        }
                        // The photo upload starts in both memo branches, even when the server
                        // round id is null.
                        new UpdateRoundPhotoToServer("" + mRoundId, apiCLient.getRoundId()).execute();

                        //upload round golf club ids
                        ClubSetUtil.uploadRoundClubSet(ActivityInputScoreNew.this, service, apiCLient.getRoundId(), roundClubSet, new ServiceListener<Boolean>() {
                            @Override
                            public void onPreExecute() {
                            }

                            // The callbacks are empty, so the club-set upload result never changes
                            // this screen.
                            @Override
                            public void onPostExecute(Boolean aBoolean) {
                            }

                            @Override
                            public void onError(Constant.ErrorServer errorServer) {
                            }
                        });

                        break;

                }
            }
        }
    }

    /**
     * Ends the round without keeping the edits. With history set, the scores are restored from the
     * temp tables; otherwise the round is deleted.
     */
    private class PauseNotSaveTask extends AsyncTask<String, Integer, Integer> {

        private ProgressDialog mDialog;


        @Override
        protected void onPreExecute() {
            showLoading();
        }

        @Override
        protected Integer doInBackground(String... strings) {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ActivityInputScoreNew.this);
            YgoSettings.putBoolean(ActivityInputScoreNew.this, "LIVE_PLAYING", false);
            //clear player share on pause score
            YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_NAME","");
            YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_HDCP", "");
            clearHoleMemoSharedPref(_holeScores.size());
            // Read here so the cache update below, and later uploads, use the current server
            // playing id.
            IdPlaying = pref.getString(getString(R.string.pref_id_server_playing), "").trim();
            mDb.updateRoundPlaying(mRoundId, false); // false == no_playing


            // Update DATA CACHE
            mDb.updateCachePlayIng(IdPlaying, false);
            // The current row is read before moving, so the cursor is expected to start on its
            // first row. With no scores, nothing is deleted here, not even by round id.
            if(Distance.GetPreferHistory(getBaseContext())) {
                ScoreCursor mCursor = mDb.getScores(mRoundId);
                boolean haveScore = mCursor.getCount() > 0;
                while (haveScore) {

                    mDb.deleteScoreDetails(mCursor.getId());
                    mDb.deleteScoreDetailsNavi(mCursor.getId());
                    haveScore = mCursor.moveToNext();
                    if (!haveScore) {
                        // Runs once, after the last score's details and navi rows have been
                        // removed.
                        mDb.deleteScoreByRoundID(mRoundId);
                    }
                }


                // Temp rows are copied back under their original ids, so the detail rows still
                // point at the right scores.
                TempScoreCursor c = mDb.getTempScoreByRoundID(mRoundId);

                boolean haveTempScore = c.getCount() > 0;

                while (haveTempScore) {
                    // GB is stored as an int; only 1 maps to true.
                    mDb.createScore(c.getId(), c.getRoundId(), c.getHoleId(), c.getPlayerId(), c.getHoleScore(),
                            c.getGameScore(), c.getFairway(), c.getFairwayClub(), c.getGB() ==1, c.getWH(), c.getOB(), c.getMemo(), c.isPuttDisabled());
                    TempScoreDetailCursor detailCursor = mDb.getTempScoreDetailsByScoreId(c.getId());

                    boolean haveTempScoreDetail = detailCursor.getCount() > 0;

                    while (haveTempScoreDetail) {
                        mDb.createScoreDetail(detailCursor.getId(), detailCursor.getScoreId(), 0, detailCursor.getShotNumber(), detailCursor.getLatitude(), detailCursor.getLongitude(), detailCursor.getClub(), detailCursor.getShotResult());
                        haveTempScoreDetail = detailCursor.moveToNext();
                    }
                    detailCursor.close();

                    TempScoreDetailNaviCursor detailNaviCursor = mDb.getTempScoreNaviDetailsByScoreId(c.getId());

                    boolean haveTempScoreDetailNavi= detailNaviCursor.getCount() > 0;

                    while (haveTempScoreDetailNavi) {
                        mDb.createScoreDetailNavi(detailNaviCursor);
                        haveTempScoreDetailNavi = detailNaviCursor.moveToNext();
                    }
                    detailNaviCursor.close();


                    haveTempScore = c.moveToNext();
                }
                c.close();


                // Dropped only after every temp score, detail and navi row has been copied back.
                mDb.dropTempTables();

            }else{
                if (mCourseExtras9Id == -1) {
                    // delete Round here
                    mDb.deleteHistory(mRoundId);
                } else {
                    mDb.deleteHistory(mRoundId);
                }
            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer integer) {

            // Clear dir here
            FileUtil.clearNaviDir(getBaseContext());
            hideLoading();
            Distance.SetPreferHistory(getBaseContext(), false);
            if (isEditScoreHalfRound) {
                // CLEAR_TOP returns to an existing GolfTop instead of stacking a new one on top of
                // this screen.
                Intent intentToMenu = new Intent(ActivityInputScoreNew.this, GolfTop.class);
                intentToMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Distance.SetPreferHistory(getBaseContext(), false);
                startActivity(intentToMenu);
                pref.edit().putBoolean("IS_EDIT_SCORE_HALF_ROUND", false).apply();
            } else {
                finish();
            }
        }
    }


    /**
     * Assigned in PauseNotSaveTask from preferences. The upload path uses whatever value it holds
     * at that moment.
     */
    String IdPlaying;


    private class OpenLeaderBoardTask extends AsyncTask<Void, Void, ErrorServer> {
        ErrorServer status = ErrorServer.NONE;

        @Override
        protected ErrorServer doInBackground(Void... voids) {
            SendLiveScoreAPI sendLiveScoreAPI = new SendLiveScoreAPI(ActivityInputScoreNew.this);
            // Failed live scores are resent only when no live-score update is in progress;
            // otherwise NONE is returned.
            if(!sendLiveScoreAPI.isUpdatingLiveScore) {
                sendLiveScoreAPI.sendAllFailLiveScores();
                return sendLiveScoreAPI.getmResult();
            }
            else{
                YgoLog.e("is updating live ...wait!!!");
            }
            return status;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(R.string.msg_now_loading);
        }

        @Override
        protected void onPostExecute(ErrorServer status) {
            hideLoading();
            // Stays empty if the round is not found, so the URL then carries an empty live id.
            String live = "";
            RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);
            if (roundCursor != null && roundCursor.getCount()>0){
                live = roundCursor.getLiveId();
                roundCursor.close();
            }
            // The ":live_id" placeholder is substituted, e.g. id "123" gives ".../123/..." in
            // place of ".../:live_id/...".
            openStandardBrowser(Constant.URL_LIVE_LEADERBOARD.replace(":live_id", live));
        }
    }

    private class MoveHoleTask extends AsyncTask <Long, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }
        @Override
        protected Void doInBackground(Long... aLong) {
            // Expects at least one argument, the hole id to move to.
            moveToHoleId(aLong[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // UI work waits for onPostExecute because it must run on the main thread.
            updateUIAfterMoveHole(true);
            hideLoading();


        }
    }


    private class GetWebUserLicenseTask extends AsyncTask<Void, Void, String> {

        private Context mContext;
        private ProgressDialog mProgressDialog;

        public GetWebUserLicenseTask(Context context) {
            mContext = context;
        }

        @Override
        protected String doInBackground(Void... voids) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            String auth_token_key = mContext.getString(R.string.yourgolf_account_auth_token_key);
            String auth_token_value = pref.getString(auth_token_key, "");

            String request_url = Constant.URL_GOLFDB + "/v1/accounts/me.json";
            Uri.Builder uri = Uri.parse(request_url).buildUpon();
            uri.appendQueryParameter("auth_token", auth_token_value)
                    .appendQueryParameter("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
            YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(ActivityInputScoreNew.this);

            return api.sendRequestGetMethod(uri.toString(), 6);
        }

        @Override
        protected void onPreExecute() {
            // While a score upload is running, its animation stands in for this loading dialog.
            if (!isUploadingScore) {
                showLoading(R.string.msg_now_loading);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Must match the condition in onPreExecute so that only a dialog that was shown gets
            // hidden.
            if (!isUploadingScore) {
                hideLoading();
            }

            // The raw response is kept before the score totals are requested.
            purchaseStatus = result;
            List<Task> listTasks = new ArrayList<Task>();
            listTasks.add(createScoreTotalTaskGetTotal());

            callWebAPI(listTasks);
        }
    }

    private String purchaseStatus = "";

}
