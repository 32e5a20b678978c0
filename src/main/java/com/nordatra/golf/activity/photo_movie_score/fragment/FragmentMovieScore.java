/*
 * Shows the user's score movies in a three-column grid, lets the user select movies to upload or
 * delete, and opens a movie's detail screen otherwise. A MovieScorePresenter does the data work
 * and calls back through MovieScoreInterface. The first cloud fetch leads to syncMovieFinish,
 * which reloads local data into updateMovieGridview. Scrolling the outer EndlessScrollView to its
 * exact bottom requests the next page, but only while a footer row is present. The flags refresh,
 * isLoadMore and checkLoadMore, plus isSelectionMode, are shared between the scroll, refresh and
 * callback paths.
 */
package com.nordatra.golf.activity.photo_movie_score.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.photo_movie_score.MovieDetailAtc;
import com.nordatra.golf.activity.photo_movie_score.MovieScoreInterface;
import com.nordatra.golf.activity.photo_movie_score.MovieScorePresenter;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterMovieAlbum;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterPhotoAlbum;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.listener.EndlessScrollListener;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.SwipeRefreshHelper;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.EndlessScrollView;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;

import io.repro.android.Repro;

import java.util.ArrayList;

public class FragmentMovieScore extends BaseFragment implements View.OnClickListener, MovieScoreInterface, EndlessScrollListener, SwipeRefreshHelper.OnStartRefreshCallback, AdapterMovieAlbum.OnClickItemListener {
    private String TAG = "FragmentMovieScore" + "-golf";
    /**
     * Intent extra key under which the tapped MovieScoreObject is passed to MovieDetailAtc.
     */
    public static String MOVIE_SOCRE_OBJECT = "MOVIE_SOCRE_OBJECT";
    /**
     * Mirrors whether mBtnSelect is currently clickable; set only by enableSelectButton.
     */
    public boolean enableBtnSelect = false;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView rcData;
    View viewLoading;
    private ProgressDialog pd;

    private EndlessScrollView scrollView;
    GolfActivity golfActivity;
    View viewMain;
    private ImageView btnUpCloud, btnDeletePhoto;
    LinearLayout lnGuideLine, lnPhotoGuide, lnMovieGuide;
    private MovieScorePresenter presenter;
    protected String token;
    /**
     * When true, the next updateMovieGridview clears the adapter before showing the result instead
     * of appending to it.
     */
    protected boolean refresh = false;
    protected boolean isLoadMore = false;
    /**
     * Armed by addLoadMoreView when a footer row is added and cleared when a load-more request is
     * sent, so one footer triggers at most one request.
     */
    protected boolean checkLoadMore = false;
    protected SwipeRefreshHelper mSwipeRefreshHelper;
    private ProcessAnimationUploadScoreDialog uploadingDialog;

    private Button mBtnSelect;

    /**
     * True while grid taps select movies instead of opening the detail screen.
     */
    private boolean isSelectionMode = false;

    protected AdapterMovieAlbum adapterMovieAlbum;

    private int REQUEST_MOVIE_DETAIL = 1010;


    /**
     * Non-cancelable spinner shown while a delete runs; updateMovieGridview and deleteMovieFinish
     * dismiss it.
     */
    private void configProgressDialog() {
        pd = new ProgressDialog(getContext());
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle event so the presenter can resume its own work.
        presenter.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The cast assumes the host activity is a GolfActivity; OnClickItem relies on it for the
        // permission check.
        golfActivity = ((GolfActivity) getActivity());

        // The presenter must exist before initView, because initGridData immediately calls
        // getMoviesCloud.
        presenter = new MovieScorePresenter(getContext(), this, GolfApplication.getService());

        viewMain = inflater.inflate(getResources().getLayout(R.layout.fragment_movie_score), container, false);
        // The dialog and views are set up after viewMain is inflated, since initView and
        // initSwipeRefreshLayout look views up in it.
        configProgressDialog();
        initView();
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_movies);

