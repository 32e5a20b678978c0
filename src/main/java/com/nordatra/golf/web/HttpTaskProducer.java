/*
 * Builds deferred HTTP tasks for one URL: a YgoHttpGet, or a YgoHttpPost carrying form-encoded
 * parameters and an optional Accept-Language header. Each produce method only prepares the
 * request; nothing is sent until the returned task's call() runs, and the outcome then goes to
 * whichever listener was set. Success and failure are decided by isSuccess, parseErrorResponse and
 * handleNetworkException from AbstractWebAPI, so for network failures the listeners receive an
 * ErrorServer code rather than an exception.
 */
package com.nordatra.golf.web;

import android.net.ParseException;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpTaskProducer extends AbstractWebAPI {

    private String TAG = "HttpTaskProducer" + "-golf";

    private String url;

    public HttpTaskProducer(String url) {
        this.url = url;
    }

    public HttpTask produceTaskForGet() {
        YgoLog.i(TAG, "URL: " + url);
        YgoHttpGet httpGet = new YgoHttpGet(url);
        return createHttpTask(httpGet);
    }

    /**
     * Encodes params as application/x-www-form-urlencoded in UTF-8; the declared
     * UnsupportedEncodingException comes from the entity constructor.
     */
    public HttpTask produceTaskForPost(List<NameValuePair> params) throws UnsupportedEncodingException {
        YgoHttpPost request = new YgoHttpPost(url);
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        request.setEntity(entity);

        return createHttpTask(request);
    }

    /**
     * Same as the other POST overload, plus an Accept-Language header when currentLocaleName is
     * neither null nor empty; otherwise no header is added.
     */
    public HttpTask produceTaskForPost(List<NameValuePair> params, String currentLocaleName) throws UnsupportedEncodingException {
        YgoHttpPost request = new YgoHttpPost(url);

        if (!TextUtils.isEmpty(currentLocaleName)) {
            request.addHeader("Accept-Language", currentLocaleName);
        }

        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
        request.setEntity(entity);

        return createHttpTask(request);
    }

    /**
     * The returned task keeps its listeners in its own fields, so they must be set before call()
     * runs; a listener left unset means that outcome is dropped without notice.
     */
    private HttpTask createHttpTask(final HttpUriRequest httpUriRequest) {
        return new HttpTask() {

            private HttpTask.OnSucessListener onSucessListener;
            private HttpTask.OnErrorListener onErrorListener;


            // Always returns null; the result travels only through the listeners, on whatever
            // thread runs call(). Only IOException is turned into an error code, so any other
            // exception leaves call() and no listener is invoked.
            @Override
            public Void call() throws Exception {
                Constant.ErrorServer error;
                HttpClient httpClient = getDefaultHttpClient();

                try {
                    HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpUriRequest);

                    if (isSuccess(response)) {
                        if (onSucessListener != null) {
                            // The response is handed over with its body still unread; reading the
                            // entity is left to the success listener.
                            onSucessListener.onSuccess(response);
                        }

                        return null;

                    } else {
                        error = parseErrorResponse(response);
                    }
                } catch (IOException e) {
                    YgoLog.e(TAG, "createHttpTask error: " + e.getMessage());
                    e.printStackTrace();
                    // Socket timeouts, connect timeouts, refused connections and unknown hosts are
                    // all IOException subclasses, so each of them reaches this handler.
                    error = handleNetworkException(e);
                }

                if (onErrorListener != null) {
                    onErrorListener.onError(error);
                }

                return null;
            }

            @Override
            public void setOnSucessListener(OnSucessListener onSucessListener) {
                this.onSucessListener = onSucessListener;
            }

            @Override
            public void setOnErrorListener(OnErrorListener onErrorListener) {
                this.onErrorListener = onErrorListener;
            }
        };
    }
}
