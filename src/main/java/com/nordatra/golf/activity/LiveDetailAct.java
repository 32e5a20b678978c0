/*
 * Shows one live event fetched from the server by the "LIVE_ID_SERVER" intent extra, and lets the
 * user edit its settings, share an invite, open the leaderboard, change its photo, enter scores,
 * or delete it or cancel their entry. GetLiveInfoTask stores the server reply in mLiveInfo, and
 * updateView turns the admin-only rows on or off to match. Each setting edit goes through
 * UpdateLiveTask, which sends one key/value pair and updates the matching view once the server
 * accepts it. Entering scores tries the local round first, then downloads round data with
 * CallCheckDataOnserverTask, then falls back to a club search with GetClubInfoTask; editScore
 * copies the round into temp tables and opens score input. The isClicked flag is shared by most
 * click paths to block repeated taps, and dialogs, tasks and onResume clear it.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.SearchRound.CourseExtras9;
import com.nordatra.golf.activity.SearchRound.SearchRoundNew;
import com.nordatra.golf.activity.score_input.IntentHelper;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.ScoreDetailNaviCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.domain.RoundObj;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.object.CommonResources;
import com.nordatra.golf.DialogShowMenuPhotoCustom;
import com.nordatra.golf.utils.BitmapUtil;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.GolfUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.OnDatePickerDialogKeyListener;
import com.nordatra.golf.web.DeleteLiveInfoAPI;
import com.nordatra.golf.web.DeleteLiveMemberAPI;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.GetLiveInfoApi;
import com.nordatra.golf.web.RoundDetailAPI;
import com.nordatra.golf.web.UpdateLiveAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveDetailAct extends GolfActivity implements View.OnClickListener {

	static final String TAG = "LiveDetailAct" + "-golf";
	/**
	 * Request code for SecretHolesAct; a RESULT_OK reply makes onActivityResult reload the live
	 * info from the server.
	 */
	private static final int SECRET_HOLE_REQUEST_CODE = 1000;
	private TextView tvTitle;
	private TextView tvGolfCourse;
	private TextView tvCode;
	private TextView tvPlayDate;
	private TextView tvWeather;

	private Button btnBack;
	private RelativeLayout btnInviteMember;
	private RelativeLayout btnEnterScore;
	private RelativeLayout btnLeaderboard;
	private Button btnDeleteLive;

	/**
	 * Built once in onCreate and reused for every tap on the play date row, so its show listener
	 * has to re-sync the date each time it opens.
	 */
	private DatePickerDialog mDatePickerDialog;
	/**
	 * Current play date as shown on screen; changeFormatToFormat overwrites it whenever it parses
	 * a server date, and the date picker reads it when opening.
	 */
	private Calendar mPlaydate;
	/**
	 * Each of these checkboxes mirrors a server flag; a row tap sends the opposite of the current
	 * checked state, and the box changes only after UpdateLiveTask reports success.
	 */
	private CheckBox chkDoubleParCut;
	private CheckBox chkDoublePeoria;
	private CheckBox cbNetScoring;

	/**
	 * Button background bitmaps are decoded again in every onResume through setBackgroundButton
	 * and are recycled and nulled in onDestroy.
	 */
	private Bitmap mBitmapEnterScoreEnabled;
	private Bitmap mBitmapEnterScorePressed;
	private Bitmap mBitmapInviteEnabled;
	private Bitmap mBitmapInvitePressed;
	private Bitmap mBitmapLeaderboardEnabled;
	private Bitmap mBitmapLeaderboardPressed;

	private GolfDatabase mDb;
	/**
	 * Shared cursor reassigned by the enter-score click, editScore, CallCheckDataOnserverTask (on
	 * its background thread) and both delete tasks, so its value is whichever of these ran last.
	 */
	private RoundCursor mRoundCursor;
	private GolfApplication mApplication;

	// for set image background
	private ImageView imgBanner;
	SharedPreferences preferences;
	TextView tvNoImage;

	// for permisions new version and camera
	private LinearLayout btnChangeImage;
	DialogShowMenuPhotoCustom dialogMenu;
	/**
	 * Guard against double taps; set at the start of most click paths and cleared by onResume,
	 * dialog buttons or task completion, depending on the path.
	 */
	private boolean isClicked = false;

	/**
	 * Maps the lowercase weather keys the server uses to localized labels; filled in
	 * initDataForControl and read by updateView and UpdateLiveTask.
	 */
	private HashMap<String, String> weatherHash = new HashMap<String, String>();
	/**
	 * Request code used when GetClubInfoTask opens SearchRoundNew; no branch of onActivityResult
	 * matches it, so that screen's result has no effect here.
	 */
	public static final int REQUEST_TO_GOLF_TEA = 100;
	/**
	 * Null until the first GetLiveInfoTask finishes; each fetch replaces it with the returned
	 * object, including one that carries only an error status.
	 */
	private LiveInfo mLiveInfo;

	private CustomDFPView mPublisherAdView;
	/**
	 * Set when a delete is refused with ERROR_E0145; after the next successful reload it reopens
	 * the delete dialog, which then routes the admin to the member list.
	 */
	private boolean isRequestDeleteMember = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_detail);

		mDb = GolfDatabase.getInstance(this);
		mApplication = (GolfApplication) getApplication();

		// Views must be bound before anything below touches the view fields.
		initControl();

		// mPlaydate must exist before createDatePickerDialog, which reads its year, month and day;
		// until a server date is parsed it holds today.
		mPlaydate = Calendar.getInstance();
		mDatePickerDialog = createDatePickerDialog();

		// for set Image Detail
		dialogMenu = new DialogShowMenuPhotoCustom(this);

		// Starts the asynchronous fetch; the screen fills in only when GetLiveInfoTask finishes.
		initDataForControl();
		loadAdViews();
	}

	private void loadAdViews() {
		// On these devices the ad view is hidden and mPublisherAdView stays null, so the resume,
		// pause and destroy calls in the lifecycle methods skip it.
		if (Distance.isJcomDevice()) {
			findViewById(R.id.adView).setVisibility(View.GONE);
			return;
		}

		// Google Ad
		mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Background bitmaps are decoded here rather than in onCreate, so they are rebuilt on
		// every return to the screen.
		setBackgroundButton();
		// Clears a tap lock left set by a path that opened another screen, such as invite or
		// member list, so the buttons work again after returning.
		isClicked = false;

		if (mPublisherAdView != null) {
			mPublisherAdView.resume();
		}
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
		// The ad view is destroyed before the activity's own teardown runs.
		if (mPublisherAdView != null) {
			mPublisherAdView.destroy();
		}

		super.onDestroy();
		CleanUpUtil.cleanupView(findViewById(R.id.live_detail_layout));
		System.gc();

		// Each bitmap is recycled and then nulled, so the null check prevents a second recycle of
		// the same object.
		if (mBitmapEnterScoreEnabled != null) {
			mBitmapEnterScoreEnabled.recycle();
			mBitmapEnterScoreEnabled = null;
		}

		if (mBitmapEnterScorePressed != null) {
			mBitmapEnterScorePressed.recycle();
			mBitmapEnterScorePressed = null;
		}

		if (mBitmapLeaderboardEnabled != null) {
			mBitmapLeaderboardEnabled.recycle();
			mBitmapLeaderboardEnabled = null;
		}

		if (mBitmapLeaderboardPressed != null) {
			mBitmapLeaderboardPressed.recycle();
			mBitmapLeaderboardPressed = null;
		}

		if (mBitmapInviteEnabled != null) {
			mBitmapInviteEnabled.recycle();
			mBitmapInviteEnabled = null;
		}

		if (mBitmapInvitePressed != null) {
			mBitmapInvitePressed.recycle();
			mBitmapInvitePressed = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 comes from LiveListMembersAct (member row or delete dialog); a successful
		// reply from it or from secret holes reloads the live info and skips the photo handling
		// below.
		if ((requestCode == 1 || requestCode == SECRET_HOLE_REQUEST_CODE)
				&& (resultCode == RESULT_OK)) {
			initDataForControl();
			return;
		}

		// Every other request code is treated as part of the photo flow: capture or gallery pick
		// goes to CropImageActivity, whose reply updates the banner.
		if (dialogMenu != null) {
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("CHECK_EDIT_PHOTO_DETAIL", true);
			// Built before the request code is checked, so mLiveInfo must already be loaded for
			// any result that reaches this point.
			intent.putExtra("id", mLiveInfo.getId());

			if (requestCode == dialogMenu.REQUEST_PHOTO_CAPTURE) {
				if (resultCode == RESULT_CANCELED) {
					return;
				}

				// Above Android Q (API 29) the captured file is passed to the crop screen as a
				// FileProvider content URI string; on older versions only the BIT_MAP_IMAGE flag
				// is sent.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
					File f = dialogMenu.photoFile;

					Uri contentUri = FileProvider.getUriForFile(this,
							"com.nordatra.golf.provider", f);
					intent.putExtra("lIVE_CROP_IMAGE_PATH",
							contentUri.toString());
				}

				intent.putExtra("BIT_MAP_IMAGE", true);
				startActivityForResult(intent, DialogShowMenuPhotoCustom.EDIT_REQUEST_CAPTURE_PHOTO);

			} else if (requestCode == dialogMenu.REQUEST_PHOTO) {
				if (resultCode == RESULT_CANCELED) {
					return;
				}

				if (data != null) {
					// The Uri returned by the gallery picker is passed to the crop screen as a
					// string under the same extra as a captured photo.
					String imagePath = data.getData().toString();
					intent.putExtra("lIVE_CROP_IMAGE_PATH", imagePath);
					startActivityForResult(intent, DialogShowMenuPhotoCustom.EDIT_REQUEST_CAPTURE_PHOTO);
				}

			} else if (requestCode == DialogShowMenuPhotoCustom.EDIT_REQUEST_CAPTURE_PHOTO) {

				if (resultCode == RESULT_CANCELED) {
					return;
				}

				// The crop screen leaves its output in the static
				// CommonResources.photoFinishBitmap, which is shown here without reloading from
				// the server.
				imgBanner.setImageBitmap(CommonResources.photoFinishBitmap);
				tvNoImage.setVisibility(View.GONE);
			}
		}
	}

	private Bitmap resize(Bitmap bitmap, int width, int height) {
		// Scales only when both static crop dimensions are at least the target size; for example,
		// a crop of 800x600 with target 400x300 is scaled, while 300x600 with the same target
		// returns the input unchanged.
		if (CropImageActivity.widthImageCrop >= width
				&& CropImageActivity.heightImageCrop >= height) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}

		return bitmap;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish is called after the default back handling.
		this.finish();
	}

	/***
	 * Initial control
	 */
	private void initControl() {
		tvNoImage = (TextView) findViewById(R.id.tv_no_image);
		tvCode = (TextView) findViewById(R.id.tvCode);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvPlayDate = (TextView) findViewById(R.id.tvPlayDate);
		tvWeather = (TextView) findViewById(R.id.tvWeather);
		tvGolfCourse = (TextView) findViewById(R.id.tvGolfCourse);
		imgBanner = (ImageView) findViewById(R.id.iv_banner_detail);
		btnChangeImage = (LinearLayout) findViewById(R.id.ln_edit_camera);
		chkDoubleParCut = (CheckBox) findViewById(R.id.chkDoubleParCut);

		// Register the onClick listener with the back button
		btnBack = (Button) findViewById(R.id.btMenu);
		// The shared top bar's menu button is relabeled and reused as the back button.
		btnBack.setText(R.string.back);
		btnBack.setOnClickListener(this);

		btnInviteMember = (RelativeLayout) findViewById(R.id.btnInviteMember);
		btnInviteMember.setOnClickListener(this);

		btnEnterScore = (RelativeLayout) findViewById(R.id.btnEnterScore);
		btnEnterScore.setOnClickListener(this);

		btnLeaderboard = (RelativeLayout) findViewById(R.id.btnLeaderboard);
		btnLeaderboard.setOnClickListener(this);

		btnDeleteLive = (Button) findViewById(R.id.btnDeleteLive);
		btnDeleteLive.setOnClickListener(this);

		btnChangeImage.setOnClickListener(this);

		// These top bar and layout items are hidden on this screen.
		findViewById(R.id.top_edit).setVisibility(View.GONE);

		TextView title = (TextView) findViewById(R.id.top_title);
		title.setText(R.string.live_detail);

		chkDoublePeoria = (CheckBox) findViewById(R.id.chkDoublePeoria);
		cbNetScoring = (CheckBox) findViewById(R.id.cbNetScoring);
		findViewById(R.id.chargedItem).setVisibility(View.GONE);
	}

	/***
	 * Initial data for control
	 */
	private void initDataForControl() {

		// put replaces existing keys, so calling this again on every reload keeps exactly five
		// entries.
		weatherHash.put("sunny", getString(R.string.sunny));
		weatherHash.put("cloudy", getString(R.string.cloudy));
		weatherHash.put("rainy", getString(R.string.rainy));
		weatherHash.put("snowing", getString(R.string.snowing));
		weatherHash.put("foggy", getString(R.string.foggy));

		String liveIdServer = getIntent().getStringExtra("LIVE_ID_SERVER");
		// Without the extra no fetch starts, mLiveInfo stays null, and updateView never runs.
		if (liveIdServer != null) {
			new GetLiveInfoTask(this, liveIdServer).execute();
		}
	}

	/**
	 * Set background for Button
	 */
	private void setBackgroundButton() {
		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		// Targets 100dp in pixels; for example, a density of 2.0 gives 200, which is passed as
		// both the requested width and height for sampled decoding.
		int pixel = (int)(100 * metrics.density);

		// The two branches differ only in which BitmapUtil decoder is used for the same six
		// drawables.
		if (GolfApplication.isPuma()) {
			mBitmapLeaderboardEnabled = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.leader_board, pixel, pixel);
			mBitmapLeaderboardPressed = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.leader_board_on, pixel, pixel);
			btnLeaderboard.setBackgroundDrawable(getStateListDrawable(mBitmapLeaderboardEnabled, mBitmapLeaderboardPressed));

			mBitmapEnterScoreEnabled = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.edit_bt, pixel, pixel);
			mBitmapEnterScorePressed = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.edit_bt_foucus, pixel, pixel);
			btnEnterScore.setBackgroundDrawable(getStateListDrawable(mBitmapEnterScoreEnabled, mBitmapEnterScorePressed));

			mBitmapInviteEnabled = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.invite, pixel, pixel);
			mBitmapInvitePressed = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.invite_focus, pixel, pixel);
			btnInviteMember.setBackgroundDrawable(getStateListDrawable(mBitmapInviteEnabled, mBitmapInvitePressed));
		} else {
			mBitmapLeaderboardEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.leader_board, pixel, pixel);
			mBitmapLeaderboardPressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.leader_board_on, pixel, pixel);
			btnLeaderboard.setBackgroundDrawable(getStateListDrawable(mBitmapLeaderboardEnabled, mBitmapLeaderboardPressed));

			mBitmapEnterScoreEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.edit_bt, pixel, pixel);
			mBitmapEnterScorePressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.edit_bt_foucus, pixel, pixel);
			btnEnterScore.setBackgroundDrawable(getStateListDrawable(mBitmapEnterScoreEnabled, mBitmapEnterScorePressed));

			mBitmapInviteEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.invite, pixel, pixel);
			mBitmapInvitePressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.invite_focus, pixel, pixel);
			btnInviteMember.setBackgroundDrawable(getStateListDrawable(mBitmapInviteEnabled, mBitmapInvitePressed));
		}
	}


	/**
	 * Set state Drawable for button
	 * @param enableBitmap
	 * @param pressedBitmap
	 * @return state list drawable
	 */
	public StateListDrawable getStateListDrawable(Bitmap enableBitmap, Bitmap pressedBitmap) {
		// A state list picks the first entry that matches, so the wildcard default must come last
		// or it would hide the focused and pressed images.
		StateListDrawable states = new StateListDrawable();
		// Focused and pressed share the same pressed bitmap, wrapped in two separate
		// BitmapDrawables.
		states.addState(new int[] { android.R.attr.state_focused }, new BitmapDrawable(getResources(), pressedBitmap));
		states.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(getResources(), pressedBitmap));
		states.addState(StateSet.WILD_CARD, new BitmapDrawable(getResources(), enableBitmap));
		return states;
	}

	/**
	 * DatePickerDialog
	 * @return DatePickerDialog
	 */
	private DatePickerDialog createDatePickerDialog() {
		// Initial values come from mPlaydate at creation time, which is before any server date has
		// been parsed.
		int year = mPlaydate.get(Calendar.YEAR);
		int month = mPlaydate.get(Calendar.MONTH);
		int day = mPlaydate.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
								  int dayOfMonth) {
				// The deprecated Date constructor takes years since 1900 and builds local
				// midnight, so the formatted string always ends in "T00:00:00"; the "+0000" suffix
				// is fixed text, not taken from the device time zone.
				String playDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
						.format(new Date(year - 1900, monthOfYear, dayOfMonth));
				new UpdateLiveTask("play_date", playDate + "+0000")
						.execute();
			}
		};

		final DatePickerDialog dialog = new DatePickerDialog(this, listener, year, month, day);
		dialog.setTitle(R.string.title_tee_playdate);
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface arg0) {
				// Re-reads mPlaydate on each show because the dialog instance is reused after the
				// play date changes.
				int year = mPlaydate.get(Calendar.YEAR);
				int month = mPlaydate.get(Calendar.MONTH);
				int day = mPlaydate.get(Calendar.DAY_OF_MONTH);
				dialog.updateDate(year, month, day);
			}
		});

		dialog.setOnKeyListener(new OnDatePickerDialogKeyListener());
		return dialog;
	}

	/**
	 * Function of Invite Member
	 */
	private void onShareClick() {

		// Owner display name for the invite text, with "" as the fallback passed to
		// getProfileName.
		String ownerName = GolfTop.getProfileName(this, GolfDatabase.getInstance(this).getOwner().getId(), "");

		List<Intent> targetShareIntents = new ArrayList<Intent>();

		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND, null);

		shareIntent.setType("text/plain");

		// Lists every activity that accepts plain-text ACTION_SEND; one explicit intent is built
		// per activity, so each target can get its own text.
		List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);

		if (!resInfos.isEmpty()) {
			for (ResolveInfo resInfo : resInfos) {
				String packageName = resInfo.activityInfo.packageName;
				String activity = resInfo.activityInfo.name;
				String url;

				// Skip Twitter's direct message screen
				if ("com.twitter.android.DMActivity".equals(activity))
					continue;

				// format text and set subject
				if (packageName.toLowerCase().contains("twitter") || activity.toLowerCase().contains("twitter")) {
					url = getString(
							GolfApplication.isDebug() ? R.string.live_invite_member_format_twitter_dev
									: R.string.live_invite_member_format_twitter_real,
							tvTitle.getText(), tvCode.getHint(), mLiveInfo.getId());
				} else {
					url = getString(
							GolfApplication.isDebug() ? R.string.live_invite_member_format_dev
									: R.string.live_invite_member_format_real,
							tvCode.getHint(), tvTitle.getText(), tvPlayDate.getText(), ownerName, tvGolfCourse.getText(), mLiveInfo.getId());
				}

				Intent targetIntent = new Intent(android.content.Intent.ACTION_SEND);
				targetIntent.setType("text/plain");
				targetIntent.setClassName(packageName, activity);
				targetIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
				targetIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.live_invite_member_subject));

				targetShareIntents.add(targetIntent);
			}
			// The first target becomes the chooser's main intent and the rest are passed as
			// initial intents, so the chooser offers only these prepared intents; if nothing
			// resolves, nothing is shown and isClicked stays set until onResume.
			Intent chooserIntent = Intent.createChooser(
					targetShareIntents.remove(0),
					getString(R.string.email_dialog_title));
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					targetShareIntents.toArray(new android.os.Parcelable[0]));
			startActivity(chooserIntent);
		}

	}

	@Override
	public void onClick(View v) {

		// The admin-only rows (title, weather, play date, flags, members, secret holes) receive
		// this listener only when updateView sees an admin.
		switch (v.getId()) {
		case R.id.doubleParCutItem:
			if (!isClicked) {
				isClicked = true;
				if (mLiveInfo != null) {
					// Sends the inverted state: an unchecked box sends 1 and a checked box sends
					// 0; the box itself changes in UpdateLiveTask.onPostExecute, and the lock is
					// released immediately rather than when the request ends.
					int intDoubleParCut = 0; // not use double Par Cut
					if (!chkDoubleParCut.isChecked()) {
						intDoubleParCut = 1; // use double Par Cut
					}
					new UpdateLiveTask("double_par_cut",
							String.valueOf(intDoubleParCut)).execute();
				}
				isClicked = false;
			}

			break;
		case R.id.doublePeoriaItem:
			if (!isClicked) {
				isClicked = true;
				if (mLiveInfo != null) {
					int intDoublePeoria = 0; // not use double peoria system
					if (!chkDoublePeoria.isChecked()) {
						intDoublePeoria = 1; //use double peoria system
					}
					new UpdateLiveTask("use_double_peoria",
							String.valueOf(intDoublePeoria)).execute();
				}
				isClicked = false;
			}

			break;
		case R.id.btMenu:
			if (!isClicked) {
				isClicked = true;
				onBackPressed();
			}

			break;
		case R.id.btnInviteMember:
			if (!isClicked) {
				isClicked = true;
				onShareClick();
			}

			break;
		case R.id.btnEnterScore:
			// Score entry refuses to start while any local round is marked as playing, and shows
			// the now-playing dialog instead.
			if (!isClicked) {
				isClicked = true;
				if (null != mLiveInfo)
					if (!mDb.findRoundByPlaying(true)) {

						// kiểm tra xem có entry chưa, nếu round_id nullthì là chưa
						// nếu round_id không null thì đã có round
						if (mLiveInfo.getRoundId() != null && mLiveInfo.getRoundId().length() > 0 && !mLiveInfo.getRoundId().equals("null")) {
							// Check local database, if it exists, enter the score.
							mRoundCursor = mDb
									.getRoundsCusorByServerID(mLiveInfo
											.getRoundId());
							// Two-step lookup: find the local row by server round id, then reload
							// it by local id through getRoundWithId before deciding whether the
							// round is already on the device.
							if (mRoundCursor != null
									&& mRoundCursor.getCount() > 0) {
								long roundId = mRoundCursor.getId();
								mRoundCursor = mDb.getRoundWithId(roundId);
							}
							if (null != mRoundCursor
									&& mRoundCursor.getCount() > 0) {
								// In this path isClicked is cleared only by onResume after score
								// input closes; in the two task paths the tasks clear it when they
								// finish.
								editScore();
							} else {
								// check data installed data from roundId

								new CallCheckDataOnserverTask(this).execute();
							}

						} else {
							// search club
							new GetClubInfoTask(this, mLiveInfo.getClubId())
									.execute();
						}
					} else {
							createDialogNowPlaying().show();
							isClicked = false;
					}
				else {
					isClicked = false;
				}
			}

			break;
		case R.id.btnDeleteLive:
			if (!isClicked) {
				isClicked = true;
				// Admins delete the whole live event; other members only cancel their own entry.
				// mLiveInfo must be loaded for this tap.
				if (mLiveInfo.isAdmin()) {
					showDeleteLiveMessage();
				} else {
					showCancelEntryMesasge();
				}
			}

			break;

		case R.id.ln_edit_camera:

			// Request code 125 matches the case in onRequestPermissionsResult, which shows the
			// photo menu again once permission is granted.
			checkPermissionRequirement(125);
			dialogMenu.DialogMenuChoiceImage();

			break;

		case R.id.secretHolesItem:
			if (!isClicked) {
				isClicked = true;
				Intent secretHolesIntent = new Intent(this, SecretHolesAct.class);
				// SecretHolesAct receives the course list and live id; a RESULT_OK reply triggers
				// a reload through SECRET_HOLE_REQUEST_CODE.
				secretHolesIntent.putExtra("secret_holes", mLiveInfo.getCourseLiveObjLst());
				secretHolesIntent.putExtra("live_id", mLiveInfo.getId());
				startActivityForResult(secretHolesIntent, SECRET_HOLE_REQUEST_CODE);
				isClicked = false;
			}

			break;
		case R.id.playDateItem:
			// Not guarded by isClicked; the dialog's own listeners handle the result.
			mDatePickerDialog.show();
			break;

		case R.id.memberItem:
			// The lock stays set while the member list is open and is cleared by onResume when it
			// closes.
			if (isClicked) {
				break;
			}

			isClicked = true;

			if (mLiveInfo != null) {
				Intent intentListMember = new Intent(this,
						LiveListMembersAct.class);
				intentListMember.putExtra("list_members",
						mLiveInfo.getMembers());
				startActivityForResult(intentListMember, 1);
			} else {
				isClicked = false;
			}
			break;
		case R.id.titleItem:
			titleDialog();
			break;
		case R.id.weatherItem:
			weatherDialog(this);

			break;
		case R.id.btnLeaderboard:
			if (!isClicked) {
				isClicked = true;
				if (mLiveInfo != null) {
					String myLiveId = "";
					if (mLiveInfo.getId() != null) {
						myLiveId = mLiveInfo.getId();
					}

					// Fills the ":live_id" placeholder of the leaderboard URL; a null id leaves it
					// empty instead of failing.
					String liveUrl = Constant.URL_LIVE_LEADERBOARD.replace(
							":live_id", myLiveId);

					openStandardBrowser(liveUrl);

				}
				isClicked = false;
			}
			break;
		case R.id.netScoringItem:
			if (!isClicked) {
				isClicked = true;
				if (mLiveInfo != null) {
					// Same inversion as the other flags: unchecked sends 1, checked sends 0, and
					// the box changes only after the server accepts.
					int intNetScoring = 0;
					if (!cbNetScoring.isChecked()) {
						intNetScoring = 1;
					}
					new UpdateLiveTask("show_net_score_in_ranking", String.valueOf(intNetScoring)).execute();
				}
				isClicked = false;
			}
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		// Only code 125 is handled here: a grant reopens the photo menu, and a denial or an empty
		// result array does nothing further.
		if (requestCode != 125) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} else {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				dialogMenu.DialogMenuChoiceImage();
			}
		}

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void showLiveCode(String code) {
		// A null or empty code leaves the field unchanged; otherwise the hint keeps the raw code
		// for sharing, and the visible text gets a space after the fourth character, so "ABCD1234"
		// shows as "ABCD 1234" and codes of four or fewer characters stay as they are.
		if (!TextUtils.isEmpty(code)) {
			tvCode.setHint(code);

			// Format live code for easy to read
			if (code.length() > 4) {
				code = code.substring(0, 4) + " " + code.substring(4);
			}

			tvCode.setText(code);
		}
	}

	private String checkTimeClearCache(String url_photo) {
		// The stored time defaults to now, so on first use the comparison runs between two equal
		// times; when printDifference returns true the URL gets "?extra=<current millis>" and the
		// stored time moves to now, giving the image loader a new URL while an unchanged URL is
		// reused.
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Date grnTime = DateUtil.getCurrentDate();
		if (null != preferences
				&& DateUtil.printDifference(
						DateUtil.parseStringToDate(preferences.getString(
								"DATA_START_LIVE_SCREEN_DETAIL", DateUtil.parseDateToString(
										grnTime))), grnTime)) {
			url_photo = url_photo + "?extra=" + grnTime.getTime();
			SharedPreferences.Editor edit = preferences.edit();
			edit.putString("DATA_START_LIVE_SCREEN_DETAIL",
					DateUtil.parseDateToString(grnTime));
			edit.commit();
		}

		return url_photo;
	}

	private void updateView(LiveInfo liveInfo) {
		if (null != liveInfo) {
			// Only reached with a non-null result; the else branch at the end handles a missing
			// live.
			tvNoImage.setVisibility(View.GONE);
			showLiveCode(liveInfo.getCode());
			tvTitle.setText(liveInfo.getTitle());
			// Lowercasing matches the keys in weatherHash; a value outside the five keys finds no
			// label and the field shows empty.
			tvWeather.setText(weatherHash.get(liveInfo.getWeather().toLowerCase()));

			String photoURL = liveInfo.getPhotoURL();
			// Check Photo have defaul Image
			if (liveInfo.getPhotoURL().contains("livedefault")) {
				// Create parameter extra = Time for change new Photo
				photoURL = checkTimeClearCache(liveInfo.getPhotoURL());
			}

			// Picasso loads the image asynchronously, so the banner updates after this method
			// returns.
			Picasso.with(this)
					.load(photoURL)
					.into(imgBanner);

			tvGolfCourse.setText(liveInfo.getGolfCourse());

			// changeFormatToFormat also moves mPlaydate to the parsed date, so the date picker
			// opens on the loaded play date; an unparsable date keeps the previous text.
			String date = changeFormatToFormat(liveInfo.getPlayDate());

			if (null != date) {
				tvPlayDate.setText(date);
			}

			if (liveInfo.isDoubleParCut()) {
				chkDoubleParCut.setChecked(true);
			} else {
				chkDoubleParCut.setChecked(false);
			}

			// Admin view: enables the editable rows, attaches listeners, shows member count,
			// scoring options and photo change.
			if (liveInfo.isAdmin()) {
				// show list member;
				btnDeleteLive.setVisibility(View.VISIBLE);
				findViewById(R.id.golfCourseItem).setBackgroundResource(R.drawable.golf_detail_item_center_selector);
				findViewById(R.id.memberItem).setVisibility(View.VISIBLE);
				findViewById(R.id.memberItem).setOnClickListener(this);

				findViewById(R.id.titleItem).setClickable(true);
				findViewById(R.id.weatherItem).setClickable(true);
				findViewById(R.id.playDateItem).setClickable(true);
				findViewById(R.id.doubleParCutItem).setClickable(true);
				findViewById(R.id.doublePeoriaItem).setClickable(true);
				findViewById(R.id.netScoringItem).setClickable(true);

				findViewById(R.id.titleItem).setOnClickListener(this);
				findViewById(R.id.weatherItem).setOnClickListener(this);
				findViewById(R.id.playDateItem).setOnClickListener(this);
				findViewById(R.id.doubleParCutItem).setOnClickListener(this);
				findViewById(R.id.doublePeoriaItem).setOnClickListener(this);
				findViewById(R.id.secretHolesItem).setOnClickListener(this);
				findViewById(R.id.netScoringItem).setOnClickListener(this);

				List<?> listMembers = liveInfo.getMembers();
				// A null or empty member list shows 0.
				if (null != listMembers && listMembers.size() > 0) {
					((TextView) findViewById(R.id.tvCountMembers))
							.setText(listMembers.size() + "");
				} else {
					((TextView) findViewById(R.id.tvCountMembers))
							.setText("0");
				}

				//Show Double Peoria System
				findViewById(R.id.doublePeoriaSystemItem).setVisibility(View.VISIBLE);
				//Show Double Par Cut
				findViewById(R.id.doubleParCutItem).setVisibility(View.VISIBLE);

				if (liveInfo.isUseDoublePeoria()) {
					chkDoublePeoria.setChecked(true);
				} else {
					chkDoublePeoria.setChecked(false);
				}

				// The secret holes row is shown only while double peoria is on, which is why
				// changing that flag triggers a full reload instead of a checkbox update.
				if (liveInfo.isUseDoublePeoria()) {
					findViewById(R.id.secretHolesItem).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.secretHolesItem).setVisibility(View.GONE);
				}

				cbNetScoring.setChecked(liveInfo.isShowNetScoreInRanking());

				//for change image
				btnChangeImage.setVisibility(View.VISIBLE);

			} else {
				// Non-admins see the same button, relabeled, and onClick routes it to cancelling
				// the entry instead of deleting the live.
				btnDeleteLive.setVisibility(View.VISIBLE);
				btnDeleteLive.setText(R.string.btn_cancel_entry);

				findViewById(R.id.memberItem).setVisibility(View.GONE);

				findViewById(R.id.titleItem).setClickable(false);
				findViewById(R.id.weatherItem).setClickable(false);
				findViewById(R.id.playDateItem).setClickable(false);
				findViewById(R.id.doubleParCutItem).setClickable(false);
				findViewById(R.id.doublePeoriaItem).setClickable(false);
				findViewById(R.id.netScoringItem).setClickable(false);

				//Hide Double Peoria System
				findViewById(R.id.doublePeoriaSystemItem).setVisibility(View.GONE);
				//Hide Double Par Cut
				findViewById(R.id.doubleParCutItem).setVisibility(View.GONE);

				findViewById(R.id.clickTitle).setVisibility(View.GONE);
				findViewById(R.id.clickPlayDate).setVisibility(View.GONE);
				findViewById(R.id.clickWeather).setVisibility(View.GONE);

				findViewById(R.id.golfCourseItem).setBackgroundResource(R.drawable.golf_detail_item_bottom_selector);

				//for change image
				btnChangeImage.setVisibility(View.GONE);
			}
			btnInviteMember.setClickable(true);
			btnInviteMember.setEnabled(true);

		} else {
			// button invite
			btnInviteMember.setClickable(false);
			btnInviteMember.setEnabled(false);

			findViewById(R.id.memberItem).setVisibility(View.GONE);

			findViewById(R.id.titleItem).setClickable(false);
			findViewById(R.id.weatherItem).setClickable(false);
			findViewById(R.id.playDateItem).setClickable(false);
			findViewById(R.id.doubleParCutItem).setClickable(false);
			findViewById(R.id.doublePeoriaItem).setClickable(false);
			findViewById(R.id.netScoringItem).setClickable(false);

			//Hide Double Peoria System
			findViewById(R.id.doublePeoriaSystemItem).setVisibility(View.GONE);
			//Hide Double Par Cut
			findViewById(R.id.doubleParCutItem).setVisibility(View.GONE);

			findViewById(R.id.clickTitle).setVisibility(View.GONE);
			findViewById(R.id.clickPlayDate).setVisibility(View.GONE);
			findViewById(R.id.clickWeather).setVisibility(View.GONE);
			findViewById(R.id.golfCourseItem).setBackgroundResource(R.drawable.golf_detail_item_bottom_selector);
			btnChangeImage.setGravity(View.GONE);
		}
	}

	private String changeFormatToFormat(String strDate) {
		Date date = null;
		String returnDate = null;
		// Parses with DateUtil.pareStringToDate; a parse failure is printed and the method returns
		// null, leaving mPlaydate untouched.
		YgoLog.d("DATE RETURN", strDate);
		try {
			date = DateUtil.pareStringToDate(strDate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != date) {
			// Reformats with the date_format1 string resource, and syncs mPlaydate to the parsed
			// instant for the date picker.
			returnDate = DateUtil.pareDateToString(date, getString(R.string.date_format1));
			YgoLog.d("DATE RETURN new format", returnDate);
			mPlaydate.setTimeInMillis(date.getTime());
		}

		return returnDate;
	}

	private void alertMessage(String title, String message) {
		try {
			if (!isFinishing()) {
				new AlertDialog.Builder(this).setTitle(title).setMessage(message)
			    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int whichButton) {
			            dialog.dismiss();
			        }
			    }).show();
			}
		}catch(Exception e){

		}
	}

	private void showDeleteLiveMessage() {
		// The positive button is labeled "Cancel" and only closes the dialog and clears isClicked;
		// the negative button, labeled "OK", carries out the action.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
        		dialog.cancel();
				isClicked = false;
			}
		};

		DialogInterface.OnClickListener dialogClickListener2 = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// With more than one member, or after the server refused a delete, the admin is
				// sent to the member list (request code 1) instead of deleting; otherwise
				// DeleteLiveTask runs. The refusal flag is cleared once this choice is made.
				if ((mLiveInfo.getMembers() != null && mLiveInfo.getMembers().size() > 1) || isRequestDeleteMember) {
					Intent intentListMember = new Intent(LiveDetailAct.this,
							LiveListMembersAct.class);
					intentListMember.putExtra("list_members",
							mLiveInfo.getMembers());
					startActivityForResult(intentListMember, 1);
				} else {
					// Delete route
					String liveID = mLiveInfo.getId();
					new DeleteLiveTask(liveID).execute();
				}
				isRequestDeleteMember = false;
			}
		};

		builder.setCancelable(false)
				.setPositiveButton("Cancel", dialogClickListener)
				.setNegativeButton("OK", dialogClickListener2);

		// Same condition as the OK handler, so the message matches what OK will do.
		if ((mLiveInfo.getMembers() != null && mLiveInfo.getMembers().size() > 1) || isRequestDeleteMember) {
			builder.setMessage(getString(R.string.delete_live_has_member_confirm));
		} else {
			builder.setMessage(getString(R.string.delete_confirmation_title));
		}

		AlertDialog alert = builder.create();
		alert.show();
	}

	private void showCancelEntryMesasge() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				isClicked = false;
			}
		};

		// OK starts CancelEntryTask; as in the delete dialog, the button labels are swapped
		// relative to their roles.
		DialogInterface.OnClickListener dialogClickListener2 = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				new CancelEntryTask(LiveDetailAct.this).execute();
			}
		};

		builder.setCancelable(false)
				.setTitle(getString(R.string.delete_confirmation_title))
				.setPositiveButton("Cancel", dialogClickListener)
				.setNegativeButton("OK", dialogClickListener2);

		AlertDialog alert = builder.create();
		alert.show();
	}

	private void AlertMessage(String title, String message) {
		try {
			// Skips the dialog when the activity is finishing, and swallows any exception from
			// showing it, such as one raised when the window is no longer valid.
			if (!isFinishing()) {
				new AlertDialog.Builder(this).setTitle(title).setMessage(message)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}).show();
			}
		} catch (Exception ignored) {

		}
	}

	private void weatherDialog(Context context) {
		final Dialog mDialogList = new Dialog(LiveDetailAct.this);
		// Labels and keys are parallel arrays: a tapped row's position selects the key, so tapping
		// the third row sends "rainy"; both arrays must keep the same order.
		String[] weatherJp = new String[] {
				LiveDetailAct.this.getString(R.string.sunny),
				LiveDetailAct.this.getString(R.string.cloudy),
				LiveDetailAct.this.getString(R.string.rainy),
				LiveDetailAct.this.getString(R.string.snowing),
				LiveDetailAct.this.getString(R.string.foggy) 
				};
		final String [] weatherArrKey = {"sunny", "cloudy", "rainy", "snowing", "foggy"};
		ListView updatePlayerLst;
		updatePlayerLst = new ListView(context);
		updatePlayerLst
				.setBackgroundResource(R.drawable.login_background_repeat);
		// A cache color hint of 0 makes the list draw on its background image instead of a solid
		// color while scrolling.
		updatePlayerLst.setCacheColorHint(0);
		WeatherAdapter list_adapter = new WeatherAdapter(context, weatherJp);
		updatePlayerLst.setAdapter(list_adapter);

		mDialogList.setContentView(updatePlayerLst);
		mDialogList
				.setTitle(LiveDetailAct.this.getString(R.string.title_tee_weather));

		updatePlayerLst
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						mDialogList.dismiss();
						// Sends the server key, not the displayed label; UpdateLiveTask maps it
						// back to a label through weatherHash.
						String value = weatherArrKey[arg2].trim();
						new UpdateLiveTask("weather", value).execute();
					}
				});
		mDialogList.show();
	}

	private void titleDialog() {
		final EditText input = new EditText(this);
		input.setText(tvTitle.getText());
		final AlertDialog alert = new AlertDialog.Builder(this)
				.setTitle(getString(R.string.title_txt))
				.setView(input)
				.setPositiveButton(getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							// Left empty because onShow replaces the positive button's click
							// handler below; the default handler would close the dialog even on
							// blank input.
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						}).create();

		alert.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {

				Button button = alert.getButton(AlertDialog.BUTTON_POSITIVE);
				// Replacing the button's listener keeps the dialog open when the trimmed title is
				// empty; only a non-empty title is sent and closes it.
				button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						String text = input.getText().toString().trim();
						if (!text.equals("")) {

							new UpdateLiveTask("title", text).execute();
							alert.dismiss();
						}
					}
				});
			}
		});
		// Opens the keyboard with the dialog so the title can be typed at once.
		alert.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		alert.show();
	}

	//----------------------- Asynctask -----------------------//

	/**
	 * This asyntask to update live
	 */
	protected class UpdateLiveTask extends
			AsyncTask<String, Object, ErrorServer> {
		private ProgressDialog mDialog;
		/**
		 * key/value become one request parameter next to auth_token and id; key also selects which
		 * view onPostExecute updates.
		 */
		private String key;
		private String value;
		/**
		 * Optional second pair, sent only when key1 is non-null; onPostExecute ignores it.
		 */
		private String key1;
		private String value1;

		public UpdateLiveTask(String key, String value) {
			this.key = key;
			this.value = value;
		}

		public UpdateLiveTask(String key, String value, String key1, String value1) {
			this.key = key;
			this.value = value;
			this.key1 = key1;
			this.value1 = value1;
		}

		@Override
		protected ErrorServer doInBackground(String... params) {
			ErrorServer result = ErrorServer.NONE;
			try {
				String auth_token = Distance.getAuthTokenLogin(LiveDetailAct.this);
				// Without a network or with an empty token no request is made and the result is
				// reported as ERROR_CONNECT_TIMEOUT, which shows the no-network toast; an
				// exception here, including a null token, becomes ERROR_GENERAL.
				if (isNetworkAvailable() && !auth_token.equals("")) {
					HashMap<String, String> mParams = new HashMap<String, String>();
					mParams.put("auth_token", auth_token);
					// mLiveInfo is read on the background thread, so it must be loaded before any
					// update starts.
					mParams.put("id", mLiveInfo.getId());

					mParams.put(key, value);
					if (key1 != null)
						mParams.put(key1, value1);

					UpdateLiveAPI api = new UpdateLiveAPI();
					api.execUpdateLive(mParams);
					result = api.getmResult();
				} else {
					result = ErrorServer.ERROR_CONNECT_TIMEOUT;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = ErrorServer.ERROR_GENERAL;
			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = new ProgressDialog(LiveDetailAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getResources().getString(R.string.msg_now_loading));

			if (!mDialog.isShowing())
				mDialog.show();
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(ErrorServer result) {
			super.onPostExecute(result);
			try {
				// Dismissing can throw if the activity window is gone; that is ignored so the
				// result is still applied.
				if (mDialog.isShowing())
					mDialog.dismiss();
			}catch(Exception e){

			}

			if (result == ErrorServer.NONE) {
				// On success play_date is reformatted for display, which also moves mPlaydate, and
				// the raw server-format string is stored back in mLiveInfo.
				if (key.equals("play_date")) {
					String date_Str = changeFormatToFormat(value);
					tvPlayDate.setText(date_Str);
					mLiveInfo.setPlayDate(value);
				} else if (key.equals("title")) {
					tvTitle.setText(value);
				} else if (key.equals("weather")) {
					tvWeather.setText(weatherHash.get(value));
				} else if (key.equals("use_double_peoria")) {
					//reload liveinfo detail
					String liveId = mLiveInfo.getId();
					new GetLiveInfoTask(LiveDetailAct.this, liveId).execute();
				} else if (key.equals("double_par_cut")) {
					// The checkbox follows the value that was sent: "1" checks it, anything else
					// clears it.
					chkDoubleParCut.setChecked(value.equals("1"));
				} else if (key.equals("show_net_score_in_ranking")) {
					cbNetScoring.setChecked(value.equals("1"));
				}

			} else if (result == ErrorServer.ERROR_CONNECT_TIMEOUT
					|| result == ErrorServer.ERROR_SOCKET_TIMEOUT
					|| result == ErrorServer.ERROR_GENERAL) {
				Utils.ToastNoNetwork(LiveDetailAct.this);
			} else if (result == ErrorServer.ERROR_E0141) {
				AlertMessage(getString(R.string.warning), getString(R.string.live_update_param_invalid));
			} else if (result == ErrorServer.ERROR_E0143) {
				AlertMessage(getString(R.string.warning), getString(R.string.live_update_no_permission));
			}
		}
	}

	/**
	 * Fetches one live by server id: the API object is built on the UI thread in onPreExecute with
	 * the auth token and id, called in doInBackground, and any exception there becomes an empty
	 * LiveInfo with ERROR_GENERAL, recorded to Crashlytics.
	 */
	private class GetLiveInfoTask extends AsyncTask<Integer, Integer, LiveInfo> {

		private GetLiveInfoApi api;
		private ContextUtil contextUtil;
		private ProgressDialog dialog;
		private Context context;
		private String liveId;

		public GetLiveInfoTask(Context context, String liveId) {
			this.context = context;
			this.liveId = liveId;
		}

		@Override
		protected LiveInfo doInBackground(Integer... params) {
			LiveInfo result = new LiveInfo();
			try {
				result = api.get();
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				result.setErrorStatus(ErrorServer.ERROR_GENERAL);
			}
			return result;
		}

		protected void onPreExecute() {
			contextUtil = new ContextUtil(context);
			dialog = new ProgressDialog(context);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(context.getString(R.string.msg_now_loading));
			dialog.show();

			Map<String, String> params = new HashMap<String, String>();
			params.put("auth_token", contextUtil.getAuthToken());
			params.put("id", liveId);

			api = new GetLiveInfoApi(params);
		}

		protected void onPostExecute(LiveInfo result) {
			dialog.dismiss();
			// mLiveInfo takes the result before the status check, so after a failed fetch it holds
			// the error-carrying object rather than the previous data.
			mLiveInfo = result;
			// A null error status means success.
			if (result.getErrorStatus() == null) {
				updateView(result);
				// After a delete was refused, the reloaded member list is used to show the delete
				// dialog again, now leading to the member list.
				if (isRequestDeleteMember) {
					showDeleteLiveMessage();
				}
			} else if (result.getErrorStatus() == ErrorServer.ERROR_SOCKET_TIMEOUT
					|| result.getErrorStatus() == ErrorServer.ERROR_CONNECT_TIMEOUT) {
				// On any failure the pending delete request is dropped.
				isRequestDeleteMember = false;
				Utils.ToastNoNetwork(LiveDetailAct.this);
			} else {
				isRequestDeleteMember = false;
				contextUtil.handleErrorStatus(result.getErrorStatus());
			}
		}
	}

	private class WeatherAdapter extends ArrayAdapter<String> {
		private final LayoutInflater mInflater;

		public WeatherAdapter(Context context, String[] data) {
			// Resource id 0 is passed because getView inflates its own row layout.
			super(context, 0, data);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			WeatherViewHolder holder;
			// Rows are recycled through a view holder stored in the tag, so findViewById runs only
			// when a row is first inflated.
			if (convertView == null) {
				holder = new WeatherViewHolder();
				convertView = mInflater.inflate(R.layout.select_weather,
						parent, false);
				holder.tvWeatherNameView = (TextView) convertView
						.findViewById(R.id.tvWeatherName);
				convertView.setTag(holder);
			} else {
				holder = (WeatherViewHolder) convertView.getTag();
			}
			final String item = getItem(position);
			holder.tvWeatherNameView.setText(item);
			return convertView;
		}

	}

	/**
	 * Edit score for live
	 */
	private void editScore() {
		// Same two-step lookup as in onClick; it runs again here because CallCheckDataOnserverTask
		// may have just inserted the round.
		mRoundCursor = mDb.getRoundsCusorByServerID(mLiveInfo
				.getRoundId());
		if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
			long roundId = mRoundCursor.getId();
			mRoundCursor = mDb.getRoundWithId(roundId);
		}

		// add table temp
		try {
			// Temp tables are rebuilt from scratch before copying, and any error here is ignored.
			mDb.dropTempTables();
			mDb.createTempTables();
		} catch (Exception e) {

		}
		ScoreCursor scoreCursor = mDb.getScores(mRoundCursor.getId());

		// Each loop reads the current row before moving, so it assumes the cursor wrappers start
		// on their first row; a count of zero skips the loop.
		boolean isNextRow = scoreCursor.getCount() > 0;

		while (isNextRow) {
			// Each score row is copied, followed by its shot details and navi rows, so the temp
			// tables hold the full round.
			mDb.insertRowTempScore(scoreCursor.getId(),
					scoreCursor.getRoundId(), scoreCursor.getHoleId(),
					scoreCursor.getPlayerId(), scoreCursor.getHoleScore(),
					scoreCursor.getGameScore(), scoreCursor.getFairway(),
					scoreCursor.getFairwayClub(), (scoreCursor.getGB() == 1),
					scoreCursor.getWH(), scoreCursor.getOB(),
					scoreCursor.getMemo(), scoreCursor.isPuttDisabled());

			// Insert ScoreDetail
			ScoreDetailCursor detailCursor = mDb
					.getScoreDetailsByScoreId(scoreCursor.getId());
			boolean isNextRowDetail = detailCursor.getCount() > 0;
			while (isNextRowDetail) {
				mDb.insertRowTempScoreDetail(detailCursor.getId(),
						detailCursor.getScoreId(),
						detailCursor.getShotNumber(),
						detailCursor.getLatitude(),
						detailCursor.getLongitude(), detailCursor.getClub(),
						detailCursor.getShotResult());
				isNextRowDetail = detailCursor.moveToNext();
			}
			detailCursor.close();

			// Insert ScoreNavi
			ScoreDetailNaviCursor naviCursor = mDb
					.getScoreDetailNaviDataWithId(scoreCursor.getId());
			boolean isNextRowDetailNavi = naviCursor.getCount() > 0;
			while (isNextRowDetailNavi) {
				mDb.insertRowTempScoreDetailNavi(naviCursor);
				isNextRowDetailNavi = naviCursor.moveToNext();
			}
			naviCursor.close();

			isNextRow = scoreCursor.moveToNext();
		}
		scoreCursor.close();

		// get info to call button enterscore
		int startHole = 1;
		// "hole_one" starts at hole 1, and any other value starts at hole 10; InsertDataFromServer
		// writes "hole_one" or "hole_ten".
		if (mRoundCursor.getHall().equals("hole_one")) {
			startHole = 1;
		} else {
			startHole = 10;
		}
		// The resume hole is the start hole, so score input opens at the first hole played.
		int finishHole = startHole;

		// The round is flagged as playing locally and in the cache before score input opens.
		mDb.updateRoundPlaying(mRoundCursor.getId(), true);

		mDb.updateCachePlayIng(mLiveInfo.getRoundId(), true);
		// Preferences carry the resume hole, hole count, start hole and server round id to the
		// score input screen; LIVE_PLAYING is stored as false.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this)
				.edit();
		editor.putInt(getString(R.string.pref_score_detail_pause), finishHole);
		editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras),
				false);
		editor.putBoolean(getString(R.string.pref_score_detail_history), true);
		editor.putLong(getString(R.string.pref_hole_num),
				mRoundCursor.getHallCount());
		editor.putInt(getString(R.string.pref_hole_start), startHole);
		editor.putString(getString(R.string.pref_id_server_playing),
				mLiveInfo.getRoundId());
		editor.putBoolean("LIVE_PLAYING", false);

		editor.commit();

		try {
			// Looks up the start hole on the main tee (flag 0) to get the hole id passed to score
			// input.
			HoleCursor cur = mDb.getTeeHoles(mRoundCursor.getTeeId(),
					finishHole, 0);
			long holeId = cur.getId();
			long[] playerIds = mDb.getPlayerIdsByRoundId(mRoundCursor.getId());

			Intent intent = IntentHelper.getInputScoreIntent(this);
			intent.putExtra("request_golf_from_live", "request_golf_from_live");

			// The first player's handicap is passed along, with 99 when no round-player row is
			// found.
			RoundPlayerCursor playerCursor = mDb
					.getRoundPlayerByRoundIdAndPlayerId(mRoundCursor.getId(),
							playerIds[0]);
			if (null != playerCursor && playerCursor.getCount() > 0)
				intent.putExtra("cur_player_hadicap",
						playerCursor.getPlayerHdcp());
			else
				intent.putExtra("cur_player_hadicap", 99);

			intent.putExtra("playing_course_id", mRoundCursor.getCourseId());
			intent.putExtra("playing_course_id_extras9",
					mRoundCursor.getCourseExtras9Id());
			intent.putExtra("playing_tee_id", mRoundCursor.getTeeId());
			intent.putExtra("playing_tee_id_extras9",
					mRoundCursor.getTeeExtras9Id());
			intent.putExtra("playing_round_id", mRoundCursor.getId());
			intent.putExtra("playing_hole_id", holeId);
			intent.putExtra("player_ids", playerIds);
			intent.putExtra("yourgolf", mDb.getExtType(mRoundCursor.getId()));
			intent.putExtra("round_id", mLiveInfo.getRoundId());
			intent.putExtra("live_entry_id", mLiveInfo.getEntryId());
			cur.close();

			// Any exception while building the intent is swallowed, so the user stays on this
			// screen without a message.
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	private class WeatherViewHolder {
		TextView tvWeatherNameView;
	}

	/**
	 * This asyntask to request server send Round, Player, Score
	 */
	protected class CallCheckDataOnserverTask extends
			AsyncTask<String, Object, Integer> {
		private RoundDetailAPI roundAPI;
		private Context ctx;
		private ProgressDialog mpPrDialog;
		Intent intent;

		public CallCheckDataOnserverTask(Context ctx) {
			this.ctx = ctx;
			// The progress dialog is created in the constructor, so the task must be constructed
			// on the UI thread.
			mpPrDialog = new ProgressDialog(ctx);
		}

		@Override
		protected Integer doInBackground(String... params) {
			roundAPI = new RoundDetailAPI();
			HashMap<String, Object> apiResult = new HashMap<String, Object>();
			HashMap<String, String> mParams = new HashMap<String, String>();
			mParams.put("auth_token", Distance.getAuthTokenLogin(LiveDetailAct.this));
			// Sends the app version as "android" followed by the version name, for example
			// "android5.2".
			mParams.put("app", "androidVERSION_NAME".replace("VERSION_NAME",
					GolfApplication.getVersionName()));
			// Reassigns the shared cursor from the background thread before the round is
			// downloaded.
			mRoundCursor = mDb.getRoundsCusorByServerID(mLiveInfo
					.getRoundId());
			if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
				long roundId = mRoundCursor.getId();
				mRoundCursor = mDb.getRoundWithId(roundId);
			}
			apiResult = roundAPI.getSearchResult(mParams, mLiveInfo.getRoundId());

			// A non-null reply is written to the local database here on the background thread, and
			// 1 tells onPostExecute to open score entry.
			if (apiResult != null) {
				InsertDataFromServer(apiResult);
				return 1;
			}
			return 0;
		}

		@Override
		protected void onPreExecute() {
			if (!mpPrDialog.isShowing()) {
				mpPrDialog.setIndeterminate(true);
				mpPrDialog.setCancelable(false);
				mpPrDialog.setMessage(getString(R.string.msg_now_loading));
				mpPrDialog.show();
			}
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (mpPrDialog.isShowing())
				mpPrDialog.dismiss();
			isClicked = false;
			// 1 opens score entry from the newly inserted round; ERROR_E0111 falls back to the
			// club search flow; any other outcome only releases the tap lock.
			if (result == 1) {
				editScore();

			} else if (roundAPI.getmResult() == ErrorServer.ERROR_E0111) {
				// search club
				new GetClubInfoTask(LiveDetailAct.this, mLiveInfo.getClubId())
						.execute();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * This asyntask to request server Get Club
	 */
	private class GetClubInfoTask extends AsyncTask<Integer, Integer, ClubObj> {
		private GetClubInfoAPI api;
		private ContextUtil contextUtil;
		private ProgressDialog dialog;
		private Context context;
		private String clubId;

		public GetClubInfoTask(Context context, String clubId) {
			this.context = context;
			this.clubId = clubId;
		}

		@Override
		protected ClubObj doInBackground(Integer... params) {
			ClubObj result = new ClubObj();
			try {
				result = api.getSearchResult(clubId);
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
			}
			return result;
		}

		protected void onPreExecute() {
			contextUtil = new ContextUtil(context);
			dialog = new ProgressDialog(context);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(context.getString(R.string.msg_now_loading));
			dialog.show();

			api = new GetClubInfoAPI();
		}

		protected void onPostExecute(ClubObj result) {
			dialog.dismiss();
			isClicked = false;

			// A null or NONE result counts as success; timeouts show the no-network toast and
			// other codes go to ContextUtil's error handling.
			if (api.getmResult() != null
					&& api.getmResult() != ErrorServer.NONE) {
				if (api.getmResult() == ErrorServer.ERROR_SOCKET_TIMEOUT
						|| api.getmResult() == ErrorServer.ERROR_CONNECT_TIMEOUT) {
					Utils.ToastNoNetwork(LiveDetailAct.this);
				} else {
					contextUtil.handleErrorStatus(api.getmResult());
				}
			} else {
				Intent intent = new Intent(LiveDetailAct.this,
						SearchRoundNew.class);
				intent.putExtra("request_golf_from_live",
						"request_golf_from_live");
				intent.putExtra(getString(R.string.intent_club), result);
				intent.putExtra("live_info", mLiveInfo);
				intent.putExtra("check_for_start_live", true);
				startActivityForResult(intent, REQUEST_TO_GOLF_TEA);
			}
		}
	}

	/**
	 * Deletes the live on the server; the constructor's parameter holds the live id despite its
	 * name.
	 */
	protected class DeleteLiveTask extends
			AsyncTask<String, Object, ErrorServer> {
		private ProgressDialog mDialog;
		/**
		 * Success needs both a NONE result and a true return from deleteLive.
		 */
		private boolean blnResult;
		String liveID;

		public DeleteLiveTask(String clubID) {
			liveID = clubID;
			blnResult = false;
		}

		@Override
		protected ErrorServer doInBackground(String... params) {
			ErrorServer result = ErrorServer.NONE;
			try {
				String auth_token = Distance.getAuthTokenLogin(LiveDetailAct.this);

				HashMap<String, String> hmData = new HashMap<String, String>();

				hmData.put("auth_token", auth_token);
				hmData.put("id", liveID);

				DeleteLiveInfoAPI api = new DeleteLiveInfoAPI();
				blnResult = api.deleteLive(hmData);
				result = api.getmResult();
			} catch (Exception e) {
				e.printStackTrace();
				result = ErrorServer.ERROR_GENERAL;
			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = new ProgressDialog(LiveDetailAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));

			// The progress dialog is not shown when the activity is finishing.
			if (!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(ErrorServer result) {
			super.onPostExecute(result);
			mDialog.dismiss();

			// On success, any local round linked to this live has the link removed before the
			// screen closes.
			if (result == ErrorServer.NONE && blnResult) {
				mRoundCursor = mDb.getRoundsCusorByServerID(mLiveInfo
						.getRoundId());
				if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
					mDb.deleteLiveInRound(mLiveInfo.getRoundId());
				}
				finish();
			} else if (result == ErrorServer.ERROR_CONNECT_TIMEOUT
					|| result == ErrorServer.ERROR_SOCKET_TIMEOUT
					|| result == ErrorServer.ERROR_GENERAL) {
				Utils.ToastNoNetwork(LiveDetailAct.this);
			} else if (result == ErrorServer.ERROR_E0145) {
				isRequestDeleteMember = true;
				initDataForControl();
			}
		}
	}

	private Dialog createDialogNowPlaying() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.now_playing_process_title)
				.setMessage(R.string.now_playing_process_text)
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							// The OK button only closes the dialog.
							public void onClick(DialogInterface dialog,int whichButton) {
							}
						});
		return builder.create();
	}

	/**
	 * Runs on CallCheckDataOnserverTask's background thread and inserts the downloaded round in
	 * dependency order: club, course, tee, holes, extra nine parts, round, players. Each insert
	 * returns a local id used as the parent key for the next; missing parts leave 0 for the main
	 * ids and -1 for the extra ids.
	 */
	private void InsertDataFromServer(HashMap<String, Object> apiResult) {
		if (apiResult != null) {
			long CLUB_ID = 0;
			long COURSE_ID = 0;
			long TEE_ID = 0;
			long COURSE_ID_EXTRA = -1;
			long TEE_ID_EXTRA = -1;
			// Sums hole counts from the main and extra tees; for example, 18 main holes plus 9
			// extra holes store 27 on the round.
			int numHall = 0;

			ClubObj club = (ClubObj) apiResult.get("club");

			if (null != club) {
				CLUB_ID = mDb.insertClub(club);
			}

			Course course = (Course) apiResult.get("course");

			RoundObj round = (RoundObj) apiResult.get("round");

			if (null != round) {
				// Inserting a course reads the club name, so a reply with a course must also
				// contain a club.
				if (null != course)
					COURSE_ID = mDb.insertCourse(course, CLUB_ID,
							club.getClubName(), round.getPlayDate());
				Tee tee = (Tee) apiResult.get("tee");
				if (null != tee) {
					TEE_ID = mDb.insertTee(tee, COURSE_ID);
				}
				ArrayList holes = (ArrayList) apiResult.get("holes");

				if (null != holes)
					numHall += mDb.insertHole(holes, TEE_ID, 0);

				CourseExtras9 courseExtra = (CourseExtras9) apiResult.get("course_extra");

				if (null != round) {
					if (null != courseExtra)
						COURSE_ID_EXTRA = mDb.insertCourseExtras9(courseExtra,
								COURSE_ID, round.getPlayDate(), GolfUtils.isHoleOut(apiResult));

					Tee teeExtra = (Tee) apiResult.get("tee_extra");

					if (null != teeExtra)
						TEE_ID_EXTRA = mDb.insertTeeExtras9(teeExtra, COURSE_ID_EXTRA);

					ArrayList holesExtra = (ArrayList) apiResult.get("holes_extra");
					if (null != holesExtra)
						numHall += mDb.insertHole(holesExtra, TEE_ID_EXTRA, 1);
				}

				// Insert to Round Table
				long ROUND_ID = mDb.insertAPIRound(COURSE_ID, TEE_ID,
						COURSE_ID_EXTRA, TEE_ID_EXTRA,
						(round.getStartHole() == 1 ? "hole_one" : "hole_ten"),
						round.getWeather(), numHall, mLiveInfo.getRoundId().trim(),
						round.getPlayDate(), round.getUpdateAt(),
						round.getLiveEntryId(), round.getLiveId(),
						round.isHalfScore());

				ArrayList players = (ArrayList) apiResult.get("players");

				// Insert to Player table,
				mDb.insertAPIPlayer(players, ROUND_ID, TEE_ID, TEE_ID_EXTRA);
			}
		}
	}

	private class CancelEntryTask extends AsyncTask<Void, Void, ErrorServer> {
		private ProgressDialog mDialog;
		private DeleteLiveMemberAPI api;
		private ContextUtil contextUtil;
		private Context context;

		public CancelEntryTask(Context context) {
			// Stores the application context, which the toast and ContextUtil use after the
			// activity may have finished.
			this.context = context.getApplicationContext();
		}

		@Override
		protected ErrorServer doInBackground(Void... params) {
			try {
				contextUtil = new ContextUtil(context);
				HashMap<String, String> mParams = new HashMap<String, String>();
				mParams.put("auth_token", contextUtil.getAuthToken());
				// The server removes the member entry by entry id, not by live id.
				mParams.put("id", mLiveInfo.getEntryId());

				api.execDeleteMember(mParams);
				return api.getmResult();
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				return ErrorServer.ERROR_GENERAL;
			}
		}

		@Override
		protected void onPreExecute() {
			mDialog = new ProgressDialog(LiveDetailAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getResources().getString(R.string.msg_now_loading));

			if (!mDialog.isShowing())
				mDialog.show();

			// The API object is created on the UI thread before doInBackground uses it.
			api = new DeleteLiveMemberAPI();
		}

		@Override
		protected void onPostExecute(ErrorServer result) {
			try {
				if (mDialog.isShowing())
					mDialog.dismiss();
			}catch(Exception e){

			}

			isClicked = false;

			// On success any local round linked to this live has the link removed, and the screen
			// closes; timeouts toast, ERROR_E0144 shows a warning, and other codes are not
			// reported.
			if (result != null && result == ErrorServer.NONE) {
				mRoundCursor = mDb.getRoundsCusorByServerID(mLiveInfo.getRoundId());
				if (mRoundCursor != null && mRoundCursor.getCount() > 0)
					mDb.deleteLiveInRound(mLiveInfo.getRoundId());

				finish();
			} else {
				if (result == ErrorServer.ERROR_CONNECT_TIMEOUT
						|| result == ErrorServer.ERROR_SOCKET_TIMEOUT) {
					Utils.ToastNoNetwork(context);
				} else if (result == ErrorServer.ERROR_E0144) {
					AlertMessage(getString(R.string.warning), getString(R.string.live_delete_member_msg));
				}
			}
		}
	}
}
