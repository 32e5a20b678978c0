/*
 * Draws a row of numbered circular page indicators with one page highlighted, and sizes itself to
 * fit them. Every constructor loads spacing, text size and circle size from dimension resources
 * and builds three paints. Measurement and drawing read the same page count, cell size and
 * spacing, so the wrap-content width matches what onDraw lays out. Callers change the highlighted
 * page through the move methods or moveToPage, or reset it with setTotalPage, and each of these
 * requests a redraw.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.nordatra.golf.R;

public class PagingView extends View {

    /**
     * Number of indicators drawn; the count-taking constructor or setTotalPage sets it, otherwise
     * it stays 5.
     */
    private int _totalPage = 5;
    private int _currentPage = 0;
    private Context _context;
    private Paint mNormalPaint;
    private Paint mSelectedPaint;
    private Paint mTextPaint;
    private boolean _reversing = false;
    /**
     * These pixel defaults are replaced by dimension resources in initPaint, which every
     * constructor calls.
     */
    private int _cellSize = 40;
    private int _space = 40;
	int _textSize = 25;


    public PagingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        initPaint();
    }

    public PagingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _context=context;
        initPaint();
    }

    public PagingView(Context context, int totalPage) {
        super(context);
        _context = context;
        this._totalPage = totalPage;
        this._currentPage = 0;
        initPaint();
    }

    /**
     * Sizes are read before the paints are built because the text paint takes _textSize; the two
     * circle paints differ only in colour, and the numbers are bold white.
     */
    private void initPaint() {
        _space = getResources().getDimensionPixelSize(R.dimen.walk_through_space);
        _textSize = _context.getResources().getDimensionPixelSize(R.dimen.walk_through_text_size);
        _cellSize = _context.getResources().getDimensionPixelSize(R.dimen.walk_through_circle_size);
        
        mNormalPaint = new Paint();
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mNormalPaint.setStrokeWidth(1.0f);
        mNormalPaint.setColor(_context.getResources().getColor(R.color.walkthrough_grey));

        mSelectedPaint = new Paint();
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSelectedPaint.setStrokeWidth(1.0f);
        mSelectedPaint.setColor(_context.getResources().getColor(R.color.walkthrough_blue));

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mTextPaint.setTextSize(_textSize);
    }

    /**
     * Starting over at the first indicator keeps the current index inside the new count.
     */
    public void setTotalPage(int totalPage) {
        _totalPage = totalPage;
        _currentPage = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Without an exact size, the width fits every circle plus the gaps between them: 5 pages of
     * 40px with 40px gaps gives 5*40 + 40*4 = 360, capped at the parent's limit under AT_MOST.
     */
    private int measureWidth(int measureSpec) {

        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        if (specMode == View.MeasureSpec.EXACTLY) // We were told how big to be
        {
            result = specSize;
        } else {

            result = _totalPage * get_cellSize() + _space * (_totalPage - 1);

            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize); // Respect AT_MOST value
            }
        }

        return result;
    }

    private int measureHeight(int measureSpec) {

        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        if (specMode == View.MeasureSpec.EXACTLY) // We were told how big to be
        {
            result = specSize;
        } else {
            // One circle tall plus 5px, e.g. 45 for a 40px cell.
            result = get_cellSize() + 5;

            if (specMode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize); // Respect AT_MOST value
            }
        }

        return result;
    }

    /**
     * Steps the highlighted index down by one, stopping at 0.
     */
    public void moveNext() {
        _currentPage = _currentPage > 0 ? _currentPage - 1 : 0;
        Log.e("PagingView", "_currentPage" + _currentPage);
        invalidate();
    }

    /**
     * Steps the highlighted index up by one, stopping at the last index, _totalPage - 1.
     */
    public void movePrevious() {
        _currentPage = _currentPage < _totalPage - 1 ? _currentPage + 1 : _totalPage - 1;
        Log.e("PagingView", "_currentPage" + _currentPage);
        invalidate();
    }

    public void moveToPage(int index) {
        // Negative values become 0 and values above _totalPage become _totalPage.
        _currentPage = index > _totalPage ? _totalPage : (index < 0 ? 0 : index);
        Log.e("PagingView", "_currentPage" + _currentPage);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        float x = 0.0f;
        float y = 0.0f;

        // Each page takes a cell of _cellSize followed by a gap of _space, the same layout
        // measureWidth reports.
        for (int i = 0; i < _totalPage; i++) {
            if (i == _currentPage) {
                canvas.drawOval(new RectF(x, 0.0f, x + get_cellSize(), get_cellSize()), mSelectedPaint);
            } else {
                // Unselected circles are inset by a pixel or two, so the current page's circle
                // draws slightly larger.
                canvas.drawOval(new RectF(x + 1, 2.0f, x + get_cellSize() - 2, get_cellSize() - 2), mNormalPaint);
            }
           
            String text = "" + (i + 1);
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(text, 0, text.length(), bounds);
            int w = Math.abs(bounds.right - bounds.left);
            int h = Math.abs(bounds.top - bounds.bottom);

            // Centres the number in its cell: a 10px-wide label in a 40px cell starts 15px in,
            // then moves 1px left for unselected cells and for the first cell.
            float _x = x + (get_cellSize() - w) / 2.0f;
            if (i != _currentPage) {
                _x -= 1.0f;
            }
            if (i == 0) {
                _x -= 1.0f;
            }

            // Text baseline is computed once and shared by all pages
            if (y == 0.0f) {
                // With a 40px cell and an 18px-tall label the baseline lands at 40 - 9 = 31.
                y = get_cellSize() - h / 2.0f;
            }

            canvas.drawText(text, _x, y, mTextPaint);

            x = x + get_cellSize() + _space;
            
        }
    }

	public int get_cellSize() {
		return _cellSize;
	}

	public void set_cellSize(int _cellSize) {
		this._cellSize = _cellSize;
	}
	
    /**
     * Replace the resource colours set in initPaint; the new colour shows on the next draw.
     */
    public void setColorNormal(int color) {
        mNormalPaint.setColor(color);
    }
    
    public void setColorSelected(int color) {
    	mSelectedPaint.setColor(color);
    }

}
