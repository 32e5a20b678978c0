// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: reports a location (to nobody: no server is contacted).
package jp.evvetro.android.tasks;

import android.content.Context;
import android.location.Location;

public final class o {

    private o() {
    }

    public static void a(Context context, Location location, boolean z, boolean z2) {
    }
}
