/*
 * Typed cursor over the temp_half_score table, aliased s. The projection map qualifies each column
 * with s and aliases it back to a fixed name, which the getters then look up by name. One builder
 * reads the table alone; the other adds holes as h and begins a where clause filtering on
 * h.is_extras9 that the caller must complete. Both attach a factory so query results come back as
 * this class.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

public class TempHalfScoreCursor extends SQLiteCursor {

	private static HashMap<String, String> PROJECTION_MAP;
	/**
	 * Each name serves both as the alias in the projection map and as the key the getters look up,
	 * so the two stay in step.
	 */
	private static String colScoreID = "score_id";
	private static String colRoundID = "round_id";
	private static String colPlayerID = "player_id";
	private static String colTotalShot = "total_shot";
	private static String colHolePart = "hole_part";
	private static String colIsExtra = "is_extra9";

	static {
		PROJECTION_MAP = new HashMap<String, String>();

		// Requesting score_id selects "s._id as score_id", which getId then reads.
		PROJECTION_MAP.put(colScoreID, "s._id" + " as " + colScoreID);

		PROJECTION_MAP.put(colRoundID, "s."
				+ "round_id" + " as " + colRoundID);
		PROJECTION_MAP.put(colPlayerID, "s."
				+ "player_id" + " as " + colPlayerID);
		PROJECTION_MAP.put(colTotalShot, "s."
				+ "total_shot" + " as " + colTotalShot);
		PROJECTION_MAP.put(colHolePart, "s."
				+ "hole_part" + " as " + colHolePart);
		PROJECTION_MAP.put(colIsExtra, "s."
				+ "is_extra9" + " as " + colIsExtra);
	}

	public TempHalfScoreCursor(SQLiteDatabase db, SQLiteCursorDriver driver,
	                           String editTable, SQLiteQuery query) {
		super(db, driver, editTable, query);
	}

	public static SQLiteQueryBuilder getQueryBuilder() {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setProjectionMap(PROJECTION_MAP);
		builder.setTables("temp_half_score" + " s");
		builder.setCursorFactory(new Factory());
		return builder;
	}

	// The where clause ends with " AND " so the caller can append further conditions.
	public static SQLiteQueryBuilder getQueryBuilderUploadExtras(int is_extras) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setProjectionMap(PROJECTION_MAP);
		builder.setTables("temp_half_score" + " s , " + "holes" + " h");
		builder.appendWhere("h." + "is_extras9" + " = " + is_extras +
				" AND ");
		builder.setCursorFactory(new Factory());
		return builder;
	}

	public long getId() {
		return getLong(getColumnIndexOrThrow(colScoreID));
	}

	public long getRoundId() {
		return getLong(getColumnIndexOrThrow(colRoundID));
	}

	public long getPlayerId() {
		return getLong(getColumnIndexOrThrow(colPlayerID));
	}

	public String getHolePart() {
		return getString(getColumnIndexOrThrow(colHolePart));
	}

	public long getTotalShot() {
		return getLong(getColumnIndexOrThrow(colTotalShot));
	}

	/**
	 * Read as int, unlike the other numeric getters, which read long.
	 */
	public int getIsExtra() {
		return getInt(getColumnIndexOrThrow(colIsExtra));
	}

	/**
	 * Passes the driver's arguments straight to the constructor so every query through these
	 * builders yields this cursor type.
	 */
	private static class Factory implements SQLiteDatabase.CursorFactory {
		@Override
		public Cursor newCursor(SQLiteDatabase db,
		                        SQLiteCursorDriver masterQuery, String editTable,
		                        SQLiteQuery query) {

			return new TempHalfScoreCursor(db, masterQuery, editTable, query);
		}
	}


}
