/*
 * Loads one page of live sessions with a YgoHttpGet request and turns the JSON lives array into
 * LiveObj entries. The reported total count and page count are kept on the instance. getListLive
 * resets the error code at the start of each call, so after it returns the caller can read
 * getmResult, getTotal and getTotalPages for that call. A null list means a failure (shown by a
 * non-NONE code), a reply with an empty body, or a reply with no entries.
 */
package com.nordatra.golf.web;

import android.net.Uri;
import android.net.Uri.Builder;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.LiveObj;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ListLiveAPI extends AbstractWebAPI {

    private Constant.ErrorServer mResult;

    /**
     * Page count from the last 200 reply whose total_pages was read; it keeps its earlier value
     * when a call fails before that point.
     */
    private int totalPages;

    private int total;

    /**
     * Set to 0 by the constructor and changed only through setPage; getListLive neither reads nor
     * writes it.
     */
    private int page;

    public static final String KEY_TOTAL_PAGES = "total_pages";

    public static final String KEY_TOTAL = "total";

    public static final String KEY_LIVES = "lives";

    public static final String KEY_ULR_PHOTO = "photo_url";

    public static final String KEY_TITLE = "title";

    public static final String KEY_PLAY_DATE = "play_date";

    public static final String KEY_ID = "id";

    public static final String KEY_CLUB_NAME = "club_name";

    public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";

    public static final String KEY_PARAMS_PAGE = "page";

    public ListLiveAPI() {
        setmResult(Constant.ErrorServer.NONE);
        setTotalPages(0);
        setTotal(0);
        setPage(0);
    }

    /**
     * Any status other than 200 sets an error: 401 gives ERROR_E0105 and the rest give
     * ERROR_GENERAL. total and totalPages are stored before the array is read, so they keep the
     * server's values even if a later step throws.
     */
    public ArrayList<LiveObj> getListLive(HashMap<String, String> params) {
        ArrayList<LiveObj> result = null;
        setmResult(Constant.ErrorServer.NONE);
        try {
            HttpResponse res = execGetList(params);
            if (res != null) {
                int statusCode = res.getStatusLine().getStatusCode();
                if (statusCode == 401) {
                    setmResult(Constant.ErrorServer.ERROR_E0105);
                } else if (statusCode != 200) {
                    setmResult(Constant.ErrorServer.ERROR_GENERAL);
                }
                if (statusCode == 200) {
                    HttpEntity entity = res.getEntity();
                    String responseString = EntityUtils.toString(entity, "UTF-8");
                    YgoLog.e("LOad Js: ", responseString);
                    if (responseString != null && !responseString.equals("")) {
                        JSONObject obj = new JSONObject(responseString);
                        setTotal(obj.getInt(KEY_TOTAL));
                        setTotalPages(obj.getInt(KEY_TOTAL_PAGES));
                        JSONArray arr = obj.getJSONArray(KEY_LIVES);
                        // An empty array returns null, not an empty list:
                        // {"total":0,"total_pages":0,"lives":[]} gives null with mResult NONE and
                        // total 0.
                        if (arr != null && arr.length() > 0) {
                            result = new ArrayList<LiveObj>();
                            for (int i = 0; i < arr.length(); i++) {
                                // Every entry must carry all five string fields; one missing field
                                // throws, discards the partly built list and ends the call with
                                // ERROR_GENERAL.
                                JSONObject objAtt = arr.getJSONObject(i);
                                LiveObj liveObj = new LiveObj();

                                liveObj.setClubName(objAtt.getString(KEY_CLUB_NAME));
                                liveObj.setIdServer(objAtt.getString(KEY_ID));
                                liveObj.setPlayDate(objAtt.getString(KEY_PLAY_DATE));
                                liveObj.setTitle(objAtt.getString(KEY_TITLE));
                                liveObj.setUrlPhoto(objAtt.getString(KEY_ULR_PHOTO));

                                result.add(liveObj);

                            }
                        }
                    }
                }
            }
        } catch (SocketTimeoutException ex) {
            setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException s) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (Exception ex) {
            setmResult(Constant.ErrorServer.ERROR_GENERAL);
        }

        return result;
    }

    private HttpResponse execGetList(HashMap<String, String> params)
            throws Exception {
        // Each key in params becomes one URL-encoded query parameter on the live-list URL.
        Builder builder = Uri.parse(Constant.URL_LIVE_LIST).buildUpon();
        for (String key : params.keySet()) {
            builder = builder.appendQueryParameter(key, params.get(key));
        }
        // Query parameters carry the auth token, so only the base URL is logged
        YgoLog.i("ListLiveAPI", "====url : " + Constant.URL_LIVE_LIST);
        YgoHttpGet httpGet = new YgoHttpGet(builder.toString());

        HttpClient client = getDefaultHttpClient(httpGet);

        return FirebasePerfHttpClient.execute(client, httpGet);
    }

    public void setmResult(Constant.ErrorServer mResult) {
        this.mResult = mResult;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
