/*
 * Wraps a Context and turns a URL into an activity start: either the app's browser screen, with
 * the URL as an extra, or a VIEW intent for the browser the system picks. Both methods log and
 * swallow any failure to start, so callers need no try block.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nordatra.golf.activity.GolfBrowserAct;
import com.nordatra.golf.utils.YgoLog;

/**
 * Opening links from screens and fragments that are not a BaseActivity: in the app's browser
 * (GolfBrowserAct) or in the device's browser, as BaseActivity does.
 */
public class WebUtils {
    private static final String TAG = "WebUtils";
    private final Context mContext;

    public WebUtils(Context context) {
        mContext = context;
    }

    /** The URL in the in-app browser; an empty URL does nothing. */
    public void openNewWebView(String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(mContext, GolfBrowserAct.class);
            intent.putExtra(GolfBrowserAct.URL_KEY, url);
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK. From an Activity, the new screen stays in that
            // activity's task.
            if (!(mContext instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when load web view...", e);
        }
    }

    /** An http(s) URL in the device's browser; anything else is ignored. */
    public void openStandardBrowser(String url) {
        if (url == null || !(url.contains("http://") || url.contains("https://"))) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(mContext instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when open browser...", e);
        }
    }
}
