// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: sign-out (nobody is signed in).
package jp.co.valvilio.reward.rewardsdk.b;

import android.content.Context;

import jp.co.valvilio.reward.rewardsdk.api.listener.RakutenRewardSignoutListener;

public final class d {

    private static final d INSTANCE = new d();

    private RakutenRewardSignoutListener listener;

    private d() {
    }

    public static d c() {
        return INSTANCE;
    }

    /** Cancels a sign-out. */
    public void a() {
    }

    public void a(RakutenRewardSignoutListener listener) {
        this.listener = listener;
    }

    public void a(Context context) {
    }
}
