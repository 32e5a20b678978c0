/*
 * Singleton front for device identifiers that applies the host app's manifest meta-data. asat_all
 * turns on every gated identifier, the per-identifier keys turn them on one by one, and
 * asat_mac_address_force lets the MAC lookup switch Wi-Fi on. The constructor checks that an
 * access code is present and that the permissions the enabled features need are declared, and
 * throws otherwise, so getInstance keeps failing until the manifest is complete. A disabled
 * identifier comes back as an empty string; the UUID and the advertising ID are not gated. A
 * process-wide environment override takes precedence over the manifest's asat_environment.
 */
package jp.priritor.asat.utils;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

/**
 * Android SDKでターゲティングに必要な情報を取得するためのクラス.
 */
public class AdStoreDeviceManager {

    /**
     * Guards the lazy creation of ourInstance.
     */
    private static final Object LOCK = new Object();

    private static AdStoreDeviceManager ourInstance;

    /**
     * Read once in the constructor; asat_all defaults to true, so every gated identifier is on
     * unless the manifest sets it to false.
     */
    private boolean mEnableAll = false;

    private AdStoreDeviceManager(Context context) {
        // manifestの設定を取得
        mEnableAll = MetaDataProxy.getInstance(context).getBoolValue("asat_all", true);
        // AccessCodeを取得
        if (TextUtils.isEmpty(MetaDataProxy.getInstance(context).getStringValue("asat_access_code", null))) {
            // A missing or empty access code fails construction; the value itself is not kept
            // here.
            throw new IllegalArgumentException("AccessCodeは必須です。Manifestファイルの" +
                    "MetaタグにAccessCodeを設定してください。");
        }
        // パーミッションをチェック
        checkPermission(context);
    }

    /**
     * AdStoreDeviceManagerのインスタンスを取得する.
     *
     * @param context {@link Context}
     * @return AdStoreDeviceManagerのインスタンス
     */
    public static AdStoreDeviceManager getInstance(Context context) {
        synchronized (LOCK) {
            if (ourInstance == null) {
                // The first caller's context is used; later contexts are ignored. If the
                // constructor throws, ourInstance stays null and the next call tries again.
                ourInstance = new AdStoreDeviceManager(context);
            }
        }
        return ourInstance;
    }

    /**
     * UUID(AndroidManifest.xmlのディレクトリの許可が必要).
     *
     * @param context {@link Context}
     * @return Device ID
     */
    public String getUuid(Context context) {
        return AdStoreDevice.getUuid(context);
    }

    /**
     * Mac Address.
     *
     * @param context {@link Context}
     * @return Mac Address
     */
    public String getMacAddress(Context context) {
        if (!enableMetaDataValueWithAll(context, "asat_mac_address")) return "";
        // The force flag ignores asat_all, so switching Wi-Fi on always needs its own key set to
        // true.
        boolean forceEnableWifi = enableMetaDataValueWithoutAll(context, "asat_mac_address_force");
        return AdStoreDevice.getMacAddress(context, forceEnableWifi);
    }

    /**
     * IMEI.
     *
     * @param context {@link Context}
     * @return IMEI
     */
    public String getImei(Context context) {
        if (!enableMetaDataValueWithAll(context, "asat_imei")) return "";
        return AdStoreDevice.getImei(context);
    }

    /**
     * Android IDを返す.
     *
     * @param context {@link Context}
     * @return Android ID
     */
    public String getAndroidId(Context context) {
        if (!enableMetaDataValueWithAll(context, "asat_android_id")) return "";
        return AdStoreDevice.getAndroidId(context);
    }

    /**
     * Google AdvertisingIdを返す.
     *
     * @param context {@link Context}
     * @return Google AdvertisingId
     */
    public AdStoreDevice.AdvertisingId getGoogleAdvertisingId(Context context) {
        return AdStoreDevice.getGoogleAdvertisingId(context);
    }

