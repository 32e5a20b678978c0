/*
 * Uploads a photo and its thumbnail to S3 storage. It first POSTs to the share-image info endpoint
 * to get an upload url and sets of form fields, then sends a multipart POST with those fields and
 * the file. Unlike the movie uploader, the info request carries only the auth token, with no type
 * parameter. uploadImg runs a task that uses "form_fields", and uploadThumb runs one that uses
 * "thumb_fields". Both report on the UI thread to one static listener, which must be set before a
 * task finishes.
 */
package com.nordatra.golf.activity.photo_movie_score.network;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.YgoHttpPost;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UploadPhotoTask {
    private static String TAG = UploadPhotoTask.class.getSimpleName() + "-golf";
    /**
     * Connect timeout in milliseconds: 5 seconds.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Socket read timeout in milliseconds: 30 seconds without data fails the request, however long
     * the whole upload takes.
     */
    private static final int TIMEOUT = 30000;

    /**
     * Static and shared by every instance and both tasks: the last listener set gets every result,
     * including results from tasks started earlier.
     */
    private static OnUploadItemListener listener;

    public void setOnUploadListener(OnUploadItemListener _listener) {
        listener = _listener;
    }

    /**
     * Creates a new client for each request, so the info call and the upload share no connection
     * or state.
     */
    private static HttpClient getDefaultHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        HttpClient httpClient = new DefaultHttpClient(params);
        return httpClient;
    }

    /**
     * Gets the upload parameters using only the auth token; the reply is parsed as JSON. Any
     * failure is logged and returns null, and callers find out only when they read a field.
     */
    private static JSONObject getS3Info(String authToken) {
        JSONObject jInfo = null;
        try {
            // First call API to get s3 information
            String urlGetInfo = Uri.parse(Constant.URL_GET_SHARE_IMAGE_S3_INFO)
                    .buildUpon().appendQueryParameter("auth_token", authToken)
                    .toString();
            // Logs the base endpoint, without the token query parameter.
            YgoLog.i(TAG, "URL: " + Constant.URL_GET_SHARE_IMAGE_S3_INFO);
            HttpClient httpClient = getDefaultHttpClient();
            YgoHttpPost httpPost = new YgoHttpPost(urlGetInfo);

            HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
            // The body is read whatever the status code is; a reply that isn't JSON makes the
            // JSONObject constructor throw, which ends in a null return.
            String info = EntityUtils.toString(httpResponse.getEntity(),
                    HTTP.UTF_8);
            YgoLog.i(TAG, "Info: " + info);
            jInfo = new JSONObject(info);
        } catch (Exception e) {
            YgoLog.i(TAG, "Upload backup share image: EXCEPTION-GetInfo");
        }

        return jInfo;
    }

    /**
     * Starts the photo upload; its outcome arrives later through onUploadImgResult. execute must
     * be called on the UI thread.
     */
    public void uploadImg(Context ctx, String file) {

        UploadPhotoScore uploadPhotoScore = new UploadPhotoScore(ctx, file);
        uploadPhotoScore.execute();
    }

    /**
     * Starts the thumbnail upload; its outcome arrives through onUploadThumbImgResult.
     */
    public void uploadThumb(Context ctx, String fileThumb) {
        UploadThumbPhotoScore uploadThumbPhotoScore = new UploadThumbPhotoScore(ctx, fileThumb);
        uploadThumbPhotoScore.execute();
    }

    /**
     * Async task to upload image to server
     */
    public static class UploadThumbPhotoScore extends AsyncTask<Void, Void, Constant.ErrorServer> {

        private String TAG = UploadPhotoScore.class.getSimpleName() + "-golf";
        private String pathFile;
        private Context ctx;
        /**
         * Key from thumb_fields that is passed to the listener. It is empty if the task fails
         * early and can be set even when the upload itself fails.
         */
        private String cloudPath = "";

        public UploadThumbPhotoScore(Context ctx, String pathFile) {
            this.ctx = ctx;
            this.pathFile = pathFile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ctx must be a FragmentActivity, or this cast throws on the UI thread before
            // doInBackground runs.
            FragmentActivity Ctx = (FragmentActivity) ctx;

        }

        @Override
        protected Constant.ErrorServer doInBackground(Void... params) {
            // ERROR_GENERAL stays the result for a null info object, missing JSON fields, and any
            // exception without its own code below.
            Constant.ErrorServer errorServer = Constant.ErrorServer.ERROR_GENERAL;
            try {
                //<NOTE> Step 1: Get AWS-S3 Informations
                String authToken = Distance.getAuthTokenLogin(ctx);
                // If the info request failed, this is null and the next line throws
                // NullPointerException into the catch-all.
                JSONObject jInfo = getS3Info(authToken);
                String s3Url = jInfo.getString("url");
                YgoLog.d("TEST URL ", jInfo.toString());
                HttpClient httpClient = getDefaultHttpClient();
                HttpContext localContext = new BasicHttpContext();
                YgoHttpPost httpPost = new YgoHttpPost(s3Url);
                YgoLog.i(TAG, "url uploadImageRequest:" + s3Url);

                // A reply without thumb_fields makes getJSONObject throw JSONException, so the
                // task ends in ERROR_GENERAL before the null check.
                JSONObject jsapObject = jInfo.getJSONObject("thumb_fields");

                if (jsapObject != null) {
                    cloudPath = jsapObject.getString("key");
                    YgoLog.e("KEY_IMAGE: ", cloudPath);
                    MultipartEntity multipartEntity = new MultipartEntity(
                            HttpMultipartMode.BROWSER_COMPATIBLE);
                    // The entity returned by parseJson, built from the full info JSON and the
                    // named field set, replaces the empty one.
                    multipartEntity = GolfApplication.parseJson(
                            multipartEntity, jInfo.toString(), "thumb_fields");

                    FileBody bin = new FileBody(new File(pathFile));
                    //pass filename field as key and image along with
                    multipartEntity.addPart("file", bin);
                    httpPost.setEntity(multipartEntity);
                }

                // Goes through FirebasePerfHttpClient so Firebase Performance Monitoring records
                // the upload request.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost, localContext);

                int httpStatusCode = httpResponse.getStatusLine().getStatusCode();
                // The whole 2xx range is success: 200 or 204 gives UPLOAD_IMAGE_SUCCESS, while 403
                // gives ERROR_E0160.
                if (httpStatusCode >= 200 && httpStatusCode < 300) {
                    String content = httpResponse.getStatusLine().getReasonPhrase();
                    YgoLog.i(TAG, "UPLOAD SUCCESS " + httpStatusCode + " ** " + content);
                    errorServer = Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS;
                } else {
                    String content = httpResponse.getStatusLine().getReasonPhrase();
                    YgoLog.i(TAG, "UPLOAD FAILURE " + httpStatusCode + "***content = " + content);
                    errorServer = Constant.ErrorServer.ERROR_E0160;
                }
            } catch (ConnectTimeoutException e) {
                YgoLog.e(TAG, " ", e);
                errorServer = Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
            } catch (SocketTimeoutException e) {
                YgoLog.e(TAG, " ", e);
                errorServer = Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;
            } catch (UnknownHostException e) {
                YgoLog.e(TAG, " ", e);
                errorServer = Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
            } catch (UnsupportedEncodingException e) {
                YgoLog.e(TAG, " ", e);
            } catch (ClientProtocolException e) {
                YgoLog.e(TAG, " ", e);
            } catch (IOException e) {
                YgoLog.e(TAG, " ", e);
            } catch (Exception e) {
                YgoLog.e(TAG, " ", e);
            }

            return errorServer;
        }

        @Override
        protected void onPostExecute(Constant.ErrorServer errorServer) {
            super.onPostExecute(errorServer);

            // Runs on the UI thread; every result other than UPLOAD_IMAGE_SUCCESS becomes false,
            // so the listener cannot tell the causes apart.
            if (errorServer == Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS) {
                listener.onUploadThumbImgResult(true, cloudPath);
            } else {
                listener.onUploadThumbImgResult(false, cloudPath);
            }

        }
    }

    /**
     * Async task to upload image to server
     */
    public static class UploadPhotoScore extends AsyncTask<Void, Void, Constant.ErrorServer> {

        private String TAG = UploadPhotoScore.class.getSimpleName() + "-golf";
        private String pathFile;
        private Context ctx;
        /**
         * Key from form_fields for the full photo, passed to onUploadImgResult whether or not the
         * upload succeeded.
         */
        private String cloudPath = "";

        public UploadPhotoScore(Context ctx, String pathFile) {
            this.ctx = ctx;
            this.pathFile = pathFile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same FragmentActivity precondition as the thumbnail task.
            FragmentActivity Ctx = (FragmentActivity) ctx;

        }

        @Override
        protected Constant.ErrorServer doInBackground(Void... params) {
            Constant.ErrorServer errorServer = Constant.ErrorServer.ERROR_GENERAL;
            try {
                //<NOTE> Step 1: Get AWS-S3 Informations
                String authToken = Distance.getAuthTokenLogin(ctx);
                // Same info request as the thumbnail task; a null result ends the task in
                // ERROR_GENERAL.
                JSONObject jInfo = getS3Info(authToken);
                String s3Url = jInfo.getString("url");
                YgoLog.d("TEST URL DevUser ", jInfo.toString());
                HttpClient httpClient = getDefaultHttpClient();
                HttpContext localContext = new BasicHttpContext();
                YgoHttpPost httpPost = new YgoHttpPost(s3Url);
                YgoLog.i(TAG, "url uploadImageRequest:" + s3Url);

                // Reads form_fields, the photo's own field set, where the thumbnail task reads
                // thumb_fields.
                JSONObject jsapObject = jInfo.getJSONObject("form_fields");

                if (jsapObject != null) {
                    cloudPath = jsapObject.getString("key");
                    YgoLog.e("KEY_IMAGE: ", cloudPath);
                    MultipartEntity multipartEntity = new MultipartEntity(
                            HttpMultipartMode.BROWSER_COMPATIBLE);
                    multipartEntity = GolfApplication.parseJson(
                            multipartEntity, jInfo.toString(), "form_fields");

                    FileBody bin = new FileBody(new File(pathFile));
                    //pass filename field as key and image along with
                    multipartEntity.addPart("file", bin);
                    httpPost.setEntity(multipartEntity);
                }

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost, localContext);

                int httpStatusCode = httpResponse.getStatusLine().getStatusCode();
                // Example: status 200 gives UPLOAD_IMAGE_SUCCESS and 413 gives ERROR_E0160.
                if (httpStatusCode >= 200 && httpStatusCode < 300) {
                    String content = httpResponse.getStatusLine().getReasonPhrase();
                    YgoLog.i(TAG, "UPLOAD SUCCESS " + httpStatusCode + " ** " + content);
                    errorServer = Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS;
                } else {
                    String content = httpResponse.getStatusLine().getReasonPhrase();
                    YgoLog.i(TAG, "UPLOAD FAILURE " + httpStatusCode + "***content = " + content);
                    errorServer = Constant.ErrorServer.ERROR_E0160;
                }
            } catch (ConnectTimeoutException e) {
                YgoLog.e(TAG, " ", e);
                errorServer = Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
            } catch (SocketTimeoutException e) {
                YgoLog.e(TAG, " ", e);
                errorServer = Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;
            } catch (UnknownHostException e) {
                YgoLog.e(TAG, " ", e);
                errorServer = Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
            } catch (UnsupportedEncodingException e) {
                YgoLog.e(TAG, " ", e);
            } catch (ClientProtocolException e) {
                YgoLog.e(TAG, " ", e);
            } catch (IOException e) {
                YgoLog.e(TAG, " ", e);
            } catch (Exception e) {
                YgoLog.e(TAG, " ", e);
            }

            return errorServer;
        }

        @Override
        protected void onPostExecute(Constant.ErrorServer errorServer) {
            super.onPostExecute(errorServer);

            // Reports through onUploadImgResult so the listener can tell the full photo from its
            // thumbnail; listener must be non-null at this point.
            if (errorServer == Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS) {
                listener.onUploadImgResult(true, cloudPath);
            } else {
                listener.onUploadImgResult(false, cloudPath);
            }

        }
    }

    /**
     * UI-thread callbacks for the two photo uploads; cloudUrl is the storage key from the info
     * response, or empty if the task failed before reading it.
     */
    public interface OnUploadItemListener {
        public void onUploadImgResult(boolean result, String cloudUrl);

        public void onUploadThumbImgResult(boolean result, String cloudUrl);
    }
}
