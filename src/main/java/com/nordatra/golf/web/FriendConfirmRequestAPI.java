/*
 * Sends a PUT that answers a friend request identified by a ticket id, then records the server's
 * reply as a Constant.ErrorServer value. The ticket id is fixed at construction and replaces the
 * "ticketId" placeholder in the URL. execUpdate adds the caller's parameters to the query string,
 * issues the request and stores the outcome, which getmResult then returns.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class FriendConfirmRequestAPI extends AbstractWebAPI {
	public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";
	public static final String KEY_TICKET_ID = "ticket_id";
	public static final String KEY_ACTION_TICKET = "action_ticket";
	
	public static final String KEY_PARAMS_NAME = "name";
	public static final String KEY_HDCP = "player_hdcp";
	public static final String KEY_CODE = "code";
	
	private Constant.ErrorServer mResult;
	private String TAG = FriendConfirmRequestAPI.class.getSimpleName() + "-golf";

	private String ticketId = "";
	public FriendConfirmRequestAPI(String ticketId) {		
		setmResult(Constant.ErrorServer.NONE);
		this.ticketId = ticketId;
	}
	

	/**
	 * Only 200, 401 and 403 change mResult, to NONE, ERROR_E0105 or a code taken from the body. A
	 * null response, any other status, or a 403 with an empty body keeps the earlier value.
	 */
	public void execUpdate(HashMap<String, String> params) {
		try {
			HttpResponse response = execSearch(params);
			if (response != null) 
			{					
				int statusCode = response.getStatusLine().getStatusCode();

				if (statusCode == HttpStatus.SC_OK) {
					setmResult(ErrorServer.NONE);
				} else if (statusCode == HttpStatus.SC_UNAUTHORIZED) {
					setmResult(ErrorServer.ERROR_E0105);
				} else if (statusCode == HttpStatus.SC_FORBIDDEN) {					
					JSONObject json;
					String jsonString = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
					// The code field selects E0133 or E0157, and any other code falls back to
					// ERROR_E0117. A body that is not JSON or has no code field throws, and the
					// result ends as ERROR_GENERAL.
					if (jsonString != null && !jsonString.equals("")) {
						json = new JSONObject (jsonString);
						if (json.getString(KEY_CODE).equals("E0133")) {
							setmResult(Constant.ErrorServer.ERROR_E0133);
						} else if (json.getString(KEY_CODE).equals("E0157")) {
							setmResult(Constant.ErrorServer.ERROR_E0157);
						} else{
							setmResult(Constant.ErrorServer.ERROR_E0117);
						}
					}
				}
			}
		} catch (SocketTimeoutException e) {
			// The specific timeout and host-connection catches must stay ahead of catch
			// (Exception), or every failure would report ERROR_GENERAL.
			setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
		} catch (ConnectTimeoutException e) {
			setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (HttpHostConnectException e) {
			setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (Exception e) {
			setmResult(ErrorServer.ERROR_GENERAL);
		}
	}

	private HttpResponse execSearch(HashMap<String, String> pair) throws Exception
	{
		Uri.Builder mBuilder = 	Uri.parse(Constant.URL_FRIEND_CONFIRM_REQUEST.replace("ticketId", ticketId)).buildUpon();		
		// Each map entry becomes one query parameter, so the auth token travels in the URL.
		// Because HashMap order is unspecified, the parameter order can vary.
		for (String k : pair.keySet()) {
			mBuilder.appendQueryParameter(k, pair.get(k));
		}
		// query parameters carry the auth token, so they are left out of the log
		YgoLog.i(TAG, "execSearch url:" + mBuilder.build().buildUpon().clearQuery().toString());

		YgoHttpPut get = new YgoHttpPut(mBuilder.toString());
		return FirebasePerfHttpClient.execute(getDefaultHttpClient(), get);
	}
	
	
	public void setmResult(Constant.ErrorServer mResult) {
		this.mResult = mResult;
	}

	public Constant.ErrorServer getmResult() {
		return mResult;
	}

}
