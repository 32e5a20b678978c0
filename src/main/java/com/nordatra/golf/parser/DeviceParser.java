/*
 * Reads a device registration response into a map of id, device_token, app_type and platform,
 * filled only on status 200. Any other status gives an empty map, and any exception, such as a
 * missing key, is logged and turns the result into null, so callers must handle a full map, an
 * empty one and null.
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

public class DeviceParser {
    public static HashMap<String, String> parse(HttpResponse response)
            throws ParseException, IOException, JSONException {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            int status = response.getStatusLine().getStatusCode();
            String content = EntityUtils.toString(response.getEntity(), "UTF-8");
            YgoLog.i("DeviceParser-golf", "parse json:" + content);

            // Only when response is 200 OK
            if (status == 200) {
                JSONObject jsonObject = new JSONObject(content);
                params.put("id",
                        jsonObject.getString("id"));
                params.put("device_token",
                        jsonObject.getString("device_token"));
                params.put("app_type", jsonObject.getString("app_type"));
                params.put("platform", jsonObject.getString("platform"));
            }
        } catch (Exception e) {
            YgoLog.e("DeviceParser-golf", "Error:" + e.getMessage());
            // Returning null here means a failure part way through never yields a partly filled
            // map.
            return null;
        }
        return params;
    }
}
