/*
 * An alert panel placed inside the layout, with a title, a description and positive and negative
 * buttons, shown and hidden in place rather than as a dialog. Button clicks are posted as messages
 * through a weak-reference handler and handled in onClickButton, which hides the panel and then
 * tells the Listener which button was chosen. mIsShowing and mIsAnimating gate show and hide, and
 * either call is ignored while an animation runs. With a hide animation, the panel counts as
 * hidden only once that animation ends, and each change made through setIsShowing is reported to
 * the Listener.
 */
package jp.co.welnono.ulizaplayer.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.welnono.ulizaplayer.R;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

public class EmbeddedAlertView extends FrameLayout {
    private static final String TAG = EmbeddedAlertView.class.getSimpleName();

    /**
     * Handler：ﾎﾞﾀﾝｸﾘｯｸ処理 ID
     */
    protected static final int WHAT_BUTTON_CLICK = 1;

    private TextView mTitle;
    private TextView mDesc;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private boolean mIsShowing;
    private boolean mIsAnimating;

    private Animation mAnimShowing;
    private Animation mAnimHiding;

    private Handler mHandler;
    private Listener mListener;

    /**
     * Runs on the handler's looper for each queued message. Only WHAT_BUTTON_CLICK leads to any
     * work; other codes are just logged.
     */
    protected void handleMessage(Message inMsg) {
        switch (inMsg.what) {
        case WHAT_BUTTON_CLICK:
            Log.enter(TAG, "handleMessage", "WHAT_BUTTON_CLICK");
            onClickButton(inMsg.arg1);
            break;
        default:
            Log.enter(TAG, "handleMessage", "");
            break;
        }
    }

