/*
 * Reads an HTTP response body as UTF-8, expects a top-level JSON array, and turns each element, in
 * array order, into a ScoreCardSummary holding its "key" string and "total_round" integer.
 */
package com.nordatra.golf.parser;

import com.nordatra.golf.domain.ScoreCardSummary;
import com.nordatra.golf.utils.YgoLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreCardSummaryParser {
	public static List<ScoreCardSummary> parse(HttpResponse response) throws ParseException, JSONException, IOException {
		List<ScoreCardSummary> list = new ArrayList<ScoreCardSummary>();
		String json = EntityUtils.toString(response.getEntity(), "UTF-8");
		YgoLog.i("ScoreCardSummaryParser-golf", "parse json: " + json);
		// get all ScoreCardSummary of user.
		JSONArray jsonArray = new JSONArray(json);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			ScoreCardSummary obj = new ScoreCardSummary();
			obj.setKey(object.getString("key"));
			obj.setTotalRound(object.getInt("total_round"));
			list.add(obj);
		}
		return list;
	}
}
