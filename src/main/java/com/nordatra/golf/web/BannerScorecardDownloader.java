/*
 * Fetches the scorecard banner configuration with a blocking GET on the caller's thread, and lets
 * IOException and JSONException reach the caller. The "en" and "ja" objects each supply an
 * image_url and an action_url. Both images are then requested through WebImage.getBitmap with the
 * stored context. The response's Last-Modified header is copied into the result.
 */
package com.nordatra.golf.web;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.BannerScorecardDownloadResult;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.loopj.android.image.WebImage;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerScorecardDownloader extends AbstractWebAPI {
    private Context context;

    public BannerScorecardDownloader(Context context) {
        this.context = context;
    }

    public BannerScorecardDownloadResult download() throws IOException, JSONException {
        BannerScorecardDownloadResult result = new BannerScorecardDownloadResult();

        YgoHttpGet request = new YgoHttpGet(Constant.URL_BANNER_SCORECARD);
        // This call uses the getDefaultHttpClient overload that takes the request.
        HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(request), request);
        String jsonText = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        JSONObject jsonData = new JSONObject(jsonText);

        // getJSONObject throws JSONException if either "en" or "ja" is absent, so both languages
        // are required for a result.
        JSONObject jsonEn = jsonData.getJSONObject("en");
        JSONObject jsonJa = jsonData.getJSONObject("ja");

        result.setImageUrlEn(jsonEn.getString("image_url"));
        result.setActionUrlEn(jsonEn.getString("action_url"));
        result.setImageUrlJa(jsonJa.getString("image_url"));
        result.setActionUrlJa(jsonJa.getString("action_url"));

        // Download image from url
        new WebImage(result.getImageUrlEn()).getBitmap(context);
        new WebImage(result.getImageUrlJa()).getBitmap(context);

        // Each Last-Modified header overwrites the previous one, so the last wins; with none,
        // lastModified is never set.
        for (Header header : response.getHeaders("Last-Modified")) {
            result.setLastModified(header.getValue());
        }
        return result;
    }

}
