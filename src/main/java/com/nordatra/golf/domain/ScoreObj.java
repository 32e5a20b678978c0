/*
 * Holds one hole's score for a player, filled through setters, with its shot list and a second
 * detail list attached. compareTo orders scores by hole number alone, so sorting a list of them
 * puts the holes in numeric order.
 */
package com.nordatra.golf.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A player's score on one hole as the round download gives it; the database stores it as given.
 */
public class ScoreObj implements Serializable, Comparable<ScoreObj> {

    private int holeNumber;
    private String holeName;
    /**
     * Both counts are ints stored as given; nothing here derives one from the other or checks
     * them.
     */
    private int holeScore;
    private int totalShot;
    /**
     * Text, unlike the int counts around it.
     */
    private String gameScore;
    private String fairway;
    private String teeOffClub;
    /**
     * Zero by default, so an unset count reads as none.
     */
    private int sandShot;
    private int waterHazard;
    private int ob;
    private String memo;
    private boolean puttDisabled;
    /**
     * Both lists are null until set, so callers must check before iterating.
     */
    private ArrayList<ScoreDetailObj> arrScoreDetailObj;
    private ArrayList<ScoreDetailNaviObj> arrScoreDetailNaviObj;

    /** Scores sort by hole number. */
    @Override
    public int compareTo(ScoreObj other) {
        // Integer.compare sorts numerically and, unlike subtracting, cannot overflow: hole 2 comes
        // before hole 10. Two scores of the same hole compare as 0 while equals is not overridden,
        // so a sorted set or map keyed on them keeps only one per hole.
        return Integer.compare(holeNumber, other.holeNumber);
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public String getHoleName() {
        return holeName;
    }

    public void setHoleName(String holeName) {
        this.holeName = holeName;
    }

    public int getHoleScore() {
        return holeScore;
    }

    public void setHoleScore(int holeScore) {
        this.holeScore = holeScore;
    }

    public int getTotalShot() {
        return totalShot;
    }

    public void setTotalShot(int totalShot) {
        this.totalShot = totalShot;
    }

    public String getGameScore() {
        return gameScore;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public String getFairway() {
        return fairway;
    }

    public void setFairway(String fairway) {
        this.fairway = fairway;
    }

    public String getTeeOffClub() {
        return teeOffClub;
    }

    public void setTeeOffClub(String teeOffClub) {
        this.teeOffClub = teeOffClub;
    }

    public int getSandShot() {
        return sandShot;
    }

    public void setSandShot(int sandShot) {
        this.sandShot = sandShot;
    }

    public int getWaterHazard() {
        return waterHazard;
    }

    public void setWaterHazard(int waterHazard) {
        this.waterHazard = waterHazard;
    }

    public int getOb() {
        return ob;
    }

    public void setOb(int ob) {
        this.ob = ob;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Named get rather than is, unlike the boolean getters of the other classes here.
     */
    public boolean getPuttDisabled() {
        return puttDisabled;
    }

    public void setPuttDisabled(boolean puttDisabled) {
        this.puttDisabled = puttDisabled;
    }

    public ArrayList<ScoreDetailObj> getArrScoreDetailObj() {
        return arrScoreDetailObj;
    }

    public void setArrScoreDetailObj(ArrayList<ScoreDetailObj> arrScoreDetailObj) {
        this.arrScoreDetailObj = arrScoreDetailObj;
    }

    public ArrayList<ScoreDetailNaviObj> getArrScoreDetailNaviObj() {
        return arrScoreDetailNaviObj;
    }

    public void setArrScoreDetailNaviObj(ArrayList<ScoreDetailNaviObj> arrScoreDetailNaviObj) {
        this.arrScoreDetailNaviObj = arrScoreDetailNaviObj;
    }
}
