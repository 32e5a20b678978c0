package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HistoryObj;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A round opened from outside the list. The round deep link (ygo://rounds/{id}) opens the
 * round-detail screen, which fetches the round by its id alone; the other build's round screen
 * (RoundDetailAct) opens the round's score card.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundDetailActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private Context context;
    /**
     * The seeded round, whose total is 90 in both tests.
     */
    private HistoryObj round;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        round = TestSession.seededRound();
    }

    @Test
    public void theRoundDeepLinkOpensTheRoundWithItsTotals() throws Exception {
        // Points the link at the deep-link activity explicitly, as resolving the link would.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ygo://rounds/" + round.getId()));
        link.setClass(context, StartAppFromDeepLinkActivity.class);
        StartAppFromDeepLinkActivity start = Robolectric.buildActivity(StartAppFromDeepLinkActivity.class, link).setup().get();
        Intent[] next = new Intent[1];
        // Takes started Intents until the one for HistoryDetailActNew appears; any other screen
        // started before it is dropped. The one-element array carries the Intent out of the
        // lambda.
        TestSession.await(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null
                && HistoryDetailActNew.class.getName().equals(next[0].getComponent().getClassName()));
        Intent detail = next[0];
        assertEquals(round.getId(), detail.getStringExtra(StartAppFromDeepLinkActivity.START_FROM_DEEP_LINK_PARAM));

        HistoryDetailActNew screen = Robolectric.buildActivity(HistoryDetailActNew.class, detail).setup().get();
        TextView total = screen.findViewById(R.id.tv_hd_total_score);
        // The screen fetches the round by id alone, so the total is polled.
        TestSession.await(() -> "90".equals(total.getText().toString()));
    }

    @Test
    public void theOtherBuildsRoundScreenShowsTheTotalsAndOpensTheScoreCard() throws Exception {
        RoundDetailAct screen = Robolectric.buildActivity(RoundDetailAct.class, TestSession.roundIntent(RoundDetailAct.class, round)).setup().get();
        // Unlike the deep-link screen, this one shows the total right after setup.
        assertEquals("90", ((TextView) screen.findViewById(R.id.tvScoreSum)).getText().toString());
        screen.findViewById(R.id.menu_1_layout).performClick();
        Intent[] next = new Intent[1];
        TestSession.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ScoreCardVertical.class.getName(), next[0].getComponent().getClassName());
        // A positive playing_round_id shows the round was stored locally; 0 is what getLongExtra
        // returns when the extra is missing.
        assertTrue(next[0].getLongExtra("playing_round_id", 0) > 0);
        // the card is drawn for the round's own tee
        RoundCursor played = GolfDatabase.getInstance(context).getRound(next[0].getLongExtra("playing_round_id", 0));
        // The local round is read back so its tee id can be compared with the playing_tee_id
        // passed to the card.
        assertEquals(played.getTeeId(), next[0].getLongExtra("playing_tee_id", 0));
        played.close();
    }
}
