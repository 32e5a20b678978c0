package com.nordatra.golf.activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import com.nordatra.golf.Fragments.ScrollDialog;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.util.DownloadNaviTask;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.entity.AugmentedSkuDetails;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.StringUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.InputScoreTabView;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ScoreInputView;
import com.nordatra.golf.view.ViewPagerEx;

import io.reactivex.disposables.CompositeDisposable;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.valnolix.dgolf.billing.viewmodel.BillingViewModel;

public class ScoreEntryGroup_St3 extends GolfActivity implements View.OnClickListener, KeypadView.KeypadListener {

    private static final String TAG = ScoreEntryGroup_St3.class.getSimpleName() + "-golf";

    private static final int MIN_SCORE = 1;
    private static final int MAX_SCORE = 15;
    private static final int DEFAULT_PUTT = 2;

    private DownloadNaviTask downloadNaviTask;

    public String extType;

    private static final int POINT_NUM = 99;
    private static final int DIALOG_SAVE_WARNING = 1;
    private int selectedPoint1 = 0;
    private int selectedPoint2 = 0;
    private int selectedPoint3 = 0;
    private int selectedPoint4 = 0;
    private int tagPlayer = 1;
    private int tagPlayerOld = -1;
    private int flagFairway_temp = -1;
    private boolean isShow_temp = true;
    private boolean flagCheckGPS = true;
    private BillingViewModel billingViewModel;
    private AugmentedSkuDetails itemSkuDetail;

    private BuildIntentToNaviTask buildIntentToNaviTask;
    Intent intentNavi;
    InputScoreTabView ist;
    private boolean point_first_times = true;
    private int itemHeight = 0;
    private int pointHeight = 0;
    private ArrayList<InputScoreTabView> views;
    private ViewPagerEx viewPager;
    private View tabPlayer1;
    private View tabPlayer2;
    private View tabPlayer3;
    private View tabPlayer4;
    private List<ScoreInputView> scoreInputViews;
    private ScoreInputView icPlayer1;
    private ScoreInputView icPlayer2;
    private ScoreInputView icPlayer3;
    private ScoreInputView icPlayer4;

    private int mPar;
    private String mDistance;
    private String mHoleHCP;
    private RoundCursor mRoundCursor;
    private HoleCursor mHoleCursor;
    private long mRoundId;
    private long mCourseId;
    private long mCourseIdExtra9;
    private long mTeeId;
    private long mTeeExtras9Id;
    private long mHoleId;
    private final static int PICKER_POINT1 = 1;
    private final static int PICKER_POINT2 = 2;
    private final static int PICKER_POINT3 = 3;
    private final static int PICKER_POINT4 = 4;
    private int mRoundTotalPar = 0;
    /**
     * Each array has one slot per player position, with four positions. On restore, these arrays
     * are replaced by the saved ones, so all four keys must be present in the saved state.
     */
    private int[] oldScoreList = new int[] { 0, 0, 0, 0 };
    private int[] scoreList = new int[] { -1, -1, -1, -1 };
    private int[] oldPuttList = new int[] { 0, 0, 0, 0 };
    private int[] puttList = new int[] { -1, -1, -1, -1 };
    private boolean[] puttDisabledList = new boolean[] { false, false, false, false };
    private boolean[] hasEditedPuttList = new boolean[] { false, false, false, false };
    private boolean checkHasGameScore = false;
    private boolean isBackDialog = false;
    private boolean showingDialog = false;
    private long[] mPlayerIds;
    private long mCurrentPlayerId;
    private GolfDatabase mDb;
    private String holeNumber = "";

    // Counter Mode
    private static final int MIN_GOAL = 58;
    private static final int MAX_GOAL = 120;
    private GridAdapter mGridAdapter;
    private EditGoalAdapter mGoalAdapter;
    private int[] mGoalList;
    private int[] mTotalScoreList;
    private int[] mTotalPar;
    private int[] mTotalPuttList;
    private boolean isCLick = false;
    private boolean active = false;

    private static List<Integer> mCourseIdList;
    private static List<Integer> mCourseIdExtraList;
    /** The HashMap Golfday */
    private HashMap<String, GolfDayCourse> mGolfDayCourseHashMap;
    /** The HashMap Golfday Extra 9 course */
    private HashMap<String, GolfDayCourse> mGolfDayCourseHashMapExtra9;

    int bffsrequest = -100;
    int bffsresut = -100;

    public String roundServerId = "";
    protected RoundClubSetInfo roundClubSet;
    String mClubId;
    private Resources r;
    private static final int REQUEST_CODE_SCORE_CARD = 10;
    private InputScoreViewModel inputScoreViewModel;
    private ProgressDialog mpPrDialog;
    private CompositeDisposable subscription;
    private int adHeight = 50;

