/*
 * A fragment that hosts a three-page reserve view pager and drives it from the host activity's
 * reserve tab layout. Tabs 0 and 1 switch the page and record it in position. Tab 2 sends two
 * analytics events and opens an external browser instead. Each time the fragment becomes visible,
 * it returns to tab 1 if the login token changed, passes the visibility hint to the current child
 * page and shows the reserve menu. It also runs a one-time guide overlay that advances on taps and
 * records in preferences that it has finished. The tab listener is added while the view is built
 * and removed in onDestroyView, because the tab layout belongs to the activity.
 */
package com.nordatra.golf.activity.reserver_plan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.reserver_plan.Adapter.MenuFragmentReserveAdapter;
import com.nordatra.golf.activity.reserver_plan.Object.CustomViewPager;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.WebUtils;
import com.google.android.material.tabs.TabLayout;

import io.repro.android.Repro;

public class FgReserveMain extends BaseFragment implements GolfTop.OnItemMenuReserveClickListener {
	public static final String TAG = FgReserveMain.class.toString();

	private Context m_context;
	private View viewMain;
	private CustomViewPager viewPagerData;
	MenuFragmentReserveAdapter menuFragmentReserveAdapter;
	/**
	 * Index of the current tab and page, 1 by default. Only tabs 0 and 1 and the token reset
	 * change it, so selecting tab 2 leaves the previous page to be restored in onResume.
	 */
	private int position = 1;
	GolfTop activity;
	LinearLayout viewMenu1, viewMenu2, viewMenu3;
	ImageView imgGuide1, imgGuide2, imgGuide3;
	View viewLine1,viewLine2,viewLine3;
	public WebUtils webUtils;
	private RelativeLayout rlGuideLine;
	/**
	 * Counts taps on the guide overlay: 0 and 1 move the highlight, and 2 hides the overlay and
	 * saves the flag.
	 */
	private int guideLineStep = 0;
	/**
	 * Last login token seen. It is read in onActivityCreated and compared in checkTokenChange.
	 */
	private String authen_token = "";
	/**
	 * Kept so onDestroyView removes exactly the listener this fragment added to the activity's tab
	 * layout.
	 */
	private TabLayout.OnTabSelectedListener tabSelectedListener;
	

	public FgReserveMain() {
		super();
	}

