/*
 * Removes a member from a live with an HTTP DELETE. execDelete builds the URL from params: the
 * member id is written into the path, and every other key is added as a query parameter.
 * execDeleteMember maps the response status or exception to an ErrorServer value in mResult. The
 * method returns nothing, so callers must read getmResult afterwards.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class DeleteLiveMemberAPI extends AbstractWebAPI {
	public static final String KEY_PARAMS_AUTH_TOKEN ="auth_token";
    public static final String KEY_PARAMS_MEMBER_ID = "id";
    
    private ErrorServer mResult;
    
    public DeleteLiveMemberAPI(){
    	setmResult(ErrorServer.NONE);
    }
    
    /**
     * mResult becomes NONE only for status 200; 401 gives ERROR_E0105, 403 gives ERROR_E0144, and
     * any other status gives ERROR_GENERAL.
     */
    public void execDeleteMember(HashMap<String,String> params){
    	HttpResponse httpResponse = null;
    	try{
    		httpResponse = execDelete(params);    		
    		if(httpResponse!=null){
    			if(httpResponse.getStatusLine().getStatusCode()== 401){
    				setmResult(ErrorServer.ERROR_E0105);
    			}else if (httpResponse.getStatusLine().getStatusCode()==403){
        			setmResult(ErrorServer.ERROR_E0144);
        		}else if(httpResponse.getStatusLine().getStatusCode()==200){
        			setmResult(ErrorServer.NONE);
        		}
    			else setmResult(ErrorServer.ERROR_GENERAL);
    		}    		
    	}catch(SocketTimeoutException e){
    		setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);    		
    	}catch(ConnectTimeoutException e){
    		setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
    	}catch(HttpHostConnectException e){
    		setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
    	}   	
    	catch (Exception e) {
    		setmResult(ErrorServer.ERROR_GENERAL);
		}
    }
    
    /**
     * Params are visited in HashMap order. Rebuilding from toString keeps any query parameters
     * already appended, so the order of keys does not lose them.
     */
    private HttpResponse execDelete(HashMap<String, String> params)throws Exception{
    	Uri.Builder uriBuilder = Uri.parse(Constant.URL_LIVE_DELETE_MEMBER).buildUpon();
    	for(String key : params.keySet()){
    		// Every occurrence of the text "id" in the URL built so far is replaced with the
    		// member id, for example "7".
    		if(key.equals(KEY_PARAMS_MEMBER_ID)){
    			// the member id is part of the path, not a query parameter
    			uriBuilder = Uri.parse(uriBuilder.toString().replace(KEY_PARAMS_MEMBER_ID, params.get(key))).buildUpon();
    		}else{
    			// appendQueryParameter percent-encodes both key and value, so the auth token needs
    			// no separate encoding here.
    			uriBuilder.appendQueryParameter(key, params.get(key));
    		}    		
    	}
    	HttpDelete httpDelete = new HttpDelete(uriBuilder.toString());
    	return FirebasePerfHttpClient.execute(getDefaultHttpClient(), httpDelete);
    }
    
    public void setmResult(ErrorServer mResult) {
		this.mResult = mResult;
	}
    
    public ErrorServer getmResult() {
		return mResult;
	}
}
