// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: whether the OS is too old for the SDK (Android 4).
package jp.co.valvilio.reward.rewardsdk.f;

import android.os.Build;

public final class k {

    private k() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
