/*
 * Asks the server whether a TV product can be bought with the given auth token, returning true
 * only on HTTP 200. For any other status it reads the error code from the JSON body and records
 * one of three known codes in mResult for callers to read through getmResult.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class GetTVUserLicenseAPI extends AbstractWebAPI {
    private final String KEY_CODE = "code";
    private final String KEY_CODE_E0163 = "E0163";
    private final String KEY_CODE_E0164 = "E0164";
    private final String KEY_CODE_E0165 = "E0165";

    /* Error Server return code */
    private Constant.ErrorServer mResult;

    public boolean isAvailableToPurchaseTV(String token, String productID) {
        try {
            Uri.Builder builder = Uri.parse(Constant.URL_TV_USER_STATUS).buildUpon()
                    .appendQueryParameter("auth_token", token)
                    .appendQueryParameter("product_id", productID);
            // Debug builds add access_from_japan=yes to the query.
            if (GolfApplication.isDebug()) {
                builder.appendQueryParameter("access_from_japan", "yes");
            }
            YgoLog.i("CanNC", "GetTVUserLicenseAPI: url="+ Constant.URL_TV_USER_STATUS);
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient( ), new YgoHttpGet( builder.toString( ) ));
            if (response != null) {
                if (response.getStatusLine( ).getStatusCode( ) == 200) {
                    YgoLog.i("CanNC", "GetTVUserLicenseAPI: Can purchase");
                    return true;
                } else {
                    String json = EntityUtils.toString( response.getEntity( ), "UTF-8" );
                    JSONObject jobj = new JSONObject(json);
                    String errorCode = jobj.getString(KEY_CODE);
                    YgoLog.i("TAYPVS", "TAYPVS - GetTVUserLicenseAPI: errorCode=" + errorCode);
                    if (errorCode.equals(KEY_CODE_E0163)) {
                        setmResult(Constant.ErrorServer.ERROR_E0163);
                    } else if (errorCode.equals(KEY_CODE_E0164)) {
                        setmResult(Constant.ErrorServer.ERROR_E0164);
                    } else if (errorCode.equals(KEY_CODE_E0165)) {
                        setmResult(Constant.ErrorServer.ERROR_E0165);
                    }
                }
            }
        } catch ( Exception e ) {
            YgoLog.e("CanNC", "GetTVUserLicenseAPI: Error when checking be available to purchase TV", e);
        }
        return false;
    }

    /**
     * Sets the server error result.
     */
    public void setmResult(Constant.ErrorServer mResult) {
        this.mResult = mResult;
    }

    /**
     * Returns the server error result.
     */
    public Constant.ErrorServer getmResult() {
        return mResult;
    }
}
