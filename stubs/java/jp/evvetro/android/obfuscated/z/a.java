// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: checks a data-source key against a
// rule: any of the logger's known keys (constants.a.a) passes.
package jp.evvetro.android.obfuscated.z;

import android.content.Context;

import java.util.Arrays;

public final class a {

    public static boolean a(Context context, jp.evvetro.android.obfuscated.A.b rule, String key) {
        return known(key);
    }

    public static boolean a(Context context, jp.evvetro.android.obfuscated.A.c rule, String key) {
        return known(key);
    }

    private static boolean known(String key) {
        return key != null && Arrays.asList(jp.evvetro.android.constants.a.a).contains(key);
    }
}
