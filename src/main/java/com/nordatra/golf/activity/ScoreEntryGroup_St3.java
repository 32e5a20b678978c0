/*
 * Lets the user enter each player's strokes and putts for one hole of a round, one swipeable tab
 * per player for up to four players, and steps hole by hole through the round. Loading runs
 * through ProcessResumeTask, which reads the hole and the running totals from GolfDatabase and
 * then builds the tabs, the pager, the counter-mode panel and the optional game-point panel. It is
 * first started from loadClubSetData once the club set is known. Edits land in the per-player
 * scoreList, puttList and flag arrays, which CallHoleEditTask writes back through saveData before
 * it moves to the next hole, opens the score card, closes, or checks the navi purchase.
 * ProcessNextHoleTask picks the next hole from the start hole and hole count in preferences,
 * clears the per-hole state and reruns ProcessResumeTask, while a navi path checks purchase
 * status, makes sure map data and images are present, and opens the navi screen.
 */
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.PurchaseInfoChecker;
import com.nordatra.golf.activity.SearchRound.PreferenceUtils;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.club_set.ClubsetActivity;
import com.nordatra.golf.activity.navi.NaviActivity;
import com.nordatra.golf.activity.navi.dialog.NaviTutorialDialog;
import com.nordatra.golf.activity.navi.model.ClubItem;
import com.nordatra.golf.activity.navi.model.LayoutDataCourseInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataGolfInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo;
import com.nordatra.golf.activity.navi.model.NaviHoleData;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.activity.score_card.ScoreCard;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.activity.score_input.FgHoleScoreNew;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.billing.BillingRepository;
import com.nordatra.golf.billing.PurchaseNaviUtils;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.CheckNaviPurchaseResponse;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.PurchaseNaviHistoryResponse;
import com.nordatra.golf.domain.PurchaseNaviInfo;
import com.nordatra.golf.domain.PurchaseNaviResponse;
import com.nordatra.golf.domain.UserClubSetInfo;
import com.nordatra.golf.httpclient.BasePurchaseNaviRequest;
import com.nordatra.golf.httpclient.PurchaseRequest;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.parser.CourseMapParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.SendLiveScoreTask;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.NaviUtils;
import com.nordatra.golf.utils.PointInputUtils;
import com.nordatra.golf.utils.lifecycle.SingleEvent;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import io.reactivex.functions.Consumer;
import io.repro.android.Repro;
import java.util.Arrays;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ScoreEntryGroup_St3 extends GolfActivity implements View.OnClickListener, KeypadView.KeypadListener {

    private static final String TAG = ScoreEntryGroup_St3.class.getSimpleName() + "-golf";

    /**
     * The counter-mode limits in fillDataForCounterMode and executeCounterModeButtons are written
     * as the literals 1 and 15, the same values as these bounds, so the two must be kept in step
     * by hand.
     */
    private static final int MIN_SCORE = 1;
    private static final int MAX_SCORE = 15;
    private static final int DEFAULT_PUTT = 2;

    /**
     * First download of the navi map images, started by downloadImageNavi. It is kept so a retry
     * can cancel it while it is still running, and so checkMapData can show the loading dialog
     * while it runs.
     */
    private DownloadNaviTask downloadNaviTask;

    /**
     * Value of the "yourgolf" intent extra, passed on unchanged to the score card screen.
     */
    public String extType;

    /**
     * Offset added to each stored game point in fillDataPlayer. A saved point of 0 becomes 99, and
     * a missing or non-numeric point also yields 99.
     */
    private static final int POINT_NUM = 99;
    private static final int DIALOG_SAVE_WARNING = 1;
    /**
     * Game points of players 1 to 4. initPointData and fillDataPlayer refill them from the
     * database, the ScoreInputView panel shows them, and PointAdapter1 to PointAdapter4 compare
     * them with a row position to choose the highlighted row.
     */
    private int selectedPoint1 = 0;
    private int selectedPoint2 = 0;
    private int selectedPoint3 = 0;
    private int selectedPoint4 = 0;
    /**
     * 1 - 4
     *
     * Selected player tab, 1-based (1..4).
     *
     * Current player tab, 1-based; tagPlayerOld stays -1 until a previous tab exists.
     */
    //1:player1,2:player2,3:player3,4:player4
    private int tagPlayer = 1;
    //1:player1,2:player2,3:player3,4:player4
    private int tagPlayerOld = -1;
    /**
     * Fairway flag and stroke-display state of the first tab. They are restored from saved state
     * and handed to the first InputScoreTabView in fillDataPlayer, and onSaveInstanceState reads
     * them back from views.get(0).
     */
    private int flagFairway_temp = -1;
    private boolean isShow_temp = true;
    // check select score
    private boolean flagCheckGPS = true;
    private BillingViewModel billingViewModel;
    /**
     * Consumable club SKU found by the billing observer; processPurchase will not start a paid
     * purchase while this is null.
     */
    private AugmentedSkuDetails itemSkuDetail;

    /**
     * Kept so startNaviFeature can cancel a build that is still running before it starts a new
     * one.
     */
    private BuildIntentToNaviTask buildIntentToNaviTask;
    /**
     * Last navi intent built. It is started with request code 1200, whose result onActivityResult
     * passes back to the caller.
     */
    Intent intentNavi;
    /**
     * The last InputScoreTabView built by fillDataPlayer. Club-list reloads target it, and it is
     * null until the first tabs exist.
     */
    InputScoreTabView ist;
    /**
     * Set true whenever a player's game point is missing or not a number, and false once the
     * owner's point is read. A tap on the hole number clears it before the point panel is shown.
     */
    private boolean point_first_times = true;
    private int itemHeight = 0;
    private int pointHeight = 0;
    // Game status.
    private ArrayList<InputScoreTabView> views;
    private ViewPagerEx viewPager;
    private View tabPlayer1;
    private View tabPlayer2;
    private View tabPlayer3;
    private View tabPlayer4;
    /**
     * The four point inputs in player order, so a list index equals the player's index in
     * mPlayerIds for onKeyPressed and PointInputUtils.
     */
    private List<ScoreInputView> scoreInputViews;
    private ScoreInputView icPlayer1;
    private ScoreInputView icPlayer2;
    private ScoreInputView icPlayer3;
    private ScoreInputView icPlayer4;

    /**
     * Par, distance text and handicap text of the current hole. They come first from the intent or
     * saved state, and ProcessResumeTask then refreshes them from the hole cursor; mDistance is in
     * yards or metres according to the owner's unit setting.
     */
    private int mPar;
    private String mDistance;
    private String mHoleHCP;
    /**
     * Round row opened in onCreate, using the query that includes the extra nine when an extras
     * tee id is present. processNextHole reads its in-hole flag to choose where the extra nine
     * starts.
     */
    private RoundCursor mRoundCursor;
    /**
     * Cursor on the current hole. ProcessResumeTask closes and reopens it for mHoleId, and
     * processNextHole and the check that hides the Next button both read its hole number and
     * extras flag.
     */
    private HoleCursor mHoleCursor;
    private long mRoundId;
    private long mCourseId;
    private long mCourseIdExtra9;
    // tee ids (including the extras9 tee) and current hole
    private long mTeeId;
    /**
     * -1 when the round has no extra nine; many branches test this value or mCourseIdExtra9
     * against -1.
     */
    private long mTeeExtras9Id;
    private long mHoleId;
    private final static int PICKER_POINT1 = 1;
    private final static int PICKER_POINT2 = 2;
    private final static int PICKER_POINT3 = 3;
    private final static int PICKER_POINT4 = 4;
    /**
     * Sum of par over the scorecard rows, computed again in getTotalScoreAndPutt.
     * fillDataForCounterMode adds it to the score to par to work out how many strokes remain to
     * the goal.
     */
    private int mRoundTotalPar = 0;
    /**
     * Each array has one slot per player position, with four positions. On restore, these arrays
     * are replaced by the saved ones, so all four keys must be present in the saved state.
     */
    // かかったる打数（スコア）
    private int[] oldScoreList = new int[] { 0, 0, 0, 0 };
    /**
     * One slot per player position, up to four, each starting at -1. Saved in onSaveInstanceState
     * together with puttList and the two boolean arrays below.
     *
     * Per-player hole score, indexed by tab number - 1. -1 means not yet loaded from the view.
     *
     * One slot per player for up to four players, indexed by tagPlayer - 1; -1 means no score or
     * putt has been taken yet.
     *
     * These start at -1 while the old values start at 0. ProcessNextHoleTask restores exactly
     * these values.
     *
     * -1 marks a player with no score entered. Indexes follow the order of mPlayerIds and views,
     * and the save loop runs over mPlayerIds.length.
     */
    private int[] scoreList = new int[] { -1, -1, -1, -1 };
    // パット数
    private int[] oldPuttList = new int[] { 0, 0, 0, 0 };
    /**
     * Putt count per player for this hole. -1 means the putt has not been taken yet or, for
     * friends, is not entered. When a score exists, saveData turns -1 into a putt that is not
     * counted.
     */
    private int[] puttList = new int[] { -1, -1, -1, -1 };
    /**
     * Per-player flag passed to saveData as isCanNC. When it is set, no shot detail of that score
     * is marked as a putt.
     */
    private boolean[] puttDisabledList = new boolean[] { false, false, false, false };
    /**
     * Per-player flag that the putt value already counts: it is set when the putt is loaded from a
     * saved score, edited in the tab, or when counter mode is opened. While it is false, leaving a
     * tab in counter mode resets the putt instead of capturing it.
     */
    private boolean[] hasEditedPuttList = new boolean[] { false, false, false, false };
    /**
     * Game-point setting from preferences. When it is false the point panel is never set up and
     * taps on the hole number are not wired.
     */
    private boolean checkHasGameScore = false;
    /**
     * Set by the GPS dialog's cancel path just before it scrolls back, so onPageSelected skips
     * capturing values for that one page change and then clears the flag.
     */
    private boolean isBackDialog = false;
    /**
     * True while the GPS dialog is open, so further page changes do not show it again.
     */
    private boolean showingDialog = false;
    /**
     * Player ids from the intent, owner first. Its length, 1 to 4, sets the tab count, the pager
     * count and every per-player loop.
     */
    private long[] mPlayerIds;
    /**
     * Player whose tab is selected. It comes from the intent or saved state, changes on every page
     * change, and goes back to the owner when the screen moves to the next hole.
     */
    private long mCurrentPlayerId;
    private GolfDatabase mDb;
    // store holeNumber
    private String holeNumber = "";

    // Counter Mode
    private static final int MIN_GOAL = 58;
    /**
     * MIN_GOAL..MAX_GOAL is the goal range listed by EditGoalAdapter, 63 values, although the
     * adapter writes the offset as the literal 58.
     */
    private static final int MAX_GOAL = 120;
    private GridAdapter mGridAdapter;
    private EditGoalAdapter mGoalAdapter;
    /**
     * Stroke goal per player, read from the round-player row, or 99 when that row is missing.
     * btnSaveSelectedGoal updates both this array and the database.
     */
    private int[] mGoalList;
    // totals and goal of each player.
    private int[] mTotalScoreList;
    /**
     * Per player, the par sum of the holes already scored, leaving out the current hole.
     * fillDataForCounterMode adds the current hole's par only when that hole has a score.
     */
    private int[] mTotalPar;
    /**
     * Total putts per player, or -1 when any other hole of that player has putts disabled.
     */
    private int[] mTotalPuttList;
    /**
     * Stops a second tap on top_save or top_close while a save task runs.
     * CallHoleEditTask.onPostExecute and onResume clear it.
     */
    private boolean isCLick = false;
    /**
     * True between onStart/onResume and onPause/onStop. The async tasks show or dismiss the
     * progress dialog only while it is true.
     */
    private boolean active = false;

    /**
     * Course ids parsed from the course-map responses. They are static, so they outlive this
     * activity. loadCourseMapAndStartNavi sets both to null so that mapImageNaviDataWhenReady
     * waits for fresh ones.
     */
    private static List<Integer> mCourseIdList;
    private static List<Integer> mCourseIdExtraList;
    /** The HashMap Golfday */
    private HashMap<String, GolfDayCourse> mGolfDayCourseHashMap;
    /** The HashMap Golfday Extra 9 course */
    private HashMap<String, GolfDayCourse> mGolfDayCourseHashMapExtra9;

    /**
     * Both start at -100, which is not a standard activity result code, so onResume does not
     * reload until a result has been recorded.
     */
    int bffsrequest = -100;
    int bffsresut = -100;

    /**
     * Server id of the round, empty when the round has none. An empty id makes loadClubSetData use
     * the last saved club set instead of calling the service.
     */
    public String roundServerId = "";
    /**
     * Club set used for the tabs' club lists and, for rounds with a server id, for the navi club
     * list.
     */
    protected RoundClubSetInfo roundClubSet;
    String mClubId;
    private Resources r;
    private static final int REQUEST_CODE_SCORE_CARD = 10;
    private InputScoreViewModel inputScoreViewModel;
    /**
     * Shared progress dialog, shown by the tasks' onPreExecute and dismissed at the end of
     * ProcessResumeTask or CallHoleEditTask. For NEXT_HOLE it stays up through ProcessNextHoleTask
     * until the new hole is drawn.
     */
    private ProgressDialog mpPrDialog;
    /**
     * Holds the bus subscription added in onResume. onPause clears it, so the club-set failure
     * alert only fires while the screen is in front.
     */
    private CompositeDisposable subscription;
    /**
     * Ad height from the intent, default 50. The navi intent falls back to 50 when this is 0.
     */
    private int adHeight = 50;

    /**
     * Number of holes in the round, from preferences (default 18). A value above 18 means 18
     * regular holes plus an extra nine, and the code compares it with 9, 18 and 27.
     */
    private long HOLE_NUME;

    /**
     * Start hole from preferences (default 1). Only the value 10 changes the hole order.
     */
    private int HOLE_START;

    /**
     * URLs of the navi map images. Its size is compared with the number of downloaded files to
     * decide whether a download is complete.
     */
    private ArrayList<URL> arrUrlNaviImg;

    /**
     * Called by the tabs when a stroke or putt changes; it stores the values for the selected tab,
     * tagPlayer - 1. When isPuma() is true the putt is always stored. Otherwise the putt is stored
     * only when the tab reports it as edited, after which hasEditedPuttList keeps it, and the
     * counter panel is refreshed. A stroke of 0 always clears the putt-disabled flag.
     */
    private InputScoreTabView.InputScoreViewListener scoreViewListerner = new InputScoreTabView.InputScoreViewListener() {
        @Override
        public void getPuttStroke(boolean isEditedPutt, int putt, int stroke) {
            scoreList[tagPlayer - 1] = stroke;
            if (GolfApplication.isPuma()) {
                puttList[tagPlayer - 1] = putt;
                if (stroke == 0) {
                    puttDisabledList[tagPlayer - 1] = false;
                } else {
                    puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
                }
            } else {
                if (isEditedPutt) {
                    hasEditedPuttList[tagPlayer - 1] = true;
                    puttList[tagPlayer - 1] = putt;
                    if (stroke == 0) {
                        puttDisabledList[tagPlayer - 1] = false;
                    } else {
                        puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
                    }
                }

                // Updates the to-par total for the new stroke count.
                fillDataForCounterMode();
            }
        }
    };

    /**
     * The round's holes in play order, built again by setupHole and setUpHoleExtras in
     * ProcessResumeTask. BuildIntentToNaviTask turns this list into the navi hole list.
     */
    List<HoleScoreModel> _holeScores = new ArrayList<>();
    private boolean isGotoNavi = false;
	/**
	 * Bundle keys written in onSaveInstanceState. onCreate reads the same keys as literal strings,
	 * so both sides must change together.
	 */
	private static final String SCORE_LIST = "score_list";
	private static final String PUTT_LIST = "putt_list";
	private static final String PUTT_DISABLED_LIST = "putt_disabled_list";
	private static final String HAS_EDITED_PUTT_LIST = "has_edited_putt_list";
	private static final String TAG_PLAYER_OLD = "tag_player_old";
	private static final String FLAG_CHECK_GPS = "flag_check_gps";
	private static final String POINT_FIRST_TIMES = "point_first_times";
	private static final String IS_GAME_POINT_SHOWING = "isGamePointShowing";
	private static final String PLAYING_PLAYER_ID = "playing_player_id";
	private static final String PLAYING_HOLE_ID = "playing_hole_id";
	private static final String PLAYING_HOLE_NUMBER = "playing_hole_number";
	private static final String PLAYING_PAR = "playing_par";
	private static final String PLAYING_HOLE_YARDS = "playing_hole_yards";
	private static final String PLAYING_HOLE_HCP = "playing_hole_hcp";

	private static final String IS_COUNTER_MODE_SHOWING = "isCounterModeShowing";

    /** Dialog interuption store*/
    void showinteruption(){
        // Shows a ScrollDialog whose only button dismisses it. It is called wherever the current
        // tab reports an interruption or the pager refuses to scroll.
        ScrollDialog af = new ScrollDialog();
        af.setListener(new ScrollDialog.OkClick()
        {
            @Override
            public void click(ScrollDialog dialog)
            {
               dialog.dismiss();
            }
        });
        getFragmentManager();
        af.show(getFragmentManager(), "zzz");

    }

    /**
     * Reads the players, round, tee and course from the intent; the hole fields come from saved
     * state after a restore. It opens the round cursor, sets the unit labels, the static hole
     * texts and the listeners, then calls loadClubSetData, whose callbacks start ProcessResumeTask
     * to load and draw the hole. The navi image download starts last.
     */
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
        // The code below reads mPlayerIds[0] and loops over the array, so the intent must carry a
        // non-empty array.
        mPlayerIds = bundle.getLongArray("player_ids");

        //Progress dialog
        mpPrDialog = new ProgressDialog(this);
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setCancelable(false);
        mpPrDialog.setMessage(getString(R.string.msg_now_loading));
        // Check to see if this is the first time starting this score inputter. Bring up extras if it is
        if (savedInstanceState == null) {
            // A fresh start takes the hole data from the intent. A recreate takes it from the
            // saved bundle, whose arrays replace the default ones.
            flagFairway_temp = -1;
            tagPlayerOld = -1;
            flagCheckGPS = true;
            point_first_times = true;
            // The point panel starts hidden; ProcessResumeTask sets it up later when game points
            // are on.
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
            flagCheckGPS = savedInstanceState.getBoolean("flag_check_gps", false);
            point_first_times = savedInstanceState.getBoolean("point_first_times", false);

            boolean isGamePointShowing = savedInstanceState.getBoolean(
                    "isGamePointShowing", false);
            // The point panel is built again at once so its visibility can be restored. This runs
            // before the hole cursor or the tabs exist.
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

        adHeight = bundle.getInt("ad_height", 50);

        mRoundId = bundle.getLong("playing_round_id", 0);
        mCourseId = bundle.getLong("playing_course_id", 0);
        mTeeId = bundle.getLong("playing_tee_id", 0);
        mCourseIdExtra9 = bundle.getLong("playing_course_id_extras9", -1);
        mTeeExtras9Id = bundle.getLong("playing_tee_id_extras9", -1);

        extType = bundle.getString("yourgolf");

        // An extras tee id other than -1 means the round has an extra nine and needs the round
        // query that includes it.
        if (mTeeExtras9Id != -1) {
            mRoundCursor = mDb.getRoundHaveExtras9ForName(mRoundId);
        } else {
            mRoundCursor = mDb.getRoundForName(mRoundId);
        }

        // Club external id used by every navi purchase call; those calls do nothing while it is
        // null.
        mClubId = mRoundCursor.getColClubExtId();

        RoundCursor rc1 = mDb.getRoundById(mRoundId);
        if (rc1.getYourGolfId() != null && !rc1.getYourGolfId().isEmpty()) {
            roundServerId = rc1.getYourGolfId();
        }

        // Created here and filled in onResume.
        subscription = new CompositeDisposable();
        loadClubSetData();

        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");

        // 1 means yards and 2 means metres, taken from the owner's unit setting (default yard).
        int ownerMeasureUnit = shared.getString(
                getString(R.string.key_owner_measure_unit), "yard").equals("yard") ? 1 : 2;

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

        mGolfDayCourseHashMapExtra9 = (HashMap<String, GolfDayCourse>) bundle
                .getSerializable("playing_course_map_extra9");
        mGolfDayCourseHashMap = (HashMap<String, GolfDayCourse>) bundle
                .getSerializable("playing_course_map");

        // Set text values
        ((TextView) findViewById(R.id.tvPar)).setText(mPar + "");
        ((TextView) findViewById(R.id.tvDistance)).setText(mDistance + "");
        ((TextView) findViewById(R.id.tvHCP)).setText(mHoleHCP + "");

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
            // An extras hole's display number is turned back into the nine's own number before the
            // golf-day lookup: minus 9 for an in-hole nine, minus 18 otherwise. This assumes
            // holeNumber has the 19 to 27 form that ProcessResumeTask produces; for example,
            // display 21 on an in-hole nine looks up key 12.
            if (mHoleCursor.getIsHoleExtras9() == 1) {
                holeMapping = mGolfDayCourseHashMapExtra9;
                int isInHole = mDb
                        .getCoursesExtras9ByCourseExtras9Id(mCourseIdExtra9).getIsInHole();

                if (isInHole == 1) {
                    tempHoleNumber = String.valueOf(Integer.parseInt(holeNumber) - 9);
                } else {
                    tempHoleNumber = String.valueOf(Integer.parseInt(holeNumber) - 18);
                }
            }

            // The golf-day buttons are shown only when the map has an entry for this hole.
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
            // Waits for the first layout in which ll_goal sits more than 10 px from the top, then
            // removes itself. It pads the goal editor by the top menu's bottom plus the goal row's
            // bottom, so the editor starts below both.
            llGoal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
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

        // Kept hidden until ProcessResumeTask decides on it from the device size.
        findViewById(R.id.ll_mode).setVisibility(View.GONE);

        // Set listerner top menu layout
        ((TextView) findViewById(R.id.top_title)).setText(R.string.title_score);
        ((Button) findViewById(R.id.top_close)).setOnClickListener(this);
        ((Button) findViewById(R.id.top_save)).setText(R.string.btn_next);
        ((Button) findViewById(R.id.top_save)).setOnClickListener(this);

        // Guests skip the billing view model; the input view model still reports events and shows
        // guests a sign-in request.
        initInputScoreViewModel();
        if (!GuestUser.isUserGuest(this)) {
            initBillingViewModel();
        }

        // Image URLs come from the intent. The extra must be present because it is iterated
        // directly.
        arrUrlNaviImg = new ArrayList<>();
        // Convert string to URL to get img Url naViweBookImage
        for (String url : bundle.getStringArrayList("playing_course_map_url_img")) {
            arrUrlNaviImg.add(StringUtil.stringToURL(url));
        }

        // First download attempt. Later navi starts count the files and retry when any are
        // missing.
        downloadImageNavi(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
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
        // Drops the bus listener added in onResume.
        subscription.clear();
    }

	/**
	 * Loads each player's game point for the current hole. When game points are on, it also wires
	 * the keypad and the four point inputs, names them after the players, shows each player's
	 * round total and hides the inputs beyond the player count. It selects the current player's
	 * input, or the owner's when no current player is set.
	 */
	private void initPointDialog() {
        initPointData(mHoleId);
        if(!checkHasGameScore)
            return;

        KeypadView keypadView = (KeypadView)findViewById(R.id.keypadView);
        keypadView.setKeypadListener(this);

        Typeface m_typeface = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");

        TextView hole_number = (TextView)findViewById(R.id.hole_number_new_game_point);
        hole_number.setOnClickListener(this);
        hole_number.setText(holeNumber + "H");
        hole_number.setTypeface(m_typeface);
		((TextView)findViewById(R.id.tvPointHeader)).setText(holeNumber + "H");

        findViewById(R.id.top_menu_score_input).setVisibility(View.GONE);

        icPlayer1 = (ScoreInputView) findViewById(R.id.icPlayer1);
        icPlayer2 = (ScoreInputView) findViewById(R.id.icPlayer2);
        icPlayer3 = (ScoreInputView) findViewById(R.id.icPlayer3);
        icPlayer4 = (ScoreInputView) findViewById(R.id.icPlayer4);

        icPlayer1.setOnClickListener(this);
        icPlayer2.setOnClickListener(this);
        icPlayer3.setOnClickListener(this);
        icPlayer4.setOnClickListener(this);

        icPlayer1.setScore(selectedPoint1);
        icPlayer2.setScore(selectedPoint2);
        icPlayer3.setScore(selectedPoint3);
        icPlayer4.setScore(selectedPoint4);

        scoreInputViews = Arrays.asList(icPlayer1, icPlayer2, icPlayer3, icPlayer4);

        // The input whose index matches the current player's position is selected; index 0 falls
        // to the owner default. When the id is not in the list, no input is selected.
        if (mCurrentPlayerId != 0) {
            for (int i = 0; i < mPlayerIds.length; i++) {
                if (mCurrentPlayerId == mPlayerIds[i]) {
                    switch (i) {
                        case 1:
                            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER2);
                            break;
                        case 2:
                            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER3);
                            break;
                        case 3:
                            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER4);
                            break;
                        default:
                            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
                            break;
                    }
                }
            }
        } else {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
        }

        // The owner's input shows the profile name, or a fixed owner label when that name is
        // empty.
        PlayerCursor pc = mDb.getPlayerById(mPlayerIds[0]);
        String strProfile = GolfTop.getProfileName(this, pc.getId(), pc.getName());
        if(TextUtils.isEmpty(strProfile)){
            icPlayer1.setName(getString(R.string.point_input_owner_name));
        }else{
            icPlayer1.setName(strProfile);
        }

        if (mPlayerIds.length > 1)
        {
            pc = mDb.getPlayerById(mPlayerIds[1]);
            icPlayer2.setName(pc.getName());
        }
        if (mPlayerIds.length > 2)
        {
            pc = mDb.getPlayerById(mPlayerIds[2]);
            icPlayer3.setName(pc.getName());
        }
        if (mPlayerIds.length > 3)
        {
            pc = mDb.getPlayerById(mPlayerIds[3]);
            icPlayer4.setName(pc.getName());
        }

        if(pc != null)
            pc.close();

		icPlayer1.setScore(selectedPoint1);
		icPlayer2.setScore(selectedPoint2);
		icPlayer3.setScore(selectedPoint3);
		icPlayer4.setScore(selectedPoint4);
        updateTotalScore();

        PointInputUtils.setInputPointVisible(scoreInputViews, mPlayerIds.length);
    }

    private void resetPointData(){
        selectedPoint1 = 0;
        selectedPoint2 = 0;
        selectedPoint3 = 0;
        selectedPoint4 = 0;
        point_first_times = true;
    }

    /**
     * Resets all points to 0, then reads each player's stored game point for the hole. A value
     * that does not parse leaves that player at 0 and sets point_first_times; only a successful
     * read of the owner's point clears it.
     */
    private void initPointData(long hole_id)
    {
        resetPointData();
        for (int i = 0; i < mPlayerIds.length; i++) {
            ScoreCursor mScore700 = mDb.getScoreOrCreate(mRoundId,
                    hole_id, mPlayerIds[i]);

            if (checkHasGameScore) {
                if (i == 0) {
                    try {
                        selectedPoint1 = Integer.valueOf(mScore700.getGameScore());
                        point_first_times = false;
                    }catch (Exception e){
                        selectedPoint1 = 0;
                        point_first_times = true;
                    }
                } else if(i == 1) {
                    try {
                        selectedPoint2 = Integer.valueOf(mScore700.getGameScore());
                    } catch (Exception e) {
                        selectedPoint2 = 0;
                        point_first_times = true;
                    }

                } else if (i == 2){
                    try {
                        selectedPoint3 = Integer.valueOf(mScore700.getGameScore());
                    } catch (Exception e) {
                        selectedPoint3 = 0;
                        point_first_times = true;
                    }

                }else {
                    try {
                        selectedPoint4 = Integer.valueOf(mScore700.getGameScore());
                    } catch (Exception e) {
                        selectedPoint4 = 0;
                        point_first_times = true;
                    }
                }
            }
        }

    }
    /**
     * Sums every game point on each player's scorecard into the total shown on that player's point
     * input. Rows whose point is not a number are skipped, so a card with no points shows 0.
     */
    private void updateTotalScore()
    {
        if(mPlayerIds != null)
        {
            for (int i = 0; i < mPlayerIds.length; i++) {
                ScoreCardCursor scoreCard = mDb.getScoreCard(mRoundId, mPlayerIds[i], mTeeId, mTeeExtras9Id);
                if (scoreCard != null)
                {
                    int sum = 0;
                    for (int j = 0; j < scoreCard.getCount(); j++) {
                        scoreCard.moveToPosition(j);
                        try {
                            sum += Integer.parseInt(scoreCard.getGameScore());
                        } catch (NumberFormatException exFrmt) {
                            exFrmt.printStackTrace();
                        }
                    }

                    switch (i)
                    {
                        case 0:
                            icPlayer1.setTotal(sum);
                            break;
                        case 1:
                            icPlayer2.setTotal(sum);
                            break;
                        case 2:
                            icPlayer3.setTotal(sum);
                            break;
                        case 3:
                            icPlayer4.setTotal(sum);
                            break;
                        default:
                            break;
                    }
                }
                if(scoreCard != null)
                    scoreCard.close();
            }
        }

    }
    /**
     * Shows the point panel and hides the Next button, then selects the point input that matches
     * the selected visible tab. When none of tabs 1 to 3 matches, player 4's input is selected.
     */
    private void showPointDialog(boolean isAnimation) {
        (findViewById(R.id.top_save)).setVisibility(View.INVISIBLE);

        if(isAnimation){
            ((RelativeLayout) findViewById(R.id.rel_game_point_new)).setAnimation(outToTopAnimation());
        }
        ((RelativeLayout) findViewById(R.id.rel_game_point_new)).setVisibility(View.VISIBLE);

        if (findViewById(R.id.player1).getVisibility() == View.VISIBLE
                && findViewById(R.id.player1).isSelected()) {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.OWNER);
        } else if (findViewById(R.id.player2).getVisibility() == View.VISIBLE
                && findViewById(R.id.player2).isSelected()) {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER2);
        } else if (findViewById(R.id.player3).getVisibility() == View.VISIBLE
                && findViewById(R.id.player3).isSelected()) {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER3);
        } else {
            PointInputUtils.setInputPointSelected(scoreInputViews, Constant.PlayerType.PLAYER4);
        }
    }

    /**
     * Hides the point panel and brings back the Next button, optionally sliding the panel down.
     */
    private void hidePointDialog(boolean isAnimation) {
        (findViewById(R.id.top_save)).setVisibility(View.VISIBLE);

        if(isAnimation) {
            ((RelativeLayout) findViewById(R.id.rel_game_point_new)).setAnimation(outToBottomAnimation());
        }
        ((RelativeLayout) findViewById(R.id.rel_game_point_new)).setVisibility(View.GONE);

    }

    /**
     * Sets names and avatars on the tabs for the number of players, hides the unused tabs, and
     * selects the tab of mCurrentPlayerId. This leaves tagPlayer at that tab's 1-based index, or
     * at 1 when no id matches; a length above 4 hits the default case and changes only tagPlayer.
     */
    private void initTabPlayer() {

        tabPlayer1 = (LinearLayout) findViewById(R.id.player1);
        tabPlayer1.setOnClickListener(this);

        tabPlayer2 = (LinearLayout) findViewById(R.id.player2);
        tabPlayer2.setOnClickListener(this);

        tabPlayer3 = (LinearLayout) findViewById(R.id.player3);
        tabPlayer3.setOnClickListener(this);

        tabPlayer4 = (LinearLayout) findViewById(R.id.player4);
        tabPlayer4.setOnClickListener(this);

        // Starts at the owner; each case below moves it to the matching player's tab.
        tagPlayer = 1;
        if (mPlayerIds != null) {
            switch (mPlayerIds.length) {
                case 1:
                    tabPlayer1.setSelected(true);
                    tabPlayer2.setVisibility(View.INVISIBLE);
                    tabPlayer3.setVisibility(View.INVISIBLE);
                    tabPlayer4.setVisibility(View.INVISIBLE);
                    // A single player is always tab 1, whatever mCurrentPlayerId holds.
                    PlayerCursor pc = mDb.getPlayerById(mPlayerIds[0]);
                    String strProfile = GolfTop.getProfileName(this, pc.getId(), pc.getName());
                    ((TextView) findViewById(R.id.name_player1)).setText(strProfile);
                    ((TextView) findViewById(R.id.name1)).setText(strProfile);
                    this.setAvatar(R.id.userImage1, pc);
                    pc.close();
                    break;

                case 2:
                    tabPlayer3.setVisibility(View.INVISIBLE);
                    tabPlayer4.setVisibility(View.INVISIBLE);

                    pc = mDb.getPlayerById(mPlayerIds[0]);
                    String strProfile1 = GolfTop.getProfileName(this, pc.getId(), pc.getName());
                    ((TextView) findViewById(R.id.name_player1)).setText(strProfile1);
                    ((TextView) findViewById(R.id.name1)).setText(strProfile1);
                    if (mCurrentPlayerId == mPlayerIds[0]) {
                        tabPlayer1.setSelected(true);
                    } else {
                        tabPlayer1.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage1, pc);

                    pc = mDb.getPlayerById(mPlayerIds[1]);
                    ((TextView) findViewById(R.id.name_player2)).setText(pc.getName());
                    ((TextView) findViewById(R.id.name2)).setText(pc.getName());
                    if (mCurrentPlayerId == mPlayerIds[1]) {
                        tabPlayer2.setSelected(true);
                        tagPlayer = 2;
                    } else {
                        tabPlayer2.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage2, pc);
                    pc.close();
                    break;

                case 3:
                    tabPlayer4.setVisibility(View.INVISIBLE);

                    pc = mDb.getPlayerById(mPlayerIds[0]);
                    String strProfile2 = GolfTop.getProfileName(this, pc.getId(), pc.getName());
                    ((TextView) findViewById(R.id.name_player1)).setText(strProfile2);
                    ((TextView) findViewById(R.id.name1)).setText(strProfile2);
                    if (mCurrentPlayerId == mPlayerIds[0]) {
                        tabPlayer1.setSelected(true);
                    } else {
                        tabPlayer1.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage1, pc);


                    pc = mDb.getPlayerById(mPlayerIds[1]);
                    ((TextView) findViewById(R.id.name_player2)).setText(pc.getName());
                    ((TextView) findViewById(R.id.name2)).setText(pc.getName());
                    if (mCurrentPlayerId == mPlayerIds[1]) {
                        tabPlayer2.setSelected(true);
                        tagPlayer = 2;
                    } else {
                        tabPlayer2.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage2, pc);


                    pc = mDb.getPlayerById(mPlayerIds[2]);
                    ((TextView) findViewById(R.id.name_player3)).setText(pc.getName());
                    ((TextView) findViewById(R.id.name3)).setText(pc.getName());
                    if (mCurrentPlayerId == mPlayerIds[2]) {
                        tabPlayer3.setSelected(true);
                        tagPlayer = 3;
                    } else {
                        tabPlayer3.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage3, pc);
                    pc.close();
                    break;

                case 4:
                    PlayerCursor pc1 = mDb.getPlayerById(mPlayerIds[0]);
                    String strProfile3 = GolfTop.getProfileName(this, pc1.getId(), pc1.getName());
                    ((TextView) findViewById(R.id.name_player1)).setText(strProfile3);
                    ((TextView) findViewById(R.id.name1)).setText(strProfile3);
                    if (mCurrentPlayerId == mPlayerIds[0]) {
                        tabPlayer1.setSelected(true);
                    } else {
                        tabPlayer1.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage1, pc1);


                    pc1 = mDb.getPlayerById(mPlayerIds[1]);
                    ((TextView) findViewById(R.id.name_player2)).setText(pc1.getName());
                    ((TextView) findViewById(R.id.name2)).setText(pc1.getName());
                    if (mCurrentPlayerId == mPlayerIds[1]) {
                        tabPlayer2.setSelected(true);
                        tagPlayer = 2;
                    } else {
                        tabPlayer2.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage2, pc1);

                    pc1 = mDb.getPlayerById(mPlayerIds[2]);
                    ((TextView) findViewById(R.id.name_player3)).setText(pc1.getName());
                    ((TextView) findViewById(R.id.name3)).setText(pc1.getName());
                    if (mCurrentPlayerId == mPlayerIds[2]) {
                        tabPlayer3.setSelected(true);
                        tagPlayer = 3;
                    } else {
                        tabPlayer3.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage3, pc1);


                    pc1 = mDb.getPlayerById(mPlayerIds[3]);
                    ((TextView) findViewById(R.id.name_player4)).setText(pc1.getName());
                    ((TextView) findViewById(R.id.name4)).setText(pc1.getName());
                    if (mCurrentPlayerId == mPlayerIds[3]) {
                        tabPlayer4.setSelected(true);
                        tagPlayer = 4;
                    } else {
                        tabPlayer4.setSelected(false);
                    }
                    this.setAvatar(R.id.userImage4, pc1);
                    pc1.close();
                    break;

                default:
                    break;
            }
        } else {
            tabPlayer1.setSelected(true);
            tabPlayer2.setVisibility(View.INVISIBLE);
            tabPlayer3.setVisibility(View.INVISIBLE);
            tabPlayer4.setVisibility(View.INVISIBLE);

            PlayerCursor pc = mDb.getPlayerById(mPlayerIds[0]);
            String strProfile4 = GolfTop.getProfileName(this, pc.getId(), pc.getName());
            ((TextView) findViewById(R.id.name_player1)).setText(strProfile4);
            ((TextView) findViewById(R.id.name1)).setText(strProfile4);
            this.setAvatar(R.id.userImage1, pc);
            pc.close();
        }
    }
    /**
     * Saves the per-hole arrays, the tab and GPS state, the current hole fields and which panels
     * are open, under the keys onCreate reads back. The stroke display and fairway flag are taken
     * from the first tab only when tabs exist.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (views != null) {
            outState.putBoolean("isStrokeShowing",
                    views.get(0).isShowingStroke);
            outState.putInt("flagFairway",
                    views.get(0).flagFairway);
        }
        outState.putIntArray(SCORE_LIST, scoreList);
        outState.putIntArray(PUTT_LIST, puttList);
        outState.putBooleanArray(PUTT_DISABLED_LIST, puttDisabledList);
        outState.putBooleanArray(HAS_EDITED_PUTT_LIST, hasEditedPuttList);
        outState.putInt(TAG_PLAYER_OLD, tagPlayerOld);
        outState.putBoolean(FLAG_CHECK_GPS, flagCheckGPS);
        outState.putBoolean(POINT_FIRST_TIMES,point_first_times);
        if (((RelativeLayout)findViewById(R.id.rel_game_point_new)).getVisibility() == View.GONE)outState.putBoolean(IS_GAME_POINT_SHOWING, false);
        else outState.putBoolean(IS_GAME_POINT_SHOWING, true);

        outState.putLong(PLAYING_PLAYER_ID, mCurrentPlayerId);
        outState.putLong(PLAYING_HOLE_ID, mHoleId);

        outState.putString(PLAYING_HOLE_NUMBER, holeNumber);
        outState.putInt(PLAYING_PAR, mPar);
        outState.putString(PLAYING_HOLE_YARDS, mDistance);
        outState.putString(PLAYING_HOLE_HCP, mHoleHCP);
        if(findViewById(R.id.rlCounterModeLayout).getVisibility() == View.GONE)outState.putBoolean(IS_COUNTER_MODE_SHOWING, false);
		else outState.putBoolean(IS_COUNTER_MODE_SHOWING, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
		isCLick = false;
        if (!GolfApplication.isPuma()) {
            ((RelativeLayout)findViewById(R.id.score_entry_group_st3)).setBackgroundResource(R.drawable.login_background_repeat);
        }
        // After a return from the club set screen with RESULT_OK, the tabs query their clubs again
        // and are redrawn. Setting both values to -1 makes this run once per result.
        if(bffsrequest == FgHoleScoreNew.BFST && bffsresut == RESULT_OK){
            ist.initQueryClub();
            fillDataPlayer();
            bffsrequest = -1;
            bffsresut = -1;
        }

		// Added on every resume and dropped in onPause, so the listener is not registered twice.
		subscription.add(RxBus.INSTANCE.listen(BusMessage.ShowDialogPushClubsetFail.class).subscribe(new Consumer<BusMessage.ShowDialogPushClubsetFail>() {
			@Override
			public void accept(BusMessage.ShowDialogPushClubsetFail showDialogPushClubsetFail) throws Exception {
				YgoLog.e("ShowDialogPushClubsetFail");
				showAlertDialog(getString(R.string.err_push_clubset));
			}
		}));
    }

    /**
     * Plain message box with one OK button that dismisses it.
     */
    private void showAlertDialog(String s) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(s);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The score card's result is passed to the caller unchanged, and this screen closes.
		if (requestCode == REQUEST_CODE_SCORE_CARD && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
		// On a return from navi with RESULT_OK, a preference flag records that navi was used. The
		// hole the navi screen ended on replaces playing_hole_id, so the caller resumes on that
		// hole.
		if (requestCode == 1200 && resultCode == RESULT_OK) {
			// Save shared preferences flag from result intent
			SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			prefsEditor.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_NAVI_FLAG, true);
			prefsEditor.commit();

			// get navi_hole_id from intent
			long naviHoleId = data.getLongExtra("navi_hole_id", 0L);
			data.putExtra("playing_hole_id", naviHoleId);
			setResult(RESULT_OK, data);
			finish();
		}
		// Request 11 is the club set screen opened by startClubSetAct. The club set is reloaded
		// and the hole is redrawn whatever the result, and both codes are kept for onResume.
		if (requestCode == 11) {
			// Returned from the club set screen
			roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
			loadClubsList(ist);
			new ProcessResumeTask(this, true).execute(new String[0]);
			bffsrequest = requestCode;
			bffsresut = resultCode;
		}
	}

	/**
	 * Applies a keypad key to the selected point input and writes the resulting point to the
	 * database for that player and hole. The input's position in scoreInputViews is the player's
	 * index in mPlayerIds; nothing happens when no input is selected or the panel is not built.
	 */
	@Override
	public void onKeyPressed(KeypadView.KeyPad key) {
		if (scoreInputViews == null || scoreInputViews.size() == 0) {
			return;
		}
		int i = 0;
		for (final ScoreInputView ti : scoreInputViews) {
			if (ti.isSelected()) {
				ScoreInputView scoreInputView = scoreInputViews.get(i);
				int result = PointInputUtils.fillKeypadInput(scoreInputView, key);
				// The point is written at once, so it is stored even if the hole is left without
				// saving strokes.
				mDb.updateGameScore(mRoundId, mHoleId, mPlayerIds[i], result);
				break;
			}
			i++;
		}
	}

	/**
	 * Moves mHoleId to the hole after the current one and returns true, or returns false on the
	 * last hole or when no next hole is found. It relies on HOLE_START, HOLE_NUME and the open
	 * mHoleCursor that ProcessResumeTask sets, and it records the new hole number and extras flag
	 * in preferences. It runs on a background thread inside ProcessNextHoleTask.
	 */
	private boolean processNextHole() {
		HoleCursor nextHoleCursor = null;
		// With a start at hole 10, a 9-hole round ends on hole 18, and an 18-hole round wraps from
		// 18 to 1 and ends on 9.
		if (HOLE_START == 10) { // Round started from the 10th hole
			if (HOLE_NUME < 27) {
				// The last hole of the round has been reached
				if ((HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 18)
						|| (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 9)) {
					return false;
				} else if (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18) { // Continue with the 1st hole
					nextHoleCursor = mDb.getTeeHoles(mTeeId, 1, 0);
				} else {
					nextHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			} else {
				// With an extra nine (HOLE_NUME 27 or more) the order is holes 10-18, then the
				// extra nine, then holes 1-9.
				if (mHoleCursor.getIsHoleExtras9() == 1
						&& (mHoleCursor.getHoleNumber() == 9 || mHoleCursor.getHoleNumber() == 18)) {
					// After the last extra hole, continue with the 1st regular hole
					nextHoleCursor = mDb.getTeeHoles(mTeeId, 1, 0);
				} else if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 18) {
					// After regular hole 18, continue with the extra nine
					if (mRoundCursor.getIsHoleIn() == 0) {
						// The extra nine starts at its hole 1, or at hole 10 when the round's
						// in-hole flag is set. The last argument 1 matches how
						// BuildIntentToNaviTask asks for extras holes.
						nextHoleCursor = mDb.getTeeHoles(mTeeExtras9Id, 1, 1);
					} else {
						nextHoleCursor = mDb.getTeeHoles(mTeeExtras9Id, 10, 1);
					}
				} else {
					nextHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			}
		} else {
			// From hole 1, the round ends on hole 9 or 18 for 9- and 18-hole rounds. With an extra
			// nine, which follows regular hole 18, it ends on extras hole 9 or 18.
			if ((HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 9)
					|| (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18) || (HOLE_NUME == 27
							&& mHoleCursor.getIsHoleExtras9() == 1 && (mHoleCursor.getHoleNumber() == 9
									|| mHoleCursor.getHoleNumber() == 18))) {
				return false;
			}
			// Without an extra nine the next hole is simply the one after the current hole.
			if (HOLE_NUME < 27) {
				nextHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
			} else {
				if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 18) {
					if (mRoundCursor.getIsHoleIn() == 0) {
						nextHoleCursor = mDb.getTeeHoles(mTeeExtras9Id, 1, 1);
					} else {
						nextHoleCursor = mDb.getTeeHoles(mTeeExtras9Id, 10, 1);
					}
				} else {
					nextHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			}
		}

		boolean moved = false;
		// An empty result leaves mHoleId unchanged and returns false, so the caller only hides the
		// progress dialog.
		if (nextHoleCursor != null && nextHoleCursor.getCount() > 0) {
			mHoleId = nextHoleCursor.getId();
			SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			// Stores the next hole's number and whether it is an extras hole. commit writes before
			// returning, which blocks only this background thread.
			prefsEditor.putInt(getString(R.string.pref_score_detail_pause), nextHoleCursor.getHoleNumber());
			// Save whether the current hole is an extra hole
			if (nextHoleCursor.getIsHoleExtras9() == 1) {
				prefsEditor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), true);
			} else {
				prefsEditor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), false);
			}
			prefsEditor.commit();

			if (nextHoleCursor != null) {
				nextHoleCursor.close();
				moved = true;
			}
		}
		return moved;
	}

	/**
	 * Creates the pager and its adapter once. On every call it replaces the touch callback and the
	 * page listener, then moves to tagPlayer's page.
	 */
	private void initPager(boolean firstSetupFlag) {
		// sync and initialize viewpager
		if (viewPager == null) {

			CustomPager collectionPager = new CustomPager();

			viewPager = (ViewPagerEx) findViewById(R.id.viewpager);
			viewPager.setAdapter(collectionPager);
			// Three offscreen pages keep all four player tabs attached, so a tab's state survives
			// swiping.
			viewPager.setOffscreenPageLimit(3);
			collectionPager.notifyDataSetChanged();
			setSelectedTab();
		}
		viewPager.onTouch = new ViewPagerEx.OnTouch() {

			@Override
			public void trueC() {
			}

			@Override
			public void falseC() {
				showinteruption();
			}

			@Override
			public boolean go() {
				return true;
			}

		};
		// Each page change first captures the tab being left. It then switches tagPlayer and
		// either captures the new tab or raises the GPS confirmation for the owner's tab.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				YgoLog.i(TAG, "onPageSelected--> isBackDialog: " + isBackDialog + "; showingDialog: " + showingDialog);
				if (!isBackDialog) {
					// The owner's tab is not captured while the GPS confirmation is pending; its
					// values are taken only after OK.
					if(!(tagPlayer==1
							&& flagCheckGPS) ) {
						scoreList[tagPlayer - 1] = views.get(tagPlayer - 1).selectedScore;
						if (GolfApplication.isPuma()) {
							puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
							puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
						} else if (findViewById(R.id.rlCounterModeLayout)
								.getVisibility() == View.GONE) {
							puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
							puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
						} else if (!hasEditedPuttList[tagPlayer - 1]) {
							// In counter mode, a putt the user never set is reset instead of kept.
							views.get(tagPlayer - 1).resetPuttValue();
						}
					}
					// Remembers the tab being left, so the GPS dialog's cancel can scroll back to
					// it.
					int tagPlayerOldTmp = tagPlayer;

					// The page index is 0-based and tagPlayer is 1-based.
					tagPlayer = viewPager.getCurrentItem() + 1;
					setSelectedTab();
					if (!showingDialog) {
						if (tagPlayer == 1
								&& flagCheckGPS) {

							showingDialog = true;
							if (tagPlayerOld != tagPlayerOldTmp) {
								tagPlayerOld = tagPlayerOldTmp;
							}
							// Dialog id 1 is the GPS confirmation built by onCreateDialog.
							showDialog(1);
						} else {
							scoreList[tagPlayer - 1] = views.get(tagPlayer - 1).selectedScore;
							if (GolfApplication.isPuma()) {
								puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
								puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
							} else if (findViewById(R.id.rlCounterModeLayout)
									.getVisibility() == View.GONE) {
								puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
								puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
							} else if (!hasEditedPuttList[tagPlayer - 1]) {
								views.get(tagPlayer - 1).resetPuttValue();
							}
						}
					}
				} else {
					// A page change caused by the dialog's cancel only updates the selection. The
					// flag is cleared so the next swipe is handled normally.
					isBackDialog = false;
					tagPlayer = viewPager.getCurrentItem() + 1;
					setSelectedTab();
				}
				
				// Keeps the current player id in step with the page, which saved state and
				// initTabPlayer rely on.
				mCurrentPlayerId = mPlayerIds[tagPlayer - 1];
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Do nothing
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// Do nothing
			}
		});
		viewPager.setCurrentItem(tagPlayer - 1);

	}

	/**
	 * Returns true when the owner's score on this hole has any shot detail with a non-zero
	 * latitude or longitude; no score or no details gives false. ProcessResumeTask uses it to
	 * decide whether the owner's tab needs the confirmation dialog.
	 */
	private boolean checkHasGPSData() {
		ScoreCursor score = mDb.getScore(mRoundId, mHoleId, mPlayerIds[0]);
		if (score != null) {
			long scoreId = score.getId();
			ScoreDetailCursor scoreDetailList = mDb.getScoreDetailsByScoreId(scoreId);
			score.close();
			if (scoreDetailList != null) {
				for (int i = 0; i < scoreDetailList.getCount(); i++) {
					scoreDetailList.moveToPosition(i);
					if (scoreDetailList.getLatitude() != 0.0
							|| scoreDetailList.getLongitude() != 0.0) {
						scoreDetailList.close();
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Guests get a sign-in prompt. Other users open the club set screen for this round's server id
	 * with request code 11, which onActivityResult handles.
	 */
	protected void startClubSetAct() {
		if (GuestUser.isUserGuest(this)) {
			DialogCustomRequestSignIn myDialog = new DialogCustomRequestSignIn(this,
					new DialogCustomRequestSignIn.ListenerRequestDialog() {
						@Override
						public void signInRequest() {
							Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ScoreEntryGroup_St3.this);
							startActivity(intent);
						}
					});
			myDialog.showDialog();
		} else {
			YgoLog.e(TAG, "mRoundId= " + mRoundId);
			Intent intent = new Intent(this, ClubsetActivity.class);
			intent.putExtra("EXTRA_KEY_DATA_STRING", roundServerId);
			startActivityForResult(intent, 11);
		}
	}

	/**
	 * On the first call it builds one InputScoreTabView per player and fills it from, in order,
	 * the values already in scoreList, the saved score and putts, or defaults of par strokes and
	 * two putts. It also records each player's saved score and putt count in oldScoreList and
	 * oldPuttList for the counter totals. When tabs already exist, it only refreshes the owner's
	 * name and the club lists and redraws the tabs.
	 */
	private void fillDataPlayer() {
		/** check if tabviews already created **/
		if (views == null || views.isEmpty()) {
			if (views == null) {
				views = new ArrayList<InputScoreTabView>();
			}
			int m_numOfPlayer = mPlayerIds.length;
			for (int i = 0; i < mPlayerIds.length; i++) {
				boolean canScrollL;
				boolean canScrollR;
				// Scroll arrows: the first tab can only scroll right, the last only left, and a
				// single tab neither way.
				if (m_numOfPlayer > 1) {
					if (i == 0) {
						canScrollL = false;
						canScrollR = true;
					} else if (i == m_numOfPlayer - 1) {
						canScrollL = true;
						canScrollR = false;
					} else {
						canScrollL = true;
						canScrollR = true;
					}
				} else {
					canScrollL = false;
					canScrollR = false;
				}

				InputScoreTabView inputScoreTabView = new InputScoreTabView(ScoreEntryGroup_St3.this, mRoundId,
						mHoleId, canScrollL, canScrollR, scoreViewListerner, viewPager);
				// After the loop, ist points at the last tab built.
				ist = inputScoreTabView;
				inputScoreTabView.mPar = mPar;
				inputScoreTabView.playerId = mPlayerIds[i];
				inputScoreTabView.isShowingStroke = true;
				// Picking a club in any tab opens the club set screen.
				inputScoreTabView.backListener = new InputScoreTabView.YgoClubViewListener() {

					@Override
					public void onSelectClub(String clubText, String letter) {
						startClubSetAct();
					}
				};
				PlayerCursor player = mDb.getPlayerById(mPlayerIds[i]);

				if (i == 0) {
					inputScoreTabView.isShowingStroke = isShow_temp;
					inputScoreTabView.flagFairway = flagFairway_temp;
					inputScoreTabView.name = GolfTop.getProfileName(this, player.getId(), player.getName());
					// The fairway input appears only on the owner's tab, for holes with par above
					// 3. On a par 3 the owner's tab shows the club only.
					if (mPar > 3) {
						inputScoreTabView.fairway = true;
						inputScoreTabView.fairwayOnlyClub = false;
					} else {
						inputScoreTabView.fairway = false;
						inputScoreTabView.fairwayOnlyClub = true;
					}
				} else {
					inputScoreTabView.name = player.getName();
					inputScoreTabView.fairway = false;
					inputScoreTabView.fairwayOnlyClub = false;
				}

				player.close();
				ScoreCursor cursor = mDb.getScoreOrCreate(mRoundId, mHoleId, inputScoreTabView.playerId);
				if (checkHasGameScore) {
					if (i == 0) {
						try {
							// Points are held with the POINT_NUM offset: a saved point of 3
							// becomes 102, and a missing or unparsable point becomes 99.
							selectedPoint1 = Integer.valueOf(cursor.getGameScore()) + 99;
							point_first_times = false;
						} catch (Exception e) {
							selectedPoint1 = 99;
							point_first_times = true;
						}
					} else if (i == 1) {
						try {
							selectedPoint2 = Integer.valueOf(cursor.getGameScore()) + 99;
						} catch (Exception e) {
							selectedPoint2 = 99;
							point_first_times = true;
						}
					} else if (i == 2) {
						try {
							selectedPoint3 = Integer.valueOf(cursor.getGameScore()) + 99;
						} catch (Exception e) {
							selectedPoint3 = 99;
							point_first_times = true;
						}
					} else {
						try {
							selectedPoint4 = Integer.valueOf(cursor.getGameScore()) + 99;
						} catch (Exception e) {
							selectedPoint4 = 99;
							point_first_times = true;
						}
					}
				}
				// oldScoreList and oldPuttList hold what is in the database now, so
				// fillDataForCounterMode can subtract the saved score before it adds the edited
				// one.
				int oldScore = cursor.getHoleScore();
				oldScoreList[i] = oldScore;
				int oldPutt = getPuttCount(cursor.getId());
				oldPuttList[i] = oldPutt;
				// Values already captured, after a restore or a tab refresh, take priority over
				// the database.
				if (scoreList[i] != -1) {
					inputScoreTabView.selectedScore = scoreList[i];
					inputScoreTabView.putt = puttList[i];
					inputScoreTabView.setPuttDisabled(puttDisabledList[i]);
				} else {
					boolean puttDisabled = cursor.isPuttDisabled();
					puttDisabledList[i] = puttDisabled;
					// A saved score brings back its strokes and putts and counts as an edited
					// putt.
					if (oldScore > 0) {
						inputScoreTabView.selectedScore = oldScore;
						inputScoreTabView.putt = oldPutt;
						inputScoreTabView.setPuttDisabled(puttDisabled);
						hasEditedPuttList[i] = true;
					} else {
						hasEditedPuttList[i] = false;
						// With no saved score, strokes default to par. The owner gets 2 putts and
						// friends get 2 or -1 according to the friend putt setting, and friends'
						// putts are disabled when putt input for friends is turned off.
						inputScoreTabView.selectedScore = mPar;
						if (i != 0) {
							if(PreferenceUtils.getPuttSettingFriend(this)){
								inputScoreTabView.putt = 2;
							}else{
								inputScoreTabView.putt = -1;
							}
						}else
							inputScoreTabView.putt = 2;
						inputScoreTabView.setPuttDisabled(false);
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ScoreEntryGroup_St3.this);
						if ((!preferences.getBoolean(getString(R.string.input_putt_for_friend_key), true) && i != 0)) {
							inputScoreTabView.setPuttDisabled(true);
						}
					}
				}
				// Only the current player's values are copied into the lists here. Other players'
				// entries stay -1 until their tab is captured, and CallHoleEditTask does not save
				// a player whose entry is still -1.
				if (mCurrentPlayerId == mPlayerIds[i]) {
					scoreList[i] = inputScoreTabView.selectedScore;
					puttList[i] = inputScoreTabView.putt;
				}
				YgoLog.i(TAG, "===> Player " + i + ": score = " + scoreList[i] + " ; oldScore = " + oldScoreList[i]
						+ " ; puttString = " + puttList[i] + " ; oldPutt = " + oldPuttList[i]
						+ "; disable: " + puttDisabledList[i]);

				YgoLog.e(TAG, "hasEditedPuttList[i] = " + hasEditedPuttList[i]);
				cursor.close();

				// Clubs are set before draw so the tab draws with them.
				loadClubsList(inputScoreTabView);

				inputScoreTabView.draw();
				views.add(inputScoreTabView);
			}
		} else {
			// With existing tabs, only the owner's display name is reloaded, in case the profile
			// changed.
			PlayerCursor player = mDb.getPlayerById(mPlayerIds[0]);
			views.get(0).name = GolfTop.getProfileName(this, player.getId(), player.getName());
			player.close();
			
			for(InputScoreTabView inputScoreTabView : views){
				loadClubsList(inputScoreTabView);
				inputScoreTabView.draw();
			}
		}
	}

    /**
     * Rewrites one player's score for the current hole. It deletes the shot details, resets the
     * score with the not-counted putt flag, adds one detail per stroke through plusScore, and
     * marks the last valuePutt details as putts with zero location. For example, value 5 and
     * valuePutt 2 give five details, the last two of them putts. It returns without writing when
     * the player has no score row.
     */
    public void saveData(long playerId, int value, int valuePutt,
                         boolean isCanNC) {

        // A score with putt -1 is saved with putts not counted. No score saves 0 putts and clears
        // the flag.
        if (value > 0) {
            if (valuePutt == -1) {
                isCanNC = true;
                valuePutt = 0;
            }
        } else {
            isCanNC = false;
            valuePutt = 0;
        }

        YgoLog.i("CanNC", "Saved: " + playerId + "; score: " + value + "; puttString: " + valuePutt + "; disable: " + isCanNC);


        ScoreCursor currentScore = mDb.getScore(mRoundId, mHoleId, playerId);

        if (currentScore == null) {
            return;
        }
        long scoreId = currentScore.getId();
        mDb.deleteScoreDetails(scoreId);
        mDb.updateScore(scoreId, 0, isCanNC);

        for (int i = 0; i < value; i++) {
            mDb.plusScore(scoreId);
        }

        ScoreDetailCursor cursor = mDb.getScoreDetailsByScoreId(scoreId);
        int i = 0;
        cursor.moveToLast();
        // Walks back from the last detail, so putts are always the final strokes. It stops early
        // when there are fewer details than putts, and it marks none when putts are not counted.
        while (!cursor.isBeforeFirst() && i < valuePutt && !isCanNC ) {
            mDb.updateScoreDetail(cursor.getId(), getResources()
                    .getString(R.string.club_pt), "");
            mDb.updateShotLocation(cursor.getId(), 0, 0);
            i++;
            cursor.moveToPrevious();
        }
        cursor.close();

        // A zero score also calls the wider updateScore for this round, hole and player with empty
        // strings, false and zeros.
        if (value == 0) {
            mDb.updateScore(mRoundId, mHoleId, playerId, "", "", false, 0, 0);
        }
    }

    /**
     * Routes every click on the screen. Actions that leave the hole go through CallHoleEditTask,
     * so edits are saved first; while the current tab reports an interruption, those actions show
     * the interruption dialog instead.
     */
    @Override
    public void onClick(View v) {
        final View rl = findViewById(R.id.rel_game_point_new);
        switch (v.getId()) {
            case R.id.rl_total_score:
            case R.id.rl_total_score_2:
                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    CallHoleEditTask task = new CallHoleEditTask(
                            ScoreEntryGroup_St3.this,
                            SAVE_TYPE.OPEN_SCORE_CARD);
                    task.execute();
                }
                break;

            case R.id.tvGolfDay:
            case R.id.tvGolfDay_2:
                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    CallHoleEditTask task = new CallHoleEditTask(
                        ScoreEntryGroup_St3.this,
                        SAVE_TYPE.OPEN_NAVI);
                    task.execute();
                }
                break;
            case R.id.player1:
            case R.id.player2:
            case R.id.player3:
            case R.id.player4:
                // A pager that cannot scroll blocks tab changes, and tab taps are ignored while
                // the point panel is open.
                if (!viewPager.enableScroll) {
                    showinteruption();
                } else if (rl.getVisibility() == View.VISIBLE) {
                    // point dialog is open: ignore tab change
                } else {
                    // Each tab's tag holds its 1-based position.
                    int idTextPlayer = Integer.parseInt(v.getTag() + "");
                    selectTabPlayer(idTextPlayer, v.getId());
                }
                break;
            case R.id.icPlayer1:
            case R.id.icPlayer2:
            case R.id.icPlayer3:
            case R.id.icPlayer4:
                // Tapping a point input also switches the pager to that player and refreshes the
                // totals.
                int idIconPlayer = Integer.parseInt(v.getTag() + "");
                selectTabPlayer(idIconPlayer, v.getId());
                updateTotalScore();
                if (v.getId() == R.id.icPlayer1) {
                    PointInputUtils.setInputPointSelected(scoreInputViews,
                            Constant.PlayerType.OWNER);
                } else if (v.getId() == R.id.icPlayer2) {
                    PointInputUtils.setInputPointSelected(scoreInputViews,
                            Constant.PlayerType.PLAYER2);
                } else if (v.getId() == R.id.icPlayer3) {
                    PointInputUtils.setInputPointSelected(scoreInputViews,
                            Constant.PlayerType.PLAYER3);
                } else if (v.getId() == R.id.icPlayer4) {
                    PointInputUtils.setInputPointSelected(scoreInputViews,
                            Constant.PlayerType.PLAYER4);
                }
                break;
            case R.id.hole_number:
            case R.id.hole_number_2:
                if (rl.getVisibility() == View.GONE) {
                    // Opening the point panel from the hole number clears the first-time flag.
                    if (point_first_times) {
                        point_first_times = false;
                    }
                    showPointDialog(true);
                } else {
                    hidePointDialog(true);
                }
                break;
            case R.id.hole_number_new_game_point:
                hidePointDialog(true);
                break;
            case R.id.top_save:
                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    // isCLick blocks a second save while the first task runs;
                    // CallHoleEditTask.onPostExecute clears it.
                    if (isCLick) {
                        return;
                    }
                    isCLick = true;
                    // While the point panel is open, Next only closes it.
                    if (rl.getVisibility() == View.VISIBLE) {
                        hidePointDialog(true);
                        isCLick = false;
                        return;
                    }
                    CallHoleEditTask task = new CallHoleEditTask(
                            ScoreEntryGroup_St3.this, SAVE_TYPE.NEXT_HOLE);
                    task.execute();
                }
                break;
            case R.id.top_close:
                // Close first dismisses an open point panel and refreshes its totals, without
                // saving or leaving.
                if (rl.getVisibility() == View.VISIBLE) {
                    updateTotalScore();
                    hidePointDialog(true);
                    return;
                }
                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    if (isCLick) {
                        return;
                    }
                    isCLick = true;
                    CallHoleEditTask task = new CallHoleEditTask(
                            ScoreEntryGroup_St3.this, SAVE_TYPE.CLOSE_SCREEN);
                    task.execute();
                }
                break;
            case R.id.tvCounterMode:
                Repro.track("Tap_Counter_within_100");

                if (views.get(tagPlayer - 1).getIntrup()) {
                    showinteruption();
                } else {
                    findViewById(R.id.rlCounterModeLayout).setVisibility(
                            View.VISIBLE);
                    // Opening counter mode marks the putt as edited, so later page changes keep
                    // it.
                    if (!hasEditedPuttList[tagPlayer - 1]) {
                        hasEditedPuttList[tagPlayer - 1] = true;
                    }
                }
                break;
            case R.id.tvNormalMode:
                findViewById(R.id.rlCounterModeLayout).setVisibility(View.GONE);
                break;
            case R.id.ibPlusScore:
                executeCounterModeButtons(true);
                break;
            case R.id.ibMinusScore:
                executeCounterModeButtons(false);
                break;
            case R.id.tvGoal:
                showGoalPiker();
                break;
            case R.id.btnCancelSelectedGoal:
                hideGolaPiker();
                break;
            case R.id.btnSaveSelectedGoal:
                // The chosen goal is stored in memory and in the round-player row before the panel
                // refreshes.
                int goalSelectedValue = mGoalAdapter.getSelectedValue();
                mGoalList[tagPlayer - 1] = goalSelectedValue;
                mDb.updateRoundPlayerGoal(mRoundId, mPlayerIds[tagPlayer - 1],
                        goalSelectedValue);
                fillDataForCounterMode();
                hideGolaPiker();
                break;
            case R.id.ibHelp:
                openWebView(Constant.URL_COUNTER_100_HELP);
                break;
        }
    }

    /**
     * On tab of player in normal mode => change data for tab
     *
     * @param position position of tab player.
     * @param player   id of the view that requested the change (not used)
     */
    private void selectTabPlayer(int position, int player) {
        // Does nothing for the current tab. For another tab, the pager's page listener does the
        // actual switch.
        if (tagPlayer == position) {
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position - 1, true);
        }
    }

    /**
     * Marks only tagPlayer's tab as selected and gives focus to its view. Unless isPuma() is true,
     * it first refreshes the counter panel.
     */
    private void setSelectedTab() {
        if (!GolfApplication.isPuma())
            fillDataForCounterMode();
        if (tagPlayer != 1) {
            tabPlayer1.setSelected(false);
        } else {
            tabPlayer1.setSelected(true);
        }

        if (tagPlayer != 2) {
            tabPlayer2.setSelected(false);
        } else {
            tabPlayer2.setSelected(true);
        }
        if (tagPlayer != 3) {
            tabPlayer3.setSelected(false);
        } else {
            tabPlayer3.setSelected(true);
        }
        if (tagPlayer != 4) {
            tabPlayer4.setSelected(false);
        } else {
            tabPlayer4.setSelected(true);
        }

        // give focus to the selected player's score view
        if (views != null && tagPlayer > 0 && tagPlayer <= views.size())
            views.get(tagPlayer - 1).requestFirstFocus();
    }

    /**
     * Computes the selected player's score to par for the round, including the hole being edited,
     * and shows it in both total labels, the ball grid, the goal and remaining-stroke labels and
     * the plus/minus buttons. Example: a saved total of 40 including 5 on this hole, now edited to
     * 6, with other scored holes at par 32 and this hole par 4, gives 6 + (40 - 5) - (32 + 4) =
     * +5. Any exception is logged and the rest of the update is skipped.
     */
    private void fillDataForCounterMode() {
        try {
            int typeTabSelected = tagPlayer;
            // A score that has not been captured is taken from the tab first, so the total matches
            // what is on screen.
            if (scoreList[typeTabSelected - 1] == -1) {
                scoreList[typeTabSelected - 1] = views.get(
                        typeTabSelected - 1).selectedScore;
            }
            // Fill data for new counter mode

            int totalScore = scoreList[typeTabSelected - 1]
                    + (mTotalScoreList[typeTabSelected - 1] - oldScoreList[typeTabSelected - 1]);
            // This hole's par counts only when the hole has a score, because mTotalPar already
            // leaves the current hole out.
            if (scoreList[typeTabSelected - 1] > 0) {
                totalScore -= (mTotalPar[typeTabSelected - 1] + mPar);
            } else {
                totalScore -= mTotalPar[typeTabSelected - 1];
            }
            String newText;
            // Even par shows as E and scores above par get a plus sign: 0 gives E, 3 gives +3 and
            // -2 gives -2.
            if (totalScore > 0) {
                newText = "+" + totalScore;
            } else if (totalScore == 0) {
                newText = "E";
            } else {
                newText = totalScore + "";
            }
            TextView tv = (TextView) findViewById(R.id.tvTotalScore);
            tv.setText(newText);

            TextView tv_2 = (TextView) findViewById(R.id.tvTotalScore_2);
            tv_2.setText(newText);

            // Texts longer than 3 characters, such as +100, hide the icon and the sign slot. Texts
            // of 2 or 3 characters put the sign in the hidden sign slot and shift it left by half
            // its width, and a single character hides the slot.
            if (newText.length() > 3) {
                findViewById(R.id.tempIcon).setVisibility(View.INVISIBLE);
                findViewById(R.id.tempIcon_2).setVisibility(View.INVISIBLE);
                findViewById(R.id.tempText).setVisibility(View.GONE);
                findViewById(R.id.tempText_2).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tempIcon).setVisibility(View.GONE);
                findViewById(R.id.tempIcon_2).setVisibility(View.GONE);
                if (newText.length() > 1) {
                    TextView tvsetLayout = (TextView) findViewById(R.id.tempText);
                    TextView tvsetLayout2 = (TextView) findViewById(R.id.tempText_2);
                    if (newText.contains("-")) {
                        ((TextView) findViewById(R.id.tempText)).setText("-");
                        ((TextView) findViewById(R.id.tempText_2)).setText("-");
                    } else if (newText.contains("+")) {
                        ((TextView) findViewById(R.id.tempText)).setText("+");
                        ((TextView) findViewById(R.id.tempText_2)).setText("+");
                    } else {
                        ((TextView) findViewById(R.id.tempText)).setText("");
                        ((TextView) findViewById(R.id.tempText_2)).setText("");
                    }
                    tvsetLayout.setVisibility(View.INVISIBLE);
                    tvsetLayout2.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) tvsetLayout.getLayoutParams();
                    paramsText.setMargins(-tvsetLayout.getWidth() / 2, 0, 0, 0);
                    tvsetLayout.setLayoutParams(paramsText);

                    LinearLayout.LayoutParams paramsText2 = (LinearLayout.LayoutParams) tvsetLayout2.getLayoutParams();
                    paramsText2.setMargins(-tvsetLayout2.getWidth() / 2, 0, 0, 0);
                    tvsetLayout2.setLayoutParams(paramsText2);
                } else {
                    findViewById(R.id.tempText).setVisibility(View.GONE);
                    findViewById(R.id.tempText_2).setVisibility(View.GONE);
                }

            }
            // Small devices have no ball grid or goal panel, so the update stops here.
            if (Distance.isSmallDevice(this)) {
                return;
            }
            // Fill number of ball holder

            YgoLog.i(TAG, "Filling data for counter mode...");
            // The grid shows one ball per stroke over par, up to its 28 cells; zero or a negative
            // score shows none.
            if (mGridAdapter == null) {
                mGridAdapter = new GridAdapter(this, totalScore);
                GridView gridView = (GridView) findViewById(R.id.rvBall);
                gridView.setAdapter(mGridAdapter);
            } else {
                mGridAdapter.setItemNumber(totalScore);
            }

            TextView tvGoal = (TextView) findViewById(R.id.tvGoal);
            tvGoal.setText(mGoalList[tagPlayer - 1] + "");

            TextView tvOverPar = (TextView) findViewById(R.id.tvOverPar);
            tvOverPar.setText(String.valueOf(totalScore));

            // Strokes left to the goal are goal - (round par + score to par). With goal 99, round
            // par 72 and +5 this is 22, and a value below zero turns the text red.
            int remainOverPar = mGoalList[tagPlayer - 1]
                    - (mRoundTotalPar + totalScore);
            TextView tvRemainOverPar = (TextView) findViewById(R.id.tvRemainOverPar);
            tvRemainOverPar.setText(String.valueOf(remainOverPar));
            if (remainOverPar < 0) {
                tvRemainOverPar.setTextColor(Color.RED);
            } else {
                tvRemainOverPar.setTextColor(Color.WHITE);
            }

            // Plus is disabled at 15 strokes and minus at 1, the same limits
            // executeCounterModeButtons keeps.
            if (scoreList[typeTabSelected - 1] == 15) {
                (findViewById(R.id.ibPlusScore)).setEnabled(false);
                (findViewById(R.id.ibMinusScore)).setEnabled(true);
            } else if (scoreList[typeTabSelected - 1] == 1) {
                (findViewById(R.id.ibPlusScore)).setEnabled(true);
                (findViewById(R.id.ibMinusScore)).setEnabled(false);
            } else {
                (findViewById(R.id.ibPlusScore)).setEnabled(true);
                (findViewById(R.id.ibMinusScore)).setEnabled(true);
            }
            int selectedGoal = mGoalList[tagPlayer - 1];

            ListView listGoal = (ListView) findViewById(R.id.stroke_goal);

            // The goal list adapter is created on first use; later calls only move the selection
            // to this player's goal.
            if (mGoalAdapter == null) {
                mGoalAdapter = new EditGoalAdapter();
                mGoalAdapter.setSelectedValue(selectedGoal);
                listGoal.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listGoal.setAdapter(mGoalAdapter);
                listGoal.setSelection(mGoalAdapter.getSelectedIndex());


                listGoal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap only moves the highlight; btnSaveSelectedGoal stores the goal.
                        mGoalAdapter.setSelectedIndex(position);
                        mGoalAdapter.notifyDataSetInvalidated();
                    }
                });
            } else {
                mGoalAdapter.setSelectedValue(selectedGoal);
                listGoal.setSelection(mGoalAdapter.getSelectedIndex());
            }

        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when set total score and total puttString...", e);
        }
    }

    /**
     * Get total score and total putt of each player(include owner) in the
     * round. These total will be stored to mTotalScoreList and mTotalPuttList
     * arrays.
     */
    private void getTotalScoreAndPutt() {
        // Without players nothing is computed and the totals arrays keep their earlier values.
        if (mPlayerIds == null) {
            YgoLog.e(TAG,
                    "CanNC-Error: player list is null when get total score and puttString...");
            return;
        }
        mTotalScoreList = new int[mPlayerIds.length];
        mTotalPuttList = new int[mPlayerIds.length];
        mTotalPar = new int[mPlayerIds.length];
        mGoalList = new int[mPlayerIds.length];

        // mRoundTotalPar is reset for each player, so after the loop it holds the sum from the
        // last player's scorecard.
        for (int i = 0; i < mPlayerIds.length; i++) {

            int totalScore = 0;
            int totalPutt = 0;
            int totalPar = 0;
            boolean hasCanNCInThisTotal = false;
            mRoundTotalPar = 0;
            // get scorecard(hole score) for each player
            try {
                ScoreCardCursor scorecard = mDb.getScoreCard(mRoundId,
                        mPlayerIds[i], mTeeId, mTeeExtras9Id);
                if (scorecard != null && scorecard.getCount() > 0) {
                    // sumarize total score and total putt for player
                    for (int ii = 0; ii < scorecard.getCount(); ii++) {
                        scorecard.moveToPosition(ii);
                        int score = scorecard.getHoleScore();
                        // Calculate total par for rounds > to par
                        if (score > 0 && scorecard.getHoleId() != mHoleId) {
                            totalPar += scorecard.getPar();
                        }
                        mRoundTotalPar += scorecard.getPar();
                        totalScore += score;
                        // get putt for this hole score
                        int putt = getPuttCount(scorecard.getScoreId());
                        totalPutt += putt;
                        // Disabled putts on any other hole make the putt total -1.
                        if (scorecard.isPuttDisabled()
                                && scorecard.getHoleId() != mHoleId) {
                            hasCanNCInThisTotal = true;
                        }
                    }
                }
                scorecard.close();

                mTotalScoreList[i] = totalScore;
                if (hasCanNCInThisTotal) {
                    mTotalPuttList[i] = -1;
                } else {
                    mTotalPuttList[i] = totalPutt;
                }
                mTotalPar[i] = totalPar;
            } catch (Exception e) {
                YgoLog.e(TAG,
                        "Exception when get total score and puttString...", e);
                mTotalScoreList[i] = totalScore;
                mTotalPuttList[i] = totalPutt;
                mTotalPar[i] = totalPar;
            }

            RoundPlayerCursor roundPlayerCursor = mDb
                    .getRoundPlayerByRoundIdAndPlayerId(mRoundId,
                            mPlayerIds[i]);
            // Without a round-player row the goal defaults to 99.
            if (roundPlayerCursor == null || roundPlayerCursor.getCount() <= 0) {
                YgoLog.e(TAG, "Round player cursor is empty...");
                mGoalList[i] = 99;
            } else {
                int goalList = roundPlayerCursor.getPlayerGoal();
                mGoalList[i] = goalList;
            }

            YgoLog.i(TAG, "---> Player " + i + ": totalScore = "
                    + mTotalScoreList[i] + " ; totalPutt = " + mTotalPuttList[i]
                    + " ; totalPar = " + mTotalPar[i] + " ; RoundTotalPar = "
                    + mRoundTotalPar);
        }
    }

    /**
     * Moves the selected player's strokes up or down by one, within 1 to 15, by passing the new
     * value to that player's tab. The value in scoreList is the starting point.
     */
    private void executeCounterModeButtons(boolean plusScore) {
        int typeTabSelected = tagPlayer;
        int oldScore = scoreList[typeTabSelected - 1];
        if (plusScore) {
            // If old score = 15: this is max
            if (oldScore < 15) {
                views.get(typeTabSelected - 1).selectedScoreFromCounterMode(
                        ++oldScore);
            }
        } else {
            // If old score <= 1 we can't to minus
            if (oldScore > 1) {
                views.get(typeTabSelected - 1).selectedScoreFromCounterMode(
                        --oldScore);
            }
        }
    }

    /**
     * Slides a view down by its own height over 350 ms with acceleration; it is used when hiding
     * the point panel and the goal picker.
     */
    private Animation outToBottomAnimation() {
        TranslateAnimation outtobottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, +1.0f);
        outtobottom.setDuration(350);
        outtobottom.setInterpolator(new AccelerateInterpolator());
        return outtobottom;
    }

    /**
     * Slides a view up into place from one own height below over 350 ms; it is used when showing
     * the panels.
     */
    private Animation outToTopAnimation() {
        TranslateAnimation inFromTop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, +1, Animation.RELATIVE_TO_SELF,
                0);
        inFromTop.setDuration(350);
        return inFromTop;
    }

    /**
     * Slides the goal picker down and sets it to GONE only when the animation ends. Does nothing
     * when the picker is already gone.
     */
    private void hideGolaPiker() {
        final View goal_layout = findViewById(R.id.edit_goal_layout);
        if (goal_layout.getVisibility() != View.GONE) // not goal layout hide
        {
            Animation outToBottom = outToBottomAnimation();
            outToBottom.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    goal_layout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            goal_layout.startAnimation(outToBottom);

        }
    }

    /**
     * Loads the selected player's goal into the list, scrolls to it and slides the picker in. It
     * needs mGoalAdapter, which fillDataForCounterMode creates on devices that are not small.
     */
    private void showGoalPiker() {
        View goal_layout = findViewById(R.id.edit_goal_layout);

        if (goal_layout.getVisibility() != View.VISIBLE) // goal layout is not
            // visible
        {
            int selectedGoal = mGoalList[tagPlayer - 1];
            mGoalAdapter.setSelectedValue(selectedGoal);
            mGoalAdapter.notifyDataSetInvalidated();
            ListView listGoal = (ListView) findViewById(R.id.stroke_goal);

            listGoal.setSelection(mGoalAdapter.getSelectedIndex());
            listGoal.smoothScrollToPosition(mGoalAdapter.getSelectedIndex());

            goal_layout.setVisibility(View.VISIBLE);
            Animation outToTop = outToTopAnimation();

            goal_layout.startAnimation(outToTop);

        }

    }

	/**
	 * What CallHoleEditTask does after saving: go to the next hole, return to the caller, open the
	 * score card, or check the navi purchase.
	 */
	private enum SAVE_TYPE {
		NEXT_HOLE,
		CLOSE_SCREEN,
		OPEN_SCORE_CARD,
		OPEN_NAVI
	}

	/**
	 * Returns the current hole id to the caller with SingleFlg false, then closes.
	 */
	private void backPage() {
		Intent intent = new Intent(this, ScoreInputAct.class);
		intent.putExtra("playing_hole_id", mHoleId);
		intent.putExtra("SingleFlg", false);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Back closes, in this order, the point panel, the interruption dialog, the goal picker, or an
	 * inner step of the tab, before it saves and leaves through CLOSE_SCREEN. When isPuma() is
	 * true, only the point panel and interruption checks apply.
	 */
	@Override
	public void onBackPressed() {
		if (findViewById(R.id.rel_game_point_new).getVisibility() == View.VISIBLE) {
			updateTotalScore();
			hidePointDialog(true);
		} else if (views.get(tagPlayer - 1).getIntrup()) {
			showinteruption();
		}  else if (!GolfApplication.isPuma()) {
			if(findViewById(R.id.edit_goal_layout).getVisibility() == View.VISIBLE) {
				hideGolaPiker();
			}else {
				// A tab can use back for its own inner step first.
				if (views != null && tagPlayer > 0 && tagPlayer <= views.size() && views.get(tagPlayer - 1).willExecuteBackPress()) {
					views.get(tagPlayer - 1).executeBackPress();
				}else {
					new CallHoleEditTask(this, SAVE_TYPE.CLOSE_SCREEN).execute();			
				}
			}
		}else {
			new CallHoleEditTask(this, SAVE_TYPE.CLOSE_SCREEN).execute();
		}
	}

	@Override
	protected void onDestroy() {
		// Tears down the views and tabs and dismisses the shared progress dialog if it is still
		// showing.
		YgoLog.i(TAG, "onDestroy");
		CleanUpUtil.cleanupView(findViewById(R.id.score_entry_group_st3));
		if (views != null && views.size() > 0) {
			for(InputScoreTabView scoreTab : views)
				scoreTab.destroy();
		}
		if (mpPrDialog != null && mpPrDialog.isShowing()) {
			mpPrDialog.dismiss();
		}

		super.onDestroy();
		System.gc();
	}

	/**
	 * Counts the details of a score whose club converts to the value "pt". On an exception it
	 * returns the count reached so far.
	 */
	private int getPuttCount(long scoreId) {
		int puttCount = 0;
		ScoreDetailCursor sdCursor = mDb.getScoreDetailsByScoreId(scoreId);
		ClubConverter clubConverter = new ClubConverter(ScoreEntryGroup_St3.this);
		try {
			for (int i = 0; i < sdCursor.getCount(); i++) {
				sdCursor.moveToPosition(i);

				if (clubConverter.getValue(sdCursor.getClub()).equals("pt")) {
					puttCount++;
				}
			}
			sdCursor.close();
			return puttCount;
		} catch (Exception e) {
			e.printStackTrace();
			return puttCount;
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	/**
	 * Builds dialog 1, the GPS confirmation, from the shared note layout with its checkbox hidden.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// GPS Found score
		View gpsFoundView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_group_entry_note, null);
		// gone checkbox
		LinearLayout layout = (LinearLayout) gpsFoundView.findViewById(R.id.group_checkbox);
		layout.setVisibility(View.GONE);
		TextView txtContent = (TextView) gpsFoundView.findViewById(R.id.mssg_confirmation_has_gps_data);
		txtContent.setText(R.string.mssg_confirmation_has_gps_data);
		switch (id) {
		case 1:
			return new AlertDialog.Builder(this)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.confirmation)
					.setView(gpsFoundView)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						// OK accepts the owner's tab: the check is cleared and the owner's current
						// values are captured.
						public void onClick(DialogInterface dialog, int whichButton) {
							flagCheckGPS = false;
							showingDialog = false;
							scoreList[tagPlayer - 1] = views.get(tagPlayer - 1).selectedScore;
							puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
							puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// Cancel scrolls back to the tab the user came from and sets
							// isBackDialog so that change is not captured. With no earlier tab,
							// the screen closes.
							if (tagPlayerOld != -1 && tagPlayer != tagPlayerOld) {
								showingDialog = false;
								isBackDialog = true;
								viewPager.setCurrentItem(tagPlayerOld - 1, true);
							} else {
								finish();
							}
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// Dismissing the dialog behaves the same as Cancel.
							if (tagPlayerOld != -1 && tagPlayer != tagPlayerOld) {
								showingDialog = false;
								isBackDialog = true;
								viewPager.setCurrentItem(tagPlayerOld - 1, true);
							} else {
								finish();
							}

						}
					}).create();
		}
		return super.onCreateDialog(id);
	}

	/**
	 * Set image avatar for user
	 */
	private void setAvatar(int idLayoutAvatar, PlayerCursor pc) {
		AvatarImageLayout avatarLayout = (AvatarImageLayout)findViewById(idLayoutAvatar);
		ProfileUtils.displayAvatar(avatarLayout, pc.getAvatar(), pc.getNickName(), pc.getLastName(), pc.getFirstName(), pc.getName(),pc.getGender(),pc.getOwnerFlg()==1);
	}


	/**
	 * Gets the club set for the round, then starts ProcessResumeTask, which loads and draws the
	 * hole; each path starts it once. Rounds without a server id use the last saved set. Others
	 * ask the service and fall back to the last saved set on failure; on errors other than EMPTY
	 * they also store the default set as the last saved one and show an alert.
	 */
	private void loadClubSetData() {
		if (roundServerId == null || roundServerId.isEmpty()) {
			roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
			// ist is still null on the first load, and loadClubsList ignores a null tab;
			// fillDataPlayer later applies the list to each tab.
			loadClubsList(ist);
			new ProcessResumeTask(this, true).execute();
		} else {
			ClubSetUtil.loadRoundClubSetData(this, service, roundServerId, new ServiceListener<RoundClubSetInfo>() {
				@Override
				public void onPreExecute() {
					showLoading(R.string.loading);
				}

				@Override
				public void onPostExecute(RoundClubSetInfo roundClubSet) {
					hideLoading();
					if (roundClubSet == null) {
						YgoLog.e("getRoundClubSetLog", "onPostExecute null");
						ScoreEntryGroup_St3.this.roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
					} else {
						YgoLog.e("getRoundClubSetLog", "onPostExecute");
						ScoreEntryGroup_St3.this.roundClubSet = roundClubSet;
						// A set fetched from the service also becomes the last saved set for later
						// screens.
						GolfApplication.setLastSavedClubSet(roundClubSet);
					}
					loadClubsList(ist);
					new ProcessResumeTask(ScoreEntryGroup_St3.this, true).execute();
				}

				@Override
				public void onError(Constant.ErrorServer e) {
					YgoLog.e("getRoundClubSetLog", "onError " + e);
					hideLoading();

					// Show alert fail
					if (e != Constant.ErrorServer.EMPTY) {
						GolfApplication.setLastSavedClubSet(ClubSetUtil.getDefaultClubSet(ScoreEntryGroup_St3.this));
						showAlertDialog(getApplicationContext().getString(R.string.err_get_clubset));
					}

					roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
					loadClubsList(ist);
					new ProcessResumeTask(ScoreEntryGroup_St3.this, true).execute();
				}
			});
		}
	}

	/**************************************************************************************
	 *
	 * ClubsList: リスト生成
	 *
	 **************************************************************************************/
	public void loadClubsList(InputScoreTabView scoreTab) {
		// With no club set or no tab, nothing is applied.
		if (roundClubSet == null) return;
		List<ClubInfo> clubs = roundClubSet.getAllClub();
		if (clubs != null && scoreTab != null) {
			scoreTab.setClubList(clubs);
		}
	}

	/**
	 * Listens for single events from InputScoreViewModel. Event 0 starts a purchase. Event 4 opens
	 * navi when the cached purchase info says purchased and not expired, queries the service when
	 * nothing is cached, and offers a purchase otherwise. Event 5 opens the legal page in the
	 * in-app browser, and 101 is only logged; guests get a sign-in prompt before the event is
	 * read.
	 */
	private void initInputScoreViewModel() {
		inputScoreViewModel = ViewModelProviders.of(this).get(InputScoreViewModel.class);
		inputScoreViewModel.getListener().observe(this, new Observer<SingleEvent<Integer>>() {
			@Override
			public void onChanged(SingleEvent<Integer> integerSingleEvent) {
				if (GuestUser.isUserGuest(ScoreEntryGroup_St3.this)) {
					showDialogRequestSignIn();
					return;
				}

				if (integerSingleEvent == null) {
					return;
				}
				integerSingleEvent.trigger(new Function1<SingleEvent<? extends Integer>, Unit>() {
					@Override
					public Unit invoke(SingleEvent<? extends Integer> singleEvent) {
						if (singleEvent.getData().intValue() == 0) {
							purchase();
						} else if (singleEvent.getData().intValue() == 4) {
							YgoLog.d("[Navi]", "Check purchase");
							PurchaseNaviInfo purchaseNaviInfo = inputScoreViewModel.getPurchaseInfo();
							if (purchaseNaviInfo == null) {
								YgoLog.d("[Navi]", "Check purchase api call");
								checkPurchaseStatus(mClubId);
							} else if (purchaseNaviInfo.getPurchased() && !purchaseNaviInfo.getExpired()) {
								YgoLog.d("[Navi]", "Purchase checked: OK");
								startNaviFeature();
							} else {
								YgoLog.d("[Navi]", "Not purchase");
								showPurchaseDialog();
							}
						} else if (singleEvent.getData().intValue() == 101) {
							YgoLog.d("[Navi]", "Anim started");
						}else if (singleEvent.getData().intValue() == 5) {
							YgoLog.d("[Navi]", "Legal started");
							Intent intent = new Intent(ScoreEntryGroup_St3.this, GolfBrowserAct.class);
							intent.putExtra("browser_url", "https://www.scorecard.example/legal.html");
							startActivityForResult(intent, 1300);
						}
						return null;
					}
				});
			}
		});
	}

	/**
	 * When the trial has not been used, offers the free trial with a confirm dialog; otherwise
	 * goes straight to a paid purchase.
	 */
	private void purchase() {
		if (!Distance.isHasTrialNavi()) {
			new AlertDialog.Builder(ScoreEntryGroup_St3.this)
					.setMessage(R.string.subscribe_navi_msg_purchase_map_trial_title_message)
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							processPurchase(true);
						}
					})
					.create()
					.show();
		} else {
			processPurchase(false);
		}
	}

	/**
	 * Trial path: sends a trial request for the club, marks the trial as used on success and
	 * checks status again as a fresh purchase, or shows a failure alert. Paid path: needs the SKU
	 * loaded by the billing observer and starts the store purchase through BillingViewModel, whose
	 * status events come back in initBillingViewModel.
	 */
	private void processPurchase(final boolean flatTrial) {
		if (flatTrial) {
			BasePurchaseNaviRequest request = BasePurchaseNaviRequest.Companion.newInstanceTrial(mClubId);
			PurchaseNaviUtils
					.Companion.get(ScoreEntryGroup_St3.this, service)
					.setOnPreExcuse(new Function0<Unit>() {
						@Override
						public Unit invoke() {
							showLoading(R.string.loading);
							return null;
						}
					})
					.setOnPostExecute(new Function1<PurchaseNaviResponse, Unit>() {
						@Override
						public Unit invoke(PurchaseNaviResponse purchaseNaviResponse) {
							Distance.setAlreadyTrial();
							// isTrial is true unless the request is a PurchaseRequest.
							boolean isTrial = !(request instanceof PurchaseRequest);
							checkPurchaseStatusAfterPurchased(mClubId, isTrial);
							hideLoading();
							return null;
						}
					})
					.setOnError(new Function1<String, Unit>() {
						@Override
						public Unit invoke(String s) {
							new AlertDialog.Builder(ScoreEntryGroup_St3.this)
									.setMessage(R.string.navi_purchase_fail)
									.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									})
									.create()
									.show();
							hideLoading();
							return null;
						}
					})
					.processPurchaseTrial(request);
		} else {
			if (itemSkuDetail == null) {
				YgoLog.e(TAG, "Error - Failed to load item sku");
				return;
			}
			PurchaseRequest request = PurchaseRequest.Companion.newInstancePurchase(
					mClubId,
					itemSkuDetail.getAmount(),
					itemSkuDetail.getPriceCurrencyCode()
			);
			billingViewModel.makePurchase(this, itemSkuDetail, request);
			YgoLog.d(TAG, "Purchase item= " + new Gson().toJson(itemSkuDetail));
		}

	}

	/**
	 * Checks status again after a purchase so the completion dialog is shown.
	 */
	private void checkPurchaseStatusAfterPurchased(String mClubId, boolean flagTrial) {
		checkPurchaseStatus(mClubId, new PurchaseInfoChecker(true, flagTrial), false);
	}

	/**
	 * Foreground check with a default checker: it starts navi or offers a purchase.
	 */
	private void checkPurchaseStatus(String mClubId) {
		checkPurchaseStatus(mClubId, new PurchaseInfoChecker(), false);
	}

	/**
	 * Asks the service whether this club's navi is purchased and caches the answer in the view
	 * model, which event 4 reads next time. After a fresh purchase it tracks the sale, updates the
	 * purchase count and shows the completion dialog. Otherwise, unless backgroundCheck is set, it
	 * starts navi when purchased or shows the purchase dialog when not; errors show a toast with
	 * the message.
	 */
	private void checkPurchaseStatus(String mClubId, PurchaseInfoChecker purchaseInfoChecker, boolean backgroundCheck) {
		// CheckPurchase only
		if (mClubId == null) return;
		PurchaseNaviUtils.Companion.get(ScoreEntryGroup_St3.this, service)
				.setOnPreExcuse(new Function0<Unit>() {
					@Override
					public Unit invoke() {
						showLoading(R.string.loading);
						return null;
					}
				})
				.setOnPostExecute(new Function1<PurchaseNaviResponse, Unit>() {
					@Override
					public Unit invoke(PurchaseNaviResponse purchaseNaviResponse) {
						if (purchaseNaviResponse == null) return null;
						// A status check is expected to return a CheckNaviPurchaseResponse.
						CheckNaviPurchaseResponse checkNaviPurchaseResponse = (CheckNaviPurchaseResponse) purchaseNaviResponse;
						inputScoreViewModel.setPurchaseInfo(new PurchaseNaviInfo(checkNaviPurchaseResponse));
						if (checkNaviPurchaseResponse.getPurchased()) {
							if (purchaseInfoChecker.isJustPurchase()) {
								String clubName = mDb.getClubByExtId(ScoreEntryGroup_St3.this.mClubId).getClubName();
								Repro.track("Purchase_AppStore_Success");
								service.getPurchaseNaviHistory(ScoreEntryGroup_St3.this, 1, 1, new ServiceListener<PurchaseNaviHistoryResponse>() {
									@Override
									public void onPreExecute() {

									}

									@Override
									public void onPostExecute(PurchaseNaviHistoryResponse purchaseNaviHistoryResponse) {
										Repro.setIntUserProfile("Map_Purchase_Count", purchaseNaviHistoryResponse.getPurchaseCount() == null ? 0 : purchaseNaviHistoryResponse.getPurchaseCount());
									}

									@Override
									public void onError(Constant.ErrorServer errorServer) {
										YgoLog.e(errorServer.toString());
									}
								});
								String message = getString(R.string.subscribe_navi_purchase_completed);
								String popupMsg = getString(R.string.subscribe_navi_first_free_message, clubName, DateUtil.parsePurchaseNaviExpireDate(checkNaviPurchaseResponse.getEndDate()));
								// Trial purchases get the free-trial title; the analytics purchase
								// event on OK is sent only for paid purchases.
								if (purchaseInfoChecker.isTrial()) {
									message = getString(R.string.subscribe_navi_first_free);
									popupMsg = getString(R.string.subscribe_navi_first_free_message, clubName, DateUtil.parsePurchaseNaviExpireDate(checkNaviPurchaseResponse.getEndDate()));
								}
								new AlertDialog.Builder(ScoreEntryGroup_St3.this)
										.setTitle(message)
										.setMessage(popupMsg)
										.setCancelable(false)
										.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												if (!purchaseInfoChecker.isTrial())
													Repro.track("NaviPurchase");
												dialog.dismiss();
											}
										})
										.create()
										.show();
							} else {
								if (!backgroundCheck) {
									// Already purchased: start navi
									startNaviFeature();
								}
							}
						} else {
							if (!backgroundCheck) {
								//Show dialog to navigation to purchase navi
								showPurchaseDialog();
							}
						}
						hideLoading();
						return null;
					}
				})
				.setOnError(new Function1<String, Unit>() {
					@Override
					public Unit invoke(String s) {
						Toast.makeText(ScoreEntryGroup_St3.this, s, Toast.LENGTH_LONG).show();
						hideLoading();
						return null;
					}
				})
				.checkPurchaseStatus(mClubId);
	}

    /**
     * Downloads the navi images when checkPermissionRequirement(125) returns false and there are
     * URLs. A retry cancels a running first download and uses DownloadNaviMapRetry, which shows
     * its own dialog and starts navi when the files are complete. The first attempt runs on the
     * thread pool, so it does not queue behind the other AsyncTasks on the default serial
     * executor.
     */
    private void downloadImageNavi(boolean isRetry) {
        if (!checkPermissionRequirement(125)) {
            if (arrUrlNaviImg.size() > 0) {
                if (isRetry) {
                    if (downloadNaviTask != null && downloadNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                        downloadNaviTask.cancel(true);
                    }
                    URL[] param = new URL[arrUrlNaviImg.size()];
                    param = arrUrlNaviImg.toArray(param);
                    new DownloadNaviMapRetry(this).execute(param);

                } else {
                    URL[] param = new URL[arrUrlNaviImg.size()];
                    param = arrUrlNaviImg.toArray(param);
                    downloadNaviTask = new DownloadNaviTask(this);
                    downloadNaviTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);
                }
            }
        }
    }

    private void showPurchaseDialog() {
        NaviTutorialDialog naviTutorialDialog = NaviTutorialDialog.Companion.newInstancePurchase(Distance.isHasTrialNavi());
        naviTutorialDialog.show(getSupportFragmentManager(), "NaviTutorialDialog");
        naviTutorialDialog.setDialogListener(new NaviTutorialDialog.DialogListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Status check that only caches the result, with no navi start and no purchase dialog.
     */
    private void checkPurchaseStatusBackground(String mClubId) {
        PurchaseInfoChecker purchaseInfoChecker = new PurchaseInfoChecker();
        checkPurchaseStatus(mClubId, purchaseInfoChecker, true);
    }

    /**
     * Runs only for signed-in users with a club id. It caches the purchase status in the
     * background and picks the consumable club SKU from the loaded list. It then reacts to billing
     * status 1 (show loading), 2 (purchase done, check again as a paid purchase) and -1 (error
     * alert).
     */
    private void initBillingViewModel() {
        if (mClubId == null) return;
        checkPurchaseStatusBackground(mClubId);
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        //check license list
        billingViewModel.getInappSkuDetailsListLiveData().observe(ScoreEntryGroup_St3.this, new Observer<List<AugmentedSkuDetails>>() {
            @Override
            public void onChanged(List<AugmentedSkuDetails> inappSkuDetailsList) {
                if (inappSkuDetailsList == null || inappSkuDetailsList.isEmpty()) {
                    return;
                }
                for (AugmentedSkuDetails augmentedSkuDetails : inappSkuDetailsList) {
                    if (augmentedSkuDetails.getSku().equals(BillingRepository.ClubSku.INSTANCE.getCLUB_CONSUMABLE()))
                        itemSkuDetail = augmentedSkuDetails;
                }
            }
        });

        billingViewModel.getBillingStatus().observe(ScoreEntryGroup_St3.this, new Observer<SingleEvent<Integer>>() {
            @Override
            public void onChanged(SingleEvent<Integer> event) {
                if (event != null) {
                    if (event.getData().intValue() == 1) {
                        showLoading(R.string.loading);
                    } else if (event.getData().intValue() == 2) {
                        hideLoading();
                        checkPurchaseStatusAfterPurchased(mClubId, false);
                    } else if (event.getData().intValue() == -1) {
                        hideLoading();
                        AlertDialog.Builder builder = new AlertDialog.Builder(ScoreEntryGroup_St3.this);
                        builder.setMessage(getString(R.string.purchase_with_google_error_message))
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Fills _holeScores with HOLE_NUME regular holes in play order, each tagged with its index.
     * Numbers above 18 wrap: starting at 10 with 18 holes, index 8 is hole 18, index 9 is 9 - 10 +
     * 2 = 1, and index 17 is hole 9.
     */
    private void setupHole(long HOLE_NUME) {
        int j = 0;
        if (_holeScores != null && _holeScores.size() > 0) _holeScores.clear();
        for (int i = 0; i < HOLE_NUME; i++) {
            HoleScoreModel hsm = new HoleScoreModel();
            hsm.holeScoreIndex = i;
            hsm.roundId = mRoundId;
            hsm.teeId = mTeeId;
            hsm.teeExtras9Id = -1;
            hsm.isExtras = false;
            if (i + HOLE_START > 18) {
                j = i - (HOLE_START) + 2;
            } else {
                j = i + HOLE_START;
            }
            YgoLog.e("hole number:" + j);
            hsm.holeNumber = j;
            _holeScores.add(hsm);
        }
    }

    /**
     * Appends the extra nine after the 18 regular holes, with indexes from 18 upward. The holes
     * are numbered from 1, or from 10 when the extras course is an in-hole nine, so the first
     * extras hole is number 10 at index 18 in that case.
     */
    private void setUpHoleExtras(long HOLE_NUME) {
        int j = 1;
        CourseExtras9Cursor courseExtras9Info = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtra9);
        if (courseExtras9Info != null && courseExtras9Info.getCount() > 0) {
            if (courseExtras9Info.getIsInHole() == 1) {
                j = 10;
            }
        }
        courseExtras9Info.close();
        for (int i = 0; i < HOLE_NUME; i++) {
            HoleScoreModel hsm = new HoleScoreModel();
            hsm.holeScoreIndex = 18 + i;
            hsm.roundId = mRoundId;
            hsm.teeId = -1;
            hsm.teeExtras9Id = mTeeExtras9Id;
            int holeNumber = i + j;
            YgoLog.e("hole number:" + holeNumber);
            hsm.holeNumber = holeNumber;
            hsm.isExtras = true;
            _holeScores.add(hsm);
        }
    }

    /**
     * Returns the 0-based position of the current hole for navi. Regular holes give their number
     * minus 1; extras holes first add 9 for an in-hole nine or 18 otherwise. For example, extras
     * hole 12 on an in-hole nine gives 21 - 1 = 20.
     */
    private int getCurHoleIndex() {
        HoleCursor hd = mDb.getHole(mHoleId);
        int holeNumber = hd.getHoleNumber();
        if (hd.getIsHoleExtras9() == 1) {
            int isHoleIn = mDb.getRoundHaveExtras9ForName(mRoundId).getIsHoleIn();
            if (isHoleIn == 1) holeNumber += 9;
            else
                holeNumber += 18;
        }
        hd.close();
        return holeNumber - 1;
    }

    /**
     * Start the navi feature.
     */
    protected void startNaviFeature() {
        // Builds the navi intent only when checkMapData reports the data ready. Otherwise the map
        // load or the retry download calls this again when it finishes.
        isGotoNavi = true;
        if (checkMapData()) {
            YgoLog.d("[Navi]", "Check map: OK");
            if (buildIntentToNaviTask != null && buildIntentToNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                buildIntentToNaviTask.cancel(true);
            }
            buildIntentToNaviTask = new BuildIntentToNaviTask();
            buildIntentToNaviTask.execute();
        }
    }

    /**
     * Adds a navi ClubItem for each club that has an id, a name and a distance, all with the
     * group's icon. Distances are treated as yards and turned into metres when navi uses metres:
     * 200 becomes (int) 182.88 = 182.
     */
    private void convertRoundClubSetToNavi(List<ClubInfo> listClub, int imvResId, ArrayList<ClubItem> listClubItemNavi) {
        if (listClub != null) {
            for (ClubInfo ci : listClub) {
                if (ci.getClubId() != null && ci.getClubName() != null && ci.getFlyingDistance() != null) {
                    int club_distance = ci.getFlyingDistance();
                    if (NaviUtils.INSTANCE.getCurrentUnit() == NaviUtils.NaviUnit.METER) {
                        club_distance = (int) (club_distance * 0.9144);
                    }
                    ClubItem NaviClubItem = new ClubItem(ci.getClubId(), imvResId, ci.getClubName(), club_distance, false);
                    listClubItemNavi.add(NaviClubItem);
                }
            }
        }
    }

    /**
     * Adds the clubs of each group that is present in a fixed order: driver, fairway, utility,
     * iron, wedge, putter. ucsInfo must not be null.
     */
    private void addClubItemToNavi(UserClubSetInfo ucsInfo, ArrayList<ClubItem> listClubItemNavi) {
        if (ucsInfo.getDriverObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getDriverObj().getClubArray(), R.drawable.ic_club_1w, listClubItemNavi);
        }
        if (ucsInfo.getFairwayObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getFairwayObj().getClubArray(), R.drawable.ic_club_3w, listClubItemNavi);
        }
        if (ucsInfo.getUtilityObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getUtilityObj().getClubArray(), R.drawable.ic_club_3u, listClubItemNavi);
        }
        if (ucsInfo.getIronObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getIronObj().getClubArray(), R.drawable.ic_club_5i, listClubItemNavi);
        }
        if (ucsInfo.getWedgeObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getWedgeObj().getClubArray(), R.drawable.ic_club_pw, listClubItemNavi);
        }
        if (ucsInfo.getPutterObj() != null) {
            convertRoundClubSetToNavi(ucsInfo.getPutterObj().getClubArray(), R.drawable.ic_club_pt, listClubItemNavi);
        }
    }

    /**
     * Check map data before start activity.
     *
     * @return true if map data has been downloaded, otherwise false
     */
    private boolean checkMapData() {
        boolean res;
        // If the map data does not exists then reload the course map.
        if (GolfApplication.mNaviMapObject == null) {
            loadCourseMapAndStartNavi();
            res = false;
        } else {
            YgoLog.d("[Navi]", "Check map data");
            int count = FileUtil.countNaviMapFile(getBaseContext());
            // if the number of files less than the number of images in the list, we will download again
            if (arrUrlNaviImg.size() > count) {
                res = false;
                downloadImageNavi(true);
            } else {
                // Navi may start while the first download is still running, and the loading dialog
                // is shown in that case.
                if (downloadNaviTask != null && downloadNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                    showLoading(R.string.msg_now_loading);
                }
                res = true;
                YgoLog.d("[Navi]", "Map downloaded");
            }
        }
        return res;
    }

    /**
     * Create urls to list navi images
     */
    private void mapImageNaviData() {
        YgoLog.e("[Nai]", "Map image navi data");
        // Builds the list again from the layout data for the course ids in mCourseIdList. Each URL
        // is the image base URL, then the area id and golf id passed through
        // StringUtil.fulfillCharacter with widths 3 and 4 and joined by an underscore, then a
        // slash and the picture name.
        arrUrlNaviImg = new ArrayList<URL>();

        // add navi image urls of course
        if (GolfApplication.mNaviMapLayoutObject != null) {
            Gson gson = new Gson();
            LayoutDataGolfInfo layoutNaviData = gson.fromJson(GolfApplication.mNaviMapLayoutObject.toString(), LayoutDataGolfInfo.class);
            for (LayoutDataCourseInfo layoutCourseInfo : layoutNaviData.getCourseInfo()) {
                if (mCourseIdList.contains(layoutCourseInfo.getCourseId())) {
                    for (LayoutDataHoleInfo layoutDataHoleInfo : layoutCourseInfo.getHoleInfo()) {
                        String folder = "" + layoutNaviData.getAreaId();
                        folder = StringUtil.fulfillCharacter(folder, 3);
                        String imgId = layoutNaviData.getGolfId() + "";
                        imgId = StringUtil.fulfillCharacter(imgId, 4);
                        folder += "_" + imgId;
                        String fileName = layoutDataHoleInfo.getLayoutInfo().getPictureName();
                        String urlNavi = Constant.URL_GET_NAVI_IMG + folder + "/" + fileName;
                        arrUrlNaviImg.add(StringUtil.stringToURL(urlNavi));
                    }
                }
            }
        }
        //add navi image urls of extra9
        if (GolfApplication.mNaviMapLayoutExtra9Object != null && mCourseIdExtra9 != -1) {
            // Extra-nine images are added once each, skipping URLs already listed for the main
            // course.
            Gson gson = new Gson();
            LayoutDataGolfInfo layoutNaviData = gson.fromJson(GolfApplication.mNaviMapLayoutExtra9Object.toString(), LayoutDataGolfInfo.class);
            for (LayoutDataCourseInfo layoutCourseInfo : layoutNaviData.getCourseInfo()) {
                if (mCourseIdExtraList.contains(layoutCourseInfo.getCourseId())) {
                    for (LayoutDataHoleInfo layoutDataHoleInfo : layoutCourseInfo.getHoleInfo()) {
                        String folder = "" + layoutNaviData.getAreaId();
                        folder = StringUtil.fulfillCharacter(folder, 3);
                        String imgId = layoutNaviData.getGolfId() + "";
                        imgId = StringUtil.fulfillCharacter(imgId, 4);
                        folder += "_" + imgId;
                        String fileName = layoutDataHoleInfo.getLayoutInfo().getPictureName();
                        String urlNavi = Constant.URL_GET_NAVI_IMG + folder + "/" + fileName;
                        URL url = StringUtil.stringToURL(urlNavi);
                        if (!arrUrlNaviImg.contains(url))
                            arrUrlNaviImg.add(url);
                    }
                }
            }
        }
    }

    /**
     * Show loading
     *
     * @param stringResId message to show
     */
    public void showLoading(final int stringResId) {

        // Creates the dialog again if it is gone and otherwise reuses it with the new message.
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }

        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(stringResId));
        mpPrDialog.show();
    }

    /**
     * Hide loading
     */
    public void hideLoading() {
        // Errors from dismiss are swallowed.
        try {
            if (mpPrDialog != null) {
                mpPrDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    private void showDialogRequestSignIn() {
        DialogCustomRequestSignIn customRequestSignInDialog = new DialogCustomRequestSignIn(ScoreEntryGroup_St3.this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent i = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ScoreEntryGroup_St3.this);
                startActivity(i);
            }
        });
        customRequestSignInDialog.showDialog();
    }

    /**
     * Clears the parsed course id lists, then fetches the main course map and, when the round has
     * an extra nine, its map as well. The image list is built again only once every needed list
     * has come back.
     */
    private void loadCourseMapAndStartNavi() {
        mCourseIdList = null;
        mCourseIdExtraList = null;
        List<Task> tasks = new ArrayList<>();
        tasks.add(createGetCourseMapTask(true));
        if (mCourseIdExtra9 != -1) {
            tasks.add(createGetCourseMapTaskExtra9(true));
        }
        callAPIAndStartNavi(tasks);
    }

    private synchronized void mapImageNaviDataWhenReady() {
        // Both course-map callbacks call this, hence synchronized. It goes on only when the main
        // list and, if an extra nine is played, the extras list are set.
        if (mCourseIdList != null && (mCourseIdExtra9 == -1 || mCourseIdExtraList != null)) {
            mapImageNaviData();
            downloadImageNavi(false);
        }
    }

    /**
     * Runs the map requests together on the thread pool. When all have finished, it hides the
     * dialog and calls startNaviFeature again if the main navi map arrived. onPreExecute only
     * shows again a dialog that is already showing, and exceptions in either callback are ignored.
     */
    private void callAPIAndStartNavi(List<Task> tasks) {
        MultiTaskExecutor mte = new MultiTaskExecutor(tasks, tasks.size()) {
            @Override
            protected void onPreExecute() {
                try {
                    if (mpPrDialog != null && mpPrDialog.isShowing()) {
                        mpPrDialog.show();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            protected void onPostExecute(Void v) {
                // Hide loading
                try {
                    if (mpPrDialog != null && mpPrDialog.isShowing()) {
                        mpPrDialog.dismiss();
                    }
                    // open the navi application when the map data has been loaded
                    if (GolfApplication.mNaviMapObject != null) {
                        startNaviFeature();
                    }
                } catch (Exception ignored) {
                }
            }
        };
        mte.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds a GET for the main course map: the course's external id replaces PARAM_ID, and the
     * saved auth token and the zdc_info flag go in the query. On success it parses the course ids
     * and golf-day courses, replaces the stored navi map and layout objects, and tries to build
     * the image list. Timeouts and most errors show a network message, but ERROR_GENERAL and
     * ERROR_E0136 show nothing.
     */
    private HttpTask createGetCourseMapTask(boolean isGetZdcInfo) {
        // Get Auth token
        final SharedPreferences appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String strAuth = appPreferences.getString(getString(R.string.yourgolf_account_auth_token_key), "");

        CourseCursor cc = mDb.getCourse(mCourseId);

        String urlAPI = Constant.URL_GET_COURSE_MAP;
        final Uri.Builder uBuilder = Uri.parse(urlAPI.replace("PARAM_ID", cc.getExtId())).buildUpon();
        uBuilder.appendQueryParameter("auth_token", strAuth).appendQueryParameter("zdc_info", isGetZdcInfo ? "true" : "false");

        HttpTask task = new HttpTaskProducer(uBuilder.toString()).produceTaskForGet();
        task.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    String responseBody = EntityUtils.toString(response.getEntity(), "UTF-8");
                    JSONObject jCourseInfo = new JSONObject(responseBody);
                    //parse course map
                    mCourseIdList = CourseMapParser.parseCourseIdList(jCourseInfo);
                    //parse ZDC course
                    GolfApplication.mGolfDayCourseHashMap = CourseMapParser.parseZdcCourse(jCourseInfo);

                    // The old objects are cleared first, so a response without navi_map leaves
                    // none and callAPIAndStartNavi does not restart navi.
                    if (GolfApplication.mNaviMapLayoutObject != null) {
                        GolfApplication.mNaviMapLayoutObject = null;
                    }
                    if (GolfApplication.mNaviMapObject != null) {
                        GolfApplication.mNaviMapObject = null;
                    }
                    if (jCourseInfo.has("navi_map")) {
                        GolfApplication.mNaviMapObject = jCourseInfo.getJSONObject("navi_map");
                    }
                    if (jCourseInfo.has("navi_map_layout")) {
                        GolfApplication.mNaviMapLayoutObject = jCourseInfo.getJSONObject("navi_map_layout");
                    }
                    // The image list is built and downloaded once every needed course id list
                    // has been parsed, whichever response arrives last.
                    mapImageNaviDataWhenReady();
                    YgoLog.i(TAG, "mNaviMapObject: " + GolfApplication.mNaviMapObject);
                    YgoLog.i(TAG, "mNaviMapLayoutObject: " + GolfApplication.mNaviMapLayoutObject);
                    YgoLog.i("get course map done.");
                } catch (Exception e) {
                    YgoLog.e(TAG, "Parse course map exception...", e);
                }
            }
        });
        task.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT || error == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
                            notifyMessage(R.string.network_erro_or_not_connet);
                        } else if (error != Constant.ErrorServer.ERROR_GENERAL && error != Constant.ErrorServer.ERROR_E0136) {
                            notifyMessage(R.string.network_erro_or_not_connet);
                        }
                    }
                });
            }
        });
        return task;
    }

	/**
	 * Row adapter for player 4's point list. Each row shows the item's number, is tagged with its
	 * picker type, and is highlighted when its position equals selectedPoint4; clicks go to the
	 * Item.
	 */
	private class PointAdapter4 extends ArrayAdapter<Item> {

		LayoutInflater mInflater;

		public PointAdapter4(Context context, List<Item> objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
			}
			Item item = getItem(position);
			convertView.setId(position);
			convertView.setTag(item.getPickerType());
			TextView tvText = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
			tvText.setText("" + item.getNo());

			if (selectedPoint4 == position) {
				convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
				tvText.setTextColor(getResources().getColor(R.color.black2));
			} else {
				convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
				tvText.setTextColor(getResources().getColor(R.color.black));
			}

			convertView.setOnClickListener(item);
			return convertView;

		}
	}

	/**
	 * One picker row, holding its number and picker type, with an optional click listener that
	 * onClick forwards to.
	 */
	private class Item implements View.OnClickListener {

		private int mNo;
		private int mPickerType;

		public Item(int no, int pickerType) {
			mNo = no;
			mPickerType = pickerType;
		}

		private View.OnClickListener mListener;

		public void setOnClickListener(View.OnClickListener listener) {
			this.mListener = listener;
		}

		public int getNo() {
			return mNo;
		}

		public int getPickerType() {
			return mPickerType;
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.onClick(v);
			}
		}
	}

	/**
	 * Same request as createGetCourseMapTask for the extras-nine course, storing its results in
	 * the extras fields. Its error messages follow the same rule.
	 */
	private HttpTask createGetCourseMapTaskExtra9(boolean isGetZdc) {
		String authToken = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.yourgolf_account_auth_token_key), "");
		CourseExtras9Cursor c = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtra9);
		Uri.Builder b = Uri.parse(Constant.URL_GET_COURSE_MAP.replace("PARAM_ID", c.getExtId())).buildUpon().appendQueryParameter("auth_token", authToken)
				.appendQueryParameter("zdc_info", isGetZdc ? "true" : "false");
		// Create task
		HttpTaskProducer producer = new HttpTaskProducer(b.toString());
		HttpTask getCourseMapTask = producer.produceTaskForGet();
		getCourseMapTask.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(org.apache.http.HttpResponse response) {
				try {
					String responseBody = EntityUtils.toString(response.getEntity(), "UTF-8");
					JSONObject body = new JSONObject(responseBody);

					if (GolfApplication.mNaviMapExtra9Object != null) {
						GolfApplication.mNaviMapExtra9Object = null;
					}

					if (GolfApplication.mNaviMapLayoutExtra9Object != null) {
						GolfApplication.mNaviMapLayoutExtra9Object = null;
					}

					mCourseIdExtraList = CourseMapParser.parseCourseIdList(body);
					GolfApplication.mGolfDayCourseHashMapExtra9 = CourseMapParser.parseZdcCourse(body);

					if (body.has("navi_map")) {
						GolfApplication.mNaviMapExtra9Object = body.getJSONObject("navi_map");
					}
					if (body.has("navi_map_layout")) {
						GolfApplication.mNaviMapLayoutExtra9Object = body.getJSONObject("navi_map_layout");
					}

					mapImageNaviDataWhenReady();
				} catch (Exception e) {
					YgoLog.e(TAG, "Parse course map exception...", e);
				}
			}
		});

		getCourseMapTask.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(final ErrorServer errCode) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (errCode == ErrorServer.ERROR_SOCKET_TIMEOUT || errCode == ErrorServer.ERROR_CONNECT_TIMEOUT)
							notifyMessage(R.string.network_erro_or_not_connet);
						else if (errCode != ErrorServer.ERROR_GENERAL && errCode != ErrorServer.ERROR_E0136)
							notifyMessage(R.string.network_erro_or_not_connet);
					}
				});
			}
		});
		return getCourseMapTask;
	}

	/**
	 * Moves to the next hole in the background. If it moved, it clears the pager, the tabs and the
	 * per-hole arrays, returns to the owner's tab and runs ProcessResumeTask to draw the new hole;
	 * otherwise it only hides the progress dialog.
	 */
	protected class ProcessNextHoleTask extends AsyncTask<String, Object, Boolean> {

		private Context ctx;

		public ProcessNextHoleTask(Context context) {
			ctx = context;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			return processNextHole();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {

				// The dialog may already be up from CallHoleEditTask, which leaves it showing for
				// NEXT_HOLE.
				if (!mpPrDialog.isShowing() && active)
					mpPrDialog.show();

			} catch (Exception e) {

			}

		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				// A null pager and null tabs make ProcessResumeTask build fresh ones for the new
				// hole.
				viewPager = null;
				views = null;
				// puttDisabledList is not reset here; fillDataPlayer reloads it from each score
				// because scoreList is now -1.
				for (int i = 0; i < oldScoreList.length; i++) {
					oldScoreList[i] = 0;
					scoreList[i] = -1;
					oldPuttList[i] = 0;
					puttList[i] = -1;
					hasEditedPuttList[i] = false;
				}
				// The next hole always opens on the owner's tab.
				mCurrentPlayerId = mPlayerIds[0];

				tagPlayer = 1;
				new ProcessResumeTask(ScoreEntryGroup_St3.this, false).execute();
			} else if (mpPrDialog.isShowing()) {
				mpPrDialog.dismiss();
			}
		}
	}

	// Loads the current hole's data in the background, then refreshes the screen
	protected class ProcessResumeTask extends AsyncTask<String, Object, Boolean> {

		private Context ctx;
		private boolean isInit;

		public ProcessResumeTask(Context context, boolean isInit) {
			ctx = context;
			this.isInit = isInit;
		}

		/**
		 * Builds the hole list again, reopens the current hole and reads its number, par, handicap
		 * and distance, then computes the totals again. It always returns true.
		 */
		@Override
		protected Boolean doInBackground(String... params) {
			YgoLog.i(TAG, "ProcessResumeTask inBackground....");

			// get global data
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);

			// get hole of the round
			HOLE_START = settings.getInt(getString(R.string.pref_hole_start), 1);
			HOLE_NUME = settings.getLong(getString(R.string.pref_hole_num), 18);
			// More than 18 holes means 18 regular holes plus an extra nine.
			if (HOLE_NUME <= 18) {
				setupHole(HOLE_NUME);
			} else {
				setupHole(18L);
				setUpHoleExtras(9);
			}

			// get par, distance and hole number...
			if (mHoleCursor != null) {
				// Only an open cursor is closed and cleared; a closed one is simply replaced
				// below.
				if (!mHoleCursor.isClosed()) {
					mHoleCursor.close();
					mHoleCursor = null;
				}
			}

			try {
				mHoleCursor = mDb.getHole(mHoleId);
			} catch (Exception e) {
				YgoLog.e(TAG, "Exception when get hole information...", e);
			}

			if (mHoleCursor != null && mHoleCursor.getCount() > 0) {
				holeNumber = String.valueOf(mHoleCursor.getHoleNumber());

				// Extras holes are numbered after the regular 18: holes 10-18 of the nine add 9
				// and holes 1-9 add 18, so both give 19 to 27; for example, extras hole 3 shows as
				// 21.
				if (mHoleCursor.getIsHoleExtras9() == 1) {
					if (mHoleCursor.getHoleNumber() > 9) {
						holeNumber = String.valueOf(mHoleCursor.getHoleNumber() + 9);
					} else {
						holeNumber = String.valueOf(mHoleCursor.getHoleNumber() + 18);
					}
				}

				mPar = mHoleCursor.getPar();
				mHoleId = mHoleCursor.getId();
				mHoleHCP = "" + mHoleCursor.getHandicapDisplay();
				final boolean isYard = settings.getString(getString(R.string.key_owner_measure_unit), "yard").equals("yard");
				int yard = mHoleCursor.getYard();
				// The distance is shown in metres when the owner's unit is not yard.
				mDistance = isYard ? ("" + yard) : ("" + Distance.convertYardToMeter(yard));
			}

			// Totals depend on mHoleId, so they are computed after the hole is reloaded.
			getTotalScoreAndPutt();

			return true;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				if (!mpPrDialog.isShowing() && !isFinishing() && active) {
					mpPrDialog.show();
				}

			} catch (Exception e) {

			}

		}

		/**
		 * Draws the hole on the main thread: tabs, player data, GPS check, hole texts, golf-day
		 * buttons and counter panel, the point panel when game points are on, and the pager. It
		 * then hides Next on the last hole. Any exception is logged, and the progress dialog is
		 * still dismissed.
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			try {
				// initTabPlayer resets tagPlayer from mCurrentPlayerId before the tabs and the
				// pager are built.
				initTabPlayer();

				if (viewPager != null)
					viewPager.clearDisappearingChildren();

				fillDataPlayer();

				// The check runs only while it is still pending, so once the owner has accepted,
				// later holes on this screen skip it.
				if (flagCheckGPS)
					flagCheckGPS = checkHasGPSData();

				Typeface type = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");

				TextView tvNumberHole = (TextView) findViewById(R.id.hole_number);
				tvNumberHole.setText(holeNumber);
				tvNumberHole.setTypeface(type);

				if (!GolfApplication.isPuma()) {
					TextView tvNumberHole2 = (TextView) findViewById(R.id.hole_number_2);
					tvNumberHole2.setText(holeNumber);
					tvNumberHole2.setTypeface(type);

					((TextView) findViewById(R.id.tvPar)).setText("" + mPar);

					((TextView) findViewById(R.id.tvDistance)).setText("" + mDistance);

					((TextView) findViewById(R.id.tvHCP)).setText("" + mHoleHCP);

					((TextView) findViewById(R.id.tvPar_2)).setText("" + mPar);

					((TextView) findViewById(R.id.tvDistance_2)).setText("" + mDistance);

					((TextView) findViewById(R.id.tvHCP_2)).setText("" + mHoleHCP);

					String tempHoleNUmber = holeNumber;
					HashMap<String, GolfDayCourse> temp = null;

					// Extras display numbers are turned back into the nine's own numbers before
					// the golf-day lookup, as in onCreate.
					if (mHoleCursor.getIsHoleExtras9() == 1) {
						CourseExtras9Cursor mCoursesExtras9Cursor = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtra9);

						if (mCoursesExtras9Cursor.getIsInHole() == 1) {
							tempHoleNUmber = String.valueOf(Integer.parseInt(holeNumber) - 9);
						} else {
							tempHoleNUmber = String.valueOf(Integer.parseInt(holeNumber) - 18);
						}
						temp = mGolfDayCourseHashMapExtra9;
					} else {
						temp = mGolfDayCourseHashMap;
					}

					if (temp != null && temp.containsKey("" + tempHoleNUmber)) {
						findViewById(R.id.tvGolfDay).setVisibility(View.VISIBLE);
						findViewById(R.id.tvGolfDay_2).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.tvGolfDay).setVisibility(View.INVISIBLE);
						findViewById(R.id.tvGolfDay_2).setVisibility(View.INVISIBLE);
					}

					if (Distance.isSmallDevice(ScoreEntryGroup_St3.this)) {
						findViewById(R.id.ll_mode).setVisibility(View.GONE);
					} else {
						findViewById(R.id.ll_mode).setVisibility(View.VISIBLE);
					}

					fillDataForCounterMode();
				}
				// With game points on, the hole numbers open the point panel.
				if (checkHasGameScore) {
					// Hole number opens the point dialog
					findViewById(R.id.hole_number).setOnClickListener(ScoreEntryGroup_St3.this);
					if (!GolfApplication.isPuma()) {
						findViewById(R.id.hole_number_2).setOnClickListener(ScoreEntryGroup_St3.this);
					}

					TextView tvNumberHoleNewGamePoint = (TextView) findViewById(R.id.hole_number_new_game_point);
					tvNumberHoleNewGamePoint.setOnClickListener(ScoreEntryGroup_St3.this);
					tvNumberHoleNewGamePoint.setText(holeNumber);
					tvNumberHoleNewGamePoint.setTypeface(type);

					initPointDialog();
				}

				// initPager moves the pager to tagPlayer's page.
				initPager(isInit);

				// Every tab gets the current pager, including one that initPager has just created.
				for (InputScoreTabView v : views) {
					v.pager = viewPager;
				}

				// Hide the save button on the last hole of the round
				if (HOLE_NUME < 27) {
					if (HOLE_START == 10) {
						if ((HOLE_NUME == 9L && mHoleCursor.getHoleNumber() == 18) || (HOLE_NUME == 18L && mHoleCursor.getHoleNumber() == 9)) {
							((Button) findViewById(R.id.top_save)).setVisibility(View.GONE);
						}
					} else if ((HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 9) || (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18)) {
						((Button) findViewById(R.id.top_save)).setVisibility(View.GONE);
					}
				} else {
					if (HOLE_START == 10) {
						if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 9) {
							((Button) findViewById(R.id.top_save)).setVisibility(View.GONE);
						}
					} else {
						if (mHoleCursor.getIsHoleExtras9() == 1 && (mHoleCursor.getHoleNumber() == 9 || mHoleCursor.getHoleNumber() == 18)) {
							((Button) findViewById(R.id.top_save)).setVisibility(View.GONE);
						}
					}
				}

			} catch (Exception e) {
				YgoLog.e(TAG, "ProcessResumeTask Exception...", e);
				e.printStackTrace();
			}
			if (mpPrDialog.isShowing() && active) {
				mpPrDialog.dismiss();
			}
		}
	}

    /**
     * Fixed grid of 28 cells that cannot be clicked. The first mAvailableItemNumber cells show a
     * ball, and the 28th cell shows a large ball once the count reaches 28.
     */
    private class GridAdapter extends BaseAdapter {
        private static final int NUMBER_ITEM = 28;

        private Context mContext;

        private int mAvailableItemNumber;

        public GridAdapter(Context c, int number) {
            super();
            mContext = c;
            mAvailableItemNumber = number;
        }

        /**
         * Changing the count redraws every cell.
         */
        public void setItemNumber(int number) {
            mAvailableItemNumber = number;
            this.notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            return NUMBER_ITEM;
        }

        @Override
        public Objects getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        // Shows a ball for each available item; the last cell gets the large ball
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.counter_grid_item_layout, null);
            }

            ImageView imageView;
            if (position < mAvailableItemNumber) {
                imageView = (ImageView) convertView.findViewById((R.id.ivBall));
                imageView.setVisibility(View.VISIBLE);
                if ((position == 27) && (mAvailableItemNumber >= 28)) {
                    imageView.setImageResource((R.drawable.ball_large));
                } else {
                    imageView.setImageResource((R.drawable.ball_white));
                }
            } else {
                convertView.findViewById((R.id.ivBall)).setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Same as PointAdapter4, but it highlights the row at selectedPoint1.
     */
    private class PointAdapter1 extends ArrayAdapter<Item> {
        LayoutInflater mInflater;

        public PointAdapter1(Context context, List<Item> objects) {
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
            }
            Item item = this.getItem(position);
            convertView.setId(position);
            convertView.setTag(item.getPickerType());
            TextView txtNo = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
            txtNo.setText(item.getNo() + "");

            if (selectedPoint1 == position) {
                convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
                txtNo.setTextColor(getResources().getColor(R.color.black2));
            } else {
                convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
                txtNo.setTextColor(getResources().getColor(R.color.black));
            }

            convertView.setOnClickListener(item);
            return convertView;
        }
    }

    /**
     * Same as PointAdapter4, but it highlights the row at selectedPoint2.
     */
    private class PointAdapter2 extends ArrayAdapter<Item> {
        LayoutInflater mInflater;

        public PointAdapter2(Context context, List<Item> objects) {
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
            }
            Item item = this.getItem(position);
            convertView.setId(position);
            convertView.setTag(item.getPickerType());
            TextView txtNo = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
            txtNo.setText(item.getNo() + "");

            if (selectedPoint2 == position) {
                convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
                txtNo.setTextColor(getResources().getColor(R.color.black2));
            } else {
                convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
                txtNo.setTextColor(getResources().getColor(R.color.black));
            }

            convertView.setOnClickListener(item);
            return convertView;
        }
    }

    /**
     * Same as PointAdapter4, but it highlights the row at selectedPoint3.
     */
    private class PointAdapter3 extends ArrayAdapter<Item> {
        LayoutInflater mInflater;

        public PointAdapter3(Context context, List<Item> objects) {
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
            }
            Item item = this.getItem(position);
            convertView.setId(position);
            convertView.setTag(item.getPickerType());
            TextView txtNo = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
            txtNo.setText(item.getNo() + "");

            if (selectedPoint3 == position) {
                convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
                txtNo.setTextColor(getResources().getColor(R.color.black2));
            } else {
                convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
                txtNo.setTextColor(getResources().getColor(R.color.black));
            }

            convertView.setOnClickListener(item);
            return convertView;
        }
    }

    // Lists the values 58..120; the index is the value minus 58
    private class EditGoalAdapter extends BaseAdapter {
        /**
         * Default index 41 is the goal 99, the same default used when a player has no goal row.
         */
        private int selectedIndex = 41;

	        public void setSelectedIndex(int index) {
	            selectedIndex = index;
	            this.notifyDataSetInvalidated();
	        }

	        public int getSelectedIndex() {
	            return selectedIndex;
	        }
	
	        /**
	         * setSelectedValue(99) gives index 41. A value outside 58..120 gives an index that no
	         * row has, so no row is highlighted.
	         */
	        public void setSelectedValue(int value) {
	            selectedIndex = value - 58;
	            this.notifyDataSetInvalidated();
	        }
	
	        public int getSelectedValue() {
	            return selectedIndex + 58;
	        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return 63;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated for every position.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hdcp_item, null);

            TextView itemTextview = (TextView) view.findViewById(R.id.hdcp);
            itemTextview.setText(String.valueOf(position + 58));

            if (selectedIndex != -1 && selectedIndex == position) {
                view.setBackgroundResource(R.drawable.gradation_lightyellow);
            } else {
                view.setBackgroundResource(R.drawable.gradation_yellowgreen);
            }

            return view;
        }
    }

    /**
     * Pager adapter over views: one page per player, and each page is that player's tab view.
     */
    private class CustomPager extends PagerAdapter {
        @Override
        public int getCount() {
            return mPlayerIds.length;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Before the tabs exist, the container itself is returned as the page object.
            Object view = container;

            if (views != null && views.size() > position) {
                ((ViewPager) container).addView(views.get(position), 0);
                view = views.get(position);
            }

            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            InputScoreTabView tabView = (InputScoreTabView) object;
            ((ViewPager) container).removeView(tabView);
        }

        @Override
        public boolean isViewFromObject(View v, Object object) {
            return v == ((InputScoreTabView) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }
    }

    /**
     * Saves each captured player score in the background, then carries out saveType. Players whose
     * scoreList entry is -1 are skipped, and when isPuma() is true a -1 putt also skips the
     * player.
     */
    protected class CallHoleEditTask extends AsyncTask<String, Object, Integer> {

        private Context ctx;
        private SAVE_TYPE saveType = SAVE_TYPE.CLOSE_SCREEN;

        public CallHoleEditTask(Context ctx, SAVE_TYPE saveType) {
            this.ctx = ctx;
            this.saveType = saveType;
        }

        @Override
        protected Integer doInBackground(String... str) {
            if (GolfApplication.isPuma()) {
                for (int i = 0; i < mPlayerIds.length; i++) {
                    if (scoreList[i] != -1 && puttList[i] != -1) {
                        saveData(views.get(i).playerId, scoreList[i], puttList[i], puttDisabledList[i]);
                    }
                }
            } else {
                for (int i = 0; i < mPlayerIds.length; i++) {
                    if (scoreList[i] != -1) {
                        saveData(views.get(i).playerId, scoreList[i], puttList[i], puttDisabledList[i]);
                    }
                }
            }

            // The score card's orientation follows the portrait setting, default portrait. Its
            // RESULT_OK also closes this screen, through onActivityResult.
            if (saveType == SAVE_TYPE.OPEN_SCORE_CARD) {
                Intent intent = new Intent(ScoreEntryGroup_St3.this, ScoreCardVertical.class);
                boolean isPortSetting = PreferenceManager.getDefaultSharedPreferences(ScoreEntryGroup_St3.this)
                        .getBoolean(getString(R.string.score_card_portrait), true);

                if (!isPortSetting) {
                    intent = new Intent(ScoreEntryGroup_St3.this, ScoreCard.class);
                }

                intent.putExtra("playing_round_id", mRoundId);
                intent.putExtra("playing_course_id", mCourseId);
                intent.putExtra("playing_course_id_extras9", mCourseIdExtra9);
                intent.putExtra("player_ids", mPlayerIds);
                intent.putExtra("playing_tee_id", mTeeId);
                intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
                final boolean hdcp = true;
                intent.putExtra("flag_hdcp", hdcp);
                intent.putExtra("round_id", mDb.getRoundWithId(mRoundId).getYourGolfId());
                intent.putExtra("request_save_memo", "request_save_memo");
                intent.putExtra("yourgolf", extType);

                final HoleCursor holeCursor = mDb.getTeeHoles(mTeeId, 0, 0);
                // When the tee's hole query returns 9 rows or fewer, the card opens in nine-hole
                // mode.
                if (holeCursor.getCount() <= 9) {
                    intent.putExtra("play_nine", true);
                } else {
                    intent.putExtra("play_nine", false);
                }

                holeCursor.close();
                startActivityForResult(intent, REQUEST_CODE_SCORE_CARD);
            }
            return 1;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!isFinishing() && !mpPrDialog.isShowing() && active) {
                mpPrDialog.show();
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            isCLick = false;

            // For NEXT_HOLE the progress dialog stays up until ProcessResumeTask has drawn the new
            // hole.
            if (saveType != SAVE_TYPE.NEXT_HOLE) {
                try {
                    if (mpPrDialog.isShowing())
                        mpPrDialog.dismiss();
                } catch (Exception ex) {
                }
            }

            // A screen opened for live scoring sends this hole's scores after each save.
            if (getIntent().getStringExtra("request_golf_from_live") != null) {
                SendLiveScoreTask sendTask = new SendLiveScoreTask(ScoreEntryGroup_St3.this);
                sendTask.setHoleId(mHoleId);
                sendTask.setPlayerId(mPlayerIds);
                sendTask.setRoundId(mRoundId);
                sendTask.sendLive();
            }
            if (saveType == SAVE_TYPE.NEXT_HOLE) {
                new ProcessNextHoleTask(ScoreEntryGroup_St3.this).execute();
            } else if (saveType == SAVE_TYPE.CLOSE_SCREEN) {
                backPage();
            } else if (saveType == SAVE_TYPE.OPEN_NAVI) {
                inputScoreViewModel.checkPurchase();
            }

        }

    }

    /**
     * Builds the navi screen's intent in the background from the round, the current hole, the
     * players, the unit, the clubs and the round's hole list, then starts it with request code
     * 1200. Any exception gives null, and navi is not started.
     */
    private class BuildIntentToNaviTask extends AsyncTask<Void, Void, Intent> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            YgoLog.d("[Navi]", "Build intent: start");
        }

        @Override
        protected Intent doInBackground(Void... voids) {
            try {
                Intent intent = new Intent(ScoreEntryGroup_St3.this, NaviActivity.class);
                intent.putExtra("playing_round_id", mRoundId);
                intent.putExtra("SERVER_ROUND_ID", roundServerId);
                intent.putExtra("current_hole_id_navi", mHoleId);
                intent.putExtra("hole_start_at", HOLE_START);
                intent.putExtra("current_hole_index", getCurHoleIndex());
                intent.putExtra("hole_count", (int) HOLE_NUME);
                intent.putExtra("owner_player_i", mPlayerIds[0]);
                intent.putExtra("ad_height", adHeight != 0 ? adHeight : 50);
                intent.putExtra("player_ids", mPlayerIds);
                intent.putExtra("playing_tee_id", mTeeId);
                intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);

                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ScoreEntryGroup_St3.this);
                String currentUnit = settings.getString(getString(R.string.key_owner_measure_unit), "yard");
                // Navi's unit is set from the owner's unit before the clubs are converted, because
                // convertRoundClubSetToNavi reads it.
                if ("yard".equals(currentUnit)) {
                    NaviUtils.INSTANCE.setCurrentUnit(NaviUtils.NaviUnit.YARD);
                } else {
                    NaviUtils.INSTANCE.setCurrentUnit(NaviUtils.NaviUnit.METER);
                }

                ArrayList<ClubItem> listUseClub = new ArrayList<>();
                // A round synced with the server uses its own club set, otherwise the last saved one
                addClubItemToNavi(roundServerId != null && !roundServerId.isEmpty()
                        ? roundClubSet : GolfApplication.getLastSavedClubSet(), listUseClub);
                intent.putParcelableArrayListExtra("list_use_club", listUseClub);

                ArrayList<NaviHoleData> holeScore = new ArrayList<>();
                HoleCursor holeCursor;

                // Each listed hole is looked up by tee and number to send its id, par and yards.
                for (int i = 0; i < _holeScores.size(); i++) {
                    int holeNum = _holeScores.get(i).holeNumber;

                    if (_holeScores.get(i).isExtras) {
                        holeCursor = mDb.getTeeHoles(mTeeExtras9Id, holeNum, 1);
                    } else {
                        holeCursor = mDb.getTeeHoles(mTeeId, holeNum, 0);
                    }

                    holeScore.add(new NaviHoleData(holeCursor.getId(), holeNum, holeCursor.getPar(), holeCursor.getYard(), _holeScores.get(i).isExtras));

                    holeCursor.close();
                }

                intent.putParcelableArrayListExtra("hole_score_this_round", holeScore);

                return intent;
            } catch (Exception ex) {
                YgoLog.e(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            if (intent != null) {
                YgoLog.d("[Navi]", "Build intent done: start anim");
                intentNavi = intent;
                startActivityForResult(intentNavi, 1200);
            }
        }
    }

    /**
     * A DownloadNaviTask that shows its own loading dialog, which a touch outside does not
     * dismiss, and checks the files when it ends.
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
            // The navi feature starts after a retry only when every map image file is present.
            if (arrUrlNaviImg.size() <= FileUtil.countNaviMapFile(getBaseContext())) {
                startNaviFeature();
            }
            YgoLog.d("[Navi]", "End download by retry");
        }
    }
}
