/*
 * Keeps the logger's settings in memory and in step with their store: a process-wide sys table of
 * on/off flags, a process-wide cfg table of intervals, flags and strings, a per-instance default
 * table, and a lazily loaded userdata table. Getters read the sys or cfg table first and most fall
 * back to the defaults built at construction. Setters update the in-memory table and then pass the
 * same table name, key and value to t.b.a. getManager is the entry point and rebuilds the instance
 * when y.c reports a change or either static table is missing. Every accessor locks SYNC_OBJ,
 * which guards the shared static tables and the singleton.
 */
package jp.evvetro.android.logger;

import android.Manifest;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * ログ設定データの読み込み/保存を管理するクラス
 */
public final class PPLoggerCfgManager {
	/** 設定値 (true) */
    public static final String VALUE_TRUE = "true";
    /** 設定値 (false) */
	public static final String VALUE_FALSE = "false";

	/** ログ取得稼働の開始/停止 設定キー名 */
	public static final String KEY_LOGGER_ENABLE = "logger_enable";
	/** オプトイン 設定キー名 */
	public static final String KEY_OPTIN = "optin";
	/** オプトイン表示フラグ 設定キー名 */
	public static final String KEY_OPTIN_DISPLAY_FLAG = "optin_flag";
	
	/** ユーザーデータ格納テーブルのキー名 (userdata) */
	public static final String TYPE_USERDATA = "userdata";

	/** ポイントモード */
	private static final String KEY_POINT_MODE = "point_mode";
	/** エリア更新オンオフ */
	private static final String KEY_AREA_UPDATE = "area_update";
	/** App認証キー */
	private static final String KEY_APP_AUTH_KEY = "app_auth_key";

	/** 収集設定格納テーブルのキー名 (cfg) */
	private static final String TYPE_CFG = "cfg";
	
	/** 権限設定格納テーブルのキー名 (sys) */
	private static final String TYPE_SYS = "sys";

	/** --インターバル設定のデフォルト値-- */
	private static final HashMap<String, String> DEFAULT_INTERVAL_HASH = new HashMap<String, String>() {
		// Needed because the anonymous HashMap subclass is Serializable.
		private static final long serialVersionUID = 6103509116585902018L;

		{
			// Each value must be a decimal string: loadDefaultCfgFile parses it with Long.valueOf
			// and passes it to Q.b.a as the fallback, so "180" becomes 180L.
			put("vl_user_interval", "1440");
			put("delete_cache_log_interval", "180");
			put("cache_log_interval", "43200");
			put("send_log_interval", "180");
			put("vl_area_interval", "15");
			put("send_log_task_interval", "1440");
		}
	};

	/** ログ収集設定値テーブル */
	private static HashMap<String, String> sCfgHash = null;
	/** ログ収集システム設定値テーブル */
	private static HashMap<String, String> sSysHash = null;

	/** デフォルトログ収集設定値テーブル */
	private HashMap<String, String> mDefaultCfgHash = null;

	/** ユーザーデータ 設定テーブル */
	private HashMap<String, String> mUserdataHash = null;

	/** 自身の実体オブジェクト */
	private static PPLoggerCfgManager sManager = null;

	/**
	 * Replaced on every getManager call, so instance methods always use the Context of the most
	 * recent caller.
	 */
	private Context mContext = null;
	/** 同期管理用オブジェクト */
	private static final Object SYNC_OBJ = new Object();

	/**
	 * Private, so instances come only from getManager, and each one reloads the default, sys and
	 * cfg tables before it is returned.
	 */
	private PPLoggerCfgManager(Context context) {
		this.mContext = context;
		updateHash();
	}

