// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: sign-in (the stand-in signs nobody in and calls no listener).
package jp.co.valvilio.reward.rewardsdk.b;

import android.content.Context;

import jp.co.valvilio.reward.rewardsdk.api.listener.RakutenRewardSigninListener;

public final class c {

    private static final c INSTANCE = new c();

    private RakutenRewardSigninListener listener;

    private c() {
    }

    public static c a(Context context) {
        return INSTANCE;
    }

    /** Cancels a sign-in. */
    public void a() {
    }

    public void a(RakutenRewardSigninListener listener) {
        this.listener = listener;
    }

    public void a(String username, String password) {
    }
}
