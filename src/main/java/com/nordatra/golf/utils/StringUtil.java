/*
 * Small string checks and conversions; parse failures in the JSON and URL helpers become false or
 * null instead of exceptions.
 */
package com.nordatra.golf.utils;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class StringUtil {
    public static boolean isExistCharacter(String string){
        // matches needs the whole string to fit and the dot does not match line breaks, so a
        // letter followed by a line break and another letter gives false.
        if(string.matches(".*[a-zA-Z0-9]+.*")){
            return true;
        }
        return false;
    }

    public static boolean isJsonHasValue(String json){
        boolean hasChild = false;
        if(json == null || json.isEmpty()){
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // An empty object {} gives false.
            if(jsonObject.keys().hasNext()){
                hasChild = true;
            }
        }
        catch (Exception e){
        }
        return hasChild;
    }

    public static URL stringToURL(String UrlString){
        URL url = null;
        try {
            url = new URL(UrlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Left-pads with zeros: ("7", 3) gives "007"; strings already that long come back unchanged.
     */
    public static String fulfillCharacter(String str, int quantity){
        while (str.length() < quantity){
            str = "0" + str;
        }
        return str;
    }
}
