/*
 * Shows a list of recommended plans for one date, which starts 14 days after today, and lets the
 * user pick another date from a calendar dialog. When the fragment becomes visible with a changed
 * login token, firstLoad builds the presenter, binds its adapter and starts a request for course
 * ids; resultAPIGetGora then asks for the round list, and resultAPIGetListRakuten or showErrorAPI
 * ends the load. Both result paths write to shared preferences under KEY_GORA_ITEM, either the
 * JSON of goraCubIds or the VALUE_ERROR marker. The static GolfTop.isReloadUpdateReservePlan flag,
 * the calendar dialog and pull-to-refresh all start the same request again.
 */
package com.nordatra.golf.activity.reserver_plan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.reserver_plan.Adapter.AdapterReserveSearchResultItemList;
import com.nordatra.golf.activity.reserver_plan.Interface.FgReserveRecommendInterface;
import com.nordatra.golf.activity.reserver_plan.Object.DialogCalendar;
import com.nordatra.golf.activity.reserver_plan.Object.LoadFive;
import com.nordatra.golf.activity.reserver_plan.Presenter.FgReserveRecommendPresenter;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.OnLoadMoreListener;
import com.nordatra.golf.object.ItemListRakuten;
import com.nordatra.golf.object.ObjectGoraCubIds;
import com.nordatra.golf.object.PlanInfoRakuten;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.LoadMoreRecycleView;
import com.nordatra.golf.web.WebUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import io.repro.android.Repro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FgReserveRecommend extends BaseFragment implements
		AdapterReserveSearchResultItemList.AdapterRakutenListListener, View.OnClickListener, DialogCalendar.DialogCalendarListener, FgReserveRecommendInterface, AppBarLayout.OnOffsetChangedListener {
	private String TAG = FgReserveRecommend.class.getName();
	private LoadMoreRecycleView rcListRecommend;
	private View viewMain;
	private TextView tvTimePlan;
	private LinearLayout lnTimePlan;
	private Context context;
	private String dateTextTitle;
	public WebUtils webUtils;
	/**
	 * Set once a round list has arrived; while true, loadData only restores the saved title and
	 * sends no request.
	 */
	private boolean isUpdateViewGora = false;
	private ArrayList<ItemListRakuten> lstLoadView = new ArrayList<>();
	String auth_token = "";
	private ObjectGoraCubIds goraCubIds;
	private String KEY_GORA_ITEM = "KEY_GORA_ITEM";
	private String VALUE_ERROR = "VALUE_ERROR";
	private boolean isPause = false;
	private FgReserveRecommendPresenter recommendPresenter;
	/**
	 * currentDaySelected is the default date and is only set in loadData, while dateSelected
	 * follows the user's latest pick and is used by pull-to-refresh.
	 */
	private Calendar currentDaySelected;
	private boolean isFirstTimeLoad  = false;
	Calendar dateSelected;
	FgReserveMain fgReserveMain;
	DialogCalendar dialogCalendar;
	String listGolfCourseId = "";

	public static FgReserveRecommend getInstance() {
		final FgReserveRecommend fgReserveRecommend = new FgReserveRecommend();
		return fgReserveRecommend;
	}

	FrameLayout mFiveAdsView;

	// APPBAR
	AppBarLayout appBarLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent must be an FgReserveMain, or this cast throws; loading overlays are shown and
		// hidden through it.
		fgReserveMain = (FgReserveMain) getParentFragment();
		webUtils = new WebUtils(getActivity());
		isFirstTimeLoad = true;
		listGolfCourseId ="";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		viewMain = inflater.inflate(getResources().getLayout(R.layout.fg_reserve_commend), container, false);
		rcListRecommend = (LoadMoreRecycleView) viewMain.findViewById(R.id.lst_item_plan);
		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		rcListRecommend.setLayoutManager(llm);
		mFiveAdsView = (FrameLayout) viewMain.findViewById(R.id.fiveAds);

		tvTimePlan = (TextView) viewMain.findViewById(R.id.tv_time_plan);
		lnTimePlan = (LinearLayout) viewMain.findViewById(R.id.ln_time_plan);
		lnTimePlan.setOnClickListener(this);
		rcListRecommend.setOnLoadMoreListener(loadMoreListener);

		// On AppBar
		appBarLayout = (AppBarLayout) viewMain.findViewById(R.id.app_bar_layout);
		// Sets up the base class's swipe-refresh handling on this layout id; onOffsetChanged then
		// switches it on and off.
		initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_reserve_recommand);
		return viewMain;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pages that are not shown return here, so they neither register the app bar listener nor
		// reload.
		if(getUserVisibleHint() == false) {
			return;
		}
		appBarLayout.addOnOffsetChangedListener(this);

		if(isPause) {
			isPause = false;
			//Don't do anything
		}

		// Another screen can set this shared flag to ask for a reload; it is cleared after use so
		// the reload runs once.
		if(GolfTop.isReloadUpdateReservePlan) {
			reloadData();
			GolfTop.isReloadUpdateReservePlan = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isPause = true;
		appBarLayout.removeOnOffsetChangedListener(this);

		mSwipeRefreshHelper.onPause();
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * The presenter, the adapter binding and the calendar dialog are created only here. loadData
	 * makes no request while the network is unavailable.
	 */
	private void firstLoad() {
		auth_token = Distance.getAuthTokenLogin(getActivity());
		recommendPresenter = new FgReserveRecommendPresenter(context, service, this);
		rcListRecommend.setAdapter(recommendPresenter.getAdapterPlanList());
		recommendPresenter.getAdapterPlanList().setListener(this);
		if(isFirstTimeLoad) {
			isFirstTimeLoad = false;
		}
		dialogCalendar = new DialogCalendar(context,this);
		loadData();
	}

	/**
	 * Calendar.MONTH counts from zero, so month is incremented before formatting; for example, a
	 * March date reads 2 and is shown as 3. The title also stores the short Japanese weekday and
	 * is kept in dateTextTitle for loadData to restore.
	 */
	private void setTimePlan(Calendar time) {
		time.set(Calendar.MONTH, time.get(Calendar.MONTH) );
		int month = time.get(Calendar.MONTH);
		month++;

		SimpleDateFormat inputDayOfWeek = new SimpleDateFormat("EEE", Locale.JAPANESE);
		//Short Japanese name of the day of week
		String dayOfWeek=inputDayOfWeek.format(time.getTime());

		String timeString = String.format(getString(R.string.text_time_plan_screen), String.valueOf(time.get(Calendar.YEAR)),
				String.valueOf(month), String.valueOf(time.get(Calendar.DAY_OF_MONTH)), String.valueOf(dayOfWeek));
		dateTextTitle = timeString;
		tvTimePlan.setText(timeString);
	}

	/**
	 * recommendPresenter must already exist, so only firstLoad calls this; it sends no request
	 * while the network is down.
	 */
	private void loadData() {
		if (isUpdateViewGora) {
			tvTimePlan.setText(dateTextTitle);
		} else {
			currentDaySelected = Calendar.getInstance();
			// Default date is today plus 14 days, so for example the 1st gives the 15th, with
			// month rollover handled by Calendar.add.
			currentDaySelected.add(Calendar.DATE, 14);
			// Both fields now refer to the same Calendar object, not a copy.
			dateSelected = currentDaySelected;
			setTimePlan(currentDaySelected);
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				recommendPresenter.getRakutenIdRetro(currentDaySelected, auth_token);
			}else {
				Utils.ToastNoNetwork(context);
			}
		}
	}

	public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
		@Override
		public void showLoadMoreLayout() {
			onLoadMore();
		}

		@Override
		public void onLoadMore() {
			// Only the adapter is checked here; recommendPresenter must already be set.
			if (recommendPresenter.getAdapterPlanList() != null) {
				recommendPresenter.loadMore();
			}
		}
	};

	@Override
	public void onItemSeeMoreRakutenOnclick(String rakutenId) {
		Repro.track("Tap_and_more_plan");
		Repro.track("Transition_To_GORA");
		// The overlay is shown before openRakute runs; this method does not hide it.
		showLoading();
		recommendPresenter.openRakute(rakutenId);
	}

	@Override
	public void onItemDetailInfoRakutenOnclick(PlanInfoRakuten itemRakuten) {
		Repro.track("Tap_one_plan");
		Repro.track("Transition_To_GORA");
		webUtils.openStandardBrowser(itemRakuten.getPlan().getCallInfo().getReservePageUrlPC());
	}

	@Override
	public void onItemRatingMoreRakutenOnClick(String urlGora) {
		Repro.track("Tap_Review_Reserve");
		Repro.track("Transition_To_GORA");
		// Links with an empty url are ignored instead of being opened.
		if (!urlGora.isEmpty()) {
			webUtils.openStandardBrowser(urlGora);
		}
	}

	@Override
	public void showLoading() {
		fgReserveMain.showLoading();
	}

	@Override
	public void hideLoading() {
		fgReserveMain.disMissLoading();
	}

	@Override
	public void resultAPIGetGora(Calendar date, ObjectGoraCubIds goraCubIds) {
		this.goraCubIds = goraCubIds;
		// The ids are kept in listGolfCourseId, and this goraCubIds is the object that
		// resultAPIGetListRakuten later fills, so this callback must come first.
		listGolfCourseId = goraCubIds.getStringID();
		recommendPresenter.getListRound(date, listGolfCourseId);
	}

	@Override
	public void resultAPIGetListRakuten(ArrayList<ItemListRakuten> lst) {
		// The results go into a new list, so this fragment's copy is separate from the list the
		// caller passed in.
		lstLoadView = new ArrayList<>();
		lstLoadView.addAll(lst);
		goraCubIds.setItemListRakutens(lstLoadView);

		//Save result into shared pref
		SharedPreferences.Editor editor = sharedPreferences.edit();
		Gson gson = new Gson();
		String json = gson.toJson(goraCubIds);
		editor.putString(KEY_GORA_ITEM, json);
		// commit writes synchronously, so the saved JSON is in place before the flags below
		// change.
		editor.commit();
		YgoLog.d(TAG, new Gson().toJson(goraCubIds));
		isUpdateViewGora = true;

		GolfTop.isReloadUpdateReservePlan = false;
		// The loading overlay is dismissed on the UI thread, and only while the fragment is still
		// attached to an activity.
		if(isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fgReserveMain.disMissLoading();
				}
			});
		}
		rcListRecommend.setLoadingDone();
		mSwipeRefreshHelper.onPause();
	}

	@Override
	public void enableLoadMore(boolean status) {
		rcListRecommend.enableLoadMore(status);
	}

	@Override
	public void scrollToFirst() {
		rcListRecommend.scrollToPosition(0);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ln_time_plan) {
			Repro.track("Tap_select_date");
			dialogCalendar.showCalendar(currentDaySelected);
		}
	}

	@Override
	public void showErrorAPI(Constant.ErrorServer error) {
		// An error of NULL is ignored completely: nothing is stored and the loading state is left
		// as it is.
		if (error == Constant.ErrorServer.NULL) {
			return;
		}
		//Save result into shared pref
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// VALUE_ERROR takes the place of the saved JSON, so the last failure overwrites the last
		// successful result.
		editor.putString(KEY_GORA_ITEM, VALUE_ERROR);
		editor.commit();
		isUpdateViewGora = false;
		if(isAdded()) {
			final Constant.ErrorServer errorServer = error;
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String message = NetworkUtils.errorRequest(context, errorServer);
					if (!message.equals("")) {
						Utils.ToastNoNetwork(context);
					}
					// This error code also opens the token message dialog on top of any toast.
					if (errorServer == Constant.ErrorServer.ERROR_E0105) {
						GolfTop.myDialog.showMessageDialogToken();
					}
					// The list is replaced by a single NODATA row instead of being left with old
					// data.
					ArrayList<ItemListRakuten> dataNull = new ArrayList<>();
					dataNull.add(0, new ItemListRakuten(AdapterReserveSearchResultItemList.ViewType.NODATA));
					recommendPresenter.getAdapterPlanList().setData(dataNull);
					YgoLog.d(TAG, "Error loading gora id");
				}
			});
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fgReserveMain.disMissLoading();
				}
			});
		}
		rcListRecommend.setLoadingDone();
		mSwipeRefreshHelper.onPause();
	}

	@Override
	public void onStartRefresh() {
		super.onStartRefresh();
		// Uses dateSelected, so a refresh keeps the date the user picked.
		recommendPresenter.getRakutenIdRetro(dateSelected, auth_token);
	}

	@Override
	public void getDateSelected(Calendar date) {
		setTimePlan(date);
		dateSelected = date;
		recommendPresenter.getRakutenIdRetro(date, auth_token);
	}

	/**
	 * Called when the user visibility state changes.
	 *
	 * @param isVisibleToUser true if this fragment's UI is currently visible to the user (default),
	 *                        false if it is not.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser) {
			// The hint can arrive before the view exists; in that case nothing is done.
			if (getView() != null) {
				loadFiveAds();
				viewMain.setVisibility(View.VISIBLE);
				YgoLog.d(FgReserveMain.TAG,"user visible Fragment recommend : " + isVisibleToUser);
				// A changed token clears isUpdateViewGora so that firstLoad really sends a new
				// request instead of only restoring the title.
				if (checkAuthenToken() == true) {
					YgoLog.d(FgReserveMain.TAG,"user visible Fragment recommend : load data change token");
					isUpdateViewGora = false;
					firstLoad();
				}
				Repro.track("Display_Recommended_Reserve");
				if (GolfTop.isReloadUpdateReservePlan) {
					reloadData();

					GolfTop.isReloadUpdateReservePlan = false;
				} else {
					// Any exception from this refresh is only logged, so becoming visible never
					// fails here.
					try {
						recommendPresenter.getAdapterPlanList().notifyDataSetChanged();
					} catch (Exception e) {
						YgoLog.e(e.getLocalizedMessage());
					}
				}

			}
		} else if (getView() != null) {
			viewMain.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void tabSeeMoreItem() {
		Repro.track("Tap_Readmore_Reserve");
	}

	/**
	 * Goes back to currentDaySelected rather than dateSelected; if no default date exists yet, the
	 * presenter has not been built and firstLoad does the whole setup.
	 */
	private void reloadData() {
		isUpdateViewGora = false;
		if(currentDaySelected != null) {
			dateSelected = currentDaySelected;
			setTimePlan(currentDaySelected);
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				recommendPresenter.getRakutenIdRetro(currentDaySelected, auth_token);
			}else {
				Utils.ToastNoNetwork(context);
			}
		}else
			firstLoad();
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// An offset of 0 means the app bar is fully expanded, so pull-to-refresh only works at the
		// top and does not compete with collapsing the bar.
		if (verticalOffset == 0) {
			mSwipeRefreshLayout.setEnabled(true);
		} else {
			mSwipeRefreshLayout.setEnabled(false);
		}
	}
	/**
	 * Returns true and caches the stored login token when it differs from the one last used, so
	 * that data is loaded again after a login change.
	 */
	private boolean checkAuthenToken(){
		String token = Distance.getAuthTokenLogin(getActivity());
		if (!auth_token.equals(token)) {
			auth_token = Distance.getAuthTokenLogin(getActivity());
			return true;
		}
		return false;
	}


	private void loadFiveAds() {
		mFiveAdsView.setVisibility(View.VISIBLE);
		// A new LoadFive is created each time the page becomes visible, and it fills mFiveAdsView
		// for this slot id.
		LoadFive loadFive = new LoadFive(context, getActivity(), Constant.RESERVE_SCORE_FIVE_SLOT_ID);
		loadFive.initFiveAds(mFiveAdsView);
	}
}
