// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: which detections have their
// permissions: [0] geo area (fine location), [1] beacon (bluetooth), [2] wifi (wifi state).
package jp.evvetro.android.obfuscated.P;

import android.content.Context;
import android.content.pm.PackageManager;

public final class o {

    private o() {
    }

    public static boolean[] d(Context context) {
        return new boolean[]{
                granted(context, "android.permission.ACCESS_FINE_LOCATION"),
                granted(context, "android.permission.BLUETOOTH"),
                granted(context, "android.permission.ACCESS_WIFI_STATE")};
    }

    private static boolean granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
