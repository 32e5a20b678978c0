/*
 * Gives the web API classes one way to build a timed HTTP client, judge a reply and turn failures
 * into Constant.ErrorServer values. A subclass builds a request and runs it on a client from
 * getDefaultHttpClient. It then either reads the body or asks parseErrorResponse for the server's
 * code. An IOException thrown along the way goes to handleNetworkException, which names the
 * timeouts and throws the rest again so the caller can report a general error. No state is kept
 * between calls, so one instance can serve several requests in turn.
 */
package com.nordatra.golf.web;

import android.net.ParseException;

import com.nordatra.golf.Constant;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's Apache-client API classes: a client with the app's timeouts, the success test
 * and the mapping of error replies and network failures to {@link Constant.ErrorServer}.
 * HttpTaskProducer and the web API classes share it.
 */
public class AbstractWebAPI {

    /**
     * Both timeouts are in milliseconds: 30 s to wait for data and 5 s to open the connection.
     */
    private static final int SOCKET_TIMEOUT = 30000;
    private static final int CONNECT_TIMEOUT = 5000;

    /**
     * Each call returns a new client with new parameters, so clients from separate calls share no
     * connections or cookies.
     */
    public DefaultHttpClient getDefaultHttpClient() {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT);

        return new DefaultHttpClient(httpParams);
    }

    protected boolean isSuccess(HttpResponse response) {
        int status = response.getStatusLine().getStatusCode();
        // 3xx statuses count as success and are delivered to onSuccess.
        return status >= 200 && status < 400;
    }

    /**
     * Reads the error code the server put in a 4xx body. It throws on a body that cannot be read,
     * on a body that is not JSON or has no "code" key (JSONException), and on an unknown code.
     * Most callers catch these and report ERROR_GENERAL.
     */
    protected Constant.ErrorServer parseErrorResponse(HttpResponse response) throws ParseException, IOException, JSONException {
        int status = response.getStatusLine().getStatusCode();

        // Only 4xx bodies are read. Any other status maps to ERROR_E0001 without touching the
        // entity.
        if (status >= 400 && status < 500) {

                    /*
                        Sample response
                        {
                            "message": "このｷｰｸﾞﾙｰﾌﾟまたはStrokeは編集権限がありません",
                            "code": "E0145"
                        }
                    */

            String responseString = EntityUtils.toString(response.getEntity(), "UTF-8");

            JSONObject object = new JSONObject(responseString);
            String code = object.getString("code");
            // The server code maps to a constant by name, for example "E0145" becomes ERROR_E0145.
            // A code with no matching constant makes valueOf throw IllegalArgumentException.
            return Constant.ErrorServer.valueOf("ERROR_".concat(code));

        }

        // 5xx, and any 2xx or 3xx passed in, all become ERROR_E0001.
        return Constant.ErrorServer.ERROR_E0001;
    }

    /**
     * Three ways of failing to reach the host become ERROR_CONNECT_TIMEOUT: a refused connection,
     * an unresolved name and a connect timeout. A read timeout becomes ERROR_SOCKET_TIMEOUT. Every
     * other IOException is thrown again, which is why callers nest a second catch that maps it to
     * ERROR_GENERAL.
     */
    protected Constant.ErrorServer handleNetworkException(IOException e) throws IOException {
        if (e instanceof HttpHostConnectException) {
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } else if (e instanceof UnknownHostException) {
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } else if (e instanceof ConnectTimeoutException) {
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } else if (e instanceof SocketTimeoutException) {
            return Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;
        } else if (e instanceof SSLPeerUnverifiedException) {
            // A peer-verification failure is reported as a socket timeout.
            return Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;
        } else {
            throw e;
        }
    }

    /**
     * The same client; a given request also gets the timeouts in its own parameters.
     */
    public DefaultHttpClient getDefaultHttpClient(HttpUriRequest request) {
        // The null check still gives a client to a caller that has no request. Setting the
        // timeouts on the request too keeps them in force, whatever parameters the request carried
        // before.
        if (request != null) {
            HttpConnectionParams.setConnectionTimeout(request.getParams(), CONNECT_TIMEOUT);
            HttpConnectionParams.setSoTimeout(request.getParams(), SOCKET_TIMEOUT);
        }
        return getDefaultHttpClient();
    }

    /**
     * Reads a reply: the body text of a successful one, null otherwise. Subclasses return their
     * own result type.
     */
    public Object getResult(HttpResponse response) throws IOException {
        // A null reply is treated like a failed one, so the caller gets null rather than an
        // exception.
        if (response == null || !isSuccess(response)) {
            return null;
        }
        return EntityUtils.toString(response.getEntity(), "UTF-8");
    }

    /** Starts the request in the background; subclasses that run themselves override it. */
    public void execute() {
    }

    /** Cancels what execute started; subclasses that run themselves override it. */
    public void dispose() {
    }
}
