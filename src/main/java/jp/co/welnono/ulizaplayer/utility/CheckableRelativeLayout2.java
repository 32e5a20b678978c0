/*
 * Keeps its own checked flag instead of delegating to a child, and shows the state only through
 * its background colour, switching between the two side-menu colours on every setChecked or
 * toggle.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import jp.co.welnono.ulizaplayer.R;

public class CheckableRelativeLayout2 extends RelativeLayout implements Checkable {

    private boolean isChecked;

    public CheckableRelativeLayout2(Context context) {
        super(context);
    }

    public CheckableRelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Resets the flag after inflation without touching the background, which keeps whatever
        // the layout defined until the first setChecked or toggle.
        isChecked = false;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;

        changeColor(checked);
    }

    @Override
    public void toggle() {
        // Example: when unchecked, toggle sets the flag to true and applies
        // bgcolor_sidemenu_checked.
        isChecked = !isChecked;

        changeColor(isChecked);
    }

    private void changeColor(boolean checked) {
        if (checked) {
            this.setBackgroundColor(getResources().getColor(R.color.bgcolor_sidemenu_checked));
        } else {
            this.setBackgroundColor(getResources().getColor(R.color.bgcolor_sidemenu));
        }
    }
}
