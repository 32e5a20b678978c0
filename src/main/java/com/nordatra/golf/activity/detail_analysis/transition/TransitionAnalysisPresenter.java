/*
 * Fetches golf round statistics from the server and turns them into MPAndroidChart data for a set
 * of graphs labelled A through F. Graph A goes through an AsyncTask that calls the round history
 * API. Graphs B–F share one score-statistic request, whose listener routes the response to
 * per-graph loaders by GRAPH_TYPE. Each loader appends a page to its own ReverseArrayList buffer
 * and passes the whole buffer, plus a has-more flag, back through TransitionAnalysisInterface. The
 * E and F line builders read those buffers directly, so they depend on the matching loader having
 * run first.
 */
package com.nordatra.golf.activity.detail_analysis.transition;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.detail_analysis.transition.data.GraphEFSetting;
import com.nordatra.golf.activity.detail_analysis.transition.data.StatisticAPIObject;
import com.nordatra.golf.activity.detail_analysis.transition.data.StatisticObject;
import com.nordatra.golf.activity.detail_analysis.transition.data.TransitionEntry;
import com.nordatra.golf.activity.detail_analysis.transition.utils.IndexAxisValueFormatter;
import com.nordatra.golf.activity.detail_analysis.transition.utils.ReverseArrayList;
import com.nordatra.golf.activity.detail_analysis.transition.utils.TransitionUtils;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.RoundHistoryDownloadResult;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.RoundHistoryApi;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps paging buffers between calls, so one instance serves a whole sequence of page requests;
 * the buffers persist until clearObjectGraph empties them.
 */
public class TransitionAnalysisPresenter
{
    private String TAG = "TransitionAnalysisPresenter" + "-golf";
    private Context mContext;
    /**
     * Shared by the statistic listener callbacks: built in onPreExecute, then dismissed in onError
     * or onPostExecute.
     */
    ProgressDialog mDialog;

    /**
     * Stacked bar entries for graph B, accumulated page after page until cleared.
     */
    private ReverseArrayList<BarEntry> arrStatisticB;
    /**
     * Single-value bar entries for graph C, accumulated the same way as graph B.
     */
    private ReverseArrayList<BarEntry> arrStatisticC;
    /**
     * Raw statistic rows for graph D; E and F below hold rows the same way, and the E and F line
     * builders read those two lists directly.
     */
    private ReverseArrayList<StatisticObject> arrStatisticD;
    private ReverseArrayList<StatisticObject> arrStatisticE;
    private ReverseArrayList<StatisticObject> arrStatisticF;
    private GolfDatabase mDb;
    /**
     * Running round-history result for graph A; the background task either extends it or replaces
     * it, depending on its more-button flag.
     */
    private RoundHistoryDownloadResult obRoundHistory = new RoundHistoryDownloadResult();

    //Interface callback when receveied data
    private TransitionAnalysisInterface analysisInterface;
    /**
     * Source of the score-statistic requests that feed graphs B–F.
     */
    private APIInterfaceImpl apiInterface;

    public TransitionAnalysisPresenter(Context context, TransitionAnalysisInterface anInterface, APIInterfaceImpl apiInterface1) {
        this.mContext = context;
        this.analysisInterface = anInterface;
        this.apiInterface = apiInterface1;
        mDb = GolfDatabase.getInstance(mContext);
        // Creating every buffer up front means the loaders and clearObjectGraph never meet a null
        // list.
        initObject();
    }

    private void initObject()
    {
        arrStatisticB = new ReverseArrayList<>();
        arrStatisticC = new ReverseArrayList<>();
        arrStatisticD = new ReverseArrayList<>();
        arrStatisticE = new ReverseArrayList<>();
        arrStatisticF = new ReverseArrayList<>();
    }

