// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the SDK's actions (logged locally, nothing is sent).
package jp.co.valvilio.reward.rewardsdk.b;

import android.util.Log;

import jp.co.valvilio.reward.rewardsdk.g.e.b;

public final class a {

    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    /** Logs an action. */
    public void a(String action, int count) {
        Log.d("RakutenReward", "action " + action);
    }

    /** Opens the portal: there is none. */
    public void b() {
    }

    /** Opens sign-in: there is none. */
    public void c() {
    }

    /** Syncs mission data: there is none to fetch, so the callback is not called. */
    public void a(b callback) {
    }

    /** Syncs user data: there is none to fetch. */
    public void a(boolean force, Object listener, Object data) {
    }
}
