/*
 * Calls the course search, tee detail, play history, agency summary and course detail clients
 * directly from the test thread. It checks both what they parse from the server's seeded data and
 * the ErrorServer code they leave in getmResult when a request is refused. Only the history test
 * needs a token.
 */
package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.GoraGolfCourseDetailResult;
import com.nordatra.golf.domain.Tee;

import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.nordatra.golf.ServerRule;

/** The course search clients against the replacement server (its data/clubs.json and seeded rounds). */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchClientsTest {
    /**
     * The history test's seeded played clubs belong to this token's account.
     */
    private static final String TARO = "7a40a0000000000000000000000000a1";
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The query is one key and value plus any further pairs in more, read as key then value in
     * turn. Only the clubs of the result are returned.
     */
    private static List<ClubObj> search(String key, String value, String... more) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        for (int i = 0; i < more.length; i += 2) params.put(more[i], more[i + 1]);
        return new CourseSearchJsonAPI().getSearchResult(params).getClubs();
    }

    @Test
    public void clubsAreFoundByNameByPrefectureAndNearAPosition() {
        // The keyword match ignores case: lower-case sakura finds Sakura Hills Golf Club.
        List<ClubObj> byName = search("keywords", "sakura");
        assertEquals(1, byName.size());
        assertEquals("Sakura Hills Golf Club", byName.get(0).getClubName());
        assertEquals("1011", byName.get(0).getCourses().get(0).getYourGolfId());
        assertEquals(18, byName.get(0).getCourses().get(0).getHoles());
        // the position keeps its decimals
        assertEquals(35.4981, byName.get(0).getLat(), 1e-6);

        // The same keywords parameter also matches an area, returning a club with all three of its
        // courses.
        List<ClubObj> byArea = search("keywords", "Ibaraki");
        assertEquals("Lakeside Country Club", byArea.get(0).getClubName());
        assertEquals(3, byArea.get(0).getCourses().size());

        // With lat and lng and no keywords, the club nearest that position comes first.
        List<ClubObj> near = search("lat", "35.30", "lng", "138.93");
        assertEquals("Fuji Valley Golf Resort", near.get(0).getClubName());
        // A keyword that matches nothing gives an empty list, not null.
        assertTrue(search("keywords", "no such club").isEmpty());
    }

    @Test
    public void aCourseHasItsTeesWithTheirHoles() {
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_token", TARO);
        // The course is chosen by the id passed apart from the params, here 1011, the id the
        // Sakura Hills course carried above.
        List<Tee> tees = new YourGolfTeeDetailsJsonAPI().getSearchResult(params, "1011");
        assertEquals(3, tees.size());
        Tee back = tees.get(0);
        assertEquals("901", back.getOobId());
        assertEquals(18, back.getHoles().size());
        assertEquals(4, back.getHoles().get(0).getPar());
        // The first hole's yardage must equal 380 times 1.06, rounded: 402.8 becomes 403.
        assertEquals(Math.round(380 * 1.06), back.getHoles().get(0).getYard());

        YourGolfTeeDetailsJsonAPI unknown = new YourGolfTeeDetailsJsonAPI();
        // An unknown course gives an empty list and the E0111 code, not an exception.
        assertTrue(unknown.getSearchResult(params, "9999").isEmpty());
        assertEquals(ErrorServer.ERROR_E0111, unknown.getmResult());
    }

    @Test
    public void playedClubsComeLastPlayedFirstAndNeedAValidToken() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("auth_token", TARO);
        // The first request asks for page 0, and getPage reads 1 after that page has loaded.
        params.put("page", 0);
        HistoryClubAPI api = new HistoryClubAPI();
        List<ClubObj> clubs = api.getSearchResult(params);
        assertEquals(2, clubs.size());
        // In the seeded rounds, Ocean View Golf Links was played after Sakura Hills, so it comes
        // first.
        assertEquals("Ocean View Golf Links", clubs.get(0).getClubName());
        assertEquals("Sakura Hills Golf Club", clubs.get(1).getClubName());
        assertEquals(1, api.getPage());

        params.put("auth_token", "bad");
        // The same API object is reused, and a refused token leaves an empty list with E0105.
        assertTrue(api.getSearchResult(params).isEmpty());
        assertEquals(ErrorServer.ERROR_E0105, api.getmResult());
        GetAgencyRequestSummaryApi summary = new GetAgencyRequestSummaryApi();
        // On the same refusal, GetAgencyRequestSummaryApi returns null rather than an empty
        // summary.
        assertNull(summary.get("bad"));
        assertEquals(ErrorServer.ERROR_E0105, summary.getmResult());
    }

    @Test
    public void theReservationCalendarOfACourseComesFromItsRakutenId() {
        GoraGolfCourseDetailResult result = new GoraGolfCourseDetailApi().get("120001");
        assertTrue(result.isSuccess());
        // Only the tail of the calendar URL is checked: it must end with the id that was asked
        // for.
        assertTrue(result.getReserveCalUrl().endsWith("/reserve/120001"));
        // An id the server does not know still gives a result object, whose isSuccess is false.
        assertFalse(new GoraGolfCourseDetailApi().get("1").isSuccess());
    }
}
