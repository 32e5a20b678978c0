/*
 * Creates or updates a live round with a photo in three network steps. First it asks the server
 * for a pre-signed upload form, which holds a "url" and "fields". It then posts a JPEG of the
 * bitmap to that form as multipart and keeps the returned key in keyImage. Next it writes that key
 * as photo_path into the caller's params map, and either posts a JSON create request or hands the
 * map to UpdateLiveAPI. Each step records its outcome through setmResult, so callers must read
 * getmResult after the call, whatever it returns.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveCreateNewAPI extends AbstractWebAPI {
    // Param//
    public static final String KEY_TITLE = "title";
    public static final String KEY_PLAY_DATE = "play_date";
    public static final String KEY_WEATHER = "weather";
    public static final String KEY_CLUB_ID = "club_id";
    public static final String KEY_USE_DOUBLE_PEORIA = "use_double_peoria";
    public static final String KEY_DOUBLE_PAR_CUT = "double_par_cut";
    public static final String KEY_SHOW_NET_SCORE_IN_RANKING = "show_net_score_in_ranking";
    public static final String KEY_RECEIPT_ID = "receipt_id";
    public static final String KEY_SECRET_HOLES = "secret_holes";
    public static final String KEY_PHOTO_PATH = "photo_path";
    public static final String KEY_AUTH_TOKEN = "auth_token";

    /**
     * Sent as the value of the "prefix" query parameter when asking for the pre-signed upload
     * form.
     */
    String pathPREFIX = "images/live/";
    String PREFIX = "prefix";
    /**
     * The token is appended raw after this, and the prefix is then added by Uri.Builder, which
     * encodes it. For token "abc" the URL ends
     * "/v1/images.json?auth_token=abc&prefix=images%2Flive%2F".
     */
    String urlEnd = "/v1/images.json?auth_token=";

    String TAG = "LIVE_REQUSET_PRE_SEND";
    Bitmap bitmap;
    HashMap<String, String> baseParams;
    Context mContext;
    /**
     * Fixed name inside the cache directory, so each conversion replaces the JPEG written by the
     * previous call.
     */
    String filename = "image_create_live";
    private Constant.ErrorServer mResult;
    /**
     * false sends a create request through createNewLive; true sends the same params to
     * UpdateLiveAPI and returns no LiveInfo.
     */
    boolean isCheckJustUploadPhoto;
    /**
     * Filled by uploadImageRequest from fields.key and read afterwards as photo_path, so the
     * upload must finish before the create or update.
     */
    String keyImage = "";

    /**
     * The map is stored by reference, so the photo_path entry added later also appears in the
     * caller's map.
     */
    public LiveCreateNewAPI(Context context, Bitmap _bitmap, HashMap<String, String> _baseParams,boolean _isCheckJustUploadPhoto) {
        this.mContext = context;
        this.bitmap = _bitmap;
        this.baseParams = _baseParams;
        this.isCheckJustUploadPhoto = _isCheckJustUploadPhoto;
    }

    /**
     * Returns a LiveInfo only on the create path when every step succeeds. The update path,
     * failures and non-200 responses all return null, so callers must read getmResult. A status
     * other than 200 or 401 sets the code from parseErrorResponse.
     */
    public LiveInfo SendRequestToGetPreSignedURL(String _auth_token) {
        LiveInfo ret = null;
        if(bitmap==null){
            YgoLog.e(TAG,"Bit map null");

        }
        // Request a pre-signed upload URL, upload the image to it, then create or update the live
        try {
            HttpClient client = getDefaultHttpClient();
            String url = Constant.URL_GOLFDB + urlEnd + _auth_token;

            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(PREFIX, pathPREFIX);
            url = builder.toString();
            // Logs the base URL only, leaving the token out of the log.
            YgoLog.i(TAG, "CREATE url: " + Constant.URL_GOLFDB + urlEnd);

            YgoHttpPost post = new YgoHttpPost(url);
            post.setHeader("Content-type", "application/json");
            HttpResponse resps = FirebasePerfHttpClient.execute(client, post);

            if (resps != null) {
                int statusCode = resps.getStatusLine().getStatusCode();

                // NONE here is provisional; the upload, create or update steps below overwrite it.
                if (statusCode == 200) {
                    setmResult(Constant.ErrorServer.NONE);
                    String content = EntityUtils.toString(resps.getEntity(), "UTF-8");
                    YgoLog.e(TAG, "PreURL: " + content);
                    // An empty 200 body skips the upload, leaving mResult at NONE and returning
                    // null.
                    if (content != null
                            && !content.equals("")) {
                        JSONObject _jsonResult = new JSONObject(content);
                        // Any failure while writing the JPEG is rethrown as a RuntimeException and
                        // ends in the generic catch as ERROR_GENERAL.
                        convertBitmapToFile(bitmap);

                        Constant.ErrorServer result = uploadImageRequest(bitmap,_jsonResult);
                        // Every upload outcome other than success, timeouts included, is reported
                        // to the caller as UPLOAD_IMAGE_FAIL.
                        if (result != Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS){
                            YgoLog.i(TAG,"ERROR UPLOAD");
                            setmResult(Constant.ErrorServer.UPLOAD_IMAGE_FAIL);
                            return null;
                        }else{
                            this.baseParams.put(KEY_PHOTO_PATH,keyImage);
                            if(isCheckJustUploadPhoto == false){
                                ret = createNewLive(this.baseParams);
                            }else{
                                UpdateLiveAPI mUpdate = new UpdateLiveAPI();
                                // The update path copies UpdateLiveAPI's result and leaves ret
                                // null, so success here is seen only through getmResult.
                                mUpdate.execUpdateLive(this.baseParams);
                                setmResult(mUpdate.getmResult());
                            }
                        }
                    }
                } else {
                    // 401 is mapped here. Other error statuses take the code parseErrorResponse gives.
                    if (statusCode == 401) {
                        YgoLog.i(TAG,"ERROR");
                        setmResult(Constant.ErrorServer.ERROR_E0105);
                    } else {
                        setmResult(parseErrorResponse(resps));
                    }
                }
            }
        } catch (ConnectTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (SocketTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (UnknownHostException e) {
            // An unknown host counts as a general error here, while uploadImageRequest maps it to
            // ERROR_CONNECT_TIMEOUT.
            YgoLog.e(TAG, " ", e);
            setmResult(Constant.ErrorServer.ERROR_GENERAL);
        } catch (Exception e) {
            YgoLog.e(TAG, " ", e);
            setmResult(Constant.ErrorServer.ERROR_GENERAL);
        }
        return ret;
    }

    // upload image - public
    public Constant.ErrorServer uploadImageRequest(Bitmap bitmap, JSONObject _jsonResult) {
        try {
            String mUrlUpImage = _jsonResult.getString("url");
            YgoLog.d("TEST URL ",_jsonResult.toString());
            HttpClient client = getDefaultHttpClient();
            BasicHttpContext httpContext = new BasicHttpContext();
            YgoHttpPost httpPost = new YgoHttpPost(mUrlUpImage);
            YgoLog.i(TAG, "url uploadImageRequest:" + mUrlUpImage);

            JSONObject _fields = _jsonResult.getJSONObject("fields");
            if (_fields != null) {
                // Stored on the instance because the caller reads it after this method returns, to
                // fill photo_path.
                keyImage = _fields.getString("key");
                YgoLog.e("KEY_IMAGE: ", keyImage);
                MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                multipartEntity = GolfApplication.parseJson(multipartEntity,_jsonResult.toString(),"fields");
                // The file part is appended after all the copied form fields.
                multipartEntity.addPart("file", new FileBody(convertBitmapToFile(bitmap)));
                httpPost.setEntity(multipartEntity);
            }

            /*execute POST*/
            HttpResponse httpResponse = FirebasePerfHttpClient.execute(client,httpPost, httpContext);
            int httpSttus = httpResponse.getStatusLine().getStatusCode();

            // Any 2xx counts, so a 204 with no body is still a successful upload.
            if (httpSttus >= 200 && httpSttus < 300) {
                setmResult(Constant.ErrorServer.NONE);
                String content = httpResponse.getStatusLine().getReasonPhrase();
                YgoLog.i(TAG, "UPLOAD SUCCESS " + httpSttus + " ** " + content);
                return Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS;
            } else {
                String content = httpResponse.getStatusLine().getReasonPhrase();
                YgoLog.i(TAG, "UPLOAD FAILURE " + httpSttus + "***content = " + content);
                return Constant.ErrorServer.ERROR_E0160;
            }
        } catch (ConnectTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } catch (SocketTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;
        } catch (UnknownHostException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } catch (UnsupportedEncodingException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_GENERAL;
        } catch (ClientProtocolException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_GENERAL;
        } catch (IOException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_GENERAL;
        } catch (Exception e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_GENERAL;
        }
    }


    // Create new LIVE
    public LiveInfo createNewLive(HashMap<String, String> params) {
        LiveInfo liveInfo = null;
        try {
            HttpResponse res = execNewLive(params);
            if (res != null) {
                int statusCode = res.getStatusLine().getStatusCode();
                if (statusCode == 401) {
                    setmResult(Constant.ErrorServer.ERROR_E0105);
                }
                if (statusCode == 200) {
                    setmResult(Constant.ErrorServer.NONE);
                    String content = EntityUtils.toString(res.getEntity(), "UTF-8");
                    // A body missing any field that parse reads throws JSONException, which ends
                    // as ERROR_GENERAL with null returned.
                    liveInfo = parse(content);
                } else if (statusCode != 401) {
                    setmResult(parseErrorResponse(res));
                }
            }

        } catch (SocketTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (Exception e) {
            e.printStackTrace();
            setmResult(Constant.ErrorServer.ERROR_GENERAL);
        }
        return liveInfo;
    }

    /**
     * Builds the JSON body from the params map. Android's JSONObject.put with a null value stores
     * nothing, so a missing key is left out of the body rather than sent as null. receipt_id and
     * secret_holes are copied only when their keys are present.
     */
    private HttpResponse execNewLive(HashMap<String, String> params) throws Exception {

        JSONObject data = new JSONObject();
        data.put(KEY_TITLE, params.get(KEY_TITLE));
        data.put(KEY_PLAY_DATE, params.get(KEY_PLAY_DATE));
        data.put(KEY_WEATHER, params.get(KEY_WEATHER));
        data.put(KEY_CLUB_ID, params.get(KEY_CLUB_ID));
        data.put(KEY_USE_DOUBLE_PEORIA, params.get(KEY_USE_DOUBLE_PEORIA));
        data.put(KEY_DOUBLE_PAR_CUT, params.get(KEY_DOUBLE_PAR_CUT));
        data.put(KEY_SHOW_NET_SCORE_IN_RANKING, params.get(KEY_SHOW_NET_SCORE_IN_RANKING));
        if (params.containsKey(KEY_RECEIPT_ID)) {
            data.put(KEY_RECEIPT_ID, params.get(KEY_RECEIPT_ID));
        }
        if (params.containsKey(KEY_SECRET_HOLES)) {
            data.put(KEY_SECRET_HOLES, params.get(KEY_SECRET_HOLES));
        }
        data.put(KEY_PHOTO_PATH, params.get(KEY_PHOTO_PATH));

        HttpClient client = getDefaultHttpClient();
        // The token is URL-encoded with the single-argument encoder, which uses the platform
        // default charset. For example "a+b" becomes "a%2Bb".
        String url = Constant.URL_POST_NEW_LIVE + "?" + KEY_AUTH_TOKEN + "=" + URLEncoder.encode(params.get(KEY_AUTH_TOKEN));
        YgoLog.i("CreateNewLIve", "execNewLive url:" + Constant.URL_POST_NEW_LIVE);
        YgoHttpPost post = new YgoHttpPost(url);
        post.setHeader("Content-type", "application/json");
        // The body is encoded as UTF-8, so non-ASCII titles keep their characters.
        StringEntity se = new StringEntity(data.toString(),
                "UTF-8");
        se.setContentEncoding(new BasicHeader("Content-Type",
                "application/json"));

        post.setEntity(se);

        HttpResponse response = FirebasePerfHttpClient.execute(client, post);
        return response;
    }

    public void setmResult(Constant.ErrorServer result) {
        mResult = result;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }

    // Convert bitmap to jpg file
    private File convertBitmapToFile(Bitmap bitmap) {
        // Writes the bitmap as a JPEG at quality 30 to the fixed cache file and returns it. Any
        // failure, including a null bitmap, is rethrown unchecked.
        File _newFile = new File(mContext.getCacheDir(), filename);
        try {
            if(_newFile.exists()){
                _newFile.delete();
            }
            _newFile.createNewFile();
            //Convert photo to jpg
            ByteArrayOutputStream _byteAo = new ByteArrayOutputStream();
            // Quality 30 of 100 trades image detail for a smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG,30,_byteAo);
            byte[] bitmapData = _byteAo.toByteArray();
            //write the bytes in file
            FileOutputStream fos = new FileOutputStream(_newFile);
            fos.write(bitmapData);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return _newFile;
    }

    /**
     * All six keys are required; getString throws JSONException on a missing one and turns a
     * numeric id into its text form.
     */
    private LiveInfo parse(String content) throws ParseException, JSONException {
        LiveInfo ret;
        ret = new LiveInfo();
        JSONObject r = new JSONObject(content);
        ret.setId(r.getString("id"));
        ret.setCode(r.getString("live_code"));
        ret.setTitle(r.getString("title"));
        ret.setPlayDate(r.getString("play_date"));
        ret.setWeather(r.getString("weather"));
        ret.setClubId(r.getString("club_id"));
        return ret;
    }

}
