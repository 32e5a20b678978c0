/*
 * Builds batched live-score requests from the local golf database and POSTs them to the server's
 * "/batch" endpoint, storing the outcome in mResult for callers to read afterwards. sendLiveScore
 * sends one hole for a set of players. sendAllFailLiveScores resends the entries held by
 * FailLiveScorePreference as comma-separated "roundId_playerId_holeId" text. Each path builds an
 * "ops" array with one "post" op per player or entry, carrying the auth token, hole number, par,
 * seq and score statistics. parseReturnedJsonText reduces the server's per-op results to one
 * status code, which both senders map to an ErrorServer value. The static trackRoundHoleMap,
 * shared by all instances, records which holes of a round makeJson has already sent, so a repeat
 * send of the same hole gets a time-based seq instead of 0.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.pref.FailLiveScorePreference;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are stateful: call a send method, then read getmResult, because the next send
 * overwrites the result.
 */
public class SendLiveScoreAPI extends AbstractWebAPI {

    private Context mContext;
    private String TAG = "SendLiveScoreAPI" + "-golf";
    /**
     * Starts as NONE. Each send overwrites it on every status code and on every caught exception,
     * but leaves it unchanged when the HTTP client returns a null response.
     */
    private ErrorServer mResult;

    private GolfDatabase mDb;
    /**
     * Field names inside each op's "params" object, which carries one player's score for one hole.
     */
    public final static String KEY_PARAMS_AUTH_TOKEN = "auth_token", KEY_HOLE_NUM = "hole_num",
            KEY_HOLE_PAR = "hole_par", KEY_SCORE = "score", KEY_PUTT = "putt", KEY_OB = "ob",
            KEY_WATER_HAZARD = "water_hazard", KEY_SAND_SHOT = "sand_shot", KEY_FAIRWAY = "fairway",
            KEY_TEE_OFF_CLUB = "tee_off_club";
    /**
     * Field names of the batch envelope and its ops. KEY_SEQ is put into params, not into the
     * envelope.
     */
    public final static String KEY_OPS = "ops", KEY_URL = "url", KEY_METHOD = "method",
            KEY_PARAMS = "params", KEY_ID = "id", KEY_MESSAGE = "message", KEY_SEQUENTIAL = "sequential",
            KEY_SEQ = "seq";

    /**
     * The literal segment "live_player_id" is a placeholder that is replaced with the round
     * player's live player id. For example, id 42 gives /v1/live_players/42/live_scores.json.
     */
    public final static String URL_TO_POST = "/v1/live_players/live_player_id/live_scores.json";

    /**
     * Maps a round id to 18 flags indexed by hole number minus one, where true means makeJson has
     * already built a request for that hole. The map is static, so it lives for the whole process
     * and is shared by every instance.
     */
    public static HashMap<Long, boolean[]> trackRoundHoleMap = new HashMap<Long, boolean[]>();

    /**
     * True only while sendLiveScore runs. sendAllFailLiveScores never changes it.
     */
    public boolean isUpdatingLiveScore = false;

    public SendLiveScoreAPI(Context mContext) {
        this.setmResult(ErrorServer.NONE);
        this.mContext = mContext;
        this.mDb = GolfDatabase.getInstance(mContext);
    }

