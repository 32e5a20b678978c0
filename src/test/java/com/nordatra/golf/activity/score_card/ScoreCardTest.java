/*
 * Robolectric tests of the portrait and landscape score card screens. scoreCardIntent opens a
 * seeded round's detail screen, waits until the round is stored locally and the score card button
 * is enabled, taps it, and returns the intent it started. A preference chooses between portrait
 * and landscape. The share tests check that ad rows leave the table while the picture is taken,
 * that the picture file is non-empty, and that the round id is handed on. The native-graphics test
 * checks cells are inside the window and the picture's proportions.
 */
package com.nordatra.golf.activity.score_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.ShareScoreCardAct;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.score_card.view.TableAdapter;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HistoryObj;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The score card of a finished round, opened from its detail screen: every player's strokes
 * hole by hole with the OUT, IN and total columns. Taro's round at course 1011
 * (stubs/server/data/seed.json): Taro 44 + 46 = 90, Ken 50 + 51 = 101. Its share button hands a
 * picture of the card to the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreCardTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Set before every test, since scoreCardIntent's database lookup reads it.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /** Opens the round's detail screen as the history list does and taps its score card button. */
    private Intent scoreCardIntent() throws Exception {
        // The detail screen is opened with the same intent the history list builds for the seeded
        // round.
        HistoryObj round = TestSession.seededRound();
        HistoryDetailActNew detail = Robolectric.buildActivity(HistoryDetailActNew.class,
                TestSession.roundIntent(HistoryDetailActNew.class, round)).setup().get();
        // Polls until the round row exists locally, closing each cursor so repeated polls do not
        // leak.
        TestSession.await(() -> {
            RoundCursor c = GolfDatabase.getInstance(context).getRoundsCusorByServerID(round.getId());
            boolean stored = c.getCount() > 0;
            c.close();
            return stored;
        });
        // The button is clickable only once enabled; clicking earlier would start nothing.
        TestSession.await(() -> detail.findViewById(R.id.rl_hd_score_card).isEnabled());
        Intent[] next = new Intent[1];
        detail.findViewById(R.id.rl_hd_score_card).performClick();
        TestSession.await(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void thePortraitCardShowsEachHoleAndTheTotalsOfEveryPlayer() throws Exception {
        Intent intent = scoreCardIntent();
        // With the portrait preference unset, the button opens the portrait card.
        assertEquals(ScoreCardVertical.class.getName(), intent.getComponent().getClassName());
        ScoreCardVertical card = Robolectric.buildActivity(ScoreCardVertical.class, intent).setup().get();
        TestSession.step();
        card.findViewById(R.id.sc_por_tab_players).performClick();
        RecyclerView rows = card.findViewById(R.id.rvContacts);
        // A 20000 px tall layout binds every row. findViewHolderForAdapterPosition only returns
        // holders for bound rows, and GROSS sits far down at position 21.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 20000);
        // [holes 1-9, OUT, ad, holes 10-18, IN, GROSS, NET, ad]
        assertEquals("5", stroke(rows, 0, R.id.stroke));
        assertEquals("6", stroke(rows, 0, R.id.stroke_p2));
        assertEquals("44", stroke(rows, 9, R.id.stroke));
        assertEquals("50", stroke(rows, 9, R.id.stroke_p2));
        assertEquals("90", stroke(rows, 21, R.id.stroke));
        assertEquals("101", stroke(rows, 21, R.id.stroke_p2));
    }

    @Test
    public void theShareButtonHandsTheCardsPictureToTheShareScreen() throws Exception {
        ScoreCardVertical card = Robolectric.buildActivity(ScoreCardVertical.class, scoreCardIntent()).setup().get();
        TestSession.step();
        shadowOf(card.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        RecyclerView rows = card.findViewById(R.id.rvContacts);
        // The table lists two ad rows before sharing, as the layout comment in the portrait test
        // places them.
        assertEquals(2, adRows(rows));
        card.findViewById(R.id.share_ico_layout).performClick();
        // the picture is taken a few ms later, from the table without its ads, which come back once it is taken
        assertEquals(0, adRows(rows));
        Intent[] next = new Intent[1];
        TestSession.await(() -> (next[0] = shadowOf(card).getNextStartedActivity()) != null);
        assertEquals(2, adRows(rows));
        assertEquals(ShareScoreCardAct.class.getName(), next[0].getComponent().getClassName());
        File picture = new File(next[0].getStringExtra("KEY_SHARE_IMAGE_PATH"));
        assertTrue(picture.length() > 0);
        // The defaults differ (0 and -1), so a missing extra on either side fails the comparison.
        assertEquals(card.getIntent().getLongExtra("playing_round_id", 0), next[0].getLongExtra("playing_round_id", -1));
    }

    /**
     * Counts rows whose view type equals the ordinal of TableAdapter.TYPEVIEW.ADs.
     */
    private static int adRows(RecyclerView rows) {
        int ads = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rows.getAdapter().getItemViewType(i) == TableAdapter.TYPEVIEW.ADs.ordinal()) ads++;
        }
        return ads;
    }

    @Test
    public void theLandscapeCardShowsEachHoleAndTheTotalsOfEveryPlayer() throws Exception {
        // Setting the portrait preference to false makes the button open the landscape ScoreCard
        // instead.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.score_card_portrait), false).commit();
        Intent intent = scoreCardIntent();
        assertEquals(ScoreCard.class.getName(), intent.getComponent().getClassName());
        Activity card = Robolectric.buildActivity(ScoreCard.class, intent).setup().get();
        TestSession.step();
        // Cells are looked up by resource name, for example player2_s_2 for the second player's
        // hole 2.
        assertEquals("5", text(card, "player1_s_1"));
        assertEquals("7", text(card, "player2_s_2"));
        assertEquals("44", text(card, "player1_s_out"));
        assertEquals("46", text(card, "player1_s_in"));
        assertEquals("90", text(card, "player1_s_total"));
        assertEquals("101", text(card, "player2_s_total"));
        // par 72 for the whole card
        assertEquals("72", ((TextView) card.findViewById(R.id.par_total)).getText().toString());
    }

    /** The landscape card's capture measures the players column and the table at their own widths. */
    @Test
    @Config(qualifiers = "land")
    public void theLandscapeShareButtonHandsTheCardsPictureToTheShareScreen() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.score_card_portrait), false).commit();
        Activity card = Robolectric.buildActivity(ScoreCard.class, scoreCardIntent()).setup().get();
        TestSession.step();
        shadowOf(card.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        card.findViewById(R.id.share_ico_layout).performClick();
        // Read at once, with no wait: this capture starts the share screen before performClick
        // returns.
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(ShareScoreCardAct.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("KEY_SHARE_IMAGE_PATH")).length() > 0);
    }

    /**
     * Drawn as the start command draws (NATIVE graphics, its screen): the portrait card shows the first holes' strokes
     * of both players on the screen, and its share picture is as wide as the table at the picture's scale, even
     * allowing a screen's height of margin; turned, the landscape card shows them on the screen too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theDrawnCardShowsItsTableOnTheScreenAndWholeInTheSharePicture() throws Exception {
        ScoreCardVertical card = Robolectric.buildActivity(ScoreCardVertical.class, scoreCardIntent()).setup().get();
        TestSession.step();
        card.findViewById(R.id.sc_por_tab_players).performClick();
        TestSession.step();
        RecyclerView rows = card.findViewById(R.id.rvContacts);
        // The first three hole rows, for both players, must be mostly inside the window.
        for (int hole = 0; hole < 3; hole++) {
            View row = rows.findViewHolderForAdapterPosition(hole).itemView;
            assertOnScreen(row.findViewById(R.id.stroke));
            assertOnScreen(row.findViewById(R.id.stroke_p2));
        }
        shadowOf(card.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        card.findViewById(R.id.share_ico_layout).performClick();
        Intent[] next = new Intent[1];
        TestSession.await(() -> (next[0] = shadowOf(card).getNextStartedActivity()) != null);
        Bitmap picture = BitmapFactory.decodeFile(next[0].getStringExtra("KEY_SHARE_IMAGE_PATH"));
        // The comparison is cross-multiplied in long: picture width / picture height >= table
        // width / (card height + screen height). For example, a 540 px wide table, a 2000 px card
        // and a 960 px screen pass a 540 x 2960 picture exactly.
        int cardHeight = ((ViewGroup) card.findViewById(R.id.scrTable)).getChildAt(0).getHeight();
        int screen = card.getResources().getDisplayMetrics().heightPixels;
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), (long) picture.getWidth() * (cardHeight + screen)
                >= (long) card.findViewById(R.id.rvContacts).getWidth() * picture.getHeight());

        // The portrait button starts the landscape screen. The +land qualifier is set before that
        // screen is built so it is laid out turned.
        card.findViewById(R.id.portrait_ico_layout).performClick();
        TestSession.await(() -> (next[0] = shadowOf(card).getNextStartedActivity()) != null);
        RuntimeEnvironment.setQualifiers("+land");
        Activity landscape = Robolectric.buildActivity(ScoreCard.class, next[0]).setup().get();
        TestSession.step();
        for (int hole = 1; hole <= 3; hole++) {
            assertOnScreen(landscape.findViewById(id(landscape, "player1_s_" + hole)));
            assertOnScreen(landscape.findViewById(id(landscape, "player2_s_" + hole)));
        }
    }

    /** Most of the cell is inside the window. */
    private static void assertOnScreen(View cell) {
        // Half the size is the bar: a 100 x 40 cell needs at least 50 x 20 px shown.
        Rect shown = new Rect();
        boolean visible = cell.getGlobalVisibleRect(shown);
        assertTrue(((TextView) cell).getText() + " " + shown, visible
                && shown.width() * 2 >= cell.getWidth() && shown.height() * 2 >= cell.getHeight());
    }

    private static int id(Activity screen, String idName) {
        // getIdentifier returns 0 for an unknown name, so a mistyped id makes text fail on a null
        // view.
        return screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
    }

    private static String stroke(RecyclerView rows, int position, int id) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // Trimmed so padding spaces in the cell text do not affect the comparison.
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    private static String text(Activity screen, String idName) {
        return ((TextView) screen.findViewById(id(screen, idName))).getText().toString().trim();
    }
}
