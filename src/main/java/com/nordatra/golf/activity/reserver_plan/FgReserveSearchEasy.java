/*
 * Drives a quick golf-reservation search screen: a form of price, start-time and prefecture grids,
 * a course-name field and a play date, which swaps to a paged, sortable result list once a search
 * succeeds. User actions go to FgReserveSearchPresenter, which calls back through the view
 * interface methods here to show results, errors and loading. The grid adapters come from four
 * shared singletons (ReservePrice, ReserveTimezone, ReserveFrequently, ReserveAreas) that are
 * destroyed with the fragment. The presenter is built in onActivityCreated, after initView, and
 * must exist before setAdapter runs; a change of login token, checked each time the fragment
 * becomes visible, resets the frequently-used data.
 */
package com.nordatra.golf.activity.reserver_plan;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.activity.reserver_plan.Adapter.AdapterReserveSearchResultItemList;
import com.nordatra.golf.activity.reserver_plan.Interface.FgReserveSearchInterface;
import com.nordatra.golf.activity.reserver_plan.Object.DialogCalendar;
import com.nordatra.golf.activity.reserver_plan.Object.ItemSearchEasyOb;
import com.nordatra.golf.activity.reserver_plan.Presenter.FgReserveSearchPresenter;
import com.nordatra.golf.activity.reserver_plan.Presenter.ReserveAreas;
import com.nordatra.golf.activity.reserver_plan.Presenter.ReserveFrequently;
import com.nordatra.golf.activity.reserver_plan.Presenter.ReservePrice;
import com.nordatra.golf.activity.reserver_plan.Presenter.ReserveTimezone;
import com.nordatra.golf.activity.reserver_plan.Utils.ReserveUtils;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.OnLoadMoreListener;
import com.nordatra.golf.object.ItemListRakuten;
import com.nordatra.golf.object.PlanInfoRakuten;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.LoadMoreRecycleView;
import com.nordatra.golf.web.WebUtils;
import com.google.android.material.appbar.AppBarLayout;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One object serves as click handler, date-dialog callback, presenter view, result-adapter
 * listener and app-bar offset listener, so all of these events land in the methods below.
 */
