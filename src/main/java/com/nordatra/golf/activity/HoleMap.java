/*
 * Shows the hole and the player's shots on a Google map, with distance circles around the player's
 * GPS position and an optional compass rotation of the whole view. onCreate reads the player,
 * round and hole ids from the intent, loads the saved display choices and creates the listener and
 * overlays. onResume rebuilds the overlays, draws the shots and centres the map on the hole, in
 * that order. If no position is found, it waits for the first GPS fix or a 15-second timeout.
 * Orientation sensor events rotate the map, the compass overlay and every shot marker together
 * through applyHeading. onPause saves the compass choice and stops the location and sensor
 * updates.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.Hole;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreRecord;
import com.nordatra.golf.util.ErrorLogger;
import com.nordatra.golf.util.GeoUtils;
import com.nordatra.golf.util.NumberFormatter;
import com.nordatra.golf.util.ViewCleaner;
import com.nordatra.golf.score.ScoreTypeResolver;
import com.nordatra.golf.convert.UnitConverter;
import com.nordatra.golf.view.CompassOverlay;
import com.nordatra.golf.view.LocationOverlay;
import com.nordatra.golf.view.RotateView;
import com.nordatra.golf.view.ShotLineOverlay;
import com.nordatra.golf.view.ShotMarkerOverlay;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.mobfox.sdk.MobFoxView;

import java.util.ArrayList;

import jp.co.nobot.libAdMaker.libAdMaker;

/**
 * 地図MAPVIEWの表示Activity
 *
 */
public class HoleMap extends MapActivity implements SensorEventListener, View.OnClickListener {

    //-- MAPVIEW --//
    MapView mapView;
    LocationManager locationManager;
    LocationListener locationListener;
    CompassOverlay compassOverlay;
    private LocationOverlay locationOverlay;

    /**
     * Holds the ShotMarkerOverlay instances added by addShotMarker, so that applyHeading can turn
     * each of them; it is a raw list and is cast back when read.
     */
    private ArrayList shotMarkers;

    private GolfDatabase database;
    private long roundId;
    private long holeId;
    private long playerId;
    private boolean useYards;

    private Toast toast;

    private MobFoxView adView;

    private Button changeModeButton;
    private Button mapViewButton;
    private Button curLocButton;
    private Button compassButton;

    // センサー関連
    private SensorManager sensorManager;
    private Sensor compassSensor;
    /**
     * Heading last passed to applyHeading. It starts at 0, and onSensorChanged compares each new
     * reading against it.
     */
    float lastHeading;
    private RotateView rotateView;

    boolean showCurrentLocation;
    boolean compassEnabled;

    ProgressDialog progressDialog;

    GeoPoint holePoint;
    /**
     * Set once the map has a centre, either from the hole, a shot or the first GPS fix. It decides
     * whether onResume shows the loading dialog and whether later fixes are ignored.
     */
    boolean hasHolePoint = false;
    int retryCount = 0;

    Resources resources;
    private Handler handler;

    private GolfApplication app;

