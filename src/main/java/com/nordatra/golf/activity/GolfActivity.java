/*
 * Adds static shared state and helpers on top of BaseActivity. Because context and progressDialog
 * are static, every screen sees the last one set. onCreate and initCommon repoint context,
 * createProgressDialog rebuilds the dialog when another screen owns it, and setNullProgressDialog
 * drops it only for its owner. The loading helpers work on one container: showLoadingView swaps
 * its children for the loading layout, showErrorViewLoading edits that layout in place, and
 * hideLoadingView restores the real content.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.R;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.YgoLog;

/**
 * Base of the app's older screens. BaseActivity supplies the shared parts (history registration,
 * service, database, permission checks, handicap display, toast messages, header); this class
 * adds what those screens use besides: the shared context and progress dialog, the loading
 * placeholder, browser and message helpers.
 */
public class GolfActivity extends BaseActivity {

    private static final String TAG = "GolfActivity";

    /** The screen created last; read by screens and calls that need an activity context. */
    public static Context context;

    /** The private preferences file that BaseActivity keeps per-permission flags and the paused hole in. */
    public static String nameSharePre = "SHARE_FOR_PERMISSION";

    /** One progress dialog for the screen in front (see createProgressDialog). */
    public static ProgressDialog progressDialog;

    /**
     * Created once on first use and then reused, so successive messages replace the text of one
     * toast.
     */
    protected Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every creation, so context points at the newest screen even while older ones are
        // still alive.
        context = this;
    }

    /** Builds the shared progress dialog on the given screen, replacing the one of another screen. */
    public static void createProgressDialog(Activity activity) {
        // Returns early so that this screen's own dialog, possibly showing, is kept rather than
        // replaced.
        if (progressDialog != null && progressDialog.getOwnerActivity() == activity) {
            return;
        }
        // Any other owner, or none, gets a new dialog, and the static reference to the old one is
        // overwritten.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setOwnerActivity(activity);
        progressDialog.setIndeterminate(true);
        // Because it cannot be cancelled, back does not close it; only dismissProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.msg_now_loading));
    }

    public void showProgressDialog() {
        createProgressDialog(this);
        // isFinishing avoids showing on a closing screen, where showing can fail; isShowing avoids
        // a second show.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Wrapped because dismiss can throw when the dialog's window is already gone; the error is
        // logged and not raised.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "dismissProgressDialog: " + e.getMessage());
        }
    }

    /** Called when the screen goes away, so the shared dialog does not hold on to it. */
    public void setNullProgressDialog() {
        // Only the owner clears the dialog, so a screen going away does not drop the dialog of the
        // screen that replaced it.
        if (progressDialog != null && progressDialog.getOwnerActivity() == this) {
            dismissProgressDialog();
            progressDialog = null;
        }
    }

    /** Common set-up after setContentView: this screen becomes the shared context and gets the progress dialog. */
    protected void initCommon() {
        context = this;
        // Repeats the context assignment from onCreate so the screen calling set-up is the current
        // one.
        createProgressDialog(this);
    }

    /** End of set-up: the progress dialog of the set-up goes away. */
    protected void finishSetup() {
        dismissProgressDialog();
    }

    public void setTitle2(int strId) {
        setTitle(strId);
    }

    /** Inverse of parseToHdcpDisplay: "-" (or unreadable text) is 99, "+2.5" is -2.5. */
    protected float parseFromHdcpDisplay(String hdcp) {
        try {
            // For example, "+2.5" becomes 2.5 after the sign is stripped and is returned as -2.5,
            // "12.4" gives 12.4, and "-" or null throw and are caught, giving 99.
            if (hdcp.startsWith("+")) {
                return -Float.parseFloat(hdcp.substring(1));
            }
            return Float.parseFloat(hdcp);
        } catch (Exception e) {
            return 99;
        }
    }

    /** Scrolls the list so the given row is on screen, when it is not already. */
    protected void scrollForVisible(ListView listView, int position) {
        // Negative positions, such as a not-found index of -1, are ignored.
        if (position < 0) {
            return;
        }
        // For example, with rows 10 to 18 visible, position 5 or 20 scrolls and 12 does not.
        if (position < listView.getFirstVisiblePosition() || position > listView.getLastVisiblePosition()) {
            listView.setSelection(position);
        }
    }

    /** As BaseFragment: replaces the content of viewContain with the loading layout. */
    public void showLoadingView(Context context, boolean isShowLoading, ViewGroup viewContain, boolean sizeFull) {
        if (isShowLoading) {
            // Inflated without a parent, so the layout params are set by hand below.
            View viewLoading = LayoutInflater.from(context).inflate(R.layout.loading_request, null);
            if (sizeFull) {
                viewLoading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                // The partial size is full width and 200 dp high, converted to pixels for this
                // screen's density.
                viewLoading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.convertDpToPx(context, 200)));
            }
            // Every child is removed, so the caller must keep its content view to pass to
            // hideLoadingView later.
            viewContain.removeAllViews();
            viewContain.addView(viewLoading);
        }
    }

    /** Puts the real content back after showLoadingView. */
    public void hideLoadingView(ViewGroup viewContain, ViewGroup childContain) {
        // Removes the loading layout and re-adds the content; childContain must have no other
        // parent at this point.
        viewContain.removeAllViews();
        viewContain.addView(childContain);
    }

    /** Turns the loading layout of showLoadingView into the error text. */
    public void showErrorViewLoading(ViewGroup viewContain, String error) {
        // Relies on showLoadingView having run, so child 0 is the loading layout.
        ViewGroup viewGroup = (ViewGroup) viewContain.getChildAt(0);
        TextView tvError = viewGroup.findViewById(R.id.tv_loading_error);
        // Each view is null-checked, so a layout without that view is skipped rather than failing.
        if (tvError != null) {
            tvError.setText(error);
            tvError.setVisibility(View.VISIBLE);
        }
        ProgressBar prgLoading = viewGroup.findViewById(R.id.prg_loading);
        if (prgLoading != null) {
            prgLoading.setVisibility(View.GONE);
        }
    }

    /** Opens the URL in the device's browser. */
    protected void openUrl(String url) {
        // The device picks the app for ACTION_VIEW; if no app can handle it, startActivity throws.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the URL in the app's own browser screen. */
    protected void openWebView(String url) {
        openNewWebView(url);
    }

    /** Package-private: YourGolfAccountUpdate and YourGolfDataManagement override it so. */
    void showMessage(String message) {
        // By default this is routed to notifyMessage from BaseActivity.
        notifyMessage(message);
    }

    protected void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }

    protected void showWarning(String message) {
        // OK has a null listener, so the button only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
