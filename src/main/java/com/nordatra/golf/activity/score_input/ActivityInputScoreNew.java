/*
 * Runs the hole-by-hole score entry screen: a pager of per-hole fragments that ends in a finish
 * page, a horizontal strip of hole buttons, and a slide menu. On create it reads the round's ids
 * from the intent, or from preferences when SCREEN_ON_AGAIN reads true, and builds _holeScores
 * from the local database. That one list feeds both the pager and the button strip, so index i
 * means the same hole in all three, and index size() is the finish page. _currentHoleIndex is the
 * shared cursor: page changes, button taps, menu actions and activity results write it and then
 * move the pager. Network work runs as HttpTask lists on MultiTaskExecutor or as AsyncTask
 * subclasses, whose UI work runs back on the main thread. Saving chains the score upload, memo,
 * photo, club set and round-total updates before the finish dialog, while a purchase check, a
 * course map load, an image download and an intent build gate the start of NaviActivity.
 */
package com.nordatra.golf.activity.score_input;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.score_input.util.CenterLayoutManager;
import com.nordatra.golf.activity.score_input.util.DownloadNaviTask;
import com.nordatra.golf.activity.score_input.util.RVHoleButtonsAdapter;
import com.nordatra.golf.activity.score_input.util.RVHoleButtonsModel;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.entity.AugmentedSkuDetails;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import io.repro.android.Repro;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.valnolix.dgolf.billing.viewmodel.BillingViewModel;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.Dialog.DialogAddFriends;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.Dialog.DialogInputFriend;
import com.nordatra.golf.Fragments.ScrollDialog;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.YgoString;
import com.nordatra.golf.activity.GolfBrowserAct;
import com.nordatra.golf.activity.GolfLoginAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.NewSaveMemoActivity;
import com.nordatra.golf.activity.SearchRound.SearchRoundNew;
import com.nordatra.golf.activity.StrokeHandicapAct;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.club_set.ClubsetActivity;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.detail_analysis.ScoreAnalysis;
import com.nordatra.golf.activity.friendlist.SelectFriendActivity;
import com.nordatra.golf.activity.navi.NaviActivity;
import com.nordatra.golf.activity.navi.dialog.NaviTutorialDialog;
import com.nordatra.golf.activity.navi.model.ClubItem;
import com.nordatra.golf.activity.navi.model.LayoutDataCourseInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataGolfInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo;
import com.nordatra.golf.activity.navi.model.NaviHoleData;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.score_card.Extras;
import com.nordatra.golf.billing.BillingRepository;
import com.nordatra.golf.billing.PurchaseNaviUtils;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.PlayerHoleScoreCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.TempScoreCursor;
import com.nordatra.golf.db.TempScoreDetailCursor;
import com.nordatra.golf.db.TempScoreDetailNaviCursor;
import com.nordatra.golf.dialog_upload_score_finish.FgDialogUploadScoreFinish;
import com.nordatra.golf.domain.CheckNaviPurchaseResponse;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.ClubInfo;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.PurchaseNaviHistoryResponse;
import com.nordatra.golf.domain.PurchaseNaviInfo;
import com.nordatra.golf.domain.PurchaseNaviResponse;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.domain.UserClubSetInfo;
import com.nordatra.golf.httpclient.BasePurchaseNaviRequest;
import com.nordatra.golf.httpclient.PurchaseRequest;
import com.nordatra.golf.listener.OnLoadApiListener;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.models.PlayerScore;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.object.PurchaseInfoChecker;
import com.nordatra.golf.parser.CourseMapParser;
import com.nordatra.golf.parser.ScoreTotalParser;
import com.nordatra.golf.pref.AppPrefHelper;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.SendLiveScoreTask;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.NaviUtils;
import com.nordatra.golf.utils.StringUtil;
import com.nordatra.golf.utils.TrackingScoreUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.utils.lifecycle.SingleEvent;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.nordatra.golf.web.NewPlayerUploadAPI_St2;
import com.nordatra.golf.web.PutScoreCardAPI;
import com.nordatra.golf.web.RoundDetailAPI;
import com.nordatra.golf.web.SendLiveScoreAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.nordatra.golf.web.YourGolfScoreUploadAPI_St2;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Score input screen: a pager with one page per hole plus a final finish page, kept in step with a
 * horizontal strip of hole buttons that has the same layout (holes, then one finish button).
 *
 * Score input screen. It uploads photo round info, reloads the round total after an upload, shows
 * the upload-finished dialog, and runs the navi purchase and start flow that the view model's
 * events drive.
 */
