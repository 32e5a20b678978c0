// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: whether the SDK can do without the external-storage permission (it can: it stores nothing there).
package jp.evvetro.android.obfuscated.P;

import android.content.Context;

public final class b {

    private b() {
    }

    public static boolean j(Context context) {
        return true;
    }
}
