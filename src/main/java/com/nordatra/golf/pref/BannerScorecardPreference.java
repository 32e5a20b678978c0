/*
 * Caches the scorecard banner's last-modified stamp and its English and Japanese image and action
 * URLs in a private preferences file named after this class. load reads the five keys into a new
 * instance, with null for any key never written. saveDownloadResult writes a downloaded result
 * straight to storage and leaves the instance fields untouched, so new values show up only through
 * a later load. The public setters likewise change memory only, never storage.
 */
package com.nordatra.golf.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordatra.golf.domain.BannerScorecardDownloadResult;

public class BannerScorecardPreference {

    private Context context;

    private static final String KEY_LAST_MODIFIED = "banner_scorecard_lastModified";
    private static final String KEY_IMAGE_URL_EN = "banner_scorecard_imageUrlEn";
    private static final String KEY_IMAGE_URL_JA = "banner_scorecard_imageUrlJa";
    private static final String KEY_ACTION_URL_EN = "banner_scorecard_actionUrlEn";
    private static final String KEY_ACTION_URL_JA = "banner_scorecard_actionUrlJa";
    private String lastModified;
    private String imageUrlEn;
    private String imageUrlJa;
    private String actionUrlEn;
    private String actionUrlJa;

    private static final String DELIM = ",";

    public static BannerScorecardPreference load(Context context) {

        BannerScorecardPreference pref = new BannerScorecardPreference(context);
        SharedPreferences sp = BannerScorecardPreference.getSharedPreferences(context);
        String lastModified = sp.getString(KEY_LAST_MODIFIED, null);
        String imageEn = sp.getString(KEY_IMAGE_URL_EN, null);
        String imageJa = sp.getString(KEY_IMAGE_URL_JA, null);
        String actionUrlEn = sp.getString(KEY_ACTION_URL_EN, null);
        String actionUrlJa = sp.getString(KEY_ACTION_URL_JA, null);
        pref.setLastModified(lastModified);
        pref.setImageUrlEn(imageEn);
        pref.setImageUrlJa(imageJa);
        pref.setActionUrlEn(actionUrlEn);
        pref.setActionUrlJa(actionUrlJa);
        return pref;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(BannerScorecardPreference.class.getName(),
                Context.MODE_PRIVATE);
    }

    private BannerScorecardPreference(Context context) {
        // Holding the application context lets the instance outlive the context passed in without
        // keeping it alive.
        this.context = context.getApplicationContext();
    }

    public String getLastModified() {
        return lastModified;
    }

    private void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Skips the write when a stamp is stored and equals the result's stamp, so an unchanged banner
     * is not rewritten; with nothing stored, the result is saved.
     */
    public void saveDownloadResult(BannerScorecardDownloadResult result) {
        SharedPreferences sp = getSharedPreferences(context);
        String lastModified = sp.getString(KEY_LAST_MODIFIED, null);
        // Example: stored "A" and result "A" return here; stored "A" and result "B", or nothing
        // stored, fall through and replace all five values.
        if (lastModified != null && result.getLastModified().equals(lastModified)) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_LAST_MODIFIED, result.getLastModified());
        editor.putString(KEY_IMAGE_URL_EN, result.getImageUrlEn());
        editor.putString(KEY_IMAGE_URL_JA, result.getImageUrlJa());
        editor.putString(KEY_ACTION_URL_EN, result.getActionUrlEn());
        editor.putString(KEY_ACTION_URL_JA, result.getActionUrlJa());
        // commit writes synchronously, so the stamp checked by the next call already reflects this
        // save.
        editor.commit();
    }

    public void clear() {
        // Empties the whole file, so the next saveDownloadResult writes unconditionally, and until
        // then load returns nulls.
        getSharedPreferences(context).edit().clear().commit();
    }

    public String getImageUrlEn() {
        return imageUrlEn;
    }

    public void setImageUrlEn(String imageUrlEn) {
        this.imageUrlEn = imageUrlEn;
    }

    public String getImageUrlJa() {
        return imageUrlJa;
    }

    public void setImageUrlJa(String imageUrlJa) {
        this.imageUrlJa = imageUrlJa;
    }

    public String getActionUrlEn() {
        return actionUrlEn;
    }

    public void setActionUrlEn(String actionUrlEn) {
        this.actionUrlEn = actionUrlEn;
    }

    public String getActionUrlJa() {
        return actionUrlJa;
    }

    public void setActionUrlJa(String actionUrlJa) {
        this.actionUrlJa = actionUrlJa;
    }
}
