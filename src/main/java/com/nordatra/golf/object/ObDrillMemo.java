/*
 * Holds the text content of one drill memo.
 */
package com.nordatra.golf.object;

public class ObDrillMemo {

	String content;
	
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
}
