/*
 * Shows a lock or unlock label and icon inside an inflated layout, and flips between the two
 * states on each click when touch is allowed. The starting state, whether clicks toggle it, and
 * both label texts come from the ToggleLockView styled attributes. The click listener keeps isLock
 * and redraws through setLock.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;

public class ToggleLockView extends LinearLayout {
    private TextView tvStatus;
    private ImageView imgLock;
    private boolean isLock = false;
    private boolean isTouch = true;
    private String unlockText;
    private String lockText;

    public ToggleLockView(Context context) {
        super(context);
        init(context, null);
    }

    public ToggleLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToggleLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated with no parent and added as the only child further down, so the
        // lookups run on the inflated view rather than on this layout.
        View inflater = inflate(getContext(), R.layout.profile_toggle_lock, null);
        tvStatus = inflater.findViewById(R.id.tvStatus);
        imgLock = inflater.findViewById(R.id.imgLock);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToggleLockView);
        if (typedArray != null) {
            // Indices follow the order of R.styleable.ToggleLockView: 0 is the initial lock state,
            // 1 allows touch toggling, 2 is the locked label and 3 is the unlocked label.
            isLock = typedArray.getBoolean(0, false);
            isTouch = typedArray.getBoolean(1, true);
            unlockText = typedArray.getString(3);
            lockText = typedArray.getString(2);
            setLock(isLock);
        }
        addView(inflater);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isTouch false, clicks are consumed but the state never changes, so only
                // code can change what is shown.
                if (isTouch) {
                    isLock = !isLock;
                    setLock(isLock);
                }
            }
        });
    }

    /**
     * Updates only the label, its color and the icon from the argument. The isLock field is
     * changed by the click listener and by init.
     */
    public void setLock(boolean lock) {
        if (lock) {
            tvStatus.setText(lockText);
            tvStatus.setTextColor(Color.parseColor("#858585"));
            imgLock.setImageResource(R.drawable.ic_profile_lock);
        } else {
            tvStatus.setText(unlockText);
            tvStatus.setTextColor(Color.parseColor("#34b0a6"));
            imgLock.setImageResource(R.drawable.ic_profile_unlock);
        }
    }

    private void setText(TextView textView, String txt) {
        if (!TextUtils.isEmpty(txt)) {
            textView.setText(txt);
        }
    }

    public boolean isLocked() {
        return isLock;
    }

    public boolean isTouch() {
        return isTouch;
    }
}
