/*
 * Callback pair for a dialog's OK and cancel actions.
 */
package com.nordatra.golf.listener;

public interface AlertDialogListener {
    void onClickOkListener();

    void onClickCancelListener();
}
