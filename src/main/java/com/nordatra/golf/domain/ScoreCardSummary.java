/*
 * Gson maps key and total_round onto these fields; the year stays text.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

/**
 * One year of the user's score cards: the year ("key") and the number of rounds in it.
 */
public class ScoreCardSummary {

    @SerializedName("key")
    private String key;
    /**
     * Has a setter but no getter in this class.
     */
    @SerializedName("total_round")
    private int totalRound;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTotalRound(int totalRound) {
        this.totalRound = totalRound;
    }
}
