/*
 * Builds the request URLs for the four server calls: track, event, virgin and delete. Each starts
 * from the same base query made by createBaseParameters: access code, device and OS, locale,
 * package and version, SDK version, device identifiers, advertising ID and sandbox flag. It
 * returns null when hasNeedParameter finds neither an advertisingId nor a uuid entry, then adds
 * its own parameters. Finally it hands the query and an endpoint under Constant.SERVER_URL to
 * UrlBuilderCrypto and returns the result of build(). AsatConnector and Virgin use the string
 * either for an HTTP GET or as a browser intent, so callers must handle the null return.
 */
package jp.priritor.asat.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;
import java.util.Map;
import com.nordatra.golf.Constant;

import jp.priritor.asat.utils.AdStoreDevice;
import jp.priritor.asat.utils.AdStoreDeviceManager;
import jp.priritor.asat.utils.MetaDataProxy;
import jp.priritor.asat.utils.QueryParameterBuilder;
import jp.priritor.asat.utils.UrlBuilderCrypto;
import jp.priritor.asat.utils.__Log;

class AsatUrlCreator {

    public static final String PARAM_AES = "xa";

    /* パラメータName一覧 */
    private static final String PARAM_ID = "id";
    private static final String PARAM_ACCESS_CODE = "accessCode";
    private static final String PARAM_DEVICE_ID_UUID = "uuid";
    private static final String PARAM_DEVICE_ID_MAC_ADDRESS = "macAddress";
    private static final String PARAM_DEVICE_ID_IMEI = "imei";
    private static final String PARAM_DEVICE_ID_ANDROID_ID = "androidId";
    private static final String PARAM_ADVERTISING_ID = "advertisingId";
    private static final String PARAM_ADVERTISING_ID_ENABLED = "advertisingIdEnabled";
    private static final String PARAM_DEVICE_NAME = "deviceName";
    private static final String PARAM_DEVICE_TYPE = "deviceType";
    private static final String PARAM_OS_VERSION = "osVersion";
    private static final String PARAM_COUNTRY_CODE = "countryCode";
    private static final String PARAM_LANGUAGE_CODE = "languageCode";
    private static final String PARAM_APP_BUNDLE_ID = "bundleId";
    private static final String PARAM_APP_VERSION = "appVersion";
    private static final String PARAM_SDK_VERSION = "sdkVersion";
    private static final String PARAM_URL_SCHEME = "urlScheme";
    private static final String PARAM_EVENT_KEY = "eventKey";
    private static final String PARAM_EVENT_COUNT = "eventCount";
    private static final String PARAM_SANDBOX = "sandbox";
    private static final String PARAM_RANDOM_NUMBER = "rdm";
    private static final String PARAM_REFERRER = "referrer"; // 使われてない
    private static final String PARAM_EVENT_CURRENCY = "eventCurrency";
    private static final String PARAM_EVENT_PRICE = "eventPrice";

    /* 固定値 */
    private static final String PARAM_SDK_VERSION_VALUE = "android_1.2.0";
    private static final String PARAM_SANDBOX_ENABLED_VALUE = "1";

    /**
     * ASATの送信先URLを生成する.
     */
    public static String track(Context context) {
        // The base query is rebuilt on every call, so locale, app version and identifiers reflect
        // the device state at send time.
        QueryParameterBuilder queryBuilder = createBaseParameters(context, null);
        if (!hasNeedParameter(queryBuilder)) {
            __Log.e("UUID,ADIDが取得できなかったため、送信しませんでした。");
            return null;
        }
        // Only the endpoint path differs between the four methods; the query builder is passed
        // as-is to UrlBuilderCrypto.
        UrlBuilderCrypto urlBuilder = new UrlBuilderCrypto(
                Constant.SERVER_URL + "/h/api.tracking.example/app/track",
                queryBuilder);
        return urlBuilder.build();
    }

