/*
 * TextView that switches between its configured line limit and unlimited lines. The limit is read
 * once at construction through getMaxLines. expand and collapse change state only when that limit
 * is non-negative, so a view with no line limit never toggles.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nordatra.golf.R;

import java.lang.reflect.Field;

public class ExpandableTextView extends TextView {

    private static final int MAXMODE_LINES = 2; // it's value in android source
    /**
     * Line limit captured at construction; -1 means none was found.
     */
    private final int maxLines;
    private boolean expanded;

    public ExpandableTextView(final Context context) {
        this(context, null);
    }

    public ExpandableTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyle, 0);
        a.recycle();
        maxLines = getMaxLines();
    }

    @Override
    public int getMaxLines() {
        // From API 16 the platform getter is used; older versions read TextView's fields by
        // reflection.
        if (Build.VERSION.SDK_INT >= 16) {
            return super.getMaxLines();
        }

        // get the value of mMaxMode which indicate mMaximum is in LINES or PIXELS mode
        int resultMMaximum = -1;
        try {
            Field fieldMMaxMode = TextView.class.getField("mMaxMode");
            fieldMMaxMode.setAccessible(true);
            Field fieldMMaximum = TextView.class.getField("mMaximum");
            fieldMMaximum.setAccessible(true);
            int resultMMaxMode = (Integer) fieldMMaxMode.get(this);
            resultMMaximum = (Integer) fieldMMaximum.get(this);
            if (resultMMaxMode != MAXMODE_LINES) {
                // not lines mode, return -1
                resultMMaximum = -1;
            }
        } catch (Exception e) {
            // ignore
        }
        // Any reflection failure leaves -1, which disables toggling.
        return resultMMaximum;
    }

    public boolean toggle() {
        // Returns whether the state actually changed.
        return expanded ? collapse() : expand();
    }

    public boolean expand() {
        if (!expanded && maxLines >= 0) {
            setMaxLines(Integer.MAX_VALUE); // maximum
            expanded = true;
            return true;
        }
        return false;
    }

    public boolean collapse() {
        if (expanded && maxLines >= 0) {
            // Restores the limit captured at construction.
            setMaxLines(maxLines);
            expanded = false;
            return true;
        }
        return false;
    }

}
