/*
 * Plain Serializable bean for one course, filled through setters and read through getters. The
 * copy constructor, which clone also uses, copies every field, so a caller can change the copy's
 * names or ids without touching the source. The tee and hole lists are not duplicated: the copy
 * holds the same list objects, so adding to or editing a hole through either course shows in both.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A course of a club: its ids on the course database (oob) and on YourGolf, its tees and holes.
 */
public class Course implements Serializable {

    private String oobId;
    private String yourGolfId;
    private String courseName;
    private String clubName;
    private String address;
    private String country;
    private String phoneNumber;
    private String url;
    /**
     * holes is a count kept apart from lstHoles, so the two can differ until a caller sets both.
     */
    private long holes;
    private List<Tee> tees;
    private ArrayList<Hole> lstHoles;

    public Course() {
    }

    /** A copy of another course (CourseExtras9 builds on it). */
    public Course(Course other) {
        oobId = other.oobId;
        yourGolfId = other.yourGolfId;
        courseName = other.courseName;
        clubName = other.clubName;
        address = other.address;
        country = other.country;
        phoneNumber = other.phoneNumber;
        url = other.url;
        holes = other.holes;
        tees = other.tees;
        lstHoles = other.lstHoles;
    }

    /**
     * Overrides clone with a covariant Course return and without Cloneable, so it never calls
     * Object.clone and never throws CloneNotSupportedException.
     */
    @Override
    public Course clone() {
        return new Course(this);
    }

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getHoles() {
        return holes;
    }

    public void setHoles(long holes) {
        this.holes = holes;
    }

    public List<Tee> getTees() {
        return tees;
    }

    public void setTees(List<Tee> tees) {
        this.tees = tees;
    }

    public ArrayList<Hole> getLstHoles() {
        return lstHoles;
    }

    public void setLstHoles(ArrayList<Hole> lstHoles) {
        this.lstHoles = lstHoles;
    }
}
