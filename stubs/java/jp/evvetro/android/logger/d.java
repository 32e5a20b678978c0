// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: schedules the logger's work; the stand-in logs nothing, so there is nothing to schedule.
package jp.evvetro.android.logger;

import android.content.Context;

final class d {

    private d() {
    }

    static void b(Context context) {
    }
}
