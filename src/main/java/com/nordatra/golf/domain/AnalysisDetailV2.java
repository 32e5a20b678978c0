/*
 * Plain holder in which every field has only a getter and a setter, so no value is computed,
 * checked or kept consistent with another here. Whatever fills the object decides each number. A
 * reader gets back exactly what was last set, field by field.
 */
package com.nordatra.golf.domain;

import com.nordatra.golf.Constant;

/**
 * Statistics of one player over a set of rounds (or one round), as ScoreAnalysisParser reads them
 * from the analysis reply and RoundAnalysisPresenter/HistoryDetailPresenter work them out locally.
 * Percentages are 0-100; a value never set reads 0.
 */
public class AnalysisDetailV2 {

    /**
     * Null until set. Setting it leaves the numeric fields untouched, so an object carrying an
     * error still reads 0, or any earlier values, from every other getter. A reader has to look at
     * this field to tell an error from real zeros.
     */
    private Constant.ErrorServer errorServer;
    /**
     * numberOfRounds and totalHole are independent counts. For example, two rounds and 36 holes
     * agree only if the filler sets both that way.
     */
    private int numberOfRounds;
    private int totalHole;
    /**
     * A float, so an average keeps its fraction. For example, rounds of 90 and 91 average to 90.5
     * here.
     */
    private float averageTotalScore;
    /**
     * gir and gir1 are int counts, each followed by a float percentage. Each pair is set by
     * separate calls, so a count and its percentage agree only as far as the filler makes them.
     */
    private int gir;
    private float percentRGir;
    private int gir1;
    private float percentRGir1;
    /**
     * averagePutts and girAveragePutts are separate fields from each other and from the Full
     * variants further down. This class enforces no relation between them.
     */
    private float averagePutts;
    private float girAveragePutts;
    /**
     * The six score-type percentages are separate floats. Nothing makes them add up to 100, so a
     * reader who sums them gets whatever was stored.
     */
    private float percentEagle;
    private float percentBirdie;
    private float percentPar;
    private float percentBogey;
    private float percentDoubleBogey;
    private float percentTripleBogey;
    /**
     * One float per par value, so averages such as 3.4 on par 3 and 5.2 on par 5 are kept without
     * rounding.
     */
    private float averageStrokePar3;
    private float averageStrokePar4;
    private float averageStrokePar5;
    /**
     * Like every percentage here, it is stored as given, so a value outside 0-100 passes through
     * unchanged.
     */
    private float percentRecovery;
    /**
     * The hit value and the four miss directions are five separate floats with no check on their
     * sum. The group with the Par3 suffix below is a second, independent set of the same five.
     */
    private float percentFairwayHit;
    private float percentMissedRight;
    private float percentMissedShort;
    private float percentMissedOver;
    private float percentMissedLeft;
    private float percentSaved;
    private float percentFairwayHitPar3;
    private float percentMissedRightPar3;
    private float percentMissedLeftPar3;
    private float percentMissedShortPar3;
    private float percentMissedOverPar3;
    /**
     * An int with no separate not-set marker, so an empty result and a stored 0 read the same.
     */
    private int minTotalShot;
    /**
     * Per-par putt averages are stored as floats beside totalPutt, which is an int. No average is
     * derived from that count here.
     */
    private float avgPuttPar3;
    private float avgPuttPar4;
    private float avgPuttPar5;
    /**
     * An int total that grows with the rounds covered. For example, 36 putts a round over ten
     * rounds gives 360, well within int range.
     */
    private int totalPutt;
    /**
     * The Full variants are separate from percentRGir and averagePutts. Setting one pair never
     * changes the other, so anyone reading both gets two independently filled numbers.
     */
    private float percentRGirFull;
    private float averagePuttsFull;
    /**
     * These are the only double fields, and their setters take a double, so a double result can be
     * passed in directly. The float setters need an explicit (float) cast, which drops precision.
     * For example, 1.23456789 is stored as about 1.2345679.
     */
    private double avgPutt0;
    private double avgPutt1;
    private double avgPutt2;
    private double avgPutt3;
    private double avgPutt4;
    /**
     * Per-par green percentages, each set by its own call. As elsewhere in this class, values in
     * different groups are not checked against each other.
     */
    private float percentGirPar3;
    private float percentGirPar4;
    private float percentGirPar5;
    /**
     * Kept apart from percentBogey above, so the overall bogey share is not computed from these
     * three fields. A reader gets only what the filler set.
     */
    private float percentBogeyPar3;
    private float percentBogeyPar4;
    private float percentBogeyPar5;
    /**
     * Three putt percentages in separate fields. Nothing here makes them total 100, so a complete
     * split depends on the filler setting all three.
     */
    private float percentPuttPar;
    private float percentPuttBogey;
    private float percentPuttOther;

    /**
     * Each getter returns its field as it is, with no conversion, and each setter stores its
     * argument unchanged.
     */
    public Constant.ErrorServer getErrorServer() {
        return errorServer;
    }

