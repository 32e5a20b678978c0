package com.nordatra.golf.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.parser.CourseMapParser;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.InputScoreTabView;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ViewPagerEx;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ScoreEntryGroup_St3 extends GolfActivity implements View.OnClickListener, KeypadView.KeypadListener {

	private class PointAdapter4 extends ArrayAdapter<Item> {

		LayoutInflater mInflater;

		public PointAdapter4(Context context, List<Item> objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.score_entry_group_putts_item, null);
			}
			Item item = getItem(position);
			// The row's id is its position and its tag is the picker type, so the shared click
			// listener can tell rows apart.
			convertView.setId(position);
			convertView.setTag(item.getPickerType());
			TextView tvText = (TextView) convertView.findViewById(R.id.score_entry_group_item2);
			tvText.setText("" + item.getNo());

			// Only the row at selectedPoint4 gets the light-yellow highlight.
			if (selectedPoint4 == position) {
				convertView.setBackgroundResource(R.drawable.gradation_lightyellow);
				tvText.setTextColor(getResources().getColor(R.color.black2));
			} else {
				convertView.setBackgroundResource(R.drawable.gradation_yellowgreen);
				tvText.setTextColor(getResources().getColor(R.color.black));
			}

			// The listener is reattached on every call because rows are recycled.
			convertView.setOnClickListener(item);
			return convertView;

		}
	}

	/**
	 * A picker entry holding a number and a picker type. Clicks go to the listener set on it, if
	 * any.
	 */
	private class Item implements View.OnClickListener {

		private int mNo;
		private int mPickerType;

		public Item(int no, int pickerType) {
			mNo = no;
			mPickerType = pickerType;
		}

		private View.OnClickListener mListener;

		public void setOnClickListener(View.OnClickListener listener) {
			this.mListener = listener;
		}

		public int getNo() {
			return mNo;
		}

		public int getPickerType() {
			return mPickerType;
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.onClick(v);
			}
		}
	}

	private static final String TAG = com.nordatra.golf.activity.ScoreEntryGroup_St3.class.getSimpleName() + "-golf";

	private long HOLE_NUME;
	private int HOLE_START;

	// かかったる打数（スコア）
	private int[] oldScoreList = { 0, 0, 0, 0 };
	/**
	 * These start at -1 while the old values start at 0. ProcessNextHoleTask restores exactly
	 * these values.
	 */
	private int[] scoreList = { -1, -1, -1, -1 };

	// パット数
	private int[] oldPuttList = { 0, 0, 0, 0 };
	private int[] puttList = { -1, -1, -1, -1 };
	private boolean[] hasEditedPuttList = { false, false, false, false };

	private boolean checkHasGameScore = false;

	// store holeNumber
	private String holeNumber = "";

	private ViewPagerEx viewPager;

	private boolean active = false;

	private HoleCursor mHoleCursor;

	private static List<Integer> mCourseIdExtraList;

	private HashMap<String, GolfDayCourse> mGolfDayCourseHashMap;
	private HashMap<String, GolfDayCourse> mGolfDayCourseHashMapExtra9;

	private int tagPlayer = 1;

	private boolean flagCheckGPS = true;

	private GolfDatabase mDb;
	private ProgressDialog mpPrDialog;

	private ArrayList<InputScoreTabView> views;

	private int selectedPoint4 = 0;
	private long[] mPlayerIds;
	private long mHoleId;
	private int mPar;
	private String mDistance;
	private String mHoleHCP;

	private long mCourseIdExtra9;
	private long mCurrentPlayerId;

	private enum SAVE_TYPE {
		NEXT_HOLE, CLOSE_SCREEN, OPEN_SCORE_CARD, OPEN_NAVI;
	}

	private HttpTask createGetCourseMapTaskExtra9(boolean isGetZdc) {
		String authToken = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.yourgolf_account_auth_token_key), "");
		CourseExtras9Cursor c = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtra9);
		// PARAM_ID in the URL is replaced by the external id of the extra-nine course.
		Uri.Builder b = Uri.parse(Constant.URL_GET_COURSE_MAP.replace("PARAM_ID", c.getExtId())).buildUpon().appendQueryParameter("auth_token", authToken)
				.appendQueryParameter("zdc_info", isGetZdc ? "true" : "false");
		// Create task
		HttpTaskProducer producer = new HttpTaskProducer(b.toString());
		HttpTask getCourseMapTask = producer.produceTaskForGet();
		getCourseMapTask.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(org.apache.http.HttpResponse response) {
				try {
					String responseBody = EntityUtils.toString(response.getEntity(), "UTF-8");
					JSONObject body = new JSONObject(responseBody);

					// These are cleared first so a response without navi_map or navi_map_layout
					// leaves them null rather than keeping the previous course's map.
					if (GolfApplication.mNaviMapExtra9Object != null) {
						GolfApplication.mNaviMapExtra9Object = null;
					}

					if (GolfApplication.mNaviMapLayoutExtra9Object != null) {
						GolfApplication.mNaviMapLayoutExtra9Object = null;
					}

					// This field is static, so it is shared by all instances of this screen.
					mCourseIdExtraList = CourseMapParser.parseCourseIdList(body);
					GolfApplication.mGolfDayCourseHashMapExtra9 = CourseMapParser.parseZdcCourse(body);

					if (body.has("navi_map")) {
						GolfApplication.mNaviMapExtra9Object = body.getJSONObject("navi_map");
					}
					if (body.has("navi_map_layout")) {
						GolfApplication.mNaviMapLayoutExtra9Object = body.getJSONObject("navi_map_layout");
					}

					mapImageNaviData();
					downloadImageNavi(false);
				} catch (Exception e) {
					YgoLog.e(TAG, "Parse course map exception...", e);
				}
			}
		});

		getCourseMapTask.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(final ErrorServer errCode) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Timeouts and most other server errors show the network message.
						// ERROR_GENERAL and ERROR_E0136 stay silent.
						if (errCode == ErrorServer.ERROR_SOCKET_TIMEOUT || errCode == ErrorServer.ERROR_CONNECT_TIMEOUT)
							notifyMessage(R.string.network_erro_or_not_connet);
						else if (errCode != ErrorServer.ERROR_GENERAL && errCode != ErrorServer.ERROR_E0136)
							notifyMessage(R.string.network_erro_or_not_connet);
					}
				});
			}
		});
		return getCourseMapTask;
	}

	protected class ProcessNextHoleTask extends AsyncTask<String, Object, Boolean> {

		private Context ctx;

		public ProcessNextHoleTask(Context context) {
			ctx = context;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			return processNextHole();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {

				// The dialog is shown only while the activity is active. Show failures are
				// ignored.
				if (!mpPrDialog.isShowing() && active)
					mpPrDialog.show();

			} catch (Exception e) {

			}

		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Only a successful save moves on. On false the screen stays on the current hole.
			if (result) {
				viewPager = null;
				views = null;
				// Per-hole state goes back to its initial values (old = 0, current = -1, putts not
				// edited) before the next hole loads. This must match the field initializers.
				for (int i = 0; i < oldScoreList.length; i++) {
					oldScoreList[i] = 0;
					scoreList[i] = -1;
					oldPuttList[i] = 0;
					puttList[i] = -1;
					hasEditedPuttList[i] = false;
				}
				// The next hole always starts on the first player's tab.
				mCurrentPlayerId = mPlayerIds[0];

				tagPlayer = 1;
				new ProcessResumeTask(ScoreEntryGroup_St3.this, false).execute();
			}
		}
	}

	// Loads the current hole's data in the background, then refreshes the screen
	protected class ProcessResumeTask extends AsyncTask<String, Object, Boolean> {

		private Context ctx;
		private boolean isInit;

		public ProcessResumeTask(Context context, boolean isInit) {
			ctx = context;
			this.isInit = isInit;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			YgoLog.i(TAG, "ProcessResumeTask inBackground....");

			// get global data
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ctx);

			// get hole of the round
			HOLE_START = settings.getInt(getString(R.string.pref_hole_start), 1);
			HOLE_NUME = settings.getLong(getString(R.string.pref_hole_num), 18);
			// Rounds longer than 18 holes are set up as the regular 18 plus an extra nine.
			if (HOLE_NUME <= 18) {
				setupHole(HOLE_NUME);
			} else {
				setupHole(18L);
				setUpHoleExtras(9);
			}

			// get par, distance and hole number...
			if (mHoleCursor != null) {
				// The previous hole's cursor is closed before requerying. If it was already closed
				// it is left as is and replaced below.
				if (!mHoleCursor.isClosed()) {
					mHoleCursor.close();
					mHoleCursor = null;
				}
			}

			// If the query fails, mHoleCursor stays null and par, distance and HCP keep the
			// previous hole's values.
			try {
				mHoleCursor = mDb.getHole(mHoleId);
			} catch (Exception e) {
				YgoLog.e(TAG, "Exception when get hole information...", e);
			}

			if (mHoleCursor != null && mHoleCursor.getCount() > 0) {
				holeNumber = String.valueOf(mHoleCursor.getHoleNumber());

				// Holes of the added nine are shown after the regular 18. Hole 3 becomes 21, and
				// hole 12 also becomes 21 (12 + 9), so both numberings of the extra nine map to
				// 19–27.
				if (mHoleCursor.getIsHoleExtras9() == 1) {
					if (mHoleCursor.getHoleNumber() > 9) {
						holeNumber = String.valueOf(mHoleCursor.getHoleNumber() + 9);
					} else {
						holeNumber = String.valueOf(mHoleCursor.getHoleNumber() + 18);
					}
				}

				mPar = mHoleCursor.getPar();
				mHoleId = mHoleCursor.getId();
				mHoleHCP = "" + mHoleCursor.getHandicapDisplay();
				// Any unit other than "yard" shows meters, converted from the stored yard value.
				final boolean isYard = settings.getString(getString(R.string.key_owner_measure_unit), "yard").equals("yard");
				int yard = mHoleCursor.getYard();
				mDistance = isYard ? ("" + yard) : ("" + Distance.convertYardToMeter(yard));
			}

			getTotalScoreAndPutt();

			return true;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				if (!mpPrDialog.isShowing() && !isFinishing() && active) {
					mpPrDialog.show();
				}

			} catch (Exception e) {

			}

		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			try {
				initTabPlayer();

				if (viewPager != null)
					viewPager.clearDisappearingChildren();

				fillDataPlayer();

				// Once the check returns false, it is not run again for later holes.
				if (flagCheckGPS)
					flagCheckGPS = checkHasGPSData();

				Typeface type = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");

				TextView tvNumberHole = (TextView) findViewById(R.id.hole_number);
				tvNumberHole.setText(holeNumber);
				tvNumberHole.setTypeface(type);

				// The second set of hole, par, distance and HCP views is filled only on non-Puma
				// layouts.
				if (!GolfApplication.isPuma()) {
					TextView tvNumberHole2 = (TextView) findViewById(R.id.hole_number_2);
					tvNumberHole2.setText(holeNumber);
					tvNumberHole2.setTypeface(type);

					((TextView) findViewById(R.id.tvPar)).setText("" + mPar);

					((TextView) findViewById(R.id.tvDistance)).setText("" + mDistance);

					((TextView) findViewById(R.id.tvHCP)).setText("" + mHoleHCP);

					((TextView) findViewById(R.id.tvPar_2)).setText("" + mPar);

					((TextView) findViewById(R.id.tvDistance_2)).setText("" + mDistance);

					((TextView) findViewById(R.id.tvHCP_2)).setText("" + mHoleHCP);

					String tempHoleNUmber = holeNumber;
					HashMap<String, GolfDayCourse> temp = null;

					if (mHoleCursor.getIsHoleExtras9() == 1) {
						CourseExtras9Cursor mCoursesExtras9Cursor = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtra9);

						if (mCoursesExtras9Cursor.getIsInHole() == 1) {
							// This undoes the offset from doInBackground to get the key into the
							// GolfDay map. For example, "21" gives 3 when the nine is not flagged
							// as in-hole (21 - 18), and 12 when it is (21 - 9).
							tempHoleNUmber = String.valueOf(Integer.parseInt(holeNumber) - 9);
						} else {
							tempHoleNUmber = String.valueOf(Integer.parseInt(holeNumber) - 18);
						}
						temp = mGolfDayCourseHashMapExtra9;
					} else {
						temp = mGolfDayCourseHashMap;
					}

					if (temp != null && temp.containsKey("" + tempHoleNUmber)) {
						findViewById(R.id.tvGolfDay).setVisibility(View.VISIBLE);
						findViewById(R.id.tvGolfDay_2).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.tvGolfDay).setVisibility(View.INVISIBLE);
						findViewById(R.id.tvGolfDay_2).setVisibility(View.INVISIBLE);
					}

					if (Distance.isSmallDevice(ScoreEntryGroup_St3.this)) {
						findViewById(R.id.ll_mode).setVisibility(View.GONE);
					} else {
						findViewById(R.id.ll_mode).setVisibility(View.VISIBLE);
					}

					fillDataForCounterMode();
				}
				// The point dialog is opened from the hole number only when the round has game
				// scores.
				if (checkHasGameScore) {
					// Hole number opens the point dialog
					findViewById(R.id.hole_number).setOnClickListener(ScoreEntryGroup_St3.this);
					if (!GolfApplication.isPuma()) {
						findViewById(R.id.hole_number_2).setOnClickListener(ScoreEntryGroup_St3.this);
					}

					TextView tvNumberHoleNewGamePoint = (TextView) findViewById(R.id.hole_number_new_game_point);
					tvNumberHoleNewGamePoint.setOnClickListener(ScoreEntryGroup_St3.this);
					tvNumberHoleNewGamePoint.setText(holeNumber);
					tvNumberHoleNewGamePoint.setTypeface(type);

					initPointDialog();
				}

				initPager(isInit);

				// initPager runs first, so views is filled before each tab gets the pager.
				for (InputScoreTabView v : views) {
					v.pager = viewPager;
				}

				// Hide the save button on the last hole of the round
				if (HOLE_NUME < 27) {
					if (HOLE_START == 10) {
						if ((HOLE_NUME == 9L && mHoleCursor.getHoleNumber() == 18) || (HOLE_NUME == 18L && mHoleCursor.getHoleNumber() == 9)) {
							((Button) findViewById(R.id.top_save)).setVisibility(View.GONE);
						}
					} else if ((HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 9) || (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18)) {
						((Button) findViewById(R.id.top_save)).setVisibility(View.GONE);
					}
				} else {
					if (HOLE_START == 10) {
						if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 9) {
							((Button) findViewById(R.id.top_save)).setVisibility(View.GONE);
						}
					} else {
						if (mHoleCursor.getIsHoleExtras9() == 1 && (mHoleCursor.getHoleNumber() == 9 || mHoleCursor.getHoleNumber() == 18)) {
							((Button) findViewById(R.id.top_save)).setVisibility(View.GONE);
						}
					}
				}

			} catch (Exception e) {
				YgoLog.e(TAG, "ProcessResumeTask Exception...", e);
				e.printStackTrace();
			}
			// The dialog is dismissed only while the activity is active, and this runs even after
			// an exception above.
			if (mpPrDialog.isShowing() && active) {
				mpPrDialog.dismiss();
			}
		}
	}

}
