/*
 * Runs scheduled logger jobs on a worker thread. For BUNDLE_JOB_KIND 1, it picks a key from the
 * network flag, passes that key and the current time to y.a, and then calls f.a with the same
 * flag. Every run ends with jobFinished with no reschedule, while an interrupted job asks to be
 * rescheduled.
 */
package jp.evvetro.android.logger;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import java.util.Date;

import jp.evvetro.android.obfuscated.w.f;

public class PPLoggerJobService extends JobService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {

        // onStartJob runs on the main thread, so the work moves to a new thread, and returning
        // true tells the system that the job continues until jobFinished.
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    final PersistableBundle bundle = params.getExtras();
                    // getInt returns 0 when the key is absent, so such jobs only reach
                    // jobFinished.
                    final int jobKind = bundle.getInt("BUNDLE_JOB_KIND");
                    if (jobKind == 1) {
                        boolean isNetwork = true;
                        // BUNDLE_JOB_TASK_NETWORK_FLAGの存在確認をせずgetBoolean直接呼び出しするとfalseが返されてしまうため注意
                        if (bundle.containsKey("BUNDLE_JOB_TASK_NETWORK_FLAG")) {
                            isNetwork = (boolean) bundle.get("BUNDLE_JOB_TASK_NETWORK_FLAG");
                        }

                        String key = (isNetwork) ? "do_task_network_job" : "do_task_not_network_job";

                        long ct = new Date().getTime();
                        new jp.evvetro.android.obfuscated.y.a(getApplicationContext()).a(key, ct);
                        f.a(getApplicationContext(), isNetwork);
                    }
                } catch (Exception e) {
                } finally {
                    // In finally, so the job is released even when the work throws; false means no
                    // retry.
                    jobFinished(params, false);
                }
            }
        }).start();

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        final PersistableBundle bundle = params.getExtras();
        final int jobKind = bundle.getInt("BUNDLE_JOB_KIND");
        boolean isNetwork = false;
        if(bundle.containsKey("BUNDLE_JOB_TASK_NETWORK_FLAG")) {
            isNetwork = (boolean)bundle.get("BUNDLE_JOB_TASK_NETWORK_FLAG");
        }
        // 何もせず true を返し、再スケジュールさせる
        return true;
    }

}
