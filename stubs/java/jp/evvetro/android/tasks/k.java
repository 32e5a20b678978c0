// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the SDK's push handling (the stand-in gets no pushes of its own).
package jp.evvetro.android.tasks;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class k {

    private k() {
    }

    public static k a(Context context) {
        return new k();
    }

    public void a(RemoteMessage message) {
    }

    /** A new push token: nothing to register. */
    public void b() {
    }
}
