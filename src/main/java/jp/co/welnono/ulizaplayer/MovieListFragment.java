/*
 * Shows the stored movie rows in a list, loading them through a CursorLoader on the movie provider
 * URI, hiding rows still in preparation and ordering them by the sort chosen in the options menu.
 * Tapping a row whose download is complete launches a VIEW intent built with AppStartParam. The
 * edit action switches the list to multiple choice so checked rows can be deleted from the
 * provider, the download service and the web notify service together. While a loaded row is
 * running, a Handler polls DownloadManager once a second for the visible rows and writes bytes and
 * status back to the provider. Sort id and edit mode are kept in the saved instance state, and
 * back presses leave edit mode first.
 */
package jp.co.welnono.ulizaplayer;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;

import jp.co.welnono.ulizaplayer.utility.Log;

public class MovieListFragment extends ListFragment
  implements LoaderManager.LoaderCallbacks<Cursor>, BackActionInterface {

  private static final String TAG = MovieListFragment.class.getSimpleName();

  public static final int LOADER_ID = 1;

  /**
   * Excludes rows whose status is DOWNLOAD_STATUS_PREPARATION (0), which is also the column
   * default. Paused or pending downloads are written back as PREPARATION by onProgressUpdate, so
   * this filter leaves them out of the next load.
   */
  private static final String QUERY_SELECTION = "( NOT " + PlayerContract.Movie.KEY_DOWNLOAD_STATUS + "=" +
    PlayerContract.Movie.DOWNLOAD_STATUS_PREPARATION + ")";
  private static final String SIS_CURRENT_SORT_ID = "mCurrentSortId";
  private static final String SIS_IS_EDIT_MODE = "mIsEditMode";
  /**
   * Delay in milliseconds between two polls, passed to postDelayed.
   */
  private static final int DOWNLOAD_PROGRESS_UPDATE_PERIOD = 1000;

  private MovieListCursorAdapter mAdapter;
  private DownloadManager mDownloadManager;
  private ContentResolver mContentResolver;
  private Handler mHandler;
  /**
   * One Runnable instance is reused, so removeCallbacks can cancel exactly the post that is
   * pending.
   */
  private ProgressUpdateTask mProgressUpdateTask;
  /**
   * Newest registered first is the default order and also the fallback when restoring state.
   */
  private int mCurrentSortId = R.id.action_sort_register_newest;
  private boolean mIsEditMode = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.enter(TAG, "onCreate", "" + savedInstanceState);

    super.onCreate(savedInstanceState);

    // A saved state exists only when the fragment is re-created, and it restores the sort and edit
    // mode chosen before.
    if (savedInstanceState != null) {
      mCurrentSortId = savedInstanceState.getInt(SIS_CURRENT_SORT_ID, R.id.action_sort_register_newest);
      mIsEditMode = savedInstanceState.getBoolean(SIS_IS_EDIT_MODE, false);
    }

    mDownloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
    mContentResolver = getActivity().getContentResolver();
    // The no-argument Handler binds to the looper of the thread running onCreate, so each poll
    // runs on that thread and may touch the ListView.
    mHandler = new Handler();
    mProgressUpdateTask = new ProgressUpdateTask();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

    Log.enter(TAG, "onCreateView", "" + savedInstanceState);

    View rootView = inflater.inflate(R.layout.fragment_movie_list, container, false);
    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    Log.enter(TAG, "onActivityCreated", "" + savedInstanceState);

    super.onActivityCreated(savedInstanceState);

    // The choice mode is set from the restored flag before the adapter is attached, so a
    // re-created fragment keeps multiple selection while it is in edit mode.
    getListView().setChoiceMode(mIsEditMode ?
      ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
    // The adapter starts with no cursor, and onLoadFinished swaps the data in.
    mAdapter = new MovieListCursorAdapter(getActivity(), null);
    mAdapter.setClickable(mIsEditMode);
    setListAdapter(mAdapter);

    // initLoader reuses a loader that already exists with this id, and otherwise calls
    // onCreateLoader.
    getLoaderManager().initLoader(LOADER_ID, null, this);
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Log.enter(TAG, "onCreateOptionsMenu", "");
    super.onCreateOptionsMenu(menu, inflater);

    if (mIsEditMode) {
      inflater.inflate(R.menu.movie_list_edit, menu);
    } else {
      inflater.inflate(R.menu.movie_list, menu);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    Log.enter(TAG, "onPrepareOptionsMenu", "");
    super.onPrepareOptionsMenu(menu);

    // Delete is enabled only while at least one row is checked. onListItemClick invalidates the
    // menu in edit mode, so this check runs again after each tap.
    if (mIsEditMode) {
      MenuItem menuItem = menu.findItem(R.id.action_delete);
      if (menuItem != null) {
        menuItem.setEnabled(getListView().getCheckedItemCount() > 0);
      }
    } else {
      MenuItem edit = menu.findItem(R.id.action_edit);
      if (edit != null) {
        edit.setEnabled(getListView().getCount() > 0);
      }

      // Checks the item for the current sort and copies its title onto the parent sort item, so
      // the parent shows the active order.
      MenuItem sort = menu.findItem(mCurrentSortId);
      if (sort != null) {
        sort.setChecked(true);
        MenuItem sortParent = menu.findItem(R.id.action_sort);
        if (sortParent != null) {
          sortParent.setTitle(sort.getTitle());
        }
      }
    }
  }

  @SuppressWarnings("ConstantConditions") @Override
  public void onResume() {
    Log.enter(TAG, "onResume", "");
    super.onResume();

    // The capacity view watches the save path only while the fragment is resumed, and onPause
    // stops it.
    StorageCapacityView view = (StorageCapacityView) getView().findViewById(R.id.storage_capacity);
    view.setStoragePath(AppSettings.getSavePath());
    view.startWatching();
  }

  @SuppressWarnings("ConstantConditions") @Override
  public void onPause() {
    Log.enter(TAG, "onPause", "");
    super.onPause();

    // Pausing drops cached thumbnails, cancels any pending poll and leaves edit mode.
    mAdapter.clearThumbnailCache();
    ((StorageCapacityView) getView().findViewById(R.id.storage_capacity)).stopWatching();
    stopProgressUpdateTimer();
    disableEditMode();
  }

  @Override
  public void onStart() {
    Log.enter(TAG, "onStart", "");
    super.onStart();
  }

  @Override
  public void onStop() {
    Log.enter(TAG, "onStop", "");
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    Log.enter(TAG, "onDestroyView", "");
    super.onDestroyView();

    // The loader is destroyed along with the view, so a new view gets a fresh loader from
    // initLoader in onActivityCreated.
    LoaderManager loaderManager = getLoaderManager();
    loaderManager.destroyLoader(LOADER_ID);

    if (mAdapter != null) {
      mAdapter.clearThumbnailCache();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Log.enter(TAG, "onSaveInstanceState", "");

    super.onSaveInstanceState(outState);

    outState.putInt(SIS_CURRENT_SORT_ID, mCurrentSortId);
    outState.putBoolean(SIS_IS_EDIT_MODE, mIsEditMode);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Log.enter(TAG, "onOptionsItemSelected", "");

    int itemId = item.getItemId();
    // Entering edit mode switches to multiple choice, rebuilds the menu to show the edit menu, and
    // redraws the rows as clickable.
    if (itemId == R.id.action_edit) {
      mIsEditMode = true;
      getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
      getActivity().invalidateOptionsMenu();
      mAdapter.setClickable(true);
      mAdapter.notifyDataSetChanged();
    } else if (itemId == R.id.action_delete) {
      // The menu is invalidated after deleting so that Delete and Edit get enabled or disabled
      // again.
      deleteSelectedItems();
      getActivity().invalidateOptionsMenu();
    } else if (itemId == R.id.action_sort_register_newest
      || itemId == R.id.action_sort_register_oldest
      || itemId == R.id.action_sort_title_ascending
      || itemId == R.id.action_sort_title_descending
      || itemId == R.id.action_sort_size_ascending
      || itemId == R.id.action_sort_size_descending) {
      // Any of the six sort items records its id and restarts the loader, which calls
      // onCreateLoader again with the new order.
      item.setChecked(true);
      mCurrentSortId = item.getItemId();
      getLoaderManager().restartLoader(LOADER_ID, null, this);
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    Log.enter(TAG, "onListItemClick", "");

    // In edit mode the ListView itself toggles the check, so the fragment only needs to refresh
    // the menu.
    if (mIsEditMode) {
      getActivity().invalidateOptionsMenu();
      return;
    }

    // The item is the adapter's cursor, already positioned on the tapped row.
    Cursor cursor = (Cursor) getListView().getItemAtPosition(position);
    int state = cursor.getInt(cursor.getColumnIndex(PlayerContract.Movie.KEY_DOWNLOAD_STATUS));
    // Only completed downloads can be played; taps on any other status are only logged.
    if (state != PlayerContract.Movie.DOWNLOAD_STATUS_COMPLETE) {
      Log.d(TAG, "Downloading selected content is not completed: status=" + state);
      return;
    }

    String wvstreamId = cursor.getString(cursor.getColumnIndex(PlayerContract.Movie.KEY_VIDEO_ID));
    // The file is expected directly under the save path. For example, a save path "/data/m" and
    // the file name "a.mp4" give "/data/m/a.mp4".
    String assetPath = AppSettings.getSavePath() + "/" +
      cursor.getString(cursor.getColumnIndex(PlayerContract.Movie.KEY_MOVIE_FILE_NAME));

    String title = null;
    int titleIndex = cursor.getColumnIndex(PlayerContract.Movie.KEY_TITLE);
    if (titleIndex > 0) {
      title = cursor.getString(titleIndex);
    }

    AppStartParam param = new AppStartParam.Builder()
      .setAssetPath(assetPath).setWvstreamId(wvstreamId).setTitle(title).build();

    // The data URI comes from AppStartParam. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
    // instance of the target activity forward instead of stacking a new one.
    Intent intent = new Intent(Intent.ACTION_VIEW, param.createUri());
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    getActivity().startActivity(intent);
    Log.d(TAG, "onListItemClick : " + wvstreamId + ", " + assetPath);
  }

  private void deleteSelectedItems() {
    long[] selectedItemIds = getListView().getCheckedItemIds();
    // When nothing is checked, nothing is deleted and nothing is notified.
    if (selectedItemIds == null || selectedItemIds.length == 0) return;

    ArrayList<String> videoIdList = new ArrayList<String>();
    StringBuilder selection = new StringBuilder();
    // Builds an OR of id tests. For checked ids 3 and 7 the selection is "_id=3 OR _id=7".
    for (int i = 0; i < selectedItemIds.length; ++i) {
      if (i != 0) selection.append(" OR ");
      String id = String.valueOf(selectedItemIds[i]);
      selection.append(PlayerContract.Movie.KEY_ID).append('=').append(id);
      // The notify list holds the row _id values as strings, not the videoid column.
      videoIdList.add(id);
    }

    // The provider rows are deleted first. The same row ids then go to DownloadService and the web
    // notification.
    getActivity().getContentResolver()
      .delete(PlayerContract.Movie.CONTENT_URI, selection.toString(), null);

    DownloadService.removeDownload(getActivity(), selectedItemIds);

    WebNotifyService.notifyDelete(getActivity(), videoIdList);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    Log.enter(TAG, "onCreateLoader", "");

    // An unknown sort id leaves the order null, so the provider's default order applies. Title
    // sorts use COLLATE LOCALIZED, the locale-aware collation of Android's SQLite.
    String sortOrder = null;
    if (mCurrentSortId == R.id.action_sort_register_newest) {
      sortOrder = PlayerContract.Movie.KEY_REGISTER_DATE + " DESC";
    } else if (mCurrentSortId == R.id.action_sort_register_oldest) {
      sortOrder = PlayerContract.Movie.KEY_REGISTER_DATE + " ASC";
    } else if (mCurrentSortId == R.id.action_sort_title_ascending) {
      sortOrder = PlayerContract.Movie.KEY_TITLE + " COLLATE LOCALIZED ASC";
    } else if (mCurrentSortId == R.id.action_sort_title_descending) {
      sortOrder = PlayerContract.Movie.KEY_TITLE + " COLLATE LOCALIZED DESC";
    } else if (mCurrentSortId == R.id.action_sort_size_ascending) {
      sortOrder = PlayerContract.Movie.KEY_SIZE + " ASC";
    } else if (mCurrentSortId == R.id.action_sort_size_descending) {
      sortOrder = PlayerContract.Movie.KEY_SIZE + " DESC";
    } else {
      Log.w(TAG, "Unknown sort type : " + mCurrentSortId);
    }

    // A null projection returns every column. The selection hides rows in preparation.
    CursorLoader result = new CursorLoader(getActivity(), PlayerContract.Movie.CONTENT_URI,
      null, QUERY_SELECTION, null, sortOrder);

    return result;
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    Log.enter(TAG, "onLoadFinished", "");

    // swapCursor returns the old cursor without closing it, and the loader keeps ownership of it.
    mAdapter.swapCursor(cursor);

    boolean isAnyDownloadingContains = false;

    // An empty result forces edit mode off, since there is nothing left to select.
    if (cursor == null || cursor.getCount() == 0) {
      mIsEditMode = false;
      mAdapter.setClickable(false);
    } else {
      // The scan stops at the first running row. That is enough to decide whether polling must
      // start.
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        int status = cursor.getInt(cursor.getColumnIndex(PlayerContract.Movie.KEY_DOWNLOAD_STATUS));
        if (status == PlayerContract.Movie.DOWNLOAD_STATUS_RUNNING) {
          isAnyDownloadingContains = true;
          break;
        }
        cursor.moveToNext();
      }
    }

    // The menu is rebuilt so that Edit is enabled only when the list has rows.
    getActivity().invalidateOptionsMenu();

    // Polling is only started here. It stops in onProgressUpdate when no visible row is in
    // progress, or in onPause.
    if (isAnyDownloadingContains) {
      startProgressUpdateTimer();
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    Log.enter(TAG, "onLoaderReset", "");

    mAdapter.swapCursor(null);
  }

  private void startProgressUpdateTimer() {
    if (mProgressUpdateTask == null) return;

    // Removing before posting keeps at most one poll pending, even when loads finish in quick
    // succession.
    mHandler.removeCallbacks(mProgressUpdateTask);
    mHandler.postDelayed(mProgressUpdateTask, DOWNLOAD_PROGRESS_UPDATE_PERIOD);
  }

  private void stopProgressUpdateTimer() {
    if (mProgressUpdateTask == null) return;

    mHandler.removeCallbacks(mProgressUpdateTask);
  }

  private class ProgressUpdateTask implements Runnable {

    @Override public void run() {
      onProgressUpdate();
    }
  }

  @Override
  public boolean canBack() {
    Log.enter(TAG, "canBack", "");
    // Returns true only in edit mode, so a back press then goes to doBack and leaves edit mode
    // instead of leaving the screen.
    if (mIsEditMode) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void doBack() {
    Log.enter(TAG, "doBack", "");
    disableEditMode();
  }

  private void disableEditMode() {
    mIsEditMode = false;
    getActivity().invalidateOptionsMenu();
    discardListSelectionMode();
  }

  private void discardListSelectionMode() {
    // Every position is unchecked before the choice mode returns to NONE, so no stale checks
    // remain when edit mode is entered again.
    int count = getListView().getCount();
    for (int i = 0 ; i < count ; i++){
      getListView().setItemChecked(i, false);
    }

    getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
    mAdapter.setClickable(false);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * For each visible row with a download id, this method looks up its DownloadManager entry, skips
   * rows already complete or failed, and writes the byte count (and, for non-DASH files, the total
   * and status) to that row's URI. It reschedules itself only while some visible row is still in
   * progress.
   */
  private void onProgressUpdate() {
    Log.enter(TAG, "onProgressUpdate", "");

    ListView listView = getListView();
    if (listView == null) return;

    int firstPos = listView.getFirstVisiblePosition();
    int lastPos = listView.getLastVisiblePosition();

    // When no rows are visible, it returns without rescheduling, so polling stops.
    if (firstPos > lastPos) return;

    DownloadManager.Query query = new DownloadManager.Query();
    boolean isDownloading = false;
    ContentValues values = new ContentValues();

    while (firstPos <= lastPos) {
      Cursor itemAt = (Cursor) listView.getItemAtPosition(firstPos++);
      if (itemAt.isNull(itemAt.getColumnIndex(PlayerContract.Movie.KEY_MOVIE_DOWNLOAD_ID))) {
        continue;
      }

      long downloadId = itemAt.getLong(itemAt.getColumnIndex(PlayerContract.Movie.KEY_MOVIE_DOWNLOAD_ID));
      query.setFilterById(downloadId);
      Cursor cursor = mDownloadManager.query(query);
      // A row with no DownloadManager entry is skipped and does not keep polling alive.
      if (cursor == null || !cursor.moveToFirst()) {
        continue;
      }
      try {
        // One ContentValues object is reused for every row, so it is cleared first.
        values.clear();
        long movieId = itemAt.getLong(itemAt.getColumnIndex(PlayerContract.Movie.KEY_ID));
        Uri currentMovieUri = Uri.withAppendedPath(PlayerContract.Movie.CONTENT_URI,
          Long.toString(movieId));

        // The previous status comes from the list cursor. A continue inside the try still reaches
        // the finally block that closes the DownloadManager cursor.
        int moviePrevStatus = itemAt.getInt(itemAt.getColumnIndex(PlayerContract.Movie.KEY_DOWNLOAD_STATUS));
        if (moviePrevStatus == PlayerContract.Movie.DOWNLOAD_STATUS_COMPLETE ||
          moviePrevStatus == PlayerContract.Movie.DOWNLOAD_STATUS_FAILED) {
          // If download already completed/failed, do not get progress.
          continue;
        }
        // Keep polling while any visible item is still in progress.
        isDownloading = true;

        String movieFileName = AppSettings.getSavePath() + "/" +
          itemAt.getString(itemAt.getColumnIndex(PlayerContract.Movie.KEY_MOVIE_FILE_NAME));

        // A DASH download is fetched as several files, and DownloadManager reports only the one in
        // progress. The stored count adds that file's bytes so far to the .mp4 bytes already under
        // the movie's folder, with the file in progress passed as the exclusion. For example,
        // 2,000,000 + 30,000,000 stores 32,000,000. No total or status is written here.
        if (Util.isDash(movieFileName)) {

          String downloadingFile = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
          long bytesCurrentDownloading = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

          // A missing local URI skips the update, but the row still counts as downloading, so
          // polling continues.
          if (TextUtils.isEmpty(downloadingFile)) {
            Log.d(TAG, "Downloading File is empty");
            continue;
          }

          Log.d(TAG, "downloadingFile: " + downloadingFile);
          Log.d(TAG, "bytesCurrentDownloading: " + bytesCurrentDownloading);

          File downloadedDir = new File(movieFileName).getParentFile();
          File downloadingFileObject = new File(Uri.parse(downloadingFile).getPath());
          long fileDownloadedBytes = Util.getTotalBytesUnderDir(downloadedDir, ".mp4", downloadingFileObject);
          Log.d(TAG, "Util.getTotalBytesUnderDir: " + fileDownloadedBytes);

          values.put(PlayerContract.Movie.KEY_MOVIE_BYTE_DOWNLOADED, bytesCurrentDownloading + fileDownloadedBytes);


        } else {

          values.put(PlayerContract.Movie.KEY_MOVIE_BYTE_DOWNLOADED,
            cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
          // The total is stored only when positive, because DownloadManager reports -1 until the
          // size is known.
          long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
          if (totalBytes > 0) {
            values.put(PlayerContract.Movie.KEY_MOVIE_BYTE_TOTAL, totalBytes);
          }

          int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

          // DownloadManager states map to stored codes. Paused, pending and any other state map to
          // PREPARATION.
          switch (status) {
            case DownloadManager.STATUS_RUNNING:
              values.put(PlayerContract.Movie.KEY_DOWNLOAD_STATUS,
                PlayerContract.Movie.DOWNLOAD_STATUS_RUNNING);
              break;
            case DownloadManager.STATUS_SUCCESSFUL:
              values.put(PlayerContract.Movie.KEY_DOWNLOAD_STATUS,
                PlayerContract.Movie.DOWNLOAD_STATUS_COMPLETE);
              break;
            case DownloadManager.STATUS_FAILED:
              values.put(PlayerContract.Movie.KEY_DOWNLOAD_STATUS,
                PlayerContract.Movie.DOWNLOAD_STATUS_FAILED);
              break;
            case DownloadManager.STATUS_PAUSED:
            case DownloadManager.STATUS_PENDING:
            default:
              values.put(PlayerContract.Movie.KEY_DOWNLOAD_STATUS,
                PlayerContract.Movie.DOWNLOAD_STATUS_PREPARATION);
              break;
          }

        }


        // The provider is updated only when at least one value was set.
        if (values.keySet().size() > 0) {
          mContentResolver.update(currentMovieUri, values, null, null);
        }
      } finally {
        cursor.close();
      }
    }

    // Polls again one period later while any visible row is in progress; otherwise it cancels any
    // pending post.
    if (isDownloading) {
      startProgressUpdateTimer();
    } else {
      if (mProgressUpdateTask != null) {
        mHandler.removeCallbacks(mProgressUpdateTask);
      }
    }
  }

}