    private long HOLE_NUME;

    private int HOLE_START;

    private ArrayList<URL> arrUrlNaviImg;

    private InputScoreTabView.InputScoreViewListener scoreViewListerner = new InputScoreTabView.InputScoreViewListener() {
        @Override
        public void getPuttStroke(boolean isEditedPutt, int putt, int stroke) {
            // tagPlayer is 1-based, so player N uses slot N-1 of every per-player array.
            scoreList[tagPlayer - 1] = stroke;
            if (GolfApplication.isPuma()) {
                puttList[tagPlayer - 1] = putt;
                // A stroke of 0 always clears the putt-disabled flag. Otherwise the flag follows
                // the current tab view.
                if (stroke == 0) {
                    puttDisabledList[tagPlayer - 1] = false;
                } else {
                    puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
                }
            } else {
                // Outside Puma, a putt is stored only when the user edited it, and that player is
                // marked as having an edited putt. Counter-mode totals are refreshed after every
                // stroke change, edited or not.
                if (isEditedPutt) {
                    hasEditedPuttList[tagPlayer - 1] = true;
                    puttList[tagPlayer - 1] = putt;
                    if (stroke == 0) {
                        puttDisabledList[tagPlayer - 1] = false;
                    } else {
                        puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
                    }
                }

                fillDataForCounterMode();
            }
        }
    };

    List<HoleScoreModel> _holeScores = new ArrayList<>();
    private boolean isGotoNavi = false;

    /** Dialog interuption store*/
    void showinteruption(){
        ScrollDialog af = new ScrollDialog();
        af.setListener(new ScrollDialog.OkClick()
        {
            @Override
            public void click(ScrollDialog dialog)
            {
               // OK only dismisses the dialog. No other action follows.
               dialog.dismiss();
            }
        });
        getFragmentManager();
        af.show(getFragmentManager(), "zzz");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View inflating
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.score_entry_group_st3);
        mDb = GolfDatabase.getInstance(this);
        r = this.getResources();
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        checkHasGameScore = shared.getBoolean(
                this.getString(R.string.setting_category_app_setting_use_game_point_key), false);

        // Get extras
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras. getExtras returns null otherwise, and every read
        // below fails.
        mPlayerIds = bundle.getLongArray("player_ids");

        //Progress dialog
        mpPrDialog = new ProgressDialog(this);
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setCancelable(false);
        mpPrDialog.setMessage(getString(R.string.msg_now_loading));
        // Check to see if this is the first time starting this score inputter. Bring up extras if it is
        if (savedInstanceState == null) {
            flagFairway_temp = -1;
            tagPlayerOld = -1;
            flagCheckGPS = true;
            point_first_times = true;
            hidePointDialog(false);
            mCurrentPlayerId = bundle.getLong("playing_player_id");
            mHoleId = bundle.getLong("playing_hole_id", 0);
            mCourseIdExtra9 = bundle.getLong("playing_course_id_extras9", -1);
            mPar = bundle.getInt("playing_par");
            holeNumber = bundle.getString("playing_hole_number");
            mDistance = bundle.getString("playing_hole_yards", "-");
            mHoleHCP = bundle.getString("playing_hole_hcp", "-");
        } else {
            // Re-put values from saved state.
            isShow_temp = savedInstanceState.getBoolean("isStrokeShowing", true);
            flagFairway_temp = savedInstanceState.getInt("flagFairway", -1);
            scoreList = savedInstanceState.getIntArray("score_list");
            puttList = savedInstanceState.getIntArray("putt_list");
            puttDisabledList = savedInstanceState.getBooleanArray("putt_disabled_list");
            hasEditedPuttList = savedInstanceState.getBooleanArray("has_edited_putt_list");
            tagPlayerOld = savedInstanceState.getInt("tag_player_old", -1);
            // The defaults differ from a fresh start: a missing key on restore leaves GPS checking
            // and point first-time both false.
            flagCheckGPS = savedInstanceState.getBoolean("flag_check_gps", false);
            point_first_times = savedInstanceState.getBoolean("point_first_times", false);

            boolean isGamePointShowing = savedInstanceState.getBoolean(
                    "isGamePointShowing", false);
            // On restore the point dialog is built before its saved visibility is applied. On a
            // fresh start it is only hidden.
            initPointDialog();
            if (!isGamePointShowing) {
                hidePointDialog(false);
            } else {
                showPointDialog(false);
            }
            mCurrentPlayerId = savedInstanceState.getLong("playing_player_id");
            mHoleId = savedInstanceState.getLong("playing_hole_id", 0);
            mPar = savedInstanceState.getInt("playing_par");
            holeNumber = savedInstanceState.getString("playing_hole_number");
            mDistance = savedInstanceState.getString("playing_hole_yards", "-");
            mHoleHCP = savedInstanceState.getString("playing_hole_hcp", "-");

            if (savedInstanceState.getBoolean("isCounterModeShowing", false)) {
                findViewById(R.id.rlCounterModeLayout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rlCounterModeLayout).setVisibility(View.GONE);
            }
        }
        YgoLog.e(TAG, "Get: hole_id = " + mHoleId + "; hole_number = " + holeNumber + "; par = " + mPar);