    /**
     * event
     * 
     * @param context
     * @param eventKey
     * @param currencyCode
     * @param eventPrice
     * @param numberOfTimes
     * @return ASAT送信先URL
     */
    public static String event(Context context, String eventKey, String currencyCode,
            double eventPrice,
            int numberOfTimes) {
        // initialize QueryParameterBuilder
        QueryParameterBuilder queryBuilder = createBaseParameters(context, null);
        if (!hasNeedParameter(queryBuilder)) {
            __Log.e("UUID,ADIDが取得できなかったため、送信しませんでした。");
            return null;
        }
        // The empty-key check also guards package-internal callers that skip AsatConnector.event's
        // validation.
        if (TextUtils.isEmpty(eventKey)) {
            Log.e("ASAT", "eventKey was null.");
            return null;
        }

        // numberOfTimes is not range-checked here; String.valueOf turns 3 into "3".
        queryBuilder.addQueryParameterWithEncode(PARAM_EVENT_KEY, eventKey)
                .addQueryParameterWithEncode(PARAM_EVENT_COUNT,
                        String.valueOf(numberOfTimes));

        // Currency and price travel as a pair: with no currency, eventPrice is left out even if
        // non-zero. Example: "USD" with 1.5 adds eventCurrency=USD and eventPrice=1.5, and a price
        // of 100 becomes "100.0".
        if (!TextUtils.isEmpty(currencyCode)) {
            queryBuilder.addQueryParameterWithEncode(PARAM_EVENT_CURRENCY, currencyCode)
                    .addQueryParameterWithEncode(PARAM_EVENT_PRICE,
                            String.valueOf(eventPrice));
        }
        UrlBuilderCrypto urlBuilder = new UrlBuilderCrypto(
                Constant.SERVER_URL + "/h/api.tracking.example/app/event",
                queryBuilder);
        return urlBuilder.build();
    }

    /**
     * virgin
     * 
     * @param context
     * @param urlScheme
     * @return ASAT送信先URL
     */
    public static String virgin(Context context, String urlScheme) {
        QueryParameterBuilder queryBuilder = createBaseParameters(context, null);
        if (!hasNeedParameter(queryBuilder)) {
            __Log.e("UUID,ADIDが取得できなかったため、送信しませんでした。");
            return null;
        }
        // Unlike delete, urlScheme is always added here; Virgin rejects an empty scheme before
        // calling.
        queryBuilder.addQueryParameterWithEncode(PARAM_URL_SCHEME, urlScheme);
        UrlBuilderCrypto urlBuilder = new UrlBuilderCrypto(
                Constant.SERVER_URL + "/h/api.tracking.example/app/virgin",
                queryBuilder);
        return urlBuilder.build();
    }

    /**
     * delete
     * 
     * @param context
     * @param urlScheme
     * @return ASAT送信先URL
     */
    public static String delete(Context context, String urlScheme) {
        QueryParameterBuilder queryBuilder = createBaseParameters(context, null);
        if (!hasNeedParameter(queryBuilder)) {
            __Log.e("UUID,ADIDが取得できなかったため、送信しませんでした。");
            return null;
        }
        // The scheme is optional for delete; AsatConnector.deleteDevice passes "", so its URL
        // carries no urlScheme.
        if (!TextUtils.isEmpty(urlScheme)) {
            queryBuilder.addQueryParameterWithEncode(PARAM_URL_SCHEME, urlScheme);
        }
        UrlBuilderCrypto urlBuilder = new UrlBuilderCrypto(
                Constant.SERVER_URL + "/h/api.tracking.example/app/delete",
                queryBuilder);
        return urlBuilder.build();
    }

