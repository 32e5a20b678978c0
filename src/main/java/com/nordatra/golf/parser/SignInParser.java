/*
 * Pulls the "auth_token" string out of a sign-in response whose UTF-8 body is a JSON object; a
 * missing key or a non-object body throws JSONException.
 */
package com.nordatra.golf.parser;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInParser {
	
	public static String parseAuthToken(HttpResponse response) throws ParseException, IOException , JSONException{
		String json = EntityUtils.toString(response.getEntity(),"UTF-8");
		JSONObject jobject = new JSONObject(json);
		return jobject.getString("auth_token");
	}
	
}
