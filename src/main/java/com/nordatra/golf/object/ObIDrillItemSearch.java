/*
 * Describes one drill program returned by a search, filled by Gson from the JSON keys named in the
 * SerializedName annotations. Only the meta tag string has logic. getSearch_meta_tag shows it with
 * commas turned into spaces, getListTag splits it on spaces into a list cached in lstSearchTag,
 * and isHasTag looks a tag up in that list. clone builds a new object through the five-argument
 * constructor and the setters, and does not copy the tag cache.
 */
package com.nordatra.golf.object;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ObIDrillItemSearch implements Serializable {
	public ObIDrillItemSearch() {
	}

	@SerializedName("search_count")
	private String search_count;

	@SerializedName("program_code") 
	private String program_code;

	@SerializedName("program_name")
	private String program_name;

	@SerializedName("display_start_datetime")
	private Date display_start_datetime;

	@SerializedName("display_end_datetime")
	private Date display_end_datetime;

	@SerializedName("search_meta_tag")
	private String search_meta_tag;

	@SerializedName("thumbnail")
	private String thumbnail;

	@SerializedName("contents")
	private String contents;

	@SerializedName("thumbnail2")
	private String thumbnail2;

	public void setSearch_count(String search_count) {
		this.search_count = search_count;
	}

	public String getSearch_count() {
		return search_count;
	}

	/**
	 * Sets five fields; contents, thumbnail2, the end time and the search count stay null.
	 */
	public ObIDrillItemSearch(String program_code,String program_name, String search_meta_tag,
			Date display_start_datetime,
			String thumbnail) {
		super();
		this.program_code = program_code;
		this.program_name = program_name;
		this.search_meta_tag = search_meta_tag;
		this.display_start_datetime = display_start_datetime;
		this.thumbnail = thumbnail;

	}

	public String getProgram_code() {
		return this.program_code;
	}

	public String getProgram_name() {
		return this.program_name;
	}

	public Date getDisplay_start_datetime() {
		return this.display_start_datetime;
	}

	public Date getDisplay_end_datetime() {
		return this.display_end_datetime;
	}

	/**
	 * Null or empty text gives "". Otherwise each comma becomes a space, so "swing,putt" returns
	 * "swing putt". The stored field is not changed.
	 */
	public String getSearch_meta_tag() {
		if (!TextUtils.isEmpty(search_meta_tag)
				&& search_meta_tag.contains(",")) {
			return search_meta_tag.replaceAll(",", " ");
		}
		return TextUtils.isEmpty(search_meta_tag) ? "" : search_meta_tag;
	}

	public String getThumbnail() {
		return this.thumbnail;
	}

	public String getContents() {
		return this.contents;
	}

	public String getThumbnail2() {
		return this.thumbnail2;
	}

	public void setProgram_code(String program_code) {
		this.program_code = program_code;
	}

	public void setProgram_name(String program_name) {
		this.program_name = program_name;
	}

	public void setDisplay_start_datetime(Date display_start_datetime) {
		this.display_start_datetime = display_start_datetime;
	}

	public void setDisplay_end_datetime(Date display_end_datetime) {
		this.display_end_datetime = display_end_datetime;
	}

	public void setSearch_meta_tag(String search_meta_tag) {
		this.search_meta_tag = search_meta_tag;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setThumbnail2(String thumbnail2) {
		this.thumbnail2 = thumbnail2;
	}

	/**
	 * Cache of the split tags, written by getListTag and null before its first call.
	 */
	private ArrayList<String> lstSearchTag;

	/**
	 * For null, empty or "null" in any case, this sets the field to "" and stores a fresh empty
	 * list in the cache. Otherwise it trims the field and splits it on single spaces, but only
	 * while the cache is null. Later calls return the cached list even after setSearch_meta_tag
	 * changes the text. Two spaces in a row give an empty entry, so "a  b" yields [a, , b].
	 */
	public ArrayList<String> getListTag() {
		if (TextUtils.isEmpty(search_meta_tag)
				|| search_meta_tag.equalsIgnoreCase("null")) {
			search_meta_tag = "";
			return lstSearchTag = new ArrayList<String>();
		}

		search_meta_tag = search_meta_tag.trim();
		if (lstSearchTag == null) {
			if(search_meta_tag.contains(" ")){
				lstSearchTag = new ArrayList<String>(
						Arrays.asList(search_meta_tag.split(" ")));
			}else {
				lstSearchTag = new ArrayList<String>(Arrays.asList(search_meta_tag));
			}
		}
		return lstSearchTag;
	}

	/**
	 * Returns false for null or empty text without building the list. Otherwise it needs an exact,
	 * case-sensitive match with one space-split tag, so "putt" matches neither "Putt" nor
	 * "putt,drill".
	 */
	public boolean isHasTag(String tag) {
		if (TextUtils.isEmpty(search_meta_tag)) {
			return false;
		}
		return getListTag().contains(tag);
	}

	/**
	 * The copy gets the same Date references as the original, and its tag cache starts null. Since
	 * getListTag may have trimmed or cleared search_meta_tag, the copy takes the text as it is
	 * now.
	 */
	@Override
	public ObIDrillItemSearch clone() {
		ObIDrillItemSearch cloneObj = new ObIDrillItemSearch(program_code,program_name,
				search_meta_tag, display_start_datetime, thumbnail);
		cloneObj.setContents(contents);
		cloneObj.setThumbnail2(thumbnail2);
		cloneObj.setDisplay_end_datetime(display_end_datetime);
		cloneObj.setSearch_count(search_count);
		return cloneObj;
	}

}
