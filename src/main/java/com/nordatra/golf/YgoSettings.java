/*
 * Static helpers that read and write values in the app's default SharedPreferences: the score
 * entry mode, half-score rounds, the paused hole, and generic boolean and string values. Each
 * method fetches the default preferences from the given context on every call. Every write uses
 * commit, so the value is stored before the method returns.
 */
package com.nordatra.golf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordatra.golf.utils.YgoLog;

public class YgoSettings {

	static SharedPreferences pref;
	
	public static final int SCORE_NAME_MAX = 7;
	
	public static void init(Context _context)
	{
	}
	
	public static void setIsNewInputScoreMode(Context context, boolean value)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		pref.edit().putBoolean("score_list", value).commit();
	}
	
	/**
	 * Returns true for every context without reading preferences.
	 */
	public static boolean isIsYardUnit(Context context)
	{
		return true;
	}

	/**
	 * Reads the same "score_list" key that setIsNewInputScoreMode writes, and reports true before
	 * any write.
	 */
	public static boolean isNewInputScoreMode(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getBoolean("score_list", true);
	}
	
	/**
	 * Defaults to false when "half_score_round" has never been set.
	 */
	public static boolean isHalfScoreMode(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getBoolean("half_score_round",false);
	}

	public static void setHalfScoreMode(Context context, boolean isHalfScore)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean("half_score_round", isHalfScore);
		edit.commit();
	}
	
	/**
	 * Returns 0 when no round id is stored.
	 */
	public static long playingRoundId(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong("playing_round", 0L);
	}
	
	/**
	 * The hole number and the extras flag are saved in two separate commits, so a read between
	 * them can see the new hole with the old flag. The keys come from string resources and must
	 * stay the same ones the two getters below use.
	 */
	public static void setPlayingHoleNumber(Context context, int holeNumber, boolean isExtras)
	{	
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
		shared.edit().putInt(context.getString(R.string.pref_score_detail_pause), holeNumber).commit();
		shared.edit().putBoolean(context.getString(R.string.pref_score_detail_pause_is_extras), isExtras).commit();

		YgoLog.e("save hole number:" + holeNumber);
	}
	
	public static int getPlayingHoleNumber(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getInt(context.getString(R.string.pref_score_detail_pause), 0);
	}
	
	public static boolean getCheckPlayingHoleNumberIsExtras(Context context)
	{
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);	
		return shared.getBoolean(context.getString(R.string.pref_score_detail_pause_is_extras), false);
	}

	public static void putBoolean(Context context, String key, boolean value)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	public static void putString(Context context, String key, String value)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, value);
		edit.commit();
	}

	/**
	 * Returns an empty string, not null, when the key is missing.
	 */
	public static String getString(Context context, String key)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getString(key, "");
	}
}
