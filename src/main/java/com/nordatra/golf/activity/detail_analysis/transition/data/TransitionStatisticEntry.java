/*
 * Plain chart point (Entry, not BarEntry) that can hold a StatisticObject, attached after
 * construction rather than passed in.
 */
package com.nordatra.golf.activity.detail_analysis.transition.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public class TransitionStatisticEntry extends Entry {
    /**
     * No constructor sets this, so it stays null until setStatisticObject is called and readers
     * must check for null.
     */
    private StatisticObject statisticObject;

    public TransitionStatisticEntry() {
    }

    public TransitionStatisticEntry(float x, float y) {
        super(x, y);
    }

    public TransitionStatisticEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public TransitionStatisticEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    public TransitionStatisticEntry(float x, float y, Drawable icon, Object data) {
        super(x, y, icon, data);
    }

    public StatisticObject getStatisticObject() {
        return statisticObject;
    }

    public void setStatisticObject(StatisticObject statisticObject) {
        this.statisticObject = statisticObject;
    }
}
