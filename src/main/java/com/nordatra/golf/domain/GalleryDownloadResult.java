/*
 * Carries one gallery reply from the download to its reader: two photo lists and the Last-Modified
 * text, all null until set and stored by reference.
 */
package com.nordatra.golf.domain;

import java.util.List;

/**
 * The gallery photos the gallery download returned, with the reply's Last-Modified.
 */
public class GalleryDownloadResult {

    private List<String> photoUrls;
    private List<String> photoUrlDetails;
    /**
     * Kept as the raw header text; nothing here parses it into a time.
     */
    private String lastModified;

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public List<String> getPhotoUrlDetails() {
        return photoUrlDetails;
    }

    public void setPhotoUrlDetails(List<String> photoUrlDetails) {
        this.photoUrlDetails = photoUrlDetails;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
