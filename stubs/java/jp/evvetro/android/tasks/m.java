// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: handles a geofencing event (no areas are registered, so there is nothing to report).
package jp.evvetro.android.tasks;

import android.content.Context;

import com.google.android.gms.location.GeofencingEvent;

public final class m {

    private m() {
    }

    public static void a(Context context, GeofencingEvent event) {
    }
}
