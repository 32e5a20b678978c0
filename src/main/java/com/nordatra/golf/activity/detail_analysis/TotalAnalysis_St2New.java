/*
 * Shows a golf player's aggregated round statistics as the data tab of the analysis screens.
 * onCreate restores the period, course and category filters from shared preferences, fills the
 * period choices and calls getDataApi. getDataApi sends two presenter requests built from those
 * filters, and the presenter's callbacks write the results into text views. When the filter dialog
 * closes, the filters are read back from the same preference keys and both requests run again. Ad
 * views follow the activity lifecycle. The graph and transition tabs replace this activity with
 * another one that receives the same intent.
 */
package com.nordatra.golf.activity.detail_analysis;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.CourseListAct;
import com.nordatra.golf.activity.detail_analysis.transition.TransitionAnalysisActivity;
import com.nordatra.golf.activity.detail_analysis.view.FilterDialogFragment;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.AnalysisDetailV2Child;
import com.nordatra.golf.domain.ChoiceItem;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.ScoreCardSummary;
import com.nordatra.golf.parser.ScoreCardSummaryParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.AnalysisTabLayout;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.badgeview.ImageBadgeView;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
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
 * Acts as its own click listener, as the presenter's view callback through RoundAnalysisInterface,
 * and as the listener the filter dialog notifies when it closes. Shared state such as the current
 * filters and the latest analysis result lives in the fields below.
 */
public class TotalAnalysis_St2New extends BaseActivity implements View.OnClickListener, RoundAnalysisInterface, FilterDialogFragment.FilterDialogListener {
    /**
     * Used as a prefix: onCreate reads the boolean extra under this key plus
     * "_FROM_HISTORY_DETAIL".
     */
    public static final String BUNDLE_KEY_TO_TOTAL_ANALYSIS = "BUNDLE_KEY_TO_TOTAL_ANALYSIS";

    /**
     * startActivityCourseList passes this request code to the course list screen; onActivityResult
     * then copies the chosen course into mCurrentCourse and into the open filter dialog.
     */
    public static final int REQUEST_CODE_TO_COURSE_LIST = 14;
    public static final int REQUEST_CODE_TO_PURCHASE = 15;

    /**
     * Log tag used when the score card summary cannot be parsed.
     */
    private static final String TAG = TotalAnalysis_St2New.class.getSimpleName() + "-golf";

    private Button mBack;
    private Button mAnalysisTermBtn;
    /**
     * Period filter sent to the server. A non-zero year selects that calendar year through begin
     * and end dates; otherwise only the last-month count describes the range.
     */
    private ChoiceItem mCurrentPeriodItem;
    /**
     * Course filter. Null, or an item with an empty id, means no course restriction in getDataApi.
     */
    private PlayedCourse mCurrentCourse;
    /**
     * Period options rebuilt by updateAnalysisPeriod. Each row shows the item's label in black.
     */
    private ArrayAdapter<ChoiceItem> mChoiceItems;
    private ContextUtil mContextUtil;
    private SharedPreferences preferences;

    /**
     * Every ad view created in loadAdViews, so onResume, onPause and onDestroy can forward
     * lifecycle calls to each one.
     */
    private ArrayList<CustomDFPView> ads = new ArrayList<>();
    private ProfileHeaderLayout profileHeaderLayout;

    private RoundAnalysisPresenter presenter;
    /**
     * Latest result from getDataFinishNew. The update* methods read it and run only after a
     * non-null value has arrived.
     */
    private AnalysisDetailV2Child analysisDetailV2;

    /**
     * Passed on to the course list screen as IS_FROM_DETAIL_SCREEN.
     */
    private boolean isFromHistoryDetail = false;
    private boolean isTotalAnalysis = false;

    /**
     * Same view as the top_edit button set up in onCreate. Its badge shows the count computed in
     * checkBagdeNumber.
     */
    ImageBadgeView mFilterButton;

    /**
     * Taken from the KEY_FROM_SCORE_INPUT extra and defaults to an empty string. The value
     * "score_input" makes the filter button and the profile header show a notice instead of their
     * normal action.
     */
    private String checkWasOpenedFrom;

    /**
     * Null until the first yardage response arrives. While it is TRUE, the filter dialog is not
     * opened.
     */
    private Boolean isShowDummy;

    /**
     * Assigned only when the filter button opens the dialog. onActivityResult calls into it after
     * the course list returns.
     */
    private FilterDialogFragment filterDialogFragment;

    /**
     * Parallel arrays from resources, indexed by categoryFilterIndex. A value of "-1" means no
     * category filter is sent.
     */
    private String[] categoryValue;
    private String[] categoryName;
    /**
     * Saved in preferences under the category history key and restored on create and after the
     * filter dialog closes.
     */
    private int categoryFilterIndex = 0;

    public static String T15_STATUS = "T15_STATUS";
    public static String T05_STATUS = "T05_STATUS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        categoryValue = getResources().getStringArray(R.array.category_select_value);
        categoryName = getResources().getStringArray(R.array.category_select_name);

