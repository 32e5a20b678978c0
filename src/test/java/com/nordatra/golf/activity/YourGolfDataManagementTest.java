/*
 * Backs up the local player data to the server through the About screen's data-management row,
 * changes it, restores it, and checks that the owner's name from before the backup comes back. The
 * About screen's first row must be clicked before anything else, because the data-management
 * screen is built from the intent that click starts. Backup must finish before the owner is
 * changed, or the restore would bring back the changed name.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The local data backed up to the server from About's data-management row, then restored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class YourGolfDataManagementTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Opens the owner cursor only long enough to read the name, and closes it before returning so
     * that no cursor stays open on the database.
     */
    private static String ownerName(GolfDatabase db) {
        PlayerCursor owner = db.getOwner();
        String name = owner.getName();
        owner.close();
        return name;
    }

    /** Taps a row, confirms its question and waits for the outcome dialog; returns its text. */
    private static String run(YourGolfDataManagement screen, int rowId) throws Exception {
        // The row's click shows a confirmation dialog, so the latest dialog at the next step is
        // that question.
        screen.findViewById(rowId).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Backup and restore answer asynchronously, so this polls until the newest dialog's title
        // is the success string and not the question.
        waitFor(() -> screen.getString(R.string.success).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog outcome = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(outcome).getMessage().toString();
        // Dismisses the outcome dialog so the next run call finds its own question as the latest
        // dialog.
        outcome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return text;
    }

    @Test
    public void backupThenRestoreBringsTheLocalDataBack() throws Exception {
        TestSession.loginAsTaro();
        About about = Robolectric.buildActivity(About.class).setup().get();
        ListView rows = about.findViewById(R.id.data_management_list);
        // Builds row 0's view from the adapter and clicks it as the list would, which starts the
        // data-management screen.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent next = shadowOf(about).getNextStartedActivity();
        YourGolfDataManagement screen = Robolectric.buildActivity(YourGolfDataManagement.class, next).setup().get();

        GolfDatabase db = GolfDatabase.getInstance(screen);
        db.insertOrUpdateOwner("Taro before backup");
        // The backup's message is not checked; only the restore's message and its effect are
        // asserted.
        run(screen, R.id.yourgolf_data_management_backup_layout);

        // Overwrites the backed-up name so the restore can be shown to replace it.
        db.insertOrUpdateOwner("Changed later");
        assertEquals(screen.getString(R.string.msg_restore_success), run(screen, R.id.yourgolf_data_management_restore_layout));
        // A fresh getInstance call reads the database as the restore left it.
        assertEquals("Taro before backup", ownerName(GolfDatabase.getInstance(screen)));
    }
}
