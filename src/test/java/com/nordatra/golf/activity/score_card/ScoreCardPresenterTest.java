/*
 * Checks two static helpers of ScoreCardPresenter with worked cases. stablefordPoints turns
 * strokes and par into points, using the standard table or, when its last argument is true, the
 * Pro table. fairwayValue turns a stored fairway text, either a name or a digit, into a number.
 */
package com.nordatra.golf.activity.score_card;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules of the score card cells: Stableford points and the fairway a score records. */
public class ScoreCardPresenterTest {

    @Test
    public void stablefordPointsFollowTheStandardAndTheProTable() {
        // par 4: standard 2 for par, 3 birdie, 1 bogey, 0 from double bogey on, 6 at most
        assertEquals(2, ScoreCardPresenter.stablefordPoints(4, 4, false));
        assertEquals(3, ScoreCardPresenter.stablefordPoints(3, 4, false));
        assertEquals(1, ScoreCardPresenter.stablefordPoints(5, 4, false));
        // 7 on par 4 is three over; the standard table is already at 0 there.
        assertEquals(0, ScoreCardPresenter.stablefordPoints(7, 4, false));
        // 1 on par 5 is four under, and the standard table stops at 6.
        assertEquals(6, ScoreCardPresenter.stablefordPoints(1, 5, false));
        // Pro: 0 for par, 2 birdie, -1 bogey, -3 from double bogey on
        assertEquals(0, ScoreCardPresenter.stablefordPoints(4, 4, true));
        assertEquals(2, ScoreCardPresenter.stablefordPoints(3, 4, true));
        assertEquals(-1, ScoreCardPresenter.stablefordPoints(5, 4, true));
        // 8 on par 4 is four over; the Pro table stays at -3 past double bogey.
        assertEquals(-3, ScoreCardPresenter.stablefordPoints(8, 4, true));
    }

    @Test
    public void aFairwayIsReadByNameOrByTheEntryScreensNumber() {
        assertEquals(2, ScoreCardPresenter.fairwayValue("center"));
        assertEquals(1, ScoreCardPresenter.fairwayValue("left"));
        assertEquals(5, ScoreCardPresenter.fairwayValue("short"));
        // A digit string comes back as that number. The empty string and "9" both come back as 0.
        assertEquals(3, ScoreCardPresenter.fairwayValue("3"));
        assertEquals(0, ScoreCardPresenter.fairwayValue(""));
        assertEquals(0, ScoreCardPresenter.fairwayValue("9"));
    }
}
