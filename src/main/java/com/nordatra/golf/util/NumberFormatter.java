/*
 * Rounds doubles half up, either to decimal places through BigDecimal or to whole numbers through
 * Math.round; roundTo and roundToPlaces make the same call as round.
 */
package com.nordatra.golf.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of the figures the analysis and map screens show.
 */
public class NumberFormatter {

    /** value rounded half up to the given number of decimal places. */
    public static double round(double value, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // Going through Double.toString rounds the printed value, so 2.675 to 2 places gives 2.68
        // rather than the 2.67 its binary value would give.
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** value rounded half up to a whole number (e.g. a percentage). */
    public static long round(double value) {
        // Math.round rounds halves toward positive infinity, so 2.5 gives 3 but -2.5 gives -2.
        return Math.round(value);
    }

    public static double roundTo(double value, int places) {
        return round(value, places);
    }

    public static double roundToPlaces(double value, int places) {
        return round(value, places);
    }

    /** A distance in whole units, as text. */
    public static String format(double value) {
        return String.valueOf(Math.round(value));
    }
}
