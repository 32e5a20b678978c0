/*
 * Performs a conditional HTTP GET for the URL held in each intent's data, on the IntentService
 * worker thread, one intent at a time. The ETag of the last 200 response is kept per URL in a
 * private SharedPreferences file and sent back as If-None-Match, so a 304 or any other status
 * below 400 except 200 triggers no callback. Subclasses implement onResourceUpdated for new
 * content and may override onResourceError for statuses of 400 and above. pullResource can be
 * overridden to change how the request is made.
 */
package jp.selvitia.android.lib.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Webからデータを取得するためのサービス。
 *
 */
public abstract class WebResourcePullService extends IntentService {

    protected static final String TAG = "WebResourcePullService";

    private static final String RESOURCE_ETAG = WebResourcePullService.class.getName() + ".RESOURCE_ETAG";

    /**
     * Default Constructor.
     */
    public WebResourcePullService(){
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent){

        if(Log.isLoggable(TAG, Log.DEBUG))
            Log.d(TAG, "---------- onHandleIntent ----------");

        try{

            // Keys in this preferences file are URLs and values are their ETags; an unseen URL
            // yields the empty default.
            SharedPreferences prefs = getSharedPreferences(RESOURCE_ETAG, Context.MODE_PRIVATE);
            String url = intent.getDataString();
            HttpResponse response = pullResource(url, prefs.getString(url, ""));
            int statusCode = response.getStatusLine().getStatusCode();

            if(statusCode == HttpStatus.SC_OK){
                Editor editor = prefs.edit();
                // Only the first Etag header is stored; if none is present, the previously stored
                // value stays.
                Header[] headers = response.getHeaders("Etag");
                if(headers.length > 0){
                    editor.putString(url, headers[0].getValue());
                    // commit writes synchronously, so the ETag is saved before the subclass
                    // callback runs.
                    editor.commit();
                }
                onResourceUpdated(response);
            }
            else if(statusCode >= 400){
                if(Log.isLoggable(TAG, Log.DEBUG))
                    Log.d(TAG, "pull resource error. statuscode: " + statusCode);

                onResourceError(response);
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    protected void onResourceError(HttpResponse response){}

    protected abstract void onResourceUpdated(HttpResponse response);

    protected HttpResponse pullResource(String url, String etag) throws ClientProtocolException, IOException{

        // A new client is built on each call; no connection state is shared between intents.
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        httpGet.addHeader("If-None-Match", etag);
        return httpClient.execute(httpGet);

    }

}
