/*
 * Reads a login response into a map holding auth_token and email, but only for status 200; any
 * other status returns an empty map, and JSON or missing-key errors propagate to the caller.
 */
package com.nordatra.golf.parser;

import com.nordatra.golf.utils.YgoLog;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser {
    public static HashMap<String, String> parse(HttpResponse response)
            throws ParseException, IOException, JSONException {
        HashMap<String, String> params = new HashMap<String, String>();

        int status = response.getStatusLine().getStatusCode();
        // The body is read before the status check, so it is consumed on every response; only the
        // status, not the content, is logged.
        String content = EntityUtils.toString(response.getEntity(), "UTF-8");
        YgoLog.i("LoginParser-golf", "parse status:" + status);

        // Only when response is 200 OK
        if (status == 200) {
            JSONObject jsonObject = new JSONObject(content);
            params.put("auth_token", jsonObject.getString("auth_token"));
            params.put("email", jsonObject.getString("email"));
        }

        return params;
    }
}
