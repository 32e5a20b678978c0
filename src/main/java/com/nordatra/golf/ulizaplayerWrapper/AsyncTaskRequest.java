/*
 * Posts a form-encoded request to a URL on a background thread and turns the JSON reply into a
 * Playlist. The params array is positional: index 0 is the URL, 1 the api_key, 2 the type, 3 an
 * optional authentication_token, 4 a user-agent suffix, and an optional 5 the program_code.
 * Responses with status 200 or 400 are both parsed, while any other status or any exception yields
 * null.
 */
package com.nordatra.golf.ulizaplayerWrapper;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class AsyncTaskRequest extends AsyncTask<String, Void, Playlist> {
	
	private static final String TAG = "AsyncTaskRequest";
	@Override
	protected Playlist doInBackground(String ... params){
		// Callers must pass at least five params, since index 4 is read unconditionally below and
		// outside the try; a null index 3 simply leaves out authentication_token.
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("api_key", params[1]));
		nameValuePairs.add(new BasicNameValuePair("type", params[2]));
		if(params[3]!=null)
			nameValuePairs.add(new BasicNameValuePair("authentication_token", params[3]));
		if(params.length >= 6)
			nameValuePairs.add(new BasicNameValuePair("program_code", params[5]));
		
		Playlist res = null;
		
		Log.d("NOG ", params[0]);
		Log.d("NOG ", params[2]);
		Log.d("NOG ", params[4]);
		if(params.length >= 6)
			Log.d("NOG ", params[5]);
		
		try{
			
			HttpParams httpParameters = new BasicHttpParams();
			HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParameters, "UTF-8");
			
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(params[0]);
			
			HttpParams param = httpclient.getParams();
			// The suffix is appended directly, as the client's default agent followed by params[4]
			// and then Build.MODEL, with no separator added by this code.
			String userAgent = (String) param.getParameter(CoreProtocolPNames.USER_AGENT);

			userAgent += params[4]+Build.MODEL;
			
			param.setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
			

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

			// FirebasePerfHttpClient.execute sends the request through httpclient so Firebase
			// Performance Monitoring can record the call.
			HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpclient, httppost);

			if(httpResponse.getStatusLine().getStatusCode() == 200){

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// The whole body is buffered in memory, then turned into a String with the
				// platform default charset by ByteArrayOutputStream.toString().
				httpResponse.getEntity().writeTo(bos);
				
				JSONObject json = new JSONObject(bos.toString());

				Log.d(TAG, json.toString());
				
				res = Playlist.jsonToPlaylist(json);
			}else if(httpResponse.getStatusLine().getStatusCode() == 400){

				// A 400 body is parsed the same way, so the caller gets a Playlist built from the
				// error response rather than null.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				httpResponse.getEntity().writeTo(bos);
				
				JSONObject json = new JSONObject(bos.toString());

				Log.d(TAG, json.toString());
				
				res = Playlist.jsonToPlaylist(json);
				
			}else{
				
				Log.d(TAG, "error responce "+httpResponse.getStatusLine().getStatusCode());

			}

		}catch(UnsupportedEncodingException e){
			Log.e(TAG, "UnsupportedEncodingException", e);
		}catch(Exception e){
			// Failures such as invalid JSON, network errors or a missing entity are logged here
			// and leave res as null.
			Log.e(TAG, "Exception", e);
		}

		return res;
	}
}
