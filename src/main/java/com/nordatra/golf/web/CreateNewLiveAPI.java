/*
 * Sends a new live round to the server as a JSON POST and turns the JSON reply into a LiveInfo.
 * createNewLive calls execNewLive to build and send the request, then reads the response status.
 * It records the outcome as an ErrorServer value in mResult, which callers read through getmResult
 * after the call. parse runs only on a 200 reply. The instance holds the result of the most recent
 * call only.
 */
package com.nordatra.golf.web;

import android.content.Context;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateNewLiveAPI extends AbstractWebAPI {
	
	/**
	 * Keys read from the params map: auth_token goes into the query string, and the keys put by
	 * execNewLive become JSON body fields.
	 */
	public static final String KEY_TITLE = "title";
    public static final String KEY_PLAY_DATE = "play_date";
    public static final String KEY_WEATHER = "weather";
    public static final String KEY_RECEIPT_ID = "receipt_id";
    public static final String KEY_CLUB_ID = "club_id";
    public static final String KEY_PHOTO_PATH = "photo_path";
    public static final String KEY_SECRET_HOLES ="secret_holes";
    public static final String KEY_USE_DOUBLE_PEORIA="use_double_peoria";
    public static final String KEY_DOUBLE_PAR_CUT="double_par_cut";
    public static final String KEY_SHOW_NET_SCORE_IN_RANKING="show_net_score_in_ranking";
    public static final String KEY_AUTH_TOKEN = "auth_token";
    
    /**
     * Starts as NONE and is overwritten by createNewLive, so read it after each call rather than
     * keeping it across calls.
     */
    private ErrorServer mResult;
    private Context mContext;
    public CreateNewLiveAPI(Context context){
    	setmResult(ErrorServer.NONE);
    	mContext = context;
    }
    
    /**
     * Returns a LiveInfo only for HTTP 200 with a parsable body; in every other case it returns
     * null and the reason is in mResult, for example a 401 gives null with ERROR_E0105.
     */
    public LiveInfo createNewLive(HashMap<String, String> params){
    	HttpResponse httpResponse = null;
    	LiveInfo liveInfo = null;
    	
    	try{
    		httpResponse = execNewLive(params);    		
    		if(httpResponse!=null){    			
    			// Only 401 and 200 change mResult here; any other status returns null and leaves
    			// mResult as it was.
    			if (httpResponse.getStatusLine().getStatusCode() ==401){
    				setmResult(ErrorServer.ERROR_E0105);
    			}
    			if(httpResponse.getStatusLine().getStatusCode() ==200){
    				setmResult(ErrorServer.NONE);
    				
		    		// A body that parse cannot read throws JSONException, which the generic catch
		    		// turns into ERROR_GENERAL with a null return.
		    		String retSrc = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
		    		
		    		liveInfo = parse(retSrc);
    			}
    		} 
    	}catch(SocketTimeoutException e){
    		// A read timeout maps to ERROR_SOCKET_TIMEOUT, while connect timeouts and refused host
    		// connections both map to ERROR_CONNECT_TIMEOUT.
    		setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
    		
    	}catch(ConnectTimeoutException e){
    		setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
    	}
    	catch(HttpHostConnectException e){
    		setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
    	}  
    	catch (Exception e) {
    		e.printStackTrace();
    		setmResult(ErrorServer.ERROR_GENERAL);
		}
    	
    	return liveInfo;
    }
    
    /**
     * For a key missing from params, get returns null, and JSONObject.put with a null value
     * removes the name, so that field is left out of the body instead of being sent as null.
     */
    private HttpResponse execNewLive(HashMap<String, String> params) throws Exception{
    	HttpResponse result = null;
    	
    	JSONObject jsonTxt = new JSONObject();
    	jsonTxt.put(KEY_TITLE, params.get(KEY_TITLE));
        jsonTxt.put(KEY_PLAY_DATE, params.get(KEY_PLAY_DATE));
        jsonTxt.put(KEY_WEATHER, params.get(KEY_WEATHER));
        jsonTxt.put(KEY_CLUB_ID, params.get(KEY_CLUB_ID));
        jsonTxt.put(KEY_USE_DOUBLE_PEORIA, params.get(KEY_USE_DOUBLE_PEORIA));
        jsonTxt.put(KEY_DOUBLE_PAR_CUT, params.get(KEY_DOUBLE_PAR_CUT));
        jsonTxt.put(KEY_SHOW_NET_SCORE_IN_RANKING, params.get(KEY_SHOW_NET_SCORE_IN_RANKING));
        // receipt_id and secret_holes are optional and are added only when the caller supplied the
        // key.
        if(params.containsKey(KEY_RECEIPT_ID)){
        	jsonTxt.put(KEY_RECEIPT_ID, params.get(KEY_RECEIPT_ID));
        }
        if(params.containsKey(KEY_SECRET_HOLES)){
        	jsonTxt.put(KEY_SECRET_HOLES, params.get(KEY_SECRET_HOLES));
        }
        
        HttpClient hc = getDefaultHttpClient();
        
    	// The token is URL-encoded so characters such as '+' or '&' cannot break the query, for
    	// example "a+b" is sent as "a%2Bb".
    	String URL = Constant.URL_POST_NEW_LIVE+"?auth_token="+
             URLEncoder.encode(params.get(KEY_AUTH_TOKEN));
    	
    	
    	// Only the base URL is logged, so the token in the query string stays out of the log.
    	YgoLog.i("CreateNewLIve", "execNewLive url:"+Constant.URL_POST_NEW_LIVE);
    	
    	YgoHttpPost unlockPost = new YgoHttpPost(URL);
    	unlockPost.setHeader("Content-type", "application/json");
    	
    	// The body is encoded as UTF-8 so non-ASCII titles survive, and the JSON content type is
    	// set on both the request header and the entity.
    	StringEntity se = new StringEntity( jsonTxt.toString(),HTTP.UTF_8);
        se.setContentEncoding( new BasicHeader( HTTP.CONTENT_TYPE, "application/json" ));
        unlockPost.setEntity(se);
    	result = FirebasePerfHttpClient.execute(hc, unlockPost);
    	
    	return result;
    }
    
    public void setmResult(ErrorServer mResult) {
		this.mResult = mResult;
	}
    
    public ErrorServer getmResult() {
		return mResult;
	}

    /**
     * Every field is read with getString, which throws if a name is missing, so one absent field
     * fails the whole parse; non-string values are coerced, so "id": 42 becomes "42".
     */
    private LiveInfo parse(String txt) throws ParseException, JSONException{
    	LiveInfo result = new LiveInfo();
    	
    	JSONObject root = new JSONObject(txt);
    	
    	String uid = root.getString("id");
    	result.setId(uid);
    	
    	String code = root.getString("live_code");
    	result.setCode(code);
    	
    	String title = root.getString("title");
    	result.setTitle(title);
    	
    	String playDate = root.getString("play_date");
    	result.setPlayDate(playDate);
    	
    	String weather = root.getString("weather");
    	result.setWeather(weather);
    	
    	String strClubId = root.getString("club_id");
    	result.setClubId(strClubId);
    	
    	return result;
    }
}
