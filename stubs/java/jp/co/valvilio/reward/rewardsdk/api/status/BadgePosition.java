// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: where the reward button shows its badge.
package jp.co.valvilio.reward.rewardsdk.api.status;

public enum BadgePosition {
    POSITION_BOTTOM_RIGHT
}
