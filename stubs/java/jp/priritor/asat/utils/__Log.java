// Stand-in for the ASAT SDK classes (jp.priritor.asat.utils) that the first commit lacks; no registry serves them: the SDK's log, to logcat under the tag "ASAT".
package jp.priritor.asat.utils;

import android.util.Log;

public final class __Log {

    private static final String TAG = "ASAT";

    private __Log() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
