/*
 * Computes the start of a calendar year in epoch seconds in the device's time zone, and opens the
 * store page of a package.
 */
package com.nordatra.golf.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;

/**
 * Small helpers shared by the analysis and history requests.
 */
public class AppCommonUtil {
    private static final String TAG = "AppCommonUtil";

    /** The start of January 1st of year (device time zone) in epoch seconds, as text. */
    public static String getYearBeginningInSecond(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and other fields left over from the current time, so the
        // result is an exact second; in a zone at UTC+9 the value is 32400 lower than in UTC.
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return String.valueOf(calendar.getTimeInMillis() / 1000L);
    }

    public static String getYearBeginningInSecond(String year) {
        // Surrounding spaces are trimmed; text that is not a number throws NumberFormatException.
        return getYearBeginningInSecond(Integer.parseInt(year.trim()));
    }

    /** Opens the store page of an app so the user can install it. */
    public static void installAppFromGooglePlay(Context context, String packageName) {
        // Only an installed store app handles the market scheme; without one, the
        // ActivityNotFoundException is logged and nothing opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            YgoLog.e(TAG, "no store app for " + packageName, e);
        }
    }
}
