/*
 * Holds one set of statistics that Gson reads from a JSON object, with each snake_case key mapped
 * onto a camelCase field through @SerializedName. Every field starts with a non-null default, so a
 * key missing from the JSON keeps that default. A null passed to a setter, or an explicit JSON
 * null, which Gson writes into reference fields, replaces the default. Most getters swap null for
 * a fallback, but the fallback differs by group: 0 or 0.0 for some, -1 or -1.0 for others, "-1" or
 * "" for strings, and none at all for getRatRecovery through getRatSandSave. toString reports the
 * raw fields rather than what the getters return.
 */
package com.nordatra.golf.activity.detail_analysis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class has only the implicit no-argument constructor, so both `new AnalysisDetailResponse()`
 * and Gson's instantiation run the field initializers. An instance built either way, or parsed
 * from an empty JSON object, reads back as 0, 0.0, "" or false from every getter. The exceptions
 * are the three String getters that turn "" into "-1".
 */
public class AnalysisDetailResponse {
    @Expose
    @SerializedName("cnt_par_on")
    private Integer cntParOn = 0;
    @Expose
    @SerializedName("cnt_par3_on")
    private Integer cntPar3On = 0;
    @Expose
    @SerializedName("cnt_par4_on")
    private Integer cntPar4On = 0;
    @Expose
    @SerializedName("cnt_par5_on")
    private Integer cntPar5On = 0;
    /**
     * The rat* and other Double fields accept any JSON number. Nothing in this class checks their
     * range, so a value outside 0 to 100, or outside 0 to 1, is stored and returned unchanged.
     */
    @Expose
    @SerializedName("rat_par_on")
    private Double ratParOn = 0.0;
    @Expose
    @SerializedName("rat_par3_on")
    private Double ratPar3On = 0.0;
    @Expose
    @SerializedName("rat_par4_on")
    private Double ratPar4On = 0.0;
    @Expose
    @SerializedName("rat_par5_on")
    private Double ratPar5On = 0.0;
    @Expose
    @SerializedName("cnt_bogey_on")
    private Integer cntBogeyOn = 0;
    @Expose
    @SerializedName("rat_bogey_on")
    private Double ratBogeyOn = 0.0;
    @Expose
    @SerializedName("rat_par3_bogey_on")
    private Double ratPar3BogeyOn = 0.0;
    @Expose
    @SerializedName("rat_par4_bogey_on")
    private Double ratPar4BogeyOn = 0.0;
    @Expose
    @SerializedName("rat_par5_bogey_on")
    private Double ratPar5BogeyOn = 0.0;
    @Expose
    @SerializedName("cnt_par3_bogey_on")
    private Integer cntPar3BogeyOn = 0;
    @Expose
    @SerializedName("cnt_par4_bogey_on")
    private Integer cntPar4BogeyOn = 0;
    @Expose
    @SerializedName("cnt_par5_bogey_on")
    private Integer cntPar5BogeyOn = 0;

    /**
     * The five percentPutt fields start at 0D, but their getters return -1.0 for null. A missing
     * key therefore reads as 0.0, while a stored null reads as -1.0.
     */
    @Expose
    @SerializedName("percent_putt0_hole_cnt")
    private Double percentPutt0HoleCnt = 0D;
    @Expose
    @SerializedName("percent_putt1_hole_cnt")
    private Double percentPutt1HoleCnt = 0D;
    @Expose
    @SerializedName("percent_putt2_hole_cnt")
    private Double percentPutt2HoleCnt = 0D;
    @Expose
    @SerializedName("percent_putt3_hole_cnt")
    private Double percentPutt3HoleCnt = 0D;
    @Expose
    @SerializedName("percent_putt4over_hole_cnt")
    private Double percentPutt4overHoleCnt = 0D;

    @Expose
    @SerializedName("avg_putt")
    private Double avgPutt = 0D;
    @Expose
    @SerializedName("avg_par_on_putt_cnt")
    private Double avgParOnPuttCnt = 0D;
    @Expose
    @SerializedName("avg_bogey_on_putt_cnt")
    private Double avgBogeyOnPuttCnt = 0D;
    @Expose
    @SerializedName("avg_other_putt_cnt")
    private Double avgOtherPuttCnt = 0D;

