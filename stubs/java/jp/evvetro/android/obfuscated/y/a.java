// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: when each logger job last ran, in SharedPreferences.
package jp.evvetro.android.obfuscated.y;

import android.content.Context;

public final class a {

    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    public void a(String key, long time) {
        context.getSharedPreferences("jp.evvetro.android.logger.jobs", Context.MODE_PRIVATE)
                .edit().putLong(key, time).apply();
    }
}
