/*
 * Holds one drill history entry as plain text fields: program code and name, display start, end
 * and update times, meta tags, two thumbnails, a header, contents and a count. Each private field
 * has a getter and setter that store and return the value unchanged, with no parsing, defaults or
 * checks. Every field is null until set, and times stay in whatever text form the source supplies.
 */
package com.nordatra.golf.object;

public class ObItemDrillHistory {
	private String program_code;
	private String program_name;
	/**
	 * Start, end and update times are text, and nothing here parses them, so callers must know the
	 * format.
	 */
	private String display_start_datetime;
	private String display_end_datetime;
	private String update_datetime;
	/**
	 * Kept raw, unlike ObIDrillItemSearch, which turns commas into spaces and splits the tags.
	 */
	private String search_meta_tag;
	private String thumbnail;
	private String header;
	private String contents;
	private String thumbnail2;
	/**
	 * The count is text, so it must be parsed before any arithmetic.
	 */
	private String count;
	
	public String getProgram_code() {
		return program_code;
	}
	public String getProgram_name() {
		return program_name;
	}
	public String getDisplay_start_datetime() {
		return display_start_datetime;
	}
	public String getDisplay_end_datetime() {
		return display_end_datetime;
	}
	public String getUpdate_datetime() {
		return update_datetime;
	}
	public String getSearch_meta_tag() {
		return search_meta_tag;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public String getHeader() {
		return header;
	}
	public String getContents() {
		return contents;
	}
	public String getThumbnail2() {
		return thumbnail2;
	}
	public String getCount() {
		return count;
	}
	public void setProgram_code(String program_code) {
		this.program_code = program_code;
	}
	public void setProgram_name(String program_name) {
		this.program_name = program_name;
	}
	public void setDisplay_start_datetime(String display_start_datetime) {
		this.display_start_datetime = display_start_datetime;
	}
	public void setDisplay_end_datetime(String display_end_datetime) {
		this.display_end_datetime = display_end_datetime;
	}
	public void setUpdate_datetime(String update_datetime) {
		this.update_datetime = update_datetime;
	}
	public void setSearch_meta_tag(String search_meta_tag) {
		this.search_meta_tag = search_meta_tag;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}
	public void setThumbnail2(String thumbnail2) {
		this.thumbnail2 = thumbnail2;
	}
	public void setCount(String count) {
		this.count = count;
	}
	
	
}
