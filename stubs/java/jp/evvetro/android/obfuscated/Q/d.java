// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the device token the SDK registered (none: the stand-in registers nothing).
package jp.evvetro.android.obfuscated.Q;

import android.content.Context;

public final class d {

    private d() {
    }

    public static String b(Context context) {
        return null;
    }
}