    /**
     * Empties one graph's buffer so the next loaded page starts a fresh series. GRAPH_ALL and
     * GRAPH_A_DISABLE empty all five buffers, and GRAPH_A matches no case, so it leaves every
     * buffer untouched. Single-graph requests in getStaticAnalysisData never clear anything
     * themselves, so callers must clear before asking again for page one of one graph.
     */
    public void clearObjectGraph(GRAPH_TYPE type)
    {
        switch (type)
        {
            case GRAPH_B:
                arrStatisticB.clear();
                break;
            case GRAPH_C:
                arrStatisticC.clear();
                break;
            case GRAPH_D:
                arrStatisticD.clear();
                break;
            case GRAPH_E:
                arrStatisticE.clear();
                break;
            case GRAPH_F:
                arrStatisticF.clear();
                break;
            case GRAPH_A_DISABLE:
            case GRAPH_ALL:
                arrStatisticB.clear();
                arrStatisticC.clear();
                arrStatisticD.clear();
                arrStatisticE.clear();
                arrStatisticF.clear();
                break;
        }
    }

    //Region for API get data
    public void getDataGraphA(
            String auth_token,
            String app,
            String year,
            String last_month,
            String lang,
            String fromDate,
            String toDate,
            String type,
            String courseID,
            String category,
            int page,
            boolean isLoadMore
    )
    {
        // Builds the graph A query; the page number is not placed here but sent by the task on
        // each call. A null month or year is concatenated, so it goes out as the text null.
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", auth_token);
        params.put("app", app);
        params.put("round_type", type);
        params.put("last_month", "" + last_month);
        params.put("year", "" + year);
        params.put("is_show_dummy", "true");

        // course_id is left out entirely when no course is given, rather than sent empty.
        if (courseID != null) {
            params.put("course_id", courseID);
        }

        // The string -1 is treated the same as null and leaves category out of the query.
        if (category != null && !category.equals("-1")) {
            params.put("category", category);
        }

        // Passing false for the more-button flag makes this task replace obRoundHistory rather
        // than append to it; isLoadMore is only handed back unchanged in getGraphA_DataFinish.
        new GetRoundHistoryTask(true, false)
                .params(params)
                .page(page)
                .loadMore(isLoadMore)
                .refresh(true)
                .execute();
    }

