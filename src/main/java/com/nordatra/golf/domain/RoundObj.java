/*
 * Plain holder for a downloaded round's header values, set one by one through setters; only
 * updateAt is converted, from the reply's text.
 */
package com.nordatra.golf.domain;

/**
 * The round part of a round download: id, date, weather, start hole, live ids, update time.
 */
public class RoundObj {

    private String id;
    /**
     * A long with no unit conversion here; it is stored as the caller passes it.
     */
    private long playDate;
    private int startHole;
    private String weather;
    private boolean halfScore;
    private String liveEntryId;
    private String liveId;
    /** The server's updated_at: the round's update time as a number, sent back on later downloads. */
    private long updateAt;
    /**
     * Has no setter here; it reads 0 until assigned.
     */
    private long teeId;

    /** The reply's "updated_at" text; what is not a number reads 0. */
    public void setUpdateAt(String updateAt) {
        // trim lets padded text parse, so " 42 " gives 42. A null argument throws
        // NullPointerException and text such as "4.5" or "abc" throws NumberFormatException; the
        // broad catch turns both into 0, so 0 also means missing or bad input.
        try {
            this.updateAt = Long.parseLong(updateAt.trim());
        } catch (Exception e) {
            this.updateAt = 0;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPlayDate() {
        return playDate;
    }

    public void setPlayDate(long playDate) {
        this.playDate = playDate;
    }

    public int getStartHole() {
        return startHole;
    }

    public void setStartHole(int startHole) {
        this.startHole = startHole;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public boolean isHalfScore() {
        return halfScore;
    }

    public void setHalfScore(boolean halfScore) {
        this.halfScore = halfScore;
    }

    public String getLiveEntryId() {
        return liveEntryId;
    }

    public void setLiveEntryId(String liveEntryId) {
        this.liveEntryId = liveEntryId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public long getTeeId() {
        return teeId;
    }
}
