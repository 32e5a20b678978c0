package com.nordatra.golf.activity.score_input;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.GolfLoginAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.score_card.Extras;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HalfScoreCursor;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerHoleScoreCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.TempHalfScoreCursor;
import com.nordatra.golf.dialog_upload_score_finish.FgDialogUploadScoreFinish;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.models.PlayerScore;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.parser.ScoreTotalParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.nordatra.golf.web.RoundDetailAPI;
import com.nordatra.golf.web.YourGolfScoreUploadAPI_St2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;

/**
 * Activity that owns all round state for the screen; the pager fragments receive roundInfo, hole
 * models and the pager itself from here, and both inner AsyncTasks read and write its fields.
 */
public class HalfScoreInput extends BaseActivity {
    private static final String TAG = "HalfScoreInput";

    /**
     * Dialog IDs for showDialog; onCreateDialog builds a dialog for the IDs it matches and passes
     * any other ID to the superclass.
     */
    private static final int CONFIRM_GPS = 1;
    private static final int EDIT_HOLE = 2;
    private static final int FINISH_ROUND = 3;
    private static final int CHECKIN = 4;

    /**
     * Dialog IDs for account and upload messages; IDs 10, 11 and 15 map to the same login prompt
     * in onCreateDialog.
     */
    private static final int OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET = 10;
    private static final int OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET = 11;
    private static final int YOURGOLF_ACCOUNT_NOT_SET_MESSAGE = 15;
    private static final int YOURGOLF_ACCOUNT_TOKEN_INVALID = 16;
    private static final int YOURGOLF_ACCOUNT_UNEXPECTED_ERROR = 17;
    private static final int DIALOG_UPLOAD_ALL = 18;
    private static final int CONFIRM_PAUSE_NOTSAVE = 7;

    private static final int REQUEST_CODE_SCORE_CARD = 10;
    /**
     * Results of checkAccouts. saveRound starts the upload for SETTING_OK and NO_SETTING_OOBGOLF,
     * shows the login prompt for NO_SETTING_YOURGOLF and does nothing for any other value.
     */
    private static final int SETTING_OK = 0;
    private static final int NO_SETTING_ALL = 1;
    private static final int NO_SETTING_OOBGOLF = 2;
    private static final int NO_SETTING_YOURGOLF = 3;
    /**
     * Single progress dialog behind showLoading and hideLoading; it is created on first use and
     * then reused, so the two overloads only change its message.
     */
    private ProgressDialog mpPrDialog;

    /**
     * Progress dialog shown while saveCategory runs; onDestroy dismisses it if it is still
     * showing.
     */
    ProgressDialog mDialog;

    protected RoundClubSetInfo roundClubSet;

    /**
     * One model per hole, in pager order: setupHole appends the main holes with holeScoreIndex 0
     * to 17, and setUpHoleExtras appends extra holes from index 18.
     */
    List<HoleScoreModel> _holeScores = new ArrayList<HoleScoreModel>();
    HoleScorePageAdapter _adapter;

    /**
     * Mirrors the selected pager page through onPageSelected. Page 0 is the hole score page and
     * page 1 the finish page; saveRound uses this to choose between moving on and uploading.
     */
    private int _currentHoleIndex = 0;

    /** position of current player*/
    private int playerPosition = 0;

    /**
     * Public because it is handed to FgHalfScore.getIns along with the hole model.
     */
    public WrapViewPager _pager;
    /**
     * Round header built in reloadData. setupHole and getPlayerScore read its playersId, roundId
     * and tee IDs, so it must exist before any hole is set up.
     */
    HoleScoreModel.HeaderInfo roundInfo;

    /**
     * Local round row ID; every database call for this round keys on it.
     */
    public long mRoundId;
    public long mCourseId;
    public long mCourseExtras9Id;
    public long mTeeExtras9Id;
    public long mTeeId;
    public long mHoleId;
    /**
     * Player IDs in display order. setupHole and setUpHoleExtras ensure a score row for element 0,
     * so the array must not be empty when holes are built.
     */
    public long[] mPlayerIds;
    public long mPlayerId;
    String mClubId;
    private String mCurRoundId;
    /**
     * Carried through onSaveInstanceState and getExtraParams.
     */
    boolean isSwitchInputWithExtras = false;
    /**
     * Fragments in the order instantiateItem returned them, including calls made through
     * getCurrentPageHole; the pager touch guard reads the entry at _currentHoleIndex.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    public String extType;
    private static List<Integer> mCourseIdList;
    private static List<Integer> mCourseIdExtraList;
    private boolean mAllUploadFlg;
    /**
     * Holds the RxBus subscription made in showDialogUploadSucess.
     */
    private final CompositeDisposable busListeners = new CompositeDisposable();
    String requestFromLive;
    GolfDatabase mDb;
    ProcessAnimationUploadScoreDialog gifLoading;
    private Button buttonSaveAndFinish;
    private HoleScoreModel.HeaderInfo headerInfo;
    /**
     * True from SendYourGolfScoreTask.onPreExecute until onPostExecute or onStop. While it is set,
     * hideGifUploadScore leaves the animation up and callWebAPI shows no progress dialog of its
     * own.
     */
    private boolean isUploadingScore;
    private String purchaseStatus = "";
    /**
     * Total returned by the score total request, kept as the parsed string.
     */
    private String roundCount = "0";
    /**
     * Upload outcomes. saveRound resets both to NONE before each attempt, and showResult and the
     * result dialog read mYourGolfResult.
     */
    private Constant.UPLOAD_STATUS_CODE mOobgolfResult;
    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;
    private ContextUtil mContextUtil;
    Fragment currentFragment;

    private String mResultText;
    /**
     * First hole number of the main holes: 1 when the round's hall value is hole_one, otherwise
     * 10. setupHole numbers the holes from it.
     */
    int holeStart = 1;
    /**
     * Preference key that makes getExtraParams restore round IDs from preferences instead of the
     * intent extras; onSaveInstanceState and onDestroy store false under it.
     */
    static String SCREEN_ON_AGAIN = "SCREEN_ON_AGAIN";
    /**
     * Server-side ID of the round in play, read from preferences; it is passed to
     * updateCachePlayIng when the round stops playing.
     */
    String IdPlaying;
    /**
     * The round's YourGolf ID when the round row has a non-empty one, otherwise empty.
     */
    public String roundServerId = "";
    /**
     * Preference key names exposed to other classes.
     */
    public static String SHAREPREFER_FROM_SCORE_CARD_FLAG = "SHAREPREFER_FROM_SCORE_CARD_FLAG";
    public static String SHAREPREFER_FROM_NAVI_FLAG = "SHAREPREFER_FROM_NAVI_FLAG";
    public static String SHAREPREFER_FROM_SCORE_CARD_HOLD_ID = "SHAREPREFER_FROM_SCORE_CARD_HOLD_ID";

