// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: whether the app may show notifications.
package jp.evvetro.android.obfuscated.Q;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class k {

    private k() {
    }

    public static boolean u(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
