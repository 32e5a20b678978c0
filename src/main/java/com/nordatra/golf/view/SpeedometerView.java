/*
 * A gauge whose needle image is rotated by property animations, one degree per speed unit. speedTo
 * clamps the requested speed to 0..180, cancels any running needle animation and animates from the
 * last target. animateClock fades the gauge in and then sweeps the needle to 90.
 */
package com.nordatra.golf.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordatra.golf.R;

public class SpeedometerView extends RelativeLayout {
    Context context;
    /**
     * Clamping bounds for speedTo; a speed is also the needle's rotation in degrees.
     */
    private int minSpeed = 0;
    private int maxSpeed = 180;
    private float currentSpeed = 0;

    ImageView indicatorView;

    private ObjectAnimator imageViewObjectAnimator;

    public SpeedometerView(final Context context) {
        super(context);
        init(context,null);
    }

    public SpeedometerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public SpeedometerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    private void init(final Context context, final AttributeSet attrs){
        this.context= context;
        LayoutInflater.from(context).inflate(R.layout.speedometer_view,this);
        indicatorView= (ImageView) findViewById(R.id.clock_indicator);
    }

    /**
     * Example: speedTo(200, 500) is clamped to 180 and turns the needle from the last target to
     * 180 degrees over 500ms. A call equal to the last target returns without animating. The start
     * angle is the last recorded target, not the needle's angle partway through an animation.
     */
    public void speedTo(float speed, final long duration){
        if(speed > maxSpeed)speed =maxSpeed; else if(speed < minSpeed) speed=minSpeed;
        if(speed == currentSpeed) return;
        if(imageViewObjectAnimator != null){
            imageViewObjectAnimator.cancel();
        }

        imageViewObjectAnimator = ObjectAnimator.ofFloat(indicatorView, "rotation", currentSpeed, speed);
        imageViewObjectAnimator.setDuration(duration);
        imageViewObjectAnimator.start();
        currentSpeed = speed;
    }

    public void animateClock(){

        // Fades in for 1s, then rotates the needle 0 to 90 degrees. currentSpeed records the target at once.
        imageViewObjectAnimator = ObjectAnimator.ofFloat(indicatorView, "rotation", 0, 90);
        // Because currentSpeed becomes 90 at once, a following speedTo(90) does nothing and any
        // other speed animates from 90.
        currentSpeed = 90;
        imageViewObjectAnimator.setDuration(1000);

        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        fadeAnim.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeAnim).before(imageViewObjectAnimator);
        animatorSet.start();

    }
}
