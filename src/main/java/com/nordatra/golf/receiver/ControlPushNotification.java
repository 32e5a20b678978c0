/*
 * Builds and posts a system notification for one push and decides what a tap opens, based on the
 * push URL and a push type number. startActivity first checks whether the URL uses the app's
 * scheme with a host from a fixed list of string resources; if so, the tap views the URL directly.
 * Otherwise types 0, 2, 3 and 4 each try two special ygo hosts that open GolfTop, then fall back
 * to their own path: type 0 builds a GolfTop intent carrying the notification id, type 2 routes by
 * notificationId through the four-argument sendNotification, and types 3 and 4 post the Intent
 * given to the constructor. The uri field is set by controlSpecialPage and read afterwards by the
 * type 0 path, so that order matters.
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

import androidx.core.app.NotificationCompat;

import com.nordatra.golf.R;
import com.nordatra.golf.YgoString;
import com.nordatra.golf.activity.BrowserAdsActivity;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.ReceiveCouponActivity;
import com.nordatra.golf.utils.YgoLog;

import java.util.Arrays;
import java.util.List;

public class ControlPushNotification {

	/**
	 * Hosts that mark a push as a direct link; filled from string resources on the first check and
	 * kept for this instance.
	 */
	private List<String> arrHost;

    private Context context;
    private String url;
    private String param;
    private String triggerLable;
    private String notificationId;
    private Intent intent;
    /**
     * Stays 0 in both constructors and serves as the PendingIntent request code.
     */
    private int triggerNo;
    private NotificationCompat.Builder builder;
    private String title;

    /**
     * For pushes that carry a ready-made Intent, which types 3 and 4 post; notificationId stays
     * null.
     */
    public ControlPushNotification(Context mContext, Intent mIntent, String mUrl, String mParameter, String mTriggerLable, String mTitle){
    	this.intent = mIntent;
    	this.context = mContext;
    	this.url = mUrl;
    	this.param = mParameter;
    	this.triggerLable = mTriggerLable;
        this.title = mTitle;
    	this.triggerNo = 0;
    }
    
    /**
     * For pushes that carry an id instead of an Intent, which types 0 and 2 read; intent stays
     * null.
     */
    public ControlPushNotification(Context mContext, String mUrl, String mParameter, String mTriggerLable, String notifiID, String mTitle){
        this.context = mContext;
        this.url = mUrl;
        this.param = mParameter;
        this.triggerLable = mTriggerLable;
        this.notificationId = notifiID;
        this.triggerNo = 0;
        this.title = mTitle;
    }
    
    
    /**
     * Returns true only after posting a notification for the ygo hosts webview_16109 or reserve,
     * each opening GolfTop with its own boolean extra and the URL as data. Any exception, such as
     * a URL without a scheme making getScheme() return null, is logged and gives false, so the
     * caller runs its fallback.
     */
    private boolean controlSpecialPage(int mPush) {
    	try {
    		// Stores the parsed URL in the shared field before matching, so
    		// controlPushNotificationRepro can attach it even when no special host matched.
    		uri = Uri.parse(url);
    		if (uri.getScheme().equals("ygo") && uri.getHost().equals("webview_16109")) {
    			YgoLog.e("PUSH_NOTIFICATION", "get okay");
    			Intent intent = new Intent(context, GolfTop.class);
    			intent.setAction(Intent.ACTION_MAIN);
    			intent.putExtra("SCHEME_OPEN_SPCIAL_PAGE", true);
    			intent.addCategory(Intent.CATEGORY_LAUNCHER);
    			intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
    			intent.setData(uri);
    			sendNotification(context, intent, triggerLable, param, title, mPush);
    			return true;
    		} else if (uri.getScheme().equals("ygo") && uri.getHost().equals("reserve")) {
    			Intent intent = new Intent(context, GolfTop.class);
    			intent.setAction(Intent.ACTION_MAIN);
    			intent.putExtra("SCHEME_OPEN_ROUND_RESERVE", true);
    			intent.addCategory(Intent.CATEGORY_LAUNCHER);
    			intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
    			intent.setData(uri);
    			sendNotification(context, intent, triggerLable, param, title, mPush);
    			return true;
    		}
    	} catch (Exception e) {
    		YgoLog.d("PUSH_NOTIFICATION", "error");
    	}
    	return false;
    }
    
    /**
     * Type 0 fallback: opens GolfTop in a new task with the notification id and a flag extra,
     * using the uri that controlSpecialPage set.
     */
    private void controlPushNotificationRepro(int mPush) {
    	Intent intent = new Intent(context, GolfTop.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.putExtra("repro-notification-id", notificationId);
		intent.putExtra("PUSH_RE_PRO_TRUE", true);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(uri);
		// handle send push notification here
		sendNotification(context, intent, triggerLable, param, title, mPush);
    }
    
    /**
     * Type 2 fallback: passes title as the message and notificationId as the routing key.
     */
    private void controlPushNotificationAdmin() {
    	sendNotification(context, title, notificationId, url);
    }
    
    private void controlPushNotificationPgService(int mPush) {
    	sendNotification(context, intent, triggerLable, param, title, mPush);
    }
    
    private void controlPushNotificationResourcePullService(int mPush) {
    	sendNotification(context, intent, triggerLable, param, title, mPush);
    }
    
    
    /**
     * Parsed push URL shared between controlSpecialPage and controlPushNotificationRepro; null
     * until controlSpecialPage has run.
     */
    private Uri uri;
	/**
	 * A direct link wins over the push type and opens the URL with ACTION_VIEW. Otherwise types 0,
	 * 2, 3 and 4 try the special ygo pages first and then their own fallback; any other type posts
	 * nothing.
	 */
	public void startActivity(int mPush)
    {
		YgoLog.i("Notification", "push for drill "+url);
		if (checkPushForDrill()) {
			YgoLog.i("Notification", "push for drill");
			Intent intent = createBrowserIntent();
			sendNotification(context, intent, triggerLable, param, title, mPush);
			return;
		}
		switch (mPush) {
			// REPRO
		case 0:
			if (!controlSpecialPage(mPush)) {
				controlPushNotificationRepro(mPush);
				return;
			}
			break;
			// Admin
		case 2:
			if (!controlSpecialPage(mPush)) {
				controlPushNotificationAdmin();
				return;
			}
			break;
			// PG service
		case 3:
			if (!controlSpecialPage(mPush)) {
				controlPushNotificationPgService(mPush);
				return;
			}
			break;
			// resource pull
		case 4:
			if (!controlSpecialPage(mPush)) {
				controlPushNotificationResourcePullService(mPush);
				return;
			}
		}
    }

    /**
     * True when the URL's scheme equals the app_host string ignoring case and its host is in
     * arrHost; a missing scheme throws inside the try and yields false.
     */
    public boolean checkPushForDrill() {
    	try {
    		Uri uri = Uri.parse(this.url);
        	if (uri != null && uri.getScheme().equalsIgnoreCase(context.getString(R.string.app_host))) {
        		return checkHostVaildForActionView(uri);
        	}
    	} catch (Exception e) {
    		return false;
    	}
    	
		return false;
	}
    
    
    private boolean checkHostVaildForActionView(Uri uri) {
    	if (arrHost == null) {
    		arrHost = Arrays.asList(new String[]{context.getString(R.string.drill_top_host),
    				context.getString(R.string.drill_list),
    	    		context.getString(R.string.drill_detail),
    	    		context.getString(R.string.score500_campaign_shceme),
    	    		context.getString(R.string.tv_campaign_shceme),
    	    		context.getString(R.string.pickup),
    	    		context.getString(R.string.campaign),
    	    		context.getString(R.string.reserve),
    	    		context.getString(R.string.simplereserve)
    			});
    	}
    	// Host matching is exact and case-sensitive, unlike the scheme check.
    	return uri != null && arrHost.contains(uri.getHost());
    }
    
    /**
     * Wraps the whole URL in an ACTION_VIEW intent so the system picks the handler; returns null
     * if building it throws.
     */
    private Intent createBrowserIntent() {
    	Intent i;
    	try {
    		i = new Intent(Intent.ACTION_VIEW);
        	i.setData(Uri.parse(url));
        	return i;
    	} catch (Exception e) {
    		return null;
    	}
    }
    
    private void sendNotification(Context context, Intent notificationIntent, String triggerLabel, String param, String title, int mPush) {

        // FLAG_ONE_SHOT lets the tap fire once, and FLAG_IMMUTABLE satisfies the mutability flag
        // that Android 12 and later require.
        PendingIntent pending = PendingIntent.getActivity(context, triggerNo, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String messageBody = param;
        // With no title the text moves up: title "" and param "Tee time" show "Tee time" as the
        // title and an empty body. title must be non-null, and the assignment changes only this
        // parameter, not the field.
        if(title.isEmpty() || title.equals("")){
            title = param;
            messageBody = "";
        }

        String channelId = YgoString.getString(R.string.default_notification_channel_id);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(messageBody)
                .setTicker(triggerLabel)
                .setAutoCancel(true)
                .setContentIntent(pending);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 and later show a notification only through a channel, so one is created with
        // this id before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", importance);
            notificationManager.createNotificationChannel(channel);
        }

        // Type 3 posts under the app_name resource id, the same id the admin path uses, so those
        // replace each other; other types post under their own number, e.g. type 0 under 0.
        notificationManager.notify(mPush == 3 ? R.string.app_name : mPush, builder.build());


    }

    /**
     * @return the notification icon for the running Android version
     */
    private int getNotificationIcon() {
        // Android 5.0 and later render small icons as white silhouettes, hence a separate drawable
        // from API 21.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.icon_lauch_notification : R.drawable.ic_launcher;
    }

    /**
     * Admin path: keyRepro picks the screen opened on tap. ADVERTISE opens BrowserAdsActivity with
     * the URL, AGENCY_REQUEST_DONE opens ReceiveCouponActivity with keyRepro as its URL extra,
     * OPEN_BROWSER views the URL externally, and anything else opens ReceiveCouponActivity; a null
     * keyRepro leaves intent null.
     */
    private void sendNotification(Context context, String messageBody, String keyRepro, String URL) {
        PendingIntent pending;
        NotificationCompat.Builder builder2;
        Intent intent = null;
    	if (keyRepro != null) {
            if(keyRepro.equals("ADVERTISE")){
                intent = new Intent(context, BrowserAdsActivity.class);
                intent.putExtra("url", URL);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }else if(keyRepro.equals("AGENCY_REQUEST_DONE")){
                intent = new Intent(context, ReceiveCouponActivity.class);
                intent.putExtra ("URL", keyRepro);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }else if(keyRepro.equals("OPEN_BROWSER")){
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }else{
                intent = new Intent(context, ReceiveCouponActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // Each branch marks the launch as started from a push.
            intent.putExtra ("start_from_push", true);
    	}
		// Push notification was touch
		pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = YgoString.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // messageBody fills both title and text. The PendingIntent above uses request code 0 with
        // FLAG_UPDATE_CURRENT, so a newer admin push overwrites the extras of an earlier one still
        // pending.
        builder2 = new NotificationCompat.Builder(context, channelId)
				                .setSmallIcon(getNotificationIcon())
				                .setContentTitle(messageBody)
				                .setContentText(messageBody)
				                .setAutoCancel(true)
				                .setSound(defaultSoundUri)
				                .setWhen(System.currentTimeMillis())
				                .setContentIntent(pending);
       NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           int importance = NotificationManager.IMPORTANCE_DEFAULT;
           NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", importance);
           notificationManager2.createNotificationChannel(channel);
       }
       // Fixed id: each admin notification replaces the previous one still shown.
       notificationManager2.notify(R.string.app_name , builder2.build());
    }
}
