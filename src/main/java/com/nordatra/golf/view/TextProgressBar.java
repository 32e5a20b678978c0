/*
 * Draws a horizontal progress bar with its value printed as text just left of the filled end,
 * optionally followed by a short sparkle animation decoded from a bundled GIF asset.
 * startAnimation grows the progress from 0 to a limit with a ValueAnimator, then sets the final
 * text, formatted by mFormat, which setDecimals rebuilds. On each draw, onDraw splits the text at
 * the first dot, measures both pieces, and places them right to left from the fill end: decimals
 * first, then the integer part, then the GIF. The text pieces share one Paint, so each step sets
 * its own size before measuring or drawing.
 */
package com.nordatra.golf.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.nordatra.golf.view.badgeview.util.DensityUtils;

import java.io.IOException;
import java.text.DecimalFormat;

public class TextProgressBar extends ProgressBar {

    /**
     * Milliseconds both startAnimation overloads take to sweep progress from 0 to the limit.
     */
    private static final int ANIMATION_DURATION = 2000;
    private final Paint textPaint;

    private String text;
    /**
     * The integer part is drawn at 17 and the decimals at 10, both converted by DensityUtils, so
     * fractions appear as a smaller suffix.
     */
    private final float intTextSize = DensityUtils.txtPxToSp(17);
    private final float decimalsTextSize = DensityUtils.txtPxToSp(10);

    private Movie movie;
    private final Handler stopGifHandler = new Handler();
    /**
     * Uptime in ms of the first GIF frame; 0 means playback has not started, and drawGif sets it
     * on the next frame.
     */
    private long moviestart;
    /**
     * Once set, drawGif pins the GIF to one frame instead of looping it.
     */
    private boolean stopGif = false;
    private int progress;
    protected int mDecimalDigits;
    /**
     * With the default pattern there is no decimal point, so onDraw finds no decimals part.
     */
    protected DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");
    private boolean isDrawGif = false;
    private boolean hasGif = false;
    private final Rect intBounds = new Rect();
    private final Rect decimalsBounds = new Rect();

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = "";

