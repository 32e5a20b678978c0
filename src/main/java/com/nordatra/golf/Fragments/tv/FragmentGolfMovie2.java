/*
 * Fills in the hooks of FragmentMovieAbstract for the second golf movie tab on the TV screen.
 * Paging state is restored or reset in onCreate, the tab info and each page of movies are
 * requested through the inherited service, and Repro events are tracked for fullscreen and
 * playback. The list, page and load flags are inherited fields shared with the base class.
 */
package com.nordatra.golf.Fragments.tv;

import android.os.Bundle;

import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.HoleSCore;
import com.nordatra.golf.object.ObCustomMovieTab;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

import java.util.ArrayList;

public class FragmentGolfMovie2 extends FragmentMovieAbstract {

    public final String TAG = getClass().getSimpleName();
    private String prefKey;

    public static FragmentGolfMovie2 newInstance() {
        Bundle bundle = new Bundle();
        FragmentGolfMovie2 fragment = new FragmentGolfMovie2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved list, loaded flag, page and load-more flag come back from the
        // bundle, with the page defaulting to 1; otherwise everything starts empty on page 1.
        if (savedInstanceState != null) {
            mlstData = (ArrayList) savedInstanceState.getSerializable("data");
            mIsAlreadyLoad = savedInstanceState.getBoolean("mIsAlreadyLoad", false);
            mCurrentPage = savedInstanceState.getInt("currentPage", 1);
            mCanLoadMore = savedInstanceState.getBoolean("mCanLoadMore", false);
        } else {
            mCurrentPage = 1;
            mCanLoadMore = false;
            mIsAlreadyLoad = false;
            mlstData = new ArrayList<>();
        }
        // tabIndex is this tab's position in Constant.TAB_INDEX_TV, -1 if absent; prefKey reuses
        // the same tab constant as the key for content requests.
        tabIndex = Constant.TAB_INDEX_TV.indexOf(Constant.GOLF_MOVIE_2_TAB);
        prefKey = Constant.GOLF_MOVIE_2_TAB;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dfpListKey = DFPConfig.getDFPMovie2ListKey();
        try {
            // Only with restored data are the tab title and grid set up right away; any exception
            // here is logged so creation continues.
            if (mIsAlreadyLoad) {
                FragmentTVNavBar.objTabCustomTV.setTextForTabAtIndex(tabIndex, nameTitle);
                setupGridLayout(-1);
            }
        } catch (Exception ex) {
            YgoLog.e(TAG, ex.getMessage());
        }
    }

    @Override
    public void trackFullScreenTVEvent() {
        Repro.track("Tap_FullScreen_Gear");
    }

    @Override
    public void getMovieCustomTab(boolean refresh, ServiceListener<ObCustomMovieTab> callback) {
        YgoLog.d(TAG, "getContentOfListMovies child");
        this.refresh = refresh;
        service.getObCustomeMovie2(mContext, callback);
    }

    @Override
    public void getContentOfListMovies(final boolean refresh, boolean isLoadMore, ServiceListener<String> callback) {
        YgoLog.d(TAG, "getMovieCustomTab child");
        this.refresh = refresh;
        this.isLoadMore = isLoadMore;
        // A refresh restarts at page 1 with an empty list and load-more checking off; otherwise
        // the current page is requested, 20 items per page.
        if (refresh) {
            mCurrentPage = 1;
            mlstData = new ArrayList<>();
            checkLoadMore = false;
        }
        int per_page = 20;
        service.getDrillGroupDetailForMovie(prefKey, getContext(), STR_ID_LOAD_CONTENT_MOVIE, per_page, mCurrentPage, callback);
    }

    @Override
    public void OnPlayVideoGolfMovie(HoleSCore obItemMovie) {
        YgoLog.d(TAG, "OnClick Item child");
        Repro.track("Play_GolfMovie2_Video");
        super.OnPlayVideoGolfMovie(obItemMovie);
    }

    @Override
    public void setUserVisibleHint(boolean _isVisibleToUser) {
        super.setUserVisibleHint(_isVisibleToUser);
    }
}
