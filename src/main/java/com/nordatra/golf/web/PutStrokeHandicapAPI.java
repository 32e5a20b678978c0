/*
 * Updates a player's stroke handicap by sending a PUT with a JSON body to a caller-supplied URL
 * template, authenticated by the stored login token in the query string. The response is reduced
 * to an UPLOAD_STATUS_CODE. A handicap of 99 is sent as an empty string, and any other value as
 * its decimal text. The call blocks on network I/O and returns codes instead of throwing for
 * protocol, I/O and JSON failures.
 */
package com.nordatra.golf.web;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PutStrokeHandicapAPI extends AbstractWebAPI {

    private static final String JS_CODE = "code";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    public static final String KEY_ID = "id";
    private static final String KEY_HANDICAP = "player_hdcp";
    private Context mContext;
    /**
     * URL template from the constructor. updateHandicap replaces its ":id" placeholder, so this
     * class targets whatever endpoint the caller passes in.
     */
    private String baseUrl;

    public PutStrokeHandicapAPI(Context context, String url) {
        mContext = context;
        baseUrl = url;
    }

    /**
     * Although it is declared after the constructor, this field initializer runs before the
     * constructor body, so TAG is set by the time updateHandicap logs.
     */
    private String TAG = PutStrokeHandicapAPI.class.getSimpleName() + "-golf";

    /**
     * Returns YOURGOLF_NO_SETTINGS with no request when the stored token is null or empty.
     */
    public UPLOAD_STATUS_CODE updateHandicap(String id, float handicapInput) {
        String token_login = Distance.getAuthTokenLogin(this.mContext);

        if (token_login != null && !token_login.equals("")) {
            try {
                JSONObject payloadObj = new JSONObject();

                //If handicap = 99 then send api update handicap is empty string
                if(handicapInput == 99) {
                    payloadObj.put(KEY_HANDICAP, "");
                } else {
                    // String.valueOf gives text such as "12.5", or "10.0" for 10, so the body
                    // becomes {"player_hdcp":"12.5"}. Both branches store a JSON string, never a
                    // number.
                    payloadObj.put(KEY_HANDICAP, String.valueOf(handicapInput));
                }

                String strFormat = payloadObj.toString();

                StringEntity se = new StringEntity(strFormat, HTTP.UTF_8);
                se.setContentEncoding(new BasicHeader("Content-Type",
                        "application/json"));

                HttpClient client = getDefaultHttpClient(null);

                // The token is trimmed and URL-encoded, so it holds no '?'. This lets the log call
                // below cut the URL at the last '?' and drop the auth_token part.
                String url = baseUrl.replace(":id", id) + "?"
                        + KEY_AUTH_TOKEN + "=" + URLEncoder.encode(token_login.trim());
                // log the url without the auth token
                YgoLog.i(TAG, "PutStrokeHandicapAPI url: " + url.substring(0, url.lastIndexOf('?')));

                HttpPut httpput = new YgoHttpPut(url);
                httpput.setHeader("Content-type", "application/json");
                httpput.setEntity(se);
                HttpResponse response = FirebasePerfHttpClient.execute(client, httpput);
                int responseCode = response.getStatusLine().getStatusCode();

                if (responseCode == HttpStatus.SC_OK) {
                    return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;

                } else if (responseCode == 401) { //Invalid token
                    return UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;

                } else if (responseCode == 403) {
                    // On 403, code E0111 in the JSON body maps to YOURGOLF_ID_NOTFOUND and any
                    // other code to YOURGOLF_DONT_PERMISSION. A body that is not JSON, or has no
                    // code field, falls into the JSONException catch.
                    HttpResponse re = response;
                    String jsonResponse = EntityUtils.toString(re.getEntity(), "utf-8");
                    JSONObject object12 = new JSONObject(jsonResponse);
                    String code = object12.getString(JS_CODE);
                    if (code.equals("E0111")) {//ID not found
                        return UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND;
                    }
                    return UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION;
                } else {
                    // Any status other than 200, 401 or 403 is a generic error.
                    return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;

                }

            } catch (ClientProtocolException e) {
                return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
            } catch (IOException e) {
                return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
            } catch (JSONException e) {
                return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
            }

        } else {
            return UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS;
        }
    }
}
