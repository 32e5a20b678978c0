package com.nordatra.golf.activity.navi

/*
 * The click handlers ShotRecordingFragment names for its course row, score input and memo buttons.
 */

/** Course row: slides the map out and returns to score input with the hole shown. */
internal fun rlCourseClickHandler(fragment: ShotRecordingFragment) = ShotRecordingSlideOutAction(fragment)()

/** Score input row: point input over the navi screen (game scores only). */
internal fun inputScoreClickHandler(fragment: ShotRecordingFragment) = ShotRecordingPointInputAction(fragment)()

/** Memo button: the memo screen of the navi activity. */
internal fun memoClickHandler(fragment: ShotRecordingFragment) = OpenMemoAction(fragment)()
