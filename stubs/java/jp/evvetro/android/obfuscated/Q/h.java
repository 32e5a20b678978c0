// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the SDK's state flags
// (service, geo area, beacon, wifi), kept in SharedPreferences.
package jp.evvetro.android.obfuscated.Q;

import android.content.Context;
import android.content.SharedPreferences;

public final class h {

    private h() {
    }

    private static SharedPreferences prefs(Context c) { return c.getSharedPreferences("jp.evvetro.android.sdk", Context.MODE_PRIVATE); }

    private static boolean get(Context c, String key) {
        return prefs(c).getBoolean(key, false);
    }

    private static void set(Context c, String key, boolean value) {
        prefs(c).edit().putBoolean(key, value).apply();
    }

    /** Whether the service is started. */
    public static boolean a(Context context) {
        return get(context, "service_started");
    }

    public static void a(Context context, boolean started) {
        set(context, "service_started", started);
    }

    /** Whether beacon detection is on. */
    public static boolean c(Context context) {
        return get(context, "beacon_started");
    }

    public static void c(Context context, boolean on) {
        set(context, "beacon_started", on);
    }

    /** Whether geo area monitoring is on. */
    public static boolean e(Context context) {
        return get(context, "geoarea_started");
    }

    public static void e(Context context, boolean on) {
        set(context, "geoarea_started", on);
    }

    /** Sets whether wifi detection is on. */
    public static void f(Context context, boolean on) {
        set(context, "wifi_started", on);
    }

    /** Whether wifi detection is on. */
    public static boolean g(Context context) {
        return get(context, "wifi_started");
    }

    /** Marks geo area monitoring as waiting for the location permission. */
    public static void h(Context context, boolean waiting) {
        set(context, "geoarea_waiting_permission", waiting);
    }

    /** Marks wifi detection as waiting for its permission. */
    public static void i(Context context, boolean waiting) {
        set(context, "wifi_waiting_permission", waiting);
    }

    /** Whether the SDK may run its detections (the service is started). */
    public static boolean n(Context context) {
        return a(context);
    }
}
