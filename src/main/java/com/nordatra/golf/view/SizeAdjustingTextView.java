/*
 * A text view that shrinks its font in 1px steps until the wrapped text fits the view's height,
 * stopping at a minimum size. Every text change restores the base size held in mTextSize and marks
 * a resize as needed. onLayout then measures the available width and height and applies the
 * largest size that fits. setText also resizes at once, always centres the text, and replaces
 * empty text with a single space.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class SizeAdjustingTextView extends TypefaceTextView {

	static final String DOUBLE_BYTE_SPACE = "\u3000";

	// Attributes
	private boolean mNeedsResize = false;
	/**
	 * Base size in pixels that each text change restores. It stays zero until a setTextSize call
	 * or an attribute constructor sets it, and resizing is skipped while it is zero.
	 */
	private float mTextSize;
	private float mMaxTextSize = 0;
	/**
	 * Compared with pixel sizes, since changeTextSize sets sizes in COMPLEX_UNIT_PX.
	 */
	private float mMinTextSize = MIN_TEXT_SIZE;

	private float mSpacingMult = 1.0f;
	private float mSpacingAdd = 0.0f;

	private static final String mEllipsis = "...";
	private boolean mAddEllipsis = true;

	public static final float MIN_TEXT_SIZE = 10;

	/** Constructor **/
	public SizeAdjustingTextView(Context context) {
		super(context);
	}

	public SizeAdjustingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTextSize = getTextSize();
	}

	public SizeAdjustingTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mTextSize = getTextSize();
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		mNeedsResize = true;
		// Since this view may be reused, it is good to reset the text size
		resetTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
			mNeedsResize = true;
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {

        // On API 12 to 19, a trailing ideographic space is appended before measuring unless the
        // text already ends with one. The block after resizeText strips it off again.
        if (android.os.Build.VERSION.SDK_INT >= 12 && android.os.Build.VERSION.SDK_INT <= 19) // Only run for Android version between 3.1.x and 4.4.4
            if (text != null && text.length() > 0 && text.charAt(text.length() - 1) != DOUBLE_BYTE_SPACE.charAt(0))
                text = text + DOUBLE_BYTE_SPACE;
		if (null != text && text.length() > 0) {

			super.setText(text, type);

            resizeText();

            if (android.os.Build.VERSION.SDK_INT >= 12 && android.os.Build.VERSION.SDK_INT <= 19) // Only run for Android version between 3.1.x and 4.4.4
            {
                if (getText().charAt(text.length() - 1) == DOUBLE_BYTE_SPACE.charAt(0)) {
                    text = getText().subSequence(0, getText().length() - 1);
                } else
                    text = "";

                super.setText(text, type); // Need to update text view back
            }
		} else {
			// Null or empty text is shown as a single space, so the view never holds empty text.
			super.setText(" ", type);
		}
		super.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	}

	@Override
	public void setTextSize(float size) {
		super.setTextSize(size);
		// changeTextSize bypasses this override, so mTextSize keeps the base size and not sizes
		// chosen by resizing.
		mTextSize = getTextSize();
	}

	@Override
	public void setTextSize(int units, float size) {
		super.setTextSize(units, size);
		mTextSize = getTextSize();
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		mSpacingMult = mult;
		mSpacingAdd = add;
	}

    public float getmMaxTextSize() {
        return mMaxTextSize;
    }

    public void setmMaxTextSize(final float mMaxTextSize) {
        this.mMaxTextSize = mMaxTextSize;
        requestLayout();
        invalidate();
    }

    public float getmMinTextSize() {
        return mMinTextSize;
    }

    public void setmMinTextSize(final float mMinTextSize) {
        this.mMinTextSize = mMinTextSize;
        requestLayout();
        invalidate();
    }

	public boolean ismAddEllipsis() {
		return mAddEllipsis;
	}

    public void setmAddEllipsis(boolean mAddEllipsis) {
        this.mAddEllipsis = mAddEllipsis;
    }

	/**
	 * Also sets mMaxTextSize to the base size, and does nothing while mTextSize is zero.
	 */
	public void resetTextSize() {
		if (mTextSize > 0) {
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
			mMaxTextSize = mTextSize;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// The limits leave out compound padding, so space taken by drawables beside the text is
		// not counted as room for text.
		if (changed || mNeedsResize) {
			int widthLimit = (right - left) - getCompoundPaddingLeft()
					- getCompoundPaddingRight();
			int heightLimit = (bottom - top) - getCompoundPaddingBottom()
					- getCompoundPaddingTop();
			resizeText(widthLimit, heightLimit);
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	public void resizeText() {
		int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
		int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
		resizeText(widthLimit, heightLimit);
	}

	/**
	 * Applies the size found by findNewTextSize and clears mNeedsResize. It is skipped for empty
	 * text, a non-positive limit or an unset base size.
	 */
	public void resizeText(int width, int height) {
		CharSequence text = getText();
		// Do not resize if the view does not have dimensions or there is no
		// text
		// or if mTextSize has not been initialized
		if (text == null || text.length() == 0 || height <= 0 || width <= 0
				|| mTextSize == 0) {
			return;
		}

		float newTextSize = findNewTextSize(width, height, text);
		changeTextSize(newTextSize);
		// Reset mNeeds resize flag
		mNeedsResize = false;
	}

	public void changeTextSize(float newTextSize) {
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
		setLineSpacing(mSpacingAdd, mSpacingMult);
	}

	/**
	 * Measures with a copy of the paint, so the view's own paint is untouched. Example: starting
	 * at 30px with text that fits only from 27px, it measures at 29, 28 and 27 and returns 27. If
	 * nothing fits it stops at mMinTextSize, and a start size already at or below the minimum is
	 * returned unchanged.
	 */
	private float findNewTextSize(int width, int height, CharSequence text) {
		TextPaint tp = new TextPaint(getPaint());
		float currentTextSize = tp.getTextSize();
		int currentTextStringHeight = getTextHeight(text, tp, width,
				currentTextSize);
		// Shrink the text until it fits
		while (currentTextStringHeight > height) {
			if (!(currentTextSize > mMinTextSize)) {
				break;
			}

			currentTextSize = Math.max(currentTextSize - 1, mMinTextSize);
			currentTextStringHeight = getTextHeight(text, tp, width,
					currentTextSize);
		}
		return currentTextSize;
	}

	private int getTextHeight(CharSequence source, TextPaint paint, int width,
			float textSize) {
		paint.setTextSize(textSize);

		// The height comes from wrapping the text at the given width with the view's own line
		// spacing and font padding setting.
		StaticLayout sl = new StaticLayout(source, paint, width,
				Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd,
				getIncludeFontPadding());
		int textHeight = sl.getHeight();

		return textHeight;
	}

}
