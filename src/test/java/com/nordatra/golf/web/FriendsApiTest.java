package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;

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
 * F1's requests as the player screens send them: adding a player (AddNewPlayer_St2's task), renaming
 * it (UpdatePlayerAtc_St2), and answering a friend request (FriendConfirmActivity), against the
 * replacement server's players and tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsApiTest {
    private static final String TARO = "7a40a0000000000000000000000000a1";
    private static final String HANAKO = "4a40c0000000000000000000000000b2";

    @Rule
    public ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Adds a player as AddNewPlayer_St2 does; returns the status and the new player's id in the list. */
    private String[] addPlayer(String token, String name, String email) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.yourgolf_account_auth_token_key), token).commit();
        UPLOAD_STATUS_CODE status = new NewPlayerUploadAPI_St2(context).execute(name, email, "", "")
                .get(10, TimeUnit.SECONDS);
        return new String[]{status.name(), status == UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS ? idOf(token, name) : null};
    }

    @Test
    public void aPlayerAddedAndRenamedIsInTheServersList() throws Exception {
        String[] added = addPlayer(TARO, "Jiro", "");
        assertEquals("YOURGOLF_SUCCESS", added[0]);
        assertNotNull(added[1]);
        // the same name twice is refused
        assertEquals("YOURGOLF_DUPLICATE_NAME", addPlayer(TARO, "Jiro", "")[0]);

        EditPlayerNameAPI edit = new EditPlayerNameAPI(added[1]);
        HashMap<String, String> p = new HashMap<>();
        p.put(EditPlayerNameAPI.KEY_PARAMS_AUTH_TOKEN, TARO);
        p.put(EditPlayerNameAPI.KEY_PARAMS_NAME, "Jiro Sato");
        p.put(EditPlayerNameAPI.KEY_HDCP, "20.5");
        edit.execUpdate(p);
        assertEquals(Constant.ErrorServer.NONE, edit.getmResult());
        assertEquals(added[1], idOf(TARO, "Jiro Sato"));
        assertEquals(null, idOf(TARO, "Jiro"));

        // another user's player can't be edited
        EditPlayerNameAPI foreign = new EditPlayerNameAPI(added[1]);
        p.put(EditPlayerNameAPI.KEY_PARAMS_AUTH_TOKEN, HANAKO);
        foreign.execUpdate(p);
        assertEquals(Constant.ErrorServer.ERROR_E0117, foreign.getmResult());
    }

    @Test
    public void aFriendRequestAnsweredLinksBothPlayers() throws Exception {
        // Hanako adds Taro by his e-mail: Taro gets a request
        assertEquals("YOURGOLF_SUCCESS", addPlayer(HANAKO, "Taro", "taro@example.com")[0]);
        JSONArray requests = get("/c/url_friend_list_request_json?auth_token=" + TARO).getJSONArray("player_confirms");
        assertEquals(1, requests.length());
        assertEquals("Hanako", requests.getJSONObject(0).getString("first_name"));

        FriendConfirmRequestAPI accept = new FriendConfirmRequestAPI(requests.getJSONObject(0).getString("id"));
        HashMap<String, String> p = new HashMap<>();
        p.put(FriendConfirmRequestAPI.KEY_PARAMS_AUTH_TOKEN, TARO);
        p.put(FriendConfirmRequestAPI.KEY_ACTION_TICKET, "1");
        accept.execUpdate(p);
        assertEquals(Constant.ErrorServer.NONE, accept.getmResult());

        assertEquals(0, get("/c/url_friend_list_request_json?auth_token=" + TARO).getJSONArray("player_confirms").length());
        // Hanako's player "Taro" is now Taro's account
        String taroUser = get("/v1/accounts/me.json?auth_token=" + TARO).getString("id");
        assertEquals(taroUser, row(HANAKO, "Taro").getString("real_user"));

        // the same ticket can't be answered twice
        FriendConfirmRequestAPI again = new FriendConfirmRequestAPI(requests.getJSONObject(0).getString("id"));
        again.execUpdate(p);
        assertEquals(Constant.ErrorServer.ERROR_E0117, again.getmResult());
    }

    private static String idOf(String token, String name) throws Exception {
        JSONObject r = row(token, name);
        return r == null ? null : r.getString("id");
    }

    private static JSONObject row(String token, String name) throws Exception {
        JSONArray players = get("/c/url_select_player_history_list_json?auth_token=" + token).getJSONArray("players");
        for (int i = 0; i < players.length(); i++)
            if (name.equals(players.getJSONObject(i).getString("name"))) return players.getJSONObject(i);
        return null;
    }

    private static JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
