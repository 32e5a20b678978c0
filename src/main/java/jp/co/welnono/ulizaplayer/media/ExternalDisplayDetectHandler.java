/*
 * Tracks whether an external display is attached over HDMI or Wi-Fi Display, keeps both in one bit
 * mask, and tells a weakly held listener about each reported connection. Two sources feed it: a
 * kernel switch observer for "hdmi" below SDK 19, and DisplayManager callbacks from SDK 17 up.
 * Each source compares its reading with the mask and posts a message through mHandler only when
 * they differ. Only handleMessage changes the mask. startMonitoring begins both sources, and
 * stopMonitoring releases the observer and the display listener.
 */
package jp.co.welnono.ulizaplayer.media;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;

import com.nkahoang.kernelswitchobserver.GenericHardwareObserver;
import com.nkahoang.kernelswitchobserver.HardwareNotFoundException;
import com.nkahoang.kernelswitchobserver.UEventStateChangeHandler;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

public class ExternalDisplayDetectHandler {
    private static final String TAG = ExternalDisplayDetectHandler.class.getSimpleName();

    /**
     * Bit flags combined in mConnectivityState; CONNECTIVITY_UNKNOWN is -1, not a flag.
     */
    public static final int CONNECTIVITY_UNKNOWN = -1;
    public static final int CONNECTIVITY_HDMI = 0x01;
    public static final int CONNECTIVITY_WFD  = 0x02;

    /**
     * Carried as arg2 of a WHAT_CONENCTIVITY_CHANGED message, with the connectivity value as arg1.
     */
    private static final int NOT_CONNECTED = 0;
    private static final int CONNECTED = 1;

    private static final int WHAT_CONENCTIVITY_CHANGED = 1;

    private static final String KSO_EVENT_STATE_ON  = "1";
    private static final String KSO_EVENT_STATE_OFF = "0";

    /**
     * Mask of connected CONNECTIVITY_ flags, e.g. 0x03 means HDMI and WFD are both connected.
     */
    private int mConnectivityState = NOT_CONNECTED;
    private final Context mContext;
    private GenericHardwareObserver mKsoHwObserver;
    private Handler mHandler;
    private DisplayManager.DisplayListener mDisplayMonitorListener;
    /**
     * Held weakly, so the caller must keep its own reference or notifications stop once the
     * listener is collected.
     */
    private WeakReference<ExternalDisplayDetectListener> mListener;

    private static class MyHandler extends WeakReferenceHandler<ExternalDisplayDetectHandler> {
        public MyHandler(ExternalDisplayDetectHandler handler) { super(handler); }

        @Override
        protected void handleMessage(Message msg, ExternalDisplayDetectHandler handler) {
            Log.enter(TAG, "handleMessage", "");
            handler.handleMessage(msg);
        }
    }

    /**
     * Applies a posted change to the mask, then notifies on connections only; disconnections
     * update the mask without a callback. Example: mask 0x03 and an HDMI disconnection gives 0x03
     * & ~0x01 = 0x02.
     */
    protected void handleMessage(Message msg) {
        if (msg.what == WHAT_CONENCTIVITY_CHANGED) {
            int connectivity = msg.arg1;
            int state = msg.arg2;
            // -1 would set every bit with |= and clear every bit with &= ~, so UNKNOWN is kept out
            // of the mask.
            if (connectivity != CONNECTIVITY_UNKNOWN) {
                if (state == NOT_CONNECTED) {
                    // Clears the bit, so a repeated disconnection leaves it cleared.
                    mConnectivityState &= ~connectivity;
                } else if (state == CONNECTED) {
                    mConnectivityState |= connectivity;
                }
            }

            // This also runs for UNKNOWN, so the listener receives -1 for an unrecognised display
            // type.
            if (state == CONNECTED) {
                notifyDetected(connectivity);
            }
        }
    }

    private void notifyDetected(int connectivity) {
        if (mListener != null) {
            ExternalDisplayDetectListener listener = mListener.get();
            if (listener != null) {
                listener.onExternalDisplayDetected(connectivity);
            }
        }

        // The logged state already includes the change applied by handleMessage.
        Log.v(TAG, "Current Connectivity State: hdmi=" + isHdmiConnected()
                + ", wfd=" + isWfdConnected());
    }

    public interface ExternalDisplayDetectListener {
        void onExternalDisplayDetected(int connectivityType);
    }


    public ExternalDisplayDetectHandler(Context context) {
        this.mContext = context;
        this.mHandler = new MyHandler(this);
    }

