/*
 * Fetches the golf day campaign text from the server on a background thread while a loading dialog
 * is shown, then hands the text to the registered listener on the UI thread. The listener is
 * called only when the server returned non-empty text and a course was given. The request code it
 * receives is 0 when the stored "don't show" setting is on and 1 when it is off.
 */
package com.nordatra.golf.activity.score_input;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.web.GolfDayCampaignAPI;

import java.util.HashMap;

public class GolfDayCampaignDownloadTask extends AsyncTask<Void, Void, String> {

	private Context _context;
	GolfDayCourse course;
	int holeNumber;
	HashMap<String, GolfDayCourse> mGolfDayCourseHashMap;
	ProgressDialog progressDialog;
	public interface YgoTaskListener {
		public void onTaskCompleted(int requestCode, String fileName);
	}

    YgoTaskListener _listener;

    public void setOnTaskListener(YgoTaskListener listener) {
        _listener = listener;

    }

    public GolfDayCampaignDownloadTask(Context context,
			 GolfDayCourse _course) {
		_context = context;
		course = _course;
	}

	protected void onPreExecute() {
		super.onPreExecute();

        progressDialog = new ProgressDialog(_context);
        progressDialog.setMessage(_context.getResources().getString(R.string.loading));
        progressDialog.show();
	}

	@Override
	protected String doInBackground(Void... params) {
		// Get the golf day campaign from the server
		String result = null;
		// Any exception is printed and swallowed, so result stays null and onPostExecute makes no
		// listener call.
		try {
			GolfDayCampaignAPI api = new GolfDayCampaignAPI();
			result = api.getGolfDayCampaign();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The request code is 0 when Distance.isDonNotShowGolfDayMessage is true and 1 otherwise;
		// without a listener nothing is reported.
		if(result!= null && !result.equals("") && course != null){
			if (Distance.isDonNotShowGolfDayMessage(_context)) {
				if (_listener != null)
					_listener.onTaskCompleted(0, result);
			} else if (_listener != null)
				_listener.onTaskCompleted(1, result);
		}
		// The dialog created in onPreExecute is dismissed whether or not the listener was called.
		if(progressDialog.isShowing()) progressDialog.dismiss();
	}
}
