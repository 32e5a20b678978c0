/*
 * Shows six scrollable trend charts of a player's golf rounds and gets their data through a
 * presenter, which calls back into the interface methods implemented here. onCreate restores the
 * period, course and category filter from shared preferences, builds the views and calls
 * fetchInitialData, which asks for every graph and, as a separate task, for the score card summary
 * used to fill the period choice list. getDataApi turns the current filter fields into request
 * parameters. Each get*_DataFinish callback rebuilds its chart, dismisses the shared loading
 * dialog and updates that chart's page field, which a drag past the chart's left edge uses to ask
 * for older data. The period buttons, the filter dialog and returning activity results all reset
 * paging and request data again through the same path.
 */
package com.nordatra.golf.activity.detail_analysis.transition;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogGraphTransitionSetting;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.detail_analysis.TotalAnalysis_St2New;
import com.nordatra.golf.activity.detail_analysis.transition.TransitionAnalysisPresenter.GRAPH_TYPE;
import com.nordatra.golf.activity.detail_analysis.transition.data.GraphEFSetting;
import com.nordatra.golf.activity.detail_analysis.transition.data.StatisticObject;
import com.nordatra.golf.activity.detail_analysis.transition.data.TransitionAEntry;
import com.nordatra.golf.activity.detail_analysis.transition.data.TransitionEntry;
import com.nordatra.golf.activity.detail_analysis.transition.utils.IndexAxisValueFormatter2;
import com.nordatra.golf.activity.detail_analysis.transition.utils.IndexMonthAxisValueFormatter;
import com.nordatra.golf.activity.detail_analysis.transition.utils.IndexYearAxisValueFormatter;
import com.nordatra.golf.activity.detail_analysis.transition.utils.MyValueFormatter;
import com.nordatra.golf.activity.detail_analysis.transition.utils.TransitionUtils;
import com.nordatra.golf.activity.detail_analysis.view.FilterDialogFragment;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.ChoiceItem;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.RoundHistoryDownloadResult;
import com.nordatra.golf.domain.ScoreCardSummary;
import com.nordatra.golf.parser.ScoreCardSummaryParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.AnalysisTabLayout;
import com.nordatra.golf.view.badgeview.ImageBadgeView;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.repro.android.Repro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.apache.http.HttpResponse;

/**
 * Acts as the view for TransitionAnalysisPresenter and as the listener of FilterDialogFragment.
 * The filter values themselves do not travel through the dialog callback: the dialog only signals
 * completion, and loadFilterCondition then reads the chosen period, course and category back from
 * shared preferences.
 */
public class TransitionAnalysisActivity extends BaseActivity implements View.OnClickListener, FilterDialogFragment.FilterDialogListener, TransitionAnalysisInterface {
    /**
     * Request code for the course list screen; onActivityResult reads the chosen course from the
     * "COURSE_FILTER_KEY" extra and forwards it to the open filter dialog.
     */
    public static final int REQUEST_CODE_TO_COURSE_LIST = 14;
    public static final int REQUEST_CODE_TO_PURCHASE = 15;

    private static final String TAG = TransitionAnalysisActivity.class.getSimpleName() + "-golf";

    public static final String BUNDLE_KEY_TO_TOTAL_ANALYSIS = "BUNDLE_KEY_TO_TOTAL_ANALYSIS";

    private TransitionAnalysisPresenter presenter;
    private SharedPreferences preferences;
    public static String T15_STATUS = "T15_STATUS";
    public static String T05_STATUS = "T05_STATUS";


    private Button mAnalysisTermBtn;

    private ContextUtil mContextUtil;


    /**
     * Either a year item, whose non-zero getYear() becomes a from/to range in getDataApi, or a
     * "last N months" item with year 0 and lastMonth 3, 6 or 0 (all). Every path that reads it
     * first replaces null with a default item.
     */
    private ChoiceItem mCurrentPeriodItem;
    /**
     * Null, or a course whose id is empty, means no course filter; getDataApi then sends a null
     * course_id.
     */
    private PlayedCourse mCurrentCourse;

    /**
     * Period choices rebuilt by updateAnalysisPeriod: the years, newest first, followed by the
     * fixed three-month, six-month and all items.
     */
    private ArrayAdapter<ChoiceItem> mChoiceItems;

    private ProfileHeaderLayout profileHeaderLayout;

    private TextView tvFilterMonth, tvFilterQuater, tvFilterHalf, tvFilterYear;

    /**
     * A, B and C are plain bar charts (A stacks two values per bar); D, E and F are combined
     * charts with lines drawn over bars.
     */
    private BarChart chartA, chartB, chartC;
    private CombinedChart chartD, chartE, chartF;

    /**
     * One marker text, date text and container per chart; a selection listener fills and shows
     * them, and each reload or "nothing selected" event hides them again.
     */
    private TextView markerA, markerB, markerC, markerD, markerE, markerF;
    private TextView markerDateA, markerDateB, markerDateC, markerDateD, markerDateE, markerDateF;
    private LinearLayout markerLayoutA, markerLayoutB, markerLayoutC, markerLayoutD, markerLayoutE, markerLayoutF;
    private LinearLayout changeGraphE_btn, changeGraphF_btn;

    /**
     * Chooses which lines charts E and F show; changeDisplayGraphE/F replace these and redraw the
     * lines from the data already on the chart, with no new request.
     */
    private GraphEFSetting graphESetting, graphFSetting;

    private Button mBack;
    ImageBadgeView mFilterButton;
    private int mPositionChoiceItem = 0;

    private ArrayList<AdView> ads = new ArrayList<AdView>();
    private AdView mPublisherAdView;
    private boolean isFromHistoryDetail = false;
    private boolean isTotalAnalysis = false;

    //Code of Category Select Item
    private String[] categoryValue;
    private String[] categoryName;
    private int categoryFilterIndex = 0;

    /**
     * Holds "score_input" when the caller passed that value under "KEY_FROM_SCORE_INPUT"; the
     * profile header and the filter button then only show the round-in-progress dialog.
     */
    private String checkWasOpenedFrom;
    /**
     * Next page to request for each chart when the user drags past its left edge; -1 means there
     * is nothing more to load and the drag handler returns early. Only pageF has an initializer,
     * so the others start at 0, which getDataApi turns into page 1.
     */
    private int pageA, pageB, pageC, pageD, pageE, pageF = 1;
    /**
     * Grouping sent to the statistics request: 0 month, 1 quarter, 2 half, 3 year, set by the four
     * period buttons; 3 also switches labels and marker dates to year-only formats.
     */
    private int periodFilter = 0;
    /**
     * Maximum number of bars visible at once and the default axis label count; with fewer entries
     * than this the charts narrow their bars and show one label per entry.
     */
    private int labelCount = 7;
    /**
     * Default bar width for charts A, B and C; with n < labelCount entries it becomes n * barWidth
     * / 8, so 4 entries give 4 * 0.6 / 8 = 0.3.
     */
    private float barWidth = 0.6f;


    /**
     * Single dialog shared by every getDataApi request: each request shows it and whichever result
     * callback arrives first dismisses it.
     */
    ProgressDialog loadingDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Loaded before any request is made, because getDataApi indexes categoryValue with
        // categoryFilterIndex and would fail on a null array.
        categoryValue = getResources().getStringArray(R.array.category_select_value);
        categoryName = getResources().getStringArray(R.array.category_select_name);


        setContentView(R.layout.analysis_transition_container_layout);

        presenter = new TransitionAnalysisPresenter(this, this, service);

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mAnalysisTermBtn = (Button) findViewById(R.id.analysis_term_btn);

        Distance.SetHeader(TransitionAnalysisActivity.this, true, true, getString(R.string.analysis_title));

        ImageBadgeView btEdit = (ImageBadgeView) findViewById(R.id.top_edit);
        btEdit.setOnClickListener(this);


        // The period and course read from the extras are both replaced below by the stored filter,
        // so only the history-detail flag and the opener value are used from here on.
        Bundle bundle = getIntent().getExtras();
        mCurrentPeriodItem = (ChoiceItem) bundle.getParcelable("KEY_BUNDLE_PERIOD_ITEM");
        mCurrentCourse = (PlayedCourse) bundle.getParcelable("KEY_BUNDLE_COURSE_ITEM");
        isFromHistoryDetail = bundle.getBoolean("BUNDLE_KEY_TO_TOTAL_ANALYSIS_FROM_HISTORY_DETAIL", false);
        checkWasOpenedFrom = bundle.getString("KEY_FROM_SCORE_INPUT", "");

        if (mCurrentPeriodItem == null)
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();


