// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the ad portal screen. There is no
// portal to load, so it finishes at once with RESULT_CANCELED.
package jp.co.valvilio.reward.rewardsdk.api.activity;

import android.app.Activity;
import android.os.Bundle;

public class RakutenRewardAdPortalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
