// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the logger's periodic task (nothing to log or send in the stand-in).
package jp.evvetro.android.obfuscated.w;

import android.content.Context;

public final class f {

    private f() {
    }

    /** Runs the periodic task. */
    public static void a(Context context, boolean network) {
    }

    /** Cancels the scheduled jobs. */
    public static void c(Context context) {
    }
}
