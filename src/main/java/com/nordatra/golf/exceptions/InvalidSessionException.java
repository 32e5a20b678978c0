/*
 * Checked exception holding an error id; the no-argument constructor leaves it 0.
 */
package com.nordatra.golf.exceptions;

public class InvalidSessionException extends Exception {
	int mErrorId;
	public InvalidSessionException(int errorId) {
		super();
		mErrorId = errorId;
	}
	public InvalidSessionException(){
		super();
	}
}
