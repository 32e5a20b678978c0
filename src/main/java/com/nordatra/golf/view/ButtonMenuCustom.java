/*
 * A bitmap button placed at fixed coordinates inside a RelativeLayout through its margins. It
 * draws image normally and swheel while touched; setTouched switches between them and redraws at
 * once. isOnSize hit-tests a point first against the button's box and then against image's pixel
 * at that spot, so zero pixels are not a hit.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ButtonMenuCustom extends View {
	protected Context mContext;
    protected Bitmap image;
    protected Bitmap swheel;
    private float x;
    private float y;
    private float height;
    private float width;
    /**
     * When set, onDraw draws nothing; changing it does not redraw by itself.
     */
    public boolean stopDraw;
    protected Rect rect;
    protected boolean touched;
    private RelativeLayout.LayoutParams lp = null;

    public ButtonMenuCustom(Context pContext, float x, float y, float height, float width, Bitmap image, Bitmap swheel) {
    	super(pContext);
    	this.x = x;
    	this.y = y;
    	this.height = height;
    	this.width = width;

	    touched = false;
		stopDraw = false;

		this.image = image;
	    this.swheel = swheel;
		mContext = pContext;

	    // Turns the stored position and size into RelativeLayout margins and dimensions, so the
	    // view must be placed in a RelativeLayout.
	    resetLayout();
	}
    
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			if (stopDraw)
				return;
			if (touched) {
				canvas.drawBitmap(swheel, 0, 0, null);
			} else {
				canvas.drawBitmap(image, 0, 0, null);
			}
		} catch (Exception e) {
			// A drawing failure is logged to Crashlytics instead of escaping the draw pass.
			FirebaseCrashlytics.getInstance().log(e.getMessage());
		}
	}
	
	/**
	 * Returns the constructor's x rather than View's own position, keeping it equal to the value
	 * used for margins and hit tests.
	 */
	@Override
	public float getX() {
		return x;
	}
	
	public boolean getTouched(){
		return touched;
	}
	
	public void setTouched(boolean _touched){
		touched = _touched;
		invalidate();
	}
	
	public boolean isOnSize(float x1, float y1){
		// Left and right edges count as inside, top and bottom do not; x1 and y1 must use the same
		// coordinates as x and y.
		boolean isOnSize 	=	(x1 >= x) && (x1 <= x + width)
				&&	(y1 > y) && (y1 <  y + height);

		if (isOnSize) {
			float pictureX =  x1 - x;
			float pictureY =  y1 - y;
			
			// Drops the right edge the box test allowed: with x = 100 and width 80, x1 = 180 gives
			// pictureX = 80 and returns false.
			if (pictureX < width) {
				// image must be at least width by height pixels for getPixel; a pixel value of 0,
				// transparent black, counts as a miss.
				return image.getPixel((int) pictureX, (int) pictureY) != 0;
			}
		}
		
		return false;
	}
	
	@Override
	public float getY() {
		return y; 
	}
	
	private void resetLayout(){
		// Reuses existing params when there are any, otherwise creates width by height params;
		// both ways set the margins from x and y.
		lp = (RelativeLayout.LayoutParams) getLayoutParams();
		if (lp == null) {
			lp = new RelativeLayout.LayoutParams((int) width, (int) height);
			lp.leftMargin = (int) x;
			lp.topMargin = (int) y;
		} else {
			lp.leftMargin = (int) x;
			lp.topMargin = (int) y;
			lp.height = (int) height;
			lp.width = (int) width;
		}
		setLayoutParams(lp);
	}
}
