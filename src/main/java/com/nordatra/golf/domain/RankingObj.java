/*
 * Gson fills two int values from "total_score_cards" and "ranking_score_card". A missing key
 * leaves its field at 0, and the getters return that 0 unchanged, with no check relating the two
 * numbers.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RankingObj implements Serializable {

    @SerializedName("total_score_cards")
    private int totalScoreCards;

    @SerializedName("ranking_score_card")
    private int rankingScoreCard;

    public int getRankingScoreCard() {
        return rankingScoreCard;
    }

    public void setRankingScoreCard(int rankingScoreCard) {
        this.rankingScoreCard = rankingScoreCard;
    }

    public int getTotalScoreCards() {
        return totalScoreCards;
    }

    public void setTotalScoreCards(int totalScoreCards) {
        this.totalScoreCards = totalScoreCards;
    }
}
