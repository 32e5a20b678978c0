/*
 * Runs NotificationPgService once as an intent service under Robolectric. It then reads back what
 * that single run left behind, through the shadows of the notification manager and alarm manager
 * and through the default preferences. The test checks the posted notification's text and tap
 * intent, the stored hour, and that some alarm was booked.
 */
package com.nordatra.golf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.nordatra.golf.ServerRule;
import com.nordatra.golf.activity.GolfTop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm's run of NotificationPgService reads the server's notification schedule
 * (/r/ntf_pg_url_json), posts its notification (a tap opens GolfTop marked as from a notification)
 * and sets the next alarm at the schedule's time.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPgServiceTest {
    /**
     * Every test runs under ServerRule, so the service's request for the schedule is answered with
     * the data this test expects.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theServersScheduleFiresItsNotificationAndTheNextAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        // With create() then handleIntent(), Robolectric calls onHandleIntent directly on the test
        // thread. Everything checked below is therefore in place once this line returns, and no
        // looper has to be idled.
        Robolectric.buildIntentService(NotificationPgService.class, new Intent(context, NotificationPgService.class))
                .create().handleIntent();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) expects the run to have posted at least one notification, and the first one
        // posted is the one checked.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Golf app", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Three new putting drills are online", posted.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is the one wrapped inside the PendingIntent, read back through its
        // shadow without firing it.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(GolfTop.class.getName(), tap.getComponent().getClassName());
        // The false default makes a missing extra fail the check instead of passing it.
        assertEquals(true, tap.getBooleanExtra("Notification", false));

        // The hour is kept as a string under PREF_PGALARM_HH. The empty default makes an unwritten
        // preference fail.
        assertEquals("9", PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_PGALARM_HH", ""));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only the presence of a booked alarm is checked, not its trigger time.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