        // Without the extra, the ad height defaults to 50.
        adHeight = bundle.getInt("ad_height", 50);

        // Round, course and tee ids are always read from the launching intent, even on restore.
        // This also overwrites the extra-nine course id read above.
        mRoundId = bundle.getLong("playing_round_id", 0);
        mCourseId = bundle.getLong("playing_course_id", 0);
        mTeeId = bundle.getLong("playing_tee_id", 0);
        mCourseIdExtra9 = bundle.getLong("playing_course_id_extras9", -1);
        mTeeExtras9Id = bundle.getLong("playing_tee_id_extras9", -1);

        extType = bundle.getString("yourgolf");

        // A tee id other than -1 means the round has an extra nine, so the round is loaded with
        // its extra-nine data. A missing extra gives -1.
        if (mTeeExtras9Id != -1) {
            mRoundCursor = mDb.getRoundHaveExtras9ForName(mRoundId);
        } else {
            mRoundCursor = mDb.getRoundForName(mRoundId);
        }

        mClubId = mRoundCursor.getColClubExtId();

        RoundCursor rc1 = mDb.getRoundById(mRoundId);
        // The server id is taken only when present and non-empty. Otherwise it stays "".
        if (rc1.getYourGolfId() != null && !rc1.getYourGolfId().isEmpty()) {
            roundServerId = rc1.getYourGolfId();
        }

        // The disposable container must exist before loadClubSetData so that work can be added to
        // it. onPause clears it.
        subscription = new CompositeDisposable();
        loadClubSetData();

        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");

        // Only the exact value "yard" maps to 1. Any other stored value, or none, falls to "yard"
        // by default; any non-"yard" value maps to 2 (meters).
        int ownerMeasureUnit = shared.getString(
                getString(R.string.key_owner_measure_unit), "yard").equals("yard") ? 1 : 2;

        // Puma has only the full-screen unit label. The split-screen layout also updates the
        // second label in the bottom view.
        if (GolfApplication.isPuma()) {
            // Set Unit measure full screen
            if (ownerMeasureUnit == 1) {
                ((TextView) findViewById(R.id.tvUnitDistance)).setText(
                        getString(R.string.score_entry_yards));
            } else {
                ((TextView) findViewById(R.id.tvUnitDistance)).setText(
                        getString(R.string.score_entry_meters));
            }
        } else {
            //Set Unit measure split screen
            if (ownerMeasureUnit == 1) {
                ((TextView) findViewById(R.id.tvUnitDistance))
                        .setText(getString(R.string.score_entry_yards));
                ((TextView) findViewById(R.id.tvUnitDistance_2))
                        .setText(getString(R.string.score_entry_yards));
            } else {
                ((TextView) findViewById(R.id.tvUnitDistance))
                        .setText(getString(R.string.score_entry_meters));
                ((TextView) findViewById(R.id.tvUnitDistance_2))
                        .setText(getString(R.string.score_entry_meters));

            }
        }

        // Both maps are unchecked casts from the intent. Either may be null, and the Golf day
        // check below tolerates that.
        mGolfDayCourseHashMapExtra9 = (HashMap<String, GolfDayCourse>) bundle
                .getSerializable("playing_course_map_extra9");
        mGolfDayCourseHashMap = (HashMap<String, GolfDayCourse>) bundle
                .getSerializable("playing_course_map");

        // Set text values
        ((TextView) findViewById(R.id.tvPar)).setText(mPar + "");
        ((TextView) findViewById(R.id.tvDistance)).setText(mDistance + "");
        ((TextView) findViewById(R.id.tvHCP)).setText(mHoleHCP + "");

