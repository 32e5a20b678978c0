package com.nordatra.golf.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObDrillItemListResponse {

	public ObDrillItemListResponse() {

	}

	/**
	 * Gson fills these fields from the JSON keys count and list. Changing the annotation values
	 * breaks parsing.
	 */
	@SerializedName("count") private int search_count;
	@SerializedName("list") private ArrayList<ObIDrillItemSearch> search_list;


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
	 * Needs a non-null list, and position must lie between 0 and getSize() minus 1, or get throws.
	 */
	public ObIDrillItemSearch getListItemlAtIndex(int position) {
		return search_list.get(position);
	}

	public int getSize() {
		return search_list.size();
	}
}