public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {

    /**
     * Besides tagging logs, it is sent as the parent_activity extra when the score card is opened,
     * so the simple class name is part of what that screen receives.
     */
    private static final String TAG = ActivityInputScoreNew.class.getSimpleName();

    /**
     * Same key string that loadScoreHistoryAnalysis writes as a literal when it passes the played
     * course JSON to the analysis screen.
     */
    private static final String INTENT_COURSE_ID = "analytics:course_id";
    /**
     * Request code for which onActivityResult reads playing_hole_id and playing_round_id from the
     * result and jumps the pager to that hole without animation.
     */
    private static final int REQUEST_CODE_SCORE_CARD = 10;
    /**
     * Preference flag. getExtraParams takes the round ids from the saved playing_* preference keys
     * instead of the intent only when this reads true. Every write in this class (onCreate,
     * onSaveInstanceState, onDestroy) sets it to false.
     */
    static String SCREEN_ON_AGAIN = "SCREEN_ON_AGAIN";
    public static String SHAREPREFER_FROM_NAVI_FLAG = "SHAREPREFER_FROM_NAVI_FLAG";
    /**
     * Shared preference key that onCreate resets to false each time this screen starts.
     */
    public static String SHAREPREFER_FROM_SCORE_CARD_FLAG = "SHAREPREFER_FROM_SCORE_CARD_FLAG";
    public static String SHAREPREFER_FROM_SCORE_CARD_HOLD_ID = "SHAREPREFER_FROM_SCORE_CARD_HOLD_ID";
    /**
     * Course ids parsed from the main course map response. The field is static, so it is shared by
     * every instance of this screen. It is set to null before each map load, and
     * mapImageNaviDataWhenReady waits until it is non-null again.
     */
    private static List<Integer> mCourseIdExtraList;
    /**
     * Counterpart of mCourseIdList for the extra-nine course. It is needed only when
     * mCourseExtras9Id is not -1.
     */
    private static List<Integer> mCourseIdList;

    /**
     * Measured once, after its first layout pass, so its height can be sent to the navi screen as
     * ad_height.
     */
    ViewGroup adContainer;
    /**
     * Fallback used as ad_height until the global layout listener in onCreate replaces it with the
     * container's real height.
     */
    private int adHeight = 50;
    /**
     * The pager widget, which allows swiping horizontally between holes.
     */
    public WrapViewPager _pager;
    private RecyclerView rvHoleButtons;
    private RVHoleButtonsAdapter holeButtonsAdapter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * One entry per _holeScores item plus a last finish entry, so strip position i matches pager
     * page i. Only the entry at currentSelectedIndex carries the selected flag.
     */
    private List<RVHoleButtonsModel> holeButtonsModelList;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    HoleScorePageAdapter _adapter;
    /**
     * Process-wide database instance. Nearly every method reads hole, round and player rows
     * through it, often on the UI thread.
     */
    GolfDatabase mDb;
    /**
     * Supplies the auth token for the played-course query and maps server error codes to user
     * messages in the HTTP error callbacks.
     */
    private ContextUtil mContextUtil;
    /**
     * Default shared preferences, assigned in onCreate. The menu, upload and discard paths use it
     * to clear IS_EDIT_SCORE_HALF_ROUND.
     */
    private SharedPreferences pref;
    /**
     * Local row ids for the round being played. reloadData overwrites the course and tee ids with
     * the values stored on the round row, so the round row wins over the intent.
     */
    public long mCourseId, mRoundId, mPlayerId, mTeeId, mTeeExtras9Id;
    /**
     * -1 means the round has no extra nine. That value gates the extra course map task, the extra
     * hole pages and the extras URL pass in mapImageNaviData.
     */
    public long mCourseExtras9Id;
    public long mHoleId;
    /**
     * Index 0 is the owner. updatePlayersDb puts the owner first, loadSelectedPlayer treats index
     * 0 as the owner, and score rows are created for mPlayerIds[0] on every hole.
     */
    public long[] mPlayerIds;
    /**
     * Parallel to mPlayerIds, filled by updateDHCP. A player with no round-player row gets 99.
     */
    private float[] mPlayerHdcp;
    private PlayerObj mPlayer2;
    private PlayerObj mPlayer3;
    private PlayerObj mPlayer4;
    /**
     * Players other than the owner, in display order. The add-friend dialog refuses a new player
     * once this holds 3, which caps a round at four players.
     */
    private ArrayList<PlayerObj> listSelected = new ArrayList<>();
    ArrayList<String> arrplayerNames;
    /**
     * Server round id taken from the round_id extra. editNote and the navi intent prefer it over
     * the id stored on the local round row.
     */
    private String mCurRoundId;
    /**
     * External club id from the round row. Every purchase check returns at once while it is null,
     * and initBillingViewModel skips billing setup entirely.
     */
    String mClubId;
    /**
     * Server id of the round being played, read from preferences and trimmed. It is used to clear
     * the playing flag in the local cache after an upload or a discard.
     */
    String IdPlaying;
    /**
     * Non-null for a round entered from a live event. It controls the leaderboard button, live
     * score sending and whether the round info can be changed from the menu.
     */
    String requestFromLive;
    /**
     * Built by reloadData from the round row. Its playersId is the mPlayerIds array of that
     * moment, and every PlayerScore is built in that order.
     */
    HoleScoreModel.HeaderInfo roundInfo;
    /**
     * Club set of this round. It is replaced from the server or from the last saved set, and sent
     * to navi and uploaded with the round.
     */
    protected RoundClubSetInfo roundClubSet;
    /**
     * Pages in pager order: regular holes first (at most 18), then extra-nine holes with
     * holeScoreIndex 18 and up.
     */
    List<HoleScoreModel> _holeScores = new ArrayList<HoleScoreModel>();
    Button buttonSaveAndFinish;
    private LinearLayout btnInputScore, btnNavi, btnScorecard, btnMenu, btnOldInput, btnLeaderBoard;
    private FrameLayout btnNumericInput;
    /**
     * Ranges from 0 to _holeScores.size(). The value equal to size() is the finish page after the
     * last hole.
     *
     * Saved as "holeIndex" in the instance state bundle.
     */
    private int _currentHoleIndex = 0;
    /**
     * Transparent layer shown while a button tap scrolls the strip, so that no touches reach the
     * pager. onPageScrollStateChanged hides it once the pager is idle.
     */
    private RelativeLayout rlCoverLayout;
    public String extType;
    SlideMenuInputScore viewMenu;
    CustomDFPView mPublisherAdView;
    ProgressDialog mDialog;

    /**
     * Row of the player selected when the screen opened. It is passed to the adapter and reused
     * whenever a page reloads its player list.
     */
    private int playerPosition = 0;
    boolean isSwitchInputWithExtras = false;
    /**
     * First hole of the round: 1 when the round's hall is hole_one, otherwise 10. setupHole and
     * moveToHoleNumber both depend on it to map hole numbers to page indexes.
     */
    int holeStart = 1;

    ProcessAnimationUploadScoreDialog gifLoading;

    /**
     * Server id of the round, or empty. When empty, the club set comes from the last saved set,
     * and discardRound skips the server club set delete.
     */
    public String roundServerId = "";

    /**
     * Set true when the legal page returns (request 1300) and false when the purchase dialog is
     * dismissed. It is public so other classes can read it.
     */
    public boolean stopAnim = false;

    // Flag for score input display game point function
    public boolean checkHasGameScore = false;
    /**
     * Set when the navi purchase check is skipped for lack of network. The navi button then
     * retries the check before checking the hole's navi state.
     */
    public boolean checkPurchaseFailedByNetwork = false;
    /**
     * Average-score range sent to the statistics query. Each createScoreTotalTask call moves it
     * one step through the cycle described there, so it starts at -1 only to land on 0 first.
     */
    public int avgValue = -1;

    /**
     * Guards setUpHonor against re-entry. It is true only while setUpHonor runs, so a nested call
     * returns at once.
     */
    private boolean isSetUpHonor = false;
    /**
     * Request code for the friend selection screen. Its result replaces listSelected and rewrites
     * the round's players.
     */
    private int FLAG_PARENT = 1000;
    /**
     * Strip position currently shown as selected. moveHoleButtonsToPosition clears this entry
     * before it marks the new one.
     */
    int currentSelectedIndex = 0;

    public static String PURCHASE_STATUS = "Purchase Status";
    private BillingViewModel billingViewModel;
    /**
     * The consumable club SKU found in the billing SKU list. While it is null, a paid purchase
     * logs an error and does nothing.
     */
    private AugmentedSkuDetails itemSkuDetail;
    private InputScoreViewModel inputScoreViewModel;
    /**
     * True when an already saved round is being edited midway. Saving, discarding and the back
     * menu item then go to the top screen and clear the flag instead of just finishing.
     */
    private boolean isEditScoreHalfRound;
    /**
     * Whether the server reports any played round on this course. It enables the score history
     * menu item and is passed to the memo screen.
     */
    private boolean hasPlayedCourse;

    /**
     * Map image URLs for the holes in this round. They are built by mapImageNaviData and compared
     * with the count of downloaded files to decide whether navi can start.
     */
    private ArrayList<URL> arrUrlNaviImg;
    private BuildIntentToNaviTask buildIntentToNaviTask;
    private DownloadNaviTask downloadNaviTask;
    /**
     * Navi intent built in the background. It is launched only when the view model later emits
     * event 101, after the input animation.
     */
    Intent intentNavi;

    /**
     * Keeps the header, bottom bar, save button, button strip, swipe lock and saved playing hole
     * in step with the pager page.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            // A position below size() is a hole page; position size() is the finish page.
            if (_holeScores != null) {
                if(_holeScores.size() > position){
                    // The header is hidden only on the finish page, so this block runs only when
                    // coming back from it. It shrinks the pager weight from 8.7 back to 6.5 and
                    // shows both bars.
                    if(findViewById(R.id.viewHeaderInput).getVisibility() != View.VISIBLE) {
                        startAnimateLayoutWeight(8.7f, 6.5f);
                        findViewById(R.id.viewHeaderInput).setVisibility(View.VISIBLE);
                        findViewById(R.id.viewBottomInput).setVisibility(View.VISIBLE);
                    }

                    HoleScoreModel holeModel = _holeScores.get(position);
                    updateHeader(holeModel);

                    moveHoleButtonsToPosition(position);
                }else {
                    findViewById(R.id.viewHeaderInput).setVisibility(View.GONE);
                    findViewById(R.id.viewBottomInput).setVisibility(View.INVISIBLE);
                    startAnimateLayoutWeight(6.5f, 8.7f);
                    rvHoleButtons.smoothScrollToPosition(_holeScores.size());
                }
            }

            // Honor order is recomputed on every page change, from the strokes of the previous
            // holes as they stand now.
            setUpHonor();

            // Assigned after the header and strip updates, so those use the new position directly
            // and not the old index.
            _currentHoleIndex = position;

            // The save and finish button exists only on the finish page.
            if (_currentHoleIndex == _holeScores.size()) {
                buttonSaveAndFinish.setVisibility(View.VISIBLE);
            } else {
                buttonSaveAndFinish.setVisibility(View.GONE);
            }

            // May be null, for example on the finish page or before the fragment for this page has
            // been created, so each use below is guarded.
            FgHoleScoreNew fg = _adapter.getCurrentPageHole(_currentHoleIndex);

            // Disable prev hole button if is first hole
            if (fg != null) {
                // The first hole has no previous hole, so its back button is disabled.
                if (_currentHoleIndex == 0)
                    fg.disableBtnPrevHole();
                // Persists the hole number and its extras flag. reloadData reads them back to
                // reopen the round at this hole.
                YgoSettings.setPlayingHoleNumber(ActivityInputScoreNew.this, fg._holeModel.holeNumber, fg._holeModel.isExtras);
            }

            // The lock is taken from the new page: swiping and the bottom buttons stay disabled
            // while the hole has a new fairway entry without a fairway club.
            _pager.enableScroll = scrollNext();
            // Clears any pending input animation event so it doesn't fire on the new page.
            inputScoreViewModel.resetEventAnimation();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Runs once the swipe or the programmatic scroll has settled. It removes the touch
            // cover and reloads the current hole's players at the starting player row.
            if (state == _pager.SCROLL_STATE_IDLE) {
                rlCoverLayout.setVisibility(View.GONE);
                rlCoverLayout.setClickable(false);

                FgHoleScoreNew fg = _adapter.getCurrentPageHole(_currentHoleIndex);
                if (fg != null) {
                    fg.loadPlayerList(playerPosition);
                }
            }
        }
    };

    /**
     * Per-service upload results. saveRound sets both to NONE, and SendYourGolfScoreTask and
     * showResult read them to pick the dialog.
     */
    private Constant.UPLOAD_STATUS_CODE mOobgolfResult;
    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;
    private ProgressDialog mpPrDialog;
    private String mResultText;
    /**
     * saveRound resets it to false. SendYourGolfScoreTask.onPostExecute and startGolfTopAct branch
     * on it.
     */
    private boolean mAllUploadFlg;
    /**
     * Holds the RxBus subscription of the upload-finished dialog. It is cleared when that message
     * arrives or when the activity really finishes.
     */
    private final CompositeDisposable busListeners = new CompositeDisposable();
    /**
     * True while the score upload runs. It suppresses the progress dialogs of callWebAPI and
     * GetWebUserLicenseTask so that only the upload animation shows, and it blocks
     * hideGifUploadScore.
     */
    private boolean isUploadingScore = false;
    private String ROUND_COUNT = "Round count";
    /**
     * Result string of the account request in GetWebUserLicenseTask. It is only logged by
     * setReproProfile.
     */
    private String purchaseStatus = "";
    private String roundCount = "0";
    /**
     * Set when the navi flow starts and cleared in onPause.
     */
    private boolean isGotoNavi = false;

    /**
     * Return codes of checkAccouts. saveRound acts on SETTING_OK, NO_SETTING_OOBGOLF and
     * NO_SETTING_YOURGOLF.
     */
    private static final int SETTING_OK = 0;
    private static final int NO_SETTING_ALL = 1;
    private static final int NO_SETTING_OOBGOLF = 2;
    private static final int NO_SETTING_YOURGOLF = 3;
    /**
     * Ids passed to showDialog. onCreateDialog builds the matching dialog, and the activity caches
     * it until removeDialog is called.
     */
    private static final int OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET = 10;
    private static final int OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET = 11;
    private static final int YOURGOLF_ACCOUNT_NOT_SET_MESSAGE = 15;
    private static final int YOURGOLF_ACCOUNT_TOKEN_INVALID = 16;
    private static final int YOURGOLF_ACCOUNT_UNEXPECTED_ERROR = 17;

    /**
     * Further dialog ids for the legacy showDialog mechanism. EDIT_HOLE and DIALOG_DUPLICATE_NAME
     * share the value 2.
     */
    private static final int CHECKIN = 4;
    private static final int EDIT_HOLE = 2;
    private static final int CONFIRM_GPS = 1;
    private static final int FINISH_ROUND = 3;
    private static final int DIALOG_UPLOAD_ALL = 18;
    private static final int CONFIRM_PAUSE_NOTSAVE = 7;
    private static final int DIALOG_DUPLICATE_NAME = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        // Registers this screen in the app's activity history. onDestroy removes it, and
        // reCreateActivity uses the same registry to shut down the running instance.
        ActivityHistoryManager.addNewActivity(this);
        mDb = GolfDatabase.getInstance(this);
        setContentView(R.layout.activity_inputscore_keypad_new);
        // Must run before any database read, since mRoundId and the other ids come from the intent
        // or preferences here.
        getExtraParams();

        // The round's server id is captured early because loadClubSetData, at the end of onCreate,
        // decides between server and cached club sets by it.
        RoundCursor round = mDb.getRoundById(mRoundId);
        if (round.getYourGolfId() != null && !round.getYourGolfId().isEmpty()) {
            roundServerId = round.getYourGolfId();
        }
        mContextUtil = new ContextUtil(getApplicationContext());

        adContainer = findViewById(R.id.viewAdContainer);
        // The listener removes itself on the first layout, so adHeight is measured exactly once
        // and later layouts don't change it.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adHeight = adContainer.getHeight();
            }
        });

        _pager = findViewById(R.id.pager);
        _adapter = new HoleScorePageAdapter(getSupportFragmentManager());
        // Two pages on each side stay alive, so getCurrentPageHole can still return the neighbours
        // of the current hole.
        _pager.setOffscreenPageLimit(2);
        _pager.setAdapter(_adapter);
        // The pager asks go() before accepting a swipe. A false result cancels the swipe and calls
        // falseC, which shows the interruption dialog.
        _pager.onTouch = new WrapViewPager.OnTouch() {
            @Override
            public boolean go() {
                FgHoleScoreNew fg = _adapter.getCurrentPageHole(_currentHoleIndex);
                // Swiping is refused while a new fairway has no club set
                if (fg != null && fg.newFairway != 0
                        && TextUtils.isEmpty(fg._holeModel.getOwner().fairway_club)) {
                    return false;
                }
                return true;
            }

            @Override
            public void falseC() {
                showInteruption();
            }

            @Override
            public void trueC() {
            }
        };

        rlCoverLayout = findViewById(R.id.coverLayout);
        rlCoverLayout.setVisibility(View.GONE);

        // The strip must exist before reloadData, because reloadData fills the button list only
        // when holeButtonsAdapter is non-null.
        initHoleButtonsList();
        // Builds roundInfo and _holeScores and sets _currentHoleIndex. The adapter setup that
        // follows depends on roundInfo being set here.
        reloadData();

        if (_adapter != null) {
            _adapter.setUpData(mRoundId, mTeeId, mTeeExtras9Id, mPlayerIds, roundInfo, _pager, playerPosition);
        }

        buttonSaveAndFinish = findViewById(R.id.btSaveRound);
        buttonSaveAndFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackingEvent("Tap_Hole_ScoreSave_NewUI");
                saveRound();
            }
        });

        btnInputScore = findViewById(R.id.btnInputScore);
        btnNavi = findViewById(R.id.btnNaviFunction);
        btnScorecard = findViewById(R.id.btnViewScorecard);
        btnMenu = findViewById(R.id.btnMenu);
        btnInputScore.setOnClickListener(this);
        btnNavi.setOnClickListener(this);
        btnScorecard.setOnClickListener(this);
        btnMenu.setOnClickListener(this);

        btnNumericInput = findViewById(R.id.hole_number);
        btnOldInput = findViewById(R.id.viewSwitch);
        btnLeaderBoard = findViewById(R.id.fgViewLeaderBoard);
        btnNumericInput.setOnClickListener(this);
        btnOldInput.setOnClickListener(this);

        // Depends on requestFromLive, which getExtraParams filled, to show or hide the leaderboard
        // button.
        setupViewLeaderBoard();

        getWindow().setNavigationBarColor(getColor(R.color.app_theme_color));
        getWindow().setStatusBarColor(getColor(R.color.in_score_dark_green));

        // commit writes synchronously, so the flags are already false before anything else reads
        // them during start-up.
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(SCREEN_ON_AGAIN, false);
        editor.putBoolean(SHAREPREFER_FROM_SCORE_CARD_FLAG, false);
        editor.commit();

        isEditScoreHalfRound = pref.getBoolean("IS_EDIT_SCORE_HALF_ROUND", false);
        // When this setting is off, tapping the hole number area does nothing.
        checkHasGameScore = pref.getBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);

        ((TextView) findViewById(R.id.top_title)).setText(R.string.title_score);

        viewMenu = new SlideMenuInputScore(this);
        viewMenu.setLive(requestFromLive);
        viewMenu.setExtType(extType);
        viewMenu.setScoreItemListener(new SlideMenuInputScore.InputScoreItemListener() {
            @Override
            public void onScoreMenuItemClicked() {
                showAvgScore();
            }
        });
        viewMenu.setMenuListener(new SlideMenuInputScore.InputScoreMenuListener() {
            @Override
            public void onSelectMenuIndex(final int menuIndex) {
                // Every index except 10 first closes the menu with showContent(). All indexes then
                // call showContent(false) and go to onSlideMenuSelected.
                if (menuIndex != 10) {
                    viewMenu.showContent();
                }
                viewMenu.showContent(false);
                onSlideMenuSelected(menuIndex);
            }
        });

        loadAds();
        // Registers the page listener and posts a first onPageSelected for the current item. The
        // posted call runs after onCreate returns, so inputScoreViewModel, set a few lines below,
        // exists when it is used.
        setUpActionUI();

        IdPlaying = YgoSettings.getString(this, getString(R.string.pref_id_server_playing)).trim();

        initInputScoreViewModel();
        loadRecentCourses();
        // Guests get no billing view model. Any purchase event then ends at the sign-in dialog in
        // the view model observer.
        if (!GuestUser.isUserGuest(this)) {
            initBillingViewModel();
        }
        // Loads this round's club set, from the server when roundServerId is set and otherwise
        // from the last saved set, then refreshes the current page's club list.
        loadClubSetData(false);
        // Checks the navi purchase for this club, then loads the course maps, with zone data only
        // for a purchased club. For a signed-in user this is a second purchase check, next to the
        // silent one in initBillingViewModel.
        checkPurchaseStatusNavi(mClubId);
    }

    private void initHoleButtonsList() {
        rvHoleButtons = findViewById(R.id.recyclerButtonsView);
        centerLayoutManager = new CenterLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        rvHoleButtons.setLayoutManager(centerLayoutManager);

        // Adds 9 dp before the first button and after the last one, so the strip's ends don't
        // touch the screen edges.
        rvHoleButtons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int px = (int) ScreenUtil.dpToPx(ActivityInputScoreNew.this, 9);
                int position = parent.getChildAdapterPosition(view);

                if (position == 0) {
                    outRect.left = px;
                }
                if (position == state.getItemCount() - 1) {
                    outRect.right = px;
                }
            }
        });

        holeButtonsModelList = new ArrayList<>();
        holeButtonsAdapter = new RVHoleButtonsAdapter();
        holeButtonsAdapter.setOnItemClickListener(new RVHoleButtonsAdapter.OnItemsClickListener() {
            @Override
            public void onItemClick(RVHoleButtonsModel buttonModel, int position) {

                // Taps obey the same swipe lock as the pager: while the current hole needs a
                // fairway club, only the interruption dialog appears.
                if (_pager.enableScroll == false) {
                    showInteruption();
                } else {
                    // Positions below size() are hole buttons; the last position is the finish
                    // button.
                    if (position < _holeScores.size()) {
                        rlCoverLayout.setVisibility(View.VISIBLE);
                        rlCoverLayout.setClickable(true);
                        // Slows the strip's smooth scroll for this jump. The scroll is started
                        // inside moveHoleButtonsToPosition, before the speed is set back to 250.
                        centerLayoutManager.MILLISECONDS_PER_INCH = 1000;
                        Repro.track("Tap_ScoreInput_HoleChange");
                        // Labels end in H. For example "12H" gives 12. Extra-nine buttons are
                        // labeled by page index, so the page at index 18 shows "19H" and
                        // moveToHoleNumber(19) maps it back to index 18.
                        int selectedHoleNumber = Integer.parseInt(buttonModel.getHoleNumber().replace("H", ""));
                        // Only sets _currentHoleIndex. The pager follows when the strip's scroll
                        // goes idle in the scroll listener below.
                        moveToHoleNumber(selectedHoleNumber);
                        moveHoleButtonsToPosition(position);
                        centerLayoutManager.MILLISECONDS_PER_INCH = 250;
                    } else {
                        Repro.track("Tap_ScoreInput_FinishRound");
                        // Jumps the pager straight to the finish page with animation. The page
                        // listener then hides the header and scrolls the strip.
                        _pager.setCurrentItem(_holeScores.size(), true);
                    }
                }
            }
        });

        rvHoleButtons.setAdapter(holeButtonsAdapter);

        // Each time the strip comes to rest, after a tap or after the user flings it, the pager is
        // moved to _currentHoleIndex. The pager speed is raised to 1000 for that move and then
        // restored to 500.
        rvHoleButtons.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    _pager.SPEED_SCROLL = 1000;
                    _pager.setCurrentItem(_currentHoleIndex, true);
                    _pager.SPEED_SCROLL = 500;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Rebuilds the button list from _holeScores, reading each hole's par and number from the tee
     * table, and appends the finish entry.
     */
    private void convertHoleModelToHoleButton(){

        if(holeButtonsModelList != null && holeButtonsModelList.size() > 0)
            holeButtonsModelList.clear();

        for (HoleScoreModel scoreModel : _holeScores) {

            HoleCursor curHole;
            Boolean isExtra = scoreModel.isExtras;
            // Extra-nine holes are looked up on the extra tee with flag 1, regular holes on the
            // main tee with flag 0.
            if (isExtra)
                curHole = mDb.getTeeHoles(scoreModel.teeExtras9Id, scoreModel.holeNumber, 1);
            else
                curHole = mDb.getTeeHoles(scoreModel.teeId, scoreModel.holeNumber, 0);

            // Load hole info
            int par = curHole.getPar();
            // Both labels stay empty when roundInfo has not been built.
            String p = "", hole = "";
            if (roundInfo != null) {
                p = "PAR."+par;
                // Extra holes are numbered on their own tee (1 to 9 or 10 to 18), so they are
                // labeled by page index instead: holeScoreIndex 20 becomes "21H".
                hole = isExtra ? (scoreModel.holeScoreIndex+1)+"H" : curHole.getHoleNumber()+"H";
            }
            holeButtonsModelList.add(new RVHoleButtonsModel(hole, p));

            curHole.close();
        }

        // The finish entry is appended last so that its index equals _holeScores.size(), the index
        // of the pager's finish page.
        String titleOfFinishPage = (String) getResources().getText(R.string.finish_page_text_1);
        String contentOfFinishPage = (String) getResources().getText(R.string.finish_page_text_2);

        RVHoleButtonsModel finishButtonModel = new RVHoleButtonsModel(titleOfFinishPage, contentOfFinishPage);
        finishButtonModel.setFinishPage(true);

        holeButtonsModelList.add(finishButtonModel);
    }

    /**
     * Runs a check that only stores the purchase info in the view model: with backgroundCheck true
     * it neither starts navi nor shows the purchase dialog.
     */
    private void checkPurchaseStatusBackground(final String clubId) {
        PurchaseInfoChecker checker = new PurchaseInfoChecker();
        checkPurchaseStatus(clubId, checker, true);
    }

    /**
     * Checks the purchase quietly, then observes the SKU list and the billing status. Returns at
     * once when the club id is unknown.
     */
    private void initBillingViewModel() {
        if (mClubId == null) {
            return;
        }
        checkPurchaseStatusBackground(mClubId);

        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);

        billingViewModel.getInappSkuDetailsListLiveData().observe(this, new Observer<List<AugmentedSkuDetails>>() {
            @Override
            public void onChanged(List<AugmentedSkuDetails> augmentedSkuDetails) {
                if (augmentedSkuDetails != null && !augmentedSkuDetails.isEmpty()) {
                    for (AugmentedSkuDetails item : augmentedSkuDetails) {
                        // Keeps the consumable club SKU. If the list held it more than once, the
                        // last match would win.
                        if (item.getSku().equals(BillingRepository.ClubSku.INSTANCE.getCLUB_CONSUMABLE())) {
                            itemSkuDetail = item;
                        }
                    }
                }
            }
        });

        billingViewModel.getBillingStatus().observe(this, new Observer<SingleEvent<Integer>>() {
            @Override
            public void onChanged(SingleEvent<Integer> integerSingleEvent) {
                if (integerSingleEvent != null) {
                    // Billing status codes: 1 purchase in progress, 2 purchase succeeded, -1
                    // failure. Any other value is ignored.
                    if (integerSingleEvent.getData() == 1) {
                        // purchasing
                        showLoading(R.string.loading);
                    } else if (integerSingleEvent.getData() == 2) {
                        // purchase success
                        hideLoading();
                        // Rechecks with a just-purchased checker, which makes checkPurchaseStatus
                        // show the completion dialog whose OK button starts navi.
                        checkPurchaseStatusAfterPurchased(mClubId, false);
                    } else if(integerSingleEvent.getData() == -1) {

                        hideLoading();
                        new AlertDialog.Builder(ActivityInputScoreNew.this)
                                .setMessage(getString(R.string.purchase_with_google_error_message))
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The hole index goes into the bundle, while the round ids go to preferences below.
        outState.putInt("holeIndex", _currentHoleIndex);

        final Bundle b = getIntent().getExtras();

        Gson gson = new Gson();
        SharedPreferences sharedPrefs = GolfApplication.getPreferences();
        String playerIds = gson.toJson(mPlayerIds);
        // Mirrors the intent extras under the keys getExtraParams reads in its preference branch.
        // commit writes synchronously, so the values are on disk before the activity can be
        // killed.
        sharedPrefs
                .edit()
                .putString("player_ids", playerIds)
                .putLong("playing_round_id", mRoundId)
                .putLong("playing_course_id_extras9", mCourseExtras9Id)
                .putLong("playing_tee_id", mTeeId)
                .putLong("playing_tee_id_extras9", mTeeExtras9Id)
                .putLong("playing_hole_id", mHoleId)
                .putString("yourgolf", extType)
                .putString("request_golf_from_live", requestFromLive)
                .putBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", isSwitchInputWithExtras)
                .putBoolean(SCREEN_ON_AGAIN, false)
                .commit();
    }

    /**
     * Maps slide menu indexes to actions. Indexes with no case here, such as 10 and 13, do
     * nothing.
     */
    public void onSlideMenuSelected(int which) {
        switch (which) {
            case 1:
                trackingEvent("Tap_HoleMenu_ScoreSave_NewUI");
                saveRound();
                break;
            case 2:
                discardRound();
                break;
            case 3:
                editNote();
                break;
            case 4:
                showLeaderBoard();
                break;
            case 5:
                showAnalysis();
                break;
            case 6:
                updateDHCP();
                break;
            case 7:
                trackingEvent("Tap_HoleMenu_ScoreHistory_NewUI");
                loadScoreHistoryAnalysis();
                break;
            case 8:
                // While editing a saved round midway, leaving goes to the top screen with the back
                // stack cleared and resets the edit flag; otherwise this screen just finishes.
                if (isEditScoreHalfRound) {
                    Intent intent = new Intent(this, GolfTop.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    pref.edit().putBoolean("IS_EDIT_SCORE_HALF_ROUND", false).apply();
                } else {
                    finish();
                }
                break;
            case 9:
                // Round info can be changed only for a round that did not come from a live event.
                if (TextUtils.isEmpty(requestFromLive))
                    showDialogChangeRoundInfor().show();
                break;
            case 11:
                showBestOrLastScore(viewMenu.bestScoreID);
                break;
            case 12:
                showBestOrLastScore(viewMenu.lastScoreID);
                break;
            case 14:
                gotoProfileEdit();
                break;
        }
    }

    /**
     * Empty or null ids are ignored. Otherwise the round is fetched from the server, stored
     * locally and shown in the score card.
     */
    public void showBestOrLastScore(String scoreId) {
        if (!TextUtils.isEmpty(scoreId)) {
            new CallCheckDataOnserverTask(this, scoreId).execute();
        }
    }

    /**
     * Each call moves avgValue one step through its cycle, so repeated taps on the menu item show
     * averages over different ranges.
     */
    public void showAvgScore() {
        List<Task> tasks = new ArrayList<>();
        Task scoreTotaltask = createScoreTotalTask();
        tasks.add(scoreTotaltask);

        callWebAPI(tasks);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMenu:
                showMenu();
                break;
            case R.id.btnNaviFunction:
                // Every bottom button obeys the swipe lock. When the lock is on, the interruption
                // dialog shows instead of the action.
                if (_pager.enableScroll) {
                    if (!isNetworkAvailable()) {
                        showDialogNoNetwork();
                    } else {
                        if (GuestUser.isUserGuest(this)) {
                            showDialogRequestSignIn();
                        } else {
                            // Start course map
                            if (checkPurchaseFailedByNetwork) {
                                checkPurchaseStatusNavi(mClubId);
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkNaviFunctionState();
                                    }
                                }, 5000);
                            } else {
                                checkNaviFunctionState();
                            }
                        }
                    }
                } else {
                    showInteruption();
                }
                break;
            case R.id.viewSwitch:
                if (_pager.enableScroll) {
                    switchToOldUI();
                } else {
                    showInteruption();
                }
                break;
            case R.id.btnViewScorecard:
                if (_pager.enableScroll) {
                    showScoreCard();
                } else {
                    showInteruption();
                }
                break;
            case R.id.hole_number:
                if (_pager.enableScroll) {
                    // The point input sheet opens only when the game point setting is on.
                    if (getActivity() instanceof ActivityInputScoreNew) {
                        if (!((ActivityInputScoreNew) getActivity()).checkHasGameScore)
                            return;
                        // The sheet gets the current page's hole id, round, tees, players, hole
                        // number and selected player, so it writes points for exactly that hole.
                        FgHoleScoreNew fgHoleScoreNew = _adapter.getCurrentPageHole(_currentHoleIndex);
                        FgPointInput fgPointInput = new FgPointInput();
                        fgPointInput.setData(ActivityInputScoreNew.this
                                        .getActivity(), fgHoleScoreNew._holeId ,
                                fgHoleScoreNew._roundInfo.roundId,
                                fgHoleScoreNew._roundInfo.teeId,
                                fgHoleScoreNew._roundInfo.teeExtras9Id,
                                fgHoleScoreNew._roundInfo.playersId,
                                fgHoleScoreNew._holeModel.holeNumber,
                                fgHoleScoreNew.getCurrentPlayerId());

                        // Added over the whole content area and put on the back stack, so the back
                        // key removes the sheet and not this screen.
                        FragmentTransaction tra = getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.bottom_up,
                                R.anim.bottom_down);
                        tra.add(android.R.id.content, fgPointInput, "tag");
                        tra.addToBackStack(null);
                        tra.commit();
                    }
                } else {
                    showInteruption();
                }
                break;
        }
    }

    public void setupViewLeaderBoard() {
        if (TextUtils.isEmpty(requestFromLive)) {
            // INVISIBLE keeps the button's space in the layout, so the other controls don't shift
            // for non-live rounds.
            btnLeaderBoard.setVisibility(View.INVISIBLE);
        } else {
            btnLeaderBoard.setVisibility(View.VISIBLE);
            btnLeaderBoard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (_pager.enableScroll) {
                        if (getActivity() instanceof ActivityInputScoreNew) {
                            ((ActivityInputScoreNew) getActivity()).showLeaderBoard();
                        }
                    } else {
                        showInteruption();
                    }
                }
            });
        }
    }

    /**
     * Uses the current page fragment's hole. Holes with a guide map go through the purchase check,
     * which starts navi when the club is paid; other holes get the contact dialog.
     */
    public void checkNaviFunctionState() {
        if (_adapter.getCurrentPageHole(_currentHoleIndex)._holeModel.hole.hasGuildMap) {
            trackingEvent("Score_HoleMap_CourseGuide");
            checkPurchaseStatus(mClubId);
        } else {
            displayDialogCourseDontHaveNavi();
        }
    }

    public void showDialogNoNetwork() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.network_unavailable_title)
                .setMessage(R.string.network_erro_or_not_connet)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public void displayDialogCourseDontHaveNavi() {
        AlertDialog builder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_course_without_navi_function_title))
                .setPositiveButton(getString(R.string.dialog_course_without_navi_function_contact), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sendMailContact();
                    }
                })
                .setNegativeButton(getString(R.string.dialog_course_without_navi_function_close), null)
                .setCancelable(true)
                .create();
        builder.show();
    }

    /**
     * Builds a send intent to the contact address with device details as its text. It targets a
     * matching mail app when one is installed, and otherwise leaves the choice to the system.
     */
    private void sendMailContact() {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType(getString(R.string.email_request_search_attached_type));
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.mail_contact_your_golf)});
            i.putExtra(Intent.EXTRA_TEXT, new ContextUtil(this).getContentMail());

            // Prefer a Gmail client when one is installed
            PackageManager pm = getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
            ResolveInfo best = null;
            // Scans every handler and keeps the last one whose package ends in .gm or whose
            // activity name contains gmail.
            for (ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;

            if (best != null)
                i.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            // Any failure, such as having no activity that can handle the intent, is caught and
            // only printed.
            this.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for at most one played-course record for this course. A total of "0" means
     * the course was never played and disables the menu's score history item. Nothing is sent when
     * mCourseId is 0.
     */
    private void loadRecentCourses() {
        if (mCourseId != 0) {
            CourseCursor courseCursor = mDb.getCourse(mCourseId);
            String courseId = courseCursor.getExtId();
            Context activityContext = this;
            service.getPlayedCourse(activityContext, mContextUtil.getAuthToken(), 0, 1, courseId, new ServiceListener<RecentCourses>() {
                @Override
                public void onPreExecute() {
                }

                @Override
                public void onPostExecute(RecentCourses data) {
                    String total = data.getTotal();
                    hasPlayedCourse = !total.equals("0");
                    viewMenu.checkScoreHistoryAnalysis(hasPlayedCourse);
                }

                @Override
                public void onError(Constant.ErrorServer errorResult) {
                }
            });
        }
    }

    /**
     * Sends the course as PlayedCourse JSON under the analytics:course_id key, then dismisses the
     * shared progress dialog.
     */
    public void loadScoreHistoryAnalysis() {
        String dataPlayedCourse = new Gson().toJson(getPlayedCourse());
        Intent intent = new Intent(this, AuTotalAnalysisActNew.class);
        intent.putExtra("analytics:course_id", dataPlayedCourse);
        intent.putExtra("KEY_FROM_SCORE_INPUT", "score_input");
        startActivity(intent);
        mpPrDialog.dismiss();
    }

    /**
     * Built from the local course row. Its id is the course's external id, not the local row id.
     */
    private PlayedCourse getPlayedCourse() {
        PlayedCourse course = new PlayedCourse();
        CourseCursor courseCursor = mDb.getCourse(mCourseId);
        course.setClubName(courseCursor.getClubName());
        course.setId(courseCursor.getExtId());
        course.setName(courseCursor.getCourseName());
        return course;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept when the screen is only recreated: the restored finish dialog still signals here.
        if (isFinishing()) busListeners.clear();
        // Keeps the activity registry in step with onCreate's addNewActivity.
        ActivityHistoryManager.removeFromActivityHistory(this);
        GolfApplication.getPreferences().edit().putBoolean(SCREEN_ON_AGAIN, false).commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared first because hideGifUploadScore leaves the animation up while it is
        // set.
        isUploadingScore = false;
        hideGifUploadScore();
        YgoLog.i("Repro", "===onStop.... inputscore");

    }

    /**
     * Fills the round ids from the saved preferences when SCREEN_ON_AGAIN reads true, otherwise
     * from the intent extras. With neither, the fields keep their defaults of 0 or null.
     */
    private void getExtraParams() {
        Bundle b = getIntent().getExtras();
        Gson gson = new Gson();
        SharedPreferences sharedPrefs = GolfApplication.getPreferences();
        // Only the array's class matters: it tells Gson to decode the stored JSON as a long[].
        long[] gson_example = new long[22];

        if (sharedPrefs.getBoolean(SCREEN_ON_AGAIN, false)) {
            mPlayerIds = gson.fromJson(sharedPrefs.getString("player_ids", null),gson_example.getClass());
            mRoundId = sharedPrefs.getLong("playing_round_id", -1);
            mCourseId = sharedPrefs.getLong("playing_course_id", -1);
            // In this branch the extra-nine course id still comes from the intent bundle, not from
            // preferences.
            mCourseExtras9Id = b.getLong("playing_course_id_extras9");
            mTeeId = sharedPrefs.getLong("playing_tee_id", -1);
            mTeeExtras9Id = sharedPrefs.getLong("playing_tee_id_extras9", -1);
            mHoleId = sharedPrefs.getLong("playing_hole_id", 1);
            mCurRoundId = sharedPrefs.getString("round_id", null);
            extType = sharedPrefs.getString("yourgolf", null);
            requestFromLive = sharedPrefs.getString("request_golf_from_live", null);
            isSwitchInputWithExtras = sharedPrefs.getBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
        } else if(b != null){
            mPlayerIds = b.getLongArray("player_ids");
            mRoundId = b.getLong("playing_round_id");
            mCourseId = b.getLong("playing_course_id");
            mCourseExtras9Id = b.getLong("playing_course_id_extras9");
            mTeeId = b.getLong("playing_tee_id");
            mTeeExtras9Id = b.getLong("playing_tee_id_extras9");
            mHoleId = b.getLong("playing_hole_id");
            mCurRoundId = b.getString("round_id");
            extType = b.getString("yourgolf");
            requestFromLive = getIntent().getStringExtra("request_golf_from_live");
            isSwitchInputWithExtras = b.getBoolean("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
            // Only the intent carries the starting player row. After a preference restore it stays
            // 0.
            playerPosition = b.getInt("playing_player_position");
        }
    }

    /**
     * Resets the static id lists so the image mapping waits for the fresh responses. The score
     * total task rides along, so the average range also moves one step.
     */
    private void loadHoleMap(final boolean isPurchase) {
        mCourseIdList = null;
        mCourseIdExtraList = null;
        List<Task> tasks = new ArrayList<>();

        Task courseMapTask = createGetCourseMapTask(isPurchase);
        tasks.add(courseMapTask);

        // The extra course map is fetched only for a round with an extra nine.
        if (mCourseExtras9Id != -1) {
            Task courseExtras9MapTask = createGetCourseMapTaskExtra9(isPurchase);
            tasks.add(courseExtras9MapTask);
        }

        Task scoreTotaltask = createScoreTotalTask();
        tasks.add(scoreTotaltask);

        callWebAPI(tasks);
    }

    /**
     * Always requests zone data. When all tasks finish and a navi map was parsed,
     * callAPIAndStartNavi starts the navi flow.
     */
    private void loadCourseMapAndStartNavi() {
        mCourseIdList = null;
        mCourseIdExtraList = null;
        List<Task> tasks = new ArrayList<>();

        Task courseMapTask = createGetCourseMapTask(true);
        tasks.add(courseMapTask);

        if (mCourseExtras9Id != -1) {
            Task courseExtras9MapTask = createGetCourseMapTaskExtra9(true);
            tasks.add(courseExtras9MapTask);
        }

        callAPIAndStartNavi(tasks);
    }

    /**
     * Maps and downloads images only when the main id list is present and, for a round with an
     * extra nine, the extra list too. It is synchronized because the two map callbacks may enter
     * it from different worker threads.
     */
    private synchronized void mapImageNaviDataWhenReady() {
        if (mCourseIdList != null && (mCourseExtras9Id == -1 || mCourseIdExtraList != null)) {
            mapImageNaviData();
            downloadImageNavi(false);
        }
    }

    /**
     * Builds the GET request for the owner's score statistics on this course over the next range
     * of the avgValue cycle. On success it fills the menu's average display on the UI thread.
     */
    private HttpTask createScoreTotalTask() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String authToken = preferences.getString(this.getString(R.string.yourgolf_account_auth_token_key), "");
        CourseCursor course = mDb.getCourse(mCourseId);

        // Cycle the average range: 0 -> 10 rounds -> 3 rounds -> this year -> all
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Starting from -1 the default branch gives 0 (no limit, every round). The next calls give
        // 10, then 3, then the current year, and from the year the default branch returns to 0.
        switch (avgValue) {
            case 0:
                avgValue = 10;
                break;
            case 3:
                avgValue = thisYear;
                break;
            case 10:
                avgValue = 3;
                break;
            default:
                avgValue = 0;
        }
        String roundType = Utils.getRoundType(this);
        Uri.Builder builder =Uri.parse(Constant.URL_STATISTICS_HISTORY2).buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("course_id", course.getYourGolfId())
                .appendQueryParameter("round_type", roundType)
                .appendQueryParameter("only_played_18_holes", "0");
        // The year range runs from the start of this year to the start of the next one, both in
        // seconds.
        if (avgValue == thisYear) {
            builder.appendQueryParameter("year", "" + avgValue)
                    .appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(thisYear))
                    .appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(thisYear + 1));
        } else if (avgValue > 0) {
            // 10 or 3 becomes limit=10 or limit=3; 0 adds no limit parameter at all.
            builder.appendQueryParameter("limit", "" + avgValue);
        }
        String url = builder.toString();

        HttpTask scoreTotalTask = new HttpTaskProducer(url).produceTaskForGet();
        scoreTotalTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final String[] avgumStrings =  (scoreTotalObj.getAvg()).split("\\.");
                            viewMenu.displayData(scoreTotalObj, avgValue);
                        }
                    });
                } catch (Exception e) {
                    // A parse failure is only recorded, and the menu keeps what it last showed.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Errors leave the menu unchanged and show nothing.
        scoreTotalTask.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });

        return scoreTotalTask;
    }

    /**
     * Requests the course map of the main course, with zone data when isGetZdc is true. On success
     * it stores the course ids, zone courses and navi map objects, then starts the image mapping
     * when ready and refreshes the hole maps.
     */
    private HttpTask createGetCourseMapTask(boolean isGetZdc) {
        // Create http request
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String authToken = sharedPreferences.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        CourseCursor Course = mDb.getCourse(mCourseId);
        // PARAM_ID in the URL template is replaced by the course's external id.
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

                    // Written from a worker thread into the static field that
                    // mapImageNaviDataWhenReady reads.
                    ActivityInputScoreNew.mCourseIdList = CourseMapParser.parseCourseIdList(jsonBody);
                    GolfApplication.mGolfDayCourseHashMap = CourseMapParser.parseZdcCourse(jsonBody);
                    // The old navi objects are cleared first and set again only when the response
                    // contains them, so a map from an earlier course can't remain.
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

                    // The navi images are loaded once every needed course id list has been
                    // parsed, whichever response arrives last.
                    mapImageNaviDataWhenReady();
                    YgoLog.i(TAG, "mNaviMapObject: " + GolfApplication.mNaviMapObject);
                    YgoLog.i(TAG, "mNaviMapLayoutObject: " + GolfApplication.mNaviMapLayoutObject);

                    YgoLog.i("get course map done.");
                    refreshHoleMap();

                } catch (Exception e) {
                    // Any parse failure is only logged. mCourseIdList may then stay null, in which
                    // case the images for this load are never mapped.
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
     * Same request as createGetCourseMapTask, for the extra-nine course. Its results go to the
     * Extra9 fields and mCourseIdExtraList.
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

                    // Fills the extras list that mapImageNaviDataWhenReady waits for when the
                    // round has an extra nine.
                    ActivityInputScoreNew.mCourseIdExtraList = CourseMapParser.parseCourseIdList(jsonBody);
                    GolfApplication.mGolfDayCourseHashMapExtra9 = CourseMapParser.parseZdcCourse(jsonBody);

                    // Cleared and set only when present, so stale extras navi objects are not
                    // kept.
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

                    // The navi images, of both the regular and the extra-nine layouts, are
                    // loaded once every needed course id list has been parsed.
                    mapImageNaviDataWhenReady();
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
                            // Same handling as the main map task: timeouts toast, ERROR_GENERAL
                            // and ERROR_E0136 are silent, other errors go to the shared handler.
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
     * Builds one image URL per hole of each listed course from the main layout, then adds
     * extra-nine URLs that are not already in the list.
     */
    private void mapImageNaviData() {
        YgoLog.e("[Nai]", "Map image navi data");
        arrUrlNaviImg = new ArrayList<URL>();
        if (GolfApplication.mNaviMapLayoutObject != null) {
            Gson gson = new Gson();
            LayoutDataGolfInfo layoutData = gson.fromJson(GolfApplication.mNaviMapLayoutObject.toString(), LayoutDataGolfInfo.class);
            for (LayoutDataCourseInfo courseInfo : layoutData.getCourseInfo()) {
                // Only courses whose id the course map listed contribute their holes' pictures.
                if (mCourseIdList.contains(courseInfo.getCourseId())) {
                    for (LayoutDataHoleInfo holeInfo : courseInfo.getHoleInfo()) {
                        // Image base URL, then the area id padded to 3 characters, "_", the golf
                        // id padded to 4 characters, "/", and the picture name. The padding is
                        // done by StringUtil.fulfillCharacter.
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
                            // Only extras URLs are checked against the list, so a picture shared
                            // with the main course is downloaded once.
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
     * Downloads every mapped image. A retry cancels a running first download and uses
     * DownloadNaviMapRetry, which blocks with a dialog and starts navi at the end.
     */
    private void downloadImageNavi(boolean isDownloadRetry) {
        // Returns without downloading when checkPermissionRequirement(125) reports true.
        if (checkPermissionRequirement(125)) {
            return;
        }
        // An empty list means no navi pictures, so nothing is downloaded.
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
                // The first download runs on the thread pool, so it doesn't queue behind other
                // AsyncTasks on the serial executor.
                downloadNaviTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlArray);
            }
        }
    }

    /**
     * Refresh hole map, and notify adapter to update UI
     */
    private void refreshHoleMap() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_adapter != null) {
                    _adapter.notifyDataSetChanged();
                    if (_adapter.getCurrentPageHole(_currentHoleIndex) != null) {
                        // The map is picked by whether the current page is an extra hole, and that
                        // one map is applied to every entry in _holeScores.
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
     * Rebuilds the pages and buttons from the database without recomputing roundInfo, players or
     * the starting hole. It is used after returning from the memo screen.
     */
    private void reloadDataOnly() {
        if (_holeScores != null && _holeScores.size() > 0)
            _holeScores.clear();
        long HOLE = 18;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        HOLE = sharedPreferences.getLong(getString(R.string.pref_hole_num), 18);
        RoundCursor roundHaveExtras9 = mDb.getRoundHaveExtras9ForName(mRoundId);
        // The extras query is preferred when it returns rows, so a round with an extra nine keeps
        // its extra names.
        RoundCursor round = roundHaveExtras9.getCount() > 0 ? roundHaveExtras9 : mDb.getRoundForName(mRoundId);
        HOLE = round.getHallCount();
        // The hall count decides the layout: 9 or 18 gives that many regular pages, while a larger
        // count, such as 27, gives 18 regular pages plus 9 extra ones.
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
        // Without the strip adapter, only the pager is refreshed.
        if (holeButtonsAdapter == null) {
            return;
        }
        convertHoleModelToHoleButton();
        holeButtonsAdapter.setListData(holeButtonsModelList);
        holeButtonsAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the players, builds roundInfo from the round row, rebuilds the hole pages and buttons,
     * and picks the starting page from the saved playing hole or the intent's hole id.
     */
    private void reloadData() {
        // Must run first: it writes each player to the local player table and fills listSelected
        // before the score rows are read.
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
        // An extra course id other than -1 marks an extra nine. Only then are its names and the
        // isHoleIn flag read.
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
        // For example a round starting at hole_ten gives holeStart 10, so the page order is 10 to
        // 18, then 1 to 9.
        holeStart = (round.getHall().equals("hole_one")) ? 1 : 10;
        YgoLog.e("hole start:" + holeStart + ",count:" + HOLE);
        round.close();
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
        if (playingHoleNum > 0 ) {
            // Extra holes are saved with their own tee number. Adding 9 (when the extras are
            // numbered 10 to 18) or 18 (when numbered 1 to 9) turns them into 19 to 27: extra hole
            // 3 becomes 21, which is page index 20.
            if (YgoSettings.getCheckPlayingHoleNumberIsExtras(this)){
                if (roundInfo.isHoleIn == 1){
                    playingHoleNum = 9 + playingHoleNum ;
                }else {
                    playingHoleNum = 18 + playingHoleNum;
                }
            }
            // moveToHoleNumber only sets the index. updateUIAfterMoveHole then moves the pager to
            // it without animation.
            moveToHoleNumber(playingHoleNum);
            updateUIAfterMoveHole(false);
        } else if (mHoleId > 0) {
            moveToHoleId(mHoleId);
            updateUIAfterMoveHole(false);
        }
    }
    /**
     * Appends HOLE regular pages in play order, each with one PlayerScore per player, and makes
     * sure the first player has a score row on every hole.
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
            // Numbers past 18 wrap to the front nine. With holeStart 10, index 9 gives 19, which
            // wraps to 9 - 10 + 2 = 1, and index 17 wraps to 9.
            int holeNumber = _index + holeStart;
            // Wrap hole numbers past 18 back to the front holes
            if (holeNumber > 18) {
                holeNumber = _index - holeStart + 2;
            }
            YgoLog.e("hole number:" + holeNumber);
            _item.holeNumber = holeNumber;
            HoleCursor tempHC = _item.isExtras ? mDb.getTeeHoles(_item.teeExtras9Id, _item.holeNumber, 1) : mDb.getTeeHoles(_item.teeId, _item.holeNumber, 0);
            int par = tempHC.getPar();
            long holdId = tempHC.getId();
            // Player scores follow the order of roundInfo.playersId, which setUpHonor relies on
            // when it reads the round-player rows by index.
            for (int i = 0; i < this.roundInfo.playersId.length; i++) {
                long player_id_current = this.roundInfo.playersId[i];
                _item.playerScores.add(getPlayerScore(player_id_current, holdId, par));
            }
            tempHC.close();
            _holeScores.add(_item);
            // Ensures a score row exists for the owner on this hole. Only its side effect is
            // needed.
            long holeId = mDb.getTeeHoles(_item.teeId, _item.holeNumber, 0).getId();
            mDb.getScoreOrCreate(mRoundId, holeId, mPlayerIds[0]);
        }
    }


    /**
     * Counts the score detail rows whose club converts to "pt": two putter shots give "2". Returns
     * "" when putting is disabled for the score. Both cursors are closed in the finally block.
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
     * Copies the owner's bunker flag (GB == 1), OB and water counts, fairway club and fairway
     * result from the score row into the model. A null cursor leaves the model unchanged.
     */
    public void getFairwayInfo(long holeid, long playerId, PlayerScore model) {
        ScoreCursor localScoreCursor = mDb.getScore(roundInfo.roundId, holeid, playerId);
        if (localScoreCursor != null) {
            if (localScoreCursor.getGB() == 1) {
                model.hasSand = true;
            } else {
                model.hasSand = false;
            }
            model.obValue = localScoreCursor.getOB();
            model.waterValue = localScoreCursor.getWH();
            String sFairWay = localScoreCursor.getFairway();
            String fairwayClub = localScoreCursor.getFairwayClub();
            if (!TextUtils.isEmpty(fairwayClub)) {
                model.fairway_clubDb = fairwayClub;
                // The raw club id is kept for the database, and the display name comes from the
                // name table at the id's index.
                model.fairway_club = getDisplayClub(fairwayClub);
            }
            if (!TextUtils.isEmpty(sFairWay)) {
                model.setFairWayString(sFairWay);
                model.fairwayString = sFairWay;
            }
            localScoreCursor.close(); // close the cursor as soon as everything needed has been read
        }
    }

    /**
     * Looks the id up, ignoring case, in the club id table and returns the name at the same index
     * of the parallel name table.
     */
    public String getDisplayClub(String stringDA) {
        String[] arrayFullFishy = YgoString.getClubIds2();
        int index = 0;
        for (String aFullFishy : arrayFullFishy) {
            if (aFullFishy.equalsIgnoreCase(stringDA)) {
                break;
            }
            index++;
        }
        return YgoString.getClubNames2()[index];
    }

    /**
     * Builds one player's hole entry from the stats cursor and the score row, creating the row
     * when it is missing. Only the owner gets fairway, bunker, OB and water data.
     */
    private PlayerScore getPlayerScore(long playerId, long holeId, int holePar) {
        PlayerScore model = new PlayerScore();
        PlayerHoleScoreCursor cursor = mDb.getPlayersStats(roundInfo.roundId, holeId, new long[]{playerId});
        model.roundId = roundInfo.roundId;
        model.holeId = holeId;
        model.playerId = cursor.getPlayerId();
        model.teeId = roundInfo.teeId;
        model.teeIdExtras9 = roundInfo.teeExtras9Id;
        model.playerName = cursor.getPlayerName();
        model.strokes = cursor.getHoleStrokes();
        ScoreCursor scoreCur = mDb.getScoreOrCreate(roundInfo.roundId, holeId, playerId);
        model.puttString = getPuttText(scoreCur.getId());
        model.par = holePar;
        model.isPuttDisable = scoreCur.isPuttDisabled();
        model.isOwner = cursor.getOwner_Flag() == 1;
        model.setHoleMemo(cursor.getMemo());
        setUpHonor();
        scoreCur.close();
        try {
            // Putts count as entered when strokes are nonzero, unless the strokes are positive and
            // putting is disabled. Strokes 5 with putting on parse the putt count, while strokes 5
            // with putting off, or strokes 0, don't.
            if (model.strokes != 0
                    && !(model.strokes > 0
                    && model.isPuttDisable)) {
                model.setInputtedPutts(true);
                model.putts = Integer.parseInt(model.puttString);
            } else {
                model.setInputtedPutts(false);
            }
            PlayerCursor player = mDb.getPlayerById(playerId);
            if (player.getOwnerFlg() == 1) {
                model.isOwner = true;
                getFairwayInfo(holeId, playerId, model);
            } else {
                model.isOwner = false;
            }
        } catch (Exception e) {
        }
        cursor.close();
        return model;
    }

      /**
       * Sets each player's honor order. On the first hole it comes from the round-player row; on
       * later holes it is ranked from the previous hole's strokes, with the previous honor
       * breaking ties.
       */
      private void  setUpHonor()
    {
        if(isSetUpHonor)
        {
            return;
        }
        isSetUpHonor = true;

        for (int holeIndex= 0; holeIndex< _holeScores.size(); holeIndex++) {
            HoleScoreModel holeScore = _holeScores.get(holeIndex);

            for (int playerIndex =0; playerIndex< holeScore.playerScores.size(); playerIndex++) {
                PlayerScore player = holeScore.playerScores.get(playerIndex);
                // The first page reads the stored honor by the player's index in
                // roundInfo.playersId.
                if (holeIndex==0) {
                    RoundPlayerCursor oldHoner = mDb.getRoundPlayerByRoundIdAndPlayerId(roundInfo.roundId, roundInfo.playersId[playerIndex]);
                    if(oldHoner!=null && oldHoner.getCount()>0){// have value in back up table
                        player.setHonorOrder(oldHoner.getHonorOrder());
                    }
                    oldHoner.close();
                }
                else
                {
                    HoleScoreModel prev= _holeScores.get(holeIndex-1);
                    PlayerScore playerPrev= prev.getPlayerScoreById(player.playerId);
                    // When the player had no honor on the previous hole, the remaining players of
                    // this hole are skipped.
                    if(playerPrev.getHonorOrder()==0)
                    {
                        break;
                    }else{
                        // The rank is 1 plus the number of other players with fewer strokes, or
                        // equal strokes and a lower previous honor. With A 5 strokes (honor 1), B
                        // 4 (honor 2) and C 5 (honor 3), B becomes 1, A 2 and C 3.
                        int rankStroke= 1;
                        int currentStroke=playerPrev.strokes;
                        for (PlayerScore aPrev : prev.playerScores) {
                            if(aPrev.playerId!=player.playerId && (currentStroke > aPrev.strokes || ( currentStroke == aPrev.strokes && playerPrev.getHonorOrder() > aPrev.getHonorOrder() )) )
                            {
                                rankStroke +=1;
                            }
                        }
                        player.setHonorOrder(rankStroke);
                    }
                }

            }
        }
        isSetUpHonor= false;

    }

    /**
     * Upserts every round player into the player table, takes the handicap and honor from the
     * round-player row (handicap 99 when there is none), and appends all but the first player to
     * listSelected.
     */
    private void loadSelectedPlayer() {
        ArrayList<PlayerObj> temp = new ArrayList<PlayerObj>();
        for (long idPlayer : mPlayerIds){
            PlayerObj player = new PlayerObj();
            PlayerCursor mHistoryPlayerCursor = mDb.getPlayerById(idPlayer);
            player = mHistoryPlayerCursor.getPlayerOb(mHistoryPlayerCursor);
            RoundPlayerCursor oldHander = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, idPlayer);
            if(oldHander!=null && oldHander.getCount()>0){
                player.setPlayerHdcp(oldHander.getPlayerHdcp()+"");
                player.setHonorOrder(oldHander.getHonorOrder());
                oldHander.close();
            }else{
                player.setPlayerHdcp("99");
            }

            temp.add(player);
        }

        if (temp.size() <= 0) return;
        for (int i = 0; i < temp.size(); i++) {
            PlayerObj playerObj = temp.get(i);
            // Slot i+1 gives the owner slot 1, which only upserts the player row. The next players
            // fill slots 2 to 4.
            setPlayers(i + 1, playerObj);
            if (i != 0)// if selectedPlayer not owner
                listSelected.add(playerObj);
        }
    }
    /**
     * Guests are asked to sign in. Others pick between the friend list and direct entry. A
     * directly entered friend is created on the server, and on success the round's players are
     * rewritten.
     */
    public void displayDialogAddPlayer() {
        if(GuestUser.isUserGuest(this)) {
            showDialogRequestSignIn();
        } else {
            new DialogAddFriends(this, new DialogAddFriends.ListenerRequestDialog() {
                @Override
                public void listFriend() {
                    callSelectHistoryAct_St2();
                }

                @Override
                public void directInput() {
                    new DialogInputFriend(ActivityInputScoreNew.this,new DialogInputFriend.ListenerRequestDialog() {
                        @Override
                        public void addFriend(String friendName, String handicap) {
                            // Three players besides the owner is the most a round allows here.
                            if (listSelected.size() >=3) {
                                AlertMessage(getString(R.string.warning), getString(R.string.error));
                            } else {
                                if(TextUtils.isEmpty(friendName)) return;
                                String color_avatar = ProfileUtils.getRandomAvatarColorName(ActivityInputScoreNew.this);
                                final NewPlayerUploadAPI_St2 task = new NewPlayerUploadAPI_St2(ActivityInputScoreNew.this);
                                task.setCallback(getCallback(friendName,handicap,color_avatar));
                                // The name, an empty value, the handicap and a random avatar color
                                // name go to the new-player upload.
                                task.execute(new String[]{friendName, "",handicap,color_avatar});
                                // A successful submit clears the saved draft, while dismissing the
                                // dialog stores it.
                                YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_NAME", "");
                                YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_HDCP", "");
                            }
                        }

                        @Override
                        public void dismiss(String addPlayerName, String handicap) {
                            YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_NAME", addPlayerName);
                            YgoSettings.putString(ActivityInputScoreNew.this, "ADD_PLAYER_HDCP", handicap);
                        }
                    }).showDialog();
                }
            }).showDialog();

        }
    }

    private void AlertMessage(String title, String message){
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Rebuilds listSelected from the current round and opens the friend picker with it. The result
     * comes back under FLAG_PARENT.
     */
    private void callSelectHistoryAct_St2() {
        if (isNetworkAvailable()) {
            ArrayList<PlayerObj> playerSelected = listSelected;
            try {
                // playerSelected is the same list object, so clearing it before loadSelectedPlayer
                // keeps the entries from doubling.
                playerSelected.clear();
                loadSelectedPlayer();
                Intent intent = new Intent(this, SelectFriendActivity.class);
                intent.putExtra("player_selected", listSelected);
                startActivityForResult(intent, FLAG_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            notifyMessage(R.string.network_erro_or_not_connet);
        }

    }
    /**
     * Builds the callback for a direct-entry friend upload. Success adds the friend and rewrites
     * the round's players, which recreates this screen.
     */
    private NewPlayerUploadAPI_St2.TaskResultCallback<Constant.UPLOAD_STATUS_CODE> getCallback(final String friendName, final String friendHandicap, final String color_avatar) {
        return new NewPlayerUploadAPI_St2.TaskResultCallback<Constant.UPLOAD_STATUS_CODE>() {

            @Override
            public void onCallback(Constant.UPLOAD_STATUS_CODE result, String idServer) {
                if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                    PlayerObj playerObj = new PlayerObj();
                    playerObj.setIdServer(idServer);
                    playerObj.setName(friendName);
                    playerObj.setPlayerHdcp(friendHandicap);
                    playerObj.setAvatar_path(color_avatar);
                    listSelected.add(playerObj);
                    setPlayers(listSelected);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS) {
                    notifyMessage(R.string.restore_error_e0105);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME) {
                    showDialog(DIALOG_DUPLICATE_NAME);
                }else{
                    new AlertDialog.Builder(ActivityInputScoreNew.this)
                            .setCancelable(true)
                            .setMessage(getString(R.string.error_friend_name_already_registered))
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        };
    }
    /**
     * Resets slots 2 to 4 to empty objects, fills them in list order, and writes the round's
     * players. Entries after the third only update the player table.
     */
    private void setPlayers(ArrayList<PlayerObj> listSelected) {
        mPlayer2 = new PlayerObj();
        mPlayer3 = new PlayerObj();
        mPlayer4 = new PlayerObj();
        int i = 2;
        for (PlayerObj playerObj : listSelected) {
            setPlayers(i, playerObj);
            i++;
        }
        updatePlayersDb();
    }
    /**
     * Slot numbers other than 2 to 4 still insert or update the player row by server id, without
     * setting a slot.
     */
    private void setPlayers(int i, PlayerObj playerObj) {
        if (i == 2) {
            mPlayer2 = playerObj;
        } else if (i == 3) {
            mPlayer3 = playerObj;
        } else if (i == 4) {
            mPlayer4 = playerObj;
        }
        long idPlayer = mDb.getPlayerIDbyServerID(playerObj.getIdServer());
        if (idPlayer > 0) {
            mDb.updatePlayer(idPlayer,playerObj.getName(),playerObj.getFirstName(),playerObj.getLastName(),playerObj.getNickName(),playerObj.getGender(),playerObj.getAvatar_path());
        } else {
            mDb.insertPlayer(playerObj.getName(), playerObj.getIdServer(), playerObj.getAvatar_path(), playerObj.getNickName(), playerObj.getLastName(), playerObj.getFirstName(), playerObj.getGender());
        }
    }

    /**
     * Replaces the round's player rows: first the owner, then each slot that has a server id, each
     * with handicap 99. It then rebuilds mPlayerIds in that order and restarts the screen with it.
     */
    private void updatePlayersDb() {
        List<Long> listFinal = new ArrayList<Long>();
        long idPlayer;
        listFinal.add(mDb.getOwner().getId());
        mDb.deleteRoundPlayeryRoundId(mRoundId);
        mDb.insertRoundPlayer(mRoundId,  mDb.getOwner().getId(),(float)99.0,"",99,0);
        // Empty slots from setPlayers have no server id and are skipped.
        if (mPlayer2 !=null && mPlayer2.getIdServer() !=null) {
            idPlayer = mDb.getPlayerIDbyServerID(mPlayer2.getIdServer());
            if(idPlayer>0){
                mDb.updatePlayer(idPlayer,mPlayer2.getName(),mPlayer2.getFirstName(),mPlayer2.getLastName(),mPlayer2.getNickName(),mPlayer2.getGender(),mPlayer2.getAvatar_path());
                listFinal.add(idPlayer);
            }else {
                listFinal.add(mDb.insertPlayer(mPlayer2.getName(), mPlayer2.getIdServer(),mPlayer2.getAvatar_path(),mPlayer2.getNickName(),mPlayer2.getLastName(),mPlayer2.getFirstName(), mPlayer2.getGender()));
            }

            mDb.insertRoundPlayer(mRoundId,  idPlayer, (float) 99.0, "", 99, 0);
        }

        if (mPlayer3 !=null && mPlayer3.getIdServer() !=null) {
            idPlayer = mDb.getPlayerIDbyServerID(mPlayer3.getIdServer());
            if(idPlayer>0){
                mDb.updatePlayer(idPlayer,mPlayer3.getName(),mPlayer3.getFirstName(),mPlayer3.getLastName(),mPlayer3.getNickName(),mPlayer3.getGender(),mPlayer3.getAvatar_path());
                listFinal.add(idPlayer);
            }else {
                listFinal.add(mDb.insertPlayer(mPlayer3.getName(), mPlayer3.getIdServer(),mPlayer3.getAvatar_path(),mPlayer3.getNickName(),mPlayer3.getLastName(),mPlayer3.getFirstName(), mPlayer3.getGender()));
            }
            mDb.insertRoundPlayer(mRoundId, idPlayer, (float) 99.0, "", 99, 0);
        }
        if (mPlayer4 !=null && mPlayer4.getIdServer() !=null) {
            idPlayer = mDb.getPlayerIDbyServerID(mPlayer4.getIdServer());
            if(idPlayer>0){
                mDb.updatePlayer(idPlayer,mPlayer4.getName(),mPlayer4.getFirstName(),mPlayer4.getLastName(),mPlayer4.getNickName(),mPlayer4.getGender(),mPlayer4.getAvatar_path());

                    listFinal.add(idPlayer);
            }else {
                listFinal.add(mDb.insertPlayer(mPlayer4.getName(), mPlayer4.getIdServer(),mPlayer4.getAvatar_path(),mPlayer4.getNickName(),mPlayer4.getLastName(),mPlayer4.getFirstName(), mPlayer4.getGender()));
            }
            mDb.insertRoundPlayer(mRoundId,  idPlayer, (float) 99.0, "", 99, 0);
        }

        mPlayerIds = new long[listFinal.size()];
        for(int i = 0; i < listFinal.size(); i++){
            mPlayerIds[i]  =   listFinal.get(i);
        }
        reCreateActivity();
    }
    /**
     * Shuts down any running instance of this screen, including this one, and starts a new one
     * with the current ids, so the pages are rebuilt for the new player list.
     */
    private void reCreateActivity() {
        if (ActivityHistoryManager.checkActivityExist(ActivityInputScoreNew.class)) {
            ActivityHistoryManager.shutdownFromActivityHistory(ActivityInputScoreNew.class);
        }
        Intent i = IntentHelper.getInputScoreIntent(this);
        i.putExtra("playing_course_id", mCourseId);
        i.putExtra("playing_tee_id", mTeeId);
        i.putExtra("playing_course_id_extras9", mCourseExtras9Id);
        i.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
        i.putExtra("playing_round_id", mRoundId);
        i.putExtra("playing_hole_id", mHoleId);
        i.putExtra("yourgolf", extType);
        i.putExtra("round_id", mCurRoundId);
        i.putExtra("club_id", mClubId);
        // The live extra is forwarded only when it equals the live marker string.
        final String requestGolfFromLive = getIntent().getExtras().getString("request_golf_from_live");
        if (requestGolfFromLive != null && requestGolfFromLive.equals("request_golf_from_live")) {
            i.putExtra("request_golf_from_live", requestGolfFromLive);
        }
        i.putExtra("player_ids", mPlayerIds);
        Distance.SetPreferHistory(this, false);
        startActivity(i);
    }
    /**
     * Appends HOLE_NUME extra-nine pages after the regular ones, at indexes from 18, numbered from
     * 10 when the extra course's isInHole is 1 and otherwise from 1.
     */
    private void setUpHoleExtras(long HOLE_NUME) {
        CourseExtras9Cursor mCoursExtrasAddons = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseExtras9Id);
        int startName = 1;
        if(mCoursExtrasAddons!=null && mCoursExtrasAddons.getCount() >0 &&  mCoursExtrasAddons.getIsInHole() ==  1)
        {
            startName = 10;
        }
        mCoursExtrasAddons.close();

        for (int id=0; id<HOLE_NUME;id++ ){
            HoleScoreModel holeScore = new HoleScoreModel();
            // Extra pages always start at index 18, which is what moveToHoleNumber assumes for
            // numbers 19 to 27.
            holeScore.holeScoreIndex = 18+id;
            holeScore.roundId = mRoundId;
            holeScore.teeId = -1;
            holeScore.teeExtras9Id = mTeeExtras9Id;
            YgoLog.e("hole number:"+(startName+id));
            holeScore.holeNumber = startName + id;
            holeScore.isExtras = true;
            HoleCursor cursorHole;
            if (holeScore.isExtras) {
                cursorHole = mDb.getTeeHoles(holeScore.teeExtras9Id, holeScore.holeNumber, 1);
            }
            else {
                cursorHole = mDb.getTeeHoles(holeScore.teeId, holeScore.holeNumber, 0);
            }
            int par= cursorHole.getPar();
            long holeId= cursorHole.getId();
            for (int j=0; j<roundInfo.playersId.length; j++){
                PlayerScore player = getPlayerScore(roundInfo.playersId[j],holeId,par);
                holeScore.playerScores.add(player);
            }
            cursorHole.close();
            _holeScores.add(holeScore);
            // make sure a score row exists for the first player on this extra hole
            long holeId2 = mDb.getTeeHoles(holeScore.teeExtras9Id, holeScore.holeNumber, 1).getId();
       mDb.getScoreOrCreate(mRoundId,holeId2, mPlayerIds[0]);
        }
    }
    /**
     * Converts a round hole number into a page index and only sets _currentHoleIndex. With
     * holeStart 10, holes 10 to 18 become indexes 0 to 8 and holes 1 to 9 become 9 to 17, so hole
     * 3 is index 11. Otherwise the index is number - 1, which also maps 19 to 27 onto the extra
     * pages 18 to 26.
     */
    private void moveToHoleNumber(int holeNumber) {

        if(holeStart ==10 && holeNumber <=18) {
            if(holeNumber <10)
            {
                _currentHoleIndex = holeStart+holeNumber-2;
            }else {
                _currentHoleIndex = Math.abs(holeNumber - holeStart);
            }
        }else {
            _currentHoleIndex = holeNumber - 1;
        }
        YgoLog.e("move to hole number:"+holeNumber+", index:"+_currentHoleIndex);
        // Zero or negative numbers land on the first page.
        if(holeNumber <=0 )
        {
            _currentHoleIndex =0;
        }
    }

    /**
     * Reads the hole row. An extra-nine hole gets +9 or +18 from the round's isHoleIn, as in
     * reloadData, before the number is converted to an index.
     */
    private void moveToHoleId(long holeId) {
        YgoLog.e("move to hole id:" + holeId);
        HoleCursor cHole = mDb.getHole(holeId);
        if (cHole.getIsHoleExtras9() == 1) {
            RoundCursor cRound = mDb.getRoundHaveExtras9ForName(mRoundId);
            if (cRound.getIsHoleIn() == 1) {
                moveToHoleNumber(cHole.getHoleNumber() + 9);
            } else {
                moveToHoleNumber(cHole.getHoleNumber() + 18);
            }
            cRound.close();
        } else {
            moveToHoleNumber(cHole.getHoleNumber());
        }

        cHole.close();
    }

    /**
     * Moves the pager to _currentHoleIndex without smooth scrolling. The animation option assumes
     * the target fragment already exists.
     */
    private void updateUIAfterMoveHole(boolean isShowAnimView) {
        _pager.setCurrentItem(_currentHoleIndex, false);

        if (isShowAnimView) {
            FgHoleScoreNew fgCurrent = _adapter.getCurrentPageHole(_currentHoleIndex);
            fgCurrent.animationView(false);
        }

    }

    /**
     * Only shows the container and looks up the ad view. No ad request is made here.
     */
    private void loadAds() {
        adContainer.setVisibility(View.VISIBLE);
        mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
    }

    /**
     * Shows the dialog explaining that the hole can't be left yet. The return value is always 0.
     */
    int showInteruption() {
        ScrollDialog dialog = new ScrollDialog();
        dialog.setListener(new ScrollDialog.OkClick() {


            @Override
            public void click(ScrollDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "zzz");
        return 0;
    }

    /**
     * Same rule as the pager's touch check: scrolling is refused only when the current hole
     * fragment has a nonzero newFairway and the owner has no fairway club.
     */
    boolean scrollNext() {
        Fragment fg = _adapter.getItem(_currentHoleIndex);

        if (fg == null) return true;
        if (fg instanceof FgHoleScoreNew) {
            FgHoleScoreNew fhsn = (FgHoleScoreNew) fg;
            if (fhsn.newFairway == 0) return true;
            if (TextUtils.isEmpty(fhsn._holeModel.getOwner().fairway_club)) return false;
        }

        return true;
    }

    /**
     * Clears the old selection, marks the new one, refreshes both rows and centers the strip on
     * the new position. Position 0 always runs this, since currentSelectedIndex starts at 0 and
     * needs its first marking.
     */
    private void moveHoleButtonsToPosition(int position) {
        if (currentSelectedIndex == position) rlCoverLayout.setVisibility(View.GONE);
        if (position == 0 || currentSelectedIndex != position) {
            if (holeButtonsModelList != null && holeButtonsModelList.size() > 0) {
                holeButtonsModelList.get(currentSelectedIndex).setSelected(false);
                holeButtonsAdapter.notifyItemChanged(currentSelectedIndex);
                holeButtonsModelList.get(position).setSelected(true);
                holeButtonsAdapter.notifyItemChanged(position);
                currentSelectedIndex = position;
            }
            rvHoleButtons.smoothScrollToPosition(position);
        } else if (currentSelectedIndex == position) {
            holeButtonsModelList.get(position).setSelected(true);
        }
    }


    /**
     * Animates the pager container's weight in its LinearLayout. Each frame sets the layout params
     * again so that the change is laid out.
     */
    private void startAnimateLayoutWeight(float startValue, float endValue) {

        final FrameLayout details = findViewById(R.id.pager_container);

        ValueAnimator anim = ValueAnimator.ofFloat(startValue, endValue);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (Float) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) details.getLayoutParams();
                layoutParams.weight = val;
                details.setLayoutParams(layoutParams);
            }
        });
        anim.start();
    }

    private void setUpActionUI() {
        // The posted call gives the first page the same header, strip and lock setup as a real
        // page change.
        _pager.addOnPageChangeListener(pageChangeListener);
        _pager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(_pager.getCurrentItem());
            }
        });
    }

    /**
     * Fills the header with the hole's par, length and label. Extra holes are labeled by page
     * index plus 1, regular holes by their tee hole number.
     */
    public void updateHeader(HoleScoreModel hModel) {
        HoleCursor hCursor;
        if(hModel.isExtras){
            hCursor = mDb.getTeeHoles(hModel.teeExtras9Id, hModel.holeNumber, 1);
        }
        else{
            hCursor = mDb.getTeeHoles(hModel.teeId, hModel.holeNumber, 0);
        }
        int holePar = hCursor.getPar();


        TextView tvHoleNumber = (TextView) findViewById(R.id.tvHoleNumber);
        TextView tvHolePar = (TextView) findViewById(R.id.tvHolePar);
        TextView tvParText = (TextView) findViewById(R.id.tvParText);
        TextView tvMeasure = (TextView) findViewById(R.id.tvMeasure);

        tvHolePar.setText("" + hCursor.getPar());


        if (roundInfo != null) {
            tvHolePar.setText("" + holePar);
            tvParText.setText("PAR.");
            tvMeasure.setText(getHoleMeasureString(hCursor.getYard()));
            if(hModel.isExtras){
                tvHoleNumber.setText(String.valueOf(hModel.holeScoreIndex + 1) + "H");
            }
            else{
                tvHoleNumber.setText(hCursor.getHoleNumber() + "H");
            }
        }

        hCursor.close();
    }

    /**
     * Uses the owner's unit setting, defaulting to yards. Any value other than "yard" shows the
     * converted length in meters.
     */
    private String getHoleMeasureString(int yards) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String unit = prefs.getString(getString(R.string.key_owner_measure_unit), "yard");
        if (unit.equals("yard")) {
            return (yards) + " Yards";
        } else {
            return Distance.convertYardToMeter(yards) + " meters";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YgoLog.e("#20982", "ActivityInputScoreNew onActivityResult");

        // The score card returns the hole and round to continue on. The pager jumps there without
        // animation.
        if (requestCode == REQUEST_CODE_SCORE_CARD) {
            hideLoading();
            if (data != null) {
                long holeId = data.getLongExtra("playing_hole_id", 0);

                isSwitchInputWithExtras = data.getBooleanExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);

                mRoundId = data.getLongExtra("playing_round_id", 0);
                YgoLog.i("score card:" + holeId);

                moveToHoleId(holeId);
                updateUIAfterMoveHole(false);
            }
        } else if (requestCode == 9) {
            // update user
            if (resultCode == RESULT_OK) {
                getUserProfile(this, new OnLoadApiListener() {
                    @Override
                    public void onCompleteLoadUser(User user) {
                        if (user != null) {
                            long playerId = mDb.getOwner().getId();

                            String picUrl = user.getAvatarDefaultImagePath();
                            // The default avatar path is used when it is available, otherwise the
                            // uploaded image path.
                            if (!ProfileUtils.checkAvailableString(picUrl)) {
                                picUrl = user.getAvatarImagePath();
                            }
                            mDb.updatePlayerNew(playerId, user.getFirstname(),
                                    user.getLastname(), picUrl, user.getNickname(), user.getGender());
                            if (_adapter != null) {
                                _adapter.notifyDataSetChanged();
                            }
                            FgHoleScoreNew f = _adapter.getCurrentPageHole(_currentHoleIndex);
                            if (f != null) {
                                f.loadPlayerList(playerPosition);
                            }
                        }
                    }
                });
            }
        } else if (requestCode == 1200 && resultCode == RESULT_OK) {
            if (data != null) {
                long holeId = data.getLongExtra("navi_hole_id", 0);
                MoveHoleTask task = new MoveHoleTask();
                task.execute(holeId);
            }
        } else if (requestCode == 11) {
            roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
            FgHoleScoreNew f = _adapter.getCurrentPageHole(_currentHoleIndex);
            f.loadClubsList(true);
        } else if (requestCode == 1300) {
            stopAnim = true;
        } else if (requestCode == 13) {
            reloadDataOnly();
            AppPrefHelper pref = AppPrefs.Companion.getInstance(this);
            if (pref.hasKey("hole_memo_index")) {
                _currentHoleIndex = pref.get("hole_memo_index", Integer.class);
                updateUIAfterMoveHole(true);
                moveHoleButtonsToPosition(_currentHoleIndex);
                pref.remove("hole_memo_index");
            }
        } else if (requestCode == FLAG_PARENT && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns the full list of players besides the owner. setPlayers
                // rewrites the round and restarts this screen.
                listSelected = (ArrayList<PlayerObj>) data.getSerializableExtra("player_selected");
                setPlayers(listSelected);
            }
        }

        // Result code 123 from any child screen closes this screen too.
        if (resultCode == 123) {
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (isGotoNavi) {
            isGotoNavi = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * showMenu
     */
    public void showMenu() {
        if (_pager.enableScroll) {
            if (viewMenu.isMenuShowing()) viewMenu.showContent();
            else viewMenu.showMenu();
        } else {
            showInteruption();
        }
    }

    /**
     * Move Hole to ScoreCard
     */
    protected void showScoreCard() {
        // Opens the score card after a 500 ms delay. The round's server id and a 9-hole check (9
        // or fewer tee holes) are read in the background, then the score card starts and this
        // screen finishes.
        showLoading();

        final GolfDatabase mDb = GolfDatabase.getInstance(this);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<Void, Void, Void>() {
                    RoundCursor rCursor;
                    String roundId = "";
                    boolean is9Hole = false;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        rCursor = mDb.getRoundWithId(mRoundId);
                        roundId = rCursor.getYourGolfId();
                        // check for a 9 hole course
                        HoleCursor holeCursor = mDb.getTeeHoles(mTeeId, 0, 0);
                        if (holeCursor.getCount() <= 9) {
                            is9Hole = true;
                        }
                        holeCursor.close();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        Intent intentScoreCard = IntentHelper.getScoreCardIntent(ActivityInputScoreNew.this);
                        intentScoreCard.putExtra("playing_round_id", mRoundId);
                        intentScoreCard.putExtra("player_ids", mPlayerIds);
                        intentScoreCard.putExtra("playing_tee_id", mTeeId);
                        intentScoreCard.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
                        intentScoreCard.putExtra("flag_hdcp", true);

                        intentScoreCard.putExtra("round_id", roundId);
                        intentScoreCard.putExtra("request_save_memo", "request_save_memo");
                        intentScoreCard.putExtra("play_nine", is9Hole);

                        intentScoreCard.putExtra("yourgolf", extType);
                        intentScoreCard.putExtra("request_golf_from_live", requestFromLive);
                        intentScoreCard.putExtra("parent_activity", TAG);
                        // The extra tee id from the round row replaces the one from the field.
                        if (rCursor != null)
                            intentScoreCard.putExtra("playing_tee_id_extras9", rCursor.getTeeExtras9Id());

                        startActivity(intentScoreCard);
                        ActivityInputScoreNew.this.finish();
                    }
                }.execute();
            }
        }, 500);


    }

    /**
     * Set text for view
     */
    private void setText(View parent, int resId, String text) {
        // Does nothing when the view has no TextView with that id.
        TextView tv = (TextView) parent.findViewById(resId);
        if (tv != null) tv.setText(text);
    }

    /**
     * next hole event
     */
    public void nextHole() {

        // The index is moved first. When it passes the finish page (size() + 1), the method
        // returns without moving the pager.
        _currentHoleIndex++;
        // hien tai da vuot qua muc cho phep ,ko can lam gi ca
        if (_currentHoleIndex == _holeScores.size() + 1) {
            return;
        }

        setUpHonor();
        _pager.setCurrentItem(_currentHoleIndex, true);

        // The new page's club list is refreshed from the round's set without a server call.
        reloadClubsetWithoutApi();

    }

    public void prevHole() {
        // Clamped at 0, so on the first hole this only reloads the club list.
        _currentHoleIndex--;
        if (_currentHoleIndex < 0) {
            _currentHoleIndex = 0;
        }
        _pager.setCurrentItem(_currentHoleIndex, true);
        reloadClubsetWithoutApi();
    }


    public int getCurHoleIndex() {
        return _currentHoleIndex;
    }

    /**
     * One ProgressDialog is reused for every loading state, so only one shows at a time and
     * hideLoading dismisses whichever is showing.
     */
    public void showLoading() {
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }

        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(R.string.msg_now_loading));
        mpPrDialog.show();

    }

    /**
     * Show loading
     *
     * @param resId
     */
    public void showLoading(int resId) {
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }

        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(resId));
        mpPrDialog.show();
    }

    /**
     * Dismiss errors, such as a window that is already gone, are ignored.
     */
    public void hideLoading() {
        try {
            if (mpPrDialog != null)
                mpPrDialog.dismiss();
        } catch (Exception e) {

        }
    }



    /**
     * Switch to old UI
     */
    protected void switchToOldUI() {

        trackingEvent("Tap_ChgtoOldUI_InputScore");

        // remember old UI
        YgoSettings.setIsNewInputScoreMode(this, false);
        // open score input old

        GolfDatabase mDb = GolfDatabase.getInstance(this);

        try {

            // Falls back to the round marked as playing, then to the playing round that is not
            // deleted, when the id finds no row.
            RoundCursor cRound = mDb.getRoundWithId(mRoundId);
            if (cRound == null || cRound.getCount() <= 0) {
                cRound = mDb.getRoundByPlaying(true);
                if (cRound == null || cRound.getCount() <= 0) {
                    cRound = mDb.getRoundByPlayingNotDelete(true);
                }
            }
            long courseId = cRound.getCourseId();
            long mTeeId = cRound.getTeeId();
            long courseExtras9Id = cRound.getCourseExtras9Id();
            long teeExtras9Id = cRound.getTeeExtras9Id();
            int holeNumber = 0;
            // On the finish page the last hole's number is used, otherwise the current page's.
            if (_holeScores.size() > 0) {
                if (_currentHoleIndex == _holeScores.size()) {
                    holeNumber = _holeScores.get(_holeScores.size() - 1).holeNumber;
                } else {
                    HoleScoreModel holeScoreModel = _adapter.getCurrentPageHole(_currentHoleIndex)._holeModel;
                    holeNumber = holeScoreModel.holeNumber;
                }
            }

            HoleCursor cHole;
            if(_adapter.getCurrentPageHole(_currentHoleIndex)._holeModel.isExtras){
                cHole = mDb.getTeeHoles(teeExtras9Id, holeNumber, 1);
            }
            else{
                cHole = mDb.getTeeHoles(mTeeId, holeNumber, 0);
            }

            long holeId = cHole.getId();

            long[] playerIds = mDb.getPlayerIdsByRoundId(mRoundId);
            String extType = mDb.getExtType(mRoundId);

            Intent intent = new Intent(this, ScoreInputAct.class);
            if (ActivityHistoryManager.checkActivityExist(ScoreInputAct.class)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            String liveEntryId = cRound.getLiveEntryId();
            String liveId = cRound.getLiveId();

            // A live entry id or live id counts only when it is non-empty and not the text "null".
            if (!TextUtils.isEmpty(liveEntryId) && !"null".equals(liveEntryId)) {
                intent.putExtra("request_golf_from_live", "request_golf_from_live");
            } else if (!TextUtils.isEmpty(liveId) && !"null".equals(liveId)) {
                intent.putExtra("request_golf_from_live", "request_golf_from_live");
            }

            RoundPlayerCursor curPlayer = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, getPlayerId(0));
            if (curPlayer != null && curPlayer.getCount() > 0) {
                intent.putExtra("cur_player_hadicap", curPlayer.getPlayerHdcp());
            } else {
                // A player with no round-player row is sent with handicap 99.
                intent.putExtra("cur_player_hadicap", 99);
            }

            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("LIVE_PLAYING", false)) {
                intent.putExtra("request_golf_from_live", "request_golf_from_live");
            }

            intent.putExtra("playing_course_id", courseId);
            intent.putExtra("playing_course_id_extras9", courseExtras9Id);
            intent.putExtra("playing_tee_id", mTeeId);
            intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
            intent.putExtra("playing_round_id", mRoundId);

            intent.putExtra("playing_hole_id", holeId);
            intent.putExtra("player_ids", playerIds);

            intent.putExtra("round_id", cRound.getColClubExtId());
            intent.putExtra("yourgolf", extType);

            cRound.close();
            cHole.close();
            startActivity(intent);
        } catch (Exception e) {
            YgoLog.e(e);
        }

        finish();
    }

    @Override
    public void openStandardBrowser(String url) {
        // Only http and https URLs are opened. Launch failures are ignored.
        if (url.contains("http://") || url.contains("https://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Show leaderboard screen
     */
    protected void showLeaderBoard() {
        // Resends failed live scores in the background before opening the leaderboard page.
        if (isNetworkAvailable()) {
            new OpenLeaderBoardTask()
                    .execute();
        } else {
            Utils.ToastNoNetwork(this);
        }
    }


    /**
     * Sends the given hole's scores for every player, only for rounds entered from a live event.
     */
    public void sendLiveScoreIfNeed(long holeId) {
        // if playing from live, send live score
        if (requestFromLive != null) {
            SendLiveScoreTask task = new SendLiveScoreTask(this);
            task.setHoleId(holeId);
            task.setPlayerId(mPlayerIds);
            task.setRoundId(mRoundId);
            task.sendLive();
        }
    }


    /**
     * Asks for confirmation, then PauseNotSaveTask ends play without saving. The navi switch
     * preferences are cleared, and the round's club set is deleted on the server when the round
     * has a server id.
     */
    private void discardRound() {
        new AlertDialog.Builder(ActivityInputScoreNew.this)
                .setMessage(R.string.input_score_confirm_pause_text)
                .setPositiveButton(R.string.input_score_confirm_pause_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        new PauseNotSaveTask().execute();
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                .remove("location_switch_mode")
                                .remove("distance_switch_mode")
                                .remove("key_navi_new_round")
                                .apply();
                        if (roundServerId != null && !roundServerId.isEmpty()) {
                            ClubSetUtil.deleteRoundClubSet(ActivityInputScoreNew.this, roundServerId, service);
                        }
                    }
                })
                .setNegativeButton(R.string.input_score_confirm_pause_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // User clicked cancel so dismiss the dialog
                    }
                })
                .create().show();
    }

    /**
     * Guests are asked to sign in. Others get the stroke handicap screen with every player's name
     * and handicap (99 when there is no round-player row).
     */
    private void updateDHCP() {
        if(GuestUser.isUserGuest(this)){
            showDialogRequestSignIn();
        } else {
            arrplayerNames = new ArrayList<String>();
            mPlayerHdcp = new float[mPlayerIds.length];
            int temp = 0;
            for (long mPlayerId : mPlayerIds) {
                PlayerHoleScoreCursor cursor = mDb.getPlayersStats(mRoundId, mHoleId, new long[]{mPlayerId});
                RoundPlayerCursor roundPlayerCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, mPlayerId);
                if (roundPlayerCursor != null && roundPlayerCursor.getCount() > 0) {
                    float hdcp = roundPlayerCursor.getPlayerHdcp();
                    mPlayerHdcp[temp] = hdcp;
                    roundPlayerCursor.close();
                } else {
                    mPlayerHdcp[temp] = 99;
                }
                arrplayerNames.add(cursor.getPlayerName());
                temp++;
            }

            Intent intent = new Intent(this, StrokeHandicapAct.class);
            intent.putExtra("cur_player_name", arrplayerNames);
            intent.putExtra("cur_player_hadicap", mPlayerHdcp);
            intent.putExtra("round_id", mRoundId);
            intent.putExtra("player_ids", mPlayerIds);
            // requestFromLive is read again from the intent before it is forwarded.
            requestFromLive = getIntent().getStringExtra("request_golf_from_live");
            if (requestFromLive != null) {
                intent.putExtra("request_golf_from_live", requestFromLive);
            }

            startActivityForResult(intent, 100);
        }
    }

    /**
     * Tracking event repro.io
     */
    public void trackingEvent(String script) {
        Repro.track(script);
    }

    /**
     * Clears the navi switch preferences and the saved playing hole, then uploads the round, for
     * signed-in users with a network only.
     */
    public void saveRound() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .remove("location_switch_mode")
                .remove("distance_switch_mode")
                .remove("key_navi_new_round")
                .apply();
        mAllUploadFlg = false;
        mOobgolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
        mYourGolfResult = Constant.UPLOAD_STATUS_CODE.NONE;

        GolfDatabase db = GolfDatabase.getInstance(this);

        Repro.track("Tap_Hole_ScoreSave");

        // Dis Tracking Playing:
        YgoSettings.setPlayingHoleNumber(this, 0, false);
        if(GuestUser.isUserGuest(this)){
            showDialogRequestSignIn();
        } else {
            if (!isNetworkAvailable()) {
                Utils.ToastNoNetwork(this);
            } else {
                RoundCursor roundcursor = db.getRoundWithId(mRoundId);
                CourseCursor cursor = db.getCourse(roundcursor.getCourseId());
                String oobId = cursor.getOobId();
                cursor.close();

                // A course without an external score id uploads at once. Otherwise checkAccouts
                // decides.
                if (oobId == null || oobId.equals("")) {
                    // Not found in oob
                    new SendYourGolfScoreTask(this).execute();
                } else {
                    int result = checkAccouts();
                    // checkAccouts returns only NO_SETTING_OOBGOLF or NO_SETTING_ALL.
                    // NO_SETTING_ALL has no case, so without a token nothing is uploaded here.
                    switch (result) {
                        case SETTING_OK:
                        case NO_SETTING_OOBGOLF:
                            new SendYourGolfScoreTask(this).execute();
                            break;

                        case NO_SETTING_YOURGOLF:
                            showDialog(OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET);
                            break;
                    }
                }
            }
        }
    }

    /**
     * A stored auth token gives NO_SETTING_OOBGOLF, a missing or empty one NO_SETTING_ALL.
     */
    private int checkAccouts() {
        String token = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.yourgolf_account_auth_token_key), "");
        if (token != null && !token.equals("")) {
            return NO_SETTING_OOBGOLF;
        }
        return NO_SETTING_ALL;
    }

    private void showDialogRequestSignIn() {
        new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ActivityInputScoreNew.this);
                startActivity(intent);
            }
        }).showDialog();
    }

    /**
     * Opens the memo screen for this round with the hole count, start hole and current index, so
     * it can send back the hole to show under hole_memo_index. The result comes back as request
     * 13.
     */
    public void editNote() {
        String score = this.getIntent().getStringExtra("score");
        RoundScoreCard roundCursor = new RoundScoreCard();
        Intent intent = new Intent(this, NewSaveMemoActivity.class);
        RoundCursor roundcursor = mDb.getRoundWithId(mRoundId);
        // The server round id from the intent wins. Otherwise the id stored on the round row is
        // used.
        if(mCurRoundId != null && !mCurRoundId.equals("")){
            intent.putExtra("cur_round_id", mCurRoundId);
        } else {
            intent.putExtra("cur_round_id", roundcursor.getYourGolfId());
        }
        intent.putExtra("round_cursor", roundCursor);
        intent.putExtra("hole_num", (long) _holeScores.size());
        intent.putExtra("owner_player_i", mPlayerIds[0]);
        intent.putExtra("round_id", mRoundId);
        intent.putExtra("score", score);
        intent.putExtra("start_hole", holeStart);
        intent.putExtra("current_hole_index", _currentHoleIndex);

        intent.putExtra("request_golf_from_live", requestFromLive);
        intent.putExtra("playing_course_id", mCourseId);
        intent.putExtra("score_history_state", hasPlayedCourse);
        intent.putExtra("player_ids", mPlayerIds);
        intent.putExtra("IdPlaying", IdPlaying);
        intent.putExtra("course_extra_9_id", mCourseExtras9Id);
        intent.putExtra("ext_type", extType);

        roundcursor.close();

        // NO_HISTORY keeps the memo screen off the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        startActivityForResult(intent, 13);
    }

    private void showAnalysis() {
        Intent intent = new Intent(this, ScoreAnalysis.class);
        intent.putExtra("playing_round_id", mRoundId);
        intent.putExtra("player_ids", mPlayerIds);
        intent.putExtra("playing_tee_id", mTeeId);
        intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
        startActivity(intent);
    }

    /**
     * Sends the round's category for the server round id, showing a loading dialog before the
     * call. Errors are toasted by their enum name.
     */
    public void saveCategory(final int category, String idServerRound){
        GolfApplication.getService().updateCategory(this,
                idServerRound,
                Distance.getAuthTokenLogin(GolfApplication.getContext()),
                category, new ServiceListener<Void>() {
                    @Override
                    public void onPreExecute() {
                        mDialog = new ProgressDialog(ActivityInputScoreNew.this);
                        mDialog.setIndeterminate(true);
                        mDialog.setMessage(getString(R.string.msg_now_loading));
                        mDialog.show();
                    }

                    @Override
                    public void onError(Constant.ErrorServer error) {
                        Utils.ToastString(ActivityInputScoreNew.this, error.name());
                    }

                    @Override
                    public void onPostExecute(Void result) {
                    }
                });
    }

    /**
     * Turns mYourGolfResult into a message. Any code not listed shows the network error text. The
     * message is then shown in the upload result dialog.
     */
    private void showResult() {
        String result;
        switch (mYourGolfResult){
            case YOURGOLF_SUCCESS:
                result = getString(R.string.send_success);
                break;
            case YOURGOLF_INVALID_TOKEN:
                result = getString(R.string.backup_error_e0105);
                break;
            case YOURGOLF_UNEXPECTED_ERROR:
                result = getString(R.string.yourolf_upload_unexpected_error);
                break;
            case YOURGOLF_ERROR:
                result = getString(R.string.network_erro_or_not_connet);
                break;
            default:
                result = getString(R.string.network_erro_or_not_connet);
                break;
        }

        mResultText = getString(R.string.upload_to_yourgolf) + "\n" + result;

        showDialog(DIALOG_UPLOAD_ALL);
    }

    /**
     * Builds the legacy managed dialogs. The activity caches each one by id, so a message baked in
     * here stays until removeDialog is called.
     */
    protected Dialog onCreateDialog(int id) {
        final Activity context = this;
        LayoutInflater factory = LayoutInflater.from(context);
        switch (id) {

            case FINISH_ROUND: {
                Dialog dialog = new AlertDialog.Builder(context)
                        .setView(createViewInterrupt())
                        .create();
                return dialog;
            }

            case CONFIRM_GPS:
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_dialog_menu_generic)
                        .setTitle(R.string.check_gps_title).setMessage(R.string.check_gps_message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                final Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked cancel so do some stuff */
                    }
                }).create();

            case OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET:
                // If yourgolf account not saved
                return new AlertDialog.Builder(ActivityInputScoreNew.this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent(context, GolfLoginAct.class);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(R.string.upload_request_button_no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        /* User clicked cancel so do some stuff */
                                    }
                                })
                        .create();

            case OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET:
            case YOURGOLF_ACCOUNT_NOT_SET_MESSAGE:
                return new AlertDialog.Builder(ActivityInputScoreNew.this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setMessage(R.string.upload_request_login_yourgolf)
                        .setPositiveButton(R.string.upload_request_button_yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent(context, GolfLoginAct.class);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(R.string.upload_request_button_no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        /* User clicked cancel so do some stuff */
                                    }
                                })
                        .create();
            case YOURGOLF_ACCOUNT_UNEXPECTED_ERROR:
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops)
                        .setMessage(R.string.network_erro_or_not_connet)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                    /* User clicked OK so do some stuff */
                            }
                        })
                        .create();

            case YOURGOLF_ACCOUNT_TOKEN_INVALID:
                return new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.oops)
                        .setMessage(R.string.backup_error_e0105)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                    /* User clicked OK so do some stuff */
                            }
                        })
                        .create();

            case DIALOG_UPLOAD_ALL:
                final Activity activity = this;
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setIcon(R.drawable.alert_dialog_icon);
                dialog.setTitle(R.string.upload_result);
                dialog.setMessage(mResultText);
                // Cancelling after a successful upload does the same cleanup as the close button:
                // it drops temp tables when editing history, clears the live and playing flags,
                // and goes to the history tab.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                            boolean isToReportTab = Distance.GetPreferHistory(getBaseContext());

                            if (isToReportTab) {
                                mDb.dropTempTables();
                            }

                            SharedPreferences save = PreferenceManager
                                    .getDefaultSharedPreferences(activity);
                            SharedPreferences.Editor editor = save.edit();
                            editor.putBoolean("LIVE_PLAYING", false);
                            editor.commit();
                            mDb.updateRoundPlaying(mRoundId, false);

                            mDb.updateCachePlayIng(IdPlaying, false);
                            SetShareFer();
                            YgoLog.d("REPRO_TRACK", "4");
                            Intent intent = new Intent(context, GolfTop.class);
                            intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                            intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Distance.SetPreferHistory(getBaseContext(), false);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                dialog.setNegativeButton(R.string.close,
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Removed first, so the next showResult builds the dialog again
                                // with the new mResultText.
                                removeDialog(DIALOG_UPLOAD_ALL);
                                if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                                    boolean isFromReportTab = Distance.GetPreferHistory(getBaseContext());

                                    if (isFromReportTab) {
                                        mDb.dropTempTables();
                                    }

                                    SharedPreferences save = PreferenceManager
                                            .getDefaultSharedPreferences(activity);
                                    SharedPreferences.Editor editor = save.edit();
                                    editor.putBoolean("LIVE_PLAYING", false);
                                    editor.commit();
                                    mDb.updateRoundPlaying(mRoundId, false);

                                    mDb.updateCachePlayIng(IdPlaying, false);

                                    SetShareFer();
                                    YgoLog.d("REPRO_TRACK", "3");
                                    Intent intent = new Intent(context, GolfTop.class);
                                    intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                                    intent.putExtra(Constant.IS_UPDATE_VIEW, true);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    Distance.SetPreferHistory(getBaseContext(), false);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                return dialog.create();
        }
        return super.onCreateDialog(id);
    }

    private View createViewInterrupt() {
        LinearLayout mView = new LinearLayout(this);
        try {
            LayoutInflater myInflaterInterrupt = (LayoutInflater)getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            myInflaterInterrupt.inflate(R.layout.interrupt_dialog, mView);
        } catch (Exception e){
        }
        return mView;
    }

    /**
     * Clears the stored server id of the playing round.
     */
    private void SetShareFer(){
        SharedPreferences save = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = save.edit();
        editor.putString(getString(R.string.pref_id_server_playing), null);
        editor.commit();
    }

    /**
     * Blanks the memo drafts stored in the HoleMemo preferences, keys suffixed 0 to HoleNumber -
     * 1.
     */
    private void clearHoleMemoSharedPref(int HoleNumber){
        SharedPreferences pref = getActivity().getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        String key = "save_memo_hole_text_key_";
        for (int i = 0; i < HoleNumber; i++) {
            editor.putString(key + i, "");
        }
        editor.apply();
    }

    /**
     * Sends one photo's round info to the server. The result is only logged.
     */
    private void updateApiPhotoByRoundId(final PhotoScoreObject obj) {
        GolfApplication application = (GolfApplication) getApplication();

        application.getService().updateCloudPhotoRoundInfo(this, Distance.getAuthTokenLogin(this), obj, new ServiceListener<ResponseBody>() {
            @Override
            public void onPostExecute(ResponseBody result) {
                YgoLog.e("devlog update cloud api success ");
                JSONObject jSonTemp1 = null;
                try {
                    jSonTemp1 = new JSONObject(result.string().toString());
                    YgoLog.e("devlog", "update obj success = " + obj.getPhotoId());
                    YgoLog.e("devlog", "update img success = " + jSonTemp1);
                } catch (JSONException | IOException e) {
                    YgoLog.e("devlog error update photo db ");
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                YgoLog.e("devlog error update photo db ");
            }

            @Override
            public void onPreExecute() {

            }
        });
    }

    /**
     * Requests the owner's totals over 18-hole rounds. On success it records the round count, runs
     * the score analysis for an 18-hole round and shows the finish dialog.
     */
    private HttpTask createScoreTotalTaskGetTotal() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String authToken = prefs.getString(getString(R.string.yourgolf_account_auth_token_key), "");

        String roundType = Utils.getRoundType(this);

        Uri uriScoreTotal = Uri.parse(Constant.URL_STATISTICS_HISTORY2);
        String url = uriScoreTotal.buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("round_type", roundType)
                .appendQueryParameter("only_played_18_holes", "1")
                .toString();

        HttpTask task = new HttpTaskProducer(url).produceTaskForGet();
        task.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    ScoreTotalObj scoreTotal = ScoreTotalParser.parse(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            roundCount = scoreTotal.getTotal();
                            YgoLog.d("REPRO_TRACK", "round count: " + roundCount);
                            setReproProfile(roundCount, purchaseStatus);
                            RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);

                            if (roundCursor != null && roundCursor.getHallCount() == 18) {
                                TrackingScoreUtils.getUserScoreAnalysis(ActivityInputScoreNew.this, mDb, mPlayerIds[0], mRoundId, mTeeId);
                            }

                            if (roundCursor != null) {
                                roundCursor.close();
                            }
                            Distance.SetPreferHistory(getBaseContext(), false);

                            showDialogUploadSucess();
                        }
                    });
                } catch (Exception e) {
                    // If parsing throws, the exception is recorded and the finish dialog is not
                    // shown from this path.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        task.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContextUtil.handleErrorStatus(error);
                    }
                });
            }
        });
        return task;
    }

    /**
     * Only the round count goes to the profile. The purchase status is only logged.
     */
    private void setReproProfile(final String roundCount, final String purchaseStatus) {
        Repro.setStringUserProfile(ROUND_COUNT, roundCount);

        YgoLog.d("REPRO_TRACK", "round count: " + roundCount + " == purchase status: " + purchaseStatus);
    }

    @Override
    public void notifyMessage(int resId) {
        notifyMessage(getString(resId));
    }

    /**
     * The text is set after makeText, so any string, including an empty one, shows as a long
     * toast.
     */
    @Override
    public void notifyMessage(String message) {
        Toast toast = Toast.makeText(this, null, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Cannot be cancelled by the user, so it stays until the tasks' onPostExecute dismisses it.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.msg_now_loading));

        return dialog;
    }

    /**
     * Call WEB API
     */
    private void callWebAPI(List<Task> taskList) {
        final ProgressDialog dialog = createProgressDialog();
        int maxProgress = taskList.size();
        new MultiTaskExecutor(taskList, maxProgress) {

            @Override
            protected void onPreExecute() {
                if (!isUploadingScore)
                    dialog.show();
            }

            @Override
            protected void onPostExecute(Void result) {
                if (!isUploadingScore) {
                    try {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Call Web API and start Navi Feature
     */
    private void callAPIAndStartNavi(List<Task> taskList) {
        final ProgressDialog dialog = createProgressDialog();
        int maxProgress = taskList.size();
        new MultiTaskExecutor(taskList, maxProgress) {

            @Override
            protected void onPreExecute() {
                if (!isUploadingScore)
                    dialog.show();
            }

            @Override
            protected void onPostExecute(Void result) {
                if (!isUploadingScore) {
                    try {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        // Any exception thrown while starting navi is swallowed silently. Navi
                        // starts only when the map data has been loaded.
                        if (GolfApplication.mNaviMapObject != null) {
                            startNaviFeature();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns 0 when there are no players. Otherwise it indexes mPlayerIds directly.
     */
    private long getPlayerId(int index) {
        return mPlayerIds.length > 0 ? mPlayerIds[index] : 0;
    }

    /**
     * The positive button is labeled cancel and only closes the dialog. The negative button,
     * labeled yes, fetches the club info and opens round search to change the round.
     */
    public Dialog showDialogChangeRoundInfor() {
        return new AlertDialog.Builder(this)
                .setMessage(R.string.change_round_info_title)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        YgoLog.e("devlog", "clubId" +
                                " roundInfo.roundId= " + roundInfo.roundId +
                                "roundInfo.teeId = " + roundInfo.teeId +
                                "_roundInfo.teeExtrasId = " + roundInfo.teeExtras9Id +
                                "_roundInfo. CourseExtrasId = " + roundInfo.courseExtras9Id +
                                "_roundInfo.clubId = " + roundInfo.clubId);
                        String clubId = roundInfo.clubId;
                        new GetClubInfoTask(ActivityInputScoreNew.this, clubId).execute();
                    }
                }).create();
    }

    private Dialog getWarningDialog(final DialogInterface.OnClickListener listenerOk) {
        return new AlertDialog.Builder(this)
                .setMessage(R.string.warning_message)
                .setPositiveButton(R.string.yes, listenerOk)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
    }

    /**
     * Open dialog show SUCCESS
     */
    private void showDialogUploadSucess() {
        // Shows the finish dialog and waits on the bus for its request to go to the top screen.
        // Any failure goes to the top screen at once.
        try {
            double roundType = Extras.getRoundType(mPlayerIds, mDb, mRoundId);
            FgDialogUploadScoreFinish.Companion.newInstance(service,
                    mDb.getCourse(mCourseId).getYourGolfId(),
                    mRoundId,
                    roundType).show(getSupportFragmentManager(),
                    "fgDialogUploadScore");

            busListeners.add(RxBus.INSTANCE.listen(BusMessage.StartGolfTopAct.class, new Consumer<BusMessage.StartGolfTopAct>() {
                @Override
                public void accept(BusMessage.StartGolfTopAct startGolfTopAct) throws Exception {
                    // This screen ends here, so its listener is released with it.
                    busListeners.clear();
                    startGolfTopAct();
                }
            }));

            // Navi images are no longer needed once the round is finished.
            FileUtil.clearNaviDir(getBaseContext());
        } catch (Exception e) {
            startGolfTopAct();
        }
    }

    /**
     * Opens the history tab on the top screen, clearing the stack above it, then finishes.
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
            intent.putExtra("IS_ROUND_TYPE", Extras.getRoundType(mPlayerIds, mDb, mRoundId));
        }
        ActivityInputScoreNew.this.startActivity(intent);
        finish();
    }

    private void showGifUploadScore() {
        // A new animation dialog is made only when none exists or the current one is hidden.
        if (gifLoading == null || gifLoading.isHidden()) {
            gifLoading = new ProcessAnimationUploadScoreDialog(R.drawable.ic_animation_score_upload);
            gifLoading.show(getSupportFragmentManager(), "uploadScore");
        }
    }

    private void hideGifUploadScore() {
        if (!isUploadingScore) {
            try {
                // A null gifLoading throws here. The exception is swallowed, so calling this with
                // no dialog is harmless.
                gifLoading.dismiss();
                gifLoading = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Navi opens only after the map data and images are confirmed. A running intent build is
     * cancelled so that only the latest one stores intentNavi.
     */
    protected void startNaviFeature() {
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
     * Reacts to view model events. Guests get the sign-in dialog for any event; otherwise trigger
     * delivers each event once.
     */
    private void initInputScoreViewModel() {
        inputScoreViewModel = ViewModelProviders.of(this).get(InputScoreViewModel.class);

        inputScoreViewModel.getListener().observe(this, new Observer<SingleEvent<Integer>>() {
            @Override
            public void onChanged(SingleEvent<Integer> integerSingleEvent) {

                if (GuestUser.isUserGuest(ActivityInputScoreNew.this)) {
                    showDialogGuestUser();
                } else {
                    if (integerSingleEvent == null) return;

                    integerSingleEvent.trigger(new Function1<SingleEvent<? extends Integer>, Unit>() {
                        @Override
                        public Unit invoke(SingleEvent<? extends Integer> singleEvent) {
                            // Event codes: 0 purchase, 4 check purchase and then start navi, 101
                            // launch the prepared navi intent after the animation, 5 open the
                            // legal page. Other values do nothing.
                            if (singleEvent.getData() == 0) {
                                purchase();
                            } else if (singleEvent.getData() == 4) {
                                YgoLog.d("[Navi]", "Check purchase");
                                PurchaseNaviInfo info = inputScoreViewModel.getPurchaseInfo();
                                // Without stored purchase info the server is asked. An unpurchased
                                // or expired club gets the purchase dialog, and a valid one starts
                                // navi.
                                if (info == null) {
                                    YgoLog.d("[Navi]", "Check purchase api call");
                                    checkPurchaseStatus(mClubId);
                                } else if (!info.getPurchased() || info.getExpired()) {
                                    YgoLog.d("[Navi]", "Not purchase");
                                    showPurchaseDialog();
                                } else {
                                    YgoLog.d("[Navi]", "Purchase checked: OK");
                                    startNaviFeature();
                                }
                            } else if (singleEvent.getData() == 101) {
                                YgoLog.d("[Navi]", "Anim started");
                                // The animation has ended by now, so intentNavi from
                                // BuildIntentToNaviTask starts without a transition.
                                startActivityForResult(intentNavi, 1200);
                                overridePendingTransition(0, 0);
                            } else if (singleEvent.getData() == 5) {
                                YgoLog.d("[Navi]", "Legal started");
                                Intent intentLegal = new Intent(ActivityInputScoreNew.this, GolfBrowserAct.class);
                                intentLegal.putExtra("browser_url", "https://www.golf-app.example/legal.html");
                                startActivityForResult(intentLegal, 1300);
                            }
                            return null;
                        }
                    });
                }
            }
        });
    }

    /**
     * When Distance.isHasTrialNavi is false, a dialog offers the trial and its OK sends a trial
     * request. Otherwise the paid purchase starts directly.
     */
    private void purchase() {
        if (!Distance.isHasTrialNavi()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.subscribe_navi_msg_purchase_map_trial_title)
                    .setMessage(R.string.subscribe_navi_msg_purchase_map_trial_message)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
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
     * A trial is requested from the server; a paid purchase goes through the billing view model,
     * whose status observer rechecks the purchase when it succeeds.
     */
    private void processPurchase(boolean isRequestTrial) {
        if (isRequestTrial) {
            BasePurchaseNaviRequest request = BasePurchaseNaviRequest.Companion.newInstanceTrial(mClubId);

            PurchaseNaviUtils.Companion.get(this, service)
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
                            // The trial is marked as used locally before the status is checked
                            // again.
                            Distance.setAlreadyTrial();
                            // request comes from newInstanceTrial, so isTrial is true unless that
                            // instance is a PurchaseRequest.
                            boolean isTrial = !(request instanceof PurchaseRequest);
                            checkPurchaseStatusAfterPurchased(mClubId, isTrial);
                            hideLoading();
                            return null;
                        }
                    })
                    .setOnError(new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            new AlertDialog.Builder(ActivityInputScoreNew.this)
                                    .setMessage(R.string.navi_purchase_fail)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    })
                                    .create().show();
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

            // Uses the SKU's amount and currency, so the server record matches what billing
            // charges.
            PurchaseRequest request = PurchaseRequest.Companion.newInstancePurchase(mClubId, itemSkuDetail.getAmount(), itemSkuDetail.getPriceCurrencyCode());
            billingViewModel.makePurchase(this, itemSkuDetail, request);
            YgoLog.d(TAG, "Purchase item= " + new Gson().toJson(itemSkuDetail));
        }
    }

    /**
     * Rechecks with a just-purchased checker, which shows the completion dialog.
     */
    private void checkPurchaseStatusAfterPurchased(String clubId, boolean isTrial) {
        checkPurchaseStatus(clubId, new PurchaseInfoChecker(true, isTrial), false);
    }

    private void checkPurchaseStatus(String clubId) {
        checkPurchaseStatus(clubId, new PurchaseInfoChecker(), false);
    }
    
    /**
     * Asks the server whether the club's navi is paid and stores the answer in the view model. In
     * the foreground, a paid club starts navi and an unpaid one gets the purchase dialog. A
     * just-completed purchase shows a completion dialog instead, whose OK starts navi. A null
     * response returns before hideLoading runs.
     */
    private void checkPurchaseStatus(String clubId, PurchaseInfoChecker purchaseInfoChecker, boolean backgroundCheck) {
        if (clubId == null) return;

        PurchaseNaviUtils.Companion.get(this, service)
                .setOnPreExcuse(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        showLoading(R.string.loading);
                        return null;
                    }
                }).setOnPostExecute(new Function1<PurchaseNaviResponse, Unit>() {
                    @Override
                    public Unit invoke(PurchaseNaviResponse purchaseNaviResponse) {
                        if (purchaseNaviResponse == null) return null;

                        CheckNaviPurchaseResponse purchaseData = ((CheckNaviPurchaseResponse) purchaseNaviResponse);
                        inputScoreViewModel.setPurchaseInfo(new PurchaseNaviInfo(purchaseData));

                        if (purchaseData.getPurchased()) {
                            if (purchaseInfoChecker.isJustPurchase()) {
                                String clubName = mDb.getClubByExtId(mClubId).getClubName();
                                Repro.track("Purchase_AppStore_Success");

                                // Updates the profile's purchase count from page 1 of the purchase
                                // history. A missing count is sent as 0.
                                service.getPurchaseNaviHistory(getActivity(), 1, 1, new ServiceListener<PurchaseNaviHistoryResponse>() {

                                    @Override
                                    public void onPostExecute(PurchaseNaviHistoryResponse purchaseData) {
                                        Repro.setIntUserProfile("Map_Purchase_Count", purchaseData.getPurchaseCount() != null ? purchaseData.getPurchaseCount() : 0);
                                    }

                                    @Override
                                    public void onPreExecute() {

                                    }

                                    @Override
                                    public void onError(Constant.ErrorServer error) {
                                        YgoLog.e(error.toString());
                                    }
                                });

                                String title = getString(R.string.subscribe_navi_purchase_completed);
                                String message = getString(R.string.subscribe_navi_first_free_message,
                                        clubName,
                                        DateUtil.parsePurchaseNaviExpireDate(purchaseData.getEndDate()));

                                // A trial changes only the title. The message is built from the
                                // same string, club name and end date.
                                if (purchaseInfoChecker.isTrial()) {
                                    title = getString(R.string.subscribe_navi_first_free);
                                    message = getString(R.string.subscribe_navi_first_free_message,
                                            clubName,
                                            DateUtil.parsePurchaseNaviExpireDate(purchaseData.getEndDate()));
                                }

                                new AlertDialog.Builder(ActivityInputScoreNew.this).setTitle(title)
                                        .setMessage(message)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Only paid purchases are tracked when OK is
                                                // pressed.
                                                if(!purchaseInfoChecker.isTrial()) Repro.track("NaviPurchase");
                                                startNaviFeature();
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            } else if (!backgroundCheck) {
                                startNaviFeature();
                            }
                        } else {
                            if(!backgroundCheck) showPurchaseDialog();
                        }

                        hideLoading();
                        return null;
                    }
                }).setOnError(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        hideLoading();
                        return null;
                    }
                }).checkPurchaseStatus(clubId);
    }

    // Check purchase status
    private void checkPurchaseStatusNavi(String clubId) {
        if (clubId == null) return;

        // No network available
        if (!isNetworkAvailable()) {
            checkPurchaseFailedByNetwork = true;
            showDialogNoNetwork();
        } else {
            checkPurchaseFailedByNetwork = false;

            PurchaseNaviUtils.Companion.get(this, service)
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

                            CheckNaviPurchaseResponse purchaseData = ((CheckNaviPurchaseResponse) purchaseNaviResponse);
                            inputScoreViewModel.setPurchaseInfo(new PurchaseNaviInfo(purchaseData));
                            if (purchaseData.getPurchased()) {
                                // Purchased
                                loadHoleMap(true);
                            } else {
                                // Not Purchased
                                loadHoleMap(false);
                            }

                            hideLoading();
                            return null;
                        }
                    })
                    .setOnError(new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            hideLoading();
                            return null;
                        }
                    })
                    .checkPurchaseStatus(clubId);
        }
    }

    /**
     * The purchase dialog offers the trial according to Distance.isHasTrialNavi. Dismissing it
     * clears stopAnim.
     */
    private void showPurchaseDialog() {
        NaviTutorialDialog dialog = NaviTutorialDialog.Companion.newInstancePurchase(Distance.isHasTrialNavi());
        dialog.show(getSupportFragmentManager(), "NaviTutorialDialog");
        dialog.setDialogListener(new NaviTutorialDialog.DialogListener() {
            @Override
            public void onDismiss() {
                stopAnim = false;
            }
        });
    }

    /**
     * Adds one navi club per club with an id, a name and a distance. Clubs missing any of these
     * are skipped. In meter mode yards become meters, truncated: 200 yards gives 182.
     */
    private void convertRoundClubSetToNavi(List<ClubInfo> listClub, int typeClubDrawable, ArrayList<ClubItem> naviClub) {
        if(listClub != null) {
            for (ClubInfo club: listClub) {
                if(club.getClubId() == null || club.getClubName() == null || club.getFlyingDistance() == null) {
                    continue;
                }
                int distance = club.getFlyingDistance();
                //Check Navi unit
                if (NaviUtils.INSTANCE.getCurrentUnit() == NaviUtils.NaviUnit.METER) {
                    distance =  (int) (distance * 0.9144); //Convert yard to meter by 0.9144
                }
                naviClub.add(new ClubItem(
                    club.getClubId(),
                    typeClubDrawable,
                    club.getClubName(),
                    distance,
                    false
                ));
            }
        }
    }

    /**
     * Adds the clubs group by group, each with its own icon, in the order driver, fairway wood,
     * utility, iron, wedge, putter.
     */
    private void addClubItemToNavi(UserClubSetInfo roundClubSet, ArrayList<ClubItem> naviClub) {
        if (roundClubSet.getDriverObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getDriverObj().getClubArray(), R.drawable.ic_club_1w, naviClub);
        }

        if (roundClubSet.getFairwayObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getFairwayObj().getClubArray(), R.drawable.ic_club_3w, naviClub);
        }

        if (roundClubSet.getUtilityObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getUtilityObj().getClubArray(), R.drawable.ic_club_3u, naviClub);
        }

        if (roundClubSet.getIronObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getIronObj().getClubArray(), R.drawable.ic_club_5i, naviClub);
        }

        if (roundClubSet.getWedgeObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getWedgeObj().getClubArray(), R.drawable.ic_club_pw, naviClub);
        }

        if (roundClubSet.getPutterObj() != null) {
            convertRoundClubSetToNavi(roundClubSet.getPutterObj().getClubArray(), R.drawable.ic_club_pt, naviClub);
        }
    }

    /**
     * Without a navi map, loads it and lets the task end start navi. Otherwise navi may start only
     * when the downloaded file count reaches the URL count: 18 URLs with 18 files pass, while 18
     * URLs with 12 files start a retry download that starts navi when it ends.
     */
    private boolean checkMapData() {
		if (GolfApplication.mNaviMapObject == null ) {
			// No map loaded yet
            loadCourseMapAndStartNavi();
            return false;
        }
        YgoLog.d("[Navi]", "Check map data");

        int fileMapQuantity = FileUtil.countNaviMapFile(getBaseContext());

        if (arrUrlNaviImg.size() <= fileMapQuantity) {
            //Enable map mode
            if (downloadNaviTask != null
                    && downloadNaviTask.getStatus() == AsyncTask.Status.RUNNING) {
                //Downloading data | stall loading
                showLoading(R.string.msg_now_loading);
            }
            YgoLog.d("[Navi]", "Map downloaded");
            return true;
        } else {
            //Not enough data, download missing data
            downloadImageNavi(true);
            return false;
        }
    }

    private void showDialogGuestUser() {
        DialogCustomRequestSignIn dialog = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ActivityInputScoreNew.this));
            }
        });

        dialog.show();
    }

    /**
     * Guests are asked to sign in. Others open the club set screen for this round, and its result
     * comes back as request 11.
     */
    protected void startClubSetAct() {
        if (GuestUser.isUserGuest(this)) {
            // Show dialog to user
            DialogCustomRequestSignIn dialog = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                @Override
                public void signInRequest() {
                    startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ActivityInputScoreNew.this));
                }
            });
            dialog.showDialog();
        } else {
            Intent intent = new Intent(this.getActivity(), ClubsetActivity.class);
            intent.putExtra("EXTRA_KEY_DATA_STRING", ((ActivityInputScoreNew) getActivity()).roundServerId);
            startActivityForResult(intent, 11);
        }
    }
    
    /**
     * Without a server round id, the last saved set is used at once and the page is not refreshed.
     * Otherwise the round's set is fetched and the current page's club list is reloaded.
     */
    private void loadClubSetData(final boolean isForShot) {
        if (roundServerId == null || roundServerId.isEmpty()) {
            roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
            return;
        }
        
        ClubSetUtil.loadRoundClubSetData(this, service, roundServerId, new ServiceListener<RoundClubSetInfo>() {

            @Override
            public void onError(Constant.ErrorServer error) {
                YgoLog.e("getRoundClubSetLog", "onError " + error);

                // No internet show set default
                if (error != Constant.ErrorServer.EMPTY) {
                    GolfApplication.setLastSavedClubSet(ClubSetUtil.getDefaultClubSet(ActivityInputScoreNew.this));
                    showAlertDialog(getString(R.string.err_get_clubset));
                }
                roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);

                FgHoleScoreNew currentPage = _adapter.getCurrentPageHole(_currentHoleIndex);
                currentPage.loadClubsList(isForShot);
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(RoundClubSetInfo obj) {
                // A null result keeps the last saved set. A real set replaces it and is saved for
                // later rounds.
                if (obj == null) {
                    YgoLog.e("getRoundClubSetLog", "onPostExecute null");
                    roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
                } else {
                    YgoLog.e("getRoundClubSetLog", "onPostExecute");
                    roundClubSet = obj;
                    GolfApplication.setLastSavedClubSet(obj);
                }
                
                FgHoleScoreNew currentPage = _adapter.getCurrentPageHole(_currentHoleIndex);
                currentPage.loadClubsList(isForShot);
            }
        });
    }
    
    /**
     * Reload clubset without call API
     */
    private void reloadClubsetWithoutApi() {
        // refresh fragment
        FgHoleScoreNew currentPage = this._adapter.getCurrentPageHole(_currentHoleIndex);
        if (currentPage != null) {
            currentPage.loadClubsList(false);
        }
    }

    private void showAlertDialog(String msg) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // The no-title feature must be requested before show, or the dialog keeps its title area.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(msg);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Sends the round memo for the server round id in the background. Success shows the finish
     * dialog, and each failure code maps to its own toast.
     */
    protected class UpdateMemoToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {
        private String mRoundIdLocal;
        private String mMemo;

        public UpdateMemoToServer(String roundIdLocal, String memo) {
            this.mRoundIdLocal = roundIdLocal;
            this.mMemo = memo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
            final Constant.UPLOAD_STATUS_CODE ret = new PutScoreCardAPI(ActivityInputScoreNew.this).updateRoundMemo(mRoundIdLocal, mMemo);

            if (ret == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                YgoLog.d("REPRO_TRACK", "update to server done");
            }

            return ret;
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
            super.onPostExecute(result);
            hideLoading();

            if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                showDialogUploadSucess();
            } else {
                if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
                    notifyMessage(R.string.yourgolf_account_auth_token_key);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
                    notifyMessage(R.string.yourgolf_round_id_not_found);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
                    notifyMessage(R.string.yourgolf_round_id_dont_permission);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    notifyMessage(R.string.status_send_error);
                } else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
        }
    }

    /**
     * Links the owner's photos of this round to the server round id locally, then sends round info
     * to the server for each photo whose server round id is still empty.
     */
    protected class UpdateRoundPhotoToServer extends AsyncTask<Integer, Void, Integer> {
        private String mRoundIdLocal;
        private String mRoundIdServer;

        public UpdateRoundPhotoToServer(String roundIdLocal, String roundIdServer) {
            this.mRoundIdLocal = roundIdLocal;
            this.mRoundIdServer = roundIdServer;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            final String userId = mDb.getOwner().getServerId();

            //Update round id server to photo
            mDb.updateRoundIdPhotoScore(userId, mRoundIdServer, mRoundIdLocal);
            //Get photos of the round
            final List<PhotoScoreObject> photoScoreObjects = mDb.getAllPhotoByUserIdAndRoundId(userId, 0, 0, mRoundIdServer, mRoundIdLocal);

            // Resend photos that have no server round id yet
            for (PhotoScoreObject obj : photoScoreObjects) {
                if (obj.getRoundServerId().isEmpty()) {
                    updateApiPhotoByRoundId(obj);
                }
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }
    /**
     * Uploads the round's scores, then either shows the combined result or, in the default case,
     * cleans up local state and chains the memo or license and total requests, the photo links and
     * the club set upload.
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
            // Drafts for adding players and per-hole memos are cleared before the upload, whatever
            // its result.
            clearHoleMemoSharedPref(_holeScores.size());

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
            // Set before the animation shows, so the dialogs of the chained requests stay hidden
            // during the upload.
            isUploadingScore = true;
            showGifUploadScore();
        }


        @Override
        protected void onPostExecute(UPLOAD_STATUS_CODE aLong) {
            super.onPostExecute(aLong);
            isUploadingScore = false;
            hideGifUploadScore();
            // A midway edit is marked finished in preferences and on the round row once the upload
            // returns, whatever its result.
            if (isEditScoreHalfRound) {
                pref.edit().putBoolean("IS_EDIT_SCORE_HALF_ROUND", false).apply();
                mDb.updateScoreHalfRound(mRoundId, false);
            }

            if(mAllUploadFlg){
                mYourGolfResult = aLong;
                if(mYourGolfResult == UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                    if(Distance.GetPreferHistory(getBaseContext())) mDb.dropTempTables();
                    YgoSettings.putBoolean(ActivityInputScoreNew.this, "LIVE_PLAYING", false);
                    mDb.updateRoundPlaying(mRoundId, false); // false == no_playing

                    // Update DATA CACHE
                    mDb.updateCachePlayIng(IdPlaying, false);
                    YgoSettings.setPlayingHoleNumber(ActivityInputScoreNew.this, 0, false);
                    SetShareFer();
                    showDialogUploadSucess();
                }else{
                    if(mOobgolfResult != UPLOAD_STATUS_CODE.NONE) showResult();
                }
            }else if (aLong == null) {
                Utils.ToastNoNetwork(ActivityInputScoreNew.this);
            }else {
                switch (aLong) {
                    case YOURGOLF_INVALID_TOKEN:
                        showDialog(YOURGOLF_ACCOUNT_TOKEN_INVALID);
                        break;
                    case YOURGOLF_UNEXPECTED_ERROR:
                        Utils.ToastNoNetwork(mContext);
                        break;
                    case YOURGOLF_ERROR:
                        Utils.ToastNoNetwork(ActivityInputScoreNew.this);
                        break;
                    case YOURGOLF_NO_SETTINGS:
                        showDialog(YOURGOLF_ACCOUNT_NOT_SET_MESSAGE);
                        break;

                    //sucess
                    default:
                        Toast.makeText(ActivityInputScoreNew.this, R.string.send_success, Toast.LENGTH_LONG).show();
                        YgoSettings.setPlayingHoleNumber(ActivityInputScoreNew.this, 0, false);
                        try{
                            // The singleton is fetched again before the temp tables are dropped
                            // and the flags are cleared.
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
                        // The category is sent only when the upload returned a server round id.
                        if (apiCLient.getRoundId() != null) {
                            RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);
                            saveCategory(roundCursor.getCategory(), apiCLient.getRoundId());
                        }

                        // Without a memo or a server id, the chain is license, round total and
                        // then the finish dialog. With both, the memo update shows the finish
                        // dialog itself.
                        if (memoText == null || memoText.equals("") || apiCLient.getRoundId() == null) {
                            // no memo to upload: refresh the license and score totals directly
                            new GetWebUserLicenseTask(ActivityInputScoreNew.this).execute();
                        } else {
                            new UpdateMemoToServer(apiCLient.getRoundId(), memoText).execute();
                        }
                        new UpdateRoundPhotoToServer("" + mRoundId, apiCLient.getRoundId()).execute();

                        //upload round golf club ids
                        ClubSetUtil.uploadRoundClubSet(ActivityInputScoreNew.this, service, apiCLient.getRoundId(), roundClubSet, new ServiceListener<Boolean>() {
                            @Override
                            public void onPreExecute() {
                            }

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
     * Ends play without saving. An edited history round is restored from the temp tables; any
     * other round is deleted. Then it leaves the screen.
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
            // IdPlaying is read again from preferences so that the current playing cache entry is
            // cleared.
            IdPlaying = pref.getString(getString(R.string.pref_id_server_playing), "").trim();
            mDb.updateRoundPlaying(mRoundId, false); // false == no_playing


            // Update DATA CACHE
            mDb.updateCachePlayIng(IdPlaying, false);
            // The history flag means an existing round was being edited: its current scores are
            // removed and the copies saved in the temp tables are written back.
            if(Distance.GetPreferHistory(getBaseContext())) {
                ScoreCursor mCursor = mDb.getScores(mRoundId);
                boolean haveScore = mCursor.getCount() > 0;
                // Deletes the details and navi details of each score, then all scores of the round
                // after the last row.
                while (haveScore) {

                    mDb.deleteScoreDetails(mCursor.getId());
                    mDb.deleteScoreDetailsNavi(mCursor.getId());
                    haveScore = mCursor.moveToNext();
                    if (!haveScore) {
                        mDb.deleteScoreByRoundID(mRoundId);
                    }
                }


                TempScoreCursor c = mDb.getTempScoreByRoundID(mRoundId);

                boolean haveTempScore = c.getCount() > 0;

                // Each temp score is recreated with its id, along with its shot details and navi
                // details, before moving to the next.
                while (haveTempScore) {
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


                mDb.dropTempTables();

            }else{
                // Both branches delete the round's history.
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
     * Resends failed live scores unless a send is already running, then opens the live leaderboard
     * in the browser.
     */
    private class OpenLeaderBoardTask extends AsyncTask<Void, Void, ErrorServer> {
        ErrorServer status = ErrorServer.NONE;

        @Override
        protected ErrorServer doInBackground(Void... voids) {
            SendLiveScoreAPI sendLiveScoreAPI = new SendLiveScoreAPI(ActivityInputScoreNew.this);
            // While another live update runs, the resend is skipped and NONE is returned.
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
            String live = "";
            RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);
            if (roundCursor != null && roundCursor.getCount()>0){
                live = roundCursor.getLiveId();
                roundCursor.close();
            }
            // The live id of the round replaces :live_id. If the round is not found, it is
            // replaced by an empty string.
            openStandardBrowser(Constant.URL_LIVE_LEADERBOARD.replace(":live_id", live));
        }
    }

    /**
     * Looks up the hole from navi's result off the main thread, then moves the pager with the page
     * animation.
     */
    private class MoveHoleTask extends AsyncTask <Long, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }
        @Override
        protected Void doInBackground(Long... aLong) {
            moveToHoleId(aLong[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            updateUIAfterMoveHole(true);
            hideLoading();


        }
    }


    /**
     * Fetches the owner's account info with the auth token and app version. Its result becomes
     * purchaseStatus, and then the round total request runs.
     */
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
            if (!isUploadingScore) {
                showLoading(R.string.msg_now_loading);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (!isUploadingScore) {
                hideLoading();
            }

            purchaseStatus = result;
            List<Task> listTasks = new ArrayList<Task>();
            listTasks.add(createScoreTotalTaskGetTotal());

            callWebAPI(listTasks);
        }
    }

	/**
	 * Fetches the club's info in the background. On success it opens round search to edit this
	 * round's course; errors toast or go to the shared handler.
	 */
	private class GetClubInfoTask extends AsyncTask<Integer, Integer, ClubObj> {

		private ContextUtil contextUtil;
		private ProgressDialog dialog;

		private GetClubInfoAPI api = null;
		private Context context;
		private String clubId;

		public GetClubInfoTask(Context context, String clubId) {
			super();
			this.context = context;
			this.clubId = clubId;
		}

		@Override
		protected ClubObj doInBackground(Integer... params) {
			ClubObj searchResult = new ClubObj();
			try {
				// A failure is recorded and the empty ClubObj is returned. onPostExecute then
				// decides from the API's stored result.
				searchResult = api.getSearchResult(clubId);
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
			}

			return searchResult;
		}

		@Override
		protected void onPreExecute() {
			contextUtil = new ContextUtil(context);

			dialog = new ProgressDialog(context);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(context.getString(R.string.msg_now_loading));

			dialog.show();

			// The API object is created on the UI thread before doInBackground runs, which uses
			// it.
			api = new GetClubInfoAPI();
		}

		@Override
		protected void onPostExecute(ClubObj result) {
			dialog.dismiss();
			// A null or NONE result counts as success.
			if (api.getmResult() != null && api.getmResult() != Constant.ErrorServer.NONE) {
				if (api.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
						|| api.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
					Utils.ToastNoNetwork(ActivityInputScoreNew.this);
				} else {
					contextUtil.handleErrorStatus(api.getmResult());
				}
			} else {
				final Intent intent = new Intent(ActivityInputScoreNew.this, SearchRoundNew.class);
				intent.putExtra(getString(R.string.intent_club), result);
				intent.putExtra("roundIdEdit", mRoundId);
				intent.putExtra("KEY_FROM_SCORE_AGENCY", getIntent().getBooleanExtra("KEY_FROM_SCORE_AGENCY", false));
				if (requestFromLive != null) {
					intent.putExtra("request_golf_from_live", requestFromLive);
				}
				startActivityForResult(intent, 0);
			}
		}
	}

	/**
	 * Download used on retry; the progress dialog can't be dismissed by touching outside it.
	 *
	 * Retry download: shows an indeterminate loading dialog that does not close on an outside
	 * touch. It is dismissed when the download ends, and the navi feature is then started when
	 * every map image file is present.
	 */
	private class DownloadNaviMapRetry extends DownloadNaviTask {
		private ProgressDialog loading;

		DownloadNaviMapRetry(Context ct) {
			super(ct);
			YgoLog.d("[Navi]", "Start download by retry");
			loading = new ProgressDialog(ct);
			loading.setIndeterminate(true);
			loading.setCanceledOnTouchOutside(false);
			loading.setMessage(ct.getString(R.string.msg_now_loading));
		}

		@Override
		protected void onPreExecute() {
			YgoLog.d("[Navi]", "Start download by retry");
			loading.show();
		}

		@Override
		protected void onPostExecute(List<Bitmap> result) {
			loading.dismiss();
			// Navigation starts only when every map image file is present.
			if (arrUrlNaviImg.size() <= FileUtil.countNaviMapFile(getBaseContext())) {
				startNaviFeature();
			}
			YgoLog.d("[Navi]", "End download by retry");
		}
	}

	/**
	 * Fetches a past round's details, stores them in the local database, and opens the score card
	 * for that round if the local round is found by its server id.
	 */
	protected class CallCheckDataOnserverTask extends AsyncTask<String, Object, Integer> {
		private Context ctx;
		private RoundDetailAPI roundAPI;
		private long[] playerIds;
		private long courseId;
		private Long teeId;
		private String mCurrentRoundId;

		public CallCheckDataOnserverTask(Context ctx, String _CurrentRoundId) {
			this.ctx = ctx;
			this.mCurrentRoundId = _CurrentRoundId;
		}

		@Override
		protected void onPreExecute() {
			showLoading(R.string.msg_now_loading);
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(String... roundIds) {

			roundAPI = new RoundDetailAPI();
			HashMap<String, String> convert = new HashMap<>();
			convert.put("auth_token", Distance.getAuthTokenLogin(ctx));
			convert.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
			HashMap<String, Object> results = roundAPI.getSearchResult(convert, this.mCurrentRoundId);

			// The server data is inserted only when the fetch returned something. The round is
			// then looked up locally either way.
			if (results != null)
				GetDataFromServer.InsertDataFromServer(mDb, this.mCurrentRoundId, results);
			RoundCursor currentRound = mDb.getRoundsCusorByServerID(this.mCurrentRoundId.trim());
			if (currentRound != null && currentRound.getCount() > 0) {
				long playing_round_id = currentRound.getId();
				playerIds = mDb.getPlayerIdsByRoundId(playing_round_id);
				RoundCursor roundCursor = mDb.getRoundWithId(playing_round_id);
				courseId = roundCursor.getCourseId();
				// The activity's own extra-nine course and tee fields are overwritten with the
				// past round's values.
				mCourseExtras9Id = roundCursor.getCourseExtras9Id();
				teeId = roundCursor.getTeeId();
				mTeeExtras9Id = roundCursor.getTeeExtras9Id();
				Intent i = IntentHelper.getScoreCardIntent(ActivityInputScoreNew.this);
				i.putExtra("playing_round_id", playing_round_id);
				i.putExtra("player_ids", playerIds);
				i.putExtra("playing_tee_id", teeId);
				i.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
				i.putExtra("round_id", mCurrentRoundId);
				i.putExtra("request_save_memo", "request_save_memo");

				HoleCursor holes = mDb.getTeeHoles(teeId, 0, 0);
				boolean isPlayNine = false;
				// A tee with 9 or fewer holes opens the score card in nine-hole mode.
				if (holes.getCount() > 9) {
					isPlayNine = false;
				} else {
					isPlayNine = true;
				}
				holes.close();
				i.putExtra("play_nine", isPlayNine);
				ActivityInputScoreNew.this.startActivity(i);
				roundAPI = null;
				return 1;
			} else {
				return 0;
			}

		}

		@Override
		protected void onPostExecute(Integer success) {
			ActivityInputScoreNew.this.hideLoading();
			if (success == 0) {
				// Only the E0111 failure shows a message. Any other failure just hides the loading
				// dialog.
				if (roundAPI.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
					ActivityInputScoreNew.this.notifyMessage(R.string.yourgolf_account_update_e111);
				}
			}
			roundAPI = null;
			super.onPostExecute(success);
		}
	}

	/**
	 * Builds the navi intent in the background: the current hole id, round and player ids, ad
	 * height, the clubs in the current unit, and the id, number, par and length of every hole. It
	 * then starts the input animation, which later makes the view model emit event 101.
	 */
	private class BuildIntentToNaviTask extends AsyncTask<Void, Void, Intent> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			YgoLog.d("[Navi]", "Build intent: start");
		}

		@Override
		protected Intent doInBackground(Void... params) {
			try {
				// Id of the current hole, taken from the extra nine's tee when the hole belongs to it
				long hole_id;
				// On the finish page _holeScores has no entry at _currentHoleIndex, so get throws,
				// the catch returns null and navi doesn't start.
				if (_holeScores.get(_currentHoleIndex).isExtras) {
					HoleCursor nextHole = mDb.getTeeHoles(mTeeExtras9Id, _holeScores.get(_currentHoleIndex).holeNumber, 1);
					hole_id = nextHole.getId();
				} else {
					HoleCursor currentHole = mDb.getTeeHoles(mTeeId, _holeScores.get(_currentHoleIndex).holeNumber, 0);
					hole_id = currentHole.getId();
				}
				final Intent intent = new Intent(ActivityInputScoreNew.this, NaviActivity.class);
				intent.putExtra("playing_round_id", mRoundId);
				intent.putExtra("SERVER_ROUND_ID", mCurRoundId);
				intent.putExtra("current_hole_id_navi", hole_id);
				intent.putExtra("hole_start_at", holeStart);
				intent.putExtra("current_hole_index", _currentHoleIndex);
				intent.putExtra("hole_count", _holeScores.size());
				intent.putExtra("owner_player_i", mPlayerIds[0]);
				intent.putExtra("ad_height", adHeight);
				intent.putExtra("player_ids", mPlayerIds);
				intent.putExtra("playing_tee_id", mTeeId);
				intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
				String ownerMeasureUnit = PreferenceManager.getDefaultSharedPreferences(getActivity())
						.getString(getString(R.string.key_owner_measure_unit), "yard");

				// The unit is stored in NaviUtils before the clubs are added, because
				// convertRoundClubSetToNavi reads it to convert distances.
				if ("yard".equals(ownerMeasureUnit)) {
					NaviUtils.INSTANCE.setCurrentUnit(NaviUtils.NaviUnit.YARD);
				} else
					NaviUtils.INSTANCE.setCurrentUnit(NaviUtils.NaviUnit.METER);

				final ArrayList<ClubItem> listClubs = new ArrayList<>();
				// A round with a server id uses its own club set; otherwise the last saved set is
				// used.
				if (roundServerId != null && !roundServerId.isEmpty()) {
					addClubItemToNavi(roundClubSet, listClubs);
				} else {
					addClubItemToNavi(GolfApplication.getLastSavedClubSet(), listClubs);
				}

				intent.putParcelableArrayListExtra("list_use_club", listClubs);

				final ArrayList<NaviHoleData> listHoleScoreThisRound = new ArrayList<>();
				// One entry per page in pager order, looked up on the extra tee for extra holes,
				// so navi can show the same hole sequence.
				for (int i = 0; i < _holeScores.size(); i++) {
					HoleCursor holeCursor;
					int currNumber = _holeScores.get(i).holeNumber;
					if (_holeScores.get(i).isExtras) {
						holeCursor = mDb.getTeeHoles(mTeeExtras9Id, currNumber, 1);
					} else {
						holeCursor = mDb.getTeeHoles(mTeeId, currNumber, 0);
					}
					listHoleScoreThisRound.add(new NaviHoleData(holeCursor.getId(), currNumber, holeCursor.getPar(), holeCursor.getYard(), _holeScores.get(i).isExtras));
					if (i == _holeScores.size() - 1) {
						holeCursor.close();
					}
				}

				intent.putParcelableArrayListExtra("hole_score_this_round", listHoleScoreThisRound);
				return intent;
			} catch (Exception e) {
				YgoLog.e(e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Intent intent) {
			super.onPostExecute(intent);
			// A null intent, from a failed build, starts nothing.
			if (intent != null) {
				YgoLog.d("[Navi]", "Build intent done: start anim");
				intentNavi = intent;
				inputScoreViewModel.startAnimInput(_currentHoleIndex);
			}
		}
	}
}
