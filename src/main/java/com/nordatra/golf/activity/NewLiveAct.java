/*
 * Builds the screen for creating a live round. The user enters a title, picks a play date, weather
 * and a course, sets scoring checkboxes and can add a banner photo before submitting. Choosing a
 * course comes back through onActivityResult, which runs RandomSecretTask to fetch the course
 * holes, mark secret holes and store them as JSON in mRandomSecretJson. Pressing create checks the
 * fields and runs CreateNewLiveTaskNew, which reads the same activity fields on a background
 * thread and opens LiveDetailAct on success. Photo results are passed through CropImageActivity,
 * and the cropped bitmap is read back from CommonResources.photoFinishBitmap.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.CourseLiveObj;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.object.CommonResources;
import com.nordatra.golf.DialogShowMenuPhotoCustom;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.OnDatePickerDialogKeyListener;
import com.nordatra.golf.web.CreateNewLiveAPI;
import com.nordatra.golf.web.GetLiveCourseAPI;
import com.nordatra.golf.web.LiveCreateNewAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every tappable row and button shares this class as its click listener, and onClick tells them
 * apart by view id.
 */
public class NewLiveAct extends GolfActivity implements View.OnClickListener {
	/**
	 * Request code used when starting SearchCourse. onActivityResult does not compare against it:
	 * any result that is not a photo request code is handled as a course pick.
	 */
	public static final int REQUEST_CODE = 100;
	static final String TAG = "NewLiveAct" + "-golf";
	private Button btnBack;
	private TextView tvGolfCourse;
	private TextView tvPlayDate;
	private TextView tvWeather;
	private RelativeLayout weatherLayout;
	private RelativeLayout playDateLayout;
	private RelativeLayout golfCourseLayout;
	private RelativeLayout doubleParCutLayout;
	private RelativeLayout doublePeoriaLayout;
	private RelativeLayout netScoreRankingLayout;
	private EditText edtTitle;
	private CheckBox chkDoubleParCut;
	private CheckBox cbNetScoring;
	private Button btnCreateLive;
	/**
	 * Stops repeated taps on back and create. It is set on tap and cleared in onResume, on the OK
	 * button of alertMessage, and on the no-network paths.
	 */
	private boolean isClicked = false;
	/**
	 * Starts at the current moment. The date picker changes only year, month and day, so the time
	 * of day is kept and sent in play_date.
	 */
	private Calendar mPlaydate;
	/**
	 * Holds the untranslated weather key such as "sunny", which is the value sent to the server.
	 * tvWeather shows the localized label.
	 */
	private String mWeather = "";
	private ClubObj clubObj;
	private DatePickerDialog mDatePickerDialog;
	private CustomDFPView mPublisherAdView;
	/**
	 * JSON of courses and their secret holes. An empty string means there is no data, and
	 * secret_holes is then left out of the request. It is reset at the start of each
	 * RandomSecretTask and whenever that task fails.
	 */
	private String mRandomSecretJson = "";
	/**
	 * Set when a cropped bitmap arrives. It decides whether creation goes through the pre-signed
	 * upload path, and it is cleared after that request.
	 */
	private boolean isCheckChangeImage = false;
	TextView tvNoImage;
    DialogShowMenuPhotoCustom dialogMenu;
	ImageView ivBanner;

