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
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.Toast;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.Fragments.FragmentPlayHistory;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfLoginAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.NewSaveMemoActivity;
import com.nordatra.golf.activity.ScoreEntryGroup_St3;
import com.nordatra.golf.activity.SearchRound.SearchRoundNew;
import com.nordatra.golf.activity.StrokeHandicapAct;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.detail_analysis.ScoreAnalysis;
import com.nordatra.golf.activity.navi.model.LayoutDataCourseInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataGolfInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.activity.score_card.Extras;
import com.nordatra.golf.activity.score_card.ScoreCard;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;
import com.nordatra.golf.billing.PurchaseNaviUtils;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.PlayerHoleScoreCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.TempScoreCursor;
import com.nordatra.golf.db.TempScoreDetailCursor;
import com.nordatra.golf.db.TotalScoreCursor;
import com.nordatra.golf.db.TotalShotByClubCursor;
import com.nordatra.golf.dialog_upload_score_finish.FgDialogUploadScoreFinish;
import com.nordatra.golf.domain.CheckNaviPurchaseResponse;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.SendSNSObj;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.parser.CourseMapParser;
import com.nordatra.golf.parser.ScoreTotalParser;
import com.nordatra.golf.pref.AppPrefHelper;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.SendLiveScoreTask;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.StringUtil;
import com.nordatra.golf.utils.TrackingScoreUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.nordatra.golf.web.PutScoreCardAPI;
import com.nordatra.golf.web.RoundDetailAPI;
import com.nordatra.golf.web.SendLiveScoreAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.nordatra.golf.web.YourGolfScoreUploadAPI_St2;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;
import okhttp3.ResponseBody;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ScoreInputAct use for Score input screen
 *
 * Score entry screen for one hole of a round: moves between holes, hands off to the hole-out
 * screen after the last hole, and shares a per-hole result.
 *
 * Score input screen. Its tasks open the score card or the analysis for the current round.
 */
