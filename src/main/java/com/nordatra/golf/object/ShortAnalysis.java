/*
 * Holds a summary of round statistics annotated for Gson, with each JSON key bound to a field
 * through @SerializedName. Every statistic, numeric or not, is kept as a String, and the nested
 * Extra object carries the round ids behind the best and last scores. The getters return fields as
 * stored, except getAvgShot, which normalizes one value in place when read.
 */
package com.nordatra.golf.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShortAnalysis implements Serializable {
    @SerializedName("total_round_type")
    String totalRoundType;

    @SerializedName("avg_shot")
    String avgShot;

    @SerializedName("avg_putt")
    String avgPutt;

    @SerializedName("best_score")
    String bestScore;

    @SerializedName("last_score")
    String lastScore;

    @SerializedName("total_round")
    String totalRound;

    /**
     * Nested object under the extra key; null when the JSON has no extra entry.
     */
    @SerializedName("extra")
    Extra extra;

    public String getTotalRoundType() {
        return totalRoundType;
    }

    public void setTotalRoundType(String totalRoundType) {
        this.totalRoundType = totalRoundType;
    }

    public String getAvgShot() {
        // Only the exact text "0.0" is rewritten, and the field itself changes, so "0.00" or "1.0"
        // pass through unchanged. A missing avg_shot stays null.
        if("0.0".equals(avgShot)) {
            avgShot = "0";
        }
        return avgShot;
    }

    public void setAvgShot(String avgShot) {
        this.avgShot = avgShot;
    }

    public String getAvgPutt() {
        return avgPutt;
    }

    public void setAvgPutt(String avgPutt) {
        this.avgPutt = avgPutt;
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

    public String getTotalRound() {
        return totalRound;
    }

    public void setTotalRound(String totalRound) {
        this.totalRound = totalRound;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /**
     * Reads avgShot straight from the field, so it shows "0.0" until getAvgShot has been called
     * once and rewritten it.
     */
    @Override
    public String toString() {
        return "ShortAnalysis{" +
                "totalRoundType='" + totalRoundType + '\'' +
                ", avgShot='" + avgShot + '\'' +
                ", avgPutt='" + avgPutt + '\'' +
                ", bestScore='" + bestScore + '\'' +
                ", lastScore='" + lastScore + '\'' +
                ", totalRound='" + totalRound + '\'' +
                ", extra=" + extra +
                '}';
    }

    /**
     * Non-static inner class, so each Extra belongs to an enclosing ShortAnalysis; it carries the
     * ids of the rounds behind bestScore and lastScore.
     */
    class Extra implements Serializable {

        @SerializedName("best_score_round_id")
        String bestScoreRoundId;

        @SerializedName("last_score_round_id")
        String lastScoreRoundId;

        public String getBestScoreRoundId() {
            return bestScoreRoundId;
        }

        public void setBestScoreRoundId(String bestScoreRoundId) {
            this.bestScoreRoundId = bestScoreRoundId;
        }

        public String getLastScoreRoundId() {
            return lastScoreRoundId;
        }

        public void setLastScoreRoundId(String lastScoreRoundId) {
            this.lastScoreRoundId = lastScoreRoundId;
        }
    }
}
