/*
 * Gson-mapped values for one yardage range in YardageRespone: avg_score becomes avgScore and
 * total_round becomes totalRound, which stay at 0.0 and 0 when a key is absent.
 */
package com.nordatra.golf.activity.detail_analysis;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YardageObjectRespone implements Serializable {
    @SerializedName("avg_score")
    public double avgScore;
    @SerializedName("total_round")
    public int totalRound;

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public int getTotalRound() {
        return totalRound;
    }

    public void setTotalRound(int totalRound) {
        this.totalRound = totalRound;
    }
}
