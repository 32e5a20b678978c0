/*
 * Before each test, builds one shared live round. Under the TARO session it creates a live at club
 * 101 and has HANAKO join it by its code. It then adds live players for TARO and for the player
 * named Ken to TARO's entry, using direct HTTP calls. The same round is mirrored in GolfDatabase:
 * an 18-hole tee, and both round players linked to their live player ids. The tests write strokes
 * through the database, push them with SendLiveScoreTask or SendLiveScoreAPI, and then read the
 * server's leaderboard JSON and HTML page to see the result.
 */
package com.nordatra.golf.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.LiveLeaderboardAct;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.pref.FailLiveScorePreference;
import com.nordatra.golf.web.CreateNewLiveAPI;
import com.nordatra.golf.web.GetLiveInfoApi;
import com.nordatra.golf.web.JoinLiveAPI;
import com.nordatra.golf.web.SendLiveScoreAPI;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Hole scores of a live round go out in one batch from score input's task; the server ranks the
 * live's leaderboard from them, and LiveLeaderboardAct shows that ranking. A score whose send failed
 * stays in FailLiveScorePreference until the leaderboard button sends the cache again.
 */
@RunWith(RobolectricTestRunner.class)
public class SendLiveScoreTaskTest {
    /**
     * TARO owns the device session, the round and the live; HANAKO only joins the live.
     */
    private static final String TARO = TestSession.TARO_TOKEN, HANAKO = TestSession.HANAKO_TOKEN;

    /**
     * Every request in this class, from the API clients and from the call helper alike, goes to
     * the server behind this rule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private Context context;
    private GolfDatabase db;
    private String liveId;
    /**
     * These ids are filled by setUp and read by the tests and helpers.
     */
    private long roundId, ownerId, kenId, courseId, teeId;
    /**
     * Index i is used as hole i + 1, filled from getTeeHoles in insertCourse.
     */
    private final long[] holeIds = new long[18];

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // the device is Taro's
        TestSession.signIn(TARO);

        // Taro makes a live at club 101, Hanako joins it with its code
        CreateNewLiveAPI create = new CreateNewLiveAPI(context);
        HashMap<String, String> p = new HashMap<>();
        p.put(CreateNewLiveAPI.KEY_TITLE, "Sunday cup");
        p.put(CreateNewLiveAPI.KEY_CLUB_ID, "101");
        p.put(CreateNewLiveAPI.KEY_AUTH_TOKEN, TARO);
        // The live's id is kept for every later request, and its code is what lets HANAKO join.
        LiveInfo live = create.createNewLive(p);
        assertNotNull(live);
        liveId = live.getId();
        HashMap<String, String> join = new HashMap<>();
        join.put(JoinLiveAPI.KEY_PARAMS_CODE, live.getCode());
        join.put(JoinLiveAPI.KEY_PARAMS_AUTH_TOKEN, HANAKO);
        // execJoinLive returns the id of the live that was joined, so matching liveId shows the
        // code led to this live.
        assertEquals(liveId, new JoinLiveAPI().execJoinLive(join));

        // the live players of Taro's entry, as the round start's batch makes them
        HashMap<String, String> q = new HashMap<>();
        q.put("id", liveId);
        q.put("auth_token", TARO);
        // The entry read with TARO's token is TARO's entry in this live, and the live players
        // below are added to it.
        String entry = new GetLiveInfoApi(q).get().getEntryId();
        String taroPlayer = get("/v1/accounts/me.json?auth_token=" + TARO).getString("player_id");
        String kenPlayer = null;
        // The loop searches TARO's player history on the server for the row named Ken, keeping the
        // last matching id.
        JSONArray mine = get("/c/url_select_player_history_list_json?auth_token=" + TARO).getJSONArray("players");
        for (int i = 0; i < mine.length(); i++)
            if ("Ken".equals(mine.getJSONObject(i).getString("name"))) kenPlayer = mine.getJSONObject(i).getString("id");
        // Each POST creates a live player for one server player id in the entry and returns its
        // id. The round players below carry that id.
        String taroLive = post("/v1/live_entries/" + entry + "/live_players.json?auth_token=" + TARO + "&player_id=" + taroPlayer);
        String kenLive = post("/v1/live_entries/" + entry + "/live_players.json?auth_token=" + TARO + "&player_id=" + kenPlayer);

