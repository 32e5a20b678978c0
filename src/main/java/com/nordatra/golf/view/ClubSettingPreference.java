/*
 * Shows a dialog of club buttons, each carrying an on/off flag that is stored as a boolean in the
 * default shared preferences under the button's key. When the dialog view is built, setupViews
 * wires every button, reads its flag (default on) and keeps it in the button's tag. Each tap flips
 * that tag flag and restyles the button, and only the positive dialog button writes all flags
 * back. Both click handlers depend on the clubButtons and resources fields, so the dialog view
 * must be created before either runs.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.R;

import java.util.ArrayList;

public class ClubSettingPreference extends DialogPreference
        implements DialogInterface.OnClickListener, View.OnClickListener {
    /**
     * Rebuilt by setupViews each time the dialog view is created; the positive-button save loops
     * over it.
     */
    private ArrayList clubButtons;
    /**
     * Set in setupViews and read by onClick(View) for the enabled text colour.
     */
    private Resources resources;

    public ClubSettingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String getClubKey(Button button) {
        // length() is the button's text length. Below two characters the tag itself is used as the
        // key; otherwise the tag is read as the {key, flag} array that setupViews installs.
        return (button.length() < 2) ? button.getTag().toString() : ((Object[]) button.getTag())[0].toString();
    }

    private void setupViews(View view, Context context) {
        resources = context.getResources();

        ((Button) view.findViewById(R.id.club_pt_btn)).setVisibility(View.INVISIBLE);
        ((Button) view.findViewById(R.id.club_cancel_btn)).setVisibility(View.INVISIBLE);

        ((RelativeLayout) view.findViewById(R.id.club_gps_status_layout)).removeAllViewsInLayout();
        // Replaces the status layout's contents with a bold, white, 13sp label, placed 5 pixels
        // from the left.
        TextView gpsMsg = new TextView(context);
        gpsMsg.setText(context.getString(R.string.club_setting_text));
        gpsMsg.setTextSize(13);
        gpsMsg.setTypeface(Typeface.DEFAULT_BOLD);
        gpsMsg.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 0, 0, 0);
        ((RelativeLayout) view.findViewById(R.id.club_gps_status_layout)).addView(gpsMsg, params);

        // set up table of selectable clubs
        clubButtons = new ArrayList();
        // Each button's layout tag must be its preference key string, because setupViews reads it
        // directly before wrapping it.
        clubButtons.add((Button) view.findViewById(R.id.club_dr_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_3w_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_4w_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_5w_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_7w_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_hy_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_2i_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_3i_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_4i_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_5i_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_6i_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_7i_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_8i_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_9i_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_pw_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_gw_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_sw_btn));
        clubButtons.add((Button) view.findViewById(R.id.club_lw_btn));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        for (Object clubButton : clubButtons) {
            Button button = (Button) clubButton;
            button.setOnClickListener(this);
            // A key with no saved value defaults to true, so a club that was never saved starts
            // enabled.
            boolean preference = preferences.getBoolean(button.getTag().toString(), true);
            if (!preference) {
                button.setBackgroundResource(R.drawable.square_btn2_disabled);
                button.setTextColor(Color.DKGRAY);
                // For example, a button tagged k whose stored value is false gets a grey disabled
                // look and the tag {k, false}. Enabled buttons keep the background from the
                // layout.
                button.setTag(new Object[]{button.getTag(), false});
            } else {
                button.setTag(new Object[]{button.getTag(), true});
            }
        }
    }

    private Boolean getEnabled(Button button) {
        // Returns the flag from the tag array only when the text has more than one character;
        // otherwise it returns null.
        return (button.length() > 1) ? ((Boolean) ((Object[]) button.getTag())[1]) : null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Any other dialog button saves nothing, so the toggles are lost because they live
            // only in the button tags.
            case DialogInterface.BUTTON_POSITIVE:
                // save changed preferences
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                for (Object clubButton : clubButtons) {
                    editor.putBoolean(getClubKey((Button) clubButton), getEnabled((Button) clubButton));
                    // The commit runs inside the loop, so each club's value is written as soon as
                    // it is put.
                    editor.commit();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Button button = (Button) view;
        Boolean enabled = getEnabled(button);
        // A tap on the button holding {k, false} gives true, which restores the selector
        // background and the dark green text.
        enabled = !enabled;
        if (!enabled) {
            button.setBackgroundResource(R.drawable.square_btn2_disabled);
            button.setTextColor(Color.DKGRAY);
            // The array is rebuilt with the same key, so a later save writes to the same
            // preference.
            button.setTag(new Object[]{getClubKey(button), false});
        } else {
            button.setBackgroundResource(R.drawable.square_btn2_selector);
            button.setTextColor(resources.getColor(R.color.dark_green));
            button.setTag(new Object[]{getClubKey(button), true});
        }
    }

    @Override protected View onCreateDialogView() {
        // The layout is inflated with no parent. setupViews must run before the view is returned
        // so that the buttons and fields are ready for the clicks.
        View view = LayoutInflater.from(getContext()).inflate(getDialogLayoutResource(), null);
        setupViews(view, getContext());
        return view;
    }
}
