/*
 * Draws one map balloon: a marker bitmap at the bottom centre, a 50 px horizontal line from that
 * point, and a white rounded box with black text at the line's end. The box goes to the right when
 * the count passed in is even and to the left when it is odd. Text size and box padding are fixed
 * in prepare and must match the measurements BalloonOverlayHandler makes to size the bitmap for
 * this view. setOrientationValue turns the whole drawing about the anchor point.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

public class BalloonOverlay extends View {
	private Paint basePaint;
	private Paint linePaint;

	private Paint textPaint;
	private Paint rectPaint;
	private float textWidth;
	private float textHeight;

	private Bitmap mItem;
	private float mOrientationValue;
	/**
	 * Chooses the balloon side in onDraw: an even count draws to the right, an odd count to the
	 * left.
	 */
	private int mCnt;
	private static final int LINE_LEN = 50;

	/**
	 * Half the bitmap width, used to centre the marker on the anchor; itemH is the full height, so
	 * the marker sits above the anchor.
	 */
	private int itemW;
	private int itemH;
	private String ballonText;
	private FontMetrics fm;

	public BalloonOverlay(Context context, String ballonMessage, int cnt,
						  int drawable) {
		super(context);
		mCnt = cnt;
		ballonText = ballonMessage;
		// prepare must run after ballonText is set, because it measures that text to size the box.
		prepare();
		mOrientationValue = 0.0f;
		// decodeResource must return a bitmap here, since the next line reads its width without a
		// check.
		mItem = BitmapFactory.decodeResource(context.getResources(), drawable);
		itemW = mItem.getWidth() / 2;
		itemH = mItem.getHeight();
	}

	private void prepare() {
		// 各絵筆
		basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		basePaint.setAntiAlias(true);
		linePaint = new Paint(basePaint);
		linePaint.setStyle(Style.STROKE);// 線描
		linePaint.setStrokeWidth(0f);// 太さ0線は1ピクセルになる
		linePaint.setColor(Color.BLUE);
		textPaint = new Paint(basePaint);
		textPaint.setColor(Color.BLACK);// 黒
		textPaint.setTextSize(18f);// テキストサイズ
		rectPaint = new Paint(basePaint);
		rectPaint.setColor(Color.WHITE);// 白
		rectPaint.setAlpha(255);// 透明度
		// Adds 10 px to the text width and to the ascent-to-descent height, giving 5 px of padding
		// per side that onDraw's +5 text offsets rely on.
		textWidth = textPaint.measureText(ballonText) + 10f;
		fm = textPaint.getFontMetrics();
		textHeight = fm.descent - fm.ascent + 10f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's constraints and always asks for 500 x 500 px.
		setMeasuredDimension(500, 500);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Point ofsScreen = new Point();// オフスクリーン座標
		Path path = new Path();
		ofsScreen.x = getWidth() / 2;// 横中央
		// Anchors the line half a box height above the bottom edge, so the box's lower edge
		// touches the bottom; a 60 px text height in a 100 px tall view puts the anchor at y = 70.
		ofsScreen.y = (int) (getHeight() - textHeight / 2);

		path.moveTo(ofsScreen.x, ofsScreen.y);

		// 回転座標系設定　この設定をすると、これ以降の描画がすべて回転する
		canvas.rotate(mOrientationValue, ofsScreen.x, ofsScreen.y);// 引数２～３で設定した座標を中心に回転する
		// For an even count in a view 280 px wide, the anchor is x = 140, the line runs to 190,
		// and the box spans 190 to 190 + textWidth; an odd count mirrors this to the left of 90.
		if (mCnt % 2 == 0) {
			path.lineTo(ofsScreen.x + LINE_LEN, ofsScreen.y);// 水平線
			// 線を描く
			canvas.drawPath(path, linePaint);

			RectF rectF = new RectF(ofsScreen.x + LINE_LEN, ofsScreen.y
					- textHeight / 2, ofsScreen.x + LINE_LEN + textWidth,
					ofsScreen.y + textHeight / 2);
			// 吹き出し用の四角
			canvas.drawRoundRect(rectF, 5, 5, rectPaint);
			// 吹き出しの文言
			canvas.drawText(ballonText, ofsScreen.x + LINE_LEN + 5,
					ofsScreen.y + 5, textPaint);
		} else {
			path.lineTo(ofsScreen.x - LINE_LEN, ofsScreen.y);// 水平線
			// 線を描く
			canvas.drawPath(path, linePaint);
			// 吹き出し用の四角
			RectF rectF = new RectF(ofsScreen.x - LINE_LEN - textWidth,
					ofsScreen.y - textHeight / 2, ofsScreen.x - LINE_LEN,
					ofsScreen.y + textHeight / 2);
			canvas.drawRoundRect(rectF, 5, 5, rectPaint);
			// 吹き出しの文言
			canvas.drawText(ballonText, ofsScreen.x - LINE_LEN - textWidth + 5,
					ofsScreen.y + 5, textPaint);
		}
		// マーカー画像
		canvas.drawBitmap(mItem, ofsScreen.x - itemW, ofsScreen.y - itemH, null);
		// 回転座標系を元に戻します
		canvas.rotate(-mOrientationValue, ofsScreen.x, ofsScreen.y);// 戻す
		// Undoing the rotation first means super.onDraw and any later drawing on this canvas are
		// not rotated.
		super.onDraw(canvas);
	}

	// 回転値の設定
	public void setOrientationValue(float orientationValue) {
		// Takes degrees, as Canvas.rotate does; the value applies from the next draw, since this
		// setter does not invalidate.
		mOrientationValue = orientationValue;
	}
}
