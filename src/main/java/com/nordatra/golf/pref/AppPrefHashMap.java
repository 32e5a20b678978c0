/*
 * Persists string-to-string maps in a private preferences file named "AppPrefHashMap", each map
 * stored as one JSON object text under a key the caller chooses. saveMap writes synchronously with
 * commit, and loadMap parses that text back into a new HashMap.
 */
package com.nordatra.golf.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AppPrefHashMap {
	
	public static final String prefName	= "AppPrefHashMap";
	

	private static SharedPreferences getSharedPreferences(Context context) {
		
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}
	
	public static void saveMap(String key,Map<String, String> inputMap, Context context){
	    SharedPreferences pSharedPref = getSharedPreferences(context);
	    if (pSharedPref != null){
	        JSONObject jsonObject = new JSONObject(inputMap);
	        String jsonString = jsonObject.toString();
	        SharedPreferences.Editor editor = pSharedPref.edit();
	        editor.putString(key, jsonString);
	        editor.commit();
	    }
	}
	
	public static Map<String, String> loadMap(String key,Context context){
	    Map<String, String> outputMap = new HashMap<String, String>();
	    SharedPreferences pSharedPref = getSharedPreferences(context);
	    try{
	        if (pSharedPref != null){
	            // A key that was never saved falls back to "{}", so loadMap returns an empty map
	            // rather than failing.
	            String jsonString = pSharedPref.getString(key, (new JSONObject()).toString());
	            JSONObject jsonObject = new JSONObject(jsonString);
	            Iterator<String> keysItr = jsonObject.keys();
	            while(keysItr.hasNext()) {
	                String k = keysItr.next();
	                // A value that is not a String throws ClassCastException here; the catch below
	                // prints it and returns only the entries read before it.
	                String v = (String) jsonObject.get(k);
	                outputMap.put(k,v);
	            }
	        }
	    }catch(Exception e){
	        e.printStackTrace();
	    }
	    return outputMap;
	}
	
	public void clear(Context context) {
		getSharedPreferences(context).edit().clear().commit();
	}
}