    @Expose
    @SerializedName("rat_under_eagle")
    private Double ratUnderEagle = 0D;
    @Expose
    @SerializedName("rat_birdie")
    private Double ratBirdie = 0D;
    @Expose
    @SerializedName("rat_par")
    private Double ratPar = 0D;
    @Expose
    @SerializedName("rat_bogey")
    private Double ratBogey = 0D;
    @Expose
    @SerializedName("rat_over_tbogey")
    private Double ratOverTbogey = 0D;
    @Expose
    @SerializedName("avg_shot_par3")
    private Double avgShotPar3 = 0D;
    @Expose
    @SerializedName("avg_shot_par4")
    private Double avgShotPar4 = 0D;
    @Expose
    @SerializedName("avg_shot_par5")
    private Double avgShotPar5 = 0D;

    @Expose
    @SerializedName("avg_putt_par3")
    private Double avgPuttPar3 = 0D;
    @Expose
    @SerializedName("avg_putt_par4")
    private Double avgPuttPar4 = 0D;
    @Expose
    @SerializedName("avg_putt_par5")
    private Double avgPuttPar5 = 0D;

    @Expose
    @SerializedName("rat_recovery")
    private Double ratRecovery = 0D;

    @Expose
    @SerializedName("rat_fairway_center")
    private Double ratFairwayCenter = 0D;
    @Expose
    @SerializedName("rat_fairway_right")
    private Double ratFairwayRight = 0D;
    @Expose
    @SerializedName("rat_fairway_left")
    private Double ratFairwayLeft = 0D;
    @Expose
    @SerializedName("rat_fairway_over")
    private Double ratFairwayOver = 0D;
    @Expose
    @SerializedName("rat_fairway_short")
    private Double ratFairwayShort = 0D;

    @Expose
    @SerializedName("rat_fairway_center_par3")
    private Double ratFairwayCenterPar3 = 0D;
    @Expose
    @SerializedName("rat_fairway_right_par3")
    private Double ratFairwayRightPar3 = 0D;
    @Expose
    @SerializedName("rat_fairway_left_par3")
    private Double ratFairwayLeftPar3 = 0D;
    @Expose
    @SerializedName("rat_fairway_over_par3")
    private Double ratFairwayOverPar3 = 0D;
    @Expose
    @SerializedName("rat_fairway_short_par3")
    private Double ratFairwayShortPar3 = 0D;

    @Expose
    @SerializedName("rat_sand_save")
    private Double ratSandSave = 0D;
    @Expose
    @SerializedName("rat_dbogey")
    private Double ratDbogey = 0D;

    /**
     * An Integer like the other counts, with its getter falling back to 0 on null.
     */
    @Expose
    @SerializedName("cnt_holes")
    private Integer cntHoles = 0;

    @Expose
    @SerializedName("min_total_shot")
    private Integer minTotalShot = 0;

    /**
     * Unlike minTotalPutt below, this value is kept as text. Its getter turns both the initial ""
     * and null into "-1", so this default is never seen through the getter.
     */
    @Expose
    @SerializedName("avg_min_total_putt")
    private String avgMinTotalPutt = "";
    @Expose
    @SerializedName("min_total_putt")
    private Integer minTotalPutt = 0;

    /**
     * Held as a String rather than a number. Gson's string adapter also accepts a bare JSON number
     * here, storing 12 as "12", so the field does not depend on how the server quotes it.
     */
    @Expose
    @SerializedName("cnt_score_cards")
    private String cntScoreCards = "";

    @Expose
    @SerializedName("cnt_score_cards_putt")
    private String cntScoreCardsPutt = "";

    /**
     * Starts at 0D, yet its getter returns -1.0 for null. A fresh instance and a nulled one
     * therefore report different values.
     */
    @Expose
    @SerializedName("avg_total_shot")
    private Double avgTotalShot = 0D;

    @Expose
    @SerializedName("min_courses_name")
    private String minCoursesName = "";

    @Expose
    @SerializedName("min_club_name")
    private String minClubName = "";

    /**
     * Stored as the unparsed JSON text. No date parsing or format check happens in this class, so
     * any string, including "", passes through.
     */
    @Expose
    @SerializedName("best_play_date")
    private String bestPlayDate = "";

    @Expose
    @SerializedName("best_round_id")
    private String bestRoundId = "";

    @Expose
    @SerializedName("min_putt_courses_name")
    private String minPuttCoursesName = "";

