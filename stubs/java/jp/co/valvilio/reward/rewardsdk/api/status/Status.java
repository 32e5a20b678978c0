// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the SDK's connection status.
package jp.co.valvilio.reward.rewardsdk.api.status;

public enum Status {
    OFFLINE,
    APPCODEINVALID
}
