/*
 * Shows golf score statistics in one of two modes, chosen by the BUNDLE_KEY_TO_TOTAL_ANALYSIS
 * extra. In total mode the user filters by period, course and category. The activity then fetches
 * an aggregated analysis and a score-card summary from the server as HttpTask objects run by a
 * MultiTaskExecutor behind a progress dialog, and renders the result through showAnalysis. In
 * single-round mode LoadDataTask builds an AnalysisDetailV2 off the UI thread from the local
 * GolfDatabase, summing per-hole counters held in instance fields, and then calls two statistics
 * APIs for that round's course. Filter choices are kept in the default SharedPreferences unless
 * the screen was opened from a history detail. Scroll events drive speedometer and scale
 * animations, and the banner ads follow the activity lifecycle.
 */
package com.nordatra.golf.activity.detail_analysis;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.CourseListAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.TotalScoreCursor;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.ChoiceItem;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.ScoreCardSummary;
import com.nordatra.golf.object.ObHistoryAnalysisAvgAPI;
import com.nordatra.golf.object.ObHistoryStaticYourGolfAPI;
import com.nordatra.golf.parser.ScoreAnalysisParser;
import com.nordatra.golf.parser.ScoreCardSummaryParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.SpeedometerView;
import com.nordatra.golf.view.badgeview.ImageBadgeView;
import com.nordatra.golf.web.HistoryStatisticsAnalysisAvgAPI;
import com.nordatra.golf.web.HistoryStatisticsYourGolfAPI;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.apache.http.HttpResponse;

/**
 * Listens to its own clicks (filter bar, menu, go-to-top and top edit button) and to scroll
 * changes of the main NestedScrollView, which trigger the visibility-based animations.
 */
