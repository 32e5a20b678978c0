/*
 * Shows the signed-in golfer's score and putting analysis as numbers, bars, arcs, circles, a pie
 * chart and a yardage grid. onCreate binds the views, attaches ViewModel observers and then reads
 * the saved filter from SharedPreferences, which builds two request URLs for the ViewModel to
 * fetch. The analysisDetail observer fills every widget and re-collapses the expandable sections;
 * the yardages observer refills the grid adapter. Each chart animates once when it first scrolls
 * into view, tracked by boolean flags that the filter dialog callback reads to replay animations
 * after a reload. The tab bar swaps to the sibling analysis screens by reusing this activity's
 * intent.
 */
package com.nordatra.golf.activity.detail_analysis;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.detail_analysis.transition.TransitionAnalysisActivity;
import com.nordatra.golf.activity.detail_analysis.view.FilterDialogFragment;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.adapter.AnalysisYardageAdapter;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.ChoiceItem;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.models.AnalysisYardage;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.DebugLog;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.AnalysisTabLayout;
import com.nordatra.golf.view.ArcProgress;
import com.nordatra.golf.view.CircleProgressChartView;
import com.nordatra.golf.view.TextProgressBar;
import com.nordatra.golf.view.badgeview.ImageBadgeView;
import com.nordatra.golf.web.GetScoreCardApi;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.repro.android.Repro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

public class AuTotalAnalysisActNew extends BaseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener, FilterDialogFragment.FilterDialogListener {

    /**
     * Extra key under which show() passes the course id to this screen.
     */
    public static final String INTENT_COURSE_ID = "analytics:course_id";
    /**
     * Preference keys for the filter choices. The _HISTORY variants are the ones this screen
     * reads: the category index, the course JSON and the period JSON. They feed makeURL,
     * checkBadgeNumber and loadFilterCondition.
     */
    public static String KEY_SHARE_PREFERENCE_CATEGORY_ITEM = "KEY_SHARE_PREFERENCE_CATEGORY_ITEM";
    public static String KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY = "KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY";
    public static String KEY_SHARE_PREFERENCE_COURSE_ITEM = "KEY_SHARE_PREFERENCE_COURSE_ITEM";
    public static String KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY = "KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY";
    public static String KEY_SHARE_PREFERENCE_PERIOD_ITEM = "KEY_SHARE_PREFERENCE_PERIOD_ITEM";
    public static String KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY = "KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY";

    /**
     * Convenience launcher that starts this activity from any Context and puts courseId under
     * INTENT_COURSE_ID.
     */
    public static void show(Context context, String courseId) {
        Intent intent = new Intent(context, AuTotalAnalysisActNew.class);
        intent.putExtra(INTENT_COURSE_ID, courseId);
        context.startActivity(intent);
    }

    String authToken;
    TextView avg_total_putt;
    TextView min_total_put;
    TextView tvGolfCourseNamePut;
    TextView tvGolfCourseNamePutB;
    TextView tvDescriptionPlayDatePut;
    TextView tvDescriptionPlayDatePutB;
    TextView analysis_avg_total_score_2_tv;
    TextProgressBar txtProgressAvgScore;
    TextProgressBar txtProgressBestScore;
    TextProgressBar txtProgressUserScore;
    TextProgressBar txtProgressAvgScoreB;
    TextProgressBar txtProgressBestScoreB;
    TextProgressBar txtProgressUserScoreB;
    PieChart piechart;
    ArcProgress arc_progress_gir_1;
    ArcProgress arc_progress_putt_gir1;
    ArcProgress arc_progress_putt_Other;
    ArcProgress arc_progress_putt_1;
    ArcProgress arc_progress_putt_2;
    ArcProgress arc_progress_putt_3;

    CircleProgressChartView rat_bogey_5;
    CircleProgressChartView rat_bogey_4;
    CircleProgressChartView rat_bogey_3;
    CircleProgressChartView progress1;
    CircleProgressChartView progress2;
    CircleProgressChartView rat_par_3;
    CircleProgressChartView rat_par_4;
    CircleProgressChartView rat_par_5;

    ImageView imgInfo;
    ImageView imgInfoB;
    RelativeLayout au_analysis_group_par_3_ll;
    RelativeLayout au_analysis_group_3_all_hole_ll;

    TextView tvTitlePuttPar5;
    TextView tvTitlePuttPar4;
    TextView tvTitlePuttPar3;
    TextView tvTitlePar5;
    TextView tvTitlePar4;
    TextView tvTitlePart3;

    TextView tvLabelPar3E;
    TextView tvLabelPar4E;
    TextView tvLabelPar5E;
    TextView tvTotalBestPutt;
    TextView tvTotalBestPuttB;
    TextView tvAverageTotalRounds;
    TextView tvTotalAveragePutt;
    TextView tvTotalAveragePuttB;
    TextView tvAverageRounds;
    TextView tvAverageRoundsB;
    TextView tvAverageTotalRoundsB;
    TextView tv_min_total_putt_b;
    TextView tv_avg_total_putt_b;

    ProfileHeaderLayout profileHeaderLayout;

    /**
     * analysis
     */
    TextView tvPercentPutt4;
    TextView tvPercentPutt3;
    TextView tvPercentPutt2;
    TextView tvPercentPutt1;
    TextView tvPercentPutt0;

    LinearLayout layout_content_A;
    LinearLayout layout_content_C;
    LinearLayout layout_content_put_analysis;
    LinearLayout layout_putt_analysis;
    LinearLayout layout_expand_E;

    ConstraintLayout layout_chart_score;
    ConstraintLayout layout_chart_best_putt;
    ConstraintLayout layout_go_history_detail;
    ConstraintLayout layout_go_history_detailB;
    ConstraintLayout layoutExpandE;
    ConstraintLayout layoutExpandA;
    RecyclerView rvYardage;
    ConstraintLayout layout_expand_D;
    ArcProgress arc_progress1;
    ArcProgress arc_progress2;
    ArcProgress arc_progress3;

    AnalysisYardageAdapter yardageAdapter;

    /**
     * Owns the network calls and exposes analysisDetail, yardages and isLoading as observable
     * values that initViewModel subscribes to.
     */
    AuTotalAnalysisActViewModel viewModel;

    /**
     * Backing list shared with yardageAdapter. The yardages observer clears and refills it in
     * place, then notifies the adapter, so the adapter keeps the same list instance.
     */
    List<AnalysisYardage> yardages = new ArrayList<>();

    ImageView imgExpandA;
    /**
     * Expansion state of the three collapsible sections (A here, D and E further down). true means
     * the section is at WRAP_CONTENT height. collapseView resets all three to false on every
     * resume and after every data load.
     */
    boolean isExpandContentA = true;

    ImageView imgExpandD;

    ImageView imgExpandE;

    /**
     * Rect reused by the scroll handler and the group animations. getLocalVisibleRect writes into
     * it, so every visibility check overwrites its previous contents.
     */
    final Rect mScrollBounds = new Rect();

    /**
     * One-shot animation flags, set the first time the matching block is seen while scrolling so
     * each block animates only once per load. onFinishFilterDialog reads the related flags to
     * decide which animations to replay.
     */
    boolean isAnimationChartScore = false;
    boolean isAnimationBestPutt = false;
    private boolean isAnimationGroup3Hole = false;
    boolean isAnimationGroupPar3 = false;

    /**
     * Blocking dialog driven by viewModel.isLoading. It is created in onCreate before
     * initViewModel, so the loading observer never sees it as null in normal flow.
     */
    ProgressDialog loadingDialog = null;

    /**
     * Every ad view that loadAdViews configured successfully. Only these get pause, resume and
     * destroy from the lifecycle methods below.
     */
    private ArrayList<AdView> ads = new ArrayList<>();

    /**
     * Pauses each loaded ad before the activity pauses. Each call is wrapped in its own try so one
     * failing ad does not stop the rest.
     */
    @Override
    protected void onPause() {
        for(AdView adView: ads){
            try{
                adView.pause();
            }catch (Exception e){

            }

        }
        super.onPause();
    }

