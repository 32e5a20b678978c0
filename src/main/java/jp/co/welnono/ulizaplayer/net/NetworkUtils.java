/*
 * Classifies the active network as usable or not, returning an int code instead of throwing.
 * checkNetworkStat runs its checks in a fixed order, so only the first failing condition is
 * reported.
 */
package jp.co.welnono.ulizaplayer.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jp.co.welnono.ulizaplayer.AppSettings;

public class NetworkUtils {
    /**
     * Zero means the network may be used; every failure code is 1000 or above.
     */
    public final static int NETWORK_NO_ERROR = 0;
    public final static int NETWORK_ERROR_UNKOWN = 1000;
    public final static int NETWORK_UNAVAILABLE = 1001;
    public final static int NETWORK_NOT_CONNECTED = 1002;
    public final static int NETWORK_NOT_ALLOWED_MOBILE = 1003;

    @SuppressWarnings("unused")
    protected final static String TAG = NetworkUtils.class.getSimpleName();

    public static int checkNetworkStat(final Context context) {
        final NetworkInfo networkInfo = getNetworkInfo(context);
        if (networkInfo == null) {
            // 端末がネットワーク情報を取得出来ない
            return NETWORK_ERROR_UNKOWN;
        }

        if (!networkInfo.isAvailable()) {
            // ネットワークが無効状態
            return NETWORK_UNAVAILABLE;
        }

        if (!networkInfo.isConnectedOrConnecting()) {
            // ネットワークが未接続状態
            return NETWORK_NOT_CONNECTED;
        }

        // Non-mobile types pass this check; a connected mobile network with mobile downloads
        // disallowed gives 1003.
        if (!AppSettings.allowDownloadViaMobileNetwork()
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // モバイルネットワーク接続は許可されていない
            return NETWORK_NOT_ALLOWED_MOBILE;
        }

        return NETWORK_NO_ERROR;
    }

    public static NetworkInfo getNetworkInfo(final Context context) {
        final ConnectivityManager manager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network, which checkNetworkStat maps to
        // NETWORK_ERROR_UNKOWN.
        return manager.getActiveNetworkInfo();
    }
}
