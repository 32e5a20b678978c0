/*
 * Puts a companion ad slot above the web view of the browser fragment and shows companion images
 * in it. play decodes the image bytes into a Bitmap and passes it to postShowCompanion. If a frame
 * animation is still running, postShowCompanion queues the request through mHandler; otherwise
 * showCompanion adds a CompanionImageView and expands the frame. The frame's layout height is the
 * shared state: 0 means collapsed, and CompanionAnimation moves it between 0 and the first child's
 * layout height. clear collapses the frame and empties it. onAttach supplies mContext and the
 * click handler, and onCreateView builds the frame, so both must run before play.
 */
package jp.co.welnono.ulizaplayer.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.welnono.ulizaplayer.BrowserFragment;
import jp.co.welnono.ulizaplayer.ads.AdControllerManagerInterface;
import jp.co.welnono.ulizaplayer.ads.ClickThroughHandler;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionAdSlotInterface;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionImageView;
import jp.co.welnono.ulizaplayer.track.CompanionAdTrackerAdapter;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;
import jp.co.welnono.videoads.Companion;

public class MoviePlayerExternalViewFragment extends BrowserFragment implements
		CompanionAdSlotInterface {
	private static final String TAG = MoviePlayerExternalViewFragment.class
			.getSimpleName();

	/**
	 * Serves as the length of the expand and collapse animations and also as the retry delay when
	 * a show request has to wait for one to finish.
	 */
	private static final long DURATION_COMPANION_SHOW_HIDE_ANIMATION = 300L; // msec
	private static final String TAG_COMPANION_AD_FRAME = "tag_companion_ad_frame";

	/**
	 * Message code for a deferred show; postShowCompanion removes any pending one first, so only
	 * the newest companion waits.
	 */
	private static final int WHAT_START_COMPANION_ANIMATION = 1000;

	private Context mContext;
	private FrameLayout mCompanionAdFrame;
	private ClickThroughHandler mClickThroughHandler;
	private AdControllerManagerInterface mAdControllerManager;
	private CompanionAdTrackerAdapter mCompanionTracker;

	private Handler mHandler;

	public MoviePlayerExternalViewFragment() {
		super();

		// MyHandler passes its messages back to this fragment's handleMessage, which re-enters
		// postShowCompanion.
		mHandler = new MyHandler(this);
	}

	@Override
	public boolean canPlay() {
		Log.enter(TAG, "canPlay", "");

		// Stays false until onCreateView has created the frame.
		return mCompanionAdFrame != null;
	}

	@Override
	public Companion.Resource preferResource(List<Companion.Resource> resources) {
		Log.enter(TAG, "preferResource", "");

		/* pick first JPG/PNG/GIF resource */
		Companion.Resource selected = null;
		// Returns the first GIF, JPG or PNG in list order, or null if there is none; for example,
		// [HTML, PNG, JPG] yields the PNG. The list itself must not be null.
		for (Companion.Resource resource : resources) {
			if (resource.getType() == Companion.ResourceType.GIF
					|| resource.getType() == Companion.ResourceType.JPG
					|| resource.getType() == Companion.ResourceType.PNG) {
				selected = resource;
				break;
			}
		}

		return selected;
	}

	@Override
	public int play(Companion companion, final byte[] data) {
		Log.enter(TAG, "play", "");

		/* validate parameters */
		if (data == null || data.length == 0) {
			throw new IllegalArgumentException("invalid arguments");
		}

		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null) {
			return 1;
		}

		postShowCompanion(companion, bitmap);

		return 0;
	}

	/**
	 * Packs both values into one Bundle so they can travel as a single Message obj if the show
	 * must be deferred.
	 */
	protected void postShowCompanion(Companion companion, Bitmap bitmap) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("_companion", companion);
		bundle.putParcelable("_bitmap", bitmap);

		postShowCompanion(bundle);
	}

	protected synchronized void postShowCompanion(Bundle bundle) {
		Log.enter(TAG, "postShowCompanion", "");

		// Drops an earlier queued show, so a newer companion replaces one that is still waiting.
		mHandler.removeMessages(WHAT_START_COMPANION_ANIMATION);

		Animation a = mCompanionAdFrame.getAnimation();
		// While a frame animation runs, the request is retried after one animation length, and
		// this repeats until the animation has ended.
		if (a != null && !a.hasEnded()) {
			Log.d(TAG, "WHAT_START_COMPANION_ANIMATION");
			Message m = mHandler.obtainMessage(
					WHAT_START_COMPANION_ANIMATION, bundle);
			mHandler.sendMessageDelayed(m,
					DURATION_COMPANION_SHOW_HIDE_ANIMATION);
			return;
		}

		Companion companion = bundle.getParcelable("_companion");
		Bitmap bitmap = bundle.getParcelable("_bitmap");

		showCompanion(companion, bitmap);
	}

	private void showCompanion(Companion companion, Bitmap bitmap) {
		Log.enter(TAG, "showCompanion", "");

		// Adds a new view on every call without removing existing children; the animations size
		// the frame from child 0 only.
		CompanionImageView imageView = new CompanionImageView(mContext);
		imageView.setAdjustViewBounds(true);
		imageView.setCompanion(companion);
		// The image reacts to clicks only when the companion has a non-empty click-through URL.
		boolean isClickable = !TextUtils.isEmpty(companion.getClickThroughUrl());
		imageView.setEnabled(isClickable);
		imageView.setClickable(isClickable);
		imageView.setImageBitmap(bitmap);
		imageView.setCompanionListener(mCompanionListener);

		// Replaced for each shown companion; the shared listener always reports to the latest
		// tracker, with null advertising info when the activity is not an
		// AdControllerManagerInterface.
		mCompanionTracker = new CompanionAdTrackerAdapter(mContext, companion,
				mAdControllerManager != null ? mAdControllerManager.getAdvertisingInfo() : null);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;

		// The child's layout height left in lp after scaling is the target that the expand
		// animation and setCompanionSizeWithoutAnimation copy. If it stays MATCH_PARENT (-1),
		// applyTransformation cancels the animation.
		scaleCompanionImageSize(bitmap, lp);

		mCompanionAdFrame.addView(imageView, lp);

		/* if currently hidden, reveal */
		if (isCompanionFrameCollapsed()) {
			// When the fragment's view is not on screen, the height is set directly, because
			// animating an invisible view would be pointless.
			if (getView().isShown()) {
				/* if visible now, do reveal animation */
				startCompanionFrameAnimation(true);
			} else {
				/* if not visible, do not use animation */
				setCompanionSizeWithoutAnimation(true);
			}
		}
	}

	private void scaleCompanionImageSize(Bitmap bitmap,
			ViewGroup.LayoutParams layoutParams) {
		/* get screen width and height */
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int overlayUpperHeight = ResourceUtils.getDimensionPixelSize(mContext,
				"companion_overlay_upper_height");

		int width;
		// Takes the portrait width in both orientations; for example, a 1920x1080 landscape screen
		// gives 1080. The height bound comes from the companion_overlay_upper_height dimension.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			width = metrics.widthPixels;
		} else {
			width = metrics.heightPixels;
		}
		int height = overlayUpperHeight;

		CompanionImageView.scaleSize(bitmap.getWidth(), bitmap.getHeight(),
				width, height, layoutParams);
	}

	@Override
	public void clear() {
		Log.enter(TAG, "clear", "");

		/* cancel if animation in progress */
		cancelCompanionAnimation();

		/* if currently shown, close */
		if (!isCompanionFrameCollapsed()) {
			// cancelCompanionAnimation has already snapped the frame to the end of any running
			// animation, so this check reads the final height and not a height partway through.
			if (getView().isShown()) {
				/* if visible now, do close animation */
				startCompanionFrameAnimation(false);
			} else {
				/* if not visible, do not use animation */
				setCompanionSizeWithoutAnimation(false);
			}
		}
	}

	/**
	 * One listener is shared by every image view this fragment creates.
	 */
	private final CompanionImageView.CompanionListener mCompanionListener = new CompanionImageView.CompanionListener() {
		@Override
		public void onCompanionDraw(CompanionImageView view,
				Companion companion) {
			Log.enter(TAG, "onCompanionDraw", "");

			/* send start event, only when reported companion image is shown */
			if (view.isShown()) {
				mCompanionTracker.onStart();
			}
		}

		@Override
		public void onCompanionClicked(CompanionImageView view,
				Companion companion) {
			Log.enter(TAG, "onCompanionClicked", "");

			/* send click trough event, regardless of click URL */
			mCompanionTracker.onOpenClickThroughUrl();

			/* validate if clickthrough url is present */
			if (companion != null
					&& !TextUtils.isEmpty(companion.getClickThroughUrl())) {
				mClickThroughHandler.openClickThrough(companion
						.getClickThroughUrl());
			}
		}
	};

	/**
	 * A null frame counts as collapsed, so clear does nothing before onCreateView.
	 */
	private boolean isCompanionFrameCollapsed() {
		if (mCompanionAdFrame == null) {
			return true;
		}

		ViewGroup.LayoutParams lp = mCompanionAdFrame.getLayoutParams();
		boolean isCollapsed = lp.height == 0;
		Log.d(TAG, "CompanionFrame isCompanionFrameCollapsed: "
				+ isCollapsed);
		return isCollapsed;
	}

	private void startCompanionFrameAnimation(boolean isExpanding) {
		Log.enter(TAG, "startCompanionFrameAnimation", "expanding="
				+ isExpanding);

		// A new animation is built for each run; mCompanionAnimationListener removes the children
		// once a collapse ends.
		CompanionAnimation animation = new CompanionAnimation(isExpanding);
		animation.setDuration(DURATION_COMPANION_SHOW_HIDE_ANIMATION);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setAnimationListener(mCompanionAnimationListener);

		mCompanionAdFrame.startAnimation(animation);
	}

	private void cancelCompanionAnimation() {
		Log.enter(TAG, "cancelCompanionAnimation", "");

		// Snaps the frame to the size the animation was heading for, so a cancel never leaves it
		// half open. A cancelled collapse also removes the children through
		// setCompanionSizeWithoutAnimation(false).
		if (mCompanionAdFrame != null && mCompanionAdFrame.getAnimation() != null) {
			if (mCompanionAdFrame.getAnimation() instanceof CompanionAnimation) {
				CompanionAnimation currentAnimation = (CompanionAnimation) mCompanionAdFrame
						.getAnimation();
				setCompanionSizeWithoutAnimation(currentAnimation.mIsExpanding);
			}
			mCompanionAdFrame.getAnimation().cancel();
			mCompanionAdFrame.getAnimation().reset();
			mCompanionAdFrame.clearAnimation();
		}
	}

	/**
	 * Expanding copies child 0's layout height and leaves the height unchanged if there is no
	 * child. Collapsing sets the height to 0 and then removes all children.
	 */
	private void setCompanionSizeWithoutAnimation(boolean isExpanding) {
		Log.enter(TAG, "setCompanionSizeWithoutAnimation",
				"expanding=" + isExpanding);

		if (mCompanionAdFrame == null) {
			return;
		}

		if (isExpanding) {
			View companionImage = mCompanionAdFrame.getChildAt(0);
			if (companionImage != null) {
				mCompanionAdFrame.getLayoutParams().height = companionImage
						.getLayoutParams().height;
			}
		} else {
			mCompanionAdFrame.getLayoutParams().height = 0;
		}
		mCompanionAdFrame.requestLayout();

		if (!isExpanding) {
			mCompanionAdFrame.removeAllViews();
		}
	}

	/**
	 * Ignores other message codes and any obj that is not a Bundle.
	 */
	public void handleMessage(Message msg) {
		if (msg.what == WHAT_START_COMPANION_ANIMATION) {
			Log.enter(TAG, "handleMessage", "WHAT_START_COMPANION_ANIMATION");
			if (msg.obj != null && msg.obj instanceof Bundle) {
				Bundle bundle = (Bundle) msg.obj;
				postShowCompanion(bundle);
			}
		}
	}

	/*
	 * Lifecycle overrides
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.enter(TAG, "onCreateView", "");

		// The frame starts with height 0, which is the collapsed state. The web view below it has
		// height 0 and weight 1, so it takes whatever space the frame leaves.
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		mCompanionAdFrame = new FrameLayout(mContext);
		mCompanionAdFrame.setBackgroundColor(getResources().getColor(
				android.R.color.white));
		mCompanionAdFrame.setTag(TAG_COMPANION_AD_FRAME);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		linearLayout.addView(mCompanionAdFrame, lp);

		View webView = super.onCreateView(inflater, container,
				savedInstanceState);

		LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0);
		linearLp.weight = 1f;
		linearLayout.addView(webView, linearLp);

		return linearLayout;
	}

	@Override
	public void onAttach(Activity activity) {
		Log.enter(TAG, "onAttach", "");

		super.onAttach(activity);
		mContext = activity;

		// Attaching fails unless the activity handles click-throughs; AdControllerManagerInterface
		// is optional.
		if (!(activity instanceof ClickThroughHandler)) {
			throw new IllegalStateException("Activity should implement "
					+ "ClickThroughHandler");
		}
		mClickThroughHandler = ((ClickThroughHandler) activity);

		if (activity instanceof AdControllerManagerInterface) {
			mAdControllerManager = (AdControllerManagerInterface) activity;
		}
	}

	@Override
	public void onStop() {
		Log.enter(TAG, "onStop", "");

		super.onStop();
		// Ends any running animation at its final size, so no expand or collapse is left half done
		// after the fragment stops.
		cancelCompanionAnimation();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.enter(TAG, "onConfigurationChanged", "");

		super.onConfigurationChanged(newConfig);
		// The scaled image size depends on orientation, so a running animation is ended at its
		// final size instead.
		cancelCompanionAnimation();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.enter(TAG, "onCreate", "");

		super.onCreate(savedInstanceState);
	}

	/**
	 * Forwards each message to the fragment instance that WeakReferenceHandler supplies.
	 */
	private static class MyHandler extends
			WeakReferenceHandler<MoviePlayerExternalViewFragment> {
		public MyHandler(MoviePlayerExternalViewFragment target) {
			super(target);
		}

		@Override
		protected void handleMessage(Message msg, MoviePlayerExternalViewFragment f) {
			f.handleMessage(msg);
		}
	}

	private Animation.AnimationListener mCompanionAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			Log.enter(TAG, "onAnimationStart", "");
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			Log.enter(TAG, "onAnimationRepeat", "");
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			Log.enter(TAG, "onAnimationEnd", "");

			/* remove companion image if shrinked */
			if (animation instanceof CompanionAnimation) {
				CompanionAnimation companionAnim = (CompanionAnimation) animation;
				if (!companionAnim.mIsExpanding) {
					// After a collapse, the old image is removed so the next show starts with an
					// empty frame.
					mCompanionAdFrame.removeAllViews();
				}
			}
		}
	};

	/**
	 * An inner class, so that every frame it computes reads the fragment's current
	 * mCompanionAdFrame.
	 */
	private final class CompanionAnimation extends Animation {
		private final boolean mIsExpanding;

		private CompanionAnimation(boolean isExpanding) {
			mIsExpanding = isExpanding;
		}

		@Override
		public boolean willChangeBounds() {
			Log.enter(TAG, "willChangeBounds", "");
			// Tells the framework that this animation changes layout bounds, not just how the view
			// is drawn.
			return true;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			Log.enter(TAG, "applyTransformation", "");

			/* stop animation if view disappeared */
			if (mCompanionAdFrame == null) {
				cancelCompanionAnimation();
				return;
			}

			View companionImage = mCompanionAdFrame.getChildAt(0);

			/* stop animation if child view disappeared or has no height */
			if (companionImage == null
					|| companionImage.getLayoutParams().height <= 0) {
				cancelCompanionAnimation();
				return;
			}

			float height;
			if (mIsExpanding) {
				// Example: with a target of 200 and an interpolatedTime of 0.25, expanding gives
				// 50 and collapsing gives 200 - 50 = 150; each result is truncated to an int.
				height = interpolatedTime
						* companionImage.getLayoutParams().height;
				height = (int) height;
			} else {
				height = companionImage.getLayoutParams().height - interpolatedTime
						* companionImage.getLayoutParams().height;
				height = (int) height;
			}
			
			mCompanionAdFrame.getLayoutParams().height = (int) height;
			mCompanionAdFrame.requestLayout();
		}

	}

}
