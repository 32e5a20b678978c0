/*
 * Fetches a notification description as JSON from the URL in the ntf_pg_url_json resource, hands
 * it to ControlPushNotification when the server's ntfOnSwitch is "1" and the user's
 * news-notification preference is on, and then schedules its own next run. onHandleIntent does the
 * fetch and the notification step on the IntentService worker thread and always ends in
 * setNextAlarm: with the server's hour and minute on success, or with the resource defaults after
 * any exception. Because of this, the daily chain continues even after a failed run. Both methods
 * write the same two preference keys, which hold the last scheduled time.
 */
package com.nordatra.golf.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.receiver.ControlPushNotification;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.YgoHttpGet;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.InputStream;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class NotificationPgService extends IntentService {
	private static final String TAG = "NotificationPgService";
	/**
	 * Preference keys holding the hour and minute strings of the next scheduled run;
	 * onHandleIntent writes them and setNextAlarm writes them again.
	 */
	private static final String PREF_PGALARM_HH = "PREF_PGALARM_HH";
	private static final String PREF_PGALARM_MM = "PREF_PGALARM_MM";
	public NotificationPgService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try{
			
			//デモモード時のみログ出力
			if(getString(R.string.ntf_demo).equals("1")){
				YgoLog.i("YG-Log", "NotificationPgService > onHandleIntentメソッド");
			}
			// setNextAlarm reuses this URL as the data of the alarm intent, so every scheduled run
			// fetches from the same address.
			String ntfPgUrl = ((GolfApplication) getApplicationContext()).getResources().getString(R.string.ntf_pg_url_json);
			
            YgoHttpGet httpGet = new YgoHttpGet(ntfPgUrl);
            DefaultHttpClient httpClient = new DefaultHttpClient();

            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpGet);
            HttpEntity responseEntity = response.getEntity();
           
            String innnerXml="";
            innnerXml = EntityUtils.toString(responseEntity, "UTF-8");
            
            //json解析
            JSONObject jsonObject = new JSONObject(innnerXml);
            
            //Notification Params
			String tickerText = jsonObject.getString("tickerText");
			// Each getString throws JSONException when its key is absent; that skips the
			// notification and falls to the catch, which reschedules at the default time.
			String contentTitle = jsonObject.getString("contentTitle");
			String contentText = jsonObject.getString("contentText");
			String targetPackageName = jsonObject.getString("targetPackageName");
			String url = jsonObject.getString("url");
			String imageUrl = jsonObject.getString("imageUrl");
			// Hour and minute arrive as strings and are parsed only in setNextAlarm; a non-numeric
			// value makes Integer.valueOf throw there, still inside this try, so the catch
			// reschedules with the defaults.
			String nextAlarmHh = jsonObject.getString("nextAlarmHh");
			String nextAlarmMm = jsonObject.getString("nextAlarmMm");
			//通知発生スイッチ
			String ntfOnSwitch = jsonObject.getString("ntfOnSwitch");
            //次回アラーム時刻をプリファレンスに登録
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(NotificationPgService.this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREF_PGALARM_HH, nextAlarmHh);
            editor.putString(PREF_PGALARM_MM, nextAlarmMm);
            editor.commit();
            
            //yes/noが「1」(通知許可)、かつ、[key_news_notif_conf]===>「true」の場合に通知ダイアログを呼び出し
            if(ntfOnSwitch.equals("1") & prefs.getBoolean(getString(R.string.key_news_notif_conf), true)){
            	if(getString(R.string.ntf_demo).equals("1")){
            		YgoLog.i("YG-Log","targetPackageName > " + targetPackageName );
            	}
            	// With an empty targetPackageName the url is opened as a web address; otherwise
            	// url names an activity class in that package, e.g. package "a.b" and url
            	// "a.b.Main" start that activity with the Notification extra set to true.
            	Intent intent2 = null;
            	if ( targetPackageName.equals("") ) {	//対象パッケージ名が無い場合はブラウザで起動
            		intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            	} else {
            		intent2 = new Intent(Intent.ACTION_VIEW);
                	intent2.setClassName(targetPackageName, url);
                	intent2.putExtra("Notification", true);
            	}
            	// The intent and texts go to ControlPushNotification before the image is fetched,
            	// so a failing image download does not undo that call but skips the normal
            	// reschedule below and lands in the catch with the default time.
            	ControlPushNotification controlPushNotification = new ControlPushNotification(this,intent2, url, contentText, tickerText, contentTitle);
            	controlPushNotification.startActivity(3);
            	
            	//通知画像の取得
                YgoHttpGet imageGet = new YgoHttpGet(imageUrl);
                DefaultHttpClient imageClient = new DefaultHttpClient();
                HttpResponse imageResponse = FirebasePerfHttpClient.execute(imageClient, imageGet);
                
                // BufferedHttpEntity reads the whole body into memory before decoding; a body that
                // does not decode to a bitmap makes the cast or getBitmap throw into the catch.
                HttpEntity imageEntity = new BufferedHttpEntity(imageResponse.getEntity());
                InputStream inputStream = imageEntity.getContent();
                Drawable draw = Drawable.createFromStream(inputStream, "");
                BitmapDrawable bitmapDraw = (BitmapDrawable) draw;
                bitmapDraw.getBitmap();
            }
            
			
            //次回実施時間の登録
            if(getString(R.string.ntf_demo).equals("1")){
            	YgoLog.i("YG-Log","1/3 nextAlarm > " + nextAlarmHh + " : " + nextAlarmMm );
            }
            setNextAlarm(nextAlarmHh, nextAlarmMm);
			
		}catch(Exception e){
			e.printStackTrace();
			if(getString(R.string.ntf_demo).equals("1")){
				String errorMes = e.getMessage();
				YgoLog.i("YG-Log","error★"+errorMes);
			}
			//例外発生時はデフォルトの時間で再登録
			Resources ress = ((GolfApplication) getApplicationContext()).getResources();
			// These resource defaults keep the schedule alive when the fetch, the parsing or the
			// image step fails.
			String defaultHh = ress.getString(R.string.ntf_pg_default_time_hh);
			String defaultMm = ress.getString(R.string.ntf_pg_default_time_mm);
			setNextAlarm(defaultHh, defaultMm);
		}
	}
	
	
	
	/**
	 * 渡した値でアラームを登録する
	 * @param hh
	 * @param mm
	 */
	private void setNextAlarm(String hh, String mm){
		
		Resources ress = getResources();
		//次回アラームの登録
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_PGALARM_HH, hh);
        editor.putString(PREF_PGALARM_MM, mm);
        editor.commit();
        if(getString(R.string.ntf_demo).equals("1")){
        	YgoLog.i("YG-Log","2/3 Alarm value updated > " + hh + " : " + mm );
        }
        int ROLLHOUR = Integer.valueOf(hh);
        int ROLLMINUTES = Integer.valueOf(mm);
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The run is always set for tomorrow at hh:mm, even if that time today is still ahead;
        // e.g. at 08:00 with hh "9" and mm "30" the alarm fires at 09:30 the next day, not 90
        // minutes later.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, ROLLHOUR);
        calendar.set(Calendar.MINUTE, ROLLMINUTES);
        // Only seconds are cleared, so the milliseconds of the current time stay in the trigger
        // time.
        calendar.set(Calendar.SECOND, 0);      
        Uri uri = Uri.parse(ress.getString(R.string.ntf_pg_url_json));  
        Intent intent = new Intent(getApplicationContext(), NotificationPgService.class);      
        // The same component, data, type, request code 0 and flags 0 each time produce a matching
        // PendingIntent, so AlarmManager.set replaces the previous pending alarm rather than
        // adding another.
        intent.setDataAndType(uri, "http");  
        PendingIntent pIntent = PendingIntent.getService(this, 0, intent, 0);  
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);  
        // RTC_WAKEUP fires at wall-clock time and wakes the device, and the pending intent starts
        // this service again.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent);             
        
        if(getString(R.string.ntf_demo).equals("1")){
        	YgoLog.i("YG-Log","3/3 Reset alarm > " + hh + " : " + mm );
        }

	}

}
