/*
 * Fills the four fields of YourGolfAccountNew through the dialogs its rows open, taps register and
 * plays through the agreement screen. Robolectric records a started activity but does not run it,
 * so the agreement screen is built from the recorded intent and its result code is handed back
 * with receiveResult. The test then waits for the success dialog, confirms it, and checks on the
 * server that the stored token belongs to an account with the entered email.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The older new-account screen registers an account after its user agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class YourGolfAccountNewTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /** Taps a field row and types the value into the dialog it opens. */
    private static void enter(YourGolfAccountNew screen, int row, String value) {
        ListView fields = screen.findViewById(R.id.yourgolf_account_list);
        // getView with a null convertView makes a fresh row view to pass as the clicked view.
        fields.performItemClick(fields.getAdapter().getView(row, null, fields), row, row);
        // The dialog opened by this click is the latest alert dialog, so the call must follow the
        // click directly.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is taken as the edit text; a different dialog layout would fail
        // this cast.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void registersAnAccountAfterTheAgreement() throws Exception {
        YourGolfAccountNew screen = Robolectric.buildActivity(YourGolfAccountNew.class).setup().get();
        // Rows 0 to 3 in list order; each value is entered twice, on consecutive rows.
        enter(screen, 0, "saburo@example.com");
        enter(screen, 1, "saburo@example.com");
        enter(screen, 2, "saburo99");
        enter(screen, 3, "saburo99");

        screen.findViewById(R.id.yourgolf_account_register).performClick();
        // Register is expected to start the agreement screen for a result instead of registering
        // at once.
        ShadowActivity.IntentForResult agreement = shadowOf(screen).getNextStartedActivityForResult();
        YourGolfAccountUserAgreement agree = Robolectric.buildActivity(YourGolfAccountUserAgreement.class, agreement.intent).setup().get();
        agree.findViewById(R.id.user_agreement_ok).performClick();
        // Gives the screen the agreement's own result code, as if the agreement had returned.
        shadowOf(screen).receiveResult(agreement.intent, shadowOf(agree).getResultCode(), null);

        String success = screen.getString(R.string.success);
        // Polls while registration runs against the server, until the latest dialog's title is the
        // success string.
        waitFor(() -> success.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog is what finishes the screen with RESULT_OK.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        String token = PreferenceManager.getDefaultSharedPreferences(screen)
                .getString(screen.getString(R.string.yourgolf_account_auth_token_key), "");
        // The token the screen stored has to open the new account on the server.
        try (InputStream in = new URL(Constant.URL_GOLFDB + "/v1/accounts/me.json?auth_token=" + token).openStream()) {
            assertEquals("saburo@example.com", new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("email"));
        }
    }
}
