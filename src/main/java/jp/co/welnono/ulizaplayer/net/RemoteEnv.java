/*
 * Holds the app's configuration in one shared key-value store, first filled from the bundled
 * "application" JSON raw resource and then partly overwritten by a JSON document fetched from a
 * URL. createInstance (or loadDefault on the shared instance) must run before the static getters
 * can return anything but their defaults, because they read the shared instance directly and never
 * create it. The remote pass accepts only the keys in a fixed map and renames each to the matching
 * resource field name, so a remote value replaces the bundled one. Typed getters return a
 * caller-supplied default when a key is absent or holds a different JSON type.
 */
package jp.co.welnono.ulizaplayer.net;

import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import jp.co.welnono.ulizaplayer.AppStartParam;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;

public class RemoteEnv {
	private static final String TAG = RemoteEnv.class.getSimpleName();
	/**
	 * When true, both loaders log every stored entry and its Java type through dump after parsing.
	 */
	private static final boolean DDEBUG = false;
	/**
	 * Shared instance read by all static getters; while it is null they return their defaults.
	 */
	private static RemoteEnv sInstance = null;

	/** config */
	public static final String REMOTE_ENV_KEY_WVDRMSERVER = "wvdrmserver";
	public static final String REMOTE_ENV_KEY_WVPORTALKEY = "wvportalkey";
	public static final String REMOTE_ENV_KEY_HOMEPAGE_URL = "homepage";
	public static final String REMOTE_ENV_KEY_LOGIN_URL = "loginpage";
	public static final String REMOTE_ENV_KEY_LOGAPI = "logapi";
	public static final String REMOTE_ENV_KEY_METAAPI = "metaapi";
	public static final String REMOTE_ENV_KEY_TICKETAPI = "ticketapi";
	public static final String REMOTE_ENV_KEY_TICKETAPI2 = "ticketapi2";
	public static final String REMOTE_ENV_KEY_DELAPI = "delapi";
	public static final String REMOTE_ENV_KEY_CASTAPPID = "googlecast_appid";
	public static final String REMOTE_ENV_KEY_CASTRECEIVERCONFIG = "googlecast_ulizareceiver_config";
	public static final String REMOTE_ENV_KEY_CASTMEDIAINFO = "googlecast_mediainfoapi";
	public static final String REMOTE_ENV_KEY_AKAMAI_MEDIAANALYTICS_CONFIG = "akamai_mediaanalytics_config";
	public static final String REMOTE_ENV_KEY_WVDRMSERVER2 = "wvdrmserver2";

	/**
	 * The name of 'EnvironmentURL' field in application.json.
	 */
	public static final String KEY_ENVIRONMENT_URL = "EnvironmentURL";

	/**
	 * The name of 'WvDrmServerURL' field in application.json.
	 */
	public static final String KEY_WVDRMSERVER_URL = "WvDrmServerURL";
	public static final String KEY_WVDRMSERVER_URL2 = "WvDrmServerURL2";

	/**
	 * The name of 'WvPortalKey' field in application.json.
	 */
	public static final String KEY_WVPORTALKEY = "WvPortalKey";
	/**
	 * Returned by getWvPortalKey when the field is absent or not a JSON string.
	 */
	public static final String DEFAULT_WV_PORTAL_KEY = "skillup";

