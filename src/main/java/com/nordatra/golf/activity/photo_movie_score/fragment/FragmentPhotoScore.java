/*
 * Shows a two-column grid of photo scores and lets the user page through them, pull to refresh,
 * select photos, and upload or delete the selection. The presenter receives this fragment as its
 * PhotoScoreInterface, and results return through updatePhotoGridview and the sync, upload and
 * delete finish callbacks. The flags refresh, isLoadMore and checkLoadMore are shared between the
 * end-of-scroll handler, refreshDataOnLocalDB and updatePhotoGridview. They decide whether a
 * result replaces the grid or is appended to it. isSelectionMode decides whether an item click
 * adds the item to the selection or opens the detail screen.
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
import com.nordatra.golf.activity.photo_movie_score.PhotoDetailAtc;
import com.nordatra.golf.activity.photo_movie_score.PhotoScoreInterface;
import com.nordatra.golf.activity.photo_movie_score.PhotoScorePresenter;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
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

/**
 * One instance handles the activity's buttons, the presenter callbacks, end-of-scroll events,
 * pull-to-refresh and grid item clicks.
 */
public class FragmentPhotoScore extends BaseFragment implements View.OnClickListener, PhotoScoreInterface, EndlessScrollListener, SwipeRefreshHelper.OnStartRefreshCallback, AdapterPhotoAlbum.OnClickItemListener {

    private String TAG = FragmentPhotoScore.class.getSimpleName() + "-golf";

    private ProgressDialog pd;

    protected RecyclerView rcData;
    private EndlessScrollView scrollView;
    protected AdapterPhotoAlbum adapterPhotoAlbum;
    private ImageView btnUpCloud;
    private ImageView btnDeletePhoto;
    private Button mBtnSelect;

    GolfActivity golfActivity;

    protected String token;
    /**
     * Public mirror of the select button's state, written only by enableSelectButton.
     */
    public boolean enableBtnSelect = false;

    private ProcessAnimationUploadScoreDialog uploadingDialog = null;
    View viewLoading;

    private boolean isAbleClick = true;

    private PhotoScorePresenter presenter;

    protected SwipeRefreshHelper mSwipeRefreshHelper;

    protected SwipeRefreshLayout mSwipeRefreshLayout;



    // key send and receive param for intent
    public static String PHOTO_SOCRE_OBJECT = "PHOTO_SOCRE_OBJECT";

    // check refresh view or not
    protected boolean refresh = false;

    // use for check resume when we load more data

    protected boolean isLoadMore = false;

    /**
     * Set by addLoadMoreView when a footer is appended and cleared when the bottom is reached, so
     * each footer triggers at most one page request.
     */
    protected boolean checkLoadMore = false;

    /**
     * Written only by changeLayoutOnSelectedState; read by OnClickItem and clickBtnSelect.
     */
    private boolean isSelectionMode = false;

    /**
     * Matched in onActivityResult to recognise the return from PhotoDetailAtc.
     */
    private int REQUEST_PHOTO_DETAIL = 1010;

    View viewMain;

    LinearLayout lnGuideLine;
    LinearLayout lnPhotoGuide;
    LinearLayout lnMovieGuide;

    public void onResume() {
        super.onResume();

        // The presenter is created in onCreateView, so this call relies on the view having been
        // created before the fragment resumes.
        presenter.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        golfActivity = (GolfActivity) getActivity();
        // The presenter must exist before initView, because initGridData immediately asks it for
        // cloud photos.
        presenter = new PhotoScorePresenter(getContext(), this, GolfApplication.getService());


        int id = R.layout.fragment_photo_score;
        viewMain = inflater.inflate(getResources().getLayout(id), container,
                false);



        Repro.track("Display_PhotoScore_List");

        // The progress dialog is built once and reused; showDialogDelete shows it, and
        // updatePhotoGridview and deletePhotoFinish dismiss it.
        configProgressDialog();

        initView();

        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_photos);



