/*
 * Tests the older preview screen by opening it directly with the extras the history presenter
 * sends. It reuses PhotoScoreCardTest's roundDetail to seed and load the round, and its next to
 * follow screen starts. preview reads the stored round's ids and its player ids from the local
 * database and passes the picture as a Uri string. previewAndCreate adds the create tap and
 * returns the share screen. The tests then check the upload on the server, the thumbnail
 * selection, and the share intent with the server's hashtags.
 */
package com.nordatra.golf.activity.photo_scorecard;

import static com.nordatra.golf.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.LinearLayout;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.SharePhotoScoreCardAct;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_movie_score.PhotoScoreScreenTest;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.view.CustomViewPreviewScoreCard;

import java.io.File;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The older preview screen, opened with the extras its sibling PhotoScoreFrameAct gets, frames a
 * supplied picture with the round's score; its share screen (the older SharePhotoScoreCardAct)
 * uploads the card and the server then lists it, or shares it with the server's hashtags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class PreviewScoreCardImgActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Set by preview so that the upload test can compare the card's club name with the extra the
     * detail screen was opened with.
     */
    private HistoryDetailActNew detail;

    /** The preview opened as PhotoScoreFrameAct is (HistoryDetailPresenter.startPreviewScoreCard). */
    private PreviewScoreCardImgAct preview() throws Exception {
        // roundDetail also logs in, grants permissions and waits for the round to be stored, so
        // the database lookup below finds it.
        detail = PhotoScoreCardTest.roundDetail();
        GolfDatabase db = GolfDatabase.getInstance(detail);
        // The local round is found by the server id in the play_history extra. The preview's
        // extras then carry the local row's ids, not the server id.
        RoundCursor round = db.getRoundsCusorByServerID(((HistoryObj) detail.getIntent().getSerializableExtra("play_history")).getId());
        Uri picture = Uri.fromFile(PhotoScoreScreenTest.picture(detail, "picture.jpg"));
        Intent open = new Intent(detail, PreviewScoreCardImgAct.class).putExtra("playing_round_id", round.getId())
                .putExtra("playing_tee_id", round.getTeeId()).putExtra("playing_tee_id_extras9", round.getTeeExtras9Id())
                .putExtra("player_ids", db.getPlayerIdsByRoundId(round.getId())).putExtra("BIT_MAP_IMAGE", picture.toString());
        // Closed only after every getter has been read, since the intent's extras are taken from
        // the open cursor.
        round.close();
        return Robolectric.buildActivity(PreviewScoreCardImgAct.class, open).setup().get();
    }

    /** The preview, then its create button. */
    private SharePhotoScoreCardAct previewAndCreate() throws Exception {
        PreviewScoreCardImgAct preview = preview();
        // top_edit is the create button; it starts the share screen, which next builds from a copy
        // of its intent.
        preview.findViewById(R.id.top_edit).performClick();
        return PhotoScoreCardTest.next(preview, SharePhotoScoreCardAct.class);
    }

    @Test
    public void aPreviewedCardIsUploaded() throws Exception {
        SharePhotoScoreCardAct share = previewAndCreate();
        share.findViewById(R.id.upload_scores).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONArray[] cards = new JSONArray[1];
        // Polls the server until exactly one card is listed.
        await(() -> (cards[0] = PhotoScoreScreenTest.cloudCards(null)).length() == 1);
        // The seeded round's total of 90 must reach the server.
        assertEquals(90, cards[0].getJSONObject(0).getInt("total_score"));
        assertEquals(detail.getIntent().getStringExtra("club_name"), cards[0].getJSONObject(0).getString("club_name"));
    }

    @Test
    public void aTappedFrameThumbnailBecomesTheSelectedOne() throws Exception {
        LinearLayout gallery = preview().findViewById(R.id.gallery_image);
        ((CustomViewPreviewScoreCard) gallery.getChildAt(1)).findViewrlLayout().performClick();
        // The assertion takes a ColorDrawable background on the first thumbnail's layout as the
        // sign that it is no longer selected.
        assertTrue(((CustomViewPreviewScoreCard) gallery.getChildAt(0)).findViewrlLayout().getBackground() instanceof ColorDrawable);
    }

    @Test
    public void theCardIsSharedWithTheServersHashtags() throws Exception {
        SharePhotoScoreCardAct share = previewAndCreate();
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        // Registers one app for ACTION_SEND of image/png, so the share list offers it.
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), mail);
        share.findViewById(R.id.share_content).performClick();
        // The share first shows a progress dialog while it fetches the hashtags, so the test waits
        // until the newest dialog is the list of targets.
        await(() -> !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog));
        // Item 0 is the first entry in that list.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Intent[] sent = new Intent[1];
        // Polls because the send intent starts only after the choice is handled.
        await(() -> (sent[0] = shadowOf(share).getNextStartedActivity()) != null);
        assertEquals("com.example.mail", sent[0].getPackage());
        // The text is the app's email string, then a space, then the hashtags from the test
        // server.
        assertEquals(share.getString(R.string.email_content) + " #golf #scorecard #golflife #birdie", sent[0].getStringExtra(Intent.EXTRA_TEXT));
        Uri image = sent[0].getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's file name must equal the file in the share screen's path extra, which shows
        // that the card just created is the image being shared.
        assertEquals(new File(share.getIntent().getStringExtra("path")).getName(), image.getLastPathSegment());
    }
}
