/*
 * Drives FirebaseMsgService directly, without FCM delivery. onMessageReceived is given built
 * RemoteMessages, and the single notification posted and the intent inside its content
 * PendingIntent are read through Robolectric's NotificationManager shadow. onNewToken is checked
 * through the preference written once the server, served by ServerRule, has answered for a
 * signed-in session.
 */
package com.nordatra.golf.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.BrowserAdsActivity;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.StartAppFromDeepLinkActivity;
import com.nordatra.golf.activity.StartAppFromDeepLinkCampaignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message as FCM hands it to FirebaseMsgService posts a notification whose tap opens
 * the screen the code names; a new token is registered with the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMsgServiceTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly created service.
     */
    private final FirebaseMsgService service = Robolectric.buildService(FirebaseMsgService.class).create().get();

    @Test
    public void eachPayloadKindPostsANotificationThatOpensItsScreen() {
        // A "repro" payload takes its title from rpr_title, and the tap opens GolfTop with the URL
        // as data and the id under "repro-notification-id".
        Intent repro = receive(new RemoteMessage.Builder("golf@fcm").addData("repro", "r-7").addData("rpr_title", "Spring")
                .addData("rpr_body", "Sale").addData("rpr_url", "https://example.org/sale").build(), "Spring");
        assertEquals(GolfTop.class.getName(), repro.getComponent().getClassName());
        assertEquals("https://example.org/sale", repro.getDataString());
        assertEquals("r-7", repro.getStringExtra("repro-notification-id"));

        // gn_backend payloads use title and message: "news" opens the deep-link activity with the
        // URL as data, and "campaign" opens the campaign variant.
        Intent link = receive(new RemoteMessage.Builder("golf@fcm").addData("gn_backend", "news").addData("title", "Drills")
                .addData("message", "New drills").addData("url", "ygo://drill_top").build(), "Drills");
        assertEquals(StartAppFromDeepLinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("ygo://drill_top", link.getDataString());
        Intent campaign = receive(new RemoteMessage.Builder("golf@fcm").addData("gn_backend", "campaign").addData("title", "TV")
                .addData("message", "Try TV").addData("url", "ygo://tv_campaign/SPRING").build(), "TV");
        assertEquals(StartAppFromDeepLinkCampaignActivity.class.getName(), campaign.getComponent().getClassName());

        // Payloads with an action but no title are matched by their message, which becomes the
        // title. ADVERTISE opens BrowserAdsActivity with the URL as an extra, and "Open" with a
        // webview URL goes to GolfTop flagged to open the special page.
        Intent ad = receive(new RemoteMessage.Builder("golf@fcm").addData("message", "Our sponsor")
                .addData("action", "ADVERTISE").addData("url", "https://example.org/ad").build(), "Our sponsor");
        assertEquals(BrowserAdsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://example.org/ad", ad.getStringExtra("url"));
        Intent special = receive(new RemoteMessage.Builder("golf@fcm").addData("message", "Special")
                .addData("action", "Open").addData("url", "ygo://webview_16109").build(), "Special");
        assertEquals(GolfTop.class.getName(), special.getComponent().getClassName());
        assertEquals(true, special.getBooleanExtra("SCHEME_OPEN_SPCIAL_PAGE", false));
    }

    @Test
    public void eachAdPushOpensItsOwnPage() {
        // Two ad pushes in a row must each carry their own URL, not the first one's.
        for (String page : new String[]{"https://example.org/ad1", "https://example.org/ad2"}) {
            Intent ad = receive(new RemoteMessage.Builder("golf@fcm").addData("message", "Our sponsor")
                    .addData("action", "ADVERTISE").addData("url", page).build(), "Our sponsor");
            assertEquals(page, ad.getStringExtra("url"));
        }
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() throws Exception {
        // Signs in first so the registration request carries an auth token.
        TestSession.signIn(TestSession.TARO_TOKEN);
        service.onNewToken("fcm-token-1");
        // FirebaseUtils keeps the device token the server answers with
        TestSession.waitFor(() -> "fcm-token-1".equals(context.getSharedPreferences("GolfFirebaseInstanceIdService", 0)
                .getString("firebase_token_registered", null)));
    }

    /** Hands the message to the service; returns what a tap on the one posted notification (of that title) starts. */
    private Intent receive(RemoteMessage message, String title) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications makes the count of 1 refer to this message alone.
        manager.cancelAll();
        service.onMessageReceived(message);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(title, posted.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent returns the Intent the PendingIntent was created from, which is what a
        // tap would start.
        return shadowOf(posted.contentIntent).getSavedIntent();
    }
}