	/**
	 * The name of 'MainWebViewURL' field in application.json.
	 */
	public static final String KEY_MAINWEBVIEW_URL = "MainWebViewURL";
	/**
	 * The name of 'LoginURL' field in application.json.
	 */
	public static final String KEY_LOGIN_URL = "LoginURL";
	/**
	 * The name of 'DeleteNotifyURL' field in application.json.
	 */
	public static final String KEY_DELETENOTIFY_URL = "DeleteNotifyURL";
	/**
	 * The name of 'TrackURL' field in application.json.
	 */
	public static final String KEY_TRACK_URL = "TrackURL";
	/**
	 * The name of 'WvMetaURL' field in application.json.
	 */
	public static final String KEY_META_URL = "WvMetaURL";
	/**
	 * The name of 'WvTicketURL' & 'WvTicketURL2' fields in application.json.
	 */
	public static final String KEY_TICKET_URL = "WvTicketURL";
	public static final String KEY_TICKET_URL2 = "WvTicketURL2";
	/**
	 * The name of Google Cast related fields in application.json.
	 */
	public static final String KEY_CAST_APPID = "CastAppId";
	public static final String KEY_CAST_RECEIVERCONFIG_API = "CastReceiverConfigApi";
	public static final String KEY_CAST_MEDIAINFO_API = "CastMediaInfoApi";

	/**
	 * The Akamai MediaAnalytics config url key.
	 */
	public static final String KEY_AKAMAI_MEDIAANALYTICS_CONFIG = "AkamaiMediaAnalyticsConfigURL";

	/**
	 * The name of session related fields in application.json.
	 */
	public static final String KEY_SESSION_DOMAIN = "SessionDomain";
	public static final String KEY_SESSION_NAME = "SessionName";
	public static final String KEY_SESSION_PATH = "SessionPath";
	/**
	 * Returned by getSessionName when no string value is stored.
	 */
	public static final String DEFAULT_SESSION_NAME = "sid";

	/**
	 * Field in application.json read by enableDownloadWhen3G, which treats an absent or
	 * non-boolean value as true.
	 */
	public static final String KEY_ENABLE_DOWNLOAD_WHAN_3G = "EnableDownloadWhen3g";

	public static final String KEY_STREAMING_ONLY = "StreamingOnly";
	public static final String KEY_CAST_FEATURE_ENABLED = "CastFeatureEnabled";
	public static final String KEY_CUSTOM_USER_AGENT_ENABLED = "CustomUserAgentEnabled";
	public static final String KEY_ALLOW_SCREEN_MIRRORING_HDMI = "AllowScreenMirroringHdmi";
	public static final String KEY_ALLOW_SCREEN_MIRRORING_MIRACAST = "AllowScreenMirroringMiracast";
	public static final String KEY_ALLOW_RESET_MIDROLL_STATUS = "AllowResetMidRollStatus";
	public static final String KEY_ALLOW_ADVERTISING_ID = "AllowAdvertisingId";
	public static final boolean DEFAULT_ALLOW_ADVERTISING_ID = true;
	public static final String KEY_SEEK_OFFSET_SECONDS_LEFT_SWIPE = "SeekOffsetSecondsLeftSwipe";
	/**
	 * Used when the field is absent or not a JSON number; a swipe then seeks 15 seconds, and 45
	 * seconds for the right swipe below.
	 */
	public static final long DEFAULT_SEEK_OFFSET_SECONDS_LEFT_SWIPE = 15L;
	public static final String KEY_SEEK_OFFSET_SECONDS_RIGHT_SWIPE = "SeekOffsetSecondsRightSwipe";
	public static final long DEFAULT_SEEK_OFFSET_SECONDS_RIGHT_SWIPE = 45L;
	public static final String KEY_LAUNCH_URI_SCHEME = "LaunchUriScheme";

	public static final String KEY_USE_SSL_WVM_STREAMING = "UseSslWvmStreaming";
	public static final boolean DEFAULT_USE_SSL_WVM_STREAMING = false;
	public static final String KEY_USE_SSL_HLS_STREAMING = "UseSslHlsStreaming";
	public static final boolean DEFAULT_USE_SSL_HLS_STREAMING = true;
	public static final String KEY_USE_SSL_MP4_STREAMING = "UseSslMp4Streaming";
	public static final boolean DEFAULT_USE_SSL_MP4_STREAMING = false;
	public static final String KEY_USE_SSL_DASH_STREAMING = "UseSslDashStreaming";
	public static final boolean DEFAULT_USE_SSL_DASH_STREAMING = true;

