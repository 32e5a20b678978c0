package com.nordatra.golf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * For the account-area tests: a seeded user's login as the app keeps it, a bounded wait, and (as a
 * rule) the app's process-wide singletons dropped after each test, since each test is a new install
 * with its own files: the one database instance, and GolfApplication's instance, so that the next
 * application runs its first-start settings (the owner's row) again, and FileProvider's roots.
 */
public class TestSession extends ExternalResource {
    /** taro@example.com's token in stubs/server/data/seed.json. */
    public static final String TARO_TOKEN = "7a40a0000000000000000000000000a1";

    /**
     * What a login as taro leaves behind: the e-mail and token where the login screen puts them, and
     * the profile the login then loads (GolfLoginAct.finishedLogin's request).
     */
    public static void loginAsTaro() {
        Context c = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString(c.getString(R.string.yourgolf_account_username_key), "taro@example.com")
                .putString(c.getString(R.string.yourgolf_account_auth_token_key), TARO_TOKEN).commit();
        new YourGolfAccountManagementAPI(c).sendRequestGetMethod(
                Constant.URL_YOURGOLF + "/user/profile.xml?auth_token=" + TARO_TOKEN, 6);
    }

    /** Runs the main looper until the condition holds (background requests run on real threads), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A condition on a screen or on the server; reading it may throw. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper's clock on, a step at a time, until the condition holds, at most 10 s. */
    public static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            step();
        }
    }

    /** 200 ms of the main looper's clock, and real time for background threads. */
    public static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Thread.sleep(20);
    }

    /** Screens that earlier tests left open are no longer in the app's screen history. */
    @Override
    protected void before() {
        com.nordatra.golf.activity.ActivityHistoryManager.ActivityHistory.clear();
    }

    @Override
    protected void after() {
        try {
            Field db = GolfDatabase.class.getDeclaredField("sInstance");
            db.setAccessible(true);
            if (db.get(null) != null) {
                ((GolfDatabase) db.get(null)).close();
            }
            db.set(null, null);
            Field app = GolfApplication.class.getDeclaredField("mInstance");
            app.setAccessible(true);
            app.set(null, null);
            // FileProvider keeps each authority's roots, which lie in this test's own files
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
