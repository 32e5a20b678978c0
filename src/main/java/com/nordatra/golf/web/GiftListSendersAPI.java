/*
 * Lists the users who sent gifts, using a GET whose query is built from the caller's parameter
 * map. Each entry of the senders array becomes a map of user id, first name and last name.
 * Failures return null and leave their kind in mResult, which the constructor sets to NONE.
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

public class GiftListSendersAPI extends AbstractWebAPI {
	public static final String KEY_SENDERS = "senders";
	public static final String KEY_USER_ID = "user_id";
	public static final String KEY_FIRST_NAME = "first_name";
	public static final String KEY_LAST_NAME = "last_name";
	
	public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";
	public static final String KEY_PARAMS_INVITATION_TOKEN = "invitation_token";

	/* Error Server return code */
	private ErrorServer mResult;

	public GiftListSendersAPI() {

		setmResult(ErrorServer.NONE);
	}
	
	/**
	 * Returns a list only for a 200 reply with a non-empty body, and an empty senders array gives
	 * an empty list. Any exception, including a missing senders key or name field, gives null with
	 * ERROR_GENERAL and drops the senders already parsed.
	 */
	public ArrayList<HashMap<String, String>> getListSenders(HashMap<String, String> mParams) {
		try {
			HttpResponse response = execGetList(mParams);
			if (response != null) {
				int statusCode = response.getStatusLine().getStatusCode();

				// A 401 maps to ERROR_E0105 and a 403 to ERROR_E0123, and both then return null
				// since only a 200 is parsed. Other statuses return null without touching mResult.
				if (statusCode == HttpStatus.SC_UNAUTHORIZED) {
					setmResult(ErrorServer.ERROR_E0105);
				} else if (statusCode == HttpStatus.SC_FORBIDDEN) {
					setmResult(ErrorServer.ERROR_E0123);
				}

				if (statusCode == HttpStatus.SC_OK) {
					String json = EntityUtils.toString(response.getEntity(), "UTF-8");
					if (json == null || json.equals(""))
						return null;
					
					JSONObject jsonObject = new JSONObject(json);
					
					// get list senders
					ArrayList<HashMap<String, String>> sendersList = new ArrayList<HashMap<String,String>>();
					JSONArray sendersArr = jsonObject.getJSONArray(KEY_SENDERS);
					if (sendersArr != null && sendersArr.length() > 0) {
						for (int i = 0; i < sendersArr.length(); i++) {
							JSONObject senderItem = sendersArr.getJSONObject(i);
							HashMap<String, String> itemHM = new HashMap<String, String>();
							itemHM.put(KEY_USER_ID, senderItem.getString(KEY_USER_ID));
							itemHM.put(KEY_FIRST_NAME, senderItem.getString(KEY_FIRST_NAME));
							itemHM.put(KEY_LAST_NAME, senderItem.getString(KEY_LAST_NAME));
							sendersList.add(itemHM);
						}
					}
					
					return sendersList;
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
	 * Each map entry is appended as a query parameter to the senders list URL, so the caller's map
	 * decides which tokens are sent.
	 */
	private HttpResponse execGetList(HashMap<String, String> mParams) throws Exception {
		
		Uri.Builder builder = Uri.parse(Constant.URL_GIFT_LIST_SENDERS).buildUpon();
		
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