	public static final String KEY_USE_SSL_WVM_DOWNLOAD = "UseSslWvmDownload";
	public static final boolean DEFAULT_USE_SSL_WVM_DOWNLOAD = false;
	public static final String KEY_USE_SSL_MP4_DOWNLOAD = "UseSslMp4Download";
	public static final boolean DEFAULT_USE_SSL_MP4_DOWNLOAD = false;
	public static final String KEY_USE_SSL_DASH_DOWNLOAD = "UseSslDashDownload";
	public static final boolean DEFAULT_USE_SSL_DASH_DOWNLOAD = false;

	public static final String KEY_USE_SSL_PLAYLIST_DOWNLOAD = "UseSslPlaylistDownload";
	public static final boolean DEFAULT_USE_SSL_PLAYLIST_DOWNLOAD = true;

	public static final String KEY_LOG_UPLOAD_URL = "LogUploadURL";

	/**
	 * Fallbacks in useSslProtocolMediaStreaming for media types without their own key and for
	 * unknown modes.
	 */
	public static final boolean DEFAULT_USE_SSL_STREAMING = true;
	public static final boolean DEFAULT_USE_SSL_DOWNLOAD = false;

	public static final String KEY_PLAYER_TITLE_FONT_COLOR = "PlayerTitleFontColor";

	/** mapping of remote env key to internal key */
	private final Map<String, String> mConfigurableKey = new HashMap<String, String>();

	/**
	 * Parsed values keyed by resource field name; each value is a String, Double or Boolean, or
	 * null after a remote JSON null.
	 */
	private final Map<String, Object> mMap = new HashMap<String, Object>();

	/**
	 * Reuses or creates the shared instance and loads the bundled resource into it, so repeated
	 * calls re-read the resource over existing values.
	 */
	public static RemoteEnv createInstance(Context context) {
		sInstance = RemoteEnv.getInstance();
		sInstance.loadDefault(context);
		return sInstance;
	}

	/**
	 * Creates the shared instance on first call; it stays empty until loadDefault or fromJson
	 * fills it.
	 */
	public static RemoteEnv getInstance() {
		if (sInstance == null) {
			sInstance = new RemoteEnv();
		}
		return sInstance;
	}

	/**
	 * Registers the remote-to-internal key renames; a remote key not listed here is skipped by
	 * fromJson.
	 */
	private RemoteEnv() {
		mConfigurableKey.put(REMOTE_ENV_KEY_WVDRMSERVER, KEY_WVDRMSERVER_URL);
		mConfigurableKey.put(REMOTE_ENV_KEY_WVDRMSERVER2, KEY_WVDRMSERVER_URL2);
		mConfigurableKey.put(REMOTE_ENV_KEY_WVPORTALKEY, KEY_WVPORTALKEY);
		mConfigurableKey.put(REMOTE_ENV_KEY_HOMEPAGE_URL, KEY_MAINWEBVIEW_URL);
		mConfigurableKey.put(REMOTE_ENV_KEY_LOGIN_URL, KEY_LOGIN_URL);
		mConfigurableKey.put(REMOTE_ENV_KEY_DELAPI, KEY_DELETENOTIFY_URL);
		mConfigurableKey.put(REMOTE_ENV_KEY_LOGAPI, KEY_TRACK_URL);
		mConfigurableKey.put(REMOTE_ENV_KEY_METAAPI, KEY_META_URL);
		mConfigurableKey.put(REMOTE_ENV_KEY_TICKETAPI, KEY_TICKET_URL);
		mConfigurableKey.put(REMOTE_ENV_KEY_TICKETAPI2, KEY_TICKET_URL2);
		mConfigurableKey.put(REMOTE_ENV_KEY_CASTAPPID, KEY_CAST_APPID);
		mConfigurableKey.put(REMOTE_ENV_KEY_CASTRECEIVERCONFIG, KEY_CAST_RECEIVERCONFIG_API);
		mConfigurableKey.put(REMOTE_ENV_KEY_CASTMEDIAINFO, KEY_CAST_MEDIAINFO_API);
		mConfigurableKey.put(REMOTE_ENV_KEY_AKAMAI_MEDIAANALYTICS_CONFIG, KEY_AKAMAI_MEDIAANALYTICS_CONFIG);
	}

