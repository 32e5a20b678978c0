// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the SDK's notification state (none is ever presented).
package jp.co.valvilio.reward.rewardsdk.a;

import android.app.Activity;

import jp.co.valvilio.reward.rewardsdk.api.status.Status;

public final class a {

    private static final a INSTANCE = new a();

    private Status status;

    private a() {
    }

    public static a k() {
        return INSTANCE;
    }

    /** Whether a notification is on screen. */
    public boolean l() {
        return false;
    }

    /** Tells the user the feature is unsupported on this OS (nothing to show). */
    public void t() {
    }

    public void a(Activity activity) {
    }

    public void d(Activity activity) {
    }

    /** Records a status. */
    public void a(Status status) {
        this.status = status;
    }
}