public class AuTotalAnalysisAct extends BaseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Boolean extra. True selects the server-backed total mode. False or absent selects
     * single-round mode, which reads player_ids, playing_round_id, playing_tee_id and
     * playing_tee_id_extras9 from the same extras.
     */
    public static final String BUNDLE_KEY_TO_TOTAL_ANALYSIS = "BUNDLE_KEY_TO_TOTAL_ANALYSIS";

    /**
     * Read only in total mode. When true, the course comes from the "playing_course_json" extra
     * instead of preferences, and period, course and category changes are neither saved to
     * preferences nor flagged to GolfTop for reload.
     */
    public static final String BUNDLE_KEY_TO_TOTAL_ANALYSIS_FROM_HISTORY_DETAIL = "BUNDLE_KEY_TO_TOTAL_ANALYSIS_FROM_HISTORY_DETAIL";

    /**
     * When this extra is true, onCreate finishes its setup and then forwards straight to the list
     * screen through moveToAnalysisListView.
     */
    public static final String BUNDLE_KEY_TO_TOTAL_ANALYSIS_ROUND = "BUNDLE_KEY_TO_TOTAL_ANALYSIS_ROUND";

    /**
     * Instance-state key for mCurrentPeriodItem. It is read both in onCreate and in
     * onRestoreInstanceState, and only when the field is still null.
     */
    private static final String SAVE_BUNDLE_PERIOD_ITEM = "SAVE_BUNDLE_PERIOD_ITEM";

    /**
     * Instance-state key for mCurrentCourse, restored under the same null-only rule as the period.
     */
    private static final String SAVE_BUNDLE_COURSE_ITEM = "SAVE_BUNDLE_COURSE_ITEM";

    /**
     * Request code for the ScoreAnalysis and TotalAnalysis_St2New screens. RESULT_OK from them
     * finishes this activity; any other result may reload the data.
     */
    public static final int REQUEST_CODE_TO_SWITCH_DESIGN = 12;

    /**
     * Request code for CourseListAct. The result carries COURSE_FILTER_KEY, and a null course
     * there means all courses.
     */
    public static final int REQUEST_CODE_TO_COURSE_LIST = 14;
    public static final int REQUEST_CODE_TO_PURCHASE = 15;
    /**
     * On RESULT_OK, onActivityResult rereads the login token and refetches both the analysis and
     * the period summary.
     */
    public static final int REQUEST_SIGN_IN = 16;

    /**
     * Used only on the single-round path: by fetchDataFromDatabase and the helpers it calls, all
     * on LoadDataTask's worker thread.
     */
    private GolfDatabase mDb;

    private TextView mPeriodTextView, mCourseTextView, mCategoryTextView;

    /**
     * Period choices. Created only in total mode and rebuilt by updateAnalysisPeriod: years in
     * descending order, then 3 months, 6 months and all. showFilterPeriodDialog turns each entry
     * into a button.
     */
    private ArrayAdapter<ChoiceItem> mChooseItems;

    /**
     * Index of mCurrentPeriodItem inside mChooseItems as found by prepareSelectedPosition. It
     * keeps its previous value when no entry matches.
     */
    private int mPositionChoiceItem = 0;

    /**
     * Selected period. Its year and last-month values become the year, last_month, from and to
     * query parameters; when null, createGetAnalysisTask substitutes ChoiceItem.createDefaultItem.
     */
    private ChoiceItem mCurrentPeriodItem;

    /**
     * Selected course filter. A null course or one with an empty id means all courses, and no
     * course_ext_id is sent.
     */
    private PlayedCourse mCurrentCourse;

    private boolean isTotalAnalysis = false;

    private boolean isTotalAnalysisFromHistoryDetail = false;

    /**
     * Ad views found by loadAdViews. onResume, onPause and onDestroy loop over this list, so a
     * view whose lookup failed receives no lifecycle calls.
     */
    private ArrayList<AdView> ads = new ArrayList<AdView>();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the two filter fields so that a recreated activity keeps the period and course the
        // user last chose.
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVE_BUNDLE_PERIOD_ITEM, mCurrentPeriodItem);
        outState.putParcelable(SAVE_BUNDLE_COURSE_ITEM, mCurrentCourse);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This callback runs after onCreate, which has already restored or defaulted both fields.
        // The null checks therefore keep those values and only fill gaps.
        super.onRestoreInstanceState(savedInstanceState);
        if (mCurrentPeriodItem == null)
            mCurrentPeriodItem = savedInstanceState.getParcelable(SAVE_BUNDLE_PERIOD_ITEM);
        if (mCurrentCourse == null)
            mCurrentCourse = savedInstanceState.getParcelable(SAVE_BUNDLE_COURSE_ITEM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the following steps matters: the token and preferences come first, the
        // category arrays must exist before any createGetAnalysisTask call indexes them, and
        // setContentView must come before any view lookup.
        super.onCreate(savedInstanceState);

        // Stored so that onResume and onActivityResult can compare it with the current login token
        // and refetch when the user has changed.
        authToken = Distance.getAuthTokenLogin(AuTotalAnalysisAct.this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            isTotalAnalysis = b.getBoolean(AuTotalAnalysisAct.BUNDLE_KEY_TO_TOTAL_ANALYSIS, false);
        }

        // Restoring here, and not only in onRestoreInstanceState, makes the saved period win over
        // the preferences fallback applied further down.
        if (savedInstanceState != null) {
            if (mCurrentPeriodItem == null)
                mCurrentPeriodItem = savedInstanceState.getParcelable(SAVE_BUNDLE_PERIOD_ITEM);
            if (mCurrentCourse == null)
                mCurrentCourse = savedInstanceState.getParcelable(SAVE_BUNDLE_COURSE_ITEM);
        }

        isHalfScore = getIntent().getBooleanExtra("half_score", false);
        // Parallel arrays indexed by categoryFilterIndex. A value of "-1" means all categories, in
        // which case the request gets no category parameter.
        categoryValue = getResources().getStringArray(R.array.category_select_value);
        categoryName = getResources().getStringArray(R.array.category_select_name);
        setContentView(R.layout.total_analysis_au);

        // The selected state of both toggle views mirrors the booleans stored under
        // Constant.T15_STATUS and Constant.T05_STATUS, and the selected state picks each label.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        t1 = findView(R.id.t1);
        t2 = findView(R.id.t2);
        t1.setSelected(sharedPref.getBoolean(Constant.T15_STATUS, false));
        t2.setSelected(sharedPref.getBoolean(Constant.T05_STATUS, false));

        if (t1.isSelected()) {
            t1.setText(R.string.t1_on);
        } else {
            t1.setText(R.string.t1_of);
        }

        if (t2.isSelected()) {
            t2.setText(R.string.t2_on);
        } else {
            t2.setText(R.string.t2_of);
        }

        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the state and relabels the view. commit writes the preference
                // synchronously before the analysis request is rebuilt and queued.
                t1.setSelected(!t1.isSelected());
                t1.setText(t1.isSelected() ? getText(R.string.t1_on) : getText(R.string.t1_of));
                sharedPref.edit().putBoolean(Constant.T15_STATUS, t1.isSelected()).commit();

                // force reload total-score upon tap on 1.5
                YgoLog.e("#20589", "onClicked 1.5. Total score reload...");
                // Only the analysis task is rerun here; the period summary is not refetched.
                callWebAPI(createGetAnalysisTask());
            }
        });

        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t2.setSelected(!t2.isSelected());
                t2.setText(t2.isSelected() ? getText(R.string.t2_on) : getText(R.string.t2_of));
                sharedPref.edit().putBoolean(Constant.T05_STATUS, t2.isSelected()).commit();

                // force reload total-score upon tap on 0.5
                YgoLog.e("#20589", "onClicked 0.5. Total score reload...");

                YgoLog.e("#20589", "onClicked 0.5. Total score reload...");
                // Rebuilds the analysis request with the current period, category and course,
                // exactly as for the other toggle.
                callWebAPI(createGetAnalysisTask());
            }
        });

        // The shared database instance, used only when LoadDataTask runs.
        mDb = GolfDatabase.getInstance(this);

        // Sets up the common header with the analysis title. The menu button is routed to onClick,
        // which performs back navigation.
        Distance.SetHeader(this, true, true, getString(R.string.analysis_title));
        findViewById(R.id.btMenu).setOnClickListener(this);
        findViewById(R.id.analysis_filter_item_course).setOnClickListener(this);
        findViewById(R.id.analysis_filter_item_period).setOnClickListener(this);
        findViewById(R.id.analysis_filter_item_category).setOnClickListener(this);

        SharedPreferences sp = preferences;
        // The saved course JSON from preferences, or an empty string when nothing is saved. In
        // history-detail mode it is replaced by the course passed in the extras.
        String dataSaveCourse = sp.getString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_COURSE_ITEM, "");

        // Total mode hides the single-round group and shows the filter bar with its period, course
        // and category labels.
        if (isTotalAnalysis) {
            findViewById(R.id.analysis_group_2).setVisibility(View.GONE);

            View filterItem = findViewById(R.id.analysis_filter_item);
            // On small devices these explicit focus links let key navigation move between the
            // filter bar, the menu button and the top edit button.
            if (Distance.isSmallDevice(this)) {
                filterItem.setFocusable(true);
                filterItem.setNextFocusLeftId(R.id.btMenu);
                filterItem.setNextFocusRightId(R.id.top_edit);
                filterItem.setNextFocusUpId(R.id.top_edit);
                View scrollView = findViewById(R.id.scrollView);
                scrollView.setNextFocusLeftId(R.id.btMenu);
                scrollView.setNextFocusRightId(R.id.top_edit);
            }

            mPeriodTextView = (TextView)findViewById(R.id.analysis_period_text_tv);
            // Period order of precedence: saved instance state, then JSON stored in preferences,
            // then ChoiceItem.createDefaultItemForHistory. JSON that parses to null also falls
            // back to the default.
            if(mCurrentPeriodItem == null){
                String dataSave = sp.getString(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_PERIOD_ITEM, "");
                if(!dataSave.equals("")){
                    mCurrentPeriodItem = new Gson().fromJson(dataSave, ChoiceItem.class);
                    if(mCurrentPeriodItem == null)
                        mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(AuTotalAnalysisAct.this);
                }else{
                    mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(AuTotalAnalysisAct.this);
                }
            }
            showPeriodTime();

            mCourseTextView = (TextView)findViewById(R.id.analysis_course_text_tv);

            // isTotalAnalysis can only be true when the extras bundle exists, so b is non-null
            // here.
            isTotalAnalysisFromHistoryDetail = b.getBoolean(AuTotalAnalysisAct.BUNDLE_KEY_TO_TOTAL_ANALYSIS_FROM_HISTORY_DETAIL, false);

            if(isTotalAnalysisFromHistoryDetail) {
                // If this extra is missing, getString returns null and TextUtils.isEmpty treats it
                // as no course, so the label shows all courses.
                dataSaveCourse = b.getString("playing_course_json");
            }

            if(!TextUtils.isEmpty(dataSaveCourse)){
                // The label is the club name and course name joined by a space. The same format is
                // reapplied whenever an analysis response arrives.
                mCurrentCourse = new Gson().fromJson(dataSaveCourse, PlayedCourse.class);
                mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());
            }
            else{
                mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
            }

            mCategoryTextView = (TextView)findViewById(R.id.analysis_category_text_tv);
            // The stored index, default 0, selects the entry in both categoryValue and
            // categoryName.
            categoryFilterIndex = sp.getInt(AuTotalAnalysisAct.KEY_SHARE_PREFERENCE_CATEGORY_ITEM, 0);
            if (categoryValue[categoryFilterIndex].equals("-1")) {
                mCategoryTextView.setText(getResources().getString(R.string.fg_history_category_all));
            } else {
                mCategoryTextView.setText(categoryName[categoryFilterIndex]);
            }
        } else {
            // Single-round mode hides the filter bar, group 1 and the go-to-top button, shows
            // group 2, and retitles the total-score heading.
            findViewById(R.id.analysis_filter_item).setVisibility(View.GONE);
            findViewById(R.id.analysis_group_1).setVisibility(View.GONE);
            findViewById(R.id.au_analysis_goto_top_button).setVisibility(View.GONE);
            findViewById(R.id.analysis_group_2).setVisibility(View.VISIBLE);

            TextView title_1 = (TextView)findViewById(R.id.analysis_avg_total_score_title_1_tv);
            title_1.setText(getString(R.string.au_analysis_total_score_text_1));
            if (Distance.isSmallDevice(this)) {
                View scrollView = findViewById(R.id.scrollView);
                scrollView.setNextFocusLeftId(R.id.btMenu);
                scrollView.setNextFocusRightId(R.id.top_edit);
            }
        }

        // The top edit button switches to the list-style analysis screen through
        // moveToAnalysisListView. Its badge is set to 0.
        mRightButton = (ImageBadgeView) findViewById(R.id.top_edit);
        mRightButton.setOnClickListener(this);
        mRightButton.setBadgeValue(0);
        if (isTotalAnalysis) {
            // mContextUtil exists only in total mode; the HTTP error listeners use it to report
            // server errors.
            mContextUtil = new ContextUtil(getApplicationContext());
            // The adapter's getView shows each ChoiceItem's label in black. Its main role here is
            // to hold the period list that showFilterPeriodDialog reads.
            mChooseItems = new ArrayAdapter<ChoiceItem>(AuTotalAnalysisAct.this, android.R.layout.simple_list_item_single_choice) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView cb = (TextView) super.getView(position, convertView, parent);
                    cb.setText(getItem(position).getLabel());
                    cb.setTextColor(Color.BLACK);
                    return cb;
                }

            };
            // Seeding with null puts the current year and the fixed 3-month, 6-month and all
            // entries in place, so the period dialog works even if the summary request fails.
            updateAnalysisPeriod(null);
            // Starts the analysis and the score-card summary requests together under one progress
            // dialog.
            fetchInitialData();

        } else {
            // load data from local DB
            new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
        }

        findViewById(R.id.au_analysis_goto_top_button).setOnClickListener(this);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(this);
        // Fills mScrollBounds once. Later getLocalVisibleRect calls overwrite the same Rect on
        // every visibility check.
        scrollView.getHitRect(mScrollBounds);
        // Reset here and set again each time an analysis response arrives, according to whether a
        // single course was filtered.
        is1Course = false;

        // Checked after all views and listeners are set up, so returning from the list screen
        // finds this activity fully initialised.
        if (b != null && b.getBoolean(AuTotalAnalysisAct.BUNDLE_KEY_TO_TOTAL_ANALYSIS_ROUND,false)) {
            moveToAnalysisListView();
        }

        loadAdViews();

        // Sends the screen-view event to Repro on each creation.
        Repro.track("Display_Analysis_Graph");


        profileHeaderLayout = findViewById(R.id.profile_header_layout);
        // Tapping the profile header opens ProfileActivity. onResume reloads the header's image
        // and name when the user comes back.
        profileHeaderLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AuTotalAnalysisAct.this, ProfileActivity.class);
                AuTotalAnalysisAct.this.startActivity(i);
            }
        });
    }

    /**
     * Loads the banner ads, or hides them all on JCOM devices.
     */
    private void loadAdViews() {
        // When Distance.isJcomDevice returns true, every ad slot is hidden and nothing is loaded,
        // so ads stays empty.
        if (Distance.isJcomDevice()) {
            hideAllDFP();
        } else {
            String packageName = getPackageName();
            // Slot ids adView1 to adView6 are resolved by name at run time. If a lookup or cast
            // throws, the exception is logged, that slot is skipped and it is never added to ads.
            for (int i = 1; i < 7; i++) {
                try {
                    final AdView adView = (AdView) findViewById(getResources().getIdentifier("adView" + i,"id", packageName));
                    // Each slot stays hidden until onAdLoaded makes it visible; a failed load
                    // hides it again.
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            adView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            adView.setVisibility(View.VISIBLE);
                        }
                    });
                    // Starting hidden keeps an empty slot from taking layout space while the
                    // request is in flight.
                    adView.setVisibility(View.GONE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    ads.add(adView);
                } catch (Exception ex) {
                    YgoLog.e("loadAds", "Exception at " + i, ex);
                }
            }
            // The seventh ad is wrapped in CustomDFPView. Its inner view is added to ads so that
            // it receives the same resume, pause and destroy calls.
            CustomDFPView adCustomDFP = findViewById(R.id.adView);
            ads.add(adCustomDFP.getmPublisherAdView());
        }
    }

    /**
     * Hides every ad view.
     */
    private void hideAllDFP() {
        // Uses the same adView1 to adView6 naming as loadAdViews. A failed lookup is logged and
        // skipped, and the wrapped ad with id adView is hidden last.
        String packageName = getPackageName();
        for (int i = 1; i < 7; i++) {
            try {
                findViewById(getResources().getIdentifier("adView" + i,"id", packageName)).setVisibility(View.GONE);
            } catch (Exception ex) {
                YgoLog.e("hideAds", "Exception at " + i, ex);
            }
        }
        findViewById(R.id.adView).setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    <T> T findView(int id) {
        return (T) findViewById(id);
    }

    private void fetchInitialData() {
        // The two tasks are independent. The analysis result goes to showAnalysis and the summary
        // goes to updateAnalysisPeriod, each through its own success listener.
        List<Task> asyncTasks = new ArrayList<>();
        asyncTasks.add(createGetAnalysisTask());
        asyncTasks.add(createGetScoreCardSummaryTask());
        callWebAPI(asyncTasks);
    }

    private void callWebAPI(List<Task> asyncTasks) {
        // When the network is unavailable the user only sees a message; nothing is queued or
        // retried.
        if (isNetworkAvailable()) {
            final ProgressDialog pg = createProgressDialog();
            // The task count is passed as MultiTaskExecutor's second argument. Results arrive
            // through each task's listeners, which post to the UI thread.
            final int parallelTaskCount = asyncTasks.size();

            new MultiTaskExecutor(asyncTasks, parallelTaskCount) {
                @Override
                protected void onPreExecute() {
                    // The dialog appears before the tasks start and is dismissed when the executor
                    // finishes. Because it cannot be cancelled, the screen is blocked until then.
                    pg.show();
                }

                @Override
                protected void onPostExecute(Void result) {
                    pg.dismiss();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
        } else {
            notifyMessage(R.string.network_erro_or_not_connet);
        }
    }

    private void callWebAPI(Task asyncTask) {
        // Wraps a single task in a list so that it shares the same network check and progress
        // dialog.
        List<Task> asyncTasks = new ArrayList<>();
        asyncTasks.add(asyncTask);
        callWebAPI(asyncTasks);
    }

    private ProgressDialog createProgressDialog() {
        final ProgressDialog pg = new ProgressDialog(AuTotalAnalysisAct.this);
        // Indeterminate and not cancellable, so back presses cannot dismiss it while requests run.
        pg.setIndeterminate(true);
        pg.setCancelable(false);
        pg.setMessage(getString(R.string.msg_now_loading));
        return pg;
    }

    private HttpTask createGetScoreCardSummaryTask() {
        // Summary endpoint: auth token, app version, and a fixed round_type of "1,0.5,1.5". The
        // analysis request instead takes its round_type from Utils.getRoundType.
        String url = Uri.parse(Constant.URL_V1_SCORE_CARDS + "/summary.json").buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("app", "android" + GolfApplication.getVersionName())
                .appendQueryParameter("round_type", "1,0.5,1.5")
                .toString();

        YgoLog.d("DevA", "DevA - createGetScoreCardSummaryTask " + url);

        HttpTask task = new HttpTaskProducer(url).produceTaskForGet();
        task.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse res) {
                try {
                    // Parsing runs on the worker thread and only the list rebuild is posted to the
                    // UI thread. If parsing throws, the exception is logged and the period list
                    // keeps its seeded entries.
                    final List<ScoreCardSummary> result = ScoreCardSummaryParser.parse(res);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateAnalysisPeriod(result);
                        }
                    });
                } catch (Exception e) {
                    YgoLog.e("DevB", "parse error on ScoreCardSummaryParser", e);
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

    private HttpTask createGetAnalysisTask() {
        // Falls back to createDefaultItem here, whereas onCreate uses createDefaultItemForHistory
        // when nothing is saved.
        if (mCurrentPeriodItem == null)
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();
        YgoLog.e("DevA","DevA mCurrentPeriodItem" + mCurrentPeriodItem.getYear());
        // The base query carries the token, app version, selected year and last-month count,
        // device language, and round type. The filters below are appended only when they are set.
        Uri.Builder builder = Uri.parse(Constant.URL_SCORE_ANALYSIS_V2).buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("app", "android" + GolfApplication.getVersionName())
                .appendQueryParameter("year", mCurrentPeriodItem.getYear() + "")
                .appendQueryParameter("last_month", mCurrentPeriodItem.getLastMonth() + "")
                .appendQueryParameter("language", Locale.getDefault().getLanguage())
                .appendQueryParameter("round_type", Utils.getRoundType(this));
        // Category "-1" means all categories, so the parameter is left out entirely.
        if (!categoryValue[categoryFilterIndex].equals("-1")) {
            builder.appendQueryParameter("category", categoryValue[categoryFilterIndex]);
        }
        // A non-zero year limits the range to [start of that year, start of the next year) in
        // seconds. For year Y, from is the start of Y and to is the start of Y+1. Month-based
        // items leave the year at 0 and send no range.
        if (mCurrentPeriodItem.getYear() != 0) {
            builder.appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(mCurrentPeriodItem.getYear()))
                    .appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(mCurrentPeriodItem.getYear() + 1));
        }
        // A course with a null or empty id sends no course_ext_id and so counts as all courses.
        if (mCurrentCourse != null && !TextUtils.isEmpty(mCurrentCourse.getId())) {
            builder.appendQueryParameter("course_ext_id", mCurrentCourse.getId());
        }

        YgoLog.e("#20589", "createGetAnalysisTask - " + builder.toString());

        HttpTask task = new HttpTaskProducer(builder.toString()).produceTaskForGet();
        task.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse res) {
                try {
                    final AnalysisDetailV2 result = ScoreAnalysisParser.parseAnalysisV2(res);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The label and is1Course reflect mCurrentCourse when the response is
                            // delivered, not when the request was built.
                            if (mCurrentCourse != null && !TextUtils.isEmpty(mCurrentCourse.getId())) {
                                mCourseTextView.setText(mCurrentCourse.getClubName() + " " + mCurrentCourse.getName());

                                is1Course = true;
                            } else {
                                mCourseTextView.setText(getString(R.string.au_analysis_all_course_text));
                                is1Course = false;
                            }
                            // Renders the parsed result; a parse failure is caught and logged, and
                            // the screen keeps its previous values.
                            showAnalysis(result);
                        }
                    });
                } catch (Exception e) {
                    YgoLog.e("DevB", "parse error on ScoreAnalysisParser", e);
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

    private void startActivityCourseList() {
        // Passes the current period and the history-detail flag to the course list. The chosen
        // course comes back under REQUEST_CODE_TO_COURSE_LIST.
        Intent i = new Intent(this, CourseListAct.class);
        i.putExtra("IS_FROM_ANALYSIS_KEY", true);
        i.putExtra("PERIOD_FILTER_KEY", mCurrentPeriodItem);
        i.putExtra("IS_FROM_DETAIL_SCREEN", isTotalAnalysisFromHistoryDetail);

        startActivityForResult(i, REQUEST_CODE_TO_COURSE_LIST);
    }

    private void fetchDataFromDatabase() {
        // Runs on LoadDataTask's worker thread and reads the round identifiers from the launching
        // intent's extras.
        Bundle mBundle = getIntent().getExtras();
        long mPlayerId = 0;
        try{
            // The first entry of player_ids is the player to analyse. A missing or empty array is
            // swallowed and leaves the id at 0.
            mPlayerId = mBundle.getLongArray("player_ids")[0];
        }catch (Exception ex) {}
        long mRoundId = mBundle.getLong("playing_round_id");
        long mTeeId = mBundle.getLong("playing_tee_id");
        long mTeeExtras9Id = mBundle.getLong("playing_tee_id_extras9");

        AnalysisDetailV2 mAnalysisDetailTemp = new AnalysisDetailV2();

        // Get and Set Data total stroke
        // Get average total score
        TotalScoreCursor ts = mDb.getTotalScores(mRoundId, mPlayerId);
        // For a single round, the average total score is simply that round's total strokes.
        mAnalysisDetailTemp.setAverageTotalScore(ts.getTotalStrokes());
        ts.close();
        // These accumulators are instance fields shared with callDataFetch. They are zeroed before
        // every load; without that, a reload after returning from the list screen would add onto
        // the previous totals.
        p5Putt = 0;
        p4Putt = 0;
        p3Putt = 0;
        cnt_recovery = 0;
        cnt_not_par_on = 0;
        score_triple_bogey_over = 0;
        score_double_bogey = 0;
        score_bogey = 0;
        score_par = 0;
        score_birdie = 0;
        score_eagle_under = 0;
        havePuttHoleCnt = 0;
        girBogey = 0;
        girPar = 0;
        girPutt = 0;
        totalPutts = 0;
        p5Score = 0;  p5Cnt = 0;
        p4Score = 0;  p4Cnt = 0;
        p3Score = 0;  p3Cnt = 0;
        holeCnt = 0;

        // Score card rows for this round, player and tee, including the extra nine-hole tee.
        // callDataFetch closes the cursor.
        ScoreCardCursor sc = mDb.getScoreCard(mRoundId, mPlayerId, mTeeId, mTeeExtras9Id);
        // With no rows the counters stay at zero, and every ratio guarded below is skipped.
        if (sc != null && sc.getCount() > 0) // skip rounds without a score card
            callDataFetch(sc);
        // Derived statistics are filled only when the round has strokes. Otherwise the object
        // keeps whatever a new AnalysisDetailV2 holds.
        if (mAnalysisDetailTemp.getAverageTotalScore() > 0) {
            // Avg putts on GIR holes
            if (girPar > 0)
                mAnalysisDetailTemp.setGirAveragePutts((float) MathUtil.RoundNumber((double) girPutt / girPar, 2));

            // Avg stroke
            if (p3Cnt > 0) {
                // Average strokes and putts per par-3 hole, to one decimal. For example, scores of
                // 3, 4 and 4 give 11 / 3 = 3.666…, shown as 3.7.
                float mAveragePar3 = (float) MathUtil.RoundNumber((double) p3Score / p3Cnt, 1);
                float avgtempP3 = (float) MathUtil.RoundNumber((double) p3Putt / p3Cnt, 1);
                mAnalysisDetailTemp.setAverageStrokePar3(mAveragePar3);
                mAnalysisDetailTemp.setAvgPuttPar3(avgtempP3);
            }
            if (p4Cnt > 0) {
                float mAveragePar4 = (float) MathUtil.RoundNumber((double) p4Score / p4Cnt, 1);
                float avgtempP4 = (float) MathUtil.RoundNumber((double) p4Putt / p4Cnt, 1);
                mAnalysisDetailTemp.setAverageStrokePar4(mAveragePar4);
                mAnalysisDetailTemp.setAvgPuttPar4(avgtempP4);
            }
            if (p5Cnt > 0) {
                float mAveragePar5 = (float) MathUtil.RoundNumber((double) p5Score / p5Cnt, 1);
                float avgtempP5 = (float) MathUtil.RoundNumber((double) p5Putt / p5Cnt, 1);
                mAnalysisDetailTemp.setAverageStrokePar5(mAveragePar5);
                mAnalysisDetailTemp.setAvgPuttPar5(avgtempP5);
            }

            // Tính Phân trăm recovery
            if (cnt_not_par_on > 0)
                mAnalysisDetailTemp.setPercentRecovery(
                        (float) MathUtil.RoundNumber(((double) cnt_recovery / cnt_not_par_on) * 100, 1));
            // Tính 6 cột score

            // Phần trăm
            if (holeCnt > 0) {
                mAnalysisDetailTemp.setTotalHole(holeCnt);
                mAnalysisDetailTemp.setPercentEagle((float) MathUtil.RoundNumber(((double) score_eagle_under / holeCnt) * 100, 1));
                mAnalysisDetailTemp.setPercentBirdie((float) MathUtil.RoundNumber(((double) score_birdie / holeCnt) * 100, 1));
                mAnalysisDetailTemp.setPercentPar((float) MathUtil.RoundNumber(((double) score_par / holeCnt) * 100, 1));
                mAnalysisDetailTemp.setPercentBogey((float) MathUtil.RoundNumber(((double) score_bogey / holeCnt) * 100, 1));
                mAnalysisDetailTemp
                        .setPercentDoubleBogey((float) MathUtil.RoundNumber(((double) score_double_bogey / holeCnt) * 100, 1));
                mAnalysisDetailTemp.setPercentTripleBogey(
                        (float) MathUtil.RoundNumber(((double) score_triple_bogey_over / holeCnt) * 100, 1));

                // tính GIR và GIR + 1
                mAnalysisDetailTemp.setGir(girPar);
                // GIR and GIR+1 are stored as raw counts. Their percentages below divide by
                // havePuttHoleCnt, the holes with putting enabled, not by holeCnt.
                mAnalysisDetailTemp.setGir1(girBogey);

                if (havePuttHoleCnt > 0) // This Record had Putt
                {
                    mAnalysisDetailTemp
                            .setPercentRGir((float) MathUtil.RoundNumber(((double) girPar / havePuttHoleCnt) * 100, 1));
                    mAnalysisDetailTemp
                            .setPercentRGir1((float) MathUtil.RoundNumber(((double) girBogey / havePuttHoleCnt) * 100, 1));
                }

                // tính PUTT
                mAnalysisDetailTemp
                        .setAveragePutts((float) MathUtil.RoundNumber((double) totalPutts / holeCnt, 2));
                mAnalysisDetailTemp.setTotalPutt(totalPutts);
                // Always 1 on this path, because only one round is analysed.
                mAnalysisDetailTemp.setNumberOfRounds(1);
            }
            // Each of these helpers opens its own cursor for fairway direction and sand-save data.
            getDriverAccuracyAndSandSaves(mRoundId, mPlayerId, mAnalysisDetailTemp);
            getDriverAccuracyPar3(mRoundId, mPlayerId, mTeeId, mTeeExtras9Id, mAnalysisDetailTemp);
        }
        // Resolves the course's external id through the round. The two calls below use it to make
        // blocking network requests on this same worker thread.
        RoundCursor rc = mDb.getRoundWithId(mRoundId);
        CourseCursor cc = mDb.getCourse(rc.getCourseId());
        mCourseId = cc.getExtId();
        rc.close();
        cc.close();
        // Published to the field that LoadDataTask.onPostExecute reads once this worker method
        // returns.
        this.mAnalysisDetail = mAnalysisDetailTemp;

        getShortAnalysis();
        getGnUserAvg();
    }

    /**
     * Per-load accumulators written by callDataFetch and reset at the start of
     * fetchDataFromDatabase.
     */
    int holeCnt = 0, p3Cnt = 0, p3Score = 0;
    int p4Cnt = 0, p4Score = 0, p5Cnt = 0, p5Score = 0;

    /**
     * girPar counts GIR holes and girPutt their putts; girBogey counts GIR+1 holes;
     * havePuttHoleCnt counts holes whose putting is enabled.
     */
    int totalPutts = 0, girPutt = 0, girPar = 0, girBogey = 0, havePuttHoleCnt = 0;
    int score_eagle_under = 0, score_birdie = 0, score_par = 0, score_bogey = 0, score_double_bogey = 0,
            score_triple_bogey_over = 0;

    /**
     * cnt_not_par_on counts putt-enabled holes that missed GIR; cnt_recovery counts those that
     * still scored par or better.
     */
    int cnt_not_par_on = 0, cnt_recovery = 0;

    /**
     * Putts summed per par group, split the same way as the p3, p4 and p5 stroke totals.
     */
    int p3Putt = 0, p4Putt = 0, p5Putt = 0;

    private void getDriverAccuracyPar3(long mRoundId, long mPlayerId, long mTeeId, long mTeeExtras9Id, AnalysisDetailV2 analysisDetailV4) {
        // Opens a second cursor over the same score card. callDriverAccuracy3 closes it after
        // counting.
        ScoreCardCursor sc = mDb.getScoreCard(mRoundId, mPlayerId, mTeeId, mTeeExtras9Id);
        if (sc != null) {
            // Resets the shared par-3 counters before each count, so repeated loads do not add up.
            mShort = 0;
            mOver = 0;

            left = 0;
            right = 0;
            center = 0;
            hasFairwayTotal = 0;
            callDriverAccuracy3(sc);
            // The denominator counts every scored par 3, including holes with no direction
            // recorded, so the five shares can sum to less than 100. For example, 4 par 3s with 2
            // center, 1 left and 1 blank give center 50.0 and left 25.0.
            if (hasFairwayTotal > 0) {
                analysisDetailV4
                        .setPercentFairwayHitPar3((float) MathUtil.RoundNumber(((double) center / hasFairwayTotal) * 100, 1));
                analysisDetailV4
                        .setPercentMissedLeftPar3((float) MathUtil.RoundNumber(((double) left / hasFairwayTotal) * 100, 1));
                analysisDetailV4.setPercentMissedRightPar3(
                        (float) MathUtil.RoundNumber(((double) right / hasFairwayTotal) * 100, 1));
                analysisDetailV4.setPercentMissedShortPar3(
                        (float) MathUtil.RoundNumber(((double) mShort / hasFairwayTotal) * 100, 1));
                analysisDetailV4
                        .setPercentMissedOverPar3((float) MathUtil.RoundNumber(((double) mOver / hasFairwayTotal) * 100, 1));
            }
        }
    }

    /**
     * Par-3 direction counters used by callDriverAccuracy3. getDriverAccuracyAndSandSaves declares
     * local variables with the same names, which shadow these fields.
     */
    int hasFairwayTotal = 0;
    int mShort = 0;
    int mOver = 0;
    int center = 0;
    int right = 0;
    int left = 0;

    private void callDriverAccuracy3(ScoreCardCursor sc) {

        for (int i = 0; i < sc.getCount(); i++) {
            sc.moveToPosition(i);
            // Only par-3 holes with a positive score count; unplayed holes, with score 0, are
            // ignored.
            if (sc.getPar() == 3 && sc.getHoleScore() > 0) {
                try {
                    String mFairway = sc.getFairway();

                    if (mFairway != null && !mFairway.equals("")) {
                        // Directions match exact lowercase strings. An unrecognised value adds to
                        // no bucket but still increments hasFairwayTotal.
                        if (mFairway.equals("center")) {
                            center += 1;
                        } else if (mFairway.equals("right")) {
                            right += 1;
                        } else if (mFairway.equals("left")) {
                            left += 1;
                        } else if (mFairway.equals("short")) {
                            mShort += 1;
                        } else if (mFairway.equals("over")) {
                            mOver += 1;
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                hasFairwayTotal += 1;
            }
        }
        // Closes the cursor passed in, so the caller must not use it afterwards.
        sc.close();
        return;
    }

    private int getPuttCount(long mScoreId) {
        // Counts the hole's shot rows whose club converts to "pt". This runs one query per hole,
        // each with a fresh ClubConverter.
        ScoreDetailCursor sdc = mDb.getScoreDetailsByScoreId(mScoreId);
        ClubConverter cc = new ClubConverter(this);
        int puttCount = 0;
        for (int i = 0; i < sdc.getCount(); i++) {
            sdc.moveToPosition(i);
            if (cc.getValue(sdc.getClub()).equals("pt")) {
                puttCount += 1;

            }
        }
        sdc.close();
        return puttCount;
    }

    private void callDataFetch(ScoreCardCursor sc) {
        // Walks every score card row. A hole score of 0 marks an unplayed hole and is skipped
        // entirely.
        sc.moveToFirst();
        while (!sc.isAfterLast()) {
            int score = sc.getHoleScore();
            if (score != 0) {
                holeCnt += 1;
                int par = sc.getPar();
                int tmpPutt = getPuttCount(sc.getScoreId());

                // Any par other than 3 or 4 falls into the par-5 group, so it adds to p5Cnt,
                // p5Score and p5Putt.
                if (par == 3) {
                    p3Cnt += 1;
                    p3Score += score;

                    p3Putt += tmpPutt;
                } else if (par == 4) {
                    p4Cnt += 1;
                    p4Score += score;

                    p4Putt += tmpPutt;
                } else {
                    p5Cnt += 1;
                    p5Score += score;

                    p5Putt += tmpPutt;
                }
                // tính so strock tung cot
                if (score <= par - 2) // aLbatross + Eagle Type
                {
                    score_eagle_under += 1;
                } else if (score == par - 1) // Birdie
                {
                    score_birdie += 1;
                } else if (score == par) // Par
                {
                    score_par += 1;
                } else if (score == par + 1) // Bogy
                {
                    score_bogey += 1;
                } else if (score == par + 2) // Double Bogy
                {
                    score_double_bogey += 1;
                } else if (score >= par + 3) // More than Double Bogy
                {
                    score_triple_bogey_over += 1;
                }

                // tính pAT
                if (!sc.isPuttDisabled()) {
                    totalPutts += tmpPutt;
                    havePuttHoleCnt += 1;
                }

                // tính GiR and Gir 1
                if (!sc.isPuttDisabled()) {
                    // Strokes before putting decide GIR: par 4, score 5 with 3 putts gives 2 ≤ 2,
                    // so it is GIR. Par 4, score 5 with 2 putts gives 3 = par − 1, so it is GIR+1,
                    // and there is no recovery because 5 > 4.
                    if ((score - tmpPutt) <= par - 2) // Gir
                    {
                        girPar += 1;
                        girPutt += tmpPutt;
                    } else {
                        cnt_not_par_on += 1;

                        if (score <= par) {
                            cnt_recovery += 1;
                        }
                        if ((score - tmpPutt) == par - 1) // Gir+1
                        {
                            girBogey += 1;
                        }
                    }
                }
            }
            sc.moveToNext();
        }
        // Closes the cursor that fetchDataFromDatabase passed in.
        sc.close();
        return;
    }

    private void getDriverAccuracyAndSandSaves(long mRoundId, long mPlayerId, AnalysisDetailV2 analysisDetailV) {
        // These locals shadow the fields with the same names, so this count never touches the
        // par-3 counters.
        int hasFairwayTotal = 0;
        int mShort = 0;
        int mOver = 0;
        int center = 0;
        int right = 0;
        int left = 0;
        int totalHole = 0;
        double totalSavedHole = 0;

        ScoreCursor score = mDb.getScores(mRoundId, mPlayerId);

        if (score != null) {
            for (int i = 0; i < score.getCount(); i++) {
                score.moveToPosition(i);
                try {
                    // total percent saved
                    if (score.getGB() == 1) {
                        totalHole += 1;
                        int pHSC = score.getHoleScore();
                        if (pHSC > 0) {
                            long sAHID = score.getHoleId();
                            HoleCursor hc = mDb.getHole(sAHID);
                            if (hc != null) {
                                try {
                                    if (pHSC <= hc.getPar()) {
                                        totalSavedHole += 1;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hc.close();
                            }
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                try {
                    // fairway direction on non-par-3 holes
                    int sPWSC = 0;
                    if (score.getHoleScore() > 0) {
                        long sAHID = score.getHoleId();
                        HoleCursor hc = mDb.getHole(sAHID);
                        if (hc != null) {
                            try {
                                sPWSC = hc.getPar();
                            } catch (Exception e) {
                                sPWSC = 0;
                                e.printStackTrace();
                            }
                            hc.close();
                        } else {
                            sPWSC = 0;
                        }
                    }
                    String mFairway = score.getFairway();

                    // Unlike the par-3 count, only the five recognised directions increment the
                    // denominator, so these five shares sum to 100 whenever the denominator is
                    // non-zero.
                    if (mFairway != null && !mFairway.equals("") && sPWSC != 3) {
                        if (mFairway.equals("center")) {
                            hasFairwayTotal += 1;
                            center += 1;
                        } else if (mFairway.equals("right")) {
                            hasFairwayTotal += 1;
                            right += 1;
                        } else if (mFairway.equals("left")) {
                            hasFairwayTotal += 1;
                            left += 1;
                        } else if (mFairway.equals("over")) {
                            hasFairwayTotal += 1;
                            mOver += 1;
                        } else if (mFairway.equals("short")) {
                            hasFairwayTotal += 1;
                            mShort += 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            score.close();

            // Each percentage is set only when its denominator is positive. Otherwise it keeps its
            // default value and is shown as "-".
            if (totalHole > 0)
                analysisDetailV.setPercentSaved((float) MathUtil.RoundNumber((totalSavedHole / totalHole) * 100, 1));
            if (hasFairwayTotal > 0) {
                analysisDetailV.setPercentFairwayHit((float) MathUtil.RoundNumber(((double) center / hasFairwayTotal) * 100, 1));
                analysisDetailV.setPercentMissedLeft((float) MathUtil.RoundNumber(((double) left / hasFairwayTotal) * 100, 1));
                analysisDetailV.setPercentMissedRight((float) MathUtil.RoundNumber(((double) right / hasFairwayTotal) * 100, 1));
                analysisDetailV.setPercentMissedOver((float) MathUtil.RoundNumber(((double) mOver / hasFairwayTotal) * 100, 1));
                analysisDetailV.setPercentMissedShort((float) MathUtil.RoundNumber(((double) mShort / hasFairwayTotal) * 100, 1));
            }
        }
    }

    private void showAnalysis(AnalysisDetailV2 mAnalysisDetail) {
        // Show Score
        TextView avg_total_score_integer_part_tv = (TextView) findViewById(R.id.analysis_avg_total_score_1_tv);
        TextView avg_total_score_decimal_part_tv = (TextView) findViewById(R.id.analysis_avg_total_score_2_tv);
        float avg_total_score = mAnalysisDetail.getAverageTotalScore();
        if (avg_total_score != -1) {
            // convert to 2 digit.
            String avg_formated = MathUtil.round(avg_total_score, 2).toPlainString();
            YgoLog.d("AuTotalAnalysis", "totalscore: " + String.valueOf(avg_total_score) + " format: " + avg_formated);
            if (avg_formated != null) {
                avg_total_score_integer_part_tv.setText(avg_formated.split("\\.")[0]);
                avg_total_score_decimal_part_tv.setText("." + avg_formated.split("\\.")[1]);

                avg_total_score_decimal_part_tv.setVisibility(View.VISIBLE);
            }
        } else {
            avg_total_score_integer_part_tv.setText("-");
            avg_total_score_decimal_part_tv.setVisibility(View.GONE);
        }
        // Single-round mode always hides the decimal part, leaving only the whole-number score.
        if (!isTotalAnalysis) {
            avg_total_score_decimal_part_tv.setVisibility(View.GONE);
        }

        // Show avg putt 1 hole
        TextView avg_putt_tv = (TextView) findViewById(R.id.analysis_avg_putt_tv);
        float avg_putt = mAnalysisDetail.getAveragePutts();
        if (avg_putt != -1) {
            avg_putt_tv.setText(avg_putt + "");
        } else {
            avg_putt_tv.setText("-");
        }

        if (mAnalysisDetail.getGirAveragePutts() != -1) {
            TextView gir_avg_puts_tv = (TextView) findViewById(R.id.analysis_gir_avg_putts_tv);
            gir_avg_puts_tv.setText(mAnalysisDetail.getGirAveragePutts() + "");
        } else {
            TextView gir_avg_puts_tv = (TextView) findViewById(R.id.analysis_gir_avg_putts_tv);
            gir_avg_puts_tv.setText("-");
        }

        // Show best score
        TextView today_score_tv = (TextView) findViewById(R.id.analysis_group_1_best_score);
        int best_today_score = mAnalysisDetail.getMinTotalShot();
        if (best_today_score != -1) {
            today_score_tv.setText(best_today_score + "");
        } else {
            today_score_tv.setText("-");
        }

        // Show score group 2
        showScoreGroup2(mAnalysisDetail);

        // Show GIR + 1
        showPercentGIR(mAnalysisDetail);

        // Avg stroke 3
        if (mAnalysisDetail.getAverageStrokePar3() != -1) {
            // Stored for animationAvgPar. A missing average becomes 0, which the dial clamps to
            // its zero position.
            mAvgStrokePar3 = mAnalysisDetail.getAverageStrokePar3();
            ((TextView) findViewById(R.id.analysis_avg_stroke_par3_tv))
                    .setText(mAnalysisDetail.getAverageStrokePar3() + "");
        } else {
            mAvgStrokePar3 = 0;
            ((TextView) findViewById(R.id.analysis_avg_stroke_par3_tv)).setText("-");
        }

        // Avg stroke 4
        if (mAnalysisDetail.getAverageStrokePar4() != -1) {
            mAvgStrokePar4 = mAnalysisDetail.getAverageStrokePar4();
            ((TextView) findViewById(R.id.analysis_avg_stroke_par4_tv))
                    .setText(mAnalysisDetail.getAverageStrokePar4() + "");
        } else {
            mAvgStrokePar4 = 0;
            ((TextView) findViewById(R.id.analysis_avg_stroke_par4_tv)).setText("-");

        }

        // Avg stroke 5
        if (mAnalysisDetail.getAverageStrokePar5() != -1) {
            mAvgStrokePar5 = mAnalysisDetail.getAverageStrokePar5();
            ((TextView) findViewById(R.id.analysis_avg_stroke_par5_tv))
                    .setText(mAnalysisDetail.getAverageStrokePar5() + "");
        } else {
            mAvgStrokePar5 = 0;
            ((TextView) findViewById(R.id.analysis_avg_stroke_par5_tv)).setText("-");
        }

        // Clearing the flag lets the dials animate now if they are visible. If not, later scroll
        // events retry until one of them is on screen.
        flagAnimateAvg = false;
        animationAvgPar();

        // Avg Put Par3
        if (mAnalysisDetail.getAvgPuttPar3() != -1) {
            ((TextView) findViewById(R.id.analysis_avg_putt_par3_tv))
                    .setText(mAnalysisDetail.getAvgPuttPar3() + "");
        } else {
            ((TextView) findViewById(R.id.analysis_avg_putt_par3_tv)).setText("-");
        }

        // Avg Put Par4
        if (mAnalysisDetail.getAvgPuttPar4() != -1) {
            ((TextView) findViewById(R.id.analysis_avg_putt_par4_tv))
                    .setText(mAnalysisDetail.getAvgPuttPar4() + "");
        } else {
            ((TextView) findViewById(R.id.analysis_avg_putt_par4_tv)).setText("-");
        }

        // Avg Put Par5
        if (mAnalysisDetail.getAvgPuttPar5() != -1) {
            ((TextView) findViewById(R.id.analysis_avg_putt_par5_tv))
                    .setText(mAnalysisDetail.getAvgPuttPar5() + "");
        } else {
            ((TextView) findViewById(R.id.analysis_avg_putt_par5_tv)).setText("-");
        }

        // Show score analysis
        showScoreAnalysis(mAnalysisDetail);

        // Sand saves
        if (mAnalysisDetail.getPercentSaved() != -1) {
            ((TextView) findViewById(R.id.au_analysis_sand_save_tv))
                    .setText(Utils.parseFloatToString(mAnalysisDetail.getPercentSaved()) + "%");
        } else {
            ((TextView) findViewById(R.id.au_analysis_sand_save_tv)).setText("-");
        }

        // show Recovery
        if (mAnalysisDetail.getPercentRecovery() != -1) {
            ((TextView) findViewById(R.id.au_analysis_recovery_tv))
                    .setText(Utils.parseFloatToString(mAnalysisDetail.getPercentRecovery()) + "%");
        } else {
            ((TextView) findViewById(R.id.au_analysis_recovery_tv)).setText("-");
        }

        // Show main layout
        View containerLL = findViewById(R.id.analysis_container);
        // The container is revealed the first time data arrives.
        if (containerLL.getVisibility() != View.VISIBLE) {
            containerLL.setVisibility(View.VISIBLE);
        }

        flagFirstShow = false;

        return;
    }

    private void showScoreGroup2(AnalysisDetailV2 mAnalysisDetail) {
        // Group 2 shows the total score rounded to a whole number, the total putts, and the
        // average putts to one decimal.
        TextView total_score_tv = (TextView) findViewById(R.id.group_2_analysis_total_score_tv);
        float total_score = mAnalysisDetail.getAverageTotalScore();
        if (total_score != -1) {
            total_score_tv.setText((int) MathUtil.RoundNumber(total_score, 0) + "");
        } else {
            total_score_tv.setText("-");
        }

        TextView total_putt_tv = (TextView) findViewById(R.id.group_2_analysis_total_put_tv);
        int total_putt = mAnalysisDetail.getTotalPutt();
        // The putt total is shown whenever a total score exists; otherwise it shows "-".
        if (total_score != -1) {
            total_putt_tv.setText(total_putt + "");
        } else {
            total_putt_tv.setText("-");
        }

        TextView avg_putt_tv = (TextView) findViewById(R.id.group_2_analysis_avg_put_tv);
        float avg_putt = mAnalysisDetail.getAveragePutts();
        if (avg_putt != -1) {
            avg_putt_tv.setText(MathUtil.RoundNumber(avg_putt, 1) + "");
        } else {
            avg_putt_tv.setText("-");
        }
    }

    private void showPercentGIR(AnalysisDetailV2 mAnalysisDetail) {
        // present GIR
        TextView mGIR_percent_TV = (TextView) findViewById(R.id.analysis_gir_percent_tv);
        // GIR percentages are truncated by the int cast, so 66.7 shows as "66%". The fairway
        // percentages below keep their decimal places.
        float gir_percent = mAnalysisDetail.getPercentRGir();
        if (gir_percent != -1) {
            mGIR_percent_TV.setText((int) gir_percent + "%");
        } else {
            mGIR_percent_TV.setText("-");
        }

        if (mAnalysisDetail.getGir() != -1) {
            ((TextView) findViewById(R.id.analysis_gir_tv)).setText(mAnalysisDetail.getGir() + "");
        } else {
            ((TextView) findViewById(R.id.analysis_gir_tv)).setText("-");
        }

        // present GIR + 1
        TextView mGirPlus1_Percent_TV = (TextView) findViewById(R.id.analysis_gir_plus1_percent_tv);
        float gir_plus1_percent = mAnalysisDetail.getPercentRGir1();
        if (gir_plus1_percent != -1) {
            mGirPlus1_Percent_TV.setText((int) gir_plus1_percent + "%");
        } else {
            mGirPlus1_Percent_TV.setText("-");
        }

        if (mAnalysisDetail.getGir1() != -1) {
            ((TextView) findViewById(R.id.analysis_gir_plus1_tv)).setText(mAnalysisDetail.getGir1() + "");
        } else {
            ((TextView) findViewById(R.id.analysis_gir_plus1_tv)).setText("-");
        }

        // percent fairway over
        TextView mRatFairwayOverTV = (TextView) findViewById(R.id.au_analysis_rat_fairway_over);
        float rat_fairway = mAnalysisDetail.getPercentMissedOver();
        if (rat_fairway != -1) {
            mRatFairwayOverTV.setText(rat_fairway + "%");
        } else {
            mRatFairwayOverTV.setText("-");
        }

        // percent fairway left
        TextView mRatFairwayLeftTV = (TextView) findViewById(R.id.au_analysis_rat_fairway_left);
        float percent_left = mAnalysisDetail.getPercentMissedLeft();
        if (percent_left != -1) {
            mRatFairwayLeftTV.setText(percent_left + "%");
        } else {
            mRatFairwayLeftTV.setText("-");
        }

        // percent fairway right
        TextView mRatFairwayRightTV = (TextView) findViewById(R.id.au_analysis_rat_fairway_right);
        float percent_right = mAnalysisDetail.getPercentMissedRight();
        if (percent_right != -1) {
            mRatFairwayRightTV.setText(percent_right + "%");
        } else {
            mRatFairwayRightTV.setText("-");
        }

        // percent fairway center
        TextView mRatFairwayCenterTV = (TextView) findViewById(R.id.au_analysis_rat_fairway_center);
        float percent_center = mAnalysisDetail.getPercentFairwayHit();
        if (percent_center != -1) {
            mRatFairwayCenterTV.setText(percent_center + "%");
        } else {
            mRatFairwayCenterTV.setText("-");
        }

        // percent fairway short
        TextView mRatFairwayShortTV = (TextView) findViewById(R.id.au_analysis_rat_fairway_short);
        float percent_short = mAnalysisDetail.getPercentMissedShort();
        if (percent_short != -1) {
            mRatFairwayShortTV.setText(percent_short + "%");
        } else {
            mRatFairwayShortTV.setText("-");
        }

        // percent fairway over par 3
        TextView mRatFairway_Over_Par3_TV = (TextView) findViewById(R.id.au_analysis_rat_fairway_over_par3);
        float percent_over_par3 = mAnalysisDetail.getPercentMissedOverPar3();
        if (percent_over_par3 != -1) {
            mRatFairway_Over_Par3_TV.setText(percent_over_par3 + "%");
        } else {
            mRatFairway_Over_Par3_TV.setText("-");
        }

        // percent fairway left par 3
        TextView mRatFairway_Left_Par3_TV = (TextView) findViewById(R.id.au_analysis_rat_fairway_left_par3);
        float percent_left_par3 = mAnalysisDetail.getPercentMissedLeftPar3();
        if (percent_left_par3 != -1) {
            mRatFairway_Left_Par3_TV.setText(percent_left_par3 + "%");
        } else {
            mRatFairway_Left_Par3_TV.setText("-");
        }

        // percent fairway right par 3
        TextView mRatFairway_Right_Par3_TV = (TextView) findViewById(R.id.au_analysis_rat_fairway_right_par3);
        float percent_right_par3 = mAnalysisDetail.getPercentMissedRightPar3();
        if (percent_right_par3 != -1) {
            mRatFairway_Right_Par3_TV.setText(percent_right_par3 + "%");
        } else {
            mRatFairway_Right_Par3_TV.setText("-");
        }

        // percent fairway center par 3
        TextView mRatFairway_Center_Par3_TV = (TextView) findViewById(R.id.au_analysis_rat_fairway_center_par3);
        float percent_center_par3 = mAnalysisDetail.getPercentFairwayHitPar3();
        if (percent_center_par3 != -1) {
            mRatFairway_Center_Par3_TV.setText(percent_center_par3 + "%");
        } else {
            mRatFairway_Center_Par3_TV.setText("-");
        }

        // percent fairway short par 3
        TextView mRatFairway_short_Par3_TV = (TextView) findViewById(R.id.au_analysis_rat_fairway_short_par3);
        float percent_short_par3 = mAnalysisDetail.getPercentMissedShortPar3();
        if (percent_short_par3 != -1) {
            mRatFairway_short_Par3_TV.setText(percent_short_par3 + "%");
        } else {
            mRatFairway_short_Par3_TV.setText("-");
        }
    }

    private void showScoreAnalysis(AnalysisDetailV2 mAnalysisDetail) {
        // Show Score Analysis
        float percent_eagle_and_under = mAnalysisDetail.getPercentEagle();
        // Each missing percentage shows "-" and then becomes 0, so its bar below gets no width.
        if (percent_eagle_and_under != -1) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_eagle_tv))
                    .setText(Utils.parseFloatToString(percent_eagle_and_under) + "%");
        } else {
            percent_eagle_and_under = 0;
            ((TextView) findViewById(R.id.au_analysis_score_analysis_eagle_tv)).setText("-");
        }

        float percent_birdie = mAnalysisDetail.getPercentBirdie();
        if (percent_birdie != -1) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_birdie_tv))
                    .setText(Utils.parseFloatToString(percent_birdie) + "%");
        } else {
            percent_birdie = 0;
            ((TextView) findViewById(R.id.au_analysis_score_analysis_birdie_tv)).setText("-");
        }

        float percent_par = mAnalysisDetail.getPercentPar();
        if (percent_par != -1) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_par_tv))
                    .setText(Utils.parseFloatToString(percent_par) + "%");
        } else {
            percent_par = 0;
            ((TextView) findViewById(R.id.au_analysis_score_analysis_par_tv)).setText("-");
        }

        float percent_bogey = mAnalysisDetail.getPercentBogey();
        if (percent_bogey != -1) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_bogey_tv))
                    .setText(Utils.parseFloatToString(percent_bogey) + "%");
        } else {
            percent_bogey = 0;
            ((TextView) findViewById(R.id.au_analysis_score_analysis_bogey_tv)).setText("-");
        }

        float percent_double_bogey = mAnalysisDetail.getPercentDoubleBogey();
        if (percent_double_bogey != -1) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_double_bogey_tv))
                    .setText(Utils.parseFloatToString(percent_double_bogey) + "%");
        } else {
            percent_double_bogey = 0;
            ((TextView) findViewById(R.id.au_analysis_score_analysis_double_bogey_tv)).setText("-");
        }

        float percent_triple_bogey_and_over = mAnalysisDetail.getPercentTripleBogey();
        if (percent_triple_bogey_and_over != -1) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_triple_bogey_and_over_tv))
                    .setText(Utils.parseFloatToString(percent_triple_bogey_and_over) + "%");
        } else {
            percent_triple_bogey_and_over = 0;
            ((TextView) findViewById(R.id.au_analysis_score_analysis_triple_bogey_and_over_tv)).setText("-");
        }

        // Eagle and under
        View eagle_view = findViewById(R.id.analysis_score_graph_eagle_and_under_view);
        // The six bars share one LinearLayout row, and each bar's weight is its percentage, so its
        // width is proportional to its share.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) eagle_view.getLayoutParams();
        param.weight = Float.valueOf(percent_eagle_and_under);
        eagle_view.setLayoutParams(param);

        // Birdie
        View birdie_view = findViewById(R.id.analysis_score_graph_birdie_view);
        param = (LinearLayout.LayoutParams) birdie_view.getLayoutParams();
        param.weight = Float.valueOf(percent_birdie);
        birdie_view.setLayoutParams(param);

        // Par
        View par_view = findViewById(R.id.analysis_score_graph_par_view);
        param = (LinearLayout.LayoutParams) par_view.getLayoutParams();
        param.weight = Float.valueOf(percent_par);
        par_view.setLayoutParams(param);

        // Bogey
        View bogey_view = findViewById(R.id.analysis_score_graph_bogey_view);
        param = (LinearLayout.LayoutParams) bogey_view.getLayoutParams();
        param.weight = Float.valueOf(percent_bogey);
        bogey_view.setLayoutParams(param);

        // Double Bogey
        View double_bogey_view = findViewById(R.id.analysis_score_graph_double_bogey_view);
        param = (LinearLayout.LayoutParams) double_bogey_view.getLayoutParams();
        param.weight = Float.valueOf(percent_double_bogey);
        double_bogey_view.setLayoutParams(param);

        // Triple Bogey and over
        float residual = percent_eagle_and_under + percent_birdie + percent_par + percent_bogey + percent_double_bogey;
        // The last bar takes whatever remains of 100, so rounding never leaves a gap. For example,
        // 5.6 + 11.1 + 38.9 + 27.8 + 11.1 = 94.5 gives 5.5. When the other five sum to 0, the
        // reported triple value is used as is.
        if (residual > 0) {
            percent_triple_bogey_and_over = 100 - residual;
        }
        View triple_bogey_and_over_view = findViewById(R.id.analysis_score_graph_triple_bogey_and_over_view);
        param = (LinearLayout.LayoutParams) triple_bogey_and_over_view.getLayoutParams();
        param.weight = Float.valueOf(percent_triple_bogey_and_over);
        triple_bogey_and_over_view.setLayoutParams(param);

        return;
    }

    /**
     * update item period choose Dialog
     *
     * @param result result data parse
     */
    protected void updateAnalysisPeriod(List<ScoreCardSummary> result) {
        // Rebuilt from scratch on every call, so an earlier summary never leaves stale years
        // behind.
        if (!mChooseItems.isEmpty()) {
            mChooseItems.clear();
        }

        // The reversed comparator sorts years in descending order and the set drops duplicates.
        // String order matches numeric order only because the keys have the same number of digits.
        TreeSet<String> keys = new TreeSet<String>(new Comparator<String>() {

            @Override
            public int compare(String lhs, String rhs) {
                return rhs.compareTo(lhs);
            }
        });
        // The current year is always offered. With summary keys Y and Y−2 in the current year Y,
        // the list reads Y, Y−2, 3 months, 6 months, all.
        keys.add(Calendar.getInstance().get(Calendar.YEAR) + "");
        if (result != null && result.size() > 0) {
            for (ScoreCardSummary item : result) {
                YgoLog.d("DevA", "DevA - updateViewAnalysisPeriod " + item.getKey());
                keys.add(item.getKey());
            }
        }
        for (String key : keys) {
            ChoiceItem item = new ChoiceItem();
            item.setLabel(key);
            // Every summary key must parse as an integer to become a year item.
            item.setYear(Integer.valueOf(key));
            mChooseItems.add(item);
        }
        // The trailing items set only lastMonth (3, 6 and 0). The "all" item therefore differs
        // from the year items only in having no year.
        ChoiceItem item3Month = new ChoiceItem();
        item3Month.setLabel(getString(R.string.three_month));
        item3Month.setLastMonth(3);
        mChooseItems.add(item3Month);
        ChoiceItem item6Month = new ChoiceItem();
        item6Month.setLabel(getString(R.string.six_month));
        item6Month.setLastMonth(6);
        mChooseItems.add(item6Month);
        ChoiceItem itemAll = new ChoiceItem();
        itemAll.setLabel(getString(R.string.all));
        itemAll.setLastMonth(0);
        mChooseItems.add(itemAll);

        mChooseItems.notifyDataSetChanged();
    }

    private void showFilterPeriodDialog() {
        // A new dialog is built on each open, with one button per adapter entry in adapter order.
        // It does not close when the user touches outside it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_filter_dialog_perido);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout ll = (LinearLayout)dialog.findViewById(R.id.filter_dialog_period_button_ll);
        Button cancelButton = (Button)dialog.findViewById(R.id.btnFilterCancel);
        LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for(int i = 0; i < mChooseItems.getCount(); i++){
            Button button = new Button(this);
            button.setLayoutParams(lp);
            button.setText(mChooseItems.getItem(i).getLabel());
            // The button id is the entry's position, and the tag carries the ChoiceItem that the
            // click handler passes on.
            button.setId(i);
            button.setTag(mChooseItems.getItem(i));
            button.setBackground(getResources().getDrawable(R.drawable.btn_analysis_filter_selector));
            button.setGravity(Gravity.CENTER);
            button.setTextColor(getResources().getColor(R.color.light_blue));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            button.setPadding(10, 10, 10, 10);
            ll.addView(button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    parseDataForPeriod(((ChoiceItem)view.getTag()), dialog);
                }
            });
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    private void parseDataForPeriod(ChoiceItem choiceItem, Dialog dialog) {
        // A null item only closes the dialog and leaves every filter unchanged.
        if (choiceItem == null) {
            if (dialog != null)
                dialog.dismiss();
            return;
        }
        mCurrentPeriodItem = choiceItem;
        flagAnimateAvg = false;
        // In total mode outside a history detail, the new period is saved as JSON, which onCreate
        // reads on the next launch.
        if (isTotalAnalysis && !isTotalAnalysisFromHistoryDetail) {
            preferences.edit()
                    .putString(KEY_SHARE_PREFERENCE_PERIOD_ITEM,
                            new Gson().toJson(mCurrentPeriodItem))
                    .commit();
        }
        showPeriodTime();
        // Changing the period resets the course to all courses, and the saved course below is
        // cleared to match before the new request runs.
        mCurrentCourse = null;

        callWebAPI(createGetAnalysisTask());
        if (Distance.isSmallDevice(this) && dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).clearFocus();
        }
        if (isTotalAnalysis && !isTotalAnalysisFromHistoryDetail) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(KEY_SHARE_PREFERENCE_COURSE_ITEM, "");
            editor.commit();
        }
        if (isTotalAnalysis && !isTotalAnalysisFromHistoryDetail) {
            // Marks GolfTop to reload its history, but only for changes that were saved to
            // preferences.
            GolfTop.isReloadUpdateHistory = true;
        }
        if (dialog != null)
            dialog.dismiss();
    }

    private void prepareSelectedPosition() {
        // Matching relies on ChoiceItem.equals. When no entry matches, the previous position is
        // kept.
        if (mCurrentPeriodItem != null && mChooseItems != null) {
            for (int i = 0, count = mChooseItems.getCount(); i < count; i++) {
                if (mCurrentPeriodItem.equals(mChooseItems.getItem(i))) {
                    mPositionChoiceItem = i;
                    break;
                }
            }
        } else {
            mPositionChoiceItem = 0;
        }
    }

    private void showPeriodTime() {
        // A null period leaves the label unchanged.
        if (mCurrentPeriodItem != null)
            mPeriodTextView.setText(mCurrentPeriodItem.getLabel());
    }

    private void showCategory() {
        // Rereads the category from preferences rather than trusting the in-memory index, then
        // applies the same "-1" means all rule as onCreate.
        categoryFilterIndex = preferences.getInt(KEY_SHARE_PREFERENCE_CATEGORY_ITEM, 0);
        if (categoryValue[categoryFilterIndex].equals("-1")) {
            mCategoryTextView.setText(getResources().getString(R.string.fg_history_category_all));
        } else {
            mCategoryTextView.setText(categoryName[categoryFilterIndex]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A changed login token triggers a full refetch of both the analysis and the summary.
        if (!authToken.equals(Distance.getAuthTokenLogin(AuTotalAnalysisAct.this))) {
            authToken = Distance.getAuthTokenLogin(AuTotalAnalysisAct.this);
            fetchInitialData();

        }
        // Exceptions from individual ad views are ignored, so one failing view does not stop the
        // others.
        for (AdView ad: ads) {
            try {
                ad.resume();
            } catch (Exception ignored) {
            }
        }

        // Refreshes the header each time the screen returns, for example after ProfileActivity.
        profileHeaderLayout.loadProfileImgAndName();
    }

    @Override
    protected void onPause() {
        // Ads are paused before super.onPause, while the activity is still in its resumed state.
        for (AdView ad: ads) {
            try {
                ad.pause();
            } catch (Exception ignored) {
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ads are destroyed before super.onDestroy.
        for (AdView ad: ads) {
            try {
                ad.destroy();
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YgoLog.i("DevB aaa","onActivityResult: requestCode:" + requestCode + " resultCode:"+resultCode);
        boolean isUpdate = false;
        switch (requestCode) {
            case REQUEST_CODE_TO_COURSE_LIST:
               if (resultCode == RESULT_OK) {
                    // With RESULT_OK the course list is expected to return an intent. A null
                    // course means the user chose all courses.
                    final PlayedCourse filterCourse = data.getParcelableExtra("COURSE_FILTER_KEY");
                    flagAnimateAvg = false;
                    if (filterCourse != null) {
                        if (isTotalAnalysis && !isTotalAnalysisFromHistoryDetail) {
                            GolfTop.isReloadUpdateHistory = true;
                        }
                        mCurrentCourse = filterCourse;
                        callWebAPI(createGetAnalysisTask());
                    } else {
                        mCurrentCourse = null;
                        callWebAPI(createGetAnalysisTask());
                    }
                }
                break;
            case REQUEST_CODE_TO_SWITCH_DESIGN:
                if (resultCode == RESULT_OK) {
                    // RESULT_OK from the list screen closes this screen as well.
                    finish();
                } else {
                    if (isTotalAnalysis) {
                        if (!authToken.equals(Distance.getAuthTokenLogin(AuTotalAnalysisAct.this))) {
                            authToken = Distance.getAuthTokenLogin(AuTotalAnalysisAct.this);
                            fetchInitialData();
                        } else {

                            // The list screen hands back its own period and course. A reload
                            // happens when the period differs, when a course is returned, or when
                            // this screen had a course but none came back.
                            ChoiceItem backPeriod = data.getParcelableExtra("KEY_BUNDLE_PERIOD_ITEM");
                            PlayedCourse backCourse = data.getParcelableExtra("KEY_BUNDLE_COURSE_ITEM");

                            if (backPeriod != null && !backPeriod.equals(mCurrentPeriodItem)) {
                                isUpdate = true;
                            } else if (backCourse != null) {
                                isUpdate = true;
                                YgoLog.i("DevB bbb","onActivityResult: requestCode:" + requestCode + " resultCode:"+resultCode);
                            } else {
                                if (mCurrentCourse != null) {
                                    isUpdate = true;
                                    YgoLog.i("DevB dd","onActivityResult: requestCode:" + requestCode + " resultCode:"+resultCode);
                                }
                            }
                            if (isUpdate) {
                                // Both fields are replaced as returned. A null period later falls
                                // back to createDefaultItem when the request is built.
                                mCurrentPeriodItem = backPeriod;
                                mCurrentCourse = backCourse;
                                showPeriodTime();
                                showCategory();
                                callWebAPI(createGetAnalysisTask());
                            }
                        }
                    } else if (!isTotalAnalysis) {
                        // query data from local DB
                        new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
                    }

                }
                break;
            case REQUEST_SIGN_IN:
                if (resultCode == RESULT_OK) {
                    // After signing in, the token is reread and both requests are rerun.
                    authToken = Distance.getAuthTokenLogin(AuTotalAnalysisAct.this);
                    fetchInitialData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.analysis_filter_item_course:
                startActivityCourseList();
                break;
            case R.id.analysis_filter_item_period:
                showFilterPeriodDialog();
                break;
            case R.id.analysis_filter_item_category:
                showDialogCategory();
                break;
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.au_analysis_goto_top_button: {
                NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scrollView);
                // Scrolls the content back to the top.
                scrollView.fullScroll(View.FOCUS_UP);
            }
            break;
            case R.id.top_edit:
                moveToAnalysisListView();
                break;

        }
    }

    private void moveToAnalysisListView() {
        // Reuses the launching intent, so every original extra, such as the round ids, is
        // forwarded and setClass only changes the target.
        Intent mIntent = getIntent();
        if(!isTotalAnalysis) {
            mIntent.setClass(AuTotalAnalysisAct.this, ScoreAnalysis.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(mIntent, REQUEST_CODE_TO_SWITCH_DESIGN);
        } else {
            mIntent.setClass(AuTotalAnalysisAct.this, TotalAnalysis_St2New.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Total mode also forwards the current period, course and history-detail flag, which
            // come back when the list screen returns.
            mIntent.putExtra("KEY_BUNDLE_PERIOD_ITEM", mCurrentPeriodItem);
            mIntent.putExtra("KEY_BUNDLE_COURSE_ITEM", mCurrentCourse);
            mIntent.putExtra(AuTotalAnalysisAct.BUNDLE_KEY_TO_TOTAL_ANALYSIS_FROM_HISTORY_DETAIL, isTotalAnalysisFromHistoryDetail);
            startActivityForResult(mIntent, REQUEST_CODE_TO_SWITCH_DESIGN);
        }
    }

    /**
     * calculate number of hole in round of user.
     *
     * @param mRound   number of round
     * @param mHoleCnt number of hole player play
     * @return holes per round, or 0 when there is no round
     */
    private int calculateRoundHole(int mRound, int mHoleCnt) {
        // Integer division: 45 holes over 3 rounds gives 15, and 47 over 3 also gives 15.
        int mRounndHole = 0;
        if (mRound != 0)
            mRounndHole = mHoleCnt / mRound;
        return mRounndHole;
    }

    protected class LoadDataTask extends AsyncTask<String, Object, Integer> {
        /**
         * The dialog is created together with the task, on the UI thread, and shown in
         * onPreExecute.
         */
        private ProgressDialog mpPrDialog  = new ProgressDialog(AuTotalAnalysisAct.this);

        public LoadDataTask() {
        }

        @Override
        protected void onPreExecute() {
            try {
                if (!mpPrDialog.isShowing()) {
                    mpPrDialog.setIndeterminate(true);
                    mpPrDialog.setCancelable(false);
                    mpPrDialog.setMessage(getString(R.string.msg_now_loading));
                    mpPrDialog.show();
                }
            } catch (Exception ignored) {
            }
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // All database reads, and the two blocking statistics requests inside
            // fetchDataFromDatabase, run here off the UI thread.
            fetchDataFromDatabase();
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the UI thread after mAnalysisDetail has been assigned in the worker.
            showAnalysis(mAnalysisDetail);
            try {
                if (mpPrDialog.isShowing()) {
                    mpPrDialog.dismiss();
                }
            } catch (Exception ignored) {
            }

            super.onPostExecute(result);
        }
    }

    /**
     * A single Rect reused by every visibility check. getLocalVisibleRect overwrites it on each
     * call.
     */
    final Rect mScrollBounds = new Rect();

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Each scroll rechecks the animations that have not finished. The flags stop repeats once
        // an animation has run.
        if (!flagAnimateAvg) {
            animationAvgPar();
        }
        if (flagAnimateAllHole != 1) {
            animationGroup3AllHole();
        }
        if (flagAnimatePar3 != 1) {
            animationGroupPar3();
        }
    }

    private void animationAvgPar() {
        float mSpeed2;
        SpeedometerView v = (SpeedometerView) findViewById(R.id.analysis_group_4_clock_par3);
        // Maps the average against par onto a 0–180 dial: par gives 90, and each stroke over par
        // adds 45. For example, par 4 with an average of 4.8 gives 126, and par 3 with 5.5 gives
        // 202.5, clamped to 180.
        mSpeed2 = ((mAvgStrokePar3 - 3) * 45) + 90;
        if (mSpeed2 > 180) {
            mSpeed2 = 180;
        } else if (mSpeed2 < 0) {
            mSpeed2 = 0;
        }

        // If the dial is on screen it animates to its value and the flag is set. If not, it is
        // sent back to 0 so that it sweeps up once it is scrolled into view.
        if (v.getLocalVisibleRect(mScrollBounds)) {
            YgoLog.e("animationAvgPar", "analysis_group_4_clock_par3 shown");
            flagAnimateAvg = true;
            v.speedTo(mSpeed2, 1000);
        } else {
            YgoLog.e("animationAvgPar", "analysis_group_4_clock_par3 not shown");
            v.speedTo(0, 1000);
        }

        v = (SpeedometerView) findViewById(R.id.analysis_group_4_clock_par4);
        mSpeed2 = ((mAvgStrokePar4 - 4) * 45) + 90;
        if (mSpeed2 > 180) {
            mSpeed2 = 180;
        } else if (mSpeed2 < 0) {
            mSpeed2 = 0;
        }
        if (v.getLocalVisibleRect(mScrollBounds)) {
            flagAnimateAvg = true;
            v.speedTo(mSpeed2, 1000);
        } else {
            v.speedTo(0, 1000);
        }

        v = (SpeedometerView) findViewById(R.id.analysis_group_4_clock_par5);
        mSpeed2 = ((mAvgStrokePar5 - 5) * 45) + 90;
        if (mSpeed2 > 180) {
            mSpeed2 = 180;
        } else if (mSpeed2 < 0) {
            mSpeed2 = 0;
        }
        if (v.getLocalVisibleRect(mScrollBounds)) {
            flagAnimateAvg = true;
            v.speedTo(mSpeed2, 1000);
        } else {
            v.speedTo(0, 1000);
        }
    }

    private void animationGroupPar3() {
        // The flag has three states: -1 before any check, 1 after scaling in, and 0 after scaling
        // out. Once it reaches 1, the group is never animated again.
        if (flagAnimatePar3 == 1) {
            return;
        }
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_ll);
        RelativeLayout rl2 = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_over_ll);
        RelativeLayout rl3 = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_center_ll);
        RelativeLayout rl4 = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_left_ll);
        RelativeLayout rl5 = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_right_ll);
        RelativeLayout rl6 = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_under_ll);
        Animation an;
        if (rl.getLocalVisibleRect(mScrollBounds)) {
            // Scales in only while the group is partly visible, which is the case while it is
            // entering the viewport. A fully visible group only logs.
            if (mScrollBounds.height() < rl.getHeight()) {
                flagAnimatePar3 = 1;
                an = AnimationUtils.loadAnimation(this, R.anim.scale_up);
                an.setDuration(timeAnimateGroup3On);
                rl2.startAnimation(an);
                rl4.startAnimation(an);
                rl5.startAnimation(an);
                rl6.startAnimation(an);
                rl3.startAnimation(an);
                YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown parti");
            } else {
                YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown full");
            }
        } else {
            // Scales out only once. Later checks with the group still off screen return here.
            if (flagAnimatePar3 == 0) {
                return;
            }
            flagAnimatePar3 = 0;
            an = AnimationUtils.loadAnimation(this, R.anim.scale_down);
            an.setDuration(timeAnimateGroup3Off);
            rl2.startAnimation(an);
            rl4.startAnimation(an);
            rl5.startAnimation(an);
            rl6.startAnimation(an);
            rl3.startAnimation(an);
            YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is not shown");
        }
    }

    private void animationGroup3AllHole() {
        // Same three-state logic as animationGroupPar3, applied to the all-holes direction group.
        if (flagAnimateAllHole == 1) {
            return;
        }
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_ll);
        RelativeLayout rl2 = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_over_ll);
        RelativeLayout rl3 = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_middle_ll);
        RelativeLayout rl4 = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_left_ll);
        RelativeLayout rl5 = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_right_ll);
        RelativeLayout rl6 = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_short_ll);
        Animation an;
        if (rl.getLocalVisibleRect(mScrollBounds)) {
            if (mScrollBounds.height() < rl.getHeight()) {
                flagAnimateAllHole = 1;
                an = AnimationUtils.loadAnimation(this, R.anim.scale_up);
                an.setDuration(timeAnimateGroup3On);
                rl2.startAnimation(an);
                rl4.startAnimation(an);
                rl5.startAnimation(an);
                rl6.startAnimation(an);
                rl3.startAnimation(an);
                YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown parti");
            } else {
                YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown full");
            }
        } else {
            if (flagAnimateAllHole == 0) {
                return;
            }
            flagAnimateAllHole = 0;
            an = AnimationUtils.loadAnimation(this, R.anim.scale_down);
            an.setDuration(timeAnimateGroup3Off);
            rl2.startAnimation(an);
            rl4.startAnimation(an);
            rl5.startAnimation(an);
            rl6.startAnimation(an);
            rl3.startAnimation(an);
            YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is not shown");
        }
    }

    /**
     * Animation state flags. onScrollChange and showAnalysis read and reset them.
     */
    private int flagAnimatePar3 = -1;
    private int flagAnimateAllHole = -1;
    private boolean flagAnimateAvg = false;
    /**
     * Durations in milliseconds: the scale-in runs for 1000 and the scale-out for 100.
     */
    private int timeAnimateGroup3On = 1000;
    private int timeAnimateGroup3Off = 100;
    private boolean flagFirstShow = true;

    private boolean is1Course;
    private String mCourseId = "";
    /**
     * The average strokes per par group, set by showAnalysis and converted into dial angles by
     * animationAvgPar.
     */
    private float mAvgStrokePar3 = 0, mAvgStrokePar4 = 0, mAvgStrokePar5 = 0;

    private void getShortAnalysis() {
        // Skipped when the course id is empty or the literal string "null". Otherwise this makes a
        // blocking request on LoadDataTask's worker thread.
        if (mCourseId == null || mCourseId.equals("") || mCourseId.equalsIgnoreCase("null"))
            return;
        YgoLog.e("getShortAnalysis", "mCourseId: " + mCourseId);
        HistoryStatisticsYourGolfAPI api = new HistoryStatisticsYourGolfAPI(AuTotalAnalysisAct.this);
        // Only the token and course id are supplied; the other filters are passed as null or
        // false.
        ObHistoryStaticYourGolfAPI result = api.sendRequireStatisticsHistory(Distance.getAuthTokenLogin(AuTotalAnalysisAct.this), null, null, mCourseId, false, null, null);
        updateShortAnalysis(result);
    }

    private void updateShortAnalysis(final ObHistoryStaticYourGolfAPI result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView best_today = (TextView) findViewById(R.id.group_2_analysis_best_score_tv);
                TextView avg_today = (TextView) findViewById(R.id.group_2_analysis_avg_score_tv);
                try {
                    // A response counts as successful only when its message equals the
                    // R.string.success text. A total round count of "0" shows dashes, and the
                    // average is rounded to the nearest whole number.
                    if (result.getmErrorMsg().equals(getString(R.string.success))) {
                        if (!result.getsTotalRound().equals("0")) {
                            if (result.getsAvgShot() != null && !result.getsAvgShot().isEmpty()) {
                                avg_today.setText(Math.round(Float.parseFloat(result.getsAvgShot()))+"");
                            }
                            best_today.setText(result.getsBestScore());
                        } else {
                            avg_today.setText("-");
                            best_today.setText("-");
                        }
                    }
                } catch (Exception ex) {
                    // Any failure, including a null result or an average that cannot be parsed, is
                    // reported to Crashlytics and leaves the labels unchanged.
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
        });
    }

    private void updateUserGnAvg(final ObHistoryAnalysisAvgAPI result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView gn_user_avg = (TextView) findViewById(R.id.group_2_analysis_gn_avg_tv);
                try {
                    if (result.getmErrorMsg().equals(getString(R.string.success))) {
                        // A value of "0" or the string "null" shows "-"; anything else is rounded
                        // to a whole number.
                        if (!result.getsAvgGnUser().equals("0") && !result.getsAvgGnUser().equalsIgnoreCase("null"))
                            gn_user_avg.setText("" + Math.round(Float.parseFloat(result.getsAvgGnUser())));
                        else
                            gn_user_avg.setText("-");
                    }
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
        });
    }

    private void getGnUserAvg() {
        // Same guard on the course id as getShortAnalysis. This is also a blocking call on the
        // worker thread.
        if (mCourseId == null || mCourseId.equals("") || mCourseId.equalsIgnoreCase("null"))
            return;
        HistoryStatisticsAnalysisAvgAPI api = new HistoryStatisticsAnalysisAvgAPI(AuTotalAnalysisAct.this);
        ObHistoryAnalysisAvgAPI result = api.sendRequireStatisticsHistory(mCourseId);
        updateUserGnAvg(result);
    }

    /**
     * Assigned on the worker thread by fetchDataFromDatabase and read on the UI thread in
     * LoadDataTask.onPostExecute.
     */
    private AnalysisDetailV2 mAnalysisDetail = null;

    private ContextUtil mContextUtil;
    String authToken;

    /**
     * Index into both categoryValue and categoryName. Set from preferences or by onDialogClick.
     */
    private int categoryFilterIndex = 0;
    private String[] categoryName;
    private String[] categoryValue;
    TextView t1, t2;
    /**
     * Kept as a field so that onDialogClick can dismiss the dialog it was shown in.
     */
    AlertDialog alertDialogCategory;
    private ImageBadgeView mRightButton;

    private boolean isHalfScore;
    private SharedPreferences preferences;
    /**
     * Preference keys that other screens can use to read the saved period, course and category.
     */
    public static String KEY_SHARE_PREFERENCE_PERIOD_ITEM = "KEY_SHARE_PREFERENCE_PERIOD_ITEM";
    public static String KEY_SHARE_PREFERENCE_COURSE_ITEM = "KEY_SHARE_PREFERENCE_COURSE_ITEM";
    public static String KEY_SHARE_PREFERENCE_CATEGORY_ITEM = "KEY_SHARE_PREFERENCE_CATEGORY_ITEM";

    private ProfileHeaderLayout profileHeaderLayout;

    public class onDialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Maps each button to a fixed index from 0 to 5 into the category arrays. Cancel
            // closes the dialog without any change or request.
            switch (v.getId()) {
                case R.id.category_all_btn:
                    categoryFilterIndex = 0;
                    break;
                case R.id.category_earnest_btn:
                    categoryFilterIndex = 1;
                    break;
                case R.id.category_enjoy_btn:
                    categoryFilterIndex = 2;
                    break;
                case R.id.category_business_btn:
                    categoryFilterIndex = 3;
                    break;
                case R.id.category_practice_btn:
                    categoryFilterIndex = 4;
                    break;
                case R.id.category_not_select_btn:
                    categoryFilterIndex = 5;
                    break;
                case R.id.btn_cancel_category:
                    alertDialogCategory.dismiss();
                    return;
            }
            mCategoryTextView.setText(categoryName[categoryFilterIndex]);
            // Persisting the category and flagging GolfTop happen only in total mode outside a
            // history detail; the request below runs in every case.
            if (isTotalAnalysis && !isTotalAnalysisFromHistoryDetail) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(KEY_SHARE_PREFERENCE_CATEGORY_ITEM, categoryFilterIndex);
                editor.commit();
            }
            if (isTotalAnalysis && !isTotalAnalysisFromHistoryDetail) {
                GolfTop.isReloadUpdateHistory = true;
            }
            callWebAPI(createGetAnalysisTask());
            alertDialogCategory.dismiss();
        }
    }

    private void showDialogCategory() {
        // Builds a fresh dialog on each open. Every button gets its own listener, which reads
        // alertDialogCategory at click time.
        alertDialogCategory = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);

        // Get layout
        View layout = inflater.inflate(R.layout.dialog_filter_category, null, false);

        layout.findViewById(R.id.category_all_btn).setOnClickListener(new onDialogClick());
        layout.findViewById(R.id.category_earnest_btn).setOnClickListener(new onDialogClick());
        layout.findViewById(R.id.category_enjoy_btn).setOnClickListener(new onDialogClick());
        layout.findViewById(R.id.category_business_btn).setOnClickListener(new onDialogClick());
        layout.findViewById(R.id.category_practice_btn).setOnClickListener(new onDialogClick());
        layout.findViewById(R.id.category_not_select_btn).setOnClickListener(new onDialogClick());
        layout.findViewById(R.id.btn_cancel_category).setOnClickListener(new onDialogClick());

        alertDialogCategory.setView(layout);
        alertDialogCategory.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogCategory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialogCategory.show();
    }
}
