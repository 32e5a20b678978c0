/*
 * Static helpers that write error and info messages, with or without a Throwable, to Android's Log
 * under one fixed tag.
 */
package com.nordatra.golf.simplecropview.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "SimpleCropView";

    /**
     * Global switch checked first by every method; while false, which is the static default, each
     * call returns without logging.
     */
    public static boolean enabled;

    public static void e(String msg) {
        if (!enabled) {
            return;
        }

        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable th) {
        if (!enabled) {
            return;
        }

        Log.e(TAG, msg, th);
    }

    public static void i(String msg) {
        if (!enabled) {
            return;
        }

        Log.i(TAG, msg);
    }

    public static void i(String msg, Throwable th) {
        if (!enabled) {
            return;
        }

        Log.i(TAG, msg, th);
    }

}
