/*
 * Serializable item for a golf movie list that holds either program data or an ad slot. The ad
 * slot is an ad key plus a Google Mobile Ads AdSize. There are three constructors: an empty one,
 * one that fills only the ad key and size, and one that fills the program name, the start and end
 * times and the thumbnail. Program data, including six icon and VOD flags, is stored as strings,
 * and every accessor passes values through unchanged. Fields a constructor does not set stay null
 * until a setter fills them.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.adapter.AdapterFragmentGolfMovie;
import com.google.android.gms.ads.AdSize;

import java.io.Serializable;

public class ObItemLiveMovie implements Serializable {

	private AdapterFragmentGolfMovie.TYPEVIEW typeview; // check what kind of
														// view be shown

	// If item is Ads, assign the Key and Size ads to object
	private String adKey;
	/**
	 * Null for program items unless setAdSize or the ad constructor sets it.
	 */
	private AdSize adSize;

	private String program_code;
	private String program_name;
	private String display_start_datetime;
	private String display_end_datetime;
	private String contents;
	/**
	 * Each flag is text; nothing here converts it to a boolean, so callers compare the strings
	 * themselves.
	 */
	private String exclusive_broadcast_icon_flag;
	private String limited_vod_icon_flag;
	private String cm_icon_flag;
	private String free_vod_flag;
	private String first_time_icon_flag;
	private String live_icon_flag;
	private String thumbnail;
	private String category_name;
	private String program_group_contents;

	public ObItemLiveMovie() {

	}

	/**
	 * Fills only the ad fields; every program field and typeview stay null.
	 */
	public ObItemLiveMovie(String adKey, AdSize adSize) {
		this.adKey = adKey;
		this.adSize = adSize;
	}

	/**
	 * The parameter order puts the end time before the start time. Each argument is still stored
	 * in its matching field, so callers must pass the end time second and the start time third.
	 */
	public ObItemLiveMovie(String program_name, String display_end_datetime, String display_start_datetime,
						   String thumbnail) {
		super();
		this.program_name = program_name;
		this.display_start_datetime = display_start_datetime;
		this.display_end_datetime = display_end_datetime;
		this.thumbnail = thumbnail;
	}

	public String getAdKey() {
		return adKey;
	}

	public void setAdKey(String adKey) {
		this.adKey = adKey;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public String getProgram_code() {
		return program_code;
	}

	public void setProgram_code(String program_code) {
		this.program_code = program_code;
	}

	public String getProgram_name() {
		return program_name;
	}

	public void setProgram_name(String program_name) {
		this.program_name = program_name;
	}

	public String getDisplay_start_datetime() {
		return display_start_datetime;
	}

	public void setDisplay_start_datetime(String display_start_datetime) {
		this.display_start_datetime = display_start_datetime;
	}

	public String getDisplay_end_datetime() {
		return display_end_datetime;
	}

	public void setDisplay_end_datetime(String display_end_datetime) {
		this.display_end_datetime = display_end_datetime;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getExclusive_broadcast_icon_flag() {
		return exclusive_broadcast_icon_flag;
	}

	public void setExclusive_broadcast_icon_flag(
			String exclusive_broadcast_icon_flag) {
		this.exclusive_broadcast_icon_flag = exclusive_broadcast_icon_flag;
	}

	public String getLimited_vod_icon_flag() {
		return limited_vod_icon_flag;
	}

	public void setLimited_vod_icon_flag(String limited_vod_icon_flag) {
		this.limited_vod_icon_flag = limited_vod_icon_flag;
	}

	public String getCm_icon_flag() {
		return cm_icon_flag;
	}

	public void setCm_icon_flag(String cm_icon_flag) {
		this.cm_icon_flag = cm_icon_flag;
	}

	public String getFree_vod_flag() {
		return free_vod_flag;
	}

	public void setFree_vod_flag(String free_vod_flag) {
		this.free_vod_flag = free_vod_flag;
	}

	public String getFirst_time_icon_flag() {
		return first_time_icon_flag;
	}

	public void setFirst_time_icon_flag(String first_time_icon_flag) {
		this.first_time_icon_flag = first_time_icon_flag;
	}

	public String getLive_icon_flag() {
		return live_icon_flag;
	}

	public void setLive_icon_flag(String live_icon_flag) {
		this.live_icon_flag = live_icon_flag;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getProgram_group_contents() {
		return program_group_contents;
	}

	public void setProgram_group_contents(String program_group_contents) {
		this.program_group_contents = program_group_contents;
	}
}
