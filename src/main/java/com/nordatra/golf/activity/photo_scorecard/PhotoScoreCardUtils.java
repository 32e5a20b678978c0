/*
 * Static helpers for the photo scorecard frames. They scale bitmaps to the display width into
 * image views, render a laid-out view to a bitmap, write a bitmap out as a JPEG file and scale
 * paddings. They also find per-hole score text and circle views by building a resource name at run
 * time. The names follow "pi_<outPos>_hole_score_<holePos>" or
 * "pi_<outPos>_hole_circle_<holePos>", and a frame that lacks such a view is skipped because each
 * lookup checks for null.
 */
package com.nordatra.golf.activity.photo_scorecard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoScoreCardUtils {

    /**
     * Scales the bitmap to the display width with Utils.scaleDown and sets it as the view's
     * background, so it fills the view bounds instead of following the scale type.
     */
    public static void setImageBackground(Bitmap mBitmap, Activity context, ImageView mImageView) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mBitmap = Utils.scaleDown(mBitmap, size.x, true);

        mImageView.setBackground(new BitmapDrawable(context.getResources(), mBitmap));
    }

    /**
     * Same scaling as setImageBackground, but the bitmap is set as the image content, so the
     * ImageView's scale type applies.
     */
    public static void setImageForeground(Bitmap mBitmap, Activity context, ImageView mFg) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mBitmap = Utils.scaleDown(mBitmap, size.x, true);

        mFg.setImageDrawable(new BitmapDrawable(context.getResources(), mBitmap));
    }

    /**
     * Captures the view's current drawing at its laid-out size. The view must already be measured,
     * because Bitmap.createBitmap rejects a zero width or height.
     */
    public static Bitmap takeScreenshot(boolean isSave, RelativeLayout screenView) {
        YgoLog.d("SIZE", "Size view save: " + screenView.getWidth() + "-" + screenView.getHeight());
        Bitmap mBitmap = Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(), Bitmap.Config.ARGB_8888);
        YgoLog.d("SIZE", "Size bitmap save: " + mBitmap.getWidth() + "-" + mBitmap.getHeight());
        Canvas c = new Canvas(mBitmap);
        screenView.draw(c);

        return mBitmap;
    }

    /**
     * Compresses to JPEG at quality 100 in memory, then writes the bytes to a file in the app's
     * external files directory, named by a string resource. An existing file of that name is
     * overwritten, and write errors propagate as IOException.
     */
    public static File savebitmap(Bitmap bmp, Context context) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f;
        f = new File(context.getExternalFilesDir(null).getAbsolutePath() + File.separator
                + context.getResources().getString(R.string.email_preview_image_name));

        f.createNewFile();
        FileOutputStream fo = new FileOutputStream(f);
        fo.write(bytes.toByteArray());
        fo.close();

        return f;
    }

    // setting paddings
    public static void setPaddingForText(TextView view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int totalScore, float widthScale) {

        // The digit count of the total shifts the horizontal padding. Each digit takes 10 off the
        // left and right padding before scaling, except a single digit, which adds 10. Zero
        // paddings stay zero. Example: left 100, total 85 and widthScale 1.5 give (100 - 20) * 1.5
        // = 120; a total of 7 gives (100 + 10) * 1.5 = 165.
        int numberDigit = String.valueOf(totalScore).length();
        paddingTop = paddingTop == 0 ? 0 : (int) MathUtil.RoundNumber(paddingTop * widthScale);
        paddingLeft = paddingLeft == 0 ? 0 : (int) MathUtil.RoundNumber(((paddingLeft - ((numberDigit == 1 ? -1 : numberDigit) * 10)) * widthScale));
        paddingRight = paddingRight == 0 ? 0 : (int) MathUtil.RoundNumber(((paddingRight - ((numberDigit == 1 ? -1 : numberDigit) * 10)) * widthScale));
        paddingBottom = paddingBottom == 0 ? 0 : (int) MathUtil.RoundNumber(paddingBottom * widthScale);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static void settingPaddingForView(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, float widthScale, float heightScale) {
        // Horizontal paddings follow widthScale and vertical ones follow heightScale, each rounded
        // to the nearest pixel; for example 10 * 1.5 becomes 15.
        paddingLeft = Math.round(paddingLeft * widthScale);
        paddingRight = Math.round(paddingRight * widthScale);
        paddingTop = Math.round(paddingTop * heightScale);
        paddingBottom = Math.round(paddingBottom * heightScale);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static void setDateFrameVisibility(boolean isVisibility, View frameChild) {

        TextView view = frameChild.findViewById(R.id.pi_date_time);
        // Frames without this view are ignored. INVISIBLE keeps the hidden text's space, so the
        // rest of the layout does not shift.
        if (view != null)
            view.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setCourseNameFrameVisibility(boolean isVisibility, View frameChild) {

        TextView view = frameChild.findViewById(R.id.pi_club_name);
        if (view != null)
            view.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setHoleScoreToView(int outPos, int holePos, int holeShot, View frameChild, Context context) {

        // For example, outPos 10 and holePos 3 look up the id named pi_10_hole_score_3.
        String resId = "pi_" + outPos + "_hole_score_" + holePos;
        TextView view = frameChild.findViewById(context.getResources().getIdentifier(resId, "id", context.getPackageName()));

        // A zero shot count shows as an empty cell instead of "0".
        if (view != null)
            if (holeShot == 0)
                view.setText("");
            else view.setText(String.valueOf(holeShot));
    }

    // Draw text
    public static void setHoleGeneralMarkToView(int outPos, int holePos, String holeShot, View frameChild, Context context, Typeface mTextFont) {
        // Writes any given text, in the given typeface, into the same score cell that
        // setHoleScoreToView uses.
        String resId = "pi_" + outPos + "_hole_score_" + holePos;
        TextView view = frameChild.findViewById(context.getResources().getIdentifier(resId, "id", context.getPackageName()));

        if (view != null) {
            view.setTypeface(mTextFont);
            view.setText(holeShot);
        }
    }

    // Draw image
    public static void drawCircleScore(int outPos, int holePos, int holeShot, View frameChild, Context context) {
        // Shows the hole's circle view. GONE in hildeCircleScore takes it out of the layout
        // instead of only hiding it.
        String resId = "pi_" + outPos + "_hole_circle_" + holePos;
        View view = frameChild.findViewById(context.getResources().getIdentifier(resId, "id", context.getPackageName()));
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    public static void hildeCircleScore(int outPos, int holePos, int holeShot, View frameChild, Context context) {
        String resId = "pi_" + outPos + "_hole_circle_" + holePos;
        View view = frameChild.findViewById(context.getResources().getIdentifier(resId, "id", context.getPackageName()));
        if (view != null)
            view.setVisibility(View.GONE);
    }

    /**
     * A score of zero counts as not played, so it is never below par; for example, par 4 with a
     * score of 3 gives true, and with 0 gives false.
     */
    public static boolean isScoreLessThanPar(int par, int score) {
        if (score > 0 && score < par) {
            return true;
        }
        return false;
    }
}