    @Expose
    @SerializedName("min_putt_club_name")
    private String minPuttClubName = "";

    @Expose
    @SerializedName("best_putt_play_date")
    private String bestPuttPlayDate = "";

    @Expose
    @SerializedName("best_putt_round_id")
    private String bestPuttRoundId = "";

    /**
     * These two fields fall back to 0.0, unlike avgTotalShot and avgTotalPutt, which fall back to
     * -1.0.
     */
    @Expose
    @SerializedName("average_score_all")
    private Double averageScoreAll = 0D;

    @Expose
    @SerializedName("average_putt_all")
    private Double averagePuttAll = 0D;

    @Expose
    @SerializedName("avg_total_putt_hole")
    private Double avgTotalPuttHole = 0D;

    @Expose
    @SerializedName("avg_total_putt")
    private Double avgTotalPutt = 0D;

    /**
     * The field is a Boolean wrapper so that a JSON null can be stored. getIsShowDummy converts
     * that null back to false.
     */
    @Expose
    @SerializedName("is_show_dummy")
    private Boolean isShowDummy = false;

    /**
     * Returns 0 instead of null, so callers can unbox the result or do arithmetic on it without a
     * check. The same guard repeats in every Integer count getter down to getCntPar5BogeyOn.
     */
    public Integer getCntParOn() {
        return (cntParOn == null)? 0 : cntParOn;
    }

    /**
     * Setters store their argument as given, null included, with no validation. After a null is
     * set, the getter returns its fallback rather than the field's initial value, and the two
     * differ for several fields.
     */
    public void setCntParOn(Integer cntParOn) {
        this.cntParOn = cntParOn;
    }

    public Integer getCntPar3On() {
        return (cntPar3On == null)? 0 : cntPar3On;
    }

    public void setCntPar3On(Integer cntPar3On) {
        this.cntPar3On = cntPar3On;
    }

    public Integer getCntPar4On() {
        return (cntPar4On == null)? 0 : cntPar4On;
    }

    public void setCntPar4On(Integer cntPar4On) {
        this.cntPar4On = cntPar4On;
    }

    public Integer getCntPar5On() {
        return (cntPar5On == null)? 0 : cntPar5On;
    }

    public void setCntPar5On(Integer cntPar5On) {
        this.cntPar5On = cntPar5On;
    }

    /**
     * The int literal 0 and the Double field make this conditional numeric, so the result is a
     * primitive double, boxed again on return. Null therefore yields 0.0, and the field is unboxed
     * only on the branch where it is known to be non-null. The same holds for every -1 fallback
     * below, which comes back as -1.0.
     */
    public Double getRatParOn() {
        return (ratParOn == null)? 0 : ratParOn;
    }

    public void setRatParOn(Double ratParOn) {
        this.ratParOn = ratParOn;
    }

    public Double getRatPar3On() {
        return (ratPar3On == null)? 0 : ratPar3On;
    }

    public void setRatPar3On(Double ratPar3On) {
        this.ratPar3On = ratPar3On;
    }

    public Double getRatPar4On() {
        return (ratPar4On == null)? 0 : ratPar4On;
    }

    public void setRatPar4On(Double ratPar4On) {
        this.ratPar4On = ratPar4On;
    }

    public Double getRatPar5On() {
        return (ratPar5On == null)? 0 : ratPar5On;
    }

    public void setRatPar5On(Double ratPar5On) {
        this.ratPar5On = ratPar5On;
    }

    /**
     * Same 0 fallback as the other counts.
     */
    public Integer getCntBogeyOn() {
        return (cntBogeyOn == null)? 0 : cntBogeyOn;
    }

    public void setCntBogeyOn(Integer cntBogeyOn) {
        this.cntBogeyOn = cntBogeyOn;
    }

    /**
     * Same 0.0 fallback as the ratPar*On getters; the three ratPar*BogeyOn getters after it follow
     * suit.
     */
    public Double getRatBogeyOn() {
        return (ratBogeyOn == null)? 0 : ratBogeyOn;
    }

    public void setRatBogeyOn(Double ratBogeyOn) {
        this.ratBogeyOn = ratBogeyOn;
    }

    public Double getRatPar3BogeyOn() {
        return (ratPar3BogeyOn == null)? 0 : ratPar3BogeyOn;
    }

