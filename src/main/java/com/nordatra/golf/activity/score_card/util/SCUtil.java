/*
 * Turns the current activity's root view into Bitmaps of the score card, and checks whether an ad
 * slot has room. Both capture methods force a fresh measure and layout of the root view at sizes
 * based on the screen. They then draw it through getBitmapFromView onto an ARGB_8888 canvas, and
 * the portrait path shrinks the result with scaleDown. checkEnoughSpaceForAd only reads layout
 * sizes.
 */
package com.nordatra.golf.activity.score_card.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

public class SCUtil {
    public static Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth, int cutWidth, int scale) {
        // Bitmap size is the view size minus cutWidth, divided by scale with integer division.
        // Drawing on a canvas scaled by 1/scale shrinks the view to fit and clips its rightmost
        // cutWidth pixels; for example, 1080 wide with a cut of 200, 1920 high and scale 2 gives
        // 440 by 960. A zero or negative size makes createBitmap throw.
        Bitmap returnBitmap = Bitmap.createBitmap((totalWidth - cutWidth) / scale, totalHeight / scale,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnBitmap);
        float s = (float) 1 / scale;
        canvas.scale(s, s);
        view.draw(canvas);
        return returnBitmap;
    }

    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        // The smaller ratio makes the longer side equal maxImageSize and keeps the aspect ratio;
        // for example, 1000 by 500 with a max of 400 gives a ratio of 0.4 and a size of 400 by
        // 200. Images smaller than the max are scaled up.
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }


    /**
     * @param activity active context
     * @return Bitmap from activity
     */
    public static Bitmap createScoreCardDrawableFromView(Activity activity, int width) {
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
        int scale = 2;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width1 = displaymetrics.widthPixels;
        // Width mode UNSPECIFIED lets the content measure wider than the screen, while the height
        // is capped at the screen height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width1, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, width1, height);
        // Halving needs an even height and an even width after the cut, otherwise the capture
        // stays full size; for example, a measured height of 1921 keeps scale 1.
        if ((view.getMeasuredHeight() % 2 != 0) || ((view.getMeasuredWidth() - width) % 2 != 0)) {
            scale = 1;
        }

        return getBitmapFromView(view, view.getMeasuredHeight(), view.getMeasuredWidth(), width, scale);
    }

    /**
     * @param activity active context
     * @param scrollView to get full bitmap output
     * @return Bitmap from activity
     */
    public static Bitmap createScoreCardDrawableFromPortraitView(Activity activity, NestedScrollView scrollView) {
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
        int scale = 1;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        // Adds a third of the screen height to the scroll content height so the height cap can fit
        // the whole scrolled content; for example, a 1920 screen with 3000 of content gives 640 +
        // 3000 = 3640.
        int padding = height / 3;

        height = padding + scrollView.getChildAt(0).getHeight();

        int width1 = displaymetrics.widthPixels;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width1, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, width1, height);
        // Captured at full size with no cut, then scaled so its longer side equals the screen
        // height in pixels.
        return scaleDown(getBitmapFromView(view, view.getMeasuredHeight(), view.getMeasuredWidth(), 0, scale), displaymetrics.heightPixels, true);
    }

    public static boolean checkEnoughSpaceForAd(FrameLayout lnAdd, Resources res) {

        boolean shouldShowAd = true;

        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lnAdd.getLayoutParams();
            int margins = params.topMargin + params.bottomMargin;
            int freeHeight = ((View) lnAdd.getParent()).getHeight() - margins;

            // Converts pixels to dp; for example, a 600 px parent with 40 px of margins at density
            // 2.5 gives 224 dp, which is below 250, so no ad.
            float dpHeight = freeHeight / res.getDisplayMetrics().density;

            if (dpHeight < 250) {
                shouldShowAd = false;
            }
        } catch (Exception exception) {
            // layout not measurable: keep showing the ad
        }

        return shouldShowAd;
    }
}
