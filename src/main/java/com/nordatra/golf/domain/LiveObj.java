/*
 * Plain bean for one row of the live list, filled through setters and read back through getters.
 * Every field is a String that starts null, including playDate, which this class never parses.
 */
package com.nordatra.golf.domain;

/**
 * A live competition in the list of lives.
 */
public class LiveObj {

    private String idServer;
    private String title;
    private String clubName;
    private String playDate;
    /**
     * urlPhoto holds the photo address as text; nothing here checks that it is well formed.
     */
    private String urlPhoto;

    public String getIdServer() {
        return idServer;
    }

    public void setIdServer(String idServer) {
        this.idServer = idServer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }
}
