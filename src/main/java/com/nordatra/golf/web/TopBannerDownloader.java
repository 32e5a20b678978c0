/*
 * Fetches two JSON feeds over HTTP GET and turns their entries into TopBannerItem lists: one list
 * from a news endpoint and one from an advertising endpoint. Both methods follow the same path.
 * They build a GET and run it through FirebasePerfHttpClient with the inherited default client.
 * They read the body as UTF-8 only on status 200, then map each element of the root array to an
 * item. Any failure, including a missing JSON key, is logged and swallowed, so callers get the
 * items added before the failure or an empty list.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.TopBannerItem;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class TopBannerDownloader extends AbstractWebAPI{
	private String TAG = "GalleryDownloader";

	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_SUMMARY = "summary";
	private static final String KEY_URL = "url";
	private static final String KEY_MEDIA_NAME = "media_name";
	private static final String KEY_IMAGE = "image";
	private static final String KEY_CREATED_AT = "created_at";
	private static final String KEY_UPDATED_AT = "updated_at";

	/**
	 * Root key of the news response; getJSONArray throws if it is missing or not an array, which
	 * ends up in the catch below.
	 */
	private static final String KEY_NEWS_ROOT = "news";

	private static final String KEY_IMAGE_2X = "image-2x";

	/**
	 * Root key of the advertising response, read the same way as the news root.
	 */
	private static final String KEY_ADVERTISING_ROOT = "ja";

	public ArrayList<TopBannerItem> downloadNewsList(){
		ArrayList<TopBannerItem> items = new ArrayList<>();
		YgoHttpGet get = new YgoHttpGet(Constant.SERVER_URL + "/h/news-proxy.example/v1/news/public?sports_id=7&referral=gnplus");
		HttpClient client = getDefaultHttpClient();

		try {
			HttpResponse res = FirebasePerfHttpClient.execute(client, get);
			// Any non-200 status skips parsing and returns the empty list without logging
			// anything.
			if (res.getStatusLine().getStatusCode() == 200) {
				String json = EntityUtils.toString(res.getEntity(), "UTF-8");
				JSONObject jsonObj = new JSONObject(json);
				JSONArray array = jsonObj.getJSONArray(KEY_NEWS_ROOT);
				JSONObject jsonItem;
				TopBannerItem bannerItem;
				for (int i = 0; i < array.length(); i++) {
					jsonItem = array.getJSONObject(i);
					bannerItem = new TopBannerItem();
					// getInt and getString throw on a missing key, so one malformed entry stops
					// the loop while the earlier entries stay in the list.
					bannerItem.setId(jsonItem.getInt(KEY_ID));
					bannerItem.setTitle(jsonItem.getString(KEY_TITLE));
					bannerItem.setSummary(jsonItem.getString(KEY_SUMMARY));
					bannerItem.setUrl(jsonItem.getString(KEY_URL));
					bannerItem.setMedia(jsonItem.getString(KEY_MEDIA_NAME));
					bannerItem.setImage(jsonItem.getString(KEY_IMAGE));
					bannerItem.setCreatedDate(jsonItem.getString(KEY_CREATED_AT));
					bannerItem.setUpdatedDate(jsonItem.getString(KEY_UPDATED_AT));
					// Type 1 marks news items; advertising items get 0, so consumers can tell the
					// two sources apart in a mixed list.
					bannerItem.setType(1);
					items.add(bannerItem);

				}
			}
		}catch (Exception ex){
			YgoLog.e(TAG, "download news list exception", ex);
		}
		return items;
	}

	public ArrayList<TopBannerItem> downloadAdvertisingList(){
		ArrayList<TopBannerItem> items = new ArrayList<>();
		final YgoHttpGet get = new YgoHttpGet(Constant.URL_TOP_ADVERTISING_JSON);
		final HttpClient client = getDefaultHttpClient();

		try {
			HttpResponse res = FirebasePerfHttpClient.execute(client, get);
			if (res.getStatusLine().getStatusCode() == 200) {
				String json = EntityUtils.toString(res.getEntity(), "UTF-8");
				JSONObject jsonObj = new JSONObject(json);
				JSONArray array = jsonObj.getJSONArray(KEY_ADVERTISING_ROOT);
				JSONObject jsonItem;
				TopBannerItem bannerItem;
				for (int i = 0; i < array.length(); i++) {
					jsonItem = array.getJSONObject(i);
					bannerItem = new TopBannerItem();
					bannerItem.setId(jsonItem.getInt(KEY_ID));
					bannerItem.setUrl(jsonItem.getString(KEY_URL));
					// Advertising entries take their image from the "image-2x" field rather than
					// "image", and only id, url and image are set on them.
					bannerItem.setImage(jsonItem.getString(KEY_IMAGE_2X));
					bannerItem.setType(0);
					items.add(bannerItem);
				}
			}
		}catch (Exception ex){
			YgoLog.e(TAG, "download ad list exception", ex);
		}
		return items;
	}
}
