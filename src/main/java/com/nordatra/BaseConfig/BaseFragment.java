/*
 * Base fragment that gives subclasses shared helpers. Once the activity exists it pulls the API
 * service and preferences from the application. Its loading helpers swap a container's children
 * between an inflated loading view, an error state and the real content. These helpers act as a
 * sequence on one container: showLoadingView makes the loading layout its only child,
 * showErrorViewLoading then edits that child, and hideLoadingView replaces it with the content.
 * Messages go through one reused Toast, and swipe refresh is wired through SwipeRefreshHelper,
 * which calls back into onStartRefresh.
 */
package com.nordatra.BaseConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.SwipeRefreshHelper;
import com.nordatra.golf.utils.YgoLog;

public class BaseFragment extends Fragment implements SwipeRefreshHelper.OnStartRefreshCallback {
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected SwipeRefreshHelper mSwipeRefreshHelper;
    protected Toast mToast;

    public APIInterfaceImpl service;
    public SharedPreferences sharedPreferences;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both fields stay null until this callback runs, so subclasses must not use them earlier,
        // for example in a constructor or onAttach.
        service = GolfApplication.getService();
        sharedPreferences = GolfApplication.getPreferences();
    }

    public void showLoadingView(Context context, boolean isShowLoading, ViewGroup viewContain, boolean sizeFull) {
        if (isShowLoading) {
            //----- Show loading,error -----//
            View viewLoading = LayoutInflater.from(context).inflate(R.layout.loading_request, null);
            // A full-size loading view fills the container; otherwise it is a single band 200 dp
            // tall, converted to pixels for the device density. The params are set here because
            // inflating with a null parent drops the layout's own root params.
            if (sizeFull) {
                viewLoading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                viewLoading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.convertDpToPx(context, 200)));
            }
            // Clearing first leaves the loading view as the container's only child, which
            // showErrorViewLoading relies on when it reads child 0.
            viewContain.removeAllViews();
            viewContain.addView(viewLoading);
        }
    }

    public void initSwipeRefreshLayout(View viewContain, int idLayout) {
        if (viewContain != null) {
            // The helper is created only when the view is non-null and the id is found.
            // onStartRefresh uses the helper, so this must run with a matching id before any
            // refresh starts.
            if ((mSwipeRefreshLayout = viewContain.findViewById(idLayout)) != null) {
                mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout, this);
            }
        }
    }

    public void hideLoadingView(ViewGroup viewContain, ViewGroup childContain) {
        //----- Hide loading view -----//
        viewContain.removeAllViews();
        viewContain.addView(childContain);
    }

    public void showErrorViewLoading(ViewGroup viewContain, String error) {
        // Expects child 0 to be the loading view added by showLoadingView. Each view lookup is
        // null-checked, so a layout without the error text or the progress bar just skips that
        // step.
        ViewGroup viewGroup = (ViewGroup) viewContain.getChildAt(0);
        if ((TextView) viewGroup.findViewById(R.id.tv_loading_error) != null)
            ((TextView) viewGroup.findViewById(R.id.tv_loading_error)).setText(error);
        if ((TextView) viewGroup.findViewById(R.id.tv_loading_error) != null)
            ((TextView) viewGroup.findViewById(R.id.tv_loading_error)).setVisibility(View.VISIBLE);
        if ((ProgressBar) viewGroup.findViewById(R.id.prg_loading) != null)
            ((ProgressBar) viewGroup.findViewById(R.id.prg_loading)).setVisibility(View.GONE);
    }

    ProgressDialog progressDialog;

    public void createProgressDialog(Context context) {
        // The dialog is built once and then reused, so a later call with another context keeps the
        // first dialog. This method only configures the dialog and never shows it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Now in progress");
        }
    }

    public void notifyMessage(int id) {
        notifyMessage(getString(id));
    }

    public void notifyMessage(String msg) {
        // One Toast is kept per fragment, so a new message replaces the text of the current one
        // instead of queueing another.
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), null, Toast.LENGTH_LONG);
        }
        mToast.setText(msg);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    //SwipeRefresh
    @Override
    public void onStartRefresh() {
        // With no network the refresh is paused at once; the activity null check skips this once
        // the fragment is detached.
        if (getActivity() != null && !NetworkUtils.isNetworkAvailable(getActivity())) {
            mSwipeRefreshHelper.onPause();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        YgoLog.e("Memory onLow");
    }
}
