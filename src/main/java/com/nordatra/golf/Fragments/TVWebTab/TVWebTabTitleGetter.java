/*
 * Fetches the TV web tab's titles, subtitles, display flag and URL from a fixed address and hands
 * them to a listener. run performs the HTTP GET, getResult parses the body, and execute runs both
 * on a background AsyncTask. The listener hears back on the main thread, and dispose cancels the
 * task.
 */
package com.nordatra.golf.Fragments.TVWebTab;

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
import org.apache.http.client.HttpClient;
import org.apache.http.util.EntityUtils;

public class TVWebTabTitleGetter extends AbstractWebAPI {
	String url = Constant.TV_TAB_TITLE_URL;
	private AsyncTask task;
	private TiviWebTabListener mListener;

	static final String TITLE = "title";
	static final String SUBTITLE = "subtitle";
	static final String TV_WEB_URL = "TVWebURL";
	static final String EN = "en";
	static final String JA = "ja";
	static final String DISPLAY = "display";

	public TVWebTabTitleGetter(TiviWebTabListener listener) {
		mListener = listener;
	}

	public HttpResponse run() throws IOException {
		YgoHttpGet request = new YgoHttpGet(url);
		HttpClient client = getDefaultHttpClient(request);
		HttpResponse response = FirebasePerfHttpClient.execute(client, request);
		return response;
	}

	/**
	 * Returns null for a null response or any status other than 200. For a 200 response the object
	 * exists before parsing, so an empty body yields defaults, and a parse error keeps only the
	 * fields set so far. For example, a body lacking "subtitle" throws after both titles are set,
	 * leaving subtitles null, display "0" and tvWebUrl "".
	 */
	public TvWebTabProperty getResult(HttpResponse response) {
		TvWebTabProperty result = null;
		if (response != null && response.getStatusLine().getStatusCode() == 200) {
			try {
				result = new TvWebTabProperty();
				String res = EntityUtils.toString(response.getEntity(), "UTF-8");
				if(!TextUtils.isEmpty(res)){
					JsonObject json = new JsonParser().parse(res).getAsJsonObject();
					result.titleEng =  json.getAsJsonObject(TITLE).get(EN).getAsString();
					result.titleJap =  json.getAsJsonObject(TITLE).get(JA).getAsString();
					result.subtitleEng =  json.getAsJsonObject(SUBTITLE).get(EN).getAsString();
					result.subtitleJap =  json.getAsJsonObject(SUBTITLE).get(JA).getAsString();
					result.display =  json.get(DISPLAY).getAsString();
					result.tvWebUrl =  json.get(TV_WEB_URL).getAsString();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} return result;
	}

	/**
	 * The task runs on the shared thread pool, so it does not wait behind other AsyncTasks. An
	 * IOException becomes null, which the listener sees as onFailed.
	 */
	public void execute() {
		task = new AsyncTask<Void, Void, TvWebTabProperty>() {
			TVWebTabTitleGetter getter;

			@Override
			protected TvWebTabProperty doInBackground(Void... params) {
				try {
					return getResult(run());
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(TvWebTabProperty s) {
				super.onPostExecute(s);
				// Runs on the main thread. With no listener, the result is dropped.
				if (mListener != null) {
					if (s != null) {
						mListener.onSuccess(s);
					} else {
						mListener.onFailed();
					}

				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void dispose() {
		// After cancel(true), AsyncTask skips onPostExecute, so the listener is not called.
		if (task != null && !task.isCancelled())
			task.cancel(true);
	}

	public interface TiviWebTabListener {
		void onSuccess(TvWebTabProperty result);
		void onFailed();
	}

	/**
	 * Serializable so it can be stored or passed between components. display and tvWebUrl keep
	 * these defaults when they are not parsed.
	 */
	public static class TvWebTabProperty implements Serializable {
		public String titleEng;
		public String titleJap;
		public String subtitleEng;
		public String subtitleJap;
		public String display = "0";
		public String tvWebUrl = "";

	}
}
