/*
 * Shows a circular progress ring with a caption and a percentage label, styled from CircleChart
 * XML attributes. The host stores a progress with setChartProgress and then calls startAnimation.
 * That grows the ring from 0 to the stored value over one second and writes the percentage as it
 * goes. The label treats progress as a share of 360, so 180 ends as 50.00 %, and passing isNull as
 * true keeps the label text unchanged.
 */
package com.nordatra.golf.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.MathUtil;

import java.util.Locale;

/**
 * The one- and two-argument constructors inflate the layout. With the three-argument constructor
 * circleProgress and tvValue stay null, and startAnimation cannot run.
 */
public class CircleProgressChartView extends ConstraintLayout {
	private CircleProgress circleProgress;
	TextView tvValue;
	private float progress = 0;
	private int finishedStrokeColor;
	private int unfinishedStrokeColor;
	/**
	 * When true, startAnimation moves the ring but leaves the label text alone.
	 */
	private boolean isNull = false;
	private String description = "";
	private String value = "";
	public CircleProgressChartView(Context context) {
		this(context, null);
	}

	public CircleProgressChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.item_circle_chart_view, this);
		circleProgress = view.findViewById(R.id.chart);
		TextView tvChartDes = view.findViewById(R.id.tvChartDes);
		tvValue = view.findViewById(R.id.tvChartValue);
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.CircleChart,
				0, 0);
		initByAttributes(a);
		// XML text is applied only when present, since getString gives null for a missing
		// attribute and isEmpty accepts null.
		if (!TextUtils.isEmpty(description)) {
			tvChartDes.setText(description);
		}
		if (!TextUtils.isEmpty(value)) {
			// The XML value is shown as given with a percent sign, not divided by 360 as the
			// animated label is.
			tvValue.setText(value + " %");
		}

		circleProgress.setFinishedStrokeColor(finishedStrokeColor);
		circleProgress.setUnfinishedStrokeColor(unfinishedStrokeColor);

		a.recycle();
	}

	public CircleProgressChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The indices are positions in the CircleChart styleable array, so they must follow that
	 * array's order if the attribute declaration changes.
	 */
	protected void initByAttributes(TypedArray attributes) {
		finishedStrokeColor = attributes.getColor(
				0,
				Color.parseColor("#1d8174"));

		unfinishedStrokeColor = attributes.getColor(
				4,
				Color.parseColor("#d7e2dc"));

		progress = attributes.getFloat(
				1,
				0);
		description = attributes.getString(2);

		value = attributes.getString(3);
	}

	/**
	 * Only stores the value; nothing changes on screen until startAnimation runs.
	 */
	public void setChartProgress(float value) {
		this.progress = value;
	}

	public void setChartProgress(float value, boolean isNull) {
		setChartProgress(value);
		this.isNull = isNull;
	}

	public void startAnimation(){
		// A negative progress skips the animation and empties the ring, leaving the label as it
		// was.
		if(progress >=0){
			final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, progress);
			valueAnimator.setDuration(1000);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float value = (Float) animation.getAnimatedValue();
					// The ring gets a whole number on each frame: a value of 90.5 becomes
					// round(9050) / 100 = 90.
					circleProgress.setProgress(Math.round(value*100)/100);
					if (!isNull) {
						// Frame labels use whole-number division: at value 90, round(9000) / 360
						// gives 25 and the label reads 25.0 %.
						tvValue.setText(((float)(Math.round(value * 100) / 360)) + " %");
					}
					invalidate();
				}
			});
			valueAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// The end handler reads the field, so the ring and label finish on whatever
					// progress holds when the run ends.
					circleProgress.setProgress(Math.round(progress * 100) / 100);
					if (!isNull) {
						// %.2f with Locale.US keeps two decimals with a dot as separator; progress
						// 100 gives 27.78 %.
						tvValue.setText(String.format(Locale.US, "%.2f", (float)MathUtil.RoundNumber(progress * 100 / 360, 2))+ " %");
					}
				}
			});

			valueAnimator.start();
		}else{
			circleProgress.setProgress(0);
		}
	}
}
