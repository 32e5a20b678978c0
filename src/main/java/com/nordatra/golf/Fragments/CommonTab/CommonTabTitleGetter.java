/*
 * Fetches the common tab's English and Japanese title and subtitle plus a display flag from a
 * fixed URL, off the main thread, and reports the result to a listener. execute() starts an
 * AsyncTask whose background step calls run() for the HTTP GET and getResult() to parse the JSON
 * body. onPostExecute then calls onSuccess for a non-null property and onFailed for null.
 * dispose() cancels the task stored by execute(), so it only has an effect after execute() has
 * been called.
 */
package com.nordatra.golf.Fragments.CommonTab;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.web.AbstractWebAPI;
import com.nordatra.golf.web.YgoHttpGet;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Serializable;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.util.EntityUtils;

public class CommonTabTitleGetter extends AbstractWebAPI {
    AsyncTask task;

    String url = Constant.COMMON_TAB_TITLE_URL;
    CommonListener mListener;

    public CommonTabTitleGetter(CommonListener listener) {
        this.mListener = listener;
    }

    public HttpResponse run() throws IOException {
        YgoHttpGet httpGet = new YgoHttpGet(url);
        HttpClient httpClient = getDefaultHttpClient(httpGet);
        HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpGet);

        return response;
    }

    final static String EN = "en";
    final static String TITLE = "title";
    final static String DISPLAY = "display";
    final static String SUBTITLE = "subtitle";
    final static String JA = "ja";

    @Override
    public CommonTabProperty getResult(HttpResponse httpResponse) {
        CommonTabProperty commonTabProperty = null;
        // Only a 200 response is parsed; a null response or any other status leaves the result
        // null, which execute() reports through onFailed.
        if (httpResponse != null && (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)) {
            try {
                // The property exists before parsing starts, so an empty body, or a parse error
                // partway through, still returns a non-null object with the fields not yet set
                // left at their defaults, and the listener gets onSuccess.
                commonTabProperty = new CommonTabProperty();
                String entity = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                if (!TextUtils.isEmpty(entity)) {
                    JsonParser parser = new JsonParser();
                    JsonObject objValue = parser.parse(entity).getAsJsonObject();
                    // The expected body looks like
                    // {"title":{"en":…,"ja":…},"subtitle":{"en":…,"ja":…},"display":…}; a missing
                    // key throws here and the catch leaves the remaining fields unset.
                    commonTabProperty.titleEng = objValue.getAsJsonObject(TITLE).get(EN).getAsString();
                    commonTabProperty.titleJap = objValue.getAsJsonObject(TITLE).get(JA).getAsString();
                    commonTabProperty.subtitleEng = objValue.getAsJsonObject(SUBTITLE).get(EN).getAsString();
                    commonTabProperty.subtitleJap = objValue.getAsJsonObject(SUBTITLE).get(JA).getAsString();
                    commonTabProperty.display = objValue.get(DISPLAY).getAsString();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return commonTabProperty;
    }

    @Override
    public void execute() {
        this.task = new AsyncTask<Void, Void, CommonTabProperty>() {

            @Override
            protected CommonTabProperty doInBackground(Void... voids) {
                try {
                    HttpResponse httpResponse = run();
                    return getResult(httpResponse);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(CommonTabProperty commonTabProperty) {
                super.onPostExecute(commonTabProperty);
                // With no listener the parsed result is dropped.
                if (mListener != null) {
                    if (commonTabProperty != null) {
                        mListener.onSuccess(commonTabProperty);
                    } else {
                        mListener.onFailed();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void dispose() {
        if (task != null && !task.isCancelled()) {
            // Passing true interrupts the background request; a cancelled AsyncTask skips
            // onPostExecute, so the listener is not called.
            task.cancel(true);
        }
    }

    public interface CommonListener {
        void onFailed();

        void onSuccess(CommonTabProperty commonTabProperty);
    }

    public static class CommonTabProperty implements Serializable {
        public String titleEng;
        public String subtitleEng;
        public String titleJap;
        public String subtitleJap;
        /**
         * The display value stays "0" unless the response sets it.
         */
        public String display = "0";
    }
}
