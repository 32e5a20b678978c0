/*
 * Major-movie tab of the TV section, built on FragmentMovieAbstract: it supplies the tab index,
 * the preference key, the two service requests for the tab title and the paged movie list, and the
 * tracking hooks. Paging state and the list are restored from the saved bundle or reset to page 1
 * with an empty list.
 */
package com.nordatra.golf.Fragments.tv;

import android.os.Bundle;
import android.widget.GridView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.HoleSCore;
import com.nordatra.golf.object.ObCustomMovieTab;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

import java.util.ArrayList;

public class FragmentMajorMovieNew extends FragmentMovieAbstract {

	public final String TAG = this.getClass().getSimpleName();
	
	private String prefKey;
	
	public static FragmentMajorMovieNew newInstance() {
		Bundle args = new Bundle();
		FragmentMajorMovieNew fragment = new FragmentMajorMovieNew();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (savedInstanceState != null) {
			// Restores the list, loaded flag, page and load-more flag; a missing page defaults to
			// 1 and the flags default to false.
			mlstData = (ArrayList<HoleSCore>) savedInstanceState.getSerializable("data");
			mIsAlreadyLoad = savedInstanceState.getBoolean("mIsAlreadyLoad", false);
			mCurrentPage = savedInstanceState.getInt("currentPage", 1);
			mCanLoadMore = savedInstanceState.getBoolean("mCanLoadMore", false);
		} else {
			mCurrentPage = 1;
			mCanLoadMore = false;
			mIsAlreadyLoad = false;
			mlstData = new ArrayList<HoleSCore>();
		}
		
		tabIndex = Constant.TAB_INDEX_TV.indexOf(Constant.MAJOR_MOVIE_TAB);
		// Passed as the first argument of the list request so the service knows which tab's movies
		// to return.
		prefKey = Constant.MAJOR_MOVIE_TAB;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dfpListKey = DFPConfig.getDFPMajorListKey();
		
		// Only a restored, already loaded state redraws here: the tab label is reset and the grid
		// is rebuilt from the restored list with no selected position (INVALID_POSITION).
		if (mIsAlreadyLoad == true) {
			FragmentTVNavBar.objTabCustomTV.setTextForTabAtIndex(tabIndex, nameTitle);
			setupGridLayout(GridView.INVALID_POSITION);
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	// hook for track view 
	@Override
	public void trackFullScreenTVEvent(){
		YgoLog.d(TAG, "trackFullScreenTVEvent child");
		Repro.track("Tap_FullScreen_Archive");
	}

	/**
	 * Get Title Content Tab Movies
	 */
	@Override
	public void getMovieCustomTab(boolean refresh, ServiceListener<ObCustomMovieTab> listener) {
		YgoLog.d(TAG, "getContentOfListMovies child");
		this.refresh = refresh;
		service.getObMajorMovie(mContext, listener);
	}

	/**
	 * Get List, Load Content Movies
	 */
	@Override
	public void getContentOfListMovies(boolean refresh, boolean isLoadMore, ServiceListener<String> listener) {
		YgoLog.d(TAG, "getMovieCustomTab child");
		this.refresh = refresh;
		this.isLoadMore = isLoadMore;

		// A refresh restarts at page 1 with a new empty list and clears checkLoadMore; otherwise
		// mCurrentPage is requested as it is, 20 items per page.
		if (refresh) {
			mCurrentPage = 1;
			mlstData = new ArrayList<HoleSCore>();
			checkLoadMore = false;
		}
		service.getDrillGroupDetailForMovie(prefKey, getContext(), STR_ID_LOAD_CONTENT_MOVIE, 20, mCurrentPage, listener);
	}

	// hook for track view
	@Override
	public void OnPlayVideoGolfMovie(HoleSCore m_obItemMovie) {
		YgoLog.d(TAG, "OnClick Item child");
        Repro.track("Play_Major_Video");
		super.OnPlayVideoGolfMovie(m_obItemMovie);
	}
}
