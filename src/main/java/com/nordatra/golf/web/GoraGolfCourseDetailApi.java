/*
 * Fetches one course's detail from an external course service and copies out the reservation
 * calendar URL. The request URL is built with Uri.Builder, so every query parameter, the course id
 * included, is percent-encoded. The outcome goes back through the result object's success flag
 * instead of exceptions, so callers never need a try block.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.GoraGolfCourseDetailResult;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * GORA course detail of a course (by its Rakuten id): the reservation calendar URL.
 */
public class GoraGolfCourseDetailApi extends AbstractWebAPI {
    private static final String TAG = "GoraGolfCourseDetailApi";
    private static final String URL_DETAIL = Constant.SERVER_URL + "/h/app.valvilio.co.jp/services/api/Gora/GoraGolfCourseDetail/20131113";

    /**
     * Never null; isSuccess is true only when the reply holds Item.reserveCalUrl.
     */
    public GoraGolfCourseDetailResult get(String rakutenId) {
        GoraGolfCourseDetailResult result = new GoraGolfCourseDetailResult();
        try {
            String url = Uri.parse(URL_DETAIL).buildUpon()
                    .appendQueryParameter("format", "json")
                    .appendQueryParameter("applicationId", "YOUR_APPLICATION_ID")
                    .appendQueryParameter("affiliateId", "YOUR_AFFILIATE_ID")
                    .appendQueryParameter("golfCourseId", rakutenId)
                    .toString();
            YgoHttpGet get = new YgoHttpGet(url);
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(get), get);
            // Any status other than 200 sets nothing on the result and logs nothing, so the caller
            // gets the same unfilled result as before the request.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // getJSONObject and getString throw when Item or reserveCalUrl is missing. The
                // catch turns that into a logged, unsuccessful result, and setSuccess is reached
                // only after the URL was stored.
                JSONObject item = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8")).getJSONObject("Item");
                result.setReserveCalUrl(item.getString("reserveCalUrl"));
                result.setSuccess(true);
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "GORA course detail failed", e);
            result.setSuccess(false);
        }
        return result;
    }
}
