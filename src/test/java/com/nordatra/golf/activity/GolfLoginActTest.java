/*
 * Exercises the login screen opened with the fromSetting extra against the test server. The open
 * helper builds and sets up the activity, and login fills the email and password fields and taps
 * the login button. A good account must finish the screen, store the username and a non-empty auth
 * token in default preferences, and start the top screen. A wrong password must show the general
 * error toast and leave the screen open.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import static com.nordatra.golf.TestSession.waitFor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in from the settings screen's login row with an account the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class GolfLoginActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private GolfLoginAct open() {
        Intent intent = new Intent().putExtra("fromSetting", true);
        ActivityController<GolfLoginAct> c = Robolectric.buildActivity(GolfLoginAct.class, intent);
        return c.setup().get();
    }

    private void login(GolfLoginAct act, String email, String password) {
        ((EditText) act.findViewById(R.id.txtEmail)).setText(email);
        ((EditText) act.findViewById(R.id.txtPassword)).setText(password);
        act.findViewById(R.id.btnLogin).performClick();
    }


    @Test
    public void loginWithServerAccountOpensTopWithToken() throws Exception {
        GolfLoginAct act = open();
        login(act, "taro@example.com", "golf1234");

        // Login completes asynchronously, so the test polls until the screen finishes before
        // reading preferences or the started intent.
        waitFor(act::isFinishing);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        assertEquals("taro@example.com", prefs.getString(act.getString(R.string.yourgolf_account_username_key), ""));
        // The token comes from the server, so only its presence is checked, not its value.
        assertFalse(prefs.getString(act.getString(R.string.yourgolf_account_auth_token_key), "").isEmpty());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(GolfTop.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        GolfLoginAct act = open();
        login(act, "taro@example.com", "wrong999");

        String expected = act.getString(R.string.error_general);
        // The wait ends on the exact error text, so a toast with other text keeps it waiting. Only
        // after that is the screen checked to still be open.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
    }
}
