/*
 * Supplies the fragments for the TV tab pager: getItem maps a position to a fragment by checking
 * where each known tab constant sits in Constant.TAB_INDEX_TV. The page count comes from the title
 * list set through addAll.
 */
package com.nordatra.golf.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.tv.FragmentCampain;
import com.nordatra.golf.Fragments.tv.FragmentGolfMovie2;
import com.nordatra.golf.Fragments.tv.FragmentLive;
import com.nordatra.golf.Fragments.tv.FragmentMajorMovieNew;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.List;

public class AdapterTabViewPagerTV extends FragmentStatePagerAdapter {
    private List<String> mFragmentTitleList = new ArrayList<>();

    public AdapterTabViewPagerTV(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions that match none of the four tabs get this empty Fragment; a tab missing from
        // TAB_INDEX_TV gives indexOf -1 and so matches no position.
        Fragment result = new Fragment();
        YgoLog.e("#20870", "position: "+position + " | "+ GolfTop.isCommon() +"/"+GolfTop.isTVWebTab());
        if (position == Constant.TAB_INDEX_TV.indexOf(Constant.LIVE_TAB)) {
            return FragmentLive.newInstance();
        }

        if (position == Constant.TAB_INDEX_TV.indexOf(Constant.MAJOR_MOVIE_TAB)) {
            return FragmentMajorMovieNew.newInstance();
        }

        if (position == Constant.TAB_INDEX_TV.indexOf(Constant.GOLF_MOVIE_2_TAB)) {
            return FragmentGolfMovie2.newInstance();
        }

        if (position == Constant.TAB_INDEX_TV.indexOf(Constant.CAMPAIGN_TAB)) {
            return FragmentCampain.newInstance();
        }

        return result;
    }

    @Override
    public int getCount() {
        return mFragmentTitleList.size();
    }

    public void addAll(List<String> items) {
        // Replaces the titles with a copy of items, so only the number of entries here decides
        // getCount.
        mFragmentTitleList = new ArrayList<>(items);
    }
}
