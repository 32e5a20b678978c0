// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: a client callback.
package jp.co.valvilio.reward.rewardsdk.g.e;

public abstract class b {

    public abstract void rpgclientcallback();
}
