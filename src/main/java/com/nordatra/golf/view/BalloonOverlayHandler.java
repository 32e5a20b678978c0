/*
 * Puts score balloons on a Google map as markers and keeps every marker it adds, so clear can
 * remove them all again. For each shot, addMarker builds a BalloonOverlay view and measures the
 * balloon text the same way that view does. It sizes a bitmap to fit a balloon on either side plus
 * the marker icon, and passes the view and that size to ViewUtil.getBitmapFromView, whose result
 * becomes the marker icon. dispose only clears.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;

import com.nordatra.golf.Constant;
import com.nordatra.golf.utils.ViewUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class BalloonOverlayHandler {
	private Context mContext;

	public BalloonOverlayHandler(Context c) {
		mContext = c;
	}

	private List<Marker> listMarker = new ArrayList<>();

	private float mOrientationValue;

	public void setOrientationValue(float value) {
		mOrientationValue = value;
	}

	public void addMarker(GoogleMap map, String strDoubleClub, String strShot, String strYardCurrent, int i, LatLng curPos) {
		// A missing position adds nothing and leaves the marker list unchanged.
		if (curPos == null) {
			return;
		}

		String ballonText = strDoubleClub + ": " + strShot + " / " + strYardCurrent;

		// The icon is looked up by name from the shot index: index 0 loads drawable marker1, index
		// 4 loads marker5; the same index picks the balloon side.
		int drawable = mContext.getResources().getIdentifier("marker" + (i+1), "drawable",
		                                                mContext.getPackageName());
		BalloonOverlay balloonOverlay = new BalloonOverlay(mContext, ballonText, i, drawable);

		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), drawable);
		// These paint settings repeat those in BalloonOverlay.prepare; if either one changes size
		// or padding, the bitmap no longer fits what that view draws.
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.BLACK);// 黒
		textPaint.setTextSize(18f);// テキストサイズ
		float textWidth = textPaint.measureText(ballonText) + 10f;
		FontMetrics fm = textPaint.getFontMetrics();
		float textHeight = fm.descent - fm.ascent + 10f;
		// Leaves room for the icon stacked on one balloon height.
		float heightSum = textHeight + bitmap.getHeight();
		// Two balloon widths plus the wider of the icon and the two 50 px lines: textWidth 90 and a 40 px icon give 280 px.
		float widthSum = 2 * textWidth + Math.max(bitmap.getWidth(), 2 * 50f);

		MarkerOptions options = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromBitmap(ViewUtil
						.getBitmapFromView(balloonOverlay,
								(int)widthSum, (int)heightSum)))
				.anchor(0.5f, 0.9f).zIndex(Constant.MAP_SCORE_Z_INDEX)
				.position(curPos);
		Marker m = map.addMarker(options);
		// Kept so clear can remove it later; markers are never removed one at a time.
		listMarker.add(m);
	}

	public void dispose() {
		clear();
	}

	public void clear() {
		// Removes each marker from the map before emptying the list, so the handler can take a new
		// set.
		for (Marker m : listMarker) {
			m.remove();
		}
		listMarker.clear();
	}

}
