/*
 * Answers Yes on the putter question by changing both the stored club value and the label
 * ScoreDetailEdit shows for it.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

import com.nordatra.golf.R;

/**
 * Yes on ScoreDetailEdit's putter question: the shot's club becomes the putter, stored as club_ptt
 * and shown as club_pt (as populateFields shows a stored putter).
 */
class PuttYesListener implements DialogInterface.OnClickListener {
    private final ScoreDetailEdit activity;

    PuttYesListener(ScoreDetailEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // selectedClub takes the stored form and clubText the short label; the two must change
        // together or the saved club and the shown one would differ.
        activity.selectedClub = activity.getString(R.string.club_ptt);
        activity.clubText.setText(R.string.club_pt);
    }
}
