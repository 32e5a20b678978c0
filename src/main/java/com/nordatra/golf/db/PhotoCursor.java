/*
 * Reads photo records from the photo_score table with one getter per column. getQueryBuilder
 * supplies a builder whose projection map passes each column name through unchanged and whose
 * factory makes query() return a PhotoCursor. The constructor is private, so that factory is the
 * only way to obtain one. Text getters turn SQL NULL into an empty string, so callers need not
 * null-check them, while numeric getters read the column value directly.
 */
package com.nordatra.golf.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.HashMap;

public class PhotoCursor extends SQLiteCursor {
    /**
     * These are identity mappings: only these names can be requested through the builder, and each
     * getter relies on its name being in the projection used.
     */
    private static HashMap<String, String> PROJECTION_MAP;
    static {
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("photo_id", "photo_id");
        PROJECTION_MAP.put("round_server", "round_server");
        PROJECTION_MAP.put("round_local", "round_local");
        PROJECTION_MAP.put("course_id", "course_id");
        PROJECTION_MAP.put("course_name", "course_name");
        PROJECTION_MAP.put("tee_id", "tee_id");
        PROJECTION_MAP.put("tee_name", "tee_name");
        PROJECTION_MAP.put("club_id", "club_id");
        PROJECTION_MAP.put("club_name", "club_name");
        PROJECTION_MAP.put("weather", "weather");
        PROJECTION_MAP.put("total_score", "total_score");
        PROJECTION_MAP.put("local_thumb", "local_thumb");
        PROJECTION_MAP.put("cloud_thumb", "cloud_thumb");
        PROJECTION_MAP.put("local_image", "local_image");
        PROJECTION_MAP.put("cloud_image", "cloud_image");
        PROJECTION_MAP.put("user_id", "user_id");
        PROJECTION_MAP.put("create_time", "create_time");
        PROJECTION_MAP.put("play_date", "play_date");
        PROJECTION_MAP.put("is_movie", "is_movie");
    }

    private PhotoCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                        SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    /**
     * Returns a new builder on each call, with no selection set; the caller adds its where clause,
     * sort order and column list when calling query().
     */
    public static SQLiteQueryBuilder getQueryBuilder() {
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setProjectionMap(PROJECTION_MAP);
        builder.setTables("photo_score");
        builder.setCursorFactory(new Factory());
        return builder;
    }

    public long getId() {
        return getLong(getColumnIndexOrThrow("_id"));
    }

    /**
     * Like every String getter here, this maps NULL to "", so a missing value and an empty one
     * read the same.
     */
    public String getPhotoId() {
        String value =  getString(getColumnIndexOrThrow("photo_id"));
        return value==null?"":value;
    }

    public String getRoundServerId() {
        String value = getString(getColumnIndexOrThrow("round_server"));
        return value==null?"":value;
    }

    public String getRoundLocalId() {
        String value =  getString(getColumnIndexOrThrow("round_local"));
        return value==null?"":value;
    }

    public String getCourseName() {
        String value = getString(getColumnIndexOrThrow("course_name"));
        return value==null?"":value;
    }

    public String getClubName() {
        String value =  getString(getColumnIndexOrThrow("club_name"));
        return value==null?"":value;
    }
    public String getTeeName() {
        String value =  getString(getColumnIndexOrThrow("tee_name"));
        return value==null?"":value;
    }
    public String getCourseId() {
        String value =  getString(getColumnIndexOrThrow("course_id"));
        return value==null?"":value;
    }
    public String getClubId() {
        String value =  getString(getColumnIndexOrThrow("club_id"));
        return value==null?"":value;
    }

    public String getTeeId() {
        String value =  getString(getColumnIndexOrThrow("tee_id"));
        return value==null?"":value;
    }

    public String getLocalThumb() {
        String value =  getString(getColumnIndexOrThrow("local_thumb"));
        return value==null?"":value;
    }

    public String getCouldThumb() {
        String value =  getString(getColumnIndexOrThrow("cloud_thumb"));
        return value==null?"":value;
    }

    public String getCloudImg() {
        String value = getString(getColumnIndexOrThrow("cloud_image"));
        return value==null?"":value;
    }

    public String getLocalImg() {
        String value =  getString(getColumnIndexOrThrow("local_image"));
        return value==null?"":value;
    }

    public String getUserId() {
        String value =  getString(getColumnIndexOrThrow("user_id"));
        return value==null?"":value;
    }
    public String getWeather() {
        String value =  getString(getColumnIndexOrThrow("weather"));
        return value==null?"":value;
    }

    /**
     * Numeric getters, unlike the text ones, do no NULL mapping, and getColumnIndexOrThrow throws
     * IllegalArgumentException if the column was not projected.
     */
    public int getTotalScore(){
        return getInt(getColumnIndexOrThrow("total_score"));
    }

    public long getCreatedDate(){
        return getLong(getColumnIndexOrThrow("create_time"));
    }

    public long getPlayDate(){
        return getLong(getColumnIndexOrThrow("play_date"));
    }

    /**
     * Unlike the other getters, this one never throws: if is_movie was not projected, or reading
     * it fails, it returns 0, so cursors from a narrower projection still work.
     */
    public int checkIsMovie(){
        try {
            return getInt(getColumnIndexOrThrow("is_movie"));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Installed by getQueryBuilder so the database builds a PhotoCursor; being nested, it can call
     * the private constructor.
     */
    private static class Factory implements SQLiteDatabase.CursorFactory {
        public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                                String editTable, SQLiteQuery query) {
            return new PhotoCursor(db, masterQuery, editTable, query);
        }
    }
}
