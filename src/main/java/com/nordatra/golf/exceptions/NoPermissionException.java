/*
 * Unchecked exception holding an error id, with no message set.
 */
package com.nordatra.golf.exceptions;

public class NoPermissionException extends RuntimeException {
	
	int mErrorId;

	public NoPermissionException(int errorId) {
		super();
		mErrorId = errorId;
	}
	
}
