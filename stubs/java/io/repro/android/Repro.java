// Stand-in for the Repro analytics SDK (io.repro.android), which no registry serves. It sends nothing:
// it records each call ("method:arguments") in memory, keeps the user id and profile values it is given,
// and remembers which push payloads were marked as received. recordedCalls() lets tests read the record.
package io.repro.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Repro {

    private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Object> userProfile = Collections.synchronizedMap(new HashMap<>());
    private static final Set<Map<String, String>> receivedPushes = Collections.synchronizedSet(new HashSet<>());
    private static volatile String userId;

    private Repro() {
    }

    private static void record(String method, Object... args) {
        StringBuilder sb = new StringBuilder(method);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? ":" : ",").append(args[i]);
        }
        calls.add(sb.toString());
    }

    /** The calls made so far, oldest first. */
    public static List<String> recordedCalls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public static void setup(Application application, String token) {
        record("setup");
    }

    public static void track(String eventName) {
        record("track", eventName);
    }

    public static void setUserID(String id) {
        userId = id;
        record("setUserID", id);
    }

    public static String getUserID() {
        return userId;
    }

    public static void setStringUserProfile(String key, String value) {
        userProfile.put(key, value);
        record("setStringUserProfile", key, value);
    }

    public static void setIntUserProfile(String key, int value) {
        userProfile.put(key, value);
        record("setIntUserProfile", key, value);
    }

    public static void setDoubleUserProfile(String key, double value) {
        userProfile.put(key, value);
        record("setDoubleUserProfile", key, value);
    }

    public static void setPushRegistrationID(String id) {
        record("setPushRegistrationID", id);
    }

    public static void trackNotificationOpened(String notificationId) {
        record("trackNotificationOpened", notificationId);
    }

    public static void startWebViewTracking(WebView webView, WebViewClient client) {
        record("startWebViewTracking");
    }

    public static void enableInAppMessagesOnForegroundTransition(Activity activity) {
        record("enableInAppMessagesOnForegroundTransition");
    }

    public static void disableInAppMessagesOnForegroundTransition() {
        record("disableInAppMessagesOnForegroundTransition");
    }

    /** The stand-in shows no notifications itself, so the app always handles the push. */
    public static boolean applicationShouldHandlePushNotification(Context context, Map<String, String> payload) {
        return true;
    }

    public static boolean isAlreadyReceivedPushNotification(Context context, Map<String, String> payload) {
        return receivedPushes.contains(new HashMap<>(payload));
    }

    public static void markPushNotificationReceived(Context context, Map<String, String> payload) {
        receivedPushes.add(new HashMap<>(payload));
        record("markPushNotificationReceived");
    }
}
