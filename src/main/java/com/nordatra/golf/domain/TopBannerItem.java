/*
 * Plain holder for one banner, filled and read field by field with no checks.
 */
package com.nordatra.golf.domain;

/**
 * A news banner of the top screen. type: 1 news, 0 advertisement.
 */
public class TopBannerItem {

    /**
     * An int here, unlike the text ids of other classes in this package.
     */
    private int id;
    private String title;
    private String summary;
    /**
     * url and image are plain text and are not checked or resolved here.
     */
    private String url;
    private String media;
    private String image;
    /**
     * Both dates are kept as the text received; nothing here parses or compares them.
     */
    private String createdDate;
    private String updatedDate;
    /**
     * Only 1 and 0 have a stated meaning; the int is not checked, so any other number is stored as
     * given, and an unset type reads 0.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
