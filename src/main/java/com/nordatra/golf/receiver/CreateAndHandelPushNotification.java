/*
 * Turns a push payload into a posted notification whose tap target depends on the URL. An http or
 * https URL opens GolfTop carrying the payload key and the URL. Any other URL with a host opens
 * one of two deep-link activities, the campaign one when the host matches one of two campaign
 * string resources. A URL without a host leaves no target, and sendNotification then posts an
 * empty Intent.
 */
package com.nordatra.golf.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.nordatra.golf.R;
import com.nordatra.golf.YgoString;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.StartAppFromDeepLinkActivity;
import com.nordatra.golf.activity.StartAppFromDeepLinkCampaignActivity;
import com.nordatra.golf.utils.YgoLog;

public class CreateAndHandelPushNotification {
    private static String TAG = CreateAndHandelPushNotification.class.getName();

    enum NOTIFICATION_ID {
        PREPRO
    }

    public static void createAndHandleWhenTouchNotification(Context context, String keyRepro, String URL, String title, String content, String triggerLabel) {
        Intent intent = null;
        if (URL.startsWith("http://") || URL.startsWith("https://")) {
            Uri uri = Uri.parse(URL);
            YgoLog.d(TAG, "scheme: " + uri.getScheme() + " host htt: " + uri.getHost());
            intent = new Intent(context, GolfTop.class);
            intent.putExtra("repro-notification-id", keyRepro);
            intent.putExtra("PUSH_RE_PRO_TRUE", true);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.setData(uri);
        } else {
            Uri uri = Uri.parse(URL);
            YgoLog.d(TAG, "scheme: " + uri.getScheme() + " host: " + uri.getHost());
            // A URL without a host, such as plain text, leaves intent null.
            if (uri.getHost() != null) {
                // Hosts matching tv_campaign_shceme or score500_campaign_shceme, ignoring case, go
                // to the campaign deep-link activity; any other host goes to the general one.
                if ((uri.getHost().equalsIgnoreCase(context.getString(R.string.tv_campaign_shceme)) || uri.getHost().equalsIgnoreCase(context.getString(R.string.score500_campaign_shceme)))) {
                    intent = new Intent(context, StartAppFromDeepLinkCampaignActivity.class);
                    intent.setData(uri);
                } else {
                    intent = new Intent(context, StartAppFromDeepLinkActivity.class);
                    intent.setData(uri);
                }
            } else {
                YgoLog.d(TAG, "No have URL : " + uri.toString());
            }

        }
        sendNotification(context, content, title, triggerLabel, intent);
    }

    private static void sendNotification(Context context, String messageBody, String title, String trigger, Intent intent) {
        // The empty Intent keeps a null target from reaching PendingIntent.getActivity.
        Intent notificationIntent = intent == null ? new Intent() : intent;
        // CLEAR_TOP is added to every target, including the empty fallback.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT, so the tap fires once.
        PendingIntent pending = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = YgoString.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setTicker(trigger)
                .setContentIntent(pending);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", importance);
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed id 0: each notification from this class replaces the previous one still shown.
        notificationManager.notify(0, notificationBuilder.build());
        Log.d(TAG, "notificationManager.notify");

    }

    private static int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.icon_lauch_notification : R.drawable.ic_launcher;
    }
}