    /**
     * Resends every cached failed entry in one batch. The cache is cleared only when the whole
     * batch returns 200; on any other code or exception it is kept for a later retry.
     */
    public void sendAllFailLiveScores() {
        try {
            FailLiveScorePreference failPref = new FailLiveScorePreference();
            String failScoreCache = failPref.getFailLiveScores(mContext);
            JSONObject cmdJson = makeJsonFromCache(failScoreCache);
            // Null means the cache was empty or building the root object threw. mResult then keeps
            // its previous value.
            if (cmdJson == null)
                return;
            HttpClient httpClient = getDefaultHttpClient();
            YgoLog.i(TAG, "execSendingLiveScore url:" + Constant.URL_GOLFDB + "/batch");
            YgoHttpPost post = new YgoHttpPost(Constant.URL_GOLFDB + "/batch");
            post.setHeader("Accept-Language", mContext.getString(R.string.yourgolf_account_language));
            post.setHeader("Content-type", "application/json");

            // execute request
            YgoLog.e(TAG, "cache-json ops: " + cmdJson.optJSONArray(KEY_OPS).length());
            // The body is encoded as UTF-8 so that non-ASCII text in the params survives.
            StringEntity strEntity = new StringEntity(cmdJson.toString(), "UTF-8");
            strEntity.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
            post.setEntity(strEntity);

            // execute
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, post);
            // A null response sets no result, so a caller sees whatever the previous send left.
            if (response != null) {
                String jsonText = EntityUtils.toString(response.getEntity(), "UTF-8");

                YgoLog.i(TAG, "sendLiveScore json: " + jsonText);
                int resCode = parseReturnedJsonText(jsonText);
                // This status-to-error mapping is duplicated in sendLiveScore. Keep the two in
                // step when adding codes.
                if (resCode == 200) {
                    failPref.clearCache(mContext);
                    this.setmResult(ErrorServer.NONE);
                } else if (resCode == 401) {
                    this.setmResult(ErrorServer.ERROR_E0105);
                } else if (resCode == 403) {
                    this.setmResult(ErrorServer.ERROR_E0144);
                } else if (resCode == 422) {
                    this.setmResult(ErrorServer.ERROR_E0146);
                } else {
                    this.setmResult(ErrorServer.ERROR_GENERAL);
                }
            }
        } catch (SocketTimeoutException e) {
            // Read timeouts and connect timeouts get separate error values.
            this.setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException e) {
            this.setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException e) {
            // A refused host connection is reported the same way as a connect timeout.
            this.setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (Exception e) {
            // Any other failure, such as an IO, JSON or index error raised while building the
            // body, becomes ERROR_GENERAL.
            this.setmResult(ErrorServer.ERROR_GENERAL);
        }

    }

