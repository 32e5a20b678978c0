/*
 * Forwards each message to YgoLog.d under one fixed tag, so it shares YgoLog's debuggable-build
 * check.
 */
package com.nordatra.golf.utils;

/**
 * Debug lines of the analysis screens (written in debuggable builds only).
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void d(String msg) {
        YgoLog.d(TAG, msg);
    }
}
