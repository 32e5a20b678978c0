/*
 * Reads and updates the user's review-reminder status on the server at one URL built from a
 * constant plus every caller-supplied base parameter. get parses the body into a ReviewStatus,
 * while post sends the status as a form field with PUT.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.ReviewStatus;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewStatusAPI extends AbstractWebAPI {
    /**
     * Held by reference, so later changes the caller makes to the map show up in every URL built.
     * A null map fails in makeUrl.
     */
    private Map<String, String> baseParams;

    public ReviewStatusAPI(Map<String, String> baseParams) {
        this.baseParams = baseParams;
    }

    public void post(ReviewStatus status) throws IOException {
        // The request is a PUT despite the method name. The response is not inspected, so only
        // transport errors surface, as IOException.
        YgoHttpPut req = new YgoHttpPut(makeUrl());
        HttpClient client = getDefaultHttpClient();

        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("status", status.getStatus().toString()));
        req.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

        FirebasePerfHttpClient.execute(client, req);
    }
    
    public ReviewStatus get() throws IOException, JSONException {
        YgoHttpGet get = new YgoHttpGet(makeUrl());
        HttpClient client = getDefaultHttpClient();
        HttpResponse response = FirebasePerfHttpClient.execute(client, get);

        if (isSuccess(response)) {
            String json = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            return parse(json);
        } else {
            // Callers get null, not an exception, when isSuccess rejects the response.
            return null;
        }
    }

    protected ReviewStatus parse(String json) throws JSONException {
        ReviewStatus status = new ReviewStatus();
        JSONObject obj = new JSONObject(json);
        // Only should_remind is read; if it is missing or not a boolean, getBoolean throws
        // JSONException.
        status.setShouldRemind(obj.getBoolean("should_remind"));
        return status;
    }

    protected String makeUrl() {
        Uri.Builder uri = Uri.parse(Constant.URL_V1_REVIEW_STATUS).buildUpon();

        // Query order follows the map's iteration order; {auth_token=x, lang=ja} gives
        // ?auth_token=x&lang=ja for a map that iterates in that order.
        for (String key : baseParams.keySet()) {
            uri.appendQueryParameter(key, baseParams.get(key));
        }
        return uri.toString();
    }
}
