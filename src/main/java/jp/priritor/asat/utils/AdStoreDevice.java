/*
 * Gathers device identifiers from Android system services and Google Play services;
 * AdStoreDeviceManager decides which of them may be read. Each static method queries one source on
 * its own. The UUID comes from Installation. The MAC address lookup may switch Wi-Fi on for a
 * while and block the calling thread. The advertising ID is fetched on a worker thread, which
 * hands its result back through the static sAdvertisingId field. A source that yields nothing
 * gives the caller null.
 */
package jp.priritor.asat.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * 基本APIとパーミッションのみで取得できるデバイス情報
 */
public final class AdStoreDevice {

    /**
     * Private constructor: every member is static.
     */
    private AdStoreDevice() { }

    /**
     * UUID を返す。Installation.idを参照。
     *
     * @param context {@link Context}
     * @return 端末のUUID
     */
    static String getUuid(Context context) {
        return Installation.id(context);
    }

    /**
     * Mac Addressを返す(Wifiがonでない限り本メソッドでは無情報).
     *
     * @param context {@link Context}
     * @return 端末のMac Address
     */
    static String getMacAddress(Context context) {
        // Passes false, so Wi-Fi is never switched on and the result is whatever the current
        // connection info reports, possibly null.
        return getMacAddress(context, false);
    }

    /**
     * Mac Addressを返す(取得できない場合は取得を試みる).
     *
     * @param context {@link Context}
     * @param isEnableWifi Mac Addressを取得するためにWifiをEnableにするか
     * @return 端末のMac Address
     */
    static String getMacAddress(Context context, boolean isEnableWifi) {
        try {
            // MAC取得
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The first read always happens; only a null result with isEnableWifi set leads into
            // the retry path below.
            String macAddress = wifiManager.getConnectionInfo().getMacAddress();

            if (macAddress == null && isEnableWifi) {
                // Records the original radio state so that only a radio this method switched on is
                // switched off again.
                boolean enable = wifiManager.isWifiEnabled();
                if (!enable) {
                    // Wifi未onの場合はonにする
                    wifiManager.setWifiEnabled(true);
                }

                // 2000x10以内で取得が終われば良し（同期）
                for (int i = 0; i < 10 && macAddress == null; i++) {
                    // Polls at most 10 times and sleeps 2 seconds after every read, including the
                    // one that succeeds, so a device that never reports an address blocks here for
                    // about 20 seconds.
                    macAddress = wifiManager.getConnectionInfo().getMacAddress();
                    Thread.sleep(2000);
                }

                // When Wi-Fi was switched on here, it waits another 10 seconds before switching it
                // off, so the worst case is about 30 seconds on the calling thread.
                if (!enable) {
                    // ちょっと待つ（同期）
                    Thread.sleep(10000);

                    // Wifi未onの場合はoffにする
                    wifiManager.setWifiEnabled(false);
                }
            }
            return macAddress;
        } catch (InterruptedException e) {
            // An interrupt during any sleep returns null; Wi-Fi switched on by this call then
            // stays on.
            return null;
        }
    }

    /**
     * IMEIを返す(Permission android.Manifest.permission#READ_PHONE_STATE).
     *
     * @param context {@link Context}
     * @return IMEI
     */
    static String getImei(Context context) {
        final TelephonyManager manager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives null, and the next line also turns an empty ID into
        // null.
        final String imei = manager != null ? manager.getDeviceId() : null;
        return (TextUtils.isEmpty(imei)) ? null : imei;
    }

    /**
     * ANDROID IDを返す.
     *
     * @param context {@link Context}
     * @return ANDROID ID
     */
    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Google AdvertisingIdを返す.
     *
     * @param context {@link Context}
     * @return Google AdvertisingId
     */
    static AdvertisingId getGoogleAdvertisingId(final Context context) {
        // The lookup runs on a new thread, but the caller joins it at once, so this method still
        // blocks until the Play services query ends; AdvertisingIdClient must not be called on the
        // main thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (IOException e) {
                    __Log.e("Google Advertising idが取得できませんでした。", e);
                } catch (GooglePlayServicesNotAvailableException e) {
                    __Log.e("Google Advertising idが取得できませんでした。", e);
                } catch (GooglePlayServicesRepairableException e) {
                    __Log.e("Google Advertising idが取得できませんでした。", e);
                }
                // On any failure the shared field is left as it was, so the caller gets the value
                // from an earlier successful call, or null if there was none.
                if (adInfo == null) {
                    return;
                }
                // enable is the inverse of the limit-ad-tracking flag, so true means the user has
                // not limited ad tracking.
                sAdvertisingId = new AdvertisingId(adInfo.getId(), !adInfo.isLimitAdTrackingEnabled());
            }
        });
        t.start();
        try {
            // If the wait is interrupted, the method returns without waiting, possibly before the
            // worker has written the field.
            t.join();
        } catch (InterruptedException e) {
            // 何もしない
        }
        return sAdvertisingId;
    }

    /**
     * Written only by the worker thread, and only on success; read by the caller after the join.
     */
    private static AdvertisingId sAdvertisingId;

    /**
     * GoogleのAdvertisingIdを保持するクラス.
     */
    public static class AdvertisingId {
        final String advertisingId;
        final boolean enable; // AdvertisingIdが利用可能かどうか

        private AdvertisingId(String advertisingId, boolean enable) {
            this.advertisingId = advertisingId;
            this.enable = enable;
        }

        /**
         * GoogleのAdvertisingIdを返す.
         * @return GoogleのAdvertisingId
         */
        public String getAdvertisingId() {
            return advertisingId;
        }

        /**
         * AdvertisingIdが利用可能かどうかを返す.
         * @return AdvertisingIdが利用可能かどうか
         */
        public String isEnable() {
            // Returns the flag as the string "true" or "false", not as a boolean.
            return enable? "true": "false";
        }
    }
}
