/*
 * A static entry point for the SDK. Each public method forwards to one or two helper calls inside
 * a try/catch that reads the exception message and discards it, so callers never see a failure:
 * query methods return false or null instead. The Activity overload of serviceStartWithAppId
 * checks runtime permissions first. If any are missing it requests them and returns without
 * starting, so the app has to call it again once they are granted. The geofence and Wi-Fi start
 * and stop methods write a flag through h before calling the matching method on e.a().
 * Push-message callbacks go through tasks.k.a(context).
 */
package jp.evvetro.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import jp.evvetro.android.obfuscated.P.b;
import jp.evvetro.android.obfuscated.P.o;
import jp.evvetro.android.obfuscated.Q.d;
import jp.evvetro.android.obfuscated.Q.h;
import jp.evvetro.android.obfuscated.Q.k;
import jp.evvetro.android.obfuscated.f.e;

public final class PPSDKManager {
    public static final int PERMISSION_LOCATION_REQUEST_CODE = 62301;
    /**
     * serviceStartWithAppId sends its combined permission request with this code, even when only
     * location is missing. Code that matches permission results should compare against 62302.
     */
    public static final int PERMISSION_STORAGE_REQUEST_CODE = 62302;

    @Deprecated
    public static void callNotificationForWifi(Context context, String str, PPSDKManagerListener listener) {
        // The message is read and dropped. A failure here leaves no trace for the caller, and the
        // same pattern recurs in every method below.
        try {
            e.a().b(context, str, listener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static boolean isGeoAreaStarted(Context context) {
        try {
            return h.e(context);
        } catch (Exception e) {
            e.getMessage();
            // False is returned both when h.e reports false and when the check throws, so a caller
            // cannot tell the two apart.
            return false;
        }
    }

    public static boolean isServiceStarted(Context context) {
        try {
            return h.a(context);
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    @Deprecated
    public static boolean isWifiStarted(Context context) {
        try {
            return h.g(context);
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    public static void onDeletedMessages() {
    }

    public static void onMessageSent(String messageId) {
    }

    /**
     * Unlike the Context overload, this one may ask for permissions. It always passes the
     * application context, not the Activity, to instance.a.
     */
    public static void serviceStartWithAppId(Activity activity, String appId, PPSDKManagerListener listener) {
        try {
            // The return value is discarded. The call runs before any permission check, so it
            // happens even when the method later returns early.
            jp.evvetro.android.tasks.k.a(activity.getApplicationContext());
            e instance = e.a();
            Context applicationContext = activity.getApplicationContext();
            // The permission step is skipped when h.a(applicationContext) is true, and on API
            // levels below 23, where permissions are granted at install time.
            if (!h.a(applicationContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    ArrayList<String> permissions = new ArrayList<>();
                    // Storage is requested only when b.j(...) is false and the permission is not
                    // granted.
                    if (!b.j(applicationContext) && ContextCompat.checkSelfPermission(applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    if (ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                        permissions.add("android.permission.ACCESS_FINE_LOCATION");
                    }
                    // Example: storage is granted and location is denied. The array then holds
                    // only ACCESS_FINE_LOCATION, the request is sent with code 62302, and
                    // instance.a is not reached on this call.
                    if (permissions.size() > 0) {
                        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), PERMISSION_STORAGE_REQUEST_CODE);
                        return;
                    }
                } catch (Exception e) {
                    // A failure inside the permission step falls through to instance.a, so the
                    // service starts without the request being made.
                    e.getLocalizedMessage();
                }
            }
            instance.a(applicationContext, appId, listener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void serviceStop(Context context) {
        try {
            e.a().a(context);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void startBeaconDetection(Context context) {
        try {
            e.a().c(context);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * A null context, or h.n(context) returning false, makes this a no-op. Otherwise the flag is
     * set with h.e(context, true). Element 0 of the array from o.d(context) then picks between
     * h.h(context, true) and instance.j(context).
     */
    public static void startGeofenceMonitoring(Context context) {
        try {
            e instance = e.a();
            if (context != null) {
                if (h.n(context)) {
                    h.e(context, true);
                    if (!o.d(context)[0]) {
                        h.h(context, true);
                    } else {
                        instance.j(context);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Deprecated
    public static void startWifiDetection(Context context) {
        try {
            // On API 26 and above this method does nothing at all, including the flag write.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                e instance = e.a();
                if (context != null) {
                    if (h.n(context)) {
                        h.f(context, true);
                        // This uses element 2 of the o.d(context) array, while geofence monitoring
                        // uses element 0.
                        if (!o.d(context)[2]) {
                            h.i(context, true);
                        } else {
                            instance.g(context);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void stopBeaconDetection(Context context) {
        try {
            e.a().e(context);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Unlike the start method, there is no h.n check here. The flag is cleared before instance.k
     * runs, so it is false even if k throws.
     */
    public static void stopGeofenceMonitoring(Context context) {
        try {
            e instance = e.a();
            if (context != null) {
                h.e(context, false);
                instance.k(context);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Deprecated
    public static void stopWifiDetection(Context context) {
        try {
            // This has the same API-26 gate as startWifiDetection, so on newer devices the flag is
            // left as it was.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                e instance = e.a();
                if (context != null) {
                    h.f(context, false);
                    instance.h(context);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void didClickUserAppNotification(Context context, String notificationId, PPSDKClickUserAppNotificationListener listener) {
        try {
            e.a().a(context, notificationId, listener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns null on failure, so callers must handle null as well as whatever d.b returns.
     */
    public static String getDeviceToken(Context context) {
        try {
            return d.b(context);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static String getPPUUID(Context context) {
        try {
            // The result of e.a() is discarded, and i is then called on e statically.
            e.a();
            return e.i(context);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static boolean isActiveNotification(Context context) {
        try {
            return k.u(context);
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    public static boolean isBeaconStarted(Context context) {
        try {
            return h.c(context);
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    public static void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        try {
            // tasks.k.a(context) supplies the object that receives the message. Any exception from
            // either call is swallowed.
            jp.evvetro.android.tasks.k.a(context).a(remoteMessage);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void onSendError(String messageId, Exception exception) {
    }

    public static void onTokenRefresh(Context context) {
        try {
            jp.evvetro.android.tasks.k.a(context).b();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void sendTagNotification(Context context, PPTagInf tag, PPNotificationListener listener) {
        try {
            e.a().a(context, tag, listener);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * There is no permission check here. The context given, not its application context, goes to
     * e.a().a.
     */
    public static void serviceStartWithAppId(Context context, String appId, PPSDKManagerListener listener) {
        try {
            jp.evvetro.android.tasks.k.a(context.getApplicationContext());
            e.a().a(context, appId, listener);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
