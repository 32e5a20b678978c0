/*
 * Bar chart entry that carries the StatisticObject a bar was built from, laid out like
 * TransitionAEntry but for statistics records. Each constructor passes position, value, icon or
 * payload straight to BarEntry and then stores the record, which can later be swapped through the
 * setter.
 */
package com.nordatra.golf.activity.detail_analysis.transition.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BarEntry;

public class TransitionEntry extends BarEntry {
    private Long xAxisLabel;
    /**
     * Kept separate from BarEntry's generic data field, so a listener gets the typed record
     * through getStatisticObj without a cast.
     */
    private StatisticObject statisticObj;

    public TransitionEntry(float x, float y, StatisticObject statisticObj) {
        super(x, y);
        this.statisticObj = statisticObj;
    }

    public TransitionEntry(float x, float y, Object data, StatisticObject statisticObj) {
        super(x, y, data);
        this.statisticObj = statisticObj;
    }

    public TransitionEntry(float x, float y, Drawable icon, StatisticObject statisticObj) {
        super(x, y, icon);
        this.statisticObj = statisticObj;
    }

    public TransitionEntry(float x, float y, Drawable icon, Object data, StatisticObject statisticObj) {
        super(x, y, icon, data);
        this.statisticObj = statisticObj;
    }

    /**
     * Stacked form: BarEntry sets y to the sum of vals, so {0.25, 0.5, 0.25} draws a bar of total
     * height 1.0 in three segments.
     */
    public TransitionEntry(float x, float[] vals, StatisticObject statisticObj) {
        super(x, vals);
        this.statisticObj = statisticObj;
    }

    public TransitionEntry(float x, float[] vals, Object data, StatisticObject statisticObj) {
        super(x, vals, data);
        this.statisticObj = statisticObj;
    }

    public TransitionEntry(float x, float[] vals, Drawable icon, StatisticObject statisticObj) {
        super(x, vals, icon);
        this.statisticObj = statisticObj;
    }

    public TransitionEntry(float x, float[] vals, Drawable icon, Object data, StatisticObject statisticObj) {
        super(x, vals, icon, data);
        this.statisticObj = statisticObj;
    }

    public StatisticObject getStatisticObj() {
        return statisticObj;
    }

    public void setStatisticObj(StatisticObject statisticObj) {
        this.statisticObj = statisticObj;
    }
}
