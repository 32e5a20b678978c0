/*
 * Drives the photo score card flow end to end under Robolectric against the test server.
 * roundDetail opens a seeded finished round and waits until it is stored and its photo sync has
 * settled. installGallery makes the gallery pick resolvable, and next builds whichever screen a
 * given screen started. Robolectric does not pass a screen's result back to the screen that
 * started it, so each result is delivered by hand with receiveResult, using the original request
 * intent. roundDetail and next are public static because the preview test reuses them.
 */
package com.nordatra.golf.activity.photo_scorecard;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.CropImageScoreCardAct;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_movie_score.PhotoScoreScreenTest;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HistoryObj;


import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * From a finished round's detail screen, a picture picked from the gallery is cropped, framed
 * with the round's score and uploaded from the share screen; the server then lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class PhotoScoreCardTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /** Taro's round at course 1011 (90 strokes), opened as the history list opens it. */
    public static HistoryDetailActNew roundDetail() throws Exception {
        // Logs in before the activity is built so that the detail screen's load runs for a
        // signed-in account.
        TestSession.loginAsTaro();
        Application app = RuntimeEnvironment.getApplication();
        // Grants both the legacy storage permissions and the newer media permissions, plus camera,
        // so permission checks in the share flow pass whichever SDK level the runner uses.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        HistoryObj round = TestSession.seededRound();
        // setup() takes the activity through create, start and resume, which starts its load of
        // the round.
        HistoryDetailActNew detail = Robolectric.buildActivity(HistoryDetailActNew.class,
                TestSession.roundIntent(HistoryDetailActNew.class, round)).setup().get();
        // Polls until three things hold: the round is saved locally under its server id, the share
        // menu exists, and the latest dialog is closed. Only then will a later getLatestDialog
        // call return the share chooser.
        waitFor(() -> {
            // The cursor is closed on every poll, so repeated checks do not leave cursors open.
            RoundCursor c = GolfDatabase.getInstance(app).getRoundsCusorByServerID(round.getId());
            boolean kept = c.getCount() > 0;
            c.close();
            // loaded when the photo sync that follows the load has closed its progress dialog
            return kept && detail.findViewById(R.id.menu_layout_share) != null
                    && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
        });
        return detail;
    }

    /** A gallery app that answers ACTION_PICK. */
    static void installGallery() {
        // The resolver entry must match the app's pick request in action, data Uri and type, or
        // the request finds no handler.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), gallery);
    }

    /** The next screen of the given type that from started (earlier intents, such as the gallery's, are passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A one-element array, because the lambda may only capture effectively final locals; it
        // carries the matching intent out of waitFor.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each poll takes one started intent off the queue. Intents for other screens, such as
            // the gallery pick, are dropped and not put back, so a later call only sees what
            // started after this match.
            Intent i = shadowOf(from).getNextStartedActivity();
            // Matches on the component's class name, so implicit intents with no component are
            // skipped.
            if (i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) started[0] = i;
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, new Intent(started[0])).setup().get(); // its own copy, as on a device
    }

    @Test
    public void aPickedPictureIsFramedWithTheScoreAndUploaded() throws Exception {
        HistoryDetailActNew detail = roundDetail();
        installGallery();
        detail.findViewById(R.id.menu_layout_share).performClick();
        // The share chooser is the newest dialog, which is why roundDetail first waited for the
        // sync's progress dialog to close.
        AlertDialog choose = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(choose).clickOnItem(1); // gallery
        // Taking the pick request off the queue leaves the crop request, peeked below, as the next
        // one.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Writes a picture file under this name; its file Uri is handed back as the gallery's
        // result data.
        Uri picture = Uri.fromFile(PhotoScoreScreenTest.picture(detail, "picked.jpg"));
        // A RESULT_OK carrying that Uri makes the detail screen start the crop screen for a
        // result.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        // Peeked, not taken, so the crop request stays queued for next to find; this copy is kept
        // to route the crop result back.
        Intent cropIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        CropImageScoreCardAct crop = next(detail, CropImageScoreCardAct.class);
        // Waits for the crop screen's loading view to hide before pressing confirm.
        waitFor(() -> crop.findViewById(R.id.loading_request_drill_detail).getVisibility() != android.view.View.VISIBLE);
        crop.findViewById(R.id.top_edit).performClick();
        // The result code and intent are read only after the screen has finished.
        waitFor(crop::isFinishing);
        // Hands the crop result to the detail screen by hand under the crop request's intent; the
        // detail screen then starts the frame screen.
        shadowOf(detail).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        PhotoScoreFrameAct frame = next(detail, PhotoScoreFrameAct.class);
        // Confirming the frame starts the share screen.
        frame.findViewById(R.id.top_edit).performClick();
        SharePhotoScoreCardAct share = next(frame, SharePhotoScoreCardAct.class);
        // Upload first asks for confirmation; the positive button sends the card.
        share.findViewById(R.id.upload_scores).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The upload runs asynchronously, so the server is polled until exactly one card is
        // listed. An exception while the list is not ready just counts as not done.
        JSONArray[] cards = new JSONArray[1];
        waitFor(() -> {
            try {
                return (cards[0] = PhotoScoreScreenTest.cloudCards(null)).length() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        // 90 is the seeded round's total, so the card carries that round's score.
        assertEquals(90, cards[0].getJSONObject(0).getInt("total_score"));
        // The card's club name must equal the club_name extra that the detail screen was opened
        // with.
        assertEquals(detail.getIntent().getStringExtra("club_name"), cards[0].getJSONObject(0).getString("club_name"));
    }
}
