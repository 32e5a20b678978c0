/*
 * Backs the movie album screen. It pages the owner's movies out of the local database, inserts
 * year header rows before the view sees them, and keeps local and cloud selections apart. Cloud
 * fetch, upload and delete go to a MovieService, whose callbacks return here and are relayed to
 * the view. Uploads run one at a time through a waiting queue. After onDestroy the service is
 * gone, so methods that use it must not be called.
 */
package com.nordatra.golf.activity.photo_movie_score;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentManager;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterMovieAlbum;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;

public class MovieScorePresenter implements MovieService.OnMovieListener{
    private String TAG = MovieScorePresenter.class.getName();
    /**
     * Page size for database reads: with 20 items loaded, the next read starts at offset 20.
     */
    public final int LIMIT = 20;

    /**
     * Every item loaded since the last refresh, without header rows; its size is the next page's
     * offset.
     */
    protected ArrayList<MovieScoreObject> mlstData;
    /**
     * An empty cloud thumb path puts a selection in the local list, and any other value puts it in
     * the cloud list.
     */
    protected ArrayList<MovieScoreObject> mlstSelectedCloudData;
    protected ArrayList<MovieScoreObject> mlstSelectedLocalData;
    protected ArrayList<MovieScoreObject> mlstWaitingUpload;
    private String userId = "";

    Context context;
    private GolfDatabase mDb;
    public APIInterfaceImpl apiInterface;
    private MovieScoreInterface movieScoreInterface;
    private MovieService movieService;

    /**
     * Year of the last header emitted. It is kept across pages, so a page that continues the same
     * year adds no second header.
     */
    private String curSectionYear = "";

    /**
     * The item whose upload is in flight; upload results are applied to it, not to the object the
     * service passes back.
     */
    private MovieScoreObject currentObject;

    public MovieScorePresenter(Context context, MovieScoreInterface movieScoreInterface, APIInterfaceImpl apiInterface) {
        this.context = context;
        this.movieScoreInterface = movieScoreInterface;
        mDb = GolfDatabase.getInstance(context);
        this.apiInterface = apiInterface;

        userId = mDb.getOwner().getServerId();
        mlstData = new ArrayList<>();
        mlstSelectedCloudData = new ArrayList<>();
        mlstSelectedLocalData = new ArrayList<>();
        mlstWaitingUpload = new ArrayList<>();

        String loggedAuthToken = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString(this.context.getResources().getString(R.string.yourgolf_account_auth_token_key),"");

        movieService = new MovieService(mDb, this.context, loggedAuthToken, apiInterface);
        movieService.setOnMovieListener(this);
    }

    public void onResume() {
        // Re-registers because onDestroy clears the listener.
        movieService.setOnMovieListener(this);
    }

    public void onDestroy() {
        movieService.setOnMovieListener(null);
        movieService = null;
    }

    public void getMoviesCloud(boolean isRefesh) {
        // Completion comes back through onSyncMovieFinish.
        movieService.getMoviesCloud(userId, isRefesh);
    }

    public void getMovieData(boolean isRefresh) {
        // New lists and an empty year restart paging at offset 0 and give the first item a header
        // again; the upload queue is left as is.
        if (isRefresh) {
            mlstData = new ArrayList<>();
            mlstSelectedCloudData = new ArrayList<>();
            mlstSelectedLocalData = new ArrayList<>();

            curSectionYear = "";
        }

        int offset = mlstData.size();
        ArrayList<MovieScoreObject> listMovie = mDb.getAllMovieByUserId(userId, LIMIT, offset);
        mlstData.addAll(listMovie);

        // Only the new page, with its headers, goes to the view.
        movieScoreInterface.updateMovieGridview(addSection(listMovie));
    }

