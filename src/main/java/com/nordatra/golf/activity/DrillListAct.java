/*
 * Shows the signed-in user's drill viewing history as a vertical list. On creation it reads the
 * login token, sets up the shared header so its menu button acts as back, and binds the list view.
 * Only when a network is available does it ask the service for the history. The loading view is
 * then swapped for the list adapter, a no-items message or an error message. Without a network it
 * shows a toast and loads nothing.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.adapter.AdapterDrillListScreenFromHistory;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.object.ObDrillHistory;
import com.nordatra.golf.utils.Utils;

public class DrillListAct extends GolfActivity implements View.OnClickListener {

    private Activity context;
    private LinearLayout layoutMain;
    private RecyclerView rcDrillList;
    private String id = "";
    String authenticate;

    /**
     * The on create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_list);
        // The token is captured once here and sent with the history request.
        authenticate = Distance.getAuthTokenLogin(this);
        headerSetting();
        // init must run before the network check because it assigns context, which the no-network
        // toast uses.
        init();
        if (!isNetworkAvailable()) {
            Utils.ToastNoNetwork(context);
            return;
        }
        LoadData();
    }

    /**
     * On pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * On resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On back pressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
        }
    }

    /**
     * Hides the header's right button, sets the title, and routes the menu button to onClick,
     * which treats it as back.
     */
    private void headerSetting(){
        /**
         * button right
         */
        findViewById(R.id.top_edit).setVisibility(View.GONE);
        /**
         *  title top header
         */
        TextView titleDrill = (TextView) findViewById(R.id.top_title);
        titleDrill.setText(R.string.title_drill_list);
        /**
         * button on click
         */
        findViewById(R.id.btMenu).setOnClickListener(this);
    }

    /**
     * Inits the object.
     */
    private void init() {
        context = this;
        layoutMain = (LinearLayout) findViewById(R.id.ln_drill_list_main_view);
        rcDrillList = (RecyclerView) findViewById(R.id.rc_drill_list_main);
        rcDrillList.setLayoutManager(new LinearLayoutManager(this));
        id = getIntent().getStringExtra("DRILL_ID_PROGRAME_CODE");
    }

    /**
     * Load data.
     */
    private void LoadData() {
        this.getDataOfHistory(true);
    }

    /**
     * The flag is passed to the loading overlay in onPreExecute; LoadData always passes true.
     */
    private void getDataOfHistory(final boolean showLoadingView) {
        service.requestDrillTVViewingHistory(context, authenticate, "0", new ServiceListener<ObDrillHistory>() {
            @Override
            public void onPreExecute() {
                showLoadingView(context, showLoadingView, layoutMain, false);
            }

            @Override
            public void onPostExecute(ObDrillHistory obj) {
                // The adapter is installed only when at least one entry came back; a null or empty
                // list shows the no-item message instead.
                if(obj.getList() != null && obj.getList().size() > 0) {
                    rcDrillList.setAdapter(new AdapterDrillListScreenFromHistory(context, obj.getList()));
                    hideLoadingView(layoutMain, rcDrillList);
                } else {
                    showErrorViewLoading(layoutMain, getString(R.string.tv_no_have_item));
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                // Any server error replaces the loading view with the loading-error text; nothing
                // retries the request.
                showErrorViewLoading(layoutMain, getString(R.string.tv_drill_loading_error));
            }
        });

    }
}
