/*
 * Sends account requests to the golf web service over Apache HttpClient, through
 * FirebasePerfHttpClient, and turns each response into a user-facing message string or stored
 * profile data. Public send methods build a GET, POST or PUT with a UTF-8 form body, run it, and
 * hand the response either to a small GET router or to getResponse, which is keyed by an int
 * request code. getResponse checks the status code first and returns a success string early, or
 * else pull-parses an XML body for code, message or token elements. The send methods set mResult,
 * mErrorMsg and mTransaction, and the parsers read them, so these fields describe only the latest
 * call. Results are stored in default SharedPreferences, in the Distance preferences and in
 * AppPrefs under "user_profile"; the token saved by registration is the one the update request
 * later sends.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.exceptions.UnExpectedException;
import com.nordatra.golf.pref.AppPrefHelper;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Gets its HTTP client from AbstractWebAPI through getDefaultHttpClient. Each send method builds a
 * new client and request object, while the outcome (mResult) and error text (mErrorMsg) stay in
 * instance fields between calls.
 */
public class YourGolfAccountManagementAPI extends AbstractWebAPI {
    // Application specific XML field key
    private static final String KEY_TOKEN = "auth_token";
    
    // Application specific Http constants
    private static final String URL = Constant.URL_YOURGOLF;
    /**
     * These three paths are appended to URL by sendRequest(email, password, request): register for
     * code 0, update for code 1 and lost password for code 2.
     */
    private static final String REGISTER_URL_NEW = "/2/user/register.xml";
    private static final String UPDATE_URL = "/user/update.xml";
    private static final String LOST_PASSWORD_URL = "/user/lost_password.xml";

    //YourGolf new api
    private static final String KEY_FIRST_NAME = "first_name";
    /**
     * Used both as form field names in the profile PUT and POST and as JSON keys when the profile
     * GET is parsed, so the server must use the same names in both directions.
     */
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_NICK_NAME = "nickname";
    private static final String KEY_BIRTHDAY = "birthday";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_AVATAR = "avatar_image_path";
    private static final String KEY_AVATAR_DEFAULT = "avatar_default_image_name";
    private static final String KEY_PREFECTURE = "prefecture";
    private static final String KEY_MEMBER_STATUS = "member_status";
    //YourGolf new api get
    private static final String KEY_PAYMENT_COUPON_SEGMENT = "payment_coupon_segment";
    /**
     * Read only from the JSON profile. purchase_status is an array that gets joined into one
     * comma-separated string. navi_trial is the only key in this group read as optional; a missing
     * golook key makes the whole parse fail.
     */
    private static final String KEY_PURCHASE_STATUS = "purchase_status";
    private static final String KEY_NAVI_TRIAL = "navi_trial";
    private static final String KEY_GO_LOOK_LOGGED_IN = "golook_logged_in";
    private static final String KEY_GO_LOOK_TOKEN = "golook_token";

    /**
     * Success flag exposed by getResult. It is set true by a success status in getResponse and set
     * from the status code by sendRequestNewAPI. It is cleared at the start of sendRequest(email,
     * password, request). getAuthTokenResponse reads it to decide whether to store a token.
     */
    private boolean mResult;
    /**
     * Assigned in the sendRequest methods, and returned by the parsers on failure.
     */
    private String mErrorMsg;
    /**
     * Label for the UnExpectedException messages sent to Crashlytics. The POST and PUT send
     * methods set it before the request, so a parser reports the transaction that produced the
     * response it is reading.
     */
    private String mTransaction;

    /**
     * The stored context provides every message string, the Accept-Language value and the
     * preference stores, so it must be set before any send method runs.
     */
    public YourGolfAccountManagementAPI(Context context) {
        super();
        this.mContext = context;
    }

    private Context mContext;

    /**
     * Appended to Constant.URL_GOLFDB by sendRequestNewAPI, not to URL, so the profile PUT goes to
     * a different host constant than the XML account calls.
     */
    public static final String PROFILE_URL = "/v1/accounts/me.json";
    /**
     * Appended to URL for the profile POST. sendRequestGetMethod also looks for this text inside
     * the URL to choose the XML parser over the JSON one.
     */
    public static final String USER_PROFILE_XML = "/user/profile.xml";