    public void setRatPar3BogeyOn(Double ratPar3BogeyOn) {
        this.ratPar3BogeyOn = ratPar3BogeyOn;
    }

    public Double getRatPar4BogeyOn() {
        return (ratPar4BogeyOn == null)? 0 : ratPar4BogeyOn;
    }

    public void setRatPar4BogeyOn(Double ratPar4BogeyOn) {
        this.ratPar4BogeyOn = ratPar4BogeyOn;
    }

    public Double getRatPar5BogeyOn() {
        return (ratPar5BogeyOn == null)? 0 : ratPar5BogeyOn;
    }

    public void setRatPar5BogeyOn(Double ratPar5BogeyOn) {
        this.ratPar5BogeyOn = ratPar5BogeyOn;
    }

    public Integer getCntPar3BogeyOn() {
        return (cntPar3BogeyOn == null)? 0 : cntPar3BogeyOn;
    }

    public void setCntPar3BogeyOn(Integer cntPar3BogeyOn) {
        this.cntPar3BogeyOn = cntPar3BogeyOn;
    }

    public Integer getCntPar4BogeyOn() {
        return (cntPar4BogeyOn == null)? 0 : cntPar4BogeyOn;
    }

    public void setCntPar4BogeyOn(Integer cntPar4BogeyOn) {
        this.cntPar4BogeyOn = cntPar4BogeyOn;
    }

    public Integer getCntPar5BogeyOn() {
        return (cntPar5BogeyOn == null)? 0 : cntPar5BogeyOn;
    }

    public void setCntPar5BogeyOn(Integer cntPar5BogeyOn) {
        this.cntPar5BogeyOn = cntPar5BogeyOn;
    }

    /**
     * Unlike the count and par-on getters, the percentPutt group returns -1.0 on null. A caller
     * can therefore tell a null field (-1.0) from a stored zero (0.0). For example,
     * setPercentPutt2HoleCnt(null) followed by the getter gives -1.0, while an untouched instance
     * gives 0.0.
     */
    public Double getPercentPutt0HoleCnt() {
        return (percentPutt0HoleCnt == null)? -1 : percentPutt0HoleCnt;
    }

    public void setPercentPutt0HoleCnt(Double percentPutt0HoleCnt) {
        this.percentPutt0HoleCnt = percentPutt0HoleCnt;
    }

    public Double getPercentPutt1HoleCnt() {
        return (percentPutt1HoleCnt == null)? -1 : percentPutt1HoleCnt;
    }

    public void setPercentPutt1HoleCnt(Double percentPutt1HoleCnt) {
        this.percentPutt1HoleCnt = percentPutt1HoleCnt;
    }

    public Double getPercentPutt2HoleCnt() {
        return (percentPutt2HoleCnt == null)? -1 : percentPutt2HoleCnt;
    }

    public void setPercentPutt2HoleCnt(Double percentPutt2HoleCnt) {
        this.percentPutt2HoleCnt = percentPutt2HoleCnt;
    }

    public Double getPercentPutt3HoleCnt() {
        return (percentPutt3HoleCnt == null)? -1 : percentPutt3HoleCnt;
    }

    public void setPercentPutt3HoleCnt(Double percentPutt3HoleCnt) {
        this.percentPutt3HoleCnt = percentPutt3HoleCnt;
    }

    /**
     * Last of the five percentPutt getters; it has the same -1.0 fallback as the four before it.
     */
    public Double getPercentPutt4overHoleCnt() {
        return (percentPutt4overHoleCnt == null)? -1 : percentPutt4overHoleCnt;
    }

    public void setPercentPutt4overHoleCnt(Double percentPutt4overHoleCnt) {
        this.percentPutt4overHoleCnt = percentPutt4overHoleCnt;
    }

    /**
     * The four getters from getAvgPutt to getAvgOtherPuttCnt return 0.0 on null. For them, a null
     * field and a stored zero look the same to callers.
     */
    public Double getAvgPutt() {
        return (avgPutt == null)? 0 : avgPutt;
    }

    public void setAvgPutt(Double avgPutt) {
        this.avgPutt = avgPutt;
    }

    public Double getAvgParOnPuttCnt() {
        return (avgParOnPuttCnt == null)? 0 : avgParOnPuttCnt;
    }

