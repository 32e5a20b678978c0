/*
 * Fills list rows for movies from a cursor, showing a thumbnail, title, download progress or
 * description, duration and size. Column positions are looked up by name in fetchCursorIndex
 * whenever a cursor arrives, through the constructor, changeCursor or swapCursor, and bindView
 * reads by those positions. newView inflates a row and stores its child views in a ViewHolder tag
 * so bindView does not search for them again. Thumbnails come from an in-memory cache keyed by
 * file path; on a miss ThumbnailDecodeTask is started with the placeholders and the cache.
 */
package jp.co.welnono.ulizaplayer;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.MemoryBitmapCache;

/**
 * Cursor Adapter for the movie list
 *
 */
public class MovieListCursorAdapter extends CursorAdapter {
    private static final String TAG = "MovieListCursorAdapter";

    /**
     * Controls only whether the row checkbox is visible; a change shows up when rows are bound
     * again.
     */
    private boolean mClickable;

    /**
     * Column positions in the current cursor; getColumnIndex gives -1 for a column the cursor
     * lacks.
     */
    private int mIndexOfThumbnailFileName;
    private int mIndexOfTitle;
    private int mIndexOfDescription;
    private int mIndexOfDuration;
    private int mIndexOfSize;
    private int mIndexOfDlStatus;
    private int mIndexOfMovieByteTotal;
    private int mIndexOfMovieByteDownloaded;

    private final LayoutInflater mLayoutInflater;

    /**
     * Placeholders are decoded once per adapter. The loading bitmap's width and height are also
     * the size passed to ThumbnailDecodeTask.
     */
    private final Bitmap mLoadingBitmap;
    private final Bitmap mNothingBitmap;
    private final MemoryBitmapCache mThumbnailCache;

    private final String mTimeUnitMin;

    private class ViewHolder {
        CheckBox check;
        ImageView thumbnail;
        TextView title;
        TextView description;
        ProgressBar dlProgress;
        TextView duration;
        TextView size;
    }

    public MovieListCursorAdapter(Context context, Cursor c) {
        super(context, c, 0);

        mTimeUnitMin = context.getString(R.string.time_unit_minute);
        mLayoutInflater = LayoutInflater.from(context);
        Resources res = context.getResources();
        mLoadingBitmap = BitmapFactory.decodeResource(
                res, R.drawable.uliza_ic_thumbnail_loading
        );
        Log.d(TAG, "mLoadingBitmap: " + mLoadingBitmap.getWidth() + mLoadingBitmap.getHeight());
        mNothingBitmap = BitmapFactory.decodeResource(
                res, R.drawable.uliza_ic_thumbnail_nothing
        );
        Log.d(TAG, "mNothingBitmap: " + mNothingBitmap.getWidth() + mNothingBitmap.getHeight());

        // One tenth of the heap limit, capped at 10 MiB. A 64 MiB heap gives 6,710,886 bytes; a
        // 256 MiB heap would give 25.6 MiB and is cut to 10,485,760. The cap keeps the int cast in
        // range.
        long maxSize = Runtime.getRuntime().maxMemory() / 10;
        if (maxSize > 10 * 1024 * 1024) {
            maxSize = 10 * 1024 * 1024;
        }
        mThumbnailCache = new MemoryBitmapCache((int) maxSize);
        Log.d(TAG, "thumbnailCache size = " + maxSize);
        // With a null cursor the indexes stay at their default of 0 until changeCursor or
        // swapCursor supplies one.
        fetchCursorIndex(c);
    }

    /**
     * Later binds miss the cache and decode their thumbnails again.
     */
    public void clearThumbnailCache() {
        mThumbnailCache.clear();
    }

    public boolean isClickable() {
        return mClickable;
    }

    public void setClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        Log.enter(TAG,"newView", "");
        View v = mLayoutInflater.inflate(R.layout.movie_list_item, null);

