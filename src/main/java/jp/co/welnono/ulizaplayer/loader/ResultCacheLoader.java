/*
 * Adds result caching to AsyncTaskLoader: the last delivered result is kept, so a restart hands it
 * back without reloading unless content changed or the loader was reset.
 */
package jp.co.welnono.ulizaplayer.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import jp.co.welnono.ulizaplayer.utility.Log;

public abstract class ResultCacheLoader<D> extends AsyncTaskLoader<D> {

    private static final String TAG = ResultCacheLoader.class.getSimpleName();

    private D mResult;

    public ResultCacheLoader(Context context) {
        super(context);

        mResult = null;

    }

    @Override
    protected void onStartLoading() {
        Log.enter(TAG, "onStartLoading", "");

        // キャッシュの内容を返す
        if (mResult != null && !takeContentChanged()) {
            deliverResult(mResult);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        Log.enter(TAG, "onStopLoading", "");

        cancelLoad();
    }

    @Override
    protected void onReset() {
        Log.enter(TAG, "onReset", "");

        super.onReset();

        stopLoading();

        mResult = null;
    }

    @Override
    public void deliverResult(D result) {
        Log.enter(TAG, "deliverResult", "");

        // Results that arrive after a reset are dropped and not cached, so a late background
        // result cannot refill a cleared loader.
        if (isReset()) {
            return;
        }

        mResult = result;

        super.deliverResult(result);
    }


    public final D getResult() {
        return mResult;
    }


}
