/*
 * Hosts the app's top screen, where a bottom navigation bar switches between a tabbed ViewPager of
 * score pages and two overlay fragments for news and GoLook, while the TV and JGN items open
 * external pages. On creation and on every new intent, it parses incoming data into
 * receiveType/receiveData and acts on it through showReceive. Deep-link request types are routed
 * by checkStartAppFromScheme five seconds later, behind a progress dialog. The pager is built from
 * cached tab settings in initView, or else only once both asynchronous tab-setting fetches have
 * answered. onResume checks login, refreshes unread badges, reloads the user type or profile, and
 * shows the terms dialog, whose acceptance triggers Firebase and Repro setup. It also restores
 * deferred fragments and the tab saved across a configuration change, while several public static
 * fields are overwritten by every new instance.
 */
package com.nordatra.golf.activity;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.Dialog.MyDialog;
import com.nordatra.golf.Fragments.CommonTab.CommonTabTitleGetter;
import com.nordatra.golf.Fragments.FragmentGoLook;
import com.nordatra.golf.Fragments.FragmentNews;
import com.nordatra.golf.Fragments.FragmentPlayHistory;
import com.nordatra.golf.Fragments.TVWebTab.TVWebTabTitleGetter;
import com.nordatra.golf.Fragments.ave_score.FragmentAveScore;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.photo_movie_score.PhotoScoreScreen;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.reserver_plan.FgReserveMain;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.activity.tivi_screen.TVWatchingAct;
import com.nordatra.golf.adapter.AdapterTabViewPagerTop;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.cache.RoundHistoryCacheStore;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.ChoiceItem;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.ObjNews;
import com.nordatra.golf.object.ObjPlayVideo;
import com.nordatra.golf.object.ObjTabCustom;
import com.nordatra.golf.pref.AppTopPreference;
import com.nordatra.golf.pref.FailLiveScorePreference;
import com.nordatra.golf.pref.GalleryPreference;
import com.nordatra.golf.pref.NotificationPreference;
import com.nordatra.golf.service.NotificationPgCount;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.FirebaseUtils;
import com.nordatra.golf.utils.TrackingEvent;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.nordatra.golf.web.WebUtils;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.repro.android.Repro;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the bottom-navigation listener itself, so onNavigationItemSelected below decides both
 * the action for each menu item and whether that item stays highlighted.
 */
public class GolfTop extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {


    private static final String TAG = "GolfTop";
    /**
     * Request codes handed to startActivityForResult: 15, 16 and 17 by the routing in
     * getWebUserTask, 18 by showDialogRequestSignin; this class's own onActivityResult does not
     * switch on them and only forwards results to a pager fragment on old platform versions.
     */
    public static final int REQUEST_CODE_TO_COURSE_LIST = 14;
    public static final int REQUEST_CODE_TO_PURCHASE = 15;
    public static final int REQUEST_CODE_TO_PLAY_GOLF = 16;
    public static final int REQUEST_CODE_TO_SCORE_AGENCY = 17;
    public static final int REQUEST_CODE_TO_LOGIN_OR_SIGN_UP = 18;
    private static final int FLAG_TO_LOGIN = 56;

    private SharedPreferences sharedPreferences;

    private TextView tvMainMenuScore;

    private View mainMenuBottom;

    /**
     * Static so the static showHideUnreadContentMark can reach it; it is null until initView runs,
     * so badge updates must come after that. Every new instance overwrites it.
     */
    public static BottomNavigationView bottomNavigationView;

    ContextUtil mContextUtil;

    /**
     * Filled once in onCreate from getWidthOfScreen; being public static, the value from the most
     * recently created instance is the one every reader sees.
     */
    public static int widthOfScreen;

    public static int heightOfScreen;
    /**
     * Recreated in each onCreate and used by the token-error paths (OneLoginListener, onResume,
     * getUserType) to show the re-login message.
     */
    public static MyDialog myDialog;
    /**
     * True from the moment the terms dialog is shown until Accept is tapped; onResume skips its
     * direct showDialogTerms call while it is set.
     */
    private boolean isShowTerm;

    private LinearLayout lnMenuReservePlan;
    private TabLayout tabMenuReserve;
    private RelativeLayout rlReserveGuideLine;
    /**
     * These reload flags are set to true here (onResume with IS_UPDATE_VIEW, showReceive types 3
     * and 4), and this class never resets them.
     */
    public static boolean isReloadUpdateHistory;
    public static boolean isReloadUpdateHistoryScoreTop;
    public static boolean isResume;
    public static boolean isReloadUpdateReservePlan;
    public static boolean isReloadUpdateReservePlanTop;
    public static boolean isNotReloadPlayHistory;

    boolean isCheckReproPush = false;
    boolean exit = false;
    TrackingEvent trackingEvent;
    /**
     * Re-entrancy guard: startRound and the live-score item return early while it is true. It is
     * cleared by callWebAPI's completion, CallPlayingTask.onPostExecute, the no-network branches
     * and the sign-in dialog's onShow.
     */
    boolean isClick = false;
    private GolfDatabase mDb = null;
    private Dialog dialog;

    private String authentication;
    private boolean isStartFromOutSide;

    private int receiveType = 0; // 1 live invitation code, 2 push url, 3 token, 4 agency request done, 5 score input
    /**
     * Payload belonging to receiveType; both are reset together to empty and 0. showReceive
     * ignores the type entirely while this is empty, and getGiftToken returns it whatever the
     * type.
     */
    private String receiveData = "";
    /**
     * Returned by getProfileName for the owner row whenever the current user is a guest, before
     * nickname or profile names are considered.
     */
    private static String nameGuestUser = "Me";
    /**
     * True between onStart and onPause/onStop. runDialog checks it, so a terms dialog posted 300
     * ms earlier from onResume is not shown after the screen has left the foreground.
     */
    private boolean active = false;
    private boolean pause = false;
    public SharedPreferences prefs;
    /**
     * Posted from onResume with a 300 ms delay when isPuma is false; it is a second path into
     * showDialogTerms, beside the direct call near the end of onResume.
     */
    final Runnable runDialog = new Runnable() {
        public void run() {
            if (active) {
                showDialogTerms();
            }
        }
    };
    /**
     * Key under which onCreate mirrors the current login token into prefs; in this class it is
     * only read back for a log line.
     */
    private String KEY_TOKEN_USER = "KEY_TOKEN_USER";
    /**
     * Read from the intent in onCreate and onNewIntent; when true, trackingPurchaseStatusLogin
     * goes on to call clear() on the intent's extras after tracking.
     */
    private boolean isStartFromWalkingThroughScreen = false;
    private static final String KEY_START_FROM_WALKING_THROUGH_SCREEN = "KEY_START_FROM_WALKING_THROUGH_SCREEN";
    /**
     * When true, onResume re-applies the stored theme through executeTapChangeTheme instead of
     * posting runDialog.
     */
    private boolean isPuma = false;
    /**
     * Preference key holding the selected pager index across the restart performed in
     * onConfigurationChanged; onResume reads it once and then removes it.
     */
    private String KEY_POSITION_TAB = "KEY_POSITION_TAB";

    /**
     * Each getter fills its matching property field from an async callback. checkWebViewSetting
     * does nothing until both properties are non-null, and a failure resets its field to null, so
     * a half-filled pair is never saved.
     */
    private CommonTabTitleGetter commonTabTitleGetter = null;
    private TVWebTabTitleGetter tvWebTabTitleGetter = null;
    private CommonTabTitleGetter.CommonTabProperty commonTabProperty = null;
    private TVWebTabTitleGetter.TvWebTabProperty tvWebTabProperty = null;

    private TextView headerTitle;
    private ImageView settingBtn;
    private ImageView noticeBtn;
    private TextView noticeBadge;

    /**
     * Last fragment passed to showFragment while resumed; onResume re-shows it when a show or hide
     * was requested before the activity reached RESUMED.
     */
    private Fragment currentSelectedFragment;
    private boolean shouldShowFragmentInOnResume;

    /**
     * Tab titles taken from R.array.tab_array_new in initViewPager; the page count, the offscreen
     * limit and the custom tab views all follow its size.
     */
    ArrayList<String> arrayTitle;

    private ViewPager viewPager;
    public TabLayout tabLayout;
    private AdapterTabViewPagerTop adapter;

    /**
     * Rebuilt by every initViewPager call; being public static, the latest pager's custom tab
     * helper replaces any earlier one.
     */
    public static ObjTabCustom objTabCustom;

    /**
     * Request code used only for the sign-in screen started from the photo item (itemMenuTouch
     * case 4).
     */
    private int REQUEST_SIGN_IN = 65535;

    /**
     * Starts as the constant GoLook content address; a GO_LOOK deep link carrying a parameter
     * replaces it and resets isFinishPage to false.
     */
    public String URL_GOLOOK = Constant.GO_LOOK_TAB_CONTENT;
    public boolean isFinishPage = false;
    public boolean isRequestPermissionSDCard = false;

    /**
     * Display height in pixels saved by getDemission and exposed through getmHeightScreen.
     */
    private int mHeightScreen;
    /**
     * Set by a RESERVE deep link with a parameter; it is consumed (first reserve sub-tab selected,
     * flag reset) either in checkStartAppFromScheme or when the reserve page gets selected.
     */
    private boolean isSearchEasyReserveScheme = false;
    private PlayedCourse mCurrentCourse;
    private ChoiceItem mCurrentPeriodItem;
    public static ObjPlayVideo objPlayVideo;
    /**
     * Id of the playing round looked up by startRound; a value above 0 sends startRound down the
     * resume path.
     */
    long playingRoundId;
    private WebUtils webUtils;
    /**
     * Both overlay fragments are created once with the activity and are then only shown or hidden,
     * so their state survives switching between bottom-navigation items.
     */
    private FragmentNews fgNews = FragmentNews.newInstance();
    private FragmentGoLook fgGoLook = FragmentGoLook.newInstance();

    /**
     * Reset to true on every showDialogTerms call and set false when an earlier accepted version
     * exists; on Accept it decides whether CLICK_TERM is written.
     */
    boolean showWebImportantInformation = true;

