package com.nordatra.golf.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObDrillItemSearchResponse {

	public ObDrillItemSearchResponse() {

	}

	/**
	 * Same shape as ObDrillItemListResponse, but read from the keys search_count and search_list
	 * instead.
	 */
	@SerializedName("search_count") private int search_count;
	@SerializedName("search_list") private ArrayList<ObIDrillItemSearch> search_list;


	/**
	 * @return the count
	 */
	public int getCount() {
		return search_count;
	}

	/**
	 * @return the list
	 */
	public ArrayList<ObIDrillItemSearch> getList() {
		return search_list;
	}

	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		this.search_count = count;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(ArrayList<ObIDrillItemSearch> list) {
		this.search_list = list;
	}

	/**
	 * Needs a non-null list, and position must be within range, or get throws.
	 */
	public ObIDrillItemSearch getListItemlAtIndex(int position) {
		return search_list.get(position);
	}

	public int getSize() {
		return search_list.size();
	}
}
