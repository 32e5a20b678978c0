/*
 * Opens the memo on the host NaviActivity; it does nothing when the host is another activity or
 * there is none.
 */
package com.nordatra.golf.activity.navi

internal class OpenMemoAction(
    private val fragment: ShotRecordingFragment
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.getActivity() as? NaviActivity
        activity?.openMemo()
    }
}
