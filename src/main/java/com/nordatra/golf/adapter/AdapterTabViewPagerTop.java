/*
 * Supplies the page fragment for each tab of a top-level pager by comparing the requested position
 * with the index each tab key has in Constant.TAB_INDEX. The page count comes only from the title
 * list given to addAll, so the pager shows no pages until addAll has been called. The
 * average-score fragment is built once in the constructor and handed back on every request, while
 * the play-history fragment is rebuilt on each request and the newest one is kept for
 * getHistoryFragment. Whether the TV-web and common tabs can match depends on GolfTop.isCommon and
 * GolfTop.isTVWebTab.
 */
package com.nordatra.golf.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.CommonTab.FragmentCommonTab;
import com.nordatra.golf.Fragments.FragmentGoLook;
import com.nordatra.golf.Fragments.FragmentNews;
import com.nordatra.golf.Fragments.FragmentPlayHistory;
import com.nordatra.golf.Fragments.TVWebTab.FragmentTVWebsite;
import com.nordatra.golf.Fragments.ave_score.FragmentAveScore;
import com.nordatra.golf.Fragments.tv.FragmentCampain;
import com.nordatra.golf.Fragments.tv.FragmentGolfMovie2;
import com.nordatra.golf.Fragments.tv.FragmentLive;
import com.nordatra.golf.Fragments.tv.FragmentMajorMovieNew;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.reserver_plan.FgReserveMain;
import com.nordatra.golf.activity.tab_score_top.FgScoreMain;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.List;

public class AdapterTabViewPagerTop extends FragmentStatePagerAdapter {
    private List<String> mFragmentTitleList = new ArrayList<>();

    /**
     * Created once and reused, so the same instance is returned for its tab and from
     * getAveFragment.
     */
    private final FragmentAveScore aveSearchFragment;

    /**
     * Holds the play-history fragment from the latest getItem call for that tab; it stays null
     * until that tab has been requested.
     */
    private Fragment historyFragment;

    public AdapterTabViewPagerTop(FragmentManager fm) {
        super(fm);
        aveSearchFragment = FragmentAveScore.Companion.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        // Starts as an empty Fragment, so a position that matches no tab key still gets a non-null
        // page. indexOf returns -1 for a key missing from TAB_INDEX, and no real position is -1,
        // so an absent tab never matches.
        Fragment fragment = new Fragment();

        YgoLog.e("#20870","position: " + position + " | " +GolfTop.isCommon() + "/" + GolfTop.isTVWebTab());
        if (position == Constant.TAB_INDEX.indexOf(Constant.SCORE_NAV_BAR)) {
            fragment = createFragmentScore();
        } else if (position == Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB)) {
            // A new instance is made on every request for this tab and replaces the stored one.
            historyFragment = FragmentPlayHistory.newInstance();
            fragment = historyFragment;
        } else if (position == Constant.TAB_INDEX.indexOf(Constant.RESERVE_TAB)) {
            fragment = createFragmentReserve();
        } else if (position == Constant.TAB_INDEX.indexOf(Constant.NEWS_NAV_BAR)) {
            fragment = FragmentNews.newInstance();
        } else if (position == Constant.TAB_INDEX.indexOf(Constant.GO_LOOK_NAV_BAR)) {
            fragment = FragmentGoLook.newInstance();
        }else if(GolfTop.isCommon()){
            if(GolfTop.isTVWebTab()){
                if(position == Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR)){
                    fragment = FragmentTVWebsite.newInstance();
                }else if(position == Constant.TAB_INDEX.indexOf(Constant.COMMON_TAB)){
                     fragment = FragmentCommonTab.newInstance();
                }
            }else if(position == Constant.TAB_INDEX.indexOf(Constant.COMMON_TAB)){
                fragment = FragmentCommonTab.newInstance();
            }
        }else if(GolfTop.isTVWebTab()){
            if(position == Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR)){
                fragment = FragmentTVWebsite.newInstance();
            }
        }
        // This chain runs after the one above whatever it chose, so if two keys share a position,
        // the match here wins.
        if (position == Constant.TAB_INDEX.indexOf(Constant.LIVE_TAB)) {
            fragment = FragmentLive.newInstance();
        }else if (position == Constant.TAB_INDEX.indexOf(Constant.MAJOR_MOVIE_TAB)) {
            fragment = FragmentMajorMovieNew.newInstance();
        } else if (position == Constant.TAB_INDEX.indexOf(Constant.GOLF_MOVIE_2_TAB)) {
            fragment = FragmentGolfMovie2.newInstance();
        } else if (position == Constant.TAB_INDEX.indexOf(Constant.CAMPAIGN_TAB)) {
            fragment = FragmentCampain.newInstance();
        } else if (position == Constant.TAB_INDEX.indexOf(Constant.AVE_SCORE_TAB)) {
            fragment = aveSearchFragment;
        }
        return fragment;
    }

    public Fragment getHistoryFragment(){
        return historyFragment;
    }

    public FragmentAveScore getAveFragment(){
        return aveSearchFragment;
    }

    @Override
    public int getCount() {
        return mFragmentTitleList.size();
    }


    /**
     * Copies the titles, so later edits to the caller's list do not change getCount. It does not
     * call notifyDataSetChanged.
     */
    public void addAll(List<String> mFragmentTitleList) {
        this.mFragmentTitleList = new ArrayList<>(mFragmentTitleList);
    }

    private Fragment createFragmentReserve() {
        return FgReserveMain.newInstance();
    }

    private Fragment createFragmentScore() {
        return FgScoreMain.newInstance();
    }

}