    /**
     * Each source checks the SDK level itself, so either one may do nothing; on SDK 17 and 18 both
     * run and both write the HDMI bit.
     */
    public void startMonitoring() {
        startKsoHdmiMonitoring();
        startSecondaryDisplayMonitoring();
    }

    /**
     * Sources that never started are skipped because the observer and listener fields are
     * null-checked.
     */
    public void stopMonitoring() {
        stopKsoHdmiMonitoring();
        stopSecondaryDisplayMonitoring();
    }

    /**
     * The mask changes only when posted messages are handled, so it can lag behind a change that
     * was just posted.
     */
    public boolean isHdmiConnected() {
        return ((this.mConnectivityState & CONNECTIVITY_HDMI) == CONNECTIVITY_HDMI);
    }

    public boolean isWfdConnected() {
        return ((this.mConnectivityState & CONNECTIVITY_WFD) == CONNECTIVITY_WFD);
    }

    /**
     * Drops any previous reference before storing the new one; passing null leaves no listener.
     */
    public void setListener(ExternalDisplayDetectListener listener) {
        if (this.mListener != null) {
            this.mListener.clear();
            this.mListener = null;
        }

        if (listener != null) {
            this.mListener = new WeakReference<ExternalDisplayDetectListener>(listener);
        }
    }

    protected void startKsoHdmiMonitoring() {
        // KSO is disabled on SDK_INT >= 19.
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            Log.v(TAG, "Device SDK is " + Build.VERSION.SDK_INT + "(>=19), disabled KSO");
            return;
        }

