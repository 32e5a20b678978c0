/*
 * Sends one JSON batch request whose ops each add a player to the same live entry, as a single
 * POST, then reads the per-op results back in order. execBatch keeps the request and response text
 * in fields, which getJsonRequest and getJsonResponse read, and leaves the status in mResult. Each
 * call overwrites all three, so they describe only the last batch.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Enters the players of a live round in one batch (POST URL_GOLFDB + "/batch"): one op per player,
 * "/v1/live_entries/{live_entry_id}/live_players.json" with the auth token, the player's server id
 * and the course id. The result maps each player's server id to the live player id the server gave.
 * Status as in the live score batch: the first op that is not 200 decides (401 E0105, 403 E0144,
 * 422 E0146, other ERROR_GENERAL); NONE when all went through.
 */
public class BatchAPI extends AbstractWebAPI {

    private static final String TAG = "BatchAPI";

    private String mJsonRequest = "";
    private String mJsonResponse = "";
    /**
     * Before the first execBatch this reads ERROR_GENERAL, not NONE.
     */
    private ErrorServer mResult = ErrorServer.ERROR_GENERAL;

    /**
     * Returns the ids collected so far even on failure, so check getmResult before using the map.
     * For example, with three players whose second op gets 422, the map holds only the first
     * player and mResult is ERROR_E0146.
     */
    public HashMap<String, String> execBatch(HashMap<String, String> params, String[] playerIds) {
        HashMap<String, String> livePlayerIds = new HashMap<String, String>();
        try {
            JSONArray ops = new JSONArray();
            for (String playerId : playerIds) {
                JSONObject op = new JSONObject();
                op.put("method", "post");
                op.put("url", "/v1/live_entries/" + params.get("live_entry_id") + "/live_players.json");
                JSONObject p = new JSONObject();
                p.put("auth_token", params.get("auth_token"));
                // A null player id is sent as an empty string, because JSONObject.put with a null
                // value removes the key instead of storing it.
                p.put("player_id", playerId == null ? "" : playerId);
                p.put("course_id", params.get("course_id"));
                op.put("params", p);
                ops.put(op);
            }
            JSONObject root = new JSONObject();
            root.put("ops", ops);
            // Results are matched to playerIds by index below, so the reply is taken to list them
            // in op order.
            root.put("sequential", true);
            mJsonRequest = root.toString();

            YgoHttpPost post = new YgoHttpPost(Constant.URL_GOLFDB + "/batch");
            post.setHeader("Content-type", "application/json");
            StringEntity entity = new StringEntity(mJsonRequest, "UTF-8");
            entity.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
            post.setEntity(entity);
            HttpClient client = getDefaultHttpClient(post);
            HttpResponse response = FirebasePerfHttpClient.execute(client, post);
            mJsonResponse = EntityUtils.toString(response.getEntity(), "UTF-8");

            // A body that is not JSON throws here, before the status is checked, and ends as
            // ERROR_GENERAL with an empty map.
            JSONArray results = new JSONObject(mJsonResponse).optJSONArray("results");
            // A batch status other than 200, or a reply without results, is reported as
            // ERROR_E0144 rather than through parseErrorResponse.
            if (response.getStatusLine().getStatusCode() != 200 || results == null || results.length() == 0) {
                mResult = ErrorServer.ERROR_E0144;
                return livePlayerIds;
            }
            for (int i = 0; i < results.length(); i++) {
                JSONObject item = results.getJSONObject(i);
                // An op result with no status counts as 403, so it stops the loop with
                // ERROR_E0144.
                int status = item.optInt("status", 403);
                if (status != 200) {
                    mResult = status == 401 ? ErrorServer.ERROR_E0105 : status == 403 ? ErrorServer.ERROR_E0144
                            : status == 422 ? ErrorServer.ERROR_E0146 : ErrorServer.ERROR_GENERAL;
                    return livePlayerIds;
                }
                JSONObject body = item.optJSONObject("body");
                // A 200 op without a body adds no entry, and the index guard ignores results past
                // the last player sent.
                if (body != null && i < playerIds.length) livePlayerIds.put(playerIds[i], body.optString("id"));
            }
            mResult = ErrorServer.NONE;
        } catch (IOException e) {
            try {
                mResult = handleNetworkException(e);
            } catch (IOException other) {
                mResult = ErrorServer.ERROR_GENERAL;
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "execBatch: " + e.getMessage());
            mResult = ErrorServer.ERROR_GENERAL;
        }
        return livePlayerIds;
    }

    public String getJsonRequest() {
        return mJsonRequest;
    }

    public String getJsonResponse() {
        return mJsonResponse;
    }

    public ErrorServer getmResult() {
        return mResult;
    }
}
