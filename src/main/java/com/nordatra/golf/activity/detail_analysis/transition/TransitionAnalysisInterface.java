/*
 * Callback contract through which data for six transition graphs is delivered once loaded: graph A
 * receives a whole round-history download, B and C ready-made bar entries, and D to F lists of
 * StatisticObject.
 */
package com.nordatra.golf.activity.detail_analysis.transition;

import com.nordatra.golf.activity.detail_analysis.transition.data.StatisticObject;
import com.nordatra.golf.domain.RoundHistoryDownloadResult;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

public interface TransitionAnalysisInterface {
    public void getGraphA_DataFinish(RoundHistoryDownloadResult history, boolean bool);

    public void getGraphB_DataFinish(ArrayList<BarEntry> entryList, boolean bool);

    public void getGraphC_DataFinish(ArrayList<BarEntry> entryList, boolean bool);

    public void getGraphD_DataFinish(ArrayList<StatisticObject> statisticObjects, boolean bool);

    public void getGraphE_DataFinish(ArrayList<StatisticObject> statisticObjects,boolean bool);

    public void getGraphF_DataFinish(ArrayList<StatisticObject> statisticObjects,boolean bool);

    /**
     * Takes a boxed Boolean, so the value passed may be null and implementations that unbox it
     * must check first.
     */
    public void checkIsShowDummy(Boolean isShowDummy);

    public void getGraphDataFinishNoResult(TransitionAnalysisPresenter.GRAPH_TYPE graphType);
}
