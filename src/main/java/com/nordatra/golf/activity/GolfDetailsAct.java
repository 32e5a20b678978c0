/*
 * Shows one golf club passed in the launching intent: its name, address, underlined phone number
 * and a hybrid map with a marker. It also offers ways to dial, open the club site, get driving
 * directions, fetch a reservation page, or move on to score entry. onCreate reads the ClubObj
 * extra, wires the views and starts the async map load, and the onMapReady callback then places
 * the marker. Directions pass through a confirm dialog and a network and location-provider check;
 * when no position is cached in mLat and mLon, a MyLocation request runs and its locationResult
 * callback calls launchNavigation. The next button either returns RESULT_OK to a caller that sent
 * the request_golf_from_live extra or opens GolfSearchTeaAct, and a RESULT_OK from that screen
 * finishes this one too.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.GolfDayClub;
import com.nordatra.golf.domain.GoraGolfCourseDetailResult;
import com.nordatra.golf.utils.BitmapUtil;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.MyLocation;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.web.GoraGolfCourseDetailApi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as its own click listener for the address row, back, phone, web and next buttons,
 * dispatched by view id in onClick, and as the map-ready callback registered in onCreate.
 */
public class GolfDetailsAct extends GolfActivity implements View.OnClickListener, View.OnTouchListener, OnMapReadyCallback {

    /**
     * Dialog id passed to showDialog by checkGps; onCreateDialog builds the location-settings
     * prompt for it.
     */
    private static final int GPS_SETTING = 1;
    private static final String TAG = "GolfDetailsAct";
    private RelativeLayout rlAddress;
    private RelativeLayout rlClubDay;
    private ClubObj mClubOpj = null;
    private Button btnBack;
    private Button btnScoreInfo;
    private TextView tvClupName;
    private TextView tvAddress;
    private TextView tvTel;
    private Dialog mDialogList;
    private boolean mSearchHistoryFlg = false;

    private float mStartTouchY = 0;
    private CustomDFPView mPublisherAdView;
    /**
     * Device position used as the directions start point; 0 in either value means no position yet,
     * and launchNavigation resets both to 0 after starting the maps app, so the next request
     * fetches a fresh one.
     */
    private double mLat;
    private double mLon;
    /**
     * Created per directions request in showConfirmOpenAddressMap; stopped on progress-dialog
     * cancel or dismissal, back, next and destroy.
     */
    private MyLocation mMyLocation;
    private ProgressDialog mProgressDialog;

    private Bitmap mBitmapClickclupName;
    private Bitmap mBitmapGoraLogo;
    private Bitmap mBitmapStepBarLayout;
    private RelativeLayout mGoraReserveMenu;
    private ImageView imgLoadingMap;
    private GoogleMap mGoogleMap = null;
    private Resources mResources;
    private RelativeLayout rltMapWrapp;
    private Handler mHandle;

    /**
     * Looked up in onCreate before the loading runnable first runs; mHideMapLoadingTask and
     * setMapVisibility both check it for null.
     */
    SupportMapFragment mapFragment;

