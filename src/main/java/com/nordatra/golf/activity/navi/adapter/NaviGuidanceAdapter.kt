/*
 * Pages through tutorial screens, building one NaviGuidanceFragment for each Int in
 * listTutorialResource only when it is needed, and the page count follows the list size.
 */
package com.nordatra.golf.activity.navi.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nordatra.golf.activity.navi.NaviGuidanceFragment

class NaviGuidanceAdapter(
        fm: FragmentManager,
        private val listTutorialResource: List<Int>,
) : FragmentStatePagerAdapter(fm) {


    override fun getCount(): Int {
        return listTutorialResource.size
    }

    override fun getItem(position: Int): Fragment {
        return NaviGuidanceFragment.newInstance(listTutorialResource[position])
    }
}
