package jp.co.welnono.ulizaplayer.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;

import java.io.File;
import java.util.List;
import java.util.Map;

import jp.co.welnono.ulizaplayer.AppOption;
import jp.co.welnono.ulizaplayer.BackButtonListener;
import jp.co.welnono.ulizaplayer.MovieActivity;
import jp.co.welnono.ulizaplayer.PrivateIntentHandleContext;
import jp.co.welnono.ulizaplayer.R;
import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.ads.AdClientInterface;
import jp.co.welnono.ulizaplayer.ads.AdControllerManagerInterface;
import jp.co.welnono.ulizaplayer.ads.ClickThroughHandler;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionAdSlotInterface;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionAdsControllerInterface;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionImageView;
import jp.co.welnono.ulizaplayer.ads.linear.LinearAdAsset;
import jp.co.welnono.ulizaplayer.akamai.MediaAnalyticsAdapter;
import jp.co.welnono.ulizaplayer.akamai.MediaAnalyticsConfig;
import jp.co.welnono.ulizaplayer.cast.CastManagerWrapper;
import jp.co.welnono.ulizaplayer.cast.CastMediaInfoLoader;
import jp.co.welnono.ulizaplayer.cast.CastReceiverConfigLoader;
import jp.co.welnono.ulizaplayer.cast.CastVideoData;
import jp.co.welnono.ulizaplayer.drm.widevine.WidevineApplication;
import jp.co.welnono.ulizaplayer.drm.widevine.WidevineController;
import jp.co.welnono.ulizaplayer.drm.widevine.WidevineSettings;
import jp.co.welnono.ulizaplayer.loader.WvRightsLoader;
import jp.co.welnono.ulizaplayer.media.exoplayer.ExoPlayerErrorStatus;
import jp.co.welnono.ulizaplayer.media.exoplayer.MoviePlayerBasedExoPlayer;
import jp.co.welnono.ulizaplayer.media.movieplayer.HlsMoviePlayer;
import jp.co.welnono.ulizaplayer.media.movieplayer.MediaPlayerErrorException;
import jp.co.welnono.ulizaplayer.media.movieplayer.MoviePlayer;
import jp.co.welnono.ulizaplayer.media.movieplayer.MoviePlayerAsset;
import jp.co.welnono.ulizaplayer.media.movieplayer.WidevineWvmMoviePlayer;
import jp.co.welnono.ulizaplayer.mediadrm.DashDrmLicenseLoader;
import jp.co.welnono.ulizaplayer.mediadrm.DrmSessionManager2;
import jp.co.welnono.ulizaplayer.mediadrm.WidevineMediaDrmRequestExecutor;
import jp.co.welnono.ulizaplayer.net.NetworkUtils;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.net.UriUtils;
import jp.co.welnono.ulizaplayer.net.WebApiHelper;
import jp.co.welnono.ulizaplayer.track.CompanionAdTrackerAdapter;
import jp.co.welnono.ulizaplayer.track.ContentVideoTracker;
import jp.co.welnono.ulizaplayer.track.LinearAdTrackerAdapter;
import jp.co.welnono.ulizaplayer.track.VideoTracker;
import jp.co.welnono.ulizaplayer.utility.AudioFocusHelper;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.MovieGestureHandler;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;
import jp.co.welnono.ulizaplayer.utility.UiManagerHelper;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;
import jp.co.welnono.ulizaplayer.view.EmbeddedAlertView;
import jp.co.welnono.ulizaplayer.view.MovieControllerView;
import jp.co.welnono.ulizaplayer.view.MovieSurfaceView;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.Companion;

/**
 * Implements the back-button hook and the companion ad slot so the hosting activity and the ad
 * layer can call in; onAttach refuses any context that is not a ClickThroughHandler.
 */
public class MoviePlayerFragment extends Fragment implements BackButtonListener, CompanionAdSlotInterface {
	protected static final String TAG = MoviePlayerFragment.class.getSimpleName();

	/**
	 * Argument key under which initialize expects a MoviePlayerParam parcelable; a missing or
	 * wrongly typed value ends in a status 12000 alert.
	 */
	public static final String KEY_MOVIE_PLAYER_PARAM = "_param";

	/**
	 * Detail code put in the alert when a ticket cannot be obtained, shared by the DASH license
	 * path and the WVM rights path.
	 */
	private static final int ERROR_DETAIL_CODE_FAILED_GET_TICKET = 2;

	/**
	 * Message codes for mHandler; handleMessage maps each code to exactly one method, so every one
	 * of these steps runs on the handler's thread in queue order.
	 */
	private static final int WHAT_CLOSE_PLAYER = 2;
	private static final int WHAT_PREPARE_PLAYER = 3;
	private static final int WHAT_TOGGLE_SCREEN_ORIENTATION = 4;
	private static final int WHAT_QUERY_AD = 7;
	
	private static final int WHAT_INITIALIZE = 10;
	/**
	 * Key-event messages carry the key code in arg1 and a press marker in arg2: 0 for a single
	 * press, 1 for a double press, REPEAT_AS_LONG_PRESSED while held.
	 */
	private static final int WHAT_HANDLE_KEYEVENT = 100000;

	/**
	 * These two are removed and re-sent whenever they are rescheduled, so at most one hide and one
	 * progress update are pending at a time.
	 */
	private static final int WHAT_HIDE_CONTROLLER = 10001;
	private static final int WHAT_UPDATE_PROGRESS = 10002;

	/**
	 * Delay in milliseconds before retrying prepare when the surface or window focus is missing,
	 * and before re-running initialize after the alert's retry button.
	 */
	private static final int PERIOD_RETRY_PREPARE_MEDIAPLAYER = 1000;

	private Context mContext;
	/**
	 * Carries all deferred work; performErrorAction, onStop and a speed change call
	 * removeCallbacksAndMessages(null), which drops every pending step at once, retries included.
	 */
	private Handler mHandler;

	private SurfaceHolder mSurfaceHolder;
	/**
	 * Black view stacked over the surface; while it is VISIBLE the surface counts as hidden, which
	 * blocks the play/pause button and freezes the seek bar in updateProgress.
	 */
	private View mSurfaceOverlayView;
	private MovieSurfaceView mSurfaceView;
	private MovieControllerView mMovieControllerView;
	private EmbeddedAlertView mAlertView;
	private AudioFocusHelper mAudioFocusHelper;

	private AdControllerManagerInterface mAdControllerManager;
	private AdClientInterface mAdClient;
	private ClickThroughHandler mClickThroughHandler;
	private CompanionAdTrackerAdapter mCompanionAdTracker;

	/**
	 * Null between releasePlayer and the next initPlayer, so callbacks and key handlers check it
	 * before use.
	 */
	private MoviePlayerInterface mPlayer;
	private MoviePlayerParam mMoviePlayerParam;

	/**
	 * Asset for the main video, rebuilt by setupContentVideo; mCurrentMoviePlayerAsset is either
	 * this object or a LinearAdAsset built from an ad, and preparePlayer always plays the latter.
	 */
	private MoviePlayerAsset mContentVideoAsset;
	private MoviePlayerAsset mCurrentMoviePlayerAsset;
	private ContentVideoTracker mContentVideoTracker;
	/**
	 * Tracker paired with mCurrentMoviePlayerAsset: mContentVideoTracker for content or a
	 * LinearAdTrackerAdapter while an ad is current.
	 */
	private VideoTracker mCurrentMediaTracker;

	private MediaAnalyticsAdapter mMediaAnalytics;

	private WidevineController mWvCtrl;
	private WvRightsLoader mWvRightsLoader;

	/**
	 * Session manager produced by the DASH license loader and handed to the ExoPlayer-based player
	 * for DASH; it stays null when the loader reports result 2.
	 */
	private DrmSessionManager2 mMediaDrmSessionManager = null;
	private DashDrmLicenseLoader dashDrmLicenseLoader = null;

	private MovieThumbnailData mMovieThumbnailData = null;

	private PlayerFragmentControlInterface mPlayerFragmentController;

	/**
	 * Last value passed to togglePlayerFullscreen; toggleExpandOrCollapse returns early when asked
	 * for the same value again.
	 */
	private boolean mIsExpanding;
	/**
	 * When true, the next initialize discards rights and DRM state and rebuilds the content asset
	 * and tracker; set in onCreate, on a speed change and on a failed DASH license load.
	 */
	private boolean mShouldInitialize = false;
	/**
	 * Read in onPrepared; while true a prepared player starts on its own, provided audio focus is
	 * held.
	 */
	private boolean mShouldStartIfReady = true;
	/**
	 * True between onResume and onPause; isActive also reports false while the alert is showing,
	 * which makes preparePlayer do nothing.
	 */
	private boolean mIsActive;
	/**
	 * Set by closePlayer and onDetach; isPlayerClosing also treats a missing or finishing activity
	 * as closing.
	 */
	private boolean mPlayerClosing = false;

	private OrientationResetHandler mOrientationResetHandler;
	private ExternalDisplayDetectHandler mExternalDisplayDetectHandler;

	private GestureDetector mGestureDetector;
	private MovieGestureHandler mMovieGestureHandler;

	/**
	 * Index into mPlayList of the variant now playing; the speed button steps it with
	 * getNextIndex.
	 */
	private int mPlayListIndex = 0;
	private VariantPlaylist mPlayList = null;
	/**
	 * Duration of the first-index variant, captured when switching away from it; the seek label
	 * and updateProgress use it to show time on that variant's timeline.
	 */
	private int mFirstIndexVariantDuration = 0;
	/**
	 * Start position in milliseconds for the rebuilt content asset after a speed change; when
	 * positive it wins over the parameter's start position in setupContentVideo.
	 */
	private int mChangeContentPosition = 0;

	private DefaultMediaKeyDispatcher mMediaKeyDispatcher;

	private BroadcastReceiver mTrackingFailedReceiver;

	/**
	 * Alert buttons: the positive one retries initialization, the negative one leaves the
	 * activity.
	 */
	private EmbeddedAlertView.Listener mAlertViewListener = new EmbeddedAlertView.Listener() {
		@Override
		public void onClickPositive() {
			Log.enter(TAG, "onClickPositive", "EmbeddedAlertView.Listener");
			// Re-runs initialize after 1000 ms; unless mShouldInitialize was set, the existing
			// content asset is reused and the flow resumes at the DRM and ad steps.
			mHandler.sendEmptyMessageDelayed(WHAT_INITIALIZE, PERIOD_RETRY_PREPARE_MEDIAPLAYER);
		}

		@Override
		public void onClickNegative() {
			Log.enter(TAG, "onClickNegative", "EmbeddedAlertView.Listener");

			// Closing from the alert reports RESULT_OK to the caller, not the stop-by-user result
			// that closePlayer uses.
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}

		@Override
		public void onChangeVisibility(final boolean visible) {
			Log.enter(TAG, "onChangeVisibility", "EmbeddedAlertView.Listener visible=" + visible);
			// Any change in alert visibility hides the spinner so it does not sit on top of or
			// after the alert.
			toggleProgressDialog(false);
		}
	};

	public MoviePlayerAccessorInterface getVideoAccessor() {
		return mVideoAccessor;
	}

	/**
	 * Lets outside code read the current asset and forward media keys without reaching into the
	 * player.
	 */
	private MoviePlayerAccessorInterface mVideoAccessor = new MoviePlayerAccessorInterface() {
		@Override
		public String getAssetUrl() {
			Log.enter(TAG, "getAssetUrl", "");

			if (mCurrentMoviePlayerAsset == null) return null;

			return mCurrentMoviePlayerAsset.getPath();
		}

		@Override
		public int getCurrentPosition() {
			if (mCurrentMoviePlayerAsset == null) return 0;

			// Returns the position the asset recorded rather than asking mPlayer, so it answers
			// even while no player exists.
			return mCurrentMoviePlayerAsset.getLastPlaybackPosition();
		}

		@Override
		public boolean isPlayingAdvertise() {
			if (mCurrentMoviePlayerAsset == null) return false;

			// An ad is recognised purely by the asset's type.
			return (mCurrentMoviePlayerAsset instanceof LinearAdAsset);
		}

		@Override
		public boolean dispatchMediaKeys(KeyEvent keyEvent) {
			if (mMediaKeyDispatcher != null) {
				return mMediaKeyDispatcher.dispatchKeyEvent(keyEvent);
			}
			return false;
		}
	};