    /**
     * Creates the photo menu before initControl, because the camera row's click handler and
     * onActivityResult both use dialogMenu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_live);
        dialogMenu = new DialogShowMenuPhotoCustom(NewLiveAct.this);

        initControl();
        loadAdViews();
    }

    private void loadAdViews() {
		// Looked up before the early return so the banner view exists on every device, even when
		// ads are hidden.
		ivBanner = findViewById(R.id.iv_banner);
		// When this check is true, the ad view is hidden and mPublisherAdView stays null. That is
		// why resume, pause and destroy all null-check it.
		if (Distance.isJcomDevice()) {
			findViewById(R.id.adView).setVisibility(View.GONE);
			return;
		}
		mPublisherAdView = findViewById(R.id.adView);
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Lets the buttons respond again after coming back from another screen.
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
		if (mPublisherAdView != null) {
			mPublisherAdView.destroy();
		}
		super.onDestroy();
		// The view tree is cleaned after the ad view has been destroyed and super.onDestroy has
		// run.
		CleanUpUtil.cleanupView(findViewById(R.id.new_live_layout));
		System.gc();
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YgoLog.e("PHOTo",requestCode + " - " +resultCode);
        // Built up front but used only by the two photo branches that forward to the cropper.
        Intent intent = new Intent(NewLiveAct.this,CropImageActivity.class);
        // Camera result. Above Android Q, a FileProvider content URI for dialogMenu.photoFile is
        // passed as the image path. On older versions only the BIT_MAP_IMAGE flag is sent.
        if (requestCode == dialogMenu.REQUEST_PHOTO_CAPTURE) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Uri uri = FileProvider.getUriForFile(context, "com.nordatra.golf.provider", dialogMenu.photoFile);
                intent.putExtra("lIVE_CROP_IMAGE_PATH", uri.toString());
            }
            intent.putExtra("BIT_MAP_IMAGE", true);
            startActivityForResult(intent,DialogShowMenuPhotoCustom.EDIT_REQUEST_CAPTURE_PHOTO);
        } else if (requestCode == dialogMenu.REQUEST_PHOTO) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            // Gallery result: the picked content URI is forwarded to the cropper. A null intent is
            // dropped without any message.
            if (data!=null) {
                YgoLog.e("PHOTo",data.getDataString());
                intent.putExtra("lIVE_CROP_IMAGE_PATH",data.getData().toString());
                startActivityForResult(intent,DialogShowMenuPhotoCustom.EDIT_REQUEST_CAPTURE_PHOTO);
            }
            return;
        } else if (requestCode==DialogShowMenuPhotoCustom.EDIT_REQUEST_CAPTURE_PHOTO) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }

            // Crop result. The image is taken from the shared CommonResources.photoFinishBitmap,
            // not from data. If it is null, a gray placeholder and the "no image" label are shown
            // and isCheckChangeImage is left as it was.
            if (data!=null) {
                YgoLog.e("PHOTo -- return", "123");
                Bitmap bitmap = CommonResources.photoFinishBitmap;
                if (bitmap != null) {
                    ivBanner.setImageDrawable(new BitmapDrawable(getBaseContext().getResources(), bitmap));
                    tvNoImage.setVisibility(View.GONE);
                    isCheckChangeImage = true;
                } else {
                    ColorDrawable shape = new ColorDrawable(getResources()
                            .getColor(R.color.gray20));
                    ivBanner.setImageDrawable(shape);
                    tvNoImage.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        // Any other request code that returns RESULT_OK with data is treated as the SearchCourse
        // result carrying the chosen ClubObj.
        if (data != null && resultCode ==  RESULT_OK) {
        	// Get selected club from SearchCourse activity
			clubObj = (ClubObj) data.getSerializableExtra(getString(R.string.intent_club));

			if (clubObj != null) {
				tvGolfCourse.setText(clubObj.getClubName());
				// Each new club choice recomputes the secret holes for that club's courses.
				new RandomSecretTask().execute();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtTitle.getWindowToken(), 0);
		finish();
	}

	// region Init
	private void initControl() {
		// Finds the views and wires all rows to onClick. It then sets defaults, and mPlaydate must
		// be set before createDatePickerDialog reads it.
		tvNoImage = findViewById(R.id.tv_no_image);
		playDateLayout = (RelativeLayout) findViewById(R.id.playDateItem);
		weatherLayout = (RelativeLayout) findViewById(R.id.weatherItem);
		golfCourseLayout = (RelativeLayout) findViewById(R.id.golfCourseItem);
		doubleParCutLayout = (RelativeLayout) findViewById(R.id.doubleParCutItem);
		doublePeoriaLayout = (RelativeLayout) findViewById(R.id.doublePeoriaSystemItem);
		netScoreRankingLayout = (RelativeLayout) findViewById(R.id.netScoreRankingItem);

		edtTitle = (EditText) findViewById(R.id.edtTitle);
		tvPlayDate = (TextView) findViewById(R.id.tvPlayDate);
		tvWeather = (TextView) findViewById(R.id.tvWeather);
		tvGolfCourse = (TextView) findViewById(R.id.tvGolfCourse);
		chkDoubleParCut = (CheckBox) findViewById(R.id.chkDoubleParCut);
		cbNetScoring = (CheckBox) findViewById(R.id.cbNetRanking);
		btnBack = (Button) findViewById(R.id.btMenu);
		btnBack.setText(R.string.back);
		btnBack.setOnClickListener(this);
		btnCreateLive = (Button) findViewById(R.id.btnCreateLive);
		btnCreateLive.setOnClickListener(this);

		playDateLayout.setOnClickListener(this);
		weatherLayout.setOnClickListener(this);
		golfCourseLayout.setOnClickListener(this);
		doubleParCutLayout.setOnClickListener(this);
		doublePeoriaLayout.setOnClickListener(this);
		netScoreRankingLayout.setOnClickListener(this);
		

		findViewById(R.id.top_edit).setVisibility(View.GONE);
		
		TextView topTtile = (TextView) findViewById(R.id.top_title);
		topTtile.setText(R.string.new_live_title);
		// For languages other than Japanese, the title gets a 40dp left margin. applyDimension
		// converts dp to pixels, so at density 2.0 this gives 80px.
		if (!Locale.getDefault().getLanguage().equals("ja")) {
			if (topTtile.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				((RelativeLayout.LayoutParams) topTtile.getLayoutParams()).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
			} else if (topTtile.getLayoutParams() instanceof LinearLayout.LayoutParams) {
				((LinearLayout.LayoutParams) topTtile.getLayoutParams()).leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
			}
		}
		
		// Set first value
		mWeather = "sunny";
		// The weather key and its label are set together so that what is shown matches what is
		// sent.
		tvWeather.setText(R.string.sunny);

		tvPlayDate.setText(R.string.today);
		// Must come before the next line, because createDatePickerDialog reads year, month and day
		// from mPlaydate.
		mPlaydate = Calendar.getInstance();
		mDatePickerDialog = createDatePickerDialog();

		// Default DoubleParCut:True
		chkDoubleParCut.setChecked(true);

		// The camera row is wired here, apart from the other rows.
		findViewById(R.id.ln_edit_camera_new).setOnClickListener(this);
	}
	// endregion

	// region Event onClick
	@Override
	public void onClick(View v) {
		// The back and create cases check isClicked so a double tap cannot start two back presses
		// or two create tasks.
		switch (v.getId()) {
		case R.id.btMenu:
			if (!isClicked) {
				isClicked = true;
				onBackPressed();
			}
			break;
		case R.id.btnCreateLive:
			if (!isClicked) {
				isClicked = true;
				String option = null;
				// Fields are checked in order and the first empty one is reported. Only the title
				// is trimmed, so a title of spaces counts as empty.
				if (edtTitle.getText().toString().trim().length() == 0) {
					option = getString(R.string.title_txt);
				} else if (tvPlayDate.getText().toString().length() == 0) {
					option = getString(R.string.round_date_select);
				} else if (tvWeather.getText().toString().length() == 0) {
					option = getString(R.string.round_sunny_select);
				} else if (tvGolfCourse.getText().toString().length() == 0) {
					option = getString(R.string.golf_course_txt);
				} 
				// The word order follows the language. Japanese gives "<field> <please input>";
				// other languages give "<please input> <field>".
				if (option != null) {
					if (Locale.getDefault().getLanguage().equals("ja")) {
						alertMessage("", option + " " + getString(R.string.please_input));
					} else {
						alertMessage("", getString(R.string.please_input) + " "	+ option);
					}
				} else {
					// With no network the guard is released at once, so the user can tap create
					// again.
					if (!isNetworkAvailable()) {
						Utils.ToastNoNetwork(NewLiveAct.this);
						isClicked = false;
						break;
					}
					// The double peoria checkbox becomes "1" or "0". receiptId is always null from
					// this screen, so receipt_id is never sent here.
					if(((CheckBox)findViewById(R.id.chkDoublePeoria)).isChecked()){
						new CreateNewLiveTaskNew(NewLiveAct.this, "1", null).execute();
					}else{
						new CreateNewLiveTaskNew(NewLiveAct.this, "0", null).execute();
					}
				}
			}
			break;
		case R.id.playDateItem:
			mDatePickerDialog.show();
			break;
		case R.id.weatherItem:
			callWeatherDialog(NewLiveAct.this);
			break;
		case R.id.golfCourseItem:
			// Go to select club view
			Intent intent = new Intent(this, SearchCourse.class);
			intent.putExtra("request_golf_from_live", "request_golf_from_live");
			startActivityForResult(intent, REQUEST_CODE);
			break;
		// Tapping anywhere on a row flips its checkbox, not only on the box itself.
		case R.id.doubleParCutItem:
			chkDoubleParCut.setChecked(!chkDoubleParCut.isChecked());
			break;
		case R.id.doublePeoriaSystemItem:
			((CheckBox)findViewById(R.id.chkDoublePeoria)).setChecked(!((CheckBox)findViewById(R.id.chkDoublePeoria)).isChecked());
			break;
		case R.id.netScoreRankingItem:
			cbNetScoring.setChecked(!cbNetScoring.isChecked());
			break;
			case R.id.ln_edit_camera_new:
				// The photo menu opens at once only when checkPermissionRequirement(125) returns
				// false. Otherwise it opens from onRequestPermissionsResult with code 125 once the
				// first permission is granted.
				if (!checkPermissionRequirement(125)){
					dialogMenu.DialogMenuChoiceImage();
				}
				break;
		default:
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 125 is handled here, and only the first entry of grantResults is
		// checked.
		if (requestCode != 125) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			dialogMenu.DialogMenuChoiceImage();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	// endregion

	// region Dialog helper

	/**
	 * Script call Weather Dialog
	 * 
	 * @param context
	 */
	private void callWeatherDialog(Context context) {
		// The two arrays are parallel and indexed by list position: labels are shown and keys are
		// stored. For example, tapping row 2 sets mWeather to "rainy" and shows the localized
		// rainy label.
		Dialog mDialogList  = new Dialog(this);
		final String[] weatherArr = new String[] {
				getString(R.string.sunny),
				getString(R.string.cloudy),
				getString(R.string.rainy),
				getString(R.string.snowing),
				getString(R.string.foggy),
		};
		final String[] weatherArrKey = new String[]{
				"sunny",
				"cloudy",
				"rainy",
				"snowing",
				"foggy"
		};
		
		final ListView weatherListView = new ListView(context);
		weatherListView.setBackgroundResource(R.drawable.login_background_repeat);
		weatherListView.setCacheColorHint(0); //disableTextHilightingSelector
		weatherListView.setAdapter(new WeatherAdapter(context, weatherArr));
		mDialogList.setContentView(weatherListView);
		mDialogList.setTitle(getString(R.string.title_tee_weather));
		weatherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				mWeather = weatherArrKey[arg2].trim();
				tvWeather.setText(weatherArr[arg2]);
				mDialogList.dismiss();
				}		
			});
		mDialogList.show();
	}

	/**
	 * Create date picker dialog (auto current date on screen)
	 * 
	 * @return DatePickerDialog
	 */
	private DatePickerDialog createDatePickerDialog() {
		// Opens at the date held in mPlaydate, and the display format comes from the date_format1
		// string resource.
		final SimpleDateFormat format = new SimpleDateFormat(getString(R.string.date_format1));
		int year = mPlaydate.get(Calendar.YEAR);
		int month = mPlaydate.get(Calendar.MONTH);
		int day = mPlaydate.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int day) {
				// Calendar months are zero-based, the same as the picker's month argument, so the
				// value is stored without adjustment.
				mPlaydate.set(year, month, day);
				tvPlayDate.setText(format.format(mPlaydate.getTime()));
			}
		};

		final DatePickerDialog dialog = new DatePickerDialog(this, listener, year, month, day);
		dialog.setTitle(R.string.title_tee_playdate);
		//Set current date
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
		    @Override
		    public void onShow(DialogInterface arg0) {
		    	// The dialog is created once and reused. Each time it opens it is reset to
		    	// mPlaydate, so picker changes that were not confirmed are dropped.
		    	int year = mPlaydate.get(Calendar.YEAR);
				int month = mPlaydate.get(Calendar.MONTH);
				int day = mPlaydate.get(Calendar.DAY_OF_MONTH);
				dialog.updateDate(year, month, day);
		    }
		});
		
		//block key event onkeylistner
		dialog.setOnKeyListener(new OnDatePickerDialogKeyListener());
		return dialog;

	}
    
	/**
	 * Show dialog message
	 *
	 */
		private void alertMessage(String title, String message) {
		// Shows nothing once the activity is finishing, and any exception is swallowed. The dialog
		// cannot be cancelled, so isClicked is cleared only through OK.
		try {
			if (!isFinishing()) {
				new AlertDialog.Builder(this).setCancelable(false).setTitle(title)
						.setMessage(message)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								isClicked = false;
							}
						}).show();
			}
		} catch (Exception e) {
		}
	}
			
	/**
	 * Show dialog message
	 *
	 */
	private void AlertMessage(String title, String message) {
		// Unlike alertMessage, this dialog can be cancelled and does not touch isClicked.
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Shows the localized weather labels using the view holder pattern, so recycled rows are not
	 * inflated again.
	 */
	private class WeatherAdapter extends ArrayAdapter<String> {
		private final LayoutInflater mInflater;

		public WeatherAdapter(Context context, String[] objects) {
			super(context, 0, objects);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view;
			WeatherViewHolder holder;
			// A row is inflated only when there is no recycled view, and its holder is kept in the
			// view tag for reuse.
			if (convertView == null) {
				holder = new WeatherViewHolder();
				view = mInflater.inflate(R.layout.select_weather, parent, false);

				holder.tvWeatherNameView = (TextView) view.findViewById(R.id.tvWeatherName);

				view.setTag(holder);
			} else {
				view = convertView;
				holder = (WeatherViewHolder) view.getTag();
			}

			String weatherName = getItem(position);
			holder.tvWeatherNameView.setText(weatherName);
			return view;
		}
	}

	static class WeatherViewHolder {
		TextView tvWeatherNameView;
	}

	/***
	 * Run new task to create live & run next activity
	 *
	 */
	
	private class CreateNewLiveTaskNew extends AsyncTask<String, Object, LiveInfo> {
		/**
		 * Submits the live round. useDoublePeoria is "1" or "0", and receiptId is added only when
		 * it is not null.
		 */
		private ProgressDialog mProcessDlg;
		private Context _context;
		private ContextUtil contextUtil;
		private String receiptId;
		private String useDoublePeoria;
		/**
		 * This instance carries only the result code: the requests go through LiveCreateNewAPI,
		 * whose result is copied here so onPostExecute reads a single place.
		 */
		private CreateNewLiveAPI api;

		public CreateNewLiveTaskNew(Context c, String useDoublePeoria, String receiptId) {
			_context = c;
			api = new CreateNewLiveAPI(_context);
			this.useDoublePeoria = useDoublePeoria;
			this.receiptId = receiptId;
		}

		@Override
		protected void onPreExecute() {
			mProcessDlg = new ProgressDialog(NewLiveAct.this);
			mProcessDlg.setIndeterminate(true);
			mProcessDlg.setCanceledOnTouchOutside(false);
			mProcessDlg.setMessage(getString(R.string.msg_now_loading));
			if (!mProcessDlg.isShowing()) {
				mProcessDlg.show();
			}
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected LiveInfo doInBackground(String... params) {
			LiveInfo liveInfo = null;
			HashMap<String, String> p = new HashMap<String, String>();
			// Pattern with a numeric zone offset. For example, 14:05:00 in a +9 hour zone gives a
			// string ending in T14:05:00+0900.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			p.put("auth_token",Distance.getAuthTokenLogin(_context));
			p.put("title", edtTitle.getText().toString());
			p.put("play_date", dateFormat.format(mPlaydate.getTime()));
			p.put("weather", mWeather);
			// club_id is left out when no club has been chosen.
			if (clubObj != null) {
				p.put("club_id", clubObj.getExtId());
			}
			p.put("use_double_peoria", useDoublePeoria);
			p.put("double_par_cut", chkDoubleParCut.isChecked() ? "1" : "0");
			p.put("show_net_score_in_ranking",cbNetScoring.isChecked() ? "1" : "0");

			if (this.receiptId != null) {
				p.put("receipt_id", this.receiptId);
			}

			if (!mRandomSecretJson.equals("")) {
				p.put( "secret_holes", mRandomSecretJson );
			}
			try {
				// The result is set to NONE first, so only a failure inside the request changes
				// it.
				LiveCreateNewAPI apiPreSign = new LiveCreateNewAPI(_context, CommonResources.photoFinishBitmap, p, false);
				apiPreSign.setmResult(Constant.ErrorServer.NONE);
				// With a changed image, creation goes through the pre-signed URL path together
				// with the bitmap. Otherwise it is a plain create. The flag is cleared afterwards,
				// so a later submit without a new crop uses the plain path.
				if (isCheckChangeImage) {
					liveInfo = apiPreSign.SendRequestToGetPreSignedURL(Distance.getAuthTokenLogin(NewLiveAct.this));
					isCheckChangeImage = false;
				} else {
					liveInfo = apiPreSign.createNewLive(p);
				}
				api.setmResult(apiPreSign.getmResult());
			} catch (Exception e) {
				e.printStackTrace();
				api.setmResult(Constant.ErrorServer.ERROR_GENERAL);
			}
			return liveInfo;
		}

		@Override
		protected void onPostExecute(LiveInfo result) {
			super.onPostExecute(result);

			if (mProcessDlg.isShowing()) {
				mProcessDlg.dismiss();
			}

			switch (api.getmResult()) {
				case NONE:
					if (result != null) {
						// Opens the detail screen with the server id, then finishes this activity
						// so back does not return to the form.
						Intent intent = new Intent(NewLiveAct.this, LiveDetailAct.class);
						intent.putExtra("LIVE_ID_SERVER", result.getId());
						_context.startActivity(intent);
						((Activity) _context).finish();
					}
					break;
				case UPLOAD_IMAGE_FAIL:
					DialogShowMenuPhotoCustom.showUploadImageFailMessage(NewLiveAct.this);
					break;
				case ERROR_SOCKET_TIMEOUT:
				case ERROR_CONNECT_TIMEOUT:
				case ERROR_GENERAL:
					// Timeouts and general errors all show the same no-network toast.
					Utils.ToastNoNetwork(_context);
					break;
				case ERROR_E0158: {
					AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0158));
				}
				break;
				case ERROR_E0160: {
					AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0160));
				}
				break;
				case ERROR_E0161: {
					AlertMessage(getString(R.string.error), getString(R.string.yourgolf_request_score_e0161));
				}
				break;
				case ERROR_E0156: {
					AlertMessage(getString(R.string.error), getString(R.string.yourgolf_agency_detail_e0156));
				}
				break;
				case ERROR_E0105: {
					AlertMessage(getString(R.string.error), getString(R.string.yourgolf_account_update_e0105));
				}
				break;
				// These two codes use alertMessage, which turns the create button back on. The
				// numbered codes above use AlertMessage, which does not.
				case ERROR_E0141:
					alertMessage(getString(R.string.warning),
							getString(R.string.live_update_param_invalid));
					break;
				case ERROR_E0143:
					alertMessage(getString(R.string.warning),
							getString(R.string.live_update_no_permission));
					break;
				default:
					break;
			}
		}
	}
	// endregion
	private class RandomSecretTask extends AsyncTask<String, String, Constant.ErrorServer> {
		/**
		 * The progress dialog cannot be cancelled, so the user waits until the hole data is ready.
		 */
		private ProgressDialog dialog;
		private ArrayList<CourseLiveObj> arrResult;

		@Override
		protected void onPreExecute() {
			// init mRandomSecretJson
			mRandomSecretJson = "";

			dialog = new ProgressDialog(NewLiveAct.this);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(getString(R.string.msg_now_loading));
			dialog.show();
		}

		@Override
		protected Constant.ErrorServer doInBackground(String... arg0) {
			try {
				// Without a club nothing is requested and ERROR_GENERAL is returned. That takes
				// the failure branch and clears the course label.
				if (clubObj != null) {
					GetLiveCourseAPI api = new GetLiveCourseAPI();
					HashMap<String, String> params = new HashMap<>();
					params.put("id", clubObj.getExtId());
					params.put("auth_token", Distance.getAuthTokenLogin(NewLiveAct.this));
					arrResult = api.getLiveCourse(params);
					return api.getmResult();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return Constant.ErrorServer.ERROR_GENERAL;
		}

		@Override
		protected void onPostExecute(Constant.ErrorServer mResult) {
			// Counts as success only when the result is NONE and the list holds at least one
			// course.
			if (mResult == Constant.ErrorServer.NONE && arrResult != null && arrResult.size() > 0) {
				try {
					JSONArray jsonArr = new JSONArray();

					for (int i = 0; i < arrResult.size(); i++) {
						CourseLiveObj courseM = arrResult.get(i);

						JSONObject jsonObjCourse = new JSONObject();
						JSONObject courseObj = new JSONObject();

						courseObj.put("id", courseM.getId());
						courseObj.put("name", courseM.getName());

						ArrayList<Hole> holes = courseM.getArrHoles();
						//front par
						int[] parF9 = new int[9];
						int[] parB9 = new int[9];
						int index = 0;

						for (Hole hole : holes) {
							// Front 9 hole
							if(index < 9){
								parF9[index] = hole.getPar();
							}
							else{
								parB9[index-9] = hole.getPar();
							}
							index ++;
						}

						List<Integer> arrSecret = new ArrayList<Integer>();
						List<Integer> tmpResult = new ArrayList<Integer>();

						// makeSubsetCombine fills tmpResult with positions within the nine pars it
						// is given. A 9-hole course uses only the front half.
						if (holes.size() == 9){
							// Create random list for secret hole from front hole only
							MathUtil.makeSubsetCombine(parF9, tmpResult);

							if (tmpResult.size() > 0){
								arrSecret.clear();
								arrSecret.addAll(tmpResult);
							}

						} else {
							// Create random list for secret hole from front hole
							MathUtil.makeSubsetCombine(parF9, tmpResult);

							if (tmpResult.size() > 0){
								arrSecret.clear();
								arrSecret.addAll(tmpResult);

								tmpResult.clear();

								// Create random list for secret hole from back hole only
								MathUtil.makeSubsetCombine(parB9, tmpResult);

								if (tmpResult.size() > 0){
									for (Integer key : tmpResult){
										arrSecret.add(9 + key);
									}
								}
							}
						}

						// No combination found: pick random holes instead
						if (arrSecret.size() == 0) {
							int countResult = 0;
							int oldnumberHoleRandom = 0;
							// The fallback wants 6 distinct holes on a 9-hole course and 12
							// otherwise, at most the course's hole count. The loop ends only when
							// holes.size() is at least countHole, because duplicates are rejected
							// and retried.
							int countHole = 6;

							if (holes.size() != 9){
								countHole = Math.min(12, holes.size());
							}
							// Count is the number holes will reset
							while (countResult < countHole) {
								// A new Random is drawn each time, and repeats are rejected, so
								// countResult counts distinct positions. An 18-hole course gets 12
								// of them.
								oldnumberHoleRandom = new Random().nextInt(holes.size());

								if (!arrSecret.contains(oldnumberHoleRandom)) {
									arrSecret.add(oldnumberHoleRandom);
									countResult++;
								}
							}
						}

						for (int k = 0; k < arrSecret.size(); k++) {
							// The indexes are positions in the holes list, not hole numbers.
							// setSecret changes the Hole objects held in arrResult.
							holes.get(arrSecret.get(k)).setSecret(true);
						}

						// Each course becomes
						// {"course":{id,name},"holes":[{hole_num,par,is_secret}]}. Every hole is
						// listed, and is_secret marks the chosen ones.
						JSONArray jsonArrHole = new JSONArray();
						for (int j = 0; j < holes.size(); j++) {
							Hole courseHole = holes.get(j);
							JSONObject jsonObj = new JSONObject();
							jsonObj.put("hole_num", courseHole.getHoleNumber());
							jsonObj.put("par", courseHole.getPar());
							jsonObj.put("is_secret", courseHole.getSecret());
							jsonArrHole.put(jsonObj);
						}

						//put into jsonObject parent
						jsonObjCourse.put("course", courseObj);
						jsonObjCourse.put("holes", jsonArrHole);

						jsonArr.put(jsonObjCourse);
					}

					// Stored only after every course has been built. A failure part way through
					// leaves it empty, set by the catch blocks.
					mRandomSecretJson = jsonArr.toString();

				} catch (JSONException e) {
					e.printStackTrace();
					// Clearing the course label makes create validation stop the submit until
					// another club is chosen.
					tvGolfCourse.setText("");
					// init mRandomSecretJson
					mRandomSecretJson = "";
				} catch (Exception e) {
					e.printStackTrace();
					tvGolfCourse.setText("");
					// init mRandomSecretJson
					mRandomSecretJson = "";
				}
			} else {
				// Any failed fetch or empty list clears the label and the JSON the same way.
				tvGolfCourse.setText("");
				// init mRandomSecretJson
				mRandomSecretJson = "";
				// Network-type failures show a toast and release the create guard. Other server
				// results show an alert, which releases the guard when OK is tapped.
				if (mResult == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT
						|| mResult == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
						|| mResult == Constant.ErrorServer.ERROR_GENERAL) {
					Utils.ToastNoNetwork(NewLiveAct.this);
					isClicked = false;
				} else {
					// alert any error from server can't get live secret
					alertMessage("", "Get live secret has problem");
				}
			}
			// dismiss dialog
			if(dialog.isShowing()){
				dialog.dismiss();
			}
		}

	}

}