        setContentView(R.layout.total_analysis_st2_new);

        // The presenter reports back to this activity through getDataFinishNew and
        // getDataYardageFinish.
        presenter = new RoundAnalysisPresenter(this, this, service);

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mAnalysisTermBtn = (Button) findViewById(R.id.analysis_term_btn);
        Distance.SetHeader(this, true, true, getString(R.string.analysis_title));

        ImageBadgeView mBtnTopEdit = (ImageBadgeView) findViewById(R.id.top_edit);

        mBtnTopEdit.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras. getExtras returns null otherwise, and these
        // reads would throw.
        mCurrentPeriodItem = bundle.getParcelable("KEY_BUNDLE_PERIOD_ITEM");
        mCurrentCourse = bundle.getParcelable("KEY_BUNDLE_COURSE_ITEM");
        isFromHistoryDetail = bundle.getBoolean(
                BUNDLE_KEY_TO_TOTAL_ANALYSIS + "_FROM_HISTORY_DETAIL", false);
        checkWasOpenedFrom = bundle.getString("KEY_FROM_SCORE_INPUT", "");

        if (mCurrentPeriodItem == null) {
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();
        }

        //Now take filter period recorded on share preference.
        String periodItemSp = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, "");

        // A stored period replaces the one from the intent. The empty-string default means nothing
        // was saved, and JSON that parses to null also falls back to the history default.
        if (!periodItemSp.equals("")) {
            Gson gson = new Gson();
            mCurrentPeriodItem = gson.fromJson(periodItemSp, ChoiceItem.class);

            //check null
            if( mCurrentPeriodItem == null) {
                mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(this);
            }
        }
        else {
            mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(this);
        }

        String courseItemSp = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");

        Gson gson = new Gson();
        // Gson returns null for the empty-string default, so with no saved course the course
        // filter stays off.
        mCurrentCourse = gson.fromJson(courseItemSp, PlayedCourse.class);

        // Defaults to index 0. checkBagdeNumber treats index 0 as no category chosen.
        categoryFilterIndex = preferences.getInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);

        final View filterItem = findViewById(R.id.analysis_filter_item);
        filterItem.setOnClickListener(this);

        // On small devices, focus is wired explicitly between the filter item, the back button and
        // the top edit button so a directional pad can move between them.
        if(Distance.isSmallDevice(this)) {
            filterItem.setFocusable(true);
            filterItem.setNextFocusLeftId(R.id.btMenu);
            filterItem.setNextFocusRightId(R.id.top_edit);
            filterItem.setNextFocusUpId(R.id.top_edit);
            mBtnTopEdit.requestFocus();

            View root = findViewById(R.id.scrollView);
            root.setNextFocusLeftId(R.id.btMenu);
            root.setNextFocusRightId(R.id.top_edit);
        }

        loadAdViews();

        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);

        // Scrolls to the top once, after the first layout pass. The listener removes itself first,
        // so later layout passes never jump the view back up.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });

        mBack = (Button) findViewById(R.id.btMenu);
        mBack.setOnClickListener(this);

        TextView tv = (TextView) findViewById(R.id.top_title);
        tv.setText(getString(R.string.analysis_title));

        mDb = GolfDatabase.getInstance(this);
        mContextUtil = new ContextUtil(getApplicationContext());

        // getView is overridden so each row shows ChoiceItem.getLabel() in black text, whatever
        // toString would give.
        mChoiceItems = new ArrayAdapter<ChoiceItem>(this,
                android.R.layout.simple_list_item_single_choice) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                TextView v = (TextView) super
                        .getView(position, convertView, parent);

                v.setText(getItem(position).getLabel());
                v.setTextColor(Color.BLACK);

                return v;

            }
        };

        if (mCurrentPeriodItem == null) {
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();
        }

        // With a null list, only the current year and the three fixed ranges appear. The server's
        // year keys are merged in when a summary response arrives.
        updateAnalysisPeriod(null);

        Repro.track("Display_Analysis_List");

        profileHeaderLayout = (ProfileHeaderLayout) findViewById(R.id.profile_header_layout);
        profileHeaderLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the profile is blocked while this screen was reached from score input.
                // The user sees the round-in-progress notice instead.
                if(checkWasOpenedFrom.equals("score_input")){
                    showDialogNotCompletedRound();
                }else{
                    Intent intent = new Intent(TotalAnalysis_St2New.this, ProfileActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Setup filter button
        mFilterButton = (ImageBadgeView) findViewById(R.id.top_edit);
        // Registers the same listener on the same view as mBtnTopEdit. The badge starts at 0 until
        // getDataApi recounts active filters.
        mFilterButton.setOnClickListener(this);
        mFilterButton.setBadgeValue(0);

        AnalysisTabLayout analysisTabLayout = (AnalysisTabLayout) findViewById(R.id.analysis_tab_layout);
        // Marks the data tab as current. Tapping it again does nothing, while the other two tabs
        // replace this activity.
        analysisTabLayout.setTabDataOn();
        analysisTabLayout.setListener(new AnalysisTabLayout.AnalysisTabLayoutListener() {
            @Override
            public void onClickTabGraph() {
                moveToAnalysisGraph();
            }

            @Override
            public void onClickTabData() {
                // Already on the data tab
            }

            @Override
            public void onClickTabTransition() {
                moveToAnalysisTransition();
            }
        });

        // Sends the first requests, using the filters restored above from preferences.
        fetchInitialData();
    }

    /**
     * Fills the six numbered slots and the bottom ads_view with banner ads. On devices where
     * Distance.isJcomDevice() is true, no ads are created and the slots are hidden instead.
     */
    private void loadAdViews() {
        // Hide all ad views
        if(Distance.isJcomDevice()) {
            hideAllDFP();
            return;
        }

        String PACKAGE_NAME;
        PACKAGE_NAME = getPackageName();

        // Slots are found by resource name, adView1 to adView6. A slot that fails, for example
        // when its id is missing and findViewById returns null, is logged and skipped so the
        // remaining slots still load.
        for (int i = 1; i < 7; i++) {
            try {
                FrameLayout adDummyView = (FrameLayout) findViewById(getResources().getIdentifier(
                        "adView" + i, "id", PACKAGE_NAME));
                // Each slot gets its own ad unit key, formed by appending the slot number to a
                // fixed prefix.
                String AD_API_KEY = "/21699196149/GNP_i_vod_4" + i;
                CustomDFPView ads = new CustomDFPView(this);
                ads.setAdsInfo(AD_API_KEY, AdUtils.getAdSize(this));
                ads.loadViewAds();
                adDummyView.addView(ads);
                this.ads.add(ads);
            } catch (Exception e) {
                YgoLog.e("loadAds", "Exception at " + i, e);
            }
        }

        // The bottom banner's key comes from resources. It is added to the ads list too, so it
        // gets the same pause, resume and destroy calls.
        FrameLayout ads_view = (FrameLayout) findViewById(R.id.ads_view);

        CustomDFPView customDFPView = new CustomDFPView(this);
        customDFPView.setAdsInfo(getResources().getString(R.string.dfp_ygo_android),
                AdUtils.getAdSize(this));
        customDFPView.loadViewAds();
        ads_view.addView(customDFPView);
        this.ads.add(customDFPView);
    }

    /**
     * Hides the same six numbered slots plus the adView view. Each slot has its own try block, so
     * one missing slot does not stop the rest.
     */
    private void hideAllDFP() {
        String PACKAGE_NAME = getPackageName();
        for (int i = 1; i < 7; i++) {
            try {
                View adDummyView = findViewById(getResources().getIdentifier(
                        "adView" + i, "id", PACKAGE_NAME));
                adDummyView.setVisibility(View.GONE);
            } catch (Exception e) {
                YgoLog.e("hideAds", "Exception at " + i, e);
            }
        }
        View ads_view = findViewById(R.id.adView);
        ads_view.setVisibility(View.GONE);
    }

    /**
     * Also runs when a launched screen returns with request code 16 and RESULT_OK, which refreshes
     * both statistics requests.
     */
    private void fetchInitialData() {
        getDataApi();

        if (mCurrentPeriodItem == null) {
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();
        }
    }

    /**
     * Runs the tasks on the thread pool executor through MultiTaskExecutor, passing it 2 as its
     * second argument. A non-cancelable progress dialog stays on screen from onPreExecute until
     * onPostExecute.
     */
    private void callWebAPI(List<Task> taskList) {
        final ProgressDialog progressDialog = createProgressDialog();

        new MultiTaskExecutor(taskList, 2) {
            @Override
            protected void onPreExecute() {
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Void v) {
                progressDialog.dismiss();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Single-task convenience form that wraps the task in a one-element list.
     */
    private void callWebAPI(Task task) {
        List<Task> taskList = new ArrayList<Task>();
        taskList.add(task);
        callWebAPI(taskList);
    }

    /**
     * Indeterminate and not cancelable, so the user cannot dismiss it while tasks are still
     * running.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.msg_now_loading));
        return progressDialog;
    }

    /**
     * Builds a GET request for the score card summary. The result feeds the year entries of the
     * period choices.
     */
    private HttpTask createGetScoreCardSummaryTask() {
        Uri uri = Uri.parse(Constant.URL_V1_SCORE_CARDS + "/summary.json");
        // Query values are percent-encoded by Uri.Builder. The round types 1, 0.5 and 1.5 are sent
        // as one comma-separated value.
        uri = uri.buildUpon()
                .appendQueryParameter("auth_token", mContextUtil.getAuthToken())
                .appendQueryParameter("app", "android" + GolfApplication.getVersionName())
                .appendQueryParameter("round_type", "1,0.5,1.5")
                .build();

        String url = uri.toString();
        HttpTaskProducer httpTaskProducer = new HttpTaskProducer(url);
        HttpTask httpTask = httpTaskProducer.produceTaskForGet();

        // Parses the response inside the listener, then hands the list to updateAnalysisPeriod on
        // the UI thread, where the adapter may be changed.
        httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                // On a parse failure, the error is logged and reported to Crashlytics, and the
                // period choices stay as they were.
                try {
                    final List<ScoreCardSummary> scoreCardSummarys = ScoreCardSummaryParser
                            .parse(httpResponse);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateAnalysisPeriod(scoreCardSummarys);
                        }
                    });
                } catch (Exception e) {
                    YgoLog.e(TAG, "parse error on ScoreCardSummaryParser", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Server errors go to ContextUtil.handleErrorStatus on the UI thread. The period choices
        // are left untouched.
        httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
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

        return httpTask;
    }

    /**
     * Rebuilds every period option from scratch: first the years in descending order, then the
     * three-month, six-month and all ranges.
     */
    protected void updateAnalysisPeriod(final List<ScoreCardSummary> summaryList) {

        if (!mChoiceItems.isEmpty()) {
            mChoiceItems.clear();
        }

        // The reversed comparator puts the latest year first, for four-digit keys. Because it is a
        // set, a year that appears in several summaries, or equals the current year, is listed
        // once.
        TreeSet<String> set = new TreeSet<String>(new Comparator<String>() {
            public int compare(String s1, String s2) {
                return s2.compareTo(s1);
            }
        });

        // The current year is always offered, even when the server reports no rounds.
        set.add("" + Calendar.getInstance().get(Calendar.YEAR));

        if (summaryList != null && summaryList.size() > 0) {
            for (ScoreCardSummary summary : summaryList) {
                set.add(summary.getKey());
            }
        }

        for (String key : set) {
            ChoiceItem item = new ChoiceItem();
            item.setLabel(key);
            // Each key must be a numeric string. Integer.valueOf throws on anything else, and that
            // exception is not caught here.
            item.setYear(Integer.valueOf(key));
            mChoiceItems.add(item);
        }

        // Year items set only the year, and range items set only lastMonth. The "all" item uses 0
        // months, which checkEntirePeriod and the server read as no limit.
        ChoiceItem item1 = new ChoiceItem();
        item1.setLabel(getString(R.string.three_month));
        item1.setLastMonth(3);
        mChoiceItems.add(item1);
        ChoiceItem item2 = new ChoiceItem();
        item2.setLabel(getString(R.string.six_month));
        item2.setLastMonth(6);
        mChoiceItems.add(item2);
        ChoiceItem item3 = new ChoiceItem();
        item3.setLabel(getString(R.string.all));
        item3.setLastMonth(0);
        mChoiceItems.add(item3);
        mChoiceItems.notifyDataSetChanged();
    }

    /**
     * Handles the filter button and the back button. Other views registered with this listener
     * fall through without any action.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.top_edit) {
            if(checkWasOpenedFrom.equals("score_input")){
                showDialogNotCompletedRound();
            }else {
                Repro.track("Tap_Analysis_Filter");
                // Boolean.TRUE.equals handles the null state before any yardage response. The
                // dialog reports its close through onFinishFilterDialog.
                if (!Boolean.TRUE.equals(isShowDummy)) {
                    FragmentManager fm = getSupportFragmentManager();
                    filterDialogFragment = FilterDialogFragment.newInstance();
                    filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
                    filterDialogFragment.show(fm, "filter_fragment");
                }
            }
        } else if (id == R.id.btMenu) {
            // finish only schedules the teardown, so the two preference writes below still run
            // after onBackPressed returns.
            onBackPressed();
            // Both flags are cleared on leaving by this button. Each apply writes asynchronously.
            preferences.edit().putBoolean(Constant.FILTER_FROM_TOP, false).apply();
            preferences.edit().putBoolean(Constant.FILTER_FROM_HISTORY_DETAIL, false).apply();
        }
    }


    /**
     * Reports RESULT_OK to the caller unless GolfApplication.isPuma() is true, then finishes this
     * screen.
     */
    public void onBackPressed() {
        if(!GolfApplication.isPuma()) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each ad has its own try block, so an ad that throws does not stop the others from
        // resuming.
        for (CustomDFPView dfp : ads) {
            try {
                dfp.resume();
            } catch (Exception ignored) {
            }
        }

        // Reloads the header each time the screen returns, so changes made in ProfileActivity show
        // up without recreating the activity.
        profileHeaderLayout.loadProfileImgAndName();
    }

    /**
     * Mirrors onResume, pausing each ad independently and ignoring failures.
     */
    @Override
    protected void onPause() {
        super.onPause();
        for (CustomDFPView dfp : ads) {
            try {
                dfp.pause();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Ads are destroyed before the view tree is cleaned up and before super.onDestroy.
        for (CustomDFPView dfp : ads) {
            try {
                dfp.destroy();
            } catch (Exception ignored) {
            }
        }

        CleanUpUtil.cleanupView(findViewById(R.id.total_analysis));
        super.onDestroy();
        System.gc();
    }

    /**
     * The callback carries no values. The new filter choices reach this screen only through the
     * preference keys that loadFilterCondition reads before the data is fetched again.
     */
    @Override
    public void onFinishFilterDialog() {
        loadFilterCondition();
        getDataApi();
    }

    /**
     * Applies the same restore rules as onCreate: an empty or null period becomes the history
     * default, and an empty course string becomes a null course.
     */
    private void loadFilterCondition() {
        String period = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, "");
        String course = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        categoryFilterIndex = preferences.getInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);
        if (!period.equals("")) {
            Gson gson = new Gson();
            mCurrentPeriodItem = gson.fromJson(period, ChoiceItem.class);

            //check null
            if( mCurrentPeriodItem == null) {
                mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(this);
            }

        } else {
            mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(this);
        }

        // Always overwrites mCurrentCourse. A cleared course preference removes a course chosen
        // earlier.
        Gson gson = new Gson();
        mCurrentCourse = gson.fromJson(course, PlayedCourse.class);
    }

    /**
     * Informational notice with a single OK button that only dismisses it.
     */
    private void showDialogNotCompletedRound(){
        new AlertDialog.Builder(this)
                .setTitle(R.string.score_history_round_process_title)
                .setMessage(R.string.score_history_round_process_text)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        YgoLog.i("CanNC", "onActivityResult: requestCode:" + requestCode + " resultCode:" + resultCode);

        switch (requestCode) {
            case REQUEST_CODE_TO_COURSE_LIST:
                if (resultCode == RESULT_OK) {
                    // With RESULT_OK, data must be non-null. A missing course clears the filter
                    // both here and in the dialog, which must already exist because it was opened
                    // from onClick.
                    PlayedCourse mCourse = data.getParcelableExtra("COURSE_FILTER_KEY");
                    if (mCourse != null) {
                        mCurrentCourse = mCourse;
                        filterDialogFragment.updateCourse(mCourse);
                    } else {
                        mCurrentCourse = null;
                        filterDialogFragment.updateCourse(null);
                    }
                }
                break;
            // Any OK result for request code 16 refetches both requests with the current filters.
            case 16:
                if (resultCode == RESULT_OK) {
                    fetchInitialData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the course list in analysis mode with the current period, so the result comes back
     * under REQUEST_CODE_TO_COURSE_LIST.
     */
    private void startActivityCourseList() {
        Intent intent = new Intent(this, CourseListAct.class);
        intent.putExtra("IS_FROM_ANALYSIS_KEY", true);
        intent.putExtra("PERIOD_FILTER_KEY", mCurrentPeriodItem);
        intent.putExtra("IS_FROM_DETAIL_SCREEN", isFromHistoryDetail);
        startActivityForResult(intent, REQUEST_CODE_TO_COURSE_LIST);
    }

    /**
     * Turns the current filters into request parameters and starts both presenter calls. Results
     * arrive separately in getDataFinishNew and getDataYardageFinish, in no fixed order.
     */
    private void getDataApi() {
        // The badge is recounted from preferences on every fetch, so it matches the filters just
        // loaded.
        checkBagdeNumber();
        if (mCurrentPeriodItem == null) {
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();
        }
        YgoLog.e("TayPVS", "TayPVS mCurrentPeriodItem" + mCurrentPeriodItem.getYear());
        String authToken = Distance.getAuthTokenLogin(this);
        String appVersion = "android" + GolfApplication.getVersionName();
        String year = mCurrentPeriodItem.getYear() + "";
        String last_month = mCurrentPeriodItem.getLastMonth() + "";
        String lang_code = Locale.getDefault().getLanguage();
        String round_type = Utils.getRoundType(this);

        // Dates stay null for range items. For a year item Y, begin is the beginning of Y and end
        // is the beginning of Y+1, so the window covers exactly that year.
        String begin_date = null;
        String end_date = null;
        if (mCurrentPeriodItem.getYear() != 0) {
            begin_date = AppCommonUtil.getYearBeginningInSecond(mCurrentPeriodItem.getYear());
            end_date = AppCommonUtil.getYearBeginningInSecond(mCurrentPeriodItem.getYear() + 1);
        }


        // A course with an empty id counts as no course, so null is sent.
        String course = null;
        if (mCurrentCourse != null && !TextUtils.isEmpty(mCurrentCourse.getId())) {
            course = mCurrentCourse.getId();
        }

        // categoryFilterIndex must be within categoryValue. An index saved from a longer array
        // would throw here.
        String category_select = null;
        if (!categoryValue[categoryFilterIndex].equals("-1")) {
            category_select = categoryValue[categoryFilterIndex];
        }

        // Both calls take the same filter values. Only the analysis call also receives the
        // language code.
        presenter.getCourseAnalysisDataV2New(authToken, appVersion, year, last_month, lang_code, begin_date, end_date, round_type, course, category_select);
        presenter.getYardages(authToken, year, last_month, begin_date, end_date, round_type, course, category_select);
    }

    /**
     * Counts filter conditions for the badge, one point each. Example with fresh preferences: both
     * T15 and T05 flags are false (2 points), no period is saved, the course is empty and the
     * category is 0, so the badge shows 2.
     */
    private void checkBagdeNumber() {
        mFilterButton.setBadgeValue(0);

        String course = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        int category = preferences.getInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);
        // These two flags add to the count when they are false, not when they are true.
        boolean t15Status = preferences.getBoolean(Constant.T15_STATUS, false);
        boolean t05Status = preferences.getBoolean(Constant.T05_STATUS, false);

        boolean periodCheck = checkEntirePeriod();
        boolean courseCheck = course.isEmpty();
        boolean categoryCheck = category == 0;

        int bagdeNumber = 0;
        if (!t15Status) {
            bagdeNumber++;
        }
        if( !t05Status) {
            bagdeNumber++;
        }
        if (!periodCheck) {
            bagdeNumber++;
        }
        if (!courseCheck) {
            bagdeNumber++;
        }
        if (!categoryCheck) {
            bagdeNumber++;
        }

        // A badge value of 0 is also written, so a badge from an earlier count is replaced rather
        // than kept.
        mFilterButton.setBadgeValue(bagdeNumber);
    }

    /**
     * Returns true when the stored period means no limit: nothing is saved, the JSON parses to
     * null, or the label equals the "all" string ignoring case. It reads
     * KEY_SHARE_PREFERENCE_PERIOD_ITEM rather than the history key that getDataApi's period comes
     * from.
     */
    private boolean checkEntirePeriod() {
        boolean value;
        String periodItemSp = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM, "");
        if (!periodItemSp.equals("")) {
            Gson gson = new Gson();
            ChoiceItem periodItem = gson.fromJson(periodItemSp, ChoiceItem.class);

            //check null
            if( periodItem == null) {
                return true;
            }

            value = periodItem.getLabel().equalsIgnoreCase(getString(R.string.all));
        } else {
            value = true;
        }

        return value;
    }

    /**
     * A null result is stored but draws nothing, so the views keep whatever they showed before.
     */
    @Override
    public void getDataFinishNew(AnalysisDetailV2Child analysisDetailV2_new) {
        this.analysisDetailV2 = analysisDetailV2_new;
        if (analysisDetailV2 != null) {
            updateGraphAB();
            updateGraphCDE();
            updateAvgStrokeLayout();
            updateGirLayout();
            updateShortAnalysis();
            updateShortAnalysisPar3();
            updateScoreAnalysis();
        }
    }

    /**
     * Left empty. This screen renders only the AnalysisDetailV2Child result from getDataFinishNew.
     */
    @Override
    public void getDataFinish(AnalysisDetailV2 analysisDetailV2) {
    }

    /**
     * A null response changes nothing, including the dummy-data state.
     */
    @Override
    public void getDataYardageFinish(YardageRespone yardageRespone) {
        if (yardageRespone != null) {
            updateGraphYardage(yardageRespone);
        }
    }

    /**
     * Writes the average score for each of twelve course-length bands, from under 5000 to 7000 and
     * over. Every band getter must return a non-null object.
     */
    private void updateGraphYardage(YardageRespone yardageRespone) {
        setNumberToTextview((float) yardageRespone.getLess5000().avgScore, "", R.id.sa_yard_less_50);
        setNumberToTextview((float) yardageRespone.getF5000_5199().avgScore, "", R.id.sa_yard_50_51);
        setNumberToTextview((float) yardageRespone.getF5200_5399().avgScore, "", R.id.sa_yard_52_53);
        setNumberToTextview((float) yardageRespone.getF5400_5599().avgScore, "", R.id.sa_yard_54_55);
        setNumberToTextview((float) yardageRespone.getF5600_5799().avgScore, "", R.id.sa_yard_56_57);
        setNumberToTextview((float) yardageRespone.getF5800_5999().avgScore, "", R.id.sa_yard_58_59);
        setNumberToTextview((float) yardageRespone.getF6000_6199().avgScore, "", R.id.sa_yard_60_61);
        setNumberToTextview((float) yardageRespone.getF6200_6399().avgScore, "", R.id.sa_yard_62_63);
        setNumberToTextview((float) yardageRespone.getF6400_6599().avgScore, "", R.id.sa_yard_64_65);
        setNumberToTextview((float) yardageRespone.getF6600_6799().avgScore, "", R.id.sa_yard_66_67);
        setNumberToTextview((float) yardageRespone.getF6800_6999().avgScore, "", R.id.sa_yard_68_69);
        setNumberToTextview((float) yardageRespone.getF7000_more().avgScore, "", R.id.sa_yard_more_70);
        // Runs after the bands are filled, so the overlay, when shown, covers numbers that are
        // already there.
        checkIsShowDummyData(yardageRespone.getIsShowDummy());
    }

    /**
     * Fills best and average scores, putts, round count and hole count, all shown with two
     * decimals.
     */
    private void updateGraphAB() {
        setNumberToTextview(analysisDetailV2.getMinTotalShot(), "", R.id.sa_best_score);
        setNumberToTextview(analysisDetailV2.getAvgTotalShot(), "", R.id.sa_avg_score);
        setNumberToTextview(analysisDetailV2.getAvgScoreAll(), "", R.id.sa_user_avg);
        setNumberToTextview(analysisDetailV2.getMinTotalPutt(), "", R.id.sa_best_putt);
        setNumberToTextview(analysisDetailV2.getAvg_min_total_putt(), "", R.id.sa_best_putt_1h);
        setNumberToTextview(analysisDetailV2.getAvg_total_putt(), "", R.id.sa_avg_putt);
        setNumberToTextview(analysisDetailV2.getAvg_total_putt_hole(), "", R.id.sa_avg_putt_1h);
        setNumberToTextview(analysisDetailV2.getAverage_putt_all(), "", R.id.sa_user_avg_putt);
        setNumberToTextview(analysisDetailV2.getCnt_score_cards(), "", R.id.sa_total_round);
        setNumberToTextview(analysisDetailV2.getCnt_holes(), "", R.id.sa_total_number_hole);
    }

    /**
     * Fills stroke and putt averages per par, putt counts by green result, putt-count percentages
     * and green-hit rates per par.
     */
    private void updateGraphCDE() {
        setNumberToTextview(analysisDetailV2.getAverageStrokePar3(), "", R.id.score_analysis_stroke2);
        setNumberToTextview(analysisDetailV2.getAverageStrokePar4(), "", R.id.score_analysis_stroke3);
        setNumberToTextview(analysisDetailV2.getAverageStrokePar5(), "", R.id.score_analysis_stroke4);
        setNumberToTextview(analysisDetailV2.getAvg_putt_par3(), "", R.id.score_analysis_putt_par3);
        setNumberToTextview(analysisDetailV2.getAvg_putt_par4(), "", R.id.score_analysis_putt_par4);
        setNumberToTextview(analysisDetailV2.getAvg_putt_par5(), "", R.id.score_analysis_putt_par5);

        // Counts are shown as averages with two decimals, and the percentage rows get a "%"
        // suffix.
        setNumberToTextview(analysisDetailV2.getAvg_par_on_putt_cnt(), "", R.id.sa_putt_gir);
        setNumberToTextview(analysisDetailV2.getAvg_bogey_on_putt_cnt(), "", R.id.sa_putt_gir1);
        setNumberToTextview(analysisDetailV2.getAvg_other_putt_cnt(), "", R.id.sa_putt_other);
        setNumberToTextview(analysisDetailV2.getPercent_putt0_hole_cnt(), "%", R.id.sa_putt_percent_0);
        setNumberToTextview(analysisDetailV2.getPercent_putt1_hole_cnt(), "%", R.id.sa_putt_percent_1);
        setNumberToTextview(analysisDetailV2.getPercent_putt2_hole_cnt(), "%", R.id.sa_putt_percent_2);
        setNumberToTextview(analysisDetailV2.getPercent_putt3_hole_cnt(), "%", R.id.sa_putt_percent_3);
        setNumberToTextview(analysisDetailV2.getPercent_putt4over_hole_cnt(), "%", R.id.sa_putt_percent_4);

        setNumberToTextview(analysisDetailV2.getRat_par3_on(), "%", R.id.sa_gir_par3);
        setNumberToTextview(analysisDetailV2.getRat_par3_bogey_on(), "%", R.id.sa_gir_1_par3);
        setNumberToTextview(analysisDetailV2.getRat_par4_on(), "%", R.id.sa_gir_par4);
        setNumberToTextview(analysisDetailV2.getRat_par4_bogey_on(), "%", R.id.sa_gir_1_par4);
        setNumberToTextview(analysisDetailV2.getRat_par5_on(), "%", R.id.sa_gir_par5);
        setNumberToTextview(analysisDetailV2.getRat_par5_bogey_on(), "%", R.id.sa_gir_1_par5);
    }

    /**
     * Writes the par 3, 4 and 5 stroke averages into the same views that updateGraphCDE fills.
     */
    private void updateAvgStrokeLayout() {
        setNumberToTextview(analysisDetailV2.getAverageStrokePar3(), "", R.id.score_analysis_stroke2);
        setNumberToTextview(analysisDetailV2.getAverageStrokePar4(), "", R.id.score_analysis_stroke3);
        setNumberToTextview(analysisDetailV2.getAverageStrokePar5(), "", R.id.score_analysis_stroke4);
    }

    /**
     * Percentages use two decimals, while the matching counts are shown as whole numbers through
     * setRoundIntNumber.
     */
    private void updateGirLayout() {
        setNumberToTextview(analysisDetailV2.getPercentRGir(), "%", R.id.score_analysis_gir1);
        setRoundIntNumber(analysisDetailV2.getGir(), "", R.id.score_analysis_gir2);
        setNumberToTextview(analysisDetailV2.getPercentRGir1(), "%", R.id.score_analysis_gir3);
        setRoundIntNumber(analysisDetailV2.getGir1(), "", R.id.score_analysis_gir4);
    }

    /**
     * Tee shot outcome percentages: hit, plus misses left, right, over and short.
     */
    private void updateShortAnalysis() {
        setNumberToTextview(analysisDetailV2.getPercentFairwayHit(), "%", R.id.score_analysis_fairway_center);
        setNumberToTextview(analysisDetailV2.getPercentMissedLeft(), "%", R.id.score_analysis_fairway_left);
        setNumberToTextview(analysisDetailV2.getPercentMissedRight(), "%", R.id.score_analysis_fairway_right);
        setNumberToTextview(analysisDetailV2.getPercentMissedOver(), "%", R.id.score_analysis_fairway_over);
        setNumberToTextview(analysisDetailV2.getPercentMissedShort(), "%", R.id.score_analysis_fairway_short);
    }

    /**
     * The same five outcomes, limited to par 3 holes.
     */
    private void updateShortAnalysisPar3() {
        setNumberToTextview(analysisDetailV2.getPercentFairwayHitPar3(), "%", R.id.score_analysis_fairway_par3_center);
        setNumberToTextview(analysisDetailV2.getPercentMissedLeftPar3(), "%", R.id.score_analysis_fairway_par3_left);
        setNumberToTextview(analysisDetailV2.getPercentMissedRightPar3(), "%", R.id.score_analysis_fairway_par3_right);
        setNumberToTextview(analysisDetailV2.getPercentMissedOverPar3(), "%", R.id.score_analysis_fairway_par3_over);
        setNumberToTextview(analysisDetailV2.getPercentMissedShortPar3(), "%", R.id.score_analysis_fairway_par3_short);
    }

    /**
     * Score type percentages from eagle to triple bogey, plus sand save and recovery rates.
     */
    private void updateScoreAnalysis() {
        setNumberToTextview(analysisDetailV2.getPercentEagle(), "%", R.id.score_analysis_score1);
        setNumberToTextview(analysisDetailV2.getPercentBirdie(), "%", R.id.score_analysis_score2);
        setNumberToTextview(analysisDetailV2.getPercentPar(), "%", R.id.score_analysis_score3);
        setNumberToTextview(analysisDetailV2.getPercentBogey(), "%", R.id.score_analysis_score4);
        setNumberToTextview(analysisDetailV2.getPercentDoubleBogey(), "%", R.id.score_analysis_score5);
        setNumberToTextview(analysisDetailV2.getPercentTripleBogey(), "%", R.id.score_analysis_score6);
        setNumberToTextview(analysisDetailV2.getPercentSaved(), "%", R.id.score_analysis_sand_saves);
        setNumberToTextview(analysisDetailV2.getPercentRecovery(), "%", R.id.score_analysis_recovery);
    }

    /**
     * Values of -1 or less are skipped and leave the layout's text as it was. Any other value is
     * shown with two decimals, for example 45.5 with "%" becomes "45.50%".
     */
    private void setNumberToTextview(float getRound, String suffix, int IDTv) {
        if (getRound > -1.0f) {
            try {
                TextView mValue = (TextView) findViewById(IDTv);
                // Locale.US forces a dot as the decimal separator whatever the device language;
                // 72.456 becomes "72.46".
                String str = String.format(Locale.US, "%.2f", getRound);
                mValue.setText(str + suffix);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Uses the same -1 cutoff as setNumberToTextview. The result of MathUtil.RoundNumber is cast
     * to int, so a result of 12.0 is shown as "12".
     */
    private void setRoundIntNumber(float getRound, String suffix, int IDTv) {
        if (getRound > -1.0f) {
            int round = (int) MathUtil.RoundNumber(getRound);
            try {
                TextView mValue = (TextView) findViewById(IDTv);
                mValue.setText(round + suffix);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reuses this screen's intent, so its extras such as the period, course and history flag reach
     * the graph screen unchanged.
     */
    private void moveToAnalysisGraph() {
        Intent intent = getIntent();
        intent.setClass(this, AuTotalAnalysisActNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Prevent display transaction.
        overridePendingTransition(0, 0);
        startActivity(intent);
        // This activity is finished, so the tabs replace one another and do not pile up on the
        // back stack.
        finish();
    }

    /**
     * Same hand-off as moveToAnalysisGraph, but to the transition screen.
     */
    private void moveToAnalysisTransition() {
        Intent intent = getIntent();
        intent.setClass(this, TransitionAnalysisActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Prevent display transaction.
        overridePendingTransition(0, 0);
        startActivity(intent);
        finish();
    }
    /**
     * Stores the flag that onClick checks before opening the filter dialog. When it is true, the
     * transparent overlay is made visible.
     */
    private void checkIsShowDummyData(Boolean isShowDummy) {
        this.isShowDummy = isShowDummy;
        // The overlay is only ever made visible here. Nothing in this class hides it again, even
        // if a later response sends false.
        if (isShowDummy) {
            RelativeLayout mRlAnalysisTransPrent = findViewById(R.id.rl_analysis_transparent);

            mRlAnalysisTransPrent.setVisibility(View.VISIBLE);
        }

    }
}
