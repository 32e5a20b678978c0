// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the logger's settings store,
// one SharedPreferences file per type (sys, cfg, userdata) of string values.
package jp.evvetro.android.obfuscated.t;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class b {

    private static final String SYS = "sys";

    private b() {
    }

    private static SharedPreferences prefs(Context context, String type) {
        return context.getSharedPreferences("jp.evvetro.android.logger." + type, Context.MODE_PRIVATE);
    }

    /** All values of a type. */
    public static HashMap<String, String> a(Context context, String type) {
        HashMap<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> e : prefs(context, type).getAll().entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return values;
    }

    public static void a(Context context, String type, String key, String value) {
        prefs(context, type).edit().putString(key, value).apply();
    }

    /** Resets one sys value to its default; true when done. */
    public static boolean b(Context context, String sysKey) {
        return prefs(context, SYS).edit().remove(sysKey).commit();
    }
}
