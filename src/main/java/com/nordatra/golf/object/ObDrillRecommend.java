/*
 * Bundles recommended drill commands. It holds a count as text, a list of ObItemDrillCommand items
 * and a server error code, all package-visible fields with plain accessors and no checks.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.Constant;

import java.util.ArrayList;

public class ObDrillRecommend {

	String count;
	ArrayList<ObItemDrillCommand> list;
	Constant.ErrorServer errorServer;
	
	public String getCount() {
		return count;
	}
	public ArrayList<ObItemDrillCommand> getList() {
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
	public void setList(ArrayList<ObItemDrillCommand> list) {
		this.list = list;
	}
	
}
