/*
 * Runs the play-history screen: a pull-to-refresh list of rounds fetched page by page from the
 * round history API, a summary panel of total rounds, best score and average from a statistics
 * request, and period, course, category and friend filters that feed both requests. Filter choices
 * and the last shown summary live in the default SharedPreferences under keys shared with the
 * analysis screens, and readPreference, writePreference and reloadIfPeriodChange keep the fields,
 * the labels and those keys in step. Start-up runs onCreate, onCreateView (initView), then
 * onActivityCreated (initData, then loadData unless a token change already reloaded). Each
 * onResume posts a delayed runnable that handles upload results, gifts, filters and the login
 * token. Tapping a round's photo or movie action captures or picks media, downloads the round into
 * the local database when it is not stored yet, and opens the photo or movie score editor.
 */
package com.nordatra.golf.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.Dialog.MyDialog;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.CourseListAct;
import com.nordatra.golf.activity.CropImageScoreCardAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.PurchaseItemDetail;
import com.nordatra.golf.activity.RoundDetailAct;
import com.nordatra.golf.activity.SearchRound.CourseExtras9;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisAct;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.friendlist.AddFriendActivity;
import com.nordatra.golf.activity.history_detail.DialogUtil;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.movie_score_editor.MovieScoreCreationActivity;
import com.nordatra.golf.activity.movie_score_editor.util.CustomProgressDialog;
import com.nordatra.golf.activity.movie_score_editor.util.MovieScoreUtil;
import com.nordatra.golf.activity.movie_score_editor.widget.utils.utils.FileUtils;
import com.nordatra.golf.activity.photo_scorecard.PhotoScoreFrameAct;
import com.nordatra.golf.activity.reserver_plan.Object.LoadFive;
import com.nordatra.golf.activity.score_input.GetDataFromServer;
import com.nordatra.golf.adapter.AdapterFragmentHistory;
import com.nordatra.golf.cache.RoundHistoryCacheStore;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.ChoiceItem;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.ReviewStatus;
import com.nordatra.golf.domain.RoundHistoryDownloadResult;
import com.nordatra.golf.domain.RoundObj;
import com.nordatra.golf.domain.ScoreCardSummary;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.ObHistoryStaticYourGolfAPI;
import com.nordatra.golf.pref.AppPrefHashMap;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.BitmapUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.GolfUtils;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPNativeView;
import com.nordatra.golf.view.ViewAdsHolder;
import com.nordatra.golf.web.GiftListSendersAPI;
import com.nordatra.golf.web.HistoryStatisticsYourGolfAPI;
import com.nordatra.golf.web.ReviewStatusAPI;
import com.nordatra.golf.web.RoundDetailAPI;
import com.nordatra.golf.web.RoundHistoryApi;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.daasuu.mp4compose.filter.GlFilter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.repro.android.Repro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Request codes below are matched in onActivityResult, so each value must stay distinct from the
 * others and from any code the hosting activity uses for results it forwards here.
 */
