/*
 * Factory methods for the score-history alert dialogs. Each returns a created Dialog that is not
 * yet shown, so the caller must call show(); texts come from string resources, and the listeners
 * are passed straight through.
 */
package com.nordatra.golf.activity.score_card.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.nordatra.golf.R;

public class DialogUtil {
    public static Dialog createDialogRoundPause(Context context, DialogInterface.OnCancelListener cancelLis, DialogInterface.OnClickListener onClickListener){
        return new AlertDialog.Builder(context)
                .setTitle(R.string.score_history_round_process_title)
                .setMessage(R.string.score_history_round_process_text)
                .setOnCancelListener(cancelLis)
                .setPositiveButton(R.string.ok, onClickListener)
                .create();
    }

    public static Dialog createDialogEditScore(Context context, DialogInterface.OnCancelListener cancelLis, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative){
        // Wraps the context in the AppThemeFull style so this dialog uses that theme, unlike the
        // pause dialog; it has no title, and cancel, yes and no each go to their own listener.
        return new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppThemeFull))
                .setMessage(R.string.score_history_edit_text)
                .setOnCancelListener(cancelLis)
                .setPositiveButton(R.string.yes, positive)
                .setNegativeButton(R.string.cancel_no, negative)
                .create();
    }
}