    /**
     * Requests one page of score statistics and feeds the response to the loaders that graph_type
     * selects. All result handling happens inside the listener callbacks below, so buffers and
     * interface calls change only when a callback runs.
     */
    public void getStaticAnalysisData(
            final GRAPH_TYPE graph_type,
            final String authToken,
            final String startYear,
            final String startDate,
            final boolean isShowDummy,
            final String uploadod,
            final String startTime,
            final String endTime,
            final String roundType,
            final String courseId,
            final Integer page,
            final String category,
            final String timezone,
            boolean isLoadMore
    )
    {
        apiInterface.getScoreStatistic(
                mContext,
                authToken,
                startYear,
                startDate,
                isShowDummy,
                uploadod,
                startTime,
                endTime,
                roundType,
                courseId,
                page,
                category,
                timezone,
                new ServiceListener<StatisticAPIObject>() {
                    @Override
                    public void onPreExecute() {
                        // Builds the loading dialog that both onError and onPostExecute later
                        // dismiss.
                        mDialog = new ProgressDialog(mContext);
                        mDialog.setIndeterminate(true);
                        mDialog.setMessage(mContext.getString(R.string.msg_now_loading));
                    }

                    @Override
                    public void onError(Constant.ErrorServer errorServer) {
                        // A failure only dismisses the dialog and shows the error enum's name as a
                        // toast; no interface callback fires, so every buffer keeps its earlier
                        // pages.
                        mDialog.dismiss();
                        Utils.ToastString(mContext, errorServer.name());
                    }

                    @Override
                    public void onPostExecute(StatisticAPIObject analysisDetailV2) {
                        // A null body, null or empty data, or a server no-data flag all count as
                        // no result, and in that case no buffer is touched.
                        if (analysisDetailV2 == null || analysisDetailV2.getData() == null
                                || analysisDetailV2.getData().size() <= 0 || analysisDetailV2.getNoData())
                        {
                            analysisInterface.getGraphDataFinishNoResult(graph_type);
                        }
                        else
                        {
                            switch (graph_type)
                            {
                                // GRAPH_A has no loader here; its data comes through getDataGraphA
                                // instead.
                                case GRAPH_A:
                                    break;
                                case GRAPH_B:
                                    loadDataGraphB(analysisDetailV2);
                                    break;
                                case GRAPH_C:
                                    loadDataGraphC(analysisDetailV2);
                                    break;
                                case GRAPH_D:
                                    loadDataGraphD(analysisDetailV2);
                                    break;
                                case GRAPH_E:
                                    loadDataGraphE(analysisDetailV2);
                                    break;
                                case GRAPH_F:
                                    loadDataGraphF(analysisDetailV2);
                                    break;
                                case GRAPH_A_DISABLE:
                                case GRAPH_ALL:
                                    // Page one of a combined request restarts every series; later
                                    // pages are appended to whatever is already buffered.
                                    if (page == 1)
                                    {
                                        clearObjectGraph(GRAPH_TYPE.GRAPH_ALL);
                                    }
                                    loadDataGraphB(analysisDetailV2);
                                    loadDataGraphC(analysisDetailV2);
                                    loadDataGraphD(analysisDetailV2);
                                    loadDataGraphE(analysisDetailV2);
                                    loadDataGraphF(analysisDetailV2);
                                    break;
                            }
                        }
                        // Also runs in the no-result branch, so the dummy flag reaches the
                        // interface whenever any body came back.
                        if (analysisDetailV2 != null)
                        {
                            analysisInterface.checkIsShowDummy(analysisDetailV2.getIsShowDummy());
                        }
                        // Reached after both branches, so the dialog closes whether or not data
                        // was loaded.
                        mDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Turns a page into stacked bars whose lower segment is average putts and upper segment is
     * average shots minus putts, so the top of each stack equals average shots. For example,
     * average shots 90 and average putts 34 give segments of 34 and 56.
     */
    private void loadDataGraphB(StatisticAPIObject analysisDetailV2)
    {
        // Assumes ten rows per page: a total of 25 gives ceil(2.5) = 3 pages, so page 2 reports
        // more and page 3 does not.
        boolean isHaveMore = (int) Math.ceil(analysisDetailV2.getTotal() / 10.0) > analysisDetailV2.getPage();
        ArrayList<BarEntry> entries = new ArrayList<>();
        int sizeScore = analysisDetailV2.getData().size();
        for (int i = 0; i < analysisDetailV2.getData().size(); i++)
        {
            StatisticObject sObj = analysisDetailV2.getData().get(i);
            float avg_shot = sObj.getAvgShot().floatValue();
            float avg_put = sObj.getAvgPutt().floatValue();
            // X indexes run backwards through the page: with 4 rows, row 0 gets x 3 and row 3 gets
            // x 0, so the first row returned has the highest x.
            TransitionEntry entry = new TransitionEntry(sizeScore - i - 1, new float[]{avg_put, avg_shot - avg_put}, sObj);
            entries.add(entry);
        }

        // The whole accumulated buffer is sent to the interface, not just this page.
        arrStatisticB.addAllArray(entries);
        analysisInterface.getGraphB_DataFinish(arrStatisticB, isHaveMore);
    }

    /**
     * Builds one plain bar per row, with the row's round-type total as its height, using the same
     * reversed x indexes and the same paging test as graph B.
     */
    private void loadDataGraphC(StatisticAPIObject analysisDetailV2)
    {
        boolean isHaveMore = (int) Math.ceil(analysisDetailV2.getTotal() / 10.0) > analysisDetailV2.getPage();
        ArrayList<BarEntry> entries = new ArrayList<>();

        int sizeScore = analysisDetailV2.getData().size();
        for (int i = 0; i < analysisDetailV2.getData().size(); i++)
        {
            StatisticObject sObj = analysisDetailV2.getData().get(i);
            float total_round_show = sObj.getTotalRoundType().floatValue();
            TransitionEntry entry = new TransitionEntry(sizeScore - i - 1, total_round_show, sObj);
            entries.add(entry);
        }

        arrStatisticC.addAllArray(entries);
        analysisInterface.getGraphC_DataFinish(arrStatisticC, isHaveMore);
    }

    /**
     * Graphs D, E and F buffer the raw rows; their line data is built later by the
     * generateLineData methods.
     */
    private void loadDataGraphD(StatisticAPIObject analysisDetailV2)
    {
        boolean isHaveMore = (int) Math.ceil(analysisDetailV2.getTotal() / 10.0) > analysisDetailV2.getPage();

        arrStatisticD.addAllArray(analysisDetailV2.getData());
        analysisInterface.getGraphD_DataFinish(arrStatisticD, isHaveMore);
    }

    /**
     * The rows stored here are what generateLineDataE reads, so this must run before that chart is
     * built.
     */
    private void loadDataGraphE(StatisticAPIObject analysisDetailV2)
    {
        boolean isHaveMore = (int) Math.ceil(analysisDetailV2.getTotal() / 10.0) > analysisDetailV2.getPage();

        arrStatisticE.addAllArray(analysisDetailV2.getData());
        analysisInterface.getGraphE_DataFinish(arrStatisticE, isHaveMore);
    }

    /**
     * The rows stored here are what generateLineDataF reads, so this must run before that chart is
     * built.
     */
    private void loadDataGraphF(StatisticAPIObject analysisDetailV2)
    {
        boolean isHaveMore = (int) Math.ceil(analysisDetailV2.getTotal() / 10.0) > analysisDetailV2.getPage();

        arrStatisticF.addAllArray(analysisDetailV2.getData());
        analysisInterface.getGraphF_DataFinish(arrStatisticF, isHaveMore);
    }
    //End region

    //region load more chart
    public BarData generateBarData(List<StatisticObject> statisticObjects)
    {
        // Makes one bar of fixed height 100 for each row, at x equal to the row's list index; each
        // TransitionEntry keeps its StatisticObject.
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        for (int i = 0; i < statisticObjects.size(); i++)
        {
            StatisticObject sObj = statisticObjects.get(i);

            TransitionEntry entry = new TransitionEntry(i, 100, sObj);
            entries1.add(entry);
        }

        // A transparent colour with value labels off leaves the bars invisible; only the
        // highlight, drawn at alpha 20, shows when a bar is selected.
        BarDataSet set1 = new BarDataSet(entries1, "Bar 1");
        set1.setColor(Color.TRANSPARENT);
        set1.setDrawValues(false);
        set1.setHighLightAlpha(20);
        BarData b = new BarData(set1);
        return b;
    }

    /**
     * Puts a newly loaded page in front of the chart's existing first bar dataset, changing that
     * dataset in place and returning the chart's own BarData. The new rows take x 0 to n-1 and
     * every old entry moves right by n. For example, with 10 old bars at 0–9 and 5 new rows, the
     * new bars sit at 0–4 and the old ones move to 5–14.
     */
    public BarData generateBarDataLoadMore(List<StatisticObject> statisticObjects, CombinedChart combinedChart)
    {
        // Dates are collected in the same order as the entries are added, so the label at list
        // index k belongs to the bar at x k.
        ArrayList<Long> listDate = new ArrayList<>();
        BarData barData = combinedChart.getBarData();
        IBarDataSet barDataSet = barData.getDataSetByIndex(0);
        ArrayList<BarEntry> entryList = new ArrayList<>();
        ArrayList<BarEntry> newEntries = new ArrayList<>();
        for (int i = 0; i < statisticObjects.size(); i++)
        {
            StatisticObject sObj = statisticObjects.get(i);
            TransitionEntry entry = new TransitionEntry(i, 100, sObj);
            newEntries.add(entry);
        }

        Log.e("entryList", "entryList s = " + entryList.size());

        for (BarEntry entry : newEntries)
        {
            entryList.add(entry);
            // Widens the data's min and max so the new entries fall inside the axis range.
            barData.calcMinMax(entry, barDataSet.getAxisDependency());
            if (entry instanceof TransitionEntry)
            {
                listDate.add(((TransitionEntry) entry).getStatisticObj().getPlayDate(false));
            }
        }

        // Existing entries are shifted right to make room for the newly loaded ones
        BarDataSet set = (BarDataSet) barDataSet;
        for (BarEntry entry : set.getEntries()) {

            // The shift changes the live entry objects, so it must run only once for each loaded
            // page or the old bars drift further right.
            entry.setX(entry.getX() + newEntries.size());
            entryList.add(entry);
            if (entry instanceof TransitionEntry)
            {
                listDate.add(((TransitionEntry) entry).getStatisticObj().getPlayDate(false));
            }
        }

        Log.e("entryList", "entryList s2 = " + entryList.size());
        // Replacing the entry list puts the new rows first, in step with their lower x values.
        set.setEntries(entryList);

        XAxis xAxis = combinedChart.getXAxis();
        // A new formatter built from listDate replaces the old labels, so the axis text follows
        // the shifted indexes.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(listDate));

        return barData;
    }

    /**
     * Builds two percentage lines, with x equal to list index; each ratio is multiplied by 100, so
     * 0.42 plots as 42.
     */
    public LineData generateLineDataD(List<StatisticObject> arrObj) {
        ArrayList<Entry> lineEntries1 = new ArrayList<>();
        ArrayList<Entry> lineEntries2 = new ArrayList<>();

        for (int i = 0; i < arrObj.size(); i++)
        {
            StatisticObject sObj = arrObj.get(i);
            lineEntries1.add(new Entry(i, (float) (sObj.getRatParOn() * 100)));
            lineEntries2.add(new Entry(i, (float) (sObj.getRatBogeyOn() * 100)));
        }
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        // Line 1
        int color_1 = TransitionUtils.rgb("#aaa40e");
        LineDataSet set1 = new LineDataSet(lineEntries1, "Line Rat Par On");
        set1.setColor(color_1);
        set1.setLineWidth(2f);
        set1.setCircleColor(color_1);
        set1.setCircleRadius(3f);
        set1.setCircleHoleColor(color_1);
        set1.setFillColor(color_1);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawValues(false);

        // Line 2
        int color_2 = TransitionUtils.rgb("#1d8174");
        LineDataSet set2 = new LineDataSet(lineEntries2, "Line Rat Par On");
        set2.setColor(color_2);
        set2.setLineWidth(2f);
        set2.setCircleColor(color_2);
        set2.setCircleRadius(3f);
        set2.setCircleHoleColor(color_2);
        set2.setFillColor(color_2);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setDrawValues(false);

        // set2 goes into the list before set1, so set1 is the last dataset in the returned data.
        sets.add(set2);
        sets.add(set1);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineData lineData = new LineData(sets);
        lineData.setHighlightEnabled(false);
        return lineData;
    }

    /**
     * Builds five fairway-direction percentage lines from the buffered graph-E rows. When a
     * settings flag is off, its series is left empty rather than dropped, so the result always
     * holds five datasets in the same order.
     */
    public LineData generateLineDataE(GraphEFSetting settings)
    {
        ArrayList<Entry> entryOnFairway = new ArrayList<>();
        ArrayList<Entry> entryOnFairRight = new ArrayList<>();
        ArrayList<Entry> entryOnFairLeft = new ArrayList<>();
        ArrayList<Entry> entryOnFairOver = new ArrayList<>();
        ArrayList<Entry> entryOnFairShort = new ArrayList<>();

        // Reads arrStatisticE rather than a parameter, so the chart covers every page loaded since
        // the last clear; an empty buffer yields five empty lines.
        for (int i = 0; i < arrStatisticE.size(); i++)
        {
            StatisticObject sObj = arrStatisticE.get(i);
            // Each enabled series gets one point per row, so every non-empty line spans the full
            // buffer with x matching the row index.
            if (settings.isOnFairway())
                entryOnFairway.add(new Entry(i, (float) (sObj.getRatFairwayCenter() * 100)));

            if (settings.isOnFairRight())
                entryOnFairRight.add(new Entry(i, (float) (sObj.getRatFairwayRight() * 100)));

            if (settings.isOnFairLeft())
                entryOnFairLeft.add(new Entry(i, (float) (sObj.getRatFairwayLeft() * 100)));

            if (settings.isOnFairOver())
                entryOnFairOver.add(new Entry(i, (float) (sObj.getRatFairwayOver() * 100)));

            if (settings.isOnFairShort())
                entryOnFairShort.add(new Entry(i, (float) (sObj.getRatFairwayShort() * 100)));
        }

        ArrayList<ILineDataSet> sets = new ArrayList<>();

        // Line Fairway center
        int fairCenter = TransitionUtils.rgb("#87bc0f");
        LineDataSet setFairCenter = new LineDataSet(entryOnFairway, "");
        setFairCenter.setColor(fairCenter);
        setFairCenter.setLineWidth(2f);
        setFairCenter.setCircleColor(fairCenter);
        setFairCenter.setCircleRadius(3f);
        setFairCenter.setCircleHoleColor(fairCenter);
        setFairCenter.setFillColor(fairCenter);
        setFairCenter.setMode(LineDataSet.Mode.LINEAR);
        setFairCenter.setDrawValues(false);

        // Line Fairway right
        int fairRight = TransitionUtils.rgb("#0fa8bc");
        LineDataSet setFairRight = new LineDataSet(entryOnFairRight, "");
        setFairRight.setColor(fairRight);
        setFairRight.setLineWidth(2f);
        setFairRight.setCircleColor(fairRight);
        setFairRight.setCircleRadius(3f);
        setFairRight.setCircleHoleColor(fairRight);
        setFairRight.setFillColor(fairRight);
        setFairRight.setMode(LineDataSet.Mode.LINEAR);
        setFairRight.setDrawValues(false);

        // Line Fairway left
        int fairLeft = TransitionUtils.rgb("#6173bf");
        LineDataSet setFairLeft = new LineDataSet(entryOnFairLeft, "");
        setFairLeft.setColor(fairLeft);
        setFairLeft.setLineWidth(2f);
        setFairLeft.setCircleColor(fairLeft);
        setFairLeft.setCircleRadius(3f);
        setFairLeft.setCircleHoleColor(fairLeft);
        setFairLeft.setFillColor(fairLeft);
        setFairLeft.setMode(LineDataSet.Mode.LINEAR);
        setFairLeft.setDrawValues(false);

        // Line Fairway over
        int fairOver = TransitionUtils.rgb("#bc8d0f");
        LineDataSet setFairOver = new LineDataSet(entryOnFairOver, "");
        setFairOver.setColor(fairOver);
        setFairOver.setLineWidth(2f);
        setFairOver.setCircleColor(fairOver);
        setFairOver.setCircleRadius(3f);
        setFairOver.setCircleHoleColor(fairOver);
        setFairOver.setFillColor(fairOver);
        setFairOver.setMode(LineDataSet.Mode.LINEAR);
        setFairOver.setDrawValues(false);

        // Line Fairway short
        int fairShort = TransitionUtils.rgb("#bf7ba0");
        LineDataSet setFairShort = new LineDataSet(entryOnFairShort, "");
        setFairShort.setColor(fairShort);
        setFairShort.setLineWidth(2f);
        setFairShort.setCircleColor(fairShort);
        setFairShort.setCircleRadius(3f);
        setFairShort.setCircleHoleColor(fairShort);
        setFairShort.setFillColor(fairShort);
        setFairShort.setMode(LineDataSet.Mode.LINEAR);
        setFairShort.setDrawValues(false);

        // Short is added first and centre last, so centre is the final dataset in the list.
        sets.add(setFairShort);
        sets.add(setFairOver);
        sets.add(setFairLeft);
        sets.add(setFairRight);
        sets.add(setFairCenter);

        LineData lineData = new LineData(sets);
        lineData.setHighlightEnabled(false);
        return lineData;
    }

    /**
     * Built the same way as generateLineDataE, but over arrStatisticF and the par-3 ratio fields,
     * with the same colours and dataset order.
     */
    public LineData generateLineDataF(GraphEFSetting settings)
    {
        ArrayList<Entry> entryOnFairway = new ArrayList<>();
        ArrayList<Entry> entryOnFairRight = new ArrayList<>();
        ArrayList<Entry> entryOnFairLeft = new ArrayList<>();
        ArrayList<Entry> entryOnFairOver = new ArrayList<>();
        ArrayList<Entry> entryOnFairShort = new ArrayList<>();

        // Index i becomes x, so the points line up with bars built from the same rows in the same
        // order.
        for (int i = 0; i < arrStatisticF.size(); i++) {
            StatisticObject sObj = arrStatisticF.get(i);

            if (settings.isOnFairway())
                entryOnFairway.add(new Entry(i, (float) (sObj.getRatFairwayCenterPar3() * 100)));

            if (settings.isOnFairRight())
                entryOnFairRight.add(new Entry(i, (float) (sObj.getRatFairwayRightPar3() * 100)));

            if (settings.isOnFairLeft())
                entryOnFairLeft.add(new Entry(i, (float) (sObj.getRatFairwayLeftPar3() * 100)));

            if (settings.isOnFairOver())
                entryOnFairOver.add(new Entry(i, (float) (sObj.getRatFairwayOverPar3() * 100)));

            if (settings.isOnFairShort())
                entryOnFairShort.add(new Entry(i, (float) (sObj.getRatFairwayShortPar3() * 100)));
        }

        ArrayList<ILineDataSet> sets = new ArrayList<>();

        // Line Fairway center
        int fairCenter = TransitionUtils.rgb("#87bc0f");
        LineDataSet setFairCenter = new LineDataSet(entryOnFairway, "");
        setFairCenter.setColor(fairCenter);
        setFairCenter.setLineWidth(2f);
        setFairCenter.setCircleColor(fairCenter);
        setFairCenter.setCircleRadius(3f);
        setFairCenter.setCircleHoleColor(fairCenter);
        setFairCenter.setFillColor(fairCenter);
        setFairCenter.setMode(LineDataSet.Mode.LINEAR);
        setFairCenter.setDrawValues(false);

        // Line Fairway right
        int fairRight = TransitionUtils.rgb("#0fa8bc");
        LineDataSet setFairRight = new LineDataSet(entryOnFairRight, "");
        setFairRight.setColor(fairRight);
        setFairRight.setLineWidth(2f);
        setFairRight.setCircleColor(fairRight);
        setFairRight.setCircleRadius(3f);
        setFairRight.setCircleHoleColor(fairRight);
        setFairRight.setFillColor(fairRight);
        setFairRight.setMode(LineDataSet.Mode.LINEAR);
        setFairRight.setDrawValues(false);

        // Line Fairway left
        int fairLeft = TransitionUtils.rgb("#6173bf");
        LineDataSet setFairLeft = new LineDataSet(entryOnFairLeft, "");
        setFairLeft.setColor(fairLeft);
        setFairLeft.setLineWidth(2f);
        setFairLeft.setCircleColor(fairLeft);
        setFairLeft.setCircleRadius(3f);
        setFairLeft.setCircleHoleColor(fairLeft);
        setFairLeft.setFillColor(fairLeft);
        setFairLeft.setMode(LineDataSet.Mode.LINEAR);
        setFairLeft.setDrawValues(false);

        // Line Fairway over
        int fairOver = TransitionUtils.rgb("#bc8d0f");
        LineDataSet setFairOver = new LineDataSet(entryOnFairOver, "");
        setFairOver.setColor(fairOver);
        setFairOver.setLineWidth(2f);
        setFairOver.setCircleColor(fairOver);
        setFairOver.setCircleRadius(3f);
        setFairOver.setCircleHoleColor(fairOver);
        setFairOver.setFillColor(fairOver);
        setFairOver.setMode(LineDataSet.Mode.LINEAR);
        setFairOver.setDrawValues(false);

        // Line Fairway short
        int fairShort = TransitionUtils.rgb("#bf7ba0");
        LineDataSet setFairShort = new LineDataSet(entryOnFairShort, "");
        setFairShort.setColor(fairShort);
        setFairShort.setLineWidth(2f);
        setFairShort.setCircleColor(fairShort);
        setFairShort.setCircleRadius(3f);
        setFairShort.setCircleHoleColor(fairShort);
        setFairShort.setFillColor(fairShort);
        setFairShort.setMode(LineDataSet.Mode.LINEAR);
        setFairShort.setDrawValues(false);

        sets.add(setFairShort);
        sets.add(setFairOver);
        sets.add(setFairLeft);
        sets.add(setFairRight);
        sets.add(setFairCenter);

        LineData lineData = new LineData(sets);
        lineData.setHighlightEnabled(false);
        return lineData;
    }
    //endregion

    public enum GRAPH_TYPE
    {
        /**
         * GRAPH_ALL and GRAPH_A_DISABLE behave the same here: both clear every buffer on page one
         * and then load graphs B through F.
         */
        GRAPH_ALL,
        /**
         * GRAPH_A is handled neither by the statistic loaders nor by clearObjectGraph.
         */
        GRAPH_A,
        GRAPH_A_DISABLE,
        GRAPH_B,
        GRAPH_C,
        GRAPH_D,
        GRAPH_E,
        GRAPH_F,
    }

    /**
     * Fetches one page of round history away from the main thread and reports it to the interface.
     * It must be set up through the chained setters before execute, because onPreExecute reads
     * baseParams.
     */
    private class GetRoundHistoryTask
            extends AsyncTask<Integer, Integer, RoundHistoryDownloadResult> {

        private boolean refresh = false;
        private boolean isLoadMore = false;
        private int page = 1;
        private boolean isShowDialog, isMoreButtonClick;
        private Map<String, String> baseParams;

        /**
         * Created in onPreExecute from baseParams, so params must be set before execute is called.
         */
        private RoundHistoryApi api;

        public GetRoundHistoryTask(boolean isShowDialog, boolean isMoreButtonClick) {
            this.isMoreButtonClick = isMoreButtonClick;
            this.isShowDialog = isShowDialog;
        }

        public GetRoundHistoryTask refresh(boolean refresh) {
            this.refresh = refresh;

            return this;
        }

        public GetRoundHistoryTask page(int page) {
            this.page = page;

            return this;
        }

        public GetRoundHistoryTask loadMore(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;

            return this;
        }

        public GetRoundHistoryTask params(Map<String, String> params) {
            this.baseParams = params;

            return this;
        }


        @Override
        protected RoundHistoryDownloadResult doInBackground(Integer... params) {

            RoundHistoryDownloadResult listRound = new RoundHistoryDownloadResult();

            try {

                // Only the page number is sent on each call; every other query value went into the
                // API object's constructor.
                Map<String, String> params1 = new HashMap<>();
                params1.put("page", page + "");
                listRound = api.get(params1);

                // If getHistories() returns null, this size call throws, and the catch below marks
                // the result with ERROR_GENERAL.
                YgoLog.d(TAG, String.format("Call API- with resulf: %d", listRound.getHistories().size()));

                // region add listRound that get from server into objRoundHistory
                if (isMoreButtonClick == true && listRound.getErrorStatus() == null) {
                    // Append path: taken only when the more-button flag is set and the fetch
                    // reported no error.
                    if (listRound.getHistories() != null) {
                        obRoundHistory.addListIntoList(listRound);
                        YgoLog.d(TAG, String.format("Call API- with Round more: %d", obRoundHistory.getHistories().size()));
                    }
                } else {
                    // Every other case, errors included, discards the running result and restarts
                    // it from this page. getDataGraphA passes false for the more-button flag, so
                    // that call always lands here.
                    obRoundHistory = new RoundHistoryDownloadResult();
                    obRoundHistory.addListIntoList(listRound);
                    YgoLog.d(TAG, String.format("Call API- with Round NEW: %d", obRoundHistory.getHistories().size()));
                }

                // endregion
            } catch (Exception e) {
                // Any exception is reported to Crashlytics and turned into a general error status
                // on the returned result, so it does not escape the task.
                FirebaseCrashlytics.getInstance().recordException(e);
                listRound.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
            }

            return listRound;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, which ensures api exists when the
            // background call uses it.
            api = new RoundHistoryApi(baseParams);
        }

        @Override
        protected void onPostExecute(RoundHistoryDownloadResult result) {
            // Delivers this page's result rather than the merged obRoundHistory, together with the
            // load-more flag set before execute.
            analysisInterface.getGraphA_DataFinish(result, isLoadMore);
        }
    }

}
