package jp.co.welnono.ulizaplayer.loader;

import android.content.Context;

import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * Loader that returns its cached result until the given duration has passed
 * since the last update.
 *
 * @param <D>
 */
public abstract class ExpiredResultCacheLoader<D> extends ResultCacheLoader<D> {
	final protected static String TAG = "ExpiredResultCacheLoader";

    /**
     * Wall-clock time in ms when the last forced load started; 0 means no cached result counts as
     * valid.
     */
    protected long mLastUpdated;
    protected long mDuration;
    /**
     * Creates a new loader.
     *
     * @param context The context to use.
     * @param duration cache lifetime in milliseconds
     */
	public ExpiredResultCacheLoader(Context context, long duration) {
		super(context);
		mDuration = duration;
	}

	@Override
	protected void onStartLoading() {
		final long now = System.currentTimeMillis();
		Log.enter(TAG, "onStartLoading", "duration=" + mDuration + ", deltaFromLastUpdated=" + (now - mLastUpdated));
		// 期間が有効で、日付が存在し、たった今か取得期間中に取得した場合、cacheされているデータとして、そのまま返す
		if (mDuration > 0 && mLastUpdated > 0 && mLastUpdated + mDuration >= now) {
			Log.d(TAG, "Loading the data if cached");
			super.onStartLoading();
		} else {
			Log.d(TAG, "Cached Data should be updated");
			// データをアップデート
			mLastUpdated = System.currentTimeMillis();
			// The timestamp is taken at load start. With a duration of 60000 and a start at
			// 1000000, the cache is served while now is at most 1060000. A duration of 0 or less
			// always reloads.
			forceLoad();
		}
	}

	@Override
	protected void onAbandon() {
		Log.enter(TAG, "onAbandon", "");
	    // A zero timestamp makes the next onStartLoading force a fresh load instead of serving the
	    // cache.
	    mLastUpdated = 0;
		super.onAbandon();
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCanceled(D data) {
    	Log.enter(TAG, "onCanceled", "");
        mLastUpdated = 0;
        super.onCanceled(data);
    }

    /** 
     * 
     * {@inheritDoc}
     */
    @Override
    protected void onReset() {
    	Log.enter(TAG, "onReset", "");
        mLastUpdated = 0;
        super.onReset();
    }

}
