/*
 * Lets a RelativeLayout act as a Checkable by forwarding isChecked, setChecked and toggle to one
 * Checkable child chosen after inflation. With no such child, it reports unchecked and ignores
 * changes.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * {@linkplain RelativeLayout} に {@linkplain android.widget.Checkable} を実装する。
 *
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

	/**
	 * {@linkplain Checkable} インターフェースを実装した子要素.
	 */
	private Checkable childCheckable;

	public CheckableRelativeLayout(Context context) {
		super(context);
	}

	public CheckableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The first choice is the view with id android.R.id.checkbox anywhere in the hierarchy;
		// otherwise the first Checkable among the direct children is used, so a Checkable nested
		// deeper is not found.
		View v = findViewById(android.R.id.checkbox);

		if (v != null && (v instanceof Checkable)) {
			this.childCheckable = (Checkable) v;
		} else {
			this.childCheckable = null;

			final int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {
				v = getChildAt(i);
				/*
				 * Checkable を実装した View を見つけたら、
				 * それ以上ループしない。
				 */
				if (v instanceof Checkable) {
					this.childCheckable = (Checkable) v;
					break;
				}
			}
		}

		if (childCheckable != null) {
			// The child stops taking clicks and focus, so presses and focus go to this layout
			// rather than to the child.
			v = (View) childCheckable;
			/*
			 * 子要素自身はクリック・フォーカスを受け付けないようにする.
			 */
			v.setClickable(false);
			v.setFocusable(false);
		}
	}


	@Override
	public boolean isChecked() {
		return (this.childCheckable != null) ? this.childCheckable.isChecked() : false;
	}

	@Override
	public void setChecked(boolean checked) {
		if (this.childCheckable != null) {
			this.childCheckable.setChecked(checked);
		}
	}

	@Override
	public void toggle() {
		if (this.childCheckable != null) {
			this.childCheckable.toggle();
		}
	}
}