    public void setErrorServer(Constant.ErrorServer errorServer) {
        this.errorServer = errorServer;
    }

    public int getNumberOfRounds() {
        return numberOfRounds;
    }

    /**
     * Accepts any int, including 0 or a negative number. This class divides nothing by it.
     */
    public void setNumberOfRounds(int numberOfRounds) {
        this.numberOfRounds = numberOfRounds;
    }

    public int getTotalHole() {
        return totalHole;
    }

    public void setTotalHole(int totalHole) {
        this.totalHole = totalHole;
    }

    public float getAverageTotalScore() {
        return averageTotalScore;
    }

    public void setAverageTotalScore(float averageTotalScore) {
        this.averageTotalScore = averageTotalScore;
    }

    public int getGir() {
        return gir;
    }

    public void setGir(int gir) {
        this.gir = gir;
    }

    public float getPercentRGir() {
        return percentRGir;
    }

    public void setPercentRGir(float percentRGir) {
        this.percentRGir = percentRGir;
    }

    public int getGir1() {
        return gir1;
    }

    public void setGir1(int gir1) {
        this.gir1 = gir1;
    }

    public float getPercentRGir1() {
        return percentRGir1;
    }

    public void setPercentRGir1(float percentRGir1) {
        this.percentRGir1 = percentRGir1;
    }

    public float getAveragePutts() {
        return averagePutts;
    }

    public void setAveragePutts(float averagePutts) {
        this.averagePutts = averagePutts;
    }

    public float getGirAveragePutts() {
        return girAveragePutts;
    }

    public void setGirAveragePutts(float girAveragePutts) {
        this.girAveragePutts = girAveragePutts;
    }

    public float getPercentEagle() {
        return percentEagle;
    }

    public void setPercentEagle(float percentEagle) {
        this.percentEagle = percentEagle;
    }

    public float getPercentBirdie() {
        return percentBirdie;
    }

    public void setPercentBirdie(float percentBirdie) {
        this.percentBirdie = percentBirdie;
    }

    public float getPercentPar() {
        return percentPar;
    }

    public void setPercentPar(float percentPar) {
        this.percentPar = percentPar;
    }

    public float getPercentBogey() {
        return percentBogey;
    }

    public void setPercentBogey(float percentBogey) {
        this.percentBogey = percentBogey;
    }

    public float getPercentDoubleBogey() {
        return percentDoubleBogey;
    }

    public void setPercentDoubleBogey(float percentDoubleBogey) {
        this.percentDoubleBogey = percentDoubleBogey;
    }

    public float getPercentTripleBogey() {
        return percentTripleBogey;
    }

    public void setPercentTripleBogey(float percentTripleBogey) {
        this.percentTripleBogey = percentTripleBogey;
    }

    public float getAverageStrokePar3() {
        return averageStrokePar3;
    }

    public void setAverageStrokePar3(float averageStrokePar3) {
        this.averageStrokePar3 = averageStrokePar3;
    }

    public float getAverageStrokePar4() {
        return averageStrokePar4;
    }

    public void setAverageStrokePar4(float averageStrokePar4) {
        this.averageStrokePar4 = averageStrokePar4;
    }

    public float getAverageStrokePar5() {
        return averageStrokePar5;
    }

    public void setAverageStrokePar5(float averageStrokePar5) {
        this.averageStrokePar5 = averageStrokePar5;
    }

    public float getPercentRecovery() {
        return percentRecovery;
    }

    public void setPercentRecovery(float percentRecovery) {
        this.percentRecovery = percentRecovery;
    }

    public float getPercentFairwayHit() {
        return percentFairwayHit;
    }

    public void setPercentFairwayHit(float percentFairwayHit) {
        this.percentFairwayHit = percentFairwayHit;
    }

    public float getPercentMissedRight() {
        return percentMissedRight;
    }

    public void setPercentMissedRight(float percentMissedRight) {
        this.percentMissedRight = percentMissedRight;
    }

    public float getPercentMissedShort() {
        return percentMissedShort;
    }

    public void setPercentMissedShort(float percentMissedShort) {
        this.percentMissedShort = percentMissedShort;
    }

    public float getPercentMissedOver() {
        return percentMissedOver;
    }

    public void setPercentMissedOver(float percentMissedOver) {
        this.percentMissedOver = percentMissedOver;
    }

    public float getPercentMissedLeft() {
        return percentMissedLeft;
    }

    public void setPercentMissedLeft(float percentMissedLeft) {
        this.percentMissedLeft = percentMissedLeft;
    }

    public float getPercentSaved() {
        return percentSaved;
    }

    public void setPercentSaved(float percentSaved) {
        this.percentSaved = percentSaved;
    }

    public float getPercentFairwayHitPar3() {
        return percentFairwayHitPar3;
    }

    public void setPercentFairwayHitPar3(float percentFairwayHitPar3) {
        this.percentFairwayHitPar3 = percentFairwayHitPar3;
    }

    public float getPercentMissedRightPar3() {
        return percentMissedRightPar3;
    }

