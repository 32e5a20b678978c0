/*
 * Holds a flat set of precomputed golf statistics on top of AnalysisDetailV2. It adds its own
 * float fields with plain accessors and re-declares many inherited accessors that only forward to
 * super. No method here computes, checks or links any value, so every number is whatever a caller
 * last stored, and a field that was never set reads as 0.0f. Values added here and values kept in
 * the superclass are separate storage even where the names look alike, so code filling this object
 * must set each value it later reads.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;

/**
 * Extending AnalysisDetailV2 lets an instance go wherever the parent type is expected while it
 * also carries the extra fields below. The forwarding overrides further down leave the parent
 * accessors' behaviour unchanged.
 */
public class AnalysisDetailV2Child extends AnalysisDetailV2 {

    /**
     * Kept as a float, like every field declared in this class. The parent's getAverageTotalScore
     * reads a different value, so setting one of the two does not fill the other.
     */
    private float avgTotalShot;
    private float avgScoreAll;
    /**
     * Float here, while the parent's getMinTotalShot and setMinTotalShot use an int. The two
     * minimum values are stored independently.
     */
    private float minTotalPutt;
    private float avg_min_total_putt;

    /**
     * avg_total_putt, avg_total_putt_hole and average_putt_all are three separate fields. No rule
     * ties them to each other or to the parent's getAveragePutts, so each must be set on its own.
     */
    private float avg_total_putt;
    private float avg_total_putt_hole;

    private float average_putt_all;
    /**
     * Counts are held as floats, so whole numbers are exact only up to 16,777,216; above that,
     * neighbouring integers round to the same value. The parent's getTotalHole keeps its own int
     * count.
     */
    private float cnt_score_cards;
    private float cnt_holes;

    // Average number of shot by par type
    private float avg_shot_par3;
    private float avg_shot_par4;
    private float avg_shot_par5;

    // Average putt number by par type
    private float avg_putt_par3;
    private float avg_putt_par4;
    private float avg_putt_par5;

    // avg par,bogey,other on put number
    private float avg_par_on_putt_cnt;
    private float avg_bogey_on_putt_cnt;
    private float avg_other_putt_cnt;

    // percent putt number hole compared with total hole
    private float percent_putt0_hole_cnt;
    private float percent_putt1_hole_cnt;
    private float percent_putt2_hole_cnt;
    private float percent_putt3_hole_cnt;
    private float percent_putt4over_hole_cnt;

    /**
     * The rat_ fields come as an _on and _bogey_on pair for each par type. Nothing here relates
     * the two values of a pair or bounds them to a range.
     */
    private float rat_par3_on;
    private float rat_par3_bogey_on;
    private float rat_par4_on;
    private float rat_par4_bogey_on;
    private float rat_par5_on;
    private float rat_par5_bogey_on;

    /**
     * Returns the stored value without recomputing it. An instance whose setter was never called
     * returns 0.0f, which cannot be told apart from a real zero.
     */
    public float getAvgTotalShot() {
        return avgTotalShot;
    }

    /**
     * Stores the argument unchanged, including negative numbers, NaN or infinity. No other field
     * is updated with it.
     */
    public void setAvgTotalShot(float avgTotalShot) {
        this.avgTotalShot = avgTotalShot;
    }

    public float getAvgScoreAll() {
        return avgScoreAll;
    }

    public void setAvgScoreAll(float avgScoreAll) {
        this.avgScoreAll = avgScoreAll;
    }

    public float getMinTotalPutt() {
        return minTotalPutt;
    }

    public void setMinTotalPutt(float minTotalPutt) {
        this.minTotalPutt = minTotalPutt;
    }

    public float getAvg_min_total_putt() {
        return avg_min_total_putt;
    }

    public void setAvg_min_total_putt(float avg_min_total_putt) {
        this.avg_min_total_putt = avg_min_total_putt;
    }

    public float getAvg_total_putt() {
        return avg_total_putt;
    }

    public void setAvg_total_putt(float avg_total_putt) {
        this.avg_total_putt = avg_total_putt;
    }

