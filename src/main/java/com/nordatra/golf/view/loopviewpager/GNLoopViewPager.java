/*
 * A ViewPager that loops over a padded adapter such as GNLoopPagerAdapter. When the user lands on
 * a copy page, onPageSelected jumps without animation to the matching real page. It also plays a
 * sound on real page changes and reports taps and selections to the listeners. startAutoSlide puts
 * a fixed-speed scroller in place and starts a Handler timer that advances one page at a time.
 * AnimationTask steps through the pages as a preview and mutes the selection listener while it
 * does so.
 */
package com.nordatra.golf.view.loopviewpager;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

import java.lang.reflect.Field;

/**
 * ViewPager
 * それを自動で循環させるつもり。
 *
 */
public class GNLoopViewPager extends ViewPager {
	/**
	 * Delay in milliseconds before the first auto-slide; DURATION_DELAY is the gap between later
	 * slides.
	 */
	private static final int DURATION_FIRST = 8000;
    private static final int DURATION_DELAY = 5000;
    
    private Handler mHandler;
    /**
     * Duration in milliseconds of each slide done by the replacement scroller.
     */
    private static final int DURATION_SLIDE = 300;
    
    private boolean mFirstLoad = true;
    
    
    private GestureDetector detector;
	private SoundPool soundPool;
	private int soundId;
	private boolean soundOn;
    
    private GNViewPagerTapListener viewPagerTapListener;
    private GNViewPagerSelectedListener viewPagerSelectedListener;
    
    public GNLoopViewPager(Context context) {
        super(context);
        init();
    }
    
    public GNLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
		// Keeps three pages on each side attached.
		setOffscreenPageLimit(3);
    	setOnPageChangeListener(onPageChangeListener);
    	setPageTransformer(false, pageTransformer);
    	detector = new GestureDetector(getContext(), gestureListener);
    	
