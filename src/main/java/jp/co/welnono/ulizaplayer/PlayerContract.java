/*
 * Holds the constants the player's content provider, database and list screen share: the provider
 * authority and URIs, the database name and version, and the movie table's column names, schema
 * SQL and download status codes. Movie.CONTENT_URI is the root URI plus "/movie", and single rows
 * are addressed by appending the row id.
 */
package jp.co.welnono.ulizaplayer;

import android.net.Uri;
import android.provider.BaseColumns;

public class PlayerContract {

  public static final String AUTHORITY = "jp.co.welnono.ulizaplayer.app.playerProvider";
  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

  public static final String ACTION_DOWNLOAD_CONTENT_REMOVED =
    "jp.co.welnono.ulizaplayer.action.DOWNLOAD_CONTENT_REMOVED";

  public static final String EXTRA_KEY_FILE_PATH = "_file_path";

  public static final String DATABASE_NAME = "player.db";
  public static final int DATABASE_VERSION = 1;

  /**
   * KEY_ID is "_id", the column name that BaseColumns and CursorAdapter expect.
   */
  public static final class Movie implements BaseColumns {

    public static final String TABLE_NAME = "movie";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    /**
     * The dir type describes the whole movie table and the item type describes a single row,
     * following the Android cursor MIME convention.
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.uliza.wvplayer.movie";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.uliza.wvplayer.movie";

    public static final String KEY_ID = "_id";
    public static final String KEY_REGISTER_DATE = "register_date";
    public static final String KEY_VIDEO_ID = "videoid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_SIZE = "size";
    public static final String KEY_THUMBNAIL_DOWNLOAD_ID = "thumbnail_download_id";
    public static final String KEY_THUMBNAIL_SRC_URL = "thumbnail_src_url";
    public static final String KEY_THUMBNAIL_FILE_NAME = "thumbnail_file_name";
    public static final String KEY_MOVIE_DOWNLOAD_ID = "movie_download_id";
    public static final String KEY_MOVIE_SRC_URL = "movie_src_url";
    public static final String KEY_MOVIE_FILE_NAME = "movie_file_name";
    public static final String KEY_DOWNLOAD_STATUS = "download_status";
    public static final String KEY_MOVIE_BYTE_TOTAL = "movie_byte_total";
    public static final String KEY_MOVIE_BYTE_DOWNLOADED = "movie_byte_downloaded";

    /**
     * videoid is UNIQUE NOT NULL, so inserting a second row with the same video id, or with none,
     * fails. Numeric columns default to 0, so a row inserted without a status starts in
     * preparation.
     */
    public static final String SQL_TABLE_CREATE = "CREATE TABLE " + TABLE_NAME + "(" +
      KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
      KEY_REGISTER_DATE + " INTEGER DEFAULT 0," +
      KEY_VIDEO_ID + " TEXT UNIQUE NOT NULL," +
      KEY_TITLE + " TEXT," +
      KEY_DESCRIPTION + " TEXT," +
      KEY_DURATION + " INTEGER DEFAULT 0," +
      KEY_SIZE + " INTEGER DEFAULT 0," +
      KEY_THUMBNAIL_DOWNLOAD_ID + " INTEGER DEFAULT 0," +
      KEY_THUMBNAIL_SRC_URL + " TEXT," +
      KEY_THUMBNAIL_FILE_NAME + " TEXT," +
      KEY_MOVIE_DOWNLOAD_ID + " INTEGER DEFAULT 0," +
      KEY_MOVIE_SRC_URL + " TEXT," +
      KEY_MOVIE_FILE_NAME + " TEXT," +
      KEY_MOVIE_BYTE_TOTAL + " INTEGER DEFAULT 0," +
      KEY_MOVIE_BYTE_DOWNLOADED + " INTEGER DEFAULT 0," +
      KEY_DOWNLOAD_STATUS + " INTEGER DEFAULT 0)";

    public static final String SQL_TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Codes stored in download_status. 0 is also the column default, and the list screen hides
     * rows with that value.
     */
    public static final int DOWNLOAD_STATUS_PREPARATION = 0;
    public static final int DOWNLOAD_STATUS_RUNNING = 1;
    public static final int DOWNLOAD_STATUS_FAILED = 2;
    public static final int DOWNLOAD_STATUS_COMPLETE = 3;

  }
}