@SuppressLint("ClickableViewAccessibility")
public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private static final String INTENT_COURSE_ID = "analytics:course_id";

    /**
     * Public static copies of the round and tee ids. getExtraParams writes them each time an
     * instance is created, so they hold the values of the most recently created instance.
     */
    public static long ROUND_ID;
    public static long TEE_ID;
    /**
     * Number of holes in the round. Values below 27 are 9- or 18-hole rounds; 27 adds an extra
     * nine played under mTeeIdExtras9.
     *
     * Static, so the value is shared by every instance of this activity while the process lives.
     */
    public static long HOLE_NUME = 0;
    /**
     * Static alias of mPlayerIds: getExtraParams assigns the same array object, so both names
     * refer to one array and a change through either is seen by both.
     */
    public static long[] ARR_PLAYER_IDS;
    /**
     * First hole played; 10 means the round starts on the back nine.
     *
     * Static field, shared by every instance of this activity. Holds the hole number that left
     * navigation stops at.
     *
     * These are static, so they are shared by every instance of this activity. HOLE_START == 10
     * switches on the hole renumbering used for the memo screen.
     */
    public static int HOLE_START = 0;
    /**
     * Starts at 2, the same value as VIEWMODE_LIST.
     */
    public static int viewMode = 2;
    /**
     * Taken from the "yourgolf" extra in getExtraParams. loadPointForSlideMenu shows the score
     * summary panel only when it equals "yourgolf2", and the value is forwarded to score entry,
     * the score card, the memo screen and the new input screen.
     */
    public static String extType = null;
    private boolean isEditScoreHalfRound;

    /**
     * Course ids parsed from the main course map response by createGetCourseMapTask;
     * mapImageNaviData keeps only layout entries whose course id is in this list. The extra list
     * below plays the same part for the extra nine and is filled by createGetCourseMapTaskExtra9.
     */
    private static List<Integer> mCourseIdList;
    private static List<Integer> mCourseIdExtraList;

    private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";

    /**
     * Static zoom state: ZoomInProcess sets it and ZoomOutProcess clears it. While it is true,
     * onResume leaves the owner panel on the GPS tab hidden so the map keeps the full screen.
     */
    private static boolean isZoom = false;
    public static final int REQUEST_CODE_SCORECARD = 1100;
    public static final int VIEWMODE_PAGE = 0;
    public static final int VIEWMODE_MAP = 1;
    public static final int VIEWMODE_LIST = 2;
    public static final String IS_ROUND_TYPE = "IS_ROUND_TYPE";

    /**
     * Ids passed to showDialog and handled in onCreateDialog. FINISH_ROUND builds the interrupt
     * dialog whose buttons are handled by EventInterruptClick; CONFIRM_PAUSE_NOTSAVE asks before
     * leaving without saving.
     */
    private static final int CONFIRM_GPS = 1;
    private static final int EDIT_HOLE = 2;
    private static final int FINISH_ROUND = 3;
    private static final int CHECKIN = 4;
    private static final int CONFIRM_PAUSE_NOTSAVE = 7;

    // setting account status code.
    private static final int SETTING_OK = 0;
    /**
     * Account status values compared in the upload switch statements against the value returned by
     * checkAccouts.
     */
    private static final int NO_SETTING_ALL = 1;
    private static final int NO_SETTING_OOBGOLF = 2;
    private static final int NO_SETTING_YOURGOLF = 3;
    private static final int OWNER = 1;
    /**
     * Id of the upload result dialog; onCreateDialog reads its message from mResultText at the
     * moment the dialog is built.
     */
    private static final int DIALOG_UPLOAD_ALL = 18;
    private boolean isPuma;

    /**
     * Shared stack of activities: onCreate pops and finishes every entry before this screen builds
     * its layout.
     */
    public static Stack<Activity> livingActivities = new Stack<Activity>();
    /**
     * Selected average range: 10, 3, the current year, or 0 for all.
     */
    public static int avgValue = -1;
    public static String PURCHASE_STATUS = "Purchase Status";

    /**
     * Server id of the round in play, read trimmed from pref_id_server_playing and empty when the
     * preference is absent. onCreate flags it as playing in the cache; the pause and upload paths
     * flag it back to false.
     */
    private String IdPlaying;
    /**
     * Navi hole image URLs, rebuilt by mapImageNaviData just before score entry starts and sent in
     * that intent.
     */
    private ArrayList<String> arrUrlNaviImg;
    /**
     * Display names in the order of mPlayerIds, refilled by setDataPlayerItem and sent together
     * with mPlayerHdcp to the handicap screen.
     */
    ArrayList<String> arrplayerNames;
    /**
     * Server round ids of the best and last scores from the score totals response. Tapping the
     * best or last score row opens that round only when its id is non-empty.
     */
    private String bestScoreID;
    private String lastScoreID;
    /**
     * Loads score card totals through setScoreCardData; createHoleOutView reads mTotalStroke,
     * mTotalPar, mTotalPutt and mPuttDisable from it right after each call, so the values always
     * belong to the player just loaded.
     */
    private GetScore getScore;
    private View lnScoreAll;
    private ContextUtil mContextUtil;
    private String mCurRoundId;
    /**
     * Progress dialog of SendYourGolfScoreTask; UpdateMemoToServer dismisses the same object when
     * the memo upload ends.
     */
    private ProgressDialog mDialog;
    ProgressDialog mDialog1;
    /**
     * One progress dialog reused by both showLoading overloads and closed by hideLoading.
     */
    private ProgressDialog mpPrDialog;
    /**
     * Every EventTouctMoveHole created by this screen; onDestroy walks this list to drop the
     * background drawables the listeners saved.
     */
    private List<EventTouctMoveHole> mEventTouctMoveHoleLst;
    /**
     * Read from preferences in onCreate, then set to true and written back on each onResume. When
     * true, a club stroke needs a known map location before it is recorded.
     */
    private Boolean mGpsFlg;
    // id hole dang choi trong round do.
    private long mHoleId;
    private HoleMapView mHoleMapView;
    /**
     * Local id of the round that CallCheckDataOnserverTask found by its server id.
     */
    private long mID;
    /**
     * Distance unit from preferences, "yard" by default. The edit-hole dialog shows meters and
     * editHoleInfo converts meters back to yards when it is "meter".
     */
    private String mMeasureUnit;
    private String mPathImage;
    /**
     * Round cursor reassigned by checkPurchaseStatusNavi and CallCheckDataOnserverTask and closed
     * in onDestroy. roundCursor below is opened in getExtraParams and read for the hall, hole
     * count and the in/out layout of the extra nine.
     */
    private RoundCursor mRoundCursor;
    private RoundCursor roundCursor;
    private View mRoundFinishBtn;
    // id round ( lần chơi )
    private long mRoundId;
    private SlidingMenu mSlidingMenu;
    /**
     * Tee of the main course and tee of the extra nine. mTeeIdExtras9 is -1 when the round has no
     * extra nine, and that value picks the round query without it.
     */
    private long mTeeId;
    private long mTeeIdExtras9;
    SupportMapFragment mapFragment;
    private SharedPreferences pref;
    /**
     * True when the server reports at least one earlier round on this course. False disables the
     * score history menu item; the value is also passed to the memo screen.
     */
    private boolean scoreHistoryAnalysisState;

    private Button mBackClubBtn, mLiveBtn, mBtnFacebook;
    private Button mBtnTwittwer;
    /**
     * Focus remembered on small devices: the sliding menu restores it on close, hole navigation
     * sets it to the prev or next button, and setDataPlayerItem skips focusing the owner row once
     * while it is set and then clears it.
     */
    private View lastFocusItem;
    private TextView tvLabelAVG,tvAVG1,tvAVG2;
    private ScrollView mScrViewScore;
    /**
     * Chosen before each upload. In SendYourGolfScoreTask.onPostExecute it selects between the
     * result-dialog branch and the per-status branch, and it changes the extras that
     * startGolfTopAct sends.
     */
    private boolean mAllUploadFlg;
    /**
     * Holds the bus subscription made by showDialogUploadSucess; cleared when the message arrives
     * or when the activity is finishing.
     */
    private final CompositeDisposable busListeners = new CompositeDisposable();
    /**
     * Id of the owner player, set in fillPlayer. Club, putt and penalty strokes, the 15-stroke
     * check and the map's player all use this id.
     */
    private long mPlayerId;
    private long[] mPlayerIds;
    /**
     * Handicaps in the order of mPlayerIds, filled in setDataPlayerItem; 99 marks a player without
     * a round-player row. The handicap screen receives this array.
     */
    private float[] mPlayerHdcp;
    /**
     * Owner's strokes on the current hole, set in setDataOwnerItem. getShareText compares it with
     * par to pick the share image and message.
     */
    private int mTotalOwner;
    private String mResultText;
    /**
     * Set from the "SingleFlg" result extra. When true, tapping any stroke cell or row opens score
     * entry for the owner instead of the tapped player.
     */
    private Boolean mSingleFlg;

    private Button btnGPS, btnScore;
    // Overlay options
    private LinearLayout mViewScore, mViewScore1, mViewGps, mViewClub,lnMiddelBottomLayout,
            mGpsPlayerMe;
    private RelativeLayout rlTopLayout;

    private Typeface type;

    /**
     * Both are set to NONE before each upload. mYourGolfResult holds the upload result when
     * mAllUploadFlg is set and decides whether closing the result dialog ends the round.
     */
    private Constant.UPLOAD_STATUS_CODE mOobgolfResult;
    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;
    private Resources mResource;
    private Button mScorecardBtn, mPrevHoleBtn, mNextHoleBtn;
    private ImageView imgShare;
    private CustomDFPView mPublisherAdView;

    private ImageView imvCompus, imvGps, imvZoomIn, imvZoomOut, imvComeBack, imvComeBackFull;
    // putt, penalty layout
    private LinearLayout mViewHole, mPenaltyClub, mPuttClub;
    private TextView tvHoleYard, tvHoleYardLable, tvHolePar, tvHoleParLable, tvHoleHadicap,
            tvHoleHadicapLable, tvHoleNumber, tvLastScore, tvBestScore, tvTotalRound;
    // hole out view
    private RelativeLayout mViewHoleOut, mViewMiddleScore, rlMiddleTopLayout;

    /**
     * Static and public, so the current hole cursor is shared beyond this instance. Sharing reads
     * its hole number from it.
     *
     * Static field, so the current hole cursor is shared across instances and stays reachable
     * after this activity is gone.
     *
     * Static, so the hole cursor is shared beyond this instance.
     */
    public static HoleCursor mHoleCursor;
    public static ScoreTotalObj scoreSumary = null;

    /**
     * Decoded header backgrounds for the hole view and the hole-out view; onDestroy recycles both
     * and clears the references.
     */
    private Bitmap mHeaderHoldBackground;
    private Bitmap mHeaderHoleOutBackground;
    private YgoClubViewGps clubViewGps;

    /**
     * A new Handler is created on each row press to post the delayed RunTouchHandle.
     */
    private Handler mHandle;
    /**
     * Screen width in pixels from onCreate; it sizes the header bitmaps and picks the header
     * padding in ScoreProcess.
     */
    private int width;
    String mScoreFrom = "";
    private long mCourseId;
    private long mCourseIdExtras9;
    /**
     * True while the GPS map tab is shown. onResume, hole navigation, the row builders and the
     * hole-out code all branch on it.
     */
    private boolean mGpsTab = false;
    /**
     * Press position shared by the row listeners, RunTouchHandle and onTouch; mCurrentTouchX below
     * holds the latest move position of the same press.
     */
    private float mStartTouchX = 0;
    /**
     * Swipe direction: 0 none, 1 a rightward move (previous hole, or back from the hole-out view),
     * 2 a leftward move (next hole). onResume uses it to decide whether to rebuild the hidden
     * score panel at once and then resets it to 0.
     */
    private int mTouchType = 0;
    /**
     * Gate for ClubButtonPress: a stroke is recorded only while this is false, and the call sets
     * it true before recording. Releasing the owner row, the enter key on the GPS tab or a tap on
     * the GPS owner row set it false again; the back button and club panel close set it true.
     */
    private boolean isChoosingClub = false;
    /**
     * Player rows keyed by a String.
     *
     * Keys are the player id as a decimal string. fillCommonPlayerData stores them in the same
     * form, and every lookup builds `id + ""` to match.
     */
    private HashMap<String, PlayersStatsRow> mListPlayerData = new HashMap<String, PlayersStatsRow>();

    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on a row; RunTouchHandle highlights
     * the row only while it is still true.
     */
    private boolean mIsTouch = false;
    private float mCurrentTouchX = 0;
    /**
     * Set by RunTouchHandle when the finger stayed within 30 px for 150 ms; the release then opens
     * score entry instead of treating the press as a swipe.
     */
    private boolean mIsClickEdit = false;
    /**
     * Progress dialog shown by GetLastLocation while it waits for a map location.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Blocks a second location wait while one is running; GetLastLocation resets it, and
     * CallCheckDataOnserverTask also clears it when it ends.
     */
    private boolean isClick = false;
    /**
     * Handicaps keyed by player id; entries may be absent or null, and every read checks both.
     *
     * Keyed by player id. A value of 99 is treated as no handicap.
     */
    private HashMap<Long, Float> mHandicaps = new HashMap<Long, Float>();
    private static final int YOURGOLF_ACCOUNT_NOT_SET_MESSAGE = 15;
    private static final int YOURGOLF_ACCOUNT_TOKEN_INVALID = 16;
    private static final int YOURGOLF_ACCOUNT_UNEXPECTED_ERROR = 17;
    private static final int OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET = 10;
    private static final int OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET = 11;
    private RelativeLayout rlMainPoint = null;
    /**
     * Blocks a second upload from the save buttons; it is reset when the upload task ends or when
     * the upload cannot start.
     */
    private boolean isCLickUploadHoleOut = false;
    /**
     * The "request_golf_from_live" extra. When non-null it enables live behaviour: the live
     * leaderboard button for a single player, live score sending in modifyScore, and a sliding
     * menu with the leaderboard on and don't-save and edit-round off.
     */
    private String requestFromLive = null;
    /**
     * Stops score entry from being opened twice by repeated taps; onResume clears it when the
     * screen returns.
     */
    private boolean isClickScore = false;
    // hoi check cau hien lai screen khi bam nut update tren memo
    private boolean checkRefreshScreen = false;
    /**
     * Key under which setReproProfile stores the round count in the Repro user profile.
     */
    private String ROUND_COUNT = "Round count";
    /**
     * Text shown for a net score when no value is available.
     *
     * Net score text shown when a player has no usable handicap.
     *
     * Shown as the net score when a player has no usable handicap.
     *
     * Net score text shown when no usable handicap exists for a player.
     */
    private String netScoreTextNull = "0.0 (0.0)";
    /**
     * YourGolf id of the round when it has one, set in onCreate. Pausing without saving deletes
     * the round club set by this id, and the upload sends the club set last saved under it.
     */
    public String roundServerId = "";
    /**
     * Height of the bottom layout, measured once after the first layout pass and sent to score
     * entry as "ad_height"; it stays 50 until measured.
     */
    private int adHeight = 50;
    boolean isFirstDisplay = true;
    /**
     * Round count and purchase status kept from the end of an upload for setReproProfile.
     */
    private String roundCount = "0";
    private String purchaseStatus = "";
    public static final String IS_SCORE_UPLOADED = "is_score_uploaded";

	/**
	 * Obtained in onCreate and again in onActivityResult when missing; onDestroy closes it and
	 * sets it to null.
	 */
	private GolfDatabase mDb = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YgoLog.d(TAG, "onCreate");
        Repro.track("Display_OldUI_InputScore");
        super.onCreate(savedInstanceState);
        // The database must be ready before getExtraParams, which queries the round.
        mDb = GolfDatabase.getInstance(this);

        // pref is assigned before getExtraParams because that method writes the hole start and
        // hole count into it.
        this.pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Get round, player, etc. from extra
        getExtraParams();

        mContextUtil = new ContextUtil(getApplicationContext());
        // Finishes every activity left on the shared stack so only this screen stays for the
        // round.
        while (livingActivities.isEmpty() == false) {
            livingActivities.pop().finish();
        }

        //Set YourgolfId after getting extra values
        RoundCursor roundCursor = mDb.getRoundById(mRoundId);
        if (roundCursor.getYourGolfId() != null && !roundCursor.getYourGolfId().isEmpty()) {
            roundServerId = roundCursor.getYourGolfId();
        }

        // The no-title feature must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_input_score);
        setHeaderTitle(getString(R.string.input_score_title));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width in pixels, used for the header bitmap sizes here and for padding in
        // ScoreProcess.
        width = metrics.widthPixels;
        isPuma = GolfApplication.isPuma();

        getScore = new GetScore(this, mDb);
        mResource = getResources();
        // Single play stays off until a returning screen sends "SingleFlg".
        mSingleFlg = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mGpsFlg = preferences.getBoolean(getString(R.string.dialog_gps_status_key), true);
        mMeasureUnit = preferences.getString(getString(R.string.key_owner_measure_unit), "yard");
        // Both return flags are cleared so the first onResume does not behave as if it came back
        // from the score card or navi screen.
        SharedPreferences.Editor editorShare = preferences.edit();
        editorShare.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_FLAG, false);
        editorShare.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_NAVI_FLAG, false);
        editorShare.commit();

        // setUpLayout reads mPlayerIds, so it can only run after getExtraParams.
        setUpLayout();

        // Needs clubViewGps, mPuttClub and mPenaltyClub, which setUpLayout looked up.
        initClubButton();
        isEditScoreHalfRound = preferences.getBoolean("IS_EDIT_SCORE_HALF_ROUND", false);


        // Marks the round as being played; the pause and upload paths set it back to false.
        mDb.updateRoundPlaying(mRoundId, true);

        IdPlaying = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this).getString(getString(R.string.pref_id_server_playing),
                "").trim();
        mDb.updateCachePlayIng(IdPlaying, true);
        mViewClub.setClickable(true);

        Resources r = getResources();
        // Density-independent sizes turned into pixels as dp times density. At density 2.0, 67 dp
        // is 134 px, 100 dp is 200 px and 50 dp is 100 px.
        float px67 = (r.getDisplayMetrics().density * 67);

        float px100 = (r.getDisplayMetrics().density * 100);
        float px50 = (r.getDisplayMetrics().density * 50);
        // With isPuma the header bitmap is decoded for the full screen width by 67 dp; otherwise
        // it is decoded for 100 by 50 dp.
        if (isPuma) {

            mHeaderHoldBackground = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.header_hole_bg, width, (int) px67);
        } else {
            mHeaderHoldBackground = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.header_hole_bg, (int) px100, (int) px50);
        }
        rlMiddleTopLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), mHeaderHoldBackground));
        // The sliding menu must exist before loadRecentCourses and loadPointForSlideMenu, whose
        // results change its views.
        setUpSlideMenu();
        loadRecentCourses();
        // Sized to the player count here; setDataPlayerItem writes into it later when onResume
        // builds the rows.
        mPlayerHdcp = new float[mPlayerIds.length];
        loadPointForSlideMenu();
        loadAdViews();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // onDestroy sets mDb to null, so it is obtained again before any query here.
        if (mDb == null) mDb = GolfDatabase.getInstance(this);
        if (resultCode == RESULT_OK) {

            // Code 9: after getUserProfile returns a user, the owner's player row takes the names,
            // gender and avatar, and the screen is rebuilt through onResume.
            if (requestCode == 9) {

                getUserProfile(this, new OnLoadApiListener() {
                    @Override
                    public void onCompleteLoadUser(User user) {
                        if (user != null) {
                            long id = mDb.getOwner().getId();
                            String defaultImagePath = user.getAvatarDefaultImagePath();

                            String avatar = "";
                            // The avatar image path is used when the default image path fails
                            // ProfileUtils.checkAvailableString; otherwise the default image path
                            // is kept.
                            if (!ProfileUtils.checkAvailableString(defaultImagePath)) {
                                avatar = user.getAvatarImagePath();
                            } else {
                                avatar = defaultImagePath;
                            }

                            mDb.updatePlayerNew(id, user.getFirstname(), user.getLastname(), avatar, user.getNickname(), user.getGender());
                            ScoreInputAct.this.onResume();
                        }
                    }
                });

            } else if (requestCode == 100 && data != null) {
                // Code 100 is the handicap screen; onResume re-reads handicaps from the
                // round-player rows, so the new values show in the net scores.
                onResume();
            } else if (data != null) {

                // Any other result carrying data may set the hole to show. Bundle.getLong returns
                // 0 for a missing key, and fillHoleSummary treats hole id 0 as the round's tee
                // with getHoleByTeeId.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    mHoleId = (Long) (extras.getLong("playing_hole_id"));
                    mSingleFlg = extras.getBoolean("SingleFlg");
                    // Forces onResume to rebuild the hole view even when the hole-out view is
                    // showing.
                    checkRefreshScreen = true;
                }

                onResume();
            }
            // Code 12 is the score entry screen; on return the navi purchase state is checked
            // again, and any exception from that check is ignored.
            if (requestCode == 12) {
                try {
                    checkPurchaseStatusNavi();
                } catch (Exception e) {
                }
            }
        }
        // Result code 123 ends this screen whatever the request code was.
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
        mRoundFinishBtn = findViewById(R.id.btMenu);

        mScorecardBtn = (Button) findViewById(R.id.top_scorecard_btn);

        mPrevHoleBtn = (Button) findViewById(R.id.prev_hole_btn);
        mNextHoleBtn = (Button) findViewById(R.id.next_hole_btn);
        btnGPS = (Button) findViewById(R.id.tab_gps_btn);
        btnScore = (Button) findViewById(R.id.tab_score_btn);
        mBackClubBtn = (Button) findViewById(R.id.back_btn);
        mLiveBtn = (Button) findViewById(R.id.live_leaderboard_btn);
        mBtnFacebook = (Button) findViewById(R.id.tab_facebook_btn);
        mBtnTwittwer = (Button) findViewById(R.id.tab_twitter_btn);

        // The share image only exists in the isPuma layout, so it is looked up and wired only
        // then.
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
        // The live leaderboard button stays only for a live round with exactly one player.
        if (requestFromLive == null || mPlayerIds.length > 1) {
            // Hide live leaderboard button
            mLiveBtn.setVisibility(View.GONE);
        }

        // Marks live play in preferences; the upload and pause paths set LIVE_PLAYING back to
        // false.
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


        // These two listeners get player id 0, so they only track swipes for hole changes; row
        // actions such as opening score entry need a positive player id.
        mEventTouctMoveHoleLst = new ArrayList<ScoreInputAct.EventTouctMoveHole>();
        EventTouctMoveHole eventTouctMoveHole1 = new EventTouctMoveHole(0);
        mViewScore.setOnTouchListener(eventTouctMoveHole1);
        mEventTouctMoveHoleLst.add(eventTouctMoveHole1);
        EventTouctMoveHole eventTouctMoveHole2 = new EventTouctMoveHole(0);
        mScrViewScore.setOnTouchListener(eventTouctMoveHole2);
        mEventTouctMoveHoleLst.add(eventTouctMoveHole2);


        // init mapfragment object
        mHoleMapView = new HoleMapView(this, null);
        // HoleMapView was passed to getMapAsync and receives the map when it is ready.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.middle_gps_map);
        mapFragment.getMapAsync(mHoleMapView);
        final ViewGroup lnLayoutChild = (ViewGroup) findViewById(R.id.bottom_layout);
        ViewTreeObserver vtoView = lnLayoutChild.getViewTreeObserver();
        // The listener removes itself so the bottom layout height is read once, after the first
        // layout, and kept in adHeight.
        vtoView.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = lnLayoutChild.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
                adHeight = lnLayoutChild.getHeight();

            }
        });

    }

    private void getExtraParams() {
        // The intent must carry extras: player ids and the round, course, tee and hole ids are
        // read without checks.
        Bundle bundle = getIntent().getExtras();
        mPlayerIds = bundle.getLongArray("player_ids");
        mRoundId = bundle.getLong("playing_round_id");
        mCourseId = bundle.getLong("playing_course_id");
        mTeeId = bundle.getLong("playing_tee_id");
        mHoleId = bundle.getLong("playing_hole_id");

        mCurRoundId = bundle.getString("round_id");

        extType = bundle.getString("yourgolf");

        // An absent extra nine is -1, the value a round without one stores.
        mCourseIdExtras9 = bundle.getLong("playing_course_id_extras9", -1);
        mTeeIdExtras9 = bundle.getLong("playing_tee_id_extras9", -1);

        // Static copies of the round, players and tee for code that reads the current round
        // without an instance.
        ROUND_ID = mRoundId;
        ARR_PLAYER_IDS = mPlayerIds;
        TEE_ID = mTeeId;
        // Only -1 selects the round query without the extra nine.
        if(mTeeIdExtras9 != -1) {
            roundCursor = mDb.getRoundHaveExtras9ForName(mRoundId);
        }else {
            roundCursor = mDb.getRoundForName(mRoundId);
        }

        YgoLog.d("TAG_LOG-YGO", "tee_id: " + mTeeId + " == teeIdExtras: " + mTeeIdExtras9);
        // Hole start 1 when the round's hall is "hole_one", else 10, and the round's hole count
        // are saved for onResume, which reads them into HOLE_START and HOLE_NUME.
        pref.edit().putInt(getString(R.string.pref_hole_start), (roundCursor.getHall().equals("hole_one")) ? 1 : 10).apply();
        pref.edit().putLong(getString(R.string.pref_hole_num), roundCursor.getHallCount()).apply();

        mScoreFrom = getIntent().getStringExtra("score");
    }

    /**
     * Calls getScoreOrCreate on the main tee for the first player in mPlayerIds for each of
     * noOfHole holes, numbered from HOLE_START and wrapping past 18. With HOLE_START 10 and 18
     * holes, i 0 to 8 gives holes 10 to 18, i 9 gives 2 - 10 + 9 = 1, and i 17 gives 9. From hole
     * 1 with 18 holes the number never passes 18.
     */
    private void setupHole(long noOfHole) {
        for (int i = 0; i < noOfHole; i++) {
            int teeNum;
            int holeStart = HOLE_START + i;
            // wrap past hole 18 back to the start of the course
            if (holeStart > 18) {
                teeNum = 2 - HOLE_START + i;
            } else {
                teeNum = holeStart;
            }
            YgoLog.e("hole number:" + teeNum);
            long holeId = mDb.getTeeHoles(mTeeId, teeNum, 0).getId();
            // Only the call matters here; the returned cursor is not read.
            mDb.getScoreOrCreate(mRoundId, holeId, mPlayerIds[0]);
        }
    }

    /**
     * Does the same as setupHole for the extra nine on mTeeIdExtras9 with hole type 1. Numbering
     * starts at 10 when the extra course's in-hole flag is 1 and at 1 otherwise, so 9 holes from
     * 10 give holes 10 to 18.
     */
    private void setUpHoleExtras(long noOfHole){
        int holeStarExtrass = 1;
        CourseExtras9Cursor cursorCourseExtras = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtras9);

        // No extra course row, or an empty one, keeps the start at 1.
        if (cursorCourseExtras != null){

            if (cursorCourseExtras.getCount() > 0){
                int isInHall = cursorCourseExtras.getIsInHole();

                if ( isInHall == 1){
                    holeStarExtrass = 10;
                }
            }
            cursorCourseExtras.close();
        }

        for (int i = 0; i < noOfHole; i++) {
            int teeNum;
            teeNum = i+ holeStarExtrass;

            YgoLog.e("hole number:" + teeNum);
            long holeId = mDb.getTeeHoles(mTeeIdExtras9, teeNum, 1).getId();
            mDb.getScoreOrCreate(mRoundId, holeId, mPlayerIds[0]);
        }
    }

    /**
     * Builds the left sliding menu, finds its score summary views and wires every item to an
     * EventMenuSlidingCLick, then greys out the items that do not apply to a live or a normal
     * round.
     */
    private void setUpSlideMenu() {
        mSlidingMenu = new SlidingMenu(this);
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        mSlidingMenu.setShadowWidth((int) getResources().getDimension(R.dimen.sliding_scoreinput_shadow_width));
        mSlidingMenu.setShadowDrawable(R.drawable.sliding_shadow_left);
        mSlidingMenu.setFadeDegree(0);
        // Attached to the whole window, so the menu slides over the header as well.
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        mSlidingMenu.setBehindOffset((int) getResources().getDimension(R.dimen.sliding_scoreinput_behind_offset_old_UI));
        mSlidingMenu.setMenu(R.layout.sliding_scoreinput);

        lnScoreAll = mSlidingMenu.getMenu().findViewById(R.id.lnScoreAll);
        View lnScore = mSlidingMenu.getMenu().findViewById(R.id.lnScore);
        View lnBestScore = mSlidingMenu.getMenu().findViewById(R.id.lnBestScore);
        View lnLastScore = mSlidingMenu.getMenu().findViewById(R.id.lnLastScore);
        tvLabelAVG = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvLabelAVG);
        tvAVG1 = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvAVG1);
        tvAVG2 = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvAVG2);
        tvBestScore = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvBestScore);
        tvLastScore = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvLastScore);
        tvTotalRound = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvTotalRound);

        // set event
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingBacktop).setOnClickListener(new EventMenuSlidingCLick());
        // Each item gets its own listener instance; the listener keeps no state, so every instance
        // acts the same.
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingSavefinish).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingDontsave).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingScoreHistoryAnalysis).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingAnalysis).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingMemo).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingHandicaps).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingLeaderboard).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingEditRound).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingBack).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingProfileEdit).setOnClickListener(new EventMenuSlidingCLick());

        lnScore.setOnClickListener(new EventMenuSlidingCLick());
        lnBestScore.setOnClickListener(new EventMenuSlidingCLick());
        lnLastScore.setOnClickListener(new EventMenuSlidingCLick());

        // for focus at small device, when open sliding mode
        if (Distance.isSmallDevice(this)) {
            // On small devices the tab buttons are hidden and focus is moved by hand when the menu
            // opens and closes.
            findViewById(R.id.tab_buttons).setVisibility(View.GONE);
            findViewById(R.id.scrMainPoint).setNextFocusLeftId(R.id.btnBack);

            lnScore.setFocusableInTouchMode(true);
            mSlidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
                public void onOpen() {
                    // The focused view is remembered so onClose can restore it, and the first
                    // score item takes focus while the menu is open.
                    lastFocusItem = getCurrentFocus();
                    mSlidingMenu.getMenu().findViewById(R.id.lnScore).requestFocus();
                }
            });
            mSlidingMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
                public void onClose() {
                    if (lastFocusItem != null) {
                        lastFocusItem.requestFocus();
                        lastFocusItem = null;
                    }
                }
            });
        }

        // khi la trang thai live (preview)
        if(requestFromLive != null) {
            //ko cau hien lai man preview ket qua khi live
            View rlDontsave = mSlidingMenu.getMenu().findViewById(R.id.rlSlidingDontsave);
            // chuc nang mo
            rlDontsave.setBackgroundColor(0);
            // Clearing the background and turning clickable, enabled and focusable off makes the
            // don't-save item inert; the grey text and disabled icon below show it.
            rlDontsave.setClickable(false);
            rlDontsave.setEnabled(false);
            rlDontsave.setFocusable(false);
            // text mo
            TextView tvSlidingDontsave = (TextView)mSlidingMenu.getMenu().findViewById(R.id.tvSlidingDontsave);
            tvSlidingDontsave.setTextColor(getResources().getColor(R.color.gray4));
            // icon
            ImageView imgSlidingIconDontsave = (ImageView)mSlidingMenu.getMenu().findViewById(R.id.imgSlidingIconDontsave);
            imgSlidingIconDontsave.setImageResource(R.drawable.sliding_cancel_disable);

            View rlEditRound = mSlidingMenu.getMenu().findViewById(R.id.rlSlidingEditRound);
            //ko cau hien live man hinh preview ket qua khi edit round
            // chuc nang mo
            rlEditRound.setBackgroundColor(0);
            // Edit round is disabled in the same way during a live round.
            rlEditRound.setClickable(false);
            rlEditRound.setEnabled(false);
            rlEditRound.setFocusable(false);

            // text mo
            TextView tvSlidingEditRound = (TextView)mSlidingMenu.getMenu().findViewById(R.id.tvSlidingEditRound);
            tvSlidingEditRound.setTextColor(getResources().getColor(R.color.gray4));

            // icon
            ImageView imgSlidingIconEditRound = (ImageView)mSlidingMenu.getMenu().findViewById(R.id.imgSlidingIconEditRound);
            imgSlidingIconEditRound.setImageResource(R.drawable.sliding_shusei_disable);
        }
        // trang thai thuong
        else {
            // leaderboard: khong cau hien neu khong phai la live play
            View rl = mSlidingMenu.getMenu().findViewById(R.id.rlSlidingLeaderboard);
            // chuc nang mo
            rl.setBackgroundColor(0);
            // Outside live play the leaderboard item is disabled in the same way.
            rl.setClickable(false);
            rl.setEnabled(false);
            rl.setFocusable(false);
            // text mo
            TextView tvSlidingLeaderboard = (TextView)mSlidingMenu.getMenu().findViewById(R.id.tvSlidingLeaderboard);
            tvSlidingLeaderboard.setTextColor(getResources().getColor(R.color.gray4));
            // icon
            ImageView imgSlidingIconLeaderboard = (ImageView)mSlidingMenu.getMenu().findViewById(R.id.imgSlidingIconLeaderboard);
            imgSlidingIconLeaderboard.setImageResource(R.drawable.sliding_leadersboard_disable);
        }
    }

    /**
     * Asks the server for rounds played on this course (offset 0, one item) and disables the score
     * history item when the reported total is "0". An error leaves the item enabled.
     */
    private void loadRecentCourses(){
        String courseId = mDb.getCourse(mCourseId).getExtId();
        service.getPlayedCourse(ScoreInputAct.this, mContextUtil.getAuthToken(), 0, 1, courseId, new ServiceListener<RecentCourses>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(RecentCourses response) {
                scoreHistoryAnalysisState = !response.getTotal().equals("0");
                checkScoreHistoryAnalysis(scoreHistoryAnalysisState);
            }

            @Override
            public void onError(Constant.ErrorServer error) {

            }
        });
    }

   /**
    * Only ever disables the score history item; true leaves it as it is.
    */
   public void checkScoreHistoryAnalysis(boolean state){

        if (!state){
            View rlScoreHistoryAnalysis = mSlidingMenu.getMenu().findViewById(R.id.rlSlidingScoreHistoryAnalysis);
            rlScoreHistoryAnalysis.setBackgroundColor(0);
            rlScoreHistoryAnalysis.setClickable(false);
            rlScoreHistoryAnalysis.setEnabled(false);
            rlScoreHistoryAnalysis.setFocusable(false);
            // text mo
            TextView tvSlidingScoreHistoryAnalysis = (TextView)mSlidingMenu.getMenu().findViewById(R.id.tvSlidingScoreHistoryAnalysis);
            tvSlidingScoreHistoryAnalysis.setTextColor(getResources().getColor(R.color.iron));
            // icon
            ImageView imgSlidingIconScoreHistoryAnalysis = (ImageView)mSlidingMenu.getMenu().findViewById(R.id.imgSlidingIconScoreHistoryAnalysis);
            imgSlidingIconScoreHistoryAnalysis.setImageResource(R.drawable.sliding_score_analysis_gray_icon);
        }
    }

    /**
     * The score summary panel is shown only for "yourgolf2"; the purchase check that follows loads
     * the course maps and score totals.
     */
    private void loadPointForSlideMenu() {
        if (extType != null && extType.equals("yourgolf2")) {
            lnScoreAll.setVisibility(View.VISIBLE);
            checkPurchaseStatusNavi();
        } else {
            lnScoreAll.setVisibility(View.GONE);
        }
    }

    /**
     * When Distance.isJcomDevice() is true the ad view is hidden and mPublisherAdView stays null,
     * which onResume, onPause and onDestroy check before touching it.
     */
    private void loadAdViews() {
        if (Distance.isJcomDevice()) {
            findViewById(R.id.adView).setVisibility(View.GONE);
            return;
        }

        mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
    }

    /**
     * Clears the playing round's server id; SharedPreferences treats a null string value as
     * removal of the key.
     */
    private void SetShareFer() {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString(getString(R.string.pref_id_server_playing), null);
        pref.commit();
    }

    // update memo
    private void checkUpdateHoleFromMemo() {
        // The memo screen leaves a 0-based hole index under "hole_memo_index". It is turned into a
        // hole id here and the key removed, so it is applied once.
        AppPrefHelper prefs = AppPrefs.Companion.getInstance(this);
        if (prefs.hasKey("hole_memo_index")) {
            long mHoleIndex = prefs.get("hole_memo_index", Integer.class);
            // With start 10 the index follows play order 10..18, 1..9, extra nine: index 0 becomes
            // 9 and hole 10; index 9 becomes 18 and hole 18 - 18 + 1 = 1; index 18 becomes 27 and
            // getExtraHoleId(19). From start 1, indexes 0 to 17 are main holes 1 to 18 and index
            // 18 asks getExtraHoleId for hole 19.
            if (HOLE_START == 10) {
                mHoleIndex = mHoleIndex + 9;
                mHoleId = mDb.getHoleByTeeHoleNum(mHoleIndex + 1, mTeeId, 0);
                // hole 18 of out -> hole 1 of in
                if (mHoleIndex > 17 && mHoleIndex < 27) {
                    mHoleId = mDb.getHoleByTeeHoleNum(mHoleIndex - 18 + 1, mTeeId, 0);
                // other input hole IN
                } else if (mHoleIndex >= 27) mHoleId = getExtraHoleId(mHoleIndex - 18 + 9 + 1);
            }
            // In & OUT
            else {
                // OUT
                if (mHoleIndex < 18) mHoleId = mDb.getHoleByTeeHoleNum(mHoleIndex + 1, mTeeId, 0);
                // IN
                else mHoleId = getExtraHoleId(mHoleIndex + 1);
            }
            // Forces onResume to rebuild for the new hole even from the hole-out view.
            checkRefreshScreen = true;
            prefs.remove("hole_memo_index");
        }
    }

    /**
     * Turns a whole-round hole number into a hole on the extra tee: 9 is taken off when the
     * round's extra nine is in, 18 otherwise. Hole 19 becomes extra hole 10 or extra hole 1.
     */
    private long getExtraHoleId(long holeNum) {
        long extraHoleNum = holeNum - (roundCursor.getIsHoleIn() == 1 ? 9 : 18);
        return mDb.getHoleByTeeHoleNum(extraHoleNum, mTeeIdExtras9, 1);
    }

    /**
     * Clears the saved memo text of each hole.
     */
    private void clearHoleMemoSharedPref(int numberTee) {
        // Keys are save_memo_hole_text_key_0 up to numberTee - 1 in the "HoleMemo" file, each set
        // to an empty string; apply writes them in the background.
        SharedPreferences pref = getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        for (int i = 0; i < numberTee; i++) {
            editor.putString("save_memo_hole_text_key_" + i, "");
        }
        editor.apply();
    }

    /**
     * Builds one row per player in mViewScore from mListPlayerData, so fillCommonPlayerData must
     * have filled the map first. It also refills arrplayerNames and mPlayerHdcp in the same order
     * as mPlayerIds.
     */
    private void setDataPlayerItem() {
        LayoutInflater inflater = LayoutInflater.from(this);
        arrplayerNames = new ArrayList<String>();
        int count = 0;
        for (long idx : mPlayerIds) {

            PlayersStatsRow player = mListPlayerData.get("" + idx);

            LinearLayout item = new LinearLayout(this);
            inflater.inflate(R.layout.inputscore_player_items, item);
            View mainItem = item
                    .findViewById(R.id.bg_main_ln);
            AvatarImageLayout avatarImageView = (AvatarImageLayout) item
                    .findViewById(R.id.userImage);

            // The owner row and guest rows use different background selectors.
            if (player.ownerFlg) {
                mainItem.setBackgroundResource(R.drawable.bg_score_you_selector);
            } else {
                mainItem.setBackgroundResource(R.drawable.bg_score_guest_selector);
            }
            // Get Avatar
            ProfileUtils.displayAndReloadAvatar(avatarImageView,
                    player.avatar, player.nickName, player.lastName, player.firstName, player.playerName,
                    player.gender, player.ownerFlg);

            View meIconBtn = item.findViewById(R.id.me_icon_btn);
            meIconBtn.setVisibility(View.GONE);
            
            // The row id is the player id cast to int; modifyScore and ClubButtonPress find a
            // player's row by comparing getId with the player id.
            item.setId((int) player.playerId);

            // The Long tag lets openScoreEntryFromKeyEnter find the player of the focused row.
            mainItem.setTag(Long.valueOf(player.playerId));
            mainItem.setFocusable(true);
            // On small devices the owner row takes focus unless hole navigation left lastFocusItem
            // set, in which case the skip is used up and the field cleared.
            if (Distance.isSmallDevice(this) && player.ownerFlg) {
                if (lastFocusItem == null) {
                    mainItem.requestFocus();
                } else {
                    lastFocusItem = null;
                }
            }
            TextView playerName = (TextView) item.findViewById(R.id.player_name);
            String nameWithHandicap = GolfTop.getProfileName(item.getContext(), player.playerId, player.playerName);
            YgoLog.i(TAG,"setDataPlayerItem: playerId=" + idx + "; name" + nameWithHandicap);
            playerName.setText(nameWithHandicap);

            // set total score with pattern replacements
            String txtTotalScore = createTotalScoreText(
                    player.totalStrokes
                    , player.totalScore
                    , player.totalPat
                    , player.puttDisabled);

            String txtNetScore = netScoreTextNull;

            TextView totalScore = (TextView) item.findViewById(R.id.player_total_score);

            float hcp = 0;

            if (mHandicaps != null) {
                if ((mHandicaps.containsKey(idx)) && (mHandicaps.get(idx) != null) && (mHandicaps.get(idx) != 99)) {
                    hcp = mHandicaps.get(idx);

                    // Net score is worked in tenths: 90 strokes with handicap 18.0 give (900 -
                    // 180) / 10 = 72.0, followed by the handicap in parentheses.
                    txtNetScore = ((player.totalStrokes * 10 - Math.round(hcp*10))/(float)10) + " (" + ( parseToHdcpDisplay(hcp) ) + ")";
                }
            }

            String tmpPattern  = getString(R.string.text_input_score_old_screen);
            String totalScoreFullText = String.format(tmpPattern,txtTotalScore, txtNetScore);
            totalScore.setText(totalScoreFullText);

            TextView holeStrokes = (TextView) item.findViewById(R.id.hole_player_strokes);
            holeStrokes.setText("" + player.holeStrokes);
            holeStrokes.setTypeface(this.type);

            // Each row gets a listener carrying its player id, so a tap opens that player's score
            // entry and a swipe changes the hole.
            EventTouctMoveHole evTouchmoveH = new EventTouctMoveHole((int)player.playerId);
            item.findViewById(R.id.bg_main_ln).setOnTouchListener(evTouchmoveH);
            mEventTouctMoveHoleLst.add(evTouchmoveH);

            TextView holePats = (TextView) item.findViewById(R.id.hole_player_putts);
            holePats.setText(player.holePats);
            holePats.setTypeface(this.type);

            mViewScore.addView(item);

            // GetHDCP
            RoundPlayerCursor rpCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, idx);
            // The round handicap of each player is stored at the same position as in mPlayerIds;
            // 99 when no round-player row exists.
            float hdcp2;
            if (rpCursor != null && rpCursor.getCount() > 0) {
                hdcp2 = rpCursor.getPlayerHdcp();
                YgoLog.e("CanNC", "---> Player:" + idx + " ; hdcp:" + hdcp2);
                mPlayerHdcp[count] = hdcp2;
                rpCursor.close();
            } else {
                mPlayerHdcp[count] = 99;
            }
            count++;
            arrplayerNames.add(nameWithHandicap);
       }
    }
    
    @Override
    protected void onResume() {

        // Map updates resume first; everything after rebuilds the screen from the database.
        if (mHoleMapView != null) {
            mHoleMapView.resumeMap();
        }

        // Store from Score Card flag.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        boolean fromScoreCard = sp.getBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_FLAG, false);
        boolean fromNavi = sp.getBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_NAVI_FLAG, false);
        // if set flag true get hole from Score Card screen.

        if (fromScoreCard) {
            // Set false
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_FLAG, false);
            editor.commit();

            // The score card left the hole to show in a preference; 1 is used when none was
            // stored.
            mHoleId = sp.getLong(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_HOLD_ID, 1);
            checkRefreshScreen = true;
            YgoLog.i("score card: " + mHoleId);
        }
        if(fromNavi) {
            // Returning from navi only asks for a rebuild; that flag is not reset here.
            checkRefreshScreen = true;
        }
        checkUpdateHoleFromMemo();
        // True while this screen is in front; onPause sets it false.
        Constant.isScoreCard = true;
        isClickScore = false;


        if (mSlidingMenu != null) {
            mSlidingMenu.showContent();
        }

        // With the hole-out view showing and no rebuild requested, the summary stays and nothing
        // else is refreshed. Otherwise the hole-out view is closed and the hole view rebuilt.
        if (mViewHoleOut.getVisibility() == View.VISIBLE){
            if (checkRefreshScreen == false){
                super.onResume();
                return;
            } else {
                rlMiddleTopLayout.setVisibility(View.VISIBLE);
                mViewHoleOut.setVisibility(View.GONE);
            }
        }

        // The rebuild request is used up here.
        checkRefreshScreen = false;

        HOLE_NUME = sp.getLong(
                getString(R.string.pref_hole_num), 18);

        HOLE_START = sp.getInt(
                getString(R.string.pref_hole_start), 1);

        // Up to 18 holes are prepared on the main tee; a longer round gets 18 main holes plus 9 on
        // the extra tee.
        if (HOLE_NUME <= 18) {
            setupHole(HOLE_NUME);
        } else {
            setupHole(18);
            setUpHoleExtras(9);
        }

        // GPS use is switched on at every resume and saved, overriding what onCreate read.
        mGpsFlg = true;
        SharedPreferences.Editor editSet = sp.edit();
        editSet.putBoolean(getString(R.string.dialog_gps_status_key), mGpsFlg);
        editSet.commit();

        if (mPlayerIds != null && mPlayerIds.length > 0) {
            // Handicaps are reloaded from the round-player rows on each resume, so changes from
            // the handicap screen show. Players without a row are left out, and the row builders
            // then show netScoreTextNull for them.
            mHandicaps.clear();

            if(getIntent().getStringExtra("request_golf_from_live") != null) {
                RoundPlayerCursor rpCursor;
                for (long playerId : mPlayerIds) {
                    rpCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, playerId);
                    if (rpCursor != null && rpCursor.getCount() > 0) {
                        mHandicaps.put(playerId, rpCursor.getPlayerHdcp());
                    }
                }
            } else {
                for (long playerId : mPlayerIds) {
                    RoundPlayerCursor rpCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, playerId);
                    if (rpCursor != null && rpCursor.getCount() > 0) {
                        mHandicaps.put(playerId, rpCursor.getPlayerHdcp());
                        YgoLog.i(TAG,"onResume playerId: " + playerId + "; PlayerHdcp: " + rpCursor.getPlayerHdcp());
                    }
                }
            }
        }

        // fillHoleSummary opens mHoleCursor for mHoleId before fillPlayer reads player stats for
        // that hole.
        fillHoleSummary();
        fillPlayer();

        YgoLog.d(TAG, "set DAta: " + mTouchType + "-" + mGpsTab);
        // After a hole swipe the hidden panel is rebuilt by ScoreHideAnimationListener when the
        // slide ends; otherwise, or on the GPS tab, it is rebuilt now.
        if (mTouchType == 0 || mGpsTab) {
            setDataPlayerItemHide();
        }
        // The button of the tab being shown is disabled and the other one enabled.
        if (mGpsTab) {
            setDataOwnerItem();
            btnScore.setEnabled(true);
            btnScore.setFocusable(true);
            btnGPS.setEnabled(false);
            btnGPS.setFocusable(false);
        } else {
            btnScore.setEnabled(false);
            btnScore.setFocusable(false);
            btnGPS.setEnabled(true);
            btnGPS.setFocusable(true);
        }
        mTouchType = 0;

        if(isPuma)
        {
        	ImageView imgShare = (ImageView)findViewById(R.id.imgShare);
        	imgShare.setVisibility(View.VISIBLE);
        }
        if (!mGpsTab) {
            // In single play the title changes, and a known map location is cleared so it is
            // fetched again; with none, a toast says the search is running.
            if (mSingleFlg)
            {
				setTitle(mResource.getString(R.string.single_play_title));
				if (mGpsFlg) {

					if (mHoleMapView.mLocation != null) {
						mHoleMapView.mLocation = null;
					} else
						Toast.makeText(this,
								R.string.searching_gps_loc,
								Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, R.string.off_gps_loc,
							Toast.LENGTH_LONG).show();
				}
            }
            else
            	setTitle(mResource.getString(R.string.group_play_title));
            mViewGps.setVisibility(View.GONE);
            mGpsPlayerMe.setVisibility(View.GONE);
            mViewScore1.setVisibility(View.VISIBLE);
            mScrViewScore.setVisibility(View.VISIBLE);
            mViewScore.setVisibility(View.VISIBLE);
            mViewHoleOut.setVisibility(View.GONE);
            setHeaderTitle(getString(R.string.input_score_title));
            // If the request comes from live with a single player, show the live button
            if(requestFromLive != null && !requestFromLive.equals("") && mPlayerIds.length == 1) {
                mLiveBtn.setVisibility(View.VISIBLE);
            }

            super.onResume();
            System.gc();
        } else {
            mViewGps.setVisibility(View.VISIBLE);
            // The owner panel stays hidden while the map is zoomed in.
            if(!isZoom)
            {
               mGpsPlayerMe.setVisibility(View.VISIBLE);
            }

            mViewScore1.setVisibility(View.GONE);
            mScrViewScore.setVisibility(View.GONE);
            mViewScore.setVisibility(View.GONE);
            mLiveBtn.setVisibility(View.GONE);
            mViewHoleOut.setVisibility(View.GONE);
            setHeaderTitle(getString(R.string.input_score_title));

            this.mHoleMapView.onResume();
            super.onResume();
        }

        // The hole stored in pref_score_detail_pause is the one navigation last moved to. The prev
        // button hides when it equals the start hole on the main tee, for example start 1 with
        // stored hole 1.
        int prevSP = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt(getString(R.string.pref_score_detail_pause),
                        1);

        if ((HOLE_START == 10 && prevSP == 10 && mHoleCursor.getIsHoleExtras9() == 0)
                || (HOLE_START == 1 && prevSP == 1 && mHoleCursor.getIsHoleExtras9() == 0)) {
            mPrevHoleBtn.setVisibility(View.INVISIBLE);
        } else {
            mPrevHoleBtn.setVisibility(View.VISIBLE);
        }

        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }

        // A hole cursor with no rows opens the hole-out summary directly.
        if (mHoleCursor.getCount() <= 0) {
            CallHoleOutAct(null);
        }
    }

    /**
     * Clears the player rows and mListPlayerData, then for each player reads hole stats, fills a
     * PlayersStatsRow and marks the owner before setDataPlayerItem builds the rows. An exception
     * is logged and leaves the rows built so far.
     */
    private void fillPlayer() {

        YgoLog.i(TAG,"fillPlayer...." + mPlayerIds.toString());
        mViewScore.removeAllViews();
        mViewScore.removeAllViewsInLayout();
        mListPlayerData = new HashMap<String, ScoreInputAct.PlayersStatsRow>();
        try {
            PlayersStatsRow player;
            for (long pid : mPlayerIds) {
                player = new PlayersStatsRow();
                PlayerHoleScoreCursor cu = mDb.getPlayersStats(mRoundId, mHoleId, new long[]{pid});

                // Gender code 1 becomes "male"; any other code becomes "female".
                String gender = cu.getGender() == 1 ? "male" : "female";

                fillCommonPlayerData(
                        player
                        ,pid
                        ,cu.getPlayerName()
                        ,cu.getHoleStrokes()
                        ,mListPlayerData
                        ,cu.getPlayeAvatar()
                        ,cu.getFirstName()
                        ,cu.getLastName()
                        ,cu.getNickName()
                        ,gender
                        ,cu.getOwner_Flag()

                );
                player.playerId = pid;

                PlayerCursor mPlayerCursor = mDb.getPlayerById(pid);
                // The owner flag comes from the player table; the owner becomes mPlayerId and the
                // map is pointed at the course, owner, round and hole.
                if (mPlayerCursor.getOwnerFlg() == 1) {
                    player.ownerFlg = true;
                    mPlayerId = pid;
                    mHoleMapView.SetIdValue(mCourseId, mPlayerId, mRoundId, mHoleId);
                } else {
                    player.ownerFlg = false;
                }
                mPlayerCursor.close();
                cu.close();
            }

            setDataPlayerItem();

        } catch (Exception ex) {
            YgoLog.e(TAG, "Exception when filling player...", ex);
        }
    }

	/**
	 * Builds the owner row for the GPS panel and refreshes the owner fields in the layout's own
	 * row and in the club panel. Only the first owner found in mPlayerIds is used.
	 */
	private  void setDataOwnerItem() {
		// remove view old
		if (mGpsPlayerMe.getChildCount() > 1) {
			// The first child belongs to the layout; the row added by the previous call sits at
			// index 1 and is removed before a new one is added.
			mGpsPlayerMe.removeViewAt(1);
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		for (long id : mPlayerIds) {
			PlayersStatsRow psr = mListPlayerData.get(id + "");

			if (psr.ownerFlg) {
                YgoLog.d(TAG, "setDataOwnerItem() Go to owner flag:" + mGpsTab + "; puma:" + isPuma);
				LinearLayout convertView = new LinearLayout(this);
				inflater.inflate(R.layout.inputscore_player_items, convertView);
                View bg = convertView.findViewById(R.id.bg_main_ln);
                AvatarImageLayout avatarView = (AvatarImageLayout) convertView.findViewById(R.id.userImage);
                if (isPuma && mGpsTab) {
                    bg.setBackgroundResource(R.drawable.score_you_gps);
                } else {
                    bg.setBackgroundResource(R.drawable.bg_score_you_selector);
                }

                ProfileUtils.displayAvatar(avatarView, psr.avatar, psr.nickName, psr.lastName, psr.firstName, psr.playerName, psr.gender, psr.ownerFlg);
				convertView.setId((int) psr.playerId);
				convertView.setTag(psr.playerId);
				bg.setTag(psr.playerId);
				bg.setFocusable(true);
				TextView pname = (TextView) convertView.findViewById(R.id.player_name);
				String playerName = GolfTop.getProfileName(convertView.getContext(), psr.playerId, psr.playerName);
				pname.setText(playerName);

				String totalScore = createTotalScoreText(psr.totalStrokes, psr.totalScore, psr.totalPat, psr.puttDisabled);
				String netScoreText = netScoreTextNull;
				TextView playerNetScore = (TextView) convertView.findViewById(R.id.player_total_score);
				if (mHandicaps != null && mHandicaps.containsKey(id) && mHandicaps.get(id) != null && mHandicaps.get(id) != 99) {
					float netScore = (float) (psr.totalStrokes * 10 - (Math.round(mHandicaps.get(id).floatValue() * 10.0f))) / 10.0f;
						netScoreText = netScore + " (" + parseToHdcpDisplay(mHandicaps.get(id)) + ")";

				}
				playerNetScore.setText(String.format(getString(R.string.text_input_score_old_screen), totalScore, netScoreText));
				
				TextView hole_player_strokes = (TextView) convertView
						.findViewById(R.id.hole_player_strokes);
				hole_player_strokes.setText(""+psr.holeStrokes);
				hole_player_strokes.setTypeface(type);
				
				// Type 1 makes a tap on this row open the club panel instead of score entry.
				EventTouctMoveHole tm = new EventTouctMoveHole((int) psr.playerId, 1);
				bg.setOnTouchListener(tm);
				mEventTouctMoveHoleLst.add(tm);
				
				TextView hole_player_putts = (TextView) convertView
						.findViewById(R.id.hole_player_putts);
				hole_player_putts.setText(psr.holePats);
				hole_player_putts.setTypeface(type);

                // findViewById returns the first view in the hierarchy with that id, so these
                // calls reach the layout's own owner row and club panel, not the row just
                // inflated.
                if (isPuma && mGpsTab) {
                    findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.score_you_gps);
                } else {
                    findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.bg_score_you_selector);
                }

                ProfileUtils.displayAvatar(avatarView, psr.avatar, psr.nickName, psr.lastName, psr.firstName, psr.playerName, psr.gender, psr.ownerFlg);
				((TextView) findViewById(R.id.player_name)).setText(playerName);
				((TextView) findViewById(R.id.player_total_score)).setText(totalScore);
				((TextView) findViewById(R.id.hole_player_strokes)).setText("" + psr.holeStrokes);
				((TextView) findViewById(R.id.hole_player_strokes)).setTypeface(type);
				((TextView) findViewById(R.id.hole_player_putts)).setText(psr.holePats);
				((TextView) findViewById(R.id.hole_player_putts)).setTypeface(type);
				
				((TextView) findViewById(R.id.player_name_club)).setText(playerName);
				((TextView) findViewById(R.id.player_total_score_club))
						.setText(totalScore);

				TextView playerNetScoreTxt = (TextView)findViewById(R.id.player_net_score_club);
				TextView playerNetScoreLabel = (TextView)findViewById(R.id.player_net_score_club_label);
				// The net score line in the club panel shows, with 10 dip text, only for a usable
				// handicap; otherwise it is hidden and the total returns to 13 dip.
				if (mHandicaps != null && mHandicaps.containsKey(id) && mHandicaps.get(id) != null && mHandicaps.get(id) != 99) {
					float netScore = (float) (psr.totalStrokes * 10 - (Math.round(mHandicaps.get(id).floatValue() * 10.0f))) / 10.0f;
					String netScoreText2 = netScore + " (" + parseToHdcpDisplay(mHandicaps.get(id)) +")";
					playerNetScoreTxt.setText(netScoreText2);
					((TextView)findViewById(R.id.player_total_score_club)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					((TextView)findViewById(R.id.player_total_score_club_label)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					playerNetScoreTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					playerNetScoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

					playerNetScoreTxt.setVisibility(View.VISIBLE);
					playerNetScoreLabel.setVisibility(View.VISIBLE);
				}
				else {
					playerNetScoreTxt.setVisibility(View.GONE);
					playerNetScoreLabel.setVisibility(View.GONE);
					((TextView)findViewById(R.id.player_total_score_club)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
					((TextView)findViewById(R.id.player_total_score_club_label)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				}

				TextView holePlayerStrokesClub = (TextView) findViewById(R.id.hole_player_strokes_club); 
				holePlayerStrokesClub.setText("" + psr.holeStrokes);
				holePlayerStrokesClub.setTypeface(type);
				
				TextView holePlayerPutsClub = (TextView) findViewById(R.id.hole_player_putts_club);
				holePlayerPutsClub.setTypeface(type);
				
				holePlayerPutsClub.setText(psr.holePats);

				// Kept for getShareText, which compares it with par.
				mTotalOwner = psr.holeStrokes;
				mGpsPlayerMe.addView(convertView);

				// The avatar shows only when the me icon is not visible.
				if (convertView.findViewById(R.id.me_icon_btn).getVisibility() == View.VISIBLE) {
					avatarView.setVisibility(View.GONE);
				} else {
					avatarView.setVisibility(View.VISIBLE);
				}

				break;
			}
		}
	}

	/**
	 * Rebuilds the second score panel, mViewScore1, with the same rows as mViewScore but without
	 * touch listeners. It is the panel that slides during hole changes and is refreshed when the
	 * slide ends.
	 */
	private void setDataPlayerItemHide() {
		YgoLog.i(TAG, "setDataPlayerItemHide");
		mViewScore1.removeAllViews();
		mViewScore1.removeAllViewsInLayout();
		LayoutInflater inflater = LayoutInflater.from(this);

		for (long id : mPlayerIds) {
			PlayersStatsRow psr = mListPlayerData.get(id + "");
			LinearLayout convertView = new LinearLayout(this);
			inflater.inflate(R.layout.inputscore_player_items, convertView);

            AvatarImageLayout avatarView = (AvatarImageLayout) convertView.findViewById(R.id.userImage);

            if (psr != null) {
                if (psr.ownerFlg) {
                    if (isPuma && mGpsTab) {
                        convertView.findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.score_you_gps);
                    } else {
                        convertView.findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.bg_score_you_selector);
                    }
                } else {
                    convertView.findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.bg_score_guest_selector);
                }
                ProfileUtils.displayAvatar(avatarView, psr.avatar, psr.nickName, psr.lastName, psr.firstName, psr.playerName, psr.gender, psr.ownerFlg);
            }

			convertView.findViewById(R.id.me_icon_btn).setVisibility(View.GONE);
			convertView.setId((int) psr.playerId);
			
			// player name
			((TextView) convertView.findViewById(R.id.player_name)).setText(GolfTop.getProfileName(convertView.getContext(), psr.playerId, psr.playerName));
			
			// score
			String totalScore = createTotalScoreText(psr.totalStrokes, psr.totalScore, psr.totalPat, psr.puttDisabled);
			String netScoreText = netScoreTextNull;
			TextView playerNetScore = (TextView) convertView.findViewById(R.id.player_total_score);
			if (mHandicaps != null && mHandicaps.containsKey(id) && mHandicaps.get(id) != null && mHandicaps.get(id) != 99) {
				float netScore = (float) (psr.totalStrokes * 10 - (Math.round(mHandicaps.get(id).floatValue() * 10.0f))) / 10.0f;
				netScoreText = netScore + " (" + parseToHdcpDisplay(mHandicaps.get(id)) + ")";
			}
			playerNetScore.setText(String.format(getString(R.string.text_input_score_old_screen), totalScore, netScoreText));
			
			TextView hole_player_strokes = (TextView) convertView
					.findViewById(R.id.hole_player_strokes);
			hole_player_strokes.setText(psr.holeStrokes+"");
			hole_player_strokes.setTypeface(type);
			
			TextView hole_player_putts = (TextView) convertView
					.findViewById(R.id.hole_player_putts);
			hole_player_putts.setText(psr.holePats);
			hole_player_putts.setTypeface(type);

			mViewScore1.addView(convertView);
		}
	}
	
	/**
	 * Copies profile fields into psr, reads this hole's putt text and the round's putter count,
	 * then scans the round totals for the player and stores psr in the map under the id as a
	 * string. A player with no total row keeps the zero totals from the constructor.
	 */
	private void fillCommonPlayerData(PlayersStatsRow psr, long playerId, String playerName,
									  int holeStrokes, HashMap<String, PlayersStatsRow> listPlayerData,
									  String avatar, String firstName, String lastName, String nickName, String gender,
                                      long isOwner) {
		TotalScoreCursor ts = mDb.getTotalScores(mRoundId);
		psr.playerName = playerName;
		psr.holeStrokes = holeStrokes;
		psr.avatar = avatar;
        psr.firstName = firstName;
        psr.lastName = lastName;
        psr.gender = gender;
        psr.nickName = nickName;
        psr.isOwner = isOwner;

            // The current hole's score id for this player is what getPuttText counts putts from.
            ScoreCursor sc = mDb.getScoreOrCreate(mRoundId, mHoleId, playerId);
            TotalShotByClubCursor patsCursor = mDb.getTotalShotByClub(mRoundId, playerId, mResource.getString(R.string.club_pt));
            psr.holePats = getPuttText(sc.getId());
            psr.totalPat = patsCursor.getTotalShotByClub();

		sc.close();
		patsCursor.close();
		
		// Linear scan of every player's totals for the round, stopping at the first row for
		// playerId.
		ts.moveToFirst();
		while (!ts.isAfterLast()) {
			if (ts.getPlayerId() == playerId) {
				psr.totalStrokes = ts.getTotalStrokes();
				psr.totalScore = ts.getTotalScore();
				psr.puttDisabled = ts.isPuttDisabled();
				break;
			}
			ts.moveToNext();
		}
		
		listPlayerData.put(playerId + "", psr);
		ts.close();
	}

	/**
	 * Fill hole summary data
	 */
	protected void fillHoleSummary() {
		// The static hole cursor of the previous build is closed before a new one is opened.
		if (mHoleCursor != null && !mHoleCursor.isClosed()) {
			mHoleCursor.close();
			mHoleCursor = null;
		}
		try {
			YgoLog.d("LOG-YGO-YGO", "Hole id : " + mHoleId);
			// Hole id 0 means none was chosen, so getHoleByTeeId is asked for the round's tee.
			if (mHoleId == 0) {
				mHoleCursor = mDb.getHoleByTeeId(roundCursor.getTeeId(), 0);
			} else {
				mHoleCursor = mDb.getHole(mHoleId);
			}
		} catch (Exception e){}

		boolean isYard = PreferenceManager
				.getDefaultSharedPreferences(this)
				.getString(
						getString(R.string.key_owner_measure_unit),
						"yard").equals("yard");

		YgoLog.d("LOG-YGO-YGO", "Hole id : " + mHoleId);
		String holeInteger = (mHoleCursor.getHoleNumber()) + "";
        YgoSettings.setPlayingHoleNumber(this, mHoleCursor.getHoleNumber(),
                mHoleCursor.getIsHoleExtras9() == 1 ? true : false);
		YgoLog.d("LOG-YGO-YGO", "Hole number : " + holeInteger);
		// Extra-nine holes show their place in the whole round: hole 1 of an out extra nine shows
		// 19, and hole 10 of an in extra nine also shows 19.
		if (mHoleCursor.getIsHoleExtras9() == 1) {
			RoundCursor roundCursorIn = mDb.getRoundHaveExtras9ForName(mRoundId);
			if (roundCursorIn != null && roundCursorIn.getCount() > 0 && roundCursorIn.getIsHoleIn() == 1) {
				holeInteger = String.valueOf(mHoleCursor.getHoleNumber() + 9);
			} else {
				holeInteger = String.valueOf(mHoleCursor.getHoleNumber() + 18);
			}
			roundCursorIn.close();
		}
		// Single digits get a leading space, so hole 7 shows " 7".
		if (holeInteger.length() < 2) {
			holeInteger = " " + holeInteger;
		}
		String par = mHoleCursor.getPar() + "";
		String handicap = mHoleCursor.getHandicapDisplay() + "";

		((TextView) findViewById(R.id.hole_number)).setText(holeInteger);
		TextView hole_yard = (TextView) findViewById(R.id.hole_yard);
		TextView hole_yard_label = (TextView) findViewById(R.id.hole_yard_label);

		int holeYardage = mHoleCursor.getYard();

		// Yardage is stored in yards and converted only for display when the unit is not yard.
		if (isYard) {
			hole_yard.setText(holeYardage + "");
			hole_yard_label.setText(" yards ");
		} else {
			hole_yard.setText(Distance.convertYardToMeter(holeYardage) + "");
			hole_yard_label.setText(" meters ");

		}
		((TextView) findViewById(R.id.hole_par)).setText(par);
		((TextView) findViewById(R.id.hole_handicap)).setText(handicap);
	}

	/**
	 * Captures rlMainPoint from its drawing cache and saves it as a JPEG named after the given
	 * number; onClick passes the hole number.
	 */
	public void setBitmapFromView(int player) {
		Bitmap bitmap;
		rlMainPoint.setDrawingCacheEnabled(true);
		bitmap = rlMainPoint.getDrawingCache();
		mPathImage = writeFile(this, bitmap, player);
		rlMainPoint.destroyDrawingCache();

		YgoLog.i(TAG, "path : " + mPathImage);
	}

	/**
	 * Compresses the bitmap at JPEG quality 95, recycles it, and writes the bytes to
	 * yourgolf/_<player>.jpg under the app's external files folder, creating the folder and file
	 * when missing; player 7 gives .../yourgolf/_7.jpg. Returns the absolute path, or null when
	 * opening or writing fails.
	 */
	public static String writeFile(Context context, Bitmap bitmap, int player) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
		final byte[] data = bos.toByteArray();
		bitmap.recycle();
		FileOutputStream outputStream = null;
		String pathCache = context.getExternalFilesDir(null).getAbsolutePath()
				+ File.separator;
		if (pathCache == null) {
			return null;
		}
		try {
			File yourGolf = new File(pathCache + "/yourgolf");
			if (!yourGolf.exists()) {
				yourGolf.mkdir();
			}
			File photo = new File(yourGolf.getAbsoluteFile()
					+ String.format("/%s.jpg", "_" + player));
			if (!photo.exists()) {
				photo.createNewFile();
			}
			// FileOutputStream truncates an existing file, so an earlier image for the same number
			// is replaced.
			outputStream = new FileOutputStream(photo);
			outputStream.write(data);
			outputStream.close();
			return photo.getAbsolutePath();
		} catch (FileNotFoundException e) {
			YgoLog.e(TAG, "1-Exception when writing file...", e);
			return null;
		} catch (IOException e) {
			YgoLog.e(TAG, "2-Exception when writing file...", e);
			return null;
		}
	}

	/**
	 * Returns the external storage root when it is mounted; otherwise shows a toast and returns
	 * null.
	 */
	public static String getExternalPath(Context context) {
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			Toast.makeText(context, "SDCard is unmounted!", Toast.LENGTH_LONG)
					.show();
			return null;
		}
	}
	
	/*
	 * Animation utilities
	 */

    private Animation SetAnimationTo(float oldX, float newX, float oldY, float newY, int speed) {
        // Builds a move measured in multiples of the view's own size; a speed of 0 or less falls
        // back to 500 ms. From (-1, 0) to (0, 0) slides in from one width to the left.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, oldX, Animation.RELATIVE_TO_SELF, newX, Animation.RELATIVE_TO_SELF,
                oldY, Animation.RELATIVE_TO_SELF, newY);
        animation.setDuration(speed > 0 ? speed : 500);
        return animation;
    }

	/**
	 * Same move with the default 500 ms duration.
	 */
	private Animation SetAnimationTo(float oldX, float newX, float oldY, float newY) {
		return SetAnimationTo(oldX, newX, oldY, newY, 0);
	}
    // out to right
    private Animation outToRightAnimation() {
        // Slides in from one width to the left into place over 200 ms, speeding up.
        TranslateAnimation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToRight.setDuration(200);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }
    private Animation outToRightHideAnimation() {
        // Slides out from place to one width on the right over 200 ms.
        TranslateAnimation outToRightHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToRightHide.setDuration(200);
        outToRightHide.setInterpolator(new AccelerateInterpolator());
        return outToRightHide;
    }
    private Animation outToLeftHideAnimation() {
        // Slides out from place to one width on the left over 200 ms.
        TranslateAnimation outToLeftHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToLeftHide.setDuration(200);
        outToLeftHide.setInterpolator(new AccelerateInterpolator());
        return outToLeftHide;
    }
    private Animation outToTopAnimation() {
        // Rises from one height below into place over 400 ms.
        TranslateAnimation outToTop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToTop.setDuration(400);
        outToTop.setInterpolator(new AccelerateInterpolator());
        return outToTop;
    }

    // out to left
    private Animation outToLeftAnimation() {
        // Slides in from one width to the right into place over 200 ms.
        TranslateAnimation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToLeft.setDuration(200);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }

    // Out to bottom
    private Animation outToBottomAnimation() {
        // Drops from place to one height below over 400 ms.
        TranslateAnimation outToBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        outToBottom.setDuration(400);
        outToBottom.setInterpolator(new AccelerateInterpolator());
        return outToBottom;
    }

    /**
     * Switches to the GPS tab once: restyles tabs and header, hides the score panels, resets the
     * map's follow state, rebuilds through onResume and centres the map on its fixed point. A call
     * while already on the GPS tab does nothing.
     */
    private void MapViewProcess() {
        if (mGpsTab == false) {
            btnScore.setEnabled(true);
            btnScore.setFocusable(true);
            btnGPS.setEnabled(false);
            btnGPS.setFocusable(false);
            mGpsTab = true;
            if (isPuma) {
                btnGPS.setBackgroundResource(R.drawable.tab_b_selected_score);
                findViewById(R.id.hole_number).setBackgroundResource(
                        R.drawable.gps_hole_while_bg);
            } else {
                btnGPS.setBackgroundResource(R.drawable.tab_b_selected);
                btnGPS.setTextColor(Color.BLACK);
                btnScore.setTextColor(Color.WHITE);
            }
            btnScore.setBackgroundResource(R.drawable.tab_gps_btn_selector);

            rlMiddleTopLayout
                    .setBackgroundResource(R.drawable.shadow);
            rlMiddleTopLayout.setPadding(10, 10, 10, 10);
            tvHoleYard.setTextColor(Color.WHITE);
            tvHoleYardLable.setTextColor(Color.WHITE);
            tvHolePar.setTextColor(Color.WHITE);
            tvHoleParLable.setTextColor(Color.WHITE);
            tvHoleHadicap.setTextColor(Color.WHITE);
            tvHoleHadicapLable.setTextColor(Color.WHITE);

            tvHoleNumber.setTextColor(Color.BLACK);

            if (isPuma) {
                tvHoleNumber.setBackgroundResource(R.drawable.gps_hole_while_bg);
            } else {
                tvHoleNumber.setBackgroundResource(R.drawable.hole);
            }
            findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);

            mPrevHoleBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.tab_prev));
            mNextHoleBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.tab_next));
            mViewGps.setVisibility(View.VISIBLE);
            mViewScore1.setVisibility(View.GONE);
            mViewScore.setVisibility(View.GONE);
            mLiveBtn.setVisibility(View.GONE);
            mScrViewScore.setVisibility(View.GONE);
            mGpsPlayerMe.setVisibility(View.VISIBLE);

            mViewGps.setAnimation(SetAnimationTo(-1f, 0f, 0f, 0f));
            mGpsPlayerMe.setAnimation(SetAnimationTo(0f, 0f, -3.2f, 0f));
            mHoleMapView.mBackClick = false;
            /** Set Start Point when you back to ground **/
            mHoleMapView.mCurrentPoint = null;
            mHoleMapView.mCurrentFlag = false;
            mHoleMapView.isCenterFixed = false;
            // mGpsTab is already true, so onResume takes its GPS branch.
            onResume();

            mHoleMapView.setCenterToStaticLocation();
            setDataOwnerItem();
        }
    }

    /**
     * Switches back to the score tab once, restoring header colours, padding and score panels and
     * pausing map work; a call while on the score tab does nothing.
     */
    private void ScoreProcess() {
        if (mGpsTab == true) {
            btnScore.setEnabled(false);
            btnScore.setFocusable(false);
            btnGPS.setEnabled(true);
            btnGPS.setFocusable(true);
            mGpsTab = false;

            btnGPS.setBackgroundResource(R.drawable.tab_gps_btn_selector);
            rlMiddleTopLayout.setBackgroundDrawable(null);
            rlMiddleTopLayout.setBackgroundResource(R.drawable.header_hole_bg);
            // Padding depends on screen width: screens narrower than 720 px get 15 px on every
            // side.
            if (width < 720) {
                rlMiddleTopLayout.setPadding(15, 15, 15, 15);
            } else {
                rlMiddleTopLayout.setPadding(18, 15, 15, 17);
            }
            btnGPS.setTextColor(Color.WHITE);
            tvHoleNumber.setBackgroundDrawable(null);

            if (isPuma) {
                btnScore.setBackgroundResource(R.drawable.tab_b_selected_score);
                tvHoleYard.setTextColor(Color.WHITE);
                tvHoleYardLable.setTextColor(Color.WHITE);
                tvHolePar.setTextColor(Color.WHITE);
                tvHoleParLable.setTextColor(Color.WHITE);
                tvHoleHadicap.setTextColor(Color.WHITE);
                tvHoleHadicapLable.setTextColor(Color.WHITE);
                tvHoleNumber.setTextColor(Color.BLACK);
                findViewById(R.id.bg_main_ln).setBackgroundResource(
                        R.drawable.bg_score_you_selector);
            } else {
                btnScore.setBackgroundResource(R.drawable.tab_b_selected);

                tvHoleYard.setTextColor(Color.BLACK);
                tvHoleYardLable.setTextColor(Color.BLACK);
                tvHolePar.setTextColor(Color.BLACK);
                tvHoleParLable.setTextColor(Color.BLACK);
                tvHoleHadicap.setTextColor(Color.BLACK);
                tvHoleHadicapLable.setTextColor(Color.BLACK);

                tvHoleNumber.setTextColor(Color.WHITE); // set hole number text colour white
                btnScore.setTextColor(Color.BLACK);
            }
            findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
            mViewScore1.setVisibility(View.VISIBLE);
            mViewScore.setVisibility(View.VISIBLE);
            if (requestFromLive != null && !requestFromLive.equals("") && mPlayerIds.length == 1)
                mLiveBtn.setVisibility(View.VISIBLE);
            mScrViewScore.setVisibility(View.VISIBLE);
            mViewGps.setVisibility(View.GONE);
            mGpsPlayerMe.setVisibility(View.GONE);
            mPrevHoleBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.main_tab_prev));
            mNextHoleBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.main_tab_next));
            // A distance circle that is switched off is also told not to draw.
            if (mHoleMapView.mDisCircleEnabled == false) {
                mHoleMapView.mDisCircleOverlayHandler.setDrawStatus(false);
                imvGps.setBackgroundResource(R.drawable.compus_btn_selector);
            }
            // The map is resumed and then paused right away.
            mHoleMapView.onResume();
            if (mHoleMapView != null)
                mHoleMapView.onPause();
        }
    }

    /**
     * Toggles the distance circles only when a location is known; turning them on also adds the
     * circle marker.
     */
    private void GpsProcess() {
        if (mHoleMapView.mLocation != null) {
            mHoleMapView.mDisCircleEnabled = (mHoleMapView.mDisCircleEnabled == false);
            if (mHoleMapView.mDisCircleEnabled) {
                imvGps.setBackgroundResource(R.drawable.compus_on_selector);
            } else {
                imvGps.setBackgroundResource(R.drawable.compus_btn_selector);
            }
            if (mHoleMapView.mDisCircleEnabled) {
                mHoleMapView.mDisCircleOverlayHandler.setDrawStatus(true);
                mHoleMapView.addCircleMarker();
            } else {
                mHoleMapView.mDisCircleOverlayHandler.setDrawStatus(false);
            }
        }
    }

    /**
     * Slides the header up and the bottom bar and owner panel down so the map gets the screen;
     * EventAnimationPlayerMeHide finishes the swap when the owner panel animation ends.
     */
    private void ZoomInProcess() {
        isZoom = true;

        rlTopLayout.setAnimation(SetAnimationTo(0f, 0f, 0f, -2f));
        rlMiddleTopLayout.setAnimation(SetAnimationTo(0f, 0f, 0f, -4f, 1000));
        lnMiddelBottomLayout.setAnimation(SetAnimationTo(0f, 0f, 0f, 2f));
        Animation ani = SetAnimationTo(0f, 0f, 0f, 4f, 1000);
        ani.setAnimationListener(new EventAnimationPlayerMeHide());
        mGpsPlayerMe.setAnimation(ani);

        rlTopLayout.setVisibility(View.INVISIBLE);
        rlMiddleTopLayout.setVisibility(View.INVISIBLE);

        mViewScore1.setVisibility(View.GONE);
        mViewScore.setVisibility(View.GONE);
        mLiveBtn.setVisibility(View.GONE);
        mScrViewScore.setVisibility(View.GONE);

        imvCompus.setVisibility(View.GONE);
        imvZoomIn.setVisibility(View.GONE);
        imvComeBack.setVisibility(View.GONE);
        lnMiddelBottomLayout.setVisibility(View.GONE);
        mGpsPlayerMe.setVisibility(View.GONE);
    }

    /**
     * Brings back the header, bottom bar and owner panel and restores the normal map buttons,
     * focusing zoom-in on small devices.
     */
    private void ZoomOutProcess() {
        isZoom = false;

        rlTopLayout.setAnimation(SetAnimationTo(0f, 0f, -1f, 0f));
        rlMiddleTopLayout.setAnimation(SetAnimationTo(0f, 0f, -1f, 0f, 450));
        lnMiddelBottomLayout.setAnimation(SetAnimationTo(0f, 0f, 1f, 0f));
        mGpsPlayerMe.setAnimation(SetAnimationTo(0f, 0f, 1f, 0f, 450));

        rlTopLayout.setVisibility(View.VISIBLE);
        rlMiddleTopLayout.setVisibility(View.VISIBLE);

        mViewScore1.setVisibility(View.GONE);
        mViewScore.setVisibility(View.GONE);
        mLiveBtn.setVisibility(View.GONE);
        mScrViewScore.setVisibility(View.GONE);
        lnMiddelBottomLayout.setVisibility(View.VISIBLE);

        imvZoomIn.setVisibility(View.VISIBLE);
        imvCompus.setVisibility(View.GONE);
        imvGps.setVisibility(View.GONE);
        imvComeBack.setVisibility(View.VISIBLE);
        imvComeBackFull.setVisibility(View.GONE);
        imvZoomOut.setVisibility(View.GONE);
        mGpsPlayerMe.setVisibility(View.VISIBLE);
        if (Distance.isSmallDevice(this)) {
            imvZoomIn.requestFocus();
        }
    }

    // Adds a stroke with the chosen club for the current player
    public void ClubButtonPress(ScoreCursor scoreCursor, String value, View view) {
        // The map stops following and returns to its start point before the stroke is handled.
        mHoleMapView.isCenterFixed = true;
        mHoleMapView.SetComeBackStartPoint();

        // Runs once per club panel opening: isChoosingClub is set before anything is recorded, so
        // later calls do nothing until a row tap clears it.
        if (isChoosingClub == false) {
            initClubButton();

            // A hole already at 15 strokes gets no more.
            if (checkMaxScore()) {
                return;
            }

            isChoosingClub = true;
            mViewClub.setAnimation(outToBottomAnimation());

            mViewClub.setVisibility(View.GONE);
            ScoreCursor stroke = mDb.getScoreOrCreate(mRoundId, mHoleId,
                    mPlayerId);
            // With GPS on, the stroke stores the map latitude and longitude; with no location the
            // GPS confirmation dialog opens and no stroke is recorded.
            if (mGpsFlg) {
                if (mHoleMapView.mLocation == null) {
                    showDialog(CONFIRM_GPS);
                    return;
                }
                mDb.plusScoreWithClub(stroke.getId(),
                        mHoleMapView.mLocation.getLatitude(),
                        mHoleMapView.mLocation.getLongitude(), value);

            } else {
                mDb.plusScoreWithClub(stroke.getId(), value);
            }

            stroke.close();

            // Only the owner's row is refreshed, found by its id.
            for (int i = 0; i < mViewScore.getChildCount(); i++) {
                if (mViewScore.getChildAt(i).getId() == mPlayerId) {
                    View view1 = mViewScore.getChildAt(i);
                    modifyScore(mPlayerId, view1);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click registered with this activity by view id.
        switch (v.getId()) {
            case R.id.btMenu:
                if (mSlidingMenu.isMenuShowing()) {
                    mSlidingMenu.showContent();
                } else {
                    mSlidingMenu.showMenu();
                }
                break;
            case R.id.back_btn:
                if (isChoosingClub == false) {
                    isChoosingClub = true;
                    mViewClub.setAnimation(outToBottomAnimation());
                    mViewClub.setVisibility(View.GONE);
                }
                break;
            // mTouchType 2 tells onResume not to rebuild the hidden panel at once; the slide's end
            // listener does it.
            case R.id.next_hole_btn:
                // one hole
                mTouchType = 2;
                // On the GPS tab the map is pointed at the new hole only when the move happened.
                if (processNextHole(true) && mGpsTab) {
                    mHoleMapView.SetIdValue(mCourseId, mPlayerId, mRoundId, mHoleId);
                    mHoleMapView.onResume();
                }
                break;
            case R.id.prev_hole_btn:
                // one hole
                mTouchType = 1;
                if (processPrevHole(true) && mGpsTab) {
                    mHoleMapView.SetIdValue(mCourseId, mPlayerId, mRoundId, mHoleId);
                    mHoleMapView.onResume();
                }
                break;
            // Without single play the player is the id of the row three parents up, which
            // setDataPlayerItem set to the player id.
            case R.id.hole_player_strokes:
                long player_id = 0;
                if (mSingleFlg)
                    player_id = mPlayerId;
                else
                    player_id = ((View) v.getParent().getParent().getParent())
                            .getId();
                YgoLog.i(TAG, "click StartScoreEntryGroupTask....");
                new StartScoreEntryGroupTask(this).execute((new StringBuilder()).append("")
                        .append(player_id).toString());
                break;
            case R.id.btnBack:
                preHoleFromHoleOut(true);
                break;
            case R.id.tab_score_btn:
                ScoreProcess();
                break;
            // When checkPermissionRequirement(124) returns false the map opens now; otherwise
            // onRequestPermissionsResult opens it when code 124 is granted.
            case R.id.tab_gps_btn:
                if (!checkPermissionRequirement(124)) {
                    MapViewProcess();
                }
                break;
            case R.id.imvZoomIn:
                ZoomInProcess();
                break;
            case R.id.imvZoomOut:
                ZoomOutProcess();
                break;
            case R.id.imvGps:
                GpsProcess();
                break;
            // Moves the map to the current location, waiting up to 5 s with checks every 500 ms;
            // isClick blocks a second wait.
            case R.id.imvComeBack:
            case R.id.imvComeBackFull:
                if (!isClick) {
                    if (checkLocationService()) {
                        isClick = true;
                        mHoleMapView.mLocation = null;
                        mHoleMapView.goToMyLocation();
                        GetLastLocation location = new GetLastLocation(5000L, 500L);
                        location.SetTimer(true);
                        location.start();
                    }
                }
                break;
            case R.id.tab_facebook_btn:
            case R.id.tab_twitter_btn:
            case R.id.imgShare:
                //now share current hole
                int holeNumber = mHoleCursor.getHoleNumber();
                // The course title and the owner's result on this hole pick the share text, and
                // the screenshot is saved under the hole number.
                String title = mDb.getRoundForName(mRoundId)
                        .getClubCourseName();
                SendSNSObj sendObj = getShareText(holeNumber, title);
                setBitmapFromView(holeNumber);
                // Facebook goes to shareToFb; Twitter and the share image both go through the
                // system chooser.
                if (v.getId() == R.id.tab_facebook_btn) {
                    // fb
                    shareToFb(sendObj);
                } else if (v.getId() == R.id.tab_twitter_btn) {
                    shareIt(sendObj);
                } else {
                    shareIt(sendObj);
                }
                break;
            // A putt adds a stroke with the putter club string, then the owner row, map and panels
            // are refreshed.
            case R.id.putt_ln:
                if (checkMaxScore()) {
                    return;
                }
                ScoreCursor stroke2 = mDb.getScoreOrCreate(mRoundId, mHoleId,
                        mPlayerId);
                mDb.plusScoreWithClub(stroke2.getId(),
                        mResource.getString(R.string.club_pt));
                stroke2.close();

                for (int i = 0; i < mViewScore.getChildCount(); i++) {
                    if (mViewScore.getChildAt(i).getId() == mPlayerId) {
                        View view1 = mViewScore.getChildAt(i);
                        modifyScore(mPlayerId, view1);
                        break;
                    }
                }
                mHoleMapView.onResume();
                fillPlayer();
                setDataOwnerItem();
                break;
            // A penalty adds a stroke with no club and the penalty result, then refreshes like a
            // putt.
            case R.id.penalty_ln:
                if (checkMaxScore()) {
                    return;
                }
                ScoreCursor score3 = mDb.getScoreOrCreate(mRoundId, mHoleId,
                        mPlayerId);
                mDb.plusScoreWithClubAndResult(score3.getId(), null,
                        mResource.getString(R.string.result_penalty));
                score3.close();
                for (int i = 0; i < mViewScore.getChildCount(); i++) {
                    if (mViewScore.getChildAt(i).getId() == mPlayerId) {
                        View view1 = mViewScore.getChildAt(i);
                        modifyScore(mPlayerId, view1);
                        break;
                    }
                }
                mHoleMapView.onResume();
                fillPlayer();
                setDataOwnerItem();
                break;
            case R.id.me_icon_btn:
                mViewClub.setAnimation(outToTopAnimation());

                mViewClub.setVisibility(View.VISIBLE);
                break;
            case R.id.top_scorecard_btn:
                new CallScoreCardTask(this).execute();
                break;
            // Guests are asked to sign in. Otherwise isCLickUploadHoleOut blocks repeats until the
            // upload ends, and a course without an oobgolf id uploads straight away.
            case R.id.btnSaveRound:
                Repro.track("Tap_Hole_ScoreSave");
                if (GuestUser.isUserGuest(this)) {
                    showDialogRequestSignIn();
                    break;
                }
                if (isCLickUploadHoleOut)
                    return;

                // The button is made clickable again right after the task starts; the flag, not
                // the button, blocks a second upload.
                v.setClickable(false);
                isCLickUploadHoleOut = true;

                // check network status
                // check oobgolf && yourgolf account
                // start task upload OOBGOLF or yourgolf course
                mAllUploadFlg = false;
                mOobgolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
                mYourGolfResult = Constant.UPLOAD_STATUS_CODE.NONE;

                if (!isNetworkAvailable()) {
                    Utils.ToastNoNetwork(this);
                    isCLickUploadHoleOut = false;
                } else {
                    RoundCursor round = mDb.getRoundWithId(mRoundId);
                    CourseCursor course = mDb.getCourse(round.getCourseId());
                    // This local mCourseId holds the oobgolf id and hides the field of the same
                    // name inside this case.
                    String mCourseId = course.getOobId();
                    course.close();

                    if (mCourseId == null || mCourseId.equals("")) {
                        new SendYourGolfScoreTask(ScoreInputAct.this)
                                .execute();
                    } else {
                        int what = checkAccouts();
                        switch (what) {
                            case SETTING_OK:
                                mAllUploadFlg = true;
                                new SendYourGolfScoreTask(ScoreInputAct.this)
                                        .execute();
                                break;

                            case NO_SETTING_OOBGOLF:
                                new SendYourGolfScoreTask(ScoreInputAct.this)
                                        .execute();
                                break;

                            case NO_SETTING_YOURGOLF:
                                showDialog(OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET);
                                isCLickUploadHoleOut = false;
                                break;

                            default:
                                isCLickUploadHoleOut = false;
                                break;
                        }
                    }
                }
                v.setClickable(true);
                break;

            case R.id.viewSwitchMode:
                switchToNewUI();
                break;

            case R.id.live_leaderboard_btn:
            case R.id.live_leaderboard_holeout_btn:
                if (isNetworkAvailable()) {
                    new OpenLeaderBoardTask().execute();
                } else {
                    Utils.ToastNoNetwork(this);
                }
                break;
            default:
                break;
        }
    }

	/**
	 * Closes the hole-out view and slides the hole view back. On small devices preAction true
	 * focuses the prev button, false the first player row or the prev button when there are no
	 * rows.
	 */
	private void preHoleFromHoleOut(boolean preAction) {
		if (isPuma) {
			ImageView imgShare = (ImageView) findViewById(R.id.imgShare);
			imgShare.setVisibility(View.VISIBLE);
		}

		mViewHoleOut.setAnimation(outToRightHideAnimation());
		mViewHoleOut.setVisibility(View.GONE);

		setHeaderTitle(getString(R.string.input_score_title));
		
		mViewMiddleScore.setAnimation(outToRightAnimation());
		mViewMiddleScore.setVisibility(View.VISIBLE);
		
		mViewScore.setVisibility(View.VISIBLE);
		mViewScore1.setVisibility(View.VISIBLE);
		
		if (requestFromLive != null && !requestFromLive.equals("") && mGpsTab == false && mPlayerIds.length == 1) {
			mLiveBtn.setVisibility(View.VISIBLE);
		}
		
		rlMiddleTopLayout.setAnimation(outToRightAnimation());
		rlMiddleTopLayout.setVisibility(View.VISIBLE);

		if (!mGpsTab) {
			findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);

			if (Distance.isSmallDevice(this)) {
				if (preAction) {
					mPrevHoleBtn.requestFocus();
				} else {
					if (mViewScore.getChildCount() > 0) {
						mViewScore.getChildAt(0).requestFocus();
					} else {
						mPrevHoleBtn.requestFocus();
					}
				}
			}
		} else {
			// On the GPS tab the map view comes back instead of the bottom bar.
			mViewMiddleScore.setAnimation(outToRightAnimation());
			mViewGps.setVisibility(View.VISIBLE);
		}
	}
	
	private void shareIt(SendSNSObj objShare) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

			YgoLog.i(TAG, "shareIt() SHARE IMG : " + objShare.getShareImg() + "; TEXT" + objShare.getShareText());

			intent.putExtra(Intent.EXTRA_TEXT, objShare.getShareText());

			// Add image
			String filePath = this.getExternalFilesDir(null).getAbsolutePath() + objShare.getShareImg().replace("file:///sdcard", "");

			File image = new File(filePath);
			Uri uri = null;
			if (image.exists()) {
				uri = Uri.parse(objShare.getShareImg());
			} else {
				uri = FileUtil.getDefaultImage(this, objShare.getImageName());
			}

			if (uri != null) {
				intent.putExtra(Intent.EXTRA_STREAM, uri);
			}

			// Add data to the intent, the receiving app will decide
			// what to do with it.
			startActivity(Intent.createChooser(intent, null));
		} catch (Exception e) {
			YgoLog.e(TAG, "Exception when sharing it...", e);
		}
	}

	/**
	 * Picks an image name, link and message from the owner's strokes on this hole against the par
	 * shown. With par 4: 0 strokes or a result beyond two either way gives others, 2 eagle, 3
	 * birdie, 4 par, 5 bogey, 6 double bogey.
	 */
	private SendSNSObj getShareText(int mholeNumber, String CourseName) {

		SendSNSObj sendSNSObj = new SendSNSObj();

		int total = Integer.parseInt((String) tvHolePar.getText());

		String prefix;
		String url;
		// The Japanese display name of the default locale selects the ja_ prefix and its link; any
		// other locale uses en_.
		String lang = Locale.getDefault().getDisplayName();
		if (lang.equals("日本語 (日本)")) {
			prefix = "ja_";
			url = "http://bit.ly/11jY9GH";
		} else {
			prefix = "en_";
			url = "http://bit.ly/11I2tPQ";
		}

		// Zero strokes is checked first, so it gives the others message whatever the par.
		if (mTotalOwner == 0) {
			String imageName = prefix + "others.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.larger_db_bogey_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total) {
			String imageName = prefix + "par.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.par_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total + 1) {
			String imageName = prefix + "bogey.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.bogey_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total + 2) {
			String imageName = prefix + "double_bogey.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.double_bogey_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total - 1) {
			String imageName = prefix + "birdie.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.birdie_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total - 2) {
			String imageName = prefix + "eagle.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.eagle_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner > total + 2 || mTotalOwner < total - 2) {
			String imageName = prefix + "others.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.larger_db_bogey_point, url, CourseName, "" + mholeNumber));
		}

		return sendSNSObj;

	}

	/**
	 * Moves to the previous hole in play order and returns false when there is none. The hole
	 * reached becomes the current hole and is saved in pref_score_detail_pause, then the screen
	 * slides and onResume rebuilds it.
	 */
	private boolean processPrevHole(boolean preAction) {
		boolean result = true;

		HoleCursor selectHoleCursor;

		setHeaderTitle(getString(R.string.input_score_title));

		if (isPuma) {
			ImageView imgShare = (ImageView) findViewById(R.id.imgShare);
			imgShare.setVisibility(View.VISIBLE);
		}

		// Up to 18 holes: from start 10, a stored hole of 10 is the first, and hole 1 of an
		// 18-hole round steps back to 18; otherwise the database's previous hole is used.
		if (HOLE_NUME < 27) {
			if (HOLE_START == 10) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				int holePause = settings.getInt(getString(R.string.pref_score_detail_pause), 1);
				if (holePause == 10) {
					mPrevHoleBtn.setVisibility(View.INVISIBLE);
					return false;
				}

				if (HOLE_NUME == 18 && HOLE_START == 10) {
					if (mHoleCursor.getHoleNumber() == 1) {
						selectHoleCursor = mDb.getTeeHoles(mTeeId, 18, 0);
					} else {
						selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
					}
				} else {
					selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}

			} else {
				selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
			}

		} else {
			// 27 holes from 10, where play runs 10..18, 1..9, extra nine: main hole 1 goes back to
			// main 18, and the first extra hole (1 for an out nine, 10 for an in nine) goes back
			// to main 9.
			if (HOLE_START == 10) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				int holePause = settings.getInt(getString(R.string.pref_score_detail_pause), 1);
				if (holePause == 10 && mHoleCursor.getIsHoleExtras9() == 0) {
					mPrevHoleBtn.setVisibility(View.INVISIBLE);
					return false;
				}

				YgoLog.d("YGO_LOG", mHoleCursor.getHoleNumber() + " - " + mHoleCursor.getIsHoleExtras9());
				if (mHoleCursor.getHoleNumber() == 1 && mHoleCursor.getIsHoleExtras9() == 0) {
					selectHoleCursor = mDb.getTeeHoles(mTeeId, 18, 0);

				} else {
					if (mHoleCursor.getIsHoleExtras9() == 1
							&& ((mHoleCursor.getHoleNumber() == 1 && roundCursor.getIsHoleIn() == 0) || (mHoleCursor.getHoleNumber() == 10 && roundCursor
									.getIsHoleIn() == 1))) {
						selectHoleCursor = mDb.getTeeHoles(mTeeId, 9, 0);

					} else {
						selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
					}
				}
			} else {
				// 27 holes from 1: a stored hole 1 on the main tee is the first, and the first
				// extra hole goes back to main 18.
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				int holePause = settings.getInt(getString(R.string.pref_score_detail_pause), 1);
				if (holePause == 1 && mHoleCursor.getIsHoleExtras9() == 0) {
					mPrevHoleBtn.setVisibility(View.INVISIBLE);
					return false;
				}

				if (mHoleCursor.getIsHoleExtras9() == 1
						&& ((mHoleCursor.getHoleNumber() == 1 && roundCursor.getIsHoleIn() == 0) || (mHoleCursor.getHoleNumber() == 10 && roundCursor
								.getIsHoleIn() == 1))) {
					selectHoleCursor = mDb.getTeeHoles(mTeeId, 18, 0);
				} else {
					selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}

			}
		}

		// No previous hole hides the button and returns false.
		if (selectHoleCursor.getCount() == 0) {
			selectHoleCursor.close();
			mPrevHoleBtn.setVisibility(View.INVISIBLE);
			return false;
		} else {
			// set to hole id
			setHoleId(selectHoleCursor.getId());

			// store config
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			// The stored hole number and extras flag are read later by onResume and by the
			// first-hole checks.
			editor.putInt(getString(R.string.pref_score_detail_pause), selectHoleCursor.getHoleNumber());
			if (selectHoleCursor.getIsHoleExtras9() == 1) {
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), true);
			} else {
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), false);
			}
			editor.commit();

			YgoSettings.setPlayingHoleNumber(this, selectHoleCursor.getHoleNumber(), selectHoleCursor.getIsHoleExtras9() == 1);

			selectHoleCursor.close();
		}
		// Score rows slide right; the hidden panel's listener refreshes it when its slide ends.
		if (!mGpsTab) {
			Animation anim = outToRightHideAnimation();
			anim.setAnimationListener(new ScoreHideAnimationListener());
			mViewScore1.setAnimation(anim);
			mViewScore.setAnimation(outToRightAnimation());
			mViewHole.setAnimation(outToRightAnimation());
		}

		if (selectHoleCursor == null) {
			result = false;
		}
		selectHoleCursor.close();

		if (Distance.isSmallDevice(this) && preAction) {
			lastFocusItem = mPrevHoleBtn;
		} else {
			lastFocusItem = null;
		}

		// onResume redraws the new hole; on the GPS tab the map state is reset, the screen rebuilt
		// once more and the map centred.
		onResume();

		if (mGpsTab) {
			mHoleMapView.mBackClick = false;
			mHoleMapView.mCurrentPoint = null;
			mHoleMapView.mCurrentFlag = false;
			mHoleMapView.isCenterFixed = false;

			onResume();

			mHoleMapView.setCenterToStaticLocation();
			setDataOwnerItem();
		}

		return result;
	}

	/**
	 * Moves to the next hole in play order, or opens the hole-out view after the last one and
	 * returns false. The prev button is shown first because any move forward leaves a hole behind.
	 */
	private boolean processNextHole(boolean preAction) {
		mPrevHoleBtn.setVisibility(View.VISIBLE);

		HoleCursor selectHoleCursor;
		YgoLog.d(TAG, "processNextHole HOLE START = " + HOLE_START + "; HOLE NUME = " + HOLE_NUME + "; getHoleNumber = " + mHoleCursor.getHoleNumber()
				+ "+++++++++++++++++++++");
		// Start 10, up to 18 holes: a 9-hole round ends at 18 and an 18-hole round at 9, with 18
		// followed by 1, so an 18-hole round runs 10..18 then 1..9.
		if (HOLE_START == 10) {
			if (HOLE_NUME < 27) {
				if ((HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 18) || (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 9)) {
					CallHoleOutAct(mHoleCursor);
					return false;
				} else if (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18) {
					selectHoleCursor = mDb.getTeeHoles(mTeeId, 1, 0);
				} else {
					selectHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			} else {
				// Start 10, 27 holes: hole-out opens on extra hole 9 with an out extra nine, or on
				// any hole numbered 18 with an in extra nine. Main 18 goes to main 1, and main 9
				// goes to extra hole 10 or 1.
				if ((mHoleCursor.getIsHoleExtras9() == 1 && mHoleCursor.getHoleNumber() == 9 && roundCursor.getIsHoleIn() == 0)
						|| (mHoleCursor.getHoleNumber() == 18 && roundCursor.getIsHoleIn() == 1)) {
					CallHoleOutAct(mHoleCursor);
					return false;
				} else if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 18) {
					selectHoleCursor = mDb.getTeeHoles(mTeeId, 1, 0);
				} else if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 9) {
					if (roundCursor.getIsHoleIn() == 1) {
						selectHoleCursor = mDb.getTeeHoles(mTeeIdExtras9, 10, 1);
					} else {
						selectHoleCursor = mDb.getTeeHoles(mTeeIdExtras9, 1, 1);
					}
				} else {
					selectHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			}
		} else {
			// Start 1: a 9-hole round ends at 9 and an 18-hole round at 18.
			if (HOLE_NUME < 27) {
				if (HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 9 || (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18)) {
					CallHoleOutAct(mHoleCursor);
					return false;
				} else {
					selectHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			} else {
				YgoLog.d("TAG_LOG", mHoleCursor.getHoleNumber() + " = " + roundCursor.getIsHoleIn());
				// Start 1, 27 holes: the last extra hole (18 in, 9 out) ends the round, and main
				// 18 goes to the first extra hole.
				if ((mHoleCursor.getIsHoleExtras9() == 1) && ((mHoleCursor.getHoleNumber() == 18 && roundCursor.getIsHoleIn() == 1) || (mHoleCursor.getHoleNumber() == 9 && roundCursor
						.getIsHoleIn() == 0))) {
					CallHoleOutAct(mHoleCursor);
					return false;
				} else if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 18) {
					if (roundCursor.getIsHoleIn() == 0) {
						selectHoleCursor = mDb.getTeeHoles(mTeeIdExtras9, 1, 1);
					} else {
						selectHoleCursor = mDb.getTeeHoles(mTeeIdExtras9, 10, 1);
					}
				} else {
					selectHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			}
		}

		// With no next hole the method returns false and nothing is redrawn.
		if (selectHoleCursor == null || selectHoleCursor.getCount() <= 0) {
			return false;
		} else {
			// set to hole id
			setHoleId(selectHoleCursor.getId());

			// store config
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(getString(R.string.pref_score_detail_pause), selectHoleCursor.getHoleNumber());
			if (selectHoleCursor.getIsHoleExtras9() == 1) {
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), true);
			} else {
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), false);
			}
			editor.commit();

			YgoSettings.setPlayingHoleNumber(this, selectHoleCursor.getHoleNumber(), selectHoleCursor.getIsHoleExtras9() == 1);
		}

		if (!mGpsTab) {
			Animation anim = outToLeftHideAnimation();
			anim.setAnimationListener(new ScoreHideAnimationListener());
			mViewScore1.setAnimation(anim);
			mViewScore.setAnimation(outToLeftAnimation());
			mViewHole.setAnimation(outToLeftAnimation());
		}

		boolean result = true;
		if (selectHoleCursor != null)
			selectHoleCursor.close();
		else
			result = false;

		if (Distance.isSmallDevice(this) && preAction) {
			lastFocusItem = mNextHoleBtn;
		} else {
			lastFocusItem = null;
		}

		onResume();
		if (mGpsTab) {
			mHoleMapView.mBackClick = false;
			mHoleMapView.mCurrentPoint = null;
			mHoleMapView.mCurrentFlag = false;
			mHoleMapView.isCenterFixed = false;

			onResume();

			mHoleMapView.setCenterToStaticLocation();
			setDataOwnerItem();
		}

		return result;
	}


	/**
	 * Returns true and shows a warning when the owner already has 15 or more strokes on the
	 * current hole.
	 */
	private Boolean checkMaxScore() {
		ScoreCursor sc;
		sc = mDb.getScoreOrCreate(mRoundId, mHoleId, mPlayerId);
		int sh = sc.getHoleScore();
		sc.close();
		if (sh >= 15) {
			Toast.makeText(this, R.string.warning_max_shot, Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 124 is the location request made when opening the GPS tab; a grant opens the map.
		if (requestCode != 124) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			MapViewProcess();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

    /**
     * Redraws one player's totals, net score, hole strokes and putts in the given row, the hidden
     * panel's row and the owner and club panel fields, then sends a live score for live rounds.
     */
    private void modifyScore(long player_id, View v) {
        TextView textview;
        ScoreCursor scoreCursor;

        View _scoreView2 = null;

        //scan for the view of the current player
        for(int i = 0; i < mViewScore1.getChildCount(); i++) {
            // The hidden panel row is looked up by mPlayerId, the owner.
            if(mViewScore1.getChildAt(i).getId() == mPlayerId) {
                _scoreView2 = mViewScore1.getChildAt(i);
                break;
            }
        }

        // Stats for this hole and round totals for this player only.
        PlayerHoleScoreCursor playerHoleScores = mDb.getPlayersStats(mRoundId, mHoleId, new long[] {player_id});

        TotalScoreCursor totalScore = mDb.getTotalScores(mRoundId, player_id);

        scoreCursor = mDb.getScoreOrCreate(mRoundId, mHoleId, player_id);

        //get total_shot_bit_club to display total_putt
        TotalShotByClubCursor mTotalShotByClubCursor = mDb.getTotalShotByClub(mRoundId, player_id, mResource.getString(R.string.club_pt));

        String netScoreText = netScoreTextNull;

        // a handicap of 99 means no handicap is set
        if(mHandicaps != null && mHandicaps.containsKey(player_id) && mHandicaps.get(player_id) != null && mHandicaps.get(player_id) != 99) {
            // Net score is worked in tenths so the handicap's one decimal survives and float noise
            // does not. For example, 85 strokes with handicap 12.4 gives 850 - 124 = 726, shown as
            // 72.6.
            int nettScore = totalScore.getTotalStrokes() * 10 - Math.round(mHandicaps.get(player_id) * 10);
            netScoreText = nettScore / 10.0f+" (" + parseToHdcpDisplay(mHandicaps.get(player_id)) + ")";
        }
        String totalScoreText = createTotalScoreText(totalScore.getTotalStrokes(),
                totalScore.getTotalScore(), mTotalShotByClubCursor.getTotalShotByClub(),
                totalScore.isPuttDisabled());

        textview = (TextView) v.findViewById(R.id.player_total_score);
        textview.setText(String.format(getString(R.string.text_input_score_old_screen), totalScoreText, netScoreText));

        if(_scoreView2 != null) {
            textview = (TextView) _scoreView2.findViewById(R.id.player_total_score);
            // The hidden panel copy gets an empty net score part.
            textview.setText(String.format(getString(R.string.text_input_score_old_screen), totalScoreText, ""));
        }

        mTotalShotByClubCursor.close();

        textview = (TextView) v.findViewById(R.id.hole_player_strokes);
        textview.setText(String.valueOf(playerHoleScores.getHoleStrokes()));
        // findViewById reaches the first matching view in the layout, which is the owner row and
        // the club panel field.
        textview = (TextView) findViewById(R.id.hole_player_strokes);
        textview.setText(String.valueOf(playerHoleScores.getHoleStrokes()));
        textview = (TextView) findViewById(R.id.hole_player_strokes_club);
        textview.setText(String.valueOf(playerHoleScores.getHoleStrokes()));

        if(_scoreView2 != null) {
            textview = (TextView) _scoreView2.findViewById(R.id.hole_player_strokes);
            textview.setText(String.valueOf(playerHoleScores.getHoleStrokes()));
        }

        String puttStringText = getPuttText(scoreCursor.getId());

        textview = (TextView) v.findViewById(R.id.hole_player_putts);
        textview.setText(puttStringText);
        textview = (TextView) findViewById(R.id.hole_player_putts);
        textview.setText(puttStringText);
        textview = (TextView) findViewById(R.id.hole_player_putts_club);
        textview.setText(puttStringText);

        if(_scoreView2 != null) {
            textview = (TextView) _scoreView2.findViewById(R.id.hole_player_putts);
            textview.setText(puttStringText);
        }

        //destroy cursors
        playerHoleScores.close();
        totalScore.close();
        scoreCursor.close();

        // In a live round each change is sent for this hole and player.
        if(requestFromLive != null && !requestFromLive.equals("")) {
            SendLiveScoreTask sendLiveScore = new SendLiveScoreTask(this);
            sendLiveScore.setHoleId(mHoleId);
            sendLiveScore.setPlayerId( new long[] {player_id});
            sendLiveScore.setRoundId(mRoundId);
            sendLiveScore.sendLive();
        }
    }

    /**
     * Counts the score details whose club converts to "pt". Returns "" when putts are off for the
     * score; details driver, iron, pt, pt give "2". An exception is logged and the count reached
     * so far returned, and both cursors are closed in every case.
     */
    private String getPuttText(long scoreId) {
        ScoreCursor scoreCursor = mDb.getScore(scoreId);
        ScoreDetailCursor scoreDetailsCursor = mDb.getScoreDetailsByScoreId(scoreId);
        int nb_putt_str = 0;
        ClubConverter converter = new ClubConverter(this);

        try {
            if (scoreCursor.isPuttDisabled()) {
                return "";
            }
            for (int i = 0; i < scoreDetailsCursor.getCount(); i++) {
                scoreDetailsCursor.moveToPosition(i);
                if(converter.getValue(scoreDetailsCursor.getClub()).equals("pt")) {
                    nb_putt_str++;
                }
            }
        }
        catch(Exception ex) {
            YgoLog.e(TAG, "Exception getting puttString text...", ex);
        }
        finally {
            scoreCursor.close();
            scoreDetailsCursor.close();
        }
        return nb_putt_str + "";
    }

    public long getHoleId()
    {
        return mHoleId;
    }

    /**
     * Only changes the field; nothing redraws until onResume runs.
     */
    public void setHoleId(long id)
    {
        this.mHoleId = id;
    }

    /**
     * Rebuilds the whole screen through onResume.
     */
    public void refresh()
    {
        onResume();
    }

    /**
     * Hides the score rows and hole header and slides in a freshly built hole-out summary;
     * onResume keeps it on screen until a rebuild is requested.
     */
    private void CallHoleOutAct(HoleCursor holeCursor)
    {
        YgoLog.i(TAG, "CallHoleOutAct.....");

        mViewScore.setVisibility(View.GONE);
        mViewScore1.setVisibility(View.GONE);
        mLiveBtn.setVisibility(View.GONE);
        setHeaderTitle(getString(R.string.hallout_title));
        mViewHoleOut.removeAllViews();
        mViewHoleOut.removeAllViewsInLayout();
        mViewHoleOut.addView(createHoleOutView());
        mViewMiddleScore.setAnimation(outToLeftHideAnimation());
        mViewMiddleScore.setVisibility(View.GONE);
        mViewHoleOut.setAnimation(outToLeftAnimation());
        mViewHoleOut.setVisibility(View.VISIBLE);
        rlMiddleTopLayout.setAnimation(outToLeftHideAnimation());
        rlMiddleTopLayout.setVisibility(View.GONE);

        LinearLayout chatButton = (LinearLayout)findViewById(R.id.bottom_layout);
        chatButton.setVisibility(View.VISIBLE);

        if(mGpsTab == true){
            mViewMiddleScore.setAnimation(outToLeftHideAnimation());
            mViewGps.setVisibility(View.GONE);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Builds dialogs for showDialog. The platform keeps each built dialog per id until
        // removeDialog, so content read from fields, like the DIALOG_UPLOAD_ALL message, only
        // changes after the dialog is removed and built again.
        LayoutInflater factory = LayoutInflater.from(this);
        final View v;

        switch (id) {
            case CONFIRM_GPS: {
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_dialog_menu_generic)
                        .setTitle(R.string.check_gps_title)
                        .setMessage(R.string.check_gps_message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Yes opens the system location settings.
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).create();
            }
            case FINISH_ROUND: {
                return new AlertDialog.Builder(ScoreInputAct.this)
                        .setView(createViewInterrupt()).create();
            }

            case EDIT_HOLE: {
                v = factory.inflate(R.layout.alert_dialog_edit_hole, null);

                final TextView courseNameText = (TextView) v.findViewById(R.id.course_name);
                final TextView holeNumberText = (TextView) v.findViewById(R.id.hole_number);
                final TextView yardUnitText = (TextView) v.findViewById(R.id.yard_unit);
                final EditText yardEdit = (EditText) v.findViewById(R.id.yard_edit);
                final EditText parEdit = (EditText) v.findViewById(R.id.par_edit);

                CourseCursor courseCursor = mDb.getCourse(mCourseId);
                HoleCursor holeCursor = mDb.getHole(mHoleId);

                String courseNameString = courseCursor.getCourseName();
                String clubNameString = courseCursor.getClubName();
                courseCursor.close();
                // The course line is dropped when it is missing or equals the club name, and the
                // label is hidden when no text is left.
                if (courseNameString == null || courseNameString.equals(clubNameString))
                    courseNameString = "";
                courseNameText.setText((courseNameString.length() > 0 ? courseNameString + "\n" : "")
                        + clubNameString);
                if (courseNameText.getText().toString().length() == 0)
                    courseNameText.setVisibility(View.GONE);
                holeNumberText.setText("Hole #" + holeCursor.getHoleNumber());
                int yard = holeCursor.getYard();
                int par = holeCursor.getPar();
                parEdit.setText("" + par);
                holeCursor.close();

                // The distance field shows meters when the unit is not "yard"; editHoleInfo
                // converts the entry back.
                if (mMeasureUnit.equals("yard")) {
                    yardEdit.setText("" + yard);
                    yardUnitText.setText(" yards");
                } else {
                    yardEdit.setText("" + Distance.convertYardToMeter(yard));
                    yardUnitText.setText(" meters");
                }
                return new AlertDialog.Builder(ScoreInputAct.this)
                        .setIcon(R.drawable.alert_dialog_icon).setTitle(
                                R.string.dialog_edit_hole_title).setView(v).setPositiveButton(
                                R.string.save, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                String yardString = yardEdit.getText().toString().trim();
                                String parString = parEdit.getText().toString().trim();
                                editHoleInfo(yardString, parString);
                            }
                        }).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).create();
            }

            case CONFIRM_PAUSE_NOTSAVE: {
                return createDialogConfirmPauseNotSave();
            }

            case CHECKIN: {
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(mResource.getString(R.string.confirmation))
                        .setMessage(mResource.getString(R.string.dialog_checkin_msg))
                        .setPositiveButton(mResource.getString(R.string.dialog_checkin), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CourseCursor courseCursor = mDb.getCourse(mCourseId);
                                String courseName = courseCursor.getClubCourseName();
                                courseCursor.close();
                                // Builds a check-in search URL from the encoded club and course
                                // name and opens it; when no app can open it a message is shown.
                                String url = "http://m.foursquare.com/searchBtnTouch?q=" + URLEncoder.encode(courseName);

                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    notifyMessage(getString(R.string.no_foursquare_app));
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create();
            }

            case DIALOG_UPLOAD_ALL: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.alert_dialog_icon);
                builder.setTitle(R.string.upload_result);
                // The message is read once, when the dialog is built.
                builder.setMessage(mResultText);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        // After a successful upload, closing this dialog by cancel or by button
                        // ends the round: temporary tables are dropped when history is on, live
                        // play and playing flags are cleared, and GolfTop opens on the play
                        // history tab.
                        if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                            if (Distance.GetPreferHistory(getBaseContext())) {
                                //Delete temporary table
                                mDb.dropTempTables();
                            }

                            // Update pref value
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
							SharedPreferences.Editor preferencesEditor = prefs.edit();
							preferencesEditor.putBoolean("LIVE_PLAYING", false);
							preferencesEditor.commit();
                            YgoLog.i(TAG,"Live false");
                            // Update status round
                            mDb.updateRoundPlaying(mRoundId, false);
                            mDb.updateCachePlayIng(IdPlaying,false);

                            SetShareFer();
                            YgoLog.d("REPRO_TRACK", "4");
                            Intent intent = new Intent(ScoreInputAct.this, GolfTop.class);
                            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Distance.SetPreferHistory(getBaseContext(), false);
                            startActivity(intent);
                            finish();

                        }



                    }
                });
                builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Removing the dialog lets the next showDialog build it with a new
                        // message.
                        removeDialog(DIALOG_UPLOAD_ALL);
                        if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                            if (Distance.GetPreferHistory(getBaseContext())) {
                                //Delete temporary table
                                mDb.dropTempTables();
                            }

                            // Update pref value
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
                            SharedPreferences.Editor preferencesEditor = prefs.edit();
                            preferencesEditor.putBoolean("LIVE_PLAYING", false);
                            preferencesEditor.commit();
                            YgoLog.i(TAG,"Live4 false");
                            // Update status round
                            mDb.updateRoundPlaying(mRoundId, false);
                            mDb.updateCachePlayIng(IdPlaying,false);
                            SetShareFer();
                            YgoLog.d("REPRO_TRACK", "3");
                            Intent intent = new Intent(ScoreInputAct.this, GolfTop.class);
                            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Distance.SetPreferHistory(getBaseContext(),false);
                            startActivity(intent);
                            finish();

                        }
                    }
                });
                return builder.create();
            }

            case OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET:
            case OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET:
            case YOURGOLF_ACCOUNT_NOT_SET_MESSAGE:
                final Context context = this;
                // All three account cases ask the user to log in and open the login screen on yes.
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent go_to_login = new Intent(context, GolfLoginAct.class);
                                startActivity(go_to_login);
                            }
                        })
                        .setNegativeButton(R.string.upload_request_button_no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // User clicked Cancel. Do nothing.
                            }
                        }).create();
            case YOURGOLF_ACCOUNT_UNEXPECTED_ERROR:
                return (new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.network_erro_or_not_connet)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create());
            case YOURGOLF_ACCOUNT_TOKEN_INVALID:
                return (new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops).setMessage(R.string.backup_error_e0105)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create());
            default:
                break;
        }
        return super.onCreateDialog(id);
    }

	/**
	 * Yes runs PauseNotSaveTask and, when the round has a server id, asks ClubSetUtil to delete
	 * its round club set.
	 */
	private Dialog createDialogConfirmPauseNotSave() {
		return new AlertDialog.Builder(this)
				.setMessage(R.string.input_score_confirm_pause_text)
				.setPositiveButton(R.string.input_score_confirm_pause_yes, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						new PauseNotSaveTask().execute();
						//クラブセットをサーバから削除
						if (roundServerId != null && !roundServerId.isEmpty()) {
							ClubSetUtil.deleteRoundClubSet(ScoreInputAct.this, roundServerId, service);
						}
					}
				})
				.setNegativeButton(R.string.input_score_confirm_pause_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						}).create();

	}

	/**
	 * Inflates the interrupt dialog and routes its four buttons to EventInterruptClick; on an
	 * error an empty layout is returned.
	 */
	private View createViewInterrupt() {
		LinearLayout linear = new LinearLayout(this);

		try {
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.interrupt_dialog, linear);

			// Set event for button
			View button = linear.findViewById(R.id.btnBackTop);
			button.setOnClickListener(new EventInterruptClick());

			button = linear.findViewById(R.id.btnSaveBack);
			button.setOnClickListener(new EventInterruptClick());

			button = linear.findViewById(R.id.btnNotSaveBack);
			button.setOnClickListener(new EventInterruptClick());

			button = linear.findViewById(R.id.btnInterruptCancel);
			button.setOnClickListener(new EventInterruptClick());
		} catch (Exception e) {
			YgoLog.e(TAG, "Exception when create view interrupt...", e);
		}

		return linear;
	}

	/**
	 * Returns NO_SETTING_OOBGOLF when a non-empty YourGolf auth token is stored in the default
	 * preferences, and NO_SETTING_ALL when the token is missing or empty.
	 */
	private int checkAccouts() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String token = preferences.getString(
				getString(R.string.yourgolf_account_auth_token_key), "");
		boolean checkYourGolf = false;
		if ((token != null) && !token.equals("")) {
			checkYourGolf = true;
		}
		int check = NO_SETTING_ALL;
		if (checkYourGolf) {
			check = NO_SETTING_OOBGOLF;
		}
		return check;
	}

	/**
	 * Sends the round category for the uploaded round id with the login token; a loading dialog
	 * shows at the start and an error shows its name in a toast.
	 */
	public void saveCategory(final int category, String mYourGolfId) {
		String mAuthToken = Distance.getAuthTokenLogin(GolfApplication.getContext());
		//update category server.
        GolfApplication.getService().updateCategory(this, mYourGolfId, mAuthToken, category, new ServiceListener<Void>() {

            @Override
            public void onPreExecute()
            {
                mDialog1 = new ProgressDialog(ScoreInputAct.this);
                mDialog1.setIndeterminate(true);
                mDialog1.setMessage(getString(R.string.msg_now_loading));
                mDialog1.show();
            }

            @Override
            public void onError(Constant.ErrorServer status)
            {
                Utils.ToastString(ScoreInputAct.this, status.name());
            }

            @Override
            public void onPostExecute(Void s)
            {
            }
        });
	}

	/**
	 * Sends one photo's round data to the cloud photo service and only logs the outcome.
	 */
	private void updateApiPhotoByRoundId(final PhotoScoreObject obj) {
		service.updateCloudPhotoRoundInfo(this, Distance.getAuthTokenLogin(this), obj, new ServiceListener<ResponseBody>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onPostExecute(ResponseBody s) {
				YgoLog.e("dev update cloud api success ");
				try {
					String data = s.string().toString();
					JSONObject mObjectJson = new JSONObject(data);
					YgoLog.e("dev", "update obj success = " + obj.getPhotoId());
					YgoLog.e("dev", "update img success = " + mObjectJson);
				} catch (JSONException | IOException e) {
					YgoLog.e("dev error update photo db ");
				}

			}

			@Override
			public void onError(Constant.ErrorServer errorServer) {
				YgoLog.e("dev error update photo db ");
			}
		});
	}

    /**
     * Only the round count goes into the Repro profile; the purchase status is logged.
     */
    private void setReproProfile(String roundCount, String purchaseStatus) {
        YgoLog.d(TAG, "Repro_id score: " + Repro.getUserID());
        Repro.setStringUserProfile(ROUND_COUNT, roundCount);
        YgoLog.d("REPRO_TRACK", "round count: " + roundCount + " == purchase status: " + purchaseStatus);
    }

	/**
	 * Turns mYourGolfResult into a message, the network error text for anything not listed, and
	 * shows the upload result dialog.
	 */
	private void showResult() {
		String message;
		switch (mYourGolfResult) {
			case YOURGOLF_INVALID_TOKEN:
				message = getString(R.string.backup_error_e0105);
				break;
			case YOURGOLF_UNEXPECTED_ERROR:
				message = getString(R.string.yourolf_upload_unexpected_error);
				break;
			case YOURGOLF_ERROR:
				message = getString(R.string.network_erro_or_not_connet);
				break;
			case YOURGOLF_SUCCESS:
				message = getString(R.string.send_success);
				break;
			default:
				message = getString(R.string.network_erro_or_not_connet);
				break;
		}
		mResultText = getString(R.string.upload_to_yourgolf) + "\n" + message;
		// the dialog shows mResultText
		showDialog(DIALOG_UPLOAD_ALL);
	}

	/**
	 * Saves a new yardage and par for the current hole. A meter entry is converted to yards first;
	 * zero, negative or non-numeric values give the invalid-input message; success redraws through
	 * onResume.
	 */
	protected void editHoleInfo(String newYard, String newPar) {
		try {
			Integer yard = Integer.parseInt(newYard);
			if (mMeasureUnit.equals("meter")) {
				yard = Distance.convertMeterToYard(yard.intValue());
			}
			Integer par = Integer.parseInt(newPar);
			if (yard.intValue() <= 0 || par.intValue() <= 0) {
				throw new NumberFormatException();
			}
			mDb.updateHole(mHoleId, yard, par);
			notifyMessage(mResource.getString(R.string.msg_successfully_updated));
			onResume();
		} catch (NumberFormatException e) {
			notifyMessage(mResource.getString(R.string.invalid_input_not_number));
		}
	}

	/**
	 * Sets up the club chooser: choosing a club starts a location wait whose end records the
	 * stroke through ClubButtonPress. The putt and penalty rows go to onClick.
	 */
	private void initClubButton() {
		clubViewGps.setUpLayout();
		clubViewGps.setYgoClubListener(new YgoClubViewGps.YgoClubViewGpsListener() {
			@Override
			public void onSelectClub(String club, String clubValue) {
				// A wait starts only when none is running and location service is on.
				if (!isClick && checkLocationService()) {
					isClick = true;
					mHoleMapView.mLocation = null;
					// wait up to 5 seconds for a location fix
					GetLastLocation location = new GetLastLocation(5000L, 500L);
					location.SetTimer(null, clubValue, null);
					location.start();
				}
			}
		});
		mPuttClub.setOnClickListener(this);
		mPenaltyClub.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Back closes the club panel or the menu; super is not called, so the back key never
		// leaves this screen.
		if (mViewClub.getVisibility() == View.VISIBLE) {
			mViewClub.setAnimation(outToBottomAnimation());
			mViewClub.setVisibility(View.GONE);
		} else if(mSlidingMenu != null && mSlidingMenu.isShown()) {
			mSlidingMenu.showContent();
		}
	}

	/**
	 * Uses the focused view's Long tag as a player id. On the GPS tab it opens the club panel,
	 * otherwise score entry. Returns false when the tag is missing, not a Long, or not a player of
	 * this round.
	 */
	private boolean openScoreEntryFromKeyEnter() {
		long playerId = 0;
		View v = this.getCurrentFocus();
		if (v != null) {
			Object keyTag = v.getTag();

			if (keyTag != null) {
				try {
					playerId = (Long) keyTag;
					YgoLog.e(TAG, "ENTER: " + keyTag);
					for (int i = 0; i < mPlayerIds.length; i++) {
						if(playerId == mPlayerIds[i]) {
							if (mGpsTab) {
								isChoosingClub = false;
								findViewById(R.id.bg_forcus_ln).setBackgroundDrawable(null);
								if(checkMaxScore()) return false;
								mViewClub.setAnimation(outToTopAnimation());
								mViewClub.setVisibility(View.VISIBLE);
							} else {
								isClickScore = true;
								new StartScoreEntryGroupTask(this).execute("" + playerId);
							}
							return true;
						}
					}
				} catch (Exception e) {

				}
			}
		}

		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Key navigation: menu and center act on key up, left and right on key down.
		final int actionCode = event.getAction();
		int keyCode = event.getKeyCode();
		if (actionCode == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				if (mSlidingMenu != null && mSlidingMenu.isMenuShowing()) {
					mSlidingMenu.showContent();
				} else {
					mSlidingMenu.showMenu();
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
				if (openScoreEntryFromKeyEnter()) {
					return true;
				}
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN) {
			View v = this.getCurrentFocus();

			if (v == null) {
				return super.dispatchKeyEvent(event);
			}
			YgoLog.e("dispatchKeyEvent", "-------------------");
			//move hole
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				int id = v.getId();
				YgoLog.i(TAG, "KEYCODE_DPAD_RIGHT: " + id);
				// Right on a sliding menu item closes the open menu.
				switch (id) {
					case R.id.lnScore:
					case R.id.rlSlidingAnalysis:
					case R.id.rlSlidingBack:
					case R.id.rlSlidingBacktop:
					case R.id.rlSlidingDontsave:
					case R.id.rlSlidingEditRound:
					case R.id.rlSlidingHandicaps:
					case R.id.rlSlidingLeaderboard:
					case R.id.rlSlidingMemo:
					case R.id.rlSlidingSavefinish:
					case R.id.rlSlidingScoreHistoryAnalysis:
					case R.id.lnLastScore:

						if (mSlidingMenu != null && mSlidingMenu.isMenuShowing()) {
							mSlidingMenu.showContent();
							return true;
						}

						break;
					case R.id.bg_main_ln:
					case R.id.btMenu:
					case R.id.next_hole_btn:
						// Right from a row, the menu button or the next button moves to the next
						// hole unless the hole-out view is shown.
						boolean doStuff = (mViewHoleOut != null)
								&& (mViewHoleOut.getVisibility() == View.VISIBLE);

						if (doStuff) {
							break;
						} else {
							processNextHole(false);
							return true;
						}
					default:
						break;
				}

				//move hole
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				YgoLog.i(TAG, "KEYCODE_DPAD_LEFT:" + v.getId());

				switch (v.getId()) {
					case R.id.bg_main_ln:
					case R.id.btMenu:
					case R.id.btnBack:
					case R.id.prev_hole_btn:
					case R.id.scrMainPoint:
						// Left leaves the hole-out view when it shows; otherwise it moves back
						// unless the current hole number equals HOLE_START.
						boolean doStuff = (mViewHoleOut != null)
								&& (mViewHoleOut.getVisibility() == View.VISIBLE);

						if (doStuff) {
							preHoleFromHoleOut(false);
							return true;
						}

						if (mHoleCursor != null
								&& mHoleCursor.getHoleNumber() != HOLE_START) {
							processPrevHole(false);
							return true;
						}

						break;

					default:
						break;
				}

			}

		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onDestroy() {
		YgoLog.d(TAG, "onDestroy");
		// Kept when the screen is only recreated: the restored finish dialog still signals here.
		if (isFinishing()) busListeners.clear();
		// Map and ad view are torn down first.
		if(mHoleMapView != null) {
			mHoleMapView.destroyMap();
		}

		if (mPublisherAdView != null) {
			mPublisherAdView.destroy();
		}

		// Closes the database and drops references to views, bitmaps, cursors and listeners; any
		// failure in this block is ignored so super.onDestroy still runs.
		try {
			if (null != mDb) mDb.close();
			mDb = null;

			mResource = null;

			CleanUpUtil.cleanupView1(findViewById(R.id.score_entry_with_map));
			CleanUpUtil.cleanupView(mSlidingMenu.getMenu());

			if (this.mHoleMapView != null) {
				this.mHoleMapView.onDestroy();
				this.mHoleMapView = null;
			}

			if (mHeaderHoldBackground != null) {
				mHeaderHoldBackground.recycle();
				mHeaderHoldBackground = null;
			}

			if (mHeaderHoleOutBackground != null) {
				mHeaderHoleOutBackground.recycle();
				mHeaderHoleOutBackground = null;
			}

			if (mListPlayerData != null) {
				mListPlayerData.clear();
				mListPlayerData = null;
			}

			if (mEventTouctMoveHoleLst != null && mEventTouctMoveHoleLst.size() > 0) {
				for (EventTouctMoveHole o : mEventTouctMoveHoleLst) {
					o.draItem = null;
				}

				mEventTouctMoveHoleLst.clear();
				mEventTouctMoveHoleLst = null;
			}

			getScore = null;
			mRoundFinishBtn = null;
			mScorecardBtn = null;
			mPrevHoleBtn = null;
			mNextHoleBtn = null;
			mBackClubBtn = null;
			mViewScore = null;
			mViewScore1 = null;
			mLiveBtn = null;
			mScrViewScore = null ;
			mViewGps = null;
			mGpsPlayerMe = null;
			mViewHoleOut = null;
			mViewMiddleScore = null;
			mViewClub = null;
			mPuttClub = null;
			mPenaltyClub = null;
			mViewHole = null;

			lnMiddelBottomLayout = null;
			btnGPS = null;
			btnScore = null;

			rlMiddleTopLayout = null;
			rlTopLayout = null;

			tvHoleYard = null;
			tvHoleYardLable = null;
			tvHolePar = null;
			tvHoleParLable = null;
			tvHoleHadicap = null;
			tvHoleHadicapLable = null;
			tvHoleNumber = null;

			imvZoomIn = null;
			imvZoomOut = null;
			imvCompus = null;
			imvGps = null;
			imvComeBack = null;
			imvComeBackFull = null;

			mHoleMapView = null;
			mSlidingMenu = null;
			mHandicaps = null;
			if (mRoundCursor != null && !mRoundCursor.isClosed()) mRoundCursor.close();
			mRoundCursor = null;
		} catch (Exception e) {
		}

		super.onDestroy();

		System.gc();
		Runtime.getRuntime().gc();
	}

	@Override
	protected void onPause() {
		// Marks the screen as not in front and pauses the map and ad.
		Constant.isScoreCard = false;
		if (mHoleMapView != null) {
			this.mHoleMapView.pauseMap();
			this.mHoleMapView.onPause();
		}

		super.onPause();

		System.gc();
		if (null != mPublisherAdView) {
			mPublisherAdView.pause();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles touches on the hole-out list, and on a bg_main_ln view if one uses this
        // listener. On the list a 20 px move sets the swipe direction: down at 100 and a move to
        // 125 gives 1, and lifting then returns to the hole view.
        switch (v.getId()) {
            case R.id.bg_main_ln:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((LinearLayout) findViewById(R.id.bg_forcus_ln)).setBackgroundResource(R.drawable.score_foucus);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        ((LinearLayout) findViewById(R.id.bg_forcus_ln)).setBackgroundDrawable(null);
                        break;

                    case MotionEvent.ACTION_UP:
                        isChoosingClub = false;
                        ((LinearLayout) findViewById(R.id.bg_forcus_ln)).setBackgroundDrawable(null);

                        // The club panel opens only under the 15-stroke limit.
                        if (!checkMaxScore()) {
                            mViewClub.setAnimation(outToTopAnimation());
                            mViewClub.setVisibility(View.VISIBLE);
                        }

                        break;

                    default:
                        break;
                }
                break;

            case R.id.scrList:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mStartTouchX = event.getX();
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (mTouchType == 1) {
                            preHoleFromHoleOut(false);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float lastTouchX = event.getX();

                        // Handle move right
                        if (lastTouchX - mStartTouchX >= 20) {
                            mTouchType = 1;
                        } else if (mStartTouchX - lastTouchX >= 20) {
                            // Handle move left
                            mTouchType = 2;

                        }
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        mTouchType = 0;
                        break;
                    default:
                        break;
                }
        }
        return false;
    }

    /**
     * Builds the hole-out summary with one row per player: round strokes, putts, name, avatar,
     * total against par and net score, plus save, back and live buttons.
     */
    private View createHoleOutView() {
        YgoLog.i(TAG, "createHoleOutView....");
        // set content view
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout rl = new RelativeLayout(this);
        inflater.inflate(R.layout.hole_out_view, rl);

        if (isPuma) {
            mHeaderHoleOutBackground = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.header_holeout, width, 100);
        } else {
            mHeaderHoleOutBackground = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.header_holeout, 100, 50);

        }

        if (isPuma) {
            ((ImageView) findViewById(R.id.imgShare)).setVisibility(View.GONE);
        }

        LinearLayout lnList = (LinearLayout) rl.findViewById(R.id.lnList);
        rl.findViewById(R.id.btnSaveRound).setOnClickListener(this);
        rl.findViewById(R.id.btnBack).setOnClickListener(this);
        rl.findViewById(R.id.scrList).setOnTouchListener(this);
        if (requestFromLive != null && !requestFromLive.equals("") && mPlayerIds.length == 1) {
            rl.findViewById(R.id.live_leaderboard_holeout_btn).setOnClickListener(this);
            rl.findViewById(R.id.live_leaderboard_holeout_btn).setVisibility(View.VISIBLE);
        } else {
            rl.findViewById(R.id.live_leaderboard_holeout_btn).setVisibility(View.GONE);
        }
        ((TextView) rl.findViewById(R.id.tvTitleTotal)).setBackgroundDrawable(new BitmapDrawable(getResources(), mHeaderHoleOutBackground));

        lnList.removeAllViews();
        lnList.removeAllViewsInLayout();

        // With no current hole the back button is hidden.
        if (mHoleCursor.getCount() <= 0) {
            rl.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        try {
            for (long player : mPlayerIds) {
                boolean puttDisabled = false;
                // Any hole of the player's score card with putts off blanks the putt count; the
                // cursor is then rewound for setScoreCardData.
                ScoreCardCursor scoreCardCursor = mDb.getScoreCard(mRoundId, player, mTeeId, mTeeIdExtras9);
                if (scoreCardCursor != null && scoreCardCursor.getCount() > 0) {
                    for (int i = 0; i < scoreCardCursor.getCount(); i++) {
                        scoreCardCursor.moveToPosition(i);
                        if (scoreCardCursor.isPuttDisabled()) {
                            puttDisabled = true;
                            break;
                        }
                    }
                    scoreCardCursor.moveToFirst();
                }
                getScore.setScoreCardData(scoreCardCursor, 0);
                scoreCardCursor.close();

                LinearLayout lnItem = new LinearLayout(this);
                PlayerCursor playerCursor = mDb.getPlayerById(player);
                if (playerCursor.getOwnerFlg() == 1L) {
                    inflater.inflate(R.layout.holeout_items_you, lnItem);
                } else {
                    inflater.inflate(R.layout.holeout_items, lnItem);
                }

                TextView holeOutPlayerStroke = (TextView) lnItem.findViewById(R.id.hole_player_strokes);
                holeOutPlayerStroke.setText(Integer.toString(getScore.mTotalStroke));
                holeOutPlayerStroke.setTypeface(type);

                TextView holePlayerPutt = (TextView) lnItem.findViewById(R.id.hole_player_putts);

                if (puttDisabled) {
                    holePlayerPutt.setText("");
                } else {
                    holePlayerPutt.setText(Integer.toString(getScore.mTotalPutt));
                }

                holePlayerPutt.setTypeface(type);

                String playerName = GolfTop.getProfileName(this, player, playerCursor.getName());

                TextView playerNameTextView = (TextView) lnItem.findViewById(R.id.player_name);
                playerNameTextView.setText(playerName);

                TextView tvTotalScoreOfPlayer = (TextView) lnItem.findViewById(R.id.player_total_score);

                AvatarImageLayout imgLayout = (AvatarImageLayout) lnItem.findViewById(R.id.userImage);

                ProfileUtils.displayAvatar(imgLayout,
                        playerCursor.getAvatar(),
                        playerCursor.getNickName(),
                        playerCursor.getLastName(),
                        playerCursor.getFirstName(),
                        playerCursor.getName(),
                        playerCursor.getGender(),
                        playerCursor.getOwnerFlg() == 1L);

                // Total score is strokes minus par: 92 strokes on par 72 with 34 putts gives "92
                // (+20) - P34".
                String totalScoreText = createTotalScoreText(
                        getScore.mTotalStroke,
                        getScore.mTotalStroke - getScore.mTotalPar,
                        getScore.mTotalPutt,
                        getScore.mPuttDisable);

                String netScoreText = netScoreTextNull;
                if (mHandicaps != null) {

                    if (mHandicaps.containsKey(player) && mHandicaps.get(player) != null && mHandicaps.get(player) != 99f) {

                        netScoreText = ((getScore.mTotalStroke * 10) - Math.round(mHandicaps.get(player) * 10)) / 10f + " ("
                                + parseToHdcpDisplay(mHandicaps.get(player)) + ")";
                    }
                }

                String displayScore = String.format(getString(R.string.text_input_score_old_screen),
                        totalScoreText, netScoreText);

                tvTotalScoreOfPlayer.setText(displayScore);
                lnList.addView(lnItem);
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when creating hole out view...", e);
        }

        return rl;
    }

    private void setHeaderTitle(String strTitle) {
        TextView textView = (TextView) findViewById(R.id.top_title);
        textView.setText(strTitle);
    }

    private String getTextHolePar() {
        return tvHolePar.getText().toString().trim();
    }

    /**
     * Formats "strokes (score)" with a plus sign for positive scores and adds " - P" and putts
     * unless putts are off. 85 and 13 with 32 putts give "85 (+13) - P32"; a score of 0 shows
     * "(0)" and -2 shows "(-2)".
     */
    private String createTotalScoreText(int totalStroke, int totalScore,
                                        int totalPutt, boolean puttDisabeld) {

        String totalTemp = "";

        if (totalScore > 0) {
            totalTemp = "+" + totalScore;

        } else {
            totalTemp = totalScore + "";
        }

        if (puttDisabeld) {
            return totalStroke + " (" + totalTemp + ")";
        } else
            return totalStroke + " (" + totalTemp + ") - P" + totalPutt;
    }

    /**
     * Offers guests a sign-in; accepting opens the login screen.
     */
    private void showDialogRequestSignIn() {
        DialogCustomRequestSignIn.ListenerRequestDialog callback = new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ScoreInputAct.this);
                startActivity(intent);
            }
        };
        new DialogCustomRequestSignIn(this, callback).showDialog();
    }

    /**
     * Asks before changing round info. The positive slot is labelled cancel and only closes; the
     * negative slot, labelled yes, fetches the club by its external id and opens round search.
     */
    public Dialog showDialogChangeRoundInfor() {

        String clubId = mDb.getRoundForName(mRoundId).getColClubExtId();

        return new AlertDialog.Builder(this)
                .setMessage(R.string.change_round_info_title)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        new GetClubInfoTask(ScoreInputAct.this, clubId).execute();


                    }
                })
                .create();
    }

    /**
     * Opens the analysis screen with this course as JSON.
     */
    public void loadScoreHistoryAnalysis() {
        String playedCourseJsonString = new Gson().toJson(getPlayedCourse());

        Intent intent = new Intent(this, AuTotalAnalysisActNew.class);
        intent.putExtra("analytics:course_id", playedCourseJsonString);
        intent.putExtra("KEY_FROM_SCORE_INPUT", "score_input");
        startActivity(intent);
        // Dismisses the loading dialog if showLoading has created one.
        hideLoading();
    }

    /***
     * Get data from course cursor to send data to analysis screen
     */
    private PlayedCourse getPlayedCourse() {
        // Copies the club name, external id and course name into a PlayedCourse.
        PlayedCourse playedCourse = new PlayedCourse();
        CourseCursor courseCursor = mDb.getCourse(mCourseId);
        playedCourse.setClubName(courseCursor.getClubName());
        playedCourse.setId(courseCursor.getExtId());
        playedCourse.setName(courseCursor.getCourseName());
        return playedCourse;
    }

    private Dialog createDialogNotNetwork() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.network_unavailable_title)
                .setMessage(R.string.network_erro_or_not_connet)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create();
    }

    /**
     * A tap on the score panel runs one score totals request, which moves the average range one
     * step.
     */
    private void loadDataSlideMenu() {
        List<Task> listTasks = new ArrayList<Task>();
        listTasks.add(createScoreTotalTask());
        callWebAPI(listTasks);
    }

    /**
     * Re-reads the round into mRoundCursor and checks the navi purchase for its club. A purchased
     * club loads course maps with zdc info; a null club id stops here, and a null response loads
     * nothing.
     */
    private void checkPurchaseStatusNavi() {
        if (mTeeIdExtras9 != -1L) {
            mRoundCursor = mDb.getRoundHaveExtras9ForName(mRoundId);
        } else {
            mRoundCursor = mDb.getRoundForName(mRoundId);
        }
        final String clubId = mRoundCursor.getColClubExtId();
        if (clubId == null) {
            return;
        }
        PurchaseNaviUtils.Companion.get(ScoreInputAct.this, service)
                .setOnPreExcuse(() -> {
                    showLoading(R.string.loading);
                    return null;
                })
                .setOnPostExecute(entity -> {
                    if (entity == null) {
                        return null;
                    }
                    if (((CheckNaviPurchaseResponse) entity).getPurchased()) {
                        ScoreInputAct.this.loadInitDataFromServer(true);
                    } else {
                        ScoreInputAct.this.loadInitDataFromServer(false);
                    }

                    hideLoading();
                    return null;
                })
                .setOnError(error -> {
                    hideLoading();
                    return null;
                })
                .checkPurchaseStatus(clubId);

    }

    /**
     * Reuses one dialog for both overloads.
     */
    public void showLoading() {
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(R.string.msg_now_loading));
        mpPrDialog.show();
    }

    public void showLoading(int msg) {
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(msg));
        mpPrDialog.show();
    }

    public void hideLoading() {
        try{
            if(mpPrDialog != null) {
                mpPrDialog.dismiss();
            }
        }catch (Exception e){
            // Do nothing
        }

    }

    /**
     * Runs the main course map, the extra course map when there is an extra nine, and the score
     * totals request together behind one dialog.
     */
    private void loadInitDataFromServer(boolean isGetNaviMap) {
        List<Task> listTasks = new ArrayList<Task>();

        listTasks.add(createGetCourseMapTask(isGetNaviMap));

        if (mCourseIdExtras9 != -1L) {
            listTasks.add(createGetCourseMapTaskExtra9(isGetNaviMap));
        }

        listTasks.add(createScoreTotalTask());

        callWebAPI(listTasks);
    }

    /**
     * Builds a GET for the course map: PARAM_ID becomes the course's external id, with the auth
     * token and the zdc_info flag as query parameters.
     */
    private HttpTask createGetCourseMapTask(boolean isGetNaviMap) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
        String authToken = preferences.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        CourseCursor course = mDb.getCourse(mCourseId);
        Uri.Builder builder = Uri.parse(Constant.URL_GET_COURSE_MAP.replace("PARAM_ID", course.getExtId())).buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("zdc_info", isGetNaviMap ? "true" : "false");

        String url = builder.toString();
        HttpTask getCourseMapTask = new HttpTaskProducer(url).produceTaskForGet();
        getCourseMapTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    String data = EntityUtils.toString(response.getEntity(), "UTF-8");
                    JSONObject rootObject = new JSONObject(data);

                    // Course ids and the zdc course map are stored for score entry, and the navi
                    // objects are cleared before being set, so a response without them leaves
                    // none.
                    mCourseIdList = CourseMapParser.parseCourseIdList(rootObject);
                    GolfApplication.mGolfDayCourseHashMap = CourseMapParser.parseZdcCourse(rootObject);

                    if (GolfApplication.mNaviMapLayoutObject != null) {
                        GolfApplication.mNaviMapLayoutObject = null;
                    }
                    if (GolfApplication.mNaviMapObject != null) {
                        GolfApplication.mNaviMapObject = null;
                    }

                    if (rootObject.has("navi_map")) {
                        GolfApplication.mNaviMapObject = rootObject.getJSONObject("navi_map");
                    }

                    if (rootObject.has("navi_map_layout")) {
                        GolfApplication.mNaviMapLayoutObject = rootObject.getJSONObject("navi_map_layout");
                    }

                    YgoLog.i(TAG, "mNaviMapObject: " + GolfApplication.mNaviMapObject);
                    YgoLog.i(TAG, "mNaviMapLayoutObject: " + GolfApplication.mNaviMapLayoutObject);
                    YgoLog.i("get course map done.");
                } catch (Exception e) {
                    YgoLog.e(TAG, "Parse course map exception...", e);

                }
            }
        });


        getCourseMapTask.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Timeouts show a network message; general and E0136 errors are ignored;
                        // any other goes to ContextUtil.
                        if (error == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
                                || error == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
                            notifyMessage(R.string.network_erro_or_not_connet);
                        } else if (error == Constant.ErrorServer.ERROR_GENERAL || error == Constant.ErrorServer.ERROR_E0136) {
                            // These errors are ignored here
                        } else {
                            mContextUtil.handleErrorStatus(error);
                        }
                    }
                });
            }
        });

        return getCourseMapTask;
    }

	/**
	 * Create http task get extras 9 course map
	 * @param isExtra whether to request zdc info
	 * @return HttpTask
	 */
	private HttpTask createGetCourseMapTaskExtra9(boolean isExtra) {
		String server_url = Constant.URL_GET_COURSE_MAP;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String authToken = preferences.getString(this.getString(R.string.yourgolf_account_auth_token_key), "");

		// The extra course row supplies the id placed in the URL.
		final CourseExtras9Cursor coursesCursor = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtras9);

		final String id_course_yg = coursesCursor.getExtId();
		server_url = server_url.replace("PARAM_ID", id_course_yg);

		Uri.Builder builder = Uri.parse(server_url).buildUpon();
		builder.appendQueryParameter("auth_token", authToken);
		builder.appendQueryParameter("zdc_info", isExtra ? "true" : "false");

		HttpTaskProducer httpTaskProducer = new HttpTaskProducer(builder.toString());
		HttpTask httpTask = httpTaskProducer.produceTaskForGet();

		httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse response) {
				try {
					String jsonString = EntityUtils.toString(response.getEntity(), "UTF-8");
					JSONObject jsonObject = new JSONObject(jsonString);

					// Results go to the extra-nine fields, the same way the main course task fills
					// its own.
					if(GolfApplication.mNaviMapExtra9Object != null)
						GolfApplication.mNaviMapExtra9Object = null;
					if(GolfApplication.mNaviMapLayoutExtra9Object != null)
						GolfApplication.mNaviMapLayoutExtra9Object = null;

					// Get List Course Id Extras of Course
					mCourseIdExtraList = CourseMapParser.parseCourseIdList(jsonObject);
					GolfApplication.mGolfDayCourseHashMapExtra9 = CourseMapParser.parseZdcCourse(jsonObject);

					if(jsonObject.has("navi_map"))
						GolfApplication.mNaviMapExtra9Object = jsonObject.getJSONObject("navi_map");
					if(jsonObject.has("navi_map_layout"))
						GolfApplication.mNaviMapLayoutExtra9Object = jsonObject.getJSONObject("navi_map_layout");
				} catch (Exception e) {
					YgoLog.e(TAG, "Parse course map exception...", e);
				}
			}
		});

		httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(Constant.ErrorServer error) {
				final Constant.ErrorServer errorType = error;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(errorType == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT || errorType == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT)
							notifyMessage(R.string.network_erro_or_not_connet);
						else
							if (errorType != Constant.ErrorServer.ERROR_GENERAL && (errorType != Constant.ErrorServer.ERROR_E0136))
								mContextUtil.handleErrorStatus(errorType);
					}
				});
			}
		});

		return httpTask;
	}

	/**
	 * Builds the score totals request for this course, stepping the average range on each call,
	 * and fills the score summary panel from the response.
	 */
	private HttpTask createScoreTotalTask(){
		String server_url = Constant.URL_STATISTICS_HISTORY2;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String authToken = preferences.getString(this.getString(R.string.yourgolf_account_auth_token_key), "");

		final CourseCursor coursesCursor = mDb.getCourse(mCourseId);
		String id_course_yg = coursesCursor.getYourGolfId();

		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);

		// avgValue moves one step per task: 0 to 10, 10 to 3, 3 to the current year, anything else
		// to 0. From the start value -1 the first request covers all rounds and the next the last
		// 10.
		switch (avgValue) {
			case 0:
				avgValue = 10;
				break;
			case 3:
				avgValue = currentYear;
				break;
			case 10:
				avgValue = 3;
				break;

			default:
				avgValue = 0;
				break;
		}

		String round_type = Utils.getRoundType(this);
		Uri.Builder builder = Uri.parse(server_url).buildUpon();
		builder.appendQueryParameter("auth_token", authToken);
		builder.appendQueryParameter("course_id", id_course_yg);
		builder.appendQueryParameter("round_type", round_type);
		builder.appendQueryParameter("only_played_18_holes", "0");

		// The year range sends the year plus its start and the next year's start in seconds; 10 or
		// 3 send a limit; 0 sends neither.
		if(avgValue == currentYear){
			builder.appendQueryParameter("year", avgValue + "");
			builder.appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(avgValue));
			builder.appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(avgValue + 1));
		}else if(avgValue > 0)
			builder.appendQueryParameter("limit", avgValue + "");

		server_url = builder.toString();

		HttpTaskProducer httpTaskProducer = new HttpTaskProducer(server_url);
		HttpTask httpTask = httpTaskProducer.produceTaskForGet();

		httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse response) {
				try {
					final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The average is split at the point: "85.5" shows 85 and .50; a whole
							// part longer than two digits, as in "102.25", gets the smaller font.
							// An average without a point leaves the average text unchanged.
							String[] arrAvg = scoreTotalObj.getAvg().split("\\.");
							if (!scoreTotalObj.getTotal().equals("0")){
								if (arrAvg != null && arrAvg.length > 1){
									if (arrAvg[0].length() > 2) {
										tvAVG1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,105);
										tvAVG2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,40);
									} else {
										tvAVG1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,120);
										tvAVG2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,50);
									}
									tvAVG1.setText(arrAvg[0]);
									if (arrAvg[1].length() == 1)
										tvAVG2.setText("."+ arrAvg[1] + "0");
									else if (arrAvg[1].length() == 0){
										tvAVG2.setText(".00");
									}
									else {
										tvAVG2.setText("."+ arrAvg[1]);
									}
								}
								tvBestScore.setText(scoreTotalObj.getBestScore());
								tvLastScore.setText(scoreTotalObj.getLastScore());
								displayTotalScore(scoreTotalObj.getTotal());
								YgoLog.d("REPRO_TRACK", "round count " + roundCount);

								lastScoreID = scoreTotalObj.getLast_score_round_id();
								bestScoreID = scoreTotalObj.getBest_score_round_id();
							}else{
								tvAVG1.setText("-");
								tvAVG2.setText("");
								tvBestScore.setText("-");
								tvLastScore.setText("-");
								tvTotalRound.setText("0");
							}
							setTextAVGLabel();
						}
					});
				}catch (Exception e){
					YgoLog.e(TAG, "parse error on ScoreAnalysisParser", e);
					FirebaseCrashlytics.getInstance().recordException(e);
				}
			}
		});
		httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(Constant.ErrorServer error) {
				final Constant.ErrorServer errorType = error;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mContextUtil.handleErrorStatus(errorType);
					}
				});
			}
		});
		return httpTask;
	}

	/**
	 * Shows the total without a ".0" part: "12.0" shows 12, while "12.5" and "12" stay as they
	 * are.
	 */
	private void displayTotalScore (String score) {
		String[] arrResult = score.split("\\.");

		if (arrResult != null && arrResult.length > 1) {
			if (arrResult[1].equalsIgnoreCase("0")){
				tvTotalRound.setText(arrResult[0]);
			} else {
				tvTotalRound.setText(score);
			}
		} else {
			tvTotalRound.setText(score);
		}
	}

	/**
	 * Runs the tasks through MultiTaskExecutor on the thread pool behind a non-cancellable dialog
	 * that closes in onPostExecute.
	 */
	private void callWebAPI(List<Task> tasks){
		final ProgressDialog dialog = createProgressDialog();
		final MultiTaskExecutor taskExecutor = new MultiTaskExecutor(tasks, tasks.size()){
			@Override
			protected void onPreExecute() {
				dialog.show();
			}

			@Override
			protected void onPostExecute(Void result) {
				if (dialog != null) {
					try {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					catch (Exception e) {
					}
				}
			}
		};
		taskExecutor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private ProgressDialog createProgressDialog(){
		final ProgressDialog dialog = new ProgressDialog(ScoreInputAct.this);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.setMessage(getString(R.string.msg_now_loading));
		return dialog;
	}

	/**
	 * The label follows avgValue: 10, 3, the current year, or all for anything else.
	 */
	private void setTextAVGLabel(){
		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);
		if (avgValue == 10)
			tvLabelAVG.setText(getString(R.string.scoreinput_sliding_title_avg_10));
		else if (avgValue == 3)
			tvLabelAVG.setText(getString(R.string.scoreinput_sliding_title_avg_3));
		else if (avgValue == currentYear)
			tvLabelAVG.setText(getString(R.string.scoreinput_sliding_title_avg_year));
		else
			tvLabelAVG.setText(getString(R.string.scoreinput_sliding_title_avg_all));
	}

	/**
	 * Last step of the upload chain when no memo is sent: counts the user's 18-hole rounds, stores
	 * the count in the Repro profile, records score analysis for an 18-hole round, and shows the
	 * upload finish dialog.
	 */
	private HttpTask createScoreTotalTaskGetTotal(){
		String server_url = Constant.URL_STATISTICS_HISTORY2;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String authToken = preferences.getString(this.getString(R.string.yourgolf_account_auth_token_key), "");

		String round_type = Utils.getRoundType(this);
		Uri.Builder builder = Uri.parse(server_url).buildUpon();
		builder.appendQueryParameter("auth_token", authToken);
		builder.appendQueryParameter("round_type", round_type);
		builder.appendQueryParameter("only_played_18_holes", "1");

		server_url = builder.toString();

		HttpTaskProducer httpTaskProducer = new HttpTaskProducer(server_url);
		HttpTask httpTask = httpTaskProducer.produceTaskForGet();

		httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse response) {
				try {
					final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							roundCount = scoreTotalObj.getTotal();
							YgoLog.d("REPRO_TRACK", "round count: " + roundCount);
							setReproProfile(roundCount, purchaseStatus);

							// Save user score analysis if round has 18hole
							RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);
							if (roundCursor != null && roundCursor.getHallCount() == 18){
								TrackingScoreUtils.getUserScoreAnalysis(ScoreInputAct.this, mDb, mPlayerIds[0], mRoundId, mTeeId);
							}
							if (roundCursor != null) {
								roundCursor.close();
							}

							Distance.SetPreferHistory(getBaseContext(), false);

							showDialogUploadSucess();
						}
					});
				}catch (Exception e){
					YgoLog.e(TAG, "parse error on ScoreAnalysisParser", e);
					FirebaseCrashlytics.getInstance().recordException(e);
				}
			}
		});
		httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(Constant.ErrorServer error) {
				final Constant.ErrorServer errorType = error;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mContextUtil.handleErrorStatus(errorType);
					}
				});
			}
		});
		return httpTask;
	}

	public View getViewFromLayoutResId(int layoutResId) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(layoutResId, null);

		return view;
	}

	public void trackingEvent(String event_name) {
		Repro.track(event_name);
	}

	/**
	 * Saves the new-UI choice and reopens the round in ActivityInputScoreNew with the same ids and
	 * the current hole's extra flag, then finishes.
	 */
	public void switchToNewUI() {
		trackingEvent("Tap_ChgtoNewUI_InputScore");

		YgoSettings.setIsNewInputScoreMode(this, true);

		Intent i = new Intent(this, ActivityInputScoreNew.class);
		i.putExtra("player_ids", this.mPlayerIds);
		i.putExtra("playing_round_id", this.mRoundId);
		i.putExtra("playing_hole_id", this.mHoleId);
		i.putExtra("playing_tee_id", this.mTeeId);
		i.putExtra("playing_tee_id_extras9", this.mTeeIdExtras9);
		i.putExtra("playing_course_id", this.mCourseId);
		i.putExtra("playing_course_id_extras9", this.mCourseIdExtras9);
		i.putExtra("yourgolf", extType);
		i.putExtra("request_golf_from_live", requestFromLive);
		if(mHoleCursor.getIsHoleExtras9() == 1)
			i.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", true);
		else
			i.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);

		startActivity(i);
		finish();
	}

	/**
	 * Clears the playing hole number and shows the upload finish dialog; a StartGolfTopAct bus
	 * message then opens GolfTop. Any exception opens GolfTop directly.
	 */
	private void showDialogUploadSucess() {
		try {
			YgoSettings.setPlayingHoleNumber(this, 0, false);
			double round_type = Extras.getRoundType(mPlayerIds, mDb, mRoundId);

			CourseCursor cc = mDb.getCourse(mCourseId);
			String courseYgID = cc.getYourGolfId();

			FgDialogUploadScoreFinish dialogUpload =
					FgDialogUploadScoreFinish.Companion.newInstance(service, courseYgID, mRoundId, round_type);
			dialogUpload.show(getSupportFragmentManager(), "fgDialogUploadScore");
			busListeners.add(RxBus.INSTANCE.listen(BusMessage.StartGolfTopAct.class, new Consumer<BusMessage.StartGolfTopAct>() {
				@Override
				public void accept(BusMessage.StartGolfTopAct data) throws Exception {
					// This screen ends here, so its listener is released with it.
					busListeners.clear();
					startGolfTopAct();
				}
			}));
		} catch (Exception e) {
			startGolfTopAct();
		}
	}

	/**
	 * Opens GolfTop on the play history tab and finishes. With mAllUploadFlg the history
	 * preference is cleared; without it the intent also says the score was uploaded and carries
	 * the round type.
	 */
	private void startGolfTopAct(){
		Intent i = new Intent(this, GolfTop.class);
		if (mAllUploadFlg){
			i.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
			i.putExtra(Constant.IS_UPDATE_VIEW, true);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Distance.SetPreferHistory(getBaseContext(), false);
			i.putExtra("is_tap_in_golf_top",
					Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
		}else{
			i.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
			i.putExtra(Constant.IS_UPDATE_VIEW, true);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("is_score_uploaded", true);
			i.putExtra("IS_ROUND_TYPE", Extras.getRoundType(mPlayerIds, mDb, mRoundId));
		}

		startActivity(i);
		finish();
	}

	/**
	 * Builds navi image URLs for each hole of the played courses from the base URL, the area and
	 * golf ids passed through StringUtil.fulfillCharacter with 3 and 4, and the picture name. The
	 * extra nine adds only URLs not already listed.
	 */
	private void mapImageNaviData() {
		YgoLog.e("[Nai]", "Map image navi data");
		arrUrlNaviImg = new ArrayList<String>();

		// Map image navi data
		if(GolfApplication.mNaviMapLayoutObject != null) {
			Gson gson = new Gson();
			LayoutDataGolfInfo golfInfo = gson.fromJson(GolfApplication.mNaviMapLayoutObject.toString(), LayoutDataGolfInfo.class);

			for (LayoutDataCourseInfo courseInfo : golfInfo.getCourseInfo()) {
				if(mCourseIdList.contains(courseInfo.getCourseId())) {
					for (LayoutDataHoleInfo holeInfo : courseInfo.getHoleInfo()) {
						String imageUrl = Constant.URL_GET_NAVI_IMG
								+ StringUtil.fulfillCharacter(golfInfo.getAreaId() + "", 3)
								+ "_"
								+ StringUtil.fulfillCharacter(golfInfo.getGolfId() + "", 4)
								+ "/" + holeInfo.getLayoutInfo().getPictureName();
						arrUrlNaviImg.add(imageUrl);
					}
				}
			}
		}
		if(GolfApplication.mNaviMapLayoutExtra9Object != null && mCourseIdExtras9 != -1) {
			Gson gson = new Gson();
			LayoutDataGolfInfo golfInfo = gson.fromJson(GolfApplication.mNaviMapLayoutExtra9Object.toString(), LayoutDataGolfInfo.class);
			for (LayoutDataCourseInfo courseInfo : golfInfo.getCourseInfo()) {
				if(mCourseIdExtraList.contains(courseInfo.getCourseId())) {
					for (LayoutDataHoleInfo holeInfo : courseInfo.getHoleInfo()) {
						String imageUrl = Constant.URL_GET_NAVI_IMG
								+ StringUtil.fulfillCharacter(golfInfo.getAreaId() + "", 3)
								+ "_"
								+ StringUtil.fulfillCharacter(golfInfo.getGolfId() + "", 4)
								+ "/" + holeInfo.getLayoutInfo().getPictureName();
						// Skip images already added from the main course
						if (!arrUrlNaviImg.contains(imageUrl)) {
							arrUrlNaviImg.add(imageUrl);
						}
					}
				}
			}
		}
	}

	private void shareToFb(SendSNSObj sendObj) {
	}

	/**
	 * Uploads the round and then, by result, shows a dialog or toast or starts the follow-up
	 * uploads; isCLickUploadHoleOut is released when it ends.
	 */
	protected class SendYourGolfScoreTask extends AsyncTask<String, Object, Constant.UPLOAD_STATUS_CODE> {
		private Context mContext;
		private YourGolfScoreUploadAPI_St2 apiCLient;

		public SendYourGolfScoreTask(Context context) {
			this.mContext = context;
		}

		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(String... params) {

			// Added player name and handicap settings and every hole memo are cleared before the
			// upload.
			YgoSettings.putString(ScoreInputAct.this, "ADD_PLAYER_NAME", "");
			YgoSettings.putString(ScoreInputAct.this, "ADD_PLAYER_HDCP", "");
			//clear all MEMO temp hole
			clearHoleMemoSharedPref((int) ScoreInputAct.HOLE_NUME);

			// Set to YOURGOLF_ERROR if the upload throws.
			Constant.UPLOAD_STATUS_CODE code = null;
			try {
				YgoLog.i(TAG, "SendYourGolfScoreTask doing.....");
				apiCLient = new YourGolfScoreUploadAPI_St2(mContext);
				code = apiCLient.uploadScore(mRoundId);

				if(code == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
					Repro.setStringUserProfile("Rakuten cooperation", "NONE");
				}
			} catch (Exception e) {
				// Log and swallow exceptions.
				YgoLog.e(TAG, "Exception when upload score...", e);
				code = Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
			}
			return code;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mDialog = new ProgressDialog(ScoreInputAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setCancelable(false);
			String msg = ScoreInputAct.this.getResources().getString(R.string.msg_now_loading);
			mDialog.setMessage(msg);

			if (!isFinishing())
				mDialog.show();
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			if (!isFinishing())
				mDialog.dismiss();
			isCLickUploadHoleOut = false;
			// With mAllUploadFlg a success closes the round and shows the finish dialog; any other
			// result shows the result dialog only when mOobgolfResult is no longer NONE.
			if (ScoreInputAct.this.mAllUploadFlg) {
				mYourGolfResult = result;
				YgoLog.i("SendYourGolfScoreTask-golf", "update status: " + mYourGolfResult.toString());
				if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
					// check in preference setting
					if (Distance.GetPreferHistory(getBaseContext())) {
						mDb.dropTempTables();
					}
					SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
					SharedPreferences.Editor ged = sharedPref.edit();
					ged.putBoolean("LIVE_PLAYING", false);
					ged.commit();
					YgoLog.i(TAG, "SendOobgolfScoreTask Live false");
					mDb.updateRoundPlaying(mRoundId, false);
					mDb.updateCachePlayIng(IdPlaying, false);
					SetShareFer();
					YgoLog.d("REPRO_TRACK", "2");
					showDialogUploadSucess();
				} else if (ScoreInputAct.this.mOobgolfResult != Constant.UPLOAD_STATUS_CODE.NONE) {
					showResult();
				}
			} else {
				// Without mAllUploadFlg each failure has its own message; success and any other
				// code go to default.
				switch (result) {
				case YOURGOLF_NO_SETTINGS: {
					showDialog(YOURGOLF_ACCOUNT_NOT_SET_MESSAGE);
					break;
				}
				case YOURGOLF_INVALID_TOKEN: {
					showDialog(YOURGOLF_ACCOUNT_TOKEN_INVALID);
					break;
				}
				case YOURGOLF_UNEXPECTED_ERROR: {
					Utils.ToastNoNetwork(mContext);
					break;
				}
				case YOURGOLF_ERROR: {
					Utils.ToastNoNetwork(ScoreInputAct.this);
					break;
				}
				default: {
					Toast.makeText(ScoreInputAct.this, R.string.send_success, Toast.LENGTH_LONG).show();

					// Closes the round locally: temp tables are dropped when history is on, and
					// the live and playing flags are cleared; failures here are ignored.
					try {
						if (mDb != null) {
							mDb = GolfDatabase.getInstance(ScoreInputAct.this);
						}
						if (Distance.GetPreferHistory(getBaseContext())) {
							mDb.dropTempTables();
						}

						if (mDb != null) {
							mDb = GolfDatabase.getInstance(ScoreInputAct.this);
						}

						SharedPreferences sharedPref = PreferenceManager
								.getDefaultSharedPreferences(ScoreInputAct.this);
						SharedPreferences.Editor ged = sharedPref.edit();
						ged.putBoolean("LIVE_PLAYING", false);
						ged.commit();
						YgoLog.i(TAG, "Live3 false");
						mDb.updateRoundPlaying(mRoundId, false);
						mDb.updateCachePlayIng(IdPlaying, false);
					} catch (Exception e) {
					}
					// send memo

					String memo = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this).getString("save_memo_text_key", "");
					YgoLog.i(TAG, "Memo is ++++++" + memo);
					YgoLog.i(TAG, "Current Round Id is +++++++" + apiCLient.getRoundId());

					SetShareFer();

					// With a server round id the category is sent. A memo goes up through
					// UpdateMemoToServer; otherwise GetWebUserLicenseTask continues the chain.
					// Both paths end in the finish dialog.
					if (apiCLient.getRoundId() != null) {
						RoundCursor rc = mDb.getRoundWithId(mRoundId);

						saveCategory(rc.getCategory(), apiCLient.getRoundId());
					}
					if (memo != null && !memo.equals("") && apiCLient.getRoundId() != null) {

						new UpdateMemoToServer(apiCLient.getRoundId(), memo).execute();
					} else {
						new GetWebUserLicenseTask(ScoreInputAct.this).execute();
						YgoLog.d("REPRO_TRACK", "1");
					}

					// send photo
					  String round_current = mRoundId +"";
						// Photos of this local round are linked to the server round, and the club
						// set from ClubSetUtil.getLastSavedClubSet(roundServerId) is uploaded for
						// the new server round id.
						String roundid = apiCLient.getRoundId();
						new UpdateRoundPhotoToServer(round_current, roundid).execute();

                    // send club set
                    ClubSetUtil.uploadRoundClubSet(ScoreInputAct.this, service, apiCLient.getRoundId(), ClubSetUtil.getLastSavedClubSet(roundServerId), new ServiceListener<Boolean>() {
                        @Override
                        public void onPreExecute() {

                        }

                        @Override
                        public void onError(Constant.ErrorServer errorServer) {

                        }

                        @Override
                        public void onPostExecute(Boolean o) {

                        }
                    });
				}
				}
			}
			
		}
	}
	
	/**
	 * Uploads the round memo; success shows the finish dialog, and each failure code shows its own
	 * message.
	 */
	protected class UpdateMemoToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {

		private String mRoundIdLocal;
		private String mMemo;

		public UpdateMemoToServer(String idRound, String memo) {
			mRoundIdLocal = idRound;
			mMemo = memo;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
			PutScoreCardAPI scoreCardAPI = new PutScoreCardAPI(ScoreInputAct.this);
			Constant.UPLOAD_STATUS_CODE uploadStatus = scoreCardAPI.updateRoundMemo(mRoundIdLocal, mMemo);
			if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				YgoLog.d("REPRO_TRACK", "update to server done");
			}

			return uploadStatus;
		}

		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE uploadStatus) {
			super.onPostExecute(uploadStatus);

			if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				mDialog.dismiss();
				PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
				showDialogUploadSucess();

			} else {
				mDialog.dismiss();
				if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
					notifyMessage(R.string.yourgolf_account_auth_token_key);
				} else if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
					notifyMessage(R.string.yourgolf_round_id_not_found);
				} else if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
					notifyMessage(R.string.yourgolf_round_id_dont_permission);
				} else if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
					notifyMessage(R.string.status_send_error);
				} else {
					notifyMessage(R.string.network_erro_or_not_connet);
				}
			}
		}
	}

	/**
	 * Updates the photo records for the owner's server id with the new server round id, then sends
	 * each photo of the round whose server round id is still empty.
	 */
	protected class UpdateRoundPhotoToServer extends AsyncTask<Integer, Void, Integer> {

		private String mRoundIdLocal;
		private String mRoundIdServer;

		public UpdateRoundPhotoToServer(String roundId, String mRoundIdServer) {
			mRoundIdLocal = roundId;
			this.mRoundIdServer = mRoundIdServer;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			String serverId = mDb.getOwner().getServerId();
			mDb.updateRoundIdPhotoScore(serverId, mRoundIdServer, mRoundIdLocal);
			// upload photos that are not yet linked to a server round
			for (PhotoScoreObject object : mDb.getAllPhotoByUserIdAndRoundId(serverId, 0, 0,
					mRoundIdServer, mRoundIdLocal)) {
				if (object.getRoundServerId().isEmpty()) {
					updateApiPhotoByRoundId(object);
				}
			}
			return 0;
		}

		@Override
		protected void onPostExecute(Integer integer) {
			super.onPostExecute(integer);
		}
	}

	/**
	 * Rebuilds the hidden panel after its slide so it shows the new hole.
	 */
	private class ScoreHideAnimationListener implements Animation.AnimationListener {

		public ScoreHideAnimationListener() {
			// do nothing
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			setDataPlayerItemHide();
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// do nothing
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			// do nothing
		}
	}

	/**
	 * Opens score entry for one player with result code 12, passing ids, the hole figures as shown
	 * on screen, course maps and navi image URLs. A player id or par that does not parse is sent
	 * as 0.
	 */
	protected class StartScoreEntryGroupTask extends AsyncTask<String, Object, Integer> {

		private Context ctx;
		private ProgressDialog mpPrDialog;

		public StartScoreEntryGroupTask(Context context) {
			super();
			this.ctx = context;
			mpPrDialog = new ProgressDialog(ctx);

		}

		@Override
		protected Integer doInBackground(String... params) {
			String player_Id = params[0];
			Intent i5 = new Intent(ScoreInputAct.this, ScoreEntryGroup_St3.class);
			i5.putExtra("player_ids", mPlayerIds);
			i5.putExtra("playing_course_id", mCourseId);
			i5.putExtra("playing_round_id", mRoundId);
			i5.putExtra("playing_hole_id", mHoleId);
			i5.putExtra("playing_tee_id", mTeeId);
			i5.putExtra("playing_course_id_extras9", mCourseIdExtras9);
			i5.putExtra("playing_tee_id_extras9", mTeeIdExtras9);
			i5.putExtra("yourgolf", ScoreInputAct.extType);
			i5.putExtra("ad_height", adHeight);
			GolfDatabase.getInstance(ctx).getRoundForName(mRoundId);
			// The server round id is the one from the intent, otherwise the round's YourGolf id.
			if (mCurRoundId != null && !mCurRoundId.equals("")) {
				i5.putExtra("cur_round_id", mCurRoundId);
			} else {
				i5.putExtra("cur_round_id", roundCursor.getYourGolfId());
			}
			if(mHoleCursor.getIsHoleExtras9()==1){
				i5.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", true);
			}else{
				i5.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
			}
			try {
				i5.putExtra("playing_player_id", Long.parseLong(player_Id));
			} catch (Exception ex) {
				i5.putExtra("playing_player_id", 0);
			}

			String playing_par = getTextHolePar();
			try {
				i5.putExtra("playing_par", Integer.parseInt(playing_par));
			} catch (Exception ex) {
				i5.putExtra("playing_par", 0);
			}
			i5.putExtra("playing_hole_number", tvHoleNumber.getText().toString().trim());
			i5.putExtra("playing_hole_yards", tvHoleYard.getText().toString().trim());
			i5.putExtra("playing_hole_hcp", tvHoleHadicap.getText().toString().trim());
			String request_golf_from_live = getIntent().getStringExtra("request_golf_from_live");
			if (request_golf_from_live != null) {
				i5.putExtra("request_golf_from_live", request_golf_from_live);
			}
			i5.putExtra("playing_course_map_extra9", GolfApplication.mGolfDayCourseHashMapExtra9);
			i5.putExtra("playing_course_map", GolfApplication.mGolfDayCourseHashMap);
			mapImageNaviData();
			i5.putStringArrayListExtra("playing_course_map_url_img", arrUrlNaviImg);
			startActivityForResult(i5, 12);
			return 1;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				mpPrDialog.setIndeterminate(true);
				String msg = getString(R.string.msg_now_loading);
				mpPrDialog.setMessage(msg);
				if (!mpPrDialog.isShowing()) {
					mpPrDialog.show();
				}
			} catch (Exception e) {
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (mpPrDialog.isShowing()) {
				mpPrDialog.dismiss();
			}
		}
	}

	/**
	 * Posted 150 ms after a row press: if the finger is still down and has moved less than 30 px,
	 * the row is highlighted and the release counts as a tap. Start 100 and current 120 give 20,
	 * which highlights.
	 */
	private class RunTouchHandle implements Runnable {

		View viewTouch;

		public RunTouchHandle(View head) {
			this.viewTouch = head;
		}

		@Override
		public void run() {
			if (mIsTouch) {
				float min;
				float max;
				if (mStartTouchX > mCurrentTouchX) {
					max = mStartTouchX;
					min = mCurrentTouchX;
				} else {
					max = mCurrentTouchX;
					min = mStartTouchX;
				}

				if ((max - min) < 30) {
					YgoLog.i(TAG, "bg_main_ln down.......");
					if(isPuma && mGpsTab){
						viewTouch.setBackgroundResource(R.drawable.score_you_gps_off);
					}
					else
						viewTouch.setBackgroundResource(R.drawable.score_foucus);
					mIsClickEdit = true;
				}
			}
		}
	}
	
	/**
	 * Running totals start at zero and are added to per hole.
	 *
	 * Per-player figures for the current round. The totals start at 0 and the owner marker at 0L.
	 *
	 * One player's totals and current-hole values, used to build that player's row in the score
	 * list.
	 *
	 * Per-player values for the screen: round totals plus this hole's strokes and putts text.
	 *
	 * Per-player totals and profile data, keyed in mListPlayerData by the player id as a string.
	 */
	private class PlayersStatsRow {
		public PlayersStatsRow() {
			totalStrokes = 0;
			totalScore   = 0;
			totalPat     = 0;
			isOwner 	 = 0;
		}
		
		public String firstName;
		public long playerId;
		/**
		 * Boxed and null until fillPlayer sets it; the row builders unbox it.
		 */
		public Boolean ownerFlg;
		public long dhcp;
		public String gender;
		public String lastName;
		public String playerName;
		public int totalStrokes;
		public int totalScore;
		public int totalPat;
		public String avatar;
		public String nickName;
		public int holeStrokes;
		/**
		 * Putt count as text, empty when putts are off for the hole.
		 */
		public String holePats;
		public boolean puttDisabled;
		public long isOwner;
	}

	/**
	 * Leaves the round without saving and returns to GolfTop.
	 */
	private class PauseNotSaveTask extends AsyncTask<String, Integer, Integer> {
		private ProgressDialog mDialog;


		protected void onPreExecute() {
			mDialog = new ProgressDialog(ScoreInputAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setCancelable(false);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if(!ScoreInputAct.this.isFinishing()){
				mDialog.show();
			}
		}

		@Override
		protected Integer doInBackground(String... params) {
			// Live play, the playing flags, the server playing id, hole memos and added player
			// settings are cleared.
			final SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(ScoreInputAct.this);
			final SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("LIVE_PLAYING", false);
			editor.commit();
			YgoLog.i(TAG,"PauseNotSaveTask Live false");
			mDb.updateRoundPlaying(mRoundId, false);
			mDb.updateCachePlayIng(IdPlaying,false);
			SetShareFer();
			clearHoleMemoSharedPref((int) HOLE_NUME);
			YgoSettings.putString(ScoreInputAct.this,"ADD_PLAYER_NAME",  "");
			YgoSettings.putString(ScoreInputAct.this,"ADD_PLAYER_HDCP" , "");
			boolean mHistoryFlg = Distance.GetPreferHistory(getBaseContext());
			YgoLog.i(TAG,"PauseNotSaveTask mRoundId:"+mRoundId+"; history:"+mHistoryFlg);
			// With history on, the round's scores and score details are deleted and recreated from
			// the temp tables, which are then dropped; without history the round's history is
			// deleted.
			if (mHistoryFlg) {
				ScoreCursor mCursor = mDb.getScores(mRoundId);
				boolean isHave = mCursor.getCount() > 0 ? true : false;
				while (isHave) {
					mDb.deleteScoreDetails(mCursor.getId());
					isHave = mCursor.moveToNext();
					if (!isHave) {
						mDb.deleteScoreByRoundID(mRoundId);
					}
				}
				TempScoreCursor mCursorTem = mDb.getTempScoreByRoundID(mRoundId);
				boolean isHaveCursor = mCursorTem.getCount() > 0;
				while (isHaveCursor) {
							mDb.createScore(mCursorTem.getId(),
									mCursorTem.getRoundId(),
								    mCursorTem.getHoleId(),
								    mCursorTem.getPlayerId(),
									mCursorTem.getHoleScore(),
									mCursorTem.getGameScore(),
									mCursorTem.getFairway(),
									mCursorTem.getFairwayClub(),
									mCursorTem.getGB()==1?true:false,
									mCursorTem.getWH(),
									mCursorTem.getOB(),
									mCursorTem.getMemo(),
									mCursorTem.isPuttDisabled());
					TempScoreDetailCursor mDerailCursor = mDb.getTempScoreDetailsByScoreId(mCursorTem.getId());
					boolean isHaveScoreDerai = mDerailCursor.getCount() > 0;
                    while (isHaveScoreDerai) {
						mDb.createScoreDetail(mDerailCursor.getId(),
								mDerailCursor.getScoreId(),
								0,
								mDerailCursor.getShotNumber(),
								mDerailCursor.getLatitude(),
								mDerailCursor.getLongitude(),
								mDerailCursor.getClub(),
								mDerailCursor.getShotResult());
                      isHaveScoreDerai = mDerailCursor.moveToNext();
                    }
					mDerailCursor.close();
					isHaveCursor = mCursorTem.moveToNext();
				}
				mCursorTem.close();
				mDb.dropTempTables();
			} else
			{
			  mDb.deleteHistory(mRoundId);
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {

			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
				mDialog = null;
			}
			Intent intent = new Intent(ScoreInputAct.this, GolfTop.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Distance.SetPreferHistory(getBaseContext(), false);
			YgoLog.i(TAG,"PauseNotSaveTask ==>golfTop history:false");
			startActivity(intent);
			finish();
		}
	}
	/**
	 * Calls sendAllFailLiveScores, then opens the live leaderboard for the round's live id, which
	 * is empty when the round is not found.
	 */
	private class OpenLeaderBoardTask extends AsyncTask<Void, Void, Constant.ErrorServer> {

		private ProgressDialog dialog;

		public OpenLeaderBoardTask() {
			dialog = new ProgressDialog(ScoreInputAct.this);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(getResources().getString(R.string.msg_now_loading));
		}

		@Override
		protected Constant.ErrorServer doInBackground(Void... params) {
			SendLiveScoreAPI mSentLive = new SendLiveScoreAPI(ScoreInputAct.this);
			mSentLive.sendAllFailLiveScores();
			return mSentLive.getmResult();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				if (!dialog.isShowing())
					dialog.show();
			} catch (Exception e) {
			}
		}

		@Override
		protected void onPostExecute(Constant.ErrorServer result) {
			try {
				if (dialog.isShowing())
					dialog.dismiss();
			} catch (Exception e) {
			}
			RoundCursor mCursor = mDb.getRoundWithId(mRoundId);
			String liveId = "";

			if (null != mCursor && mCursor.getCount() > 0) {

				liveId = mCursor.getLiveId();
				mCursor.close();
			}

			openStandardBrowser(Constant.URL_LIVE_LEADERBOARD.replace(":live_id", liveId));
		}
	}

	/**
	 * Reads the account with the token and app version, keeps the response as the purchase status,
	 * and runs the round count request.
	 */
	private class GetWebUserLicenseTask extends AsyncTask<Void, Void, String> {

		private ProgressDialog mProgressDialog;
		private Context mContext;

		public GetWebUserLicenseTask(Context context) {
			mContext = context;
		}

		@Override
		protected String doInBackground(Void... params) {
			String authToken = PreferenceManager.getDefaultSharedPreferences(mContext)
					.getString(mContext.getString(R.string.yourgolf_account_auth_token_key), "");
			Uri.Builder builder = Uri.parse(Constant.URL_GOLFDB + "/v1/accounts/me.json").buildUpon()
					.appendQueryParameter("auth_token", authToken)
					.appendQueryParameter("app",
							"androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
			return new YourGolfAccountManagementAPI(ScoreInputAct.this).sendRequestGetMethod(builder.toString(), 6);
		}

		@Override
		protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setMessage(getString(R.string.msg_now_loading));
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(String m_purchaseStatus) {
			try {
				if (mProgressDialog.isShowing())
					mProgressDialog.dismiss();
			} catch (Exception e) {
			}
			purchaseStatus = m_purchaseStatus;
			List<Task> tasks = new ArrayList<>();
			tasks.add(createScoreTotalTaskGetTotal());
			callWebAPI(tasks);
		}
	}

	/**
	 * Timer that waits for a map location. One SetTimer records a chosen club when the location
	 * arrives, the other only returns the map to its start point; both show a dialog and ask the
	 * map for updates.
	 */
	class GetLastLocation extends CountDownTimer {

		private ScoreCursor scoreCursor;
		private String value;
		private View view;
		private long deplay = 0;
		private boolean mBackPosition = false;

		public GetLastLocation(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		public void SetTimer (ScoreCursor scorecursor,String value,View view) {
			this.scoreCursor = scorecursor;
			this.value = value;
			this.view = view;
			mProgressDialog = new ProgressDialog(ScoreInputAct.this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setMessage(getString(R.string.msg_now_loading));
			mProgressDialog.show(); // Hiển thị Dialog đang lấy vị trí hiện tại
			mHoleMapView.SetUpdateLocation();
		}

		public void SetTimer (boolean mIsBackPositon){
			mBackPosition = mIsBackPositon;
			mProgressDialog = new ProgressDialog(ScoreInputAct.this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setMessage(getString(R.string.msg_now_loading));
			mProgressDialog.show(); // Hiển thị Dialog đang lấy vị trí hiện tại
			mHoleMapView.SetUpdateLocation();

		}
		@Override
		public void onFinish() {
			 // Without a location a message appears if location service is on; with one, the club
			 // stroke is recorded and rows refreshed, or the map returns to its start point.
			 YgoLog.d("CanNC","onFinish Timer") ;
			if (mHoleMapView.mLocation == null) {
				if(mHoleMapView.mLocation != null) {
					mHoleMapView.moveToTarget(mHoleMapView.GetCurrentPoint());
				}
				if(checkLocationService()){
					notifyMessage(getResources().getString(R.string.dialog_gps_not_location));
				}
			} else {
				if (!mBackPosition) {
					ClubButtonPress(scoreCursor, value, view);
					mHoleMapView.onResume();
					fillPlayer();
					setDataOwnerItem();
				} else {
					mHoleMapView.SetComeBackStartPoint();
				}
			}
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
			isClick = false;
			// cancel stops the timer, so an early finish from onTick is not followed by a second
			// onFinish.
			cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// A location ends the wait early: from API 21 onFinish is called directly; below that
			// the timer is only cancelled.
			if(mHoleMapView.mLocation != null) {
				isClick = false;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						onFinish();
				} else {
					cancel();
				}
			}
		}
	}

	/**
	 * Fetches club info and opens round search to edit this round; timeouts give a network toast
	 * and other errors go to ContextUtil.
	 */
	private class GetClubInfoTask extends AsyncTask<Integer, Integer, ClubObj> {

		private ProgressDialog dialog;
		private String clubId;
		private GetClubInfoAPI api;
		private Context context;
		private ContextUtil contextUtil;

		public GetClubInfoTask(Context context, String clubId) {
			this.context = context;
			this.clubId = clubId;
		}

		@Override
		protected ClubObj doInBackground(Integer... params) {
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
			// The API object is made in onPreExecute, which runs before doInBackground.
			api = new GetClubInfoAPI();
		}

		@Override
		protected void onPostExecute(ClubObj result) {
			dialog.dismiss();
			if(api.getmResult() == null || api.getmResult() == Constant.ErrorServer.NONE) {
				Intent intent = new Intent(ScoreInputAct.this, SearchRoundNew.class);
				intent.putExtra(getString(R.string.intent_club), result);
				intent.putExtra("roundIdEdit",mRoundId);
				intent.putExtra("KEY_FROM_SCORE_AGENCY", getIntent().getBooleanExtra("KEY_FROM_SCORE_AGENCY", false));
				if (null != requestFromLive) {
					intent.putExtra("request_golf_from_live", requestFromLive);
				}
				startActivityForResult(intent,0);
			}else{
				if (api.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT ||
						api.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
					Utils.ToastNoNetwork(ScoreInputAct.this);
				}else {
					contextUtil.handleErrorStatus(api.getmResult());
				}
			}
		}
	}

	/**
	 * Row touch listener: a tap or held press on a player row opens that player's score entry
	 * (typeMode 0) or the club panel (typeMode 1), and a 30 px move marks a swipe that changes the
	 * hole. Player id 0 is used for panels that only swipe.
	 */
	private class EventTouctMoveHole implements View.OnTouchListener {

		private int typeMode = 0;
		private int playerId = 0;
		private Drawable draItem = null;

		public EventTouctMoveHole(int playerId) {
			this.playerId = playerId;
		}

		public EventTouctMoveHole(int playerId, int type) {
			this.playerId = playerId;
			this.typeMode = type;
		}

		public void onDestroy() {
			draItem = null;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mIsTouch = true;
					mIsClickEdit = false;
					mStartTouchX = event.getX();
					mCurrentTouchX = mStartTouchX;
					mTouchType = 0;
					if (playerId > 0) {
						// The row's background is saved so the highlight can be undone on release.
						draItem = v.getBackground();
						mHandle = new Handler();
						mHandle.postDelayed(new RunTouchHandle(v), 150);
					}
					return true;
				case MotionEvent.ACTION_UP:
					YgoLog.i(TAG,"Mouse Up");
					mIsTouch = false;
					if (playerId > 0) {
						if (draItem != null) {
							v.setBackgroundDrawable(draItem);
							draItem = null;
						}
					}
					// A long press or a plain tap on a player opens the score entry; a swipe changes the hole
					if ((mIsClickEdit || mTouchType == 0) && playerId > 0) {
						long temPlayer = 0;
						if(mSingleFlg) {
							temPlayer = mPlayerId;
						} else {
							temPlayer = playerId;
						}
						if(typeMode == 0) {
							if(!isClickScore){
								isClickScore = true;
								new StartScoreEntryGroupTask(ScoreInputAct.this).execute("" + temPlayer);
							}
						} else {
							// Club
							isChoosingClub = false;
							mViewClub.setVisibility(View.VISIBLE);
						}
					} else {
						if (mTouchType == 1) {
							if(typeMode == 0) {
								processPrevHole(false);
							}
						} else if (mTouchType == 2) {
							if(typeMode == 0) {
								YgoLog.d(TAG,"Begin to processNextHole() +++++++++++++++++++++");
								processNextHole(false);
							}
						} else if (mTouchType == 0 && playerId > 0) {
							long temPlayer = 0;
							if (mSingleFlg) {
								temPlayer = mPlayerId;
							} else {
								temPlayer = playerId;
							}
							if(!isClickScore){
								isClickScore = true;
								new StartScoreEntryGroupTask(ScoreInputAct.this).execute("" + temPlayer);
							}
						}
					}
					return false;
				case MotionEvent.ACTION_MOVE:
					mCurrentTouchX = event.getX();
					// A move of 30 px or more to the right means previous hole, to the left next
					// hole.
					if ((mCurrentTouchX - mStartTouchX) >= 30) {
						mTouchType = 1;
					} else if ((mStartTouchX - mCurrentTouchX) >= 30) {
						mTouchType = 2;
					}
					return true;
				case MotionEvent.ACTION_CANCEL:
					mIsTouch = false;
					mIsClickEdit = false;
					if (playerId > 0) {
						if (draItem != null) {
							v.setBackgroundDrawable(draItem);
						}
					}
					draItem = null;
					break;
			}
			return false;
		}
	}

    /**
     * Routes sliding menu taps by item id.
     */
    private class EventMenuSlidingCLick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent mIntent;
            YgoLog.i(TAG, "EventMenuSlidingCLick mRoundId=" + mRoundId);
            switch (v.getId()) {
                case R.id.rlSlidingLeaderboard:
                    if (isNetworkAvailable()) {
                        new OpenLeaderBoardTask().execute();
                    } else {
                        Utils.ToastNoNetwork(ScoreInputAct.this);
                    }
                    break;

                // Opens the memo screen with round details, the owner's totals and the current
                // hole as a 0-based index, result code 13.
                case R.id.rlSlidingMemo:
                    mIntent = new Intent(ScoreInputAct.this, NewSaveMemoActivity.class);
                    RoundCursor mCursor = mDb.getRoundWithId(mRoundId);

                    if(mCurRoundId != null && !mCurRoundId.equals("")){
                        mIntent.putExtra("cur_round_id", mCurRoundId);
                    }else{
                        mIntent.putExtra("cur_round_id", mCursor.getYourGolfId());
                    }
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
                    for (final long mPlayerId : mPlayerIds) {
                        PlayersStatsRow mPlayerData = mListPlayerData.get("" + mPlayerId);
                        if (mPlayerData.ownerFlg) {
                            score = mPlayerData.totalStrokes;
                            putt = mPlayerData.totalPat;
                        break;
                        }
                    }

                    mRoundScoreCard.setScore(String.valueOf(score));
                    mRoundScoreCard.setScorePutt(String.valueOf(putt));

                    mIntent.putExtra("round_cursor", mRoundScoreCard);
                    HoleCursor HoleCursor = mDb.getHole(mHoleId);
                    int hole_num;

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
                    mIntent.putExtra("owner_player_i", mPlayerIds[0]);

                    mIntent.putExtra("round_id", mRoundId);
                    mIntent.putExtra("score", getIntent().getStringExtra("score"));

                    mIntent.putExtra("start_hole", HOLE_START);
                    // With start 10 the hole is renumbered in play order: hole 10 gives 1 and
                    // index 0, hole 1 gives -8 + 18 = 10 and index 9, out extra hole 1 (19) gives
                    // 10 + 9 = 19 and index 18, the inverse of checkUpdateHoleFromMemo.
                    if (HOLE_START == 10) {
                        hole_num = hole_num - 9;
                        if (hole_num < 1) hole_num = hole_num + 18;
                        else if (hole_num > 9) hole_num = hole_num + 9;
                    }
                    mIntent.putExtra("current_hole_index", hole_num - 1);
                    mIntent.putExtra("request_golf_from_live", requestFromLive);
                    mIntent.putExtra("playing_course_id", mCourseId);
                    mIntent.putExtra("player_ids", mPlayerIds);
                    mIntent.putExtra("score_history_state", scoreHistoryAnalysisState);
                    mIntent.putExtra("IdPlaying", IdPlaying);
                    mIntent.putExtra("course_extra_9_id", mCourseIdExtras9);
                    mIntent.putExtra("ext_type", extType);
                    startActivityForResult(mIntent, 13);
                    break;

                case R.id.rlSlidingScoreHistoryAnalysis:
                    trackingEvent("Tap_HoleMenu_ScoreHistory");
                    loadScoreHistoryAnalysis();
                    break;

                // The menu is closed without animation before the dialog is shown.
                case R.id.rlSlidingDontsave:
                    mSlidingMenu.showContent(false);
                    FragmentPlayHistory.IS_RESET_PAGE = false;
                    showDialog(CONFIRM_PAUSE_NOTSAVE);
                    break;

                case R.id.rlSlidingAnalysis:
                    new CallAnalysisTask(ScoreInputAct.this).execute();
                    break;

                // Each tap on the score panel reloads totals for the next average range.
                case R.id.lnScore:
                    loadDataSlideMenu();
                    break;

                // Opens the best score round only when its id is known.
                case R.id.lnBestScore:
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

                // Guests must sign in; others get the handicap screen with names and handicaps,
                // result code 100.
                case R.id.rlSlidingHandicaps:
                    if (GuestUser.isUserGuest(ScoreInputAct.this)) {
                        showDialogRequestSignIn();
                    } else {
                        YgoLog.i(TAG, "EventMenuSlidingCLick rlSlidingHandicaps");
                        mIntent = new Intent(ScoreInputAct.this, StrokeHandicapAct.class);
                        mIntent.putExtra("cur_player_name", arrplayerNames);
                        mIntent.putExtra("cur_player_hadicap", mPlayerHdcp);
                        mIntent.putExtra("round_id", mRoundId);
                        mIntent.putExtra("player_ids", mPlayerIds);
                        String golf_from_live = getIntent().getStringExtra("request_golf_from_live");
                        if (golf_from_live != null) {
                            mIntent.putExtra("request_golf_from_live", golf_from_live);
                        }
                        startActivityForResult(mIntent, 100);
                    }
                    break;

                // Same save flow as the hole-out save button.
                case R.id.rlSlidingSavefinish:
                    mSlidingMenu.showContent(false);
                    Repro.track("Tap_HoleMenu_ScoreSave");

                    if (GuestUser.isUserGuest(ScoreInputAct.this)) {
                        showDialogRequestSignIn();
                    } else {
                        if (isCLickUploadHoleOut) return;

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
                                case SETTING_OK:
                                    // SETTING_OK is the only case that sets mAllUploadFlg before the
                                    // upload starts.
                                    mAllUploadFlg = true;
                                    new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                                    break;
                                case NO_SETTING_ALL:
                                    showDialog(OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET);
                                    isCLickUploadHoleOut = false;
                                    break;
                                case NO_SETTING_OOBGOLF:
                                    new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                                    break;
                                case NO_SETTING_YOURGOLF:
                                    showDialog(OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET);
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
                // Returns to GolfTop and finishes without changing the round's playing state.
                case R.id.rlSlidingBacktop:
                    YgoLog.i(TAG, "EventMenuSlidingCLick backtop");
                    Intent mIntentBack = new Intent(ScoreInputAct.this, GolfTop.class);
                    removeDialog(FINISH_ROUND);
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
     * Handles the buttons of the interrupt dialog (FINISH_ROUND).
     */
    private class EventInterruptClick implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.btnSaveBack:
                    removeDialog(FINISH_ROUND);
                    // The dialog is removed before the guard, so a repeated tap still closes the
                    // dialog even when no new upload starts.
                    if (isCLickUploadHoleOut) return;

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
                            case SETTING_OK:
                                mAllUploadFlg = true;
                                new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                                break;
                            case NO_SETTING_ALL:
                                showDialog(OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET);
                                isCLickUploadHoleOut = false;
                                break;
                            case NO_SETTING_OOBGOLF:
                                new SendYourGolfScoreTask(ScoreInputAct.this).execute();
                                break;
                            case NO_SETTING_YOURGOLF:
                                showDialog(OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET);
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
                // Not saving closes this dialog and asks for confirmation.
                case R.id.btnNotSaveBack:
                    FragmentPlayHistory.IS_RESET_PAGE = false;
                    removeDialog(FINISH_ROUND);
                    showDialog(CONFIRM_PAUSE_NOTSAVE);
                    break;
                case R.id.btnInterruptCancel:
                    removeDialog(FINISH_ROUND);

                    break;
                // Back to top closes the dialog, returns to GolfTop and finishes.
                case R.id.btnBackTop:
                    Intent mIntent2 = new Intent(ScoreInputAct.this, GolfTop.class);
                    removeDialog(FINISH_ROUND);
                    mIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent2);
                    finish();
                    break;

            }
        }

    }

    /**
     * When the hide animation ends, the player panel and top layouts are hidden and the map
     * controls are shown.
     *
     * Runs when the player panel's zoom-in animation ends. It swaps in the full-screen map
     * controls only after the slide finishes and collapses the header views that ZoomInProcess
     * left INVISIBLE.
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

    /**
     * Opens the landscape or portrait score card by preference, portrait by default, for this
     * round and finishes this screen.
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

            if (mCurRoundId != null && !mCurRoundId.equals("")) {
                roundId = mCurRoundId;
            } else {
                roundId = round.getYourGolfId();
            }

            // A tee with 9 holes or fewer marks a nine-hole round.
            HoleCursor holes = db.getTeeHoles(mTeeId, 0, 0);
            if (holes.getCount() <= 9)
                is9Hole = true;
            else
                is9Hole = false;
            holes.close();

            Intent run = null;
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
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
            if (result == 1) {
                mpPrDialog.dismiss();
            }
        }
    }

    /**
     * Fetches a past round from the server, stores it locally, and opens its score card when the
     * round is found by server id; returns 0 otherwise.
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
            dicParams.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));

            result = roundAPI.getSearchResult(dicParams, mCurrentRoundId);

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
                // A Bundle keeps the last put for a key, so the score card receives teeExtrasId
                // under "playing_tee_id_extras9".
                intent.putExtra("playing_tee_id_extras9", mTeeIdExtras9);
                intent.putExtra("round_id", mCurrentRoundId);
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
            if (mpPrDialog.isShowing()) {
                mpPrDialog.dismiss();
            }

            if (result == 0) {
                // E0111 has its own message when the round was not found.
                if (roundAPI.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
                    notifyMessage(R.string.yourgolf_account_update_e111);
                }
            }

            // isClick is cleared after every check, whether or not the round was found.
            isClick = false;
            roundAPI = null;
            super.onPostExecute(result);
        }
    }

    /**
     * Opens the score analysis screen for this round's players and tees.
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