    /**
     * Manifestでの有効無効の設定を判定する(全体の強制Enableを考慮する).
     * メタデータの設定で有効な場合・enableAllが有効な場合にtrue
     *
     * @param context {@link Context}
     * @param key メタデータのkey
     * @return 有効か無効か
     */
    public boolean enableMetaDataValueWithAll(Context context, String key) {
        // Example: with asat_all absent, mEnableAll is true, so this returns true even when the
        // key is false or missing.
        return mEnableAll || MetaDataProxy.getInstance(context).getBoolValue(key, false);
    }

    /**
     * Manifestでの有効無効の設定を判定する(全体の強制Enableを無視する).
     * メタデータの設定で有効な場合にtrue
     *
     * @param context {@link Context}
     * @param key メタデータのkey
     * @return 有効か無効か
     */
    public boolean enableMetaDataValueWithoutAll(Context context, String key) {
        return MetaDataProxy.getInstance(context).getBoolValue(key, false);
    }

    /**
     * 接続先を設定する.<p>
     * 使用可能な値 {@link AsatEnvironment#environment}
     *
     * @param env 設定する環境を表す文字列
     */
    public void setEnvironment(String env) {
        for (AsatEnvironment environment : AsatEnvironment.values()) {
            // Matching ignores case; an unknown value or null matches nothing and clears the
            // override below.
            if (environment.environment.equalsIgnoreCase(env)) {
                AdStoreDeviceManager.environment = environment;
                return;
            }
        }
        AdStoreDeviceManager.environment = null;
    }

    /**
     * 接続先を取得する.
     *
     * @return 接続先の環境
     */
    public String getEnvironment(Context context) {
        // The override wins. Otherwise the manifest's asat_environment selects SNADBOX when it
        // matches ignoring case, and any other or missing value gives PRODUCTION.
        if (environment != null) return environment.environment;
        if (AsatEnvironment.SNADBOX.environment.equalsIgnoreCase(
                MetaDataProxy.getInstance(context).getStringValue("asat_environment", null))) {
            return AsatEnvironment.SNADBOX.environment;
        }
        return AsatEnvironment.PRODUCTION.environment;
    }

    /**
     * Static, so the override is shared by the whole process; null means the manifest decides.
     */
    private static AsatEnvironment environment;

    public boolean isSandbox(Context context) {
        // Exact equals is enough, because getEnvironment always returns one of the enum's own
        // strings.
        return AsatEnvironment.SNADBOX.environment.equals(getEnvironment(context));
    }

    /**
     * Checks the permissions declared in the manifest (through AsatUtil), not runtime grants, and
     * throws on the first group that is missing.
     */
    private void checkPermission(final Context context) {
        // 必須のSDKパーミッション
        final String[] writeExternalStorage = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // WRITE_EXTERNAL_STORAGE is always required; Installation keeps its ID file on external
        // storage.
        if (!AsatUtil.hasNeedPermission(context, writeExternalStorage)) {
            throw new IllegalStateException("You MUST set permission " + TextUtils.join(", ", writeExternalStorage));
        }

        // asat_mac_address=trueの場合に必須なパーミッション
        if (enableMetaDataValueWithAll(context, "asat_mac_address")) {
            // CHANGE_WIFI_STATE is added only when the force flag allows AdStoreDevice to call
            // setWifiEnabled.
            String[] accessWifiState = enableMetaDataValueWithoutAll(context, "asat_mac_address_force")?
                    new String[] {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE}:
                    new String[] {Manifest.permission.ACCESS_WIFI_STATE};
            if (!AsatUtil.hasNeedPermission(context, accessWifiState)) {
                throw new IllegalStateException("You MUST set permission " + TextUtils.join(", ", accessWifiState));
            }
        }

        // asat_imei=trueの場合に必須なパーミッション
        if (enableMetaDataValueWithAll(context, "asat_imei")) {
            String[] readPhoneState = new String[] {Manifest.permission.READ_PHONE_STATE};
            if (!AsatUtil.hasNeedPermission(context, readPhoneState)) {
                throw new IllegalStateException("You MUST set permission " + TextUtils.join(", ", readPhoneState));
            }
        }
    }
}
