/*
 * Serializable holder for one average value as text plus an error message. The value field is
 * public, so it can be read directly as well as through its getter.
 */
package com.nordatra.golf.object;

import java.io.Serializable;

public class ObHistoryAnalysisAvgAPI implements Serializable{
	public String sAvgGnUser;

	private String mErrorMsg;

	public String getmErrorMsg() {
		return mErrorMsg;
	}
	public void setmErrorMsg(String mErrorMsg) {
		this.mErrorMsg = mErrorMsg;
	}
	
	public String getsAvgGnUser() {
		return sAvgGnUser;
	}
	public void setsAvgGnUser(String sAvgGnUser) {
		this.sAvgGnUser = sAvgGnUser;
	}
	
	
}