	public static FgReserveMain newInstance() {
		FgReserveMain fragment = new FgReserveMain();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the host is GolfTop. Its tab layout, progress dialog and guide overlay are used
		// throughout.
		activity = ((GolfTop) getActivity());
		webUtils = new WebUtils(getActivity());
		// The child fragment manager makes the pager's pages children of this fragment.
		menuFragmentReserveAdapter = new MenuFragmentReserveAdapter(getChildFragmentManager());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// getView() is null until onCreateView runs, so a visibility hint that arrives earlier
		// only hides the menu.
		if (isVisibleToUser && getView() != null) {
			YgoLog.d(TAG, "user visible Fragment main: " + isVisibleToUser);
			// Go back to the default tab when the login token has changed
			if (checkTokenChange()) {
				position = 1;
				viewPagerData.setCurrentItem(1);
				activity.getMenuReserve().getTabAt(position).select();
			}
			if (viewPagerData != null) {
				// The child page currently shown receives the same hint, so it can react as if it
				// had been shown itself.
				menuFragmentReserveAdapter.getFragment(viewPagerData.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
			}
			if (activity != null) {
				activity.showMenuReserve();
				guideLine();
			}
		} else {
			if (activity != null) {
				// Any hide, and any show that arrives before the view exists, hides the reserve
				// menu.
				activity.hideMenuReserve();
			}
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewMain = inflater.inflate(R.layout.fragment_reserve_plan_main, container, false);
		initView();
		return viewMain;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no network the token is not read and authen_token keeps its previous value.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			return;
		}
		authen_token = Distance.getAuthTokenLogin(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		YgoLog.d("FgReserveMain", " onResume");
		// Only the fragment that is visible to the user restores the tab and page.
		if (!this.getUserVisibleHint()) {
			return;

		}

		activity.getMenuReserve().getTabAt(position).select();
		viewPagerData.setCurrentItem(position);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	private void initView() {
		
		// createViewPager must run before initMenuReservePlan, because the tab listener and the
		// initial selection both use viewPagerData.
		viewPagerData = (CustomViewPager) viewMain.findViewById(R.id.viewpager);
		createViewPager();
		initMenuReservePlan();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.m_context = context;
	}

	private void createViewPager() {
		// Keeps up to three pages on each side alive, so switching tabs does not rebuild them.
		viewPagerData.setOffscreenPageLimit(3);
		viewPagerData.setAdapter(menuFragmentReserveAdapter);
		viewPagerData.setPagingEnabled(false);
		// Pages change only from tab selections, and the transformer below turns the slide into a
		// fade.
		viewPagerData.setPageTransformer(false, new NoPageTransformer());
		viewPagerData.setCurrentItem(1);
	}

	/**
	 * Shifts each page back by its own offset, so pages stay in place and crossfade. For example,
	 * position 0.25 on a width of 1000 gives translationX -250 and alpha 0.75. At or beyond ±1 a
	 * page is fully transparent.
	 */
	private class NoPageTransformer implements ViewPager.PageTransformer {

		public NoPageTransformer() {
			super();
		}

		@Override
		public void transformPage(View view, float position) {
			view.setTranslationX(view.getWidth() * -position);
			if ((position <= -1.0f) || (position >= 1.0f)) {
				view.setAlpha(0.0f);
			} else if (position == 0.0f) {
				view.setAlpha(1.0f);
			} else {
				view.setAlpha(1.0f - Math.abs(position));
			}
		}

	}

	public void showLoading() {
		// The dialog is shown only when this fragment is visible and resumed, so pages that are
		// hidden do not pop it up.
		if (this.getUserVisibleHint() && isResumed()) {
			activity.progressDialog.show();
		}
	}

	public void disMissLoading() {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}


	@Override
	public void initMenuReservePlan() {
		// Create tab custom
		for (int i = 0; i < activity.getMenuReserve().getTabCount(); i++) {
			TabLayout.Tab tab = activity.getMenuReserve().getTabAt(i);
			if (tab != null) {
				tab.setCustomView(R.layout.custom_menu_reserve);
			}
		}
		
		tabSelectedListener = new TabLayout.OnTabSelectedListener() {
			public void onTabSelected(TabLayout.Tab tab) {
				switch (tab.getPosition()) {
					case 0:
						viewPagerData.setCurrentItem(0);
						position = 0;
						break;

					case 1:
						viewPagerData.setCurrentItem(1);
						position = 1;
						break;

					// Does not change the pager or position. It sends two tracking events and then
					// opens the URL in the standard browser.
					case 2:
						Repro.track("Tap_GORA_search");
						Repro.track("Transition_To_GORA");
						webUtils.openStandardBrowser(Constant.URL_RAKUTEN_GORA);
						break;
				}
			}
			
			public void onTabUnselected(TabLayout.Tab tab) {

			}
			
			public void onTabReselected(TabLayout.Tab tab) {

			}
		};
		activity.getMenuReserve().addOnTabSelectedListener(tabSelectedListener);
		
		/* show current tab.*/
		activity.getMenuReserve().getTabAt(position).select();
		viewPagerData.setCurrentItem(position);

	}

	@Override
	public void onDestroyView() {
		// The activity outlives this view. Without removal, a later onCreateView would add a
		// second listener that refers to the old pager.
		if (tabSelectedListener != null && activity != null) {
			activity.getMenuReserve().removeOnTabSelectedListener(tabSelectedListener);
			tabSelectedListener = null;
		}
		super.onDestroyView();
	}
	
	/* Start display guide-line. */
	private void guideLine() {
		rlGuideLine = activity.getGuideLineView();
		viewMenu1 = (LinearLayout) rlGuideLine.findViewById(R.id.menu_reserve_guide_1);
		viewMenu2 = (LinearLayout) rlGuideLine.findViewById(R.id.menu_reserve_guide_2);
		viewMenu3 = (LinearLayout) rlGuideLine.findViewById(R.id.menu_reserve_guide_3);
		imgGuide1 = (ImageView) rlGuideLine.findViewById(R.id.img_reserve_guide_line_1);
		imgGuide2 = (ImageView) rlGuideLine.findViewById(R.id.img_reserve_guide_line_2);
		imgGuide3 = (ImageView) rlGuideLine.findViewById(R.id.img_reserve_guide_line_3);
		viewLine1 = rlGuideLine.findViewById(R.id.menu_reserve_line_1);
		viewLine2 = rlGuideLine.findViewById(R.id.menu_reserve_line_2);
		viewLine3 = rlGuideLine.findViewById(R.id.menu_reserve_line_3);
		// The flag defaults to false, so the overlay appears on every show until its last step
		// saves true.
		if(!GolfApplication.getPreferences().getBoolean(Constant.IS_SHOWED_GUIDE_RESERVE, false)){
			rlGuideLine.setVisibility(View.VISIBLE);
			guideLineStep = 0;// reset guideline step
		}else {
			rlGuideLine.setVisibility(View.GONE);
		}
		// Called on every show. Each call replaces the previous click listener rather than adding
		// another.
		rlGuideLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				guideLineClick();
			}
		});
	}
	
