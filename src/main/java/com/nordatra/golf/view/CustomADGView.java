/*
 * Hosts an ADG banner inside the inflated ad container and reports load results to an optional
 * CustomADGListener. Callers set the location id and frame size with setAdsInfo, then call
 * loadViewAds, which builds a fresh ADG, keeps the container hidden and starts loading. The
 * container is shown only once onReceiveAd moves the ad into it. resume, pause and destroy forward
 * to the ADG and do nothing before loadViewAds has run.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;

public class CustomADGView extends FrameLayout {
	private ADG.AdFrameSize adSize;
	private ViewGroup viewMain;
	private Context context;
	private String locationId;
	private boolean autoLoadAd = false;
	private CustomADGListener dfpListener;
	private ADG adg;

	public CustomADGView(Context context) {
		super(context);
		init(context, null);
	}

	public CustomADGView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CustomADGView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public void setADGListener(CustomADGListener dfpListener) {
		this.dfpListener = dfpListener;
	}

	private void init(final Context context, AttributeSet attrs) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.item_admob_fragment, this);
		viewMain = (ViewGroup) findViewById(R.id.ads_view_golf_movie);

		if (Utils.isTablet(context)) {
			try {
				// On tablets this touch listener returns true for every event, so it consumes all
				// touches and the user cannot scroll the ad strip; a missing or differently typed
				// view is caught and only printed.
				HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.ad_scrollview);
				scrollView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setAdsInfo(String mAdsKey, ADG.AdFrameSize mAdsize) {
		this.locationId = mAdsKey;
		adSize = mAdsize;
	}

	/**
	 * Each call replaces adg with a new instance, so setAdsInfo must have run first or the ADG
	 * gets a null location id and size.
	 */
	public void loadViewAds() {
		adg = new ADG(context);
		adg.setLocationId(locationId);
		adg.setAdFrameSize(adSize);

		adg.setAdListener(new ADGListener() {
			private static final String TAG = "ADGListener";

			@Override
			public void onReceiveAd() {
				YgoLog.e(TAG, "Received an ad = " + locationId);
				// Any earlier ad is cleared so the container holds only this one.
				if (viewMain.getChildCount() > 0) {
					viewMain.removeAllViews();
				}

				LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER;
				viewMain.setLayoutParams(layoutParams);

				// A view can have only one parent, so the ad is detached from any earlier parent
				// before it is added here.
				if (adg.getParent() != null) {
					((ViewGroup) adg.getParent()).removeView(adg);
				}
				viewMain.addView(adg);
				viewMain.setVisibility(VISIBLE);
				adg.setVisibility(View.VISIBLE);
				if (dfpListener != null) {
					dfpListener.onSuccess();
				}
			}

			@Override
			public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
				super.onFailedToReceiveAd(errorCode);
				YgoLog.d(TAG, "Failed to receive an ad = " + errorCode + "- = " + locationId);
				// NO_AD, NEED_CONNECTION and EXCEED_LIMIT end without a retry, while any other
				// code starts the ADG again; in every case the container is hidden and onError is
				// reported.
				switch (errorCode) {
				case NO_AD:
					break;
				case NEED_CONNECTION:
					break;
				case EXCEED_LIMIT:
					break;
				default:
					if (adg != null) {
						adg.start();
					}
				}
				viewMain.setVisibility(View.GONE);
				adg.setVisibility(View.GONE);
				if (dfpListener != null) {
					dfpListener.onError();
				}
			}

			@Override
			public void onClickAd() {
				super.onClickAd();
				YgoLog.d(TAG, "Did click ad.");
			}
		});

		// Both stay hidden until onReceiveAd, so a slot whose ad never arrives takes no space.
		viewMain.setVisibility(View.GONE);
		adg.setVisibility(View.GONE);

		adg.start();
	}

	/**
	 * Restarts loading through start, the same call loadViewAds ends with.
	 */
	public void resume() {
		if (adg != null) {
			adg.start();
		}
	}

	public void pause() {
		if (adg != null) {
			adg.pause();
		}
	}

	public void destroy() {
		if (adg != null) {
			adg.stop();
		}
	}

	public ADG getAdg() {
		return adg;
	}

	public interface CustomADGListener {
		void onSuccess();

		void onError();
	}
}
