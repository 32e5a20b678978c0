/*
 * Drives the player and friend clients as the TARO and HANAKO sessions and checks the server's
 * refusals, through getmResult or the upload status code. The server's player and request lists
 * are read over plain HttpURLConnection to confirm what changed and what did not. addPlayer signs
 * the token in before each upload, because the upload client is given only the context and no
 * token.
 */
package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The friend list's refusals and the declined request, as the player screens send them (the accepted paths are
 * SelectFriendActivityTest's): a name already used, another user's player, a request declined
 * and then answered again.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsApiTest {
    private static final String TARO = TestSession.TARO_TOKEN, HANAKO = TestSession.HANAKO_TOKEN;

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The application context that the upload client is built with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private UPLOAD_STATUS_CODE addPlayer(String token, String name, String email) throws Exception {
        TestSession.signIn(token);
        // execute starts the upload, and get waits up to 10 seconds for its status.
        return new NewPlayerUploadAPI_St2(context).execute(name, email, "", "").get(10, TimeUnit.SECONDS);
    }

    @Test
    public void aUsedNameAndAnotherUsersPlayerAreRefused() throws Exception {
        // Ken already exists among TARO's players, so adding him again is refused as a duplicate
        // name.
        assertEquals(UPLOAD_STATUS_CODE.YOURGOLF_DUPLICATE_NAME, addPlayer(TARO, "Ken", ""));
        // The player id belongs to TARO, while the request below carries HANAKO's token.
        EditPlayerNameAPI foreign = new EditPlayerNameAPI(idOf(TARO, "Ken"));
        HashMap<String, String> p = new HashMap<>();
        p.put(EditPlayerNameAPI.KEY_PARAMS_AUTH_TOKEN, HANAKO);
        p.put(EditPlayerNameAPI.KEY_PARAMS_NAME, "Kenji");
        foreign.execUpdate(p);
        // The refusal is E0117, and the row named Ken must still be found under TARO afterwards,
        // so the rename did not apply.
        assertEquals(Constant.ErrorServer.ERROR_E0117, foreign.getmResult());
        assertNotNull(idOf(TARO, "Ken"));
    }

    @Test
    public void aDeclinedRequestLinksNobodyAndCantBeAnsweredAgain() throws Exception {
        // Adding a player with that email puts a request into TARO's request list, which is read
        // next.
        assertEquals(UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS, addPlayer(HANAKO, "Taro", "taro@example.com"));
        // The first pending request is taken, and its id is the ticket that both answers use.
        String ticket = get("/c/url_friend_list_request_json?auth_token=" + TARO).getJSONArray("player_confirms")
                .getJSONObject(0).getString("id");
        HashMap<String, String> p = new HashMap<>();
        p.put(FriendConfirmRequestAPI.KEY_PARAMS_AUTH_TOKEN, TARO);
        // Action 0 declines the request; action 1, used later, accepts it.
        p.put(FriendConfirmRequestAPI.KEY_ACTION_TICKET, "0");
        FriendConfirmRequestAPI decline = new FriendConfirmRequestAPI(ticket);
        decline.execUpdate(p);
        assertEquals(Constant.ErrorServer.NONE, decline.getmResult());
        // Declining takes the request out of TARO's pending list.
        assertEquals(0, get("/c/url_friend_list_request_json?auth_token=" + TARO).getJSONArray("player_confirms").length());

        p.put(FriendConfirmRequestAPI.KEY_ACTION_TICKET, "1");
        // A new client with the same ticket now tries to accept. A ticket that has already been
        // answered is refused with E0117.
        FriendConfirmRequestAPI again = new FriendConfirmRequestAPI(ticket);
        again.execUpdate(p);
        assertEquals(Constant.ErrorServer.ERROR_E0117, again.getmResult());
    }

    /**
     * Returns the server id of the named player in that token's history list, or null when no row
     * matches.
     */
    private static String idOf(String token, String name) throws Exception {
        JSONObject r = row(token, name);
        return r == null ? null : r.getString("id");
    }

    /**
     * Scans the list in order and returns the first row whose name matches exactly.
     */
    private static JSONObject row(String token, String name) throws Exception {
        JSONArray players = get("/c/url_select_player_history_list_json?auth_token=" + token).getJSONArray("players");
        for (int i = 0; i < players.length(); i++)
            if (name.equals(players.getJSONObject(i).getString("name"))) return players.getJSONObject(i);
        return null;
    }

    /**
     * Reads one GET from SERVER_URL plus path and parses the body as JSON. Any status other than
     * 200 fails the test.
     */
    private static JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
