/*
 * Fetches the gallery JSON and decides, from a first-run preference flag and the Last-Modified
 * header, whether the stored gallery must be refreshed. On a refresh it reads the photo list for
 * the current platform and language. Image URLs are saved comma-joined in shared preferences under
 * a per-language key. They are returned with their action URLs and the Last-Modified value in a
 * GalleryDownloadResult. checkDateUpdate keeps the last seen Last-Modified in preferences, so
 * calling it also records the new date.
 */
package com.nordatra.golf.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.domain.GalleryDownloadResult;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryDownloader extends AbstractWebAPI {
	private String TAG = GalleryDownloader.class.getSimpleName()  + "-golf";
	private Context context;
	
	public GalleryDownloader (Context context) {
		this.context = context;
	}
	
	/**
	 * Returns null when no refresh is needed and URLs for the chosen language are already stored.
	 * Network and JSON failures are thrown to the caller, not mapped to an error code.
	 */
	public GalleryDownloadResult download(String lang) throws IOException, JSONException {
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    
		GalleryDownloadResult result = new GalleryDownloadResult();
		List<String> urls = new ArrayList<String>();
        List<String> urlsDetail = new ArrayList<String>();
		
		YgoLog.i(TAG, "download url:" + Constant.URL_GALLERY_JSON_URL);
        YgoHttpGet get = new YgoHttpGet(Constant.URL_GALLERY_JSON_URL);
        HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(), get);

        // check update
        Boolean isUpdateContent = false;
        // While the first-run flag is false, the content always counts as new and checkDateUpdate
        // is skipped, so the stored UpdateGallery date is not written on that path.
        if (!prefs.getBoolean("KEY_UPDATED_FIRST_TIME_GALLERY_630",false))
        {
        	isUpdateContent = true;
        }
        else
        {
        	isUpdateContent = checkDateUpdate(response);
        }
        
        // The body is read before the language check, so it is consumed even when the method then
        // returns null.
        String jsonString = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        JSONObject stateInfo = new JSONObject(jsonString);
		
        // get gallery pictures
        String platform = "android";
        // Builds other than Puma read the android-630 section
        if (!GolfApplication.isPuma())
        	platform = "android-630";
        
    	JSONObject obj = stateInfo.getJSONObject(platform);
    	// Only "ja" and "JA" select the Japanese section; any other value, "Ja" included, uses
    	// "en". A missing stored list for that language forces a refresh even without a new date.
    	if (lang.equals("ja") || lang.equals("JA"))
    	{
    		String data = prefs.getString("photoUrlsJA", null);        	
        	if (isUpdateContent || data == null)
        	{
        		obj = obj.getJSONObject("ja");
        	}	
        	else
        	{
        		YgoLog.i("CanNC", "download: Don't update Gallery (JA)");
        		return null;
        	}
    	}
    	else 
    	{
    		String data = prefs.getString("photoUrls", null);   
    		if (isUpdateContent || data == null)
        	{
        		obj = obj.getJSONObject("en");
        	}	
        	else
        	{
        		YgoLog.i("CanNC", "download: Don't update Gallery (EN)");
        		return null;
        	}
    	}
    	
    	// Each photo needs image_url and action_url, or JSONException is thrown. Both are added
    	// together, so urls and urlsDetail stay index-aligned.
    	JSONArray photos = obj.getJSONArray("photos");

        for (int i = 0; i < photos.length(); i++) {
        	JSONObject photo = photos.getJSONObject(i);
        	urls.add(photo.getString("image_url"));
        	urlsDetail.add(photo.getString("action_url"));
        }

        // save photo urls to shared preferences
        SharedPreferences.Editor editor = prefs.edit();
        if (lang.equals("ja") || lang.equals("JA")) editor.putString("photoUrlsJA", TextUtils.join(",", urls));
        else editor.putString("photoUrls", TextUtils.join(",", urls));
        editor.commit();
        
        result.setPhotoUrls(urls);
        result.setPhotoUrlDetails(urlsDetail);
        
        // set last modified date
        Header[] dateArr = response.getHeaders("Last-Modified");
        // With several Last-Modified headers the last one wins; with none, the result's
        // last-modified value is never set.
        for (Header date : dateArr) {
        	result.setLastModified(date.getValue());
        }
		
		return result;
	}
	

	
	/**
	 * check last update  gallery.json
	 * @param response
	 * @return
	 */
	private Boolean checkDateUpdate (HttpResponse response) {
		// Compares each Last-Modified header, matched case-insensitively, as a plain string
		// against the stored UpdateGallery value, with no date parsing. If no value is stored or
		// the value differs, the new one is stored and the method returns true. For example,
		// stored A with header B stores B and returns true, while header A or no header returns
		// false.
		Header[] headers = response.getAllHeaders();		
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		String date1 = "";

		YgoLog.i(TAG, "checkDateUpdate Header = " + headers.length);
		for (int i = 0; i < headers.length; i++) {

			if (headers[i].getName().equalsIgnoreCase("Last-Modified")) {
				date1 = headers[i].getValue();
				String date2 = prefs.getString( "UpdateGallery" , null);

				YgoLog.i(TAG, "checkDateUpdate new:" + date1 + "; LastDate: " + date2);
				if (date2 == null) {
					editor.putString("UpdateGallery", date1);
					editor.commit();
					return true;
				} else if (!date1.equals(date2)){
					editor.putString("UpdateGallery", date1);
					editor.commit();
					YgoLog.i(TAG, "--------- date 1 < date 2");
					return true;
				}
			}
		}
		return false;
	}
}
