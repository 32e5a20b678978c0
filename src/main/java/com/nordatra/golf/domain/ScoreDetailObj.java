/*
 * Plain Serializable holder for one shot, set and read field by field with no checks or
 * conversion.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;

/**
 * One shot of a hole as the round download gives it: its number, club, result and position.
 */
public class ScoreDetailObj implements Serializable {

    /**
     * Stored as given; nothing here checks order or uniqueness within a hole.
     */
    private int shotNumber;
    private String club;
    private String shotResult;
    /**
     * Coordinates default to 0.0, so an unset position reads as 0, 0 and cannot be told apart from
     * a real one there.
     */
    private double lat;
    private double lng;

    public int getShotNumber() {
        return shotNumber;
    }

    public void setShotNumber(int shotNumber) {
        this.shotNumber = shotNumber;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public String getShotResult() {
        return shotResult;
    }

    public void setShotResult(String shotResult) {
        this.shotResult = shotResult;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
