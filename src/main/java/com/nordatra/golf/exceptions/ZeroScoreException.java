/*
 * Unchecked exception with no message, cause or extra fields.
 */
package com.nordatra.golf.exceptions;

public class ZeroScoreException extends RuntimeException {

	public ZeroScoreException() {
		super();
	}
	
}
