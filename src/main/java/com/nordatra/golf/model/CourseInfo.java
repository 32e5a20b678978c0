/*
 * A plain serializable bean: callers fill a course's ids, name, club, contact details and tee list
 * through setters and read them back, and the whole object is serialised together with its tees,
 * so every TeeInfo in the list must stay serializable.
 */
package com.nordatra.golf.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A course as the older course screens (CourseDetail) show it: the course and its club, and the
 * tees that can be downloaded to the device. The ids are those of the course service it came
 * from (OOB or YourGolf).
 */
public class CourseInfo implements Serializable {
    private String oobId;
    private String yourGolfId;
    private String courseName;
    private String clubName;
    private String address;
    private String country;
    private String phone;
    /**
     * Starts as an empty string, so getUrl returns null only after setUrl(null); the other text
     * fields start as null.
     */
    private String url = "";
    /**
     * Starts as an empty list. getTees hands out this same list, so adding to it changes the
     * course, and setTees(null) makes getTees return null.
     */
    private List<TeeInfo> tees = new ArrayList<TeeInfo>();

    public String getOobId() {
        return oobId;
    }

    public void setOobId(String oobId) {
        this.oobId = oobId;
    }

    public String getYourGolfId() {
        return yourGolfId;
    }

    public void setYourGolfId(String yourGolfId) {
        this.yourGolfId = yourGolfId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<TeeInfo> getTees() {
        return tees;
    }

    public void setTees(List<TeeInfo> tees) {
        this.tees = tees;
    }
}
