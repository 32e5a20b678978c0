/*
 * Checked exception whose id-based constructors build the message from the error id; for example,
 * id 5 gives a newline, Error ID: 5, and a newline. The other constructors leave the id at 0.
 */
package com.nordatra.golf.exceptions;

public class UnExpectedException extends Exception {
	int mErrorId;
	public UnExpectedException(int errorId) {
		super("\n"+"Error ID: "+errorId+ "\n");
		mErrorId = errorId;
	}
	public UnExpectedException() {
		super();
	}

	public UnExpectedException(String error) {
		super(error);
		
	}
	
	/**
	 * Includes the sent params in the message.
	 */
	public UnExpectedException(int errorId, String sentParams) {
		super("\n"+"Error ID: "+errorId+ "\n"+"Sent Params: "+sentParams+"\n");
		mErrorId = errorId;
	}
	
	
}