    public float getAvg_total_putt_hole() {
        return avg_total_putt_hole;
    }

    public void setAvg_total_putt_hole(float avg_total_putt_hole) {
        this.avg_total_putt_hole = avg_total_putt_hole;
    }

    public float getAverage_putt_all() {
        return average_putt_all;
    }

    public void setAverage_putt_all(float average_putt_all) {
        this.average_putt_all = average_putt_all;
    }

    public float getCnt_score_cards() {
        return cnt_score_cards;
    }

    /**
     * Stores the card count as given; an int argument such as 3 widens to 3.0f without a cast.
     */
    public void setCnt_score_cards(float cnt_score_cards) {
        this.cnt_score_cards = cnt_score_cards;
    }

    public float getCnt_holes() {
        return cnt_holes;
    }

    public void setCnt_holes(float cnt_holes) {
        this.cnt_holes = cnt_holes;
    }

    public float getAvg_shot_par3() {
        return avg_shot_par3;
    }

    public void setAvg_shot_par3(float avg_shot_par3) {
        this.avg_shot_par3 = avg_shot_par3;
    }

    public float getAvg_shot_par4() {
        return avg_shot_par4;
    }

    public void setAvg_shot_par4(float avg_shot_par4) {
        this.avg_shot_par4 = avg_shot_par4;
    }

    public float getAvg_shot_par5() {
        return avg_shot_par5;
    }

    public void setAvg_shot_par5(float avg_shot_par5) {
        this.avg_shot_par5 = avg_shot_par5;
    }

    /**
     * Reads this class's own avg_putt_par3 field, not the parent's value behind getAvgPuttPar3. So
     * setAvgPuttPar3(1.8f) leaves this getter at its previous value.
     */
    public float getAvg_putt_par3() {
        return avg_putt_par3;
    }

    public void setAvg_putt_par3(float avg_putt_par3) {
        this.avg_putt_par3 = avg_putt_par3;
    }

    public float getAvg_putt_par4() {
        return avg_putt_par4;
    }

    public void setAvg_putt_par4(float avg_putt_par4) {
        this.avg_putt_par4 = avg_putt_par4;
    }

    public float getAvg_putt_par5() {
        return avg_putt_par5;
    }

    public void setAvg_putt_par5(float avg_putt_par5) {
        this.avg_putt_par5 = avg_putt_par5;
    }

    public float getAvg_par_on_putt_cnt() {
        return avg_par_on_putt_cnt;
    }

    public void setAvg_par_on_putt_cnt(float avg_par_on_putt_cnt) {
        this.avg_par_on_putt_cnt = avg_par_on_putt_cnt;
    }

    public float getAvg_bogey_on_putt_cnt() {
        return avg_bogey_on_putt_cnt;
    }

    public void setAvg_bogey_on_putt_cnt(float avg_bogey_on_putt_cnt) {
        this.avg_bogey_on_putt_cnt = avg_bogey_on_putt_cnt;
    }

    public float getAvg_other_putt_cnt() {
        return avg_other_putt_cnt;
    }

    public void setAvg_other_putt_cnt(float avg_other_putt_cnt) {
        this.avg_other_putt_cnt = avg_other_putt_cnt;
    }

    /**
     * The five percent_putt fields have independent setters. Nothing makes them add up to 100 or
     * keeps each one between 0 and 100, so any check on their total belongs to the caller.
     */
    public float getPercent_putt0_hole_cnt() {
        return percent_putt0_hole_cnt;
    }

    public void setPercent_putt0_hole_cnt(float percent_putt0_hole_cnt) {
        this.percent_putt0_hole_cnt = percent_putt0_hole_cnt;
    }

    public float getPercent_putt1_hole_cnt() {
        return percent_putt1_hole_cnt;
    }

    public void setPercent_putt1_hole_cnt(float percent_putt1_hole_cnt) {
        this.percent_putt1_hole_cnt = percent_putt1_hole_cnt;
    }

