/*
 * Formats MPAndroidChart bar values with grouping and at most one decimal, and returns an empty
 * string for an exact zero.
 */
package com.nordatra.golf.activity.detail_analysis.transition.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/** The numbers on the transition bars: one decimal at most, nothing on an empty (0) bar. */
public class MyValueFormatter implements IValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,##0.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // For example, 1234.56 gives "1,234.6" and 3.0 gives "3", while 0.04 gives "0" because
        // only an exact zero is blanked; separators follow the default locale.
        return value == 0f ? "" : mFormat.format(value);
    }
}