    /**
     * Runs the network call synchronously on the calling thread. This path does not write anything
     * to the failed-score cache.
     */
    public void sendLiveScore(long roundId, long[] playerIdArr, long holeId) {
        isUpdatingLiveScore = true;
        try {
            HttpResponse response = execSendingLiveScore(roundId, playerIdArr, holeId);
            if (response != null) {
                String jsonText = EntityUtils.toString(response.getEntity(), "UTF-8");

                YgoLog.i(TAG, "sendLiveScore json: " + jsonText);
                int resCode = parseReturnedJsonText(jsonText);
                if (resCode == 200) {
                    this.setmResult(ErrorServer.NONE);
                } else if (resCode == 401) {
                    this.setmResult(ErrorServer.ERROR_E0105);
                } else if (resCode == 403) {
                    this.setmResult(ErrorServer.ERROR_E0144);
                } else if (resCode == 422) {
                    this.setmResult(ErrorServer.ERROR_E0146);
                } else {
                    this.setmResult(ErrorServer.ERROR_GENERAL);
                }
            }
        } catch (SocketTimeoutException e) {
            this.setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException e) {
            this.setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException e) {
            this.setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (Exception e) {
            this.setmResult(ErrorServer.ERROR_GENERAL);
        }
        // Because every Exception is caught above, this reset runs after both success and failure.
        isUpdatingLiveScore = false;
    }

    /**
     * Builds the request and executes it. Exceptions propagate to sendLiveScore, which maps them
     * to error values.
     */
    private HttpResponse execSendingLiveScore(long roundId, long[] playerIdArr, long holeId)
            throws Exception {

        // get connector
        HttpClient httpClient = getDefaultHttpClient();

        // create POST request
        YgoLog.i(TAG, "execSendingLiveScore url:" + Constant.URL_GOLFDB + "/batch");
        YgoHttpPost post = new YgoHttpPost(Constant.URL_GOLFDB + "/batch");

        post.setHeader("Accept-Language", mContext.getString(R.string.yourgolf_account_language));
        post.setHeader("Content-type", "application/json");

        // makeJson also marks the hole in trackRoundHoleMap, so each call counts as a send even if
        // the POST later fails.
        JSONObject cmdJson = makeJson(roundId, playerIdArr, holeId);

        // execute request
        StringEntity strEntity = new StringEntity(cmdJson.toString(), "UTF-8");
        strEntity.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
        post.setEntity(strEntity);

        // execute
        HttpResponse response = FirebasePerfHttpClient.execute(httpClient, post);
        return response;
    }

    public void setmResult(ErrorServer mResult) {
        this.mResult = mResult;
    }

    public ErrorServer getmResult() {
        return mResult;
    }

    /*
     * Making a json for batch like below
     *
     * json: {
     *        "ops": [
     *          {
     *            "method": "post",
     *            "url": "/v1/live_players/id/live_scores.json",
     *            "params": { "key1": "value1"....}
     *          }
     *        ]
     *        "sequential": true
     *      }
     */
    private JSONObject makeJson(long roundId, long[] playerIdArr, long holeId) {
        // Builds one op per player for the given hole, reading the hole, the round player, the
        // score and the score details through separate cursors.
        JSONObject root = new JSONObject();
        JSONArray ops = new JSONArray();
        try {
            // seq stays 0 on the first send of a hole in a round.
            long seq = 0;
            // get hole number and par
            HoleCursor holecursor = mDb.getHole(holeId);
            // If the hole is not found, the request uses hole 1 and par 0.
            int holeNumber = 1, par = 0;
            if (holecursor != null && holecursor.getCount() > 0) {
                holeNumber = holecursor.getHoleNumber();
                par = holecursor.getPar();
            }

            // For example, if hole 5 of round 10 is already flagged, seq becomes the current time
            // in milliseconds; otherwise it stays 0. A hole number outside 1..18 throws
            // ArrayIndexOutOfBoundsException, which the JSONException handler does not catch, so
            // it reaches the generic catch in sendLiveScore.
            if (trackRoundHoleMap.size() != 0 && trackRoundHoleMap.containsKey(roundId)
                    && trackRoundHoleMap.get(roundId)[holeNumber - 1]) {
                seq = System.currentTimeMillis();
            }
            holecursor.close();

            // Ops follow the order of playerIdArr. An empty array yields an empty "ops" list but
            // still marks the hole as sent.
            for (int i = 0; i < playerIdArr.length; i++) {
                JSONObject livePlayer = new JSONObject();
                livePlayer.put(KEY_METHOD, "post");

                RoundPlayerCursor roundPlayer = mDb.getRoundPlayerByRoundIdAndPlayerId(roundId,
                        playerIdArr[i]);
                // When no round player is found, the op is sent without a "url" key.
                if (roundPlayer != null && roundPlayer.getCount() > 0) {
                    String url = URL_TO_POST.replace("live_player_id", roundPlayer.getLivePlayerId());
                    livePlayer.put(KEY_URL, url);
                }
                roundPlayer.close();

                JSONObject params = new JSONObject();
                // The login auth token is repeated in every op's params rather than sent once per
                // batch.
                params.put(KEY_PARAMS_AUTH_TOKEN, Distance.getAuthTokenLogin(mContext));
                params.put(KEY_HOLE_NUM, holeNumber);
                params.put(KEY_HOLE_PAR, par);
                params.put(KEY_SEQ, seq);
                ScoreCursor score = mDb.getScore(roundId, holeId, playerIdArr[i]);
                if (score != null && score.getCount() > 0) {
                    // A hole score of 0 or below is sent as an empty string, not as a number.
                    if (score.getHoleScore() > 0)
                        params.put(KEY_SCORE, score.getHoleScore());
                    else
                        params.put(KEY_SCORE, "");
                    // set putt only for putt enabled club
                    if (!score.isPuttDisabled()) {

                        // The putt count is the number of score-detail rows whose club converts to
                        // "pt".
                        long scoreId = score.getId();
                        ScoreDetailCursor cursor = mDb.getScoreDetailsByScoreId(scoreId);

                        ClubConverter converter = new ClubConverter(mContext);
                        if (cursor != null && cursor.getCount() > 0) {
                            int num_putt = 0;
                            // For example, rows whose clubs convert to dr, 7i, pt and pt give a
                            // putt count of 2. No rows gives an empty string instead of 0.
                            for (int m = 0; m < cursor.getCount(); m++) {
                                cursor.moveToPosition(m);
                                String club = converter.getValue(cursor.getClub());
                                if (club.equals("pt")) {
                                    num_putt++;
                                }
                            }
                            params.put(KEY_PUTT, num_putt);
                        } else
                            params.put(KEY_PUTT, "");
                        cursor.close();
                    } else {
                        // if isPuttDisabled, don't send putt value
                        params.put(KEY_PUTT, "");
                    }

                    // send ob infomation
                    int ob = score.getOB();
                    // Positive counts are sent modulo 6: 7 becomes 1, 6 becomes 0 and 3 stays 3.
                    // Zero or negative counts are sent as 0.
                    if (ob > 0)
                        params.put(KEY_OB, ob % 6);
                    else
                        params.put(KEY_OB, 0);

                    // Water hazards use the same modulo-6 rule as OB: 8 is sent as 2.
                    int water_hazard = score.getWH();
                    if (water_hazard > 0)
                        params.put(KEY_WATER_HAZARD, water_hazard % 6);
                    else
                        params.put(KEY_WATER_HAZARD, 0);

                    // Only a stored value of exactly 1 counts as a sand shot. Every other value is
                    // sent as 0.
                    if (score.getGB() == 1) {
                        params.put(KEY_SAND_SHOT, 1);
                    } else {
                        params.put(KEY_SAND_SHOT, 0);
                    }

                    // Both fairway values are trimmed before comparison, so " left " matches
                    // "left".
                    String fairway = score.getFairway();
                    if (fairway != null) {
                        fairway = fairway.trim();
                    }
                    String fairway_cubs = score.getFairwayClub();
                    if (fairway_cubs != null) {
                        fairway_cubs = fairway_cubs.trim();
                    }
                    // Five fairway values are accepted here. The tee-off club is sent only
                    // together with an accepted fairway, so an unknown fairway drops both fields.
                    if (fairway != null && (fairway.equals("over") || fairway.equals("short")
                            || fairway.equals("left") || fairway.equals("right") || fairway.equals("center"))) {
                        params.put(KEY_FAIRWAY, fairway);

                        if (fairway_cubs != null) {
                            params.put(KEY_TEE_OFF_CLUB, fairway_cubs);
                        }
                    }

                }
                score.close();

                livePlayer.put(KEY_PARAMS, params);
                ops.put(livePlayer);
            }

            // "sequential" set to true asks the batch endpoint to apply the ops in order.
            root.put(KEY_OPS, ops);
            root.put(KEY_SEQUENTIAL, true);
            YgoLog.i("SendLIveScoreAPI", "Json posted for batch, ops: " + ops.length());
            // After the ops are built, the hole is flagged for the round. The first and third
            // branches both create a fresh 18-flag array with only this hole set; the middle
            // branch updates the existing array in place.
            if (trackRoundHoleMap.size() == 0) {
                boolean[] holeSum = {false, false, false, false, false, false, false, false, false, false,
                        false, false, false, false, false, false, false, false};
                holeSum[holeNumber - 1] = true;
                trackRoundHoleMap.put(roundId, holeSum);
            } else if (trackRoundHoleMap.containsKey(roundId)) {// update hole sum
                boolean[] holeSum = trackRoundHoleMap.get(roundId);
                holeSum[holeNumber - 1] = true;
            } else {
                boolean[] holeSum = {false, false, false, false, false, false, false, false, false, false,
                        false, false, false, false, false, false, false, false};
                holeSum[holeNumber - 1] = true;
                trackRoundHoleMap.put(roundId, holeSum);
            }
        } catch (JSONException e) {
        }

        // If a JSONException occurs, the partially built root is returned and may lack "ops" or
        // "sequential".
        return root;
    }

    /**
     * Rebuilds ops from cached "roundId_playerId_holeId" entries. One timestamp seq is shared by
     * every op, the lookup memo maps last only for this call, and trackRoundHoleMap is neither
     * read nor updated.
     */
    private JSONObject makeJsonFromCache(String cacheScores) {

        YgoLog.e("makeJsonFromCache", "cache:" + cacheScores);
        long seq = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cacheScores)) {//roundId_playerId_holeId,....
            try {
                JSONObject root = new JSONObject();
                JSONArray ops = new JSONArray();
                HashMap<String, String> livePlayerIdMap = new HashMap<String, String>();
                HashMap<String, String> holeNumberMap = new HashMap<String, String>();
                HashMap<String, String> parMap = new HashMap<String, String>();

                // For example, "10_3_55,10_4_55" gives two entries: round 10 with players 3 and 4,
                // both on hole id 55. An entry without exactly three parts is skipped silently.
                String[] failCache = cacheScores.split(",");
                for (int a = 0; a < failCache.length; a++) {
                    // Each entry has its own try, so a bad number or a database failure drops only
                    // that entry, logs its index, and lets the loop continue.
                    try {
                        String[] originalCache = failCache[a].split("_");
                        // roundId_playerId_holeId
                        if (originalCache.length != 3)
                            continue;
                        JSONObject livePlayer = new JSONObject();
                        long roundId = Long.parseLong(originalCache[0]);
                        long playerId = Long.parseLong(originalCache[1]);
                        long holeId = Long.parseLong(originalCache[2]);

                        String livePlayerId = "";
                        // The live player id is memoised by the round id and player id text, and
                        // only when the round player is found. A later entry for the same player
                        // in the same round reuses it.
                        String livePlayerKey = originalCache[0] + "_" + originalCache[1];
                        if (!livePlayerIdMap.containsKey(livePlayerKey)) {
                            RoundPlayerCursor roundPlayer = mDb.getRoundPlayerByRoundIdAndPlayerId(roundId, playerId);
                            if (roundPlayer != null && roundPlayer.getCount() > 0) {
                                livePlayerId = roundPlayer.getLivePlayerId();
                                livePlayerIdMap.put(livePlayerKey, livePlayerId);
                            }
                            roundPlayer.close();
                        } else {
                            livePlayerId = livePlayerIdMap.get(livePlayerKey);
                        }

                        livePlayer.put(KEY_METHOD, "post");
                        // If no live player id was found, the op has no "url" key, just as in
                        // makeJson.
                        if (!TextUtils.isEmpty(livePlayerId)) {
                            String url = URL_TO_POST.replace("live_player_id", livePlayerId);
                            livePlayer.put(KEY_URL, url);
                        }

                        // get hole number and par

                        int holeNumber = 1, par = 0;
                        // Hole number and par are memoised by the hole id text only when the hole
                        // exists. A missing hole is looked up again for every entry and falls back
                        // to hole 1 and par 0.
                        if (!holeNumberMap.containsKey(originalCache[2])) {
                            HoleCursor holecursor = mDb.getHole(holeId);
                            if (holecursor != null && holecursor.getCount() > 0) {
                                holeNumber = holecursor.getHoleNumber();
                                holeNumberMap.put(originalCache[2], "" + holeNumber);
                                par = holecursor.getPar();
                                parMap.put(originalCache[2], "" + par);
                            }
                        } else {
                            holeNumber = Integer.parseInt(holeNumberMap.get(originalCache[2]));
                            par = Integer.parseInt(parMap.get(originalCache[2]));
                        }
                        JSONObject params = new JSONObject();
                        params.put(KEY_PARAMS_AUTH_TOKEN, Distance.getAuthTokenLogin(mContext));
                        params.put(KEY_HOLE_NUM, holeNumber);
                        params.put(KEY_HOLE_PAR, par);
                        params.put(KEY_SEQ, seq);

                        ScoreCursor score = mDb
                                .getScore(roundId, holeId, playerId);
                        if (score != null && score.getCount() > 0) {
                            if (score.getHoleScore() > 0)
                                params.put(KEY_SCORE, score.getHoleScore());
                            else
                                params.put(KEY_SCORE, "");
                            // set putt only for putt enabled club
                            if (!score.isPuttDisabled()) {

                                long scoreId = score.getId();
                                ScoreDetailCursor cursor = mDb.getScoreDetailsByScoreId(scoreId);

                                ClubConverter converter = new ClubConverter(mContext);
                                if (cursor != null && cursor.getCount() > 0) {
                                    int num_putt = 0;
                                    for (int m = 0; m < cursor.getCount(); m++) {
                                        cursor.moveToPosition(m);
                                        String club = converter.getValue(cursor.getClub());
                                        if (club.equals("pt")) {
                                            num_putt++;
                                        }
                                    }
                                    params.put(KEY_PUTT, num_putt);
                                } else
                                    params.put(KEY_PUTT, "");
                                cursor.close();
                            } else {
                                // if isPuttDisabled, don't send putt value
                                params.put(KEY_PUTT, "");
                            }

                            // send ob infomation
                            int ob = score.getOB();
                            if (ob > 0)
                                params.put(KEY_OB, ob % 6);
                            else
                                params.put(KEY_OB, 0);

                            int water_hazard = score.getWH();
                            if (water_hazard > 0)
                                params.put(KEY_WATER_HAZARD, water_hazard % 6);
                            else
                                params.put(KEY_WATER_HAZARD, 0);

                            if (score.getGB() == 1) {
                                params.put(KEY_SAND_SHOT, 1);
                            } else {
                                params.put(KEY_SAND_SHOT, 0);
                            }

                            String fairway = score.getFairway();
                            if (fairway != null) {
                                fairway = fairway.trim();
                            }
                            String fairway_cubs = score.getFairwayClub();
                            if (fairway_cubs != null) {
                                fairway_cubs = fairway_cubs.trim();
                            }
                            // This path accepts only left, right and center, so cached entries
                            // with "over" or "short" send no fairway and no tee-off club.
                            if (fairway != null && (fairway.equals("left") || fairway.equals("right")
                                    || fairway.equals("center"))) {
                                params.put(KEY_FAIRWAY, fairway);

                                if (fairway_cubs != null) params.put(KEY_TEE_OFF_CLUB, fairway_cubs);
                            }

                        }
                        score.close();
                        livePlayer.put(KEY_PARAMS, params);
                        ops.put(livePlayer);
                    } catch (Exception e2) {
                        YgoLog.d("makeJsonFromCache", "Exception at " + a + " with " + failCache[a]);
                    }
                }
                // Entries that failed or were skipped are simply absent from "ops". If every entry
                // failed, the batch is still returned with an empty list.
                root.put(KEY_OPS, ops);
                root.put(KEY_SEQUENTIAL, true);
                return root;
            } catch (Exception e) {
                YgoLog.e("makeJsonFromCache", " Exception when put value to root json...", e);
            }
        }
        // Null is returned for an empty cache or when the outer build fails.
        return null;
    }

    /*
     * Parse returned json after POST: the first non-200 status of the batch
     * results, 200 if all succeeded, 403 when the results are missing.
     */
    private int parseReturnedJsonText(String jsonText) {
        // Example results: statuses [200, 422, 200] give 422, and [200, 200] give 200. An item
        // without "status", an empty "results" array, or text that is not valid JSON all give 403.
        try {
            JSONObject batchJson = new JSONObject(jsonText);
            if (!batchJson.isNull("results")) {
                JSONArray results = batchJson.getJSONArray("results");
                if (results != null && results.length() > 0) {
                    int statusCode = 200;
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject jsonItem = results.getJSONObject(i);
                        if (jsonItem != null && !jsonItem.isNull("status")) {
                            statusCode = jsonItem.getInt("status");
                            if (statusCode != 200)
                                break;
                        } else
                            return 403;
                    }
                    return statusCode;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 403;
    }

}
