/*
 * Asks the server to remove a gift sender for the logged-in user. It reads the token from the
 * stored login, sends the sender id as a JSON body with the token and app version in the query
 * string, and maps the status code to an UPLOAD_STATUS_CODE.
 */
package com.nordatra.golf.web;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.common.Distance;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveGiftSenderApi extends AbstractWebAPI {
    public static final String KEY_AUTH_TOKEN = "auth_token";
    public static final String KEY_SENDER_ID = "sender_id";

    private Context mContext;

    public RemoveGiftSenderApi(Context context) {
        mContext = context;
    }

    public UPLOAD_STATUS_CODE removeSender(String senderId) {
        String auth = Distance.getAuthTokenLogin(mContext);

        // With no stored token, nothing is sent and the caller gets YOURGOLF_NO_SETTINGS.
        if (auth == null || auth.equals("")) {
            return UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS;
        }

        try {
            JSONObject data = new JSONObject();
            data.put(KEY_SENDER_ID, senderId);

            String jsonData = data.toString();

            StringEntity entity = new StringEntity(jsonData, HTTP.UTF_8);
            entity.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));

            String requestUrl = Constant.URL_REMOVE_GIFT_SENDER;

            // URLEncoder form-encodes the token, so a space becomes "+" rather than %20.
            requestUrl += "?" + KEY_AUTH_TOKEN + "=" + URLEncoder.encode(auth);
            // This builds "android" followed by the version name; version 3.2.1 gives
            // app=android3.2.1. The version name itself is not encoded.
            requestUrl += "&app=" + ("androidVERSION_NAME").replace("VERSION_NAME",  GolfApplication.getVersionName());

            YgoHttpPost httpPost = new YgoHttpPost(requestUrl);
            httpPost.setHeader("Content-type", "application/json");
            httpPost.setEntity(entity);

            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(), httpPost);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
            } else if (statusCode == 401) {
                // invalid token
                return UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
            } else if (statusCode == 403) {
                return UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND;
            }

        } catch (ClientProtocolException e) {
            return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
        } catch (IOException e) {
            return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
        } catch (JSONException e) {
            return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
        }
        // Reached when the status is anything other than 200, 401 or 403, for example 500.
        return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
    }
}
