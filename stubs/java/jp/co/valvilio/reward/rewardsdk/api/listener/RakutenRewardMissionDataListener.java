// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: called when mission data was synced.
package jp.co.valvilio.reward.rewardsdk.api.listener;

public interface RakutenRewardMissionDataListener {

    void updateMissionData();
}
