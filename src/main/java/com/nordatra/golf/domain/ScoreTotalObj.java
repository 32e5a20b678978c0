/*
 * Plain holder for score totals, all kept as text and set one by one; nothing here parses or
 * checks them.
 */
package com.nordatra.golf.domain;

/**
 * The player's score totals shown on the score input screens: number of rounds, average, best and
 * last score with the round ids of the best and last.
 */
public class ScoreTotalObj {

    /**
     * The number of rounds as text; avg is likewise text, so any formatting or rounding happened
     * before it was set.
     */
    private String total;
    private String avg;
    private String bestScore;
    private String lastScore;
    /**
     * These ids let a caller look up the best and last rounds; their snake-case accessors are
     * getBest_score_round_id and getLast_score_round_id.
     */
    private String best_score_round_id;
    private String last_score_round_id;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getBestScore() {
        return bestScore;
    }

    public void setBestScore(String bestScore) {
        this.bestScore = bestScore;
    }

    public String getLastScore() {
        return lastScore;
    }

    public void setLastScore(String lastScore) {
        this.lastScore = lastScore;
    }

    public String getBest_score_round_id() {
        return best_score_round_id;
    }

    public void setBest_score_round_id(String best_score_round_id) {
        this.best_score_round_id = best_score_round_id;
    }

    public String getLast_score_round_id() {
        return last_score_round_id;
    }

    public void setLast_score_round_id(String last_score_round_id) {
        this.last_score_round_id = last_score_round_id;
    }
}
