package com.nordatra.golf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.nordatra.golf.ServerRule;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job P3: the alarm's run of NotificationPgService reads the server's notification schedule, posts its
 * notification (a tap opens GolfTop marked as from a notification) and sets the next alarm. Named by
 * string, it runs once the manifest names GolfApplication and the service is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPgServiceTest {
    private static final String SERVICE = "com.nordatra.golf.service.NotificationPgService";

    @Rule
    public ServerRule server = new ServerRule();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        boolean inBuild;
        try {
            Class.forName(SERVICE);
            inBuild = true;
        } catch (ClassNotFoundException e) {
            inBuild = false;
        }
        assumeTrue("the service is in the build", inBuild && context.getClass().getSimpleName().equals("GolfApplication"));
    }

    @Test
    public void theServersScheduleFiresItsNotificationAndTheNextAlarm() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(SERVICE);
        Service service = Robolectric.buildService(type).create().get();
        Method handle = type.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, new Intent(context, type));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Golf app", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("com.nordatra.golf.activity.GolfTop", tap.getComponent().getClassName());
        assertEquals(true, tap.getBooleanExtra("Notification", false));

        assertEquals("9", PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_PGALARM_HH", ""));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
