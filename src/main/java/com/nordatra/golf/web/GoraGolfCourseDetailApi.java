package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.GoraGolfCourseDetailResult;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * A Rakuten GORA course's detail (its reservation calendar page), from the GORA course detail
 * service. A failed request gives a result with success false.
 */
public class GoraGolfCourseDetailApi extends AbstractWebAPI {
    private static final String URL = Constant.SERVER_URL + "/h/app.valvilio.co.jp/services/api/Gora/GoraGolfCourseDetail/20131113";

    public GoraGolfCourseDetailResult get(String golfCourseId) {
        GoraGolfCourseDetailResult result = new GoraGolfCourseDetailResult();
        try {
            String url = Uri.parse(URL).buildUpon()
                    .appendQueryParameter("format", "json")
                    .appendQueryParameter("golfCourseId", golfCourseId).toString();
            YgoHttpGet httpGet = new YgoHttpGet(url);
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(httpGet), httpGet);
            if (isSuccess(response)) {
                JSONObject item = new JSONObject(EntityUtils.toString(response.getEntity(), HTTP.UTF_8)).getJSONObject("Item");
                result.setReserveCalUrl(item.optString("reserveCalUrl", ""));
                result.setSuccess(true);
            }
        } catch (Exception e) {
            result.setSuccess(false);
        }
        return result;
    }
}
