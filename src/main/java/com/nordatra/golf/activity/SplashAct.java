/*
 * Shows a splash image, runs one-time preference upgrade steps, then routes the user after a
 * one-second delay. A logged-in account goes straight to GolfTop. Otherwise a guest token is
 * requested, and on either success or error callStartActivity chooses GolfTop or WalkthroughAct
 * from Distance.checkFirstOpenApp. When the 5.0 upgrade flag is unset and the user is logged in, a
 * background profile request runs in parallel with the routing. onDestroy cancels the pending
 * routing runnable and recycles the decoded background bitmap.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.service.OnClearFromRecentService;
import com.nordatra.golf.utils.BitmapUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;

import io.repro.android.Repro;

import java.net.URLEncoder;

public class SplashAct extends AppCompatActivity {
	private final String TAG = SplashAct.class.getName();
	private SharedPreferences prefs;
	private APIInterfaceImpl service;
	/**
	 * Kept in a field so onDestroy can recycle the pixels when the activity goes away.
	 */
	private Bitmap mBitmapBackground;
	/**
	 * Kept so onDestroy can remove startupRunnable if it has not yet fired.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		service = GolfApplication.getService();
		prefs = GolfApplication.getPreferences();
		setContentView(R.layout.splash);
		Constant.isChangeLaguage = false;
		GolfApplication.clearCacheGlide();
		startService(new Intent(getBaseContext(), OnClearFromRecentService.class));

		handler = new Handler();
		// Routing runs one second later on the main thread; the remaining onCreate work completes
		// before it.
		handler.postDelayed(startupRunnable, 1000);
		SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(this);
		//If not upgraded to 4.2 or not logged in, set default club and mark upgrade as done
		if (!setting.getBoolean(getString(R.string.key_upgrade_version_4_2), false) || !Distance.checkLoginYourgolfAccount(this)) {
			// The flag is written true here, but the condition also tests login, so a signed-out
			// user enters this block again on every launch.
			Distance.setDefaultClub(this);
			SharedPreferences.Editor editor = setting.edit();
			editor.putBoolean(getString(R.string.key_upgrade_version_4_2), true);
			editor.commit();
		}
		// When upgrade to 5.0 version
		if (!setting.getBoolean(getString(R.string.key_upgrade_version_5_0), false)) {
			// The 5.0 flag is set only while logged in, so a signed-out user keeps it false and
			// the profile fetch happens on the first launch after signing in.
			if (Distance.checkLoginYourgolfAccount(this)) {
				SharedPreferences.Editor editor = setting.edit();
				editor.putBoolean(getString(R.string.key_upgrade_version_5_0), true);
				editor.commit();

				String authToken = Distance.getAuthTokenLogin(this);
				// The token is URL-encoded before being appended as the auth_token query value.
				String url = Constant.URL_YOURGOLF + "/user/profile.xml?auth_token=" + URLEncoder.encode(authToken);
				GetProfileTask task = new GetProfileTask(this, url);
				task.execute();
			}
		}
		float density = getResources().getDisplayMetrics().density;
		// Target size is 450x700 scaled by screen density; for example, density 2.0 requests about
		// 900x1400 pixels.
		mBitmapBackground = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.splash, (int) (450.0F * density), (int) (density * 700.0F));
		// Skipped when the layout lacks this view or the decode returned null, leaving the
		// layout's own background.
		if (findViewById(R.id.splash_ayout) != null && mBitmapBackground != null) {
			((RelativeLayout) findViewById(R.id.splash_ayout)).setBackground(new BitmapDrawable(getResources(), mBitmapBackground));
		}

		YgoLog.e("getVersionName", GolfApplication.getVersionName());
		YgoLog.e("getOSVersion", Utils.generateOsVersionString());
		Repro.setStringUserProfile("AppVersion", GolfApplication.getVersionName());
	}

	final Runnable startupRunnable = new Runnable() {
		public void run() {
			// Log to check is first open app
			YgoLog.d("SplashAct", "Check is firstOpen app : " + String.valueOf(Distance.checkFirstOpenApp(SplashAct.this)));
			checkToken();

		}
	};

	private void checkToken() {
		YgoLog.d("SPlashAct", "check token: " + Distance.checkLoginYourgolfAccount(this));

		//guest user not login
		if (!Distance.checkLoginYourgolfAccount(this)) {
			GuestUser.getUserToken(this, service, new GuestUser.ListenerGuestUser() {
				@Override
				public void onPreGuestUser() {
				}

				@Override
				public void onSuccessGuestUser() {
					YgoLog.d(TAG, "start Golf Top success");
					// Success and error both continue to the same routing, so a failed guest-token
					// request does not block startup.
					callStartActivity();
				}

				@Override
				public void onErrorGuestUser(Constant.ErrorServer error) {
					YgoLog.d(TAG, "start Golf Top error");
					callStartActivity();
				}
			});

		} else {
			// Logged-in users skip the first-open check and the walkthrough.
			Intent startIntent = new Intent(SplashAct.this, GolfTop.class);
			startActivity(startIntent);
			finish();
		}
	}

	private void callStartActivity() {
		// A true result goes to GolfTop; a false result shows WalkthroughAct.
		if (Distance.checkFirstOpenApp(SplashAct.this)) {
			Intent startIntent = new Intent(SplashAct.this, GolfTop.class);
			startActivity(startIntent);
			finish();
		} else {
			Intent startIntent = new Intent(SplashAct.this, WalkthroughAct.class);
			finish();
			startActivity(startIntent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			handler.removeCallbacks(startupRunnable);
		}
		if (mBitmapBackground != null) {
			// Nulling after recycle keeps a second destroy pass from recycling the bitmap twice.
			mBitmapBackground.recycle();
			mBitmapBackground = null;
		}
	}

	/**
	 * Sends a single GET through YourGolfAccountManagementAPI on a background thread. The response
	 * is not read, and the task has no onPostExecute, so nothing on screen depends on it.
	 */
	protected class GetProfileTask extends AsyncTask<String, Object, Integer> {
		private Context ctx;
		String url;

		public GetProfileTask(Context ctx, String url) {
			super();
			this.ctx = ctx;
			this.url = url;
		}

		@Override
		protected Integer doInBackground(String... args) {
			YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(this.ctx);
			api.sendRequestGetMethod(this.url, 6);
			return 0;
		}
	}
}