    public float getPercent_putt2_hole_cnt() {
        return percent_putt2_hole_cnt;
    }

    public void setPercent_putt2_hole_cnt(float percent_putt2_hole_cnt) {
        this.percent_putt2_hole_cnt = percent_putt2_hole_cnt;
    }

    public float getPercent_putt3_hole_cnt() {
        return percent_putt3_hole_cnt;
    }

    public void setPercent_putt3_hole_cnt(float percent_putt3_hole_cnt) {
        this.percent_putt3_hole_cnt = percent_putt3_hole_cnt;
    }

    public float getPercent_putt4over_hole_cnt() {
        return percent_putt4over_hole_cnt;
    }

    public void setPercent_putt4over_hole_cnt(float percent_putt4over_hole_cnt) {
        this.percent_putt4over_hole_cnt = percent_putt4over_hole_cnt;
    }

    /**
     * Returns rat_par3_on exactly as stored; no scaling to a percentage happens here.
     */
    public float getRat_par3_on() {
        return rat_par3_on;
    }

    public void setRat_par3_on(float rat_par3_on) {
        this.rat_par3_on = rat_par3_on;
    }

    public float getRat_par3_bogey_on() {
        return rat_par3_bogey_on;
    }

    public void setRat_par3_bogey_on(float rat_par3_bogey_on) {
        this.rat_par3_bogey_on = rat_par3_bogey_on;
    }

    public float getRat_par4_on() {
        return rat_par4_on;
    }

    public void setRat_par4_on(float rat_par4_on) {
        this.rat_par4_on = rat_par4_on;
    }

    public float getRat_par4_bogey_on() {
        return rat_par4_bogey_on;
    }

    public void setRat_par4_bogey_on(float rat_par4_bogey_on) {
        this.rat_par4_bogey_on = rat_par4_bogey_on;
    }

    public float getRat_par5_on() {
        return rat_par5_on;
    }

    public void setRat_par5_on(float rat_par5_on) {
        this.rat_par5_on = rat_par5_on;
    }

    public float getRat_par5_bogey_on() {
        return rat_par5_bogey_on;
    }

    public void setRat_par5_bogey_on(float rat_par5_bogey_on) {
        this.rat_par5_bogey_on = rat_par5_bogey_on;
    }

    /**
     * Each override from here to the end of the class only calls the same-named method on super.
     * The value therefore lives in the AnalysisDetailV2 part of the object, and reading it through
     * either type gives the same result.
     */
    public Constant.ErrorServer getErrorServer() {
        return super.getErrorServer();
    }

    public void setErrorServer(Constant.ErrorServer errorServer) {
        super.setErrorServer(errorServer);
    }

    /**
     * Takes an int, unlike the float fields declared in this class, so the parent keeps the number
     * of rounds as an exact whole count.
     */
    public void setNumberOfRounds(int mNumberOfRounds) {
        super.setNumberOfRounds(mNumberOfRounds);
    }

    public int getNumberOfRounds() {
        return super.getNumberOfRounds();
    }

    /**
     * The parent's int hole total is separate from cnt_holes: setTotalHole(18) does not change
     * getCnt_holes().
     */
    public void setTotalHole(int mTotalHole) {
        super.setTotalHole(mTotalHole);
    }

    public int getTotalHole() {
        return super.getTotalHole();
    }

    public void setAverageTotalScore(float mAverageTotalScore) {
        super.setAverageTotalScore(mAverageTotalScore);
    }

    public float getAverageTotalScore() {
        return super.getAverageTotalScore();
    }

    /**
     * The count from setGir and the float from setPercentRGir are stored apart. Neither setter
     * derives the other, so filling one leaves the other as it was.
     */
    public void setGir(int mGir) {
        super.setGir(mGir);
    }

    public int getGir() {
        return super.getGir();
    }

    public void setPercentRGir(float mPercentRGir) {
        super.setPercentRGir(mPercentRGir);
    }

    public float getPercentRGir() {
        return super.getPercentRGir();
    }

