/*
 * Wraps music-stream audio focus and the becoming-noisy broadcast behind one request and release
 * pair, and relays both to a single LocalAudioStateChangeListener. requestAudioFocus asks
 * AudioManager for focus, records whether it was granted and registers the noisy receiver;
 * releaseAudioFocus undoes both. isRegistered makes each call take effect only once until the
 * other one is called. mAudioFocusState, updated by request, release and the system focus
 * callbacks, is what hasAudioFocus reports.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "AudioFocusHelper";

    /**
     * Internal focus states: NONE before a grant or after release, OBTAINED while focus is held,
     * and LOSS after a permanent or transient loss.
     */
    private static final int AUDIO_FOCUS_NONE = 0;
    private static final int AUDIO_FOCUS_OBTAINED = 1;
    private static final int AUDIO_FOCUS_LOSS = 2;

    private Context mContext;
    private AudioManager mAudioManager;
    private int mAudioFocusState;
    private LocalAudioStateChangeListener mLocalListener;

    private boolean isRegistered;

    public AudioFocusHelper(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The listener may be null; every callback checks for it before calling.
     */
    public void setAudioFocusChangeListener(LocalAudioStateChangeListener l) {
        mLocalListener = l;
    }

    public synchronized void requestAudioFocus() {
        // A second request before a release does nothing, so the receiver stays registered only
        // once.
        if (!isRegistered) {
            // オーディオフォーカス取得
            int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            // A denied request still registers the noisy receiver and sets isRegistered, so
            // release is still needed to unregister it.
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocusState = AUDIO_FOCUS_NONE;
            } else {
                mAudioFocusState = AUDIO_FOCUS_OBTAINED;
            }

            // オーディオ出力先変更(ケーブル抜けなど)に対するハンドラを登録
            mContext.registerReceiver(mAudioNoisyReceiver,
                    new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            isRegistered = true;
        }
    }

    public synchronized void releaseAudioFocus() {
        // Without this guard, unregistering a receiver that is not registered would throw
        // IllegalArgumentException.
        if (isRegistered) {
            mContext.unregisterReceiver(mAudioNoisyReceiver);
            mAudioManager.abandonAudioFocus(this);
            mAudioFocusState = AUDIO_FOCUS_NONE;
            isRegistered = false;
        }
    }

    public boolean hasAudioFocus() {
        // Example: after AUDIOFOCUS_LOSS_TRANSIENT the state is LOSS and this returns false; a
        // later AUDIOFOCUS_GAIN makes it return true again.
        return mAudioManager != null && mAudioFocusState == AUDIO_FOCUS_OBTAINED;
    }

    /**
     * オーディオフォーカス変更を受け取るリスナ
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.enter(TAG, "onAudioFocusChange", "focusChange=" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mAudioFocusState = AUDIO_FOCUS_OBTAINED;
                if (mLocalListener != null) {
                    mLocalListener.onObtainAudioFocus();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                Log.d(TAG, "Stop playback since loss audio focus");
                mAudioFocusState = AUDIO_FOCUS_LOSS;
                if (mLocalListener != null) {
                    mLocalListener.onLossAudioFocus();
                }

                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mAudioFocusState = AUDIO_FOCUS_LOSS;
                if (mLocalListener != null) {
                    mLocalListener.onLossAudioFocusTransient();
                }
                break;

            // Ducking leaves mAudioFocusState unchanged, so hasAudioFocus keeps returning true.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mLocalListener != null) {
                    mLocalListener.onLossAudioFocusTransientCanDuck();
                }
                break;
        }
    }

    /**
     * Active only between requestAudioFocus and releaseAudioFocus; it forwards the noisy
     * broadcast, sent for example when headphones are unplugged, to the listener.
     */
    private final BroadcastReceiver mAudioNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.enter(TAG, "onReceive", "");

            if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                Log.d(TAG, "Audio becoming noisy");
                if (mLocalListener != null) {
                    mLocalListener.onUnpluggedAudioHardware();
                }
            }
        }
    };

    public interface LocalAudioStateChangeListener {
        void onLossAudioFocus();

        void onObtainAudioFocus();

        void onLossAudioFocusTransient();

        void onLossAudioFocusTransientCanDuck();

        void onUnpluggedAudioHardware();
    }
}
