/*
 * Checks the account detail settings screen, opened on the yourgolf row through the
 * setting_detail_mode extra. tapPassword finds the PasswordTextPreference in the list adapter,
 * clicks it, and returns the dialog it opens. The test types a password and confirms it, then
 * checks three things: the stored value is not the plain text, the encrypted flag is set, and
 * EncryptUtil.decrypt gives the typed text back. A freshly opened screen must then mask the row's
 * summary and prefill the dialog with the decrypted password.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.utils.EncryptUtil;
import com.nordatra.golf.view.PasswordTextPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The oobgolf password typed on the account detail screen is kept encrypted and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class GolfSettingsDetailTest {
    @Rule
    public TestSession session = new TestSession();

    private static GolfSettingsDetail open() {
        String mode = RuntimeEnvironment.getApplication().getString(R.string.setting_detail_mode);
        String row = RuntimeEnvironment.getApplication().getString(R.string.setting_yourgolf_key);
        return Robolectric.buildActivity(GolfSettingsDetail.class, new Intent().putExtra(mode, row)).setup().get();
    }

    /** Taps the password row and returns the dialog it opens. */
    private static AlertDialog tapPassword(GolfSettingsDetail screen) {
        ListView list = screen.getListView();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof PasswordTextPreference) {
                // A list item click with a null view is enough to trigger the preference's own
                // click handling, which opens the edit dialog.
                list.performItemClick(null, i, i);
                return ShadowAlertDialog.getLatestAlertDialog();
            }
        }
        // Reached only when no row holds a PasswordTextPreference, so the test fails with a clear
        // message instead of a null dialog.
        throw new AssertionError("no password row");
    }

    @Test
    public void passwordIsStoredEncryptedAndShownAgain() throws Exception {
        AlertDialog dialog = tapPassword(open());
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("secret99");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the positive button before preferences
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String stored = prefs.getString(RuntimeEnvironment.getApplication().getString(R.string.key_oob_password), "");
        // Unequal to the typed text, and decrypting back to it (two lines down), shows the value
        // is stored encrypted and not just altered.
        assertNotEquals("secret99", stored);
        assertTrue(prefs.getBoolean(RuntimeEnvironment.getApplication().getString(R.string.key_oob_encrypted), false));
        assertEquals("secret99", EncryptUtil.decrypt(stored));

        GolfSettingsDetail again = open();
        Preference row = again.findPreference(RuntimeEnvironment.getApplication().getString(R.string.key_oob_password));
        // The masked summary here has eight asterisks, as many as "secret99" has characters, so
        // this check does not tell whether the mask length follows the password.
        assertEquals("********", row.getSummary().toString());
        // The dialog is prefilled with the decrypted password, not with the stored encrypted text.
        assertEquals("secret99", ((EditText) tapPassword(again).findViewById(android.R.id.edit)).getText().toString());
    }
}