	private VideoCastManager mCastManager = null;
	/**
	 * Cast session events; each one ends in starting a loader or in enabling or disabling the cast
	 * button.
	 */
	private final VideoCastConsumer mCastConsumer = new VideoCastConsumerImpl() {
		@Override
		public void onCastAvailabilityChanged(boolean castPresent) {
			Log.enter(TAG, "onCastAvailabilityChanged", "castPresent=" + castPresent);
			mMovieControllerView.enableCastButton(castPresent);
		}

		@Override
		public void onDeviceSelected(CastDevice device) {
			Log.enter(TAG, "onDeviceSelected", "device=" + device);
			if (device == null) return;

			// Selecting a device only sends the receiver configuration; media info is loaded once
			// the receiver application connects.
			startLoadCastReceiverConfig();
		}

		@Override
		public void onApplicationDisconnected(int i) {
			// LoaderManager.initLoader reuses an existing loader with the same ID, so both loaders
			// are destroyed here to make the next connection load fresh data.
			getLoaderManager().destroyLoader(LOADER_ID_CAST_MEDIA_INFO_LOADER);
			getLoaderManager().destroyLoader(LOADER_ID_CAST_RECEIVER_CONFIG_LOADER);
		}

		@Override
		public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
			Log.enter(TAG, "onApplicationConnected", "");

			startLoadCastReceiverConfig();
			startLoadCastMediaInfo();
		}
	};

	/**
	 * Each downloaded ad triggers playAd, and an emptied download queue starts another queryAd
	 * pass, which keeps the ad loop turning.
	 */
	private final AdClientInterface.AdClientListener mAdClientListener = new AdClientInterface.AdClientListener() {

		@Override
		public void onInitDone() {
			Log.enter(TAG, "onInitDone", "");
		}

		@Override
		public void onDownloadAd() {
			Log.enter(TAG, "onDownloadAd", "");
			playAd();
		}

		@Override
		public void onDownloadQueueEmpty() {
			Log.enter(TAG, "onDownloadQueueEmpty", "");
			queryAd();
		}

	};

	private BroadcastReceiver mCallStateReceiver;
	/**
	 * Receives the outcome of DASH license acquisition started in initialize.
	 */
	private final DashDrmLicenseLoader.Callback dashDrmLicenseLoaderCb = new DashDrmLicenseLoader.Callback() {
		@Override
		public void onLoadCompleted(final DrmSessionManager2 sessionManager) {
			Log.enter(TAG, "DashDrmLicenseLoader.Callback#onLoadCompleted", "");
			mMediaDrmSessionManager = sessionManager;
			// The loader is stopped but kept, so a later initialize sees completed() and goes
			// straight to the ad query instead of acquiring again.
			dashDrmLicenseLoader.quit();
			queryAd();
		}

		@Override
		public void onLoadFailed(final int result, final Exception exception) {
			Log.enter(TAG,"DashDrmLicenseLoader.Callback#onLoadFailed", "failedReason=" + result + ", exception=" + exception);
			dashDrmLicenseLoader.quit();

			// Result 2 is not an error path: playback continues to the ad query with no DRM
			// session manager.
			if (result == 2) {
				mMediaDrmSessionManager = null;
				queryAd();
				return;
			}

			// Any other failure forces a full rebuild on retry and drops the loader so initialize
			// starts a new acquisition.
			mShouldInitialize = true;
			dashDrmLicenseLoader = null;

			// Result -3 goes through handleAuthFailed, which may hand off to a session renewal
			// activity before showing status 12001.
			if (result == -3) {
				handleAuthFailed(true, 12001);
				return;
			}

			if (exception != null && exception instanceof WidevineMediaDrmRequestExecutor.TicketAcquisitionFailedException) {
				EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
						.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback))
						.setStatus(12001)
						.setDetailCode(String.valueOf(ERROR_DETAIL_CODE_FAILED_GET_TICKET))
						.setDetailMessage(exception.getMessage())
						.build();
				performErrorAction(param);
			} else {
				// For other failures the detail text is the exception message, or the exception's
				// simple class name when the message is empty, and stays null without an
				// exception.
				String errorDetailMessage = null;
				if (exception != null) {
					errorDetailMessage = TextUtils.isEmpty(exception.getMessage()) ?
							exception.getClass().getSimpleName() : exception.getMessage();
				}
				EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
						.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback))
						.setStatus(12002)
						.setDetailCode("40003")
						.setDetailMessage(errorDetailMessage)
						.build();
				performErrorAction(param);
			}
		}
	};

	private final ExternalDisplayDetectHandler.ExternalDisplayDetectListener mExternalDisplayDetectObserver = new ExternalDisplayDetectHandler.ExternalDisplayDetectListener() {
		@Override
		public void onExternalDisplayDetected(int status) {
			Log.enter(TAG, "onExternalDisplayDetected", "");
			// Only stops playback when the current connections break the HDMI or Miracast policy
			// from RemoteEnv.
			stopPlaybackIfExternalDisplayConnected();
		}
	};

	private final AudioFocusHelper.LocalAudioStateChangeListener mAudioStateChangeListener = new AudioFocusHelper.LocalAudioStateChangeListener() {

		@Override
		public void onObtainAudioFocus() {
			Log.enter(TAG, "onObtainAudioFocus", "");
			if (mPlayer != null) {
				// Focus regained: restore full volume after any duck.
				mPlayer.setVolume(1, 1);
			}
		}

		@Override
		public void onLossAudioFocusTransientCanDuck() {
			Log.enter(TAG, "onLossAudioFocusTransientCanDuck", "");
			if (mPlayer != null) {
				// Ducking lowers both channels to 10 percent instead of pausing.
				mPlayer.setVolume(0.1f, 0.1f);
			}
		}

		@Override
		public void onLossAudioFocusTransient() {
			Log.enter(TAG, "onLossAudioFocusTransient", "");
			// A short loss only pauses; the player is kept so the user can resume.
			pauseVideo();
		}

		@Override
		public void onLossAudioFocus() {
			Log.enter(TAG, "onLossAudioFocus", "");
			// A lasting loss releases the player and shows status 12005 with a retry button.
			releasePlayer();

			EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
					.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback))
					.setStatus(12005)
					.build();
			performErrorAction(param);
		}

		@Override
		public void onUnpluggedAudioHardware() {
			Log.enter(TAG, "onUnpluggedAudioHardware", "");
			pauseVideo();
		}

		// Pauses only a player that is playing, so a stopped or absent player is left alone.
		private void pauseVideo() {
			if (mPlayer != null && mPlayer.isPlaying()) {
				mPlayer.pause();
			}
		}
	};

	private final SurfaceHolder.Callback2 mSurfaceHolderCb = new SurfaceHolder.Callback2() {
		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder) {
			Log.enter(TAG, "surfaceCreated", "");
			// preparePlayer waits for this holder and retries every 1000 ms until the surface
			// exists.
			mSurfaceHolder = surfaceHolder;
		}

		@Override
		public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
			Log.enter(TAG, "surfaceDestroyed", "");
			// Cleared so a later prepare retries instead of binding a destroyed surface.
			mSurfaceHolder = null;
		}

		@Override
		public void surfaceRedrawNeeded(SurfaceHolder holder) {
			Log.enter(TAG, "surfaceRedrawNeeded", "");
		}
	};

	/**
	 * Controller callbacks; seek drags, buttons and the speed switch all end up here.
	 */
	private MovieControllerView.MovieControllerViewListener mMovieControllerViewListener = new MovieControllerView.MovieControllerViewListener() {

		@Override
		public void onStartTrackingTouch(final SeekBar seekBar) {
			// Stop auto-hide and progress updates while dragging
			mHandler.removeMessages(WHAT_HIDE_CONTROLLER);
			mHandler.removeMessages(WHAT_UPDATE_PROGRESS);
		}

		@Override
		public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
			if (mPlayer == null) return;

			// Programmatic progress updates from updateProgress also arrive here and are ignored;
			// only drags move the preview and label.
			if (!fromUser) return;

			if (mMovieThumbnailData != null) {
				// Ratio along the bar for the thumbnail; progress 250 with max 1000 gives 0.25.
				float ratio = (float) progress / seekBar.getMax();
				mMovieControllerView.updateThumbnail(
						mMovieThumbnailData.getBitmap(ratio),
						ratio
				);
			}

			long duration = mPlayer.getDuration();
			if (duration <= 0) return;

			// At the first-index speed the label uses the live duration; at any other speed it
			// maps onto the first variant's timeline, for example 600000 ms with progress 500 of
			// 1000 shows 300000 ms.
			if (Double.compare(mMoviePlayerParam.getSpeed(), VariantPlaylist.FIRST_INDEX_KEYVALUE) == 0) {
				long newPosition = (duration * progress) / seekBar.getMax();
				mMovieControllerView.updateTimeLabel(newPosition, duration);
			} else {
				long newPosition = ((long)mFirstIndexVariantDuration * progress) / seekBar.getMax();
				mMovieControllerView.updateTimeLabel(newPosition, mFirstIndexVariantDuration);
			}
		}

		@Override
		public void onStopTrackingTouch(final SeekBar seekBar) {
			if (mPlayer == null) return;

			mMovieControllerView.hideThumbnail();

			long duration = mPlayer.getDuration();
			// The seek target always uses the current player's duration; with 120000 ms, progress
			// 250 and max 1000 it seeks to 30000 ms, computed in long to avoid int overflow.
			long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
			mPlayer.seekTo((int) newPosition);
		}

		@Override
		public void onPlayPauseClicked() {
			Log.enter(TAG, "onPlayPauseClicked", "");

			if (mPlayer == null) return;

			// Ignored until onPrepared removes the overlay, so the button cannot act on a player
			// that is still preparing.
			if (isSurfaceViewHidden()) return;

			if (mPlayer.isPlaying()) {
				if (mPlayer.canPause()) {
					mPlayer.pause();
					mMovieControllerView.togglePlayPauseButton(false);
					if (isPlayingContentVideo() && mMediaAnalytics != null) {
						mMediaAnalytics.handlePause();
					}
				}
				return;
			}

			// States 4 and 2 resume the existing player, state 5 asks for a fresh prepare through
			// the handler, and any other state leaves the click unhandled.
			if (mPlayer.getCurrentState() == 4 || mPlayer.getCurrentState() == 2) {
				mPlayer.start();
				mMovieControllerView.togglePlayPauseButton(true);
				if (isPlayingContentVideo() && mMediaAnalytics != null) {
					mMediaAnalytics.handleResume();
				}
				return;
			}

			if (mPlayer.getCurrentState() == 5) {
				Log.d(TAG, "WHAT_PREPARE_PLAYER");
				mHandler.sendEmptyMessage(WHAT_PREPARE_PLAYER);
			}
		}

		@Override
		public void onSkipClicked() {
			Log.enter(TAG, "onSkipClicked", "");
			skipCurrentMedia();
		}

		@Override
		public void onOpenWebPageClicked() {
			Log.enter(TAG, "onOpenWebPageClicked", "");
			openWebPage();
		}

		@Override
		public void onCloseClicked() {
			Log.enter(TAG, "onCloseClicked", "");
			Log.d(TAG, "WHAT_CLOSE_PLAYER");
			mHandler.sendEmptyMessage(WHAT_CLOSE_PLAYER);
		}

		@Override
		public void onFullscreenClicked() {
			Log.enter(TAG, "onFullscreenClicked", "");
			toggleFullscreen();
		}

		@Override
		public void onReplayClicked() {
			Log.enter(TAG, "onReplayClicked", "");
			// Posted so it runs after the current event; updateAdStatus(1) clears queued ads and,
			// if allowed, re-arms every break after 1 ms, so mid-rolls can play again on replay.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Log.enter(TAG, "run", "");
					updateAdStatus(1);

					mMovieControllerView.enableReplayButton(false);
					mMovieControllerView.toggleProgressVisibility(true);
					Log.d(TAG, "WHAT_PREPARE_PLAYER");
					// onPlaybackCompleted left the content asset current, so this prepare replays
					// the content video.
					mHandler.sendEmptyMessage(WHAT_PREPARE_PLAYER);
				}
			});
		}

		@Override
		public void onShownNavigation() {
			Log.enter(TAG, "onShownNavigation", "");
			showMovieController();
		}

		@Override
		public void onChangeContentSpeed() {
			Log.enter(TAG, "onChangeContentSpeed", "");
			// Switching speed is refused unless a player exists and reports state 3 or 4.
			if (mPlayer == null || !isPlayInPlayingOrPauseState()) {
				return;
			}

			// Drops every queued step, including progress, hide and key messages, before the
			// player is torn down.
			mHandler.removeCallbacksAndMessages(null);
			mMovieControllerView.enableSpeedButton(false);
			mMovieControllerView.toggleProgressVisibility(true);

			int playerPosition = mPlayer.getCurrentPosition();
			double currentSpeed = mMoviePlayerParam.getSpeed();
			int firstIndex = mPlayList.getFirstIndex();
			// The first variant's duration is captured before leaving it, because later labels
			// scale to that timeline.
			if (mPlayListIndex == firstIndex) {
				mFirstIndexVariantDuration = mPlayer.getDuration();
			}
			releasePlayer();
			mPlayListIndex = mPlayList.getNextIndex(mPlayListIndex);
			mMoviePlayerParam = mPlayList.get(mPlayListIndex);
			mMovieControllerView.setSpeedValue(mMoviePlayerParam.getSpeed());
			// Converts the position between variant timelines; at 60000 ms on speed 1.0 moving to
			// speed 2.0 gives 60000 / 2.0 * 1.0 = 30000 ms.
			mChangeContentPosition = (int) (playerPosition / mMoviePlayerParam.getSpeed() * currentSpeed);
			// Each variant may carry its own session ID, which is put back into the cookie before
			// its content is requested.
			if (!TextUtils.isEmpty(mPlayList.get(mPlayListIndex).getSid())) {
				WebApiHelper.restoreSessionIdInCookie(getActivity(), mPlayList.get(mPlayListIndex).getSid());
			}

			// Forces initialize to rebuild the content asset so it picks up the new URL, speed and
			// mChangeContentPosition.
			mShouldInitialize = true;
			Log.d(TAG, "WHAT_INITIALIZE");
			mHandler.sendEmptyMessage(WHAT_INITIALIZE);
		}
	};

	protected final MovieGestureHandler.OnGestureDetectedListener mGestureListener = new MovieGestureHandler.OnGestureDetectedListener() {

		@Override
		public void onFlingRightToLeft() {
			Log.enter(TAG, "onFlingRightToLeft", "");
			if (mPlayer == null) return;

			// Offsets come from RemoteEnv in seconds; zero or a negative value turns the gesture
			// off.
			if (seekOffsetSecondsLeftSwipe <= 0) return;

			double speed = mMoviePlayerParam.getSpeed();
			// Guards the division below, which would otherwise produce an infinite offset.
			if (speed == 0.0) return;

			// Offset is scaled by speed; a 10-second left swipe at speed 2.0 seeks by -5000 ms of
			// player time.
			double seekOffset = -(seekOffsetSecondsLeftSwipe * 1000) / speed;
			mPlayer.seekWithOffset((int) seekOffset);
		}

		@Override
		public void onFlingLeftToRight() {
			Log.enter(TAG, "onFlingLeftToRight", "");
			if (mPlayer == null) return;

			if (seekOffsetSecondsRightSwipe <= 0) return;

			double speed = mMoviePlayerParam.getSpeed();
			if (speed == 0.0) return;

			double seekOffset = (seekOffsetSecondsRightSwipe * 1000) / speed;
			mPlayer.seekWithOffset((int) seekOffset);
		}

		@Override
		public void onSingleTap() {
			Log.enter(TAG, "onSingleTap", "");
			if (isMovieControllerVisible()) {
				hideMovieController();
			} else {
				showMovieController();
			}
		}

		@Override
		public void onDoubleTap() {
			Log.enter(TAG, "onDoubleTap", "");
		}

		// Toggles playback directly, without updating the play/pause button or the analytics calls
		// made by onPlayPauseClicked.
		@Override
		public void onLongPress() {
			Log.enter(TAG, "onLongPress", "");
			if (mPlayer == null) return;

			if (mPlayer.isPlaying()) {
				if (mPlayer.canPause()) {
					mPlayer.pause();
				}
			} else {
				mPlayer.start();
			}
		}
	};

	private PlayerStateChangedListenerHelper mPlayerStateChangedListener = new PlayerStateChangedListenerHelper() {
		@Override
		public void onVideoSizeChanged(MoviePlayerInterface mediaPlayer, PlayerStateInfo info) {
			Log.enter(TAG, "onVideoSizeChanged", "");
			// The player may not know the size yet; a null size leaves the surface unchanged.
			Point screen = mediaPlayer.getVideoSize();
			if (screen == null) return;

			mSurfaceView.setVideoSize(screen.x, screen.y);
			if (mSurfaceHolder != null) {
				mSurfaceHolder.setFixedSize(screen.x, screen.y);
			}
		}

		@Override
		public void onBufferingStarted(MoviePlayerInterface mediaPlayer, PlayerStateInfo info) {
			Log.enter(TAG, "onBufferingStarted", "");
			toggleProgressDialog(true);
		}

		@Override
		public void onBufferingCompleted(MoviePlayerInterface mediaPlayer, PlayerStateInfo info) {
			Log.enter(TAG, "onBufferingCompleted", "");
			// The spinner is only hidden in state 3 or 4, so buffering during preparation keeps it
			// visible until onPrepared.
			if (isPlayInPlayingOrPauseState()) {
				toggleProgressDialog(false);
			}
		}

		@Override
		public void onSeekStarted(MoviePlayerInterface mediaPlayer, PlayerStateInfo info) {
			Log.enter(TAG, "onSeekStarted", "");

			int seekPoint = -1;
			int seekFrom = -1;
			// SeekOperation in info.obj carries the source and target positions; without it both
			// stay -1 and the ad steps are skipped.
			if (info.obj != null && info.obj instanceof SeekOperation) {
				SeekOperation operation = (SeekOperation) info.obj;
				seekPoint = operation.to;
				seekFrom = operation.from;
			}

			if (isPlayingContentVideo() && mMediaAnalytics != null) {
				mMediaAnalytics.handleSeekStart(seekFrom);
			}

			// Only forward seeks within content re-arm breaks after the target, schedule a
			// mid-roll there and query ads before the seek lands.
			if (isPlayingContentVideo() && seekPoint >= 0 && seekPoint > mediaPlayer.getCurrentPosition()) {
				updateAdStatus(seekPoint);
				if (mAdClient != null) {
					mAdClient.scheduleMidRollDownloadWithSeekPosition(seekPoint);
				}
				queryAd();
			}

			toggleProgressDialog(true);
		}

		@Override
		public void onSeekCompleted(MoviePlayerInterface mediaPlayer, PlayerStateInfo info) {
			Log.enter(TAG, "onSeekCompleted", "");

			int seekPoint = -1;
			if (info.obj != null && info.obj instanceof SeekOperation) {
				SeekOperation operation = (SeekOperation) info.obj;
				seekPoint = operation.to;
				int seekFrom = operation.from;
				// An unfinished operation only fixes the spinner and button in state 4 and returns
				// before the analytics and ad steps.
				if (!operation.seekDone) {
					if (mPlayer.getCurrentState() == 4) {
						toggleProgressDialog(false);
						mMovieControllerView.togglePlayPauseButton(false);
					}
					return;
				}
			}

			if (isPlayingContentVideo() && mMediaAnalytics != null) {
				Log.d("Akamai", "call handleSeekEnd");
				mMediaAnalytics.handleSeekEnd(seekPoint);
			}

			toggleProgressDialog(false);

			if (isMovieControllerVisible()) {
				updateProgress();
				// Refreshes the bar right away and rearms the 4-second auto-hide.
				hideMovieControllerWithDelay(4000);
			}

			// On completion any seek with a known target, backward ones included, re-evaluates ad
			// breaks from the new position.
			if (isPlayingContentVideo() && seekPoint >= 0) {
				updateAdStatus(seekPoint);
				if (mAdClient != null) {
					mAdClient.scheduleMidRollDownloadWithSeekPosition(seekPoint);
				}
				queryAd();
			}

			if (mPlayer.getCurrentState() == 4 && mMovieControllerView != null) {
				mMovieControllerView.togglePlayPauseButton(false);
			}
		}

		@Override
		public void onPrepared(MoviePlayerInterface mediaPlayer, PlayerStateInfo info) {
			Log.enter(TAG, "onPrepared", "");
			toggleProgressDialog(false);

			// Removes the overlay and restores full volume, undoing the near-mute applied in
			// preparePlayer.
			setSurfaceViewVisibility(true);

			// The controller is rebuilt from the asset now playing, so ad and content controls
			// differ.
			setupViewController(mPlayer.getAsset());

			if (mShouldStartIfReady) {
				// Suppress request of starting playback if audio focus has been lost
				if (mAudioFocusHelper == null || mAudioFocusHelper.hasAudioFocus()) {
					mPlayer.start();
				} else {
					mPlayer.pause();
				}
			}

			mMovieControllerView.togglePlayPauseButton(mPlayer.isPlaying());

			// Shows the controller with the default 4-second auto-hide.
			showMovieController();
		}

		@Override
		public void onStateChanged(MoviePlayerInterface mediaPlayer, PlayerStateInfo info) {
			Log.enter(TAG, "onStateChanged", "");
			super.onStateChanged(mediaPlayer, info);
			// Forwards every state change to the activity when it implements
			// IPlayerStateChangedListener.
			if (getActivity() instanceof IPlayerStateChangedListener) {
				((IPlayerStateChangedListener) getActivity()).onStateChanged(mediaPlayer, info);
			}
		}
	};

	private MoviePlayerInterface.ErrorListener mMoviePlayerErrorListener = new MoviePlayerInterface.ErrorListener() {
		@Override
		public void onError(MoviePlayerInterface player, Exception e) {
			Log.enter(TAG, "onError", "");

			// Platform MediaPlayer errors carry what and extra codes and use their own fallback
			// rules.
			if (e instanceof MediaPlayerErrorException) {
				MediaPlayerErrorException mediaPlayerError = (MediaPlayerErrorException) e;
				onMediaPlayerError(player, mediaPlayerError.what, mediaPlayerError.extra);
				return;
			}

			Log.d(TAG, "Playback failed with exception", e);

			// The failed player is released before either retrying or alerting.
			releasePlayer();
			toggleProgressDialog(false);
			// Fallback rebuilds the content asset with an http URL and prepares again; otherwise
			// status 12003 carries the code and message derived from the exception.
			if (retryWithFallback(e, mCurrentMoviePlayerAsset)) {
				Log.w(TAG, "Failed to playback, try fallback");
				toggleProgressDialog(true);
				setupContentVideo(true);
				mCurrentMoviePlayerAsset = mContentVideoAsset;
				mHandler.sendEmptyMessage(WHAT_PREPARE_PLAYER);
			} else {
				ExoPlayerErrorStatus status = ExoPlayerErrorStatus.fromException(mContext, e);
				EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
						.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback))
						.setStatus(12003)
						.setDetailCode(status.code)
						.setDetailMessage(status.message)
						.build();
				performErrorAction(param);
			}
		}

		// Allows the fallback only for an HTTP data source failure whose request URI is exactly
		// the asset path over https, and only before the asset has ever played.
		private boolean retryWithFallback(Exception e, MoviePlayerAsset asset) {
			if (e == null || asset == null) return false;
			if (!(e instanceof HttpDataSource.HttpDataSourceException)) return false;
			if (asset.isPlayedOnce()) return false;

			HttpDataSource.HttpDataSourceException exception = (HttpDataSource.HttpDataSourceException)e;
			if (exception.dataSpec == null || exception.dataSpec.uri == null) return false;

			String url = exception.dataSpec.uri.toString();
			if (!asset.getPath().equals(url)) return false;

			return "https".equals(exception.dataSpec.uri.getScheme());
		}

		private void onMediaPlayerError(MoviePlayerInterface player, int what, int extra) {
			Log.enter(TAG, "onMediaPlayerError", "what=" + what + ", extra=" + extra);

			// Drops any key-driven seek target so it is not applied to the next player.
			if (mMediaKeyDispatcher != null) {
				mMediaKeyDispatcher.mPendingSeekRunner = null;
				mMediaKeyDispatcher.mPendingSeekUpdater = null;
			}

			// Unlike retryWithFallback, this needs no URL match: the failing player must hold the
			// content asset over SSL that has never played.
			boolean shouldFallback = (mContentVideoAsset != null
					&& player.getAsset() == mContentVideoAsset
					&& UriUtils.isUrlOverSsl(mContentVideoAsset.getPath())
					&& !mContentVideoAsset.isPlayedOnce());

			releasePlayer();
			toggleProgressDialog(false);
			if (shouldFallback) {
				Log.w(TAG, "Failed to playback, try fallback");
				toggleProgressDialog(true);
				setupContentVideo(true);
				mCurrentMoviePlayerAsset = mContentVideoAsset;
				mHandler.sendEmptyMessage(WHAT_PREPARE_PLAYER);
			} else {
				EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
						.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback))
						.setStatus(12003)
						.setDetailCode(String.valueOf(extra))
						.build();
				performErrorAction(param);
			}
		}
	};

	/**
	 * Distinct IDs so the four loaders can coexist in one LoaderManager.
	 */
	private static final int LOADER_ID_CAST_MEDIA_INFO_LOADER = 300;
	private static final int LOADER_ID_CAST_RECEIVER_CONFIG_LOADER = 301;
	private static final int LOADER_ID_PLAYLIST_LOADER = 302;
	private static final int LOADER_ID_THUMBNAIL_LOADER = 303;

	private static final String KEY_PLAYLIST_URL = "playlist_url";

	private final LoaderManager.LoaderCallbacks<PlaylistLoader.Result> mPlayListLoaderCb = new LoaderManager.LoaderCallbacks<PlaylistLoader.Result>() {

		@Override
		public Loader<PlaylistLoader.Result> onCreateLoader(int i, Bundle bundle) {
			Log.enter(TAG, "onCreateLoader", "Loader<PlaylistLoader.Result>");
			String url = bundle != null ? bundle.getString(KEY_PLAYLIST_URL) : null;
			return new PlaylistLoader(mContext, url);
		}

		@Override
		public void onLoadFinished(Loader<PlaylistLoader.Result> loader, PlaylistLoader.Result result) {
			Log.enter(TAG, "onLoadFinished", "Loader<PlaylistLoader.Result>");

			// Destroyed as soon as the result arrives, so the same result is not delivered again
			// later.
			getLoaderManager().destroyLoader(LOADER_ID_PLAYLIST_LOADER);

			// A null result is treated as loader error Integer.MIN_VALUE and shown with status
			// 12006.
			int loaderError = result != null ? result.loaderError : Integer.MIN_VALUE;

			// Error 1 goes through handleAuthFailed rather than straight to the alert.
			if (loaderError == 1) {
				handleAuthFailed(true, 12006);
				return;
			}

			if (loaderError != 0) {
				EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
						.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback))
						.setStatus(12006)
						.setDetailCode(String.valueOf(loaderError))
						.build();
				performErrorAction(param);
				return;
			}

			if (result.playlist == null) {
				EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
						.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback))
						.setStatus(12006)
						.setDetailCode(String.valueOf(Integer.MIN_VALUE))
						.setDetailMessage("Playlist is empty")
						.build();
				performErrorAction(param);
				return;
			}

			// Playback starts at the playlist's first index; mMoviePlayerParam is now set, so the
			// next initialize skips the argument parsing and loader start.
			mPlayList = result.playlist;
			mPlayListIndex = mPlayList.getFirstIndex();
			mMoviePlayerParam = mPlayList.get(mPlayListIndex);

			Log.d(TAG, "WHAT_INITIALIZE");
			mHandler.sendEmptyMessage(WHAT_INITIALIZE);
		}

		@Override
		public void onLoaderReset(Loader<PlaylistLoader.Result> loader) {
			Log.enter(TAG, "onLoaderReset", "");
			// do nothing
		}
	};

	/**
	 * Maps the rights loader status to an alert, a re-initialization or no action.
	 */
	private final WvRightsLoader.Callbacks mWvRightsLoaderCb = new WvRightsLoader.Callbacks() {
		@Override
		public void onLoadCompleted(
				final int loaderStatus,
				final WvRightsLoader.ErrorCode errorCode) {
			Log.enter(TAG, "WvRightsLoader.Callbacks#onLoadCompleted", "status=" + loaderStatus);
			EmbeddedAlertView.ParamBuilder builder = new EmbeddedAlertView.ParamBuilder()
					.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback));
			switch (loaderStatus) {
				case -4: {
					builder
							.setStatus(12001)
							.setDetailCode(String.valueOf(ERROR_DETAIL_CODE_FAILED_GET_TICKET))
							.setDetailMessage(errorCode != null ? errorCode.detailMessage : null);
					break;
				}
				case -3: {
					builder
							.setStatus(12000)
							.setDetailMessage(errorCode != null ? errorCode.detailMessage : null);
					break;
				}
				case -2: {
					handleAuthFailed(true, 12001);
					return;
				}
				case -1: {
					builder
							.setStatus(12002)
							.setDetailCode(String.valueOf(errorCode != null ? errorCode.type : 0))
							.setDetailMessage(errorCode != null ? errorCode.detailMessage : null);
					break;
				}
				// Status 2 re-runs initialize, which checks the loader's own status to decide
				// whether to query ads.
				case 2: {
					mHandler.sendEmptyMessage(WHAT_INITIALIZE);
					return;
				}
				// Statuses 0 and 1 need no action here; any status without a case shows an alert
				// with only the title.
				case 0:
				case 1:
					return;
				default:
					break;
			}
			performErrorAction(builder.build());
		}
	};

	private LoaderManager.LoaderCallbacks<MovieThumbnailDownloader.Result> mThumbnailDownloaderCb =
			new LoaderManager.LoaderCallbacks<MovieThumbnailDownloader.Result>() {
				@Override
				public Loader<MovieThumbnailDownloader.Result> onCreateLoader(int id, Bundle args) {
					return new MovieThumbnailDownloader(
							mContext, mMoviePlayerParam.getSeekPreviewParams()
					);
				}

				@Override
				public void onLoadFinished(
						Loader<MovieThumbnailDownloader.Result> loader,
						MovieThumbnailDownloader.Result result
				) {
					// A result without thumbnail data keeps whatever data was loaded before.
					if (result.movieThumbnailData != null) {
						mMovieThumbnailData = result.movieThumbnailData;
					}
				}

				@Override
				public void onLoaderReset(Loader<MovieThumbnailDownloader.Result> loader) {

				}
			};

	/**
	 * Player control events feed trackers and analytics and drive the ad loop after completion and
	 * skip.
	 */
	private IPlayerControlListener mPlayerControlEventListener = new PlayerControlListenerHelper() {

		@Override
		protected void onStart(PlayerControlEvent event) {
			Log.enter(TAG, "onStart", "");

			if (mMovieControllerView != null) {
				mMovieControllerView.togglePlayPauseButton(true);
			}

			// Analytics only follow the content video, never ads.
			if (isPlayingContentVideo() && mMediaAnalytics != null) {
				mMediaAnalytics.handlePlay();
			}

			if (mCurrentMediaTracker != null) {
				mCurrentMediaTracker.sendStartEvent(event.msec);
			}
		}

		@Override
		protected void onStop(PlayerControlEvent event) {
			Log.enter(TAG, "onStop", "pos=" + event.msec);

			if (mCurrentMediaTracker != null) {
				// While closing, the current tracker records a stop; otherwise the same event is
				// recorded as a pause.
				if (isPlayerClosing()) {
					mCurrentMediaTracker.sendStopEvent(event.msec);
				} else {
					mCurrentMediaTracker.sendPauseEvent(event.msec);
				}

				// If an ad is current when closing, the content tracker also gets a stop at the
				// content's last position, but only if the content ever played.
				if (isPlayerClosing() && mContentVideoTracker != null && mContentVideoTracker != mCurrentMediaTracker) {
					if (mContentVideoAsset != null && mContentVideoAsset.isPlayedOnce()) {
						mContentVideoTracker.sendStopEvent(mContentVideoAsset.getLastPlaybackPosition());
					}
				}
			}
		}

		@Override
		protected void onPause(PlayerControlEvent event) {
			Log.enter(TAG, "onPause", "");

			if (mMovieControllerView != null) {
				mMovieControllerView.togglePlayPauseButton(false);
			}

			// A negative timeout keeps the controller up for as long as playback is paused.
			showMovieController(-1);

			if (isPlayingContentVideo() && mContentVideoTracker != null) {
				mContentVideoTracker.sendPauseEvent(event.msec);
			}
		}

		@Override
		public void onPlaying(PlayerControlEvent event) {
			if (mMovieControllerView != null) {
				mMovieControllerView.togglePlayPauseButton(true);
			}

			// Every play event of content re-queries ads, which is how due mid-rolls are found
			// during playback.
			if (isPlayingContentVideo()) {
				queryAd();
			}
		}

		@Override
		public void onCompletion(PlayerControlEvent event) {
			Log.enter(TAG, "onCompletion", "");

			if (mMovieControllerView != null) {
				mMovieControllerView.toggleProgressVisibility(true);
			}

			if (mCurrentMoviePlayerAsset == mContentVideoAsset && mMediaAnalytics != null) {
				mMediaAnalytics.handleCompletion();
			}

			if (mCurrentMediaTracker != null) {
				mCurrentMediaTracker.sendCompleteEvent(event.msec);
			}

			// Completion releases the player and lets the ad query decide: next ad, post-roll,
			// resume content or end of playback.
			releasePlayer();
			queryAd();
		}

		@Override
		public void onSkip(PlayerControlEvent event) {
			Log.enter(TAG, "onSkip", "");

			if (mCurrentMediaTracker != null) {
				mCurrentMediaTracker.sendSkipEvent(event.msec);
			}

			// Skipping an ad follows the same path as completing it.
			releasePlayer();
			queryAd();
		}

		@Override
		public void onSeek(PlayerControlEvent event) {
			Log.enter(TAG, "onSeek", "pos=" + event.msec);

			if (mCurrentMediaTracker != null) {
				mCurrentMediaTracker.sendSeekEvent(event.msec);
			}
		}
	};

	private final CompanionImageView.CompanionListener mCompanionListener = new CompanionImageView.CompanionListener() {
		@Override
		public void onCompanionDraw(CompanionImageView companionView, Companion companion) {
			Log.enter(TAG, "onCompanionDraw", "");
			if (mCompanionAdTracker == null) return;
			// Only count the companion as started when it is visible to the user
			if (companionView.isShown()) {
				mCompanionAdTracker.onStart();
			}
		}

		@Override
		public void onCompanionClicked(CompanionImageView companionView, Companion companion) {
			Log.enter(TAG, "onCompanionClicked", "");
			if (mCompanionAdTracker == null) return;
			// Without a click-through URL neither the click tracking nor the handler is called.
			if (TextUtils.isEmpty(companion.getClickThroughUrl())) return;

			mCompanionAdTracker.onOpenClickThroughUrl();

			if (mClickThroughHandler == null) return;
			mClickThroughHandler.openClickThrough(companion.getClickThroughUrl());
		}
	};

	private final LoaderManager.LoaderCallbacks<CastReceiverConfigLoader.Result> mCastReceiverConfigLoaderCb =
			new LoaderManager.LoaderCallbacks<CastReceiverConfigLoader.Result>() {
				@Override
				public Loader<CastReceiverConfigLoader.Result> onCreateLoader(int id, Bundle args) {
					Log.enter(TAG, "onCreateLoader", "Loader<CastReceiverConfigLoader.Result>");
					return new CastReceiverConfigLoader(mContext);
				}

				@Override
				public void onLoadFinished(
						Loader<CastReceiverConfigLoader.Result> loader,
						CastReceiverConfigLoader.Result result
				) {
					Log.enter(TAG, "onLoadFinished", "Loader<CastReceiverConfigLoader.Result>");
					final String castReceiverConfig = result != null ? result.jsonString : null;
					if (TextUtils.isEmpty(castReceiverConfig)) {
						Log.d(TAG, "Skip to send config since the config is empty");
						return;
					}
					// Posted so the send runs on the handler thread and only while a cast session
					// is connected; send failures are only logged.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (mCastManager != null && mCastManager.isConnected()) {
								try {
									mCastManager.sendDataMessage(castReceiverConfig);
								} catch (Exception e) {
									Log.d(TAG, "Unable to send cast receiver config", e);
								}
							} else {
								Log.d(TAG, "CastManager is not set or has not connected to cast device yet");
							}
						}
					});
				}

				@Override
				public void onLoaderReset(Loader<CastReceiverConfigLoader.Result> loader) {
					Log.enter(TAG, "onLoaderReset", "Loader<CastReceiverConfigLoader.Result>");
				}
			};

	private final LoaderManager.LoaderCallbacks<CastMediaInfoLoader.Result> mMediaInfoLoaderCb =
			new LoaderManager.LoaderCallbacks<CastMediaInfoLoader.Result>() {

				@Override
				public Loader<CastMediaInfoLoader.Result> onCreateLoader(int id, Bundle args) {
					Log.enter(TAG, "onCreateLoader", "Loader<CastMediaInfoLoader.Result>");
					return new CastMediaInfoLoader(mContext, mMoviePlayerParam);
				}

				@Override
				public void onLoadFinished(
						Loader<CastMediaInfoLoader.Result> loader,
						CastMediaInfoLoader.Result result
				) {
					Log.enter(TAG, "onLoadFinished", "Loader<CastMediaInfoLoader.Result>");
					if (result.loaderError == 10012) {
						handleAuthFailed(true, 12001);
						return;
					}
					final String jsonString = result != null ? result.jsonString : null;
					if (result.loaderError == 0 && !TextUtils.isEmpty(jsonString)) {
						int startPosition = 0;
						// Casting resumes from the local position only when it is positive and the
						// content has not finished; otherwise it starts at 0.
						if (mContentVideoAsset != null
								&& mContentVideoAsset.getLastPlaybackPosition() > 0
								&& !mContentVideoAsset.isPlaybackFinished()) {
							startPosition = mContentVideoAsset.getLastPlaybackPosition();
						}

						CastVideoData data = buildCastVideoData(jsonString);

						CastManagerWrapper.startVideoCastControllerActivity(
								mContext,
								data.getMediaInfo(),
								startPosition,
								true,
								data.getCustomData()
						);
						// Local playback ends and the caller is told casting took over.
						getActivity().setResult(MovieActivity.ACTIVITY_RESULT_START_CAST);
						getActivity().finish();
					} else {
						// Error 10011 shows the unsupported-content toast; every other failure
						// shows the generic cast data error.
						if (result.loaderError == 10011) {
							Toast.makeText(mContext,
									MoviePlayerFragment.this.getString(R.string.playbackerror_desc_unsupport_cast_content),
									Toast.LENGTH_LONG
							).show();
						} else {
							Toast.makeText(mContext,
									MoviePlayerFragment.this.getString(R.string.playbackerror_title_cast_data_error),
									Toast.LENGTH_LONG
							).show();
						}
						// Local playback continues after a failed cast load.
						postProcessLoadCastMediaInfoFailed();
					}
				}

				@Override
				public void onLoaderReset(Loader<CastMediaInfoLoader.Result> loader) {
					Log.enter(TAG, "onLoaderReset", "Loader<CastMediaInfoLoader.Result>");
				}
			};

	@Override
	public View onCreateView(
			final LayoutInflater inflater,
			final ViewGroup viewGroup,
			final Bundle savedInstanceState) {
		Log.enter(TAG, "onCreateView", "");

		// A FrameLayout root routes every touch to the gesture detector, which returns false until
		// onCreate has built it.
		FrameLayout root = new FrameLayout(mContext);
		root.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		));
		root.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.enter(TAG, "onTouch", "");
				return mGestureDetector != null && mGestureDetector.onTouchEvent(event);
			}
		});

		// Video playback view
		mSurfaceView = new MovieSurfaceView(mContext, null);
		// setSecure needs API 17; it keeps the surface out of screenshots and non-secure displays.
		if (Build.VERSION.SDK_INT >= 17) {
			mSurfaceView.setSecure(true);
		}

		mSurfaceOverlayView = new View(mContext, null);
		mSurfaceOverlayView.setBackgroundColor(Color.BLACK);

		FrameLayout.LayoutParams surfaceLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		);
		surfaceLayoutParams.gravity = Gravity.CENTER;
		root.addView(mSurfaceView, surfaceLayoutParams);
		// The overlay uses the same layout params and is added after the surface, so it covers the
		// video exactly.
		root.addView(mSurfaceOverlayView, surfaceLayoutParams);

		// ULIZA player interface
		mMovieControllerView = new MovieControllerView(mContext);
		mMovieControllerView.initView();
		mMovieControllerView.reset();
		mMovieControllerView.setListener(mMovieControllerViewListener);

		FrameLayout.LayoutParams controllerLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		);
		root.addView(mMovieControllerView, controllerLayoutParams);

		// Alert view for error messages
		mAlertView = new EmbeddedAlertView(mContext);
		// The alert lives inside the controller view, on top of the controls.
		mMovieControllerView.addView(mAlertView);
		mAlertView.setListener(mAlertViewListener);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.enter(TAG, "onActivityCreated", "");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(final Context context) {
		Log.enter(TAG, "onAttach", "");
		super.onAttach(context);

		// The click-through handler is mandatory; the ad manager and fragment controller are
		// optional here, though initialize and toggleExpandOrCollapse call the controller without
		// a null check.
		if (!(context instanceof ClickThroughHandler)) {
			throw new IllegalStateException("Activity should implement " + "ClickThroughHandler");
		}
		mClickThroughHandler = (ClickThroughHandler) context;

		if (context instanceof AdControllerManagerInterface) {
			mAdControllerManager = (AdControllerManagerInterface) context;
			// The ad client is taken here because onCreate registers the listener on it right
			// after.
			mAdClient = mAdControllerManager.getAdClient();
		}

		if (context instanceof PlayerFragmentControlInterface) {
			mPlayerFragmentController = (PlayerFragmentControlInterface) context;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		Log.enter(TAG, "onCreate", "");
		super.onCreate(savedInstanceState);

		// The activity serves as the context for every view, loader and helper created later.
		mContext = getActivity();

		// Created before any other step because every later stage posts to it.
		mHandler = new MyHandler(this);

		mExternalDisplayDetectHandler = new ExternalDisplayDetectHandler(mContext);
		mExternalDisplayDetectHandler.setListener(mExternalDisplayDetectObserver);

		mMovieGestureHandler = new MovieGestureHandler();
		mMovieGestureHandler.setGestureDetectedListener(mGestureListener);

		mGestureDetector = new GestureDetector(mContext, mMovieGestureHandler);

		mMediaKeyDispatcher = new DefaultMediaKeyDispatcher();

		// Widevine is only set up when the application can supply a controller;
		// isNeedAcquireRights and acquireWvmRights throw without one.
		if (getActivity().getApplication() instanceof WidevineApplication) {
			mWvCtrl = ((WidevineApplication) getActivity().getApplication()).initialize();
			if (mWvCtrl != null) {
				WidevineSettings settings = new WidevineSettings.Builder(mContext)
						.setMimeType("video/wvm")
						.setDrmServerUri(RemoteEnv.getWvDrmServerUrl())
						.setPortal(RemoteEnv.getWvPortalKey())
						.build();

				mWvCtrl.setWidevineSettings(settings);
			}
		}

		if (mAdClient != null) mAdClient.setListener(mAdClientListener);

		// Cast is not offered in television UI mode, so mCastManager stays null there.
		if (UiManagerHelper.getUiMode(getActivity()) != UiManagerHelper.UiMode.TELEVISION) {
			mCastManager = CastManagerWrapper.getCastManager();
		}

		// The first initialize must rebuild the content asset, hence the flag.
		mShouldInitialize = true;
		mHandler.sendEmptyMessage(WHAT_INITIALIZE);
	}

	private void initialize() {
		Log.enter(TAG, "initialize", "");

		// Drops duplicate initialize requests queued by onResume, a retry or a loader.
		mHandler.removeMessages(WHAT_INITIALIZE);

		toggleProgressDialog(true);

		if (mMoviePlayerParam == null) {
			if (getArguments() != null
					&& getArguments().getParcelable(KEY_MOVIE_PLAYER_PARAM) != null
					&& getArguments().getParcelable(KEY_MOVIE_PLAYER_PARAM) instanceof MoviePlayerParam) {
				MoviePlayerParam param = getArguments().getParcelable(KEY_MOVIE_PLAYER_PARAM);
				// Playlist content is resolved first; the loader callback sets the parameter and
				// sends WHAT_INITIALIZE again.
				if (param.getContentType() == MediaContentType.PLAYLIST) {
					Bundle args = new Bundle();
					args.putString(KEY_PLAYLIST_URL, param.getContentUrl());
					getLoaderManager().restartLoader(LOADER_ID_PLAYLIST_LOADER, args, mPlayListLoaderCb);
					return;
				} else {
					mMoviePlayerParam = param;
				}
			} else {
				EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
						.setTitle(getString(R.string.playbackerror_title_fail_playback))
						.setStatus(12000)
						.setDetailMessage("MoviePlayerParam error")
						.build();
				performErrorAction(param);
				return;
			}
		}

		// If a cast session is already up, playback goes to the cast device instead, unless a
		// media info load is already running.
		if (mCastManager != null && (mCastManager.isConnected() || mCastManager.isConnecting()) &&
				((Loader) getLoaderManager().getLoader(LOADER_ID_CAST_MEDIA_INFO_LOADER) == null)) {
			startLoadCastMediaInfo();
			return;
		}

		String errorMessage = findParamError();
		if (!TextUtils.isEmpty(errorMessage)) {
			EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
					.setTitle(getString(R.string.playbackerror_title_fail_playback))
					.setStatus(12000)
					.setDetailMessage(errorMessage)
					.build();
			// Parameter errors cannot be fixed by retrying, so the alert offers only a close
			// button.
			performErrorAction(param, false);
			return;
		}

		if (mAdClient != null) mAdClient.init();

		// Thumbnails are loaded once per loader, only when seek preview parameters exist.
		if (mMoviePlayerParam.getSeekPreviewParams() != null &&
				((Loader) getLoaderManager().getLoader(LOADER_ID_THUMBNAIL_LOADER) == null)) {
			getLoaderManager().initLoader(LOADER_ID_THUMBNAIL_LOADER, null, mThumbnailDownloaderCb);
		}

		mMovieControllerView.setPlayerCtrlMask(mMoviePlayerParam.getPlayerControlMask());
		toggleControllerFitsSystemWindow(getResources().getConfiguration());

		// Without external view parameters, or on a television, the player goes straight to
		// fullscreen and the fullscreen button is disabled; otherwise the external view is shown
		// and fullscreen follows landscape.
		if (TextUtils.isEmpty(mMoviePlayerParam.getExternalViewStartParams()) ||
				UiManagerHelper.getUiMode(mContext) == UiManagerHelper.UiMode.TELEVISION) {
			toggleExpandOrCollapse(true);
			mMovieControllerView.enableFullscreenButton(false);
		} else {
			mPlayerFragmentController.showExternalView(mMoviePlayerParam.getExternalViewStartParams());
			mMovieControllerView.enableFullscreenButton(true);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				toggleExpandOrCollapse(true);
			}
		}

		if (mCastManager != null) {
			// Local files cannot be cast, so the route button is only shown for streamed content.
			if (!mMoviePlayerParam.isLocalMedia()) showMediaRouteButton();
		}

		if (mShouldInitialize) {
			mShouldInitialize = false;

			{
				// Old rights and DRM session state are discarded before the content asset is
				// rebuilt, so a retry acquires from scratch.
				if (mWvRightsLoader != null) {
					mWvRightsLoader.reset();
				}
				mWvRightsLoader = null;
			}

			{
				if (mMediaDrmSessionManager != null) {
					mMediaDrmSessionManager.close();
				}
				mMediaDrmSessionManager = null;
			}

			setupContentVideo();
			mContentVideoTracker = setupContentVideoBeacon(true);
		}

		if ((mMoviePlayerParam.getContentType() == MediaContentType.WIDEVINE_WVM)) {
			if (mWvRightsLoader != null) {
				// With an existing loader, status 2 moves on to the ad query and status 1 waits
				// for its callback.
				if (mWvRightsLoader.getStatus() == 2) {
					queryAd();
					return;
				} else if (mWvRightsLoader.getStatus() == 1) {
					return;
				}
			}

			if (isNeedAcquireRights()) {
				// Posted so acquisition starts after this initialize returns.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						acquireWvmRights();
					}
				});
			}
		} else if (mMoviePlayerParam.getContentType() == MediaContentType.DASH) {
			if (dashDrmLicenseLoader != null) {
				// An existing loader that has completed or been canceled moves on to ads; a
				// running one is left to its callback.
				if (dashDrmLicenseLoader.completed() || dashDrmLicenseLoader.canceled()) {
					queryAd();
				}
				return;
			} else {
				Context context = mContext;
				String userAgent = Util.makeUserAgent(null);
				String url = mMoviePlayerParam.getContentUrl();
				Looper looper = mHandler.getLooper();

				WidevineMediaDrmRequestExecutor.Params executorParams = new WidevineMediaDrmRequestExecutor.Params();
				executorParams.ticket = mMoviePlayerParam.getSecureToken();

				executorParams.licenseServerUrl = RemoteEnv.getWvDrmServerUrl2();
				executorParams.ticketApi = RemoteEnv.getTicketApi2();

				executorParams.videoId = mMoviePlayerParam.getWidevineStreamId();
				// Local media has no secure token from the caller, so the executor must obtain a
				// ticket itself.
				executorParams.needTicketAcquisition = mMoviePlayerParam.isLocalMedia();

				WidevineMediaDrmRequestExecutor executor = new WidevineMediaDrmRequestExecutor(mContext, executorParams);
				dashDrmLicenseLoader = new DashDrmLicenseLoader(context, userAgent, url, looper, executor, dashDrmLicenseLoaderCb);
				dashDrmLicenseLoader.startAcquire();
			}
		} else {
			// Content without DRM moves straight to the ad query.
			queryAd();
		}
	}

	@Override
	public void onStart() {
		Log.enter(TAG, "onStart", "");
		super.onStart();
		// The surface callback is registered on every start so mSurfaceHolder is refreshed after
		// the fragment comes back.
		mSurfaceView.getHolder().addCallback(mSurfaceHolderCb);
		mTrackingFailedReceiver = new TrackingFailedReceiver();
		// Both receivers are created here and unregistered in onStop.
		mContext.registerReceiver(
				mTrackingFailedReceiver,
				new IntentFilter("jp.co.welnono.ulizaplayer.action.TRACKING_EVNET_SEND_FAILED")
		);

		mCallStateReceiver = new CallStateReceiver();
		mContext.registerReceiver(
				mCallStateReceiver,
				new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
		);

		mExternalDisplayDetectHandler.startMonitoring();
		mAudioFocusHelper = new AudioFocusHelper(mContext);
		// Focus is requested before the listener is set, so a callback for this request is not
		// delivered to the fragment.
		mAudioFocusHelper.requestAudioFocus();
		mAudioFocusHelper.setAudioFocusChangeListener(mAudioStateChangeListener);

		mOrientationResetHandler = new OrientationResetHandler(mContext);
		mOrientationResetHandler.setActivity(getActivity());
	}

	private void toggleControllerFitsSystemWindow(Configuration config) {
		if (mMovieControllerView == null) return;

		// Only landscape lets the controller inset for system bars; portrait clears the flag and
		// any padding left from landscape.
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mMovieControllerView.setFitsSystemWindows(true);
		} else {
			// Reset the padding applied for system windows in landscape
			mMovieControllerView.setFitsSystemWindows(false);
			mMovieControllerView.setPadding(0, 0, 0, 0);
			mMovieControllerView.invalidate();
		}
	}

	private void stopPlaybackIfExternalDisplayConnected() {
		if (isViolateExternalDisplayConnectivityPolicy()) {
			releasePlayer();
			showAlertStoppedPlaybackExternalDisplayDetected();
		}
	}

	private void initPlayer() throws Exception {
		Log.enter(TAG, "initPlayer", "");

		// Selects the engine: WVM uses the Widevine player, HLS and other types use the
		// ExoPlayer-based player on API 16 and up, and DASH requires API 19 and receives the DRM
		// session manager, which may be null.
		MediaContentType contentType = mCurrentMoviePlayerAsset.getContentType();

		if (contentType == MediaContentType.WIDEVINE_WVM) {
			mPlayer = new WidevineWvmMoviePlayer(mContext, mCurrentMoviePlayerAsset);
		} else if (contentType == MediaContentType.HLS) {
			if (Build.VERSION.SDK_INT >= 16) {
				mPlayer = new MoviePlayerBasedExoPlayer(mContext, mCurrentMoviePlayerAsset);
			} else {
				mPlayer = new HlsMoviePlayer(mContext, mCurrentMoviePlayerAsset);
			}
		} else if (contentType == MediaContentType.DASH) {
			// DASH support requires Android 4.4(KitKat), API Level 19
			if (Build.VERSION.SDK_INT < 19) {
				// Caught by the general Exception branch in preparePlayer, which shows status
				// 12003.
				throw new IllegalStateException("DASH not supported on device(Version<19)");
			}
			else {
				mPlayer = new MoviePlayerBasedExoPlayer(mContext, mCurrentMoviePlayerAsset, mMediaDrmSessionManager);
			}
		}
		else if (Build.VERSION.SDK_INT >= 16) {
			mPlayer = new MoviePlayerBasedExoPlayer(mContext, mCurrentMoviePlayerAsset);
		} else {
			mPlayer = new MoviePlayer(mContext, mCurrentMoviePlayerAsset);
		}

		// Listeners and surface are attached before prepare so early callbacks reach the fragment.
		mPlayer.setPlayerStateListener(mPlayerStateChangedListener);
		mPlayer.setPlayerControlListener(mPlayerControlEventListener);
		mPlayer.setErrorListener(mMoviePlayerErrorListener);
		mPlayer.setSurfaceHolder(mSurfaceHolder);
		mPlayer.prepare();

		Log.d(TAG, "setVideoURI: " + mCurrentMoviePlayerAsset.getPath());
		if (mCurrentMediaTracker != null) {
			// The tracker reads positions from the new player, so it is rebound on each player.
			mCurrentMediaTracker.setMoviePlayer(mPlayer);
		}

		showMovieController();
	}

	/**
	 * Safe to call repeatedly; the controller is reset even when no player exists.
	 */
	private void releasePlayer() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}

		if (mMovieControllerView != null) {
			mMovieControllerView.reset();
		}
	}

	private void showAlertStoppedPlaybackExternalDisplayDetected() {
		EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
				.setTitle(getString(R.string.playbackerror_title_fail_playback))
				.setStatus(12007)
				.setDetailMessage(getString(R.string.playbackerror_desc_not_allowed_external_display))
				.build();
		performErrorAction(param);
	}

	/**
	 * Returns whether external display connection policy is violated.
	 *
	 * @return true if violated external display connectivity policy, false otherwise.
	 */
	private boolean isViolateExternalDisplayConnectivityPolicy() {
		// Without a detector, after onDestroy, nothing counts as a violation.
		if (mExternalDisplayDetectHandler == null) return false;

		if (mExternalDisplayDetectHandler.isHdmiConnected()) {
			if (!RemoteEnv.isAllowScreenMirroringHdmi()) {
				Log.v(TAG, "HDMI Connection detected, stopped playback");
				return true;
			}
		}
		if (mExternalDisplayDetectHandler.isWfdConnected()) {
			if (!RemoteEnv.isAllowScreenMirroringMiracast()) {
				Log.v(TAG, "WFD Connection detected, stopped playback");
				return true;
			}
		}
		return false;
	}

	@Override
	public void onResume() {
		Log.enter(TAG, "onResume", "");

		super.onResume();
		mIsActive = true;

		// A finishing activity gets no cast registration and no new initialize.
		if (getActivity().isFinishing()) {
			return;
		}

		if (mCastManager != null) {
			mCastManager.addVideoCastConsumer(mCastConsumer);
			mCastManager.incrementUiCounter();
		}

		// Resumes playback after onPause released the player, unless initialize, prepare or close
		// is already queued or the player is closing.
		if (!mHandler.hasMessages(WHAT_INITIALIZE)
				&& !mHandler.hasMessages(WHAT_PREPARE_PLAYER)
				&& !mHandler.hasMessages(WHAT_CLOSE_PLAYER)
				&& !isPlayerClosing()) {
			mHandler.sendEmptyMessage(WHAT_INITIALIZE);
		}
	}

	@Override
	public void onPause() {
		Log.enter(TAG, "onPause", "");

		if (mCastManager != null) {
			mCastManager.decrementUiCounter();
			mCastManager.removeVideoCastConsumer(mCastConsumer);
		}

		// Unregistered only if a receiver was stored in mPlayerControlReceiver.
		if (mPlayerControlReceiver != null) {
			getActivity().unregisterReceiver(mPlayerControlReceiver);
			mPlayerControlReceiver = null;
		}

		// The analytics stop reason distinguishes a closing activity from one moving to the
		// background.
		if (mMediaAnalytics != null) {
			if (getActivity().isFinishing()) {
				mMediaAnalytics.handleStopByApplicationClosed();
			} else {
				mMediaAnalytics.handleStopByApplicationEnteredBackground();
			}
		}

		super.onPause();
		mIsActive = false;

		// The player never survives onPause; onResume rebuilds it through initialize.
		releasePlayer();

		if (mOrientationResetHandler != null) {
			mOrientationResetHandler.disable();
		}
	}

	@Override
	public void onStop() {
		Log.enter(TAG, "onStop", "");

		super.onStop();

		if (mTrackingFailedReceiver != null) {
			mContext.unregisterReceiver(mTrackingFailedReceiver);
			mTrackingFailedReceiver = null;
		}

		if (mCallStateReceiver != null) {
			mContext.unregisterReceiver(mCallStateReceiver);
			mCallStateReceiver = null;
		}

		if (mExternalDisplayDetectHandler != null) {
			mExternalDisplayDetectHandler.stopMonitoring();
		}

		if (mAudioFocusHelper != null) {
			mAudioFocusHelper.setAudioFocusChangeListener(null);
			mAudioFocusHelper.releaseAudioFocus();

			mAudioFocusHelper = null;
		}

		// Drops every queued step, including retry and ad query loops, when the fragment stops.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onDestroyView() {
		Log.enter(TAG, "onDestroyView", "");
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		Log.enter(TAG, "onDestroy", "");

		super.onDestroy();

		mCastManager = null;
		mExternalDisplayDetectHandler = null;
		mCurrentMoviePlayerAsset = null;
		mContentVideoAsset = null;

		if (mMovieThumbnailData != null) {
			mMovieThumbnailData.release();
			mMovieThumbnailData = null;
		}

		mMediaAnalytics = null;

		if (mOrientationResetHandler != null) {
			mOrientationResetHandler.release();
			mOrientationResetHandler = null;
		}

		// Failures while releasing Widevine are logged so onDestroy still runs the cleanup below.
		try {
			if (mWvCtrl != null) {
				mWvCtrl.setListener(null);
				mWvCtrl.release();
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to release due to unknown exception", e);
		}

		if (dashDrmLicenseLoader != null) {
			dashDrmLicenseLoader.quit();
			dashDrmLicenseLoader = null;
		}

		if (mWvRightsLoader != null) {
			mWvRightsLoader.reset();
			mWvRightsLoader = null;
		}
	}

	@Override
	public void onDetach() {
		Log.enter(TAG, "onDetach", "");
		super.onDetach();
		// Marks the fragment as closing so late callbacks record stops instead of pauses and
		// onResume does not re-initialize.
		mPlayerClosing = true;
	}

	public boolean isPlayInPlayingOrPauseState() {
		if (mPlayer == null) return false;

		int currentState = mPlayer.getCurrentState();
		// States 3 and 4 gate speed changes, key seeks and hiding the spinner after buffering.
		return (currentState == 3 ||
				currentState == 4);
	}

	private void skipCurrentMedia() {
		if (mCurrentMoviePlayerAsset == null) return;
		if (mPlayer == null) return;

		// The asset decides whether skipping is allowed at the player's current point.
		if (mCurrentMoviePlayerAsset.canSkip(mPlayer)) {
			mPlayer.skip();
		}
	}

	private void openWebPage() {
		// Only ad trackers record a click-through, with the player position and a second argument
		// of 0.
		if (mCurrentMediaTracker != null && mCurrentMediaTracker instanceof LinearAdTrackerAdapter) {
			((LinearAdTrackerAdapter) mCurrentMediaTracker).onOpenClickThroughUrl(
					mPlayer.getCurrentPosition(),
					0
			);
		}

		if (mClickThroughHandler != null) {
			mClickThroughHandler.openClickThrough(mPlayer.getAsset().getWebPageUrl());
		}
	}

	/**
	 * Resets the ad client after a seek or replay: clears the queue, drops downloaded ads after
	 * seekPosition, and when RemoteEnv allows also re-arms consumed breaks after it.
	 */
	private void updateAdStatus(final int seekPosition) {
		if (mAdClient == null) return;

		mAdClient.clearDownloadQueue();
		if (RemoteEnv.isAllowResetMidRollStatus()) {
			mAdClient.resetAdBreakConsumeStatus(new AdClientInterface.Condition() {
				@Override
				public boolean evaluateWithPosition(final int position) {
					Log.enter(TAG, "evaluateWithPosition", "");

					// Positions 0, -1 and Integer.MIN_VALUE never match, so pre-roll and post-roll
					// breaks, as playAd's logs name 0 and -1, are left untouched; with
					// seekPosition 60000 a break at 90000 matches and one at 30000 does not.
					if (position == 0) return false;
					if (position == -1) return false;
					if (position == Integer.MIN_VALUE) return false;

					return position > seekPosition;
				}
			});
		}

		mAdClient.clearDownloadAd(
				new AdClientInterface.Condition() {
					@Override
					public boolean evaluateWithPosition(final int position) {
						Log.enter(TAG, "evaluateWithPosition", "");
						if (position == 0) return false;
						if (position == -1) return false;
						if (position == Integer.MIN_VALUE) return false;

						return position > seekPosition;
					}
				}
		);
	}

	private void toggleProgressDialog(boolean toBeShown) {
		if (mMovieControllerView == null) return;

		mMovieControllerView.toggleProgressVisibility(toBeShown);
	}

	private boolean isProgressVisible() {
		if (mMovieControllerView == null) return false;

		return mMovieControllerView.isProgressVisible();
	}

	/**
	 * The closing flag is set first so callbacks fired during release and finish see
	 * isPlayerClosing as true.
	 */
	protected void closePlayer() {
		Log.enter(TAG, "stopPlaybackWithUserOperation", "");
		mPlayerClosing = true;

		releasePlayer();

		getActivity().setResult(MovieActivity.ACTIVITY_RESULT_STOP_BY_USER);
		getActivity().finish();
	}

	protected void toggleFullscreen() {
		Log.d(TAG, "WHAT_TOGGLE_SCREEN_ORIENTATION");
		mHandler.sendEmptyMessage(WHAT_TOGGLE_SCREEN_ORIENTATION);
	}

	private void setupViewController(MoviePlayerAsset asset) {
		Log.enter(TAG, "setupViewController", "");
		mMovieControllerView.reset();
		mMovieControllerView.setTitle(asset.getTitle());
		mMovieControllerView.enableWebPageButton(!TextUtils.isEmpty(asset.getWebPageUrl()));

		// A negative skippable position hides the skip button; zero or above shows it enabled.
		if (asset.getSkippablePosition() < 0) {
			mMovieControllerView.toggleSkipButtonVisibility(false);
		} else {
			mMovieControllerView.toggleSkipButtonVisibility(true);
			mMovieControllerView.enableSkipButton(true);
		}

		// The seek bar is enabled only when both seek directions are allowed; reset left it in its
		// default state otherwise.
		if (asset.isAllowSeekForward() && asset.isAllowSeekRewind()) {
			mMovieControllerView.enableSeekBar(true);
		}

		mMovieControllerView.enablePlayPauseButton(asset.isAllowPause());
		mMovieControllerView.toggleControllerVisibility(true);
		mMovieControllerView.setSpeedValue(mMoviePlayerParam.getSpeed());
		// The speed button appears only for playlists whose variants are playback rates.
		if (mPlayList != null && mPlayList.isPlaybackrateList()) {
			mMovieControllerView.enableSpeedButton(true);
			mMovieControllerView.setSpeedButtonVisibility(true);
		}
	}

	public void preparePlayer() {
		Log.enter(TAG, "preparePlayer", "");
		// Drops queued duplicates so one prepare runs at a time.
		mHandler.removeMessages(WHAT_PREPARE_PLAYER);

		if (getActivity().isFinishing() || !isResumed()) {
			Log.d(TAG, "Cancel preparePlayer since activity will finish or fragment is not in resume state");
			return;
		}

		// Skipped while the alert is up or the fragment is paused.
		if (!isActive()) return;

		if (isViolateExternalDisplayConnectivityPolicy()) {
			showAlertStoppedPlaybackExternalDisplayDetected();
			return;
		}

		if (mCurrentMoviePlayerAsset == null) {
			Log.d(TAG, "############### prepare cancelled!! No Media Asset was set yet");
			return;
		}

		// A playing player must be released first; prepare does not replace it.
		if (mPlayer != null && mPlayer.isPlaying()) {
			Log.d(TAG, "############### prepare cancelled!! Playback is ongoing, please release in advance");
			return;
		}

		// Cleared once the player has been created; until then the player is released on exit
		boolean failedToPrepare = true;

		try {
			toggleProgressDialog(true);

			// Both window focus and a live surface are required; otherwise this retries after 1000
			// ms and returns, leaving no player to release.
			if (getActivity().hasWindowFocus() && mSurfaceHolder != null) {
				mCurrentMoviePlayerAsset.getStartPosition();

				initPlayer();
				failedToPrepare = false;

				// Start with the surface hidden to avoid an initial flash; it is shown once prepared.
				setSurfaceViewVisibility(false);
			} else {
				Log.d(TAG, "Retry prepare: " + (!getActivity().hasWindowFocus() ? "Lost Window Focus" : "Surface Holder not available"));

				Log.d(TAG, "WHAT_PREPARE_PLAYER");
				mHandler.sendEmptyMessageDelayed(WHAT_PREPARE_PLAYER, PERIOD_RETRY_PREPARE_MEDIAPLAYER);

				return;
			}
		} catch (IllegalArgumentException e) {
			Log.d(TAG, "Unable to prepare Player", e);
			Log.d(TAG, "WHAT_PREPARE_PLAYER");
			mHandler.sendEmptyMessageDelayed(WHAT_PREPARE_PLAYER, PERIOD_RETRY_PREPARE_MEDIAPLAYER);
		} catch(Exception e) {
			Log.e(TAG, "Failed setVideoURI: " + mCurrentMoviePlayerAsset.getPath(), e);
			EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
					.setTitle(getString(R.string.playbackerror_title_fail_playback))
					.setStatus(12003)
					.setDetailMessage(e.getClass().getSimpleName())
					.build();
			performErrorAction(param);
		} finally {
			if (failedToPrepare) {
				releasePlayer();
			}
		}

		// Analytics run only for content: the adapter is created once, when RemoteEnv has a
		// config, for streamed non-playlist media, and startProcess is called on every successful
		// prepare.
		if (!failedToPrepare && mCurrentMoviePlayerAsset == mContentVideoAsset) {
			if (mMediaAnalytics == null
					&& !TextUtils.isEmpty(RemoteEnv.getAkamaiMediaAnalyticsConfig())
					&& !mMoviePlayerParam.isLocalMedia()
					&& !mMoviePlayerParam.isPlayList()) {
				MediaAnalyticsConfig.Builder builder = new MediaAnalyticsConfig.Builder()
						.setConfigPath(RemoteEnv.getAkamaiMediaAnalyticsConfig())
						.setPlayerId("ULIZAPlayer(Android)_2.5.1");
				if (mMoviePlayerParam.getContentType() == MediaContentType.HLS) {
					builder.setContentType(MediaAnalyticsConfig.ContentType.HLS);
				} else if (mMoviePlayerParam.getContentType() == MediaContentType.WIDEVINE_WVM) {
					builder.setContentType(MediaAnalyticsConfig.ContentType.WVM);
				} else if (mMoviePlayerParam.getContentType() == MediaContentType.MP4) {
					builder.setContentType(MediaAnalyticsConfig.ContentType.MP4);
				}
				// The viewer ID is the advertising ID, added only when non-empty.
				String viewerId = mAdControllerManager.getAdvertisingInfo().getAdvertisingId();
				if (!TextUtils.isEmpty(viewerId)) {
					builder.setViewerId(viewerId);
				}
				builder.setUserAgent(Util.makeUserAgent(null));
				Map<String, String> akamaiCd = mMoviePlayerParam.getAkamaiCustomData();
				if (akamaiCd != null) {
					builder.addCustomDataAll(akamaiCd);
				}
				mMediaAnalytics = new MediaAnalyticsAdapter(getActivity().getApplicationContext(), builder.build());
			}

			if (mMediaAnalytics != null) {
				mMediaAnalytics.startProcess(mPlayer);
			}
		}
	}

	private void onPlaybackCompleted() {
		// In fullscreen mode or on a television completion finishes the activity; inline playback
		// instead offers a replay.
		if (isFullscreenPlayback()) {
			getActivity().setResult(MovieActivity.ACTIVITY_RESULT_PLAYBACK_COMPLETED);
			getActivity().finish();
			return;
		}

		releasePlayer();
		// Content becomes current again so the replay button prepares it.
		mCurrentMoviePlayerAsset = mContentVideoAsset;
		mCurrentMediaTracker = mContentVideoTracker;

		if (mMovieControllerView != null) {
			mMovieControllerView.toggleProgressVisibility(false);
			mMovieControllerView.enablePlayPauseButton(false);
			mMovieControllerView.enableReplayButton(true);
			mMovieControllerView.setTitle(mContentVideoAsset.getTitle());

			showMovieController(-1);
		}
	}

	private boolean isFullscreenPlayback() {
		if (mMoviePlayerParam.isFullscreenMode()) return true;

		return UiManagerHelper.getUiMode(mContext) == UiManagerHelper.UiMode.TELEVISION;
	}

	private boolean isActive() {
		// A showing alert makes the fragment inactive until it is dismissed.
		if (mAlertView != null && mAlertView.isShowing()) {
			return false;
		}
		return mIsActive;
	}

	private void acquireWvmRights() {
		Log.enter(TAG, "acquireWvmRights", "");
		// Callers must have a Widevine controller; initialize reaches here only after
		// isNeedAcquireRights, which throws first.
		if (mWvCtrl == null) {
			throw new IllegalStateException();
		}

		WvRightsLoader.Params params = new WvRightsLoader.Params();
		params.assetPath = mMoviePlayerParam.getContentUrl();
		params.wvStreamId = mMoviePlayerParam.getWidevineStreamId();
		// Playlists and local media need the loader to obtain a ticket; a single streamed video
		// uses the caller's secure token.
		if (mPlayList == null) {
			if (mMoviePlayerParam.isLocalMedia()) {
				params.ticket = null;
				params.needTicketAcquisition = true;
			} else {
				params.ticket = mMoviePlayerParam.getSecureToken();
				params.needTicketAcquisition = false;
			}
		} else {
			params.ticket = null;
			params.needTicketAcquisition = true;
		}

		// A previous loader is reset before the new one replaces it.
		if (mWvRightsLoader != null) {
			mWvRightsLoader.reset();
		}
		mWvRightsLoader = new WvRightsLoader(mContext, mWvCtrl, params, mWvRightsLoaderCb);
		mWvRightsLoader.startAcquire();
	}

	/**
	 * Swipe offsets in seconds, read once when the fragment is constructed.
	 */
	private final long seekOffsetSecondsLeftSwipe = RemoteEnv.getSeekOffsetSecondsLeftSwipe();
	private final long seekOffsetSecondsRightSwipe = RemoteEnv.getSeekOffsetSecondsRightSwipe();

	/**
	 * Turns raw key events into handler messages and applies them; seeks from keys accumulate in a
	 * PendingSeekRunner that DPAD_CENTER commits and a 10-second watchdog drops.
	 */
	class DefaultMediaKeyDispatcher {
		private static final int TIMEOUT_PENDING_SEEK_MSEC = 10 * 1000;

		/**
		 * Set by a long-press down event so the matching up event is sent at once instead of after
		 * the double-press delay.
		 */
		private boolean isLongPressed = false;
		private PendingSeekRunner mPendingSeekRunner = null;
		private java.lang.Runnable mPendingSeekUpdater = null;
		private java.lang.Runnable mPendingSeekWatchDog = null;

		public boolean dispatchKeyEvent(KeyEvent keyEvent) {
			int keyCode = keyEvent.getKeyCode();
			int action = keyEvent.getAction();

			boolean isSupportedKey = false;
			// Only keys in DISPATCH_KEY_EVENT are consumed; any other key returns false and stays
			// with the caller.
			for (int code : DISPATCH_KEY_EVENT) {
				if (code == keyCode) {
					isSupportedKey = true;
					break;
				}
			}

			if (!isSupportedKey) return false;

			if (action == KeyEvent.ACTION_DOWN) {
				if (keyEvent.isLongPress()) {
					isLongPressed = true;
				}
				// Each auto-repeat while held jumps the queue with the long-press marker, so
				// holding a key handles it as repeated single presses.
				if (keyEvent.getRepeatCount() > 0) {
					Message msg = mHandler.obtainMessage(
							WHAT_HANDLE_KEYEVENT,
							keyCode,
							REPEAT_AS_LONG_PRESSED
					);
					mHandler.sendMessageAtFrontOfQueue(msg);
				}
				return true;
			}

			if (action == KeyEvent.ACTION_UP) {
				// Releasing after a long press sends 0 at once, which repeat-handling cases treat
				// as one more single press.
				if (isLongPressed) {
					isLongPressed = false;
					Message msg = mHandler.obtainMessage(
							WHAT_HANDLE_KEYEVENT,
							keyCode,
							0
					);
					mHandler.sendMessageAtFrontOfQueue(msg);
				} else if (mHandler.hasMessages(WHAT_HANDLE_KEYEVENT)) {
					// Pressed again before the previous press was handled
					mHandler.removeMessages(WHAT_HANDLE_KEYEVENT);
					Message msg = mHandler.obtainMessage(
							WHAT_HANDLE_KEYEVENT,
							keyCode,
							1
					);
					mHandler.sendMessageAtFrontOfQueue(msg);
				} else {
					Message msg = mHandler.obtainMessage(
							WHAT_HANDLE_KEYEVENT,
							keyCode,
							0
					);
					// A lone press waits 300 ms so a second press can turn it into a double press.
					mHandler.sendMessageDelayed(msg, 300);
				}
				return true;
			}

			return false;
		}

		/**
		 * updateProgress checks this so the live position does not overwrite the previewed seek
		 * target.
		 */
		public boolean isSeekPending() {
			return mPendingSeekRunner != null || mPendingSeekUpdater != null;
		}

		public void onHandleKeyEvent(int keyCode, int repeatCount) {
			// repeatCount: 0 for a single press, 1 for a repeated press, REPEAT_AS_LONG_PRESSED while held
			boolean keyDown = (repeatCount == 0);

			switch (keyCode) {
				case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
					// Double press skips; a single press or long press seeks forward 1 percent of
					// the duration, 6000 ms for a 600000 ms video.
					if (repeatCount >= 1) {
						skipCurrentMedia();
					} else {
						// A zero or unknown duration yields offset 0, which seekWithOffset
						// ignores.
						int offset = (mPlayer != null && mPlayer.getDuration() > 0) ?
								mPlayer.getDuration() / 100 : 0;
						seekWithOffset(offset);
					}
					break;
				}
				case KeyEvent.KEYCODE_MEDIA_REWIND: {
					// Rewind ignores a double press, since REPEAT_AS_LONG_PRESSED is below 1 and
					// still seeks.
					if (repeatCount < 1) {
						int offset = (mPlayer != null && mPlayer.getDuration() > 0) ?
								-(mPlayer.getDuration() / 100) : 0;
						seekWithOffset(offset);
					}
					break;
				}
				case KeyEvent.KEYCODE_MEDIA_PLAY: {
					// Play and pause act only on the single-press value 0, not on double or long
					// presses.
					if (keyDown) {
						if (mPlayer != null) {
							mPlayer.start();
						}
					}
					break;
				}
				case KeyEvent.KEYCODE_MEDIA_PAUSE: {
					if (keyDown) {
						if (mPlayer != null) {
							if (mPlayer.canPause()) {
								mPlayer.pause();
							}
						}
					}
					break;
				}
				case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
					if (keyDown) {
						if (mPlayer != null) {
							if (mPlayer.isPlaying() && mPlayer.canPause()) {
								mPlayer.pause();
							} else {
								mPlayer.start();
							}
						}
					}
					break;
				}
				case KeyEvent.KEYCODE_DPAD_LEFT: {
					if (repeatCount < 1) {
						int offset = (mPlayer != null && mPlayer.getDuration() > 0) ?
								-(mPlayer.getDuration() / 100) : 0;
						seekWithOffset(offset);
					}
					break;
				}
				case KeyEvent.KEYCODE_DPAD_RIGHT: {
					if (repeatCount >= 1) {
						skipCurrentMedia();
					} else {
						int offset = (mPlayer != null && mPlayer.getDuration() > 0) ?
								mPlayer.getDuration() / 100 : 0;
						seekWithOffset(offset);
					}

					break;
				}
				case KeyEvent.KEYCODE_DPAD_CENTER: {
					// With the alert up, center selects its positive button, posted so it runs
					// after this key is handled.
					if (mAlertView != null && mAlertView.isShowing()) {
						mHandler.post(new java.lang.Runnable() {
							@Override
							public void run() {
								if (mAlertView != null) {
									mAlertView.selectPositive();
								}
							}
						});
						break;
					} else {
						// A pending target is committed: the queued updater is dropped and the
						// runner is posted to seek.
						if (mPendingSeekRunner != null) {
							if (mPendingSeekUpdater != null) {
								mHandler.removeCallbacks(mPendingSeekUpdater);
							}

							PendingSeekRunner r = mPendingSeekRunner;
							mPendingSeekRunner = null;
							mHandler.post(r);
						} else if (keyDown) {
							if (isMovieControllerVisible()) {
								hideMovieController();
							} else {
								showMovieController();
							}
						}
					}
					break;
				}
				// Stop closes the player the same way the back button does.
				case KeyEvent.KEYCODE_MEDIA_STOP: {
					onBackButtonClicked();
					break;
				}
			}
		}

		private boolean isSeekableNow() {
			if (mPlayer == null) return false;

			if (mPlayer.isSeeking()) return false;

			if (mAlertView != null && mAlertView.isShowing()) return false;

			if (!isPlayInPlayingOrPauseState()) return false;

			return true;
		}

		private void seekWithOffset(final int offset) {
			// Seeking is refused while the player is missing, already seeking, behind the alert,
			// or outside state 3 or 4.
			if (!isSeekableNow()) return;

			if (offset == 0) return;
			if (offset < 0 && !mPlayer.canSeekBackward()) return;
			if (offset > 0 && !mPlayer.canSeekForward()) return;

			// Pins the controller so the previewed target stays visible.
			showMovieController(-1);

			// Only one updater can be queued; an offset arriving before it runs is discarded.
			if (mPendingSeekUpdater == null) {
				mPendingSeekUpdater = new java.lang.Runnable() {
					@Override
					public void run() {
						if (mPendingSeekRunner == null) {
							mPendingSeekRunner = new PendingSeekRunner();
						}

						mPendingSeekRunner.update(offset);

						mPendingSeekUpdater = null;
					}
				};
				mHandler.post(mPendingSeekUpdater);
			}
		}

		/**
		 * Holds the accumulated target; -1 means no offset has been applied yet.
		 */
		private class PendingSeekRunner implements java.lang.Runnable {
			int seekPosition = -1;

			void update(int offset) {
				MoviePlayerInterface p = mPlayer;
				if (p == null) {
					mPendingSeekRunner = null;
					return;
				}

				// The first offset starts from the live position and later ones stack, so 30000 ms
				// plus two 6000 ms steps gives 36000 and then 42000.
				if (mPendingSeekRunner.seekPosition == -1) {
					mPendingSeekRunner.seekPosition = p.getCurrentPosition() + offset;
				} else {
					mPendingSeekRunner.seekPosition += offset;
				}

				// The target is clamped to the range 0 to duration.
				if (seekPosition < 0) {
					mPendingSeekRunner.seekPosition = 0;
				} else if (seekPosition > p.getDuration()) {
					mPendingSeekRunner.seekPosition = p.getDuration();
				}

				mMovieControllerView.updateTimeLabel(mPendingSeekRunner.seekPosition, p.getDuration());
				mMovieControllerView.setSeekBarProgress(mPendingSeekRunner.seekPosition, p.getDuration());

				// Ratio along the timeline for the thumbnail; 42000 of 600000 gives 0.07.
				float scrubbingRatio = (float) mPendingSeekRunner.seekPosition / p.getDuration();
				if (mMovieThumbnailData != null) {
					mMovieControllerView.updateThumbnail(
							mMovieThumbnailData.getBitmap(scrubbingRatio),
							scrubbingRatio
					);
				}

				// Each update restarts the 10-second timeout.
				postPendingSeekCancelWatchDog();
			}

			@Override
			public void run() {
				// Re-checks seekability because the player may have changed while the runner was
				// queued.
				if (!isSeekableNow()) return;

				if (seekPosition >= 0) {
					mPlayer.seekTo(seekPosition);
					mMovieControllerView.hideThumbnail();
					showMovieController();
				}
			}

			private void postPendingSeekCancelWatchDog() {
				if (mPendingSeekRunner == null) return;

				// Only the newest watchdog stays scheduled.
				if (mPendingSeekWatchDog != null) {
					mHandler.removeCallbacks(mPendingSeekWatchDog);
				}
				mPendingSeekWatchDog = new java.lang.Runnable() {
					@Override
					public void run() {
						mHandler.removeCallbacks(this);
						// After 10 seconds without a commit the target is dropped and the
						// thumbnail and controller are hidden.
						if (mPendingSeekRunner == null) return;
						mHandler.removeCallbacks(mPendingSeekRunner);
						mPendingSeekRunner = null;

						mMovieControllerView.hideThumbnail();

						hideMovieController();
					}
				};
				mHandler.postDelayed(mPendingSeekWatchDog, TIMEOUT_PENDING_SEEK_MSEC);
			}
		}
	}

	private PlayerControlReceiver mPlayerControlReceiver;

	private class PlayerControlReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.enter(TAG, "onReceive", "");
			if (intent == null) return;

			// A negative or missing position extra is ignored.
			int position = intent.getIntExtra("position", -1);
			if (position < 0) return;

			if (mPlayer != null) {
				mPlayer.seekTo(position);
			}
		}
	}

	protected class TrackingFailedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.enter(TAG, "onReceive", "");

			if (intent == null || TextUtils.isEmpty(intent.getAction())) return;

			// The action is checked again because the receiver only acts on tracking failures.
			if (!"jp.co.welnono.ulizaplayer.action.TRACKING_EVNET_SEND_FAILED".equals(intent.getAction())) return;

			// Both the URL and status extras must be present before the status is read.
			if (!intent.hasExtra("request_url") || !intent.hasExtra("status_code")) {
				Log.d(TAG, "missing any data: " + intent.toString());
				return;
			}

			// Only a 401 stops playback; performErrorAction skips the error beacon for its status
			// 12004.
			if (intent.getIntExtra("status_code", 1000) == 401) {
				releasePlayer();

				EmbeddedAlertView.Param param = new EmbeddedAlertView.ParamBuilder()
						.setTitle(MoviePlayerFragment.this.getString(R.string.playbackerror_title_fail_playback))
						.setStatus(12004)
						.build();
				performErrorAction(param);
			}
		}
	}

	protected class CallStateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.enter(TAG, "onReceive", "");
			if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
				return;
			}
			Bundle bundle = intent.getExtras();
			if (bundle == null || !bundle.containsKey(TelephonyManager.EXTRA_STATE)) {
				Log.d(TAG, "Received ACTION_PHONE_STATE_CHANGED, however state is not provided");
				return;
			}

			String callState = bundle.getString(TelephonyManager.EXTRA_STATE);
			Log.d(TAG, "Received ACTION_PHONE_STATE_CHANGED, callState=" + callState);
			// A ringing call pauses playback; other call states are only logged.
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(callState)) {
				if (mPlayer != null && mPlayer.isPlaying()) {
					mPlayer.pause();
				}
			}
		}
	}

	private void setSurfaceViewVisibility(boolean visible) {
		if (visible) {
			if (mPlayer != null) mPlayer.setVolume(1, 1);
			mSurfaceOverlayView.setVisibility(View.INVISIBLE);
		} else {
			// While hidden the player runs nearly muted at volume 0.01 and the overlay covers the
			// surface.
			if (mPlayer != null) mPlayer.setVolume(0.01f, 0.01f);
			mSurfaceOverlayView.setVisibility(View.VISIBLE);
		}
	}

	private boolean isSurfaceViewHidden() {
		return (mSurfaceOverlayView != null && mSurfaceOverlayView.getVisibility() == View.VISIBLE);
	}

	private void setupContentVideo() {
		setupContentVideo(false);
	}

	private void setupContentVideo(final boolean useHttpFallback) {
		Log.enter(TAG, "setupContentVideo", "httpFallback=" + useHttpFallback);

		String urlForMediaPlayerEngine;
		// Streamed WVM gets the widevine scheme with query and fragment removed; every other type
		// and local files keep the URL as is.
		if (mMoviePlayerParam.getContentType() == MediaContentType.WIDEVINE_WVM
				&& (!mMoviePlayerParam.isLocalMedia())) {
			urlForMediaPlayerEngine = Uri.parse(mMoviePlayerParam.getContentUrl())
					.buildUpon()
					.scheme("widevine")
					.clearQuery()
					.fragment(null)
					.toString();
		} else {
			urlForMediaPlayerEngine = mMoviePlayerParam.getContentUrl();
		}

		// The fallback rewrite applies only to SSL URLs.
		if (useHttpFallback && UriUtils.isUrlOverSsl(urlForMediaPlayerEngine)) {
			urlForMediaPlayerEngine = UriUtils.fallbackURL(urlForMediaPlayerEngine);
		}

		// Start position in milliseconds: a speed-change position wins, otherwise the parameter's
		// seconds times 1000, so 90 becomes 90000.
		int startPosition = mChangeContentPosition > 0 ? mChangeContentPosition : mMoviePlayerParam.getStartPosition() > 0 ? mMoviePlayerParam.getStartPosition() * 1000 : 0;
		// Starts at or under one second count as 0; a parameter of 1 gives 1000 and starts from
		// the beginning.
		if (startPosition > 0 && startPosition <= 1000) {
			startPosition = 0;
		}
		mContentVideoAsset = new MoviePlayerAsset.Builder()
				.setTitle(mMoviePlayerParam.getTitle())
				.setPlaybackRate(mMoviePlayerParam.getSpeed())
				.setPath(urlForMediaPlayerEngine)
				.setContentType(mMoviePlayerParam.getContentType())
				.setStartPosition(startPosition)
				.setSkippablePosition(-1) // Content video is never skippable
				.setAllowPause(true) // Pause is enable always for content video
				.setAllowSeekForward(true)
				.setAllowSeekRewind(true)
				.build();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.enter(TAG, "onConfigurationChanged", "");

		super.onConfigurationChanged(newConfig);

		if (mMovieControllerView != null) {
			mMovieControllerView.setNavVisibility(true);
			// System UI may be hidden only in landscape, and the navigation is shown again on
			// every change.
			mMovieControllerView.allowHideSystemUi(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
			// Companion ads show only in portrait; landscape also starts the 4-second hide if the
			// controller is visible.
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (mMovieControllerView.isExistingCompanionAdFrame()) {
					mMovieControllerView.toggleCompanionAdFrameVisibility(true);
				}
			} else {
				if (isMovieControllerVisible()) {
					hideMovieControllerWithDelay(4000);
				}
				if (mMovieControllerView.isExistingCompanionAdFrame()) {
					mMovieControllerView.toggleCompanionAdFrameVisibility(false);
				}
			}
		}

		// When the controller keeps the player fullscreen, the controller is shown for 1 second;
		// otherwise the orientation decides expand or collapse.
		if (mPlayerFragmentController != null && mPlayerFragmentController.isPlayerFullscreenMode()) {
			showMovieController(1000);
		} else {
			toggleExpandOrCollapseFromOrientation(newConfig);
		}

		toggleControllerFitsSystemWindow(newConfig);
	}

	protected boolean isPlayingContentVideo() {
		// Uses equals on the assets, so the check depends on MoviePlayerAsset's equality.
		return (mPlayer != null)
				&& (mPlayer.getAsset() != null)
				&& (mContentVideoAsset != null)
				&& (mPlayer.getAsset().equals(mContentVideoAsset));
	}

	/**
	 * With content not playing this returns the content's last position, or Integer.MIN_VALUE when
	 * no content asset exists.
	 */
	protected int getContentVideoCurrentPosition() {
		if (isPlayingContentVideo()) {
			return mPlayer.getCurrentPosition();
		} else {
			if (mContentVideoAsset != null) {
				return mContentVideoAsset.getLastPlaybackPosition();
			}
			return Integer.MIN_VALUE;
		}
	}

	/**
	 * Checks the live player's asset when there is one, otherwise the asset queued for the next
	 * prepare; an ad counts only until it finishes.
	 */
	protected boolean isPlayingLinearAd() {
		if (mPlayer != null && mPlayer.getAsset() != null) {
			if (!(mPlayer.getAsset() instanceof LinearAdAsset)) return false;
			if (mPlayer.getAsset().isPlaybackFinished()) return false;
		} else {
			if (mCurrentMoviePlayerAsset == null) return false;
			if (!(mCurrentMoviePlayerAsset instanceof LinearAdAsset)) return false;
			if (mCurrentMoviePlayerAsset.isPlaybackFinished()) return false;
		}
		return true;
	}

	protected boolean isContentVideoCompleted() {
		// Without a content asset, content is treated as completed.
		if (mContentVideoAsset == null) return true;

		if (mContentVideoAsset.isPlaybackFinished()) return true;

		return false;
	}

	/**
	 * DPAD_UP, DPAD_DOWN, MEDIA_NEXT and MEDIA_PREVIOUS are consumed here but have no case in
	 * onHandleKeyEvent.
	 */
	private static final int[] DISPATCH_KEY_EVENT = new int[]{
			KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
			KeyEvent.KEYCODE_MEDIA_REWIND,
			KeyEvent.KEYCODE_DPAD_CENTER,
			KeyEvent.KEYCODE_DPAD_RIGHT,
			KeyEvent.KEYCODE_DPAD_LEFT,
			KeyEvent.KEYCODE_DPAD_UP,
			KeyEvent.KEYCODE_DPAD_DOWN,
			KeyEvent.KEYCODE_MEDIA_PLAY,
			KeyEvent.KEYCODE_MEDIA_PAUSE,
			KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
			KeyEvent.KEYCODE_MEDIA_STOP,
			KeyEvent.KEYCODE_MEDIA_NEXT,
			KeyEvent.KEYCODE_MEDIA_PREVIOUS,
	};

	/**
	 * Marker for held keys; it is neither 0 nor at least 1, so play and pause ignore it while FF,
	 * rewind and DPAD_LEFT/RIGHT seek by 1 percent.
	 */
	public static final int REPEAT_AS_LONG_PRESSED = Integer.MIN_VALUE;

	/**
	 * Returns the first problem as a message, or null when playback may proceed; a null parameter
	 * also returns null.
	 */
	private String findParamError() {
		Log.enter(TAG, "findParamError", "");

		if (mMoviePlayerParam == null) {
			Log.d(TAG, "MoviePlayerParam was not set yet");
			return null;
		}

		if (mMoviePlayerParam.getContentType() == MediaContentType.WIDEVINE_WVM
				&& TextUtils.isEmpty(mMoviePlayerParam.getWidevineStreamId())) {
			return "WidevineStreamId is empty";
		}

		if (mMoviePlayerParam.getContentType() == MediaContentType.DASH) {
			if (!AppOption.isDashPlaybackSupported()) {
				return getString(R.string.playbackerror_desc_unsupport_content);
			}
		}

		if (!mMoviePlayerParam.isLocalMedia()) {
			// Streamed content needs a usable network; status 1003 has its own message, every
			// other non-zero status the generic one.
			int netStat = NetworkUtils.checkNetworkStat(mContext);
			if (netStat != 0) {
				if (netStat == 1003) {
					return getString(R.string.msg_not_allowed_3g_playback);
				}
				return getString(R.string.msg_network_connection_error);
			}
		} else {
			if (RemoteEnv.isStreamingOnly()) {
				return getString(R.string.msg_not_allowed_local_playback);
			}

			// Local content is a file path that must exist and be readable, and is refused when
			// RemoteEnv allows streaming only.
			File file = new File(mMoviePlayerParam.getContentUrl());
			if (!file.exists()) {
				return getString(R.string.msg_not_found_play_contents);
			} else if (!file.canRead()) {
				return getString(R.string.msg_not_readable_contents);
			}
		}

		return null;
	}

	private void toggleExpandOrCollapseFromOrientation(Configuration config) {
		Log.enter(TAG, "toggleExpandOrCollapseFromOrientation", "isExpanding=" + mIsExpanding);
		toggleExpandOrCollapse(config.orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	private void toggleExpandOrCollapse(boolean expand) {
		// Repeated calls with the same value do nothing, so orientation changes do not toggle
		// fullscreen twice.
		if (expand == mIsExpanding) return;

		mIsExpanding = expand;
		mMovieControllerView.toggleFullscreenButton(mIsExpanding);

		if (mIsExpanding) {
			mPlayerFragmentController.togglePlayerFullscreen(true);
		} else {
			mPlayerFragmentController.togglePlayerFullscreen(false);
		}
	}

	private void performErrorAction(final EmbeddedAlertView.Param param) {
		performErrorAction(param, true);
	}

	private void performErrorAction(final EmbeddedAlertView.Param errorAlertParam, final boolean canRetry) {
		// Every error except 12004 sends an error beacon whose reason joins status, detail code
		// and message; status 12003 with code 5 and no message gives 12003_5_null.
		if (errorAlertParam.status != 12004) {
			int timeOfError = 0;
			ContentVideoTracker errorTracker = setupContentVideoBeacon(false);
			if (errorTracker != null) {
				StringBuilder reason = new StringBuilder()
						.append(errorAlertParam.status)
						.append("_")
						.append(errorAlertParam.detailCode)
						.append("_")
						.append(errorAlertParam.detailMessage);
				if (mContentVideoAsset != null) {
					// The error time is the content's last position, or 0 without a content asset.
					timeOfError = mContentVideoAsset.getLastPlaybackPosition();
				}

				errorTracker.sendErrorEvent(reason.toString(), timeOfError);
			}
		}

		// All queued steps are dropped so no retry or prepare runs behind the alert.
		mHandler.removeCallbacksAndMessages(null);

		final EmbeddedAlertView.Param alertViewParam = errorAlertParam;

		mHandler.post(new java.lang.Runnable() {
			@Override
			public void run() {
				if (mAlertView == null) return;
				// Posted and guarded so a second error does not replace an alert already showing.
				if (mAlertView.isShowing()) return;

				// Retryable errors get a retry button that reinitializes; others only a close
				// button.
				if (canRetry) {
					mAlertView.show(alertViewParam, getString(R.string.action_retry), null);
				} else {
					mAlertView.show(alertViewParam, null, getString(R.string.action_close));
				}
			}
		});
	}

	private ContentVideoTracker setupContentVideoBeacon(boolean forceNew) {
		// Without a log API URL no tracker exists and every tracker call is skipped.
		if (TextUtils.isEmpty(RemoteEnv.getLogApi())) {
			Log.v(TAG, "URL for logging is unavailable");
			return null;
		}
		// Unless forceNew, the existing content tracker is reused.
		if (!forceNew && mContentVideoTracker != null) {
			return mContentVideoTracker;
		}
		ContentVideoTracker tracker = new ContentVideoTracker(mContext, RemoteEnv.getLogApi());
		if (mMoviePlayerParam == null) {
			return tracker;
		}
		// Query parameters are added only when their values are non-empty; the preset string is
		// appended as given.
		if (!TextUtils.isEmpty(mMoviePlayerParam.getWidevineStreamId())) {
			tracker.addQueryParam("videoid", mMoviePlayerParam.getWidevineStreamId());
		}
		String sessionValue = WebApiHelper.getCookiesFromWebkit(mContext);
		if (!TextUtils.isEmpty(sessionValue)) {
			tracker.addQueryParam(RemoteEnv.getSessionName(), sessionValue);
		}
		if (!TextUtils.isEmpty(mMoviePlayerParam.getSpeedString())) {
			tracker.addQueryParam("playbackrate", String.valueOf(mMoviePlayerParam.getSpeed()));
		}
		String deviceId = mAdControllerManager.getAdvertisingInfo().getAdvertisingId();
		if (!TextUtils.isEmpty(deviceId)) {
			tracker.addQueryParam("deviceid", deviceId);
		}
		if (!TextUtils.isEmpty(mMoviePlayerParam.getBeaconPresetParams())) {
			tracker.addQueryParams(mMoviePlayerParam.getBeaconPresetParams());
		}
		return tracker;
	}

	private boolean isNeedAcquireRights() {
		if (mWvCtrl == null) {
			throw new IllegalStateException("Widevine Controller is not initialized yet");
		}

		if (mMoviePlayerParam.getContentType() != MediaContentType.WIDEVINE_WVM) {
			return false;
		}

		// Streaming and offline WVM both return true; only non-WVM content returns false.
		if (!mMoviePlayerParam.isLocalMedia()) {
			return true; // for widevine streaming
		}

		return true; // for widevine offline
	}

	private void queryAd() {
		// Always deferred through the handler so ad queries never re-enter from inside a player
		// callback.
		mHandler.sendEmptyMessage(WHAT_QUERY_AD);
	}

	private void _queryAd() {
		if (mAdClient == null) return;
		// Ad queries only run while the fragment is resumed.
		if (!isResumed()) {
			Log.d(TAG, "Cancel query ad since fragment has already been in resume status");
			return;
		}
		// Retries every 1000 ms until the ad client finishes initializing.
		if (mAdClient.isInitializing()) {
			Log.d(TAG, "Cancel query ad since initialization has not been completed");
			mHandler.sendEmptyMessageDelayed(WHAT_QUERY_AD, 1000);
			return;
		}
		// With an unfinished ad current, an absent player is prepared unless a prepare is already
		// queued, and a player in state 4 is restarted.
		if (isPlayingLinearAd()) {
			Log.d(TAG, "query Ad cancelled!! Already another LinearAd is playing");
			if (mPlayer == null || mPlayer.getAsset() == null) {
				if (!mHandler.hasMessages(WHAT_PREPARE_PLAYER)) {
					Log.d(TAG, "WHAT_PREPARE_PLAYER");
					mHandler.sendEmptyMessage(WHAT_PREPARE_PLAYER);
				}
			} else if (mPlayer.getCurrentState() == 4) {
				mPlayer.start();
			}
			return;
		}

		// Order matters: a downloaded ad plays first, then a queued download starts, and only then
		// are new breaks scheduled.
		if (mAdClient.downloadedAdCount() > 0) {
			playAd();
			return;
		}

		if (mAdClient.downloadQueueCount() > 0) {
			mAdClient.startDownloadAdBreak();
			return;
		}

		// Before content has played, the pre-roll is scheduled along with any mid-roll at the
		// start position, 90 s becoming 90000 ms.
		if (!mContentVideoAsset.isPlayedOnce()) {
			mAdClient.schedulePreRollDownload();
			if (mMoviePlayerParam.getStartPosition() > 0) {
				mAdClient.scheduleMidRollDownloadWithSeekPosition(mMoviePlayerParam.getStartPosition() * 1000);
			}
		} else {
			// After completion the post-roll is scheduled; during playback the mid-roll window is
			// checked.
			if (isContentVideoCompleted()) {
				mAdClient.schedulePostRollDownload();
			} else {
				// Look slightly ahead of the current position
				int positionMsec = getContentVideoCurrentPosition() + 5000;

				// 120000 ms of content schedules breaks up to 125000 ms.
				mAdClient.scheduleMidRollDownloadWithPlayingPosition(positionMsec);
			}
		}

		// Nothing to download means content continues or playback ends.
		if (mAdClient.downloadQueueCount() > 0) {
			mAdClient.startDownloadAdBreak();
		} else {
			handleNextPlayback();
		}
	}

	protected void playAd() {
		Log.enter(TAG, "playAd", "");

		if (mAdClient == null) return;

		if (isPlayingLinearAd()) {
			Log.v(TAG, "playAd: isPlayingLinearAd() == true");
			return;
		}

		// While content is in state 4 the ad waits until playback resumes and onPlaying queries
		// again.
		if (isPlayingContentVideo() && mPlayer.getCurrentState() == 4) {
			Log.v(TAG, "playAd: currentState is in pause state");
			return;
		}

		// Accepts breaks at 0 and -1 unconditionally; a positive break qualifies before first play
		// only at or before the start position, 30000 with a 60-second start, and afterwards once
		// content has passed it.
		final Ad ad = mAdClient.pullAd(new AdClientInterface.Condition() {
			@Override
			public boolean evaluateWithPosition(final int position) {
				Log.enter(TAG, "evaluateWithPosition", "");

				if (position == 0) {
					if (mContentVideoAsset.isPlayedOnce()) {
						Log.d(TAG, "Found PreRoll even if the playback has been already started");
					}

					return true;
				}
				if (position == -1) {
					if (!mContentVideoAsset.isPlaybackFinished()) {
						Log.d(TAG, "Found PostRoll even if the playback is not completed yet");
					}

					return true;
				}
				if (position > 0) {
					if (!mContentVideoAsset.isPlayedOnce()) {
						int startPos = mMoviePlayerParam.getStartPosition() * 1000;
						if (startPos > 0 && position <= startPos) {
							return true;
						}
					} else {
						if (mContentVideoAsset.getLastPlaybackPosition() >= position) {
							return true;
						}
					}
				}

				return false;
			}
		});

		// No eligible ad resumes content or ends playback.
		if (ad == null) {
			handleNextPlayback();
			return;
		}

		// Analytics see the content as paused while the ad plays.
		if (isPlayingContentVideo()) {
			if (mMediaAnalytics != null) {
				mMediaAnalytics.handlePause();
			}
		}
		releasePlayer();

		CompanionAdsControllerInterface companionAdsController = getCompanionAdsController();
		if (companionAdsController != null) {
			companionAdsController.showCompanionAds(ad);
		}

		// Posted so the released player's callbacks settle before the ad asset and tracker become
		// current.
		mHandler.post(new java.lang.Runnable() {
			@Override
			public void run() {
				Log.enter(TAG, "run", "");

				LinearAdTrackerAdapter tracker = new LinearAdTrackerAdapter(mContext, ad, mAdControllerManager.getAdvertisingInfo());
				LinearAdAsset asset = LinearAdAsset.Builder.fromAd(ad);
				mCurrentMoviePlayerAsset = asset;
				mCurrentMediaTracker = tracker;

				Log.d(TAG, "WHAT_PREPARE_PLAYER");
				mHandler.sendEmptyMessage(WHAT_PREPARE_PLAYER);
			}
		});
	}

	public CompanionAdsControllerInterface getCompanionAdsController() {
		if (mAdControllerManager == null) {
			return null;
		}
		CompanionAdsControllerInterface ret = mAdControllerManager.getCompanionAdsController();

		return ret;
	}

	private void handleNextPlayback() {
		if (isContentVideoCompleted()) {
			onPlaybackCompleted();
		} else {
			// Content already playing needs no action; otherwise it becomes current and is
			// prepared.
			if (isPlayingContentVideo()) return;

			releasePlayer();

			mCurrentMoviePlayerAsset = mContentVideoAsset;
			mCurrentMediaTracker = mContentVideoTracker;

			Log.d(TAG, "WHAT_PREPARE_PLAYER");
			mHandler.sendEmptyMessage(WHAT_PREPARE_PLAYER);
		}
	}

	@Override
	public void onBackButtonClicked() {
		Log.enter(TAG, "onBackButtonClicked", "");
		Log.d(TAG, "WHAT_CLOSE_PLAYER");
		mHandler.sendEmptyMessage(WHAT_CLOSE_PLAYER);
	}

	private void showMediaRouteButton() {
		Log.enter(TAG, "showMediaRouteButton", "");
		if (mCastManager != null && mMovieControllerView != null) {
			mCastManager.addMediaRouterButton(mMovieControllerView.getCastButton());
			mMovieControllerView.enableCastButton(true);
		}
	}

	@Override
	public boolean canPlay() {
		Log.enter(TAG, "canPlay", "");
		if (mMovieControllerView == null) return false;

		// The companion slot is used only in fullscreen mode and while no companion frame exists.
		if (!mMoviePlayerParam.isFullscreenMode()) return false;

		return !mMovieControllerView.isExistingCompanionAdFrame();
	}

	@Override
	public Companion.Resource preferResource(List<Companion.Resource> resources) {
		Log.enter(TAG, "preferResource", "");
		// Picks the first GIF, JPG or PNG resource; null if none is an image.
		for (Companion.Resource resource : resources) {
			if (resource.getType() == Companion.ResourceType.GIF
					|| resource.getType() == Companion.ResourceType.JPG
					|| resource.getType() == Companion.ResourceType.PNG) {
				return resource;
			}
		}
		return null;
	}

	@Override
	public int play(Companion companion, byte[] data) {
		Log.enter(TAG, "play", "");
		// Empty data is rejected with an exception rather than a return code.
		if (data == null || data.length == 0) {
			throw new IllegalArgumentException("invalid arguments");
		}

		// The frame is created before decoding, so it exists even when decoding fails and 1 is
		// returned.
		mMovieControllerView.createCompanionAdFrame();

		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null) {
			return 1;
		}

		CompanionImageView companionView = new CompanionImageView(mContext);
		companionView.setAdjustViewBounds(true);
		companionView.setCompanion(companion);
		// Only companions with a click-through URL are clickable.
		boolean clickable = !TextUtils.isEmpty(companion.getClickThroughUrl());
		companionView.setEnabled(clickable);
		companionView.setClickable(clickable);
		companionView.setCompanionListener(mCompanionListener);
		companionView.setImageBitmap(bitmap);

		// Each companion gets a new tracker, replacing the previous one.
		mCompanionAdTracker = new CompanionAdTrackerAdapter(mContext, companion, mAdControllerManager.getAdvertisingInfo());

		if (mMovieControllerView != null) {
			mMovieControllerView.addComapnionAdLeaf(companionView, bitmap.getWidth(), bitmap.getHeight());
		}
		return 0;
	}

	@Override
	public void clear() {
		Log.enter(TAG, "clear", "");
		if (mMovieControllerView == null) return;

		mMovieControllerView.removeCompanionAdFrame();
	}

	private void updateProgress() {
		// Removing first keeps a single update loop alive.
		mHandler.removeMessages(WHAT_UPDATE_PROGRESS);
		if (mPlayer == null) return;
		if (mMovieControllerView == null) return;
		// Frozen while a key-driven seek is previewed.
		if (mMediaKeyDispatcher != null && mMediaKeyDispatcher.isSeekPending()) return;

		int duration = mPlayer.getDuration();
		int position = mPlayer.getCurrentPosition();
		if (!isSurfaceViewHidden()) {
			double speed = mMoviePlayerParam.getSpeed();
			if (Double.compare(speed, VariantPlaylist.FIRST_INDEX_KEYVALUE) != 0) {
				// Show the position on the timeline of the first variant
				if (position >= 0) {
					// At speed 2.0, 30000 ms of player time shows as 60000 on the first variant's
					// timeline.
					position = (int) (position * speed);
				}
				duration = mFirstIndexVariantDuration;
			}

			// Positions outside 0 to duration disable the bar and blank the labels.
			if (duration > 0 && position >= 0 && position <= duration) {
				if (mCurrentMoviePlayerAsset.isAllowSeekForward() && mCurrentMoviePlayerAsset.isAllowSeekRewind()) {
					mMovieControllerView.enableSeekBar(true);
				}
				mMovieControllerView.setSeekBarProgress(position, duration);
				mMovieControllerView.updateTimeLabel(position, duration);
				// Skippable ads also refresh the skip countdown.
				if (mCurrentMoviePlayerAsset != null && mCurrentMoviePlayerAsset.getSkippablePosition() >= 0) {
					updateSkipViewLabel(position, duration);
				}
			} else {
				mMovieControllerView.enableSeekBar(false);
				mMovieControllerView.updateTimeLabel(-1L, -1L);
			}
		}

		// Schedule the next update at the next whole second of playback
		int delay = (int) ((1000 - position % 1000) / mMoviePlayerParam.getSpeed());
		mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_PROGRESS, delay);
	}

	private boolean isMovieControllerVisible() {
		return mMovieControllerView.isControllerVisible();
	}

	public void showMovieController() {
		showMovieController(4000);
	}

	public void showMovieController(int timeout) {
		Log.enter(TAG, "showMovieController", "timeout=" + timeout);
		if (mMovieControllerView == null) return;

		// The bar is refreshed before showing, which also restarts the update loop.
		updateProgress();

		if (mMovieControllerView != null) {
			mMovieControllerView.toggleControllerVisibility(true);
			if (mCurrentMoviePlayerAsset != null && mCurrentMoviePlayerAsset.getSkippablePosition() >= 0) {
				mMovieControllerView.toggleSkipButtonVisibility(true);
			}
		}

		mHandler.removeMessages(WHAT_HIDE_CONTROLLER);
		// A timeout of zero or less keeps the controller visible until hidden explicitly.
		if (timeout > 0) {
			hideMovieControllerWithDelay(timeout);
		}
	}

	private boolean isPlayerFullscreenMode() {
		if (mPlayerFragmentController == null) return false;

		return mPlayerFragmentController.isPlayerFullscreenMode();
	}

	public void hideMovieControllerWithDelay(int delay) {
		// Zero or a negative delay hides at once.
		if (delay > 0) {
			mHandler.removeMessages(WHAT_HIDE_CONTROLLER);
			Log.d(TAG, "WHAT_HIDE_CONTROLLER");
			mHandler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROLLER, delay);
		} else {
			hideMovieController();
		}
	}

	public void hideMovieController() {
		Log.enter(TAG, "hideMovieController", "");
		mHandler.removeMessages(WHAT_HIDE_CONTROLLER);

		// Stays visible in portrait fullscreen and while the alert shows.
		if (isPortrait() && isPlayerFullscreenMode()) return;

		if (mAlertView != null && mAlertView.isShowing()) return;

		// Stops the progress loop while hidden.
		mHandler.removeMessages(WHAT_UPDATE_PROGRESS);
		mMovieControllerView.toggleControllerVisibility(false);
		mMovieControllerView.toggleSkipButtonVisibility(false);
	}

	private void updateSkipViewLabel(int position, int duration) {
		if (mMovieControllerView == null) return;

		int skippablePosition = mCurrentMoviePlayerAsset.getSkippablePosition();
		if (position < skippablePosition) {
			// With skippable 5000, duration 30500 and position 2000 the label shows (5000 + 500 -
			// 2000) / 1000 = 3 seconds.
			int remainingSeconds = (skippablePosition + duration % 1000 - position) / 1000;
			mMovieControllerView.setSkipViewLabel(ResourceUtils.getString(mContext,
					"ad_video_controller_can_skip_later_message", String.valueOf(remainingSeconds)));
		} else {
			mMovieControllerView.setSkipViewLabel(ResourceUtils.getString(mContext,
					"ad_video_controller_can_skip_now_message"));
		}
	}

	public boolean isPortrait() {
		return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	private CastVideoData buildCastVideoData(String jsonString) {
		CastVideoData data = new CastVideoData(jsonString);

		// Uses the content tracker, or builds one for the cast beacon.
		ContentVideoTracker tracker = mContentVideoTracker;
		if (tracker == null) {
			tracker = setupContentVideoBeacon(true);
		}

		if (tracker != null) {
			Uri uri = Uri.parse(tracker.generateUriString(null));
			Uri.Builder builder = uri.buildUpon().clearQuery();
			// The device id is not passed on to the cast receiver
			for (String name : uri.getQueryParameterNames()) {
				if (!"deviceid".equals(name)) {
					builder.appendQueryParameter(name, uri.getQueryParameter(name));
				}
			}
			Uri beaconUri = builder.build();
			// Beacon interval falls back to 15 without a tracker spec.
			int interval = tracker.getSpec() != null ? tracker.getSpec().intervalPlaying : 15;
			data.setBeaconParam(beaconUri.toString(), interval);
		}

		String akamaiConfig = RemoteEnv.getAkamaiMediaAnalyticsConfig();
		// The advertising ID is optional here; a missing manager or info gives null.
		String advertisingId = mAdControllerManager != null && mAdControllerManager.getAdvertisingInfo() != null
				? mAdControllerManager.getAdvertisingInfo().getAdvertisingId() : null;
		data.setAkamaiMediaAnalyticsParams(akamaiConfig, advertisingId, mMoviePlayerParam.getAkamaiCustomData());
		return data;
	}

	private void startLoadCastReceiverConfig() {
		Log.enter(TAG, "startLoadCastReceiverConfig", "");
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// initLoader reuses an existing loader with this ID, which is why disconnects
				// destroy it.
				getLoaderManager().initLoader(LOADER_ID_CAST_RECEIVER_CONFIG_LOADER, null, mCastReceiverConfigLoaderCb);
			}
		});
	}

	protected void startLoadCastMediaInfo() {
		Log.enter(TAG, "startLoadCastMediaInfo", "");
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				getLoaderManager().initLoader(LOADER_ID_CAST_MEDIA_INFO_LOADER, null, mMediaInfoLoaderCb);
			}
		});
	}

	private void postProcessLoadCastMediaInfoFailed() {
		Log.enter(TAG, "postProcessLoadCastMediaInfoFailed", "");
		// Only reinitialize when initialize handed off to cast before building content.
		if (mContentVideoAsset == null) {
			mHandler.sendEmptyMessage(WHAT_INITIALIZE);
		}
	}

	/**
	 * Delivers each message to the fragment's handleMessage.
	 */
	private static class MyHandler extends WeakReferenceHandler<MoviePlayerFragment> {

		public MyHandler(MoviePlayerFragment instance) {
			super(instance);
		}

		@Override
		protected void handleMessage(final Message msg, final MoviePlayerFragment instance) {
			instance.handleMessage(msg);
		}
	}

	/**
	 * Dispatches each message code to its method.
	 */
	protected void handleMessage(final Message msg) {
		switch (msg.what) {
			case WHAT_INITIALIZE:
				Log.enter(TAG, "handleMessage", "WHAT_INITIALIZE");
				initialize();
				break;
			case WHAT_CLOSE_PLAYER:
				Log.enter(TAG, "handleMessage", "WHAT_CLOSE_PLAYER");
				closePlayer();
				break;
			case WHAT_PREPARE_PLAYER:
				Log.enter(TAG, "handleMessage", "WHAT_PREPARE_PLAYER");
				preparePlayer();
				break;
			case WHAT_TOGGLE_SCREEN_ORIENTATION:
				Log.enter(TAG, "handleMessage", "WHAT_TOGGLE_SCREEN_ORIENTATION");
				toggleScreenOrientation();
				break;
			case WHAT_QUERY_AD:
				_queryAd();
				break;
			case WHAT_HANDLE_KEYEVENT:
				if (mMediaKeyDispatcher != null) {
					mMediaKeyDispatcher.onHandleKeyEvent(msg.arg1, msg.arg2);
				}
				break;
			case WHAT_HIDE_CONTROLLER:
				Log.enter(TAG, "handleMessage", "WHAT_HIDE_CONTROLLER");
				hideMovieController();
				break;
			case WHAT_UPDATE_PROGRESS:
				updateProgress();
				break;
			default:
				Log.enter(TAG, "handleMessage", "");
				break;
		}
	}

	/**
	 * Tries a session renewal through a private intent; on success the player is released and the
	 * activity finishes with the unauthorized result, otherwise a retryable alert with the given
	 * status appears.
	 */
	protected void handleAuthFailed(final boolean attemptRenewSession, final int status) {
		boolean succeedAttemptRenewSession = false;

		if (attemptRenewSession) {
			if (getActivity() instanceof PrivateIntentHandleContext) {
				final String action = ResourceUtils.getString(mContext, "ulizaplayer.intent.ACTION_ATTEMPT_RENEW_SESSION");
				if (!TextUtils.isEmpty(action)) {
					succeedAttemptRenewSession = ((PrivateIntentHandleContext) getActivity()).startActivityWithPrivateAction(action);
				}
			}

			if (succeedAttemptRenewSession) {
				// Posted so release and finish run after the current callback returns.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						releasePlayer();

						getActivity().setResult(MovieActivity.ACTIVITY_RESULT_UNAUTHORIZED_ERROR);
						getActivity().finish();
					}
				});
				return;
			}
		}

		if (!succeedAttemptRenewSession) {
			performErrorAction(
					new EmbeddedAlertView.ParamBuilder()
							.setTitle(getString(R.string.playbackerror_title_fail_playback))
							.setStatus(status)
							.build()
			);
		}
	}

	/**
	 * Flips between sensor portrait and sensor landscape based on the current orientation.
	 */
	private void toggleScreenOrientation(){
		Log.enter(TAG, "toggleScreenOrientation", "current=" + getActivity().getRequestedOrientation());
		if (mOrientationResetHandler == null) {
			Log.e(TAG, "Orientation Reset Handler has not been initialized");
			return;
		}
		int currentOrientation = getResources().getConfiguration().orientation;

		int orientation;
		if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
		} else {
			orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}
		getActivity().setRequestedOrientation(orientation);
		// The reset handler may later return the orientation to the sensor.
		mOrientationResetHandler.enableIfNecessary();
	}

	protected boolean isPlayerClosing() {
		// A missing or finishing activity also counts as closing.
		if (mPlayerClosing) return true;
		if (getActivity() == null) return true;
		return getActivity().isFinishing();
	}

	/**
	 * Implemented by the hosting activity for the external view and player fullscreen state.
	 */
	public interface PlayerFragmentControlInterface {
		void showExternalView(String params);
		boolean isPlayerFullscreenMode();
		void togglePlayerFullscreen(boolean toBeShown);
	}

}