        // Every branch here overwrites the intent's period item: stored JSON wins, and a missing
        // or unparseable value falls back to the history default.
        String periodItem = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, "");

        if (!periodItem.equals("")) {
            mCurrentPeriodItem = new Gson().fromJson(periodItem, ChoiceItem.class);

            if (mCurrentPeriodItem == null)
                mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(this);
        } else {
            mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(this);
        }

        String course = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        // Gson yields null for an empty stored string, so with no saved course the course filter
        // is cleared.
        mCurrentCourse = new Gson().fromJson(course, PlayedCourse.class);
        categoryFilterIndex = preferences.getInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);

        View viewPeriod = findViewById(R.id.analysis_filter_item);
        viewPeriod.setOnClickListener(this);

        // On small devices the period view joins the key-focus chain between the menu and edit
        // buttons, and the scroll view gets the same left/right targets so focus can move between
        // them.
        if (Distance.isSmallDevice(TransitionAnalysisActivity.this)) {
            viewPeriod.setFocusable(true);
            viewPeriod.setNextFocusLeftId(R.id.btMenu);
            viewPeriod.setNextFocusRightId(R.id.top_edit);
            viewPeriod.setNextFocusUpId(R.id.top_edit);
            btEdit.requestFocus();

            View scrollView = findViewById(R.id.scrollView);
            scrollView.setNextFocusLeftId(R.id.btMenu);
            scrollView.setNextFocusRightId(R.id.top_edit);
        }


        // One-shot layout listener: it removes itself first so it runs only once, then scrolls to
        // the top after the first layout pass, when the scroll content has its real height.
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        mBack = (Button) findViewById(R.id.btMenu);
        mBack.setOnClickListener(this);

        TextView mTitle = (TextView) findViewById(R.id.top_title);
        mTitle.setText(getString(R.string.analysis_title));


        mDb = GolfDatabase.getInstance(this);
        mContextUtil = new ContextUtil(this.getApplicationContext());

        // Overrides getView so each row shows the ChoiceItem label in black rather than the result
        // of its toString.
        mChoiceItems = new ArrayAdapter<ChoiceItem>(this, android.R.layout.simple_list_item_single_choice) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                ChoiceItem currentItem = getItem(position);
                view.setText(currentItem.getLabel());
                view.setTextColor(Color.BLACK);
                return view;
            }
        };

        // Fall back to the default period
        if (mCurrentPeriodItem == null)
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();


        // Fills the period list with the current year and the fixed items right away; the score
        // card summary callback calls this again with the years the server knows.
        updateAnalysisPeriod(null);


        Repro.track("Display_Analysis_List");


        profileHeaderLayout = (ProfileHeaderLayout) findViewById(R.id.profile_header_layout);
        // While a round is being entered the header only shows the round-in-progress dialog;
        // otherwise it opens the profile screen.
        profileHeaderLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkWasOpenedFrom.equals("score_input")) {
                    showDialogNotCompletedRound();
                } else {
                    Intent intentProfile = new Intent(TransitionAnalysisActivity.this, ProfileActivity.class);
                    startActivity(intentProfile);
                }
            }
        });

        // When click btn filter
        mFilterButton = (ImageBadgeView) findViewById(R.id.top_edit);
        mFilterButton.setOnClickListener(this);

        mFilterButton.setBadgeValue(0);

        AnalysisTabLayout analysisTabLayout = (AnalysisTabLayout) findViewById(R.id.analysis_tab_layout);
        analysisTabLayout.setTabTransitionOn();
        // Tapping the graph or data tab replaces this activity; the transition tab is the current
        // screen, so its handler does nothing.
        analysisTabLayout.setListener(new AnalysisTabLayout.AnalysisTabLayoutListener() {
            @Override
            public void onClickTabGraph() {
                moveToAnalysisGraph();
            }

            @Override
            public void onClickTabData() {
                moveToAnalysisData();
            }

            @Override
            public void onClickTabTransition() {
            }
        });


        // initView must run before fetchInitialData: getDataApi shows loadingDialog and the result
        // callbacks draw into the chart fields that initView assigns.
        initView();
        fetchInitialData();
    }

    /**
     * Dims all four period buttons; each click handler then restores full opacity on the chosen
     * one, which is the only visible sign of the selection.
     */
    private void disableAllPeriodButton() {
        tvFilterMonth.setAlpha(0.5f);
        tvFilterQuater.setAlpha(0.5f);
        tvFilterHalf.setAlpha(0.5f);
        tvFilterYear.setAlpha(0.5f);
    }

    private void initView() {
        // Created once and kept for the activity's life so every request reuses the same dialog.
        if (loadingDialog == null) {
            loadingDialog = createProgressDialog();
        }

        tvFilterMonth = (TextView) findViewById(R.id.sa_transition_period_month_txt);
        // Month grouping. resetPagingNumber(false) and GRAPH_A_DISABLE keep chart A's page and
        // data, since chart A shows single rounds and does not depend on periodFilter, while
        // charts B to F reload from page 1.
        tvFilterMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableAllPeriodButton();
                tvFilterMonth.setAlpha(1f);
                periodFilter = 0;
                resetPagingNumber(false);
                getDataApi(GRAPH_TYPE.GRAPH_A_DISABLE, 1, false);
            }
        });

        tvFilterQuater = (TextView) findViewById(R.id.sa_transition_period_quarter_txt);
        // Same steps as the month button with periodFilter 1.
        tvFilterQuater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableAllPeriodButton();
                tvFilterQuater.setAlpha(1f);
                periodFilter = 1;
                resetPagingNumber(false);
                getDataApi(GRAPH_TYPE.GRAPH_A_DISABLE, 1, false);
            }
        });

        tvFilterHalf = (TextView) findViewById(R.id.sa_transition_period_half_txt);
        // Same steps as the month button with periodFilter 2.
        tvFilterHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableAllPeriodButton();
                tvFilterHalf.setAlpha(1f);
                periodFilter = 2;
                resetPagingNumber(false);
                getDataApi(GRAPH_TYPE.GRAPH_A_DISABLE, 1, false);
            }
        });


        tvFilterYear = (TextView) findViewById(R.id.sa_transition_period_year_txt);
        // Same steps as the month button with periodFilter 3, which also makes isOnlyYear() true
        // for labels and marker dates.
        tvFilterYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableAllPeriodButton();
                tvFilterYear.setAlpha(1f);
                periodFilter = 3;
                resetPagingNumber(false);
                getDataApi(GRAPH_TYPE.GRAPH_A_DISABLE, 1, false);
            }
        });

        // Highlights the month button to match periodFilter's starting value of 0.
        disableAllPeriodButton();
        tvFilterMonth.setAlpha(1f);



        // Each chart's marker views are looked up before its initChart call, because the selection
        // listener set there writes into them.
        chartA = findViewById(R.id.graph_transition_a);
        markerA = (TextView) findViewById(R.id.tv_marker_A);
        markerDateA = (TextView) findViewById(R.id.tv_marker_A_date);
        markerLayoutA = (LinearLayout) findViewById(R.id.tv_marker_A_layout);
        initChartA();



        chartB = findViewById(R.id.graph_transition_b);
        markerB = (TextView) findViewById(R.id.tv_marker_B);
        markerDateB = (TextView) findViewById(R.id.tv_marker_B_date);
        markerLayoutB = (LinearLayout) findViewById(R.id.tv_marker_B_layout);
        initChartB();



        chartC = findViewById(R.id.graph_transition_c);
        markerC = (TextView) findViewById(R.id.tv_marker_C);
        markerDateC = (TextView) findViewById(R.id.tv_marker_C_date);
        markerLayoutC = (LinearLayout) findViewById(R.id.tv_marker_C_layout);
        initChartC();


        chartD = findViewById(R.id.graph_transition_d);
        markerD = (TextView) findViewById(R.id.tv_marker_D);
        markerDateD = (TextView) findViewById(R.id.tv_marker_D_date);
        markerLayoutD = (LinearLayout) findViewById(R.id.tv_marker_D_layout);
        initChartD();


        chartE = findViewById(R.id.graph_transition_e);
        markerE = (TextView) findViewById(R.id.tv_marker_E);
        markerDateE = (TextView) findViewById(R.id.tv_marker_E_date);
        markerLayoutE = (LinearLayout) findViewById(R.id.tv_marker_E_layout);
        initChartE();


        chartF = findViewById(R.id.graph_transition_f);
        markerF = (TextView) findViewById(R.id.tv_marker_F);
        markerDateF = (TextView) findViewById(R.id.tv_marker_F_date);
        markerLayoutF = (LinearLayout) findViewById(R.id.tv_marker_F_layout);
        initChartF();


        // These two buttons open the line setting dialog for charts E and F through onClick.
        changeGraphE_btn = findViewById(R.id.change_fair_e);
        changeGraphF_btn = findViewById(R.id.change_fair_f);

        changeGraphE_btn.setOnClickListener(this);
        changeGraphF_btn.setOnClickListener(this);

        // Both charts start with all five flags set; the F setting is additionally marked with
        // setGraphF(true).
        graphESetting = new GraphEFSetting(true, true, true, true, true);
        graphFSetting = new GraphEFSetting(true, true, true, true, true);
        graphFSetting.setGraphF(true);
    }

    /**
     * Resets every page including chart A's, then asks for all graphs at page 1; the summary task
     * runs separately and only refreshes the period choice list.
     */
    private void fetchInitialData() {
        resetPagingNumber(true);
        getDataApi(GRAPH_TYPE.GRAPH_ALL, 1, false);

        if (mCurrentPeriodItem == null)
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();

        List<Task> tasks = new ArrayList<Task>();
        tasks.add(createGetScoreCardSummaryTask());
        callWebAPI(tasks);
    }

    /**
     * Uses its own progress dialog, separate from loadingDialog, shown before the tasks start and
     * dismissed once the executor has finished. THREAD_POOL_EXECUTOR lets this task run alongside
     * other AsyncTasks instead of queueing behind them on the default serial executor.
     */
    private void callWebAPI(List<Task> tasks) {
        final ProgressDialog progress = createProgressDialog();

        new MultiTaskExecutor(tasks, 2) {
            protected void onPreExecute() {
                progress.show();
            }

            protected void onPostExecute(Void result) {
                progress.dismiss();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Indeterminate and not cancelable, so the user cannot dismiss it with back while data loads.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.setMessage(getString(R.string.msg_now_loading));
        return progress;
    }

    private HttpTask createGetScoreCardSummaryTask() {
        // Built with Uri.Builder so the token and version are URL-encoded; round_type always asks
        // for the three round types 1, 0.5 and 1.5.
        String url = Uri.parse(Constant.URL_V1_SCORE_CARDS + "/summary.json").buildUpon()
                .appendQueryParameter("auth_token", mContextUtil.getAuthToken())
                .appendQueryParameter("app", "android" + GolfApplication.getVersionName())
                .appendQueryParameter("round_type", "1,0.5,1.5")
                .toString();

        HttpTaskProducer producer = new HttpTaskProducer(url);
        HttpTask task = producer.produceTaskForGet();
        task.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    // Parsing happens in the task's callback; the adapter change is posted with
                    // runOnUiThread because adapter data must change on the main thread.
                    final List<ScoreCardSummary> source = ScoreCardSummaryParser.parse(response);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateAnalysisPeriod(source);
                        }
                    });

                } catch (Exception e) {
                    // On a parse failure the error is logged and sent to Crashlytics, and the
                    // period list keeps the items built in onCreate.
                    YgoLog.e(TAG, "parse error on " + ScoreCardSummaryParser.class.getSimpleName(), e);

                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        task.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer error) {
                // Error handling shows UI, so it is posted to the main thread as well.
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
     * Rebuilds the period choices from the summary keys. With summaries keyed "Y-2" and "Y" for
     * current year Y, the set holds {Y, Y-2} and the list becomes Y, Y-2, three months, six
     * months, all. A null or empty source leaves only the current year plus the three fixed items;
     * duplicate keys collapse in the set.
     */
    protected void updateAnalysisPeriod(List<ScoreCardSummary> source) {
        if (!mChoiceItems.isEmpty()) {
            mChoiceItems.clear();
        }

        // Reversed comparison gives descending order; for four-digit year strings the string order
        // matches the numeric order, so the newest year comes first.
        TreeSet<String> sets = new TreeSet<String>(new Comparator<String>() {
            @Override
            public int compare(String a1, String a2) {
                return a2.compareTo(a1);
            }
        });

        // The current year is always offered, even when the user has no rounds that year.
        sets.add(Calendar.getInstance().get(Calendar.YEAR) + "");

        if (source != null && source.size() > 0) {
            for (ScoreCardSummary scoreCardSummary : source) {
                sets.add(scoreCardSummary.getKey());
            }
        }

        for (String key : sets) {
            ChoiceItem item = new ChoiceItem();
            item.setLabel(key);
            // Each summary key must be a whole-number string, because Integer.valueOf parses it
            // and throws NumberFormatException otherwise.
            item.setYear(Integer.valueOf(key));

            mChoiceItems.add(item);
        }

        ChoiceItem threeMonth = new ChoiceItem();
        threeMonth.setLabel(getString(R.string.three_month));
        threeMonth.setLastMonth(3);

        mChoiceItems.add(threeMonth);

        ChoiceItem sixMonth = new ChoiceItem();
        sixMonth.setLabel(getString(R.string.six_month));
        sixMonth.setLastMonth(6);
        mChoiceItems.add(sixMonth);

        ChoiceItem all = new ChoiceItem();
        all.setLabel(getString(R.string.all));
        // Year 0 with lastMonth 0 stands for the whole history: getDataApi then sends no from/to
        // range.
        all.setLastMonth(0);
        mChoiceItems.add(all);

        mChoiceItems.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The preference writes still run after onBackPressed returns, because finish only
            // schedules the close; they reset the flags recording where the filter was opened
            // from.
            case R.id.btMenu:
                onBackPressed();
                preferences.edit().putBoolean(Constant.FILTER_FROM_TOP, false).apply();
                preferences.edit().putBoolean(Constant.FILTER_FROM_HISTORY_DETAIL, false).apply();
                break;
            case R.id.top_edit:
                // While a round is being entered the filter is blocked with the round-in-progress
                // dialog.
                if (checkWasOpenedFrom.equals("score_input")) {
                    showDialogNotCompletedRound();
                    return;
                }

                Repro.track("Tap_Analysis_Filter");
                // The filter is not offered while dummy data is displayed. The fragment is kept in
                // a field so onActivityResult can hand the chosen course to it.
                if (!isShowDummy) {
                    FragmentManager fm = getSupportFragmentManager();
                    filterDialogFragment = FilterDialogFragment.newInstance();

                    filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
                    filterDialogFragment.show(fm, "filter_fragment");
                }
                break;

            case R.id.change_fair_e:
                changeDisplayGraphE();
                break;
            case R.id.change_fair_f:
                changeDisplayGraphF();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK unless isPuma() is true; in that case the result stays as
        // previously set, RESULT_CANCELED by default.
        if (!GolfApplication.isPuma()) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each AdView is resumed on its own; an exception from one is ignored so the rest still
        // resume.
        for (AdView ad : ads) {
            try {
                ad.resume();
            } catch (Exception e) {
            }
        }

        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }

        // Reloaded on every resume so profile changes made on another screen show when the user
        // returns.
        profileHeaderLayout.loadProfileImgAndName();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (AdView ad : ads) {
            try {
                ad.pause();
            } catch (Exception e) {
            }
        }

        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Ads are destroyed and the view tree under total_analysis is cleaned before
        // super.onDestroy, while the views are still attached.
        for (AdView ad : ads) {
            try {
                ad.destroy();
            } catch (Exception e) {
            }
        }

        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }

        CleanUpUtil.cleanupView(findViewById(R.id.total_analysis));

        super.onDestroy();

        System.gc();
    }

    @Override
    public void onFinishFilterDialog() {
        loadFilterCondition();
        clearChart(true);
        resetPagingNumber(true);
        getDataApi(GRAPH_TYPE.GRAPH_ALL, 1, false);
    }

    @Override
    public void checkIsShowDummy(Boolean isShowDummy) {
        checkIsShowDummyData(isShowDummy);
    }

    /**
     * False keeps pageA, so a period change does not restart chart A's paging, which does not
     * depend on the period grouping.
     */
    private void resetPagingNumber(boolean isFilterAllGraph) {
        if (isFilterAllGraph) {
            pageA = 1;
        }
        pageB = 1;
        pageC = 1;
        pageD = 1;
        pageE = 1;
        pageF = 1;
    }

    //clear all chart
    private void clearChart(boolean isFilterAllGraph) {
        if (isFilterAllGraph) {
            clearChartA();
        }
        clearChartB();
        clearChartC();
        clearChartD();
        clearChartE();
        clearChartF();

        presenter.clearObjectGraph(GRAPH_TYPE.GRAPH_ALL);
    }


    /**
     * clearValues empties the data sets, the null formatter drops the old date labels, fitScreen
     * and resetViewPortOffsets undo scrolling and offsets, and clear removes the data, so
     * getData() is null afterwards and the next chart A result takes the fresh-build path.
     */
    private void clearChartA() {
        if (chartA.getData() != null) {
            chartA.getData().clearValues();
        }
        chartA.getXAxis().setValueFormatter(null);
        chartA.fitScreen();
        chartA.resetViewPortOffsets();
        chartA.clear();
    }

    /**
     * Same reset steps as clearChartA, applied to chart B.
     */
    private void clearChartB() {
        if (chartB.getData() != null) {
            chartB.getData().clearValues();
        }
        chartB.getXAxis().setValueFormatter(null);
        chartB.fitScreen();
        chartB.resetViewPortOffsets();
        chartB.clear();

    }

    private void clearChartC() {
        if (chartC.getData() != null) {
            chartC.getData().clearValues();
        }
        chartC.getXAxis().setValueFormatter(null);
        chartC.fitScreen();
        chartC.resetViewPortOffsets();
        chartC.clear();
    }


    private void clearChartD() {
        if (chartD.getData() != null) {
            chartD.getData().clearValues();
        }
        chartD.getXAxis().setValueFormatter(null);
        chartD.fitScreen();
        chartD.resetViewPortOffsets();
        chartD.clear();
    }

    private void clearChartE() {
        if (chartE.getData() != null) {
            chartE.getData().clearValues();
        }
        chartE.getXAxis().setValueFormatter(null);
        chartE.fitScreen();
        chartE.resetViewPortOffsets();
        chartE.clear();
    }


    private void clearChartF() {
        if (chartF.getData() != null) {
            chartF.getData().clearValues();
        }
        chartF.getXAxis().setValueFormatter(null);
        chartF.fitScreen();
        chartF.resetViewPortOffsets();
        chartF.clear();
    }


    /**
     * Repeats the restore done in onCreate; the two must stay in step so a reload reads the same
     * preference keys and fallbacks.
     */
    private void loadFilterCondition() {
        String periodItem = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, "");
        String course = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        categoryFilterIndex = preferences.getInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);

        if (!periodItem.equals("")) {
            mCurrentPeriodItem = new Gson().fromJson(periodItem, ChoiceItem.class);

            if (mCurrentPeriodItem == null)
                mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(this);
        } else {
            mCurrentPeriodItem = ChoiceItem.createDefaultItemForHistory(this);
        }

        mCurrentCourse = new Gson().fromJson(course, PlayedCourse.class);
    }

    /**
     * Only informs the user; OK just closes the dialog and no other action follows.
     */
    private void showDialogNotCompletedRound() {
        new AlertDialog.Builder(TransitionAnalysisActivity.this)
                .setTitle(R.string.score_history_round_process_title)
                .setMessage(R.string.score_history_round_process_text)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        YgoLog.i("CanNC", "onActivityResult: requestCode:" + requestCode + " resultCode:" + resultCode);

        // The course list result goes to filterDialogFragment, which is only set once the filter
        // dialog has been opened from the top edit button. A null course clears the filter both
        // here and in the dialog.
        switch (requestCode) {
            case REQUEST_CODE_TO_COURSE_LIST:
                if (resultCode == RESULT_OK) {
                    PlayedCourse playedCourse = (PlayedCourse) data.getParcelableExtra("COURSE_FILTER_KEY");
                    if (playedCourse != null) {
                        mCurrentCourse = playedCourse;
                        filterDialogFragment.updateCourse(playedCourse);
                    } else {
                        mCurrentCourse = null;
                        filterDialogFragment.updateCourse(null);
                    }
                }
                break;
            case 16:
                // A successful result from request code 16 clears every chart and reloads
                // everything, including the period list.
                if (resultCode == RESULT_OK) {
                    clearChart(true);
                    fetchInitialData();
                }
                break;
        }
    }

    /**
     * Request api to load data for any kind of data chart.
     *
     * @param typeGraph
     * @param index     page to request; a negative value skips the request and 0 is treated as 1
     * @param loadMore  = true if load more data in scroll event
     */
    private void getDataApi(GRAPH_TYPE typeGraph, int index, boolean loadMore) {
        if (index < 0)
            return;
        else if (index == 0)
            index = 1;

        // The dialog is shown once per call; when GRAPH_ALL issues two requests the first callback
        // to arrive dismisses it.
        if (loadingDialog != null)
            loadingDialog.show();
        // The filter badge is recomputed from preferences before every request.
        checkBagdeNumber();
        if (mCurrentPeriodItem == null)
            mCurrentPeriodItem = ChoiceItem.createDefaultItem();

        YgoLog.e("TayPVS", "TayPVS mCurrentPeriodItem" + mCurrentPeriodItem.getYear());
        String auth_token = Distance.getAuthTokenLogin(this);
        String strPlatform = "android" + GolfApplication.getVersionName();
        String strYear = mCurrentPeriodItem.getYear() + "";
        String strLastMonth = mCurrentPeriodItem.getLastMonth() + "";
        String language = Locale.getDefault().getLanguage();
        String roundType = Utils.getRoundType(this);

        String from = null;
        String to = null;

        // A year item becomes a range from the start of that year to the start of the next, both
        // in seconds; for a "last N months" item (year 0) from and to stay null and only
        // strLastMonth carries the period.
        if (mCurrentPeriodItem.getYear() != 0) {
            //Get time as seconds
            from = AppCommonUtil.getYearBeginningInSecond(mCurrentPeriodItem.getYear());
            to = AppCommonUtil.getYearBeginningInSecond(mCurrentPeriodItem.getYear() + 1);
        }

        String course_id = null;
        // A course with an empty id is treated as no course filter.
        if (mCurrentCourse != null && !TextUtils.isEmpty(mCurrentCourse.getId())) {
            course_id = mCurrentCourse.getId();
        }

        String category = null;
        // The "-1" entry in the category values means all categories, sent as null.
        if (!categoryValue[categoryFilterIndex].equals("-1")) {
            category = categoryValue[categoryFilterIndex];
        }


        // GRAPH_ALL and GRAPH_A request chart A's round history. The statistics request below runs
        // for every type except GRAPH_A, so GRAPH_ALL triggers both requests and GRAPH_A_DISABLE
        // only the statistics one.
        if (typeGraph == GRAPH_TYPE.GRAPH_ALL || typeGraph == GRAPH_TYPE.GRAPH_A) {
            presenter.getDataGraphA(auth_token, strPlatform, strYear, strLastMonth, language, from, to, roundType, course_id, category, index, loadMore);
        }


        String tmp_time_zone = DateUtil.getTimeZone();

        if (typeGraph != GRAPH_TYPE.GRAPH_A) {

            // Year is sent as null rather than "0" for "last N months" items; periodFilter goes
            // along as a string with the device's time zone.
            presenter.getStaticAnalysisData(typeGraph, auth_token,
                    (mCurrentPeriodItem.getYear() == 0 ? null : strYear),
                    strLastMonth,
                    true, periodFilter + "",
                    from, to,
                    roundType,
                    course_id,
                    index,
                    category,
                    tmp_time_zone,
                    loadMore);
        }

    }


    /**
     * Reuses the incoming intent so its extras carry over to the graph tab. The no-animation flag
     * plus overridePendingTransition(0, 0) swap tabs without a transition, and finish keeps back
     * from returning here.
     */
    private void moveToAnalysisGraph() {
        Intent intent = getIntent();
        intent.setClass(this, AuTotalAnalysisActNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        this.overridePendingTransition(0, 0);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Same tab switch as moveToAnalysisGraph, to the data screen.
     */
    private void moveToAnalysisData() {
        Intent intent = getIntent();
        intent.setClass(this, TotalAnalysis_St2New.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        this.overridePendingTransition(0, 0);
        this.startActivity(intent);
        this.finish();
    }


    /**
     * Counts active filters from preferences: T05 or T15 off, a period other than "all", a stored
     * course and a non-zero category each add one. For example, T05 off, T15 on, period all, no
     * course and category 2 give 1 + 0 + 0 + 0 + 1 = 2.
     */
    private void checkBagdeNumber() {
        mFilterButton.setBadgeValue(0);
        String course = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        // Reads the stored index into a local of the same name, so the badge reflects preferences
        // even if the field has not been reloaded yet.
        int categoryFilterIndex = preferences.getInt(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);
        boolean t15_status = preferences.getBoolean(Constant.T15_STATUS, false);
        boolean t05_status = preferences.getBoolean(Constant.T05_STATUS, false);
        boolean period_status = checkEntirePeriod();
        boolean course_status = course.isEmpty() ? true : false;
        boolean category_status = categoryFilterIndex == 0 ? true : false;
        int totalStatus = 0;
        totalStatus = (t05_status == false ? 1 : 0) + (t15_status == false ? 1 : 0) + (period_status == false ? 1 : 0) + (course_status == false ? 1 : 0);
        if (category_status == false)
            totalStatus++;
        mFilterButton.setBadgeValue(totalStatus);
    }

    /**
     * True (the whole history) when no period is stored, when the stored JSON parses to null, or
     * when its label equals the localized "all" string, compared without case.
     */
    private boolean checkEntirePeriod() {
        boolean status = true;
        String periodItem = preferences.getString(AuTotalAnalysisActNew.KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, "");
        if (!periodItem.equals("")) {
            ChoiceItem choiceItem = new Gson().fromJson(periodItem, ChoiceItem.class);
            if (choiceItem == null)
                status = true;
            else if (choiceItem.getLabel().equalsIgnoreCase(getString(R.string.all)))
                status = true;
            else status = false;
        }
        return status;
    }

    private void initChartA() {
        // Entries here are TransitionAEntry bars stacking putts and non-putt shots; selecting one
        // shows its play date, score, putts and putt rate.
        chartA.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                BarEntry barEntry = (BarEntry) e;
                YgoLog.e("on select chart A=", barEntry.getYVals()[0] + "---" + barEntry.getYVals()[1]);
                if (e instanceof TransitionAEntry) {
                    HistoryObj historyObj = ((TransitionAEntry) e).getHistoryObj();

                    // A round with no shots and no putts has no marker to show, so the marker is
                    // hidden.
                    if (historyObj.getTotalShot() == 0 && historyObj.getTotalPutt() == 0) {
                        markerLayoutA.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        markerLayoutA.setVisibility(View.VISIBLE);
                    }

                    SimpleDateFormat sdf;
                    String str;
                    String detail;
                    String dateFormat;
                    String language = Locale.getDefault().getLanguage();

                    // Japanese uses its own date pattern and labels; every other language gets
                    // day/month/year and English labels. SimpleDateFormat here uses the default
                    // locale.
                    if (language.equals("ja")) {
                        dateFormat = "yyyy年MM月dd日";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(historyObj.getPlayDate());
                        detail = "スコア：" + historyObj.getTotalShot() + " / パット：" + historyObj.getTotalPutt();
                        // Putt rate is putts over shots as a percentage, rounded to one decimal:
                        // 36 putts in 90 shots give 36 / 90 * 100 = 40.0%. It is only added when
                        // there are putts.
                        if (historyObj.getTotalPutt() > 0) {
                            detail += " / パット率：" + MathUtil.round((float) historyObj.getTotalPutt() / (float) historyObj.getTotalShot() * 1.0f * 100f, 1) + "%";
                        }
                    } else {
                        dateFormat = "dd/MM/yyyy";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(historyObj.getPlayDate());
                        detail = "Score : " + historyObj.getTotalShot() + " / Putt : " + historyObj.getTotalPutt();
                        if (historyObj.getTotalPutt() > 0) {
                            detail += " / Putt rate: " + MathUtil.round((float) historyObj.getTotalPutt() / (float) historyObj.getTotalShot() * 1.0f * 100f, 1) + "%";
                        }
                    }
                    markerDateA.setText(str);
                    markerA.setText(detail);
                }
            }

            @Override
            public void onNothingSelected() {
                markerLayoutA.setVisibility(View.INVISIBLE);
            }
        });
        // Both y axes start at 0; the right one is disabled below, so only the left axis is drawn.
        chartA.getAxisRight().setAxisMinimum(0);

        YAxis leftAxis = chartA.getAxisLeft();
        leftAxis.setAxisMinimum(0);


        chartA.getDescription().setEnabled(false);

        chartA.setDrawGridBackground(false);
        chartA.setDrawBarShadow(false);

        chartA.setPinchZoom(false);
        chartA.setDrawValueAboveBar(true);
        // Full-bar highlight is off, so a tap selects a single stacked segment rather than the
        // whole bar.
        chartA.setHighlightFullBarEnabled(false);

        chartA.getAxisRight().setEnabled(false);

        chartA.getLegend().setEnabled(false);

        // With deceleration off the view stops when the finger lifts, so the position read in
        // onChartGestureEnd is where the chart stays.
        chartA.setDragDecelerationEnabled(false);

        chartA.setClipTopDataToContent(false);

        XAxis xAxisA = chartA.getXAxis();
        xAxisA.setDrawAxisLine(false);

        xAxisA.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisA.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x values, matching the integer index given to each
        // bar.
        xAxisA.setGranularityEnabled(true);
        xAxisA.setGranularity(1);
        xAxisA.setMultiLineLabel(true);

        leftAxis.setTextColor(Color.parseColor("#898989"));
        xAxisA.setTextColor(Color.parseColor("#4e4e4e"));

        // Extra room below the chart for the multi-line x axis labels.
        chartA.setExtraBottomOffset(30);

        chartA.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                YgoLog.e(chartA.getLowestVisibleX() + "-----son---" + chartA.getXAxis().getAxisMinimum());
                // A drag that leaves the first bar (x 0) less than half a step from the left edge
                // requests the next page with loadMore set; pageA is -1 once the server reports no
                // more rounds.
                if (chartA.getLowestVisibleX() < 0.5 && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    if (pageA == -1)
                        return;


                    getDataApi(GRAPH_TYPE.GRAPH_A, pageA, true);

                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                // Only logs whether the chart is at its minimum or maximum; no data is requested
                // here.
                if (dX > 0) {
                    YgoLog.e("dX" + dX);
                } else {
                    // scrolled right
                    if (chartA.getHighestVisibleX() == chartA.getXAxis().mAxisMaximum) { // chart max
                        YgoLog.e("chart max");
                    } else if (chartA.getLowestVisibleX() == chartA.getXAxis().mAxisMinimum) { // chart min
                        YgoLog.e("chart min");
                    }
                }
            }
        });

        // Zoom is off; the charts are only scrolled horizontally.
        chartA.setScaleEnabled(false);
        chartA.setFitBars(false);

        chartA.invalidate();
    }

    private void initChartB() {
        // Entries are TransitionEntry bars carrying a StatisticObject of averages for one period
        // slot; the marker shows the period date and the average score and putts, rounded to two
        // decimals.
        chartB.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof TransitionEntry) {
                    StatisticObject statisticObj = ((TransitionEntry) e).getStatisticObj();
                    // A period with zero average shots and putts has no rounds, so the marker
                    // stays hidden.
                    if (statisticObj.getAvgShot().doubleValue() == 0.0 && statisticObj.getAvgPutt().doubleValue() == 0.0) {
                        markerLayoutB.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        markerLayoutB.setVisibility(View.VISIBLE);
                    }

                    SimpleDateFormat sdf;
                    String str;
                    String detail;
                    String dateFormat;
                    String language = Locale.getDefault().getLanguage();

                    if (language.equals("ja")) {
                        // With the year grouping (periodFilter 3) the marker shows only the year,
                        // otherwise month and year.
                        dateFormat = isOnlyYear() ? "yyyy年" : "yyyy年MM月";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        detail = "スコア：" + MathUtil.round(statisticObj.getAvgShot().floatValue(), 2) + " / パット：" + MathUtil.round(statisticObj.getAvgPutt().floatValue(), 2);
                    } else {
                        dateFormat = isOnlyYear() ? "yyyy" : "MM/yyyy";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        detail = "Score : " + MathUtil.round(statisticObj.getAvgShot().floatValue(), 2) + " / Putt : " + MathUtil.round(statisticObj.getAvgPutt().floatValue(), 2);
                    }
                    markerDateB.setText(str);
                    markerB.setText(detail);
                }
            }

            @Override
            public void onNothingSelected() {
                markerLayoutB.setVisibility(View.INVISIBLE);
            }
        });
        chartB.getAxisRight().setAxisMinimum(0);

        YAxis leftAxis = chartB.getAxisLeft();
        leftAxis.setAxisMinimum(0);

        chartB.getDescription().setEnabled(false);

        chartB.setDrawGridBackground(false);
        chartB.setDrawBarShadow(false);

        chartB.setPinchZoom(false);
        chartB.setDrawValueAboveBar(true);
        chartB.setHighlightFullBarEnabled(false);

        chartB.getAxisRight().setEnabled(false);

        chartB.getLegend().setEnabled(false);

        chartB.setDragDecelerationEnabled(false);

        chartB.setClipTopDataToContent(false);

        XAxis xAxisB = chartB.getXAxis();
        xAxisB.setDrawAxisLine(false);

        xAxisB.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisB.setDrawGridLines(false);
        xAxisB.setMultiLineLabel(true);
        xAxisB.setGranularityEnabled(true);
        xAxisB.setGranularity(1);

        chartB.setExtraBottomOffset(30);

        leftAxis.setTextColor(Color.parseColor("#898989"));
        xAxisB.setTextColor(Color.parseColor("#4e4e4e"));


        chartB.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                YgoLog.e(chartB.getLowestVisibleX() + "-----son---" + chartA.getXAxis().getAxisMinimum());
                // Same left-edge drag trigger as chart A; after a load without loadMore
                // getGraphB_DataFinish sets pageB to -1, so this then returns early.
                if (chartB.getLowestVisibleX() < 0.5 && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    if (pageB == -1)
                        return;
                    getDataApi(GRAPH_TYPE.GRAPH_B, pageB, true);
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });
        chartB.setScaleEnabled(false);
        chartB.setFitBars(false);

        chartB.invalidate();
    }

    private void initChartC() {
        // Shows the number of rounds in the selected period; periods with a count of zero hide the
        // marker.
        chartC.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof TransitionEntry) {
                    StatisticObject statisticObj = ((TransitionEntry) e).getStatisticObj();
                    if (statisticObj.getTotalRoundType().doubleValue() == 0.0) {
                        markerLayoutC.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        markerLayoutC.setVisibility(View.VISIBLE);
                    }

                    SimpleDateFormat sdf;
                    String str;
                    String detail;
                    String dateFormat;
                    String language = Locale.getDefault().getLanguage();
                    if (language.equals("ja")) {
                        dateFormat = isOnlyYear() ? "yyyy年" : "yyyy年MM月";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        // Whole counts are shown without decimals: 3.0 gives 30 % 2 == 0 and
                        // prints "3", while 2.5 gives 25 % 2 == 1 and prints "2.5".
                        if ((statisticObj.getTotalRoundType() * 10.0) % 2.0 == 0.0) {
                            double statistics = statisticObj.getTotalRoundType();
                            detail = (int) statistics + " 回";
                        } else {
                            detail = statisticObj.getTotalRoundType() + " 回";
                        }
                    } else {
                        dateFormat = isOnlyYear() ? "yyyy" : "MM/yyyy";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        if ((statisticObj.getTotalRoundType() * 10.0) % 2.0 == 0.0) {
                            double statistics = statisticObj.getTotalRoundType();
                            detail = (int) statistics + " times";
                        } else {
                            detail = statisticObj.getTotalRoundType() + " times";
                        }
                    }

                    markerDateC.setText(str);
                    markerC.setText(detail);
                }
            }

            @Override
            public void onNothingSelected() {
                markerLayoutC.setVisibility(View.INVISIBLE);
            }
        });
        chartC.getAxisRight().setAxisMinimum(0);

        YAxis leftAxis = chartC.getAxisLeft();
        leftAxis.setAxisMinimum(0);

        chartC.getDescription().setEnabled(false);

        chartC.setDrawGridBackground(false);
        chartC.setDrawBarShadow(false);

        chartC.setPinchZoom(false);
        chartC.setDrawValueAboveBar(true);
        chartC.setHighlightFullBarEnabled(false);

        chartC.getAxisRight().setEnabled(false);

        chartC.getLegend().setEnabled(false);

        chartC.setDragDecelerationEnabled(false);
        chartC.setClipTopDataToContent(false);


        XAxis xAxisC = chartC.getXAxis();
        xAxisC.setDrawAxisLine(false);
        xAxisC.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisC.setDrawGridLines(false);
        xAxisC.setMultiLineLabel(true);
        xAxisC.setGranularityEnabled(true);
        xAxisC.setGranularity(1);

        chartC.setExtraBottomOffset(30);

        leftAxis.setTextColor(Color.parseColor("#898989"));
        xAxisC.setTextColor(Color.parseColor("#4e4e4e"));


        chartC.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                YgoLog.e(chartC.getLowestVisibleX() + "-----son---" + chartC.getXAxis().getAxisMinimum());
                if (chartC.getLowestVisibleX() < 0.5 && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    if (pageC == -1)
                        return;
                    getDataApi(GRAPH_TYPE.GRAPH_C, pageC, true);
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });

        chartC.setScaleEnabled(false);
        chartC.setFitBars(false);

        chartC.invalidate();
    }

    private void initChartD() {
        // Shows par-on and bogey-on ratios as percentages with one decimal, so 0.456 becomes
        // 45.6%. Unlike charts A to C, the marker is shown even when both ratios are zero.
        chartD.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof TransitionEntry) {
                    StatisticObject statisticObj = ((TransitionEntry) e).getStatisticObj();

                    markerLayoutD.setVisibility(View.VISIBLE);

                    SimpleDateFormat sdf;
                    String str;
                    String detail;
                    String dateFormat;
                    String language = Locale.getDefault().getLanguage();
                    if (language.equals("ja")) {
                        dateFormat = isOnlyYear() ? "yyyy年" : "yyyy年MM月";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        detail = "パーオン率：" + MathUtil.round(statisticObj.getRatParOn().floatValue() * 100f, 1) + "% / ボギーオン率：" + MathUtil.round(statisticObj.getRatBogeyOn().floatValue() * 100f, 1) + "%";
                    } else {
                        dateFormat = isOnlyYear() ? "yyyy" : "MM/yyyy";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        detail = "GIR：" + MathUtil.round(statisticObj.getRatParOn().floatValue() * 100f, 1) + "% / GIR+1：" + MathUtil.round(statisticObj.getRatBogeyOn().floatValue() * 100f, 1) + "%";
                    }

                    markerDateD.setText(str);
                    markerD.setText(detail);
                }
            }

            @Override
            public void onNothingSelected() {
                markerLayoutD.setVisibility(View.INVISIBLE);
            }
        });

        chartD.getDescription().setEnabled(false);
        chartD.setDrawGridBackground(false);

        chartD.setPinchZoom(false);
        chartD.getAxisRight().setEnabled(false);
        chartD.getLegend().setEnabled(false);

        chartD.setDragDecelerationEnabled(false);
        chartD.setClipTopDataToContent(false);

        // Bars are drawn first so the lines stay on top of them.
        chartD.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        chartD.getAxisRight().setAxisMinimum(0);

        YAxis leftAxis = chartD.getAxisLeft();
        leftAxis.setAxisMinimum(0);

        XAxis xAxisD = chartD.getXAxis();
        xAxisD.setDrawAxisLine(false);
        xAxisD.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisD.setDrawGridLines(false);
        // Starting the axis at -0.5 leaves half a slot before the first bar at x 0, which is why
        // the drag trigger below tests for a lowest visible x under 0 instead of 0.5.
        xAxisD.setAxisMinimum(-0.5f);
        xAxisD.setGranularityEnabled(true);
        xAxisD.setGranularity(1);

        xAxisD.setMultiLineLabel(true);

        chartD.setExtraBottomOffset(30);

        leftAxis.setTextColor(Color.parseColor("#898989"));
        xAxisD.setTextColor(Color.parseColor("#4e4e4e"));

        chartD.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                YgoLog.e(chartD.getLowestVisibleX() + "-----son---" + chartD.getXAxis().getAxisMinimum());
                if (chartD.getLowestVisibleX() < 0 && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    if (pageD == -1)
                        return;
                    getDataApi(GRAPH_TYPE.GRAPH_D, pageD, true);
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });

        chartD.setScaleEnabled(false);
        chartD.invalidate();
    }

    private void initChartE() {
        // Shows five fairway ratios as percentages; the newline in the text breaks the marker into
        // two rows before the over value.
        chartE.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof TransitionEntry) {
                    StatisticObject statisticObj = ((TransitionEntry) e).getStatisticObj();

                    markerLayoutE.setVisibility(View.VISIBLE);
                    SimpleDateFormat sdf;
                    String str;
                    String detail;
                    String dateFormat;
                    String language = Locale.getDefault().getLanguage();
                    if (language.equals("ja")) {
                        dateFormat = isOnlyYear() ? "yyyy年" : "yyyy年MM月";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        detail = "FWキープ率：" + MathUtil.round(statisticObj.getRatFairwayCenter().floatValue() * 100f, 1) + "% / 右：" + MathUtil.round(statisticObj.getRatFairwayRight().floatValue() * 100f, 1) + "% / 左：" + MathUtil.round(statisticObj.getRatFairwayLeft().floatValue() * 100f, 1) + "% / \nオーバー：" + MathUtil.round(statisticObj.getRatFairwayOver().floatValue() * 100f, 1) + "% / ショート：" + MathUtil.round(statisticObj.getRatFairwayShort().floatValue() * 100f, 1) + "%";
                    } else {
                        dateFormat = isOnlyYear() ? "yyyy" : "MM/yyyy";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        detail = "Fairway:" + MathUtil.round(statisticObj.getRatFairwayCenter().floatValue() * 100f, 1) + "% / Right:" + MathUtil.round(statisticObj.getRatFairwayRight().floatValue() * 100f, 1) + "% / Left:" + MathUtil.round(statisticObj.getRatFairwayLeft().floatValue() * 100f, 1) + "% / \nOver:" + MathUtil.round(statisticObj.getRatFairwayOver().floatValue() * 100f, 1) + "% / Short:" + MathUtil.round(statisticObj.getRatFairwayShort().floatValue() * 100f, 1) + "%";
                    }
                    markerDateE.setText(str);
                    markerE.setText(detail);

                }

            }

            @Override
            public void onNothingSelected() {
                markerLayoutE.setVisibility(View.INVISIBLE);
            }
        });

        chartE.getDescription().setEnabled(false);
        chartE.setDrawGridBackground(false);

        chartE.setPinchZoom(false);
        chartE.getAxisRight().setEnabled(false);
        chartE.getLegend().setEnabled(false);

        chartE.setDragDecelerationEnabled(false);
        chartE.setClipTopDataToContent(false);

        chartE.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        chartE.getAxisRight().setAxisMinimum(0);

        YAxis leftAxis = chartE.getAxisLeft();
        leftAxis.setAxisMinimum(0);

        // Unlike chart D, the axis position, grid lines and minimum of this chart are set in
        // getGraphE_DataFinish on each load.
        XAxis xAxisE = chartE.getXAxis();

        xAxisE.setMultiLineLabel(true);
        xAxisE.setGranularityEnabled(true);

        xAxisE.setGranularity(1);

        chartE.setExtraBottomOffset(30);

        leftAxis.setTextColor(Color.parseColor("#898989"));
        xAxisE.setTextColor(Color.parseColor("#4e4e4e"));


        chartE.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                if (chartE.getLowestVisibleX() < 0 && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    if (pageE == -1)
                        return;
                    getDataApi(GRAPH_TYPE.GRAPH_E, pageE, true);
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });

        chartE.setScaleEnabled(false);
        chartE.invalidate();
    }


    private void initChartF() {
        // Same marker as chart E, built from the par-3 variants of the five ratios.
        chartF.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e instanceof TransitionEntry) {
                    StatisticObject statisticObj = ((TransitionEntry) e).getStatisticObj();

                    markerLayoutF.setVisibility(View.VISIBLE);
                    SimpleDateFormat sdf;
                    String str;
                    String detail;
                    String dateFormat;
                    String language = Locale.getDefault().getLanguage();
                    if (language.equals("ja")) {
                        dateFormat = isOnlyYear() ? "yyyy年" : "yyyy年MM月";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        detail = "ワンオン率：" + MathUtil.round(statisticObj.getRatFairwayCenterPar3().floatValue() * 100f, 1) + "% / 右：" + MathUtil.round(statisticObj.getRatFairwayRightPar3().floatValue() * 100f, 1) + "% / 左：" + MathUtil.round(statisticObj.getRatFairwayLeftPar3().floatValue() * 100f, 1) + "% / \nオーバー：" + MathUtil.round(statisticObj.getRatFairwayOverPar3().floatValue() * 100f, 1) + "% / ショート：" + MathUtil.round(statisticObj.getRatFairwayShortPar3().floatValue() * 100f, 1) + "%";
                    } else {
                        dateFormat = isOnlyYear() ? "yyyy" : "MM/yyyy";
                        sdf = new SimpleDateFormat(dateFormat);
                        str = sdf.format(statisticObj.getPlayDate(isOnlyYear()));
                        detail = "One on:" + MathUtil.round(statisticObj.getRatFairwayCenterPar3().floatValue() * 100f, 1) + "% / Right:" + MathUtil.round(statisticObj.getRatFairwayRightPar3().floatValue() * 100f, 1) + "% / Left:" + MathUtil.round(statisticObj.getRatFairwayLeftPar3().floatValue() * 100f, 1) + "% / \nOver:" + MathUtil.round(statisticObj.getRatFairwayOverPar3().floatValue() * 100f, 1) + "% / Short:" + MathUtil.round(statisticObj.getRatFairwayShortPar3().floatValue() * 100f, 1) + "%";
                    }

                    markerDateF.setText(str);
                    markerF.setText(detail);
                }
            }

            @Override
            public void onNothingSelected() {
                markerLayoutF.setVisibility(View.INVISIBLE);
            }
        });

        chartF.getDescription().setEnabled(false);
        chartF.setDrawGridBackground(false);

        chartF.setPinchZoom(false);
        chartF.getAxisRight().setEnabled(false);
        chartF.getLegend().setEnabled(false);

        chartF.setDragDecelerationEnabled(false);
        chartF.setClipTopDataToContent(false);

        chartF.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        chartF.getAxisRight().setAxisMinimum(0);

        YAxis leftAxis = chartF.getAxisLeft();
        leftAxis.setAxisMinimum(0);


        // As with chart E, the axis position and minimum are set in getGraphF_DataFinish.
        XAxis xAxisF = chartF.getXAxis();
        xAxisF.setMultiLineLabel(true);
        xAxisF.setGranularityEnabled(true);
        xAxisF.setGranularity(1);

        chartF.setExtraBottomOffset(30);

        leftAxis.setTextColor(Color.parseColor("#898989"));
        xAxisF.setTextColor(Color.parseColor("#4e4e4e"));


        chartF.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                if (chartF.getLowestVisibleX() < 0 && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    if (pageF == -1)
                        return;
                    getDataApi(GRAPH_TYPE.GRAPH_F, pageF, true);
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });

        chartF.setScaleEnabled(false);
        chartF.invalidate();
    }

    @Override
    public void getGraphA_DataFinish(RoundHistoryDownloadResult roundHistoryDownloadResult, boolean loadMore) {
        if (loadingDialog != null)
            loadingDialog.dismiss();

        // On a null result only the dialog is dismissed; pageA is unchanged, so the next drag asks
        // for the same page again.
        if (roundHistoryDownloadResult == null)
            return;

        YgoLog.i(TAG, "initOrUpdateListView...");

        // Any selection is dropped, because prepending entries shifts the x index of every
        // existing bar.
        markerLayoutA.setVisibility(View.INVISIBLE);
        chartA.highlightValue(null);

        if (roundHistoryDownloadResult.getHistories() != null) {
            ArrayList<HistoryObj> historyList = new ArrayList<>();

            // Reverses the received order; each round's x value is then its position in the
            // reversed list.
            for (int i = roundHistoryDownloadResult.getHistories().size() - 1; i >= 0; i--) {
                historyList.add(roundHistoryDownloadResult.getHistories().get(i));
            }

            int count = 0;

            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

            ArrayList<Long> arrayListTemp = new ArrayList<Long>();

            for (int i = 0; i < historyList.size(); i++) {

                count = i;

                HistoryObj historyObj = historyList.get(i);

                float totalShots = historyObj.getTotalShot();
                float totalPutts = historyObj.getTotalPutt();


                // Stack order is putts then the rest of the shots, so the bar's total height is
                // the score: 90 shots with 36 putts give segments 36 and 54.
                yVals.add(new TransitionAEntry(count, new float[]{totalPutts, totalShots - totalPutts}, historyObj));
            }


            // If chart A already holds a data set, the new rounds are a further page and go in
            // front of the existing bars; after clearChartA the data is null, so a fresh chart is
            // built instead.
            if (chartA.getData() != null &&
                    chartA.getData().getDataSetCount() > 0) {
                addMoreEntryListBarChart(yVals, chartA);
            } else {
                for (int i = 0; i < historyList.size(); i++) {
                    arrayListTemp.add(historyList.get(i).getPlayDate());
                }
                XAxis xAxisA = chartA.getXAxis();

                // The formatter gets the play dates in the same order as the x indices, so the
                // label at x = i is round i's date.
                xAxisA.setValueFormatter(new IndexAxisValueFormatter2(arrayListTemp));

                xAxisA.setLabelCount(labelCount);

                BarDataSet set1 = new BarDataSet(yVals, "");
                set1.setDrawIcons(false);
                set1.setColors(TransitionUtils.BAR_COLORS);
                set1.setDrawValues(false);

                set1.setHighLightColor(TransitionUtils.rgb("#38857a"));
                set1.setHighLightLine(true);

                ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                dataSets.add(set1);

                BarData barDataA = new BarData(dataSets);
                barDataA.setValueFormatter(new MyValueFormatter());
                barDataA.setValueTextColor(Color.WHITE);

                barDataA.setBarWidth(barWidth);
                // With fewer rounds than labelCount the bars narrow and one label is shown per
                // round: 4 rounds give width 4 * 0.6 / 8 = 0.3 and 4 labels.
                if (yVals.size() < labelCount) {
                    barDataA.setBarWidth(yVals.size() * barWidth / 8);
                    xAxisA.setLabelCount(yVals.size());
                }
                chartA.setData(barDataA);
            }
            chartA.setVisibleXRangeMaximum(labelCount);
            chartA.moveViewToX(9);
            chartA.invalidate();

        }

        // The server's paging decides the next request: page p with more results sets pageA to p +
        // 1, otherwise -1 stops further requests.
        if (roundHistoryDownloadResult.hasMoreResult())
            pageA = roundHistoryDownloadResult.getPage() + 1;
        else {
            pageA = -1;
        }
    }


    @Override
    public void getGraphB_DataFinish(ArrayList<BarEntry> yVals, boolean loadMore) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        markerLayoutB.setVisibility(View.INVISIBLE);

        clearChartB();

        ArrayList<Long> arrayListTemp = new ArrayList<>();

        BarDataSet set1 = new BarDataSet(yVals, "");
        set1.setDrawIcons(false);
        set1.setColors(TransitionUtils.BAR_COLORS);

        set1.setHighLightColor(TransitionUtils.rgb("#38857a"));
        set1.setHighLightLine(true);

        set1.setDrawValues(false);

        // Labels are taken only from TransitionEntry entries, in entry order, so each label lines
        // up with its bar's x index.
        for (BarEntry entry : yVals) {
            if (entry instanceof TransitionEntry) {
                arrayListTemp.add(((TransitionEntry) entry).getStatisticObj().getPlayDate(isOnlyYear()));
            }
        }

        XAxis xAxisB = chartB.getXAxis();
        xAxisB.setValueFormatter(getFormatter(arrayListTemp));
        xAxisB.setLabelCount(labelCount);


        BarData data = new BarData(set1);
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTextColor(Color.WHITE);

        data.setBarWidth(barWidth);
        if (yVals.size() < labelCount) {
            data.setBarWidth(yVals.size() * barWidth / 8);
            xAxisB.setLabelCount(yVals.size());
        }
        set1.notifyDataSetChanged();
        chartB.notifyDataSetChanged();
        chartB.setData(data);
        chartB.setVisibleXRangeMaximum(labelCount);
        chartB.moveViewToX(9);
        chartB.invalidate();
        // A load without loadMore sets pageB to -1, which stops drag loading; with loadMore a page
        // of 0 or 1 becomes 2, and later pages add one.
        if (loadMore) {
            if (pageB == 0) {
                pageB = 1;
            }

            pageB += 1;
        } else {
            pageB = -1;
        }
    }

    @Override
    public void getGraphC_DataFinish(ArrayList<BarEntry> yVals, boolean loadMore) {

        markerLayoutC.setVisibility(View.INVISIBLE);

        if (loadingDialog != null)
            loadingDialog.dismiss();
        clearChartC();
        ArrayList<Long> arrayListTemp = new ArrayList<>();

        BarDataSet set1 = new BarDataSet(yVals, "");
        set1.setDrawIcons(false);
        set1.setColors(new int[]{Color.parseColor("#0fbca6")});

        set1.setHighLightColor(TransitionUtils.rgb("#38857a"));
        set1.setHighLightLine(true);

        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        for (BarEntry entry : yVals) {
            if (entry instanceof TransitionEntry) {
                arrayListTemp.add(((TransitionEntry) entry).getStatisticObj().getPlayDate(isOnlyYear()));
            }
        }

        XAxis xAxisC = chartC.getXAxis();
        xAxisC.setValueFormatter(getFormatter(arrayListTemp));
        xAxisC.setLabelCount(labelCount);


        BarData data = new BarData(dataSets);
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTextColor(Color.WHITE);

        data.setBarWidth(barWidth);
        if (yVals.size() < labelCount) {
            data.setBarWidth(yVals.size() * barWidth / 8);
            xAxisC.setLabelCount(yVals.size());
        }
        set1.notifyDataSetChanged();
        chartC.notifyDataSetChanged();
        chartC.setData(data);
        chartC.setVisibleXRangeMaximum(labelCount);
        chartC.moveViewToX(9);
        chartC.invalidate();
        if (loadMore) {
            if (pageC == 0) {
                pageC = 1;
            }

            pageC += 1;
        } else {
            pageC = -1;
        }
    }

    @Override
    public void getGraphD_DataFinish(ArrayList<StatisticObject> listResult, boolean loadMore) {

        markerLayoutD.setVisibility(View.INVISIBLE);

        if (loadingDialog != null)
            loadingDialog.dismiss();

        clearChartD();


        CombinedData data = new CombinedData();
        ArrayList<Long> arrayListTemp = new ArrayList<>();
        int size = listResult.size();

        for (int i = 0; i < size; i++) {
            arrayListTemp.add(listResult.get(i).getPlayDate(isOnlyYear()));
        }

        XAxis xAxis = chartD.getXAxis();
        xAxis.setValueFormatter(getFormatter(arrayListTemp));
        xAxis.setLabelCount(labelCount);

        data.setData(presenter.generateBarData(listResult));
        data.setData(presenter.generateLineDataD(listResult));

        // Half a slot of padding on each side keeps the first and last bars whole: 3 results give
        // xMax 2, an axis from -0.5 to 2.5, bar width 3 * 0.6 / 8 = 0.225 and 3 labels.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);


        float barWidth = 0.6f;

        data.getBarData().setBarWidth(barWidth);
        if (listResult.size() < labelCount) {
            barWidth = (listResult.size() * barWidth) / 8;
            data.getBarData().setBarWidth(barWidth);
            xAxis.setLabelCount(listResult.size());
        }

        chartD.setData(data);
        chartD.notifyDataSetChanged();
        chartD.setVisibleXRangeMaximum(labelCount);
        chartD.moveViewToX(9);
        chartD.invalidate();

        if (loadMore) {
            if (pageD == 0) {
                pageD = 1;
            }

            pageD += 1;
        } else {
            pageD = -1;
        }
    }

    @Override
    public void getGraphE_DataFinish(ArrayList<StatisticObject> arrayList, boolean loadMore) {

        markerLayoutE.setVisibility(View.INVISIBLE);

        if (loadingDialog != null)
            loadingDialog.dismiss();

        clearChartE();

        ArrayList<Long> arrayListTemp = new ArrayList<>();
        CombinedData data = new CombinedData();
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            arrayListTemp.add(arrayList.get(i).getPlayDate(isOnlyYear()));
        }

        XAxis xAxis = chartE.getXAxis();

        // Axis position, grid lines and minimum are set on every load for this chart rather than
        // in initChartE.
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);

        xAxis.setValueFormatter(getFormatter(arrayListTemp));
        xAxis.setLabelCount(labelCount);

        data.setData(presenter.generateBarData(arrayList));
        data.setData(presenter.generateLineDataE(graphESetting));

        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        float barWidth = 0.6f;

        data.getBarData().setBarWidth(barWidth);
        if (arrayList.size() < labelCount) {
            barWidth = (arrayList.size() * barWidth) / 8;
            data.getBarData().setBarWidth(barWidth);
            xAxis.setLabelCount(arrayList.size());
        }
        chartE.setData(data);

        chartE.notifyDataSetChanged();
        chartE.setVisibleXRangeMaximum(labelCount);
        chartE.moveViewToX(9);
        chartE.invalidate();

        if (loadMore) {
            if (pageE == 0) {
                pageE = 1;
            }

            pageE += 1;
        } else {
            pageE = -1;
        }
    }

    /**
     * Keeps the existing bars and only rebuilds the lines from the new graphESetting. With no data
     * on the chart nothing happens; the next load reads graphESetting anyway.
     */
    private void loadGraphE() {
        if (chartE != null && chartE.getData() != null) {
            CombinedData data = new CombinedData();

            data.setData(chartE.getData().getBarData());
            data.setData(presenter.generateLineDataE(graphESetting));

            chartE.setData(data);
            chartE.invalidate();
        }
    }

    @Override
    public void getGraphF_DataFinish(ArrayList<StatisticObject> arrayList, boolean loadMore) {

        markerLayoutF.setVisibility(View.INVISIBLE);

        if (loadingDialog != null)
            loadingDialog.dismiss();

        clearChartF();

        ArrayList<Long> arrayListTemp = new ArrayList<>();
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            arrayListTemp.add(arrayList.get(i).getPlayDate(isOnlyYear()));
        }

        XAxis xAxis = chartF.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setValueFormatter(getFormatter(arrayListTemp));
        xAxis.setLabelCount(labelCount);

        CombinedData data = new CombinedData();
        data.setData(presenter.generateBarData(arrayList));
        data.setData(presenter.generateLineDataF(graphFSetting));

        float barWidth = 0.6f;
        data.getBarData().setBarWidth(barWidth);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        if (arrayList.size() < labelCount) {
            barWidth = (arrayList.size() * barWidth) / 8;
            data.getBarData().setBarWidth(barWidth);
            xAxis.setLabelCount(arrayList.size());
        }

        chartF.setData(data);
        chartF.notifyDataSetChanged();
        chartF.setVisibleXRangeMaximum(labelCount);
        chartF.moveViewToX(9);
        chartF.invalidate();

        if (loadMore) {
            if (pageF == 0) {
                pageF = 1;
            }

            pageF += 1;
        } else {
            pageF = -1;
        }
    }

    /**
     * Same as loadGraphE for chart F and graphFSetting.
     */
    private void loadGraphF() {
        if (chartF != null && chartF.getData() != null) {
            CombinedData data = new CombinedData();

            data.setData(chartF.getData().getBarData());
            data.setData(presenter.generateLineDataF(graphFSetting));

            chartF.setData(data);
            chartF.invalidate();
        }
    }

    /**
     * Puts a page of older entries in front of the existing bars. With 10 bars at x 0 to 9 and 5
     * new ones at 0 to 4, the old bars move to 5 to 14 and the date list holds the 5 new dates
     * followed by the 10 old ones, so labels match the new x values.
     */
    private void addMoreEntryListBarChart(ArrayList<BarEntry> entryList, BarChart chart) {
        ArrayList<Long> arrayList = new ArrayList<>();
        BarData data = chart.getData();

        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            ArrayList<BarEntry> yVals = new ArrayList<>();
            Log.e("entryList", "entryList s = " + yVals.size());
            for (BarEntry entry : entryList) {
                yVals.add(entry);
                // The data bounds are widened for each new entry, since setEntries alone does not
                // update the BarData min and max.
                data.calcMinMax(entry, set.getAxisDependency());
                if (entry instanceof TransitionAEntry) {
                    arrayList.add(((TransitionAEntry) entry).getHistoryObj().getPlayDate());
                }
            }
            BarDataSet barDataSet = (BarDataSet) set;
            // Existing entries shift right to make room for the older entries in front
            for (BarEntry entry : barDataSet.getEntries()) {
                float index = entry.getX() + entryList.size();
                entry.setX(index);
                yVals.add(entry);
                if (entry instanceof TransitionAEntry) {
                    arrayList.add(((TransitionAEntry) entry).getHistoryObj().getPlayDate());
                }
            }
            Log.e("entryList", "entryList s2 = " + yVals.size());
            barDataSet.setEntries(yVals);
        }

        // The formatter is always set on chartA, the only chart that calls this method.
        XAxis xAxisA = chartA.getXAxis();
        xAxisA.setValueFormatter(new IndexAxisValueFormatter2(arrayList));
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        // After prepending n entries the previous first bar sits at x = n, so moving there keeps
        // the user's view where it was.
        chart.moveViewToX(entryList.size());
    }


    @Override
    public void getGraphDataFinishNoResult(GRAPH_TYPE graphType) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        switch (graphType) {
            case GRAPH_ALL:
                clearChart(true);
                break;
            case GRAPH_B:
                clearChartB();
                break;
            case GRAPH_C:
                clearChartC();
                break;
            case GRAPH_D:
                clearChartD();
                break;
            case GRAPH_E:
                clearChartE();
                break;
            case GRAPH_F:
                clearChartF();
                break;
            case GRAPH_A_DISABLE:
                clearChart(false);
                break;
        }
    }


    /**
     * True for the year grouping; it switches marker dates and axis labels to year-only formats.
     */
    private boolean isOnlyYear() {
        return periodFilter == 3;
    }

    /**
     * Month labels for the month, quarter and half groupings, year labels only when periodFilter
     * is 3.
     */
    private IAxisValueFormatter getFormatter(ArrayList<Long> arrayList) {
        if (periodFilter != 3)
            return new IndexMonthAxisValueFormatter(arrayList);
        return new IndexYearAxisValueFormatter(arrayList);
    }


    /**
     * The dialog starts from the current setting; the callback swaps in the new one and redraws
     * the lines from the data already on chart E.
     */
    private void changeDisplayGraphE() {
        new DialogGraphTransitionSetting(this, graphESetting, new DialogGraphTransitionSetting.ListenerRequestDialogGraph() {
            @Override
            public void selectionGraphSetting(GraphEFSetting gs) {
                graphESetting = gs;
                loadGraphE();
            }
        }).showDialog();

    }

    private void changeDisplayGraphF() {
        new DialogGraphTransitionSetting(this, graphFSetting, new DialogGraphTransitionSetting.ListenerRequestDialogGraph() {
            @Override
            public void selectionGraphSetting(GraphEFSetting gs) {
                graphFSetting = gs;
                loadGraphF();
            }
        }).showDialog();
    }

    /**
     * Set only by checkIsShowDummyData and read by the filter button to decide whether the filter
     * dialog may open.
     */
    private Boolean isShowDummy;
    private FilterDialogFragment filterDialogFragment;

    /**
     * In sample mode the line setting buttons are disabled, the transparent overlay is shown, and
     * each chart highlights its entry at x 5; the final true makes the chart call its selection
     * listener, so the markers are filled as for a tap.
     */
    private void checkIsShowDummyData(Boolean isShowDummy) {
        this.isShowDummy = isShowDummy;
        if (isShowDummy) {
            RelativeLayout rlTransparent = findViewById(R.id.rl_analysis_transparent);
            LinearLayout btnFW = findViewById(R.id.change_fair_e);
            LinearLayout btnBunkerScramble = findViewById(R.id.change_fair_f);

            btnFW.setEnabled(false);
            btnBunkerScramble.setEnabled(false);

            rlTransparent.setVisibility(View.VISIBLE);
            chartA.highlightValue(5, 0, 1, true);
            chartB.highlightValue(5, 0, 1, true);
            chartC.highlightValue(5, 0, 0, true);
            chartD.highlightValue(5, 0, 1, true);
            chartE.highlightValue(5, 0, 1, true);
            chartF.highlightValue(5, 0, 1, true);
        }
    }

}
