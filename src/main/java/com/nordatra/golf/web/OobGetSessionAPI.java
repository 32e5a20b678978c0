/*
 * Obtains a session ID from the OOB service using the stored user name and password. getSession
 * runs three steps in a fixed order, and each step relies on a field the one before it set:
 * getUrlString builds requestUrl, getHttpResponse sends it and binds xpp to the response body, and
 * parseXml walks that parser and fills sessionId. Because of this the steps cannot be reordered or
 * called on their own. Settings and session failures are rethrown unchanged, and any other failure
 * is wrapped in UnExpectedException.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.res.Resources;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.exceptions.InvalidSessionException;
import com.nordatra.golf.exceptions.NoSettingsException;
import com.nordatra.golf.exceptions.UnExpectedException;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class OobGetSessionAPI extends AbstractWebAPI {
    private static final String TAG = "OobGetSessionAPI";

    private Context mContext;
    private Resources r;

    String requestUrl;
    XmlPullParserFactory factory;
    XmlPullParser xpp;
    BufferedReader mBufferedReader;
    InputStreamReader mInputStreamReader;
    InputStream in;
    /**
     * Set to empty in the constructor and overwritten by each text node parseXml reads, so it
     * stays empty when the response holds no text.
     */
    String sessionId;


    public OobGetSessionAPI(Context context) {
        this.mContext = context;
        r = mContext.getResources();
        sessionId = "";
    }

    /**
     * Get a session ID for OOB service.
     * @throws NoSettingsException
     * @throws InvalidSessionException
     * @throws UnExpectedException
     */
    public String getSession() throws NoSettingsException, InvalidSessionException,
            UnExpectedException {

        // Validate inputs and prepare request URL
        try {
            // getUrlString throws NoSettingsException before any request is sent if either
            // credential is empty, and parseXml throws InvalidSessionException when the response
            // contains an error element.
            this.getUrlString();
            this.getHttpResponse();
            this.parseXml();
        } catch (NoSettingsException e) {
            YgoLog.e(TAG, "NoSettingsException: ", e);
            throw e;
        } catch (InvalidSessionException e) {
            YgoLog.e(TAG, "Exception: ", e);
            throw e;
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception: ", e);
            throw new UnExpectedException(e.getMessage());
        }

        return sessionId;
    }

    private void getUrlString() throws NoSettingsException {
        String userName = GolfApplication.getOobUserName();
        String password = GolfApplication.getOobPassword();

        // Both credentials are required, and an empty string for either one stops the request
        // here.
        if ((userName.length() == 0) || (password.length() == 0)) {
            throw new NoSettingsException();
        }

        // Each value is URL encoded so that characters such as & or = in the password cannot break
        // the query; the result has the form api?username=...&password=...&dev=....
        StringBuffer buf = new StringBuffer();
        buf.append(r.getString(R.string.oob_get_session_api));
        buf.append("?username=" + URLEncoder.encode(userName));
        buf.append("&password=" + URLEncoder.encode(password));
        buf.append("&dev=" + URLEncoder.encode(r.getString(R.string.oob_api_key)));

        requestUrl = buf.toString();
    }

    private void getHttpResponse() throws Exception {
        try {
            YgoHttpGet req = new YgoHttpGet(requestUrl);

            // The call goes through FirebasePerfHttpClient so that Firebase Performance records
            // it.
            HttpClient client = getDefaultHttpClient(req);
            HttpResponse response = FirebasePerfHttpClient.execute(client, req);

            HttpEntity entity = response.getEntity();
            in = entity.getContent();
            //
            // XML parse //
            //
            mInputStreamReader = new InputStreamReader(in);
            mBufferedReader = new BufferedReader(mInputStreamReader);
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            xpp = factory.newPullParser();
            xpp.setInput(mBufferedReader);

        } catch (Exception e) {
            throw e;
        }
    }

    private void parseXml() throws Exception {
        try {
            int eventType = xpp.getEventType();
            // Any error start tag ends parsing at once with InvalidSessionException, which is not
            // caught below and so reaches getSession. Every text event replaces sessionId, so the
            // last text node in the document is the value returned.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                } else if (eventType == XmlPullParser.END_DOCUMENT) {
                } else if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("error")) {
                        throw new InvalidSessionException();
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                } else if (eventType == XmlPullParser.TEXT) {
                    sessionId = xpp.getText();
                }
                eventType = xpp.next();
            }
            // close stream
            mBufferedReader.close();
        } catch (XmlPullParserException e1) {
            // XmlPullParserException
            e1.printStackTrace();
            // Parser and read errors are rewrapped as plain Exception, which getSession turns into
            // UnExpectedException.
            throw new Exception(e1);
        } catch (IOException e2) {
            // IOException
            e2.printStackTrace();
            throw new Exception(e2);
        }
    }

}
