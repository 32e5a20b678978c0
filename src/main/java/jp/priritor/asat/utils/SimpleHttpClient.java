/*
 * Sends blocking GET requests with the Apache HttpClient bundled in older Android and parses a 200
 * response body as a JSON object. Requests carry a cached user agent string; init fills that cache
 * early so a later get does not need to build one. Every failure path returns null.
 */
package jp.priritor.asat.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SimpleHttpClient {

    /**
     * Shared user agent cache, filled by either branch of getUserAgent.
     */
    private static String userAgent;

    /**
     * User agentの設定.
     * @param context {@link Context}
     */
    public static void init(Context context) {
        getUserAgent(context);
    }

    /**
     * GETリクエストを実行する.
     *
     * @return 実行結果。異常値等の場合、null。
     */
    public static JSONObject get(Context context, String serverUrl) {
        // A new client is made for every call, and its connection manager is shut down in finally,
        // so no connections are reused between calls.
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter("http.useragent", getUserAgent(context));

        HttpGet httpGet = new HttpGet(serverUrl);
        try {
            return httpClient.execute(httpGet,
                    new ResponseHandler<JSONObject>() {

                        @Override
                        public JSONObject handleResponse(HttpResponse response)
                                throws ClientProtocolException, IOException {

                            // Only 200 is parsed; 500 returns null without logging, and any other
                            // status is logged and returns null.
                            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                                try {
                                    // UTF-8 is used when the response does not declare a charset;
                                    // a body that is not a JSON object throws JSONException and
                                    // gives null.
                                    return new JSONObject(
                                            EntityUtils.toString(
                                                    response.getEntity(),
                                                    "UTF-8"));
                                } catch (JSONException e) {
                                    __Log.e("json parse error", e);
                                }
                            } else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                                // nop サーバからのエラーは特に何もしない
                            } else {
                                __Log.w("http status error :" + response.getStatusLine().getStatusCode());
                            }
                            return null;
                        }
                    });
        } catch (IOException e) {
            // Also covers ClientProtocolException, which is an IOException.
            __Log.e("get request", e);
            return null;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * UserAgentの文字列を取得する.
     * @param context {@link Context}
     * @return User Agentの文字列
     */
    private static String getUserAgent(Context context) {
        if (userAgent != null) {
            return userAgent;
        }
        // API 17 and later read the default user agent without a WebView; older versions build a
        // temporary WebView instead.
        if (Build.VERSION.SDK_INT >= 17) {
            return userAgent = NewApiWrapper.getDefaultUserAgent(context);
        } else {
            // The WebView path caches its result inside NewApiWrapper.getUserAgent; the
            // system-property fallback is not cached, so it is tried again on every call.
            return NewApiWrapper.getUserAgent(context);
        }
    }

    /**
     * TargetApi only silences lint; getDefaultUserAgent is reached only when SDK_INT is at least
     * 17.
     */
    @TargetApi(17)
    private static class NewApiWrapper {
        static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }

        static String getUserAgent(Context context) {

            WebView webView = null;
            try {
                webView = new WebView(context);
                userAgent = webView.getSettings().getUserAgentString();
                return userAgent;
            } catch (RuntimeException e) {
                __Log.e("aaa", e);
            } finally {
                if (webView != null) {
                    // The WebView is destroyed in finally whether or not reading its settings
                    // succeeded.
                    webView.destroy();
                }
            }

            // Reached only when the WebView could not be created or read.
            return System.getProperty("http.agent");
        }

    }
}
