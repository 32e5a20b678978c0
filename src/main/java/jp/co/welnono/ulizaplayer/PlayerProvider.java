/*
 * A content provider over one SQLite table, movie, reached through two URI forms: the whole
 * collection ("movie") or a single row ("movie/<number>"). The database file is player.db in the
 * AppSettings save path, and it is opened lazily on the first data call through getOpenHelper.
 * Insert accepts only the collection form. Update, delete and query add an _id filter when given
 * the single-row form. Delete first reads each matching row's file names and DownloadManager ids,
 * removes those files, downloads and DRM keys, broadcasts each removed movie path, and only then
 * deletes the rows. Every change notifies observers of the URI.
 */
package jp.co.welnono.ulizaplayer;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import jp.co.welnono.ulizaplayer.mediadrm.DashDrmLicenseLoader;
import jp.co.welnono.ulizaplayer.utility.Log;

public class PlayerProvider extends ContentProvider {
	private static final String TAG = PlayerProvider.class.getSimpleName();

	private PlayerOpenHelper openHelper;

	/**
	 * The "#" pattern matches only a numeric last segment. Any other path gives NO_MATCH, and
	 * every entry point rejects that with IllegalArgumentException.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	private static final int MATCH_MOVIE = 1;
	private static final int MATCH_MOVIE_ID = 2;
	
	static {
		URI_MATCHER.addURI("jp.co.welnono.ulizaplayer.app.playerProvider", "movie", MATCH_MOVIE);
		URI_MATCHER.addURI("jp.co.welnono.ulizaplayer.app.playerProvider", "movie/#", MATCH_MOVIE_ID);		
	}

	@Override
	public boolean onCreate() {
		// Nothing is opened here, so AppSettings is first touched on the first insert, update,
		// delete or query.
		return true;
	}

    /**
     * Synchronized so that concurrent binder-thread calls build a single helper; later calls
     * return the cached one. The save folder is created first so that opening <save
     * path>/player.db by absolute path does not fail on a missing directory.
     */
    protected synchronized SQLiteOpenHelper getOpenHelper() {
    	if(openHelper != null) {
    		return openHelper;
    	}
		AppSettings.createInstance(getContext(), false);
		String dbFileName = AppSettings.getSavePath() + "/player.db";
		File dbFile = new File(dbFileName);
		File saveFolder = dbFile.getParentFile();
		if(!saveFolder.exists()){
			saveFolder.mkdirs();
		}
		return openHelper = new  PlayerOpenHelper(getContext(),dbFileName);
    }

    @Override
    public Uri insert(Uri url, ContentValues values) {
    	Log.enter(TAG, "insert", "url="+url);

		// A single-row URI such as movie/5 is rejected here, because new rows always get their id
		// from the table.
		if (URI_MATCHER.match(url) != MATCH_MOVIE) {
			throw new IllegalArgumentException("Unknown URL " + url);
		}

		Uri _uri = PlayerContract.Movie.CONTENT_URI;
		long rowId;

		// Null values become an empty set. Because videoid is NOT NULL UNIQUE, an empty set or a
		// duplicate videoid makes insertOrThrow throw instead of returning -1.
		ContentValues _values = (values != null) ? new ContentValues(values) : new ContentValues();
		rowId = getOpenHelper().getWritableDatabase().insertOrThrow("movie", "NULL", _values);

		// The new row id is appended to the collection URI, so row 7 yields .../movie/7, and that
		// URI is also the one notified.
		Uri uri = ContentUris.withAppendedId(_uri, rowId);
		getContext().getContentResolver().notifyChange(uri, null);
		return uri;
    }

