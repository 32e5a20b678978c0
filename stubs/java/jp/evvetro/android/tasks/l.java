// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: records entering (a) and leaving (b) a geofence (no areas are registered, so none occur).
package jp.evvetro.android.tasks;

import android.content.Context;

public final class l {

    private l() {
    }

    public static void a(Context context, String requestId) {
    }

    public static void b(Context context, String requestId) {
    }
}
