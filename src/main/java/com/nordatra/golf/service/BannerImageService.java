package com.nordatra.golf.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An IntentService handles queued intents one at a time on a worker thread, so downloads never run
 * on the main thread.
 */
public class BannerImageService extends IntentService {
    /** Action ID sent out when transaction is done. */
    public static final String TRANSACTION_DONE = BannerImageService.class.getName() + ".TRANSACTION_DONE";

    /**
     *
     * Default constructor will set command with name for this service
     */
    public BannerImageService() {
        super(BannerImageService.class.getName());
    }

    /**
     * When it is triggered, it will make the service download the image from the provided url
     * and store it into the application image cache. When the download finishes (or fails), it sends a broadcast
     * with the action {@link #getTransactionDone(int)} and passes the extras <code>url</code> and
     * <code>bannerId</code> to identify the image. Nothing is done when no <code>bannerId</code> is given.
     * */
    @Override
    protected void onHandleIntent(Intent intent) {
        String imageUrl = intent.getStringExtra("url");
        // -100 marks a missing bannerId. Such intents are dropped without a broadcast.
        int bannerId = intent.getIntExtra("bannerId", -100);
        YgoLog.i("DownloadService", "Start: [" + bannerId + "] " + imageUrl);
        if (bannerId != -100) {
            getBitmapFromURL(bannerId, imageUrl);
        }
    }

    /**
     * The bitmap is cached under its URL only when decoding succeeds, but the broadcast is always
     * sent. Receivers must check the cache to tell success from failure.
     */
    private void getBitmapFromURL(int bannerId, String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);

            if (myBitmap != null) {
                GolfApplication.getImageCache().put(imageUrl, myBitmap);
            }
        } catch (Exception e) {
            YgoLog.e("DownloadService", "Exception when downloading image...", e);
        }
        Intent intent = new Intent(getTransactionDone(bannerId));
        intent.putExtra("url", imageUrl);
        intent.putExtra("bannerId", bannerId);
        sendBroadcast(intent);
    }

    /**
     * The new Action ID for the bannerId image service.
     *
     * @return Transaction Done Action ID added by bannerId.
     */
    public static String getTransactionDone(int bannerId) {
        // Gives one action per banner. For example, bannerId 7 yields TRANSACTION_DONE + "7", so a
        // receiver hears only its own banner.
        return TRANSACTION_DONE + bannerId;
    }
}
