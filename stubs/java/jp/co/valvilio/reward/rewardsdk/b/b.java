// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the app code (none is configured for the stand-in).
package jp.co.valvilio.reward.rewardsdk.b;

import android.content.Context;
import android.text.TextUtils;

public final class b {

    private static final b INSTANCE = new b();

    private b() {
    }

    public static b b(Context context) {
        return INSTANCE;
    }

    /** Whether an app code is valid. */
    public static boolean b(String appCode) {
        return !TextUtils.isEmpty(appCode);
    }

    public String a() {
        return null;
    }

    /** Syncs the app code: nothing to fetch. */
    public void c(Context context) {
    }
}