        ViewHolder holder = new ViewHolder();
        holder.check = (CheckBox) v.findViewById(android.R.id.checkbox);
        holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail_image);
        holder.title = (TextView) v.findViewById(R.id.title);
        holder.description = (TextView) v.findViewById(R.id.description);
        holder.dlProgress = (ProgressBar) v.findViewById(R.id.dl_progress);
        holder.duration = (TextView) v.findViewById(R.id.duration);
        holder.size = (TextView) v.findViewById(R.id.size);

        // bindView reads this holder tag back, so a row view without it cannot be bound.
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor cursor) {
        Log.enter(TAG,"bindView", "");
        ViewHolder holder = (ViewHolder) v.getTag();

        // Checkboxes show only while the adapter is in clickable mode.
        holder.check.setVisibility(mClickable ? View.VISIBLE : View.GONE);

        String thumbnailFileName = cursor.getString(mIndexOfThumbnailFileName);
        // A null or empty file name shows the "nothing" placeholder without any decoding.
        if (TextUtils.isEmpty(thumbnailFileName)) {
            holder.thumbnail.setImageBitmap(mNothingBitmap);
        } else {
            // The full path is both the file to decode and the cache key, so the same name under
            // another save path is a different entry.
            final String thumbnailPath =
                    AppSettings.getSavePath() + "/" + thumbnailFileName;
            Bitmap bitmap = mThumbnailCache.get(thumbnailPath);
            if (bitmap == null) {
                Log.d(TAG, "thumbnail async load = " + thumbnailFileName);
                // On a miss nothing is set on the ImageView here; what it shows until the decode
                // ends is up to ThumbnailDecodeTask.
                ThumbnailDecodeTask.createAndExecute(
                        context, thumbnailPath, holder.thumbnail,
                        mLoadingBitmap.getWidth(), mLoadingBitmap.getHeight(),
                        mLoadingBitmap,
                        mNothingBitmap,
                        mThumbnailCache
                );
            } else {
                holder.thumbnail.setImageBitmap(bitmap);
            }
        }

        holder.title.setText(cursor.getString(mIndexOfTitle));
        long durationSec;
        // Status values are 1 running, 2 failed and 3 completed. Any other value changes none of
        // the views, so a recycled row keeps what its last bind set.
        int status = cursor.getInt(mIndexOfDlStatus);
        switch (status) {
            case 1: // running
                holder.dlProgress.setVisibility(View.VISIBLE);
                holder.duration.setVisibility(View.GONE);
                holder.description.setText(context.getString(R.string.download_status_running));
                long totalByte = cursor.getLong(mIndexOfMovieByteTotal);
                long downloadedByte = cursor.getLong(mIndexOfMovieByteDownloaded);
                // Progress is kept in ten-thousandths: 25,000,000 of 100,000,000 bytes gives 0.25
                // × 10000 = 2500.
                holder.dlProgress.setMax(10000);
                holder.dlProgress.setProgress((int)(((double)downloadedByte)/((double)totalByte) * 10000.0));

                // Sizes use decimal megabytes, so 1,234,567 bytes shows as "1.2MB", and zero or
                // less shows "0.0MB". String.format uses the default locale here, so the decimal
                // mark can be a comma.
                String downloaded = downloadedByte > 0 ?
                        String.format("%.1fMB", ((double)downloadedByte)/1000.0/1000.0) : "0.0MB";
                String total = totalByte > 0 ?
                        String.format("%.1fMB", ((double)totalByte)/1000.0/1000.0) : "0.0MB";
                holder.size.setText(String.format("%s / %s", downloaded, total));
                break;
            case 2: // failed
                holder.dlProgress.setVisibility(View.GONE);
                holder.duration.setVisibility(View.GONE);
                // The failed case leaves the size text as it was.
                holder.description.setText(context.getString(R.string.download_status_failed));
                break;
            case 3: // completed
                holder.dlProgress.setVisibility(View.GONE);
                holder.duration.setVisibility(View.VISIBLE);
                holder.description.setText(cursor.getString(mIndexOfDescription));
                // The duration column holds minutes. It is turned into seconds here and back in
                // toDuration, so 12 shows as "12" plus the unit.
                durationSec = cursor.getLong(mIndexOfDuration) * 60L;
                holder.duration.setText(toDuration(durationSec));

                long movieByteTotal = cursor.getLong(mIndexOfMovieByteTotal);
                String sizeStr;
                // The byte total is preferred. When it is 0 or less, the size column value is
                // shown as it is with an MB suffix, so 350 gives "350.0MB".
                if (movieByteTotal > 0) {
                    sizeStr = String.format("%.1fMB", ((double)movieByteTotal)/1000.0/1000.0);
                } else {
                    movieByteTotal = cursor.getLong(mIndexOfSize);
                    sizeStr = String.format("%.1fMB", ((double)movieByteTotal));
                }
                holder.size.setText(sizeStr);
                break;
        }
    }

    @Override
    public void changeCursor(Cursor cursor) {
        Log.enter(TAG,"changeCursor", "");
        // Indexes are refreshed before the cursor is handed over, so the next bindView reads
        // columns at the new cursor's positions. A null cursor keeps the old ones.
        fetchCursorIndex(cursor);
        super.changeCursor(cursor);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        Log.enter(TAG,"swapCursor", "");
        fetchCursorIndex(newCursor);
        return super.swapCursor(newCursor);
    }

    private void fetchCursorIndex(Cursor cursor) {
        if (cursor != null) {
            mIndexOfThumbnailFileName = cursor.getColumnIndex("thumbnail_file_name");
            mIndexOfTitle = cursor.getColumnIndex("title");
            mIndexOfDescription = cursor.getColumnIndex("description");
            mIndexOfDuration = cursor.getColumnIndex("duration");
            mIndexOfSize = cursor.getColumnIndex("size");
            mIndexOfDlStatus = cursor.getColumnIndex("download_status");
            mIndexOfMovieByteTotal = cursor.getColumnIndex("movie_byte_total");
            mIndexOfMovieByteDownloaded = cursor.getColumnIndex("movie_byte_downloaded");
        }
    }

    /**
     * Gives whole minutes, truncated: 150 seconds gives "2" plus the unit.
     */
    private String toDuration(long seconds) {
        return Long.toString(seconds / 60L) + mTimeUnitMin;
    }

    /**
     * Picks the largest binary unit with a quotient above zero and prints two decimals. 1,572,864
     * bytes gives "1.50 MB", and anything under 1 MiB uses KB, so 512 gives "0.50 KB".
     */
    private String toDataSize(long byteSize) {
        long base = 1;
        String unit;
        String fmt;
        if (byteSize / (1024*1024*1024) > 0) {
            unit = "GB";
            base = 1024*1024*1024;
        } else if (byteSize / (1024*1024) > 0) {
            unit = "MB";
            base = 1024*1024;
        } else {
            unit = "KB";
            base = 1024;
        }
        fmt = String.format(Locale.getDefault(), "%.2f %s", (double)byteSize / (double)base, unit);
        return fmt;
    }
}
