/*
 * Bar chart entry from the MPAndroidChart library that carries a HistoryObj alongside its position
 * and value, so code handling a selected bar can read the HistoryObj it was built from. Every
 * constructor forwards its leading arguments unchanged to the matching BarEntry constructor and
 * then stores the HistoryObj.
 */
package com.nordatra.golf.activity.detail_analysis.transition.data;

import android.graphics.drawable.Drawable;

import com.nordatra.golf.domain.HistoryObj;
import com.github.mikephil.charting.data.BarEntry;

public class TransitionAEntry extends BarEntry {
    /**
     * Held apart from the library's own data payload, so both can be used at once; it is null
     * whenever the caller passed null.
     */
    private HistoryObj historyObj;

    public TransitionAEntry(float x, float y, HistoryObj historyObj) {
        super(x, y);
        this.historyObj = historyObj;
    }

    public TransitionAEntry(float x, float y, Object data, HistoryObj historyObj) {
        super(x, y, data);
        this.historyObj = historyObj;
    }

    public TransitionAEntry(float x, float y, Drawable icon, HistoryObj historyObj) {
        super(x, y, icon);
        this.historyObj = historyObj;
    }

    public TransitionAEntry(float x, float y, Drawable icon, Object data, HistoryObj historyObj) {
        super(x, y, icon, data);
        this.historyObj = historyObj;
    }

    /**
     * The float[] constructors make a stacked bar whose y BarEntry computes as the sum of the
     * values, for example vals {1, 2} gives a bar of height 3.
     */
    public TransitionAEntry(float x, float[] vals, HistoryObj historyObj) {
        super(x, vals);
        this.historyObj = historyObj;
    }

    public TransitionAEntry(float x, float[] vals, Object data, HistoryObj historyObj) {
        super(x, vals, data);
        this.historyObj = historyObj;
    }

    public TransitionAEntry(float x, float[] vals, Drawable icon, HistoryObj historyObj) {
        super(x, vals, icon);
        this.historyObj = historyObj;
    }

    public TransitionAEntry(float x, float[] vals, Drawable icon, Object data, HistoryObj historyObj) {
        super(x, vals, icon, data);
        this.historyObj = historyObj;
    }

    public HistoryObj getHistoryObj() {
        return historyObj;
    }

    public void setHistoryObj(HistoryObj historyObj) {
        this.historyObj = historyObj;
    }
}
