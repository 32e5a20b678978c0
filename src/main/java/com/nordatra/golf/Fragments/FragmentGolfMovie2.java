/*
 * Adapts the shared movie-list fragment to the second golf movie tab: it keeps paging state across
 * recreation, fetches the tab's custom title and its movie list through the shared service, and
 * reports each video play to Repro before handing playback to the parent class. The tab index
 * comes from Constant.TAB_INDEX, and the inherited fields refresh, isLoadMore, mCurrentPage and
 * mlstData carry state between these requests and the parent's handling of their results.
 */
package com.nordatra.golf.Fragments;

import android.os.Bundle;

import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.HoleSCore;
import com.nordatra.golf.object.ObCustomMovieTab;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

import java.util.ArrayList;

public class FragmentGolfMovie2 extends FragmentMovieAbstract {
    public final String TAG = getClass().getSimpleName();

    public static FragmentGolfMovie2 newInstance(){
        Bundle args = new Bundle();
        FragmentGolfMovie2 fragment = new FragmentGolfMovie2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores paging state saved under these keys; without saved state the list starts empty
        // at page 1 with load-more off.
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
        // indexOf returns -1 when GOLF_MOVIE_2_TAB is not in TAB_INDEX, and that index is then
        // passed to the tab and service calls.
        tabIndex = Constant.TAB_INDEX.indexOf(Constant.GOLF_MOVIE_2_TAB);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dfpListKey = DFPConfig.getDFPMovie2ListKey();
        try {
            // Only when data was loaded before, as after a restore, is the tab title reapplied and
            // the grid rebuilt; any exception is logged rather than thrown.
            if (mIsAlreadyLoad) {
                GolfTop.objTabCustom.setTextForTabAtIndex(tabIndex, nameTitle);
                setupGridLayout(-1);
            }
        } catch (Exception e) {
            YgoLog.e(TAG, e.getMessage());
        }

    }

    @Override
    public void getMovieCustomTab(final boolean refresh, final ServiceListener<ObCustomMovieTab> listener) {
        YgoLog.d(TAG, "getContentOfListMovies child");
        this.refresh = refresh;
        service.getObCustomeMovie2(mContext, listener);

    }

    @Override
    public void getContentOfListMovies(final boolean refresh, final boolean isLoadMore, final ServiceListener<String> listener) {
        YgoLog.d(TAG, "getMovieCustomTab child");
        this.refresh = refresh;
        this.isLoadMore = isLoadMore;
        // A refresh resets paging to page 1 with a fresh list; otherwise the request uses the
        // current mCurrentPage, with 20 passed as the count.
        if (refresh) {
            mCurrentPage = 1;
            mlstData = new ArrayList<>();
            checkLoadMore = false;
        }

        service.getDrillGroupDetailForMovie(tabIndex, getContext(), STR_ID_LOAD_CONTENT_MOVIE, 20, mCurrentPage, listener);
    }

    @Override
    public void OnPlayVideoGolfMovie(HoleSCore m_obItemMovie) {
        YgoLog.d(TAG, "OnClick Item child");
        Repro.track("Play_GolfMovie2_Video");
        super.OnPlayVideoGolfMovie(m_obItemMovie);
    }
}