    /**
     * Runs a GET and routes the response by URL. An exception in execute is swallowed and leaves
     * response null. The chosen handler then throws on getStatusLine, catches that itself and
     * returns "". Callers therefore get "" both for network errors and for unhandled status codes,
     * and only request code 6 produces anything else.
     */
    public String sendRequestGetMethod(String url, int request) {

        // GET at URL
        HttpClient httpClient = getDefaultHttpClient();
        YgoHttpGet httpGet = new YgoHttpGet(url);

        // Execute Https request
        HttpResponse response = null;
        try {
            response = FirebasePerfHttpClient.execute(httpClient, httpGet);
        } catch (Exception e) {
        }

        // Routing depends on the URL text, not the request code. For example, URL +
        // "/user/profile.xml" goes to the XML pull parser, while Constant.URL_GOLFDB +
        // "/v1/accounts/me.json" takes the JSON path.
        if (url.contains(USER_PROFILE_XML)) {
            return getResponseGetMethod(response, request);
        } else {
            return getResponseNewAPIGetMethod(response, request);
        }

    }

    /**
     * Follows the same steps as sendRequestGetMethod. On the JSON path its return value depends on
     * Constant.isScoreCard: it is either "" after the profile is saved, or the joined purchase
     * status string.
     */
    public String sendRequestGetMethodScoreInput(String url, int request) {

        // GET at URL
        HttpClient httpClient = getDefaultHttpClient();
        YgoHttpGet httpGet = new YgoHttpGet(url);

        // Execute Https request
        HttpResponse response = null;
        try {
            response = FirebasePerfHttpClient.execute(httpClient, httpGet);
        } catch (Exception e) {
        }
        if (url.contains(USER_PROFILE_XML)) {
            return getResponseGetMethod(response, request);
        } else {
            return getResponseNewAPIGetMethod(response, request);
        }
    }

