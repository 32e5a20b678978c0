/*
 * Builds the player URL by hand with URLEncoder, runs one GET and returns a PlayerObj that carries
 * either the parsed player or an error status. Unlike most of these classes it catches nothing, so
 * network failures and parse errors reach the caller as exceptions.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.PlayerObj;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Reads one player of the user from the server (GET /v1/players/{id}.json) for the handicap it
 * holds. Parameters: "auth_token" and "id" (the player's server id). The handicap comes back as
 * text ("null" when the player has none), with a null error status, or an empty player with the
 * error the reply stands for.
 */
public class GetPlayerHandicapApi extends AbstractWebAPI {

    private final Map<String, String> mParams;

    public GetPlayerHandicapApi(Map<String, String> params) {
        mParams = params;
    }

    /**
     * Throws IOException on a network failure, JSONException on a bad body, and
     * IllegalArgumentException for a 4xx code that has no matching constant.
     */
    public PlayerObj get() throws Exception {
        String token = mParams.get("auth_token");
        // String.valueOf turns a null id into the text "null". The token is trimmed, and a missing
        // token is sent empty.
        String url = Constant.URL_GOLFDB + "/v1/players/" + URLEncoder.encode(String.valueOf(mParams.get("id")), "UTF-8")
                + ".json?auth_token=" + URLEncoder.encode(token == null ? "" : token.trim(), "UTF-8");
        YgoHttpGet request = new YgoHttpGet(url);
        HttpClient client = getDefaultHttpClient(request);
        HttpResponse response = FirebasePerfHttpClient.execute(client, request);
        int status = response.getStatusLine().getStatusCode();
        PlayerObj player = new PlayerObj();
        // Only 200 is parsed; any other 2xx or 3xx goes to parseErrorResponse and becomes
        // ERROR_E0001.
        if (status == 200) {
            JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
            player.setIdServer(json.optString("id"));
            player.setName(json.optString("name"));
            // A JSON null handicap is stored as the text "null", the same text used for a player
            // with no handicap.
            player.setPlayerHdcp(json.isNull("player_hdcp") ? "null" : json.optString("player_hdcp"));
        } else if (status == 401) {
            // A 401 is mapped directly, without reading the body.
            player.setErrorStatus(Constant.ErrorServer.ERROR_E0105);
        } else {
            player.setErrorStatus(parseErrorResponse(response));
        }
        return player;
    }
}
