/*
 * Posts the given params as a UTF-8 form in one request and keeps only the outcome. mResult is
 * reset to NONE on each call and changes only when the send fails. The body of a successful reply
 * is not read.
 */
package com.nordatra.golf.web;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends score cards as a gift (POST /v1/gifts.json with the given form fields: to_player_id,
 * to_email, message, auth_token, app, app_type). getmResult is NONE after a success, else why
 * the server refused.
 */
public class GiftSendGiftAPI extends AbstractWebAPI {
    private final Context mContext;
    private ErrorServer mResult = ErrorServer.NONE;

    public GiftSendGiftAPI(Context context) {
        mContext = context;
    }

    public ErrorServer getmResult() {
        return mResult;
    }

    public void SendGift(HashMap<String, String> params) {
        // Reset, so the result reflects this send only.
        mResult = ErrorServer.NONE;
        try {
            List<NameValuePair> form = new ArrayList<>();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Entries with a null value are dropped, so a missing field is absent from the
                // form rather than sent empty.
                if (e.getValue() != null) form.add(new BasicNameValuePair(e.getKey(), e.getValue()));
            }
            YgoHttpPost httpPost = new YgoHttpPost(Constant.URL_GOLFDB + "/v1/gifts.json");
            // UrlEncodedFormEntity percent-encodes keys and values as UTF-8 and marks the body as
            // a URL-encoded form.
            httpPost.setEntity(new UrlEncodedFormEntity(form, HTTP.UTF_8));
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(httpPost), httpPost);
            // A 2xx or 3xx reply counts as sent. A 4xx yields the server's code, and anything else
            // ERROR_E0001.
            if (!isSuccess(response)) {
                mResult = parseErrorResponse(response);
            }
        } catch (java.io.IOException e) {
            try {
                // A network failure other than a timeout is thrown again here and caught below as
                // ERROR_GENERAL.
                mResult = handleNetworkException(e);
            } catch (java.io.IOException ignored) {
                mResult = ErrorServer.ERROR_GENERAL;
            }
        } catch (Exception e) {
            mResult = ErrorServer.ERROR_GENERAL;
        }
    }
}
