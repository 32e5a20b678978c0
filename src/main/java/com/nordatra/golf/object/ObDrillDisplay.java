/*
 * Holds a list of drill groups and an error code from the server, which is only set through the
 * one-argument constructor. Each group has an id, a title and a list of program details. Both
 * inner classes are non-static, so creating a group or a detail needs an enclosing ObDrillDisplay
 * instance. A detail keeps its display start time as a count of seconds, and convertDate turns
 * such a count into a year/month/day string.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ObDrillDisplay {
	private ArrayList<ObDrillGroup> drills;
	private Constant.ErrorServer errorServer;

	public ObDrillDisplay() {
		super();
	}
	public ObDrillDisplay(Constant.ErrorServer errorServer) {
		super();
		this.errorServer = errorServer;
	}

	public ArrayList<ObDrillGroup> getDrills() {
		return this.drills;
	}

	public void setDrills(ArrayList<ObDrillGroup> drills) {
		this.drills = drills;
	}

	/**
	 * drills starts as null, so this throws NullPointerException until setDrills has been given a
	 * list.
	 */
	public int getDrillGroupCount(){
		return drills.size();
	}

	public class ObDrillGroup{
		private String id;
		private String title;
		private ArrayList<ObDrillDetail> programs;

		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public ArrayList<ObDrillDetail> getPrograms() {
			return programs;
		}
	}
	public class ObDrillDetail{
		private String program_name;
		private String program_code;
		private String search_meta_tag;
		/**
		 * Seconds, not milliseconds, matching the scaling convertDate applies.
		 */
		private long display_start_datetime;
		private String thumb_url;

		public String getProgram_name() {
			return program_name;
		}

		public void setProgram_name(String program_name) {
			this.program_name = program_name;
		}

		public String getProgram_code() {
			return program_code;
		}

		public void setProgram_code(String program_code) {
			this.program_code = program_code;
		}

		public String getSearch_meta_tag() {
			return search_meta_tag;
		}

		public void setSearch_meta_tag(String search_meta_tag) {
			this.search_meta_tag = search_meta_tag;
		}

		public long getDisplay_start_datetime() {
			return display_start_datetime;
		}

		public void setDisplay_start_datetime(long display_start_datetime) {
			this.display_start_datetime = display_start_datetime;
		}

		public String getThumb_url() {
			return thumb_url;
		}

		public void setThumb_url(String thumb_url) {
			this.thumb_url = thumb_url;
		}

		/**
		 * Works on the argument, not on display_start_datetime, so callers pass the value in. It
		 * formats in the device's default time zone. For example, 86400 becomes 86,400,000 ms,
		 * which prints as 1970/01/02 in a UTC zone. Any exception returns an empty string.
		 */
		public String convertDate(long date){
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
				Date dateFormat = new Date(date * 1000L); // *1000 is to convert seconds to milliseconds
				return sdf.format(dateFormat);
			} catch (Exception e) {
				return "";
			}
		}
	}

}