    /**
     * Only request code 6 is handled. A 200 parses the XML profile and returns "" once it has
     * stored it. A 401 returns the network-error string. Any other status, any other request value
     * or a null response ends in "".
     */
    private String getResponseGetMethod(HttpResponse response, int request) {
        try {
            int responseCode = response.getStatusLine().getStatusCode();

            switch (request) {
                // Profile
                case 6:
                    if (HttpURLConnection.HTTP_OK == responseCode) {
                        return getResponseGetAPI(response);
                    } else if (HttpURLConnection.HTTP_UNAUTHORIZED == responseCode) {
                        return mContext.getString(R.string.network_erro_or_not_connet);
                    }
                    break;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Has the same status handling as getResponseGetMethod, but a 200 goes to the JSON parser. Its
     * result can then be the purchase status string when Constant.isScoreCard is set.
     */
    private String getResponseNewAPIGetMethod(HttpResponse response, int request) {
        try {
            int responseCode = response.getStatusLine().getStatusCode();

            switch (request) {
                // Profile
                case 6:
                    if (HttpURLConnection.HTTP_OK == responseCode) {
                        return getResponseNewGetAPI(response);
                    } else if (HttpURLConnection.HTTP_UNAUTHORIZED == responseCode) {
                        return mContext.getString(R.string.network_erro_or_not_connet);
                    }
                    break;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Reads the whole entity as UTF-8 JSON, collects the profile fields into locals and only then
     * stores them or returns the purchase status. Any exception during reading or parsing returns
     * "" before anything is written, so a failed parse leaves the stored profile as it was.
     */
    public String getResponseNewGetAPI(HttpResponse response) {
        String first_name = "";
        String last_name = "";
        String nick_name = "";
        String birthday = "";
        String gender = "";
        String country = "";
        String prefecture = "";
        String avatar_image_path = "";
        String avatar_default_image_name = "";
        String payment_coupon_segment = "";
        String purchase_status = "";
        String go_look_token = "";
        // These defaults remain when an optional key is absent or null: first and last name stay
        // "" and navi_trial stays false. Every other field is overwritten by a successful parse.
        boolean navi_trial = false;
        boolean go_look_logged_in = false;
        int member_status = 0;

        try {
            // Get response entity from HttpResponse
            String response_string = EntityUtils.toString(response.getEntity(),
                    HTTP.UTF_8);
            YgoLog.i("LoginParser-golf", "parse json");
            JSONObject finalResult = new JSONObject(response_string);

            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves the name as "" rather than the text "null".
            if (!finalResult.isNull(KEY_FIRST_NAME)) {
                first_name = finalResult.getString(KEY_FIRST_NAME);
            }
            if (!finalResult.isNull(KEY_LAST_NAME)) {
                last_name = finalResult.getString(KEY_LAST_NAME);
            }
            // These reads have no isNull check, so a missing key throws and ends parsing at that
            // point, and nothing is saved.
            nick_name = finalResult.getString(KEY_NICK_NAME);
            birthday = finalResult.getString(KEY_BIRTHDAY);
            gender = finalResult.getString(KEY_GENDER);
            country = finalResult.getString(KEY_COUNTRY);
            prefecture = finalResult.getString(KEY_PREFECTURE);
            payment_coupon_segment = finalResult.getString(KEY_PAYMENT_COUPON_SEGMENT);
            // org.json getInt also accepts a numeric string, so "2" and 2 both give 2. Text that
            // is not a number throws and ends the parse through the catch below.
            member_status = finalResult.getInt(KEY_MEMBER_STATUS);
            avatar_image_path = finalResult.getString(KEY_AVATAR);
            avatar_default_image_name = finalResult.getString(KEY_AVATAR_DEFAULT);
            go_look_logged_in = finalResult.getBoolean(KEY_GO_LOOK_LOGGED_IN);
            go_look_token = finalResult.getString(KEY_GO_LOOK_TOKEN);
            if (!finalResult.isNull(KEY_NAVI_TRIAL)) {
                navi_trial = finalResult.getBoolean(KEY_NAVI_TRIAL);
            }
            // Elements are joined with commas and no trailing comma: ["A","B","C"] gives "A,B,C"
            // and ["A"] gives "A". An empty array gives "PS001". A missing key throws inside
            // getJSONArray and returns "" from the catch.
            JSONArray json_purchase_status = finalResult.getJSONArray(KEY_PURCHASE_STATUS);

            if (json_purchase_status == null || json_purchase_status.length() == 0) {
                purchase_status = "PS001";
            } else {
                for (int i = 0; i < json_purchase_status.length(); i++) {
                    if(i == (json_purchase_status.length() - 1)) {
                        purchase_status += json_purchase_status.getString(i);
                    } else {
                        purchase_status += json_purchase_status.getString(i) + ",";
                    }
                }
            }

        } catch (Exception e) { return ""; }
        // With Constant.isScoreCard set, nothing is stored and the joined purchase status is
        // returned. Otherwise both stores are updated and "" is returned, so by return value alone
        // a caller cannot tell a save from a failed parse.
        if (!Constant.isScoreCard) {
            // An empty avatar path falls back to the default image name, so the stored avatar is
            // the uploaded image when there is one and the named default otherwise.
            if (TextUtils.isEmpty(avatar_image_path)) {
                avatar_image_path = avatar_default_image_name;
            }

            Distance.setPreferProfile(mContext, first_name, last_name, gender, birthday, country, prefecture, payment_coupon_segment,
                    member_status, purchase_status, avatar_image_path, go_look_logged_in, go_look_token, navi_trial);

            // The stored User is read, these fields are overwritten and it is written back. Fields
            // not set here, such as the id stored by getAuthTokenResponse at registration, keep
            // their stored values. Payment, member and golook values go only to the Distance
            // preferences.
            AppPrefHelper helper = AppPrefs.Companion.getInstance(mContext);
            User currentUser = helper.get("user_profile", User.class);
            currentUser.setFirstname(first_name);
            currentUser.setLastname(last_name);
            currentUser.setGender(gender);
            currentUser.setBirthday(birthday);
            currentUser.setCountry(country);
            currentUser.setAvatarImagePath(avatar_image_path);
            currentUser.setNickname(nick_name);
            currentUser.setNaviTrial(navi_trial);
            helper.put("user_profile", currentUser);
            return "";
        } else {
            return purchase_status;
        }
    }

    /**
     * Pull-parses the XML profile, matching element names at any depth, then stores the result
     * through the eight-argument Distance.setPreferProfile and a new User. Like the JSON parser,
     * any exception returns "" before anything is stored.
     */
    private String getResponseGetAPI(HttpResponse response) {
        String first_name = "";
        String last_name = "";
        String nick_name = "";
        String birthday = "";
        String gender = "";
        String player_id = "";
        String user_id = "";
        String avatar_image_path = "";
        try {
            // Parse response to XML
            InputStream is = response.getEntity().getContent();
            InputStreamReader isReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isReader);
            // Pull parse
            XmlPullParserFactory factory = XmlPullParserFactory
                    .newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(reader);
            int eventType = xpp.getEventType();

            // Parse XML and get information
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // 2 is XmlPullParser.START_TAG. For a matched element the parser steps one event
                // and reads its text: for <gender>m</gender>, next() lands on the TEXT event and
                // getText gives "m". The next loop pass sees that TEXT event, takes the outer else
                // and moves on.
                if (eventType == 2) {
                    if (xpp.getName().equals("first_name")) {
                        eventType = xpp.next();
                        first_name = xpp.getText();
                    } else if (xpp.getName().equals("last_name")) {
                        eventType = xpp.next();
                        last_name = xpp.getText();
                    } else if (xpp.getName().equals("birthday")) {
                        eventType = xpp.next();
                        birthday = xpp.getText();
                    } else if (xpp.getName().equals("gender")) {
                        eventType = xpp.next();
                        gender = xpp.getText();
                    } else if (xpp.getName().equals("player_id")) {
                        eventType = xpp.next();
                        player_id = xpp.getText();
                    } else if (xpp.getName().equals("avatar_image_path")) {
                        eventType = xpp.next();
                        avatar_image_path = xpp.getText();
                    } else if ((avatar_image_path == null || TextUtils.isEmpty(avatar_image_path))
                            && xpp.getName().equals("avatar_default_image_name")) {
                        eventType = xpp.next();
                        avatar_image_path = xpp.getText();
                    } else if (xpp.getName().equals("user")) {
                        // The user id comes from the id attribute of the <user> start tag. It must
                        // be read before next() moves the parser off that tag, and it stays ""
                        // when there is no user element.
                        user_id = xpp.getAttributeValue(null, "id");
                        eventType = xpp.next();
                    } else if (xpp.getName().equals("nickname")) {
                        eventType = xpp.next();
                        nick_name = xpp.getText();
                    } else {
                        eventType = xpp.next();
                    }
                } else {
                    eventType = xpp.next();
                }
            }
        } catch (Exception e) {
            return "";
        }

        // Runs only when parsing finished. Fields whose tags did not appear are saved as their
        // empty defaults.
        Distance.setPreferProfile(mContext, first_name, last_name, gender,
                birthday, player_id, avatar_image_path, user_id);
        YgoLog.d("GolfLoginAct", "set Profile is okay: " + player_id);

        // A new User replaces the stored "user_profile" entirely. Unlike the JSON path, fields not
        // filled here are not carried over from the stored object.
        User currentUser = new User();
        currentUser.setId(user_id);
        currentUser.setFirstname(first_name);
        currentUser.setLastname(last_name);
        currentUser.setGender(gender);
        currentUser.setBirthday(birthday);
        currentUser.setNickname(nick_name);
        currentUser.setAvatarImagePath(avatar_image_path);

        AppPrefs.Companion.getInstance(mContext).put("user_profile", currentUser);

        return "";
    }

    /**
     * PUTs the profile as a UTF-8 form body to the JSON accounts endpoint and maps only the status
     * code to a message; the body is never read. After any response, mResult is true for a 200 and
     * false for every other status. When no response arrives, mResult is left unchanged.
     */
    public String sendRequestNewAPI(String first_name, String last_name,
                                    String birthday, String gender, String country, String prefecture, String token) {

        // A single network-error string covers every failure except a 401, so the returned text
        // does not tell a timeout apart from a rejected status.
        String errorMsg = mContext.getString(R.string.network_erro_or_not_connet);
        mTransaction = "Signup";

        // Initialize the Http Request
        String url = Constant.URL_GOLFDB + PROFILE_URL;
        YgoLog.d("CanNC", "URL:" + url);
        final HttpClient httpclient = getDefaultHttpClient();
        final YgoHttpPut httpPut = new YgoHttpPut(url);
        // The header value comes from a string resource, so Android resource selection picks the
        // language sent to the server.
        httpPut.setHeader("Accept-Language", mContext.getString(R.string.yourgolf_account_language));

        // Add field data into the Http Request
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair(KEY_FIRST_NAME, first_name));
        nameValuePairs.add(new BasicNameValuePair(KEY_LAST_NAME, last_name));
        nameValuePairs.add(new BasicNameValuePair(KEY_BIRTHDAY, birthday));
        nameValuePairs.add(new BasicNameValuePair(KEY_GENDER, gender));
        nameValuePairs.add(new BasicNameValuePair(KEY_COUNTRY, country));
        nameValuePairs.add(new BasicNameValuePair(KEY_PREFECTURE, prefecture));
        // The token is sent as the auth_token form field, not as a header.
        nameValuePairs.add(new BasicNameValuePair(KEY_TOKEN, token));

        // Encoding body of Http Request
        HttpResponse response = null;

        try {
            httpPut.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
            response = FirebasePerfHttpClient.execute(httpclient, httpPut);

        } catch (ConnectTimeoutException
                | SocketTimeoutException
                | UnknownHostException ex) {
            return errorMsg; // just to avoid record in Crashlytics.
        } catch (UnsupportedEncodingException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return errorMsg;
        } catch (ClientProtocolException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return errorMsg;
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return errorMsg;
        } catch (Exception e) {
            return errorMsg; //just to avoid another exception out of above exception
        }

        // This branch records an UnExpectedException labelled with the "Signup" transaction before
        // returning the generic error.
        if (response == null) {
            UnExpectedException exp = new UnExpectedException(
                    "No Response data from server at "
                            + mTransaction + " transaction.");
            FirebaseCrashlytics.getInstance().recordException(exp);
            return errorMsg;
        } else {
            // If there's no exception, get the Http response code
            int responseCode = response.getStatusLine().getStatusCode();
            mResult = HttpURLConnection.HTTP_OK == responseCode;

            // A 401 maps to the invalid-token message. Any other non-200 status, including 204,
            // maps to the network-error string.
            if (HttpURLConnection.HTTP_OK == responseCode) {
                return mContext.getString(R.string.yourgolf_account_profile_success);
            } else if (HttpURLConnection.HTTP_UNAUTHORIZED == responseCode) {
                return mContext.getString(R.string.The_authentication_token_is_invalid);
            } else {
                return mContext.getString(R.string.network_erro_or_not_connet);
            }
        }
    }

    /**
     * POSTs the same profile fields as sendRequestNewAPI, minus country and prefecture, to the XML
     * profile endpoint and passes the response to getResponse as code 5. mResult is not reset
     * first, so it keeps its earlier value unless the server answers 200.
     */
    public String sendRequest(String first_name, String last_name,
                              String birthday, String gender, String token) {

        String errorMsg = mContext.getString(R.string.network_erro_or_not_connet);
        mTransaction = "Signup";

        // Initialize the Http Request
        String url = URL + USER_PROFILE_XML;
        HttpClient httpclient = getDefaultHttpClient();
        YgoHttpPost httpPost = new YgoHttpPost(url);
        httpPost.setHeader("Accept-Language", mContext.getString(R.string.yourgolf_account_language));

        // Add field data into the Http Request
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs
                .add(new BasicNameValuePair(KEY_FIRST_NAME, first_name));
        nameValuePairs.add(new BasicNameValuePair(KEY_LAST_NAME, last_name));
        nameValuePairs.add(new BasicNameValuePair(KEY_BIRTHDAY, birthday));
        nameValuePairs.add(new BasicNameValuePair(KEY_GENDER, gender));
        nameValuePairs.add(new BasicNameValuePair(KEY_TOKEN, token));

        // Encoding body of Http Request
        HttpResponse response = null;

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    HTTP.UTF_8));
            response = FirebasePerfHttpClient.execute(httpclient, httpPost);

        } catch (ConnectTimeoutException
                | SocketTimeoutException
                | UnknownHostException ex) {
            return errorMsg; // just to avoid record in Crashlytics.
        } catch (UnsupportedEncodingException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return errorMsg;
        } catch (ClientProtocolException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return errorMsg;
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return errorMsg;
        } catch (Exception e) {
            return errorMsg; //just to avoid another exception out of above exception
        }

        if (response == null) {

            UnExpectedException exp = new UnExpectedException(
                    "No Response data from server at "
                            + mTransaction + " transaction.");
            FirebaseCrashlytics.getInstance().recordException(exp);
            return errorMsg;
        } else {
            // If there's no exception, start parsing Http response
            mErrorMsg = errorMsg;
            return getResponse(response, 5);
        }
    }