    /**
     * Reposts itself every 1000 ms until both mapFragment and imgLoadingMap are non-null.
     * imgLoadingMap is assigned only when the club has non-zero lat and lng, so otherwise this
     * runnable keeps rescheduling until onDestroy removes it.
     */
    final Runnable mHideMapLoadingTask = new Runnable() {
        public void run() {
            if(mapFragment != null && imgLoadingMap != null){
                imgLoadingMap.setVisibility(View.GONE);
            }else{
                mHandle.postDelayed(this, 1000);
            }
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        YgoLog.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_details);
        // Clears the saved memo text each time this screen is created.
        resetMemoData();
        rltMapWrapp = (RelativeLayout) findViewById(R.id.map_display_layout);
        mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview));
        // Map loading is asynchronous; onMapReady receives the map later and draws the marker, so
        // mGoogleMap stays null until then.
        mapFragment.getMapAsync(this);

        // Init Button Header
        rlAddress = (RelativeLayout) findViewById(R.id.addressItem);
        mGoraReserveMenu = (RelativeLayout) findViewById(R.id.gora_reserve_menu);

        rlAddress.setOnClickListener(this);
        mGoraReserveMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mClubOpj at tap time; the menu is set to GONE in onCreate when rakutenId
                // is null, so taps only arrive with an id present.
                GolfDetailsAct.this.openGoraReservePage(mClubOpj.getRakutenId());
            }
        });

        Distance.SetHeader(this,true,false,getString(R.string.search_title));
        btnBack = (Button) findViewById(R.id.btMenu);
        // The isPuma flag picks which button acts as next: the header top_edit button, or
        // score_Info with top_edit hidden. Either way btnScoreInfo is the button that onClick,
        // onResume and onBackPressed use.
        if(!GolfApplication.isPuma()) {
            btnScoreInfo = (Button) findViewById(R.id.top_edit);
            btnScoreInfo.setText(getResources().getString(R.string.btn_next));
        }else {
            btnScoreInfo = (Button) findViewById(R.id.score_Info);
            btnScoreInfo = (Button) findViewById(R.id.score_Info);
            Button hideButton = (Button) findViewById(R.id.top_edit);
            hideButton.setVisibility(View.GONE);
        }

        // While a round is being played the next button is hidden, unless the live-request branch
        // below shows it again.
        if(GolfDatabase.getInstance(this).findRoundByPlaying(true)){
            btnScoreInfo.setVisibility(View.GONE);

        }else {
            btnScoreInfo.setVisibility(View.VISIBLE);
            btnScoreInfo.setOnClickListener(this);
            btnScoreInfo.setText(getResources().getString(R.string.btn_next));

        }

        btnBack.setOnClickListener(this);

        // Init golf detail text view
        tvClupName = (TextView) findViewById(R.id.clupname);
        tvAddress = (TextView) findViewById(R.id.address);
        tvTel = (TextView)findViewById(R.id.call);
        tvTel.setClickable(true);
        tvTel.setOnClickListener(this);

        rlClubDay = (RelativeLayout) findViewById(R.id.clubWebItem);
        rlClubDay.setOnClickListener(this);

        mHandle = new Handler();
        // Posted before imgLoadingMap is assigned below, but a Handler created on the main thread
        // runs it only after onCreate returns, so when the club has coordinates the spinner is
        // hidden on the first run.
        mHandle.post(mHideMapLoadingTask);

        // Get bundle to display view
        Bundle bundle = this.getIntent().getExtras();

        mResources = getResources();
        // Precondition: the launching intent carries extras with a ClubObj under the intent_club
        // key; every later club access relies on it.
        mClubOpj = (ClubObj) bundle.getSerializable(mResources.getString(R.string.intent_club));
        mSearchHistoryFlg = bundle.getBoolean(getString(R.string.intent_search_history_mode), false);

        String requestFrom = bundle.getString("request_golf_from_live");
        // A caller that sends request_golf_from_live turns this screen into a picker. The button
        // then reads btn_use_this, the label that onClick and onBackPressed compare against to
        // choose their result, and the step bar is hidden.
        if(requestFrom != null && requestFrom.equals("request_golf_from_live")){
            btnScoreInfo.setText(R.string.btn_use_this);
            Distance.SetHeaderTitle(this, getString(R.string.live_golfdetail_title));
            btnScoreInfo.setVisibility(View.VISIBLE);
            btnScoreInfo.setOnClickListener(this);
            findViewById(R.id.step_bar_layout).setVisibility(View.GONE);
        }

        tvClupName.setText(mClubOpj.getClubName());
        tvAddress.setText(mClubOpj.getAddress());
        // A null phone number becomes an empty string, so the call handler's empty check skips
        // dialing.
        SpannableString content1 = new SpannableString(mClubOpj.getPhoneNumber() == null ? "" : mClubOpj.getPhoneNumber());
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        tvTel.setText(content1);

        //ゴルフ場に電話番号がない場合[電話して予約する]が表示されない
        if (mClubOpj.getPhoneNumber() == null || mClubOpj.getPhoneNumber().length() == 0) {
            findViewById(R.id.call).setVisibility(View.INVISIBLE);
        }

        if (null != mClubOpj.getUrl() && 0 < mClubOpj.getUrl().length())
        {
        }
        //楽天IDがない場合は予約メニューを表示しない
        if(mClubOpj.getRakutenId() == null){
            // Only the isPuma layout also hides the temp_line separator together with the menu.
            if(GolfApplication.isPuma()) {
                View view = findViewById(R.id.temp_line);
                view.setVisibility(View.GONE);
                mGoraReserveMenu.setVisibility(View.GONE);
            }else {mGoraReserveMenu.setVisibility(View.GONE);}
        }

        // A 0 in either coordinate counts as no location: the map is hidden and imgLoadingMap
        // stays null, which onDestroy mirrors with the same test.
        if (mClubOpj.getLat() == 0 || mClubOpj.getLng() == 0) {
            setMapVisibility(View.INVISIBLE);
        }else {
            imgLoadingMap = (ImageView)findViewById(R.id.imgLoadingMap);
            imgLoadingMap.setBackgroundResource(R.drawable.iconpre);
            // The animation is started from a runnable posted to the view; a background that is
            // not an AnimationDrawable throws ClassCastException, which is caught and logged.
            imgLoadingMap.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        AnimationDrawable frameAnimation = (AnimationDrawable) imgLoadingMap.getBackground();
                        frameAnimation.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Pixel sizes for the bitmap decodes below are dp values times density; at density 2.0 the
        // step bar gets 200 and 100, the arrow 20 and 20, and the logo 70 and 70.
        float dis = getResources().getDisplayMetrics().density;

        // If any step here throws, the catch decodes the step-bar bitmap again and reapplies it;
        // the golf_detail_layout background is not retried.
        try {
            if(!GolfApplication.isPuma()) {
                RelativeLayout layout = (RelativeLayout)findViewById(R.id.golf_detail_layout);
                layout.setBackgroundResource(R.drawable.login_background_repeat);
                mBitmapStepBarLayout = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.nav_background_left,
                        (int) (100 * dis),
                        (int) (50 *dis)
                );
                LinearLayout llStep = (LinearLayout)findViewById(R.id.step_bar_layout);
                llStep.setBackgroundDrawable(new BitmapDrawable(mBitmapStepBarLayout));
            }
        } catch (Exception e){
            mBitmapStepBarLayout = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.nav_background_left,
                    (int) (100 * dis),
                    (int) (50 *dis)
            );
                LinearLayout llStep = (LinearLayout)findViewById(R.id.step_bar_layout);
                llStep.setBackgroundDrawable(new BitmapDrawable(mBitmapStepBarLayout));
        }

        // The isPuma build uses decodeSampledBitmapFromResource2 for the arrow and logo; both
        // bitmaps are recycled in onDestroy.
        if(GolfApplication.isPuma()) {
            mBitmapClickclupName = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.arrow_listview,
                    (int) (10 * dis),
                    (int) (10 *dis)
            );

            mBitmapGoraLogo = BitmapUtil.decodeSampledBitmapFromResource2(getResources(), R.drawable.h_web,
                    (int) (35 * dis),
                    (int) (35 *dis)
            );
        }else{
            mBitmapClickclupName = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.arrow_listview,
                    (int) (10 * dis),
                    (int) (10 *dis)
            );

            mBitmapGoraLogo = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.h_web,
                    (int) (35 * dis),
                    (int) (35 *dis)
            );
        }
        ImageView imgClickclubName = (ImageView)findViewById(R.id.clickAddress);

        imgClickclubName.setImageBitmap(mBitmapClickclupName);
         loadAdViews();

	}

    /**
     * On jcom or small devices the ad view is hidden and mPublisherAdView stays null, so onResume,
     * onPause and onDestroy skip the ad calls.
     */
    private void loadAdViews(){
        if (Distance.isJcomDevice() || Distance.isSmallDevice(this)){
            View publisherAdView =  findViewById(R.id.adView);
            publisherAdView.setVisibility(View.GONE);
            return;
        }

        mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
    }

    /**
     * commit writes synchronously, so the empty memo is already stored when this method returns.
     */
    private void resetMemoData() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor memoEditor = sharedPreferences.edit();
        memoEditor.putString("save_memo_text_key", "");
        memoEditor.commit();
    }

    /**
     * Starts the detail lookup for the given id; the task shows its own progress dialog and opens
     * the reservation URL when it finishes.
     */
    protected  void openGoraReservePage(final String rakutenId){

        new GetGoraGolfCourseDetailTask(this, rakutenId).execute();
    }

    @Override
    protected void onResume() {
        // onClick disables this button when it is tapped; re-enabling it here makes it usable
        // again after returning from GolfSearchTeaAct or any other screen.
        btnScoreInfo.setEnabled(true);
        super.onResume();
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
        // Order: stop ads and location, cancel the map-loading runnable so it cannot repost after
        // destroy, then release the loading image, views and bitmaps before super.onDestroy.
        YgoLog.d(TAG, "onDestroy");
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }

        if (mMyLocation != null) {
            mMyLocation.stopLocation();
        }

        mHandle.removeCallbacks(mHideMapLoadingTask);

        // Same coordinate test as onCreate, so imgLoadingMap is only touched when onCreate
        // assigned it.
        if (mClubOpj.getLat() != 0 && mClubOpj.getLng() != 0) {
        	Distance.recycleImageView(imgLoadingMap);
        	rltMapWrapp.removeView(imgLoadingMap);
        	imgLoadingMap = null;
		}

        CleanUpUtil.cleanupView(findViewById(R.id.golf_detail_layout));
        // Recycling frees the pixel memory at once; the fields are nulled so nothing can draw a
        // recycled bitmap.
        if (mBitmapClickclupName != null) {
        	mBitmapClickclupName.recycle();
        	mBitmapClickclupName = null;
        }
        if (mBitmapGoraLogo != null) {
            mBitmapGoraLogo.recycle();
            mBitmapGoraLogo = null;
        }
        if (mBitmapStepBarLayout != null) {
            mBitmapStepBarLayout.recycle();
            mBitmapStepBarLayout = null;
        }

        mClubOpj = null;
        mResources = null;
        rlAddress = null;
        btnBack = null;
        btnScoreInfo = null;
        tvClupName = null;
        tvAddress = null;
        tvTel = null;
        mMyLocation = null;
        mGoraReserveMenu = null;
    	super.onDestroy();
        System.gc();
    }

    /**
     * Runs only from onMapReady, so mGoogleMap is set. clear() removes earlier markers, leaving a
     * single marker at the club with the camera centered there at zoom 15.5; any exception is
     * logged and the map is left as it was.
     */
    private void processDisplayMapview() {
        try {
            setMapVisibility(View.VISIBLE);
            // Set up map view and point to location.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mClubOpj.getLat(), mClubOpj.getLng()), 15.5f));

            mGoogleMap.clear();

            BitmapDescriptor bdGcoding = BitmapDescriptorFactory.fromResource(R.drawable.map_point);
            MarkerOptions markerOptionsGps = new MarkerOptions()
                    .position(new LatLng(mClubOpj.getLat(), mClubOpj.getLng()))
                    .zIndex(Constant.MAP_POINT_Z_INDEX)
                    .icon(bdGcoding);

            mGoogleMap.addMarker(markerOptionsGps);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        // Hybrid imagery and no map toolbar.
        this.mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        processDisplayMapview();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // D-pad center on the focused address text opens the same directions dialog as tapping the
        // address row.
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            View view = getCurrentFocus();
            if(null != view) {
                if(view == tvAddress) {
                    showConfirmOpenAddressMap();
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Request code 124 matches the checkPermissionRequirement(124) call in onClick; when the first
     * result is granted, the directions dialog opens.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode != 124) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showConfirmOpenAddressMap();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

	public void onClick(View v) {

		switch(v.getId()){
			case R.id.addressItem:
                // The dialog opens right away when checkPermissionRequirement(124) returns false;
                // otherwise onRequestPermissionsResult opens it after a grant.
                if (!checkPermissionRequirement(124))
                {
                    showConfirmOpenAddressMap();
                }
				break;
			case R.id.btMenu:
				onBackPressed();
				break;

			// Reads the displayed number, which onCreate set to an empty string when the club has
			// none, so nothing is dialed in that case.
			case R.id.call:
			case R.id.callItem:
				{	String strPhoneNumber = tvTel.getText().toString();
					if (!strPhoneNumber.equals("")) {
						openDial(strPhoneNumber);
					}
				}
				break;
			// A null or empty URL is ignored.
			case R.id.clubWebItem:
				{	String strUrl = mClubOpj.getUrl();
					if (strUrl != null && !strUrl.equals(""))
						openStandardBrowser(strUrl);
				}
				break;
				
			case R.id.score_Info:
			case R.id.top_edit:
				{
					// Disabled before the checks below; onResume enables it again.
					btnScoreInfo.setEnabled(false);
			        // Requires at least one course; with none, the tap does nothing further.
			        if (mClubOpj != null && mClubOpj.getCourses() != null && mClubOpj.getCourses().size() > 0) {
				          if (mMyLocation != null) {
					            mMyLocation.stopLocation();
                          }

                          // The button label serves as the mode flag, because btn_use_this is set
                          // only for a request_golf_from_live caller.
                          String requestFrom = btnScoreInfo.getText().toString();
                          if(requestFrom.equals( getString(R.string.btn_use_this))){

                              // Returns RESULT_OK with only the request_golf_from_live marker and
                              // no club data to the caller.
                              Intent intent = new Intent();
                              intent.putExtra("request_golf_from_live", "request_golf_from_live");
                              setResult(RESULT_OK, intent);
                              finish();



                          }else {
                              // Registers this activity on ScoreInputAct.livingActivities before
                              // starting the tee selection screen.
                              ScoreInputAct.livingActivities.push(this);

                              Intent intentGolfSearchTeaAct = new Intent(this, GolfSearchTeaAct.class);
                              // Passes through the caller's KEY_FROM_SCORE_AGENCY (default false)
                              // and KEY_IS_WEB_CHARGE_USER (default 0) flags, plus the club and
                              // search-history flag; request code 0 routes the reply to
                              // onActivityResult.
                              intentGolfSearchTeaAct.putExtra("KEY_FROM_SCORE_AGENCY", getIntent().getBooleanExtra("KEY_FROM_SCORE_AGENCY", false));
                              intentGolfSearchTeaAct.putExtra("KEY_IS_WEB_CHARGE_USER", getIntent().getIntExtra("KEY_IS_WEB_CHARGE_USER", 0));
                              intentGolfSearchTeaAct.putExtra(mResources.getString(R.string.intent_club), mClubOpj);
                              intentGolfSearchTeaAct.putExtra(getString(R.string.intent_search_history_mode), mSearchHistoryFlg);
                              startActivityForResult(intentGolfSearchTeaAct, 0);

                          }
                      }
				}
				break;
		}
	}

    /**
     * Stops any pending location request; in picker mode, identified by the btn_use_this label,
     * the result is set to RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (mMyLocation != null) {
            mMyLocation.stopLocation();
        }
        super.onBackPressed();
        final String goalStr = getString(R.string.btn_use_this);
        String str = btnScoreInfo.getText().toString();
        if(str.equals(goalStr)){
            setResult(RESULT_CANCELED);

        }
        finish();
    }

	/**
	 * Both branches give the same outcome: ACTION_DOWN is consumed and every other action returns
	 * false.
	 */
	public boolean onTouch(View v, MotionEvent event) {

        if (GolfApplication.isPuma()) {
            return event.getAction() == MotionEvent.ACTION_DOWN;
        }

		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_UP:
				return false;
		}
		return false;
	}

    /**
     * On yes: with no network a toast is shown; with providers off the GPS_SETTING dialog opens; a
     * cached position launches directions at once; otherwise a progress dialog appears and
     * MyLocation is asked for a position, which is delivered to locationResult. If getLocation
     * returns false, the dialog is dismissed and a message is shown.
     */
    private void showConfirmOpenAddressMap() {
        new AlertDialog.Builder(this)
            .setIcon(R.drawable.alert_dialog_icon)
            .setMessage(R.string.message_call_google_map)
            .setPositiveButton(R.string.upload_request_button_yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    if (!isNetworkAvailable()) {
                        Utils.ToastNoNetwork(GolfDetailsAct.this);
                    } else {
                        if (checkGps()) {
                            if (mLat != 0 && mLon != 0) {
                                launchNavigation();
                            } else {
                                // Both cancel and dismiss stop MyLocation, so closing the progress
                                // dialog, whether by the user or by gotLocation, ends the location
                                // request.
                                mProgressDialog = new ProgressDialog(GolfDetailsAct.this);
                                mProgressDialog.setIndeterminate(true);
                                mProgressDialog.setMessage(getString(R.string.msg_now_get_location));
                                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    public void onCancel(DialogInterface dialog) {
                                        if (mMyLocation != null) {
                                            mMyLocation.stopLocation();
                                        }
                                    }
                                });
                                mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    public void onDismiss(DialogInterface dialog) {
                                        if (mMyLocation != null) {
                                            mMyLocation.stopLocation();
                                        }
                                    }
                                });
                                if (!mProgressDialog.isShowing()) mProgressDialog.show();

                                mMyLocation = new MyLocation();
                                if (!mMyLocation.getLocation(GolfDetailsAct.this, locationResult)) {
                                    if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
                                    notifyMessage(getString(R.string.location_undetermined_message));
                                }
                            }
                        }
                    }
                }
            })
            .setNegativeButton(R.string.upload_request_button_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            })
            .create().show();
    }

    /**
     * Dismisses and drops the progress dialog, whose dismiss listener stops location updates, then
     * stores the position and starts directions; a null location only shows the undetermined
     * message, posted through runOnUiThread.
     */
    public MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
        @Override
        public void gotLocation(Location location) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
            if (location != null) {
                mLat = location.getLatitude();
                mLon = location.getLongitude();
                launchNavigation();
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        notifyMessage(R.string.location_undetermined_message);
                    }
                });
            }
        }
    };

    private void launchNavigation() {
        final Intent intentNavi = new Intent(android.content.Intent.ACTION_VIEW);
        // The explicit class name targets the Google Maps app activity; if it is not installed,
        // startActivity throws ActivityNotFoundException, which is handled below.
        intentNavi.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // Destination choice: coordinates when either is non-zero, otherwise the address,
        // otherwise the club name. Example: start 35.0,139.0 and club 35.5,139.5 give
        // saddr=35.0,139.0 and daddr=35.5,139.5.
        if (mClubOpj.getLat() != 0 || mClubOpj.getLng() != 0) {
            intentNavi.setData(Uri.parse("http://maps.google.com/maps?saddr=" + mLat + "," + mLon
                    + "&daddr=" + mClubOpj.getLat() + "," + mClubOpj.getLng() + "&dirflg=d"));
        } else if(mClubOpj.getAddress() != null && !mClubOpj.getAddress().equals(""))  {
            intentNavi.setData(Uri.parse("http://maps.google.com/maps?saddr=" + mLat + ","
                    + mLon + "&daddr=" + mClubOpj.getAddress() + "&dirflg=d"));
        } else {
            intentNavi.setData(Uri.parse("http://maps.google.com/maps?saddr=" + mLat + ","
                    + mLon + "&daddr=" + mClubOpj.getClubName() + "&dirflg=d"));
        }
        try {
            startActivity(intentNavi);
            // Cleared only after a successful start, so the next request gets a fresh position; on
            // failure the cached position stays.
            mLat = 0;
            mLon = 0;
        } catch (ActivityNotFoundException e) {
           notifyMessage(getString(R.string.google_map_not_found));
        }
    }

    /**
     * Passes if either the GPS or the network provider is enabled; with both off it shows the
     * GPS_SETTING dialog and returns false.
     */
    private boolean checkGps() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showDialog(GPS_SETTING);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Called by the platform for showDialog(GPS_SETTING); the positive button opens the location
     * source settings in a new task. Other ids return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        	 case GPS_SETTING:
        		 return new AlertDialog.Builder(GolfDetailsAct.this)
    	            .setIcon(R.drawable.ic_dialog_menu_generic)
    	            .setTitle(R.string.check_gps_title)
    	            .setMessage(R.string.check_gps_message)
    				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int whichButton) {
    						Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    						startActivity(intent);
    					}
    			    })
    			    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
    			        public void onClick(DialogInterface dialog, int whichButton) {
    			            /* User clicked Cancel */
    			        }
    			    })
    			    .create();
        	}
		return null;
	 
	 }

     /**
      * Strips '-', '.' and '+' before building the tel: URI, so "+1-555.0100" becomes
      * tel:15550100; spaces and other characters are kept. ACTION_DIAL opens the dialer with the
      * number filled in and does not place the call.
      */
     private void openDial(String strPhoneNumber){
		 Intent intent = new Intent(Intent.ACTION_DIAL);
		 String strUri = strPhoneNumber.replace("-", "");

		 strUri = strUri.replace(".", "");
		  
		 strUri = strUri.replace("+", "");
		 strUri = "tel:"+strUri;
		 
		 intent.setData(Uri.parse(strUri));
		 startActivity(intent);                     
	}
	
	/**
	 * View holder kept in a row's tag, so getView finds the name TextView without another lookup.
	 */
	static class GolfDayListViewHolder {
        TextView tvGolfNameView;
    }

    /**
     * Adapter over GolfDayClub rows, each inflated from golf_day_list and showing the club name.
     */
    private class GolfDayAdapter extends ArrayAdapter<GolfDayClub> {

        private final LayoutInflater mInflater;

        public GolfDayAdapter(Context context, List<GolfDayClub> objects) {
            super(context, 0, objects);
            mInflater = LayoutInflater.from(context);
        }
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GolfDayListViewHolder holder;
            if (convertView == null) {
                holder = new GolfDayListViewHolder();
                convertView = mInflater.inflate(R.layout.golf_day_list, parent, false);
                holder.tvGolfNameView = (TextView) convertView.findViewById(R.id.golf_day_club_name_item);
                convertView.setTag(holder);
            } else {
                holder = (GolfDayListViewHolder) convertView.getTag();
            }

            GolfDayClub golfDayClub = getItem(position);
            final String clubName = golfDayClub.getClubName();

            // A null name leaves the TextView as it was, which for a recycled row is the previous
            // item's name.
            if (clubName != null) {
                holder.tvGolfNameView.setText(clubName);
            }
            return convertView;
        }

    }
    
    /**
     * Any RESULT_OK from the started screen is passed up as RESULT_OK and this screen finishes,
     * closing the chain back to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	if (resultCode == RESULT_OK) {
      		setResult(RESULT_OK);
      		finish();
    	}
    }

    /**
     * Does nothing until the fragment has created its view.
     */
    private void setMapVisibility(int visible) {
        if(mapFragment != null && mapFragment.getView() != null){
            mapFragment.getView().setVisibility(visible);
        }
    }

    /**
     * Static with a WeakReference, so the pending task does not hold the activity; onPostExecute
     * drops the result when the activity is gone, finishing or destroyed.
     */
    private static final class GetGoraGolfCourseDetailTask extends AsyncTask<Void, Void, GoraGolfCourseDetailResult> {

        private WeakReference<GolfDetailsAct> context;
        private GoraGolfCourseDetailApi api;
        private ProgressDialog dialog;
        private final String rakutenId;

        private GetGoraGolfCourseDetailTask(final GolfDetailsAct sub, final String rakutenId) {
            this.context = new WeakReference<>(sub);
            this.rakutenId = rakutenId;
        }

        @Override
        protected void onPreExecute() {
            // Non-cancelable progress dialog, dismissed in onPostExecute.
            dialog = new ProgressDialog(context.get());
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(context.get().getString(R.string.msg_now_loading));
            dialog.show();
            api = new GoraGolfCourseDetailApi();
        }

        @Override
        protected GoraGolfCourseDetailResult doInBackground(Void... params) {
            // Network call on the worker thread, keyed by rakutenId.
            return api.get(rakutenId);
        }

        @Override
        protected void onPostExecute(final GoraGolfCourseDetailResult result) {
            final GolfDetailsAct activity = context.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            dialog.dismiss();
            // On success the reservation calendar URL opens in whatever app handles ACTION_VIEW;
            // otherwise a long gora_error toast is shown.
            if(result.isSuccess()){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getReserveCalUrl()));
                activity.startActivity(intent);
            }else{
                Toast.makeText(activity.getApplicationContext(), R.string.gora_error, Toast.LENGTH_LONG).show();
            }
        }
    }
}
