/*
 * Lets the user pick which fairway outcomes (center, left, right, over, short) a transition graph
 * shows. The constructor builds a working GraphEFSetting from the incoming one, initialize binds
 * the five checkboxes and the buttons, and loadData ticks boxes from that working copy. Each
 * checkbox change writes straight into the working copy. Done passes it to the listener, while
 * Cancel or a tap on the container closes without a callback.
 */
package com.nordatra.golf.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.detail_analysis.transition.data.GraphEFSetting;

public class DialogGraphTransitionSetting extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context mContext;
    private ListenerRequestDialogGraph listenerRequestDialogHonor;
    private CheckBox cbFairCenter, cbFairLeft, cbFairOver, cbFairRight, cbFairShort;
    private RelativeLayout container;

    // Transition setting model
    private GraphEFSetting graphEFSetting;

    public interface ListenerRequestDialogGraph {
        void selectionGraphSetting(GraphEFSetting localSetting);
    }

    /**
     * The checkboxes edit a new GraphEFSetting built from localSetting, not localSetting itself,
     * which is what lets Cancel discard toggles.
     */
    public DialogGraphTransitionSetting(final Context m_context,
                                        GraphEFSetting localSetting,
                                        final ListenerRequestDialogGraph listenerRequestDialog) {
        super(m_context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_graph_setting);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        this.mContext = m_context;
        this.listenerRequestDialogHonor = listenerRequestDialog;
        // Init setting model from local setting
        this.graphEFSetting = new GraphEFSetting(localSetting);

        initialize();
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Init views
     **/
    private void initialize() {
         cbFairCenter = (CheckBox) findViewById(R.id.fairway_center);
         cbFairRight = (CheckBox) findViewById(R.id.fairway_right);
         cbFairLeft = (CheckBox) findViewById(R.id.fairway_left);
         cbFairOver = (CheckBox) findViewById(R.id.fairway_over);
         cbFairShort = (CheckBox) findViewById(R.id.fairway_short);

        // The listeners are attached before loadData, so each setChecked(true) there fires
        // onCheckedChanged and writes the same true back into graphEFSetting.
        cbFairCenter.setOnCheckedChangeListener(this);
        cbFairRight.setOnCheckedChangeListener(this);
        cbFairLeft.setOnCheckedChangeListener(this);
        cbFairOver.setOnCheckedChangeListener(this);
        cbFairShort.setOnCheckedChangeListener(this);

        container = (RelativeLayout) findViewById(R.id.graph_setting_container);
        container.setOnClickListener(this);

        findViewById(R.id.tv_cancel_graph_setting).setOnClickListener(this);
        findViewById(R.id.tv_done_graph_setting).setOnClickListener(this);

        // For the F graph the center checkbox keeps its id and its setter, and only its label text
        // changes.
        if(graphEFSetting.isGraphF()){
            // Fairway graph
            ((TextView)findViewById(R.id.fairway_center_txt)).setText(R.string.sa_transition_f_fair_center);
        }

        loadData();
    }

    /**
     * Boxes are only ever checked here, never cleared, so an option that is false keeps whatever
     * checked state the layout starts with.
     */
    private void loadData() {
        if (graphEFSetting.isOnFairRight()) cbFairRight.setChecked(true);
        if (graphEFSetting.isOnFairLeft()) cbFairLeft.setChecked(true);
        if (graphEFSetting.isOnFairOver()) cbFairOver.setChecked(true);
        if (graphEFSetting.isOnFairShort()) cbFairShort.setChecked(true);
        if (graphEFSetting.isOnFairway()) cbFairCenter.setChecked(true);
    }


    @Override
    public void onCheckedChanged(CompoundButton btn, boolean checked) {
        // Each checkbox id maps to exactly one setter, and any other id is ignored.
        switch (btn.getId()) {
            case R.id.fairway_right:
                graphEFSetting.setOnFairRight(checked);
                break;
            case R.id.fairway_left:
                graphEFSetting.setOnFairLeft(checked);
                break;
            case R.id.fairway_over:
                graphEFSetting.setOnFairOver(checked);
                break;
            case R.id.fairway_short:
                graphEFSetting.setOnFairShort(checked);
                break;
            case R.id.fairway_center:
                graphEFSetting.setOnFairway(checked);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // A tap on the container behaves like Cancel: it closes without notifying the listener
            // and discards any toggles made.
            case R.id.graph_setting_container:
            case R.id.tv_cancel_graph_setting:
                dismiss();
                break;
            case R.id.tv_done_graph_setting:
                // The listener receives the same working object the checkboxes edited, and it is
                // called before dismiss.
                listenerRequestDialogHonor.selectionGraphSetting(graphEFSetting);
                dismiss();
                break;
        }
    }
}
