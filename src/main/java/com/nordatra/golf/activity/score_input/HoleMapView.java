/*
 * Shows one golf hole on a Google Map: it tracks the device location, centres the camera on the
 * hole or on recorded shots, and draws shot lines and distance balloons from the score database.
 * onMapReady stores the map and calls StartView, which opens the database, reads the distance unit
 * and creates the overlay handlers; most other methods use the map and database without null
 * checks, so they need onMapReady to have run first. onResume takes a location fix, then draws the
 * location marker and the shot markers. Each location request is answered by one fix, because
 * onLocationChanged removes updates before handling it.
 */
package com.nordatra.golf.activity.score_input;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.MapUtil;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.BalloonOverlayHandler;
import com.nordatra.golf.view.DistanceCircleOverlayHandler;
import com.nordatra.golf.view.RotateView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Date;

public class HoleMapView extends View implements View.OnClickListener, SensorEventListener, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener, LocationListener {
	private static final String TAG = HoleMapView.class.getSimpleName() + "-golf";
	public Location mLocation;
	public LatLng mCurrentPoint = null;
	/**
	 * Becomes true once a fix has been handled; after that, new fixes no longer move the camera to
	 * the device position.
	 */
	public boolean isCenterFixed = false;
	private Handler mHandler;
	public static float mCompassValue;
	/**
	 * Static, reset to false by each new instance and set to true when any fix arrives.
	 */
	public static boolean mMapCurLocEnabled;
	private long mRoundId;
	private long mHoleId;
	private long mPlayerId;
	private LatLng mCenter;
	private GolfDatabase mDb;
	private Context mContext;
	public BalloonOverlayHandler mBalloonOverlayHandler;
	public DistanceCircleOverlayHandler mDisCircleOverlayHandler;
	private Toast mToast;
	private boolean mYardFlg;
	private Resources mResource;
	private GolfApplication mApplication;
	private SensorManager mSensorMgr;
	private Sensor mSensor;

	/**
	 * Zoom applied once in onMapReady; later camera moves keep whatever zoom the map has.
	 */
	private float mZoomLevel = 16.5f;
	private int mNetworkType = 0;
	private final int IS_WIFI = 0;
	private final int IS_3G = 1;
	/**
	 * Set by setCenterToStaticLocation when a recorded shot has usable coordinates;
	 * onLocationDetected then keeps the camera on mCurrentPoint instead of the device position.
	 */
	public boolean mCurrentFlag = false;
	/**
	 * Set by SetComeBackStartPoint; once true, setCenterToStaticLocation stops moving the camera
	 * to the hole or shots.
	 */
	public boolean mBackClick = false;
	public boolean mNotShot = false;
	// for Google Map API
	SupportMapFragment mapFragment;
	public Marker myLocationMarker = null;
	public Circle myLocationCircleMarker = null;
	private ProgressDialog mProgressDialog;
	private GoogleMap mGoogleMap;
	private LocationManager mLocationManager;
	/**
	 * Zoom at the last idle on which distance circles were redrawn; starts at 0, so the first zoom
	 * change after a user move redraws them.
	 */
	private float currentZoom;
	private boolean isMovingMap = false;
	public boolean mDisCircleEnabled;

	/**
	 * Only the context and location manager are captured here; the map, database and overlay
	 * handlers are set up later in onMapReady and StartView.
	 */
	public HoleMapView(Context context, RotateView rotateView) {
		super(context);
		mContext = context;
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		mMapCurLocEnabled = false;
		mDisCircleEnabled = false;
	}

	/**
	 * Stores the ids that setCenterToStaticLocation and dropShotMarkers use to look up or create
	 * the score row.
	 */
	public void SetIdValue(long courseID, long playerID, long roundID, long holeId) {
		mPlayerId = playerID;
        mRoundId = roundID;
        mHoleId = holeId;
	}

	/**
	 * Returns null until a fix has arrived.
	 */
	public LatLng GetCurrentPoint() {
		if (mLocation != null)
			return new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
		else
			return null;
	}
	
