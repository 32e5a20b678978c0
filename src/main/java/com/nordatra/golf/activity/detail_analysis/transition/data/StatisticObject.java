/*
 * One aggregated statistics record decoded by Gson from the keys named in the annotations:
 * averages, best score, round totals and the rat_ values, with the fairway ones held twice, once
 * plain and once for par 3. The milestone string is the only field with logic on top of it:
 * getPlayDate turns it into a long through one of two DateUtil parsers, chosen by a view flag. All
 * other members are plain accessors.
 */
package com.nordatra.golf.activity.detail_analysis.transition.data;

import com.nordatra.golf.utils.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatisticObject implements Serializable {

    /**
     * Every numeric field is a boxed Double, so any value missing from the JSON stays null and
     * must be checked before unboxing or arithmetic.
     */
    @SerializedName("avg_putt")
    private Double avgPutt;
    @SerializedName("avg_shot")
    private Double avgShot;
    @SerializedName("best_score")
    private Double bestScore;
    /**
     * Kept as raw text and only parsed on demand in getPlayDate.
     */
    @SerializedName("milestone")
    private String milestone;
    @SerializedName("rat_bogey_on")
    private Double ratBogeyOn;
    @SerializedName("rat_fairway_center")
    private Double ratFairwayCenter;
    /**
     * Each rat_fairway_*_par3 key has its own field beside the key of the same name without the
     * suffix; the two sets are stored and read independently.
     */
    @SerializedName("rat_fairway_center_par3")
    private Double ratFairwayCenterPar3;
    @SerializedName("rat_fairway_left")
    private Double ratFairwayLeft;
    @SerializedName("rat_fairway_left_par3")
    private Double ratFairwayLeftPar3;
    @SerializedName("rat_fairway_over")
    private Double ratFairwayOver;
    @SerializedName("rat_fairway_over_par3")
    private Double ratFairwayOverPar3;
    @SerializedName("rat_fairway_right")
    private Double ratFairwayRight;
    @SerializedName("rat_fairway_right_par3")
    private Double ratFairwayRightPar3;
    @SerializedName("rat_fairway_short")
    private Double ratFairwayShort;
    @SerializedName("rat_fairway_short_par3")
    private Double ratFairwayShortPar3;
    @SerializedName("rat_par_on")
    private Double ratParOn;
    /**
     * Declared Double, so a JSON integer such as 12 arrives as 12.0 and callers needing a whole
     * number must cast.
     */
    @SerializedName("total_round")
    private Double totalRound;
    @SerializedName("total_round_type")
    private Double totalRoundType;

    public String getMilestone() {
        return milestone;
    }

    /**
     * Returns 0 when milestone is null or empty; otherwise isYearView true hands the string to
     * DateUtil.pareStringToYear and false to pareStringToLog2, returning the result unchanged. For
     * example, a record whose milestone is "" yields 0 for either view without reaching DateUtil.
     */
    public long getPlayDate(boolean isYearView) {
        // The null test must come before equals, otherwise a record with no milestone would throw
        // NullPointerException here.
        if (milestone != null && !milestone.equals("")) {
            if (isYearView) {
                return DateUtil.pareStringToYear(this.milestone);
            } else {
                return DateUtil.pareStringToLog2(this.milestone);
            }
        } else {
            return 0;
        }
    }

    /**
     * @param milestone The milestone
     */
    public void setMilestone(String milestone) {
        this.milestone = milestone;
    }

    public Double getTotalRound() {
        return totalRound;
    }

    public void setTotalRound(Double totalRound) {
        this.totalRound = totalRound;
    }

    public Double getTotalRoundType() {
        return totalRoundType;
    }

    public void setTotalRoundType(Double totalRoundType) {
        this.totalRoundType = totalRoundType;
    }

    public Double getBestScore() {
        return bestScore;
    }

    public void setBestScore(Double bestScore) {
        this.bestScore = bestScore;
    }

    public Double getAvgShot() {
        return avgShot;
    }

    public void setAvgShot(Double avgShot) {
        this.avgShot = avgShot;
    }

    public Double getAvgPutt() {
        return avgPutt;
    }

    public void setAvgPutt(Double avgPutt) {
        this.avgPutt = avgPutt;
    }

    public Double getRatFairwayCenter() {
        return ratFairwayCenter;
    }

    public void setRatFairwayCenter(Double ratFairwayCenter) {
        this.ratFairwayCenter = ratFairwayCenter;
    }

    public Double getRatFairwayRight() {
        return ratFairwayRight;
    }

    public void setRatFairwayRight(Double ratFairwayRight) {
        this.ratFairwayRight = ratFairwayRight;
    }

    public Double getRatFairwayLeft() {
        return ratFairwayLeft;
    }

    public void setRatFairwayLeft(Double ratFairwayLeft) {
        this.ratFairwayLeft = ratFairwayLeft;
    }

    public Double getRatFairwayOver() {
        return ratFairwayOver;
    }

    public void setRatFairwayOver(Double ratFairwayOver) {
        this.ratFairwayOver = ratFairwayOver;
    }

    public Double getRatFairwayShort() {
        return ratFairwayShort;
    }

    public void setRatFairwayShort(Double ratFairwayShort) {
        this.ratFairwayShort = ratFairwayShort;
    }

    public Double getRatFairwayCenterPar3() {
        return ratFairwayCenterPar3;
    }

    public void setRatFairwayCenterPar3(Double ratFairwayCenterPar3) {
        this.ratFairwayCenterPar3 = ratFairwayCenterPar3;
    }

    public Double getRatFairwayOverPar3() {
        return ratFairwayOverPar3;
    }

    public void setRatFairwayOverPar3(Double ratFairwayOverPar3) {
        this.ratFairwayOverPar3 = ratFairwayOverPar3;
    }

    public Double getRatFairwayRightPar3() {
        return ratFairwayRightPar3;
    }

    public void setRatFairwayRightPar3(Double ratFairwayRightPar3) {
        this.ratFairwayRightPar3 = ratFairwayRightPar3;
    }

    public Double getRatFairwayLeftPar3() {
        return ratFairwayLeftPar3;
    }

    public void setRatFairwayLeftPar3(Double ratFairwayLeftPar3) {
        this.ratFairwayLeftPar3 = ratFairwayLeftPar3;
    }

    public Double getRatFairwayShortPar3() {
        return ratFairwayShortPar3;
    }

    public void setRatFairwayShortPar3(Double ratFairwayShortPar3) {
        this.ratFairwayShortPar3 = ratFairwayShortPar3;
    }

    public Double getRatParOn() {
        return ratParOn;
    }

    public void setRatParOn(Double ratParOn) {
        this.ratParOn = ratParOn;
    }

    public Double getRatBogeyOn() {
        return ratBogeyOn;
    }

    public void setRatBogeyOn(Double ratBogeyOn) {
        this.ratBogeyOn = ratBogeyOn;
    }

}
