// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the SDK's configuration values (none are set).
package jp.co.valvilio.reward.rewardsdk.c.a;

public final class b {

    private static final b INSTANCE = new b();

    private b() {
    }

    public static b c() {
        return INSTANCE;
    }

    public String a(String key) {
        return null;
    }
}
