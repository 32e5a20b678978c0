/*
 * Base class for the app's screens, setting up state that subclasses use after super.onCreate. On
 * creation it registers the screen with ActivityHistoryManager and obtains the API service. It
 * also opens a private preferences file, which holds per-permission denial flags and paused-hole
 * values, and opens the database and builds a non-cancelable progress dialog. Runtime permissions
 * follow one loop: checkPermissionRequirement either requests a permission or, when
 * onRequestPermissionsResult has flagged it as permanently denied, shows a dialog leading to app
 * settings. startPlaying gathers a round's course, tee, hole and players into extras for the score
 * input screen, and gotoProfileEdit chains getUserProfile into openProfile.
 */
package com.nordatra.BaseConfig;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.GolfBrowserAct;
import com.nordatra.golf.activity.profile.EditProfileActivity;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.OnLoadApiListener;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.SwipeRefreshHelper;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

/**
 * Implements the refresh callback so that the SwipeRefreshHelper built in initSwipeRefreshLayout
 * can call back into onStartRefresh.
 */
public class BaseActivity extends AppCompatActivity implements SwipeRefreshHelper.OnStartRefreshCallback {
	/* activity */
	Activity activity ;
	/* ID for permission request code */
	public static final int PERMISSION_CONTACT = 123;
	/**
	 * Each request code also serves as a preference key through String.valueOf, so the location
	 * denial flag is stored under "124".
	 */
	public static final int PERMISSION_LOCATION = 124;
	public static final int PERMISSION_SDCARD = 125;
	/**
	 * Passed to the framework's showDialog(int) when checkLocationService finds GPS turned off.
	 */
	private static final int LOCATION_SERVICE_SETTING = 100;
	/* TAG for class */
	String TAG ="BaseActivity";
	/**
	 * Request code for the app details settings screen opened from the permission dialog.
	 */
	private int REQUEST_APP_SETTINGS = 1000;//Request code for go to setting app
	/**
	 * Name of the private preferences file that onCreate opens into pre.
	 */
	private String nameSharePre ="SHARE_FOR_PERMISSION";
	private String KEY_SERVICE="KEY_SERVICE";
	/**
	 * Holds the permission denial flags and the paused-hole values; it stays null until onCreate
	 * runs.
	 */
	public SharedPreferences pre;
	public APIInterfaceImpl service;
	public GolfDatabase mDb;
	public ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration comes first so that ActivityHistoryManager.checkActivityExist can see this
		// screen; onDestroy removes it again.
		ActivityHistoryManager.addNewActivity(this);
		activity = this;
		service = GolfApplication.getService();
		// pre, mDb and service must be set here, because startPlaying, the permission checks and
		// getUserProfile dereference them without creating them.
		pre = getApplicationContext().getSharedPreferences(nameSharePre, MODE_PRIVATE);
		mDb = GolfDatabase.getInstance(this);
		// The progress dialog is built once and reused; getUserProfile shows it and
		// hideProgressDialog dismisses it.
		configProgressDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Repro.enableInAppMessagesOnForegroundTransition(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/* Override onStop */
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// super.onDestroy runs inside the try, so if it throws, the history removal is skipped and
		// only the error is logged.
		try {
			super.onDestroy();
			ActivityHistoryManager.removeFromActivityHistory(this);
			// Logs how many screens remain in the history list after this one is removed.
			YgoLog.i(TAG, "onDestroy size activity: " + ActivityHistoryManager.ActivityHistory.size());
		}catch (Exception ex){
			YgoLog.i(TAG, "onDestroy error: " + ex.getMessage());
		}
	}

	public Activity getActivity() {
		return activity;
	}

