/*
 * Walks sign-up end to end against the test server. The chain runs from the sign-up screen opened
 * from settings, through its terms dialog and email form, to the confirm screen. It continues with
 * the link from the server's test mail list opened in the deep-link activity, then the top screen,
 * the sign-up screen again and the password screen. Robolectric starts no activity by itself, so
 * each hop builds the next activity from the intent the previous one started. A direct login
 * request at the end proves the server now holds the account with the new password.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sign up from the settings row, follow the mail's link, set the password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class GolfSignupActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Reads the whole response body as UTF-8 text, and the stream is closed even when reading
     * fails.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void signUpMakesAnAccountTheServerHolds() throws Exception {
        GolfSignupAct signup = Robolectric.buildActivity(GolfSignupAct.class, new Intent().putExtra("fromSetting", true)).setup().get();
        // The terms dialog appears as the screen opens and must be accepted before the email form
        // is used.
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.btnAccept).performClick();

        ((EditText) signup.findViewById(R.id.loginUser)).setText("jiro@example.com");
        signup.findViewById(R.id.registerOk).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // on the next line can still take it.
        waitFor(() -> shadowOf(signup).peekNextStartedActivity() != null);
        assertEquals(GolfSignUpConfirmAct.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());

        // the mail the server sent, and its link opened in the app
        JSONArray mails = new JSONObject(get(Constant.SERVER_URL + "/dev/mails")).getJSONArray("mails");
        // The last mail in the list is taken as the one this sign-up just caused.
        String link = mails.getJSONObject(mails.length() - 1).getString("link");
        StartAppFromDeepLinkActivity deepLink = Robolectric.buildActivity(StartAppFromDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        waitFor(() -> shadowOf(deepLink).peekNextStartedActivity() != null);
        // Only create is run on the top screen; the wait below still expects it to start the next
        // activity from the deep-link intent.
        GolfTop top = Robolectric.buildActivity(GolfTop.class, shadowOf(deepLink).getNextStartedActivity()).create().get();
        waitFor(() -> shadowOf(top).peekNextStartedActivity() != null);
        GolfSignupAct withToken = Robolectric.buildActivity(GolfSignupAct.class, shadowOf(top).getNextStartedActivity()).setup().get();
        // With the token in its intent, the sign-up screen is expected to start the password
        // screen at once.
        Intent toPassword = shadowOf(withToken).getNextStartedActivity();

        GolfSignUpPassword password = Robolectric.buildActivity(GolfSignUpPassword.class, toPassword).setup().get();
        ((EditText) password.findViewById(R.id.signup_password)).setText("jiro5678");
        ((EditText) password.findViewById(R.id.signup_confirm_password)).setText("jiro5678");
        password.findViewById(R.id.update_password_btn).performClick();
        // The password screen finishing is the sign that the server accepted the new password.
        waitFor(password::isFinishing);

        // setDoOutput turns the request into a POST with a form-encoded body, in which "%40"
        // encodes the "@" of the email.
        HttpURLConnection login = (HttpURLConnection) new URL(Constant.URL_V1_AUTH + ".json").openConnection();
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write("email=jiro%40example.com&password=jiro5678".getBytes(StandardCharsets.UTF_8));
        }
        // A 200 response means the server accepted the email and password just set.
        assertEquals(200, login.getResponseCode());
    }
}
