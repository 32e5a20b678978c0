/*
 * Checks that the RakutenReward singleton refuses to open the ad portal from a plain Robolectric
 * activity, through either overload. Both calls return false, and no activity is started for a
 * result, so nothing was launched.
 */
package jp.co.valvilio.reward.rewardsdk.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward ad portal opens only for an app with a reward app code; none is configured here. */
@RunWith(RobolectricTestRunner.class)
public class RakutenRewardTest {
    @Test
    public void withoutAnAppCodeThePortalStaysClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(RakutenReward.getInstance().openAdPortal(activity));
        // The overload with an extra int argument (7 here) must also return false.
        assertFalse(RakutenReward.getInstance().openAdPortal(activity, 7));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
