/*
 * Updates a player's details on the server with an HTTP PUT. The URL is built from a constant
 * template with the player's server id put in and the base parameters added as a query string, and
 * the body is a UTF-8 form. put returns null on success and an ErrorServer otherwise.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.PlayerObj;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;

public class PlayerAPI extends AbstractWebAPI {

    private Map<String, String> baseParams;

    public PlayerAPI(Map<String, String> baseParams) {
        // The map is kept by reference, so later changes to it appear in every URL built
        // afterwards.
        this.baseParams = baseParams;
    }

    public Constant.ErrorServer put(PlayerObj p) throws ParseException, JSONException,
            IOException {
        String requestUrl = this.makeUrl(p.getIdServer());

        YgoHttpPut method = new YgoHttpPut(requestUrl);

        HttpClient client = this.getDefaultHttpClient();

        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // display_as_friend is sent as 1 or 0, and is_confirm is always sent as true.
        pairs.add(new BasicNameValuePair("display_as_friend", p.getDisplayAsFriend() ?
                "1" : "0"));
        pairs.add(new BasicNameValuePair("name", p.getName()));
        pairs.add(new BasicNameValuePair("email", p.getEmail()));
        pairs.add(new BasicNameValuePair("is_confirm", "true"));
        method.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));
        Constant.ErrorServer errorReturn = null;
        try {
            HttpResponse response = FirebasePerfHttpClient.execute(client, method);
            // A response that isSuccess rejects is turned into an ErrorServer by
            // parseErrorResponse, and an IOException from the call is mapped by
            // handleNetworkException, so network failures are returned rather than thrown.
            if (!this.isSuccess(response)) {
                errorReturn = this.parseErrorResponse(response);
            }
        } catch (IOException e) {
            errorReturn = this.handleNetworkException(e);
        }

        return errorReturn;
    }

    private String makeUrl(String idServer) {
        // Every occurrence of the text playerID in the template is replaced with the server id
        // before the query parameters are added.
        Uri.Builder builder = Uri.parse(Constant.URL_EDIT_PLAYER_NAME.replace("playerID", idServer))
                                        .buildUpon();

        for (String key : this.baseParams.keySet()) {
            builder.appendQueryParameter(key, this.baseParams.get(key));
        }

        String requestUrl = builder.toString();
        return requestUrl;
    }
}
