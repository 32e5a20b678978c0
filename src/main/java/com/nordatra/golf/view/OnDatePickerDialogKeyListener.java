package com.nordatra.golf.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Closes a date picker dialog with the back key (the picker would otherwise keep the key). */
public class OnDatePickerDialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