	/**
	 * 必要な権限があるかチェックする
	 * 
	 * @throws IllegalArgumentException Permissionの不足がある時throw
	 */
	private static void checkPermissions(Context context, HashMap<String, Boolean> hash) throws IllegalArgumentException {
		// インターネット接続パーミッションチェック
		if (!b.a(context, Manifest.permission.INTERNET)) {
			// Checks run in order and the first missing permission throws, so a missing INTERNET
			// is reported even when other permissions are also missing.
			throw new IllegalArgumentException("Permission INTERNET is not granted");
		} 
		// 起動完了の受信に関するパーミッションチェック
		else if (!b.a(context, Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
			throw new IllegalArgumentException("Permission PERMISSION_RECEIVE_BOOT_COMPLETED is not granted");
		} 
		// 位置情報に関するパーミッションチェック
		else if (hash.get("vl_area") && !b.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) && !b.a(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
			// The location check applies only when the vl_area entry is true, and either the
			// coarse or the fine permission is enough to pass.
			throw new IllegalArgumentException("Permission PERMISSION_ACCESS_COARSE_LOCATION or PERMISSION_ACCESS_FINE_LOCATION is not granted");
		}
	}

	/**
	 * assets内の設定ファイルを読み込み、Properties形式で返却
	 * 
	 * @param context
	 * @param fileName
	 */
	public static Properties getCfgFileContents(Context context, String fileName) {
		// Never returns null: if opening the asset fails, the empty Properties is returned; if
		// loading fails partway, the caller gets whatever entries were read before the failure.
		Properties p = new Properties();
		InputStream is = null;

		try {
			// assetsからファイルを読み込み、Propertiesに格納
			is = context.getResources().getAssets().open(fileName);
			p.load(is);
		} catch (IOException e) {
			return p;
		} catch (Exception e) {
			return p;
		} finally {
			// Closing happens on every path, and a close failure is ignored because the loaded
			// entries are already in p.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return p;
	}

	/**
	 * デフォルト設定値を読み込みHashMapとして返却
	 * 
	 * @param context
	 * @return
	 */
	private static HashMap<String, String> loadDefaultCfgFile(Context context) {
		// The result holds only strings: "true"/"false" for each key in a.a, a decimal string for
		// each interval key, and the area-update flag.
		HashMap<String, String> hashMap = new HashMap<String, String>();

		HashMap<String, Boolean> srcHashMap = new HashMap<String, Boolean>();
		
		// Each key in a.a maps to the Boolean that Q.b.a returns for it, and updateDataSource
		// later converts these to strings.
		for (String key : jp.evvetro.android.constants.a.a) {
			srcHashMap.put(key, jp.evvetro.android.obfuscated.Q.b.a(context, key));
		}
		srcHashMap.toString();
		
		// A failure here is swallowed, so the flag entries may be missing; getSysValue then finds
		// null for them and returns false.
		try {
			/* システム権限の有無判定と設定 */
			updateDataSource(context, srcHashMap, hashMap);
		} catch (Exception e) {
		}

		/* インターバル設定値を格納 (デフォルト値を渡して取得) */
		for (Map.Entry<String, String> entry : DEFAULT_INTERVAL_HASH.entrySet()) {
			final String k = entry.getKey();
			// Q.b.a receives the built-in default as its third argument; for example,
			// send_log_interval passes 180L and stores whatever long comes back as a string.
			long value = jp.evvetro.android.obfuscated.Q.b.a(context, k, Long.valueOf(entry.getValue()).longValue());
			hashMap.put(k, String.valueOf(value));
		}
		
		hashMap.put(KEY_AREA_UPDATE, String.valueOf(jp.evvetro.android.obfuscated.Q.b.t(context)));

		return hashMap;
	}

	/**
	 * 提供データ・設定項目に関するDataSourceを更新する
	 * 
	 * @param context
	 * @param srchash
	 * @param dsthash
	 * @throws Exception
	 */
	private static void updateDataSource(Context context, HashMap<String, Boolean> srchash, HashMap<String, String> dsthash) throws Exception {
		/* パーミッションチェック */
		try {
			// A permission failure is caught here, so the flags are copied below whether or not
			// the permissions are granted.
			checkPermissions(context, srchash);
		} catch (Exception e) {
		}

		/* 取得した値をtrue/falseの文字列として格納 */
		for (String key : jp.evvetro.android.constants.a.a) {
			dsthash.put(key, srchash.get(key) ? VALUE_TRUE : VALUE_FALSE);
		}
	}

	public static PPLoggerCfgManager getManager(Context context) {
		synchronized (SYNC_OBJ) {
			// Starts as true, so if building y.c or calling b() throws, the manager is fully
			// rebuilt as if a change had been reported.
			boolean accountChanged = true;
			try {
				accountChanged = new jp.evvetro.android.obfuscated.y.c(context).b();
			} catch (Exception ce) {
			}
			if (accountChanged) {
				// resetSysValue runs before the tables are cleared and the new instance replaces
				// them with freshly loaded ones.
				resetSysValue(context);
				if(sSysHash != null && sSysHash.size() > 0) {
					sSysHash.clear();
				}
				if(sCfgHash != null && sCfgHash.size() > 0) {
					sCfgHash.clear();
				}
				sManager = new PPLoggerCfgManager(context);
			} else {
				// With no change reported, a rebuild happens only when either static table has
				// never been loaded.
				if (sCfgHash == null || sSysHash == null) {
					sManager = new PPLoggerCfgManager(context);
				}
			}
			// After releaseManager the static tables still exist, so the branches above may skip
			// construction; this creates the instance in that case and otherwise points the
			// existing one at the caller's Context.
			if (sManager == null)
				sManager = new PPLoggerCfgManager(context);
			else
				sManager.mContext = context;
			return sManager;
		}
	}

	/**
	 * Drops only the instance; sSysHash and sCfgHash keep their contents for the next getManager
	 * call.
	 */
	public static void releaseManager() {
		synchronized (SYNC_OBJ) {
			sManager = null;
		}
	}

	/**
	 * Reassigns the static tables, so building any new instance changes what every caller sees.
	 */
	private void updateHash() {
		/* デフォルト設定値・システム設定・収集設定を読み出し、HashMap化 */
		mDefaultCfgHash = loadDefaultCfgFile(mContext);
		sSysHash = jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_SYS);
		sCfgHash = jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_CFG);
	}

