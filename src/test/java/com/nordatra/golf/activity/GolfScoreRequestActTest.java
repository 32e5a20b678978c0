/*
 * Checks the score request screen, opened with the extras that ScoreEntryFlow.playersIntent builds
 * for the player screen. Two image paths are covered: a gallery pick, and a camera shot that
 * arrives after the activity was destroyed and rebuilt. Both use signIn, idle, waitFor, get and
 * TOKEN from ScoreEntryFlow. The first test sends the request and checks the server's request
 * count. The second only checks that the send button becomes enabled once the photo is taken in.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** A photo of the score card, picked from the gallery, is sent as a score request. */
@RunWith(RobolectricTestRunner.class)
public class GolfScoreRequestActTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPhotoOfTheCardIsSentAsARequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        // the course search opens it with the extras it gives the player screen
        Intent intent = playersIntent(context, "hole_one").setClass(context, GolfScoreRequestAct.class);
        ActivityController<GolfScoreRequestAct> controller = Robolectric.buildActivity(GolfScoreRequestAct.class, intent).setup();
        Activity screen = controller.get();
        idle(1000);

        // A real 60×40 JPEG is written, because the result intent only carries the file's URI and
        // the screen has to read the image from it.
        File photo = new File(context.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.findViewById(R.id.imvRequest).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.request_score_txtGallery).performClick();
        // The gallery intent that was started for a result is captured, so receiveResult can
        // answer that same request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result is delivered while the activity is paused and followed by a resume, the order
        // it has on a device when another app was in front.
        controller.pause();                                                  // the gallery in front
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        controller.resume();
        // The send button becomes enabled once the photo has been taken in, which happens
        // asynchronously.
        waitFor(() -> screen.findViewById(R.id.top_edit).isEnabled());

        ((EditText) screen.findViewById(R.id.edtTelephone)).setText("0312345678");
        // The telephone field is filled before sending.
        screen.findViewById(R.id.top_edit).performClick();
        // Only a showing androidx AlertDialog ends the wait, so any other kind of dialog shown
        // during sending is passed over.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // Dismissing the dialog and idling lets the screen act on the dismissal, which the next
        // lines expect to finish it and start the top screen.
        ShadowDialog.getLatestDialog().dismiss();
        idle(300);
        assertTrue(screen.isFinishing());
        assertEquals(GolfTop.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A used count of 1 on the server's summary shows that exactly one request arrived.
        assertEquals(1, get("/v1/agency_requests/summary.json?auth_token=" + TOKEN).getInt("used"));
    }

    @Test
    public void aCameraPhotoTakenWhileTheScreenWasRecreatedCanBeSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        Intent intent = playersIntent(context, "hole_one").setClass(context, GolfScoreRequestAct.class);
        ActivityController<GolfScoreRequestAct> controller = Robolectric.buildActivity(GolfScoreRequestAct.class, intent).setup();
        controller.get().findViewById(R.id.imvRequest).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.request_score_txtCamera).performClick();
        // The camera intent's EXTRA_OUTPUT is where the screen expects the photo, and the test
        // writes the JPEG there in the camera's place.
        Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the system drops the screen while the camera is in front, and builds it again
        Bundle state = new Bundle();
        // The state is saved before the old instance is destroyed, so the bundle is the only way
        // the new instance can learn where the photo was written.
        controller.pause().saveInstanceState(state).stop().destroy();
        // setup(state) rebuilds the screen from the saved bundle, as the system does after killing
        // it.
        ActivityController<GolfScoreRequestAct> again = Robolectric.buildActivity(GolfScoreRequestAct.class, intent).setup(state);
        // The result carries RESULT_OK but no data intent, so the rebuilt screen must find the
        // photo through its restored state.
        shadowOf(again.get()).callOnActivityResult(776, Activity.RESULT_OK, null);
        waitFor(() -> again.get().findViewById(R.id.top_edit).isEnabled());
    }
}
