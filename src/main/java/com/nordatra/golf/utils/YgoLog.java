/*
 * A thin wrapper over android.util.Log. Every level passes msg through String.valueOf, so a null
 * message logs as "null". The one-argument forms use a shared default tag. d and i check
 * BuildConfig.DEBUG on every call, while e never does.
 */
package com.nordatra.golf.utils;

import android.util.Log;

import com.nordatra.golf.BuildConfig;

/**
 * The app's log. Debug and info lines are written only in debuggable builds; errors always.
 */
public class YgoLog {
    private static final String DEFAULT_TAG = "YourGolf";

    public static boolean isDebuggable() {
        return BuildConfig.DEBUG;
    }

    public static void d(String tag, String msg) {
        if (isDebuggable()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebuggable()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(Throwable tr) {
        // Uses the throwable's toString as the message and logs its stack trace with it.
        Log.e(DEFAULT_TAG, String.valueOf(tr), tr);
    }
}
