/*
 * Supplies a two-page fragment pager: page 0 shows the easy-search fragment and page 1 the
 * recommendation fragment, both fetched through getInstance when the adapter is built and returned
 * as the same objects on every call. getFragment mirrors getItem so callers can reach a page's
 * fragment directly, and any other position yields null.
 */
package com.nordatra.golf.activity.reserver_plan.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nordatra.golf.activity.reserver_plan.FgReserveRecommend;
import com.nordatra.golf.activity.reserver_plan.FgReserveSearchEasy;

public class MenuFragmentReserveAdapter extends FragmentPagerAdapter {
    private static int NUM_ITEMS = 2;
    FgReserveRecommend fgReserveRecommend = FgReserveRecommend.getInstance();
    FgReserveSearchEasy fgReserveSearch = FgReserveSearchEasy.getInstance();
    public MenuFragmentReserveAdapter(FragmentManager fm) {
        super(fm);
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0: // Fragment # 0
                return fgReserveSearch;

            case 1: // Fragment # 1
                return fgReserveRecommend;

            default:
                return null;
        }
    }

    // Returns the page title
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the plain text "Page " plus the index, such as "Page 1".
        return "Page " + position;
    }

    // Returns the number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    public Fragment getFragment(int position) {
        switch (position) {

            case 0: // Fragment # 0
                return fgReserveSearch;

            case 1: // Fragment # 1
                return fgReserveRecommend;

            default:
                return null;
        }
    }

}
