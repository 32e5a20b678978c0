/*
 * Wraps a count as text and a list of ObMajorVideoItem. getSize and the index getter throw if the
 * list is null, and the count is never checked against the list size.
 */
package com.nordatra.golf.object;

import java.util.ArrayList;

public class ObMajorVideo {
	private String count;
	private ArrayList<ObMajorVideoItem> list;

	public String getCount() {
		return count;
	}

	public ArrayList<ObMajorVideoItem> getList() {
		return list;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setList(ArrayList<ObMajorVideoItem> list) {
		this.list = list;
	}

	public ObMajorVideoItem getListMajorDisplayDetailAtIndex(int positon) {
		return list.get(positon);
	}

	public int getSize() {
		return list.size();
	}

}
