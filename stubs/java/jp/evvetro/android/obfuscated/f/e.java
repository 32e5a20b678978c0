// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the SDK's service controller.
// Starting the service only records it locally and reports success on the main thread; detections,
// notifications and wifi features do nothing (no server is contacted).
package jp.evvetro.android.obfuscated.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import jp.evvetro.android.PPNotificationListener;
import jp.evvetro.android.PPSDKClickUserAppNotificationListener;
import jp.evvetro.android.PPSDKManagerListener;
import jp.evvetro.android.PPTagInf;
import jp.evvetro.android.obfuscated.Q.h;

public final class e {

    private static final e INSTANCE = new e();

    private e() {
    }

    public static e a() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context c) { return c.getSharedPreferences("jp.evvetro.android.sdk", Context.MODE_PRIVATE); }

    /** Starts the service for an app id. */
    public void a(Context context, String appId, final PPSDKManagerListener listener) {
        h.a(context, true);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccessServiceStart);
        }
    }

    /** Stops the service and every detection. */
    public void a(Context context) {
        h.a(context, false);
        h.c(context, false);
        h.e(context, false);
        h.f(context, false);
    }

    /** Wifi notification call (deprecated in the SDK): nothing to do. */
    public void b(Context context, String str, PPSDKManagerListener listener) {
    }

    public void c(Context context) {
        h.c(context, true);
    }

    public void e(Context context) {
        h.c(context, false);
    }

    /** Starts wifi detection: nothing to detect. */
    public void g(Context context) {
    }

    /** Stops wifi detection. */
    public void h(Context context) {
    }

    /** Starts geofence monitoring: no areas are registered. */
    public void j(Context context) {
    }

    /** Stops geofence monitoring. */
    public void k(Context context) {
    }

    /** A click on a user-app notification: nothing to report. */
    public void a(Context context, String notificationId, PPSDKClickUserAppNotificationListener listener) {
    }

    /** A tag notification request: no server to ask, so no notification comes back. */
    public void a(Context context, PPTagInf tag, PPNotificationListener listener) {
    }

    /** This installation's id, made once and kept. */
    public static String i(Context context) {
        SharedPreferences p = prefs(context);
        String id = p.getString("ppuuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            p.edit().putString("ppuuid", id).apply();
        }
        return id;
    }
}