    public void setAvgParOnPuttCnt(Double avgParOnPuttCnt) {
        this.avgParOnPuttCnt = avgParOnPuttCnt;
    }

    public Double getAvgBogeyOnPuttCnt() {
        return (avgBogeyOnPuttCnt == null)? 0 : avgBogeyOnPuttCnt;
    }

    public void setAvgBogeyOnPuttCnt(Double avgBogeyOnPuttCnt) {
        this.avgBogeyOnPuttCnt = avgBogeyOnPuttCnt;
    }

    public Double getAvgOtherPuttCnt() {
        return (avgOtherPuttCnt == null)? 0 : avgOtherPuttCnt;
    }

    public void setAvgOtherPuttCnt(Double avgOtherPuttCnt) {
        this.avgOtherPuttCnt = avgOtherPuttCnt;
    }

    /**
     * The five getters from getRatUnderEagle to getRatOverTbogey return -1.0 on null, which keeps
     * a null distinct from a real 0.0.
     */
    public Double getRatUnderEagle() {
        return (ratUnderEagle == null)? -1 : ratUnderEagle;
    }

    public void setRatUnderEagle(Double ratUnderEagle) {
        this.ratUnderEagle = ratUnderEagle;
    }

    public Double getRatBirdie() {
        return (ratBirdie == null)? -1 : ratBirdie;
    }

    public void setRatBirdie(Double ratBirdie) {
        this.ratBirdie = ratBirdie;
    }

    public Double getRatPar() {
        return (ratPar == null)? -1 : ratPar;
    }

    public void setRatPar(Double ratPar) {
        this.ratPar = ratPar;
    }

    public Double getRatBogey() {
        return (ratBogey == null)? -1 : ratBogey;
    }

    public void setRatBogey(Double ratBogey) {
        this.ratBogey = ratBogey;
    }

    public Double getRatOverTbogey() {
        return (ratOverTbogey == null)? -1 : ratOverTbogey;
    }

    public void setRatOverTbogey(Double ratOverTbogey) {
        this.ratOverTbogey = ratOverTbogey;
    }

    /**
     * Only getAvgShotPar3 falls back to -1.0 here. getAvgShotPar4 and getAvgShotPar5 fall back to
     * 0.0, so a null reaches callers differently across the three.
     */
    public Double getAvgShotPar3() {
        return (avgShotPar3 == null)? -1 : avgShotPar3;
    }

    public void setAvgShotPar3(Double avgShotPar3) {
        this.avgShotPar3 = avgShotPar3;
    }

    /**
     * Falls back to 0.0, like getAvgShotPar5 below.
     */
    public Double getAvgShotPar4() {
        return (avgShotPar4 == null)? 0 : avgShotPar4;
    }

    public void setAvgShotPar4(Double avgShotPar4) {
        this.avgShotPar4 = avgShotPar4;
    }

    public Double getAvgShotPar5() {
        return (avgShotPar5 == null)? 0 : avgShotPar5;
    }

    public void setAvgShotPar5(Double avgShotPar5) {
        this.avgShotPar5 = avgShotPar5;
    }

    /**
     * All three avgPuttPar getters return 0.0 on null, matching getAvgShotPar4 and getAvgShotPar5
     * rather than getAvgShotPar3.
     */
    public Double getAvgPuttPar3() {
        return (avgPuttPar3 == null)? 0 : avgPuttPar3;
    }

    public void setAvgPuttPar3(Double avgPuttPar3) {
        this.avgPuttPar3 = avgPuttPar3;
    }

    public Double getAvgPuttPar4() {
        return (avgPuttPar4 == null)? 0 : avgPuttPar4;
    }

    public void setAvgPuttPar4(Double avgPuttPar4) {
        this.avgPuttPar4 = avgPuttPar4;
    }

    public Double getAvgPuttPar5() {
        return (avgPuttPar5 == null)? 0 : avgPuttPar5;
    }

    public void setAvgPuttPar5(Double avgPuttPar5) {
        this.avgPuttPar5 = avgPuttPar5;
    }

    /**
     * From here through getRatSandSave, the getters return the field with no null guard. They give
     * 0.0 while the initial default is in place, but null after a null setter call or a JSON null.
     * Assigning that null to a primitive double throws NullPointerException through auto-unboxing.
     */
    public Double getRatRecovery() {
        return ratRecovery;
    }