    public void setGir1(int mGir1) {
        super.setGir1(mGir1);
    }

    public int getGir1() {
        return super.getGir1();
    }

    public void setPercentRGir1(float mPercentRGir1) {
        super.setPercentRGir1(mPercentRGir1);
    }

    public float getPercentRGir1() {
        return super.getPercentRGir1();
    }

    /**
     * Sets the parent's average putts, which is distinct from the avg_total_putt and
     * average_putt_all fields declared above.
     */
    public void setAveragePutts(float mAveragePutts) {
        super.setAveragePutts(mAveragePutts);
    }

    public float getAveragePutts() {
        return super.getAveragePutts();
    }

    public void setGirAveragePutts(float mGirAveragePutts) {
        super.setGirAveragePutts(mGirAveragePutts);
    }

    public float getGirAveragePutts() {
        return super.getGirAveragePutts();
    }

    public void setPercentEagle(float mPercentEagle) {
        super.setPercentEagle(mPercentEagle);
    }

    public float getPercentEagle() {
        return super.getPercentEagle();
    }

    public void setPercentBirdie(float mPercentBirdie) {
        super.setPercentBirdie(mPercentBirdie);
    }

    public float getPercentBirdie() {
        return super.getPercentBirdie();
    }

    public void setPercentPar(float mPercentPar) {
        super.setPercentPar(mPercentPar);
    }

    public float getPercentPar() {
        return super.getPercentPar();
    }

    public void setPercentBogey(float mPercentBogey) {
        super.setPercentBogey(mPercentBogey);
    }

    public float getPercentBogey() {
        return super.getPercentBogey();
    }

    public void setPercentDoubleBogey(float mPercentDoubleBogey) {
        super.setPercentDoubleBogey(mPercentDoubleBogey);
    }

    public float getPercentDoubleBogey() {
        return super.getPercentDoubleBogey();
    }

    public void setPercentTripleBogey(float mPercentTripleBogey) {
        super.setPercentTripleBogey(mPercentTripleBogey);
    }

    public float getPercentTripleBogey() {
        return super.getPercentTripleBogey();
    }

    /**
     * Stores the value in the parent, not in avg_shot_par3, so the two par-3 averages can differ
     * when a caller fills only one of them.
     */
    public void setAverageStrokePar3(float mAverageStrokePar3) {
        super.setAverageStrokePar3(mAverageStrokePar3);
    }

    public float getAverageStrokePar3() {
        return super.getAverageStrokePar3();
    }

    public void setAverageStrokePar4(float mAverageStrokePar4) {
        super.setAverageStrokePar4(mAverageStrokePar4);
    }

    public float getAverageStrokePar4() {
        return super.getAverageStrokePar4();
    }

    public void setAverageStrokePar5(float mAverageStrokePar5) {
        super.setAverageStrokePar5(mAverageStrokePar5);
    }

    public float getAverageStrokePar5() {
        return super.getAverageStrokePar5();
    }

    public void setPercentRecovery(float mPercentRecovery) {
        super.setPercentRecovery(mPercentRecovery);
    }

    public float getPercentRecovery() {
        return super.getPercentRecovery();
    }

    public void setPercentFairwayHit(float mPercentFairwayHit) {
        super.setPercentFairwayHit(mPercentFairwayHit);
    }

    public float getPercentFairwayHit() {
        return super.getPercentFairwayHit();
    }

    public void setPercentMissedRight(float mPercentMissedRight) {
        super.setPercentMissedRight(mPercentMissedRight);
    }

    public float getPercentMissedRight() {
        return super.getPercentMissedRight();
    }

    /**
     * The getter for this value sits further down, after getPercentMissedOver; the order of
     * accessors in the class has no effect on behaviour.
     */
    public void setPercentMissedLeft(float mPercentMissedLeft) {
        super.setPercentMissedLeft(mPercentMissedLeft);
    }

    public float getPercentMissedShort() {
        return super.getPercentMissedShort();
    }

