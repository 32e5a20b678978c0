/*
 * Deletes a live by id with an HTTP DELETE and reports whether the server accepted it. deleteLive
 * calls execDelete, then maps status codes and network exceptions to ErrorServer values stored in
 * mResult. Its boolean result is true only for status 200 or 204. Callers read getmResult for the
 * reason when it returns false.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class DeleteLiveInfoAPI extends AbstractWebAPI {
	/**
	 * The live id is placed in the URL path and the auth token in the query string.
	 */
	public static final String KEY_PARAMS_AUTH_TOKEN ="auth_token";
    public static final String KEY_PARAMS_LIVE_ID = "id";
    
  	public static final String KEY_CODE = "code";
    private ErrorServer mResult;

    public DeleteLiveInfoAPI(){
    	setmResult(ErrorServer.NONE);
    }
    
    /**
     * Returns true only for 200 or 204, and false for every other status or exception; a success
     * does not reset mResult, so it keeps its previous value.
     */
    public boolean deleteLive(HashMap<String, String> params){
    	boolean result =false;
    	HttpResponse httpResponse = null;
    	try{
    		httpResponse = execDelete(params);
    		if(httpResponse!=null){
    			if(httpResponse.getStatusLine().getStatusCode()== 401){
    				setmResult(ErrorServer.ERROR_E0105);
    			}else if(httpResponse.getStatusLine().getStatusCode()== 400){
        			setmResult(ErrorServer.ERROR_E0145);
        		}else if (httpResponse.getStatusLine().getStatusCode()==403){
        			// On 403, a non-empty body whose "code" is E0119 gives ERROR_E0119, and an
        			// empty body gives ERROR_E0120; other codes leave mResult unchanged, and a
        			// non-JSON body falls to the generic catch as ERROR_GENERAL.
        			String jsonTxt = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
        			if(jsonTxt!=null && !jsonTxt.equals("")){
            			JSONObject jsonObject = new JSONObject(jsonTxt);
            			String errorCode = jsonObject.getString("code");
            			if(errorCode.equals("E0119")){
            				setmResult(ErrorServer.ERROR_E0119);
            			}
            		}else{
            			setmResult(ErrorServer.ERROR_E0120);
            		}
        		}else if(httpResponse.getStatusLine().getStatusCode()== 200 || httpResponse.getStatusLine().getStatusCode()== 204){
    				result = true;
    			}
    		}    		
    		
    		return result;
    	}catch(SocketTimeoutException e){
    		setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
    		return false;
    	}catch(ConnectTimeoutException e){
    		setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
    		return false;
    	}
    	catch(HttpHostConnectException e){
    		setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
    		return false;
    	}  
    	catch (Exception e) {
    		e.printStackTrace();
    		setmResult(ErrorServer.ERROR_GENERAL);
		}
    	return false;
    }
    
    private HttpResponse execDelete(HashMap<String, String> params) throws Exception{
    	// The ":id" placeholder in the template is replaced with the live id, for example id "15"
    	// replaces ":id" with "15".
    	String url = Constant.URL_GET_LIVE_INFO.replace(":id", params.get(KEY_PARAMS_LIVE_ID));
    	url += "?auth_token="+URLEncoder.encode(params.get(KEY_PARAMS_AUTH_TOKEN));
    	// The logged URL is cut just before "?auth_token=", so the token never reaches the log.
    	YgoLog.i("DeleteLiveInfoAPI", "++++++++++ url to delete live++++++"+url.substring(0, url.lastIndexOf("?auth_token=")));
    	HttpDelete httpDelete = new HttpDelete(url);
    	return FirebasePerfHttpClient.execute(getDefaultHttpClient(), httpDelete);
    }
    
    public void setmResult(ErrorServer mResult) {
		this.mResult = mResult;
	}
    
    public ErrorServer getmResult() {
		return mResult;
	}
}
