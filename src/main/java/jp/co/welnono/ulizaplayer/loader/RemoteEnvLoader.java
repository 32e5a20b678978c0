/*
 * Loads the remote environment settings on a background thread through the RemoteEnv singleton and
 * reports the outcome as a Result, which ResultCacheLoader keeps between starts. The load is
 * skipped when the URL is empty or no network is connected, so RemoteEnv keeps whatever settings
 * it already holds. Only an authorization failure is reported with a not-loaded status.
 */
package jp.co.welnono.ulizaplayer.loader;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import jp.co.welnono.ulizaplayer.net.HttpUnauthorizedException;
import jp.co.welnono.ulizaplayer.net.NetworkUtils;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;

public class RemoteEnvLoader extends ResultCacheLoader<RemoteEnvLoader.Result> {

    private static final String TAG = RemoteEnvLoader.class.getSimpleName();

    /** 成功 */
    public static final int STATUS_LOADED_COMPLETELY = 0;
    /** ローダを実行したがすでにロード済だった */
    public static final int STATUS_LOADED_ALREADY = 1;
    /** ロード失敗/理由未定義 */
    public static final int STATUS_NOT_LOADED_REASON_UNDEFINED = 1000;
    /** ロード失敗/理由不明 */
    public static final int STATUS_NOT_LOADED_REASON_UNKNOWN = 1001;
    /** ロード失敗/認証エラー */
    public static final int STATUS_NOT_LOADED_REASON_AUTH_FAILED = 1002;

    public static class Result {

        /**
         * Stays -1 only until loadInBackground assigns one of the STATUS constants, which each of
         * its return paths does.
         */
        public int status = -1;

        public RemoteEnv remoteEnv = null;

    }

    private final String mRemoteEnvUrl;

    public RemoteEnvLoader(Context context, String remoteEnvUrl) {
        super(context);
        mRemoteEnvUrl = remoteEnvUrl;
    }

    @Override
    public Result loadInBackground() {
        Log.enter(TAG, "loadInBackground", "url=" + mRemoteEnvUrl);
        Result result = new Result();
        RemoteEnv remoteEnv = RemoteEnv.getInstance();
        // The singleton is attached even when loading is skipped or fails, so callers always get
        // the settings currently held.
        result.remoteEnv = remoteEnv;

        if (TextUtils.isEmpty(mRemoteEnvUrl) || !isNetworkAvailable()) {
            Log.d(TAG, "Network is unavailable, use default");
            result.status = STATUS_LOADED_ALREADY;
            return result;
        }

        try {
            // On success the singleton is filled in place, so the remoteEnv already attached to
            // the result sees the new values.
            remoteEnv.loadRemote(getContext(), mRemoteEnvUrl);
            result.status = STATUS_LOADED_COMPLETELY;
        } catch (HttpUnauthorizedException e) {
            Log.e(TAG, "Failed to load Env", e);
            result.status = STATUS_NOT_LOADED_REASON_AUTH_FAILED;

        } catch (Exception e) {   // まとめてcatch
            // Any failure other than authorization gets the same status as a skipped load, so the
            // caller carries on with the settings RemoteEnv already had.
            result.status = STATUS_LOADED_ALREADY;
        }

        return result;
    }


    private boolean isNetworkAvailable() {
        NetworkInfo network = NetworkUtils.getNetworkInfo(getContext());
        // A connecting network counts as available; a null NetworkInfo gives false.
        return (network != null
                && network.isAvailable()
                && network.isConnectedOrConnecting());
    }

}