    // Opens the one-time login url returned by the server in a browser
    ServiceListener<ResponseBody> OneLoginListener = new ServiceListener<ResponseBody>() {
        @Override
        public void onPreExecute() {
            // Shows the progress dialog only if it is not already up, for the one-time login
            // request started in itemMenuTouch case 7.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        @Override
        public void onPostExecute(ResponseBody body) {
            try {
                // The body is read as JSON and its onetime_login_url is opened with ACTION_VIEW; a
                // missing key, bad JSON or a read failure is swallowed, so the user only sees the
                // dialog close.
                JSONObject object = new JSONObject(body.string().toString());
                YgoLog.d(TAG, "onetime login url received");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(object.getString("onetime_login_url")));
                startActivity(intent);
            } catch (JSONException | IOException e) {
            }
            // Dismissed after both a successful open and a swallowed parse failure, so the dialog
            // never stays up once a response has arrived.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onError(Constant.ErrorServer errorServer) {
            YgoLog.d(TAG, "error");
            // E0105 shows the token re-login message and a connection failure shows the no-network
            // toast; any other error only closes the progress dialog.
            if (errorServer == Constant.ErrorServer.ERROR_E0105) {
                myDialog.showMessageDialogToken();
            } else if (errorServer == Constant.ErrorServer.ERROR_CONNECT) {
                Utils.ToastNoNetwork(GolfTop.this);
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * get Player Name
     *
     * @return Name
     */
    public static String getProfileName(Context context, long playerId, String username) {
        // Name resolution order for the owner row: guest placeholder, then nickname, then profile
        // first/last names from default preferences, then 'Me'. Non-owner rows and missing rows
        // fall through with the caller's username, and an empty username is replaced by the stored
        // player name.
        GolfDatabase db = GolfDatabase.getInstance(context);
        PlayerCursor cursor = db.getPlayerById(playerId);

        // I'm owner
        if ((cursor != null) && (cursor.getCount() > 0)) {
            // Only the owner row (owner flag 1) is renamed from local profile data; other players
            // keep the username that was passed in.
            if (cursor.getOwnerFlg() == 1) {
                String nickName = cursor.getNickName();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                String firstName = preferences.getString(context.getString(R.string.pref_profile_firstname), "");
                String lastName = preferences.getString(context.getString(R.string.pref_profile_lastname), "");
                // The guest check comes after the preference reads but before any of them are
                // used, so a guest always gets nameGuestUser.
                if (GuestUser.isUserGuest(context)) {
                    return nameGuestUser;
                }
                if (nickName != null && !nickName.isEmpty()) {
                    cursor.close();
                    return nickName;
                } else if (!firstName.equals("") || !lastName.equals("")) {
                    // The Japanese locale puts the family name first. Example: firstName 'F' and
                    // lastName 'L' give 'L F' in Japanese and 'F L' otherwise; with lastName
                    // empty, trim turns ' F' or 'F ' into 'F'.
                    String language = Locale.getDefault().getLanguage();
                    if (language.equals("ja")) {
                        return (lastName + " " + firstName).trim();
                    } else {
                        return (firstName + " " + lastName).trim();
                    }
                } else if (cursor.getOwnerFlg() == 1) {
                    // Within the owner branch this is reached when there is neither a nickname nor
                    // a profile name, so the owner is labelled 'Me'.
                    username = "Me";
                } else {
                    username = cursor.getName();
                }
            }
        }

        // Only an empty string triggers the database lookup; a null username is returned as null.
        if (username != null && username.equals("")) {
            return db.getPlayerById(playerId).getName();
        }

        return username;
    }

    public static boolean isCommon() {
        // Reads the tab settings cached by checkWebViewSetting. The common tab counts as shown
        // only when its display field is exactly '1'; a missing preference or property means
        // hidden.
        AppTopPreference preference = AppTopPreference.load(GolfApplication.getCurrentApplication());
        if (preference != null) {
            CommonTabTitleGetter.CommonTabProperty commonTabProperty = preference.getCommonTabProperty();
            if (commonTabProperty != null && commonTabProperty.display.equals("1")) {
                return true;
            }
        }

        return false;
    }

    public static boolean isTVWebTab() {
        // Same rule as isCommon, applied to the TV web tab: display must equal '1'.
        AppTopPreference preference = AppTopPreference.load(GolfApplication.getCurrentApplication());
        if (preference != null) {
            TVWebTabTitleGetter.TvWebTabProperty tvWebTabProperty = preference.getTvWebTabProperty();
            if (tvWebTabProperty != null && tvWebTabProperty.display.equals("1")) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app theme is applied after super.onCreate but before setContentView, so the inflated
        // layout uses it.
        setTheme(R.style.AppTheme);
        // Get screen size|身長のサイズを取得する
        widthOfScreen = getWidthOfScreen();
        // Both dimensions come from inherited helpers and are stored in the public static fields.
        heightOfScreen = getHeighthOfScreen();

        // A fresh ObjPlayVideo replaces the static one on each creation.
        objPlayVideo = new ObjPlayVideo();
        // This preference file holds terms acceptance, the mirrored login token and the
        // DISPLAY_SUBMENU_FIRST_TIME flag. It is opened before the exit check because onDestroy,
        // which still runs after finish(), writes to it.
        prefs = getSharedPreferences("ACCEPT_NEW_TERMS_1", 0);
        isStartFromWalkingThroughScreen = getIntent().getBooleanExtra(KEY_START_FROM_WALKING_THROUGH_SCREEN, false);
        webUtils = new WebUtils(GolfTop.this);
        myDialog = new MyDialog(GolfTop.this);

        YgoLog.i("SCHEME", "AUTHENTICATION - create : " + !prefs.getString(KEY_TOKEN_USER, "").isEmpty());

        // |前のアクティビティから現在のアクティビティに[終了する＃終了]ことを促すコードを含みます。
        Intent intent = getIntent();
        // A launching intent with exit=true makes this instance close immediately; onDestroy then
        // sees exit and ends the process.
        exit = intent.getBooleanExtra("exit", false);

        // Both writes happen even on the exit path. DISPLAY_SUBMENU_FIRST_TIME=true makes the
        // first onResume send the tab display tracking event.
        prefs.edit().putString(KEY_TOKEN_USER, Distance.getAuthTokenLogin(this)).commit();
        prefs.edit().putBoolean(Constant.DISPLAY_SUBMENU_FIRST_TIME, true).commit();

        // | قم بإنهاء النشاط إذا قائمة الاستخدام الزائدة تم إنهاؤه
        if (exit) {
            // Returning before setContentView leaves no views, database handle or subscription for
            // this instance; onDestroy null-checks the database and the tab getters for this case.
            finish();
            return;
        }

        // A failure to get the tracker is reported and leaves trackingEvent null; onResume
        // retries, and most later uses check it for null first.
        try {
            trackingEvent = TrackingEvent.getInstance(GolfTop.this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        mDb = GolfDatabase.getInstance(GolfTop.this);
        mContextUtil = new ContextUtil(getApplicationContext());
        setContentView(R.layout.act_golf_top);

        // Activity-private preferences, separate both from prefs and from the default shared
        // preferences used elsewhere in this class.
        sharedPreferences = this.getPreferences(MODE_PRIVATE);

        // |对用户从通知记录而启动活动的意图进行访问。
        Intent showIntent = getIntent();
        // An intent flagged as coming from a notification also starts NotificationPgCount as a
        // service.
        if (showIntent != null && showIntent.getBooleanExtra("Notification", false)) {
            startService(new Intent(this, NotificationPgCount.class));
        }
        // |StrictModeを有効にする
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // The thread policy is replaced by one that permits everything, so StrictMode reports no
        // disk or network access made on the main thread.
        StrictMode.setThreadPolicy(policy);

        /* Init variables */
        this.initFirst();

        // Runs after initFirst, so initView has already built the pager from cached settings if
        // they exist; the fresh results then only update the cache unless no pager was built yet.
        getWebViewSetting();


        // 获取屏幕尺寸
        getDemission();

        // Pan mode keeps the layout size fixed when the keyboard opens; the status and navigation
        // bars take the theme color.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setStatusBarColor(getColor(R.color.app_theme_color));
        getWindow().setNavigationBarColor(getColor(R.color.app_theme_color));

        // Created once per instance; onResume adds bus subscriptions to it and onPause clears
        // them, so the same container is reused across resumes.
        subscription = new CompositeDisposable();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs five seconds after creation; the Repro event is tracked only for signed-in
                // users.
                checkRakutenLotteryStatus();
            }
        }, 5000);
    }

    /**
     * Alert
     *
     * @param msg
     */
    private void showAlertDialog(String msg) {
        // Uses the framework AlertDialog; it is called from the club-set failure bus events in
        // onResume to show a message with a single OK button.
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(GolfTop.this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(msg);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    private CompositeDisposable subscription;

    /**
     * Pushes the purchase status to the Repro user profile at most once per 24 hours, timed by
     * LAST_TIME_UPDATE_REPRO in default preferences. Signed-in users send the stored member type
     * and also refresh the account through getWebUserTask(-1); guests are labelled 'Trial'.
     */
    private void checkUpdatePurchaseStatus() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = preferences.edit();
        long lastTimeCheck = preferences.getLong("LAST_TIME_UPDATE_REPRO", 0);
        long currentTime = System.currentTimeMillis();
        // Counts whole elapsed hours, truncated: 25.9 hours gives 25, which passes the 24 check,
        // while 23.9 gives 23 and skips the update.
        long compareHours = (currentTime - lastTimeCheck) / (60 * 60 * 1000);
        // A stored value of 0 means no push has been recorded yet, so the first call always
        // updates, regardless of compareHours.
        if (lastTimeCheck == 0) {
            if (!GuestUser.isUserGuest(GolfTop.this)) {
                String status = Distance.getMemberType(this);
                if (!status.isEmpty()) {
                    Repro.setStringUserProfile(ScoreInputAct.PURCHASE_STATUS, status);
                }
                // typeRequest -1 makes the success handler only update Repro's GoLook cooperation
                // flag and return, with no screen opened.
                callWebAPI(getWebUserTask(-1), true);
            } else {
                Repro.setStringUserProfile(ScoreInputAct.PURCHASE_STATUS, "Trial");
            }
            edit.putLong("LAST_TIME_UPDATE_REPRO", currentTime).commit();
            edit.commit();
        } else if (compareHours >= 24) {
            if (!GuestUser.isUserGuest(GolfTop.this)) {
                String status = Distance.getMemberType(this);
                if (!status.isEmpty()) {
                    Repro.setStringUserProfile(ScoreInputAct.PURCHASE_STATUS, status);
                }
                callWebAPI(getWebUserTask(-1), true);
            } else {
                Repro.setStringUserProfile(ScoreInputAct.PURCHASE_STATUS, "Trial");
            }
            edit.putLong("LAST_TIME_UPDATE_REPRO", currentTime).commit();
            edit.commit();
        }
    }


    private void checkRakutenLotteryStatus() {
        // Guests are excluded from this tracking event.
        if (GuestUser.isUserGuest(this)) return;
        Repro.track("Display_AppTop_Lottery");
    }

    private boolean isWebViewSettingGet() {
        AppTopPreference preference = AppTopPreference.load(this);
        // True only when both tab properties were cached by an earlier checkWebViewSetting;
        // initView then builds the pager immediately instead of waiting for the network.
        return preference != null && preference.getCommonTabProperty() != null && preference.getTvWebTabProperty() != null;
    }

    private void getWebViewSetting() {
        // Both getters run concurrently; whichever finishes second finds both properties filled
        // and lets checkWebViewSetting go on. onDestroy disposes them.
        commonTabTitleGetter = new CommonTabTitleGetter(new CommonTabTitleGetter.CommonListener() {
            @Override
            public void onSuccess(CommonTabTitleGetter.CommonTabProperty _commonTabProperty) {
                commonTabProperty = _commonTabProperty;
                checkWebViewSetting();
            }

            @Override
            public void onFailed() {
                commonTabProperty = null;
            }
        });
        tvWebTabTitleGetter = new TVWebTabTitleGetter(new TVWebTabTitleGetter.TiviWebTabListener() {
            @Override
            public void onSuccess(TVWebTabTitleGetter.TvWebTabProperty _tvWebTabProperty) {
                tvWebTabProperty = _tvWebTabProperty;
                checkWebViewSetting();
            }

            @Override
            public void onFailed() {
                tvWebTabProperty = null;
            }
        });
        commonTabTitleGetter.execute();
        tvWebTabTitleGetter.execute();
    }

    private void checkWebViewSetting() {
        // The first of the two callbacks to arrive returns here; only the second one continues.
        if (tvWebTabProperty == null || commonTabProperty == null) return;
        AppTopPreference preference = AppTopPreference.load(this);
        // adapter is null only when initView could not build the pager from cache, so this is the
        // first build. Otherwise the new settings are only stored for the next launch and the
        // visible tabs are left alone.
        if (adapter == null) {
            // |Set content and Re-init view pager view when first time init data
            // | تعيين المحتوى وإعادة تهيئة عرض الطريقة متعدد عند التهيئة أول مرة تستغرق البيانات
            preference.saveTiviSetting(tvWebTabProperty);
            preference.saveCommonSetting(commonTabProperty);
            initViewPager();
        } else {
            // |Update value for next using
            preference.saveTiviSetting(tvWebTabProperty);
            preference.saveCommonSetting(commonTabProperty);
        }
    }

    private void getDemission() {
        // Collects display size and density figures mostly for logging; the only stored result is
        // mHeightScreen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "width        = " + width);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "height       = " + height);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenHeight = outMetrics.heightPixels;

        int screenWidth = outMetrics.widthPixels;
        int densityDpi = outMetrics.densityDpi;
        float xDpi = outMetrics.xdpi;
        float yDpi = outMetrics.ydpi;
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "widthPixels  = " + screenWidth);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "heightPixels = " + screenHeight);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "densityDpi   = " + densityDpi);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "xdpi         = " + xDpi);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "ydpi         = " + yDpi);

        // The DisplayMetrics height, not the Point from getSize, is the value kept.
        mHeightScreen = screenHeight;