        return viewMain;
    }

    @Override
    public void initSwipeRefreshLayout(View viewContain, int idLayout) {

        // Both arguments are ignored and the view is found on viewMain by a fixed id; if it is
        // absent, mSwipeRefreshHelper stays null, and every later use checks for that.
        mSwipeRefreshLayout = (SwipeRefreshLayout) viewMain.findViewById(R.id.pullToRefresh_photos_album);

        if (mSwipeRefreshLayout != null){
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

        if (mSwipeRefreshHelper != null){
            mSwipeRefreshHelper.onPause();
        }

    }

    /**
     * Listeners and adapter data are released before the presenter is told to shut down, and the
     * root view's drawables are unbound last.
     */
    public void onDestroy() {
        mSwipeRefreshHelper = null;
        scrollView.setScrollViewListener(null);
        scrollView = null;
        adapterPhotoAlbum.clearAllItem();
        adapterPhotoAlbum = null;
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

    @Override
    public void onClick(View view) {
        // These ids belong to views in the hosting activity, which initView registers with this
        // listener.
        switch (view.getId()) {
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
     * Unlike clickBtnSelect, this always leaves selection mode, drops the presenter's selection
     * and reloads from the local database.
     */
    public void resetChangeTab(){
        presenter.clearSelectedPhoto();
        changeLayoutOnSelectedState(false);
        refreshDataOnLocalDB();
    }

    /**
     * Works as a toggle: entering selection mode only relabels the button, while leaving it also
     * clears the selection and reloads the grid.
     */
    public void clickBtnSelect(){
        if(!isSelectionMode){
            changeLayoutOnSelectedState(true);
        }else{
            presenter.clearSelectedPhoto();
            changeLayoutOnSelectedState(false);
            refreshDataOnLocalDB();
        }
    }

    private void configProgressDialog() {
        pd = new ProgressDialog(getContext());
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
    }



    private void initView() {

        // Shown when an upload is confirmed and dismissed in uploadPhotoFinish.
        uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);

        viewLoading = viewMain.findViewById(R.id.loading_request_album);

        scrollView = (EndlessScrollView) viewMain.findViewById(R.id.scroll_view_photos);

        rcData = (RecyclerView) viewMain.findViewById(R.id.contentLayout);

        lnGuideLine = (LinearLayout) viewMain.findViewById(R.id.ln_guide_line_phot_score);

        // The select, upload and delete buttons live in the activity's layout, not the fragment's,
        // so the activity's content view must already exist here.
        mBtnSelect = (Button) getActivity().findViewById(R.id.top_edit);
        mBtnSelect.setOnClickListener(this);

        btnUpCloud = (ImageView) getActivity().findViewById(R.id.btUpCloud);
        btnDeletePhoto = (ImageView) getActivity().findViewById(R.id.btDelete);

        btnUpCloud.setOnClickListener(this);
        btnDeletePhoto.setOnClickListener(this);

        // buttons are disabled by default
        btnDeletePhoto.setClickable(false);
        btnUpCloud.setClickable(false);


        // Needs viewLoading and rcData assigned above; it also starts the first load.
        initGridData();

        handlePhotoGuideline();


        scrollView.setScrollViewListener(this);

        // check version of device then config scroll nested for recycler view
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setNestedScrollingEnabled(rcData, false);
        } else {
            rcData.setNestedScrollingEnabled(false);
        }
    }

    private void handlePhotoGuideline() {
        ImageView imgPhotoGuideline = (ImageView) viewMain.findViewById(R.id.img_photo_score_guideline);

        // The system display metrics give the full screen size, independent of this fragment's
        // bounds.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;

        int height = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Multiplying before dividing keeps integer precision: a width of 1080 gives 863*1080/1125
        // = 828, and a height of 1920 gives 782*1920/2001 = 750.
        int widthImg = 863 * width/1125;

        int heightImg = 782 * height/2001;

        // set size for guideline
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthImg, heightImg);

        // LayoutParams margins are in pixels, so this 40 is not scaled by density.
        params.setMargins(0, 40,0,0);
        params.gravity = Gravity.RIGHT;
        imgPhotoGuideline.setLayoutParams(params);
    }

    private GridLayoutManager setForLayoutManager(){

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Header and footer rows span both columns and photo items take one, so each
                // header starts a new row.
                return (adapterPhotoAlbum.getItemViewType(i) == AdapterPhotoAlbum.TYPEVIEW.FOOTER.ordinal() || adapterPhotoAlbum.getItemViewType(i) == AdapterPhotoAlbum.TYPEVIEW.HEADER.ordinal())
                        ? 2 : 1;
            }
        });

        return layoutManager;

    }

    private void initGridData() {
        adapterPhotoAlbum = new AdapterPhotoAlbum(getContext(), this);
        rcData.setLayoutManager(setForLayoutManager());
        rcData.setAdapter(adapterPhotoAlbum);

        viewLoading.setVisibility(View.VISIBLE);

        // The loading view stays visible until updatePhotoGridview hides it.
        presenter.getPhotosCloud(false);

    }

    @Override
    public void onScrollChanged(EndlessScrollView scrollView, int x, int y,
            int oldx, int oldy) {
        // We take the last child in the scrollview
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // Zero means the viewport's bottom edge sits exactly on the last child's bottom; for
        // example, a child bottom of 3000 with height 1200 and scrollY 1800 gives 0.
        int distance = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
        if (distance == 0) {

            // Without this guard, every scroll event at the bottom would request another page
            // before the current one arrives.
            if(checkLoadMore) {
                checkLoadMore = false;
                // show layout is loading
                if (adapterPhotoAlbum != null) {
                    adapterPhotoAlbum.showProgress();
                }

                // With refresh false, updatePhotoGridview appends the result instead of clearing
                // the grid.
                refresh = false;
                isLoadMore = true;

                // load more data


                presenter.getPhotoData(false);
            }

        }
    }


    /**
     * Appends an empty FOOTER-typed object to the given list; when called with the adapter's own
     * list, it changes the adapter's data directly. It also arms the next page load.
     */
    private void addLoadMoreView(final ArrayList<PhotoScoreObject> mlstData ) {

        // add footer for loadmore
        PhotoScoreObject item = PhotoScoreObject.newBuilder().build();

        item.setTypeView(AdapterPhotoAlbum.TYPEVIEW.FOOTER.ordinal());

        mlstData.add(mlstData.size(),item);

        checkLoadMore = true;
    }


    @Override
    public void onStartRefresh() {

        // When offline, the pull gesture is ended through the helper and no request is made.
        if (!NetworkUtils.isNetworkAvailable(getContext())){
            if (mSwipeRefreshHelper != null){
                mSwipeRefreshHelper.onPause();
            }
            return;
        }


        // reload photos from the cloud
        presenter.getPhotosCloud(true);
    }


    /**
     * Setting refresh to true makes the next updatePhotoGridview clear the adapter and treat the
     * result as a first page.
     */
    private void refreshDataOnLocalDB() {
        // this is refresh
        refresh = true;
        isLoadMore = false;

        viewLoading.setVisibility(View.VISIBLE);

        presenter.getPhotoData(true);
    }




    @Override
    public void OnClickItem(PhotoScoreObject item) {
        // The presenter keeps the selection, so button state is recomputed from its counts, and
        // the visible cell is toggled directly.
        if(isSelectionMode) {
            presenter.addSelectedPhoto(item);
            updateButtonStatus();
            int index = adapterPhotoAlbum.getIndexItem(item);
            YgoLog.d(TAG, "index onClick:  "+String.valueOf(index));
            changeThumbPlaying(index);
        } else {
            // open the detail only when no permission requirement is pending
            if (golfActivity.checkPermissionRequirement(125)) {
                return;
            }

            // The result comes back to onActivityResult under REQUEST_PHOTO_DETAIL, and RESULT_OK
            // triggers a reload.
            Intent detailPhotos = new Intent(getContext(), PhotoDetailAtc.class);
            detailPhotos.putExtra(PHOTO_SOCRE_OBJECT, item);
            startActivityForResult(detailPhotos, REQUEST_PHOTO_DETAIL);
        }
    }

    /**
     * Only ITEM rows are toggled; if the row has no laid-out holder, for example because it is off
     * screen, nothing changes here.
     */
    protected void changeThumbPlaying(int index) {
        if (adapterPhotoAlbum.getItemViewType(index) == AdapterPhotoAlbum.TYPEVIEW.ITEM.ordinal()){
            RecyclerView.ViewHolder viewHolder = rcData.findViewHolderForAdapterPosition(index);
            YgoLog.d(TAG, "current index : "+String.valueOf(index));
            if (viewHolder!= null){
                if (viewHolder instanceof AdapterPhotoAlbum.ViewItem){
                    ((AdapterPhotoAlbum.ViewItem)viewHolder).changeSelectedThumb();
                    YgoLog.d(TAG, "view is not null");

                }
            }
        }
    }

    // reload the photos when the detail screen reports a change
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        YgoLog.d("GolfSetting", "onActivityResult: " + requestCode + "==" + resultCode);
        if (requestCode == REQUEST_PHOTO_DETAIL) {
            if(resultCode == Activity.RESULT_OK) {
                refreshDataOnLocalDB();
            }
        }
    }



    /**
     * Disabling also forces selection mode off, so a grid that becomes empty cannot stay in
     * selection mode.
     */
    private void enableSelectButton(boolean enable){
        if(enable){
            mBtnSelect.setClickable(true);
            mBtnSelect.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
            enableBtnSelect = true;
        }else{
            mBtnSelect.setClickable(false);
           mBtnSelect.setTextColor(getResources().getColor(R.color.gray));
            enableBtnSelect = false;
            changeLayoutOnSelectedState(false);
        }
    }

    private void changeLayoutOnSelectedState(boolean canSelect){
        if(canSelect) {
            mBtnSelect.setText(getString(R.string.cancel));
            isSelectionMode = true;
        } else {
            mBtnSelect.setText(getString(R.string.album_selection_mode));
            isSelectionMode = false;
        }
        // Button state is recalculated whenever the mode changes, because the selection may have
        // been cleared just before this call.
        updateButtonStatus();
    }

    /**
     * Delete needs any selected photo, but upload needs at least one local one; for example, 2
     * cloud and 0 local selected enables delete and leaves upload inactive.
     */
    private void updateButtonStatus(){
        if((presenter.getSelectedCloudPhotoCount() > 0) || (presenter.getSelectedLocalPhotoCount() > 0)){
            btnDeletePhoto.setImageResource(R.drawable.delete_icon);
            btnDeletePhoto.setClickable(true);

            if(presenter.getSelectedLocalPhotoCount() > 0) {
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

    @Override
    public void updatePhotoGridview(ArrayList<PhotoScoreObject> mlstData) {

        // Clearing both the adapter and the child views makes the child count below read zero, so
        // the result goes down the first-page branch.
        if(refresh) {
            adapterPhotoAlbum.clearAllItem();
            rcData.removeAllViews();
        }

        // An empty grid means this result is a first page; otherwise it is appended as a later
        // page.
        if (rcData.getChildCount() == 0) {

            if (mlstData == null || mlstData.size() <= 0) {
                enableSelectButton(false);

            } else {
                enableSelectButton(true);
                adapterPhotoAlbum.setPhotoArrayList(mlstData);
                adapterPhotoAlbum.notifyDataSetChanged();
                // A first page that has data always gets a footer, whatever its size, so at least
                // one further page is tried.
                addLoadMoreView(mlstData);

            }

        } else { //pager 2
            // get index current position
            int indexLastPosition = adapterPhotoAlbum.getListAdapter().size();

            // An empty later page only removes the footer and then runs the cleanup below.
            if (mlstData == null || mlstData.size() <= 0) {
                adapterPhotoAlbum.removeFooter();
                adapterPhotoAlbum.notifyDataSetChanged();
            } else {

            // remove loading
            adapterPhotoAlbum.removeFooter();
            // add more items into arrayList

            adapterPhotoAlbum.addAllItem(mlstData);

            //notify to adapter
            adapterPhotoAlbum.notifyDataSetChanged();

            // count header items in this list data, they are not photos
            int countInvalid = 0;

            // Header entries are counted so that only photos are compared with the page size.
            for (PhotoScoreObject valueObj : mlstData) {
                if (valueObj.getTypeView() == AdapterPhotoAlbum.TYPEVIEW.HEADER.ordinal()) {
                    countInvalid++;
                }
            }

            //make sure load more
            if ((mlstData.size() - countInvalid) % 20 == 0) {
                addLoadMoreView(adapterPhotoAlbum.getListAdapter());
            }

            //Move the scroller down for the position of the new item display
            rcData.scrollToPosition(indexLastPosition);
            }
        }

        // This cleanup runs for every result, whether first page, appended page or empty.
        viewLoading.setVisibility(View.GONE);

        if (pd.isShowing()) {
            pd.dismiss();
        }



        if (mSwipeRefreshHelper != null){
            mSwipeRefreshHelper.onPause();
        }


        // enable refresh view after loaded all data to view
        refresh = false;

        // enable resume for load more data
        isLoadMore = false;

        // The guideline shows only when the adapter holds no rows at all.
        if (adapterPhotoAlbum != null && adapterPhotoAlbum.getItemCount() > 0){
            lnGuideLine.setVisibility(View.GONE);
        }else {
            lnGuideLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void syncPhotoFinish() {
        // After a sync, the grid is rebuilt from the local database rather than appended to.
        refreshDataOnLocalDB();
    }

    @Override
    public void uploadPhotoFinish(boolean result) {
        // Whatever the result, the upload dialog is closed, the grid is reloaded and selection
        // mode ends.
        if(result) {
            DialogUtil.AlertMessage(getString(R.string.upload_success), getContext());
        } else {
            DialogUtil.AlertMessage(getString(R.string.upload_failed), getContext());
        }
        uploadingDialog.dismiss();
        refreshDataOnLocalDB();
        changeLayoutOnSelectedState(false);

    }

    @Override
    public void deletePhotoFinish(boolean result) {
        // Closes the dialog shown in showDialogDelete before reloading, whatever the result.
        pd.dismiss();
        refreshDataOnLocalDB();
        changeLayoutOnSelectedState(false);
    }

    /**
     * Any exception while building or showing the dialog is caught and ignored, so no dialog
     * appears and nothing is uploaded.
     */
    private void showDialogUpload() {
        try{
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.upload_message))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The uploading dialog is shown before the request starts, and
                            // uploadPhotoFinish dismisses it.
                            uploadingDialog.show(getFragmentManager(), "dialog");
                            presenter.uploadPhotos(getFragmentManager());
                            Repro.track("Upload_PhotoScore");

                        }
                    })
                    .create();

            // Window features must be requested before the dialog's content is installed, which
            // happens on show.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();

            // The message view can be looked up only after show, and the null check covers a
            // dialog without it.
            TextView messageText = (TextView) alertDialog
                    .findViewById(android.R.id.message);
            if (messageText != null) {
                messageText.setGravity(Gravity.CENTER);
            }
        }
        catch (Exception e){

        }
    }



    /**
     * Confirming shows the progress dialog and asks the presenter to delete; deletePhotoFinish
     * then dismisses it and reloads.
     */
    private void showDialogDelete() {
        try{
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.album_delete_msg))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            pd.show();
                            presenter.deletePhotos();
                        }
                    })
                    .create();
            alertDialog.show();
        }
        catch (Exception e){

        }
    }
}
