/*
 * Sends a round's memo text as JSON in a PUT to the score-card endpoint for one id, with the
 * stored login token in the query string, and maps the response to an UPLOAD_STATUS_CODE. The memo
 * is also written to the default SharedPreferences, but only after the server answers 200, so the
 * local copy matches the last accepted upload.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.UPLOAD_STATUS_CODE;
import com.nordatra.golf.common.Distance;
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

public class PutScoreCardAPI extends AbstractWebAPI{
	private static final String JS_CODE = "code";
	private static final String KEY_AUTH_TOKEN = "auth_token";
	public static final String KEY_ID = "id";
	private static final String KEY_MEMO = "memo";
	private Context mContext;
	public PutScoreCardAPI(Context context){		
		this.mContext = context;
	}	
	
	/**
	 * Returns YOURGOLF_NO_SETTINGS without any request when the stored token is null or empty.
	 * Protocol, I/O and JSON failures are caught and returned as YOURGOLF_ERROR.
	 */
	public UPLOAD_STATUS_CODE updateRoundMemo(String id, String memo) {
		String token_login = Distance.getAuthTokenLogin(this.mContext);

		if (token_login != null && !token_login.equals("")) {
			try {
				JSONObject payloadObj = new JSONObject();
				payloadObj.put(KEY_MEMO, memo);
				String strFormat = payloadObj.toString();

				StringEntity se = new StringEntity(strFormat, HTTP.UTF_8);
				se.setContentEncoding(new BasicHeader("Content-Type",
						"application/json"));

				HttpClient client = getDefaultHttpClient(null);

				// This endpoint's placeholder is "PARAM_ID", not ":id". The token is trimmed and
				// URL-encoded before it is appended as auth_token.
				String url = Constant.URL_PUT_GET_SCORE_CARD.replace("PARAM_ID", id)+ "?"
                        + KEY_AUTH_TOKEN + "=" + URLEncoder.encode(token_login.trim());

				HttpPut  httpput = new YgoHttpPut(url);
				httpput.setHeader("Content-type","application/json");

				httpput.setEntity(se);
				HttpResponse resposne = FirebasePerfHttpClient.execute(client, httpput);
				int responseCode = resposne.getStatusLine().getStatusCode();
				if (responseCode == HttpStatus.SC_OK) {
					// The memo is saved before success is returned, so a caller that sees
					// YOURGOLF_SUCCESS can already read it back from preferences.
					saveMemoData(memo);
					return UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS;
				}else if(responseCode == 401){ //Invalid token
					return UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN;
				}else if(responseCode == 403){
					// On 403 the JSON "code" field decides the result: E0111 maps to
					// YOURGOLF_ID_NOTFOUND and anything else to YOURGOLF_DONT_PERMISSION. If the
					// body is not JSON or has no code field, the JSONException catch returns
					// YOURGOLF_ERROR.
					HttpResponse re = resposne;
					String jsonResponse = EntityUtils.toString(re.getEntity(), "utf-8");
					JSONObject object12 = new JSONObject(jsonResponse);
					String code = object12.getString(JS_CODE);
					if(code.equals("E0111")){//ID not found
						return UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND;
					}			
					return UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION;
				}
				else{					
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

    /**
     * Stores the memo under "save_memo_text_key", replacing any earlier value. commit writes
     * synchronously on the calling thread.
     */
    private void saveMemoData(String membo) {
        final SharedPreferences sharedPref = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("save_memo_text_key", membo);
        editor.commit();
    }

}
