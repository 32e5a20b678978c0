/*
 * Records each fragment the state pager adapter hands back in a sparse array keyed by position,
 * and drops it when that page is destroyed, so getRegisteredFragment can return the live page.
 */
package com.nordatra.golf.activity.score_input.util;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A state pager adapter that remembers the fragment it made for each position while that page
 * is alive, so the screen can reach the page the user is on.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records whatever fragment super returns, so the array stays in step with the pager; a
        // second put for the same position replaces the first.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before super runs, so the array never points at a fragment the adapter is
        // tearing down.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The fragment alive at this position of the pager, or null when that page is not made. */
    public Fragment getRegisteredFragment(ViewPager pager, int position) {
        // Only pages the pager currently keeps, the current one and its offscreen neighbours, are
        // found here.
        return registeredFragments.get(position);
    }
}
