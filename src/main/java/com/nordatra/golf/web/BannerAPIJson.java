/*
 * Downloads the banner configuration JSON on the caller's thread and stores an action and an ad
 * URL for one package in public fields. The values are read from root → "android" → package_name →
 * "action" and "ad_url". Every exception is swallowed, so on failure the defaults "ADVERTISE" and
 * "" remain.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class BannerAPIJson extends AbstractWebAPI{
	
	private String TAG = BannerAPIJson.class.getSimpleName();
	private String KEY_PACKET = "android";
	private String KEY_ACTION = "action";
	private String KEY_URL = "ad_url";
	public String mActionResult = "ADVERTISE";
	public String mUrlResult = "";

    public void ParseBannerApi(String package_name){
    	// The builder adds nothing, so the request goes to the constant URL unchanged, and
    	// package_name is used only when reading the JSON.
    	Uri uri = Uri.parse(Constant.URL_BANNER_ADMOD);
    	Uri.Builder builder = uri.buildUpon();
    	YgoHttpGet request = new YgoHttpGet(builder.toString());
        HttpClient client = getDefaultHttpClient();

        try {
            HttpResponse response = FirebasePerfHttpClient.execute(client, request);
            if (response != null) {
                String jsonText = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);

                JSONObject jsonData = new JSONObject(jsonText)
                    .getJSONObject(KEY_PACKET).getJSONObject(package_name);

                // The action is stored before "ad_url" is read, so if only "ad_url" is missing,
                // mActionResult changes while mUrlResult stays "".
                setActionResult(jsonData.getString(KEY_ACTION));
                setUrlResult(jsonData.getString(KEY_URL));

            }

        } catch (Exception e) {
        }

    }

    private void setActionResult(String mActionResult) {
        this.mActionResult = mActionResult;
    }

    private void setUrlResult(String mUrlResult) {
        this.mUrlResult = mUrlResult;
    }


	
}
