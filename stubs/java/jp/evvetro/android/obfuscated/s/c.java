// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the logger's location updates (none are requested by the stand-in).
package jp.evvetro.android.obfuscated.s;

import android.content.Context;

public final class c {

    private c() {
    }

    public static c a(Context context) {
        return new c();
    }

    /** Stops the location updates. */
    public void b() {
    }
}
