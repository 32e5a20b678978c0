/*
 * Holds two evaluation values as text, an overall one and a user's, each with a getter and a
 * setter.
 */
package com.nordatra.golf.object;

public class ObDrillEvaluation {

	/**
	 * Read and written only through getTotal_evluations and setTotal_evluations.
	 */
	String total_evaluation;
	String user_evaluation;
	
	public String getTotal_evluations() {
		return total_evaluation;
	}
	public String getUser_evaluation() {
		return user_evaluation;
	}
	public void setUser_evaluation(String user_evaluation) {
		this.user_evaluation = user_evaluation;
	}
	public void setTotal_evluations(String total_eluations) {
		this.total_evaluation = total_eluations;
	}
	
}
