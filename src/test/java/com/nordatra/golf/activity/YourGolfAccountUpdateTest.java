/*
 * Signs in, stores the current password, and goes from the existing-account screen's second option
 * to the update screen. There the test types the current password and the new one twice through
 * the dialogs the rows open, then confirms. Once the success dialog is accepted and the screen
 * finishes with RESULT_OK, the server is asked directly with form-encoded logins: the old password
 * must now get 401 and the new one 200.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The older existing-account screen changes the password; the server then takes only the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class YourGolfAccountUpdateTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Types into the dialog opened last and presses its positive button, so each call must follow
     * the click that opened a dialog.
     */
    private static void type(String value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static int login(String password) throws Exception {
        // setDoOutput turns the request into a POST with a body.
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.URL_V1_AUTH + ".json").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The at sign in the email is written as %40; the password is sent without encoding.
            out.write(("email=taro%40example.com&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and returns the status, so a 401 comes back as a value
        // instead of an exception.
        return c.getResponseCode();
    }

    @Test
    public void passwordChangedOnTheServer() throws Exception {
        TestSession.loginAsTaro();
        Context app = RuntimeEnvironment.getApplication();
        // The stored password is in place before the account screens open.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.yourgolf_account_password_key), "golf1234").commit();

        YourGolfAccountExist exist = Robolectric.buildActivity(YourGolfAccountExist.class).setup().get();
        ListView options = exist.findViewById(R.id.yourgolf_account_update_list);
        // Item 1 is expected to start the update screen for a result, which is then built from the
        // recorded intent.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        ShadowActivity.IntentForResult update = shadowOf(exist).getNextStartedActivityForResult();
        YourGolfAccountUpdate screen = Robolectric.buildActivity(YourGolfAccountUpdate.class, update.intent).setup().get();

        // Tapping the current-password row opens the dialog that type fills.
        screen.findViewById(R.id.yourgolf_account_current_layout).performClick();
        type("golf1234");
        ListView fields = screen.findViewById(R.id.yourgolf_account_new_list);
        fields.performItemClick(fields.getAdapter().getView(0, null, fields), 0, 0);
        type("golf5678");
        fields.performItemClick(fields.getAdapter().getView(1, null, fields), 1, 1);
        type("golf5678");
        screen.findViewById(R.id.yourgolf_account_ok).performClick();

        String success = screen.getString(R.string.success);
        waitFor(() -> success.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // After the change, the old password must be refused.
        assertEquals(401, login("golf1234"));
        assertEquals(200, login("golf5678"));
    }
}
