// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: whether a permission is granted.
package jp.evvetro.android.logger;

import android.content.Context;
import android.content.pm.PackageManager;

final class b {

    private b() {
    }

    static boolean a(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
