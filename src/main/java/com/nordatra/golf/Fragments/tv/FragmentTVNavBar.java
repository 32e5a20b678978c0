/*
 * Hosts the TV section's tabbed pager. Tab titles come from a string array resource, each title
 * becomes a page of AdapterTabViewPagerTV, and ObjTabCustom draws the tab headers with their
 * notification badges. The views are built in onCreateView, so objTabCustomTV already exists when
 * onActivityCreated restores the campaign badge from preferences. Selecting a tab clears that
 * tab's badge and its stored flag and lowers the shared countNotifTvTab; once the count reaches
 * zero, the TV menu's unread mark is hidden. The fragment tracks the page in front so that the
 * visibility hint can be passed on to it.
 */
package com.nordatra.golf.Fragments.tv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.adapter.AdapterTabViewPagerTV;
import com.nordatra.golf.object.ObjPlayVideo;
import com.nordatra.golf.object.ObjTabCustom;
import com.nordatra.golf.pref.NotificationPreference;
import com.nordatra.golf.utils.TrackingEvent;
import com.nordatra.golf.utils.YgoLog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class FragmentTVNavBar extends BaseFragment {

    public final String TAG = getClass().getSimpleName();

    protected Context mContext;

    private AdapterTabViewPagerTV adapter;

    /**
     * Static, so it is shared across instances and always points at the headers built by the most
     * recent initViewPager call.
     */
    public static ObjTabCustom objTabCustomTV;
    public static ObjPlayVideo objPlayVideoTV;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private View viewMain, viewLoading;

    private static FragmentTVNavBar singleInstance = null;

    /**
     * Number of TV tabs still showing a badge; onPageSelected lowers it and hides the TV menu mark
     * only when it equals exactly zero.
     */
    public static int countNotifTvTab = 0;

    //arraylist use for save Tab name
    private ArrayList<String> arrayTitle;

    private Fragment selectedFragment;
    private TrackingEvent trackingEvent;

    private SharedPreferences pref;

    /**
     * Creates one shared instance on the first call and returns that same object on every later
     * call.
     */
    public static FragmentTVNavBar newInstance() {
        if (singleInstance == null) {
            singleInstance = new FragmentTVNavBar();
        }

        return singleInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

        YgoLog.d(TAG, "onAttach");

        // The display event is sent on every attach, and only when TrackingEvent returns an
        // instance.
        trackingEvent = TrackingEvent.getInstance(mContext);
        if (trackingEvent != null) {
            trackingEvent.trackingDisplayAppTopEvent("Display_AppTop_Live");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        viewMain = inflater.inflate(R.layout.fragment_tv_navbar, container, false);
        initView();

        return viewMain;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the TV fragment as created, then restores the campaign badge from
        // CAMPAIGN_NOTIFICATION, which counts as hidden if the key was never written.
        pref = GolfApplication.getPreferences();
        pref.edit().putBoolean(Constant.IS_FRAGMENT_TV_CREATED, true).apply();

        boolean showCampaignNotif = pref.getBoolean(Constant.CAMPAIGN_NOTIFICATION, false);
        objTabCustomTV.showHideNotificationTab(Constant.TAB_INDEX_TV.indexOf(Constant.CAMPAIGN_TAB), showCampaignNotif);
    }

    private void initView() {
        objPlayVideoTV = new ObjPlayVideo();

        viewPager = (ViewPager) viewMain.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) viewMain.findViewById(R.id.tabLayout);

        initViewPager();
    }

    private void initViewPager(){
        viewPager.removeAllViews();

        // The number and order of tabs follow this resource array; indexes into arrayTitle are the
        // page positions used below.
        arrayTitle = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.tab_array_tv)));

        adapter = new AdapterTabViewPagerTV(getChildFragmentManager());
        adapter.addAll(arrayTitle); // add array
        viewPager.setAdapter(adapter); // set adapter to view pager

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {

                // Remembers the page now in front so that setUserVisibleHint reaches it.
                selectedFragment = adapter.getItem(viewPager.getCurrentItem());
                YgoLog.d(TAG, "onPageSelected " + arrayTitle.get(position));

                if (trackingEvent != null){
                    trackingEvent.trackingDisplayTvTabEvent(position);
                }

                // The three badge tabs follow the same steps: hide the header badge, lower the
                // counter only if the stored flag was still set, then clear the flag. Revisiting a
                // tab that is already cleared therefore does not lower the count twice.
                if (position == Constant.TAB_INDEX_TV.indexOf(Constant.MAJOR_MOVIE_TAB)) { // Major Tab
                    objTabCustomTV.showHideNotificationTab(Constant.TAB_INDEX_TV.indexOf(Constant.MAJOR_MOVIE_TAB), false);

                    if (NotificationPreference.isShowNotifByPrefKey(Constant.MAJOR_MOVIE_TAB)) {
                        countNotifTvTab--;
                    }

                    NotificationPreference.setShowNotifByPrefKey(false, Constant.MAJOR_MOVIE_TAB);
                } else if (position == Constant.TAB_INDEX_TV.indexOf(Constant.GOLF_MOVIE_2_TAB)) { // GolfMovies Tab
                    objTabCustomTV.showHideNotificationTab(Constant.TAB_INDEX_TV.indexOf(Constant.GOLF_MOVIE_2_TAB), false);

                    if (NotificationPreference.isShowNotifByPrefKey(Constant.GOLF_MOVIE_2_TAB)) {
                        countNotifTvTab--;
                    }

                    NotificationPreference.setShowNotifByPrefKey(false, Constant.GOLF_MOVIE_2_TAB);
                } else if (position == Constant.TAB_INDEX_TV.indexOf(Constant.CAMPAIGN_TAB)) { // Campaign Tab
                    objTabCustomTV.showHideNotificationTab(Constant.TAB_INDEX_TV.indexOf(Constant.CAMPAIGN_TAB), false);

                    if (NotificationPreference.isShowNotifByPrefKey(Constant.CAMPAIGN_TAB)) {
                        countNotifTvTab--;
                    }

                    NotificationPreference.setShowNotifByPrefKey(false, Constant.CAMPAIGN_TAB);

                    // The campaign tab also clears CAMPAIGN_NOTIFICATION, so onActivityCreated
                    // will not show its badge again.
                    pref.edit().putBoolean(Constant.CAMPAIGN_NOTIFICATION, false).apply();
                }

                // Example: with the count at 2, opening a flagged Major tab leaves 1 and the mark
                // stays. Opening a flagged Campaign tab next gives 0 and the mark is hidden.
                // Selecting any other tab never changes the count.
                if (countNotifTvTab == 0) {
                    GolfTop.showHideUnreadContentMark(R.id.menu_tv, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The limit equals the tab count, so every page stays alive off screen.
        viewPager.setOffscreenPageLimit(arrayTitle.size());
        tabLayout.setupWithViewPager(viewPager);

        // Built after setupWithViewPager because that call creates the tabs this helper
        // customizes.
        objTabCustomTV = new ObjTabCustom(mContext, tabLayout, arrayTitle);
        objTabCustomTV.customTab();

        tabLayout.getTabAt(0).select(); // select first tab

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lets parent views intercept touches again on each touch; returning false leaves
                // the event to the pager's normal handling.
                viewPager.requestDisallowInterceptTouchEvent(false);

                return false;
            }
        });

        // Falls back to the first page so the visibility hint has a target before any page change
        // happens.
        if (selectedFragment == null) {
            selectedFragment = adapter.getItem(0);
        }

    }

    // update tab with new selected tab after a delay
    public void updateSelectedTab(final int position) {

        // The switch runs 5000 ms later on the calling thread's looper, and is skipped if the
        // pager has not been built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewPager == null) {
                    return;
                }

                viewPager.setCurrentItem(position, true);
            }
        }, 5000);
    }

    // forward the visibility hint to the selected child fragment
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (selectedFragment != null) {
            selectedFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