	private void dump() {
		for (String key : mMap.keySet()) {
			Log.d(TAG, key + ": " + mMap.get(key) + " (" + mMap.get(key).getClass().getSimpleName() + ")");
		}
	}

	/**
	 * Copies every top-level string, number or boolean field of the bundled resource into the
	 * store under its own name, with no key filtering.
	 */
	public void loadDefault(Context context) {
		final InputStream is = ResourceUtils.openInputStreamFromRawResource(context, "application");
		// A missing resource is thrown as IllegalStateException, while parse errors below are only
		// logged.
		if (is == null) {
			throw new IllegalStateException("Raw Resource was not found: " + "application");
		}
		JsonReader reader = null;
		try {
			reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
			// A root that is not an object leaves the store unchanged; the finally block still
			// closes the reader.
			if (reader.peek() != JsonToken.BEGIN_OBJECT) {
				Log.d(TAG, "Unexpected format JSON was obtained");
				return;
			}
			reader.beginObject();
			while (reader.hasNext()) {
				final String key = reader.nextName();
				final JsonToken token = reader.peek();
				switch(token) {
				case STRING:
					mMap.put(key, reader.nextString());
					break;
				case NUMBER:
					// Numbers are stored as Double even when integral, so 15 becomes 15.0; getLong
					// therefore reads through getDouble.
					mMap.put(key, reader.nextDouble());
					break;
				case BOOLEAN:
					mMap.put(key, reader.nextBoolean());
					break;
				default:
					// Arrays, objects and nulls are skipped, so such a field stays absent and its
					// getter returns the default.
					reader.skipValue();
					break;
				}
			}
			reader.endObject();
			if (DDEBUG) {
				dump();
			}
		} catch (Exception e) {
			// Any exception ends parsing, but entries stored before the failure remain in the
			// store.
			Log.e(TAG, "Failed to parse JSON", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Fetches the remote document and applies it over current values; a null response leaves the
	 * store unchanged, and HttpUnauthorizedException from the fetch reaches the caller.
	 */
	public void loadRemote(Context context, String url) throws HttpUnauthorizedException {
		final String json = WebApiHelper.loadRemoteEnv(url, context);
		Log.v(TAG, "RemoteEnv loaded: url=" + url + " json=" + json);
		if (json == null) {
			return;
		}
		fromJson(json);
	}

	public RemoteEnv fromJson(final String json) {
		return fromJson(new StringReader(json));
	}

	/**
	 * Applies only whitelisted keys from a JSON object, overwriting the stored value of the mapped
	 * internal key; returns this, or null when the root is not an object.
	 */
	public RemoteEnv fromJson(final Reader reader) {
		JsonReader jr = null;
		try {
			jr = new JsonReader(reader);
			if (jr.peek() != JsonToken.BEGIN_OBJECT) {
				Log.d(TAG, "Unexpected format JSON was obtained");
				return null;
			}
			jr.beginObject();
			while (jr.hasNext()) {
				final String key = jr.nextName();
				final JsonToken token = jr.peek();
				// Unknown keys must be skipped with skipValue so the reader moves past their whole
				// value, nested objects included.
				if (!mConfigurableKey.containsKey(key)) {
					Log.d(TAG, "##### Skipping value: key=" + key);
					jr.skipValue();
					continue;
				}
				// For example a remote "homepage" string is stored as "MainWebViewURL" and then
				// returned by getHomePageUrl.
				final String internalKey = mConfigurableKey.get(key);
				switch(token) {
				case STRING:
					final String strValue = jr.nextString();
					mMap.put(internalKey, strValue);
					Log.d(TAG, "##### Updating " + internalKey + " with value=" + strValue);
					break;
				case NUMBER:
					final double numValue = jr.nextDouble();
					mMap.put(internalKey, numValue);
					Log.d(TAG, "##### Updating " + internalKey + " with value=" + numValue);
					break;
				case BOOLEAN:
					final boolean boolValue = jr.nextBoolean();
					mMap.put(internalKey, boolValue);
					Log.d(TAG, "##### Updating " + internalKey + " with value=" + boolValue);
					break;
				case NULL:
					jr.nextNull();
					// The key becomes present with a null value; since null is no String, Boolean
					// or Double, every getter then returns its default.
					mMap.put(internalKey, null);
					Log.d(TAG, "##### Updating " + internalKey + " with value=" + null);
					break;
				default:
					jr.skipValue();
					break;
				}
			}
			jr.endObject();
			if (DDEBUG) {
				dump();
			}
		} catch (IOException e) {
			// A read error stops applying further keys, but earlier updates stay and this is still
			// returned.
			Log.e(TAG, "Failed to parse JSON", e);
		} finally {
			if (jr != null) {
				try {
					jr.close();
				} catch (IOException e) {
				}
			}
		}
		return this;
	}

	/**
	 * Returns the stored value only when it is a String; a stored number such as 15.0 yields the
	 * default instead of "15.0".
	 */
	public static String getString(String key, String defaultValue) {
		if (sInstance == null || sInstance.mMap == null) {
			return defaultValue;
		}
		if (!sInstance.mMap.containsKey(key)) {
			return defaultValue;
		}
		Object obj = sInstance.mMap.get(key);
		if (!(obj instanceof String)) {
			return defaultValue;
		}
		return (String) obj;
	}

	public static String getString(String key) {
		return getString(key, null);
	}

	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	/**
	 * Returns the stored value only when it is a JSON boolean; a string "true" yields the default.
	 */
	public static boolean getBoolean(String key, boolean defaultValue) {
		if (sInstance == null || sInstance.mMap == null) {
			return defaultValue;
		}
		if (!sInstance.mMap.containsKey(key)) {
			return defaultValue;
		}
		Object obj = sInstance.mMap.get(key);
		if (!(obj instanceof Boolean)) {
			return defaultValue;
		}
		return (Boolean)obj;
	}

	public static long getLong(String key) {
		return getLong(key, 0);
	}

	/**
	 * Truncates the stored Double toward zero, so 10.9 becomes 10; a missing or non-numeric value
	 * yields the default.
	 */
	public static long getLong(String key, long defaultValue) {
		return (long)getDouble(key, defaultValue);
	}

	public static double getDouble(String key) {
		return getDouble(key, 0);
	}

	/**
	 * Returns the stored value only when it is a Double, which every JSON number becomes once
	 * loaded.
	 */
	public static double getDouble(String key, double defaultValue) {
		if (sInstance == null || sInstance.mMap == null) {
			return defaultValue;
		}
		if (!sInstance.mMap.containsKey(key)) {
			return defaultValue;
		}
		Object obj = sInstance.mMap.get(key);
		if (!(obj instanceof Double)) {
			return defaultValue;
		}
		return (Double)obj;
	}

	/**
	 * EnvironmentURL
	 * @return EnvironmentURL
	 */
	public static String getEnvironmentApi() {
		return getString(KEY_ENVIRONMENT_URL);
	}

	/**
	 * WvDrmServerURL
	 * @return WvDrmServerURL
	 */
	public static String getWvDrmServerUrl() {
		return getString(KEY_WVDRMSERVER_URL);
	}

	public static String getWvDrmServerUrl2() {
		return getString(KEY_WVDRMSERVER_URL2);
	}

	/**
	 * WvPortalKey
	 * @return WvPortalKey
	 */
	public static String getWvPortalKey() {
		return getString(KEY_WVPORTALKEY, DEFAULT_WV_PORTAL_KEY);
	}

	/**
	 * MainWebViewURL
	 * @return MainWebViewURL
	 */
	public static String getHomePageUrl() {
		return getString(KEY_MAINWEBVIEW_URL);
	}

	/**
	 * LoginURL
	 * @return LoginURL
	 */
	public static String getLoginPageUrl() {
		return getString(KEY_LOGIN_URL);
	}

	/**
	 * TrackURL
	 * @return TrackURL
	 */
	public static String getLogApi() {
		return getString(KEY_TRACK_URL);
	}

	/**
	 * WvMetaURL
	 * @return WvMetaURL
	 */
	public static String getMetaApi() {
		return getString(KEY_META_URL);
	}

	/**
	 * DeleteNotifyURL
	 * @return DeleteNotifyURL
	 */
	public static String getDeleteApi() {
		return getString(KEY_DELETENOTIFY_URL);
	}

	/**
	 * WvTicketURL
	 * @return WvTicketURL
	 */
	public static String getTicketApi() {
		return getString(KEY_TICKET_URL);
	}

	public static String getTicketApi2() {
		return getString(KEY_TICKET_URL2);
	}

	/**
	 * CastAppId
	 * @return CastAppId
	 */
	public static String getCastAppId() {
		return getString(KEY_CAST_APPID);
	}

	/**
	 * CastReceiverConfigApi
	 * @return CastReceiverConfigApi
	 */
	public static String getCastReceiverConfig() {
		return getString(KEY_CAST_RECEIVERCONFIG_API);
	}

	/**
	 * CastMediaInfoApi
	 * @return CastMediaInfoApi
	 */
	public static String getCastMediaInfo() {
		return getString(KEY_CAST_MEDIAINFO_API);
	}

	public static String getSessionDomain() {
		return getString(KEY_SESSION_DOMAIN);
	}

	public static String getSessionName() {
		return getString(KEY_SESSION_NAME, DEFAULT_SESSION_NAME);
	}

	public static String getSessionPath() {
		return getString(KEY_SESSION_PATH);
	}

	/**
	 * Determines whether downloading on 3G network or not.
	 */
	public static boolean enableDownloadWhen3G() {
		// Defaults to true when the field is absent or not a boolean.
		return getBoolean(KEY_ENABLE_DOWNLOAD_WHAN_3G, true);
	}

	public static boolean isStreamingOnly() {
		// Defaults to true when the field is absent or not a boolean.
		return getBoolean(KEY_STREAMING_ONLY, true);
	}

	public static boolean isAllowGoogleCast() {
		// Defaults to false when the field is absent or not a boolean.
		return getBoolean(KEY_CAST_FEATURE_ENABLED);
	}

	public static boolean isCustomUserAgentEnabled() {
		return getBoolean(KEY_CUSTOM_USER_AGENT_ENABLED);
	}

    public static boolean isAllowScreenMirroringHdmi() {
        return getBoolean(KEY_ALLOW_SCREEN_MIRRORING_HDMI);
    }

    public static boolean isAllowScreenMirroringMiracast() {
        return getBoolean(KEY_ALLOW_SCREEN_MIRRORING_MIRACAST);
    }

	/**
	 * Returns whether resetting mid-roll advertisement status is allowed or not.
	 */
	public static boolean isAllowResetMidRollStatus() {
		// Defaults to true when the field is absent or not a boolean.
		return getBoolean(KEY_ALLOW_RESET_MIDROLL_STATUS, true);
	}

	/**
	 * Returns whether advertising id is allowed to be retrieved or not.
	 */
	public static boolean isAllowAdvertisingId() {
		return getBoolean(KEY_ALLOW_ADVERTISING_ID, DEFAULT_ALLOW_ADVERTISING_ID);
	}

	/**
	 * @return Seek offset seconds for left swipe
	 */
	public static long getSeekOffsetSecondsLeftSwipe() {
		// With "SeekOffsetSecondsLeftSwipe": 10 stored as 10.0 this returns 10; without it, 15.
		return (long)getDouble(KEY_SEEK_OFFSET_SECONDS_LEFT_SWIPE, DEFAULT_SEEK_OFFSET_SECONDS_LEFT_SWIPE);
	}

	/**
	 * @return Seek offset seconds for right swipe
	 */
	public static long getSeekOffsetSecondsRightSwipe() {
		return (long)getDouble(KEY_SEEK_OFFSET_SECONDS_RIGHT_SWIPE, DEFAULT_SEEK_OFFSET_SECONDS_RIGHT_SWIPE);
	}

	public static String getLaunchUriScheme() {
		return RemoteEnv.getString(RemoteEnv.KEY_LAUNCH_URI_SCHEME);
	}

	/**
	 * Returns whether SSL protocol should be used for the media
	 *
	 * @param param
	 * @return true for using SSL protocol, otherwise false
	 */
	public static boolean useSslProtocolMediaStreaming(final AppStartParam param) {
		// Picks the SSL setting from the start mode first and then, for streaming and download,
		// from the media type; each branch falls back to its own default constant.
		switch (param.getMode()) {
		case STREAMING:
			switch (param.getMediaType()) {
			case WVM:
				return RemoteEnv.getBoolean(RemoteEnv.KEY_USE_SSL_WVM_STREAMING, RemoteEnv.DEFAULT_USE_SSL_WVM_STREAMING);
			// HLS has a key only for streaming; an HLS download reaches the download default below
			// and returns false.
			case HLS:
				return RemoteEnv.getBoolean(RemoteEnv.KEY_USE_SSL_HLS_STREAMING, RemoteEnv.DEFAULT_USE_SSL_HLS_STREAMING);
			case MP4:
				return RemoteEnv.getBoolean(RemoteEnv.KEY_USE_SSL_MP4_STREAMING, RemoteEnv.DEFAULT_USE_SSL_MP4_STREAMING);
			case DASH:
				return RemoteEnv.getBoolean(RemoteEnv.KEY_USE_SSL_DASH_STREAMING, RemoteEnv.DEFAULT_USE_SSL_DASH_STREAMING);
			default:
				return RemoteEnv.DEFAULT_USE_SSL_STREAMING;
			}
		case DOWNLOAD:
			switch (param.getMediaType()) {
			case WVM:
				return RemoteEnv.getBoolean(RemoteEnv.KEY_USE_SSL_WVM_DOWNLOAD, RemoteEnv.DEFAULT_USE_SSL_WVM_DOWNLOAD);
			case MP4:
				return RemoteEnv.getBoolean(RemoteEnv.KEY_USE_SSL_MP4_DOWNLOAD, RemoteEnv.DEFAULT_USE_SSL_MP4_DOWNLOAD);
			case DASH:
				return RemoteEnv.getBoolean(RemoteEnv.KEY_USE_SSL_DASH_DOWNLOAD, RemoteEnv.DEFAULT_USE_SSL_DASH_DOWNLOAD);
			default:
				return RemoteEnv.DEFAULT_USE_SSL_DOWNLOAD;
			}
		case PLAYLIST:
			// Playlist mode ignores the media type and uses one setting, defaulting to true.
			return RemoteEnv.getBoolean(RemoteEnv.KEY_USE_SSL_PLAYLIST_DOWNLOAD, RemoteEnv.DEFAULT_USE_SSL_PLAYLIST_DOWNLOAD);
		default:
			// Any other mode returns the streaming default, true.
			return RemoteEnv.DEFAULT_USE_SSL_STREAMING;
		}
	}

	public static String getLogUploadUrl() {
		return RemoteEnv.getString(RemoteEnv.KEY_LOG_UPLOAD_URL);
	}

	public static String getAkamaiMediaAnalyticsConfig() {
		return RemoteEnv.getString(RemoteEnv.KEY_AKAMAI_MEDIAANALYTICS_CONFIG);
	}
}
