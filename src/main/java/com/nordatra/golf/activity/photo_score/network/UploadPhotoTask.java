/*
 * Uploads a score-card photo or its thumbnail to cloud storage in two network steps, run off the
 * main thread by AsyncTask. Each upload first POSTs the login auth token to a fixed endpoint to
 * fetch upload info as JSON, which holds a target url and a block of form fields. It then sends a
 * multipart POST of those fields plus the file, and maps the status code or any exception to an
 * ErrorServer value. On the main thread, the outcome and the storage key read from the field block
 * go to one static listener, which must be set before any upload finishes.
 */
package com.nordatra.golf.activity.photo_score.network;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.YgoHttpPost;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UploadPhotoTask {

    /**
     * Milliseconds: 5 s to open a connection and 30 s of silence while waiting for data.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int TIMEOUT = 30000;
    private static String TAG = UploadPhotoTask.class.getSimpleName() + "-golf";

    /**
     * Static, so it is shared by every instance and every running task. Each setOnUploadListener
     * call replaces it, including for uploads already in flight.
     */
    private static OnUploadItemListener listener;
    /**
     * Each call builds a new client with the two timeouts, so requests share no connection state.
     */
    private static HttpClient getDefaultHttpClient() {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT);
        return new DefaultHttpClient(httpParams);
    }

    /**
     * Sends the token as an auth_token query parameter in a bodyless POST and parses the reply as
     * JSON. The status code is not checked, so any body that parses is returned. Any failure is
     * logged and gives null.
     */
    private static JSONObject getS3Info(String AuthToken) {
        try {
            Uri.Builder builder = Uri.parse(Constant.URL_GET_SHARE_IMAGE_S3_INFO).buildUpon();
            builder.appendQueryParameter("auth_token", AuthToken);
            String uploadUrl = builder.toString();
            YgoLog.i(TAG, "URL: " + Constant.URL_GET_SHARE_IMAGE_S3_INFO);
            YgoHttpPost post = new YgoHttpPost(uploadUrl);
            HttpClient client = getDefaultHttpClient();
            HttpResponse response = client.execute(post);
            String doc = EntityUtils.toString(response.getEntity(), "UTF-8");
            YgoLog.i(TAG, "Info: " + doc);
            JSONObject jsonData = new JSONObject(doc);
            return jsonData;
        } catch (Exception e) {
            YgoLog.i(TAG, "Upload backup share image: EXCEPTION-GetInfo");
        }
        return null;
    }

    /**
     * result is true only when the task ended with UPLOAD_IMAGE_SUCCESS. The key is the storage
     * key read from the field block, or "" when the task failed before reading it.
     */
    public interface OnUploadItemListener {
        public void onUploadImgResult(boolean result, String KEY_IMAGE);
        public void onUploadThumbImgResult(boolean result, String KEY_IMAGE);
    }

    /**
     * Writes the static field, so the most recent listener from any instance receives all later
     * results.
     */
    public void setOnUploadListener(OnUploadItemListener _listener) {
        listener = _listener;
    }

    public UploadPhotoTask() {
    }

    /**
     * Each call makes a new task, because an AsyncTask runs once. execute must be called from the
     * main thread.
     */
    public void uploadImg(Context ctx, String pathFile) {
        UploadPhotoScore uploadPhotoScore = new UploadPhotoScore(ctx, pathFile);
        uploadPhotoScore.execute();
    }

    public void uploadThumb(Context ctx, String pathFile) {
        UploadThumbPhotoScore uploadThumbPhotoScore = new UploadThumbPhotoScore(ctx, pathFile);
        uploadThumbPhotoScore.execute();
    }

    /**
     * Same flow as UploadPhotoScore, but it reads the "thumb_fields" block and reports to
     * onUploadThumbImgResult.
     */
    public static class UploadThumbPhotoScore extends AsyncTask<Void, Void, ErrorServer> {
        private Context ctx;
        private String TAG = UploadPhotoScore.class.getSimpleName() + "-golf";
        private String pathFile = "";
        /**
         * Starts as "", which is what the listener gets if the task fails before the key is read.
         */
        private String cloudPath = "";

        public UploadThumbPhotoScore(Context context, String _pathFile) {
            ctx = context;
            pathFile = _pathFile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The cast throws ClassCastException on the calling thread unless the Context given is
            // a FragmentActivity.
            FragmentActivity ctx = (FragmentActivity) this.ctx;
        }

        @Override
        protected ErrorServer doInBackground(Void... params) {
            try {
                // The info request runs on this background thread. A null result makes the next
                // line throw NullPointerException, which the final catch turns into ERROR_GENERAL.
                JSONObject jsonData = UploadPhotoTask.getS3Info(Distance.getAuthTokenLogin(ctx));

                String uploadUrl = jsonData.getString("url");
                YgoLog.d("TEST URL ", jsonData.toString());
                HttpClient client = UploadPhotoTask.getDefaultHttpClient();
                HttpContext localContext = new BasicHttpContext();
                YgoHttpPost post = new YgoHttpPost(uploadUrl);
                YgoLog.i(TAG, "url uploadImageRequest:" + uploadUrl);
                // getJSONObject throws JSONException when the block is absent, and that ends as
                // ERROR_GENERAL.
                JSONObject json = jsonData.getJSONObject("thumb_fields");
                if (json != null) {
                    cloudPath = json.getString("key");
                    YgoLog.e("KEY_IMAGE: ", cloudPath);
                    MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                    // parseJson gets the whole info JSON and the block name, and its returned
                    // entity replaces the empty one made above.
                    entity = GolfApplication.parseJson(entity, jsonData.toString(), "thumb_fields");
                    File myFile = new File(pathFile);

                    FileBody fileBody = new FileBody(myFile);
                    // The file part goes in after the form fields that parseJson added.
                    entity.addPart("file", fileBody);
                    post.setEntity(entity);
                }
                HttpResponse response = client.execute(post, localContext);

                // Any 2xx counts as success, for example 201 or 204. Anything else, such as 403,
                // becomes ERROR_E0160.
                int code = response.getStatusLine().getStatusCode();
                if (code >= 200 && code < 300) {
                    String content = response.getStatusLine().getReasonPhrase();
                    YgoLog.i(TAG, "UPLOAD SUCCESS " + code + " ** " + content);
                    return ErrorServer.UPLOAD_IMAGE_SUCCESS;
                } else {
                    String content = response.getStatusLine().getReasonPhrase();
                    YgoLog.i(TAG, "UPLOAD FAILURE " + code + "***content = " + content);
                    return ErrorServer.ERROR_E0160;
                }
            } catch (ConnectTimeoutException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_CONNECT_TIMEOUT;
            } catch (SocketTimeoutException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_SOCKET_TIMEOUT;
            } catch (UnknownHostException uhe) {
                YgoLog.e(TAG, " ", uhe);
                return ErrorServer.ERROR_CONNECT_TIMEOUT;
            } catch (UnsupportedEncodingException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_GENERAL;
            } catch (ClientProtocolException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_GENERAL;
            } catch (IOException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_GENERAL;
            } catch (Exception e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_GENERAL;
            }
        }

        @Override
        protected void onPostExecute(ErrorServer errorServer) {
            super.onPostExecute(errorServer);
            if (errorServer == ErrorServer.UPLOAD_IMAGE_SUCCESS) {
                listener.onUploadThumbImgResult(true, cloudPath);
            } else {
                listener.onUploadThumbImgResult(false, cloudPath);
            }
        }
    }

    /**
     * Uploads the full-size image using the "form_fields" block and reports to onUploadImgResult.
     * Its flow and error mapping are the same as the thumbnail task.
     */
    public static class UploadPhotoScore extends AsyncTask<Void, Void, ErrorServer> {
        private Context ctx;
        private String TAG = UploadPhotoScore.class.getSimpleName() + "-golf";
        private String pathFile = "";
        private String cloudPath = "";

        public UploadPhotoScore(Context context, String _pathFile) {
            ctx = context;
            pathFile = _pathFile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            FragmentActivity ctx = (FragmentActivity) this.ctx;
        }

        @Override
        protected ErrorServer doInBackground(Void... params) {
            try {
                JSONObject jsonData = UploadPhotoTask.getS3Info(Distance.getAuthTokenLogin(ctx));

                String uploadUrl = jsonData.getString("url");
                YgoLog.d("TEST URL DevA ", jsonData.toString());
                HttpClient client = UploadPhotoTask.getDefaultHttpClient();
                HttpContext localContext = new BasicHttpContext();
                YgoHttpPost post = new YgoHttpPost(uploadUrl);
                YgoLog.i(TAG, "url uploadImageRequest:" + uploadUrl);
                // A missing "form_fields" block throws JSONException here, which ends as
                // ERROR_GENERAL with cloudPath still "".
                JSONObject json = jsonData.getJSONObject("form_fields");
                if (json != null) {
                    cloudPath = json.getString("key");
                    YgoLog.e("KEY_IMAGE: ", cloudPath);
                    MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                    entity = GolfApplication.parseJson(entity, jsonData.toString(), "form_fields");
                    File myFile = new File(pathFile);

                    FileBody fileBody = new FileBody(myFile);
                    entity.addPart("file", fileBody);
                    post.setEntity(entity);
                }
                HttpResponse response = client.execute(post, localContext);

                // As in the thumbnail task, only 2xx codes give UPLOAD_IMAGE_SUCCESS, and every
                // other code gives ERROR_E0160.
                int code = response.getStatusLine().getStatusCode();
                if (code >= 200 && code < 300) {
                    String content = response.getStatusLine().getReasonPhrase();
                    YgoLog.i(TAG, "UPLOAD SUCCESS " + code + " ** " + content);
                    return ErrorServer.UPLOAD_IMAGE_SUCCESS;
                } else {
                    String content = response.getStatusLine().getReasonPhrase();
                    YgoLog.i(TAG, "UPLOAD FAILURE " + code + "***content = " + content);
                    return ErrorServer.ERROR_E0160;
                }
            } catch (ConnectTimeoutException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_CONNECT_TIMEOUT;
            } catch (SocketTimeoutException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_SOCKET_TIMEOUT;
            } catch (UnknownHostException uhe) {
                YgoLog.e(TAG, " ", uhe);
                return ErrorServer.ERROR_CONNECT_TIMEOUT;
            } catch (UnsupportedEncodingException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_GENERAL;
            } catch (ClientProtocolException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_GENERAL;
            } catch (IOException e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_GENERAL;
            } catch (Exception e) {
                YgoLog.e(TAG, " ", e);
                return ErrorServer.ERROR_GENERAL;
            }
        }

        @Override
        protected void onPostExecute(ErrorServer errorServer) {
            super.onPostExecute(errorServer);
            if (errorServer == ErrorServer.UPLOAD_IMAGE_SUCCESS) {
                listener.onUploadImgResult(true, cloudPath);
            } else {
                listener.onUploadImgResult(false, cloudPath);
            }
        }
    }


}