    public void setPercentMissedShort(float mPercentMissedShort) {
        super.setPercentMissedShort(mPercentMissedShort);
    }

    public float getPercentMissedOver() {
        return super.getPercentMissedOver();
    }

    public void setPercentMissedOver(float mPercentMissedOver) {
        super.setPercentMissedOver(mPercentMissedOver);
    }

    public float getPercentMissedLeft() {
        return super.getPercentMissedLeft();
    }

    public void setPercentSaved(float mPercentSaved) {
        super.setPercentSaved(mPercentSaved);
    }

    public float getPercentSaved() {
        return super.getPercentSaved();
    }

    /**
     * The Par3 variants of the fairway and miss percentages are stored apart from the overall ones
     * above, so setPercentFairwayHit does not fill getPercentFairwayHitPar3.
     */
    public float getPercentFairwayHitPar3() {
        return super.getPercentFairwayHitPar3();
    }

    public void setPercentFairwayHitPar3(float mPercentFairwayHitPar3) {
        super.setPercentFairwayHitPar3(mPercentFairwayHitPar3);
    }

    public float getPercentMissedRightPar3() {
        return super.getPercentMissedRightPar3();
    }

    public void setPercentMissedRightPar3(float mPercentMissedRightPar3) {
        super.setPercentMissedRightPar3(mPercentMissedRightPar3);
    }

    public float getPercentMissedLeftPar3() {
        return super.getPercentMissedLeftPar3();
    }

    public void setPercentMissedLeftPar3(float mPercentMissedLeftPar3) {
        super.setPercentMissedLeftPar3(mPercentMissedLeftPar3);
    }

    public float getPercentMissedShortPar3() {
        return super.getPercentMissedShortPar3();
    }

    public void setPercentMissedShortPar3(float mPercentMissedShortPar3) {
        super.setPercentMissedShortPar3(mPercentMissedShortPar3);
    }

    public float getPercentMissedOverPar3() {
        return super.getPercentMissedOverPar3();
    }

    public void setPercentMissedOverPar3(float mPercentMissedOverPar3) {
        super.setPercentMissedOverPar3(mPercentMissedOverPar3);
    }

    public void setMinTotalShot(int mMinTotalShot) {
        super.setMinTotalShot(mMinTotalShot);
    }

    public int getMinTotalShot() {
        return super.getMinTotalShot();
    }

    /**
     * Forwards to the parent's avgPuttPar3, which is separate from this class's avg_putt_par3
     * field set by setAvg_putt_par3.
     */
    public void setAvgPuttPar3(float mAvgPuttPar3) {
        super.setAvgPuttPar3(mAvgPuttPar3);
    }

    public float getAvgPuttPar3() {
        return super.getAvgPuttPar3();
    }

    public void setAvgPuttPar4(float mAvgPuttPar4) {
        super.setAvgPuttPar4(mAvgPuttPar4);
    }

    public float getAvgPuttPar4() {
        return super.getAvgPuttPar4();
    }

    public void setAvgPuttPar5(float mAvgPuttPar5) {
        super.setAvgPuttPar5(mAvgPuttPar5);
    }

    public float getAvgPuttPar5() {
        return super.getAvgPuttPar5();
    }

    /**
     * The parent stores this integer total. An average such as getAveragePutts is not recalculated
     * when it changes.
     */
    public void setTotalPutt(int mTotalPutt) {
        super.setTotalPutt(mTotalPutt);
    }

    public int getTotalPutt() {
        return super.getTotalPutt();
    }

    /**
     * The Full variants are stored apart from getPercentRGir and getAveragePutts, and each pair is
     * set independently.
     */
    public float getPercentRGirFull() {
        return super.getPercentRGirFull();
    }

    public void setPercentRGirFull(float percentRGirFull) {
        super.setPercentRGirFull(percentRGirFull);
    }

    public float getAveragePuttsFull() {
        return super.getAveragePuttsFull();
    }

    public void setAveragePuttsFull(float averagePuttsFull) {
        super.setAveragePuttsFull(averagePuttsFull);
    }

}
