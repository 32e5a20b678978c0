/*
 * Entry point of the SDK. track, the two event overloads and deleteDevice each set up
 * AdStoreDeviceManager and SimpleHttpClient on the caller's thread, then start a new thread that
 * gets a URL from AsatUrlCreator and either sends it with SimpleHttpClient.get or opens it as a
 * browser intent. track reads the JSON reply, stores any deviceId through MetaDataProxy and, when
 * browserStatus is "active", calls Virgin.openBrowserVirgin. The static opened flag is shared
 * between track and its worker thread and gates that browser launch. The OnUiThread variants only
 * hop to the Activity's UI thread before calling the plain methods.
 */
package jp.priritor.asat.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import jp.priritor.asat.utils.AdStoreDeviceManager;
import jp.priritor.asat.utils.MetaDataProxy;
import jp.priritor.asat.utils.SimpleHttpClient;
import jp.priritor.asat.utils.__Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ASATのメインクラス.
 */
public final class AsatConnector {

    // -- Log tag.
    private static final String TAG = "ASAT";
    public static boolean sLogEnabled;

    // -- Environment.
    public static final String ASAT_ENVIRONMENT_PRODUCTION = "production";
    /**
     * deleteDevice runs only while the manager reports the sandbox environment.
     */
    public static final String ASAT_ENVIRONMENT_SANDBOX = "sandbox";

    // -- Private.
    private static boolean opened = false;

    // 自動生成されたデフォルトコンストラクタに対しpackage-public属性が設定されるため、手動でprivateを定義
    private AsatConnector() {};

    /** デバッグモードフラグ. */
    private static boolean ___sdebug = false;

