// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the receiver of geo area events.
// The stand-in SDK detects no areas, so it broadcasts none and onReceive has nothing to dispatch.
package jp.evvetro.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PPGeoAreaListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onGeoAreaAt(Context context, PPGeoAreaResult result);

    public abstract void onGeoAreaLeft(Context context, PPGeoAreaResult result);

    public abstract void onGeoAreaInside(Context context, PPGeoAreaResult result);
}
