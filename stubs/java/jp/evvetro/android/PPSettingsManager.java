// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: user data by key, kept in the app's
// SharedPreferences (nothing is sent anywhere).
package jp.evvetro.android;

import android.content.Context;

public final class PPSettingsManager {

    private static final String PREFS = "jp.evvetro.android.userdata";

    private PPSettingsManager() {
    }

    public static String getUserDataWithKey(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setUserDataWithKey(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
