/*
 * Base entry for the news list: it holds the adapter view type that picks the row layout, an
 * optional list of article items, and display flags. Subclasses reuse it for single articles and
 * for ad slots.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.adapter.AdapterFragmentNews;

import java.util.ArrayList;

public class ObjNews {
    private AdapterFragmentNews.VIEW_TYPE_NEWS viewTypeNews;
    /**
     * Starts as null; getSize and getObItemNewsAtIndex need setNews to have been called first.
     */
    private ArrayList<ObjItemNews> news;
    private boolean isDefaultImage = false;
    private boolean typeOkami = false;
    /**
     * Defaults to true, unlike the other flags, so entries built without the two-argument
     * constructor count as pickup headers.
     */
    private boolean isHeaderPickup = true;

    public ObjNews() {

    }

    public ObjNews(AdapterFragmentNews.VIEW_TYPE_NEWS viewTypeNews) {
        this.viewTypeNews = viewTypeNews;
    }

    public ObjNews(AdapterFragmentNews.VIEW_TYPE_NEWS viewTypeNews, boolean isHeaderPickup) {
        this.viewTypeNews = viewTypeNews;
        setHeaderPickup(isHeaderPickup);
    }

    public boolean isTypeOkami() {
        return typeOkami;
    }

    public void setTypeOkami(boolean typeOkami) {
        this.typeOkami = typeOkami;
    }

    public ArrayList<ObjItemNews> getNews() {
        return news;
    }

    public void setNews(ArrayList<ObjItemNews> news) {
        this.news = news;
    }

    public int getSize()
    {
        return news.size();
    }

    /**
     * Returns null only for an empty list; on a non-empty list an out-of-range index still throws
     * IndexOutOfBoundsException.
     */
    public ObjItemNews getObItemNewsAtIndex(int index)
    {
        if (news.size() > 0){
            return news.get(index);
        } else
            return null;
    }

    public AdapterFragmentNews.VIEW_TYPE_NEWS getViewTypeNews() {
        return viewTypeNews;
    }

    public void setViewTypeNews(AdapterFragmentNews.VIEW_TYPE_NEWS viewTypeNews) {
        this.viewTypeNews = viewTypeNews;
    }

    public boolean isDefaultImage() {
        return isDefaultImage;
    }

    public void setDefaultImage(boolean defaultImage) {
        isDefaultImage = defaultImage;
    }

    public boolean isHeaderPickup() {
        return isHeaderPickup;
    }

    public void setHeaderPickup(boolean headerPickup) {
        isHeaderPickup = headerPickup;
    }
}
