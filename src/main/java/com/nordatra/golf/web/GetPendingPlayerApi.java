/*
 * Runs one GET for the pending gifts, using the params given at construction as its query, and
 * turns each entry of the "gifts" array into a GiftPendingObj. parse and query are static and
 * visible within the package, and the single-gift request is built on them, so changing either one
 * changes both requests.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.GiftPendingObj;
import com.nordatra.golf.utils.DateUtil;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The score-card gifts the user sent that their recipients have not received yet
 * (GET /v1/gifts/pending.json), for resending. getStatus tells why a request failed.
 */
public class GetPendingPlayerApi extends AbstractWebAPI {
    private final HashMap<String, String> params;
    private ErrorServer status = ErrorServer.NONE;

    public GetPendingPlayerApi(HashMap<String, String> params) {
        this.params = params;
    }

    public ErrorServer getStatus() {
        return status;
    }

    static GiftPendingObj parse(JSONObject gift) {
        GiftPendingObj obj = new GiftPendingObj();
        obj.setId(gift.optString("id", ""));
        // The displayed name falls back to the recipient's e-mail address, then to an empty
        // string.
        obj.setPlayerName(gift.optString("player_name", gift.optString("to_email", "")));
        obj.setToMail(gift.optString("to_email", ""));
        obj.setMessage(gift.optString("message", ""));
        // created_at is passed to DateUtil.pareStringToLog as it stands, or as an empty string
        // when absent.
        obj.setSendAtDate(DateUtil.pareStringToLog(gift.optString("created_at", "")));
        return obj;
    }

    /**
     * Appends every param except the one named by skip; with skip null, all are kept. For example,
     * {id:7, auth_token:t} with skip "id" gives base?auth_token=t.
     */
    static String query(String base, Map<String, String> params, String skip) {
        Uri.Builder builder = Uri.parse(base).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals(skip)) builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.toString();
    }

    public ArrayList<GiftPendingObj> get() {
        ArrayList<GiftPendingObj> list = new ArrayList<>();
        status = ErrorServer.NONE;
        try {
            YgoHttpGet httpGet = new YgoHttpGet(query(Constant.URL_GOLFDB + "/v1/gifts/pending.json", params, null));
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(httpGet), httpGet);
            // A 2xx or 3xx reply is read as a list; any other status keeps the list empty.
            if (!isSuccess(response)) {
                status = parseErrorResponse(response);
                return list;
            }
            // A missing "gifts" array throws and leaves the list empty. An entry that is not an
            // object stops the loop, so the caller gets the entries read before it, with
            // ERROR_GENERAL.
            JSONArray gifts = new JSONObject(EntityUtils.toString(response.getEntity(), HTTP.UTF_8)).getJSONArray("gifts");
            for (int i = 0; i < gifts.length(); i++) {
                list.add(parse(gifts.getJSONObject(i)));
            }
        } catch (java.io.IOException e) {
            try {
                status = handleNetworkException(e);
            } catch (java.io.IOException ignored) {
                status = ErrorServer.ERROR_GENERAL;
            }
        } catch (Exception e) {
            status = ErrorServer.ERROR_GENERAL;
        }
        // Never null: an empty list with status NONE means no gifts are pending.
        return list;
    }
}
