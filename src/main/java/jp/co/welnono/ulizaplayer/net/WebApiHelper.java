/*
 * Runs the app's HTTP GET and HEAD calls to remote APIs and keeps their cookies in step with the
 * WebView's CookieManager. loadRemoteEnv, notifyDelete and requestTicket build a URI from a base
 * path, add a video id and the session id that getCookiesFromWebkit reads from the WebView cookie,
 * then call httpGetUtf8String. That method sends the stored cookies, checks the status through
 * getResponseCode, reads the body as UTF-8 and writes any Set-Cookie headers back into
 * CookieManager. A 401, or a connection failure that getResponseCode reads as one, comes out as
 * HttpUnauthorizedException, which all three rethrow. restoreSessionIdInCookie writes a given
 * session id back into the cookie store, and getContentLength sends a HEAD request with the same
 * headers.
 */
package jp.co.welnono.ulizaplayer.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.utility.Log;

public class WebApiHelper {

    private static final String TAG = "WebApiHelper";
    /**
     * Both timeouts are in milliseconds, so connecting and reading may each take up to 30 seconds.
     */
    private static final int _HTTP_REQUEST_TIMEOUT = 30000;
    private static final int _HTTP_READ_TIMEOUT = 30000;

    /**
     * リモート環境設定を取得(HTTP接続)
     *
     * @param path パス(環境依存するため、外出しとする)
     * @return JSON形式の文字列。取得に失敗すると、NULL
     * @throws HttpUnauthorizedException
     */
    public static String loadRemoteEnv(final String path, final Context context) throws HttpUnauthorizedException {

        // Stays null when any failure other than 401 occurs, since the generic catch below only
        // prints the stack trace.
        String resultJsonStr = null;

        String apiUriStr = null;
        try {
            // Build a parsable path from a given path
            Uri baseUri = Uri.parse(path);
            Uri.Builder builder = baseUri.buildUpon();

            // Get the session id and pass it to the api as parameter.
            String sessionId = getCookiesFromWebkit(context);
            // The session parameter is added only when a cookie was found; otherwise the request
            // goes out without it. For example, a path "/env" with cookie value "abc" becomes
            // "/env?<session name>=abc".
            if (!TextUtils.isEmpty(sessionId)) {
                builder.appendQueryParameter(RemoteEnv.getSessionName(), sessionId);
            }
            Uri apiUri = builder.build();

            // Convert the uri as a string
            apiUriStr = apiUri.toString();

            resultJsonStr = httpGetUtf8String(apiUriStr);

        } catch (HttpUnauthorizedException e) {
            // Rethrown ahead of the generic catch, which would otherwise turn an expired session
            // into a null result.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultJsonStr;
    }

    /**
     * 視聴完了の通知
     *
     */
    public static boolean notifyDelete(final String videoId, final Context context) throws HttpUnauthorizedException{
        boolean result = false;
        if(TextUtils.isEmpty(videoId)) {
            return result;
        }

        try {
            // Build a suitable notify api path from the given path
            Uri baseUri = Uri.parse(RemoteEnv.getDeleteApi());
            Uri.Builder builder = baseUri.buildUpon();
            builder.appendQueryParameter("videoid", videoId);

            // Get a session ID
            String sessionId = getCookiesFromWebkit(context);
            if (!TextUtils.isEmpty(sessionId)) {
                builder.appendQueryParameter(RemoteEnv.getSessionName(), sessionId);
            }
            Uri notifyUri = builder.build();

            // Request to the video completion notification api
            httpGetUtf8String(notifyUri.toString());

            // Reached only when httpGetUtf8String returned, which it does only on status 200. The
            // response body is ignored.
            result = true;
            Log.d(TAG, "notifyDelete: videoid = " + videoId);

        }catch(HttpUnauthorizedException e) {
            throw e;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * チケットを要求
     *
     */
    public static String requestTicket(Context context, String ticketApi, String videoId)
            throws HttpUnauthorizedException, IOException{

        // Returns null without any request when either argument is empty.
        String result = null;
        if(TextUtils.isEmpty(videoId) || TextUtils.isEmpty(ticketApi)) {
            Log.d(TAG, "ticketApi or videoId might be empty");
            return result;
        }
        // This try has no generic catch, so IOExceptions from the request reach the caller, unlike
        // in the two methods above.
        try {
            // Build a suitable ticket request api path from the given path
            Uri baseUri = Uri.parse(ticketApi);
            Uri.Builder builder = baseUri.buildUpon();
            builder.appendQueryParameter("videoid", videoId);

            // Get a session ID
            String sessionId = getCookiesFromWebkit(context);
            if(!TextUtils.isEmpty(sessionId)) {
                builder.appendQueryParameter(RemoteEnv.getSessionName(), sessionId);
            }
            Uri ticketSearchUri = builder.build();

            // Request to the ticket search api
            result = httpGetUtf8String(ticketSearchUri.toString());

        }catch(HttpUnauthorizedException e) {
            throw e;
        }

        return result;
    }

    /**
     * HttpGETをUTF-8文字列にして実行
     *
     * @param url		HttpGETを実行するURL
     * @return			HTTPレスポンスコードが200の場合、取得されたUTF-8文字列
     * @throws HttpException 		HTTPレスポンスコードが200でない場合にスローされる
     * @throws IOException
     */
    private static String httpGetUtf8String(String url)
            throws HttpUnauthorizedException, IOException{

        HttpURLConnection urlConnection = null;
        BufferedReader br = null;
        try {
            URL _url = new URL(url);
            // Wraps the connection for Firebase Performance network monitoring. The cast to
            // HttpURLConnection fails with ClassCastException for a URL whose scheme is not http
            // or https.
            URLConnection instrumentedConnection = (URLConnection) FirebasePerfUrlConnection.instrument(_url.openConnection());
            urlConnection = (HttpURLConnection) instrumentedConnection;
            urlConnection.setConnectTimeout(_HTTP_REQUEST_TIMEOUT);
            urlConnection.setReadTimeout(_HTTP_READ_TIMEOUT);
            // Caching is disabled so every call reaches the server.
            urlConnection.setUseCaches(false);

            CookieManager cookieManager = CookieManager.getInstance();
            // HttpURLConnection does not read the WebView CookieManager by itself, so the cookies
            // stored for this URL are copied into the request header here.
            String cookie = cookieManager.getCookie(url);
            if (cookie != null) {
                urlConnection.setRequestProperty("Cookie", cookie);
            }

            if(RemoteEnv.isCustomUserAgentEnabled()) {
                urlConnection.setRequestProperty("User-Agent", Util.makeUserAgent(null));
            }

            urlConnection.connect();

            // Goes through getResponseCode so that a failed authentication challenge can still be
            // reported as 401.
            int statusCode = getResponseCode(urlConnection);
            Log.d(TAG, "http statusCode = " + statusCode);


            // 401 is checked first so it gets its own exception type; any other non-200 code
            // becomes HttpException carrying that code.
            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw new HttpUnauthorizedException();
            } else if (statusCode != HttpURLConnection.HTTP_OK) {
                throw new HttpException(statusCode);
            }

            String result = null;

            br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            String line;
            StringBuilder sb = new StringBuilder();
            // readLine drops line terminators, so a multi-line body is joined into one line
            // without newlines.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString();

            // Cookies are stored only after a 200 response. They are stored under the connection's
            // current URL, which reflects any redirect that was followed.
            final Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
            final List<String> cookies = headerFields.get("Set-Cookie");
            if (cookies != null) {
                for (String c : cookies) {
                    cookieManager.setCookie(urlConnection.getURL().toString(), c);
                    Log.d(TAG, "setCookie");
                }
            }

            return result;

        } catch (MalformedURLException e) {
            Log.d(TAG, "MalformedURLException");
            e.printStackTrace();
            throw e;

        } catch (HttpException e) {
            throw e;

        } catch (IOException e) {
            Log.d(TAG, "IOException");
            e.printStackTrace();
            throw e;

        } finally {
            // Runs on both success and error paths. A failure while closing the reader is only
            // printed, so the connection is still disconnected.
            if (br != null) {
                try {
                    br.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

    }

    /**
     * Reads the status code and tries once more if the first read throws. If the retry also fails
     * and the first exception's message contains "Received authentication challenge is null", the
     * result is 401; otherwise the second exception is thrown.
     */
    public static int getResponseCode(HttpURLConnection urlConnection) throws IOException {
        int statusCode;
        try {
            statusCode = urlConnection.getResponseCode();
        } catch (IOException e1) {
            // ここで statusCode を取得できない場合（たとえばセッション切れで response header に
            // WWW-Authenticate=Basic とか入ってないようなエラー）は catch される
            // 再度 statusCode の取得を試行
            try {
                statusCode = urlConnection.getResponseCode();
            } catch (IOException e2) {
                // 再試行でも statusCode が取得できない場合は、「セッション切れ」の可能性が高いので 401 にする
                final String message = e1.getMessage();
                Log.d(TAG, "message=" + message);
                if (message != null) {
                    if (message.indexOf("Received authentication challenge is null") != -1) {
                        statusCode = java.net.HttpURLConnection.HTTP_UNAUTHORIZED;
                    } else {
                        throw e2;
                    }
                } else {
                    throw e2;
                }
            }
        }
        return statusCode;
    }

    /**
     * WebView に保持したセッションIDを取得する
     *
     * @param context
     * @return WebView に保持したセッションIDの文字列
     */
    public static String getCookiesFromWebkit(final Context context) {
        // Syncs the cookie store before reading so the latest WebView cookies are visible.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        cookieSyncManager.sync();

        CookieManager cookieManager = CookieManager.getInstance();
        // The domain and path are joined as they are, with no separator added.
        String url = RemoteEnv.getSessionDomain() + RemoteEnv.getSessionPath();
        String cookieStr = cookieManager.getCookie(url);
        String sessionId = null;
        if ((cookieStr != null) && (!cookieStr.isEmpty())) {
            //スペースを削除
            cookieStr = cookieStr.replaceAll(" ", "");
            //複数cookieがある場合は期待のセッションIDを取得
            if(cookieStr.indexOf(";") != -1){
                String[] cookies = cookieStr.split(";");
                for (String cookie : cookies) {
                    Log.d(TAG, "cookie name: " + cookie.split("=", 2)[0]);

                    // The first piece that starts with the session name wins. If no piece matches,
                    // sessionId stays null.
                    if (cookie.startsWith(RemoteEnv.getSessionName())) {
                        sessionId = cookie.replaceAll(RemoteEnv.getSessionName() + "=", "");
                        break;
                    }
                }
            } else {
                sessionId = cookieStr.replaceAll(RemoteEnv.getSessionName() + "=", "");
            }
        }

        Log.d(TAG, "cookie found: " + (sessionId != null));

        return sessionId;
    }

    /**
     * セッションIDの復元
     * WebView内のセッションIDが不明なため、旧セッションをInsertする
     *
     * @param context
     */
    public static void restoreSessionIdInCookie(final Context context, final String oldsessionId) {
        // Null or empty ids leave the cookie store unchanged.
        if (TextUtils.isEmpty(oldsessionId)) {
            return;
        }
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        cookieSyncManager.sync();

        // Purges expired cookies before the old session cookie is written under the same domain
        // and path that getCookiesFromWebkit reads.
        CookieManager.getInstance().removeExpiredCookie();
        final String sessionName = RemoteEnv.getSessionName();
        final String url = RemoteEnv.getSessionDomain() + RemoteEnv.getSessionPath();
        CookieManager.getInstance().setCookie(url, sessionName + '=' + oldsessionId);

        // The second sync flushes the newly set cookie so later reads see it.
        CookieSyncManager syncManager = CookieSyncManager.getInstance();
        syncManager.sync();

    }

    /**
     * HttpURLConnectionのコネクションReponseHeaderをログ出力する
     *
     * @param TAG ログに出力するTAG
     * @param connection HttpURLConnectionオブジェクト
     */
    public static void dumpHttpResponseHeaders(String TAG, HttpURLConnection connection) {
        if(connection == null) {
            return;
        }

        // getHeaderField gives one value per name, so only one entry of a header that repeats is
        // logged.
        Map<String,List<String>> headerFieldsMap = connection.getHeaderFields();
        for (String headerName : headerFieldsMap.keySet()) {
            Log.d(TAG, "[DUMP] Response Header: " + headerName + "="+ connection.getHeaderField(headerName));
        }
    }

    /**
     * HttpリクエストからContent-Lengthを取得する
     *
     * @param url 取得したいコンテンツのURL
     * @return 0:異常　0以外:Content-Length
     */
    public static int getContentLength(String url){
        Log.enter(TAG, "getContentLength", "url=" + url);
        if(TextUtils.isEmpty(url)){
            return 0;
        }

        int responseCode;
        int contentLength;
        HttpURLConnection urlConnection = null;

        try{
            URL _url = new URL(url);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(_url.openConnection());
            urlConnection.setConnectTimeout(_HTTP_REQUEST_TIMEOUT);
            urlConnection.setReadTimeout(_HTTP_READ_TIMEOUT);
            urlConnection.setUseCaches(false);
            // HEAD fetches only the headers, so the length is known without downloading the
            // content.
            urlConnection.setRequestMethod("HEAD");

            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(url);
            if (cookie != null) {
                urlConnection.setRequestProperty("Cookie", cookie);
            }

            if(RemoteEnv.isCustomUserAgentEnabled()) {
                urlConnection.setRequestProperty("User-Agent", Util.makeUserAgent(null));
            }

            urlConnection.connect();
            // Shares getResponseCode with the GET path, so an authentication-challenge failure
            // counts as 401 here and leads to a return of 0.
            responseCode = getResponseCode(urlConnection);

            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "getContentLength: could not access the url");
                return 0;
            }

            contentLength = urlConnection.getContentLength();
            Log.d(TAG, "getContentLength: contentLength=" + contentLength);
            // An unknown length (-1) is also reported as 0, so callers cannot tell it apart from a
            // failed request.
            if(contentLength <= 0){
                return 0;
            }
            return contentLength;
        }catch(IOException e){
            // Any IOException, including a malformed URL, is logged and the method falls through
            // to return 0.
            Log.d(TAG, "getContentLength: exception occur", e);
        }finally{
            // 接続を切断
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return 0;
    }
}
