/*
 * Downloads a page of round-history summaries with an HTTP GET whose query comes from a parameter
 * map kept by the instance. It parses the JSON rounds array into HistoryObj entries along with the
 * total and page counts. get builds the URL and executes it, then either parses the body or stores
 * in the returned result an error status taken from the response or from an IOException.
 * get(keyword) first merges its entries into the kept map, so they stay for later calls on the
 * same instance. JSON and date parse errors are not caught here and reach the caller.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.RoundHistoryDownloadResult;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoundHistoryApi extends AbstractWebAPI {
	String TAG = "RoundHistoryApi" + "-golf";
	/**
	 * Kept by reference, not copied, so get(keyword) also changes the map the caller passed to the
	 * constructor.
	 */
	private Map<String, String> baseParams;

	public RoundHistoryApi (Map<String, String> baseParams) {
		this.baseParams = baseParams;
	}

	/**
	 * A non-success response gives a result that is empty except for its error status. Only
	 * IOException is caught, including one thrown while reading the body, so a JSONException or
	 * ParseException from parse reaches the caller.
	 */
	public RoundHistoryDownloadResult get() throws ParseException, JSONException, IOException{
        RoundHistoryDownloadResult result = new RoundHistoryDownloadResult();

        HttpUriRequest request = new YgoHttpGet(makeUrl());
        HttpClient httpClient = getDefaultHttpClient();
        HttpResponse response;
		try {
            response = FirebasePerfHttpClient.execute(httpClient, request);
            if (isSuccess(response)) {
                String json = EntityUtils.toString(response.getEntity(), "UTF-8");
                YgoLog.i(TAG, "RoundHistoryDownloadResult json: "+json);
                result = parse(json);
            } else {
                result.setErrorStatus(parseErrorResponse(response));
            }
        } catch (IOException e) {
            result.setErrorStatus(handleNetworkException(e));
        }
        return result;
    }

	/**
	 * Entries in keyword overwrite equal keys. For example, page=1 in baseParams merged with
	 * page=2 from keyword sends page=2, and page=2 stays for every later call.
	 */
	public RoundHistoryDownloadResult get(Map<String, String> keyword) throws ParseException, JSONException, IOException {
		baseParams.putAll(keyword);
		return get();
	}

	/**
	 * Every field read with getString, getInt, getBoolean or getDouble is required. One missing
	 * key throws JSONException and discards the whole page, not just that round.
	 */
	private RoundHistoryDownloadResult parse(String json) throws ParseException, JSONException {
		RoundHistoryDownloadResult result = new RoundHistoryDownloadResult();

		ArrayList<HistoryObj> histories = new ArrayList<HistoryObj>();

		JSONObject jsonObject = new JSONObject(json);

		JSONArray jsonArray = jsonObject.getJSONArray("rounds");

		for (int i = 0; i < jsonArray.length(); ++i) {
			HistoryObj history = new HistoryObj();
			JSONObject genreJson = jsonArray.getJSONObject(i);

			history.setId(genreJson.getString("id"));
			history.setClub_name(genreJson.getString("club_name"));
			history.setCourse_name(genreJson.getString("course_name"));
			history.setCourse_id(genreJson.getString("course_id"));
			history.setTotal_shot(genreJson.getInt("total_shot_all_holes"));
			history.setTotal_putt(genreJson.getInt("total_putt_all_holes"));
			history.setPuttDisabled(genreJson.getBoolean("putt_disabled"));
			history.setWeather(genreJson.getString("weather"));
			history.setCategory(genreJson.getInt("category"));
			// round_type is read as a double, so both integer and fractional JSON numbers are
			// accepted.
			history.setRound_type(genreJson.getDouble("round_type"));
			history.setHasExtra(genreJson.getBoolean("has_extra"));
			history.setHalfScoreRound(genreJson.getBoolean("half_score"));


			String strPlaydate = genreJson.getString("playdate");
			// An empty playdate string leaves the HistoryObj's play date unset instead of being
			// converted by DateUtil.
			if ((strPlaydate != null) && !(strPlaydate.equals(""))) {
				history.setPlaydate(DateUtil.pareStringToLog(strPlaydate));
			}

			history.setGora_score_id(genreJson.getString("gora_score_id"));

			// isNull is true both for a missing key and for an explicit JSON null, so live_id and
			// agency_request_id are optional while the fields above are not.
			if (!genreJson.isNull("live_id")) {
				history.setLiveId(genreJson.getString("live_id"));
			}

			if (!genreJson.isNull("agency_request_id")) {
				history.setAgencyRequestId(genreJson.getString("agency_request_id"));
			}

			histories.add(history);
		}
		result.setHistories(histories);
		// total and page come from the top-level object, not from each round, and both are
		// required.
		result.setTotal(jsonObject.getInt("total"));
		result.setPage(jsonObject.getInt("page"));
		return result;
	}

	/**
	 * Uri.Builder encodes each baseParams entry as it appends it. The order of the query
	 * parameters follows the map's own iteration order.
	 */
	private String makeUrl() {
		Uri.Builder builder = Uri.parse(Constant.URL_HISTORY_LIST_HISTORY_JSON)
				.buildUpon();
		for (String key : baseParams.keySet()) {
			builder = builder.appendQueryParameter(key, baseParams.get(key));
		}
		YgoLog.d(TAG, "makeUrl() URL to get history: "+builder.toString());
		String URL_TO_GET_HISTORY = builder.toString();
		YgoLog.d("FragmentPlayHistory","URL get Round History: " + URL_TO_GET_HISTORY);

		return builder.toString();
	}
}
