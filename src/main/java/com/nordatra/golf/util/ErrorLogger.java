/*
 * Logs an exception at error level under a tag that init replaces with the package name.
 */
package com.nordatra.golf.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs unexpected errors of the older screens, tagged with the app's package.
 */
public class ErrorLogger {
    private static String sTag = "golf";

    public static void init(Context context) {
        sTag = context.getPackageName();
    }

    public static void log(Exception e) {
        // String.valueOf turns a null message into the text "null".
        Log.e(sTag, String.valueOf(e.getMessage()), e);
    }
}
