/*
 * Wraps rows of the temp_score_detail_navi table in a cursor with typed getters for coordinates,
 * point positions, flags and club data. Callers get a query builder from getQueryBuilder, run a
 * query with it, and cast the result to this class, since the builder's Factory creates the
 * cursor. Every getter reads the cursor's current row, so the caller must move to a row first. The
 * LatLng and flag getters return null or false on any failure. The raw number getters let
 * exceptions through and read NULL as zero.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class TempScoreDetailNaviCursor extends SQLiteCursor {
	/**
	 * Called by Factory when the database builds a cursor for a query; all state lives in
	 * SQLiteCursor.
	 */
	public TempScoreDetailNaviCursor(SQLiteDatabase db,
			SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
		super(db, driver, editTable, query);
	}

	/**
	 * Each call builds a new builder, but all builders share the single static PROJECTION_MAP,
	 * which is filled when the class is initialised.
	 */
	public static SQLiteQueryBuilder getQueryBuilder() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// Each map entry is an identity pair, so a column name passes through to the SQL
		// unchanged; the map limits queries to the listed columns.
		qb.setProjectionMap(PROJECTION_MAP);
		qb.setTables("temp_score_detail_navi");

		// Without this factory, query() would return a plain SQLiteCursor and the cast to this
		// class would fail.
		qb.setCursorFactory(new Factory());

		return qb;
	}

	/**
	 * Returns null when either coordinate is NULL, so a half-stored position never becomes a
	 * point. The catch also turns a missing column or an unpositioned cursor into null. LatLng
	 * clamps latitude to the range -90 to 90 and wraps longitude, so a stored longitude of 190
	 * comes back as -170.
	 */
	public LatLng getTeeLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("tee_latitude"))
					|| isNull(getColumnIndexOrThrow("tee_longitude")))
				return null;
			return new LatLng(getDouble(getColumnIndexOrThrow("tee_latitude")),
					getDouble(getColumnIndexOrThrow("tee_longitude")));
		} catch (Exception e) {
			// Callers cannot tell a failed read from a position that was never stored.
			return null;
		}
	}

	/**
	 * Same null and exception rules as getTeeLocation, applied to the fell columns.
	 */
	public LatLng getFellLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("fell_latitude"))
					|| isNull(getColumnIndexOrThrow("fell_longitude")))
				return null;
			return new LatLng(
					getDouble(getColumnIndexOrThrow("fell_latitude")),
					getDouble(getColumnIndexOrThrow("fell_longitude")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same rules as getTeeLocation, applied to the prediction columns.
	 */
	public LatLng getPredictionLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("prediction_latitude"))
					|| isNull(getColumnIndexOrThrow("prediction_longitude")))
				return null;
			return new LatLng(getDouble(getColumnIndexOrThrow("prediction_latitude")),
					getDouble(getColumnIndexOrThrow("prediction_longitude")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same rules as getTeeLocation, applied to the red marker columns.
	 */
	public LatLng getMarkerRedLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("marker_red_latitude"))
					|| isNull(getColumnIndexOrThrow("marker_red_longitude")))
				return null;
			return new LatLng(getDouble(getColumnIndexOrThrow("marker_red_latitude")),
					getDouble(getColumnIndexOrThrow("marker_red_longitude")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same rules as getTeeLocation, applied to the purple marker columns.
	 */
	public LatLng getMarkerPurpleLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("marker_purple_latitude"))
					|| isNull(getColumnIndexOrThrow("marker_purple_longitude")))
				return null;
			return new LatLng(getDouble(getColumnIndexOrThrow("marker_purple_latitude")),
					getDouble(getColumnIndexOrThrow("marker_purple_longitude")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads the driver column and can return null, unlike getUsedClubName, which maps null to an
	 * empty string.
	 */
	public String getDrive() {
		return getString(getColumnIndexOrThrow("driver"));
	}

	/**
	 * A NULL green_id reads as 0. A missing column throws rather than falling back.
	 */
	public int getGreenId() {
		return getInt(getColumnIndexOrThrow("green_id"));
	}

	public long getId() {
		return getLong(getColumnIndexOrThrow("_id"));
	}

	public int getNaviMode() {
		return getInt(getColumnIndexOrThrow("navi_mode"));
	}

	public int getScoreId() {
		return getInt(getColumnIndexOrThrow("score_id"));
	}

	/**
	 * Unlike getTeeLocation, this raw getter has no null check: a NULL latitude reads as 0.0, and
	 * a missing column or an unpositioned cursor throws.
	 */
	public double getTeeLat() {
		return getDouble(getColumnIndexOrThrow("tee_latitude"));
	}

	public double getTeeLong() {
		return getDouble(getColumnIndexOrThrow("tee_longitude"));
	}

	public double getFellLat() {
		return getDouble(getColumnIndexOrThrow("fell_latitude"));
	}

	public double getFellLong() {
		return getDouble(getColumnIndexOrThrow("fell_longitude"));
	}

	public double getPredictionLat() {
		return getDouble(getColumnIndexOrThrow("prediction_latitude"));
	}

	public double getPredictionLong() {
		return getDouble(getColumnIndexOrThrow("prediction_longitude"));
	}

	public double getMarkedRedLat() {
		return getDouble(getColumnIndexOrThrow("marker_red_latitude"));
	}

	public double getMarkedRedLong() {
		return getDouble(getColumnIndexOrThrow("marker_red_longitude"));
	}

	public double getMarkedPurpleLat() {
		return getDouble(getColumnIndexOrThrow("marker_purple_latitude"));
	}

	public double getMarkedPurpleLong() {
		return getDouble(getColumnIndexOrThrow("marker_purple_longitude"));
	}

	/**
	 * The point getters follow the same raw rules: NULL reads as 0.0, and a missing column throws.
	 */
	public double getTeePointX() {
		return getDouble(getColumnIndexOrThrow("tee_point_x"));
	}

	public double getTeePointY() {
		return getDouble(getColumnIndexOrThrow("tee_point_y"));
	}

	public double getTeeMarkerPointX() { return getDouble(getColumnIndexOrThrow("tee_marker_point_x")); }

	public double getTeeMarkerPointY() { return getDouble(getColumnIndexOrThrow("tee_marker_point_y")); }

	public double getTargetPointX() {
		return getDouble(getColumnIndexOrThrow("target_point_x"));
	}

	public double getTargetPointY() {
		return getDouble(getColumnIndexOrThrow("target_point_y"));
	}

	public double getBallDropPointX() {
		return getDouble(getColumnIndexOrThrow("ball_drop_point_x"));
	}

	public double getBallDropPointY() {
		return getDouble(getColumnIndexOrThrow("ball_drop_point_y"));
	}

	public double getBallDropMarkerPointX() { return getDouble(getColumnIndexOrThrow("ball_drop_marker_point_x")); }

	public double getBallDropMarkerPointY() { return getDouble(getColumnIndexOrThrow("ball_drop_marker_point_y")); }

	/**
	 * Only a stored value of exactly 1 counts as true. So 2 gives false, NULL reads as 0 and gives
	 * false, and a missing column is caught and gives false.
	 */
	public boolean isRegistryTee() {
		try {
			return getInt(getColumnIndexOrThrow("is_registry_tee")) == 1;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean isRegistryTarget() {
		try {
			return getInt(getColumnIndexOrThrow("is_registry_target")) == 1;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean isRegistryBallDrop() {
		try {
			return getInt(getColumnIndexOrThrow("is_registry_ball_drop")) == 1;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Same rule as isRegistryTee: only 1 is true, and any exception gives false.
	 */
	public boolean isMarkerBallDrop() {
		try {
			return getInt(getColumnIndexOrThrow("is_marker_ball_drop")) == 1;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Reads is_tee_marker_changed with the same 1-only rule.
	 */
	public boolean isTeeMarkerChange() {
		try {
			return getInt(getColumnIndexOrThrow("is_tee_marker_changed")) == 1;
		} catch (Exception e) {
			return false;
		}
	}

	public String getUsedClubName() {
		String usedClubName = getString(getColumnIndexOrThrow("used_club_name"));
		// A NULL club name becomes an empty string, so callers can use the result without a null
		// check.
		if (usedClubName == null) {
			usedClubName = "";
		}
		return usedClubName;
	}

	public String getUsedClubDistance() {
		String result = getString(getColumnIndexOrThrow("used_club_distance"));
		// The distance is read as text, and NULL becomes an empty string, as in getUsedClubName.
		if(result == null) {
			result = "";
		}
		return result;
	}
	/**
	 * A NULL flying_distance reads as 0, so it cannot be told apart from a stored zero.
	 */
	public int getFlyingDistance () {
		return getInt(getColumnIndexOrThrow("flying_distance"));
	}

	/**
	 * Passed to every builder from getQueryBuilder; the database calls newCursor once per executed
	 * query.
	 */
	private static class Factory implements SQLiteDatabase.CursorFactory {
		@Override
		public Cursor newCursor(SQLiteDatabase db,
				SQLiteCursorDriver masterQuery, String editTable,
				SQLiteQuery query) {
			return new TempScoreDetailNaviCursor(db, masterQuery, editTable,
					query);
		}
	}

	/**
	 * A static mutable map shared by every builder this class hands out. Any change made through a
	 * builder's reference affects all later queries.
	 */
	private static HashMap<String, String> PROJECTION_MAP = new HashMap<String, String>();

	static {
		// Every column read by a getter has an entry here. A column left out of the map cannot be
		// projected, and its getter would then throw or fall back.
		PROJECTION_MAP.put("_id", "_id");
		PROJECTION_MAP.put("score_id", "score_id");

		PROJECTION_MAP.put("tee_latitude", "tee_latitude");
		PROJECTION_MAP.put("tee_longitude", "tee_longitude");

		PROJECTION_MAP.put("fell_latitude", "fell_latitude");
		PROJECTION_MAP.put("fell_longitude", "fell_longitude");

		PROJECTION_MAP.put("prediction_latitude", "prediction_latitude");
		PROJECTION_MAP.put("prediction_longitude", "prediction_longitude");
		
		PROJECTION_MAP.put("driver", "driver");
		PROJECTION_MAP.put("green_id", "green_id");
		PROJECTION_MAP.put("used_club_name", "used_club_name");

		PROJECTION_MAP.put("marker_red_latitude", "marker_red_latitude");
		PROJECTION_MAP.put("marker_red_longitude", "marker_red_longitude");

		PROJECTION_MAP
				.put("marker_purple_latitude", "marker_purple_latitude");
		PROJECTION_MAP.put("marker_purple_longitude",
				"marker_purple_longitude");
		PROJECTION_MAP.put("navi_mode", "navi_mode");
		PROJECTION_MAP.put("is_registry_tee", "is_registry_tee");

		PROJECTION_MAP.put("tee_point_x", "tee_point_x");
		PROJECTION_MAP.put("tee_point_y", "tee_point_y");

		PROJECTION_MAP.put("is_registry_target", "is_registry_target");
		PROJECTION_MAP.put("target_point_x", "target_point_x");
		PROJECTION_MAP.put("target_point_y", "target_point_y");

		PROJECTION_MAP.put("is_registry_ball_drop", "is_registry_ball_drop");
		PROJECTION_MAP.put("ball_drop_point_x", "ball_drop_point_x");
		PROJECTION_MAP.put("ball_drop_point_y", "ball_drop_point_y");

		PROJECTION_MAP.put("tee_marker_point_x", "tee_marker_point_x");
		PROJECTION_MAP.put("tee_marker_point_y", "tee_marker_point_y");
		PROJECTION_MAP.put("ball_drop_marker_point_x", "ball_drop_marker_point_x");
		PROJECTION_MAP.put("ball_drop_marker_point_y", "ball_drop_marker_point_y");
		PROJECTION_MAP.put("is_marker_ball_drop", "is_marker_ball_drop");
		PROJECTION_MAP.put("is_tee_marker_changed", "is_tee_marker_changed");
		// The club distance and flying distance entries back getUsedClubDistance and
		// getFlyingDistance.
		PROJECTION_MAP.put("used_club_distance", "used_club_distance");
		PROJECTION_MAP.put("flying_distance", "flying_distance");
	}
}
