/*
 * Drives the round-history detail screen. It loads one round by its server id, syncs that round's
 * scores from the server into the local GolfDatabase, and feeds the results to a
 * HistoryDetailInterface view. initData must run first: it sets mCurrentRoundId and, when a local
 * round exists, mRoundCursor, mID, playerIds and the tee ids, which later methods read. Background
 * work runs in AsyncTask subclasses. Their doInBackground calls the web APIs and the database, and
 * their onPostExecute updates the view, shows toasts or starts activities through
 * startActivityListener. Per-round statistics are computed from score-card cursors into shared
 * counter fields and handed to the view as an AnalysisDetailV2.
 */
package com.nordatra.golf.activity.history_detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.FragmentPlayHistory;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.SearchRound.SearchRoundNew;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisAct;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.movie_score_editor.MovieScoreCreationActivity;
import com.nordatra.golf.activity.photo_movie_score.PhotoService;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_scorecard.PhotoScoreFrameAct;
import com.nordatra.golf.activity.score_card.Extras;
import com.nordatra.golf.activity.score_card.ScoreCard;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.activity.score_input.GetDataFromServer;
import com.nordatra.golf.activity.score_input.HalfScoreInput;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HalfScoreCursor;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.ScoreDetailNaviCursor;
import com.nordatra.golf.db.TotalScoreCursor;
import com.nordatra.golf.domain.AgencyRequestObj;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.GoraGolfCourseDetailResult;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.ObHistoryAnalysisAvgAPI;
import com.nordatra.golf.object.ObHistoryStaticYourGolfAPI;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.CourseGetAPIJson;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.GetScoreCardApi;
import com.nordatra.golf.web.GoraGolfCourseDetailApi;
import com.nordatra.golf.web.HistoryStatisticsAnalysisAvgAPI;
import com.nordatra.golf.web.HistoryStatisticsYourGolfAPI;
import com.nordatra.golf.web.RoundDetailAPI;
import com.nordatra.golf.web.RoundEditAPI;
import com.nordatra.golf.web.ScoreInputRequestAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * Implements PhotoService.OnPhotoListener so the PhotoService built in the constructor can report
 * back through onSyncPhotoFinish, which closes the shared progress dialog.
 */
public class HistoryDetailPresenter implements PhotoService.OnPhotoListener {
    private String TAG = HistoryDetailPresenter.class.getName();
    Context context;
    /**
     * Shared database instance from GolfDatabase.getInstance; every local read and write in this
     * presenter goes through it.
     */
    private GolfDatabase mDb;
    /**
     * Local row id of the round, taken from the round cursor. It is declared static, so its value
     * is shared by every instance of this presenter and keeps the last value set until another
     * round is loaded. It is 0 until a local round row is found.
     */
    private static long mID = 0;
    /**
     * Local ids of the round's players in the order the database returns them. Index 0 is treated
     * as the current player through getPlayerId(0). Stays null until a local round is found.
     */
    private long[] playerIds;
    HistoryDetailInterface viewInterface;
    /**
     * Round summary shown on screen. It comes from the launching intent, or it is cloned from the
     * server score card on the deep-link path by getAndCheckRoundInfo. Date, weather and category
     * edits write into it after the server accepts them.
     */
    private HistoryObj mPlayHistory;
    /**
     * Server-side round id. It is the empty string until initData sets it, and it is the key for
     * the API calls and for looking up the local round by server id.
     */
    private String mCurrentRoundId;
    private String mCourseId;
    /**
     * Filled together with mClubUrl by getClubInfo or getAgencyClubInfo from the club info API,
     * and later handed to GetGoraGolfCourseDetailTask. Empty until a club lookup succeeds.
     */
    private String mRakutenId;
    private String mClubUrl;
    /**
     * Club extension type read from the local round after a download. It is passed on as the
     * "yourgolf" extra to the score input and score card screens.
     */
    private String extType;
    /**
     * Cursor on the local round row. When it is null or empty, the round has not been downloaded
     * yet, and that is how downloadScore chooses between a full insert and an incremental update.
     * Closed in clean().
     */
    private RoundCursor mRoundCursor;
    /**
     * Course and tee ids of the round plus those of the extra nine-hole course and tee. They are
     * copied from mRoundCursor whenever the round is loaded and passed to the score screens as
     * intent extras.
     */
    private long courseId, teeId, teeExtras9Id, courseExtras9Id;
    /**
     * First hole of the round: 1 when the round's hall value is "hole_one", and 10 for any other
     * value.
     */
    private int holeStart;
    /**
     * Sentinel result of LoadDataTask, kept apart from 0 (failure) and 1 (success). It means the
     * deep-link round could not be read with a course id, and onPostExecute then finishes the
     * screen through finishAndProcess.
     */
    private int ROUND_NOT_EXISTS_ERROR = 99;
    /**
     * True when initData found no "round_id" extra and took the round id from the deep-link
     * parameter. In that case LoadDataTask first fetches and checks the round on the server.
     */
    private boolean mIsStartFromAnotherApp = false;
    private PhotoService photoService;
    private APIInterfaceImpl apiInterface;

    /**
     * Starts the id strings empty so later isEmpty and equals checks never see null. The auth
     * token for PhotoService is read from default shared preferences and is the empty string when
     * nothing is stored. The presenter registers itself as the photo listener right away.
     */
    public HistoryDetailPresenter(Context context, HistoryDetailInterface historyDetailInterface, APIInterfaceImpl apiInterface) {
        super();
        mCurrentRoundId = "";
        mCourseId = "";
        mRakutenId = "";
        mClubUrl = "";
        this.context = context;
        this.viewInterface = historyDetailInterface;
        this.mDb = GolfDatabase.getInstance(context);
        String authToken = PreferenceManager.getDefaultSharedPreferences(this.context).getString(this.context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        this.photoService = new PhotoService(this.mDb, this.context, authToken, apiInterface);
        this.photoService.setOnPhotoListener(this);
        this.apiInterface = apiInterface;
    }

    /**
     * Registers this presenter again as the photo listener on every resume, so PhotoService
     * callbacks are routed to this instance.
     */
    public void onResume() {
        photoService.setOnPhotoListener(this);
    }

    /**
     * True when any local round is flagged as currently playing; editScore and editHalfScore
     * refuse to open score input in that case.
     */
    public boolean isPlayingRound() {
        return mDb.findRoundByPlaying(true);
    }

    /**
     * A round counts as an agency request when its agency request id passes isValidId.
     * mPlayHistory must already be set by initData or getAndCheckRoundInfo, or this throws a
     * NullPointerException.
     */
    public boolean isAgencyRequestRound() {
        return isValidId(mPlayHistory.getAgencyRequestId());
    }

    /**
     * Accepts an id only if it is non-null, not the literal text "null" and not empty. For
     * example, "" and "null" both give false, and "12" gives true.
     */
    public boolean isValidId(String id) {
        return (id != null) && !"null".equals(id) && (id.length() > 0);
    }

    public HistoryObj getPlayHistory() {
        return mPlayHistory;
    }

    public String getCourseId() {
        return mCourseId;
    }


    public String getCurrentRoundId() {
        return mCurrentRoundId;
    }

    public RoundCursor getRoundCursor() {
        return mRoundCursor;
    }

    public String getClubUrl() {
        return mClubUrl;
    }

    public String getRakutenId() {
        return mRakutenId;
    }

    /**
     * Releases what the screen holds open: the round cursor and the shared progress dialog used by
     * syncPhotosCloud. Both checks let it run even when neither was ever created.
     */
    public void clean() {
        if (mRoundCursor != null)
            mRoundCursor.close();

        if(mpPrDialog != null && mpPrDialog.isShowing())
            mpPrDialog.dismiss();
    }

    /**
     * Reads the round id from the intent and loads the local round if one exists. A normal launch
     * carries "round_id", "play_history", "club_name" and "course_name". Otherwise the id comes
     * from the bundle key START_FROM_DEEP_LINK_PARAM, and mPlayHistory stays unset until
     * LoadDataTask fetches it.
     */
    public void initData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null && intent.hasExtra("round_id")) {
            mIsStartFromAnotherApp = false;
            mCurrentRoundId = intent.getStringExtra("round_id");
            mPlayHistory = (HistoryObj) intent.getSerializableExtra("play_history");
            mPlayHistory.setClub_name(intent.getStringExtra("club_name"));
            mPlayHistory.setCourse_name(intent.getStringExtra("course_name"));
            mCourseId = mPlayHistory.getCourse_id();

            // Empties the bundle read above once the needed values have been copied out of it.
            bundle.clear();
        } else {
            // started from a deep link
            mIsStartFromAnotherApp = true;
            String strRoundId = bundle.getString("START_FROM_DEEP_LINK_PARAM");
            // An empty deep-link value leaves mCurrentRoundId as it was, which is the empty string
            // on a fresh presenter, so the method then only logs.
            if (!strRoundId.equals(""))
                mCurrentRoundId = strRoundId;

            // Clears the intent's data URI after the round id has been taken from the bundle.
            intent.setData(null);
        }
        if (!TextUtils.isEmpty(mCurrentRoundId)) {
            // Looks up the local round by server id. An empty cursor means the round was never
            // downloaded, and the download step will fetch it in full.
            mRoundCursor = mDb.getRoundsCusorByServerID(mCurrentRoundId);
            if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                // Only when a local row exists are mID, playerIds and the course and tee ids
                // filled here; otherwise downloadScore or downloadHalfScore sets them later.
                mID = mRoundCursor.getId();
                // プレイヤーIDリストを設定
                playerIds = mDb.getPlayerIdsByRoundId(mID);
                // ラウンド属性
                mRoundCursor = mDb.getRoundWithId(mID);
                courseId = mRoundCursor.getCourseId();
                teeId = mRoundCursor.getTeeId();
                courseExtras9Id = mRoundCursor.getCourseExtras9Id();
                teeExtras9Id = mRoundCursor.getTeeExtras9Id();
                holeStart = mRoundCursor.getHall().equals("hole_one") ? 1 : 10;
                YgoLog.d("HALL", mRoundCursor.getHall() + " == " + String.valueOf(mRoundCursor.getHallCount()));
            }

