/*
 * Queries the statistics-history endpoint for a player's average shots, best score and total
 * rounds, filtered by period, course, category, player and round type, and returns them in an
 * ObHistoryStaticYourGolfAPI. Both methods build the same query and parse the same response.
 * sendRequireStatisticsHistory reads the round type through Utils.getRoundType with the stored
 * Context, while getStatisticUploadFinish takes it as an argument. The result's error message
 * starts as the network-error string and becomes the success string only when a 200 response gives
 * all three values non-empty, or the invalid-token string on a 401.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.object.ObHistoryStaticYourGolfAPI;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Fetches the player's statistics history (average shots, best score, total rounds).
 */
public class HistoryStatisticsYourGolfAPI extends AbstractWebAPI {
	/**
	 * Used to load the localized outcome messages and, in sendRequireStatisticsHistory, the round
	 * type.
	 */
	private Context mContext;
	private String TAG = "HistoryStatisticsYourGolfAPI" + "-golf";

	public HistoryStatisticsYourGolfAPI(Context context) {
		mContext = context;
	}

	/**
	 * @param authToken
	 * @param lastMonth
	 * @param year
	 * @param course_id
	 * @param only18Hole
	 * @param category
	 * @param player_id
	 * @return ObHistoryStaticYourGolfAPI
	 */
	public ObHistoryStaticYourGolfAPI sendRequireStatisticsHistory(String authToken, String lastMonth, String year,
			String course_id, boolean only18Hole, String category, String player_id) {
		// get roundType
		String roundType = Utils.getRoundType(mContext);
		ObHistoryStaticYourGolfAPI obHistoryStaticApi = new ObHistoryStaticYourGolfAPI();
        Uri.Builder uri = Uri.parse(Constant.URL_STATISTICS_HISTORY2).buildUpon()
                .appendQueryParameter("auth_token", authToken).appendQueryParameter("round_type", roundType);

        // A year other than null or "0" takes precedence over lastMonth: for year Y the range runs
        // from AppCommonUtil.getYearBeginningInSecond of Y to that of Y+1. A non-numeric year
        // makes Integer.parseInt throw out of the method, since this runs before any try.
        if(year != null && !year.equals("0")) {
            uri.appendQueryParameter("year", year).appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(year))
                    .appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(Integer.parseInt(year) + 1));
        } else if(lastMonth != null && !lastMonth.equals("0")) {
            uri.appendQueryParameter("last_month", lastMonth);
        }

        // The parameter is sent only to turn the 18-hole filter off, and nothing is added when
        // only18Hole is true.
        if(!only18Hole) uri.appendQueryParameter("only_played_18_holes", "0");
        if(!TextUtils.isEmpty(course_id)){
            uri.appendQueryParameter("course_id", course_id);
        }
        if(!TextUtils.isEmpty(category)){
            uri.appendQueryParameter("category", category);
        }
		if(!TextUtils.isEmpty(player_id)){
			uri.appendQueryParameter("player_id", player_id);
		}
        // the full URL carries the auth token, so only the endpoint is logged
        YgoLog.i("FragmentPlayHistory", "sendRequireStatisticsHistory URL :" + Constant.URL_STATISTICS_HISTORY2);
		obHistoryStaticApi.setmErrorMsg(mContext.getString(R.string.network_erro_or_not_connet));
		HttpResponse response;

		// A failure creating the client or running the request returns early with the
		// network-error message still set.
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
					
					// A missing key makes getString throw; the catch below absorbs it, so the
					// success message is never set. A JSON null arrives as the non-empty text
					// "null" and passes the check.
					String mAvgShot = json.getString("avg_shot");
					String mBestScore = json.getString("best_score");
					String mTotalRound = json.getString("total_round_type");

					obHistoryStaticApi.setsAvgShot(mAvgShot);
					obHistoryStaticApi.setsBestScore(mBestScore);
					obHistoryStaticApi.setsTotalRound(mTotalRound);

					YgoLog.i(TAG, "AvgShot: " + mAvgShot +
							"--BestScore: " + mBestScore +
							" --TotalRound: " + mTotalRound);

					// set obHistoryStaticApi.mErrorMsg success
					if (obHistoryStaticApi.getsAvgShot().length() != 0
							&& obHistoryStaticApi.getsBestScore().length() != 0
							&& obHistoryStaticApi.getsTotalRound().length() != 0) {
						// All three values must be non-empty; a single empty string keeps the
						// network-error message even on a 200.
						obHistoryStaticApi.setmErrorMsg(mContext.getString(R.string.success));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Any status other than 200 or 401 falls through with the network-error message.
			case 401:
				obHistoryStaticApi.setmErrorMsg(mContext.getString(R.string.The_authentication_token_is_invalid));
				break;
			}// end switch
		}
		return obHistoryStaticApi;
	}
		
	/**
	 * Same request and parsing as sendRequireStatisticsHistory, except the round type is the
	 * round_type argument instead of Utils.getRoundType. Null or empty filters are left out the
	 * same way.
	 */
	public ObHistoryStaticYourGolfAPI getStatisticUploadFinish(String auth_token,
			String last_month, String year, String course_id, boolean only18Hole, String category, String player_id, String round_type){
		ObHistoryStaticYourGolfAPI obHistoryStaticApi = new ObHistoryStaticYourGolfAPI();
        Uri.Builder uri = Uri.parse(Constant.URL_STATISTICS_HISTORY2).buildUpon()
                .appendQueryParameter("auth_token", auth_token).appendQueryParameter("round_type", round_type);

        // Same period rule: year takes precedence over last_month, and a non-numeric year throws
        // before the request is sent.
        if(year != null && !year.equals("0")) {
            uri.appendQueryParameter("year", year).appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(year))
                    .appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(Integer.parseInt(year) + 1));
        } else if(last_month != null && !last_month.equals("0")) {
            uri.appendQueryParameter("last_month", last_month);
        }

        if(!only18Hole) uri.appendQueryParameter("only_played_18_holes", "0");
        if(!TextUtils.isEmpty(course_id)){
            uri.appendQueryParameter("course_id", course_id);
        }
        if(!TextUtils.isEmpty(category)){
            uri.appendQueryParameter("category", category);
        }
		if(!TextUtils.isEmpty(player_id)){
			uri.appendQueryParameter("player_id", player_id);
		}
        // the full URL carries the auth token, so only the endpoint is logged
        YgoLog.i("FragmentPlayHistory", "sendRequireStatisticsHistory URL :" + Constant.URL_STATISTICS_HISTORY2);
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
					
					// A missing key or a non-JSON body ends in the catch below with the
					// network-error message kept.
					String mAvgShot = json.getString("avg_shot");
					String mBestScore = json.getString("best_score");
					String mTotalRound = json.getString("total_round_type");

					obHistoryStaticApi.setsAvgShot(mAvgShot);
					obHistoryStaticApi.setsBestScore(mBestScore);
					obHistoryStaticApi.setsTotalRound(mTotalRound);

					YgoLog.i(TAG, "AvgShot: " + mAvgShot +
							"--BestScore: " + mBestScore +
							" --TotalRound: " + mTotalRound);
					
					// set obHistoryStaticApi.mErrorMsg success
					if (obHistoryStaticApi.getsAvgShot().length() != 0
							&& obHistoryStaticApi.getsBestScore().length() != 0
							&& obHistoryStaticApi.getsTotalRound().length() != 0) {
						obHistoryStaticApi.setmErrorMsg(mContext.getString(R.string.success));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// A 401 marks the token as invalid; other non-200 codes keep the network-error
			// message.
			case 401:
				obHistoryStaticApi.setmErrorMsg(mContext.getString(R.string.The_authentication_token_is_invalid));
				break;
			}// end switch
		}
		return obHistoryStaticApi;
	}
}
