/*
 * Provides the on-screen playback controller: it inflates a television or default layout into
 * itself, wires every button and the seek bar to one MovieControllerViewListener, and exposes
 * setters a host uses to drive buttons, time label, seek position, thumbnail preview and a
 * companion ad frame. initView resolves the child views and must have run before the other
 * methods, since most of them dereference those views without checks. toggleControllerVisibility
 * coordinates system bars, overlay, top bar and bottom bar. Hiding fades the overlay and bottom
 * bar with ControllerHidingAnimation, which sets them GONE at the end, and showing cancels any
 * pending fade first. mPlayerCtrlMask can block the bottom bar from being shown at all.
 */
package jp.co.welnono.ulizaplayer.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import java.util.Formatter;
import java.util.Locale;

import jp.co.welnono.ulizaplayer.R;
import jp.co.welnono.ulizaplayer.ads.companion.CompanionImageView;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;
import jp.co.welnono.ulizaplayer.utility.UiManagerHelper;

/**
 * Also listens to system UI visibility so the host hears when the navigation bar comes back.
 */
public class MovieControllerView extends FrameLayout
        implements View.OnSystemUiVisibilityChangeListener {
    private static final String TAG = MovieControllerView.class.getSimpleName();

    /**
     * Bit in mPlayerCtrlMask; when set, the bottom bar is kept hidden and
     * toggleBottomBarVisibility does nothing.
     */
    private static final int FLAG_DISABLE_BOTTOM_CONTROL = 1;

    /** Describe the duration of hiding the controller views, mainly overlay. */
    private static final int HIDING_CONTROLLER_DURATION_MILLIS = 300;

    private MovieControllerViewListener mViewListener;
    protected boolean mIsInitialized;
    /**
     * When false, toggleControllerVisibility leaves the system bars alone and only toggles the
     * controller widgets.
     */
    private boolean mIsAllowHideSystemUi = true;
    private FrameLayout mThumbnailFrame;
    private ImageView mThumbnailView;

    private LinearLayout mTopBar;
    private View mUpperWidget;
    private View mBottomWidget;
    private View mOverlay;
    private ImageButton mCloseButton;

    private ImageButton mPlayLargeButton;
    private ImageButton mReplayButton;
    private ProgressBar mProgress;

    private TextView mSkipView = null;
    private TextView mJumpOwnerPageButton = null;
    private TextView mTitleView;
    private Button mSpeedText = null;

    private ImageButton mPauseButton;
    private ImageButton mFullscreenButton;
    private MediaRouteButton mCastButton;
    private SeekBar mSeekBar;
    private TextView mEndTime;

    /**
     * Bit mask set by setPlayerCtrlMask; only FLAG_DISABLE_BOTTOM_CONTROL is read here.
     */
    private int mPlayerCtrlMask;

    private static final String TAG_COMPANION_AD = "_companion_ad";
    /**
     * Last flags seen by onSystemUiVisibilityChange, kept so the next call can tell which bits
     * changed; starts at 0.
     */
    private int mLastSystemUiVis;

    /**
     * Shared buffer behind mFormatter; stringForTime clears it before each use so results do not
     * pile up.
     */
    private final StringBuilder mFormatBuilder;
    private final Formatter mFormatter;

    /**
     * Extends the seek bar listener so one object receives both the button callbacks and the seek
     * events relayed by mSeekListener.
     */
    public interface MovieControllerViewListener extends SeekBar.OnSeekBarChangeListener {
        void onShownNavigation();
        void onCloseClicked();
        void onSkipClicked();
        void onOpenWebPageClicked();
        void onPlayPauseClicked();
        void onReplayClicked();
        void onChangeContentSpeed();
        void onFullscreenClicked();
    }

    /**
     * Relays each seek bar event to mViewListener, doing nothing while no listener is set.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (mViewListener != null) {
                mViewListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mViewListener != null) {
                mViewListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mViewListener != null) {
                mViewListener.onStopTrackingTouch(seekBar);
            }
        }
    };

    public MovieControllerView(Context context) {
        this(context, null);
    }

    public MovieControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Chooses the television layout when UiManagerHelper reports that UI mode and the default
     * layout otherwise; both are attached directly to this view, so their children become its
     * children.
     */
    public MovieControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnSystemUiVisibilityChangeListener(this);

        Log.d(TAG, "MovieControllerView created");

        LayoutInflater inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        if (UiManagerHelper.getUiMode(context) == UiManagerHelper.UiMode.TELEVISION) {
            inflater.inflate(R.layout.movie_controller_tv_layout, this, true);
        } else {
            inflater.inflate(R.layout.movie_controller, this, true);
        }

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        // Views are not looked up here; initView does that and flips this flag.
        mIsInitialized = false;
    }

    public void setListener(MovieControllerViewListener listener) {
        mViewListener = listener;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        Log.enter(TAG, "onSystemUiVisibilityChange", "visibility=" + visibility);

        // XOR leaves only the bits that changed. Example: last = HIDE_NAVIGATION|FULLSCREEN, new =
        // 0, so diff has HIDE_NAVIGATION set and the new value lacks it, meaning the navigation
        // bar just reappeared and the listener is told.
        int diff = mLastSystemUiVis ^ visibility;
        mLastSystemUiVis = visibility;
        if ((diff & SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0 && (visibility & SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            mViewListener.onShownNavigation();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        Log.enter(TAG, "onWindowVisibilityChanged", "visibility=" + visibility);
        super.onWindowVisibilityChanged(visibility);

    }

    public void setNavVisibility(boolean visible) {
        Log.enter(TAG, "setNavVisibility", "visible=" + visible);

        // Layout flags are always applied in landscape so content is laid out as if the bars were
        // hidden, which keeps it from jumping when they appear or disappear.
        int newVis = SYSTEM_UI_FLAG_LAYOUT_STABLE
                | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        Configuration config = getResources().getConfiguration();
        // Outside landscape the bars are always shown, whatever visible says.
        if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
            return;
        }

        if (!visible) {
            // Hiding in landscape adds the flags that dim, hide navigation and go fullscreen.
            newVis |= SYSTEM_UI_FLAG_LOW_PROFILE
                    | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | SYSTEM_UI_FLAG_FULLSCREEN;
        }
        setSystemUiVisibility(newVis);
    }

    @Override
    public void onFinishInflate() {
        Log.enter(TAG, "onFinishInflate", "");

        initView();

        super.onFinishInflate();
    }

    /**
     * Runs once; mIsInitialized makes later calls return at once. It is called from
     * onFinishInflate and is public so a host can call it too.
     */
    public void initView() {
        Log.enter(TAG, "initView", "");

        if (mIsInitialized) {
            return;
        }

        // getRootView is this view until it is attached, and the topmost ancestor afterwards, so
        // most IDs below are searched from there, while the skip, owner page and speed buttons are
        // searched only inside this view.
        View v = getRootView();

        mUpperWidget = v.findViewById(R.id.mc_upper_widget);
        mBottomWidget = v.findViewById(R.id.mc_bottom_widget);
        mOverlay = v.findViewById(R.id.mc_overlay_movie);

        mTopBar = (LinearLayout) v.findViewById(R.id.mc_top_bar);

        mProgress = (ProgressBar) v.findViewById(R.id.mc_progress);

        mCloseButton = (ImageButton) v.findViewById(R.id.videoClose);
        // This lookup may return null, so the click handler is only set when the button exists;
        // the same check guards the owner page and fullscreen buttons.
        if (mCloseButton != null) {
            mCloseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.enter(TAG, "onClick", "");
                    mViewListener.onCloseClicked();
                }
            });
        }

        mPlayLargeButton = (ImageButton) v.findViewById(R.id.mc_play_large);
        mPlayLargeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.enter(TAG, "onClick", "");
                if (mViewListener != null) {
                    mViewListener.onPlayPauseClicked();
                }
            }
        });

        mReplayButton = (ImageButton) v.findViewById(R.id.mc_replay);
        mReplayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.enter(TAG, "onClick", "");
                mViewListener.onReplayClicked();
            }
        });

        mTitleView = (TextView) v.findViewById(R.id.videoTitle);
        // The title color comes from RemoteEnv as text; "0x" values are rewritten to "#" form,
        // e.g. "0xFF8800" becomes "#FF8800". "#" values are used as given, and anything else, or
        // an empty value, leaves white. Color.parseColor throws IllegalArgumentException on text
        // it cannot parse, and nothing here catches it.
        String colStr = RemoteEnv.getString("PlayerTitleFontColor");
        Log.d(TAG, "Title Color: " + colStr);
        int finalColor = Color.WHITE;
        if (!TextUtils.isEmpty(colStr)) {
            if (colStr.startsWith("0x")) {
                finalColor = Color.parseColor("#" + colStr.substring(2));
            } else if (colStr.startsWith("#")) {
                finalColor = Color.parseColor(colStr);
            }
        }
        mTitleView.setTextColor(finalColor);

        mSkipView = (TextView)findViewById(R.id.skip_view);
        mSkipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.enter(TAG, "onClick", "");
                if (mViewListener != null) {
                    mViewListener.onSkipClicked();
                }
            }
        });

        mJumpOwnerPageButton = (TextView)findViewById(R.id.jump_ad_owner);
        if (mJumpOwnerPageButton != null) {
            mJumpOwnerPageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.enter(TAG, "onClick", "");
                    if (mViewListener != null) {
                        mViewListener.onOpenWebPageClicked();
                    }
                }
            });
        }

        mSpeedText = (Button) findViewById(R.id.speed_button);
        mSpeedText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.enter(TAG, "onClick", "");
                if (mViewListener != null) {
                    mViewListener.onChangeContentSpeed();
                }
            }
        });

        mPauseButton = (ImageButton) v.findViewById(R.id.pause);
        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.enter(TAG, "onClick", "");
                if (mViewListener != null) {
                    mViewListener.onPlayPauseClicked();
                }
            }
        });

        mFullscreenButton = (ImageButton) v.findViewById(R.id.mediacontroller_fullscreen);
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.enter(TAG, "onClick", "");
                    if (mViewListener != null) {
                        mViewListener.onFullscreenClicked();
                    }
                }
            });
        }

        mCastButton = (MediaRouteButton) v.findViewById(R.id.media_route_menu_button);

        mSeekBar = (SeekBar) v.findViewById(R.id.mediacontroller_progress);
        mSeekBar.setOnSeekBarChangeListener(mSeekListener);
        // The seek bar works in thousandths of the whole; setSeekBarProgress scales positions into
        // this 0 to 1000 range.
        mSeekBar.setMax(1000);

        mEndTime = (TextView) v.findViewById(R.id.time);

        mThumbnailFrame = (FrameLayout)v.findViewById(R.id.mc_thumbnail_frame);
        mThumbnailView = (ImageView) v.findViewById(R.id.mc_thumbnail_image_view);

        mIsInitialized = true;
    }

    /**
     * Order matters only in that the system bars are changed first; overlay and bottom bar fade
     * out when hiding, while the top bar switches at once.
     */
    public void toggleControllerVisibility(boolean visible) {
        Log.enter(TAG, "toggleControllerVisibility", "visible=" + visible);

        if (mIsAllowHideSystemUi) {
            setNavVisibility(visible);
        }
        toggleOverlayVisibility(visible);
        toggleTopBarVisibility(visible);
        toggleBottomBarVisibility(visible);
    }

    public boolean isControllerVisible() {
        // Reads only the bottom bar, which stays VISIBLE during its 300 ms fade, so this reports
        // true until the fade ends, and false once setPlayerCtrlMask has hidden it.
        return mBottomWidget.getVisibility() == VISIBLE;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        Log.enter(TAG, "onConfigurationChanged", "");
        super.onConfigurationChanged(newConfig);

        // Leaving landscape restores the system bars, matching what setNavVisibility does in
        // portrait.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
        }

        // The companion ad frame is shown only in portrait and made INVISIBLE otherwise, so it
        // keeps its space in the layout.
        toggleCompanionAdFrameVisibility(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Negative times give the time_unknown text. Example: 3725000 ms is 3725 s, so 1 hour, 2
     * minutes, 5 seconds, giving "1:02:05"; 65000 ms has no hours and gives "01:05".
     */
    private String stringForTime(long timeMs) {
        if (timeMs < 0) {
            return getResources().getString(R.string.time_unknown);
        }
        long totalSeconds = timeMs / 1000;

        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours   = (int) (totalSeconds / 3600);

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public void setSkipViewLabel(String label) {
        if (mSkipView != null) {
            mSkipView.setText(label);
        }
    }

    public void updateTimeLabel(long pos, long duration) {
        // A missing duration, a negative position or a position past the end shows the unknown
        // text on both sides. Example: pos 65000 and duration 3725000 give "01:05/1:02:05".
        if ( (duration <= 0) || (pos < 0) || (pos > duration) ) {
            String notAvailable = ResourceUtils.getString(getContext(), "time_unknown");
            mEndTime.setText(String.format("%s/%s", notAvailable, notAvailable));
        } else {
            mEndTime.setText(String.format("%s/%s", stringForTime(pos), stringForTime(duration)));
        }
    }

    public void setSeekBarProgress(int progress, int max) {
        // Values outside 0..max, or a max of 0 or less, leave the bar unchanged. The long product
        // avoids int overflow before dividing; e.g. progress 30 of max 120 gives 1000 * 30 / 120 =
        // 250.
        if ((max > 0) && (progress >= 0) && (progress <= max)) {
            long pos = (long) mSeekBar.getMax() * progress / max;
            mSeekBar.setProgress((int) pos);
        }
    }

    private boolean isAllowShowingBottomBar() {
        // True unless FLAG_DISABLE_BOTTOM_CONTROL is set in the mask.
        return (mPlayerCtrlMask & FLAG_DISABLE_BOTTOM_CONTROL) != FLAG_DISABLE_BOTTOM_CONTROL;
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTitleView.setText("");
        } else {
            mTitleView.setText(title);

        }
    }

    /**
     * Disabling keeps the button on screen but inert; setSpeedButtonVisibility controls whether it
     * is shown.
     */
    public void enableSpeedButton(boolean state) {
        Log.enter(TAG, "enableSpeedButton", "enable=" + state);
        mSpeedText.setEnabled(state);
        mSpeedText.setClickable(state);
    }

    public void setSpeedButtonVisibility(boolean visible) {
        mSpeedText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The label text comes from the format_speed_value resource, filled in with speed.
     */
    public void setSpeedValue(double speed) {
        mSpeedText.setText(ResourceUtils.getString(getContext(),
                "format_speed_value", speed));
    }

    public void enableWebPageButton(boolean state) {
        if (mJumpOwnerPageButton == null) {
            return;
        }

        mJumpOwnerPageButton.setVisibility(state ? VISIBLE : GONE);
        mJumpOwnerPageButton.setEnabled(state);
        mJumpOwnerPageButton.setClickable(state);
    }

    /**
     * Disabling also clears the label, while visibility is left to toggleSkipButtonVisibility.
     */
    public void enableSkipButton(boolean state) {
        mSkipView.setEnabled(state);
        mSkipView.setClickable(state);

        if (!state) {
            mSkipView.setText(null);
        }
    }

    public void setPlayerCtrlMask(int mask) {
        mPlayerCtrlMask = mask;

        // Setting the flag hides the bottom bar at once; clearing it later does not show it again
        // until toggleBottomBarVisibility is called with true.
        if (!isAllowShowingBottomBar()) {
            mBottomWidget.setVisibility(INVISIBLE);
        }
    }

    /**
     * Returns the controller to its empty state: no thumbnail, no owner page or skip button, blank
     * title, and an inert seek bar at 0 with unknown times.
     */
    public void reset() {
        hideThumbnail();
        enableWebPageButton(false);
        setTitle(null);
        enableSkipButton(false);
        toggleSkipButtonVisibility(false);

        disabledBottomController();
    }

    private void disabledBottomController() {
        mSeekBar.setProgress(0);
        mSeekBar.setEnabled(false);
        mSeekBar.setClickable(false);
        // Passing -1 for both values takes the unknown branch of updateTimeLabel.
        updateTimeLabel(-1, -1);
    }

    public void enableSeekBar(boolean state) {
        mSeekBar.setEnabled(state);
        mSeekBar.setClickable(state);
    }

    public void enableFullscreenButton(boolean state) {
        mFullscreenButton.setVisibility(state ? VISIBLE : GONE);
        mFullscreenButton.setEnabled(state);
        mFullscreenButton.setClickable(state);
    }

    public void enablePlayPauseButton(boolean state) {
        mPauseButton.setVisibility(state ? VISIBLE : GONE);
        mPauseButton.setEnabled(state);
        mPauseButton.setClickable(state);
    }

    public void enableReplayButton(boolean state) {
        mReplayButton.setVisibility(state ? VISIBLE : GONE);
        mReplayButton.setEnabled(state);
        mReplayButton.setClickable(state);
    }

    public void enablePlayLargeButton(boolean state) {
        // While the loading spinner is visible the large play button is left as it is, so it never
        // sits on top of the spinner.
        if (mProgress != null && mProgress.getVisibility() == VISIBLE) {
            return;
        }

        mPlayLargeButton.setVisibility(state ? VISIBLE : GONE);
        mPlayLargeButton.setEnabled(state);
        mPlayLargeButton.setClickable(state);
    }

    /**
     * play true shows the pause icon and hides the large play button; false shows the play icon
     * and offers the large button, unless the spinner is up.
     */
    public void togglePlayPauseButton(boolean play) {
        if (play) {
            mPauseButton.setImageResource(R.drawable.uliza_ic_media_pause);
        } else {
            mPauseButton.setImageResource(R.drawable.uliza_ic_media_play);
        }
        enablePlayLargeButton(!play);
    }

    public void toggleFullscreenButton(boolean toFullscreen) {
        if (toFullscreen) {
            mFullscreenButton.setImageResource(R.drawable.uliza_ic_media_return_from_fullscreen);
        } else {
            mFullscreenButton.setImageResource(R.drawable.uliza_ic_media_fullscreen);
        }
    }

    public void allowHideSystemUi(boolean allow) {
        mIsAllowHideSystemUi = allow;
    }

    public void toggleSkipButtonVisibility(boolean visible) {
        if (mSkipView != null) {
            mSkipView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void toggleOverlayVisibility(boolean visible) {
        if (mOverlay == null) {
            return;
        }

        int orientation = getResources().getConfiguration().orientation;
        // In portrait the overlay is always hidden at once, with no fade, whatever visible says.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mOverlay.setAlpha(0.0f);
            mOverlay.setVisibility(GONE);
            return;
        }

        if (visible) {
            // Cancelling first keeps a fade still in progress from setting the overlay GONE right
            // after it is shown again.
            cancelHidingAnimation(mOverlay);
            mOverlay.setAlpha(1.0f);
            mOverlay.setVisibility(VISIBLE);
        } else {
            // The view stays VISIBLE while it fades and only becomes GONE when
            // ControllerHidingAnimation ends.
            ControllerHidingAnimation animation = new ControllerHidingAnimation(1.0f, 0.0f);
            animation.targetView = mOverlay;
            animation.setDuration(HIDING_CONTROLLER_DURATION_MILLIS);
            mOverlay.startAnimation(animation);
        }
    }

    public void toggleBottomBarVisibility(boolean visible) {
        // A mask-disabled bottom bar is never shown or hidden here; it stays as setPlayerCtrlMask
        // left it.
        if (!isAllowShowingBottomBar()) {
            return;
        }

        if (mBottomWidget == null) {
            return;
        }

        if (visible) {
            cancelHidingAnimation(mBottomWidget);
            mBottomWidget.setAlpha(1.0f);
            mBottomWidget.setVisibility(VISIBLE);
        } else {
            ControllerHidingAnimation animation = new ControllerHidingAnimation(1.0f, 0.0f);
            animation.targetView = mBottomWidget;
            animation.setDuration(HIDING_CONTROLLER_DURATION_MILLIS);
            mBottomWidget.startAnimation(animation);
        }
    }

    public void toggleTopBarVisibility(boolean visible) {

        if (mTopBar == null) {
            return;
        }
        mTopBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void toggleProgressVisibility(boolean visible) {
        // The large button is hidden before the spinner becomes visible, because
        // enablePlayLargeButton returns early once the spinner is showing.
        if (visible) {
            enablePlayLargeButton(false);
        }
        if (mProgress != null) {
            mProgress.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public boolean isProgressVisible() {
        return (mProgress != null && mProgress.getVisibility() == VISIBLE);
    }

    public void createCompanionAdFrame() {
        // The frame is added as a child of the upper widget, so that widget must be a ViewGroup;
        // otherwise nothing is created.
        if (mUpperWidget == null || !(mUpperWidget instanceof ViewGroup)) {
            Log.w(TAG, "Unable to create the frame for Companion Ad");
            return;
        }

        // Only one frame exists at a time, found by its tag, so a second call is refused.
        if (mUpperWidget.findViewWithTag(TAG_COMPANION_AD) != null) {
            Log.w(TAG, "Already created frame for Companion Ad: " + mUpperWidget.findViewWithTag(TAG_COMPANION_AD));
            return;
        }

        FrameLayout adFrame = new FrameLayout(this.getContext());
        adFrame.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (int)getResources().getDimension(R.dimen.companion_overlay_upper_height)
                ));
        adFrame.setBackgroundResource(android.R.color.transparent);
        adFrame.setTag(TAG_COMPANION_AD);
        ((ViewGroup) mUpperWidget).addView(adFrame);

        int orientation = getResources().getConfiguration().orientation;
        // Its first visibility follows the current orientation, as onConfigurationChanged does
        // later.
        toggleCompanionAdFrameVisibility(orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public void removeCompanionAdFrame() {
        if (mUpperWidget == null || !(mUpperWidget instanceof ViewGroup)) {
            return;
        }

        // Removing the frame also removes any ad views added to it by addComapnionAdLeaf.
        final View adFrame = mUpperWidget.findViewWithTag(TAG_COMPANION_AD);
        if (adFrame == null) {
            return;
        }

        ((ViewGroup)mUpperWidget).removeView(adFrame);
    }

    public boolean isExistingCompanionAdFrame() {
        if (mUpperWidget == null || !(mUpperWidget instanceof ViewGroup)) {
            return false;
        }

        return mUpperWidget.findViewWithTag(TAG_COMPANION_AD) != null;
    }

    public void toggleCompanionAdFrameVisibility(boolean visible) {
        if (mUpperWidget == null || !(mUpperWidget instanceof ViewGroup)) {
            return;
        }

        View adFrame = mUpperWidget.findViewWithTag(TAG_COMPANION_AD);
        if (adFrame == null) {
            return;
        }

        // INVISIBLE rather than GONE keeps the frame's space reserved when it is hidden.
        adFrame.setVisibility(visible ? VISIBLE: INVISIBLE);
    }

    /**
     * Does nothing until createCompanionAdFrame has made the frame.
     */
    public void addComapnionAdLeaf(View view, int rwidth, int rheight) {
        if (!isExistingCompanionAdFrame()) {
            return;
        }

        final FrameLayout adFrame = (FrameLayout) mUpperWidget.findViewWithTag(TAG_COMPANION_AD);

        FrameLayout.LayoutParams leafLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The leaf fills the frame and is pinned to the top and centered horizontally.
        leafLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        final Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        // wf is the visible display frame's width in portrait and its height otherwise; hf is the
        // frame's fixed layout height from createCompanionAdFrame.
        int wf = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? r.width() : r.height();

        int hf = adFrame.getLayoutParams().height;
        // rwidth, rheight, wf, hf and leafLp are handed to CompanionImageView.scaleSize before the
        // view is added with leafLp.
        CompanionImageView.scaleSize(rwidth, rheight, wf, hf, leafLp);

        adFrame.addView(view, leafLp);
    }

    public MediaRouteButton getCastButton() {
        return mCastButton;
    }

    public void enableCastButton(boolean enabled) {
        mCastButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void updateThumbnail(Bitmap thumbnail, float position) {
        // The -1 defaults make a missing dimension resource fail the check below and hide the
        // preview.
        int desiredWidth = ResourceUtils.getDimensionPixelSize(getContext(),
                "movie_controller_thumbnail_frame_width", -1);
        int desiredHeight = ResourceUtils.getDimensionPixelSize(getContext(),
                "movie_controller_thumbnail_frame_height", -1);

        // The preview is hidden rather than shown for bad sizes, a null or recycled bitmap, or a
        // position outside the 0 to 1 fraction of the seek range.
        if (desiredWidth <= 0 || desiredHeight <= 0
                || thumbnail == null || thumbnail.isRecycled() || (position < 0.0f || position > 1.0f)) {
            hideThumbnail();
            return;
        }

        if (!(mThumbnailFrame.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            hideThumbnail();
            return;
        }

        // Centers the frame over the matching point of the seek track. Example: seek bar left 40,
        // left padding 16, track width 568, position 0.5 and frame width 160 give 284 + 56 - 80 =
        // 260; results below 0 are clamped to 0.
        int leftMargin = (int) (getValidSeekBarWidth() * position)
                + getValidSeekBarMarginLeft() - desiredWidth / 2;
        if (leftMargin < 0) {
            leftMargin = 0;
        }

        FrameLayout.LayoutParams lp = (LayoutParams) mThumbnailFrame.getLayoutParams();
        lp.width = desiredWidth;
        lp.height = desiredHeight;
        lp.leftMargin = leftMargin;
        mThumbnailFrame.setLayoutParams(lp);

        mThumbnailView.setImageBitmap(thumbnail);

        if (mThumbnailFrame.getVisibility() != VISIBLE) {
            mThumbnailFrame.setVisibility(VISIBLE);
        }
    }

    private int getValidSeekBarMarginLeft() {
        // Left edge of the usable track: the seek bar's left within its parent plus its left
        // padding.
        return mSeekBar.getLeft() + mSeekBar.getPaddingLeft();
    }

    private int getValidSeekBarWidth() {
        // Usable track width: the seek bar's width minus its left and right padding.
        return mSeekBar.getRight() - mSeekBar.getLeft()
                - mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight();
    }

    /**
     * The listener is removed before clearing, so a ControllerHidingAnimation cut short cannot run
     * its end step and set the view GONE.
     */
    private void cancelHidingAnimation(View view) {
        Animation running = view.getAnimation();
        if (running != null) {
            running.setAnimationListener(null);
        }
        view.clearAnimation();
    }

    public void hideThumbnail() {
        mThumbnailView.setImageBitmap(null);
        mThumbnailFrame.setVisibility(GONE);
    }

    /**
     * Fades a view and registers itself as its own listener; when it ends fading to alpha 0 it
     * sets targetView GONE, so callers must set targetView before starting it.
     */
    private class ControllerHidingAnimation extends AlphaAnimation implements AlphaAnimation.AnimationListener {
        final float fromAlpha;
        final float toAlpha;
        View targetView = null;

        public ControllerHidingAnimation(float from, float to) {
            super(from, to);
            fromAlpha = from;
            toAlpha = to;
            setAnimationListener(this);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Detaching here means the end step runs at most once per animation.
            setAnimationListener(null);

            if (targetView == null) {
                return;
            }

            if (toAlpha == 0.0f) {
                targetView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
}
