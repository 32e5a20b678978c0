/*
 * Fetches the players available for gifting with a GET whose query is built from the caller's
 * parameter map, and flattens the JSON into one HashMap per player. Each map holds id, name,
 * email, total_round as an Integer and the raw rounds JSONArray. When rounds is non-empty, it also
 * holds a small map of the first round's club name and play date under the round key. Failures
 * return null and leave their kind in mResult, which starts as NONE.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GiftGetPlayersAPI extends AbstractWebAPI {
	public static final String KEY_PLAYERS = "players";
	public static final String KEY_ID = "id";
	public static final String KEY_NAME = "name";
	public static final String KEY_EMAIL = "email";
	public static final String KEY_ROUND_LIST = "rounds";
	public static final String KEY_TOTAL_ROUND = "total_round";
	public static final String KEY_NEWEST_ROUND = "round";
	public static final String KEY_CLUB_NAME = "club_name";
	public static final String KEY_CLUB_DATE = "play_date";
	
	public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";

	/* Error Server return code */
	private ErrorServer mResult;

	public GiftGetPlayersAPI() {

		setmResult(ErrorServer.NONE);
	}

	/**
	 * Returns a list only for a 200 reply with a non-empty body, and an empty list when players is
	 * empty. A 401 records ERROR_E0105 but still returns null, and other statuses return null with
	 * mResult unchanged. A missing players, rounds or field key throws JSONException, which yields
	 * ERROR_GENERAL and null and discards the players parsed so far.
	 */
	public ArrayList<HashMap<String, Object>> getSearchResult(HashMap<String, String> mParams) {
		try {
			HttpResponse response = execSearch(mParams);
			if (response != null) {
				int statusCode = response.getStatusLine().getStatusCode();

				if (statusCode == HttpStatus.SC_UNAUTHORIZED) {
					setmResult(ErrorServer.ERROR_E0105);
				}

				if (statusCode == HttpStatus.SC_OK) {
					String json = EntityUtils.toString(response.getEntity(), "UTF-8");
					if (json == null || json.equals(""))
						return null;
					
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray(KEY_PLAYERS);
					
					// init players array
					ArrayList<HashMap<String, Object>> playersArray = new ArrayList<HashMap<String,Object>>();
					
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject obj = jsonArray.getJSONObject(i);
							
							// get data
							HashMap<String, Object> playerObj = new HashMap<String, Object>();
							playerObj.put(KEY_ID, obj.getString(KEY_ID));
							playerObj.put(KEY_NAME, obj.getString(KEY_NAME));
							playerObj.put(KEY_EMAIL, obj.getString(KEY_EMAIL));					
							playerObj.put(KEY_TOTAL_ROUND, obj.getInt(KEY_TOTAL_ROUND));

							// get newest round data
							JSONArray rounds = obj.getJSONArray(KEY_ROUND_LIST);
							// Only the first element is copied and stored as the newest round: for
							// rounds [{club_name:"A",play_date:"D1"},{...}] the round entry is
							// {club_name=A, play_date=D1}.
							if (rounds != null && rounds.length() > 0) {
								JSONObject newestRound = rounds.getJSONObject(0);
								HashMap<String, String> round = new HashMap<String, String>();
								round.put(KEY_CLUB_NAME, newestRound.getString(KEY_CLUB_NAME));
								round.put(KEY_CLUB_DATE, newestRound.getString(KEY_CLUB_DATE));
								playerObj.put(KEY_NEWEST_ROUND, round);
							}
							
							// put rounds array to player obj
							playerObj.put(KEY_ROUND_LIST, rounds);

							// add to playerArray
							playersArray.add(playerObj);
						}
					}
					
					return playersArray;
				}
			}
		} catch (SocketTimeoutException se) {
			setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
		} catch (ConnectTimeoutException he) {
			setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (HttpHostConnectException he) {
			setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (Exception e) {
			setmResult(ErrorServer.ERROR_GENERAL);
		}
		return null;
	}

	/**
	 * Every map entry becomes a query parameter on the gift players URL, in HashMap order, so
	 * parameter order is not fixed.
	 */
	private HttpResponse execSearch(HashMap<String, String> mParams) throws Exception {
		
		Uri.Builder builder = Uri.parse(Constant.URL_GIFT_GET_PLAYERS).buildUpon();
		
        for (String key : mParams.keySet()) {
            builder = builder.appendQueryParameter(key, mParams.get(key));
        }
        String url = builder.toString();

		YgoHttpGet httpGet = new YgoHttpGet(url);
				
		return FirebasePerfHttpClient.execute(getDefaultHttpClient(httpGet), httpGet);
	}

	/**
	 * Sets the server error result.
	 */
	public void setmResult(ErrorServer mResult) {
		this.mResult = mResult;
	}

	/**
	 * Returns the server error result.
	 */
	public ErrorServer getmResult() {
		return mResult;
	}
}
