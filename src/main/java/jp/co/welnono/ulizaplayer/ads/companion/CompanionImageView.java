/*
 * Image view for one companion ad that reports draws and clicks to a CompanionListener. A click is
 * posted to a Handler on the constructing thread before the listener is called. Each draw or
 * visibility change while the view is shown reports onCompanionDraw. The companion can be set only
 * once, and scaleSize computes a layout size that fits a bitmap inside a view while keeping its
 * aspect ratio.
 */
package jp.co.welnono.ulizaplayer.ads.companion;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Companion;

public class CompanionImageView extends ImageView {
  protected static final String TAG = CompanionImageView.class.getSimpleName();
  private CompanionListener mCompanionListener;
  private Companion mCompanion;
  private View.OnClickListener mClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      Log.enter(TAG, "onClick", "");
      // Posting defers the listener call until the current click handling has returned.
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          Log.enter(TAG, "run", "");
          onClickCompanion();
        }
      });
    }
  };
  private Handler mHandler;

  public void setCompanionListener(CompanionListener companionListener) {
    this.mCompanionListener = companionListener;
  }

  public CompanionImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // new Handler() binds to the looper of the thread that builds the view, so click callbacks run
    // on that thread.
    mHandler = new Handler();
    setOnClickListener(mClickListener);
  }

  private void onClickCompanion() {
    Log.enter(TAG, "onClickCompanion", "");
    if (mCompanionListener == null) { return; }
    mCompanionListener.onCompanionClicked(this, mCompanion);
  }

  public CompanionImageView(Context context) {
    this(context, null);
  }

  /**
   * Later calls are ignored with a warning that logs the rejected companion, and the first one is
   * kept.
   */
  public synchronized void setCompanion(Companion companion) {
    Log.enter(TAG, "setCompanion", "");
    if (this.mCompanion != null) {
      Log.w(TAG, "Already set Companion: " + companion);
      return;
    }

    this.mCompanion = companion;
  }

  @Override
  protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
    Log.enter(TAG, "onVisibilityChanged", "");
    super.onVisibilityChanged(changedView, visibility);
    // This can fire many times, on each draw and visibility change, and passes null if no
    // companion has been set yet.
    if (isShown() && mCompanionListener != null) {
      mCompanionListener.onCompanionDraw(this, mCompanion);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Log.enter(TAG, "onDraw", "");
    super.onDraw(canvas);
    if (isShown() && mCompanionListener != null) {
      mCompanionListener.onCompanionDraw(this, mCompanion);
    }
  }

  /**
   * Example: a 300x250 view (ratio 1.2) and a 320x50 bitmap (ratio 6.4). The bitmap is wider, so
   * the width becomes 300 and the height becomes (int)(300 / 320 * 50) = 46.
   */
  public static void scaleSize(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight, ViewGroup.LayoutParams layoutParams) {
    final float viewRatio = ((float) viewWidth) / viewHeight;
    final float bitmapRatio = ((float) bitmapWidth) / bitmapHeight;

    // A view wider than the bitmap's ratio fills the view's height; the width is then scaled from
    // that height.
    if (viewRatio > bitmapRatio) {
      // fit to Height
      layoutParams.width = (int) (((float) viewHeight / bitmapHeight) * bitmapWidth);
      layoutParams.height = viewHeight;
    } else if (viewRatio < bitmapRatio) {
      // fit to Width
      layoutParams.width = viewWidth;
      layoutParams.height = (int) (((float) viewWidth / bitmapWidth) * bitmapHeight);
    } else {
      layoutParams.width = viewWidth;
      layoutParams.height = viewHeight;
    }
  }

  public interface CompanionListener {
    void onCompanionDraw(CompanionImageView companionImageView, Companion companion);
    void onCompanionClicked(CompanionImageView companionImageView, Companion companion);
  }

}
