/*
 * Sends getParam() as a UTF-8 form-encoded POST body to getUrl() on an AsyncTask that the
 * constructor starts immediately. The worker stores the HTTP status in the task's statusCode field
 * and returns the response body. onPostExecute reads that shared field on the main thread and
 * calls onSuccess only for status 200 with a non-empty body. Every other outcome, including
 * failures, reaches onError with the status and the body.
 */
package com.nordatra.golf.volApi;

import android.content.Context;
import android.os.AsyncTask;

import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.AbstractWebAPI;
import com.nordatra.golf.web.YgoHttpPost;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public abstract class PostDataAPI extends AbstractWebAPI{

    private Context context;
    private String TAG = PostDataAPI.class.getSimpleName() + "-Golf";

    protected abstract String getUrl();
    protected abstract HashMap<String, String> getParam();
    protected abstract void onSuccess(String jsonText);
    protected abstract void onError(int statusCode, String jsonText);

    public PostDataAPI(Context context) {
        this.context = context;
        new LoadDataAPI().execute();
    }

    private class LoadDataAPI extends AsyncTask<Object, Object, String> {

        /**
         * Stays 0 when no response arrives or an exception is thrown before it is set, so onError
         * then receives 0.
         */
        int statusCode;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... params) {

            String jsonText = "";
            try {
                String url = getUrl();
                YgoLog.i(TAG, "LoadDataAPI url:" + url);

                HttpClient client = getDefaultHttpClient();
                YgoHttpPost request = new YgoHttpPost(url);

                // Each getParamPost call rebuilds the list from getParam(), so getParam runs twice
                // for one request.
                if (getParamPost() != null) {
                    request.setEntity(new UrlEncodedFormEntity(getParamPost(), HTTP.UTF_8));
                }

                HttpResponse response = FirebasePerfHttpClient.execute(client, request);
                if (response != null) {
                    statusCode = response.getStatusLine().getStatusCode();
                    jsonText = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                    YgoLog.i(TAG, "LoadDataAPI status code: " + statusCode + "; jsonText: " + jsonText);
                }
            } catch (Exception e) {
                jsonText = "";
                e.printStackTrace();
            }
            return jsonText;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);

            // Example: status 200 with an empty body gives onError(200, ""), and a 500 with a body
            // gives onError(500, body).
            if (statusCode == HttpStatus.SC_OK && json != null && !json.equals("")) {
                //parser json by implement class
                onSuccess(json);

            } else {
                onError(statusCode, json);
            }
        }
    }

    /**
     * Turns each map entry into a BasicNameValuePair; a null map from getParam makes the loop
     * throw, which doInBackground catches.
     */
    private List<NameValuePair> getParamPost(){
        List<NameValuePair> paramsList = new ArrayList<>();
        HashMap<String, String> paramsMap = getParam();

        for(String key : paramsMap.keySet()) {
            paramsList.add(new BasicNameValuePair(key, paramsMap.get(key)));
        }
        return paramsList;
    }
}
