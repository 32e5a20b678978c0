/*
 * Does no work beyond logging. For each handled intent it writes a start line under the "YG-Log"
 * tag, but only when the ntf_demo string resource equals "1".
 */
package com.nordatra.golf.service;

import android.app.IntentService;
import android.content.Intent;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

public class NotificationPgCount extends IntentService {

    private static final String TAG = "NotificationPgCount";

    public NotificationPgCount() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            // only log when the demo flag is set
            if (getString(R.string.ntf_demo).equals("1")) {
                YgoLog.i("YG-Log", "★★★NotificationPgCount Started");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An error is logged under the same demo-flag condition, after the stack trace is
            // printed.
            if (getString(R.string.ntf_demo).equals("1")) {
                YgoLog.i("YG-Log", "★★★error" + e.getMessage());
            }
        }
    }


}
