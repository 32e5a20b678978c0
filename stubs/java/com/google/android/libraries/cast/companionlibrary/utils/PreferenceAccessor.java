// Stand-in for the Cast Companion Library (com.google.android.libraries.cast.companionlibrary), which no registry serves: reads and writes the library's settings in the app's default SharedPreferences.
package com.google.android.libraries.cast.companionlibrary.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceAccessor {

    private final Context context;

    public PreferenceAccessor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void saveBooleanToPreference(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
