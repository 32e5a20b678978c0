/*
 * Background service that reports to the web server, through WebApiHelper, that videos were
 * deleted. IntentService runs each request on its worker thread, one at a time. notifyDelete packs
 * the video IDs into an intent, and onHandleIntent sends one request per ID, logging success or
 * failure. Only ACTION_NOTIFY_DELETE is acted on; any other action is logged and ignored. An
 * HttpUnauthorizedException stops the batch and triggers renewSession; any other exception is
 * logged and swallowed.
 */
package jp.co.welnono.ulizaplayer;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import jp.co.welnono.ulizaplayer.net.HttpUnauthorizedException;
import jp.co.welnono.ulizaplayer.net.WebApiHelper;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;

public class WebNotifyService extends IntentService {
    private static final String TAG = WebNotifyService.class.getSimpleName();

    /**
     * Extra data: video ID
     */
    public static final String EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID";

    /**
     * Extra data: video ID list
     */
    public static final String EXTRA_VIDEO_ID_LIST = "EXTRA_VIDEO_ID_LIST";

    /**
     * Extra data: event
     */
    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    /**
     * Extra data: position
     */
    public static final String EXTRA_POSITION = "EXTRA_POSITION";

    /**
     * Intent action: notify timeline
     */
    public static final String ACTION_NOTIFY_TIMELINE = "ACTION_NOTIFY_TIMELINE";

    /**
     * Intent action: notify delete
     */
    public static final String ACTION_NOTIFY_DELETE = "ACTION_NOTIFY_DELETE";

    /**
     * Intent action: Http Unauthorized on WebNotifyService
     */
    public static final String ACTION_HTTP_UNAUTHORIZED = "ACTION_HTTP_UNAUTHORIZED";

    /**
     * Notify web server with information to delete a movie.
     * @param context {@link Context}.
     * @param movieIds list of movie IDs to be deleted.
     */
    public static void notifyDelete(Context context, ArrayList<String> movieIds) {
        // Start WebNotifyService
        Intent i = new Intent(context, WebNotifyService.class);
        // The action selects the delete branch in onHandleIntent, and the list travels under
        // EXTRA_VIDEO_ID_LIST.
        i.setAction(WebNotifyService.ACTION_NOTIFY_DELETE);
        i.putStringArrayListExtra(WebNotifyService.EXTRA_VIDEO_ID_LIST, movieIds);
        context.startService(i);
    }

    /**
     * The system creates services through the no-argument constructor. The name given to the
     * superclass labels IntentService's worker thread.
     */
    public WebNotifyService() {
        super("WebNotifyService");
    }

    /**
     * constructor with name.
     * @param name name.
     */
    public WebNotifyService(String name) {
        super(name);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Log.enter(TAG, "onHandleIntent", "");
        if (intent == null) {
            return;
        }
        try {
            String action = intent.getAction();
            if (ACTION_NOTIFY_DELETE.equals(action)) {
                ArrayList<String> vids = intent.getStringArrayListExtra(EXTRA_VIDEO_ID_LIST);

                // A false result for one ID is only logged and the loop goes on. An
                // HttpUnauthorizedException instead leaves the loop, so the remaining IDs are not
                // sent.
                for (String vid : vids) {
                    boolean ret = WebApiHelper.notifyDelete(vid, this);
                    if (ret) {
                        Log.d(TAG, "onNotifyDelete: videoid = " + vid);
                    } else {
                        Log.w(TAG, "faild notifyDelete: videoid = " + vid);
                    }
                }
            } else {
                Log.w(TAG, "Unknown Intent: action = " + action);
            }
        } catch (HttpUnauthorizedException unauth) {
            renewSession();
        } catch (Exception e) {
            Log.w(TAG, "Exception = " + e);
            e.printStackTrace();
        }
    }

    /**
     * The activity action is looked up as a string resource by name. If it resolves to null or
     * empty, no activity is launched.
     */
    private void renewSession() {
        final String newtworkErrorAction = ResourceUtils.getString(
                getApplicationContext(),
                "ulizaplayer.intent.ACTION_ATTEMPT_RENEW_SESSION");

        if (TextUtils.isEmpty(newtworkErrorAction)) {
            return;
        }

        Intent newtworkErrorIntent = new Intent(getApplicationContext(), MainActivity.class);
        newtworkErrorIntent.setAction(newtworkErrorAction);
        // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK, since there is
        // no calling activity task to join.
        newtworkErrorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newtworkErrorIntent);
    }
}
