/*
 * Fetches the device advertising ID and limit-ad-tracking flag through Google Play services on a
 * background thread, and wraps them in a GoogleServiceAdvertisingInfo.
 */
package jp.co.welnono.ulizaplayer.ads.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import jp.co.welnono.ulizaplayer.ads.GoogleServiceAdvertisingInfo;
import jp.co.welnono.ulizaplayer.utility.Log;

public class AdvertisingInfoLoader extends AsyncTaskLoader<GoogleServiceAdvertisingInfo> {
	private final static String TAG = "AdvertisingInfoLoader";
	
	public AdvertisingInfoLoader(Context context) {
		super(context);
	}

	@Override
	protected void onStartLoading() {
		Log.enter(TAG, "onStartLoading", "");
		
		super.onStartLoading();
		// Forces a load on every start, because this loader keeps no cached result to deliver.
		forceLoad();
	}
	
	/**
	 * Load the Advertising Info via GMS app
	 * @return GoogleServiceAdvertisingInfo
	 */
	@Override
	public GoogleServiceAdvertisingInfo loadInBackground() {
		Log.enter(TAG, "loadInBackground", "");
		
		final GoogleServiceAdvertisingInfo.Builder adInfoBuilder
			= new GoogleServiceAdvertisingInfo.Builder();
		// Any throwable is logged and swallowed, so the load still returns info built without an
		// ID or flag instead of failing.
		try {
			final AdvertisingIdClient.Info adInfo = 
				AdvertisingIdClient.getAdvertisingIdInfo(getContext());
			if (adInfo != null) {
				Log.d(TAG, "Acquired AdvertisingIdClient.Info: id=" + adInfo.getId() + 
						", isLAT=" + adInfo.isLimitAdTrackingEnabled());
				
				adInfoBuilder.setAdvertisingId(adInfo.getId());
				adInfoBuilder.setIsLimitAdTrackingEnabled(adInfo.isLimitAdTrackingEnabled());
			}			
		}
		catch (Throwable e) {
			Log.d(TAG, "Failed to acquire AdvertisingIdInfo", e);
		}
		
		return adInfoBuilder.build();
	}
}
