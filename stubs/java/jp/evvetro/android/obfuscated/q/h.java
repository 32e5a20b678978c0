// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the error log (written to logcat only).
package jp.evvetro.android.obfuscated.q;

import android.content.Context;
import android.util.Log;

public final class h {

    private h() {
    }

    public static void a(Context context, String error) {
        Log.e("PPSDK", error);
    }
}
