/*
 * Labels chart axis positions with month/day on one line and the four-digit year on a second,
 * using each axis value as an index into a list of millisecond timestamps.
 */
package com.nordatra.golf.activity.detail_analysis.transition.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class IndexAxisValueFormatter2 implements IAxisValueFormatter {
    private final ArrayList<Long> xTitles;

    public IndexAxisValueFormatter2(ArrayList<Long> mValues) {
        xTitles = mValues;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String strReturn = "";
        try {
            // The float is truncated to an index, so 2.7 reads entry 2; any failure, such as an
            // index past the list end, leaves the empty label.
            strReturn = new SimpleDateFormat("M/d\nyyyy").format(xTitles.get((int) value));
        } catch (Exception ae) {
        }
        return (strReturn);
    }
}
