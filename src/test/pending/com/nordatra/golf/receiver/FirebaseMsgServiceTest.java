package com.nordatra.golf.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nordatra.golf.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job P1: a push message as FCM hands it to FirebaseMsgService posts a notification whose tap opens
 * the screen the code names. The service is named by string: it comes into the build with GolfTop's
 * reach, and these tests run once the manifest names GolfApplication (skipped before).
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMsgServiceTest {
    private static final String SERVICE = "com.nordatra.golf.receiver.FirebaseMsgService";

    @Rule
    public ServerRule server = new ServerRule();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        assumeTrue("the push service is in the build", context.getClass().getSimpleName().equals("GolfApplication") && loads(SERVICE));
    }

    @Test
    public void aBackendPushWithAnAppLinkOpensTheLinkScreen() throws Exception {
        Intent tap = receive(new RemoteMessage.Builder("golf@fcm").addData("gn_backend", "news")
                .addData("title", "Drills").addData("message", "New drills").addData("url", "ygo://drill_top").build());
        assertEquals("com.nordatra.golf.activity.StartAppFromDeepLinkActivity", tap.getComponent().getClassName());
        assertEquals("ygo://drill_top", tap.getDataString());
    }

    @Test
    public void aBackendPushWithACampaignLinkOpensTheCampaignScreen() throws Exception {
        Intent tap = receive(new RemoteMessage.Builder("golf@fcm").addData("gn_backend", "campaign")
                .addData("message", "Try TV").addData("url", "ygo://tv_campaign/SPRING").build());
        assertEquals("com.nordatra.golf.activity.StartAppFromDeepLinkCampaignActivity", tap.getComponent().getClassName());
    }

    @Test
    public void aBackendPushWithAWebPageOpensTheTopWithThePage() throws Exception {
        Intent tap = receive(new RemoteMessage.Builder("golf@fcm").addData("gn_backend", "page")
                .addData("message", "Read on").addData("url", "https://example.org/page").build());
        assertEquals("com.nordatra.golf.activity.GolfTop", tap.getComponent().getClassName());
        assertEquals("https://example.org/page", tap.getDataString());
    }

    @Test
    public void aPlainMessageForTheSpecialPageOpensTheTopOnThatPage() throws Exception {
        Intent tap = receive(new RemoteMessage.Builder("golf@fcm").addData("message", "Special")
                .addData("action", "Open").addData("url", "ygo://webview_16109").build());
        assertEquals("com.nordatra.golf.activity.GolfTop", tap.getComponent().getClassName());
        assertEquals(true, tap.getBooleanExtra("SCHEME_OPEN_SPCIAL_PAGE", false));
    }

    /** Hands the message to the service and returns what a tap on the posted notification starts. */
    @SuppressWarnings("unchecked")
    private Intent receive(RemoteMessage message) throws Exception {
        Class<? extends FirebaseMessagingService> type = (Class<? extends FirebaseMessagingService>) Class.forName(SERVICE);
        Robolectric.buildService(type).create().get().onMessageReceived(message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        return shadowOf(posted.contentIntent).getSavedIntent();
    }

    private static boolean loads(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