    @Override
    public int update(Uri url, ContentValues values, String selection, String[] selectionArgs) {
    	Log.enter(TAG, "update", "url="+url);

    	int count = 0;

		switch (URI_MATCHER.match(url)) {
		case MATCH_MOVIE:
			break;
		case MATCH_MOVIE_ID:
			// For movie/12 the path segments are ["movie","12"]. A caller selection "videoid=?"
			// therefore becomes "_id=12 AND (videoid=?)". The parentheses keep an OR in the
			// caller's clause from widening the id filter.
			String id = url.getPathSegments().get(1);
			selection = "_id=" + id + (TextUtils.isEmpty(selection) ? "" : (" AND (" + selection + ")"));
			break;

		default:
			throw new IllegalArgumentException("Unknown URL " + url);
		}

		// On the collection URI with a null selection, every row is updated.
		count = getOpenHelper().getWritableDatabase().update("movie", values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(url, null);
		return count;
    }

    @Override
    public int delete(Uri url, String selection, String[] selectionArgs) {
    	Log.enter(TAG, "delete", "url="+url);

		int count = 0;
		switch (URI_MATCHER.match(url)) {
		case MATCH_MOVIE:
			// Both URI forms go through deleteMovies, so local files and downloads are removed
			// along with the rows.
			count = deleteMovies(selection, selectionArgs);
			break;
		case MATCH_MOVIE_ID:
			String id = url.getPathSegments().get(1);
			selection = "_id=" + id + (TextUtils.isEmpty(selection) ? "" : (" AND (" + selection + ")"));
			count = deleteMovies(selection, selectionArgs);
			break;

		default:
			throw new IllegalArgumentException("Unknown URL " + url);
		}
		getContext().getContentResolver().notifyChange(url, null);
		return count;
    }

	/**
	 * Holds the row data needed for cleanup, read before the row is deleted. A download id of 0
	 * (the column default) means there is no DownloadManager entry.
	 */
	private class DeleteMovieItem {
		public String videoid = null;
		public long thumbnaiDownloadlId = 0;
		public String thumbnaiFileName;
		public long movieDownloadId = 0;
		public String movieFileName;
	}

    /**
     * The query uses the same selection and arguments as the final delete, so exactly the rows
     * about to go are collected. The cursor is closed before cleanup, files and downloads are
     * removed before the rows, and the returned count is the number of deleted rows.
     */
    private int deleteMovies(String selection, String[] selectionArgs) {
		Log.enter(TAG, "deleteMovies", "");

    	SQLiteDatabase db = getOpenHelper().getWritableDatabase();
    	Cursor c = db.query("movie", new String[]{
    			"videoid",
    			"thumbnail_download_id",
    			"thumbnail_file_name",
    			"movie_download_id",
    			"movie_file_name"
    			}, selection, selectionArgs, null, null, null);

    	ArrayList<DeleteMovieItem> infoList = new ArrayList<DeleteMovieItem>(c.getCount());
    	if(c.moveToFirst()) {
    		do {
    			DeleteMovieItem _item = new DeleteMovieItem();
    			_item.videoid = c.getString(c.getColumnIndex("videoid"));
    			_item.thumbnaiDownloadlId = c.getLong(c.getColumnIndex("thumbnail_download_id"));
    			_item.thumbnaiFileName = c.getString(c.getColumnIndex("thumbnail_file_name"));
    			_item.movieDownloadId = c.getLong(c.getColumnIndex("movie_download_id"));
    			_item.movieFileName = c.getString(c.getColumnIndex("movie_file_name"));
    			infoList.add(_item);
    		} while(c.moveToNext());
    	}
    	c.close();

    	deleteMovieItems(infoList);

        // delete
       	return db.delete("movie", selection, selectionArgs);
    }

	/**
	 * Each item runs inside its own try, so an exception on one item is only logged and the
	 * remaining items are still processed.
	 */
	private void deleteMovieItems(ArrayList<DeleteMovieItem> items) {
		Log.enter(TAG, "deleteMovieItems", "");

    	// delete local-file if exists.
       	File saveFolder = new File(AppSettings.getSavePath());
       	DownloadManager dm = (DownloadManager)getContext().getSystemService(Context.DOWNLOAD_SERVICE);

       	ArrayList<String> deleteVideoIds = new ArrayList<String>(items.size());

       	for(DeleteMovieItem _item : items) {
       		try {
       			if(!TextUtils.isEmpty(_item.videoid)) {
       				deleteVideoIds.add(_item.videoid);
       			}

	       		// サムネイル
	       		if(!TextUtils.isEmpty(_item.thumbnaiFileName)) {
	       			File thumbFile = new File(saveFolder, _item.thumbnaiFileName);
	       			// When immediate deletion fails, deleteOnExit asks for the file to be removed
	       			// when the VM exits.
	       			if(!thumbFile.delete()) {
	       				thumbFile.deleteOnExit();
	       			}
	       		}
	
	       		// Only positive ids are passed to DownloadManager.remove. The default 0 is
	       		// skipped.
	       		if(_item.thumbnaiDownloadlId > 0) {
	           		dm.remove(_item.thumbnaiDownloadlId);
	       		}

	       		// 動画
	       		if(!TextUtils.isEmpty(_item.movieFileName)) {
	        		File movieFile = new File(saveFolder, _item.movieFileName);

	        		// The suffix check ignores case, so "Video.MPD" matches as well. For a
	        		// manifest at save/abc/manifest.mpd, the whole save/abc folder is removed. Its
	        		// DRM key is dropped first, keyed by the manifest path, when DASH playback is
	        		// supported.
	        		if(_item.movieFileName.toLowerCase().endsWith(".mpd")) {
						if (AppOption.isDashPlaybackSupported()) {
							DashDrmLicenseLoader.removeKeyForContent(movieFile.getAbsolutePath());
						}
						File contentsDir = movieFile.getParentFile();
						Log.d(TAG, "Removing " + contentsDir.getAbsolutePath());
						deleteRecursive(contentsDir);
	        		} else {
		       			if(!movieFile.delete()) {
		       				movieFile.deleteOnExit();
		       			}
	       			}

					// This is sent for both DASH and single-file movies, carrying the movie file's
					// absolute path in "_file_path".
					Intent intent = new Intent("jp.co.welnono.ulizaplayer.action.DOWNLOAD_CONTENT_REMOVED");
					intent.putExtra("_file_path", movieFile.getAbsolutePath());
					getContext().sendBroadcast(intent);
	        	}
	       		if(_item.movieDownloadId > 0) {
	           		dm.remove(_item.movieDownloadId);
	       		}
       		} catch(Exception e) {
       			Log.e(TAG, "cant' delete: videoid="+ _item.videoid+ ", thumbnail="+_item.thumbnaiFileName+", movie="+_item.movieFileName);
       		}
       	}
	}

	/**
	 * Depth-first, because File.delete removes only empty directories. If listFiles returns null,
	 * the exception reaches the per-item catch in deleteMovieItems.
	 */
	private static void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {
			for (File child : fileOrDirectory.listFiles()) {
				deleteRecursive(child);
			}
		}
		fileOrDirectory.delete();
	}

