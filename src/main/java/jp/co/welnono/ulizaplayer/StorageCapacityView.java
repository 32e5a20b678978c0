/*
 * A compound view that inflates R.layout.storage_capacity and shows used against total space for
 * mStoragePath as a progress bar plus "used / total" text. Figures come from StatFs block counts.
 * An optional FileObserver on that directory posts a refresh to a Handler whenever files are
 * created, deleted, finished writing or moved. setStoragePath keeps the watching state across a
 * path change.
 */
package jp.co.welnono.ulizaplayer;

import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import jp.co.welnono.ulizaplayer.utility.Log;

public class StorageCapacityView extends FrameLayout {
    private static final String TAG = StorageCapacityView.class.getSimpleName();

	private ProgressBar mProgressBar;
	private TextView mTextView;
	private UpdateFileObserver mObserver;
	private String mStoragePath;

	public StorageCapacityView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.storage_capacity, this);
	}

	public StorageCapacityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.storage_capacity, this);
	}

	public StorageCapacityView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.storage_capacity, this);
	}

	@Override
	protected void onFinishInflate() {
		Log.enter(TAG, "onFinishInflate", "");

		super.onFinishInflate();

		mProgressBar = (ProgressBar) findViewById(android.R.id.progress);
		mTextView = (TextView)findViewById(android.R.id.summary);

		// At inflation the path is normally still null, so this shows the "--" placeholder and a
		// progress of 0 out of 100.
		updateStorageCapacity();
	}

	/**
	 * Stops any observer on the old path and restarts one on the new path only if one was running.
	 * When not watching, the display is not refreshed here.
	 */
	public void setStoragePath(String path) {
		boolean startObserver = isWatching();
		stopWatching();
		mStoragePath = path;
		if(startObserver) {
			startWatching();
		}
	}

	public String getStoragePath() {
		return mStoragePath;
	}

	public boolean isWatching() {
		return mObserver != null;
	}

	/**
	 * Returns true if an observer is already running. It watches only when the path is an existing
	 * directory. A null path makes new File throw, which is caught, and the method returns false.
	 */
	public boolean startWatching() {
		if(mObserver!=null) {
			Log.v(TAG, "Already watching started");
			return true;
		}

		try {
			File watchStorage = new File(mStoragePath);
			if(watchStorage.isDirectory()) {
				mObserver = new UpdateFileObserver(mStoragePath);
				mObserver.startWatching();
				updateStorageCapacity();
				return true;
			} else {
				Log.w(TAG, "WatchStoragePath is not directory");
			}
		} catch(Exception e) {
			Log.e(TAG, "startWatching: "+ e.toString());
		}

		return false;
	}

	/**
	 * Clearing the field makes isWatching false, so a later startWatching builds a fresh observer.
	 */
	public void stopWatching() {
		if(mObserver != null) {
			mObserver.stopWatching();
			mObserver = null;
		}
	}

	private void updateStorageCapacity() {
		if(TextUtils.isEmpty(mStoragePath)) {
			mTextView.setText(toSummury(-1, -1));
			mProgressBar.setMax(100);
			mProgressBar.setProgress(0);
			return;
		}

		try {
			// Used space is total blocks minus available blocks. Example: 1000 blocks of 4096
			// bytes with 250 available gives progress 750 of 1000, and toSummury(3072000, 4096000)
			// returns "2.93 MB / 3.91 MB".
			StatFs stat = new StatFs(mStoragePath);
			long blockSize = stat.getBlockSize();
			int max = stat.getBlockCount();
			int progress = max - stat.getAvailableBlocks();

			mProgressBar.setMax(max);
			mProgressBar.setProgress(progress);

			String summary = toSummury(progress * blockSize, max * blockSize);
			mTextView.setText(summary);
		} catch(Exception e) {
			Log.e(TAG, "updateStorageCapacity: "+ e.toString());
		}
	}

	protected String toSummury(long used, long total) {
		// Negative used or zero total yields the placeholder. The unit is chosen from total alone,
		// so both figures share it. Integer division tests whether total reaches 1 GiB, then 1
		// MiB, otherwise KB.
		if(used < 0 || total <= 0) {
			return String.format("--:-- GB / --:-- GB");
		} else {
			double fUsed, fTotal;
			String unit;
			if((total/(1024*1024*1024)) > 0) {
				// GB表記
				unit = "GB";
				fUsed = ((double)used) / (1024*1024*1024);
				fTotal = ((double)total) / (1024*1024*1024);
			} else if((total/(1024*1024)) > 0) {
				unit = "MB";
				fUsed = ((double)used) / (1024*1024);
				fTotal = ((double)total) / (1024*1024);
			} else {
				unit = "KB";
				fUsed = ((double)used) / 1024;
				fTotal = ((double)total) / 1024;
			}
			return String.format(Locale.getDefault(), "%.2f %s / %.2f %s", fUsed, unit, fTotal, unit);
		}
	}

	private class UpdateFileObserver extends FileObserver {
		/**
		 * Created on the thread that calls startWatching. FileObserver events arrive on a
		 * background thread, so posting here moves the view update onto this Handler's thread.
		 */
		private final Handler mHandler = new Handler();
		private final Runnable mRunnable = new Runnable() {
			@Override
			public void run() {
				Log.enter(TAG, "run", "");
				updateStorageCapacity();
			}
		};

		public UpdateFileObserver(String path) {
			// Only events that can change usage are watched. The observer covers this directory
			// only, not its subdirectories.
			super(path, 	FileObserver.CREATE|
							FileObserver.DELETE|
							FileObserver.CLOSE_WRITE|
							FileObserver.MOVED_FROM|
							FileObserver.MOVED_TO
					);
		}

		@Override
		public void onEvent(int event, String path) {
			Log.enter(TAG, "onEvent", "event = "+event);
			// Every event posts its own refresh, so a burst of file changes triggers one update
			// per event.
			mHandler.post(mRunnable);
		}
	}

}
