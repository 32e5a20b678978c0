/*
 * Drives the campaign-code screens against the server, each test starting from a taro login with
 * Constant.isScoreCard cleared. submit resets the recorded dialogs, types the code, taps submit,
 * waits until the latest alert is no longer a progress dialog, and returns that alert's message.
 * follow runs the deep-link activity until it finishes and builds the screen it started.
 * serverPlans, from PurchaseScreensTest, reads the plans the server holds. ServerRule's reset
 * means code usage never carries over between tests.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static com.nordatra.golf.activity.PurchaseScreensTest.serverPlans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.web.RegisterCampaignCodeAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Codes entered on the code screens (as the settings open the campaign screen, and as campaign
 * links open the trial screens); the server checks them against the codes it holds
 * (stubs/server/data/campaign_codes.json) and records their use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class CampaignCodesTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /** hanako@example.com's token in stubs/server/data/seed.json. */
    private static final String HANAKO_TOKEN = TestSession.HANAKO_TOKEN;

    @Before
    public void login() {
        // a new start: the flag another screen's request may have left set is down (it makes the profile read return the plans)
        Constant.isScoreCard = false;
        // The login comes after the flag is lowered, so the profile read it triggers runs with the
        // flag down.
        TestSession.loginAsTaro();
    }

    /** Types the code (unless the link filled it in), taps submit, and returns the message the screen then shows. */
    private static String submit(Activity act, String code) throws InterruptedException {
        // Without this reset, getLatestAlertDialog would still return the previous submit's result
        // dialog, and the wait would end at once with the old message.
        ShadowAlertDialog.reset();
        // A null code leaves the field as the link filled it.
        if (code != null) ((EditText) act.findViewById(R.id.edtCampaignCode)).setText(code);
        act.findViewById(R.id.btnSubmit).performClick();
        // ProgressDialog is an AlertDialog subclass, so message() reports null while only the
        // progress dialog is the latest. The wait ends when the result dialog appears.
        waitFor(() -> message() != null);
        String shown = message();
        // Closing the result dialog leaves the screen ready for the next submit.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return shown;
    }

    private static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a null message into "null", so a result dialog without a message
        // still ends the wait.
        return d == null || d instanceof ProgressDialog ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** Follows a campaign link (ygo://<campaign>/<code>) to the screen it opens. */
    private static Activity follow(String link, Class<? extends Activity> screen) throws InterruptedException {
        StartAppFromDeepLinkCampaignActivity start = Robolectric.buildActivity(StartAppFromDeepLinkCampaignActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Waiting until the link activity finishes ensures the screen it starts has been queued
        // before it is read.
        waitFor(start::isFinishing);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void aCampaignCodeIsAcceptedOnceAndAnUnknownOneIsRefused() throws Exception {
        // as the settings' campaign row opens it
        Activity act = Robolectric.buildActivity(CampaignCodeEnterAct.class, new Intent(RuntimeEnvironment.getApplication(),
                CampaignCodeEnterAct.class).putExtra("KEY_FROM_SETTING", true)).setup().get();

        // The first use of a known code succeeds and puts its plan on the server. The same code
        // again gives E0174, and an unknown code gives E0173.
        assertEquals("Register campaign code success", submit(act, "SPRING2024"));
        assertEquals("[\"GN002\"]", serverPlans());
        assertEquals("Error (E0174)", submit(act, "SPRING2024"));
        assertEquals("Error (E0173)", submit(act, "NO-SUCH-CODE"));
    }

    @Test
    public void aScoreTrialLinkStartsTheTrialWhichTheLinkThenShows() throws Exception {
        // The TV campaign's code, followed through the score link, is refused, and the server
        // records no plan.
        assertEquals("Error (E0173)", submit(follow("ygo://score500_campaign/TVTRIAL", ScoreTrialCampaignAct.class), null));
        assertEquals("[]", serverPlans());

        assertEquals("Register campaign code success", submit(follow("ygo://score500_campaign/SCORE500", ScoreTrialCampaignAct.class), null));
        // the trial's end comes back from the server: the link's screen now shows it instead of the form
        assertTrue(showsTrialEnd(follow("ygo://score500_campaign/SCORE500", ScoreTrialCampaignAct.class)));
    }

    private static boolean showsTrialEnd(Activity act) {
        String shown = ((TextView) act.findViewById(R.id.txt_explain1_campaignEnter)).getText().toString();
        // Only the start of the sentence is compared, since the rest is the end the server sent.
        // The gone submit button shows that the form was replaced.
        return shown.startsWith("The trial is valid until 20") && act.findViewById(R.id.btnSubmit).getVisibility() == View.GONE;
    }

    @Test
    public void aTvTrialCodeIsTakenOnceAndItsEndShown() throws Exception {
        Activity act = follow("ygo://tv_campaign/TVTRIAL", TVTrialCampaignAct.class);
        assertEquals("Register campaign code success", submit(act, null));
        // A repeated TV trial code is refused with E0164, not the E0174 the campaign screen gets
        // for a used code.
        assertEquals("Error (E0164)", submit(act, null));
        assertTrue(showsTrialEnd(follow("ygo://tv_campaign/TVTRIAL", TVTrialCampaignAct.class)));
    }

    @Test
    public void aSingleUseCodeIsRefusedToTheNextUser() {
        // The API is called directly, with no screen, and returns the server's answer as an
        // ErrorServer value.
        RegisterCampaignCodeAPI api = new RegisterCampaignCodeAPI();
        assertEquals(Constant.ErrorServer.NONE, api.registerCampaignCode(TestSession.TARO_TOKEN, "ONEONLY"));
        // A single-use code taken by one user is refused to another with E0174, while that user
        // can still use a shared code.
        assertEquals(Constant.ErrorServer.ERROR_E0174, api.registerCampaignCode(HANAKO_TOKEN, "ONEONLY"));
        assertEquals(Constant.ErrorServer.NONE, api.registerCampaignCode(HANAKO_TOKEN, "SPRING2024"));
    }
}
