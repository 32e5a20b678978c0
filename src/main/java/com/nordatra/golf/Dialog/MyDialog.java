/*
 * Wraps one AlertDialog that is reused for a plain message, a token error and a network error,
 * each shown only when the dialog isn't already open. The OK button reads isNoToken, as set by the
 * last message shown, to decide whether to also open GolfLoginAct and finish the host Activity.
 */
package com.nordatra.golf.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfLoginAct;
import com.nordatra.golf.utils.Utils;

public class MyDialog {
    private Context context;
    /**
     * Built once in the constructor; the title and message are replaced for each show.
     */
    private AlertDialog alertDialog;
    private boolean isNoToken = false;

    public MyDialog(final Context context) {
        this.context = context;
        this.alertDialog = new AlertDialog.Builder(context).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The flag is set by both the token message and the network message and is
                // cleared by showMessage. While set, OK opens GolfLoginAct and finishes the context, which
                // must therefore be an Activity.
                if (isNoToken) {
                    Intent iLogin = new Intent(context, GolfLoginAct.class);
                    context.startActivity(iLogin);
                    ((Activity)context).finish();
                }
                dialogInterface.dismiss();
            }
        }).create();
    }

    public void showMessage(String message) {
        if (!alertDialog.isShowing()) {
            // Clears any warning title left over from a token or network message.
            alertDialog.setTitle(null);
            alertDialog.setMessage(message);
            alertDialog.show();
            // Set after show, since the flag is read only on the later OK tap.
            isNoToken = false;
        }
    }

    /**
     * Hands the message to Utils.ToastString; the alert dialog and its flag are untouched.
     */
    public void showMessageDialog(String message) {
        Utils.ToastString(context, message);
    }

    public void showMessageDialogToken() {
        if (!alertDialog.isShowing()) {
            alertDialog.setTitle(context.getResources().getString(R.string.warning));
            alertDialog.setMessage(context.getString(R.string.error_token));
            alertDialog.show();
            isNoToken = true;
        }
    }

    public void showMessageNetWork() {
        if (!alertDialog.isShowing()) {
            alertDialog.setTitle(context.getResources().getString(R.string.warning));
            alertDialog.setMessage(context.getString(R.string.network_erro_or_not_connet));
            alertDialog.show();
            isNoToken = true;
        }
    }

    public void dismissDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Builds a separate dialog on each call, tied to no MyDialog instance or its flag; OK only
     * closes it.
     */
    public static void showDialogCanNotOpenWebview(Context context, String error) {
        AlertDialog alert = new AlertDialog.Builder(context).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        alert.setMessage(error);
        alert.show();
    }
}