    /**
     * センサー関連の初期化処理
     */
    private void initSensors() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Only the first orientation sensor is used. When there is none, compassSensor stays null
        // and registerCompass and unregisterCompass do nothing.
        if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
            compassSensor = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).get(0);
        }
    }

    boolean autoCenter = true;

    // 一定間隔で距離円を描画
    private void drawDistanceCircles(GeoPoint p) {
        try {

            ArrayList<PointF> points = new ArrayList<PointF>();
            ArrayList<Double> metersList = new ArrayList<Double>();

            // 円の間隔はズームレベルに応じて決まる
            double width = 3.93216E06 / Math.pow(2, mapView.getZoomLevel() - 1);
            // The circle spacing halves with each zoom step: at zoom 18 it is 3.93216E06 / 2^17 =
            // 30, giving 12 circles up to 360; at zoom 14 it is 480, so neither loop runs and
            // empty lists are passed on.
            if (useYards) {
                // In yard mode m counts yards; it is converted to meters only to find the point on
                // the map, while the yard value goes into the label list.
                for (double m = width; m <= 360; m += width) {
                    //点取得
                    GeoPoint gpCircle = GeoUtils.destinationPoint(p, UnitConverter.toMeters(m));

                    Point pt = mapView.getProjection().toPixels(gpCircle, null);
                    points.add(new PointF(pt.x, pt.y));
                    metersList.add(m);
                }
            } else {
                // In meter mode m is already in meters and is used both for the point and for the
                // label.
                for (double m = width; m <= 360; m += width) {
                    //点取得
                    GeoPoint gpCircle = GeoUtils.destinationPoint(p, m);

                    Point pt = mapView.getProjection().toPixels(gpCircle, null);
                    points.add(new PointF(pt.x, pt.y));
                    metersList.add(m);
                }
            }

            // The circles are passed as screen pixels, so they must be recomputed whenever the
            // projection changes; HoleLocationOverlay does this for each new position.
            Point pCenter = mapView.getProjection().toPixels(p, null);
            PointF pointF = new PointF(pCenter.x, pCenter.y);
            // Any failure while projecting points is only logged, so a bad position leaves the
            // previous circles in place.
            compassOverlay.setDistanceCircles(pointF, points, metersList);
        } catch (Exception e) {
            Log.e("HoleMap", "failed setDistanceCircles.", e);
        }
    }

    /**
     * Builds one shot marker. gp is the shot's position and gp2 is the next shot's position, or
     * null for the last shot; no is the index in the drawn list, starting at 0.
     */
    private void addShotMarker(GeoPoint gp, GeoPoint gp2, String clubName, String from, String to, int no) {
        ScoreTypeResolver scoreTypeResolver = new ScoreTypeResolver(this);

        String distance;

        if (gp2 == null) {
            distance = resources.getString(R.string.none);
        } else {
            // The distance text is in meters with an "m" suffix or in yards with a "yds" suffix,
            // depending on the unit preference; a missing next shot shows the "none" string
            // instead.
            distance = !useYards ? String.valueOf(NumberFormatter.format(GeoUtils
                    .distanceMeters(gp, gp2)))
                    + "m" : String.valueOf(UnitConverter.toYards(GeoUtils.distanceMeters(gp,
                    gp2))) + "yds";
        }
        // The label joins the shot numbers, for example "3⇒4" for a middle shot, or "4⇒Fin" or
        // "4⇒？" for the last one.
        from = from + "⇒" + to;

        // An empty or null club shows "none". The club_ptt club name is resolved through the
        // club_pt string, and every other name is resolved as it is.
        clubName = (clubName == null || "".equals(clubName)) ? resources
                .getString(R.string.none)
                : clubName.equals(this.getString(R.string.club_ptt)) ? scoreTypeResolver
                .resolve(this.getString(R.string.club_pt))
                : scoreTypeResolver.resolve(clubName);

        ShotMarkerOverlay sm = new ShotMarkerOverlay(this, gp, distance, clubName, from, no);

        // The overlay is added both to the map, for drawing, and to shotMarkers, so that it can be
        // rotated later.
        mapView.getOverlays().add(sm);

        this.shotMarkers.add(sm);

    }

    /**
     * Stores the heading first, so that onSensorChanged measures the next change from this value.
     * It then turns the rotating container, the markers and the compass overlay to the same
     * heading before redrawing.
     */
    private void applyHeading(Float heading) {
        lastHeading = heading;

        rotateView.setHeading(heading);

        // Every marker is turned so that its label stays aligned with the rotated map.
        for (int i = 0; i < shotMarkers.size(); ++i) {
            ((ShotMarkerOverlay) shotMarkers.get(i)).setHeading(heading);
        }

        compassOverlay.setHeading(heading);

        mapView.invalidate();
    }

    /**
     * Reuses a single Toast: the earlier message is cancelled before the new text is shown, so
     * messages never queue up. The duration is raised to LENGTH_LONG on every call.
     */
    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
        }
        toast.cancel();
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * コンパスセンサーを登録する
     */
    private void registerCompass() {
        // Registers only when a sensor exists and the user has turned the compass on;
        // SENSOR_DELAY_UI limits how often events arrive.
        if (compassSensor != null && compassEnabled) {
            sensorManager.registerListener(this, compassSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * コンパスセンサ登録を解除する
     */
    private void unregisterCompass() {
        // unregisterListener(this) removes this activity from every sensor it listens to, not only
        // the compass.
        if (compassSensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    // 地図とオーバーレイの初期設定
    private void setupMap() {
        // A new Handler is made on every resume because onPause sets the field to null; the
        // timeout posted in onResume relies on this.
        handler = new Handler();

        mapView.getController().setZoom(18);
        mapView.setBuiltInZoomControls(true); //標準の＋ーボタンの設定

        //＋ーボタンの設定
        ZoomControls zoomct = (ZoomControls) mapView.getZoomButtonsController().getZoomControls();
        zoomct.setGravity(Gravity.BOTTOM);
        // Leaves space below the zoom buttons equal to a fifth of the screen height, for example
        // 160 px on an 800 px display.
        zoomct.setPadding(0, 0, 0, this.getWindowManager().getDefaultDisplay().getHeight() / 5);

        mapView.setClickable(true);
        mapView.setEnabled(true);

        // The dialog is created here but only shown by onResume when no map centre has been found.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(resources.getString(R.string.msg_now_loading));

        // The overlays are cleared on each resume so that the location and compass overlays are
        // not stacked twice; the compass overlay is added last and is drawn above the location
        // overlay.
        if (!mapView.getOverlays().isEmpty()) {
            mapView.getOverlays().clear();
        }

        //現在地の表示
        locationOverlay.enableMyLocation();
        mapView.getOverlays().add(locationOverlay);
        mapView.getOverlays().add(compassOverlay);
    }

    /**
     * コースの中央表示
     */
    private void centerOnHole() {
        // Prefers the hole's own coordinates. Failing that, it uses the first recorded shot whose
        // latitude and longitude are both non-zero, and it leaves the centre unchanged if neither
        // exists. The three cursors it opens are closed at the end.
        final Hole hole = database.getHole(holeId);
        final ScoreRecord record = database.findScoreRecord(roundId, holeId, playerId);

        final ScoreCursor sc = database.getShotCursor(record.getId());

        GeoPoint gp = null;

        if (hole.hasCoordinates()) {
            // GeoPoint takes microdegrees, so a latitude of 35.5 becomes 35500000.
            gp = new GeoPoint((int) (hole.getLatitude() * 1e6), (int) (hole.getLongitude() * 1e6));
            hasHolePoint = true;
        } else {
            for (int i = 0; i < sc.getCount(); i++) {
                sc.moveToPosition(i);
                // A shot with either coordinate at zero is treated as having no position.
                if (sc.getLatitude() == 0 || sc.getLongitude() == 0) {
                    continue;
                }
                gp = new GeoPoint((int) (sc.getLatitude() * 1e6), (int) (sc.getLongitude() * 1e6));
                hasHolePoint = true;
                break;
            }
        }
        if (gp != null) {
            mapView.getController().setCenter(gp);
            holePoint = gp;
        }

        // All three records are closed whether or not a point was found.
        sc.close();
        record.close();
        hole.close();
    }

    /**
     * ショットマーカの配置
     */
    private void drawShotMarkers() {
        try {
            // Each entry is a list of [shot number, GeoPoint, club name], read back by index in
            // the drawing loop below.
            final ArrayList<ArrayList> shotInfoList = new ArrayList<ArrayList>();

            // Only the record's id is needed, so the record is closed straight away.
            ScoreRecord record = database.findScoreRecord(roundId, holeId, playerId);
            long recordId = record.getId();
            record.close();

            //ショットマーカー位置取得
            ScoreCursor sc = database.getShotCursor(recordId);

            // With no shots there is nothing to draw, and the cursor is closed before returning.
            if (sc.getCount() == 0) {
                sc.close();
                return;
            }

            int count = 0;
            // The row is read before moveToNext is called, so the cursor must already be on its
            // first row. A continue here goes straight to moveToNext.
            do {
                // count counts every row, including rows skipped for having no position, so after
                // the loop it equals the total number of recorded shots.
                count++;
                if (sc.getLatitude() == 0 && sc.getLongitude() == 0) {
                    continue;
                }
                ArrayList<Object> gpInfo = new ArrayList<Object>();
                GeoPoint gp = new GeoPoint((int) (sc.getLatitude() * 1e6),
                        (int) (sc.getLongitude() * 1e6));
                gpInfo.add(sc.getShotNumber());
                gpInfo.add(gp);
                gpInfo.add(sc.getClubName());
                shotInfoList.add(gpInfo);
            } while (sc.moveToNext());
            sc.close();

            int sn;
            // Each shot except the last gets a line to the next shot and a marker showing the
            // distance to it. The last shot gets a marker with no distance.
            for (int count2 = 0; count2 < shotInfoList.size(); count2++) {
                if (count2 != shotInfoList.size() - 1) {
                    ShotLineOverlay slo = new ShotLineOverlay((GeoPoint) shotInfoList
                            .get(count2).get(1), (GeoPoint) shotInfoList.get(count2 + 1)
                            .get(1));
                    mapView.getOverlays().add(slo);

                    String to = shotInfoList.get(count2 + 1).get(0).toString();
                    addShotMarker((GeoPoint) shotInfoList.get(count2).get(1),
                            (GeoPoint) shotInfoList.get(count2 + 1).get(1),
                            (String) shotInfoList.get(count2).get(2), shotInfoList
                            .get(count2).get(0).toString(), to, count2);
                } else {
                    // The last drawn shot's number is compared with the total row count: with 4
                    // rows and a last shot numbered 4 the label ends in "Fin". If later shots had
                    // no position, the numbers differ and "？" is shown.
                    sn = Integer.valueOf("" + shotInfoList.get(count2).get(0));
                    String to = (count == sn) ? "Fin" : "？";
                    addShotMarker((GeoPoint) shotInfoList.get(count2).get(1), null,
                            (String) shotInfoList.get(count2).get(2), shotInfoList
                            .get(count2).get(0).toString(), to, count2);
                }
            }
        } catch (Exception e) {
            Log.e("HoleMap", "failed dropShotMarkers.", e);
        }
    }

    /**
     * ボタンの表示・非表示をトグルする
     */
    private void toggleButtons() {
        // The visibility of mapViewButton decides which way all three buttons move. Each button
        // slides a larger multiple of its height, so they move one after another like a stack over
        // the same 1000 ms.
        if (mapViewButton.getVisibility() == View.VISIBLE) {
            changeModeButton.setText(getString(R.string.display_settings));
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
                    0 - mapViewButton.getHeight() * 1.5f);
            translateAnimation.setDuration(1000);
            mapViewButton.startAnimation(translateAnimation);
            translateAnimation = new TranslateAnimation(0, 0, 0, 0 - curLocButton.getHeight()
                    * 3.0f);
            translateAnimation.setDuration(1000);
            curLocButton.startAnimation(translateAnimation);
            translateAnimation = new TranslateAnimation(0, 0, 0, 0 - compassButton.getHeight()
                    * 4.5f);
            translateAnimation.setDuration(1000);
            compassButton.startAnimation(translateAnimation);

            // アニメーション後に隠す
            mapViewButton.setVisibility(View.INVISIBLE);
            curLocButton.setVisibility(View.INVISIBLE);
            compassButton.setVisibility(View.INVISIBLE);
        } else {
            // When showing, the buttons slide back from 1.5, 2.5 and 3.5 heights above, and the
            // toggle button's text changes to close.
            changeModeButton.setText(getString(R.string.close));
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    0 - mapViewButton.getHeight() * 1.5f, 0);
            translateAnimation.setDuration(1000);
            mapViewButton.startAnimation(translateAnimation);
            translateAnimation = new TranslateAnimation(0, 0, 0 - curLocButton.getHeight() * 2.5f,
                    0);
            translateAnimation.setDuration(1000);
            curLocButton.startAnimation(translateAnimation);
            translateAnimation = new TranslateAnimation(0, 0, 0 - compassButton.getHeight() * 3.5f,
                    0);
            translateAnimation.setDuration(1000);
            compassButton.startAnimation(translateAnimation);

            mapViewButton.setVisibility(View.VISIBLE);
            curLocButton.setVisibility(View.VISIBLE);
            compassButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 地図のモードによって表示名を変更する
     */
    private void updateMapViewLabel() {
        // The label follows the map's current mode, so it must be called after every setSatellite.
        if (mapView.isSatellite()) {
            mapViewButton.setText(getString(R.string.map_view_satellite));
        } else {
            mapViewButton.setText(getString(R.string.map_view_map));
        }
    }

    /**
     * 現在地のオンオフにより表示を変更する
     */
    private void updateCurLocButton() {
        // The on and off backgrounds show the current-location setting; the field must be updated
        // before this is called.
        if (showCurrentLocation) {
            curLocButton.setBackgroundResource(R.drawable.square_toggle_on_selector);
        } else {
            curLocButton.setBackgroundResource(R.drawable.square_toggle_off_selector);
        }
    }

    /**
     * コンパスのオンオフにより表示を変更する
     */
    private void updateCompassButton() {
        if (compassEnabled) {
            compassButton.setBackgroundResource(R.drawable.square_toggle_on_selector);
        } else {
            compassButton.setBackgroundResource(R.drawable.square_toggle_off_selector);
        }
    }

    /**
     * MapActivity requires this method; no route is ever drawn here.
     */
    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onClick(View v) {
        // Each toggle writes its new value with commit, so the choice is stored before the next
        // screen reads it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        switch (v.getId()) {
            case R.id.map_view_mode_btn:
                // Flips between satellite and map view, then saves the resulting mode rather than
                // the button state.
                mapView.setSatellite(!mapView.isSatellite());
                updateMapViewLabel();

                editor.putBoolean(getString(R.string.pref_map_view), mapView.isSatellite());
                editor.commit();
                break;
            case R.id.map_cur_loc_btn:
                showCurrentLocation = !showCurrentLocation;
                updateCurLocButton();

                // Only the compass overlay's location display changes. The GPS updates continue
                // either way.
                if (showCurrentLocation) {
                    compassOverlay.setLocationVisible(true);
                } else {
                    compassOverlay.setLocationVisible(false);
                }
                mapView.invalidate();

                editor.putBoolean(getString(R.string.pref_map_cur_loc), showCurrentLocation);
                editor.commit();
                break;
            case R.id.map_compass_btn:
                // The flag is flipped before registerCompass is called, because registerCompass
                // checks it.
                compassEnabled = !compassEnabled;
                updateCompassButton();

                if (compassEnabled) {
                    registerCompass();
                } else {
                    unregisterCompass();
                }

                // Uses the same key that onPause writes and onCreate reads.
                editor.putBoolean(getString(R.string.map_rotate), compassEnabled);
                editor.commit();
                break;
            case R.id.map_change_mode:
                toggleButtons();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialised first, so that errors in the rest of onCreate can be logged.
        ErrorLogger.init(getApplicationContext());

        setContentView(R.layout.hole_map);

        rotateView = (RotateView) findViewById(R.id.rotate_view);
        mapView = (MapView) findViewById(R.id.mapview);

        database = GolfDatabase.getInstance(this);
        app = (GolfApplication) getApplication();

        resources = this.getResources();

        // The three ids select the score record and shots shown; they stay fixed for the life of
        // the activity.
        Bundle b = getIntent().getExtras();

        //各IDの保持
        playerId = b.getLong("playing_player_id");
        roundId = b.getLong("playing_round_id");
        holeId = b.getLong("playing_hole_id");

        changeModeButton = (Button) findViewById(R.id.map_change_mode);
        mapViewButton = (Button) findViewById(R.id.map_view_mode_btn);
        curLocButton = (Button) findViewById(R.id.map_cur_loc_btn);
        compassButton = (Button) findViewById(R.id.map_compass_btn);

        changeModeButton.setOnClickListener(this);
        mapViewButton.setOnClickListener(this);
        curLocButton.setOnClickListener(this);
        compassButton.setOnClickListener(this);

        //-- Load shared preferences and set values --//
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Defaults when nothing is saved: map view, current location shown, compass off.
        mapView.setSatellite(sharedPreferences.getBoolean(
                getString(R.string.pref_map_view), false));

        showCurrentLocation = sharedPreferences.getBoolean(
                getString(R.string.pref_map_cur_loc), true);

        compassEnabled = sharedPreferences.getBoolean(getString(R.string.map_rotate),
                false);

        boolean mapWarnFlg = sharedPreferences.getBoolean(
                getString(R.string.preference_map_warn_flg), false);
        // The warning dialog is shown until its OK button stores the flag through
        // DialogOkListener.
        if (!mapWarnFlg) {
            this.showDialog(1);
        }

        updateMapViewLabel();
        updateCurLocButton();
        updateCompassButton();

        final String measureUnit = sharedPreferences.getString(
                getString(R.string.key_owner_measure_unit), "yard");
        // Any stored value other than "yard" selects meters; with nothing stored, yards are used.
        if (measureUnit.equals("yard")) {
            useYards = true;
        } else {
            useYards = false;
        }

        //-- Init sensors --//
        initSensors();
        // Needs initSensors to have run first, since it relies on compassSensor.
        registerCompass();

        // These are created once here because onResume and onPause use them on every resume and
        // pause.
        locationListener = new HoleLocationListener(this);
        shotMarkers = new ArrayList<>();

        compassOverlay = new CompassOverlay();
        // The overlay is given a reference to the map view; setupMap turns its location tracking
        // on and adds it to the map.
        locationOverlay = new HoleLocationOverlay(this, getApplicationContext(), mapView);

        libAdMaker adView = (libAdMaker) findViewById(R.id.admakerview);
        adView.a = getString(R.string.admaker_siteId);
        adView.b = getString(R.string.admaker_zoneId);
        adView.a(getString(R.string.admaker_setUrl));
        adView.d();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1, the map warning, is built here; any other id goes to the default handling.
        Dialog activeDialog;
        switch (id) {
            case 1:
                activeDialog = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(resources.getString(R.string.dialog_map_warn_title))
                        .setMessage(resources.getString(R.string.dialog_map_warn_text))
                        .setPositiveButton(resources.getString(R.string.ok),
                                new DialogOkListener(this)).create();
                break;
            default:
                activeDialog = super.onCreateDialog(id);
                break;
        }
        return activeDialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Item id 1 reopens the same warning dialog through onOptionsItemSelected.
        menu.add(10, 1, 0, R.string.dialog_map_warn_title)
                .setIcon(
                        android.R.drawable.ic_menu_info_details);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closes the database and clears the overlays, views and held references before the
        // activity is destroyed.
        database.close();
        database = null;
        resources = null;
        locationListener = null;

        shotMarkers.clear();
        shotMarkers = null;

        locationOverlay = null;
        compassOverlay = null;

        toast = null;
        progressDialog = null;

        rotateView.removeAllViews();
        mapView.getOverlays().clear();
        mapView.removeAllViews();

        ViewCleaner.clean(findViewById(R.id.hole_map_layout));

        app.release();
        app = null;

        System.gc();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                this.showDialog(1);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The compass choice is saved again here so that it survives even when it was not changed
        // through the button.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(getString(R.string.map_rotate), compassEnabled);
        editor.commit();

        if (handler != null) {
            handler.removeMessages(0);
        }
        handler = null;

        unregisterCompass();

        // Location updates stop here and start again in onResume, which fetches the manager anew.
        locationManager.removeUpdates(locationListener);
        locationManager = null;

        locationOverlay.disableMyLocation();

        // 広告のときだけ
        if (adView != null) {
            adView.c();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        // GPS updates arrive at the shortest interval and smallest distance, because both limits
        // are 0.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);

        registerCompass();
        // Order matters: setupMap creates the handler and dialog and clears the overlays,
        // drawShotMarkers then adds lines and markers, and centerOnHole sets hasHolePoint, which
        // the check below reads.
        setupMap();
        drawShotMarkers();
        centerOnHole();

        // With no position yet, the loading dialog stays open until the first GPS fix or the
        // 15-second timeout, whichever comes first.
        if (!hasHolePoint) {
            progressDialog.show();
            handler.postDelayed(new ResumeTimeoutTask(this), 15000);
        }

        mapView.invalidate();

        // 広告のときだけ
        if (adView != null) {
            adView.d();
        }

        super.onResume();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, values[0] is the azimuth in degrees.
        float[] values = event.values;

        if (values == null) {
            return;
        }

        float heading = values[0];
        // Changes under 10 degrees are ignored, to avoid redrawing on jitter. The difference is
        // not wrapped, so a move from 350 to 5 counts as 345 and is applied.
        float diff = Math.abs(heading - lastHeading);
        if (diff >= 10) {
            applyHeading(heading);
        }
    }

    /** The GPS fix: centres the map on it while the hole has no place of its own. */
    class HoleLocationListener implements LocationListener {
        /**
         * The map argument is not kept; the outer activity's fields are used directly.
         */
        HoleLocationListener(HoleMap map) {
        }

        @Override
        public void onLocationChanged(android.location.Location location) {
            GeoPoint p = new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
            // Only the first fix is used, and only when neither the hole nor a shot gave a centre.
            // Later fixes do not move the map.
            if (!hasHolePoint) {
                holePoint = p;
                hasHolePoint = true;
                mapView.getController().setCenter(p);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /** The player's place, with the distance circles drawn around it. */
    class HoleLocationOverlay extends LocationOverlay {
        /**
         * The map argument is unused; the context and map view go to LocationOverlay.
         */
        HoleLocationOverlay(HoleMap map, Context context, MapView mapView) {
            super(context, mapView);
        }

        @Override
        protected void onLocation(GeoPoint p) {
            // Each new position redraws the distance circles around the player.
            drawDistanceCircles(p);
        }
    }

    /** The map warning is shown once: OK remembers it was read. */
    class DialogOkListener implements android.content.DialogInterface.OnClickListener {
        DialogOkListener(HoleMap map) {
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            // Stores the flag that onCreate checks, so the warning is not shown again on the next
            // launch.
            PreferenceManager.getDefaultSharedPreferences(HoleMap.this).edit()
                    .putBoolean(getString(R.string.preference_map_warn_flg), true).commit();
            dialog.dismiss();
        }
    }

    /** No place for the hole in time: the loading ends with a message. */
    class ResumeTimeoutTask implements Runnable {
        ResumeTimeoutTask(HoleMap map) {
        }

        @Override
        public void run() {
            // Does nothing if a GPS fix arrived in the meantime, so the toast only appears when no
            // position was ever found.
            if (!hasHolePoint && progressDialog != null) {
                progressDialog.dismiss();
                showToast(getString(R.string.location_undetermined_message));
            }
        }
    }
}
