/*
 * Reads rows of the score_detail_navi table through a cursor subclass that exposes each stored
 * column as a typed getter. Callers get a query builder from getQueryBuilder, whose cursor factory
 * makes every query it runs return this class, so the result can be cast and read with the getters
 * below. Each getter looks its column up by name on the current row, so the cursor must be
 * positioned on a row first. Coordinate pairs come back as LatLng objects or null, single
 * coordinates as doubles defaulting to 0, and flag columns as booleans.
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

public class ScoreDetailNaviCursor extends SQLiteCursor {
	/**
	 * Maps each selectable column name to itself for the query builder. With a projection map set,
	 * SQLiteQueryBuilder builds the select list from the map, so a column absent here can't be
	 * requested through the builder, and a null projection selects every value in the map.
	 */
	private static HashMap<String, String> PROJECTION_MAP;

	static {
		PROJECTION_MAP = new HashMap<String, String>();
		PROJECTION_MAP.put("_id",
				"_id");
		PROJECTION_MAP.put("score_id",
				"score_id");
		PROJECTION_MAP.put("tee_latitude",
				"tee_latitude");
		PROJECTION_MAP.put("tee_longitude",
				"tee_longitude");
		PROJECTION_MAP.put("fell_latitude",
				"fell_latitude");
		PROJECTION_MAP.put("fell_longitude",
				"fell_longitude");
		PROJECTION_MAP.put("prediction_latitude",
				"prediction_latitude");
		PROJECTION_MAP.put("prediction_longitude",
				"prediction_longitude");
		PROJECTION_MAP.put("driver",
				"driver");
		PROJECTION_MAP.put("green_id",
				"green_id");
        PROJECTION_MAP.put("used_club_name",
                "used_club_name");
		PROJECTION_MAP.put("marker_red_latitude",
				"marker_red_latitude");
		PROJECTION_MAP.put("marker_red_longitude",
				"marker_red_longitude");
		PROJECTION_MAP.put("marker_purple_latitude",
				"marker_purple_latitude");
		PROJECTION_MAP.put("marker_purple_longitude",
				"marker_purple_longitude");
		PROJECTION_MAP.put("navi_mode",
				"navi_mode");
		PROJECTION_MAP.put("is_registry_tee",
				"is_registry_tee");
		PROJECTION_MAP.put("tee_point_x",
				"tee_point_x");
		PROJECTION_MAP.put("tee_point_y",
				"tee_point_y");
		PROJECTION_MAP.put("is_registry_target",
				"is_registry_target");
		PROJECTION_MAP.put("target_point_x",
				"target_point_x");
		PROJECTION_MAP.put("target_point_y",
				"target_point_y");
		PROJECTION_MAP.put("is_registry_ball_drop",
				"is_registry_ball_drop");
		PROJECTION_MAP.put("ball_drop_point_x",
				"ball_drop_point_x");
		PROJECTION_MAP.put("ball_drop_point_y",
				"ball_drop_point_y");
		PROJECTION_MAP.put("tee_marker_point_x",
				"tee_marker_point_x");
		PROJECTION_MAP.put("tee_marker_point_y",
				"tee_marker_point_y");
		PROJECTION_MAP.put("ball_drop_marker_point_x",
				"ball_drop_marker_point_x");
		PROJECTION_MAP.put("ball_drop_marker_point_y",
				"ball_drop_marker_point_y");
		PROJECTION_MAP.put("is_marker_ball_drop",
				"is_marker_ball_drop");
		PROJECTION_MAP.put("is_tee_marker_changed",
				"is_tee_marker_changed");
        PROJECTION_MAP.put("used_club_distance",
                "used_club_distance");
        PROJECTION_MAP.put("flying_distance",
                "flying_distance");
	}

	/**
	 * Builds a fresh builder on each call, so settings a caller changes on one builder do not leak
	 * into others.
	 */
	public static SQLiteQueryBuilder getQueryBuilder() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setProjectionMap(ScoreDetailNaviCursor.PROJECTION_MAP);
		qb.setTables("score_detail_navi");
		// Without this factory the query would return a plain SQLiteCursor, and casting it to
		// ScoreDetailNaviCursor would fail.
		qb.setCursorFactory(new Factory());
		return qb;
	}

	/**
	 * Called only through Factory.newCursor when SQLiteDatabase runs a query built by
	 * getQueryBuilder.
	 */
	public ScoreDetailNaviCursor(SQLiteDatabase db, SQLiteCursorDriver driver,
			String editTable, SQLiteQuery query) {
		super(db, driver, editTable, query);
	}

	/**
	 * Returns null when either coordinate is NULL, so a half-stored point never becomes a LatLng.
	 * Any exception also yields null, for example when a projection left out one of the two
	 * columns and getColumnIndexOrThrow throws.
	 */
	public LatLng getTeeLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("tee_latitude"))
					|| isNull(getColumnIndexOrThrow("tee_longitude")))
				return null;

			return new LatLng(
					getDouble(getColumnIndexOrThrow("tee_latitude")),
					getDouble(getColumnIndexOrThrow("tee_longitude")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same null rules as getTeeLocation, applied to the fell coordinate pair.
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
	 * Same null rules as getTeeLocation, applied to the prediction coordinate pair.
	 */
	public LatLng getPredictionLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("prediction_latitude"))
					|| isNull(getColumnIndexOrThrow("prediction_longitude")))
				return null;

			return new LatLng(
					getDouble(getColumnIndexOrThrow("prediction_latitude")),
					getDouble(getColumnIndexOrThrow("prediction_longitude")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same null rules as getTeeLocation, applied to the red marker pair.
	 */
	public LatLng getMarkerRedLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("marker_red_latitude"))
					|| isNull(getColumnIndexOrThrow("marker_red_longitude")))
				return null;

			return new LatLng(
					getDouble(getColumnIndexOrThrow("marker_red_latitude")),
					getDouble(getColumnIndexOrThrow("marker_red_longitude")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same null rules as getTeeLocation, applied to the purple marker pair.
	 */
	public LatLng getMarkerPurpleLocation() {
		try {
			if (isNull(getColumnIndexOrThrow("marker_purple_latitude"))
					|| isNull(getColumnIndexOrThrow("marker_purple_longitude")))
				return null;

			return new LatLng(
					getDouble(getColumnIndexOrThrow("marker_purple_latitude")),
					getDouble(getColumnIndexOrThrow("marker_purple_longitude")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Unlike the LatLng getters, the plain getters from here on catch nothing, so a column missing
	 * from the cursor throws IllegalArgumentException to the caller.
	 */
	public String getDrive() {
		return getString(getColumnIndexOrThrow("driver"));
	}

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
	 * Unlike getTeeLocation, this returns a number even for a NULL column, so a caller can't tell
	 * a stored 0 from a missing value.
	 */
	public double getTeeLat(){
		return getGeoValueColum("tee_latitude");
	}

	public double getTeeLong(){
		return getGeoValueColum("tee_longitude");
	}

	public double getFellLat(){
		return getGeoValueColum("fell_latitude");
	}

	public double getFellLong(){
		return getGeoValueColum("fell_longitude");
	}

	public double getPredictionLat(){
		return getGeoValueColum("prediction_latitude");
	}

	public double getPredictionLong(){
		return getGeoValueColum("prediction_longitude");
	}

	public double getMarkedRedLat(){
		return getGeoValueColum("marker_red_latitude");
	}

	public double getMarkedRedLong(){
		return getGeoValueColum("marker_red_longitude");
	}

	public double getMarkedPurpleLat(){
		return getGeoValueColum("marker_purple_latitude");
	}

	public double getMarkedPurpleLong(){
		return getGeoValueColum("marker_purple_longitude");
	}

	/**
	 * The point X and Y getters go through the same NULL-to-0 helper as the latitude and longitude
	 * getters.
	 */
	public double getTeePointX(){
		return getGeoValueColum("tee_point_x");
	}

	public double getTeePointY(){
		return getGeoValueColum("tee_point_y");
	}

	public double getTeeMarkerPointX(){
		return getGeoValueColum("tee_marker_point_x");
	}

	public double getTeeMarkerPointY(){
		return getGeoValueColum("tee_marker_point_y");
	}

	public double getTargetPointX(){
		return getGeoValueColum("target_point_x");
	}

	public double getTargetPointY(){
		return getGeoValueColum("target_point_y");
	}

	public double getBallDropPointX(){
		return getGeoValueColum("ball_drop_point_x");
	}

	public double getBallDropPointY(){
		return getGeoValueColum("ball_drop_point_y");
	}

	public double getBallDropMarkerPointX(){
		return getGeoValueColum("ball_drop_marker_point_x");
	}

	public double getBallDropMarkerPointY(){
		return getGeoValueColum("ball_drop_marker_point_y");
	}

	// Returns 0 when the column is NULL
	private double getGeoValueColum(String colum) {
		// Exceptions are not caught here, so an absent column throws instead of returning 0.
		if(isNull(getColumnIndexOrThrow(colum))) return 0;
		return getDouble(getColumnIndexOrThrow(colum));
	}

    /**
     * A flag counts as set only when its stored value is exactly 1. A stored 2 or -1 gives false,
     * and any exception, such as a missing column, also gives false.
     */
    public boolean isRegistryTee() {
        try {
            int isRegistry = getInt(getColumnIndexOrThrow("is_registry_tee"));
            if (isRegistry == 1) return true;
            else return false;
        } catch (Exception e) {
            return false;
        }
    }

	/**
	 * Follows the same exactly-1 rule as isRegistryTee, for is_registry_target.
	 */
	public boolean isRegistryTarget() {
        try {
            int isRegistry = getInt(getColumnIndexOrThrow("is_registry_target"));
            if (isRegistry == 1) return true;
            else return false;
        } catch (Exception e) {
            return false;
        }
	}

	/**
	 * Follows the same exactly-1 rule as isRegistryTee, for is_registry_ball_drop.
	 */
	public boolean isRegistryBallDrop() {
        try {
            int isRegistry = getInt(getColumnIndexOrThrow("is_registry_ball_drop"));
            if (isRegistry == 1) return true;
            else return false;
        } catch (Exception e) {
            return false;
        }
	}

	/**
	 * Follows the same exactly-1 rule as isRegistryTee, for is_marker_ball_drop.
	 */
	public boolean isMarkerBallDrop() {
        try {
            int isRegistry = getInt(getColumnIndexOrThrow("is_marker_ball_drop"));
            if (isRegistry == 1) return true;
            else return false;
        } catch (Exception e) {
            return false;
        }
	}

	/**
	 * Follows the same exactly-1 rule as isRegistryTee, for is_tee_marker_changed.
	 */
	public boolean isTeeMarkerChange() {
        try {
            int isRegistry = getInt(getColumnIndexOrThrow("is_tee_marker_changed"));
            if (isRegistry == 1) return true;
            else return false;
        } catch (Exception e) {
            return false;
        }
	}

    /**
     * A NULL column is turned into an empty string, so callers never receive null from this
     * getter.
     */
    public String getUsedClubName() {
        String usedClubName = getString(getColumnIndexOrThrow("used_club_name"));
        if (usedClubName == null) usedClubName = "";
        return usedClubName;
    }

    /**
     * The distance is read as text rather than as a number, and NULL becomes an empty string, just
     * as in getUsedClubName.
     */
    public String getUsedClubDistance() {
        String usedClubDistance = getString(getColumnIndexOrThrow("used_club_distance"));
        if (usedClubDistance == null) usedClubDistance = "";
        return usedClubDistance;
    }

    /**
     * Unlike getUsedClubDistance, this distance is read as an int, with no NULL handling of its
     * own.
     */
    public int getFlyingDistance() {
        return getInt(getColumnIndexOrThrow("flying_distance"));
    }
	/**
	 * Handed to each builder by getQueryBuilder, so SQLiteDatabase calls newCursor whenever that
	 * builder runs a query.
	 */
	private static class Factory implements SQLiteDatabase.CursorFactory {

		@Override
		public Cursor newCursor(SQLiteDatabase db,
				SQLiteCursorDriver masterQuery, String editTable,
				SQLiteQuery query) {
			return new ScoreDetailNaviCursor(db, masterQuery, editTable, query);
		}

	}
}
