// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: turns an exception into the text the error log keeps.
package jp.evvetro.android.obfuscated.o;

import android.util.Log;

public final class b {

    private b() {
    }

    public static String a(Exception e) {
        return Log.getStackTraceString(e);
    }
}
