/*
 * Plain holder for one round's score card, filled by setters and read by getters, and Serializable
 * so the whole card can be written out and read back with Java serialization. Either the card
 * fields or errorStatus carry the result.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;
import java.io.Serializable;

/**
 * One round's score card as the round detail reply gives it (club, course, totals, memo, ids).
 * errorStatus is set instead when the request failed.
 */
public class RoundScoreCard implements Serializable {

    /**
     * Named in snake case, unlike the other fields; its accessors are getCourse_id and
     * setCourse_id.
     */
    private String course_id;
    private String clubName;
    /**
     * Write-only here: it has a setter but no getter.
     */
    private String clubAddress;
    private String courseName;
    private String goraId;
    private String liveId;
    /**
     * Score and putt totals are kept as text; any arithmetic needs parsing by the caller, and a
     * null or non-numeric value is not caught here.
     */
    private String score;
    private String scorePutt;
    /**
     * Flag kept beside scorePutt; nothing here clears scorePutt when it is true.
     */
    private boolean puttDisable;
    private String weather;
    private String memo;
    private int category;
    private long playDate;
    /**
     * Check this first: on failure the other fields keep their defaults, null for text, 0 for
     * numbers and false for flags.
     */
    private Constant.ErrorServer errorStatus;
    /**
     * Defaults to false; only setNewRecord changes it.
     */
    private boolean newRecord;

    public boolean isNewRecord() {
        return newRecord;
    }

    public void setNewRecord(boolean newRecord) {
        this.newRecord = newRecord;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setClubAddress(String clubAddress) {
        this.clubAddress = clubAddress;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getGoraId() {
        return goraId;
    }

    public void setGoraId(String goraId) {
        this.goraId = goraId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScorePutt() {
        return scorePutt;
    }

    public void setScorePutt(String scorePutt) {
        this.scorePutt = scorePutt;
    }

    public boolean isPuttDisable() {
        return puttDisable;
    }

    public void setPuttDisable(boolean puttDisable) {
        this.puttDisable = puttDisable;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getPlayDate() {
        return playDate;
    }

    public void setPlayDate(long playDate) {
        this.playDate = playDate;
    }

    public Constant.ErrorServer getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(Constant.ErrorServer errorStatus) {
        this.errorStatus = errorStatus;
    }
}
