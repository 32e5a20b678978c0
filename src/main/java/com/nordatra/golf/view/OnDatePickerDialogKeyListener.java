/*
 * Intercepts the back key on the dialog: the key is consumed, and on its release the dialog is
 * cancelled. Other keys return false and go on.
 */
package com.nordatra.golf.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener of the date picker dialogs: the back key cancels the dialog (its cancel listener
 * runs, the picked date is not set) and is consumed; every other key goes on to the picker.
 */
public class OnDatePickerDialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Only a release that was not cancelled cancels, so one press cancels once.
        if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            dialog.cancel();
        }
        // The press is consumed as well, so the dialog's own back handling never runs alongside
        // this.
        return true;
    }
}
