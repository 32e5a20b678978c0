// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the logger's default settings.
package jp.evvetro.android.obfuscated.Q;

import android.content.Context;

public final class b {

    private b() {
    }

    /** The default of a data source: off. */
    public static boolean a(Context context, String key) {
        return false;
    }

    /** The default of an interval setting: the given default. */
    public static long a(Context context, String key, long defaultValue) {
        return defaultValue;
    }

    /** The default of the area-update setting: off. */
    public static boolean t(Context context) {
        return false;
    }
}
