/*
 * Requests one course's average total shots per play over HTTP and returns it in an
 * ObHistoryAnalysisAvgAPI whose error message carries the outcome. The message starts as the
 * network-error string. It becomes the success string only after a 200 response yields a non-empty
 * value, or the invalid-token string on a 401. Every other path leaves it unchanged.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.object.ObHistoryAnalysisAvgAPI;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Fetches the average total shots per play of a course.
 */
public class HistoryStatisticsAnalysisAvgAPI extends AbstractWebAPI {
	private Context mContext;
	private String TAG = "HistoryStatisticsAnalysisAvgAPI" + "-golf";

	public HistoryStatisticsAnalysisAvgAPI(Context context) {
		mContext = context;
	}

	/**
	 * @param course_id
	 * @return ObHistoryAnalysisAvgAPI
	 */
	public ObHistoryAnalysisAvgAPI sendRequireStatisticsHistory(String course_id) {
		// course_id is formatted into the endpoint template and is appended again as a query
		// parameter below, but only when it is non-empty.
		final String URL = String.format(Constant.URL_GN_AVG_USER, course_id);
		ObHistoryAnalysisAvgAPI obHistoryStaticApi = new ObHistoryAnalysisAvgAPI();
        Uri.Builder uri = Uri.parse(URL).buildUpon();
        if(!TextUtils.isEmpty(course_id)){
            uri.appendQueryParameter("course_id", course_id);
        }
        YgoLog.i("FragmentPlayHistory", "sendRequireStatisticsHistory URL :" + uri.toString());
		
		obHistoryStaticApi.setmErrorMsg(mContext.getString(R.string.network_erro_or_not_connet));
		HttpResponse response;

		try {
			HttpClient HttpClient = this.getDefaultHttpClient();
			YgoHttpGet YgoGet = new YgoHttpGet(uri.toString());
			response = FirebasePerfHttpClient.execute(HttpClient, YgoGet);
		} catch (final Exception e) {
			YgoLog.e(TAG, "sendRequireStatisticsHistory error", e);
			return obHistoryStaticApi;
		}

		if (response != null) {

			int sCode = response.getStatusLine().getStatusCode();

			switch (sCode) {
			case 200:

				try {
					String jsonText = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
					YgoLog.i(TAG, "jsonText: " + jsonText);

					JSONObject json = new JSONObject(jsonText);
					
					// A missing key makes getString throw, and the catch below absorbs it, keeping
					// the network-error message; a JSON null arrives as the text "null".
					String mGn_avg_user = json.getString("avg_total_shot_per_play");

					//Check round character and round '2' decimal case
					if(!mGn_avg_user.equalsIgnoreCase("null")){
						// Only values containing a dot are rounded: "85" is kept as is, while
						// "84.567" goes through MathUtil.RoundNumber with 2 places and is rebuilt
						// from the float. A malformed number throws here and is absorbed below.
						int checkRound = mGn_avg_user.indexOf(".");
						if(checkRound != -1){
							mGn_avg_user = "" + (float) MathUtil.RoundNumber(Float.parseFloat(mGn_avg_user), 2);
						}
					}
					
					obHistoryStaticApi.setsAvgGnUser(mGn_avg_user);
					
					// set obHistoryStaticApi.mErrorMsg success
                    if (obHistoryStaticApi.getsAvgGnUser().length() != 0) {
                        obHistoryStaticApi.setmErrorMsg(mContext.getString(R.string.success));
                    }

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 401:
				obHistoryStaticApi.setmErrorMsg(mContext.getString(R.string.The_authentication_token_is_invalid));
				break;
			}// end switch
		}
		return obHistoryStaticApi;
	}
}
