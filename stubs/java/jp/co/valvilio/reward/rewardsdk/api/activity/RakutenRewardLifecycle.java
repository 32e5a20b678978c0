// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the host activity's lifecycle calls (nothing to show or track in the stand-in).
package jp.co.valvilio.reward.rewardsdk.api.activity;

import android.app.Activity;

public final class RakutenRewardLifecycle {

    private RakutenRewardLifecycle() {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy() {
    }
}
