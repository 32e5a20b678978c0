/*
 * Labels chart axis positions with a month, using each axis value as an index into a list of
 * millisecond timestamps. The year is added on a second line only for January, so the axis marks
 * where each year starts. A Japanese default locale gets numeric months with the 月 suffix; every
 * other locale gets the abbreviated month name followed by a period.
 */
package com.nordatra.golf.activity.detail_analysis.transition.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class IndexMonthAxisValueFormatter implements IAxisValueFormatter {
    private final ArrayList<Long> xTitles;

    public IndexMonthAxisValueFormatter(ArrayList<Long> mValues) {
        xTitles = mValues;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String strReturn = "";
        // Any exception inside, such as an index past the list end, is swallowed and the label
        // stays empty.
        try {
            // The locale is read on every call, so a language change takes effect the next time a
            // label is formatted, without a new formatter.
            if (Locale.getDefault().getLanguage().equals("ja")) {
                SimpleDateFormat mf = new SimpleDateFormat("M");
                SimpleDateFormat mfy = new SimpleDateFormat("yyyy");
                String M = mf.format(xTitles.get((int) value));
                String Y = mfy.format(xTitles.get((int) value));
                if (M.equals("1")) {
                    strReturn = M + "月\n" + Y;
                } else {
                    strReturn = M + "月";
                }
            } else {
                SimpleDateFormat mf = new SimpleDateFormat("MMM");
                SimpleDateFormat m = new SimpleDateFormat("M");
                SimpleDateFormat mfy = new SimpleDateFormat("yyyy");
                String M = m.format(xTitles.get((int) value));
                String Y = mfy.format(xTitles.get((int) value));
                // The numeric month is compared instead of the MMM text, because that text differs
                // by locale; "1" means January in every locale.
                if (M.equals("1")) {
                    strReturn = mf.format(xTitles.get((int) value)) + ".\n" + Y;
                } else {
                    strReturn = mf.format(xTitles.get((int) value)) + ".";
                }
            }
        } catch (Exception ae) {
        }
        return (strReturn);
    }
}