        // Only the split-screen layout fills the bottom detail view and wires counter mode, goal
        // editing, Golf day and help.
        if (!GolfApplication.isPuma()) {
            //Set into detailed bottom view
            ((TextView) findViewById(R.id.tvPar_2)).setText(mPar + "");
            ((TextView) findViewById(R.id.tvDistance_2)).setText(mDistance + "");
            ((TextView) findViewById(R.id.tvHCP_2)).setText(mHoleHCP + "");
            TextView tv = (TextView) findViewById(R.id.hole_number_2);
            tv.setText(holeNumber);
            tv.setTypeface(mTypeface);

            // Golf day
            mHoleCursor = mDb.getHole(mHoleId);
            String tempHoleNumber = holeNumber;
            HashMap<String, GolfDayCourse> holeMapping = mGolfDayCourseHashMap;
            if (mHoleCursor.getIsHoleExtras9() == 1) {
                holeMapping = mGolfDayCourseHashMapExtra9;
                int isInHole = mDb
                        .getCoursesExtras9ByCourseExtras9Id(mCourseIdExtra9).getIsInHole();

                if (isInHole == 1) {
                    // On an extra-nine hole the displayed number is shifted back to 1–9 before
                    // lookup. With isInHole 1, hole "12" becomes "3"; otherwise nine holes more
                    // are removed, so "21" becomes "3". A non-numeric or null holeNumber makes
                    // parseInt throw here.
                    tempHoleNumber = String.valueOf(Integer.parseInt(holeNumber) - 9);
                } else {
                    tempHoleNumber = String.valueOf(Integer.parseInt(holeNumber) - 18);
                }
            }

            // The Golf day maps are keyed by the shifted hole number as a string. A missing map or
            // key hides both labels with INVISIBLE, so they keep their layout space.
            if (holeMapping != null && holeMapping.containsKey(tempHoleNumber + "")) {
                findViewById(R.id.tvGolfDay).setVisibility(View.VISIBLE);
                findViewById(R.id.tvGolfDay_2).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tvGolfDay).setVisibility(View.INVISIBLE);
                findViewById(R.id.tvGolfDay_2).setVisibility(View.INVISIBLE);
            }


            //Set listener score div
            findViewById(R.id.tvCounterMode).setOnClickListener(this);
            findViewById(R.id.tvGolfDay).setOnClickListener(this);
            findViewById(R.id.tvGolfDay_2).setOnClickListener(this);
            findViewById(R.id.rl_total_score).setOnClickListener(this);
            findViewById(R.id.rl_total_score_2).setOnClickListener(this);
            findViewById(R.id.ibMinusScore).setOnClickListener(this);
            findViewById(R.id.ibPlusScore).setOnClickListener(this);

            //Set listener counter mode
            findViewById(R.id.tvCounterMode).setOnClickListener(this);
            findViewById(R.id.tvNormalMode).setOnClickListener(this);

            //Set listener for goal
            findViewById(R.id.tvGoal).setOnClickListener(this);

            //Set on global layout listener add padding to Edit goal layout
            final View llGoal = findViewById(R.id.ll_goal);
            llGoal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener stays registered until ll_goal has a real position (y above
                    // 10), then removes itself so the padding is set only once. For example, a top
                    // menu bottom of 120 and an ll_goal bottom of 200 give 320 px of top padding.
                    if (llGoal.getY() > 10) {
                        llGoal.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int padding = findViewById(R.id.top_menu_layout).getBottom() + llGoal.getBottom();
                        findViewById(R.id.edit_goal_control_layout).setPadding(0, padding, 0, 0);
                    }
                }
            });

            //Set listener button save and cancel select goal
            findViewById(R.id.btnSaveSelectedGoal).setOnClickListener(this);
            findViewById(R.id.btnCancelSelectedGoal).setOnClickListener(this);

            // Help
            findViewById(R.id.ibHelp).setOnClickListener(this);
        }

        // The mode row is always hidden, in both layouts.
        findViewById(R.id.ll_mode).setVisibility(View.GONE);

        // Set listerner top menu layout
        ((TextView) findViewById(R.id.top_title)).setText(R.string.title_score);
        ((Button) findViewById(R.id.top_close)).setOnClickListener(this);
        ((Button) findViewById(R.id.top_save)).setText(R.string.btn_next);
        ((Button) findViewById(R.id.top_save)).setOnClickListener(this);

        initInputScoreViewModel();
        // Guest users never get a billing view model, so it stays null for them.
        if (!GuestUser.isUserGuest(this)) {
            initBillingViewModel();
        }

        arrUrlNaviImg = new ArrayList<>();
        // Convert string to URL to get img Url naViweBookImage
        for (String url : bundle.getStringArrayList("playing_course_map_url_img")) {
            arrUrlNaviImg.add(StringUtil.stringToURL(url));
        }

        downloadImageNavi(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // active is true only between onStart and onPause or onStop. onPause clears it first.
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
        // clear disposes pending subscriptions but keeps the container usable after the next
        // resume.
        subscription.clear();
    }




}
