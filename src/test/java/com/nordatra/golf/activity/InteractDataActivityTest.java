/*
 * Checks the hand-over screen, which needs no user action. An owner is written to golf.db and an
 * account is placed in default preferences, and then setting up the screen alone must produce
 * RESULT_OK. The result intent must carry the email, the token, and a data_path whose file matches
 * golf.db byte for byte.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.nordatra.golf.R;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.db.GolfDatabase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data hand-over screen copies golf.db out and returns its path with the stored account. */
@RunWith(RobolectricTestRunner.class)
public class InteractDataActivityTest {
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void handsOverTheDatabaseCopyAndTheAccount() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writing an owner makes sure golf.db exists and has content before its bytes are read.
        GolfDatabase.getInstance(app).insertOrUpdateOwner("Taro");
        // The snapshot is taken before the screen runs, so any change the screen makes to golf.db
        // would fail the final comparison.
        byte[] db = Files.readAllBytes(app.getDatabasePath("golf.db").toPath());
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.yourgolf_account_username_key), "taro@example.com")
                .putString(app.getString(R.string.yourgolf_account_auth_token_key), "tok1").commit();

        // Setup alone must set the result, since the test taps nothing.
        InteractDataActivity screen = Robolectric.buildActivity(InteractDataActivity.class).setup().get();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("taro@example.com", result.getStringExtra("email"));
        assertEquals("tok1", result.getStringExtra("token"));
        // The copy must equal the snapshot byte for byte, so a partial or altered copy fails.
        assertArrayEquals(db, Files.readAllBytes(new File(result.getStringExtra("data_path")).toPath()));
    }
}
