/*
 * Fetches a single gift using GetPendingPlayerApi's query builder and gift parser. The "id" param
 * goes into the path, and the other params become the query string.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.GiftPendingObj;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * One sent gift (GET /v1/gifts/{id}.json; params "id" and "auth_token"), to fill the resend form
 * with its address and message. Null on failure, with getStatus saying why.
 */
public class GetPendingPlayerFromGiftApi extends AbstractWebAPI {
    private final HashMap<String, String> params;
    private ErrorServer status = ErrorServer.NONE;

    public GetPendingPlayerFromGiftApi(HashMap<String, String> params) {
        this.params = params;
    }

    public ErrorServer getStatus() {
        return status;
    }

    public GiftPendingObj get() {
        status = ErrorServer.NONE;
        try {
            // Uri.encode keeps the id inside one path segment.
            String base = Constant.URL_GOLFDB + "/v1/gifts/" + Uri.encode(params.get("id")) + ".json";
            // "id" is skipped so that it is not sent a second time as a query parameter.
            YgoHttpGet httpGet = new YgoHttpGet(GetPendingPlayerApi.query(base, params, "id"));
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(httpGet), httpGet);
            // Any 2xx or 3xx reply is parsed as a gift; other statuses go through
            // parseErrorResponse.
            if (!isSuccess(response)) {
                status = parseErrorResponse(response);
                return null;
            }
            // The body is read as the gift object itself, and fields it lacks become empty strings
            // in the result.
            return GetPendingPlayerApi.parse(new JSONObject(EntityUtils.toString(response.getEntity(), HTTP.UTF_8)));
        } catch (java.io.IOException e) {
            try {
                status = handleNetworkException(e);
            } catch (java.io.IOException ignored) {
                status = ErrorServer.ERROR_GENERAL;
            }
        } catch (Exception e) {
            status = ErrorServer.ERROR_GENERAL;
        }
        return null;
    }
}