@SuppressWarnings("deprecation")
public class FragmentPlayHistory extends BaseFragment implements View.OnClickListener, AdapterFragmentHistory.LoadMoreListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Log tag shared by the callbacks of the Mp4Composer listener in videoPreprocessing.
     */
    private static final String VIDEO_TAG = "Video Preprocessing message";
    /**
     * PICK_FROM_CAMERA and PICK_FROM_FILE both lead to the crop screen, which returns under
     * CROP_FROM_CAMERA; that result then opens the photo score editor for currentSelectPhotoItem.
     */
    public static final int CROP_FROM_CAMERA = 4;
    /**
     * Request code for the friend picker; on return the selection is re-read from the
     * list_selected preference rather than from the result Intent.
     */
    public static final int FLAG_FRIENDS = 1090;
    public static boolean IS_RESET_PAGE;
    public static final int PICK_FROM_CAMERA = 3;
    public static final int PICK_FROM_FILE = 5;
    public static final int PICK_VIDEO_FROM_GALLERY = 7;
    public static final int RECORD_VIDEO = 6;
    public static final int REQUEST_CODE_TO_COURSE_LIST = 14;
    public static final int REQUEST_CODE_TO_PLAY_GOLF = 16;
    public static final int REQUEST_CODE_TO_PURCHASE = 15;
    public static final int REQUEST_CODE_TO_SCORE_AGENCY = 17;
    public static final String REQUEST_SIGN_IN_FUNCTION_RECEIVER = "RequestSignInFunction";

    private String TAG = FragmentPlayHistory.class.getSimpleName() + "-golf";
    private static RoundCursor mRoundCursor;
    private AlertDialog mDialog;
    public Uri mImageCaptureUri;
    public Uri mVideoCaptureUri;
    /**
     * Refreshed from the network check on each funcResume run.
     */
    private boolean mIsOffline;
    private ProgressDialog dialogProgress;
    /**
     * Copy of the FILTER_FROM_HISTORY_DETAIL preference taken when a course broadcast arrives;
     * onResume writes that preference back to false, so only broadcasts before the next resume can
     * see it true.
     */
    private boolean isFilterFromHistoryDetail;
    FrameLayout loadingView;

    private LinearLayout lnHistoryScore, lnHistoryScoreLeft, lnHistoryScoreCenter, lnHistoryScoreRight, mHistoryScoreRight;
    private TextView tvTotalRound, tvTotalRoundExt, tvBestScore, tvAvgScore, tvAvgPut, mHistoryChoice;
    private String authentication = "";

    private String NUM = "8";
    private RecyclerView rcHistoryList;
    private AdapterFragmentHistory adapterFragmentHistory;
    View viewMain;
    /**
     * Bitmaps decoded in initData and handed to the adapter; onDestroy recycles the ones that are
     * set, so nothing may draw them after the fragment is destroyed.
     */
    private Bitmap mLiveBitmap, mLogoBitmap, mAgencyBitmap, mHeaderBitmap, mItemBitmap;
    private String mInviteToken = "";
    private static final int DIALOG_CHOOSE_PERIOD = 1;
    private ContextUtil mContextUtil;
    private ArrayAdapter<ChoiceItem> mChoiseItems;
    /**
     * Index of the selected row in mChoiseItems; persisted as ItemCheck by writePreference and
     * realigned with mCurrentPeriodItem by prepareSelectedPosition.
     */
    private int mPositionChoiceItem = 0;
    /**
     * Round chosen for a photo or movie score; it survives the camera, crop and video steps and is
     * cleared once the editor activity has been started.
     */
    private HistoryObj currentSelectPhotoItem;
    /**
     * Tell onResume which media dialog to reopen after a storage permission request; the item
     * click handlers set them as a pair so at most one is true.
     */
    private boolean showPhotoScoreDialog;
    private boolean showMovieScoreDialog;
    private GolfDatabase mDb = null;
    /**
     * Weak self reference through which GetRoundHistoryTask reaches the cache store, the filters
     * and the list methods.
     */
    private WeakReference<FragmentPlayHistory> m_context;
    private boolean firstLoad = true;
    private ContextUtil contextUtil;
    private AppBarLayout appBarLayout;
    /**
     * Bundle keys written by onSaveInstanceState and read back in onActivityCreated; renaming one
     * on a single side loses that piece of state without any error.
     */
    private String KEY_SCORE_CARD_SUMMARY = "KEY_SCORE_CARD_SUMMARY";
    private String KEY_UPDATE_VIEW_SCORE_CARD_SUMMARY = "KEY_UPDATE_VIEW_SCORE_CARD_SUMMARY";
    private String KEY_ROUND_LIST = "KEY_ROUND_LIST";
    private String KEY_UPDATE_VIEW_ROUND_LIST = "KEY_UPDATE_VIEW_ROUND_LIST";
    private String KEY_REQUEST_STATIC = "KEY_REQUEST_STATIC";
    private String KEY_UPDATE_VIEW_REQUEST_STATIC = "KEY_UPDATE_VIEW_REQUEST_STATIC";
    private String KEY_VALUE_ERROR = "KEY_VALUE_ERROR";
    private String KEY_AUTHENTICATION = "KEY_AUTHENTICATION";
    private String KEY_ROUND_API = "KEY_ROUND_API";
    private String KEY_CATEGORY_FILTER = "KEY_CATEGORY_FILTER";
    private boolean isPlayAdsWebview = false;
    /**
     * Tell loadData and funcResume that the score card summary, the statistics or the round list
     * was already fetched, so the held object is re-rendered instead of requested again;
     * checkTokenChange clears all of them.
     */
    private boolean isUpdateViewScoreCardSummary = false;
    private boolean isUpdateViewRequestStatic = false;
    private boolean isUpdateViewRoundList = false;
    /**
     * Accumulated pages of round history: a first-page load replaces it, a load-more call appends
     * to it, and the cache store is written from it.
     */
    private RoundHistoryDownloadResult obRoundHistory = new RoundHistoryDownloadResult();
    private Context context = null;
    /**
     * Last score card summary; saved as JSON in the instance state so the period list can be
     * rebuilt without a new request.
     */
    private ScoreCardSummary[] obScreCardSummary;
    private ObHistoryStaticYourGolfAPI obHistoryStaticYourGolfAPI;
    private HistoryStatisticsYourGolfAPI mHistoryStatisticsYourGolfApi;
    private String strRequestParent;
    /**
     * Static guard against opening a dialog or detail screen twice from rapid taps; dialog
     * buttons, task completion, onActivityResult and funcResume reset it.
     */
    private static boolean isClicked;
    private static FragmentPlayHistory fragmentPlayHistory;
    private boolean isLoadedRoundList = false;
    /**
     * FileProvider authority for camera output URIs; getUriForFile throws unless it matches a
     * FileProvider registered for the app.
     */
    private static final String AUTHORITY = "com.nordatra.golf.provider";

    /**
     * Local broadcast action handled by sortByPlayedCourseBroadcast, registered in
     * onActivityCreated and unregistered in onDestroy.
     */
    public static final String SORT_BY_PLAYED_COURSE_RECEIVER = "sortByPlayedCourseReceiver";

    private String specMovie = "ap1011";

    private GolfTop activity;

    private SharedPreferences preferences;

    private MyDialog myDialog;

    public static final String URL_KEY = "browser_url";

    private RoundHistoryCacheStore mRoundHistoryCacheStore;

    /**
     * Active course and period filters; a null course means all courses. Both are mirrored in
     * SharedPreferences as Gson JSON so the analysis screens and later launches see the same
     * filters.
     */
    private PlayedCourse mCurrentCourse;
    private ChoiceItem mCurrentPeriodItem;
    /**
     * Index into both categoryValue and categoryName. The statistics request skips the category
     * for index 0, while the list request skips it when categoryValue at the index is -1.
     */
    private int categoryFilterPositionArray = 0;
    /**
     * Friend filter read from the list_selected preference; only a list of exactly one player
     * turns into a player_id parameter in the requests.
     */
    private ArrayList<PlayerObj> listFriendKillApp = new ArrayList<>();
    private RelativeLayout btnPeriod, btnCourse, btnCategory, btnFriend;
    private TextView mPeriodTextView, mCourseTextView, mCategoryTextView, mFriendTextView;
    private String[] categoryValue;
    private String[] categoryName;
    private CustomDFPNativeView gamAdView;
    FrameLayout fiveAds;
    boolean isFinishPage = false;
    AlertDialog alertDialogCategory;
    /**
     * Result value that LoadDataTask and LoadDataMovieTask treat as an end without opening an
     * editor.
     */
    private int ROUND_NOT_EXISTS_ERROR = 99;
    /**
     * Runs resumeRunnable one second after each onResume; onDestroyView removes pending posts so
     * the runnable cannot touch views that are gone.
     */
    private Handler handlerResume = new Handler();
    /**
     * Delayed resume work in a fixed order: funcResume first, then a full reload and filter
     * re-read when GolfTop asked for one (clearing that request), then a token check that reloads
     * again if the login changed.
     */
    private Runnable resumeRunnable = () -> {
        funcResume();
        if (GolfTop.isReloadUpdateHistory) {
            loadData();
            reloadIfPeriodChange();
            GolfTop.isReloadUpdateHistory = false;
        }

        // start check token
        checkTokenChange();

    };


    /**
     * Builds the fragment and keeps it in a static field so getFragmentHistory can hand the same
     * instance to other code.
     */
    public static FragmentPlayHistory newInstance() {
        fragmentPlayHistory = new FragmentPlayHistory();
        return fragmentPlayHistory;
    }

    public static FragmentPlayHistory getFragmentHistory() {
        return fragmentPlayHistory;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the activity, database, cache store, preferences and dialogs. categoryValue and
        // categoryName are read at the same index everywhere, so the two string arrays must have
        // equal length and order.
        context = getActivity();
        activity = (GolfTop) getActivity();
        isPlayAdsWebview = false;
        isFinishPage = false;
        mDb = GolfDatabase.getInstance(context);
        m_context = new WeakReference<>(this);
        contextUtil = new ContextUtil(getActivity());
        dialogProgress = new ProgressDialog(getActivity());
        dialogProgress.setMessage(getResources().getString(R.string.msg_now_loading));
        mRoundHistoryCacheStore = RoundHistoryCacheStore.load(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        myDialog = new MyDialog(context);
        categoryValue = getResources().getStringArray(R.array.category_select_value);
        categoryName = getResources().getStringArray(R.array.category_select_name);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible after its view exists, the banner is refreshed and the
        // in-list ads are reloaded.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            loadGamAds();
            reloadAds();
        }
    }

    /**
     * Fallback ad slot, shown only after the banner in loadGamAds fails to load.
     */
    private void loadFiveAds() {
        fiveAds.setVisibility(View.VISIBLE);
        LoadFive loadFive = new LoadFive(context, getActivity(), Constant.HISTORY_SCORE_FIVE_SLOT_ID);
        loadFive.initFiveAds(fiveAds);
    }

    private void loadGamAds() {
        gamAdView.setVisibility(View.VISIBLE);
        // On failure the banner view is hidden and the fallback slot is loaded in its place.
        gamAdView.refreshAd(0, new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                gamAdView.setVisibility(View.GONE);
                loadFiveAds();
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (viewMain != null) {
            // The inflated view is kept in viewMain and returned on later calls, so initView and
            // the swipe helper run once per fragment instance and the list keeps its rows.
            return viewMain;
        }
        viewMain = inflater.inflate(R.layout.fragment_history, container, false);
        initView();
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_history);
        return viewMain;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        YgoLog.d(TAG, "onActivityCreated");
        obHistoryStaticYourGolfAPI = new ObHistoryStaticYourGolfAPI();
        initData();

        // When the token differs from the cached one, checkTokenChange has already reloaded
        // everything, so saved state is not restored and loadData is not run a second time.
        if (!checkTokenChange()) {
            // Restores what onSaveInstanceState wrote: flags, summary JSON, statistics JSON, token
            // and category index.
            if (savedInstanceState != null) {
                isUpdateViewRoundList = savedInstanceState.getBoolean(KEY_UPDATE_VIEW_ROUND_LIST, false);
                Gson gson = new Gson();
                obScreCardSummary = gson.fromJson(savedInstanceState.getString(KEY_SCORE_CARD_SUMMARY, null), ScoreCardSummary[].class);
                isUpdateViewScoreCardSummary = savedInstanceState.getBoolean(KEY_UPDATE_VIEW_SCORE_CARD_SUMMARY, false);
                strRequestParent = savedInstanceState.getString(KEY_REQUEST_STATIC, "");
                YgoLog.d(TAG, String.format("textStatic:on Create:  %s", strRequestParent));
                isUpdateViewRequestStatic = savedInstanceState.getBoolean(KEY_UPDATE_VIEW_REQUEST_STATIC, false);
                authentication = savedInstanceState.getString(KEY_AUTHENTICATION, "");
                isLoadedRoundList = savedInstanceState.getBoolean(KEY_ROUND_LIST, false);
                gson = new Gson();
                // Gson returns null for the empty default string, so a bundle without this key
                // leaves obHistoryStaticYourGolfAPI null.
                obHistoryStaticYourGolfAPI = gson.fromJson(savedInstanceState.getString(KEY_ROUND_API, ""), ObHistoryStaticYourGolfAPI.class);
                categoryFilterPositionArray = savedInstanceState.getInt(KEY_CATEGORY_FILTER, 0);
            } else {
                // Fresh start: take the token of the current login.
                authentication = Distance.getAuthTokenLogin(getActivity());
            }

            loadData();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(SORT_BY_PLAYED_COURSE_RECEIVER);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sortByPlayedCourseBroadcast, filter);
    }

    @Override
    public void onPause() {
        // Detaches the app bar listener added in onResume so offset changes stop toggling swipe
        // refresh while paused, and stops any running swipe spinner.
        appBarLayout.removeOnOffsetChangedListener(this);
        mSwipeRefreshHelper.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
        // Returning from a storage permission request only reopens the media dialog that was
        // pending and clears the flag; the rest of the resume work is skipped for that pass.
        if (activity.isRequestPermissionSDCard) {
            if (showPhotoScoreDialog) {
                createChooseImageDialog();
            } else if (showMovieScoreDialog) {
                createMovieScoreOptionDialog();
            }
            activity.isRequestPermissionSDCard = false;
            return;
        }

        YgoLog.d(TAG, "onResume");

        if (getUserVisibleHint() && getView() != null) {
            loadGamAds();
        }
        // A skip-reload request from GolfTop is consumed here and only releases the tap guard.
        if (GolfTop.isNotReloadPlayHistory) {
            GolfTop.isNotReloadPlayHistory = false;
            isClicked = false;
        }
        // From here on, course broadcasts write to the shared course key again.
        preferences.edit().putBoolean(Constant.FILTER_FROM_HISTORY_DETAIL, false).apply();
        handlerResume.postDelayed(resumeRunnable, 1000);
    }

    /**
     * Only list positions 3 and 7 are checked; each gets a fresh ad load when its item is a DFP_AD
     * row and its view holder is currently bound. Rows off screen have no holder and are skipped.
     */
    public void reloadAds() {
        YgoLog.d("morgan", "Reload ads");
        if (adapterFragmentHistory != null) {
            if (adapterFragmentHistory.getItemCount() > 3) {
                RecyclerView.ViewHolder holder = rcHistoryList.findViewHolderForAdapterPosition(3);
                if (adapterFragmentHistory.getListItems().get(3).getViewType() == Constant.TYPE_HISTORY.DFP_AD && holder instanceof ViewAdsHolder) {
                    ViewAdsHolder holder1 = (ViewAdsHolder) holder;
                    if (holder1 != null) {
                        holder1.loadAds();
                    }
                }
            }
            if (adapterFragmentHistory.getItemCount() > 7) {
                RecyclerView.ViewHolder holder = rcHistoryList.findViewHolderForAdapterPosition(7);
                if (adapterFragmentHistory.getListItems().get(7).getViewType() == Constant.TYPE_HISTORY.DFP_AD && holder instanceof ViewAdsHolder) {
                    ViewAdsHolder holder1 = (ViewAdsHolder) holder;
                    if (holder1 != null) {
                        holder1.loadAds();
                    }
                }
            }
        }
    }

    /**
     * Compares the cached token with the one of the current login. On a difference it adopts the
     * new token, clears every fetched-data flag, reloads list, summary, statistics and filters,
     * and returns true; otherwise it returns false and changes nothing. Example: after signing in
     * as another user, the next resume reloads the whole screen.
     */
    private boolean checkTokenChange() {
        // start check token
        if (!authentication.equals(Distance.getAuthTokenLogin(getActivity()))) {
            authentication = Distance.getAuthTokenLogin(getActivity());
            isUpdateViewScoreCardSummary = false;
            isUpdateViewRequestStatic = false;
            isUpdateViewRoundList = false;
            isLoadedRoundList = false;
            loadData();
            reloadIfPeriodChange();
            return true;
        }
        return false;
    }

    private void funcResume() {
        // Consumes upload results passed through the activity intent, then refreshes network
        // state, the gift header and the filter labels and summary from preferences.
        if (getActivity() == null || getActivity().getIntent() == null) {
            return;
        }

        isClicked = false;
        boolean isScoreUploaded = getActivity().getIntent().getBooleanExtra("is_score_uploaded", false);
        double roundType = getActivity().getIntent().getDoubleExtra("IS_ROUND_TYPE", 0);
        // Extras are removed right after reading so one upload is tracked once, not again on later
        // resumes.
        getActivity().getIntent().removeExtra("is_score_uploaded");
        getActivity().getIntent().removeExtra("IS_ROUND_TYPE");
        // A completed upload checks whether to show the store-rating prompt and tracks the upload
        // event; a round type of 1.5 or 0.5 also tracks the event suffixed 27 or 9.
        if (isScoreUploaded) {
            new CheckReviewStatusTask(this).execute();
            Utils.getRoundType(context);
            Repro.track("Score_Upload_complete");

            if (roundType == 1.5) {
                Repro.track("Score_Upload_complete27");
            } else if (roundType == 0.5) {
                Repro.track("Score_Upload_complete9");
            }
            if (roundType == 1.0 || roundType == 1.5) {
                YgoLog.d("rakuten log action ");
            }

            // start log check rakuten lottery
            checkRakutenLotteryStatus();
            // end log check rakuten lottery
        }
        HashMap<String, String> getPeriod = (HashMap<String, String>) Distance.getObjFromInternalFile(getActivity(), "total_history.dat");

        if (!NetworkUtils.isNetworkAvailable(getActivity())) { // the device is currently offline
            mIsOffline = true;

        } else {
            mIsOffline = false;
        }

        //Show Score-gift
        showScoreGift();

        readPreference();
        IS_RESET_PAGE = true;
        isClicked = false;
        // Re-renders statistics already held in memory, but only when a non-empty best score is
        // present.
        if (obHistoryStaticYourGolfAPI != null && isUpdateViewRequestStatic) {
            if (obHistoryStaticYourGolfAPI.getsBestScore() != null && !obHistoryStaticYourGolfAPI.getsBestScore().isEmpty()) {
                UpdateViewStaticRequest(obHistoryStaticYourGolfAPI);
            }
        }
    }

    /**
     * Tracks the lottery upload event at most once per month value for a login. Guests are
     * skipped. The current year and month strings are concatenated and parsed as an integer; the
     * event fires when nothing is stored yet or the current value is numerically greater than the
     * stored one, and the current value then replaces it in the per-login map.
     */
    private void checkRakutenLotteryStatus() {
        if (GuestUser.isUserGuest(activity)) return;
        String currentYear = DateUtil.getCurrentYearFormated();
        String currentMonth = DateUtil.getCurrentMonthFormated();

        String currentMonthYear = currentYear + currentMonth;

        int currentMonthInt = Integer.parseInt(currentMonthYear);
        String currentToken = Distance.getAuthTokenLogin(activity);
        YgoLog.e(TAG, "currentToken bf trim = " + currentToken);
        // The per-login map is keyed by the first ten characters of the token; shorter tokens are
        // used whole.
        if (currentToken != null && currentToken.length() > 10) {
            currentToken = currentToken.substring(0, 10);
        }
        Map<String, String> myMap = AppPrefHashMap.loadMap(currentToken, activity);
        YgoLog.e(TAG, "currentToken af trim = " + currentToken);
        String lastTimeUpdate = myMap.get("LAST_TIME_UPDATE_RAKUTEN_LOTTERY_UPLOAD_SCORE");

        if (lastTimeUpdate == null) {
            Repro.track("Score_Upload_complete_Lottery");
            myMap.put("LAST_TIME_UPDATE_RAKUTEN_LOTTERY_UPLOAD_SCORE", currentMonthYear);
            AppPrefHashMap.saveMap(currentToken, myMap, activity);
            YgoLog.e(TAG, "save first time = " + myMap);
        } else {
            int lastTimeUpdateInt = Integer.parseInt(lastTimeUpdate);

            YgoLog.e(TAG, "currentMonth " + currentMonthInt + "---- lastTimeUpdate " + lastTimeUpdateInt);

            if (currentMonthInt > lastTimeUpdateInt) {
                Repro.track("Score_Upload_complete_Lottery");

                myMap.remove("LAST_TIME_UPDATE_RAKUTEN_LOTTERY_UPLOAD_SCORE");
                myMap.put("LAST_TIME_UPDATE_RAKUTEN_LOTTERY_UPLOAD_SCORE", currentMonthYear);
                AppPrefHashMap.saveMap(currentToken, myMap, activity);
                YgoLog.e(TAG, "save next time = " + myMap);
            }
        }
    }

    /**
     * Persists the displayed summary text and the filters so readPreference can show them on the
     * next launch before any request returns.
     */
    @Override
    public void onStop() {
        YgoLog.d(TAG, "onStop");
        isPlayAdsWebview = false;
        writePreference(tvTotalRound.getText().toString(), tvBestScore.getText().toString(), tvAvgScore.getText().toString(), tvAvgPut.getText().toString());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        YgoLog.d(TAG, "onDestroy");
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sortByPlayedCourseBroadcast);

        if (mAgencyBitmap != null) {
            mAgencyBitmap.recycle();
            mAgencyBitmap = null;
        }
        if (mLogoBitmap != null) {
            mLogoBitmap.recycle();
            mLogoBitmap = null;
        }
        if (mLiveBitmap != null) {
            mLiveBitmap.recycle();
            mLiveBitmap = null;
        }
        if (mHeaderBitmap != null) {
            mHeaderBitmap.recycle();
            mHeaderBitmap = null;
        }
        if (mItemBitmap != null) {
            mItemBitmap.recycle();
            mItemBitmap = null;
        }

        MemoryExcetion.unbindDrawables(viewMain);
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending resumeRunnable so it cannot run against a destroyed view.
        handlerResume.removeCallbacks(resumeRunnable);
    }

    /**
     * INITIALIZE
     */
    private void initView() {
        // Looks up views once per inflated layout; the filter buttons and the summary icons all
        // route their clicks to onClick.
        gamAdView = viewMain.findViewById(R.id.gamAdView);
        gamAdView.setUnitId(Constant.GAM_HISTORY_SCREEN_ID);

        appBarLayout = (AppBarLayout) viewMain.findViewById(R.id.app_bar_layout);
        rcHistoryList = (RecyclerView) viewMain.findViewById(R.id.lst_history_fragment);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcHistoryList.setLayoutManager(layoutManager);
        loadingView = viewMain.findViewById(R.id.fram_loading);
        loadingView.setVisibility(View.VISIBLE);
        mHistoryChoice = (TextView) viewMain.findViewById(R.id.tv_history_choice);
        LinearLayout history_score_right = (LinearLayout) viewMain.findViewById(R.id.history_score_right);
        // A long press on the right summary block opens a chooser to send the local database file
        // by email.
        history_score_right.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ContextUtil contextUtil = new ContextUtil(getActivity().getApplicationContext());

                Intent emailIntent = contextUtil.createIntentForSendDbfileByEmail();
                startActivity(Intent.createChooser(emailIntent, getString(R.string.email_dialog_title)));

                return false;
            }
        });

        // Clicks on the score blocks are wired only when isPuma() is true; the child blocks below
        // get listeners in every build.
        if (GolfApplication.isPuma()) {
            viewMain.findViewById(R.id.history_score_right).setOnClickListener(this);
        }
        mHistoryScoreRight = (LinearLayout) viewMain.findViewById(R.id.history_score_right);


        tvTotalRound = (TextView) viewMain.findViewById(R.id.tvTotalRound);
        tvTotalRoundExt = (TextView) viewMain.findViewById(R.id.tvTotalRoundExt);
        tvBestScore = (TextView) viewMain.findViewById(R.id.tvBestScore);
        tvAvgScore = (TextView) viewMain.findViewById(R.id.tvAvgScore);
        tvAvgPut = (TextView) viewMain.findViewById(R.id.tvAvgPut);

        lnHistoryScore = (LinearLayout) viewMain.findViewById(R.id.history_score_layout);
        if (GolfApplication.isPuma()) {
            lnHistoryScore.setOnClickListener(this);
        }

        tvAvgPut.setPadding(5, 0, 0, 0);

        mCategoryTextView = viewMain.findViewById(R.id.category_analaytics_tv);
        mPeriodTextView = viewMain.findViewById(R.id.analysis_period_text_tv);
        mCourseTextView = viewMain.findViewById(R.id.analysis_course_text_tv);
        mFriendTextView = viewMain.findViewById(R.id.friend_tv);
        btnCategory = viewMain.findViewById(R.id.button_category_analaytics_tv);
        btnPeriod = viewMain.findViewById(R.id.button_analysis_period_text_tv);
        btnCourse = viewMain.findViewById(R.id.button_analysis_course_text_tv);
        btnFriend = viewMain.findViewById(R.id.button_friend_tv);
        btnPeriod.setOnClickListener(this);
        btnCourse.setOnClickListener(this);
        btnCategory.setOnClickListener(this);
        btnFriend.setOnClickListener(this);


        fiveAds = viewMain.findViewById(R.id.fiveAds);

        lnHistoryScoreLeft = (LinearLayout) viewMain.findViewById(R.id.history_child_score_left);
        lnHistoryScoreRight = (LinearLayout) viewMain.findViewById(R.id.history_score_child_right);
        lnHistoryScoreCenter = (LinearLayout) viewMain.findViewById(R.id.history_child_score_center);
        lnHistoryScoreLeft.setOnClickListener(this);
        lnHistoryScoreCenter.setOnClickListener(this);
        lnHistoryScoreRight.setOnClickListener(this);
    }

    /**
     * Copies the pending invitation token from GolfTop so GetReceiveGiftTask can send it with the
     * gift request.
     */
    private void getGiftToken() {
        if (getActivity() != null) {
            mInviteToken = ((GolfTop) getActivity()).getGiftToken();
        }
        YgoLog.i(TAG, "invitation_token " + mInviteToken);
    }

    /**
     * Decodes the logo, live label and duplicate icon at sizes given in dp times screen density;
     * at density 2.0 the 76 by 27 dp logo becomes 152 by 54 px and the 26.6 dp icon width becomes
     * 53 px after truncation. The adapter is then built with these bitmaps.
     */
    private void initData() {
        final DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        float density = displaymetrics.density;
        if (GolfApplication.isPuma()) {
            mLogoBitmap = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.gora_logo, (int) (76 * density), (int) (27 * density));
            mLiveBitmap = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.label_live, (int) (64 * density), (int) (27 * density));
        } else {
            mLogoBitmap = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.gora_logo, (int) (76 * density), (int) (27 * density));
            mLiveBitmap = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.label_live, (int) (64 * density), (int) (27 * density));
        }

        mAgencyBitmap = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.icon_duplicate, (int) (26.6 * density), (int) (27 * density));

        // Set Adapter for RecyclerView
        adapterFragmentHistory = new AdapterFragmentHistory(context, new ArrayList<HistoryObj>(), mLogoBitmap, mLiveBitmap, mAgencyBitmap, this);
        rcHistoryList.setAdapter(adapterFragmentHistory);
        mContextUtil = new ContextUtil(getActivity().getApplicationContext());

        // Period choices for the single-choice dialog; getView shows the item's label in black
        // instead of the default toString text.
        mChoiseItems = new ArrayAdapter<ChoiceItem>(context, android.R.layout.simple_list_item_single_choice) {
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getLabel());
                view.setTextColor(Color.BLACK);
                return view;
            }
        };

        mHistoryStatisticsYourGolfApi = new HistoryStatisticsYourGolfAPI(context);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        authentication = pref.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        Log.d("robin", "LOGOUT : " + preferences.getBoolean("FlgApiRequestHistory", false));
        // A pending FlgApiRequestHistory flag clears itself and wipes every stored filter and
        // summary; otherwise the stored values are shown.
        if (preferences.getBoolean("FlgApiRequestHistory", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("FlgApiRequestHistory", false);
            editor.commit();
            resetPreference();
        } else {
            readPreference();
        }

        // With nothing stored, the default history period is used so later requests always have a
        // period item.
        if (mCurrentPeriodItem == null) {
            mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(context);
        }
        mHistoryChoice.setText(mCurrentPeriodItem.getLabel());
        mPeriodTextView.setText(mCurrentPeriodItem.getLabel());
        if (mCurrentCourse != null) {
            mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());
        } else {
            mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
        }
        // A categoryValue of -1 at the index marks the all-categories entry, shown with its own
        // label.
        if (categoryValue[categoryFilterPositionArray].equals("-1")) {
            mCategoryTextView.setText(getResources().getString(R.string.fg_history_category_all));
        } else {
            mCategoryTextView.setText(categoryName[categoryFilterPositionArray]);
        }
        // Shows the first selected friend's name, or the unselected label when the list is null or
        // empty.
        listFriendKillApp = getArrayList("list_selected");
        if (listFriendKillApp == null || listFriendKillApp.size() == 0) {
            mFriendTextView.setText(getResources().getString(R.string.fg_history_friend_unselected));
        } else {
            mFriendTextView.setText(listFriendKillApp.get(0).getName());
        }

    }

    /**
     * Reads a Gson JSON list of players from default preferences; it yields null when the key is
     * missing and also, through Gson, when the stored string is empty, as resetPreference leaves
     * it.
     */
    public ArrayList<PlayerObj> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<PlayerObj>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Pulls the course, period and category that the analysis screens may have changed in the
     * shared preferences, updates the labels, then refreshes the list with a progress dialog and
     * the statistics.
     */
    private void reloadIfPeriodChange() {

        // check course filter change
        String courseItem = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM, "");
        if (!TextUtils.isEmpty(courseItem)) {
            mCurrentCourse = new Gson().fromJson(courseItem, PlayedCourse.class);
            mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());
        } else {
            mCurrentCourse = null;
            mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
        }

        // start check period filter that change
        if (mCurrentPeriodItem != null) {
            String periodItemJson = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM, "");
            YgoLog.d(TAG, "Period of playHistory: " + periodItemJson + "  Current Period: " + new Gson().toJson(mCurrentPeriodItem));

            // An empty stored period falls back to the default history period; a stored one
            // replaces the current item only when equals reports a difference.
            if (periodItemJson.equals("")) {
                mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(activity);
            } else {
                ChoiceItem choiceItem = new Gson().fromJson(periodItemJson, ChoiceItem.class);
                if (!mCurrentPeriodItem.equals(choiceItem)) {
                    YgoLog.d(TAG, "Period of playHistory: " + periodItemJson + " # Current Period: " + new Gson().toJson(mCurrentPeriodItem));
                    mCurrentPeriodItem = new Gson().fromJson(periodItemJson, ChoiceItem.class);
                }
            }
        } else {
            mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(activity);
        }

        // check category filter change
        categoryFilterPositionArray = preferences.getInt(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, 0);
        if (categoryValue[categoryFilterPositionArray].equals("-1")) {
            mCategoryTextView.setText(getResources().getString(R.string.fg_history_category_all));
        } else {
            mCategoryTextView.setText(categoryName[categoryFilterPositionArray]);
        }


        mHistoryChoice.setText(getPeriodItem(mCurrentPeriodItem.getLabel()));
        mPeriodTextView.setText(getPeriodItem(mCurrentPeriodItem.getLabel()));

        new GetRoundHistoryTask(true, false).refresh(true).execute();
        String lastMonth = mCurrentPeriodItem.getLastMonth() + "";
        String year = mCurrentPeriodItem.getYear() + "";
        new sendRequestStatisticsHistory(authentication, lastMonth, year, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Clears summary values, filter keys and the friend list and resets the in-memory period,
     * category and course; commit writes synchronously, so a read straight after sees the cleared
     * values.
     */
    private void resetPreference() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TotalRounds", "");
        editor.putString("BestScore", "");
        editor.putString("Average", "");
        editor.putString("LabelScore", "");
        editor.putString("decimal", "");
        editor.putInt("ItemCheck", 0);
        editor.putInt("SAVE_PERIOD_YEAR", -1);
        editor.putInt("SAVE_PERIOD_LAST_MONTH", -1);
        mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(context);
        categoryFilterPositionArray = 0;
        editor.putString("SAVE_COURSE_COURSE_ID", "");
        editor.putString("SAVE_COURSE_COURSE_NAME", "");
        editor.putString("SAVE_COURSE_CLUB_NAME", "");
        editor.putString("list_selected", "");
        editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM, "");
        editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM, "");
        editor.putInt(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, 0);
        mCurrentCourse = null;
        editor.commit();
    }

    /**
     * Stores the four summary strings as shown on screen (the last one is the decimal part of the
     * average) plus the selected row index and the filters as JSON.
     */
    private void writePreference(String totalRound, String bestScore, String avrScore, String decimaPoint) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TotalRounds", totalRound);
        editor.putString("BestScore", bestScore);
        editor.putString("Average", avrScore);
        editor.putString("decimal", decimaPoint);
        editor.putInt("ItemCheck", mPositionChoiceItem);

        if (mCurrentPeriodItem != null) {
            editor.putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_PERIOD_ITEM, new Gson().toJson(mCurrentPeriodItem));
        }

        if (mCurrentCourse != null) {
            editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM, new Gson().toJson(mCurrentCourse));

        } else {
            editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM, "");
        }

        editor.putInt(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, categoryFilterPositionArray);
        editor.commit();
    }

    /**
     * Applies every stored filter to both the fields and the labels, then shows the stored
     * summary. Returns false, leaving the summary views as they were, if any of the four summary
     * strings is empty, and true once all four are shown.
     */
    private Boolean readPreference() {

        // period
        String periodItem = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM, "");
        YgoLog.d(TAG, "read Preference period: " + periodItem);
        if (!periodItem.equals("")) {
            mCurrentPeriodItem = new Gson().fromJson(periodItem, ChoiceItem.class);
            mHistoryChoice.setText(getPeriodItem(mCurrentPeriodItem.getLabel()));
            mPeriodTextView.setText(getPeriodItem(mCurrentPeriodItem.getLabel()));
        }

        // course
        String courseItem = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM, "");
        if (!TextUtils.isEmpty(courseItem)) {
            YgoLog.e("alex", "readPreference 1");
            mCurrentCourse = new Gson().fromJson(courseItem, PlayedCourse.class);
            mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());
        } else {
            YgoLog.e("alex", "readPreference 2");
            mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
        }

        // category
        categoryFilterPositionArray = preferences.getInt(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, 0);
        if (categoryValue[categoryFilterPositionArray].equals("-1")) {
            mCategoryTextView.setText(getResources().getString(R.string.fg_history_category_all));
        } else {
            mCategoryTextView.setText(categoryName[categoryFilterPositionArray]);
        }

        // friend
        listFriendKillApp = getArrayList("list_selected");
        if (listFriendKillApp == null || listFriendKillApp.size() == 0) {
            mFriendTextView.setText(getResources().getString(R.string.fg_history_friend_unselected));
        } else {
            mFriendTextView.setText(listFriendKillApp.get(0).getName());
        }

        // statistical

        if ("".equals(preferences.getString("TotalRounds", "")) || "".equals(preferences.getString("BestScore", "")) || "".equals(preferences.getString("Average", "")) || "".equals(preferences.getString("decimal", ""))) { // no saved data
            return false;
        } else { // saved data exists, show it directly

            tvAvgScore.setText(preferences.getString("Average", ""));
            tvAvgPut.setText(preferences.getString("decimal", ""));
            tvBestScore.setText(preferences.getString("BestScore", ""));
            setTextTotalRound(preferences.getString("TotalRounds", ""));
            mPositionChoiceItem = preferences.getInt("ItemCheck", 0);
            return true;
        }
    }

    /**
     * Maps a stored period label in either of the two matched languages to the current locale's
     * string for three months, six months or all; other labels, such as a year, pass through, and
     * an empty or null label becomes an empty string.
     */
    private String getPeriodItem(String periodItem) {
        if (!TextUtils.isEmpty(periodItem)) {
            if (periodItem.equals("Last 3 months") || periodItem.equals("直近３ヶ月")) {
                periodItem = getString(R.string.three_month);
            } else if (periodItem.equals("Last 6 months") || periodItem.equals("直近６ヶ月")) {
                periodItem = getString(R.string.six_month);
            } else if (periodItem.equals("entire period") || periodItem.equals("全期間")) {
                periodItem = getString(R.string.all);
            }
        } else {
            periodItem = "";
        }
        return periodItem;
    }

    /**
     * Requests the score card summary for all periods. Success stores it, sets the flag and
     * rebuilds the period choices while the fragment is still added; an error clears the flag so
     * the next loadData asks again. Exceptions thrown while starting the request are swallowed.
     */
    private void createGetScoreCardSummaryRetrofit() {
        try {
            service.requestScoreCardSumary(getActivity(), authentication, "android" + GolfApplication.getVersionName(), "all", new ServiceListener<ScoreCardSummary[]>() {
                @Override
                public void onPostExecute(ScoreCardSummary[] result) {
                    YgoLog.d("FragmentPlayHistory - Drill", "-summary: " + result.toString());
                    obScreCardSummary = result;
                    isUpdateViewScoreCardSummary = true;
                    if (isAdded()) {
                        updateViewAnalysisPeriod(result);
                    }
                }

                @Override
                public void onError(Constant.ErrorServer errorServer) {
                    YgoLog.d("FragmentHistory - Drill", "-error: " + errorServer.name());
                    isUpdateViewScoreCardSummary = false;
                }

                @Override
                public void onPreExecute() {

                }

            });
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the period choices from the years in the score card summary.
     *
     * @param scoreCardSummary
     */
    protected void updateViewAnalysisPeriod(final ScoreCardSummary[] scoreCardSummary) {
        // sort for highest year to lowest year.
        final TreeSet<String> years = new TreeSet<String>(new Comparator<String>() {
            // Reversed natural order puts later years first for year strings of the same length;
            // the TreeSet also drops duplicates, so a summary key equal to the current year
            // appears once.
            @Override
            public int compare(String lhs, String rhs) {
                return rhs.compareTo(lhs);
            }
        });

        // The adapter is rebuilt from scratch on each call, so rows never accumulate across calls.
        if (!mChoiseItems.isEmpty()) {
            mChoiseItems.clear();
        }

        //add current year
        years.add("" + Calendar.getInstance().get(Calendar.YEAR));

        //add all item that exist in yourgolf.
        if (scoreCardSummary != null) {
            // A null summary, as passed from onClick, leaves only the current year and the fixed
            // rows.
            for (ScoreCardSummary item : scoreCardSummary) {
                years.add(item.getKey());
            }
        }

        // Integer.valueOf throws NumberFormatException for any key that is not a plain integer.
        for (String year : years) {
            ChoiceItem item = new ChoiceItem();
            item.setLabel(year);
            item.setYear(Integer.valueOf(year));
            mChoiseItems.add(item);
        }

        //add three months item, six months item, and all item.
        ChoiceItem threeMonthItem = new ChoiceItem();
        // Fixed choices follow the years: last three months, last six months and the whole period,
        // with lastMonth 3, 6 and 0 and the year left unset.
        threeMonthItem.setLabel(getString(R.string.three_month));
        threeMonthItem.setLastMonth(3);
        mChoiseItems.add(threeMonthItem);

        ChoiceItem sixMonthItem = new ChoiceItem();
        sixMonthItem.setLabel(getString(R.string.six_month));
        sixMonthItem.setLastMonth(6);
        mChoiseItems.add(sixMonthItem);

        ChoiceItem allItem = new ChoiceItem();
        allItem.setLabel(getString(R.string.all));
        allItem.setLastMonth(0);
        mChoiseItems.add(allItem);

        // A stored position past the end, e.g. 7 when only five rows exist, falls back to 0;
        // otherwise the position is recomputed from mCurrentPeriodItem.
        if (mPositionChoiceItem >= mChoiseItems.getCount()) {
            mPositionChoiceItem = 0;
        } else {
            prepareSelectedPosition();
        }
        mChoiseItems.notifyDataSetChanged();
    }

    private void startActivityPurchase() {
        // Opens the purchase screen for a fixed billing item; the result comes back under
        // REQUEST_CODE_TO_PURCHASE, which onActivityResult does not handle.
        Intent intent = new Intent(context, PurchaseItemDetail.class);
        intent.putExtra("KEY_BILLING_ITEM", "com.gnp.production.purchase.gn002");
        startActivityForResult(intent, REQUEST_CODE_TO_PURCHASE);
    }

    /**
     * Opens the course list with the current period. Below API 21 the activity starts it, so the
     * result reaches the activity instead of this fragment's onActivityResult.
     */
    private void startActivityCourseList() {

        int sdkVersion = android.os.Build.VERSION.SDK_INT;

        Intent intent = new Intent(context, CourseListAct.class);
        intent.putExtra("IS_FROM_ANALYSIS_KEY", false);
        intent.putExtra("PERIOD_FILTER_KEY", mCurrentPeriodItem);

        if (sdkVersion < 21) { // i.e. 5.0Lollipop
            getActivity().startActivityForResult(intent, REQUEST_CODE_TO_COURSE_LIST);
        } else {
            startActivityForResult(intent, REQUEST_CODE_TO_COURSE_LIST);
        }

    }

    /**
     * Stores flags, the summary and statistics as JSON, the token and the category index.
     * KEY_ROUND_LIST is written as true, so a restored instance reads the round list from the
     * cache store.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_UPDATE_VIEW_ROUND_LIST, isUpdateViewRoundList);
        Gson gson = new Gson();
        outState.putString(KEY_SCORE_CARD_SUMMARY, gson.toJson(obScreCardSummary));
        outState.putBoolean(KEY_UPDATE_VIEW_SCORE_CARD_SUMMARY, isUpdateViewScoreCardSummary);
        outState.putString(KEY_REQUEST_STATIC, strRequestParent);
        YgoLog.d(TAG, String.format("textStatic on save instance State: %s", strRequestParent));
        outState.putBoolean(KEY_UPDATE_VIEW_REQUEST_STATIC, isUpdateViewRequestStatic);
        outState.putString(KEY_AUTHENTICATION, authentication);
        outState.putInt(KEY_CATEGORY_FILTER, categoryFilterPositionArray);
        outState.putBoolean(KEY_ROUND_LIST, true);
        outState.putString(KEY_ROUND_API, gson.toJson(obHistoryStaticYourGolfAPI));
    }

    /**
     * GolfTop's reload flag forces a fresh list, statistics and summary and is consumed. Otherwise
     * a list already loaded comes from the cache store, falling back to a request when the cache
     * is empty, while a first load requests it; the summary is requested in both cases.
     */
    private void loadRoundList() {
        getGiftToken();
        if (GolfTop.isReloadUpdateHistory) {
            YgoLog.i("casey", "Reload history");
            reloadHistory();
            createGetScoreCardSummaryRetrofit();
            GolfTop.isReloadUpdateHistory = false;
        } else {
            try {
                if (isLoadedRoundList) {
                    RoundHistoryDownloadResult roundHistoryCache = mRoundHistoryCacheStore.get();
                    if (roundHistoryCache == null) {
                        new GetRoundHistoryTask(false, false).refresh(true).execute();
                    } else {
                        YgoLog.d(TAG, String.format("Load round list from cache: %d", roundHistoryCache.getHistories().size()));
                        // The cached copy becomes the base that load-more pages are appended to.
                        obRoundHistory = new RoundHistoryDownloadResult();
                        obRoundHistory.addListIntoList(roundHistoryCache);

                        initOrUpdateListView(roundHistoryCache);
                    }
                } else {
                    reloadHistory();
                }
                createGetScoreCardSummaryRetrofit();

            } catch (Exception e) {
                YgoLog.e("robin", "Load history cache exception", e);
            }
        }
    }

    /**
     * Loads the round list, then reuses or requests the summary and the statistics. Requests go
     * out only when a network is available; data already held is re-rendered instead.
     */
    private void loadData() {
        //region load history score card and score card summary
        loadRoundList();

        //end region
        if (!isUpdateViewScoreCardSummary) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                createGetScoreCardSummaryRetrofit();
            }
        } else {
            updateViewAnalysisPeriod(obScreCardSummary);
        }

        //region load static
        if (!isUpdateViewRequestStatic) {
            // initData sets a period item before the first call, so mCurrentPeriodItem is set on
            // this path.
            String lastMonth = mCurrentPeriodItem.getLastMonth() + "";
            String year = mCurrentPeriodItem.getYear() + "";
            if (NetworkUtils.isNetworkAvailable(context)) {
                YgoLog.d(TAG, "run sendRequestStatisticsHistory on LoadData");
                new sendRequestStatisticsHistory(authentication, lastMonth, year, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            YgoLog.d(TAG, String.format("textStatic: %s", strRequestParent));
            YgoLog.d(TAG, String.format("history static api LoadData: $s", obHistoryStaticYourGolfAPI));
            UpdateViewStaticRequest(obHistoryStaticYourGolfAPI);
        }
    }

    /**
     * Fetches page one of the list with the loading overlay, replacing the current rows, and
     * requests statistics for the current period and filters.
     */
    private void reloadHistory() {
        //region load history score card
        new GetRoundHistoryTask(false, false).refresh(true).execute();
        //end region
        String lastMonth = mCurrentPeriodItem.getLastMonth() + "";
        String year = mCurrentPeriodItem.getYear() + "";
        new sendRequestStatisticsHistory(authentication, lastMonth, year, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Show Score Gift
     */
    private void showScoreGift() {
        // Starts the gift check; its result adds or removes the list header.
        new GetReceiveGiftTask().execute();
    }

    /**
     * Releases the tap guard first, then dispatches on the request code; each branch decides
     * whether a null result Intent is acceptable.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YgoLog.d("onActivityResult", "FRAGMENT");
        isClicked = false;
        YgoLog.i("robin", "onActivityResult: requestCode:" + requestCode + " resultCode:" + resultCode);
        switch (requestCode) {
            case PICK_FROM_CAMERA:

                // Above API 29 the capture went to photoFile through the FileProvider, so the crop
                // screen gets its content URI; older versions wrote to the file URI kept in
                // mImageCaptureUri.
                if (resultCode == Activity.RESULT_OK) {

                    Intent intent = new Intent(context, CropImageScoreCardAct.class);
                    if (Build.VERSION.SDK_INT > 29) {
                        intent.putExtra("BIT_MAP_IMAGE", FileProvider.getUriForFile(context, AUTHORITY, photoFile).toString());
                    } else {
                        intent.putExtra("BIT_MAP_IMAGE", mImageCaptureUri.toString());
                    }
                    startActivityForResult(intent, CROP_FROM_CAMERA);
                }

                break;

            case CROP_FROM_CAMERA:
                // A cancelled crop returns no data and nothing happens; otherwise the cropped
                // image goes to the photo score editor for currentSelectPhotoItem.
                if (data == null) {
                    break;
                }

                YgoLog.d("jamie", "jamie - CROP_FROM_CAMERA 1 ");

                startActivityPreviewCard(data);
                break;
            // Gallery picks skip the camera step and go straight to the crop screen with the
            // picked URI.
            case PICK_FROM_FILE:
                // after selecting image from Gallery
                if (data == null) {
                    break;
                }
                YgoLog.d(TAG, "URL :" + data.getData().toString());

                // Start Crop Activity to crop the selected image
                mImageCaptureUri = data.getData();
                Intent intent = new Intent(context, CropImageScoreCardAct.class);
                intent.putExtra("BIT_MAP_IMAGE", mImageCaptureUri.toString());
                startActivityForResult(intent, CROP_FROM_CAMERA);
                break;

            case REQUEST_CODE_TO_COURSE_LIST:
                // A chosen course becomes the filter; a null extra means all courses and also
                // blanks the SAVE_COURSE keys. Both paths reload page one and the statistics.
                if (resultCode == Activity.RESULT_OK) {
                    PlayedCourse sortByPlayedCourse = data.getParcelableExtra("COURSE_FILTER_KEY");
                    if (sortByPlayedCourse != null) {
                        mCurrentCourse = sortByPlayedCourse;
                        YgoLog.i("robin", "onActivityResult: course:" + mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());

                        mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());
                        reloadHistory();
                    } else {
                        mCurrentCourse = null;

                        if (preferences == null) {
                            preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("SAVE_COURSE_COURSE_ID", "");
                        editor.putString("SAVE_COURSE_COURSE_NAME", "");
                        editor.putString("SAVE_COURSE_CLUB_NAME", "");
                        editor.commit();

                        mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
                        reloadHistory();

                    }
                }
                break;
            case PICK_VIDEO_FROM_GALLERY:
                // IO failures while reading the picked video are rethrown unchecked.
                if (data != null) {
                    try {
                        mVideoCaptureUri = data.getData();
                        handleVideoSelectFromGallery();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            // Runs only for a completed recording. The recording URI was set when the camera was opened.
            case RECORD_VIDEO:
                // handleVideoRecord checks the duration before anything is copied; an IOException
                // from it is rethrown unchecked.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        handleVideoRecord();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            // The friend picker is expected to have saved its selection under list_selected before
            // returning.
            case FLAG_FRIENDS:
                listFriendKillApp = getArrayList("list_selected");
                loadFriendText(listFriendKillApp);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Shows the player's name only when exactly one friend is selected; no selection or several
     * show the unselected label. Then refreshes the list with a progress dialog and the
     * statistics.
     */
    private void loadFriendText(ArrayList<PlayerObj> listFriendKillApp) {


        if (listFriendKillApp == null || listFriendKillApp.size() != 1) {
            mFriendTextView.setText(R.string.fg_history_friend_unselected);
        } else {
            mFriendTextView.setText(listFriendKillApp.get(0).getName());
        }
        new GetRoundHistoryTask(true, false).refresh(true).execute();
        String lastMonth = mCurrentPeriodItem.getLastMonth() + "";
        String year = mCurrentPeriodItem.getYear() + "";
        new sendRequestStatisticsHistory(authentication, lastMonth, year, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Accepts recordings of at least 3000 ms and under 60500 ms: 60400 ms passes, while 60500 ms
     * and 2999 ms show the duration alert. An accepted clip is first copied from its content URI
     * into a cache file, because the composer reads a file path.
     */
    private void handleVideoRecord() throws IOException {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(context, mVideoCaptureUri);

        // Get the duration of the video
        String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long durationMillis = Long.parseLong(durationStr);

        if (durationMillis >= 3000 && durationMillis < 60500) {
            String videoPathUri = String.valueOf(mVideoCaptureUri);
            String videoPath = null;

            try {
                videoPath = copyVideoFromContentUri(context, Uri.parse(videoPathUri));
                videoPreprocessing(context, videoPath);

            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.alert_message_when_video_not_meet_the_duration));
            builder.setPositiveButton(getString(R.string.ok), null);
            builder.setCancelable(false);
            builder.show();
        }

        mediaMetadataRetriever.release();
    }

    /**
     * Same duration range as handleVideoRecord, but the picked video is resolved to a filesystem
     * path with FileUtils.getRealPath instead of being copied.
     */
    private void handleVideoSelectFromGallery() throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(context, mVideoCaptureUri);

        // Get the duration of the video
        String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long durationMillis = Long.parseLong(durationStr);

        if (durationMillis >= 3000 && durationMillis < 60500) {
            String videoPathUri = getRealPathFromURI(mVideoCaptureUri, context);
            try {
                videoPreprocessing(context, videoPathUri);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.alert_message_when_video_not_meet_the_duration));
            builder.setPositiveButton(getString(R.string.ok), null);
            builder.setCancelable(false);
            builder.show();
        }

        mediaMetadataRetriever.release();
    }

    private String getRealPathFromURI(Uri contentUri, Context context) {
        return FileUtils.getRealPath(context, contentUri);
    }

    /**
     * Streams the content in 4096-byte chunks into a new video*.mp4 temp file in the cache
     * directory and returns its absolute path; createTempFile picks a unique name, so each call
     * leaves a new file.
     */
    public static String copyVideoFromContentUri(Context context, Uri videoUri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(videoUri);
        File tempFile = File.createTempFile("video", ".mp4", context.getCacheDir());
        OutputStream out = new FileOutputStream(tempFile);
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        out.close();
        in.close();
        return tempFile.getAbsolutePath();
    }

    /**
     * Re-encodes the video at MovieScoreUtil's movie size with aspect-fit letterboxing into the
     * temp movie path while a progress dialog is shown. Completion passes the output path to
     * startCreatingMovieScore; cancel or failure only closes the dialog.
     */
    public void videoPreprocessing(Context mContext, String videoPath) throws IOException {
        String outputFile = FileUtil.getMovieTempPath(mContext);
        GlFilter filter = new GlFilter();
        filter.setClearColor(255, 255, 255, 0);

        CustomProgressDialog progressDialog = new CustomProgressDialog(mContext);
        progressDialog.show();

        new Mp4Composer(videoPath, outputFile)
                .size(MovieScoreUtil.MovieSizeW, MovieScoreUtil.MovieSizeH)
                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                .filter(filter)
                .mute(false)
                .listener(new Mp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // The dialog update is posted to the UI thread before it touches the view.
                        getActivity().runOnUiThread(() -> progressDialog.setProgressStatus(progress));
                        YgoLog.d(VIDEO_TAG, "on progress: " + progress);
                    }

                    @Override
                    public void onCompleted() {
                        YgoLog.d(VIDEO_TAG, "onCompleted");
                        progressDialog.dismiss();
                        startCreatingMovieScore(outputFile);
                    }

                    @Override
                    public void onCanceled() {
                        YgoLog.d(VIDEO_TAG, "onCanceled");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        YgoLog.e(VIDEO_TAG, "onFailed: " + e);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onCurrentWrittenVideoTime(long timeUs) {

                    }
                })
                .start();
    }

    /**
     * Opens the photo score editor when the selected round exists in the local database, passing
     * its local round id, tee id and player ids plus the cropped image URI. When it is missing and
     * the network is up, LoadDataTask downloads it and calls this method again; offline, nothing
     * happens.
     */
    private void startActivityPreviewCard(Intent data) {


        if (currentSelectPhotoItem == null) {
            return;
        }
        String ServerRID = currentSelectPhotoItem.getId();

        if (!TextUtils.isEmpty(ServerRID)) {

            // The local round is found by the server id of the list item; a null cursor or zero
            // rows means it was never stored on this device.
            RoundCursor roundCursor = mDb.getRoundsCusorByServerID(ServerRID);
            if (roundCursor != null && roundCursor.getCount() > 0) {

                long roundID = roundCursor.getId();
                long[] playersIds = mDb.getPlayerIdsByRoundId(roundID);
                RoundCursor roundObj = mDb.getRoundWithId(roundID);
                long teeID = roundObj.getTeeId();

                Intent intent;

                intent = new Intent(context, PhotoScoreFrameAct.class);
                intent.putExtra("playing_tee_id", teeID);
                intent.putExtra("playing_round_id", roundID);
                intent.putExtra("player_ids", playersIds);
                intent.putExtra("BIT_MAP_IMAGE", data.getData().toString());
                startActivity(intent);
                currentSelectPhotoItem = null;
            } else if (activity.isNetworkAvailable()) {

                LoadDataTask loadDataTask = new LoadDataTask(activity, data);
                loadDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
            }
        } else {
            YgoLog.i(TAG, "Round id is empty");
        }
    }

    /**
     * Movie counterpart of startActivityPreviewCard: with the round stored locally it opens the
     * movie editor with the preprocessed video path, otherwise LoadDataMovieTask downloads the
     * round and calls back here.
     */
    public void startCreatingMovieScore(String outputFile) {
        if (currentSelectPhotoItem == null) {
            return;
        }
        String ServerRID = currentSelectPhotoItem.getId();
        if (!TextUtils.isEmpty(ServerRID)) {

            RoundCursor roundCursor = mDb.getRoundsCusorByServerID(ServerRID);
            if (roundCursor != null && roundCursor.getCount() > 0) {

                long roundId = roundCursor.getId();
                long[] playersIds = mDb.getPlayerIdsByRoundId(roundId);
                RoundCursor roundObj = mDb.getRoundWithId(roundId);
                long teeId = roundObj.getTeeId();

                Intent intent = new Intent(context, MovieScoreCreationActivity.class);
                intent.putExtra(Constant.VIDEO_PATH, outputFile);
                intent.putExtra("playing_tee_id", teeId);
                intent.putExtra("playing_round_id", roundId);
                intent.putExtra("player_ids", playersIds);
                startActivity(intent);
                currentSelectPhotoItem = null;
            } else if (activity.isNetworkAvailable()) {
                LoadDataMovieTask loadDataMovieTask = new LoadDataMovieTask(activity, outputFile);
                loadDataMovieTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
            }
        } else {
            YgoLog.i(TAG, "Round id is empty");
        }
    }

    /**
     * Requests the history statistics for the selected filters and shows them.
     */
    protected class sendRequestStatisticsHistory extends AsyncTask<Void, Void, ObHistoryStaticYourGolfAPI> {

        String mAuthToken;
        String mLastMonth;
        String mYear;
        String categoty = null;
        String courseId = null;
        String playerId = null;

        /**
         * Constructor for sending request statistics history
         *
         * @param auth_token
         * @param last_month
         * @param year
         * @param flg_dialog
         */
        public sendRequestStatisticsHistory(String auth_token, String last_month, String year, Boolean flg_dialog) {
            super();
            mAuthToken = auth_token;
            mLastMonth = last_month;
            mYear = year;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Summary blocks stay disabled until UpdateViewStaticRequest re-enables them with the
            // result.
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    lnHistoryScore.setEnabled(false);
                    mHistoryScoreRight.setEnabled(false);
                }
            });
        }

        @Override
        protected ObHistoryStaticYourGolfAPI doInBackground(Void... params) {
            // Filters are read when the task runs, not when it is built: the category only for a
            // non-zero index, the course id only when a course is set, and a player id only when
            // exactly one friend is selected.
            if (categoryFilterPositionArray != 0) {
                categoty = categoryValue[categoryFilterPositionArray];
            }

            if (mCurrentCourse != null) {
                courseId = mCurrentCourse.getId();
            }
            listFriendKillApp = getArrayList("list_selected");
            if (listFriendKillApp != null && listFriendKillApp.size() == 1)
                playerId = listFriendKillApp.get(0).getIdServer();

            return mHistoryStatisticsYourGolfApi.sendRequireStatisticsHistory(mAuthToken, mLastMonth, mYear, courseId, true, categoty, playerId);
        }

        @Override
        protected void onPostExecute(final ObHistoryStaticYourGolfAPI result) {

            // A result arriving after the fragment was detached is dropped.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        UpdateViewStaticRequest(result);
                    }
                });
                super.onPostExecute(result);
            }

        }

    }

    /**
     * Maps each button of the category dialog to its index in the category arrays, 0 to 5, saves
     * it and reloads; cancel closes the dialog without changing anything.
     */
    public class onDialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.category_all_btn:
                    categoryFilterPositionArray = 0;
                    break;

                case R.id.category_earnest_btn:
                    categoryFilterPositionArray = 1;
                    break;

                case R.id.category_enjoy_btn:
                    categoryFilterPositionArray = 2;
                    break;

                case R.id.category_business_btn:
                    categoryFilterPositionArray = 3;
                    break;

                case R.id.category_practice_btn:
                    categoryFilterPositionArray = 4;
                    break;

                case R.id.category_not_select_btn:
                    categoryFilterPositionArray = 5;
                    break;
                case R.id.btn_cancel_category:
                    alertDialogCategory.dismiss();
                    return;
                default:
                    break;
            }

            // The label is always taken from categoryName, including index 0, unlike initData and
            // readPreference, which use the all-categories string for a -1 value.
            mCategoryTextView.setText(categoryName[categoryFilterPositionArray]);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, categoryFilterPositionArray);
            editor.commit();

            // Reloads list and statistics with the new category before the dialog closes.
            reloadHistory();

            alertDialogCategory.dismiss();  //Hide popup
        }
    }

    /**
     * Routes clicks from the filter buttons and summary blocks; each filter tap is also tracked as
     * a Repro event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_analysis_period_text_tv:

                Repro.track("Select_History_Term");

                // The guard keeps a double tap from opening two period dialogs; the dialog's
                // buttons and cancel reset it. An empty choice list first gets the current year
                // and the fixed rows.
                if (!isClicked) {
                    isClicked = true;

                    if (mChoiseItems.isEmpty()) {
                        updateViewAnalysisPeriod(null);
                    }
                    ShowAlerDialogSpecify();
                }

                break;

            case R.id.button_category_analaytics_tv:
                Repro.track("Select_History_Caterory");
                //show dialog category
                showDialogCategory();
                break;

            case R.id.button_analysis_course_text_tv:
                Repro.track("Select_History_Course");
                startActivityCourseList();
                break;

            case R.id.button_friend_tv:
                Repro.track("Tap_History_FriendFilter");

                showListFriends();

                break;


            // clicked on icon total played rounds
            case R.id.history_child_score_left:
                myDialog.showMessage(getString(R.string.history_score_left));
                break;

            // clicked on icon total average score
            case R.id.history_child_score_center:
                myDialog.showMessage(getString(R.string.history_score_center));
                break;

            // clicked on icon best scored
            case R.id.history_score_child_right:
                // With isPuma() true this block also opens the period dialog; in every build it
                // then shows the best-score message.
                if (GolfApplication.isPuma()) {
                    if (!isClicked) {
                        isClicked = true;

                        if (mChoiseItems.isEmpty()) {
                            updateViewAnalysisPeriod(null);
                            ShowAlerDialogSpecify();
                        } else {
                            ShowAlerDialogSpecify();
                        }
                    }
                }
                myDialog.showMessage(getString(R.string.history_score_right));
                break;

            case R.id.top_edit:  //edit status
                if (!isClicked) {
                    isClicked = true;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Asks the server whether to show the store-rating prompt. The API is built in onPreExecute on
     * the UI thread with the auth token and app version headers; a failed request yields null and
     * no dialog.
     */
    private static class CheckReviewStatusTask extends AsyncTask<String, Integer, ReviewStatus> {

        private WeakReference<FragmentPlayHistory> context;
        private ContextUtil contextUtil;
        private ReviewStatusAPI api;

        public CheckReviewStatusTask(FragmentPlayHistory context) {
            this.context = new WeakReference<FragmentPlayHistory>(context);
        }


        @Override
        protected ReviewStatus doInBackground(String... params) {
            ReviewStatus result = null;
            try {
                YgoLog.i("robin", "CheckReviewStatusTask get");
                result = api.get();
            } catch (Exception e) {
                YgoLog.e("robin", "Exception when check review status", e);
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Needs the fragment still attached to reach its activity when the task starts.
            contextUtil = new ContextUtil(context.get().getActivity().getApplicationContext());
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("auth_token", contextUtil.getAuthToken());
            headers.put("app", "android" + GolfApplication.getVersionName());
            api = new ReviewStatusAPI(headers);
        }

        @Override
        protected void onPostExecute(ReviewStatus result) {
            // Only a non-null status that says to remind opens the prompt.
            if (context == null || result == null) {
                return;
            } else if (result.getShouldRemind()) {
                context.get().showReviewDialog();
            }
        }
    }

    /**
     * Non-cancelable three-button prompt sharing one PostReviewStatusTask: the first button
     * records a rating and opens the store page for this package, the second records a cancel, the
     * third opens a mail draft to the contact address without recording anything.
     */
    private void showReviewDialog() {
        PostReviewStatusTask task = new PostReviewStatusTask(context);
        final ReviewStatus mReviewStatus = new ReviewStatus();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_history_review, null);
        final AlertDialog mDialog = new AlertDialog.Builder(context).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setView(view);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(false);

        Button btnReview1 = (Button) view.findViewById(R.id.btnReview1);
        btnReview1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mReviewStatus.setAsReviewd();
                task.execute(mReviewStatus);

                //open play store
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(goToMarket);
            }
        });

        Button btnReview2 = (Button) view.findViewById(R.id.btnReview2);
        btnReview2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mReviewStatus.setAsCanceled();
                task.execute(mReviewStatus);
            }
        });

        Button btnreview3 = (Button) view.findViewById(R.id.btnReview3);
        btnreview3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                sendRequestMail(getString(R.string.mail_contact_your_golf));
            }
        });

        mDialog.show();
    }

    /**
     * Posts the chosen ReviewStatus; holds only the application context so a closed dialog does
     * not keep the activity alive. IO errors are logged only.
     */
    private static class PostReviewStatusTask extends AsyncTask<ReviewStatus, Integer, Void> {

        private Context context;
        private ContextUtil contextUtil;
        private ReviewStatusAPI api;

        public PostReviewStatusTask(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        protected Void doInBackground(ReviewStatus... params) {
            try {
                api.post(params[0]);
            } catch (IOException e) {
                YgoLog.e("PostReviewStatusTask", "", e);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            contextUtil = new ContextUtil(context);
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("auth_token", contextUtil.getAuthToken());
            headers.put("app", "android" + GolfApplication.getVersionName());
            api = new ReviewStatusAPI(headers);
        }
    }

    /**
     * Opens a mailto draft prefilled with ContextUtil's mail content; without a mail app an error
     * alert is shown.
     */
    private void sendRequestMail(String mail) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail, null));
        intent.putExtra(Intent.EXTRA_TEXT, new ContextUtil(context).getContentMail());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            AlertMessage(getString(R.string.error), getString(R.string.error_no_email_application));
        }
    }

    /**
     * Adds a downloaded page to the adapter, manages the load-more footer and the scroll position,
     * then hides whichever loading UI is up.
     */
    private void initOrUpdateListView(final RoundHistoryDownloadResult roundHistoryDownloadResult) {

        if (roundHistoryDownloadResult != null) {
            YgoLog.i(TAG, "initOrUpdateListView...");
            int lastPosition = 0;
            if (roundHistoryDownloadResult.getHistories() != null) {
                // When a footer is present it is removed first, and the count left marks where the
                // new rows start.
                if (adapterFragmentHistory != null && adapterFragmentHistory.getItemCount() > 0 && adapterFragmentHistory.isFooterView()) {
                    adapterFragmentHistory.removeFooter();
                    lastPosition = adapterFragmentHistory.getItemCount();
                }
                adapterFragmentHistory.addItems(roundHistoryDownloadResult.getHistories());
            }

            // More results put back a footer carrying the next page number; the last page removes
            // it.
            if (roundHistoryDownloadResult.hasMoreResult()) {
                int nextPage = roundHistoryDownloadResult.getPage() + 1;
                HistoryObj item = new HistoryObj();
                item.setNextPage(nextPage);
                item.setViewType(Constant.TYPE_HISTORY.FOOTER);
                adapterFragmentHistory.addFooter(item);
            } else {
                adapterFragmentHistory.removeFooter();
            }

            // After a load-more the list scrolls near the old end: with ten rows before the
            // footer, lastPosition is 10, becomes 11 while the count is larger, and the list
            // scrolls to position 9. A first load scrolls to the top.
            if (lastPosition > 0) {
                if (lastPosition < adapterFragmentHistory.getItemCount()) {
                    lastPosition++;
                }

                rcHistoryList.scrollToPosition(lastPosition - 2);
            } else {
                rcHistoryList.scrollToPosition(0);
            }
        }

        // Progress and overlay are hidden even when the result was null.
        try {
            if (dialogProgress.isShowing()) {
                dialogProgress.dismiss();
            }
        } catch (Exception ignored) {
        }

        // set invisible for FrameLayout Loading
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void resetListView() {
        adapterFragmentHistory.clear();
    }

    private void AlertMessage(String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * Linear search for the row equal to mCurrentPeriodItem; when none matches, the previous index
     * is kept.
     */
    private void prepareSelectedPosition() {
        if (mCurrentPeriodItem != null && mChoiseItems != null) {
            int size = mChoiseItems.getCount();
            for (int i = 0; i < size; i++) {
                ChoiceItem temp = mChoiseItems.getItem(i);
                if (mCurrentPeriodItem.equals(temp)) {
                    mPositionChoiceItem = i;
                    break;
                }
            }

        }
        Log.d("robin", "CreateDialog :" + mPositionChoiceItem);
    }

    /**
     * Loads one page of round history. Constructor flags pick the loading UI and whether the page
     * is appended; the chained setters choose refresh, swipe mode and page before execute.
     */
    private class GetRoundHistoryTask extends AsyncTask<Integer, Integer, RoundHistoryDownloadResult> {

        private RoundHistoryApi api;
        /**
         * When true, onPostExecute clears the list before adding the result.
         */
        private boolean refresh = false;
        /**
         * Starts at 1; only load-more calls set a later page.
         */
        private int page = 1;
        private boolean isCallSwippple = false;
        private boolean isMoreButtonClick;
        private boolean isShowDialog;

        public GetRoundHistoryTask(boolean isShowDialog, boolean isMoreButtonClick) {
            super();
            this.isMoreButtonClick = isMoreButtonClick;
            this.isShowDialog = isShowDialog;
        }

        public GetRoundHistoryTask refresh(boolean refresh) {
            this.refresh = refresh;
            return this;
        }

        public GetRoundHistoryTask callFromSwippe(boolean iscall) {
            this.isCallSwippple = iscall;
            return this;
        }

        public GetRoundHistoryTask page(int page) {
            this.page = page;
            return this;
        }

        @Override
        protected RoundHistoryDownloadResult doInBackground(Integer... params) {
            // Background thread: calls the API built in onPreExecute, then updates obRoundHistory
            // and the cache store. An exception is reported to Crashlytics and the result is
            // marked with a general error.
            RoundHistoryDownloadResult result = new RoundHistoryDownloadResult();
            try {
                Map<String, String> queryParam = new HashMap<String, String>();
                queryParam.put("page", page + "");
                result = api.get(queryParam);

                YgoLog.d(TAG, String.format("Call API- with resulf: %d", result.getHistories().size()));
                // A load-more page without an error is appended to the accumulated list and the
                // whole list is cached; other loads replace both the list and the cache with this
                // page.
                if (isMoreButtonClick && result.getErrorStatus() == null) {
                    if (result.getHistories() != null) {
                        obRoundHistory.addListIntoList(result);
                        m_context.get().mRoundHistoryCacheStore.put(obRoundHistory);
                        YgoLog.d(TAG, String.format("Call API- with Round more: %d", obRoundHistory.getHistories().size()));
                    }
                } else {
                    obRoundHistory = new RoundHistoryDownloadResult();
                    obRoundHistory.addListIntoList(result);

                    m_context.get().mRoundHistoryCacheStore.put(result);
                    YgoLog.d(TAG, String.format("Call API- with Round NEW: %d", obRoundHistory.getHistories().size()));

                }

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                result.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
            }
            return result;
        }

        /**
         * Swipe refresh shows its own spinner, so neither overlay nor dialog then; otherwise the
         * overlay for plain loads, or the progress dialog when this page is visible.
         */
        @Override
        protected void onPreExecute() {
            if (!isCallSwippple) {
                if (!isShowDialog) {
                    if (loadingView.getVisibility() == View.GONE) {
                        // set visible for FrameLayout loading
                        loadingView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (getUserVisibleHint() && !dialogProgress.isShowing()) {
                        dialogProgress.show();
                    }
                }
            }

            // Filters are sent as request headers, built on the UI thread so they match the
            // selection at start.
            Map headers = new HashMap<>();
            headers.put("auth_token", authentication);
            headers.put("app", "android" + GolfApplication.getVersionName());
            // With isPuma() false, last_month, year and the course id are sent as well.
            if (!GolfApplication.isPuma()) {
                headers.put("last_month", m_context.get().mCurrentPeriodItem.getLastMonth() + "");
                headers.put("year", m_context.get().mCurrentPeriodItem.getYear() + "");
                if (m_context.get().mCurrentCourse != null) {
                    headers.put("course_id", m_context.get().mCurrentCourse.getId());
                }
            }
            // A specific year adds from and to, the beginnings of that year and of the next one;
            // year 0 means no year range.
            if (mCurrentPeriodItem.getYear() != 0) {
                headers.put("from", AppCommonUtil.getYearBeginningInSecond(mCurrentPeriodItem.getYear()));
                headers.put("to", AppCommonUtil.getYearBeginningInSecond(mCurrentPeriodItem.getYear() + 1));
            }
            // A category of -1 means all categories and sends no header.
            if (!m_context.get().categoryValue[categoryFilterPositionArray].equals("-1")) {
                headers.put("category", m_context.get().categoryValue[categoryFilterPositionArray]);
            }

            listFriendKillApp = getArrayList("list_selected");

            if (listFriendKillApp != null && listFriendKillApp.size() == 1) {
                headers.put("player_id", listFriendKillApp.get(0).getIdServer());
            }

            api = new RoundHistoryApi(headers);
        }

        @Override
        protected void onPostExecute(final RoundHistoryDownloadResult roundHistoryDownloadResult) {
            if (!isAdded()) {
                return;
            }

            // On success a refresh clears the rows before the page is shown; on error the loading
            // UI is hidden and ContextUtil reports the status.
            if (roundHistoryDownloadResult.getErrorStatus() == null) {
                if (refresh) {
                    m_context.get().resetListView();
                }
                m_context.get().initOrUpdateListView(roundHistoryDownloadResult);

            } else {

                try {
                    if (dialogProgress.isShowing()) {
                        dialogProgress.dismiss();
                    }
                } catch (Exception ignored) {
                }
                // set invisible for FrameLayout Loading
                loadingView.setVisibility(View.GONE);
                contextUtil.handleErrorStatus(roundHistoryDownloadResult.getErrorStatus());
            }
            // After either outcome the tap guard is released and the swipe spinner stopped.
            FragmentPlayHistory.isClicked = false;
            mSwipeRefreshHelper.onPause();
        }
    }

    /**
     * After OK, returns to GolfTop with CLEAR_TOP, removing activities above it.
     */
    private void AlerMessageNetwork(String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();

                Intent intent = new Intent(context, GolfTop.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        }).show();
    }

    /**
     * Only a message equal to the success string shows numbers. The average is rounded to two
     * decimals in English locale and split at the dot: 87.456 becomes 87.46, shown as 87 and .46.
     * Invalid-token and network messages get an alert or a toast; others change nothing on screen.
     */
    public void setTextForScore(ObHistoryStaticYourGolfAPI obHistoryStaticYourGolfAPI) {
        if (obHistoryStaticYourGolfAPI.getmErrorMsg().equals(getString(R.string.success))) {
            YgoLog.d(TAG, "average: history static api: " + obHistoryStaticYourGolfAPI.getsAvgShot());
            double averageScore = Double.parseDouble(obHistoryStaticYourGolfAPI.getsAvgShot());
            String aver = String.format(Locale.ENGLISH, "%.2f", averageScore);
            YgoLog.d(TAG, "average : " + aver);
            tvAvgScore.setText(aver.split("\\.")[0]);
            tvAvgPut.setText("." + aver.split("\\.")[1]);
            tvBestScore.setText(obHistoryStaticYourGolfAPI.getsBestScore());
            setTextTotalRound(obHistoryStaticYourGolfAPI.getsTotalRound());
            isUpdateViewRequestStatic = true;
        } else {
            if (obHistoryStaticYourGolfAPI.getmErrorMsg().equals(getString(R.string.The_authentication_token_is_invalid))) {
                AlertMessage(getString(R.string.warning), getString(R.string.The_authentication_token_is_invalid));
            } else {
                if (obHistoryStaticYourGolfAPI.getmErrorMsg().equals(getString(R.string.network_erro_or_not_connet))) {
                    Utils.ToastNoNetwork(context);
                }
            }
        }

    }

    /**
     * Shows the total with one decimal only when that decimal is not zero: 12.5 shows 12 and .5,
     * while 12 formats to 12.0 and shows 12 with the decimal hidden. Empty or unparsable text
     * shows 0.
     */
    private void setTextTotalRound(String Total) {
        if (TextUtils.isEmpty(Total)) {
            tvTotalRound.setText("0");
            tvTotalRoundExt.setVisibility(View.GONE);
        } else {
            try {
                double averageRound = Double.parseDouble(Total);

                String aver = String.format(Locale.ENGLISH, "%.1f", averageRound);
                String roundExt = aver.split("\\.")[1];
                if (!roundExt.equals("0")) {
                    tvTotalRoundExt.setVisibility(View.VISIBLE);
                    tvTotalRoundExt.setText("." + roundExt);
                } else {
                    tvTotalRoundExt.setVisibility(View.GONE);
                }
                tvTotalRound.setText(aver.split("\\.")[0]);
            } catch (NumberFormatException e) {
                tvTotalRound.setText("0");
                tvTotalRoundExt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives course choices sent by local broadcast and applies them through sortByPlayedCourse.
     */
    private BroadcastReceiver sortByPlayedCourseBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PlayedCourse playedCourse = intent.getParcelableExtra("COURSE_FILTER_KEY");
            YgoLog.d(TAG, String.format("Received broadcast with played course: %s", playedCourse));
            sortByPlayedCourse(playedCourse);
        }
    };

    /**
     * Applies a broadcast course and reloads. Its JSON goes to the shared course key, or to the
     * history-only key while FILTER_FROM_HISTORY_DETAIL is set, leaving the shared filter
     * untouched. A null course clears the shared key and shows all courses.
     */
    public void sortByPlayedCourse(PlayedCourse playedCourse) {
        if (playedCourse != null) {
            mCurrentCourse = playedCourse;
            YgoLog.i("robin", "onActivityResult: course:" + mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());

            mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());

            // start save data length filter to shared preference
            isFilterFromHistoryDetail = preferences.getBoolean(Constant.FILTER_FROM_HISTORY_DETAIL, false);

            SharedPreferences.Editor editor = preferences.edit();

            if (!isFilterFromHistoryDetail) {
                editor.putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_COURSE_ITEM, new Gson().toJson(playedCourse));
                editor.apply();
            } else {
                editor.putString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, new Gson().toJson(playedCourse));
                editor.apply();
            }
            reloadHistory();
            // end save data length filter to shared preference
        } else {
            mCurrentCourse = null;

            if (preferences == null) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_COURSE_ITEM, "");
            editor.apply();

            mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
            reloadHistory();
        }
    }

    /**
     * Skips the dialog when the activity is finishing; exceptions raised while building or showing
     * it are swallowed.
     */
    private void alertMessage(String title, String messageError) {
        try {
            if (!getActivity().isFinishing()) {
                new AlertDialog.Builder(context).setCancelable(false).setTitle(title).setMessage(messageError).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Keeps the result for later re-rendering, re-enables the summary blocks that
     * sendRequestStatisticsHistory disabled, and fills the views.
     */
    private void UpdateViewStaticRequest(ObHistoryStaticYourGolfAPI result) {
        obHistoryStaticYourGolfAPI = result;
        lnHistoryScore.setEnabled(true);
        mHistoryScoreRight.setEnabled(true);
        setTextForScore(result);
    }

    /**
     * True when the name contains at least one ASCII letter anywhere: A1 gives true, 123 gives
     * false.
     */
    public boolean isAlpha(String name) {
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        if (pattern.matcher(name).find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Single-choice period dialog preselected from mCurrentPeriodItem; it can be cancelled from
     * outside only on small devices, where a choice also moves focus to OK.
     */
    private void ShowAlerDialogSpecify() {
        prepareSelectedPosition();
        AlertDialog alertDialogSpecifyHistory = new AlertDialog.Builder(getActivity(), R.style.AlertDialogHistoryTheme).setCancelable(Distance.isSmallDevice(getActivity())).setSingleChoiceItems(mChoiseItems, mPositionChoiceItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (Distance.isSmallDevice(getActivity())) {
                    // keep focus on the positive button on small devices
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                isClicked = false;
            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                final AlertDialog dialogList = (AlertDialog) dialog;
                final ListView listView = dialogList.getListView();

                // On OK the checked period becomes current and the course filter resets to all
                // courses; isPuma() builds refresh only the statistics, others reload list and
                // statistics. The period JSON is committed to the shared key.
                if (mChoiseItems.getCount() > listView.getCheckedItemPosition()) {
                    mCurrentPeriodItem = mChoiseItems.getItem(listView.getCheckedItemPosition());
                    mCurrentCourse = null;
                    if (GolfApplication.isPuma()) {
                        new sendRequestStatisticsHistory(authentication, mCurrentPeriodItem.getLastMonth() + "", mCurrentPeriodItem.getYear() + "", true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        reloadHistory();
                    }
                    mHistoryChoice.setText(mCurrentPeriodItem.getLabel());
                    mPeriodTextView.setText(mCurrentPeriodItem.getLabel());
                    mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));

                    mPositionChoiceItem = listView.getCheckedItemPosition();
                    preferences.edit().putString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_PERIOD_ITEM, new Gson().toJson(mCurrentPeriodItem)).commit();

                }
                isClicked = false;
                if (Distance.isSmallDevice(getActivity())) {
                    dialogList.getButton(AlertDialog.BUTTON_POSITIVE).clearFocus();
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.dismiss();
                isClicked = false;
            }
        }).create();
        // Gray two-pixel dividers between the period rows.
        final ListView listView = alertDialogSpecifyHistory.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(2);

        alertDialogSpecifyHistory.getWindow().setTitle(getString(R.string.menu_specify_term_title));
        alertDialogSpecifyHistory.requestWindowFeature(Window.FEATURE_LEFT_ICON);

        // Button colors are set in the show callback, once the buttons exist.
        alertDialogSpecifyHistory.setOnShowListener(new DialogInterface.OnShowListener() {
                                                        @Override
                                                        public void onShow(DialogInterface arg0) {
                                                            alertDialogSpecifyHistory.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light));
                                                            alertDialogSpecifyHistory.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light));
                                                        }
                                                    }
        );
        alertDialogSpecifyHistory.show();
    }

    /**
     * Clear all cookies.
     *
     * @param context
     */
    public void clearCookies(Context context) {

        // API 22 and later clear cookies through CookieManager and flush them to storage; older
        // versions wrap the removal in a CookieSyncManager session and sync at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            YgoLog.d(TAG, "Using clearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            YgoLog.d(TAG, "Using clearCookies code for API <" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }


    /**
     * Swipe gesture entry point from the base fragment.
     */
    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
        refreshHistory();
    }

    /**
     * Swipe variant of reloadHistory: no overlay or dialog, and the gift header is checked again.
     */
    private void refreshHistory() {
        //region load history score card
        new GetRoundHistoryTask(false, false).callFromSwippe(true).refresh(true).execute();
        //end region
        String lastMonth = mCurrentPeriodItem.getLastMonth() + "";
        String year = mCurrentPeriodItem.getYear() + "";
        new sendRequestStatisticsHistory(authentication, lastMonth, year, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        showScoreGift();
    }

    /**
     * Display message that's require signIn with yourgolf Account.
     */
    private void showRequestDialog() {
        // Sign-in prompt whose confirm opens the login screen.
        new DialogCustomRequestSignIn(context, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent loginIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(context);
                startActivity(loginIntent);
            }
        }).showDialog();
    }

    /**
     * Called from the footer with the page stored in it; appends that page with refresh off, so
     * the existing rows stay.
     */
    @Override
    public void onLoadMoreHistory(int nextPage) {
        new GetRoundHistoryTask(true, true).page(nextPage).execute();
    }

    @Override
    public void onItemClickListener(final HistoryObj ob) {
        // Opens the round detail once per tap burst: isPuma() builds use RoundDetailAct, others
        // HistoryDetailActNew, with the round's id, names, type and the whole item. A null or
        // empty course name is sent as an empty string.
        if (ob != null) {
            if (isClicked)
                return;

            isClicked = true;

            Intent intent;
            if (GolfApplication.isPuma()) {
                intent = new Intent(context, com.nordatra.golf.activity.RoundDetailAct.class);
            }
            else {
                intent = new Intent(context, HistoryDetailActNew.class);
            }
            intent.putExtra("round_id", ob.getId());
            intent.putExtra("club_name", ob.getClubName());
            intent.putExtra("round_type", ob.getRound_type());
            intent.putExtra("half_score", ob.isHalfScoreRound());
            if (!TextUtils.isEmpty(ob.getCourse_name())) {
                intent.putExtra("course_name", ob.getCourse_name());
            } else {
                intent.putExtra("course_name", "");
            }
            YgoLog.i(TAG, "click Round_id=" + ob.getId());

            intent.putExtra("play_history", ob);
            intent.putExtra("has_extra", ob.getHasExtra());
            startActivity(intent);
        }
    }

    /**
     * Swipe refresh is enabled only while the app bar is fully expanded, at offset 0, so pulling
     * on a collapsed bar scrolls instead of refreshing.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        if (i == 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onItemPhotoClickListener(HistoryObj ob) {
        // Rounds with an extra nine holes get a warning instead. Otherwise the round is remembered
        // and the photo dialog opens now, unless checkPermissionRequirement(125) returns true;
        // onResume then opens it when it finds activity.isRequestPermissionSDCard set.
        if (ob.getHasExtra()) {
            showDialogWarningExtra9();
            return;
        }
        currentSelectPhotoItem = ob;
        showPhotoScoreDialog = true;
        showMovieScoreDialog = false;
        if (!activity.checkPermissionRequirement(125)) {
            createChooseImageDialog();
        }
    }

    @Override
    public void onItemMovieScoreClickListener(HistoryObj ob) {
        // Same gate as the photo action, for the movie score options dialog.
        if (ob.getHasExtra()) {
            showDialogWarningExtra9();
            return;
        }
        currentSelectPhotoItem = ob;
        showMovieScoreDialog = true;
        showPhotoScoreDialog = false;
        if (!activity.checkPermissionRequirement(125)) {
            createMovieScoreOptionDialog();
        }
    }

    private void showDialogWarningExtra9() {
        // Plain warning; nothing else happens for rounds with an extra nine.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.extra9_add_photo_warning)).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onItemLiveScoreClickListener(HistoryObj ob) {
        // Fills the :live_id placeholder of the leaderboard URL template with the round's live id.
        openStandardBrowser(Constant.URL_LIVE_LEADERBOARD.replace(":live_id", ob.getLiveId()));
    }

    /**
     * Open a standard browser to the url passed in
     *
     * @param url
     */
    private void openStandardBrowser(String url) {
        YgoLog.i(TAG, "Url: " + url);
        // Only strings containing an http or https scheme are opened; a failure to start the
        // browser is logged.
        if (url.contains("http://") || url.contains("https://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception exp) {
                YgoLog.e(TAG, "Exception when open browser...", exp);
            }
        }
    }

    /**
     * create Alert Dialog that Choose Image From Dialog
     */
    private void createChooseImageDialog() {
        // Falls back to the activity when context is null.
        if (context == null && getActivity() != null)
            context = getActivity();
        final CharSequence[] items = {getString(R.string.title_take_image_dialog_from_camera), getString(R.string.title_take_image_dialog_from_galery), getString(R.string.cancel)};
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(getString(R.string.title_take_image_dialog));
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            /**
             * Take a picture from the camera or the gallery, or cancel
             */
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // Row 0 captures with the camera, row 1 picks from the gallery, and the remaining
                // cancel row closes the dialog.
                if (item == 0) { // If "From Camera Clicked"
                    getPictureFromCamera();
                } else if (item == 1) { // If "From Galery Clicked"
                    getPictureFromGallery();
                } else { // If "Cancel Clicked"
                    dialog.dismiss();
                }
            }
        });

        mDialog = builder.create();
        mDialog.show();
    }

    /***
     * Create Alert Dialog that choose an option for videos
     */
    private void createMovieScoreOptionDialog() {
        if (context == null && getActivity() != null)
            context = getActivity();
        final CharSequence[] items = {getString(R.string.title_record_video_from_camera),
                getString(R.string.title_select_video_from_gallery), getString(R.string.cancel)};

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            /**
             * Record a video with the camera, pick one from the gallery, or cancel
             */
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // Row 0 records with the camera, row 1 picks a video from the gallery, and the
                // cancel row closes the dialog.
                if (item == 0) { // If "From Camera Clicked"
                    recordVideoFromCamera();
                } else if (item == 1) { // If "From Galery Clicked"
                    getVideoFromGallery();
                } else { // If "Cancel Clicked"
                    dialog.dismiss();
                }
            }
        });

        mDialog = builder.create();
        mDialog.show();
    }

    String currentPhotoPath;
    private File photoFile = null;
    private File videoFile = null;

    /**
     * Creates a uniquely named JPEG_<timestamp>_*.jpg in the app's external pictures directory and
     * remembers its path in currentPhotoPath; the caller keeps the File in photoFile for the crop
     * step.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Creates a uniquely named VID_<timestamp>_*.mp4 in the app's external movies directory for
     * the camera to record into.
     */
    private File createVideoFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoFileName = "VID_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return File.createTempFile(
                videoFileName,  /* prefix */
                ".mp4",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Get image from camera
     */
    private void getPictureFromCamera() {
        // Above API 29 the capture goes to an app-owned file through FileProvider; at 29 and below
        // to a file URI in external storage.
        if (android.os.Build.VERSION.SDK_INT > 29) {

            getPictureFromCameraNew();
            return;
        }
        getPictureFromCameraOld();
    }

    /**
     * After an instruction dialog, starts the camera app recording to a FileProvider URI, asking
     * for portrait orientation and a 60-second limit; nothing starts when no camera app handles
     * the intent.
     */
    private void recordVideoFromCamera() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.content_record_video_vertically))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        if (takeVideoIntent.resolveActivity(context.getPackageManager()) != null) {
                            try {
                                videoFile = createVideoFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (videoFile != null) {
                                mVideoCaptureUri = FileProvider.getUriForFile(context, AUTHORITY, videoFile);
                                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoCaptureUri);
                            }
                            takeVideoIntent.putExtra("android.intent.extra.screenOrientation", 1);// set vertical video
                            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
                            startActivityForResult(takeVideoIntent, RECORD_VIDEO);
                        }
                    }
                }).show();
    }

    /**
     * After an instruction dialog, pins the pick intent to the first activity that can handle it;
     * with none, the OK tap does nothing.
     */
    private void getVideoFromGallery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String message = getString(R.string.content_select_video_from_gallery);
        builder.setMessage(message).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");

                final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);

                if (list.isEmpty()) {
                    return;
                }

                final ResolveInfo res = list.get(0);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                startActivityForResult(intent, PICK_VIDEO_FROM_GALLERY);
            }
        });

        builder.show();
    }

    /**
     * Get image from camera <= API 29
     */
    private void getPictureFromCameraOld() {
        // Open the camera

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Timestamped file name in the external storage root; onActivityResult hands this URI
            // to the crop screen on API 29 and below.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_golf_img_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);


            // Extra sent along with the output URI, asking the camera to also return data in the
            // result.
            intent.putExtra("return-data", true);
            startActivityForResult(intent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get image from camera by API 29+
     */
    private void getPictureFromCameraNew() {
        // Starts the camera only when an app can take the intent and the target file was created.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(context, AUTHORITY,
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);
            }
        }
    }

    /**
     * Get image from Gallery
     */
    private void getPictureFromGallery() {

        // Pins the image pick intent to the first matching activity; with none, nothing opens.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if (list.isEmpty()) {
            return;
        }
        final ResolveInfo res = list.get(0);
        intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        startActivityForResult(intent, PICK_FROM_FILE);
    }

    /**
     * Show a message that the round can not be edited
     */
    private void showDialogCanNotEdit() {
        // Shown when downloading a round returned the -999 result.
        DialogUtil.createDialogCanNotEdit(context, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * call API Server for download data for record Score which not Insert into mDatabase.
     */
    private int downloadHalfScore(RoundDetailAPI roundAPI) {

        // Fetches the half-score round by its server id and inserts it through GetDataFromServer;
        // returns 0 when the API gives nothing and 1 otherwise. Runs on a task's background
        // thread.
        String ServerRID = currentSelectPhotoItem.getId();
        HashMap<String, String> headers = new HashMap<String, String>();

        headers.put("auth_token", Distance.getAuthTokenLogin(context));
        headers.put("app", "android" + GolfApplication.getVersionName());

        HashMap<String, Object> obj = roundAPI.getSearchResultHalfRound(headers, ServerRID);

        if (obj == null) {
            return 0;
        }

        GetDataFromServer.InsertDataHalfScoreFromServer(mDb, ServerRID, obj);
        return 1;


    }

    private int downloadScore(RoundDetailAPI roundAPI) {

        // Headers carry the login token from Distance and the app version; this runs on the
        // background thread of LoadDataTask or LoadDataMovieTask.
        final HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("auth_token", Distance.getAuthTokenLogin(activity));
        headers.put("app", "android" + GolfApplication.getVersionName());
        // Returns 0 when the API returns nothing and -999 when InsertDataFromServer does.
        // Otherwise it stores the round and returns 1.
        HashMap<String, Object> obj = roundAPI.getSearchResult(headers, currentSelectPhotoItem.getId());

        if (obj == null) {
            return 0;
        }

        if (InsertDataFromServer(obj) == -999) {
            return -999;
        }
        return 1;

    }

    /**
     * Writes a downloaded round into the local database in dependency order: club, course,
     * optional extra nine course, tees, holes, then the round row and its players, each insert
     * using ids from the previous ones. Returns -999 when no tee id or no hole total was produced,
     * and 0 otherwise, including when the round object is missing.
     */
    private int InsertDataFromServer(HashMap<String, Object> obj) {
        if (obj != null) {
            ClubObj club = (ClubObj) obj.get("club");
            // club_id stays 0 when no club was sent.
            long club_id = 0;
            if (club != null) {
                club_id = mDb.insertClub(club);
            }

            Course course = (Course) obj.get("course");
            CourseExtras9 courseExtra = (CourseExtras9) obj.get("course_extra");
            RoundObj round = (RoundObj) obj.get("round");
            if (round == null) {
                return 0;
            }
            long course_id = 0;
            if (course != null) {
                course_id = mDb.insertCourse(course, club_id, club.getClubName(), round.getPlayDate());
            }

            // -1 marks no extra course; the same value is passed on to the tee, round and player
            // inserts.
            long courseExtraId = -1;
            if (courseExtra != null) {
                courseExtraId = mDb.insertCourseExtras9(courseExtra, course_id, round.getPlayDate(), GolfUtils.isHoleOut(obj));
            }

            Tee tee = (Tee) obj.get("tee");
            Tee teeExtra = (Tee) obj.get("tee_extra");
            long tee_id = 0;
            if (tee != null) {
                tee_id = mDb.insertTee(tee, course_id);
            }

            long teeExtraId = -1;
            if (teeExtra != null) {
                teeExtraId = mDb.insertTeeExtras9(teeExtra, courseExtraId);
            }

            // A tee id of 0 means the main tee could not be stored, so the round is refused with
            // -999.
            if (tee_id == 0)
                return -999;
            int m_GolfRoundId = 0;

            ArrayList holes = (ArrayList) obj.get("holes");
            ArrayList holes_extra = (ArrayList) obj.get("holes_extra");

            if (holes != null) {
                // Main holes are inserted with flag 0 and extra holes with flag 1; the two results
                // are summed and a zero total refuses the round.
                m_GolfRoundId = mDb.insertHole(holes, tee_id, 0);
            }

            if (holes_extra != null) {
                m_GolfRoundId += mDb.insertHole(holes_extra, teeExtraId, 1);
            }
            if (m_GolfRoundId == 0)
                return -999;

            String ServerID = currentSelectPhotoItem.getId();

            String weather = round.getWeather();
            int startingHole = round.getStartHole();
            // A starting hole of 1 is stored as hole_one; any other value as hole_ten.
            String startHole = startingHole == 1 ? "hole_one" : "hole_ten";
            String ServerRID = ServerID;
            long playDate = round.getPlayDate();
            long updateAt = round.getUpdateAt();

            // The round row links the stored course, tees and holes and keeps the server id
            // trimmed.
            long roundID = mDb.insertAPIRound(course_id, tee_id, courseExtraId, teeExtraId, startHole, weather, m_GolfRoundId, ServerRID.trim(), playDate, updateAt, round.getLiveEntryId(), round.getLiveId(), round.isHalfScore());
            ArrayList<PlayerObj> listPlayers = (ArrayList<PlayerObj>) obj.get("players");

            //check for arrange move current player to top to list
            if (listPlayers != null && listPlayers.size() > 1) {
                // The owner, flagged 1, is moved to the front of a multi-player list; the loop
                // breaks right after the move, so the list is not iterated again after it changed.
                for (PlayerObj item : listPlayers) {
                    if (item.getOwnner_flag() == 1) {
                        listPlayers.remove(item);
                        listPlayers.add(0, item);
                        break;
                    }
                }
            }

            // Players are stored against the new local round id and both tee ids.
            mDb.insertAPIPlayer(listPlayers, roundID, tee_id, teeExtraId);
            return 0;
        }
        return 0;

    }

    /**
     * call API Server for download data
     */
    protected class LoadDataTask extends AsyncTask<String, Object, Integer> {
        Intent intent;
        private Context ctx;
        private ProgressDialog mpPrDialog;
        private RoundDetailAPI roundAPI;
        private Intent data;

        public LoadDataTask(Context context , Intent data) {
            this.ctx = context;
            this.data = data;
            mpPrDialog = new ProgressDialog(this.ctx);
        }

        /**
         * Downloads the selected round, half-score or full, and returns 1 when it was stored, 0
         * when the API returned nothing and -999 when the insert was refused.
         */
        @Override
        protected Integer doInBackground(String... params) {
            roundAPI = new RoundDetailAPI();

            if (currentSelectPhotoItem.isHalfScoreRound()) {
                int val = downloadHalfScore(roundAPI);
                if (val == 0) {
                    return 0;
                } else {
                    if (val == -999) {
                        return -999;
                    }
                }
            } else {
                int val = downloadScore(roundAPI);
                if (val == 0) {
                    return 0;
                } else {
                    if (val == -999) {
                        return -999;
                    }
                }
            }
            roundAPI = null;
            return 1;
        }

        /**
         * Indeterminate, non-cancelable progress while downloading.
         */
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
        protected void onPostExecute(Integer result) {

            // -999 shows the cannot-edit dialog; 1 calls startActivityPreviewCard again, which now
            // finds the round locally; 0 only closes the progress.
            if (result == -999) {
                if (mpPrDialog.isShowing()) {
                    mpPrDialog.dismiss();
                }
                showDialogCanNotEdit();
                return;
            }
            if (result == ROUND_NOT_EXISTS_ERROR) {
                if (mpPrDialog.isShowing()) {
                    mpPrDialog.dismiss();
                }
                YgoLog.d("alex", "round not exist, back to previous act");
                return;
            }

            if (mpPrDialog != null && mpPrDialog.isShowing()) {
                mpPrDialog.dismiss();
            }

            if (result == 1) {
                startActivityPreviewCard(data);
            }
            roundAPI = null;
            super.onPostExecute(result);
        }
    }

    /**
     * Same download flow as LoadDataTask for the movie editor, without a progress dialog; on
     * success the preprocessed video path goes back to startCreatingMovieScore.
     */
    protected class LoadDataMovieTask extends AsyncTask<String, Object, Integer> {
        Intent intent;
        private Context ctx;
        private RoundDetailAPI roundAPI;
        private String path;

        public LoadDataMovieTask(Context context , String videoPath) {
            this.ctx = context;
            this.path = videoPath;
        }

        @Override
        protected Integer doInBackground(String... params) {
            roundAPI = new RoundDetailAPI();

            if (currentSelectPhotoItem.isHalfScoreRound()) {
                int val = downloadHalfScore(roundAPI);
                if (val == 0) {
                    return 0;
                } else {
                    if (val == -999) {
                        return -999;
                    }
                }
            } else {
                int val = downloadScore(roundAPI);
                if (val == 0) {
                    return 0;
                } else {
                    if (val == -999) {
                        return -999;
                    }
                }
            }
            roundAPI = null;
            return 1;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(Integer result) {
            if (result == -999) {
                showDialogCanNotEdit();
                return;
            }
            if (result == ROUND_NOT_EXISTS_ERROR) {
                YgoLog.d("alex", "round not exist, back to previous act");
                return;
            }

            if (result == 1) {
                startCreatingMovieScore(path);
            }
            roundAPI = null;
            super.onPostExecute(result);
        }
    }

    /**
     * Show the category filter dialog
     */
    private void showDialogCategory() {

        // Builds the category dialog; every button, cancel included, gets its own onDialogClick.
        alertDialogCategory = new AlertDialog.Builder(context).create();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filter_category, null, false);

        view.findViewById(R.id.category_all_btn).setOnClickListener(new onDialogClick());
        view.findViewById(R.id.category_earnest_btn).setOnClickListener(new onDialogClick());
        view.findViewById(R.id.category_enjoy_btn).setOnClickListener(new onDialogClick());
        view.findViewById(R.id.category_business_btn).setOnClickListener(new onDialogClick());
        view.findViewById(R.id.category_practice_btn).setOnClickListener(new onDialogClick());
        view.findViewById(R.id.category_not_select_btn).setOnClickListener(new onDialogClick());

        view.findViewById(R.id.btn_cancel_category).setOnClickListener(new onDialogClick());

        alertDialogCategory.setView(view);

        // Title removed and window background made transparent so only the inflated layout shows.
        alertDialogCategory.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogCategory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialogCategory.show();

    }

    private void showListFriends() {
        // Guests are asked to sign in; others open the friend picker with the current selection,
        // and onActivityResult reads the new one back under FLAG_FRIENDS.
        if (GuestUser.isUserGuest(context)) {
            showDialogRequestSign();
        } else {
            Intent intent;
            listFriendKillApp = getArrayList("list_selected");
            intent = new Intent(context, AddFriendActivity.class);
            intent.putExtra("player_selected", listFriendKillApp);
            startActivityForResult(intent, FLAG_FRIENDS);
        }


    }

    private void showDialogRequestSign() {
        // Sign-in prompt for guests opening the friend filter; confirm starts the login screen.
        new DialogCustomRequestSignIn(context, new DialogCustomRequestSignIn.ListenerRequestDialog() {
            @Override
            public void signInRequest() {
                Intent loginIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(context);
                startActivity(loginIntent);
            }
        }).showDialog();
    }

    /**
     * Fetches the senders of received gifts, adding the pending invitation token when one is held,
     * and clears the activity's gift token afterward. A non-empty result adds a header row built
     * from the first sender; anything else removes it.
     */
    protected class GetReceiveGiftTask extends AsyncTask<String, Object, Constant.ErrorServer> {
        ArrayList<HashMap<String, String>> hashResult = new ArrayList<HashMap<String, String>>();

        @Override
        protected Constant.ErrorServer doInBackground(String... params) {
            Constant.ErrorServer result = Constant.ErrorServer.NONE;
            try {
                // Offline, NONE is returned with an empty list, so the header is removed.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // make HTTP requests
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("auth_token", Distance.getAuthTokenLogin(context));
                    headers.put("app", "android" + GolfApplication.getVersionName());
                    if (mInviteToken != null && !mInviteToken.equals("")) {
                        headers.put("invitation_token", mInviteToken);
                    }
                    GiftListSendersAPI giftListSendersAPI = new GiftListSendersAPI();
                    hashResult = giftListSendersAPI.getListSenders(headers);
                    ((GolfTop) getActivity()).clearGiftToken();
                    result = giftListSendersAPI.getmResult();
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = Constant.ErrorServer.ERROR_GENERAL;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Constant.ErrorServer result) {

            if (isAdded()) {
                if (result == Constant.ErrorServer.NONE) {
                    if (hashResult != null && hashResult.size() > 0) {
                        String senderName;
                        // A Japanese locale orders the first sender as last name then first name;
                        // other locales the reverse.
                        if (Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA")) {
                            senderName = hashResult.get(0).get("last_name") + " " + hashResult.get(0).get("first_name");
                        } else {
                            senderName = hashResult.get(0).get("first_name") + " " + hashResult.get(0).get("last_name");
                        }
                        String messageGift = getString(R.string.play_history_message_receive_gift_1, senderName);
                        HistoryObj item = new HistoryObj();
                        item.setViewType(Constant.TYPE_HISTORY.HEADER);
                        item.setHashResult(hashResult);
                        item.setMessageGift(messageGift);
                        // The header keeps the full sender list for the adapter along with the
                        // message.
                        adapterFragmentHistory.addHeader(item);
                        YgoLog.d(TAG, "Add gift header");
                        return;
                    }
                }
                adapterFragmentHistory.removeHeader();
                YgoLog.d(TAG, "REmove gift header");
            }
        }
    }
}
