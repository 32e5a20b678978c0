/*
 * Draws a vertical bar chart with a thick baseline, horizontal grid lines and numeric labels on
 * the left. It draws either one gradient bar per item or stacked flat-colored segments per column.
 * setSize must run first, because both data setters read the item count, height and spacing it
 * stores. One of the two data setters then fills the bar fractions, colors and grid spacing that
 * onDraw reads. The isMultipleData flag picks which lists onDraw uses, so the last setter called
 * wins.
 */
package com.nordatra.graph;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.nordatra.golf.R;

import java.util.ArrayList;
import java.util.List;

public class BarGraphView extends View {
    /**
     * Each bar's height as a fraction of the top grid value, so 0.5 fills half of the drawable
     * height.
     */
    private ArrayList<Float> mBarHeightPer;
    private ArrayList<Integer> mBarColor;
    private Paint mBarPaint,  mBaseLinePaint, mTextPaint;
     private Paint mLinePaint;
    private int mWidth, mHeight;
    private Context mContext;

    private int mBarWidth;
    private int mItemSize;
    private int mSpaceWidth;
    private int mSpaceHeight;

    /**
     * Pixels per data unit on the vertical axis; a grid value times this gives its height above
     * the baseline.
     */
    private float mBaseHeight;
    // border interval
    private int mBorderInterval;
    // border count
    private int mBorderNum;
    private static final int NUM_TYPE_NONE = 1;
    private static final int NUM_TYPE_DECIMAL = 2;
    private static final int NUM_TYPE_PERCENT = 3;
    // number type
    private int mNumType;

    // adding properties for double bars
    private ArrayList<ArrayList<Float>> mBarHeightPerMultiple;
    private ArrayList<ArrayList<Integer>> mBarColorMultiple;
    private boolean isMultipleData;

    public BarGraphView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Every paint is copied from one fill-style base paint. The bar paint also gets an emboss mask
     * filter. Text size comes from a dimension resource, so mContext must be set before this runs.
     */
    private void init() {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        mBarPaint = new Paint(p);
        float[] direction = new float[] { 5.0f, 1.0f, 5.0f };
        EmbossMaskFilter mEmbossFilter = new EmbossMaskFilter(direction, 0.5f, 10.0f, 3.0f);
        mBarPaint.setMaskFilter(mEmbossFilter);
        mBaseLinePaint = new Paint(p);
        mBaseLinePaint.setColor(Color.BLACK);
        mBaseLinePaint.setStrokeWidth(5.0f);
        mLinePaint = new Paint(p);
        mLinePaint.setColor(Color.BLACK);
        mLinePaint.setStrokeWidth(1.0f);

        mTextPaint = new Paint(p);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(mContext.getResources().getDimension(R.dimen.bar_graph_text_size));
        mTextPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Resources res = getResources();
        int x = 0, x1 = 0;
        int baseHeight, textWidth;

        // set the label width for currently used longest number label
        textWidth = (int) mTextPaint.measureText("1.00");

        // A fraction of 1.0 reaches from the baseline up to mSpaceHeight below the top edge.
        int graphHeight = mHeight - (mSpaceHeight * 2);

        // Make graph for multiple data
        if (isMultipleData) {
            for (int i = 0; i < mBarHeightPerMultiple.size(); i++) {
                List<Float> barHeight = mBarHeightPerMultiple.get(i);
                List<Integer> barColor = mBarColorMultiple.get(i);

                // next bar starts after the right edge of the previous one
                x = x1 + mSpaceWidth;
                if (i == 0) {
                    x = x + textWidth;
                }
                x1 = x + mBarWidth;

                // Each column starts at the baseline, and y moves up to each segment's top, so
                // segments stack and their fractions add up.
                int y = mHeight - mSpaceHeight;

                for (int k = 0; k < barHeight.size(); k++) {
                    int y1 =  y - (int) (graphHeight * barHeight.get(k));
                    // Clears any gradient left by single-bar drawing so segments get flat colors.
                    mBarPaint.setShader(null);
                    mBarPaint.setColor(barColor.get(k));
                    canvas.drawRect(x, y1, x1, y, mBarPaint);
                    y = y1;
                }
            }
        } else {
            int y = mHeight - mSpaceHeight, y1;
            for (int i = 0; i < mItemSize; i++) {
                // next bar starts after the right edge of the previous one
                x = x1 + mSpaceWidth;
                if (i == 0) {
                    x = x + textWidth;
                }
                // With setSize(600, 400, 4), bars are 100 px wide with 20 px gaps, so the first
                // bar spans 20 + textWidth to 120 + textWidth.
                x1 = x + mBarWidth;

                y1 = y - (int) (graphHeight * mBarHeightPer.get(i));
                // The vertical gradient runs along the bar's center line, from the translucent
                // black resource color at the base to the item color at the top.
                LinearGradient mGradient = new LinearGradient(x1-mBarWidth/2, y, x1-mBarWidth/2, y1, res.getColor(R.color.black_back_transparent), mBarColor.get(i), Shader.TileMode.CLAMP);
                mBarPaint.setShader(mGradient);
                canvas.drawRect(x, y1, x1, y, mBarPaint);
            }
        }

        baseHeight = mHeight - mSpaceHeight;
        canvas.drawLine(textWidth, baseHeight, mWidth, baseHeight, mBaseLinePaint);

        int textSize = mContext.getResources().getDimensionPixelSize(R.dimen.bar_graph_text_size) / 2;
        int y1;
        float number;
        // Lines mark intervals 1 to mBorderNum - 1 above the baseline; the top value gets no line.
        for (int i = 1; i < mBorderNum; i++) {
            y1 = (int) (baseHeight - mBaseHeight * (mBorderInterval * i));
            canvas.drawLine(textWidth, y1, mWidth, y1, mLinePaint);

            // The label shows the value as is, divided by ten (interval 5, i = 3 gives 1.5), or
            // with a percent sign. Half the text size is added so the label sits near the line.
            switch (mNumType) {
                case NUM_TYPE_NONE:
                    canvas.drawText("" + mBorderInterval * i, 0, y1 + textSize, mTextPaint);
                    break;
                case NUM_TYPE_DECIMAL:
                    number = ((float) i * mBorderInterval) / (float) 10;
                    canvas.drawText("" + number, 0, y1 + textSize, mTextPaint);
                    break;
                case NUM_TYPE_PERCENT:
                    canvas.drawText(mBorderInterval * i + "%", 0, y1 + textSize, mTextPaint);
                    break;
            }
        }
    }

