/*
 * Holds one TV program as plain text fields: a program id and code, category and group codes,
 * name, display start and end times, meta tags, two thumbnails, a header, contents, cast and
 * staff. Each private field has a getter and setter that pass the value through unchanged, with no
 * parsing, defaults or checks, so every field is null until set.
 */
package com.nordatra.golf.object;

public class ObItemTVProgram {
	/**
	 * Stored apart from program_code; neither is derived from the other.
	 */
	private String program_id;
	private String program_code;
	private String program_name;
	private String category_code;
	/**
	 * Has the same name as the key field of ObItemTVProgramGroup, but this class does not check
	 * that a matching group exists.
	 */
	private String program_group_code;
	/**
	 * Times are text in whatever format the data source provides; nothing here parses them.
	 */
	private String display_start_datetime;
	private String display_end_datetime;
	/**
	 * Raw tag text, without the comma and space handling of ObIDrillItemSearch.
	 */
	private String search_meta_tag;
	private String thumbnail;
	private String header;
	private String contents;
	private String thumbnail2;
	private String cast;
	private String staff;
	
	
	public String getProgram_id() {
		return program_id;
	}
	public String getProgram_code() {
		return program_code;
	}
	public String getProgram_name() {
		return program_name;
	}
	public String getCategory_code() {
		return category_code;
	}
	public String getProgram_group_code() {
		return program_group_code;
	}
	public String getDisplay_start_datetime() {
		return display_start_datetime;
	}
	public String getDisplay_end_datetime() {
		return display_end_datetime;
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
	public String getCast() {
		return cast;
	}
	public String getStaff() {
		return staff;
	}
	public void setProgram_id(String program_id) {
		this.program_id = program_id;
	}
	public void setProgram_code(String program_code) {
		this.program_code = program_code;
	}
	public void setProgram_name(String program_name) {
		this.program_name = program_name;
	}
	public void setCategory_code(String category_code) {
		this.category_code = category_code;
	}
	public void setProgram_group_code(String program_group_code) {
		this.program_group_code = program_group_code;
	}
	public void setDisplay_start_datetime(String display_start_datetime) {
		this.display_start_datetime = display_start_datetime;
	}
	public void setDisplay_end_datetime(String display_end_datetime) {
		this.display_end_datetime = display_end_datetime;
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
	public void setCast(String cast) {
		this.cast = cast;
	}
	public void setStaff(String staff) {
		this.staff = staff;
	}
	
}
