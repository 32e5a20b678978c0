// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the logger's account flags
// (account changed, error log stopped), in SharedPreferences.
package jp.evvetro.android.obfuscated.y;

import android.content.Context;
import android.content.SharedPreferences;

public final class c {

    private final SharedPreferences prefs;

    public c(Context context) {
        prefs = context.getSharedPreferences("jp.evvetro.android.logger.account", Context.MODE_PRIVATE);
    }

    /** Sets whether the error log is stopped. */
    public void a(boolean stop) {
        prefs.edit().putBoolean("error_log_stopped", stop).apply();
    }

    /** Whether the account changed since the settings were last reset. */
    public boolean b() {
        return prefs.getBoolean("account_changed", false);
    }

    public void b(boolean changed) {
        prefs.edit().putBoolean("account_changed", changed).apply();
    }
}
