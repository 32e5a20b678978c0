/*
 * Taps rows of the main settings screen the way a user would, then checks the saved preferences
 * and the next screen. tapRow walks the list adapter and clicks the row whose preference key
 * equals a string resource, which key resolves. One test toggles the measurement-unit checkbox and
 * expects "meter" to be saved and the box to show checked on a new screen. The other logs out
 * through a confirm dialog and expects the username to be cleared and the login screen to start
 * with fromSetting_signout.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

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
import org.robolectric.shadows.ShadowAlertDialog;

/** Rows of the settings screen as a user taps them, the logout among them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class GolfSettingsTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Both tests read the app's default preferences, the file the settings screen writes.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps the row of the preference with this key, as the list shows it. */
    static void tapRow(GolfSettings act, int keyId) {
        ListView list = act.getListView();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object item = rows.getItem(i);
            // The instanceof check guards the cast, and rows are matched by key rather than by
            // position, so reordering the screen does not break the lookup.
            if (item instanceof Preference && key(keyId).equals(((Preference) item).getKey())) {
                // The adapter's own item id is passed, so the click looks like a real row tap.
                list.performItemClick(null, i, rows.getItemId(i));
                return;
            }
        }
        // Fails with the missing key when no row matches, instead of silently doing nothing.
        throw new AssertionError("no row " + key(keyId));
    }

    @Test
    public void measurementUnitChangedIsKeptAndShownAgain() {
        GolfSettings act = Robolectric.buildActivity(GolfSettings.class).setup().get();
        tapRow(act, R.string.setting_category_app_setting_measurement_unit_key);

        // One tap is expected to flip the stored unit to "meter", so the test relies on the screen
        // starting from the other unit.
        assertEquals("meter", prefs.getString(key(R.string.key_owner_measure_unit), ""));
        GolfSettings again = Robolectric.buildActivity(GolfSettings.class).setup().get();
        // A new screen must build the checkbox state from the saved unit, which shows the change
        // was kept.
        assertTrue(((CheckBoxPreference) again.findPreference(key(R.string.setting_category_app_setting_measurement_unit_key))).isChecked());
    }

    @Test
    public void logoutForgetsTheAccountAndOpensLogin() throws Exception {
        TestSession.loginAsTaro();
        GolfSettings act = Robolectric.buildActivity(GolfSettings.class).setup().get();

        // Logout asks for confirmation, and the positive button of the newest alert dialog
        // confirms it.
        tapRow(act, R.string.setting_yourgolf_logout_key);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Logout completes asynchronously, so the test waits for the screen to finish before
        // checking.
        waitFor(act::isFinishing);
        // The default "x" means the assertion passes only if the key holds an empty string, not if
        // it was removed.
        assertEquals("", prefs.getString(key(R.string.yourgolf_account_username_key), "x"));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(GolfLoginAct.class.getName(), next.getComponent().getClassName());
        // The extra tells the login screen it was opened after a sign-out.
        assertTrue(next.getBooleanExtra("fromSetting_signout", false));
    }
}
