package com.nordatra.golf.activity.score_input;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.db.GetScore;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.listener.OnLoadApiListener;
import com.nordatra.golf.utils.BitmapUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.google.android.gms.maps.SupportMapFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import io.repro.android.Repro;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Per-player figures for the current round. The totals start at 0 and the owner marker at 0L.
     */
    private class PlayersStatsRow {
        public String avatar;
        public long dhcp;
        public String firstName;
        public String gender;
        public String holePats;
        public int holeStrokes;
        public String lastName;
        public String nickName;
        public Boolean ownerFlg;
        public long playerId;
        public String playerName;
        public boolean puttDisabled;
        public int totalStrokes = 0;
        public int totalScore = 0;
        public int totalPat = 0;
        public long isOwner = 0L;
    }

    private static final String INTENT_COURSE_ID = "analytics:course_id";

    public static long ROUND_ID;
    public static long TEE_ID;
    public static long HOLE_NUME = 0;
    public static long[] ARR_PLAYER_IDS;
    public static int HOLE_START = 0;
    /**
     * Starts at 2, the value of VIEWMODE_LIST.
     */
    public static int viewMode = 2;
    public static String extType = null;
    private boolean isEditScoreHalfRound;

    private static List<Integer> mCourseIdList;
    private static List<Integer> mCourseIdExtraList;

    private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";

    private static boolean isZoom = false;
    public static final int REQUEST_CODE_SCORECARD = 1100;
    public static final int VIEWMODE_PAGE = 0;
    public static final int VIEWMODE_MAP = 1;
    public static final int VIEWMODE_LIST = 2;
    public static final String IS_ROUND_TYPE = "IS_ROUND_TYPE";

    private static final int CONFIRM_GPS = 1;
    private static final int EDIT_HOLE = 2;
    private static final int FINISH_ROUND = 3;
    private static final int CHECKIN = 4;
    private static final int CONFIRM_PAUSE_NOTSAVE = 7;

    // setting account status code.
    private static final int SETTING_OK = 0;
    private static final int NO_SETTING_ALL = 1;
    private static final int NO_SETTING_OOBGOLF = 2;
    private static final int NO_SETTING_YOURGOLF = 3;
    private static final int OWNER = 1;
    private static final int DIALOG_UPLOAD_ALL = 18;
    private boolean isPuma;

    /**
     * Shared by every instance. onCreate() finishes and clears whatever it holds.
     */
    public static Stack<Activity> livingActivities = new Stack<Activity>();
    public static int avgValue = -1;
    public static String PURCHASE_STATUS = "Purchase Status";

    private String IdPlaying;
    private ArrayList<String> arrUrlNaviImg;
    ArrayList<String> arrplayerNames;
    private String bestScoreID;
    private String lastScoreID;
    private GetScore getScore;
    private View lnScoreAll;
    private ContextUtil mContextUtil;
    private String mCurRoundId;
    private ProgressDialog mDialog;
    ProgressDialog mDialog1;
    private ProgressDialog mpPrDialog;
    private List<EventTouctMoveHole> mEventTouctMoveHoleLst;
    private Boolean mGpsFlg;
    private long mHoleId;
    private HoleMapView mHoleMapView;
    private long mID;
    private String mMeasureUnit;
    private String mPathImage;
    private RoundCursor mRoundCursor;
    private RoundCursor roundCursor;
    private View mRoundFinishBtn;
    private long mRoundId;
    private SlidingMenu mSlidingMenu;
    private long mTeeId;
    private long mTeeIdExtras9;
    SupportMapFragment mapFragment;
    private SharedPreferences pref;
    private boolean scoreHistoryAnalysisState;

    private Button mBackClubBtn, mLiveBtn, mBtnFacebook;
    private Button mBtnTwittwer;
    private View lastFocusItem;
    private TextView tvLabelAVG,tvAVG1,tvAVG2;
    private ScrollView mScrViewScore;
    private boolean mAllUploadFlg;
    private GolfDatabase mDb;
    private long mPlayerId;
    private long[] mPlayerIds;
    private float[] mPlayerHdcp;
    private int mTotalOwner;
    private String mResultText;
    private Boolean mSingleFlg;

    private Button btnGPS, btnScore;
    private LinearLayout mViewScore, mViewScore1, mViewGps, mViewClub,lnMiddelBottomLayout,
            mGpsPlayerMe;
    private RelativeLayout rlTopLayout;

    private Typeface type;

    private Constant.UPLOAD_STATUS_CODE mOobgolfResult;
    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;
    private Resources mResource;
    private Button mScorecardBtn, mPrevHoleBtn, mNextHoleBtn;
    private ImageView imgShare;
    private CustomDFPView mPublisherAdView;

    private ImageView imvCompus, imvGps, imvZoomIn, imvZoomOut, imvComeBack, imvComeBackFull;
    private LinearLayout mViewHole, mPenaltyClub, mPuttClub;
    private TextView tvHoleYard, tvHoleYardLable, tvHolePar, tvHoleParLable, tvHoleHadicap,
            tvHoleHadicapLable, tvHoleNumber, tvLastScore, tvBestScore, tvTotalRound;
    private RelativeLayout mViewHoleOut, mViewMiddleScore, rlMiddleTopLayout;

    public static HoleCursor mHoleCursor;
    public static ScoreTotalObj scoreSumary = null;

    private Bitmap mHeaderHoldBackground;
    private Bitmap mHeaderHoleOutBackground;
    private YgoClubViewGps clubViewGps;

    private Handler mHandle;
    private int width;
    String mScoreFrom = "";
    private long mCourseId;
    private long mCourseIdExtras9;
    private boolean mGpsTab = false;
    private float mStartTouchX = 0;
    private int mTouchType = 0;
    private boolean isChoosingClub = false;
    /**
     * Player rows keyed by a String.
     */
    private HashMap<String, PlayersStatsRow> mListPlayerData = new HashMap<String, PlayersStatsRow>();

    private boolean mIsTouch = false;
    private float mCurrentTouchX = 0;
    private boolean mIsClickEdit = false;
    private ProgressDialog mProgressDialog = null;
    private boolean isClick = false;
    private HashMap<Long, Float> mHandicaps = new HashMap<Long, Float>();
    private static final int YOURGOLF_ACCOUNT_NOT_SET_MESSAGE = 15;
    private static final int YOURGOLF_ACCOUNT_TOKEN_INVALID = 16;
    private static final int YOURGOLF_ACCOUNT_UNEXPECTED_ERROR = 17;
    private static final int OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET = 10;
    private static final int OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET = 11;
    private RelativeLayout rlMainPoint = null;
    private boolean isCLickUploadHoleOut = false;
    private String requestFromLive = null;
    private boolean isClickScore = false;
    private boolean checkRefreshScreen = false;
    private String ROUND_COUNT = "Round count";
    /**
     * Text shown for a net score when no value is available.
     */
    private String netScoreTextNull = "0.0 (0.0)";
    public String roundServerId = "";
    /**
     * Fallback ad height, used until the global layout listener in setUpLayout() has measured the
     * bottom layout.
     */
    private int adHeight = 50;
    boolean isFirstDisplay = true;
    private String roundCount = "0";
    private String purchaseStatus = "";
    public static final String IS_SCORE_UPLOADED = "is_score_uploaded";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YgoLog.d(TAG, "onCreate");
        Repro.track("Display_OldUI_InputScore");
        super.onCreate(savedInstanceState);
        mDb = GolfDatabase.getInstance(this);

        this.pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Get round, player, etc. from extra
        getExtraParams();

        mContextUtil = new ContextUtil(getApplicationContext());
        // Finishes and pops every activity left on the shared stack, so earlier screens close and
        // the stack is empty before this screen builds its own state.
        while (livingActivities.isEmpty() == false) {
            livingActivities.pop().finish();
        }

        //Set YourgolfId after getting extra values
        RoundCursor roundCursor = mDb.getRoundById(mRoundId);
        // roundServerId stays "" unless the round has a non-null, non-empty server id.
        if (roundCursor.getYourGolfId() != null && !roundCursor.getYourGolfId().isEmpty()) {
            roundServerId = roundCursor.getYourGolfId();
        }

        // Window features have to be requested before setContentView(), otherwise Android throws
        // when the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_input_score);
        setHeaderTitle(getString(R.string.input_score_title));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // Has to be set before setUpLayout(), which only wires the share image when this flag is
        // true.
        isPuma = GolfApplication.isPuma();

        getScore = new GetScore(this, mDb);
        mResource = getResources();
        mSingleFlg = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mGpsFlg = preferences.getBoolean(getString(R.string.dialog_gps_status_key), true);
        mMeasureUnit = preferences.getString(getString(R.string.key_owner_measure_unit), "yard");
        SharedPreferences.Editor editorShare = preferences.edit();
        // Both flags are reset to false every time this screen is created. commit() writes them
        // synchronously.
        editorShare.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_FLAG, false);
        editorShare.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_NAVI_FLAG, false);
        editorShare.commit();

        // Binds all views, so it must come before mViewClub and rlMiddleTopLayout are used further
        // down.
        setUpLayout();

        initClubButton();
        isEditScoreHalfRound = preferences.getBoolean("IS_EDIT_SCORE_HALF_ROUND", false);


        // Marks the round as being played as soon as the screen opens.
        mDb.updateRoundPlaying(mRoundId, true);

        // The preference defaults to "" when absent, and the value is trimmed before it is passed
        // to the cache update.
        IdPlaying = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this).getString(getString(R.string.pref_id_server_playing),
                "").trim();
        mDb.updateCachePlayIng(IdPlaying, true);
        mViewClub.setClickable(true);

        Resources r = getResources();
        // Converts dp to pixels. At density 2.0, 67 dp is 134 px, 100 dp is 200 px and 50 dp is
        // 100 px.
        float px67 = (r.getDisplayMetrics().density * 67);

        float px100 = (r.getDisplayMetrics().density * 100);
        float px50 = (r.getDisplayMetrics().density * 50);
        if (isPuma) {

            // On Puma the header image is decoded for the full screen width by 67 dp. The other
            // branch uses 100 by 50 dp.
            mHeaderHoldBackground = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.header_hole_bg, width, (int) px67);
        } else {
            mHeaderHoldBackground = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.header_hole_bg, (int) px100, (int) px50);
        }
        rlMiddleTopLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), mHeaderHoldBackground));
        setUpSlideMenu();
        loadRecentCourses();
        // One handicap slot per player, all 0 until they are filled. The array relies on
        // mPlayerIds being set by getExtraParams().
        mPlayerHdcp = new float[mPlayerIds.length];
        loadPointForSlideMenu();
        loadAdViews();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Re-obtains the database if it is not set when the result arrives.
        if (mDb == null) mDb = GolfDatabase.getInstance(this);
        if (resultCode == RESULT_OK) {

            if (requestCode == 9) {

                // The profile arrives through a callback. The owner row is updated, and the screen
                // refreshed, only when a user was returned.
                getUserProfile(this, new OnLoadApiListener() {
                    @Override
                    public void onCompleteLoadUser(User user) {
                        if (user != null) {
                            long id = mDb.getOwner().getId();
                            String defaultImagePath = user.getAvatarDefaultImagePath();

                            String avatar = "";
                            // The default avatar path wins when it passes checkAvailableString.
                            // Otherwise the user's own avatar path is stored.
                            if (!ProfileUtils.checkAvailableString(defaultImagePath)) {
                                avatar = user.getAvatarImagePath();
                            } else {
                                avatar = defaultImagePath;
                            }

                            mDb.updatePlayerNew(id, user.getFirstname(), user.getLastname(), avatar, user.getNickname(), user.getGender());
                            // Called on the outer activity, because this code runs inside the
                            // anonymous listener.
                            ScoreInputAct.this.onResume();
                        }
                    }
                });

            } else if (requestCode == 100 && data != null) {
                onResume();
            } else if (data != null) {

                Bundle extras = (Bundle) data.getExtras();
                if (extras != null) {
                    // Bundle.getLong returns 0 when "playing_hole_id" is missing, so an extras
                    // bundle without it sets mHoleId to 0.
                    mHoleId = (Long) (extras.getLong("playing_hole_id"));
                    mSingleFlg = extras.getBoolean("SingleFlg");
                    // Set only when extras were present. Both branches still call onResume() to
                    // redraw the screen.
                    checkRefreshScreen = true;
                }

                onResume();
            }
            // Checked after the branches above, so for request 12 the purchase check runs after
            // onResume() has already been called. Any exception it throws is ignored.
            if (requestCode == 12) {
                try {
                    checkPurchaseStatusNavi();
                } catch (Exception e) {
                }
            }
        }
        // Checked apart from RESULT_OK and from the request code, so result code 123 from any
        // child screen closes this one.
        if (resultCode == 123) {
            this.finish();
        }
    }

    /**
     * Initiate layout
     */
    public void setUpLayout() {

        findViewById(R.id.viewSwitchMode).setOnClickListener(this);

        // Layout controls
        mRoundFinishBtn = (View) findViewById(R.id.btMenu);

        mScorecardBtn = (Button) findViewById(R.id.top_scorecard_btn);

        mPrevHoleBtn = (Button) findViewById(R.id.prev_hole_btn);
        mNextHoleBtn = (Button) findViewById(R.id.next_hole_btn);
        btnGPS = (Button) findViewById(R.id.tab_gps_btn);
        btnScore = (Button) findViewById(R.id.tab_score_btn);
        mBackClubBtn = (Button) findViewById(R.id.back_btn);
        mLiveBtn = (Button) findViewById(R.id.live_leaderboard_btn);
        mBtnFacebook = (Button) findViewById(R.id.tab_facebook_btn);
        mBtnTwittwer = (Button) findViewById(R.id.tab_twitter_btn);

        if (isPuma) {
            imgShare = (ImageView) findViewById(R.id.imgShare);
            imgShare.setOnClickListener(this);
        }
        rlMiddleTopLayout = (RelativeLayout) findViewById(R.id.middle_top_layout);

        rlTopLayout = (RelativeLayout) findViewById(R.id.top_layout);
        rlMainPoint = (RelativeLayout) findViewById(R.id.rl_main_point);
        mViewScore = (LinearLayout) findViewById(R.id.middle_player_layout);
        mViewScore1 = (LinearLayout) findViewById(R.id.middle_player_layout1);
        mScrViewScore = (ScrollView) findViewById(R.id.scrMainPoint);
        mViewGps = (LinearLayout) findViewById(R.id.middle_gps_layout);
        lnMiddelBottomLayout = (LinearLayout) findViewById(R.id.middle_bottom_layout);
        mGpsPlayerMe = (LinearLayout) findViewById(R.id.middle_top_me_layout);
        mViewHoleOut = (RelativeLayout) findViewById(R.id.middle_holeout_layout);
        mViewMiddleScore = (RelativeLayout) findViewById(R.id.middle_layout);
        mViewClub = (LinearLayout) findViewById(R.id.club_layout);
        mPuttClub = (LinearLayout) findViewById(R.id.putt_ln);
        mPenaltyClub = (LinearLayout) findViewById(R.id.penalty_ln);

        mViewHole = (LinearLayout) findViewById(R.id.hole_main_layout);
        clubViewGps = (YgoClubViewGps) findViewById(R.id.viewClubs);

        tvHoleYard = (TextView) findViewById(R.id.hole_yard);
        tvHoleYardLable = (TextView) findViewById(R.id.hole_yard_label);
        tvHolePar = (TextView) findViewById(R.id.hole_par);
        tvHoleParLable = (TextView) findViewById(R.id.hole_par_label);
        tvHoleHadicap = (TextView) findViewById(R.id.hole_handicap);
        tvHoleHadicapLable = (TextView) findViewById(R.id.hole_handicap_label);
        tvHoleNumber = (TextView) findViewById(R.id.hole_number);

        //font typeface
        type = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");
        tvHoleYard.setTypeface(type);
        tvHoleYardLable.setTypeface(type);
        tvHolePar.setTypeface(type);
        tvHoleParLable.setTypeface(type);
        tvHoleHadicap.setTypeface(type);
        tvHoleHadicapLable.setTypeface(type);
        tvHoleNumber.setTypeface(type);

        imvCompus = (ImageView) findViewById(R.id.imvCompus);
        imvCompus.setVisibility(View.GONE);
        imvGps = (ImageView) findViewById(R.id.imvGps);
        imvZoomIn = (ImageView) findViewById(R.id.imvZoomIn);
        imvZoomOut = (ImageView) findViewById(R.id.imvZoomOut);
        imvComeBack = (ImageView) findViewById(R.id.imvComeBack);
        imvComeBackFull = (ImageView) findViewById(R.id.imvComeBackFull);

        imvCompus.setOnClickListener(this);
        imvGps.setOnClickListener(this);
        imvZoomIn.setOnClickListener(this);
        imvZoomOut.setOnClickListener(this);
        imvComeBack.setOnClickListener(this);
        imvComeBackFull.setOnClickListener(this);

        mRoundFinishBtn.setOnClickListener(this);
        mScorecardBtn.setOnClickListener(this);

        // Get value from live leaderboard
        requestFromLive = getIntent().getStringExtra("request_golf_from_live");
        // The live leaderboard button stays visible only when the screen was opened from live and
        // there is at most one player.
        if (requestFromLive == null || mPlayerIds.length > 1) {
            // Hide live leaderboard button
            mLiveBtn.setVisibility(View.GONE);
        }

        // Unlike the button rule above, the LIVE_PLAYING flag is set for any launch from live,
        // whatever the number of players.
        if (requestFromLive != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("LIVE_PLAYING", true);
            editor.commit();
        }

        mPrevHoleBtn.setOnClickListener(this);
        mNextHoleBtn.setOnClickListener(this);
        mBackClubBtn.setOnClickListener(this);
        mLiveBtn.setOnClickListener(this);
        btnGPS.setOnClickListener(this);
        btnScore.setOnClickListener(this);
        mBtnFacebook.setOnClickListener(this);
        mBtnTwittwer.setOnClickListener(this);


        // One touch listener for the player layout and one for its scroll view. Both are kept in
        // the list so they can be reached later.
        mEventTouctMoveHoleLst = new ArrayList<ScoreInputAct.EventTouctMoveHole>();
        EventTouctMoveHole eventTouctMoveHole1 = new EventTouctMoveHole(0);
        mViewScore.setOnTouchListener(eventTouctMoveHole1);
        mEventTouctMoveHoleLst.add(eventTouctMoveHole1);
        EventTouctMoveHole eventTouctMoveHole2 = new EventTouctMoveHole(0);
        mScrViewScore.setOnTouchListener(eventTouctMoveHole2);
        mEventTouctMoveHoleLst.add(eventTouctMoveHole2);


        // init mapfragment object
        mHoleMapView = new HoleMapView(this, null);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.middle_gps_map);
        // The map is delivered to mHoleMapView asynchronously, once the fragment's map is ready.
        mapFragment.getMapAsync(mHoleMapView);
        final ViewGroup lnLayoutChild = (ViewGroup) findViewById(R.id.bottom_layout);
        ViewTreeObserver vtoView = lnLayoutChild.getViewTreeObserver();
        // The listener removes itself on its first call, so the bottom layout height is read once,
        // after the first layout pass.
        vtoView.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = lnLayoutChild.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
                // Replaces the default ad height of 50 with the measured height of the bottom
                // layout.
                adHeight = lnLayoutChild.getHeight();

            }
        });

    }

}
