package jp.co.welnono.ulizaplayer.sidemenu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * SidemenuLoaderのコールバッククラスです
 *
 */
public class SidemenuLoaderCallback implements LoaderManager.LoaderCallbacks<List<SidemenuItemInterface>>{

    private static final String TAG = SidemenuLoaderCallback.class.getSimpleName();

    /** Argument key for URL data*/
    public static final String ARG_URL = "_url";

    /** no error */
    public static final int NO_ERROR = 0;
    /** unknown error*/
    public static final int ERROR_UNKNOWN = 1;

    /** the listener for the data loading result */
    private WeakReference<Listener> mListener;
    /** Context  */
    private Context mContext;


    /**  Constructor
     *
     * @param context は Application の Context です
     */
    public SidemenuLoaderCallback(Context context){
        // This context is handed to every SidemenuLoader created below. The constructor doc asks
        // for the Application context.
        mContext = context;
    }

    /**
     * Sets the listener
     *
     * @param listener is the Listener
     */
    public void setListener(Listener listener){
        // The weak reference means this callback does not keep the listener alive; once the
        // listener is collected, results are dropped. A second call replaces the previous
        // listener.
        mListener = new WeakReference<Listener>(listener);
    }

    /**
     * Called when LoaderManager loader is created using initLoader or restartLoader
     *
     * @param id  is the ID to identify the specified loader
     * @param args is Bundle to be used for the operation
     *
     * @return a SidemenuLoader instance
     */
    @Override
    public Loader<List<SidemenuItemInterface>> onCreateLoader(int id, Bundle args) {
        Log.enter(TAG, "onCreateLoader", "");

        // A missing Bundle, a missing key or an empty URL returns null instead of a loader.
        if (args == null || !args.containsKey(ARG_URL)) {
            return null;
        }
        final String url = args.getString(ARG_URL);
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        return new SidemenuLoader(mContext, url);
    }

    /**
     * Called when SidemenuLoader's task is finished
     *
     * @param loader is a loader
     * @param data is the result of Category task
     */
    @Override
    public void onLoadFinished(Loader<List<SidemenuItemInterface>> loader, List<SidemenuItemInterface> data) {
        Log.enter(TAG, "onLoadFinished", "");

        // Null and an empty list both map to ERROR_UNKNOWN with null data. responseCode is always
        // 0, because the loader result carries no HTTP code.
        if (data == null || data.size() == 0) {
            Log.d(TAG, "No data was obtained");
            notifyViaListener(ERROR_UNKNOWN, 0, null);
        } else {
            Log.d(TAG, "Got SidemenuItem List: count=" + data.size());
            notifyViaListener(NO_ERROR, 0, data);
        }
    }

    /**
     * Notify via the listener
     *
     * @param errorType is an error type
     * @param responseCode is an HTTP response code
     * @param data is a loaded data
     */
    private void notifyViaListener(int errorType, int responseCode, List<SidemenuItemInterface> data) {
        // With no listener set, or the listener already collected, the result is discarded.
        if (mListener != null && mListener.get() != null) {
            mListener.get().onFinished(errorType, responseCode, data);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<SidemenuItemInterface>> loader) {
        // Only logs: this class holds no reference to the loaded list, so nothing needs clearing.
        Log.enter(TAG, "onLoaderReset", "");
    }


    /**
     * SidemenuLoader listener
     *
     */
    public interface Listener {
        /**
         * To be called when the task is finished nicely or unnicely
         *
         * @param errorType is an error type
         * @param responseCode is an HTTP response code
         * @param data is a loaded data
         */
        public void onFinished(int errorType, int responseCode, List<SidemenuItemInterface> data);
    }

}