	private void guideLineClick(){
		// First tap highlights item 2, second tap highlights item 3, and third tap hides the
		// overlay and stores the flag. After that the step keeps growing and matches no case.
		switch (guideLineStep) {
			case 0:
				viewMenu1.setBackgroundColor(getResources().getColor(R.color.black_back_transparent));
				viewLine1.setVisibility(View.GONE);
				imgGuide1.setVisibility(View.GONE);
				
				viewMenu2.setBackgroundColor(getResources().getColor(R.color.transparent));
				viewLine2.setVisibility(View.VISIBLE);
				imgGuide2.setVisibility(View.VISIBLE);
				
				viewMenu3.setBackgroundColor(getResources().getColor(R.color.black_back_transparent));
				viewLine3.setVisibility(View.GONE);
				imgGuide3.setVisibility(View.GONE);

				break;
			case 1:
				viewMenu1.setBackgroundColor(getResources().getColor(R.color.black_back_transparent));
				viewLine1.setVisibility(View.GONE);
				imgGuide1.setVisibility(View.GONE);
				
				viewMenu3.setBackgroundColor(getResources().getColor(R.color.transparent));
				viewLine3.setVisibility(View.VISIBLE);
				imgGuide3.setVisibility(View.VISIBLE);
				
				viewMenu2.setBackgroundColor(getResources().getColor(R.color.black_back_transparent));
				viewLine2.setVisibility(View.GONE);
				imgGuide2.setVisibility(View.GONE);

				break;
			case 2:
				rlGuideLine.setVisibility(View.GONE);
				// commit writes synchronously, so the flag is stored before the method returns.
				SharedPreferences.Editor editor = GolfApplication.getPreferences().edit();
				editor.putBoolean(Constant.IS_SHOWED_GUIDE_RESERVE, true);
				editor.commit();
				break;
			
		}
		guideLineStep++;
	}
	/*  End display guide-line. */
	
	// Returns true and stores the new token when the login token has changed
	private boolean checkTokenChange(){
		// When the current token differs from the stored one, the new value is kept so the reset
		// happens only once per change.
		if(!authen_token.equals(Distance.getAuthTokenLogin(getActivity()))){
			authen_token = Distance.getAuthTokenLogin(getActivity());
			return true;
		}
		return false;
	}
}
