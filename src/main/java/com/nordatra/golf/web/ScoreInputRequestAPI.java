/*
 * Creates an agency request on a server and attaches an image to it. createAgencyRequest builds
 * one JSON document from the club, the course, the selected tee and its holes, the round settings
 * and the owner player, and POSTs it with the stored auth token. From the server's answer it calls
 * uploadImageRequest to send the image. It then calls updateAgencyRequest to mark the request
 * uploaded, or canceled if the upload failed. All three methods share the token, read once in the
 * constructor, and return Constant.ErrorServer values, where null from updateAgencyRequest means
 * success.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.exceptions.UnExpectedException;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreInputRequestAPI extends AbstractWebAPI {
    /**
     * Prefix for every log line written by this class.
     */
    private String TAG = "ScoreInputRequestAPI" + "-golf";
    private Context _context;
    /**
     * Wire names used in the request bodies. AUTHOR_KEY is sent as a URL query parameter on create
     * and as a form field on update. AGENCY_KEY wraps the phone object, and APP_TYPE carries
     * either PUMA_TYPE or Constant.APP_TYPE.
     */
    public static final String AUTHOR_KEY = "auth_token",
            AGENCY_KEY = "agency_request",
            STATUS_KEY = "status", PUMA_TYPE = "puma", APP_TYPE = "app_type",
            AGENCY_PHONE_KEY = "phone";
    /**
     * Auth token read once at construction, defaulting to an empty string when no preference is
     * stored. A token saved later is not seen by an existing instance.
     */
    private String mToken;

    /**
     * Reads the token from the default SharedPreferences, under the key held in a string resource,
     * so the instance needs a valid context before any request is made.
     */
    public ScoreInputRequestAPI(Context context) {
        super();
        _context = context;
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(_context);
        mToken = mPrefs.getString(_context.getString(R.string.yourgolf_account_auth_token_key), "");
    }

    /**
     * Runs the full flow: create the request, upload the image, then set the status. mTeeSelectId
     * must equal the OOB id of one of mCourse's tees. If none matches, teeGolf stays null, and the
     * NullPointerException it causes is caught by the last catch, giving ERROR_GENERAL. A null
     * mHall or mTeeSelectId ends the same way.
     */
    public Constant.ErrorServer createAgencyRequest(ClubObj mClubOpj, Course mCourse, String mTeeSelectId, String mHall, String mWeather,
                                                    long mLongDatePlay, LiveInfo mLiveInfo, PlayerObj mPlayer, String imagePath, String mPhoneNumber) {

        // Fails early with the same code a 401 response gives, so callers handle a missing login
        // and a rejected token alike.
        if(this.mToken == null || mToken.equals("")) return Constant.ErrorServer.ERROR_E0105;
        JSONObject round = new JSONObject(), mObjClub = new JSONObject(),
                mObjCourse = new JSONObject(), mObjTee = new JSONObject();
        JSONArray arrHole = new JSONArray();
        JSONArray arrPlayer = new JSONArray();

        JSONObject phoneRequest = new JSONObject();
        JSONObject parent = new JSONObject();
        try {
            phoneRequest.put(AGENCY_PHONE_KEY,mPhoneNumber);
            mObjClub.put("name", mClubOpj.getClubName());
            mObjClub.put("country", mClubOpj.getCountry());
            mObjClub.put("state", mClubOpj.getState());
            mObjClub.put("city", mClubOpj.getCity());
            mObjClub.put("address", mClubOpj.getAddress());
            mObjClub.put("url", mClubOpj.getUrl());
            mObjClub.put("phone", mClubOpj.getPhoneNumber());
            mObjClub.put("lng", mClubOpj.getLng());
            mObjClub.put("lat",mClubOpj.getLat());
            mObjClub.put("distance", mClubOpj.getDistance());
            mObjClub.put("ext_type", mClubOpj.getExtType());
            mObjClub.put("ext_id", mClubOpj.getExtId());

            // The course id sent to the server prefers the OOB id and falls back to the YourGolf
            // id only when the OOB id is null or empty.
            String courseExtId = mCourse.getOobId();
            if (TextUtils.isEmpty(courseExtId)) {
                courseExtId = mCourse.getYourGolfId();
            }

            mObjCourse.put("name", mCourse.getCourseName());
            mObjCourse.put("ext_id", courseExtId);

            // Linear search for the chosen tee. The first tee with an equal OOB id wins, so
            // duplicate ids resolve to the earlier tee.
            Tee teeGolf = null;
            for (Tee tee : mCourse.getTees()) {
                String teeId = tee.getOobId();
                if(mTeeSelectId.equals(teeId)) {
                    teeGolf = tee;
                    break;
                }
            }
            mObjTee.put("name", teeGolf.getName());
            mObjTee.put("ext_id", mTeeSelectId);

            // Holes go into the array in the order the tee returns them, and index keeps the
            // positions dense from 0.
            int index = 0;
            for (Hole hole : teeGolf.getHoles()) {
                JSONObject objHole = new JSONObject();
                objHole.put("hole_number", hole.getHoleNumber());
                objHole.put("par", hole.getPar());
                objHole.put("women_par", hole.getWomenPar());
                objHole.put("yard", hole.getYard());
                objHole.put("handicap", hole.getHandicap());
                objHole.put("women_handicap", hole.getWomenHandicap());
                objHole.put("lng", hole.getLongitude());
                objHole.put("lat", hole.getLatitude());
                arrHole.put(index, objHole);
                index++;
            }

            // Only the exact value "hole_ten" starts the round at hole 10. Any other value,
            // including unknown ones, starts at hole 1.
            int startedHole = 1;
            if (mHall.equals("hole_ten")) {
                startedHole = 10;
            }
            round.put("play_date", mLongDatePlay);
            round.put("weather", mWeather);
            round.put("started_hole", startedHole);
            if(GolfApplication.isPuma()){
                round.put(APP_TYPE, PUMA_TYPE);
            }else{
                round.put(APP_TYPE, Constant.APP_TYPE);
            }
            if (mLiveInfo != null) {
                round.put("live_entry_id", mLiveInfo.getId());
            }
            // Add time zone offset
            round.put("time_zone_offset",
                    (long) Calendar.getInstance().getTimeZone().getOffset(mLongDatePlay));

            // The owner row comes from getOwner, or from getOwnerByID when the first cursor is
            // null or empty. With neither, the player is sent as "me" with no "id" field.
            JSONObject objPlayer = new JSONObject();
            String playerName = "me";
            GolfDatabase mGolfDB = GolfDatabase.getInstance(_context);
            PlayerCursor playerCursor = mGolfDB.getOwner();
            if(playerCursor == null || playerCursor.getCount() <= 0) {
                playerCursor = mGolfDB.getOwnerByID();
            }
            if (playerCursor != null && playerCursor.getCount() > 0) {
                playerName = GolfTop.getProfileName(_context, playerCursor.getId(), playerCursor.getName());
                objPlayer.put("id", playerCursor.getServerId());
            }

            objPlayer.put("name", playerName);
            objPlayer.put("owner_flag", true);
            //add player_hdcp
            if (mPlayer != null && !mPlayer.getPlayerHdcp().equals("99") && !mPlayer.getPlayerHdcp().equals("null")) {
                objPlayer.put("player_hdcp", mPlayer.getPlayerHdcp());
            } else {
                objPlayer.put("player_hdcp", "");
            }
            if (mPlayer != null) {
                objPlayer.put("honor_order", mPlayer.getHonorOrder());
            }
            // The player is sent with an empty score list, and this owner is the only entry in
            // "players".
            objPlayer.put("scores", new JSONArray());
            arrPlayer.put(0, objPlayer);

            round.put("club", mObjClub);
            round.put("course", mObjCourse);
            round.put("tee", mObjTee);

            // The top-level body holds four keys: the phone wrapper, the round (which nests club,
            // course and tee), the holes array and the players array.
            parent.put(AGENCY_KEY, phoneRequest);
            parent.put("round", round);
            parent.put("holes", arrHole);
            parent.put("players", arrPlayer);
            YgoLog.e(TAG, "JSON createAgencyRequest build = " + parent);

            HttpClient httpClient = getDefaultHttpClient();
            String jsonRequest;
            // The token is trimmed and added as a query parameter. The log line below prints the
            // base URL only, so the token stays out of the log.
            String url = Uri.parse(Constant.URL_CREATE_AGENCY_REQUEST).buildUpon()
                    .appendQueryParameter(AUTHOR_KEY, this.mToken.trim()).toString();
            YgoLog.i(TAG, "createAgencyRequest url: " + Constant.URL_CREATE_AGENCY_REQUEST);
            YgoHttpPost httpPost = new YgoHttpPost(url);
            httpPost.setHeader("Content-type", "application/json");
            // The body is encoded as UTF-8 so non-ASCII club, course and player names reach the
            // server intact.
            StringEntity se = new StringEntity(parent.toString(), HTTP.UTF_8);
            se.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(se);
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
            int resultCode = response.getStatusLine().getStatusCode();
            YgoLog.i(TAG, "createAgencyRequest resultCode: " + resultCode);


            // On 200 the response is expected to hold the upload target for uploadImageRequest and
            // an "agency_request_id". A failed upload cancels the request and returns
            // UPLOAD_IMAGE_FAIL whatever the cancel call returns. A successful upload returns the
            // result of marking the request uploaded, which is null on success. An empty body
            // leaves error null, and that null is returned.
            if (resultCode == 200) {
                Constant.ErrorServer error = null;
                jsonRequest = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                YgoLog.i(TAG, "createAgencyRequest json Response: " + jsonRequest);
                if (jsonRequest != null && !jsonRequest.equals("")) {
                    JSONObject _jsonResponse = new JSONObject(jsonRequest);
                    String agencyReqId = null;

                    error = this.uploadImageRequest(imagePath, _jsonResponse);
                    // The id is read after the upload has been attempted. If the key is absent,
                    // the JSONException leads to ERROR_GENERAL even though the image may already
                    // be on the server.
                    agencyReqId = _jsonResponse.getString("agency_request_id");
                    if(error != Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS){
                        this.updateAgencyRequest(agencyReqId, REQUEST_AGENCY_STT.CANCELED);
                        return Constant.ErrorServer.UPLOAD_IMAGE_FAIL;
                    }
                    error = this.updateAgencyRequest(agencyReqId, REQUEST_AGENCY_STT.UPLOADED);
                }
                return error;

            } else if (resultCode == 400) {
                // A 400 maps only the body codes E0158 and E0161. Any other code, an empty body,
                // or a status other than 200, 400, 401 or 500 falls through to ERROR_GENERAL.
                String json = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                YgoLog.i(TAG, "createAgencyRequest json Response Error: " + json);
                if (json != null && !json.equals("")) {
                    JSONObject _jsonResponse = new JSONObject(json);
                    if (_jsonResponse.getString("code").equals("E0158")) {
                        return Constant.ErrorServer.ERROR_E0158;
                    } else if (_jsonResponse.getString("code").equals("E0161")) {
                        return Constant.ErrorServer.ERROR_E0161;
                    }
                }
            } else if (resultCode == 401) {
                return Constant.ErrorServer.ERROR_E0105;
            } else if (resultCode == 500) {
                // Only a 500 is reported to Crashlytics as a non-fatal exception before returning
                // ERROR_E0001.
                FirebaseCrashlytics.getInstance().recordException(new UnExpectedException("Unexpected error occurred at YourGolf-Online server transaction."));
                return Constant.ErrorServer.ERROR_E0001;
            }

        } catch (JSONException e) {
            // A malformed JSON response, like an unknown host, is only logged and returns
            // ERROR_GENERAL. Only the two timeout types get their own codes.
            YgoLog.e(TAG, " ", e);
        } catch (ConnectTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } catch (SocketTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;
        } catch (UnknownHostException e1) {
            YgoLog.e(TAG, " ", e1);
        } catch (Exception e) {
            YgoLog.e(TAG, " ", e);
        }
        return Constant.ErrorServer.ERROR_GENERAL;
    }

    /**
     * Sets the status of an existing request with a form-encoded PUT. The token and the status's
     * wire string go in the body, and Accept-Language is taken from a string resource. It returns
     * null when the server answers 200.
     */
    public Constant.ErrorServer updateAgencyRequest(String agencyRequestId,
                                                    REQUEST_AGENCY_STT requestAgencyStt) {

        // Uri.encode percent-encodes the id before it is formatted into the URL, so characters
        // such as a slash or a space in it cannot change the path.
        String urlRequest = String.format(Constant.URL_UPDATE_STT_AGENCY_REQUEST, Uri.encode(agencyRequestId));

        YgoLog.d(TAG, "URL updateAgencyRequest:" + urlRequest);

        HttpClient httpClient = getDefaultHttpClient();
        YgoHttpPut httpPut = new YgoHttpPut(urlRequest);
        httpPut.setHeader("Accept-Language", _context.getString(R.string.yourgolf_account_language));
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair(
                AUTHOR_KEY, this.mToken));
        nameValuePairs.add(new BasicNameValuePair(STATUS_KEY,
                requestAgencyStt.toString()));

        try {
            httpPut.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
            HttpResponse httpReponse = FirebasePerfHttpClient.execute(httpClient, httpPut);
            int statusCode = httpReponse.getStatusLine().getStatusCode();
            YgoLog.d(TAG, "URL updateAgencyRequest:" + httpPut.getEntity().toString() + " ** statusCode = " + statusCode);

            // Null is the success value here. createAgencyRequest passes it on unchanged, so
            // callers of either method must treat null as success.
            if(statusCode == 200) {
                return null;
            }else if(statusCode == 400 || statusCode == 401 || statusCode == 403) {
                String json = EntityUtils.toString(httpReponse.getEntity(), HTTP.UTF_8);
                YgoLog.i(TAG, "response update agency:" + json);
                if (json != null && !json.equals("")) {
                    JSONObject _jsonResponse = new JSONObject(json);
                    if (_jsonResponse.has("code")) {
                        String errorCode = _jsonResponse.getString("code");
                        if (errorCode.equals("E0105")) {
                            return Constant.ErrorServer.ERROR_E0105;
                        } else if (errorCode.equals("E0158")) {
                            return Constant.ErrorServer.ERROR_E0158;
                        } else if (errorCode.equals("E0160")) {
                            return Constant.ErrorServer.ERROR_E0160;
                        } else if (errorCode.equals("E0162")) {
                            return Constant.ErrorServer.ERROR_E0162;
                        }
                    }
                }
            }
        } catch (ConnectTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } catch (SocketTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;

        } catch (UnknownHostException e1) {
            YgoLog.e(TAG, " ", e1);
        } catch (UnsupportedEncodingException e) {
            YgoLog.e(TAG, " ", e);
        } catch (ClientProtocolException e) {
            YgoLog.e(TAG, " ", e);
        } catch (IOException e) {
            YgoLog.e(TAG, " ", e);
        } catch (Exception e) {
            YgoLog.e(TAG, " ", e);
        }
        return Constant.ErrorServer.ERROR_GENERAL;
    }

    /**
     * Posts the image at imagePath as multipart form data to the "url" named in jsonObject. A
     * missing "url" throws JSONException and yields ERROR_GENERAL. Any 2xx status counts as
     * success. Every other status is reported as ERROR_E0160, not as a separate error per status.
     */
    public Constant.ErrorServer uploadImageRequest(final String imagePath, JSONObject jsonObject) {

        try {
            String urlImage = jsonObject.getString("url");

            HttpClient httpClient = getDefaultHttpClient();
            // Each upload uses a fresh HTTP context, so no state is carried between calls.
            HttpContext localContext = new BasicHttpContext();
            YgoHttpPost httpPost = new YgoHttpPost(urlImage);

            YgoLog.i(TAG,"url uploadImageRequest:" + urlImage);
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            // The whole response JSON and the key "form_fields" are passed to
            // GolfApplication.parseJson. The entity it returns, not the one created above, is the
            // one sent.
            multipartEntity = GolfApplication.parseJson(multipartEntity, jsonObject.toString(), "form_fields");
            // The file part is added after the form fields, so it is the last part of the
            // multipart body.
            multipartEntity.addPart("file", new FileBody(new File(imagePath)));
            httpPost.setEntity(multipartEntity);
            HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost, localContext);


            int statusCode = httpResponse.getStatusLine().getStatusCode();
            if (statusCode >= 200 && statusCode < 300) {
                String content = httpResponse.getStatusLine().getReasonPhrase();
                YgoLog.i(TAG, "UPLOAD SUCCESS " + statusCode + " ** " + content);
                return Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS;
            } else {
                String content = httpResponse.getStatusLine().getReasonPhrase();
                YgoLog.i(TAG, "UPLOAD FAILURE " + statusCode + "***content = " + content);
                return Constant.ErrorServer.ERROR_E0160;
            }
        } catch (ConnectTimeoutException e) {
            YgoLog.e(TAG, " ",e);
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } catch (SocketTimeoutException e) {
            YgoLog.e(TAG, " ", e);
            return Constant.ErrorServer.ERROR_SOCKET_TIMEOUT;

        }catch (UnknownHostException e1) {
            // Here an unknown host is reported as a connect timeout, unlike in the other two
            // methods, where it yields ERROR_GENERAL.
            YgoLog.e(TAG, " ", e1);
            return Constant.ErrorServer.ERROR_CONNECT_TIMEOUT;
        } catch (UnsupportedEncodingException e) {
            YgoLog.e(TAG, " ", e);
        } catch (ClientProtocolException e) {
            YgoLog.e(TAG, " ", e);
        } catch (IOException e) {
            YgoLog.e(TAG, " ", e);
        } catch (Exception e) {
            YgoLog.e(TAG, " ", e);
        }
        return Constant.ErrorServer.ERROR_GENERAL;

    }

    /**
     * Status values for updateAgencyRequest. toString returns the lowercase wire string sent as
     * the status form field, so CANCELED is sent as "canceled". Only UPLOADED and CANCELED are
     * used in this class.
     */
    public enum REQUEST_AGENCY_STT {
        UPLOADED("uploaded"), CANCELED("canceled"), DOING("doing"), DONE("done");
        private String _string;

        REQUEST_AGENCY_STT(String string) {
            _string = string;
        }

        @Override
        public String toString() {
            return _string;
        }
    }
}
