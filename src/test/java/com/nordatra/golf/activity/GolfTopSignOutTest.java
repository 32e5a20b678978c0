/*
 * Opens the top screen signed in, with ROUND_LOGIN set to USING_DIFFRENT_ACCOUNT. It then presses
 * the sign-out button of the resulting warning and checks that the login screen is started and the
 * stored auth token is cleared. The warning helper picks that dialog out of every dialog shown so
 * far, because the top screen may show others too.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen told that a round belongs to another account signs out and opens the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class GolfTopSignOutTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /** The different-account warning among the dialogs the main screen shows: its sign-out is the neutral button. */
    private static AlertDialog warning() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The first showing AlertDialog with a visible neutral button is taken as the warning,
            // since that button is where its sign-out sits.
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEUTRAL) != null
                    && ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility() == android.view.View.VISIBLE) {
                return (AlertDialog) d;
            }
        }
        // Returns null until the warning is shown, which lets waitFor poll on it.
        return null;
    }

    @Test
    public void differentAccountWarningSignsOut() throws Exception {
        TestSession.loginAsTaro();
        Intent intent = new Intent().putExtra("ROUND_LOGIN", Constant.ROUND_CHECK_STATUS.USING_DIFFRENT_ACCOUNT);
        GolfTop top = Robolectric.buildActivity(GolfTop.class, intent).setup().get();

        waitFor(() -> warning() != null);
        // warning() is called again and finds the same showing dialog that ended the wait.
        warning().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        waitFor(() -> {
            // peek leaves each intent unconsumed across polls, and the wait ends only once the
            // started intent is for the login screen.
            Intent next = shadowOf(top).peekNextStartedActivity();
            return next != null && GolfLoginAct.class.getName().equals(next.getComponent().getClassName());
        });
        // The default "x" makes the check pass only when the token is stored as an empty string.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(top)
                .getString(top.getString(R.string.yourgolf_account_auth_token_key), "x"));
    }
}
