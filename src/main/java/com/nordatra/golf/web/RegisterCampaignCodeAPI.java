/*
 * Registers a campaign code for the user: it POSTs the code as a form field to the campaign
 * endpoint, with the auth token in the query string, and maps the response to an ErrorServer
 * value. Exceptions are logged and reported as ERROR_GENERAL rather than thrown.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RegisterCampaignCodeAPI extends AbstractWebAPI {

	private static final String PARAM_CODE = "code";
	private static final String RESPONSE_CODE = "code";
	
	/**
	 * 200 maps to NONE, 401 to ERROR_E0105 and 500 to ERROR_E0001. A 400 reads the JSON code and
	 * maps E0173 and E0174 to the values of the same name. Any other 400 code, and any other
	 * status, falls through to ERROR_GENERAL at the end.
	 */
	public Constant.ErrorServer registerCampaignCode(String token, String code){
		// Uri.Builder encodes the token as it adds auth_token to the query.
		String url = Uri.parse(Constant.URL_REGISTER_CAMPAIGN_CODE).buildUpon()
				.appendQueryParameter("auth_token", token)
				.toString();
		
		final HttpClient httpClient = getDefaultHttpClient();
		final HttpPost httpPost = new YgoHttpPost(url);

		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new BasicNameValuePair(PARAM_CODE, code));

		try {
			// The code is sent form-encoded in UTF-8 in the body, not in the URL.
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			final HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

			int responseCode = response.getStatusLine().getStatusCode();
			if(responseCode == HttpStatus.SC_OK){
				return ErrorServer.NONE;
				
			}else if(responseCode == HttpStatus.SC_UNAUTHORIZED){
				return ErrorServer.ERROR_E0105;
				
			}else if(responseCode == HttpStatus.SC_BAD_REQUEST){
				String jsonResponse = EntityUtils.toString(response.getEntity(), "utf-8");
				String errorCode = new JSONObject(jsonResponse).getString(RESPONSE_CODE);
				if (errorCode.equals("E0173")){ 
					return ErrorServer.ERROR_E0173; 
					
				} else if (errorCode.equals("E0174")){ 
					return ErrorServer.ERROR_E0174; 
				}
					
			}else if(responseCode == HttpStatus.SC_INTERNAL_SERVER_ERROR){
				return ErrorServer.ERROR_E0001;
			}
		} catch (Exception e) {
			// Logs the code that was being registered, together with the exception, before
			// reporting a general error.
			YgoLog.e(RegisterCampaignCodeAPI.class.getSimpleName(), "Exception when registering campaign code ["+code+"]...", e);
			return ErrorServer.ERROR_GENERAL;
		}
		
		return ErrorServer.ERROR_GENERAL;
	}
}