	/* Get version code */
	public int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing own package cannot normally happen, so the checked exception is rethrown
			// unchecked instead of returning a default.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	public String getAppVersionName(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Scans every network and returns true on the first one that is both available and
		// connected; an empty array gives false.
		NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
		for (NetworkInfo networkInfo : networkInfos)
			if (networkInfo.isAvailable() && networkInfo.isConnected())
				return true;
		return false;
	}

	public AlertDialog DialogNoNetWork(Context context) {
		// The dialog is only created here, and the caller has to show it.
		AlertDialog noWetWorkAlert = new AlertDialog.Builder(context)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.warning)
				.setMessage(R.string.network_erro_or_not_connet)
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								// Finishes this activity, not the context passed in, before the
								// dialog is dismissed.
								finish();
								dialog.dismiss();
							}

						}).create();

		return noWetWorkAlert;
	}

	/**
	 * Open the score input screen for the given round.
	 * @return 1 on success, 2 on failure
	 */
	protected int startPlaying(GolfDatabase mGolfDatabase, long clubRoundId, int currentHole) {
		// Any exception, including a null cursor left after all three lookups below, makes the
		// method return 2 and start nothing.
		try {
			RoundCursor roundCursor = mGolfDatabase.getRoundWithId(clubRoundId);
			// Falls back from the given id to any round marked as playing, then to a playing round
			// that is not deleted; later player, type and handicap queries still use clubRoundId.
			if (roundCursor == null || roundCursor.getCount() <= 0) {
				roundCursor = mGolfDatabase.getRoundByPlaying(true);
				if (roundCursor == null || roundCursor.getCount() <= 0) {
					roundCursor = mGolfDatabase.getRoundByPlayingNotDelete(true);
				}
			}
			String clubId = mGolfDatabase.getClubByRoundId(roundCursor.getId()).getClubID();
			long courseId = roundCursor.getCourseId();
			long teeId = roundCursor.getTeeId();
			long course9Id = roundCursor.getCourseExtras9Id();
			long tee9Id = roundCursor.getTeeExtras9Id();
			boolean isHoleExtra = false;
			// A positive hole comes from the caller and is saved; zero or below resumes the hole
			// stored through YgoSettings.
			if (currentHole > 0) {
				// If playing hole > 18
				if (currentHole > 18) {
					CourseExtras9Cursor course9Curr = mGolfDatabase
							.getCoursesExtras9ByCourseExtras9Id(course9Id);
					if (course9Curr != null && course9Curr.getCount() > 0) {
						if (course9Curr.getIsInHole() == 1) {
							currentHole = currentHole - 9;
						} else {
							currentHole = currentHole - 18;
						}
						isHoleExtra = true;
					}
					if (course9Curr != null) {
						course9Curr.close();
					}
				}
				SharedPreferences.Editor editor = pre.edit();
				editor.putInt(getString(R.string.pref_score_detail_pause), currentHole);
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), isHoleExtra);

				// The else branch below takes the resumed hole and extras flag from YgoSettings.
				YgoSettings.setPlayingHoleNumber(this, currentHole, isHoleExtra);
			} else {
                int tempCurrentHole = pre.getInt(
                        getString(R.string.pref_score_detail_pause), 1);
				boolean tempIsHoleExtra =  pre.getBoolean(
						getString(R.string.pref_score_detail_pause_is_extras), false);

				currentHole = YgoSettings.getPlayingHoleNumber(this);
				isHoleExtra = YgoSettings.getCheckPlayingHoleNumberIsExtras(this);
			}

			YgoLog.d("LOG-YGO-YGO", "Hole pause number : " + currentHole);

			HoleCursor hCursor;
			long currentHoleId;
			// Holes of the extra nine are looked up on tee9Id with flag 1, and regular holes on
			// teeId with flag 0.
			if (isHoleExtra) {
				hCursor = mGolfDatabase.getTeeHoles(tee9Id, currentHole, 1);
			} else {
				hCursor = mGolfDatabase.getTeeHoles(teeId, currentHole, 0);
			}
			// A failed id read falls back to hole id 0; if hCursor itself is null, the close call
			// further down throws and the method returns 2.
			try {
				currentHoleId = hCursor.getId();
			}catch (Exception e){
				currentHoleId = 0;
				YgoLog.e(TAG,"hole cursor eror");
			}
			long[] playersIdList = mGolfDatabase.getPlayerIdsByRoundId(clubRoundId);

			String golfExtDesc = mGolfDatabase.getExtType(clubRoundId);

			// The classic score screen is the default, and the new input mode replaces it.
			Intent intent = new Intent(BaseActivity.this, ScoreInputAct.class);

			//Check new input score screen
			if (YgoSettings.isNewInputScoreMode(this)) {
				intent = new Intent(this, ActivityInputScoreNew.class);
			}

			// Only the classic ScoreInputAct is checked; when it is already on the stack,
			// CLEAR_TOP brings it forward instead of stacking a second copy.
			boolean check = ActivityHistoryManager.checkActivityExist(ScoreInputAct.class);
			if (check) {
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}

			String liveEntryId = roundCursor.getLiveEntryId();
			String live_id = roundCursor.getLiveId();
			// An entry id or live id marks the round as live when it is neither empty nor the
			// literal text "null".
			if(!TextUtils.isEmpty(liveEntryId)&&!"null".equals(liveEntryId)){
				intent.putExtra("request_golf_from_live", "request_golf_from_live");
			}else if(!TextUtils.isEmpty(live_id)&&!"null".equals(live_id)){
				intent.putExtra("request_golf_from_live", "request_golf_from_live");
			}
			// The first player of the round is taken as the current player, or 0 when the round
			// has none.
			long playerId = 0;
			if(playersIdList.length > 0)
				playerId = playersIdList[0];

			RoundPlayerCursor roundPlayerCursor = mGolfDatabase.getRoundPlayerByRoundIdAndPlayerId(clubRoundId, playerId);
			// Without a round-player row the handicap extra is 99, the value that
			// parseToHdcpDisplay shows as "-".
			if (roundPlayerCursor != null && roundPlayerCursor.getCount() > 0)
				intent.putExtra("cur_player_hadicap", roundPlayerCursor.getPlayerHdcp());
			else
				intent.putExtra("cur_player_hadicap", 99);

			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			// A LIVE_PLAYING flag in the default preferences sets the same live marker, even when
			// the round carries no live ids.
			boolean livePlayingStatus = sharedPrefs.getBoolean("LIVE_PLAYING", false);
			if(livePlayingStatus){
				intent.putExtra("request_golf_from_live", "request_golf_from_live");
			}

			intent.putExtra("club_id", clubId);
			intent.putExtra("playing_course_id",courseId);
			intent.putExtra("playing_course_id_extras9",course9Id);

			intent.putExtra("playing_tee_id",teeId);
			intent.putExtra("playing_tee_id_extras9",tee9Id);

			intent.putExtra("playing_round_id", clubRoundId);
			intent.putExtra("playing_hole_id", currentHoleId);
			intent.putExtra("player_ids", playersIdList);
			// round_id carries the club's external round id, while playing_round_id carries the
			// local database id.
			intent.putExtra("round_id", roundCursor.getColClubExtId());
			intent.putExtra("yourgolf", golfExtDesc);

			// The cursors are closed before the screen starts, after every value needed for the
			// extras has been read.
			roundCursor.close();
			hCursor.close();

			startActivity(intent);
			return 1;
		} catch (Exception e) {
			return 2;
		}
	}

	/** notify message */
	protected Toast mToast;

	public void notifyMessage(int strId) {
		notifyMessage(getString(strId));
	}

	/**
	 * One Toast is created lazily and reused, so a new message replaces the visible text instead
	 * of queuing another toast.
	 */
	public void notifyMessage(String str) {
		if (mToast == null) {
			mToast = Toast.makeText(this, null, Toast.LENGTH_LONG);
		}
		mToast.setText(str);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.show();
	}
	/**
	 * Returns true when a permission is missing and a request or the settings dialog was started;
	 * it returns false when all are granted or on API 22 and below.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public boolean checkPermissionRequirement(int m_permission){
		/* showSetting = true if a permission request or the settings dialog was shown */
		boolean showSetting = false;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			switch (m_permission){
				case PERMISSION_CONTACT:
					int contact = checkSelfPermission(Manifest.permission.READ_CONTACTS);
					if (contact != PackageManager.PERMISSION_GRANTED) {
							// A stored true flag means an earlier denial blocked the system
							// prompt, so only the settings dialog can help.
							if (pre.getBoolean(String.valueOf(PERMISSION_CONTACT), false)) {
								showDialogRequirmentPermission(PERMISSION_CONTACT);
							} else{
								checkPermission(PERMISSION_CONTACT);
							}
						showSetting = true;
					}
					break;
				case PERMISSION_LOCATION:
					int coarse = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
					int fineLocation = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
					if(coarse!= PackageManager.PERMISSION_GRANTED || fineLocation!= PackageManager.PERMISSION_GRANTED) {
						if (pre.getBoolean(String.valueOf(PERMISSION_LOCATION), false)) {
							showDialogRequirmentPermission(PERMISSION_LOCATION);
						}
						else {
							checkPermission(PERMISSION_LOCATION);
						}
						showSetting = true;
					}
					break;
				case PERMISSION_SDCARD:
					int sdcard_read = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
					int sdcard_write = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					// On API 33 and up, media permissions replace the storage pair: with both
					// denied the flag decides, with only images granted video is requested again
					// directly, and with only video granted nothing happens and false is returned.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        int tiramisu_media_image = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
						int tiramisu_media_video = checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
						if (tiramisu_media_image != PackageManager.PERMISSION_GRANTED && tiramisu_media_video != PackageManager.PERMISSION_GRANTED) {
							if (pre.getBoolean(String.valueOf(PERMISSION_SDCARD), false)) {
								showDialogRequirmentPermission(PERMISSION_SDCARD);
							} else {
								checkPermission(PERMISSION_SDCARD);
							}
							showSetting = true;
							break;
						}else  if (tiramisu_media_image == PackageManager.PERMISSION_GRANTED && tiramisu_media_video != PackageManager.PERMISSION_GRANTED) {
							checkPermission(PERMISSION_SDCARD);
							showSetting = true;
							break;
						}
					}else {
						// Below API 33, a missing read or write storage permission is enough to
						// act.
						if (sdcard_read != PackageManager.PERMISSION_GRANTED || sdcard_write != PackageManager.PERMISSION_GRANTED) {
							YgoLog.d("PERMISSION_TAG", "sdcard_read : " + pre.getBoolean(String.valueOf(PERMISSION_SDCARD), false));
							if (pre.getBoolean(String.valueOf(PERMISSION_SDCARD), false)) {
								showDialogRequirmentPermission(PERMISSION_SDCARD);
							} else {
								checkPermission(PERMISSION_SDCARD);
							}
							showSetting = true;
							break;
						}
					}
			}
		}
		return showSetting;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkPermission(int permissionCode){
		switch (permissionCode){
			case PERMISSION_CONTACT:
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
					requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},permissionCode);
				break;
			case PERMISSION_SDCARD:
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					// Images and video are requested together under the storage request code, so
					// the result handler checks both rationales.
					requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, permissionCode);
				}else {
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
						requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permissionCode);
				}
				break;
			case PERMISSION_LOCATION:
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
					requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},permissionCode);
				break;
		}
	}


	/*
   		Show dialog to go to app settings when a permission was denied
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void showDialogRequirmentPermission(final int m_permission){
		DialogInterface.OnClickListener ListenerGoToSetting, CancelListenerDialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The Material light alert theme is applied on API 23 and up; older versions keep the
		// default builder.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
		}
		builder.setTitle(getResources().getString(R.string.requirement_permission_title));
		builder.setMessage(getTitleDialog(m_permission));
		ListenerGoToSetting = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				Intent m_intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
				m_intent.addCategory(Intent.CATEGORY_DEFAULT);
				// Settings opens as a new task, and REQUEST_APP_SETTINGS comes back to
				// onActivityResult when the user returns.
				m_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivityForResult(m_intent,REQUEST_APP_SETTINGS);
			}
		};
		CancelListenerDialog = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		};
		builder.setPositiveButton(getResources().getString(R.string.go_to_settings), ListenerGoToSetting);
		builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), CancelListenerDialog);
		builder.create();
		builder.show();
	}

	/**
	 * Returns the explanation shown in the settings dialog, or an empty string for an unknown
	 * code.
	 */
	private String  getTitleDialog(int m_permission){
		String m_title ="";
		switch (m_permission){
			case PERMISSION_CONTACT:
				m_title =  getResources().getString(R.string.permission_contacts);
				break;
			case PERMISSION_LOCATION:
				m_title = getResources().getString(R.string.permission_location);
				break;
			case PERMISSION_SDCARD:
				m_title = getResources().getString(R.string.permission_sdcard);
				break;
		}
		return m_title;
	}

	protected void sendMail(String email) {
		try {
			// A mailto URI with the address lets a mail app open a draft; if no app handles it,
			// the exception is only logged.
			Intent intent = new Intent(Intent.ACTION_SENDTO,
					Uri.fromParts("mailto", email, null));
			startActivity(intent);
		} catch (Exception e) {
			YgoLog.e(TAG, "Exception when call send mail...", e);
		}
	}

	public int getWidthOfScreen() {
		DisplayMetrics metrics = new DisplayMetrics();
		// Measures the default display in pixels; getHeighthOfScreen below reads the height the
		// same way.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return metrics.widthPixels;
	}

	public int getHeighthOfScreen() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return metrics.heightPixels;
	}

	/**
	 * SwipeRefreshLayout
	 */
	protected SwipeRefreshLayout mSwipeRefreshLayout;
	protected SwipeRefreshHelper mSwipeRefreshHelper;

	/**
	 * If the view or the layout id is missing, the helper stays null; onStartRefresh uses it
	 * without a check, so this must succeed before a refresh can start.
	 */
	public void initSwipeRefreshLayout(View viewContain, int idLayout){
		if (viewContain != null) {
			mSwipeRefreshLayout = (SwipeRefreshLayout) viewContain.findViewById(idLayout);
			if (mSwipeRefreshLayout != null) {
				mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout, this);
			}
		}
	}

	@Override
	public void onStartRefresh() {
		// When offline, the helper is paused so the spinner stops instead of waiting for a load
		// that cannot happen.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			mSwipeRefreshHelper.onPause();
		}
	}

	/**
	 * Open the given URL in the in-app browser.
	 *
	 * @param url
	 */
	public void openNewWebView(String url) {
		// Null or empty URLs are ignored, and a failed launch is logged rather than thrown.
		if (!TextUtils.isEmpty(url)) {
			try {
				Intent intent = new Intent(this, GolfBrowserAct.class);
				intent.putExtra("browser_url", url);
				startActivity(intent);
			} catch (Exception e) {
				YgoLog.e(TAG, "Exception when load web view...", e);
			}
		}
	}
	/**
	 * Open Standard Browser
	 * @param url
	 */
	public void openStandardBrowser(String url){

		YgoLog.i(TAG,"Url: "+url);

		// Only URLs containing an http or https scheme anywhere open externally; a null url throws
		// here.
		if(url.contains("http://") || url.contains("https://")){
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} catch (Exception e) {
				YgoLog.e(TAG, "Exception when open browser...", e);
			}
		}

	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			// Only the first result is inspected, so a denial of the second permission alone
			// leaves the flags unchanged.
			if ((grantResults != null) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_DENIED)) {
				switch (requestCode){
					case PERMISSION_CONTACT:
						// After a denial, a false rationale means the user chose not to be asked
						// again, so the flag is set to true.
						if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
							pre.edit().putBoolean(String.valueOf(PERMISSION_CONTACT), true).commit();
						else
							pre.edit().putBoolean(String.valueOf(PERMISSION_CONTACT), false).commit();
						break;
					case PERMISSION_LOCATION:
						// Location is flagged only unless both coarse and fine still allow a
						// rationale; one blocked permission is enough to set it.
						if ((shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) &&
								(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))) {
							pre.edit().putBoolean(String.valueOf(PERMISSION_LOCATION), false).commit();
						} else
							pre.edit().putBoolean(String.valueOf(PERMISSION_LOCATION), true).commit();
						break;
					case PERMISSION_SDCARD:
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							if ((shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) &&
									(shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO))) {
								pre.edit().putBoolean(String.valueOf(PERMISSION_SDCARD), false).commit();
							} else
								pre.edit().putBoolean(String.valueOf(PERMISSION_SDCARD), true).commit();
						}else{
							if ((shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) &&
									(shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
								pre.edit().putBoolean(String.valueOf(PERMISSION_SDCARD), false).commit();
							} else
								pre.edit().putBoolean(String.valueOf(PERMISSION_SDCARD), true).commit();
						}
						break;
				}
			}
		}
	}

	/**
	 * Parsing to hdcp view.
	 *
	 * @param hdcp
	 * @return
	 */
	protected String parseToHdcpDisplay(float hdcp) {
		String hdcpStr = "";
		// 99 is the no-handicap value shown as "-"; negatives are plus handicaps, so -2.5 becomes
		// "+2.5", while 12 becomes "12.0" through float formatting.
		if (hdcp == 99) {
			hdcpStr = "-";
		} else if (hdcp < 0) {
			hdcpStr = "+" + Math.abs(hdcp);
		} else {
			hdcpStr = String.valueOf(hdcp);
		}
		return hdcpStr;
	}

	protected String parseToHdcpDisplay(String hdcp) {
		String hdcpStr = "";
		try{
			// Text that cannot be parsed, or null, shows as "-" through the catch below.
			float hdcpFloat = Float.valueOf(hdcp);
			if (hdcpFloat == 99) {
				hdcpStr = "-";
			} else if (hdcpFloat < 0) {
				hdcpStr = "+" + Math.abs(hdcpFloat);
			} else {
				hdcpStr = String.valueOf(hdcpFloat);
			}
		}catch(Exception ex){
			hdcpStr = "-";
		}

		return hdcpStr;
	}

	/**
	 * GPS
	 */
	public boolean checkLocationService(){
		LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider counts; network location alone still leads to the settings dialog
		// and false.
		if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			showDialog(LOCATION_SERVICE_SETTING);
			return false;
		}else{
			return true;
		}
	}

	/**
	 * set header
	 */
	public interface OnClickListener{
		public void onClickMenu(View v);
	}

	/**
	 * The layout must contain the header ids used below and listener must be non-null, because
	 * clicks forward to it without a check.
	 */
	public void setHeader(String title, final OnClickListener listener,boolean isClearAvatar){
		findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
		if(isClearAvatar)
			findViewById(R.id.userImage).setVisibility(View.GONE);
		Button btMenu = (Button) findViewById(R.id.btMenu);
		btMenu.setVisibility(View.GONE);
		btMenu.setVisibility(View.VISIBLE);
		btMenu.setBackground(getResources().getDrawable(R.drawable.bg_back));
		btMenu.setTextColor(getResources().getColor(R.color.menu_golf_top));
		btMenu.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
		btMenu.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		TextView top_title = (TextView) findViewById(R.id.top_title);
		top_title.setTextColor(getResources().getColor(R.color.menu_golf_top));
		top_title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		top_title.setText(title);
		findViewById(R.id.top_edit).setVisibility(View.GONE);
		// Menu clicks are forwarded to the caller's listener.
		btMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onClickMenu(view);
			}
		});
	}
	/**
	 * Progress Dialog
	 */
	private void configProgressDialog(){
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		// Non-cancelable, so the user cannot dismiss it while a profile request is in flight.
		progressDialog.setCancelable(false);
	}

	// Go to profile edit screen
	public void gotoProfileEdit() {
		// Check whether the login is a guest
		if(GuestUser.isUserGuest(this)) {
			DialogCustomRequestSignIn dialogCustomRequestSignIn = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
				@Override
				public void signInRequest() {
					Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(BaseActivity.this);
					startActivity(intent);
				}
			});
			dialogCustomRequestSignIn.showDialog();
		}else{
			// Get profile data
			getUserProfile(this, new OnLoadApiListener(){
				@Override
				public void onCompleteLoadUser(User user) {
					// A null user from the load leaves the screen unchanged.
					if(user != null) {
						openProfile(user);
					}
				}
			});
		}
	}

	/**
	 * Load profile
	 * @param context
	 * @param mOnLoadApiListener
	 */
	public void getUserProfile(final Context context, final OnLoadApiListener mOnLoadApiListener) {
		// The auth token comes from the default preferences, or an empty string if none is stored.
		String authToken = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
		// With no service nothing is sent and the listener is never called.
		if(service!=null) {
			// The client string is "android" followed by the app's version name.
			service.getUserProfile(context, authToken, "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()), new ServiceListener<User>() {
				@Override
				public void onPreExecute() {
					try {
						// The dialog is not shown for a finishing activity, and failures while
						// showing it are ignored.
						if (progressDialog != null && !isFinishing()) {
							progressDialog.show();
						}
					} catch (Exception ex) {
					}
				}

				@Override
				public void onPostExecute(User userData) {
					hideProgressDialog();
					mOnLoadApiListener.onCompleteLoadUser(userData);
				}

				@Override
				public void onError(Constant.ErrorServer error) {
					hideProgressDialog();
					Toast.makeText(context, error.name(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	private void openProfile(User mUser){
		Intent intent = new Intent(this, EditProfileActivity.class);
		intent.putExtra("KEY_CALL_PROFILE", true);
		intent.putExtra(ProfileActivity.USER_EDIT, mUser);
		// Request code 9 identifies the edit-profile result in onActivityResult.
		startActivityForResult(intent, 9);
	}

	/**
	 * Hide process dialog
	 */
	public void hideProgressDialog(){
		try{
			// Dismiss only runs when the dialog is showing, and errors are ignored so that calls
			// from callbacks after teardown do not crash.
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}catch(Exception ex){

		}
	}


	/**
	 * Detect low memory
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		YgoLog.e("Memory onLow");
	}

	/**
	 * Log memory trim
	 */
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		YgoLog.e("Memory onTrim");
	}

}
