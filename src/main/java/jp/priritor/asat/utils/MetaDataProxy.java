/*
 * Wraps the application's manifest meta-data bundle and the private "asat_shared_pref" preferences
 * file. A lazily created singleton keeps the bundle read with the first context for the life of
 * the process. The typed getters fall back to the caller's default when a key is missing.
 */
package jp.priritor.asat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataProxy {

    /**
     * Stays null when the application info lookup fails; every getter then returns its default.
     */
    private Bundle metaDataBundle;
    private SharedPreferences sharedPreferences;

    private MetaDataProxy(Context context) {
        try {
            this.metaDataBundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // nop
        }
        this.sharedPreferences = getPreferences(context);
    }

    public static MetaDataProxy instance;

    public static MetaDataProxy getInstance(Context context) {
        if (instance == null) {
            // The first context's meta-data is kept for the process; later contexts do not reload
            // it.
            instance = new MetaDataProxy(context);
        }
        return instance;
    }


    public boolean getBoolValue(String key, boolean defaultValue) {
        if (metaDataBundle != null && metaDataBundle.containsKey(key)) {
            // A value of another type, such as a string, also yields defaultValue.
            return metaDataBundle.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public String getStringValue(String key, String defaultValue) {
        if (metaDataBundle != null && metaDataBundle.containsKey(key)) {
            // A present key returns getString, which is null when the value is not a string;
            // defaultValue is not used in that case.
            return metaDataBundle.getString(key);
        } else {
            return defaultValue;
        }
    }

    public void putString(Context context, String key, String value) {
        // Writes through the preferences captured in the constructor and applies them
        // asynchronously.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(Context context, String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public SharedPreferences getPreferences(Context context) {
        // Opens the same named file as the sharedPreferences field on every call.
        return context.getSharedPreferences("asat_shared_pref", Context.MODE_PRIVATE);
    }
    public SharedPreferences.Editor getPreferencesEditor(Context context) {
        return context.getSharedPreferences("asat_shared_pref", Context.MODE_PRIVATE).edit();
    }
}
