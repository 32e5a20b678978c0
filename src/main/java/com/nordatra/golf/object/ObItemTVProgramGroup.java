/*
 * Holds one TV program group as text fields: group code and name, display start and end times, a
 * thumbnail, a header, cast, contents, staff and a program count. Each private field has a plain
 * getter and setter with no parsing or checks, so every value is null until set.
 */
package com.nordatra.golf.object;

public class ObItemTVProgramGroup {
	private String program_group_code;
	private String program_group_name;
	/**
	 * Times are text and are not parsed here.
	 */
	private String display_start_datetime;
	private String display_end_datetime;
	private String thumbnail;
	private String header;
	private String cast;
	private String contents;
	private String staff;
	/**
	 * The program count is text; callers must parse it for a number and handle null or non-numeric
	 * values, which make Integer.parseInt throw.
	 */
	private String program_count;
	
	public String getProgram_group_code() {
		return program_group_code;
	}
	public String getProgram_group_name() {
		return program_group_name;
	}
	public String getDisplay_start_datetime() {
		return display_start_datetime;
	}
	public String getDisplay_end_datetime() {
		return display_end_datetime;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public String getHeader() {
		return header;
	}
	public String getCast() {
		return cast;
	}
	public String getContents() {
		return contents;
	}
	public String getStaff() {
		return staff;
	}
	public String getProgram_count() {
		return program_count;
	}
	public void setProgram_group_code(String program_group_code) {
		this.program_group_code = program_group_code;
	}
	public void setProgram_group_name(String program_group_name) {
		this.program_group_name = program_group_name;
	}
	public void setDisplay_start_datetime(String display_start_datetime) {
		this.display_start_datetime = display_start_datetime;
	}
	public void setDisplay_end_datetime(String display_end_datetime) {
		this.display_end_datetime = display_end_datetime;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public void setCast(String cast) {
		this.cast = cast;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}
	public void setStaff(String staff) {
		this.staff = staff;
	}
	public void setProgram_count(String program_count) {
		this.program_count = program_count;
	}
	
}
