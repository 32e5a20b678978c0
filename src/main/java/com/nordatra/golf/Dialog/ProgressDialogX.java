/*
 * Keeps one static ProgressDialog shared by all callers: showDialog builds and shows a new one on
 * each call, and closeDialog dismisses whichever was built last.
 */
package com.nordatra.golf.Dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogX {

    private static ProgressDialog progressDialog;
    public static void showDialog(Context context)
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading..");
        // A dialog just built is not yet showing, so this check passes on every call.
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    public static void closeDialog()
    {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
