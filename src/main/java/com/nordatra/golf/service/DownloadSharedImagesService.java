/*
 * Refreshes the set of share images kept on the device. Each run fetches a JSON index from
 * Constant.URL_IMAGE_SHARE and goes on only when the response's Last-Modified header differs from
 * the value stored in default SharedPreferences. parseJson maps each language and score category
 * to a photo URL. downloadImage fetches each URL, and writeFile saves it as a JPEG named after its
 * map key. The mDownloadFailed flag is shared between these steps, and the new Last-Modified value
 * is stored only when no image failed, so a partial failure retries the whole set on the next run.
 */
package com.nordatra.golf.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.YgoHttpGet;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class DownloadSharedImagesService extends IntentService {

    private static final String TAG = "DownloadService";
    private static final String KEY_PHOTO_URL = "photo_url";
    private static final String KEY_LANGUAGE_JA = "ja";
    private static final String KEY_LANGUAGE_EN = "en";

    /**
     * Values are in milliseconds: 5 s to connect and 30 s of socket read timeout, both applied in
     * getDefaultHttpClient.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int TIMEOUT = 30000;

    /**
     * Set when any image of the current index could not be downloaded or saved.
     */
    private boolean mDownloadFailed;

    public DownloadSharedImagesService() {
        super(DownloadSharedImagesService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Stays null when the request throws, which leads to the "Response is null" branch below.
        HttpResponse httpResponse = null;
        try {
            YgoLog.i(TAG, "Start service: " + Constant.URL_IMAGE_SHARE);
            HttpClient httpClient = getDefaultHttpClient();
            httpResponse = FirebasePerfHttpClient.execute(httpClient, new YgoHttpGet(Constant.URL_IMAGE_SHARE));
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when getting shared images json...", e);
        }
        if (httpResponse != null) {
            try {
                // check and compare header date with lastest date
                String newDate = checkUpdate(httpResponse);
                // A null result means either no Last-Modified header or an unchanged one, and in
                // both cases the body is never read.
                if (!TextUtils.isEmpty(newDate)) {
                    // get json string
                    String json = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                    YgoLog.i(TAG, "Json: " + json);
                    // parse json
                    Map<String, String> photoUrls = parseJson(new JSONObject(json));
                    if (photoUrls != null) {
                        // start to download photos
                        mDownloadFailed = false;
                        Set<String> keys = photoUrls.keySet();
                        if (keys != null) {
                            for (String key : keys) {
                                downloadImage(photoUrls.get(key), key);
                            }
                        }
                        // update last update time
                        if (!mDownloadFailed) {
                            // Example: if 1 of 12 images throws, the date is not saved, the next
                            // run sees a differing date, and all 12 are downloaded again.
                            markUpdateTime(newDate);
                        }
                    }
                } else {
                    YgoLog.i(TAG, "Don't update json");
                }
            } catch (Exception e) {
                YgoLog.e(TAG, "Exception when parsing shared images json...", e);
            }
        } else {
            YgoLog.i(TAG, "Response is null...");
        }
    }

    /**
     * Each language block is parsed in its own try, so a malformed "en" section still lets the
     * "ja" entries through. Within a block, all six lookups run before any put, so one missing
     * category drops that whole language. Keys look like "en_eagle" or "ja_double_bogey", and
     * there are at most 12 entries.
     */
    private Map<String, String> parseJson(JSONObject json) {
        Map<String, String> rs = new HashMap<String, String>();
        try {
            JSONObject jsonEn = json.getJSONObject(KEY_LANGUAGE_EN);
            JSONObject enEagle = jsonEn.getJSONObject("eagle");
            JSONObject enBirdie = jsonEn.getJSONObject("birdie");
            JSONObject enPar = jsonEn.getJSONObject("par");
            JSONObject enBogey = jsonEn.getJSONObject("bogey");
            JSONObject enDoubleBogey = jsonEn.getJSONObject("double_bogey");
            JSONObject enOthers = jsonEn.getJSONObject("others");
            String urlEagle = enEagle.getString(KEY_PHOTO_URL);
            String urlBirdie = enBirdie.getString(KEY_PHOTO_URL);
            String urlPar = enPar.getString(KEY_PHOTO_URL);
            String urlBogey = enBogey.getString(KEY_PHOTO_URL);
            String urlDoubleBogey = enDoubleBogey.getString(KEY_PHOTO_URL);
            String urlOthers = enOthers.getString(KEY_PHOTO_URL);
            rs.put(KEY_LANGUAGE_EN + "_" + "eagle", urlEagle);
            rs.put(KEY_LANGUAGE_EN + "_" + "bogey", urlBogey);
            rs.put(KEY_LANGUAGE_EN + "_" + "double_bogey", urlDoubleBogey);
            rs.put(KEY_LANGUAGE_EN + "_" + "birdie", urlBirdie);
            rs.put(KEY_LANGUAGE_EN + "_" + "others", urlOthers);
            rs.put(KEY_LANGUAGE_EN + "_" + "par", urlPar);
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when parsing share image json...", e);
        }
        try {
            JSONObject jsonJa = json.getJSONObject(KEY_LANGUAGE_JA);
            JSONObject jaEagle = jsonJa.getJSONObject("eagle");
            JSONObject jaBirdie = jsonJa.getJSONObject("birdie");
            JSONObject jaPar = jsonJa.getJSONObject("par");
            JSONObject jaBogey = jsonJa.getJSONObject("bogey");
            JSONObject jaDoubleBogey = jsonJa.getJSONObject("double_bogey");
            JSONObject jaOthers = jsonJa.getJSONObject("others");
            String urlEagle = jaEagle.getString(KEY_PHOTO_URL);
            String urlBirdie = jaBirdie.getString(KEY_PHOTO_URL);
            String urlPar = jaPar.getString(KEY_PHOTO_URL);
            String urlBogey = jaBogey.getString(KEY_PHOTO_URL);
            String urlDoubleBogey = jaDoubleBogey.getString(KEY_PHOTO_URL);
            String urlOthers = jaOthers.getString(KEY_PHOTO_URL);
            rs.put(KEY_LANGUAGE_JA + "_" + "eagle", urlEagle);
            rs.put(KEY_LANGUAGE_JA + "_" + "bogey", urlBogey);
            rs.put(KEY_LANGUAGE_JA + "_" + "double_bogey", urlDoubleBogey);
            rs.put(KEY_LANGUAGE_JA + "_" + "birdie", urlBirdie);
            rs.put(KEY_LANGUAGE_JA + "_" + "others", urlOthers);
            rs.put(KEY_LANGUAGE_JA + "_" + "par", urlPar);
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when parsing share image json...", e);
        }
        return rs;
    }

    /**
     * Scans every header without regard to case. It returns the Last-Modified value when nothing
     * is stored yet or when the value differs from the stored one, and otherwise returns null.
     */
    private String checkUpdate(HttpResponse response) {
        Header[] headers = response.getAllHeaders();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        for (int i = 0; i < headers.length; i++) {
            if (headers[i].getName().equalsIgnoreCase("Last-Modified")) {
                String newDate = headers[i].getValue();
                String lastDate = pref.getString("LastModifiedDate", null);
                YgoLog.i(TAG, "checkUpdate-NewDate: " + newDate + "; LastDate: " + lastDate);
                if (lastDate == null || !newDate.equals(lastDate)) {
                    return newDate;
                }
            }
        }
        return null;
    }

    /**
     * commit writes synchronously; this runs on the IntentService worker thread.
     */
    private void markUpdateTime(String lastModified) {
        YgoLog.i(TAG, "Mark last-modified: " + lastModified);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("LastModifiedDate", lastModified);
        editor.commit();
    }

    private HttpClient getDefaultHttpClient() {
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
        return new DefaultHttpClient(httpParameters);
    }

    /**
     * Compresses the bitmap to JPEG at quality 95 in memory and then recycles it, so the caller
     * must not use the bitmap afterwards. The bytes overwrite
     * <externalFilesDir>/yourgolf/<key>.jpg, for example yourgolf/ja_par.jpg, and the method
     * returns that path, or null on an I/O error.
     */
    private String writeFile(Bitmap bitmap, String key) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        byte[] bytes = stream.toByteArray();
        bitmap.recycle();

        String selecedImagePath;
        String externalPath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
        if (externalPath != null) {
            FileOutputStream outputStream;
            try {
                selecedImagePath = externalPath + "/yourgolf";
                File fileDir = new File(selecedImagePath);
                if (!fileDir.exists()) {
                    // mkdir creates only the last directory level; its parent is the app's
                    // external files directory.
                    fileDir.mkdir();
                }
                File file = new File(fileDir.getAbsoluteFile() + String.format("/%s.jpg", key));
                if (!file.exists()) {
                    file.createNewFile();
                }
                outputStream = new FileOutputStream(file);
                outputStream.write(bytes);
                outputStream.close();
                return file.getAbsolutePath();
            } catch (FileNotFoundException e) {
                YgoLog.e(TAG, "File not found exception...", e);
                return null;
            } catch (IOException e) {
                YgoLog.e(TAG, "I/O exception...", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Times the download and decode separately from the save and sets mDownloadFailed when
     * anything throws or saving returns null. A null bitmap from decodeStream makes writeFile
     * throw, which also lands in the catch.
     */
    private void downloadImage(String imageUrl, String key) {
        long startTime = SystemClock.elapsedRealtime();
        long downloadFinish = 0;
        long decodeFinish = 0;
        long contentSize = 0;
        try {
            YgoLog.e(TAG, "Download-start: " + key + "\n=====> url: " + imageUrl);
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // Integer division by 1024: a length of 150000 bytes gives 146 KB, and an unknown
            // length of -1 gives 0.
            contentSize = connection.getContentLength() / 1024;
            Bitmap web_img = BitmapFactory.decodeStream(input);
            downloadFinish = SystemClock.elapsedRealtime();
            if (writeFile(web_img, key) == null) {
                mDownloadFailed = true;
            }
            decodeFinish = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            mDownloadFailed = true;
            YgoLog.e(TAG, "Exception when getting share image...", e);
        }
        long downloadTime = downloadFinish - startTime;
        long savingTime = decodeFinish - downloadFinish;
        long totalTime = savingTime + downloadTime;
        // Speed is contentSize * 1000 / downloadTime; for example, 146 KB in 500 ms logs 292 KB/s.
        YgoLog.i(TAG, "Download-finish: " + key + " (" + contentSize + "KB)" + "  after " + downloadTime + "ms [" + (contentSize * 1000 / downloadTime) + "KB/s]");
        YgoLog.i(TAG, "---> Decode and save: " + savingTime + "ms ==> Total: " + totalTime + "ms");
    }
}
