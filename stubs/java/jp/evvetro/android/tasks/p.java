// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: runs the SDK's tasks one after another on a background thread.
package jp.evvetro.android.tasks;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class p {

    private static final p INSTANCE = new p();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private p() {
    }

    public static p a(Context context) {
        return INSTANCE;
    }

    public void e(Runnable task) {
        executor.execute(task);
    }
}
