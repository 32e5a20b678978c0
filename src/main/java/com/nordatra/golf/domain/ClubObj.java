/*
 * Plain Serializable bean, filled field by field through its setters and read back through the
 * getters, with no checks or derived values. The course and golf day lists stay null until they
 * are set. They are stored by reference, so changes made through a getter show in this object.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A golf club (the facility) as the club search and round downloads read it, with its courses.
 */
public class ClubObj implements Serializable {

    /**
     * clubName is the facility's name; each Course keeps its own clubName, which is set
     * separately.
     */
    private String clubName;
    private String country;
    private String state;
    private String city;
    private String address;
    private String url;
    private String phoneNumber;
    private double lat;
    private double lng;
    /**
     * Stored as given by setDistance; nothing here computes it from lat and lng.
     */
    private long distance;
    private String extType;
    private String extId;
    private String rakutenId;
    /**
     * Serializing a club also serializes these lists and what they hold; Course and GolfDayClub
     * both implement Serializable for that.
     */
    private ArrayList<Course> courses;
    private ArrayList<GolfDayClub> golfDayClubs;
    private boolean isPurchased;

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public String getExtType() {
        return extType;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getRakutenId() {
        return rakutenId;
    }

    public void setRakutenId(String rakutenId) {
        this.rakutenId = rakutenId;
    }

    public ArrayList<Course> getCourses() {
        return courses;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here too.
     */
    public void setCourses(ArrayList<Course> courses) {
        this.courses = courses;
    }

    public ArrayList<GolfDayClub> getGolfDayClubs() {
        return golfDayClubs;
    }

    /**
     * As with setCourses, the list is kept by reference.
     */
    public void setGolfDayClubs(ArrayList<GolfDayClub> golfDayClubs) {
        this.golfDayClubs = golfDayClubs;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    /**
     * Sets isPurchased, which starts false, so a club that is never marked stays not purchased.
     */
    public void setPurchased(boolean isPurchased) {
        this.isPurchased = isPurchased;
    }
}
