/*
 * Shows the user's photo scores as a two-column grid of pages that load as the user scrolls, and
 * lets the user pull to refresh or pick photos to delete or upload. onCreate builds the presenter
 * with this screen as its view, then initGridData shows the loading views and asks for the first
 * data through getPhotosCloud(false). The PhotoScoreInterface callbacks (updatePhotoGridview and
 * the sync, upload and delete finish methods) redraw the grid and the toolbar buttons. The flags
 * refresh, isLoadMore and checkLoadMore are shared between the scroll listener,
 * refreshDataOnLocalDB and updatePhotoGridview, and they decide whether a result replaces the list
 * or is appended to it. The selected photos are held by the presenter, and this screen reads only
 * their counts.
 */
package com.nordatra.golf.activity.photo_score;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.photo_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_score.util.DialogUtil;
import com.nordatra.golf.activity.photo_score.view.AdapterPhotoAlbum;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.listener.EndlessScrollListener;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.SwipeRefreshHelper;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.EndlessScrollView;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import com.google.android.material.appbar.AppBarLayout;

import io.repro.android.Repro;

import java.util.ArrayList;

/**
 * Acts as the listener for its own buttons, the scroll view, the swipe-refresh helper, the grid
 * items and the app bar, so one instance receives all of these events.
 */
