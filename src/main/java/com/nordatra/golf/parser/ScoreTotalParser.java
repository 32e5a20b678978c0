/*
 * Builds a ScoreTotalObj of score statistics from an HTTP response, reading and logging the body
 * before the status is checked, so the JSON is logged for every status. Only status 200 fills the
 * object; any other status returns a ScoreTotalObj with none of its setters called.
 */
package com.nordatra.golf.parser;

import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.utils.YgoLog;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreTotalParser {
	
	public static ScoreTotalObj parse(HttpResponse response) throws ParseException, IOException, JSONException{
		ScoreTotalObj scoreTotalObj = new ScoreTotalObj();
		int httpStatus = response.getStatusLine().getStatusCode();
		String json = EntityUtils.toString(response.getEntity(), "UTF-8");
		YgoLog.i("ScoreTotalParser-golf","parse json:"+json);
		if(httpStatus == 200){
			JSONObject jSonObj = new JSONObject(json);
			scoreTotalObj.setAvg(jSonObj.getString("avg_shot"));
			scoreTotalObj.setBestScore(jSonObj.getString("best_score"));
			scoreTotalObj.setLastScore(jSonObj.getString("last_score"));
			scoreTotalObj.setTotal(jSonObj.getString("total_round_type"));
            // The "extra" value is read as a string and parsed again as its own JSON object, which
            // supplies the round ids of the best and last scores.
            String extra = jSonObj.getString("extra");
            JSONObject scoreExtra = new JSONObject(extra);
            scoreTotalObj.setBest_score_round_id(scoreExtra.getString("best_score_round_id"));
            scoreTotalObj.setLast_score_round_id(scoreExtra.getString("last_score_round_id"));
		}
		
		return scoreTotalObj;
	}

}