    public void setPercentMissedRightPar3(float percentMissedRightPar3) {
        this.percentMissedRightPar3 = percentMissedRightPar3;
    }

    public float getPercentMissedLeftPar3() {
        return percentMissedLeftPar3;
    }

    public void setPercentMissedLeftPar3(float percentMissedLeftPar3) {
        this.percentMissedLeftPar3 = percentMissedLeftPar3;
    }

    public float getPercentMissedShortPar3() {
        return percentMissedShortPar3;
    }

    public void setPercentMissedShortPar3(float percentMissedShortPar3) {
        this.percentMissedShortPar3 = percentMissedShortPar3;
    }

    public float getPercentMissedOverPar3() {
        return percentMissedOverPar3;
    }

    public void setPercentMissedOverPar3(float percentMissedOverPar3) {
        this.percentMissedOverPar3 = percentMissedOverPar3;
    }

    public int getMinTotalShot() {
        return minTotalShot;
    }

    public void setMinTotalShot(int minTotalShot) {
        this.minTotalShot = minTotalShot;
    }

    public float getAvgPuttPar3() {
        return avgPuttPar3;
    }

    public void setAvgPuttPar3(float avgPuttPar3) {
        this.avgPuttPar3 = avgPuttPar3;
    }

    public float getAvgPuttPar4() {
        return avgPuttPar4;
    }

    public void setAvgPuttPar4(float avgPuttPar4) {
        this.avgPuttPar4 = avgPuttPar4;
    }

    public float getAvgPuttPar5() {
        return avgPuttPar5;
    }

    public void setAvgPuttPar5(float avgPuttPar5) {
        this.avgPuttPar5 = avgPuttPar5;
    }

    public int getTotalPutt() {
        return totalPutt;
    }

    public void setTotalPutt(int totalPutt) {
        this.totalPutt = totalPutt;
    }

    public float getPercentRGirFull() {
        return percentRGirFull;
    }

    public void setPercentRGirFull(float percentRGirFull) {
        this.percentRGirFull = percentRGirFull;
    }

    public float getAveragePuttsFull() {
        return averagePuttsFull;
    }

    public void setAveragePuttsFull(float averagePuttsFull) {
        this.averagePuttsFull = averagePuttsFull;
    }

    public double getAvgPutt0() {
        return avgPutt0;
    }

    public void setAvgPutt0(double avgPutt0) {
        this.avgPutt0 = avgPutt0;
    }

    public double getAvgPutt1() {
        return avgPutt1;
    }

    public void setAvgPutt1(double avgPutt1) {
        this.avgPutt1 = avgPutt1;
    }

    public double getAvgPutt2() {
        return avgPutt2;
    }

    public void setAvgPutt2(double avgPutt2) {
        this.avgPutt2 = avgPutt2;
    }

    public double getAvgPutt3() {
        return avgPutt3;
    }

    public void setAvgPutt3(double avgPutt3) {
        this.avgPutt3 = avgPutt3;
    }

    public double getAvgPutt4() {
        return avgPutt4;
    }

    public void setAvgPutt4(double avgPutt4) {
        this.avgPutt4 = avgPutt4;
    }

    public float getPercentGirPar3() {
        return percentGirPar3;
    }

    public void setPercentGirPar3(float percentGirPar3) {
        this.percentGirPar3 = percentGirPar3;
    }

    public float getPercentGirPar4() {
        return percentGirPar4;
    }

    public void setPercentGirPar4(float percentGirPar4) {
        this.percentGirPar4 = percentGirPar4;
    }

    public float getPercentGirPar5() {
        return percentGirPar5;
    }

    public void setPercentGirPar5(float percentGirPar5) {
        this.percentGirPar5 = percentGirPar5;
    }

    public float getPercentBogeyPar3() {
        return percentBogeyPar3;
    }

    public void setPercentBogeyPar3(float percentBogeyPar3) {
        this.percentBogeyPar3 = percentBogeyPar3;
    }

    public float getPercentBogeyPar4() {
        return percentBogeyPar4;
    }

    public void setPercentBogeyPar4(float percentBogeyPar4) {
        this.percentBogeyPar4 = percentBogeyPar4;
    }

    public float getPercentBogeyPar5() {
        return percentBogeyPar5;
    }

    public void setPercentBogeyPar5(float percentBogeyPar5) {
        this.percentBogeyPar5 = percentBogeyPar5;
    }

    public float getPercentPuttPar() {
        return percentPuttPar;
    }

    public void setPercentPuttPar(float percentPuttPar) {
        this.percentPuttPar = percentPuttPar;
    }

    public float getPercentPuttBogey() {
        return percentPuttBogey;
    }

    public void setPercentPuttBogey(float percentPuttBogey) {
        this.percentPuttBogey = percentPuttBogey;
    }

    public float getPercentPuttOther() {
        return percentPuttOther;
    }

    public void setPercentPuttOther(float percentPuttOther) {
        this.percentPuttOther = percentPuttOther;
    }
}