    /**
     * ASATサーバーに対し、 Webブラウザからの起動であるか否かを問い合わせる。結果がONであればWebブラウザを起動する。
     */
    public static void track(final Context applicationContext) {

        // -- Initial AdStoreDeviceManager for asat.
        AdStoreDeviceManager.getInstance(applicationContext);

        // flagのリセット
        if (opened) {
            // Cleared at the start of every track call, so each new call may open the browser
            // again even if an earlier one already did.
            opened = false;
        }

        // HttpClientの初期化
        SimpleHttpClient.init(applicationContext);
        // The method returns at once; its only effects come later from this thread: a stored
        // deviceId or a browser launch.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // AsatUrlCreator.track returns null when neither a uuid nor an advertisingId entry
                // could be gathered.
                final String url = AsatUrlCreator.track(applicationContext);
                final JSONObject json = SimpleHttpClient.get(applicationContext, url);
                // A missing reply ends the run without any log or stored state.
                if (json == null) {
                    return;
                }

                __Log.d(json.toString());
                // JSONを解析してVirginをOpenするかを検討する。
                try {

                    // JSONにerrorCodeがなければ、正常
                    if (!TextUtils.isEmpty(json.optString("errorCode"))) {
                        // Reached only for a non-empty errorCode, because optString yields "" for
                        // an absent key; the return skips deviceId and browserStatus handling.
                        __Log.e("ERROR_CODE: " + json.getString("errorCode"));
                        return;
                    }

                    // isNull is true both for an absent key and for JSON null, so asat_device_id
                    // is written only when the server sent a value.
                    if (!json.isNull("deviceId")) {
                        MetaDataProxy.getInstance(applicationContext).putString(applicationContext,
                                "asat_device_id", json.getString("deviceId"));
                    }

                    if (!json.isNull("browserStatus")) {
                        if ("active".equals(json.getString("browserStatus"))) {
                            // The browser opens only while opened is false, and the flag then
                            // stays true until the next track call clears it.
                            if (!opened) {
                                opened = true;
                                Virgin.openBrowserVirgin(applicationContext);
                            }
                        }
                    }
                } catch (JSONException e) {
                    __Log.e("JSONの形が変です。 : ", e);
                }
            }
        }).start();
    }

    /**
     * Sends a delete device request to ASAT server.
     * You can use this method environment. of asat is sandbox ONLY.
     * 
     * @param applicationContext the application context
     */
    public static void deleteDevice(final Context applicationContext) {
        // -- Just test ONLY.
        if (!isSandbox(applicationContext)) {
            // Thrown on the caller's thread before any worker starts, so a call outside sandbox
            // fails immediately.
            throw new IllegalStateException("This method is sandbox only.");
        }

        // -- Initial AdStoreDeviceManager for asat.
        AdStoreDeviceManager.getInstance(applicationContext);

        // HttpClientの初期化
        SimpleHttpClient.init(applicationContext);

        // The delete URL is not fetched with SimpleHttpClient; it is opened as a VIEW intent.
        // Passing "" as the scheme makes AsatUrlCreator.delete leave urlScheme out of the query.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // -- Construct URL.
                String url = AsatUrlCreator.delete(applicationContext, "");

                // -- Build intent.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                // application Context rather than an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(intent);
            }
        }).start();
    }

    /**
     * Count-only event. Bad input is logged and dropped, never thrown. Example: event(ctx,
     * "login", 3) sends eventKey=login and eventCount=3.
     */
    public static void event(Context context, String eventKey, int numberOfTimes) {
        if (TextUtils.isEmpty(eventKey)) {
            Log.e(TAG, "Event not send, because eventKey was null.");
            return;
        }

        if (numberOfTimes <= 0) {
            Log.e(TAG, "Event not send, because numberOfTimes less than (equals) 0.");
            return;
        }
        // The 0d price never reaches the query, because a null currency makes AsatUrlCreator.event
        // skip both currency and price.
        _event(context, eventKey, null, 0d, numberOfTimes);
    }

    /**
     * Same checks as the count-only overload, plus a required currency. Example: event(ctx,
     * "purchase", "JPY", 500, 2) sends eventCurrency=JPY, eventPrice=500.0 and eventCount=2. The
     * price itself is not range-checked.
     */
    public static void event(Context context, String eventKey, String currencyCode,
            double eventPrice, int numberOfTimes) {
        if (TextUtils.isEmpty(eventKey)) {
            Log.e(TAG, "Event not send, because eventKey was null.");
            return;
        }

        if (numberOfTimes <= 0) {
            Log.e(TAG, "Event not send, because numberOfTimes less than (equals) 0.");
            return;
        }

        if (TextUtils.isEmpty(currencyCode)) {
            Log.e(TAG,
                    "You MUST set CURRENCY CODE, if you call event(context,eventKey, currencyCode, eventPrice, numberOfTimes)");
            return;
        }
        _event(context, eventKey, currencyCode, eventPrice, numberOfTimes);
    }

    /**
     * Runs only after one of the event overloads has validated its arguments. The reply is only
     * logged; nothing from it is stored.
     */
    private static void _event(final Context applicationContext, final String eventKey,
            final String currencyCode, final double eventPrice, final int numberOfTimes) {
        // -- Initial AdStoreDeviceManager for asat.
        AdStoreDeviceManager.getInstance(applicationContext);

        // HttpClientの初期化
        SimpleHttpClient.init(applicationContext);
        new Thread(new Runnable() {

            @Override
            public void run() {
                final String url = AsatUrlCreator.event(applicationContext, eventKey, currencyCode,
                        eventPrice,
                        numberOfTimes);
                final JSONObject json = SimpleHttpClient.get(applicationContext, url);
                if (json == null) {
                    return;
                }

                __Log.d(json.toString());
                try {
                    // JSONにerrorCodeがあればエラー
                    if (!TextUtils.isEmpty(json.getString("errorCode"))) {
                        __Log.e("ERROR_CODE: " + json.getString("errorCode"));
                    }

                } catch (JSONException e) {
                    __Log.e("JSONの形が変です。 : ", e);
                }
            }
        }).start();
    }

    /**
     * trackOnUiThread
     *
     * @param activity the activity
     */
    public static void trackOnUiThread(final Activity activity) {
        // runOnUiThread runs the task at once when already on the UI thread, otherwise posts it;
        // the HTTP call still happens on track's own worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                track(activity.getApplicationContext());
            }
        });
    }

    public static void eventOnUiThread(final Activity activity, final String eventKey,
            final String currencyCode, final double eventPrice, final int numberOfTimes) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                event(activity.getApplicationContext(), eventKey, currencyCode, eventPrice,
                        numberOfTimes);
            }
        });
    }

    public static void eventOnUiThread(final Activity activity, final String eventKey,
            final int numberOfTimes) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                event(activity.getApplicationContext(), eventKey, numberOfTimes);
            }
        });
    }

    /**
     * deleteDeviceOnUiThread
     *
     * @param activity the activity
     */
    public static void deleteDeviceOnUiThread(final Activity activity) {
        // deleteDevice's IllegalStateException is thrown inside this Runnable, so it reaches the
        // caller only when the caller is already on the UI thread and runOnUiThread runs the task
        // at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deleteDevice(activity.getApplicationContext());
            }
        });
    }

    /**
     * ASAT上で、デバイスを一意に特定するID
     * 
     * @param context
     * @return ASAT用のUUID
     */
    public static String getUserId(Context context) {
        // Reads the same UUID that AsatUrlCreator sends as the uuid query parameter.
        Context applicationContext = context.getApplicationContext();
        return AdStoreDeviceManager.getInstance(applicationContext).getUuid(applicationContext);
    }

    /**
     * LogCatにHTTP通信のURL、JSONを出力するか否かを設定する。
     * 
     * @param logEnable LogCatに出力する場合はtrue、出力しない場合はfalse
     */
    public static void setLogEnabled(boolean logEnable) {
        AsatConnector.sLogEnabled = logEnable;
    }

    /**
     * Sets the environment of ASAT server.
     *
     * @param context the context
     * @param environment {@link AsatConnector#ASAT_ENVIRONMENT_SANDBOX} or
     *            {@link AsatConnector#ASAT_ENVIRONMENT_PRODUCTION}
     */
    public static void setEnvironment(Context context, String environment) {
        // The string is passed on unchecked, so values other than the two constants are left to
        // AdStoreDeviceManager.
        AdStoreDeviceManager.getInstance(context.getApplicationContext()).setEnvironment(
                environment);
    }

    /**
     * Gets environment of current.
     *
     * @param context the context
     * @return environment {@link AsatConnector#ASAT_ENVIRONMENT_SANDBOX} or
     *         {@link AsatConnector#ASAT_ENVIRONMENT_PRODUCTION}.
     */
    public static String getEnvironment(Context context) {
        return AdStoreDeviceManager.getInstance(context.getApplicationContext()).getEnvironment(
                context);
    }

    /**
     * Whether the asat environment is sandbox or not.
     *
     * @param context the context
     * @return {@code true} if asat environment is sandbox. otherwise {@code false}.
     */
    private static boolean isSandbox(Context context) {
        // Gates deleteDevice; AsatUrlCreator asks the same manager when deciding whether to add
        // sandbox=1.
        return AdStoreDeviceManager.getInstance(context.getApplicationContext()).isSandbox(context);
    }
}
