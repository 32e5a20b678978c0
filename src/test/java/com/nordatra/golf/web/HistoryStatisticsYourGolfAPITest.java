/*
 * Checks the summary figures that HistoryStatisticsYourGolfAPI returns for one user's rounds by
 * calling sendRequireStatisticsHistory three times against the ServerRule server: with no course
 * or year filter, with year 2024 and course 1011, and with a token the server rejects. Each call
 * returns an ObHistoryStaticYourGolfAPI whose figures are strings. Its error message is compared
 * with the app's own string resources.
 */
package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.object.ObHistoryStaticYourGolfAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The summary figures of the history tab (rounds, best, average) for the filters it sends,
 * against the seeded rounds: Taro 90 at course 1011 and 86 at course 1031, both in 2024.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryStatisticsYourGolfAPITest {
    /**
     * Auth token of the seeded user whose two rounds the figures are computed from.
     */
    private static final String TARO = "7a40a0000000000000000000000000a1";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theFiguresCoverTheRoundsTheFiltersLeave() {
        Context context = RuntimeEnvironment.getApplication();
        HistoryStatisticsYourGolfAPI api = new HistoryStatisticsYourGolfAPI(context);

        ObHistoryStaticYourGolfAPI all = api.sendRequireStatisticsHistory(TARO, "0", "0", null, true, null, null);
        assertEquals(context.getString(R.string.success), all.getmErrorMsg());
        assertEquals("2", all.getsTotalRound());
        assertEquals("86", all.getsBestScore());
        // The average is compared as a number, so either "88" or "88.0" passes; 88 is the mean of
        // 90 and 86.
        assertEquals(88.0, Double.parseDouble(all.getsAvgShot()), 0.001);

        // Year 2024 with course 1011 leaves only the 90 round, so both the count and the best come
        // from that one round.
        ObHistoryStaticYourGolfAPI oneCourse = api.sendRequireStatisticsHistory(TARO, "0", "2024", "1011", true, null, null);
        assertEquals("1", oneCourse.getsTotalRound());
        assertEquals("90", oneCourse.getsBestScore());

        ObHistoryStaticYourGolfAPI badToken = api.sendRequireStatisticsHistory("not-a-token", "0", "0", null, true, null, null);
        assertEquals(context.getString(R.string.The_authentication_token_is_invalid), badToken.getmErrorMsg());
    }
}
