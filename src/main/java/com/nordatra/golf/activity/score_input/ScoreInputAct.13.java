package com.nordatra.golf.activity.score_input;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.FragmentPlayHistory;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.NewSaveMemoActivity;
import com.nordatra.golf.activity.StrokeHandicapAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import io.repro.android.Repro;
import java.util.ArrayList;
import java.util.HashMap;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private SlidingMenu mSlidingMenu;
    private long mRoundId;
    private long mHoleId;
    private GolfDatabase mDb;

    private long               mCourseId;
    private long               mCourseIdExtras9;
    private float[]            mPlayerHdcp;
    private long[]             mPlayerIds;
    private HashMap<String, PlayersStatsRow> mListPlayerData = new HashMap<>();
    /**
     * These are static, so they are shared by every instance of this activity. HOLE_START == 10
     * switches on the hole renumbering used for the memo screen.
     */
    public static int HOLE_START;
    public static long HOLE_NUME;
    public static String extType;
    private LinearLayout mGpsPlayerMe;
    private String lastScoreID;
    private String bestScoreID;
    private String mCurRoundId;
    private String IdPlaying;
    private String requestFromLive = null;
    private boolean scoreHistoryAnalysisState;
    private RelativeLayout rlTopLayout;
    private RelativeLayout rlMiddleTopLayout;

    private boolean mAllUploadFlg;
    private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";
    ArrayList<String> arrplayerNames;
    private Constant.UPLOAD_STATUS_CODE mOobgolfResult, mYourGolfResult;
    private boolean isCLickUploadHoleOut = false;

    private ImageView imvCompus, imvGps, imvComeBackFull, imvZoomOut;

    /**
     * Handles taps on the sliding menu entries. Each id opens a screen, starts a task or shows a
     * dialog.
     */
    private class EventMenuSlidingCLick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent mIntent;
            YgoLog.i(TAG, "EventMenuSlidingCLick mRoundId=" + mRoundId);
            switch (v.getId()) {
                case R.id.rlSlidingLeaderboard:
                    // The leaderboard task is started only with a network connection. Otherwise
                    // just a toast is shown.
                    if (isNetworkAvailable()) {
                        new OpenLeaderBoardTask().execute();
                    } else {
                        Utils.ToastNoNetwork(ScoreInputAct.this);
                    }
                    break;

                case R.id.rlSlidingMemo:
                    mIntent = new Intent(ScoreInputAct.this, NewSaveMemoActivity.class);
                    RoundCursor mCursor = mDb.getRoundWithId(mRoundId);

                    // A non-empty mCurRoundId takes precedence. Otherwise the YourGolf id stored
                    // on the round row is sent.
                    if(mCurRoundId != null && !mCurRoundId.equals("")){
                        mIntent.putExtra("cur_round_id", mCurRoundId);
                    }else{
                        mIntent.putExtra("cur_round_id", mCursor.getYourGolfId());
                    }
                    // The memo screen is not kept in the back stack once the user leaves it.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    //create round data before enter
                    RoundScoreCard mRoundScoreCard = new RoundScoreCard();

                    mRoundScoreCard.setClubAddress(mCursor.getClubAddress());
                    mRoundScoreCard.setClubName(mCursor.getClubName());
                    mRoundScoreCard.setCourseName(mCursor.getCourseName());
                    mRoundScoreCard.setPlayDate(mCursor.getCreated());
                    mRoundScoreCard.setWeather(mCursor.getWeather());
                    mRoundScoreCard.setLiveId(mCursor.getLiveId());

                    // totals of the owner player, or 0 when there is none
                    long score = 0;
                    long putt = 0;
                    // Every id in mPlayerIds must have an entry in mListPlayerData with a non-null
                    // ownerFlg, because the Boolean is unboxed in the test below.
                    for (final long mPlayerId : mPlayerIds) {
                        PlayersStatsRow mPlayerData = mListPlayerData.get("" + mPlayerId);
                        if (mPlayerData.ownerFlg) {
                            score = mPlayerData.totalStrokes;
                            putt = mPlayerData.totalPat;
                        // Only the first player marked as owner is used.
                        break;
                        }
                    }

                    mRoundScoreCard.setScore(String.valueOf(score));
                    mRoundScoreCard.setScorePutt(String.valueOf(putt));

                    mIntent.putExtra("round_cursor", mRoundScoreCard);
                    HoleCursor HoleCursor = mDb.getHole(mHoleId);
                    int hole_num;

                    // Extra-nine holes are numbered after the regular holes. They are offset by 9
                    // when the round's extras-9 record has isHoleIn == 1, otherwise by 18, so
                    // extra hole 1 becomes 10 or 19.
                    if (HoleCursor.getIsHoleExtras9() == 1) {
                        if (mDb.getRoundHaveExtras9ForName(mRoundId).getIsHoleIn() == 1) {
                            hole_num = HoleCursor.getHoleNumber() + 9;
                        } else {
                            hole_num = HoleCursor.getHoleNumber() + 18;
                        }
                    } else {
                        hole_num = HoleCursor.getHoleNumber();
                    }
                    HoleCursor.close();

                    mIntent.putExtra("hole_num", HOLE_NUME);
                    // Reads the first element, so mPlayerIds must not be empty here.
                    mIntent.putExtra("owner_player_i", mPlayerIds[0]);

                    mIntent.putExtra("round_id", mRoundId);
                    mIntent.putExtra("score", getIntent().getStringExtra("score"));

                    mIntent.putExtra("start_hole", HOLE_START);
                    // With a 10th-hole start the back nine is played first, so hole numbers are
                    // shifted into play order before becoming the index. Holes 10–18 become 1–9
                    // (e.g. 10 gives 1). Holes 1–9 become 10–18 (e.g. 1 gives -8, plus 18 is 10).
                    // Numbers 19–27 pass through unchanged (19 gives 10, plus 9 is 19).
                    if (HOLE_START == 10) {
                        hole_num = hole_num - 9;
                        if (hole_num < 1) hole_num = hole_num + 18;
                        else if (hole_num > 9) hole_num = hole_num + 9;
                    }
                    // Turns the 1-based hole number in play order into a 0-based index, e.g. hole
                    // 1 gives index 0.
                    mIntent.putExtra("current_hole_index", hole_num - 1);
                    mIntent.putExtra("request_golf_from_live", requestFromLive);
                    mIntent.putExtra("playing_course_id", mCourseId);
                    mIntent.putExtra("player_ids", mPlayerIds);
                    mIntent.putExtra("score_history_state", scoreHistoryAnalysisState);
                    mIntent.putExtra("IdPlaying", IdPlaying);
                    mIntent.putExtra("course_extra_9_id", mCourseIdExtras9);
                    mIntent.putExtra("ext_type", extType);
                    // The memo screen's result comes back to onActivityResult with request code
                    // 13.
                    startActivityForResult(mIntent, 13);
                    break;

                case R.id.rlSlidingScoreHistoryAnalysis:
                    trackingEvent("Tap_HoleMenu_ScoreHistory");
                    loadScoreHistoryAnalysis();
                    break;

                // The menu is closed without animation before dialog 7 is shown.
                case R.id.rlSlidingDontsave:
                    mSlidingMenu.showContent(false);
                    FragmentPlayHistory.IS_RESET_PAGE = false;
                    showDialog(7);
                    break;

                case R.id.rlSlidingAnalysis:
                    new CallAnalysisTask(ScoreInputAct.this).execute();
                    break;

                case R.id.lnScore:
                    loadDataSlideMenu();
                    break;

                case R.id.lnBestScore:
                    // Nothing is requested when no best-score round id is known. The same applies
                    // to the last score below.
                    if (bestScoreID != null && !bestScoreID.equals("")) {
                        new CallCheckDataOnserverTask(ScoreInputAct.this, bestScoreID).execute();
                    } else {
                        YgoLog.i(TAG, "best_score_round_id = null");
                    }
                    break;
                case R.id.lnLastScore:
                    if (lastScoreID != null && !lastScoreID.equals("")) {
                        new CallCheckDataOnserverTask(ScoreInputAct.this, lastScoreID).execute();
                    } else {
                        YgoLog.i(TAG, "last_score_round_id = null");
                    }
                    break;

                case R.id.rlSlidingEditRound:
                    showDialogChangeRoundInfor().show();
                    break;

                case R.id.rlSlidingProfileEdit:
                    mSlidingMenu.showContent(true);
                    gotoProfileEdit();
                    break;

                case R.id.rlSlidingHandicaps:
                    // Guests are asked to sign in instead of opening the handicap screen.
                    if (GuestUser.isUserGuest(ScoreInputAct.this)) {
                        showDialogRequestSignIn();
                    } else {
                        YgoLog.i(TAG, "EventMenuSlidingCLick rlSlidingHandicaps");
                        mIntent = new Intent(ScoreInputAct.this, StrokeHandicapAct.class);
                        mIntent.putExtra("cur_player_name", arrplayerNames);
                        mIntent.putExtra("cur_player_hadicap", mPlayerHdcp);
                        mIntent.putExtra("round_id", mRoundId);
                        mIntent.putExtra("player_ids", mPlayerIds);
                        // Only forwarded when this screen was itself opened with that extra.
                        String golf_from_live = getIntent().getStringExtra("request_golf_from_live");
                        if (golf_from_live != null) {
                            mIntent.putExtra("request_golf_from_live", golf_from_live);
                        }
                        // The handicap screen's result comes back with request code 100.
                        startActivityForResult(mIntent, 100);
                    }
                    break;

                case R.id.rlSlidingSavefinish:
                    mSlidingMenu.showContent(false);
                    Repro.track("Tap_HoleMenu_ScoreSave");

                    if (GuestUser.isUserGuest(ScoreInputAct.this)) {
                        showDialogRequestSignIn();
                    } else {
                        // Guards against repeated taps starting a second upload. Every branch that
                        // does not start SendYourGolfScoreTask clears the flag again, so only a
                        // started upload leaves it set.
                        if (isCLickUploadHoleOut) return;

                        isCLickUploadHoleOut = true;
                        FragmentPlayHistory.IS_RESET_PAGE = false;

                        // Upload results are reset before each attempt so values from an earlier
                        // attempt cannot be read as this one's outcome.
                        mAllUploadFlg = false;
                        mOobgolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
                        mYourGolfResult = Constant.UPLOAD_STATUS_CODE.NONE;

                        if (!isNetworkAvailable()) {
                            Utils.ToastNoNetwork(ScoreInputAct.this);
                            isCLickUploadHoleOut = false;
                            // Leaves the switch without touching the database or starting a task.
                            break;
                        }

                        RoundCursor curRound = mDb.getRoundWithId(mRoundId);
                        CourseCursor curCourse = mDb.getCourse(curRound.getCourseId());
                        String oobgolfId = curCourse.getOobId();
                        curCourse.close();

                        // checkAccouts() is consulted only when the course has a non-empty oob id.
                        // Without one the score is sent through SendYourGolfScoreTask directly.
                        if (oobgolfId != null && !oobgolfId.equals("")) {
                            int accountsMode = checkAccouts();
                            switch (accountsMode) {
                                case 0:
                                    // mode 0 is the only case that sets mAllUploadFlg before the
                                    // upload starts.
                                    mAllUploadFlg = true;
                                    new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                                    break;
                                case 1:
                                    showDialog(11);
                                    isCLickUploadHoleOut = false;
                                    break;
                                case 2:
                                    new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                                    break;
                                case 3:
                                    showDialog(10);
                                    isCLickUploadHoleOut = false;
                                    break;
                                default:
                                    isCLickUploadHoleOut = false;
                                    break;
                            }
                        } else {
                            new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                        }
                    }
                    break;
                case R.id.rlSlidingBack:
                    mSlidingMenu.showContent(true);

                    break;
                case R.id.rlSlidingBacktop:
                    YgoLog.i(TAG, "EventMenuSlidingCLick backtop");
                    Intent mIntentBack = new Intent(ScoreInputAct.this, GolfTop.class);
                    // The interrupt dialog is removed before leaving so it is not left attached to
                    // a finishing activity.
                    removeDialog(3);
                    // CLEAR_TOP removes the activities above an existing GolfTop instance.
                    // finish() then ends this screen as well.
                    mIntentBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntentBack);
                    finish();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Handles the buttons of the interrupt dialog (dialog 3).
     */
    private class EventInterruptClick implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.btnSaveBack:
                    removeDialog(3);
                    // Dialog 3 is removed before the guard, so a repeated tap still closes the
                    // dialog even when no new upload starts.
                    if (isCLickUploadHoleOut) return;

                    // Same save flow as rlSlidingSavefinish in the sliding menu, including the
                    // reset of the guard on every path that starts no task.
                    isCLickUploadHoleOut = true;
                    FragmentPlayHistory.IS_RESET_PAGE = false;

                    mAllUploadFlg = false;
                    mOobgolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
                    mYourGolfResult = Constant.UPLOAD_STATUS_CODE.NONE;

                    if (!isNetworkAvailable()) {
                        Utils.ToastNoNetwork(ScoreInputAct.this);
                        isCLickUploadHoleOut = false;
                        break;
                    }

                    RoundCursor curRound = mDb.getRoundWithId(mRoundId);
                    CourseCursor curCourse = mDb.getCourse(curRound.getCourseId());
                    String oobgolfId = curCourse.getOobId();
                    curCourse.close();

                    if (oobgolfId != null && !oobgolfId.equals("")) {
                        int accountsMode = checkAccouts();
                        switch (accountsMode) {
                            case 0:
                                mAllUploadFlg = true;
                                new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                                break;
                            case 1:
                                showDialog(11);
                                isCLickUploadHoleOut = false;
                                break;
                            case 2:
                                new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                                break;
                            case 3:
                                showDialog(10);
                                isCLickUploadHoleOut = false;
                                break;
                            default:
                                isCLickUploadHoleOut = false;
                                break;
                        }
                    } else {
                        new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                    }
                    break;
                case R.id.btnNotSaveBack:
                    FragmentPlayHistory.IS_RESET_PAGE = false;
                    removeDialog(3);
                    showDialog(7);
                    break;
                case R.id.btnInterruptCancel:
                    removeDialog(3);

                    break;
                case R.id.btnBackTop:
                    Intent mIntent2 = new Intent(ScoreInputAct.this, GolfTop.class);
                    removeDialog(3);
                    mIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent2);
                    finish();
                    break;

            }
        }

    }

    /**
     * Per-player totals and profile data, keyed in mListPlayerData by the player id as a string.
     */
    private class PlayersStatsRow {
        public long   playerId;
        public String playerName;
        public String firstName;
        public String lastName;
        public String nickName;
        public String avatar;
        public String gender;
        public int    totalStrokes = 0;
        public int    totalScore   = 0;
        public int    totalPat     = 0;
        public String holePats;
        public int    holeStrokes;
        public long   dhcp;
        public boolean puttDisabled;
        public Boolean ownerFlg;
        public long isOwner = 0;
    }

    /**
     * When the hide animation ends, the player panel and top layouts are hidden and the map
     * controls are shown.
     */
    private class EventAnimationPlayerMeHide implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            imvCompus.setVisibility(View.GONE);
            imvGps.setVisibility(View.VISIBLE);
            imvComeBackFull.setVisibility(View.VISIBLE);
            imvZoomOut.setVisibility(View.VISIBLE);
            rlTopLayout.setVisibility(View.GONE);
            rlMiddleTopLayout.setVisibility(View.GONE);
            mGpsPlayerMe.setVisibility(View.GONE);
            // Focus is moved to the zoom-out control only on small devices.
            if (Distance.isSmallDevice(ScoreInputAct.this)) {
                imvZoomOut.requestFocus();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
}
