/*
 * Labels chart axis positions with a four-digit year, using each axis value, truncated to an int,
 * as an index into a list of millisecond timestamps; an index past the list end gives an empty
 * label.
 */
package com.nordatra.golf.activity.detail_analysis.transition.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class IndexYearAxisValueFormatter implements IAxisValueFormatter {
    private final ArrayList<Long> xTitles;

    public IndexYearAxisValueFormatter(ArrayList<Long> mValues) {
        xTitles = mValues;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String strReturn = "";
        try {
            strReturn = new SimpleDateFormat("yyyy").format(xTitles.get((int) value));
        } catch (Exception ae) {
        }
        return (strReturn);
    }
}
