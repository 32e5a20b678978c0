// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: whether the SDK's use has ended (it has not).
package jp.evvetro.android.tasks;

import android.content.Context;

public final class b {

    private b() {
    }

    public static b a(Context context) {
        return new b();
    }

    public boolean b() {
        return false;
    }
}
