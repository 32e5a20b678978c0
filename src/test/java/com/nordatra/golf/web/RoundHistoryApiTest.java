/*
 * Checks the first page of rounds that RoundHistoryApi returns for a user, and how course, year
 * and category filters narrow it. The page helper puts the token, an app header and any filter
 * pairs into the header map the API is built with, then asks for page 1. The result carries the
 * histories, a more-results flag, and an error status that stays null on success.
 */
package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.RoundHistoryDownloadResult;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history tab's list request and the filters it sends, against the replacement server's seeded rounds. */
@RunWith(RobolectricTestRunner.class)
public class RoundHistoryApiTest {
    private static final String TARO = "7a40a0000000000000000000000000a1";

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Filters come as name/value pairs, e.g. ("course_id", "1011") becomes one entry, so their
     * count must be even because filters[i + 1] is read for each name.
     */
    private static RoundHistoryDownloadResult page(String token, String... filters) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("auth_token", token);
        headers.put("app", "android19.4.0");
        for (int i = 0; i < filters.length; i += 2) headers.put(filters[i], filters[i + 1]);
        Map<String, String> page = new HashMap<>();
        page.put("page", "1");
        return new RoundHistoryApi(headers).get(page);
    }

    @Test
    public void theListHoldsTheUsersRoundsAndTheCourseYearAndCategoryFiltersNarrowIt() throws Exception {
        RoundHistoryDownloadResult all = page(TARO);
        assertNull(all.getErrorStatus());
        assertEquals(2, all.getHistories().size());
        // one page only: no "more" footer
        assertFalse(all.hasMoreResult());

        // Only the round at course 1011 is left, and its score of 90 and its weather come from the
        // seeded data.
        RoundHistoryDownloadResult oneCourse = page(TARO, "course_id", "1011");
        assertEquals(1, oneCourse.getHistories().size());
        HistoryObj round = oneCourse.getHistories().get(0);
        assertEquals("1011", round.getCourse_id());
        assertEquals(90, round.getTotalShot());
        assertEquals("cloudy", round.getWeather());

        // Both seeded rounds are in 2024, so that year keeps both and 2023 keeps none.
        assertEquals(2, page(TARO, "year", "2024").getHistories().size());
        assertEquals(0, page(TARO, "year", "2023").getHistories().size());
        // no round carries category 1 (earnest) until one is set
        assertEquals(0, page(TARO, "category", "1").getHistories().size());
    }

    @Test
    public void aBadTokenComesBackAsAnErrorStatus() throws Exception {
        // An invalid token gives an empty list rather than null, with the error carried on the
        // result instead.
        RoundHistoryDownloadResult result = page("not-a-token");
        assertEquals(0, result.getHistories().size());
        assertEquals(ErrorServer.ERROR_E0105, result.getErrorStatus());
    }
}
