/*
 * Sends a round's date change to the server as an HTTP PUT with form-encoded fields and maps the
 * reply to an UPLOAD_STATUS_CODE. The login token is looked up from the constructor's Context on
 * each call, and no request is made when none is stored. Statuses 200, 401 and 403 map to distinct
 * codes; any other status and any I/O or JSON failure give YOURGOLF_ERROR.
 */
package com.nordatra.golf.web;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.common.Distance;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RoundEditAPI extends AbstractWebAPI {

	public RoundEditAPI(Context con) {
		mContext = con;
	}

	private static final String KEY_AUTH_TOKEN = "auth_token";

	public static final String KEY_ID = "id";
	public static final String KEY_WEATHER = "weather";
	public static final String KEY_PLAY_DATE = "play_date";
	public static final String KEY_CREATED_AT = "created_at";
	public static final String KEY_UPDATED_AT = "updated_at";

	public static final String KEY_CREATED_USER = "created_user";

	private static final String JS_CODE = "code";

	private Context mContext;

	/**
	 * Returns YOURGOLF_NO_SETTINGS before any network work when the stored token is null or empty.
	 */
	public Constant.UPLOAD_STATUS_CODE updateRoundDate(String id, List<NameValuePair> params) {
		String auth_token =  Distance.getAuthTokenLogin(mContext);
		if(auth_token == null || auth_token.equals("")) {
			return Constant.UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS;
		}
		try {

			// NEWID in the template becomes id, and the token is URL-encoded before it is attached
			// as the first query parameter, so the app parameter below must start with an
			// ampersand.
			String url = Constant.URL_ROUND_DATE_UPDATE_ST2.replace("NEWID", id) + "?" + KEY_AUTH_TOKEN + "=" + URLEncoder.encode(auth_token);

			// The app value is the literal android followed directly by the version name, with no
			// separator.
			String app = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());
			url += "&app=" + app;

			YgoHttpPut httpPut = new YgoHttpPut (url);
			HttpEntity httpBody =
				new UrlEncodedFormEntity(params);
			httpPut.setEntity((UrlEncodedFormEntity) httpBody);

			HttpClient httpClient = getDefaultHttpClient(null);
			HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPut);

			int nResult = response.getStatusLine().getStatusCode();
			switch (nResult) {
			case 200:
				return Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
			case 401:
				return Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
			case 403:
				// For 403 the body is parsed as JSON. Code E0111 means the round id was not found,
				// and any other code means no permission. A body that is not JSON or has no code
				// field throws JSONException, which ends as YOURGOLF_ERROR.
				String strResp = EntityUtils.toString(response.getEntity(), "UTF-8");
				JSONObject jObject = new JSONObject(strResp);

				String strCode = jObject.getString(JS_CODE);
				if (strCode.equals("E0111"))
					return Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND;

				return Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION;
			}

		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} catch (JSONException e) {

		}
		return Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
	}
}