    public void setRatRecovery(Double ratRecovery) {
        this.ratRecovery = ratRecovery;
    }

    /**
     * The five whole-course fairway getters and the five Par3 fairway getters below all return
     * their field directly, the same as getRatRecovery.
     */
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

    /**
     * The Par3 fairway getters follow the same unguarded pattern as the whole-course fairway
     * getters above.
     */
    public Double getRatFairwayCenterPar3() {
        return ratFairwayCenterPar3;
    }

    public void setRatFairwayCenterPar3(Double ratFairwayCenterPar3) {
        this.ratFairwayCenterPar3 = ratFairwayCenterPar3;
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

    public Double getRatFairwayOverPar3() {
        return ratFairwayOverPar3;
    }

    public void setRatFairwayOverPar3(Double ratFairwayOverPar3) {
        this.ratFairwayOverPar3 = ratFairwayOverPar3;
    }

    public Double getRatFairwayShortPar3() {
        return ratFairwayShortPar3;
    }

    public void setRatFairwayShortPar3(Double ratFairwayShortPar3) {
        this.ratFairwayShortPar3 = ratFairwayShortPar3;
    }

    /**
     * Returns the raw field, so null passes through to the caller.
     */
    public Double getRatSandSave() {
        return ratSandSave;
    }

    public void setRatSandSave(Double ratSandSave) {
        this.ratSandSave = ratSandSave;
    }

    /**
     * Brings back the null guard, using the -1.0 fallback of the getRatUnderEagle group rather
     * than the unguarded form just above.
     */
    public Double getRatDbogey() {
        return (ratDbogey == null)? -1 : ratDbogey;
    }

    public void setRatDbogey(Double ratDbogey) {
        this.ratDbogey = ratDbogey;
    }

    /**
     * Returns 0 on null, like the other Integer counts.
     */
    public Integer getCntHoles() {
        return (cntHoles == null)? 0 : cntHoles;
    }

    public void setCntHoles(Integer cntHoles) {
        this.cntHoles = cntHoles;
    }

    /**
     * getMinTotalShot and getMinTotalPutt return -1 on null, but their fields start at 0. A fresh
     * instance therefore reports 0, and -1 appears only once a null has been stored.
     */
    public Integer getMinTotalShot() {
        return (minTotalShot == null)? -1 : minTotalShot;
    }

    public void setMinTotalShot(Integer minTotalShot) {
        this.minTotalShot = minTotalShot;
    }

    /**
     * Falls back on null and also on an empty string, so the initial "" reads as "-1". For
     * example, setAvgMinTotalPutt("") returns "-1", while setAvgMinTotalPutt("3.5") returns "3.5".
     * A string of spaces is not empty and is returned unchanged.
     */
    public String getAvgMinTotalPutt() {
        return (avgMinTotalPutt == null || avgMinTotalPutt.isEmpty())? "-1" : avgMinTotalPutt;
    }

    public void setAvgMinTotalPutt(String avgMinTotalPutt) {
        this.avgMinTotalPutt = avgMinTotalPutt;
    }

    /**
     * Integer minimum with the -1 fallback described at getMinTotalShot.
     */
    public Integer getMinTotalPutt() {
        return (minTotalPutt == null)? -1 : minTotalPutt;
    }

    public void setMinTotalPutt(Integer minTotalPutt) {
        this.minTotalPutt = minTotalPutt;
    }

    /**
     * Uses the same null-or-empty rule as getAvgMinTotalPutt, so the result is "-1" whenever
     * nothing non-empty was stored. Integer.parseInt on that result gives -1.
     */
    public String getCntScoreCards() {
        return (cntScoreCards == null || cntScoreCards.isEmpty())? "-1" : cntScoreCards;
    }

    public void setCntScoreCards(String cntScoreCards) {
        this.cntScoreCards = cntScoreCards;
    }

    /**
     * Same rule as getCntScoreCards, applied to the putt count string.
     */
    public String getCntScoreCardsPutt() {
        return (cntScoreCardsPutt == null || cntScoreCardsPutt.isEmpty())? "-1" : cntScoreCardsPutt;
    }

    public void setCntScoreCardsPutt(String cntScoreCardsPutt) {
        this.cntScoreCardsPutt = cntScoreCardsPutt;
    }

    /**
     * Returns -1.0 on null even though the field starts at 0D. A caller seeing 0.0 therefore has
     * either the default or a real zero, never a null.
     */
    public Double getAvgTotalShot() {
        return (avgTotalShot == null)? -1 : avgTotalShot;
    }

    public void setAvgTotalShot(Double avgTotalShot) {
        this.avgTotalShot = avgTotalShot;
    }

    /**
     * The eight course, club, date and round-id getters return "" only for null. An empty string
     * is returned as is, so an untouched field reads as "", unlike the three count strings above,
     * which read as "-1".
     */
    public String getMinCoursesName() {
        return (minCoursesName == null)? "" : minCoursesName;
    }

    public void setMinCoursesName(String minCoursesName) {
        this.minCoursesName = minCoursesName;
    }

    public String getMinClubName() {
        return (minClubName == null)? "" : minClubName;
    }

    public void setMinClubName(String minClubName) {
        this.minClubName = minClubName;
    }

    public String getBestPlayDate() {
        return (bestPlayDate == null)? "" : bestPlayDate;
    }

    public void setBestPlayDate(String bestPlayDate) {
        this.bestPlayDate = bestPlayDate;
    }

    public String getBestRoundId() {
        return (bestRoundId == null)? "" : bestRoundId;
    }

    public void setBestRoundId(String bestRoundId) {
        this.bestRoundId = bestRoundId;
    }

    public String getMinPuttCoursesName() {
        return (minPuttCoursesName == null)? "" : minPuttCoursesName;
    }

    public void setMinPuttCoursesName(String minPuttCoursesName) {
        this.minPuttCoursesName = minPuttCoursesName;
    }

    public String getMinPuttClubName() {
        return (minPuttClubName == null)? "" : minPuttClubName;
    }

    public void setMinPuttClubName(String minPuttClubName) {
        this.minPuttClubName = minPuttClubName;
    }

    public String getBestPuttPlayDate() {
        return (bestPuttPlayDate == null)? "" : bestPuttPlayDate;
    }

    public void setBestPuttPlayDate(String bestPuttPlayDate) {
        this.bestPuttPlayDate = bestPuttPlayDate;
    }

    public String getBestPuttRoundId() {
        return (bestPuttRoundId == null)? "" : bestPuttRoundId;
    }

    public void setBestPuttRoundId(String bestPuttRoundId) {
        this.bestPuttRoundId = bestPuttRoundId;
    }

    /**
     * Returns 0.0 on null, and getAveragePuttAll does the same.
     */
    public Double getAverageScoreAll() {
        return (averageScoreAll == null)? 0 : averageScoreAll;
    }

    public void setAverageScoreAll(Double averageScoreAll) {
        this.averageScoreAll = averageScoreAll;
    }

    public Double getAveragePuttAll() {
        return (averagePuttAll == null)? 0 : averagePuttAll;
    }

    public void setAveragePuttAll(Double averagePuttAll) {
        this.averagePuttAll = averagePuttAll;
    }

    /**
     * Returns -1.0 on null, and getAvgTotalPutt does the same.
     */
    public Double getAvgTotalPuttHole() {
        return (avgTotalPuttHole == null)? -1 : avgTotalPuttHole;
    }

    public void setAvgTotalPuttHole(Double avgTotalPuttHole) {
        this.avgTotalPuttHole = avgTotalPuttHole;
    }

    public Double getAvgTotalPutt() {
        return (avgTotalPutt == null)? -1 : avgTotalPutt;
    }

    public void setAvgTotalPutt(Double avgTotalPutt) {
        this.avgTotalPutt = avgTotalPutt;
    }

    /**
     * The class has no setter for isShowDummy, so outside reflective filling such as Gson it keeps
     * its initial false. The null check lets the result be used directly in a condition without
     * risking an unboxing NullPointerException.
     */
    public Boolean getIsShowDummy() {
        return (isShowDummy == null)? false : isShowDummy;
    }

    /**
     * Reports the raw fields, not the getter values. A null field prints as null, and an untouched
     * avgMinTotalPutt prints as '' rather than "-1".
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes with no escaping, so a value containing a
        // quote is not set apart in the output. A field added to the class appears here only if it
        // is added by hand.
        return "AnalysisDetailResponse{" +
                "cntParOn=" + cntParOn +
                ", cntPar3On=" + cntPar3On +
                ", cntPar4On=" + cntPar4On +
                ", cntPar5On=" + cntPar5On +
                ", ratParOn=" + ratParOn +
                ", ratPar3On=" + ratPar3On +
                ", ratPar4On=" + ratPar4On +
                ", ratPar5On=" + ratPar5On +
                ", cntBogeyOn=" + cntBogeyOn +
                ", ratBogeyOn=" + ratBogeyOn +
                ", ratPar3BogeyOn=" + ratPar3BogeyOn +
                ", ratPar4BogeyOn=" + ratPar4BogeyOn +
                ", ratPar5BogeyOn=" + ratPar5BogeyOn +
                ", cntPar3BogeyOn=" + cntPar3BogeyOn +
                ", cntPar4BogeyOn=" + cntPar4BogeyOn +
                ", cntPar5BogeyOn=" + cntPar5BogeyOn +
                ", percentPutt0HoleCnt=" + percentPutt0HoleCnt +
                ", percentPutt1HoleCnt=" + percentPutt1HoleCnt +
                ", percentPutt2HoleCnt=" + percentPutt2HoleCnt +
                ", percentPutt3HoleCnt=" + percentPutt3HoleCnt +
                ", percentPutt4overHoleCnt=" + percentPutt4overHoleCnt +
                ", avgPutt=" + avgPutt +
                ", avgParOnPuttCnt=" + avgParOnPuttCnt +
                ", avgBogeyOnPuttCnt=" + avgBogeyOnPuttCnt +
                ", avgOtherPuttCnt=" + avgOtherPuttCnt +
                ", ratUnderEagle=" + ratUnderEagle +
                ", ratBirdie=" + ratBirdie +
                ", ratPar=" + ratPar +
                ", ratBogey=" + ratBogey +
                ", ratOverTbogey=" + ratOverTbogey +
                ", avgShotPar3=" + avgShotPar3 +
                ", avgShotPar4=" + avgShotPar4 +
                ", avgShotPar5=" + avgShotPar5 +
                ", avgPuttPar3=" + avgPuttPar3 +
                ", avgPuttPar4=" + avgPuttPar4 +
                ", avgPuttPar5=" + avgPuttPar5 +
                ", ratRecovery=" + ratRecovery +
                ", ratFairwayCenter=" + ratFairwayCenter +
                ", ratFairwayRight=" + ratFairwayRight +
                ", ratFairwayLeft=" + ratFairwayLeft +
                ", ratFairwayOver=" + ratFairwayOver +
                ", ratFairwayShort=" + ratFairwayShort +
                ", ratFairwayCenterPar3=" + ratFairwayCenterPar3 +
                ", ratFairwayRightPar3=" + ratFairwayRightPar3 +
                ", ratFairwayLeftPar3=" + ratFairwayLeftPar3 +
                ", ratFairwayOverPar3=" + ratFairwayOverPar3 +
                ", ratFairwayShortPar3=" + ratFairwayShortPar3 +
                ", ratSandSave=" + ratSandSave +
                ", ratDbogey=" + ratDbogey +
                ", cntHoles=" + cntHoles +
                ", minTotalShot=" + minTotalShot +
                ", avgMinTotalPutt='" + avgMinTotalPutt + '\'' +
                ", minTotalPutt=" + minTotalPutt +
                ", cntScoreCards='" + cntScoreCards + '\'' +
                ", cntScoreCardsPutt='" + cntScoreCardsPutt + '\'' +
                ", avgTotalShot=" + avgTotalShot +
                ", minCoursesName='" + minCoursesName + '\'' +
                ", minClubName='" + minClubName + '\'' +
                ", bestPlayDate='" + bestPlayDate + '\'' +
                ", bestRoundId='" + bestRoundId + '\'' +
                ", minPuttCoursesName='" + minPuttCoursesName + '\'' +
                ", minPuttClubName='" + minPuttClubName + '\'' +
                ", bestPuttPlayDate='" + bestPuttPlayDate + '\'' +
                ", bestPuttRoundId='" + bestPuttRoundId + '\'' +
                ", averageScoreAll=" + averageScoreAll +
                ", averagePuttAll=" + averagePuttAll +
                ", avgTotalPuttHole=" + avgTotalPuttHole +
                ", avgTotalPutt=" + avgTotalPutt +
                ", isShowDummy=" + isShowDummy +
                '}';
    }
}
