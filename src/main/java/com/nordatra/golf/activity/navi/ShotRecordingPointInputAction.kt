/*
 * Opens the point input screen over the activity's content when the host is a NaviActivity whose
 * checkHasGameScore is true.
 */
package com.nordatra.golf.activity.navi

import com.nordatra.golf.activity.score_input.FgPointInput

internal class ShotRecordingPointInputAction(
    private val fragment: ShotRecordingFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.getActivity() is NaviActivity) {
            if ((fragment.getActivity() as NaviActivity).checkHasGameScore) {
                val fgPointInput = FgPointInput()
                val holeData = fragment.naviHoleData
                // If naviHoleData is null, setData is skipped and FgPointInput is still added
                // below.
                if (holeData != null) {
                    // mTeeId and mTeeExtras9Id must be non-null here, or the !! operators throw a
                    // NullPointerException.
                    fgPointInput.setData(
                        fragment.getActivity(),
                        holeData.holeId,
                        fragment.roundId,
                        (fragment.getActivity() as NaviActivity).mTeeId!!,
                        (fragment.getActivity() as NaviActivity).mTeeExtras9Id!!,
                        (fragment.getActivity() as NaviActivity).mPlayerIds,
                        if (holeData.isExtra) fragment.currentPage + 1 else holeData.holeNum,
                        fragment.playerId
                    )
                }

                val fm = fragment.getActivity()!!.getSupportFragmentManager()
                val ft = fm.beginTransaction()
                // The fragment is added over android.R.id.content under the tag "tag" and put on
                // the back stack, so pressing Back removes it.
                ft.add(android.R.id.content, fgPointInput, "tag")
                ft.addToBackStack(null)
                ft.commit()
            }
        }
    }
}
