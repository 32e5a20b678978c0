/*
 * Exchanges a provider access token for a session by POSTing a form to the auth endpoint on a
 * background thread. The reply then goes to the subclass through onSuccess or onError on the main
 * thread. Creating an instance starts the request at once, so subclasses only supply the two
 * callbacks.
 */
package com.nordatra.golf.web;

import android.os.AsyncTask;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public abstract class GetTokenAPI extends AbstractWebAPI {
	private String TAG = GetTokenAPI.class.getSimpleName()+"-Golf";

	protected abstract void onError(int statusCode, String jsonError);

	protected abstract void onSuccess(String json);

	/**
	 * Because execute runs here, the object must be created on the main thread, as AsyncTask
	 * requires.
	 */
	public GetTokenAPI(String token, String type) {
		new LoadDataAPI(token, type).execute();
	}
	
	private class LoadDataAPI extends AsyncTask<Object, Object, String>{

		private String token;
		private String type;
		/**
		 * Remains -1 when no response arrives, so onError sees -1 for network failures and
		 * exceptions thrown before the status is read.
		 */
		int statusCode = -1;
		
		public LoadDataAPI(String token, String type) {
			
			this.token = token;
			this.type = type;
		}

		@Override
		protected String doInBackground(Object... params) {
			String url =  Constant.URL_V1_AUTH_EX + ".json";
			String jsonText = "";
			try {
				HttpClient client = getDefaultHttpClient();
				YgoHttpPost http = new YgoHttpPost(url);
				YgoLog.i(TAG, "getTokenGolf url:" +url);
				
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				param.add(new BasicNameValuePair("access_token",token));
				param.add(new BasicNameValuePair("provider",type));
				// Premium users also send premium=1 in the form body.
				if(GolfApplication.isPremium()) 
					param.add(new BasicNameValuePair("premium","1"));
			
				http.setEntity(new UrlEncodedFormEntity(param,"UTF-8"));
				HttpResponse res = FirebasePerfHttpClient.execute(client, http);
				if (res != null) {
					statusCode = res.getStatusLine().getStatusCode();
					YgoLog.i(TAG, "getTokenGolf status code: " + statusCode);
					jsonText = EntityUtils.toString(res.getEntity(), "UTF-8");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return jsonText;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Success needs both a 200 status and a non-empty body; otherwise onError gets the
			// status and the body, which is "" when reading failed.
			if (statusCode == HttpStatus.SC_OK && result != null && !result.equals("") ) {
				onSuccess(result);
			}else{
				onError(statusCode, result);
			}
		}
		
	}
}