    /**
     * Destroys each loaded ad before the activity is torn down, ignoring per-ad failures so every
     * ad still gets its call.
     */
    @Override
    protected void onDestroy() {
        for(AdView adView: ads){
            try {
                adView.destroy();
            }catch (Exception e){

            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for(AdView adView: ads){
            try{
                adView.resume();
            }catch (Exception e){

            }
        }
        collapseView();
    }

    /**
     * The setup order matters. initView must bind the views before the observers in initViewModel
     * can touch them. loadingDialog must exist before the isLoading observer fires.
     * loadFilterCondition must come after initViewModel because it starts the ViewModel requests.
     * KEY_FROM_SCORE_INPUT is read from the extras and compared with "score_input" by several
     * click handlers to block navigation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_au_total_analysis_act1);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        checkWasOpenedFrom = getIntent().getExtras().getString("KEY_FROM_SCORE_INPUT", "");
        initView();

        if (loadingDialog == null) {
            loadingDialog = createProgressDialog();
        }

        initViewModel();

        loadFilterCondition();

        init();
        loadAdViews();

    }

    /**
     * Opens the round detail screen for one scored round. An empty course name is passed as ""
     * rather than left out. The shared progressDialog is dismissed whether or not obj was null,
     * which ends the spinner shown by the click handlers.
     */
    private void openHistoryDetail(HistoryObj obj) {
        if (obj != null) {
            Intent intent = new Intent(this, HistoryDetailActNew.class);
            intent.putExtra("round_id", obj.getId());
            intent.putExtra("club_name", obj.getClubName());
            intent.putExtra("round_type", obj.getRound_type());
            if (!TextUtils.isEmpty(obj.getCourse_name())) {
                intent.putExtra("course_name", obj.getCourse_name());
            } else {
                intent.putExtra("course_name", "");
            }

            YgoLog.i("Photo Detail", "click Round_id=" + obj.getId());
            intent.putExtra("play_history", obj);
            intent.putExtra("has_extra", obj.getHasExtra());
            startActivity(intent);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Fetches the score card of the best round on a new background thread. When isFromScore is
     * true it uses the best-score round id, otherwise the best-putt round id. A blank id stops
     * right away after dismissing the dialog. A fetch exception is recorded to Crashlytics and the
     * result is marked with the general error status. A null result or one with no course id only
     * dismisses the spinner on the UI thread. Otherwise the score card is cloned into a HistoryObj
     * whose id is forced to the requested round id before opening it.
     */
    private void getAndCheckRoundInfo(boolean isFromScore) {
        if (viewModel.analysisDetail.getValue() != null) {
            new Thread() {
                public void run() {
                    String bestRoundID = viewModel.analysisDetail.getValue().getBestRoundId();
                    if (!isFromScore) {
                        bestRoundID = viewModel.analysisDetail.getValue().getBestPuttRoundId();
                    }

                    if (bestRoundID.isEmpty()) {
                        progressDialog.dismiss();
                        return;
                    }


                    Map<String, String> params = new HashMap<>();
                    params.put("auth_token", Distance.getAuthTokenLogin(AuTotalAnalysisActNew.this));
                    params.put("PARAM_ID", bestRoundID);
                    GetScoreCardApi getScoreCardApi = new GetScoreCardApi(params);
                    RoundScoreCard rp = new RoundScoreCard();
                    try {
                        rp = getScoreCardApi.get();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        rp.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
                    }
                    if (rp == null || TextUtils.isEmpty(rp.getCourse_id())) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        HistoryObj obj = HistoryObj.clone(rp);
                        obj.setId(bestRoundID);
                        openHistoryDetail(obj);
                    }
                }
            }.start();
        }
    }

    private ContextUtil mContextUtil;

    private void init() {
        mContextUtil = new ContextUtil(getApplicationContext());

    }

    /**
     * Binds this activity to its ViewModel and hands it the application's service object before
     * any request is made, so later fetches have a backend to call.
     */
    private void initViewModel() {
        // handle data
        viewModel = ViewModelProviders.of(this).get(AuTotalAnalysisActViewModel.class);
        viewModel.service.setValue(((GolfApplication) getApplication()).getService());

        // Each new analysis result fills the whole screen and then collapses the sections, because
        // the filled text can change the line count that collapseView uses for section A.
        viewModel.analysisDetail.observe(this, anaDetail -> {
            showAnalysis(anaDetail);
            collapseView();
        });

        // Replaces the labels of items 3 and 8 with localized range strings before showing the
        // list, so the server list must hold at least nine entries. Example: a ten-item list keeps
        // every value but gets new labels at positions 3 and 8.
        viewModel.yardages.observe(this, yrds -> {
            yardages.clear();
            AnalysisYardage strFromTee = yrds.get(3);
            strFromTee.setYardage(getResources().getString(R.string.sa_yard_more_70_yard));
            yrds.set(3, strFromTee);

            AnalysisYardage strStandardYrd = yrds.get(8);
            strStandardYrd.setYardage(getResources().getString(R.string.sa_yard_less_50_yard));
            yrds.set(8, strStandardYrd);

            yardages.addAll(yrds);
            yardageAdapter.notifyDataSetChanged();
        });
        // Shows or hides the blocking dialog in step with the ViewModel's loading state. The null
        // check only matters if the observer fires before onCreate has created the dialog.
        viewModel.isLoading.observe(this, isLoading -> {
            if (loadingDialog != null) {
                if (isLoading) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Puts sections A, D and E into their collapsed state. Section A gets 385 dp when the course
     * name wraps past one line and 370 dp otherwise. D gets 240 dp and E gets 250 dp.
     * requestLayout is needed after each height change because the LayoutParams object is changed
     * in place.
     */
    private void collapseView() {
        isExpandContentA = false;
        imgExpandA.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));
        layout_content_A.getLayoutParams().height = ConvertUtils.convertDpToPx(this, tvGolfCourseNamePut.getLineCount() > 1 ? 385 : 370);
        layout_content_A.requestLayout();

        isExpandContentD = false;
        imgExpandD.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));
        layout_content_put_analysis.getLayoutParams().height = ConvertUtils.convertDpToPx(this, 240);
        layout_content_put_analysis.requestLayout();

        isExpandContentE = false;
        imgExpandE.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));
        layout_expand_E.getLayoutParams().height = ConvertUtils.convertDpToPx(this, 250);
        layout_expand_E.requestLayout();

    }

    /**
     * Rebuilds the putt pie from five whole-number percentages for 0, 1, 2, 3 and 4-or-more putts,
     * skipping any negative value. When no value is above zero, a single zero-size placeholder
     * slice is added and the animation time is 0, so an empty chart draws at once. Example: (10,
     * 25, 50, 15, 0) gives five slices with a one-second animation.
     */
    private void loadDataPieChart(int x, int y, int y1, int y2, int y3) {
        piechart.clearChart();
        if (x >= 0) {
            piechart.addPieSlice(new PieModel("0put", x, Color.parseColor("#0fbca6")));
        }
        if (y >= 0) {
            piechart.addPieSlice(new PieModel("1put", y, Color.parseColor("#86dcd2")));
        }
        if (y1 >= 0) {
            piechart.addPieSlice(new PieModel("2put", y1, Color.parseColor("#83c5d4")));
        }
        if (y2 >= 0) {
            piechart.addPieSlice(new PieModel("3put", y2, Color.parseColor("#789fd0")));
        }
        if (y3 >= 0) {
            piechart.addPieSlice(new PieModel("4put", y3, Color.parseColor("#737db8")));
        }

        if (x > 0 || y > 0 || y1 > 0 || y2 > 0 || y3 > 0) {
            piechart.setAnimationTime(1000);
        } else {
            piechart.addPieSlice(new PieModel("0", 0f, Color.parseColor("#d7e2dc")));
            piechart.setAnimationTime(0);
        }

        piechart.startAnimation();
    }

    /**
     * on click listener
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                AuTotalAnalysisActNew.this.onBackPressed();
                // Clears both filter-origin flags after leaving, so the next screen that reads
                // them does not treat the filter as opened from the top page or from a history
                // detail.
                preferences.edit().putBoolean(Constant.FILTER_FROM_TOP, false).apply();
                preferences.edit().putBoolean(Constant.FILTER_FROM_HISTORY_DETAIL, false).apply();
                break;
            case R.id.imgExpandA:
            case R.id.layoutExpandA:
                // Collapsing section A restores the line-count-based fixed height. Expanding it
                // switches to WRAP_CONTENT so the whole yardage grid shows. Nested scrolling of
                // the grid stays off in both states, so the outer NestedScrollView handles all
                // scrolling.
                if (isExpandContentA) {

                    isExpandContentA = false;
                    imgExpandA.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));

                    ViewGroup.LayoutParams p = layout_content_A.getLayoutParams();
                    p.height = ConvertUtils.convertDpToPx(this, tvGolfCourseNamePut.getLineCount() > 1 ? 385 : 370);
                    layout_content_A.requestLayout();
                    rvYardage.setNestedScrollingEnabled(false);
                } else {
                    isExpandContentA = true;
                    imgExpandA.setImageDrawable(getResources().getDrawable(R.drawable.analysis_5));
                    layout_content_A.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layout_content_A.requestLayout();
                    rvYardage.setNestedScrollingEnabled(false);
                }
                break;
            case R.id.imgExpandD:
            case R.id.layout_expand_D:
                // Toggles the putt-analysis section D between a fixed 230 dp and WRAP_CONTENT. The
                // flag is flipped before the UI work is posted, so a second tap reads the new
                // state.
                if (this.isExpandContentD) {
                    this.isExpandContentD = !this.isExpandContentD;
                    runOnUiThread(() -> {
                        imgExpandD.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));

                        ViewGroup.LayoutParams p = layout_content_put_analysis.getLayoutParams();
                        p.height = ConvertUtils.convertDpToPx(AuTotalAnalysisActNew.this, 230);
                        layout_content_put_analysis.requestLayout();
                    });

                } else {
                    this.isExpandContentD = !this.isExpandContentD;
                    runOnUiThread(() -> {
                        imgExpandD.setImageDrawable(getResources().getDrawable(R.drawable.analysis_5));
                        layout_content_put_analysis.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layout_content_put_analysis.requestLayout();

                    });

                }
                break;
            case R.id.imgExpandE:
            case R.id.layoutExpandE:
                // Toggles section E between 250 dp and WRAP_CONTENT, flipping the flag first like
                // section D.
                if (this.isExpandContentE) {
                    this.isExpandContentE = !this.isExpandContentE;
                    runOnUiThread(() -> {
                        imgExpandE.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));

                        ViewGroup.LayoutParams p = layout_expand_E.getLayoutParams();
                        p.height = ConvertUtils.convertDpToPx(AuTotalAnalysisActNew.this, 250);
                        layout_expand_E.requestLayout();
                    });

                } else {
                    this.isExpandContentE = !this.isExpandContentE;
                    runOnUiThread(() -> {
                        imgExpandE.setImageDrawable(getResources().getDrawable(R.drawable.analysis_5));
                        layout_expand_E.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layout_expand_E.requestLayout();
                    });

                }
                break;
            case R.id.imgInfo:
                showInfo();
                break;
            case R.id.imgInfoB:
                showInfoPutt();
                break;
            case R.id.layout_go_history_detail:

                // The best-score panel is blocked when opened from score input. Otherwise it needs
                // a loaded result with a non-empty best round id. The spinner is skipped if the
                // activity is finishing, and getAndCheckRoundInfo(true) looks up that round.
                if (checkWasOpenedFrom.equals("score_input")) {
                    showDialogNotCompletedRound();
                } else {
                    if (viewModel.analysisDetail.getValue() != null && !viewModel.analysisDetail.getValue().getBestRoundId().isEmpty()) {
                        if (progressDialog != null && !this.isFinishing()) {
                            progressDialog.show();
                        }
                        getAndCheckRoundInfo(true);
                    }
                }
                break;
            case R.id.layout_go_history_detailB:
                // Same flow as the best-score panel, but for the best-putt round id, so
                // getAndCheckRoundInfo is called with false.
                if (checkWasOpenedFrom.equals("score_input")) {
                    showDialogNotCompletedRound();
                } else {
                    if (viewModel.analysisDetail.getValue() != null && !viewModel.analysisDetail.getValue().getBestPuttRoundId().isEmpty()) {
                        if (progressDialog != null && !this.isFinishing()) {
                            progressDialog.show();
                        }
                        getAndCheckRoundInfo(false);
                    }
                }
                break;
            case R.id.top_edit:
                /**
                 * Show Filter Page
                 */
                if (checkWasOpenedFrom.equals("score_input")) {
                    showDialogNotCompletedRound();
                } else {
                    // Logs the filter tap as a Repro event, then opens the full-screen filter
                    // dialog only when the last result was not dummy data. The dialog reports back
                    // through onFinishFilterDialog and, for course picks, through
                    // onActivityResult.
                    Repro.track("Tap_Analysis_Filter");
                    if (!isShowDummy) {
                        FragmentManager fm = getSupportFragmentManager();
                        filterDialogFragment = FilterDialogFragment.newInstance();
                        filterDialogFragment.setStyle(FilterDialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
                        filterDialogFragment.show(fm, "filter_fragment");
                        break;
                    }

                }
                break;


        }
    }

