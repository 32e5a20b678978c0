// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the signed-in user (none: the stand-in signs nobody in).
package jp.co.valvilio.reward.rewardsdk.api.data;

public class RakutenRewardUser {
}
