/*
 * Drives the movie-score flow through the app's own screens with Robolectric. In the first test, a
 * round's detail screen launches a gallery pick, the editor renders the picked clip, and the share
 * screen uploads it; the cloud listing and the local database are then checked. The other two
 * tests open the share screen and the movie detail screen directly, with hand-built intents, and
 * inspect what the database keeps. Media metadata and frames are registered on
 * ShadowMediaMetadataRetriever under the exact path or data source a screen will read later, so
 * they must be added before that screen runs.
 */
package com.nordatra.golf.activity.movie_score_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.viewpager2.widget.ViewPager2;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_movie_score.MovieDetailAtc;
import com.nordatra.golf.activity.photo_movie_score.PhotoScoreScreenTest;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.fragment.FragmentMovieScore;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterMovieDetail;
import com.nordatra.golf.activity.photo_scorecard.PhotoScoreCardTest;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * From a finished round's detail screen, a video picked from the gallery is framed with the
 * round's score, rendered (on the Mp4Composer stand-in), handed to the share screen and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class MovieScoreCreationTest {
    /**
     * Public and annotated as a rule so JUnit wraps every test method in it; the upload and
     * cloud-card checks run inside it.
     */
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void aPickedVideoIsFramedRenderedAndUploaded() throws Exception {
        // Starts from a finished round's detail screen, built by the helper the photo score card
        // tests also use.
        HistoryDetailActNew detail = PhotoScoreCardTest.roundDetail();
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.PickVideo";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*"), gallery);
        // a 5-second clip (a few bytes: the composer stand-in copies it)
        File clip = new File(detail.getCacheDir(), "clip.mp4");
        // The bytes only give the clip a known nonzero length; the later assertion compares the
        // rendered file's length with this one.
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        Uri video = Uri.fromFile(clip);
        // The duration is keyed by the data source form of the picked Uri, so a retriever set from
        // that Uri reads 5000 ms, the clip's 5 seconds.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // what a device's retriever reads from the rendered clip for its thumbnail: size, length, the middle frame
        String out = FileUtil.getMovieTempFinalPath(detail);
        // These are registered under the final output path before anything is rendered, because
        // the shadow looks values up by path.
        ShadowMediaMetadataRetriever.addMetadata(out, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "360");
        ShadowMediaMetadataRetriever.addMetadata(out, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "640");
        ShadowMediaMetadataRetriever.addMetadata(out, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // 5000 ms / 2 = 2500 ms = 2_500_000 µs, the time the retriever's frame lookup is given in
        // microseconds.
        ShadowMediaMetadataRetriever.addFrame(out, 2_500_000, Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));

        detail.findViewById(R.id.menu_movie_score).performClick();
        // Item 1 of the first dialog picks the gallery. The positive button of the appcompat
        // dialog then confirms, and idling the main looper lets the posted pick request run.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1); // from the gallery
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pick is answered as the gallery would answer it: RESULT_OK with the clip's file Uri
        // as data.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));

        // Takes the editor screen that the pick result launched from the detail screen.
        MovieScoreCreationActivity editor = PhotoScoreCardTest.next(detail, MovieScoreCreationActivity.class);
        // The top edit button renders the clip and opens the share screen with the rendered file's
        // path in the path extra.
        editor.findViewById(R.id.top_edit).performClick();
        ShareMovieScoreAct share = PhotoScoreCardTest.next(editor, ShareMovieScoreAct.class);
        // Same length but a different file shows the share screen got the rendered copy, not the
        // picked clip itself.
        File rendered = new File(share.getIntent().getStringExtra("path"));
        assertTrue(rendered.length() == clip.length() && !rendered.equals(clip)); // the composer's output, handed on

        // The upload dialog's positive button starts the upload. The wait below polls until the
        // upload button is no longer clickable.
        share.findViewById(R.id.upload_scores).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSession.await(() -> !share.findViewById(R.id.upload_scores).isClickable()); // uploaded
        // Exactly one movie card must be in the cloud after the upload, with an .mp4 movie URL and
        // a _thumb.jpg thumbnail URL.
        JSONArray cards = PhotoScoreScreenTest.cloudCards("movie");
        assertEquals(1, cards.length());
        assertTrue(cards.getJSONObject(0).getString("photo_score_card_url").endsWith(".mp4"));
        assertTrue(cards.getJSONObject(0).getString("thumb_photo_score_card_url").endsWith("_thumb.jpg"));
        // Looking up the local row by the cloud card's id shows the stored movie was linked to the
        // card it was uploaded as.
        String id = cards.getJSONObject(0).getString("id");
        assertEquals(1, GolfDatabase.getInstance(share).getAllMovieByPhotoCloudIds(new String[] {id}).size());
    }

    @Test
    public void aMovieIsStoredOnlyWithItsThumbnailAndItsCompleteCopy() throws Exception {
        // The round's local id and the owner's server id are the two values the share intent and
        // the per-user movie lookup need.
        HistoryDetailActNew detail = PhotoScoreCardTest.roundDetail();
        GolfDatabase db = GolfDatabase.getInstance(detail);
        RoundCursor round = db.getRoundsCusorByServerID(detail.getIntent().getStringExtra("round_id"));
        long roundId = round.getId();
        round.close();
        String owner = db.getOwner().getServerId();
        // a clip with no readable frame: no thumbnail, so no movie is stored
        File noFrame = new File(detail.getCacheDir(), "no_frame.mp4");
        // An empty file with no frame registered for its path, so no thumbnail can be read from
        // it.
        noFrame.createNewFile();
        // Runs the share screen on the frameless clip; the owner must still have no movie
        // afterward.
        share(noFrame, roundId);
        assertEquals(0, db.getAllMovieByUserId(owner).size());
        // a clip whose frame is read but which is gone when it is to be copied: the copy fails
        File gone = new File(detail.getCacheDir(), "gone.mp4");
        // Only a frame is registered, on a path that is never created, so the thumbnail is read
        // but copying the file fails.
        ShadowMediaMetadataRetriever.addFrame(gone.getPath(), 2_500_000, Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        share(gone, roundId);
        // Waits until no thread named Mp4Composer is alive, so the copy has finished or failed
        // before the row is checked.
        TestSession.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("Mp4Composer")));
        assertEquals(1, db.getAllMovieByUserId(owner).size());
        // The movie row is stored, but its local image path is empty.
        assertEquals("", db.getAllMovieByUserId(owner).get(0).getLocalImagePath()); // no path to a missing movie
    }

    /**
     * Registers size and duration under the plain file path, then opens the share screen with a
     * round id and a total score of 90. Callers choose the case by adding a frame for the path or
     * not.
     */
    private static void share(File clip, long roundId) {
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "360");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "640");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // as MovieScoreCreationActivity.moveToShareScreen opens it
        Robolectric.buildActivity(ShareMovieScoreAct.class, new Intent(RuntimeEnvironment.getApplication(), ShareMovieScoreAct.class)
                .putExtra("path", clip.getPath()).putExtra("playing_round_id", roundId).putExtra("TOTAL_SCORE", 90)).setup();
    }

    @Test
    public void deletingTheLastMovieOfTheDetailPagerShowsTheOneLeft() throws Exception {
        // The movies must belong to the logged-in owner, whose server id is read below.
        TestSession.loginAsTaro();
        GolfDatabase db = GolfDatabase.getInstance(RuntimeEnvironment.getApplication());
        String owner = db.getOwner().getServerId();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.mp4");
        clip.createNewFile();
        String[] clubs = {"Seaside Golf Club", "Hill Golf Club"}; // the second played a day earlier: the pager's last page
        // Inserts two movies that share one file. i * 86_400_000 ms moves the second play date
        // back one day (i = 1), which makes it the pager's last page.
        for (int i = 0; i < 2; i++) {
            db.insertMovie(MovieScoreObject.newBuilder().userId(owner).clubName(clubs[i]).courseName("").weather("sunny").totalScore(90)
                    .playDate(System.currentTimeMillis() - i * 86_400_000L).createTime(System.currentTimeMillis() / 1000L)
                    .localThumbPath(clip.getPath()).localImagePath(clip.getPath()).cloudThumbPath("").cloudImagePath("").photoId("").type("movie").build());
        }

        // opened as the album's movie tab opens a tapped movie (FragmentMovieScore.OnClickItem)
        MovieDetailAtc detail = Robolectric.buildActivity(MovieDetailAtc.class, new Intent(RuntimeEnvironment.getApplication(), MovieDetailAtc.class)
                .putExtra(FragmentMovieScore.MOVIE_SOCRE_OBJECT, db.getAllMovieByUserId(owner).get(1))).setup().get();
        // Deletes the movie the screen opened on (index 1, the last page) and confirms it in the
        // dialog; idling lets the deletion's posted work finish.
        detail.findViewById(R.id.img_delete_movie).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen stays open, its progress dialog is dismissed, and both the pager and the
        // database keep only the first inserted movie.
        assertFalse(detail.isFinishing());
        assertFalse(detail.progressDialog.isShowing());
        AdapterMovieDetail pages = (AdapterMovieDetail) ((ViewPager2) detail.findViewById(R.id.pager_movie_detail)).getAdapter();
        assertEquals(1, pages.getCount());
        assertEquals("Seaside Golf Club", pages.getItem(0).getClubName());
        assertEquals(1, db.getAllMovieByUserId(owner).size());
    }
}
