/*
 * Fetches a list of movie thumbnails with the API key, spec, auth token and count as query
 * parameters, and returns them as ThumbMovie objects. The result is never null: failures come back
 * inline as a ThumbMovie whose first argument is "MESS_ERROR", so callers must look for that
 * marker. A failed request yields only the localized network message, while a bad status or parse
 * error yields the text "null".
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.net.Uri;
import android.net.Uri.Builder;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.domain.ThumbMovie;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetMoviesThumbAPI extends AbstractWebAPI {

	private String TAG = "HistoryStatisticsYourGolfAPI" + "-golf";
	Context mContext;
	/**
	 * Set on each call to the localized network-error text; it is used only when the request
	 * itself fails.
	 */
	private String mErrorMsg;

	public GetMoviesThumbAPI(Context context) {
		mContext = context;
	}

	public ArrayList<ThumbMovie> getThumbMovieAPI(String auth_token, String apiKey, String spec, String num) {
		ArrayList<ThumbMovie> thumb = new ArrayList<ThumbMovie>();

		Builder uriBuilder = Uri.parse(Constant.URL_GET_MOVIES_END).buildUpon();
		uriBuilder.appendQueryParameter("api_key", apiKey);
		uriBuilder.appendQueryParameter("spec", spec);
		uriBuilder.appendQueryParameter("authentication_token", auth_token);
		uriBuilder.appendQueryParameter("num", num);
		mErrorMsg = mContext.getString(R.string.network_erro_or_not_connet);
		HttpResponse response = null;
		try {
			HttpClient client = getDefaultHttpClient();
			YgoHttpGet method = new YgoHttpGet(uriBuilder.toString());
			YgoLog.d("FragmentPlayHistory", "URL THUMB MOVIES: " + Constant.URL_GET_MOVIES_END);
			response = FirebasePerfHttpClient.execute(client, method);
		} catch (Exception e) {
			thumb.add(new ThumbMovie("MESS_ERROR", mErrorMsg));
			return thumb;
		}

		// When execute returns null, the method returns an empty list with no error marker.
		if (response != null) {
			int status = response.getStatusLine().getStatusCode();
			if (status == 200) {
				try {
					String json = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
					JSONObject obj = new JSONObject(json);
					JSONArray arrayMovie = obj.getJSONArray("list");
					// Each item needs all seven fields, with cref read as an int. If one item
					// fails, the items already added stay, so two good items and a bad third give
					// two thumbnails followed by a "MESS_ERROR" entry.
					if (arrayMovie != null) {
						for (int i = 0; i < arrayMovie.length(); i++) {
							JSONObject item = arrayMovie.getJSONObject(i);
							ThumbMovie thumbMovie = new ThumbMovie(item.getString("program_code"), item.getString("program_name"), item.getString("category_code"),
									item.getString("category_name"), item.getString("thumbnail"), item.getInt("cref"), item.getString("spec"));
							thumb.add(thumbMovie);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					thumb.add(new ThumbMovie("MESS_ERROR", "null"));
					return thumb;
				}
			} else if (status == 400) {
				thumb.add(new ThumbMovie("MESS_ERROR", "null"));
			} else {
				thumb.add(new ThumbMovie("MESS_ERROR", "null"));
			}
		}

		return thumb;
	}

}