	public final String getUserData(String type) {
		synchronized (SYNC_OBJ) {
			// Loaded on first use and cached per instance, so a new instance from getManager loads
			// it again.
			if (mUserdataHash == null) {
				mUserdataHash = jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_USERDATA);
			}
			return mUserdataHash.get(type);
		}
	}

	public final HashMap<String, String> getUserDataHash() {
		synchronized (SYNC_OBJ) {
			if (mUserdataHash == null) {
				mUserdataHash = jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_USERDATA);
			}
			// Returns a copy, so changes made by the caller do not reach the cache.
			return new HashMap<String, String>(mUserdataHash);
		}
	}

	public final void setUserData(String type, String value) {
		synchronized (SYNC_OBJ) {
			// If the cache is not loaded yet, only the call below is made, and the next getter
			// fills the cache from t.b.a.
			if (mUserdataHash != null)
				mUserdataHash.put(type, value);
			jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_USERDATA, type, value);
		}
	}

	/**
	 * サービス稼働フラグの取得
	 * 
	 * @param type ログ収集サービスキー情報
	 * @return true (稼働) / false (停止)
	 */
	public final boolean getSysValue(String type) {
		String value = null;
		synchronized (SYNC_OBJ) {
			// Any value other than exactly "true", including null or "TRUE", yields false.
			value = sSysHash.get(type);
			if (value == null) {
				value = mDefaultCfgHash.get(type);
			}
		}
		return VALUE_TRUE.equals(value);
	}

	/**
	 * サービス稼働フラグの設定
	 * 
	 * @param type ログ収集サービスを識別するキー情報。
	 * @param on		true (稼働) / false (停止)
	 * @throws IllegalArgumentException 位置情報ログ収集サービス (vl_area) の設定時に、<br>
	 * 							ACCESS_COARSE_LOCATION か ACCESS_FINE_LOCATION の権限がない場合スローされる例外。
	 */
	public final void setSysValue(String type, boolean on) throws IllegalArgumentException {
		synchronized (SYNC_OBJ) {
			// The permission check covers only vl_area, even when on is false, and it throws
			// before any state changes, so a failed call leaves both tables unchanged.
			if ("vl_area".equals(type)) {
				if (!b.a(mContext, Manifest.permission.ACCESS_FINE_LOCATION) && !b.a(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
					throw new IllegalArgumentException("Permission PERMISSION_ACCESS_COARSE_LOCATION or PERMISSION_ACCESS_FINE_LOCATION is not granted");
				}
			}
			String value = on ? VALUE_TRUE : VALUE_FALSE;
			sSysHash.put(type, value);
			jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_SYS, type, value);
		}
	}

	public final boolean getOptinDisplayFlag(String key) {
		synchronized (SYNC_OBJ) {
			// Reads only the cfg table with no fallback to defaults, so a key that was never set
			// returns false.
			String value = sCfgHash.get(key);
			if(value != null) {
				return VALUE_TRUE.equals(value);
			} else {
				return false;
			}
		}
	}

	public final void setOptinDisplayFlag(String key, boolean set) {
		synchronized (SYNC_OBJ) {
			String value = null;
			if (set) {
				value = VALUE_TRUE;
			} else {
				value = VALUE_FALSE;
			}
			sCfgHash.put(key, value);
			jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_CFG, key, value);
		}
	}

	/**
	 * インターバル設定の取得
	 * 
	 * @param type
	 *            インターバル設定に関するキー。
	 * @return インターバル設定値。取得できない場合は0。
	 */
	public final int getCfgInterval(String type) {
		String value = null;
		synchronized (SYNC_OBJ) {
			// The cfg table wins over the defaults. The value is trimmed and parsed as an int, so
			// a value stored by setCfgInterval that exceeds the int range, such as 3000000000,
			// fails to parse and 0 is returned.
			value = sCfgHash.get(type);
			if (value == null) {
				value = mDefaultCfgHash.get(type);
			}
		}
		if (value != null) {
			try {
				return Integer.parseInt(value.trim());
			} catch (Exception e) {

			}
		}
		return 0;

	}

	/**
	 * インターバル設定の設定
	 * 
	 * @param type
	 *            値の種別。
	 * @param seconds
	 *            設定値。
	 */
	public final void setCfgInterval(String type, long seconds) {
		synchronized (SYNC_OBJ) {
			String value = String.valueOf(seconds);
			sCfgHash.put(type, value);
			jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_CFG, type, value);
		}
	}

	/**
	 * ポイントモードの取得
	 * 
	 * @return default : true / true : ポイントモード
	 */
	public final boolean getCfgPointMode() {
		String pm = null;
		synchronized (SYNC_OBJ) {
			// When neither table has a value, point mode is on (true).
			pm = sCfgHash.get(KEY_POINT_MODE);
			if (pm == null && mDefaultCfgHash != null) {
				pm = mDefaultCfgHash.get(KEY_POINT_MODE);
			}
		}
		if (pm != null) {
			return VALUE_TRUE.equals(pm);
		} else {
			return true;
		}
	}

	/**
	 * ポイントモードの設定
	 * 
	 * @param pmode
	 *            true : ポイントモード
	 */
	public final void setCfgPointMode(boolean pmode) {
		synchronized (SYNC_OBJ) {
			String value = (pmode) ? VALUE_TRUE : VALUE_FALSE;
			sCfgHash.put(KEY_POINT_MODE, value);
			jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_CFG, KEY_POINT_MODE, value);
		}
	}

	/**
	 * エリア更新設定の取得
	 * 
	 * @return default : false
	 */
	public final boolean getCfgAreaUpdate() {
		String value = null;
		synchronized (SYNC_OBJ) {
			// The fallback is the Q.b.t result captured when the instance was built; if both
			// tables lack the key, the result is false.
			value = sCfgHash.get(KEY_AREA_UPDATE);
			if (value == null && mDefaultCfgHash != null) {
				value = mDefaultCfgHash.get(KEY_AREA_UPDATE);
			}
		}
		if (value != null) {
			return VALUE_TRUE.equals(value);
		} else {
			return false;
		}
	}

	/**
	 * エリア更新設定の設定
	 * 
	 * @param area
	 *            エリア更新のオン/オフ
	 */
	public final void setCfgAreaUpdate(boolean area) {
		synchronized (SYNC_OBJ) {
			String value = (area) ? VALUE_TRUE : VALUE_FALSE;
			sCfgHash.put(KEY_AREA_UPDATE, value);
			jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_CFG, KEY_AREA_UPDATE, value);
		}
	}

	public final void setAppAuthKey(String key) {
		synchronized (SYNC_OBJ) {
			sCfgHash.put(KEY_APP_AUTH_KEY, key);
			jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_CFG, KEY_APP_AUTH_KEY, key);
		}
	}

	/**
	 * Can return null when neither table holds the key.
	 */
	public final String getAppAuthKey() {
		String value = null;
		synchronized (SYNC_OBJ) {
			value = sCfgHash.get(KEY_APP_AUTH_KEY);
			if(value == null) {
				value = mDefaultCfgHash.get(KEY_APP_AUTH_KEY);
			}
		}
		return value;
	}

	/**
	 * long値の設定
	 */
	public final void setLongTypeValue(String type, long params) {
		synchronized (SYNC_OBJ) {
			String value = String.valueOf(params);
			sCfgHash.put(type, value);
			jp.evvetro.android.obfuscated.t.b.a(mContext, TYPE_CFG, type, value);
		}
	}

	/**
	 * long値の取得
	 */
	public final long getLongTypeValue(String type) {
		synchronized (SYNC_OBJ) {
			// Unlike getCfgInterval, this has no fallback to defaults, so a key present only in
			// the defaults returns 0 here.
			String value = sCfgHash.get(type);
			if (value != null) {
				try {
					return Long.parseLong(value.trim());
				} catch (Exception e) {
				}
			}
			return 0;
		}
	}

	/**
	 * y.c.b(false) is called only when t.b.b is true for every key in a.a; an empty a.a gives 0 ==
	 * 0, so the call is made then too.
	 */
	public static void resetSysValue(Context context) {
		synchronized (SYNC_OBJ) {
			/* 条件を満たす項目数を数える */
			int counter = 0;
			for (String sysType : jp.evvetro.android.constants.a.a) {
				if (jp.evvetro.android.obfuscated.t.b.b(context, sysType))
					counter++;
			}
			/* 全項目が該当した場合のみの処理 */
			if (counter == jp.evvetro.android.constants.a.a.length) {
				try {
					new jp.evvetro.android.obfuscated.y.c(context).b(false);
				} catch (Exception e) {
				}
			}
		}
	}

}
