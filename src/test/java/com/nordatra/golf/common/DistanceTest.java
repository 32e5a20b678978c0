/*
 * Exercises static helpers of Distance against the application's default shared preferences. It
 * covers yard and meter conversion, login detection from a stored auth token, the member type
 * derived from a saved purchase list, and the default club bag.
 */
package com.nordatra.golf.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.nordatra.golf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistanceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void yardsAndMetersConvertAtPointNineOneFourFourRounded() {
        // Conversion rounds to nearest rather than truncating: 100 × 0.9144 = 91.44 gives 91, and
        // 400 × 0.9144 = 365.76 gives 366. The other way, 100 / 0.9144 = 109.36 gives 109, 400 /
        // 0.9144 = 437.45 gives 437, and 0.5 / 0.9144 = 0.55 gives 1.
        assertEquals(91, Distance.convertYardToMeter(100));
        assertEquals(366, Distance.convertYardToMeter(400));
        assertEquals(0, Distance.convertYardToMeter(0));
        assertEquals(Integer.valueOf(109), Distance.convertMeterToYard(100));
        assertEquals(Integer.valueOf(437), Distance.convertMeterToYard(400.0));
        assertEquals(Integer.valueOf(1), Distance.convertMeterToYard(0.5));
    }

    @Test
    public void aStoredTokenIsASessionWhetherAGuestsOrAnAccounts() {
        // With no token stored there is no session. Writing only the token under the resource key
        // is enough to count as logged in, and setting the guest flag on top keeps it true.
        assertFalse(Distance.checkLoginYourgolfAccount(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.yourgolf_account_auth_token_key), "tok-1").commit();
        assertEquals("tok-1", Distance.getAuthTokenLogin(context));
        assertTrue(Distance.checkLoginYourgolfAccount(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_user_guest", true).commit();
        assertTrue(Distance.checkLoginYourgolfAccount(context));
    }

    @Test
    public void theMemberTypeIsTheHighestPurchaseHeld() {
        // From the comma-separated codes, the highest one, GN005, is stored, and the overload maps
        // it to TV_ANNUAL when both dates are null. With only PS001 saved, a future first date and
        // a past second date give SCORE_CAMPAIGN, and an empty first date gives FREE.
        Distance.savePurchaseStatus(context, "GN002,GN005,GN003");
        assertEquals("GN005", Distance.getMemberType(context));
        assertEquals(Distance.MEMBER_STATUS.TV_ANNUAL, Distance.getMemberType(context, null, null));
        Distance.savePurchaseStatus(context, "PS001");
        assertEquals(Distance.MEMBER_STATUS.SCORE_CAMPAIGN,
                Distance.getMemberType(context, "2999-01-01T00:00:00+00:00", "2000-01-01T00:00:00+00:00"));
        assertEquals(Distance.MEMBER_STATUS.FREE, Distance.getMemberType(context, "", null));
    }

    @Test
    public void theDefaultBagHoldsFourteenClubsAtMost() {
        // The bag is checked only as a range: at least one club selected and no more than 14.
        Distance.setDefaultClub(context);
        int selected = Distance.countClubSelected(context);
        assertTrue(selected > 0 && selected <= 14);
    }
}
