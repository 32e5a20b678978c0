/*
 * Fetches data with an HTTP GET on a background thread and hands the outcome to the subclass on
 * the UI thread. The constructor starts the task at once. The worker builds the URL from getUrl()
 * and a query string made from getParam(), then runs the request through exPerformance.
 * exPerformance maps the HTTP status into a ResponeServer holding the body and an ErrorServer
 * code. onPostExecute then calls onSuccess with the body when the code is NONE, and onError
 * otherwise.
 */
package com.nordatra.golf.volApi;

import android.app.Activity;
import android.os.AsyncTask;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.ResponeServer;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.AbstractWebAPI;
import com.nordatra.golf.web.YgoHttpGet;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public abstract class GetDataAPI extends AbstractWebAPI{
	
	private String TAG = GetDataAPI.class.getSimpleName() + "-Golf";
	Activity activity;
	
        public GetDataAPI(Activity context) {

            activity = context;
            // Because the task is started here, getUrl and getParam are called on the AsyncTask
            // worker thread as soon as the object is built, while onSuccess and onError run later
            // on the main thread.
            new LoadDataAPI().execute();
        }

	protected abstract String getUrl();
	protected abstract HashMap<String, String> getParam();
	protected abstract void onSuccess(String jsonText);
	protected abstract void onError(ErrorServer errorServer);
	
	private class LoadDataAPI extends AsyncTask<Object, Object, ResponeServer>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected ResponeServer doInBackground(Object... params) {
			ResponeServer res = new ResponeServer();
			// getParamGET yields "" for a null or empty map, so the URL is then just getUrl(); a
			// map {"id":"5"} gives getUrl() + "?id=5&".
			String url = getUrl() + getParamGET();
                        
			YgoLog.i(TAG, "LoadDataAPI url:" + url);

			HttpClient client = getDefaultHttpClient();
			YgoHttpGet request = new YgoHttpGet(url);
			try {
				res = exPerformance(client, request);
			} catch (Exception e) {
                            // Any exception, including the ParseException or JSONException that
                            // exPerformance declares, is reported as ERROR_GENERAL on the
                            // ResponeServer created above, since the assignment never completed.
                            res.setErrorServer(ErrorServer.ERROR_GENERAL);
                        }
			return res;
		}
		@Override
		protected void onPostExecute(ResponeServer json) {
			super.onPostExecute(json);

                        // NONE is the only success case; every other code, 404 included, goes to
                        // onError.
                        if (json.getErrorServer() == ErrorServer.NONE) {
                            onSuccess(json.getJson());
                        }else {
                            onError(json.getErrorServer());
                        }
		}
	}

	/**
	 * Builds "?key=value&key=value&" with a trailing '&'; pairs follow HashMap iteration order, so
	 * their order is not fixed, and keys and values are appended exactly as given.
	 */
	private String getParamGET(){

            HashMap<String, String> param = getParam();

            if(param != null){
                String strRes = "";
                if(param.isEmpty()) {
                    strRes = "";
                }else {
                    //convert params into String ?key=value&key=value&
                    strRes += "?";
                    for (String key : param.keySet()) {
                        String value = param.get(key);
                        strRes = strRes + key + "=" + value + "&";
                    }
                    YgoLog.i(TAG, "param: " + strRes);
                }
                return strRes;
            }
            return "";
	}
	
	/**
	 * A 200 response stores the body decoded as UTF-8 with code NONE, 404 maps to ERROR_404, any
	 * other status goes through parseErrorResponse, and an IOException through
	 * handleNetworkException. A null response sets nothing, leaving ResponeServer's initial state.
	 */
	public ResponeServer exPerformance(HttpClient client, YgoHttpGet request) 
			throws ParseException,
			JSONException, IOException{
                String jsonText = null;
                ResponeServer res = new ResponeServer();

                try {
                    // The Firebase Performance wrapper runs the request on the given client and
                    // records it as a network trace.
                    HttpResponse response = FirebasePerfHttpClient.execute(client, request);
                    if (response != null) {
                        int statusCode = response.getStatusLine().getStatusCode();
                        if (statusCode == HttpStatus.SC_OK) {
                            jsonText = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                            res.setJson(jsonText);
                            res.setErrorServer(Constant.ErrorServer.NONE);

                        }else {
                            if (statusCode == HttpStatus.SC_NOT_FOUND){
                                res.setErrorServer(ErrorServer.ERROR_404);
                            }else{
                                res.setErrorServer(parseErrorResponse(response));
                            }
                        }
                    }
                } catch (IOException ex) {
                    res.setErrorServer(handleNetworkException(ex));
                }
                return res;
	 }
}
