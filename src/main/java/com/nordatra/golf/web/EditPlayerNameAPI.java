/*
 * Sends a PUT to the player-name edit URL, with the player id placed in its path and the caller's
 * map added as query parameters, then turns the reply into a Constant.ErrorServer value. Callers
 * run execUpdate and then read getmResult. The result field is the only state the two share, and
 * the constructor starts it at NONE.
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

public class EditPlayerNameAPI extends AbstractWebAPI {

	public static final String KEY_PARAMS_EMAIL = "email";
	public static final String KEY_PARAMS_NAME = "name";
	public static final String KEY_CONFIRM = "is_confirm";	
	public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";
	public static final String KEY_HDCP = "player_hdcp";
	public static final String KEY_CODE = "code";
	
	private Constant.ErrorServer mResult;
	private String TAG = EditPlayerNameAPI.class.getSimpleName() + "-golf";
	/**
	 * Replaces the literal "playerID" in URL_EDIT_PLAYER_NAME when the request is built.
	 */
	private String id = "";
	public EditPlayerNameAPI(String id) {		
		setmResult(Constant.ErrorServer.NONE);
		this.id = id;
	}
	

	/**
	 * 200 gives NONE, 401 gives ERROR_E0105, and 403 is decided by the body's code field; a null
	 * response or any other status leaves mResult as it was.
	 */
	public void execUpdate(HashMap<String, String> params) {
		// The catches sort failures by type: a socket timeout gets its own code, a connect timeout
		// and a refused host connection share ERROR_CONNECT_TIMEOUT, and anything else, JSON
		// errors included, becomes ERROR_GENERAL.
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
					// A 403 with an empty body also leaves mResult unchanged. A body with no code
					// field makes getString throw JSONException, which ends as ERROR_GENERAL,
					// while an unlisted code becomes ERROR_E0117.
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
		Uri.Builder mBuilder = 	Uri.parse(Constant.URL_EDIT_PLAYER_NAME.replace("playerID", id)).buildUpon();		
		// HashMap iteration has no fixed order, so the query parameter order can differ between
		// calls.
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
