/*
 * Tests that backup and restore return their error strings and report no success when the server
 * refuses them: backup for an owner signed in with a token the server does not know, and restore
 * for a user who has nothing stored.
 */
package com.nordatra.golf.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.db.GolfDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answers the backup and restore give when the server refuses them. */
@RunWith(RobolectricTestRunner.class)
public class BackupManagerTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void backupWithATokenTheServerDoesNotKnowIsRefusedAsE0105() throws Exception {
        GolfDatabase.getInstance(app).insertOrUpdateOwner("Taro");
        // The server does not know this token, so the backup is refused and the refusal maps to
        // backup_error_e0105.
        TestSession.signIn("00000000000000000000000000000000");

        BackupManager backup = new BackupManager(app);
        // The returned value is the message string itself, compared with the resource, and
        // isSuccess must stay false afterwards.
        assertEquals(app.getString(R.string.backup_error_e0105), backup.backup("taro@example.com"));
        assertFalse(backup.isSuccess());
    }

    @Test
    public void restoreWithoutAnyBackupOnTheServerFails() throws Exception {
        // This user has no backup on the server, so restore returns the generic
        // restore_error_unkonwn string.
        TestSession.signIn(TestSession.HANAKO_TOKEN);

        RestoreManager restore = new RestoreManager(app);
        assertEquals(app.getString(R.string.restore_error_unkonwn), restore.restore());
        assertFalse(restore.isSuccess());
    }
}