        textPaint = new Paint();
        textPaint.setTextSize(intTextSize);
        textPaint.setColor(0xffffffff);
        try {
            movie = Movie.decodeStream(getResources().getAssets().open("kirakira.gif"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        text = "";

        textPaint = new Paint();
        textPaint.setTextSize(intTextSize);
        textPaint.setColor(0xffffffff);

        try {
            movie = Movie.decodeStream(getResources().getAssets().open("kirakira.gif"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public TextProgressBar(Context context) {
        super(context);
        text = "";
        textPaint = new Paint();
        textPaint.setTextSize(intTextSize);
        textPaint.setColor(0xffffffff);

        try {
            movie = Movie.decodeStream(getResources().getAssets().open("kirakira.gif"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public TextProgressBar(Context context, int value, boolean hasGif){
        super(context);
        progress = value;
        this.hasGif = hasGif;
        text = String.valueOf(value);

        textPaint = new Paint();
        textPaint.setTextSize(intTextSize);
        textPaint.setColor(0xffffffff);
        // The default max is already 100, so the range is the same before setMax runs.
        setProgress(value);
        setMax(100);
        try {
            movie = Movie.decodeStream(getResources().getAssets().open("kirakira.gif"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    synchronized protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String intPart = text.split("\\.")[0].trim(), decimalsPart = "";
        if (text.split("\\.").length > 1) {
            intPart += ".";
            decimalsPart = text.split("\\.")[1].trim();
        }
        calculateBound(decimalsPart,intPart);

        // endPoint   = width * getProgress / getMax
        try {
            // Right edge of the filled part, such as 300 * 50 / 100 = 150. With a max of 0 this
            // integer division throws ArithmeticException, and the empty catch then skips all text
            // and GIF drawing for that frame.
            int endPoint = getWidth() * getProgress() / getMax();
            // The decimals are drawn first because each helper moves endPoint further left, and
            // the next piece needs the remaining value.
            endPoint = drawDecimalsPart(canvas, decimalsPart, endPoint);
            endPoint = drawIntPart(canvas, intPart, endPoint);

            if (isDrawGif) {
                // The GIF is drawn last because drawGif scales the canvas down and never restores
                // it, so anything drawn after it would be shrunk.
                drawGif(canvas, endPoint, getHeight() * 2);
            }
        } catch (ArithmeticException e){
        }
    }

    /**
     * Both bounds are measured before drawing because both parts take their baseline from
     * intBounds, and each size must be set on the shared Paint before its measurement.
     */
    private void calculateBound(String decimalsPart,String intPart){
        textPaint.setTextSize(decimalsTextSize);
        textPaint.getTextBounds(decimalsPart, 0, decimalsPart.length(), decimalsBounds);

        textPaint.setTextSize(intTextSize);
        textPaint.getTextBounds(intPart, 0, intPart.length(), intBounds);

    }

    private int drawDecimalsPart(Canvas canvas, String decimalsPart, int endPoint) {
        // draw decimals parts
        textPaint.setTextSize(decimalsTextSize);
        // Moves left by the decimals' width plus a 5dp margin, so the suffix ends 5dp before the
        // fill end.
        endPoint -= decimalsBounds.width() + (int) DensityUtils.dpToPx(5);
        // intBounds.centerY() is negative for text above the baseline, so subtracting it centers
        // the glyphs. For example, height 60 and centerY -6 give baseline 36.
        canvas.drawText(decimalsPart, endPoint, getHeight() / 2 - intBounds.centerY(), textPaint);
        // Leaves a 10px gap between the integer part and the decimals.
        endPoint -= 10;
        return endPoint;

    }

    private int drawIntPart(Canvas canvas, String intPart, int endPoint) {
        // draw int parts
        textPaint.setTextSize(intTextSize);
        endPoint -= intBounds.width();
        canvas.drawText(intPart, endPoint, getHeight() / 2 - intBounds.centerY(), textPaint);
        // Reserves 33dp to the left of the integer part, where drawGif places the animation.
        endPoint -= (int) DensityUtils.dpToPx(33);
        return endPoint;
    }

    private void drawGif(Canvas canvas, float endPoint, float height) {
        // draw gif
        canvas.scale(0.1f, 0.1f);
        long now = SystemClock.uptimeMillis();
        int relTime;

        if (stopGif) {
            relTime = 1000;
        } else {
            if (moviestart == 0) {
                moviestart = now;
            }
            int dur = movie.duration();
            // Loops the animation by taking elapsed time modulo the GIF duration. For example,
            // 2500 ms into a 1000 ms GIF shows frame time 500.
            relTime = (int) ((now - moviestart) % dur);
        }

        movie.setTime(relTime);
        movie.draw(canvas, endPoint * 10, height);
        // Requests the next frame, so the GIF keeps redrawing while isDrawGif is true.
        invalidate();

        if (!stopGif) {
            // Each frame drawn before the flag flips posts another task. The first to run, about
            // 950 ms after playback begins, freezes the GIF at the 1000 ms frame.
            stopGifHandler.postDelayed(() -> stopGif = true, 950);
        }
    }

    synchronized public void setText(String text) {
        this.text = text;
        drawableStateChanged();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        drawableStateChanged();
    }

    public void startAnimation(int limit,  boolean isGif) {
        // Resets the GIF state and clears the text so the label stays empty while the bar grows.
        isDrawGif = false;
        stopGif = false;
        // set default text when animation start
        setText("");
        if (limit > 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, limit).setDuration(ANIMATION_DURATION);
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                setProgress((int) valueAnimator1.getAnimatedValue());
                invalidate();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (isGif) {
                        isDrawGif = true;
                    }
                    double progress = getProgress();
                    // Shows the progress as the bar settles on it. ProgressBar clamps setProgress
                    // to its max, so a limit of 150 with a max of 100 displays 100.
                    setText(progress);
                    requestLayout();
                }
            });
            valueAnimator.start();
        }
    }

    public void startAnimation(double value, int limit, boolean isGif, boolean isBlank) {
        isDrawGif = false;
        stopGif = false;

        // set default text when animation start
        setText("");
        // With a limit of 0 or less, no animation runs: progress goes to 0 and the text stays
        // empty.
        if (limit > 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, limit).setDuration(ANIMATION_DURATION);
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                setProgress((int) valueAnimator1.getAnimatedValue());
                invalidate();
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (isGif && !isBlank) {
                        isDrawGif = true;
                    }

                    // A blank result shows "-" and never turns on the GIF. Otherwise the given
                    // value is shown, which may differ from the bar length.
                    if (isBlank) {
                        setText("-");
                    } else {
                        setText(value);
                    }

                    requestLayout();
                }
            });
            valueAnimator.start();
        } else {
            setProgress(0);
        }
    }
    /**
     * Set convert decimals
     *
     * @param decimalDigits Default is 0
     */
    public void setDecimals(int decimalDigits) {
        setup(decimalDigits);
    }

    /**
     * Builds the pattern with one "0" per digit. For example, 2 gives "###,###,###,##0.00", so
     * 1234.5 becomes "1,234.50", which onDraw splits into "1,234." and "50". Zero or negative
     * digits give no decimal point.
     */
    private void setup(int decimalDigits) {
        mDecimalDigits = decimalDigits;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < decimalDigits; i++) {
            if (i == 0) {
                stringBuilder.append(".");
            }
            stringBuilder.append("0");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + stringBuilder.toString());
    }

    private void setText(double value) {
        this.text = mFormat.format(value);
    }

}
