// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: whether the SDK's UI is enabled, kept in SharedPreferences.
package jp.co.valvilio.reward.rewardsdk.api.config;

import android.content.Context;

public class RewardConfiguration {

    private static final RewardConfiguration INSTANCE = new RewardConfiguration();

    private boolean uiEnabled = true;

    private RewardConfiguration() {
    }

    public static RewardConfiguration getInstance() {
        return INSTANCE;
    }

    public boolean isUiEnabled() {
        return uiEnabled;
    }

    public void setUiEnabled(Context context, boolean enabled) {
        uiEnabled = enabled;
        context.getSharedPreferences("jp.co.valvilio.reward.rewardsdk", Context.MODE_PRIVATE)
                .edit().putBoolean("ui_enabled", enabled).apply();
    }

    public void syncUiEnabled(boolean enabled) {
        uiEnabled = enabled;
    }
}
