/*
 * Sends a PUT whose JSON body holds a recipient email and a message to the gift-resend endpoint
 * for one id, and maps the HTTP result to an UPLOAD_STATUS_CODE. The request is authenticated by
 * the stored login token, which is sent as a query parameter. The call blocks on network I/O, and
 * each failure path returns a status code instead of throwing.
 */
package com.nordatra.golf.web;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PutResendGiftAPI extends AbstractWebAPI{
	private static final String JS_CODE = "code";
	private static final String KEY_AUTH_TOKEN = "auth_token";
	private static final String KEY_TO_MAIL = "to_email";
	private static final String KEY_MESSAGE = "message";
	private Context mContext;
	private String TAG = "PutResendGiftAPI";
	public PutResendGiftAPI(Context context){
		this.mContext = context;
	}
	/**
	 * Builds and sends the resend-gift request for the given id. When no login token is stored
	 * (null or empty), it returns YOURGOLF_NO_SETTINGS and makes no request.
	 */
	public Constant.UPLOAD_STATUS_CODE updateRoundMemo(String id, String to, String message){		
		String token_login = Distance.getAuthTokenLogin(this.mContext);
		if (token_login != null && !token_login.equals("")) {		
			try {
				JSONObject payloadObj = new JSONObject();
				payloadObj.put(KEY_TO_MAIL, to);
				payloadObj.put(KEY_MESSAGE, message);
				// app_type is added only when GolfApplication.isPuma() is true, so otherwise the
				// body carries just to_email and message.
				if(GolfApplication.isPuma()){
					payloadObj.put("app_type", Constant.APP_TYPE);
				}
				String strFormat = payloadObj.toString();

				StringEntity se = new StringEntity(strFormat,HTTP.UTF_8);
				se.setContentEncoding(new BasicHeader("Content-Type",
						"application/json"));

				HttpClient client = getDefaultHttpClient(null);
				// The ":id" placeholder is replaced by the id, and the trimmed, URL-encoded token
				// is appended as auth_token. For example, id "42" and token "ab c" give the path
				// with 42, then ?auth_token=ab+c.
				String url = Constant.URL_PUT_RESEND_GIFT.replace(":id", id) +
                        "?"+KEY_AUTH_TOKEN+"=" + URLEncoder.encode(token_login.trim());

				// log the url without the auth token
				YgoLog.i(TAG,"updateRoundMemo url: "+ url.substring(0, url.lastIndexOf('?')));

				HttpPut  httpput = new YgoHttpPut(url);
				httpput.setHeader("Content-type", "application/json");
				httpput.setEntity(se);
				HttpResponse response = FirebasePerfHttpClient.execute(client, httpput);
				int responseCode = response.getStatusLine().getStatusCode();
				
				if (responseCode == HttpStatus.SC_OK) {					
					return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
					
				}else if(responseCode == 401){ //Invalid token
					return UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
					
				}else if(responseCode == 403){
					// On 403 the body is parsed as JSON and its "code" field decides the result:
					// E0111 gives YOURGOLF_ID_NOTFOUND and any other code gives
					// YOURGOLF_DONT_PERMISSION. A body that is not JSON, or has no "code" field,
					// throws JSONException, which ends as YOURGOLF_ERROR.
					HttpResponse re = response;
					String jsonResponse = EntityUtils.toString(re.getEntity(), "utf-8");
					JSONObject object12 = new JSONObject(jsonResponse);
					String code = object12.getString(JS_CODE);
					if(code.equals("E0111")){//ID not found
						return UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND;
					}				
					return UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION;
				}
				else{					
					// Any status other than 200, 401 or 403 is reported as a generic error.
					return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
					
				}
				
			} catch (ClientProtocolException e) {
				return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
			} catch (IOException e) {
				return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
			} catch (JSONException e) {				
				return UPLOAD_STATUS_CODE.YOURGOLF_ERROR;
			}
			
		} else{
				return UPLOAD_STATUS_CODE.YOURGOLF_NO_SETTINGS;
		}
	}
}
