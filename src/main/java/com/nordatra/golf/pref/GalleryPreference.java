/*
 * Caches the gallery's photo URLs, their detail URLs, a last-modified stamp and the current
 * viewing position in a private preferences file, with a separate key set for the Japanese locale.
 * saveDownloadResult does not touch the live lists; it stages the download under the "new" keys
 * and records the stamp. The next load promotes the staged lists to the live keys, resets the
 * position to 0 and removes the staged keys, so a download takes effect on the following load.
 * Lists are stored as comma-joined strings, so entries must not contain a comma.
 */
package com.nordatra.golf.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nordatra.golf.domain.GalleryDownloadResult;
import com.nordatra.golf.utils.YgoLog;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class GalleryPreference {

    private Context context;

    /**
     * Each piece of state has a plain key and a JA key; the JA key is used only when the locale is
     * exactly "ja" or "JA", so "Ja" or "ja_JP" use the plain keys.
     */
    private static final String KEY_LAST_MODIFIED = "lastModified";
    private static final String KEY_LAST_MODIFIED_JA = "lastModifiedJA";

    public static final String KEY_PHOTO_URLS = "photoUrls";
    public static final String KEY_PHOTO_URLS_JA = "photoUrlsJA";

    private static final String KEY_PHOTO_URL_DETAILS = "photoUrlDetails";
    private static final String KEY_PHOTO_URL_DETAILS_JA = "photoUrlDetailsJA";
    private static final String KEY_CURRENT_POSITION = "currentPosition";
    private static final String KEY_CURRENT_POSITION_JA = "currentPositionJA";
    /**
     * Staging keys written by saveDownloadResult and consumed by the next load.
     */
    private static final String KEY_NEW_PHOTO_URLS = "newPhotoUrls";
    private static final String KEY_NEW_PHOTO_URLS_JA = "newPhotoUrlsJA";
    private static final String KEY_NEW_PHOTO_URL_DETAILS = "newPhotoUrlDetails";
    private static final String KEY_NEW_PHOTO_URL_DETAILS_JA = "newPhotoUrlDetailsJA";

    /**
     * One flag shared by both locales; until it is set, saveDownloadResult writes even when the
     * stamp is unchanged.
     */
    public static final String KEY_UPDATED_FIRST_TIME_GALLERY_630 = "KEY_UPDATED_FIRST_TIME_GALLERY_630";
    public static final String DELIM = ",";

    private String lastModified;
    private List<String> photoUrls;
    private List<String> photoUrlDetails;
    /**
     * Indexes both photoUrls and photoUrlDetails, so the two lists are expected to line up entry
     * by entry.
     */
    private int currentPosition;

    public static GalleryPreference load(Context context, String locale) {
        GalleryPreference pref = new GalleryPreference(context);
        SharedPreferences sp = GalleryPreference.getSharedPreferences(context);
        String lastModified = null;
        List<String> photoUrls = null;
        List<String> photoUrlDetails = null;
        int currentPosition = 0;

        if (locale.equals("ja") || locale.equals("JA")) {
            lastModified = sp.getString(KEY_LAST_MODIFIED_JA, null);
            currentPosition = sp.getInt(KEY_CURRENT_POSITION_JA, 0);
        } else {
            lastModified = sp.getString(KEY_LAST_MODIFIED, null);
            currentPosition = sp.getInt(KEY_CURRENT_POSITION, 0);
        }

        String photoUrlsCache = null;
        if (locale.equals("ja") || locale.equals("JA")) {
            photoUrlsCache = sp.getString(KEY_PHOTO_URLS_JA, null);
        } else {
            photoUrlsCache = sp.getString(KEY_PHOTO_URLS, null);
        }

        if (photoUrlsCache != null) {
            // String.split drops trailing empty strings, and an empty stored string becomes a
            // one-item list holding ""; for "a,b" the list is [a, b].
            String[] split = photoUrlsCache.split(DELIM);
            // Arrays.asList is fixed-size, so it is wrapped in a LinkedList that can grow and
            // shrink.
            photoUrls = new LinkedList<String>(Arrays.asList(split));
            YgoLog.i("GalleryPreference-golf", "load urls=" + photoUrlsCache);
        }
        String photoUrlDetailsCache = null;
        if (locale.equals("ja") || locale.equals("JA")) {
            photoUrlDetailsCache = sp.getString(KEY_PHOTO_URL_DETAILS_JA, null);
        } else {
            photoUrlDetailsCache = sp.getString(KEY_PHOTO_URL_DETAILS, null);
        }

        if (photoUrlDetailsCache != null) {
            String[] split1 = photoUrlDetailsCache.split(DELIM);
            photoUrlDetails = new LinkedList<String>(Arrays.asList(split1));
        }
        String newPhotoUrlsCache = null;
        String newPhotoUrlDetailsCache = null;
        if (locale.equals("ja") || locale.equals("JA")) {
            newPhotoUrlsCache = sp.getString(KEY_NEW_PHOTO_URLS_JA, null);
            newPhotoUrlDetailsCache = sp.getString(KEY_NEW_PHOTO_URL_DETAILS_JA, null);
        } else {
            newPhotoUrlsCache = sp.getString(KEY_NEW_PHOTO_URLS, null);
            newPhotoUrlDetailsCache = sp.getString(KEY_NEW_PHOTO_URL_DETAILS, null);
        }

        // Staged data wins only when both staged strings exist; with just one present, the live
        // lists are kept.
        if (newPhotoUrlsCache != null && newPhotoUrlDetailsCache != null) {
            // it's to reset all data
            String[] split = newPhotoUrlsCache.split(DELIM);
            photoUrls = new LinkedList<String>(Arrays.asList(split));

            String[] split1 = newPhotoUrlDetailsCache.split(DELIM);
            photoUrlDetails = new LinkedList<String>(Arrays.asList(split1));

            // save the current data
            SharedPreferences.Editor editor = sp.edit();
            if (locale.equals("ja") || locale.equals("JA")) {
                editor.putString(KEY_PHOTO_URLS_JA, TextUtils.join(GalleryPreference.DELIM, photoUrls));
                editor.putString(KEY_PHOTO_URL_DETAILS_JA,
                        TextUtils.join(GalleryPreference.DELIM, photoUrlDetails));
                editor.putInt(KEY_CURRENT_POSITION_JA, 0);
                // putString with null removes the key, so the staged lists are consumed once, and
                // a later load takes this branch again only after another download.
                editor.putString(KEY_NEW_PHOTO_URLS_JA, null);
                editor.putString(KEY_NEW_PHOTO_URL_DETAILS_JA, null);
            } else {
                editor.putString(KEY_PHOTO_URLS, TextUtils.join(GalleryPreference.DELIM, photoUrls));
                editor.putString(KEY_PHOTO_URL_DETAILS,
                        TextUtils.join(GalleryPreference.DELIM, photoUrlDetails));
                editor.putInt(KEY_CURRENT_POSITION, 0);
                editor.putString(KEY_NEW_PHOTO_URLS, null);
                editor.putString(KEY_NEW_PHOTO_URL_DETAILS, null);
            }
            editor.commit();
            // The position restarts at 0 because the old index may be out of range for the new
            // lists.
            currentPosition = 0;
        }

        pref.setLastModified(lastModified);
        pref.setCurrentPosition(currentPosition);
        pref.setPhotoUrls(photoUrls);
        pref.setPhotoUrlDetails(photoUrlDetails);
        return pref;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(GalleryPreference.class.getName(), Context.MODE_PRIVATE);
    }

    private GalleryPreference(Context context) {
        this.context = context.getApplicationContext();
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public List<String> getPhotoUrlDetails() {
        return photoUrlDetails;
    }

    public String getLastModified() {
        return lastModified;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    private void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setPhotoUrlDetails(List<String> details) {
        this.photoUrlDetails = details;
    }

    public String getCurrentPhotoUrl() {
        // No range check is made; currentPosition must be below the list size, or get throws
        // IndexOutOfBoundsException.
        return photoUrls == null ? null : photoUrls.get(currentPosition);
    }

    public String getCurrentPhotoUrlDetail() {
        return photoUrlDetails == null ? null : photoUrlDetails.get(currentPosition);
    }

    /**
     * Returns early only when the shared flag is set, a stamp is stored for this locale and it
     * equals the result's stamp. Example: with stored "X", the flag set and result "X", nothing is
     * written; result "Y", a missing stamp or an unset flag all store the result.
     */
    public void saveDownloadResult(GalleryDownloadResult result, String locale) {
        String lastModified = null;
        SharedPreferences sp = getSharedPreferences(context);

        if (locale.equals("ja") || locale.equals("JA")) {
            lastModified = sp.getString(KEY_LAST_MODIFIED_JA, null);
        } else {
            lastModified = sp.getString(KEY_LAST_MODIFIED, null);
        }

        boolean updatedFirstTime = sp.getBoolean(KEY_UPDATED_FIRST_TIME_GALLERY_630, false);

        if (updatedFirstTime && lastModified != null && result.getLastModified().equals(lastModified)) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (locale.equals("ja") || locale.equals("JA")) {
            editor.putString(KEY_LAST_MODIFIED_JA, result.getLastModified());
            // The download goes to the staging keys, not the live ones, so the photoUrls of any
            // loaded instance stay as they were until load runs again.
            editor.putString(KEY_NEW_PHOTO_URLS_JA,
                    TextUtils.join(GalleryPreference.DELIM, result.getPhotoUrls()));
            editor.putString(KEY_NEW_PHOTO_URL_DETAILS_JA,
                    TextUtils.join(GalleryPreference.DELIM, result.getPhotoUrlDetails()));
        } else {
            editor.putString(KEY_LAST_MODIFIED, result.getLastModified());
            editor.putString(KEY_NEW_PHOTO_URLS,
                    TextUtils.join(GalleryPreference.DELIM, result.getPhotoUrls()));
            editor.putString(KEY_NEW_PHOTO_URL_DETAILS,
                    TextUtils.join(GalleryPreference.DELIM, result.getPhotoUrlDetails()));
        }
        // Setting the flag here, under either locale, makes the stamp check above apply to both
        // locales from now on.
        editor.putBoolean(KEY_UPDATED_FIRST_TIME_GALLERY_630, true);
        editor.commit();
    }

    public void saveCurrentPosition(int position, String locale) {
        // The position is kept per locale and stored without being checked against the list size.
        currentPosition = position;
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        if (locale.equals("ja") || locale.equals("JA")) {
            editor.putInt(KEY_CURRENT_POSITION_JA, currentPosition);
        } else {
            editor.putInt(KEY_CURRENT_POSITION, currentPosition);
        }
        editor.commit();
    }

    public void clear() {
        // Clears both locales and the shared flag together.
        getSharedPreferences(context).edit().clear().commit();
    }
}