    /**
     * Simple OK dialog telling the user the round is still in progress. It is shown by every
     * navigation that is blocked while opened from score input.
     */
    private void showDialogNotCompletedRound() {
        new AlertDialog.Builder(this)
                .setTitle(com.nordatra.golf.R.string.score_history_round_process_title)
                .setMessage(com.nordatra.golf.R.string.score_history_round_process_text)
                .setPositiveButton(com.nordatra.golf.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the score info text. The OK listener is empty because a positive button closes the
     * dialog by itself.
     */
    private void showInfo() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.detail_analysis__info))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Shows the putting info text in the same plain alert style as showInfo.
     */
    private void showInfoPutt() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.detail_analysis__info_putt))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Plays a one-second scale-up on the five zones of the all-holes group. It only runs when the
     * group is partly visible, that is, when its visible height is less than its full height while
     * it scrolls into view. A group that is already fully visible is only logged.
     */
    private void animationGroup3AllHole() {
        RelativeLayout over3LAllHole = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_over_ll);
        RelativeLayout centerlAllHole = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_middle_ll);
        RelativeLayout leftl3AllHole = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_left_ll);
        RelativeLayout rightAllHole = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_right_ll);
        RelativeLayout shortAllHole = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_short_ll);

        if (au_analysis_group_3_all_hole_ll.getLocalVisibleRect(mScrollBounds)) {
            if (mScrollBounds.height() < au_analysis_group_3_all_hole_ll.getHeight()) {
                // The group is only partly visible
                Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.scale_up);
                animation1.setDuration(1000);
                over3LAllHole.startAnimation(animation1);
                leftl3AllHole.startAnimation(animation1);
                rightAllHole.startAnimation(animation1);
                shortAllHole.startAnimation(animation1);
                centerlAllHole.startAnimation(animation1);
                YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown parti");
            } else {
                YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown full");
            }

        }
    }

    /**
     * Par-3 version of the group animation, with the same partly-visible rule and the same
     * one-second scale-up on its five zones.
     */
    private void animationGroupPar3() {
        RelativeLayout over3L = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_over_ll);
        RelativeLayout centerl = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_center_ll);
        RelativeLayout leftl3 = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_left_ll);
        RelativeLayout right = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_right_ll);
        RelativeLayout under = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_under_ll);
        if (au_analysis_group_par_3_ll.getLocalVisibleRect(mScrollBounds)) {
            if (mScrollBounds.height() < au_analysis_group_par_3_ll.getHeight()) {
                // The group is only partly visible
                Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.scale_up);
                animation1.setDuration(1000);
                over3L.startAnimation(animation1);
                leftl3.startAnimation(animation1);
                right.startAnimation(animation1);
                under.startAnimation(animation1);
                centerl.startAnimation(animation1);
                YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown parti");
            } else {
                YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown full");
            }

        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        v.getHitRect(mScrollBounds);
        if (layout_chart_score.getLocalVisibleRect(mScrollBounds) && !isAnimationChartScore) {
            animationChartScoreAnalysis(false);
        }
        if (progress1.getLocalVisibleRect(mScrollBounds) && !isAnimationCircleProgress) {
            animationChartCircleProgress();
        }

        if (layout_content_C.getLocalVisibleRect(mScrollBounds) && !isAnimationC) {
            isAnimationC = true;
            arc_progress1.startAnimation();
            arc_progress2.startAnimation();
            arc_progress3.startAnimation();
        }
        if (piechart.getLocalVisibleRect(mScrollBounds) && !isAnimationPieChart) {
            isAnimationPieChart = true;
            piechart.startAnimation();
        }
        if (layout_putt_analysis.getLocalVisibleRect(mScrollBounds) && !isAnimationPuttAnalysis) {
            isAnimationPuttAnalysis = true;
            animationPuttAnalysis();
        }
        if (au_analysis_group_3_all_hole_ll.getLocalVisibleRect(mScrollBounds) && !isAnimationGroup3Hole) {
            isAnimationGroup3Hole = true;
            animationGroup3AllHole();
        }
        if (au_analysis_group_par_3_ll.getLocalVisibleRect(mScrollBounds) && !isAnimationGroupPar3) {
            isAnimationGroupPar3 = true;
            animationGroupPar3();
        }
    }

    /**
     * Remaining state flags. isExpandContentD and isExpandContentE follow the rules of
     * isExpandContentA. isAnimationCircleProgress also makes showAnalysis replay the circle charts
     * after a reload.
     */
    boolean isAnimationPuttAnalysis = false;
    boolean isExpandContentD = true;
    boolean isAnimationCircleProgress = false;
    boolean isExpandContentE = true;

    /**
     * Starts the six putting arcs together. Their values must already have been set by
     * showAnalysis.
     */
    private void animationPuttAnalysis() {
        arc_progress_gir_1.startAnimation();
        arc_progress_putt_gir1.startAnimation();
        arc_progress_putt_Other.startAnimation();
        arc_progress_putt_1.startAnimation();
        arc_progress_putt_2.startAnimation();
        arc_progress_putt_3.startAnimation();
    }

    /**
     * Marks the circle charts as animated and starts all eight. It is called from the scroll
     * handler on first sight and again after reloads once that flag is set.
     */
    private void animationChartCircleProgress() {
        isAnimationCircleProgress = true;
        progress1.startAnimation();
        progress2.startAnimation();
        rat_par_3.startAnimation();
        rat_par_4.startAnimation();
        rat_par_5.startAnimation();
        rat_bogey_3.startAnimation();
        rat_bogey_4.startAnimation();
        rat_bogey_5.startAnimation();
    }


    /**
     * create progress dialog
     *
     * @return
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog dia = new ProgressDialog(this);
        dia.setIndeterminate(true);
        dia.setCancelable(false);
        dia.setMessage(getString(R.string.msg_now_loading));
        return dia;
    }

    /**
     * Largest of three values, boxed into a list for Collections.max. The int progress values
     * passed in are widened to double.
     */
    private double getMax(double x, double y, double z) {

        ArrayList<Double> list = new ArrayList<>();
        list.add(x);
        list.add(y);
        list.add(z);

        return Collections.max(list);
    }

    /**
     * Draws the three score bars on one shared scale. Each average is multiplied by 100 and
     * truncated, and the largest becomes every bar's max. Example: 92.35, 78 and 95.1 give 9235,
     * 7800 and 9510, so max is 9510. A zero or negative average or best value is drawn at one
     * fifth of the max instead. isBig is true when the average is at or below the user's score. On
     * API 25 and lower the average bar uses a software layer. The best score is cast to int before
     * display.
     */
    private void animationChartScoreAnalysis(boolean isShowBlank) {
        this.isAnimationChartScore = true;
        int progress1 = (int) (avgScoreValue * 100);
        int progress2 = (int) (avgBestScoreValue * 100);
        int progress3 = (int) (avgUserScoreValue * 100);

        int totalCal = (int) getMax(progress1, progress2, progress3);

        txtProgressAvgScore.setMax(totalCal);
        txtProgressBestScore.setMax(totalCal);
        txtProgressUserScore.setMax(totalCal);

        boolean isBig = avgScoreValue <= avgUserScoreValue;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            txtProgressAvgScore.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        this.txtProgressAvgScore.startAnimation(avgScoreValue, progress1 <= 0 ? totalCal / 5 : progress1, isBig, isShowBlank);
        this.txtProgressBestScore.startAnimation((int) avgBestScoreValue, progress2 <= 0 ? totalCal / 5 : progress2, false, isShowBlank);
        this.txtProgressUserScore.startAnimation(avgUserScoreValue, progress3, false, false);
    }

    /**
     * Putt version of the score bars. Negative inputs are first clamped to 0, so the later
     * totalCal/5 fallback covers them. isBig compares the scaled integers rather than the raw
     * doubles.
     */
    private void animationChartBestPutt(boolean isShowBlank) {
        if (this.avgScorePuttValue < 0) {
            this.avgScorePuttValue = 0;
        }
        if (this.avgBestScorePuttValue < 0) {
            this.avgBestScorePuttValue = 0;
        }
        if (this.avgUserScorePuttValue < 0) {
            this.avgUserScorePuttValue = 0;
        }

        this.isAnimationBestPutt = true;
        int progress1 = (int) (avgScorePuttValue * 100);
        int progress2 = (int) (avgBestScorePuttValue * 100);
        int progress3 = (int) (avgUserScorePuttValue * 100);

        int totalCal = (int) getMax(progress1, progress2, progress3);

        txtProgressAvgScoreB.setMax(totalCal);
        txtProgressBestScoreB.setMax(totalCal);
        txtProgressUserScoreB.setMax(totalCal);

        boolean isBig = progress1 <= progress3;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            txtProgressAvgScoreB.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        this.txtProgressAvgScoreB.startAnimation(avgScorePuttValue, progress1 <= 0 ? totalCal / 5 : progress1, isBig, isShowBlank);
        this.txtProgressBestScoreB.startAnimation(avgBestScorePuttValue, progress2 <= 0 ? totalCal / 5 : progress2, false, isShowBlank);
        this.txtProgressUserScoreB.startAnimation(avgUserScorePuttValue, progress3, false, false);
    }

    /**
     * Fills every widget from one analysis response. It sets the best and average score text,
     * round counts, best-round dates and course names, stores the bar values in fields, runs both
     * bar animations, fills the arcs, circles, pie, score-distribution bar and direction rates,
     * and then applies the dummy-data state. A negative count or value is shown as "-" or hides
     * the label, and a negative round count makes the bars draw blank.
     */
    private void showAnalysis(AnalysisDetailResponse anaDetail) {
        DebugLog.d("data :" + anaDetail.toString());

        avgBestScoreValue = Double.valueOf(anaDetail.getMinTotalShot());
        avgBestScoreValue = makeDoubleFormat(anaDetail.getMinTotalShot());
        tvTotalBestPutt.setText(avgBestScoreValue >= 0 ? ((int) avgBestScoreValue) + "" : "-");
        min_total_put.setText(anaDetail.getAvgMinTotalPutt());

        // Trims a trailing ".0" from the round count. Example: "12" becomes "12.0" under the
        // English locale and then "12", while 12.5 stays "12.5". Locale.ENGLISH makes sure the
        // separator is the dot that split expects.
        Float cntScorecard = Float.parseFloat(anaDetail.getCntScoreCards());
        String a0 = String.format(Locale.ENGLISH, "%.1f", cntScorecard);

        if (a0.split("\\.")[1].equals("0")) {
            a0 = a0.split("\\.")[0];
        }

        tvAverageTotalRounds.setText(getString(R.string.analysis_total_round, a0));
        tvAverageTotalRounds.setVisibility(cntScorecard >= 0 ? View.VISIBLE : View.INVISIBLE);
        String dataPlayDate;
        String dateFormat = getString(R.string.round_detail_date_format);
        // Both best-round dates use the localized date pattern. A date that cannot be parsed
        // leaves the label empty rather than failing.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = DateUtil.pareStringToDateAnalysis(anaDetail.getBestPlayDate());
        if (date != null) {
            dataPlayDate = sdf.format(date);
        } else {
            dataPlayDate = "";
        }
        if (TextUtils.isEmpty(anaDetail.getMinCoursesName())) {
            tvDescriptionPlayDatePut.setText(dataPlayDate);
            tvAverageRounds.setText("ab");
        } else {
            tvDescriptionPlayDatePut.setText(dataPlayDate);
        }
        String name = anaDetail.getMinClubName() + " " + anaDetail.getMinCoursesName();
        tvGolfCourseNamePut.setText(name);

        // Rounds to two decimals by scaling by 100. Example: 87.456 becomes 8745.6, rounds to
        // 8746, and gives 87.46.
        this.avgScoreValue = Math.round(anaDetail.getAvgTotalShot() * 100.00) / 100.00;
        tvTotalAveragePutt.setText(avgScoreValue >= 0 ? formatTextBySize(String.valueOf(avgScoreValue)) : "-");
        avg_total_putt.setText(String.valueOf(anaDetail.getAvgTotalPutt().intValue()));

        this.avgUserScoreValue = Math.round(anaDetail.getAverageScoreAll() * 100.00) / 100.00;

        animationChartScoreAnalysis(!(cntScorecard >= 0));

        Date datePutt = DateUtil.pareStringToDateAnalysis(anaDetail.getBestPuttPlayDate());
        if (datePutt != null) {
            dataPlayDate = sdf.format(datePutt);
        } else {
            dataPlayDate = "";
        }

        if (TextUtils.isEmpty(anaDetail.getMinPuttCoursesName())) {
            tvDescriptionPlayDatePutB.setText(dataPlayDate);
            tvAverageRoundsB.setText("ab");
        } else {
            tvDescriptionPlayDatePutB.setText(dataPlayDate);
        }
        String namePutt = anaDetail.getMinPuttClubName() + " " + anaDetail.getMinPuttCoursesName();
        tvGolfCourseNamePutB.setText(namePutt);

        // Best-putt average rounded to two digits through MathUtil.RoundNumber. It is shown with
        // the large integer and small decimal styling from formatTextBySize, or "-" when negative.
        float bestPutt = (float) MathUtil.RoundNumber(Double.valueOf(anaDetail.getAvgMinTotalPutt()), 2);
        tvTotalBestPuttB.setText(bestPutt >= 0 ? formatTextBySize(bestPutt + "") : "-");
        tv_min_total_putt_b.setText(anaDetail.getMinTotalPutt() >= 0 ? anaDetail.getMinTotalPutt() + "" : "-");

        // Values that the putt bars read later in animationChartBestPutt. They must be set before
        // that call near the end of this method.
        this.avgScorePuttValue = MathUtil.RoundNumber(Double.valueOf(makeDoubleFormat(anaDetail.getAvgTotalPuttHole())), 2);
        this.avgBestScorePuttValue = MathUtil.RoundNumber(Double.valueOf(anaDetail.getAvgMinTotalPutt()), 2);
        this.avgUserScorePuttValue = MathUtil.RoundNumber(makeDoubleFormat(anaDetail.getAveragePuttAll()), 2);

        avgTotalPuttValue = MathUtil.RoundNumber(Double.valueOf(anaDetail.getAvgTotalPutt()), 2);

        tvTotalAveragePuttB.setText(anaDetail.getAvgTotalPuttHole() >= 0 ? formatTextBySize(makeDoubleFormat(anaDetail.getAvgTotalPuttHole()) + "") : "-");

        Float cntScorecardPutt = Float.parseFloat(anaDetail.getCntScoreCardsPutt());
        String a1 = String.format(Locale.ENGLISH, "%.1f", cntScorecardPutt);
        if (a1.split("\\.")[1].equals("0")) {
            a1 = a1.split("\\.")[0];
        }

        tvAverageTotalRoundsB.setText(getString(R.string.analysis_total_round, a1));
        tvAverageTotalRoundsB.setVisibility(cntScorecardPutt >= 0 ? View.VISIBLE : View.INVISIBLE);

        // Locale.US keeps a dot separator in the two-decimal putt average whatever the device
        // language.
        tv_avg_total_putt_b.setText(avgTotalPuttValue >= 0 ? String.format(Locale.US, "%.2f", avgTotalPuttValue) + "" : "-");

        handleArcProgressAnalysis(anaDetail);

        // The per names run in reverse of the putt counts. per4 holds the 0-putt rate and goes to
        // tvPercentPutt0, per3 the 1-putt rate, and so on, down to per0, which holds the 4-or-more
        // rate and goes to tvPercentPutt4.
        float per4 = (float) MathUtil.RoundNumber(anaDetail.getPercentPutt0HoleCnt() * 100, 1);
        float per3 = (float) MathUtil.RoundNumber(anaDetail.getPercentPutt1HoleCnt() * 100, 1);
        float per2 = (float) MathUtil.RoundNumber(anaDetail.getPercentPutt2HoleCnt() * 100, 1);
        float per1 = (float) MathUtil.RoundNumber(anaDetail.getPercentPutt3HoleCnt() * 100, 1);
        float per0 = (float) MathUtil.RoundNumber(anaDetail.getPercentPutt4overHoleCnt() * 100, 1);

        tvPercentPutt1.setText(per3 < 0 ? "-" : per3 + "%");
        tvPercentPutt2.setText(per2 < 0 ? "-" : per2 + "%");
        tvPercentPutt3.setText(per1 < 0 ? "-" : per1 + "%");
        tvPercentPutt4.setText(per0 < 0 ? "-" : per0 + "%");
        tvPercentPutt0.setText(per4 < 0 ? "-" : per4 + "%");

        // The pie gets truncated whole percentages. Example: a rate of 0.257 becomes 25.7 and is
        // cast to 25.
        loadDataPieChart(percent2Int(anaDetail.getPercentPutt0HoleCnt()),
                percent2Int(anaDetail.getPercentPutt1HoleCnt()),
                percent2Int(anaDetail.getPercentPutt2HoleCnt()),
                percent2Int(anaDetail.getPercentPutt3HoleCnt()),
                percent2Int(anaDetail.getPercentPutt4overHoleCnt())
        );

        // Circle charts take degrees from handleDataParOn. A rate of 0.25 becomes 90 degrees.
        progress1.setChartProgress(handleDataParOn(anaDetail.getRatParOn()));
        progress2.setChartProgress(handleDataParOn(anaDetail.getRatBogeyOn()));

        rat_bogey_3.setChartProgress(handleDataParOn(anaDetail.getRatPar3BogeyOn()));
        rat_bogey_4.setChartProgress(handleDataParOn(anaDetail.getRatPar4BogeyOn()));
        rat_bogey_5.setChartProgress(handleDataParOn(anaDetail.getRatPar5BogeyOn()));

        rat_par_3.setChartProgress(handleDataParOn(anaDetail.getRatPar3On()));
        rat_par_4.setChartProgress(handleDataParOn(anaDetail.getRatPar4On()));
        rat_par_5.setChartProgress(handleDataParOn(anaDetail.getRatPar5On()));

        // Each putting arc uses a fixed max of 180 and a progress from handleProgressGirData, so 4
        // or more putts fills it. The center text is the value rounded to one decimal.
        arc_progress_gir_1.setProgress(handleProgressGirData(anaDetail.getAvgParOnPuttCnt()));
        arc_progress_gir_1.setMax(180);
        arc_progress_gir_1.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgParOnPuttCnt()));

        arc_progress_putt_gir1.setProgress(handleProgressGirData(anaDetail.getAvgBogeyOnPuttCnt()));
        arc_progress_putt_gir1.setMax(180);
        arc_progress_putt_gir1.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgBogeyOnPuttCnt()));

        arc_progress_putt_Other.setProgress(handleProgressGirData(anaDetail.getAvgOtherPuttCnt()));
        arc_progress_putt_Other.setMax(180);
        arc_progress_putt_Other.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgOtherPuttCnt()));

        arc_progress_putt_1.setProgress(handleProgressGirData(anaDetail.getAvgPuttPar3()));
        arc_progress_putt_1.setMax(180);
        arc_progress_putt_1.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgPuttPar3()));

        arc_progress_putt_2.setProgress(handleProgressGirData(anaDetail.getAvgPuttPar4()));
        arc_progress_putt_2.setMax(180);
        arc_progress_putt_2.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgPuttPar4()));

        arc_progress_putt_3.setProgress(handleProgressGirData(anaDetail.getAvgPuttPar5()));
        arc_progress_putt_3.setMax(180);
        arc_progress_putt_3.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgPuttPar5()));

        // Runs the putt bars only after all putt fields above are set. Blank drawing is used when
        // the putt round count is negative.
        animationChartBestPutt(!(cntScorecardPutt >= 0));

        showPercentFGIR(anaDetail);
        showScoreAnalysis(anaDetail);

        checkIsShowDummyData(anaDetail.getIsShowDummy());

        // After a reload, circle charts that already animated once are replayed so they show the
        // new values right away instead of waiting for a scroll that would no longer trigger them.
        if (isAnimationCircleProgress) {
            animationChartCircleProgress();
        }
    }

    /**
     * Styles a decimal number with a 30sp whole part and a 15sp fractional part, padding a single
     * fraction digit to two. Example: "85.5" becomes "85" + "." + "50". Text without a dot is
     * returned unchanged, and empty input gives "".
     */
    private CharSequence formatTextBySize(String avergePutt) {
        String text = "";

        if (TextUtils.isEmpty(avergePutt)) {
            return text;
        }

        if (!avergePutt.contains(".")) {

            return avergePutt;
        }

        String part1 = avergePutt.split("\\.")[0].trim();
        String part2 = avergePutt.split("\\.")[1].trim();

        if (part2.length() == 1) {
            part2 = part2 + "0";
        }

        SpannableString part1Span = new SpannableString(part1);
        part1Span.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(30, this)), 0, part1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString part2Span = new SpannableString(part2);
        part2Span.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(15, this)), 0, part2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return TextUtils.concat(part1Span,
                ".",
                part2Span);

    }

    /**
     * Shows the six score-type rates as percentages and sizes the matching segments of a weighted
     * bar. A negative rate shows "-" and weighs 0. The last segment takes whatever remains of 100
     * when the other five add up to more than 0. Example: 2, 10, 30, 35 and 15 give the last
     * segment a weight of 8 whatever its own rate is. Only when the others sum to 0 does it use
     * its own rate.
     */
    private void showScoreAnalysis(AnalysisDetailResponse analysisDetail) {
        float eagle = (float) MathUtil.RoundNumber(analysisDetail.getRatUnderEagle() * 100, 2);
        if (eagle >= 0) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_eagle_tv)).setText(Utils.parseFloatToString(eagle) + "%");
        } else {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_eagle_tv)).setText("-");
            eagle = 0f;
        }
        float birdie = (float) MathUtil.RoundNumber(analysisDetail.getRatBirdie() * 100, 2);
        if (birdie >= 0) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_birdie_tv)).setText(Utils.parseFloatToString(birdie) + "%");
        } else {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_birdie_tv)).setText("-");
            birdie = 0f;
        }
        float par = (float) MathUtil.RoundNumber(analysisDetail.getRatPar() * 100, 2);
        if (par >= 0) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_par_tv)).setText(Utils.parseFloatToString(par) + "%");
        } else {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_par_tv)).setText("-");
            par = 0f;
        }
        float bogey = (float) MathUtil.RoundNumber(analysisDetail.getRatBogey() * 100, 2);
        if (bogey >= 0) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_bogey_tv)).setText(Utils.parseFloatToString(bogey) + "%");
        } else {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_bogey_tv)).setText("-");
            bogey = 0f;
        }
        float dbogey = (float) MathUtil.RoundNumber(analysisDetail.getRatDbogey() * 100, 2);
        if (dbogey >= 0) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_double_bogey_tv)).setText(Utils.parseFloatToString(dbogey) + "%");
        } else {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_double_bogey_tv)).setText("-");
            dbogey = 0f;
        }
        float overbogey = (float) MathUtil.RoundNumber(analysisDetail.getRatOverTbogey() * 100, 2);
        if (overbogey >= 0) {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_triple_bogey_and_over_tv)).setText(Utils.parseFloatToString(overbogey) + "%");
        } else {
            ((TextView) findViewById(R.id.au_analysis_score_analysis_triple_bogey_and_over_tv)).setText("-");
            overbogey = 0f;
        }
        View viewEagle = findViewById(R.id.analysis_score_graph_eagle_and_under_view);
        LinearLayout.LayoutParams eagleLayoutParam = (LinearLayout.LayoutParams) viewEagle.getLayoutParams();
        eagleLayoutParam.weight = Float.valueOf(eagle);
        viewEagle.setLayoutParams(eagleLayoutParam);

        View viewBirdie = findViewById(R.id.analysis_score_graph_birdie_view);
        LinearLayout.LayoutParams birdieLayoutParam = (LinearLayout.LayoutParams) viewBirdie.getLayoutParams();
        birdieLayoutParam.weight = Float.valueOf(birdie);
        viewBirdie.setLayoutParams(birdieLayoutParam);

        View viewPar = findViewById(R.id.analysis_score_graph_par_view);
        LinearLayout.LayoutParams parLayoutParam = (LinearLayout.LayoutParams) viewPar.getLayoutParams();
        parLayoutParam.weight = Float.valueOf(par);
        viewPar.setLayoutParams(parLayoutParam);

        View viewBogey = findViewById(R.id.analysis_score_graph_bogey_view);
        LinearLayout.LayoutParams bogeyLayoutParam = (LinearLayout.LayoutParams) viewBogey.getLayoutParams();
        bogeyLayoutParam.weight = Float.valueOf(bogey);
        viewBogey.setLayoutParams(bogeyLayoutParam);

        View viewDbogey = findViewById(R.id.analysis_score_graph_double_bogey_view);
        LinearLayout.LayoutParams dbogeyLayoutParam = (LinearLayout.LayoutParams) viewDbogey.getLayoutParams();
        dbogeyLayoutParam.weight = Float.valueOf(dbogey);
        viewDbogey.setLayoutParams(dbogeyLayoutParam);

        float totalPersent = eagle + birdie + par + bogey + dbogey;
        float weightTriple = 0f;
        if(totalPersent > 0f) {
            weightTriple = 100f - totalPersent;
        } else  {
            weightTriple = overbogey;
        }
        View viewTriple = findViewById(R.id.analysis_score_graph_triple_bogey_and_over_view);
        LinearLayout.LayoutParams tripbogeyLayoutParam = (LinearLayout.LayoutParams) viewTriple.getLayoutParams();
        tripbogeyLayoutParam.weight = weightTriple;
        viewTriple.setLayoutParams(tripbogeyLayoutParam);
    }

    /**
     * Fills the tee-shot direction rates for all holes and for par 3, then sand save and recovery.
     * Each shows "-" when the value is null or its rounded percentage is exactly -1; otherwise it
     * shows the percentage. The analysis container is made visible at the end, so it appears only
     * after the first result has filled it.
     */
    private void showPercentFGIR(AnalysisDetailResponse analysisDetail) {
        TextView tvFairwayOver = ((TextView) findViewById(R.id.au_analysis_rat_fairway_over));
        if (analysisDetail.getRatFairwayOver() == null) {
            tvFairwayOver.setText("-");
        } else {
            float ratFairwayOver = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayOver() * 100, 1);
            if (ratFairwayOver != -1) {
                tvFairwayOver.setText(ratFairwayOver + "%");
            } else {
                tvFairwayOver.setText("-");
            }
        }
        TextView tvFairwayLeft = ((TextView) findViewById(R.id.au_analysis_rat_fairway_left));
        if (analysisDetail.getRatFairwayLeft() == null) {
            tvFairwayLeft.setText("-");
        } else {
            float ratFairwayLeft = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayLeft() * 100, 1);
            if (ratFairwayLeft != -1) {
                tvFairwayLeft.setText(ratFairwayLeft + "%");
            } else {
                tvFairwayLeft.setText("-");
            }
        }
        TextView tvFairwayRight = ((TextView) findViewById(R.id.au_analysis_rat_fairway_right));
        if (analysisDetail.getRatFairwayRight() == null) {
            tvFairwayRight.setText("-");
        } else {
            float ratFairwayRight = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayRight() * 100, 1);
            if (ratFairwayRight != -1) {
                tvFairwayRight.setText(ratFairwayRight + "%");
            } else {
                tvFairwayRight.setText("-");
            }
        }
        TextView tvFairwayCenter = ((TextView) findViewById(R.id.au_analysis_rat_fairway_center));
        if (analysisDetail.getRatFairwayCenter() == null) {
            tvFairwayCenter.setText("-");
        } else {
            float ratFairwayCenter = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayCenter() * 100, 1);
            if (ratFairwayCenter != -1) {
                tvFairwayCenter.setText(ratFairwayCenter + "%");
            } else {
                tvFairwayCenter.setText("-");
            }
        }
        TextView tvFairwayShort = ((TextView) findViewById(R.id.au_analysis_rat_fairway_short));
        if (analysisDetail.getRatFairwayShort() == null) {
            tvFairwayShort.setText("-");
        } else {
            float ratFairwayShort = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayShort() * 100, 1);
            if (ratFairwayShort != -1) {
                tvFairwayShort.setText(ratFairwayShort + "%");
            } else {
                tvFairwayShort.setText("-");
            }
        }

        TextView tvFairwayOverPar3 = ((TextView) findViewById(R.id.au_analysis_rat_fairway_over_par3));
        if (analysisDetail.getRatFairwayOverPar3() == null) {
            tvFairwayOverPar3.setText("-");
        } else {
            float ratFairwayOverPar3 = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayOverPar3() * 100, 1);
            if (ratFairwayOverPar3 != -1) {
                tvFairwayOverPar3.setText(ratFairwayOverPar3 + "%");
            } else {
                tvFairwayOverPar3.setText("-");
            }
        }
        TextView tvFairwayLeftPar3 = ((TextView) findViewById(R.id.au_analysis_rat_fairway_left_par3));
        if (analysisDetail.getRatFairwayLeftPar3() == null) {
            tvFairwayLeftPar3.setText("-");
        } else {
            float ratFairwayLeftPar3 = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayLeftPar3() * 100, 1);
            if (ratFairwayLeftPar3 != -1) {
                tvFairwayLeftPar3.setText(ratFairwayLeftPar3 + "%");
            } else {
                tvFairwayLeftPar3.setText("-");
            }
        }
        TextView tvFairwayRightPar3 = ((TextView) findViewById(R.id.au_analysis_rat_fairway_right_par3));
        if (analysisDetail.getRatFairwayRightPar3() == null) {
            tvFairwayRightPar3.setText("-");
        } else {
            float ratFairwayRightPar3 = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayRightPar3() * 100, 1);
            if (ratFairwayRightPar3 != -1) {
                tvFairwayRightPar3.setText(ratFairwayRightPar3 + "%");
            } else {
                tvFairwayRightPar3.setText("-");
            }
        }
        TextView tvFairwayCenterPar3 = ((TextView) findViewById(R.id.au_analysis_rat_fairway_center_par3));
        if (analysisDetail.getRatFairwayCenterPar3() == null) {
            tvFairwayCenterPar3.setText("-");
        } else {
            float ratFairwayCenterPar3 = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayCenterPar3() * 100, 1);
            if (ratFairwayCenterPar3 != -1) {
                tvFairwayCenterPar3.setText(ratFairwayCenterPar3 + "%");
            } else {
                tvFairwayCenterPar3.setText("-");
            }
        }
        TextView tvFairwayShortPar3 = ((TextView) findViewById(R.id.au_analysis_rat_fairway_short_par3));
        if (analysisDetail.getRatFairwayShortPar3() == null) {
            tvFairwayShortPar3.setText("-");
        } else {
            float ratFairwayShortPar3 = (float) MathUtil.RoundNumber(analysisDetail.getRatFairwayShortPar3() * 100, 1);
            if (ratFairwayShortPar3 != -1) {
                tvFairwayShortPar3.setText(ratFairwayShortPar3 + "%");
            } else {
                tvFairwayShortPar3.setText("-");
            }
        }

        if (analysisDetail.getRatSandSave() == null) {
            ((TextView) findViewById(R.id.au_analysis_sand_save_tv)).setText("-");
        } else {
            float ratSandSave = (float) MathUtil.RoundNumber(analysisDetail.getRatSandSave() * 100, 2);
            if (ratSandSave != -1) {
                ((TextView) findViewById(R.id.au_analysis_sand_save_tv)).setText(Utils.parseFloatToString(ratSandSave) + "%");
            } else {
                ((TextView) findViewById(R.id.au_analysis_sand_save_tv)).setText("-");
            }
        }
        if (analysisDetail.getRatRecovery() == null) {
            ((TextView) findViewById(R.id.au_analysis_recovery_tv)).setText("-");
        } else {
            float ratRecovery = (float) MathUtil.RoundNumber(analysisDetail.getRatRecovery() * 100, 2);
            if (ratRecovery != -1) {
                ((TextView) findViewById(R.id.au_analysis_recovery_tv)).setText(Utils.parseFloatToString(ratRecovery) + "%");
            } else {
                ((TextView) findViewById(R.id.au_analysis_recovery_tv)).setText("-");
            }
        }

        //show analysis container layout
        View viewAnalysisContainer = findViewById(R.id.analysis_container);
        if(viewAnalysisContainer.getVisibility() != View.VISIBLE) {
            viewAnalysisContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps an average putt count onto a 0–180 arc. 4 or more gives the full 180, 0 or less gives
     * 0, and anything between is scaled by 180/4 and kept to two decimals. Example: 1.85 gives
     * 1.85/4*180 = 83.25.
     */
    private float handleProgressGirData(double val){
        if(val >= 4){
            return 180;
        }
        if(val <=0){
            return 0f;
        }
        float prog = Math.round((val / 4) * 180 * 100.0) / 100.0f;
        DebugLog.d("handle progress :" + val + ":" + prog);

        return prog ;
    }


    /**
     * Maps the average strokes on par 3, 4 and 5 holes onto 180-unit arcs so that scoring par
     * lands at 90, the halfway point. Results are clamped to 0–180. Example: 5.2 average on par 4
     * gives 5.2*90/4 = 117, and 10 or more on par 4 is clamped to 180. The scaling uses the value
     * already rounded to one decimal.
     */
    private void handleArcProgressAnalysis(AnalysisDetailResponse anaDetail) {
        /**
         * Analysis data
         */
        float data1 = (float) makeDoubleFormat1(anaDetail.getAvgShotPar3()) * 90f / 3;
        if (data1 > 180) {
            data1 = 180;
        } else if (data1 < 0) {
            data1 = 0;
        }
        arc_progress1.setProgress(data1);
        arc_progress1.setMax(180);
        arc_progress1.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgShotPar3()));

        float data2 = (float) makeDoubleFormat1(anaDetail.getAvgShotPar4()) * 90f / 4;
        if (data2 > 180) {
            data2 = 180;
        } else if (data2 < 0) {
            data2 = 0;
        }
        arc_progress2.setProgress(data2);
        arc_progress2.setMax(180);
        arc_progress2.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgShotPar4()));

        float data3 = (float) makeDoubleFormat1(anaDetail.getAvgShotPar5()) * 90f / 5;
        if (data3 > 180) {
            data3 = 180;
        } else if (data3 < 0) {
            data3 = 0;
        }
        arc_progress3.setProgress(data3);
        arc_progress3.setMax(180);
        arc_progress3.setCurValueText((float) makeDoubleFormat1(anaDetail.getAvgShotPar5()));
    }

    /**
     * Rounds to two decimals. Example: 3.456 becomes 345.6, rounds to 346, and gives 3.46.
     */
    private double makeDoubleFormat(double vl) {
        return (double) Math.round(vl * 100) / 100.00;
    }

    /**
     * Rounds to one decimal. Example: 2.34 becomes 23.4, rounds to 23, and gives 2.3.
     */
    private double makeDoubleFormat1(double vl) {
        return (double) Math.round(vl * 10) / 10.00;
    }

    /**
     * Builds a label such as "PAR4" with "PAR" at 15sp and the number at 20sp, used by all nine
     * par titles.
     */
    private CharSequence makeLabelE(int par) {
        SpannableString str = new SpannableString("PAR");
        str.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(15, this)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString str1 = new SpannableString(String.valueOf(par));
        str1.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(20, this)), 0, String.valueOf(par).trim().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return TextUtils.concat(str, str1);

    }

    /**
     * Binds every view, sets the par labels, wires the click handlers and scroll listener, and
     * attaches the yardage adapter with a four-column grid. It must run before initViewModel,
     * whose observers write to these fields.
     */
    private void initView() {
        tvLabelPar3E = findViewById(R.id.tvLabelPar3E);
        tvLabelPar4E = findViewById(R.id.tvLabelPar4E);
        tvLabelPar5E = findViewById(R.id.tvLabelPar5E);

        tvTitlePuttPar5 = findViewById(R.id.tvTitlePuttPar5);
        tvTitlePuttPar4 = findViewById(R.id.tvTitlePuttPar4);
        tvTitlePuttPar3 = findViewById(R.id.tvTitlePuttPar3);
        tvTitlePar5 = findViewById(R.id.tvTitlePar5);
        tvTitlePar4 = findViewById(R.id.tvTitlePar4);
        tvTitlePart3 = findViewById(R.id.tvTitlePart3);

        tvLabelPar3E.setText(makeLabelE(3));
        tvLabelPar4E.setText(makeLabelE(4));
        tvLabelPar5E.setText(makeLabelE(5));

        tvTitlePuttPar3.setText(makeLabelE(3));
        tvTitlePuttPar4.setText(makeLabelE(4));
        tvTitlePuttPar5.setText(makeLabelE(5));

        tvTitlePart3.setText(makeLabelE(3));
        tvTitlePar4.setText(makeLabelE(4));
        tvTitlePar5.setText(makeLabelE(5));

        layoutExpandE = findViewById(R.id.layoutExpandE);

        layout_expand_D = findViewById(R.id.layout_expand_D);
        layout_expand_D.setOnClickListener(this::onClick);

        layoutExpandE.setOnClickListener(this::onClick);
        layoutExpandA = findViewById(R.id.layoutExpandA);
        layoutExpandA.setOnClickListener(this::onClick);

        au_analysis_group_par_3_ll = (RelativeLayout) findViewById(R.id.au_analysis_group_par_3_ll);
        au_analysis_group_3_all_hole_ll = (RelativeLayout) findViewById(R.id.au_analysis_group_3_all_hole_ll);
        layout_go_history_detailB = findViewById(R.id.layout_go_history_detailB);
        layout_go_history_detail = findViewById(R.id.layout_go_history_detail);
        layout_go_history_detail.setOnClickListener(this);
        layout_go_history_detailB.setOnClickListener(this);

        //arc progress analysis
        arc_progress_putt_3 = findViewById(R.id.arc_progress_putt_3);
        arc_progress_putt_2 = findViewById(R.id.arc_progress_putt_2);
        arc_progress_putt_1 = findViewById(R.id.arc_progress_putt_1);
        arc_progress_putt_Other = findViewById(R.id.arc_progress_putt_Other);

        arc_progress_putt_gir1 = findViewById(R.id.arc_progress_putt_gir1);
        layout_putt_analysis = findViewById(R.id.layout_putt_analysis);

        arc_progress_gir_1 = findViewById(R.id.arc_progress_gir_1);

        rat_bogey_5 = findViewById(R.id.rat_bogey_5);
        rat_bogey_4 = findViewById(R.id.rat_bogey_4);
        rat_bogey_3 = findViewById(R.id.rat_bogey_3);
        rat_par_3 = findViewById(R.id.rat_par_3);
        rat_par_4 = findViewById(R.id.rat_par_4);
        rat_par_5 = findViewById(R.id.rat_par_5);

        tvPercentPutt4 = findViewById(R.id.tvPercentPutt4);
        tvPercentPutt3 = findViewById(R.id.tvPercentPutt3);
        tvPercentPutt2 = findViewById(R.id.tvPercentPutt2);
        tvPercentPutt1 = findViewById(R.id.tvPercentPutt1);
        tvPercentPutt0 = findViewById(R.id.tvPercentPutt0);

        layout_content_C = findViewById(R.id.layout_content_C);
        arc_progress3 = findViewById(R.id.arc_progress3);
        arc_progress2 = findViewById(R.id.arc_progress2);
        arc_progress1 = findViewById(R.id.arc_progress1);

        tv_avg_total_putt_b = findViewById(R.id.tv_avg_total_putt_b);
        tvAverageTotalRoundsB = findViewById(R.id.tvAverageTotalRoundsB);
        tvTotalAveragePuttB = findViewById(R.id.tvTotalAveragePuttB);

        tv_min_total_putt_b = findViewById(R.id.tv_min_total_putt_b);
        tvTotalBestPuttB = findViewById(R.id.tvTotalBestPuttB);

        tvGolfCourseNamePutB = findViewById(R.id.tvGolfCourseNamePutB);
        tvDescriptionPlayDatePutB = findViewById(R.id.tvDescriptionPlayDatePutB);

        avg_total_putt = findViewById(R.id.avg_total_putt);
        tvGolfCourseNamePut = findViewById(R.id.tvGolfCourseNamePut);
        tvDescriptionPlayDatePut = findViewById(R.id.tvDescriptionPlayDatePut);
        tvAverageTotalRounds = findViewById(R.id.tvAverageTotalRounds);
        min_total_put = findViewById(R.id.min_total_put);
        analysis_avg_total_score_2_tv = findViewById(R.id.analysis_avg_total_score_2_tv);

        // header
        Distance.SetHeader(this, true, true, getString(R.string.analysis_title));
        findViewById(R.id.btMenu).setOnClickListener(this);

        ((TextView) findViewById(R.id.top_title)).setText(getString(R.string.analysis_title));

        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(this);
        // Seeds the shared rect with the scroll view's bounds. The scroll handler refreshes it
        // again on every scroll.
        scrollView.getHitRect(mScrollBounds);

        //analysis
        txtProgressAvgScore = findViewById(R.id.txtProgressAvgScore);
        txtProgressAvgScore.setDecimals(2);
        txtProgressBestScore = findViewById(R.id.txtProgressBestScore);
        txtProgressUserScore = findViewById(R.id.txtProgressUserScore);
        txtProgressUserScore.setDecimals(2);
        layout_chart_score = findViewById(R.id.layout_chart_score);

        txtProgressAvgScoreB = findViewById(R.id.txtProgressAvgScoreB);
        txtProgressAvgScoreB.setDecimals(2);
        txtProgressBestScoreB = findViewById(R.id.txtProgressBestScoreB);
        txtProgressBestScoreB.setDecimals(2);
        txtProgressUserScoreB = findViewById(R.id.txtProgressUserScoreB);
        txtProgressUserScoreB.setDecimals(2);
        piechart = (PieChart) findViewById(R.id.piechart);
        layout_chart_best_putt = findViewById(R.id.layout_chart_best_putt);

        imgExpandD = (ImageView) findViewById(R.id.imgExpandD);
        imgExpandD.setOnClickListener(this::onClick);
        layout_content_put_analysis = findViewById(R.id.layout_content_put_analysis);

        imgExpandE = (ImageView) findViewById(R.id.imgExpandE);
        imgExpandE.setOnClickListener(this::onClick);
        layout_expand_E = findViewById(R.id.layout_expand_E);

        progress1 = (CircleProgressChartView) findViewById(R.id.progress1);
        progress2 = (CircleProgressChartView) findViewById(R.id.progress2);

        rvYardage = (RecyclerView) findViewById(R.id.rvYardage);
        // Nested scrolling is off so the grid inside the NestedScrollView does not take vertical
        // scroll gestures from it.
        rvYardage.setNestedScrollingEnabled(false);
        layout_content_A = findViewById(R.id.layout_content_A);

        imgExpandA = (ImageView) findViewById(R.id.imgExpandA);
        imgExpandA.setOnClickListener(this::onClick);

        yardageAdapter = new AnalysisYardageAdapter(yardages, this);
        rvYardage.setAdapter(yardageAdapter);
        rvYardage.setLayoutManager(new GridLayoutManager(this, 4));


        tvAverageRoundsB = findViewById(R.id.tvAverageRoundsB);

        tvAverageRounds = findViewById(R.id.tvAverageRounds);
        tvTotalBestPutt = findViewById(R.id.tvTotalBestPutt);

        tvTotalAveragePutt = findViewById(R.id.tvTotalAveragePutt);

        imgInfoB = findViewById(R.id.imgInfoB);
        imgInfo = findViewById(R.id.imgInfo);

        imgInfoB.setOnClickListener(this::onClick);
        imgInfo.setOnClickListener(this::onClick);

        mFilterButton = findViewById(R.id.top_edit);
        mFilterButton.setOnClickListener(this);
        // The filter badge starts at 0 and gets its real count from checkBadgeNumber when data
        // loads.
        mFilterButton.setBadgeValue(0);

        profileHeaderLayout = findViewById(R.id.profile_header_layout);
        profileHeaderLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkWasOpenedFrom.equals("score_input")) {
                    showDialogNotCompletedRound();
                } else {
                    Intent i = new Intent(AuTotalAnalysisActNew.this, ProfileActivity.class);
                    startActivity(i);
                }
            }
        });

        // Marks the graph tab as current. Tapping it again does nothing, while the other two tabs
        // replace this screen.
        AnalysisTabLayout analysisTabLayout = findViewById(R.id.analysis_tab_layout);
        analysisTabLayout.setTabGraphOn();
        analysisTabLayout.setListener(new AnalysisTabLayout.AnalysisTabLayoutListener() {
            @Override
            public void onClickTabTransition() {
                moveToAnalysisTranstion();
            }

            @Override
            public void onClickTabData() {
                moveToAnalysisListView();
            }

            @Override
            public void onClickTabGraph() {

            }
        });
    }

    /**
     * Reuses this activity's own intent, keeping its extras, to open the list analysis screen with
     * no transition. The activity then finishes, so the tabs replace each other instead of
     * stacking.
     */
    private void moveToAnalysisListView() {
        String course = preferences.getString(KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        Intent i = getIntent();
        i.setClass(this, TotalAnalysis_St2New.class);
        overridePendingTransition(0, 0);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.putExtra("KEY_FROM_SCORE_INPUT", checkWasOpenedFrom);

        startActivity(i);
        finish();
    }

    /**
     * Same replace-without-animation switch as moveToAnalysisListView, but to the transition
     * analysis screen.
     */
    private void moveToAnalysisTranstion() {
        String course = preferences.getString(KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        Intent i = getIntent();
        i.setClass(this, TransitionAnalysisActivity.class);
        overridePendingTransition(0, 0);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.putExtra("KEY_FROM_SCORE_INPUT", checkWasOpenedFrom);

        startActivity(i);
        finish();
    }

    @Override
    public void onFinishFilterDialog() {
        loadFilterCondition();

        if (isAnimationC) {
            arc_progress1.startAnimation();
            arc_progress2.startAnimation();
            arc_progress3.startAnimation();
        }
        if (isAnimationPuttAnalysis) {
            animationPuttAnalysis();
        }
        if (isAnimationCircleProgress) {
            animationChartCircleProgress();
        }

        if (isAnimationPieChart) {
            piechart.startAnimation();
        }

    }

    boolean isAnimationC = false;
    boolean isAnimationPieChart = false;
    ImageBadgeView mFilterButton;
    private String[] categoryValue;
    private SharedPreferences preferences;
    private String checkWasOpenedFrom;
    private FilterDialogFragment filterDialogFragment;


    /**
     * get data
     *
     * @param item
     * @param category
     */
    private void getData(ChoiceItem item, int category) {
        checkBadgeNumber();

        String url = makeURL(Constant.URL_SCORE_ANALYSIS_V3, item, false);

        viewModel.getDataAnalysisDetail2(this, url);

        String url2 = makeURL(Constant.URL_YARDAGE_ANALYSIS, item, true);
        viewModel.getYardages2(this, url2);

    }


    /**
     * Builds a GET URL from the filter. It always adds the login token, app version, year,
     * last-month value, device language and round type. The category is added unless the saved
     * index maps to "-1". A non-zero year adds a from/to range from the start of that year to the
     * start of the next. A saved course adds its id as course_id for the yardage request or
     * course_ext_id for the score request.
     */
    private String makeURL(String baseURL, ChoiceItem item, boolean isYardageAPI) {
        authToken = Distance.getAuthTokenLogin(this);

        Uri.Builder builder = Uri.parse(baseURL)
                .buildUpon()
                .appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("app", "android" + GolfApplication.getVersionName())
                .appendQueryParameter("year", item.getYear() + "")
                .appendQueryParameter("last_month", item.getLastMonth() + "")
                .appendQueryParameter("language", Locale.getDefault().getLanguage())
                .appendQueryParameter("round_type", Utils.getRoundType(AuTotalAnalysisActNew.this));

        categoryValue = getResources().getStringArray(R.array.category_select_value);

        // The saved category index is used directly on the resource array, so it must stay within
        // the array's bounds.
        int offsetCate = preferences.getInt(KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);
        if (!categoryValue[offsetCate].equals("-1")) {
            builder.appendQueryParameter("category", categoryValue[offsetCate]);

        }

        if (item.getYear() != 0) {
            builder
                    .appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(item.getYear()))
                    .appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(item.getYear() + 1));

        }

        PlayedCourse playedCourse = null;
        String json = preferences.getString(KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");

        if (!TextUtils.isEmpty(json)) {
            playedCourse = new Gson().fromJson(json, PlayedCourse.class);
        }
        if (playedCourse != null && !TextUtils.isEmpty(playedCourse.getId())) {
            builder.appendQueryParameter(isYardageAPI ? "course_id" : "course_ext_id", playedCourse.getId());
        }

        // the full URL carries the auth token, so only the endpoint is logged
        DebugLog.d("url analysis :" + baseURL);

        return builder.toString();
    }

    /**
     * Load-filter condition
     */
    private void loadFilterCondition() {
        String json = preferences.getString(KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, "");
        int offsetCate = preferences.getInt(KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);
        ChoiceItem item;
        if (!json.equals("")) {
            item = new Gson().fromJson(json, ChoiceItem.class);
            if (item == null) {
                item = ChoiceItem.createDefaultItemForHistory(this);
            }
        } else {
            item = ChoiceItem.createDefaultItemForHistory(this);
        }
        getData(item, offsetCate);
    }

    /**
     * check badge number
     */
    private void checkBadgeNumber() {
        mFilterButton.setBadgeValue(0);
        String courses = preferences.getString(KEY_SHARE_PREFERENCE_COURSE_ITEM_HISTORY, "");
        int offsetCate = preferences.getInt(KEY_SHARE_PREFERENCE_CATEGORY_ITEM_HISTORY, 0);
        int checkSetting = preferences.getBoolean(Constant.T15_STATUS, true) ? 0 : 1;
        int checkBtn = !preferences.getBoolean(Constant.T05_STATUS, false) ? 1 : 0;
        boolean isCourseFilter = !courses.isEmpty();
        boolean isCategoryFilter = offsetCate != 0;

        int badge = checkBtn;
        if (checkSetting == 1) {
            badge++;
        }
        if (isCountEntirePeriod()) {
            badge++;
        }
        if (isCourseFilter) {
            badge++;
        }

        if (isCategoryFilter) {
            badge++;
        }

        mFilterButton.setBadgeValue(badge);
    }

    /**
     * True only when a period is saved and its label differs from the localized "all" string,
     * ignoring case. With no saved period or a null parse it is false.
     */
    private boolean isCountEntirePeriod() {
        String json = preferences.getString(KEY_SHARE_PREFERENCE_PERIOD_ITEM_HISTORY, "");
        if (json.isEmpty()) {
            return false;
        }

        ChoiceItem item = new Gson().fromJson(json, ChoiceItem.class);
        if (item == null) {
            return false;
        }

        return !item.getLabel().equalsIgnoreCase(getString(R.string.all));
    }

    /**
     * Request code that the course list uses to return a course to the open filter dialog.
     */
    public static final int REQUEST_CODE_TO_COURSE_LIST = 14;
    public static final String BUNDLE_KEY_TO_TOTAL_ANALYSIS = "BUNDLE_KEY_TO_TOTAL_ANALYSIS";
    private Boolean isShowDummy;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TO_COURSE_LIST) {
            if (resultCode == RESULT_OK) {
                PlayedCourse newCourse = data.getParcelableExtra("COURSE_FILTER_KEY");
                if (newCourse != null) {
                    filterDialogFragment.updateCourse(newCourse);
                } else {
                    filterDialogFragment.updateCourse(null);
                }

            }
        }
    }

    /**
     * Configures the ad slots adView1 to adView6, looked up by name. Each stays hidden until it
     * loads and hides again if loading fails. A slot that throws is logged and skipped so the rest
     * still load. When Distance.isJcomDevice() is true, every ad slot is hidden instead.
     */
    private void loadAdViews() {
        if (Distance.isJcomDevice()) {
            hideAllDFP();
            return;
        }
        final String packageName = getPackageName();
        for (int i = 1; i < 7; i++) {
            try {
                AdView adView = (AdView) findViewById(getResources().getIdentifier("adView" + i, "id", packageName));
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
                adView.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                ads.add(adView);
            } catch (Exception e) {
                YgoLog.e("loadAds", "Exception at " + i, e);
            }
        }

    }

    /**
     * Hides the six numbered ad slots and the separate adView, logging any slot that cannot be
     * found.
     */
    private void hideAllDFP() {
        final String packageName = getPackageName();
        for (int i = 1; i < 7; i++) {
            try {
                findViewById(getResources().getIdentifier("adView" + i, "id", packageName)).setVisibility(View.GONE);
            } catch (Exception e) {
                YgoLog.e("hideAds", "Exception at " + i, e);
            }
        }
        findViewById(R.id.adView).setVisibility(View.GONE);
    }

    /**
     * Stores the dummy flag that the filter button checks. When it is true, a transparent overlay
     * appears and sections A, D and E are opened and their toggles disabled. The expansion is
     * deferred to global layout listeners that remove themselves after one run. They therefore act
     * on the next layout pass, after collapseView, which the data observer calls right after
     * showAnalysis, has set the fixed heights.
     */
    private void checkIsShowDummyData(Boolean IsShowDummy) {
        this.isShowDummy = IsShowDummy;
        if (IsShowDummy) {
            ((RelativeLayout) findViewById(R.id.rl_analysis_transparent)).setVisibility(View.VISIBLE);
            isExpandContentA = true;
            imgExpandA.setEnabled(false);
            layout_content_put_analysis.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content_A.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    imgExpandA.setImageDrawable(getResources().getDrawable(R.drawable.analysis_5));
                    layout_content_A.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layout_content_A.requestLayout();
                    rvYardage.setNestedScrollingEnabled(false);
                }
            });

            isExpandContentD = true;
            layout_expand_D.setEnabled(false);
            imgExpandD.setEnabled(false);
            runOnUiThread(() -> {
                layout_content_put_analysis.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layout_content_put_analysis.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        imgExpandD.setImageDrawable(getResources().getDrawable(R.drawable.analysis_5));
                        layout_content_put_analysis.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layout_content_put_analysis.requestLayout();
                    }
                });
            });
            isExpandContentE = true;
            layout_expand_E.setEnabled(false);
            imgExpandE.setEnabled(false);
            runOnUiThread(() -> {
                layout_expand_E.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layout_expand_E.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        imgExpandE.setImageDrawable(getResources().getDrawable(R.drawable.analysis_5));
                        layout_expand_E.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layout_expand_E.requestLayout();
                    }
                });
            });
        }
    }

    /**
     * Values the bar charts read. The score fields are set in showAnalysis before
     * animationChartScoreAnalysis runs. The putt fields are set before animationChartBestPutt,
     * which first clamps them to at least 0.
     */
    double avgScoreValue;
    double avgBestScoreValue;
    double avgUserScoreValue = 0;
    double avgTotalPuttValue = 0;

    double avgScorePuttValue;
    double avgBestScorePuttValue;
    double avgUserScorePuttValue;

    /**
     * Turns a rate from 0 to 1 into degrees of a full circle. Example: 0.25 becomes 25% and then
     * 90 degrees. A negative rate gives a negative angle.
     */
    private float handleDataParOn(double avgVal) {
        float rat = (float) (avgVal * 100);
        float angle = rat * 360 / 100;
        return angle;
    }

    /**
     * Converts a rate to a whole percentage by truncating. Example: 0.999 becomes 99.9 and then
     * 99.
     */
    private int percent2Int(double vale) {
        return (int) (vale * 100);
    }

}