    @Override
    public Cursor query(Uri url, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    	Log.enter(TAG, "query", "");

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (URI_MATCHER.match(url)) {
		case MATCH_MOVIE:
			qb.setTables("movie");
			break;
		case MATCH_MOVIE_ID:
			qb.setTables("movie");
			// SQLiteQueryBuilder ANDs this with the caller's selection, so an id URI can never
			// return other rows.
			qb.appendWhere("_id=" + url.getPathSegments().get(1));
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + url);
		}

		// With no sort order given, the newest rows (highest _id) come first.
		String orderBy = TextUtils.isEmpty(sortOrder) ? "_id DESC" : sortOrder;
		Cursor c = qb.query(getOpenHelper().getReadableDatabase(), projection, selection, selectionArgs, null, null, orderBy);
		// The cursor watches its URI and descendants, so a notification for .../movie/7 after an
		// insert also reaches a cursor opened on .../movie.
		c.setNotificationUri(getContext().getContentResolver(), url);
		return c;
    }

	@Override
	public String getType(Uri url) {
		Log.enter(TAG, "getType", "");

		int match = URI_MATCHER.match(url);
		switch (match) {
		case MATCH_MOVIE:
			// The dir type is for the collection URI and the item type for the single-row URI, and
			// both share the same subtype.
			return "vnd.android.cursor.dir/vnd.uliza.wvplayer.movie";
		case MATCH_MOVIE_ID:
			return "vnd.android.cursor.item/vnd.uliza.wvplayer.movie";
		default:
			throw new IllegalArgumentException("Unknown URL " + url);
		}
	}

    /**
     * Schema version 1. The one-argument constructor uses the plain name "player.db", while
     * getOpenHelper passes a full path.
     */
    private class PlayerOpenHelper extends SQLiteOpenHelper {
    	public PlayerOpenHelper(Context context){
    		this(context, "player.db");
    	}
       	public PlayerOpenHelper(Context context, String dbName){
    		super(context, dbName, null, 1);
    	}

		@Override	
        public void onCreate(SQLiteDatabase db) {
			Log.enter(TAG, "onCreate", "");
			// videoid is UNIQUE NOT NULL, so each video has at most one row. Numeric columns
			// default to 0.
			db.execSQL("CREATE TABLE movie(_id INTEGER PRIMARY KEY AUTOINCREMENT,register_date INTEGER DEFAULT 0,videoid TEXT UNIQUE NOT NULL,title TEXT,description TEXT,duration INTEGER DEFAULT 0,size INTEGER DEFAULT 0,thumbnail_download_id INTEGER DEFAULT 0,thumbnail_src_url TEXT,thumbnail_file_name TEXT,movie_download_id INTEGER DEFAULT 0,movie_src_url TEXT,movie_file_name TEXT,movie_byte_total INTEGER DEFAULT 0,movie_byte_downloaded INTEGER DEFAULT 0,download_status INTEGER DEFAULT 0)");
        }
	
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.enter(TAG, "onUpgrade", "");
			// An upgrade drops the table and rebuilds it, so all stored rows are lost. With the
			// version fixed at 1, this runs only after that number is raised.
			db.execSQL("DROP TABLE IF EXISTS movie");
			onCreate(db);
        }
    }

}
