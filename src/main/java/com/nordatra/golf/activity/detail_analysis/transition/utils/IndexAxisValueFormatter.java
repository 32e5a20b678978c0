/*
 * Labels chart axis positions with a month/day date, using each axis value as an index into a list
 * of millisecond timestamps.
 */
package com.nordatra.golf.activity.detail_analysis.transition.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final ArrayList<Long> xTitles;

    public IndexAxisValueFormatter(ArrayList<Long> mValues) {
        xTitles = mValues;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String strReturn = "";
        try {
            // The float is truncated, so 2.7 reads index 2; an index past the list end or a null
            // entry throws, the catch swallows it, and the label stays empty.
            strReturn = new SimpleDateFormat("M/d").format(xTitles.get((int) value));
        } catch (Exception ae) {
        }
        return (strReturn);
    }
}
