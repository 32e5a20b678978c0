/*
 * Serves three fragments, built by the caller, to a view pager and gives each its category title:
 * daily, best record and event. The page count is whatever tabCount the caller passes in.
 * Positions other than 0 to 2 get a null fragment and an empty title.
 */
package com.nordatra.golf.activity.photo_scorecard;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nordatra.golf.R;

public class ThumbAdapter extends FragmentPagerAdapter {
 
    /**
     * getCount reports this value as is, so it should not exceed the three fragments held here.
     */
    int tabCount;

	private Context context;
	FragmentScoreThumb fgThumbList1;
	FragmentScoreThumb fgThumbList2;
	FragmentScoreThumb fgThumbList3;
     
    public ThumbAdapter(FragmentManager fm, int tabCount,Context _context, FragmentScoreThumb _fgThumbList1, FragmentScoreThumb _fgThumbList2,FragmentScoreThumb _fgThumbList3) {
        super(fm);
        this.tabCount = tabCount;
        context = _context;
        fgThumbList1 = _fgThumbList1;
        fgThumbList2 = _fgThumbList2;
        fgThumbList3 = _fgThumbList3;
    }
 
    @Override
    public int getCount() {
        return tabCount;
    }
 
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return fgThumbList1;
            case 1:
                return fgThumbList2;
            case 2:
            	return fgThumbList3;
            default:
                return null;
        }
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
            	// Titles are resolved from the stored context on each call, so they follow the
            	// current locale resources.
            	return context.getString(R.string.photo_frame_cate_daily);
            case 1:
            	return context.getString(R.string.photo_frame_cate_best_record);
            case 2:
            	return context.getString(R.string.photo_frame_cate_event);
            default:
                return "";
        }
    }
}