public class PhotoScoreScreen extends GolfActivity implements View.OnClickListener, PhotoScoreInterface,
        EndlessScrollListener, SwipeRefreshHelper.OnStartRefreshCallback,
        AdapterPhotoAlbum.OnClickItemListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Created in onCreate before initView, because initGridData already calls it; every data
     * request and the selection state go through it.
     */
    private PhotoScorePresenter presenter;
    /**
     * A modal loading dialog that cannot be cancelled, used for the first load and for delete;
     * only updatePhotoGridview and deletePhotoFinish dismiss it.
     */
    private ProgressDialog pd;
    /**
     * Intent extra key under which a clicked photo is passed to PhotoDetailAtc.
     */
    public static String PHOTO_SOCRE_OBJECT = "PHOTO_SOCRE_OBJECT";
    /**
     * introduction view
     */
    LinearLayout lnGuideLine;
    private String TAG = PhotoScoreScreen.class.getSimpleName() + "-golf";
    protected String token;

    private EndlessScrollView scrollView;
    private boolean isAbleClick = true;
    protected RecyclerView rcData;
    protected AdapterPhotoAlbum adapterPhotoAlbum;
    View viewLoading, viewMain;
    /**
     * When true, the next updatePhotoGridview empties the adapter first, so the result replaces
     * the list instead of being appended.
     */
    protected boolean refresh = false;
    protected boolean isLoadMore = false;
    /**
     * True only while a load-more footer is in the list; onScrollChanged clears it before asking
     * for a page, so one footer triggers at most one request.
     */
    protected boolean checkLoadMore = false;

    // profile
    private AppBarLayout appBarLayout;
    private ProfileHeaderLayout profileHeaderLayout;
    /**
     * selection mode
     */
    private boolean isSelectionMode = false;
    private Button mBtnSelect;
    private ImageView btnUpCloud;
    private ImageView btnDeletePhoto;
    private ProcessAnimationUploadScoreDialog uploadingDialog;

    // request code open photo detail
    private int REQUEST_PHOTO_DETAIL = 1010;

    /**
     * pull to refresh data
     */
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * Must run before initView, since initGridData calls pd.show().
     */
    private void configProgressDialog() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the app bar controls pull-to-refresh only while
        // the screen is in the foreground.
        appBarLayout.addOnOffsetChangedListener(this);
        presenter.onResume();
        // Reloaded on every resume so that changes made in ProfileActivity appear when the user
        // comes back.
        profileHeaderLayout.loadProfileImgAndName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * init presenter:
         * view
         * context
         * service
         */
        presenter = new PhotoScorePresenter(this, this, service);
        setContentView(R.layout.screen_photo_album);
        Repro.track("Display_PhotoScore_List");
        configProgressDialog();
        initView();
        // Because the helper is only created when the layout has the refresh view, every later use
        // of mSwipeRefreshHelper checks it for null.
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_photos);
    }

    public void initSwipeRefreshLayout(View viewContain, int idLayout) {
        // The layout is looked up by this fixed id, and the given view and id are not used for the
        // search.
        mSwipeRefreshLayout = findViewById(R.id.pullToRefresh_photos);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout, this);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
        if (mSwipeRefreshHelper != null) {
            // Stops the refresh spinner so it does not keep running while the screen is paused.
            mSwipeRefreshHelper.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches listeners, empties the adapter and unbinds drawables before the super call, so
        // the destroyed screen keeps no references to views or images.
        mSwipeRefreshHelper = null;
        scrollView.setScrollViewListener(null);
        scrollView = null;
        adapterPhotoAlbum.clearAllItem();
        adapterPhotoAlbum = null;
        rcData.removeAllViews();
        rcData.setAdapter(null);
        lnGuideLine = null;
        presenter.onDestroy();
        MemoryExcetion.unbindDrawables(viewMain);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        {
            switch (view.getId()) {
                case R.id.btMenu:
                    onBackPressed();
                    break;
                case R.id.top_edit:
                    // On leaving selection mode, the presenter's selection is cleared and the list
                    // reloads from the start, so no thumbnail keeps its selected look.
                    if (!isSelectionMode) {
                        changeLayoutOnSelectedState(true);
                    } else {
                        presenter.clearSelectedPhoto();
                        changeLayoutOnSelectedState(false);
                        refreshDataOnLocalDB();
                    }
                    break;
                case R.id.btDelete:
                    showDialogDelete();
                    break;
                case R.id.btUpCloud:
                    showDialogUpload();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The views are found before initMenu and initGridData, which use rcData, viewLoading and the
     * buttons; profileHeaderLayout is set here before onResume needs it.
     */
    private void initView() {
        uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);
        viewMain = findViewById(R.id.viewMainAlbum);
        viewLoading = findViewById(R.id.loading_request_album);
        scrollView = findViewById(R.id.scroll_view_photos);
        rcData = findViewById(R.id.contentLayout);
        lnGuideLine = findViewById(R.id.ln_guide_line_phot_score);
        appBarLayout = findViewById(R.id.app_bar_layout);
        initMenu();
        initGridData();
        profileHeaderLayout = findViewById(R.id.profile_header_layout);
        profileHeaderLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhotoScoreScreen.this, ProfileActivity.class);
                startActivity(intent);
            }

        });
        scrollView.setScrollViewListener(this);

        // let the outer scroll view handle scrolling of the recycler view
        if (Build.VERSION.SDK_INT < 21) {
            ViewCompat.setNestedScrollingEnabled(rcData, false);
        } else {
            rcData.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Styles the header and wires the back, select, delete and upload buttons; delete and upload
     * start disabled until updateButtonStatus sees a selection.
     */
    private void initMenu() {
        RelativeLayout headerLayout = findViewById(R.id.album_header_layout);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.white));
        Distance.SetHeader(this, true, true, getString(R.string.album_title));
        TextView tvTitle = findViewById(R.id.top_title);
        tvTitle.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        Button btBack = findViewById(R.id.btMenu);
        btBack.setOnClickListener(this);
        btBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
        btBack.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        btBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btBack.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        mBtnSelect = findViewById(R.id.top_edit);
        mBtnSelect.setText(getString(R.string.album_selection_mode));
        mBtnSelect.setBackgroundColor(Color.TRANSPARENT);
        mBtnSelect.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        mBtnSelect.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mBtnSelect.setVisibility(View.VISIBLE);
        mBtnSelect.setOnClickListener(this);
        mBtnSelect.setMaxLines(1);
        ViewGroup.LayoutParams layoutParams = mBtnSelect.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBtnSelect.setLayoutParams(layoutParams);
        btnUpCloud = findViewById(R.id.btUpCloud);
        btnDeletePhoto = findViewById(R.id.btDelete);

        btnUpCloud.setOnClickListener(this);
        btnDeletePhoto.setOnClickListener(this);
        btnDeletePhoto.setClickable(false);
        btnUpCloud.setClickable(false);

        findViewById(R.id.userImage).setVisibility(View.GONE);
    }

    /**
     * The grid has two columns: header and footer rows fill both columns, and each photo takes
     * one, so photos pair up in rows while the loading footer sits on a row of its own.
     */
    private GridLayoutManager setForLayoutManager() {
        //region setForLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapterPhotoAlbum.getItemViewType(position) == AdapterPhotoAlbum.TYPEVIEW.FOOTER.ordinal()
                        || adapterPhotoAlbum.getItemViewType(position) == AdapterPhotoAlbum.TYPEVIEW.HEADER.ordinal()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        //endregion
        return layoutManager;
    }

    /**
     * Shows both the inline loading view and the modal dialog; updatePhotoGridview hides both when
     * the first result comes in.
     */
    private void initGridData() {
        adapterPhotoAlbum = new AdapterPhotoAlbum(this, this);
        rcData.setLayoutManager(setForLayoutManager());
        rcData.setAdapter(adapterPhotoAlbum);
        viewLoading.setVisibility(View.VISIBLE);
        pd.show();
        presenter.getPhotosCloud(false);
    }

    /**
     * Loads the next page when the last child's bottom lines up with the bottom edge of the
     * visible area. Example: a child bottom of 3000, height 1200 and scrollY 1800 give diff 0, so
     * a page is requested; with scrollY 1790, diff is 10 and nothing happens.
     */
    @Override
    public void onScrollChanged(EndlessScrollView scrollView, int x, int y, int oldX, int oldY) {
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
        if (diff == 0 && checkLoadMore) {
            // Cleared before the request, so further scroll events at the bottom send nothing
            // until a new footer is added.
            checkLoadMore = false;
            if (adapterPhotoAlbum != null)
                adapterPhotoAlbum.showProgress();
            refresh = false;
            isLoadMore = true;
            // refresh is false, so the result will be appended after the current items.
            presenter.getPhotoData(false);
        }
    }

    /**
     * add view loadmore to list
     *
     * @param mLstData data add
     */
    private void addLoadMoreView(final ArrayList<PhotoScoreObject> mLstData) {
        // An empty object typed FOOTER acts as the loading row; the span lookup gives it both
        // columns.
        PhotoScoreObject mObject = PhotoScoreObject.newBuilder().build();
        mObject.setType(AdapterPhotoAlbum.TYPEVIEW.FOOTER.ordinal());
        // Inserting at index size appends it as the last row.
        mLstData.add(mLstData.size(), mObject);
        // Lets the next scroll to the bottom request another page.
        checkLoadMore = true;
    }

    /**
     * Pull-to-refresh: with no network it only stops the spinner and sends no request; otherwise
     * it asks the presenter for cloud data with true.
     */
    @Override
    public void onStartRefresh() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (mSwipeRefreshHelper != null) {
                mSwipeRefreshHelper.onPause();
            }
            return;
        }
        presenter.getPhotosCloud(true);
    }

    /**
     * reload photo data from the start
     */

    private void refreshDataOnLocalDB() {
        refresh = true;
        isLoadMore = false;
        viewLoading.setVisibility(View.VISIBLE);
        presenter.getPhotoData(true);
    }

    /**
     * callback from adapterPhotoAlbum to onItemClick
     *
     * @param objectPhoto clicked photo
     */
    @Override
    public void OnClickItem(PhotoScoreObject objectPhoto) {
        if (isSelectionMode) {
            presenter.addSelectedPhoto(objectPhoto);
            updateButtonStatus();
            int index = adapterPhotoAlbum.getIndexItem(objectPhoto);
            YgoLog.d(TAG, "index onClick:  " + String.valueOf(index));
            changeThumbPlaying(index);
        } else {
            // When checkPermissionRequirement(125) returns true, the detail screen is not opened.
            if (checkPermissionRequirement(125)) {
                return;
            }
            Intent intent = new Intent(PhotoScoreScreen.this, PhotoDetailAtc.class);
            intent.putExtra(PHOTO_SOCRE_OBJECT, objectPhoto);
            startActivityForResult(intent, REQUEST_PHOTO_DETAIL);
        }
    }

    /**
     * change photo to selected state
     *
     * @param indexItem adapter position of the photo
     */
    protected void changeThumbPlaying(final int indexItem) {
        if (adapterPhotoAlbum.getItemViewType(indexItem) == AdapterPhotoAlbum.TYPEVIEW.ITEM.ordinal()) {
            RecyclerView.ViewHolder viewPhoto = this.rcData.findViewHolderForAdapterPosition(indexItem);
            YgoLog.d(TAG, "current index : " + String.valueOf(indexItem));
            if (viewPhoto != null && viewPhoto instanceof AdapterPhotoAlbum.ViewItem) {
                ((AdapterPhotoAlbum.ViewItem) viewPhoto).changeSelectedThumb();
                YgoLog.d(TAG, "view is not null");
            }
        }
    }

    /**
     * catch activity result come back
     *
     * @param requestCode code
     * @param resultCode  result
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YgoLog.d("GolfSetting", "onActivityResult: " + requestCode + "==" + resultCode);
        if (requestCode == REQUEST_PHOTO_DETAIL) {
            if (resultCode == RESULT_OK) {
                refreshDataOnLocalDB();
            }
        }
    }

    /**
     * config state of selected button
     *
     * @param selectable is selectable
     */
    private void enableSelectButton(boolean selectable) {
        if (selectable) {
            mBtnSelect.setClickable(true);
            mBtnSelect.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        } else {
            mBtnSelect.setClickable(false);
            mBtnSelect.setTextColor(getResources().getColor(R.color.gray));
            changeLayoutOnSelectedState(false);
        }
    }

    /**
     * @param selecting to change layout, text of button, ...
     */
    private void changeLayoutOnSelectedState(boolean selecting) {
        if (selecting) {
            mBtnSelect.setText(getString(R.string.cancel));
            isSelectionMode = true;
        } else {
            mBtnSelect.setText(getString(R.string.album_selection_mode));
            isSelectionMode = false;
        }
        updateButtonStatus();
    }

    /**
     * configure enable/disable for button status
     */
    private void updateButtonStatus() {
        if (presenter.getSelectedCloudPhotoCount() > 0 || presenter.getSelectedLocalPhotoCount() > 0) {
            btnDeletePhoto.setImageResource(R.drawable.delete_icon);
            btnDeletePhoto.setClickable(true);
            if (presenter.getSelectedLocalPhotoCount() > 0) {
                btnUpCloud.setImageResource(R.drawable.upcloud_icon);
                btnUpCloud.setClickable(true);
            } else {
                btnUpCloud.setImageResource(R.drawable.upcloud_icon_deactive);
                btnUpCloud.setClickable(false);
            }

        } else {
            btnDeletePhoto.setImageResource(R.drawable.delete_icon_deactive);
            btnDeletePhoto.setClickable(false);
            btnUpCloud.setImageResource(R.drawable.upcloud_icon_deactive);
            btnUpCloud.setClickable(false);
        }
    }

    /**
     * callback from presenter with photo data, updates the grid
     *
     * @param mlstData photos to show
     */
    @Override
    public void updatePhotoGridview(ArrayList<PhotoScoreObject> mlstData) {

        if (refresh) {
            adapterPhotoAlbum.clearAllItem();
            rcData.removeAllViews();
        }

        if (rcData.getChildCount() == 0) {
            if (mlstData != null && mlstData.size() > 0) {
                enableSelectButton(true);
                adapterPhotoAlbum.setPhotoArrayList(mlstData);
                adapterPhotoAlbum.notifyDataSetChanged();
                // The footer is added to mlstData, the list just passed to the adapter, after
                // notifyDataSetChanged.
                addLoadMoreView(mlstData);
            } else {
                enableSelectButton(false);
            }
        } else {
            // The list size is taken before the footer is removed, so the scroll below goes to
            // where the new page begins.
            int index = adapterPhotoAlbum.getListAdapter().size();
            // An empty later page only drops its footer. Since checkLoadMore was already cleared,
            // scrolling asks for nothing more after this.
            if (mlstData == null || mlstData.size() <= 0) {
                adapterPhotoAlbum.removeFooter();
                adapterPhotoAlbum.notifyDataSetChanged();
            } else {
                // The old footer is removed before appending, so it never sits between two pages.
                adapterPhotoAlbum.removeFooter();
                adapterPhotoAlbum.addAllItem(mlstData);
                adapterPhotoAlbum.notifyDataSetChanged();
                // A new footer is added only for a page whose size is a multiple of 20: 20 items
                // add a footer and allow another load, while 13 items add none and end loading.
                if (mlstData.size() % 20 == 0) {
                    addLoadMoreView(adapterPhotoAlbum.getListAdapter());
                }
                rcData.scrollToPosition(index);
            }
        }

        // Every result, whichever branch ran, hides the loading view and dialog, stops the spinner
        // and resets the request flags.
        viewLoading.setVisibility(View.GONE);
        if (pd.isShowing()) {
            pd.dismiss();
        }

        if (mSwipeRefreshHelper != null) {
            mSwipeRefreshHelper.onPause();
        }
        refresh = false;
        isLoadMore = false;

        // The guide view is shown only when the adapter has no rows at all.
        if(adapterPhotoAlbum != null && adapterPhotoAlbum.getItemCount() > 0) {
            lnGuideLine.setVisibility(View.GONE);
        } else {
            lnGuideLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * got  this callback when finish sync photo
     */
    @Override
    public void syncPhotoFinish() {
        // After a sync, the list reloads from the start.
        refreshDataOnLocalDB();
    }

    /**
     * Uploading finished
     *
     * @param isSuccess status upload
     */
    @Override
    public void uploadPhotoFinish(boolean isSuccess) {
        if (isSuccess) {
            DialogUtil.AlertMessage(getString(R.string.upload_success), this);
        } else {
            DialogUtil.AlertMessage(getString(R.string.upload_failed), this);
        }
        uploadingDialog.dismiss();
        refreshDataOnLocalDB();
        changeLayoutOnSelectedState(false);
    }

    /**
     * Finish delete photo
     *
     * @param isSuccess status delete
     */
    @Override
    public void deletePhotoFinish(boolean isSuccess) {
        // Closes the dialog shown when delete was confirmed; success and failure are handled the
        // same way.
        pd.dismiss();
        refreshDataOnLocalDB();
        changeLayoutOnSelectedState(false);
    }

    /**
     * Asks for confirmation; on OK the uploading dialog is shown before presenter.uploadPhotos,
     * and it stays up until uploadPhotoFinish dismisses it. Any exception while building or
     * showing the dialog is caught and ignored, so no confirmation appears.
     */
    private void showDialogUpload() {
        try {
            AlertDialog mDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.upload_message))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            uploadingDialog.show(getSupportFragmentManager(), "dialog");
                            presenter.uploadPhotos(getSupportFragmentManager());
                            Repro.track("Upload_PhotoScore");
                        }
                    })
                    .create();
            // Window features must be requested before the dialog's content is set, so this comes
            // before show().
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.show();
            // Center aligning the text  
            TextView textView =  mDialog.findViewById(android.R.id.message);
            if(textView != null)
                textView.setGravity(Gravity.CENTER);

        } catch (Exception ignored) {
        }
    }

    /**
     * On OK, the modal dialog is shown and the presenter deletes the selected photos;
     * deletePhotoFinish dismisses the dialog afterwards.
     */
    private void showDialogDelete() {
        try {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.album_delete_msg))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            pd.show();
                            presenter.deletePhotos();
                        }
                    })
                    .create().show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }
}
