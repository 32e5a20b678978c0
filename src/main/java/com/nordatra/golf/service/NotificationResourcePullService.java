/*
 * Handles an updated web resource delivered by WebResourcePullService. The JSON body carries a
 * versionCode and notification fields. When that versionCode differs from the installed app's, a
 * notification intent that opens the given URL is passed to ControlPushNotification and the
 * notification image is downloaded. Every failure, from the package lookup through JSON parsing to
 * the image download, is caught and only printed, so this handler retries nothing.
 */
package com.nordatra.golf.service;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.nordatra.golf.receiver.ControlPushNotification;
import com.nordatra.golf.web.YgoHttpGet;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import jp.selvitia.android.lib.service.WebResourcePullService;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class NotificationResourcePullService extends WebResourcePullService {

    @Override
    protected void onResourceUpdated(HttpResponse httpResponse) {

        try
        {

            String packageName = this.getPackageName();
            PackageInfo packageinfo = this.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            // Installed versionCode of this app, compared below with the server's value.
            int current_versionCode = packageinfo.versionCode; //バージョンコード

            String jsonStringData = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            
            JSONObject jsonObject = new JSONObject(jsonStringData);
            // versionCode arrives as a string; any difference triggers the notification, e.g.
            // server "13" against installed 12, while "12" shows nothing and a non-integer throws
            // NumberFormatException into the catch.
            String versionCode = jsonObject.getString("versionCode");
            String tickerText = jsonObject.getString("tickerText");
            String contentTitle = jsonObject.getString("contentTitle");
            String contentText = jsonObject.getString("contentText");
            String NofiticationUrl = jsonObject.getString("url");
            String imageUrl = jsonObject.getString("imageUrl");

            // バージョンチェック
            if (!Integer.valueOf(versionCode).equals(current_versionCode)) {

                // The url is always opened through ACTION_VIEW; there is no target-package branch
                // as in NotificationPgService.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(NofiticationUrl));

                ControlPushNotification controlPushNotification = new ControlPushNotification(this, intent2, NofiticationUrl, contentText, tickerText, contentTitle);
                controlPushNotification.startActivity(4);

                //通知画像の取得
                YgoHttpGet imageGet = new YgoHttpGet(imageUrl);
                DefaultHttpClient imageClient = new DefaultHttpClient();
                HttpResponse imageResponse = FirebasePerfHttpClient.execute(imageClient, imageGet);

                // The body is buffered in memory before decoding; a non-bitmap body makes the cast
                // or getBitmap throw.
                HttpEntity imageEntity = new BufferedHttpEntity(imageResponse.getEntity());
                Drawable draw = Drawable.createFromStream(imageEntity.getContent(), "");
                BitmapDrawable bitmapDraw = (BitmapDrawable) draw;
                bitmapDraw.getBitmap();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

}
