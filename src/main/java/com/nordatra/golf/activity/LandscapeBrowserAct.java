/*
 * Hosts a shared WebView for landscape video playback, moving it out of any earlier parent into
 * this layout, and passes pause, resume and destroy on to WebConfig. An orientation listener
 * closes the screen once the device, after being seen in landscape, turns back to portrait or
 * reverse portrait.
 */
package com.nordatra.golf.activity;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.object.WebviewSingleton;
import com.nordatra.golf.utils.WebConfig;
import com.nordatra.golf.utils.YgoLog;

public class LandscapeBrowserAct extends GolfActivity {
	private static final String TAG = LandscapeBrowserAct.class.getSimpleName();
	/**
	 * web view to play landscape video
	 */
	private WebView mWebView;
	private WebConfig webConfig ;
	/* Orientation change listener, released in onDestroy */
	private OrientationEventListener orientationEventListener;
	/**
	 * Becomes true only after a landscape reading; it is written from the orientation callback and
	 * cleared just before finishing.
	 */
	boolean isLandscape = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_golf_movie_replace_landscape);


		WebviewSingleton webviewSingleton = WebviewSingleton.getInstance();
		mWebView = webviewSingleton.getWebView(this);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.main);
		if (layout != null && mWebView != null) {

			YgoLog.e("sonnt", "add landscape wv");

			// A view can have only one parent, so addView would throw if the shared WebView were
			// still attached elsewhere.
			if (mWebView.getParent() != null) {
				((ViewGroup) mWebView.getParent()).removeView(mWebView);
			}
			layout.addView(mWebView);

		}

		webConfig = new WebConfig();
		webConfig.configTVWebForPlayVideoLand(this, mWebView);

		if (webConfig != null && webConfig.getIsLoaded()) {
			webConfig.onResumeWebView(mWebView);
		}

		mWebView.onResume();

		// Degrees are split into quarters: 315 to 44 and 135 to 224 count as portrait, while 45 to
		// 134 and 225 to 314 count as landscape. Portrait closes the screen only if landscape was
		// seen first, so opening in portrait does not finish at once; for example, 90 followed by
		// 10 finishes. A reading of -1, reported when the device lies flat, falls into the first
		// range.
		orientationEventListener =new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
			@Override
			public void onOrientationChanged(int orientation) {
				if (orientation >= 315 || orientation < 45) {
					if (isLandscape) {
						isLandscape = false;
						finish();
					}
				} else if (orientation < 225 && orientation >= 135) {
					if (isLandscape) {
						isLandscape = false;
						finish();
					}
				} else if (orientation < 135 && orientation >= 45) {
					isLandscape = true;
				} else if (orientation < 315 && orientation >= 225) {
					isLandscape = true;
				}
			}
		};
		// Without a usable sensor the listener is dropped, so onDestroy's null check skips
		// disabling it, and back is then the only way this code closes the screen.
		if (orientationEventListener.canDetectOrientation()) {
			YgoLog.e(TAG, "Can DetectOrientation");
			orientationEventListener.enable();
		} else {
			orientationEventListener = null;
			YgoLog.e(TAG, "Can't DetectOrientation");
		}

	}


	/**
	 * JavaScript is switched off after the page is paused.
	 */
	public void onPause() {
		super.onPause();
		webConfig.onPauseWebView(mWebView);
		mWebView.onPause();
		mWebView.getSettings().setJavaScriptEnabled(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webConfig != null && webConfig.getIsLoaded()) {
			webConfig.onResumeWebView(mWebView);
		}
	}

	@Override
	public void onDestroy() {
		webConfig.onDestroyWebView(mWebView);
		if (orientationEventListener != null) {
			orientationEventListener.disable();
			orientationEventListener = null;
		}

		mWebView = null;
		webConfig = null;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		isLandscape = false;
		finish();
	}

}
