/*
 * Wraps one batch of drill history. It holds a count kept as text, a list of history items and a
 * server error code, each in a package-visible field with a plain getter and setter and no checks.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.Constant;

import java.util.ArrayList;

public class ObDrillHistory {
	String count;
	ArrayList<ObItemDrillHistory> list;
	Constant.ErrorServer errorServer;
	
	public String getCount() {
		return count;
	}
	public ArrayList<ObItemDrillHistory> getList() {
		return list;
	}
	public Constant.ErrorServer getErrorServer() {
		return errorServer;
	}
	public void setErrorServer(Constant.ErrorServer errorServer) {
		this.errorServer = errorServer;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setList(ArrayList<ObItemDrillHistory> list) {
		this.list = list;
	}
	
}