    /**
     * Sets up the header buttons, then the pager with its touch guard and page tracking, then
     * loads the holes and hooks up the save button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHistoryManager.addNewActivity(this);
        mDb = GolfDatabase.getInstance(this);
        setContentView(R.layout.activity_halfscore_input);
        // The header back button runs the same discard path as the system back key.
        Button btnBack = (Button) findViewById(R.id.btMenu);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HalfScoreInput.this.onBackPressed();
            }
        });

        btnBack.setBackground(getResources().getDrawable(R.drawable.bg_back_white));
        btnBack.setTextColor(getResources().getColor(R.color.white));
        btnBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btnBack.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.transparent));
        TextView textTitle = (TextView) findViewById(R.id.top_title);
        Button buttonEdit = (Button) findViewById(R.id.top_edit);
        textTitle.setTextColor(getResources().getColor(R.color.login_text_color));
        buttonEdit.setVisibility(View.GONE);

        // Fills mRoundId and the other IDs; getRoundById and reloadData below key on mRoundId, so
        // this call must come first.
        getExtraParams();

        RoundCursor mRoundCursor = mDb.getRoundById(mRoundId);
        // A null or empty YourGolf ID leaves roundServerId at its empty default.
        if (mRoundCursor.getYourGolfId() != null && !mRoundCursor.getYourGolfId().isEmpty()) {
            roundServerId = mRoundCursor.getYourGolfId();
        }

        mContextUtil = new ContextUtil(getApplicationContext());

        _pager = (WrapViewPager) findViewById(R.id.pager);
        // The adapter is attached before reloadData fills _holeScores; reloadData ends with
        // notifyDataSetChanged so the pages are rebuilt from the loaded models.
        _adapter = new HoleScorePageAdapter(getSupportFragmentManager());
        _pager.setAdapter(_adapter);

        // Touch guard consulted by WrapViewPager: go() answers whether a swipe may proceed, and
        // trueC and falseC are left empty.
        _pager.onTouch = new WrapViewPager.OnTouch() {
            @Override
            public void trueC() {
            }

            @Override
            public boolean go() {
                // Blocks the swipe only on an FgHalfScore page whose newFairway is non-zero while
                // the owner has no fairway club yet. For example, newFairway 1 with an empty
                // fairway_club returns false; any page that is not an FgHalfScore returns true.
                Fragment mCurrentFragment = fragmentList.get(_currentHoleIndex);
                if(mCurrentFragment != null && mCurrentFragment instanceof FgHalfScore){
                    FgHalfScore fgHalfScore = (FgHalfScore) mCurrentFragment;
                        if(fgHalfScore.newFairway!=0){
                            if (TextUtils.isEmpty(fgHalfScore._holeModel.getOwner().fairway_club)){
                                return false;
                            }
                        }
                }
                return true;
            }

            @Override
            public void falseC() {
            }
        };
        _pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps _currentHoleIndex in step with the visible page for the touch guard and
            // saveRound.
            public void onPageSelected(int position) {
                _currentHoleIndex = position;
            }
        });
        _pager.enabled = false;
        reloadData();
        // Server ID of the round in play, trimmed before use.
        this.IdPlaying = YgoSettings.getString(this, getString(R.string.pref_id_server_playing)).trim();
        buttonSaveAndFinish = (Button) findViewById(R.id.btSaveRound);

        buttonSaveAndFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRound();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; DiscardRoundTask cleans up the round off the main thread
        // and calls finish in onPostExecute.
        DiscardRoundTask task = new DiscardRoundTask();
        task.execute();
    }

    /**
     * Save instance state, it may be called when go to front
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // holeIndex goes into the Bundle only; getExtraParams reads preferences, not this Bundle.
        outState.putInt("holeIndex", _currentHoleIndex);
        Bundle args = getIntent().getExtras();
        Gson gson = new Gson();
        SharedPreferences appPref = GolfApplication.getPreferences();
        String jsonIds = gson.toJson(mPlayerIds);
        // Stored under the same keys getExtraParams reads when SCREEN_ON_AGAIN is true. mCourseId
        // is not among them, but reloadData reads it back from the round row, so a restored value
        // would be replaced anyway.
        appPref.edit().putString("player_ids", jsonIds).putLong("playing_round_id", mRoundId)
                .putLong("playing_course_id_extras9", mCourseExtras9Id)
                .putLong("playing_tee_id", mTeeId)
                .putLong("playing_tee_id_extras9", mTeeExtras9Id)
                .putLong("playing_hole_id", mHoleId)
                .putString("yourgolf", extType)
                .putString("request_golf_from_live", requestFromLive)
                .putBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", isSwitchInputWithExtras)
                .putBoolean(SCREEN_ON_AGAIN, false).commit();
    }

    /**
     * Destroy
     */
    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        // Kept when the screen is only recreated: the restored finish dialog still signals here.
        if (isFinishing()) busListeners.clear();
        // Temp tables are dropped only when the history preference is set, the same condition the
        // upload and discard paths test.
        if (Distance.GetPreferHistory(this.getBaseContext())) {
            mDb.dropTempTables();
        }
        ActivityHistoryManager.removeFromActivityHistory(this);
        // Clears the restore flag so the next launch reads the intent extras.
        GolfApplication.getPreferences().edit().putBoolean(SCREEN_ON_AGAIN, false).commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag first is required, because hideGifUploadScore dismisses nothing while
        // isUploadingScore is true.
        isUploadingScore = false;
        hideGifUploadScore();
        YgoLog.i("Repro", "===onStop.... inputscore");
    }

    /**
     *  app restart or rotate screen
     */
    private void getExtraParams() {
        // Chooses the source of the round IDs: preferences when SCREEN_ON_AGAIN is set, otherwise
        // the intent extras. With neither, every field keeps its default of 0, null or false.
        Bundle args = getIntent().getExtras();
        Gson gson = new Gson();
        SharedPreferences appPref = GolfApplication.getPreferences();
        // Only the array's class matters here; it tells Gson to parse the stored JSON as long[],
        // and the length 22 has no effect.
        long[] obj = new long[22];
        if (appPref.getBoolean(SCREEN_ON_AGAIN, false)) {
            // Preference defaults are -1 for the round, course and tee IDs and 1 for the hole ID.
            // The extras-course ID alone comes from the intent extras, and playerPosition stays 0
            // on this path.
            mPlayerIds = gson.fromJson(appPref.getString("player_ids", null), obj.getClass());
            mRoundId = appPref.getLong("playing_round_id", -1L);
            mCourseId = appPref.getLong("playing_course_id", -1L);
            mCourseExtras9Id = args.getLong("playing_course_id_extras9");
            mTeeId = appPref.getLong("playing_tee_id", -1L);
            mTeeExtras9Id = appPref.getLong("playing_tee_id_extras9", -1L);
            mHoleId = appPref.getLong("playing_hole_id", 1L);
            mCurRoundId = appPref.getString("round_id", null);
            extType = appPref.getString("yourgolf", null);
            requestFromLive = appPref.getString("request_golf_from_live", null);
            isSwitchInputWithExtras = appPref.getBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
        } else {
            if(args != null){
                mPlayerIds = args.getLongArray("player_ids");
                mRoundId = args.getLong("playing_round_id");
                mCourseId = args.getLong("playing_course_id");
                mCourseExtras9Id = args.getLong("playing_course_id_extras9");
                mTeeId = args.getLong("playing_tee_id");
                mTeeExtras9Id = args.getLong("playing_tee_id_extras9");
                mHoleId = args.getLong("playing_hole_id");
                mCurRoundId = args.getString("round_id");
                extType = args.getString("yourgolf");
                // Read straight from the intent, which holds the same extras as args.
                requestFromLive = getIntent().getStringExtra("request_golf_from_live");
                isSwitchInputWithExtras = args.getBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
                // Index of the player the score page starts on; it is passed to FgHalfScore.
                playerPosition = args.getInt("playing_player_position");
            }
        }
    }

    /**
     * Rebuilds _holeScores without touching roundInfo or holeStart, so it relies on reloadData
     * having set those first.
     */
    private void reloadDataOnly(){
        if(_holeScores != null && _holeScores.size() > 0)
            _holeScores.clear();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        long roundCount = pref.getLong(getString(R.string.pref_hole_num), 18);
        RoundCursor roundCursor = mDb.getRoundHaveExtras9ForName(mRoundId);
        // Falls back to the plain round query when the round has no extras-course row.
        if (roundCursor.getCount() <= 0) {
            roundCursor = mDb.getRoundForName(mRoundId);
        }
        // At most 18 holes go to setupHole; a larger count gets 18 main holes plus 9 extras, so a
        // count of 27 yields models with indices 0 to 26.
        long holeNum = roundCursor.getHallCount();
        //total round is 18
        if (holeNum <= 18L) {
            setupHole(holeNum);
        }
        else {
            setupHole(18L);
            setUpHoleExtras(9L);
        }

        if (_adapter != null) {
            _adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reload data from db
     */
    private void reloadData() {
        HoleCursor holeCursor = mDb.getTeeHoles(mTeeId, 0, 0);
        YgoLog.e("hole id:" + mHoleId);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        long roundCount = pref.getLong(getString(R.string.pref_hole_num), 18);
        holeCursor.close();
        // Same lookup as reloadDataOnly: the extras-course query first, then the plain one.
        RoundCursor roundCursor = mDb.getRoundHaveExtras9ForName(mRoundId);
        if (roundCursor.getCount() <= 0) {
            roundCursor = mDb.getRoundForName(mRoundId);
        }
        mDb.getPlayerIdsByRoundId(mRoundId);

        // Header copied from the round row and shared with every hole page.
        roundInfo = new HoleScoreModel.HeaderInfo();
        roundInfo.roundId = mRoundId;
        roundInfo.teeId = roundCursor.getTeeId();
        roundInfo.playersId = mPlayerIds;
        roundInfo.teeExtras9Id = roundCursor.getTeeExtras9Id();
        roundInfo.courseId = roundCursor.getCourseId();
        roundInfo.teeId = roundCursor.getTeeId();
        roundInfo.courseName = roundCursor.getCourseName();
        roundInfo.clubName = roundCursor.getClubName();
        roundInfo.teeName = roundCursor.getTeeName();
        roundInfo.clubId = roundCursor.getColClubExtId();
        roundInfo.teeExtras9Id = roundCursor.getTeeExtras9Id();
        roundInfo.courseExtras9Id = roundCursor.getCourseExtras9Id();

        // A course extras ID of -1 means the round has no extra nine: both extra names become
        // empty and isHoleIn keeps its default.
        if (roundCursor.getCourseExtras9Id() != -1) {
            roundInfo.teeExtras9Name = roundCursor.getTeeExtras9Name();
            roundInfo.courseExtras9Name = roundCursor.getCourseExtras9Name();
            roundInfo.isHoleIn = roundCursor.getIsHoleIn();
        } else {
            roundInfo.courseExtras9Name = "";
            roundInfo.teeExtras9Name = "";
        }
        // The round row overrides the IDs taken from the intent or preferences, so later queries
        // use the database values.
        mClubId = roundCursor.getColClubExtId();
        mCourseExtras9Id = roundCursor.getCourseExtras9Id();
        mTeeExtras9Id = roundCursor.getTeeExtras9Id();
        mCourseId = roundCursor.getCourseId();
        mTeeId = roundCursor.getTeeId();
        long holeNum = roundCursor.getHallCount();
        String hall = roundCursor.getHall();
        // Requires a non-null hall value; any value other than hole_one starts the main holes at
        // 10.
        holeStart = hall.equals("hole_one") ? 1 : 10;
        YgoLog.e("hole start:" + holeStart + ",count:" + holeNum);
        // Closed before setupHole because every value still needed has already been copied into
        // fields.
        roundCursor.close();
        //total round is 18
        if (holeNum <= 18L) {
            setupHole(holeNum);
        } else {
            setupHole(18L);
            setUpHoleExtras(9L);
        }

        if (_adapter != null) {
            _adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends count main-hole models, each with one PlayerScore per player, and ensures a score
     * row for the first player on each hole; roundInfo must already be set.
     */
    private void setupHole(long count) {
        for (int i = 0; i < count; i++) {
            HoleScoreModel hsm = new HoleScoreModel();
            hsm.holeScoreIndex = i;
            hsm.roundId = mRoundId;
            hsm.teeId = mTeeId;
            hsm.teeExtras9Id = -1L;
            hsm.isExtras = false;
            // Numbers wrap past 18. With holeStart 10, i from 0 to 8 gives holes 10 to 18, i 9
            // gives 9 - 10 + 2 = 1, and i 17 gives 9. With holeStart 1 and at most 18 holes, no
            // wrap occurs.
            int holeNum = i + holeStart;
            if (holeNum > 18) {
                holeNum = i - holeStart + 2;
            }
            YgoLog.e("hole number:" + holeNum);
            hsm.holeNumber = holeNum;
            HoleCursor holeCursor = null;
            // isExtras was just set to false, so the main tee is queried with flag 0.
            if (hsm.isExtras) {
                holeCursor = mDb.getTeeHoles(hsm.teeExtras9Id, hsm.holeNumber, 1);
            } else {
                holeCursor = mDb.getTeeHoles(hsm.teeId, hsm.holeNumber, 0);
            }
            int par = holeCursor.getPar();
            long holeId = holeCursor.getId();
            // PlayerScores follow the order of roundInfo.playersId.
            for (int s = 0; s < roundInfo.playersId.length; s++) {
                PlayerScore ps = this.getPlayerScore(roundInfo.playersId[s], holeId, par);
                hsm.playerScores.add(ps);
            }

            holeCursor.close();
            _holeScores.add(hsm);
            // A second query for the same hole. The local mHoleId shadows the field, so the
            // activity's mHoleId does not change.
            holeCursor = mDb.getTeeHoles(hsm.teeId, hsm.holeNumber, 0);
            long mHoleId = holeCursor.getId();
            // Ensures the first player has a score row for this hole.
            mDb.getScoreOrCreate(mRoundId, mHoleId, this.mPlayerIds[0]);
        }
    }

    /**
     * Builds one player's score for a hole from the stats cursor and the score row; par comes from
     * the hole, not from the player data.
     */
    private PlayerScore getPlayerScore(long playerId, long holeId, int defaultPar) {
        PlayerScore model = new PlayerScore();
        PlayerHoleScoreCursor playerCursor = mDb.getPlayersStats(roundInfo.roundId, holeId, new long[]{
                playerId
        });

        model.roundId = roundInfo.roundId;
        model.holeId = holeId;
        model.playerId = playerCursor.getPlayerId();
        model.teeId = roundInfo.teeId;
        model.teeIdExtras9 = roundInfo.teeExtras9Id;
        model.playerName = playerCursor.getPlayerName();
        model.strokes = playerCursor.getHoleStrokes();
        // Fetches the score row through getScoreOrCreate only to read its putt-disabled flag.
        ScoreCursor sc = mDb.getScoreOrCreate(roundInfo.roundId, holeId, playerId);
        model.par = defaultPar;
        model.isPuttDisable = sc.isPuttDisabled();
        model.isOwner = playerCursor.getOwner_Flag() == 1;
        model.setHoleMemo(playerCursor.getMemo());
        sc.close();

        try {
            // Parsed as strokes == 0 || (strokes > 0 && puttDisable). Strokes 0, or strokes 5 with
            // putts disabled, mark putts as not entered; strokes 5 with putts enabled parses
            // puttString.
            if (model.strokes == 0 || model.strokes > 0 && model.isPuttDisable) {
                model.setInputtedPutts(false);
            } else {
                model.setInputtedPutts(true);
                model.putts = Integer.parseInt(model.puttString);
            }

            // The owner flag from the player table replaces the one from the stats cursor.
            if (mDb.getPlayerById(playerId).getOwnerFlg() == 1L) {
                model.isOwner = true;
            } else {
                model.isOwner = false;
            }
        } catch (Exception ex) {
        }
        playerCursor.close();
        return model;
    }

    /**
     * Appends count extra-hole models after the main holes, queried against the extras tee with
     * flag 1.
     */
    private void setUpHoleExtras(long count) {
        HoleCursor holeCursor = null;

        CourseExtras9Cursor mCourseExtras9Cursor = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseExtras9Id);
        int startHole = 1;
        // The extra nine starts at hole 10 when its course row has isInHole 1, otherwise at 1. For
        // example, start 10 with count 9 gives holes 10 to 18 at indices 18 to 26.
        if (mCourseExtras9Cursor != null && mCourseExtras9Cursor.getCount() > 0) {
            if (mCourseExtras9Cursor.getIsInHole() == 1) {
                startHole = 10;
            }
        }
        mCourseExtras9Cursor.close();

        for (int i = 0; i < count; i++) {
            HoleScoreModel hsm = new HoleScoreModel();
            hsm.holeScoreIndex = 18 + i;
            hsm.roundId = mRoundId;
            hsm.teeId = -1L;
            hsm.teeExtras9Id = mTeeExtras9Id;
            int holeNum = startHole + i;
            YgoLog.e("hole number:" + holeNum);
            hsm.holeNumber = holeNum;
            hsm.isExtras = true;
            if (hsm.isExtras) {
                holeCursor = mDb.getTeeHoles(hsm.teeExtras9Id, hsm.holeNumber, 1);
            } else {
                holeCursor = mDb.getTeeHoles(hsm.teeId, hsm.holeNumber, 0);
            }
            int par = holeCursor.getPar();
            long holeId = holeCursor.getId();
            for (int s = 0; s < roundInfo.playersId.length; s++) {
                PlayerScore ps = this.getPlayerScore(roundInfo.playersId[s], holeId, par);
                hsm.playerScores.add(ps);
            }
            holeCursor.close();
            _holeScores.add(hsm);
            // Same pattern as setupHole: the local mHoleId shadows the field while a score row is
            // ensured for the first player.
            holeCursor = mDb.getTeeHoles(hsm.teeExtras9Id, hsm.holeNumber, 1);
            long mHoleId = holeCursor.getId();
            mDb.getScoreOrCreate(mRoundId, mHoleId, this.mPlayerIds[0]);
        }
    }

    /**
     * On detached from window
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Asks the adapter for the fragment at the current page; FragmentStatePagerAdapter returns the
     * existing fragment when one is attached, and the override also appends it to fragmentList.
     * Returns null when that page is not an FgHalfScore.
     */
    public FgHalfScore getCurrentPageHole() {
        Object o = _adapter.instantiateItem(_pager, _currentHoleIndex);
        if (o instanceof FgHalfScore) {
            return (FgHalfScore) o;
        }
        return null;
    }

    /**
     * Reuses one dialog, so a call while it is showing only updates the message.
     */
    public void showLoading() {
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(R.string.msg_now_loading));
        mpPrDialog.show();
    }

    public void showLoading(int messageResource) {
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(messageResource));
        mpPrDialog.show();
    }

    /**
     * Dismiss errors, such as a window that is already gone, are swallowed.
     */
    public void hideLoading() {
        try {
            if (mpPrDialog != null) {
                mpPrDialog.dismiss();
            }
        } catch (Exception err) {
        }
    }

    @Override
    public void openStandardBrowser(String url) {
        if (url.contains("http://") || url.contains("https://")) {
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Two-step save. On the score page it only jumps to the finish page and relabels the button;
     * on the finish page it clears navigation preferences, checks guest status, network and
     * account setting, then starts the upload.
     */
    public void saveRound() {
        if(_currentHoleIndex == 0){
            // getCount is 2 and ViewPager clamps the target to the last page, so passing
            // _holeScores.size() (for example 9) lands on page 1; false skips the scroll
            // animation.
            _pager.setCurrentItem(_holeScores.size(),false);
            buttonSaveAndFinish.setText(getString(R.string.hallout_save_round));
            return;
        }
        // Repro
        Repro.track("Tap_HalfScoreInput_Save");
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // These keys are cleared before any check, so they are reset even when the upload is then
        // blocked.
        sharedPref.edit().remove("location_switch_mode").remove("distance_switch_mode").remove("key_navi_new_round").apply();

        // Reset so SendYourGolfScoreTask takes its single-upload branch and no stale result is
        // shown.
        mAllUploadFlg = false;
        mOobgolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
        mYourGolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
        // Local variable shadowing the field; it receives the same singleton.
        GolfDatabase mDb = GolfDatabase.getInstance(HalfScoreInput.this);
        // Guests get the sign-in prompt and offline users a toast; neither case uploads.
        if (GuestUser.isUserGuest(HalfScoreInput.this)) {
            showDialogRequestSignIn();
            return;
        }
        if(!isNetworkAvailable()){
            Utils.ToastNoNetwork(this);
            return;
        }
        RoundCursor round = mDb.getRoundWithId(mRoundId);
        long courseId = round.getCourseId();
        CourseCursor course = mDb.getCourse(courseId);
        String oobId = course.getOobId();
        course.close();

        // A course with a non-empty oob ID goes through the account check first; any other course
        // uploads directly.
        if (oobId != null && !oobId.equals("")) {
            int accountOkResult = checkAccouts();
            switch (accountOkResult) {
                case SETTING_OK:
                    new SendYourGolfScoreTask(HalfScoreInput.this).execute();
                    break;
                case NO_SETTING_OOBGOLF:
                    new SendYourGolfScoreTask(HalfScoreInput.this).execute();
                    break;
                case NO_SETTING_YOURGOLF:
                    showDialog(OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET);
                    break;
                default:
                    break;
            }
        } else {
            new SendYourGolfScoreTask(HalfScoreInput.this).execute();
        }
    }

    /**
     * Checks whether a YourGolf auth token is stored.
     *
     * @return NO_SETTING_OOBGOLF : yourgolf token is set
     * NO_SETTING_ALL : yourgolf token is not set
     */
    private int checkAccouts() {
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isAccountStatusYG = true;
        String authToken = setting.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        // A missing key and a stored empty token both count as not set.
        if (authToken == null || authToken.equals("")) {
            isAccountStatusYG = false;
        }
        if (isAccountStatusYG) {
            return NO_SETTING_OOBGOLF;
        } else {
            return NO_SETTING_ALL;
        }
    }

    private void showDialogRequestSignIn() {
        DialogCustomRequestSignIn mDialogRequestSignIn = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(HalfScoreInput.this);
                startActivity(intent);
            }
        });
        mDialogRequestSignIn.showDialog();
    }

    /**
     * get network state
     *
     * @return connected or not
     */
    @Override
    public boolean isNetworkAvailable() {
        // Returns true on the first network that is both available and connected; an empty list
        // gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo mInfo : infos) {
            if (mInfo.isAvailable() && mInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * show results
     */
    private void showResult() {
        // Maps mYourGolfResult to a message; YOURGOLF_ERROR and any code not named show the
        // network error text.
        String resultUpweb = "";
        switch (mYourGolfResult) {
            case YOURGOLF_SUCCESS:
                resultUpweb = getString(R.string.send_success);
                break;
            case YOURGOLF_INVALID_TOKEN:
                resultUpweb = getString(R.string.backup_error_e0105);
                break;
            case YOURGOLF_UNEXPECTED_ERROR:
                resultUpweb = getString(R.string.yourolf_upload_unexpected_error);
                break;
            case YOURGOLF_ERROR:
                resultUpweb = getString(R.string.network_erro_or_not_connet);
                break;
            default:
                resultUpweb = getString(R.string.network_erro_or_not_connet);
                break;
        }

        // mResultText must be set before showDialog, because onCreateDialog reads it when it
        // builds the result dialog.
        mResultText = getString(R.string.upload_to_yourgolf) + "\n" + resultUpweb;
        showDialog(DIALOG_UPLOAD_ALL);
    }

    /**
     * Builds the dialog for each managed ID. Activity calls this only the first time an ID is
     * shown and reuses that dialog until removeDialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        final HalfScoreInput context = this;
        LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView;
        switch (id) {
            case CONFIRM_GPS:
                return new AlertDialog.Builder(HalfScoreInput.this).setIcon(R.drawable.ic_dialog_menu_generic).setTitle(R.string.check_gps_title)
                        .setMessage(R.string.check_gps_message).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).create();

            // Interrupt dialog whose body is the inflated interrupt_dialog layout.
            case FINISH_ROUND:
                textEntryView = createViewInterrupt();
                return new AlertDialog.Builder(HalfScoreInput.this).setView(textEntryView).create();
            // IDs 10, 11 and 15 build the same login prompt: Yes opens GolfLoginAct and No just
            // closes it.
            case OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET:
                return new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                /* User clicked OK so do some stuff */
                                Intent intent = new Intent(context, GolfLoginAct.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.upload_request_button_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked Cancel */
                    }
                }).create();

            case OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET:
                return new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                /* User clicked OK so do some stuff */
                                Intent intent = new Intent(context, GolfLoginAct.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.upload_request_button_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked Cancel */
                    }
                }).create();

            case YOURGOLF_ACCOUNT_NOT_SET_MESSAGE:
                return new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                /* User clicked OK so do some stuff */
                                Intent intent = new Intent(context, GolfLoginAct.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.upload_request_button_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked Cancel */
                    }
                }).create();

            // The token and unexpected-error dialogs only inform the user; OK closes them.
            case YOURGOLF_ACCOUNT_TOKEN_INVALID:
                return new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops)
                        .setMessage(R.string.backup_error_e0105)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create();

            case YOURGOLF_ACCOUNT_UNEXPECTED_ERROR:
                return new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops)
                        .setMessage(R.string.network_erro_or_not_connet)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create();

            case DIALOG_UPLOAD_ALL:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.alert_dialog_icon);
                builder.setTitle(R.string.upload_result);
                builder.setMessage(mResultText);
                // Cancel and Close run the same teardown, but only after a successful upload: drop
                // temp tables if history is on, clear LIVE_PLAYING and the playing flags, clear
                // the server ID, then open the history tab with CLEAR_TOP and finish. Any other
                // result just closes the dialog.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                            if (Distance.GetPreferHistory(getBaseContext())) {
                                mDb.dropTempTables();
                            }
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HalfScoreInput.this).edit();
                            editor.putBoolean("LIVE_PLAYING", false);
                            editor.commit();

                            mDb.updateRoundPlaying(mRoundId, false);
                            mDb.updateCachePlayIng(IdPlaying, false);
                            SetShareFer();

                            YgoLog.d("REPRO_TRACK", "4");
                            Intent intent = new Intent(HalfScoreInput.this, GolfTop.class);
                            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The history flag is reset before leaving, after being used above to
                            // decide whether to drop the temp tables.
                            Distance.SetPreferHistory(getBaseContext(), false);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removed so the next showResult builds a fresh dialog with the new
                        // mResultText instead of reusing this one.
                        removeDialog(HalfScoreInput.DIALOG_UPLOAD_ALL);
                        if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                            if (Distance.GetPreferHistory(getBaseContext())) {
                                mDb.dropTempTables();
                            }
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HalfScoreInput.this).edit();
                            editor.putBoolean("LIVE_PLAYING", false);
                            editor.commit();

                            mDb.updateRoundPlaying(mRoundId, false);
                            mDb.updateCachePlayIng(IdPlaying, false);
                            SetShareFer();

                            YgoLog.d("REPRO_TRACK", "3");
                            Intent intent = new Intent(HalfScoreInput.this, GolfTop.class);
                            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Distance.SetPreferHistory(getBaseContext(), false);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                return builder.create();
            default:
                break;
        }
        return super.onCreateDialog(id);
    }

    /**
     * Inflates the interrupt layout into a new LinearLayout; if inflation fails, the empty layout
     * is returned.
     */
    private View createViewInterrupt() {
        LinearLayout view = new LinearLayout(this);
        try {
            LayoutInflater layout = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            layout.inflate(R.layout.interrupt_dialog, view);
        } catch (Exception ex) {
                }
        return view;
    }

    /**
     * Stores null under the server-playing key, which clears it.
     */
    private void SetShareFer() {
        //Reset sharepreferent
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HalfScoreInput.this).edit();
        editor.putString(getString(R.string.pref_id_server_playing), null);
        editor.commit();
    }

    /**
     * Sends the round's category to the server with a progress dialog; errors are shown as a toast
     * of the error name.
     */
    public void saveCategory(final int category, String mYourGolfId) {
        GolfApplication.getService().updateCategory(this, mYourGolfId, Distance.getAuthTokenLogin(GolfApplication.getContext()),
                category, new ServiceListener<Void>() {

            @Override
            public void onPreExecute() {
                mDialog = new ProgressDialog(HalfScoreInput.this);
                mDialog.setIndeterminate(true);
                mDialog.setMessage(getString(R.string.msg_now_loading));
                mDialog.show();
            }

            @Override
            public void onPostExecute(final Void arg0) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onError(final Constant.ErrorServer status) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Utils.ToastString(HalfScoreInput.this, status.name());
            }

        });
    }

    /**
     * Builds a GET for the score total with the stored token, the round type and
     * only_played_18_holes=1; the caller must execute the returned task.
     */
    private HttpTask createScoreTotalTaskGetTotal() {
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(this);
        String authToken = setting.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        String strRoundType = Utils.getRoundType(this);
        String url = Uri.parse(Constant.URL_STATISTICS_HISTORY2).buildUpon()
                .appendQueryParameter("auth_token", authToken).appendQueryParameter("round_type", strRoundType)
                .appendQueryParameter("only_played_18_holes", "1").toString();

        HttpTaskProducer task = new HttpTaskProducer(url);

        HttpTask result = task.produceTaskForGet();

        result.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                // Parsing happens in the callback; a parse failure is recorded to Crashlytics and
                // no dialog appears.
                try {
                    final ScoreTotalObj obj = ScoreTotalParser.parse(response);
                    // Field and dialog changes are posted to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            roundCount = obj.getTotal();

                            YgoLog.d("REPRO_TRACK", "round count: " + roundCount);
                            Distance.SetPreferHistory(getBaseContext(), false);
                            showDialogUploadSucess();
                        }
                    });
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
            }

        });

        result.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer errorServer) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Errors are handed to ContextUtil.handleErrorStatus on the main thread.
                        mContextUtil.handleErrorStatus(errorServer);
                    }
                });
            }
        });

        return result;
    }

    /**
     * Upload score to the webpage
     *
     * @return int result
     */
    protected class SendYourGolfScoreTask extends AsyncTask<String, Object, Constant.UPLOAD_STATUS_CODE> {
        /**
         * Uploads the round in the background; the result code drives onPostExecute, and null
         * stands for a failed call.
         */
        private Context mContext;
        private YourGolfScoreUploadAPI_St2 apiCLient;

        public SendYourGolfScoreTask(Context context) {
            this.mContext = context;
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(String... params) {
            // Stays null if creating the client or uploading throws; onPostExecute treats null as
            // YOURGOLF_ERROR.
            Constant.UPLOAD_STATUS_CODE result = null;
            try {
                apiCLient = new YourGolfScoreUploadAPI_St2(mContext);
                result = apiCLient.uploadHalfScore(mRoundId);
            } catch (Exception ex) {
                YgoLog.e(ex);
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set before the animation appears, so hide calls during the upload leave it up.
            isUploadingScore = true;
            //show gif loading.
            showGifUploadScore();
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE resultCode) {
            super.onPostExecute(resultCode);
            // Cleared before hiding; otherwise hideGifUploadScore would keep the animation on
            // screen.
            isUploadingScore = false;
            hideGifUploadScore();

            // mAllUploadFlg is false after saveRound, so uploads started there take the else
            // branch. The flag branch shows success, shows the combined result when an oob result
            // exists, or does nothing.
            if (mAllUploadFlg) {
                mYourGolfResult = resultCode;

                if(mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS){
                    if (Distance.GetPreferHistory(getBaseContext())) {
                        mDb.dropTempTables();
                    }
                    YgoSettings.putBoolean(HalfScoreInput.this, "LIVE_PLAYING", false);
                    mDb.updateRoundPlaying(mRoundId, false);
                    mDb.updateCachePlayIng(IdPlaying, false);
                    YgoSettings.setPlayingHoleNumber(HalfScoreInput.this, 0, false);
                    SetShareFer();
                    showDialogUploadSucess();

                } else if (mOobgolfResult != Constant.UPLOAD_STATUS_CODE.NONE) {
                    showResult();
                }
            } else {
                // A null result counts as YOURGOLF_ERROR, which shows the no-network toast.
                switch (resultCode != null ? resultCode : Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    case YOURGOLF_INVALID_TOKEN:
                        showDialog(YOURGOLF_ACCOUNT_TOKEN_INVALID);
                        break;
                    case YOURGOLF_UNEXPECTED_ERROR:
                        Utils.ToastNoNetwork(mContext);
                        break;
                    case YOURGOLF_ERROR:
                        Utils.ToastNoNetwork(HalfScoreInput.this);
                        break;

                    case YOURGOLF_NO_SETTINGS:
                        showDialog(YOURGOLF_ACCOUNT_NOT_SET_MESSAGE);
                        break;
                    // Reached for YOURGOLF_SUCCESS and any code not listed: the round stops
                    // playing locally, temp tables are dropped when history is on, and the finish
                    // dialog opens.
                    default:
                        Toast.makeText(HalfScoreInput.this, R.string.send_success, Toast.LENGTH_LONG).show();

                        try {
                            if (mDb != null) {
                                mDb = GolfDatabase.getInstance(HalfScoreInput.this);
                            }
                            if (Distance.GetPreferHistory(getBaseContext())) {
                                mDb.dropTempTables();
                            }
                            if (mDb != null) {
                                mDb = GolfDatabase.getInstance(HalfScoreInput.this);
                            }
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HalfScoreInput.this).edit();
                            editor.putBoolean("LIVE_PLAYING", false);
                            editor.commit();
                            mDb.updateRoundPlaying(mRoundId, false);
                            mDb.updateCachePlayIng(IdPlaying, false);
                        } catch (Exception ex) {
                            YgoLog.e(ex);
                        }
                        // apiCLient is set on this path, because reaching it needs a non-null
                        // result, which only a completed uploadHalfScore call gives.
                        YgoLog.i(TAG, "Current Round Id is +++++++" + apiCLient.getRoundId());
                        SetShareFer();
                        // When the server returned a round ID, the local round's category is sent
                        // to it.
                        if (apiCLient.getRoundId() != null) {
                            RoundCursor round = mDb.getRoundWithId(mRoundId);
                            saveCategory(round.getCategory(), apiCLient.getRoundId());
                        }
                        showDialogUploadSucess();
                        break;
                }

            }
        }
    }

    @Override
    public void notifyMessage(int messageId) {
        notifyMessage(getString(messageId));
    }

    @Override
    public void notifyMessage(String message) {
        Toast toast = Toast.makeText(this, null, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * setCancelable(false) keeps the back key from dismissing it while the callWebAPI tasks run.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.msg_now_loading));
        return dialog;
    }

    /**
     * Runs the tasks on the shared thread pool and shows a progress dialog around them unless the
     * upload animation is already up.
     */
    private void callWebAPI(List<Task> tasks) {
        final ProgressDialog dialog = createProgressDialog();
        int size = tasks.size();
        MultiTaskExecutor executor = new MultiTaskExecutor(tasks, size) {
            @Override
            protected void onPreExecute() {
                if (!isUploadingScore) {
                    dialog.show();
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (!isUploadingScore) {
                    try {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        executor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //Get playerID from mPlayerIds
    private long getPlayerId(int index) {
        // Returns 0 for an empty array; an index past the end still throws.
        long playerId = 0;
        if (mPlayerIds.length > 0) {
            playerId = mPlayerIds[index];
        }
        return playerId;
    }

    /**
     * Shows the upload-finish dialog for this round and waits on RxBus for the signal to open
     * GolfTop; if anything throws, it goes to GolfTop at once.
     */
    private void showDialogUploadSucess() {
        try {
            // Round type computed from the players and the stored scores, then passed to the
            // dialog.
            double roundType = Extras.getRoundTypeHalfScore(mPlayerIds,
                    mDb, mRoundId);
            FgDialogUploadScoreFinish.Companion.newInstance(service,
                    mDb.getCourse(mCourseId).getYourGolfId(), mRoundId, roundType).show(getSupportFragmentManager(), "fgDialogUploadScore");

            busListeners.add(RxBus.INSTANCE.listen(BusMessage.StartGolfTopAct.class, new Consumer<BusMessage.StartGolfTopAct>() {
                @Override
                public void accept(BusMessage.StartGolfTopAct startGolfTopAct) throws Exception {
                    // This screen ends here, so its listener is released with it.
                    busListeners.clear();
                    startGolfTopAct();

                }
            }));
            // Navigation files are cleared once the dialog is up.
            FileUtil.clearNaviDir(getBaseContext());
        } catch (Exception ex) {
            startGolfTopAct();
        }
    }

    /**
     * Opens GolfTop on the history tab and finishes. With mAllUploadFlg set, the history flag is
     * reset; otherwise the intent also carries is_score_uploaded and the round type.
     */
    private void startGolfTopAct() {
        Intent intent = new Intent(this, GolfTop.class);
        if (mAllUploadFlg) {
            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Distance.SetPreferHistory(getBaseContext(), false);
            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
        } else {
            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("is_score_uploaded", true);
            intent.putExtra("IS_ROUND_TYPE", Extras.getRoundTypeHalfScore(mPlayerIds,
                    mDb, mRoundId));

        }
        startActivity(intent);
        finish();
    }

    /**
     * Creates and shows a new animation dialog only when none exists or the current one is hidden,
     * so repeated calls do not stack dialogs.
     */
    private void showGifUploadScore() {
        if (gifLoading == null || gifLoading.isHidden()) {
            gifLoading = new ProcessAnimationUploadScoreDialog(R.drawable.ic_animation_score_upload);
            gifLoading.show(getSupportFragmentManager(), "uploadScore");
        }
    }

    /**
     * Skipped while uploading; when gifLoading is null, the exception is swallowed.
     */
    private void hideGifUploadScore() {
        if (!isUploadingScore) {
            try {
                gifLoading.dismiss();
                gifLoading = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same sign-in prompt as showDialogRequestSignIn, but shown through show().
     */
    private void showDialogGuestUser() {
        DialogCustomRequestSignIn mDialogCustomRequest = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreen(HalfScoreInput.this));
            }
        });
        mDialogCustomRequest.show();
    }

    /**
     * One-button message dialog that closes itself on OK.
     */
    private void showAlertDialog(String message) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.requestWindowFeature(1);
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    private void reloadHalfRound() {

    }

    /**
     * Back-press cleanup. Off the main thread, it marks the round not playing and either restores
     * the half scores saved in temp tables or deletes the round's history; it then finishes the
     * screen.
     */
    private class DiscardRoundTask extends AsyncTask<String, Integer, Integer> {
        private ProgressDialog mDialog;

        @Override
        protected void onPreExecute() {
            showLoading();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(HalfScoreInput.this);
            YgoSettings.putBoolean(HalfScoreInput.this, "LIVE_PLAYING", false);
            // Re-read from preferences, with an empty default, before it is passed to
            // updateCachePlayIng.
            IdPlaying = sp.getString(getString(R.string.pref_id_server_playing), "").trim();
            mDb.updateRoundPlaying(mRoundId, false);
            mDb.updateCachePlayIng(IdPlaying, false);

            // With history on, the round's current half scores are replaced by the copies in the
            // temp table.
            if (Distance.GetPreferHistory(getBaseContext())) {
                HalfScoreCursor sc = mDb.getHalfScoreByRoundId(mRoundId);
                // Deletion runs only when the round has at least one half-score row. The loop
                // advances until moveToNext fails, then deletes every score and half score of the
                // round; with no rows, nothing is deleted.
                boolean hasItem = sc.getCount() > 0;
                while (hasItem) {
                    hasItem = sc.moveToNext();
                    if (!hasItem) {
                        mDb.deleteScoreByRoundID(mRoundId);
                        mDb.deleteHalfScoreByRoundID(mRoundId);
                    }
                }
                TempHalfScoreCursor tmpC = mDb.getTempHalfScoreByRoundID(mRoundId);
                // Reads the current row before advancing, so each temp row the cursor visits is
                // recreated as a half score; an isExtra of 1 becomes true.
                hasItem = tmpC.getCount() > 0;
                while (hasItem) {
                    mDb.createHalfScore(tmpC.getId(), tmpC.getRoundId(), tmpC.getPlayerId(), (int) tmpC.getTotalShot(), tmpC.getHolePart(), tmpC.getIsExtra() == 1);
                    hasItem = tmpC.moveToNext();
                }

                tmpC.close();
                // Temp tables are dropped after the copy.
                mDb.dropTempTables();
            } else {
                // The round's history is deleted in either case.
                if (mCourseExtras9Id == -1L) {
                    mDb.deleteHistory(mRoundId);
                } else {
                    mDb.deleteHistory(mRoundId);
                }
            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Runs on the main thread after the database work, so finish comes after the cleanup.
            FileUtil.clearNaviDir(getBaseContext());
            hideLoading();
            Distance.SetPreferHistory(getBaseContext(), false);
            finish();
        }
    }

    /**
     * Two fixed pages: position 0 edits the first hole model and position 1 is the finish summary.
     */
    class HoleScorePageAdapter extends FragmentStatePagerAdapter {

        public HoleScorePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            FgBase myFragment = null;
            // Built for every position, then replaced at position 0; position 1 gets a fresh
            // finish instance.
            myFragment = FgScoreFinish.getIns(mRoundId, mTeeId, mTeeExtras9Id, mPlayerIds);
            if (position == 1) {
                myFragment = FgScoreFinish.getIns(mRoundId, mTeeId, mTeeExtras9Id, mPlayerIds);
            } else if (position == 0) {
                // _holeScores must hold at least one model before page 0 is created.
                HoleScoreModel holeModel = _holeScores.get(position);
                myFragment = FgHalfScore.getIns(roundInfo, holeModel, _pager, playerPosition, _holeScores.size());
            }
            return myFragment;
        }

        @Override
        public Parcelable saveState() {
            // Returning null stores no page state, so after recreation the pages are rebuilt
            // through getItem.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragmentList == null) {
                fragmentList = new ArrayList<>();
            }
            // Every call appends, so the list grows with each instantiation and only its first
            // entries follow page order.
            fragmentList.add(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at 2 whatever the hole count; saveRound's jump relies on the pager clamping to
            // page 1.
            return 2;
        }
    }


    /**
     * Fetches a round from the server by its server ID, stores it locally and opens the score card
     * for it; onPostExecute reports E0111 when no local round matches.
     */
    protected class CallCheckDataOnserverTask extends AsyncTask<String, Object, Integer> {
        private long[] playerIds;
        private long courseId;
        private Long teeId;
        private RoundDetailAPI roundAPI;
        private String mCurrentRoundId;
        private Context ctx;

        public CallCheckDataOnserverTask(Context mContext, String roundId) {
            this.ctx = mContext;
            mCurrentRoundId = roundId;
        }

        @Override
        protected void onPreExecute() {
            showLoading(R.string.msg_now_loading);
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            roundAPI = new RoundDetailAPI();
            final GolfDatabase golfDatabase = mDb;
            HashMap<String, Object> parsedObj = new HashMap<>();

            HashMap<String, String> mPostContent = new HashMap<>();
            mPostContent.put("auth_token", Distance.getAuthTokenLogin(ctx));
            // The app value is the literal android followed by the app's version name.
            mPostContent.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
            parsedObj = this.roundAPI.getSearchResult(mPostContent, mCurrentRoundId);
            // Server data is inserted only when the request parsed; the local lookup below runs
            // either way.
            if (parsedObj != null) {
                GetDataFromServer.InsertDataFromServer(
                        golfDatabase, mCurrentRoundId, parsedObj);
            }

            RoundCursor round = golfDatabase.getRoundsCusorByServerID(mCurrentRoundId.trim());

            if (round != null && round.getCount() > 0) {
                long roundId = round.getId();
                playerIds = golfDatabase.getPlayerIdsByRoundId(roundId);
                RoundCursor roundCursor = golfDatabase.getRoundWithId(roundId);
                courseId = roundCursor.getCourseId();
                // These assignments write the activity's own fields from the background thread.
                mCourseExtras9Id = roundCursor.getCourseExtras9Id();
                teeId = roundCursor.getTeeId();
                mTeeExtras9Id = roundCursor.getTeeExtras9Id();

                // The score card activity is started from doInBackground once the intent is built.
                final Intent scoreCardIntent = IntentHelper.getScoreCardIntent(HalfScoreInput.this);
                scoreCardIntent.putExtra("playing_round_id", roundId);
                scoreCardIntent.putExtra("player_ids", playerIds);
                scoreCardIntent.putExtra("playing_tee_id", teeId);
                scoreCardIntent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
                scoreCardIntent.putExtra("round_id", mCurrentRoundId);
                scoreCardIntent.putExtra("request_save_memo", "request_save_memo");

                HoleCursor holeCursor = golfDatabase.getTeeHoles(teeId, 0, 0);
                // A tee with 9 or fewer holes opens the score card in nine-hole mode.
                if (holeCursor.getCount() <= 9) {
                    scoreCardIntent.putExtra("play_nine", true);
                } else {
                    scoreCardIntent.putExtra("play_nine", false);
                }
                holeCursor.close();
                startActivity(scoreCardIntent);
                roundAPI = null;
                return 1;
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            hideLoading();
            if (result == 0) {
                // roundAPI is non-null on this path, because doInBackground clears it only when a
                // round was found and 1 was returned.
                if (roundAPI.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
                    notifyMessage(R.string.yourgolf_account_update_e111);
                }
            }
            roundAPI = null;
            super.onPostExecute(result);
        }
    }
}
