/*
 * Ad entry placed in the news list, carrying a keys string and a Google Mobile Ads AdSize next to
 * the view type inherited from ObjNews.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.adapter.AdapterFragmentNews;
import com.google.android.gms.ads.AdSize;

public class ObjItemAdsNews extends ObjNews {
    private String keys;
    private AdSize adSize;

    public ObjItemAdsNews() {
    }

    /**
     * The view type goes to ObjNews so the news adapter can tell this entry apart from article
     * entries.
     */
    public ObjItemAdsNews(AdapterFragmentNews.VIEW_TYPE_NEWS viewTypeNews, String keys, AdSize adSize) {
        super(viewTypeNews);
        this.keys = keys;
        this.adSize = adSize;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
