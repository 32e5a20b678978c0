/*
 * Follows a round's score card to the share sheet. PhotoScoreCardTest supplies the round's detail
 * screen and the helper that builds whichever activity a screen started next, and the chain runs
 * through ScoreCardVertical, ShareScoreCardAct and ScoreCardReviewAct. The path that
 * ShareScoreCardAct receives is kept and compared with the stream in the final send intent. This
 * shows the same file travels the whole way.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_scorecard.PhotoScoreCardTest;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The image of a round's score card, shared from the score card through its share screen and
 * review screen: the share intent carries that very image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class ShareScoreCardActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void theScoreCardImageGoesOutThroughTheShareIntent() throws Exception {
        HistoryDetailActNew detail = PhotoScoreCardTest.roundDetail();
        detail.findViewById(R.id.rl_hd_score_card).performClick();
        ScoreCardVertical card = PhotoScoreCardTest.next(detail, ScoreCardVertical.class);
        card.findViewById(R.id.share_ico_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the capture is posted 5 ms later

        ShareScoreCardAct share = PhotoScoreCardTest.next(card, ShareScoreCardAct.class);
        // The path is taken from the share screen's intent before moving on, because the review
        // screen's share must point at this same file.
        String image = share.getIntent().getStringExtra("KEY_SHARE_IMAGE_PATH");
        share.findViewById(R.id.btnShare1).performClick();
        ScoreCardReviewAct review = PhotoScoreCardTest.next(share, ScoreCardReviewAct.class);
        review.findViewById(R.id.top_share).performClick();

        Intent chooser = shadowOf(review).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which is unwrapped from EXTRA_INTENT before its
        // action and stream are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected Uri is built with the same FileProvider authority, so the comparison holds
        // only if the send points at this very file.
        assertEquals(FileProvider.getUriForFile(review, "com.nordatra.golf.provider", new File(image)), stream);
        // the card as captured from the screen: a JPEG
        byte[] jpeg = Files.readAllBytes(Paths.get(image));
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
