/*
 * Keeps two tab settings, a CommonTabProperty and a TvWebTabProperty, as Gson JSON strings in one
 * private preferences file. load builds an instance and fills each property only when its stored
 * string is non-empty, leaving it null otherwise. The save methods update the in-memory field and
 * write with apply, while the plain setters change memory only, so a value set through them is
 * lost unless a save method follows.
 */
package com.nordatra.golf.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nordatra.golf.Fragments.CommonTab.CommonTabTitleGetter.CommonTabProperty;
import com.nordatra.golf.Fragments.TVWebTab.TVWebTabTitleGetter.TvWebTabProperty;
import com.google.gson.Gson;

public class AppTopPreference {
	
	public static String	prefName				= "com.nordatra.golf.pref.AppTopPreference";

	private Context context;
	
	//---- common tab content ----
	public static String COMMON_TAB_SETTING		= "common_tab_setting";
	CommonTabProperty commonTabProperty 		= null;

	//---- tivi tab content ----
	public static String TIVI_TAB_SETTING		= "tivi_tab_setting";
	TvWebTabProperty tvWebTabProperty 			= null;

	private static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}

	private AppTopPreference(Context context) {
		// Holding the application context lets an instance outlive the Activity or other context
		// passed in without keeping that context alive.
		this.context = context.getApplicationContext();
	}

	public static AppTopPreference load(Context context) {
		AppTopPreference appTopPreference = new AppTopPreference(context);
		SharedPreferences saveData = AppTopPreference.getSharedPreferences(context);

		String saveCommonTabSetting = saveData.getString(COMMON_TAB_SETTING, "");
		String saveTiviSetting = saveData.getString(TIVI_TAB_SETTING, "");

		if (!TextUtils.isEmpty(saveCommonTabSetting)) {
			Gson gson = new Gson();
			// Gson maps the stored JSON back onto the class; text that is not valid JSON makes
			// Gson throw out of load.
			CommonTabProperty commonTabProperty = 	gson.fromJson(saveCommonTabSetting, CommonTabProperty.class);
			appTopPreference.setCommonTabProperty(commonTabProperty);
		}

		if (!TextUtils.isEmpty(saveTiviSetting)) {
			Gson gson = new Gson();
			TvWebTabProperty tvWebTabProperty = 	gson.fromJson(saveTiviSetting, TvWebTabProperty.class);
			appTopPreference.setTvWebTabProperty(tvWebTabProperty);
		}
		return appTopPreference;
	}

	public CommonTabProperty getCommonTabProperty() {
		return commonTabProperty;
	}

	public void setCommonTabProperty(CommonTabProperty commonTabProperty) {
		this.commonTabProperty = commonTabProperty;
	}

	public TvWebTabProperty getTvWebTabProperty() {
		return tvWebTabProperty;
	}

	public void setTvWebTabProperty(TvWebTabProperty tvWebTabProperty) {
		this.tvWebTabProperty = tvWebTabProperty;
	}

	public void saveCommonSetting(final CommonTabProperty commonTabProperty) {
		this.commonTabProperty = commonTabProperty;
		SharedPreferences prefs = getSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		String myJson = gson.toJson(commonTabProperty);
		editor.putString(COMMON_TAB_SETTING, myJson);
		// apply returns at once and writes to disk in the background, but SharedPreferences
		// updates its in-memory copy first, so a load right after sees the new value.
		editor.apply();
	}

	public void saveTiviSetting(final TvWebTabProperty tvWebTabProperty) {
		this.tvWebTabProperty = tvWebTabProperty;
		SharedPreferences prefs = getSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		String myJson = gson.toJson(tvWebTabProperty);
		editor.putString(TIVI_TAB_SETTING, myJson);
		editor.apply();
	}

	public void clear() {
		// Removes both stored settings synchronously with commit, but leaves this instance's
		// fields as they are.
		getSharedPreferences(context).edit().clear().commit();
	}

}