        // the round on the device: Taro and Ken, each with his live player
        db = GolfDatabase.getInstance(context);
        // insertOrUpdateOwner writes the owner row and getOwner reads its id back; the cursor is
        // closed once the id has been copied out.
        db.insertOrUpdateOwner("me");
        PlayerCursor owner = db.getOwner();
        ownerId = owner.getId();
        owner.close();
        // The local row for Ken keeps his server player id as its second argument.
        kenId = db.insertPlayer("Ken", kenPlayer, "", "", "", "", "1");
        insertCourse();
        // The round lists the owner first, then Ken. The other arguments are fixed values that the
        // tests never read.
        roundId = db.createRound(courseId, teeId, -1, -1, Arrays.asList(ownerId, kenId),
                "hole_one", "sunny", 1700000000000L, 18, 1700000001000L, "", "", -1);
        // Each round player is given the live player id made for him above, which ties that
        // player's hole scores to the live.
        db.insertRoundPlayer(roundId, ownerId, 10f, taroLive, 90, 1);
        db.insertRoundPlayer(roundId, kenId, 24f, kenLive, 100, 2);
        // Both collections are static and so outlive a single test; they are emptied here so holes
        // mapped or queued by one test do not reach the next.
        SendLiveScoreAPI.trackRoundHoleMap.clear();
        SendLiveScoreTask.sendLiveScoreList.clear();
    }

    @Test
    public void holeScoresSentFromTheRoundRankTheLeaderboard() throws Exception {
        // hole 1 (par 4): Taro a birdie with two putts, Ken a double bogey
        strokes(0, ownerId, "1w", "pt", "pt");
        strokes(0, kenId, "1w", "5i", "9i", "sw", "pt", "pt");

        SendLiveScoreTask task = new SendLiveScoreTask(context);
        // The round, the hole and the players to send must all be set before sendLive.
        task.setRoundId(roundId);
        task.setHoleId(holeIds[0]);
        task.setPlayerId(new long[]{ownerId, kenId});
        task.sendLive();
        // get blocks up to 20 seconds for the task's result, an ErrorServer value where NONE means
        // every score went out.
        assertEquals(Constant.ErrorServer.NONE, task.get(20, TimeUnit.SECONDS));
        // Idling the main looper runs whatever the task left queued there, so its effects are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // sent: nothing left to resend, and Taro leads at -1 after one hole
        assertEquals("", new FailLiveScorePreference().getFailLiveScores(context));
        // Index 0 of the server's ranking is the leader: TARO, with 3 strokes at -1.
        JSONArray board = get("/v1/lives/" + liveId + "/leaderboard.json").getJSONArray("leaderboard");
        assertEquals(2, board.length());
        assertEquals(3, board.getJSONObject(0).getInt("strokes"));
        assertEquals(-1, board.getJSONObject(0).getInt("to_par"));
        assertEquals(6, board.getJSONObject(1).getInt("strokes"));
        assertEquals(2, board.getJSONObject(1).getInt("to_par"));
        assertEquals("Ken", board.getJSONObject(1).getString("name"));

        // the leaderboard screen, as score input opens it, shows the server's ranking page
        LiveLeaderboardAct screen = Robolectric.buildActivity(LiveLeaderboardAct.class,
                new Intent(context, LiveLeaderboardAct.class).putExtra("score_input_live_id", liveId)).setup().get();
        String url = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        // The screen builds its URL by putting the live id from its extra in place of :live_id.
        assertEquals(Constant.URL_LIVE_LEADERBOARD.replace(":live_id", liveId), url);
        // Cutting SERVER_URL off the front leaves a path, so the page can be fetched with the same
        // helper as the JSON.
        String page = call("GET", url.substring(Constant.SERVER_URL.length()));
        // The leader's -1 cell comes before Ken's name cell, so the leader's row is drawn first.
        assertTrue(page.indexOf("<td>-1</td>") < page.indexOf("<td>Ken</td>"));
        // On the page a positive score carries a plus sign, while the JSON gives a bare 2.
        assertTrue(page.contains("<td>Ken</td><td>+2</td>"));
    }

    @Test
    public void aFailedSendIsKeptAndSentAgainWithTheCache() throws Exception {
        // Only the two holes that are saved as failed below hold strokes: TARO 3 on hole 2 and Ken
        // 4 on hole 3.
        strokes(1, ownerId, "1w", "7i", "pt");
        strokes(2, kenId, "7i", "pt", "pt", "pt");
        // holes 2 and 3 could not be sent during the round (the task keeps them before it sends)
        FailLiveScorePreference fails = new FailLiveScorePreference();
        // Each failed send is stored as roundId_playerId_holeId, and entries are joined by commas
        // in the order they were saved.
        fails.saveFailScore(context, roundId, new long[]{ownerId}, holeIds[1]);
        fails.saveFailScore(context, roundId, new long[]{kenId}, holeIds[2]);
        assertEquals(roundId + "_" + ownerId + "_" + holeIds[1] + "," + roundId + "_" + kenId + "_" + holeIds[2],
                fails.getFailLiveScores(context));

        // a bad token: the server refuses, the cache stays
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.yourgolf_account_auth_token_key), "expired").commit();
        // The API takes its auth token from the default preferences, so every send in this batch
        // goes out with the rejected token.
        SendLiveScoreAPI api = new SendLiveScoreAPI(context);
        api.sendAllFailLiveScores();
        // The server's refusal is kept as the API's result, E0105, and both cached entries stay.
        assertEquals(Constant.ErrorServer.ERROR_E0105, api.getmResult());
        assertEquals(2, fails.getFailLiveScores(context).split(",").length);

        // signed in again: the cache goes out and is cleared
        TestSession.signIn(TARO);
        // With a valid token, one call sends the whole cache and then empties it.
        api = new SendLiveScoreAPI(context);
        api.sendAllFailLiveScores();
        assertEquals(Constant.ErrorServer.NONE, api.getmResult());
        assertEquals("", fails.getFailLiveScores(context));
        JSONArray board = get("/v1/lives/" + liveId + "/leaderboard.json").getJSONArray("leaderboard");
        // Taro 3 on the par 4 second, Ken 4 on the par 3 third
        assertEquals(-1, board.getJSONObject(0).getInt("to_par"));
        assertEquals(1, board.getJSONObject(1).getInt("to_par"));
    }

    /**
     * Adds one stroke per club name to the player's score on the hole at holeIndex, creating the
     * score row first if it does not exist.
     */
    private void strokes(int holeIndex, long playerId, String... clubs) {
        ScoreCursor sc = db.getScoreOrCreate(roundId, holeIds[holeIndex], playerId);
        for (String club : clubs) db.plusScoreWithClub(sc.getId(), club);
        sc.close();
    }

    private void insertCourse() {
        // These are the pars of holes 1 to 18. The tests rely on holes 1 and 2 being par 4 and
        // hole 3 being par 3.
        int[] pars = {4, 4, 3, 5, 4, 4, 3, 4, 5, 4, 4, 3, 5, 4, 4, 3, 4, 5};
        ClubObj club = new ClubObj();
        club.setClubName("Sakura Hills");
        // The external id 101 matches the club the live was created at in setUp.
        club.setExtId("101");
        club.setExtType("yourgolf");
        long clubId = db.insertClub(club);
        Course course = new Course();
        course.setCourseName("East");
        course.setYourGolfId("1011");
        courseId = db.insertCourse(course, clubId, "Sakura Hills", 1700000000000L);
        Tee tee = new Tee();
        tee.setName("Blue");
        tee.setOobId("902");
        teeId = db.insertTee(tee, courseId);
        ArrayList<Hole> holes = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            Hole hole = new Hole();
            hole.setHoleNumber(i + 1);
            hole.setPar(pars[i]);
            hole.setYard(350);
            holes.add(hole);
        }
        // The holes are inserted and then read back, because their generated ids are only known
        // from the database.
        db.insertHole(holes, teeId, 0);
        HoleCursor c = db.getTeeHoles(teeId, 0, 0);
        // The loop reads the current row before moving on, so the cursor must already sit on its
        // first row and hold at least 18 rows.
        for (int i = 0; i < 18; i++, c.moveToNext()) holeIds[i] = c.getId();
        c.close();
    }

    private static JSONObject get(String path) throws Exception {
        return new JSONObject(call("GET", path));
    }

    /** POSTs with no body and returns the "id" of the answer. */
    private static String post(String path) throws Exception {
        return new JSONObject(call("POST", path)).getString("id");
    }

    /**
     * Sends one request to SERVER_URL plus path and returns the body decoded as UTF-8. Any status
     * other than 200 fails the test.
     */
    private static String call(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        c.setRequestMethod(method);
        if ("POST".equals(method)) {
            // For a POST, opening and closing the empty output stream sends the request with no
            // body before the response is read.
            c.setDoOutput(true);
            c.getOutputStream().close();
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
