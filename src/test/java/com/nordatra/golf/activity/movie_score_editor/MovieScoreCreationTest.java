package com.nordatra.golf.activity.movie_score_editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.ShadowRetrofitPlatform;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_scorecard.PhotoScoreCardTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * M2: from a finished round's detail screen, a video picked from the gallery is framed with the
 * round's score, rendered (on the Mp4Composer stand-in) and handed to the share screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class, shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MovieScoreCreationTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void aPickedVideoIsFramedRenderedAndHandedToTheShareScreen() throws Exception {
        HistoryDetailActNew detail = PhotoScoreCardTest.roundDetail();
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.PickVideo";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*"), gallery);
        // a 5-second clip (a few bytes: the composer stand-in copies it)
        File clip = new File(detail.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        Uri video = Uri.fromFile(clip);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");

        detail.findViewById(R.id.menu_movie_score).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1); // from the gallery
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));

        MovieScoreCreationActivity editor = PhotoScoreCardTest.next(detail, MovieScoreCreationActivity.class);
        editor.findViewById(R.id.top_edit).performClick();
        ShareMovieScoreAct share = PhotoScoreCardTest.next(editor, ShareMovieScoreAct.class);
        File rendered = new File(share.getIntent().getStringExtra("path"));
        assertTrue(rendered.length() == clip.length() && !rendered.equals(clip)); // the composer's output, handed on
    }
}