            // Without network nothing is loaded: after the no-network toast the view is only
            // re-enabled for clicks, so the screen keeps whatever it already shows.
            if (NetworkUtils.isNetworkAvailable(context)) {
                asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL);
            } else {
                Utils.ToastNoNetwork(context);
                viewInterface.setAbleClick(true);
            }
        } else {
            YgoLog.i(TAG, "Round id is empty");
        }
    }

    /**
     * Prepares and opens score input for a finished round stored as hole scores. It returns 0
     * without side effects when another round is already playing, and LoadDataTask reports that
     * through showDialogRoundPause. Otherwise it copies the round into temp tables, writes the
     * pause preferences, marks the round playing and returns 1. It also returns 1 when building
     * the intent fails after the copy. It runs on LoadDataTask's background thread.
     */
    private int editScore() {
        // 進行中のラウンドが無い場合は、スコア入力画面に遷移する。
        if (!mDb.findRoundByPlaying(true)) {
            // If creating the temp tables throws, they are dropped and created once more; an
            // exception from that second attempt propagates to LoadDataTask.
            try {
                mDb.createTempTables();
            } catch (Exception e) {
                mDb.dropTempTables();
                mDb.createTempTables();
            }
            // Copies each score row of the round into the temp score table, then that score's shot
            // details and navigation details, so score input works on the temp copy. One result
            // flag drives all three loops, and each loop stops when its cursor has no more rows.
            ScoreCursor sc = mDb.getScores(mRoundCursor.getId());
            boolean result = (sc.getCount() > 0);
            while (result) {
                mDb.insertRowTempScore(sc.getId(), sc.getRoundId(), sc.getHoleId(), sc.getPlayerId(),
                        sc.getHoleScore(), sc.getGameScore(), sc.getFairway(), sc.getFairwayClub(),
                        (sc.getGB() == 1), sc.getWH(), sc.getOB(), sc.getMemo(), sc.isPuttDisabled());

                ScoreDetailCursor details = mDb.getScoreDetailsByScoreId(sc.getId());

                result = (details.getCount() > 0);
                while (result) {
                    mDb.insertRowTempScoreDetail(details.getId(), details.getScoreId(),
                            details.getShotNumber(), details.getLatitude(), details.getLongitude(),
                            details.getClub(), details.getShotResult());

                    result = details.moveToNext();
                }
                details.close();
                ScoreDetailNaviCursor detailNavi = mDb.getScoreDetailNaviDataWithId(sc.getId());
                result = (detailNavi.getCount() > 0);
                while (result) {
                    mDb.insertRowTempScoreDetailNavi(detailNavi);
                    result = detailNavi.moveToNext();
                }
                detailNavi.close();

                result = sc.moveToNext();
            }
            sc.close();

            // pause 更新

            holeStart = mRoundCursor.getHall().equals("hole_one") ? 1 : 10;

            // These preferences tell score input where to resume. They hold the start hole, the
            // fact that play is not in the extra nine, the fact that input was opened from
            // history, the hole count, and the server id of the round now being played. commit
            // writes them synchronously, so they are stored before the input screen starts.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt(context.getString(R.string.pref_score_detail_pause), holeStart);
            editor.putBoolean(context.getString(R.string.pref_score_detail_pause_is_extras), false);
            editor.putBoolean(context.getString(R.string.pref_score_detail_history), true);
            editor.putLong(context.getString(R.string.pref_hole_num), mRoundCursor.getHallCount());
            editor.putInt(context.getString(R.string.pref_hole_start), holeStart);
            editor.putString(context.getString(R.string.pref_id_server_playing), mCurrentRoundId);
            editor.commit();

            HoleCursor hole = null;
            try {
                // Fetches the tee's holes from holeStart, and the first row's id becomes
                // playing_hole_id. If reading it throws, the id stays 0 and only an error is
                // logged.
                hole = mDb.getTeeHoles(teeId, holeStart, 0);
                long playingHoleId = 0;
                try {
                    playingHoleId = hole.getId();
                } catch (Exception e) {
                    YgoLog.e(TAG, "editScore Error:" + e.getMessage());
                }
                // プレイヤーIDリストを設定
                playerIds = mDb.getPlayerIdsByRoundId(mID);
                //設定変更の値の取得して入力画面変更
                Intent intent;
                // The input screen depends on the user setting: ActivityInputScoreNew in the new
                // input mode, ScoreInputAct otherwise.
                intent = new Intent(context, ScoreInputAct.class);
                if (YgoSettings.isNewInputScoreMode(context)) {
                    intent = new Intent(context, ActivityInputScoreNew.class);
                }
                // The history activity is finished before the input screen is started through the
                // view.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                intent.putExtra("TOP_ACTIVITY_INTENT", true);
                // The live extra is added when the live entry id, or failing that the live id, is
                // non-null, not "null" and non-empty. This is the same rule isValidId applies.
                if (mRoundCursor.getLiveEntryId() != null && !mRoundCursor.getLiveEntryId().equals("null") && mRoundCursor.getLiveEntryId().length() > 0) {
                    intent.putExtra("request_golf_from_live", "request_golf_from_live");
                } else {
                    if (mRoundCursor.getLiveId() != null && !mRoundCursor.getLiveId().equals("null") && mRoundCursor.getLiveId().length() > 0) {
                        intent.putExtra("request_golf_from_live", "request_golf_from_live");
                    }
                }

                //get handicap for current player
                RoundPlayerCursor objRoundPlayer = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundCursor.getId(), getPlayerId(0));
                // Handicap of the first player; 99 is sent when no round player row exists for
                // them.
                if (objRoundPlayer != null && objRoundPlayer.getCount() > 0)
                    intent.putExtra("cur_player_hadicap", objRoundPlayer.getPlayerHdcp());
                else
                    intent.putExtra("cur_player_hadicap", 99);
                intent.putExtra("playing_course_id", courseId);
                intent.putExtra("playing_tee_id", teeId);
                intent.putExtra("playing_course_id_extras9", courseExtras9Id);
                intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
                intent.putExtra("playing_round_id", mID);
                intent.putExtra("playing_hole_id", playingHoleId);
                intent.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
                intent.putExtra("player_ids", playerIds);
                intent.putExtra("round_id", mCurrentRoundId);
                intent.putExtra("yourgolf", extType);
                intent.putExtra("score", "score");
                // Closes the hole cursor, then flags the round as playing in both the round table
                // and the history cache before the input screen starts.
                hole.close();
                mDb.updateRoundPlaying(mID, true);
                mDb.updateCachePlayIng(mCurrentRoundId, true);
                viewInterface.startActivityListener(intent);
            } catch (Exception ex) {
                YgoLog.e(TAG, "editScore Error:" + ex.getMessage());
            }
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Same flow as editScore for rounds stored as half scores. It copies the half-score rows into
     * the temp table, writes the same pause preferences and opens HalfScoreInput. It flags the
     * round as playing only in the history cache through updateCachePlayIng. It returns 0 without
     * changes when another round is playing.
     */
    private int editHalfScore() {
        // 進行中のラウンドが無い場合は、スコア入力画面に遷移する。
        if (!mDb.findRoundByPlaying(true)) {
            try {
                mDb.createTempTables();
            } catch (Exception e) {
                mDb.dropTempTables();
                mDb.createTempTables();
            }

            // Each half-score row is copied with its total shot count cast to int, its hole part
            // and its extra flag.
            HalfScoreCursor sc = mDb.getHalfScoreByRoundId(mRoundCursor.getId());
            boolean result = (sc.getCount() > 0);
            while (result) {
                mDb.insertRowTempHalfScore(sc.getId(), sc.getRoundId(), sc.getPlayerId(), (int) sc.getTotalShot(), sc.getHolePart(), sc.getIsExtra());

                result = sc.moveToNext();
            }
            sc.close();

            // pause 更新

            holeStart = mRoundCursor.getHall().equals("hole_one") ? 1 : 10;

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt(context.getString(R.string.pref_score_detail_pause), holeStart);
            editor.putBoolean(context.getString(R.string.pref_score_detail_pause_is_extras), false);
            editor.putBoolean(context.getString(R.string.pref_score_detail_history), true);
            editor.putLong(context.getString(R.string.pref_hole_num), mRoundCursor.getHallCount());
            editor.putInt(context.getString(R.string.pref_hole_start), holeStart);
            editor.putString(context.getString(R.string.pref_id_server_playing), mCurrentRoundId);
            editor.commit();
            HoleCursor hole = null;
            try {
                hole = mDb.getTeeHoles(teeId, holeStart, 0);
                long playingHoleId = 0;
                try {
                    playingHoleId = hole.getId();
                } catch (Exception e) {
                    YgoLog.e(TAG, "editScore Error:" + e.getMessage());
                }
                // プレイヤーIDリストを設定
                playerIds = mDb.getPlayerIdsByRoundId(mID);
                Intent intent;
                // Always opens HalfScoreInput, whatever the new input mode setting is, and it does
                // not finish the current activity before starting it.
                intent = new Intent(context, HalfScoreInput.class);
                intent.putExtra("TOP_ACTIVITY_INTENT", true);
                if (mRoundCursor.getLiveEntryId() != null && !mRoundCursor.getLiveEntryId().equals("null") && mRoundCursor.getLiveEntryId().length() > 0) {
                    intent.putExtra("request_golf_from_live", "request_golf_from_live");
                } else {
                    if (mRoundCursor.getLiveId() != null && !mRoundCursor.getLiveId().equals("null") && mRoundCursor.getLiveId().length() > 0) {
                        intent.putExtra("request_golf_from_live", "request_golf_from_live");
                    }
                }
                //get handicap for current player
                RoundPlayerCursor objRoundPlayer = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundCursor.getId(), getPlayerId(0));
                if (objRoundPlayer != null && objRoundPlayer.getCount() > 0)
                    intent.putExtra("cur_player_hadicap", objRoundPlayer.getPlayerHdcp());
                else
                    intent.putExtra("cur_player_hadicap", 99);
                intent.putExtra("playing_course_id", courseId);
                intent.putExtra("playing_tee_id", teeId);
                intent.putExtra("playing_course_id_extras9", courseExtras9Id);
                intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
                intent.putExtra("playing_round_id", mID);
                intent.putExtra("playing_hole_id", playingHoleId);
                intent.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
                intent.putExtra("player_ids", playerIds);
                intent.putExtra("round_id", mCurrentRoundId);
                intent.putExtra("yourgolf", extType);
                intent.putExtra("score", "score");

                hole.close();
                mDb.updateCachePlayIng(mCurrentRoundId, true);
                viewInterface.startActivityListener(intent);
            } catch (Exception ex) {
                YgoLog.e(TAG, "editScore Error:" + ex.getMessage());
            }
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Starts GetClubInfoTask for the round's club extension id, which on success opens
     * SearchRoundNew with the club and mID. mRoundCursor must be set.
     */
    public void editHalfScoreToNormal() {
        GetClubInfoTask getClubInfoTask = new GetClubInfoTask(context, mRoundCursor.getColClubExtId());
        getClubInfoTask.execute();
    }

    /**
     * Runs GetAgencyRequestTask on the thread pool and hands it LoadDataTask's dialog, so the
     * agency task dismisses the dialog that LoadDataTask left open.
     */
    private void runTask(ProgressDialog mpPrDialog) {
        GetAgencyRequestTask task = new GetAgencyRequestTask(context, mpPrDialog);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    /**
     * Each call makes a new LoadDataTask, and the task type picks what happens after the round
     * data is synced. THREAD_POOL_EXECUTOR lets it run alongside other tasks instead of waiting in
     * the serial AsyncTask queue.
     */
    public void asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE task_type) {
        LoadDataTask task = new LoadDataTask(task_type);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
    }

    /**
     * Sends a new weather value for the round to the server. Only if the server reports success is
     * the value copied into the local round and into mPlayHistory.
     */
    private class updateWeatherTask extends AsyncTask<String, Void, Constant.UPLOAD_STATUS_CODE> {
        private ProgressDialog mDialog;
        private String weather = "";
        private Activity act;

        public updateWeatherTask(Activity act) {
            this.act = act;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(context);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(context.getString(R.string.msg_now_loading));
            // The dialog is shown only while the activity is not finishing; onPostExecute
            // dismisses it either way.
            if (!act.isFinishing())
                mDialog.show();
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(String... params) {
            // params[0] is the weather value. It is sent as the form field "weather" through the
            // same RoundEditAPI.updateRoundDate call the play-date task uses.
            weather = params[0];
            List param = new ArrayList<>();
            param.add(new BasicNameValuePair("weather", weather));
            RoundEditAPI roundEdit = new RoundEditAPI(context);
            Constant.UPLOAD_STATUS_CODE status = roundEdit.updateRoundDate(mCurrentRoundId, param);
            if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                YgoLog.d(TAG, "update to server done");
                RoundCursor rcurTemp = null;
                // The local round row may not exist. Lookup and update failures are ignored,
                // because the server already holds the new value.
                try {
                    rcurTemp = mDb.getRoundWithYgoId(mCurrentRoundId);
                } catch (Exception ex) {
                }
                if (rcurTemp != null) {
                    try {
                        mDb.updateRoundWeather(mCurrentRoundId, weather);
                    } catch (Exception ex) {
                    }
                }
            }
            return status;
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE status) {
            super.onPostExecute(status);
            // On success the in-memory history changes and the view redraws its totals. Each
            // failure status maps to its own toast, with the network message as the fallback.
            if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                mPlayHistory.setWeather(weather);
                viewInterface.setDataTotal();
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
                if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
                    Utils.ToastString(context, R.string.yourgolf_account_auth_token_key);
                } else if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
                    Utils.ToastString(context, R.string.yourgolf_round_id_not_found);
                } else if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
                    Utils.ToastString(context, R.string.yourgolf_round_id_dont_permission);
                } else if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    Utils.ToastString(context, R.string.status_send_error);
                } else {
                    Utils.ToastString(context, R.string.network_erro_or_not_connet);
                }
            }
        }
    }

    /**
     * Starts updateWeatherTask on the default AsyncTask executor. The activity is used only to
     * skip showing the dialog when it is finishing.
     */
    public void asyncUpdateWeatherTask(String weather, Activity act) {
        updateWeatherTask update = new updateWeatherTask(act);
        update.execute(weather);
    }

    /**
     * params must hold day, month and year in that order. The month follows Calendar.MONTH
     * numbering, so January is 0.
     */
    public void asyncUpdatePlayDateToServer(Activity act, Integer[] params) {
        updatePlayDateToServer update = new updatePlayDateToServer(act);
        update.execute(params);
    }

    /**
     * Sends a new play date for the round to the server. On success it updates the local round,
     * the history cache and mPlayHistory, and flags the top screens to reload their lists.
     */
    private class updatePlayDateToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {
        private ProgressDialog mDialog;
        Calendar c;
        private Activity act;

        public updatePlayDateToServer(Activity act) {
            this.act = act;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(context);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(context.getString(R.string.msg_now_loading));
            if (!act.isFinishing())
                mDialog.show();
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
            int day = params[0];
            int month = params[1];
            int year = params[2];
            // Starts from the current time and replaces only day, month and year. The sent
            // timestamp therefore keeps the current time of day and the device time zone, which
            // the Z pattern writes as a numeric offset.
            c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.YEAR, year);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            List param = new ArrayList<>();
            param.add(new BasicNameValuePair("play_date", df.format(c.getTime())));
            RoundEditAPI roundEdit = new RoundEditAPI(context);
            Constant.UPLOAD_STATUS_CODE status = roundEdit.updateRoundDate(mCurrentRoundId, param);
            if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                // These static flags are read on the history and reserve-plan screens to decide
                // whether to reload their lists.
                FragmentPlayHistory.IS_RESET_PAGE = true;
                //refresh the history tab list
                GolfTop.isReloadUpdateHistory = true;
                GolfTop.isReloadUpdateHistoryScoreTop = true;
                GolfTop.isReloadUpdateReservePlan = true;
                GolfTop.isReloadUpdateReservePlanTop = true;
                YgoLog.d(TAG, "update to server done");

                //update to local later
                RoundCursor rcurTemp = null;
                try {
                    rcurTemp = mDb.getRoundWithYgoId(mCurrentRoundId);
                } catch (Exception ex) {
                }

                if (rcurTemp != null) {
                    try {
                        mDb.updateRoundPlayDate(mCurrentRoundId, c.getTimeInMillis());
                    } catch (Exception ex) {
                    }
                }
                // The history cache is updated whether or not the round exists locally, and
                // failures here are ignored.
                try {
                    mDb.updateHistoryCachePlaydate(mCurrentRoundId, c.getTimeInMillis());
                } catch (Exception ex) {
                }
            }
            return status;
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE status) {
            super.onPostExecute(status);
            if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                try {
                    // Uses the same Calendar value as the server request, so the screen, the local
                    // round and the server agree on the timestamp.
                    mPlayHistory.setPlaydate(c.getTimeInMillis());
                    viewInterface.setDataTotal();
                } catch (Exception ex) {

                }
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
                if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
                    Utils.ToastString(context, R.string.yourgolf_account_auth_token_key);
                } else if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
                    Utils.ToastString(context, R.string.yourgolf_round_id_not_found);
                } else if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
                    Utils.ToastString(context, R.string.yourgolf_round_id_dont_permission);
                } else if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    Utils.ToastString(context, R.string.status_send_error);
                } else {
                    Utils.ToastString(context, R.string.network_erro_or_not_connet);
                }
            }
            c = null;
        }
    }

    /**
     * Builds the minimal PlayedCourse (club name, course id and course name) that the analysis
     * screens receive as JSON.
     */
    private PlayedCourse historyObjToPlayedCourse(HistoryObj obj) {
        PlayedCourse course = new PlayedCourse();
        course.setClubName(obj.getClubName());
        course.setId(obj.getCourse_id());
        course.setName(obj.getCourse_name());
        return course;
    }

    /**
     * Deletes the round on the server, then flags it deleted locally and removes its history cache
     * entry. On success it sets the list reload flags and the screen goes back.
     */
    protected class CallDeleteScoreCardTask extends AsyncTask<String, Object, Integer> {
        private ProgressDialog mpPrDialog;
        CourseGetAPIJson getJson;

        public CallDeleteScoreCardTask() {
            mpPrDialog = new ProgressDialog(context);
        }

        @Override
        protected Integer doInBackground(String... params) {
            getJson = new CourseGetAPIJson(context);
            // Local changes happen only after the server delete succeeds, so a failed request
            // leaves the local data as it was.
            if (getJson.APIDeleteHistoryJson(mCurrentRoundId)) {
                mDb.updateRoundDelByRoundServerId(mCurrentRoundId, true);
                mDb.deleteHistoryCacheByRoundID(mCurrentRoundId);
                return 1;
            }
            return 0;
        }

        @Override
        protected void onPreExecute() {
            if (!mpPrDialog.isShowing()) {
                mpPrDialog.setIndeterminate(true);
                mpPrDialog.setCancelable(false);
                mpPrDialog.setMessage(context.getString(R.string.msg_now_loading));
                mpPrDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            try {
                if (mpPrDialog.isShowing())
                    mpPrDialog.dismiss();
            } catch (Exception e) {
            }
            if (result == 1) {
                FragmentPlayHistory.IS_RESET_PAGE = true;
                //refresh the history tab list
                GolfTop.isReloadUpdateHistory = true;
                GolfTop.isReloadUpdateHistoryScoreTop = true;
                GolfTop.isReloadUpdateReservePlan = true;
                GolfTop.isReloadUpdateReservePlanTop = true;
                viewInterface.activityBackPress();
            } else {
                // getJson was created in doInBackground, and its result code picks the error
                // toast. E0105 and E0111 have their own messages; any other code shows the network
                // error.
                if (getJson.getmResult().equals(Constant.ErrorServer.ERROR_E0105)) {
                    Utils.ToastString(context, R.string.yourgolf_account_update_e0105);
                } else if (getJson.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
                    Utils.ToastString(context, R.string.yourgolf_account_update_e111);
                } else {
                    Utils.ToastString(context, R.string.network_erro_or_not_connet);
                }

            }
            getJson = null;
            // Clicks are re-enabled after both outcomes.
            viewInterface.setAbleClick(true);
            super.onPostExecute(result);
        }
    }

    public void asyncCallDeleteScoreCardTask() {
        CallDeleteScoreCardTask task = new CallDeleteScoreCardTask();
        task.execute();
    }

    /**
     * Maps the category choice to the number the server and the database store: earnest 1, enjoy
     * 2, business 3, practice 4, and 0 for any other value, including null.
     */
    private int getCategoryInt(CategorySelectionView.CATEGORY_STATUS categoryStatus) {
        if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_EARNEST) {
            return 1;
        } else if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_ENJOY) {
            return 2;
        } else if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_BUSINESS) {
            return 3;
        } else if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_PRACTICE) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * Sends the chosen category to the server through apiInterface. On success the category is
     * written to the local round when it exists and to mPlayHistory, the history list is flagged
     * to reload and the totals are redrawn. On error the error's name is shown as a toast.
     */
    public void saveCategory(final CategorySelectionView.CATEGORY_STATUS categoryStatus, final Activity act) {
        // The round's server id is read from getRoundCursor(), so initData must have found the
        // local round first.
        apiInterface.updateCategory(context, getRoundCursor().getYourGolfId(),
                Distance.getAuthTokenLogin(GolfApplication.getContext()),
                getCategoryInt(categoryStatus),
                new ServiceListener<Void>() {

                    @Override
                    public void onPreExecute() {
                        mAct = act;
                        mDialog = new ProgressDialog(context);
                        mDialog.setIndeterminate(true);
                        mDialog.setMessage(context.getString(R.string.msg_now_loading));
                        if(! mAct.isFinishing()) {
                            mDialog.show();
                        }
                    }

                    @Override
                    public void onPostExecute(Void unused) {
                        RoundCursor rcurTemp = null;
                        try {
                            rcurTemp = mDb.getRoundWithYgoId(mCurrentRoundId);
                        } catch (Exception ignored) {
                        }
                        if (rcurTemp != null) {
                            try {
                                mDb.updateRoundCategoryDetail(mCurrentRoundId, getCategoryInt(categoryStatus));
                            } catch (Exception ignored) {
                            }
                        }
                        GolfTop.isReloadUpdateHistory = true;
                        mPlayHistory.setCategory(getCategoryInt(categoryStatus));
                        viewInterface.setDataTotal();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onError(Constant.ErrorServer errorServer) {
                        mDialog.dismiss();
                        Utils.ToastString(context, errorServer.name());
                    }
                });
    }

    ProgressDialog mDialog;
    Activity mAct;


    /**
     * Main loader. doInBackground may first verify a deep-link round. For LOAD_ALL it then fetches
     * course statistics, syncs the round's scores and runs the follow-up named by the task type:
     * club info and memos, opening the score card or an analysis screen, or starting score
     * editing. Results are 1 for success, 0 for failure and ROUND_NOT_EXISTS_ERROR for a deep-link
     * round that could not be read.
     */
    protected class LoadDataTask extends AsyncTask<String, Object, Integer> {
        private Constant.HISTORY_DETAIL_TASK_TYPE action = Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL;
        Intent intent;
        private ProgressDialog mpPrDialog;
        private RoundDetailAPI roundAPI;

        /**
         * The dialog is created on the calling thread and shown in onPreExecute; for agency rounds
         * it is handed on to GetAgencyRequestTask.
         */
        public LoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE type) {
            action = type;
            mpPrDialog = new ProgressDialog(context);
        }

        @Override
        protected void onPreExecute() {
            if (!mpPrDialog.isShowing()) {
                mpPrDialog.setIndeterminate(true);
                mpPrDialog.setCancelable(false);
                mpPrDialog.setMessage(context.getString(R.string.msg_now_loading));
                mpPrDialog.show();
            }

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... arg0) {

            // check for valid play_history_data generate from deeplinks
            if(mIsStartFromAnotherApp && !getAndCheckRoundInfo() ){
                return ROUND_NOT_EXISTS_ERROR;
            }


            if (action == Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL) {
                getShortAnalysis();
                getGnUserAvg();
                // Agency-request rounds skip the score download. The agency details load in a
                // separate task, club info comes from the round detail API, and the task returns 1
                // here.
                if (isAgencyRequestRound()) {
                    runTask(mpPrDialog);

                    roundAPI = new RoundDetailAPI();
                    getAgencyClubInfo(roundAPI);
                    viewInterface.updateClubInfo(mClubUrl);
                    roundAPI = null;

                    return 1;
                }
            }

            roundAPI = new RoundDetailAPI();

            // context must be a HistoryDetailActNew, or the cast throws. Its isHalfScore flag
            // chooses between the half-score and the full-score download.
            if (((HistoryDetailActNew) context).isHalfScore) {
                // A download failure ends the task only for follow-up actions; for LOAD_ALL the
                // round info is still displayed and club info and memos are still fetched.
                if (downloadHalfScore(roundAPI, action) == 0 && action != Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL)
                    return 0;
            } else {
                if (downloadScore(roundAPI, action) == 0 && action != Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL)
                    return 0;
            }
            viewInterface.displayRoundInfo();
            YgoLog.i(TAG, "CallCheckDataOnServerTask roundID=" + mID + "; type=" + extType);
            // Follow-up by task type. CHANGE_PLAY_DATE, CHANGE_WEATHER and any other type fall to
            // the default case and return 1, and onPostExecute opens the matching dialog.
            switch (action) {
                case LOAD_ALL:
                    getMemoFromServer();
                    getClubInfo();
                    viewInterface.updateClubAndRakutenInfo(mRakutenId, mClubUrl);
                    break;
                case OPEN_SCORE_CARD:
                    Intent intent;
                    // The score card orientation comes from a preference that defaults to true,
                    // which opens ScoreCardVertical.
                    if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.score_card_portrait), true)) {
                        intent = new Intent(context, ScoreCardVertical.class);
                    } else {
                        intent = new Intent(context, ScoreCard.class);
                    }
                    intent.putExtra("playing_round_id", mID);
                    intent.putExtra("player_ids", playerIds);
                    intent.putExtra("playing_tee_id", teeId);
                    intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
                    intent.putExtra("round_id", mCurrentRoundId);
                    intent.putExtra("playing_tee_id_extras9", mRoundCursor.getTeeExtras9Id());
                    intent.putExtra("request_save_memo", "request_save_memo");
                    intent.putExtra("yourgolf", extType);
                    intent.putExtra("half_score",((HistoryDetailActNew) context).isHalfScore);
                    // A tee with 9 holes or fewer marks a nine-hole round for the score card: 9
                    // rows gives play_nine true, and 18 gives false.
                    HoleCursor hc = mDb.getTeeHoles(teeId, 0, 0);
                    if (hc.getCount() <= 9) {
                        intent.putExtra("play_nine", true);
                    } else {
                        intent.putExtra("play_nine", false);
                    }
                    hc.close();
                    // The dialog is dismissed before the score card starts; onPostExecute checks
                    // isShowing before dismissing again.
                    mpPrDialog.dismiss();
                    viewInterface.startActivityListener(intent);
                    break;
                case OPEN_ANALYSIS:
                    //show & refresh data total Analysis
                    Gson gson = new Gson();
                    String couseJson = gson.toJson(historyObjToPlayedCourse(mPlayHistory));
                    // store data to preference shared and refresh data total analysis
                    {
                        // Stores the course JSON and copies the current period and category
                        // filters into the history-specific keys before
                        // AuTotalAnalysisActNew.show, which receives the same course JSON.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        prefs.edit().putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, couseJson).apply();
                        String period = prefs.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM, "");
                        prefs.edit().putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, period).apply();
                        int category = prefs.getInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, 0);
                        prefs.edit().putInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, category).apply();
                    }
                    AuTotalAnalysisActNew.show(context,couseJson);
                    mpPrDialog.dismiss();
                    break;
                case OPEN_ANALYSIS_ROUND:
                    intent = new Intent(context, AuTotalAnalysisAct.class);
                    intent.putExtra("playing_round_id", mID);
                    intent.putExtra("player_ids", playerIds);
                    intent.putExtra("playing_tee_id", teeId);
                    intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
                    gson = new Gson();
                    couseJson = gson.toJson(historyObjToPlayedCourse(mPlayHistory));
                    intent.putExtra("playing_course_json", couseJson);
                    intent.putExtra("BUNDLE_KEY_TO_TOTAL_ANALYSIS_ROUND", true);
                    intent.putExtra("half_score",((HistoryDetailActNew) context).isHalfScore);
                    viewInterface.startActivityListener(intent);
                    mpPrDialog.dismiss();
                    break;

                // Editing needs a local round; without one the case breaks out and the task
                // returns 1. editScore's result, including 0 when another round is playing,
                // becomes the task result.
                case EDIT_SCORE:
                    if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                        roundAPI = null;
                        return editScore();
                    }
                    break;
                case EDIT_HALF_CORE:
                    if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                        roundAPI = null;
                        return editHalfScore();
                    }
                    break;
                default:
                    break;
            }
            roundAPI = null;
            return 1;
        }

        /**
         * Runs on the UI thread. A deep-link failure ends the screen first. Otherwise the view is
         * initialised and cloud photos are synced. The outcome then leads to an error toast, the
         * pause dialog, or the date or weather dialog.
         */
        @Override
        protected void onPostExecute(Integer result) {
            YgoLog.e(TAG, "result: " + result);

            if(result == ROUND_NOT_EXISTS_ERROR ){
                if(mpPrDialog.isShowing())
                    mpPrDialog.dismiss();
                viewInterface.finishAndProcess(Constant.ROUND_CHECK_STATUS.USING_DIFFRENT_ACCOUNT);
                return;
            }

            // update value for analysis currently
            if (action == Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL && !isAgencyRequestRound()) {
                fetchAnalysisDataFromDatabase();
            }

            viewInterface.initView(mPlayHistory, mCourseId);
            // syncPhotosCloud shows the shared photo dialog, and onSyncPhotoFinish closes it when
            // PhotoService reports back.
            syncPhotosCloud(true);
            try {
                // For an agency LOAD_ALL the dialog is left open, because GetAgencyRequestTask was
                // given the same dialog and dismisses it itself.
                if ((!isAgencyRequestRound() || action != Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL) && mpPrDialog.isShowing())
                    mpPrDialog.dismiss();
            } catch (Exception e) {
            }

            if (result == 0) {
                // roundAPI is already cleared when editing was refused because a round is in progress
                if (roundAPI != null && roundAPI.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
                    Utils.ToastString(context, R.string.yourgolf_account_update_e111);
                } else {
                    viewInterface.showDialogRoundPause();
                }
            } else {
                // On success, CHANGE_PLAY_DATE and CHANGE_WEATHER open their pickers with the
                // freshly synced data. For other non-agency types, a missing local round still
                // leads to the network error toast.
                if (action == Constant.HISTORY_DETAIL_TASK_TYPE.CHANGE_PLAY_DATE) {
                    viewInterface.showPickerDialog(mPlayHistory);
                } else if (action == Constant.HISTORY_DETAIL_TASK_TYPE.CHANGE_WEATHER) {
                    viewInterface.showWeatherDialog();
                } else if (!isAgencyRequestRound()) {
                    if (mRoundCursor == null || mRoundCursor.getCount() <= 0)
                        Utils.ToastString(context, R.string.network_erro_or_not_connet);
                }
            }
            viewInterface.setAbleClick(true);
            roundAPI = null;
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches the account's statistics for this course and passes them to the view. It is skipped
     * when the course id is empty or "null", and it runs on the task's background thread.
     */
    private void getShortAnalysis() {
        if (mCourseId != null && !mCourseId.equals("") && !mCourseId.equalsIgnoreCase("null")) {
            HistoryStatisticsYourGolfAPI historyGnObj = new HistoryStatisticsYourGolfAPI(context);
            ObHistoryStaticYourGolfAPI ob = historyGnObj.sendRequireStatisticsHistory(Distance.getAuthTokenLogin(context),
                    null, null, mCourseId, false, null, null);

            YgoLog.d("#20589", ob.toString());
            viewInterface.updateShortAnalysis(ob);
        }
    }

    /**
     * Fetches average statistics for this course, with the same course id check, and hands them to
     * the view.
     */
    private void getGnUserAvg() {
        if (mCourseId != null && !mCourseId.equals("") && !mCourseId.equalsIgnoreCase("null")) {
            HistoryStatisticsAnalysisAvgAPI historyGnObj = new HistoryStatisticsAnalysisAvgAPI(context);
            ObHistoryAnalysisAvgAPI ob = historyGnObj.sendRequireStatisticsHistory(mCourseId);

            viewInterface.updateUserGnAvg(ob);
        }
    }

    /*
     * Sort the scores of each player
     * @param list
     * return list with sorted scores
     * */
    private List<PlayerObj> sortScoreByHoleNumber(List<PlayerObj> list) {
        // Sorts each player's score list in place with Collections.sort, using the elements' own
        // ordering. It returns the same player objects in their original order, and empty lists
        // are left as they are.
        List<PlayerObj> lstReturn = new ArrayList<>();
        ArrayList lstTempScore;
        for (PlayerObj item : list) {
            lstTempScore = item.getArrScoreObj();
            if (lstTempScore.size() > 0) {
                Collections.sort(lstTempScore);
            }
            item.setArrScoreObj(lstTempScore);
            lstReturn.add(item);
        }
        return lstReturn;
    }


    /**
     * Brings the local round in line with the server. With no local round it fetches the whole
     * round, inserts it and reloads the ids. With one, it sends the stored update date as
     * updated_at and applies the response only when the API reports no error. It returns 0 when
     * the first fetch gives null or when no local round is found afterwards, and 1 otherwise.
     */
    private int downloadScore(RoundDetailAPI roundAPI, Constant.HISTORY_DETAIL_TASK_TYPE action) {
        HashMap<String, Object> rsMap;
        HashMap<String, String> args = new HashMap<String, String>();
        //create arguments for API
        args.put("auth_token", Distance.getAuthTokenLogin(context));

        // Builds the app field as "android" followed by the application's version name.
        args.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
        //check data available
        if (mRoundCursor == null || mRoundCursor.getCount() <= 0) {
            rsMap = roundAPI.getSearchResult(args, mCurrentRoundId);
            if(rsMap == null)
                return 0;
            // Each player's scores are sorted before the response is inserted into the database.
            rsMap.put("players", sortScoreByHoleNumber((List<PlayerObj>) rsMap.get("players")));
            if (rsMap == null) {
                if (action == Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                GetDataFromServer.InsertDataFromServerBoolen(mDb, mCurrentRoundId, rsMap);
                mRoundCursor = mDb.getRoundsCusorByServerID(mCurrentRoundId.trim());
                if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                    mID = mRoundCursor.getId();
                    // プレイヤーIDリストを設定
                    playerIds = mDb.getPlayerIdsByRoundId(mID);
                    extType = mRoundCursor.getColClubExtType();
                    // ラウンド属性
                    mRoundCursor = mDb.getRoundWithId(mID);
                    courseId = mRoundCursor.getCourseId();
                    teeId = mRoundCursor.getTeeId();
                    teeExtras9Id = mRoundCursor.getTeeExtras9Id();
                } else {
                    return 0;
                }
            }

        } else {
            //check data with server
            if (mRoundCursor.getUpdateDate() == null || mRoundCursor.getUpdateDate().equals("")) {
            } else {
                // updated_at is sent only when the local round has a stored, non-empty update
                // date.
                args.put("updated_at", String.valueOf(mRoundCursor.getUpdateDate()));
            }
            rsMap = roundAPI.getSearchResult(args, mCurrentRoundId);
            // A null response or an error code leaves the local data untouched; the round is still
            // reloaded below.
            if (rsMap != null && roundAPI.getmResult().equals(Constant.ErrorServer.NONE)) {
                /* 点数を正しい順序をで並べ替え */
                rsMap.put("players", sortScoreByHoleNumber((List<PlayerObj>) rsMap.get("players")));
                GetDataFromServer.UpdateDataFromServer(mDb, mCurrentRoundId, rsMap, teeId, teeExtras9Id);
            }
            // Reloads after a possible update, so the ids come from fresh rows. The method fails
            // only if the round is missing locally.
            mRoundCursor = mDb.getRoundsCusorByServerID(mCurrentRoundId.trim());
            if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                mID = mRoundCursor.getId();
                // プレイヤーIDリストを設定
                playerIds = mDb.getPlayerIdsByRoundId(mID);
                extType = mRoundCursor.getColClubExtType();
                // ラウンド属性
                mRoundCursor = mDb.getRoundWithId(mID);
                courseId = mRoundCursor.getCourseId();
                teeId = mRoundCursor.getTeeId();
                teeExtras9Id = mRoundCursor.getTeeExtras9Id();
            } else {
                return 0;
            }
        }

        return 1;
    }

    /**
     * Half-score counterpart of downloadScore. It uses the same insert-or-update logic and return
     * values, but calls the half-round endpoints and the half-score insert and update routines.
     */
    private int downloadHalfScore(RoundDetailAPI roundAPI, Constant.HISTORY_DETAIL_TASK_TYPE action) {
        HashMap<String, Object> rsMap;
        HashMap<String, String> args = new HashMap<String, String>();
        //create arguments for API
        args.put("auth_token", Distance.getAuthTokenLogin(context));

        args.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
        //check data available
        if (mRoundCursor == null || mRoundCursor.getCount() <= 0) {
            rsMap = roundAPI.getSearchResultHalfRound(args, mCurrentRoundId);
            if(rsMap == null)
                return 0;
            rsMap.put("players", sortScoreByHoleNumber((List<PlayerObj>) rsMap.get("players")));
            if (rsMap == null) {
                if (action == Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                GetDataFromServer.InsertDataHalfScoreFromServer(mDb, mCurrentRoundId, rsMap);
                mRoundCursor = mDb.getRoundsCusorByServerID(mCurrentRoundId.trim());
                if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                    mID = mRoundCursor.getId();
                    // プレイヤーIDリストを設定
                    playerIds = mDb.getPlayerIdsByRoundId(mID);
                    extType = mRoundCursor.getColClubExtType();
                    // ラウンド属性
                    mRoundCursor = mDb.getRoundWithId(mID);
                    courseId = mRoundCursor.getCourseId();
                    teeId = mRoundCursor.getTeeId();
                    teeExtras9Id = mRoundCursor.getTeeExtras9Id();
                } else {
                    return 0;
                }
            }

        } else {
            //check data with server
            if (mRoundCursor.getUpdateDate() == null || mRoundCursor.getUpdateDate().equals("")) {
            } else {
                args.put("updated_at", String.valueOf(mRoundCursor.getUpdateDate()));
            }
            rsMap = roundAPI.getSearchResultHalfRound(args, mCurrentRoundId);
            if (rsMap != null && roundAPI.getmResult().equals(Constant.ErrorServer.NONE)) {
                /* 点数を正しい順序をで並べ替え */
                rsMap.put("players", sortScoreByHoleNumber((List<PlayerObj>) rsMap.get("players")));
                GetDataFromServer.UpdateDataHalfRoundFromServer(mDb, mCurrentRoundId, rsMap, teeId, teeExtras9Id);

            }
            mRoundCursor = mDb.getRoundsCusorByServerID(mCurrentRoundId.trim());
            if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                mID = mRoundCursor.getId();
                // プレイヤーIDリストを設定
                playerIds = mDb.getPlayerIdsByRoundId(mID);
                extType = mRoundCursor.getColClubExtType();
                // ラウンド属性
                mRoundCursor = mDb.getRoundWithId(mID);
                courseId = mRoundCursor.getCourseId();
                teeId = mRoundCursor.getTeeId();
                teeExtras9Id = mRoundCursor.getTeeExtras9Id();
            } else {
                return 0;
            }
        }

        return 1;
    }

    /**
     * For agency rounds the club extension id comes from the round detail response rather than
     * from the local round. The club info API then supplies mRakutenId and mClubUrl. An empty id
     * leaves both unchanged, and a failed lookup with a non-null error code reports it to the
     * view.
     */
    private void getAgencyClubInfo(RoundDetailAPI roundAPI) {
        GetClubInfoAPI clubInfoAPI;

        HashMap<String, Object> rsMap;
        HashMap<String, String> args = new HashMap<String, String>();
        //create arguments for API
        args.put("auth_token",
                Distance.getAuthTokenLogin(context));

        args.put("app",
                "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));

        rsMap = roundAPI.getSearchResult(args, mCurrentRoundId);
        if (rsMap != null) {
            ClubObj objClub = (ClubObj) rsMap.get("club");
            if (objClub != null) {
                String colClubExtId = objClub.getExtId();

                if (!TextUtils.isEmpty(colClubExtId)) {
                    clubInfoAPI = new GetClubInfoAPI();
                    ClubObj clubObj = clubInfoAPI.getSearchResult(colClubExtId);
                    if (clubObj != null) {
                        mRakutenId = clubObj.getRakutenId();
                        mClubUrl = clubObj.getUrl();
                    } else {
                        if (clubInfoAPI.getmResult() != null) {
                            viewInterface.showErrorServer(clubInfoAPI.getmResult());
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the club extension id from the local round and fills mRakutenId and mClubUrl from the
     * club info API. When there is no cursor, it only logs.
     */
    private void getClubInfo() {
        if (mRoundCursor != null) {

            String colClubExtId = mRoundCursor.getColClubExtId();
            if (!TextUtils.isEmpty(colClubExtId)) {
                GetClubInfoAPI clubInfoAPI = new GetClubInfoAPI();
                ClubObj clubObj = clubInfoAPI.getSearchResult(colClubExtId);
                if (clubObj != null) {
                    mRakutenId = clubObj.getRakutenId();
                    mClubUrl = clubObj.getUrl();
                } else {
                    if (clubInfoAPI.getmResult() != null) {
                        viewInterface.showErrorServer(clubInfoAPI.getmResult());
                    }
                }
            }

        } else {
            YgoLog.e(TAG, "RoundCursor is null...");
        }
    }

    /**
     * get all hole memo from server by call API
     */
    private void getMemoFromServer() {
        // Loads the round's score card from the server. On success it stores the card's category
        // on the local round and shows the card with hole memos from the database. Any exception,
        // including a null card or a round missing locally, is logged and sent to Crashlytics, and
        // the card is then not shown.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", Distance.getAuthTokenLogin(context));
        params.put("PARAM_ID", mCurrentRoundId);

        GetScoreCardApi api = new GetScoreCardApi(params);
        RoundScoreCard card;

        try {
            card = api.get();
            if (card.getErrorStatus() == null) {
                RoundCursor round = mDb.getRoundWithYgoId(mCurrentRoundId);
                mDb.updateRoundCategory(round.getId(), card.getCategory());
                viewInterface.displayRoundScoreCardWithHoleMemo(card, getHoleMemoFromDb());
            } else {
                viewInterface.showErrorServer(card.getErrorStatus());
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when parse error code...", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * get all hole memo from local database
     *
     * @return hole memos by hole position
     */
    private SparseArray<String> getHoleMemoFromDb() {
        // Keys are cursor positions of the first player's score rows, not hole numbers, so a memo
        // on the third row goes under key 2. Null and empty memos are skipped, so a missing key
        // means no memo.
        SparseArray<String> holeMemo = new SparseArray<>();
        RoundCursor round = mDb.getRoundWithYgoId(mCurrentRoundId);
        ScoreCursor scCursor = mDb.getScores(round.getId(), getPlayerId(0));

        if (scCursor != null) {
            for (int i = 0; i < scCursor.getCount(); i++) {
                scCursor.moveToPosition(i);
                if (scCursor.getMemo() != null && !TextUtils.isEmpty(scCursor.getMemo())) {
                    holeMemo.put(i, scCursor.getMemo());
                }
            }
        }

        //return result
        return holeMemo;
    }

    /**
     * Asks the server to mark the round's agency request as CANCELED. A null result means success:
     * the list reload flags are set and the screen goes back. E0162 opens a dialog, and the other
     * known codes show their own toasts.
     */
    private class CancelAgencyRequestTask extends AsyncTask<String, Object, Constant.ErrorServer> {
        private ProgressDialog mProgressDialog;
        ScoreInputRequestAPI requestAPI;

        public CancelAgencyRequestTask() {
            mProgressDialog = new ProgressDialog(context);
        }

        @Override
        protected Constant.ErrorServer doInBackground(String... params) {
            requestAPI = new ScoreInputRequestAPI(context);
            Constant.ErrorServer result = requestAPI.updateAgencyRequest(mPlayHistory.getAgencyRequestId(),
                    ScoreInputRequestAPI.REQUEST_AGENCY_STT.CANCELED);
            return result;
        }

        @Override
        protected void onPreExecute() {
            try {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(context.getString(R.string.msg_now_loading));
                    mProgressDialog.show();
                }
            } catch (Exception e) {
                YgoLog.e(TAG, "Show dialog error: CancelAgencyRequestTask");
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Constant.ErrorServer result) {
            try {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            } catch (Exception e) {
            }

            if (result == null) {
                FragmentPlayHistory.IS_RESET_PAGE = true;
                //refresh the history tab list
                GolfTop.isReloadUpdateHistory = true;
                GolfTop.isReloadUpdateHistoryScoreTop = true;
                GolfTop.isReloadUpdateReservePlan = true;
                GolfTop.isReloadUpdateReservePlanTop = true;
                viewInterface.activityBackPress();
            } else if (result.equals(Constant.ErrorServer.ERROR_E0105)) {
                Utils.ToastString(context, R.string.yourgolf_account_update_e0105);
            } else if (result.equals(Constant.ErrorServer.ERROR_E0158)) {
                Utils.ToastString(context, R.string.yourgolf_request_score_e0158);
            } else if (result.equals(Constant.ErrorServer.ERROR_E0160)) {
                Utils.ToastString(context, R.string.yourgolf_request_score_e0160);
            } else if (result.equals(Constant.ErrorServer.ERROR_E0162)) {
                viewInterface.showCanceledAgencyRequestDialog();
            } else {
                Utils.ToastString(context, R.string.network_erro_or_not_connet);
            }

            requestAPI = null;
            viewInterface.setAbleClick(true);
            super.onPostExecute(result);
        }
    }

    public void asyncCancelAgencyRequestTask() {
        CancelAgencyRequestTask task = new CancelAgencyRequestTask();
        task.execute();
    }

    /**
     * Fetches the agency request details and its image for the view. The dialog may be the one
     * LoadDataTask passed in; a new one is created only when none is given.
     */
    protected class GetAgencyRequestTask extends AsyncTask<Void, Object, AgencyRequestObj> {
        Intent intent;
        private ProgressDialog mProgressDialog;
        private RoundDetailAPI roundAPI;
        private Context ctx;

        public GetAgencyRequestTask(Context ctx, ProgressDialog mDialog) {
            this.ctx = ctx;
            if (mDialog == null)
                mProgressDialog = new ProgressDialog(this.ctx);
            else
                mProgressDialog = mDialog;
        }

        @Override
        protected AgencyRequestObj doInBackground(Void... arg0) {
            roundAPI = new RoundDetailAPI();
            AgencyRequestObj requestObj = roundAPI.getAgencyRequestDetail(Distance.getAuthTokenLogin(context), mPlayHistory.getAgencyRequestId());
            if (requestObj != null) {
                try {
                    // The image is opened through the Firebase Performance URL wrapper and decoded
                    // at a quarter of its width and height (inSampleSize 4) in RGB_565, which uses
                    // two bytes per pixel. For example, a 4000x3000 photo becomes 1000x750. Any
                    // failure while loading the image is printed, and the request is returned
                    // without an image.
                    URL url = new URL(requestObj.getImageUrl());
                    InputStream mInputStream = FirebasePerfUrlConnection.openStream(url);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 4;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;
                    Bitmap image = BitmapFactory.decodeStream(mInputStream, null, options);
                    requestObj.setImage(image);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            return requestObj;
        }

        @Override
        protected void onPreExecute() {
            try {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(context.getString(R.string.msg_now_loading));
                    mProgressDialog.show();
                }
            } catch (Exception e) {
                YgoLog.e(TAG, "Show dialog error: GetAgencyRequestTask");
            }

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(AgencyRequestObj result) {
            try {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            } catch (Exception e) {
            }

            // A null result is split by error code. Timeouts and general errors show the network
            // toast, E0105 and E0156 show their own messages, and any other code shows nothing.
            if (result != null) {
                viewInterface.updateRequestAgencyDate(result);
            } else if (roundAPI.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
                    || roundAPI.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT
                    || roundAPI.getmResult() == Constant.ErrorServer.ERROR_GENERAL) {
                Utils.ToastString(context, R.string.network_erro_or_not_connet);
            } else {
                if (roundAPI.getmResult() == Constant.ErrorServer.ERROR_E0105) {
                    Utils.ToastString(context, R.string.yourgolf_account_update_e0105);
                } else if (roundAPI.getmResult() == Constant.ErrorServer.ERROR_E0156) {
                    Utils.ToastString(context, R.string.yourgolf_agency_detail_e0156);
                }
            }
            roundAPI = null;
            super.onPostExecute(result);
        }
    }

    /*
     * Get info for Gora API
     */

    public void asyncGetGoraGolfCourseDetailTask() {
        // Uses mRakutenId as filled by the last club lookup.
        GetGoraGolfCourseDetailTask task = new GetGoraGolfCourseDetailTask(mRakutenId);
        task.execute();
    }

    /**
     * Looks up the course by mRakutenId on a background thread. On success it opens the returned
     * reservation calendar URL with ACTION_VIEW; otherwise it shows an error toast.
     */
    private final class GetGoraGolfCourseDetailTask extends AsyncTask<Void, Void, GoraGolfCourseDetailResult> {
        private final String rakutenId;
        private ProgressDialog dialog;
        private GoraGolfCourseDetailApi api;

        private GetGoraGolfCourseDetailTask(String rakutenId) {
            this.rakutenId = rakutenId;
        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.msg_now_loading));
            dialog.show();
            // api is created in onPreExecute, which AsyncTask runs before doInBackground, so it is
            // set when doInBackground uses it.
            api = new GoraGolfCourseDetailApi();
        }

        @Override
        protected GoraGolfCourseDetailResult doInBackground(Void... params) {
            return api.get(rakutenId);
        }

        @Override
        protected void onPostExecute(GoraGolfCourseDetailResult result) {
            dialog.dismiss();
            viewInterface.setAbleClick(true);
            if (result.isSuccess()) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(result.getReserveCalUrl()));
                viewInterface.startActivityListener(intent);
            } else {
                Utils.ToastString(context, R.string.gora_error);
            }
        }
    }

    /**
     * サーバーからラウンド情報を取得し、有効かを確認します
     *
     * @return true: 取得できた, false: 取得出来なかった
     */
    private boolean getAndCheckRoundInfo() {
        // Builds the same request as getMemoFromServer. If the call throws, the exception is
        // reported and the preset card is marked ERROR_GENERAL, and that card then goes through
        // the same course id check as a server response.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", Distance.getAuthTokenLogin(context));
        params.put("PARAM_ID", mCurrentRoundId);

        GetScoreCardApi api = new GetScoreCardApi(params);
        RoundScoreCard card =new RoundScoreCard();

        try {
            card = api.get();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            card.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
        }

        // Success means the card has a non-empty course id. Then mPlayHistory is built from the
        // card and mCourseId is set, because the deep-link path needs both before LoadDataTask
        // goes on.
        if(card != null && !TextUtils.isEmpty(card.getCourse_id())){
            mPlayHistory = (HistoryObj.clone(card));
            mCourseId = card.getCourse_id();
            return true;
        }else{
            return false;
        }
    }

    /**
     * Fetches club details for clubId. When the API reports no error, it opens SearchRoundNew with
     * the club and the round's local id as roundIdEdit. Its own context field shadows the
     * presenter's.
     */
    private class GetClubInfoTask extends AsyncTask<Integer, Integer, ClubObj> {
        private Context context;
        private String clubId;
        private ProgressDialog dialog;
        private ContextUtil contextUtil;
        private GetClubInfoAPI api;

        public GetClubInfoTask(Context context, String clubId) {
            super();
            this.context = context;
            this.clubId = clubId;
        }

        @Override
        protected ClubObj doInBackground(final Integer... args) {
            // An exception leaves the empty ClubObj. Success is judged in onPostExecute from the
            // API result code, not from this object.
            ClubObj clubObj = new ClubObj();
            try {
                clubObj = api.getSearchResult(clubId);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return clubObj;
        }

        @Override
        protected void onPreExecute() {
            contextUtil = new ContextUtil(context);
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.msg_now_loading));
            dialog.show();
            api = new GetClubInfoAPI();
        }

        @Override
        protected void onPostExecute(ClubObj clubObj) {
            dialog.dismiss();
            // A null or NONE result counts as success. Timeouts show the no-network toast, and
            // other codes go to ContextUtil.handleErrorStatus.
            if (api.getmResult() != null && api.getmResult() != Constant.ErrorServer.NONE) {
                // ERROR_SOCKET_TIMEOUT, ERROR_CONNECT_TIMEOUT
                if (api.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
                        || api.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
                    Utils.ToastNoNetwork(context);
                } else {
                    contextUtil.handleErrorStatus(api.getmResult());
                }
            } else {
                Intent intent = new Intent(context, SearchRoundNew.class);
                intent.putExtra(context.getString(R.string.intent_club), clubObj);
                intent.putExtra("roundIdEdit", mID);
                viewInterface.startActivityListener(intent);
            }
        }
    }

    /**
     * Computes, for the first player, the total strokes and the average strokes and putts per hole
     * for par 3, par 4 and the remaining holes, then sends them to the view. The putt averages are
     * also kept in _avgPuttPar3 to _avgPuttPar5 for fetchAnalysisDataFromDatabase.
     */
    public void getAvgStroke() {
        // カーソルを取得
        ScoreCardCursor cScoreCard = mDb.getScoreCard(mID, getPlayerId(0), teeId, teeExtras9Id);
        cScoreCard.moveToFirst();

        int totalStroke, par3StrokeCount, par4StrokeCount, par5StrokeCount;
        int totalPar3Holes, totalPar4Holes, totalPar5Holes;
        int totalPar3Putts, totalPar4Putts, totalPar5Putts;
        int totalPar3PuttHoles, totalPar4PuttHoles, totalPar5PuttHoles;

        totalStroke = par3StrokeCount = par4StrokeCount = par5StrokeCount = 0;
        totalPar3Holes = totalPar4Holes = totalPar5Holes = 0;
        totalPar3Putts = totalPar4Putts = totalPar5Putts = 0;
        totalPar3PuttHoles = totalPar4PuttHoles = totalPar5PuttHoles = 0;

        // カーソルループ
        int strokeCount;
        int par;
        int puttCount;

        for (boolean result = !cScoreCard.isAfterLast(); result; result = cScoreCard.moveToNext()) {
            strokeCount = cScoreCard.getHoleScore();
            // Holes with no recorded score (0 strokes) are left out of every total and count.
            if (strokeCount == 0) {
                continue;
            }

            totalStroke += strokeCount;
            par = cScoreCard.getPar();

            puttCount = getPuttCount(cScoreCard.getScoreId());
            // Par 3 and par 4 have their own buckets; every other par value goes into the par-5
            // bucket. Putts count only on holes where putts are not disabled, and those holes have
            // their own count.
            if (par == 3) {
                totalPar3Holes++;
                par3StrokeCount += strokeCount;
                if (!cScoreCard.isPuttDisabled()) {
                    totalPar3Putts += puttCount;
                    totalPar3PuttHoles++;
                }
            } else if (par == 4) {
                totalPar4Holes++;
                par4StrokeCount += strokeCount;
                if (!cScoreCard.isPuttDisabled()) {
                    totalPar4Putts += puttCount;
                    totalPar4PuttHoles++;
                }
            } else {
                totalPar5Holes++;
                par5StrokeCount += strokeCount;
                if (!cScoreCard.isPuttDisabled()) {
                    totalPar5Putts += puttCount;
                    totalPar5PuttHoles++;
                }
            }
        }

        cScoreCard.close();

        float avgPar3 = 0f;
        float avgPar4 = 0f;
        float avgPar5 = 0f;
        float avgPutts3 = 0f;
        float avgPutts4 = 0f;
        float avgPutts5 = 0f;
        // Averages stay 0 when nothing was scored or a bucket is empty, so there is no division by
        // zero. Example: par-3 holes scored 3, 4 and 5 with 1, 2 and 2 putts give 12 / 3 = 4.0
        // strokes and 5 / 3 = 1.67 putts before MathUtil.RoundNumber with precision 1.
        if (totalStroke > 0) {
            if (totalPar3Holes > 0) {
                avgPar3 = (float) MathUtil.RoundNumber((double) par3StrokeCount / totalPar3Holes, 1);
            }
            if (totalPar3PuttHoles > 0) {
                avgPutts3 = (float) MathUtil.RoundNumber((double) totalPar3Putts / totalPar3PuttHoles, 1);
            }
            if (totalPar4Holes > 0) {
                avgPar4 = (float) MathUtil.RoundNumber((double) par4StrokeCount / totalPar4Holes, 1);
            }
            if (totalPar4PuttHoles > 0) {
                avgPutts4 = (float) MathUtil.RoundNumber((double) totalPar4Putts / totalPar4PuttHoles, 1);
            }
            if (totalPar5Holes > 0) {
                avgPar5 = (float) MathUtil.RoundNumber((double) par5StrokeCount / totalPar5Holes, 1);
            }
            if (totalPar5PuttHoles > 0) {
                avgPutts5 = (float) MathUtil.RoundNumber((double) totalPar5Putts / totalPar5PuttHoles, 1);
            }
        }

        this._avgPuttPar3 = avgPutts3;
        this._avgPuttPar4 = avgPutts4;
        this._avgPuttPar5 = avgPutts5;

        viewInterface.displayAvgStrokes(totalStroke, avgPar3, avgPar4, avgPar5,
                avgPutts3, avgPutts4, avgPutts5);
    }

    /**
     * data must carry a URI. Its string form goes to PhotoScoreFrameAct as BIT_MAP_IMAGE, together
     * with the round, tee and player ids.
     */
    public void startPreviewScoreCard(Intent data) {
        Intent intent = new Intent(context, PhotoScoreFrameAct.class);
        intent.putExtra("playing_tee_id", teeId);
        intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
        intent.putExtra("playing_round_id", mID);
        intent.putExtra("player_ids", playerIds);
        intent.putExtra("BIT_MAP_IMAGE", data.getData().toString());
        viewInterface.startActivityListener(intent);
    }

    /**
     * Opens MovieScoreCreationActivity with the round, tee and player ids of this round.
     */
    public void startCreatingMovieScore(String videoPath) {
        Intent intent = new Intent(context, MovieScoreCreationActivity.class);
        intent.putExtra("playing_tee_id", teeId);
        intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
        intent.putExtra("playing_round_id", mID);
        intent.putExtra("player_ids", playerIds);

        // 動画作成時、動画ファイルパスをインテントで渡します。
        intent.putExtra(Constant.VIDEO_PATH, videoPath);

        // スコア編集画面へ遷移します。
        viewInterface.startActivityListener(intent);
    }

    /**
     * Putt averages per par bucket from the last getAvgStroke call. They stay 0 until that has
     * run, and fetchAnalysisDataFromDatabase passes them to showAnalysisD as they are.
     */
    float _avgPuttPar3 = 0;
    float _avgPuttPar4 = 0;
    float _avgPuttPar5 = 0;

    /**
     * Builds the one-round analysis for the first player from local data. The total score comes
     * from getTotalScores. The per-hole counters are zeroed and then filled by calAnalysic from
     * the score card. Averages and percentages are computed only when the total score is above 0,
     * and fairway and sand-save figures are added after them. The putt distribution pie is shown
     * when any hole has putts enabled.
     */
    private void fetchAnalysisDataFromDatabase() {
        long playerId = getPlayerId(0);
        long roundId = mID;
        long tee_id = teeId;
        long tee_extras_9_id = teeExtras9Id;
        AnalysisDetailV2 analysisDetail = new AnalysisDetailV2();
        {
            //get total score
            TotalScoreCursor tsCursor = mDb.getTotalScores(roundId, playerId);
            // The total strokes become the base check below: 0 means nothing was scored, and all
            // percentage work is then skipped.
            analysisDetail.setAverageTotalScore(tsCursor.getTotalStrokes());
            tsCursor.close();
        }

        {
            // カーソルを取得
            ScoreCardCursor cScoreCard = mDb.getScoreCard(roundId, playerId,
                    tee_id, tee_extras_9_id);

            // These counters are fields that calAnalysic adds to, so they are zeroed here before
            // the pass.
            cnt_recovery = 0;
            cnt_not_par_on = 0;
            score_triple_bogey_over = 0;
            score_double_bogey = 0;
            score_bogey = 0;
            score_par = 0;
            score_birdie = 0;
            score_eagle_under = 0;

            havePuttHoleCnt = 0;
            girBogey = girPar = girPutt = totalPutts = 0;
            p5Score = p4Score = p3Score = 0;
            p5Cnt = p4Cnt = p3Cnt = holeCnt = 0;
            otherPuttCnt = bogeyPuttCnt = parPuttCnt = 0;
            otherPutt = bogeyPutt = parPutt = 0;
            putt0Cnt = putt2Cnt = putt3Cnt = putt4Cnt = 0;
            havePuttHolePar3Cnt = girBogey3Cnt = girPar3Cnt = 0; // par3 gir分析
            havePuttHolePar4Cnt = girBogey4Cnt = girPar4Cnt = 0; // par4 gir分析
            havePuttHolePar5Cnt = girBogey5Cnt = girPar5Cnt = 0; // par5 gir分析

            calAnalysic(cScoreCard);
            cScoreCard.close();
            float averParPutt = 0;
            float averBoPutt = 0;
            float averOtherPutt = 0;
            if (analysisDetail.getAverageTotalScore() > 0) {
                // GIR putting average: putts on green-in-regulation holes over the number of such
                // holes; for example, 10 putts over 6 holes gives 1.67 before rounding.
                if (girPar > 0){
                    analysisDetail.setGirAveragePutts((float) MathUtil
                            .RoundNumber((double) girPutt / girPar, 2));
                }
                if (p3Cnt > 0){
                    analysisDetail.setAverageStrokePar3((float) MathUtil
                            .RoundNumber((double) p3Score / p3Cnt, 1));
                }
                if (p4Cnt > 0){
                    analysisDetail.setAverageStrokePar4((float) MathUtil
                            .RoundNumber((double) p4Score / p4Cnt, 1));
                }
                if (p5Cnt > 0){
                    analysisDetail.setAverageStrokePar5((float) MathUtil
                            .RoundNumber((double) p5Score / p5Cnt, 1));
                }

                // Recovery rate: holes finished at par or better after missing the green in
                // regulation, as a percentage of those misses; for example, 3 of 12 gives 25.0.
                if (cnt_not_par_on > 0){
                    analysisDetail.setPercentRecovery((float) MathUtil
                            .RoundNumber((double) cnt_recovery / cnt_not_par_on * 100,
                                    2));
                }

                if (holeCnt > 0) {
                    analysisDetail.setTotalHole(holeCnt);
                    {
                        // Score distribution as percentages of scored holes; for example, 4 pars
                        // in 18 holes gives 4 / 18 * 100 = 22.22 before rounding.
                        analysisDetail
                                .setPercentEagle((float) MathUtil
                                        .RoundNumber(
                                                (double) score_eagle_under
                                                        / holeCnt * 100, 2));
                        analysisDetail
                                .setPercentBirdie((float) MathUtil
                                        .RoundNumber(
                                                (double) score_birdie
                                                        / holeCnt * 100, 2));
                        analysisDetail
                                .setPercentPar((float) MathUtil
                                        .RoundNumber(
                                                (double) score_par
                                                        / holeCnt * 100, 2));
                        analysisDetail
                                .setPercentBogey((float) MathUtil
                                        .RoundNumber(
                                                (double) score_bogey
                                                        / holeCnt * 100, 2));
                        analysisDetail.setPercentDoubleBogey((float) MathUtil.
                                RoundNumber((double) score_double_bogey / holeCnt * 100, 2));
                        analysisDetail.setPercentTripleBogey((float) MathUtil.
                                RoundNumber((double) score_triple_bogey_over / holeCnt * 100, 2));
                        analysisDetail.setGir(girPar);
                        analysisDetail.setGir1(girBogey);
                        // The regulation rates use holes with putts enabled as their base; for
                        // example, 9 GIR holes out of 18 such holes gives 50.0.
                        if (havePuttHoleCnt > 0) {
                            analysisDetail.setPercentRGir(
                                    (float) MathUtil.RoundNumber((double) girPar / havePuttHoleCnt * 100, 2));
                            analysisDetail.setPercentRGir1(
                                    (float) MathUtil.RoundNumber((double) girBogey / havePuttHoleCnt * 100, 2));
                        }
                        // par3
                        if (havePuttHolePar3Cnt > 0) {
                            float rgir = (float) MathUtil.RoundNumber(
                                    (double) girPar3Cnt / havePuttHolePar3Cnt * 100, 2);
                            float rgir1 = (float) MathUtil.RoundNumber(
                                    (double) girBogey3Cnt / havePuttHolePar3Cnt * 100, 2);

                            analysisDetail.setPercentGirPar3(rgir);
                            analysisDetail.setPercentBogeyPar3(rgir1);
                        }
                        //par4
                        if (havePuttHolePar4Cnt > 0) {
                            float rgir = (float) MathUtil.RoundNumber(
                                    (double) girPar4Cnt / havePuttHolePar4Cnt * 100, 2);
                            float rgir1 = (float) MathUtil.RoundNumber(
                                    (double) girBogey4Cnt / havePuttHolePar4Cnt * 100, 2);
                            analysisDetail.setPercentGirPar4(rgir);
                            analysisDetail.setPercentBogeyPar4(rgir1);
                        }
                        //par5
                        if (havePuttHolePar5Cnt > 0) {
                            float rgir = (float) MathUtil.RoundNumber(
                                    (double) girPar5Cnt / havePuttHolePar5Cnt * 100, 2);
                            float rgir1 = (float) MathUtil.RoundNumber(
                                    (double) girBogey5Cnt / havePuttHolePar5Cnt * 100, 2);
                            analysisDetail.setPercentGirPar5(rgir);
                            analysisDetail.setPercentBogeyPar5(rgir1);
                        }

                        // Average putts grouped by strokes taken before putting: par-on holes,
                        // holes one stroke past that, and all the rest.
                        if (parPuttCnt > 0)
                            averParPutt = (float) MathUtil.RoundNumber(
                                    (double) parPutt / parPuttCnt, 1);

                        if (bogeyPuttCnt > 0)
                            averBoPutt = (float) MathUtil.RoundNumber(
                                    (double) bogeyPutt / bogeyPuttCnt, 1);

                        if (otherPuttCnt > 0)
                            averOtherPutt = (float) MathUtil.RoundNumber(
                                    (double) otherPutt / otherPuttCnt, 1);

                        analysisDetail.setAveragePutts((float) MathUtil
                                .RoundNumber((double) totalPutts / holeCnt, 1));
                        analysisDetail.setNumberOfRounds(1);
                    }
                }
                // driver accuracy for all holes and sand saves
                getDriverAccuracyAndSandSaves(roundId, playerId, analysisDetail);
                // DriverAccuracyPar3
                getDriverAccuracyPar3(roundId, playerId, tee_id, tee_extras_9_id, analysisDetail);
            }
            // Putt distribution: the share of putt-enabled holes with 0, 1, 2, 3, and 4 or more
            // putts; for example, 9 two-putt holes out of 18 gives 50.0.
            if (havePuttHoleCnt > 0) {
                double percentP0 = MathUtil.RoundNumber((double) putt0Cnt
                        / havePuttHoleCnt * 100, 1);
                double percentP1 = MathUtil.RoundNumber((double) putt1Cnt
                        / havePuttHoleCnt * 100, 1);
                double percentP2 = MathUtil.RoundNumber((double) putt2Cnt
                        / havePuttHoleCnt * 100, 1);
                double percentP3 = MathUtil.RoundNumber((double) putt3Cnt
                        / havePuttHoleCnt * 100, 1);
                double percentP4 = MathUtil.RoundNumber((double) putt4Cnt
                        / havePuttHoleCnt * 100, 1);
                viewInterface.showAnalysisDPie(percentP0, percentP1, percentP2, percentP3, percentP4);
            }
            viewInterface.showAnalysisD(_avgPuttPar3, _avgPuttPar4, _avgPuttPar5, averParPutt, averBoPutt, averOtherPutt);
        }
        viewInterface.showAnalysis(analysisDetail);
    }

    // counters accumulated by calAnalysic
    int holeCnt = 0;
    int p3Cnt = 0, p3Score = 0;
    int p4Cnt = 0, p4Score = 0;
    int p5Cnt = 0, p5Score = 0;
    int totalPutts = 0;
    int girPutt = 0;
    int girPar = 0, girBogey = 0, havePuttHoleCnt = 0;
    int score_eagle_under = 0, score_birdie = 0, score_par = 0,
            score_bogey = 0, score_double_bogey = 0,
            score_triple_bogey_over = 0, cnt_not_par_on = 0, cnt_recovery = 0;
    int parPutt = 0, bogeyPutt = 0, otherPutt = 0, parPuttCnt = 0, bogeyPuttCnt = 0, otherPuttCnt = 0;
    int putt0Cnt = 0, putt1Cnt = 0, putt2Cnt = 0, putt3Cnt = 0, putt4Cnt = 0;
    int girPar3Cnt = 0, girBogey3Cnt = 0, havePuttHolePar3Cnt = 0;
    int girPar4Cnt = 0, girBogey4Cnt = 0, havePuttHolePar4Cnt = 0;
    int girPar5Cnt = 0, girBogey5Cnt = 0, havePuttHolePar5Cnt = 0;

    /**
     * Walks the score card once and adds to the shared counter fields without resetting them. Rows
     * with 0 strokes or hole id 0 are skipped. eagleLine is par - 2, and "par - par + eagleLine"
     * equals it, so a hole is on in regulation when the strokes before putting are at most par -
     * 2.
     */
    private void calAnalysic(ScoreCardCursor cScoreCard) {
        // カーソルを取得
        cScoreCard.moveToFirst();
        boolean result = !cScoreCard.isAfterLast();
        int strokeCount;
        int par;
        int puttCount;
        while (result) {
            strokeCount = cScoreCard.getHoleScore();
            if (strokeCount == 0 || cScoreCard.getHoleId() == 0) {
                result = cScoreCard.moveToNext();
                continue;
            }
            holeCnt++;
            par = cScoreCard.getPar();
            puttCount = getPuttCount(cScoreCard.getScoreId());
            if (par == 3) {
                p3Cnt++;
                p3Score += strokeCount;
            } else if (par == 4) {
                p4Cnt++;
                p4Score += strokeCount;
            } else {
                p5Cnt++;
                p5Score += strokeCount;
            }
            // Score type from strokes against par. On a par 4, 2 or fewer strokes is an eagle or
            // better, 3 a birdie, 4 par, 5 a bogey, 6 a double bogey, and 7 or more a triple bogey
            // or worse.
            int eagleLine = par - 2;
            if (strokeCount <= eagleLine)
                score_eagle_under++;
            else if (strokeCount == par - 1)
                score_birdie++;
            else if (strokeCount == par)
                score_par++;
            else if (strokeCount == par + 1) {
                score_bogey++;
            } else if (strokeCount == par + 2){
                score_double_bogey++;
            } else if (strokeCount >= par + 3) {
                score_triple_bogey_over++;
            }
            // パット算出
            if (!cScoreCard.isPuttDisabled()) {
                totalPutts += puttCount;
                havePuttHoleCnt++;
            }

            if (!cScoreCard.isPuttDisabled()) {
                // Strokes before putting pick the putt bucket. On a par 4, 4 strokes with 2 putts
                // leaves 2, at most par - 2, so it goes to parPutt. 5 strokes with 2 putts leaves
                // 3, equal to par - 1, so it goes to bogeyPutt. Anything else goes to otherPutt.
                int resultStrokeBeforePutt = strokeCount - puttCount;
                if (resultStrokeBeforePutt <= par - par + eagleLine) {
                    parPuttCnt++;
                    parPutt += puttCount;
                } else if (resultStrokeBeforePutt == par - 1) {
                    bogeyPuttCnt++;
                    bogeyPutt += puttCount;
                } else if (resultStrokeBeforePutt != par - 1) {
                    otherPuttCnt++;
                    otherPutt += puttCount;
                }
            }
            if (!cScoreCard.isPuttDisabled()) {
                int resultStrokeBeforePutt = strokeCount - puttCount;
                // パーオン判定
                if (resultStrokeBeforePutt <= par - par + eagleLine) {
                    girPar++;
                    girPutt += puttCount;
                } else {
                    cnt_not_par_on++;
                    if (strokeCount <= par)
                        cnt_recovery++;
                    if (resultStrokeBeforePutt == par - 1) {
                        girBogey++;
                    }
                }
                // The same test split by par for the per-par GIR and bogey-on rates; the last
                // branch also takes every par other than 3 and 4.
                if (par == 3) {
                    if (resultStrokeBeforePutt <= par - par + eagleLine)
                        girPar3Cnt++;
                    else if (resultStrokeBeforePutt == par - 1)
                        girBogey3Cnt++;
                    havePuttHolePar3Cnt++;
                } else if (par == 4) {
                    if (resultStrokeBeforePutt <= par- par + eagleLine)
                        girPar4Cnt++;
                    else if (resultStrokeBeforePutt == par - 1)
                        girBogey4Cnt++;
                    havePuttHolePar4Cnt++;
                } else {
                    if (resultStrokeBeforePutt <= par - par + eagleLine)
                        girPar5Cnt++;
                    else if (resultStrokeBeforePutt == par - 1)
                        girBogey5Cnt++;
                    havePuttHolePar5Cnt++;
                }
            }
            // Counts holes by number of putts; 4 or more putts share one bucket.
            if (!cScoreCard.isPuttDisabled()) {
                if (puttCount == 0)
                    putt0Cnt++;
                if (puttCount == 1)
                    putt1Cnt++;
                if (puttCount == 2)
                    putt2Cnt++;
                if (puttCount == 3)
                    putt3Cnt++;
                if (puttCount >= 4)
                    putt4Cnt++;
            }
            result = cScoreCard.moveToNext();
        }
    }

    /*
     * Calculation Driver Accuracy for all holes except par 3, and sand saves
     */
    private void getDriverAccuracyAndSandSaves(long roundId, long playerId,
                                               AnalysisDetailV2 analysisDetail) {
        // Reads every score row of the player. For sand saves, of the holes with GB set to 1,
        // those scored at par or better are saved; a row with score 0 counts in gbCount but cannot
        // be saved. Fairway results are counted only on holes whose par is not 3.
        ScoreCursor scCursor = mDb.getScores(roundId, playerId);
        if (scCursor != null) {
            double savedCount = 0;
            int gbCount = 0;
            int totalFairway = 0;
            int centerCnt = 0;
            int leftCnt = 0;
            int rightCnt = 0;
            int shortCnt = 0;
            int overCnt = 0;
            for (int j = 0; j < scCursor.getCount(); j++) {
                scCursor.moveToPosition(j);
                try {
                    if (scCursor.getGB() == 1) {
                        gbCount++;
                        int holeScore = scCursor.getHoleScore();
                        if (holeScore > 0) {
                            HoleCursor holeCursor = mDb.getHole(scCursor.getHoleId());
                            if (holeCursor != null) {
                                try {
                                    if (holeScore <= holeCursor.getPar())
                                        savedCount++;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                holeCursor.close();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // par stays 0 when the hole is unscored or its par cannot be read, so such
                    // rows pass the par != 3 test and their fairway value still counts.
                    int par = 0;
                    if (scCursor.getHoleScore() > 0) {
                        HoleCursor holeCursor = mDb.getHole(scCursor.getHoleId());
                        if (holeCursor != null) {
                            try {
                                par = holeCursor.getPar();
                            } catch (Exception e) {
                                e.printStackTrace();
                                par = 0;
                            }
                            holeCursor.close();
                        }
                    }
                    String fairway = scCursor.getFairway();
                    // Only the five known fairway values count; any other string is ignored and
                    // stays out of totalFairway.
                    if (fairway != null && !fairway.equals("") && par != 3) {
                        if (fairway.equals("center")) {
                            totalFairway++;
                            centerCnt++;
                        } else if (fairway.equals("right")) {
                            totalFairway++;
                            rightCnt++;
                        } else if (fairway.equals("left")) {
                            totalFairway++;
                            leftCnt++;
                        } else if (fairway.equals("short")) {
                            totalFairway++;
                            shortCnt++;
                        } else if (fairway.equals("over")) {
                            totalFairway++;
                            overCnt++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            scCursor.close();
            if (gbCount > 0) {
                float PercentSaved = (float) MathUtil.RoundNumber(
                        (savedCount / (double) gbCount) * 100, 2);
                analysisDetail.setPercentSaved(PercentSaved);
            }
            // Each share is its count over totalFairway; for example, 6 center out of 10 gives
            // 60.0. Because every counted value falls into exactly one bucket, the five shares add
            // up to 100 before rounding.
            if (totalFairway > 0) {
                float percentFairwayhallHit = (float) MathUtil.RoundNumber(
                        (centerCnt / (double) totalFairway) * 100, 1);
                float percentleft = (float) MathUtil.RoundNumber(
                        (leftCnt / (double) totalFairway) * 100, 1);
                float percentright = (float) MathUtil.RoundNumber(
                        (rightCnt / (double) totalFairway) * 100, 1);
                float percentunder = (float) MathUtil.RoundNumber(
                        (shortCnt / (double) totalFairway) * 100, 1);
                float percentover = (float) MathUtil.RoundNumber(
                        (overCnt / (double) totalFairway) * 100, 1);
                analysisDetail.setPercentFairwayHit(percentFairwayhallHit);
                analysisDetail.setPercentMissedLeft(percentleft);
                analysisDetail.setPercentMissedRight(percentright);
                analysisDetail.setPercentMissedShort(percentunder);
                analysisDetail.setPercentMissedOver(percentover);
            }
        }
    }

    /*
     * Calculation Driver Accuracy for Hole par 3
     */
    private void getDriverAccuracyPar3(long roundId, long playerId, long teeId,
                                       long teeExtrasId, AnalysisDetailV2 analysisDetail) {

        // Resets the par-3 fairway counters and fills them through callDriver, then computes the
        // same five shares as getDriverAccuracyAndSandSaves, but over par-3 holes only.
        ScoreCardCursor cSC = mDb.getScoreCard(roundId, playerId, teeId,
                teeExtrasId);
        if (cSC != null) {
            mShort = 0;
            mOver = 0;
            left = 0;
            right = 0;
            center = 0;
            hasFairwayTotal = 0;
            calAnalysic(cSC);
            callDriver(cSC);
            cSC.close();
            if (hasFairwayTotal > 0) {
                float hallHit = (float) MathUtil.RoundNumber(
                        (center / (double) hasFairwayTotal) * 100, 1);
                float leftPar3 = (float) MathUtil.RoundNumber(
                        (left / (double) hasFairwayTotal) * 100, 1);
                float rightPar3 = (float) MathUtil.RoundNumber(
                        (right / (double) hasFairwayTotal) * 100, 1);
                float shortPar3 = (float) MathUtil.RoundNumber(
                        (mShort / (double) hasFairwayTotal) * 100, 1);
                float overPar3 = (float) MathUtil.RoundNumber(
                        (mOver / (double) hasFairwayTotal) * 100, 1);

                analysisDetail.setPercentFairwayHitPar3(hallHit);
                analysisDetail.setPercentMissedLeftPar3(leftPar3);
                analysisDetail.setPercentMissedRightPar3(rightPar3);
                analysisDetail.setPercentMissedShortPar3(shortPar3);
                analysisDetail.setPercentMissedOverPar3(overPar3);
            }
        }
    }

    // fairway counters for par 3 holes, accumulated by callDriver
    int mShort = 0, mOver = 0, left = 0, right = 0, center = 0, hasFairwayTotal = 0;

    /**
     * Counts fairway results on scored par-3 holes. Null or empty values are skipped. Any other
     * non-empty value adds to hasFairwayTotal even when it matches none of the five buckets.
     */
    private void callDriver(ScoreCardCursor cSC) {
        for (int i = 0; i < cSC.getCount(); i++) {
            cSC.moveToPosition(i);
            if (cSC.getPar() == 3) {
                if (cSC.getHoleScore() > 0) {
                    try {
                        String fairway = cSC.getFairway();
                        if (fairway == null || fairway.equals(""))
                            continue;
                        if (fairway.equals("center"))
                            center++;
                        else if (fairway.equals("right"))
                            right++;
                        else if (fairway.equals("left"))
                            left++;
                        else if (fairway.equals("short"))
                            mShort++;
                        else if (fairway.equals("over"))
                            mOver++;
                        hasFairwayTotal++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Counts a score's putts as the shot details whose club converts to "pt" through
     * ClubConverter; a score with no shots gives 0.
     */
    private int getPuttCount(long scoreId) {
        int count = 0;
        // ショット一覧を取得
        ScoreDetailCursor cScoreDetail = mDb.getScoreDetailsByScoreId(scoreId);
        // クラブコンバータを取得
        ClubConverter clubConv = new ClubConverter(context);

        for (int i = 0; i < cScoreDetail.getCount(); i++) {
            cScoreDetail.moveToPosition(i);
            //get total putt
            if (clubConv.getValue(cScoreDetail.getClub()).equals("pt")) {
                count++;
            }
        }
        cScoreDetail.close();
        return count;
    }


    /**
     * Returns 0 when no player ids are loaded. position must be below playerIds.length, or the
     * array access throws.
     */
    protected long getPlayerId(int position) {
        long result = 0;
        if (playerIds != null && playerIds.length > 0) {
            result = playerIds[position];
        }
        return result;
    }

    public void getRoundType() {
        viewInterface.showRoundType(checkScoreHalfForExtras());
    }

    /**
     * Returns -1 when no player ids are loaded; otherwise Extras decides from the players, the
     * database and mID.
     */
    public int checkScoreHalfForExtras() {
        if (playerIds != null && playerIds.length != 0) {
            return Extras.checkScoreHalfForExtras(playerIds, mDb, mID);
        }
        return -1;
    }

    private ProgressDialog mpPrDialog;
    private String userId = "";
    /**
     * Page size used by getPhotoData.
     */
    public final int LIMIT = 4;
    /**
     * Photos loaded so far across pages. getPhotoData compares its size with the full list to tell
     * whether more pages remain.
     */
    protected ArrayList<PhotoScoreObject> mlstData;

    /**
     * Lấy danh sách ảnh quét scorecard trong round này (dùng sqlite)
     *
     * @param isFirstStart: true nếu là lần đầu khởi tạo hoặc là lần đầu sau khi thêm mới ảnh
     * @param currentCount: tổng số phần tử đang được hiển thị trong adapter của GV
     */
    public void getPhotoData(boolean isFirstStart, int currentCount) {
        // The owner's server id is read once and cached in userId.
        if (userId.isEmpty()) {
            userId = mDb.getOwner().getServerId();
        }
        // A first start restarts paging at offset 0 with an empty list.
        if (isFirstStart) {
            mlstData = new ArrayList<>();
            currentCount = 0;
        }
        // Queries the round's photos twice: once with 0, 0 for the full list, and once with LIMIT
        // and currentCount as page size and offset. More pages exist while the full list is longer
        // than mlstData. For example, with 10 photos the flag is true after pages of 4 and 4, and
        // false after the last 2.
        ArrayList<PhotoScoreObject> totalList = mDb.getAllPhotoByUserIdAndRoundId(userId, 0, 0, getRoundCursor().getYourGolfId(), getRoundCursor().getId() + "");
        ArrayList<PhotoScoreObject> lstArrTemp = mDb.getAllPhotoByUserIdAndRoundId(userId, LIMIT, currentCount, getRoundCursor().getYourGolfId(), getRoundCursor().getId() + "");
        mlstData.addAll(lstArrTemp);
        viewInterface.updatePhotoGridview(lstArrTemp, isFirstStart, totalList != null && totalList.size() > mlstData.size());
    }

    /**
     * sync cloud new photo
     *
     * @param isFirtimeLoaded: là lần load đầu
     */
    public void syncPhotosCloud(boolean isFirtimeLoaded) {
        // Toggles the shared dialog: it is shown when hidden, and dismissed when a sync starts
        // while it is already showing.
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(context);
        }
        if (!mpPrDialog.isShowing()) {
            mpPrDialog.setIndeterminate(true);
            mpPrDialog.setCancelable(false);
            mpPrDialog.setMessage(context.getString(R.string.msg_now_loading));
            mpPrDialog.show();
        } else {
            mpPrDialog.dismiss();
        }
        if (userId.isEmpty()) {
            userId = mDb.getOwner().getServerId();
        }
        // PhotoService reports the end of the sync through onSyncPhotoFinish.
        photoService.getPhotosCloud(userId, isFirtimeLoaded);
    }

    @Override
    public void onSyncPhotoFinish() {
        // Closes the sync dialog. Any exception, such as one from a dialog that was never created,
        // is ignored, and the view is then told that the sync ended.
        try {
            if (mpPrDialog.isShowing()) {
                mpPrDialog.dismiss();
            }
        } catch (Exception ex) {

        }
        viewInterface.syncPhotosFinish();
    }

    @Override
    public void onDeleteImgFinish(boolean b) {
    }

    @Override
    public void onUploadImgResult(boolean b, PhotoScoreObject photoScoreObject) {
    }

}
