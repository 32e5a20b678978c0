/*
 * Pages through a course one hole at a time, making a ShotRecordingFragment for each hole only
 * when the pager asks for it. The page count comes from holeInfo, while layoutDataCourseInfo and
 * holeScores are read at the same position, so each must be at least as long as holeInfo. Every
 * page gets the same temporaryNaviDatas list, so changes made on one page are seen by the others.
 */
package com.nordatra.golf.activity.navi.adapter

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nordatra.golf.activity.navi.ShotRecordingFragment
import com.nordatra.golf.activity.navi.model.HoleInfo
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo
import com.nordatra.golf.activity.navi.model.NaviHoleData
import com.nordatra.golf.activity.navi.model.TemporaryNaviData

class NaviCourseAdapter(
        fm: FragmentManager,
        private val holeInfo: List<HoleInfo>,
        private val layoutDataCourseInfo: List<LayoutDataHoleInfo>,
        private val onOpenRecommendClub: (holeNumber: Int, clubType: String) -> Unit,
        private val onSwitchGpsEnable: (position: Boolean) -> Unit,
        private val playerId: Long,
        private val holeScores: List<NaviHoleData>,
        private val roundId: Long,
        private var ownerPlayerId: Long,
        private var totalHole: Int,
        private val temporaryNaviDatas: MutableList<TemporaryNaviData>,
        private val isHistory: Boolean, private val isFirstTimePosition : Int, private val locationIcon: Bitmap?

) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = holeInfo.size

    override fun getItem(position: Int): Fragment {
        return ShotRecordingFragment.newInstance(
                holeInfo[position], layoutDataCourseInfo[position],
                { i: Int, s: String -> onOpenRecommendClub(i, s) },
                { b: Boolean -> onSwitchGpsEnable(b) },
                position,
                playerId,
                holeScores[position],
                roundId,
                ownerPlayerId, totalHole, temporaryNaviDatas,isHistory, isFirstTimePosition, locationIcon
        )
    }

    /**
     * The superclass is not called, so pages leaving the pager's range are neither removed nor
     * have their state saved by this adapter.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Do Nothing
    }
}