    /**
     * The bar width splits the view width into itemSize + 2 slots, and the gap splits one bar
     * width into itemSize + 1 slots. The gap also serves as the top and bottom margin.
     */
    public void setSize(int w, int h, int itemSize) {
        mWidth = w;
        mHeight = h;
        mItemSize = itemSize;
        mBarWidth = (mWidth / (itemSize + 2));
        mSpaceWidth = mBarWidth / (itemSize + 1);
        mSpaceHeight = mSpaceWidth;
    }

    /**
     * Reads the first mItemSize entries, so data must hold at least that many items.
     */
    public void setData(List<BarItem> data, int numType) {
        isMultipleData = false;
        mNumType = numType;
        int maxHeight = 0;

        mBarColor = new ArrayList<>();
        for (int i = 0; i < mItemSize; i++) {
            mBarColor.add(data.get(i).getColor());
            maxHeight = Math.max(maxHeight, data.get(i).getValue());
        }

        // maxValue rounds the largest value up to a multiple of the step. For example, 37 gives
        // step 5 and top 40, so a bar of 37 fills 0.925 of the height.
        int bInterval = 1;
        if (maxHeight < 10) {
            bInterval = 1;
        } else if (maxHeight < 20) {
            bInterval = 2;
        } else if (maxHeight < 50) {
            bInterval = 5;
        } else {
            bInterval = 10;
        }
        // get max value from interval
        int maxValue = bInterval;
        while (maxHeight > maxValue) {
            maxValue += bInterval;
        }

        //calcurate bar height %
        mBarHeightPer = new ArrayList<Float>();
        for (int i = 0; i < mItemSize; i++) {
            mBarHeightPer.add((float) data.get(i).getValue() / maxValue);
        }

        int baseHeight = mHeight - mSpaceHeight * 2;
        mBorderNum = (int) Math.ceil((double) maxValue / bInterval);
        mBorderInterval = bInterval;
        // Caps the chart at ten bands: a top of 230 with step 10 gives 23 bands, then 12 bands
        // with step 20, then 6 bands with step 40.
        while (mBorderNum > 10) {
            mBorderNum = (int) Math.ceil((double) mBorderNum / 2);
            mBorderInterval *= 2;
        }
        // For a height of 400 and a margin of 20, a top of 40 gives 360 / 40 = 9 px per unit.
        mBaseHeight = (float) baseHeight / maxValue;
    }

    /**
     * Treats each value as a percent of the full height and fixes the grid at steps of 10. Each
     * inner list becomes one stacked column, with its first item at the bottom.
     */
    public void setMultipleData(List<List<BarItem>> data, int numType) {
        isMultipleData = true;
        mNumType = numType;
        mBorderInterval = 10;
        mBorderNum = 10;

        mBarColorMultiple = new ArrayList<>();
        mBarHeightPerMultiple = new ArrayList<>();

        // iterate over the height value
        for (int i = 0; i < data.size(); i++) {
            List<BarItem> d =  data.get(i);
            ArrayList<Integer> barColorArr  = new ArrayList<>();
            ArrayList<Float> barHeightArr = new ArrayList<>();
            for (int j = 0; j < d.size(); j++) {
                barColorArr.add(d.get(j).getColor());
                float value = (float) d.get(j).getValue()/ 100f;
                barHeightArr.add(value);
            }
            mBarColorMultiple.add(barColorArr);
            mBarHeightPerMultiple.add(barHeightArr);
        }

        int baseHeight = mHeight - mSpaceHeight * 2;
        mBaseHeight = (float) baseHeight / 100f;
    }
}