        int screenHeight2 = display.getHeight();
        int screenWidth2 = display.getWidth();
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "screenHeight = " + screenHeight2);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "screenWidth  = " + screenWidth2);

        int dimension = (int) getResources().getDimension(R.dimen.padding_righ_score_bottom_info_4);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "screenWidth getDimension  = " + dimension);

        float density = getResources().getDisplayMetrics().density;
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "screenWidth density  = " + density);

        int screenWidthDp = (int) (getResources().getDimension(R.dimen.padding_righ_score_bottom_info_4) / getResources().getDisplayMetrics().density);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "screenWidth dp  = " + screenWidthDp);

        // Pixel-to-dp conversion used only for the log: 1920 px at 480 dpi gives 1920 / (480 /
        // 160) = 640 dp.
        float height3 = screenHeight / (densityDpi / 160f);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "heightPixels to dp  = " + height3);

        float width3 = screenWidth / (densityDpi / 160f);
        YgoLog.i(TAG + "PreviewScoreCardImgAct", "widthPixels to dp  = " + width3);

    }

    public int getmHeightScreen() {
        return mHeightScreen;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change such as a new locale is handled by restarting this screen. The
        // current page index is saved first, and isChangeLaguage tells the new instance's onResume
        // to restore it.
        YgoLog.d("TAG_TOUCH", "onConfigurationChanged: " + String.valueOf(viewPager.getCurrentItem()));
        Constant.isChangeLaguage = true;
        GolfApplication.getPreferences().edit().putInt(KEY_POSITION_TAB, viewPager.getCurrentItem()).commit();
        // Pushes the new configuration into the base context's resources before this screen is
        // finished and started again.
        getBaseContext().getResources().updateConfiguration(newConfig,
                getBaseContext().getResources().getDisplayMetrics());

        // finish() comes before startActivity; the new instance runs onCreate afresh, and the
        // saved tab is restored in its onResume.
        Intent intent = new Intent(this, GolfTop.class);
        finish();
        startActivity(intent);
    }

    private void initFirst() {
        // Views come first, because showReceive and the scheme handlers below use tabLayout,
        // viewPager and bottomNavigationView.
        this.initView();

        // When rounds are waiting to be uploaded, outside data (URI tokens, codes, push URLs) is
        // neither parsed nor acted on at creation; onNewIntent still handles later intents.
        boolean flg = CallUpload();

        if (!flg) {
            receiveFromOutApp();
            YgoLog.d("PUSH_APP", "show now");
            showReceive();
        }

        showSpecialPage();
        ShowRepoPush();

        boolean isSchemeOpenForReserveitineraryPage = getIntent().getBooleanExtra("SCHEME_OPEN_ROUND_RESERVE", false);

        // Each of these checks reads the launch intent on its own. Scheme routing runs five
        // seconds later, while the warning, sign-up and campaign dialogs appear at once.
        checkDataFromOutside();
        checkStartAppFromSchemeDelay(getIntent());
        registerUrlScheme(getIntent());
        showDialogFromSchemeCampain();
        guestShowDialogRequestLogin();
    }

    private void guestShowDialogRequestLogin() {
        // Shows the sign-in request dialog when the intent carries GUEST_USER_REQUEST=true; its
        // button starts the login screen without waiting for a result.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            YgoLog.d("SCHEME", "show dilaog request home = " + extras.getBoolean(DialogCustomRequestSignIn.GUEST_USER_REQUEST, false));
            boolean isShowRequest = extras.getBoolean(DialogCustomRequestSignIn.GUEST_USER_REQUEST, false);
            if (isShowRequest) {
                YgoLog.d("SCHEME", "show dilaog request home is true");
                DialogCustomRequestSignIn dialog = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                    @Override
                    public void signInRequest() {
                        Intent intentSignin = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(GolfTop.this);
                        startActivity(intentSignin);
                    }
                });
                dialog.showDialog();
            }
        }
    }

    public String getGiftToken() {
        // Returns the pending payload whatever its receiveType; clearGiftToken resets both fields,
        // the same way showReceive consumes them.
        return this.receiveData;
    }

    public void clearGiftToken() {
        receiveData = "";
        receiveType = 0;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Handles two request codes. 125 shows the terms dialog and sets isRequestPermissionSDCard
        // on grant; 124 asks a visible FragmentAveScore to set up its map. Denials do nothing
        // beyond the superclass call.
        switch (requestCode) {
            case 125:
                // Storage permission result: show the terms dialog once granted
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showDialogTerms();
                    isRequestPermissionSDCard = true;
                }
                break;

            case 124:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the page currently shown is checked; if it is not FragmentAveScore, the
                    // grant is ignored.
                    Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
                    if (fragment instanceof FragmentAveScore) {
                        FragmentAveScore fragmentAveScore = (FragmentAveScore) fragment;
                        fragmentAveScore.setMap();
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean isLocationPermissionGranted() {
        // Both coarse and fine location must be granted; if either is missing the result is false.
        boolean coarseLocationPermission = checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean fineLocationPermission = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        return coarseLocationPermission && fineLocationPermission;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            YgoLog.d("onActivityResult", "TOP");
            // Results are forwarded to the current pager fragment only below Lollipop. On newer
            // versions nothing happens beyond the superclass call, and any exception here is
            // swallowed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // The tag is built from the pager id and the current index, so pager index 2 gives
                // a tag ending in the id followed by 2; if no fragment has that tag, nothing is
                // forwarded.
                Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("android:" + "android:switcher:" + R.id.viewpager + viewPager.getCurrentItem());
                YgoLog.e(TAG, "on activity result: current fragment" + currentFragment);
                if (currentFragment != null) {
                    YgoLog.e(TAG, "on activity result: current on activity result");
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            isStartFromWalkingThroughScreen = getIntent().getBooleanExtra(KEY_START_FROM_WALKING_THROUGH_SCREEN, false);
            YgoLog.d("SCHEME", "on new intent");
            // Setting the new intent first makes every helper below, each of which calls
            // getIntent(), see the new extras and data.
            setIntent(intent);
            // Unlike onCreate, no pending-upload check gates this, and an exception in any step is
            // swallowed, which silently skips the steps after it.
            receiveFromOutApp();
            showReceive();
            checkStartAppFromSchemeDelay(getIntent());
            registerUrlScheme(getIntent());
            guestShowDialogRequestLogin();
            showSpecialPage();
            ShowRepoPush();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume switches half-score mode off; startHalfRound turns it on again only for the
        // half-round flow.
        YgoSettings.setHalfScoreMode(this, false);
        // Unread-mark checks run only when NotificationPreference reports that its interval has
        // elapsed. The interval is restarted right away and again in each callback.
        if(NotificationPreference.isUpdateNotification()) {
            callAPINewsToCheckUnreadMark();
            callAPIGoLookToCheckUnreadMark();
            callAPINoticeToCheckUnreadMark();
            NotificationPreference.updateNotificationInterval();
        }

        // Bus subscriptions are added on every resume and cleared in onPause, so only one pair is
        // active while the screen is in front.
        subscription.add(RxBus.INSTANCE.listen(BusMessage.ShowDialogGetClubsetFail.class).subscribe(new Consumer<BusMessage.ShowDialogGetClubsetFail>() {
            @Override
            public void accept(BusMessage.ShowDialogGetClubsetFail showDialogGetClubsetFail) throws Exception {
                YgoLog.e("ShowDialogGetClubsetFail top");
                // A failed club-set download first resets the last saved club set to the default,
                // then shows the error.
                GolfApplication.setLastSavedClubSet(ClubSetUtil.getDefaultClubSet(GolfTop.this));
                showAlertDialog(getString(R.string.err_get_clubset));
            }

        }));

        subscription.add(RxBus.INSTANCE.listen(BusMessage.ShowDialogPushClubsetFail.class).subscribe(new Consumer<BusMessage.ShowDialogPushClubsetFail>() {
            @Override
            public void accept(BusMessage.ShowDialogPushClubsetFail ShowDialogPushClubsetFail) throws Exception {
                YgoLog.e("ShowDialogPushClubsetFail top");
                showAlertDialog(getString(R.string.err_push_clubset));
            }

        }));

        // Retries the tracker if onCreate could not obtain it.
        if (trackingEvent == null) {
            try {
                trackingEvent = TrackingEvent.getInstance(GolfTop.this);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        try {
            // Without a logged-in account, the token dialog is shown and the rest of onResume is
            // skipped, including the deferred fragment display at the end.
            if (!Distance.checkLoginYourgolfAccount(this)) {
                myDialog.showMessageDialogToken();
                return;
            }
            // IS_UPDATE_VIEW is removed once handled, so later resumes with the same intent do not
            // switch tabs again.
            boolean isUpdate = getIntent().getBooleanExtra(Constant.IS_UPDATE_VIEW, false);
            if (isUpdate) {
                getIntent().removeExtra(Constant.IS_UPDATE_VIEW);
                isReloadUpdateHistory = true;
                isReloadUpdateHistoryScoreTop = true;
                isReloadUpdateReservePlan = true;
                isReloadUpdateReservePlanTop = true;

                // Force select History tab|強制履歴タブを選択する
                int is_tap_in_golf_top = Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB);
                // The caller may name the tab with is_tap_in_golf_top; otherwise the play-history
                // index is used. The extra is removed after reading.
                is_tap_in_golf_top = getIntent().getIntExtra("is_tap_in_golf_top", is_tap_in_golf_top);
                getIntent().removeExtra("is_tap_in_golf_top");
                viewPager.setCurrentItem(is_tap_in_golf_top);
                TabLayout.Tab tabSelect = tabLayout.getTabAt(is_tap_in_golf_top);
                tabSelect.select();
            }

            Bundle bundle = getIntent().getExtras();
            // Leaves authentication holding the current login token.
            if (authentication != Distance.getAuthTokenLogin(this)) {
                authentication = Distance.getAuthTokenLogin(this);
            }

            // Creates GolfActivity's shared progress dialog for this screen; onPause sets that
            // static field back to null.
            GolfActivity.createProgressDialog(this);
            YgoLog.i("GOLFTOP", "onResume....");
            // The theme index is decremented first because executeTapChangeTheme increments it, so
            // the stored theme is re-applied: a stored 3 becomes 2 here and then 3 again.
            if (isPuma) {
                SharedPreferences prefs = getApplicationContext().getSharedPreferences("puma_skin_theme_sharereferences", Context.MODE_PRIVATE);
                int setting_v = prefs.getInt("puma_ygo_theme_index", 2);
                setting_v--;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("puma_ygo_theme_index", setting_v);
                editor.commit();
                executeTapChangeTheme();
            } else {
                new Handler().postDelayed(runDialog, 300);
            }

            String authToken = Distance.getAuthTokenLogin(GolfTop.this);
            String id = Distance.GetProfileItem(GolfTop.this, getString(R.string.pref_profile_id_server));
            // The user id must be stored, and then either the token is missing or empty, or the
            // server id is set; in that case only the user type is requested, when the service
            // exists. Otherwise the profile is downloaded first, with the token URL-encoded into
            // the request.
            if (!TextUtils.isEmpty(GolfApplication.getPreferences().getString(getString(R.string.pref_profile_user_id), "")) &&
                    (authToken == null || authToken.equals("") || id != null && !id.equals(""))) {
                if (service != null) {
                    getUserType(false);
                }
            } else {
                String URL_GET_PROFILE = Constant.URL_YOURGOLF + "/user/profile.xml?auth_token=" + URLEncoder.encode(authToken);
                final GetProfileTask profile = new GetProfileTask(GolfTop.this, URL_GET_PROFILE);
                profile.execute();
            }

            pause = false;
            // DISPLAY_SUBMENU_FIRST_TIME is true after onCreate, onDestroy and terms acceptance,
            // and false after onStop. So the score tab display event fires on a fresh start but
            // not when returning from the background.
            if (prefs.getBoolean(Constant.DISPLAY_SUBMENU_FIRST_TIME, true) && trackingEvent != null) {
                trackingEvent.trackingDisplayTabEvent(Constant.TAB_INDEX.indexOf(Constant.SCORE_NAV_BAR));
            }
            // Called directly here as well as through runDialog. The dialog object is reused, so a
            // second call while it is showing only re-applies the layout and the Accept listener.
            if (!isShowTerm) {
                showDialogTerms();
            }

            // Restore the selected tab after a language change
            YgoLog.d("TAG_TOUCH", String.valueOf(Constant.isChangeLaguage) + "--" + String.valueOf(GolfApplication.getPreferences().getInt(KEY_POSITION_TAB, 0)));
            // After the restart from onConfigurationChanged, the saved page index is restored and
            // removed, and the flag is reset so later resumes keep the user's page.
            if (Constant.isChangeLaguage) {
                viewPager.setCurrentItem(GolfApplication.getPreferences().getInt(KEY_POSITION_TAB, viewPager.getCurrentItem()));
                GolfApplication.getPreferences().edit().remove(KEY_POSITION_TAB).commit();
                Constant.isChangeLaguage = false;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Completes a showFragment or hideFragment that was requested while not RESUMED, by
        // showing currentSelectedFragment now.
        if (shouldShowFragmentInOnResume && currentSelectedFragment != null) {
            shouldShowFragmentInOnResume = false;
            showFragment(currentSelectedFragment);
        }
    }

    /**
     * Syncs Repro's user id for signed-in users when it is missing or differs from the app's
     * stored id. The purchase status is then read from default preferences and passed on for
     * tracking.
     */
    private void checkReproUserIdAndPurchaseStatus() {
        if (!GuestUser.isUserGuest(this)) {
            if (Repro.getUserID() == null || Repro.getUserID().equals("") || !Repro.getUserID().equals(GolfApplication.getUserIdRepro(this))) {
                Repro.setUserID(GolfApplication.getUserIdRepro(this));
                YgoLog.d(TAG, "repro_id top: " + Repro.getUserID());
            }
        }

        String purchaseStatus = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.pref_payment_purchase_status), "");
        YgoLog.d("TRACK", "purchase segment: " + purchaseStatus);
        trackingPurchaseStatusLogin(purchaseStatus);
    }

    private void trackingPurchaseStatusLogin(String purchaseStatus) {
        YgoLog.d("TRACK", "status: " + isStartFromWalkingThroughScreen);

        // Runs the 24-hour throttled Repro profile update on every call, whichever path invoked
        // this method.
        checkUpdatePurchaseStatus();

        // Only launches from the walkthrough screen reach the extras-clearing step; the purchase
        // status itself is only logged here.
        if (isStartFromWalkingThroughScreen) {
            if (!purchaseStatus.equals("")) {
                YgoLog.d(TAG, "repro_id GolfTop : " + Repro.getUserID());
            }

            if (getIntent() != null && getIntent().getExtras() != null) {
                getIntent().getExtras().clear();
            }
        }
    }

    private void updateUserGroupRepro() {// | توليد رقم عشوائي من 0-9
        // nextInt(10) gives 0 to 9; the expression (10 - 0) + 0 and the trailing + 0 leave that
        // range unchanged.
        int randomNum = new Random().nextInt((10 - 0) + 0) + 0;
        YgoLog.d("randomNum", "randomNum: " + randomNum);

        final HashMap<String, String> params = new HashMap<>();
        params.put("auth_token", Distance.getAuthTokenLogin(this));
        params.put("user_group_repro", String.valueOf(randomNum));

        // The random group is sent to the server first and mirrored into Repro's UserGroup only
        // after a successful response; on error both are left unchanged.
        service.updateUserProfile(getApplicationContext(), params, new ServiceListener<String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(String response) {
                YgoLog.d("updateUserGroupRepro", response);
                YgoLog.d("randomNum", "randomNum: " + randomNum);
                Repro.setIntUserProfile("UserGroup", randomNum);
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
            }
        });
    }

    private void getUserType(final boolean isRefresLoading) {
        // The client type sent is 'android' followed by the app version name, produced by
        // replacing the VERSION_NAME placeholder.
        String type = "androidVERSION_NAME";
        type = type.replace("VERSION_NAME", GolfApplication.getVersionName());
        service.requestTypeUser(this, type, Distance.getAuthTokenLogin(this), new ServiceListener<User>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(User user) {
                YgoLog.e(TAG, user.toString());
                if (!GuestUser.isUserGuest(getApplicationContext())) {
                    // A signed-in user whose server data has no Repro group gets one assigned now.
                    if (user.getUserGroupRepro() == null) {
                        updateUserGroupRepro();
                    }
                }
                ArrayList<String> purchase = user.getPurchaseStatus();
                String joinPurchase = "";
                // Purchase codes are stored comma-joined: a list of codes A and B becomes 'A,B',
                // and a null or empty list stores an empty string.
                if (purchase != null && purchase.size() > 0) {
                    joinPurchase = TextUtils.join(",", purchase);
                }
                Distance.savePurchaseStatus(GolfTop.this, joinPurchase);

                String purchaseStatus = joinPurchase;
                YgoLog.d("TRACK", "purchase_status: " + purchaseStatus);
                trackingPurchaseStatusLogin(purchaseStatus);

                // Club sets are fetched only after the user type succeeds; errors other than E0105
                // are ignored.
                ClubSetUtil.getUserClubSets(GolfTop.this, service);

            }


            @Override
            public void onError(Constant.ErrorServer errorServer) {
                if (errorServer == Constant.ErrorServer.ERROR_E0105) {
                    myDialog.showMessageDialogToken();
                }
            }
        });
    }


    @Override
    protected void onPause() {
        // Drops the shared progress dialog reference and clears bus subscriptions before the
        // superclass pause.
        GolfActivity.progressDialog = null;
        YgoLog.i("GOLFTOP", "===onPause....");
        active = false;
        pause = true;

        subscription.clear();

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        YgoLog.i("GOLFTOP", "===onStop....");
        // Clearing DISPLAY_SUBMENU_FIRST_TIME here stops onResume from sending the tab display
        // event again after a return from the background.
        prefs.edit().putBoolean(Constant.DISPLAY_SUBMENU_FIRST_TIME, false).commit();
        active = false;
        pause = false;
    }

    @Override
    protected void onDestroy() {
        YgoLog.d("GOLFTOP", "onDestroy...........");
        // Disposes both tab-setting getters, then restores the first-display flag and marks the TV
        // fragment as not created.
        if (commonTabTitleGetter != null) commonTabTitleGetter.dispose();
        if (tvWebTabTitleGetter != null) tvWebTabTitleGetter.dispose();
        prefs.edit().putBoolean(Constant.DISPLAY_SUBMENU_FIRST_TIME, true).commit();
        GolfApplication.getPreferences().edit().putBoolean(Constant.IS_FRAGMENT_TV_CREATED, false).apply();
        try {
            if (mDb != null) {
                // The database handle from onCreate is closed and cleared; other paths fetch it
                // again with getInstance when it is null.
                mDb.close();
                mDb = null;
            }
            CleanUpUtil.cleanupView(findViewById(R.id.main));
            // Only an instance launched with exit=true ends the whole process here.
            if (exit) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

        } catch (Exception e) {
            YgoLog.e(TAG, "onDestroy error: " + e.getMessage());
            e.printStackTrace();
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void checkStartAppFromSchemeDelay(final Intent intent) {
        // A non-cancelable progress dialog covers the five-second wait before deep-link routing;
        // it is dismissed after routing, and a failed dismissal is ignored.
        final ProgressDialog dialog = createProgressDialog();
        dialog.show();
        Handler delay = new Handler();
        delay.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkStartAppFromScheme(intent);
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }, 5000);
    }

    private void registerUrlScheme(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only the REGISTER_NEW_ACCOUNT request type is handled; a missing or empty stored token
        // ends here without opening sign-up.
        if (bundle == null) return;
        StartAppFromDeepLinkActivity.REQUEST_TYPE request_type = (StartAppFromDeepLinkActivity.REQUEST_TYPE) bundle.getSerializable("START_FROM_DEEP_LINK");
        if (request_type != null && request_type == StartAppFromDeepLinkActivity.REQUEST_TYPE.REGISTER_NEW_ACCOUNT) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String token = preferences.getString(Constant.REGISTER_EMAIL_TOKEN, "");
            if (token == null || token.isEmpty()) return;
            YgoLog.e("TopScreen", "registerUrlScheme token received");
            Intent intentSignup = new Intent(this, GolfSignupAct.class);
            intentSignup.putExtra("token", token);
            intentSignup.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intentSignup);
            // The token is cleared after use (putString with null removes the key), so a second
            // intent does not reopen sign-up.
            preferences.edit().putString(Constant.REGISTER_EMAIL_TOKEN, null).apply();
        }
    }

    private void checkStartAppFromScheme(Intent intent) {
        // -1 means no page chosen. After the switch it becomes the score tab index, unless the
        // request was SETTINGS or the TV item is selected.
        int nextItem = -1;
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        StartAppFromDeepLinkActivity.REQUEST_TYPE request_type = (StartAppFromDeepLinkActivity.REQUEST_TYPE) bundle.getSerializable("START_FROM_DEEP_LINK");
        if (request_type == null) return;

        switch (request_type) {
            case LIVE_MOVIE:
            case GOLF_TOP:
            case CAMPAIGN:
            case MAJOR:
            case GOLF_MOVIE_2:
                // setSelectedItemId also runs onNavigationItemSelected, so selecting menu_score
                // hides the news and GoLook overlays and shows the pager.
                nextItem = Constant.TAB_INDEX.indexOf(Constant.SCORE_NAV_BAR);
                bottomNavigationView.setSelectedItemId(R.id.menu_score);
                break;
            case ROUNDS:
            case PLAY_HISTORY:
                nextItem = Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB);
                bottomNavigationView.setSelectedItemId(R.id.menu_score);
                break;
            case RESERVE:
                nextItem = Constant.TAB_INDEX.indexOf(Constant.RESERVE_TAB);
                String search_course = bundle.getString("START_FROM_DEEP_LINK_PARAM", "");
                // A non-empty parameter marks that the first reserve sub-tab must be selected once
                // the reserve page is showing.
                if (!search_course.equals("")) {
                    isSearchEasyReserveScheme = true;
                }
                bottomNavigationView.setSelectedItemId(R.id.menu_score);
                break;
            case NEWS:
                nextItem = Constant.TAB_INDEX.indexOf(Constant.NEWS_NAV_BAR);
                String titleNews = bundle.getString("START_FROM_DEEP_LINK_PARAM", "");
                if (!titleNews.isEmpty()) {
                    // The parameter is opened through WebUtils as a web address before the news
                    // item is selected.
                    openWebView(titleNews);
                }
                bottomNavigationView.setSelectedItemId(R.id.menu_news);
                break;
            case COURSE_SEARCH:
                if (mDb == null) {
                    mDb = GolfDatabase.getInstance(GolfTop.this);
                }
                // If a round is already in play, the user only gets an information dialog.
                // Otherwise a new round starts through startRound, which has its own isClick
                // guard.
                RoundCursor roundCursor = mDb.getRoundByPlaying(true);
                if (roundCursor != null && roundCursor.getCount() > 0
                        && roundCursor.getId() > 0) {
                    new AlertDialog.Builder(this).setTitle(R.string.score_history_round_process_title).setMessage(
                            R.string.score_history_round_process_text).setPositiveButton(
                            R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                } else {
                    startRound();
                }
                nextItem = Constant.TAB_INDEX.indexOf(Constant.SCORE_NAV_BAR);
                bottomNavigationView.setSelectedItemId(R.id.menu_score);
                break;
            case TV_WEBSITE:
                // When the TV web tab is not displayed, or was removed from TAB_INDEX, the index
                // stays -1 and the default routing below sends the user to the score tab.
                if (isTVWebTab()) {
                    nextItem = Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR);
                }
                break;
            case COMMON_WEBVIEW1:
                if (isCommon()) {
                    nextItem = Constant.TAB_INDEX.indexOf(Constant.COMMON_TAB);
                }
                break;
            case CONTACT_EMAIL:
                // The contact address comes from resources and goes through sendMail, which shows
                // an error when no mail app exists.
                sendMail(getString(R.string.mail_contact_your_golf));
                break;
            case GN_PLUS:
                String strDate = bundle.getString("START_FROM_DEEP_LINK_PARAM", "");
                if (!strDate.equals("")) {
                    // GN_PLUS only resumes a round already in play, and only when a parameter is
                    // present.
                    if (mDb.findRoundByPlaying(true)) {
                        CallPlayingTask top = new CallPlayingTask(mDb, GolfTop.this);
                        top.execute();
                    }
                }
                break;
            case GO_LOOK:
                nextItem = Constant.TAB_INDEX.indexOf(Constant.GO_LOOK_NAV_BAR);
                String titleGoLook = bundle.getString("START_FROM_DEEP_LINK_PARAM", "");
                if (!titleGoLook.isEmpty()) {
                    // The address is stored in URL_GOLOOK and isFinishPage is reset to false.
                    URL_GOLOOK = titleGoLook;
                    isFinishPage = false;
                    YgoLog.d("WEB_LOG", "start from scheme: " + URL_GOLOOK);
                }
                bottomNavigationView.setSelectedItemId(R.id.menu_go_look);
                break;
            case CLUB_AVG:
                nextItem = Constant.TAB_INDEX.indexOf(Constant.AVE_SCORE_TAB);
                bottomNavigationView.setSelectedItemId(R.id.menu_score);
                break;
            default:
                break;
        }

        // No page change is applied while the TV item is the selected bottom item.
        if (bottomNavigationView.getSelectedItemId() != R.id.menu_tv) {
            if (nextItem == -1 && request_type != StartAppFromDeepLinkActivity.REQUEST_TYPE.SETTINGS) {
                nextItem = Constant.TAB_INDEX.indexOf(Constant.SCORE_NAV_BAR);
                bottomNavigationView.setSelectedItemId(R.id.menu_score);
            }

            if (nextItem != -1) {
                viewPager.setCurrentItem(nextItem, true);
            }
        }

        // Covers the case where the reserve page was already current: setCurrentItem to the same
        // page does not fire onPageSelected, so the search flag is consumed here.
        if (viewPager.getCurrentItem() == Constant.TAB_INDEX.indexOf(Constant.RESERVE_TAB) && isSearchEasyReserveScheme) {
            tabMenuReserve.getTabAt(0).select();
            isSearchEasyReserveScheme = false;
        }
    }

    public static void showHideUnreadContentMark(int tabId, boolean isVisible) {// | مشاهدة أو إخفاء إشعار المحتوى غير المقروء
        // getOrCreateBadge attaches a badge to the menu item on first use and reuses it
        // afterwards; only its visibility is changed here.
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(tabId);
        badge.setVisible(isVisible);
    }

    private void callAPINewsToCheckUnreadMark() { // check rss to show unread mark
        // The response is not inspected. Visibility comes from NotificationPreference's flag for
        // the news key, and the check interval is restarted.
        service.getContentNewsTab(Constant.NEWS_NAV_BAR, GolfActivity.context, new ServiceListener<ObjNews>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
            }

            @Override
            public void onPostExecute(ObjNews data) {
                boolean isVisible = NotificationPreference.isShowNotifByPrefKey(Constant.NEWS_NAV_BAR);
                showHideUnreadContentMark(R.id.menu_news, isVisible);
                NotificationPreference.updateNotificationInterval();
            }
        });
    }

    private void callAPIGoLookToCheckUnreadMark() { // check rss to show unread mark
        service.checkRssToShowUnreadMarkGoLook(Constant.GO_LOOK_NAV_BAR, GolfActivity.context, new ServiceListener<ResponseBody>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
            }

            @Override
            public void onPostExecute(ResponseBody data) {
                boolean isVisible = NotificationPreference.isShowNotifByPrefKey(Constant.GO_LOOK_NAV_BAR);
                showHideUnreadContentMark(R.id.menu_go_look, isVisible);
                NotificationPreference.updateNotificationInterval();
            }
        });
    }

    private void callAPINoticeToCheckUnreadMark() { // check rss to show unread mark
        service.checkRssToShowUnreadMarkNotice(Constant.NOTICE, GolfActivity.context, new ServiceListener<ResponseBody>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
            }

            @Override
            public void onPostExecute(ResponseBody data) {
                boolean isVisible = NotificationPreference.isShowNotifByPrefKey(Constant.NOTICE);
                // The notice badge is a plain header view, not a navigation badge; INVISIBLE keeps
                // its space in the layout.
                noticeBadge.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                NotificationPreference.updateNotificationInterval();
            }
        });
    }

    private void hideUnreadContentMark(String prefKey, int fragmentId) {
        // Hides the badge and clears the stored flag, so checkShowBadge and later unread checks
        // keep it hidden until the preference is set again.
        showHideUnreadContentMark(fragmentId, false);
        NotificationPreference.setShowNotifByPrefKey(false, prefKey);
    }

    private void showDialogRequestSignin() {
        // The sign-in screen is started for a result with REQUEST_CODE_TO_LOGIN_OR_SIGN_UP;
        // showing the dialog clears isClick so the live-score item can be tapped again.
        DialogCustomRequestSignIn dialog = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent intentRequestSignin = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(GolfTop.this);
                startActivityForResult(intentRequestSignin, REQUEST_CODE_TO_LOGIN_OR_SIGN_UP);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                isClick = false;
            }
        });
        dialog.showDialog();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        lnMenuReservePlan = (LinearLayout) findViewById(R.id.ln_menu_reserve);
        // The reserve sub-menu and its guide start hidden; showMenuReserve and selecting the
        // reserve page reveal them.
        lnMenuReservePlan.setVisibility(View.GONE);
        tabMenuReserve = (TabLayout) findViewById(R.id.tabsMenuReserve);

        rlReserveGuideLine = findViewById(R.id.reserve_tab_guideline);
        rlReserveGuideLine.setVisibility(View.GONE);

        // With cached tab settings the pager is built at once; otherwise building waits until both
        // getters in getWebViewSetting have answered.
        if (isWebViewSettingGet()) {//| قم بإعادة تهيئة عرض الطريقة متعدد, إذا كانت الإعدادات المحلية موجودة
            initViewPager();
        }
        headerTitle = findViewById(R.id.header_title);
        settingBtn = findViewById(R.id.setting_btn);
        noticeBtn = findViewById(R.id.notice_btn);
        noticeBadge = findViewById(R.id.notice_badge);

        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens settings through itemMenuTouch case 5, which tracks the tap and starts
                // GolfSettings.
                itemMenuTouch(5);
            }
        });

        noticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trackingEvent != null) {
                    trackingEvent.trackingDisplayAppTopEvent("Tap_AppTop_Notification");
                }
                Intent noticeIntent = new Intent(GolfTop.this, BrowserAdsActivity2.class);
                noticeIntent.putExtra("url", Constant.URL_NEWS);
                noticeIntent.putExtra("transition", "GolfTop");
                startActivity(noticeIntent);
                noticeBadge.setVisibility(View.INVISIBLE);
                // Opening the notice page hides the header badge and clears its stored flag.
                NotificationPreference.setShowNotifByPrefKey(false, Constant.NOTICE);
            }
        });

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // A null tint list keeps the menu icons in their own colors instead of the view's tint.
        bottomNavigationView.setItemIconTintList(null);
        addCustomJGNMenu();
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // Badge states are set from stored flags immediately; the network checks in onResume may
        // change them later.
        checkShowBadge();
    }

    private void addCustomJGNMenu() {
        // Child 0 of the navigation view is its menu view, and index 4 is the fifth item, so the
        // menu must have at least five items; the custom layout is added on top of that item.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(4);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;
        View badge = LayoutInflater.from(this)
                .inflate(R.layout.custom_jgn_menu_item, bottomNavigationMenuView, false);
        itemView.addView(badge);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Returning true highlights the tapped item. TV and JGN return false: they only open an
        // external page and leave the current item selected.
        switch (menuItem.getItemId()) {
            case R.id.menu_score:
                headerTitle.setText(R.string.nav_score_title);
                //Show tab layout and view pager
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);

                //Hide fragments
                hideFragment(fgNews);
                hideFragment(fgGoLook);
                return true;
            case R.id.menu_news:
                headerTitle.setText(R.string.nav_news_title);
                showFragment(fgNews);
                if (trackingEvent != null) {
                    trackingEvent.trackingDisplayAppTopEvent("Display_AppTop_News");
                }
                hideUnreadContentMark(Constant.NEWS_NAV_BAR, R.id.menu_news);
                NotificationPreference.setShowNotifByPrefKey(false, Constant.NEWS_NAV_BAR);
                return true;
            case R.id.menu_go_look:
                headerTitle.setText(R.string.nav_go_look_title);
                showFragment(fgGoLook);
                if (trackingEvent != null) {
                    trackingEvent.trackingDisplayAppTopEvent("Display_AppTop_GoLook");
                }
                hideUnreadContentMark(Constant.GO_LOOK_NAV_BAR, R.id.menu_go_look);
                NotificationPreference.setShowNotifByPrefKey(false, Constant.GO_LOOK_NAV_BAR);
                return true;
            case R.id.menu_tv:
                itemMenuTouch(12);
                return false;
            case R.id.menu_jgn:
                itemMenuTouch(6);
                if (trackingEvent != null) {
                    trackingEvent.trackJGNButtonEvent();
                }
                return false;
        }
        return false;
    }

    public void hideAllFragment() {
        // Hides every added fragment with fade animations, including pager page fragments held by
        // the support fragment manager.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    public void showFragment(final Fragment fragment) {
        // Changes are committed only while RESUMED. Earlier requests set
        // shouldShowFragmentInOnResume, and onResume then shows currentSelectedFragment instead.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            currentSelectedFragment = fragment;
            hideFragment(fgGoLook);
            hideFragment(fgNews);
            // Both overlays are hidden first and the pager area is removed, so only the requested
            // fragment is visible.
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade, R.anim.fadehide);

            // An added fragment is shown again with its state kept; on the first show it is added
            // to the container and to the back stack.
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
                fragment.setUserVisibleHint(true);
            } else {
                fragmentTransaction.add(R.id.main_fragment_container, fragment);
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();
        } else {
            shouldShowFragmentInOnResume = true;
        }
    }

    public void hideFragment(Fragment fg) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            FragmentManager fragmentManager;
            FragmentTransaction fragmentTransaction;
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade, R.anim.fadehide);
            // Only a fragment that is added and not already hidden is changed; the transaction is
            // committed even when it is empty.
            if (fg != null && fg.isAdded() && !fg.isHidden()) {
                fg.setUserVisibleHint(false);
                fragmentTransaction.hide(fg);
            }
            fragmentTransaction.commit();
        } else {
            // A hide requested before resume also marks the deferred display, which re-shows
            // currentSelectedFragment in onResume.
            shouldShowFragmentInOnResume = true;
        }
    }

    private void addTabTitleOld() {
        // Rebuilds titles for the two optional web tabs. A tab that is displayed gets its title
        // inserted at its TAB_INDEX position; a hidden tab is removed from Constant.TAB_INDEX and
        // from the tracked display events. arrayTitle must already exist, and every removal shifts
        // all later indexes in TAB_INDEX.
        final AppTopPreference preference = AppTopPreference.load(this);
        // |Check Ex-Web view Tab
        if (isCommon()) {
            if (isTVWebTab()) {
                // |Tiviweb normal
                if (!Locale.getDefault().equals(Locale.JAPANESE) && !Locale.getDefault().equals(Locale.JAPAN)) {
                    // Each title is the title, a newline, then the subtitle; any locale other than
                    // Japanese or Japan uses the English fields.
                    arrayTitle.add(Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR), preference.getTvWebTabProperty().titleEng + "\n" + preference.getTvWebTabProperty().subtitleEng);
                } else {
                    arrayTitle.add(Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR), preference.getTvWebTabProperty().titleJap + "\n" + preference.getTvWebTabProperty().subtitleJap);
                }

                // |Common web view (ex ComTab)
                if (!Locale.getDefault().equals(Locale.JAPANESE) && !Locale.getDefault().equals(Locale.JAPAN)) {
                    arrayTitle.add(Constant.TAB_INDEX.indexOf(Constant.COMMON_TAB), preference.getCommonTabProperty().titleEng + "\n" + preference.getCommonTabProperty().subtitleEng);
                } else {
                    arrayTitle.add(Constant.TAB_INDEX.indexOf(Constant.COMMON_TAB), preference.getCommonTabProperty().titleJap + "\n" + preference.getCommonTabProperty().subtitleJap);
                }
            } else {
                // |Convert from tiviWeb = false to Common web (ex ComTab)
                TrackingEvent.Display_AppTop_Event.remove("Display_AppTop_TVWebView");
                // The TV entry is removed before the common tab's index is looked up, so the
                // common title lands at its shifted position.
                Constant.TAB_INDEX.remove(Constant.TV_WEB_NAV_BAR);

                // |Common web view (ex ComTab)
                if (!Locale.getDefault().equals(Locale.JAPANESE) && !Locale.getDefault().equals(Locale.JAPAN)) {
                    arrayTitle.add(Constant.TAB_INDEX.indexOf(Constant.COMMON_TAB), preference.getCommonTabProperty().titleEng + "\n" + preference.getCommonTabProperty().subtitleEng);
                } else {
                    arrayTitle.add(Constant.TAB_INDEX.indexOf(Constant.COMMON_TAB), preference.getCommonTabProperty().titleJap + "\n" + preference.getCommonTabProperty().subtitleJap);
                }
            }
        } else {
            if (isTVWebTab()) {
                // |Convert from Common = false to TiviWeb
                TrackingEvent.Display_AppTop_Event.remove("Display_AppTop_ComWeb1");
                Constant.TAB_INDEX.remove(Constant.COMMON_TAB);

                // |Tiviweb normal
                if (!Locale.getDefault().equals(Locale.JAPANESE) && !Locale.getDefault().equals(Locale.JAPAN)) {
                    arrayTitle.add(Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR), preference.getTvWebTabProperty().titleEng + "\n" + preference.getTvWebTabProperty().subtitleEng);
                } else {
                    arrayTitle.add(Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR), preference.getTvWebTabProperty().titleJap + "\n" + preference.getTvWebTabProperty().subtitleJap);
                }
            } else {
                // |Neither web view tab is shown
                TrackingEvent.Display_AppTop_Event.remove("Display_AppTop_ComWeb1");
                TrackingEvent.Display_AppTop_Event.remove("Display_AppTop_TVWebView");
                Constant.TAB_INDEX.remove(Constant.TV_WEB_NAV_BAR);
                Constant.TAB_INDEX.remove(Constant.COMMON_TAB);
            }
        }
    }

    private void showHideNavigationBar(boolean showHide) {
        // Hiding slides the bar down by its own height over 200 ms and only then sets it GONE;
        // showing slides it back to 0 and sets VISIBLE when the animation ends. clearAnimation
        // first stops any running animation.
        if (bottomNavigationView == null) return;
        if (showHide == false) {
            bottomNavigationView.clearAnimation();
            bottomNavigationView.animate().translationY(bottomNavigationView.getHeight()).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    bottomNavigationView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            bottomNavigationView.clearAnimation();
            bottomNavigationView.animate().translationY(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    bottomNavigationView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    private void initViewPager() {

        // Old page views are removed before a new adapter is attached.
        viewPager.removeAllViews();

        // |Get title array
        arrayTitle = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.tab_array_new)));

        // Init all fragments
        adapter = new AdapterTabViewPagerTop(getSupportFragmentManager());
        // The adapter receives every title from resources, one page per title.
        adapter.addAll(arrayTitle);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The current item, not the position argument, decides the page type. The
                // score-average page rechecks login; any other page asks it to hide its keyboard,
                // and a null binding is tolerated.
                Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
                if (fragment instanceof FragmentAveScore) {
                    FragmentAveScore fragmentAveScore = (FragmentAveScore) fragment;
                    fragmentAveScore.checkLogin();
                } else {
                    try {
                        adapter.getAveFragment().hideKeyboard();
                    } catch (NullPointerException e) {
                        YgoLog.e("#27264", "Binding in FragmentAveScore is null");
                    }
                }

                // The reserve and play-history pages hide the bottom bar; every other page shows
                // it again.
                if (fragment instanceof FgReserveMain || fragment instanceof FragmentPlayHistory) {
                    showHideNavigationBar(false);
                } else {
                    showHideNavigationBar(true);
                }

                YgoLog.d(TAG, "onPageSelected " + arrayTitle.get(position));
                if (trackingEvent != null)
                    trackingEvent.trackingDisplayTabEvent(position);

                // |事前予約表の案内表示を消す
                rlReserveGuideLine.setVisibility(View.GONE);
                // The reserve guide is shown until IS_SHOWED_GUIDE_RESERVE becomes true, and a
                // pending search flag selects the first reserve sub-tab.
                if (position == Constant.TAB_INDEX.indexOf(Constant.RESERVE_TAB)) {
                    // |事前予約表の案内表示を出す
                    if (!GolfApplication.getPreferences().getBoolean(Constant.IS_SHOWED_GUIDE_RESERVE, false)) {
                        rlReserveGuideLine.setVisibility(View.VISIBLE);
                    }
                    if (isSearchEasyReserveScheme) {
                        tabMenuReserve.getTabAt(0).select();
                        isSearchEasyReserveScheme = false;
                    }
                    YgoLog.d(TAG, "position tab menu reserve : " + String.valueOf(tabLayout.getSelectedTabPosition()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The offscreen limit equals the page count, so every page is created and kept alive
        // instead of being destroyed when off screen.
        viewPager.setOffscreenPageLimit(arrayTitle.size());

        // |Assign titles to tabs of view pager
        tabLayout.setupWithViewPager(viewPager);

        // |Init custom tab
        objTabCustom = new ObjTabCustom(GolfTop.this, tabLayout, arrayTitle);
        objTabCustom.customTab();

        // Initial tab: the is_tap_in_golf_top extra if present, otherwise the score tab index; the
        // chosen index must exist, or getTabAt returns null.
        int is_tap_in_golf_top = Constant.TAB_INDEX.indexOf(Constant.SCORE_NAV_BAR);
        is_tap_in_golf_top = getIntent().getIntExtra("is_tap_in_golf_top", is_tap_in_golf_top);
        TabLayout.Tab tabSelect = tabLayout.getTabAt(is_tap_in_golf_top);
        tabSelect.select();

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Lets the pager's parent keep intercepting touches; returning false leaves normal
                // pager handling in place.
                viewPager.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
    }

    private HttpTask getWebUserTask(final int typeRequest) {
        final SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(this);
        // The auth token from default preferences and the client type ('android' plus the version
        // name) are added as query parameters to the account endpoint.
        final String authToken = pref.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        String versionName = "androidVERSION_NAME";
        versionName = versionName.replace("VERSION_NAME", GolfApplication.getVersionName());
        String url = Uri.parse(Constant.URL_GOLFDB + "/v1/accounts/me.json").buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("app", versionName).toString();

        HttpTask httpTask = new HttpTaskProducer(url).produceTaskForGet();
        final YourGolfAccountManagementAPI accountAPI = new YourGolfAccountManagementAPI(this);

        httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                try {
                    accountAPI.getResponseNewGetAPI(httpResponse);
                    // typeRequest selects what happens after the account response is parsed. -1
                    // only updates Repro's GoLook cooperation profile, and 0 opens purchase or the
                    // course list. 2 opens course search for score agency, and anything else
                    // (startRound and startHalfRound pass 1) opens course search to play.
                    if (typeRequest == -1) {//| post api with type-1: to update repro status at top
                        if (pref.getBoolean(getString(R.string.pref_profile_go_look_status), false)) {// |goLook提携に関するステータス送信を追加する
                            Repro.setStringUserProfile("GOLOOK cooperation", "1");
                        }
                        return;
                    }

                    // Member status after parsing; for typeRequest 0, a value of 0 opens the
                    // purchase screen instead of the course list.
                    int type = Distance.getMemberStatus(GolfTop.this);

                    if (typeRequest == 0) {
                        if (type == 0) {
                            Intent mCourseListIntent = new Intent(GolfTop.this, PurchaseItemDetail.class);
                            //Purchase data
                            mCourseListIntent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
                            startActivityForResult(mCourseListIntent, REQUEST_CODE_TO_PURCHASE);
                        } else {
                            Intent mCourseListIntent = new Intent(GolfTop.this, CourseListAct.class);
                            mCourseListIntent.putExtra("IS_FROM_ANALYSIS_KEY", false);
                            mCourseListIntent.putExtra("PERIOD_FILTER_KEY", mCurrentPeriodItem);
                            GolfTop.this.startActivityForResult(mCourseListIntent, REQUEST_CODE_TO_COURSE_LIST);
                        }
                    } else if (typeRequest == 2) {
                        // Both course searches pass on the member status; the request code tells
                        // which flow returned.
                        Intent mScoreAgencyIntent = new Intent(GolfTop.this, SearchCourse.class);
                        mScoreAgencyIntent.putExtra("KEY_FROM_SCORE_AGENCY", true);
                        mScoreAgencyIntent.putExtra("KEY_IS_WEB_CHARGE_USER", type);
                        GolfTop.this.startActivityForResult(mScoreAgencyIntent, REQUEST_CODE_TO_SCORE_AGENCY);
                    } else {
                        Intent mSearchCIntent = new Intent(GolfTop.this, SearchCourse.class);
                        mSearchCIntent.putExtra("KEY_FROM_SCORE_AGENCY", false);
                        mSearchCIntent.putExtra("KEY_IS_WEB_CHARGE_USER", type);
                        GolfTop.this.startActivityForResult(mSearchCIntent, REQUEST_CODE_TO_PLAY_GOLF);
                    }
                } catch (Exception e) {
                    YgoLog.e("AccountLog", "parse error on YourGolfAccountManagementAPI", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Error handling is posted to the main thread before ContextUtil reacts to the error.
        httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                GolfTop.this.runOnUiThread(new Runnable() {
                    public void run() {
                        mContextUtil.handleErrorStatus(error);
                    }
                });
            }
        });

        return httpTask;
    }


    /**
     * Wraps a single task in a list for the executor overload.
     */
    private void callWebAPI(Task task, boolean isShowProgressDialog) {
        List<Task> taskList = new ArrayList<Task>();
        taskList.add(task);
        callWebAPI(taskList, isShowProgressDialog);
    }

    private void callWebAPI(List<Task> taskList, final boolean isShowProgressDialog) {
        // Without a network nothing runs: isClick is released and a message is shown. Otherwise
        // the tasks run on the thread-pool executor, which gets the list size as its second
        // argument; when they finish, isClick is released and the progress dialog dismissed.
        if (isNetworkAvailable()) {
            final ProgressDialog progressDialog = createProgressDialog();
            int size = taskList.size();
            MultiTaskExecutor executor = new MultiTaskExecutor(taskList, size) {
                @Override
                protected void onPreExecute() {
                    if (isShowProgressDialog) progressDialog.show();
                }

                @Override
                protected void onPostExecute(Void result) {
                    isClick = false;
                    progressDialog.dismiss();
                }
            };
            executor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            isClick = false;
            notifyMessage(R.string.network_erro_or_not_connet);
        }
    }


    private ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(this);
        // Indeterminate and not cancelable, so the user waits until the work ends.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_now_loading));
        return progressDialog;
    }

    private boolean CallUpload() {
        // True when the database reports rounds not yet uploaded; initFirst then skips parsing
        // outside data.
        boolean flg = mDb.getRoundsNotUpdate();

        if (flg) {
            YgoLog.e("log ", "22116 getRoundsNotUpdate = true");
        }
        return flg;
    }

    @Override
    public void onBackPressed() {
        // Back always ends the app through killAndShutdown, whatever pager page or overlay is
        // shown.
        killAndShutdown();
    }

    public void killAndShutdown() {
        // The superclass back handling runs first, then ActivityHistoryManager.quitApp with errors
        // ignored, then finish().
        super.onBackPressed();
        try {
            ActivityHistoryManager.quitApp(GolfTop.this);
        } catch (Exception e) {

        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the screen as started, so runDialog may show the terms dialog.
        active = true;
    }

    private void receiveFromOutApp() {
        try {
            // Parses outside data into receiveType/receiveData. Without a data URI, only a URL
            // extra equal to AGENCY_REQUEST_DONE sets type 4. With a URI, the first matching
            // marker wins, checked in order: '?token=', '?code=', the push scheme, 'scoreinput'.
            Uri toParse = getIntent().getData();
            if (toParse == null) {
                String dataString = getIntent().getStringExtra("URL");
                YgoLog.i(TAG, "1-receiveFromOutApp:" + dataString);
                if ("AGENCY_REQUEST_DONE".equals(dataString)) {
                    receiveData = dataString;
                    receiveType = 4;
                } else {
                    receiveData = "";
                    receiveType = 0;
                }
            } else {
                String dataString = toParse.toString();
                YgoLog.i(TAG, "2-receiveFromOutApp:" + dataString);

                YgoLog.i("ReceiveLog", "receiveFromOutApp: " + dataString);
                if (dataString.contains("?token=")) {
                    // Everything after the marker becomes the payload: '...?token=abc&x=1' yields
                    // 'abc&x=1', since 7 is the marker's length.
                    dataString = dataString.substring(dataString.indexOf("?token=") + 7);
                    if (!dataString.equals("")) {
                        // Guests get a sign-in request instead, and the earlier receive values are
                        // left as they were.
                        if (GuestUser.isUserGuest(GolfTop.this)) {
                            DialogCustomRequestSignIn dialog = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                                @Override
                                public void signInRequest() {
                                    Intent intentSignin = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(GolfTop.this);
                                    startActivity(intentSignin);
                                }
                            });
                            dialog.showDialog();
                        } else {
                            receiveData = dataString;
                            receiveType = 3;
                        }
                    } else {
                        receiveData = "";
                        receiveType = 0;
                    }
                } else if (dataString.contains("?code=")) {
                    dataString = dataString.substring(dataString.indexOf("?code=") + 6);
                    if (!dataString.equals("")) {
                        receiveData = dataString;
                        receiveType = 1;
                    } else {
                        receiveData = "";
                        receiveType = 0;
                    }
                } else if (dataString.contains("ygo://pp.push?url=")) {
                    getIntent().putExtra("URL", "");
                    // The URL extra is blanked, and the text after '?url=' (5 characters) becomes
                    // the address that showCoupon opens.
                    dataString = dataString.substring(dataString.indexOf("?url=") + 5);
                    if (!dataString.equals("")) {
                        receiveData = dataString;
                        receiveType = 2;
                    } else {
                        receiveData = "";
                        receiveType = 0;
                    }
                } else if (dataString.contains("scoreinput")) {
                    // The whole URI is kept as the payload; showReceive only needs it to be
                    // non-empty to resume a round in play.
                    receiveData = dataString;
                    receiveType = 5;
                } else if (!dataString.contains("http:")) {
                    // A URI with none of the markers and no 'http:' clears pending data; one
                    // containing 'http:' leaves the earlier values in place.
                    receiveData = "";
                    receiveType = 0;
                }
            }
        } catch (Exception e) {
            // Any exception while parsing clears the pending data.
            receiveData = "";
            receiveType = 0;
        }
    }

    private void showReceive() {
        // Dispatches on the pending type. 2 opens the coupon browser, 3 marks data for reload and
        // selects the history tab, and 1 opens the live list with the invitation code. 4 marks
        // reload after a score-agency request, and 5 resumes a round in play; types 3 and 4 leave
        // the payload set.
        if (!TextUtils.isEmpty(receiveData)) {
            if (receiveType == 2) {
                showCoupon();
            } else if (receiveType == 3) {
                isReloadUpdateHistory = true;
                isReloadUpdateHistoryScoreTop = true;
                isReloadUpdateReservePlan = true;
                isReloadUpdateReservePlanTop = true;
                TabLayout.Tab tabSelect = tabLayout.getTabAt(Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
                tabSelect.select();
            } else if (receiveType == 1) {
                Intent intentLive = new Intent(GolfTop.this, LiveListAct.class);
                intentLive.putExtra("invitation_live_code", receiveData);
                startActivity(intentLive);
                // The invitation code is consumed once the live list is opened.
                receiveData = "";
                receiveType = 0;
            } else if (receiveType == 4) {// Check when return from score agency request done page
                getIntent().removeExtra("AGENCY_REQUEST_DONE");
                isReloadUpdateHistory = true;
                isReloadUpdateHistoryScoreTop = true;
                isReloadUpdateReservePlan = true;
            } else if (receiveType == 5) {// Check when receive input score

                // |قم بإزالة البيانات المستلمة
                receiveData = "";
                receiveType = 0;

                // The payload has already been cleared; the round resumes only if one is marked as
                // playing.
                if (mDb.findRoundByPlaying(true)) {
                    CallPlayingTask task = new CallPlayingTask(mDb, GolfTop.this);
                    task.execute();
                }
            }
        }
    }

    private void ShowRepoPush() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // For intents from a Repro push, the app start is tracked first. The intent's data URI, if
        // any, is then opened in a viewer; otherwise the notification is reported as opened. If
        // this instance is not the task root, it finishes.
        isCheckReproPush = extras.getBoolean("PUSH_RE_PRO_TRUE", false);
        if (isCheckReproPush) {
            //Track Repro
            Repro.track("Push_Repro_AppStart");

            if (!TextUtils.isEmpty(getIntent().getDataString())) {
                Uri data = getIntent().getData();
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(data);
                startActivity(intent1);
                getIntent().removeExtra("PUSH_RE_PRO_TRUE");
            } else if (extras != null && extras.containsKey("repro-notification-id")) {
                // The id extra is removed once reported, so the same intent does not count the
                // open again.
                Repro.trackNotificationOpened(extras.getString("repro-notification-id"));
                getIntent().removeExtra("repro-notification-id");
            }

            if (!isTaskRoot()) {
                finish();
                return;
            }
        }
    }


    private void showSpecialPage() {
        YgoLog.e(TAG, "show special page");
        // SCHEME_OPEN_SPCIAL_PAGE opens SpecialPageActivity; as on the push path, a non-root
        // instance finishes afterwards.
        boolean isShowSpecialPage = getIntent().getBooleanExtra("SCHEME_OPEN_SPCIAL_PAGE", false);
        if (isShowSpecialPage) {
            Intent openSpecialIntent = new Intent(GolfTop.this, SpecialPageActivity.class);
            openSpecialIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(openSpecialIntent);
            getIntent().getExtras().remove("SCHEME_OPEN_SPCIAL_PAGE");

            if (!isTaskRoot()) {
                finish();
                return;
            }
        }
    }

    private void checkDataFromOutside() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Only ROUND_LOGIN with USING_DIFFRENT_ACCOUNT shows the warning; other statuses and
        // missing extras do nothing.
        if (extras.containsKey("ROUND_LOGIN")) {
            Constant.ROUND_CHECK_STATUS roundLogin = (Constant.ROUND_CHECK_STATUS) extras.getSerializable("ROUND_LOGIN");

            if (roundLogin == Constant.ROUND_CHECK_STATUS.USING_DIFFRENT_ACCOUNT) {
                showWarningDialog();
            }
        }
    }

    private void showCoupon() {
        // Opens the pending push address in GolfBrowserAct and clears the pending data.
        String token_url = this.receiveData;
        Intent showCoupon = new Intent(this, GolfBrowserAct.class);
        showCoupon.putExtra("browser_url", token_url);
        startActivity(showCoupon);
        this.receiveData = "";
        this.receiveType = 0;
    }

    private void showWarningDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        TextView view = new TextView(this);
        String message = getString(R.string.warning_using_different_account_dialog_message);
        // The bracketed part of the message becomes a link to the contact mail. Example: 'Tap
        // [here] now' gives first 4 and last 9; after the brackets are removed, the text is 'Tap
        // here now', and the span from 4 to 8 covers 'here', since every character after '[' moved
        // left by one.
        int first = message.indexOf("[");
        int last = message.indexOf("]");
        message = message.replace("[", "");
        message = message.replace("]", "");
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                sendMail(getString(R.string.mail_contact_your_golf));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan, first, last - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
        view.setGravity(Gravity.CENTER);
        view.setPadding(10, 10, 10, 10);
        // Above SDK 14, Cancel is the positive button and OK the neutral one; below that they are
        // swapped. In both cases OK starts the sign-out task.
        if (Build.VERSION.SDK_INT > 14) {
            alertDialog.setView(view).setCancelable(true).setPositiveButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).setNeutralButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    new SignOutYourGoflAsy().execute();
                }
            });
        } else {
            alertDialog.setView(view).setCancelable(true).setNeutralButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    new SignOutYourGoflAsy().execute();
                }
            });
        }
        AlertDialog ad = alertDialog.create();
        ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ad.show();
    }

    @Override
    protected void sendMail(String mailToAddress) {
        // A mailto URI carrying only the address; the body text comes from ContextUtil.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailToAddress, null));
        String message = new ContextUtil(this).getContentMail();

        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
            // With no mail app installed, an error alert is shown instead.
            AlertMessage(getString(R.string.error), getString(R.string.error_no_email_application));
        }
    }

    private void AlertMessage(String title, String msg) {
        try {
            // Exceptions while building or showing the alert are swallowed, so a failure shows
            // nothing.
            new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } catch (Exception ex) {
        }
    }

    private void showDialogTerms() {
        showWebImportantInformation = true;
        YgoLog.i(TAG, "====showDialogTerms");
        // Terms are due when nothing has been accepted yet or when the version stored at
        // acceptance is below 1213; otherwise Firebase and Repro are configured directly.
        final String preference = prefs.getString("ACCEPT_NEW_TERMS_1",
                "");
        final int oldVersion = prefs.getInt("ACCEPT_NEW_TERMS_APP_UPDATE", 0);
        YgoLog.i(TAG, "====Runnable preference:" + preference);
        if ((preference.equals("")) || (oldVersion < 1213)) {
            YgoLog.i(TAG, "====Runnable show dialog");
            // Check old version.
            if (oldVersion != 0) {
                // A nonzero stored version means an earlier acceptance exists, so CLICK_TERM is
                // not written when this acceptance happens.
                showWebImportantInformation = false;
            }

            // The dialog is built once per instance and reused; full width is re-applied on each
            // call.
            if (dialog == null) {
                dialog = new Dialog(GolfTop.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.terms_of_use);
                dialog.setCancelable(false);
            }
            // Modify display dialog
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            // This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // isShowTerm is set only when the dialog actually opens.
            if (!dialog.isShowing()) {
                isShowTerm = true;
                dialog.show();
            }
            // The click listener is replaced on each call, so repeated calls still leave a single
            // active handler.
            Button btnAccept = (Button) dialog.findViewById(R.id.btnAccept);
            btnAccept.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    isShowTerm = false;
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("ACCEPT_NEW_TERMS_1",
                            "ACCEPT_NEW_TERMS_1");
                    // Stores the version returned by getAppVersion, which the next call compares
                    // against 1213.
                    edit.putInt("ACCEPT_NEW_TERMS_APP_UPDATE", getAppVersion(GolfTop.this));
                    edit.commit();
                    if (showWebImportantInformation) {
                        prefs.edit().putBoolean("CLICK_TERM", true).commit();
                    }

                    // On this path, Firebase token validation and Repro setup run only after
                    // Accept, never while the terms are pending.
                    configureFirebase();
                    checkReproUserIdAndPurchaseStatus();

                    prefs.edit().putBoolean(Constant.DISPLAY_SUBMENU_FIRST_TIME, true).commit();
                }
            });
        } else {
            configureFirebase();
            checkReproUserIdAndPurchaseStatus();
        }

    }

    private void configureFirebase() {
        // Only logged-in, non-guest users validate their Firebase token.
        if (Distance.checkLoginYourgolfAccount(getApplicationContext())) {
            if (!GuestUser.isUserGuest(this) && FirebaseInstanceId.getInstance() != null) {
                final String token = FirebaseInstanceId.getInstance().getToken();
                FirebaseUtils.validateFirebaseToken(GolfApplication.getCurrentApplication(), token);
            }
        }
    }

    private void executeTapChangeTheme() {
        // Advances the stored theme index by one modulo 7, so 6 becomes 0, then applies the
        // matching theme, background and five text colors; any other value falls back to green.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("puma_skin_theme_sharereferences", Context.MODE_PRIVATE);
        int setting_v = prefs.getInt("puma_ygo_theme_index", 2);
        setting_v++;
        YgoLog.i(TAG, "change theme: " + setting_v);
        int new_v = setting_v % 7;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("puma_ygo_theme_index", new_v);
        editor.commit();
        // 0 pink, 1 orange, 2 green, 3 emerald, 4 blue, 5 purple, 6 gray
        if (new_v == 0) {
            setTheme(R.style.Theme_PumaPink);
            findViewById(R.id.main).setBackgroundColor(getResources().getColor(R.color.puma_pink));

            ((TextView) findViewById(R.id.puma_textview_temp_1)).setTextColor(getResources().getColor(R.color.puma_pink));
            ((TextView) findViewById(R.id.puma_textview_temp_2)).setTextColor(getResources().getColor(R.color.puma_pink));
            ((TextView) findViewById(R.id.puma_textview_temp_3)).setTextColor(getResources().getColor(R.color.puma_pink));
            ((TextView) findViewById(R.id.puma_textview_temp_4)).setTextColor(getResources().getColor(R.color.puma_pink));
            ((TextView) findViewById(R.id.puma_textview_temp_5)).setTextColor(getResources().getColor(R.color.puma_pink));
        } else if (new_v == 1) {
            setTheme(R.style.Theme_PumaOrange);
            findViewById(R.id.main).setBackgroundColor(getResources().getColor(R.color.puma_orange));

            ((TextView) findViewById(R.id.puma_textview_temp_1)).setTextColor(getResources().getColor(R.color.puma_orange));
            ((TextView) findViewById(R.id.puma_textview_temp_2)).setTextColor(getResources().getColor(R.color.puma_orange));
            ((TextView) findViewById(R.id.puma_textview_temp_3)).setTextColor(getResources().getColor(R.color.puma_orange));
            ((TextView) findViewById(R.id.puma_textview_temp_4)).setTextColor(getResources().getColor(R.color.puma_orange));
            ((TextView) findViewById(R.id.puma_textview_temp_5)).setTextColor(getResources().getColor(R.color.puma_orange));
        } else if (new_v == 2) {
            setTheme(R.style.Theme_PumaGreen);
            findViewById(R.id.main).setBackgroundColor(getResources().getColor(R.color.puma_green));

            ((TextView) findViewById(R.id.puma_textview_temp_1)).setTextColor(getResources().getColor(R.color.puma_green));
            ((TextView) findViewById(R.id.puma_textview_temp_2)).setTextColor(getResources().getColor(R.color.puma_green));
            ((TextView) findViewById(R.id.puma_textview_temp_3)).setTextColor(getResources().getColor(R.color.puma_green));
            ((TextView) findViewById(R.id.puma_textview_temp_4)).setTextColor(getResources().getColor(R.color.puma_green));
            ((TextView) findViewById(R.id.puma_textview_temp_5)).setTextColor(getResources().getColor(R.color.puma_green));
        } else if (new_v == 3) {
            setTheme(R.style.Theme_PumaEmerald);
            findViewById(R.id.main).setBackgroundColor(getResources().getColor(R.color.puma_emerald));

            ((TextView) findViewById(R.id.puma_textview_temp_1)).setTextColor(getResources().getColor(R.color.puma_emerald));
            ((TextView) findViewById(R.id.puma_textview_temp_2)).setTextColor(getResources().getColor(R.color.puma_emerald));
            ((TextView) findViewById(R.id.puma_textview_temp_3)).setTextColor(getResources().getColor(R.color.puma_emerald));
            ((TextView) findViewById(R.id.puma_textview_temp_4)).setTextColor(getResources().getColor(R.color.puma_emerald));
            ((TextView) findViewById(R.id.puma_textview_temp_5)).setTextColor(getResources().getColor(R.color.puma_emerald));
        } else if (new_v == 4) {
            setTheme(R.style.Theme_PumaBlue);
            findViewById(R.id.main).setBackgroundColor(getResources().getColor(R.color.puma_blue));

            ((TextView) findViewById(R.id.puma_textview_temp_1)).setTextColor(getResources().getColor(R.color.puma_blue));
            ((TextView) findViewById(R.id.puma_textview_temp_2)).setTextColor(getResources().getColor(R.color.puma_blue));
            ((TextView) findViewById(R.id.puma_textview_temp_3)).setTextColor(getResources().getColor(R.color.puma_blue));
            ((TextView) findViewById(R.id.puma_textview_temp_4)).setTextColor(getResources().getColor(R.color.puma_blue));
            ((TextView) findViewById(R.id.puma_textview_temp_5)).setTextColor(getResources().getColor(R.color.puma_blue));
        } else if (new_v == 5) {
            setTheme(R.style.Theme_PumaPurple);
            findViewById(R.id.main).setBackgroundColor(getResources().getColor(R.color.puma_purple));

            ((TextView) findViewById(R.id.puma_textview_temp_1)).setTextColor(getResources().getColor(R.color.puma_purple));
            ((TextView) findViewById(R.id.puma_textview_temp_2)).setTextColor(getResources().getColor(R.color.puma_purple));
            ((TextView) findViewById(R.id.puma_textview_temp_3)).setTextColor(getResources().getColor(R.color.puma_purple));
            ((TextView) findViewById(R.id.puma_textview_temp_4)).setTextColor(getResources().getColor(R.color.puma_purple));
            ((TextView) findViewById(R.id.puma_textview_temp_5)).setTextColor(getResources().getColor(R.color.puma_purple));
        } else if (new_v == 6) {
            setTheme(R.style.Theme_PumaGray);
            findViewById(R.id.main).setBackgroundColor(getResources().getColor(R.color.puma_gray));

            ((TextView) findViewById(R.id.puma_textview_temp_1)).setTextColor(getResources().getColor(R.color.puma_gray));
            ((TextView) findViewById(R.id.puma_textview_temp_2)).setTextColor(getResources().getColor(R.color.puma_gray));
            ((TextView) findViewById(R.id.puma_textview_temp_3)).setTextColor(getResources().getColor(R.color.puma_gray));
            ((TextView) findViewById(R.id.puma_textview_temp_4)).setTextColor(getResources().getColor(R.color.puma_gray));
            ((TextView) findViewById(R.id.puma_textview_temp_5)).setTextColor(getResources().getColor(R.color.puma_gray));
        } else {
            setTheme(R.style.Theme_PumaGreen);
            findViewById(R.id.main).setBackgroundColor(getResources().getColor(R.color.puma_green));

            ((TextView) findViewById(R.id.puma_textview_temp_1)).setTextColor(getResources().getColor(R.color.puma_green));
            ((TextView) findViewById(R.id.puma_textview_temp_2)).setTextColor(getResources().getColor(R.color.puma_green));
            ((TextView) findViewById(R.id.puma_textview_temp_3)).setTextColor(getResources().getColor(R.color.puma_green));
            ((TextView) findViewById(R.id.puma_textview_temp_4)).setTextColor(getResources().getColor(R.color.puma_green));
            ((TextView) findViewById(R.id.puma_textview_temp_5)).setTextColor(getResources().getColor(R.color.puma_green));
        }
    }

    public void openWebView(String url) {
        // Delegates to the WebUtils instance created in onCreate.
        webUtils.openNewWebView(url);
    }

    public void showDialogFromSchemeCampain() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // A non-empty MESSAGE_ERROR extra from the campaign deep link is shown in a
            // non-cancelable alert.
            String message = extra.getString(StartAppFromDeepLinkCampaignActivity.MESSAGE_ERROR);
            if ((message != null) && !message.equals("")) {
                AlertMessage(message);
            }
        }
    }

    private void AlertMessage(final String msg) {
        // Not cancelable, so back and outside taps leave it open until OK is tapped.
        new AlertDialog.Builder(GolfTop.this).setMessage(msg).setCancelable(false).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                GolfTop.this.finish();
            }
        }).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }


    /**
     * Dispatches header and bottom-menu actions by number. 0 history tab, 1 live scores, 2 new
     * round, 3 analysis, 4 photo, 5 settings, 6 JGN page, 7 movie, 8 profile, 9 GoLook tab, 10
     * half round, 12 TV page; any other value does nothing.
     */
    public void itemMenuTouch(int pos) {
        switch (pos) {
           case 0:
               YgoLog.d("TAG_TOUCH", "positionCountry current: " + String.valueOf(viewPager.getCurrentItem()) + "--- all tab: " + String.valueOf(tabLayout.getTabCount()));
               // Tracks the tap, then switches the pager to the play-history page.
               trackingEvent.trackHistoryButtonEvent();
               viewPager.setCurrentItem(Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
               YgoLog.d("TAG_TOUCH", "move to position: " + String.valueOf(viewPager.getCurrentItem()) + "--- all tab: " + String.valueOf(tabLayout.getTabCount()));
               break;

           case 1:
               // Guarded by isClick; for guests the flag is cleared when the sign-in dialog shows,
               // and for members right after LiveListAct is started.
               if (isClick) {
                   return;
               }
               isClick = true;
               Intent intentLive;
               if (GuestUser.isUserGuest(this)) {
                   showDialogRequestSignin();
               } else {
                   if(trackingEvent != null) trackingEvent.trackLiveScoreButtonEvent();
                   intentLive = new Intent(GolfTop.this, LiveListAct.class);
                   startActivity(intentLive);
                   isClick = false;
               }
               break;
            case 2:
                // The input trace starts before startRound's isClick check, so it runs even when
                // the tap is then ignored.
                GolfApplication.startInputTrace();
                startRound();
                break;
            case 3:
                if(trackingEvent != null) trackingEvent.trackAnalysisButtonEvent();
                Intent mGeneralAnalysis = new Intent(GolfTop.this, AuTotalAnalysisActNew.class);
                mGeneralAnalysis.putExtra("BUNDLE_KEY_TO_TOTAL_ANALYSIS", true);
                startActivity(mGeneralAnalysis);

                //add from top
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Constant.FILTER_FROM_TOP, true).apply();
                break;
            case 4:
                if(trackingEvent != null) trackingEvent.trackPhotoButtonEvent();
                // Guests get a sign-in prompt whose result returns with REQUEST_SIGN_IN; members
                // open PhotoScoreScreen.
                if (GuestUser.isUserGuest(GolfTop.this)) {
                    DialogCustomRequestSignIn signInDialog = new DialogCustomRequestSignIn(GolfTop.this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                        @Override
                        public void signInRequest() {
                            Intent signInIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(GolfTop.this);
                            startActivityForResult(signInIntent, REQUEST_SIGN_IN);
                        }
                    });
                    signInDialog.show();
                } else {
                    Intent intentJRGraph = new Intent(GolfTop.this, PhotoScoreScreen.class);
                    startActivity(intentJRGraph);
                }
                break;
            case 5:
                // |スコア記録画面にその他設定ボタン追加
                if(trackingEvent != null) trackingEvent.trackSettingButtonEvent();
                Intent intentSetting = new Intent(this, GolfSettings.class);
                startActivity(intentSetting);
                break;
            case 6:
                YgoLog.e("start menu JGN");
                if(trackingEvent != null) trackingEvent.trackJGNButtonEvent();
                // Opens the JGN address in an external app on a new task when something can handle
                // it; otherwise a toast reports that no activity was found.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.TOP_JGN_URL));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (browserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(browserIntent);
                } else {
                    Toast toast = Toast.makeText(this, "no_activity_found", Toast.LENGTH_LONG);

                    toast.show();
                }
                break;
            case 7:
                if (GuestUser.isUserGuest(GolfTop.this)) {
                    showDialogRequestSignin();
                } else {
                    if(trackingEvent != null) trackingEvent.trackGolfMovieButtonEvent();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(GolfTop.this);
                    // Purchase status defaults to PS001 when absent. A status containing GN005,
                    // GN004 or GN003 requests a one-time login URL handled by OneLoginListener;
                    // anything else opens TVWatchingAct.
                    String purchaseStatus = sharedPreferences.getString(this.getString(R.string.pref_payment_purchase_status), "PS001");
                    if (purchaseStatus.contains("GN005")
                            || purchaseStatus.contains("GN004")
                            || purchaseStatus.contains("GN003")) {
                        final String authToken = Distance.getAuthTokenLogin(this);
                        YgoLog.e(TAG, "Get new Token");
                        service.getOnetimeLoginUrl(this, authToken, Constant.URL_LIVE_TAB_WEB, OneLoginListener);
                    } else {
                        Intent intentTVWatching = new Intent(GolfTop.this, TVWatchingAct.class);
                        startActivity(intentTVWatching);
                    }
                }
                break;
            case 8:
                if(trackingEvent != null) trackingEvent.trackProfileButtonEvent();
                Intent intentJRGolfProfile = new Intent(GolfTop.this, ProfileActivity.class);
                startActivity(intentJRGolfProfile);
                break;
            case 9:
                YgoLog.d("TAG_TOUCH", "positionCountry current: " + String.valueOf(viewPager.getCurrentItem()) + "--- all tab: " + String.valueOf(tabLayout.getTabCount()));
                trackingEvent.trackGoLookButtonEvent();
                viewPager.setCurrentItem(Constant.TAB_INDEX.indexOf(Constant.GO_LOOK_NAV_BAR));
                YgoLog.d("TAG_TOUCH", "move to position: " + String.valueOf(viewPager.getCurrentItem()) + "--- all tab: " + String.valueOf(tabLayout.getTabCount()));
                break;
            case 10:
                startHalfRound();
                break;
            case 12:
                YgoLog.e("start menu TV");
                // Same external-open pattern as case 6, for the TV address.
                Intent browserIntentTV = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.TOP_TV_URL));
                browserIntentTV.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (browserIntentTV.resolveActivity(getPackageManager()) != null) {
                    startActivity(browserIntentTV);
                } else {
                    Toast toast1 = Toast.makeText(this, "no_activity_found", Toast.LENGTH_LONG);
                    toast1.show();
                }
                break;
            default:
                break;
        }
    }

    private void startHalfRound() {
        Repro.track("Tap_AppTop_InputHalfScore");
        // A half round starts only when no round is in play: half-score mode is switched on and
        // the account is fetched with typeRequest 1, which opens course search. Otherwise the
        // now-playing dialog appears.
        if (!mDb.findRoundByPlaying(true)) {
            YgoSettings.setHalfScoreMode(this, true);
            if (isNetworkAvailable()) {
                callWebAPI(getWebUserTask(1), true);
            } else {
                Utils.ToastNoNetwork(this);
                isClick = false;
            }
        } else {
            createDialogNowPlaying().show();
        }
    }

    private Dialog createDialogNowPlaying() {
        // OK has no action of its own; the dialog closes through the button's default dismissal.
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.now_playing_process_title)
                .setMessage(R.string.now_playing_process_text)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface,
                                    int i) {
                            }

                        }).create();
        return dialog;
    }

    private void startRound() {
        // Duplicate taps are dropped while isClick is true; the flag is released by
        // CallPlayingTask, by callWebAPI or by the no-network branch.
        if (isClick)
            return;
        isClick = true;

        if(trackingEvent != null) trackingEvent.trackInputScoreButtonEvent();
        if (mDb == null) {
            mDb = GolfDatabase.getInstance(GolfTop.this);
        }
        YgoSettings.setHalfScoreMode(this, false);

        // The playing round's id decides the path: above 0 resumes it through CallPlayingTask,
        // otherwise a fresh account check leads on to course search.
        RoundCursor roundCursor = mDb.getRoundByPlaying(true);
        playingRoundId = roundCursor.getId();
        if (roundCursor.getId() > 0) {
            CallPlayingTask task = new CallPlayingTask(mDb, GolfTop.this);
            task.execute();
        } else {
            if (isNetworkAvailable()) {
                callWebAPI(getWebUserTask(1), true);
            } else {
                Utils.ToastNoNetwork(this);
                isClick = false;
            }
        }

    }


    /**
     * Downloads the profile in the background by passing 6 as the request type to
     * YourGolfAccountManagementAPI, then loads the user's club sets on the main thread; the result
     * value is always 0.
     */
    protected class GetProfileTask extends AsyncTask<String, Object, Integer> {
        private Context ctx;
        String url;

        public GetProfileTask(Context context, String URL_GET_PROFILE) {
            ctx = context;
            url = URL_GET_PROFILE;
        }

        @Override
        protected Integer doInBackground(String... params) {
            YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(this.ctx);
            api.sendRequestGetMethod(url, 6);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            ClubSetUtil.getUserClubSets(GolfTop.this, service);
        }
    }

    /**
     * Shows the reserve sub-menu bar held in lnMenuReservePlan.
     */
    public void showMenuReserve() {
        lnMenuReservePlan.setVisibility(View.VISIBLE);
    }

    public void hideMenuReserve() {
        lnMenuReservePlan.setVisibility(View.GONE);
    }

    public TabLayout getMenuReserve() {
        return tabMenuReserve;
    }

    /**
     * Declares a callback for building the reserve plan menu; nothing in this class implements it.
     */
    public interface OnItemMenuReserveClickListener {
        void initMenuReservePlan();
    }

    public RelativeLayout getGuideLineView() {
        return rlReserveGuideLine;
    }

    /**
     * Restores all three badges from stored flags without any network call.
     */
    private void checkShowBadge() { // check & hide badge when resume app
        showHideUnreadContentMark(R.id.menu_news, NotificationPreference.isShowNotifByPrefKey(Constant.NEWS_NAV_BAR));
        showHideUnreadContentMark(R.id.menu_go_look, NotificationPreference.isShowNotifByPrefKey(Constant.GO_LOOK_NAV_BAR));
        boolean isVisible = NotificationPreference.isShowNotifByPrefKey(Constant.NOTICE);
        noticeBadge.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Shows a loading dialog, looks up the round in play and hands its id to startPlaying with -1
     * in the background, then releases isClick and closes the dialog.
     */
    protected class CallPlayingTask extends AsyncTask<String, Object, Integer> {
        private GolfDatabase database;
        private RoundCursor roundCursor;
        private ProgressDialog mpPrDialog;
        private Context ctx;

        public CallPlayingTask(GolfDatabase mDb, Context golfTop) {
            ctx = golfTop;
            database = mDb;
            mpPrDialog = new ProgressDialog(ctx);
        }

        @Override
        protected Integer doInBackground(String... params) {
            // The round is read again here rather than taken from the caller, so it reflects the
            // database at the time the task runs.
            roundCursor = database.getRoundByPlaying(true);
            startPlaying(
                    database,
                    roundCursor.getId(),
                    -1);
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
            super.onPostExecute(result);
            // isClick is released before the dialog is closed; a failure to dismiss is ignored.
            isClick = false;
            try {
                if (mpPrDialog.isShowing()) {
                    mpPrDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Signs the user out. Background work wipes stored credentials, settings, history files,
     * caches and saved images; afterwards the owner player is reset and the login screen opened.
     */
    private class SignOutYourGoflAsy extends AsyncTask<String, Void, String> {
        private ProgressDialog mpPrDialog;

        @Override
        protected String doInBackground(String... params) {
            Context context = GolfTop.this;

            // Credential and confirmation fields become empty strings, FlgApiRequestHistory is set
            // to true, and LastModifiedDate is removed by storing null.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(getString(R.string.yourgolf_account_username_key), "");
            editor.putString(getString(R.string.yourgolf_account_password_key), "");
            editor.putString(getString(R.string.yourgolf_account_auth_token_key), "");
            editor.putString(getString(R.string.yourgolf_account_username_confirm_key), "");
            editor.putString(getString(R.string.yourgolf_account_password_confirm_key), "");
            editor.putBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false); // |ゲームポイント設定をOFFにする
            editor.putBoolean("FlgApiRequestHistory", true);
            editor.putString("LastModifiedDate", null);
            editor.putBoolean(getString(R.string.key_Push_Notification_conf), true);
            editor.putBoolean(getString(R.string.user_setting_no_show_golf_day_message), false);
            editor.commit();

            // clear login user before signs out
            Distance.clearUserInfo(GolfTop.this);
            // reset default clubsets
            Distance.setDefaultClub(GolfTop.this);
            // clear user history after signs out
            Distance.deleteFileFromInternal(GolfTop.this, "total_history.dat");
            // |リスト表示項目のクリア
            GolfDatabase database = GolfDatabase.getInstance(GolfTop.this);
            // The local history cache and the database data selected by the deletion flag are
            // removed before the image and round caches.
            database.deleteAllHistoryCache();
            database.deleteAllDBByFlag();
            // Clear all images when user sign out
            GalleryPreference.load(GolfTop.this, "en").clear();
            // Gallery data is kept per language, so both the English and the Japanese stores are
            // cleared.
            GalleryPreference.load(GolfTop.this, "ja").clear();

            RoundHistoryCacheStore.load(GolfTop.this).clear();

            FailLiveScorePreference preference = new FailLiveScorePreference();
            preference.clearCache(GolfTop.this);

            return null;
        }

        @Override
        protected void onPreExecute() {
            mpPrDialog = new ProgressDialog(GolfTop.this);
            mpPrDialog.setIndeterminate(true);
            mpPrDialog.setMessage(getString(R.string.msg_now_loading));
            mpPrDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The stored oob credentials are emptied on the main thread before the owner row is
            // updated.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(GolfTop.this).edit();
            editor.putString(getString(R.string.key_oob_username), "");
            editor.putString(getString(R.string.key_oob_password), "");
            editor.putBoolean(getString(R.string.key_oob_encrypted), false);
            editor.commit();
            GolfDatabase db = GolfDatabase.getInstance(GolfTop.this);
            PlayerCursor playerCursor = db.getOwner();
            // The owner keeps its names, gender and avatar, but its username becomes 'me', and its
            // server fields are set to an empty string and null.
            db.updatePlayer(playerCursor.getId(), "me",
                    playerCursor.getFirstName(), playerCursor.getLastName(),
                    playerCursor.getNickName(), playerCursor.getGender(),
                    db.getOwner().getAvatar());
            db.updatePlayerServer(db.getOwner().getId(), "", null);
            playerCursor.close();
            // The login screen is started; this screen is not finished here.
            final Intent intent = new Intent(GolfTop.this, GolfLoginAct.class);
            startActivity(intent);
            if (mpPrDialog.isShowing()) {
                mpPrDialog.dismiss();
            }
        }

    }
}