    private OnClickListener mButtonClickListen = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.enter(TAG, "onClick", "");
            if (mHandler != null) {
                Log.d(TAG, "WHAT_BUTTON_CLICK");
                // The view id goes in arg1 so onClickButton can tell which button was pressed. If
                // the handler is null, the click is dropped.
                mHandler.obtainMessage(WHAT_BUTTON_CLICK, v.getId(), 0).sendToTarget();
            }
        }
    };

    /**
     * Clicks that arrive while the panel is not showing are ignored. hide() runs before the
     * listener check, so the panel closes even with no listener set; an id that matches neither
     * button only hides the panel.
     */
    private void onClickButton(int viewid) {
        Log.enter(TAG, "onClickButton", "");

        if (!isShowing()) {
            return;
        }

        hide();

        if (mListener == null) {
            return;
        }

        if (viewid == R.id.alert_button_positive) {
            mListener.onClickPositive();
        } else if (viewid == R.id.alert_button_negative) {
            mListener.onClickNegative();
        }
    }

    /**
     * Positiveボタンが選択された扱いとする。
     * **/
    public void selectPositive() {
        // Has the same effect as a positive click, but runs at once on the calling thread instead
        // of going through the handler.
        onClickButton(R.id.alert_button_positive);
    }

    /**
     * Negativeボタンが選択された扱いとする。
     * **/
    public void selectNegative() {
        onClickButton(R.id.alert_button_negative);
    }

    /**
     * Holds the view weakly, so a pending click message for a view that has been discarded is
     * dropped rather than delivered.
     */
    private static class MyHandler extends WeakReferenceHandler<EmbeddedAlertView> {

        public MyHandler(EmbeddedAlertView view) {
            super(view);
        }

        @Override
        protected void handleMessage(Message inMsg, EmbeddedAlertView clazz) {
            clazz.handleMessage(inMsg);
        }

    }

    private Animation.AnimationListener mShowHideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            Log.enter(TAG, "onAnimationStart", "");
            mIsAnimating = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            Log.enter(TAG, "onAnimationRepeat", "");
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Log.enter(TAG, "onAnimationEnd", "");
            mIsAnimating = false;
            // Only the end of the hide animation changes state: it makes the view GONE and clears
            // mIsShowing. The end of the show animation only clears mIsAnimating.
            if (animation.equals(mAnimHiding)) {
                setVisibility(View.GONE);
                setIsShowing(false);
            }
        }
    };

    public EmbeddedAlertView(Context context) {
        this(context, null);
    }

    public EmbeddedAlertView(Context context, AttributeSet attrs)  {
        this(context, attrs, 0);
    }

    public EmbeddedAlertView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateView(context);
        // The handler is built without a looper argument, so it binds to the looper of the thread
        // that constructs this view.
        mHandler = new MyHandler(this);

        try {
            mAnimShowing = AnimationUtils.loadAnimation(context, R.anim.alertview_show);
            mAnimHiding = AnimationUtils.loadAnimation(context, R.anim.alertview_hide);
            mAnimShowing.setAnimationListener(mShowHideAnimationListener);
            mAnimHiding.setAnimationListener(mShowHideAnimationListener);
        } catch (Resources.NotFoundException e) {
            // アニメーションが無い場合はアニメーション無しで動作する
        } finally {
            // If either animation failed to load, both are cleared, so show and hide then both run
            // without animation.
            if (mAnimShowing == null || mAnimHiding == null) {
                mAnimShowing = null;
                mAnimHiding = null;
            }
        }

    }

    protected void inflateView(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_embedded_alert, this, true);

        mTitle = (TextView) view.findViewById(R.id.alert_text_title);
        mDesc = (TextView) view.findViewById(R.id.alert_text_description);
        mPositiveButton = (Button) view.findViewById(R.id.alert_button_positive);
        mNegativeButton = (Button) view.findViewById(R.id.alert_button_negative);
        mPositiveButton.setOnClickListener(mButtonClickListen);
        mNegativeButton.setOnClickListener(mButtonClickListen);

        // The panel starts hidden. mIsShowing is set directly, so this initial state is not
        // reported to a listener.
        setVisibility(View.GONE);
        mIsShowing = false;
    }



    /**
     * A null or empty text hides the whole view, so passing an empty button label removes that
     * button from the panel.
     */
    protected void setText(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            setText(mTitle, title);
        }
    }

    public void setDescription(String desc) {
        if (mDesc != null) {
            setText(mDesc, desc);
        }
    }

    public void setPositiveButtonText(String text) {
        if (mPositiveButton != null) {
            setText(mPositiveButton, text);
        }
    }


    public void setNegativeButtonText(String text) {
        if (mNegativeButton != null) {
            setText(mNegativeButton, text) ;
        }
    }


    public void setListener(Listener l) {
        mListener = l;
    }

    public void show(Param param, String positiveText, String negativeText) {
        Resources r = getResources();
        String title = param.title;

        // A null or empty title falls back to the playback-failure title string resource.
        if (TextUtils.isEmpty(title)) {
            title = r.getString(R.string.playbackerror_title_fail_playback);
        }
        setTitle(title);

        StringBuilder sb = new StringBuilder();
        // A status of 0 means no status line. Example: status 3 with detailCode "12" is formatted
        // into the status-detail string resource, and a detailMessage of "timeout" is then
        // appended on a new line. An empty result hides the description.
        if (param.status != 0) {
            sb.append(r.getString(R.string.playbackerror_desc_status_detail, param.status, param.detailCode));
        }

        if (!TextUtils.isEmpty(param.detailMessage)) {
            sb.append(String.format("\n%s", param.detailMessage));
        }
        setDescription(sb.toString());

        setPositiveButtonText(positiveText);
        setNegativeButtonText(negativeText);
        show();
    }

    public void show() {
        // Ignored while already showing or while any animation runs, including a hide animation in
        // progress. mIsShowing and visibility are set before the show animation starts.
        if (!isShowing() && !mIsAnimating) {
            setIsShowing(true);
            setVisibility(View.VISIBLE);
            if (mAnimShowing != null) {
                startAnimation(mAnimShowing);
            }
        }
    }

    /**
     * 表示状態の設定
     * @param isShow
     */
    private void setIsShowing(boolean isShow) {
        mIsShowing = isShow;
        if (mListener != null) {
            mListener.onChangeVisibility(isShow);
        }
    }

    public void hide() {
        if (isShowing() && !mIsAnimating) {
            // Without a hide animation the state changes at once. Otherwise onAnimationEnd sets
            // GONE and clears mIsShowing, so isShowing stays true until that animation finishes.
            if (mAnimHiding == null) {
                setVisibility(View.GONE);
                setIsShowing(false);
                return;
            }
            startAnimation(mAnimHiding);
        }
    }

    /**
     * Returns true from the show() call until the panel is fully hidden.
     */
    public boolean isShowing() {
        if (mIsShowing) {
            return true;
        }

        return false;
    }

    /**
     * EmbeddedAlertView へ必要な情報設定用の Builder
     */
    public static final class ParamBuilder {
        /**
         * build returns this same instance, so setters called after build still change the Param
         * that was already handed out.
         */
        private final Param param = new Param();

        public ParamBuilder setTitle(String title) {
            param.title = title;
            return this;
        }

        public ParamBuilder setStatus(int status) {
            param.status = status;
            return this;
        }

        public ParamBuilder setDetailCode(String detailCode) {
            param.detailCode = detailCode;
            return this;
        }

        public ParamBuilder setDetailMessage(String detailMessage) {
            param.detailMessage = detailMessage;
            return this;
        }

        public Param build() {
            return param;
        }
    }

    /**
     * EmbeddedAlertView へ必要な情報取扱い用クラス
     */
    public static class Param {
        /** タイトル文字列 */
        public String title;
        /** [UlizaServiceStatus]ステータス情報（サービス用基底エラーステータス） */
        public int status = 0;
        /** [UlizaServiceStatus]ステータス詳細情報 */
        public String detailCode = String.valueOf(0);
        /** [UlizaServiceStatus]ステータス詳細メッセージ */
        public String detailMessage;
    }

    public interface Listener {
        /**
         * 表示状態変更通知。
         * OFF→ON, ON→OFF の時に通知
         * @param isShow
         */
        void onChangeVisibility(boolean isShow);
        /** Positiveボタン選択時に通知 */
        void onClickPositive();
        /** Negativeボタン選択時に通知 */
        void onClickNegative();
    }
}
