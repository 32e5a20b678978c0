/*
 * Holds one banner as plain strings: an image link and an action link, each in an English and a
 * Japanese form, plus a last-modified value.
 */
package com.nordatra.golf.domain;

/**
 * Result to Download Banner Scorecard
 *
 */
public class BannerScorecardDownloadResult {

    /**
     * Kept as an unparsed string; no date parsing or comparison happens in this class.
     */
    private String lastModified;
    private String imageUrlEn;
    private String imageUrlJa;
    private String actionUrlEn;
    private String actionUrlJa;

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Each language has its own fields and accessors, and neither falls back to the other when
     * null.
     */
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
