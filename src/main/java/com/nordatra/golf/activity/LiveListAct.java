/*
 * Shows the signed-in user's lives in a paged list and lets them join another live by typing its
 * code. Each resume builds a fresh LiveAdapter and runs LoadListLiveTask for page 1; the More
 * footer runs it again for the next page, appending to the same adapter and choosing the no-result
 * or More footer from the API's page counts. Joining runs joinLive, then checkValidateLiveCode,
 * then searchLive, whose results start JoinLiveTask either directly or through a chooser dialog; a
 * successful join opens LiveDetailAct with the returned server id. receiveLiveCode, taken from the
 * launching intent, refills the code field on every resume until the user moves on to another
 * screen.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.LiveObj;
import com.nordatra.golf.domain.LiveSearchInfo;
import com.nordatra.golf.domain.LiveSearchObj;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.JoinLiveAPI;
import com.nordatra.golf.web.ListLiveAPI;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class LiveListAct extends GolfActivity implements OnClickListener {
	/**
	 * Intent extra key for the server id of a live opened in LiveDetailAct, used both by row
	 * clicks and after a successful join.
	 */
	public static final String KEY_LIVE_ID_SERVER = "LIVE_ID_SERVER";
	private LiveAdapter mLiveAdapter;

	private ListLiveAPI mListLiveApi;
	private View mFooterMoreView;
	private Button mBtnMore;
	private ListView lstLive;
	private View mFooterView;
	private Button btnAdd, btnBack, btnJoin;
	private EditText edtEnterCode;
	private CustomDFPView mPublisherAdView;
	/**
	 * Code from the launching intent; onResume copies it into the code field each time, and it is
	 * set back to "" when the user opens a live or the new-live screen, so it is not shown again
	 * on return.
	 */
	private String receiveLiveCode = "";
	TextView tv_title_list_live;
	SharedPreferences preferences;
	/**
	 * Width-to-height ratio of each list row; for example, a 1080 px wide screen gives rows 1080 /
	 * 1.902 = 567 px tall after truncation.
	 */
	private double RATIO = 1.902;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.live_list);

		// initControls must run before the task or footer setup, because LoadListLiveTask and
		// initFooterView both use the list and the title view it assigns.
		mListLiveApi = new ListLiveAPI();
		initControls();

		// The deep-link parameter wins; the invitation code is only its default, and an empty
		// string is used if neither extra is present.
		if (getIntent().getExtras() != null)
			receiveLiveCode = getIntent().getExtras().getString("START_FROM_DEEP_LINK_PARAM",
					getIntent().getExtras().getString("invitation_live_code", ""));

		initFooterView();
		loadAdViews();
		// Guests are sent to the sign-in screen and this activity finishes; the setup above has
		// already run by then.
		if (GuestUser.isUserGuest(this)) {
			startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreenWithScheme(LiveListAct.this));
			this.finish();
		}
	}

	private void loadAdViews() {
		// When Distance.isJcomDevice returns true, the ad container in the layout is hidden.
		if (Distance.isJcomDevice()) {
			findViewById(R.id.adView).setVisibility(View.GONE);
			return;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		tv_title_list_live.setText(getResources().getString(R.string.live_your_live));
		tv_title_list_live.setTextSize(20);
		// A pending code from the intent is shown again; otherwise the field is emptied on each
		// return to this screen.
		if (receiveLiveCode != null && !receiveLiveCode.equals("")) {
			edtEnterCode.setText(receiveLiveCode);
		} else {
			edtEnterCode.setText("");
		}

		// A new, empty adapter must exist before the no-argument LoadListLiveTask constructor
		// runs, because that constructor clears it; page 1 is therefore reloaded on every resume.
		mLiveAdapter = new LiveAdapter(this, new ArrayList<LiveObj>());
		new LoadListLiveTask().execute();

		if (mPublisherAdView != null) {
			mPublisherAdView.resume();
		}
	}

	private void initControls() {
		// lstLive has not been assigned yet, so the header is inflated without a parent and is
		// attached by addHeaderView below.
		View view = LayoutInflater.from(this).inflate(R.layout.header_live_list_screen, lstLive);
		tv_title_list_live = (TextView) view.findViewById(R.id.tv_id_new_list_title);
		tv_title_list_live.setText(getResources().getString(R.string.live_your_live));
		tv_title_list_live.setTextSize(20);
		btnAdd = (Button) view.findViewById(R.id.top_add);
		btnBack = (Button) findViewById(R.id.btMenu);
		btnJoin = (Button) view.findViewById(R.id.btnJoin);
		lstLive = (ListView) findViewById(R.id.lstLive);
		lstLive.addHeaderView(view);

		// On small devices the list lets its items take focus, so that the header's code field and
		// buttons can be reached with the D-pad.
		if (Distance.isSmallDevice(this)) {
			lstLive.setItemsCanFocus(true);
			btnAdd.setNextFocusDownId(R.id.edtEnterCode);
		}

		edtEnterCode = (EditText) view.findViewById(R.id.edtEnterCode);
		// The field accepts only ASCII letters and digits and at most 10 characters;
		// checkValidateLiveCode adds the lower bound of 8.
		edtEnterCode.setFilters(new InputFilter[] { new LetterDigitsInputFilter(),
				new InputFilter.LengthFilter(10) });

		btnAdd.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnJoin.setOnClickListener(this);
	}

	/**
	 * Builds the two footers that LoadListLiveTask swaps in and out: a blank no-result row and the
	 * More button row.
	 */
	private void initFooterView() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// set no result
		mFooterView = inflater.inflate(android.R.layout.simple_list_item_1, lstLive, false);
		if (GolfApplication.isPuma()) {
			tv_title_list_live.setTextColor(getResources().getColor(R.color.black));
		}

		// set more result
		mFooterMoreView = inflater.inflate(R.layout.more_result_item, lstLive, false);
		mBtnMore = (Button) mFooterMoreView.findViewById(R.id.btnMoreResult);
		View vLine = mFooterMoreView.findViewById(R.id.vLineMoreResult);
		vLine.setVisibility(View.GONE);

		mBtnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isNetworkAvailable()) {
					notifyMessage(R.string.network_erro_or_not_connet);
				} else {
					// The page just loaded is read before the API object is replaced; the task
					// then loads page + 1, for example page 3 after page 2, and appends its rows
					// to the current adapter.
					int page = mListLiveApi.getPage();
					mListLiveApi = new ListLiveAPI();
					new LoadListLiveTask(page + 1).execute();
				}
			}
		});
	}

	/**
	 * Shows a simple warning dialog with an OK button, but only while the activity is not
	 * finishing; any exception from building or showing the dialog is swallowed.
	 */
	private void AlertMessage(String title, String msg) {
		try {
			if (!isFinishing()) {
					new AlertDialog.Builder(this)
									.setTitle(title)
									.setMessage(msg)
									.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
										}
									})
									.show();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Loads one page of the user's lives off the main thread and then updates the adapter and
	 * footers on the main thread.
	 */
	protected class LoadListLiveTask extends AsyncTask<String, Object, Constant.ErrorServer> {

		private ArrayList<LiveObj> arrLiveObject;
		private ProgressDialog mDialog;
		private int page = 1;

		/**
		 * Used for a fresh first-page load: it empties the adapter and removes the More footer
		 * before the request starts.
		 */
		public LoadListLiveTask() {
			arrLiveObject = new ArrayList<LiveObj>();
			mLiveAdapter.clear();
			lstLive.removeFooterView(mFooterMoreView);
		}

		/**
		 * Used by the More button: the adapter is kept so the new page is appended.
		 */
		public LoadListLiveTask(int page) {
			this.page = page;
			arrLiveObject = new ArrayList<LiveObj>();
		}

		@Override
		protected Constant.ErrorServer doInBackground(String... params) {
			Constant.ErrorServer result = Constant.ErrorServer.NONE;
			try {
				String authToken = Distance.getAuthTokenLogin(LiveListAct.this);
				// Check network
				if (!isNetworkAvailable() || (authToken.equals(""))) {
					return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
				} else {
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("auth_token", authToken);
					parameters.put("page", page + "");
					// The page is stored on the API object so that onPostExecute and the More
					// button can compare getPage with getTotalPages.
					mListLiveApi.setPage(page);
					arrLiveObject = mListLiveApi.getListLive(parameters);
					result = mListLiveApi.getmResult();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception becomes ERROR_GENERAL, for which onPostExecute only closes the
				// progress dialog.
				result = Constant.ErrorServer.ERROR_GENERAL;
			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// progress bar
			mDialog = new ProgressDialog(LiveListAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getResources().getString(R.string.msg_now_loading));

			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Constant.ErrorServer result) {
			super.onPostExecute(result);
			try {
				if (mDialog.isShowing())
					mDialog.dismiss();
			} catch (Exception e) {
			}


			if (result == Constant.ErrorServer.NONE) {
				tv_title_list_live.setText(getResources().getString(R.string.live_your_live));
				tv_title_list_live.setTextSize(20);
				// The item count before this page is kept so that, after setAdapter resets the
				// scroll position, setSelection moves back near the start of the newly added rows.
				int lastInd = mLiveAdapter.getCount();
				if (arrLiveObject != null && arrLiveObject.size() > 0) {
					for (LiveObj list : arrLiveObject) {
						mLiveAdapter.add(list);
					}
				}

				mLiveAdapter.notifyDataSetChanged();

				// Both footers are removed first so that a footer is never added twice across
				// repeated loads.
				lstLive.removeFooterView(mFooterMoreView);
				lstLive.removeFooterView(mFooterView);
				lstLive.setEnabled(true);

				// With no lives at all, the blank footer is shown, the list is disabled and the
				// title is replaced by the smaller no-result message.
				if (mLiveAdapter.getCount() == 0) {
					lstLive.addFooterView(mFooterView);

					if (mLiveAdapter.getCount() <= 0) {
						lstLive.setEnabled(false);
						tv_title_list_live.setText(getResources().getString(R.string.live_list_no_result));
						tv_title_list_live.setTextSize(14);
					}

				} else if (mListLiveApi.getPage() < mListLiveApi.getTotalPages()) {
					lstLive.addFooterView(mFooterMoreView);
					lstLive.setEnabled(true);
				}
				lstLive.setAdapter(mLiveAdapter);
				lstLive.setSelection(lastInd);
			} else if (result == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT
					|| result == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT) {
				lstLive.removeFooterView(mFooterView);
				lstLive.addFooterView(mFooterView);
				lstLive.setAdapter(new LiveAdapter(LiveListAct.this, new ArrayList<LiveObj>()));
				Utils.ToastNoNetwork(LiveListAct.this);
			}
		}
	}

	/**
	 * Binds each LiveObj to a full-width image card that shows its title, play date and club, and
	 * opens LiveDetailAct when tapped.
	 */
	private class LiveAdapter extends ArrayAdapter<LiveObj> {

		private final LayoutInflater mInflater;

		public LiveAdapter(Context context, List<LiveObj> objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			final CourseListViewHolder holder;
			// Row views are recycled; child views are looked up once and cached in the holder
			// through setTag.
			if (view == null) {
				holder = new CourseListViewHolder();
				view = mInflater.inflate(R.layout.list_live_item, parent, false);
				holder.titleView = (TextView) view.findViewById(R.id.tv_title_item_list);
				holder.playDate = (TextView) view.findViewById(R.id.tv_play_date_item_list);
				holder.golfClub = (TextView) view.findViewById(R.id.tv_golf_club_list);
				holder.ivBackground = (ImageView) view.findViewById(R.id.iv_bg);
				view.setTag(holder);
			} else {
				holder = (CourseListViewHolder) view.getTag();
			}
			final LinearLayout lnText = (LinearLayout) view.findViewById(R.id.lnText);
			// The text strip's background is set to alpha 120 of 255, so the photo behind it shows
			// through.
			lnText.getBackground().setAlpha(120);
			final LinearLayout rvItem = (LinearLayout) view.findViewById(R.id.rv_item_live_list);
			final int widthItem = getBaseContext().getResources().getDisplayMetrics().widthPixels;
			int heigth = (int)((float)widthItem / RATIO);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthItem, heigth);
			// Each card is sized to the screen width with its height derived from RATIO, and has a
			// 25 px top margin.
			params.setMargins(0, 25, 0, 0);
			rvItem.setLayoutParams(params);
			rvItem.setGravity(Gravity.CENTER);

			final LiveObj liveObj = getItem(position);

			final String clubName = liveObj.getClubName();
			String playDate = liveObj.getPlayDate();
			YgoLog.d("DATE PARSE", playDate);
			long longDate = 0;
			String strDate = "";
			final String urlPhoto = liveObj.getUrlPhoto();
			ProgressBar pgbLoadPhoto = null;
			if (view != null) {
				pgbLoadPhoto = (ProgressBar) view.findViewById(R.id.progressBar);
				// The spinner is made visible on every bind and is hidden only by a successful
				// image load, so it stays visible if loading fails.
				pgbLoadPhoto.setVisibility(View.VISIBLE);
			}

			// URLs containing "livedefault" go through checkTimeClearCache; all other photos are
			// loaded directly by Picasso.
			if (urlPhoto.contains("livedefault")) {
				checkTimeClearCache(urlPhoto, holder.ivBackground, pgbLoadPhoto);
			} else {
				YgoLog.e("ULR_PHOTO", urlPhoto);
				Picasso.with(LiveListAct.this).load(urlPhoto).into(holder.ivBackground, new ImageLoadedCallback(pgbLoadPhoto) {
					public void onSuccess() {
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
					}
				});
			}

			if (!playDate.equals("")) {
				longDate = DateUtil.pareStringToLog(playDate);
			}

			// A parse result of 0, or an empty play date, leaves the date text blank.
			if (longDate != 0) {
				DateFormat findDateFormat;

				// Japanese locales get the LONG Japanese date format; every other language gets
				// the MEDIUM English format.
				if (Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA")) {
					findDateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.JAPAN);
				} else {
					findDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
				}
				strDate = findDateFormat.format(new Date(longDate));
			}

			holder.titleView.setText(liveObj.getTitle());
			holder.playDate.setText(strDate);
			holder.golfClub.setText(clubName);

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(LiveListAct.this, LiveDetailAct.class);
					intent.putExtra(KEY_LIVE_ID_SERVER, liveObj.getIdServer());
					startActivity(intent);
					// Clearing the pending code stops onResume from refilling the field after
					// returning from the detail screen.
					receiveLiveCode = "";

				}
			});
			return view;
		}
	}

	static class CourseListViewHolder {
		TextView titleView;
		TextView playDate;
		TextView golfClub;
		ImageView ivBackground;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A D-pad center release while the code field has focus starts a join and consumes the
		// event; every other event goes to the default dispatch.
		switch (event.getAction()) {
			case KeyEvent.ACTION_UP:
				switch (event.getKeyCode()) {
					case KeyEvent.KEYCODE_DPAD_CENTER:
						View view = getCurrentFocus();
						if (view != null) {
							switch (view.getId()) {
								case R.id.edtEnterCode:
									joinLive();
									return true;
								default:
									break;
							}
						}
				}
			default:
				break;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btMenu:
				onBackPressed();
				break;
			case R.id.btnJoin:
				joinLive();
				break;
			case R.id.top_add:
				Intent intent = new Intent(LiveListAct.this, NewLiveAct.class);
				startActivity(intent);
				receiveLiveCode = "";
				break;
			default:
				break;
		}
	}

	/**
	 * Rejects an entire insertion if any of its characters is not a letter or digit as Character
	 * defines them; returning null keeps the input unchanged.
	 */
	InputFilter filter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

			for (int i = start; i < end; i++) {
				if (!Character.isLetterOrDigit(source.charAt(i))) {
					return "";
				}
			}

			return null;
		}

	};

	/**
	 * Looks up lives matching the entered code and decides how to join from the number of matches.
	 */
	private void searchLive(final Context ctx) {
		if (service == null) {
			return;
		}
		// The auth token is read from default shared preferences under the resource key, with ""
		// as the default.
		String authToken = PreferenceManager.getDefaultSharedPreferences(ctx).getString(
				ctx.getResources().getString(R.string.yourgolf_account_auth_token_key),
				"");
		service.getSearchLive(LiveListAct.this, authToken, getEnterCode(), new ServiceListener<LiveSearchInfo>() {
			ProgressDialog mProgressDialog;

			@Override
			public void onPreExecute() {
				mProgressDialog = new ProgressDialog(ctx);
				try {
					mProgressDialog.setIndeterminate(true);
					// The dialog cannot be cancelled, so it stays up until the search finishes or
					// fails.
					mProgressDialog.setCancelable(false);
					mProgressDialog.setMessage(getString(R.string.msg_now_loading));
					if (!isFinishing()) {
						mProgressDialog.show();
					}
				} catch (Exception e) {

				}

			}

			@Override
			public void onPostExecute(LiveSearchInfo object) {
				hideProgressDialog();
				// A null response, a null list or an empty list all show the same not-found
				// warning.
				if (object == null || object.getLives() == null){
					AlertMessage(getString(R.string.warning), getString(R.string.live_join_not_found_msg));

					return;
				}
				ArrayList<LiveSearchObj> liveData = object.getLives();

				if (liveData.size() == 0) {
					AlertMessage(getString(R.string.warning), getString(R.string.live_join_not_found_msg));

				} else if (liveData.size() == 1) {
					new JoinLiveTask().execute(liveData.get(0).getId());
				} else {
					showRoomIdDialog(liveData);
				}
			}

			@Override
			public void onError(Constant.ErrorServer error) {
				hideProgressDialog();
				AlertMessage(getString(R.string.warning), getString(R.string.live_join_not_found_msg));
			}

			private void hideProgressDialog() {
				try {
					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
				} catch (Exception e){

				}
			}
		});
	}

	/**
	 * Lists several matching lives in a borderless dialog; tapping one closes the dialog and joins
	 * that live by its id.
	 */
	private void showRoomIdDialog(final ArrayList<LiveSearchObj> liveObj) {
		final Dialog dialog = new Dialog(LiveListAct.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_lives_dialog_id);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		final ListView listView = (ListView) dialog.findViewById(R.id.list);
		listView.setAdapter(new LiveCompeAdapter(liveObj, LiveListAct.this));
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				dialog.dismiss();

				new JoinLiveTask().execute(liveObj.get(position).getId());

			}
		});
		dialog.show();
	}


	/**
	 * Starts the search only for a well-formed code; otherwise a warning about the code format is
	 * shown.
	 */
	private void joinLive() {
		if (checkValidateLiveCode()) {
			searchLive(this);
		} else {
			AlertMessage(getString(R.string.warning), getString(R.string.live_join_check_validate_code));
		}
	}

	private boolean checkValidateLiveCode() {
		// Requires letters and digits only, with at least 8 characters; for example, "AB12CD34"
		// passes and "AB12CD3" fails.
		boolean validate = Pattern.compile("[A-Za-z0-9]*").matcher(edtEnterCode.getText()).matches();
		if (validate && edtEnterCode.getText().toString().length() >= 8) {
			return true;
		}
		return false;
	}

	private String getEnterCode() {
		return edtEnterCode.getText().toString().trim();
	}

	/**
	 * This task does:
	 * <ul>
	 * <li>join Live</li>
	 * </ul>
	 * 
	 */
	protected class JoinLiveTask extends AsyncTask<String, Object, Constant.ErrorServer> {
		private ProgressDialog mDialog;
		/**
		 * Holds the id returned by the server; the local variable in doInBackground with the same
		 * name holds the requested id.
		 */
		private String id = "";

		@Override
		protected Constant.ErrorServer doInBackground(String... params) {
			Constant.ErrorServer result = Constant.ErrorServer.NONE;
			String id = params[0];
			try {
				String authToken = Distance.getAuthTokenLogin(LiveListAct.this);
				// Check network
				if (!isNetworkAvailable() || (authToken.equals(""))) {
					return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
				} else {
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("auth_token", authToken);
					parameters.put("code", getEnterCode());
					parameters.put("live_id", id);
					JoinLiveAPI joinliveAPI = new JoinLiveAPI();
					this.id = joinliveAPI.execJoinLive(parameters);
					result = joinliveAPI.getmResult();
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = Constant.ErrorServer.ERROR_GENERAL;
			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// progress bar
			mDialog = new ProgressDialog(LiveListAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getResources().getString(R.string.msg_now_loading));

			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Constant.ErrorServer result) {
			super.onPostExecute(result);
			try {
				if (mDialog.isShowing())
					mDialog.dismiss();
			} catch (Exception e) {
			}

			if (result == Constant.ErrorServer.NONE) {
				// The detail screen opens only when the join succeeded and the server returned a
				// non-empty id.
				if (id != null && !id.equals("")) {
					Intent intent = new Intent(LiveListAct.this, LiveDetailAct.class);
					intent.putExtra(KEY_LIVE_ID_SERVER, id);
					startActivity(intent);
					receiveLiveCode = "";
				}
			} else if (result == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT
					|| result == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT) {
				Utils.ToastNoNetwork(LiveListAct.this);
			} else if (result == Constant.ErrorServer.ERROR_E0142) {
				AlertMessage(getString(R.string.warning), getString(R.string.live_join_not_found_msg));
			}
		}

	}

	/**
	 * Loads a default live image, adding a changing query parameter to the URL when
	 * DateUtil.printDifference reports a difference between the saved date and today.
	 */
	private void checkTimeClearCache(String urlPhotoServer, ImageView imageView, ProgressBar progressBar) {
		preferences = PreferenceManager.getDefaultSharedPreferences(LiveListAct.this);
		Date today = DateUtil.getCurrentDate();
		if (preferences != null) {
			// On first use the saved date defaults to today, so today is compared with itself.
			Date dateSave = DateUtil.parseStringToDate(preferences.getString("DATA_START_LIVE_SCREEN", DateUtil.parseDateToString(today)));
			if (DateUtil.printDifference(dateSave, today)) {
				// bypass the Picasso cache with a changing query parameter
				Picasso.with(LiveListAct.this).load(urlPhotoServer + "?extra="+today.getTime()).into(imageView, new ImageLoadedCallback(progressBar) {
					public void onSuccess() {
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
					}
				});

				YgoLog.d("PHOTO_TEST", "true" + " - " + urlPhotoServer);
				SharedPreferences.Editor editor = preferences.edit();
				// Today's date is saved after the cache-bypassing load, so later calls compare
				// against the new date.
				editor.putString("DATA_START_LIVE_SCREEN", DateUtil.parseDateToString(today));
				editor.commit();
			} else {
				Picasso.with(LiveListAct.this).load( urlPhotoServer ).into(imageView, new ImageLoadedCallback(progressBar) {
					public void onSuccess() {
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
					}
				});
			}
		}


	}

	/**
	 * Shows each search match's title in the chooser dialog built by showRoomIdDialog.
	 */
	private class LiveCompeAdapter extends ArrayAdapter<LiveSearchObj> {

		private final LayoutInflater mInflater;

		public LiveCompeAdapter(List<LiveSearchObj> objects, Context contextTxt) {
			super(contextTxt, 0, objects);
			mInflater = LayoutInflater.from(contextTxt);
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			final LiveListViewHolder holder;
			if (view == null) {
				holder = new LiveListViewHolder();
				view = mInflater.inflate(R.layout.list_live_row, viewGroup, false);
				holder.clubName = (TextView) view.findViewById(R.id.clubName);
				view.setTag(holder);
			} else {
				holder = (LiveListViewHolder) view.getTag();
			}

			final LiveSearchObj item = getItem(i);
			holder.clubName.setText(item.getTitle());
			return view;
		}
	}

	static class LiveListViewHolder {
		TextView clubName;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mPublisherAdView != null) {
			mPublisherAdView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		// The ad view is destroyed and the root layout is cleaned up before the superclass
		// teardown.
		if (mPublisherAdView != null) {
			mPublisherAdView.destroy();
		}
		CleanUpUtil.cleanupView(findViewById(R.id.live_list_layout));
		super.onDestroy();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Rejects the whole inserted text if any character is outside ASCII A–Z, a–z or 0–9; for
	 * example, pasting "AB-12" inserts nothing, while "AB12" is kept.
	 */
	private class LetterDigitsInputFilter implements InputFilter{

		Pattern mPattern;

		public LetterDigitsInputFilter() {
			mPattern = Pattern.compile("[^A-Za-z0-9]");
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			for (int i = start; i < end; i++) {
				if (mPattern.matcher(String.valueOf(source.charAt(i))).matches()) {
					return "";
				}
			}

			return null;
		}
	}

	/**
	 * Carries the row's progress bar to Picasso; the base methods do nothing, and the anonymous
	 * subclasses override only onSuccess to hide the bar.
	 */
	private class ImageLoadedCallback implements Callback {
		ProgressBar progressBar;

		public ImageLoadedCallback(ProgressBar progBar) {
			this.progressBar = progBar;
		}

		@Override
		public void onSuccess() {

		}

		@Override
		public void onError() {

		}
	};
}
