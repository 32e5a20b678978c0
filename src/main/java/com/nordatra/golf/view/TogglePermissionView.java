/*
 * A two-state permission switch: a background image and two overlapping labels, exactly one of
 * them visible, reflecting isEnable. Each click flips the flag and refreshes the visuals through
 * setEnable. The styled attributes give the initial state and the label texts, and an empty text
 * leaves the label from the layout unchanged.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;

public class TogglePermissionView extends LinearLayout {
    private TextView tvPermissionEnable;
    private TextView tvPermissionDisable;
    private ImageView imgBackground;
    private boolean isEnable = false;

    public TogglePermissionView(Context context) {
        super(context);
        init(context, null);
    }

    public TogglePermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TogglePermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated without a parent and added as a child after the attributes are applied, so the
        // labels already have their text when they appear.
        View inflater = inflate(getContext(), R.layout.profile_edit_toggle_permission, null);
        tvPermissionEnable = inflater.findViewById(R.id.tvPermissionEnable);
        tvPermissionDisable = inflater.findViewById(R.id.tvPermissionDisable);
        imgBackground = inflater.findViewById(R.id.imgBackground);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every click inverts the state. There is no guard against toggling, unlike
                // ToggleLockView.
                isEnable = !isEnable;
                setEnable(isEnable);
            }
        });
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TogglePermissionView);
        if (typedArray != null) {
            // Indices follow R.styleable.TogglePermissionView: 1 is the initial enabled state, 2
            // is the enabled label and 0 is the disabled label.
            isEnable = typedArray.getBoolean(1, false);
            String txtPermissionEnable = typedArray.getString(2);
            String txtPermissionDisable = typedArray.getString(0);
            setText(tvPermissionEnable, txtPermissionEnable);
            setText(tvPermissionDisable, txtPermissionDisable);
            setEnable(isEnable);
        }
        addView(inflater);
    }

    /**
     * A null or empty attribute string is skipped, keeping whatever text the inflated layout
     * defines.
     */
    private void setText(TextView textView, String txt) {
        if (!TextUtils.isEmpty(txt)) {
            textView.setText(txt);
        }
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        if (enable) {
            tvPermissionEnable.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden label's space, so switching states does
            // not shift the layout.
            tvPermissionDisable.setVisibility(INVISIBLE);
            imgBackground.setImageResource(R.drawable.toggle_enable);
        } else {
            tvPermissionEnable.setVisibility(INVISIBLE);
            tvPermissionDisable.setVisibility(VISIBLE);
            imgBackground.setImageResource(R.drawable.toggle_disable);
        }
    }

}
