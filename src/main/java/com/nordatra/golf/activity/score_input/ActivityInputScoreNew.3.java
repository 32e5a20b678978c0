package com.nordatra.golf.activity.score_input;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.navi.model.LayoutDataCourseInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataGolfInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo;
import com.nordatra.golf.activity.score_input.util.DownloadNaviTask;
import com.nordatra.golf.activity.score_input.util.RVHoleButtonsAdapter;
import com.nordatra.golf.activity.score_input.util.RVHoleButtonsModel;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.parser.CourseMapParser;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.StringUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.gson.Gson;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {

    private static final String TAG;
    private static List<Integer> mCourseIdList;
    private static List<Integer> mCourseIdExtraList;
    /**
     * A value of -1 for the extras-9 ids means the round has no extra nine.
     */
    public long mRoundId, mTeeId, mTeeExtras9Id, mHoleId, mCourseId, mCourseExtras9Id;
    public long[] mPlayerIds;
    HoleScoreModel.HeaderInfo roundInfo;
    private int _currentHoleIndex = 0;
    List<HoleScoreModel> _holeScores = new ArrayList<>();
    GolfDatabase mDb;
    int holeStart = 1;
    String mClubId;

    HoleScorePageAdapter _adapter;
    private List<RVHoleButtonsModel> holeButtonsModelList;
    private ArrayList<URL> arrUrlNaviImg;
    private RVHoleButtonsAdapter holeButtonsAdapter;
    private ContextUtil mContextUtil;
    private DownloadNaviTask downloadNaviTask;

    private HttpTask createGetCourseMapTask(boolean isGetZdc) {
        // Create http request
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String authToken = sharedPreferences.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        CourseCursor Course = mDb.getCourse(mCourseId);
        // PARAM_ID in the course map URL is replaced by the course's ext id; zdc_info asks the
        // server whether to include ZDC course data.
        Uri.Builder builder = Uri.parse(Constant.URL_GET_COURSE_MAP.replace("PARAM_ID", Course.getExtId())).buildUpon()
                .appendQueryParameter("auth_token", authToken).appendQueryParameter("zdc_info", isGetZdc ? "true" : "false");

        // Create the http task
        HttpTaskProducer httpTaskProducer = new HttpTaskProducer(builder.toString());
        HttpTask httpTask = httpTaskProducer.produceTaskForGet();

        // Set on success listener
        httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {

            @Override
            public void onSuccess(HttpResponse httpResponse) {
                try {
                    // Parse response
                    HttpEntity bodyEntity = httpResponse.getEntity();
                    String body = EntityUtils.toString(bodyEntity, HTTP.UTF_8);
                    JSONObject jsonBody = new JSONObject(body);

                    // These are static fields, shared by every instance. mapImageNaviData calls
                    // contains() on mCourseIdList, so it must run only after this assignment.
                    ActivityInputScoreNew.mCourseIdList = CourseMapParser.parseCourseIdList(jsonBody);
                    GolfApplication.mGolfDayCourseHashMap = CourseMapParser.parseZdcCourse(jsonBody);
                    // Both navi objects are cleared before reassignment, so a response without
                    // "navi_map" or "navi_map_layout" leaves null rather than the previous
                    // course's data.
                    if (GolfApplication.mNaviMapLayoutObject != null) {
                        GolfApplication.mNaviMapLayoutObject = null;
                    }

                    if (GolfApplication.mNaviMapObject != null) {
                        GolfApplication.mNaviMapObject = null;
                    }

                    if (jsonBody.has("navi_map")) {
                        GolfApplication.mNaviMapObject = jsonBody.getJSONObject("navi_map");
                    }

                    if (jsonBody.has("navi_map_layout")) {
                        GolfApplication.mNaviMapLayoutObject = jsonBody.getJSONObject("navi_map_layout");
                    }

                    // Without an extra 9 course the navi images are loaded here
                    if (mCourseExtras9Id == -1) {
                        mapImageNaviData();
                        downloadImageNavi(false);
                    }
                    YgoLog.i(TAG, "mNaviMapObject: " + GolfApplication.mNaviMapObject);
                    YgoLog.i(TAG, "mNaviMapLayoutObject: " + GolfApplication.mNaviMapLayoutObject);

                    YgoLog.i("get course map done.");
                    refreshHoleMap();

                } catch (Exception e) {
                    YgoLog.e( e);
                }
            }
        });

        httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {

            @Override
            public void onError(final Constant.ErrorServer errorServer) {
                // Handle error
                ActivityInputScoreNew.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //display error message
                        if (errorServer == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
                                || errorServer == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
                            notifyMessage(R.string.network_erro_or_not_connet);
                        } else if (errorServer == Constant.ErrorServer.ERROR_GENERAL || errorServer == Constant.ErrorServer.ERROR_E0136) {
                            // Dont't do anything
                        } else {
                            mContextUtil.handleErrorStatus(errorServer);
                        }
                    }
                });
            }
        });

        // Return task to execute
        return httpTask;
    }
    /**
     * Extra-nine counterpart of createGetCourseMapTask: same request built from the extra course's
     * ext id, with results stored in the Extra9 fields.
     */
    private HttpTask createGetCourseMapTaskExtra9(boolean isGetZdc) {
        // Create http request
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String authToken = sharedPreferences.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        CourseExtras9Cursor CourseExtras9 = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseExtras9Id);
        Uri.Builder builder = Uri.parse(Constant.URL_GET_COURSE_MAP.replace("PARAM_ID", CourseExtras9.getExtId())).buildUpon()
                .appendQueryParameter("auth_token", authToken).appendQueryParameter("zdc_info", isGetZdc ? "true" : "false");

        // Create the http task
        HttpTaskProducer httpTaskProducer = new HttpTaskProducer(builder.toString());
        HttpTask httpTask = httpTaskProducer.produceTaskForGet();

        // Set on success listener
        httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {

            @Override
            public void onSuccess(HttpResponse httpResponse) {
                try {
                    // Parse response
                    HttpEntity bodyEntity = httpResponse.getEntity();
                    String body = EntityUtils.toString(bodyEntity, HTTP.UTF_8);
                    JSONObject jsonBody = new JSONObject(body);

                    ActivityInputScoreNew.mCourseIdExtraList = CourseMapParser.parseCourseIdList(jsonBody);
                    GolfApplication.mGolfDayCourseHashMapExtra9 = CourseMapParser.parseZdcCourse(jsonBody);

                    if (GolfApplication.mNaviMapExtra9Object != null) {
                        GolfApplication.mNaviMapExtra9Object = null;
                    }

                    if (GolfApplication.mNaviMapLayoutExtra9Object != null) {
                        GolfApplication.mNaviMapLayoutExtra9Object = null;
                    }

                    if (jsonBody.has("navi_map")) {
                        GolfApplication.mNaviMapExtra9Object = jsonBody.getJSONObject("navi_map");
                    }

                    if (jsonBody.has("navi_map_layout")) {
                        GolfApplication.mNaviMapLayoutExtra9Object = jsonBody.getJSONObject("navi_map_layout");
                    }

                    // Unlike the regular-course handler, this one always builds and downloads the
                    // navi images, and it covers both the regular and the extra-nine layouts.
                    mapImageNaviData();
                    downloadImageNavi(false);
                    YgoLog.e("get course map done.");
                    refreshHoleMap();
                } catch (Exception e) {
                    YgoLog.e( e);
                }
            }
        });

        httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {

            @Override
            public void onError(final Constant.ErrorServer errorServer) {
                // Handle error
                ActivityInputScoreNew.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //display error message
                        if (errorServer == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
                                || errorServer == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
                            notifyMessage(R.string.network_erro_or_not_connet);
                        } else if (errorServer == Constant.ErrorServer.ERROR_GENERAL || errorServer == Constant.ErrorServer.ERROR_E0136) {
                            // Dont't do anything
                        } else {
                            mContextUtil.handleErrorStatus(errorServer);
                        }
                    }
                });
            }
        });

        // Return task to execute
        return httpTask;
    }

    /**
     * Builds arrUrlNaviImg with one URL per hole, for courses whose id is in the parsed course id
     * list. Each URL is the navi image base, the area id through fulfillCharacter with width 3,
     * "_", the golf id through fulfillCharacter with width 4, "/" and the picture name.
     */
    private void mapImageNaviData() {
        YgoLog.e("[Nai]", "Map image navi data");
        // A fresh list on every call, so a second response does not append to URLs from an earlier
        // one.
        arrUrlNaviImg = new ArrayList<URL>();
        if (GolfApplication.mNaviMapLayoutObject != null) {
            Gson gson = new Gson();
            LayoutDataGolfInfo layoutData = gson.fromJson(GolfApplication.mNaviMapLayoutObject.toString(), LayoutDataGolfInfo.class);
            for (LayoutDataCourseInfo courseInfo : layoutData.getCourseInfo()) {
                if (mCourseIdList.contains(courseInfo.getCourseId())) {
                    for (LayoutDataHoleInfo holeInfo : courseInfo.getHoleInfo()) {
                        String strUrl = Constant.URL_GET_NAVI_IMG +
                                StringUtil.fulfillCharacter(layoutData.getAreaId() + "", 3) +
                                "_" + StringUtil.fulfillCharacter(layoutData.getGolfId() + "", 4) + "/"
                                + holeInfo.getLayoutInfo().getPictureName();
                        URL url = StringUtil.stringToURL(strUrl);
                        arrUrlNaviImg.add(url);
                    }
                }
            } // End for map data
        }

        if (GolfApplication.mNaviMapLayoutExtra9Object != null) {
            // Extra-nine layout data is used only while this round has an extra nine (id other
            // than -1), even if a layout object is still held.
            if (mCourseExtras9Id != -1) {
                Gson gson = new Gson();
                LayoutDataGolfInfo layoutData = gson.fromJson(GolfApplication.mNaviMapLayoutExtra9Object.toString(), LayoutDataGolfInfo.class);
                for (LayoutDataCourseInfo courseInfo : layoutData.getCourseInfo()) {
                    if (mCourseIdExtraList.contains(courseInfo.getCourseId())) {
                        for (LayoutDataHoleInfo holeInfo : courseInfo.getHoleInfo()) {
                            String strUrl = Constant.URL_GET_NAVI_IMG +
                                    StringUtil.fulfillCharacter(layoutData.getAreaId() + "", 3) +
                                    "_" + StringUtil.fulfillCharacter(layoutData.getGolfId() + "", 4) + "/"
                                    + holeInfo.getLayoutInfo().getPictureName();
                            URL url = StringUtil.stringToURL(strUrl);
                            // Extra-nine URLs already present from the regular course are skipped;
                            // regular-course URLs are not checked against each other.
                            if(!arrUrlNaviImg.contains(url)) {
                                arrUrlNaviImg.add(url);
                            }
                        }
                    }
                } // End for map data
            }
        }
    }

    /**
     * Does nothing when checkPermissionRequirement(125) returns true or when there are no URLs. A
     * retry cancels a running regular download, then starts a separate task that shows a progress
     * dialog.
     */
    private void downloadImageNavi(boolean isDownloadRetry) {
        if (checkPermissionRequirement(125)) {
            return;
        }
        if (arrUrlNaviImg.size() > 0) {
            if (isDownloadRetry) {
                if (downloadNaviTask != null) {
                    if (downloadNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                        downloadNaviTask.cancel(true);
                    }
                }
                URL[] urlArray = new URL[arrUrlNaviImg.size()];
                urlArray = arrUrlNaviImg.toArray(urlArray);
                new DownloadNaviMapRetry(ActivityInputScoreNew.this).execute(urlArray);
            } else {
                URL[] urlArray = new URL[arrUrlNaviImg.size()];
                urlArray = arrUrlNaviImg.toArray(urlArray);
                downloadNaviTask = new DownloadNaviTask(ActivityInputScoreNew.this);
                // The regular download runs on the thread pool executor, so it is not queued
                // behind other serially executed tasks.
                downloadNaviTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
            }
        }
    }

    /**
     * Refresh hole map, and notify adapter to update UI
     */
    private void refreshHoleMap() {
        // Called from HTTP callbacks, so adapter and model updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_adapter != null) {
                    _adapter.notifyDataSetChanged();
                    if (_adapter.getCurrentPageHole(_currentHoleIndex) != null) {
                        // The map is chosen by whether the hole on the current page is an extra
                        // hole, and that one map is applied to every hole in _holeScores.
                        final HashMap<String, GolfDayCourse> mGolfDayCourseHashMap = _adapter.getCurrentPageHole(_currentHoleIndex)._holeModel.isExtras ? GolfApplication.mGolfDayCourseHashMapExtra9 : GolfApplication.mGolfDayCourseHashMap;
                        for (HoleScoreModel holeScoreModel : _holeScores) {
                            holeScoreModel.hole.setHoleMap(mGolfDayCourseHashMap, holeScoreModel.holeNumber);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds _holeScores from the database using the holeStart, tee and player fields already
     * set by reloadData. The hole button list is refreshed only if its adapter exists.
     */
    private void reloadDataOnly() {
        if (_holeScores != null && _holeScores.size() > 0)
            _holeScores.clear();
        long HOLE = 18;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        HOLE = sharedPreferences.getLong(getString(R.string.pref_hole_num), 18);
        RoundCursor roundHaveExtras9 = mDb.getRoundHaveExtras9ForName(mRoundId);
        // The round lookup that includes the extra nine is preferred whenever it returns rows.
        RoundCursor round = roundHaveExtras9.getCount() > 0 ? roundHaveExtras9 : mDb.getRoundForName(mRoundId);
        HOLE = round.getHallCount();
        if (HOLE <= 18) {
            setupHole(HOLE);
        } else {
            setupHole(18);
            setUpHoleExtras(9);
        }
        if (_adapter != null) {
            _adapter.setHoleScoreList(_holeScores);
            _adapter.notifyDataSetChanged();
        }
        if (holeButtonsAdapter == null) {
            return;
        }
        convertHoleModelToHoleButton();
        holeButtonsAdapter.setListData(holeButtonsModelList);
        holeButtonsAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters: roundInfo, mTeeId and holeStart must be set from the round before setupHole
     * runs, because setupHole reads all three.
     */
    private void reloadData() {
        loadSelectedPlayer();

        long HOLE = 18;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        HoleCursor initCursor = mDb.getTeeHoles(mTeeId, 0, 0);
        YgoLog.e("hole id:" + mHoleId);
        HOLE = sharedPreferences.getLong(getString(R.string.pref_hole_num), 18);
        initCursor.close();
        RoundCursor roundHaveExtras9 = mDb.getRoundHaveExtras9ForName(mRoundId);
        RoundCursor round = roundHaveExtras9.getCount() > 0 ? roundHaveExtras9 : mDb.getRoundForName(mRoundId);
        mDb.getPlayerIdsByRoundId(mRoundId);

        roundInfo = new HoleScoreModel.HeaderInfo();
        roundInfo.roundId = mRoundId;
        roundInfo.teeId = round.getTeeId();
        roundInfo.playersId = mPlayerIds;
        roundInfo.teeExtras9Id = round.getTeeExtras9Id();
        roundInfo.courseId = round.getCourseId();
        roundInfo.teeId = round.getTeeId();
        roundInfo.courseName = round.getCourseName();
        roundInfo.clubName = round.getClubName();
        roundInfo.teeName = round.getTeeName();
        roundInfo.clubId = round.getColClubExtId();
        roundInfo.teeExtras9Id = round.getTeeExtras9Id();
        roundInfo.courseExtras9Id = round.getCourseExtras9Id();
        // Extra-nine names and isHoleIn are read only when the round has an extra course (id other
        // than -1); otherwise the names are set to "" and isHoleIn keeps its default.
        if (round.getCourseExtras9Id() != -1){
            roundInfo.teeExtras9Name = round.getTeeExtras9Name();
            roundInfo.courseExtras9Name = round.getCourseExtras9Name();
            roundInfo.isHoleIn = round.getIsHoleIn();
        }else {
            roundInfo.courseExtras9Name = "";
            roundInfo.teeExtras9Name = "";
        }
        mClubId = round.getColClubExtId();
        mCourseExtras9Id = round.getCourseExtras9Id();
        mTeeExtras9Id = round.getTeeExtras9Id();
        mCourseId = round.getCourseId();
        mTeeId = round.getTeeId();
        HOLE = round.getHallCount();
        // A hall value of "hole_one" starts play at hole 1; any other value starts at hole 10.
        holeStart = (round.getHall().equals("hole_one")) ? 1 : 10;
        YgoLog.e("hole start:" + holeStart + ",count:" + HOLE);
        round.close();
        // More than 18 holes means 18 regular holes followed by 9 extra holes.
        if (HOLE <= 18) {
            setupHole(HOLE);
        } else {
            setupHole(18);
            setUpHoleExtras(9);
        }
        if (_adapter != null) {
            _adapter.setHoleScoreList(_holeScores);
            _adapter.notifyDataSetChanged();
        }

        if (holeButtonsAdapter != null) {
            convertHoleModelToHoleButton();

            holeButtonsAdapter.setListData(holeButtonsModelList);

            holeButtonsAdapter.notifyDataSetChanged();
        }

        // reload hole play cursor
        int playingHoleNum = YgoSettings.getPlayingHoleNumber(this);
        YgoLog.e("playingHoleNumber" + playingHoleNum);
        // A saved playing hole number takes precedence over mHoleId; mHoleId is used only when no
        // playing hole number is greater than 0.
        if (playingHoleNum > 0 ) {
            // A playing hole number saved for the extra nine is shifted past the regular holes: by
            // 9 when isHoleIn is 1, otherwise by 18. For example, extra hole 3 becomes 21 when
            // isHoleIn is not 1.
            if (YgoSettings.getCheckPlayingHoleNumberIsExtras(this)){
                if (roundInfo.isHoleIn == 1){
                    playingHoleNum = 9 + playingHoleNum ;
                }else {
                    playingHoleNum = 18 + playingHoleNum;
                }
            }
            moveToHoleNumber(playingHoleNum);
            updateUIAfterMoveHole(false);
        } else if (mHoleId > 0) {
            moveToHoleId(mHoleId);
            updateUIAfterMoveHole(false);
        }
    }
    /**
     * Appends HOLE regular (non-extra) entries to _holeScores, each holding one score per player
     * in roundInfo.playersId.
     */
    private void setupHole(long HOLE) {
        int _index;
        for (_index = 0; _index < HOLE; _index++) {
            HoleScoreModel _item = new HoleScoreModel();
            _item.holeScoreIndex = _index;
            _item.roundId = mRoundId;
            _item.teeId = mTeeId;
            _item.teeExtras9Id = -1;
            _item.isExtras = false;
            int holeNumber = _index + holeStart;
            // Wrap hole numbers past 18 back to the front holes
            if (holeNumber > 18) {
                // Hole numbers past 18 wrap back to the front holes. holeStart is only 1 or 10, so
                // only a start of 10 reaches this branch. With holeStart 10 and 18 holes, index 8
                // gives hole 18 and index 9 gives 9 - 10 + 2 = 1; index 17 gives 9, so the back
                // nine comes first and the front nine follows.
                holeNumber = _index - holeStart + 2;
            }
            YgoLog.e("hole number:" + holeNumber);
            _item.holeNumber = holeNumber;
            HoleCursor tempHC = _item.isExtras ? mDb.getTeeHoles(_item.teeExtras9Id, _item.holeNumber, 1) : mDb.getTeeHoles(_item.teeId, _item.holeNumber, 0);
            int par = tempHC.getPar();
            long holdId = tempHC.getId();
            for (int i = 0; i < this.roundInfo.playersId.length; i++) {
                long player_id_current = this.roundInfo.playersId[i];
                _item.playerScores.add(getPlayerScore(player_id_current, holdId, par));
            }
            tempHC.close();
            _holeScores.add(_item);
            // Makes sure a score row exists for each hole for the first player, so mPlayerIds must
            // not be empty.
            long holeId = mDb.getTeeHoles(_item.teeId, _item.holeNumber, 0).getId();
            mDb.getScoreOrCreate(mRoundId, holeId, mPlayerIds[0]);
        }
    }


    /**
     * Returns "" when putting is disabled for the score; otherwise the number of detail rows whose
     * club converts to "pt", and "0" when there are none. On an exception it returns the count
     * reached so far. Both cursors are closed in every case, including the early return.
     */
    private String getPuttText(long scoreId) {
        int putt = 0;
        ScoreCursor _scoreCursor = mDb.getScore(scoreId);
        ScoreDetailCursor _scoreDetailCursor = mDb.getScoreDetailsByScoreId(scoreId);
        ClubConverter clubConverter = new ClubConverter(this.getActivity());

        try {
            if (_scoreCursor.isPuttDisabled()) {
                return "";
            }
            for (int i = 0; i < _scoreDetailCursor.getCount(); i++) {
                _scoreDetailCursor.moveToPosition(i);
                if (clubConverter.getValue(_scoreDetailCursor.getClub()).equals("pt")) {
                    putt += 1;
                }
            }
        } catch (Exception ex) {
            YgoLog.e("", "Exception getting puttString text...", ex);
        } finally {
            _scoreCursor.close();
            _scoreDetailCursor.close();
        }

        return "" + putt;
    }
    /**
     * Retry download: shows an indeterminate loading dialog that does not close on an outside
     * touch. It is dismissed when the download ends, and the navi feature is then started whatever
     * the result.
     */
    private class DownloadNaviMapRetry extends DownloadNaviTask {
        private ProgressDialog loading;

        DownloadNaviMapRetry(Context context) {
            super(context);
            YgoLog.d("[Navi]", "Start download by retry");
            loading = new ProgressDialog(context);
            loading.setIndeterminate(true);
            loading.setCanceledOnTouchOutside(false);
            loading.setMessage(context.getString(R.string.msg_now_loading));
        }

        @Override
        protected void onPreExecute() {
            YgoLog.d("[Navi]", "Start download by retry");
            loading.show();
        }

        @Override
        protected void onPostExecute(List<Bitmap> result) {
            loading.dismiss();
            startNaviFeature();
            YgoLog.d("[Navi]", "End download by retry");
        }
    }

}
