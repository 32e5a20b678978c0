/*
 * Builds simple alert dialogs from string resources. AlertMessage shows its dialog at once.
 * createDialogNotNetwork only creates one and leaves showing it to the caller.
 */
package com.nordatra.golf.activity.photo_movie_score.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.nordatra.golf.R;

/**
 * Dialogs of the photo and movie score screens.
 */
public class DialogUtil {

    /** Shows a message with an OK button that only closes it. */
    public static void AlertMessage(String message, Context context) {
        // A positive button with a null listener still dismisses the dialog when tapped.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Tells that there is no network; OK closes it. */
    public static Dialog createDialogNotNetwork(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.network_unavailable_title)
                .setMessage(R.string.network_erro_or_not_connet)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