    /**
     * params seeds the builder, and every caller in this class passes null. Keys whose value may
     * be null are still handed to addQueryParameterWithEncode: id always, plus the access code
     * when the asat_access_code meta-data is missing and any identifier the manager can't supply.
     */
    private static QueryParameterBuilder createBaseParameters(Context context,
            Map<String, String> params) {
        // Meta-data
        MetaDataProxy metaDataProxy = MetaDataProxy.getInstance(context);
        final String accessCode = metaDataProxy.getStringValue("asat_access_code", null);
        // デバイス情報
        AdStoreDeviceManager adManager = AdStoreDeviceManager.getInstance(context);
        AdStoreDevice.AdvertisingId googleAdvertisingId = adManager
                .getGoogleAdvertisingId(context);

        QueryParameterBuilder queryBuilder = new QueryParameterBuilder(params);
        // Locale values come from the default locale at call time: ja_JP gives countryCode JP and
        // languageCode ja, while a language-only locale gives an empty country.
        queryBuilder.addQueryParameterWithEncode(PARAM_ID, null)
                .addQueryParameterWithEncode(PARAM_ACCESS_CODE, accessCode) // AccessCodeを付加

                // SDKパラメータ
                .addQueryParameterWithEncode(PARAM_DEVICE_NAME, Build.MODEL)
                .addQueryParameterWithEncode(PARAM_DEVICE_TYPE, "android")
                .addQueryParameterWithEncode(PARAM_OS_VERSION,
                        android.os.Build.VERSION.RELEASE) // OSVersionを付加
                .addQueryParameterWithEncode(PARAM_COUNTRY_CODE, Locale.getDefault().getCountry())
                .addQueryParameterWithEncode(PARAM_LANGUAGE_CODE, Locale.getDefault()
                        .getLanguage())
                .addQueryParameterWithEncode(PARAM_APP_BUNDLE_ID, context.getPackageName())
                .addQueryParameterWithEncode(PARAM_APP_VERSION, getAppVersion(context))
                .addQueryParameterWithEncode(PARAM_SDK_VERSION, PARAM_SDK_VERSION_VALUE)

                // DeviceId関連
                .addQueryParameterWithEncode(PARAM_DEVICE_ID_UUID, adManager.getUuid(context))
                .addQueryParameterWithEncode(PARAM_DEVICE_ID_MAC_ADDRESS,
                        adManager.getMacAddress(context))
                .addQueryParameterWithEncode(PARAM_DEVICE_ID_IMEI, adManager.getImei(context))
                .addQueryParameterWithEncode(PARAM_DEVICE_ID_ANDROID_ID,
                        adManager.getAndroidId(context));

        // With no AdvertisingId, neither advertising key is added and hasNeedParameter rests on
        // the uuid entry alone.
        if (googleAdvertisingId != null) {
            queryBuilder.addQueryParameterWithEncode(PARAM_ADVERTISING_ID,
                    googleAdvertisingId.getAdvertisingId());
            queryBuilder.addQueryParameterWithEncode(PARAM_ADVERTISING_ID_ENABLED,
                    googleAdvertisingId.isEnable());
        }
        // Sandbox requests carry sandbox=1; production requests simply lack the key.
        if (adManager.isSandbox(context)) {
            // -- For sandbox.
            queryBuilder.addQueryParameterWithEncode(PARAM_SANDBOX, PARAM_SANDBOX_ENABLED_VALUE);
        }
        return queryBuilder;
    }

    /**
     * UUIDまたは広告IDの必須パラメータが存在しているか確認
     *
     * @param queryBuilder クエリビルダー
     * @return booleen
     */
    private static boolean hasNeedParameter(QueryParameterBuilder queryBuilder) {
        // Either identifier is enough. advertisingId is added only when the manager returned an
        // AdvertisingId, while uuid is always passed in by createBaseParameters.
        return queryBuilder.contains(PARAM_ADVERTISING_ID) || queryBuilder.contains(PARAM_DEVICE_ID_UUID);
    }

    /**
     * アプリのバージョン名を返す。取得できない場合は「1.0.0」
     * 
     * @param context
     * @return バージョン名
     */
    private static String getAppVersion(Context context) {
        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 0 requests no optional package details; only versionName is read.
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is the only failure caught here; appVersion then becomes
            // 1.0.0.
            versionName = "1.0.0";
        }
        return versionName;
    }
}
