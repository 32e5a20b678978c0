/*
 * Wraps a count as text and a list of ObItemLiveMovie. getSize and the index getter read the list
 * directly and throw if it is null or the index is out of range.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;

public class ObLiveMovie {
	private String count;
	private ArrayList<ObItemLiveMovie> list;

	public String getCount() {
		return count;
	}

	public ArrayList<ObItemLiveMovie> getList() {
		return list;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setList(ArrayList<ObItemLiveMovie> list) {
		this.list = list;
	}

	public ObItemLiveMovie getListDrillDisplayDetailAtIndex(int positon) {
		return list.get(positon);
	}

	public int getSize() {
		return list.size();
	}

}
