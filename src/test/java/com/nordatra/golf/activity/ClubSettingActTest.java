/*
 * Checks that a tap on the btn1w button of ClubSettingAct turns the club_dr preference off and a
 * second tap turns it back on. Distance.setDefaultClub runs first, so the preference starts out
 * true.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.common.Distance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The older club screen: a club switched off and on again is kept in the club preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class ClubSettingActTest {
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void tappingAClubSwitchesItInThePreferences() {
        Distance.setDefaultClub(RuntimeEnvironment.getApplication());
        ClubSettingAct screen = Robolectric.buildActivity(ClubSettingAct.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        // The fallback is the opposite of the expected value, so a missing key fails the check
        // instead of passing by default.
        assertTrue(prefs.getBoolean("club_dr", false));

        screen.findViewById(R.id.btn1w).performClick();
        // Here the fallback is true, again the opposite of the expected value.
        assertFalse(prefs.getBoolean("club_dr", true));
        screen.findViewById(R.id.btn1w).performClick();
        assertTrue(prefs.getBoolean("club_dr", false));
    }
}
