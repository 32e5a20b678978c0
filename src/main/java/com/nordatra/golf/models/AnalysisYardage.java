/*
 * Serializable record of the rounds played at one yardage: the round count and the average score.
 * It is built either from plain values or from a YardageObjectRespone, with getters and setters
 * for each field.
 */
package com.nordatra.golf.models;

import com.nordatra.golf.activity.detail_analysis.YardageObjectRespone;

import java.io.Serializable;

public class AnalysisYardage implements Serializable {

    private String yardage;
    private int total_round;
    private double avg_score;

    public AnalysisYardage(String yardage, int total_round, double avg_score) {
        super();
        this.yardage = yardage;
        this.total_round = total_round;
        this.avg_score = avg_score;
    }
// constructor from object respone

	public AnalysisYardage(String yardage, YardageObjectRespone ob) {
		super();
		this.yardage = yardage;
		// Copies totalRound and avgScore from the response object, so ob must not be null.
		this.total_round =ob.totalRound;
		this.avg_score = ob.avgScore;
	}
	
	public String getYardage() {
        return yardage;
    }
	public void setYardage(String yardage) {
        this.yardage = yardage;
    }
	public int getTotal_round() {
        return total_round;
    }
	public void setTotal_round(int total_round) {
        this.total_round = total_round;
    }
	public double getAvg_score() {
        return avg_score;
    }
	public void setAvg_score(double avg_score) {
        this.avg_score = avg_score;
    }
}
