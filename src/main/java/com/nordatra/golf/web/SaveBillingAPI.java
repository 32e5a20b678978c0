/*
 * Sends a purchase record to the billing endpoint and turns the reply into an error status kept on
 * the instance. saveBilling calls execSaveBilling to build and execute the JSON POST. It then maps
 * the HTTP status, or any thrown exception, onto mResult, which callers read back with getmResult
 * once the call returns.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SaveBillingAPI extends AbstractWebAPI{

	public static final String KEY_DATA_SIGNATURE = "data_signature";
	public static final String KEY_PURCHASE_DATA = "purchase_data";
	public static final String KEY_AUTH_TOKEN = "auth_token";
	public static final String KEY_APP_TYPE = "app_type";
	public static final String KEY_PREMIUM = "premium";
	/**
	 * Outcome of the most recent saveBilling call. It starts as NONE and is overwritten only on
	 * paths that set it, so a null response or an unlisted 400 code leaves the previous value in
	 * place.
	 */
	private Constant.ErrorServer mResult;
	private Context mContext;

	public SaveBillingAPI(Context context){
		setmResult(Constant.ErrorServer.NONE);
		mContext = context;
	}

	/**
	 * Returns the server's message text only on a 400 reply; every other path returns null. If a
	 * 400 body has a message but no code, the JSON read throws after the message is stored, so the
	 * message is still returned alongside ERROR_GENERAL.
	 */
	public String saveBilling(HashMap<String, String> params) {
		String premiumToken = null;
		HttpResponse response;

		try {
			response = execSaveBilling(params);
			if (response != null) {
				int statusCode = response.getStatusLine().getStatusCode();

				if(statusCode == 200){
					setmResult(Constant.ErrorServer.NONE);
				} else if(statusCode == 401){
					setmResult(Constant.ErrorServer.ERROR_E0105);
				}
				else if(statusCode == 400){
					String json = EntityUtils.toString(response.getEntity(),
							HTTP.UTF_8);

					JSONObject mainObj = new JSONObject(json);

					// Parse main data
					premiumToken = mainObj.getString("message");
					String code = mainObj.getString("code");
					if (code.equals("E0149")) {
						setmResult(Constant.ErrorServer.ERROR_E0149);
					}
					if (code.equals("E0163")) {
						setmResult(Constant.ErrorServer.ERROR_E0163);
					}
					if (code.equals("E0164")) {
						setmResult(Constant.ErrorServer.ERROR_E0164);
					}
					if (code.equals("E0166")) {
						setmResult(Constant.ErrorServer.ERROR_E0166);
					}
				}
				else{
					setmResult(Constant.ErrorServer.ERROR_RESTORE_PURCHASE);

				}
			}
		} catch (SocketTimeoutException ex) {
			setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
		} catch (ConnectTimeoutException ex) {
			setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (HttpHostConnectException ex){
			setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
		} catch (Exception ex) {
			setmResult(Constant.ErrorServer.ERROR_GENERAL);
		}

		return premiumToken;
	}
	/**
	 * The body carries the signature and purchase data copied from params, plus the app type. The
	 * auth token travels as a query parameter instead, and premium=1 is appended only while the
	 * application reports premium.
	 */
	private HttpResponse execSaveBilling(HashMap<String, String> params)
			throws Exception {

		// Build request body
		JSONObject jsonParams = new JSONObject();
		jsonParams.put(KEY_DATA_SIGNATURE, params.get(KEY_DATA_SIGNATURE));
		jsonParams.put(KEY_PURCHASE_DATA, params.get(KEY_PURCHASE_DATA));
		jsonParams.put(KEY_APP_TYPE, Constant.APP_TYPE);
		if (GolfApplication.isDebug()) jsonParams.put("access_from_japan", "yes");

		HttpClient httpClient = getDefaultHttpClient();
		Uri.Builder builder = Uri.parse(Constant.URL_SAVING_BILLING).buildUpon()
				.appendQueryParameter(KEY_AUTH_TOKEN, params.get(KEY_AUTH_TOKEN));
		if (GolfApplication.isPremium())
			builder = builder.appendQueryParameter(KEY_PREMIUM, "1");
		StringEntity se;

		YgoHttpPost httpPost = new YgoHttpPost(builder.toString());
		httpPost.setHeader("Content-type", "application/json");
		// Logs the base URL constant rather than the built one, so the token query string stays
		// out of the log.
		YgoLog.i("SaveBillingAPI", "URL is " + Constant.URL_SAVING_BILLING);
		se = new StringEntity(jsonParams.toString(),  HTTP.UTF_8);
		se.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE,
				"application/json"));
		// Set parameters
		httpPost.setEntity(se);

		return FirebasePerfHttpClient.execute(httpClient, httpPost);
	}

	public void setmResult(Constant.ErrorServer mResult) {
		this.mResult = mResult;
	}

	public Constant.ErrorServer getmResult() {
		return mResult;
	}
}
