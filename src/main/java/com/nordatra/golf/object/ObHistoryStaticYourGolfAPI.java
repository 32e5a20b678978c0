/*
 * Serializable holder for round totals, average shot and best score as text, plus an error
 * message. Only the total-round getter reshapes its value, and getsTotalRoundTop gives the raw
 * text.
 */
package com.nordatra.golf.object;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ObHistoryStaticYourGolfAPI implements Serializable{
	public String sTotalRound;
	public String sAvgShot;
	public String sBestScore;
	
	private String mErrorMsg;

	public String getmErrorMsg() {
		return mErrorMsg;
	}
	public void setmErrorMsg(String mErrorMsg) {
		this.mErrorMsg = mErrorMsg;
	}
	
	public String getsAvgShot() {
		return sAvgShot;
	}
	public void setsAvgShot(String sAvgShot) {
		this.sAvgShot = sAvgShot;
	}
	public String getsBestScore() {
		return sBestScore;
	}
	public void setsBestScore(String sBestScore) {
		this.sBestScore = sBestScore;
	}
	/**
	 * Parses the text as a double and prints it with at most one decimal. For example, "12.0"
	 * gives "12" and "12.46" gives "12.5". Text that cannot be parsed is returned unchanged. A
	 * null value throws NullPointerException, which is not caught here.
	 */
	public String getsTotalRound() {
		try{
			double round = Double.parseDouble(sTotalRound);
			
			DecimalFormat decimalFormat = new DecimalFormat("#.#");
			return decimalFormat.format(round);
		}catch(NumberFormatException ex) {	
			return sTotalRound;
		} 
	}
	
	/**
	 * Returns the stored text as is, without the formatting of getsTotalRound.
	 */
	public String getsTotalRoundTop() {
		return sTotalRound;
	}
	
	public void setsTotalRound(String sTotalRound) {
		this.sTotalRound = sTotalRound;
	}
	
	
}