    /**
     * Puts a header before each item whose year differs from the previous one. Years Y1, Y1, Y2
     * give header Y1, item, item, header Y2, item; a year that comes back after another gets a
     * second header.
     */
    private ArrayList<MovieScoreObject> addSection(ArrayList<MovieScoreObject> listMovie) {
        ArrayList<MovieScoreObject> insertSection = new ArrayList<>();

        for (MovieScoreObject item : listMovie) {
            String getDate = DateUtil.getYearFromDate(context, item.getPlayDate());
            if (!getDate.equalsIgnoreCase(curSectionYear)) {
                curSectionYear = getDate;
                MovieScoreObject section = MovieScoreObject.newBuilder()
                        .typeView(AdapterMovieAlbum.TYPEVIEW.HEADER.ordinal())
                        .playDate(Long.parseLong(getDate))
                        .build();
                insertSection.add(section);
            }

            insertSection.add(item);
        }
        return insertSection;
    }

    /**
     * Toggles membership by equals, so passing the same object twice removes it again.
     */
    public void addSelectedMovie(MovieScoreObject obj) {
        if (obj.getCloudThumbPath().isEmpty()) {
            if (!mlstSelectedLocalData.isEmpty() && mlstSelectedLocalData.contains(obj)) {
                mlstSelectedLocalData.remove(obj);
            } else {
                mlstSelectedLocalData.add(obj);
            }
        } else {
            if (!mlstSelectedCloudData.isEmpty() && mlstSelectedCloudData.contains(obj)) {
                mlstSelectedCloudData.remove(obj);
            } else {
                mlstSelectedCloudData.add(obj);
            }
        }
    }

    public void clearSelectedMovie() {
        this.mlstSelectedCloudData.clear();
        this.mlstSelectedLocalData.clear();
    }

    public int getSelectedCloudMovieCount() {
        return mlstSelectedCloudData.size();
    }

    public int getSelectedLocalMovieCount() {
        return mlstSelectedLocalData.size();
    }

    /**
     * Queues only the local selection; with none selected, nothing is sent and no callback
     * follows.
     */
    public void uploadMovies(FragmentManager fragmentManager) {
        if (mlstWaitingUpload.size() > 0) {
            mlstWaitingUpload.clear();
        }

        if (mlstSelectedLocalData != null && mlstSelectedLocalData.size() > 0) {
            for (MovieScoreObject item : mlstSelectedLocalData) {
                mlstWaitingUpload.add(item);
            }

            if (mlstWaitingUpload.size()>0) {
                // Starting from the end sends items in reverse selection order: A, B, C upload as
                // C, B, A.
                currentObject = mlstWaitingUpload.get(mlstWaitingUpload.size()-1);
                movieService.uploadMovie( currentObject);
            } else {
                uploadFinish(true);
            }
        }
    }

    public void deleteMovies() {
        movieService.deleteMovies(mlstSelectedLocalData,mlstSelectedCloudData);
    }

    @Override
    public void onUploadVideoResult(boolean result, MovieScoreObject movieScoreObject) {
        uploadFinish(result);
    }

    @Override
    public void onDeleteVideoFinish(boolean result) {
        movieScoreInterface.deleteMovieFinish(result);
    }

    @Override
    public void onSyncMovieFinish() {
        movieScoreInterface.syncMovieFinish();
    }

    /**
     * On success, drops the finished item and sends the next one from the end, reporting true once
     * the queue empties: queue A, B sends B, then A, then reports. On failure, reports false and
     * stops, leaving the rest queued until the next uploadMovies clears it.
     */
    private void uploadFinish(boolean result) {
        if (result) {
            if (mlstWaitingUpload.size() > 0) {
                mlstWaitingUpload.remove(currentObject);
                if (mlstWaitingUpload.size() > 0) {
                    YgoLog.e("mlstWaitingUpload size = "+ mlstWaitingUpload.size());
                    currentObject = mlstWaitingUpload.get(mlstWaitingUpload.size()-1);
                    movieService.uploadMovie(currentObject);
                } else {
                    movieScoreInterface.uploadMovieFinish(true);
                }
            }
        } else {
            currentObject = null;
            movieScoreInterface.uploadMovieFinish(false);
        }
    }
}