        return viewMain;
    }

    @Override
    public void initSwipeRefreshLayout(View viewContain, int idLayout) {
        // Looks up the fixed pull-to-refresh id in viewMain and ignores both arguments; without
        // that layout no helper is created, and every later use checks for null.
        mSwipeRefreshLayout = (SwipeRefreshLayout) viewMain.findViewById(R.id.pullToRefresh_movies);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout, this);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mSwipeRefreshHelper != null) {
            // Stops any running refresh indicator when the fragment leaves the foreground.
            mSwipeRefreshHelper.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Drops listeners, adapter and guide views so the destroyed fragment's views and drawables
        // stop being referenced, then lets the presenter and MemoryExcetion release their own
        // resources.
        mSwipeRefreshHelper = null;
        scrollView.setScrollViewListener(null);
        scrollView = null;

        //clear view on destroy
        adapterMovieAlbum.clearAllItem();
        adapterMovieAlbum = null;
        rcData.removeAllViews();
        rcData.setAdapter(null);

        lnGuideLine = null;
        lnPhotoGuide = null;
        lnMovieGuide = null;

        presenter.onDestroy();
        MemoryExcetion.unbindDrawables(viewMain);

        System.gc();
        super.onDestroy();
    }

    // region Event
    @Override
    public void onClick(View v) {
        // The three ids belong to buttons in the activity layout, which initView wires to this
        // fragment.
        switch (v.getId()) {
            case R.id.top_edit:
                clickBtnSelect();
                break;
            case R.id.btUpCloud:
                showDialogUpload();
                break;
            case R.id.btDelete:
                showDialogDelete();
                break;
        }
    }

    /**
     * Leaves selection mode with an empty selection and reloads the grid from local data.
     */
    public void resetChangeTab() {
        presenter.clearSelectedMovie();
        changeLayoutOnSelectedState(false);
        refreshDataOnLocalDB();
    }

    public void clickBtnSelect() {
        // Acts as a toggle: the first press enters selection mode, and the second clears the
        // selection and reloads so the selected thumbnails are reset.
        if (!isSelectionMode) { // click
            changeLayoutOnSelectedState(true);
        } else { // cancel
            presenter.clearSelectedMovie();
            changeLayoutOnSelectedState(false);
            refreshDataOnLocalDB();
        }
    }

    // endregion

    // config view
    private void initView() {
        uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);

        viewLoading = viewMain.findViewById(R.id.loading_request_movie_album);
        scrollView = (EndlessScrollView) viewMain.findViewById(R.id.scroll_view_movies);
        rcData = (RecyclerView) viewMain.findViewById(R.id.contentLayout);
        lnGuideLine = (LinearLayout) viewMain.findViewById(R.id.ln_guide_line_mov_score);

        // These buttons are found in the activity rather than the fragment view, so the activity
        // layout must contain them before onCreateView runs.
        mBtnSelect = (Button) getActivity().findViewById(R.id.top_edit);
        mBtnSelect.setOnClickListener(this);
        btnUpCloud = (ImageView) getActivity().findViewById(R.id.btUpCloud);
        btnDeletePhoto = (ImageView) getActivity().findViewById(R.id.btDelete);
        btnUpCloud.setOnClickListener(this);
        btnDeletePhoto.setOnClickListener(this);
        // Upload and delete start disabled; updateButtonStatus enables them once something is
        // selected.
        btnDeletePhoto.setClickable(false);
        btnUpCloud.setClickable(false);

        // init movie album container
        initGridData();

        // init movie guideline
        handleMovieGuideline();
        scrollView.setScrollViewListener(this);

        // Nested scrolling is turned off so the grid scrolls with the outer EndlessScrollView,
        // whose scroll callback drives load-more.
        if (Build.VERSION.SDK_INT < 21) {
            ViewCompat.setNestedScrollingEnabled(rcData, false);
        } else {
            rcData.setNestedScrollingEnabled(false);
        }
    }

    private void handleMovieGuideline() {
        ImageView imgGuide = (ImageView) viewMain.findViewById(R.id.img_movie_score_guideline);

        // calculate image size
        int widthScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightScreen = Resources.getSystem().getDisplayMetrics().heightPixels;

        int w = widthScreen * 750 / 1125;
        int h = heightScreen * 785 / 2001;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        // Margins are raw pixels, not dp.
        layoutParams.setMargins(40, 40, 0, 0);
        layoutParams.gravity = Gravity.CENTER;

        imgGuide.setLayoutParams(layoutParams);
    }

    private GridLayoutManager setForLayoutManager() {
        // Grid of three columns in which header and footer rows span all three and each movie
        // takes one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (adapterMovieAlbum.getItemViewType(position) == AdapterMovieAlbum.TYPEVIEW.FOOTER.ordinal()
                        || adapterMovieAlbum.getItemViewType(position) == AdapterMovieAlbum.TYPEVIEW.HEADER.ordinal())
                        ? 3 : 1;
            }
        });
        return layoutManager;
    }

    private void initGridData() {
        // Starts the first load: the loading view stays visible until updateMovieGridview hides
        // it, and getMoviesCloud(false) begins the cloud fetch.
        adapterMovieAlbum = new AdapterMovieAlbum(getContext(), this);

        rcData.setLayoutManager(setForLayoutManager());
        rcData.setAdapter(adapterMovieAlbum);
        viewLoading.setVisibility(View.VISIBLE);

        presenter.getMoviesCloud(false);
    }

    // region ScrollViewLister
    @Override
    public void onScrollChanged(EndlessScrollView scrollView, int x, int y, int oldx, int oldy) {
        // True only when the scroll position exactly reaches the bottom of the last child, so a
        // partial scroll never triggers a load.
        if (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
                - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {

            // check need load more
            if (checkLoadMore) {
                checkLoadMore = false;

                if (adapterMovieAlbum != null) {
                    // Shows the footer's progress state while the next page is requested.
                    adapterMovieAlbum.showProgress();
                }

                // refresh=false makes the upcoming updateMovieGridview append the page instead of
                // replacing the list.
                refresh = false;
                isLoadMore = true;
                // load more
                presenter.getMovieData(false);
            }
        }
    }

    private void addLoadMoreView(final ArrayList<MovieScoreObject> list) {
        // Appends an empty placeholder tagged with the FOOTER view type; the span lookup makes it
        // a full-width row.
        MovieScoreObject photoScoreObject = MovieScoreObject.newBuilder().build();
        photoScoreObject.setTypeView(AdapterPhotoAlbum.TYPEVIEW.FOOTER.ordinal());
        list.add(list.size(), photoScoreObject);
        checkLoadMore = true;
    }
    // endregion

    // region Refresh
    @Override
    public void onStartRefresh() {
        // Without a network connection the pull-to-refresh indicator is stopped and no request is
        // made.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // no internet connectivity
            if (mSwipeRefreshHelper != null) {
                mSwipeRefreshHelper.onPause();
            }
            return;
        }

        presenter.getMoviesCloud(true);
    }

    /**
     * Replaces the grid with a fresh read from the presenter; the refresh flag makes
     * updateMovieGridview clear the adapter first.
     */
    private void refreshDataOnLocalDB() {
        refresh = true;
        isLoadMore = false;
        viewLoading.setVisibility(View.VISIBLE);
        presenter.getMovieData(true);
    }

    @Override
    public void OnClickItem(MovieScoreObject movie) {
        if (isSelectionMode) {
            // In selection mode a tap goes to the presenter's selection, then the action buttons
            // and that cell's thumbnail are updated.
            presenter.addSelectedMovie(movie);
            // update UI
            updateButtonStatus();
            int index = adapterMovieAlbum.getIndexItem(movie);
            YgoLog.d(TAG, "index onClick:  " + String.valueOf(index));
            changeThumbPlaying(index);
        } else {
            // The detail screen opens only when checkPermissionRequirement(125) returns false; its
            // result comes back in onActivityResult.
            if (!golfActivity.checkPermissionRequirement(125)) {
                Intent intent = new Intent(getContext(), MovieDetailAtc.class);
                intent.putExtra(MOVIE_SOCRE_OBJECT, movie);
                startActivityForResult(intent, REQUEST_MOVIE_DETAIL);
            }
        }
    }

    /**
     * Updates the selection look of a single visible cell. findViewHolderForAdapterPosition
     * returns null for cells that are not laid out, so off-screen items are skipped here.
     */
    protected void changeThumbPlaying(int currentIndex) {
        if (adapterMovieAlbum.getItemViewType(currentIndex)
                == AdapterMovieAlbum.TYPEVIEW.ITEM.ordinal()) {
            RecyclerView.ViewHolder viewHolder = rcData.findViewHolderForAdapterPosition(currentIndex);

            YgoLog.d(TAG, "current index : " + String.valueOf(currentIndex));
            // invoke UI if view is visible not null
            if (viewHolder != null && viewHolder instanceof AdapterMovieAlbum.ViewItem) {
                ((AdapterMovieAlbum.ViewItem) viewHolder).changeSelectedThumb();
                YgoLog.d(TAG, "view is not null");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YgoLog.d("GolfSetting", "onActivityResult: " + requestCode + "==" + resultCode);
        if (requestCode == REQUEST_MOVIE_DETAIL) {
            // RESULT_OK from the detail screen triggers a reload so the grid reflects what it
            // changed.
            if (resultCode == Activity.RESULT_OK) {
                refreshDataOnLocalDB();
            }
        }
    }

    private void enableSelectButton(boolean isEnable) {
        if (isEnable) {
            mBtnSelect.setClickable(true);
            mBtnSelect.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
            enableBtnSelect = true;
        } else {
            mBtnSelect.setClickable(false);
            mBtnSelect.setTextColor(getResources().getColor(R.color.gray));
            enableBtnSelect = false;
            // Disabling the select button also forces selection mode off.
            changeLayoutOnSelectedState(false);
        }
    }

    private void changeLayoutOnSelectedState(boolean isSelected) {
        if (isSelected) { // click cancel button
            mBtnSelect.setText(getString(R.string.cancel));
            isSelectionMode = true;
        } else { // click select button
            mBtnSelect.setText(getString(R.string.album_selection_mode));
            isSelectionMode = false;
        }
        updateButtonStatus();
    }

    private void updateButtonStatus() {
        // Delete needs any selected movie, cloud or local. Upload needs at least one selected
        // local movie, so a selection made only of cloud movies can be deleted but not uploaded.
        if (presenter.getSelectedCloudMovieCount() <= 0 && presenter.getSelectedLocalMovieCount() <= 0) {
            btnDeletePhoto.setImageResource(R.drawable.delete_icon_deactive);
            btnDeletePhoto.setClickable(false);
            btnUpCloud.setImageResource(R.drawable.upcloud_icon_deactive);
            btnUpCloud.setClickable(false);
        } else {
            btnDeletePhoto.setImageResource(R.drawable.delete_icon);
            btnDeletePhoto.setClickable(true);

            // allow up cloud
            if (presenter.getSelectedLocalMovieCount() > 0) {
                btnUpCloud.setImageResource(R.drawable.upcloud_icon);
                btnUpCloud.setClickable(true);
            } else { // ig only have cloud movie
                btnUpCloud.setImageResource(R.drawable.upcloud_icon_deactive);
                btnUpCloud.setClickable(false);
            }
        }
    }

    // endregion

    //region Interface on complete sync movie, upload, delete
    @Override
    public void updateMovieGridview(ArrayList<MovieScoreObject> mlstData) {
        // A reload clears existing items and child views, so the rcData child count below becomes
        // 0 and the first-page branch is taken.
        if (refresh) {
            adapterMovieAlbum.clearAllItem();
            rcData.removeAllViews();
        }
        // An empty RecyclerView is treated as the first page. That page always gets a footer when
        // it has data; an empty first page disables selection instead.
        if (rcData.getChildCount() == 0) {
            // dang khong co data, load data va tao footer
            if (mlstData == null || mlstData.size() <= 0) {
                enableSelectButton(false);
            } else {
                enableSelectButton(true);
                adapterMovieAlbum.setMovieArrayList(mlstData);
                adapterMovieAlbum.notifyDataSetChanged();
                addLoadMoreView(mlstData);
            }
        } else {
            // The list size is taken before the footer is removed and the new page appended, and
            // is used as the scroll target afterwards.
            int posAddFormHere = adapterMovieAlbum.getListAdapter().size();
            // neu dang co data
            if (mlstData == null || mlstData.size() <= 0) {
                // No more rows: the footer is dropped and the cleanup below still runs.
                adapterMovieAlbum.removeFooter();
                adapterMovieAlbum.notifyDataSetChanged();
            } else {
                adapterMovieAlbum.removeFooter();
                adapterMovieAlbum.addAllItem(mlstData);
                adapterMovieAlbum.notifyDataSetChanged();

                // Header rows are not movies, so they are subtracted before the page-size check.
                int countHeader = 0;
                for (MovieScoreObject movie : mlstData) {
                    if (movie.getTypeView() == AdapterPhotoAlbum.TYPEVIEW.HEADER.ordinal()) {
                        countHeader++;
                    }
                }

                int resultCount = mlstData.size() - countHeader;

                // a full page of 20 movies means more may follow
                if (resultCount % 20 == 0) {
                    addLoadMoreView(adapterMovieAlbum.getListAdapter());
                }

                rcData.scrollToPosition(posAddFormHere);
            }
        }
        //clear thing update from presenter
        viewLoading.setVisibility(View.GONE);
        if (pd.isShowing()) pd.dismiss();
        if (mSwipeRefreshHelper != null) {
            mSwipeRefreshHelper.onPause();
        }
        refresh = false;
        isLoadMore = false;

        // The guide appears only when the adapter has no rows at all.
        if (adapterMovieAlbum != null && adapterMovieAlbum.getItemCount() > 0) {
            lnGuideLine.setVisibility(View.GONE);
        } else {
            lnGuideLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void syncMovieFinish() {
        // Once the presenter has finished syncing from the cloud, the grid is rebuilt from local
        // data.
        refreshDataOnLocalDB();
    }

    @Override
    public void uploadMovieFinish(boolean isSuccess) {

        if (isSuccess) {
            // Either result is reported in an alert; after that the upload dialog is closed, the
            // grid is reloaded and selection mode ends.
            DialogUtil.AlertMessage(getString(R.string.upload_success), getContext());
            //Send event to Repro when client upload movie in movie score feature
            Repro.track("Upload_MovieScore");
        } else {
            DialogUtil.AlertMessage(getString(R.string.upload_failed), getContext());
        }
        uploadingDialog.dismiss();
        refreshDataOnLocalDB();
        changeLayoutOnSelectedState(false);
    }

    @Override
    public void deleteMovieFinish(boolean isSuccess) {
        // The outcome does not change what is shown: the spinner is closed, the grid is reloaded
        // and selection mode ends whether or not the delete succeeded.
        pd.dismiss();
        refreshDataOnLocalDB();
        changeLayoutOnSelectedState(false);
    }
    //endregion

    private void showDialogUpload() {
        try {
            AlertDialog uploadDialog = new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.upload_movie_message))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The upload progress dialog is shown before uploading, and
                            // uploadMovieFinish dismisses it.
                            dialog.dismiss();
                            //create loading dialog
                            uploadingDialog.show(getFragmentManager(), "dialog");

                            //upload selected movies
                            presenter.uploadMovies(getFragmentManager());
                        }
                    })
                    .create();
            // The title feature must be requested before show(), because once the dialog is shown
            // its window content has already been set.
            uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            uploadDialog.show();
            // The message view exists only after show(), so it is centered here; the null check
            // covers a layout without android.R.id.message.
            TextView messageText = (TextView) uploadDialog.findViewById(android.R.id.message);
            if (messageText != null) {
                messageText.setGravity(Gravity.CENTER);
            }
        } catch (Exception ex) {
        }
    }

    private void showDialogDelete() {
        try {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.movie_delete_msg))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                            // The non-cancelable spinner stays up until deleteMovieFinish
                            // dismisses it.
                            pd.show();
                            presenter.deleteMovies();
                        }
                    })
                    .create()
                    .show();
        } catch (Exception ex) {
        }
    }
}
