/*
 * Snapshots five round settings from the default shared preferences with getPreferenceInit and
 * writes the same values back with setBackPreference, so a caller can restore them after a screen
 * has changed them. setBackPreference also writes each boolean entry held in
 * CommonResources.lstCubNewRound. The static getPuttSettingFriend reads the live value, not the
 * snapshot.
 */
package com.nordatra.golf.activity.SearchRound;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.R;
import com.nordatra.golf.object.CommonResources;
import com.nordatra.golf.object.ObjectKeyPre;

public class PreferenceUtils {

	private boolean isMeasure, isEnter, isUsePoint, isStableMode;
	private String measureValue;

	/**
	 * Defaults match those PrefsFragment uses: false for the flags and "yard" for the unit.
	 */
	public void getPreferenceInit(Context _context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_context);
		isEnter = prefs.getBoolean(_context.getResources().getString(R.string.input_putt_for_friend_key), false);
		isUsePoint = prefs
		   .getBoolean(_context.getResources().getString(R.string.setting_category_app_setting_use_game_point_key),
			   false);
		isMeasure = prefs.getBoolean(
		   _context.getResources().getString(R.string.setting_category_app_setting_measurement_unit_key), false);
		isStableMode = prefs.getBoolean(_context.getResources().getString(R.string.key_owner_stableford), false);
		measureValue = prefs.getString(_context.getString(R.string.key_owner_measure_unit), "yard");
	}

	/**
	 * Call only after getPreferenceInit; otherwise it writes false for each flag and a null unit
	 * string, which SharedPreferences treats as removing that key.
	 */
	public void setBackPreference(Context _context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(_context).edit();
		editor.putString(_context.getString(R.string.key_owner_measure_unit), measureValue);
		editor.putBoolean(_context.getString(R.string.input_putt_for_friend_key), isEnter);
		editor.putBoolean(_context.getString(R.string.setting_category_app_setting_use_game_point_key), isUsePoint);
		editor.putBoolean(_context.getString(R.string.key_owner_stableford), isStableMode);
		editor.putBoolean(_context.getString(R.string.setting_category_app_setting_measurement_unit_key), isMeasure);
		if(CommonResources.lstCubNewRound != null && CommonResources.lstCubNewRound.size() > 0){
			for (ObjectKeyPre objectKeyPre : CommonResources.lstCubNewRound) {
				// Written after the fixed keys, so a list entry with the same key wins;
				// parseBoolean gives true only for "true" in any letter case, so null or other
				// text stores false.
				editor.putBoolean(objectKeyPre.getKey(), Boolean.parseBoolean(objectKeyPre.getmValue()));
			}
		}
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	public static boolean getPuttSettingFriend(Context mContext){
		return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(
				mContext.getResources().getString(R.string.input_putt_for_friend_key), false);
	}
}
