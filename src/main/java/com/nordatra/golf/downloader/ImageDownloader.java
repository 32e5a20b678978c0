/*
 * Puts a banner bitmap into an ImageView, first from the application-wide image cache and
 * otherwise by starting BannerImageService and waiting for a broadcast whose action is built from
 * the banner id. On a broadcast, the receiver checks the banner id and url against the current
 * load and reads the bitmap from the same cache. It then tells the listener the status and
 * unregisters itself. Status moves from READY to DOING, then FINISH or FAIL. Each loadImage call
 * overwrites the banner id and url, so one instance follows one load at a time.
 */
package com.nordatra.golf.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.service.BannerImageService;
import com.nordatra.golf.utils.YgoLog;

import java.lang.ref.WeakReference;

public class ImageDownloader {
	private static final String TAG = ImageDownloader.class.getSimpleName();
	
	private int mBannerId;
	private Context mContext;
	private String mUrl;
	public static final String KEY_URL = "url";
	public static final String KEY_BANNER_ID = "bannerId";
	private ImageDownloadListener mListener;
	private WeakReference<ImageView> mWeakReference;
	/**
	 * Read back when a broadcast lacks the banner id extra.
	 */
	public static final int UNKNOWN_BANNER_ID = -100;
	private STATUS mStatus;

	
	/**
	 * Used once per download: the first broadcast of any kind reaches the listener and unregisters
	 * the receiver, so one with a different id or url ends the wait with status still DOING.
	 */
	private BroadcastReceiver mDownloadImageReceiver = new BroadcastReceiver() {
		
			@Override
			public void onReceive(Context context, Intent intent) {
				try {
	
					int whatBannerReceiveFromBundle = intent.getIntExtra(KEY_BANNER_ID, UNKNOWN_BANNER_ID);
	
					String urlFromIntentBundle = intent.getStringExtra(KEY_URL);
					
					if (mBannerId == whatBannerReceiveFromBundle
							&& mUrl.equals(urlFromIntentBundle)) {
	
						// The bitmap is not carried in the intent, so the service must store it in
						// the cache under this url before broadcasting.
						Bitmap bitmap = GolfApplication.getImageCache().get(mUrl);
	
						if (bitmap != null && mWeakReference != null) {
							YgoLog.i(TAG, "Success: " + mBannerId);
							// If the view was already collected, get() returns null and the
							// exception lands in the catch, which sets FAIL.
							mWeakReference.get().setImageBitmap(bitmap);
							mStatus = STATUS.FINISH;
						} else {	
							YgoLog.i(TAG, "Fail: " + mBannerId);
							mStatus = STATUS.FAIL;
						}
						
					}
	
				} catch (Exception e) {
					mStatus = STATUS.FAIL;
					YgoLog.e(TAG,
							"Exception when receiving image...", e);
	
				}
				
				try {
					if(mListener != null)
						mListener.imageDownloadComplete(mStatus);
					
					if(mContext != null)
						mContext.unregisterReceiver(this);
				} catch (Exception e) {
					YgoLog.e(TAG,
							"Exception when unregister receiver...", e);
				}

			}
	};

	public ImageDownloader(Context context, ImageDownloadListener listener) {
		mListener = listener;
		mContext = context;
		mStatus = STATUS.READY;
	}
	
	public STATUS getStatus(){
		return mStatus;
	}

	/**
	 * Sets the cached bitmap on the imageview if there is one, otherwise
	 * starts a download and sets the bitmap once it has arrived.
	 * 
	 * @param bannerId
	 *            Id of the banner being loaded
	 * @param imageView
	 *            ImageView which will hold bitmap
	 * @param url
	 *            Download url
	 */
	public void loadImage(int bannerId, ImageView imageView, String url) {

		try {
			mStatus = STATUS.DOING;
			
			mBannerId = bannerId;
			mUrl = url;
			Bitmap bitmap = GolfApplication.getImageCache().get(url);
			if (bitmap != null) {
				YgoLog.i(TAG, "Has cached for banner " + mBannerId);
				imageView.setImageBitmap(bitmap);
				mStatus = STATUS.FINISH;
				if(mListener != null)
					mListener.imageDownloadComplete(mStatus);
				return;
			}
		} catch (Exception e) {
			YgoLog.e(TAG, "Exception when setting bitmap...", e);
		}
			

		// Held weakly so that a pending download does not keep the view alive.
		mWeakReference = new WeakReference<ImageView>(imageView);
		
		startService();
	}
	
	private void startService(){

		IntentFilter filter = new IntentFilter();
		filter.addAction(BannerImageService.getTransactionDone(mBannerId));
		// Registering before starting the service means the completion broadcast cannot arrive
		// before the receiver exists.
		mContext.registerReceiver(mDownloadImageReceiver,filter);
		Intent restIntent = new Intent(mContext, BannerImageService.class);
		restIntent.putExtra(KEY_URL, mUrl);
		restIntent.putExtra(KEY_BANNER_ID, mBannerId);
		mContext.startService(restIntent);
	}
	
	/**
	 * True only when both id and url match the current load; a null url throws inside the try and
	 * yields false.
	 */
	public boolean isSameProgress(int bannerId, String url){
		try {
			if(bannerId == mBannerId 
					&& url.equals(mUrl))
				return true;
		} catch (Exception e) {
			
		}
		return false;
	}
	
	public static interface ImageDownloadListener{
		
		public void imageDownloadComplete(STATUS status);
	}
	
	public static enum STATUS{
		READY, DOING, FINISH, FAIL;
	}
}