    /**
     * Posts email and password as a form for register (0), update (1) or lost password (2). Each
     * of these codes sets its own path, error text and transaction label. Any other code posts to
     * the bare URL and keeps whatever mErrorMsg and mTransaction an earlier call left.
     */
    public String sendRequest(String email, String password, int request) {
        String url = URL;

        // Cleared first so that getResult reports success only from this call's response.
        mResult = false;

        // Confirm the GolfLoggin's transaction

        switch (request) {
            case 0:
                url += REGISTER_URL_NEW;
                mErrorMsg = mContext.getString(R.string.network_erro_or_not_connet);
                mTransaction = "Registration";
                break;
            case 1:
                url += UPDATE_URL;
                mErrorMsg = mContext.getString(R.string.network_erro_or_not_connet);
                mTransaction = "Update";
                break;
            case 2:
                url += LOST_PASSWORD_URL;
                mErrorMsg = mContext.getString(R.string.network_erro_or_not_connet);
                mTransaction = "Lost Password";
                break;
        }


        HttpClient httpclient = getDefaultHttpClient();
        YgoHttpPost httpPost = new YgoHttpPost(url);
        httpPost.setHeader("Accept-Language", mContext.getString(R.string.yourgolf_account_language));

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
        nameValuePairs.add(new BasicNameValuePair("email", email));
        nameValuePairs.add(new BasicNameValuePair("password", password));

        // Update sends the token that a successful registration saved in getAuthTokenResponse,
        // read from default SharedPreferences under the same resource key. If no token was saved,
        // an empty string is sent.
        if (request == 1) {
            SharedPreferences sharedPref = PreferenceManager
                    .getDefaultSharedPreferences(mContext);
            String token = sharedPref.getString(
                    mContext.getString(R.string.yourgolf_account_auth_token_key), "");
            nameValuePairs.add(new BasicNameValuePair(KEY_TOKEN, token));
        }

        // Encoding body of Http Request
        HttpResponse response = null;

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    HTTP.UTF_8));
            response = FirebasePerfHttpClient.execute(httpclient, httpPost);

        } catch (UnsupportedEncodingException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            return mErrorMsg;
        } catch (ClientProtocolException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            return mErrorMsg;
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            return mErrorMsg;
        }

        if (response == null) {
            UnExpectedException exp = new UnExpectedException(
                    "No Response data from server at "
                            + mTransaction + " transaction.");
            FirebaseCrashlytics.getInstance().recordException(exp);

            return mErrorMsg;
        } else {
            return getResponse(response, request);
        }
    }

    /**
     * Works in two stages: a status check that returns a success string without reading the body,
     * then an XML parse of the body for every other case. The request code picks both the accepted
     * success status and the parser.
     */
    private String getResponse(HttpResponse response, int request) {
        InputStream is = null;
        InputStreamReader isReader = null;
        BufferedReader reader = null;
        String data = "";
        String result = "";

        int responseCode = response.getStatusLine().getStatusCode();

        switch (request) {
            // Registration is the only success that does not return early, because its token is in
            // the body. mResult is set to true here, and getAuthTokenResponse later checks it
            // before storing the token.
            case 0:
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    mResult = true;
                }
                break;
            // Update and lost password succeed on 204 No Content. A 200 for either of them is
            // parsed as an error body.
            case 1:
                if (HttpURLConnection.HTTP_NO_CONTENT == responseCode) {
                    mResult = true;
                    result = mContext.getString(R.string.yourgolf_account_update_success);
                    return result;
                }
                break;
            case 2:
                if (HttpURLConnection.HTTP_NO_CONTENT == responseCode) {
                    mResult = true;
                    result = mContext.getString(R.string.yourgolf_account_lost_password_success);
                    return result;
                }
                break;
            case 5:
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    mResult = true;
                    result = mContext.getString(R.string.yourgolf_account_profile_success);
                    return result;
                }
                break;
            // Code 4 accepts either a 200, which gives the registration message, or a 204, which
            // gives the update message.
            case 4:
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    mResult = true;
                    result = mContext
                            .getString(R.string.yourgolf_account_registration_success);
                    return result;
                }
                // A 204 is handled like a successful update
                if (HttpURLConnection.HTTP_NO_CONTENT == responseCode) {
                    mResult = true;
                    result = mContext.getString(R.string.yourgolf_account_update_success);
                    return result;
                }
                break;
        }


        // Reached for every failure status and for a successful registration. An unknown request
        // code matches no parser and returns "".
        try {
            // Parse response to XML
            is = response.getEntity().getContent();
            isReader = new InputStreamReader(is);
            reader = new BufferedReader(isReader);
            // Pull parse
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(reader);
            int eventType = xpp.getEventType();

            // Pick the response parser for the requested transaction
            switch (request) {
                case 0:
                    // Register
                    data = getAuthTokenResponse(xpp, eventType, responseCode);
                    break;
                case 1:
                    // Update
                    data = getUpdateResponse(xpp, eventType, responseCode);
                    break;
                case 2:
                    // Lost Passwd
                    data = getLostPasswordResponse(xpp, eventType, responseCode);
                    break;
                case 4:
                    // Register
                    data = getRegistrationResponse(xpp, eventType, responseCode);
                    break;
                case 5:
                    // Profile
                    data = getProfileResponse(xpp, eventType, responseCode);
                    break;
            }
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            data = mErrorMsg;
        } catch (XmlPullParserException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            data = mErrorMsg;
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            data = mErrorMsg;
        } finally {
            // Readers are closed in the reverse order of creation, each in its own try, so a
            // failing close does not skip the others.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isReader != null) {
                try {
                    isReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

    /**
     * Scans an error body and keeps the text of the code and message elements. tag holds the last
     * of the two start tags seen and is not reset at end tags, so any text event before the next
     * start tag also goes to that field. For
     * <error><code>E0101</code><message>x</message></error>, data is "E0101", temp_data is "x" and
     * tag ends at 2.
     */
    private String getRegistrationResponse(XmlPullParser xpp, int eventType,
                                           int responseCode) throws XmlPullParserException, IOException {
        String data = "";
        int tag = 0;
        String temp_data = "";
        // Parse XML and get information
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
            } else if (eventType == XmlPullParser.START_TAG) {
                if (xpp.getName().equals("code")) {
                    tag = 1;
                } else if (xpp.getName().equals("message")) {
                    tag = 2;
                }
            } else if (eventType == XmlPullParser.END_TAG) {
            } else if (eventType == XmlPullParser.TEXT) {
                switch (tag) {
                    case 1:
                        data = xpp.getText();
                        break;
                    case 2:
                        temp_data = xpp.getText();
                        break;
                }
            }

            eventType = xpp.next();
        }

        // A tag of 0 means neither element appeared, for example an empty or unrelated body, and
        // is recorded to Crashlytics. Otherwise a known code maps to a string resource, and any
        // other code returns the server's message text.
        switch (tag) {
            case 0:
                // Empty response
                UnExpectedException exp = new UnExpectedException(
                        "Response content is an empty at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);

                return mErrorMsg;
            case 1:
            case 2:
                if (data.equals("E0101")) {
                    return mContext
                            .getString(R.string.yourgolf_account_registration_e0101);
                } else {
                    return temp_data;
                }
            default:
                // Unknown errors
                exp = new UnExpectedException(
                        "Unknown error has occured at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);
                return mErrorMsg;
        }
    }

    /**
     * Uses the same scan as getRegistrationResponse, for the code-5 profile POST. It maps two
     * codes to profile resources and otherwise returns the message text, or mErrorMsg when neither
     * element appeared.
     */
    private String getProfileResponse(XmlPullParser xpp, int eventType,
                                      int responseCode) throws XmlPullParserException, IOException {

        String data = "";
        int tag = 0;
        String temp_data = "";
        // Parse XML and get information
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {



            } else if (eventType == XmlPullParser.START_TAG) {
                if (xpp.getName().equals("code")) {
                    tag = 1;
                } else if (xpp.getName().equals("message")) {
                    tag = 2;
                }
            } else if (eventType == XmlPullParser.END_TAG) {
            } else if (eventType == XmlPullParser.TEXT) {
                switch (tag) {
                    case 1:
                        data = xpp.getText();
                        break;
                    case 2:
                        temp_data = xpp.getText();
                        break;
                }
            }

            eventType = xpp.next();
        }

        switch (tag) {
            case 0:
                // Empty response
                UnExpectedException exp = new UnExpectedException(
                        "Response content is an empty at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);

                return mErrorMsg;
            case 1:
            case 2:
                if (data.equals("E0101")) {
                    return mContext
                            .getString(R.string.yourgolf_account_profile_e0101);
                } else if (data.equals("E0105")) {
                    return mContext
                            .getString(R.string.yourgolf_account_profile_e0105);
                } else {
                    return temp_data;
                }
            default:
                // Unknown errors
                exp = new UnExpectedException(
                        "Unknown error has occured at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);
                return mErrorMsg;
        }
    }

    /**
     * Uses the same scan for update (code 1) failures. It maps two codes to update resources and
     * otherwise returns the server's message text.
     */
    private String getUpdateResponse(XmlPullParser xpp, int eventType,
                                     int responseCode) throws XmlPullParserException, IOException {
        String data = "";
        int tag = 0;
        String temp_data = "";
        // Parse XML and get information
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
            } else if (eventType == XmlPullParser.START_TAG) {
                if (xpp.getName().equals("code")) {
                    tag = 1;
                } else if (xpp.getName().equals("message")) {
                    tag = 2;
                }
            } else if (eventType == XmlPullParser.END_TAG) {
            } else if (eventType == XmlPullParser.TEXT) {
                switch (tag) {
                    case 1:
                        data = xpp.getText();
                        break;
                    case 2:
                        temp_data = xpp.getText();
                        break;
                }
            }

            eventType = xpp.next();
        }

        switch (tag) {
            case 0:
                // Empty response
                UnExpectedException exp = new UnExpectedException(
                        "Response content is an empty at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);
                return mErrorMsg;
            case 1:
            case 2:
                if (data.equals("E0101")) {
                    return mContext.getString(R.string.yourgolf_account_update_e0101);
                } else if (data.equals("E0105")) {
                    return mContext
                            .getString(R.string.yourgolf_account_update_e0105);
                } else {
                    return temp_data;
                }
            default:
                // Unknown errors
                exp = new UnExpectedException(
                        "Unknown error has occured at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);
                return mErrorMsg;
        }
    }

    /**
     * Uses the same scan for lost-password failures and maps three codes. For example,
     * <error><code>E0104</code><message>m</message></error> returns the lost_password_e0104
     * string, while a code it does not list returns "m".
     */
    private String getLostPasswordResponse(XmlPullParser xpp, int eventType,
                                           int responseCode) throws XmlPullParserException, IOException {
        String data = "";
        int tag = 0;
        String temp_data = "";
        // Parse XML and get information
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {

            } else if (eventType == XmlPullParser.START_TAG) {
                if (xpp.getName().equals("code")) {

                    tag = 1;
                } else if (xpp.getName().equals("message")) {
                    tag = 2;
                }
            } else if (eventType == XmlPullParser.END_TAG) {
            } else if (eventType == XmlPullParser.TEXT) {
                switch (tag) {
                    case 1:
                        data = xpp.getText();
                        break;
                    case 2:
                        temp_data = xpp.getText();
                        break;
                }
            }

            eventType = xpp.next();
        }

        switch (tag) {
            case 0:
                // Empty response
                UnExpectedException exp = new UnExpectedException(
                        "Response content is an empty at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);
                return mErrorMsg;
            case 1:
            case 2:
                if (data.equals("E0101")) {
                    return mContext
                            .getString(R.string.yourgolf_account_lost_password_e0101);
                } else if (data.equals("E0102")) {
                    return mContext
                            .getString(R.string.yourgolf_account_lost_password_e0102);
                } else if (data.equals("E0104")) {
                    return mContext
                            .getString(R.string.yourgolf_account_lost_password_e0104);
                } else {
                    return temp_data;
                }
            default:
                // Unknown errors
                exp = new UnExpectedException(
                        "Unknown error has occured at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);
                return mErrorMsg;
        }
    }

    /**
     * Parses the registration body. On success it holds a token, and on failure a code and a
     * message, plus the user id attribute either way. Unlike the other parsers it appends text
     * with +=, so text split over several TEXT events is joined. Code text is trimmed; token text
     * is not.
     */
    private String getAuthTokenResponse(XmlPullParser xpp, int eventType,
                                        int responseCode) throws XmlPullParserException, IOException {
        String data = "";
        int tag = 0;
        String temp_data = "";
        String user_id = "";
        // Parse XML and get information
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {

            } else if (eventType == XmlPullParser.START_TAG) {
                if (xpp.getName().equals("token")) {

                    tag = 1;
                } else if (xpp.getName().equals("code")) {

                    tag = 2;
                } else if (xpp.getName().equals("message")) {
                    tag = 3;
                } else if (xpp.getName().equals("user")) {
                    // The id attribute is read as soon as the <user> start tag is seen, and stays
                    // "" when there is no user element.
                    user_id = xpp.getAttributeValue(null, "id");
                }
            } else if (eventType == XmlPullParser.END_TAG) {
            } else if (eventType == XmlPullParser.TEXT) {
                switch (tag) {
                    case 1:
                        data += xpp.getText();
                        break;
                    case 2:
                        data += xpp.getText().trim();
                        break;
                    case 3:
                        temp_data += xpp.getText();
                        break;
                }
            }

            eventType = xpp.next();
        }

        // The branch follows the last of token, code or message seen. For example, <user
        // id="7"><token>abc</token></user> ends with tag 1, data "abc" and user_id "7".
        switch (tag) {
            case 0:
                // Empty response
                UnExpectedException exp = new UnExpectedException(
                        "Response content is an empty at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);
                return mErrorMsg;
            case 1:
                // When getting Auth Token Success
                if (mResult == true) {
                    SharedPreferences sharedPref = PreferenceManager
                            .getDefaultSharedPreferences(mContext);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // commit writes synchronously, so the token is saved before this method
                    // returns and is available to a following update request.
                    editor.putString(mContext
                            .getString(R.string.yourgolf_account_auth_token_key), data);
                    editor.commit();

                    // A new User holding only the id replaces any stored "user_profile". The
                    // profile loaders fill in the rest, and the JSON loader does so by editing
                    // this stored object.
                    User currentUser = new User();
                    currentUser.setId(user_id);

                    AppPrefs.Companion.getInstance(mContext).put("user_profile", currentUser);
                    // The token is kept in two places: default SharedPreferences, which the update
                    // request reads, and AppPrefs under "user_token".
                    AppPrefs.Companion.getInstance(mContext).put("user_token", data);
                    return mContext
                            .getString(R.string.yourgolf_account_auth_token_success);
                } else {
                    exp = new UnExpectedException(
                            "Unknown error has occured at " + mTransaction
                                    + " transaction.");
                    FirebaseCrashlytics.getInstance().recordException(exp);
                    return mErrorMsg;
                }
            case 2:
            case 3:
                // E0101 here maps to the registration message, the same resource
                // getRegistrationResponse uses for that code.
                if (data.equals("E0103")) {
                    return mContext
                            .getString(R.string.yourgolf_account_auth_token_e0103);
                } else if (data.equals("E0104")) {
                    return mContext
                            .getString(R.string.yourgolf_account_auth_token_e0104);
                } else if (data.equals("E0101")) {
                    return mContext.getString(R.string.yourgolf_account_registration_e0101);
                } else {
                    return temp_data;
                }
            default:
                // Unknown errors
                exp = new UnExpectedException(
                        "Unknown error has occured at " + mTransaction
                                + " transaction.");
                FirebaseCrashlytics.getInstance().recordException(exp);
                return mErrorMsg;
        }
    }

    /**
     * Reports the flag from the latest send call, so read it after that call returns. The profile
     * POST can leave the value from an earlier request in place.
     */
    public boolean getResult() {
        return mResult;
    }
}
