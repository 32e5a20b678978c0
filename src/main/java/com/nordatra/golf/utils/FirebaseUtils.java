/*
 * Registers the device's push token with the backend for a signed-in, non-guest user, and skips
 * the request when the same token is already recorded for the current app version.
 * validateFirebaseToken checks the login state, then sendFirebaseTokenToBackend checks a static
 * in-flight flag and the stored token. It passes the token to Repro, builds a POST task and runs
 * it through MultiTaskExecutor. On success, the token echoed by the server is saved with the
 * current version code in a private preferences file. clearToken erases both values so that the
 * next validation sends again.
 */
package com.nordatra.golf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.parser.DeviceParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;

import io.repro.android.Repro;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FirebaseUtils {
    public static final String TAG = "FirebaseUtils";

    /**
     * Preference key for the token the backend last confirmed; it is read back only if the version
     * code stored under the next key still matches.
     */
    private static final String PROPERTY_REG_FIREBASE_TOKEN_ID = "firebase_token_registered";
    private static final String PROPERTY_APP_VERSION_FIREBASE = "firebase_app_version_registerd";

    /**
     * Shared by all callers; it is true while a request is in flight, set and cleared by the
     * executor callbacks, and reset when building the task fails.
     */
    private static boolean isSendingToken = false;

    /**
     * Nothing happens unless the account login check passes, the user is not a guest and the token
     * is non-empty.
     */
    public static void validateFirebaseToken(Context context, String firebaseToken) {
        if (Distance.checkLoginYourgolfAccount(context) && !GuestUser.isUserGuest(context)) {
            if (!TextUtils.isEmpty(firebaseToken)) {
                YgoLog.d(TAG, firebaseToken);
                sendFirebaseTokenToBackend(context, firebaseToken);
            }
        }
    }

    public static void clearToken(Context context) {
        final SharedPreferences prefs = getFcmPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(PROPERTY_REG_FIREBASE_TOKEN_ID);
        editor.remove(PROPERTY_APP_VERSION_FIREBASE);
        // commit writes synchronously, so a validation right after this already sees no registered
        // token and sends again.
        editor.commit();
    }

    /* Check firebase token is sent to the backend or not. If token is the same one, we don't send it again */
    private static void sendFirebaseTokenToBackend(Context context, String firebaseToken) {
        // The dropped token is not queued; a later validateFirebaseToken call must supply it
        // again.
        if (isSendingToken) {
            return;
        }

        String device_token = "";
        String tokenRegisteredId = getFirebaseTokenRegisteredId(context);
        // The stored value reads as empty when it is absent or the app version changed, so only a
        // non-empty exact match skips: stored "abc" with incoming "abc" returns, incoming "xyz"
        // sends.
        if (!tokenRegisteredId.equals("") && tokenRegisteredId.equals(firebaseToken)) {
            return;
        }

        String authToken = Distance.getAuthTokenLogin(context);
        String platform = "android";

        if (!TextUtils.isEmpty(firebaseToken)) {
            device_token = firebaseToken;
            try {
                // Repro receives the token before the request is built, so it gets it even if the
                // backend call later fails.
                Repro.setPushRegistrationID(firebaseToken);

                HttpTask httpTask = createFirebaseNotificationTask(context,
                        authToken,
                        platform,
                        device_token,
                        Constant.APP_TYPE,
                        Locale.getDefault().getLanguage());
                MultiTaskExecutor multiTaskExecutor = new MultiTaskExecutor(httpTask) {
                    @Override
                    protected void onPreExecute() {
                        isSendingToken = true;
                    }
                    @Override
                    protected void onPostExecute(Void results) {
                        YgoLog.i(TAG, "callNotificateAPI onPostExecute....");
                        isSendingToken = false;
                    }
                };
                multiTaskExecutor.execute();
            } catch (UnsupportedEncodingException e) {
                isSendingToken = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Pairs the token with the running versionCode so getFirebaseTokenRegisteredId can discard it
     * after an app update.
     */
    private static void storeFirebaseToken(Context context, String firebaseToken) {
        final SharedPreferences prefs = getFcmPreferences(context);
        int appVersion = getAppVersion(context);
        YgoLog.i(TAG, "Saving firebase token on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_FIREBASE_TOKEN_ID, firebaseToken);
        editor.putInt(PROPERTY_APP_VERSION_FIREBASE, appVersion);
        editor.commit();
    }

    /**
     * Looks up this app's own package; the checked exception is rethrown unchecked, so callers see
     * a RuntimeException.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    // Request to device token to API to store in backend
    private static HttpTask createFirebaseNotificationTask(final Context context, String auth_token,
                                                                                  String platform,
                                                                                  final String device_token,
                                                                                  String app_type,
                                                                                  String language) throws UnsupportedEncodingException {
        // Sent as POST form fields; the field names are the backend's parameter names.
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        String url = Constant.URL_NOTIFICATION;
        data.add(new BasicNameValuePair("auth_token", auth_token));
        data.add(new BasicNameValuePair("platform", platform));
        data.add(new BasicNameValuePair("device_token", device_token));
        data.add(new BasicNameValuePair("app_type", app_type));
        data.add(new BasicNameValuePair("lang", language));
        HttpTask myHttpTask = new HttpTaskProducer(url)
                .produceTaskForPost(data);

        myHttpTask.setOnSucessListener(new HttpTask.OnSucessListener() {

            public void onSuccess(HttpResponse httpResponse) {

                try {
                    HashMap<String, String> resultOPJ = DeviceParser.parse(httpResponse);
                    // A null parse result stores nothing, so the next validation resends the same
                    // token.
                    if (resultOPJ == null) {
                        return;
                    }

                    // The server's echoed value is stored, not the token sent; if they differ, the
                    // next comparison fails and the token is sent again.
                    String deviceToken = resultOPJ.get("device_token");
                    storeFirebaseToken(context, deviceToken);

                    YgoLog.i(TAG, "onSuccess content=" + deviceToken);

                } catch (Exception e) {
                    YgoLog.e(TAG, "Error: " + e.getMessage());
                }
            }
        });
        myHttpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
            // Failures are only logged; nothing is stored, so the next validation retries.
            public void onError(final Constant.ErrorServer error) {
                YgoLog.e(TAG, "createNotificationTask onError ");
            }
        });
        return myHttpTask;
    }

    private static SharedPreferences getFcmPreferences(Context context) {
        return context.getSharedPreferences("GolfFirebaseInstanceIdService", Context.MODE_PRIVATE);
    }

    /* Get firebase token if corresponding application version is the same one. Otherwise return empty. */
    private static String getFirebaseTokenRegisteredId(Context context) {
        final SharedPreferences prefs = getFcmPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_FIREBASE_TOKEN_ID, "");
        if (registrationId == null || registrationId.equals("")) {
            YgoLog.i(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION_FIREBASE, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            YgoLog.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }
}