	/**
	 * Called from onMapReady, so the map is non-null here.
	 */
	protected void StartView() {
		YgoLog.i(TAG, "StartView.....");

		mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
		mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

		mDb = GolfDatabase.getInstance(mContext);
		mApplication = (GolfApplication)((Activity) mContext).getApplication();

		mResource = getResources();

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
		String unit = pref.getString(mContext.getString(R.string.key_owner_measure_unit), "yard");
		// Any stored unit other than "yard" gives metres; overlayBalloon reads mYardFlg to choose
		// "yds" or "m".
		if (unit.equals("yard"))
			mYardFlg = true;
		else
			mYardFlg = false;
		mBalloonOverlayHandler = new BalloonOverlayHandler(mContext);
		mDisCircleOverlayHandler = new DistanceCircleOverlayHandler(mContext);

	}
	/**
	 * Example on the first fix: with no recorded shots, the camera moves to the fix, mCurrentPoint
	 * becomes the fix and a toast is shown. With recorded shots and no back click, the camera
	 * first moves to the fix and then back to mCurrentPoint, so the shot centre stays in view.
	 */
	private void onLocationDetected(Location loc) {
		// ClearView sets this handler to null, so it is rebuilt before the use below.
		if (mDisCircleOverlayHandler == null) mDisCircleOverlayHandler = new DistanceCircleOverlayHandler(mContext);
		mLocation = loc;
		mMapCurLocEnabled = true;
		addMyLocationMarker();
		LatLng point = new LatLng(loc.getLatitude(), loc.getLongitude());

		if (!isCenterFixed) {
			YgoLog.i(TAG, "onLocationChanged point=" + point);
			moveToTarget(point);
		}
		if (mCurrentFlag == true) {
			if (mBackClick || isCenterFixed) {
				mCurrentPoint = point;
			} else {
				moveToTarget(mCurrentPoint);
			}
			isCenterFixed = true;
		} else {
			mCurrentPoint = point;

			if (!isCenterFixed) {
				isCenterFixed = true;
				notifyMessage(getResources().getString(R.string.show_your_current_location));
			}

			// mMapCurLocEnabled was just set to true, so only mDisCircleEnabled decides; otherwise
			// the flag is reset and the circles are hidden.
			if (mMapCurLocEnabled && mDisCircleEnabled) {
				addCircleMarker();
			}
			else {
				mDisCircleEnabled = false;
				mDisCircleOverlayHandler.setDrawStatus(false);
			}
		}
	}
	/**
	 * Keeps the current zoom and ignores a null target.
	 */
	public void moveToTarget(LatLng point) {
		if (point != null)
			mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, mGoogleMap.getCameraPosition().zoom));
	}
	private void RemoveUpdateLocation() {
		if (mLocationManager != null)
			mLocationManager.removeUpdates(this);
	}

	/**
	 * Removing the listener first prevents a double registration. The newer of the two last-known
	 * fixes is chosen by getTime, and checkLastKnownLocation decides whether it is fresh enough.
	 */
	public void SetUpdateLocation() {
		RemoveUpdateLocation();

		if (mLocationManager == null) return;

		Location networkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		Location gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (networkLocation != null && gpsLocation != null) {//both not null
			if (networkLocation.getTime() > gpsLocation.getTime()) {
				checkLastKnownLocation(networkLocation);
			} else {
				checkLastKnownLocation(gpsLocation);
			}
		} else if (gpsLocation != null && networkLocation == null) {
			checkLastKnownLocation(gpsLocation);
		} else if (gpsLocation == null && networkLocation != null) {
			checkLastKnownLocation(networkLocation);
		} else {
			requestLocationUpdate();
		}
	}
	/**
	 * Uses the network provider while Wi-Fi is connected and GPS otherwise; 0 ms and 0 m deliver
	 * the very next fix.
	 */
	private void requestLocationUpdate() {

		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiConnected = wifi.isConnected();

		if (isWifiConnected) {
			mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, this);
		}
		else {
			mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, this);
		}
	}

	private void checkLastKnownLocation(Location tmpLocation) {
		// If the time span is less than 1 minute, this oldLocation treated as newly GPS information.
		if (tmpLocation != null && ((new Date()).getTime() - tmpLocation.getTime()) <= 1 * 60 * 1000) {
			onLocationDetected(tmpLocation);
		} else {
			requestLocationUpdate();
		}

	}

	/**
	 * Order matters: location is requested first, then the handler and location marker are set up,
	 * then shots are drawn from the database opened in StartView.
	 */
	public void onResume() {

		SetUpdateLocation();
		enableMap();
		dropShotMarkers();

	}

	public void resumeMap() {
		if(mapFragment != null) mapFragment.onResume();
	}

	/**
	 * Stops location updates and pauses the map fragment, and also drops the handler and sensor
	 * listener that pauseMap leaves alone.
	 */
	public void onPause() {
		if (mHandler != null)
			mHandler.removeMessages(0);
		mHandler = null;
		unregisterSensors();
		if (mLocationManager != null)
			RemoveUpdateLocation();
		if (mapFragment != null) {
			mapFragment.onPause();
		}
	}
	public void pauseMap() {
		RemoveUpdateLocation();
		if (mapFragment != null) {
			mapFragment.onPause();
		}
	}
	public void unregisterSensors() {
		if (mSensor != null) {
			mSensorMgr.unregisterListener(this);
		}

	}

	/**
	 * The first call captures the current fix as the return point; later calls reuse it. onResume
	 * then asks for a new location and redraws the shots.
	 */
	public void SetComeBackStartPoint() {
		if (!mBackClick) {
			mCurrentPoint = GetCurrentPoint();
			mBackClick = true;
		}
		if (mCurrentPoint != null) {
			moveToTarget(mCurrentPoint);
		}
		onResume();
	}
	/**
	 * A new Handler is made on each resume and discarded in onPause.
	 */
	private void enableMap() {
		if (mGoogleMap != null) {
			mHandler = new Handler();

			if (mLocation != null) addMyLocationMarker();
		}
	}

	/**
	 * Redraws the distance circles around the latest fix; called on each fix, after the location
	 * marker and on zoom changes.
	 */
	public void addCircleMarker() {
		if (mDisCircleOverlayHandler != null) {
			if (mGoogleMap != null) {
				mDisCircleOverlayHandler.addMarker(mGoogleMap, GetCurrentPoint());
			}
		}
	}



	/**
	 * The old marker and accuracy circle are removed first, so at most one pair is on the map. The
	 * circle radius is the fix accuracy in metres.
	 */
	private void addMyLocationMarker() {
		if (mLocation != null) {
			if (myLocationMarker != null) {
				myLocationMarker.remove();
			}
			if (myLocationCircleMarker != null) {
				myLocationCircleMarker.remove();
			}
			BitmapDescriptor iconMyLocation = BitmapDescriptorFactory.fromResource(R.drawable.mylocation);
			MarkerOptions markerOpt = new MarkerOptions().position(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())).anchor(0.5f, 0.5f).zIndex(Constant.MAP_MY_LOCATION_Z_INDEX).icon(iconMyLocation);
			myLocationMarker = mGoogleMap.addMarker(markerOpt);

			CircleOptions circleOpt = new CircleOptions().center(new LatLng(mLocation.getLatitude(), mLocation.getLongitude())).radius(mLocation.getAccuracy()).fillColor(0x186666ff).strokeColor(0xff6666ff).strokeWidth(2);
			myLocationCircleMarker = mGoogleMap.addCircle(circleOpt);
			addCircleMarker();
		}
	}
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	public long getHoleId() {
		return mHoleId;
	}
	public void setHoleId(long id) {
		mHoleId = id;
	}

	/**
	 * Centres on the hole position if it has one, otherwise on recorded shots. More than one shot
	 * gives the element at index size/2, so four points pick the third and two pick the second;
	 * one point is used as is; none gives null, and then the view goes to the device location if a
	 * fix exists. All three cursors are closed at the end.
	 */
	public void setCenterToStaticLocation() {

		int rangeLatLongPoints = 0;

		ArrayList<LatLng> latlongPointsAll = new ArrayList<LatLng>();
		LatLng latlongCenterPoint = null;

		HoleCursor curHole = mDb.getHole(mHoleId);
		ScoreCursor curScore = mDb.getScoreOrCreate(mRoundId, mHoleId, mPlayerId);
		ScoreDetailCursor scoreDetailCur = mDb.getScoreDetailsByScoreId(curScore.getId());

		LatLng point = null;
		if (curHole.hasLocationInfo()) {
			point = new LatLng(curHole.getLatitude(), curHole.getLongitude());
		} else {
			for (int i = 0; i < scoreDetailCur.getCount(); i++) {
				scoreDetailCur.moveToPosition(i);
				double lat = scoreDetailCur.getLatitude();
				double lng = scoreDetailCur.getLongitude();
				// Only points with both latitude and longitude above zero count.
				if (!(lat > 0 && lng > 0)) continue;
				mCurrentFlag = true;
				latlongPointsAll.add(new LatLng(lat, lng));
				latlongCenterPoint = new LatLng(lat, lng);
			}
			rangeLatLongPoints = latlongPointsAll.size();
			if (rangeLatLongPoints > 1) {
				int index = rangeLatLongPoints / 2;
				point = new LatLng(latlongPointsAll.get(index).latitude, latlongPointsAll.get(index).longitude);
			} else {
				point = latlongCenterPoint;
			}

		}

		if (point != null && !mBackClick) {
			mCurrentPoint = point;
			moveToTarget(point);
		} else {
			if (mLocation != null) {
				goToMyLocation();
			}
		}

		mCenter = point;
		scoreDetailCur.close();
		curScore.close();
		curHole.close();
	}
	/**
	 * For each score-detail row not at (0,0), collects shot number, position and club, then links
	 * consecutive points with a red line and a balloon. j counts every row, including skipped
	 * ones. If no rows exist, the view goes to the device location instead. Any exception is
	 * logged and drawing stops.
	 */
	private void dropShotMarkers() {
		try {
			if (mBalloonOverlayHandler != null) {
				mBalloonOverlayHandler.clear();
			}

			ArrayList<ArrayList<Object>> arrayLocation = new ArrayList<ArrayList<Object>>();
			ScoreCursor curScore = mDb.getScoreOrCreate(mRoundId, mHoleId, mPlayerId);
			long scoreId = curScore.getId();
			curScore.close();
			ScoreDetailCursor curScoreDetail = mDb.getScoreDetailsByScoreId(scoreId);
			ArrayList<Object> cptlong;
			if (curScoreDetail.getCount() == 0) {
				curScoreDetail.close();
				goToMyLocation();
				return;
			}
			int j = 0;
			do {
				j++;
				if (!(curScoreDetail.getLatitude() == 0 && curScoreDetail.getLongitude() == 0)) {
					cptlong = new ArrayList<Object>();
					LatLng point = new LatLng(curScoreDetail.getLatitude(), curScoreDetail.getLongitude());
					cptlong.add(curScoreDetail.getShotNumber());
					cptlong.add(point);
					cptlong.add(curScoreDetail.getClub());
					arrayLocation.add(cptlong);
				}
			} while (curScoreDetail.moveToNext());
			curScoreDetail.close();
			String shotNoVS = "";
			for (int i = 0; i < arrayLocation.size(); i++) {
				if (i != arrayLocation.size() - 1) {
					if (mGoogleMap != null)
						mGoogleMap.addPolyline(new PolylineOptions().add((LatLng) arrayLocation.get(i).get(1), (LatLng) arrayLocation.get(i + 1).get(1)).width(2).zIndex(Constant.MAP_POLYLINE_Z_INDEX).color(0xFFFF0000));
					overlayBalloon((LatLng) arrayLocation.get(i).get(1), (LatLng) arrayLocation.get(i + 1).get(1), (String) arrayLocation.get(i).get(2), arrayLocation.get(i).get(0).toString(), arrayLocation.get(i + 1).get(0).toString(), i);
				} else {
					// Example: with 3 rows and shots 1 to 3 all located, the last shot 3 equals j
					// and shows "3⇒Fin". If shot 3 has no position, the last point is shot 2,
					// which is not 3, so it shows "2⇒？".
					if (j == Integer.valueOf("" + arrayLocation.get(i).get(0))) {
						shotNoVS = "Fin";
					} else {
						shotNoVS = "？";
					}
					overlayBalloon((LatLng) arrayLocation.get(i).get(1), null, (String) arrayLocation.get(i).get(2), arrayLocation.get(i).get(0).toString(), shotNoVS, i);
				}

			}
		} catch (Exception ex) {
			YgoLog.e(TAG, "failed dropShotMarkers.", ex);
		}

	}
	/**
	 * The distance is the geodesic distance to the next point, in yards or rounded metres, or
	 * "none" for the last shot. The balloon index is from minus 1, so from must parse as an
	 * integer.
	 */
	private void overlayBalloon(LatLng point, LatLng nextPoint, String clubName, String from, String to, int i) {

		String distance = "";
		String shotNoVS = "";
		String clubname = "";
		ClubConverter converter = new ClubConverter(mContext);

		if (nextPoint == null) {
			distance = mResource.getString(R.string.none);
		} else {
			double dbDistance = MapUtil.getDistanceFromToByGeo(point, nextPoint);
			if (mYardFlg) {
				distance = Distance.convertMeterToYard(dbDistance) + "yds";
			} else {
				distance = MathUtil.RoundNumber(dbDistance) + "m";
			}
		}

		shotNoVS = from + "⇒" + to;

		if (clubName == null || clubName.equals("")) {
			clubname = mResource.getString(R.string.none);
		} else {
			// The club_ptt label is converted through the club_pt key; every other club name is
			// converted as is.
			if (clubName.equals(mContext.getString(R.string.club_ptt))) {
				clubname = converter.getValue(mContext.getString(R.string.club_pt));
			} else {
				clubname = converter.getValue(clubName);
			}
		}

		if (mBalloonOverlayHandler != null && mGoogleMap != null)
			mBalloonOverlayHandler.addMarker(mGoogleMap, distance, clubname, shotNoVS, Integer.valueOf(from) - 1, point);

	}
	/**
	 * One Toast is reused, so a new message replaces the showing one instead of queueing; the
	 * duration is always long.
	 */
	private void notifyMessage(String message) {
		if (mToast == null)
			mToast = Toast.makeText(mContext, null, Toast.LENGTH_SHORT);
		mToast.setText(message);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.show();
	}
	/**
	 * Closes the database and disposes of both overlay handlers; methods that read mDb need
	 * StartView to run again after this.
	 */
	public void ClearView() {
		if (mDb != null) {
			mDb.close();
			mDb = null;
		}
		mResource = null;
		if (mBalloonOverlayHandler != null)
			mBalloonOverlayHandler.dispose();
		mBalloonOverlayHandler = null;

		if (mDisCircleOverlayHandler != null)
			mDisCircleOverlayHandler.dispose();
		mDisCircleOverlayHandler = null;

		mToast = null;
	}
	/**
	 * Clears all map overlays and drops references; isCenterFixed is reset so a later fix centres
	 * the camera again.
	 */
	public void onDestroy() {
		YgoLog.i(TAG, "onDestroy....");

		ClearView();
		if (mGoogleMap != null)
			mGoogleMap.clear();

		//cleanup drawables of this view.
        CleanUpUtil.cleanupView(HoleMapView.this);

		isCenterFixed = false;
		mApplication = null;

		mContext = null;
		mCurrentPoint = null;
		mLocationManager = null;
		System.gc();
	}

	public void destroyMap() {
		if (mapFragment != null) mapFragment.onDestroy();
	}
	public void setDistanceCircles(LatLng curPos) {

	}
	/**
	 * Turns off rotation, registers the camera listeners, caps zoom at 18.5 and sets zoom 16.5 on
	 * the current target before StartView runs.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Map is ready
		mGoogleMap = googleMap;
		googleMap.getUiSettings().setRotateGesturesEnabled(false);
		googleMap.setOnCameraMoveStartedListener(this);
		googleMap.setOnCameraIdleListener(this);
		googleMap.setMaxZoomPreference(18.5f);
		googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

		mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(googleMap.getCameraPosition().target, mZoomLevel));
		StartView();
	}
	/**
	 * The marker is drawn at once from the stored fix; a fresher fix may arrive later through the
	 * listener.
	 */
	public void goToMyLocation() {
		SetUpdateLocation();
		addMyLocationMarker();
	}
	/**
	 * Circles are redrawn only when a camera move started since the last idle and the zoom
	 * actually changed, so their radius matches the new zoom.
	 */
	@Override
	public void onCameraIdle() {
		//if zoom animation is ended, change dis-circle's radius
		float zoomLevel = mGoogleMap.getCameraPosition().zoom;
		if(isMovingMap == true) {
			if(currentZoom != zoomLevel) {
				addCircleMarker();
				currentZoom = zoomLevel;
			}
		}
		isMovingMap = false;
	}

	@Override
	public void onCameraMoveStarted(int i) {
		isMovingMap = true;
	}

	public void StopGPS() {
	}

	@Override
	public void onLocationChanged(Location location) {
		// Updates are removed before handling, so each request yields a single fix.
		RemoveUpdateLocation();

		onLocationDetected(location);
	}
}
