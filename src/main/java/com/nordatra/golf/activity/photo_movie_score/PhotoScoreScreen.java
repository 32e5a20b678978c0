/*
 * Activity that shows photo and movie tabs as two fragments placed over android.R.id.content,
 * under a shared header that holds the selection-mode button. Switching tabs hides one fragment,
 * shows the other, recolours the tab icons and underlines, and resets the header buttons. The
 * select button passes each click on to whichever fragment's tab is active. Pull-to-refresh is
 * enabled only while the app bar is fully expanded, and it stops at once when there is no network.
 */
package com.nordatra.golf.activity.photo_movie_score;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.photo_movie_score.fragment.FragmentMovieScore;
import com.nordatra.golf.activity.photo_movie_score.fragment.FragmentPhotoScore;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.exceptions.MemoryExcetion;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.SwipeRefreshHelper;
import com.google.android.material.appbar.AppBarLayout;

import io.repro.android.Repro;

public class PhotoScoreScreen extends GolfActivity implements View.OnClickListener,
        SwipeRefreshHelper.OnStartRefreshCallback, AppBarLayout.OnOffsetChangedListener {
    private String TAG = "PhotoScoreScreen" + "-golf";
    private Button mBtnSelect;
    private TextView textViewPhoto, textViewMovie;
    private ImageView imageViewPhotoLine, imageViewMovieLine;
    private boolean isTabPhoto = true;
    private boolean isAbleClick = true;
    private ImageView btnUpCloud, btnDeletePhoto;
    protected String token;
    private ProfileHeaderLayout profileHeaderLayout;
    //view loading
    View viewMain, viewLoading;
    // app bar layout
    private AppBarLayout appBarLayout;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected SwipeRefreshHelper mSwipeRefreshHelper;
    protected boolean refresh = false;

    /**
     * Created in the constructor, but replaced in onCreate by the instances the fragment manager
     * restores after recreation.
     */
    private FragmentPhotoScore fragmentPhotoScore;
    private FragmentMovieScore fragmentMovieScore;

    public static String PHOTO_SOCRE_OBJECT = "PHOTO_SOCRE_OBJECT";
    private int REQUEST_PHOTO_DETAIL = 1010;

    public PhotoScoreScreen() {
        fragmentPhotoScore = new FragmentPhotoScore();
        fragmentMovieScore = new FragmentMovieScore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause. The profile image and name are reloaded on every
        // resume, so changes made in ProfileActivity appear on return.
        appBarLayout.addOnOffsetChangedListener(this);
        profileHeaderLayout.loadProfileImgAndName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the fragment manager has already re-added the old fragments. Adopting
        // them stops showFragment from adding a second photo fragment. The movie fragment is
        // hidden because the screen always reopens on the photo tab.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentPhotoScore) {
                    fragmentPhotoScore = (FragmentPhotoScore) f;
                } else if (f instanceof FragmentMovieScore) {
                    fragmentMovieScore = (FragmentMovieScore) f;
                }
            }
            hideFragment(fragmentMovieScore);
        }
        setContentView(R.layout.screen_photo_album);
        initView();
        showFragment(fragmentPhotoScore);
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_photos);
    }

    /**
     * Commits even when nothing is hidden, and accepts null, so it is safe to call before a
     * fragment has been added.
     */
    public void hideFragment(Fragment fg) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade, R.anim.fadehide);
        if (fg != null && fg.isAdded() && !fg.isHidden()) {
            fg.setUserVisibleHint(false);
            ft.hide(fg);
        }
        ft.commit();
    }

    /**
     * The first call adds the fragment and pushes a back-stack entry; later calls only unhide it.
     * The fragment must not be null.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade, R.anim.fadehide);
        if (fragment.isAdded()) {
            ft.show(fragment);
            fragment.setUserVisibleHint(true);
        } else {
            ft.add(android.R.id.content, fragment).addToBackStack(null);
        }
        ft.commit();
    }

    public void initSwipeRefreshLayout(View viewContain, int idLayout) {
        // The helper exists only if the layout contains the refresh view; later calls check
        // mSwipeRefreshHelper for null.
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh_photos);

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
        // Stops any running refresh animation so it does not continue while the screen is in the
        // background.
        if (mSwipeRefreshHelper != null) mSwipeRefreshHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        mSwipeRefreshHelper = null;
        // Releases the drawables under the main view before the activity is torn down.
        MemoryExcetion.unbindDrawables(viewMain);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                finish();
                break;
            case R.id.photo_tab:
                onClickPhotoTab();
                break;
            case R.id.movie_tab:
                onClickMovieTab();
                break;
            case R.id.top_edit:
                // Forwards only when the fragment is attached, which a non-null context shows;
                // otherwise the click is dropped.
                if (isTabPhoto) {
                    if (fragmentPhotoScore != null && fragmentPhotoScore.getContext() != null) {
                        fragmentPhotoScore.clickBtnSelect();
                    }
                } else {
                    if (fragmentMovieScore != null && fragmentMovieScore.getContext() != null) {
                        fragmentMovieScore.clickBtnSelect();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so the back-stack entries added by showFragment are never popped one
        // at a time.
        finish();
    }

    private void initView() {
        viewMain = findViewById(R.id.viewMainAlbum);
        viewLoading = findViewById(R.id.loading_request_album);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        textViewMovie = (TextView) findViewById(R.id.movie_tab);
        textViewPhoto = (TextView) findViewById(R.id.photo_tab);
        textViewPhoto.setOnClickListener(this);
        textViewMovie.setOnClickListener(this);
        imageViewPhotoLine = (ImageView) findViewById(R.id.photo_green_line);
        imageViewMovieLine = (ImageView) findViewById(R.id.movie_green_line);
        initMenu();
        profileHeaderLayout = (ProfileHeaderLayout) findViewById(R.id.profile_header_layout);
        profileHeaderLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhotoScoreScreen.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * isTabPhoto must be set before setDefaultBtn, which reads it to decide which fragment's
     * enableBtnSelect flag to use.
     */
    private void onClickPhotoTab() {
        isTabPhoto = true;
        imageViewPhotoLine.setVisibility(View.VISIBLE);
        imageViewMovieLine.setVisibility(View.GONE);
        textViewPhoto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.photo_green);
        textViewMovie.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.movie_gray);
        setDefaultBtn(isTabPhoto);
        hideFragment(fragmentMovieScore);
        showFragment(fragmentPhotoScore);
        if (fragmentPhotoScore != null && fragmentPhotoScore.getContext() != null) {
            // Resets the fragment only if it is attached.
            fragmentPhotoScore.resetChangeTab();
        }
    }

    private void onClickMovieTab() {
        isTabPhoto = false;
        imageViewPhotoLine.setVisibility(View.GONE);
        imageViewMovieLine.setVisibility(View.VISIBLE);
        textViewPhoto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.photo_gray);
        textViewMovie.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.movie_green);
        setDefaultBtn(isTabPhoto);
        hideFragment(fragmentPhotoScore);
        showFragment(fragmentMovieScore);
        // Sends a Repro event every time the movie tab is shown, including repeated taps.
        Repro.track("Display_MovieScore_List");
        if (fragmentMovieScore != null && fragmentMovieScore.getContext() != null) {
            fragmentMovieScore.resetChangeTab();
        }
    }

    private void initMenu() {
        RelativeLayout	header_userpage = (RelativeLayout) findViewById(R.id.album_header_layout);
        header_userpage.setBackgroundColor(getResources().getColor(R.color.white));
        Distance.SetHeader(this, true, true, getString(R.string.album_title));
        TextView txv =	(TextView) findViewById(R.id.top_title);
        txv.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        txv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        Button btnMenu	= (Button) findViewById(R.id.btMenu);
        btnMenu.setOnClickListener(this);
        btnMenu.setBackground(getResources().getDrawable(R.drawable.bg_back));
        btnMenu.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        btnMenu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        btnMenu.setGravity(Gravity.CENTER);
        // Runs during onCreate, so it reads enableBtnSelect from fragments that may not be
        // attached yet.
        setDefaultBtn(isTabPhoto);

        View userImage	= findViewById(R.id.userImage);
        userImage.setVisibility(View.GONE);
    }

    /**
     * Called at startup and on every tab switch. It looks the header views up each time and
     * returns the select button to its selection-mode label. The button is clickable and green
     * only when the active fragment's enableBtnSelect is true. The upload and delete icons are
     * always reset to inactive and non-clickable, which clears any selection-mode state left from
     * the other tab.
     */
    private void setDefaultBtn(boolean showPhoto) {
        mBtnSelect	= (Button) findViewById(R.id.top_edit);
        mBtnSelect.setText(getString(R.string.album_selection_mode));
        mBtnSelect.setBackgroundColor(Color.TRANSPARENT);
        mBtnSelect.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        mBtnSelect.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mBtnSelect.setVisibility(View.VISIBLE);
        mBtnSelect.setOnClickListener(this);
        if (showPhoto) {
            if (fragmentPhotoScore.enableBtnSelect) {
                mBtnSelect.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
                mBtnSelect.setClickable(true);
            } else {
                mBtnSelect.setTextColor(getResources().getColor(R.color.gray));
                mBtnSelect.setClickable(false);
            }
        } else {
            if (fragmentMovieScore.enableBtnSelect) {
                mBtnSelect.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
                mBtnSelect.setClickable(true);
            } else {
                mBtnSelect.setTextColor(getResources().getColor(R.color.gray));
                mBtnSelect.setClickable(false);
            }
        }
        mBtnSelect.setMaxLines(1);
        ViewGroup.LayoutParams layoutParams = mBtnSelect.getLayoutParams();
        // Wrap-content width, together with the single-line limit, sizes the button to its label.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBtnSelect.setLayoutParams(layoutParams);
        btnUpCloud = (ImageView) findViewById(R.id.btUpCloud);
        btnDeletePhoto = (ImageView) findViewById(R.id.btDelete);
        btnDeletePhoto.setClickable(false);
        btnUpCloud.setClickable(false);
        btnUpCloud.setImageResource(R.drawable.upcloud_icon_deactive);
        btnDeletePhoto.setImageResource(R.drawable.delete_icon_deactive);
    }

    //// swipe refresh
    @Override
    public void onStartRefresh() {
        // When offline it ends the refresh at once. When online, this method starts nothing.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            //finish refresh
            if (mSwipeRefreshHelper != null) mSwipeRefreshHelper.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means the app bar is fully expanded. Any other offset, such as -50 while
        // collapsing, disables pull-to-refresh so the pull gesture does not compete with the app
        // bar scroll.
        if (i == 0) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }
}
