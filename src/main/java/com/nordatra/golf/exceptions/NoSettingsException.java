/*
 * Checked exception with either no message or a caller-supplied message.
 */
package com.nordatra.golf.exceptions;

public class NoSettingsException extends Exception {
	
	public NoSettingsException(){
		super();
	}

	public NoSettingsException(String error) {
		super(error);
	}

}