        // If HardwareNotFoundException is thrown, the observer stays null and DisplayManager is
        // the only source.
        try {
            mKsoHwObserver = new GenericHardwareObserver("hdmi");
            mKsoHwObserver.setOnUEventChangeHandler(new UEventStateChangeHandler() {
                @Override
                public void OnUEventStateChange(String state) {
                    Log.enter(TAG, "OnUEventStateChange", "hardware="
                                + mKsoHwObserver.getHardwareName() + ", state=" + state);
                    // A null or empty state counts as a disconnection; any text other than "1" or
                    // "0" is ignored below.
                    if (TextUtils.isEmpty(state)) { state = KSO_EVENT_STATE_OFF; }

                    int connectState = NOT_CONNECTED;
                    if (state.equals(KSO_EVENT_STATE_ON)) {
                        // connected
                        connectState = CONNECTED;
                    } else if (state.equals(KSO_EVENT_STATE_OFF)) {
                        // disconnected
                        connectState = NOT_CONNECTED;
                    } else {
                        // unknown
                        Log.v(TAG, "Unknown Event received from observer: state=" + state);
                        return;
                    }

                    Log.v(TAG, "[KSO] HDMI State: current=" + isHdmiConnected()
                            + ", new=" + (connectState != NOT_CONNECTED));

                    // XOR is true only when the new state differs from the mask, so repeated "1"
                    // events post nothing. E.g. HDMI bit 0 and state "1" posts CONNECTED.
                    if (isHdmiConnected() ^ (connectState != NOT_CONNECTED)) {
                        mHandler.obtainMessage(WHAT_CONENCTIVITY_CHANGED,
                                CONNECTIVITY_HDMI, connectState)
                                    .sendToTarget();
                    }
                }
            });

            mKsoHwObserver.start();
        } catch (HardwareNotFoundException e) {
            // KSO isn't supported on this device.
            mKsoHwObserver = null;
        }
    }

    /**
     * Stop failures are only logged, and the reference is dropped either way, so a later start
     * builds a new observer.
     */
    protected void stopKsoHdmiMonitoring() {
        Log.enter(TAG, "stopKsoHdmiMonitoring", "");

        try {
            if (mKsoHwObserver != null) {
                mKsoHwObserver.stop();
            }
        } catch (Exception e) {
            Log.v(TAG, "Unexpected Exception from KSO", e);
        }
        mKsoHwObserver = null;
    }

    private void startSecondaryDisplayMonitoring() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.v(TAG, "startSecondaryDisplayMonitoring: not supported on API("
                         + Build.VERSION.SDK_INT + ")");
            return;
        }

        // All three callbacks ignore displayId and rescan every display, so any add, change or
        // removal refreshes both readings.
        mDisplayMonitorListener = new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayRemoved(int displayId) {
                Log.enter(TAG, "onDisplayRemoved", "");
                handleIfSecondaryDisplayDetected();
            }
            @Override
            public void onDisplayChanged(int displayId) {
                Log.enter(TAG, "onDisplayChanged", "");
                handleIfSecondaryDisplayDetected();
            }
            @Override
            public void onDisplayAdded(int displayId) {
                Log.enter(TAG, "onDisplayAdded", "");
                handleIfSecondaryDisplayDetected();
            }
        };

        DisplayManager displayManager = (DisplayManager)mContext.getSystemService(Context.DISPLAY_SERVICE);
        // Callbacks are delivered through mHandler, the same handler that receives the change
        // messages.
        displayManager.registerDisplayListener(mDisplayMonitorListener, mHandler);
        handleIfSecondaryDisplayDetected(); // At first, check connectivities
    }

    /**
     * Unregisters only a listener that exists and then clears it, so a second call does nothing.
     */
    private void stopSecondaryDisplayMonitoring() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.v(TAG, "stopSecondaryDisplayMonitoring: not supported on API("
                    + Build.VERSION.SDK_INT + ")");
            return;
        }

        if (mDisplayMonitorListener != null) {
            DisplayManager displayManager = (DisplayManager)mContext.getSystemService(Context.DISPLAY_SERVICE);
            displayManager.unregisterDisplayListener(mDisplayMonitorListener);
            mDisplayMonitorListener = null;
        }
    }

    //TODO: Maybe need to implement more accurate detection logic
    private void handleIfSecondaryDisplayDetected() {
        // Rebuilds the readings from scratch on each scan, so an absent display reads as
        // disconnected, even if KSO last reported HDMI as connected.
        Log.enter(TAG, "handleIfSecondaryDisplayDetected", "");
        DisplayManager displayManager = (DisplayManager)mContext.getSystemService(Context.DISPLAY_SERVICE);
        boolean detectHdmi = false;
        boolean detectWfd = false;
        boolean detectUnknown = false;

        for (Display display: displayManager.getDisplays()) {
            if (display.getDisplayId() == Display.DEFAULT_DISPLAY) {
                continue;
            }

            Log.v(TAG, "Found Display: " + display.toString());
            // The type is read from the text of Display.toString(), as "type" followed by one
            // word.
            Pattern pattern = Pattern.compile("(type (\\w+))");
            Matcher matcher = pattern.matcher(display.toString());
            if (matcher.find()) {
                // groupCount() is 2 here, and groups 0 and 1 both span "type X", so each display's
                // type is checked twice and sets the same flag again.
                for (int i =0; i < matcher.groupCount(); i++) {
                    // Drops the 5-character "type " prefix, e.g. "type HDMI" gives "HDMI".
                    String disptype = matcher.group(i).substring("type".length() + 1);
                    if (disptype.equalsIgnoreCase("WIFI")) {
                        detectWfd = true;
                        Log.v(TAG, "Detect Secondary Display via WIFI");
                    } else if (disptype.equalsIgnoreCase("HDMI")) {
                        detectHdmi = true;
                        Log.v(TAG, "Detect Secondary Display via HDMI");
                    } else {
                        detectUnknown = true;
                        Log.v(TAG, "Detect unknown Secondary Display");
                    }
                }
            }
        }

            // These checks run once per scan, after all secondary displays have been examined.
            Log.v(TAG, "[DisplayManager] HDMI State: current="
                    + isHdmiConnected() + ", new=" + detectHdmi);
            if (isHdmiConnected() ^ detectHdmi) {
                mHandler.obtainMessage(WHAT_CONENCTIVITY_CHANGED,
                        CONNECTIVITY_HDMI, detectHdmi ? CONNECTED : NOT_CONNECTED)
                            .sendToTarget();
            }

            Log.v(TAG, "[DisplayManager] WFD State: current="
                    + isWfdConnected() + ", new=" + detectWfd);
            if (isWfdConnected() ^ detectWfd) {
                mHandler.obtainMessage(WHAT_CONENCTIVITY_CHANGED,
                        CONNECTIVITY_WFD, detectWfd ? CONNECTED : NOT_CONNECTED)
                            .sendToTarget();
            }

            // Posted on every scan that finds an unknown display, with no state comparison; it
            // leads only to a listener call with -1.
            if (detectUnknown) {
                mHandler.obtainMessage(WHAT_CONENCTIVITY_CHANGED,
                        CONNECTIVITY_UNKNOWN, CONNECTED)
                            .sendToTarget();
            }
    }
}
