// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: a listener type the SDK's API names (the stand-in never calls it).
package jp.co.valvilio.reward.rewardsdk.api.listener;

public interface RakutenRewardListener {
}