public class FgReserveSearchEasy extends BaseFragment
        implements View.OnClickListener, DialogCalendar.DialogCalendarListener, FgReserveSearchInterface, AdapterReserveSearchResultItemList.AdapterRakutenListListener, AppBarLayout.OnOffsetChangedListener {
    View viewMain;
    /**
     * Column count for the price, time-zone and frequent-prefecture grids; the area grid uses its
     * own six-span layout from setForLayoutManager.
     */
    int COLUMN_GRIDVIEW = 3;
    RecyclerView rcPrice;

    RecyclerView rcPrefectureFrequently;
    RecyclerView rcPrefectureArea;
    RecyclerView rcTimezone;

    RelativeLayout lnTime;
    FrameLayout mFiveAdsView;
    DialogCalendar dialogCalendar;
    /**
     * Play date sent with each search; it is set from the same Calendar object as
     * currentDaySelected.
     */
    private Calendar dateSelected;

    TextView tvTitlePrefecture;
    EditText tvCourseSearchEasy;
    TextView tvTime;
    FgReserveSearchPresenter fgReserveSearchPresenter;
    Context context;
    LoadMoreRecycleView rcSearchResult;
    LinearLayout viewHeaderResult;
    RelativeLayout rlBackHeader;
    Spinner spinnerHeaderSort;
    LinearLayout lnFrequently;
    NestedScrollView nestedScrollView;

    /**
     * Set in onCreate by casting the parent fragment, so this fragment must be hosted as a child
     * of FgReserveMain or the cast throws; loading indicators are delegated to it.
     */
    FgReserveMain fgReserveMain;
    /**
     * Login token last seen; checkTokenChange compares the stored value with the current one to
     * spot a login change.
     */
    String auth_token = "";
    private boolean isPause = false;
    private boolean isFirstTimeLoad = false;
    /**
     * Index of the chosen sort entry; it decides which drop-down row shows the check icon, and a
     * new search resets it to 0.
     */
    private int selectedSort = 0;
    /**
     * Within this class it is set true after loadDataLocal and never set back to false.
     */
    private boolean isLoadedDataLocal = false;

    //region search result
    AppBarLayout appBarLayout;

    // search button
    private RelativeLayout rcButtonSearch;
    /**
     * Returns a fresh fragment with no arguments; all state is built later in the lifecycle
     * methods.
     */
    public static FgReserveSearchEasy getInstance() {
        return new FgReserveSearchEasy();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fgReserveMain = (FgReserveMain) getParentFragment();
        isFirstTimeLoad = true;
        // Created here so it already exists when a result item asks to open a page in the browser.
        webUtils = new WebUtils(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is not attached to the container because the fragment returns it; initView must
        // follow, since it looks up every child inside viewMain.
        viewMain = inflater.inflate(getResources().getLayout(R.layout.fg_reserve_search_easy), container, false);
        initView();
        return viewMain;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This token becomes the baseline that checkTokenChange compares against on later
        // visibility changes.
        auth_token = Distance.getAuthTokenLogin(getActivity());
        if (isFirstTimeLoad) {
            isFirstTimeLoad = false;
        }

        // The presenter has to be built before setAdapter, which reads its result adapter and
        // registers this fragment as that adapter's listener.
        fgReserveSearchPresenter = new FgReserveSearchPresenter(context, service, this);
        setAdapter();
        tvTitlePrefecture.setText(ReserveUtils.handleTitlePrefecture(getActivity()));
        // Local data loads at most once per instance. The same flag guards the reload after a
        // token change. Without a network at this point, local data is not loaded.
        if (!isLoadedDataLocal && NetworkUtils.isNetworkAvailable(getActivity())) {
            fgReserveSearchPresenter.loadDataLocal();
            isLoadedDataLocal = true;
        }

        // default play date is two weeks from today
        currentDaySelected = Calendar.getInstance();
        currentDaySelected.add(Calendar.DATE, 14);
        // Both fields now refer to the same Calendar, so a change made through one is seen through
        // the other; opening on the 1st gives a default date of the 15th.
        dateSelected = currentDaySelected;
        tvTime.setText(ReserveUtils.setTimePlan(dateSelected, getActivity()));
        // The dialog opens on currentDaySelected when the date row is tapped and reports back
        // through getDateSelected.
        dialogCalendar = new DialogCalendar(context, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The offset listener is attached only while resumed and removed in onPause, so offset
        // changes never reach a paused fragment.
        appBarLayout.addOnOffsetChangedListener(this);
        // isPause is cleared only when the fragment is visible to the user.
        if (!getUserVisibleHint()) {
            return;
        }
        if (isPause) isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
        // Stops the pull-to-refresh indicator when the screen goes away.
        mSwipeRefreshHelper.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the four singleton helpers that supplied the form adapters, together with this
        // fragment.
        ReserveTimezone.getInstance().destroy();
        ReservePrice.getInstance().destroy();
        ReserveFrequently.getInstance().destroy();
        ReserveAreas.getInstance().destroy();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        // The visibility hint can arrive before the view exists; the null check skips all view
        // work in that case.
        if (getView() != null) {
            loadFiveAds();
            YgoLog.d(FgReserveMain.TAG, "user visible Fragment search : " + isVisibleToUser);
            // On a new login the screen returns to the form if results were showing, the
            // frequently-used data is reset, and local data is loaded if it has not been yet.
            if (checkTokenChange()) {
                if (nestedScrollView.getVisibility() == View.GONE) {
                    backFromResultView();
                }
                fgReserveSearchPresenter.resetAllDataFrequentlyTokenChange();
                if (!isLoadedDataLocal) {
                    fgReserveSearchPresenter.loadDataLocal();
                    isLoadedDataLocal = true;
                }
            }
            // auth_token may have just been updated by checkTokenChange, so the
            // frequent-prefecture reload uses the current login.
            if (nestedScrollView.getVisibility() == View.VISIBLE) {
                Repro.track("Display_EasySearch_Reserve");
                ReserveFrequently.getInstance().getLisFrequentlySelected();
                ReserveFrequently.getInstance().loadDataFromServePrefectureFrequently(auth_token);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.ln_time_plan_search_easy) {
            // The calendar opens on the date currently chosen.
            dialogCalendar.showCalendar(currentDaySelected);
        } else if (id == R.id.rc_btn_search_easy) {
            // A new search returns the sort to entry 0, both in the field and in the spinner.
            selectedSort = 0;
            spinnerHeaderSort.setSelection(0);
            // The date is formatted by DateUtil from milliseconds and the course name is trimmed,
            // so "  Pine  " is sent as "Pine".
            fgReserveSearchPresenter.searchBtnTouch(DateUtil.getDateToSendReserve(context, dateSelected.getTimeInMillis()), tvCourseSearchEasy.getText().toString().trim());
        } else if (id == R.id.rl_back_reserve_search_easy) {
            backFromResultView();
        }
    }

    @Override
    public void getDateSelected(final Calendar dateSelected) {
        currentDaySelected = dateSelected;
        tvTime.setText(ReserveUtils.setTimePlan(dateSelected, getActivity()));
        this.dateSelected = dateSelected;
    }

    /**
     * Date the calendar dialog opens on; first assigned in onActivityCreated.
     */
    private Calendar currentDaySelected;

    @Override
    public void showLoading() {
        // Loading is shown by the parent fragment, not by this one.
        fgReserveMain.showLoading();
    }

    @Override
    public void hideLoading() {
        fgReserveMain.disMissLoading();
    }

    @Override
    public void displayErrorFrequently(final Constant.ErrorServer errorCode) {
        // The frequently-used section is hidden on any error; the error code itself is not used.
        lnFrequently.setVisibility(View.GONE);
    }

    @Override
    public void displayGetFrequentlySuccess() {
        lnFrequently.setVisibility(View.VISIBLE);
        // After a successful load, the frequent items chosen earlier are marked again.
        ReserveFrequently.getInstance().setStateFrequentlyChooseBefore();
    }

    @Override
    public void displayErrorSearchResult(final Constant.ErrorServer errorServer) {
        // A NULL code returns at once, before the loading indicator or the load-more state is
        // touched.
        if (errorServer == Constant.ErrorServer.NULL) {
            return;
        }
        // UI work is posted to the UI thread and done only while the fragment is attached, so this
        // callback can be called from any thread.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String message = NetworkUtils.errorRequest(context, errorServer);
                    // A toast is shown only when errorRequest maps the code to a non-empty
                    // message.
                    if (!message.equals("")) Utils.ToastNoNetwork(context);

                    // E0105 shows the token dialog and still reaches the else branch below, so it
                    // also shows the error row.
                    if (errorServer == Constant.ErrorServer.ERROR_E0105) {
                        GolfTop.myDialog.showMessageDialogToken();
                    }

                    // A 429 shows only a message and leaves the list unchanged; any other code
                    // switches to the result view with a single ERROR row in place of the old
                    // data.
                    if (errorServer == Constant.ErrorServer.ERROR_429) {
                        GolfTop.myDialog.showMessage(context.getResources().getString(R.string.error_reserve_empty));
                    } else {
                        displaySearchResultSuccess();
                        ArrayList<ItemListRakuten> itemListRakuten = new ArrayList<>();
                        itemListRakuten.add(0, new ItemListRakuten(AdapterReserveSearchResultItemList.ViewType.ERROR));
                        fgReserveSearchPresenter.getAdapterReserveResult().setData(itemListRakuten);
                    }
                }
            });
        }

        // Loading is dismissed whenever an activity exists, even if the fragment is no longer
        // added.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fgReserveMain.disMissLoading();
                }
            });
        }

        // These two calls run on the calling thread, outside the posted runnables.
        rcSearchResult.setLoadingDone();
        mSwipeRefreshHelper.onPause();
    }

    @Override
    public void displayTitlePrefecture(final SpannableStringBuilder ssBuilder) {
        tvTitlePrefecture.setText(ssBuilder);
    }

    @Override
    public void setTimePlan(final String time) {
        tvTime.setText(time);
    }

    private GridLayoutManager setForLayoutManager() {
        // Six spans divide evenly into both halves and thirds: a row holds two parents (3+3) or
        // three children (2+2+2).
        GridLayoutManager layout = new GridLayoutManager(context, 6);
        // line items span the full row, parents half, children a third
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // The adapter's view type is compared with the ordinal of the
                // ItemSearchEasyOb.Type value.
                if (ReserveAreas.getInstance().getAdapterPrefectureArea().getItemViewType(position) == ItemSearchEasyOb.Type.LINE.ordinal()) {
                    return 6;
                }
                if (ReserveAreas.getInstance().getAdapterPrefectureArea().getItemViewType(position) == ItemSearchEasyOb.Type.PARENT.ordinal()) {
                    return 3;
                }
                return 2;
            }
        });
        return layout;
    }

    private void hideKeyboard() {
        // Closes the soft keyboard opened from the course-name field.
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(tvCourseSearchEasy.getWindowToken(), 0);

    }

    private void initView() {
        rcPrice = (RecyclerView) viewMain.findViewById(R.id.rc_price);

        rcPrefectureFrequently = (RecyclerView) viewMain.findViewById(R.id.rc_prefecture_frequently);
        rcPrefectureArea = (RecyclerView) viewMain.findViewById(R.id.rc_prefecture_area);
        rcTimezone = (RecyclerView) viewMain.findViewById(R.id.rc_time_zone);
        // Each RecyclerView gets its own manager because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        GridLayoutManager lLayout0 = new GridLayoutManager(context, COLUMN_GRIDVIEW, RecyclerView.VERTICAL, false);
        rcPrice.setLayoutManager(lLayout0);
        rcPrefectureArea.setLayoutManager(setForLayoutManager());

        GridLayoutManager lLayout2 = new GridLayoutManager(context, COLUMN_GRIDVIEW, RecyclerView.VERTICAL, false);

        rcTimezone.setLayoutManager(lLayout2);

        GridLayoutManager lLayout3 = new GridLayoutManager(context, COLUMN_GRIDVIEW, RecyclerView.VERTICAL, false);
        rcPrefectureFrequently.setLayoutManager(lLayout3);
        tvTitlePrefecture = (TextView) viewMain.findViewById(R.id.tv_prefecture_search_easy);
        tvCourseSearchEasy = (EditText) viewMain.findViewById(R.id.tv_course_search_easy);
        tvTime = (TextView) viewMain.findViewById(R.id.tv_time_search_easy);
        lnTime = (RelativeLayout) viewMain.findViewById(R.id.ln_time_plan_search_easy);
        lnTime.setOnClickListener(this);
        rcButtonSearch = (RelativeLayout) viewMain.findViewById(R.id.rc_btn_search_easy);
        rcButtonSearch.setOnClickListener(this);
        mFiveAdsView = (FrameLayout) viewMain.findViewById(R.id.fiveAds);

        //region search result
        viewHeaderResult = (LinearLayout) viewMain.findViewById(R.id.ln_header_round_reserver_header);
        // The result header starts hidden; displaySearchResultSuccess shows it and
        // backFromResultView hides it again.
        viewHeaderResult.setVisibility(View.GONE);
        rlBackHeader = (RelativeLayout) viewHeaderResult.findViewById(R.id.rl_back_reserve_search_easy);
        spinnerHeaderSort = (Spinner) viewHeaderResult.findViewById(R.id.sp_sort_reserve_search_easy);
        rlBackHeader.setOnClickListener(this);
        settingSpinnerSort();

        lnFrequently = (LinearLayout) viewMain.findViewById(R.id.ln_frequently);
        rcSearchResult = (LoadMoreRecycleView) viewMain.findViewById(R.id.rc_reserve_search_easy_result);
        rcSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        appBarLayout = (AppBarLayout) viewMain.findViewById(R.id.app_bar_layout);
        // Pull-to-refresh is set up by the base class and ends in onStartRefresh.
        initSwipeRefreshLayout(viewMain, R.id.pullToRefresh_reserve_search_e);
        rcSearchResult.setOnLoadMoreListener(loadMoreListener);
        nestedScrollView = (NestedScrollView) viewMain.findViewById(R.id.sc_item_search_reserve);
        // Letting the scroll view take focus before its children keeps the course EditText from
        // taking focus and opening the keyboard on entry.
        nestedScrollView.setFocusableInTouchMode(true);
        nestedScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Nested scrolling is off in the inner grids so the NestedScrollView scrolls the whole
        // form as one, and fixed size is off because their heights follow their content.
        rcPrice.setNestedScrollingEnabled(false);
        rcPrice.setHasFixedSize(false);
        rcTimezone.setNestedScrollingEnabled(false);
        rcTimezone.setHasFixedSize(false);
        rcPrefectureArea.setNestedScrollingEnabled(false);
        rcPrefectureArea.setHasFixedSize(false);
        rcPrefectureFrequently.setNestedScrollingEnabled(false);
        rcPrefectureFrequently.setHasFixedSize(false);
        // Any touch on the form closes the keyboard; returning false lets the event go on to
        // scroll the view.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
    }

    private void settingSpinnerSort() {
        // Drop-down rows show a check icon only on the row matching selectedSort.
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(context, R.layout.item_sort_reserve_search, R.id.sort_text, getResources().getStringArray(R.array.planets_array)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ImageView iconChoose = (ImageView) v.findViewById(R.id.ic_sort);
                if (position == selectedSort) {
                    iconChoose.setVisibility(View.VISIBLE);
                } else iconChoose.setVisibility(View.GONE);
                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The collapsed spinner view is hidden, so the spinner itself shows no selected
                // text.
                view.setVisibility(View.GONE);
                return view;
            }
        };


        // Installed after the first selection; each later pick records the index, tracks it and
        // asks the presenter to re-sort the results.
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                view.setVisibility(View.GONE);
                YgoLog.d("https://app.valvilio.co.jp/services/", "item selected");
                selectedSort = position;
                sendReproAndMixpanelSort(position);
                fgReserveSearchPresenter.sortRakuten(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        };

        // Drop-down rows use the same layout as the item rows, so the check icon exists in both.
        arrayAdapter.setDropDownViewResource(R.layout.item_sort_reserve_search);
        spinnerHeaderSort.setAdapter(arrayAdapter);
        spinnerHeaderSort.setSelection(arrayAdapter.getCount());
        // the first selection only records the sort; later selections also re-sort the results
        spinnerHeaderSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // A callback with a null view changes nothing and keeps this first listener in
                // place.
                if (view != null) {
                    view.setVisibility(View.GONE);
                    selectedSort = position;
                    sendReproAndMixpanelSort(position);
                    spinnerHeaderSort.setOnItemSelectedListener(listener);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

    }

    private void setAdapter() {
        // Each form grid is backed by the adapter owned by its singleton helper.
        rcPrice.setAdapter(ReservePrice.getInstance().getAdapterPrice());

        rcTimezone.setAdapter(ReserveTimezone.getInstance().getAdapterTimezone());
        rcPrefectureFrequently.setAdapter(ReserveFrequently.getInstance().getAdapter());
        rcPrefectureArea.setAdapter(ReserveAreas.getInstance().getAdapterPrefectureArea());
        rcSearchResult.setAdapter(fgReserveSearchPresenter.getAdapterReserveResult());
        // The result adapter reports item taps back to this fragment through the callbacks below.
        fgReserveSearchPresenter.getAdapterReserveResult().setListener(this);
    }

    @Override
    public void tabSeeMoreItem() {
    }

    WebUtils webUtils;

    @Override
    public void onItemDetailInfoRakutenOnclick(final PlanInfoRakuten itemRakuten) {
        // Tracks an analytics event, then opens the plan's PC reservation page in the browser.
        Repro.track("Transition_To_GORA");
        webUtils.openStandardBrowser(itemRakuten.getPlan().getCallInfo().getReservePageUrlPC());
    }

    @Override
    public void onItemSeeMoreRakutenOnclick(final String rakenId) {
        Repro.track("Transition_To_GORA");
        // Loading is shown before the presenter is asked to open the item by its id.
        showLoading();
        fgReserveSearchPresenter.openRakute(rakenId);
    }

    @Override
    public void onItemRatingMoreRakutenOnClick(final String url) {
        // open browser
        Repro.track("Transition_To_GORA");
        // An empty URL is skipped after the event is tracked.
        if (!url.isEmpty())
            webUtils.openStandardBrowser(url);
    }

    //region SearchRakutenResult

    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Loading more is requested only when the presenter has a result adapter.
            if (fgReserveSearchPresenter.getAdapterReserveResult() != null) {
                fgReserveSearchPresenter.loadMore();
            }
        }

        @Override
        public void showLoadMoreLayout() {
            // Showing the load-more row starts the same load as onLoadMore.
            onLoadMore();
        }
    };


    //endregion

    @Override
    public void displaySearchResultSuccess() {
        // Replaces the form with the result list and header, and ends any refresh or load-more in
        // progress.
        rcSearchResult.setVisibility(View.VISIBLE);
        viewHeaderResult.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);

        mSwipeRefreshHelper.onPause();
        rcSearchResult.setLoadingDone();
    }

    public void backFromResultView() {
        // Reverses displaySearchResultSuccess, scrolls the form back to the top and fully expands
        // the app bar.
        rcSearchResult.setVisibility(View.GONE);
        viewHeaderResult.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
        nestedScrollView.scrollTo(0, 0);
        appBarLayout.setExpanded(true);
    }

    //endregion


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is enabled only when the app bar is fully expanded (offset 0) and results are
        // showing; any other offset disables it, and offset 0 with the form showing leaves it as
        // it was.
        if (verticalOffset == 0) {
            if (rcSearchResult.getVisibility() == View.VISIBLE)
                mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onStartRefresh() {
        super.onStartRefresh();
        // Refresh applies only to the result view and reloads page "1" with the presenter's
        // current sort.
        if (rcSearchResult.getVisibility() == View.VISIBLE)
            fgReserveSearchPresenter.refreshSearchResult(fgReserveSearchPresenter.getSortType(), String.valueOf(1), true);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        rcSearchResult.enableLoadMore(enable);
    }

    @Override
    public void scrollToFirst() {
        // Jumps the list to the top and expands the app bar so the header is visible again.
        rcSearchResult.scrollToPosition(0);
        appBarLayout.setExpanded(true);
    }

    @Override
    public void sendReproAndMixpanel(boolean isRowPrice, boolean isRowFrequently, boolean isPrefecture, boolean isTimeZone) {
        // Each flag is checked on its own, so a single call can track several events.
        if (isRowPrice) {
            Repro.track("On_Amount");
        }
        if (isRowFrequently) {
            Repro.track("On_FrequentlyGoing_Prefecture");
        }
        if (isPrefecture) {
            Repro.track("On_Prefecture_area");
        }
        if (isTimeZone) {
            Repro.track("On_StartTime_area");
        }
    }

    private void sendReproAndMixpanelSort(int selectedItem) {
        // Sort indexes 0 to 2 each track one event; any other index tracks nothing.
        switch (selectedItem) {
            case 0:
                Repro.track("Plans_Sort_Price");
                break;
            case 1:
                Repro.track("Plans_Sort_Evaluation");
                break;
            case 2:
                Repro.track("Plans_Sort_Prefecture");
                break;
            default:
                break;
        }
    }

    private boolean checkTokenChange() {
        String authTokenFeed = Distance.getAuthTokenLogin(getActivity());
        // The stored token is replaced on a mismatch, so "" followed by "abc" returns true once,
        // and the next call with "abc" returns false.
        if (!auth_token.equals(authTokenFeed)) {
            auth_token = Distance.getAuthTokenLogin(getActivity());
            return true;
        }
        return false;
    }

    private void loadFiveAds() {
        // The ad container is always hidden here.
        mFiveAdsView.setVisibility(View.GONE);
    }
}
