/*
 * Wraps rows of the tees_extras9 table in a typed SQLite cursor. Two query builders produce such
 * cursors through a private factory: one reads the table alone with column names passed through
 * unchanged, the other joins courses_extras9 and adds a computed ext_type column. Getters look
 * each column up by name at call time, so a getter throws if the query's projection left its
 * column out. The Cursor returned by a builder's query is an instance of this class.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

public class TeeExtras9Cursor extends SQLiteCursor {
	/**
	 * The builder translates each requested column name through this map; here every name maps to
	 * itself.
	 */
	private static HashMap<String, String> PROJECTION_MAP;

	private TeeExtras9Cursor(SQLiteDatabase db, SQLiteCursorDriver driver,
			String editTable, SQLiteQuery query) {
		super(db, driver, editTable, query);
	}

	static {
		PROJECTION_MAP = new HashMap<String, String>();
		PROJECTION_MAP.put("_id", "_id");
		PROJECTION_MAP.put("name", "name");
		PROJECTION_MAP.put("tee_oob_id", "tee_oob_id");
		PROJECTION_MAP.put("course_extras9_id", "course_extras9_id");
		PROJECTION_MAP.put("created", "created");
		PROJECTION_MAP.put("modified", "modified");
	}

	public static SQLiteQueryBuilder getQueryBuilder() {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setProjectionMap(PROJECTION_MAP);
		builder.setTables("tees_extras9");
		// The factory makes the query's result an instance of this class rather than a plain
		// SQLiteCursor.
		builder.setCursorFactory(new Factory());
		return builder;
	}

	// We need use courses_extras9's fields.
	private static HashMap<String, String> PROJECTION_MAP2;

	private static final String COL_EXT_TYPE = "ext_type";

	static {

		final String colExtYourGolf = Golf.CourseExtras9.ExtType.YourGolf.toString();
		final String colExtOobGolf = Golf.CourseExtras9.ExtType.OobGolf.toString();

		// WHEN branches are checked in order, so a course with both course_oob_id and
		// course_yourgolf_id set yields the OobGolf text; with neither set the column is NULL.
		final StringBuffer colExtType = new StringBuffer();
		colExtType.append(" CASE")
		.append("     WHEN c1.course_oob_id IS NOT NULL THEN '"+ colExtOobGolf +"'")
		.append("     WHEN c1.course_yourgolf_id IS NOT NULL THEN '"+ colExtYourGolf +"'")
		.append("     ELSE NULL")
		.append(" END");

		PROJECTION_MAP2 = new HashMap<String, String>();
		// Columns are qualified with t1 so names shared with courses_extras9, such as _id, resolve
		// to the tee row, and aliased back to plain names so the getters find them.
		PROJECTION_MAP2.put("_id", "t1._id AS _id");
		PROJECTION_MAP2.put("name", "t1.name AS name");
		PROJECTION_MAP2.put("tee_oob_id", "t1.tee_oob_id AS tee_oob_id");
		PROJECTION_MAP2.put("course_extras9_id", "t1.course_extras9_id AS course_extras9_id");
		PROJECTION_MAP2.put("created", "t1.created AS created");
		PROJECTION_MAP2.put("modified", "t1.modified AS modified");
		PROJECTION_MAP2.put(COL_EXT_TYPE, colExtType + " AS "+ COL_EXT_TYPE);
	}

	public static SQLiteQueryBuilder getQueryBuilder2() {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setProjectionMap(PROJECTION_MAP2);
		builder.setTables("tees_extras9 t1, courses_extras9 c1");
		// Inner join condition: a tee whose course_extras9_id matches no course row is left out of
		// the result.
		builder.appendWhere("t1.course_extras9_id = c1._id");
		builder.setCursorFactory(new Factory());
		return builder;
	}

	public long getId() {
		return getLong(getColumnIndexOrThrow("_id"));
	}

	public String getName() {
		return getString(getColumnIndexOrThrow("name"));
	}

	public String getOobId() {
		return getString(getColumnIndexOrThrow("tee_oob_id"));
	}

	public String getExtId() {
		return getString(getColumnIndexOrThrow("tee_oob_id"));
	}

	/**
	 * Only cursors from getQueryBuilder2 carry ext_type; on a getQueryBuilder cursor
	 * getColumnIndexOrThrow throws IllegalArgumentException.
	 */
	public String getExtType() {
		return getString(getColumnIndexOrThrow(COL_EXT_TYPE));
	}

	public long getCourseId() {
		return getLong(getColumnIndexOrThrow("course_extras9_id"));
	}

	public String getCreated() {
		return getString(getColumnIndexOrThrow("created"));
	}

	public long getModified() {
		return getLong(getColumnIndexOrThrow("modified"));
	}

	private static class Factory implements SQLiteDatabase.CursorFactory {
		@Override
		public Cursor newCursor(SQLiteDatabase db,
				SQLiteCursorDriver masterQuery, String editTable,
				SQLiteQuery query) {
			return new TeeExtras9Cursor(db, masterQuery, editTable, query);
		}
	};
}