    	soundOn = true;
		// A single stream plays the slide sound loaded from R.raw.slide; onPageSelected plays it
		// through soundId.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(getContext(), R.raw.slide, 0);
    }
    
    public void setSoundOn(boolean soundOn) {
    	this.soundOn = soundOn;
    }
    
    public void setGNViewPagerTapListener(GNViewPagerTapListener viewPagerTapListener) {
    	this.viewPagerTapListener = viewPagerTapListener;
    }
    
    public void setGNViewPagerSelectedListener(GNViewPagerSelectedListener viewPagerSelectedListener) {
    	this.viewPagerSelectedListener = viewPagerSelectedListener;
    }
    
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (viewPagerTapListener != null) {
				// Reports the raw pager position, which on a padded adapter is one more than the
				// real index.
				viewPagerTapListener.onPageTap(GNLoopViewPager.this.getCurrentItem());
			}
			return super.onSingleTapConfirmed(e);
		}
    };
    
    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
		
		private int currentPosition = 0;
		@Override
		public void onPageSelected(int position) {
			PagerAdapter adapter = GNLoopViewPager.this.getAdapter();
			// Position 0 is the front copy of the last real page, so the pager jumps without
			// animation to count - 2; with count 5 it jumps to 3.
			if (position == 0) {
				final int newPosition = adapter.getCount() - 2; // Get last real item position
				GNLoopViewPager.this.setCurrentItem(newPosition, false);
				if (viewPagerSelectedListener != null) {
					// Notifies only when nothing is recorded yet or the recorded position differs
					// from the target, so the same page is not reported twice around the jump.
					if (currentPosition < 1 || currentPosition != newPosition) {
						currentPosition = newPosition;
						viewPagerSelectedListener.onPageSelected(currentPosition);
					}
				}
			} else if (position == adapter.getCount() - 1){
				final int newPosition = 1; // Get first item position
				GNLoopViewPager.this.setCurrentItem(newPosition, false);
				if (viewPagerSelectedListener != null) {
					if (currentPosition < 1 || currentPosition != newPosition) {
						currentPosition = newPosition;
						viewPagerSelectedListener.onPageSelected(currentPosition);
					}
				}
			} else {
				// The sound plays only on real pages, not on the copy pages that are left at once.
				if (soundOn) {
					soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1);
				}
				currentPosition = position;
				if (viewPagerSelectedListener != null) {
					viewPagerSelectedListener.onPageSelected(position);
				}
			}
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}
		
		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};
    
    private PageTransformer pageTransformer = new PageTransformer() {
		
		@Override
		public void transformPage(View page, float position) {
			// Pages more than two page widths away are left unchanged.
			if (position<-2||position>2) {
				;
			} else {
				int pageWidth = page.getWidth();;
				// Shifts each nearby page by half the spare width, using integer division; a 1000
				// px pager with 800 px pages gives a 100 px shift.
				page.setTranslationX((GNLoopViewPager.this.getWidth()-pageWidth)/2);
			}
		}
	};
    
	public interface GNViewPagerTapListener {
		public void onPageTap(int position);
	}

	public interface GNViewPagerSelectedListener {
		public void onPageSelected(int position);
	}
	
	
    /**
     * 数秒が経過するとバーナーが自動でスライドします。
	 *
     */
    public void startAutoSlide() {
    	// Swaps ViewPager's private mScroller field, through reflection, for a FixedSpeedScroller
    	// set to DURATION_SLIDE, so later animated setCurrentItem calls use that duration. If the
    	// field cannot be set, the default scroller stays and the exception is logged.
    	try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), new DecelerateInterpolator());

            scroller.setFixedDuration(DURATION_SLIDE);

            mScroller.set(this, scroller);
        } 
        catch (Exception e) {
        	YgoLog.e("CanNC", "Exception when modify scroller duration...", e);
        }

        // Removing pending callbacks on a repeat call keeps only one timer chain running.
        if (mHandler == null) {
            mHandler = new Handler();
        } else {
            mHandler.removeCallbacks(mRunnable);
        }

        // Only the first call waits DURATION_FIRST; later restarts wait DURATION_DELAY.
        if (mFirstLoad) {
            mFirstLoad = false;
            mHandler.postDelayed(mRunnable, DURATION_FIRST);
        } else {
            mHandler.postDelayed(mRunnable, DURATION_DELAY);
        }
    }
    
    public void stopAutoSlide() {
    	if (mHandler != null) {
    		mHandler.removeCallbacks(mRunnable);
		}
    }
    
    Runnable mRunnable = new Runnable() {
	    
        @Override
        public void run() {
            // Reposts itself before advancing, so slides repeat every DURATION_DELAY until
            // stopAutoSlide removes the callback. Moving onto the trailing copy lets
            // onPageSelected wrap back to the first page.
            mHandler.postDelayed(mRunnable, DURATION_DELAY);
            GNLoopViewPager.this.setCurrentItem(GNLoopViewPager.this.getCurrentItem() + 1, true);
        }
    };
 
    /**
     * バーナーをアニーメーションさせる
     * タスクを開始
    */
    public void startPreviewAnimation(GNViewPagerSelectedListener viewPagerSelectedListener, int number) {
    	// The task steps the pager one page at a time up to number.
    	new AnimationTask(viewPagerSelectedListener, number).execute();
    }

    private class AnimationTask extends AsyncTask<Integer, Integer, Void> {
    	private GNViewPagerSelectedListener listener;
    	private int number;
    	public AnimationTask(GNViewPagerSelectedListener viewPagerSelectedListener, int number) {
    		listener = viewPagerSelectedListener;
    		this.number = number;
    	}
		@Override
		protected Void doInBackground(Integer... params) {
			// Starting from the current item, publishes every index up to and including number, 50
			// ms apart; from item 0 with number 3 it publishes 0, 1, 2, 3.
			int currentItemIndex = GNLoopViewPager.this.getCurrentItem();
			try {
				while (currentItemIndex < number+1) {
					Thread.sleep(50);
					publishProgress(currentItemIndex);
					currentItemIndex++;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			// Index 0 mutes the sound and detaches the selection listener, so the pages in between
			// are not reported. Index number attaches the task's listener again, so the final page
			// is reported.
			if (values[0] == 0) {
				soundOn = false;
				viewPagerSelectedListener = null;
			} else if (values[0] == number) {
				viewPagerSelectedListener = listener;
			}
			setCurrentItem(values[0], true);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// When the run ends the sound stays off and the task's listener becomes the pager's
			// selection listener.
			soundOn = false;
			viewPagerSelectedListener = listener;
		}
    
    }

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With a single child the pager ignores touches. Otherwise every event goes to the gesture
		// detector, which finds taps, and then to ViewPager, which handles swiping.
		if (getChildCount() > 1) {
			detector.onTouchEvent(ev);
			return super.onTouchEvent(ev);
		}
		return false;
	}
    
}
