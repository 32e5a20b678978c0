/*
 * Stores the loaded cursor on the fragment and sets the hold-mode switch from it. It then loads
 * markers from SQLite on the io scheduler and delivers the result on the main thread.
 */
package com.nordatra.golf.activity.navi

import com.nordatra.golf.db.ScoreDetailNaviCursor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class NaviCursorLoadedAction(
    private val fragment: ShotRecordingFragment
) : (ScoreDetailNaviCursor?) -> Unit {
    override fun invoke(naviCursor: ScoreDetailNaviCursor?) {
        fragment.naviCursor = naviCursor
        // The switch is on only when a cursor exists and its greenId is 1; a null cursor turns it
        // off.
        fragment.binding.btnHoldMode.setSwitchState(naviCursor != null && naviCursor.greenId == 1)

        // Keeping the subscription in the fragment's container ties the SQLite load to that
        // container's lifetime.
        fragment.subscription.add(
            fragment.getDataNaviFromSqlite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    HandleLoadDataLocalDoneCallback(fragment),
                    LoadDataLocalErrorCallback(fragment)
                )
        )
    }
}
