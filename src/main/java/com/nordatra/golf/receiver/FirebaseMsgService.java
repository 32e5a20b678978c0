/*
 * Receives Firebase Cloud Messaging pushes and picks a handler for each message from its data
 * keys. A "repro" key sends the payload through the Repro SDK's handling and duplicate checks. A
 * "gn_backend" key, or no match at all, goes to one of the two handleBackendNotification
 * overloads. The Repro path and the map-based backend path both fill in empty fields and pass the
 * result to CreateAndHandelPushNotification. The RemoteMessage overload first checks a user
 * preference, then opens the push through ControlPushNotification. New tokens are passed to
 * FirebaseUtils for validation.
 */
package com.nordatra.golf.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.FirebaseUtils;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.repro.android.Repro;

import java.util.Map;

import jp.co.welnono.ulizaplayer.MainActivity;

public class FirebaseMsgService extends FirebaseMessagingService {



    private static final String TAG = "Repro FbaseMsgService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Messages whose data map is empty get no handling here, so a push with only a
        // notification part is just logged.
        if (remoteMessage.getData().size() > 0) {
             Map<String, String> payload = remoteMessage.getData();
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // "repro" is checked first, so a payload that carries both "repro" and "gn_backend"
            // takes the Repro path.
            if(payload.containsKey("repro")) {

                Log.d(TAG, "Message data payload: " + "Repro");
                // Check if this push notification should be handled by SDK or not
                if (!Repro.applicationShouldHandlePushNotification(this, payload)) {
                    Log.d(TAG, "Ignore push notification: it will be handled by SDK: " + payload.toString());
                    return;
                }
                // Check if this push notification is already received or not
                if (Repro.isAlreadyReceivedPushNotification(this, payload)) {
                    Log.d(TAG, "Ignore push notification: it is already received: " + payload.toString());
                    return;
                }

                // Marking comes after the duplicate check and before display, so a second delivery
                // of the same payload is dropped by the check above.
                Log.d(TAG, "Mark push notification as received: " + payload.toString());
                // Mark this push notification is already received
                Repro.markPushNotificationReceived(this, payload);
                reproPush(payload);


            }else if(payload.containsKey("gn_backend")){

                handleBackendNotification(payload);
            }
            else{

                // This is the RemoteMessage overload, not the Map one: it reads "message",
                // "action" and "url" and is subject to the push-notification preference.
                handleBackendNotification(remoteMessage);
            }
        }
    }


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.d(TAG, "onDeletedMessages " );
    }

    /**
     * Called when a new token for the default Firebase project is generated.
     *
     * @param token The token used for sending messages to this application instance.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        super.onSendError(msgId, exception);
    }



    /**
     * Passes the token to FirebaseUtils.validateFirebaseToken with the application context and
     * then logs it.
     */
    private void sendRegistrationToServer(String token) {
        FirebaseUtils.validateFirebaseToken(getApplicationContext(),token);
        YgoLog.d(TAG, "Refreshed token1: " + token);
    }

    /**
     * Builds a notification that opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP through a
     * one-shot, immutable PendingIntent, using the default notification sound and auto-cancel on
     * tap.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);


        // [START testing pushnotification android with NotificationCompat.Builder]

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.fcm_message))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since Android Oreo Build.VERSION_CODES.O == 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification must belong to a channel, so the channel named by
            // default_notification_channel_id is created before notify.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Every call uses ID 0, so each new notification replaces the one shown before it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        Log.d(TAG, "notificationManager.notify");

        // [END testing pushnotification android with NotificationCompat.Builder]
    }


    /**
     * Each of "message", "action" and "url" falls back to "" when absent, so the values passed on
     * below are never null.
     */
    private void handleBackendNotification(RemoteMessage remoteMessage){
        String contentMessage ;
        String url;
        String action;
        Boolean check_control_pushnotification = false;

        if (remoteMessage.getData().get("message") != null) {
            contentMessage = remoteMessage.getData().get("message").toString();
        }else{

            contentMessage = "";
        }

        if (remoteMessage.getData().get("action") != null) {

            action = remoteMessage.getData().get("action").toString();
        }else{

            action = "";
        }

        if (remoteMessage.getData().get("url") != null) {

            url = remoteMessage.getData().get("url").toString();
        }else{

            url = "";
        }

        // [START control push notifications]
       /* Control push notifications on Settings Activity
        true -> show desktop notifications
        false -> Disabled/disabled desktop notifications
        */

        SharedPreferences spf_control_pushnotification = PreferenceManager
                .getDefaultSharedPreferences(this);

        // The preference defaults to true, so pushes are shown until the user turns them off in
        // settings.
        check_control_pushnotification = spf_control_pushnotification.getBoolean(getString(R.string.key_Push_Notification_conf), true);
        if (check_control_pushnotification) {
            if (contentMessage != null) {
                ControlPushNotification manageNoti = new ControlPushNotification(FirebaseMsgService.this, url , null, null, action, contentMessage.toString());
                manageNoti.startActivity(2);
            }
        }
        //  [END control push notifications]

    }

    /**
     * Reads the Repro fields from the payload. An empty body becomes "" and an empty URL becomes a
     * single space, while the title is passed on as found. Example: {"repro":"a","rpr_title":"Hi"}
     * gives body "", url " " and title "Hi".
     */
    private void reproPush(Map<String,String> valueMap) {

        String rpr_body ="";
        String rpr_url="";
        String rpr_title="";
        String repro="";
        try {

            rpr_body = valueMap.get("rpr_body");
            rpr_url = valueMap.get("rpr_url");
            rpr_title = valueMap.get("rpr_title");
            repro=valueMap.get("repro");

        } catch (Exception e) {
            YgoLog.e(TAG, "ERROR: " + e.getMessage());
        }

        if(TextUtils.isEmpty(rpr_body)){
            rpr_body = "";
        }
        if(TextUtils.isEmpty(rpr_url)){
            rpr_url = " ";
        }
        YgoLog.d(TAG, "URL :" + rpr_url);




        // The "repro" value goes in the same argument position where the backend path passes the
        // "gn_backend" value.
        CreateAndHandelPushNotification.createAndHandleWhenTouchNotification(getApplicationContext(),  repro,rpr_url, rpr_title, rpr_body, "コンテンツトリガー");

    }

    /**
     * Does the same as reproPush, but reads the keys message, url, title and gn_backend. An empty
     * URL likewise becomes " ".
     */
    private void handleBackendNotification(Map<String,String> valueMap){

        String message ="";
        String url="";
        String title="";
        String action="";
        try {

            message = valueMap.get("message");
            url = valueMap.get("url");
            title = valueMap.get("title");
            action=valueMap.get("gn_backend");

        } catch (Exception e) {
            YgoLog.e(TAG, "ERROR: " + e.getMessage());
        }

        if(TextUtils.isEmpty(message)){
            message = "";
        }
        if(TextUtils.isEmpty(url)){
            url = " ";
        }
        YgoLog.d(TAG, "URL :" + url);




        CreateAndHandelPushNotification. createAndHandleWhenTouchNotification(getApplicationContext(),  action,url, title, message, "コンテンツトリガー");

    }

}
