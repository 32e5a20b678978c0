/*
 * Downloads a companion ad resource from one URL on a background thread into a fixed-size heap
 * buffer.
 */
package jp.co.welnono.ulizaplayer.ads.loader;

import android.content.Context;

import java.nio.ByteBuffer;

import jp.co.welnono.ulizaplayer.loader.HttpGetAsyncTaskLoader;
import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * Companion のファイルを
 * 非同期スレッドで受信
 */
public class CompanionDownloadTaskLoader extends HttpGetAsyncTaskLoader<ByteBuffer> {
	
	private static final String TAG = "CompanionDownloadTaskLoader";
	
	private String mUrl;
	/**
	 * Capacity of the buffer each load allocates: 1,024,000 bytes.
	 */
	private static final int BUFFER_SIZE = 1024000;
	
	public CompanionDownloadTaskLoader(Context context, String url) {
		super(context);
		mUrl = url;
	}
	
	/**
	 * バックグランドスレッドで、URLからの取得処理
	 * @return ByteBuffer
	 */
	@Override
	public ByteBuffer loadInBackground() {
		Log.enter(TAG, "loadInBackground", "");
		
		
		final ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
		final int result = acquireData(mUrl, buffer);
		if (result != 0) {
			Log.e(TAG, "Failed to load the Companion: url=" + mUrl + ", result=" + result);
			// Any non-zero status from acquireData gives a null result, so callers must check for
			// null before reading the buffer.
			return null;
		}
		
		return buffer;
	}
	
	public String getUrl() {
		return mUrl;
	}
}
